package www.lvchehui.com.carteam.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.clues.CluesMsgNewFragment;
import www.lvchehui.com.carteam.modules.clues.CluesMsgUnlockFragment;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockFailDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockHandSlowDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockSuccessDialog;
import www.lvchehui.com.carteam.modules.clues.CluesWaitUnlockDialog;
import www.lvchehui.com.carteam.modules.customer.CarOrdererFragment;
import www.lvchehui.com.carteam.modules.customer.template.SystemSmsTemplateFragment;
import www.lvchehui.com.carteam.modules.entry.SplashActivity;
import www.lvchehui.com.carteam.modules.poster.CircleFriendsPosterMakerActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewHandleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers, customer reviews, clues and posters, each reached from the fleet-owner home. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCluePosterTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.answer("groupdatas/GetallCity", Backend.ok("[]"));
        Backend.answer("Groupdatas/DriverGroupDataVehicle", Backend.ok("{\"clientPermission\":1}"));
    }

    private static String posts() {
        try {
            return Backend.posts();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lists load 1 s after a refresh: runs the main looper past that. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in as a fleet owner, follows SplashActivity to the home and taps one of its tiles. */
    private static Activity openFromHome(int tile) throws Exception {
        LoginEntity login = new LoginEntity();
        login.gid = "u1";
        login.username = "13800000000";
        login.token = "tok";
        UserSession.saveLogin(login);
        UserSession.setUserType(2);
        UserSession.setVehicleStatus(1);
        UserSession.setWelcomed(true);
        UserSession.markMembershipAgreementAgreed();
        Activity home = start(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // the tile opens its screen once the home's permission answer has arrived
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> {
            home.findViewById(tile).performClick();
            return (next[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        Activity screen = start(next[0]);
        later();
        return screen;
    }

    /** Waits for the list to hold n rows, lays it out and returns the first row. */
    private static View firstRow(View root, int listId, int n) {
        RecyclerView rv = root.findViewById(listId);
        Backend.idleUntil(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void customerManagerListsOrderersAndSearches() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":2,\"list\":["
                + "{\"gid\":\"c1\",\"name\":\"Wang\",\"phone\":\"13900000001\"},"
                + "{\"gid\":\"c2\",\"name\":\"Li\",\"phone\":\"13900000002\"}]}"));
        Activity a = openFromHome(R.id.ll_contact_customer);
        assertEquals("Wang", text(firstRow(a.getWindow().getDecorView(), R.id.recycler_view, 2), R.id.tv_name));
        assertTrue(posts().contains("Vehicle_Contact/getList\tvehicle_users_gid=u1&user_type=1&"));

        ((EditText) a.findViewById(R.id.et_key_words)).setText("Wa");
        later();
        Backend.idleUntil(() -> posts().contains("keywords=Wa&page=1"));
    }

    @Test
    public void ordererRowOpensItsDetail() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":1,\"list\":[{\"gid\":\"c1\",\"name\":\"Wang\"}]}"));
        Backend.answer("Vehicle_Contact/getInfo",
                "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"gid\":\"c1\",\"name\":\"Wang Wu\",\"phone\":\"13900000001\"}}");
        Activity a = openFromHome(R.id.ll_contact_customer);
        firstRow(a.getWindow().getDecorView(), R.id.recycler_view, 1).findViewById(R.id.convert_view).performClick();
        Activity detail = start(next(a));
        TextView name = detail.findViewById(R.id.tvName);
        Backend.idleUntil(() -> "Wang Wu".contentEquals(name.getText()));
        assertTrue(posts().contains("Vehicle_Contact/getInfo\tvehicle_users_gid=u1&contact_gid=c1"));
    }

    @Test
    public void customerTabsCountAndFilterByType() throws Exception {
        Backend.answer("Vehicle_Related_Count/cusAllRelated",
                Backend.ok("{\"contact_nums\":4,\"car_users_nums\":5,\"company_nums\":6}"));
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_contact_customer);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        Backend.idleUntil(() -> "(6)".equals(text(tabs.getTabAt(2).getCustomView(), R.id.indicatorText)));
        assertEquals("(5)", text(tabs.getTabAt(1).getCustomView(), R.id.indicatorText));

        a.mViewPager.setCurrentItem(1);
        later();
        Backend.idleUntil(() -> posts().contains("Vehicle_Contact/getList\tvehicle_users_gid=u1&user_type=2&"));
        a.mViewPager.setCurrentItem(2);
        later();
        Backend.idleUntil(() -> posts().contains("Vehicle_Company/getList"));
    }

    @Test
    public void groupSmsNeedsATemplateAndEnoughMessages() throws Exception {
        Backend.answer("Vehicle_Contact/getList", Backend.ok("{\"totalcount\":2,\"list\":["
                + "{\"gid\":\"c1\",\"name\":\"Wang\"},{\"gid\":\"c2\",\"name\":\"Li\"}]}"));
        Backend.answer("Vehicle_sms/smsTemplateList", Backend.ok("{\"totalcount\":1,\"list\":["
                + "{\"gid\":\"t1\",\"title\":\"Spring\"}]}"));
        Backend.answer("Vehicle_user_identity/findSmsNumber", "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"sms_number\":1}}");
        Activity a = openFromHome(R.id.ll_contact_customer);
        View list = fragment(a, CarOrdererFragment.class).getView();
        firstRow(list, R.id.recycler_view, 2);
        list.findViewById(R.id.ctv_all_checked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.tv_delete).performClick();
        Activity sms = start(next(a));
        later();
        View templates = fragment(sms, SystemSmsTemplateFragment.class).getView();
        View row = firstRow(templates, R.id.rv_recycler_view, 1);
        templates.findViewById(R.id.tv_send).performClick();
        assertEquals(sms.getString(R.string.str_please_select_template), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.ctv_selector).performClick();
        templates.findViewById(R.id.tv_send).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message).contains("余量不足"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.answer("Vehicle_user_identity/findSmsNumber", "{\"errCode\":1,\"resMsg\":\"\",\"resData\":{\"sms_number\":2}}");
        templates.findViewById(R.id.tv_send).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Backend.idleUntil(() -> posts().contains("Vehicle_Contact/sendGroup"));
        assertTrue(posts().contains("c1") && posts().contains("t1"));
    }

    @Test
    public void customerReviewWaitListOpensHandleWhichNeedsAnImpression() throws Exception {
        Backend.answer("Vehicle_Contact_Visits/getList", Backend.ok("{\"total_count\":1,\"list\":["
                + "{\"gid\":\"v1\",\"contact_gid\":\"c1\",\"name\":\"Zhou\",\"phone\":\"13900000003\"}]}"));
        Backend.answer("Vehicle_Contact/getInfo", Backend.ok("{\"name\":\"Zhou\",\"phone\":\"13900000003\"}"));
        Activity a = openFromHome(R.id.ll_customer_wait_review);
        View row = firstRow(a.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals("Zhou 13900000003", text(row, R.id.customerReviewPhoneDetail));
        assertTrue(posts().contains("Vehicle_Contact_Visits/getList\tvehicle_users_gid=u1&visit_status=3&"));

        row.findViewById(R.id.customerReviewHandle).performClick();
        Intent handle = next(a);
        assertEquals(CustomerReviewHandleActivity.class.getName(), handle.getComponent().getClassName());
        Activity h = start(handle);
        TextView name = h.findViewById(R.id.tv_customer_name);
        Backend.idleUntil(() -> "Zhou".contentEquals(name.getText()));
        int sent = posts().length();
        h.findViewById(R.id.btn_submit).performClick();
        assertEquals(h.getString(R.string.customer_impression_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, posts().length());
    }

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
        Backend.idleUntil(() -> fragment(a, CluesWaitUnlockDialog.class) != null);
        fragment(a, CluesWaitUnlockDialog.class).getView().findViewById(2131296377).performClick();
        Backend.idleUntil(() -> posts().contains("Clue/culeUnlock\tcid=k1&pid=p1"));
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
        Backend.answer("Clue/culeUnlock", "{\"errCode\":-2,\"resMsg\":\"low balance\",\"resData\":\"5\"}");
        Activity a = unlockFirstClue();
        Backend.idleUntil(() -> fragment(a, CluesUnlockFailDialog.class) != null);
        assertEquals(null, fragment(a, CluesUnlockSuccessDialog.class));

        Backend.answer("Clue/culeUnlock", "{\"errCode\":-1,\"resMsg\":\"taken\",\"resData\":null}");
        fragment(a, CluesUnlockFailDialog.class).dismissAllowingStateLoss();
        later();
        View row = firstRow(fragment(a, CluesMsgNewFragment.class).getView(), R.id.recyclerView, 1);
        row.findViewById(R.id.replyTv).performClick();
        Backend.idleUntil(() -> fragment(a, CluesWaitUnlockDialog.class) != null && fragment(a, CluesWaitUnlockDialog.class).getView() != null);
        fragment(a, CluesWaitUnlockDialog.class).getView().findViewById(2131296377).performClick();
        Backend.idleUntil(() -> fragment(a, CluesUnlockHandSlowDialog.class) != null);
    }

    @Test
    public void unlockedClueOpensAppealWhichNeedsAType() throws Exception {
        Backend.answer("Clue/clueList", Backend.ok(CLUE.replace("\"clue_worth\"", "\"appeal_end_time\":4102444800,\"clue_worth\"")));
        SimpleTabFragmentActivity a = (SimpleTabFragmentActivity) openFromHome(R.id.ll_xbc_clue);
        a.mViewPager.setCurrentItem(1);
        later();
        View row = firstRow(fragment(a, CluesMsgUnlockFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals(a.getString(R.string.appeal), text(row, R.id.accountStatusTxt));
        row.findViewById(R.id.accountStatusTxt).performClick();
        Intent appeal = next(a);
        assertEquals("k1", appeal.getStringExtra("extra_cid"));
        Activity form = start(appeal);
        int sent = posts().length();
        form.findViewById(2131296493).performClick();
        assertEquals("请选择线索申诉类型", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().length());
    }

    @Test
    public void posterOpensMakerOnlyWhenMiniProgramIsOpen() throws Exception {
        Backend.answer("Vehicle_Pics/getlist", Backend.ok("{\"total_count\":1,\"list\":["
                + "{\"gid\":\"p1\",\"pic_url\":\"\",\"update_time\":0}]}"));
        Backend.answer("Vehicle_Wechat_Log/getWechat", "{\"errCode\":0,\"resMsg\":\"no\",\"resData\":null}");
        Activity a = openFromHome(R.id.ll_circle_friends);
        View row = firstRow(a.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertTrue(text(row, R.id.tv_update_time).startsWith("更新于"));
        row.findViewById(R.id.ll_button).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        Backend.answer("Vehicle_Wechat_Log/getWechat", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        row.findViewById(R.id.ll_button).performClick();
        assertEquals(CircleFriendsPosterMakerActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
