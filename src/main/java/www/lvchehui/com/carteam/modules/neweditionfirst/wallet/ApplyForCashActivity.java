/*
 * Screen for requesting a cash withdrawal to one of the user's bound bank, WeChat or Alipay
 * accounts. onCreate fetches the withdrawable balances once and pre-fills the amount. Each
 * onResume reloads the account list and picks the account to show: the one already selected, then
 * the one passed in the intent, then the server default. Tapping the amount container checks the
 * amount against the fetched balance and opens the pay-password dialog. A verified password leads
 * to submitApply. The flow shares cashInfo, accountList and selectedAccount, and selectedAccount
 * is always the account last drawn by applyAccountToView.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.AccountsSelectListAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.item.BankType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.entity.wallet.ApplyCashInfoResponse;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.tools.input.DecimalInputWatcher;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.pwdDialog.PayPasswordDialog;
import www.lvchehui.com.carteam.view.pwdDialog.PayPassView;
import www.lvchehui.com.carteam.view.CheckBoxDialog;

/**
 * 申请提现
 *
 * */
@ContentView(R.layout.activity_apply_for_cash)
public class ApplyForCashActivity extends BaseActivity {

    @ViewInject(R.id.bank_type_icon_view)
    ImageView bankIconView;
    @ViewInject(R.id.bank_name_text)
    TextView bankNameText;
    @ViewInject(R.id.card_tail_text)
    TextView cardTailText;
    @ViewInject(R.id.allow_app_text)
    TextView allowAppText;
    @ViewInject(R.id.amount_input)
    EditText amountInput;
    @ViewInject(R.id.amount_container)
    LinearLayout amountContainer;
    @ViewInject(R.id.anchor_view)
    LinearLayout anchorView;
    @ViewInject(R.id.alias_icon_view)
    ImageView aliasIconView;
    @ViewInject(R.id.alias_layout_first)
    LinearLayout aliasLayoutFirst;
    @ViewInject(R.id.allow_cash_text)
    TextView allowCashText;
    @ViewInject(R.id.alias_layout_second)
    LinearLayout aliasLayoutSecond;
    /**
     * Starts as an empty instance from onCreate and is replaced with a new window on every
     * showAccountPopup call.
     */
    private PopupWindow popupWindow;
    private AccountsSelectListAdapter accountsAdapter;
    /**
     * Set only when fetchCashInfo gets code 110. While it is null, validateAndWithdraw rejects
     * every amount.
     */
    private ApplyCashInfoResponse cashInfo;
    private List<AccountItemEntity> accountList;
    /**
     * intentAccount comes from the launching intent and is cleared after its first match in
     * findSelectedAccount, so later reloads on resume keep the user's own choice instead.
     */
    private AccountItemEntity selectedAccount, intentAccount;

    public static Intent createIntent (Context context) {
        return new Intent(context, ApplyForCashActivity.class);
    }

    /**
     * The extra key must match the one readExtras reads back with getSerializableExtra.
     */
    public static Intent createIntentWithAccount (Context context, AccountItemEntity account) {
        Intent intent = new Intent(context, ApplyForCashActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_ITEM_ENTITY", account);

        return intent;
    }

    @Event({R.id.back_layout, R.id.bank_card_text, R.id.all_deposit_text, R.id.call_phone_text, R.id.amount_container})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.bank_card_text:
                if (!CollectionUtils.isEmpty(accountList)) {
                    showAccountPopup(accountList);
                }
                break;
            case R.id.all_deposit_text:
                amountInput.setText(allowCashText.getText().toString());
                break;
            case R.id.call_phone_text:
                startActivity(ConsultServersListActivity.createIntent(this));
                break;
            case R.id.amount_container:
                validateAndWithdraw();
                break;
        }

    }

    /**
     * Works in two passes. The first sets the choose flag on every account whose is_default is 1,
     * which may be several. The second draws only the first of them. Example: is_default values
     * [0,1,1] give flags [false,true,true], index 1 is shown, and the method returns true. With no
     * default, all flags are cleared, the view is left unchanged, and it returns false.
     */
    private Boolean chooseDefaultAccount(List<AccountItemEntity> accounts) {
        boolean found = false;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getIs_default() == 1) {
                accounts.get(i).setChoose(true);
            } else {
                accounts.get(i).setChoose(false);
            }
        }

        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getIs_default() == 1) {
                applyAccountToView(accounts.get(i));
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Cancel closes the screen. Confirm opens the bank binding screen and keeps this activity
     * alive, so onResume reloads the accounts on return.
     */
    private void showBindCardTip(String msg) {
        InputDialog dialog = new InputDialog(this);
        dialog.create();
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setConfirmButton("马上绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BindAccountActivity.newIntent(ApplyForCashActivity.this, "bank"));
            }
        });
        dialog.show();
    }


    /**
     * The only button closes the screen, because a withdrawal needs an account to draw.
     */
    private void showSetDefaultTip(String msg) {
        InputDialog dialog = new InputDialog(this);
        dialog.create();
        dialog.setHasMessage(true);
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Only code 110 counts as success. Any other code leaves cashInfo null and the balance views
     * unfilled. The failure and finish hooks just delegate to the base observer.
     */
    private void fetchCashInfo() {
        XbcClient.ApplyCashInfo(new EntityObserver<ApplyCashInfoResponse>() {
            @Override
            protected void onGot(ApplyCashInfoResponse entity, String msg, int code) {
                if (code == 110) {
                    cashInfo = entity;
                    showCashInfo(entity);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Runs from onResume, so returning from the bind or account-management screens refreshes the
     * list. Page 1 with Integer.MAX_VALUE as the size requests every account in one page.
     */
    private void loadAccountList () {
        showLoading();
        XbcClient.QueryAccountList(1, Integer.MAX_VALUE, new EntitiesObserver<AccountItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // The server's empty-list failure is recognised by its exact message text and
                // treated the same as having no bound account.
                if (msg.equals("暂无数据"))
                    showBindCardTip("您还未绑定银行卡和支付宝，得先绑定银行卡和支付宝才能提现");
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // hideLoading is called both here and in onGot, so the spinner is cleared on
                // success and on failure.
                hideLoading();
            }

            @Override
            protected void onGot(List<AccountItemEntity> entities, String msg, int code) {
                hideLoading();
                // Keeps the list for the picker. It first tries to re-select the previous or
                // intent account, and falls back to the server default only when neither is found.
                if (entities != null && entities.size() > 0) {
                    accountList = entities;
                    AccountItemEntity item = findSelectedAccount(entities);
                    if (item == null) {
                        if (!chooseDefaultAccount(accountList)) {
                            showSetDefaultTip("暂未设置默认账户");
                        }
                    }

                } else {
                    // An empty or null success list is handled like the no-data failure.
                    showBindCardTip("您还未绑定银行卡和支付宝，得先绑定银行卡和支付宝才能提现");
                }
            }

        });
    }

    /**
     * Checks happen in order: the selected WeChat account must have an openid, the text must not
     * be one of the listed zero-like literals, and the balance must be loaded and positive.
     * Finally the amount must not exceed it. Example: allowcash 100.50 lets "100.5" through to the
     * password dialog, while "100.51" gets the over-balance toast.
     */
    private void validateAndWithdraw () {
        if (!checkWechatBound(selectedAccount))
            return;
        if (amountInput.getText().toString().equals("") || amountInput.getText().toString().equals("0")
                || amountInput.getText().toString().equals(".0") || amountInput.getText().toString().equals("0.0")
                || amountInput.getText().toString().equals("0.")
               ) {
            ToastUtils.showShortToast("请输入正确的提现金额");
            return;
        }
        if (cashInfo != null && Double.valueOf(cashInfo.getAllowcash().doubleValue()) > 0 && Double.valueOf(amountInput.getText().toString()) <= Double.valueOf(cashInfo.getAllowcash().doubleValue())) {
            showPayPasswordDialog();
        } else {
            ToastUtils.showShortToast("输入的金额超过可以提现余额");
        }
    }

    @Override
    protected void readExtras () {
        super.readExtras();
        intentAccount = (AccountItemEntity) getIntent().getSerializableExtra("EXTRA_ACCOUNT_ITEM_ENTITY");
    }

    /**
     * Wires the pay-password view. A completed password dismisses the dialog and goes to
     * verifyPassword. Forgot-password opens the password setup screen. Cancel does nothing here.
     */
    protected void showPayPasswordDialog() {

        final PayPasswordDialog payDialog = new PayPasswordDialog(this);
        payDialog.getPayPassView().setPayClickListener(new PayPassView.PayClickListener() {
            @Override
            public void onPasswordComplete(String pass) {
                payDialog.dismiss();
                verifyPassword(pass);
            }

            @Override
            public void onForgetPassword() {
                payDialog.dismiss();
                // 跳转到忘记密码页面
                startActivity(SetPwdOrUpdatePwdActivity.newIntent(ApplyForCashActivity.this));
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Attaches the decimal input watcher to the amount field. The balance is fetched only once per
     * creation, while the account list is reloaded on every resume.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        popupWindow = new PopupWindow();
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput));
        fetchCashInfo();
    }

    @Override
    protected void onResume () {
        super.onResume();
        loadAccountList();
    }

    /**
     * Walks the list in order and stops at the first account whose card_number matches either
     * selectedAccount or intentAccount; selectedAccount is tested first within each element.
     * Example: list [A,B] with selectedAccount B and intentAccount A returns A through the intent
     * branch and clears intentAccount. Returns null when nothing matches, so the caller falls back
     * to the default.
     */
    private AccountItemEntity findSelectedAccount (List<AccountItemEntity> accounts) {
        AccountItemEntity item = null;
        for (AccountItemEntity account:accounts) {
            if (selectedAccount != null && selectedAccount.card_number.equals(account.card_number)) {
                item = account;
                break;
            } else if (intentAccount != null && intentAccount.card_number.equals(account.card_number)) {
                item = account;
                intentAccount = null;
                break;
            }
        }
        // Flags are set by gid, not card number, and the matching entry is drawn, which also makes
        // it selectedAccount.
        if (item != null)
            for (AccountItemEntity current:accounts) {
                if (TextUtils.equals(current.gid, item.gid)) {
                    current.setChoose(true);
                    applyAccountToView(current);
                } else
                    current.setChoose(false);
            }
        return item;
    }

    /**
     * The highlighted HTML message is rendered with Html.fromHtml. Confirm opens the WeChat
     * official-account screen for this account. "Ignore this time" has an empty listener, so the
     * selection is left as it was.
     */
    private void showAbnormalAccountDialog (final AccountItemEntity account) {
        CheckBoxDialog checkBoxDialog = new CheckBoxDialog(this);
        checkBoxDialog.create();
        checkBoxDialog.setTitle(R.string.abnormal_account_notice);
        Spanned desc = Html.fromHtml("您的" + EditTextUtils.highlight("微信") + "收款帐号存在异常，请您处理。");
        checkBoxDialog.setMessage(desc);
        checkBoxDialog.setConfirmButton("现在去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WeChatOfficialAccountActivity
                        .newIntent(ApplyForCashActivity.this, account));
            }
        });
        checkBoxDialog.setCancelButton("忽略本次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        checkBoxDialog.show();
    }

    /**
     * This is the only place selectedAccount is assigned, so the account used by submitApply is
     * whatever was last drawn here.
     */
    private void applyAccountToView (AccountItemEntity account) {
        selectedAccount = account;

        AccountType type = AccountType.getTypeByCode(account.number_type);
        if (type == AccountType.BANK) {
            // Bank icon and name come from the bank_name code. The tail text uses the last four
            // characters of card_number, so the code expects at least four. Example:
            // "6222020212345678" gives "尾号5678储蓄卡".
            BankType bankType = BankType.getTypeByCode(selectedAccount.bank_name);
            bankIconView.setImageResource(bankType.getImgResId());
            bankNameText.setText(bankType.getDes());
            if (!TextUtils.isEmpty(selectedAccount.card_number)) {
                String card_number = selectedAccount.card_number;
                cardTailText.setText(String.format("尾号%s储蓄卡", card_number.substring(card_number.length() - 4, card_number.length())));
            }
        } else {
            // Non-bank accounts show their type's name and icon plus the full card_number as the
            // account identifier.
            bankNameText.setText(type.getDes());
            bankIconView.setImageResource(type.getImgResId());
            cardTailText.setText(selectedAccount.card_number);
        }
    }

    /**
     * 可提现余额大于0时，默认填入可提现金额
     * */
    private void showCashInfo (ApplyCashInfoResponse cashInfo) {
        // alias_type 1 reveals the alias views and the allowapp figure with a trailing comma. Any
        // other value hides them.
        if (cashInfo.getAlias_type() == 1) {
            aliasIconView.setVisibility(View.VISIBLE);
            aliasLayoutFirst.setVisibility(View.VISIBLE);
            aliasLayoutSecond.setVisibility(View.VISIBLE);
            allowAppText.setText(NumberUtils.formatTwoDecimals(cashInfo.getAllowapp().doubleValue()) + ",");
        } else {
            aliasIconView.setVisibility(View.GONE);
            aliasLayoutFirst.setVisibility(View.GONE);
            aliasLayoutSecond.setVisibility(View.GONE);
        }
        // The balance text shown here is also what the "all" button copies into the amount field.
        allowCashText.setText(NumberUtils.formatTwoDecimals(cashInfo.getAllowcash().doubleValue()));
        if (Double.valueOf(cashInfo.getAllowcash().doubleValue()) > 0) {
            // The container background signals whether a withdrawal is possible. Moving the cursor
            // to the end of the pre-filled amount lets the user edit from there.
            amountContainer.setBackground(getResources().getDrawable(R.drawable.radius_backgroud_2));
            amountInput.setText(NumberUtils.formatTwoDecimals(cashInfo.getAllowcash().doubleValue()));
            amountInput.setSelection(amountInput.getText().toString().length());
        } else {
            amountContainer.setBackground(getResources().getDrawable(R.drawable.cash_withdrawal_and_other_radius_background));
        }
    }

    /**
     * Builds a fresh content view and adapter on every call. The adapter receives the shared
     * accountList objects, so choose flags persist between openings.
     */
    private void showAccountPopup (final List<AccountItemEntity> accounts) {

        View contentView = getLayoutInflater().inflate(R.layout.popup_bank_accounts, null);
        TextView cancelBtn = contentView.findViewById(R.id.cancel_btn_view);

        cancelBtn.setOnClickListener(v -> popupWindow.dismiss());

        RecyclerView bankAccountsView = contentView.findViewById(R.id.bank_accounts_view);
        accountsAdapter = new AccountsSelectListAdapter(R.layout.item_popup_bank_account,  new ArrayList<>(),
                item -> {
                    for (AccountItemEntity temp : accounts) {
                        temp.setChoose(false);
                    }
                    for (AccountItemEntity temp : accounts) {
                        if (TextUtils.equals(temp.gid, item.gid)) {
                            if (checkWechatBound(temp)) {
                                temp.setChoose(true);
                                applyAccountToView(temp);
                                popupWindow.dismiss();
                            }
                        } else
                            temp.setChoose(false);
                    }
                    accountsAdapter.notifyDataSetChanged();
                });

        bankAccountsView.setLayoutManager(new LinearLayoutManager(this));
        bankAccountsView.setAdapter(accountsAdapter);
        accountsAdapter.setNewData(accounts);

        TextView manageBankCard = contentView.findViewById(R.id.manage_bank_card);
        manageBankCard.setOnClickListener(v -> {
            popupWindow.dismiss();
            startActivity(AccountManageListActivity.newIntent(this));
        });
        // More than four accounts caps the height at two thirds of the screen using integer math,
        // for example 1920 / 3 * 2 = 1280 px. Otherwise the height wraps its content.
        if (accounts.size() > 4)
            popupWindow = new PopupWindow(contentView,
                    ScreenUtils.getScreenWidth(this),
                    ScreenUtils.getScreenHeight(this) / 3 * 2, true);
        else
            popupWindow = new PopupWindow(contentView,
                    ScreenUtils.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //背景设为透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background set above, outside touches dismiss the window.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // Dims the activity while the popup is open. The dismiss listener restores full alpha,
        // whichever path closed the popup.
        WindowUtils.setBackgroundAlpha(0.2f, this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f, ApplyForCashActivity.this);
            }

        });
    }

    /**
     * Sends the MD5 hash of the password rather than the raw digits. On code 110 the account's
     * number_type maps to a pay type: bank to "3", wx to "2", ali to "1". Any other non-empty type
     * submits nothing. A missing account or empty type shows the unknown-type description instead.
     */
    private void verifyPassword (String payPassword) {
        XbcClient.VerificationPassword(Md5Utils.md5(payPassword), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 110) {
                    if (selectedAccount != null &&
                            !TextUtils.isEmpty(selectedAccount.getNumber_type())) {
                        if (selectedAccount.getNumber_type().equals("bank")) {
                            submitApply("3");
                        } else if (selectedAccount.getNumber_type().equals("wx")){
                            submitApply("2");
                        } else if (selectedAccount.getNumber_type().equals("ali")) {
                            submitApply("1");
                        }
                    } else {
                        showMessage(AccountType.UNKNOWN.getDes());
                    }

                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Sends the amount as the raw input text, plus the selected card number, the pay type, a role
     * of 2 for fleet owners or 1 otherwise, and the account gid. Success opens the withdrawal
     * result screen and closes this one.
     */
    private void submitApply(String payType) {
        XbcClient.applyCashAddApplyCashOrigin(amountInput.getText().toString(),
                selectedAccount.getCard_number(), payType,
                UserSession.isFleetOwner() ? 2 : 1, selectedAccount.getGid(), new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object entity, String msg, int code) {
                        if (code == 110) {
                            startActivity(SuccessOrFailActivitity.buildIntent(ApplyForCashActivity.this, true, "WITHDRAWAL"));
                            finish();
                        } else {
                            ToastUtils.showShortToast(msg);
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }
                });
    }

    /**
     * Only a WeChat account with an empty openid fails. It shows the abnormal-account dialog as a
     * side effect, and every other type passes.
     */
    private boolean checkWechatBound (AccountItemEntity account) {
        AccountType type = AccountType.getTypeByCode(account.number_type);
        if (type == AccountType.WECHAT) {
            if (TextUtils.isEmpty(account.openid)) {
                showAbnormalAccountDialog(account);
                return false;
            }
        }
        return true;
    }
}
