/*
 * Tests the fleet owner's message centre, opened from the drawer, and the driver's, opened from
 * the driver home. Each test queues list replies, opens the centre, waits with settle for the
 * expected rows in the first tab's list, then taps a row or the toolbar and checks which activity
 * starts and which read calls were posted.
 */
package www.lvchehui.com.carteam.modules.vm.msg;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.MsgCenterActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** The fleet owner's message centre: unread and read lists with their counts, mark one read, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class VmMsgCenterTest {

    /**
     * Path of the fleet owner's list request, answered in every owner test.
     */
    private static final String LIST = "Push_detail/getListProVehicle";

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * An ok reply with unread and read counts and the given comma-joined items; an empty string
     * gives an empty list, and page(2, 5, ...) makes the unread tab show (2).
     */
    private static String page(int unread, int read, String items) {
        return Backend.ok("{\"no_ready_count\":" + unread + ",\"ready_count\":" + read + ",\"list\":[" + items + "]}");
    }

    @Test
    public void listsUnreadMessagesWithCountsAndMarksOneReadBeforeOpeningIt() throws Exception {
        Backend.answer(LIST, page(2, 5,
                "{\"gid\":\"m1\",\"push_status\":2,\"content\":{\"title\":\"车队审核通过\",\"scene\":\"Vehicle_201\"}},"
                        + "{\"gid\":\"m2\",\"push_status\":2,\"content\":{\"title\":\"信用分变更\",\"scene\":\"Vehicle_202\"}}"));
        FragmentActivity center = openFromDrawer(R.id.rl_msgs);
        assertTrue(center instanceof VmMsgCenterTabFragmentActivity);
        settle(() -> rows(pageList(center, 0)) == 2);
        TextView unreadCount = center.findViewById(R.id.tab_layout).findViewById(R.id.indicatorText);
        assertEquals("(2)", unreadCount.getText().toString());
        // The first load asks for unread messages, push_status=2, on page 1, with the session's tk
        // token and u1 gid.
        assertTrue(Backend.posted(LIST + "\ttoken=tk&users_gid=u1&usertype=2&push_status=2&page=1"));

        View row = pageList(center, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车队审核通过", text(row, R.id.title_tv));
        // The click posts setReadVehicle with the row's gid m1, and this Vehicle_201 row opens
        // FleetManageActivity.
        row.findViewById(R.id.parent_item_clicl).performClick();
        assertEquals(FleetManageActivity.class, classOf(next(center)));
        assertTrue(Backend.posted("Push_detail/setReadVehicle\ttoken=tk&users_gid=u1&push_detail_gid=m1"));
    }

    @Test
    public void aReadMessageWithARelatedGidButNoRelateInfoOpensNothing() throws Exception {
        // Already read (push_status 3) with a related_gid but no relate info: the tap starts
        // nothing and posts no mark-read.
        Backend.answer(LIST, page(0, 1, "{\"gid\":\"m1\",\"push_status\":3,\"related_gid\":\"r1\",\"content\":{\"title\":\"订单变更\"}}"));
        FragmentActivity center = openFromDrawer(R.id.rl_msgs);
        settle(() -> rows(pageList(center, 0)) == 1);
        tap(pageList(center, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_item_clicl));
        assertTrue(org.robolectric.Shadows.shadowOf(center).peekNextStartedActivity() == null);
        assertTrue(!Backend.posted("Push_detail/setReadVehicle"));
    }

    @Test
    public void marksAllReadOnlyAfterConfirmingAndReloadsOnSuccess() throws Exception {
        Backend.answer(LIST, page(1, 0, "{\"gid\":\"m1\",\"push_status\":2,\"content\":{\"title\":\"a\"}}"));
        FragmentActivity center = openFromDrawer(R.id.rl_msgs);
        settle(() -> rows(pageList(center, 0)) == 1);
        // The mark-all action is the toolbar's end title; it only opens a confirm with the
        // clear-unread alert, and nothing is posted before its confirm.
        center.findViewById(R.id.toolbar_title).findViewById(R.id.endTitle).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(center.getString(R.string.alert_for_clear_unread),
                text(confirm, R.id.message));
        assertTrue(!Backend.posted("SetAllReadVehicle"));

        // Both the mark-all reply and the reload are queued before confirming; errCode 1 shows
        // resMsg as a toast, and the reload page(0, 1, "") empties the unread list.
        Backend.answer("Push_detail/SetAllReadVehicle", "{\"errCode\":1,\"resMsg\":\"已全部设为已读\",\"resData\":null}");
        Backend.answer(LIST, page(0, 1, ""));
        confirm.findViewById(R.id.btn_confirm).performClick();
        Backend.idleUntil(() -> "已全部设为已读".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.posted("Push_detail/SetAllReadVehicle\ttoken=tk&users_gid=u1"));
        settle(() -> rows(pageList(center, 0)) == 0);
    }

    @Test
    public void driverMessageCentreListsMessagesAndOpensOneOnlyOnceMarkedRead() throws Exception {
        signIn(3, "tk");
        Backend.answer("Push_detail/getListPro", Backend.ok("[{\"push_detail_gid\":\"p1\",\"push_status\":2,"
                + "\"content\":{\"title\":\"车队审核通过\",\"scene\":\"Vehicle_201\",\"update_time\":1700000000}}]"));
        FragmentActivity home = startSignedIn();
        home.findViewById(R.id.msg_center_image).performClick();
        FragmentActivity center = follow(home);
        assertTrue(center instanceof MsgCenterActivity);
        RecyclerView rv = center.findViewById(R.id.recyclerView);
        settle(() -> rv.getAdapter().getItemCount() == 2); // one message and the footer
        // The driver list asks for 20 rows a page and takes a plain array, with push_detail_gid as
        // each message's id.
        assertTrue(Backend.posted("Push_detail/getListPro\tlist_rows=20&users_gid=u1&usertype=2&page=1"));
        // layOut sizes the list so row 0 has a bound view holder.
        layOut(rv, 1000, 3000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车队审核通过", text(row, R.id.tv_content));

        // the server refuses to mark it read: nothing opens
        row.findViewById(R.id.ll_item).performClick();
        awaitPost("Push_detail/setReadVehicle\tusers_gid=u1&push_detail_gid=p1");
        // Lets the unanswered mark-read finish before checking that nothing started.
        settle(() -> true);
        assertTrue(org.robolectric.Shadows.shadowOf(center).peekNextStartedActivity() == null);
        // Once setReadVehicle is answered ok, the same tap opens FleetManageActivity.
        Backend.answer("Push_detail/setReadVehicle", Backend.ok("null"));
        tap(row.findViewById(R.id.ll_item));
        assertEquals(FleetManageActivity.class, classOf(next(center)));
    }
}
