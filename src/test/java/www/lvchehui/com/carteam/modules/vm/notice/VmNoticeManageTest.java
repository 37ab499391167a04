/*
 * Tests the fleet owner's list of orders whose contacts are still to be notified, and its two
 * notify flows. openNotices signs in as type 2, queues one order with optional trip JSON spliced
 * in, opens the list from home's card and waits for its single row; tests then find a notify
 * dialog fragment by tag with dialogView, choose recipients, confirm, and check the noticeCheck
 * and noticeGroup bodies and the result dialog. The customer flow sends isonly_cus 2 on the check
 * and 3 on the send; the driver flow sends 1 with the quote's gid.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Customer notices, opened from the home's "to notify" card: the orders still to notify. */
@RunWith(RobolectricTestRunner.class)
public class VmNoticeManageTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private static FragmentActivity openNotices() throws Exception {
        // No trips: the order is queued without detail_list.
        return openNotices("");
    }

    /** Signed in as fleet owner, from the home's "to notify" card to the list, which shows the order (with the given trips) once answered. */
    private static FragmentActivity openNotices(String trips) throws Exception {
        signIn(2, "tk");
        // trips is appended right after notice_contact_status inside the order object, so a
        // non-empty value must begin with a comma.
        Backend.answer("Vehicle_demand/get_notice_order_list", Backend.ok("{\"list\":[{\"gid\":\"n1\",\"use_type\":1,\"request_order\":\"D2024001\","
                + "\"contact_name\":\"张三\",\"contact_phone\":\"13800000009\",\"notice_contact_status\":0" + trips + "}]}"));
        FragmentActivity home = startQualified();
        home.findViewById(R.id.ll_wait_notice).performClick();
        FragmentActivity notices = follow(home);
        assertTrue(notices instanceof VmNoticeManageActivity);
        settle(() -> rows(pageList(notices, 0)) == 1);
        return notices;
    }

    @Test
    public void listsTheOrdersWhoseCustomerIsNotNotifiedYet() throws Exception {
        FragmentActivity notices = openNotices();
        // The list is fetched with only the token; an order with notice_contact_status 0 shows the
        // left notify button and hides the right one.
        assertTrue(Backend.posted("Vehicle_demand/get_notice_order_list\ttoken=tk"));
        View row = pageList(notices, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单号：D2024001", text(row, R.id.tv_item_notice_top_order));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_item_notice_bottom_left).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_item_notice_bottom_right).getVisibility());
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // Waits until the fragment with that tag is added, then returns its content view for id
        // lookups.
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void notifyingTheCustomerNeedsARecipientThenShowsTheResultWithTheSmsLeft() throws Exception {
        FragmentActivity notices = openNotices();
        // One type-2 candidate, not yet checked; the dialog lists it after noticeCheck posts
        // isonly_cus=2.
        Backend.answer("Vehicle_demand/noticeCheck", Backend.ok("[{\"type\":2,\"value\":\"张三 13800000009\",\"check_status\":0}]"));
        pageList(notices, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_item_notice_bottom_left).performClick();
        View select = dialogView(notices, "NoticeSelectDialogFragment");
        assertEquals("通知客户确认", text(select, R.id.tv_title));
        RecyclerView users = select.findViewById(R.id.rv_notice_user);
        settle(() -> users.getAdapter().getItemCount() == 1);
        assertTrue(Backend.posted("Vehicle_demand/noticeCheck\ttoken=tk&vehicle_demand_gid=n1&isonly_cus=2"));

        // Confirming with no recipient chosen only toasts; after row 0 is tapped, confirm sends
        // noticeGroup.
        tap(select.findViewById(R.id.btn_confirm));
        assertEquals("请选择通知对象", ShadowToast.getTextOfLatestToast());
        layOut(users, 1000, 1000);
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_output_type).performClick();
        // Both replies are queued before the confirm; sms_number 7 shows as 7条 in the result.
        Backend.answer("Vehicle_demand/noticeGroup", "{\"errCode\":1,\"resMsg\":\"已通知\",\"resData\":null}");
        Backend.answer("Vehicle_user_identity/findSmsNumber", Backend.ok("{\"sms_number\":7}"));
        tap(select.findViewById(R.id.btn_confirm));
        View result = dialogView(notices, NoticeCallbackDialogFragment.TAG);
        awaitPost("Vehicle_demand/noticeGroup\t");
        // type holds the chosen check type 2 as a form-encoded list, voice was not ticked so
        // dyvms_status=0, and the send uses isonly_cus=3.
        assertTrue(Backend.posts(), Backend.posted("Vehicle_demand/noticeGroup\ttoken=tk&vehicle_demand_gid=n1&isonly_cus=3&type=%5B2%5D&sms_status=1&dyvms_status=0"));
        assertEquals("通知成功！", text(result, R.id.tv_title));
        settle(() -> "7条".equals(text(result, R.id.tv_msg_notice_remain)));
        assertEquals("3条", text(result, R.id.tv_voice_notice_remain));
    }

    @Test
    public void eachTripListsItsDriversAndNotifiesOneDriverFromTheirQuote() throws Exception {
        // One trip with two quotes: q1 has car type 1 and a driver, q2 has car type 9 and no
        // driver info.
        FragmentActivity notices = openNotices(",\"detail_list\":[{\"end_name\":\"天安门\",\"quotation_list\":["
                + "{\"gid\":\"q1\",\"quote_car_type\":1,\"notice_driver_status\":0,\"drivers_info\":{\"true_name\":\"王师傅\",\"phone\":\"13900000001\"}},"
                + "{\"gid\":\"q2\",\"quote_car_type\":9}]}]");
        View row = pageList(notices, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("天安门", text(row, R.id.tv_item_notice_trip_place));
        // only a quote of an own, outer or platform car gets a driver row
        ViewGroup drivers = row.findViewById(R.id.ll_item_notice_item);
        // Only q1 gets a row, its name and phone joined by a space.
        assertEquals(1, drivers.getChildCount());
        assertEquals("王师傅 13900000001", text(drivers, R.id.tv_item_notice_driver_name_number));

        // The only candidate is already checked (check_status 1), and confirm goes through without
        // a row being chosen.
        Backend.answer("Vehicle_demand/noticeCheck", Backend.ok("[{\"type\":1,\"value\":\"王师傅\",\"check_status\":1}]"));
        Backend.answer("Vehicle_demand/noticeGroup", "{\"errCode\":1,\"resMsg\":\"已通知\",\"resData\":null}");
        drivers.findViewById(R.id.btn_item_notice_driver_left).performClick();
        View select = dialogView(notices, "NoticeDriverSelectDialogFragment");
        assertEquals("通知司机确认", text(select, R.id.tv_title));
        RecyclerView users = select.findViewById(R.id.rv_user);
        settle(() -> users.getAdapter().getItemCount() == 1);
        assertTrue(Backend.posted("Vehicle_demand/noticeCheck\ttoken=tk&vehicle_demand_gid=n1&isonly_cus=1&quotation_cars_gid=q1"));
        // Ticking voice sends dyvms_status=1; the send also carries quotation_cars_gid=q1 and
        // isonly_cus=1.
        tap(select.findViewById(R.id.ctv_voice));
        tap(select.findViewById(R.id.btn_confirm));
        View result = dialogView(notices, NoticeCallbackDialogFragment.TAG);
        awaitPost("Vehicle_demand/noticeGroup\t");
        assertTrue(Backend.posts(), Backend.posted("Vehicle_demand/noticeGroup\ttoken=tk&vehicle_demand_gid=n1&quotation_cars_gid=q1"
                + "&isonly_cus=1&type=%5B1%5D&sms_status=1&dyvms_status=1"));
        assertEquals("通知司机成功！", text(result, R.id.tv_title));
    }
}
