/*
 * Robolectric tests that drive the small-app customer screens against stubbed backend answers.
 * Each test starts from setUp's reset and sign-in, registers answers for the endpoints it needs,
 * opens an activity, acts on its views, and checks the texts shown, the activities started and the
 * requests posted. The trend helper is shared by three tests. It stubs the data, list and info
 * calls before opening the trend screen, so a detail screen opened from a row also finds its
 * answer. The choose, tap and find helpers turn dialog and list interaction into single calls.
 */
package www.lvchehui.com.carteam.smallapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.smallapp.SmallAppAddCustomActivity;
import www.lvchehui.com.carteam.modules.smallapp.SmallAppCustomDetailActivity;
import www.lvchehui.com.carteam.modules.smallapp.SmallAppTrendActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.ok1;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.Backend.posts;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Small-app customers: trend home, visits and sources, customer detail, add customer, return visit. */
@RunWith(RobolectricTestRunner.class)
public class SmallAppTest {

    /**
     * Runs before every test, so stubs and posts left by an earlier test cannot leak in, and each
     * screen opens with a signed-in session.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", null, null);
    }

    /** The trend screen as the fleet-owner home opens it, with its counts and one user listed. */
    private Activity trend() throws Exception {
        // All three answers are registered before the screen opens, so any request it makes finds
        // one. The info answer is not read by the trend screen itself but by the detail screen
        // that a test opens from the first row.
        Backend.answer("Vehicle_order_book/getSmallappUserData", ok1("{\"users_num\":9,\"order_num\":4,\"copy_wx_num\":2,"
                + "\"call_phone_num\":5,\"source_list\":[{\"value\":-1,\"name\":\"全部\"},{\"value\":3,\"name\":\"扫码\"}],"
                + "\"is_return_visit\":[{\"value\":-1,\"name\":\"全部\"},{\"value\":1,\"name\":\"已回访\"}]}"));
        Backend.answer("Vehicle_order_book/getSmallappUserList", ok1("{\"totalcount\":1,\"list\":[{\"gid\":\"s1\","
                + "\"contact_name\":\"王五\",\"contact_phone\":\"13900000000\",\"visit_num\":3,\"order_num\":1,"
                + "\"contact_visit_num\":2,\"source_str\":\"扫码\"}]}"));
        Backend.answer("Vehicle_order_book/getSmallappUserInfo", ok1("{\"user_name\":\"王五\",\"phone\":\"13900000000\","
                + "\"order_num\":1,\"visit_num\":3,\"contact_visit_num\":2,\"copy_wx_num\":2,\"call_phone_num\":5,"
                + "\"pull_newuser_num\":6,\"source_str\":\"扫码\"}"));
        Activity a = open(SmallAppTrendActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The first RecyclerView found breadth-first from the window's decor view is taken as the
        // user list.
        RecyclerView list = find(a, RecyclerView.class);
        later(1100);
        // Both conditions must hold before returning: the view with that id must read 9, and the
        // list must hold exactly one row, the single user in the stubbed list. Returning earlier
        // could hand callers an empty list.
        Backend.idleUntil(() -> "9".equals(text(a, 2131298004)) && rows(list) == 1);
        return a;
    }

    @Test
    public void trendShowsCountsAndUsersAndOpensDetail() throws Exception {
        Activity a = trend();
        assertEquals("4", text(a, 2131298743));
        assertEquals("2", text(a, 2131298313));
        assertEquals("5", text(a, 2131298214));
        RecyclerView list = find(a, RecyclerView.class);
        // The list is measured and laid out by hand to a 1080x1920 area, so the layout manager has
        // bound row 0 before findViewByPosition looks it up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        // The row joins name and phone with one space, while the detail screen checked below uses
        // two.
        assertEquals("王五 13900000000", text(row, R.id.nickname_tv));
        click(row, R.id.tv_detail);
        // The detail button starts an activity instead of showing it. The test takes the recorded
        // intent and opens it itself, and the gid s1 from the list row must reach the info
        // request.
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity d = open(next);
        Backend.idleUntil(() -> text(d, R.id.tv_name).length() > 0);
        assertEquals("王五  13900000000", text(d, R.id.tv_name));
        assertEquals("拉新人数 ： 6人", text(d, R.id.tv_pull_new_num));
        assertTrue(posted("smallapp_users_gid=s1"));
    }

    @Test
    public void sourceAndVisitChoicesFilterTheList() throws Exception {
        Activity a = trend();
        // Resetting after the trend screen has loaded drops the posts of that first load. The
        // source=3 and is_return_visit=1 checks can then only match requests sent after the
        // choices.
        Backend.reset();
        // The values 3 and 1 expected at the end are the value fields paired with these names in
        // the stubbed source_list and is_return_visit arrays.
        choose(a, 2131297450, "扫码");
        assertEquals("扫码", text(a, 2131299003));
        choose(a, 2131297451, "已回访");
        assertEquals("已回访", text(a, 2131299005));
        later(1100);
        awaitPost("getSmallappUserList");
        assertTrue(posts(), posted("source=3") && posted("is_return_visit=1"));
    }

    /** Opens the filter dialog of the trend screen's view and picks the row at the position. */
    private void choose(Activity a, int filterView, String name) {
        // The dialog is looked up by tag right after the click, so the click must add it at once
        // or f is null. Both filter views use the same tag.
        click(a, filterView);
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("SmallAppSourceDialogFragment");
        // The dialog's row list is laid out by hand before the search, so findText can reach the
        // row that carries the given name.
        RecyclerView rows = f.getDialog().findViewById(2131297941);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(findText(rows, name));
    }

    @Test
    public void addCustomerRefusesEmptyNameThenChecksAndSubmits() throws Exception {
        // A successful addCheck lets the save go straight on to submit and then to the sync call,
        // which must carry the gid c9 that submit returns.
        Backend.answer("Vehicle_Contact/addCheck", ok1("null"));
        Backend.answer("Vehicle_Contact/submit", ok1("{\"gid\":\"c9\",\"name\":\"王五\"}"));
        Backend.answer("Vehicle_order_book/synToSmallappUser", ok1("null"));
        // The name is null while the phone and small-app gid s1 are given, so the first save meets
        // an empty name field.
        Activity a = open(SmallAppAddCustomActivity.createIntent(
                RuntimeEnvironment.getApplication(), null, "13900000000", "s1"));
        click(a, R.id.btn_save);
        assertEquals(a.getString(R.string.prompt_enter_customer_name), ShadowToast.getTextOfLatestToast());
        // An empty posts string shows that the refused save sent no request at all.
        assertEquals("", posts());
        ((EditText) a.findViewById(R.id.et_customer_name)).setText("王五");
        // account and invoice fields show with their switches; the invoice switch, turned off, stays
        assertFalse(a.findViewById(R.id.et_account).isShown() || a.findViewById(R.id.et_invoice_header).isShown());
        // Toggling the invoice switch on shows the header field and toggling it again hides it,
        // while the switch itself stays visible.
        click(a, R.id.sc_invoice);
        assertTrue(a.findViewById(R.id.et_invoice_header).isShown());
        click(a, R.id.sc_invoice);
        assertTrue(a.findViewById(R.id.sc_invoice).isShown() && !a.findViewById(R.id.et_invoice_header).isShown());
        click(a, R.id.btn_save);
        // Waiting on the sync, the last call of the chain, means addCheck and submit have already
        // been posted by the time of the checks.
        awaitPost("synToSmallappUser");
        assertTrue(posts(), posted("addCheck"));
        assertTrue(posts(), posted("contact_gid=c9"));
        Backend.idleUntil(a::isFinishing);
    }

    @Test
    public void addCustomerWithAKnownPhoneAsksBeforeSubmitting() throws Exception {
        // This answer is written out in full with errCode 2 instead of going through ok1. The
        // screen must then ask about the known phone before any submit.
        Backend.answer("Vehicle_Contact/addCheck", "{\"errCode\":2,\"resMsg\":\"已存在\",\"resData\":null}");
        Backend.answer("Vehicle_Contact/submit", ok1("{\"gid\":\"c9\",\"name\":\"王五\"}"));
        Backend.answer("Vehicle_order_book/synToSmallappUser", ok1("null"));
        Activity a = open(SmallAppAddCustomActivity.createIntent(
                RuntimeEnvironment.getApplication(), "王五", "13900000000", "s1"));
        click(a, R.id.btn_save);
        // The dialog only appears after the addCheck reply, so the test waits for the tag instead
        // of reading it right after the click.
        Backend.idleUntil(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("SmallAppCustomerExistDialogFragemnt") != null);
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("SmallAppCustomerExistDialogFragemnt");
        assertTrue(text(f.getDialog(), R.id.tv_message).startsWith("13900000000号码已经存在"));
        // No submit is posted while the dialog is open. Pressing its commit button resumes the
        // same submit and sync chain as a plain save.
        assertTrue(posts(), !posted("Vehicle_Contact/submit"));
        click(f.getDialog().findViewById(R.id.bt_commit));
        awaitPost("synToSmallappUser");
        assertTrue(posts(), posted("Vehicle_Contact/submit"));
    }

    @Test
    public void detailWithNoUserDataOpensNoReturnVisit() throws Exception {
        // Opened straight by gid with no info answer registered, the screen gets no user data, and
        // the visit button then adds no return-visit dialog.
        Activity d = open(SmallAppCustomDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "s1"));
        awaitPost("getSmallappUserInfo");
        click(d, R.id.btn_visit);
        assertNull(((FragmentActivity) d).getSupportFragmentManager().findFragmentByTag("SmallAppReturnVisitDialogFragment"));
    }

    @Test
    public void returnVisitNeedsResultThenPostsChannelAndResult() throws Exception {
        Activity a = trend();
        RecyclerView list = find(a, RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The return-visit button sits on the first row of the trend list and opens a dialog on
        // the same activity, not a new screen.
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.bt_resume_return_visit));
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("SmallAppReturnVisitDialogFragment");
        // A commit with nothing chosen is refused with the template prompt. Tapping position 1 of
        // the approaches list then picks the channel that is posted as visit_channel=2 at the end.
        click(f.getDialog().findViewById(R.id.bt_commit));
        assertEquals("请选择短信模板", ShadowToast.getTextOfLatestToast());
        tap(f.getDialog().findViewById(R.id.rcv_customer_review_approaches), 1);
        assertFalse(f.getDialog().findViewById(R.id.et_message_template_content).isShown()); // no template box for a call
        click(f.getDialog().findViewById(R.id.bt_commit));
        assertEquals(a.getString(R.string.hint_customer_review_result_input), ShadowToast.getTextOfLatestToast());
        // The visit answer is registered just before the commit that is expected to post.
        Backend.answer("Vehicle_Contact_Visits/dealSmallappUserVisit", ok1("null"));
        ((EditText) f.getDialog().findViewById(R.id.et_review_result)).setText("已联系");
        click(f.getDialog().findViewById(R.id.bt_commit));
        awaitPost("dealSmallappUserVisit");
        assertTrue(posts(), posted("smallapp_users_gid=s1"));
        // The body is URL-decoded so the Chinese result text can be matched as written.
        String body = java.net.URLDecoder.decode(posts(), "UTF-8");
        assertTrue(body, body.contains("visit_channel=2") && body.contains("visit_result=已联系"));
    }

    /** A tap on the row at the position, as a finger gives it. */
    static void tap(RecyclerView list, int position) {
        // Scrolling first and laying out again make sure the row at the position has a view before
        // its bounds are read.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = list.getLayoutManager().findViewByPosition(position);
        // The touch lands on the row's centre in the list's own coordinates. For example, a row at
        // top 200 with height 100 gives y = 250.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and well under the platform's long-press
        // timeout, form a tap rather than a long press or a drag.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(Activity a, Class<T> type) {
        // Breadth-first search from the decor view: the shallowest match wins, and at equal depth
        // the earlier child wins. It returns null when no view is of the type.
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (type.isInstance(v)) return (T) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }
}
