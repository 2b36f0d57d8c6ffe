/*
 * Drives the app for a manual look and asserts nothing. run builds the first intent, start builds
 * each activity and lets it settle, and nextScreen picks the next app screen until none is started
 * or five hops are done. The last screen's texts are then printed and its decor view is drawn into
 * the PNG. settle advances the main looper's clock and sleeps for real, so the fetch on the other
 * thread can finish between looper passes. The weather server is stopped in finally, even when a
 * step throws.
 */
package dallelia.thermometer.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import server.WeatherServer;

/**
 * Starts the app as a person does, from the launcher activity of a fresh install (or from the
 * screen -Dapp.screen names, with -Dapp.extras "key=value,..." as string extras), follows the
 * activities it opens, prints the texts the last screen shows and writes a PNG of its window
 * (-Dapp.png, default target/screen.png). The weather comes from the loopback replacement server.
 * Runs only with -Dapp.run:
 *   mvn -B -o test -Dtest=AppRun -Dapp.run [-Dapp.screen=dallelia.thermometer.ui.AboutActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        // Without the property the assumption fails, so JUnit skips the test instead of failing
        // it.
        Assume.assumeTrue("run with -Dapp.run", System.getProperty("app.run") != null);
        WeatherServer server = WeatherServer.startForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String screen = System.getProperty("app.screen", "");
            // Both branches give an intent with a component, which start needs for its
            // Class.forName.
            Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, screen);
            // An empty property splits into one empty string, which has no '=' and adds no extra.
            // "city=Oslo,x" adds city=Oslo and ignores "x".
            for (String extra : System.getProperty("app.extras", "").split(",")) {
                if (extra.contains("=")) {
                    // The split is at the first '=', so "q=a=b" gives key q with value "a=b".
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            Activity activity = start(intent);
            // Follow the screens it opens, as the person would see them.
            for (int i = 0; i < 5; i++) {
                Intent next = nextScreen(activity);
                if (next == null) {
                    break;
                }
                activity = start(next);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            for (String text : ScreenViews.texts(root)) {
                if (!text.trim().isEmpty()) {
                    System.out.println("  " + text);
                }
            }
            // The relative default resolves against the working directory; FileOutputStream throws
            // if the folder does not exist.
            String png = System.getProperty("app.png", "target/screen.png");
            // An unmeasured root is 0 by 0 and createBitmap rejects zero sizes, so each side is at
            // least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window: " + png);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // The cast is unchecked: a class that is not an Activity fails later, not here.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible before settle.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the screen's work (its fetch runs on another thread) and its delays run for a while. */
    private static void settle() throws InterruptedException {
        // 40 rounds give the looper 4 s of its clock and the other threads about 0.8 s of real
        // time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The last app screen the activity started, or null. */
    private static Intent nextScreen(Activity activity) {
        Intent found = null;
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue.
        // Intents to other packages, such as a browser or the system settings, are skipped, and
        // the last app screen wins.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                found = started;
            }
        }
        return found;
    }
}
