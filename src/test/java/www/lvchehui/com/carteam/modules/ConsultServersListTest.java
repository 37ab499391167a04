/*
 * Tests two consult-server lists. The first is the fleet owner's drawer list, which asks by the
 * saved user id and shows a type 9 row as the manager card and a type 2 row as the heir-help
 * block. The second is the customer-service list opened from the fleet-join menu, whose rows dial
 * their phone once the call permission is granted. Both tests wait with settle until two rows are
 * bound, check the post, then read each row's views by adapter position. The second test also
 * checks the toast for a row with an empty phone.
 */
package www.lvchehui.com.carteam.modules;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.entity.LoginUserEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.fleet.FleetJoinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** The consult-server list from the fleet owner's drawer: the manager row and the fallback contact row. */
@RunWith(RobolectricTestRunner.class)
public class ConsultServersListTest {

    @Before
    public void setUp() throws Exception {
        // Clears Backend answers and posts, the stored session and the cached province file, so no
        // login from another test remains.
        reset();
    }

    @Test
    public void listsTheServersOfTheFleetByTheirType() throws Exception {
        Backend.answer("admin_user_phone/getVehicleManage", Backend.ok("[{\"type\":9,\"true_name\":\"李经理\",\"phone\":\"13700000001\"},"
                + "{\"type\":2,\"true_name\":\"王主管\",\"phone\":\"13700000002\"}]"));
        LoginEntity login = new LoginEntity(); // a login whose user has an id: the list asks by it
        login.user = new LoginUserEntity();
        login.user.id = 7;
        UserSession.saveLogin(login);
        FragmentActivity servers = openFromDrawer(R.id.rl_consult_servers);
        assertTrue(servers instanceof ConsultServersListActivity);
        settle(() -> rows(list(servers)) == 2);
        // token=tk comes from the sign-in inside openFromDrawer, and manage_gid=7 comes from the
        // user id saved above.
        assertTrue(Backend.posted("admin_user_phone/getVehicleManage\ttoken=tk&manage_gid=7"));

        // findViewHolderForAdapterPosition finds a holder only because list() has laid the
        // RecyclerView out at a fixed size.
        View manager = list(servers).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李经理", text(manager, R.id.tv_consult_create_phone));
        assertEquals("13700000001", text(manager, R.id.tv_phone));
        // Row 0 is type 9 and row 1 is type 2; only the type 2 row shows the heir-help block.
        assertEquals(View.GONE, manager.findViewById(R.id.ll_heir_help).getVisibility());
        View heir = list(servers).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, heir.findViewById(R.id.ll_heir_help).getVisibility());
        assertEquals("王主管", text(heir, R.id.tv_heir_help_name));
        // each row shows only its own block: no heir tip on the manager, no consult card on the heir
        assertFalse(manager.findViewById(R.id.tv_heir_help_tip).isShown() || heir.findViewById(R.id.tv_consult_remark).isShown());
    }

    @Test
    public void fleetJoinAsksCustomerServiceWhoseRowsCallTheirPhone() throws Exception {
        // User type 4 with car_status 2 routes the splash to fleet join.
        signIn(4, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":2}"));
        Backend.answer("admin_user_phone/getKefu", Backend.ok("[{\"type\":9,\"true_name\":\"赵客服\",\"phone\":\"13700000003\"},"
                + "{\"type\":2,\"true_name\":\"钱巡查\",\"phone\":\"\"}]"));
        FragmentActivity join = startSignedIn();
        assertTrue(join instanceof FleetJoinActivity);
        shadowOf(join).clickMenuItem(R.id.action_join);
        FragmentActivity servers = follow(join);
        assertTrue(servers instanceof ResigterConsultServersListActivity);
        settle(() -> rows(list(servers)) == 2);
        // This list asks by users_gid (u1 from signIn), not by manage_gid.
        assertTrue(Backend.posted("admin_user_phone/getKefu\tusers_gid=u1"));

        View service = list(servers).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵客服", text(service, R.id.tv_consult_server_title));
        assertEquals("13700000003", text(service, R.id.tv_consult_server_contact));
        // dialling asks for the phone permission first
        service.findViewById(R.id.llt_active_view).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(servers).getAction());
        shadowOf(servers.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // tap() resets the click guards, so this second click right after the first is not dropped
        // as a repeat.
        tap(service.findViewById(R.id.llt_active_view));
        Intent call = next(servers);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000003", call.getDataString());

        // the patrol manager's card: no phone, a toast says so
        View patrol = list(servers).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, patrol.findViewById(R.id.llt_all_active_view).getVisibility());
        assertEquals("钱巡查", text(patrol, R.id.txt_active_name));
        // The second row has an empty phone, so clicking it gives a toast and starts no call.
        patrol.findViewById(R.id.llt_all_active_view).performClick();
        assertEquals("巡查管理员手机号为空", ShadowToast.getTextOfLatestToast());
    }
}
