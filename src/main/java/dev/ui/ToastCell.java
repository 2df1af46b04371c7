/*
 * A list row whose label, swatch colour and divider are all set in one setTextAndColor call. The
 * row measures itself at a fixed 50dp height, plus one pixel when a divider is wanted, and onDraw
 * paints the divider in that extra pixel row. The swatch is a round GradientDrawable used as the
 * background of a plain View, so changing the drawable's colour recolours the view.
 */
package dev.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings row with a label on the left and a round swatch of a colour on the right. */
public class ToastCell extends FrameLayout {

    private final TextView textView;
    private final GradientDrawable swatch = new GradientDrawable();
    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    public ToastCell(Context context) {
        super(context);
        // FrameLayout skips onDraw unless this flag is cleared, and without it the divider would
        // never be drawn.
        setWillNotDraw(false);
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        // The 70dp right margin keeps long text clear of the 24dp swatch and the swatch's own 21dp
        // margin.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 0, 70, 0));
        // The grey ring keeps a transparent or white colour visible.
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setStroke(AndroidUtilities.dp(1), 0xffb3b3b3);
        View swatchView = new View(context);
        swatchView.setBackground(swatch);
        addView(swatchView, LayoutHelper.createFrame(24, 24, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 21, 0));
        dividerPaint.setColor(0xffd9d9d9);
    }

    public void setTextAndColor(String text, int color, boolean divider) {
        textView.setText(text);
        swatch.setColor(color);
        needDivider = divider;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at a density of 2, a row with a divider is 100 + 1 = 101 pixels tall, and
        // onDraw draws the line along pixel row 100.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(50) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, dividerPaint);
        }
    }
}
