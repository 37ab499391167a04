package www.lvchehui.com.carteam.modules.vm.msg;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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

    private static final String LIST = "Push_detail/getListProVehicle";

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private static String page(int unread, int read, String items) {
        return Backend.ok("{\"no_ready_count\":" + unread + ",\"ready_count\":" + read + ",\"list\":[" + items + "]}");
    }

    /** Signed in as fleet owner, from the home's drawer to the message centre. */
    private static FragmentActivity openMsgCenter() throws Exception {
        signIn(2, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,"
                + "\"driver_status\":1,\"vehicle_status\":1}"));
        FragmentActivity home = startSignedIn();
        ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0).findViewById(R.id.rl_msgs).performClick();
        return follow(home);
    }

    private static RecyclerView list(FragmentActivity activity, int index) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(index);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static int rows(FragmentActivity activity, int index) {
        return ((BaseQuickAdapter<?, ?>) list(activity, index).getAdapter()).getData().size();
    }

    @Test
    public void listsUnreadMessagesWithCountsAndMarksOneReadBeforeOpeningIt() throws Exception {
        Backend.answer(LIST, page(2, 5,
                "{\"gid\":\"m1\",\"push_status\":2,\"content\":{\"title\":\"车队审核通过\",\"scene\":\"Vehicle_201\"}},"
                        + "{\"gid\":\"m2\",\"push_status\":2,\"content\":{\"title\":\"信用分变更\",\"scene\":\"Vehicle_202\"}}"));
        FragmentActivity center = openMsgCenter();
        assertTrue(center instanceof VmMsgCenterTabFragmentActivity);
        settle(() -> rows(center, 0) == 2);
        TextView unreadCount = center.findViewById(R.id.tab_layout).findViewById(R.id.indicatorText);
        assertEquals("(2)", unreadCount.getText().toString());
        assertTrue(Backend.posts().contains(LIST + "\ttoken=tk&users_gid=u1&usertype=2&push_status=2&page=1"));

        View row = list(center, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车队审核通过", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        row.findViewById(R.id.parent_item_clicl).performClick();
        assertEquals(FleetManageActivity.class, classOf(next(center)));
        assertTrue(Backend.posts().contains("Push_detail/setReadVehicle\ttoken=tk&users_gid=u1&push_detail_gid=m1"));
    }

    @Test
    public void marksAllReadOnlyAfterConfirmingAndReloadsOnSuccess() throws Exception {
        Backend.answer(LIST, page(1, 0, "{\"gid\":\"m1\",\"push_status\":2,\"content\":{\"title\":\"a\"}}"));
        FragmentActivity center = openMsgCenter();
        settle(() -> rows(center, 0) == 1);
        center.findViewById(R.id.toolbar_title).findViewById(R.id.endTitle).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(center.getString(R.string.alert_for_clear_unread),
                ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        assertTrue(!Backend.posts().contains("SetAllReadVehicle"));

        Backend.answer("Push_detail/SetAllReadVehicle", "{\"errCode\":1,\"resMsg\":\"已全部设为已读\",\"resData\":null}");
        Backend.answer(LIST, page(0, 1, ""));
        confirm.findViewById(R.id.btn_confirm).performClick();
        Backend.idleUntil(() -> "已全部设为已读".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.posts().contains("Push_detail/SetAllReadVehicle\ttoken=tk&users_gid=u1"));
        settle(() -> rows(center, 0) == 0);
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
        assertTrue(Backend.posts().contains("Push_detail/getListPro\tlist_rows=20&users_gid=u1&usertype=2&page=1"));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车队审核通过", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // the server refuses to mark it read: nothing opens
        row.findViewById(R.id.ll_item).performClick();
        awaitPost("Push_detail/setReadVehicle\tusers_gid=u1&push_detail_gid=p1");
        settle(() -> true);
        assertTrue(org.robolectric.Shadows.shadowOf(center).peekNextStartedActivity() == null);
        Backend.answer("Push_detail/setReadVehicle", Backend.ok("null"));
        tap(row.findViewById(R.id.ll_item));
        assertEquals(FleetManageActivity.class, classOf(next(center)));
    }
}
