// Stand-in for the messenger framework's ColorPicker: a swatch over four sliders, one for each of
// alpha, red, green and blue, so that any colour can be picked.
package org.telegram.ui.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.telegram.messenger.AndroidUtilities;

public class ColorPicker extends LinearLayout {

    public interface ColorPickerDelegate {
        void setColor(int color, int num, boolean applied);
    }

    /** Slider i moves the byte at bit shift SHIFTS[i] of the colour: alpha, red, green, blue. */
    private static final int[] SHIFTS = {24, 16, 8, 0};
    private static final int[] TINTS = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};

    private final ColorPickerDelegate delegate;
    private final GradientDrawable swatch = new GradientDrawable();
    private final SeekBar[] sliders = new SeekBar[4];
    private int color;
    private int colorNum;

    /**
     * The second argument is never read in this stub, while the framework's picker uses it to
     * decide whether to show its menu.
     */
    public ColorPicker(Context context, boolean hasChanges, ColorPickerDelegate colorPickerDelegate) {
        super(context);
        delegate = colorPickerDelegate;
        setOrientation(VERTICAL);
        // The grey frame keeps a transparent colour visible.
        swatch.setStroke(AndroidUtilities.dp(1), Color.GRAY);
        View swatchView = new View(context);
        swatchView.setBackground(swatch);
        addView(swatchView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, 0, 16, 8, 16, 8));
        for (int a = 0; a < 4; a++) {
            int shift = SHIFTS[a];
            SeekBar slider = new SeekBar(context);
            slider.setMax(255);
            slider.setProgressTintList(ColorStateList.valueOf(TINTS[a]));
            slider.setThumbTintList(ColorStateList.valueOf(TINTS[a]));
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        return;
                    }
                    color = (color & ~(0xff << shift)) | (progress << shift);
                    swatch.setColor(color);
                    if (delegate != null) {
                        delegate.setColor(color, colorNum, true);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            sliders[a] = slider;
            addView(slider, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 40, 0, 8, 0, 8, 0));
        }
    }

    public void setColor(int value, int num) {
        color = value;
        colorNum = num;
        swatch.setColor(value);
        for (int a = 0; a < 4; a++) {
            sliders[a].setProgress((value >>> SHIFTS[a]) & 0xff);
        }
    }

    public int getColor() {
        return color;
    }
}
