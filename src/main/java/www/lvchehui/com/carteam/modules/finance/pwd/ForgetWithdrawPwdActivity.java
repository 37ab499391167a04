/*
 * Resets the withdrawal password after SMS verification. The captcha button asks the base class to
 * start verification for the logged-in user's name, and onCaptchaVerified starts the button
 * countdown once the returned entity carries a non-empty SMS code. The submit button runs
 * validateInput and then submitReset. submitReset sends the MD5 of the new password with the code
 * the user typed, and closes the screen when errCode is not -1. Views are injected by xUtils
 * annotations, and all three clicks go through one @Event handler.
 */
package www.lvchehui.com.carteam.modules.finance.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.PhoneVerifyLegacyActivity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.btn.CaptchaButton;

/**
 * 修改提现密码
 */
@ContentView(R.layout.activity_forget_withdraw_pwd)
public class ForgetWithdrawPwdActivity extends PhoneVerifyLegacyActivity {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.captcha_btn)
    private CaptchaButton captchaButton;
    @ViewInject(R.id.captcha_edit)
    private EditText codeEdit;
    @ViewInject(R.id.password_edit)
    private EditText passwordEdit;
    @ViewInject(R.id.confirm_edit)
    private EditText confirmEdit;
    @ViewInject(R.id.submit_text)
    private TextView submitView;

    /**
     * Set from the verify response. submitReset reads the code from codeEdit, not from this field.
     */
    private String captchaCode;

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetWithdrawPwdActivity.class);
    }

    /**
     * 验证短信验证码已填写（由服务器校验）和两次输入的提现密码
     */
    private boolean validateInput() {
        // The checks run in order and stop at the first failure, each showing one message: empty
        // code, then an empty password or confirm field, then a length other than 6, then a
        // mismatch. Example: "12345" typed in both fields passes the empty checks, fails the
        // length check and shows the not-six message.
        if (TextUtils.isEmpty(codeEdit.getText())) {
            showMessage(getString(R.string.captcha_input_error));
            return false;
        }
        if (TextUtils.isEmpty(passwordEdit.getText()) || TextUtils.isEmpty(confirmEdit.getText())) {
            showMessage(getString(R.string.password_not_six));
            return false;
        }
        // Only the first field's length is checked. The equality test below then forces the
        // confirm field to be six long as well.
        if (passwordEdit.getText().toString().length() != 6) {
            showMessage(getString(R.string.password_not_six));
            return false;
        }
        // TextUtils.equals compares the two fields' text content, not the Editable objects.
        if (!TextUtils.equals(passwordEdit.getText(), confirmEdit.getText())) {
            showMessage(getString(R.string.input_password_not_match));
            return false;
        }
        return true;
    }


    @Event({R.id.toolbar_back, R.id.captcha_btn, R.id.submit_text})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.captcha_btn:
                // Verification is requested for the user name from UserSession, not for a typed
                // phone number.
                startVerify(UserSession.getUserName());
                break;
            case R.id.submit_text:
                if (validateInput()) {
                    submitReset();
                }
                break;
        }
    }

    private void initViews() {
        setupToolbar(toolbar, getString(R.string.modify_pay_password));
        submitView.setText(getString(R.string.ok));
    }

    private void submitReset() {
        String newPassword = passwordEdit.getText().toString();
        // The password is hashed before sending, but the SMS code goes as typed.
        newPassword = Md5Utils.md5(newPassword);
        LogUtils.logDebug("重设密码");

        ServerApi.getInstance().resetPayPassword(newPassword, codeEdit.getText().toString(), new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                // Only a non -1 errCode closes the screen. On -1 the form stays filled for another
                // attempt.
                if (result.errCode != -1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onVerifyFinished() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity captchaEntity) {
        // An empty smscode starts no countdown.
        if (!TextUtils.isEmpty(captchaEntity.smscode)) {
            captchaCode = captchaEntity.smscode;
            captchaButton.startCountdown();
        }
    }


}
