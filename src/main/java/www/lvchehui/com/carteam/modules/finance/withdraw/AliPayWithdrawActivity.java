/*
 * Lets the user withdraw an amount to the Alipay account on record. On creation it injects the
 * views, then asks the server for the user's Alipay account and the withdrawable balance, keeping
 * them in alipayAccount and balance. A text watcher limits the amount input to two decimals and no
 * leading zero, and it enables the submit button only for non-zero text. Submitting checks the
 * amount against balance and asks for a payment password in a PasswordDialog. The server checks
 * the password's MD5, and only after that is the withdrawal applied for; errCode 110 opens the
 * success screen and closes this one.
 */
package www.lvchehui.com.carteam.modules.finance.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.bean.WithdrawApplySucceedResultBean;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

/**
 * 支付宝提现申请窗口
 */
@ContentView(R.layout.ali_pay_withdraw_activity_layout)
public class AliPayWithdrawActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;

    @ViewInject(R.id.accountInfo)
    private TextView accountText;

    @ViewInject(R.id.amountInput)
    private EditText amountInput;

    @ViewInject(R.id.submitButton)
    private TextView submitButton;

    @ViewInject(R.id.balanceText)
    private TextView balanceText;

    /**
     * Stays null until the user query returns a non-empty account. Whatever it holds at submit
     * time is the account sent; while it is empty, nothing is sent.
     */
    private String alipayAccount;
    /**
     * Withdrawable amount written by loadAllowance; it stays 0.0 until that reply arrives, so
     * before then any positive amount fails the limit check and the all button fills in "0.0".
     */
    private double balance;

    @Event({R.id.allButton, R.id.submitButton})
    private void infoOnClick(View view) {
        switch (view.getId()) {
            case R.id.allButton:
                // Puts the whole balance in the input; the text watcher then cuts extra decimals,
                // e.g. 123.456 becomes "123.456" and is trimmed to "123.45".
                amountInput.setText(String.valueOf(balance));
                break;
            case R.id.submitButton:
                final double amount = TextHelper.parseDoubleOrZero(amountInput.getText().toString());
                //判断余额是否不足
                if (amount > balance) {
                    showToast(getString(R.string.hint_withdraw_amount_limit));
                    return;
                }
                // Captured by the listeners below so that later callbacks can dismiss the dialog
                // or clear its input.
                final PasswordDialog passwordDialog = new PasswordDialog(AliPayWithdrawActivity.this);
                passwordDialog.setMessage(getString(R.string.hint_input_x_amount_to_withdraw, amount));
                passwordDialog.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {

                    }

                    @Override
                    public void onInputFinish(String psw) {
                        final String pswMd5 = Md5Utils.md5(psw);

                        ServerApi.getInstance().validatePayPassword(pswMd5, new ResponseCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean entity) {
                                super.onSuccess(entity);

                                LogUtils.logDebug("验证结果");

                                //密码正确，提交"提现申请"
                                if (entity.errCode != -1) {
                                    LogUtils.logDebug("密码正确");

                                    // Dismissed before the account check, so with no bound account
                                    // the user sees the toast and has to tap submit again.
                                    passwordDialog.dismiss();
                                    if (TextUtils.isEmpty(alipayAccount)) {
                                        showToast("请先绑定支付宝账号");
                                        return;
                                    }
                                    submitWithdraw(alipayAccount, amount);
                                } else {
                                    //密码验证失败
                                    InputDialog dialog = new InputDialog(AliPayWithdrawActivity.this);
                                    dialog.create();
                                    dialog.setCancelable(false);
                                    dialog.setMessage(getString(R.string.setpwd_fail_hint));

                                    dialog.setCancelButton(getString(R.string.input_password_hint), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Retry keeps the password dialog open and empties it,
                                            // so the next complete entry runs onInputFinish and is
                                            // verified again.
                                            passwordDialog.clearPassword();
                                        }
                                    });

                                    dialog.setConfirmButton(getString(R.string.forget_password), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closes the password dialog before opening the reset
                                            // screen; this activity is not finished and stays
                                            // underneath.
                                            passwordDialog.dismiss();
                                            openForgetPwd();
                                        }
                                    });

                                    dialog.show();
                                }
                            }
                        });
                    }
                });
                passwordDialog.show();
                break;
        }
    }

    private void openForgetPwd() {
        Intent intent = ForgetWithdrawPwdActivity.newIntent(AliPayWithdrawActivity.this);
        startActivity(intent);
    }

    private void loadAllowance() {
        // Requests the fund count with a fixed argument of 2; on errCode -1, balance and its label
        // keep their previous values.
        ServerApi.getInstance().getFunFlowCount(2,
                new ResponseCallback<GetFunFlowCountResultBean>() {
                    @Override
                    public void onSuccess(GetFunFlowCountResultBean entity) {
                        super.onSuccess(entity);
                        if (entity.errCode != -1) {
                            FunFlowCountEntity data = entity.resData;
                            // allowapp is turned into a string and parsed back, so balance ends up
                            // a double whatever type that field has.
                            balance = TextHelper.parseDoubleOrZero(String.valueOf(data.allowapp));
                            balanceText.setText(getString(R.string.balance2_format, balance));
                        }
                    }
                });
    }

    private void loadUserInfo() {
        // Only a non-empty alipay_account replaces the field and the label, so an empty reply
        // leaves alipayAccount null and a later submit stops at the bind-account toast.
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                if (!TextUtils.isEmpty(entity.alipay_account)) {
                    alipayAccount = entity.alipay_account;
                    accountText.setText(alipayAccount);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @ViewInject fields and binds the @Event handlers; the lines below use toolbar,
        // submitButton and amountInput, which get their values here.
        x.view().inject(this);

        initToolbar(toolbar, getString(R.string.title_withdraw));
        submitButton.setText(getString(R.string.withdraw));

        //从服务器获取用户的支付宝信息
        loadUserInfo();
        //加载资金
        loadAllowance();
        //输入框监听
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point: for "12.345" the point is at index 2
                // and 6-1-2=3 exceeds 2, so the text is cut to subSequence(0, 5), "12.34". setText
                // runs this watcher again with the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor after it; substring(0) returns the
                // whole trimmed string, so only exactly "." matches.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amountInput.setText(s);
                    amountInput.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0" with the
                // cursor at 1, while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountInput.setText(s.subSequence(0, 1));
                        amountInput.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String input = s.toString();

                // Disabled for empty text and for "0", "0.0" and "0.00"; any other text, "0."
                // among it, enables the button.
                submitButton.setEnabled(!TextUtils.isEmpty(s) &&
                        !TextUtils.equals(input, "0") &&
                        !TextUtils.equals(input, "0.00") &&
                        !TextUtils.equals(input, "0.0"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AliPayWithdrawActivity.class);
        return intent;
    }

    /**
     * Sends the amount and the account; only errCode 110 moves on to the success screen and closes
     * this activity, and any other reply leaves the form as it is.
     */
    private void submitWithdraw(final String alipayAccount, final double amount) {
        ServerApi.getInstance().applyWithdraw(amount, alipayAccount,
                new ResponseCallback<WithdrawApplySucceedResultBean>() {
                    @Override
                    public void onSuccess(WithdrawApplySucceedResultBean entity) {
                        super.onSuccess(entity);
                        if (entity.errCode == 110) {
                            // Takes the account from the field, not the parameter; the caller
                            // passed that same field's value.
                            Intent intent = WithdrawSucceedActivity.createAliPayIntent(AliPayWithdrawActivity.this, AliPayWithdrawActivity.this.alipayAccount, amount);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
