/*
 * Builds a settings screen for media and file options as one vertical list whose rows sit at fixed
 * positions. onFragmentCreate numbers the rows in display order. The adapter's getItemViewType and
 * onBindViewHolder and the click listener set in createView all compare positions against those
 * same numbers, so the three must agree on which position is which setting. Clicking a toggle row
 * inverts the matching MyConfig boolean and updates the check mark in place. The folder name and
 * photo quality rows open dialogs that write to MyConfig and refresh only their own row, and
 * onResume rebinds the whole list from MyConfig.
 */
package dev.ui.fragments;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.Utilities.MyConfig;
import dev.Utilities.MyUtils;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckBoxCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;

/**
 * onFragmentCreate must run before the list is shown: until it does, rowCount and every row field
 * are 0, so the adapter reports an empty list.
 */
public class MyMediaAndFilesSettings extends BaseFragment {

    /**
     * Created in createView and null before then, which is why the dialog callbacks and onResume
     * check it before notifying.
     */
    private ListAdapter listAdapter;

    private AnimatorSet animatorSet;
    private RecyclerListView listView;
    private ArrayList<File> storageDirs;

    /**
     * Advanced once per row in onFragmentCreate, so its final value is the list length; each row
     * field below holds the one position it was given there.
     */
    private int rowCount = 0;
    private int directoryNameSectionRow;
    private int directoryNameRow;
    private int directoryNameDetailRow;
    private int gifSectionRow;
    private int showGifAsVideoRow;
    private int videoShadowRow;
    private int videoHeaderRow;
    private int useInternalVideoPlayerRow;
    private int endShadowRow;
    private int otherShadowRow;
    private int otherHeaderRow;
    private int stopPlayingRecorderRow;
    private int photoQualityRow;
    private int downloadNextPhotoRow;
    private int autoPauseVideoRow;
    private int confirmVoiceMessageRow;
    private int confirmVideoMessageRow;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("MediaAndFilesSettings", R.string.MediaAndFilesSettings));
        // The back arrow set above reports item id -1, which closes this screen; other ids are
        // ignored.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        FrameLayout frameLayout = new FrameLayout(context);
        // The same FrameLayout is returned as the fragment's view; its gray background shows
        // through the gaps around the white cells and shadow rows.
        fragmentView = frameLayout;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        // The adapter is built before the list so it can be attached below; it reads rowCount and
        // the row fields set by onFragmentCreate.
        listAdapter = new ListAdapter(context);

        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView.setAdapter(listAdapter);

        // Each branch matches the clicked position against one row field; positions that match
        // none, such as headers and shadows, fall through with no effect.
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The folder name row opens a one-line text dialog prefilled with
                // MyConfig.directoryName.
                if (position == directoryNameRow) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(LocaleController.getString("DirectoryRow", R.string.DirectoryRow));

                    EditTextBoldCursor editText = new EditTextBoldCursor(context);
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                    editText.setHintTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteHintText));
                    editText.setHintText(LocaleController.getString("StorageFolderName", R.string.StorageFolderName));
                    editText.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
                    editText.setMaxLines(1);
                    editText.setLines(1);
                    editText.setBackgroundDrawable(Theme.createEditTextDrawable(context, false));
                    editText.setCursorColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
                    editText.setPadding(0, 0, 0, 0);
                    editText.setSingleLine(true);
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setText(MyConfig.directoryName);
                    builder.setView(editText);
                    editText.setTypeface(MyUtils.getTypeFace());

                    // Whatever text is in the field is passed to MyConfig.setStringValue under
                    // "directory_name". Nothing here trims it or rejects an empty entry.
                    builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialog, which) -> {
                        // If the fragment is no longer attached to an activity, the entry is
                        // dropped and nothing is saved.
                        if (getParentActivity() == null) {
                            return;
                        }

                        MyConfig.setStringValue("directory_name", editText.getText().toString());

                        if (listAdapter != null) {
                            // Rebinds only this row, which reads MyConfig.directoryName again to
                            // show the new value.
                            listAdapter.notifyItemChanged(position);
                        }
                    });
                    // The keyboard is hidden before the dialog closes, whether it closes through
                    // OK, Cancel or any other dismissal.
                    builder.setOnPreDismissListener(dialog -> AndroidUtilities.hideKeyboard(editText));
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                    // Focus and the keyboard are requested only once the dialog is on screen, so
                    // the field can receive them.
                    builder.show().setOnShowListener(dialog -> {
                        editText.requestFocus();
                        AndroidUtilities.showKeyboard(editText);
                    });
                    // The layout params are read after show(), once the dialog has placed the
                    // field in its layout. If the field has none, the size and margin tweaks are
                    // skipped.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
                    if (layoutParams != null) {
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
                        }
                        // Gives 24dp of margin on each side and a fixed height of 36dp. dp
                        // converts those values to pixels for the current screen density.
                        layoutParams.rightMargin = layoutParams.leftMargin = AndroidUtilities.dp(24);
                        layoutParams.height = AndroidUtilities.dp(36);
                        editText.setLayoutParams(layoutParams);
                    }

                } else if (position == showGifAsVideoRow) {
                    // Each toggle writes the inverse of the current MyConfig field, then sets the
                    // check mark from that same field. The check mark therefore shows whatever
                    // MyConfig holds after the write.
                    MyConfig.setBooleanValue("gif_as_video", !MyConfig.gifAsVideo);
                    // If the clicked view is not a TextCheckCell, the setting still flips and only
                    // the visual update is skipped; the row catches up at its next bind, for
                    // example in onResume.
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.gifAsVideo);
                } else if (position == useInternalVideoPlayerRow) {
                    // Same toggle pattern, stored under "internal_video_player".
                    MyConfig.setBooleanValue("internal_video_player", !MyConfig.internalVideoPlayer);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.internalVideoPlayer);
                } else if (position == photoQualityRow) {

                    // The photo quality dialog offers whole percentages from 5 to 100 and starts
                    // at the stored MyConfig.photoQuality.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    // The title gets " (%)" appended so the picker's numbers read as percentages.
                    builder.setTitle(LocaleController.getString("PhotoQuality", R.string.PhotoQuality) + " (%)");
                    final NumberPicker numberPicker = new NumberPicker(getParentActivity());
                    numberPicker.setMinValue(5);
                    numberPicker.setMaxValue(100);

                    numberPicker.setValue(MyConfig.photoQuality);
                    builder.setView(numberPicker);
                    // The value is saved only when this Done button is pressed. Closing the dialog
                    // any other way leaves MyConfig.photoQuality unchanged.
                    builder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stores the picked value, for example 80, under "photo_quality", then
                            // rebinds the row so its label shows "80".
                            MyConfig.setIntValue("photo_quality",numberPicker.getValue());
                            if (listAdapter != null) {
                                listAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                    // Shown through the fragment's showDialog rather than builder.show(), unlike
                    // the folder name dialog.
                    showDialog(builder.create());

                } else if (position == downloadNextPhotoRow) {
                    // Same toggle pattern for "download_next_photo"; the branches below repeat it
                    // for "auto_pause_video", "confirm_voice_message", "confirm_video_message" and
                    // "stop_playing_recorder".
                    MyConfig.setBooleanValue("download_next_photo", !MyConfig.downloadNextPhoto);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.downloadNextPhoto);
                } else if (position == autoPauseVideoRow) {
                    MyConfig.setBooleanValue("auto_pause_video", !MyConfig.autoPauseVideo);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.autoPauseVideo);
                } else if (position == confirmVoiceMessageRow) {
                    MyConfig.setBooleanValue("confirm_voice_message", !MyConfig.confirmVoiceMessage);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.confirmVoiceMessage);
                } else if (position == confirmVideoMessageRow) {
                    MyConfig.setBooleanValue("confirm_video_message", !MyConfig.confirmVideoMessage);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.confirmVideoMessage);
                } else if (position == stopPlayingRecorderRow) {
                    MyConfig.setBooleanValue("stop_playing_recorder", !MyConfig.stopPlayingRecorder);
                    if (!(view instanceof TextCheckCell)) {
                        return;
                    }
                    ((TextCheckCell) view).setChecked(MyConfig.stopPlayingRecorder);
                }
            }
        });

        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Positions are handed out consecutively in display order. Moving a line here moves that
        // row in the list, and inserting a row shifts every position after it. getItemViewType and
        // onBindViewHolder need no change for that, because they compare against these fields.
        directoryNameSectionRow = rowCount++;
        directoryNameRow = rowCount++;
        directoryNameDetailRow = rowCount++;
        gifSectionRow = rowCount++;
        showGifAsVideoRow = rowCount++;
        videoShadowRow = rowCount++;
        videoHeaderRow = rowCount++;
        useInternalVideoPlayerRow = rowCount++;
        otherShadowRow = rowCount++;
        otherHeaderRow = rowCount++;
        autoPauseVideoRow = rowCount++;
        downloadNextPhotoRow = rowCount++;
        confirmVoiceMessageRow = rowCount++;
        confirmVideoMessageRow = rowCount++;
        photoQualityRow = rowCount++;
        stopPlayingRecorderRow = rowCount++;
        endShadowRow = rowCount++;
        // With the seventeen rows above, rowCount ends at 17: directory header 0, folder name 1
        // and its info 2, gif section 3, gif toggle 4, video shadow 5 and header 6, player toggle
        // 7, other shadow 8 and header 9, toggles 10 to 13, photo quality 14, recorder toggle 15,
        // closing shadow 16.
        return true;
    }

    @Override
    public void onResume() {
        // Rebinds every row from MyConfig each time the screen returns to the front. listAdapter
        // is null only if createView has not run yet.
        super.onResume();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps view types to cells: 0 is a shadow divider, 1 a section header, 2 a switch row, 3 a
     * label with a value, 5 an info text and 7 a text cell with a value.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // Equals the number of rows numbered in onFragmentCreate, so a row added there is
            // counted automatically.
            return rowCount;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // The rows the click listener handles: the toggles, the folder name and photo quality.
            return holder.getItemViewType() == 2 || holder.getItemViewType() == 3 || holder.getItemViewType() == 7;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // getItemViewType only returns 0, 1, 2, 3, 5 or 7, and each of these gets a cell here.
            switch (viewType) {
                case 0:
                    view = new ShadowSectionCell(mContext);
                    break;
                case 1:
                    view = new HeaderCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextCheckCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextSettingsCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextCheckBoxCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextInfoPrivacyCell(mContext);
                    break;
                case 7:
                    view = new TextCell(mContext);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
            }
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Cells are reused, so every bind looks up the position again and fills text and state
            // from MyConfig at that moment.
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    // One header cell type serves four sections; the position picks the title.
                    if (position == directoryNameSectionRow) {
                        headerCell.setText(LocaleController.getString("DirectoryRow", R.string.DirectoryRow));
                    } else if (position == gifSectionRow) {
                        headerCell.setText(LocaleController.getString("GIF", R.string.GIF));
                    } else if (position == videoHeaderRow) {
                        headerCell.setText(LocaleController.getString("Video", R.string.Video));
                    } else if (position == otherHeaderRow) {
                        headerCell.setText(LocaleController.getString("OtherSettings", R.string.OtherSettings));
                    }
                    break;
                case 2:
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    // Each switch row shows a title, a detail line and the current MyConfig value.
                    // The stop-playing-recorder row below uses setTextAndCheck and so has no
                    // detail line.
                    if (position == showGifAsVideoRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowGifAsVideo", R.string.ShowGifAsVideo), LocaleController.getString("ShowGifAsVideoDetail", R.string.ShowGifAsVideoDetail), MyConfig.gifAsVideo, true, true);
                    } else if (position == useInternalVideoPlayerRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("UseInternalVideoPlayer", R.string.UseInternalVideoPlayer), LocaleController.getString("UseInternalVideoPlayerDetail", R.string.UseInternalVideoPlayerDetail), MyConfig.internalVideoPlayer, true, true);
                    } else if (position == autoPauseVideoRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("AutoPauseVideo", R.string.AutoPauseVideo), LocaleController.getString("AutoPauseVideoDetail", R.string.AutoPauseVideoDetail), MyConfig.autoPauseVideo, true, true);
                    } else if (position == downloadNextPhotoRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("DownloadNextPhoto", R.string.DownloadNextPhoto), LocaleController.getString("DownloadNextPhotoDetail", R.string.DownloadNextPhotoDetail), MyConfig.downloadNextPhoto, true, true);
                    } else if (position == confirmVoiceMessageRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ConfirmationBeforSendVoice", R.string.ConfirmationBeforSendVoice), LocaleController.getString("ConfirmationBeforSendVoiceDetail", R.string.ConfirmationBeforSendVoiceDetail), MyConfig.confirmVoiceMessage, true, true);
                    } else if (position == confirmVideoMessageRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ConfirmationBeforeSendVideo", R.string.ConfirmationBeforeSendVideo), LocaleController.getString("ConfirmationBeforeSendVideoDetail", R.string.ConfirmationBeforeSendVideoDetail), MyConfig.confirmVideoMessage, true, true);
                    } else if (position == stopPlayingRecorderRow) {
                        textCell.setTextAndCheck(LocaleController.getString("StopPlayingRecorder", R.string.StopPlayingRecorder), MyConfig.stopPlayingRecorder, true);
                    }
                    break;
                case 3:
                    TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;
                    // The row shows the label and the stored folder name as its value, so a name
                    // saved from the dialog appears after notifyItemChanged.
                    if (position == directoryNameRow) {
                        textSettingsCell.setTextAndValue(LocaleController.getString("StorageFolderName", R.string.StorageFolderName), MyConfig.directoryName, true);
                    }
                    break;
                case 5:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    // The info row under the folder name explains the setting and uses the
                    // greydivider background as the section's bottom edge.
                    if (position == directoryNameDetailRow) {
                        privacyCell.setText(LocaleController.getString("StorageFolderNameDes", R.string.StorageFolderNameDes));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(mContext, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                case 7:
                    TextCell textCellNumber = (TextCell) holder.itemView;

                    if (position == photoQualityRow) {
                        // Formats the stored integer as plain digits, so a stored 85 is shown as
                        // "85".
                        textCellNumber.setTextAndValue(LocaleController.getString("PhotoQuality", R.string.PhotoQuality), String.format("%d", MyConfig.photoQuality), true);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The three shadow positions map to type 0, and the checks below pick a type per row
            // field.
            if (position == videoShadowRow || position == otherShadowRow || position == endShadowRow) {
                return 0;
            } else if (position == directoryNameSectionRow || position == gifSectionRow || position == videoHeaderRow || position == otherHeaderRow) {
                return 1;
            } else if (position == showGifAsVideoRow ||
                    position == useInternalVideoPlayerRow ||
                    position == downloadNextPhotoRow ||
                    position == autoPauseVideoRow ||
                    position == confirmVoiceMessageRow ||
                    position == confirmVideoMessageRow ||
                    position == stopPlayingRecorderRow
            ) {
                return 2;
            } else if (position == directoryNameRow) {
                return 3;
            } else if (position == directoryNameDetailRow) {
                return 5;
            } else if (position == photoQualityRow) {
                return 7;
            }
            // Any position that matches no row field also falls back to the shadow type.
            return 0;
        }
    }
}
