// Stand-in for the messenger framework's LocaleController: strings come straight from the app's
// resources, and the formatters follow the device's locale and 24-hour setting.
package org.telegram.messenger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleController {

    private static volatile LocaleController instance;

    /** Formats a time of day; rebuilt by recreateFormatters. */
    public DateFormat formatterDay;

    private LocaleController() {
        recreateFormatters();
    }

    public static LocaleController getInstance() {
        if (instance == null) {
            synchronized (LocaleController.class) {
                if (instance == null) {
                    instance = new LocaleController();
                }
            }
        }
        return instance;
    }

    /** The key names the string for translators; the text is the resource's. */
    public static String getString(String key, int res) {
        // This stub ignores the key; Telegram's LocaleController first looks the key up in the
        // loaded language pack before falling back to the resource.
        return getString(res);
    }

    public static String getString(int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public void recreateFormatters() {
        Locale locale = ApplicationLoader.applicationContext.getResources().getConfiguration().getLocales().get(0);
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(ApplicationLoader.applicationContext);
        formatterDay = new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm a", locale);
    }
}
