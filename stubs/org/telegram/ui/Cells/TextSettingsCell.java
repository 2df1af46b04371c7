// Stand-in for the messenger framework's TextSettingsCell: a title with its value on the right.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class TextSettingsCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;

    public TextSettingsCell(Context context) {
        super(context, 50);
        textView = addText(16, Theme.key_windowBackgroundWhiteBlackText, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 0, 21);
        valueTextView = addText(16, Theme.key_windowBackgroundWhiteBlueText6, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 21, 0, 21);
    }

    public void setTextAndValue(CharSequence text, CharSequence value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        setDivider(divider);
    }
}
