/*
 * Robolectric tests for three fleet screens: the outer-motorcade list and its add dialog, picking
 * a vehicle through a motorcade while the list screen is recreated, and adding an inner driver.
 * Each test scripts a Backend answer per API path, opens a screen through the StartUp helpers and
 * drives its views and dialogs. It then runs the main looper until the posts or the list rows show
 * the expected result. Validation failures are checked by the latest toast and by no post having
 * gone to the add path.
 */
package www.lvchehui.com.carteam.fleet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriverAddDialogFragment;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadeAddDialogFragment;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterVehiclesTabFragmentActivity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

@RunWith(RobolectricTestRunner.class)
public class VehiclesDriversTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        // Sets both the login gid and the user's identity_users_gid to u1, and marks the session
        // as welcomed. The vehicle_users_gid=u1 checks below depend on this.
        signIn(2, "tok", "u1");
    }

    @Test
    public void outerMotorcadesListAndAdd() throws Exception {
        Backend.answer("Vehicle_Motorcade/getList", Backend.ok("{\"total_count\":2,\"list\":["
                + "{\"gid\":\"m1\",\"motorcade_name\":\"顺风车队\",\"identity_name\":\"王\",\"identity_phone\":\"13900000000\",\"demand_count\":\"3\"},"
                + "{\"gid\":\"m2\",\"motorcade_name\":\"远航车队\",\"demand_count\":\"1\"}]}"));
        OuterMotorcadesListActivity list = open(OuterMotorcadesListActivity.createIntent(RuntimeEnvironment.getApplication(), false));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list loads on a delay, so without moving the clock the getList request never fires
        // and rows stays at 0.
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 2);
        assertTrue(Backend.posted("vehicle_users_gid=u1"));

        // click() idles the looper after the click, so the dialog fragment is committed before it
        // is looked up by its TAG.
        click(list, R.id.btn_submit);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(OuterMotorcadeAddDialogFragment.TAG);
        View d = dialog.getDialog().getWindow().getDecorView();
        // The name is still empty, so the dialog must refuse with a toast and send nothing.
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入车队名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FleetOnboardingTest.sent("Vehicle_Motorcade/add"));

        // One looper turn has to pass between clicks, or the second confirm would be swallowed.
        idle();
        ((EditText) d.findViewById(R.id.et_motorcade_name)).setText(" 新车队 ");
        ((EditText) d.findViewById(R.id.et_leader_name)).setText("赵");
        ((EditText) d.findViewById(R.id.et_leader_phone)).setText("13700000000");
        // The answer is scripted before the click because the request goes out as soon as confirm
        // is pressed.
        Backend.answer("Vehicle_Motorcade/add", Backend.ok("{}"));
        d.findViewById(R.id.btn_confirm).performClick();
        // The dialog closing is the signal that the add succeeded.
        Backend.idleUntil(() -> !dialog.isAdded());
        String post = FleetOnboardingTest.line(Backend.posts(), "Vehicle_Motorcade/add");
        // The post must carry the typed phone and the percent-encoded name followed directly by
        // '&'. The post text is passed as the assertion message so a failure shows it.
        assertTrue(post, post.contains("identity_phone=13700000000") && post.contains("motorcade_name=%E6%96%B0%E8%BD%A6%E9%98%9F&"));
        // a successful add reloads the list
        later(1000);
        // Two getList posts are the first load plus the reload that follows the add.
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_Motorcade/getList") == 2);
    }

    @Test
    public void aVehiclePickedWhileTheMotorcadeListWasRecreatedKeepsItsMotorcade() throws Exception {
        Backend.answer("Vehicle_Motorcade/getList", Backend.ok("{\"total_count\":1,\"list\":[{\"gid\":\"m1\",\"motorcade_name\":\"顺风车队\",\"demand_count\":\"3\"}]}"));
        // The ActivityController is kept, rather than using open(), so that recreate() can be
        // called on it later.
        ActivityController<OuterMotorcadesListActivity> list = Robolectric.buildActivity(OuterMotorcadesListActivity.class,
                OuterMotorcadesListActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        later(1000);
        Backend.idleUntil(() -> rows(rv) == 1);
        // The list has to be laid out before child 0 exists. Clicking the row starts the vehicle
        // picker for a result.
        layOut(rv, 1000, 3000).getChildAt(0).findViewById(R.id.ll_root).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(list.get()).getNextStartedActivityForResult();
        assertEquals(OuterVehiclesTabFragmentActivity.class.getName(), pick.intent.getComponent().getClassName());
        // the system takes the list down while the vehicles are shown, then brings it back
        list.recreate();
        OuterVehicleItemEntity vehicle = new OuterVehicleItemEntity();
        vehicle.gid = "v1";
        shadowOf(list.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_RESULT_ENTITY", vehicle));
        // parseResult reads the result intent that the list set after receiving the vehicle, which
        // combines the picked vehicle's gid with the motorcade's gid.
        VehicleQuotationCarParams result = OuterMotorcadesListActivity.parseResult(shadowOf(list.get()).getResultIntent());
        assertEquals("v1", result.getCars_gid());
        assertEquals("m1", result.getMotorcade_gid());
    }

    @Test
    public void innerDriverAddChecksThePhone() throws Exception {
        // Opened with empty quotation params and the false flag.
        VmDriversTabFragmentActivity tabs = open(VmDriversTabFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), new VehicleQuotationCarParams(), false));
        idle();
        click(tabs, R.id.ll_add_driver);
        DialogFragment dialog = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(VmDriverAddDialogFragment.TAG);
        View d = dialog.getDialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.et_driver_name)).setText("孙");
        ((EditText) d.findViewById(R.id.et_driver_phone)).setText("12345");
        // Five digits are not a valid phone, so the dialog gives a toast and makes no addOwn post.
        d.findViewById(R.id.btn_confirm_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FleetOnboardingTest.sent("Vehicle_Drivers/addOwn"));

        // Idles so the next confirm click is taken.
        idle();
        ((EditText) d.findViewById(R.id.et_driver_phone)).setText("13500000000");
        // an inner driver picks a gender; the car rating is for outer drivers
        d.findViewById(R.id.rb_female).performClick();
        // The rating switch must stay hidden on the inner-driver form.
        assertFalse(d.findViewById(R.id.switch_vehicle_condition_rating).isShown());
        Backend.answer("Vehicle_Drivers/addOwn", Backend.ok("{}"));
        d.findViewById(R.id.btn_confirm_submit).performClick();
        Backend.idleUntil(() -> FleetOnboardingTest.sent("Vehicle_Drivers/addOwn") == 1);
        String post = FleetOnboardingTest.line(Backend.posts(), "Vehicle_Drivers/addOwn");
        // The female radio button must come out as sex=1 in the form body.
        assertTrue(post, post.contains("13500000000") && post.contains("vehicle_users_gid=u1") && post.contains("sex=1"));
        // both tabs reload so the new driver shows
        int before = FleetOnboardingTest.sent("Vehicle_Drivers/getAllList");
        Backend.idleUntil(() -> !dialog.isAdded());
        // the reload runs 1000 ms after the answer, which may come after the dialog has closed
        settle(() -> FleetOnboardingTest.sent("Vehicle_Drivers/getAllList") > before);
    }
}
