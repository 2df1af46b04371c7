// Stand-in for the messenger framework's TextInfoPrivacyCell: a grey explanatory text under a
// section.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextInfoPrivacyCell extends RowCell {

    private final TextView textView;

    public TextInfoPrivacyCell(Context context) {
        super(context, 0);
        textView = addText(14, Theme.key_windowBackgroundWhiteHintText, Gravity.LEFT | Gravity.TOP, 21, 10, 21);
        // Links here can't be tapped; the framework's cell makes them tappable.
        textView.setSingleLine(false);
        textView.setPadding(0, 0, 0, AndroidUtilities.dp(17));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
