/*
 * Tests the privacy policy screen inside LaunchActivity: its texts and fonts, its link to the
 * browser, the hand-over between the intro, privacy and login screens, the ways back to the intro,
 * and the tap rule of its animation. Each test starts a fresh activity through the shared Screens
 * helpers, then checks the stack and the views shown.
 */
package dev.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import dev.Utilities.MyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.IntroActivity;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.LoginActivity;
import org.telegram.ui.Screens;
import org.telegram.ui.Components.RLottieImageView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Reads a private field declared on the object's own runtime class; a field inherited from a
     * superclass is not found, and getDeclaredField throws.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void showsImageTextsAndFlickeringButtonInItsFonts() {
        LaunchActivity activity = Screens.open(R.string.PrivacyPolicy);
        View root = Screens.root(activity);
        // The expected string lists the screen's texts in order, each one followed by a bar.
        assertEquals("Privacy Policy|Read the privacy policy and terms|By continuing you accept the privacy policy and the terms of service.|Continue|", Screens.texts(root));
        assertNotNull(Screens.find(root, RLottieImageView.class).getDrawable());
        TextView title = Screens.findText(root, activity.getString(R.string.PrivacyPolicy));
        TextView button = Screens.findText(root, activity.getString(R.string.Continue));
        assertNotNull(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // assertSame checks for the cached instance from AndroidUtilities, not just an equal font.
        assertSame(AndroidUtilities.getTypeface("fonts/rmedium.ttf"), title.getTypeface());
        assertSame(AndroidUtilities.getTypeface("fonts/rmedium.ttf"), button.getTypeface());
        // The explanatory text takes whatever MyUtils.getTypeFace returns for the current
        // settings.
        assertSame(MyUtils.getTypeFace(), Screens.findText(root, activity.getString(R.string.PrivacyPolicyAndTerms)).getTypeface());
        // Drawing the button draws the flicker over it and asks for the next frame.
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        assertTrue(shadowOf(button).wasInvalidated());
    }

    @Test
    public void linkOpensPrivacyPolicyInBrowser() {
        LaunchActivity activity = Screens.open(R.string.PrivacyPolicy);
        Screens.tap(Screens.root(activity), activity.getString(R.string.PrivacyPolicyAndTerms));
        // The link is not opened inside the app: the next started activity is an ACTION_VIEW
        // intent carrying MyUtils' address.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(MyUtils.getPrivacyPolicyLink(), intent.getDataString());
    }

    @Test
    public void introStartOpensPrivacyAndContinueHandsIntroToLogin() throws Exception {
        LaunchActivity activity = Screens.launch();
        // The intro is pushed by hand onto the empty stack, so the stack holds only the intro.
        activity.presentFragment(new IntroActivity(), false);
        View introView = Screens.top(activity).getFragmentView();
        TextView startButton = Screens.findText(introView, "Start Messaging");
        Screens.tap(Screens.root(activity), "Start Messaging");
        PrivacyActivity privacy = (PrivacyActivity) Screens.top(activity);
        // A size of 1 shows that the privacy screen replaced the intro instead of stacking on top
        // of it.
        assertEquals(1, activity.fragmentsStack.size());
        // The intro's view and start button are handed to the privacy screen, where the test finds
        // them by field name.
        assertSame(introView, field(privacy, "introView"));
        assertSame(startButton, field(privacy, "startMessagingButton"));

        TextView continueButton = Screens.findText(Screens.root(activity), activity.getString(R.string.Continue));
        Screens.tap(Screens.root(activity), activity.getString(R.string.Continue));
        LoginActivity login = (LoginActivity) Screens.top(activity);
        assertEquals(1, activity.fragmentsStack.size());
        assertSame(introView, field(login, "introView"));
        // Login receives the same intro view, while its startMessagingButton field now holds the
        // Continue button.
        assertSame(continueButton, field(login, "startMessagingButton"));
    }

    @Test
    public void backArrowAndBackKeyLeadToIntro() {
        // Both the action bar arrow and the hardware back key must leave the intro alone on the
        // stack.
        for (boolean arrow : new boolean[]{true, false}) {
            LaunchActivity activity = Screens.open(R.string.PrivacyPolicy);
            if (arrow) {
                Screens.tapBackArrow(activity);
            } else {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                Screens.idle();
            }
            assertEquals(1, activity.fragmentsStack.size());
            assertTrue(Screens.top(activity) instanceof IntroActivity);
        }
    }

    @Test
    public void tapOnAnimationPlaysItOnlyWhenStopped() {
        LaunchActivity activity = Screens.open(R.string.PrivacyPolicy);
        RLottieImageView image = Screens.find(Screens.root(activity), RLottieImageView.class);
        // The animation waits for a tap instead of starting by itself.
        assertFalse(image.isPlaying());
        image.performClick();
        assertTrue(image.isPlaying());
        // Halfway through, a tap leaves the animation where it is.
        image.setProgress(0.5f);
        image.performClick();
        assertTrue(image.isPlaying());
        // The test expects a rotation of 180 degrees at progress 0.5.
        assertEquals(180f, image.getRotation(), 0.01f);
        // After three seconds of clock time the animation has run out and stopped.
        Screens.idleFor(3000);
        assertFalse(image.isPlaying());
    }
}
