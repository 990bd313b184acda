/*
 * Launches the app's first activity through the Screen helper, draws its decor view into a
 * fixed-size bitmap and writes it as a PNG under target/screens. It then does the same for the
 * screen reached after idle(2).next(), and prints both activity class names.
 */
package com.norbenor.deberz2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app's launcher activity under Robolectric, lets the
 * splash pass and writes a PNG of each screen reached to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Screen s = Screen.launcher();
        Activity splash = s.get();
        save(splash, "1_splash");
        Activity menu = s.idle(2).next().get();
        save(menu, "2_main_menu");
        System.out.println("Screens reached: " + splash.getLocalClassName() + ", "
                + menu.getLocalClassName() + "; PNGs in target/screens/");
    }

    static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // A fixed portrait size, whatever display the emulated device reports.
        int w = 1080, h = 1920;
        // Measure and layout must come before draw, because a decor view never laid out keeps zero
        // size and would draw nothing into the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored: an existing directory also returns false, and a real failure
        // surfaces as an exception from FileOutputStream.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
