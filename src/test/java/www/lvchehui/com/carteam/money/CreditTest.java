/*
 * Drives the credit-value screen and the X-level screen under Robolectric against canned Backend
 * answers. Each test registers responses for named endpoints, opens an activity, waits until the
 * views reflect those responses, then taps through to the records list that screen starts and
 * checks its rows. setUp calls Backend.reset and signs in before each test. Each answer a test
 * depends on is registered inside that test, before the screen that requests it is opened or
 * tapped into.
 */
package www.lvchehui.com.carteam.money;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.xlevel.IntegralDetailsListActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Credit value and X level, with the points record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // the layouts do not scroll: room for every row
public class CreditTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        signIn(2, "tk", "iu1");
    }

    /**
     * Returns the resource id that the ImageView's current drawable was created from, read through
     * its Robolectric shadow, so the tick icons can be compared by resource id rather than by
     * image.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void creditValueShowsScoreAndEachCheckThenItsRecords() throws Exception {
        Backend.answer("Users/userInfo", Backend.ok("{\"credit_score_owner\":88}"));
        Backend.answer("credit_flow/GetOnceOnowCreditStatus", Backend.ok("{\"learning\":0,\"identity_account\":1,\"check_cars\":0}"));
        Activity a = open(CreditValueActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Waits for both the score and the identity icon, so the icon assertions below never run
        // before a drawable has been set. The 88 matches credit_score_owner in the first answer.
        Backend.idleUntil(() -> text(a, R.id.credit_score).equals("88") && ((ImageView) a.findViewById(R.id.identity)).getDrawable() != null);
        // identity_account is 1 in the status answer and shows the passed tick. learning and
        // check_cars are 0 and show the not-pass tick.
        assertEquals(R.drawable.ic_tick_passed, icon(a, R.id.identity));
        assertEquals(R.drawable.ic_tick_not_pass, icon(a, R.id.learning));
        assertEquals(R.drawable.ic_tick_not_pass, icon(a, R.id.checkCars));

        // its records
        Backend.answer("Credit_flow/getCreditList", Backend.ok("[{\"quantity_change\":5,\"curren_credit\":88,\"reason\":\"按时完成\"},"
                + "{\"quantity_change\":-3,\"curren_credit\":83,\"reason\":\"迟到\"}]"));
        // The records answer is registered before this tap, so it is already in place when the
        // records screen opens and asks for it.
        WalletTest.click(a.findViewById(R.id.credit_layout));
        // The intent the tap started is taken from the activity's shadow and opened as its own
        // activity.
        Activity records = open(shadowOf(a).getNextStartedActivity());
        // Polls until the list has an adapter holding at least the two records that were served.
        Backend.idleUntil(() -> {
            RecyclerView rv = find(records.getWindow().getDecorView(), RecyclerView.class);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2;
        });
        RecyclerView rv = find(records.getWindow().getDecorView(), RecyclerView.class);
        // A quantity_change of 5 is shown with an explicit plus, while -3 keeps its minus. The
        // second row's reason is the text served for it.
        assertEquals("+5", WalletTest.boundText(rv, 0, R.id.change));
        assertEquals("-3", WalletTest.boundText(rv, 1, R.id.change));
        assertEquals("迟到", WalletTest.boundText(rv, 1, R.id.reason));
    }

    @Test
    public void xLevelShowsLevelAndItsPointsRecord() throws Exception {
        // current_class 3, current_score 120 and between_score 30 feed the level, current-points
        // and distance-to-next texts checked below.
        Backend.answer("Motorcade_Score/getClassInfo", Backend.ok("{\"current_class\":3,\"current_score\":120,\"between_score\":30}"));
        // The points list is answered before the level screen opens, so it is ready when the
        // details screen later requests it.
        Backend.answer("Motorcade_Score/GetList", Backend.ok("[{\"descrition\":\"完成订单\",\"type\":1,\"score\":4,\"add_time\":1600000000},"
                + "{\"descrition\":\"投诉\",\"type\":2,\"score\":3,\"add_time\":1600000000}]"));
        Activity a = open(XLevelActivity.newIntent(RuntimeEnvironment.getApplication()));
        Backend.idleUntil(() -> text(a, R.id.tv_current_level).equals("3"));
        assertEquals("当前积分：120分", text(a, R.id.tv_current_integral));
        assertEquals("距离下一个等级还需30分", text(a, R.id.tv_next_level_distance_des));

        WalletTest.click(a.findViewById(R.id.tv_integral_details));
        Intent next = shadowOf(a).getNextStartedActivity();
        // The tap must start IntegralDetailsListActivity, checked by class name before the intent
        // is opened.
        assertEquals(IntegralDetailsListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = open(next);
        later(1100);
        Backend.idleUntil(() -> InvoiceTest.list(list.getWindow().getDecorView(), 2) != null);
        RecyclerView rv = InvoiceTest.list(list.getWindow().getDecorView(), 2);
        // Type 1 with score 4 shows +4分 and type 2 with score 3 shows -3分. The sign follows the
        // type, since the served score is positive in both rows.
        assertEquals("+4分", text(rv.getChildAt(0), R.id.tv_point_change));
        assertEquals("-3分", text(rv.getChildAt(1), R.id.tv_point_change));
    }
}
