// Stand-in for the messenger framework's CheckBoxCell: a check box on the left of a title and an
// optional value; the box only shows the state, the row takes the tap.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class CheckBoxCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;
    private final CheckBox checkBox;

    /** The type picks the look in the framework; this stand-in has one look for all. */
    public CheckBoxCell(Context context, int type) {
        super(context, 50);
        checkBox = addCheck(new CheckBox(context), Gravity.LEFT, 16, 0);
        textView = addText(16, Theme.key_dialogTextBlack, Gravity.LEFT | Gravity.CENTER_VERTICAL, 64, 0, 64);
        valueTextView = addText(16, Theme.key_dialogTextBlue2, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 21, 0, 21);
    }

    public void setText(CharSequence text, String value, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        checkBox.setChecked(checked);
        setDivider(divider);
    }

    /** Android's check box draws its own change, so both ways look alike here. */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }
}
