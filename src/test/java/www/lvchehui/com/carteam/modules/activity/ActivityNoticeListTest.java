/*
 * Tests activity notices: the drawer's list with unread dots, the newest-activity popup on the
 * fleet owner's home, and the list's error view. Opening an unread notice, or the popup's cover,
 * starts H5PageActivity and posts isRead with that notice's id. Opening an already read notice
 * posts nothing, and merely showing the popup does not mark it read. The tests wait on rows,
 * fragments and posts with settle and awaitPost, because loading and marking happen after the
 * click returns.
 */
package www.lvchehui.com.carteam.modules.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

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

    @Test
    public void opensAnUnreadNoticeAndMarksItReadButNotAReadOne() throws Exception {
        // Notice 31 is unread (is_read 0) and notice 32 is read (is_read 1).
        Backend.answer("Vehicle_activity/getActivityList", Backend.ok("{\"list\":[{\"id\":31,\"title\":\"春运补贴\",\"url\":\"http://h5.example/a31\",\"is_read\":0},"
                + "{\"id\":32,\"title\":\"新车上线\",\"url\":\"http://h5.example/a32\",\"is_read\":1}]}"));
        FragmentActivity notices = openFromDrawer(R.id.rl_activity);
        assertTrue(notices instanceof ActivityNoticeListActivity);
        settle(() -> rows(list(notices)) == 2);
        View unread = list(notices).findViewHolderForAdapterPosition(0).itemView;
        View read = list(notices).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("春运补贴", text(unread, R.id.tv_content));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_unread).getVisibility());
        // A read row hides its dot with INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.iv_unread).getVisibility());

        read.findViewById(R.id.layout_info).performClick();
        Intent page = next(notices);
        assertEquals(H5PageActivity.class, classOf(page));
        unread.findViewById(R.id.layout_info).performClick();
        assertEquals(H5PageActivity.class, classOf(next(notices)));
        // Waits on the path and user prefix, then checks the full body that carries notice id 31.
        awaitPost("Vehicle_activity/isRead\tusers_gid=u1&");
        String posts = Backend.posts();
        assertTrue(posts, posts.contains("Vehicle_activity/isRead\tusers_gid=u1&activity_notice_id=31"));
        assertFalse(posts, posts.contains("activity_notice_id=32"));
    }

    @Test
    public void theNewestActivityPopsUpOnTheHomeAndItsCoverOpensItMarkedRead() throws Exception {
        signIn(2, "tk");
        // A vehicle status of 1 makes the fleet owner qualified, so the splash routes to the home
        // screen.
        answerQualification(1);
        Backend.answer("Vehicle_activity/getNewActivity", Backend.ok("{\"id\":33,\"title\":\"开工红包\",\"url\":\"http://h5.example/a33\"}"));
        FragmentActivity home = startSignedIn();
        settle(() -> fragment(home, ActivityNoticeDetailDialogFragment.class) != null);
        assertTrue(Backend.posted("Vehicle_activity/getNewActivity\tusers_gid=u1"));
        // The popup has been shown, but nothing is marked read until its cover is tapped.
        assertFalse(Backend.posted("Vehicle_activity/isRead"));
        fragment(home, ActivityNoticeDetailDialogFragment.class).getView().findViewById(R.id.iv_activity_cover).performClick();
        Intent page = next(home);
        assertEquals(H5PageActivity.class, classOf(page));
        assertEquals("http://h5.example/a33", page.getStringExtra("extra_h5_url"));
        awaitPost("Vehicle_activity/isRead\tusers_gid=u1&activity_notice_id=33");
        // After the cover opens the page, the popup fragment has to go away.
        settle(() -> fragment(home, ActivityNoticeDetailDialogFragment.class) == null);
    }

    @Test
    public void aRefusedListShowsTheServersReasonInItsErrorView() throws Exception {
        // A raw envelope with errCode -1, not Backend.ok, so the list load is refused with this
        // message.
        Backend.answer("Vehicle_activity/getActivityList", "{\"errCode\":-1,\"resMsg\":\"活动列表维护中\",\"resData\":null}");
        FragmentActivity notices = openFromDrawer(R.id.rl_activity);
        settle(() -> list(notices).findViewById(R.id.errorText) != null);
        assertEquals("活动列表维护中", text(list(notices), R.id.errorText));
    }
}
