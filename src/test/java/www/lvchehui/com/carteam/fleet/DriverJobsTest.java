package www.lvchehui.com.carteam.fleet;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.freeride.FreeRideReleaseFirstActivity;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.lostorders.LostOrdersListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

    @Before
    public void setUp() throws Exception {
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
        Intent intent = shadowOf(home).getNextStartedActivity();
        LostOrdersListActivity lost = open(intent);
        RecyclerView rv = lost.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> rv.getChildCount() > 0
                && rv.getChildAt(0).findViewById(R.id.order_fail_info_textview) != null);
        assertEquals("车辆已满", text(rv.getChildAt(0), R.id.order_fail_info_textview));
        assertEquals("广州", text(rv.getChildAt(0), R.id.order_fail_address_textview));
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "Demand_deal/GetLostList").contains("page=1"));

        Backend.idleUntil(() -> home.findViewById(R.id.release_free_ride_layout).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        intent = shadowOf(home).getNextStartedActivity();
        FreeRideReleaseFirstActivity ride = open(intent);
        Backend.idleUntil(() -> ride.findViewById(R.id.submitButton).performClick() && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(FleetOnboardingTest.texts(dialog.getWindow().getDecorView()).contains("请选择日期"));
        assertEquals(null, shadowOf(ride).getNextStartedActivity());
    }
}
