/*
 * Lets the user withdraw an amount to a bank card. The card comes either from the starting intent
 * under "bankcard_entity" or from SelectBankcardActivity through onActivityResult; bankcard holds
 * it and showBankcard displays it. The withdrawable balance is loaded once in onCreate into
 * balance. A text watcher limits the amount to two decimals with no leading zero. Submitting
 * refuses amounts above balance, then takes a payment password whose MD5 the server verifies.
 * After a correct password, submitWithdraw sends the amount, card number and gid, and errCode 110
 * leads through showSucceed to the success screen.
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

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.bean.WithdrawApplySucceedResultBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

/**
 * 银行卡提现
 */
@ContentView(R.layout.bankcard_withdraw_activity_layout)
public class BankcardWithdrawActivity extends BaseActivity {

    /**
     * Log tag for the card handed back by the picker.
     */
    private final static String TAG = BankcardWithdrawActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;

    @ViewInject(R.id.amountInput)
    private EditText amountInput;

    @ViewInject(R.id.bankcardHint)
    private TextView bankcardHint;

    @ViewInject(R.id.accountInfo)
    private TextView bankcardInfo;

    @ViewInject(R.id.balanceText)
    private TextView balanceText;

    /**
     * Card used for the withdrawal; set from the intent extra in onCreate and replaced by each
     * successful pick, null until one of these happens.
     */
    private BankcardEntity bankcard;
    /**
     * Written by loadAllowance; it is 0.0 until that reply arrives, so before then any positive
     * amount is refused and the all button fills in "0.0".
     */
    private double balance;


    @Event({R.id.accountInfo, R.id.allButton, R.id.withdrawButton})
    private void infoOnClick(View view) {
        switch (view.getId()) {
            case R.id.accountInfo:
                // Opens the picker with the current card's gid, or null when no card is set. The
                // choice comes back in onActivityResult under request code 100.
                selectBankcard(bankcard == null ? null : bankcard.gid);
                break;
            case R.id.allButton:
                // Fills in the whole balance; the watcher then trims extra decimals, e.g. 8.125
                // becomes "8.125" and is cut to "8.12".
                amountInput.setText(String.valueOf(balance));
                break;
            case R.id.withdrawButton:
                final double amount = TextHelper.parseDoubleOrZero(amountInput.getText().toString());
                //判断余额是否不足
                if (amount > balance) {
                    showToast(getString(R.string.hint_withdraw_amount_limit));
                    return;
                }
                // Referenced by the listeners below, which dismiss it on success or clear it for
                // another try.
                final PasswordDialog passwordDialog = new PasswordDialog(BankcardWithdrawActivity.this);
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

                                    passwordDialog.dismiss();
                                    // Submits with whatever card bankcard holds when the server's
                                    // answer arrives.
                                    submitWithdraw(bankcard, amount);
                                } else {
                                    //密码验证失败
                                    InputDialog dialog = new InputDialog(BankcardWithdrawActivity.this);
                                    dialog.create();
                                    dialog.setCancelable(false);
                                    dialog.setMessage(getString(R.string.setpwd_fail_hint));

                                    dialog.setCancelButton(getString(R.string.input_password_hint), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Keeps the password dialog on screen and empties it,
                                            // so a new complete entry triggers verification again.
                                            passwordDialog.clearPassword();
                                        }
                                    });

                                    dialog.setConfirmButton(getString(R.string.forget_password), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dismisses the password dialog and opens the reset
                                            // screen without finishing this activity.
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
        Intent intent = ForgetWithdrawPwdActivity.newIntent(BankcardWithdrawActivity.this);
        startActivity(intent);
    }

    private void loadAllowance() {
        // Fixed argument 2; on errCode -1 nothing here changes, so balance and its label keep
        // earlier values.
        ServerApi.getInstance().getFunFlowCount(2,
                new ResponseCallback<GetFunFlowCountResultBean>() {
                    @Override
                    public void onSuccess(GetFunFlowCountResultBean entity) {
                        super.onSuccess(entity);
                        if (entity.errCode != -1) {
                            FunFlowCountEntity data = entity.resData;
                            // Converting allowapp to a string and parsing it gives a double
                            // whatever the field's type.
                            balance = TextHelper.parseDoubleOrZero(String.valueOf(data.allowapp));
                            balanceText.setText(getString(R.string.balance2_format, balance));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 100, the code selectBankcard uses, replaces the card; a
        // cancelled pick keeps the previous one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    bankcard = SelectBankcardActivity.getBankcardFromIntent(data);
                    LogUtils.logDebug(TAG, "回传的银行卡：" + bankcard.toString());
                    showBankcard(bankcard);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, getString(R.string.title_withdraw));
        // actionButton is not declared in this class, so it comes from the BaseActivity hierarchy;
        // the watcher below sets its enabled state.
        actionButton.setText(getString(R.string.withdraw));

        // Read under the same key createIntent writes; with no extra, bankcard stays null and the
        // card label keeps its layout text.
        BankcardEntity bankcard = (BankcardEntity) getIntent()
                .getSerializableExtra("bankcard_entity");

        if (bankcard != null) {
            this.bankcard = bankcard;
            showBankcard(bankcard);
        }

        //加载可提现金额
        loadAllowance();

        //输入框的监听
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals: "3.141" has its point at index 1, 5-1-1=3 exceeds 2,
                // so it becomes subSequence(0, 4), "3.14"; setText re-enters this watcher with
                // that text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                }
                // A lone point, after trimming, is turned into "0." with the cursor placed after
                // the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    amountInput.setText(s);
                    amountInput.setSelection(2);
                }

                // After a leading zero only a point may follow: "07" is reset to "0" with the
                // cursor at 1, while "0.7" stays.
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
                // Enabled unless the text is empty or exactly "0", "0.0" or "0.00"; other text,
                // "0." among it, enables it.
                actionButton.setEnabled(!TextUtils.isEmpty(s) &&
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

    private void selectBankcard(String gid) {
        // Request code 100 is the one onActivityResult checks; gid is passed through
        // SelectBankcardActivity.newIntent and may be null.
        startActivityForResult(SelectBankcardActivity.newIntent(this, gid), 100);
    }

    /**
     * Finishes this screen after starting the success screen, so going back does not return to the
     * filled form.
     */
    private void showSucceed(BankcardEntity bankcard, double amount) {
        Intent intent = WithdrawSucceedActivity.createBankcardIntent(this, bankcard, amount);
        startActivity(intent);
        finish();
    }

    /**
     * Pairs with onCreate, which reads the card back under "bankcard_entity"; a null card leaves
     * the screen with no card selected.
     */
    public static Intent createIntent(Context context, BankcardEntity bankcard) {
        Intent intent = new Intent(context, BankcardWithdrawActivity.class);
        intent.putExtra("bankcard_entity", bankcard);
        return intent;
    }

    /**
     * Always resets the hint text; the card label changes only when both the bank name and the
     * formatted card number are non-empty, otherwise it keeps its previous text.
     */
    private void showBankcard(BankcardEntity bankcard) {
        bankcardHint.setText(getString(R.string.select_bankcard_hint));

        if (!TextUtils.isEmpty(bankcard.bank_name)
                && !TextUtils.isEmpty(EditTextUtils.formatCardNumber(bankcard.card_number))) {
            final String info = getString(R.string.bankcard_info_format, bankcard.bank_name, EditTextUtils.formatCardNumber(bankcard.card_number));
            bankcardInfo.setText(info);
        }
    }

    private void submitWithdraw(final BankcardEntity bankcardInfo, final double amount) {
        // Sends the amount with the card's number and gid; only errCode 110 leads to showSucceed,
        // and any other reply leaves this screen open.
        ServerApi.getInstance().applyWithdrawWithCard(amount, bankcardInfo.card_number, bankcardInfo.gid,
                new ResponseCallback<WithdrawApplySucceedResultBean>() {
                    @Override
                    public void onSuccess(WithdrawApplySucceedResultBean entity) {
                        super.onSuccess(entity);
                        if (entity.errCode == 110) {
                            showSucceed(bankcardInfo, amount);
                        }
                    }
                });
    }

}
