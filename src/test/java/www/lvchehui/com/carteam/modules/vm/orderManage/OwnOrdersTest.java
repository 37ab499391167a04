/*
 * Walks a signed-in fleet owner from the home that the splash opens into the unscheduled orders
 * list, then on to one order's logs, and checks each row against canned Backend answers. home(),
 * follow() and text() are public static so the other order tests can reuse them, and
 * OrderMoneyFlowTest calls setUp() directly. Each step registers the answer for an endpoint before
 * the click that leads to it, then idles until the list holds its row.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.layOut;
import static www.lvchehui.com.carteam.modules.entry.StartUp.find;
import static www.lvchehui.com.carteam.modules.entry.StartUp.fromSplash;
import static www.lvchehui.com.carteam.modules.entry.StartUp.later;
import static www.lvchehui.com.carteam.modules.entry.StartUp.rows;
import static www.lvchehui.com.carteam.modules.entry.StartUp.signIn;

/** Own orders: reached from the fleet-owner home that SplashActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class OwnOrdersTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // The tests below expect role 2 to be routed by the splash to HomeVmActivity, and vehicle
        // status 1 is set before any screen opens.
        signIn(2, "tk", null);
        UserSession.setVehicleStatus(1);
    }

    /** Splash routes the signed-in fleet owner to the home; returns it. */
    public static HomeVmActivity home() throws Exception {
        return fromSplash(HomeVmActivity.class);
    }

    /** Follows the screen the activity started last. */
    public static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the queue, so each start can be followed
        // only once; if nothing was started, the null intent fails on getComponent().
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The activity is built from the recorded intent and taken through setup(), so its extras
        // reach it as they would in the app. later(1100) runs before it is handed back.
        T to = Robolectric.buildActivity(cls, next).setup().get();
        later(1100);
        return to;
    }

    /** The text of a view in the first row of a list, after a layout pass. */
    public static String text(RecyclerView rv, int id) {
        // A RecyclerView has no children until it has been measured and laid out, so the layout
        // pass at 1080 by 1920 comes before getChildAt(0).
        layOut(rv, 1080, 1920);
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listUnscheduledOrders() throws Exception {
        // One order with request_status 1. The row is expected to join contact_name and
        // contact_phone with a single space, giving "Zhang 13900000000".
        Backend.answer("Vehicle_Demand/getList", Backend.ok("{\"count\":1,\"list\":[{\"gid\":\"o1\",\"request_status\":1,"
                + "\"begin_address\":\"A\",\"end_address\":\"B\",\"contact_name\":\"Zhang\",\"contact_phone\":\"13900000000\"}]}"));
        HomeVmActivity home = home();
        home.findViewById(R.id.ll_order_un_schedule).performClick();
        OrdersManageVmActivity orders = follow(home, OrdersManageVmActivity.class);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        Backend.idleUntil(() -> rows(rv) == 1);
        // The list request must carry request_status=1, the filter of the unscheduled entry on the
        // home.
        assertTrue(Backend.posted("request_status=1"));
        assertEquals("Zhang 13900000000", text(rv, R.id.tv_contact));

        // The row's logs button opens the order's logs.
        Backend.answer("vehicle_demand_log/getList", Backend.ok("{\"total_count\":1,\"list\":[{\"gid\":\"l1\","
                + "\"description\":\"created\",\"vehicle_nickname\":\"Li\",\"add_time\":\"1700000000\"}]}"));
        // The logs answer is registered before the click. The logs request is then expected to
        // carry the order gid o1 taken from the first answer.
        rv.getChildAt(0).findViewById(R.id.btn_logs).performClick();
        VmOrderLogsListActivity logs = follow(orders, VmOrderLogsListActivity.class);
        RecyclerView logList = find(logs.getWindow().getDecorView(), RecyclerView.class);
        Backend.idleUntil(() -> rows(logList) == 1);
        assertTrue(Backend.posted("o1"));
        assertEquals("操作人：Li", text(logList, R.id.tv_vehicle_demand_log_operator));
    }
}
