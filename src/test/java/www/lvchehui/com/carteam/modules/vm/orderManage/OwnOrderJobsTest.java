/*
 * Robolectric tests that drive the fleet's own-order screens through their views and check what
 * each action sends. Helpers build getInfo and getList answers from JSON fragments (order, trips,
 * cars, area blocks), open the list and then the order detail from its single row, and locate
 * dialogs. Each test registers answers with Backend before the click that triggers a request. It
 * then reads the posted body by splitting posts() on the endpoint name followed by a tab. Activity
 * results from pickers are fed back through ShadowActivity.receiveResult on the activity that
 * started them.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

import java.net.URLDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleBindDriverEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.modules.CustomerModifyDialogFragment;
import www.lvchehui.com.carteam.modules.feechange.VmNormalFeeChangeFragment;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CopyOrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddTest;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VmXbcDemandActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VmTripFeeChangeActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.gps.GPSCarDetailDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.gps.GPSCarPathInMapActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.gps.GPSPathActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.search.VmOrdersSearchActivity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.Backend.posts;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Own orders: search, filter, detail actions, trip and fee changes, outer cars, GPS path. */
@RunWith(RobolectricTestRunner.class)
public class OwnOrderJobsTest {

    /**
     * One order, gid o1, with request_status 1. The list answer in orders() wraps it, so every
     * list in these tests holds exactly one row.
     */
    private static final String ORDER = "{\"gid\":\"o1\",\"request_status\":1,\"begin_address\":\"A\","
            + "\"end_address\":\"B\",\"contact_name\":\"Zhang\",\"contact_phone\":\"13900000000\"}";

    /** The answer these order actions take for done (errCode 1). */
    private static final String DONE = "{\"errCode\":1,\"resMsg\":\"ok\",\"resData\":{}}";

    /**
     * Reuses OwnOrdersTest's setup, so these tests start from the same app and Backend state as
     * those tests.
     */
    @Before
    public void setUp() throws Exception {
        new OwnOrdersTest().setUp();
    }

    /** Home, then the unscheduled own orders, listing one order. */
    private static OrdersManageVmActivity orders() throws Exception {
        // The answer must be registered before the home click, because the list screen requests
        // getList while it opens. count and totalcount are both 1 to match the single ORDER entry.
        Backend.answer("Vehicle_Demand/getList", Backend.ok("{\"count\":1,\"totalcount\":1,\"list\":[" + ORDER + "]}"));
        HomeVmActivity home = OwnOrdersTest.home();
        home.findViewById(R.id.ll_order_un_schedule).performClick();
        return OwnOrdersTest.follow(home, OrdersManageVmActivity.class);
    }

    /**
     * The condition passed to settle is that the adapter is set and holds exactly one row, which
     * matches the single-order answers used here.
     */
    private static RecyclerView loaded(View root) {
        RecyclerView rv = find(root, RecyclerView.class);
        settle(() -> rv.getAdapter() != null && rows(rv) == 1);
        return rv;
    }

    /**
     * %1$s reuses the one argument in every key. For example, area("start") gives
     * start_province_id, start_province, start_city_id, start_city, start_area_id and start_area.
     * The trailing comma lets trip() append the next field directly.
     */
    private static String area(String side) {
        return String.format("\"%1$s_province_id\":\"11\",\"%1$s_province\":\"北京\",\"%1$s_city_id\":\"1101\","
                + "\"%1$s_city\":\"北京市\",\"%1$s_area_id\":\"110101\",\"%1$s_area\":\"东城区\",", side);
    }

    /** The order's answer to getInfo: one trip holding the given cars. */
    private static String info(String cars) {
        // Use type 1 and a single trip with gid t1, which tripFeeChange later expects as
        // vehicle_demand_detail_gid.
        return info(1, trip("t1", cars));
    }

    /** The order's answer to getInfo: its use type and trips. */
    private static String info(int useType, String trips) {
        // quote_money 1000 is the current outer quote that the fee-change test reads and raises.
        // first_pay_type 1 and pay_way 1 are what the fee-modify test expects to keep online
        // collection. Other tests rewrite request_status, chartered_type and use_type in this text
        // with String.replace.
        return Backend.ok("{\"gid\":\"o1\",\"request_status\":1,\"use_type\":" + useType + ","
                + "\"contact_name\":\"Zhang\",\"contact_phone\":\"13900000000\",\"quote_money\":\"1000\",\"first_pay_type\":1,\"pay_way\":1,"
                + "\"other_cars_list\":[],\"other_drivers_list\":[],"
                + "\"demand\":{\"chartered_type\":0},\"detail_list\":[" + trips + "]}");
    }

    /** A trip of the order holding the given cars. */
    private static String trip(String gid, String cars) {
        // The end time is 86400 seconds after the begin time (1800086400 − 1800000000), one day.
        // The times are sent as strings here, and the edit test expects them posted as numbers.
        // pepole_num 20 is the value the trip-change test first reads back.
        return "{\"gid\":\"" + gid + "\",\"vehicle_demand_gid\":\"o1\","
                + "\"use_type\":1,\"pepole_num\":20,\"begin_time\":\"1800000000\",\"end_time\":\"1800086400\","
                + "\"begin_address\":\"A\",\"end_address\":\"B\"," + area("start") + area("end")
                + "\"quotation_list\":" + cars + "}";
    }

    /** A car of the fleet's own (type 1) or an outer fleet's (type 2) as its picker returns it. */
    private static VehicleQuotationCarParams added(int type, String gid) {
        // Only the car type and cars_gid are set; the edit test finds these cars in the posted
        // body by cars_gid.
        VehicleQuotationCarParams car = new VehicleQuotationCarParams();
        car.setQuote_car_type(type);
        car.setCars_gid(gid);
        return car;
    }

    /** One car of the fleet's own (type 1) or an outer fleet's (type 2), with its fee and driver collection. */
    private static String car(int type, String fee, String pay) {
        // Every id is derived from the type. For example, car(1, "300", "50") yields gid q1,
        // cars_gid c1, motorcade_gid m1, plate P1 and sales_remark 备注1. Two cars of the same type
        // in one trip would therefore share ids; the callers pass types 1 and 2.
        return String.format("{\"gid\":\"q%1$d\",\"quote_car_type\":%1$d,\"motorcade_money\":\"%2$s\","
                + "\"drivers_pay_money\":\"%3$s\",\"drivers_info\":{\"sales_remark\":\"备注%1$d\"},\"cars_info\":{\"cars_gid\":\"c%1$d\",\"motorcade_gid\":\"m%1$d\","
                + "\"plate_number\":\"P%1$d\",\"seat_number_just\":\"30\"}}", type, fee, pay);
    }

    /** The order's detail, opened from its row in the own-orders list; its trip holds these cars. */
    private static VmOrderDetailActivity detail(String cars) throws Exception {
        // Wraps the cars in the one-trip order of info(String).
        return detailOf(info(cars));
    }

    /** The order's detail, opened from its row in the own-orders list, as getInfo answers it. */
    private static VmOrderDetailActivity detailOf(String info) throws Exception {
        // getInfo is answered before the row click because the detail loads the order on opening.
        // The condition passed to settle is that the customer name/phone view holds text, which
        // only comes from that answer.
        Backend.answer("Vehicle_Demand/getInfo", info);
        OrdersManageVmActivity orders = orders();
        RecyclerView rv = loaded(orders.findViewById(R.id.recyclerView));
        OwnOrdersTest.text(rv, R.id.tv_contact);
        rv.getChildAt(0).performClick();
        VmOrderDetailActivity detail = OwnOrdersTest.follow(orders, VmOrderDetailActivity.class);
        settle(() -> ((TextView) detail.findViewById(R.id.tv_customer_name_phone)).length() > 0);
        return detail;
    }

    /** The latest dialog's view, once it shows. */
    private static View dialog() {
        // Runs pending looper work first, so a dialog shown by a posted task is already the
        // latest. The assertion fails if it is missing or already dismissed.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The view of the showing dialog that holds the given view id. */
    private static View dialogWith(int id) {
        // Scans every dialog shown so far and takes the first one still showing that holds the id.
        // This matters when a dialog fragment and another dialog are both up, where the latest
        // dialog may not be the one wanted.
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.getWindow().getDecorView();
        }
        throw new AssertionError("no dialog");
    }

    /**
     * The extras check is a substring match on the Bundle's string form. For example, "o1" passes
     * if any extra mentions the order gid.
     */
    private static Intent started(android.app.Activity from, Class<?> cls, String extra) {
        Intent next = next(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains(extra));
        return next;
    }

    @Test
    public void detailEditsCopiesAndDeletesTheOrder() throws Exception {
        // An empty car list gives a trip with no quoted cars.
        VmOrderDetailActivity detail = detail("[]");
        // No invoice asked: no invoice block; the detail screen keeps the order header hidden.
        assertTrue(!detail.findViewById(R.id.tv_invoice_status).isShown() && !detail.findViewById(R.id.tv_order_number).isShown());
        // The title's end button opens the edit screen; started() below checks it is
        // OrderEditActivity carrying o1.
        detail.findViewById(R.id.endTitle).performClick();
        // Edit sends the trip's times and addresses as loaded, and each car's money as its boxes hold it; a car added
        // from a trip's buttons (内部车辆, 自有车辆 on the go leg, 添加车辆 on the return) goes with that trip.
        Backend.answer("Vehicle_Demand/getInfo", info(2, trip("t1", "[" + car(1, "300", "50") + "," + car(2, "400", "60") + "]")
                + "," + trip("t2", "[]")));
        // The getInfo answer set just above serves the edit screen: use type 2, trip t1 with own
        // car q1 (fee 300, collection 50) and outer car q2 (fee 400, collection 60), and an empty
        // trip t2.
        OrderEditActivity edit = open(started(detail, OrderEditActivity.class, "o1"));
        ViewGroup trips = fragment(edit, TripsFragment.class).getView().findViewById(R.id.ll_inflate_trips);
        // Waits for more than one leg so that trip rows 0 and 1 both exist before their buttons
        // are clicked.
        settle(() -> trips.getChildCount() > 1);
        ShadowActivity shadow = shadowOf(edit);
        // The inner-car picker gets the current list as a Serializable extra; the test appends own
        // car c5 to it and returns the same object as the result.
        click(trips.getChildAt(0), R.id.btn_vm_inner_car);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        InnerVehicleQuotationCarsParams picked = (InnerVehicleQuotationCarsParams) pick.getSerializableExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS");
        picked.getList().add(added(1, "c5"));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS", picked));
        click(trips.getChildAt(0), R.id.btn_vm_self_car);
        // The self-car button's picker returns a single car, here the type-2 car c6.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_ENTITY", added(2, "c6")));
        Backend.answer("Vehicle_demand_xbc_tmp/addXbcThree", Backend.ok1("{}"));
        click(trips.getChildAt(1), R.id.btn_vm_add_car);
        // The xbc screen opens only on addXbcThree's answer; the started-for-result list (the whole run's, newest on top)
        // already holds the detail's start of this edit screen, so wait for the xbc screen itself.
        settle(() -> VmXbcDemandActivity.class.getName().equals(shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // The xbc screen's result: quotation_type 1 with a minimum price of 500 and the car_model
        // value passed as it stands. In the posted body it appears on trip t2 as quote_car_type 3.
        VmXbcDemandParams xbc = new VmXbcDemandParams();
        xbc.setQuotation_type(1);
        xbc.setQuotation_min_price(500d);
        xbc.setCar_model("[19]");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_PARAMS", xbc));
        // First rows of the own-car and outer-car blocks. The own car's price is overwritten to
        // 350 and the outer car's cleared, which the posted body must reflect.
        View inner = ((ViewGroup) trips.findViewById(R.id.ll_vm_motorcades)).getChildAt(0);
        View outer = ((ViewGroup) trips.findViewById(R.id.ll_outer_vehicles)).getChildAt(0);
        ((TextView) inner.findViewById(R.id.et_vicle_price)).setText("350");
        ((TextView) outer.findViewById(R.id.et_vicle_price)).setText("");
        // A car-bound outer row hides its driver pick; a collapsed leg hides its times.
        click(trips.getChildAt(1), R.id.cb_tripTimes);
        assertTrue(outer.findViewById(R.id.et_vicle_price).isShown() && !outer.findViewById(R.id.btn_select_driver).isShown()
                && trips.getChildAt(0).findViewById(R.id.tv_trip_end_time).isShown() && !trips.getChildAt(1).findViewById(R.id.tv_trip_end_time).isShown());
        // Online collection can't be turned on while the own car collects for its driver (the outer car collects none here).
        TextView outerPay = outer.findViewById(R.id.et_match_price);
        // With the outer car collecting nothing, switching online collection back on must be
        // refused. The switch is turned off first so that setChecked(true) is a real change and
        // its listener runs.
        outerPay.setText("");
        android.widget.CompoundButton online = fragment(edit, FeeFragment.class).getView().findViewById(R.id.switch_sum_gather_from_online);
        online.setChecked(false);
        online.setChecked(true);
        assertTrue(!online.isChecked() && OrderAddTest.find(dialog(), "当前行程已交代司机代收") != null);
        // Dismissed so that the later dialog() calls find the copy dialog rather than this notice.
        ShadowDialog.getLatestDialog().dismiss();
        // Restored so that the outer car's collection is posted as 60.00.
        outerPay.setText("60.00");
        Backend.answer("Vehicle_Demand/modify", Backend.ok("{}"));
        click(fragment(edit, TripsFragment.class).getView(), R.id.btn_confirm_submit);
        // The edit screen finishes only after modify is answered, so the post below is complete by
        // then.
        settle(edit::isFinishing);
        // The body is URL-decoded and cut at trip t2's gid. legs[0] holds trip t1 and its cars,
        // and legs[1] holds t2 and the xbc car added on it.
        String[] legs = URLDecoder.decode(posts().split("Vehicle_Demand/modify\t")[1], "UTF-8").split("\"gid\":\"t2\"");
        Backend.assertHolds(legs[1], "\"quote_car_type\":3,");
        // Own car: fee 350 as typed, collection "50" from getInfo posted as 50.00. Outer car:
        // empty fee as typed, collection 60.00. Both picked cars c5 and c6 go with t1.
        Backend.assertHolds(legs[0], "\"cars_gid\":\"c5\"", "\"cars_gid\":\"c6\"",
                "\"begin_time\":1800000000,\"end_time\":1800086400,", "\"begin_address\":\"A\"", "\"end_address\":\"B\"",
                "\"quote_car_type\":1,\"motorcade_money\":\"350\",\"drivers_pay_money\":\"50.00\"", "\"sales_remark\":\"备注1\"",
                "\"quote_car_type\":2,\"motorcade_money\":\"\",\"drivers_pay_money\":\"60.00\"");

        // Copy asks for the customer straight after its setup.
        detail.findViewById(R.id.btn_copy_number_business).performClick();
        // The left button of the copy prompt goes on to the copy screen.
        dialog().findViewById(R.id.btn_left).performClick();
        // The copy screen receives the source order's gid o1 and shows the customer dialog at
        // once.
        CopyOrderAddActivity copy = open(started(detail, CopyOrderAddActivity.class, "o1"));
        CustomerModifyDialogFragment ask = fragment(copy, CustomerModifyDialogFragment.class);
        assertTrue(ask != null && ask.getDialog().isShowing());
        // A phone with no customer on file is the phone the copy posts, not the source order's.
        ViewGroup copyTrips = fragment(copy, TripsFragment.class).getView().findViewById(R.id.ll_inflate_trips);
        // The copy's trips must be loaded before submit, or submission would have no legs to send.
        settle(() -> copyTrips.getChildCount() > 0);
        // queryContact answering null means no customer is on file for the typed phone. The name
        // typed below is then kept, and the customer type becomes temporary.
        Backend.answer("Vehicle_Demand/queryContact", Backend.ok("null"));
        View av = ask.getDialog().getWindow().getDecorView();
        ((TextView) av.findViewById(R.id.ac_phone)).setText("13622223333");
        ((TextView) av.findViewById(R.id.ac_name)).setText("Zhao");
        click(av, R.id.btn_confirm);
        settle(() -> CustomerType.TEMPORARY_CUSTOMER.getDes().equals(text(copy, R.id.tv_customer_type)));
        // The submit is answered with a failure. The test checks only what was posted, not how the
        // copy screen reacts.
        Backend.answer("Vehicle_Demand/submit", "{\"errCode\":-1,\"resMsg\":\"失败\",\"resData\":null}");
        click(fragment(copy, TripsFragment.class).getView(), R.id.btn_confirm_submit);
        settle(() -> posted("Vehicle_Demand/submit"));
        // The copy posts the typed contact and phone, not the source order's contact and phone.
        Backend.assertHolds(posts().split("Vehicle_Demand/submit\t")[1], "contact_name=Zhao", "contact_phone=13622223333");

        // Delete: the server's check may refuse; when it allows, a confirmed delete closes the detail.
        Backend.answer("Vehicle_Demand/delCheck", "{\"errCode\":0,\"resMsg\":\"已有流水\",\"resData\":null}");
        // Lets the copy flow's pending work finish before going back to the detail.
        idle();
        detail.findViewById(R.id.btn_order_cancel).performClick();
        // The delete item opens a check first. With errCode 0, the server's message appears in a
        // dialog and nothing is deleted.
        OrderAddTest.find(dialog(), "删除订单").performClick();
        settle(() -> OrderAddTest.find(dialog(), "已有流水") != null);
        // Both the check and the delete now answer errCode 1, so the confirm prompt appears and
        // the delete goes through.
        Backend.answer("Vehicle_Demand/delCheck", DONE);
        Backend.answer("Vehicle_Demand/del", DONE);
        // Closes the refusal dialog so that the next dialog() sees the new menu.
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.btn_order_cancel).performClick();
        OrderAddTest.find(dialog(), "删除订单").performClick();
        settle(() -> OrderAddTest.find(dialog(), "您确定删除订单吗") != null);
        // Confirms the delete; the detail finishes once del is answered.
        dialog().findViewById(R.id.btn_left).performClick();
        settle(detail::isFinishing);
        // The delete request names the order by vehicle_demand_gid.
        assertTrue(posts().split("Vehicle_Demand/del\t")[1].contains("vehicle_demand_gid=o1"));
    }

    /** Clicks the button of the order's trip row in its detail; returns the detail. */
    private static VmOrderDetailActivity tripRow(int button, String cars) throws Exception {
        return tripRowOf(button, info(cars));
    }

    /** Clicks the button of the order's trip row in its detail, as getInfo answers it; returns the detail. */
    private static VmOrderDetailActivity tripRowOf(int button, String info) throws Exception {
        VmOrderDetailActivity detail = detailOf(info);
        // The trip list is the rcv_items view beside rcv_tripItems, found through their shared
        // parent.
        RecyclerView trips = ((View) detail.findViewById(R.id.rcv_tripItems).getParent()).findViewById(R.id.rcv_items);
        settle(() -> trips.getAdapter() != null && rows(trips) == 1);
        OwnOrdersTest.text(trips, R.id.item_order_vehicle_demand_btn_small_chartered);
        // Clicks the given button on the one trip row; any screen or dialog it opens is left for
        // the caller.
        trips.getChildAt(0).findViewById(button).performClick();
        return detail;
    }

    /** The trip row's change button opens the trip and fee change of that trip (with the given cars). */
    private static VmTripFeeChangeActivity tripFeeChange(String cars) throws Exception {
        // The small-chartered button on the trip row is the one that opens the trip and fee
        // change.
        VmOrderDetailActivity detail = tripRow(R.id.item_order_vehicle_demand_btn_small_chartered, cars);
        Intent next = next(detail);
        // The change is scoped to trip t1 of the order, passed as vehicle_demand_detail_gid.
        assertEquals("t1", next.getStringExtra("vehicle_demand_detail_gid"));
        return (VmTripFeeChangeActivity) open(next);
    }

    @Test
    public void tripChangeIsCheckedThenPreviewedAndPosted() throws Exception {
        // The trip holds a booked platform car: the preview lists it under the trip before the change.
        VmTripFeeChangeActivity change = tripFeeChange("[{\"gid\":\"q3\",\"quote_car_type\":3,\"motorcade_money\":\"900\"}]");
        android.widget.LinearLayout trips = change.findViewById(R.id.ll_inflate_trips);
        settle(() -> trips.getChildCount() == 1);
        android.view.ViewGroup cars = fragment(change, VmNormalFeeChangeFragment.class).getView().findViewById(R.id.ll_quoted_vehicles);
        assertTrue(cars.getChildCount() == 1 && text(cars.getChildAt(0), R.id.tv_current_fare_settlement).contains("900")); // its fee row
        TextView people = trips.findViewById(R.id.et_people_number);
        assertEquals("20", people.getText().toString());
        // An empty people count blocks submit with the people-number hint as a toast, and no
        // preview opens.
        people.setText("");
        View submit = trips.getRootView().findViewById(R.id.btn_submit);
        submit.performClick();
        idle();
        assertEquals(change.getString(R.string.hint_pepole_num), ShadowToast.getTextOfLatestToast());
        people.setText("30");
        submit.performClick();
        // With 30 people the submit opens the preview, which must show the new count and the
        // platform-car label.
        android.app.Activity preview = open(next(change));
        assertTrue(OrderAddTest.find(preview.getWindow().getDecorView(), "30") != null);
        assertTrue(OrderAddTest.find(preview.getWindow().getDecorView(), "享包车") != null);
        Backend.answer("Vehicle_Demand_Detail/singleModify", DONE);
        preview.findViewById(R.id.btn_submit).performClick();
        settle(preview::isFinishing);
        // The change is posted only from the preview, carrying the new count and the trip gid.
        String post = posts().split("Vehicle_Demand_Detail/singleModify\t")[1];
        assertTrue(post, post.contains("pepole_num=30") && post.contains("vehicle_demand_detail_gid=t1"));
    }

    @Test
    public void feeChangeIsCheckedThenPreviewedAndPosted() throws Exception {
        VmTripFeeChangeActivity change = tripFeeChange("[]");
        View fee = fragment(change, VmNormalFeeChangeFragment.class).getView();
        TextView current = fee.findViewById(R.id.tv_current_outer_quote);
        // The condition passed to settle is that the current outer quote has text; it comes from
        // quote_money 1000 in getInfo.
        settle(() -> current.length() > 0);
        assertTrue(current.getText().toString(), current.getText().toString().contains("1000"));
        // A reduction above the current outer quote is refused; an increase raises the quote.
        fee.findViewById(R.id.rb_reduce).performClick();
        fee.findViewById(R.id.tv_money_range).performClick();
        ((TextView) dialogWith(R.id.inputField).findViewById(R.id.inputField)).setText("2000");
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("减少费用不能超过当前对外报价", ShadowToast.getTextOfLatestToast());
        fee.findViewById(R.id.rb_increase).performClick();
        fee.findViewById(R.id.tv_money_range).performClick();
        ((TextView) dialogWith(R.id.inputField).findViewById(R.id.inputField)).setText("200");
        dialogWith(R.id.btn_confirm).findViewById(R.id.btn_confirm).performClick();
        idle();
        assertTrue(text(fee, R.id.tv_after_outer_quote).contains("1200"));
        fee.findViewById(R.id.btn_submit).performClick();
        // The preview and then the singleModify post both carry 1200.
        android.app.Activity preview = open(next(change));
        assertTrue(OrderAddTest.find(preview.getWindow().getDecorView(), "1200") != null);
        Backend.answer("Vehicle_Demand_Detail/singleModify", DONE);
        preview.findViewById(R.id.btn_submit).performClick();
        settle(preview::isFinishing);
        String post = posts().split("Vehicle_Demand_Detail/singleModify\t")[1];
        assertTrue(post, post.contains("quote_money=1200") && post.contains("vehicle_demand_detail_gid=t1"));
    }

    @Test
    public void gpsPathOpensFromTheTripAndExpandsItsEnd() throws Exception {
        // The refresh button is clicked on a trip holding a type-3 car with xbc fleet and car
        // info; that click opens the GPS path screen.
        VmOrderDetailActivity detail = tripRow(R.id.item_order_vehicle_demand_btn_refresh, "[{\"gid\":\"q3\",\"quote_car_type\":3,"
                + "\"motorcade_money\":\"900\",\"xbc_info\":{\"motorcade_info\":{\"motorcade_name\":\"顺风车队\"},"
                + "\"cars_info\":[{\"plate_number\":\"京B1\",\"true_name\":\"王五\",\"phone\":\"13700000000\"}]}}]");
        assertEquals("位置监控", text(detail, R.id.item_order_vehicle_demand_btn_refresh));
        // The xbc car's driver name and phone show as one string on its row.
        assertTrue(OrderAddTest.find(detail.getWindow().getDecorView(), "王五 13700000000") != null); // the xbc car's own row
        assertTrue(OrderAddTest.find(detail.getWindow().getDecorView(), "查看子订单") != null); // the booked xbc car's row is bound
        GPSPathActivity gps = (GPSPathActivity) open(next(detail));
        TextView toggle = gps.findViewById(R.id.ctv_collapse_expand);
        // The end fields start hidden; the toggle shows them and switches its label to the
        // collapse text.
        assertEquals(View.GONE, gps.findViewById(R.id.ll_end_time).getVisibility());
        click(toggle);
        assertEquals(gps.getString(R.string.pickCar_collapse), toggle.getText().toString());
        assertEquals(View.VISIBLE, gps.findViewById(R.id.ll_end_area).getVisibility());

        // Its path button opens the path map: the speed steps 1x, 2x, 4x and back; the cards reach the map and the car sheet.
        click(gps, R.id.btn_gps_path);
        // Speed clicks step 1x to 2x to 4x and wrap back to 1x, checked after each click.
        GPSCarPathInMapActivity map = (GPSCarPathInMapActivity) open(next(gps));
        TextView speed = map.findViewById(R.id.btn_speed_type);
        assertEquals("1x", speed.getText().toString());
        for (String x : new String[]{"2x", "4x", "1x"}) {
            click(speed);
            assertEquals(x, speed.getText().toString());
        }
        // The map-type card switches the AMap view to satellite. The car card opens the car detail
        // sheet as a dialog fragment.
        AMap aMap = ((MapView) map.findViewById(R.id.map_screen)).getMap();
        click(map, R.id.cv_change_map);
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        click(map, R.id.iv_map_scale_add);
        click(map, R.id.cv_cars_show);
        assertTrue(fragment(map, GPSCarDetailDialogFragment.class).getDialog().isShowing());
    }

    @Test
    public void searchEditThenFilterOwnOrders() throws Exception {
        OrdersManageVmActivity orders = orders();
        orders.findViewById(R.id.iv_search).performClick();
        VmOrdersSearchActivity search = OwnOrdersTest.follow(orders, VmOrdersSearchActivity.class);
        // A search with no keywords shows the toast whose text is that string resource, and the
        // condition at settle below waits for a posted keywords field instead.
        click(search, R.id.tv_vm_order_search_btn);
        assertEquals(search.getString(2131755858), ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_vm_order_search_keywords)).setText("Zhang");
        search.findViewById(R.id.tv_vm_order_search_btn).performClick();
        settle(() -> posted("keywords=Zhang"));
        // The result list reuses the getList answer from orders(), so it holds the same single
        // order.
        RecyclerView found = loaded(search.findViewById(R.id.fl_vm_order_search_fragment_container));
        assertTrue(posted("keywords=Zhang"));
        assertEquals("Zhang 13900000000", OwnOrdersTest.text(found, R.id.tv_contact));
        // The row's edit button opens the edit screen for o1 straight from the search screen.
        found.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        started(search, OrderEditActivity.class, "o1");

        // The filter opens on the first tap; a chosen use type is applied to the lists.
        click(orders, R.id.iv_filter);
        // The filter dialog is found through its fragment tag.
        DialogFragment filter = (DialogFragment) orders.getSupportFragmentManager()
                .findFragmentByTag(VmOrderFilterDialogFragment.TAG);
        View dv = filter.getDialog().getWindow().getDecorView();
        RecyclerView types = dv.findViewById(R.id.rcv_order_types);
        OwnOrdersTest.text(types, R.id.tv_item);
        // The second use-type entry is chosen.
        types.getChildAt(1).findViewById(R.id.tv_item).performClick();
        // Posts are cleared so that the use_type check below sees only the request made on
        // confirm.
        Backend.reset();
        click(dv, R.id.tv_confirm);
        // The scope label reads two spaces for this choice.
        assertEquals("  ", text(orders, R.id.tv_filter_scope));
        settle(() -> posted("use_type="));
    }
    @Test
    public void feeModifyDialogShowsTheFeeRowsAndKeepsOnlineCollection() throws Exception {
        VmOrderDetailActivity detail = detail("[]");
        // The fee-modify dialog is a dialog fragment found by its TAG.
        click(detail, R.id.btn_fee_modify);
        DialogFragment fee = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmFeeModifyDialogFragment.TAG);
        // The list is laid out at 1000 by 3000 so that all seven fee rows are bound and can be
        // read by position.
        RecyclerView rv = layOut(fee.getDialog().getWindow().getDecorView().findViewById(R.id.rv_all_fee), 1000, 3000);
        assertEquals(7, rows(rv));
        android.widget.CheckedTextView first = rv.getChildAt(0).findViewById(R.id.ctv_fee);
        assertEquals("车辆使用费", first.getText().toString());
        assertEquals("路桥费", text(rv.getChildAt(2), R.id.ctv_fee));
        // No deposit, full payment collected online: saving keeps the online collection.
        View dv = fee.getDialog().getWindow().getDecorView();
        // No deposit and full payment online (first_pay_type 1, pay_way 1) leave the total
        // online-collection switch on.
        settle(() -> ((android.widget.CompoundButton) dv.findViewById(R.id.switch_sum_gather_from_online)).isChecked());
        // Two clicks return the fee-include switch to where it was, exercising its listener both
        // ways.
        click(dv, R.id.switch_fee_include);
        click(dv, R.id.switch_fee_include);
        assertFalse(rv.isShown()); // 费用包含 off hides the fee rows
        assertTrue(dv.findViewById(R.id.switch_sum_gather_from_online).isShown()); // the deposit block's switches are not shown
        assertTrue(!dv.findViewById(R.id.switch_deposit_gather_from_online).isShown() && !dv.findViewById(R.id.switch_balance_gather_from_online).isShown());
        dv.findViewById(R.id.btn_confirm_submit).performClick();
        awaitPost("Vehicle_Demand/modifyPrice");
        // Only the first line after the endpoint is kept, so later posts don't match.
        String post = posts().split("Vehicle_Demand/modifyPrice\t")[1].split("\n")[0];
        // The leading & makes pay_way=1 match only as a whole key, not as the tail of a longer
        // key.
        assertTrue(post, ("&" + post).contains("&pay_way=1"));
    }

    @Test
    public void tripRowAddsAnOuterCarWithTheDriverSalary() throws Exception {
        VmOrderDetailActivity detail = tripRow(R.id.item_order_vehicle_demand_btn_edit, "[]");
        // a trip with no end, vias, route, note or car shows none of their lines
        View row = ((RecyclerView) ((View) detail.findViewById(R.id.rcv_tripItems).getParent()).findViewById(R.id.rcv_items)).getChildAt(0);
        for (int id : new int[]{R.id.item_order_vehicle_demand_tv_end, R.id.item_order_vehicle_demand_tv_vias, R.id.item_order_vehicle_demand_tv_trip_info,
                R.id.item_order_vehicle_demand_tv_trip_note, R.id.item_order_vehicle_demand_rv_vehicles}) assertFalse(row.findViewById(id).isShown());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        // The outer quote opens the fleet picker; the picked fleet's car comes with its driver.
        OuterMotorcadeItemEntity fleet = new OuterMotorcadeItemEntity();
        fleet.gid = "m1";
        fleet.motorcade_name = "Fleet";
        fleet.inpunt_money = "800";
        OuterVehicleItemEntity car = new OuterVehicleItemEntity();
        car.gid = "c1";
        car.plate_number = "京A12345";
        car.drivers_info = new OuterVehicleBindDriverEntity();
        car.drivers_info.drivers_gid = "d1";
        car.drivers_info.drivers_name = "Li";
        car.drivers_info.drivers_type = "1";
        VehicleQuotationCarParams picked = new VehicleQuotationCarParams();
        picked.setOuterMotorcade(fleet);
        picked.setOuterVehicle(car);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(detail);
        // The picker was started for result from the detail, so its result goes back to the
        // detail.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_ENTITY", picked));
        // The quote dialog is the shown dialog holding the driver-salary field.
        View quote = dialogWith(R.id.cet_driver_salary);
        ((TextView) quote.findViewById(R.id.cet_driver_salary)).setText("300");
        Backend.answer("Vehicle_Quotation_Car/submitOut", DONE);
        quote.findViewById(R.id.btn_confirm_submit).performClick();
        awaitPost("Vehicle_Quotation_Car/submitOut");
        String post = posts().split("Vehicle_Quotation_Car/submitOut\t")[1];
        // The post carries the typed salary and the car, and takes motorcade_money 800 from the
        // fleet rather than from a typed field.
        assertTrue(post, post.contains("drivers_salary=300") && post.contains("cars_gid=c1") && post.contains("motorcade_money=800"));
    }

    @Test
    public void completingAnOrderTheServerRefusesKeepsItsDetailOpen() throws Exception {
        // String.replace changes the order's top-level status to 2, a scheduled order; info's
        // trips carry no request_status key.
        VmOrderDetailActivity detail = detailOf(info("[]").replace("\"request_status\":1", "\"request_status\":2"));
        assertTrue(detail.findViewById(R.id.btn_complete_order).isShown()); // a scheduled order offers 完成订单
        // finish answers errCode 0 with a message. The message is shown as a toast and the detail
        // stays open.
        Backend.answer("Vehicle_Demand/finish", "{\"errCode\":0,\"resMsg\":\"行程尚未结束\",\"resData\":null}");
        click(detail, R.id.btn_complete_order);
        settle(() -> "行程尚未结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void downloadOptionsReloadedOnReturnSendNothing() throws Exception {
        VmOrderDetailActivity detail = detail("[]");
        // The first getInfo has no download field, so the form option starts unchecked.
        android.widget.CheckBox form = detail.findViewById(R.id.cb_charter_confirmation_form);
        assertFalse(form.isChecked());
        // Both options were turned on elsewhere; coming back to the detail reloads it.
        Backend.answer("Vehicle_Demand/getInfo", info("[]").replace("\"use_type\"", "\"download\":\"2,1\",\"use_type\""));
        // Remembers how much has been posted so that only requests made after the resume are
        // examined.
        int before = posts().length();
        // Pausing and resuming the detail reloads getInfo. The replaced answer holds download
        // "2,1", and because both the order and its trip contain "use_type", the key is inserted
        // into each.
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(detail);
        in.callActivityOnResume(detail);
        android.widget.CheckBox contract = detail.findViewById(R.id.cb_charter_contract);
        // The condition passed to settle is that either a download request appears or both boxes
        // are checked, whichever comes first.
        settle(() -> posts().substring(before).contains("DriverGroupDataVehicle") || form.isChecked() && contract.isChecked());
        // Extra wall-clock and looper time lets any late request surface before the check.
        Thread.sleep(500);
        later(2000);
        String sent = posts().substring(before);
        // Reloaded download options check both boxes without posting DriverGroupDataVehicle or
        // setDownloadStatus.
        assertFalse(sent, sent.contains("DriverGroupDataVehicle") || sent.contains("setDownloadStatus"));
        assertTrue(form.isChecked() && contract.isChecked());
    }

    @Test
    public void aFixedPricePlatformCarAwaitingItsFleetShowsTheMinimumPrice() throws Exception {
        // A type-3 car with quotation_type 2 and minimum price 800 and no fleet info yet.
        VmOrderDetailActivity detail = detail("[{\"gid\":\"q3\",\"quote_car_type\":3,\"xbc_info\":{\"quotation_type\":2,\"quotation_min_price\":\"800\"}}]");
        RecyclerView trips = ((View) detail.findViewById(R.id.rcv_tripItems).getParent()).findViewById(R.id.rcv_items);
        settle(() -> trips.getAdapter() != null && rows(trips) == 1);
        // Laid out so the car row is bound, where the minimum shows with two decimals as 800.00元.
        layOut(trips, 1080, 3000);
        assertTrue(OrderAddTest.find(trips, "800.00元") != null);
    }

    @Test
    public void tripRowAddsAnOwnCarWhenTheOrderHasNoFareToCollect() throws Exception {
        // The order carries the drivers' uncollected money but no fare collected on the dispatcher's behalf.
        VmOrderDetailActivity detail = tripRowOf(R.id.item_order_vehicle_demand_btn_edit,
                info("[]").replace("\"chartered_type\":0", "\"chartered_type\":0,\"undrivermoney\":\"100\""));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        View quote = dialogWith(R.id.cet_driverGather);
        // The assign-car button starts the own-car picker for result from the detail.
        click(quote, R.id.tv_assignCar);
        // The picked own car is selected and not immutable, with driver d7 set on the params.
        www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity own = new www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity();
        own.gid = "c7";
        own.motorcade_gid = "m7";
        own.plate_number = "京A7";
        VehicleQuotationCarParams picked = added(1, "c7");
        picked.setInnerVehicle(own);
        picked.setSelected(true);
        picked.setImmutable(false);
        picked.setDrivers_gid("d7");
        picked.setTrue_name("Wang");
        java.util.ArrayList<VehicleQuotationCarParams> cars = new java.util.ArrayList<>();
        cars.add(picked);
        ShadowActivity shadow = shadowOf(detail);
        // The picker's result is the list wrapped in InnerVehicleQuotationCarsParams, under the
        // inner-cars result key.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS", new InnerVehicleQuotationCarsParams(cars)));
        ((TextView) quote.findViewById(R.id.cet_carFee)).setText("500");
        ((TextView) quote.findViewById(R.id.cet_driverGather)).setText("60");
        Backend.answer("Vehicle_Quotation_Car/submit", DONE);
        quote.findViewById(R.id.btn_confirmSubmit).performClick();
        // The tab after submit keeps Vehicle_Quotation_Car/submitOut from matching; the split
        // below relies on it the same way.
        awaitPost("Vehicle_Quotation_Car/submit\t");
        String post = posts().split("Vehicle_Quotation_Car/submit\t")[1];
        // The post carries the picked car and the typed driver collection of 60.
        assertTrue(post, post.contains("cars_gid=c7") && post.contains("drivers_pay_money=60"));
    }

    @Test
    public void aRefusedEditKeepsTheScreenUntilItsFailureIsRead() throws Exception {
        VmOrderDetailActivity detail = detail("[]");
        detail.findViewById(R.id.endTitle).performClick();
        OrderEditActivity edit = open(started(detail, OrderEditActivity.class, "o1"));
        ViewGroup trips = fragment(edit, TripsFragment.class).getView().findViewById(R.id.ll_inflate_trips);
        // Waits for at least one leg so that submit has trips to send.
        settle(() -> trips.getChildCount() > 0);
        // errCode 2 is neither success nor the 0 used for refusals elsewhere; its failure is shown
        // as a dialog and the edit screen stays open.
        Backend.answer("Vehicle_Demand/modify", "{\"errCode\":2,\"resMsg\":\"订单状态已变更\",\"resData\":null}");
        click(fragment(edit, TripsFragment.class).getView(), R.id.btn_confirm_submit);
        awaitPost("Vehicle_Demand/modify");
        settle(() -> OrderAddTest.find(dialog(), "编辑失败") != null);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void resetFilterDropsTheChosenFlowStatus() throws Exception {
        OrdersManageVmActivity orders = orders();
        click(orders, R.id.iv_filter);
        DialogFragment filter = (DialogFragment) orders.getSupportFragmentManager()
                .findFragmentByTag(VmOrderFilterDialogFragment.TAG);
        View dv = filter.getDialog().getWindow().getDecorView();
        // Laid out so the flow-status entries are bound and can be found by their text.
        RecyclerView flows = layOut((RecyclerView) dv.findViewById(R.id.rcv_flow_status_types), 1000, 300);
        click(findText(flows, "已确认流水"));
        // Reset after choosing a flow status clears it, so confirm posts no follow_status and the
        // scope label returns to the all text.
        click(dv, R.id.tv_reset);
        // Posts are cleared so that only the request made on confirm is checked.
        Backend.reset();
        click(dv, R.id.tv_confirm);
        assertEquals(orders.getString(R.string.filter_scope_all), text(orders, R.id.tv_filter_scope));
        settle(() -> posted("Vehicle_Demand/getList"));
        assertFalse(posts(), posted("follow_status"));
    }

    @Test
    public void theAllOrdersTabRefreshesItsOwnList() throws Exception {
        OrdersManageVmActivity orders = orders();
        android.support.v4.view.ViewPager pager = find(orders.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        // Item 3 is the all-orders tab. The waits of 1100 ms let each tab's load run before the
        // next switch.
        pager.setCurrentItem(3);
        later(1100);
        // Tab 2 loads with request_status=4, so that a status filter has been posted before
        // returning to tab 3.
        pager.setCurrentItem(2);
        settle(() -> posted("request_status=4"));
        later(1100);
        // Posts are cleared so that only tab 3's reload is checked.
        Backend.reset();
        pager.setCurrentItem(3);
        settle(() -> posted("Vehicle_Demand/getList"));
        later(1100);
        // Tab 3's own reload must not carry the request_status left by tab 2.
        assertFalse(posts(), posted("request_status=")); // the all-orders list asks for no single status
    }
}
