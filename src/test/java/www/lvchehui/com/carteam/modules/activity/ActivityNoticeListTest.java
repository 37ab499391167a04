package www.lvchehui.com.carteam.modules.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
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

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.ActivityNoticeDetailDialogFragment;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Activity notices from the fleet owner's drawer: the list, unread dots, and opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoticeListTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private static RecyclerView list(FragmentActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void opensAnUnreadNoticeAndMarksItReadButNotAReadOne() throws Exception {
        signIn(2, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,"
                + "\"driver_status\":1,\"vehicle_status\":1}"));
        Backend.answer("Vehicle_activity/getActivityList", Backend.ok("{\"list\":[{\"id\":31,\"title\":\"春运补贴\",\"url\":\"http://h5.example/a31\",\"is_read\":0},"
                + "{\"id\":32,\"title\":\"新车上线\",\"url\":\"http://h5.example/a32\",\"is_read\":1}]}"));
        FragmentActivity home = startSignedIn();
        ((NavigationView) home.findViewById(R.id.nav_home)).getHeaderView(0).findViewById(R.id.rl_activity).performClick();
        FragmentActivity notices = follow(home);
        assertTrue(notices instanceof ActivityNoticeListActivity);
        settle(() -> ((BaseQuickAdapter<?, ?>) list(notices).getAdapter()).getData().size() == 2);
        View unread = list(notices).findViewHolderForAdapterPosition(0).itemView;
        View read = list(notices).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("春运补贴", ((TextView) unread.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.INVISIBLE, read.findViewById(R.id.iv_unread).getVisibility());

        read.findViewById(R.id.layout_info).performClick();
        Intent page = next(notices);
        assertEquals(H5PageActivity.class, classOf(page));
        unread.findViewById(R.id.layout_info).performClick();
        assertEquals(H5PageActivity.class, classOf(next(notices)));
        awaitPost("Vehicle_activity/isRead\tusers_gid=u1&");
        String posts = Backend.posts();
        assertTrue(posts, posts.contains("Vehicle_activity/isRead\tusers_gid=u1&activity_notice_id=31"));
        assertFalse(posts, posts.contains("activity_notice_id=32"));
    }

    private static DialogFragment popup(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityNoticeDetailDialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void theNewestActivityPopsUpOnTheHomeAndItsCoverOpensItMarkedRead() throws Exception {
        signIn(2, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,"
                + "\"driver_status\":1,\"vehicle_status\":1}"));
        Backend.answer("Vehicle_activity/getNewActivity", Backend.ok("{\"id\":33,\"title\":\"开工红包\",\"url\":\"http://h5.example/a33\"}"));
        FragmentActivity home = startSignedIn();
        settle(() -> popup(home) != null);
        assertTrue(Backend.posts().contains("Vehicle_activity/getNewActivity\tusers_gid=u1"));
        assertFalse(Backend.posts().contains("Vehicle_activity/isRead"));
        popup(home).getView().findViewById(R.id.iv_activity_cover).performClick();
        Intent page = next(home);
        assertEquals(H5PageActivity.class, classOf(page));
        assertEquals("http://h5.example/a33", page.getStringExtra("extra_h5_url"));
        awaitPost("Vehicle_activity/isRead\tusers_gid=u1&activity_notice_id=33");
        settle(() -> popup(home) == null);
    }
}
