/*
 * Picks the typeface for the app's own texts from the font settings, and gives the fixed privacy
 * policy address that the privacy screen opens in a browser.
 */
package dev.Utilities;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

public class MyUtils {

    /**
     * The font for the app's own texts: the file stored as the normal font path while the custom
     * font is on, else the system default. A path that is not set or cannot be read gives the
     * default.
     */
    public static Typeface getTypeFace() {
        // The MyConfig fields are read on every call, so switching the font on or off applies to
        // the next text that is set up; isEmpty treats null and an empty path alike.
        if (MyConfig.customFont && !TextUtils.isEmpty(MyConfig.Font.normalFontPath)) {
            try {
                return Typeface.createFromFile(MyConfig.Font.normalFontPath);
            } catch (RuntimeException e) {
                Log.e("MyUtils", "getTypeFace: ", e);
            }
        }
        return Typeface.DEFAULT;
    }

    public static String getPrivacyPolicyLink() {
        return "https://privacy.example/policy";
    }
}
