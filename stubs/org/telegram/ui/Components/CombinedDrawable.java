// Stand-in for the messenger framework's CombinedDrawable: an icon drawn over a background, the
// icon centred at its own size, or stretched over the whole bounds when full size.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * No intrinsic size is overridden here, so this stub reports -1 for width and height like a plain
 * Drawable, while the framework's class takes its intrinsic size from the background.
 */
public class CombinedDrawable extends Drawable {

    private final Drawable background;
    private final Drawable icon;
    private boolean fullSize;

    public CombinedDrawable(Drawable background, Drawable icon) {
        this.background = background;
        this.icon = icon;
    }

    public void setFullsize(boolean value) {
        fullSize = value;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        background.setBounds(bounds);
        background.draw(canvas);
        if (icon == null) {
            return;
        }
        if (fullSize) {
            icon.setBounds(bounds);
        } else {
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            icon.setBounds(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w - w / 2, bounds.centerY() + h - h / 2);
        }
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
