/*
 * Checks a typed verification code against the one passed in the intent and, when they match,
 * saves the pay account on the server through setPayAccount. Both values come from the extras
 * "extra_sms_code" and "extra_pay_account", which are read in onCreate. Confirming the success
 * dialog posts a SubmitEvent on the default EventBus and returns to FinanceManageActivity,
 * clearing the screens above it. Backing out also asks first and then goes there.
 */
package www.lvchehui.com.carteam.modules.finance.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.event.SubmitEvent;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.finance.FinanceManageActivity;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 输入验证码界面
 * 需要验证码
 */
@ContentView(R.layout.activity_enter_captcha)
public class EnterCaptchaActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.code_input)
    private EditText codeInput;

    /**
     * Reused for the empty, wrong-code and success dialogs; each new dialog replaces the
     * reference.
     */
    private InputDialog dialog;
    private String payAccount;
    /**
     * The input must equal this code. It is null if the extra is missing, and then
     * TextUtils.equals never matches any input.
     */
    private String expectedCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(toolbar, "填写验证码");
        rightButton.setText("验证");
        expectedCode = getIntent().getStringExtra("extra_sms_code");
        payAccount = getIntent().getStringExtra("extra_pay_account");

    }

    @Override
    protected void onRightButtonClicked() {
        super.onRightButtonClicked();
        // An empty input only gets a prompt; nothing is compared or sent.
        if (TextUtils.isEmpty(codeInput.getText())) {
            dialog = new InputDialog(EnterCaptchaActivity.this);
            dialog.create();
            dialog.setHasTitle(false);
            dialog.setMessage(getString(R.string.prompt_input_captcha));
            dialog.setHasCancel(false);
            dialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } else {
            String input = codeInput.getText().toString();
            // The input must be exactly 4 characters long and match exactly. Against an expected
            // "1234", the input "1234" passes, while "123" or "12345" fail. A code of any other
            // length can never pass, even if it matches.
            if (input.length() == 4 && TextUtils.equals(expectedCode, input)) {
                // 保存账户设置
                ServerApi.getInstance().setPayAccount(payAccount, 1, new ResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        super.onSuccess(entity);
                        // errCode -1 means failure and leaves the user here with no dialog; any
                        // other value shows the success dialog.
                        if (entity.errCode != -1) {
                            dialog = new InputDialog(EnterCaptchaActivity.this);
                            dialog.create();
                            dialog.setHasTitle(false);
                            dialog.setMessage(getString(R.string.prompt_set_pay_account_succeeded));
                            dialog.setHasCancel(false);
                            dialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 发出提交事件
                                    SubmitEvent submitEvent = new SubmitEvent();
                                    // The event is posted before navigating, so any subscriber
                                    // registered on the default bus hears that the account was
                                    // submitted.
                                    submitEvent.setSubmit(true);
                                    EventBus.getDefault().post(submitEvent);
                                    goToFinanceManage();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            } else {
                // A mismatched or wrong-length code gets a confirm-only dialog, and the input
                // stays as typed so the user can correct it.
                dialog = new InputDialog(EnterCaptchaActivity.this);
                dialog.create();
                dialog.setHasTitle(false);
                dialog.setMessage(getString(R.string.wrong_captcha));
                dialog.setHasCancel(false);
                dialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Confirming the quit goes to FinanceManageActivity rather than to the previous screen,
        // through the same CLEAR_TOP path used after a success.
        InputDialog inputDialog = new InputDialog(EnterCaptchaActivity.this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(R.string.prompt_save_before_quit));
        inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        inputDialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFinanceManage();
            }
        });
        inputDialog.show();
    }

    private void goToFinanceManage() {
        Intent intent = FinanceManageActivity.createIntent(this);
        // 清除在其之上的所有Activity，取得唯一性
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Finishing this screen as well makes sure it is gone even when no FinanceManageActivity
        // was in the task for CLEAR_TOP to return to.
        startActivity(intent);
        finish();
    }
}
