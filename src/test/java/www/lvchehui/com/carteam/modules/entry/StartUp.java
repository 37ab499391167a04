package www.lvchehui.com.carteam.modules.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.tools.ClickThrottle;

import static org.robolectric.Shadows.shadowOf;

/** Test support: a clean session, the start-up answers, the launcher start and following the screens it opens. */
public final class StartUp {

    private StartUp() {
    }

    /** No answers, no posts, an empty session, no cached provinces (process singletons), clicks enabled. */
    public static void reset() throws Exception {
        Backend.reset();
        SharedPrefsStore.getInstance().clear();
        RuntimeEnvironment.getApplication().deleteFile("provinces_cities_counties.json");
    }

    /** The server's answers on start-up: no newer version, one province. */
    public static void answerStartUp() throws IOException {
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.0\"}}");
        Backend.answer("groupdatas/GetallCity", Backend.ok("[{\"id\":\"11\",\"citys\":\"北京\",\"cities\":[{\"id\":\"1101\",\"citys\":\"北京市\"}]}]"));
    }

    public static void signIn(int userType, String token) {
        LoginEntity login = new LoginEntity();
        login.gid = "u1";
        login.username = "13800000000";
        login.token = token;
        UserSession.saveLogin(login);
        UserSession.setUserType(userType);
    }

    /** Starts the manifest's launcher activity, as the system does. */
    public static FragmentActivity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    /** Consent given, welcomed, start-up answered: launches and follows the splash to the screen it routes to. */
    public static FragmentActivity startSignedIn() throws Exception {
        UserSession.markMembershipAgreementAgreed();
        UserSession.setWelcomed(true);
        answerStartUp();
        return follow(launch());
    }

    /** Waits for the screen that the activity starts and returns its intent. */
    public static Intent next(Activity activity) {
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Class<?> classOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /** Builds the screen that the activity starts, with the intent it built. */
    public static FragmentActivity follow(Activity activity) throws Exception {
        return open(next(activity));
    }

    @SuppressWarnings("unchecked")
    public static FragmentActivity open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<FragmentActivity>) classOf(intent), intent).setup().get();
    }

    /** Like Backend.idleUntil, but lets the main looper's clock run too (delayed refreshes, debounces). */
    public static void settle(BooleanSupplier condition) {
        Backend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the app has posted to the path. */
    public static void awaitPost(String path) {
        Backend.idleUntil(() -> {
            try {
                return Backend.posts().contains(path);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A user's tap a moment after the last one: the click guards (the app's, xUtils', ButterKnife's) let it through. */
    public static void tap(View view) throws Exception {
        for (Class<?> guard : new Class<?>[]{ClickThrottle.class, Class.forName("org.xutils.view.EventListenerManager$DynamicHandler")}) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
