package www.lvchehui.com.carteam;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test side of the backend stand-in that {@link BackendListener} started: answers, posts, and waiting. */
public final class Backend {

    private Backend() {
    }

    static File dir() {
        return new File(System.getProperty("carteam.backendData"));
    }

    /**
     * Forgets every answer and every post, and the process-wide state that would carry one test into the next
     * (Robolectric makes a new Application per test, the app's singletons and click guards outlive it).
     */
    public static void reset() throws Exception {
        clearStatic("www.lvchehui.com.carteam.helper.SharedPrefsStore", "instance", null);
        clearStatic("www.lvchehui.com.carteam.helper.AreaDataManager", "instance", null);
        clearStatic("www.lvchehui.com.carteam.tools.ClickThrottle", "lastClickTime", 0L);
        clearStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        clearStatic("www.lvchehui.com.carteam.http.ServerApi", "instance", null);
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null); // an earlier test's screens stay subscribed
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".json")) Files.delete(f.toPath());
            }
        }
        Files.write(new File(System.getProperty("carteam.backendPosts")).toPath(), new byte[0]);
    }

    private static void clearStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The answer for an API path such as "Users/getType" (under api.php/main/) or a full path from "/". */
    public static void answer(String path, String json) throws IOException {
        String p = path.startsWith("/") ? path.substring(1) : "api.php/main/" + path;
        Files.write(new File(dir(), p.replace('/', '_') + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope the app's API answers with. */
    public static String ok(String resData) {
        return "{\"errCode\":0,\"resMsg\":\"ok\",\"resData\":" + resData + "}";
    }

    /** The envelope with errCode 1, which some screens take as success. */
    public static String ok1(String resData) {
        return "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":" + resData + "}";
    }

    /** What the app has sent so far, a line a request: method, path, body. */
    public static String posts() {
        try {
            return new String(Files.readAllBytes(new File(System.getProperty("carteam.backendPosts")).toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the app has sent a request holding the text (path, or path and body). */
    public static boolean posted(String text) {
        return posts().contains(text);
    }

    /** Fails unless the text (what was posted, or one request of it) holds every field. */
    public static void assertHolds(String text, String... fields) {
        for (String field : fields) {
            assertTrue(field, text.contains(field));
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting");
    }
}
