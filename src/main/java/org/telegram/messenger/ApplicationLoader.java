/*
 * Saves the application context in a static field at start-up, so code without a context of its
 * own can reach it; the field stays null until onCreate runs.
 */
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

/** The application: holds the context that the settings store and the helpers read. */
public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }
}
