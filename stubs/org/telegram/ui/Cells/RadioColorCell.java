// Stand-in for the messenger framework's RadioColorCell: a radio button beside a title; the
// button only shows the state, the row takes the tap.
package org.telegram.ui.Cells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class RadioColorCell extends RowCell {

    private final TextView textView;
    private final RadioButton radioButton;

    public RadioColorCell(Context context) {
        super(context, 50);
        radioButton = addCheck(new RadioButton(context), Gravity.LEFT, 16, 0);
        textView = addText(16, Theme.key_dialogTextBlack, Gravity.LEFT | Gravity.CENTER_VERTICAL, 64, 0, 21);
    }

    public void setCheckColor(int color1, int color2) {
        radioButton.setButtonTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{color2, color1}));
    }

    public void setTextAndValue(CharSequence text, boolean checked) {
        textView.setText(text);
        radioButton.setChecked(checked);
    }
}
