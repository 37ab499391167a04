package www.lvchehui.com.carteam.modules.vm.notice;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static RecyclerView list(FragmentActivity activity) {
        RecyclerView rv = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void listsTheOrdersWhoseCustomerIsNotNotifiedYet() throws Exception {
        signIn(2, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,"
                + "\"driver_status\":1,\"vehicle_status\":1}"));
        Backend.answer("Vehicle_demand/get_notice_order_list", Backend.ok("{\"list\":[{\"use_type\":1,\"request_order\":\"D2024001\","
                + "\"contact_name\":\"张三\",\"contact_phone\":\"13800000009\",\"notice_contact_status\":0}]}"));
        FragmentActivity home = startSignedIn();
        home.findViewById(R.id.ll_wait_notice).performClick();
        FragmentActivity notices = follow(home);
        assertTrue(notices instanceof VmNoticeManageActivity);
        settle(() -> ((BaseQuickAdapter<?, ?>) list(notices).getAdapter()).getData().size() == 1);
        assertTrue(Backend.posts().contains("Vehicle_demand/get_notice_order_list\ttoken=tk"));
        View row = list(notices).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单号：D2024001", ((TextView) row.findViewById(R.id.tv_item_notice_top_order)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_item_notice_bottom_left).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_item_notice_bottom_right).getVisibility());
    }
}
