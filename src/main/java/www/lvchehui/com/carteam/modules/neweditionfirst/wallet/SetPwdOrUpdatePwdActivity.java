/*
 * Runs the screen for setting or changing a six-character payment password. On create it asks the
 * server whether a password already exists and retitles the screen to match, and it builds a
 * 60-second countdown. Tapping the send-captcha text calls the inherited startVerify with the
 * session user name, and onCaptchaVerified then starts the countdown. Confirm runs validateInput,
 * which returns "success" or the message to toast. On success it submits the MD5 of the trimmed
 * password together with the captcha.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.PhoneVerifyLegacyActivity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.ToastUtils;

@ContentView(R.layout.activity_set_pwd_or_update_pwd)
public class SetPwdOrUpdatePwdActivity extends PhoneVerifyLegacyActivity {

    @ViewInject(R.id.title_tv)
    TextView titleTv;

    @ViewInject(R.id.new_pwd_label_tv)
    TextView newPwdLabelTv;

    @ViewInject(R.id.new_pwd_et)
    EditText newPwdEt;

    @ViewInject(R.id.confirm_pwd_et)
    EditText confirmPwdEt;

    @ViewInject(R.id.captcha_et)
    EditText captchaEt;

    @ViewInject(R.id.send_captcha_tv)
    TextView sendCaptchaTv;

    /**
     * Built in onCreate by initCountDownTimer, so onCaptchaVerified can call start on it. It is
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Blocks repeat captcha requests. It is set on the first tap and cleared by onVerifyFailed or
     * by the countdown's onFinish, so it stays true for the whole 60 seconds.
     */
    private Boolean isSendingCaptcha = false;

    @Event({R.id.back_btn, R.id.confirm_btn, R.id.send_captcha_tv, R.id.clear_new_Pwd_btn, R.id.clear_confirm_Pwd_btn})
    private void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // On failure validateInput runs a second time to get the message. It reads the
                // same fields, so it returns the same text.
                if (validateInput().equals("success")) {
                    submitNewPwd();
                } else {
                    ToastUtils.showShortToast(validateInput());
                }
                break;
            case R.id.send_captcha_tv:
                if (!isSendingCaptcha) {
                    isSendingCaptcha = true;
                    startVerify(UserSession.getUserName());
                }
                break;
            case R.id.clear_new_Pwd_btn:
                newPwdEt.setText("");
                break;
            case R.id.clear_confirm_Pwd_btn:
                confirmPwdEt.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first rule that fails decides the message, so the user
     * sees one error at a time. Lengths are counted after trim and in characters: " 123456 "
     * passes, while new "123456" with confirm "12345" stops at the confirm-length check.
     */
    private String validateInput() {
        if (newPwdEt.getText().toString().trim().equals("")) {
            return "密码不能为空";
        } else if (confirmPwdEt.getText().toString().trim().equals("")) {
            return "确认密码不能为空";
        } else if (captchaEt.getText().toString().trim().equals("")) {
            return "验证码";
        } else if (newPwdEt.getText().toString().trim().length() != 6) {
            return "密码需要6位数";
        } else if (confirmPwdEt.getText().toString().trim().length() != 6) {
            return "确认密码需要6位数";
        } else if (!newPwdEt.getText().toString().trim().equals(confirmPwdEt.getText().toString().trim())) {
            return "两次输入的密码不一致";
        }
        return "success";
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity entity) {
        // The text stays disabled and grey until the countdown's onFinish turns it back on.
        sendCaptchaTv.setEnabled(false);
        sendCaptchaTv.setTextColor(getResources().getColor(R.color.gray99));
        countDownTimer.start();
    }

    @Override
    protected void onVerifyFailed(String message) {
        super.onVerifyFailed(message);
        // Clearing the guard lets the user tap send again. Super keeps the parent's failure
        // handling.
        isSendingCaptcha = false;
    }

    @Override
    protected void onVerifyFinished() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state query is asynchronous and only changes the title texts. The timer is created
        // right away, so it already exists before any captcha tap.
        loadPwdSetState();
        initCountDownTimer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initCountDownTimer() {
        // Runs 60,000 ms with a tick every 1,000 ms. Integer division gives whole seconds, so
        // 59,999 ms shows as "59s…".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (sendCaptchaTv != null) {
                    sendCaptchaTv.setText(millisUntilFinished / 1000 + "s重新获取");
                }
            }

            @Override
            public void onFinish() {
                if (sendCaptchaTv != null) {
                    sendCaptchaTv.setEnabled(true);
                    sendCaptchaTv.setText("发送验证码");
                    sendCaptchaTv.setTextColor(getResources().getColor(R.color.xbc_green));
                    // The guard is reset only inside the null check, together with re-enabling the
                    // view.
                    isSendingCaptcha = false;
                }
            }
        };
    }

    private void loadPwdSetState() {
        // The server's answer picks the title. Code 122 in onGot means no password is set yet. The
        // exact failure text means one already exists. Any other failure is toasted and the
        // layout's default title stays.
        XbcClient.QueryPwdIsSet(new EntityObserver<Object>() {
            // 用户未设置支付密码    code=122
            @Override
            protected void onGot(Object data, String message, int code) {
                if (code == 122) {
                    titleTv.setText("设置支付密码");
                    newPwdLabelTv.setText("新支付密码:");
                }
            }

            //用户已经设置支付密码
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // This matches the server's message text exactly, so a changed wording falls
                // through to the toast branch.
                if (msg.equals("用户已经设置支付密码")) {
                    titleTv.setText("修改支付密码");
                    newPwdLabelTv.setText("输入新密码:");
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void submitNewPwd() {
        // The progress dialog is hidden in onGot, onFailed and onFinished, so hideLoading may run
        // more than once for one request.
        showProgress("请稍等...");
        // Only the MD5 digest of the trimmed password text is sent. The captcha is also
        // sent trimmed.
        XbcClient.usersResetPayPassword(
                Md5Utils.md5(newPwdEt.getText().toString().trim()),
                captchaEt.getText().toString().trim(),
                new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object data, String message, int code) {
                        hideLoading();
                        // Only code 121 counts as success and closes the screen. Any other code
                        // here shows the failure toast and keeps the inputs.
                        if (code == 121) {
                            ToastUtils.showShortToast("修改成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast("修改失败");
                        }
                    }
                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        ToastUtils.showShortToast(msg);
                        hideLoading();
                    }
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }
                }
        );
    }

    /**
     * No extras are needed, because the screen queries the password state itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SetPwdOrUpdatePwdActivity.class);
    }

}
