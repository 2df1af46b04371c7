// Stand-in for the messenger framework's TextDetailSettingsCell: a title with its value below it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class TextDetailSettingsCell extends RowCell {

    private final TextView textView;
    private final TextView valueTextView;

    public TextDetailSettingsCell(Context context) {
        super(context, 64);
        textView = addText(16, Theme.key_windowBackgroundWhiteBlackText, Gravity.LEFT | Gravity.TOP, 21, 10, 21);
        valueTextView = addText(13, Theme.key_windowBackgroundWhiteHintText, Gravity.LEFT | Gravity.TOP, 21, 35, 21);
    }

    public void setTextAndValue(CharSequence text, CharSequence value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        setDivider(divider);
    }
}
