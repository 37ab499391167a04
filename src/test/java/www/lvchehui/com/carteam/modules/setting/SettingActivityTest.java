/*
 * Drives the settings, feedback and help screens under Robolectric. Each test begins with reset()
 * in setUp and reaches its screen through openFromDrawer. Backend.answer sets the reply a request
 * path will get, so it must come before the action that sends that request. Backend.idleUntil and
 * settle wait until a condition holds, and Backend.posted and posts check what was sent. Dialogs
 * are read through ShadowDialog.getLatestDialog and started screens through next, so each check
 * sees the most recent one.
 */
package www.lvchehui.com.carteam.modules.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.HelpCenterActivity;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.update.UpdateDialog;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.lvchehui.com.carteam.modules.entry.StartUp.*;

/** Settings and feedback reached from the fleet owner's drawer: version and update badge, sign out, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Every settings test enters through the drawer's rl_settings row. That is the fleet owner's
     * home, which the later check of the 我的车队 row relies on.
     */
    private static FragmentActivity openSettings() throws Exception {
        return openFromDrawer(R.id.rl_settings);
    }

    @Test
    public void showsTheVersionAndTheUpdateBadgeOnlyForANewerVersion() throws Exception {
        FragmentActivity settings = openSettings();
        assertTrue(settings instanceof SettingActivity);
        // The label shows version 1.0. The update check compares against it, so an answer naming
        // 1.1 counts as newer and shows the badge.
        assertEquals("当前版本 V1.0", text(settings, R.id.accountText));
        View badge = settings.findViewById(R.id.updateBadge);
        // the badge goes once the update check has answered with no newer version
        Backend.idleUntil(() -> badge.getVisibility() == View.GONE);
        // With no newer version, a click on the version row only toasts the version name and the
        // up-to-date note, joined by a newline.
        settings.findViewById(R.id.appVersionView).performClick();
        Backend.idleUntil(() -> "1.0\n您的软件是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // opened from the fleet owner's home: the 我的车队 row shows
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fleetManageView).getVisibility());

        // The answer is set before the screen opens again because the badge only changes after the
        // check that follows opening. isForce Y drives the one-button dialog checked below. The
        // url points at Groupdatas/apk, so the next answer serves the download.
        Backend.answer("Groupdatas/androiupdate", "{\"errCode\":110,\"resMsg\":\"\",\"resData\":{\"versionName\":\"1.1\",\"isForce\":\"Y\","
                + "\"updateContent\":\"修复问题\",\"url\":\"" + ApiUrls.apiBaseUrl + "Groupdatas/apk\"}}");
        Backend.answer("Groupdatas/apk", "apk");
        // opened again, as the drawer does
        FragmentActivity again = open(SettingActivity.createIntentFromSource(settings, true));
        Backend.idleUntil(() -> again.findViewById(R.id.updateBadge).getVisibility() == View.VISIBLE);

        // the version entry now offers the update; taking it downloads the package and opens the installer
        tap(again.findViewById(R.id.appVersionView));
        // The dialog may appear only after pending work runs, so the test waits for an
        // UpdateDialog rather than reading the latest dialog at once.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.1新版上线", text(update, R.id.tvOnline));
        // a forced update offers its one button, no 稍后再说
        assertTrue(update.findViewById(R.id.btnUpdate).isShown() && !update.findViewById(R.id.tvLater).isShown());
        // The update check is matched as its path, a tab, then its form fields, including the
        // signed-in user's gid u1.
        assertTrue(Backend.posted("Groupdatas/androiupdate\tver_type=androi&ver_app=drivers&users_gid=u1"));
        update.findViewById(R.id.btnUpdate).performClick();
        // Pressing update fetches the package from the answered url, then starts a view intent
        // typed as an APK, the type Android's package installer opens.
        Intent install = next(again);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void signOutAsksFirstThenClearsTheSessionAndOpensSignIn() throws Exception {
        FragmentActivity settings = openSettings();
        // The first press is cancelled to show that the dialog alone changes nothing: the session
        // stays signed in.
        settings.findViewById(R.id.logoutButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((Button) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(UserSession.isLoggedIn());

        settings.findViewById(R.id.logoutButton).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((Button) dialog.findViewById(R.id.btn_confirm)).getText().toString());
        // Confirming ends the session only; the welcome and membership-privacy flags stay set.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(UserSession.isLoggedIn());
        assertTrue(UserSession.isWelcomed());
        assertTrue(UserSession.isAgreedMembershipPrivacyRule());
        // The sign-in screen can be started after pending work runs, so settle waits for it before
        // next reads it. The settings screen finishes itself.
        settle(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginVmActivity.class, classOf(next(settings)));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheAsksAboutTheCache() throws Exception {
        FragmentActivity settings = openSettings();
        settings.findViewById(R.id.clearCacheView).performClick();
        assertEquals("确定要清除缓存吗？", text(ShadowDialog.getLatestDialog(), R.id.message));
    }

    @Test
    public void feedbackNeedsATextAndPostsItWithTheSignedInPhone() throws Exception {
        FragmentActivity feedback = openFromDrawer(R.id.rl_suggestion);
        assertTrue(feedback instanceof SuggestionFeedbackActivity);
        // The phone field comes filled from the signed-in session, and the same number must appear
        // in the post.
        assertEquals("13800000000", text(feedback, R.id.et_phone));
        // With empty content, submitting only toasts a prompt and sends nothing.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.posted("Feedback/submit"));

        // The answer is set before the submit so the post succeeds. Its resMsg becomes the toast
        // checked at the end.
        Backend.answer("Feedback/submit", "{\"errCode\":1,\"resMsg\":\"提交成功\",\"resData\":null}");
        ((TextView) feedback.findViewById(R.id.et_content)).setText("slow");
        // Lets pending work run after the text change, before the submit reads the field.
        settle(() -> true);
        feedback.findViewById(R.id.btn_submit).performClick();
        // The screen finishes on a successful submit. posts() returns every post as one string, so
        // each field is checked separately.
        settle(feedback::isFinishing);
        String posts = Backend.posts();
        assertTrue(posts, posts.contains("Feedback/submit\t") && posts.contains("content=slow") && posts.contains("phone=13800000000")
                && posts.contains("users_gid=u1"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The account the push service holds for this device (bound by the home on start). */
    private static Object pushAccount() throws Exception {
        // Reads the push service's private account field by reflection. If the field is not there,
        // getDeclaredField throws and the test fails.
        Object service = PushServiceFactory.getCloudPushService();
        java.lang.reflect.Field account = service.getClass().getDeclaredField("account");
        account.setAccessible(true);
        return account.get(service);
    }

    @Test
    public void theAccountButtonAsksThenUnbindsThePushAccountAndEndsTheSession() throws Exception {
        FragmentActivity settings = openSettings();
        // The account must be bound before the button is pressed; null after confirming shows the
        // confirm unbound it.
        assertNotNull(pushAccount());
        settings.findViewById(R.id.ok_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.account_logout), text(dialog, R.id.message));
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertNull(pushAccount());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void helpCentreOpensEachGuideAsAPageAndBackOpensNone() throws Exception {
        FragmentActivity help = openFromDrawer(R.id.rl_help_center);
        assertTrue(help instanceof HelpCenterActivity);
        // Each guide starts H5PageActivity with its url under extra_h5_url and its title under
        // extra_title.
        help.findViewById(R.id.tv_order_guide).performClick();
        Intent page = next(help);
        assertEquals(H5PageActivity.class, classOf(page));
        assertEquals(ApiUrls.driverOrderGuideUrl, page.getStringExtra("extra_h5_url"));
        assertEquals("接单指南", page.getStringExtra("extra_title"));
        tap(help.findViewById(R.id.tv_push_agreement));
        assertEquals(ApiUrls.permissionsPushUrl, next(help).getStringExtra("extra_h5_url"));
        // Back finishes the help screen without starting another one.
        tap(help.findViewById(R.id.iv_action_back_h5));
        assertTrue(help.isFinishing());
        assertNull(shadowOf(help).getNextStartedActivity());
    }
}
