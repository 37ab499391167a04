/*
 * Robolectric tests that drive the driver's home screen into the lost-orders list, the free-ride
 * release form and the access-management screens that grant a menu to drivers. Each test registers
 * canned answers by endpoint with Backend.answer, walks from the splash to the home screen, taps
 * entries and opens the intents they start. It then polls with Backend.idleUntil until the views
 * are filled, and checks both the shown text and the request lines posted to the backend. The
 * helpers accessManage, openList and firstName carry the menu setup, the retried menu button click
 * and the first-row read shared across the access tests.
 */
package www.lvchehui.com.carteam.fleet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.accessmanage.AccessDriverListActivity;
import www.lvchehui.com.carteam.modules.accessmanage.AccessManageActivity;
import www.lvchehui.com.carteam.modules.accessmanage.AddDriverListActivity;
import www.lvchehui.com.carteam.modules.freeride.FreeRideReleaseFirstActivity;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.lostorders.LostOrdersListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one begins from a reset backend and the same signed-in
        // user.
        Backend.reset();
        signIn(3, "tok", "u1");
    }

    @Test
    public void driverSeesLostOrdersAndFreeRideNeedsADate() throws Exception {
        HomeDriverActivity home = fromSplash(HomeDriverActivity.class);
        Backend.answer("Demand_deal/GetLostList", Backend.ok("[{\"demand_gid\":\"d1\",\"begin_time\":1700000000,"
                + "\"begin_address\":\"广州\",\"use_type\":1,\"booked_time\":1700000000,\"reason\":\"车辆已满\"}]"));
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> home.findViewById(R.id.lost_order_layout).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        // The condition only peeks, leaving the intent queued; getting it here removes it, so the
        // later peek for the free-ride click sees only the new intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        LostOrdersListActivity lost = open(intent);
        RecyclerView rv = lost.findViewById(R.id.recyclerView);
        // Waits for a row that also has its reason view, so the text reads below find a bound row.
        Backend.idleUntil(() -> rv.getChildCount() > 0
                && rv.getChildAt(0).findViewById(R.id.order_fail_info_textview) != null);
        assertEquals("车辆已满", text(rv.getChildAt(0), R.id.order_fail_info_textview));
        assertEquals("广州", text(rv.getChildAt(0), R.id.order_fail_address_textview));
        // The first load of the lost list asks for page 1.
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Demand_deal/GetLostList").contains("page=1"));

        Backend.idleUntil(() -> home.findViewById(R.id.release_free_ride_layout).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        intent = shadowOf(home).getNextStartedActivity();
        FreeRideReleaseFirstActivity ride = open(intent);
        // Submits with no date chosen, retrying until a dialog appears.
        Backend.idleUntil(() -> ride.findViewById(R.id.submitButton).performClick() && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(FleetOnboardingTest.texts(dialog.getWindow().getDecorView()).contains("请选择日期"));
        // No screen was started, so the submit stopped at the date prompt.
        assertEquals(null, shadowOf(ride).getNextStartedActivity());
    }

    /** Home's access entry to the menus' screen, the menus answered (value, gid). */
    private AccessManageActivity accessManage(String menus) throws Exception {
        // Registered before the home screen opens, because the access screen's own load posts
        // Menu/getList.
        Backend.answer("Menu/getList", Backend.ok(menus));
        HomeDriverActivity home = fromSplash(HomeDriverActivity.class);
        tap(home.findViewById(R.id.ll_home_authority_manage));
        // follow returns the activity that the tap started, which here must be the access screen.
        return (AccessManageActivity) follow(home);
    }

    /** Clicks the button until the menus have loaded and it opens the driver list. */
    private static Intent openList(AccessManageActivity manage, int button) {
        // The click is repeated inside the condition, because a click made before the menus arrive
        // starts nothing.
        Backend.idleUntil(() -> manage.findViewById(button).performClick()
                && shadowOf(manage).peekNextStartedActivity() != null);
        return shadowOf(manage).getNextStartedActivity();
    }

    @Test
    public void driverGrantsAMenuToAnotherDriver() throws Exception {
        // The granted list has one row for the menu, while Drivers/getListpro lists both drivers,
        // and only d1 carries menu_value "1".
        Backend.answer("Driver_Permission/getList", Backend.ok("[{\"driver_permission_gid\":\"p1\","
                + "\"drivers_true_name\":\"张三\",\"drivers_sex\":0,\"drivers_phone\":\"139\"}]"));
        Backend.answer("Drivers/getListpro", Backend.ok("[{\"drivers_gid\":\"d1\",\"true_name\":\"张三\",\"sex\":0,"
                + "\"phone\":\"139\",\"menu_value\":\"1\"},{\"drivers_gid\":\"d2\",\"true_name\":\"李四\",\"sex\":1,\"phone\":\"137\"}]"));
        AccessManageActivity manage = accessManage("[{\"menu_gid\":\"m1\",\"value\":\"1\"},{\"menu_gid\":\"m2\",\"value\":\"2\"},"
                + "{\"menu_gid\":\"m3\",\"value\":\"3\"},{\"menu_gid\":\"m4\",\"value\":\"4\"}]");
        // The pack-car button belongs to m1, whose value is "1", as the posted menu_gid=m1 below
        // confirms.
        AccessDriverListActivity drivers = open(openList(manage, R.id.iv_publish_pack_car));
        assertEquals("包车报价", text(drivers, R.id.m_tv_navi_title));
        RecyclerView rv = list(drivers);
        Backend.idleUntil(() -> list(drivers).getChildCount() > 1);
        // A row reads name, title, phone, and sex 0 gives the title 先生.
        assertEquals("张三 先生 139", text(rv.getChildAt(0), R.id.tv_name));
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Driver_Permission/getList").contains("menu_gid=m1"));

        tap(drivers.findViewById(R.id.tv_submit_ok));
        AddDriverListActivity add = open(next(drivers));
        RecyclerView rows = list(add);
        Backend.idleUntil(() -> list(add).getChildCount() > 2);
        // d1's menu_value "1" equals m1's value, so its row is ticked and locked.
        CheckBox held = rows.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(held.isChecked());
        assertFalse(held.isEnabled());
        // Sex 1 gives the title 女士.
        assertEquals("李四 女士 137", text(rows.getChildAt(1), R.id.tv_name));
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        tap(add.findViewById(R.id.tv_submit_ok));
        awaitPost("Driver_Permission/submit");
        // The submit carries the newly ticked d2 together with the menu being granted.
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Driver_Permission/submit").contains("drivers_gid=d2"));
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Driver_Permission/submit").contains("menu_gid=m1"));
        // Advances 2000 ms, after which the add screen is expected to be finishing.
        later(2000);
        assertTrue(add.isFinishing());

        // a full page: the list's end asks for page 2; a refresh that finds nothing shows the empty hint
        StringBuilder page = new StringBuilder("[");
        // Twenty rows, each with only a name; a comma goes before every row but the first.
        for (int i = 0; i < 20; i++) page.append(i > 0 ? "," : "").append("{\"drivers_true_name\":\"司机\"}");
        Backend.answer("Driver_Permission/getList", Backend.ok(page + "]"));
        drivers.onRefresh();
        Backend.idleUntil(() -> list(drivers).getAdapter().getItemCount() >= 20);
        // Scrolls far past the end so that the last row comes into view.
        list(drivers).scrollBy(0, 100000);
        awaitPost("page=2");
        // Any later refresh gets an empty page.
        Backend.answer("Driver_Permission/getList", Backend.ok("[]"));
        drivers.onRefresh();
        Backend.idleUntil(() -> drivers.findViewById(R.id.emptyText).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aRowLastHoldingAGrantedDriverCanBeTickedForTheNextDriver() throws Exception {
        // No driver has been granted the menu yet.
        Backend.answer("Driver_Permission/getList", Backend.ok("[]"));
        Backend.answer("Drivers/getListpro", Backend.ok("[{\"drivers_gid\":\"d1\",\"true_name\":\"张三\",\"sex\":0,"
                + "\"phone\":\"139\",\"menu_value\":\"1\"}]"));
        AccessManageActivity manage = accessManage("[{\"menu_gid\":\"m1\",\"value\":\"1\"},{\"menu_gid\":\"m2\",\"value\":\"2\"},"
                + "{\"menu_gid\":\"m3\",\"value\":\"3\"},{\"menu_gid\":\"m4\",\"value\":\"4\"}]");
        AccessDriverListActivity drivers = open(openList(manage, R.id.iv_publish_pack_car));
        tap(drivers.findViewById(R.id.tv_submit_ok));
        AddDriverListActivity add = open(next(drivers));
        // Waits on the bound name rather than the child count, since a row may be laid out before
        // its data arrives.
        Backend.idleUntil(() -> "张三 先生 139".equals(firstName(list(add))));
        assertFalse(list(add).getChildAt(0).findViewById(R.id.checkbox).isEnabled());

        // the refreshed list puts a driver without the permission on that row
        Backend.answer("Drivers/getListpro", Backend.ok("[{\"drivers_gid\":\"d2\",\"true_name\":\"李四\",\"sex\":1,\"phone\":\"137\"}]"));
        // The refresh puts d2 on the same row view that held d1, which tests that the locked,
        // ticked state is not left behind.
        add.onRefresh();
        Backend.idleUntil(() -> "李四 女士 137".equals(firstName(list(add))));
        CheckBox box = list(add).getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(box.isEnabled());
        assertFalse(box.isChecked());
    }

    @Test
    public void driversTickedOnTheFirstPageAreGrantedAfterTheNextPageLoads() throws Exception {
        Backend.answer("Driver_Permission/getList", Backend.ok("[]"));
        StringBuilder page = new StringBuilder("[");
        // Gives the drivers the gids d0 to d19, a full page of twenty.
        for (int i = 0; i < 20; i++) page.append(i > 0 ? "," : "").append("{\"drivers_gid\":\"d").append(i).append("\",\"true_name\":\"司机\"}");
        Backend.answer("Drivers/getListpro", Backend.ok(page + "]"));
        AccessManageActivity manage = accessManage("[{\"menu_gid\":\"m1\",\"value\":\"1\"},{\"menu_gid\":\"m2\",\"value\":\"2\"},"
                + "{\"menu_gid\":\"m3\",\"value\":\"3\"},{\"menu_gid\":\"m4\",\"value\":\"4\"}]");
        AccessDriverListActivity drivers = open(openList(manage, R.id.iv_publish_pack_car));
        tap(drivers.findViewById(R.id.tv_submit_ok));
        AddDriverListActivity add = open(next(drivers));
        // a short list, so that the end of the first page is not in sight until the user scrolls
        RecyclerView rows = add.findViewById(R.id.recyclerView);
        // layOut runs inside every check, so the small size holds each time the data changes.
        Backend.idleUntil(() -> layOut(rows, 1000, 300).getChildCount() > 1);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        // Ticking a row must not have fetched the second page.
        assertFalse(Backend.posted("page=2"));

        // The second page holds one driver, d20.
        Backend.answer("Drivers/getListpro", Backend.ok("[{\"drivers_gid\":\"d20\",\"true_name\":\"司机\"}]"));
        rows.scrollBy(0, 100000);
        awaitPost("page=2");
        // Waits until the adapter reports 22 items once the single-row second page has been added.
        Backend.idleUntil(() -> layOut(rows, 1000, 300).getAdapter().getItemCount() == 22);
        tap(add.findViewById(R.id.tv_submit_ok));
        awaitPost("Driver_Permission/submit");
        // d0 was ticked before page 2 arrived and still goes out in the submit.
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Driver_Permission/submit").contains("drivers_gid=d0"));
    }

    @Test
    public void aMenuLoadThatFailsHidesTheLoadingDialog() throws Exception {
        // A body that is not JSON, as a failed gateway returns.
        Backend.answer("Menu/getList", "<html>502 Bad Gateway</html>");
        HomeDriverActivity home = fromSplash(HomeDriverActivity.class);
        tap(home.findViewById(R.id.ll_home_authority_manage));
        // The started screen is not needed; only its loading dialog is checked.
        follow(home);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof android.app.ProgressDialog);
        awaitPost("Menu/getList");
        // The failed load must still dismiss the dialog.
        Backend.idleUntil(() -> !loading.isShowing());
    }

    /** The name on the list's first row, null while no driver row is laid out. */
    private static String firstName(RecyclerView rv) {
        // Null when no row is laid out yet or the first row has no name view.
        android.view.View name = rv.getChildCount() > 0 ? rv.getChildAt(0).findViewById(R.id.tv_name) : null;
        return name == null ? null : ((android.widget.TextView) name).getText().toString();
    }

    @Test
    public void onlyTheFirstMenuOfAValueCounts() throws Exception {
        // Value 3 is listed twice, first with an empty gid and then with m9, and value 1 is
        // absent.
        AccessManageActivity manage = accessManage("[{\"menu_gid\":\"\",\"value\":\"3\"},{\"menu_gid\":\"m9\",\"value\":\"3\"},"
                + "{\"menu_gid\":\"m2\",\"value\":\"2\"},{\"menu_gid\":\"m4\",\"value\":\"4\"}]");
        // The change-car button gets m4, the only gid listed with value 4.
        assertEquals("m4", openList(manage, R.id.iv_change_car).getStringExtra("extra_menu_gid"));
        tap(manage.findViewById(R.id.iv_change_driver));
        // The change-driver tap opens nothing, even though m9 is on the list.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
    }
}
