/*
 * Robolectric tests of the fleet onboarding screens, reached through the StartUp sign-in and
 * splash helpers, with every server call served from answers registered on Backend. Each test
 * registers the answers a screen needs before opening or clicking it. It then waits with
 * Backend.idleUntil until the asynchronous loads show up in the views, and checks views, toasts,
 * started intents and the request lines Backend recorded. The tests cover how the join screen
 * renders each part's review status, the leader edit form, the region and motorcade gating of an
 * empty fleet, and the car add check list. The static helpers texts, sent and line at the end are
 * also imported by FleetScreensTest.
 */
package www.lvchehui.com.carteam.fleet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.caraddcheck.CarAddCheckListActivity;
import www.lvchehui.com.carteam.modules.caraddcheck.CarAddCheckReviewRejectActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetJoinActivity;
import www.lvchehui.com.carteam.modules.fleet.car.CarsEditListActivity;
import www.lvchehui.com.carteam.modules.fleet.leader.LeaderEditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

@RunWith(RobolectricTestRunner.class)
public class FleetOnboardingTest {

    @Before
    public void setUp() throws Exception {
        // Clears the registered answers and recorded requests, so nothing one test set up can
        // satisfy a wait or an assertion in the next.
        Backend.reset();
    }

    /**
     * Four parts come back in different states: the leader record check_status 2, the car record
     * 1, two driver records 1 and 3, and an empty motorcade list. The leader edit form then
     * rejects an empty name and posts the edited name merged with the loaded values.
     */
    @Test
    public void joinShowsEachPartsCheckStatusAndLeaderEditPosts() throws Exception {
        signIn(4, "tok", "u1");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":2,\"motor_status\":0,\"car_status\":1,\"driver_status\":3}"));
        Backend.answer("Identity/getList", Backend.ok("[{\"identity_gid\":\"i1\",\"check_status\":2,\"out_type\":1,\"update_time\":1700000000}]"));
        Backend.answer("Motorcade/getList", Backend.ok("[]"));
        Backend.answer("Cars/getList", Backend.ok("[{\"check_status\":1,\"update_time\":1700000000}]"));
        // The drivers row shows 待审核 although one of the two records has check_status 1, so a
        // pending record decides that row over a passed one.
        Backend.answer("Drivers/getList", Backend.ok("[{\"check_status\":1,\"out_type\":1},{\"check_status\":3,\"out_type\":1}]"));
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        TextView leader = join.findViewById(R.id.tv_leader_status);
        TextView car = join.findViewById(R.id.tv_car_status);
        TextView driver = join.findViewById(R.id.tv_driver_status);
        // One condition waits for every asynchronous result at once. The three rows are filled and
        // visible, the motorcade row offers 添加 because its list is empty, and the region row
        // ll_country is gone because reviewed records exist, unlike the empty fleet in the next
        // test.
        Backend.idleUntil(() -> leader.getVisibility() == View.VISIBLE && car.getVisibility() == View.VISIBLE
                && driver.getVisibility() == View.VISIBLE && leader.length() > 0 && car.length() > 0 && driver.length() > 0
                && "添加".equals(text(join, R.id.tv_motorcade_edit))
                && join.findViewById(R.id.ll_country).getVisibility() == View.GONE);
        // rejected: may be opened and mended; passed: selected; pending (before passed): not clickable
        assertEquals("未通过", leader.getText().toString());
        assertTrue(leader.isEnabled());
        assertEquals("已通过", car.getText().toString());
        assertTrue(car.isSelected());
        assertEquals("待审核", driver.getText().toString());
        assertFalse(driver.isEnabled());

        // Registered before the click, because the edit screen requests Identity/getInfo as it
        // opens. With this answer the abroad phone field stays hidden, as checked below.
        Backend.answer("Identity/getInfo", Backend.ok("{\"true_name\":\"张三\",\"sex\":0,\"idcard_number\":\"110101199001011234\","
                + "\"idcard_url\":\"a.jpg\",\"phone\":\"13800000000\",\"out_type\":1}"));
        join.findViewById(R.id.tv_leader_edit).performClick();
        Intent intent = next(join);
        assertEquals(LeaderEditActivity.class.getName(), intent.getComponent().getClassName());
        LeaderEditActivity edit = open(intent);
        assertFalse(edit.findViewById(R.id.et_abroad_phone).isShown());
        EditText name = edit.findViewById(R.id.et_name);
        // Waiting for the loaded name matters: clearing the field before the load arrives would
        // let the load write 张三 back and hide the empty-name check.
        Backend.idleUntil(() -> "张三".equals(name.getText().toString()));

        name.setText("");
        edit.findViewById(R.id.btn_mark).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // The empty name is caught on the device, so no modify request may be recorded at all.
        assertFalse(Backend.posted("Identity/modify"));

        idle(); // ButterKnife takes one click a frame
        name.setText("李四");
        // The answer is registered only now, so the rejected attempt above could not have reached
        // a success path by accident.
        Backend.answer("Identity/modify", Backend.ok("{}"));
        edit.findViewById(R.id.btn_mark).performClick();
        // The screen finishing is the sign that the modify call came back successfully.
        Backend.idleUntil(edit::isFinishing);
        String post = line(Backend.posts(), "Identity/modify");
        // The body must carry identity_gid i1 from Identity/getList and the unchanged id number
        // from Identity/getInfo next to the URL-encoded new name. The form therefore posts the
        // loaded values together with the edit.
        assertTrue(post, post.contains("identity_gid=i1") && post.contains("true_name=" + URLEncoder.encode("李四", "UTF-8"))
                && post.contains("idcard_number=110101199001011234"));
    }

    @Test
    public void emptyFleetAsksForRegionAndMotorcadeBeforeCars() throws Exception {
        signIn(4, "tok", "u1");
        FleetJoinActivity join = fromSplash(FleetJoinActivity.class);
        TextView carEdit = join.findViewById(R.id.tv_car_edit);
        // The drivers list request counted once, together with the car row reading 添加, marks the
        // end of the screen's loads before the region row is checked.
        Backend.idleUntil(() -> sent("Drivers/getList") == 1 && "添加".equals(carEdit.getText().toString()));
        // nothing submitted yet: the region must be confirmed before the motorcade editor opens
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_country).getVisibility());
        click(join, R.id.ctv_abroad);
        // Ticking abroad clears domestic: the two checked views act as one choice.
        assertFalse(((CheckedTextView) join.findViewById(R.id.ctv_domestic)).isChecked());
        join.findViewById(R.id.tv_motorcade_edit).performClick();
        assertTrue(texts(latestDialog()).contains("当前选择地区为国外"));
        // With abroad chosen, the motorcade edit click only raises a dialog that names the region.
        // No activity starts until the user confirms.
        assertEquals(null, shadowOf(join).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        // cars need a motorcade first; a pending one is enough
        idle();
        carEdit.performClick();
        // With no motorcade record the car edit click gives only the 请先填写车队信息 toast.
        Backend.idleUntil(() -> "请先填写车队信息".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer("Motorcade/getList", Backend.ok("[{\"motorcade_gid\":\"m1\",\"check_status\":3}]"));
        idle();
        // Now the motorcade list holds one record with check_status 3, and the same click opens
        // the car list, as the comment above says a pending motorcade is enough.
        carEdit.performClick();
        Intent cars = next(join);
        assertEquals(CarsEditListActivity.class.getName(), cars.getComponent().getClassName());
        // The default passed here is true, so a missing extra fails the check as surely as a
        // domestic value would.
        assertFalse(cars.getBooleanExtra("extra_is_domestic", true));
    }

    @Test
    public void carAddCheckListShowsReviewStateAndOpensItsPage() throws Exception {
        signIn(2, "tok", "u1");
        // Three rows combine add_status and check_status. The first has add_status 0 with
        // check_status 1 and must read 未提交, so an unsubmitted car never shows the passed label
        // 已审查.
        Backend.answer("Cars_Advert/getlist", Backend.ok("{\"total_count\":3,\"list\":["
                + "{\"plate_number\":\"粤A1\",\"add_status\":0,\"check_status\":1},"
                + "{\"plate_number\":\"粤A2\",\"add_status\":1,\"check_status\":0},"
                + "{\"plate_number\":\"粤A3\",\"add_status\":1,\"check_status\":2}]}"));
        CarAddCheckListActivity list = open(CarAddCheckListActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 3);
        // Robolectric gives the RecyclerView no size of its own. Without this measure and layout
        // it binds no child rows, and getChildAt would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        String shown = texts(rv);
        // not submitted wins over the check status; then under review, rejected
        assertTrue(shown, shown.indexOf("未提交") < shown.indexOf("审查中") && shown.indexOf("审查中") < shown.indexOf("已驳回"));
        assertFalse(shown, shown.contains("已审查"));
        // The third row is the rejected one (add_status 1, check_status 2), and its tap must open
        // the reject page.
        rv.getChildAt(2).findViewById(R.id.layout_outer).performClick();
        assertEquals(CarAddCheckReviewRejectActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectedCarWithoutReviewInfoOpensItsRejectPage() throws Exception {
        signIn(2, "tok", "u1");
        // The list item holds only the plate and the two status fields. The reject page still
        // opens and builds its plate line from that row.
        Backend.answer("Cars_Advert/getlist", Backend.ok("{\"total_count\":1,\"list\":["
                + "{\"plate_number\":\"粤A3\",\"add_status\":1,\"check_status\":2}]}"));
        CarAddCheckListActivity list = open(CarAddCheckListActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.layout_outer).performClick();
        CarAddCheckReviewRejectActivity page = open(shadowOf(list).getNextStartedActivity());
        assertEquals("车辆：粤A3", text(page, R.id.tv_plate_number));
    }

    /** The texts of every TextView under the view. */
    static String texts(View v) {
        // Any TextView subclass, an EditText or Button too, ends the walk and gives its own text.
        // Each text ends in a newline, so a contains check cannot join words from two neighbouring
        // views.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing, so images and empty
        // views give an empty string.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** How many requests went to the path so far. */
    static int sent(String path) {
        // The tab anchors the end of the path, so a longer path that only starts with it is not
        // counted. The limit of -1 keeps trailing empty pieces, so the piece count is always
        // occurrences plus one. For example, splitting "a\tx\na\ty" on "a\t" gives three pieces,
        // which means two requests.
        return Backend.posts().split(path + "\t", -1).length - 1;
    }

    /**
     * Returns the first recorded request line that contains the path anywhere, so when a path was
     * hit more than once the earliest request is checked.
     */
    static String line(String posts, String path) {
        for (String l : posts.split("\n")) {
            if (l.contains(path)) return l;
        }
        // The message lists every recorded request, so a failing test shows what was actually
        // sent.
        throw new AssertionError("no request to " + path + " in " + posts);
    }
}
