// Stand-in for the messenger framework's TextCheckBoxCell: a title with a check box on the right;
// the box only shows the state, the row takes the tap.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;

import org.telegram.ui.ActionBar.Theme;

public class TextCheckBoxCell extends RowCell {

    public TextCheckBoxCell(Context context) {
        super(context, 50);
        addText(16, Theme.key_windowBackgroundWhiteBlackText, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 0, 64);
        addCheck(new CheckBox(context), Gravity.RIGHT, 0, 16);
    }
}
