/*
 * Robolectric tests that drive the fleet owner's published-order screens and check what they
 * render and what they post. Each test registers canned responses per endpoint path with
 * Backend.answer, opens an activity with the StartUp helpers, reads list rows through row and
 * list, and then checks the screen text, the next started activity, or the request log from
 * Backend.posted and Backend.posts. The log records each request as the endpoint path, a tab, then
 * the form body, which is why expectations contain "\t". setUp gives every test a signed-in user
 * whose id, iu1, shows up in the posted bodies.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.FetchOrdersTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;
import static www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.FetchOrdersTest.list;
import static www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.FetchOrdersTest.row;

/** Orders published to the platform, reached from the fleet-owner home. */
@RunWith(RobolectricTestRunner.class)
public class PublishOrdersTest {

    @Before
    public void setUp() throws Exception {
        // Clears the answers and the request log left by earlier tests, so that a posted() check
        // only sees this test's requests.
        Backend.reset();
        // The third argument becomes the users_gid that later assertions expect in submitted
        // forms.
        signIn(2, "tk", "iu1");
        UserSession.setVehicleStatus(1);
        // The credit score of 10 set here is the value that unbookedListAndDemandCancel later
        // expects in its cancel warning.
        Backend.answer("Users/userInfo", Backend.ok("{\"credit_score_owner\":100,\"credit_score\":10}"));
    }

    /**
     * Reads the text of one view inside the list row at the given adapter position; the view must
     * be a TextView or the cast fails.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position, id)).getText().toString();
    }

    /** Unbooked list: quoting still open vs. ended without quotes; cancel a demand needs a reason, then posts it. */
    @Test
    public void unbookedListAndDemandCancel() throws Exception {
        // Epoch seconds, because the answers carry times in seconds. now + 3600 puts a deadline an
        // hour ahead, so quoting is still open, and now - 60 puts it a minute past, so it has
        // ended.
        long now = System.currentTimeMillis() / 1000;
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p0\",\"request_status\":2,"
                + "\"quotation_type\":1,\"request_end_time\":" + (now + 3600) + ",\"QuotationedCount\":2},"
                + "{\"demand_gid\":\"p1\",\"request_status\":2,\"quotation_type\":1,\"request_end_time\":" + (now - 60)
                + ",\"QuotationedCount\":0}]"));
        // Builds the success envelope and swaps its "ok" string for another message, so the cancel
        // reply carries that text instead.
        Backend.answer("demand_cancel/comSubmit", Backend.ok("null").replace("\"ok\"", "\"已取消\""));
        // Builds the intent that the home tile with this id starts. Here that is the
        // unpublished-orders tile, which lands on the manager's first tab.
        Intent i = FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_unbook);
        XbcPOrdersManageActivity a = open(i);
        RecyclerView rv = list(a, XbcPOrdersUnBookedListFragment.class);
        // The unbooked tab asks for request_status=1, while the booked tab in bookedTabFromHome
        // asks for 3.
        assertTrue(Backend.posted("request_status=1"));
        assertEquals("报价还在进行中，您可选择预订或继续等待", text(rv, 0, R.id.tv_motorcade));
        assertEquals("已报价2家", text(rv, 0, R.id.tv_motorcade_count));
        assertEquals(View.VISIBLE, row(rv, 0, R.id.btn_cancel).getVisibility());
        // Row 1 has a past deadline and no quotes. It must show the ended title, a delete button,
        // and no cancel button, unlike row 0.
        assertEquals("报价截止", text(rv, 1, R.id.tv_end_title));
        assertEquals("无车队参与报价，请联系调度员", text(rv, 1, R.id.tv_motorcade));
        assertEquals(View.VISIBLE, row(rv, 1, R.id.btn_del).getVisibility());
        assertEquals(View.GONE, row(rv, 1, R.id.btn_cancel).getVisibility());

        row(rv, 0, R.id.btn_cancel).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        XbcPOrderDemandCancelActivity c = open(next);
        // The warning fills in only after user info arrives, so the test waits for non-empty text
        // instead of reading it at once.
        TextView warn = c.findViewById(R.id.tv_credit_value_warn);
        Backend.idleUntil(() -> warn.getText().length() > 0);
        assertEquals("您当前信用值为10分，取消订单将被扣除2分，总分为0禁止使用", warn.getText().toString());
        // Submitting without choosing a reason must show the toast and send nothing.
        c.findViewById(R.id.btn_submit).performClick();
        assertEquals(c.getString(R.string.carTeam_needSelectNatural), ShadowToast.getTextOfLatestToast());
        assertTrue(!Backend.posted("comSubmit"));

        // The reasons list needs an explicit layout so its rows exist before row() looks them up.
        RecyclerView reasons = c.findViewById(R.id.rcv_cancel_reasons);
        layOut(reasons, 1080, 4000);
        row(reasons, 0, R.id.tv_item).performClick();
        idle(); // ButterKnife re-enables clicks on the next loop
        c.findViewById(R.id.btn_submit).performClick();
        awaitPost("demand_cancel/comSubmit");
        // Posted bodies are URL-encoded, so they are decoded before matching the reason list and
        // the brackets.
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // The reason text is the label of row 0 in the reasons list, and demand_gid p0 is the row
        // whose cancel button was tapped.
        assertTrue(posts, posts.contains("comSubmit\tdemand_gid=p0&cancel_reason=[\"报价太长\"]&users_gid=iu1"));
    }

    /** Quotes received, opened from an unbooked row: header status, expired quotes lose their book button, booking opens the quote. */
    @Test
    public void quotesReceivedAndBook() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p0\",\"request_status\":2,"
                + "\"quotation_type\":1,\"request_end_time\":" + (now + 3600) + ",\"QuotationedCount\":2}]"));
        // Quote q0 is still bookable for ten more minutes and q1 ended a minute ago. That
        // difference drives the visible versus invisible book buttons checked below.
        Backend.answer("Vehicle_demand_xbc/getQuotationList", Backend.ok("{\"total_count\":2,\"list\":["
                + "{\"gid\":\"q0\",\"belong_users_gid\":\"b0\",\"motorcade_quotation_money\":\"2000\",\"end_booking_time\":"
                + (now + 600) + ",\"motorcade_info\":[{\"name\":\"快车队\",\"volume\":3,\"fake_volume\":2}]},"
                + "{\"gid\":\"q1\",\"motorcade_quotation_money\":\"2100\",\"end_booking_time\":" + (now - 60)
                + ",\"motorcade_info\":[{\"name\":\"慢车队\"}]}]}"));
        Intent i = FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_unbook);
        XbcPOrdersManageActivity m = open(i);
        // The row's action button on a demand with quotes leads to the quotes list for that
        // demand.
        row(list(m, XbcPOrdersUnBookedListFragment.class), 0, R.id.btn_action).performClick();
        Intent quotes = shadowOf(m).getNextStartedActivity();
        assertEquals(XbcPOrderQuotesListActivity.class.getName(), quotes.getComponent().getClassName());

        XbcPOrderQuotesListActivity a = open(quotes);
        RecyclerView rv = list(a, XbcPOrderQuotesListFragment.class);
        // The demand_gid comes from the tapped row, and the user id comes from the session set up
        // in setUp.
        assertTrue(Backend.posted("getQuotationList\tusers_gid=iu1&demand_gid=p0"));
        assertEquals("报价中，已有2家报价", ((TextView) a.findViewById(R.id.tv_quote_result_des)).getText().toString());
        assertEquals("快车队", text(rv, 0, R.id.tv_team_name));
        // The expected 5 comes from an entry with volume 3 and fake_volume 2, which is their sum.
        assertEquals("5", text(rv, 0, R.id.tv_team_order_num));
        assertEquals(View.VISIBLE, row(rv, 0, R.id.btn_book).getVisibility());
        // INVISIBLE rather than GONE, so the ended quote's row keeps its button space.
        assertEquals(View.INVISIBLE, row(rv, 1, R.id.btn_book).getVisibility());
        row(rv, 0, R.id.btn_book).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(XbcPOrderMotorcadeQuoteDetailActivity.class.getName(), detail.getComponent().getClassName());
        rv.getChildAt(1).performClick(); // an ended quote, with no 预订, still opens from its row
        assertEquals(XbcPOrderMotorcadeQuoteDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // five quotes end the quoting: the countdown goes, and the ended block (排班) stays hidden
        Backend.answer("Vehicle_demand_xbc/getQuotationList", Backend.ok("{\"list\":[{\"gid\":\"q0\"},{\"gid\":\"q1\"},{\"gid\":\"q2\"},{\"gid\":\"q3\"},{\"gid\":\"q4\"}]}"));
        // Triggers the pull-to-refresh path by hand, so the list reloads with the five-quote
        // answer registered just above.
        fragment(a, XbcPOrderQuotesListFragment.class).onRefresh();
        // Waits until the header no longer shows the two-quote text, which means the new answer
        // has been applied, before checking what is hidden.
        settle(() -> !"报价中，已有2家报价".equals(((TextView) a.findViewById(R.id.tv_quote_result_des)).getText().toString()));
        assertFalse(a.findViewById(R.id.cdv_time).isShown());
        assertFalse(a.findViewById(R.id.btn_scheduler).isShown());
    }

    /** Five quotes: the header shows the full-count status icon, not the no-quote one. */
    @Test
    public void fiveQuotesShowFullCountIcon() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // QuotationedCount 5 matches the five quotes returned below, so the header state reflects
        // a full count.
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p0\",\"request_status\":2,"
                + "\"quotation_type\":1,\"request_end_time\":" + (now + 3600) + ",\"QuotationedCount\":5}]"));
        Backend.answer("Vehicle_demand_xbc/getQuotationList", Backend.ok("{\"list\":[{\"gid\":\"q0\"},{\"gid\":\"q1\"},{\"gid\":\"q2\"},{\"gid\":\"q3\"},{\"gid\":\"q4\"}]}"));
        XbcPOrdersManageActivity m = open(FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_unbook));
        row(list(m, XbcPOrdersUnBookedListFragment.class), 0, R.id.btn_action).performClick();
        XbcPOrderQuotesListActivity a = open(shadowOf(m).getNextStartedActivity());
        list(a, XbcPOrderQuotesListFragment.class);
        // The icon is set asynchronously, so the test waits for a background before checking which
        // resource it came from.
        settle(() -> a.findViewById(R.id.iv_quote_status).getBackground() != null);
        // Compares the drawable's source resource id, not the drawable itself.
        assertEquals(R.mipmap.quantity_4, shadowOf(a.findViewById(R.id.iv_quote_status).getBackground()).getCreatedFromResId());
    }

    /**
     * Books quote q0 of demand p0 at an amount of 2000 and returns the detail activity once a
     * start is queued. The caller decides what the next activity should be. endBookingTime must
     * still be in the future, or the submit button is gone, as the end of bookQuotePayResult
     * shows.
     */
    private static XbcPOrderMotorcadeQuoteDetailActivity bookQuote(long endBookingTime) throws Exception {
        XbcPOrderMotorcadeQuoteDetailActivity d = open(XbcPOrderMotorcadeQuoteDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                        "p0", "q0", endBookingTime, "b0", "2000"));
        d.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog is a fragment added by tag, so the test polls the fragment manager
        // until it appears.
        Backend.idleUntil(() -> d.getSupportFragmentManager().findFragmentByTag(XbcPOrderQuoteBookDialogFragment.TAG) != null);
        XbcPOrderQuoteBookDialogFragment book = (XbcPOrderQuoteBookDialogFragment) d.getSupportFragmentManager()
                .findFragmentByTag(XbcPOrderQuoteBookDialogFragment.TAG);
        // This dialog shows the raw amount string, unlike the booked list, which formats it with
        // two decimals.
        assertEquals("车费结算：2000元", ((TextView) book.getDialog().findViewById(R.id.tv_msg)).getText().toString());
        book.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Uses peek so the started intent stays queued for the caller's getNextStartedActivity.
        Backend.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        return d;
    }

    /** Booking a quote locks it, confirms the amount, then pays from the balance: 1000 is a failed payment. */
    @Test
    public void bookQuotePayResult() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Backend.answer("Vehicle_demand_xbc/getQuotationList", Backend.ok("{\"list\":[{\"gid\":\"q0\"}]}"));
        // The raw envelope is not wrapped in Backend.ok, so it carries a non-success errCode of
        // 1000. Its resMsg is the text the failure screen must display.
        Backend.answer("Vehicle_demand_xbc/submitBooking", "{\"errCode\":1000,\"resMsg\":\"余额不足\",\"resData\":null}");
        XbcPOrderMotorcadeQuoteDetailActivity d = bookQuote(now + 600);
        String posts = Backend.posts();
        // Locking the quote happens before submitBooking; both must appear in the request log.
        assertTrue(posts, posts.contains("quotation/LockQuotation\tquotation_gid=q0&users_gid=iu1"));
        assertTrue(posts, posts.contains("submitBooking\tusers_gid=iu1&demand_gid=p0&quotation_gid=q0"));
        Intent failed = shadowOf(d).getNextStartedActivity();
        assertEquals(PayFailedActivity.class.getName(), failed.getComponent().getClassName());
        PayFailedActivity f = open(failed);
        assertEquals("余额不足", ((TextView) f.findViewById(R.id.tv_error_msg)).getText().toString());

        // Replaces the failing answer. The second bookQuote call then runs the same steps and must
        // end on the success screen.
        Backend.answer("Vehicle_demand_xbc/submitBooking", Backend.ok("{}"));
        assertEquals(PaySucceedActivity.class.getName(),
                shadowOf(bookQuote(now + 600)).getNextStartedActivity().getComponent().getClassName());

        // A quote whose booking time ended a minute ago: the detail screen must hide submit and
        // never post anything for q9.
        XbcPOrderMotorcadeQuoteDetailActivity ended = open(XbcPOrderMotorcadeQuoteDetailActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                        "p0", "q9", now - 60, "b0", "2000"));
        assertEquals(View.GONE, ended.findViewById(R.id.btn_submit).getVisibility());
        assertTrue(!Backend.posted("quotation_gid=q9"));
    }

    /** A failed payment shows the order's tracer; tapping the phone calls the tracer. */
    @Test
    public void payFailedShowsTheTracer() throws Exception {
        // gendan_info holds the tracer's name, phone and WeChat id shown on the failure screen;
        // request_order R1 is the value the status line is polled for.
        Backend.answer("Order/demandInfo", Backend.ok("{\"request_order\":\"R1\",\"gendan_info\":{\"true_name\":\"赵六\","
                + "\"phone\":\"13800000006\",\"weixin_id\":\"wx6\"}}"));
        PayFailedActivity f = open(PayFailedActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), "p0",
                www.lvchehui.com.carteam.entity.item.PayForType.BALANCE, "余额不足", "q0"));
        // Grants the call permission before the tap, so tapping the phone starts a call intent
        // instead of asking for permission.
        shadowOf(f.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        TextView status = f.findViewById(R.id.tv_pay_status);
        // The status text includes the request order only after the demand info loads, so waiting
        // for R1 guarantees the tracer fields are filled too.
        Backend.idleUntil(() -> status.getText().toString().contains("R1"));
        assertEquals("赵六", ((TextView) f.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("wx6", ((TextView) f.findViewById(R.id.tv_wechat_number)).getText().toString());
        tap(f.findViewById(R.id.tv_phone));
        assertEquals("tel:13800000006", shadowOf(f).getNextStartedActivity().getDataString());
    }

    /** The booking-succeeded screen: tapping the service line calls the service number. */
    @Test
    public void bookSucceedCallsTheServiceNumber() throws Exception {
        // Needs no answer: the number it dials is expected to be fixed, since nothing is loaded
        // first.
        www.lvchehui.com.carteam.modules.vm.xbcorder.BookSucceedActivity b = open(
                www.lvchehui.com.carteam.modules.vm.xbcorder.BookSucceedActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication()));
        tap(b.findViewById(R.id.tv_tracer_name_phone));
        assertEquals("tel:4000000000", shadowOf(b).getNextStartedActivity().getDataString());
    }

    /** The home's booked tile opens the manager on its booked tab, which lists booked orders; switching tabs reloads that tab. */
    @Test
    public void bookedTabFromHome() throws Exception {
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p5\",\"request_status\":5,"
                + "\"quotation_type\":1}]"));
        // The booked tile opens the same manager as the unbooked tile but on page 1.
        Intent i = FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_booked_driving);
        XbcPOrdersManageActivity a = open(i);
        list(a, XbcPOrdersBookedListFragment.class);
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertTrue(Backend.posted("request_status=3"));
        // Clears the log so that the request_status=6 post awaited below can only come from the
        // tab switch.
        Backend.reset();
        // Page 2 of the pager reloads with request_status=6.
        a.mViewPager.setCurrentItem(2);
        later(2000);
        awaitPost("request_status=6");
    }

    /**
     * Opens the manager through the home's unbooked tile, the entry used by the search and filter
     * tests.
     */
    private static XbcPOrdersManageActivity manager() throws Exception {
        return open(FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_unbook));
    }

    /** Search from the manager's toolbar: the search screen lists the owner's orders. */
    @Test
    public void searchFromToolbar() throws Exception {
        // begin_time is in seconds. The expected date is produced by the same TimeUtils formatter,
        // so the assertion does not depend on the device time zone.
        Backend.answer("Vehicle_Demand/getList", Backend.ok("[{\"use_type\":1,\"begin_address\":\"北京站\",\"pepole_num\":30,"
                + "\"begin_time\":1800000000}]"));
        XbcPOrdersManageActivity m = manager();
        m.findViewById(R.id.tv_toolbar_search).performClick();
        Intent search = shadowOf(m).getNextStartedActivity();
        XbcPOrdersSearchActivity s = open(search);
        RecyclerView rv = list(s, XbcPOrdersSearchListFragment.class);
        // Only the endpoint is checked, followed by the tab that starts the body, whatever the
        // body holds.
        assertTrue(Backend.posted("Vehicle_Demand/getList\t"));
        assertEquals("单程", text(rv, 0, R.id.tv_charter_type));
        assertTrue(text(rv, 0, R.id.tv_trip_distance).startsWith("北京站需要"));
        assertEquals(www.lvchehui.com.carteam.tools.TimeUtils.formatYearMonthDayTimeSeconds(1800000000L),
                text(rv, 0, R.id.tv_begin_time));
    }

    /** A search row shows its pricing mode from the order's quotation type, not from its use type. */
    @Test
    public void searchRowPricingMode() throws Exception {
        // use_type and quotation_type are given different values so that a label taken from the
        // wrong field would fail the check.
        Backend.answer("Vehicle_Demand/getList", Backend.ok("[{\"use_type\":1,\"quotation_type\":2}]"));
        XbcPOrdersManageActivity m = manager();
        m.findViewById(R.id.tv_toolbar_search).performClick();
        RecyclerView rv = list(open(shadowOf(m).getNextStartedActivity()), XbcPOrdersSearchListFragment.class);
        assertEquals("一口价", text(rv, 0, R.id.tv_quote_type));
    }

    /** The toolbar filter toggles; the tap that unchecks it opens the dialog (it starts checked). */
    private static XbcPOrdersFilterDialogFragment openFilter(XbcPOrdersManageActivity m, int taps) {
        // Each tap toggles the toolbar filter. From the checked start one tap opens the dialog.
        // After a confirm leaves the filter unchecked, two taps are needed: one checks it and the
        // next opens it.
        for (int i = 0; i < taps; i++) {
            click(m, R.id.tv_toolbar_filter);
        }
        XbcPOrdersFilterDialogFragment d = (XbcPOrdersFilterDialogFragment) m.getSupportFragmentManager()
                .findFragmentByTag(XbcPOrdersFilterDialogFragment.TAG);
        RecyclerView types = d.getDialog().findViewById(R.id.rcv_order_quote_types);
        // The quote-type list needs an explicit layout before its rows can be looked up.
        layOut(types, 1080, 2000);
        return d;
    }

    /**
     * Rows of the quote-type list are CheckedTextViews, so their checked state shows the current
     * selection.
     */
    private static android.widget.CheckedTextView quoteType(XbcPOrdersFilterDialogFragment d, int position) {
        return (android.widget.CheckedTextView) row(d.getDialog().findViewById(R.id.rcv_order_quote_types), position, R.id.tv_item);
    }

    /** Filter from the manager's toolbar: the confirmed quote type is checked when the filter opens again; reset clears it. */
    @Test
    public void filterKeepsConfirmedChoice() throws Exception {
        XbcPOrdersManageActivity m = manager();
        XbcPOrdersFilterDialogFragment d = openFilter(m, 1);
        // With no earlier choice, neither quote type starts checked.
        assertTrue(!quoteType(d, 0).isChecked() && !quoteType(d, 1).isChecked());
        quoteType(d, 1).performClick();
        d.getDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        // Confirm must dismiss the dialog, so the fragment is gone by tag once the main loop runs.
        assertTrue(m.getSupportFragmentManager().findFragmentByTag(XbcPOrdersFilterDialogFragment.TAG) == null);

        // The filter was left unchecked by the first round, hence two taps this time.
        d = openFilter(m, 2);
        assertEquals("一口价", quoteType(d, 1).getText().toString());
        assertTrue(quoteType(d, 1).isChecked());
        assertTrue(!quoteType(d, 0).isChecked());
        // Reset clears the choice inside the same dialog instance that is already open.
        d.getDialog().findViewById(R.id.tv_reset).performClick();
        idle();
        assertTrue(!quoteType(d, 1).isChecked());
    }

    /** Booked order: its menu's cancel previews the deduction; another reason shows its fields, then the request is posted. */
    @Test
    public void bookedOrderCancel() throws Exception {
        // A booked order (status 5) with a quote amount and a deposit. The list is expected to
        // format the amount with two decimals but show the deposit as given.
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p5\",\"order_gid\":\"o5\","
                + "\"quotation_gid\":\"q5\",\"request_status\":5,\"quotation_type\":1,\"motorcade_quotation_money\":\"2000\","
                + "\"vehicle_security_money\":\"500\"}]"));
        // The preview answer gives a 500 deposit and a refund of 250, that is 50% deducted. The
        // cancel description must show both the percentage and the refund as 250.00.
        Backend.answer("Demand_cancel/preCancelSame", Backend.ok("{\"rule_type\":2,\"vehicle_security_money\":\"500\","
                + "\"motorcade_quotation_money\":\"2000\",\"refund_money\":\"250\"}"));
        Backend.answer("demand_cancel/passengerCancelSame", Backend.ok("null"));
        XbcPOrdersManageActivity m = open(FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_booked_driving));
        RecyclerView rv = list(m, XbcPOrdersBookedListFragment.class);
        assertEquals("车费结算：2000.00元", text(rv, 0, R.id.tv_trip_price));
        assertEquals("保证金：500元", text(rv, 0, R.id.tv_bid_bail_info));
        // no adjustment and no cancel request: their blocks hide their buttons too
        assertFalse(row(rv, 0, R.id.btn_modify_reason).isShown() || row(rv, 0, R.id.btn_cancel_detail).isShown());
        row(rv, 0, R.id.img_action).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The booked row's menu has two entries: index 0 is the fee change used in
        // tripFeeChangeWithoutMotorcade and index 1 is cancel.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        menu.getListView().performItemClick(null, 1, 1); // 取消订单
        XbcPOrderCancelActivity c = open(next(m));
        TextView des = c.findViewById(R.id.tv_cancel_type_des);
        // The deduction text appears only after the preview request answers, so the test waits on
        // its start.
        Backend.idleUntil(() -> des.getText().toString().startsWith("当前取消将扣除50%保证金"));
        assertTrue(des.getText().toString(), des.getText().toString().endsWith("应退还金额：250.00元"));

        RecyclerView types = c.findViewById(R.id.rcv_cancel_types);
        layOut(types, 1080, 2000);
        // Before any reason is chosen, the rules block is shown and the free-text reason field is
        // not.
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_cancel_rules_detail).getVisibility());
        assertFalse(c.findViewById(R.id.et_cancel_reason).isShown());
        // Position 2 is the cancel type that the final assertion checks against
        // OrderCancelType.OTHER.
        row(types, 2, R.id.tv_item).performClick(); // another reason: rules give way to reason and photos
        assertEquals(View.GONE, c.findViewById(R.id.ll_cancel_rules_detail).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_cancel_reason_photos).getVisibility());
        ((TextView) c.findViewById(R.id.et_cancel_reason)).setText("行程取消");
        c.findViewById(R.id.btn_submit).performClick();
        awaitPost("passengerCancelSame");
        String posts = java.net.URLDecoder.decode(Backend.posts(), "UTF-8");
        // Checks each field separately, so the order of the form parameters does not matter.
        assertTrue(posts, posts.contains("demand_gid=p5") && posts.contains("cancel_reason=行程取消") && posts.contains("cancel_type="
                + www.lvchehui.com.carteam.entity.item.OrderCancelType.OTHER.getType()));
    }

    /** An order without motorcade info: the driving row's 变更行程 and the booked menu's fee change open the change screen. */
    @Test
    public void tripFeeChangeWithoutMotorcade() throws Exception {
        // One status 6 order with no motorcade info is served to both the booked and the driving
        // lists, since they share this endpoint.
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p6\",\"quotation_gid\":\"q6\","
                + "\"request_status\":6,\"quotation_type\":1}]"));
        XbcPOrdersManageActivity m = open(FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_booked_driving));
        String change = www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity.class.getName();
        row(list(m, XbcPOrdersBookedListFragment.class), 0, R.id.img_action).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0); // 行程费用变更
        assertEquals(change, next(m).getComponent().getClassName());
        // Page 2 is the driving tab, whose row offers the trip change button.
        m.mViewPager.setCurrentItem(2);
        row(list(m, XbcPOrdersDrivingListFragment.class), 0, R.id.btn_order_item_change_trip).performClick();
        assertEquals(change, next(m).getComponent().getClassName());
    }

    /** Completed tab: a driver-cancelled order with no cancel record still opens its demand from 车辆使用需求. */
    @Test
    public void completedRowOpensDemand() throws Exception {
        // A status 4 order with a vehicle demand id but no cancel record. It is shown on page 3,
        // the completed tab.
        Backend.answer("Vehicle_demand_xbc/vehicleDemandXbcList", Backend.ok("[{\"demand_gid\":\"p7\",\"vehicle_demand_gid\":\"v7\","
                + "\"request_status\":4,\"quotation_type\":1}]"));
        XbcPOrdersManageActivity m = open(FetchOrdersTest.fromHome(R.id.ll_m_xbc_publish_order_booked_driving));
        m.mViewPager.setCurrentItem(3);
        // The button is first checked for visibility, so the click that follows goes through a
        // button the user can see.
        View demand = row(list(m, XbcPOrdersCompletedListFragment.class), 0, R.id.btn_demand_driver);
        assertEquals(View.VISIBLE, demand.getVisibility());
        demand.performClick();
        assertEquals(www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity.class.getName(),
                next(m).getComponent().getClassName());
    }

    /** A message on a new real-time demand opens the real-time quotes; an owing row shows the debt popup; the event for its second tab switches the pager there. */
    @Test
    public void realTimeQuoteTabSwitch() throws Exception {
        // Row g2 owes 12.5 with debt_type 2. Tapping its offline-quote action must raise the debt
        // popup instead of opening a quote.
        Backend.answer("Underline_demand/getDemandDealList", Backend.ok("[{\"demand_gid\":\"g2\",\"demand_deal_gid\":\"dg2\",\"debt_type\":2,"
                + "\"debt_money\":\"12.5\",\"chartered_type\":5,\"baojia_num\":0,\"end_quoto_nums\":5,\"demand\":{\"chartered_type\":5,\"use_type\":1}}]"));
        // One unread message whose scene names a new real-time demand; tapping it must open the
        // real-time quote screen.
        Backend.answer("Push_detail/getListProVehicle", Backend.ok("{\"no_ready_count\":1,\"ready_count\":0,\"list\":[{\"gid\":\"m1\","
                + "\"push_status\":2,\"content\":{\"title\":\"a\",\"scene\":\"Vehicle_PullDemandToPassenger_204\"}}]}"));
        android.support.v4.app.FragmentActivity center = openFromDrawer(R.id.rl_msgs);
        // The message list loads asynchronously, so the test waits until page 0 has exactly the
        // one row before tapping it.
        settle(() -> rows(pageList(center, 0)) == 1);
        pageList(center, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_item_clicl).performClick();
        // follow returns the activity started from the message center, which the next line checks
        // by class.
        android.app.Activity quote = follow(center);
        assertEquals(www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote.RealTimeQuoteActivity.class, quote.getClass());
        android.support.v4.view.ViewPager pager = quote.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        row(list((android.support.v4.app.FragmentActivity) quote, www.lvchehui.com.carteam.modules.order.unquote.RealTimesUnQuoteListFragment.class),
                0, R.id.text_off_line_quote).performClick();
        // The popup is read back as the application's most recent popup window.
        View debt = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(findText(debt, "您当前账户有欠款") != null && findText(debt, "12.5") != null);
        // The popup's own layout must hold none of the list page's views, so a popup that reused
        // the list page would fail here.
        assertTrue(debt.findViewById(R.id.recyclerView) == null && debt.findViewById(R.id.emptyText) == null); // none of the list page's views
        // Posting the event for the second tab must move the pager from page 0 to page 1, which is
        // checked right after the post.
        org.greenrobot.eventbus.EventBus.getDefault().post(new www.lvchehui.com.carteam.event.Event(www.lvchehui.com.carteam.event.EventType.REAL_TIME_TWO));
        assertEquals(1, pager.getCurrentItem());
    }
}
