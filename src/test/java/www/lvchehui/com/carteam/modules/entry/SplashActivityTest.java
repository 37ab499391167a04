/*
 * Tests SplashActivity's start-up: the privacy consent dialog before any request, the update
 * check, the province download, then routing by the saved session. launch() starts the manifest's
 * launcher each time. route() launches again and returns the class of the screen the splash opens,
 * so one test can change the session and answers between launches. The update tests show that a
 * newer version, including 1.3 over an installed 1.2.15, asks for the install permission before
 * anything else. While that dialog is pending, the provinces are not requested.
 */
package www.lvchehui.com.carteam.modules.entry;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.MembershipPrivacyDialogFragment;
import www.lvchehui.com.carteam.modules.fleet.FleetJoinActivity;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.vm.HomeUnOpenVmActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;
import www.lvchehui.com.carteam.modules.vm.WelcomePage.VmWelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Start-up: consent, update check, province data, then the routing by the session's state and role. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * The consent dialog is found by its fragment TAG, not by its view.
     */
    private static DialogFragment privacyDialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MembershipPrivacyDialogFragment.TAG);
    }

    @Test
    public void freshStartAsksConsentThenChecksUpdateLoadsProvincesAndOpensWelcome() throws Exception {
        answerStartUp();
        FragmentActivity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        DialogFragment dialog = privacyDialog(splash);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("会员协议与隐私条款", text(dialog.getView(), R.id.tv_title));
        // No posts at all proves the splash waits for consent before calling the server.
        assertEquals("", Backend.posts());

        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // After reset the session is not yet welcomed, so consent leads to the welcome screen, and
        // both flags are saved.
        assertEquals(VmWelcomeActivity.class, classOf(next(splash)));
        assertTrue(UserSession.isAgreedMembershipPrivacyRule());
        assertTrue(UserSession.isWelcomed());
        String posts = Backend.posts();
        assertTrue(posts, posts.contains("Groupdatas/androiupdate\tver_app=drivers&ver_type=androi"));
        // Provinces are requested for both country=1 and country=0.
        assertTrue(posts, posts.contains("groupdatas/GetallCity\tcountry=1"));
        assertTrue(posts, posts.contains("groupdatas/GetallCity\tcountry=0"));
        assertEquals("北京", AreaDataManager.getInstance().getProvinces(false, null).get(0).getAreaName());
        // Both country requests get the same one-province answer from answerStartUp, so the abroad
        // list also has 1 entry.
        assertEquals(1, AreaDataManager.getInstance().getAbroadProvinces(false).size());
    }

    @Test
    public void refusingConsentClosesTheSplashWithoutAnyRequest() throws Exception {
        FragmentActivity splash = launch();
        privacyDialog(splash).getView().findViewById(R.id.btn_close).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(UserSession.isAgreedMembershipPrivacyRule());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", Backend.posts());
    }

    @Test
    public void newerVersionOnStartAsksForTheInstallPermissionFirst() throws Exception {
        UserSession.markMembershipAgreementAgreed();
        // Code 110 with a version name is an update offer, and here it is shown as soon as the
        // splash starts.
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.0.1\"}}");
        FragmentActivity splash = launch();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message is the install-denied text, so it asks for the install permission
        // first.
        assertEquals(splash.getString(R.string.str_message_install_denied),
                text(dialog, R.id.message));
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        // Confirming opens the unknown-sources settings for this app's own package.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        // While the update dialog is pending, no province request is made.
        assertFalse(Backend.posted("GetallCity"));
    }

    @Test
    public void anUpdateAnswerWithAnotherCodeStillLoadsTheProvincesAndRoutesOn() throws Exception {
        welcomed();
        answerStartUp();
        // An errCode other than 110 is not treated as an offer, so the start-up goes on to
        // provinces and routing.
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":0,\"resMsg\":\"已是最新版本\",\"resData\":null}");
        assertEquals(LoginVmActivity.class, route());
        assertTrue(Backend.posted("groupdatas/GetallCity\tcountry=0"));
    }

    @Test
    public void aNewerVersionIsOfferedOverAnInstalledOneWithATwoDigitPart() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The installed version is set to 1.2.15. The offered 1.3 is newer because its second
        // part, 3, beats 2, whatever the 15 after it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.2.15";
        UserSession.markMembershipAgreementAgreed();
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.3\"}}");
        FragmentActivity splash = launch();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(splash.getString(R.string.str_message_install_denied), text(ShadowDialog.getLatestDialog(), R.id.message));
    }

    /**
     * Each call launches a new splash, so the session and answers set just before it decide the
     * route.
     */
    private static Class<?> route() throws Exception {
        return classOf(next(launch()));
    }

    @Test
    public void routesBySessionStateAndRole() throws Exception {
        UserSession.markMembershipAgreementAgreed();
        UserSession.setWelcomed(true);
        answerStartUp();
        // No login is saved yet, so the route is the login screen.
        assertEquals(LoginVmActivity.class, route());

        // Every status is passed except vehicle_status, which each use fills in.
        String passed = "{\"identity_status\":1,\"motor_status\":1,\"car_status\":1,\"driver_status\":1,\"vehicle_status\":%d}";
        Backend.answer("identity/allStatus", Backend.ok(String.format(passed, 1)));
        signIn(2, "tk");
        assertEquals(HomeVmActivity.class, route());
        assertTrue(Backend.posted("identity/allStatus"));
        // Routing a signed-in user also posts callUserLogin with that user type.
        awaitPost("Users/callUserLogin\tusers_gid=u1&user_type=2");

        Backend.answer("identity/allStatus", Backend.ok(String.format(passed, 0)));
        // vehicle_status 0 leads to the not-yet-opened home.
        assertEquals(HomeUnOpenVmActivity.class, route());

        // An empty token counts as signed out, for both type 2 and type 3.
        signIn(2, "");
        assertEquals(LoginVmActivity.class, route());

        signIn(3, "tk");
        assertEquals(HomeDriverActivity.class, route());
        awaitPost("Users/callUserLogin\tusers_gid=u1&user_type=3");
        signIn(3, "");
        assertEquals(LoginVmActivity.class, route());

        // neither owner nor driver: a passed qualification makes a fleet owner, else fleet join
        signIn(4, "tk");
        // Type 4 with every status passed (the last answer has car_status 1) becomes a fleet owner
        // on the unopened home.
        assertEquals(HomeUnOpenVmActivity.class, route());
        assertTrue(UserSession.isFleetOwner());
        // Signs in again so the type is 4 once more, since the previous route made this session a
        // fleet owner.
        signIn(4, "tk");
        Backend.answer("identity/allStatus", Backend.ok("{\"identity_status\":1,\"motor_status\":1,\"car_status\":2}"));
        // car_status 2 is not passed, so the route is fleet join and the session is not a fleet
        // owner.
        assertEquals(FleetJoinActivity.class, route());
        assertFalse(UserSession.isFleetOwner());
    }
}
