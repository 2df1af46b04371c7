// Stand-in for the messenger framework's TextCheckBoxCell: a title with a check box on the right;
// the box only shows the state, the row takes the tap.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class TextCheckBoxCell extends RowCell {

    public TextCheckBoxCell(Context context) {
        super(context, 50);
        addText(16, Theme.key_windowBackgroundWhiteBlackText, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 0, 64);
        CheckBox checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
    }
}
