/*
 * Wraps a Robolectric run in a plain main method. main starts the HTTP backend, sets the host
 * properties and then hands the nested Run class to JUnitCore so the app is built under
 * RobolectricTestRunner. The static png and waitMs fields carry the command-line arguments into
 * Run, because JUnit constructs that class itself. Run walks from the launcher through the screens
 * each one starts, using print for each view tree and screenshot for the final image. The exit
 * status reports whether the run passed.
 */
package www.lvchehui.com.carteam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import amapstub.AMapSearchStandIn;
import backendstub.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the manifest's LAUNCHER activity under Robolectric, lets the main looper run
 * until the screen has its data, follows the screens it starts, prints each visible view tree (class, id name, text)
 * and writes a PNG screenshot of the last one. The app's API hosts and the AMap search SDK's requests (stubs/amapstub)
 * point at the backend stand-in (stubs/backendstub), started here on a free port with the data files of the folder in
 * -Dcarteam.backendData, which the start command does not set (no data: every path answers errCode -1); what the app
 * posts goes to target/backend-posts.log. Arguments: [screenshot path] [seconds to wait per screen].
 */
public class StartApp {

    /**
     * Relative to the working directory; the first argument replaces it before the test runs.
     */
    static String png = "target/start.png";
    static long waitMs = 3000;

    public static void main(String[] args) throws Exception {
        // Set before runClasses, because Robolectric reads its configuration only when the runner
        // starts there.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Without -Dcarteam.backendData, the data folder under src/test/resources/backend is used.
        File data = new File(System.getProperty("carteam.backendData", "src/test/resources/backend"));
        // Port 0 asks for any free port; the returned port is used to build both host URLs below.
        int port = BackendStandIn.start(0, data, new File("target/backend-posts.log"));
        // Must be in place before runClasses, so the app's classes see the local host when they
        // first build their URLs.
        System.setProperty("carteam.apiHost", "http://localhost:" + port);
        AMapSearchStandIn.route("http://localhost:" + port);
        if (args.length > 0) png = args[0];
        // The second argument is in seconds; for example "5" gives 5000 ms of looper time per
        // screen.
        if (args.length > 1) waitMs = Long.parseLong(args[1]) * 1000;
        // Failures are collected in the Result rather than thrown, so each trace is printed below
        // before the process exits.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        BackendStandIn.stop();
        // Status 0 only if the single test passed; 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Activity activity = null;
            // Follows at most six screens and stops early once a screen starts nothing.
            for (int hop = 0; intent != null && hop < 6; hop++) {
                // The first intent is the package's launch intent and names its activity. Later
                // intents without a component are set to null at the bottom of the loop, so
                // getComponent is not null here.
                Class<?> c = Class.forName(intent.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Activity next = Robolectric.buildActivity((Class<Activity>) c, intent).setup().get();
                activity = next;
                // Gives answers arriving on other threads waitMs to reach the screen before its
                // tree is printed.
                runLooper(waitMs);
                System.out.println("== screen " + c.getName());
                print(activity.getWindow().getDecorView(), 0);
                // Only the most recent dialog is checked, and only while it is still showing.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog over it");
                    print(dialog.getWindow().getDecorView(), 0);
                }
                intent = shadowOf(activity).getNextStartedActivity();
                // An intent with no component, such as an implicit action, cannot be mapped to an
                // activity class, so the walk ends there.
                if (intent != null && intent.getComponent() == null) intent = null;
            }
            // A showing dialog takes the screenshot in place of the last activity. If no activity
            // was built, no file is written.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                screenshot(dialog.getWindow().getDecorView());
            } else if (activity != null) {
                screenshot(activity.getWindow().getDecorView());
            }
        }
    }

    static void runLooper(long ms) throws InterruptedException {
        // Runs for the full duration whether or not work remains, idling the looper about every 50
        // ms. The last idle runs anything posted during the final sleep.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void print(View v, int depth) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as one generated at runtime, throws here; the raw
            // number is printed instead.
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #").append(v.getId());
            }
        }
        // Button and EditText subclass TextView, so their text is printed too; empty text is left
        // out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
    }

    static void screenshot(View root) throws Exception {
        // A view that has not been laid out has width or height 0, so 1080 × 1920 is used in that
        // case.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
