/*
 * Tests the media and files settings list shown in LaunchActivity: the order and texts of its
 * rows, its switches, the folder name dialog, the photo quality picker, and how the list refreshes
 * and closes. Row positions are fixed adapter indices, so FOLDER_NAME, PHOTO_QUALITY and the
 * position arrays below must follow any change to the row order. Each check reads both the
 * MyConfig field and the stored key, and most tests put back what they change.
 */
package dev.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import dev.Utilities.MyConfig;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.R;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.LoginActivity;
import org.telegram.ui.Screens;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;

@RunWith(RobolectricTestRunner.class)
public class MyMediaAndFilesSettingsTest {

    /**
     * Adapter position of the folder name row, just after the Storage folder header.
     */
    private static final int FOLDER_NAME = 1;
    /**
     * Adapter position of the photo quality row in the Other settings section.
     */
    private static final int PHOTO_QUALITY = 14;

    private LaunchActivity activity;

    private View open() {
        activity = Screens.open(R.string.MediaAndFilesSettings);
        return Screens.root(activity);
    }

    @Test
    public void listShowsSectionsInOrderWithStoredValues() {
        View root = open();
        // Headers show one text, and other rows show a title with a value or a hint; empty strings
        // are rows with no text. There are 17 rows in all.
        String[] rows = {
                "Storage folder|", "Storage folder name|" + MyConfig.directoryName + "|", "Files you save are stored in this folder|",
                "GIF|", "Show GIFs as video|Play GIFs in the video player|", "", "Video|",
                "Internal video player|Play videos inside the app|", "", "Other settings|",
                "Auto pause video|Pause a playing video when you leave it|",
                "Download next photo|Download the next photo while you view one|",
                "Confirm voice messages|Ask before a voice message is sent|",
                "Confirm video messages|Ask before a video message is sent|",
                "Photo quality|" + MyConfig.photoQuality + "|", "Stop playing while recording|", ""};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + i, rows[i], Screens.texts(Screens.row(root, i)));
        }
        // The adapter must have no rows beyond the ones checked above.
        assertEquals(rows.length, Screens.find(root, androidx.recyclerview.widget.RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void eachSwitchFlipsStoresAndShowsItsSetting() {
        View root = open();
        // These are the switch rows; the keys and field readers follow the same index.
        int[] positions = {4, 7, 10, 11, 12, 13, 15};
        String[] keys = {"gif_as_video", "internal_video_player", "auto_pause_video", "download_next_photo",
                "confirm_voice_message", "confirm_video_message", "stop_playing_recorder"};
        BooleanSupplier[] fields = {() -> MyConfig.gifAsVideo, () -> MyConfig.internalVideoPlayer, () -> MyConfig.autoPauseVideo,
                () -> MyConfig.downloadNextPhoto, () -> MyConfig.confirmVoiceMessage, () -> MyConfig.confirmVideoMessage,
                () -> MyConfig.stopPlayingRecorder};
        for (int i = 0; i < positions.length; i++) {
            boolean before = fields[i].getAsBoolean();
            // Two taps per switch flip it and then flip it back, leaving the setting unchanged.
            for (boolean expected : new boolean[]{!before, before}) {
                Screens.tapRow(root, positions[i]);
                assertEquals(keys[i], expected, fields[i].getAsBoolean());
                assertEquals(keys[i], expected, MyConfig.getMyConfigPreferences().getBoolean(keys[i], !expected));
                // The switch shown in the row must match the new value as well.
                assertEquals(keys[i], expected, Screens.find(Screens.row(root, positions[i]), CompoundButton.class).isChecked());
            }
        }
    }

    @Test
    public void onlyRowsTheListenerHandlesTakeTaps() {
        View root = open();
        RecyclerListView list = Screens.find(root, RecyclerListView.class);
        RecyclerListView.SelectionAdapter adapter = (RecyclerListView.SelectionAdapter) list.getAdapter();
        StringBuilder enabled = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Asking for the row first gives it a view holder, since
            // findViewHolderForAdapterPosition returns null for a position with none bound.
            Screens.row(root, i);
            enabled.append(adapter.isEnabled(list.findViewHolderForAdapterPosition(i)) ? 'x' : '.');
        }
        // Positions 1, 4, 7 and 10 to 15 take taps: the folder name row, the switches and the
        // photo quality row.
        assertEquals(".x..x..x..xxxxxx.", enabled.toString());
    }

    @Test
    public void folderNameDialogStoresTypedNameOnOkOnly() {
        View root = open();
        String before = MyConfig.directoryName;
        Screens.tapRow(root, FOLDER_NAME);
        EditText field = Screens.find(Screens.dialog(), EditText.class);
        // The dialog opens with the current name filled in.
        assertEquals(before, field.getText().toString());
        field.setText(before + " new");
        // Cancel must drop the edited text.
        Screens.tap(Screens.dialog(), activity.getString(R.string.Cancel));
        assertEquals(before, MyConfig.directoryName);

        Screens.tapRow(root, FOLDER_NAME);
        Screens.find(Screens.dialog(), EditText.class).setText("Saved files");
        Screens.tap(Screens.dialog(), activity.getString(R.string.OK));
        assertEquals("Saved files", MyConfig.directoryName);
        assertEquals("Saved files", MyConfig.getMyConfigPreferences().getString("directory_name", null));
        assertEquals("Storage folder name|Saved files|", Screens.texts(Screens.row(root, FOLDER_NAME)));
        // Puts the folder name back for the other tests.
        MyConfig.setStringValue("directory_name", before);
    }

    @Test
    public void photoQualityPickerStoresPickedValueOnDone() {
        View root = open();
        Screens.tapRow(root, PHOTO_QUALITY);
        NumberPicker picker = Screens.find(Screens.dialog(), NumberPicker.class);
        // The picker allows values from 5 to 100 and starts at the stored quality.
        assertEquals(5, picker.getMinValue());
        assertEquals(100, picker.getMaxValue());
        assertEquals(MyConfig.photoQuality, picker.getValue());
        // The picked value always differs from the current one, so the check proves a change.
        int picked = MyConfig.photoQuality == 42 ? 43 : 42;
        picker.setValue(picked);
        Screens.tap(Screens.dialog(), activity.getString(R.string.Done));
        assertEquals(picked, MyConfig.photoQuality);
        assertEquals(picked, MyConfig.getMyConfigPreferences().getInt("photo_quality", 0));
        assertEquals("Photo quality|" + picked + "|", Screens.texts(Screens.row(root, PHOTO_QUALITY)));
    }

    @Test
    public void returningShowsValuesChangedMeanwhileAndBackArrowCloses() {
        View root = open();
        MyMediaAndFilesSettings screen = (MyMediaAndFilesSettings) Screens.top(activity);
        // Login is pushed without removing the settings screen, which stays below it.
        activity.presentFragment(new LoginActivity(), false);
        int quality = MyConfig.photoQuality == 60 ? 61 : 60;
        // The quality is changed while the settings screen is hidden, to a value different from
        // the current one.
        MyConfig.setIntValue("photo_quality", quality);
        // Back closes login, and showTop then calls the settings screen's onResume, which has to
        // show the new quality.
        activity.onBackPressed();
        assertSame(screen, Screens.top(activity));
        assertEquals("Photo quality|" + quality + "|", Screens.texts(Screens.row(root, PHOTO_QUALITY)));

        Screens.tapBackArrow(activity);
        // Closing the last screen empties the stack, so the menu with its Toast notifications
        // entry is back and the settings view is no longer shown.
        assertTrue(activity.fragmentsStack.isEmpty());
        assertNotSame(null, Screens.findText(root, activity.getString(R.string.ToastNotifications)));
        assertFalse(screen.getFragmentView().isShown());
    }
}
