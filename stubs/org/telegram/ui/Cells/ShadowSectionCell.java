// Stand-in for the messenger framework's ShadowSectionCell: the grey gap between two sections.
package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

public class ShadowSectionCell extends RowCell {

    public ShadowSectionCell(Context context) {
        super(context, 12);
        setBackground(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
    }
}
