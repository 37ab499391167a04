/*
 * Drives the customer-manager, customer-review, clue and poster screens of the fleet-owner home
 * end to end under Robolectric. Each test first writes canned JSON answers with Backend.answer for
 * the API paths a screen calls, then opens the screen through openFromHome. It waits with
 * Backend.idleUntil, because answers arrive on other threads, and checks both the views and the
 * request log read through posts() and posted(). Backend.answer overwrites the file for a path, so
 * several tests swap a server reply partway through to send a second attempt down another branch.
 */
package www.lvchehui.com.carteam.customer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.clues.CluesMsgNewFragment;
import www.lvchehui.com.carteam.modules.clues.CluesMsgUnlockFragment;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockFailDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockHandSlowDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockSuccessDialog;
import www.lvchehui.com.carteam.modules.clues.CluesWaitUnlockDialog;
import www.lvchehui.com.carteam.modules.customer.CarOrdererFragment;
import www.lvchehui.com.carteam.modules.customer.CustomerUnitFragment;
import www.lvchehui.com.carteam.modules.customer.RideLeaderFragment;
import www.lvchehui.com.carteam.modules.customer.template.CustomizeSmsTemplateFragment;
import www.lvchehui.com.carteam.modules.customer.template.SystemSmsTemplateFragment;
import www.lvchehui.com.carteam.modules.comm.PlayerVideoActivity;
import www.lvchehui.com.carteam.modules.entry.SplashActivity;
import www.lvchehui.com.carteam.modules.poster.CircleFriendsPosterMakerActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerLogsListFragment;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewHandleActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewNoticesListFragment;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewRecordsSmallAppActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewsCompletedListFragment;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewsWaitListFragment;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.view.dialog.AddCustomerUnitDialog;
import www.lvchehui.com.carteam.view.dialog.AddSmsTemplateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.ok1;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.Backend.posts;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Customers, customer reviews, clues and posters, each reached from the fleet-owner home. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCluePosterTest {

    /**
     * Runs before every test: reset() is called first, then the two answers all home-based tests
     * rely on are written.
     */
    @Before
    public void setUp() throws Exception {
        reset();
        Backend.answer("groupdatas/GetallCity", Backend.ok("[]"));
        // clientPermission 1 is the answer openFromHome waits for before a home tile will open its
        // screen.
        Backend.answer("Groupdatas/DriverGroupDataVehicle", Backend.ok("{\"clientPermission\":1}"));
    }

    /** Signs in as a fleet owner, follows SplashActivity to the home and taps one of its tiles. */
    private static Activity openFromHome(int tile) throws Exception {
        signIn(2, "tok", null);
        // Set before the splash is built, so the home it leads to already has the vehicle status.
        UserSession.setVehicleStatus(1);
        // The splash is built first; the activity it starts is the home, and that is the one kept.
        Activity home = open(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // the tile opens its screen once the home's permission answer has arrived
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> {
            // The click is repeated on every poll. Taps made before the permission answer start
            // nothing, so the loop ends on the first tap that does start a screen.
            home.findViewById(tile).performClick();
            return (next[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        Activity screen = open(next[0]);
        // Gives the new screen its first second, when its lists load.
        later(1100);
        return screen;
    }

    /** Waits for the list to hold n rows (n < 0: any), lays it out and returns the first row. */
    private static View firstRow(View root, int listId, int n) {
        RecyclerView rv = root.findViewById(listId);
        // If n is negative, any non-empty adapter is enough; otherwise the wait is for exactly n
        // rows. For example, firstRow(v, id, 2) returns only once two rows are present.
        Backend.idleUntil(() -> rv.getAdapter() != null && (n < 0 ? rv.getAdapter().getItemCount() > 0
                : rows(rv) == n));
        // A RecyclerView creates its row views only during layout. Without this step getChildAt(0)
        // would be null; 4000 px is tall enough to lay out a page of ten rows.
        layOut(rv, 1000, 4000);
        return rv.getChildAt(0);
    }

    @Test
    public void customerManagerListsOrderersAndSearches() throws Exception {
        // Two orderers, so that a list of exactly two rows can be awaited.
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":2,\"list\":["
                + "{\"gid\":\"c1\",\"name\":\"Wang\",\"phone\":\"13900000001\"},"
                + "{\"gid\":\"c2\",\"name\":\"Li\",\"phone\":\"13900000002\"}]}"));
        Activity a = openFromHome(R.id.ll_contact_customer);
        assertEquals("Wang", text(firstRow(a.getWindow().getDecorView(), R.id.recycler_view, 2), R.id.tv_name));
        // The orderer list is requested with user_type=1; the ride-leader tab in
        // customerTabsCountAndFilterByTypeAndPage posts user_type=2.
        assertTrue(posted("Vehicle_Contact/getList\tvehicle_users_gid=u1&user_type=1&"));

        ((EditText) a.findViewById(R.id.et_key_words)).setText("Wa");
        // The keyword request is awaited only after a further second, and the search starts again
        // from page 1.
        later(1100);
        awaitPost("keywords=Wa&page=1");
    }

    @Test
    public void customerListThatFailsShowsTheServersMessage() throws Exception {
        // errCode -1 with a resMsg: the list shows that message in its own error row.
        Backend.answer("Vehicle_Contact/getList", "{\"errCode\":-1,\"resMsg\":\"服务器繁忙\",\"resData\":null}");
        Activity a = openFromHome(R.id.ll_contact_customer);
        RecyclerView rv = fragment(a, CarOrdererFragment.class).getView().findViewById(R.id.recycler_view);
        // The error row is a child of the RecyclerView and exists only after layout, so layOut is
        // repeated on every poll.
        Backend.idleUntil(() -> layOut(rv, 1000, 4000).findViewById(R.id.tv_error_content) != null);
        assertEquals("服务器繁忙", text(rv, R.id.tv_error_content));
    }

    @Test
    public void ordererRowOpensItsDetail() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"c1\",\"name\":\"Wang\"}]}"));
        // getInfo answers with errCode 1, which this detail screen takes as success.
        Backend.answer("Vehicle_Contact/getInfo",
                "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"gid\":\"c1\",\"name\":\"Wang Wu\",\"phone\":\"13900000001\"}}");
        Activity a = openFromHome(R.id.ll_contact_customer);
        firstRow(a.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.convert_view).performClick();
        Activity detail = open(next(a));
        TextView name = detail.findViewById(R.id.tvName);
        // The full name differs from the list's short name, so a match proves the detail's own
        // getInfo answer has arrived.
        Backend.idleUntil(() -> "Wang Wu".contentEquals(name.getText()));
        // contact_gid comes from the gid of the row that was tapped.
        assertTrue(posted("Vehicle_Contact/getInfo\tvehicle_users_gid=u1&contact_gid=c1"));
    }

    @Test
    public void customerTabsCountAndFilterByTypeAndPage() throws Exception {
        // Counts for the three tabs; tab 1 shows car_users_nums and tab 2 shows company_nums.
        Backend.answer("Vehicle_Related_Count/cusAllRelated",
                Backend.ok("{\"contact_nums\":4,\"car_users_nums\":5,\"company_nums\":6}"));
        // a full page of ten: the end of the list loads the next page
        String page = Backend.ok("{\"totalcount\":25,\"list\":[" + String.join(",", java.util.Collections.nCopies(10, "{\"gid\":\"x\",\"cus_remain_money\":\"0\"}")) + "]}");
        Backend.answer("Vehicle_Contact/getList", page);
        Backend.answer("Vehicle_Company/getList", page);
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_contact_customer);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The wait is on the tab-2 count, (6); once that is in, the tab-1 count (5) is checked
        // directly.
        Backend.idleUntil(() -> "(6)".equals(text(tabs.getTabAt(2).getCustomView(), R.id.indicatorText)));
        assertEquals("(5)", text(tabs.getTabAt(1).getCustomView(), R.id.indicatorText));

        // Tab 1 lists ride leaders, which are requested with user_type=2.
        a.mViewPager.setCurrentItem(1);
        later(1100);
        awaitPost("Vehicle_Contact/getList\tvehicle_users_gid=u1&user_type=2&");
        // Laying out ten rows in 4000 px brings the end of the list into view, which leads to the
        // page-2 request awaited next.
        firstRow(fragment(a, RideLeaderFragment.class).getView(), R.id.recycler_view, 10);
        awaitPost("Vehicle_Contact/getList\tvehicle_users_gid=u1&user_type=2&list_rows=10&page=2");
        a.mViewPager.setCurrentItem(2);
        later(1100);
        // Tab 2 lists units from their own path, Vehicle_Company/getList, which has no user_type.
        awaitPost("Vehicle_Company/getList");
        firstRow(fragment(a, CustomerUnitFragment.class).getView(), R.id.recycler_view, 10);
        awaitPost("Vehicle_Company/getList\tvehicle_users_gid=u1&list_rows=10&page=2");
    }

    /** Selects all (two) orderers in the customer manager and opens the SMS template screen for them. */
    private static Activity smsTemplatesForAll() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":2,\"list\":["
                + "{\"gid\":\"c1\",\"name\":\"Wang\"},{\"gid\":\"c2\",\"name\":\"Li\"}]}"));
        Activity a = openFromHome(R.id.ll_contact_customer);
        View list = fragment(a, CarOrdererFragment.class).getView();
        firstRow(list, R.id.recycler_view, 2);
        // Checks every row, then taps tv_delete, which with rows selected starts the template
        // screen.
        click(list, R.id.ctv_all_checked);
        list.findViewById(R.id.tv_delete).performClick();
        return opened(a);
    }

    @Test
    public void groupSmsNeedsATemplateAndEnoughMessages() throws Exception {
        Backend.answer("Vehicle_sms/smsTemplateList", Backend.ok("{\"totalcount\":1,\"list\":["
                + "{\"gid\":\"t1\",\"title\":\"Spring\"}]}"));
        // sms_number 1 for two selected recipients is not enough, so the send must stop at the
        // shortage dialog.
        Backend.answer("Vehicle_user_identity/findSmsNumber", "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"sms_number\":1}}");
        Activity sms = smsTemplatesForAll();
        View templates = fragment(sms, SystemSmsTemplateFragment.class).getView();
        View row = firstRow(templates, R.id.rv_recycler_view, 1);
        // Tapping send with no template chosen only shows a toast.
        templates.findViewById(R.id.tv_send).performClick();
        assertEquals(sms.getString(R.string.str_please_select_template), ShadowToast.getTextOfLatestToast());

        idle();
        row.findViewById(R.id.ctv_selector).performClick();
        templates.findViewById(R.id.tv_send).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // With a template chosen but a balance of 1 for two recipients, the latest dialog's
        // message contains the shortage text.
        assertTrue(text(latestDialog(), R.id.message).contains("余量不足"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // A balance of 2 now covers both recipients, so the next send reaches the confirm dialog.
        Backend.answer("Vehicle_user_identity/findSmsNumber", "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"sms_number\":2}}");
        templates.findViewById(R.id.tv_send).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        awaitPost("Vehicle_Contact/sendGroup");
        // Both the selected contact's gid and the chosen template's gid must appear in the request
        // log.
        assertTrue(posted("c1") && posted("t1"));
    }

    @Test
    public void customerReviewWaitListOpensHandleWhichNeedsAnImpressionThenSubmits() throws Exception {
        // Two visits: the first has a contact, a phone and a company; the second has none of
        // these.
        Backend.answer("Vehicle_Contact_Visits/getList", Backend.ok("{\"total_count\":2,\"list\":["
                + "{\"gid\":\"v1\",\"contact_gid\":\"c1\",\"name\":\"Zhou\",\"phone\":\"13900000003\",\"company_info\":{\"company_name\":\"Acme\"}},"
                + "{\"gid\":\"v2\",\"name\":\"Wu\"}]}"));
        Backend.answer("Vehicle_Contact/getRemindList", Backend.ok("{\"total_count\":2,\"list\":[{\"gid\":\"n1\",\"impression\":\"kind\","
                + "\"remind_remark\":\"call back\",\"company_info\":{\"company_name\":\"Acme\"}},{\"gid\":\"n2\"}]}"));
        Backend.answer("Vehicle_Contact/getInfo", Backend.ok("{\"name\":\"Zhou\",\"phone\":\"13900000003\"}"));
        Activity a = openFromHome(R.id.ll_customer_wait_review);
        View row = firstRow(fragment(a, CustomerReviewsWaitListFragment.class).getView(), R.id.recyclerView, 2);
        // The name and phone share one view, joined by a single space.
        assertEquals("Zhou 13900000003", text(row, R.id.customerReviewPhoneDetail));
        // a reused row keeps no company, impression or remark of the record it showed before
        assertEquals("Acme", text(row, R.id.customerReviewCompanyName));
        // The second record has no company_info, so its row must show an empty company rather than
        // the first row's.
        assertEquals("", text(reused((RecyclerView) row.getParent(), 1, 0), R.id.customerReviewCompanyName));
        ((SimpleTabFragmentActivity) a).mViewPager.setCurrentItem(0);
        later(1100);
        // Tab 0 lists notices from getRemindList. Its second entry has no company, impression or
        // remark, so all three fields concatenate to "".
        View notice = reused((RecyclerView) firstRow(fragment(a, CustomerReviewNoticesListFragment.class).getView(), R.id.recyclerView, 2).getParent(), 1, 0);
        assertEquals("", text(notice, R.id.mTvCompanyName) + text(notice, R.id.mTvCustomerImpression) + text(notice, R.id.mTvReviewRemindRemark));
        // The wait list is requested with visit_status=3.
        assertTrue(posted("Vehicle_Contact_Visits/getList\tvehicle_users_gid=u1&visit_status=3&"));

        row.findViewById(R.id.customerReviewHandle).performClick();
        Intent handle = next(a);
        assertEquals(CustomerReviewHandleActivity.class.getName(), handle.getComponent().getClassName());
        Activity h = open(handle);
        TextView name = h.findViewById(R.id.tv_customer_name);
        Backend.idleUntil(() -> "Zhou".contentEquals(name.getText()));
        // a number not in use offers no visit way nor result
        assertFalse(h.findViewById(R.id.rcv_customer_review_approaches).isShown() || h.findViewById(R.id.et_review_result).isShown());
        // The log length before the tap; an unchanged length after it proves the rejected submit
        // sent nothing.
        int sent = posts().length();
        h.findViewById(R.id.btn_submit).performClick();
        assertEquals(h.getString(R.string.customer_impression_hint), ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(sent, posts().length());

        // errCode 1 is the success code this screen accepts.
        Backend.answer("Vehicle_Contact_Visits/dealVisit", ok1("{}"));
        ((EditText) h.findViewById(R.id.et_customer_impression)).setText("kind");
        ((EditText) h.findViewById(R.id.et_review_result)).setText("called");
        click(h, R.id.btn_submit);
        awaitPost("Vehicle_Contact_Visits/dealVisit\t");
        // posts() is the assertion message, so a failure prints the whole request log.
        assertTrue(posts(), posted("contact_gid=c1") && posted("visit_gid=v1") && posted("impression=kind"));
    }

    @Test
    public void reviewNoticeClosesOnlyWhenTheCloseIsConfirmed() throws Exception {
        // A single notice, whose gid n1 is what the confirmed close must post.
        Backend.answer("Vehicle_Contact/getRemindList", Backend.ok("{\"total_count\":1,\"list\":[{\"gid\":\"n1\",\"name\":\"Zhou\"}]}"));
        Backend.answer("Vehicle_Contact/setRemind", ok1("{}"));
        Activity a = openFromHome(R.id.ll_customer_wait_review);
        ((SimpleTabFragmentActivity) a).mViewPager.setCurrentItem(0);
        later(1100);
        View notice = firstRow(fragment(a, CustomerReviewNoticesListFragment.class).getView(), R.id.recyclerView, 1);
        click(notice, R.id.mBtnClose);
        click(ShadowDialog.getLatestDialog(), R.id.btn_neg); // cancel
        later(1100);
        // After a cancel plus a second of looper time, no setRemind request may appear in the log.
        assertFalse(posts(), posted("Vehicle_Contact/setRemind"));
        click(notice, R.id.mBtnClose);
        click(ShadowDialog.getLatestDialog(), R.id.btn_pos);
        awaitPost("Vehicle_Contact/setRemind\t");
        assertTrue(posts(), posted("n1"));
    }

    /**
     * A single new clue; its id and pid are the cid and pid that the unlock request must carry.
     */
    private static final String CLUE = "{\"total\":1,\"list\":[{\"id\":\"k1\",\"pid\":\"p1\",\"title\":\"Bus\","
            + "\"name\":\"Zhao\",\"phone\":\"139****0000\",\"city\":\"Hefei\",\"clue_worth\":\"5\"}]}";

    /** Opens the new-clues list, taps unlock on its row and confirms the price dialog. */
    private static Activity unlockFirstClue() throws Exception {
        Backend.answer("Clue/clueList", Backend.ok(CLUE));
        Backend.answer("Quotation/GetFunFlowCount", Backend.ok("{\"allowapp\":20}"));
        Activity a = openFromHome(R.id.ll_xbc_clue);
        View row = firstRow(fragment(a, CluesMsgNewFragment.class).getView(), R.id.recyclerView, 1);
        assertTrue(text(row, R.id.userInfoTv).contains("Zhao"));
        row.findViewById(R.id.replyTv).performClick();
        // The price dialog is a dialog fragment, so it is looked up among the activity's fragments
        // and not through ShadowDialog.
        Backend.idleUntil(() -> fragment(a, CluesWaitUnlockDialog.class) != null);
        // The button is found by its raw resource number, which stays fixed because the resources
        // are pinned.
        fragment(a, CluesWaitUnlockDialog.class).getView().findViewById(2131296377).performClick();
        // Both values come from the CLUE row: cid=k1 and pid=p1.
        awaitPost("Clue/culeUnlock\tcid=k1&pid=p1");
        return a;
    }

    @Test
    public void clueUnlocksAfterConfirm() throws Exception {
        Backend.answer("Clue/culeUnlock", Backend.ok("{\"phone\":\"13911112222\"}"));
        Activity a = unlockFirstClue();
        Backend.idleUntil(() -> fragment(a, CluesUnlockSuccessDialog.class) != null);
    }

    @Test
    public void clueUnlockRefusals() throws Exception {
        // errCode -2 must lead to the fail dialog, and to no success dialog.
        Backend.answer("Clue/culeUnlock", "{\"errCode\":-2,\"resMsg\":\"low balance\",\"resData\":\"5\"}");
        Activity a = unlockFirstClue();
        Backend.idleUntil(() -> fragment(a, CluesUnlockFailDialog.class) != null);
        assertEquals(null, fragment(a, CluesUnlockSuccessDialog.class));

        // The answer is swapped before the retry, so the second unlock gets errCode -1 and must
        // lead to the hand-slow dialog instead.
        Backend.answer("Clue/culeUnlock", "{\"errCode\":-1,\"resMsg\":\"taken\",\"resData\":null}");
        fragment(a, CluesUnlockFailDialog.class).dismissAllowingStateLoss();
        later(1100);
        View row = firstRow(fragment(a, CluesMsgNewFragment.class).getView(), R.id.recyclerView, 1);
        row.findViewById(R.id.replyTv).performClick();
        // The view is awaited as well as the fragment: a fragment can be attached before its view
        // exists, and the click needs the view.
        Backend.idleUntil(() -> fragment(a, CluesWaitUnlockDialog.class) != null && fragment(a, CluesWaitUnlockDialog.class).getView() != null);
        fragment(a, CluesWaitUnlockDialog.class).getView().findViewById(2131296377).performClick();
        Backend.idleUntil(() -> fragment(a, CluesUnlockHandSlowDialog.class) != null);
    }

    @Test
    public void unlockedClueOpensAppealWhichNeedsATypeThenSubmits() throws Exception {
        // Adds an appeal_end_time far past now to the clue, so the unlocked row offers an appeal.
        Backend.answer("Clue/clueList", Backend.ok(CLUE.replace("\"clue_worth\"", "\"appeal_end_time\":4102444800,\"clue_worth\"")));
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_xbc_clue);
        a.mViewPager.setCurrentItem(1);
        later(1100);
        View row = firstRow(fragment(a, CluesMsgUnlockFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals(a.getString(R.string.appeal), text(row, R.id.accountStatusTxt));
        row.findViewById(R.id.accountStatusTxt).performClick();
        Intent appeal = next(a);
        // The appeal screen receives the clue id in extra_cid.
        assertEquals("k1", appeal.getStringExtra("extra_cid"));
        Activity form = open(appeal);
        // Same before-and-after length check: submitting without a type must post nothing.
        int sent = posts().length();
        form.findViewById(2131296493).performClick();
        assertEquals("请选择线索申诉类型", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().length());

        Backend.answer("Clue_Appeal/add", ok1("{}"));
        idle();
        // n is -1 because no answer here fixes how many types are listed. The first type leads to
        // type=1 in the post.
        firstRow(form.getWindow().getDecorView(), R.id.rv_appeal_types, -1).performClick();
        click(form, 2131296493);
        Backend.idleUntil(form::isFinishing);
        assertTrue(posts(), posted("Clue_Appeal/add\tcid=k1&pid=p1&type=1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved poster
    public void posterOpensMakerOnlyWhenMiniProgramIsOpenWhichSavesAndSharesToWeChat() throws Exception {
        Backend.answer("Vehicle_Pics/getlist", Backend.ok("{\"total_count\":1,\"list\":["
                + "{\"gid\":\"p1\",\"pic_url\":\"\",\"update_time\":0}]}"));
        // errCode 0 means the mini program is not open, so the tap shows a dialog and starts no
        // screen.
        Backend.answer("Vehicle_Wechat_Log/getWechat", "{\"errCode\":0,\"resMsg\":\"no\",\"resData\":null}");
        Backend.answer("Vehicle_Words/getlist", Backend.ok("{\"totalcount\":2,\"list\":[{\"info\":\"Go\"},{\"info\":\"Ride\"}]}"));
        Activity a = openFromHome(R.id.ll_circle_friends);
        View row = firstRow(a.getWindow().getDecorView(), R.id.recyclerView, 1);
        // Even with update_time 0, the row shows the update prefix.
        assertTrue(text(row, R.id.tv_update_time).startsWith("更新于"));
        row.findViewById(R.id.ll_button).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        // With errCode 1 the same tap now starts the maker.
        Backend.answer("Vehicle_Wechat_Log/getWechat", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        row.findViewById(R.id.ll_button).performClick();
        Intent maker = next(a);
        assertEquals(CircleFriendsPosterMakerActivity.class.getName(), maker.getComponent().getClassName());

        // the maker lists the stand-in's words; sharing needs WeChat, then hands the poster to its SDK
        Activity m = open(maker);
        firstRow(m.getWindow().getDecorView(), R.id.recycler_view, 2);
        // Read permission is granted before the save so the save can go ahead.
        shadowOf(m.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(m, R.id.btn_save); // the first save writes into the image folder made at start-up
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // the saved poster is the whole card: its picture, the QR code and the title
        File[] saved = new File(StorageUtils.imageDir).listFiles();
        // Takes the last file in the listing as the saved poster.
        byte[] jpeg = Files.readAllBytes(saved[saved.length - 1].toPath());
        int height = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight();
        // The decoded height must exceed the background plus the QR code, so the image covers more
        // than the picture alone; the message shows the height in pixels.
        assertTrue(height + "px", height > m.findViewById(R.id.iv_background).getHeight() + m.findViewById(R.id.iv_qr_code).getHeight());
        click(m, R.id.btn_share);
        // Without the package installed, share only shows an install toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})}; // not WeChat's: its SDK declines
        shadowOf(m.getPackageManager()).installPackage(weChat);
        click(m, R.id.btn_share);
        // Success is judged by the submit post that names poster p1.
        Backend.idleUntil(() -> posted("Vehicle_Wechat_Log/submit\t") && posted("pics_gid=p1"));
    }

    /** Builds the screen the activity starts, a second on (lists load then). */
    private static Activity opened(Activity a) throws Exception {
        // Builds whatever activity the given one last started.
        Activity screen = open(next(a));
        later(1100);
        return screen;
    }

    /** Taps the view and builds the screen it starts. */
    private static Activity tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return opened(a);
    }

    /** Taps the add button of the customer manager and picks the dialog's item. */
    private static Activity addFromManager(Activity a, int item) throws Exception {
        // left_button opens AddCustomerUnitDialog, whose item ids choose between the orderer form
        // and the unit form.
        a.findViewById(R.id.left_button).performClick();
        Backend.idleUntil(() -> fragment(a, AddCustomerUnitDialog.class) != null && fragment(a, AddCustomerUnitDialog.class).getView() != null);
        fragment(a, AddCustomerUnitDialog.class).getView().findViewById(item).performClick();
        return opened(a);
    }

    @Test
    public void managerAddsOrdererAndUnitEachNeedingAName() throws Exception {
        Backend.answer("Vehicle_Contact/submit", ok1("{}"));
        Backend.answer("Vehicle_Company/add", ok1("{}"));
        Activity a = openFromHome(R.id.ll_contact_customer);
        Activity add = addFromManager(a, R.id.item_add_customer);
        // one view for each field, the one the form reads
        for (int twin : new int[]{R.id.btn_submit, R.id.et_tax_no, R.id.et_invoice_adress, R.id.et_account_bank_name, R.id.et_bank}) {
            assertNull(add.findViewById(twin));
        }
        // An empty name is refused first, with the name toast.
        click(add, R.id.btn_customer_submit);
        assertEquals(add.getString(R.string.hint_please_input_orderer_name), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_customer_name)).setText("Wang");
        ((EditText) add.findViewById(R.id.et_customer_phone)).setText("1390000");
        click(add, R.id.btn_customer_submit);
        assertEquals(add.getString(R.string.hint_please_input_valid_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_customer_phone)).setText("13900000009");
        click(add, R.id.btn_customer_submit);
        // The form finishes only after a successful submit.
        Backend.idleUntil(add::isFinishing);
        assertTrue(posted("Vehicle_Contact/submit\t") && posted("name=Wang") && posted("phone=13900000009"));

        idle();
        Activity unit = addFromManager(a, R.id.item_add_unit);
        click(unit, R.id.btn_submit);
        // The unit form refuses an empty unit name with this toast.
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) unit.findViewById(R.id.et_unit_name)).setText("Acme");
        click(unit, R.id.btn_submit);
        Backend.idleUntil(unit::isFinishing);
        assertTrue(posted("Vehicle_Company/add\t") && posted("company_name=Acme"));
    }

    /** Opens the first orderer's detail from the customer manager. */
    private static Activity ordererDetail() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"c1\",\"name\":\"Wang\"}]}"));
        // type 1 and errCode 1 for this detail; the edit test swaps the answer after this load.
        Backend.answer("Vehicle_Contact/getInfo", ok1("{\"gid\":\"c1\",\"type\":1,\"name\":\"Wang Wu\",\"phone\":\"13900000001\"}"));
        Activity a = openFromHome(R.id.ll_contact_customer);
        firstRow(a.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.convert_view).performClick();
        Activity detail = open(next(a));
        TextView name = detail.findViewById(R.id.tvName);
        Backend.idleUntil(() -> "Wang Wu".contentEquals(name.getText()));
        return detail;
    }

    @Test
    public void ordererDetailEditsTheCustomer() throws Exception {
        Backend.answer("Vehicle_Contact/edit", ok1("{}"));
        Activity detail = ordererDetail();
        // Swapped after the detail has loaded, so only the edit screen's fetch receives the
        // invoice data.
        Backend.answer("Vehicle_Contact/getInfo", ok1("{\"gid\":\"c1\",\"type\":1,\"name\":\"Wang Wu\",\"phone\":\"13900000001\","
                + "\"invoice_status\":1,\"invoice_info\":{\"invoice_name\":\"Acme\",\"express_tax_no\":\"T9\",\"address\":\"Hefei\"}}"));
        Activity edit = tap(detail, R.id.endTitle);
        EditText name = edit.findViewById(R.id.et_customer_name);
        Backend.idleUntil(() -> "Wang Wu".contentEquals(name.getText()));
        name.setText("Liu");
        // the invoice switch stays in view when off, so the invoice turns back on with its fields
        View invoice = edit.findViewById(R.id.sc_invoice), header = edit.findViewById(R.id.et_invoice_header);
        // Turning the invoice off hides its fields but keeps the switch itself on screen.
        click(invoice);
        assertTrue(invoice.isShown() && !header.isShown());
        click(invoice);
        assertTrue(header.isShown());
        // the account switch shows the type grid and account fields; the bank name only for 银行卡
        View account = edit.findViewById(R.id.et_account), bank = edit.findViewById(R.id.et_account_bank);
        assertFalse(account.isShown());
        click(edit, R.id.sc_account);
        assertTrue(account.isShown() && bank.isShown());
        // The type grid has to be laid out before its labels can be found. Picking that type hides
        // the bank name while the account field stays visible.
        findText(layOut(edit.findViewById(R.id.rcv_account_types), 1000, 400), "支付宝").performClick();
        assertTrue(account.isShown() && !bank.isShown());
        // Turning the account switch off hides the account field again before the submit.
        click(edit, R.id.sc_account);
        assertFalse(account.isShown());
        click(edit, R.id.btn_customer_submit);
        Backend.idleUntil(edit::isFinishing);
        // The invoice was turned back on, so the invoice name from getInfo is sent with the edit.
        assertTrue(posts(), posted("Vehicle_Contact/edit\t") && posted("contact_gid=c1") && posted("name=Liu") && posted("invoice_name=Acme"));
    }

    @Test
    public void ordererDetailOpensItsLogsSmsRecordsVisitsOrderersAndOrders() throws Exception {
        // One row answers all five lists; totalcount 3 drives the count text, not the row count.
        String row = "{\"gid\":\"x1\",\"name\":\"Sun\",\"content\":\"hello\"}";
        for (String path : new String[]{"Vehicle_Contact_log/getList", "Vehicle_Sms_Log/getList",
                "Vehicle_Contact_Visits/getContactVisitLog", "Vehicle_contact/relatedContactList", "Vehicle_Demand/getList"}) {
            Backend.answer(path, Backend.ok("{\"totalcount\":3,\"list\":[" + row + "]}"));
        }
        Activity detail = ordererDetail();
        Activity log = tap(detail, R.id.tvCheckCustomerLogMore);
        firstRow(log.getWindow().getDecorView(), R.id.recnote, 1);
        // The count reads 3 from totalcount, even though only one row was returned.
        assertEquals("客户日志：3条", text(log.getWindow().getDecorView(), R.id.tv_count));
        assertTrue(posted("Vehicle_Contact_log/getList\tcontact_gid=c1"));

        firstRow(tap(detail, R.id.tvCheckMarketingSmsRecordMore).getWindow().getDecorView(), R.id.recnote, 1);
        assertTrue(posted("Vehicle_Sms_Log/getList\tcontact_gid=c1"));
        firstRow(tap(detail, R.id.tvCheckReviewRecordMore).getWindow().getDecorView(), R.id.recnote, 1);
        // Each screen's request path is checked once its row appears.
        assertTrue(posted("Vehicle_Contact_Visits/getContactVisitLog"));
        firstRow(tap(detail, R.id.tv_check_all_orderer_car).getWindow().getDecorView(), R.id.recnote, 1);
        assertTrue(posted("Vehicle_contact/relatedContactList"));
        firstRow(tap(detail, R.id.ll_related_order).getWindow().getDecorView(), R.id.recyclerView, 1);
        assertTrue(posted("Vehicle_Demand/getList\t") && posted("contact_gid=c1"));
    }
    /** Opens the customer manager's tab and the first row's detail, waiting for the detail's name. */
    private static Activity detailFromTab(int tab, int nameId, String name) throws Exception {
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_contact_customer);
        a.mViewPager.setCurrentItem(tab);
        later(1100);
        // Takes the list fragment for the chosen tab from the pager's adapter.
        View list = ((Fragment) ((android.support.v4.app.FragmentPagerAdapter) a.mViewPager.getAdapter()).getItem(tab)).getView();
        // item_iv_call on the row is the tap that opens the detail here.
        firstRow(list, R.id.recycler_view, 1).findViewById(R.id.item_iv_call).performClick();
        Activity detail = open(next(a));
        TextView shown = detail.findViewById(nameId);
        // Waits for the detail's own name text, proving its info answer has arrived.
        Backend.idleUntil(() -> name.contentEquals(shown.getText()));
        return detail;
    }

    @Test
    public void rideLeaderDetailOpensItsAssociatedUnitsAndLog() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"r1\",\"name\":\"Qian\"}]}"));
        Backend.answer("Vehicle_Contact/getInfo", ok1("{\"gid\":\"r1\",\"type\":1,\"name\":\"Qian Er\"}"));
        Backend.answer("Vehicle_contact/relatedCompanyList", Backend.ok("{\"totalcount\":2,\"list\":["
                + "{\"gid\":\"u1\",\"company_name\":\"Acme\"},{\"gid\":\"u2\",\"company_name\":\"Bolt\"}]}"));
        // Tab 1 is ride leaders; the detail shows the full name in tv_name.
        Activity detail = detailFromTab(1, R.id.tv_name, "Qian Er");
        Activity units = tap(detail, R.id.tv_check_all_associated_unit);
        // a unit with no contact shows no contact line
        assertFalse(firstRow(units.getWindow().getDecorView(), R.id.recnote, 2).findViewById(R.id.tv_contact_name_phone).isShown());
        assertEquals("关联客户单位：2个", text(units.getWindow().getDecorView(), R.id.tv_count));
        assertTrue(posted("Vehicle_contact/relatedCompanyList\tcontact_gid=r1"));
        // Answered only now, just before the log screen that requests it is opened.
        Backend.answer("Vehicle_Contact_log/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"l1\"}]}"));
        firstRow(tap(detail, R.id.tv_check_customer_log_more).getWindow().getDecorView(), R.id.recnote, 1);
        assertTrue(posted("Vehicle_Contact_log/getList\tcontact_gid=r1"));
    }

    @Test
    public void unitDetailEditsTheUnitAndOpensItsLogAndOrderers() throws Exception {
        Backend.answer("Vehicle_Company/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"u1\",\"company_name\":\"Acme\"}]}"));
        Backend.answer("Vehicle_Company/getInfo", ok1("{\"gid\":\"u1\",\"company_name\":\"Acme Ltd\"}"));
        Backend.answer("Vehicle_Company/edit", ok1("{}"));
        Backend.answer("Vehicle_Company_Log/getList", Backend.ok("{\"totalcount\":4,\"list\":[{\"gid\":\"l1\"}]}"));
        Backend.answer("Vehicle_Contact/getLinkContactList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"c1\",\"name\":\"Wang\"}]}"));
        // Tab 2 is units; the detail shows the company name from getInfo.
        Activity detail = detailFromTab(2, R.id.tvCompanyName, "Acme Ltd");

        Activity edit = tap(detail, R.id.endTitle);
        EditText name = edit.findViewById(R.id.et_unit_name);
        Backend.idleUntil(() -> "Acme Ltd".contentEquals(name.getText()));
        name.setText("Bolt");
        click(edit, R.id.btn_submit);
        Backend.idleUntil(edit::isFinishing);
        // The edit posts the unit's gid along with the new name.
        assertTrue(posts(), posted("Vehicle_Company/edit\t") && posted("company_gid=u1") && posted("company_name=Bolt"));

        Activity log = tap(detail, R.id.tvCheckCustomerLogMore);
        firstRow(log.getWindow().getDecorView(), R.id.recnote, 1);
        assertEquals("客户日志：4条", text(log.getWindow().getDecorView(), R.id.tv_count));
        assertFalse(log.findViewById(R.id.tv_send_sms).isShown() || log.findViewById(R.id.ctv_all_checked).isShown()); // a log selects nothing
        firstRow(tap(detail, R.id.tv_check_all_orderer_car).getWindow().getDecorView(), R.id.recnote, 1);
        // The unit gid u1 appears both as vehicle_users_gid and as company_gid.
        assertTrue(posted("Vehicle_Contact/getLinkContactList\tvehicle_users_gid=u1&company_gid=u1"));
    }

    @Test
    public void unitDetailCallsOnlyWhenTheCallIsConfirmed() throws Exception {
        Backend.answer("Vehicle_Company/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"u1\",\"company_name\":\"Acme\"}]}"));
        Backend.answer("Vehicle_Company/getInfo", ok1("{\"gid\":\"u1\",\"company_name\":\"Acme Ltd\",\"identity_phone\":\"13900000009\"}"));
        Activity detail = detailFromTab(2, R.id.tvCompanyName, "Acme Ltd");
        // CALL_PHONE is granted first, so only the dialog's answer decides whether a call starts.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(detail, R.id.ivCallPhone);
        click(ShadowDialog.getLatestDialog(), R.id.btn_neg); // cancel
        // After a cancel, no activity has been started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.ivCallPhone);
        click(ShadowDialog.getLatestDialog(), R.id.btn_pos);
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the number from identity_phone in the getInfo answer.
        assertEquals("tel:13900000009", call.getDataString());
    }
    @Test
    public void completedReviewOpensItsDetailAndRecords() throws Exception {
        // The first record has a contact, a company and an impression. The second is a small-app
        // user with no contact_gid.
        Backend.answer("Vehicle_Contact_Visits/getList", Backend.ok("{\"total_count\":1,\"list\":["
                + "{\"gid\":\"v1\",\"contact_gid\":\"c1\",\"name\":\"Zhou\",\"phone\":\"13900000003\",\"user_type\":1,\"impression\":\"kind\","
                + "\"company_info\":{\"company_name\":\"Acme\"}},{\"gid\":\"v2\",\"smallapp_users_gid\":\"s1\",\"name\":\"Wu\"}]}"));
        Backend.answer("Vehicle_Contact_Visits/getVisitInfo", Backend.ok("{\"name\":\"Zhou\",\"phone\":\"13900000003\",\"demand_count\":3}"));
        Backend.answer("Vehicle_Contact_log/getList", Backend.ok("{\"total_count\":2,\"list\":[{\"description\":\"called\","
                + "\"vehicle_nickname\":\"Ma\",\"addition_info\":\"late\"},{\"gid\":\"l2\"}]}"));
        Backend.answer("Vehicle_Contact_Visits/getContactVisitLog", Backend.ok("{\"totalcount\":2,\"list\":[{\"gid\":\"r1\"},{\"gid\":\"r2\"}]}"));
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_customer_wait_review);
        a.mViewPager.setCurrentItem(2);
        later(1100);
        View row = firstRow(fragment(a, CustomerReviewsCompletedListFragment.class).getView(), R.id.recyclerView, 2);
        // the company and the impression show with their row only: a reused row of a record without them hides them
        assertTrue(row.findViewById(R.id.customerReviewCompanyName).isShown() && row.findViewById(R.id.customerReviewImpression).isShown());
        View reused = reused((RecyclerView) row.getParent(), 1, 0);
        assertFalse(reused.findViewById(R.id.customerReviewCompanyName).isShown() || reused.findViewById(R.id.customerReviewImpression).isShown());
        ((RecyclerView) row.getParent()).getChildAt(1).findViewById(R.id.customerReviewRecords).performClick(); // a small-app user has no contact
        assertEquals(CustomerReviewRecordsSmallAppActivity.class.getName(), next(a).getComponent().getClassName());
        idle();
        row.findViewById(R.id.customerReviewDetail).performClick();
        Activity detail = open(next(a));
        TextView name = detail.findViewById(R.id.tv_name_and_phone);
        Backend.idleUntil(() -> "Zhou 13900000003".contentEquals(name.getText()));
        // The detail request must name the visit gid v1.
        assertTrue(posted("Vehicle_Contact_Visits/getVisitInfo\t") && posted("v1"));
        // its customer log: a reused row keeps no text of the entry it showed before
        later(1100);
        View log = reused((RecyclerView) firstRow(fragment(detail, CustomerLogsListFragment.class).getView(), R.id.recyclerView, 2).getParent(), 1, 0);
        // The second log entry has only a gid, so all three texts in its reused row must be empty.
        assertEquals("", text(log, R.id.tv_log_description) + text(log, R.id.tv_event_vehicle) + text(log, R.id.tv_addition_info));

        idle();
        row.findViewById(R.id.customerReviewRecords).performClick();
        Activity records = open(next(a));
        later(1100);
        // These records carry no photos, so the photo list of the first row stays hidden.
        assertFalse(firstRow(records.getWindow().getDecorView(), R.id.recyclerView, 2).findViewById(R.id.mRcvPhotos).isShown()); // a record with no photos
        assertTrue(posted("Vehicle_Contact_Visits/getContactVisitLog\t") && posted("c1"));
    }
    @Test
    public void clueVideoPlaysOnTheFirstVisitAndFromTheTitle() throws Exception {
        // The video URL comes back as a JSON string in resData.
        Backend.answer("clue/vidourl", Backend.ok("\"v1.mp4\""));
        Activity a = openFromHome(R.id.ll_xbc_clue);
        // The first visit starts the player without any tap.
        Intent video = next(a);
        assertEquals("v1.mp4", video.getStringExtra("url"));
        Activity player = open(video);
        // tv_close finishes the player.
        click(player, R.id.tv_close);
        assertTrue(player.isFinishing());

        // tv_right in the title starts the player again.
        a.findViewById(R.id.tv_right).performClick();
        assertEquals(PlayerVideoActivity.class.getName(), next(a).getComponent().getClassName());
        // Splitting on the path and subtracting 1 counts its occurrences: one request gives two
        // parts, so the title tap must not fetch the URL again.
        assertEquals(1, posts().split("clue/vidourl").length - 1);
    }
    @Test
    public void customTemplateNeedsANameAndGoesToReview() throws Exception {
        Backend.answer("Vehicle_sms/addTemplate", ok1("{}"));
        SimpleTabFragmentActivity sms = (SimpleTabFragmentActivity) smsTemplatesForAll();
        // Tab 1 holds the custom templates.
        sms.mViewPager.setCurrentItem(1);
        later(1100);
        fragment(sms, CustomizeSmsTemplateFragment.class).getView().findViewById(R.id.fl_add_template).performClick();
        // The view is awaited as well as the fragment, since the form needs its views before it
        // can be filled.
        Backend.idleUntil(() -> fragment(sms, AddSmsTemplateDialog.class) != null && fragment(sms, AddSmsTemplateDialog.class).getView() != null);
        View form = fragment(sms, AddSmsTemplateDialog.class).getView();
        form.findViewById(R.id.btn_submit_check).performClick();
        // Submitting with no name is refused with this toast and sends nothing.
        assertEquals(sms.getString(R.string.toast_sms_template_name_empty), ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_name)).setText("Autumn");
        ((EditText) form.findViewById(R.id.et_content)).setText("Hello");
        form.findViewById(R.id.btn_submit_check).performClick();
        // The dialog that follows a submit has a tv_message mentioning review; both the view and
        // its text are awaited.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null
                && text(latestDialog(), R.id.tv_message).contains("审核"));
        // The request must carry both the template name and its content.
        assertTrue(posts(), posted("Vehicle_sms/addTemplate\t") && posted("Autumn") && posted("Hello"));
    }
}
