/*
 * Tests adding an order as fleet owner, from home's create-order dialog through the customer, fee
 * and trips pages to submission. Setup and the home and follow helpers come from OwnOrdersTest;
 * find walks a view tree for a text view containing a string, and inDialog runs it on the latest
 * showing dialog. customerDialog, customerPage and tripsPage build on one another, so each test
 * starts on the page it needs. Checks read the submit, queryContact and company-list bodies from
 * the Backend log, each a path, a tab and a form body.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersCraftVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OwnOrdersTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Adding an order: home's "create order" asks the customer, then the customer, fee and trips pages. */
@RunWith(RobolectricTestRunner.class)
public class OrderAddTest {

    @Before
    public void setUp() throws Exception {
        // Reuses OwnOrdersTest's setUp so both classes start from the same state.
        new OwnOrdersTest().setUp();
    }

    /** The text view under v whose text contains the given text, or null. */
    public static TextView find(View v, String text) {
        // Pre-order and depth-first: a matching view wins over its children, children are tried in
        // index order and the first hit returns; the loop condition checks ViewGroup on each pass,
        // so a leaf that does not match gives null.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The text view of the latest dialog, showing, whose text contains the given text, or null. */
    static TextView inDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown yet or the latest is no longer showing, so a non-null
        // check sees only a visible prompt.
        return d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
    }

    @Test
    public void customerThenFeeThenTripsWithTheirRequiredFields() throws Exception {
        HomeVmActivity home = OwnOrdersTest.home();
        home.findViewById(R.id.tv_create_order).performClick();
        // later(200) gives the click time to show the dialog fragment, which is then looked up by
        // its TAG.
        later(200);
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(CustomerPhoneInputDialogFragment.TAG);
        View dv = ask.getDialog().getWindow().getDecorView();
        ((TextView) dv.findViewById(R.id.ac_phone)).setText("13900000000");
        dv.findViewById(R.id.btn_confirm).performClick();
        // Confirming with only the phone toasts that a name is needed; once the name is typed,
        // confirm opens OrderAddActivity with both values in its customer fields.
        assertEquals("请输入客户/单位名称", ShadowToast.getTextOfLatestToast());
        idle();
        ((TextView) dv.findViewById(R.id.ac_name)).setText("Zhang");
        click(dv, R.id.btn_confirm);

        OrderAddActivity add = OwnOrdersTest.follow(home, OrderAddActivity.class);
        assertEquals("Zhang", text(add, R.id.et_customer_name));
        assertEquals("13900000000", text(add, R.id.et_customer_phone));
        TextView type = add.findViewById(R.id.tv_customer_type);
        // The customer type text is filled after load, so a non-empty value marks the page ready;
        // the unit field is not shown before a unit type is chosen.
        Backend.idleUntil(() -> type.getText().length() > 0);
        assertTrue(!add.findViewById(R.id.tv_customer_unit).isShown());

        // A unit customer: a new unit typed in the picker and taken with 新增 fills the unit field.
        click(add, R.id.tv_customer_type);
        DialogFragment types = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("SingleChoiceDialogFragment");
        // Laid out 1000 by 2000 so the picker's rows are bound before find searches them for 集体单位.
        RecyclerView choices = layOut((RecyclerView) types.getDialog().findViewById(R.id.rcv_choices), 1000, 2000);
        click(find(choices, "集体单位"));
        click(add, R.id.tv_customer_unit);
        // The unit field starts the picker for a result; the test opens that intent itself and
        // feeds the picker's result back with receiveResult, which fills the unit field.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity units = open(pick.intent);
        assertTrue(!units.findViewById(R.id.actionBtn).isShown() && !units.findViewById(R.id.mark).isShown()); // no 新增 before typing, no bottom button here
        ((TextView) units.findViewById(R.id.et_keywords)).setText("AcmeCo");
        // idle lets the typed keyword update the list so the 新增 entry can be found.
        idle();
        click(find(units.getWindow().getDecorView(), "新增"));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(units).getResultIntent());
        assertEquals("AcmeCo", text(add, R.id.tv_customer_unit));
        click(add, R.id.tv_temporary_customer);

        click(add, R.id.btn_next_step);
        // Next with no quote shows the order_check_out_prompt dialog; a quote of 1000 is then
        // typed before going on.
        assertNotNull(inDialog(add.getString(R.string.order_check_out_prompt)));
        ((TextView) add.findViewById(R.id.et_outer_quote)).setText("1000");
        ((android.widget.CompoundButton) add.findViewById(R.id.switch_sum_gather_from_online)).setChecked(true); // no deposit, collected online
        assertTrue(add.findViewById(R.id.switch_sum_gather_from_online).isShown()); // the deposit block's switches are not shown
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        add.getWindow().getDecorView().findViewsWithText(shown, "线上收款", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size()); // no 押金 or 尾款线上收款, nor a copy of 全款线上收款
        click(add, R.id.btn_next_step);

        // An unfinished trip offers to keep the order as a draft; confirming posts it. The begin time picked on the
        // trip is the one the check reads, so only the end time is missing.
        View trip = ((ViewGroup) fragment(add, TripsFragment.class).getView().findViewById(R.id.ll_inflate_trips)).getChildAt(0);
        click(trip, R.id.tv_trip_begin_time);
        click(findText(latestDialog(), "确定"));
        // submit is answered with request_status 0 before the confirm, so the draft post has a
        // reply.
        Backend.answer("Vehicle_Demand/submit", Backend.ok("{\"request_status\":0}"));
        click(add, R.id.btn_confirm_submit);
        assertNotNull(inDialog("当前订单结束时间未选择，是否保存为草稿"));
        inDialog("确定").performClick();
        // the unit picker's start is still on the started list: wait for the draft list's own start
        Backend.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null
                && OrdersCraftVmActivity.class.getName().equals(shadowOf(add).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(OrdersCraftVmActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The body is everything after the submit path and tab; it must carry the phone, the typed
        // unit, the quote 1000 and first_pay_way=1 with the online switch on.
        String post = Backend.posts().split("Vehicle_Demand/submit\t")[1];
        assertTrue(post, post.contains("13900000000") && post.contains("AcmeCo") && post.contains("1000") && post.contains("first_pay_way=1"));
    }

    /** Home's create order: the customer dialog over home. */
    private static View customerDialog(HomeVmActivity home) throws Exception {
        home.findViewById(R.id.tv_create_order).performClick();
        // Same 200 wait as the first test, so the fragment exists before the lookup.
        later(200);
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(CustomerPhoneInputDialogFragment.TAG);
        View dv = ask.getDialog().getWindow().getDecorView();
        return dv;
    }

    /** Home's create order with a typed phone and name; returns the add screen on its customer page. */
    private static OrderAddActivity customerPage() throws Exception {
        HomeVmActivity home = OwnOrdersTest.home();
        View dv = customerDialog(home);
        ((TextView) dv.findViewById(R.id.ac_phone)).setText("13900000000");
        ((TextView) dv.findViewById(R.id.ac_name)).setText("Zhang");
        // Phone and name are both set before the one confirm, so the name toast never shows here.
        click(dv, R.id.btn_confirm);
        OrderAddActivity add = OwnOrdersTest.follow(home, OrderAddActivity.class);
        TextView type = add.findViewById(R.id.tv_customer_type);
        Backend.idleUntil(() -> type.getText().length() > 0);
        return add;
    }

    /** The add screen past the customer and fee pages. */
    private static OrderAddActivity tripsPage() throws Exception {
        OrderAddActivity add = customerPage();
        // The first next leaves the customer page; a quote of 1000 is all the fee page is given
        // before the second next.
        click(add, R.id.btn_next_step);
        ((TextView) add.findViewById(R.id.et_outer_quote)).setText("1000");
        click(add, R.id.btn_next_step);
        return add;
    }

    @Test
    public void roundTripWithTheSameTemplateShowsOneTrip() throws Exception {
        OrderAddActivity add = tripsPage();
        View trips = fragment(add, TripsFragment.class).getView();
        // Laid out 1000 by 300 so the order-type rows exist; the round-trip row checks the
        // same-template option and leaves one trip row.
        RecyclerView types = layOut((RecyclerView) trips.findViewById(R.id.rcv_order_types), 1000, 300);
        click(find(types, "往返"));
        assertTrue(((android.widget.RadioButton) trips.findViewById(R.id.rb_round_same_template)).isChecked());
        assertEquals(1, ((ViewGroup) trips.findViewById(R.id.ll_inflate_trips)).getChildCount());
    }

    @Test
    public void submitWithEveryTripDeletedSendsNoOrder() throws Exception {
        OrderAddActivity add = tripsPage();
        ViewGroup trips = fragment(add, TripsFragment.class).getView().findViewById(R.id.ll_inflate_trips);
        // Deleting the only trip and confirming leaves no rows; even after later(1000) no submit
        // is posted, and the fill-in-trips prompt shows instead.
        click(trips.getChildAt(0), R.id.iv_del_trip);
        click(findText(latestDialog(), "确定"));
        assertEquals(0, trips.getChildCount());
        Backend.answer("Vehicle_Demand/submit", Backend.ok("{\"request_status\":0}"));
        click(add, R.id.btn_confirm_submit);
        later(1000);
        assertTrue(Backend.posts(), !Backend.posted("Vehicle_Demand/submit"));
        assertNotNull(inDialog("请填写行程信息"));
    }

    @Test
    public void aPickedCustomerEditedToAnotherIsLookedUpWithoutThePickedUnit() throws Exception {
        // The contact search returns one unit contact whose company gid is co1; queryContact
        // answers null.
        Backend.answer("Vehicle_Contact/getListSearch", Backend.ok("[{\"name\":\"Li\",\"phone\":\"13911112222\",\"type\":1,"
                + "\"company_name\":\"Acme\",\"company_gid\":\"co1\"}]"));
        Backend.answer("Vehicle_Demand/queryContact", Backend.ok("null"));
        HomeVmActivity home = OwnOrdersTest.home();
        View dv = customerDialog(home);
        android.widget.AutoCompleteTextView phone = dv.findViewById(R.id.ac_phone);
        phone.requestFocus();
        phone.setText("139");
        // Waits for the suggestions fetched after typing 139 to reach the phone's adapter.
        Backend.idleUntil(() -> phone.getAdapter().getCount() > 0);
        // the user taps the suggestion, then types another customer over it
        phone.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Li", text(dv, R.id.ac_name));
        phone.setText("13955556666");
        ((TextView) dv.findViewById(R.id.ac_name)).setText("Wang");
        click(dv, R.id.btn_confirm);
        OwnOrdersTest.follow(home, OrderAddActivity.class);
        awaitPost("Vehicle_Demand/queryContact");
        // The queryContact body, cut at its newline, must have the newly typed phone and not co1
        // from the picked contact.
        String post = Backend.posts().split("Vehicle_Demand/queryContact\t")[1].split("\n")[0];
        assertTrue(post, post.contains("13955556666") && !post.contains("co1"));
    }

    @Test
    public void theUnitPickerSearchesTheUnitAlreadyGivenOnEveryRefresh() throws Exception {
        OrderAddActivity add = customerPage();
        click(add, R.id.tv_customer_type);
        DialogFragment types = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("SingleChoiceDialogFragment");
        click(find(layOut((RecyclerView) types.getDialog().findViewById(R.id.rcv_choices), 1000, 2000), "集体单位"));
        click(add, R.id.tv_customer_unit);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity units = open(pick.intent);
        ((TextView) units.findViewById(R.id.et_keywords)).setText("AcmeCo");
        idle();
        click(find(units.getWindow().getDecorView(), "新增"));
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(units).getResultIntent());

        // Opened again with that unit, the picker's refresh still searches it.
        click(add, R.id.tv_customer_unit);
        Activity again = open(shadowOf(add).getNextStartedActivityForResult().intent);
        // The reopened picker's first search must send company_name set to the unit typed before.
        settle(() -> Backend.posted("company_name=AcmeCo"));
        later(1100);
        // later(1100) lets time pass before Backend.reset clears the log, so the posts checked
        // next come from the tv_search refresh.
        Backend.reset();
        click(again, R.id.tv_search);
        settle(() -> Backend.posted("Vehicle_Company/getSimpleList"));
        // company_name=& would mean an empty name followed by another field, so its absence shows
        // the refresh did not drop the given unit.
        assertTrue(Backend.posts(), !Backend.posted("company_name=&"));
    }
}
