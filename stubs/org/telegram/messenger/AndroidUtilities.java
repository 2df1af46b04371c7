// Stand-in for the messenger framework's AndroidUtilities: only the members this project calls,
// done with Android's own APIs.
package org.telegram.messenger;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public class AndroidUtilities {

    /** A shared scratch rectangle: callers fill it right before each use. */
    public static final RectF rectTmp = new RectF();

    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    private static Handler uiHandler;

    public static int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }

    /** Loads a font from the app's assets once and hands out the cached typeface after that. */
    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), assetPath);
                    typefaceCache.put(assetPath, typeface);
                } catch (Exception e) {
                    Log.e("AndroidUtilities", "Could not get typeface '" + assetPath + "'", e);
                }
            }
            return typeface;
        }
    }

    public static boolean isTablet() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.postDelayed(runnable, delay);
    }

    /** Drops the runnable if it is still waiting on the UI thread. */
    public static void cancelRunOnUIThread(Runnable runnable) {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Unlike Telegram's AndroidUtilities, this stub does no try/catch and no isActive check, so a
     * failure from the input method manager propagates.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
