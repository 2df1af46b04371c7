// Stand-in for the messenger framework's HeaderCell: a section title in a coloured font.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class HeaderCell extends RowCell {

    private final TextView textView;

    public HeaderCell(Context context) {
        this(context, Theme.key_dialogTextBlue2, 21, 15, false);
    }

    /**
     * text2 is ignored here; in the framework it adds a second text at the right.
     */
    public HeaderCell(Context context, String textColorKey, int padding, int topMargin, boolean text2) {
        super(context, 46);
        textView = addText(15, textColorKey, Gravity.LEFT | Gravity.TOP, padding, topMargin, padding);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setHeight(int value) {
        heightDp = value;
        requestLayout();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
