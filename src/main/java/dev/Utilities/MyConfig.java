/*
 * Holds the app's extra user settings as public static fields, most of them loaded from the
 * private SharedPreferences file "myconfig" when the class is first used. Other code reads the
 * fields directly. There are two ways to write: the generic setters commit one key and then reread
 * every field through updatePreferences, while the dedicated setters and toggles set one field and
 * save only its key. Each default is written twice, once in the field initializer and once in
 * updatePreferences, and the two copies must stay equal, or a field's value after a refresh will
 * differ from its value at startup. The nested Font class keeps four font paths in the same file
 * and has its own refresh.
 */
package dev.Utilities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;

/**
 * All state here is static and is built by the class initializer, which runs the field
 * initializers in the order they are written. The preferences field must therefore stay above
 * every field that reads from it; a field moved above it would see a null store and fail class
 * loading.
 */
public class MyConfig {
    /**
     * Opened when the class is first touched, so ApplicationLoader.applicationContext must already
     * be set by then. The dedicated setters below open the file again by the same name. The
     * platform returns one SharedPreferences object per name within a process, so both routes read
     * and write the same data.
     */
    public static SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
    /**
     * Values stored in tabsTitleType. Any int can be written under its key, so readers should not
     * assume it is one of these three.
     */
    public static final int TITLE_TYPE_TEXT = 0;
    public static final int TITLE_TYPE_ICON = 1;
    public static final int TITLE_TYPE_MIX = 2;

    /**
     * Values held by tabletMode and written by setTabletMode.
     */
    public static final int TABLET_AUTO = 0;
    public static final int TABLET_ENABLE = 1;
    public static final int TABLET_DISABLE = 2;
    /**
     * Not read from preferences, and updatePreferences never resets it, so it keeps whatever value
     * was last assigned in code.
     */
    public static int currentVersionCode = 5246;
    /**
     * The key carries a "2" that the field name lacks, so renaming the field must not change the
     * key. The default TITLE_TYPE_ICON (1) is repeated as the literal 1 in updatePreferences.
     */
    public static int tabsTitleType = preferences.getInt("tabsTitleType2", TITLE_TYPE_ICON);
    public static boolean showTabsOnForward = preferences.getBoolean("showTabsOnForward", true);
    /**
     * Falls back to -100 when the key has never been stored.
     */
    public static int lastForwardOption = preferences.getInt("lastForwardOption", -100);
    /**
     * Used only as the log tag in the catch blocks of the generic setters.
     */
    private static String TAG = "Test1";
    /**
     * Defaults to TABLET_AUTO. updatePreferences repeats that default as the literal 0, and
     * setTabletMode writes the same "tabletMode" key.
     */
    public static int tabletMode = preferences.getInt("tabletMode", TABLET_AUTO);
    public static boolean hideTabs = preferences.getBoolean("hide_tabs", false);
    public static boolean newIconDesign = preferences.getBoolean("new_icon_design", true);
    public static boolean pacmanForced = preferences.getBoolean("pacman_forced", false);
    public static boolean hideAllTab = preferences.getBoolean("hide_all_tab", false);
    /**
     * Read from the key "chat_unlocked", not from a key shaped like the field name. Writers must
     * use that key for the change to reach this field on refresh.
     */
    public static boolean hiddenMode = preferences.getBoolean("chat_unlocked", false);
    public static boolean useFingerprint = preferences.getBoolean("use_fingerprint", true);
    public static boolean showHiddenNotification = preferences.getBoolean("show_hnotification", true);
    public static boolean hidePhone = preferences.getBoolean("hide_phone", false);
    public static boolean hideBlockedUsers = preferences.getBoolean("hide_blocked_user", false);
    public static boolean declineSecretChat = preferences.getBoolean("decline_secret", false);
    public static boolean hideTimeOnSticker = preferences.getBoolean("hide_time_on_sticker", false);
    /**
     * These three string fields use keys that are shortened from the field names ("pass", "patt").
     * A value written under any other key will not reach them.
     */
    public static String turboLockPasscode = preferences.getString("turbo_lock_pass", "");
    public static String turboLockPattern = preferences.getString("turbo_lock_patt", "");
    public static String appLockPattern = preferences.getString("app_lock_patt", "");
    /**
     * Boolean flags read with getBoolean. If one of these keys is ever written with another type,
     * every later read of it throws ClassCastException, both here at class load and inside
     * updatePreferences.
     */
    public static boolean tabsOnBottom = preferences.getBoolean("tabs_bottom", false);
    public static boolean infiniteSwipe = preferences.getBoolean("inf_swipe", true);
    public static boolean changeTabTitle = preferences.getBoolean("tab_title", true);
    public static boolean moveTabsBrowsing = preferences.getBoolean("move_tabs_browsing", true);
    public static boolean disableCounters = preferences.getBoolean("dis_counters", false);
    public static boolean countOnlyUnmuted = preferences.getBoolean("only_unmuted", false);
    public static boolean goFirstTabOnExit = preferences.getBoolean("go_first_tab_on_exit", true);
    public static boolean directForwardTabs = preferences.getBoolean("direct_forward_tabs", true);
    public static boolean confirmForward = preferences.getBoolean("confirm_forward", true);
    public static boolean disableProximityEvents = preferences.getBoolean("disable_proximity_events", false);
    public static boolean avatarNotificationBar = preferences.getBoolean("avatar_notification_bar", true);
    public static boolean muteProxySponsorChannel = preferences.getBoolean("mute_proxy_sponsor_channel", true);
    public static boolean cameraChatAttach = preferences.getBoolean("camera_chat_attach", true);
    public static boolean vibrateReply = preferences.getBoolean("vibrate_reply", true);
    public static boolean replyWithSwipe = preferences.getBoolean("reply_with_swipe", true);
    public static boolean hideFloatingButton = preferences.getBoolean("hide_floating_button", false);
    public static boolean fullScreenAvatarSingleTap = preferences.getBoolean("full_screen_avatar_single_tap", true);
    public static boolean hideKeyboardChatScroll = preferences.getBoolean("hide_keyboard_chat_scroll", false);
    public static boolean avatarAsDrawerBackground = preferences.getBoolean("avatar_as_drawer_background", false);
    public static boolean hideAvatar = preferences.getBoolean("hide_avatar", false);
    public static boolean hideNameDrawer = preferences.getBoolean("hide_name_drawer", false);
    public static boolean rearVideoMessages = preferences.getBoolean("rear_video_messages", false);
    public static boolean persianDate = preferences.getBoolean("persian_date", false);
    public static boolean is24Hours = preferences.getBoolean("enable24HourFormat", true);
    /**
     * Stored as an int with default 7. updatePreferences must repeat that same default.
     */
    public static int fontType = preferences.getInt("font_type", 7);
    public static boolean specificContact = preferences.getBoolean("specific_contact", false);
    public static int contactAvatarTouch = preferences.getInt("contact_avatar_touch", 3);
    public static int groupAvatarTouch = preferences.getInt("group_avatar_touch", 2);
    public static boolean mutualContact = preferences.getBoolean("mutual_contact", true);
    public static boolean dontHideStickertab = preferences.getBoolean("dont_hide_stab", true);
    public static boolean replyButtonNotificationBar = preferences.getBoolean("reply_button_notification_bar", true);
    public static boolean showMarkAsReadButton = preferences.getBoolean("show_mark_as_read_button", true);
    public static boolean dontCloseContactsPage = preferences.getBoolean("dont_close_contacts_page", true);
    public static boolean multiForwardActionBar = preferences.getBoolean("multi_forward_action_bar", true);
    public static boolean gifAsVideo = preferences.getBoolean("gif_as_video", true);
    public static boolean internalVideoPlayer = preferences.getBoolean("internal_video_player", true);
    public static boolean dontHideBottomTabEmoji = preferences.getBoolean("dont_hide_bottom_tab_emoji", false);
    public static boolean disablePremiumEmojiTabs = preferences.getBoolean("disable_premium_emoji_tabs", false);
    public static boolean longTouchOperationMenuStickerTab = preferences.getBoolean("long_touch_operation_menu_sticker_tab", true);
    public static boolean systemEmoji = preferences.getBoolean("system_emoji", false);
    public static boolean copyPortionOfTextMenu = preferences.getBoolean("copy_portion_of_text_menu", true);
    public static boolean copyPhotoMenu = preferences.getBoolean("show_copy_photo_menu", false);
    public static boolean sharePhotoMenu = preferences.getBoolean("share_photo_menu", false);
    public static boolean viewStatsMenu = preferences.getBoolean("show_view_stats", false);
    public static boolean copyLinkMenu = preferences.getBoolean("copy_link_menu", true);
    /**
     * The field name starts with a capital letter, unlike its neighbours. Code that refers to it
     * must use that exact spelling.
     */
    public static boolean TranslateMenu = preferences.getBoolean("translate_menu", true);
    public static boolean forwardNoQuoteMenu = preferences.getBoolean("forward_no_quote_menu", true);
    public static boolean multiForwardMenu = preferences.getBoolean("multi_forward_menu", true);
    public static boolean advancedForwardMenu = preferences.getBoolean("advanced_forward_menu", true);
    public static boolean addSavedMessagesMenu = preferences.getBoolean("add_saved_messages_menu", true);
    public static boolean shareMessageMenu = preferences.getBoolean("share_message_menu", false);
    public static boolean deleteMessageMenu = preferences.getBoolean("delete_message_menu", true);
    public static boolean addBookmarkMenu = preferences.getBoolean("add_bookmark_menu", true);
    public static boolean isTurnOff = preferences.getBoolean("is_turn_off", false);
    public static boolean internalProxy = preferences.getBoolean("internal_proxy", false);
    public static boolean smartProxyChanger = preferences.getBoolean("smart_proxy_changer", false);
    public static boolean chatBackgroundSubMenu = preferences.getBoolean("chat_background_sub_menu", false);
    public static boolean showTitleSubMenu = preferences.getBoolean("show_title_sub_menu", false);
    public static boolean deleteHistorySubMenu = preferences.getBoolean("delete_history_sub_menu", true);
    public static boolean fastDeleteSubMenu = preferences.getBoolean("fast_delete_sub_menu", true);
    public static boolean goFirstMessageSubMenu = preferences.getBoolean("go_first_message_sub_menu", true);
    public static boolean goBookmarkSubMenu = preferences.getBoolean("go_bookmark_sub_menu", true);
    public static boolean textNicerSubMenu = preferences.getBoolean("text_nicer_sub_menu", true);
    public static boolean voiceChangerSubMenu = preferences.getBoolean("voice_changer_sub_menu", true);
    public static boolean goProxyListSubMenu = preferences.getBoolean("go_proxy_list_sub_menu", true);
    public static boolean repeatPostMenu = preferences.getBoolean("repeat_post_menu", false);
    public static boolean messageDetailMenu = preferences.getBoolean("message_detail_menu", false);
    public static boolean deleteDownloadedFileMenu = preferences.getBoolean("delete_downloaded_file_menu", true);
    public static boolean userMessagesMenu = preferences.getBoolean("user_messages_menu", true);
    public static boolean myMessagesSubMenu = preferences.getBoolean("my_messages_sub_menu", true);
    public static boolean stopPlayingRecorder = preferences.getBoolean("stop_playing_recorder", true);
    public static boolean disablePhotoSideAction = preferences.getBoolean("disable_photo_side_action", true);
    /**
     * Stored as a float and read with getFloat. Writing this key through setIntValue would make
     * every later getFloat of it throw ClassCastException, so setStickerSize is the only writer
     * here that keeps the type.
     */
    public static float stickerSize = preferences.getFloat("sticker_size", 14.0f);
    public static boolean mutualDelete = preferences.getBoolean("mutual_del", true);
    public static boolean vibrateHiddenMode = preferences.getBoolean("vibrate_hidden_mode", true);
    public static boolean toastHiddenMode = preferences.getBoolean("toast_hidden_mode", true);
    public static boolean confirmCall = preferences.getBoolean("confirm_call", true);
    public static boolean skipOpenLinkConfirm = preferences.getBoolean("skip_open_link_confirm", false);
    public static boolean showBottomActionsSelecting = preferences.getBoolean("show_bottom_actions_selecting", true);
    public static boolean blurChat = preferences.getBoolean("blur_chat", false);
    public static boolean rememberAllBackMessages = preferences.getBoolean("remember_all_back_messages", false);
    public static boolean showSmallGif = preferences.getBoolean("show_small_gif", false);
    public static boolean keepOpenedChats = preferences.getBoolean("keep_opened_chats", false);
    public static boolean systemCamera = preferences.getBoolean("system_camera", false);
    public static boolean disableSendGreetingSticker = preferences.getBoolean("disable_send_greeting_sticker", false);
    public static boolean confirmSendGreetingSticker = preferences.getBoolean("confirm_send_greeting_sticker", true);
    public static boolean hideDownloadMangerIcon = preferences.getBoolean("hide_download_manager_icon", true);
    public static boolean disableLinkPreviewByDefault = preferences.getBoolean("disable_link_preview_by_default", false);
    public static boolean darkThemeView = preferences.getBoolean("dark_theme_view", true);
    public static boolean turnOffView = preferences.getBoolean("turn_off_view", true);
    public static boolean disableThumbs = preferences.getBoolean("disable_thumbs", false);
    public static boolean autoPauseVideo = preferences.getBoolean("auto_pause_video", false);
    public static boolean confirmVoiceMessage = preferences.getBoolean("confirm_voice_message", true);
    public static boolean confirmVideoMessage = preferences.getBoolean("confirm_video_message", true);
    public static boolean confirmStickersGifs = preferences.getBoolean("confirm_stickers_gifs", true);
    public static boolean downloadNextPhoto = preferences.getBoolean("download_next_photo", false);
    public static boolean verticalChatBar = preferences.getBoolean("vertical_chat_bar", true);
    public static boolean chatBar = preferences.getBoolean("chat_bar", false);
    public static boolean chatBarCenterButton = preferences.getBoolean("chat_bar_center_button", true);
    public static boolean copyMessageSenderName = preferences.getBoolean("copy_message_sender_name", true);
    public static boolean disableSwipeToNext = preferences.getBoolean("disable_swipe_to_next", false);
    public static boolean avatarBackgroundBlur = preferences.getBoolean("avatar_background_blur", false);
    public static boolean avatarBackgroundDarken = preferences.getBoolean("avatar_background_darken", false);
    public static boolean disableVoiceMessageAutoPlay = preferences.getBoolean("disable_voice_message_autoPlay", false);
    public static boolean turnSoundOnVDKey = preferences.getBoolean("turn_sound_on_vd_key", true);
    public static boolean avatarSavedMessages = preferences.getBoolean("avatar_saved_messages", false);
    public static boolean displayAccountName = preferences.getBoolean("display_account_name", false);
    public static boolean hideReactionsMenu = preferences.getBoolean("hide_reactions_menu", false);
    public static boolean pencilIconEdited = preferences.getBoolean("pencil_icon_edited", false);
    public static boolean bioAlwaysExpand = preferences.getBoolean("bio_always_expand", true);
    public static boolean fastEdit = preferences.getBoolean("fast_edit", false);
    public static boolean slidingTitle = preferences.getBoolean("sliding_title", false);
    public static boolean hqVoice = preferences.getBoolean("hq_voice", true);
    public static boolean silenceNonContacts = preferences.getBoolean("silence_non_contacts", false);
    public static boolean tryOpenAllLinkInstantView = preferences.getBoolean("try_open_all_link_instant_view", false);
    public static boolean hidePremiumStatusDrawable = preferences.getBoolean("hide_premium_status_drawable", false);
    public static boolean disableQuickReactionDoubleTap = preferences.getBoolean("disable_quick_reaction_double_tap", false);
    public static boolean openArchiveOnPull = preferences.getBoolean("open_archive_on_pull", false);
    public static boolean swipeToArchive = preferences.getBoolean("swipe_to_archive", true);
    public static boolean archivedInTabs = preferences.getBoolean("archived_in_tabs", false);
    /**
     * The key "bottom_overlay" does not carry the field's "hide" prefix, and the next field reads
     * "always_expand". Keys must be kept exactly as written.
     */
    public static boolean hideBottomOverlay = preferences.getBoolean("bottom_overlay", false);
    public static boolean profileAlwaysExpand = preferences.getBoolean("always_expand", false);
    public static boolean hideContactNumber = preferences.getBoolean("hide_contact_number", false);
    public static boolean forumNormalChat = preferences.getBoolean("forum_normal_chat", false);
    public static boolean swipeToForward = preferences.getBoolean("swipe_to_forward", false);
    public static boolean hideStories = preferences.getBoolean("hide_stories", false);
    /**
     * The key keeps the same spelling as the field ("notication"). The toggle for this field
     * writes that exact key, so both must change together.
     */
    public static boolean toastNoticationRow = preferences.getBoolean("toast_notication_row", true);
    public static boolean dontShowTypingInGroupRow = preferences.getBoolean("dont_show_typing_in_group_row", true);
    public static boolean showOnlyFavoriteRow = preferences.getBoolean("show_only_favorite_row", true);
    public static boolean overrideNotifWhenPlayingRow = preferences.getBoolean("override_notif_when_playing_row", true);
    public static boolean toastNotifBottomRow = preferences.getBoolean("toast_notif_bottom_row", true);
    public static boolean typingStatus = preferences.getBoolean("typing_status", true);
    public static boolean onlineStatus = preferences.getBoolean("online_status", true);
    public static boolean offlineStatus = preferences.getBoolean("offline_status", true);
    public static boolean snowChat = preferences.getBoolean("snow_chat", false);
    /**
     * These five toast ints each have a dedicated setter further down. That setter sets the field
     * and commits the key without a full refresh.
     */
    public static int toastNotificationSizeRow = preferences.getInt("toast_notification_size_row", 0);
    public static int toastTextColorPicker = preferences.getInt("toast_text_color_picker", 0);
    public static int toastBackgroundPicker = preferences.getInt("toast_background_picker", 0);
    public static int toastNotificationPositionRow = preferences.getInt("toast_notification_position_row", 0);
    public static int toastNotificationMarginRow = preferences.getInt("toast_notification_margin_row", 0);
    /**
     * Despite the "get" prefix, this and the next field are plain int fields.
     * setIconDecorationType and setChatDecorationType write them.
     */
    public static int getIconDecoration = preferences.getInt("get_icon_decoration", 0);
    public static int getChatDecoration = preferences.getInt("get_chat_decoration", 0);
    public static int doubleTapActionType = preferences.getInt("double_tap_action_type", 0);
    /**
     * Defaults to 80 when the key is absent. Only setIntValue with "photo_quality" changes it at
     * runtime.
     */
    public static int photoQuality = preferences.getInt("photo_quality", 80);
    public static int actionBarDecoration = preferences.getInt("actionBar_decoration", 0);
    public static int typeConfirmationSendStickerGif = preferences.getInt("type_confirmation_send_sticker_gif", 1);
    /**
     * Default 1. setNameOrder writes this key with apply rather than commit.
     */
    public static int nameOrder = preferences.getInt("nameOrder", 1);
    public static int showAvatarInsteadOfMenu = preferences.getInt("show_avatar_instead_of_menu", 0);
    public static int animationType = preferences.getInt("animation_type", 0);
    /**
     * Both translation fields default to "en" when the key is missing.
     */
    public static String translationLang = preferences.getString("translation_lang", "en");
    public static String translationLangEnterView = preferences.getString("translation_lang_enter_view", "en");
    public static String directoryName = preferences.getString("directory_name", "XPlus");
    public static boolean newGroupDrawer = preferences.getBoolean("new_group_drawer", true);
    public static boolean newSecretChatDrawer = preferences.getBoolean("new_secret_chat_drawer", true);
    public static boolean newChannelDrawer = preferences.getBoolean("new_channel_drawer", true);
    public static boolean internalProxyDrawer = preferences.getBoolean("internal_proxy_drawer", true);
    public static boolean savedMessagesDrawer = preferences.getBoolean("saved_messages_drawer", true);
    public static boolean onlineContactsDrawer = preferences.getBoolean("online_contacts_drawer", true);
    public static boolean contactsChangesDrawer = preferences.getBoolean("contacts_changes_drawer", true);
    public static boolean profileMakerDrawer = preferences.getBoolean("profile_maker_drawer", true);
    public static boolean specialContactsDrawer = preferences.getBoolean("special_contacts_drawer", true);
    public static boolean cacheCleanerDrawer = preferences.getBoolean("cache_cleaner_drawer", true);
    public static boolean customSettingsDrawer = preferences.getBoolean("custom_settings_drawer", true);
    public static boolean usernameFinderDrawer = preferences.getBoolean("username_finder_drawer", true);
    public static boolean contactsDrawer = preferences.getBoolean("contacts_drawer", true);
    public static boolean callsDrawer = preferences.getBoolean("calls_drawer", true);
    public static boolean themesDrawer = preferences.getBoolean("themes_drawer", true);
    public static boolean inviteFriendsDrawer = preferences.getBoolean("invite_friends_drawer", true);
    public static boolean officialChannelDrawer = preferences.getBoolean("official_channel_drawer", true);
    public static boolean privacyPolicyDrawer = preferences.getBoolean("privacy_policy_drawer", false);
    public static boolean firstDividerDrawer = preferences.getBoolean("first_divider_drawer", true);
    public static boolean secondDividerDrawer = preferences.getBoolean("second_divider_drawer", true);
    public static boolean dontAskAgainVPNDetectorDialog = preferences.getBoolean("dont_ask_again_vpn_detector_dialog", false);
    public static boolean languageSelectLoginShowed = preferences.getBoolean("language_select_login_showed", false);
    public static boolean musicPlayerOnlyDownloaded = preferences.getBoolean("player_only_downloaded", false);
    public static boolean customFont = preferences.getBoolean("custom_font", false);
    public static boolean internalProxyAlertDisplayed = preferences.getBoolean("internal_proxy_alert_displayed", false);
    public static boolean remoteConfig = preferences.getBoolean("remote_config", false);
    public static boolean joinAlertDialog = preferences.getBoolean("join_alert_dialog", true);
    public static boolean updateDialog = preferences.getBoolean("update_dialog", false);
    public static boolean VPNDetector = preferences.getBoolean("vpn_detector", true);
    public static boolean bellPrivacyDialog = preferences.getBoolean("bell_privacy_dialog", false);
    public static boolean forceUpdate = preferences.getBoolean("force_update", false);
    public static boolean tabsNameFa = preferences.getBoolean("tabs_name_fa", false);
    public static boolean useProxyServer = preferences.getBoolean("use_proxy_server", true);
    public static boolean infoProxyList = preferences.getBoolean("info_proxy_list", false);
    public static boolean textProxyList = preferences.getBoolean("text_proxy_list", false);
    public static boolean autoCreateTabsFa = preferences.getBoolean("auto_create_tabs_fa", false);
    public static boolean languageSelectLogin = preferences.getBoolean("language_select_login", true);
    public static boolean updateTitleDialog = preferences.getBoolean("update_title_dialog", false);
    public static boolean starsMiniApp = preferences.getBoolean("stars_mini_app", true);
    public static String supportChannel = preferences.getString("", "");
    public static String tokenDemo = preferences.getString("", "");
    public static String appPackageName = preferences.getString("app_package_name", "com.xplus.messenger");
    public static String directUrl = preferences.getString("direct_url", "https://download.example");
    public static String starsLink = preferences.getString("stars_link", "https://t.me/major/start?startapp=REFERRAL_ID");
    /**
     * Ints and longs below must be written with the matching typed setter. For example,
     * setIntValue("last_remote_config", 5) stores an int, and the getLong below then throws
     * ClassCastException on every refresh and on the next class load.
     */
    public static int remoteConfigHour = preferences.getInt("remote_config_hour", 24);
    public static int lastVersionCode = preferences.getInt("last_version_code", 10);
    public static int lastVersionCodeForce = preferences.getInt("last_version_code_force", 10);
    public static int updateDialogTarget = preferences.getInt("update_dialog_target", 5);
    public static int tabNativeErrorControlLevel = preferences.getInt("tab_native_error_control_level", 30);
    public static int inAppUpdateTarget = preferences.getInt("in_app_update_target", 3);
    /**
     * Read with getLong, so the stored value must have been written by setLongValue. The defaults
     * 10 and 3 are what these fields hold before any time has been stored.
     */
    public static long lastRemoteConfig = preferences.getLong("last_remote_config", 10);
    public static long lastProxyRefreshed = preferences.getLong("last_proxy_refreshed", 3);
    public static long lastJoinAlertDialogShowed = preferences.getLong("last_join_alert_dialog_showed", 10);
    public static long lastSmartProxyChanged = preferences.getLong("last_smart_proxy_changed", 3);
    public static int voiceChangerType = preferences.getInt("voice_changer_type", 0);
    public static int repeatVoice = preferences.getInt("repeat_voice", 0);
    /**
     * voiceChangerSpeed and voiceChangerTranspose read keys that differ from their field names
     * ("voice_speed", "transpose_semitone").
     */
    public static int voiceChangerSpeed = preferences.getInt("voice_speed", 1);
    public static int voiceChangerTranspose = preferences.getInt("transpose_semitone", 5);
    public static boolean textNicerPopup = preferences.getBoolean("nice_popup", false);
    public static boolean verifyLinkApp = preferences.getBoolean("verify_link_app", false);
    /**
     * Read from the key "nicewrite". The boolean above reads "nice_popup".
     */
    public static int textNicer = preferences.getInt("nicewrite", 0);

    /**
     * Returns the same store the fields are loaded from. A write made directly through it does not
     * change any field until one of the generic setters runs updatePreferences or the process
     * restarts.
     */
    public static SharedPreferences getMyConfigPreferences() {
        return preferences;
    }

    /**
     * Saves with commit, which writes to disk before returning; its boolean result is not checked.
     * It then rereads every field, so the field mapped to this key holds the new value when the
     * call returns. A key that no field reads is only stored. The Font fields are not refreshed
     * here.
     */
    public static void setBooleanValue(String key, boolean value) {
        try {
            // If commit or the refresh throws, the exception is logged and swallowed, and the
            // caller cannot tell that the call failed. A ClassCastException during the refresh
            // leaves the fields before the failing read updated and those after it stale, while
            // the new value is already on disk.
            preferences.edit().putBoolean(key, value).commit();
            updatePreferences();
        } catch (Exception e) {
            Log.e(TAG, "setBooleanValue: ", e);
        }
    }

    /**
     * Builds the key from the dialog id, for example did 12345 gives "bookmark_dlg_12345" and did
     * -100 gives "bookmark_dlg_-100". It returns -1 when no value is stored under that key. No
     * field mirrors these keys, so each call reads the store directly.
     */
    public static int getDialogBookmark(long did) {
        return preferences.getInt("bookmark_dlg_" + did, -1);
    }

    /**
     * Sets the field first so readers see the new mode at once. It then saves with apply, which
     * writes to disk asynchronously, unlike the commit used by most setters here. It does not call
     * updatePreferences, so no other field is reread. After a restart the field starts at the
     * stored mode.
     */
    public static void setTabletMode(int tabletMode) {
        MyConfig.tabletMode = tabletMode;
        // This local shadows the static preferences field, but by name it opens the same
        // "myconfig" store.
        SharedPreferences  preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("tabletMode", MyConfig.tabletMode);
        editor.apply();
    }

    /**
     * Sets the field, saves the key with apply, and then asks LocaleController to rebuild its
     * formatters. The field is assigned before that call, so any code that reads
     * MyConfig.nameOrder during the rebuild sees the new value. apply updates the in-memory store
     * at once, so a later refresh from updatePreferences reads back the same order.
     */
    public static void setNameOrder(int nameOrder) {
        MyConfig.nameOrder = nameOrder;
        SharedPreferences  preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("nameOrder", MyConfig.nameOrder);
        editor.apply();
        LocaleController.getInstance().recreateFormatters();
    }

    /**
     * Tells an absent key apart from one stored with the default value. For example,
     * getDialogBookmark returns -1 in both cases, and only this check shows whether -1 was
     * actually stored.
     */
    public static boolean containValue(String key) {
        return preferences.contains(key);
    }

    /**
     * Removes the key with commit but does not refresh any field. For example, after
     * removeValue("hide_tabs") a hideTabs that was true stays true until the next generic setter
     * refreshes, and then it drops to the default false.
     */
    public static void removeValue(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * Same flow as setBooleanValue: commit, then a full refresh, with any exception logged and
     * swallowed. The key must not be one that updatePreferences reads with another type, or that
     * read throws and the refresh stops partway.
     */
    public static void setIntValue(String key, int value) {
        try {
            preferences.edit().putInt(key, value).commit();
            updatePreferences();
        } catch (Exception e) {
            Log.e(TAG, "setIntValue: ", e);
        }
    }

    /**
     * Same flow as setIntValue for string keys. This method does not refresh the Font path fields;
     * MyConfig.Font.setStringValue must be used for those.
     */
    public static void setStringValue(String key, String value) {
        try {
            preferences.edit().putString(key, value).commit();
            updatePreferences();
        } catch (Exception e) {
            Log.e(TAG, "setStringValue: ", e);
        }

    }

    /**
     * The only generic writer that stores a long. The four "last_..." fields are read with
     * getLong, so their keys must be written here.
     */
    public static void setLongValue(String key, long value) {
        try {
            preferences.edit().putLong(key, value).commit();
            updatePreferences();
        } catch (Exception e) {
            Log.e(TAG, "setLongValue: ", e);
        }

    }

    /**
     * Sets the field and commits its key. No full refresh is needed because the field is assigned
     * directly, and the stored value matches it after the commit.
     */
    public static void setIconDecorationType(int iconDecoration) {
        MyConfig.getIconDecoration = iconDecoration;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("get_icon_decoration", MyConfig.getIconDecoration);
        editor.commit();
    }

    /**
     * Same pattern as setIconDecorationType, for the "get_chat_decoration" key and its field.
     */
    public static void setChatDecorationType(int chatDecoration) {
        MyConfig.getChatDecoration = chatDecoration;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("get_chat_decoration", MyConfig.getChatDecoration);
        editor.commit();
    }

    /**
     * Writes with putFloat, so the getFloat reads of "sticker_size" at load time and in
     * updatePreferences keep working.
     */
    public static void setStickerSize(float size) {
        MyConfig.stickerSize = size;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("sticker_size", MyConfig.stickerSize);
        editor.commit();
    }

    /**
     * Assigns the field before saving, so readers see the new action even if the commit fails; the
     * stored value would then differ until the next write.
     */
    public static void setDoubleTapAction(int actionType) {
        doubleTapActionType = actionType;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("double_tap_action_type", MyConfig.doubleTapActionType);
        editor.commit();
    }

    /**
     * Writes "actionBar_decoration", which has a capital letter in the middle. The key must match
     * the one read at load time and in updatePreferences exactly.
     */
    public static void setActionBarDecoration(int type) {
        actionBarDecoration = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("actionBar_decoration", actionBarDecoration);
        editor.commit();
    }

    /**
     * The five toast setters from here down each update one field and commit one key. None of them
     * triggers a refresh, so they do not reread the other fields.
     */
    public static void setToastNotificationSizeRow(int value) {
        toastNotificationSizeRow = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toast_notification_size_row", toastNotificationSizeRow);
        editor.commit();
    }

    /**
     * Stores whatever int it is given in the "toast_text_color_picker" key. No check or conversion
     * is applied.
     */
    public static void setToastTextColorPicker(int value) {
        toastTextColorPicker = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toast_text_color_picker", toastTextColorPicker);
        editor.commit();
    }

    /**
     * The method name says "BackgroundColorPicker", but it writes the field toastBackgroundPicker
     * under the key "toast_background_picker".
     */
    public static void setToastBackgroundColorPicker(int value) {
        toastBackgroundPicker = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toast_background_picker", toastBackgroundPicker);
        editor.commit();
    }

    /**
     * Keeps toastNotificationPositionRow and its key equal by setting the field first and then
     * committing the same value.
     */
    public static void setToastNotificationPositionRow(int value) {
        toastNotificationPositionRow = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toast_notification_position_row", toastNotificationPositionRow);
        editor.commit();
    }

    /**
     * Same pattern as the other toast setters, for the margin field and its key.
     */
    public static void setToastNotificationMarginRow(int value) {
        toastNotificationMarginRow = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toast_notification_margin_row", toastNotificationMarginRow);
        editor.commit();
    }

    /**
     * Flips the field and stores the result, so two calls in a row bring back the first value. The
     * new value comes from the field, not from the store, so a change written straight to the
     * store without a refresh is overwritten.
     */
    public static void toggleTypingStatus() {
        typingStatus = !typingStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("typing_status", typingStatus);
        editor.commit();
    }

    /**
     * Same toggle pattern as toggleTypingStatus, for onlineStatus under "online_status".
     */
    public static void toggleOnlineStatus() {
        onlineStatus = !onlineStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("online_status", onlineStatus);
        editor.commit();
    }

    /**
     * Same toggle pattern, for offlineStatus under "offline_status".
     */
    public static void toggleOfflineStatus() {
        offlineStatus = !offlineStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("offline_status", offlineStatus);
        editor.commit();
    }

    /**
     * Flips showOnlyFavoriteRow, whose default is true, so the first call on a fresh install
     * stores false.
     */
    public static void toggleShowOnlyFavoriteRow() {
        showOnlyFavoriteRow = !showOnlyFavoriteRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_only_favorite_row", showOnlyFavoriteRow);
        editor.commit();
    }

    /**
     * Same toggle pattern; the default is true, so the first toggle stores false.
     */
    public static void toggleDontShowTypingInGroupRow() {
        dontShowTypingInGroupRow = !dontShowTypingInGroupRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dont_show_typing_in_group_row", dontShowTypingInGroupRow);
        editor.commit();
    }

    /**
     * Flips overrideNotifWhenPlayingRow and commits it under its own key. No refresh follows.
     */
    public static void toggleOverrideNotifWhenPlayingRow() {
        overrideNotifWhenPlayingRow = !overrideNotifWhenPlayingRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("override_notif_when_playing_row", overrideNotifWhenPlayingRow);
        editor.commit();
    }

    /**
     * Same toggle pattern, for toastNotifBottomRow.
     */
    public static void toggleToastNotifBottomRow() {
        toastNotifBottomRow = !toastNotifBottomRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("toast_notif_bottom_row", toastNotifBottomRow);
        editor.commit();
    }

    /**
     * Writes under "toast_notication_row", the same spelling the field initializer reads.
     */
    public static void toggleToastNoticationRow() {
        toastNoticationRow = !toastNoticationRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("toast_notication_row", toastNoticationRow);
        editor.commit();
    }

    /**
     * Flips snowChat, whose default is false, so the first call stores true.
     */
    public static void toggleSnowInChat() {
        snowChat = !snowChat;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("snow_chat", snowChat);
        editor.commit();
    }

    /**
     * The default is true, so the first toggle on a fresh install stores false. updatePreferences
     * reads the same key with the same default.
     */
    public static void toggleDisablePhotoSideAction() {
        disablePhotoSideAction = !disablePhotoSideAction;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disable_photo_side_action", disablePhotoSideAction);
        editor.commit();
    }

    /**
     * Same toggle pattern, for hideKeyboardChatScroll under "hide_keyboard_chat_scroll".
     */
    public static void toggleHideKeyboardOnChatScroll() {
        hideKeyboardChatScroll = !hideKeyboardChatScroll;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hide_keyboard_chat_scroll", hideKeyboardChatScroll);
        editor.commit();
    }

    /**
     * Rereads every mirrored key into its field, using the same key and default as the field
     * initializers. It runs after each generic setter, so any key written with setBooleanValue,
     * setIntValue, setStringValue or setLongValue shows up in its field. It does not touch
     * currentVersionCode, the constants or the Font fields. A field added above must also be added
     * here, or it keeps its startup value until the next restart.
     */
    private static void updatePreferences() {
        // The literal 1 equals TITLE_TYPE_ICON, the default used at load time.
        tabsTitleType = preferences.getInt("tabsTitleType2", 1);
        showTabsOnForward = preferences.getBoolean("showTabsOnForward", true);
        lastForwardOption = preferences.getInt("lastForwardOption", -100);
        // The literal 0 equals TABLET_AUTO. setTabletMode saves with apply, which updates the
        // in-memory store at once, so a refresh right after it already reads the new mode.
        tabletMode = preferences.getInt("tabletMode", 0);
        hideTabs = preferences.getBoolean("hide_tabs", false);
        newIconDesign = preferences.getBoolean("new_icon_design", true);
        pacmanForced = preferences.getBoolean("pacman_forced", false);
        hideAllTab = preferences.getBoolean("hide_all_tab", false);
        hiddenMode = preferences.getBoolean("chat_unlocked", false);
        useFingerprint = preferences.getBoolean("use_fingerprint", true);
        showHiddenNotification = preferences.getBoolean("show_hnotification", true);
        hidePhone = preferences.getBoolean("hide_phone", false);
        hideBlockedUsers = preferences.getBoolean("hide_blocked_user", false);
        declineSecretChat = preferences.getBoolean("decline_secret", false);
        hideTimeOnSticker = preferences.getBoolean("hide_time_on_sticker", false);
        turboLockPasscode = preferences.getString("turbo_lock_pass", "");
        turboLockPattern = preferences.getString("turbo_lock_patt", "");
        appLockPattern = preferences.getString("app_lock_patt", "");
        tabsOnBottom = preferences.getBoolean("tabs_bottom", false);
        infiniteSwipe = preferences.getBoolean("inf_swipe", true);
        changeTabTitle = preferences.getBoolean("tab_title", true);
        moveTabsBrowsing = preferences.getBoolean("move_tabs_browsing", true);
        disableCounters = preferences.getBoolean("dis_counters", false);
        countOnlyUnmuted = preferences.getBoolean("only_unmuted", false);
        goFirstTabOnExit = preferences.getBoolean("go_first_tab_on_exit", true);
        directForwardTabs = preferences.getBoolean("direct_forward_tabs", true);
        confirmForward = preferences.getBoolean("confirm_forward", true);
        persianDate = preferences.getBoolean("persian_date", false);
        is24Hours = preferences.getBoolean("enable24HourFormat", true);
        fontType = preferences.getInt("font_type", 7);
        specificContact = preferences.getBoolean("specific_contact", false);
        contactAvatarTouch = preferences.getInt("contact_avatar_touch", 3);
        groupAvatarTouch = preferences.getInt("group_avatar_touch", 2);
        mutualContact = preferences.getBoolean("mutual_contact", true);
        dontHideStickertab = preferences.getBoolean("dont_hide_stab", true);
        disableProximityEvents = preferences.getBoolean("disable_proximity_events", false);
        replyButtonNotificationBar = preferences.getBoolean("reply_button_notification_bar", true);
        showMarkAsReadButton = preferences.getBoolean("show_mark_as_read_button", true);
        dontCloseContactsPage = preferences.getBoolean("dont_close_contacts_page", true);
        multiForwardActionBar = preferences.getBoolean("multi_forward_action_bar", true);
        gifAsVideo = preferences.getBoolean("gif_as_video", true);
        internalVideoPlayer = preferences.getBoolean("internal_video_player", true);
        dontHideBottomTabEmoji = preferences.getBoolean("dont_hide_bottom_tab_emoji", false);
        disablePremiumEmojiTabs = preferences.getBoolean("disable_premium_emoji_tabs", false);
        longTouchOperationMenuStickerTab = preferences.getBoolean("long_touch_operation_menu_sticker_tab", true);
        systemEmoji = preferences.getBoolean("system_emoji", false);
        avatarNotificationBar = preferences.getBoolean("avatar_notification_bar", true);
        muteProxySponsorChannel = preferences.getBoolean("mute_proxy_sponsor_channel", true);
        cameraChatAttach = preferences.getBoolean("camera_chat_attach", true);
        vibrateReply = preferences.getBoolean("vibrate_reply", true);
        replyWithSwipe = preferences.getBoolean("reply_with_swipe", true);
        hideFloatingButton = preferences.getBoolean("hide_floating_button", false);
        copyPortionOfTextMenu = preferences.getBoolean("copy_portion_of_text_menu", true);
        copyPhotoMenu = preferences.getBoolean("show_copy_photo_menu", false);
        sharePhotoMenu = preferences.getBoolean("share_photo_menu", false);
        viewStatsMenu = preferences.getBoolean("show_view_stats", false);
        copyLinkMenu = preferences.getBoolean("copy_link_menu", true);
        TranslateMenu = preferences.getBoolean("translate_menu", true);
        forwardNoQuoteMenu = preferences.getBoolean("forward_no_quote_menu", true);
        multiForwardMenu = preferences.getBoolean("multi_forward_menu", true);
        advancedForwardMenu = preferences.getBoolean("advanced_forward_menu", true);
        addSavedMessagesMenu = preferences.getBoolean("add_saved_messages_menu", true);
        shareMessageMenu = preferences.getBoolean("share_message_menu", false);
        deleteMessageMenu = preferences.getBoolean("delete_message_menu", true);
        addBookmarkMenu = preferences.getBoolean("add_bookmark_menu", true);
        isTurnOff = preferences.getBoolean("is_turn_off", false);
        internalProxy = preferences.getBoolean("internal_proxy", false);
        smartProxyChanger = preferences.getBoolean("smart_proxy_changer", false);
        chatBackgroundSubMenu = preferences.getBoolean("chat_background_sub_menu", false);
        showTitleSubMenu = preferences.getBoolean("show_title_sub_menu", false);
        deleteHistorySubMenu = preferences.getBoolean("delete_history_sub_menu", true);
        fastDeleteSubMenu = preferences.getBoolean("fast_delete_sub_menu", true);
        goFirstMessageSubMenu = preferences.getBoolean("go_first_message_sub_menu", true);
        goBookmarkSubMenu = preferences.getBoolean("go_bookmark_sub_menu", true);
        textNicerSubMenu = preferences.getBoolean("text_nicer_sub_menu", true);
        voiceChangerSubMenu = preferences.getBoolean("voice_changer_sub_menu", true);
        goProxyListSubMenu = preferences.getBoolean("go_proxy_list_sub_menu", true);
        repeatPostMenu = preferences.getBoolean("repeat_post_menu", false);
        messageDetailMenu = preferences.getBoolean("message_detail_menu", false);
        deleteDownloadedFileMenu = preferences.getBoolean("delete_downloaded_file_menu", true);
        userMessagesMenu = preferences.getBoolean("user_messages_menu", true);
        myMessagesSubMenu = preferences.getBoolean("my_messages_sub_menu", true);
        stopPlayingRecorder = preferences.getBoolean("stop_playing_recorder", true);
        // The default true must stay equal to the initializer's. Otherwise a refresh on a fresh
        // install would flip the value that toggleDisablePhotoSideAction works from.
        disablePhotoSideAction = preferences.getBoolean("disable_photo_side_action", true);
        // Read with getFloat to match the putFloat in setStickerSize.
        stickerSize = preferences.getFloat("sticker_size", 14.0f);
        fullScreenAvatarSingleTap = preferences.getBoolean("full_screen_avatar_single_tap", true);
        hideKeyboardChatScroll = preferences.getBoolean("hide_keyboard_chat_scroll", false);
        avatarAsDrawerBackground = preferences.getBoolean("avatar_as_drawer_background", false);
        hideAvatar = preferences.getBoolean("hide_avatar", false);
        hideNameDrawer = preferences.getBoolean("hide_name_drawer", false);
        rearVideoMessages = preferences.getBoolean("rear_video_messages", false);
        mutualDelete = preferences.getBoolean("mutual_del", true);
        vibrateHiddenMode = preferences.getBoolean("vibrate_hidden_mode", true);
        toastHiddenMode = preferences.getBoolean("toast_hidden_mode", true);
        confirmCall = preferences.getBoolean("confirm_call", true);
        skipOpenLinkConfirm = preferences.getBoolean("skip_open_link_confirm", false);
        showBottomActionsSelecting = preferences.getBoolean("show_bottom_actions_selecting", true);
        blurChat = preferences.getBoolean("blur_chat", false);
        rememberAllBackMessages = preferences.getBoolean("remember_all_back_messages", false);
        showSmallGif = preferences.getBoolean("show_small_gif", false);
        keepOpenedChats = preferences.getBoolean("keep_opened_chats", false);
        systemCamera = preferences.getBoolean("system_camera", false);
        disableSendGreetingSticker = preferences.getBoolean("disable_send_greeting_sticker", false);
        confirmSendGreetingSticker = preferences.getBoolean("confirm_send_greeting_sticker", true);
        hideDownloadMangerIcon = preferences.getBoolean("hide_download_manager_icon", true);
        disableLinkPreviewByDefault = preferences.getBoolean("disable_link_preview_by_default", false);
        darkThemeView = preferences.getBoolean("dark_theme_view", true);
        turnOffView = preferences.getBoolean("turn_off_view", true);
        disableThumbs = preferences.getBoolean("disable_thumbs", false);
        autoPauseVideo = preferences.getBoolean("auto_pause_video", false);
        confirmVoiceMessage = preferences.getBoolean("confirm_voice_message", true);
        confirmVideoMessage = preferences.getBoolean("confirm_video_message", true);
        confirmStickersGifs = preferences.getBoolean("confirm_stickers_gifs", true);
        downloadNextPhoto = preferences.getBoolean("download_next_photo", false);
        verticalChatBar = preferences.getBoolean("vertical_chat_bar", true);
        chatBar = preferences.getBoolean("chat_bar", false);
        chatBarCenterButton = preferences.getBoolean("chat_bar_center_button", true);
        copyMessageSenderName = preferences.getBoolean("copy_message_sender_name", true);
        disableSwipeToNext = preferences.getBoolean("disable_swipe_to_next", false);
        avatarBackgroundBlur = preferences.getBoolean("avatar_background_blur", false);
        avatarBackgroundDarken = preferences.getBoolean("avatar_background_darken", false);
        disableVoiceMessageAutoPlay = preferences.getBoolean("disable_voice_message_autoPlay", false);
        turnSoundOnVDKey = preferences.getBoolean("turn_sound_on_vd_key", true);
        avatarSavedMessages = preferences.getBoolean("avatar_saved_messages", false);
        displayAccountName = preferences.getBoolean("display_account_name", false);
        hideReactionsMenu = preferences.getBoolean("hide_reactions_menu", false);
        pencilIconEdited = preferences.getBoolean("pencil_icon_edited", false);
        bioAlwaysExpand = preferences.getBoolean("bio_always_expand", true);
        fastEdit = preferences.getBoolean("fast_edit", false);
        slidingTitle = preferences.getBoolean("sliding_title", false);
        hqVoice = preferences.getBoolean("hq_voice", true);
        silenceNonContacts = preferences.getBoolean("silence_non_contacts", false);
        tryOpenAllLinkInstantView = preferences.getBoolean("try_open_all_link_instant_view", false);
        hidePremiumStatusDrawable = preferences.getBoolean("hide_premium_status_drawable", false);
        disableQuickReactionDoubleTap = preferences.getBoolean("disable_quick_reaction_double_tap", false);
        openArchiveOnPull = preferences.getBoolean("open_archive_on_pull", false);
        swipeToArchive = preferences.getBoolean("swipe_to_archive", true);
        archivedInTabs = preferences.getBoolean("archived_in_tabs", false);
        hideBottomOverlay = preferences.getBoolean("bottom_overlay", false);
        profileAlwaysExpand = preferences.getBoolean("always_expand", false);
        hideContactNumber = preferences.getBoolean("hide_contact_number", false);
        forumNormalChat = preferences.getBoolean("forum_normal_chat", false);
        swipeToForward = preferences.getBoolean("swipe_to_forward", false);
        hideStories = preferences.getBoolean("hide_stories", false);
        showAvatarInsteadOfMenu = preferences.getInt("show_avatar_instead_of_menu", 0);
        animationType = preferences.getInt("animation_type", 0);
        getIconDecoration = preferences.getInt("get_icon_decoration", 0);
        getChatDecoration = preferences.getInt("get_chat_decoration", 0);
        doubleTapActionType = preferences.getInt("double_tap_action_type", 0);
        photoQuality = preferences.getInt("photo_quality", 80);
        actionBarDecoration = preferences.getInt("actionBar_decoration", 0);
        typeConfirmationSendStickerGif = preferences.getInt("type_confirmation_send_sticker_gif", 1);
        // Reads back the order that setNameOrder saved. It does not call recreateFormatters, so
        // changing "nameOrder" through setIntValue updates this field without rebuilding the
        // LocaleController formatters.
        nameOrder = preferences.getInt("nameOrder", 1);
        translationLang = preferences.getString("translation_lang", "en");
        translationLangEnterView = preferences.getString("translation_lang_enter_view", "en");
        directoryName = preferences.getString("directory_name", "XPlus");
        newGroupDrawer = preferences.getBoolean("new_group_drawer", true);
        newSecretChatDrawer = preferences.getBoolean("new_secret_chat_drawer", true);
        newChannelDrawer = preferences.getBoolean("new_channel_drawer", true);
        internalProxyDrawer = preferences.getBoolean("internal_proxy_drawer", true);
        savedMessagesDrawer = preferences.getBoolean("saved_messages_drawer", true);
        onlineContactsDrawer = preferences.getBoolean("online_contacts_drawer", true);
        contactsChangesDrawer = preferences.getBoolean("contacts_changes_drawer", true);
        profileMakerDrawer = preferences.getBoolean("profile_maker_drawer", true);
        specialContactsDrawer = preferences.getBoolean("special_contacts_drawer", true);
        cacheCleanerDrawer = preferences.getBoolean("cache_cleaner_drawer", true);
        customSettingsDrawer = preferences.getBoolean("custom_settings_drawer", true);
        usernameFinderDrawer = preferences.getBoolean("username_finder_drawer", true);
        contactsDrawer = preferences.getBoolean("contacts_drawer", true);
        callsDrawer = preferences.getBoolean("calls_drawer", true);
        themesDrawer = preferences.getBoolean("themes_drawer", true);
        inviteFriendsDrawer = preferences.getBoolean("invite_friends_drawer", true);
        officialChannelDrawer = preferences.getBoolean("official_channel_drawer", true);
        privacyPolicyDrawer = preferences.getBoolean("privacy_policy_drawer", false);
        firstDividerDrawer = preferences.getBoolean("first_divider_drawer", true);
        secondDividerDrawer = preferences.getBoolean("second_divider_drawer", true);
        dontAskAgainVPNDetectorDialog = preferences.getBoolean("dont_ask_again_vpn_detector_dialog", false);
        languageSelectLoginShowed = preferences.getBoolean("language_select_login_showed", false);
        musicPlayerOnlyDownloaded = preferences.getBoolean("player_only_downloaded", false);
        customFont = preferences.getBoolean("custom_font", false);
        internalProxyAlertDisplayed = preferences.getBoolean("internal_proxy_alert_displayed", false);
        remoteConfig = preferences.getBoolean("remote_config", false);
        joinAlertDialog = preferences.getBoolean("join_alert_dialog", true);
        updateDialog = preferences.getBoolean("update_dialog", false);
        VPNDetector = preferences.getBoolean("vpn_detector", true);
        bellPrivacyDialog = preferences.getBoolean("bell_privacy_dialog", false);
        forceUpdate = preferences.getBoolean("force_update", false);
        tabsNameFa = preferences.getBoolean("tabs_name_fa", false);
        useProxyServer = preferences.getBoolean("use_proxy_server", true);
        infoProxyList = preferences.getBoolean("info_proxy_list", false);
        textProxyList = preferences.getBoolean("text_proxy_list", false);
        autoCreateTabsFa = preferences.getBoolean("auto_create_tabs_fa", false);
        languageSelectLogin = preferences.getBoolean("language_select_login", true);
        updateTitleDialog = preferences.getBoolean("update_title_dialog", false);
        starsMiniApp = preferences.getBoolean("stars_mini_app", true);
        supportChannel = preferences.getString("", "");
        tokenDemo = preferences.getString("", "");
        appPackageName = preferences.getString("app_package_name", "com.xplus.messenger");
        directUrl = preferences.getString("direct_url", "https://download.example");
        starsLink = preferences.getString("stars_link", "https://t.me/major/start?startapp=REFERRAL_ID");
        remoteConfigHour = preferences.getInt("remote_config_hour", 24);
        lastVersionCode = preferences.getInt("last_version_code", 10);
        lastVersionCodeForce = preferences.getInt("last_version_code_force", 10);
        updateDialogTarget = preferences.getInt("update_dialog_target", 5);
        tabNativeErrorControlLevel = preferences.getInt("tab_native_error_control_level", 30);
        inAppUpdateTarget = preferences.getInt("in_app_update_target", 3);
        // The four long fields are read with getLong, so a stored int under any of these keys
        // throws ClassCastException here and ends the refresh early.
        lastRemoteConfig = preferences.getLong("last_remote_config", 10);
        lastProxyRefreshed = preferences.getLong("last_proxy_refreshed", 3);
        lastJoinAlertDialogShowed = preferences.getLong("last_join_alert_dialog_showed", 10);
        lastSmartProxyChanged = preferences.getLong("last_smart_proxy_changed", 3);
        voiceChangerType = preferences.getInt("voice_changer_type", 0);
        repeatVoice = preferences.getInt("repeat_voice", 0);
        voiceChangerSpeed = preferences.getInt("voice_speed", 1);
        voiceChangerTranspose = preferences.getInt("transpose_semitone", 5);
        textNicerPopup = preferences.getBoolean("nice_popup", false);
        verifyLinkApp = preferences.getBoolean("verify_link_app", false);
        // This is the last read. A ClassCastException earlier in the method leaves this field and
        // the fields after the failing read at their previous values.
        textNicer = preferences.getInt("nicewrite", 0);
    }

    /**
     * Keeps the four font paths in the same "myconfig" store, with their own setters and refresh.
     * The outer class's generic setters do not reload these fields, so font keys must be written
     * through this class for the fields to change.
     */
    public static class Font {
        /**
         * Each path defaults to null when the key is absent, so readers must handle null before
         * they use a path.
         */
        public static String normalFontPath = preferences.getString("normal_font_path", null);
        public static String mediumFontPath = preferences.getString("medium_font_path", null);
        public static String italicFontPath = preferences.getString("italic_font_path", null);
        public static String monoFontPath = preferences.getString("mono_font_path", null);

        /**
         * Unlike the outer setters, this method has no try/catch, so a failure in commit or in the
         * refresh reaches the caller. It reloads only the four font paths, so an int key written
         * here does not reach any outer field.
         */
        public static void setIntValue(String key, int value) {
            preferences.edit().putInt(key, value).commit();
            updatePreferences();
        }

        /**
         * Commits the string, then reloads the four font paths, so passing "normal_font_path"
         * updates normalFontPath before the method returns. A null value removes the key, and the
         * matching field reads back null.
         */
        public static void setStringValue(String key, String value) {
            preferences.edit().putString(key, value).commit();
            updatePreferences();
        }

        /**
         * Refreshes only the four Font fields, from the same keys and null defaults as their
         * initializers. It is separate from the outer updatePreferences, and neither one calls the
         * other.
         */
        private static void updatePreferences() {
            normalFontPath = preferences.getString("normal_font_path", null);
            mediumFontPath = preferences.getString("medium_font_path", null);
            italicFontPath = preferences.getString("italic_font_path", null);
            monoFontPath = preferences.getString("mono_font_path", null);
        }
    }
}
