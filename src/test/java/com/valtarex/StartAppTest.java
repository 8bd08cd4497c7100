/*
 * Launches the app on a fresh install and checks the intro's first text. It then draws that screen
 * to a PNG file, but only where native graphics are available. The custom runner picks the
 * graphics mode once from the host's OS and CPU and passes it to Robolectric as a configuration
 * property.
 */
package com.valtarex;

import static com.valtarex.AppDriver.launch;
import static com.valtarex.AppDriver.next;
import static com.valtarex.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.valtarex.activity.MainActivity;
import com.valtarex.assettracking.NEWUI.ParallaxViewPagerActivity;
import com.valtarex.assettracking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

/**
 * The start (README: mvn -B test -Dtest=StartAppTest): the server stand-in on a loopback port with its seed data,
 * MainActivity launched as the launcher does, and a picture of the first screen in target/first-screen.png.
 */
@RunWith(StartAppTest.Host.class)
public class StartAppTest {

    /** Robolectric with its native graphics where Robolectric ships them (Linux x86-64, macOS, Windows), so screens draw. */
    public static class Host extends RobolectricTestRunner {
        /**
         * Computed once when the class loads. The same value picks the runner's graphics mode and
         * decides whether the test draws the picture, so the two always agree.
         */
        static final boolean NATIVE_GRAPHICS = nativeGraphics();

        public Host(Class<?> testClass) throws InitializationError {
            // The injected Properties object is where Robolectric reads its configuration, so the
            // graphicsMode set in properties() takes effect for every test run by this runner.
            super(testClass, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static boolean nativeGraphics() {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
            // Any macOS counts, while other systems count only on x86-64 CPUs. For example,
            // os.name "Linux" with os.arch "aarch64" gives false and so LEGACY mode.
            return os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64");
        }

        private static Properties properties() {
            Properties p = new Properties();
            // All system properties are copied first, so other robolectric settings passed with -D
            // still apply. Only graphicsMode is then overridden.
            p.putAll(System.getProperties());
            p.setProperty("robolectric.graphicsMode", NATIVE_GRAPHICS ? "NATIVE" : "LEGACY");
            return p;
        }
    }

    @Test
    public void startsTheAppAndSavesAPictureOfTheFirstScreen() throws IOException {
        MainActivity main = launch();
        System.out.println("Server stand-in at " + server().url());
        // on a first run MainActivity opens the intro over itself: that is the first screen
        Activity first = next(main, ParallaxViewPagerActivity.class);
        assertEquals("Asset Visibility Made Easy", ((TextView) first.findViewById(R.id.section_label)).getText().toString());
        // In LEGACY mode, views do not really draw, so the test stops after the text check and
        // passes without a picture.
        if (!Host.NATIVE_GRAPHICS) return;
        View screen = first.getWindow().getDecorView();
        // The window is measured and laid out at exactly the bitmap's 720 by 1280 size, so the
        // drawing fills the picture with no cropping or blank edges.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target", "first-screen.png");
        // Creates target/ when it is missing, for example on a clean checkout before the build has
        // made it.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen saved to " + png.getAbsolutePath());
        // A non-empty file shows that compress wrote PNG bytes, not just that the file was opened.
        assertTrue(png.length() > 0);
    }
}
