/*
 * Builds a full-screen privacy-policy screen as a fragment, with a back control, a tappable
 * animation, a title, a link that opens a policy URL, detail text and a shimmering continue
 * button. Continue moves on to LoginActivity, handing it the intro view stored by setIntroView
 * (null if that was never called) together with the continue button, while back moves to
 * IntroActivity.
 */
package dev.ui.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dev.Utilities.MyUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.browser.Browser;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RLottieImageView;
import org.telegram.ui.Components.voip.CellFlickerDrawable;
import org.telegram.ui.IntroActivity;
import org.telegram.ui.LoginActivity;

public class PrivacyActivity extends BaseFragment {

    private View introView;
    private TextView startMessagingButton;

    @Override
    public View createView(Context context) {
        // The action bar is kept out of the layout, so the ImageView back button below is the only
        // back control on this screen.
        actionBar.setAddToContainer(false);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));

        ImageView backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.ic_ab_back);
        backButton.setColorFilter(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        backButton.setContentDescription(LocaleController.getString(R.string.Back));
        int padding = AndroidUtilities.dp(4);
        backButton.setPadding(padding, padding, padding, padding);
        // A 32dp square placed 16dp from the left and 46dp from the top, and its 4dp padding on
        // every side leaves 24dp for the icon.
        frameLayout.addView(backButton, LayoutHelper.createFrame(32, 32, Gravity.LEFT | Gravity.TOP, 16, 46, 0, 0));
        backButton.setOnClickListener(view -> onBackPressed());

        RLottieImageView imageView = new RLottieImageView(context);
        imageView.setAnimation(R.raw.wallet_science, 120, 120);
        // With auto-repeat off, the animation stops after one pass, so the click handler below is
        // the only way to replay it.
        imageView.setAutoRepeat(false);
        frameLayout.addView(imageView, LayoutHelper.createFrame(100, 100, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 52f, 130, 52f, 0));
        imageView.setOnClickListener(view -> {
            if (!imageView.isPlaying()) {
                // Progress is reset to 0 first, so a tap restarts the animation from its first
                // frame instead of resuming at its end, and taps during playback are ignored.
                imageView.setProgress(0.0f);
                imageView.playAnimation();
            }
        });

        TextView titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleTextView.setText(LocaleController.getString("PrivacyPolicy", R.string.PrivacyPolicy));
        titleTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // Views are stacked by fixed top margins (240, 280 and 315 dp for title, link and detail)
        // rather than by a linear container, so changing one view's height means shifting the
        // offsets of the views below it.
        frameLayout.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 240, 0, 0));

        TextView linkTextView = new TextView(context);
        linkTextView.setGravity(Gravity.CENTER);
        linkTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText6));
        linkTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        linkTextView.setText(LocaleController.getString("PrivacyPolicyAndTerms1", R.string.PrivacyPolicyAndTerms));
        linkTextView.setTypeface(MyUtils.getTypeFace());
        frameLayout.addView(linkTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 280, 0, 0));
        linkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParentActivity is read when the click happens, so the link opens from
                // whichever activity hosts the fragment at that moment.
                Browser.openUrl(getParentActivity(), MyUtils.getPrivacyPolicyLink(), true, false);
            }
        });

        TextView infoView = new TextView(context);
        infoView.setTypeface(MyUtils.getTypeFace());
        infoView.setGravity(Gravity.CENTER);
        infoView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        infoView.setText(LocaleController.getString("PrivacyPolicyDetail", R.string.PrivacyPolicyDetail));
        infoView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        frameLayout.addView(infoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 315, 0, 0));

        TextView continueButton = new TextView(context) {
            CellFlickerDrawable cellFlickerDrawable;

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // The flicker drawable is created on the first draw and reused on every later
                // frame.
                if (cellFlickerDrawable == null) {
                    cellFlickerDrawable = new CellFlickerDrawable();
                    cellFlickerDrawable.drawFrame = false;
                    cellFlickerDrawable.repeatProgress = 2f;
                }
                // The width is updated on every frame, so the shimmer spans the button's current
                // measured width even after a resize.
                cellFlickerDrawable.setParentWidth(getMeasuredWidth());
                AndroidUtilities.rectTmp.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                cellFlickerDrawable.draw(canvas, AndroidUtilities.rectTmp, AndroidUtilities.dp(4), null);
                // Invalidating at the end of each draw schedules the next frame, so the shimmer
                // keeps animating for as long as the button is drawn.
                invalidate();
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Limit the button width on wide screens
                if (MeasureSpec.getSize(widthMeasureSpec) > AndroidUtilities.dp(320)) {
                    // For example, on a 400dp-wide screen the width spec becomes exactly 320dp,
                    // and the bottom-centred gravity keeps the capped button in the middle; on
                    // narrower screens the parent's spec is used unchanged.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(320), MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        continueButton.setText(LocaleController.getString("Continue", R.string.Continue));
        continueButton.setGravity(Gravity.CENTER);
        continueButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        continueButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        continueButton.setTextColor(Theme.getColor(Theme.key_featuredStickers_buttonText));
        // Both gradient stops are the same colour, so the background is a solid fill, and
        // setCornerRadius takes pixels, not dp.
        int[] colors = {Color.parseColor("#075e54"), Color.parseColor("#075e54")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradientDrawable.setCornerRadius(10f);
        continueButton.setBackground(gradientDrawable);
        continueButton.setPadding(AndroidUtilities.dp(34), 0, AndroidUtilities.dp(34), 0);
        // The button is 50dp tall, sits 36dp in from each side and 71dp above the bottom edge.
        frameLayout.addView(continueButton, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 50, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 36, 0, 36, 71));
        continueButton.setOnClickListener(view -> {
            // Only introView comes from setIntroView; the button handed on is this screen's own
            // continue button.
            presentFragment(new LoginActivity().setIntroView(introView, continueButton), true);
        });

        return fragmentView;
    }

    @Override
    public boolean onBackPressed() {
        // IntroActivity is presented before the base class handles the back press, and the base
        // class's result is returned unchanged.
        presentFragment(new IntroActivity(), true);
        return super.onBackPressed();
    }

    /**
     * Returns this so it can be chained onto construction, in the same way
     * LoginActivity.setIntroView is chained in the continue handler.
     */
    public PrivacyActivity setIntroView(View introView, TextView startMessagingButton) {
        this.introView = introView;
        this.startMessagingButton = startMessagingButton;
        return this;
    }

}
