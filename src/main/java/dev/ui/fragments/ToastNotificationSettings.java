/*
 * A settings screen for toast previews of typing, online and offline status, built as a
 * RecyclerListView whose rows map to flags and values in MyConfig. onFragmentCreate first numbers
 * the rows through updateRows, then createView builds the list, and the adapter uses those row
 * indices to choose and fill each cell. Tapping a row either flips a MyConfig flag in place or
 * opens a bottom sheet that saves a new value. Most changes then post toastNotificationChange,
 * which restyles the one cached preview Toast through didReceivedNotification, and a delayed
 * toastRunnable shows that preview. The adapter, the click handler and the sheets all share the
 * row index fields and the cached toast.
 */
package dev.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.Utilities.MyConfig;
import dev.ui.ToastCell;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.ColorPicker;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * The fragment also observes NotificationCenter, registering in onFragmentCreate and unregistering
 * in onFragmentDestroy, so that style changes reach the preview toast while the screen is open.
 */
public class ToastNotificationSettings extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {
    private ListToastNotifiAdapter listAdapter;
    /**
     * Number of list rows, set by updateRows to 16. getItemCount returns it, so it must be set
     * before the adapter is first asked for items.
     */
    private int rowCount;
    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    private boolean pass;
    /**
     * Each of these row fields holds the list position of one row. They stay at 0 until updateRows
     * assigns them, and every comparison in the adapter and the click handler depends on those
     * values.
     */
    private int settingHeaderRow;
    private int enableToastNotifRow;
    private int enableOrDisableAllRow;
    private int toastNotifBottomRow;
    private int textColorRow;
    private int backgroundColorRow;
    private int toastNotifPositionRow;
    private int dontShowTypingInGroupRow;
    private int showOnlyFavoriteRow;
    private int overrideNotifWhenPlayingRow;
    private int changeToastNotifMarginInfoRow;
    private int changeToastNotifTextSizeInfoRow;
    private int selectToastNotifPositionSideInfoRow;
    private int toastNotifSizeRow;
    private int toastNotifMarginRow;
    private int finalDividerRow;
    private int id;
    private String msg;
    private String msg1;
    private int stat;
    private Toast mToast;
    private long time;
    /**
     * Adapter over the fixed row layout. Each position is matched against the fragment's row
     * fields to pick a view type, to decide whether the row can be tapped, and to fill the cell
     * from MyConfig.
     */
    private class ListToastNotifiAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;
        private ListToastNotifiAdapter(Context context) {
            this.context = context;
        }
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the rows that react in the click handler are selectable. The header, the four
            // info texts and the final divider compare false here, so they take no touch feedback.
            int position = holder.getAdapterPosition();
            return position == enableToastNotifRow
                    || position == dontShowTypingInGroupRow
                    || position == showOnlyFavoriteRow
                    || position == overrideNotifWhenPlayingRow
                    || position == toastNotifBottomRow
                    || position == textColorRow
                    || position == backgroundColorRow
                    || position == toastNotifPositionRow
                    || position == toastNotifSizeRow
                    || position == toastNotifMarginRow
                    ;
        }
        @Override
        public int getItemCount() {
            return rowCount;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            // View types come from getItemViewType: 1 header, 2 switch row, 3 info text, 4 number
            // row, 5 color row, 6 position row and 7 bottom divider.
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 4:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new ToastCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 6:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 7:
                    view = new ShadowSectionCell(context);
                    // The divider is a themed grey shadow drawn over a white ColorDrawable.
                    // CombinedDrawable with setFullsize(true) stretches both layers to fill the
                    // cell.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundWhite)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            // Each cell fills the list width and wraps its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each case casts itemView to the cell class that onCreateViewHolder created for the
            // same view type, so the two switches must keep the same numbering.
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    }
                    break;
                case 2:
                    String value;
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    String title = "";
                    boolean checked = false;
                    boolean divider = true;
                    if (position == enableToastNotifRow) {
                        // The enable row's subtitle lists the status kinds that are switched on,
                        // joined with ", ", and only while the master switch is on. For example,
                        // typing and offline on with online off gives "TypingStatus,
                        // OfflineStatus" in the locale's wording.
                        if (MyConfig.typingStatus && MyConfig.toastNoticationRow) {
                            title = title + LocaleController.getString("TypingStatus", R.string.TypingStatus);
                        }
                        if (MyConfig.onlineStatus && MyConfig.toastNoticationRow) {
                            if (title.length() != 0) {
                                title = title + ", ";
                            }
                            title = title + LocaleController.getString("OnlineStatus", R.string.OnlineStatus);
                        }
                        if (MyConfig.offlineStatus && MyConfig.toastNoticationRow) {
                            if (title.length() != 0) {
                                title = title + ", ";
                            }
                            title = title + LocaleController.getString("OfflineStatus", R.string.OfflineStatus);
                        }
                        // If the master switch is on but none of the three kinds is on, the
                        // subtitle stays empty. If the master switch is off, the next steps
                        // replace it with the Disabled text.
                        value = title.length() != 0 ? title : "";
                        // title is reused here: the joined status list has already moved into
                        // value, so title can now take the row's own label.
                        title = LocaleController.getString("EnableToastNotification", R.string.EnableToastNotification);
                        value = MyConfig.toastNoticationRow ? value : LocaleController.getString("Disabled", R.string.Disabled);
                        checked = MyConfig.toastNoticationRow;
                        divider = false;
                    } else if (position == dontShowTypingInGroupRow) {
                        value = LocaleController.getString("DontShowTypingInGroup", R.string.DontShowTypingInGroup);
                        title = LocaleController.getString("DontShowTypingInGroup", R.string.DontShowTypingInGroup);
                        checked = MyConfig.dontShowTypingInGroupRow;
                    } else if (position == showOnlyFavoriteRow) {
                        title = LocaleController.getString("ShowOnlyFavorites", R.string.ShowOnlyFavorites);
                        value = LocaleController.getString("ShowOnlyFavoriteChatsToastNotification", R.string.ShowOnlyFavoriteChatsToastNotification);
                        checked = MyConfig.showOnlyFavoriteRow;
                    } else if (position == overrideNotifWhenPlayingRow) {
                        title = LocaleController.getString("OverrideNotificationsWhenPlaying", R.string.OverrideNotificationsWhenPlaying);
                        value = LocaleController.getString("DisableToastNotificationWhenPlayingGame", R.string.DisableToastNotificationWhenPlayingGame);
                        checked = MyConfig.overrideNotifWhenPlayingRow;
                    } else if (position == toastNotifBottomRow) {
                        title = LocaleController.getString("ToastNotificationBottom", R.string.ToastNotificationBottom);
                        value = LocaleController.getString("ShowToastNotificationInBottomOfScreen", R.string.ShowToastNotificationInBottomOfScreen);
                        checked = MyConfig.toastNotifBottomRow;
                    } else {
                        // A type-2 position that matches no known row leaves the cell as it is and
                        // skips the bind.
                        break;
                    }
                    // The enable row passes divider false, while the other switch rows keep the
                    // default of true.
                    checkCell.setTextAndValueAndCheck(title, value, checked, true, divider);
                    break;
                case 3:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    String infoText = "";
                    if (position == enableOrDisableAllRow) {
                        infoText = LocaleController.getString("EnableToastNotifiOrDisable", R.string.EnableToastNotifiOrDisable);
                    } else if (position == selectToastNotifPositionSideInfoRow) {
                        infoText = LocaleController.getString("SelectToastNotificationPositionSide", R.string.SelectToastNotificationPositionSide);
                    } else if (position == changeToastNotifTextSizeInfoRow) {
                        infoText = LocaleController.getString("ChangeToastNotificationTextSide", R.string.ChangeToastNotificationTextSide);
                    } else if (position == changeToastNotifMarginInfoRow) {
                        infoText = LocaleController.getString("ChangeToastNotificationMarginFromTopOrBottomOfScreen", R.string.ChangeToastNotificationMarginFromTopOrBottomOfScreen);
                    } else {
                        break;
                    }
                    privacyCell.setText(infoText);
                    // Info cells get the grey divider as their background on every bind, so they
                    // look like section breaks between the white setting rows.
                    privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 4:
                    String label = "";
                    int number = 0;
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == toastNotifSizeRow) {
                        label = LocaleController.getString("ToastNotificationSize", R.string.ToastNotificationSize);
                        number = MyConfig.toastNotificationSizeRow;
                    } else if (position == toastNotifMarginRow) {
                        label = LocaleController.getString("ToastNotificationMargin", R.string.ToastNotificationMargin);
                        number = MyConfig.toastNotificationMarginRow;
                    } else {
                        break;
                    }
                    // Size and margin rows show the stored number as plain text, for example "14"
                    // for a size of 14 or "0" for no margin.
                    textCell.setTextAndValue(label, String.valueOf(number), false);
                    break;
                case 5:
                    ToastCell toastCell = (ToastCell) holder.itemView;
                    String colorLabel = "";
                    int color = 0;
                    if (position == textColorRow) {
                        colorLabel = LocaleController.getString("TextColor", R.string.TextColor);
                        color = MyConfig.toastTextColorPicker;
                    } else if (position == backgroundColorRow) {
                        colorLabel = LocaleController.getString("BackgroundColor", R.string.BackgroundColor);
                        color = MyConfig.toastBackgroundPicker;
                    } else {
                        break;
                    }
                    // ToastCell shows the label next to the stored ARGB color of either the
                    // preview text or its background.
                    toastCell.setTextAndColor(colorLabel, color, true);
                    break;
                case 6:
                    TextDetailSettingsCell cell = (TextDetailSettingsCell) holder.itemView;
                    if (position == toastNotifPositionRow) {
                        String positionName = "";
                        // Stored position 0 shows Left and 2 shows Right. Any other value,
                        // including the 1 that the position sheet stores for Center, shows Center
                        // through the default branch.
                        switch (MyConfig.toastNotificationPositionRow) {
                            case 0:
                                positionName = LocaleController.getString("Left", R.string.Left);
                                break;
                            default:
                                positionName = LocaleController.getString("Center", R.string.Center);
                                break;
                            case 2:
                                positionName = LocaleController.getString("Right", R.string.Right);
                                break;
                        }
                        cell.setTextAndValue(LocaleController.getString("ToastNotificationPosition", R.string.ToastNotificationPosition), positionName, false);
                    }
                    break;
            }

        }
        @Override
        public int getItemViewType(int i) {
            // Maps each row index to its view type. Grouping rows here is what lets
            // onCreateViewHolder and onBindViewHolder serve several rows with one cell class.
            if (i == settingHeaderRow) {
                return 1;
            } else if (i == enableToastNotifRow || i == dontShowTypingInGroupRow || i == showOnlyFavoriteRow || i == overrideNotifWhenPlayingRow || i == toastNotifBottomRow) {
                return 2;
            } else if (i == enableOrDisableAllRow || i == selectToastNotifPositionSideInfoRow || i == changeToastNotifTextSizeInfoRow || i == changeToastNotifMarginInfoRow) {
                return 3;
            } else if (i == toastNotifSizeRow || i == toastNotifMarginRow) {
                return 4;
            } else if (i == textColorRow || i == backgroundColorRow) {
                return 5;
            } else if (i == toastNotifPositionRow) {
                return 6;
            } else if (i == finalDividerRow) {
                return 7;
            }
            // Every position from 0 to 15 matches one of the branches above once updateRows has
            // run.
            return 9;
        }
    }
    @Override
    public View createView(Context context) {
        // Builds the action bar with a back arrow. The menu callback closes the fragment when it
        // receives id -1, the id used for the back button.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ToastNotifications", R.string.ToastNotifications));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        listAdapter = new ListToastNotifiAdapter(context);
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // The layout manager turns off predictive item animations, and the item animator is
        // removed below, so notifyItemChanged redraws a row in place without a change animation.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        View shadow = new View(context);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        // The reversed header shadow is pinned to the bottom of the frame with a 48 dp bottom
        // margin and then moved 48 dp down, which places it back at the bottom edge.
        shadow.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3.0f, Gravity.BOTTOM | Gravity.LEFT, 0.0f, 0, 0.0f, 48));
        // Handles every tappable row. Switch rows flip their MyConfig flag and update the tapped
        // cell at once. The other rows open a color picker or a bottom sheet whose Save or choice
        // applies the value.
        listView.setOnItemClickListener((view, position) -> {
            if (position == enableToastNotifRow) {
                // The toggle runs before setChecked so the cell reflects the new stored value, not
                // the old one.
                MyConfig.toggleToastNoticationRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.toastNoticationRow);
                }
                // Turning the master switch on schedules a preview after 1000 ms and opens the
                // sheet for choosing which status kinds to show. Turning it off does neither.
                if (MyConfig.toastNoticationRow) {
                    AndroidUtilities.runOnUIThread(toastRunnable, 1000);
                    showToastSheet();
                }
                // The enable row is rebound after 500 ms so its subtitle is rebuilt from the new
                // flags, showing either the status list or the Disabled text.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(enableToastNotifRow);
                }, 500);
            } else if (position == dontShowTypingInGroupRow) {
                MyConfig.toggleDontShowTypingInGroupRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.dontShowTypingInGroupRow);
                }
            } else if (position == showOnlyFavoriteRow) {
                MyConfig.toggleShowOnlyFavoriteRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.showOnlyFavoriteRow);
                }
            } else if (position == overrideNotifWhenPlayingRow) {
                MyConfig.toggleOverrideNotifWhenPlayingRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.overrideNotifWhenPlayingRow);
                }
            } else if (position == toastNotifBottomRow) {
                MyConfig.toggleToastNotifBottomRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(MyConfig.toastNotifBottomRow);
                }
                // The bottom setting changes the gravity, so the cached toast is restyled through
                // didReceivedNotification before the preview shows it 1000 ms later.
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
                AndroidUtilities.runOnUIThread(toastRunnable, 1000);
            } else if (position == textColorRow) {
                showToastTextColorAlert();
            } else if (position == backgroundColorRow) {
                showToastBackgroundColorAlert();
            } else if (position == toastNotifPositionRow) {
                // The sheet lists Center, Right and Left, and the parallel ids list holds the
                // stored values 1, 2 and 0 in the same order.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<Integer> ids = new ArrayList<>();
                arrayList.add(LocaleController.getString("Center", R.string.Center));
                ids.add(1);
                arrayList.add(LocaleController.getString("Right", R.string.Right));
                ids.add(2);
                arrayList.add(LocaleController.getString("Left", R.string.Left));
                ids.add(0);
                BottomSheet.Builder positionBuilder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headerLayout = new FrameLayout(context);
                linearLayout.addView(headerLayout);
                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ToastNotificationPosition", R.string.ToastNotificationPosition));
                headerLayout.addView(headerCell);
                for (int a = 0; a < arrayList.size(); a++) {
                    RadioColorCell cell = new RadioColorCell(context);
                    cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    // The tag is the index in the list, not the stored value. The click handler
                    // converts it through ids.
                    cell.setTag(a);
                    cell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // The radio cell whose id equals the stored position starts checked. For
                    // example, a stored 0 checks the third cell, Left.
                    cell.setTextAndValue(arrayList.get(a), MyConfig.toastNotificationPositionRow == ids.get(a));
                    linearLayout.addView(cell);
                    cell.setOnClickListener(v -> {
                        Integer which = (Integer) v.getTag();
                        // The tapped index is turned into a stored value, for example tag 1 to id
                        // 2 for Right. The listeners that follow then restyle the toast, refresh
                        // the row after 500 ms and show the preview after 1000 ms.
                        MyConfig.setToastNotificationPositionRow(ids.get(which));
                        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(toastNotifPositionRow);
                        }, 500);
                        AndroidUtilities.runOnUIThread(toastRunnable, 1000);
                        // The sheet closes through the builder's dismiss runnable once the choice
                        // is saved.
                        positionBuilder.getDismissRunnable().run();
                    });
                }
                positionBuilder.setCustomView(linearLayout);
                showDialog(positionBuilder.create());
            } else if (position == toastNotifSizeRow) {
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headerLayout = new FrameLayout(context);
                linearLayout.addView(headerLayout);

                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ToastNotificationSize", R.string.ToastNotificationSize));
                headerLayout.addView(headerCell);

                // The text size picker runs from 10 to 20. The stored size is used as the starting
                // value, and it later becomes the toast text size in dip.
                NumberPicker numberPicker = new NumberPicker(context);
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                numberPicker.setMinValue(10);
                numberPicker.setMaxValue(20);
                numberPicker.setValue(MyConfig.toastNotificationSizeRow);

                TextView valueTextView = new TextView(context);
                valueTextView.setEnabled(true);
                valueTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                valueTextView.setAllCaps(true);
                valueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                valueTextView.setText(LocaleController.getString("Save", R.string.Save));

                linearLayout.addView(numberPicker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(valueTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));

                valueTextView.setOnClickListener(v -> {
                    // Only Save stores the picked size; turning the picker alone changes nothing.
                    // The toast is restyled at once, the row is redrawn after 500 ms and the
                    // preview is shown after 1000 ms.
                    MyConfig.setToastNotificationSizeRow(numberPicker.getValue());
                    NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(toastNotifSizeRow);
                    }, 500);
                    AndroidUtilities.runOnUIThread(toastRunnable, 1000);
                    builder.create().dismiss();
                });
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == toastNotifMarginRow) {
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headerLayout = new FrameLayout(context);
                linearLayout.addView(headerLayout);

                HeaderCell headerCell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("ToastNotificationMargin", R.string.ToastNotificationMargin));
                headerLayout.addView(headerCell);

                NumberPicker numberPicker = new NumberPicker(context);
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                // The margin picker runs from 0 to 200. The value is later converted with
                // AndroidUtilities.dp and used as the toast's vertical offset from the top or
                // bottom edge.
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(200);
                numberPicker.setValue(MyConfig.toastNotificationMarginRow);

                TextView valueTextView = new TextView(context);
                valueTextView.setEnabled(true);
                valueTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                valueTextView.setAllCaps(true);
                valueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                valueTextView.setText(LocaleController.getString("Save", R.string.Save));

                linearLayout.addView(numberPicker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(valueTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));

                valueTextView.setOnClickListener(v -> {
                    MyConfig.setToastNotificationMarginRow(numberPicker.getValue());

                    // Here the restyle notification is posted inside the 500 ms task together with
                    // the row refresh. It still runs before the preview that is scheduled for 1000
                    // ms.
                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(toastNotifMarginRow);
                        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
                    }, 500);

                    AndroidUtilities.runOnUIThread(toastRunnable, 1000);
                    builder.create().dismiss();
                });
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            }

        });
        return fragmentView;
    }
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.toastNotificationChange) {
            if (toast != null) {
                // Vertical gravity comes from the bottom flag. Horizontal gravity is Left for
                // position 0, Center for 1 and Right for any other value. The y offset is the
                // margin in dp, so a margin of 20 on the top moves the toast 20 dp below the top
                // edge.
                toast.setGravity((MyConfig.toastNotifBottomRow ? Gravity.BOTTOM : Gravity.TOP) | (MyConfig.toastNotificationPositionRow == 0 ? Gravity.LEFT : (MyConfig.toastNotificationPositionRow == 1 ? Gravity.CENTER : Gravity.RIGHT)),
                        0, AndroidUtilities.dp(MyConfig.toastNotificationMarginRow));
                // The default toast frame is made transparent and its padding cut to 1 dp, so the
                // rounded shape set below becomes the only visible background.
                ViewGroup group = (ViewGroup) toast.getView();
                group.setBackgroundColor(Color.TRANSPARENT);
                group.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
                // The text color and size are applied only when the first child of the toast view
                // is a TextView.
                if (group.getChildAt(0) instanceof TextView) {
                    TextView message = (TextView) group.getChildAt(0);
                    message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MyConfig.toastNotificationSizeRow);
                    message.setTextColor(MyConfig.toastTextColorPicker);
                    message.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
                }
                // The background is a shape with 8 dp rounded corners, filled with the stored
                // background color.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(AndroidUtilities.dp(8));
                shape.setColor(MyConfig.toastBackgroundPicker);
                group.setBackgroundDrawable(shape);
            }
        }
    }
    @Override
    public boolean onFragmentCreate() {
        // The rows are numbered here, before createView runs, so the adapter and the click handler
        // compare against the final indices from the start.
        super.onFragmentCreate();
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.toastNotificationChange);
        updateRows();
        return true;
    }
    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Unregistering mirrors the addObserver call in onFragmentCreate for the same notification
        // id.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.toastNotificationChange);
        // A preview still waiting must not show once the screen is gone.
        AndroidUtilities.cancelRunOnUIThread(toastRunnable);
    }
    /**
     * Gives each row a consecutive index from 0 in display order, from header 0, enable 1 and info
     * 2 down to the final divider 15. Inserting or moving a row means changing this order and the
     * adapter's type mapping together.
     */
    private void updateRows() {
        int n = 0;
        settingHeaderRow = n++;
        enableToastNotifRow = n++;
        enableOrDisableAllRow = n++;
        dontShowTypingInGroupRow = n++;
        showOnlyFavoriteRow = n++;
        overrideNotifWhenPlayingRow = n++;
        toastNotifBottomRow = n++;
        textColorRow = n++;
        backgroundColorRow = n++;
        toastNotifPositionRow = n++;
        selectToastNotifPositionSideInfoRow = n++;
        toastNotifSizeRow = n++;
        changeToastNotifTextSizeInfoRow = n++;
        toastNotifMarginRow = n++;
        changeToastNotifMarginInfoRow = n++;
        finalDividerRow = n++;
        // The post-increment stores 16, the number of rows assigned above, as the item count.
        rowCount = n++;
    }

    /**
     * One Toast is made and reused for all previews. Changes after its creation reach it only
     * through didReceivedNotification.
     */
    Toast toast;
    /**
     * A single Runnable instance is kept so every delayed preview can be cancelled with the same
     * object in onFragmentDestroy.
     */
    private Runnable toastRunnable = () -> testToast();

    public void testToast() {
        // The toast is built and styled from MyConfig only on the first call. Later calls reuse it
        // as didReceivedNotification last styled it.
        if (toast == null) {
            toast = Toast.makeText(getParentActivity(), LocaleController.getString("TestToastNotification", R.string.TestToastNotification), Toast.LENGTH_LONG);
            toast.setGravity((MyConfig.toastNotifBottomRow ? Gravity.BOTTOM : Gravity.TOP) | (MyConfig.toastNotificationPositionRow == 0 ? Gravity.LEFT : (MyConfig.toastNotificationPositionRow == 1 ? Gravity.CENTER : Gravity.RIGHT)),
                    0, AndroidUtilities.dp(MyConfig.toastNotificationMarginRow));
            ViewGroup group = (ViewGroup) toast.getView();
            group.setBackgroundColor(Color.TRANSPARENT);
            group.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
            if (group.getChildAt(0) instanceof TextView) {
                TextView message = (TextView) group.getChildAt(0);
                message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MyConfig.toastNotificationSizeRow);
                message.setTextColor(MyConfig.toastTextColorPicker);
                message.setPadding(AndroidUtilities.dp(1), 0, AndroidUtilities.dp(1), 0);
            }
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(AndroidUtilities.dp(8));
            shape.setColor(MyConfig.toastBackgroundPicker);
            group.setBackgroundDrawable(shape);
        }
        // Each scheduled run calls show on the same toast, so several quick changes queue several
        // showings of the same preview.
        toast.show();
    }
    /**
     * Opens a sheet of check boxes for the typing, online and offline status kinds. Each tap flips
     * the matching MyConfig flag at once and refreshes the enable row's summary.
     */
    private void showToastSheet() {
        // Without an attached activity there is nothing to build the sheet on, so the method
        // returns and shows nothing.
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        // The labels, the ids and the starting check states are three parallel lists, all filled
        // in the same order.
        ArrayList<Boolean> check = new ArrayList<>();
        arrayList.add(LocaleController.getString("TypingStatus", R.string.TypingStatus));
        check.add(MyConfig.typingStatus);
        ids.add(0);
        arrayList.add(LocaleController.getString("OnlineStatus", R.string.OnlineStatus));
        check.add(MyConfig.onlineStatus);
        ids.add(1);
        arrayList.add(LocaleController.getString("OfflineStatus", R.string.OfflineStatus));
        check.add(MyConfig.offlineStatus);
        ids.add(2);
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout headerLayout = new FrameLayout(parentActivity);
        linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("ChangeType", R.string.ChangeType));
        headerLayout.addView(headerCell);

        for (int a = 0; a < arrayList.size(); a++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            // The tag stores the list index, and the click handler uses it to choose which flag to
            // toggle.
            cell.setTag(a);
            cell.setText(arrayList.get(a), "", check.get(a), true);
            linearLayout.addView(cell);
            cell.setOnClickListener(view -> {
                Integer which = (Integer) view.getTag();
                // Index 0 toggles typing, 1 online and 2 offline. The cell then shows the new
                // stored value with an animation.
                if (which == 0) {
                    MyConfig.toggleTypingStatus();
                    cell.setChecked(MyConfig.typingStatus, true);
                } else if (which == 1) {
                    MyConfig.toggleOnlineStatus();
                    cell.setChecked(MyConfig.onlineStatus, true);
                } else if (which == 2) {
                    MyConfig.toggleOfflineStatus();
                    cell.setChecked(MyConfig.offlineStatus, true);
                }
                // The summary row is rebound after 500 ms so its subtitle lists the kinds that are
                // now on.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(enableToastNotifRow);
                }, 500);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
    /**
     * Opens a color picker sheet for the preview text color. The picker starts at the stored
     * color, and only Save writes the picked color to MyConfig.
     */
    private void showToastTextColorAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout headerLayout = new FrameLayout(parentActivity);
        linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("ToastTextColor", R.string.ToastTextColor));
        headerLayout.addView(headerCell);

        LinearLayout pickerLayout = new LinearLayout(parentActivity);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(pickerLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300, Gravity.TOP, 0, 0, 0, 0));

        // The picker delegate does nothing, so moving the picker changes neither MyConfig nor the
        // toast until Save is pressed.
        ColorPicker picker = new ColorPicker(parentActivity, false, new ColorPicker.ColorPickerDelegate() {
            @Override
            public void setColor(int color, int num, boolean applied) {

            }
        });
        pickerLayout.addView(picker, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The picker starts from the stored text color so that Save with no change keeps the same
        // value.
        picker.setColor(MyConfig.toastTextColorPicker, 0);

        TextView valueTextView = new TextView(parentActivity);
        valueTextView.setEnabled(true);
        valueTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueTextView.setAllCaps(true);
        valueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueTextView.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(valueTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 30));

        valueTextView.setOnClickListener(v -> {
            // Save stores the color and then runs three delayed steps in order: at 500 ms the list
            // is refreshed and the toast restyled, at 600 ms LaunchActivity rebuilds its
            // fragments, and at 700 ms the preview is shown with the new color.
            MyConfig.setToastTextColorPicker(picker.getColor());
            AndroidUtilities.runOnUIThread(() -> {
                listAdapter.notifyDataSetChanged();
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
            }, 500);
            // The cast assumes the parent activity is a LaunchActivity when this task runs.
            AndroidUtilities.runOnUIThread(() -> {
                ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);
            }, 600);
            AndroidUtilities.runOnUIThread(toastRunnable, 700);
            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
    /**
     * Works like the text color sheet, except that it reads and writes the toast background color.
     */
    private void showToastBackgroundColorAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout headerLayout = new FrameLayout(parentActivity);
        linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("ToastBackgroundColor", R.string.ToastBackgroundColor));
        headerLayout.addView(headerCell);

        LinearLayout pickerLayout = new LinearLayout(parentActivity);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(pickerLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300, Gravity.TOP, 0, 0, 0, 0));

        ColorPicker picker = new ColorPicker(parentActivity, false, new ColorPicker.ColorPickerDelegate() {
            @Override
            public void setColor(int color, int num, boolean applied) {

            }
        });
        pickerLayout.addView(picker, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The picker starts from the stored background color, which didReceivedNotification and
        // testToast use to fill the rounded shape.
        picker.setColor(MyConfig.toastBackgroundPicker, 0);

        TextView valueTextView = new TextView(parentActivity);
        valueTextView.setEnabled(true);
        valueTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueTextView.setAllCaps(true);
        valueTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueTextView.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(valueTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 30));

        valueTextView.setOnClickListener(v -> {
            // The same 500, 600 and 700 ms sequence as the text color Save: restyle and list
            // refresh, fragment rebuild, then the preview with the new background.
            MyConfig.setToastBackgroundColorPicker(picker.getColor());
            AndroidUtilities.runOnUIThread(() -> {
                listAdapter.notifyDataSetChanged();
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.toastNotificationChange);
            }, 500);
            AndroidUtilities.runOnUIThread(() -> {
                ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);
            }, 600);
            AndroidUtilities.runOnUIThread(toastRunnable, 700);
            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
}
