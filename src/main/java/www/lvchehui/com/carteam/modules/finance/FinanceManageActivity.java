/*
 * Runs the finance summary screen: a header of amounts loaded from the server on every resume, two
 * list pages under tabs, and entry points for withdrawing, managing withdraw accounts and opening
 * the warranty account. Withdrawing is a chain of asynchronous steps. The action sheet picks
 * Alipay or bank card, and the matching account lookup either opens the withdraw screen at once or
 * shows a prompt. Confirming that prompt checks whether a withdraw password is set and leads to
 * the set-password screen or a password dialog. PasswordInputListener and PasswordVerifyCallback
 * handle that dialog and call back into openBankcardOrAlipay and openForgetWithdrawPwd here.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.bean.BankcardsListBean;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.entity.FunFlowCountEntity;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.TotalEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.finance.account.AddBankcardActivity;
import www.lvchehui.com.carteam.modules.finance.account.BindAlipayAccountActivity;
import www.lvchehui.com.carteam.modules.finance.account.WithdrawAccountManageActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.SetWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.warranty.WarrantyManageActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.AliPayWithdrawActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.BankcardWithdrawActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

/**
 * The header TextViews are shared state: updateHeaderView writes them and openWarranty reads the
 * displayed withdrawable amount back from mTvWithdrawalsPrice.
 */
public class FinanceManageActivity extends SimpleActivity {

    private static final String TAG = FinanceManageActivity.class.getSimpleName();

    @BindView(R.id.tv_finance_sum)
    TextView mTvFinanceSum;
    @BindView(R.id.tv_orders_sum)
    TextView mTvOrdersSum;
    @BindView(R.id.tv_withdrawals_price)
    TextView mTvWithdrawalsPrice;
    @BindView(R.id.tv_not_due_price)
    TextView mTvNotDuePrice;
    @BindView(R.id.tv_warranty)
    TextView mTvWarranty;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Holds the identity_account value of the last header load; it stays null until the first load
     * succeeds and is overwritten on each later one.
     */
    private String identityAccount;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_finance_manage);
    }

    //账户管理
    private void goToWithdrawAccountManage() {
        startActivity(WithdrawAccountManageActivity.newIntent(this));
    }

    /**
     * The page order is fixed: fund flows first, outputs second. Tab titles come from the
     * array_finance_tabs resource, so that array has to follow the same order.
     */
    private void initViewPager() {

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QuoteFundFlowsListFragment.newInstance());
        fragments.add(OutputsListFragment.newInstance());

        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] stringArray = getResources().getStringArray(R.array.array_finance_tabs);
        PagerAdapter adapter = new SimpleFragmentsPagerAdapter(fragmentManager, stringArray, fragments);
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter so TabLayout builds its tabs from the adapter that is already
        // attached.
        mTabLayout.setupWithViewPager(mViewPager);
        // Selects the page requested through createIntent and falls back to 0, the first tab, when
        // the extra is missing. ViewPager clamps an out-of-range index to the first or last page.
        mViewPager.setCurrentItem(getIntent().getIntExtra("extra_fragment_index", 0));
    }

    /**
     * Alipay branch of a withdrawal. It looks up the user's profile and decides from the bound
     * Alipay account.
     */
    private void checkWithdrawAccount() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                // An empty or null alipay_account shows the bind prompt with openBankcard false.
                // Otherwise openWithdraw gets null, which selects the Alipay withdraw screen.
                if (TextUtils.isEmpty(entity.alipay_account)) {
                    showPasswordPrompt(false);
                } else {
                    FinanceManageActivity.this.openWithdraw(null);
                }
            }
        });
    }

    /**
     * Bank-card branch of a withdrawal. It fetches the bound cards, withdraws to one of them, or
     * prompts to add one.
     */
    private void loadBankcards() {
        ServerApi.getInstance().getBankcardsList(new Callback.CommonCallback<BankcardsListBean>() {
            @Override
            public void onSuccess(BankcardsListBean bean) {
                List<BankcardEntity> resData = bean.resData;
                // A null or empty list means no card is bound and leads to the add-card prompt.
                // Only the first card is used, so with cards [A, B] the withdraw screen opens for
                // A.
                if (resData != null && resData.size() != 0) {
                    FinanceManageActivity.this.openWithdraw(resData.get(0));
                } else {
                    showPasswordPrompt(true);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows the exception message. No prompt or retry follows.
                FinanceManageActivity.this.showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Called from onResume, so the header figures refresh each time the screen comes back to the
     * foreground, including after a withdrawal screen closes.
     */
    private void loadFunFlowCount() {
        // Passes 2 as the first argument of the request.
        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean bean) {
                super.onSuccess(bean);
                GetFunFlowCountResultBean result = bean;
                // errCode -1 is the only value treated as failure, and the header then keeps its
                // previous text. Every other code goes on to updateHeaderView, even if resData is
                // null.
                if (result.errCode != -1) {
                    LogUtils.logDebug("账单明细--头部：" + bean);
                    FunFlowCountEntity countEntity = result.resData;
                    updateHeaderView(countEntity);
                }
            }
        });
    }

    /**
     * Offers the two withdrawal targets. Each item starts its own asynchronous lookup, and the
     * sheet plays no further part once an item is chosen.
     */
    private void showActionSheet() {

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder();
        // The back key and outside touches do not dismiss the sheet; these two settings turn both
        // off.
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem(getString(R.string.sheet_alipay_withdraw), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkWithdrawAccount();
                    }
                });

        actionSheetDialog.addSheetItem(getString(R.string.sheet_bankcard_withdraw), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        loadBankcards();
                    }
                });

        actionSheetDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header reload is the only network work tied to the lifecycle. The tab pages are
        // built once in setupViews.
        loadFunFlowCount();
    }

    /**
     * FinanceManageActivity_ViewBinding routes clicks from all three views here, and the view id
     * picks the action.
     */
    @OnClick({R.id.btn_withdrawal, R.id.btn_to_withdraw_account_manage, R.id.ll_warranty_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_warranty_price:
                //质保账户
                openWarranty(identityAccount);
                break;
            case R.id.btn_to_withdraw_account_manage:
                //账户管理
                goToWithdrawAccountManage();
                break;
            case R.id.btn_withdrawal:
                //提现
                showActionSheet();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_manage;
    }

    // 忘记支付密码
    final void openForgetWithdrawPwd() {
        // Package-visible so ForgetPwdClickListener can open the reset screen from the
        // wrong-password prompt.
        startActivity(ForgetWithdrawPwdActivity.newIntent(this));
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        initViewPager();
    }

    /**
     * The identityAccount parameter is not read. The warranty screen gets the first entry's
     * identity_gid and the amount text taken from the header.
     */
    private void openWarranty(String identityAccount) {
        final int zhibao_dangwei = 1;
        XbcClient.leadersList(zhibao_dangwei, new EntitiesObserver<IdentityItemEntity>() {
            @Override
            protected void onGot(List<IdentityItemEntity> entities, String msg, int code) {
                // A null or empty list returns without any message, so the tap appears to do
                // nothing.
                if (entities == null || entities.size() == 0) return;
                IdentityItemEntity identity = entities.get(0);
                // Reads the formatted text as displayed. Before the first header load it is
                // whatever text the layout sets initially.
                String price = mTvWithdrawalsPrice.getText().toString();
                Intent intent = WarrantyManageActivity.newIntentWithPrice(FinanceManageActivity.this, identity.identity_gid, price);
                startActivity(intent);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                FinanceManageActivity.this.showToast(msg);
            }
        });
    }

    /**
     * Shown when the chosen target has no account yet. openBankcard picks the add-card or
     * bind-Alipay message and is carried through checkPasswordSet, the password dialog and its
     * callbacks to openBankcardOrAlipay.
     */
    private void showPasswordPrompt(final boolean openBankcard) {
        InputDialog dialog = new InputDialog(this);
        dialog.create();
        dialog.setHasTitle(false);
        String message = getString(openBankcard ? R.string.message_add_bankcard : R.string.message_bind_alipay);
        dialog.setMessage(message);
        dialog.setCancelButton(getString(R.string.prompt_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setConfirmButton(getString(R.string.prompt_to_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not open the account screen directly. The withdraw password is
                // checked or set first.
                checkPasswordSet(openBankcard);
            }
        });
        dialog.show();
    }

    /**
     * Last step of the chain, reached from PasswordVerifyCallback after the password is accepted.
     * true opens the add-card screen and false the Alipay binding screen.
     */
    void openBankcardOrAlipay(boolean openBankcard) {
        Intent intent = openBankcard ?
                AddBankcardActivity.newIntent(this) :
                BindAlipayAccountActivity.newIntent(this);
        startActivity(intent);
    }

    /**
     * Passes the target flag on so the set-password screen receives the same choice the user made.
     */
    private void openSetWithdrawPwd(boolean openBankcard) {
        Intent intent = SetWithdrawPwdActivity.newIntent(this, openBankcard);
        startActivity(intent);
    }

    /**
     * Decides between setting a new withdraw password and entering the existing one.
     */
    private void checkPasswordSet(final boolean openBankcard) {
        XbcClient.QueryPwdIsSet(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object obj, String msg, int code) {
                // Response code 122 leads to the set-password screen. Any other code that reaches
                // onGot opens the password entry dialog, and onFailed opens neither.
                if (code == 122) {
                    openSetWithdrawPwd(openBankcard);
                } else {
                    showPayPasswordDialog(openBankcard);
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
     * Opens the first tab, index 0.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, 0);
    }

    public static Intent createIntent(Context context, int pageIndex) {
        Intent intent = new Intent(context, FinanceManageActivity.class);
        // initViewPager reads this key back, so the key string must stay the same in both places.
        intent.putExtra("extra_fragment_index", pageIndex);
        return intent;
    }

    /**
     * Fills the four header amounts and the order count from one response.
     */
    private void updateHeaderView(FunFlowCountEntity entity) {
        // A null entity leaves the values of the previous load on screen.
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateHeaderView: FunFlowCountEntity is null");
            return;
        }
        mTvFinanceSum.setText(NumberUtils.formatDecimalString(entity.amount));

        List<TotalEntity> totalEntities = entity.total;
        // Only the first TotalEntity's count is shown. For an empty list the label is built from
        // 0.
        if (CollectionUtils.isEmpty(totalEntities)) {
            mTvOrdersSum.setText(OrderDisplayHelper.totalOrdersLabel(0));
        } else {
            mTvOrdersSum.setText(OrderDisplayHelper.totalOrdersLabel(totalEntities.get(0).count));
        }

        // allowapp is a numeric object unboxed with doubleValue(), so the response has to carry
        // it. The other amounts go through formatDecimalString.
        mTvWithdrawalsPrice.setText(NumberUtils.formatTwoDecimals(entity.allowapp.doubleValue()));     //可提现
        mTvNotDuePrice.setText(NumberUtils.formatDecimalString(entity.unexpire));  //未到期
        // Saved before it is formatted, so the field keeps the unformatted value.
        identityAccount = entity.identity_account;
        mTvWarranty.setText(NumberUtils.formatDecimalString(identityAccount));  //质保账户
    }

    /**
     * The password dialog cannot be dismissed with the back key or an outside touch; it closes
     * when PasswordVerifyCallback dismisses it after a correct password.
     */
    private void showPayPasswordDialog(final boolean openBankcard) {

        PasswordDialog pdDialog = new PasswordDialog(this);
        pdDialog.setCancelable(false);
        pdDialog.setCanceledOnTouchOutside(false);
        // The listener holds this activity, the dialog and the target flag so the verification
        // callback can dismiss the dialog and continue the chain.
        PasswordInputListener passwordChangedListener = new PasswordInputListener(this, pdDialog, openBankcard);
        pdDialog.setOnPasswordChangedListener(passwordChangedListener);
        pdDialog.show();
    }

    private void openWithdraw(BankcardEntity bankcardEntity) {
        Intent intent;
        // null comes from the Alipay branch and selects the Alipay withdraw screen. A card comes
        // from the bank-card branch and opens the bank-card withdraw screen for that card.
        if (bankcardEntity != null) {
            intent = BankcardWithdrawActivity.createIntent(this, bankcardEntity);
        } else {
            intent = AliPayWithdrawActivity.createIntent(this);
        }
        startActivity(intent);
    }

}
