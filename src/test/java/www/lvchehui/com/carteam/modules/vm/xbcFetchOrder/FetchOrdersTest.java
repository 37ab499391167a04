/*
 * Drives the platform-order screens of the fleet owner (role 2) and of the driver (role 3):
 * unquoted, unbooked, booked, driving and finished lists, quoting, cancelling, money confirmation
 * and car/driver changes. Each test registers Backend answers, opens a screen through fromHome,
 * driverOrders or a factory intent, waits with idleUntil or settle, then checks views and the
 * recorded request bodies. list() finds a loaded list inside nested fragments and row() reaches a
 * row in it. item() and quote() build list JSON, and dialogText() reads and dismisses the
 * warm-hint dialog so the next one can be awaited.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.neweditionfirst.booked.CancleOrderActivity;
import www.lvchehui.com.carteam.modules.order.CarsDriversManageActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Orders taken from the platform, reached from the fleet-owner home. */
@RunWith(RobolectricTestRunner.class)
public class FetchOrdersTest {

    @Before
    public void setUp() throws Exception {
        // Signing in as role 2 with user gid iu1 is why the owner-side bodies below begin
        // users_gid=iu1. Driver tests sign in again as role 3.
        Backend.reset();
        signIn(2, "tk", "iu1");
        UserSession.setVehicleStatus(1);
        // User info with credit_score_owner 100 is registered for every test. The assessment test
        // later replaces it with a passenger's info.
        Backend.answer("Users/userInfo", Backend.ok("{\"credit_score_owner\":100}"));
    }

    /** Splash routes the signed-in fleet owner to the home; the home's view with this id is clicked. */
    public static Intent fromHome(int viewId) throws Exception {
        // The version check and city list are answered before the splash runs. The version answer
        // is raw JSON with errCode 110 and versionName "1.0".
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.0\"}}");
        Backend.answer("groupdatas/GetallCity", Backend.ok("[{\"id\":\"11\",\"citys\":\"北京\",\"cities\":[]}]"));
        HomeVmActivity home = splashTo(HomeVmActivity.class);
        home.findViewById(viewId).performClick();
        // The started intent is taken off the queue and returned without being opened, so the
        // caller chooses how to open it, usually with open().
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** The list of the first fragment of this type, once it holds rows; laid out so rows can be clicked. */
    public static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        // A one-element array lets the lambda below store the list it finds, since a captured
        // local must be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        later(2000); // lists load after a delay
        Backend.idleUntil(() -> {
            // pop() takes from the head and addAll appends to the tail, so fragments are walked
            // breadth-first: top-level ones first, then children of added fragments.
            java.util.ArrayDeque<Fragment> all = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
            while (!all.isEmpty()) { // pages of tabbed fragments sit in their child managers
                Fragment f = all.pop();
                // Only fragments of the requested type that already have a view are searched, and
                // only for the view with id recyclerView.
                RecyclerView r = type.isInstance(f) && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : null;
                // A list counts only once it has a BaseQuickAdapter with at least one row, so an
                // empty or not yet loaded list keeps the wait going. A later match in the walk
                // overwrites an earlier one.
                if (r != null && r.getAdapter() instanceof BaseQuickAdapter
                        && rows(r) > 0) rv[0] = r;
                // Child managers are read only from added fragments.
                if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
            }
            return rv[0] != null;
        });
        // A 40000-pixel-tall layout lets many rows bind at once, so most positions have a holder
        // without scrolling.
        layOut(rv[0], 1080, 40000);
        return rv[0];
    }

    /** A row's view; a row the screen's own layout has left off the list is scrolled to first, as a user would. */
    public static View row(RecyclerView rv, int position, int viewId) {
        // A null holder means the position has not been laid out. Scrolling and then idling lets
        // the list bind it; if it is still null, the next line fails with a null pointer.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            idle();
        }
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Parameters in order: debt_type, quotation_type, baojia_num, end_quoto_nums (cap),
     * quotation_motorcade_num (fleets quoting), quotation_num_max, and the demand gid.
     * demand_deal_gid is "d" + gid, debt_money is always "12.5", and request_end_time is one hour
     * ahead in epoch seconds. For example, item(1, 1, 0, 5, 0, 3, "g4") is a bidding demand with
     * nothing against it.
     */
    private static String item(int debt, int quoteType, int baojia, int cap, int quoting, int max, String gid) {
        return "{\"demand_gid\":\"" + gid + "\",\"demand_deal_gid\":\"d" + gid + "\",\"debt_type\":" + debt
                + ",\"debt_money\":\"12.5\",\"chartered_type\":5,\"baojia_num\":" + baojia + ",\"end_quoto_nums\":" + cap
                + ",\"quotation_motorcade_num\":" + quoting + ",\"quotation_num_max\":" + max
                + ",\"underline_demand\":{\"quotation_type\":" + quoteType + "},\"demand\":{\"chartered_type\":5,"
                + "\"use_type\":1,\"request_end_time\":" + (System.currentTimeMillis() / 1000 + 3600) + "}}";
    }

    private static String dialogText(FragmentActivity a) {
        // Waits until the dialog fragment is attached under its tag before reading it.
        Backend.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag(WarmHintDialogFragment.TAG) != null);
        WarmHintDialogFragment d = (WarmHintDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(WarmHintDialogFragment.TAG);
        String text = text(d.getDialog(), R.id.tv_content);
        // either 确认 alone or 是/否
        assertTrue(d.getDialog().findViewById(R.id.btn_affirm).isShown() != d.getDialog().findViewById(R.id.btn_positive).isShown());
        // Dismissed and idled so the fragment leaves the manager. Otherwise the next dialogText
        // call would find the old fragment under the same tag and read its stale text.
        d.dismissAllowingStateLoss();
        idle();
        return text;
    }

    /** Unquoted list from the home; each row's quote button passes the debt, cap, fleets-quoting and lock gates. */
    @Test
    public void unquotedListAndQuoteGates() throws Exception {
        // Expected gate for each row: g0 has 5 quotes against a cap of 5, so it cannot be quoted;
        // g1 has 3 fleets quoting with a maximum of 3; g2 has debt_type 2, so the 12.5 debt is
        // shown; g3 has debt_type 9, an unknown value; g4 passes every gate.
        Backend.answer("Underline_demand/getDemandDealList", Backend.ok("[" + item(1, 1, 5, 5, 0, 3, "g0") + ","
                + item(1, 1, 1, 5, 3, 3, "g1") + "," + item(2, 1, 0, 5, 0, 3, "g2") + ","
                + item(9, 1, 0, 5, 0, 3, "g3") + "," + item(1, 1, 0, 5, 0, 3, "g4") + "]"));
        // The quote lock answer, errCode 1, lets the g4 row go on to the detail screen.
        Backend.answer("Quotation_lock/add", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        Intent i = fromHome(R.id.ll_m_xbc_fetch_order_unquote);
        XbcFOrdersBeforeBookedManageActivity a = open(i);
        RecyclerView rv = list(a, XbcFOrdersUnQuoteListFragment.class);
        assertEquals(5, rows(rv));
        // quotation_type 1 is expected to read "招投标" and to hide the fixed price.
        assertEquals("招投标", ((TextView) row(rv, 0, R.id.tv_xbc_f_order_quote_type)).getText().toString());
        assertFalse(row(rv, 0, R.id.tv_quote_price).isShown()); // a bidding row has no fixed price

        row(rv, 0, R.id.bt_quote).performClick();
        assertEquals(a.getString(R.string.xbc_can_not_quote_hint), dialogText(a));
        row(rv, 1, R.id.bt_quote).performClick();
        // Three fleets quoting against a maximum of three gives the "已有3家车队正在报价" hint.
        assertTrue(dialogText(a).startsWith("已有3家车队正在报价"));
        row(rv, 2, R.id.bt_quote).performClick();
        assertTrue(dialogText(a).startsWith("您当前账户有欠款12.5"));
        row(rv, 3, R.id.bt_quote).performClick();
        // An unknown debt_type gives only a toast, no dialog.
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        // g4 passes the debt, cap and fleets-quoting gates. A quote lock is posted for
        // demand_gid=g4 and the detail screen opens.
        row(rv, 4, R.id.bt_quote).performClick();
        Intent detail = next(a);
        assertEquals(XbcFOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(Backend.posted("Quotation_lock/add\tusers_gid=iu1&demand_gid=g4"));
    }

    /** Unquoted list: a row reused from a demand other fleets are quoting on shows neither its quoting line nor its button style. */
    @Test
    public void unquotedRowReusedFromAQuotedDemand() throws Exception {
        // The regex swaps the one-hour-ahead end time for epoch second 1, so g6's quoting window
        // is long past while it still has 2 fleets quoting.
        String expired = item(1, 1, 0, 5, 2, 3, "g6").replaceAll("request_end_time\":\\d+", "request_end_time\":1");
        // g5 has 2 fleets quoting, g7 has none. The buttons of both are compared below, and the
        // expired g6 comes last.
        Backend.answer("Underline_demand/getDemandDealList", Backend.ok("[" + item(1, 1, 0, 5, 2, 3, "g5") + ","
                + item(1, 1, 0, 5, 0, 3, "g7") + "," + expired + "]"));
        XbcFOrdersBeforeBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_unquote));
        RecyclerView rv = list(a, XbcFOrdersUnQuoteListFragment.class);
        idle();
        assertTrue(row(rv, 0, R.id.quoting_layout).isShown());
        // The button background of g7, which has no fleets quoting, is the plain baseline. g5's
        // quoted style must differ from it.
        android.graphics.drawable.Drawable.ConstantState plain = row(rv, 1, R.id.bt_quote).getBackground().getConstantState();
        assertNotEquals(plain, row(rv, 0, R.id.bt_quote).getBackground().getConstantState());
        // Ensures row 1 is bound before the reuse check below.
        row(rv, 1, R.id.bt_quote);
        assertEquals(plain, reused(rv, 1, 0).findViewById(R.id.bt_quote).getBackground().getConstantState());
        // The expired g6 hides the quoting line even though 2 fleets are quoting.
        assertFalse(row(rv, 2, R.id.quoting_layout).isShown());
        View old = reused(rv, 2, 0);
        idle();
        assertFalse(old.findViewById(R.id.quoting_layout).isShown());
    }

    /**
     * demand_type is changeCar + 2, so quote("q0", 1, 0) gives "3" and quote("q1", 0, 1) gives
     * "2". Every quote has a 500 deposit, a 1800 quote, chartered_type 6 and 30 people, and
     * nothing collected or uncollected.
     */
    private static String quote(String gid, int changeCar, int driverStatus) {
        return "{\"quotation_gid\":\"" + gid + "\",\"chartered_type\":6,\"vehicle_security_money\":\"500\","
                + "\"motorcade_quotation_money\":\"1800\",\"confessmoney\":{\"collection\":0,\"uncollection\":0},\"is_change_car\":" + changeCar + ",\"driver_status\":"
                + driverStatus + ",\"Demand\":{\"chartered_type\":6,\"demand_type\":\"" + (changeCar + 2) + "\",\"pepole_num\":30}}";
    }

    /** Booked list from the home: deposit, assign button by car/driver state, and where assigning leads. */
    @Test
    public void bookedListAndAssign() throws Exception {
        // q0 may change its car and has no driver yet. q1 may not change its car and has a driver.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[" + quote("q0", 1, 0) + "," + quote("q1", 0, 1) + "]"));
        Intent i = fromHome(R.id.ll_m_xbc_fetch_order_booked_driving);
        XbcFOrdersAfterBookedManageActivity a = open(i);
        RecyclerView rv = list(a, XbcFOrdersBookedListFragment.class);
        // The booked tab asks with quotation_status=1. The other tabs below use 0 (unbooked), 2
        // (driving) and 3 (finished).
        assertTrue(Backend.posted("getQuotationListNew\tusers_gid=iu1&quotation_status=1"));
        // The deposit "500" is shown with two decimals.
        assertEquals("保证金：500.00元", ((TextView) row(rv, 0, R.id.tv_accompany_order_trip_fee)).getText().toString());
        assertEquals("报价托管", ((TextView) row(rv, 0, R.id.list_item_order_tv_title)).getText().toString());
        assertEquals("招投标", ((TextView) row(rv, 1, R.id.list_item_order_tv_title)).getText().toString());
        // q0 offers assigning a car and driver and shows the assign state. q1 offers only changing
        // the driver and hides that state.
        assertEquals("指派车辆/司机", ((TextView) row(rv, 0, R.id.bt_dispatcher_ok)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.bt_assign_status).getVisibility());
        assertEquals("更换司机", ((TextView) row(rv, 1, R.id.bt_dispatcher_ok)).getText().toString());
        assertEquals(View.GONE, row(rv, 1, R.id.bt_assign_status).getVisibility());
        // no money collected and no cancel request: their rows hide the bill button and the cancel link
        assertFalse(row(rv, 0, R.id.bt_my_accounts_list).isShown() || row(rv, 0, R.id.tv_cause).isShown());

        // Where each row's button leads: q0 to the assignment screen, q1 to the car/driver
        // manager. Reading the first intent takes it off the queue before the second click.
        row(rv, 0, R.id.bt_dispatcher_ok).performClick();
        assertEquals(AssignVehicleDriverActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        idle();
        row(rv, 1, R.id.bt_dispatcher_ok).performClick();
        Intent drivers = shadowOf(a).getNextStartedActivity();
        assertEquals(CarsDriversManageActivity.class.getName(), drivers.getComponent().getClassName());

        // Changing the driver of a car: the picker's choice is posted for the row tapped; a driver on another row is refused.
        Backend.answer("Quotation_Cars/getList", Backend.ok("[{\"quotation_cars_gid\":\"qc1\",\"cars_gid\":\"c1\","
                + "\"plate_number\":\"京A12345\",\"quotation_drivers_gid\":\"qd1\",\"drivers_gid\":\"d1\",\"true_name\":\"张三\"},"
                + "{\"quotation_cars_gid\":\"qc2\",\"cars_gid\":\"c2\",\"plate_number\":\"京B12345\"}]"));
        Backend.answer("quotation_drivers/submitGroup", Backend.ok("null"));
        CarsDriversManageActivity m = open(drivers);
        android.view.ViewGroup rows = m.findViewById(R.id.ll_cars_drivers);
        Backend.idleUntil(() -> rows.getChildCount() == 2);
        assertTrue(text(rows.getChildAt(0), R.id.tv_car_info).contains("京A12345"));
        assertTrue(text(rows.getChildAt(0), R.id.tv_driver_name).contains("张三"));
        // Tapping qc2's driver name opens the driver picker. The picker's choice comes back as an
        // EventBus post, imitated below.
        rows.getChildAt(1).findViewById(R.id.tv_driver_name).performClick();
        assertTrue(shadowOf(m).getNextStartedActivity().getComponent().getClassName().endsWith("DriversSelectListActivity"));
        www.lvchehui.com.carteam.entity.DriverItemEntity picked = new www.lvchehui.com.carteam.entity.DriverItemEntity();
        picked.drivers_gid = "d1";
        // d1 already drives qc1, so picking d1 for qc2 is refused with a toast.
        org.greenrobot.eventbus.EventBus.getDefault().post(picked); // what the picker posts
        assertEquals("司机已指派", ShadowToast.getTextOfLatestToast());
        // The same entity is posted again with d2. The submit body must name q1, the quote of the
        // row tapped, qc2 and d2.
        picked.drivers_gid = "d2";
        org.greenrobot.eventbus.EventBus.getDefault().post(picked);
        awaitPost("submitGroup");
        assertTrue(Backend.posted("submitGroup\tusers_gid=iu1&quotation_gid=q1&quotation_cars_gid=qc2&drivers_gid=d2"));
    }

    /** A booked row's tracer card: tapping the phone places one call and leaves the card open. */
    @Test
    public void tracerPhoneCallsOnce() throws Exception {
        // substring(1) drops quote()'s opening brace, so the gendan_info member joins the front of
        // the same object.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"gendan_info\":{\"true_name\":\"赵六\",\"phone\":\"13800000006\"},"
                + quote("q8", 0, 1).substring(1) + "]"));
        XbcFOrdersAfterBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        // The call permission is granted first, so the tap can place the call.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list(a, XbcFOrdersBookedListFragment.class), 0, R.id.bt_parent_order).performClick();
        idle();
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("13800000006", text(card, R.id.tv_phone));
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and the checks below see only what the tap starts.
        while (shadowOf(a).getNextStartedActivity() != null) { } // the screens started so far
        tap(card.findViewById(R.id.tv_phone));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000006", call.getDataString());
        // Nothing is queued after the call, so the tap placed exactly one.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(card.isShowing());
    }

    /** Quote add as the detail screen opens it: shows the demand, refuses a quote with no car, unlocks on back. */
    @Test
    public void quoteAddNeedsACarAndUnlocksOnBack() throws Exception {
        // The demand answer has begin_time set and end_time "0".
        Backend.answer("Demand/info", Backend.ok("{\"gid\":\"g4\",\"use_type\":1,\"begin_address\":\"北京站\","
                + "\"pepole_num\":30,\"begin_time\":1800000000,\"end_time\":\"0\"}"));
        Intent i = www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), www.lvchehui.com.carteam.entity.item.CharteredType.PEER,
                "dg4", "g4");
        // A lock with unlock_time 0 is expected to hide the countdown.
        Backend.answer("Quotation_lock/getInfo", Backend.ok("{\"unlock_time\":0}"));
        FragmentActivity a = (FragmentActivity) open(i);
        TextView title = a.findViewById(R.id.tv_order_title);
        // Waits for both the demand title and the lock request before entering a price.
        Backend.idleUntil(() -> "北京站".equals(title.getText().toString()) && Backend.posted("Quotation_lock/getInfo"));
        assertFalse(a.findViewById(R.id.cdv_quotation_time).isShown()); // no lock time, no countdown
        ((TextView) a.findViewById(R.id.et_quote)).setText("1800");
        a.findViewById(R.id.btn_mark).performClick();
        // The price is set but no car was picked, so the hint dialog is expected and
        // submitQuotation is never posted.
        assertEquals(a.getString(R.string.please_select_vehicle_plate_number), dialogText(a));
        assertTrue(!Backend.posted("Vehicle_demand_xbc/submitQuotation"));
        a.onBackPressed();
        // Going back must release the lock for g4, posted with the owner's gid.
        awaitPost("Quotation_lock/unLock\tusers_gid=iu1&demand_gid=g4");
    }

    /** Cancelling a taken order: a peer one at three times the deposit, the chosen cancel type posted; another kind with its photos. */
    @Test
    public void cancelTakenOrder() throws Exception {
        Backend.answer("demand_cancel/driverCancelSame", Backend.ok("null"));
        // Demand g7, quote q7 and a deposit of "500".
        XbcFOrderCancelActivity a = open(XbcFOrderCancelActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "g7", "q7", "500"));
        // The rule text multiplies the deposit by three: 500.00 × 3 = 1500.00.
        assertEquals("当前保证金为500.00元，若要取消订单，将依据平台取消规则赔付3倍保证金共计1500.00元给客户。",
                text(a, R.id.tv_cancel_in_rule_des));
        a.findViewById(R.id.rb_other_reason).performClick();
        // Choosing another reason shows its text box and hides the in-rule compensation text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_other_reason_des).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_cancel_in_rule_des).getVisibility());
        ((TextView) a.findViewById(R.id.et_other_reason)).setText("车坏了");
        a.findViewById(R.id.btn_submit).performClick();
        Backend.idleUntil(a::isFinishing);
        // The body is URL-decoded so the Chinese reason can be matched. Picking another reason is
        // expected to post cancel_type=3.
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        assertTrue(posts, posts.contains("driverCancelSame\t"));
        assertTrue(posts, posts.contains("cancel_type=3") && posts.contains("demand_gid=g7") && posts.contains("cancel_reason=车坏了"));

        // a booked order of another kind, from its menu: another reason with three photos picked, each one uploaded
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g8\",\"deposit\":\"100\","
                + "\"gendan_info\":{\"true_name\":\"赵六\"}," + quote("q8", 0, 1).substring(1).replace("\"chartered_type\":6", "\"chartered_type\":1") + "]"));
        // The upload answers errCode 100 and the cancel submit answers 114; both are raw JSON, not
        // Backend.ok().
        Backend.answer("picture/uploads", "{\"errCode\":100,\"resMsg\":\"ok\",\"resData\":[{\"id\":\"i1\"}]}");
        Backend.answer("demand_cancel/comDriversSubmit", "{\"errCode\":114,\"resMsg\":\"ok\",\"resData\":null}");
        XbcFOrdersAfterBookedManageActivity m = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        row(list(m, XbcFOrdersBookedListFragment.class), 0, R.id.bt_adjust).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 取消订单
        // Storage permissions are granted before the cancel screen asks for them while picking
        // photos.
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CancleOrderActivity c = open(next(m));
        click(c, R.id.llyt_other_reason);
        ((TextView) c.findViewById(R.id.edtReason)).setText("车坏了");
        // layOut returns the list it lays out, so row() can reach the first image cell.
        row(layOut(c.findViewById(R.id.ryImg), 1080, 400), 0, R.id.iv_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 选择
        // Three cached files of 3000 zero bytes each are handed back as the picker's result, each
        // as a JPEG LocalMedia.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            File photo = new File(c.getCacheDir(), name);
            Files.write(photo.toPath(), new byte[3000]);
            picked.add(new LocalMedia(photo.getPath(), 0, 1, "image/jpeg"));
        }
        // The result goes to the intent that was started for a result, with the media list under
        // extra_result_media.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_media", picked));
        click(c, R.id.llyt_sure);
        Backend.idleUntil(c::isFinishing);
        // The regex escapes "[" and takes what follows the upload entry. The number before the
        // first space is the byte count of the multipart body, which must exceed 3 × 3000 = 9000
        // if all three photos went up.
        String upload = Backend.posts().split("picture/uploads\t\\[")[1]; // [bytes multipart...]
        assertTrue(upload, Integer.parseInt(upload.substring(0, upload.indexOf(' '))) > 3 * 3000);
    }

    /** Cancelling a booked order for another reason with a photo added through the photo sheet: the photo goes with it. */
    @Test
    public void cancelWithSheetPhoto() throws Exception {
        // The attachment answer's gid pg1 is what the cancel body must list in cancel_pics.
        Backend.answer("picture/uploadAttachment", Backend.ok("{\"url\":\"p.jpg\",\"gid\":\"pg1\"}"));
        Backend.answer("demand_cancel/comDriversSubmit", "{\"errCode\":114,\"resMsg\":\"ok\",\"resData\":null}");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CancleOrderActivity c = open(CancleOrderActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), "100", "g9", "赵六", "139", ""));
        click(c, R.id.llyt_other_reason);
        ((TextView) c.findViewById(R.id.edtReason)).setText("车坏了");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A real 16×12 JPEG is encoded, so the picked image can be decoded. It is served at a
        // content URI through the shadow content resolver.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 12, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/9");
        shadowOf(c.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        click(c, R.id.tv_add_picture);
        // The photo sheet's album entry starts the picker. Its result carries only the content URI
        // as data.
        click(findText(latestDialog(), c.getString(R.string.sheet_choose_from_album)));
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The add-picture button hides once the photo is attached, which marks the end of the
        // upload.
        Backend.idleUntil(() -> c.findViewById(R.id.tv_add_picture).getVisibility() == View.GONE);
        click(c, R.id.llyt_sure);
        Backend.idleUntil(c::isFinishing);
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        assertTrue(posts, posts.contains("demand_gid=g9") && posts.contains("cancel_pics=[\"pg1\"]"));
    }

    /** Finished tab: status line by request status, compensation deducted on a fleet cancel, assessments open. */
    @Test
    public void finishedListStatusAndAssessment() throws Exception {
        // Shared JSON members for both rows, starting and ending with a comma so they fit between
        // the gid and the next member.
        String demand = ",\"chartered_type\":6,\"vehicle_security_money\":\"500\",\"motorcade_quotation_money\":\"1800\",";
        // f0 has request_status 8 and an assessment as0. f1 has request_status 4 and 300 returned
        // on the cancel.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"f0\"" + demand
                + "\"assess_info\":{\"assess_count\":2,\"assess_gid\":\"as0\"},\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"request_order\":\"R1\",\"request_status\":8}},{\"quotation_gid\":\"f1\"" + demand
                + "\"demand_cancel\":{\"cancelreturndrivermoney\":\"300\"},\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"request_order\":\"R1\",\"request_status\":4}}]"));
        // Opened straight from newIntent with 2, which lands on the finished list.
        XbcFOrdersAfterBookedManageActivity a = open(XbcFOrdersAfterBookedManageActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 2));
        RecyclerView rv = list(a, XbcFOrdersFinishedListFragment.class);
        assertTrue(Backend.posted("getQuotationListNew\tusers_gid=iu1&quotation_status=3"));
        // request_status 8 is expected to read "正常完成" with the assessment hint.
        assertEquals("正常完成", ((TextView) row(rv, 0, R.id.tv_status)).getText().toString());
        assertEquals("乘客已评价，请查看", ((TextView) row(rv, 0, R.id.tv_operate_hint)).getText().toString());
        assertEquals(View.GONE, row(rv, 1, R.id.btn_see_assess).getVisibility());
        // the other 查看评价 goes with the assessment area too
        assertTrue(row(rv, 0, R.id.btn_see_assess_c).isShown() && !row(rv, 1, R.id.btn_see_assess_c).isShown());
        // On the cancelled row, the 300 returned is shown as deducted after the driver-cancel
        // label, with two decimals.
        assertEquals(a.getString(R.string.driver_cancel) + "-已扣除:300.00元",
                ((TextView) row(rv, 1, R.id.tv_paid)).getText().toString());
        row(rv, 0, R.id.btn_see_assess).performClick();
        Intent assess = shadowOf(a).getNextStartedActivity();
        assertEquals(www.lvchehui.com.carteam.modules.order.finished.PassengerAssessDetailActivity.class.getName(),
                assess.getComponent().getClassName());

        // The car list holds an empty true_name between two names. It is left out of the joined
        // line, giving "张三、李四".
        Backend.answer("Assess/getInfo", Backend.ok("{\"content\":\"司机很准时\",\"passenger_users_gid\":\"p1\","
                + "\"request_order\":\"R1\",\"car\":[{\"true_name\":\"张三\"},{\"true_name\":\"\"},{\"true_name\":\"李四\"}]}"));
        // Users/userInfo is registered again with a passenger nickname, which the screen shows as
        // "用户：小王".
        Backend.answer("Users/userInfo", Backend.ok("{\"nick_name\":\"小王\",\"credit_score\":90}"));
        FragmentActivity d = open(assess);
        TextView who = d.findViewById(R.id.tv_psger_name);
        Backend.idleUntil(() -> "用户：小王".equals(who.getText().toString()));
        // The assessment request carries as0, the assess_gid of the row tapped.
        assertTrue(Backend.posted("Assess/getInfo\t") && Backend.posted("as0"));
        assertEquals("司机很准时", text(d, R.id.tv_assess_content));
        assertEquals("此单由张三、李四承接", text(d, R.id.tv_drivers));
    }

    /** Finished tab: an offline order held up for a natural reason shows no compensation, even on a row that showed another order's. */
    @Test
    public void finishedOfflineNatureReasonShowsNoOtherCompensation() throws Exception {
        // f2 is an offline demand (chartered_type 5, quotation_type 1) with request_status 13. f1
        // is the cancelled row with 300 deducted.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"f2\",\"chartered_type\":5,"
                + "\"motorcade_quotation_money\":\"1800\",\"underline_demand\":{\"quotation_type\":1,\"security_deposit\":\"500\"},"
                + "\"Demand\":{\"chartered_type\":5,\"demand_type\":\"1\",\"request_order\":\"R2\",\"request_status\":13}},"
                + "{\"quotation_gid\":\"f1\",\"chartered_type\":6,\"vehicle_security_money\":\"500\",\"motorcade_quotation_money\":\"1800\","
                + "\"demand_cancel\":{\"cancelreturndrivermoney\":\"300\"},\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"request_order\":\"R1\",\"request_status\":4}}]"));
        XbcFOrdersAfterBookedManageActivity a = open(XbcFOrdersAfterBookedManageActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), 2));
        RecyclerView rv = list(a, XbcFOrdersFinishedListFragment.class);
        // Row 1 shows its compensation line first, so the holder reused for row 0 must hide a line
        // it showed before.
        assertTrue(row(rv, 1, R.id.tv_paid).isShown());
        View offline = reused(rv, 0, 1);
        assertTrue(offline.findViewById(R.id.tv_status).isShown());
        assertFalse(offline.findViewById(R.id.tv_paid).isShown());
    }

    /** Unbooked tab: price of a quote; editing it loads the quote, refuses an empty price, then posts the change. */
    @Test
    public void unbookedListAndQuoteEdit() throws Exception {
        // Epoch seconds one hour ahead, used as the booking deadline in the list and in the quote.
        long end = System.currentTimeMillis() / 1000 + 3600;
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"q3\",\"demand_gid\":\"g3\","
                + "\"motorcade_quotation_money\":\"1800\",\"end_booking_time\":" + end + ",\"Demand\":{\"chartered_type\":6,"
                + "\"demand_type\":\"1\",\"pepole_num\":30}}]"));
        XbcFOrdersBeforeBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_unquote));
        // Tab 1 of the before-booked manager holds the unbooked list.
        a.mTabLayout.getTabAt(1).select();
        RecyclerView rv = list(a, XbcFOrdersUnBookedListFragment.class);
        assertTrue(Backend.posted("getQuotationListNew\tusers_gid=iu1&quotation_status=0"));
        // The quote "1800" is shown with two decimals.
        assertEquals("1800.00", ((TextView) row(rv, 0, R.id.tv_total_price_right)).getText().toString());
        row(rv, 0, R.id.btn_sign_out).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(www.lvchehui.com.carteam.modules.order.unbook.QuoteEditActivity.class.getName(), edit.getComponent().getClassName());

        // The demand starts a day after the deadline.
        Backend.answer("Demand/info", Backend.ok("{\"gid\":\"g3\",\"use_type\":1,\"pepole_num\":30,\"begin_time\":"
                + (end + 86400) + ",\"end_time\":\"0\",\"end_booking_time\":0}"));
        // The saved quote brings dd3 and car c1, both expected in the modify body.
        Backend.answer("Quotation/getInfo", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"demand_deal_gid\":\"dd3\","
                + "\"motorcade_quotation_money\":\"1800\",\"end_booking_time\":\"" + end + "\",\"cars_info\":[{\"cars_gid\":\"c1\","
                + "\"plate_number\":\"京A12345\",\"seat_number_just\":40}]}}");
        Backend.answer("Vehicle_demand_xbc/modifyQuotation", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        FragmentActivity e = open(edit);
        TextView price = e.findViewById(R.id.et_quote);
        // Waits until the saved price fills the field before clearing it.
        Backend.idleUntil(() -> "1800".equals(price.getText().toString()));
        price.setText("");
        e.findViewById(R.id.btn_mark).performClick();
        // An empty price is refused with a hint dialog before anything is posted.
        assertEquals(e.getString(R.string.vehicl_list_pls_enter_quote), dialogText(e));
        price.setText("2000");
        ((android.widget.CheckBox) e.findViewById(R.id.cb_accept_xbc_agreement)).setChecked(true);
        e.findViewById(R.id.btn_mark).performClick();
        Backend.idleUntil(e::isFinishing);
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // The body carries the new price 2000, the saved deal gid and car, and cars_gids as a JSON
        // array.
        assertTrue(posts, posts.contains("modifyQuotation\t") && posts.contains("quotation_gid=q3")
                && posts.contains("demand_deal_gid=dd3") && posts.contains("motorcade_quotation_money=2000")
                && posts.contains("cars_gids=[\"c1\"]"));
        assertEquals("报价修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Driving tab: deposit, assessment and the change label; changing the driver of a driving order posts the new pair. */
    @Test
    public void drivingListAndChangeDriver() throws Exception {
        // q5 may change its car, has one assessment, and one paid stage of 300 in day_detail.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"q5\",\"demand_gid\":\"g5\","
                + "\"is_change_car\":1,\"driver_status\":1,\"vehicle_security_money\":\"500\",\"motorcade_quotation_money\":\"1800\","
                + "\"begin_time\":1800000000,\"end_time\":\"0\",\"confessmoney\":{\"collection\":0,\"uncollection\":0},"
                + "\"assess_info\":{\"assess_count\":1,\"assess_gid\":\"as5\"},\"Demand\":{\"chartered_type\":6,\"use_type\":2,"
                + "\"demand_type\":\"1\",\"pepole_num\":30},\"is_daily\":1,\"money_info\":{\"day_detail\":[[\"300\",\"1\",\"1800000000\"]]}}]"));
        XbcFOrdersAfterBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        // Tab 1 of the after-booked manager holds the driving list, which asks with
        // quotation_status=2.
        a.mTabLayout.getTabAt(1).select();
        RecyclerView rv = list(a, XbcFOrdersDrivingListFragment.class);
        assertTrue(Backend.posted("getQuotationListNew\tusers_gid=iu1&quotation_status=2"));
        assertEquals("保证金：500.00元", ((TextView) row(rv, 0, R.id.quote_security_deposit_xbc_order_list_item)).getText().toString());
        assertEquals("乘客已评价，请查看", ((TextView) row(rv, 0, R.id.notify_assess_text)).getText().toString());
        assertFalse(row(rv, 0, R.id.order_confess_money_btn).isShown()); // nothing collected: no 确认金额
        assertNotNull(findText(row(rv, 0, R.id.quote_payment_display_xbc_order_list_item), "已付款 300.00 元")); // each stage paid gets its row
        // is_change_car 1 is expected to offer changing both car and driver, and to open the
        // assignment screen flagged as on driving.
        assertEquals("更换车辆/司机", ((TextView) row(rv, 0, R.id.job_assignment_vm_xbc_order_list_item)).getText().toString());
        row(rv, 0, R.id.job_assignment_vm_xbc_order_list_item).performClick();
        Intent assign = shadowOf(a).getNextStartedActivity();
        assertTrue(assign.getBooleanExtra("extra_is_on_driving", false));

        // The temp car carries gid t1 and cars_gid c1, with driver 张三. The save answer is raw JSON
        // with errCode 110.
        Backend.answer("quotation/getCarsInfo", Backend.ok("{\"demand\":{\"pepole_num\":30}}"));
        Backend.answer("quotation/interimDriverCars", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":[{\"cars\":{\"gid\":\"t1\","
                + "\"cars_gid\":\"c1\",\"plate_number\":\"京A12345\",\"seat_number_just\":\"40\"},\"drivers\":{\"drivers_gid\":\"d1\","
                + "\"true_name\":\"张三\",\"phone\":\"13800000001\"}}]}");
        Backend.answer("Drivers_Tmp/updateGroup", "{\"errCode\":110,\"resMsg\":\"已保存\",\"resData\":null}");
        AssignVehicleDriverActivity d = open(assign);
        android.view.ViewGroup rows = d.findViewById(R.id.llVehicleDrivers);
        Backend.idleUntil(() -> rows.getChildCount() == 1);
        TextView driver = rows.getChildAt(0).findViewById(R.id.tvDriver);
        // The driver shows as name-phone.
        assertEquals("张三-13800000001", driver.getText().toString());
        // endTitle adds a blank pair row. Picking a driver on it before a car is refused with
        // "请先选择车辆".
        d.findViewById(R.id.endTitle).performClick(); // a blank row: no driver before its car
        rows.getChildAt(1).findViewById(R.id.btnDriver).performClick();
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());

        rows.getChildAt(0).findViewById(R.id.btnDriver).performClick();
        www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity li = new www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity();
        li.drivers_gid = "d2";
        li.name = "李四";
        li.phone = "13900000002";
        // The picker's result entity goes back to the request just started. The row's driver text
        // changes to 李四 before any save.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_entity", li));
        assertEquals("李四-13900000002", driver.getText().toString());
        d.findViewById(R.id.btnSubmit).performClick();
        Backend.idleUntil(d::isFinishing);
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // groups is a JSON list in which the pair keeps the temp car gid t1 and now names driver
        // d2.
        assertTrue(posts, posts.contains("updateGroup\tusers_gid=iu1&quotation_gid=q5&groups=[{")
                && posts.contains("\"cars_tmp_gid\":\"t1\"") && posts.contains("\"drivers_gid\":\"d2\""));
    }

    /** Driving tab: 确认金额 of a real-time order lists the money to confirm in a popup; the order list keeps its row. */
    @Test
    public void drivingConfirmMoneyOpensTheMoneyList() throws Exception {
        // A real-time order (chartered_type 1) with 300 uncollected and one fleet confession, cm1
        // for 300.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"q6\",\"chartered_type\":1,"
                + "\"deposit\":\"500\",\"motorcade_quotation_money\":\"1800\",\"confessmoney\":{\"collection\":0,\"uncollection\":300},"
                + "\"confessmoney_motorcade\":[{\"driver_money\":\"300\",\"gid\":\"cm1\"}],\"Demand\":{\"chartered_type\":1,\"use_type\":1,\"demand_type\":\"1\",\"pepole_num\":30}}]"));
        Backend.answer("Demand_Pay/confirmConfessmoney", Backend.ok("null"));
        XbcFOrdersAfterBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        a.mTabLayout.getTabAt(1).select();
        RecyclerView rv = list(a, XbcFOrdersDrivingListFragment.class);
        row(rv, 0, R.id.order_confess_money_btn).performClick();
        idle();
        // Opening the money popup must not change the order list; it still holds the single order.
        assertEquals(1, rows(rv)); // still the one order
        View money = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's list is laid out before its text and first row are read.
        RecyclerView moneyList = layOut((RecyclerView) money.findViewById(R.id.rv_money), 1080, 2000);
        assertNotNull(findText(moneyList, "300元"));
        moneyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_confirm).performClick();
        View confirm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The confirm popup's text ends with a space.
        assertEquals("当前一笔300元代收款是否已代收 ", text(confirm, R.id.tv_money));
        confirm.findViewById(R.id.btn_confirm).performClick();
        awaitPost("confirmConfessmoney");
        // Confirming posts only the confession gid cm1.
        assertTrue(Backend.posted("Demand_Pay/confirmConfessmoney\tunline_pay_gid=cm1"));
    }

    /** Driving tab: a temp car given no driver yet keeps its temp gid when a driver is picked for it and saved. */
    @Test
    public void drivingAssignDriverToATempCarWithoutDriver() throws Exception {
        // The temp car answer has no drivers block, so pair t1 starts without a driver.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"q5\",\"is_change_car\":1,"
                + "\"vehicle_security_money\":\"500\",\"confessmoney\":{\"collection\":0,\"uncollection\":0},"
                + "\"Demand\":{\"chartered_type\":6,\"use_type\":2,\"demand_type\":\"1\",\"pepole_num\":30}}]"));
        Backend.answer("quotation/getCarsInfo", Backend.ok("{\"demand\":{\"pepole_num\":30}}"));
        Backend.answer("quotation/interimDriverCars", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":[{\"cars\":{\"gid\":\"t1\","
                + "\"cars_gid\":\"c1\",\"plate_number\":\"京A12345\",\"seat_number_just\":\"40\"}}]}");
        Backend.answer("Drivers_Tmp/updateGroup", "{\"errCode\":110,\"resMsg\":\"已保存\",\"resData\":null}");
        XbcFOrdersAfterBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        a.mTabLayout.getTabAt(1).select();
        row(list(a, XbcFOrdersDrivingListFragment.class), 0, R.id.job_assignment_vm_xbc_order_list_item).performClick();
        AssignVehicleDriverActivity d = open(shadowOf(a).getNextStartedActivity());
        android.view.ViewGroup rows = d.findViewById(R.id.llVehicleDrivers);
        Backend.idleUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.btnDriver).performClick();
        www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity li = new www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity();
        li.drivers_gid = "d2";
        li.name = "李四";
        li.phone = "13900000002";
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result_entity", li));
        d.findViewById(R.id.btnSubmit).performClick();
        Backend.idleUntil(d::isFinishing);
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // The saved pair keeps temp gid t1 with the driver picked, d2.
        assertTrue(posts, posts.contains("\"cars_tmp_gid\":\"t1\"") && posts.contains("\"drivers_gid\":\"d2\""));
    }

    /** The driver's home opens the orders manager (answers for its lists given beforehand); the tab is selected. */
    private static FragmentActivity driverOrders(int tab) throws Exception {
        FragmentActivity home = startSignedIn();
        // The lambda clicks again on every poll until the click has a listener and a start is
        // queued. peek leaves the intent for follow(home).
        Backend.idleUntil(() -> home.findViewById(R.id.pending_orders_layout).performClick()
                && shadowOf(home).peekNextStartedActivity() != null);
        FragmentActivity orders = follow(home);
        ((www.lvchehui.com.carteam.base.SimpleTabFragmentActivity) orders).mTabLayout.getTabAt(tab).select();
        idle();
        return orders;
    }

    /** Driver: quoted cars of a route quote from the orders manager's unbooked tab; pausing needs a car, then posts it. */
    @Test
    public void quotedCarsPause() throws Exception {
        signIn(3, "tk");
        // A driver permission with menu_value "1" is given before the orders manager opens.
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        Backend.answer("Quotation_other/getListForIdentity", Backend.ok("[{\"demand_other_info\":{\"demand_other_gid\":\"do1\","
                + "\"request_order\":\"R1\",\"title\":\"北京-天津\",\"use_type\":1},\"quotation_other_info\":{"
                + "\"quotation_other_gid\":\"qo1\",\"quote_nums\":{\"already_quote\":2}}}]"));
        Backend.answer("Quotation_other/getQuotationCarNums", Backend.ok("{\"all_nums\":2,\"online_nums\":1,\"unline_nums\":1}"));
        Backend.answer("Quotation_other/getQuotationCarsList", Backend.ok("[{\"cars_gid\":\"c1\",\"plate_number\":\"京A12345\","
                + "\"seat_number_just\":40,\"motorcade_quotation_money\":\"1500\"}]"));
        Backend.answer("Quotation_other/modifyOnlineStatus", Backend.ok("null"));
        FragmentActivity orders = driverOrders(1);
        ((www.lvchehui.com.carteam.base.SimpleTabFragment) fragment(orders, www.lvchehui.com.carteam.modules.order.unbook.OrdersUnBookFragment.class))
                .mTabLayout.getTabAt(1).select();
        RecyclerView rv = list(orders, www.lvchehui.com.carteam.modules.order.unbook.RoutesUnBookListFragment.class);
        // already_quote 2 is shown on the route row.
        assertEquals("已报价车辆: 2辆", ((TextView) row(rv, 0, R.id.txt_quoted_count)).getText().toString());
        row(rv, 0, R.id.btn_quoted_cars).performClick();
        FragmentActivity cars = follow(orders);
        TextView count = cars.findViewById(R.id.tv_quote_cars_count);
        // all_nums 2 fills the count line. The car list asks with online_status=1.
        Backend.idleUntil(() -> "您已有2辆车进行报价".equals(count.getText().toString()));
        RecyclerView carList = list(cars, www.lvchehui.com.carteam.modules.order.unbook.QuotedCarsListFragment.class);
        assertTrue(Backend.posted("getQuotationCarsList\tusers_gid=iu1&demand_other_gid=do1&online_status=1"));
        assertTrue(((TextView) row(carList, 0, R.id.tv_car_info)).getText().toString().contains("京A12345"));
        View online = row(carList, 0, R.id.cb_car_online);

        // The latest dialog is kept so that pressing pause with no car checked can be shown to
        // open none.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(cars, R.id.tv_pause_quote);
        assertTrue(before == org.robolectric.shadows.ShadowDialog.getLatestDialog()); // no car checked: nothing to pause
        online.performClick();
        click(cars, R.id.tv_pause_quote);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        awaitPost("modifyOnlineStatus");
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // The pause body lists car c1 with online_status 2.
        assertTrue(posts, posts.contains("\"cars_gid\":\"c1\"") && posts.contains("\"online_status\":2"));
    }

    /** Driver: a refused change of a driving order's car and driver shows the reason and takes the progress away. */
    @Test
    public void driverRefusedCarDriverChangeClosesTheProgress() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g7\",\"quotation_gid\":\"q7\","
                + "\"is_change_car\":0,\"driver_status\":1,\"Demand\":{\"chartered_type\":1,\"demand_type\":\"2\",\"pepole_num\":30,\"use_type\":1}}]"));
        Backend.answer("quotation/interimDriverCars", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":[{\"cars\":{\"plate_number\":\"京A12345\",\"seat_number_just\":\"40\"},"
                + "\"drivers\":{\"gid\":\"t1\",\"true_name\":\"张三\",\"phone\":\"13800000001\",\"sex\":\"0\"}}]}");
        // The change answer fails with errCode -1. Its resMsg must become a toast, and the screen
        // must stay open.
        Backend.answer("Drivers_Tmp/updateDriverAndCars", "{\"errCode\":-1,\"resMsg\":\"司机已在行程中\",\"resData\":null}");
        FragmentActivity orders = driverOrders(3);
        row(list(orders, www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment.class), 0, R.id.btn_manage_cars_drivers).performClick();
        FragmentActivity m = follow(orders);
        android.view.ViewGroup rows = m.findViewById(R.id.ll_cars_drivers);
        Backend.idleUntil(() -> rows.getChildCount() == 1 && "张三".equals(text(rows.getChildAt(0), R.id.et_name)));
        m.findViewById(R.id.btn_mark).performClick();
        Backend.idleUntil(() -> "司机已在行程中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(m.isFinishing());
    }

    /** Driver: the permission query fails; the booked and the driving lists are still requested and shown. */
    @Test
    public void driverListsLoadWhenThePermissionQueryFails() throws Exception {
        signIn(3, "tk");
        // The permission query fails with errCode -1, yet both lists below must still load their
        // one row.
        Backend.answer("Driver_Permission/getDriverPermission", "{\"errCode\":-1,\"resMsg\":\"网络出错\",\"resData\":null}");
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g7\",\"quotation_gid\":\"q7\","
                + "\"Demand\":{\"chartered_type\":1,\"demand_type\":\"2\",\"request_order\":\"R7\",\"pepole_num\":30,\"use_type\":1}}]"));
        FragmentActivity orders = driverOrders(2);
        assertEquals(1, rows(list(orders, www.lvchehui.com.carteam.modules.order.booked.OrdersBookedListFragment.class)));
        ((www.lvchehui.com.carteam.base.SimpleTabFragmentActivity) orders).mTabLayout.getTabAt(3).select();
        idle();
        assertEquals(1, rows(list(orders, www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment.class)));
    }

    /** Driver's finished tab: a finished order without assessment asks for one, a cancelled one without cancel data
     *  is listed, and a row reused from a finished order loses its green. */
    @Test
    public void driverFinishedListShowsOrdersWithoutAssessOrCancelData() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        // f0 is finished (request_status 8) without an assessment. f1 is offline with
        // request_status 7 and no cancel data.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"quotation_gid\":\"f0\",\"Demand\":{\"chartered_type\":1,"
                + "\"demand_type\":\"2\",\"request_order\":\"R1\",\"request_status\":8,\"use_type\":1}},{\"quotation_gid\":\"f1\","
                + "\"underline_demand\":{\"quotation_type\":1},\"Demand\":{\"chartered_type\":5,\"demand_type\":\"2\",\"request_order\":\"R2\",\"request_status\":7,\"use_type\":1}}]"));
        FragmentActivity orders = driverOrders(4);
        RecyclerView rv = list(orders, www.lvchehui.com.carteam.modules.order.finished.OrdersFinishedListFragment.class);
        // With no assessment, the row offers add_assess and shows the attend-to-evaluation hint.
        assertEquals(orders.getString(R.string.add_assess), ((TextView) row(rv, 0, R.id.btn_order_operate)).getText().toString());
        assertEquals(orders.getString(R.string.to_attend_to_the_evaluation), ((TextView) row(rv, 0, R.id.btn_order_assess_hint)).getText().toString());
        assertTrue(row(rv, 1, R.id.tv_order_state).isShown());
        TextView status = reused(rv, 1, 0).findViewById(R.id.tv_order_state);
        // After holder reuse between rows 1 and 0, the state line must not keep the lightGreen
        // color.
        assertNotEquals(android.support.v4.content.ContextCompat.getColor(orders, R.color.lightGreen), status.getCurrentTextColor());
    }

    /** Driver's unbooked route and universal quotes: a price range in whole yuan is shown as it is. */
    @Test
    public void unbookedQuotesShowWholeYuanPriceRanges() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        // min_price 1200 and max_price 3500 are expected as "1200-3500" on both route and
        // universal rows.
        Backend.answer("Quotation_other/getListForIdentity", Backend.ok("[{\"demand_other_info\":{\"demand_other_gid\":\"do1\","
                + "\"request_order\":\"R1\",\"title\":\"北京-天津\",\"use_type\":1},\"quotation_other_info\":{\"quotation_other_gid\":\"qo1\","
                + "\"quote_nums\":{\"already_quote\":2},\"price_range\":{\"min_price\":\"1200\",\"max_price\":\"3500\"}}}]"));
        FragmentActivity orders = driverOrders(1);
        www.lvchehui.com.carteam.base.SimpleTabFragment unbook = fragment(orders, www.lvchehui.com.carteam.modules.order.unbook.OrdersUnBookFragment.class);
        unbook.mTabLayout.getTabAt(1).select();
        RecyclerView routes = list(orders, www.lvchehui.com.carteam.modules.order.unbook.RoutesUnBookListFragment.class);
        assertEquals("1200-3500", ((TextView) row(routes, 0, R.id.txt_price_range)).getText().toString());
        unbook.mTabLayout.getTabAt(2).select();
        RecyclerView universals = list(orders, www.lvchehui.com.carteam.modules.order.unbook.UniversalsUnBookListFragment.class);
        assertEquals("1200-3500", ((TextView) row(universals, 0, R.id.tv_quoted_price)).getText().toString());
    }

    /** Driver: editing a universal quote from its quoted cars lists the cars with their saved whole-yuan prices. */
    @Test
    public void universalQuoteEditShowsWholeYuanPrices() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        Backend.answer("Quotation_other/getListForIdentity", Backend.ok("[{\"demand_other_info\":{\"demand_other_gid\":\"do1\","
                + "\"title\":\"北京-天津\",\"use_type\":1},\"quotation_other_info\":{\"quotation_other_gid\":\"qo1\","
                + "\"quote_nums\":{\"already_quote\":2},\"price_range\":{\"min_price\":\"1500\",\"max_price\":\"1500\"}}}]"));
        Backend.answer("Demand_other/demandaddressList", Backend.ok("[{\"gid\":\"a1\",\"address\":\"北京站\"}]"));
        Backend.answer("Cars/getList", Backend.ok("[{\"cars_gid\":\"c1\",\"plate_number\":\"京A12345\",\"seat_number_just\":40}]"));
        // The saved quote of car c1 is 1500 with over-time and over-kilometre prices.
        Backend.answer("Quotation_other/getQuotationCarsList", Backend.ok("[{\"cars_gid\":\"c1\",\"plate_number\":\"京A12345\","
                + "\"motorcade_quotation_money\":\"1500\",\"over_time_money\":\"200\",\"over_kilo_money\":\"5\"}]"));
        FragmentActivity orders = driverOrders(1);
        www.lvchehui.com.carteam.base.SimpleTabFragment unbook = fragment(orders, www.lvchehui.com.carteam.modules.order.unbook.OrdersUnBookFragment.class);
        unbook.mTabLayout.getTabAt(2).select();
        row(list(orders, www.lvchehui.com.carteam.modules.order.unbook.UniversalsUnBookListFragment.class), 0, R.id.btn_data_analysis).performClick();
        FragmentActivity cars = follow(orders);
        // From the quoted cars, endTitle opens the edit screen. Its WccQuoteFragment list shows
        // the saved cars.
        click(cars, R.id.endTitle);
        FragmentActivity edit = follow(cars);
        RecyclerView rv = fragment(edit, www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WccQuoteFragment.class)
                .getView().findViewById(R.id.ryList);
        Backend.idleUntil(() -> rows(rv) > 0);
        layOut(rv, 1080, 4000);
        // The saved 1500 shows after three leading spaces and 报价.
        assertEquals("   报价1500", ((TextView) row(rv, 0, R.id.txt_quote_price)).getText().toString());
    }

    /** The trip/fee change preview keeps its before and after cards when the user leaves it and comes back. */
    @Test
    public void tripFeeChangePreviewKeepsItsTwoCardsWhenResumed() throws Exception {
        www.lvchehui.com.carteam.entity.XbcDemandDetailEntity demand = new www.lvchehui.com.carteam.entity.XbcDemandDetailEntity();
        demand.begin_address = "北京站";
        demand.pepole_num = 30;
        // Built directly from createIntent with a demand, empty change params and "1800.00", and
        // taken through setup() so the cards exist.
        org.robolectric.android.controller.ActivityController<www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewActivity> c =
                org.robolectric.Robolectric.buildActivity(www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewActivity.class,
                        www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewActivity.createIntent(
                                org.robolectric.RuntimeEnvironment.getApplication(), demand,
                                new www.lvchehui.com.carteam.entity.VmTripFeeChangeParams(), "1800.00")).setup();
        android.widget.LinearLayout cards = c.get().findViewById(R.id.ll_inflate_trip);
        assertEquals(2, cards.getChildCount());
        // A full pause, stop, restart, start, resume cycle must leave exactly two cards, neither
        // lost nor added again.
        c.pause().stop().restart().start().resume();
        assertEquals(2, cards.getChildCount());
    }

    private static void pickCar(FragmentActivity a, String gid, int seats) {
        ((android.view.ViewGroup) a.findViewById(R.id.ll_cars)).getChildAt(0).findViewById(R.id.tv_select).performClick();
        www.lvchehui.com.carteam.entity.CarQuoteEntity car = new www.lvchehui.com.carteam.entity.CarQuoteEntity();
        car.cars_gid = gid;
        car.plate_number = "京A" + seats;
        car.seat_number_just = seats;
        // The fabricated car goes back as the result of the selection just started, under
        // EXTRA_RESULT_ENTITY.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(
                "EXTRA_RESULT_ENTITY", car));
    }

    /** Quote add: the picked cars must seat the passengers; then the quote is posted and confirmed. */
    @Test
    public void quoteAddSeatsRuleThenPosts() throws Exception {
        long end = System.currentTimeMillis() / 1000 + 3600;
        // The demand has 30 people and starts a day after the booking deadline end.
        Backend.answer("Demand/info", Backend.ok("{\"gid\":\"g4\",\"use_type\":1,\"begin_address\":\"北京站\",\"pepole_num\":30,"
                + "\"begin_time\":" + (end + 86400) + ",\"end_time\":\"0\",\"end_booking_time\":" + end + "}"));
        Backend.answer("Vehicle_demand_xbc/submitQuotation", "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":null}");
        FragmentActivity a = open(www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity.createIntent(
                        org.robolectric.RuntimeEnvironment.getApplication(),
                        www.lvchehui.com.carteam.entity.item.CharteredType.PEER, "dg4", "g4"));
        TextView title = a.findViewById(R.id.tv_order_title);
        Backend.idleUntil(() -> "北京站".equals(title.getText().toString()));
        ((TextView) a.findViewById(R.id.et_quote)).setText("1800");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_accept_xbc_agreement)).setChecked(true);
        pickCar(a, "c19", 19);
        a.findViewById(R.id.btn_mark).performClick();
        // 19 seats for 30 people is refused with the seating hint. 40 seats passes and the quote
        // is posted.
        assertEquals(a.getString(R.string.offline_order_quote_seating_capacity_larger_real_seating_capacity), dialogText(a));
        pickCar(a, "c40", 40);
        a.findViewById(R.id.btn_mark).performClick();
        // Waits for the success dialog, the one with a single button.
        Backend.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_single) != null);
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("成功报价", text(done, R.id.tv_message));
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // The submit body carries the deal gid, the demand, the price, only c40, and
        // end_booking_time equal to the demand's deadline.
        assertTrue(posts, posts.contains("submitQuotation\t") && posts.contains("demand_deal_gid=dg4")
                && posts.contains("demand_gid=g4") && posts.contains("motorcade_quotation_money=1800")
                && posts.contains("cars_gids=[\"c40\"]") && posts.contains("end_booking_time=" + end));
        done.findViewById(R.id.btn_single).performClick();
        assertTrue(a.isFinishing());
    }

    /** Driver: a driving order's car and driver are edited in place; a bad phone is refused, then each row is posted.
     *  A row whose car may change opens the assignment screen. */
    @Test
    public void driverChangesCarDriverOfDrivingOrder() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        // q7 may not change its car and shows 更换司机, editing in place. q8 may change its car, so
        // its button opens the assignment screen.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g7\",\"quotation_gid\":\"q7\","
                + "\"is_change_car\":0,\"driver_status\":1,\"motorcade_quotation_money\":\"1800\",\"Demand\":{\"chartered_type\":1,"
                + "\"demand_type\":\"2\",\"request_order\":\"R7\",\"pepole_num\":30,\"use_type\":1}},{\"demand_gid\":\"g8\",\"quotation_gid\":\"q8\","
                + "\"is_change_car\":1,\"driver_status\":1,\"Demand\":{\"chartered_type\":1,\"demand_type\":\"2\",\"use_type\":1}}]"));
        // The driver's gid t1 is what the change body posts as drivers_tmp_gid.
        Backend.answer("quotation/interimDriverCars", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":[{\"cars\":{\"plate_number\":\"京A12345\",\"seat_number_just\":\"40\"},"
                + "\"drivers\":{\"gid\":\"t1\",\"true_name\":\"张三\",\"phone\":\"13800000001\",\"sex\":\"0\"}}]}");
        Backend.answer("Drivers_Tmp/updateDriverAndCars", Backend.ok("null"));
        FragmentActivity orders = driverOrders(3);
        RecyclerView rv = list(orders, www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment.class);
        assertEquals("更换司机", ((TextView) row(rv, 0, R.id.btn_manage_cars_drivers)).getText().toString());
        row(rv, 0, R.id.btn_manage_cars_drivers).performClick();
        FragmentActivity m = follow(orders);
        android.view.ViewGroup rows = m.findViewById(R.id.ll_cars_drivers);
        Backend.idleUntil(() -> rows.getChildCount() == 1
                && "张三".equals(text(rows.getChildAt(0), R.id.et_name)));
        TextView phone = rows.getChildAt(0).findViewById(R.id.et_phone);
        // The seven digits of "1390000" are refused with the invalid-phone dialog before anything
        // is posted.
        phone.setText("1390000");
        click(m, R.id.btn_mark);
        assertEquals(m.getString(R.string.msg_phone_not_valid), ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.message)).getText().toString());
        ((TextView) rows.getChildAt(0).findViewById(R.id.et_name)).setText("李四");
        phone.setText("13900000002");
        m.findViewById(R.id.btn_mark).performClick();
        Backend.idleUntil(m::isFinishing);
        // Once saved, the screen toasts and finishes. The body carries the edited name and phone
        // with the unchanged plate.
        assertEquals("指派成功！", ShadowToast.getTextOfLatestToast());
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        assertTrue(posts, posts.contains("updateDriverAndCars\t") && posts.contains("drivers_tmp_gid=t1")
                && posts.contains("true_name=李四") && posts.contains("phone=13900000002") && posts.contains("plate_number=京A12345"));

        // a row whose car may change opens the assignment screen: its saved pair, 增派 adds an editable row
        Backend.answer("quotation/getCarsInfo", Backend.ok("{}"));
        Backend.answer("Drivers_Tmp/updateGroup", Backend.ok("null"));
        // Laid out again because the list reloaded after the change.
        layOut(rv, 1080, 40000); // the list reloaded after the change
        row(rv, 1, R.id.btn_manage_cars_drivers).performClick();
        FragmentActivity assign = follow(orders);
        android.view.ViewGroup pairs = assign.findViewById(R.id.ll_vehicle_drivers);
        Backend.idleUntil(() -> pairs.getChildCount() == 1);
        assertTrue(text(pairs.getChildAt(0), R.id.et_plate_num).startsWith("京A12345"));
        // tv_right adds a second, editable pair whose title reads 移除.
        tap(assign.findViewById(R.id.tv_right));
        assertEquals("移除", text(pairs.getChildAt(1), R.id.tv_vehicle_driver_title));
        tap(assign.findViewById(R.id.tv_submit));
        // Submitting with the new pair's plate empty is refused with the plate toast.
        assertEquals(assign.getString(R.string.toast_input_plate_num), ShadowToast.getTextOfLatestToast());
        // Removing the new pair leaves only the saved one, so the posted group holds just 京A12345
        // and 张三.
        click(pairs.getChildAt(1), R.id.iv_button_image);
        tap(assign.findViewById(R.id.tv_submit));
        awaitPost("Drivers_Tmp/updateGroup");
        posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        String group = posts.substring(posts.indexOf("quotation_gid=q8&groups=[{"));
        assertTrue(group, pairs.getChildCount() == 1 && group.contains("\"plate_number\":\"京A12345\"") && group.contains("\"true_name\":\"张三\""));
    }
    /** Driver: a changed booked order's trip/fee change opens on its quote; a driving order shows its stage payments, its change preview opens once. */
    @Test
    public void driverOpensTheChangesOfBookedAndDrivingOrders() throws Exception {
        signIn(3, "tk");
        Backend.answer("Driver_Permission/getDriverPermission", Backend.ok("[{\"menu_value\":\"1\"}]"));
        // The one row has an adjustment a8 and a paid stage of 300. The same list answer feeds
        // both the booked and the driving tab.
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g8\",\"quotation_gid\":\"q8\","
                + "\"QuotationAdjuestment_new\":{\"quotation_adjuestment_gid\":\"a8\",\"old_status\":0,\"check_status\":1,"
                + "\"adjuestment_status\":1},\"Demand\":{\"chartered_type\":1,\"demand_type\":\"2\",\"pepole_num\":30,\"use_type\":1},"
                + "\"money_info\":{\"no_paid_money\":0,\"day_detail\":[[\"300\",\"1\",\"1800000000\"]]}}]"));
        FragmentActivity orders = driverOrders(2);
        RecyclerView booked = list(orders, www.lvchehui.com.carteam.modules.order.booked.OrdersBookedListFragment.class);
        // an online order with no cancel request shows no offline info fee and no cancel link
        assertFalse(row(booked, 0, R.id.tv_infomation_fee).isShown() || row(booked, 0, R.id.lly_look).isShown());
        row(booked, 0, R.id.add_change).performClick();
        // The change button opens the trip/fee change on quote q8.
        assertEquals("q8", next(orders).getStringExtra("EXTRA_QUOTATION_GID"));
        ((www.lvchehui.com.carteam.base.SimpleTabFragmentActivity) orders).mTabLayout.getTabAt(3).select();
        idle();
        RecyclerView driving = list(orders, www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment.class);
        assertFalse(row(driving, 0, R.id.tv_security_deposit).isShown() || row(driving, 0, R.id.tv_order_driving_uncollected_amount).isShown());
        assertNotNull(findText(row(driving, 0, R.id.llyt_stage_pay), "已付款 300.00 元")); // each stage gets its row
        row(driving, 0, R.id.llyt_fee_change_preview).performClick();
        assertEquals(www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity.class.getName(),
                next(orders).getComponent().getClassName());
        // Nothing else is queued after the preview, so the tap started exactly one screen.
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    /** Booked list from the home: a row's change menu opens the trip/fee change; its trip, sent to preview, shows before and after. */
    @Test
    public void tripFeeChangePreviewShowsBeforeAndAfter() throws Exception {
        Backend.answer("Underline_quotation/getQuotationListNew", Backend.ok("[{\"demand_gid\":\"g1\"," + quote("q1", 0, 1).substring(1) + "]"));
        String area = "";
        // Builds the province, city and area members for both start_ and end_; %1$s repeats the
        // side in each name.
        for (String side : new String[]{"start", "end"}) {
            area += String.format("\"%1$s_province_id\":\"11\",\"%1$s_province\":\"北京\",\"%1$s_city_id\":\"1101\",\"%1$s_city\":\"北京市\","
                    + "\"%1$s_area_id\":\"110101\",\"%1$s_area\":\"东城区\",", side);
        }
        Backend.answer("Demand/info", Backend.ok("{" + area + "\"demand_gid\":\"g1\",\"use_type\":1,\"pepole_num\":30,"
                + "\"begin_time\":1800000000,\"end_time\":\"1800086400\",\"begin_address\":\"A\",\"end_address\":\"B\"}"));
        // The saved quote gives 1800 with brokerage rate 0.1.
        Backend.answer("Quotation/getInfo", Backend.ok("{\"motorcade_quotation_money\":\"1800\",\"brokerage_rate\":\"0.1\",\"chartered_type\":6}"));
        XbcFOrdersAfterBookedManageActivity a = open(fromHome(R.id.ll_m_xbc_fetch_order_booked_driving));
        RecyclerView rv = list(a, XbcFOrdersBookedListFragment.class);
        row(rv, 0, R.id.bt_adjust).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first menu item is the trip/fee change, and picking it opens that screen on q1.
        assertEquals("行程费用变更", menu.getListView().getAdapter().getItem(0));
        menu.getListView().performItemClick(null, 0, 0);
        Intent add = next(a);
        assertEquals("q1", add.getStringExtra("EXTRA_QUOTATION_GID"));
        FragmentActivity change = open(add);
        android.widget.LinearLayout trips = change.findViewById(R.id.ll_inflate_trips);
        // The change screen shows one trip from Demand/info before submit is pressed.
        settle(() -> trips.getChildCount() == 1);
        click(trips.getRootView().findViewById(R.id.btn_submit));
        Activity preview = open(next(change));
        android.widget.LinearLayout cards = preview.findViewById(R.id.ll_inflate_trip);
        // The preview holds two cards, the trip before the change first and the trip after it
        // second.
        assertEquals(2, cards.getChildCount());
        assertNotNull(findText(cards.getChildAt(0), "变更前行程"));
        assertNotNull(findText(cards.getChildAt(1), "变更后行程"));
    }
}
