/*
 * Drives the login screen under Robolectric through StartUp's helpers: each test queues Backend
 * answers, fills phone and code with type, taps views, then checks the latest toast, the next
 * started activity, the Backend post log and UserSession. Requests in the log are a path, a tab
 * and a form body, so checks match on such substrings. Sign-in posts nothing until the agreement
 * box is ticked, and a getType request after sign-in or registration decides which home opens.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Welcome pages, then sign-in and registration by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginVmActivityTest {

    /**
     * Runs StartUp's reset before every test, since all tests share the static Backend and
     * UserSession state they assert on.
     */
    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Sets both fields on each call, so an empty code clears one typed by an earlier call.
     */
    private static void type(FragmentActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_captcha)).setText(code);
    }

    @Test
    public void welcomePagesLeadToSignIn() throws Exception {
        // With the agreement marked and startup answered, launch leads straight to the guide; of
        // its six pages index 5 is the last, where the enter button must be visible before its
        // click opens login.
        UserSession.markMembershipAgreementAgreed();
        answerStartUp();
        FragmentActivity welcome = follow(launch());
        ViewPager pager = welcome.findViewById(R.id.view_pager_guide);
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(5);
        View enter = pager.findViewById(R.id.btn_shipper_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginVmActivity.class, classOf(next(welcome)));
    }

    @Test
    public void signsInByPhoneAndSmsCodeAndOpensTheDriverHome() throws Exception {
        ServerApi.getInstance(); // the legacy client already in use before this sign-in (an earlier session)
        FragmentActivity login = startSignedIn();
        assertTrue(login instanceof LoginVmActivity);

        // Three refusals in order: an empty code on login, a seven-digit phone on send-code, then
        // a valid phone and code with the agreement unticked; each shows its own toast and none
        // reaches smslogin.
        type(login, "13800000000", "");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.tip_captcha_error), ShadowToast.getTextOfLatestToast());
        type(login, "1380000", "1234");
        click(login, R.id.btn_send_captcha);
        assertEquals(login.getString(R.string.tip_phone_invalid), ShadowToast.getTextOfLatestToast());
        type(login, "13800000000", "1234");
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意隐私协议", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.posted("smslogin"));

        // Answers are queued only after the refusals: sign-in returns gid d7 and token t7, and
        // getType answers 3, which the checks below read as a driver.
        Backend.answer("Vehicle_User_Identity/smslogin", Backend.ok("{\"gid\":\"d7\",\"username\":\"13800000000\",\"token\":\"t7\"}"));
        Backend.answer("Users/getType", Backend.ok("3"));
        click(login, R.id.cb_agree);
        click(login, R.id.btn_login);
        assertTrue(open(next(login)) instanceof HomeDriverActivity);
        // The tab after the path makes the wait match a real request; the permission request is
        // then cut from the log up to its newline, so users_gid=d7 is checked on that request
        // alone.
        awaitPost("Driver_Permission/getDriverPermission\t");
        String posts = Backend.posts();
        String permission = posts.substring(posts.indexOf("Driver_Permission/getDriverPermission"));
        assertTrue(permission, permission.substring(0, permission.indexOf('\n')).contains("users_gid=d7"));
        assertTrue(posts, posts.contains("Vehicle_User_Identity/smslogin\tusername=13800000000&smscode=1234&app_status=1"));
        assertTrue(posts, posts.contains("Users/getType\tusers_gid=d7&client_type=2"));
        assertTrue(UserSession.isLoggedIn());
        assertTrue(UserSession.isDriver());
        assertEquals("t7", UserSession.getToken());
    }

    @Test
    public void signingOutAndInAsAnotherUserSendsTheNewUsersGid() throws Exception {
        // Signs in as type 3 with token tk and waits for the home's permission request with gid
        // u1; settings, logout and its confirm then lead back to login.
        signIn(3, "tk");
        FragmentActivity home = startSignedIn();
        awaitPost("getDriverPermission\tusers_gid=u1");
        tap(home.findViewById(R.id.setting_layout));
        FragmentActivity settings = follow(home);
        tap(settings.findViewById(R.id.logoutButton));
        click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
        settle(() -> shadowOf(settings).peekNextStartedActivity() != null);
        FragmentActivity login = follow(settings);

        // A second user, gid d8, signs in within the same run; the new permission request must
        // carry d8, not u1.
        Backend.answer("Vehicle_User_Identity/smslogin", Backend.ok("{\"gid\":\"d8\",\"username\":\"13900000000\",\"token\":\"t8\"}"));
        Backend.answer("Users/getType", Backend.ok("3"));
        type(login, "13900000000", "1234");
        click(login, R.id.btn_login);
        open(next(login));
        awaitPost("getDriverPermission\tusers_gid=d8");
    }

    @Test
    public void registersAndRoutesByQualification() throws Exception {
        FragmentActivity login = startSignedIn();
        click(login, R.id.tv_switch_mode);
        assertEquals("注册", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
        click(login, R.id.cb_agree);
        type(login, "13900000000", "5678");

        // the server refuses: its message is shown, no session
        Backend.answer("Vehicle_User_Identity/regOne", "{\"errCode\":-1,\"resMsg\":\"验证码错误\",\"resData\":null}");
        click(login, R.id.btn_login);
        // idleUntil runs until the resMsg of the refused reply is the latest toast; errCode -1
        // leaves the session signed out.
        Backend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());

        Backend.answer("Vehicle_User_Identity/regOne", Backend.ok("{\"gid\":\"n1\",\"username\":\"13900000000\",\"token\":\"t1\"}"));
        Backend.answer("Users/getType", Backend.ok("4"));
        // regOne returns gid n1, getType answers 4 and qualification answers 1, so registration
        // opens HomeVmActivity and stores a fleet owner with vehicle status 1; the regOne body
        // carries source=5.
        answerQualification(1);
        click(login, R.id.btn_login);
        assertEquals(HomeVmActivity.class, classOf(next(login)));
        assertTrue(Backend.posted("Vehicle_User_Identity/regOne\tusername=13900000000&smscode=5678&source=5"));
        assertTrue(UserSession.isFleetOwner());
        assertEquals(1, UserSession.getVehicleStatus());
    }

    @Test
    public void sendingTheSmsCodeFetchesTheCaptchaParametersBeforeTheCaptchaAndSendsNoSmsYet() throws Exception {
        FragmentActivity login = startSignedIn();
        Backend.answer("Verify/getInfo", "{\"success\":1,\"gt\":\"g1\",\"challenge\":\"c1\",\"new_captcha\":true}");
        type(login, "13800000000", "");
        click(login, R.id.btn_send_captcha);
        awaitPost("Verify/getInfo");
        String posts = Backend.posts();
        // (?s) lets .* cross the log's newlines, and the request must be a GET whose t query is
        // digits; no sendsms_vehicle post is made at this step, even with the code left empty.
        assertTrue(posts, posts.matches("(?s).*GET\t/api.php/main/Verify/getInfo\\?t=\\d+\t.*"));
        assertFalse(posts.contains("sendsms_vehicle"));
    }
}
