/*
 * Robolectric tests that drive the trusteeship screens against the scripted Backend. Each test
 * queues canned JSON answers keyed by endpoint path, opens an activity, clicks its views, and then
 * checks the shown text, the latest toast, the started intents and the recorded post bodies.
 * manager() opens the manager screen once its profile has arrived, and the other tests start from
 * it or from a car detail. Answers must be queued before the screen that asks for them opens or
 * reloads. Results from child screens are handed back by hand with receiveResult, because the test
 * opens each child itself.
 */
package www.lvchehui.com.carteam.trusteeship;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.TrusteeShipCityEntity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipCarDetailActivity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipKeyWordsActivity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipSimulationPriceActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.ok1;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.Backend.posts;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Trusteeship pricing: manager, car list and detail, prices, keywords, urgent, brokerage city, custody type, stock. */
@RunWith(RobolectricTestRunner.class)
public class TrusteeShipTest {

    /**
     * Path prefix shared by every custody endpoint that Backend.answer and awaitPost match on, so
     * "getCarsQuotationIndex" becomes P + "getCarsQuotationIndex".
     */
    static final String P = "Vehicle_Cars_Quotation_Custody/";

    /**
     * Runs before each test. The backend's answers and post log start empty, a session is signed
     * in, and the trustee rule is marked read, so screens that check that flag see it as read.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", null, null);
        UserSession.markTrusteeRuleRead();
    }

    /** The manager screen as HomeVmActivity opens it, once its profile (asked 2 s after resume) has arrived. */
    private Activity manager() throws Exception {
        // The default profile has the three city ids 1, 5 and 9, which managerShowsProfile expects
        // to see as "3个城市".
        return manager("1,5,9");
    }

    /**
     * Queues the profile answer, opens the manager screen, and returns only after the profile has
     * been drawn. cityIds is spliced raw into the JSON string, so "" gives an empty city list and
     * "1101" gives a single city.
     */
    private Activity manager(String cityIds) throws Exception {
        // keywords is a JSON array encoded inside a JSON string, hence the doubled escaping.
        // quotation_count 12 is the value the wait below looks for.
        Backend.answer(P + "getCarsQuotationIndex", ok1("{\"gid\":\"pf1\",\"brokerage_rate\":8,\"urgent_rate\":1.5,"
                + "\"advance_booking_time\":6,\"keywords\":\"[\\\"a\\\",\\\"b\\\"]\",\"city_ids\":\"" + cityIds + "\",\"quotation_count\":12,"
                + "\"finish_count\":3,\"finish_rate\":25,\"smallapp_custody_type\":1,\"xbc_custody_status\":1,\"xbc_custody_status_other\":1}"));
        Activity a = open(XbcTrusteeShipManagerActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        // Moves the clock 2.1 s forward so the profile request, asked 2 s after resume, is sent.
        later(2100);
        TextView total = a.findViewById(R.id.tv_xbc_total);
        // Polls until the total reads "12", the profile's quotation_count, which proves the answer
        // has been applied.
        Backend.idleUntil(() -> "12".equals(total.getText().toString()));
        return a;
    }

    /**
     * Each label is derived from the profile queued in manager(): brokerage_rate 8 gives "8%",
     * three city ids give "3个城市", and the two keywords "a" and "b" give "2个".
     */
    @Test
    public void managerShowsProfile() throws Exception {
        Activity a = manager();
        assertEquals("8%", text(a, R.id.tv_commision));
        assertEquals("3个城市", text(a, R.id.tv_city_number));
        assertEquals("2个", text(a, R.id.tv_exclusion_num));
        // advance_booking_time 6 shows as the top of the "2 ~6小时" range, and urgent_rate 1.5 shows
        // as the total multiplier on the next line.
        assertEquals("2 ~6小时", text(a, R.id.tv_urgent_time));
        assertEquals("已开启 总费用1.5倍", text(a, R.id.tv_urgent_book));
        assertEquals("全部上架中", text(a, R.id.tv_xbc_switch));
        // the page shows the signed-order figures; the mini-program ones sit in their hidden block
        assertTrue(a.findViewById(R.id.tv_xbc_total).isShown() && !a.findViewById(R.id.tv_mini_total).isShown());
    }

    /** The row of the manager's effective car list, once the list (answered with one car) has arrived. */
    private static android.view.View carRow(Activity m) {
        // The decor holds more than one RecyclerView, so all of them are collected and the car
        // list is the one whose adapter ends up with a single row.
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        lists(m.getWindow().getDecorView(), lists);
        // Moves the clock 1.1 s forward before polling for the car list, whose answer holds
        // exactly one car.
        later(1100);
        Backend.idleUntil(() -> lists.stream().anyMatch(l -> l.getAdapter() != null
                && rows(l) == 1));
        // Every list that reaches this filter is cast to BaseQuickAdapter, and the first one whose
        // data size is 1 is taken as the car list.
        RecyclerView list = lists.stream().filter(l -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) l.getAdapter())
                .getData().size() == 1).findFirst().get();
        // Robolectric does not lay views out by itself. Measuring and laying the list out at
        // 1080×1920 makes it bind and attach its row views so they can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        android.view.View row = null;
        // Takes the first attached child that contains the stock status view. If no child has it,
        // null is returned.
        for (int i = 0; row == null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_stock_is_status) != null) row = list.getChildAt(i);
        }
        return row;
    }

    /**
     * The queued car has seat_number_just 7, vehicle_model GL8, everyday_stock 3 and
     * stock_nobook_status 0, which produce the two row texts asserted below.
     */
    @Test
    public void effectiveCarListShowsStockTakesACarOfflineAndOpensItsDetail() throws Exception {
        Backend.answer(P + "getCarsQuotationList", ok1("{\"totalcount\":1,\"list\":[{\"vehicle_cars_gid\":\"car1\","
                + "\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"vehicle_model\":\"GL8\",\"online_status\":1,\"stock_nobook_status\":0,\"everyday_stock\":3}]}"));
        Backend.answer(P + "toOnline", ok1("null"));
        Activity m = manager();
        android.view.View row = carRow(m);
        assertEquals("粤A12345  7座·GL8", text(row, R.id.tv_car_info));
        assertEquals("每日库存3辆，未设置不可预订日期", text(row, R.id.tv_stock_is_status));
        // The detail button only starts the detail activity, so its intent is read from the
        // manager's started-activity queue, carrying the car's gid.
        click(row, R.id.tv_car_detail);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(TrusteeShipCarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car1", next.getStringExtra("extra_vehicle_gid"));
        // The car's online_status is 1, so toggling the switch takes it offline: the post carries
        // online_status=0 for car1.
        click(row, R.id.sc_online);
        awaitPost("toOnline");
        assertTrue(posts(), posted("vehicle_cars_gid=car1&online_status=0"));
    }

    @Test
    public void simulatedPriceNeedsAVehicleAndRefusesUrgentWhileNoUrgentRateIsSet() throws Exception {
        Activity m = manager();
        // Any profile request made after this point is answered with urgent_rate 0. That is the
        // state in which the simulation screen refuses the urgent switch.
        Backend.answer(P + "getCarsQuotationIndex", ok1("{\"gid\":\"pf1\",\"urgent_rate\":0}"));
        click(m, R.id.tv_price);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(TrusteeShipSimulationPriceActivity.class.getName(), next.getComponent().getClassName());
        Activity a = open(next);
        // Views from the simulation screen are reached by numeric resource id here and further
        // down.
        SwitchCompat urgent = a.findViewById(2131297968);
        // With no urgent rate set, the click leaves the switch unchecked and shows the "not set"
        // toast instead.
        click(urgent);
        assertTrue(!urgent.isChecked());
        assertEquals("急单预订未设置", ShadowToast.getTextOfLatestToast());
        // Asking for a price before any vehicle is chosen is refused with the "choose a vehicle"
        // toast.
        click(a, 2131296459);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokerageCityDialogListsTheProfileCityLockedAndPostsTheRateWithoutIt() throws Exception {
        startSignedIn(); // the start-up stores the provinces and cities the dialog names
        // A single profile city id, 1101, which the dialog names as "北京市" using the stored city
        // table.
        Activity m = manager("1101");
        Backend.answer(P + "editPriceCalendar", ok1("null"));
        click(m, R.id.ll_commision);
        // The brokerage dialog is a support DialogFragment found by its tag, and its Dialog is
        // read to reach the views.
        android.app.Dialog d = ((DialogFragment) ((FragmentActivity) m).getSupportFragmentManager()
                .findFragmentByTag("TrusteeShipBrokerageCityDialogFragment")).getDialog();
        assertEquals("8%", text(d, R.id.tv_commision));
        // The combined brokerage figure of 14% comes from the screen, not from the profile queued
        // in this test.
        assertEquals("在车队报价基础上，平台与你共叠加佣金14%", text(d, R.id.tv_commision_company));
        java.util.List<?> cities = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) d.findViewById(R.id.rv_city))
                .getAdapter()).getData();
        assertEquals(1, cities.size());
        assertEquals("北京市", ((TrusteeShipCityEntity) cities.get(0)).name);
        // The city that comes from the profile is listed with canDelete false, so it cannot be
        // removed in the dialog.
        assertTrue(!((TrusteeShipCityEntity) cities.get(0)).canDelete);
        // Pressing add with no city picked is refused by toast, and the list stays at one city.
        click(d, R.id.btn_add);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(d, R.id.btn_ok);
        awaitPost("brokerage_rate=");
        // A line break is appended so the match proves city_ids is empty up to the end of the
        // logged line. The locked profile city is left out of the posted list, while the rate of 8
        // is sent.
        assertTrue(posts(), (posts() + "\n").contains("gid=pf1&brokerage_rate=8&city_ids=\n"));
    }

    @Test
    public void priceCalendarShowsSavedRatesRefusesOutOfRangeAndIncompleteRowsThenPostsThem() throws Exception {
        Activity m = manager();
        // special_days_rates is a JSON array inside a JSON string, holding one period with its two
        // time stamps and rate 1.8. holidays_rate is 0 in this answer.
        Backend.answer(P + "getPriceCalendar", ok1("{\"gid\":\"cal1\",\"weekend_days_rate\":1.2,\"holidays_rate\":0,"
                + "\"special_days_rates\":\"[{\\\"add_time\\\":1767225600,\\\"end_time\\\":1767312000,\\\"rate\\\":1.8}]\"}"));
        Backend.answer(P + "editPriceCalendar", ok1("null"));
        click(m, R.id.tv_calendar);
        Activity a = open(shadowOf(m).getNextStartedActivity());
        Backend.idleUntil(() -> text(a, R.id.et_weekend_mutiple).length() > 0);
        assertEquals("1.2", text(a, R.id.et_weekend_mutiple));
        // The saved holiday rate of 0 is shown as "1.0", and it is also posted as 1.0 further
        // down.
        assertEquals("1.0", text(a, R.id.et_holidays_mutiple));
        android.widget.LinearLayout rows = a.findViewById(R.id.ll_special_inflate);
        // The one saved special period inflates one row into the container.
        assertEquals(1, rows.getChildCount());
        // today's number is drawn on its highlighted circle
        View today = findText(a.findViewById(R.id.calendar), String.valueOf(LocalDate.now().getDayOfMonth()));
        assertTrue(((View) today.getParent()).getBackground() != null);
        ((EditText) a.findViewById(R.id.et_weekend_mutiple)).setText("2.5");
        click(a, R.id.tv_submit);
        assertEquals("周末价格倍数不能大于2.0倍", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_weekend_mutiple)).setText("1.5");
        // The add button appends a blank special-period row, which gives two rows.
        click(a, R.id.bt_add);
        assertEquals(2, rows.getChildCount());
        click(a, R.id.tv_submit);
        // A row without a start time blocks the submit. Deleting that second row lets the form be
        // sent.
        assertEquals("请选择特殊时段开始时间", ShadowToast.getTextOfLatestToast());
        click(rows.getChildAt(1).findViewById(R.id.iv_delete));
        click(a, R.id.tv_submit);
        awaitPost("editPriceCalendar");
        String body = URLDecoder.decode(posts(), "UTF-8");
        // Weekend 1.5 as edited, holidays 1.0 from the 0 shown as 1.0, and the saved special
        // period sent back with its time stamps and rate unchanged.
        assertTrue(body, body.contains("gid=cal1&weekend_days_rate=1.5&holidays_rate=1.0&special_days_rates="
                + "[{\"add_time\":1767225600,\"end_time\":1767312000,\"rate\":1.8}]"));
        // After a successful save the screen finishes itself.
        Backend.idleUntil(a::isFinishing);
    }

    @Test
    public void priceCalendarClearsALoneDecimalPointWhenTheFieldIsLeft() throws Exception {
        Activity m = manager();
        Backend.answer(P + "getPriceCalendar", ok1("{\"gid\":\"cal1\",\"weekend_days_rate\":1.2,\"holidays_rate\":1.1,"
                + "\"special_days_rates\":\"[]\"}"));
        click(m, R.id.tv_calendar);
        Activity a = open(shadowOf(m).getNextStartedActivity());
        Backend.idleUntil(() -> text(a, R.id.et_weekend_mutiple).length() > 0);
        // The screen is laid out at 1080×4000 so the field is attached and visible, which
        // requestFocus needs in order to succeed.
        layOut(a.getWindow().getDecorView(), 1080, 4000);
        EditText weekend = a.findViewById(R.id.et_weekend_mutiple);
        assertTrue(weekend.requestFocus());
        weekend.setText(".");
        // On losing focus the screen clears a field that holds only ".", leaving it empty rather
        // than an unparsable number.
        weekend.clearFocus(); // the user leaves the field
        assertEquals("", text(a, R.id.et_weekend_mutiple));
    }

    @Test
    public void brokerageCityAddedToAProfileWithoutCitiesIsPosted() throws Exception {
        startSignedIn(); // the start-up stores the provinces and cities the dialog names
        // An empty city_ids string means the dialog opens with no cities at all.
        Activity m = manager("");
        Backend.answer(P + "editPriceCalendar", ok1("null"));
        click(m, R.id.ll_commision);
        android.app.Dialog d = ((DialogFragment) ((FragmentActivity) m).getSupportFragmentManager()
                .findFragmentByTag("TrusteeShipBrokerageCityDialogFragment")).getDialog();
        // Opens the city picker by numeric id, and "确定" confirms its first choice. The add button
        // then puts that city in the list.
        click(d, 2131297122);
        click(findText(latestDialog(), "确定"));
        click(d, R.id.btn_add);
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.rv_city)).getAdapter().getItemCount());
        click(d, R.id.btn_ok);
        awaitPost("brokerage_rate=");
        // (?s) lets ".*" span the log's lines. The pattern requires city_ids to hold exactly one
        // numeric id before the line ends, the id of the city that was just added.
        assertTrue(posts(), (posts() + "\n").matches("(?s).*gid=pf1&brokerage_rate=8&city_ids=\\d+\n.*"));
    }

    @Test
    public void simulatedPriceQuotesTheCarPickedFromTheCheckedOnes() throws Exception {
        // car0 has check_status -1 and car1 has check_status 1. The picker is expected to list
        // only the checked car, so car1 is the single row.
        Backend.answer(P + "getCarsQuotationList", ok1("{\"totalcount\":2,\"list\":[{\"vehicle_cars_gid\":\"car0\",\"plate_number\":"
                + "\"粤A00000\",\"check_status\":-1},{\"vehicle_cars_gid\":\"car1\",\"plate_number\":\"粤A12345\","
                + "\"seat_number_just\":7,\"vehicle_model\":\"GL8\",\"check_status\":1}]}"));
        Backend.answer(P + "getCarsQuotationPrice", ok1("{\"plate_number\":\"粤A12345\",\"seat_number_just\":7,"
                + "\"vehicle_model\":\"GL8\",\"min_last_money\":456.5,\"is_urgent\":0}"));
        Activity m = manager();
        click(m, R.id.tv_price);
        Activity a = open(shadowOf(m).getNextStartedActivity());
        // The vehicle field opens the car picker for a result, and that request is taken from the
        // shadow and opened by hand.
        click(a, 2131299180);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity cars = open(pick.intent);
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        lists(cars.getWindow().getDecorView(), lists);
        later(1100);
        RecyclerView list = lists.get(0);
        // The split yields one more piece than there are matches, so "> 2" waits for at least two
        // car-list requests, the picker's coming after the manager's.
        Backend.idleUntil(() -> posts().split("getCarsQuotationList").length > 2);
        Backend.idleUntil(() -> rows(list) > 0);
        assertEquals(1, rows(list));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getLayoutManager().findViewByPosition(0).findViewById(2131298229));
        // Robolectric does not route results, so the picker's result intent is given back to the
        // simulation screen as RESULT_OK.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        // The vehicle field now shows plate, seats and model from the picked car.
        assertEquals("粤A12345  7座·GL8", text(a, 2131299180));
        ((EditText) a.findViewById(2131296752)).setText("120");
        click(a, 2131296459);
        // Passenger mileage alone is not enough: the empty-driving mileage is still missing, so
        // the quote is refused.
        assertEquals("请输入空驶里程", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(2131296753)).setText("30");
        click(a, 2131296459);
        Backend.idleUntil(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("TrusteeShipResultDialogFragment") != null);
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("TrusteeShipResultDialogFragment");
        // The result dialog shows the answer's min_last_money of 456.5 with the yuan suffix.
        assertEquals("456.5元", text(f.getDialog(), R.id.tv_total));
        // Only the log from the price request onward is checked, so the car-list posts before it
        // cannot satisfy the match.
        String body = posts().substring(posts().indexOf("getCarsQuotationPrice"));
        assertTrue(body, body.contains("vehicle_cars_gid=car1") && body.contains("passenger_mileage=120")
                && body.contains("empty_driving_mileage=30"));
    }

    @Test
    public void keywordsListedAddedAndEmptyRefused() throws Exception {
        Activity m = manager();
        click(m, R.id.ll_key_exclusion);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(TrusteeShipKeyWordsActivity.class.getName(), next.getComponent().getClassName());
        Activity a = open(next);
        assertEquals("关键字排除", text(a, R.id.centerTitle));
        // The end title opens an H5 page, whose intent is checked and not followed.
        click(a, R.id.endTitle);
        assertEquals(H5PageActivity.class.getName(), next(a).getComponent().getClassName());
        RecyclerView list = a.findViewById(R.id.rv_keyword);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The profile's two keywords show as "2 / 50", the count against the screen's upper bound.
        assertEquals("2 / 50", text(a, R.id.tv_key_num));
        click(a, R.id.btn_add);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_key_words)).setText(" c ");
        click(a, R.id.btn_add);
        awaitPost("keywords=");
        assertTrue(posts(), URLDecoder.decode(posts(), "UTF-8").contains("gid=pf1&keywords=[\"a\",\"b\",\"c\"]"));
    }

    @Test
    public void keywordWhoseRemovalIsRefusedStaysInTheNextSave() throws Exception {
        Activity m = manager();
        click(m, R.id.ll_key_exclusion);
        Activity a = open(shadowOf(m).getNextStartedActivity());
        RecyclerView list = a.findViewById(R.id.rv_keyword);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Backend.ok is used here instead of ok1 for the deletion's save.
        Backend.answer(P + "editPriceCalendar", Backend.ok("null")); // errCode 0: the removal is refused
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first keyword's delete view is clicked on the laid-out list, which triggers a
        // keywords save.
        click(list.getChildAt(0), R.id.ll_delete_keyword);
        awaitPost("keywords=");
        // The next save is answered with ok1 so the added keyword is accepted.
        Backend.answer(P + "editPriceCalendar", ok1("null"));
        ((EditText) a.findViewById(R.id.et_key_words)).setText("c");
        click(a, R.id.btn_add);
        // Waits for a second keywords post, which is the one made by the add.
        Backend.idleUntil(() -> posts().split("keywords=").length > 2);
        String body = URLDecoder.decode(posts().substring(posts().lastIndexOf("keywords=")), "UTF-8");
        // The refused removal left "a" in the list, so the later save sends all three keywords.
        assertTrue(body, body.startsWith("keywords=[\"a\",\"b\",\"c\"]"));
    }

    @Test
    public void urgentSetPostsHoursAndRateAndSwitchOffPostsZero() throws Exception {
        Activity m = manager();
        click(m, R.id.ll_urgent_book);
        DialogFragment d = (DialogFragment) ((FragmentActivity) m).getSupportFragmentManager()
                .findFragmentByTag("TrusteeShipUrgentDialogFragment");
        // Confirming the urgent dialog unchanged posts the profile's 6 hours and rate 1.5 back.
        click(d.getDialog().findViewById(2131296493));
        awaitPost("urgent_rate=");
        assertTrue(posts(), posted("gid=pf1&advance_booking_time=6&urgent_rate=1.5"));
        // The backend is reset as in setUp before the dialog is opened again through the
        // urgent-time row.
        Backend.reset();
        click(m, R.id.ll_urgent_time);
        d = (DialogFragment) ((FragmentActivity) m).getSupportFragmentManager()
                .findFragmentByTag("TrusteeShipUrgentDialogFragment");
        ((SwitchCompat) d.getDialog().findViewById(2131297969)).setChecked(false);
        click(d.getDialog().findViewById(2131296493));
        awaitPost("urgent_rate=");
        assertTrue(posts(), posted("advance_booking_time=6&urgent_rate=0"));
    }

    @Test
    public void custodyTypeDialogMarksTheCurrentTypeAndPostsTheChosenOne() throws Exception {
        Activity m = manager();
        // smallapp_custody_type 1 in the profile gives this label on the manager screen.
        assertEquals("我承接的城市报价托管", text(m, R.id.tv_type_all_city));
        click(m, R.id.tv_mini_type_seting);
        DialogFragment d = (DialogFragment) ((FragmentActivity) m).getSupportFragmentManager()
                .findFragmentByTag("TrusteeShipCustodyTypeDialogFragment");
        RecyclerView rows = d.getDialog().findViewById(R.id.rv_cityType);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // With type 1 the radio at position 1 starts selected. Clicking the one at position 2 and
        // confirming posts type 2, so here the row position matches the posted type.
        assertTrue(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_radio).isSelected());
        click(rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_radio));
        click(d.getDialog().findViewById(R.id.btn_confirm));
        awaitPost("smallapp_custody_type=");
        assertTrue(posts(), posted("gid=pf1&smallapp_custody_type=2"));
    }

    /**
     * From the manager's car list to the detail of a car with no price yet, then its price-set screen: every price set,
     * the car's address picked through the place search (AMap stand-in; first a search with no result), then saved.
     */
    @Test
    public void priceSetFromTheManagerPicksTheAddressThroughThePlaceSearchAndSaves() throws Exception {
        // The fleet's area is Beijing's Dongcheng district, whose ids 11, 1101 and 110101 are sent
        // with the saved price.
        Backend.answer("Motorcade/getList", Backend.ok("[{\"check_status\":1,\"province_id\":\"11\",\"province\":\"北京\","
                + "\"city_id\":\"1101\",\"city\":\"北京市\",\"area_id\":\"110101\",\"area\":\"东城区\"}]"));
        startSignedIn(); // the start-up stores the fleet's area, where the place search starts
        answerConfig();
        // Six kilometre tiers from 9 down to 4, each with a range from i to i + 1. Taking each
        // picker's first value gives the posted steps [9.0,8.0,7.0,6.0,5.0,4.0].
        String tiers = java.util.stream.IntStream.of(9, 8, 7, 6, 5, 4).mapToObj(i -> "{\"min_over_kilo_money\":\"" + i
                + "\",\"max_over_kilo_money\":\"" + (i + 1) + "\"}").collect(java.util.stream.Collectors.joining(","));
        Backend.answer(P + "getCustodyPrice", ok1("{\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"vehicle_model\":\"GL8\","
                + "\"check_status\":-1,\"online_status\":-1,\"car_type\":1,\"car_type_name\":\"标准车型\",\"range_over_kilo_money\":[" + tiers
                + "],\"range_road_and_bridge_money\":[{\"min_road_and_bridge_money\":\"1\",\"max_road_and_bridge_money\":\"2\"}],"
                + "\"range_empty_driving_money\":[" + String.join(",", java.util.Collections.nCopies(4,
                "{\"min_empty_driving_money\":\"2\",\"max_empty_driving_money\":\"3\"}")) + "]}"));
        Backend.answer(P + "getCarsQuotationList", ok1("{\"totalcount\":1,\"list\":[{\"vehicle_cars_gid\":\"car1\","
                + "\"plate_number\":\"粤A12345\",\"online_status\":0}]}"));
        Activity m = manager();
        click(carRow(m), R.id.tv_car_detail);
        Activity d = open(shadowOf(m).getNextStartedActivity());
        Backend.idleUntil(() -> text(d, R.id.tv_car_name).length() > 0);
        assertEquals("粤A12345  7座·GL8", text(d, R.id.tv_car_name));
        // check_status -1 shows as "未设置", not set.
        assertEquals("未设置", text(d, R.id.tv_carstatus));
        assertTrue(!d.findViewById(R.id.btn_modify_price).isShown()); // a car with no price can only set one
        click(d, R.id.btn_set_price);
        Activity a = open(shadowOf(d).getNextStartedActivity());
        // Waits for a second getCustodyPrice request, from the price-set screen after the detail's
        // own. The idle that follows lets its answer settle.
        Backend.idleUntil(() -> posts().split("getCustodyPrice").length > 2);
        idle();
        click(a, R.id.btn_save);
        // Saving with nothing set is refused at the first field, the one-way start price.
        assertEquals("请设置单程起步价格", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_day_return_set);
        // The day-return dialog refuses to open until the one-way price is set, because its quote
        // is derived from that price.
        assertEquals("请先设置单程起步价格", ShadowToast.getTextOfLatestToast());
        // the one-way dialog opens once the car's price answer has arrived
        Backend.idleUntil(() -> {
            click(a, R.id.tv_one_way_set);
            return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("OneWayPriceDialogFragment") != null;
        });
        pickAndConfirm(a, "OneWayPriceDialogFragment", R.id.tv_money, R.id.btn_confirm);
        // The first value offered by the one-way picker is 100, shown as "100.0元".
        assertEquals("100.0元", text(a, R.id.tv_one_way_money));
        click(a, R.id.tv_day_return_set);
        // Passing 0 skips the confirm button, so the quote can be read while the dialog is still
        // open.
        DialogFragment f = pickAndConfirm(a, "DayReturnPriceDialogFragment", R.id.tv_multiple, 0);
        // The day-return quote is the one-way price times the first rate: 100 × 1.5 = 150.0.
        assertEquals("报价： 150.0元", text(f.getDialog(), R.id.tv_money));
        // The dialog is then confirmed through its button's numeric id.
        click(f.getDialog().findViewById(2131296493));
        assertEquals("150.0元", text(a, R.id.tv_day_return_money));
        click(a, R.id.btn_save);
        // The next field still unset, the next-day return rate, blocks the save.
        assertEquals("请设置隔天往返系数", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_next_day_return_set);
        pickAndConfirm(a, "NextDayReturnDialogFragment", R.id.tv_mutiple, R.id.btn_next);
        click(a, R.id.tv_full_day_set);
        pickAndConfirm(a, "FullDayDialogFragment", R.id.tv_mutiple, R.id.btn_confirm);
        click(a, R.id.tv_over_time_set);
        pickAndConfirm(a, "OverTimePriceDialogFragment", R.id.tv_money, R.id.btn_confirm);
        click(a, R.id.tv_road_bridge_set);
        pickAndConfirm(a, "RoadBridgePriceDialogFragment", R.id.tv_money, R.id.btn_confirm);
        // Each of the six tier fields opens its own picker, and "确定" takes the first value.
        for (int tier : new int[]{R.id.tv_over_kilo_meter_money_1, R.id.tv_over_kilo_meter_money_2, R.id.tv_over_kilo_meter_money_3,
                R.id.tv_over_kilo_meter_money_4, R.id.tv_over_kilo_meter_money_5, R.id.tv_over_kilo_meter_money_6}) {
            click(a, tier);
            click(findText(latestDialog(), "确定"));
        }
        click(a, R.id.btn_save);
        // With every price set, the missing vehicle location is now what blocks the save.
        assertEquals("请选择车辆位置", ShadowToast.getTextOfLatestToast());
        // the place search: a keyword with no tip, then one whose tip is picked (its POI asked by id)
        String tips = "/restapi.amap.com/v3/assistant/inputtips";
        Backend.answer(tips, "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\",\"count\":\"0\",\"tips\":[]}");
        Backend.answer("/restapi.amap.com/v3/place/detail", "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\","
                + "\"count\":\"1\",\"pois\":[{\"id\":\"B000A\",\"name\":\"东单\",\"location\":\"116.42,39.91\"}]}");
        click(a, R.id.ll_vehicle_adress);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity s = open(pick.intent);
        // The place search opens on the fleet's city, taken from the stored fleet area.
        assertEquals("北京市", text(s, R.id.tv_city));
        ((EditText) s.findViewById(R.id.et_keywords)).setText("无此地");
        // A keyword with no tips shows the "no result" message.
        Backend.idleUntil(() -> s.findViewById(R.id.tv_msg).isShown());
        assertEquals("抱歉，没有搜索到结果，请换个关键词试试", text(s, R.id.tv_msg));
        Backend.answer(tips, "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\",\"count\":\"1\",\"tips\":[{\"id\":"
                + "\"B000A\",\"name\":\"东单\",\"district\":\"北京市东城区\",\"adcode\":\"110101\",\"location\":\"116.418,39.913\"}]}");
        ((EditText) s.findViewById(R.id.et_keywords)).setText("东单");
        android.widget.ListView found = s.findViewById(R.id.lv_search_result);
        // Waits until the result list is shown and holds the single tip.
        Backend.idleUntil(() -> found.isShown() && found.getCount() == 1);
        // The item click picks the tip, asks for its POI by id, and finishes the search screen.
        found.performItemClick(null, 0, 0);
        Backend.idleUntil(s::isFinishing);
        // Takes the last input-tips log line, up to its line break, and URL-decodes it.
        String asked = URLDecoder.decode(posts().substring(posts().lastIndexOf(tips)).split("\n")[0], "UTF-8");
        // The search was limited to the city, and the detail request was made with the tip's id
        // B000A.
        assertTrue(asked, asked.contains("keywords=东单&city=北京市&citylimit=true") && posted("place/detail\tid=B000A&"));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // The picked place's name becomes the vehicle address.
        assertEquals("东单", text(a, R.id.tv_vehicle_adress));
        click(a, R.id.tv_empty_drive_set);
        pickAndConfirm(a, "EmptyDrivingPriceDialogFragment", R.id.tv_money, R.id.btn_confirm);
        Backend.answer(P + "editCustodyPrice", ok1("null"));
        click(a, R.id.btn_save);
        awaitPost("editCustodyPrice");
        String body = URLDecoder.decode(posts().substring(posts().indexOf("editCustodyPrice")), "UTF-8");
        // The saved location is the tip's 116.418,39.913, not the detail answer's 116.42,39.91.
        // The area ids come from the fleet answer queued at the top of this test.
        assertTrue(body, body.contains("vehicle_cars_gid=car1&base_money=100.0&oneday_moreway_rate=1.5&moreday_moreway_rate=1.5"
                + "&moreday_rate=1.5&empty_driving_money=2.0&over_time_money=1.5&over_kilo_money_step=[9.0,8.0,7.0,6.0,5.0,4.0]"
                + "&vehicle_address=东单&vehicle_location=116.418,39.913&province_id=11&city_id=1101&area_id=110101&car_type=1"
                + "&road_and_bridge_money=1.0"));
        // After a successful save the screen asks whether to set stock next.
        Backend.idleUntil(() -> findText(latestDialog(), "已保存成功，现在去设置库存？") != null);
    }

    /** The stock calendar as the reviewed car's detail opens it, with stock on the two days. */
    private Activity stockCalendar(String later, String sooner) throws Exception {
        // Only configs 08 to 12 are answered here, with config 12 an empty array.
        Backend.answer(P + "getCarsQuotationCustodyConfig", ok1("{\"quotation_custody_config_08\":{\"values\":\"25\"},"
                + "\"quotation_custody_config_09\":{\"values\":\"[50,5]\"},\"quotation_custody_config_10\":{\"values\":\"50\"},"
                + "\"quotation_custody_config_11\":{\"values\":\"[100,10]\"},\"quotation_custody_config_12\":{\"values\":\"[]\"}}"));
        // check_status 1 makes the detail show "已审核", reviewed, and the action button that opens
        // the stock calendar.
        Backend.answer(P + "getCustodyPrice", ok1("{\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"vehicle_model\":\"GL8\","
                + "\"check_status\":1,\"online_status\":1,\"base_money\":\"300\",\"over_kilo_money_step\":\"[]\"}"));
        // stock_json is a JSON array inside a JSON string, with the later day listed before the
        // sooner one.
        Backend.answer("Vehicle_Custody_Stock/getCustodyStock", ok1("{\"stock\":{\"everyday_stock\":3,\"stock_json\":"
                + "\"[{\\\"date\\\":\\\"" + later + "\\\",\\\"status\\\":1,\\\"stock_num\\\":2},"
                + "{\\\"date\\\":\\\"" + sooner + "\\\",\\\"status\\\":1,\\\"stock_num\\\":4}]\"}}"));
        Backend.answer("Vehicle_Custody_Stock/setCustodyStock", ok1("null"));
        Activity d = open(TrusteeShipCarDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "car1"));
        Backend.idleUntil(() -> text(d, R.id.tv_car_name).length() > 0);
        assertEquals("已审核", text(d, R.id.tv_carstatus));
        click(d, R.id.btn_action);
        Activity a = open(shadowOf(d).getNextStartedActivity());
        // Returns only after the daily stock of 3 and the car name have both been drawn.
        Backend.idleUntil(() -> text(a, R.id.tvSupplyDay).contains("3") && text(a, R.id.tvCarName).length() > 0);
        return a;
    }

    @Test
    public void stockCalendarFromCarDetailSubmitsDatesInOrderWithoutDailyStockUnlessBatchSet() throws Exception {
        String later = LocalDate.now().plusDays(5).toString();
        String sooner = LocalDate.now().plusDays(1).toString();
        Activity a = stockCalendar(later, sooner);
        assertEquals("粤A12345  7座·GL8", text(a, R.id.tvCarName));
        click(a, R.id.tvSubmit);
        awaitPost("setCustodyStock");
        String body = URLDecoder.decode(posts().substring(posts().indexOf("setCustodyStock")), "UTF-8");
        // The later day came first in the answer but comes second in the body, so the dates are
        // posted sorted by date. car1 is the gid from the detail intent.
        assertTrue(body, body.indexOf(sooner) < body.indexOf(later) && body.contains("vehicle_cars_gid=car1"));
        // Without a batch set, no everyday_stock field is sent.
        assertTrue(body, !body.contains("everyday_stock"));
        Backend.idleUntil(a::isFinishing);
    }

    @Test
    public void stockBatchSetRefusesOverTenThenSendsTheDailyStockAndClosesItsDays() throws Exception {
        String later = LocalDate.now().plusDays(5).toString();
        Activity a = stockCalendar(later, LocalDate.now().plusDays(1).toString());
        click(a, R.id.tvBatchSet);
        org.robolectric.shadows.ShadowActivity.IntentForResult batch = shadowOf(a).getNextStartedActivityForResult();
        Activity b = open(batch.intent);
        ((EditText) b.findViewById(R.id.et_stock)).setText("11");
        click(b, R.id.btn_save);
        assertEquals("库存不能超过10", ShadowToast.getTextOfLatestToast());
        // The start and end pickers are each confirmed on their first offered dates.
        for (int picker : new int[]{R.id.tv_startTime, R.id.tv_endTime}) {
            click(b, picker);
            click(findText(latestDialog(), "确定"));
        }
        ((EditText) b.findViewById(R.id.et_stock)).setText("4");
        click(b, R.id.btn_save);
        // The batch screen's result is handed back to the calendar by hand.
        shadowOf(a).receiveResult(batch.intent, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        // The calendar's daily stock now reads 4.
        assertTrue(text(a, R.id.tvSupplyDay), text(a, R.id.tvSupplyDay).contains("4"));
        click(a, R.id.tvSubmit);
        awaitPost("setCustodyStock");
        String body = URLDecoder.decode(posts().substring(posts().indexOf("setCustodyStock")), "UTF-8");
        // The post carries everyday_stock=4, at least one day sent closed with status 0 and stock
        // 0, and the later day's stock changed from 2 to 4.
        assertTrue(body, body.contains("everyday_stock=4") && body.contains("\"status\":0,\"stock_num\":0")
                && body.contains("{\"date\":\"" + later + "\",\"status\":1,\"stock_num\":4"));
    }

    @Test
    public void stockBatchSetWithoutDatesIsRefused() throws Exception {
        Activity a = stockCalendar(LocalDate.now().plusDays(5).toString(), LocalDate.now().plusDays(1).toString());
        click(a, R.id.tvBatchSet);
        Activity b = open(shadowOf(a).getNextStartedActivityForResult().intent);
        ((EditText) b.findViewById(R.id.et_stock)).setText("4");
        // Saving a stock without start and end dates is refused, and the batch screen stays open.
        click(b, R.id.btn_save);
        assertEquals("请选择开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!b.isFinishing());
    }

    /** The platform's price ranges and kilometre tiers for a car (custody config). */
    private static void answerConfig() throws Exception {
        // One rate range, 1.5 to 2.0, is shared by configs 04 to 07. The first picker value of 1.5
        // is where the tests' posted 1.5 rates come from.
        String cfg = "{\"values\":\"[1.5,2.0]\"}";
        // Config 03 gives the start-price range 100 to 500, whose first value is the 100 set in
        // the price test. Config 12 lists six kilometre bands, the last one open-ended.
        Backend.answer(P + "getCarsQuotationCustodyConfig", ok1("{\"quotation_custody_config_03\":{\"values\":\"[100,500]\"},"
                + "\"quotation_custody_config_04\":" + cfg + ",\"quotation_custody_config_05\":" + cfg + ",\"quotation_custody_config_06\":"
                + cfg + ",\"quotation_custody_config_07\":" + cfg + ",\"current_cars_config\":{\"values\":\"[[1,2]]\"},"
                + "\"quotation_custody_config_08\":{\"values\":\"25\"},\"quotation_custody_config_09\":{\"values\":\"[50,5]\"},"
                + "\"quotation_custody_config_10\":{\"values\":\"50\"},\"quotation_custody_config_11\":{\"values\":\"[100,10]\"},"
                + "\"quotation_custody_config_12\":{\"values\":\"[[0,30],[30,50],[50,100],[100,150],[150,200],[200]]\"}}"));
    }

    @Test
    public void priceModifyShowsEachTripAsRateTimesBaseTheFullDayDialogQuotesItAndSaveSendsThePrices() throws Exception {
        answerConfig();
        Backend.answer(P + "getCustodyPrice", ok1("{\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"check_status\":1,"
                + "\"online_status\":0,\"base_money\":\"333\",\"oneday_moreway_rate\":1.5,\"moreday_moreway_rate\":1.8,"
                + "\"moreday_rate\":2.35,\"over_time_money\":\"50\",\"road_and_bridge_money\":\"1.2\",\"empty_driving_money\":\"1.5\","
                + "\"over_kilo_money_step\":\"[\\\"9\\\",\\\"8\\\",\\\"7\\\",\\\"6\\\",\\\"5\\\",\\\"4\\\"]\",\"vehicle_address\":\"人民路1号\","
                + "\"vehicle_location\":\"1,2\",\"province_id\":\"1\",\"city_id\":\"2\",\"area_id\":\"3\",\"car_type\":1,\"car_type_name\":\"标准车型\"}"));
        Activity d = open(TrusteeShipCarDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "car1"));
        Backend.idleUntil(() -> text(d, R.id.tv_car_name).length() > 0);
        click(d, R.id.btn_modify_price);
        Activity a = open(shadowOf(d).getNextStartedActivity());
        Backend.idleUntil(() -> text(a, R.id.mTv_fullDay_money).length() > 0);
        // Each trip price is a rate times the base of 333: 333 × 1.5 = 499.5 for day return, and
        // 333 × 1.8 = 599.4 for next-day return.
        assertEquals("499.5元", text(a, R.id.mTv_dayReturn_money));
        assertEquals("599.4元", text(a, R.id.mTv_nextDayReturn_money));
        // The full day is 333 × 2.35 = 782.55, and the full-day dialog quotes the same figure.
        assertEquals("782.55元", text(a, R.id.mTv_fullDay_money));
        click(a, R.id.mLl_fullDay_modify);
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("FullDayDialogFragment");
        assertEquals("报价： 782.55元", text(f.getDialog(), R.id.tv_money));
        Backend.answer(P + "editCustodyPrice", ok1("null"));
        click(a, R.id.btn_save);
        awaitPost("editCustodyPrice");
        String body = URLDecoder.decode(posts().substring(posts().indexOf("editCustodyPrice")), "UTF-8");
        // Saving unchanged sends the loaded values as floats, for example base "333" as 333.0 and
        // the string steps "9" to "4" as 9.0 to 4.0.
        assertTrue(body, body.contains("vehicle_cars_gid=car1&base_money=333.0&oneday_moreway_rate=1.5&moreday_moreway_rate=1.8"
                + "&moreday_rate=2.35&empty_driving_money=1.5&over_time_money=50.0&over_kilo_money_step=[9.0,8.0,7.0,6.0,5.0,4.0]"
                + "&vehicle_address=人民路1号&vehicle_location=1,2&province_id=1&city_id=2&area_id=3&car_type=1&road_and_bridge_money=1.2"));
    }

    @Test
    public void roadBridgeDialogConfirmedUnchangedKeepsThePriceAtTheTopOfItsRange() throws Exception {
        answerConfig();
        // The saved road-and-bridge price of 1.3 equals the top of the range given here, 1 to 1.3.
        Backend.answer(P + "getCustodyPrice", ok1("{\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"check_status\":1,"
                + "\"online_status\":0,\"base_money\":\"333\",\"oneday_moreway_rate\":1.5,\"moreday_moreway_rate\":1.8,"
                + "\"moreday_rate\":2.35,\"over_time_money\":\"50\",\"road_and_bridge_money\":\"1.3\",\"empty_driving_money\":\"1.5\","
                + "\"over_kilo_money_step\":\"[\\\"9\\\",\\\"8\\\",\\\"7\\\",\\\"6\\\",\\\"5\\\",\\\"4\\\"]\",\"vehicle_address\":\"人民路1号\","
                + "\"vehicle_location\":\"1,2\",\"province_id\":\"1\",\"city_id\":\"2\",\"area_id\":\"3\",\"car_type\":1,\"car_type_name\":\"标准车型\","
                + "\"range_road_and_bridge_money\":[{\"min_road_and_bridge_money\":\"1\",\"max_road_and_bridge_money\":\"1.3\"}]}"));
        Activity d = open(TrusteeShipCarDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "car1"));
        Backend.idleUntil(() -> text(d, R.id.tv_car_name).length() > 0);
        click(d, R.id.btn_modify_price);
        Activity a = open(shadowOf(d).getNextStartedActivity());
        Backend.idleUntil(() -> text(a, R.id.mTv_fullDay_money).length() > 0);
        // the saved price is the range's top: the picker opens on it, and confirming keeps it
        click(a, R.id.mLl_roadBridge_modify);
        pickAndConfirm(a, "RoadBridgePriceDialogFragment", R.id.tv_money, R.id.btn_confirm);
        Backend.answer(P + "editCustodyPrice", ok1("null"));
        click(a, R.id.btn_save);
        awaitPost("editCustodyPrice");
        String body = URLDecoder.decode(posts().substring(posts().indexOf("editCustodyPrice")), "UTF-8");
        // The price is still 1.3 after confirming, not the range's bottom of 1.
        assertTrue(body, body.contains("&car_type=1&road_and_bridge_money=1.3"));
    }

    /** In the named dialog: opens the picker of the given view, takes its first value, then the confirm button (if any). */
    private DialogFragment pickAndConfirm(Activity a, String tag, int pickerView, int confirm) {
        // Throws if no fragment has this tag, so it must be called after the click that shows the
        // dialog.
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        click(f.getDialog().findViewById(pickerView));
        // The picker opened by the click is the latest dialog, and "确定" confirms whatever value it
        // opened on.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        click(findText(picker.getWindow().getDecorView(), "确定"));
        // A confirm of 0 leaves the dialog open, so the caller can read its text before confirming
        // it.
        if (confirm != 0) click(f.getDialog().findViewById(confirm));
        return f;
    }

}
