package www.lvchehui.com.carteam.modules.entry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.LoginUserEntity;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.tools.ClickThrottle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test support: a clean session, the start-up answers, the launcher start, following the screens it opens, their views. */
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
        save(userType, token, "13800000000", null);
    }

    /** Signed in with the user record of the identity (null: none), welcomed, consent given. */
    public static void signIn(int userType, String token, String identity) {
        signIn(userType, token, "13800000000", identity);
    }

    /** As above, with the user name (null: none). */
    public static void signIn(int userType, String token, String username, String identity) {
        save(userType, token, username, identity);
        welcomed();
    }

    private static void save(int userType, String token, String username, String identity) {
        LoginEntity login = new LoginEntity();
        login.gid = "u1";
        login.username = username;
        login.token = token;
        if (identity != null) {
            login.user = new LoginUserEntity();
            login.user.identity_users_gid = identity;
        }
        UserSession.saveLogin(login);
        UserSession.setUserType(userType);
    }

    /** Welcomed, consent given: the splash routes past its welcome and privacy screens. */
    public static void welcomed() {
        UserSession.markMembershipAgreementAgreed();
        UserSession.setWelcomed(true);
    }

    /** Every qualification reviewed but the vehicle's, which has the given status. */
    public static void answerQualification(int vehicleStatus) throws IOException {
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,"
                + "\"driver_status\":1,\"vehicle_status\":" + vehicleStatus + "}"));
    }

    /** Runs SplashActivity, the city list answered empty, and returns the screen it starts, built with its intent. */
    public static <T extends Activity> T fromSplash(Class<T> expected) throws Exception {
        Backend.answer("groupdatas/GetallCity", Backend.ok("[]"));
        return splashTo(expected);
    }

    /** Runs SplashActivity and returns the screen it starts, built with its intent. */
    public static <T extends Activity> T splashTo(Class<T> expected) throws Exception {
        Intent next = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Starts the manifest's launcher activity, as the system does. */
    public static FragmentActivity launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    /** Consent given, welcomed, start-up answered: launches and follows the splash to the screen it routes to. */
    public static FragmentActivity startSignedIn() throws Exception {
        welcomed();
        answerStartUp();
        return follow(launch());
    }

    /** Qualifications reviewed: startSignedIn. */
    public static FragmentActivity startQualified() throws Exception {
        answerQualification(1);
        return startSignedIn();
    }

    /** Signed in as fleet owner, qualified, from the home's drawer entry to the screen it opens. */
    public static FragmentActivity openFromDrawer(int entry) throws Exception {
        signIn(2, "tk");
        FragmentActivity home = startQualified();
        ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0).findViewById(entry).performClick();
        return follow(home);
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
    public static <T extends Activity> T open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) classOf(intent), intent).setup().get();
    }

    /** Like Backend.idleUntil, but lets the main looper's clock run too (delayed refreshes, debounces). */
    public static void settle(BooleanSupplier condition) {
        Backend.idleUntil(() -> {
            later(200);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the app has posted to the path. */
    public static void awaitPost(String path) {
        Backend.idleUntil(() -> Backend.posted(path));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on (list screens load a second after a refresh). */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A click, then the main looper runs (ButterKnife takes one click per looper turn). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The screen's first fragment of the type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** The view of the dialog shown last. */
    public static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view under v (depth first) that shows exactly the text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view under v (depth first) of the type, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Adds every list under v to out. */
    public static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    /** The rows of the list's data. */
    public static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The row on screen at the position, reused: it shows the other record, then its own again. */
    @SuppressWarnings("unchecked")
    public static View reused(RecyclerView rv, int position, int other) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        adapter.onBindViewHolder(holder, other);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Measures and lays out the view at exactly w by h, so that a list binds its rows. */
    public static <T extends View> T layOut(T v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }

    /** The screen's list (R.id.recyclerView), laid out. */
    public static RecyclerView list(FragmentActivity a) {
        return layOut(a.findViewById(R.id.recyclerView), 1000, 3000);
    }

    /** The list (R.id.recyclerView) of the screen's fragment at the index, laid out. */
    public static RecyclerView pageList(FragmentActivity a, int index) {
        return layOut(a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recyclerView), 1000, 3000);
    }

    /** A user's tap a moment after the last one: the click guards (the app's, xUtils', ButterKnife's) let it through. */
    public static void tap(View view) throws Exception {
        openGuards();
        view.performClick();
        idle();
    }

    /** Sends the touch events to the window's root after the click guards let a tap through. */
    public static void tap(View root, MotionEvent... events) throws Exception {
        openGuards();
        for (MotionEvent e : events) root.dispatchTouchEvent(e);
        idle();
    }

    private static void openGuards() throws Exception {
        for (Class<?> guard : new Class<?>[]{ClickThrottle.class, Class.forName("org.xutils.view.EventListenerManager$DynamicHandler")}) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        }
    }
}
