package www.lvchehui.com.carteam.modules.entry;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.MembershipPrivacyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/**
 * The ways in by touch from the start on a phone of 360 by 740 dp: every control a screen shows has room, lies on the
 * screen (or in a part that scrolls) and is the view that a touch at its centre reaches; each step is such a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void newUserReachesSignInAndFleetOwnerReachesHomeDrawerDialogAndListsByTouch() throws Exception {
        answerStartUp();
        FragmentActivity splash = launch();
        View consent = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(MembershipPrivacyDialogFragment.TAG))
                .getDialog().getWindow().getDecorView();
        touch(fits(consent).findViewById(R.id.btn_confirm));
        FragmentActivity welcome = follow(splash);
        ViewPager pager = fits(welcome).findViewById(R.id.view_pager_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        fits(welcome);
        touch(pager.findViewById(R.id.btn_shipper_enter));
        FragmentActivity login = follow(welcome);
        assertTrue(login instanceof LoginVmActivity);
        fits(login);

        signIn(2, "tk");
        answerQualification(1);
        Backend.answer("Vehicle_Count_Demand/motorAllCount", Backend.ok("{\"no_notice_nums\":3,\"todo_nums\":5,\"other_nums\":2}"));
        FragmentActivity home = follow(launch());
        assertTrue(home instanceof HomeVmActivity);
        Backend.idleUntil(() -> text(home, R.id.tv_todo_item).equals("5"));
        touch(fits(home).findViewById(R.id.rb_vehicle));
        DrawerLayout drawer = home.findViewById(R.id.dl_home);
        touch(fits(home).findViewById(R.id.fl_mine));
        frames(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        fits(home);
        View root = home.getWindow().getDecorView();
        touch(root, root.getWidth() - 10, root.getHeight() / 2f); // on the scrim beside the drawer: closes it
        frames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        touch(home.findViewById(R.id.tv_create_order));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the customer's phone is asked first
        fits(latestDialog());
        ShadowDialog.getLatestDialog().dismiss(); // back
        touch(home.findViewById(R.id.ll_todo_item));
        fits(follow(home));
    }

    /** A second of frames drawn: the drawer slides as it is drawn. */
    private static void frames(FragmentActivity a) {
        View root = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            later(16);
            root.draw(canvas);
        }
    }

    private static View fits(FragmentActivity a) {
        return fits(a.getWindow().getDecorView());
    }

    /** Fails on a shown control that is 0 px, off the screen with nothing to scroll it in, or that a touch misses. */
    private static View fits(View root) {
        idle();
        check(root, root);
        return root;
    }

    private static void check(View root, View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        // an empty container, or a plain text view that code has not filled yet, shows nothing to touch
        boolean bare = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() == 0
                : v instanceof TextView && !(v instanceof Button) && !(v instanceof EditText) && ((TextView) v).length() == 0;
        if (control && !bare) {
            String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceName(v.getId());
            int[] at = at(root, v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight();
            if (!onScreen && !scrolls(v)) fail(name + " is off the screen");
            View reached = onScreen ? reached(root, root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2) : v;
            if (!scrolls(v) && !within(reached, v)) fail(name + " is not reached by a touch: " + reached);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i));
    }

    private static int[] at(View root, View v) {
        int[] r = new int[2], p = new int[2];
        root.getLocationOnScreen(r);
        v.getLocationOnScreen(p);
        return new int[]{p[0] - r[0], p[1] - r[1]};
    }

    private static boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof AbsListView || p instanceof ViewPager || p.getClass().getName().contains("RecyclerView")
                    || p.getClass().getName().contains("NestedScrollView")) return true;
        }
        return false;
    }

    private static boolean within(View t, View v) {
        for (Object p = t; p instanceof View; p = ((View) p).getParent()) if (p == v) return true;
        return false;
    }

    /** The view a touch at (x, y) goes to, as the touch dispatch picks it: the topmost shown clickable view there. */
    private static View reached(View root, View g, int x, int y) {
        int[] at = at(root, g);
        if (g.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + g.getWidth() || y >= at[1] + g.getHeight()) return null;
        for (int i = g instanceof ViewGroup ? ((ViewGroup) g).getChildCount() - 1 : -1; i >= 0; i--) {
            View t = reached(root, ((ViewGroup) g).getChildAt(i), x, y);
            if (t != null) return t;
        }
        return g.isClickable() ? g : null;
    }

    /** A finger down and up at the view's centre (scrolled into sight), or at a point of the window, sent to the window. */
    private static void touch(View v) throws Exception {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true); // scrolled to, as a user would
        idle();
        int[] at = at(v.getRootView(), v);
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    private static void touch(View root, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        tap(root, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0), MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        later(200);
    }
}
