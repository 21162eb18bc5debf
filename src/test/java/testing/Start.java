/*
 * Runs the Run test through JUnitCore from a plain main method, so it can be started as a program
 * that exits with a status. Run starts the backend through the Backend rule. It opens MainActivity
 * with App.openMain on a fixed small screen with native graphics and waits two seconds. It then
 * walks the view tree printing its texts and renders the decor view into a PNG file.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradaza.bible.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: the stand-in backend on loopback and the app in Robolectric (its
 * host), from LaunchActivity through a first run's privacy dialog to MainActivity. It prints the
 * texts on the screen and writes a picture of it to target/start/main-screen.png.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        // Failure traces go to standard error, and the exit code is 0 on success and 1 otherwise,
        // so a script can check the result.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics makes draw produce real pixels; the qualifiers fix the screen at 360 by 640
     * dp, which at xhdpi's factor of 2 is 720 by 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Rule
        public Backend backend = new Backend();

        @Test
        public void start() throws Exception {
            MainActivity main = App.openMain().get();
            // Lets the home screen's requests to the backend come back.
            long until = System.currentTimeMillis() + 2000;
            // Polls until two seconds have passed, idling the main looper all the while so
            // responses are delivered.
            App.waitUntil(() -> System.currentTimeMillis() > until);
            View screen = main.getWindow().getDecorView();
            System.out.println("Texts on the screen:");
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour and
            // alpha.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/start/main-screen.png");
            // Creates the target/start folder if needed, relative to the working directory.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + file.getAbsolutePath());
        }

        /**
         * Depth-first walk that skips any view that is not VISIBLE together with everything under
         * it. Non-blank text is printed trimmed, with line breaks turned into spaces so each text
         * fits on one line.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    System.out.println("  " + text.toString().trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
