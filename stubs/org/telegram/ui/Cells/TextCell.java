// Stand-in for the messenger framework's TextCell: a title with a number or word on the right,
// laid out as TextSettingsCell.
package org.telegram.ui.Cells;

import android.content.Context;

public class TextCell extends TextSettingsCell {

    public TextCell(Context context) {
        super(context);
    }
}
