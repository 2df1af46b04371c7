// Stand-in for the messenger framework's CellFlickerDrawable: a soft band of light that sweeps
// across a rounded rectangle, then rests until the repeat point.
package org.telegram.ui.Components.voip;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public class CellFlickerDrawable {

    /** Also outline the rectangle with the moving light. */
    public boolean drawFrame = true;
    /** The sweep runs over progress 0 to 1 and starts again when progress reaches this. */
    public float repeatProgress = 1.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final LinearGradient gradient;
    private final int bandWidth = AndroidUtilities.dp(64);
    private int parentWidth;
    private float progress;
    private long lastUpdateTime;

    public CellFlickerDrawable() {
        gradient = new LinearGradient(0, 0, bandWidth, 0, new int[]{0x00ffffff, 0x64ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        framePaint.setShader(gradient);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(AndroidUtilities.dp(2));
    }

    public void setParentWidth(int width) {
        parentWidth = width;
    }

    public void draw(Canvas canvas, RectF rect, float radius, View parentView) {
        long now = SystemClock.elapsedRealtime();
        if (lastUpdateTime != 0) {
            progress += Math.min(now - lastUpdateTime, 40) / 1200f;
            if (progress >= repeatProgress) {
                progress = 0;
            }
        }
        lastUpdateTime = now;
        if (parentView != null) {
            parentView.invalidate();
        }
        if (progress > 1f) {
            return;
        }
        matrix.setTranslate((parentWidth + 2 * bandWidth) * progress - bandWidth, 0);
        gradient.setLocalMatrix(matrix);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (drawFrame) {
            canvas.drawRoundRect(rect, radius, radius, framePaint);
        }
    }
}
