// Stand-in for the host app's intro screen: a welcome line and a start button that opens the
// privacy screen.
package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dev.ui.activities.PrivacyActivity;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

public class IntroActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        actionBar.setAddToContainer(false);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        fragmentView = frameLayout;

        TextView titleView = new TextView(context);
        titleView.setText("Welcome");
        titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        frameLayout.addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        TextView startMessagingButton = new TextView(context);
        startMessagingButton.setText("Start Messaging");
        startMessagingButton.setGravity(Gravity.CENTER);
        startMessagingButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        startMessagingButton.setTextColor(Theme.getColor(Theme.key_featuredStickers_buttonText));
        startMessagingButton.setBackgroundColor(Theme.getColor(Theme.key_dialogTextBlue2));
        frameLayout.addView(startMessagingButton, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 50, Gravity.BOTTOM, 36, 0, 36, 71));
        // This stub opens PrivacyActivity and takes every tap, while the framework's intro screen
        // hands its view and button to LoginActivity and ignores taps after the first.
        startMessagingButton.setOnClickListener(v -> presentFragment(new PrivacyActivity().setIntroView(frameLayout, startMessagingButton), true));
        return fragmentView;
    }
}
