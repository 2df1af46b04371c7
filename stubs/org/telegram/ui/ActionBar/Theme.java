// Stand-in for the messenger framework's theme engine: one plain light palette holding the keys
// this project names, and the two themed drawables it asks for.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import org.telegram.messenger.AndroidUtilities;

import java.util.HashMap;

public class Theme {

    public static final String key_avatar_backgroundActionBarBlue = "avatar_backgroundActionBarBlue";
    public static final String key_dialogRadioBackgroundChecked = "dialogRadioBackgroundChecked";
    public static final String key_dialogTextBlack = "dialogTextBlack";
    public static final String key_dialogTextBlue2 = "dialogTextBlue2";
    public static final String key_featuredStickers_buttonText = "featuredStickers_buttonText";
    public static final String key_radioBackground = "radioBackground";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundGrayShadow = "windowBackgroundGrayShadow";
    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";
    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteBlueText6 = "windowBackgroundWhiteBlueText6";
    public static final String key_windowBackgroundWhiteHintText = "windowBackgroundWhiteHintText";

    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put(key_avatar_backgroundActionBarBlue, 0xff598fba);
        colors.put(key_dialogRadioBackgroundChecked, 0xff37a9f0);
        colors.put(key_dialogTextBlack, 0xff222222);
        colors.put(key_dialogTextBlue2, 0xff3a95d5);
        colors.put(key_featuredStickers_buttonText, 0xffffffff);
        colors.put(key_radioBackground, 0xffb3b3b3);
        colors.put(key_windowBackgroundGray, 0xfff0f0f0);
        colors.put(key_windowBackgroundGrayShadow, 0xffdcdcdc);
        colors.put(key_windowBackgroundWhite, 0xffffffff);
        colors.put(key_windowBackgroundWhiteBlackText, 0xff222222);
        colors.put(key_windowBackgroundWhiteBlueText6, 0xff3a8ccf);
        colors.put(key_windowBackgroundWhiteHintText, 0xff979797);
    }

    /** An unknown key gives opaque black, so a missing colour shows. */
    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    /** A thin hint-coloured line along the bottom of an input field. */
    public static Drawable createEditTextDrawable(Context context, boolean alert) {
        // One colour in every state here; the framework's field line changes colour when focused.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{new ColorDrawable(getColor(alert ? key_dialogTextBlue2 : key_windowBackgroundWhiteHintText))});
        drawable.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        drawable.setLayerHeight(0, AndroidUtilities.dp(1));
        return drawable;
    }

    /** The resource drawable, tinted with the key's colour. */
    public static Drawable getThemedDrawable(Context context, int resId, String key) {
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme()).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(getColor(key), PorterDuff.Mode.MULTIPLY));
        return drawable;
    }
}
