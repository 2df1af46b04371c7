// Stand-in for the host app's login screen: a plain screen that keeps the intro's view and button
// it is handed.
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class LoginActivity extends BaseFragment {

    private View introView;
    private TextView startMessagingButton;

    /**
     * The kept views are never read in this stub, while the framework's login screen uses them to
     * animate the move from the intro.
     */
    public LoginActivity setIntroView(View intro, TextView startButton) {
        introView = intro;
        startMessagingButton = startButton;
        return this;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle("Your phone number");
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        TextView textView = new TextView(context);
        textView.setText("Log in here");
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        fragmentView = frameLayout;
        return fragmentView;
    }
}
