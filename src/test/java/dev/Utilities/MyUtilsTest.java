/*
 * Checks that MyUtils.getTypeFace gives a font from file only while custom_font is on and a font
 * path is stored, using a real font file copied out of the app's assets.
 */
package dev.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {

    @After
    public void resetFont() {
        MyConfig.setBooleanValue("custom_font", false);
        MyConfig.Font.setStringValue("normal_font_path", null);
    }

    @Test
    public void typeFaceIsCustomFontOnlyWhenSwitchedOnWithAReadablePath() throws Exception {
        File font = new File(ApplicationLoader.applicationContext.getFilesDir(), "custom.ttf");
        try (InputStream in = ApplicationLoader.applicationContext.getAssets().open("fonts/rmedium.ttf");
             FileOutputStream out = new FileOutputStream(font)) {
            in.transferTo(out);
        }
        MyConfig.Font.setStringValue("normal_font_path", font.getPath());
        // A stored path is not enough while custom_font is still off.
        assertEquals(Typeface.DEFAULT, MyUtils.getTypeFace());

        MyConfig.setBooleanValue("custom_font", true);
        assertNotEquals(Typeface.DEFAULT, MyUtils.getTypeFace());

        MyConfig.Font.setStringValue("normal_font_path", null);
        assertEquals(Typeface.DEFAULT, MyUtils.getTypeFace());
    }
}
