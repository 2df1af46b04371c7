/*
 * Robolectric tests of MyConfig, the settings store kept in a shared preferences file. Its fields
 * load from stored values or from defaults. The generic setters write a key and then reload every
 * field, while the direct setters and the toggles write one field and one key. The Font class
 * keeps its own font paths. All tests share one app and one file, so each test puts back what it
 * changes, usually by removing keys and then calling a generic setter so the fields reload. A
 * stored value of the wrong type is expected to be logged and to end that reload.
 */
package dev.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;

@RunWith(RobolectricTestRunner.class)
public class MyConfigTest {

    /** The running app's file, where the direct setters and toggles store. */
    private static SharedPreferences appFile() {
        // The file is opened by name, so it is the same file MyConfig writes; the direct setters
        // are checked against it.
        return ApplicationLoader.applicationContext.getSharedPreferences("myconfig", 0);
    }

    /** MyConfig loaded anew, so that its fields start from what the running app's file holds now. */
    private static Class<?> loadFreshMyConfig() throws Exception {
        ClassLoader parent = MyConfig.class.getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only MyConfig and the classes whose names start with its name, such as its
                // nested classes, are defined here from their class bytes. Everything else comes
                // from the parent, so the fresh copy shares the same app context and Android
                // classes.
                if (!name.startsWith(MyConfig.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                // The lock and the findLoadedClass check make sure each class is defined only once
                // per loader; a second defineClass for the same name would throw a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null) {
                        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                            byte[] bytes = in.readAllBytes();
                            // Defining the class here, rather than asking the parent, runs its
                            // static setup again, so it reads the file as it is now.
                            loaded = defineClass(name, bytes, 0, bytes.length);
                        } catch (java.io.IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                    }
                    return loaded;
                }
            }
        }.loadClass(MyConfig.class.getName());
    }

    @Test
    public void fieldsLoadStoredValuesElseTheirDefaults() throws Exception {
        // The file is cleared first, so every field not written here has to show its default.
        appFile().edit().clear().putBoolean("hide_tabs", true).putBoolean("chat_unlocked", true).putInt("photo_quality", 55)
                .putString("directory_name", "Stored").putFloat("sticker_size", 20f).putLong("last_remote_config", 99L)
                .putInt("toast_notification_margin_row", 12).putString("normal_font_path", "/fonts/n.ttf")
                .putInt("tabletMode", MyConfig.TABLET_DISABLE).putInt("tabsTitleType2", MyConfig.TITLE_TYPE_MIX)
                .putBoolean("showTabsOnForward", false).putInt("lastForwardOption", 2).commit();
        Class<?> config = loadFreshMyConfig();
        assertEquals(true, config.getField("hideTabs").get(null));
        // chat_unlocked feeds hiddenMode and tabsTitleType2 feeds tabsTitleType: a stored key need
        // not match its field's name.
        assertEquals(true, config.getField("hiddenMode").get(null));
        assertEquals(55, config.getField("photoQuality").get(null));
        assertEquals("Stored", config.getField("directoryName").get(null));
        assertEquals(20f, config.getField("stickerSize").get(null));
        assertEquals(99L, config.getField("lastRemoteConfig").get(null));
        assertEquals(12, config.getField("toastNotificationMarginRow").get(null));
        // The font paths live on the first member class that getClasses returns, and they are read
        // here from the fresh copy's nested class.
        assertEquals("/fonts/n.ttf", config.getClasses()[0].getField("normalFontPath").get(null));
        assertEquals(MyConfig.TABLET_DISABLE, config.getField("tabletMode").get(null));
        assertEquals(MyConfig.TITLE_TYPE_MIX, config.getField("tabsTitleType").get(null));
        assertEquals(false, config.getField("showTabsOnForward").get(null));
        assertEquals(2, config.getField("lastForwardOption").get(null));
        // Nothing stored for these.
        assertEquals(true, config.getField("newIconDesign").get(null));
        assertEquals(7, config.getField("fontType").get(null));
        assertEquals("en", config.getField("translationLang").get(null));
        assertEquals(3L, config.getField("lastProxyRefreshed").get(null));
        assertEquals(true, config.getField("toastNotifBottomRow").get(null));
        assertNull(config.getClasses()[0].getField("monoFontPath").get(null));
    }

    @Test
    public void genericSettersStoreAndReloadFields() {
        SharedPreferences file = MyConfig.getMyConfigPreferences();
        boolean hideTabs = MyConfig.hideTabs;
        // A generic setter writes the key and then reloads every field, so the field and the file
        // change together; the second call puts the old value back.
        MyConfig.setBooleanValue("hide_tabs", !hideTabs);
        assertEquals(!hideTabs, MyConfig.hideTabs);
        assertEquals(!hideTabs, file.getBoolean("hide_tabs", hideTabs));
        MyConfig.setBooleanValue("hide_tabs", hideTabs);

        MyConfig.setIntValue("voice_speed", 3);
        assertEquals(3, MyConfig.voiceChangerSpeed);
        MyConfig.setStringValue("translation_lang", "fa");
        assertEquals("fa", MyConfig.translationLang);
        MyConfig.setLongValue("last_smart_proxy_changed", 1234L);
        assertEquals(1234L, MyConfig.lastSmartProxyChanged);
        assertEquals(1234L, file.getLong("last_smart_proxy_changed", 0));

        // A null string removes the key, and the field falls back to its default.
        MyConfig.setStringValue("translation_lang", null);
        assertFalse(MyConfig.containValue("translation_lang"));
        assertEquals("en", MyConfig.translationLang);

        // Another key written straight to the file shows up at the next reload.
        file.edit().putInt("voice_speed", 4).commit();
        assertEquals(3, MyConfig.voiceChangerSpeed);
        MyConfig.setLongValue("last_smart_proxy_changed", 3L);
        assertEquals(4, MyConfig.voiceChangerSpeed);
        // Removing does not reload, so voiceChangerSpeed stays at 4 until a later generic set
        // reloads it.
        MyConfig.removeValue("voice_speed");
    }

    @Test
    public void valueOfWrongTypeIsLoggedAndStopsReloadAtItsKey() {
        SharedPreferences file = MyConfig.getMyConfigPreferences();
        boolean hideTabs = MyConfig.hideTabs;
        int quality = MyConfig.photoQuality;
        // hide_tabs is read before hide_phone, photo_quality after it.
        file.edit().putBoolean("hide_tabs", !hideTabs).putInt("photo_quality", quality + 1).commit();
        ShadowLog.clear();
        // hide_phone is read as a boolean, so a String stored under that key makes the reload
        // throw a ClassCastException, which setStringValue catches and logs under the tag Test1.
        MyConfig.setStringValue("hide_phone", "yes");
        // Fields read before the bad key took the file's values; fields read after it kept their
        // old ones.
        assertEquals(!hideTabs, MyConfig.hideTabs);
        assertEquals(quality, MyConfig.photoQuality);
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("Test1").get(0);
        assertEquals(Log.ERROR, log.type);
        assertEquals("setStringValue: ", log.msg);
        assertTrue(log.throwable instanceof ClassCastException);

        // Once the bad value is gone, the next generic set reloads every field, photoQuality
        // included.
        MyConfig.removeValue("hide_phone");
        MyConfig.setBooleanValue("hide_tabs", hideTabs);
        assertEquals(quality + 1, MyConfig.photoQuality);
        MyConfig.setIntValue("photo_quality", quality);
    }

    @Test
    public void containRemoveAndBookmark() {
        // getMyConfigPreferences hands out the very object kept in the preferences field.
        assertSame(MyConfig.preferences, MyConfig.getMyConfigPreferences());
        // With no bookmark_dlg_ key for a dialog id, the bookmark reads as -1; the key is that
        // prefix followed by the id, minus sign included.
        assertEquals(-1, MyConfig.getDialogBookmark(-1001));
        MyConfig.setIntValue("bookmark_dlg_-1001", 42);
        assertEquals(42, MyConfig.getDialogBookmark(-1001));
        assertTrue(MyConfig.containValue("bookmark_dlg_-1001"));

        MyConfig.setBooleanValue("hide_avatar", true);
        MyConfig.removeValue("hide_avatar");
        assertFalse(MyConfig.containValue("hide_avatar"));
        // Removing does not reload: the field keeps its value until the next generic set.
        assertTrue(MyConfig.hideAvatar);
        MyConfig.removeValue("bookmark_dlg_-1001");
        // nicewrite is written only to force a reload, which returns hideAvatar to its default of
        // false.
        MyConfig.setIntValue("nicewrite", 0);
        assertFalse(MyConfig.hideAvatar);
        assertEquals(-1, MyConfig.getDialogBookmark(-1001));
    }

    @Test
    public void directSettersSetFieldAndFile() {
        // A direct setter sets the field and writes its key, here tabletMode, into the app's file.
        MyConfig.setTabletMode(MyConfig.TABLET_ENABLE);
        assertEquals(MyConfig.TABLET_ENABLE, MyConfig.tabletMode);
        assertEquals(MyConfig.TABLET_ENABLE, appFile().getInt("tabletMode", -1));

        java.text.DateFormat formatter = LocaleController.getInstance().formatterDay;
        MyConfig.setNameOrder(2);
        assertEquals(2, MyConfig.nameOrder);
        assertEquals(2, appFile().getInt("nameOrder", -1));
        // Changing the name order also leaves LocaleController with a different formatterDay
        // object.
        assertNotSame(formatter, LocaleController.getInstance().formatterDay);

        MyConfig.setIconDecorationType(3);
        MyConfig.setChatDecorationType(4);
        MyConfig.setDoubleTapAction(5);
        MyConfig.setActionBarDecoration(6);
        MyConfig.setStickerSize(18.5f);
        MyConfig.setToastNotificationSizeRow(15);
        MyConfig.setToastTextColorPicker(0xff010203);
        MyConfig.setToastBackgroundColorPicker(0xff040506);
        MyConfig.setToastNotificationPositionRow(2);
        MyConfig.setToastNotificationMarginRow(70);
        // Field, key and expected value share an index, so the loop checks each setter against
        // both its field and the file.
        int[] fields = {MyConfig.getIconDecoration, MyConfig.getChatDecoration, MyConfig.doubleTapActionType, MyConfig.actionBarDecoration,
                MyConfig.toastNotificationSizeRow, MyConfig.toastTextColorPicker, MyConfig.toastBackgroundPicker,
                MyConfig.toastNotificationPositionRow, MyConfig.toastNotificationMarginRow};
        String[] keys = {"get_icon_decoration", "get_chat_decoration", "double_tap_action_type", "actionBar_decoration",
                "toast_notification_size_row", "toast_text_color_picker", "toast_background_picker",
                "toast_notification_position_row", "toast_notification_margin_row"};
        int[] values = {3, 4, 5, 6, 15, 0xff010203, 0xff040506, 2, 70};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], fields[i]);
            assertEquals(keys[i], values[i], appFile().getInt(keys[i], -1));
        }
        // The sticker size is a float stored with putFloat, so it is checked apart from the int
        // keys.
        assertEquals(18.5f, MyConfig.stickerSize, 0f);
        assertEquals(18.5f, appFile().getFloat("sticker_size", 0f), 0f);
    }

    @Test
    public void togglesFlipFieldAndFile() {
        // The toggles, keys and field readers share an index and must stay in the same order.
        Runnable[] toggles = {MyConfig::toggleTypingStatus, MyConfig::toggleOnlineStatus, MyConfig::toggleOfflineStatus,
                MyConfig::toggleShowOnlyFavoriteRow, MyConfig::toggleDontShowTypingInGroupRow, MyConfig::toggleOverrideNotifWhenPlayingRow,
                MyConfig::toggleToastNotifBottomRow, MyConfig::toggleToastNoticationRow, MyConfig::toggleSnowInChat,
                MyConfig::toggleDisablePhotoSideAction, MyConfig::toggleHideKeyboardOnChatScroll};
        String[] keys = {"typing_status", "online_status", "offline_status", "show_only_favorite_row", "dont_show_typing_in_group_row",
                "override_notif_when_playing_row", "toast_notif_bottom_row", "toast_notication_row", "snow_chat",
                "disable_photo_side_action", "hide_keyboard_chat_scroll"};
        java.util.function.BooleanSupplier[] fields = {() -> MyConfig.typingStatus, () -> MyConfig.onlineStatus, () -> MyConfig.offlineStatus,
                () -> MyConfig.showOnlyFavoriteRow, () -> MyConfig.dontShowTypingInGroupRow, () -> MyConfig.overrideNotifWhenPlayingRow,
                () -> MyConfig.toastNotifBottomRow, () -> MyConfig.toastNoticationRow, () -> MyConfig.snowChat,
                () -> MyConfig.disablePhotoSideAction, () -> MyConfig.hideKeyboardChatScroll};
        for (int i = 0; i < keys.length; i++) {
            boolean before = fields[i].getAsBoolean();
            // Each toggle runs twice, first flipping the value and then restoring it, so the test
            // leaves the setting as it found it.
            for (boolean expected : new boolean[]{!before, before}) {
                toggles[i].run();
                assertEquals(keys[i], expected, fields[i].getAsBoolean());
                // The default passed is the opposite of the expected value, so a key that was
                // never written fails the check.
                assertEquals(keys[i], expected, appFile().getBoolean(keys[i], !expected));
            }
        }
    }

    @Test
    public void fontSettersStoreAndReloadTheFourPaths() {
        // Font.setStringValue stores a path and then reloads all four Font paths together.
        MyConfig.Font.setStringValue("medium_font_path", "/fonts/m.ttf");
        assertEquals("/fonts/m.ttf", MyConfig.Font.mediumFontPath);
        assertEquals("/fonts/m.ttf", MyConfig.getMyConfigPreferences().getString("medium_font_path", null));
        // A path stored by the outer setter leaves the font fields as they were until Font reloads.
        MyConfig.setStringValue("italic_font_path", "/fonts/i.ttf");
        assertNull(MyConfig.Font.italicFontPath);
        // Any Font setter reloads the paths, so the italic path written through the outer setter
        // appears now.
        MyConfig.Font.setIntValue("font_scale", 2);
        assertEquals(2, MyConfig.getMyConfigPreferences().getInt("font_scale", 0));
        assertEquals("/fonts/i.ttf", MyConfig.Font.italicFontPath);

        // A null path removes the key, and the field reloads to null.
        MyConfig.Font.setStringValue("medium_font_path", null);
        MyConfig.Font.setStringValue("italic_font_path", null);
        assertNull(MyConfig.Font.mediumFontPath);
        assertNull(MyConfig.Font.italicFontPath);
        assertFalse(MyConfig.containValue("medium_font_path"));
        MyConfig.removeValue("font_scale");
    }

    @Test
    public void keysThatDifferFromFieldNames() {
        // Each key here feeds a field with another name: chat_unlocked sets hiddenMode,
        // enable24HourFormat sets is24Hours, bottom_overlay sets hideBottomOverlay, always_expand
        // sets profileAlwaysExpand, and hide_download_manager_icon sets hideDownloadMangerIcon.
        MyConfig.setBooleanValue("chat_unlocked", true);
        MyConfig.setBooleanValue("enable24HourFormat", false);
        MyConfig.setBooleanValue("bottom_overlay", true);
        MyConfig.setBooleanValue("always_expand", true);
        MyConfig.setBooleanValue("hide_download_manager_icon", false);
        MyConfig.setIntValue("tabsTitleType2", MyConfig.TITLE_TYPE_MIX);
        assertTrue(MyConfig.hiddenMode && MyConfig.hideBottomOverlay && MyConfig.profileAlwaysExpand);
        assertFalse(MyConfig.is24Hours || MyConfig.hideDownloadMangerIcon);
        assertEquals(MyConfig.TITLE_TYPE_MIX, MyConfig.tabsTitleType);
        // Keys are case-sensitive: the lower-case spelling is another key that no field reads.
        MyConfig.setBooleanValue("disable_voice_message_autoplay", true);
        assertFalse(MyConfig.disableVoiceMessageAutoPlay);
        MyConfig.setBooleanValue("disable_voice_message_autoPlay", true);
        assertTrue(MyConfig.disableVoiceMessageAutoPlay);
        // A toast field is left alone by the generic reload, and the version code is fixed.
        int size = MyConfig.toastNotificationSizeRow;
        MyConfig.setIntValue("toast_notification_size_row", size + 3);
        assertEquals(size, MyConfig.toastNotificationSizeRow);
        assertEquals(5246, MyConfig.currentVersionCode);

        // Removing does not reload, so the generic set after the loop is what returns hiddenMode
        // and the other fields to their defaults.
        for (String key : new String[]{"chat_unlocked", "enable24HourFormat", "bottom_overlay", "always_expand", "hide_download_manager_icon",
                "tabsTitleType2", "disable_voice_message_autoplay", "disable_voice_message_autoPlay", "toast_notification_size_row"}) {
            MyConfig.removeValue(key);
        }
        MyConfig.setIntValue("nicewrite", 0);
        assertFalse(MyConfig.hiddenMode);
    }
}
