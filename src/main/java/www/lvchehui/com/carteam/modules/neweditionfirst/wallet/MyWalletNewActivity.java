/*
 * Shows the wallet screen. On each resume it fetches the fund-flow summary and fills the balance,
 * amount, unexpired, identity account, guarantee, order total and alias views from it, keeping the
 * entity in funFlowCount for the recharge button. After view setup it loads the full account list
 * once. Depending on whether WeChat and Alipay receiving accounts are bound, it offers at most one
 * prompt, and that prompt leads through pay-password verification to account binding. Click
 * handlers route to the detail, management, recharge, cash-out, password, warranty and invoice
 * screens. Recharge does nothing until the summary has loaded, and cash-out first asks the server
 * whether a pay password exists.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.helper.ZfbWarnPrefs;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.TotalEntity;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.finance.warranty.WarrantyManageActivity;
import www.lvchehui.com.carteam.modules.wallet.WalletInvoiceTaxActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.view.CheckBoxDialog;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

@ContentView(R.layout.activity_mywalletnew)
public class MyWalletNewActivity extends BaseActivity {

    @ViewInject(R.id.balanceText)
    TextView balanceText;

    @ViewInject(R.id.amountText)
    TextView amountText;

    @ViewInject(R.id.unexpireText)
    TextView unexpireText;

    @ViewInject(R.id.identityAccountText)
    TextView identityAccountText;

    @ViewInject(R.id.aliasIcon)
    ImageView aliasIcon;

    @ViewInject(R.id.aliasLayout)
    LinearLayout aliasLayout;

    @ViewInject(R.id.totalText)
    TextView totalText;

    @ViewInject(R.id.guaranteeStatusIcon)
    ImageView guaranteeStatusIcon;

    @ViewInject(R.id.guaranteeStatusText)
    TextView guaranteeStatusText;

    @ViewInject(R.id.guaranteeLayout)
    LinearLayout guaranteeLayout;

    /**
     * Last summary bound by bindFunFlowCount; null until the first successful load, and the
     * recharge click is ignored while it is null.
     */
    private FunFlowCountEntity funFlowCount;

    /**
     * Identity account string taken from the same summary and shown formatted in
     * identityAccountText.
     */
    private String identityAccount;

    /**
     * Click targets wired by xUtils; guaranteeLayout and unexpireLayout share one branch.
     */
    @Event({
            R.id.back,
            R.id.subBalanceLayout, R.id.accountManageLayout, R.id.rechargeLayout, R.id.cashLayout,
            R.id.arrowBtn, R.id.setPasswordBtn, R.id.guaranteeLayout, R.id.unexpireLayout, R.id.invoiceLayout,
    })
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subBalanceLayout://余额按钮
                // Opens FundsDetailActivity with 0 here, while arrowBtn opens the same screen with
                // 2.
                startActivity(FundsDetailActivity.newIntent(MyWalletNewActivity.this, 0));
                break;
            case R.id.accountManageLayout://账户管理
                startActivity(AccountManageListActivity.newIntent(MyWalletNewActivity.this));
                break;
            case R.id.rechargeLayout://充值
                // funFlowCount is only set after the summary loads, so an early tap does nothing
                // instead of reading allowapp from null.
                if (funFlowCount == null) {
                    break;
                }
                // Passes allowapp, formatted by NumberUtils.formatTwoDecimals, as the "money"
                // extra that RechargeActivity stores on creation.
                startActivity(RechargeActivity.createIntentWithMoney(MyWalletNewActivity.this, NumberUtils.formatTwoDecimals(funFlowCount.allowapp.doubleValue())));
                break;
            case R.id.cashLayout://提现
                checkPayPassword();
                break;

            case R.id.arrowBtn:
                startActivity(FundsDetailActivity.newIntent(MyWalletNewActivity.this, 2));
                break;
            case R.id.setPasswordBtn://设置密码
                startActivity(SetPwdOrUpdatePwdActivity.newIntent(MyWalletNewActivity.this));
                break;
            case R.id.guaranteeLayout:
            case R.id.unexpireLayout:
                //进入我的保证金页面
                openWarrantyManage();
                break;
            case R.id.invoiceLayout:
                startActivity(WalletInvoiceTaxActivity.createIntent(this));

                //进入发票抬头页面
                break;

        }
    }

    /**
     * Decides which single binding prompt to show from the account list. A null list, which is
     * also what a failed query passes, counts as no accounts, so the WeChat prompt appears. Both
     * recognised and unrecognised WeChat entries set wechatBound; an entry with an empty openid is
     * also remembered as invalid, and if several exist the last one wins. Priority is unbound
     * WeChat, then abnormal WeChat, then missing Alipay. Example: one WeChat entry with an openid
     * and no Alipay entry leads to showAlipayUnboundDialog.
     */
    private void checkAccountBinding(List<AccountItemEntity> list) {
        boolean wechatBound = false;
        boolean aliPayBound = false;
        AccountItemEntity invalidWeChat = null;
        if (list != null) {
            for (AccountItemEntity item : list) {
                // number_type is mapped through AccountType.getTypeByCode; entries of any other
                // type are ignored.
                AccountType type = AccountType.getTypeByCode(item.number_type);
                if (type == AccountType.WECHAT) {
                    if (!TextUtils.isEmpty(item.openid)) {//识别到的绑定微信
                        wechatBound = true;
                    } else {//未识别到的绑定微信
                        wechatBound = true;
                        invalidWeChat = item;
                    }
                } else if (type == AccountType.ALI_PAY) {
                    aliPayBound = true;
                }
            }
        }
        if (!wechatBound) {//完全未绑定微信
            showWechatUnboundDialog();
        } else if (invalidWeChat != null) {//未识别到的绑定微信
            showAbnormalWechatDialog(invalidWeChat);
        } else {//识别到的绑定微信
            if (!aliPayBound) {//未绑定支付宝
                showAlipayUnboundDialog();
            }
        }
    }

    /**
     * Returns without a dialog once the user has ticked the checkbox and pressed ignore, because
     * the cancel handler saves that choice in ZfbWarnPrefs.
     */
    private void showAlipayUnboundDialog() {
        if (ZfbWarnPrefs.isZfbNoAgainWarn()) {
            return;
        }
        CheckBoxDialog dialog = new CheckBoxDialog(this);
        dialog.create();
        dialog.setTitle(R.string.reconnection_success);
        // Only this prompt turns the checkbox on, and only its cancel handler saves isChecked().
        dialog.setCheckBoxVisible(true);
        dialog.setMessage(
                Html.fromHtml(
                        "您的钱包未绑定" + EditTextUtils.highlight("支付宝") + "收款，请 您绑定。"
                )
        );
        dialog.setConfirmButton("现在去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding goes through pay-password verification first, carrying the Alipay type
                // code.
                showPasswordInputDialog(AccountType.ALI_PAY.getCode());
            }
        });
        dialog.setCancelButton("忽略本次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the checkbox state: true suppresses later Alipay prompts, false keeps
                // them.
                ZfbWarnPrefs.setZfbNoAgainWarn(dialog.isChecked());
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The account list is queried during view setup, so binding prompts appear on creation but
        // not on every resume.
        loadAccountList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);

        PopupWindow window = new PopupWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the summary on each resume, so the figures refresh after returning from another
        // screen.
        loadFunFlowCount();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyWalletNewActivity.class);
        return intent;
    }

    /**
     * Shown for a WeChat entry without an openid. Confirm opens WeChatOfficialAccountActivity with
     * that entry, and ignore only closes; nothing is saved.
     */
    private void showAbnormalWechatDialog(AccountItemEntity accountEntity) {
        CheckBoxDialog dialog = new CheckBoxDialog(this);
        dialog.create();
        dialog.setTitle(R.string.reconnection_success);
        dialog.setMessage(
                Html.fromHtml(
                        "您的" + EditTextUtils.highlight("微信") + "收款帐号存在异常，请您处理。"
                )
        );
        dialog.setConfirmButton("现在去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WeChatOfficialAccountActivity.newIntent(MyWalletNewActivity.this, accountEntity));
            }
        });
        dialog.setCancelButton("忽略本次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Shown when no WeChat entry exists; confirm goes through password verification with the
     * WeChat type code.
     */
    private void showWechatUnboundDialog() {
        CheckBoxDialog dialog = new CheckBoxDialog(this);
        dialog.create();
        dialog.setTitle(R.string.reconnection_success);
        dialog.setMessage(
                Html.fromHtml(
                        "您的钱包未绑定" + EditTextUtils.highlight("微信") + "收款，请您绑定。"
                )
        );
        dialog.setConfirmButton("现在去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordInputDialog(AccountType.WECHAT.getCode());
            }
        });
        dialog.setCancelButton("忽略本次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Asks for the cash-out password and sends its MD5 hash to VerificationPassword.
     * BindAccountActivity opens for accountTypeCode only when the response code is 110; any other
     * code or a failure shows the server text as a toast.
     */
    protected void showPasswordInputDialog(String accountTypeCode) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.create();
        inputDialog.setHasTitle(true);
        inputDialog.setHasMessage(false);
        inputDialog.setHasInput(true);
        inputDialog.setTitle("请输入提现密码");
        inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        inputDialog.setConfirmInput("确定", new InputDialog.InputListener() {
            @Override
            public void onInput(String input) {
                XbcClient.VerificationPassword(Md5Utils.md5(input), new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object o, String message, int code) {
                        // Only code 110 counts as a passed check; every other code shows the
                        // message.
                        if (code == 110) {
                            startActivity(BindAccountActivity.newIntent(MyWalletNewActivity.this, accountTypeCode));
                        } else {
                            ToastUtils.showShortToast(message);
                        }
                    }

                    @Override
                    protected void onFailed(String error) {
                        super.onFailed(error);
                        ToastUtils.showShortToast(error);
                    }
                });
            }
        });
        inputDialog.show();
    }

    /**
     * Asks the server whether a pay password exists. Code 122 in onGot closes the wallet, prompts
     * the user to set a password and opens SetPwdOrUpdatePwdActivity. The path to
     * ApplyForCashActivity runs from onFailed instead.
     */
    private void checkPayPassword() {
        showLoadingMessage("请稍等...");
        XbcClient.usersHasPayPassword(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object bean, String msg, int code) {
                dismissLoadingDialog();
                if (code == 122) {
                    finish();
                    ToastUtils.showShortToast("请先设置支付密码");
                    startActivity(SetPwdOrUpdatePwdActivity.newIntent(MyWalletNewActivity.this));
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);

                // The cash-out screen opens only when errMsg equals this exact server text.
                if (errMsg.equals("用户已经设置支付密码")) {
                    startActivity(ApplyForCashActivity.createIntent(MyWalletNewActivity.this));
                }

            }
        });
    }

    /**
     * Fetches the summary with argument 2 and binds it unless errCode is -1; the loading dialog is
     * closed in onSuccess, onFinished and onError, so it goes away on each path.
     */
    private void loadFunFlowCount() {
        showLoadingMessage("加载中..");
        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean countResult) {
                super.onSuccess(countResult);
                dismissLoadingDialog();
                if (countResult.errCode != -1) {
                    LogUtils.logDebug("账单明细--头部：" + countResult.resData.allowapp);
                    FunFlowCountEntity data = countResult.resData;
                    bindFunFlowCount(data);
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    private void loadAccountList() {
        // Requests page 1 with Integer.MAX_VALUE as the page size so the whole list comes in one
        // response. A failure is passed on as null, which checkAccountBinding treats as no
        // accounts.
        XbcClient.QueryAccountList(1, Integer.MAX_VALUE,
                new EntitiesObserver<AccountItemEntity>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onGot(List<AccountItemEntity> list, String msg, int code) {
                        checkAccountBinding(list);
                    }

                    @Override
                    protected void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        checkAccountBinding(null);
                    }
                });
    }

    /**
     * Caches the entity for the recharge button, then fills every summary view from it.
     */
    private void bindFunFlowCount(FunFlowCountEntity countEntity) {
        funFlowCount = countEntity;

        balanceText.setText(NumberUtils.formatTwoDecimals(countEntity.allowapp.doubleValue()));

        amountText.setText(NumberUtils.formatDecimalString(countEntity.amount));

        unexpireText.setText(NumberUtils.formatDecimalString(countEntity.unexpire));

        identityAccount = countEntity.identity_account;
        // Formatted with formatDecimalString, like amount and unexpire.
        identityAccountText.setText(NumberUtils.formatDecimalString(identityAccount));

        // identity_status 2 shows the protected state with icon, blue text and the true
        // background; any other value hides the icon and shows the missing-protection state.
        if (countEntity.identity_status == 2) {
            guaranteeStatusIcon.setVisibility(View.VISIBLE);
            guaranteeStatusText.setText("保障中");
            guaranteeStatusText.setTextColor(getResources().getColor(R.color.custom_light_blu));
            guaranteeLayout.setBackground(getResources().getDrawable(R.drawable.bg_my_wallet_security_true));
        } else {
            guaranteeStatusIcon.setVisibility(View.GONE);
            guaranteeStatusText.setText("保障缺失中");
            guaranteeStatusText.setTextColor(getResources().getColor(R.color.custom_menu_text));
            guaranteeLayout.setBackground(getResources().getDrawable(R.drawable.bg_my_wallet_security_false));
        }

        List<TotalEntity> totalList = countEntity.total;
        // An empty or missing total list shows a count of 0; otherwise only the first entry's
        // count is used.
        if (CollectionUtils.isEmpty(totalList)) {
            totalText.setText(OrderDisplayHelper.totalOrdersLabel(0));
        } else {
            totalText.setText(OrderDisplayHelper.totalOrdersLabel(totalList.get(0).count));
        }

        // alias_type 1 shows the alias views; any other value makes them INVISIBLE, so they still
        // keep their space in the layout.
        if (countEntity.alias_type == 1) {
            aliasIcon.setVisibility(View.VISIBLE);
            aliasLayout.setVisibility(View.VISIBLE);
        } else {
            aliasIcon.setVisibility(View.INVISIBLE);
            aliasLayout.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Fetches page 1 of leaders and opens WarrantyManageActivity for the first entry's
     * identity_gid, passing the balance text currently on screen. An empty list does nothing, and
     * a failure shows errMsg.
     */
    private void openWarrantyManage() {
        XbcClient.leadersList(1, new EntitiesObserver<IdentityItemEntity>() {
            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showToastText(errMsg);
            }

            @Override
            protected void onGot(List<IdentityItemEntity> list, String msg, int code) {
                if (list != null && list.size() != 0) {
                    startActivity(WarrantyManageActivity.newIntentWithPrice(
                            MyWalletNewActivity.this,
                            list.get(0).identity_gid,
                            balanceText.getText().toString()
                    ));
                }

            }
        });
    }

}
