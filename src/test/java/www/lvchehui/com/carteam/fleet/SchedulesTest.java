/*
 * Robolectric tests that drive the vehicle and driver schedule screens against canned backend
 * replies and check both what the screens show and what requests they post. Each test registers
 * replies per path with Backend.answer, opens a screen, waits with Backend.idleUntil until a view
 * or the posted-request log reaches the wanted state, then acts on views and checks the log or the
 * toasts. The posted log is read as text lines, each starting with the request path and a tab, so
 * a test can take the last line for a path after several calls to it. setUp runs first for every
 * test, and the tap helper at the end sends raw touches where a click listener alone would not
 * reach a RecyclerView row.
 */
package www.lvchehui.com.carteam.fleet;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleDetailActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleManageActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleSearchActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleStatusModifyDialogFragment;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoDailyItemEntity;
import www.lvchehui.com.carteam.modules.vm.vehicleSchedule.VehicleScheduleDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.WarmHintDialogFragment;
import www.lvchehui.com.carteam.modules.vm.vehicleSchedule.VehicleScheduleManageActivity;
import www.lvchehui.com.carteam.modules.vm.vehicleSchedule.VehicleScheduleSearchActivity;
import www.lvchehui.com.carteam.modules.vm.vehicleSchedule.VehicleScheduleStatusModifyDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.ok1;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

    /**
     * Backend.reset comes before signIn, so each test starts from its own replies and request log
     * and then signs in as the same session.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tok", "u1");
    }

    @Test
    public void vehicleScheduleShowsFiltersAndChangesStatus() throws Exception {
        // One day with one vehicle whose cars_status is 4; the reply wraps the day list in a page
        // object with page_num 1.
        Backend.answer("Vehicle_car/vehicleCarAppList", ok1("{\"page_num\":1,\"list\":[{\"begin_date\":\"1700000000\",\"item\":["
                + "{\"gid\":\"c1\",\"plate_number\":\"粤A12345\",\"seat_number_just\":7,\"vehicle_model\":\"考斯特\",\"cars_status\":4}]}]}"));
        VehicleScheduleManageActivity manage = open(VehicleScheduleManageActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, null));
        TextView plate = manage.findViewById(R.id.tv_vehicle_schedule_manage_row_one_plate);
        // The plate is filled only after the reply is handled on the main looper, so the test
        // waits on the text instead of reading it at once.
        Backend.idleUntil(() -> "粤A12345".equals(plate.getText().toString()));
        assertEquals("7座考斯特", text(manage, R.id.tv_vehicle_schedule_manage_row_one_seat));
        // The first list request carries cars_status=6, the filter in force before the user picks
        // one.
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "vehicleCarAppList").endsWith("cars_status=6"));

        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> manage.findViewById(R.id.tv_vehicle_schedule_manage_status_repair).performClick()
                && FleetOnboardingTest.sent("Vehicle_car/vehicleCarAppList") >= 2);
        // After the repair filter is tapped, the newest request ends with cars_status=4, which is
        // why the posts are trimmed before checking the tail.
        assertTrue(Backend.posts().trim().endsWith("cars_status=4"));

        // Without an explicit measure and layout pass the RecyclerView has no child views in this
        // test, so getChildAt(0) would be null; 1000 by 2000 pixels is enough room for the single
        // row.
        RecyclerView rv = manage.findViewById(R.id.rv_fragment_general_recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(2131297605).performClick();
        // The cell click starts the detail screen through an intent, which Robolectric records
        // instead of launching; the test opens that same intent next so the detail gets the extras
        // the list chose.
        Intent intent = shadowOf(manage).getNextStartedActivity();
        assertEquals(VehicleScheduleDetailActivity.class.getName(), intent.getComponent().getClassName());

        Backend.answer("Vehicle_car/carDayList", ok1("[{\"cars_status\":0,\"day\":\"1700000000\"}]"));
        VehicleScheduleDetailActivity detail = open(intent);
        // The detail screen asks for the car's days on its own; the wait makes sure the day with
        // cars_status 0 is loaded before the status button is pressed.
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car/carDayList") == 1);
        idle();
        Backend.idleUntil(() -> detail.findViewById(R.id.text_status_modify).performClick()
                && detail.getSupportFragmentManager().findFragmentByTag(VehicleScheduleStatusModifyDialogFragment.TAG) != null);
        idle();
        // The status sheet is found by its tag, the same tag the idleUntil above waited for, so
        // the cast and lookup cannot miss.
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(VehicleScheduleStatusModifyDialogFragment.TAG);
        // The sheet's views live in the dialog's own window, not in the activity, so they are
        // looked up from the dialog's decor view.
        View s = sheet.getDialog().getWindow().getDecorView();
        // Submitting with no state picked only shows the toast checked below; no edit request goes
        // out.
        s.findViewById(R.id.btn_confirm_submit).performClick();
        assertEquals("请选择状态", ShadowToast.getTextOfLatestToast());

        // The list of states is laid out by hand for the same reason as the schedule list, so that
        // child 3 exists and has bounds for the touch.
        RecyclerView types = s.findViewById(R.id.rcv_vehicle_status_types);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        tap(types, types.getChildAt(3)); // the 4th choice: vacate (busy and not busy are not offered)
        ((EditText) s.findViewById(R.id.et_remark)).setText("年检");
        // The remark text and the choice are let settle before submitting, so the request carries
        // both.
        idle();
        s.findViewById(R.id.btn_confirm_submit).performClick();
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car/editVehicleCarStatus") == 1);
        String post = FleetOnboardingTest.line(Backend.posts(), "editVehicleCarStatus");
        // Choosing the fourth entry maps to cars_status=5 in the request, and cars_gid is c1 from
        // the row that was opened.
        assertTrue(post, post.contains("cars_status=5") && post.contains("cars_gid=c1"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the list below the header rows
    public void statusFilterAfterLoadMoreAsksTheFirstDaysAgain() throws Exception {
        // Builds fifteen days, each 86400 seconds after the one before, all with the same vehicle,
        // as one full first page of days.
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            days.append(i == 0 ? "" : ",").append("{\"begin_date\":\"").append(1700000000 + i * 86400)
                    .append("\",\"item\":[{\"gid\":\"c1\",\"plate_number\":\"粤A12345\",\"cars_status\":4}]}");
        }
        Backend.answer("Vehicle_car/vehicleCarAppList", ok1("{\"page_num\":1,\"list\":[" + days + "]}"));
        VehicleScheduleManageActivity manage = open(VehicleScheduleManageActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, null));
        RecyclerView rv = manage.findViewById(R.id.rv_fragment_general_recycler);
        Backend.idleUntil(() -> rows(rv) == 15);
        // The short delay lets the list finish its first layout before scrolling, or the scroll
        // would not reach the end.
        later(100);
        // the user scrolls to the end of the days: the next 15 days are appended
        rv.scrollToPosition(15);
        later(1000);
        // The second page is answered with the same fifteen days, so the row count doubles from 15
        // to 30.
        Backend.idleUntil(() -> rows(rv) == 30);
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "days_page=2").contains("vehicleCarAppList"));

        // The count before the click lets the wait below tell the filter's request apart from the
        // two paging requests already sent.
        int before = FleetOnboardingTest.sent("Vehicle_car/vehicleCarAppList");
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> manage.findViewById(R.id.tv_vehicle_schedule_manage_status_repair).performClick()
                && FleetOnboardingTest.sent("Vehicle_car/vehicleCarAppList") > before);
        String posts = Backend.posts();
        // Takes only the newest vehicleCarAppList line: the path followed by a tab marks its
        // start, and splitting on the newline cuts off anything logged after it.
        String last = posts.substring(posts.lastIndexOf("Vehicle_car/vehicleCarAppList\t")).split("\n")[0];
        // The filter request goes back to days_page=1 with cars_status=4, and the rows drop from
        // 30 to 15, so the appended page is replaced rather than kept.
        assertTrue(last, last.contains("days_page=1&") && last.endsWith("cars_status=4"));
        Backend.idleUntil(() -> rows(rv) == 15);
        idle();
        assertEquals(15, rows(rv));
    }

    @Test
    public void statusChangeAfterMoreDaysReloadsTheFirstDays() throws Exception {
        // Ten day entries, one day apart, make one page of the detail's day list.
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            days.append(i == 0 ? "" : ",").append("{\"cars_status\":0,\"day\":\"").append(1700000000 + i * 86400).append("\"}");
        }
        Backend.answer("Vehicle_car/carDayList", ok1("[" + days + "]"));
        VehicleScheduleDetailActivity detail = open(VehicleScheduleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, "c1",
                new VehicleScheduleItemEntity()));
        RecyclerView dayList = detail.findViewById(R.id.recycler_days);
        // The page size here is ten, so ten rows means the first page is fully shown.
        Backend.idleUntil(() -> rows(dayList) == 10);
        // the user scrolls to the last day: the next ten days are appended
        later(100);
        // Position 10 is past the tenth day, which asks for days_page=2 and grows the list to 20
        // rows.
        dayList.scrollToPosition(10);
        later(1000);
        Backend.idleUntil(() -> rows(dayList) == 20);
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "days_page=2").contains("carDayList"));

        int before = FleetOnboardingTest.sent("Vehicle_car/carDayList");
        // The edit reply is registered before the sheet opens so the status change succeeds and
        // the screen goes on to reload its days.
        Backend.answer("Vehicle_car/editVehicleCarStatus", ok1("{}"));
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> detail.findViewById(R.id.text_status_modify).performClick()
                && detail.getSupportFragmentManager().findFragmentByTag(VehicleScheduleStatusModifyDialogFragment.TAG) != null);
        idle();
        View s = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(VehicleScheduleStatusModifyDialogFragment.TAG)).getDialog().getWindow().getDecorView();
        RecyclerView types = s.findViewById(R.id.rcv_vehicle_status_types);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // Same fourth choice as in the first test, picked by a touch rather than a click on the
        // row.
        tap(types, types.getChildAt(3)); // vacate
        ((EditText) s.findViewById(R.id.et_remark)).setText("年检");
        idle();
        s.findViewById(R.id.btn_confirm_submit).performClick();
        // A successful status change is followed by a new carDayList request; the wait compares
        // with the count taken before the change.
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car/carDayList") > before);
        String posts = Backend.posts();
        String last = posts.substring(posts.lastIndexOf("Vehicle_car/carDayList\t")).split("\n")[0];
        // The reload asks for days_page=1 again, and the list settles back at ten rows, dropping
        // the second page.
        assertTrue(last, last.contains("days_page=1&"));
        Backend.idleUntil(() -> rows(dayList) == 10);
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the list below the search box
    public void vehicleSearchRetriesTheFailedPage() throws Exception {
        // A page of ten identical vehicles; ten rows make the list ask for a next page when its
        // end is reached.
        String page = ok1("{\"list\":[" + String.join(",", java.util.Collections.nCopies(10, "{\"gid\":\"c1\",\"plate_number\":\"粤A12345\"}")) + "]}");
        Backend.answer("Vehicle_car/vehicleCarList", page);
        VehicleScheduleSearchActivity search = open(VehicleScheduleSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L));
        RecyclerView rv = search.findViewById(R.id.rv_results);
        Backend.idleUntil(() -> rows(rv) == 10);
        // the next page fails to load
        Backend.answer("Vehicle_car/vehicleCarList", "{\"errCode\":-1,\"resMsg\":\"网络繁忙\",\"resData\":null}");
        later(100);
        rv.scrollToPosition(10);
        later(1000);
        Backend.idleUntil(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request was for page 2, so the retry must ask for page 2 again rather than
        // page 3.
        assertTrue(FleetOnboardingTest.line(Backend.posts(), "&page=2&").contains("vehicleCarList"));

        // the user taps the footer to try again: the same page is asked for
        Backend.answer("Vehicle_car/vehicleCarList", page);
        idle();
        // Adapter position 10 is the footer after the ten rows; tapping it retries the failed
        // load.
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 20);
        String posts = Backend.posts().trim();
        String last = posts.substring(posts.lastIndexOf("Vehicle_car/vehicleCarList\t"));
        // The newest vehicleCarList request is again for page 2, and the list reaches twenty rows
        // only once that page is added.
        assertTrue(last, last.contains("&page=2&"));
    }

    @Test
    public void emptyCellOpensNoOtherVehicle() throws Exception {
        Backend.answer("Vehicle_car/vehicleCarAppList", ok1("{\"page_num\":1,\"list\":[{\"begin_date\":\"1700000000\",\"item\":["
                + "{\"gid\":\"c1\",\"plate_number\":\"粤A12345\",\"cars_status\":4}]}]}"));
        VehicleScheduleManageActivity manage = open(VehicleScheduleManageActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, null));
        RecyclerView rv = manage.findViewById(R.id.rv_fragment_general_recycler);
        Backend.idleUntil(() -> rows(rv) == 1);
        // The rows are laid out so the cell to be clicked exists; layOut is called again after the
        // data changes because the old child views are stale.
        layOut(rv, 1000, 2000);

        // no vehicle is under repair that day: the row's cells are empty
        Backend.answer("Vehicle_car/vehicleCarAppList", ok1("{\"page_num\":1,\"list\":[{\"begin_date\":\"1700086400\",\"item\":[]}]}"));
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> manage.findViewById(R.id.tv_vehicle_schedule_manage_status_repair).performClick()
                && FleetOnboardingTest.sent("Vehicle_car/vehicleCarAppList") >= 2);
        // Waits until the adapter's first day holds no vehicles, so the click below hits a row
        // built from the empty reply and not the earlier one.
        Backend.idleUntil(() -> ((VehiclesScheduleInfoDailyItemEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).getItem().isEmpty());
        layOut(rv, 1000, 2000);
        rv.getChildAt(0).findViewById(2131297605).performClick();
        // A click on an empty cell must start no activity; getNextStartedActivity returns null
        // when nothing was started.
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void busyDayStatusCannotBeChanged() throws Exception {
        // The only day has cars_status 2, a busy day.
        Backend.answer("Vehicle_car/carDayList", ok1("[{\"cars_status\":2,\"day\":\"1700000000\"}]"));
        VehicleScheduleDetailActivity detail = open(VehicleScheduleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, "c1",
                        new VehicleScheduleItemEntity()));
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car/carDayList") == 1);
        idle();
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> detail.findViewById(R.id.text_status_modify).performClick()
                && detail.getSupportFragmentManager().findFragmentByTag(WarmHintDialogFragment.TAG) != null);
        // For a busy day the button shows a hint dialog instead, and the status sheet is never
        // added.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag(VehicleScheduleStatusModifyDialogFragment.TAG) == null);
    }

    @Test
    public void driverScheduleShowsDriversSearchesAndChangesStatus() throws Exception {
        Backend.answer("Vehicle_car_driver/vehicleDriverAppList", ok1("{\"page_num\":1,\"list\":[{\"begin_date\":\"1700000000\",\"item\":["
                + "{\"gid\":\"d1\",\"true_name\":\"刘师傅\",\"phone\":\"13600000000\"}]}]}"));
        DriverScheduleManageActivity manage = open(DriverScheduleManageActivity.newIntent(RuntimeEnvironment.getApplication(), 1700000000L, null));
        TextView name = manage.findViewById(R.id.driver1_name_tv);
        Backend.idleUntil(() -> "刘师傅".equals(name.getText().toString()));
        // The phone is shown next to the name in the same header slot for the first driver.
        assertEquals("13600000000", text(manage, R.id.driver1_phone_tv));

        Backend.answer("Vehicle_car_driver/vehicleDriverList", ok1("{\"list\":[{\"gid\":\"d1\",\"true_name\":\"刘师傅\",\"phone\":\"13600000000\"}]}"));
        // Search is opened after the manage screen, so later requests from either screen end up in
        // the same log.
        DriverScheduleSearchActivity search = open(DriverScheduleSearchActivity.newIntent(RuntimeEnvironment.getApplication(), 1700000000L));
        int before = FleetOnboardingTest.sent("Vehicle_car_driver/vehicleDriverList");
        View go = search.findViewById(R.id.tv_search);
        // xUtils drops a click that comes within 300 ms (wall clock) of the last one
        Backend.idleUntil(() -> go.performClick() && "搜索车牌号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("刘");
        // Once a keyword is typed, a search that goes through appends it to the saved history with
        // a # before it.
        Backend.idleUntil(() -> go.performClick()
                && UserSession.getSearchHistory().endsWith("#刘"));
        // The search request is sent with a delay after the click, so the clock is advanced before
        // waiting for it.
        later(500);
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car_driver/vehicleDriverList") > before);
        String posts = Backend.posts();
        // the last search request, whatever the other screens sent after it
        assertTrue(posts.substring(posts.lastIndexOf("Vehicle_car_driver/vehicleDriverList\t")).split("\n")[0]
                .endsWith("keywords=%E5%88%98"));
        RecyclerView result = search.findViewById(R.id.rcv_car_schedule_list);
        Backend.idleUntil(() -> rows(result) == 1);

        // The driver's status sheet has one 确认提交, and it sends the change.
        Backend.answer("Vehicle_car_driver/driverDayList", ok1("[{\"drivers_status\":0,\"day\":\"1700000000\"}]"));
        // A null entity is passed here, unlike the vehicle tests, and the screen still loads its
        // day and opens the sheet.
        DriverScheduleDetailActivity detail = open(DriverScheduleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, "d1", null));
        Backend.idleUntil(() -> detail.findViewById(R.id.status_change_btn).performClick()
                && detail.getSupportFragmentManager().findFragmentByTag(DriverScheduleStatusModifyDialogFragment.TAG) != null);
        idle();
        View s = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(DriverScheduleStatusModifyDialogFragment.TAG)).getDialog().getWindow().getDecorView();
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        // Gathers every RecyclerView in the sheet's window, to check that the sheet holds a single
        // list of states.
        lists(s, lists);
        assertEquals(1, lists.size()); // one list of states, and the header 修改状态 is the one that closes the sheet
        assertTrue(findText(s, "修改状态").hasOnClickListeners());
        RecyclerView types = s.findViewById(R.id.rcv_modify_status_dialog);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // For the driver sheet the second choice is vacate, and it is posted as drivers_status=3
        // for driver d1.
        tap(types, types.getChildAt(1)); // vacate
        ((EditText) s.findViewById(R.id.et_modify_status_dialog_remark)).setText("请假");
        // The submit button is found by its text, since the check above is about which views in
        // the sheet carry listeners.
        click(findText(s, "确认提交"));
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_car_driver/editVehicleDriverStatus") == 1);
        String post = FleetOnboardingTest.line(Backend.posts(), "editVehicleDriverStatus");
        assertTrue(post, post.contains("drivers_status=3") && post.contains("drivers_gid=d1"));
    }

    @Test
    public void driverDayWithSeveralOrdersListsThatDaysOrders() throws Exception {
        // Two days, the second busy with status 2; the hour info reply lists one demand and one
        // hour for the first day.
        Backend.answer("Vehicle_car_driver/driverDayList", ok1("[{\"drivers_status\":0,\"day\":\"1700000000\"},{\"drivers_status\":2,\"day\":\"1700086400\"}]"));
        Backend.answer("Vehicle_car_driver/driverDayHourInfo", ok1("{\"demand\":[{\"gid\":\"o1\"}],\"list\":[{\"hour\":8}]}"));
        Backend.answer("Vehicle_Demand/getList", ok1("{\"list\":[{\"gid\":\"o1\"},{\"gid\":\"o2\"}]}"));
        DriverScheduleDetailActivity detail = open(DriverScheduleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, "d1",
                new DriverScheduleItemEntity()));
        RecyclerView days = detail.findViewById(R.id.day_list_view);
        RecyclerView hours = detail.findViewById(R.id.hour_list_view);
        // The detail loads the first day's hours on its own, so both lists have rows before any
        // day is picked.
        Backend.idleUntil(() -> rows(days) == 2 && rows(hours) == 1); // the first day's hours are in
        // the user scrolls to the second day, a busy one with two orders, and picks it: the list asks for that day's orders
        days.scrollToPosition(1);
        // After the scroll the day list is laid out in a short 200 pixel area so the second row
        // has bounds for the touch.
        layOut(days, 1000, 200);
        tap(days, days.findViewHolderForAdapterPosition(1).itemView);
        // Picking a busy day adds a fragment in the scroller layout that lists that day's orders.
        Backend.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.scroller_layout) != null);
        later(1000); // the list loads a second after it is shown
        Backend.idleUntil(() -> Backend.posted("list_rows="));
        String list = FleetOnboardingTest.line(Backend.posts(), "list_rows=");
        // The order list request goes to Vehicle_Demand/getList with begin_time equal to the
        // picked day, 1700000000 + 86400 = 1700086400.
        assertTrue(list, list.contains("Vehicle_Demand/getList") && list.contains("begin_time=1700086400"));
    }

    @Test
    public void vehicleDayWithSeveralOrdersListsThatDaysOrders() throws Exception {
        // Same two days as the driver test, now for a car; the vehicle detail uses different view
        // ids for its lists and its scroller.
        Backend.answer("Vehicle_car/carDayList", ok1("[{\"cars_status\":0,\"day\":\"1700000000\"},{\"cars_status\":2,\"day\":\"1700086400\"}]"));
        Backend.answer("Vehicle_car/carDayHourInfo", ok1("{\"demand\":[{\"gid\":\"o1\"}],\"list\":[{\"hour\":8}]}"));
        Backend.answer("Vehicle_Demand/getList", ok1("{\"list\":[{\"gid\":\"o1\"},{\"gid\":\"o2\"}]}"));
        VehicleScheduleDetailActivity detail = open(VehicleScheduleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1700000000L, "c1",
                new VehicleScheduleItemEntity()));
        RecyclerView days = detail.findViewById(R.id.recycler_days);
        RecyclerView hours = detail.findViewById(R.id.recycler_hours);
        Backend.idleUntil(() -> rows(days) == 2 && rows(hours) == 1); // the first day's hours are in
        // the user scrolls to the second day, a busy one with two orders, and picks it: the list asks for that day's orders
        days.scrollToPosition(1);
        layOut(days, 1000, 200);
        tap(days, days.findViewHolderForAdapterPosition(1).itemView);
        // The order list fragment here sits in R.id.scrollerLayout, whose name differs from the
        // driver screen's R.id.scroller_layout.
        Backend.idleUntil(() -> detail.getSupportFragmentManager().findFragmentById(R.id.scrollerLayout) != null);
        later(1000); // the list loads a second after it is shown
        Backend.idleUntil(() -> Backend.posted("list_rows="));
        String list = FleetOnboardingTest.line(Backend.posts(), "list_rows=");
        // As in the driver test, the orders are asked for the second day's begin_time.
        assertTrue(list, list.contains("Vehicle_Demand/getList") && list.contains("begin_time=1700086400"));
    }

    /**
     * Sends a press and release to the RecyclerView at one point just inside the child's top-left
     * corner, so the RecyclerView's own touch handling picks the child; the child must already be
     * laid out, or its bounds are all zero.
     */
    static void tap(RecyclerView rv, View child) {
        // Both events share the same down time t taken from the uptime clock that Android's input
        // events use.
        long t = SystemClock.uptimeMillis();
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 10 ms after the press at the same point, short enough that it reads as
        // a tap and not as a long press or a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
