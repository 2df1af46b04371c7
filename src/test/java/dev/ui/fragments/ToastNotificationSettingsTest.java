/*
 * Robolectric tests of the toast notification settings screen. Each test first forces the MyConfig
 * values it depends on, through set or the setters, rather than relying on whatever is already
 * there. It then opens the screen from the launch list and drives rows by adapter position and
 * sheets by label. Each change is checked in three places: the MyConfig field, the "myconfig"
 * preferences entry, and what the row or the preview Toast held in ToastNotificationSettings.toast
 * shows. Screens.idleFor moves the main looper clock forward so that delayed refreshes and
 * previews run before the asserts.
 */
package dev.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import dev.Utilities.MyConfig;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Screens;
import org.telegram.ui.Components.ColorPicker;
import org.telegram.ui.Components.NumberPicker;

@RunWith(RobolectricTestRunner.class)
public class ToastNotificationSettingsTest {

    /**
     * Adapter positions in the screen's list of the master switch, the bottom switch and the
     * position row; the same order appears in the rows array of
     * listShowsSixteenRowsWithStoredValues (index 1 master, 6 bottom, 9 position).
     */
    private static final int MASTER = 1;
    private static final int BOTTOM = 6;
    private static final int POSITION = 9;

    /**
     * Set by open() and read by screen(), so screen() is only meaningful after open() in the same
     * test.
     */
    private LaunchActivity activity;

    private View open() {
        // Launches a fresh LaunchActivity and taps the launch-list entry carrying this label; the
        // returned decor view is the window every row lookup searches.
        activity = Screens.open(R.string.ToastNotifications);
        return Screens.root(activity);
    }

    private ToastNotificationSettings screen() {
        // The cast fails with ClassCastException if another fragment is on top, such as after the
        // back arrow.
        return (ToastNotificationSettings) Screens.top(activity);
    }

    /** The toggles store in the running app's file. */
    private static SharedPreferences stored() {
        // Mode 0 is Context.MODE_PRIVATE; tests read keys straight from this file to prove a
        // change was persisted, not just held in the MyConfig field.
        return ApplicationLoader.applicationContext.getSharedPreferences("myconfig", 0);
    }

    private static void set(BooleanSupplier field, Runnable toggle, boolean wanted) {
        // The toggle flips rather than sets, so it runs only when the value differs; for example,
        // a field that is true with wanted false runs the toggle once, and a field already false
        // leaves it alone.
        if (field.getAsBoolean() != wanted) {
            toggle.run();
        }
    }

    private static String subtitle(View root) {
        // The master row's texts read "Toast notifications|subtitle|", so dropping the title
        // leaves "Disabled|" or the list of kinds, and "" when the row shows no subtitle at all.
        return Screens.texts(Screens.row(root, MASTER)).replace("Toast notifications|", "");
    }

    /** Whether the check box or radio in the row labelled so is checked. */
    private static boolean checked(View sheet, String label) {
        // Climbs from the label to its parent and takes the first CompoundButton below it, depth
        // first, so the label and its box must share a direct parent.
        return Screens.find((View) Screens.findText(sheet, label).getParent(), CompoundButton.class).isChecked();
    }

    private static TextView message(Toast toast) {
        // Assumes the toast's view is a ViewGroup whose first child is the message TextView, the
        // layout ToastViewShadow builds in makeText.
        return (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
    }

    @Test
    public void listShowsSixteenRowsWithStoredValues() {
        // Values chosen so each can be seen: position 2 shows as "Right", size 14 and margin 30 as
        // numbers, and the text colour on row 7's swatch.
        MyConfig.setToastNotificationSizeRow(14);
        MyConfig.setToastNotificationMarginRow(30);
        MyConfig.setToastNotificationPositionRow(2);
        MyConfig.setToastTextColorPicker(0xff123456);
        View root = open();
        // Each entry is the joined texts of the row at that index. Row 1, the master switch, is
        // null and skipped because its subtitle depends on toggles this test does not set. The
        // last row shows no text, hence "".
        String[] rows = {"Settings|", null, "Turn toast notifications on or off|",
                "Don't show typing in groups|Don't show typing in groups|", "Only favourites|Show toasts only for favourite chats|",
                "Override when playing|Hide toasts while a game or video is playing|",
                "Toast at the bottom|Show toasts at the bottom of the screen|", "Text color|", "Background color|",
                "Toast position|Right|", "Choose the side of the screen the toast shows on|", "Toast text size|14|",
                "Change the size of the toast's text|", "Toast margin|30|",
                "Change the toast's distance from the top or bottom of the screen|", ""};
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] != null) {
                assertEquals("row " + i, rows[i], Screens.texts(Screens.row(root, i)));
            }
        }
        // The loop only proves rows 0 to 15 exist; the adapter count also rules out any row after
        // them.
        assertEquals(16, Screens.find(root, androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount());
        // Row 7 is Text color; the second child of its ToastCell carries the swatch, whose fill
        // must equal the stored colour.
        GradientDrawable swatch = (GradientDrawable) Screens.find(Screens.row(root, 7), dev.ui.ToastCell.class).getChildAt(1).getBackground();
        assertEquals(0xff123456, swatch.getColor().getDefaultColor());
    }

    @Test
    public void masterSwitchShowsPreviewAndStatusSheetWhoseBoxesToggleKinds() {
        set(() -> MyConfig.toastNoticationRow, MyConfig::toggleToastNoticationRow, false);
        set(() -> MyConfig.typingStatus, MyConfig::toggleTypingStatus, true);
        set(() -> MyConfig.onlineStatus, MyConfig::toggleOnlineStatus, true);
        set(() -> MyConfig.offlineStatus, MyConfig::toggleOfflineStatus, true);
        View root = open();
        // With the master off, the subtitle is "Disabled" whatever kinds are on.
        assertEquals("Disabled|", subtitle(root));

        // Tapping the master row turns it on, stores it and opens the status sheet with one box
        // per kind.
        Screens.tapRow(root, MASTER);
        assertTrue(MyConfig.toastNoticationRow);
        assertTrue(stored().getBoolean("toast_notication_row", false));
        View sheet = Screens.dialog();
        assertTrue(checked(sheet, "Online"));
        // The subtitle is only checked after 500 ms of looper time. The preview toast is absent at
        // 500 ms and shown by 1000 ms after the tap.
        Screens.idleFor(500);
        assertEquals("Typing, Online, Offline|", subtitle(root));
        assertNull(ShadowToast.getLatestToast());
        Screens.idleFor(500);
        assertEquals(activity.getString(R.string.TestToastNotification), ShadowToast.getTextOfLatestToast());

        // Tapping the label toggles the kind and its box while the sheet stays open; reading with
        // default true makes the check fail if the key was never written.
        Screens.tap(sheet, "Online");
        assertFalse(MyConfig.onlineStatus);
        assertFalse(stored().getBoolean("online_status", true));
        assertFalse(checked(sheet, "Online"));
        Screens.idleFor(500);
        assertEquals("Typing, Offline|", subtitle(root));
        // With the master on but every kind off, the subtitle is empty rather than "Disabled".
        Screens.tap(sheet, "Typing");
        Screens.tap(sheet, "Offline");
        assertFalse(MyConfig.typingStatus || MyConfig.offlineStatus);
        Screens.idleFor(500);
        assertEquals("", subtitle(root));

        ShadowDialog.getLatestDialog().dismiss();
        // Turning the master off again brings back "Disabled|" once the delay has run.
        Screens.tapRow(root, MASTER);
        assertFalse(MyConfig.toastNoticationRow);
        Screens.idleFor(500);
        assertEquals("Disabled|", subtitle(root));
    }

    @Test
    public void subtitleJoinsEnabledKindsWithCommas() {
        set(() -> MyConfig.toastNoticationRow, MyConfig::toggleToastNoticationRow, true);
        set(() -> MyConfig.typingStatus, MyConfig::toggleTypingStatus, false);
        set(() -> MyConfig.onlineStatus, MyConfig::toggleOnlineStatus, true);
        set(() -> MyConfig.offlineStatus, MyConfig::toggleOfflineStatus, false);
        assertEquals("Online|", subtitle(open()));
        MyConfig.toggleOfflineStatus();
        assertEquals("Online, Offline|", subtitle(open()));
        MyConfig.toggleTypingStatus();
        MyConfig.toggleOnlineStatus();
        assertEquals("Typing, Offline|", subtitle(open()));
    }

    @Test
    public void switchesFlipAndStoreTheirValues() {
        View root = open();
        // Rows 3, 4 and 5 are each tapped twice, expecting a flip and then the original value, so
        // the test leaves them as it found them.
        int[] positions = {3, 4, 5};
        String[] keys = {"dont_show_typing_in_group_row", "show_only_favorite_row", "override_notif_when_playing_row"};
        BooleanSupplier[] fields = {() -> MyConfig.dontShowTypingInGroupRow, () -> MyConfig.showOnlyFavoriteRow, () -> MyConfig.overrideNotifWhenPlayingRow};
        for (int i = 0; i < positions.length; i++) {
            boolean before = fields[i].getAsBoolean();
            for (boolean expected : new boolean[]{!before, before}) {
                Screens.tapRow(root, positions[i]);
                assertEquals(keys[i], expected, fields[i].getAsBoolean());
                // Reading with !expected as the default makes a missing key fail the check.
                assertEquals(keys[i], expected, stored().getBoolean(keys[i], !expected));
                // The row's own switch must follow the stored value after each tap.
                assertEquals(keys[i], expected, Screens.find(Screens.row(root, positions[i]), CompoundButton.class).isChecked());
            }
        }
    }

    @Test
    public void bottomSwitchMovesCachedPreviewAndShowsIt() {
        View root = open();
        // testToast creates and shows the preview first, so screen().toast holds the cached Toast
        // the switch must restyle.
        screen().testToast();
        Toast toast = screen().toast;
        boolean bottom = MyConfig.toastNotifBottomRow;
        Screens.tapRow(root, BOTTOM);
        assertEquals(!bottom, MyConfig.toastNotifBottomRow);
        assertEquals(!bottom, stored().getBoolean("toast_notif_bottom_row", bottom));
        // The same Toast is re-gravitated at once: if bottom was true the new value is false and
        // its vertical gravity becomes TOP, otherwise BOTTOM.
        assertEquals(bottom ? Gravity.TOP : Gravity.BOTTOM, toast.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        int shown = ShadowToast.shownToastCount();
        Screens.idleFor(1000);
        // Within a second the switch shows that same cached toast once more, so the count grows by
        // exactly one.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertSame(toast, ShadowToast.getLatestToast());
        // Leaving within the second drops the preview the switch asked for.
        Screens.tapRow(root, BOTTOM);
        Screens.tapBackArrow(activity);
        Screens.idleFor(1000);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void colourRowsStorePickedColourRestyleRebuildAndShowPreview() {
        int[] positions = {7, 8};
        for (int i = 0; i < positions.length; i++) {
            // Read before opening so the picker's starting colour can be compared with what was
            // stored.
            int stored = i == 0 ? MyConfig.toastTextColorPicker : MyConfig.toastBackgroundPicker;
            View root = open();
            View oldView = screen().getFragmentView();
            Screens.tapRow(root, positions[i]);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ColorPicker picker = Screens.find(Screens.dialog(), ColorPicker.class);
            assertEquals(stored, picker.getColor());
            // 0xff336699 unless that is already stored, then 0xff993366, so saving always changes
            // the value.
            int picked = stored == 0xff336699 ? 0xff993366 : 0xff336699;
            picker.setColor(picked, 0);
            // Save closes the sheet and stores the colour at once; the rebuild and preview come
            // after a delay.
            Screens.tap(Screens.dialog(), activity.getString(R.string.Save));
            assertFalse(sheet.isShowing());
            assertEquals(picked, i == 0 ? MyConfig.toastTextColorPicker : MyConfig.toastBackgroundPicker);
            assertEquals(picked, stored().getInt(i == 0 ? "toast_text_color_picker" : "toast_background_picker", 0));
            Screens.idleFor(700);
            // After 700 ms the fragment's view is a new object, so the screen rebuilds rather than
            // restyles rows in place.
            assertNotSame(oldView, screen().getFragmentView());
            Toast toast = ShadowToast.getLatestToast();
            assertSame(screen().toast, toast);
            if (i == 0) {
                // The text colour lands on the message TextView and the background colour on the
                // toast view's GradientDrawable.
                assertEquals(picked, message(toast).getCurrentTextColor());
            } else {
                assertEquals(picked, ((GradientDrawable) toast.getView().getBackground()).getColor().getDefaultColor());
            }
        }
    }

    @Test
    public void positionSheetMapsCenterRightLeftToOneTwoZero() {
        String[] labels = {"Center", "Right", "Left"};
        int[] values = {1, 2, 0};
        // Index-aligned: Center stores 1, Right 2 and Left 0, each with its horizontal gravity.
        int[] gravities = {Gravity.CENTER_HORIZONTAL, Gravity.RIGHT, Gravity.LEFT};
        for (int i = 0; i < labels.length; i++) {
            // Each pass starts on the next label's value so the tap always changes it: pass 0
            // starts at Right and picks Center, pass 1 starts at Left and picks Right, pass 2
            // starts at Center and picks Left.
            MyConfig.setToastNotificationPositionRow(values[(i + 1) % 3]);
            View root = open();
            Screens.tapRow(root, POSITION);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The sheet opens with the stored value's radio checked.
            assertTrue(checked(Screens.dialog(), labels[(i + 1) % 3]));
            Screens.tap(Screens.dialog(), labels[i]);
            assertEquals(values[i], MyConfig.toastNotificationPositionRow);
            assertEquals(values[i], stored().getInt("toast_notification_position_row", -1));
            assertFalse(sheet.isShowing());
            // Within a second the row shows the new label and a preview toast carries the matching
            // horizontal gravity.
            Screens.idleFor(1000);
            assertEquals("Toast position|" + labels[i] + "|", Screens.texts(Screens.row(root, POSITION)));
            assertEquals(gravities[i], ShadowToast.getLatestToast().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void sizeAndMarginPickersStoreAndRestylePreview() {
        int[] positions = {11, 13};
        // Row 11 picks the text size in 10 to 20 and row 13 the margin in 0 to 200.
        int[][] ranges = {{10, 20}, {0, 200}};
        String[] keys = {"toast_notification_size_row", "toast_notification_margin_row"};
        MyConfig.setToastNotificationSizeRow(25);
        for (int i = 0; i < positions.length; i++) {
            View root = open();
            // The preview is created before the picker opens, so the checks below prove that the
            // cached toast is restyled in place.
            screen().testToast();
            Toast toast = screen().toast;
            Screens.tapRow(root, positions[i]);
            NumberPicker picker = Screens.find(Screens.dialog(), NumberPicker.class);
            assertEquals(ranges[i][0], picker.getMinValue());
            assertEquals(ranges[i][1], picker.getMaxValue());
            // A stored size of 25 is past the range and shows clamped.
            assertEquals(i == 0 ? 20 : MyConfig.toastNotificationMarginRow, picker.getValue());
            picker.setValue(i == 0 ? 12 : 150);
            Screens.tap(Screens.dialog(), activity.getString(R.string.Save));
            assertEquals(i == 0 ? 12 : 150, stored().getInt(keys[i], -1));
            Screens.idleFor(1000);
            assertEquals(i == 0 ? "Toast text size|12|" : "Toast margin|150|", Screens.texts(Screens.row(root, positions[i])));
            if (i == 0) {
                // The preview's text size in pixels is the picked value times display density, 12
                // times density here.
                assertEquals(12 * activity.getResources().getDisplayMetrics().density, message(toast).getTextSize(), 0.01f);
            } else {
                // The margin becomes the toast's y offset in dp, so 150 gives
                // AndroidUtilities.dp(150).
                assertEquals(AndroidUtilities.dp(150), toast.getYOffset());
            }
        }
    }

    @Test
    public void previewCarriesStoredStyleFollowsChangesUntilScreenCloses() {
        MyConfig.setToastNotificationSizeRow(16);
        MyConfig.setToastTextColorPicker(0xffff0000);
        MyConfig.setToastBackgroundColorPicker(0xff00ff00);
        MyConfig.setToastNotificationPositionRow(0);
        MyConfig.setToastNotificationMarginRow(40);
        set(() -> MyConfig.toastNotifBottomRow, MyConfig::toggleToastNotifBottomRow, false);
        open();
        ToastNotificationSettings screen = screen();
        screen.testToast();
        Toast toast = screen.toast;
        assertSame(toast, ShadowToast.getLatestToast());
        // Position 0 with bottom off gives TOP | LEFT, and margin 40 gives a y offset of dp(40).
        assertEquals(Gravity.TOP | Gravity.LEFT, toast.getGravity());
        assertEquals(AndroidUtilities.dp(40), toast.getYOffset());
        assertEquals(16 * activity.getResources().getDisplayMetrics().density, message(toast).getTextSize(), 0.01f);
        assertEquals(0xffff0000, message(toast).getCurrentTextColor());
        GradientDrawable background = (GradientDrawable) toast.getView().getBackground();
        assertEquals(0xff00ff00, background.getColor().getDefaultColor());
        // The background is a GradientDrawable with 8 dp corners.
        assertEquals(AndroidUtilities.dp(8), background.getCornerRadius(), 0.01f);

        MyConfig.setToastNotificationMarginRow(60);
        // Posting toastNotificationChange on account 0 restyles the cached toast synchronously; no
        // idle is needed before the check.
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.toastNotificationChange);
        assertEquals(AndroidUtilities.dp(60), toast.getYOffset());

        Screens.tapBackArrow(activity);
        // The back arrow empties the fragment stack and leaves the launch list shown.
        assertTrue(activity.fragmentsStack.isEmpty());
        assertNotNull(Screens.findText(Screens.root(activity), activity.getString(R.string.MediaAndFilesSettings)));
        MyConfig.setToastNotificationMarginRow(80);
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.toastNotificationChange);
        // The offset stays at dp(60), so the closed screen no longer reacts to
        // toastNotificationChange.
        assertEquals(AndroidUtilities.dp(60), toast.getYOffset());
    }
}
