// Stand-in for the messenger framework's EditTextBoldCursor: an EditText with a hint and a cursor
// in a chosen colour.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;

public class EditTextBoldCursor extends EditText {

    public EditTextBoldCursor(Context context) {
        super(context);
    }

    public void setHintText(CharSequence text) {
        setHint(text);
    }

    /**
     * Below Android 10 the cursor keeps its default colour in this stub, while the framework's
     * field draws its own cursor on every version.
     */
    public void setCursorColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(AndroidUtilities.dp(2), 0);
            setTextCursorDrawable(cursor);
        }
    }
}
