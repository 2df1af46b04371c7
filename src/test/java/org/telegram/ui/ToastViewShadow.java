/*
 * Replaces Toast.makeText under Robolectric: the toast is built by ShadowToast, then given a
 * LinearLayout whose only child is a TextView with the text. The settings test's message helper
 * reads exactly that first child.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host setup: a device with a target below 30 gives a made-up toast a view, a layout holding its
 * TextView, which Robolectric's own Toast shadow leaves out.
 */
@Implements(Toast.class)
public class ToastViewShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        LinearLayout layout = new LinearLayout(context);
        TextView message = new TextView(context);
        message.setText(text);
        layout.addView(message);
        toast.setView(layout);
        return toast;
    }
}
