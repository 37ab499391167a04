/*
 * Robolectric tests for the super-cheap screens: the two-page tab screen listing car models, its
 * rule dialog, the online switch on listed models, and the stock calendar with its batch date
 * screen. Each test starts from a reset backend and a signed-in session, stubs the Promotion
 * endpoints it needs, opens a screen, and checks shown texts, started activities and posted
 * bodies. The static row helper lays out a list before fetching a row view, and lists(...)
 * collects the RecyclerViews of the pager's pages.
 */
package www.lvchehui.com.carteam.supercheap;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.supercheap.SuperCheapHomeTabActivity;
import www.lvchehui.com.carteam.modules.supercheap.SuperCheapSetCalendarActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.Backend.ok1;
import static www.lvchehui.com.carteam.Backend.posted;
import static www.lvchehui.com.carteam.Backend.posts;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Super-cheap: car models set and unset, rules, stock calendar. */
@RunWith(RobolectricTestRunner.class)
public class SuperCheapTest {

    /**
     * Runs before every test, so answers and posts from an earlier test do not carry over, and
     * each screen opens signed in.
     */
    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", null, null);
    }

    /**
     * Measuring and laying out to a 1080x1920 area before the lookup lets the layout manager bind
     * the row. Each call lays out again, so a row read after the data changes reflects the new
     * state.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void tabsListModelsRulesAreMarkedReadAndOnlyModelsWithCarsOpenTheCalendar() throws Exception {
        // Model m1 has two cars and m2 has none. The labels 有符合车辆 and 无符合车辆 checked below follow
        // that, and only m1's row starts the calendar.
        Backend.answer("Promotion/getCarModelList", ok1("[{\"gid\":\"m1\",\"seat_number_just\":7,\"base_price\":\"300\","
                + "\"cars_num\":2,\"online_status\":1},{\"gid\":\"m2\",\"seat_number_just\":53,\"base_price\":\"900\",\"cars_num\":0,"
                + "\"online_status\":0}]"));
        Backend.answer("Promotion/getCarModelNum", ok1("{\"unset_num\":2,\"set_num\":5}"));
        Backend.answer("Promotion/setCarModelOnline", ok1("{\"online_status\":0}"));
        Activity a = open(SuperCheapHomeTabActivity.newIntent(RuntimeEnvironment.getApplication()));
        // The rule dialog is found by tag as soon as the tab screen opens. Pressing its button
        // marks the rules as read in UserSession.
        android.support.v4.app.DialogFragment rule = (android.support.v4.app.DialogFragment) ((FragmentActivity) a)
                .getSupportFragmentManager().findFragmentByTag("TrusteeShipRuleDialogFragment");
        click(rule.getDialog().findViewById(R.id.fl_button));
        assertTrue(UserSession.isReadSuperCheap());
        List<RecyclerView> lists = new ArrayList<>();
        lists(a.getWindow().getDecorView(), lists);
        // Exactly two lists must exist, one per pager page. Index 0 loads first and posts type=1
        // with page 1; index 1 posts type=2 once the pager moves to it.
        assertEquals(2, lists.size());
        later(1100);
        Backend.idleUntil(() -> rows(lists.get(0)) == 2);
        assertTrue(posts(), posted("type=1&page=1"));
        assertEquals("有符合车辆", text(row(lists.get(0), 0), R.id.tv_expire));
        assertEquals("无符合车辆", text(row(lists.get(0), 1), R.id.tv_expire));
        // Clicking the row without cars starts nothing, so getNextStartedActivity returns null.
        // The row with cars then starts SuperCheapSetCalendarActivity.
        click(row(lists.get(0), 1).findViewById(R.id.ll_root));
        assertNull(shadowOf(a).getNextStartedActivity());
        click(row(lists.get(0), 0).findViewById(R.id.ll_root));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SuperCheapSetCalendarActivity.class.getName(), next.getComponent().getClassName());
        // later(500) runs inside the condition, so it repeats on every check until getCarModelNum
        // has been posted.
        Backend.idleUntil(() -> {
            later(500);
            return posted("getCarModelNum");
        });
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        later(1100);
        Backend.idleUntil(() -> rows(lists.get(1)) == 2);
        assertTrue(posts(), posted("type=2&page=1"));
        View set = row(lists.get(1), 0);
        assertEquals("上架中", text(set, R.id.tv_status));
        ((SwitchCompat) set.findViewById(R.id.sw_status)).setChecked(false);
        awaitPost("setCarModelOnline");
        assertTrue(posts(), posted("promotion_car_gid=m1&online_status=0"));
        Backend.idleUntil(() -> "下架中".equals(text(set, R.id.tv_status)));
    }

    @Test
    public void aSwitchTheServerRefusesGoesBackToItsState() throws Exception {
        Backend.answer("Promotion/getCarModelList", ok1("[{\"gid\":\"m1\",\"seat_number_just\":7,\"base_price\":\"300\","
                + "\"cars_num\":2,\"online_status\":1}]"));
        Backend.answer("Promotion/getCarModelNum", ok1("{\"unset_num\":0,\"set_num\":1}"));
        // The answer is written out with errCode 0 and a failure message instead of going through
        // ok1. The test expects the screen to put the switch back to checked and keep 上架中.
        Backend.answer("Promotion/setCarModelOnline", "{\"errCode\":0,\"resMsg\":\"下架失败\",\"resData\":null}");
        Activity a = open(SuperCheapHomeTabActivity.newIntent(RuntimeEnvironment.getApplication()));
        List<RecyclerView> lists = new ArrayList<>();
        lists(a.getWindow().getDecorView(), lists);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        later(1100);
        Backend.idleUntil(() -> rows(lists.get(1)) == 1);
        View set = row(lists.get(1), 0);
        SwitchCompat sw = set.findViewById(R.id.sw_status);
        sw.setChecked(false);
        awaitPost("setCarModelOnline");
        // the refused switch shows the car online again, as its status text does
        Backend.idleUntil(sw::isChecked);
        assertEquals("上架中", text(set, R.id.tv_status));
    }

    @Test
    public void calendarCountsOnlyLaterOpenDaysWithStockAndSavesTheStock() throws Exception {
        LocalDate today = LocalDate.now();
        // Of the four days, only today+1 is after today, open with status 1 and stocked. Today is
        // not later, today+2 has status 0 and today+3 has stock 0, so the count view must read 1.
        String stock = "[{\"date\":\"" + today + "\",\"status\":1,\"stock_num\":3},{\"date\":\"" + today.plusDays(1)
                + "\",\"status\":1,\"stock_num\":3},{\"date\":\"" + today.plusDays(2) + "\",\"status\":0,\"stock_num\":3},"
                + "{\"date\":\"" + today.plusDays(3) + "\",\"status\":1,\"stock_num\":0}]";
        // stock_json is a JSON string inside the JSON, so Gson's toJson quotes and escapes the
        // array text before it is embedded.
        Backend.answer("Promotion/getCarModelInfo", ok1("{\"info\":{\"seat_number_just\":7,\"reference_price\":\"400\","
                + "\"base_price\":\"300\",\"vehicle_model\":\"别克GL8\"},\"stock\":{\"online_status\":1,\"province_id\":\"1\","
                + "\"city_id\":\"2\",\"area_id\":\"3\",\"car_address\":\"人民路1号\",\"car_location\":\"1,2\",\"stock_json\":"
                + new com.google.gson.Gson().toJson(stock) + "}}"));
        Backend.answer("Promotion/setCarModelStock", ok1("null"));
        Activity a = open(SuperCheapSetCalendarActivity.newIntent(RuntimeEnvironment.getApplication(), "m1"));
        TextView plate = a.findViewById(2131298827);
        // Waiting for the model name shows the info answer has been applied before the count and
        // seat views are read.
        Backend.idleUntil(() -> "别克GL8".equals(plate.getText().toString()));
        assertEquals("1", text(a, 2131298362));
        assertEquals("| 7座", text(a, 2131298993));
        click(a, R.id.btn_save);
        awaitPost("setCarModelStock");
        String body = URLDecoder.decode(posts(), "UTF-8");
        // The save posts the whole stock list, including today+3 with status 1 even though it is
        // not counted. setCarModelOnline must never be posted by it.
        assertTrue(body, body.contains("promotion_car_gid=m1") && body.contains(today.plusDays(3) + "\",\"status\":1"));
        Backend.idleUntil(a::isFinishing);
        assertFalse(posted("setCarModelOnline"));
    }

    @Test
    public void batchDateSetNeedsDatesAndStockThenItsDaysAreSavedWithTheCalendar() throws Exception {
        String day = LocalDate.now().plusDays(2).toString(); // the date pickers open on this day
        Backend.answer("Promotion/getCarModelInfo", ok1("{\"info\":{\"seat_number_just\":7,\"base_price\":\"300\","
                + "\"vehicle_model\":\"别克GL8\"},\"stock\":{\"online_status\":1,\"province_id\":\"1\",\"city_id\":\"2\","
                + "\"area_id\":\"3\",\"car_address\":\"人民路1号\",\"car_location\":\"1,2\",\"stock_json\":\"[]\"}}"));
        // With an empty stock_json the day count starts at 0.
        Backend.answer("Vehicle_Cars_Quotation_Custody/getPriceCalendar", ok1("{\"time_list\":[]}"));
        Backend.answer("Promotion/setCarModelStock", ok1("null"));
        Activity a = open(SuperCheapSetCalendarActivity.newIntent(RuntimeEnvironment.getApplication(), "m1"));
        TextView days = a.findViewById(2131298362);
        Backend.idleUntil(() -> "别克GL8".equals(text(a, 2131298827)));
        assertEquals("0", days.getText().toString());
        // The back icon starts the batch date screen for a result, and the test opens that intent
        // by hand.
        click(a, R.id.iv_back);
        ShadowActivity.IntentForResult batch = shadowOf(a).getNextStartedActivityForResult();
        Activity b = open(batch.intent);
        // A save with no dates is refused first. Each of the two pickers is then opened and
        // confirmed with 确定, keeping the day it opens on.
        click(b, R.id.btn_save);
        assertEquals("请输入开始日期", ShadowToast.getTextOfLatestToast());
        for (int picker : new int[]{2131299040, 2131298446}) {
            click(b, picker);
            click(findText(latestDialog(), "确定"));
        }
        ((EditText) b.findViewById(2131296789)).setText("0");
        click(b, R.id.btn_save);
        assertEquals("库存不能为零", ShadowToast.getTextOfLatestToast());
        ((EditText) b.findViewById(2131296789)).setText("2");
        click(b, R.id.btn_save);
        assertTrue(b.isFinishing());
        // The batch screen's result is fed back to the calendar by hand. That adds the chosen day
        // with stock 2, raises the count from 0 to 1, and the saved body must then hold that day
        // with status 1 and stock_num 2.
        shadowOf(a).receiveResult(batch.intent, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        assertEquals("1", days.getText().toString());
        click(a, R.id.btn_save);
        awaitPost("setCarModelStock");
        String body = URLDecoder.decode(posts(), "UTF-8");
        assertTrue(body, body.contains("{\"date\":\"" + day + "\",\"status\":1,\"stock_num\":2"));
    }

}
