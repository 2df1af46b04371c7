/*
 * Checks that each launch-list entry, found by its label text, opens its matching fragment as the
 * only one on the fragment stack, with that fragment's view shown.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dev.ui.activities.PrivacyActivity;
import dev.ui.fragments.MyMediaAndFilesSettings;
import dev.ui.fragments.ToastNotificationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstScreenOpensEachScreen() {
        // Index-aligned with screens, so labels[i] must open screens[i].
        int[] labels = {R.string.PrivacyPolicy, R.string.MediaAndFilesSettings, R.string.ToastNotifications};
        Class<?>[] screens = {PrivacyActivity.class, MyMediaAndFilesSettings.class, ToastNotificationSettings.class};
        for (int i = 0; i < labels.length; i++) {
            LaunchActivity activity = Screens.open(labels[i]);
            assertEquals(1, activity.fragmentsStack.size());
            assertTrue(screens[i].isInstance(Screens.top(activity)));
            assertTrue(Screens.top(activity).getFragmentView().isShown());
        }
    }
}
