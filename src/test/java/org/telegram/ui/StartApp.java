/*
 * Each tap targets topWindow, so labels inside an open sheet are reached, and a second of looper
 * time after each lets delayed refreshes and previews run before the next tap. The printed texts
 * and the drawing both come from that same top window. The Config qualifiers fix its size and
 * density so the image is repeatable.
 */
package org.telegram.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (see the README): taps the texts given in -Dtap, comma
 * separated, prints the texts the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LaunchActivity activity = Screens.launch();
        // With no tap property the split yields one empty string, which is skipped, so only the
        // first screen is captured.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (!text.isEmpty()) {
                Screens.tap(Screens.topWindow(activity), text.trim());
                Screens.idleFor(1000);
            }
        }
        View shown = Screens.topWindow(activity);
        System.out.println("Screen texts: " + Screens.texts(shown));
        // createBitmap throws if the window has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/screen.png");
    }
}
