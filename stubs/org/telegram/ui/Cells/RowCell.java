// Part of the stand-ins for the messenger framework's cells: the shared base of a full-width row,
// of a fixed height in dp (0: as tall as its content), with an optional divider at the bottom.
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

class RowCell extends FrameLayout {

    private static final Paint dividerPaint = new Paint();
    protected int heightDp;
    protected boolean needDivider;

    RowCell(Context context, int heightDp) {
        super(context);
        this.heightDp = heightDp;
        setWillNotDraw(false);
    }

    /** A one-line text in this row, at the given gravity and margins in dp. */
    TextView addText(float size, String colorKey, int gravity, float left, float top, float right) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Theme.getColor(colorKey));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(gravity);
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, gravity, left, top, right, 0));
        return textView;
    }

    /** A check box, switch or radio that only shows the state: the row takes the tap. */
    <T extends CompoundButton> T addCheck(T check, int gravity, float left, float right) {
        check.setClickable(false);
        check.setFocusable(false);
        addView(check, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, gravity | Gravity.CENTER_VERTICAL, left, 0, right, 0));
        return check;
    }

    void setDivider(boolean divider) {
        needDivider = divider;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        if (heightDp > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(heightDp) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            dividerPaint.setColor(0xffd9d9d9);
            // Always inset from the left; the framework's cells mirror the divider in
            // right-to-left layouts.
            canvas.drawLine(AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth(), getMeasuredHeight() - 1, dividerPaint);
        }
    }
}
