// Stand-in for the messenger framework's TextCheckCell: a title, an optional detail line and a
// switch; the switch only shows the state, the row takes the tap.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextCheckCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;
    private final Switch checkBox;

    public TextCheckCell(Context context) {
        super(context, 50);
        textView = addText(16, Theme.key_windowBackgroundWhiteBlackText, Gravity.LEFT | Gravity.TOP, 21, 13, 70);
        valueTextView = addText(13, Theme.key_windowBackgroundWhiteHintText, Gravity.LEFT | Gravity.TOP, 21, 36, 70);
        checkBox = addCheck(new Switch(context), Gravity.RIGHT, 0, 16);
    }

    public void setTextAndCheck(CharSequence text, boolean checked, boolean divider) {
        setTextAndValueAndCheck(text, null, checked, false, divider);
    }

    public void setTextAndValueAndCheck(CharSequence text, CharSequence value, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setVisibility(value == null ? GONE : VISIBLE);
        valueTextView.setSingleLine(!multiline);
        // A multiline detail makes the row as tall as its text.
        valueTextView.setPadding(0, 0, 0, multiline ? AndroidUtilities.dp(13) : 0);
        heightDp = value == null ? 50 : multiline ? 0 : 64;
        checkBox.setChecked(checked);
        setDivider(divider);
        requestLayout();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
