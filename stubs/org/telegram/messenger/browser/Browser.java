// Stand-in for the messenger framework's in-app browser: every link goes to the system's viewer.
package org.telegram.messenger.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Browser {

    public static void openUrl(Context context, String url, boolean allowCustom, boolean tryTelegraph) {
        if (context == null || url == null) {
            return;
        }
        // Both flags are ignored here; the framework may show the link in a custom tab.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Browser", "No app opens " + url, e);
        }
    }
}
