package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.LoginUserEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.entry.SplashActivity;
import www.lvchehui.com.carteam.modules.order.CarsDriversManageActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders taken from the platform (A9), reached from the fleet-owner home. */
@RunWith(RobolectricTestRunner.class)
public class FetchOrdersTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn();
        Backend.answer("Users/userInfo", Backend.ok("{\"credit_score_owner\":100}"));
    }

    /** The fleet owner with a token and an open fleet; clicks enabled again (static state of an earlier test). */
    public static void signIn() throws Exception {
        LoginEntity login = new LoginEntity();
        login.gid = "u1";
        login.username = "13800000000";
        login.token = "tk";
        login.user = new LoginUserEntity();
        login.user.identity_users_gid = "iu1";
        UserSession.saveLogin(login);
        UserSession.setUserType(2);
        UserSession.setVehicleStatus(1);
        UserSession.setWelcomed(true);
        UserSession.markMembershipAgreementAgreed();
    }

    /** Splash routes the signed-in fleet owner to the home; the home's view with this id is clicked. */
    public static Intent fromHome(int viewId) throws Exception {
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.0\"}}");
        Backend.answer("groupdatas/GetallCity", Backend.ok("[{\"id\":\"11\",\"citys\":\"北京\",\"cities\":[]}]"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeVmActivity.class.getName(), next.getComponent().getClassName());
        HomeVmActivity home = Robolectric.buildActivity(HomeVmActivity.class, next).setup().get();
        home.findViewById(viewId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** The list of the first fragment of this type, once it holds rows; laid out so rows can be clicked. */
    public static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        RecyclerView[] rv = new RecyclerView[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // lists load after a delay
        Backend.idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) rv[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return rv[0] != null && rv[0].getAdapter() instanceof BaseQuickAdapter
                    && ((BaseQuickAdapter<?, ?>) rv[0].getAdapter()).getData().size() > 0;
        });
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 1080, 40000);
        return rv[0];
    }

    public static View row(RecyclerView rv, int position, int viewId) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String item(int debt, int quoteType, int baojia, int cap, int quoting, int max, String gid) {
        return "{\"demand_gid\":\"" + gid + "\",\"demand_deal_gid\":\"d" + gid + "\",\"debt_type\":" + debt
                + ",\"debt_money\":\"12.5\",\"chartered_type\":5,\"baojia_num\":" + baojia + ",\"end_quoto_nums\":" + cap
                + ",\"quotation_motorcade_num\":" + quoting + ",\"quotation_num_max\":" + max
                + ",\"underline_demand\":{\"quotation_type\":" + quoteType + "},\"demand\":{\"chartered_type\":5,"
                + "\"use_type\":1,\"request_end_time\":" + (System.currentTimeMillis() / 1000 + 3600) + "}}";
    }

    private static String dialogText(FragmentActivity a) {
        Backend.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(WarmHintDialogFragment.TAG) != null);
        WarmHintDialogFragment d = (WarmHintDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(WarmHintDialogFragment.TAG);
        String text = ((TextView) d.getDialog().findViewById(R.id.tv_content)).getText().toString();
        d.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Unquoted list from the home; each row's quote button passes the debt, cap, fleets-quoting and lock gates. */
    @Test
    public void unquotedListAndQuoteGates() throws Exception {
        Backend.answer("Underline_demand/getDemandDealList", Backend.ok("[" + item(1, 1, 5, 5, 0, 3, "g0") + ","
                + item(1, 1, 1, 5, 3, 3, "g1") + "," + item(2, 1, 0, 5, 0, 3, "g2") + ","
                + item(9, 1, 0, 5, 0, 3, "g3") + "," + item(1, 1, 0, 5, 0, 3, "g4") + "]"));
        Backend.answer("Quotation_lock/add", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        Intent i = fromHome(R.id.ll_m_xbc_fetch_order_unquote);
        XbcFOrdersBeforeBookedManageActivity a = Robolectric.buildActivity(XbcFOrdersBeforeBookedManageActivity.class, i)
                .setup().get();
        RecyclerView rv = list(a, XbcFOrdersUnQuoteListFragment.class);
        assertEquals(5, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("招投标", ((TextView) row(rv, 0, R.id.tv_xbc_f_order_quote_type)).getText().toString());

        row(rv, 0, R.id.bt_quote).performClick();
        assertEquals(a.getString(R.string.xbc_can_not_quote_hint), dialogText(a));
        row(rv, 1, R.id.bt_quote).performClick();
        assertTrue(dialogText(a).startsWith("已有3家车队正在报价"));
        row(rv, 2, R.id.bt_quote).performClick();
        assertTrue(dialogText(a).startsWith("您当前账户有欠款12.5"));
        row(rv, 3, R.id.bt_quote).performClick();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        row(rv, 4, R.id.bt_quote).performClick();
        Backend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(XbcFOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(Backend.posts().contains("Quotation_lock/add\tusers_gid=iu1&demand_gid=g4"));
    }

    private static String quote(String gid, int changeCar, int driverStatus) {
        return "{\"quotation_gid\":\"" + gid + "\",\"chartered_type\":6,\"vehicle_security_money\":\"500\","
                + "\"motorcade_quotation_money\":\"1800\",\"confessmoney\":{\"collection\":0,\"uncollection\":0},\"is_change_car\":" + changeCar + ",\"driver_status\":"
                + driverStatus + ",\"Demand\":{\"chartered_type\":6,\"demand_type\":\"" + (changeCar + 2) + "\",\"pepole_num\":30}}";
    }

    /** Booked list from the home: deposit, assign button by car/driver state, and where assigning leads. */
    @Test
    public void bookedListAndAssign() throws Exception {
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[" + quote("q0", 1, 0) + "," + quote("q1", 0, 1) + "]"));
        Intent i = fromHome(R.id.ll_m_xbc_fetch_order_booked_driving);
        XbcFOrdersAfterBookedManageActivity a = Robolectric.buildActivity(XbcFOrdersAfterBookedManageActivity.class, i)
                .setup().get();
        RecyclerView rv = list(a, XbcFOrdersBookedListFragment.class);
        assertTrue(Backend.posts().contains("getQuotationListNew\tusers_gid=iu1&quotation_status=1"));
        assertEquals("保证金：500.00元", ((TextView) row(rv, 0, R.id.tv_accompany_order_trip_fee)).getText().toString());
        assertEquals("报价托管", ((TextView) row(rv, 0, R.id.list_item_order_tv_title)).getText().toString());
        assertEquals("招投标", ((TextView) row(rv, 1, R.id.list_item_order_tv_title)).getText().toString());
        assertEquals("指派车辆/司机", ((TextView) row(rv, 0, R.id.bt_dispatcher_ok)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.bt_assign_status).getVisibility());
        assertEquals("更换司机", ((TextView) row(rv, 1, R.id.bt_dispatcher_ok)).getText().toString());
        assertEquals(View.GONE, row(rv, 1, R.id.bt_assign_status).getVisibility());

        row(rv, 0, R.id.bt_dispatcher_ok).performClick();
        assertEquals(AssignVehicleDriverActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        row(rv, 1, R.id.bt_dispatcher_ok).performClick();
        Intent drivers = shadowOf(a).getNextStartedActivity();
        assertEquals(CarsDriversManageActivity.class.getName(), drivers.getComponent().getClassName());
    }

    /** Quote add as the detail screen opens it: shows the demand, refuses a quote with no car, unlocks on back. */
    @Test
    public void quoteAddNeedsACarAndUnlocksOnBack() throws Exception {
        Backend.answer("Demand/info", Backend.ok("{\"gid\":\"g4\",\"use_type\":1,\"begin_address\":\"北京站\","
                + "\"pepole_num\":30,\"begin_time\":1800000000,\"end_time\":\"0\"}"));
        Intent i = www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), www.lvchehui.com.carteam.entity.item.CharteredType.PEER,
                "dg4", "g4");
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(
                www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity.class, i).setup().get();
        TextView title = a.findViewById(R.id.tv_order_title);
        Backend.idleUntil(() -> "北京站".equals(title.getText().toString()));
        ((TextView) a.findViewById(R.id.et_quote)).setText("1800");
        a.findViewById(R.id.btn_mark).performClick();
        assertEquals(a.getString(R.string.please_select_vehicle_plate_number), dialogText(a));
        assertTrue(!Backend.posts().contains("Vehicle_demand_xbc/submitQuotation"));
        a.onBackPressed();
        Backend.idleUntil(() -> {
            try {
                return Backend.posts().contains("Quotation_lock/unLock\tusers_gid=iu1&demand_gid=g4");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Cancelling a taken peer order: three times the deposit by the rules, the chosen cancel type is posted. */
    @Test
    public void cancelTakenOrder() throws Exception {
        Backend.answer("demand_cancel/driverCancelSame", Backend.ok("null"));
        XbcFOrderCancelActivity a = Robolectric.buildActivity(XbcFOrderCancelActivity.class, XbcFOrderCancelActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "g7", "q7", "500")).setup().get();
        assertEquals("当前保证金为500.00元，若要取消订单，将依据平台取消规则赔付3倍保证金共计1500.00元给客户。",
                ((TextView) a.findViewById(R.id.tv_cancel_in_rule_des)).getText().toString());
        a.findViewById(R.id.rb_other_reason).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_other_reason_des).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_cancel_in_rule_des).getVisibility());
        ((TextView) a.findViewById(R.id.et_other_reason)).setText("车坏了");
        a.findViewById(R.id.btn_submit).performClick();
        Backend.idleUntil(a::isFinishing);
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        assertTrue(posts, posts.contains("driverCancelSame\t"));
        assertTrue(posts, posts.contains("cancel_type=3") && posts.contains("demand_gid=g7") && posts.contains("cancel_reason=车坏了"));
    }

    /** Finished tab: status line by request status, compensation deducted on a fleet cancel, assessments open. */
    @Test
    public void finishedListStatusAndAssessment() throws Exception {
        String demand = ",\"chartered_type\":6,\"vehicle_security_money\":\"500\",\"motorcade_quotation_money\":\"1800\",";
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"f0\"" + demand
                + "\"assess_info\":{\"assess_count\":2,\"assess_gid\":\"as0\"},\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"request_order\":\"R1\",\"request_status\":8}},{\"quotation_gid\":\"f1\"" + demand
                + "\"demand_cancel\":{\"cancelreturndrivermoney\":\"300\"},\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"request_order\":\"R1\",\"request_status\":4}}]"));
        XbcFOrdersAfterBookedManageActivity a = Robolectric.buildActivity(XbcFOrdersAfterBookedManageActivity.class,
                XbcFOrdersAfterBookedManageActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 2))
                .setup().get();
        RecyclerView rv = list(a, XbcFOrdersFinishedListFragment.class);
        assertTrue(Backend.posts().contains("getQuotationListNew\tusers_gid=iu1&quotation_status=3"));
        assertEquals("正常完成", ((TextView) row(rv, 0, R.id.tv_status)).getText().toString());
        assertEquals("乘客已评价，请查看", ((TextView) row(rv, 0, R.id.tv_operate_hint)).getText().toString());
        assertEquals(View.GONE, row(rv, 1, R.id.btn_see_assess).getVisibility());
        assertEquals(a.getString(R.string.driver_cancel) + "-已扣除:300.00元",
                ((TextView) row(rv, 1, R.id.tv_paid)).getText().toString());
        row(rv, 0, R.id.btn_see_assess).performClick();
        assertEquals(www.lvchehui.com.carteam.modules.order.finished.PassengerAssessDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
