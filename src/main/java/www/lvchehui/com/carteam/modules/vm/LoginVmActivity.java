/*
 * Takes a phone number and an SMS code, checks them and the privacy agreement, then posts a login
 * or a register request according to the mode toggle, with one observer serving both. A reply that
 * carries a gid leads to onLoggedIn, which saves the session, refreshes the legacy client's cached
 * gids, binds the push account and queries the user type before calling route. Every exit through
 * open dismisses the progress, adds CLEAR_TOP and finishes this screen. The send-code button
 * starts the base class verification, and only onCaptchaVerified starts the resend countdown.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.PhoneVerifyActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.LoginEntity;
import www.lvchehui.com.carteam.helper.AppPrefs;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.FleetJoinActivity;
import www.lvchehui.com.carteam.modules.home.HomeDriverActivity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Sign-in (and registration) by phone and SMS code. The code is sent after the Geetest check of
 * PhoneVerifyActivity. After the session is saved, the user type is queried and the user is routed
 * like SplashActivity does: driver home, fleet-owner home (opened or not) or fleet join.
 */
public class LoginVmActivity extends PhoneVerifyActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.btn_send_captcha)
    Button mBtnSendCaptcha;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_switch_mode)
    TextView mTvSwitchMode;
    /**
     * Its checked state mirrors the login privacy preference in AppPrefs.
     */
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    /**
     * false signs in, true registers a new account; both post the phone and the SMS code.
     */
    private boolean isRegister;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginVmActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_vm;
    }

    @Override
    protected String getToolbarTitle() {
        return "登录";
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Restored from the preferences and saved again on each change, so the choice survives
        // restarts.
        mCbAgree.setChecked(AppPrefs.isLoginAgreePrivate());
        mCbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> AppPrefs.setLoginAgreePrivate(isChecked));
        showMode();
    }

    private void showMode() {
        // showMode only changes the labels; submit reads isRegister to choose the request.
        mBtnLogin.setText(isRegister ? "注册" : "登录");
        mTvSwitchMode.setText(isRegister ? "已有账号，去登录" : "没有账号？去注册");
    }

    private String getPhone() {
        return EditTextUtils.getText(mEtPhone);
    }

    private boolean isPhoneValid() {
        // Empty text is rejected before the format check.
        return !TextUtils.isEmpty(getPhone()) && EditTextUtils.isPhoneNumber(getPhone());
    }

    @OnClick({R.id.btn_send_captcha, R.id.btn_login, R.id.tv_switch_mode, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_captcha:
                if (isPhoneValid()) {
                    // Hands off to the base verification; the countdown starts only in
                    // onCaptchaVerified.
                    startVerify(getPhone());
                } else {
                    showToast(R.string.tip_phone_invalid);
                }
                break;
            case R.id.btn_login:
                submit();
                break;
            case R.id.tv_switch_mode:
                // Switching mode keeps the phone and code that were already typed.
                isRegister = !isRegister;
                showMode();
                break;
            case R.id.tv_agreement:
                // Opens the privacy policy inside the in-app web page.
                startActivity(H5PageActivity.newIntent(this, ApiUrls.vehiclePrivacyPolicyUrl, "车队掌卫隐私协议"));
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in order (phone, non-empty code, then agreement), and the first failure shows
        // its toast and sends nothing.
        if (!isPhoneValid()) {
            showToast(R.string.tip_phone_invalid);
            return;
        }
        String captcha = EditTextUtils.getText(mEtCaptcha);
        if (TextUtils.isEmpty(captcha)) {
            showToast(R.string.tip_captcha_error);
            return;
        }
        if (!mCbAgree.isChecked()) {
            showToast("请先阅读并同意隐私协议");
            return;
        }
        // The progress stays up until open, or one of the failure paths, dismisses it.
        showBusyMessage();
        EntityObserver<LoginEntity> observer = new EntityObserver<LoginEntity>() {
            @Override
            protected void onGot(LoginEntity entity, String message, int code) {
                // A reply without a gid counts as a failure, and its message is shown.
                if (entity != null && !TextUtils.isEmpty(entity.gid)) {
                    onLoggedIn(entity);
                } else {
                    dismissProgress();
                    showToast(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                dismissProgress();
                showToast(message);
            }
        };
        // The same observer handles both requests, so register and login finish the same way.
        if (isRegister) {
            XbcClient.userRegister(getPhone(), captcha, observer);
        } else {
            XbcClient.userLogin(getPhone(), captcha, observer);
        }
    }

    private void onLoggedIn(LoginEntity entity) {
        // The session is saved before anything below runs, so the gid refresh and route see the
        // new account.
        UserSession.saveLogin(entity);
        // The legacy client caches the gids of the session it was created in.
        ServerApi.initUsersGid();
        ServerApi.initDriversGid();
        // Logout unbinds this account, so pushes only reach the signed-in user.
        PushServiceFactory.getCloudPushService().bindAccount(entity.gid, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
        // A failed type query still routes, using whatever type the session already holds.
        XbcClient.userTypeQuery(new EntityObserver<Integer>() {
            @Override
            protected void onGot(Integer type, String message, int code) {
                if (type != null) {
                    // A null type leaves the stored user type unchanged.
                    UserSession.setUserType(type);
                }
                route();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                route();
            }
        });
    }

    /**
     * Drivers go to their home. Everyone else is classified by leader qualification as on start-up:
     * a fleet owner always reaches a home, any other user only when all qualifications passed, and
     * fleet join otherwise.
     */
    private void route() {
        // Drivers skip the qualification query entirely.
        if (UserSession.isDriver()) {
            open(HomeDriverActivity.newIntent(this));
            return;
        }
        // Read before the query, because the callback may overwrite the stored type with 2 or 4.
        boolean isFleetOwner = UserSession.isFleetOwner();
        XbcClient.leaderQuality(new EntityObserver<LeaderQualityEntity>() {
            @Override
            protected void onGot(LeaderQualityEntity leaderQuality, String message, int code) {
                if (OrderDisplayHelper.isLeaderAllPassed(leaderQuality)) {
                    // Stores type 2 and the returned vehicle status before opening, since
                    // openHomeVm reads that status.
                    UserSession.setUserType(2);
                    UserSession.setVehicleStatus(leaderQuality.vehicle_status);
                    openHomeVm();
                } else if (isFleetOwner) {
                    openHomeVm();
                } else {
                    // Type 4 is stored only on this branch; the failure path opens fleet join
                    // without changing the type.
                    UserSession.setUserType(4);
                    open(FleetJoinActivity.newIntent(LoginVmActivity.this));
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                if (isFleetOwner) {
                    openHomeVm();
                } else {
                    open(FleetJoinActivity.newIntent(LoginVmActivity.this));
                }
            }
        });
    }

    private void openHomeVm() {
        // A vehicle status of 0 opens the unopened home, and any other value opens HomeVmActivity.
        open(UserSession.getVehicleStatus() == 0 ? HomeUnOpenVmActivity.createIntent(this)
                : HomeVmActivity.getStartIntent(this));
    }

    private void open(Intent intent) {
        dismissProgress();
        // With CLEAR_TOP and finish, pressing back does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity entity) {
        // The resend countdown starts only once verification has passed.
        TimeUtils.startResendCountdown(this, mBtnSendCaptcha);
    }

    /**
     * Nothing to do here; the countdown is already handled in onCaptchaVerified.
     */
    @Override
    protected void onVerifyFinished() {
    }
}
