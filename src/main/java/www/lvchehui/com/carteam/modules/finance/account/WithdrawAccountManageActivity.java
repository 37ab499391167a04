/*
 * Shows the user's bound Alipay account and bank cards, and is where cards are added, unbound or
 * chosen for a withdrawal. onCreate sets up an empty adapter and then fires two separate requests:
 * a user query whose alipay_account fills the header, and a card list whose result replaces the
 * adapter's list. Adding a card passes a gate. If no withdraw password is set, the user is sent to
 * set one; otherwise a password dialog checks the MD5 of the typed password with the server. Only
 * on success is AddBankcardActivity started for result with request code 100. A RESULT_OK from it,
 * or a successful unbind, reloads the card list.
 */
package www.lvchehui.com.carteam.modules.finance.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.BankcardsListBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.SetWithdrawPwdActivity;
import www.lvchehui.com.carteam.modules.finance.withdraw.BankcardWithdrawActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

/**
 * 提现账户管理界面
 */

@ContentView(R.layout.activity_withdraw_account_manage)
public class WithdrawAccountManageActivity extends BaseActivity {

    /**
     * Log tag used when the server's reply message is written out after an unbind.
     */
    private static final String TAG = WithdrawAccountManageActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.alipay_account_view)
    private TextView alipayAccountView;
    @ViewInject(R.id.bankcard_list)
    private RecyclerView bankcardList;

    /**
     * Created once in onCreate; later loads swap its list instead of creating a new adapter.
     */
    private BankcardAdapter adapter;
    /**
     * Handle of the card-list request in flight, kept so that a newer load can cancel an older
     * one.
     */
    private Cancelable requestHandle;
    /**
     * Last Alipay account from the user query. It stays null until a reply with a non-empty value
     * arrives, and it is then passed to the bind screen as prefill.
     */
    private String alipayAccount;

    public static Intent newIntent(Context context) {
        return newIntent(context, false);
    }

    /**
     * The flag travels as the boolean extra "is_select_bankcard".
     */
    public static Intent newIntent(Context context, boolean isSelectBankcard) {
        Intent intent = new Intent(context, WithdrawAccountManageActivity.class);
        intent.putExtra("is_select_bankcard", isSelectBankcard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(toolbar, getString(R.string.withdraw_account_manage));

        // 初始化银行卡列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bankcardList.setLayoutManager(linearLayoutManager);

        // 设置Adapter
        List<BankcardEntity> bankcards = new ArrayList<>();
        // Starting from an empty list lets the RecyclerView bind with zero items until
        // loadBankcards delivers data.
        adapter = new BankcardAdapter(bankcards);
        bankcardList.setAdapter(adapter);

        // 发出请求
        loadUserAlipay();
        // The two loads run in parallel and update different views, so the order of their replies
        // does not matter.
        loadBankcards();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in goToAddBankcard, and RESULT_OK from that screen means
        // the server accepted the new card.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // 刷新银行卡列表
            refreshBankcards();
        }
    }

    private void loadUserAlipay() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                // Only a non-empty account overwrites the field and the view; otherwise whatever
                // was shown before stays.
                if (!TextUtils.isEmpty(entity.alipay_account)) {
                    alipayAccount = entity.alipay_account;
                    LogUtils.logDebug("有绑定账户：" + alipayAccount);
                    // 显示绑定的支付宝账户
                    alipayAccountView.setText(alipayAccount);
                }
            }
        });
    }

    // 加载银行卡列表
    private void loadBankcards() {
        // Cancelling the earlier request means overlapping reloads, such as after an add and an
        // unbind, do not both go on to update the list.
        if (requestHandle != null) {
            requestHandle.cancel();
        }
        requestHandle = ServerApi.getInstance().getBankcardsList(new CommonCallback<BankcardsListBean>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The error text is shown as a toast; the "" + prefix turns a null message into
                // the text "null" instead of throwing.
                ToastUtils.showShortToast("" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(BankcardsListBean result) {
                List<BankcardEntity> bankcards = result.resData;
                // A null or empty list only hides the RecyclerView; the adapter keeps its previous
                // list while hidden.
                if (bankcards == null || bankcards.size() == 0) {
                    // 没有绑定银行卡
                    bankcardList.setVisibility(View.GONE);
                } else {
                    // 将收到的bankcards列表赋予adapter
                    bankcardList.setVisibility(View.VISIBLE);
                    // The adapter takes the response list itself, and notifyDataSetChanged then
                    // rebinds every row.
                    adapter.setBankcards(bankcards);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Handles three click targets; adding a card goes through the withdraw-password gate instead
     * of opening AddBankcardActivity directly.
     */
    @Event({R.id.back_button, R.id.add_alipay_account, R.id.add_bankcard})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            // Passes the last loaded account, which is still null if the user query has not
            // replied with one.
            case R.id.add_alipay_account:
                // 绑定支付宝账户
                goToBindAlipay(alipayAccount);
                break;
            // The true flag is forwarded to SetWithdrawPwdActivity only when no password is set
            // yet.
            case R.id.add_bankcard:
                // 添加银行卡
                checkWithdrawPwdSet(true);
                break;
        }

    }

    private void goToAddBankcard() {
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(AddBankcardActivity.newIntent(this), 100);
    }

    private void refreshBankcards() {
        loadBankcards();
    }

    private void goToBindAlipay(String account) {
        startActivity(BindAlipayAccountActivity.newIntent(this, account));
    }

    private void checkWithdrawPwdSet(final boolean selectBankcard) {
        // The server reports "no withdraw password" with code 122, and any other code reaching
        // onGot opens the password dialog. onFailed and onFinished only call super, so a failed
        // query opens neither screen.
        XbcClient.QueryPwdIsSet(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 122) {
                    // 提现密码未设置
                    goToSetWithdrawPwd(selectBankcard);
                } else {
                    // 已设置，输入支付密码并校验
                    showPasswordDialog();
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

    private void goToSetWithdrawPwd(boolean selectBankcard) {
        startActivity(SetWithdrawPwdActivity.newIntent(this, selectBankcard));
    }

    // 弹出密码对话框，验证输入的密码
    private void showPasswordDialog() {
        // Taps outside do not cancel the dialog. In this code it is dismissed only after a correct
        // password or when the user picks the find-back option.
        final PasswordDialog dialog = new PasswordDialog(this);
        dialog.setCloseable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Only the MD5 digest of the typed password is sent to validatePayPassword.
                String md5Psw = Md5Utils.md5(psw);
                // 输入完成，发出校验
                ServerApi.getInstance().validatePayPassword(md5Psw, new ResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        super.onSuccess(entity);
                        LogUtils.logDebug("验证结果");
                        // errCode -1 means a wrong password. Retry clears the grid and keeps the
                        // password dialog open; find-back closes it and opens
                        // ForgetWithdrawPwdActivity.
                        if (entity.errCode == -1) {
                            // 密码错误
                            final InputDialog inputDialog = new InputDialog(WithdrawAccountManageActivity.this);
                            inputDialog.create();
                            inputDialog.setHasTitle(false);
                            inputDialog.setMessage(getString(R.string.wrong_withdraw_pwd));
                            inputDialog.setCancelButton(getString(R.string.retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.clearPassword();
                                }
                            });
                            inputDialog.setConfirmButton(getString(R.string.find_back), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    goToForgetPassword();
                                }
                            });
                            inputDialog.show();
                        } else {
                            LogUtils.logDebug("密码正确");
                            // Any other errCode counts as correct: the dialog closes and the
                            // add-card screen opens for result.
                            dialog.dismiss();
                            goToAddBankcard();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private void goToForgetPassword() {
        startActivity(ForgetWithdrawPwdActivity.newIntent(this));
    }

    /**
     * Asks before unbinding; the gid is captured from the tapped row and used only if the user
     * confirms.
     */
    private void confirmUnbind(final String bankcardGid) {
        final InputDialog inputDialog = new InputDialog(WithdrawAccountManageActivity.this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(R.string.prompt_confirm_unbind));
        inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        inputDialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindBankcard(bankcardGid);
            }
        });

        inputDialog.show();
    }

    // 解绑银行卡
    private void unbindBankcard(String gid) {
        // A card without a gid gives the delete call nothing to address, so no request is sent.
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        ServerApi.getInstance().deleteBankCard(gid, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                LogUtils.logDebug(TAG, result.resMsg);
                // On success the list is reloaded from the server instead of the row being removed
                // locally, so the display matches the server.
                if (result.errCode != -1) {
                    // 成功
                    Toast.makeText(WithdrawAccountManageActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
                    // 刷新列表
                    refreshBankcards();
                }
            }
        });
    }

    /**
     * The tapped row's full BankcardEntity is handed to the withdraw screen.
     */
    private void goToBankcardWithdraw(BankcardEntity bankcard) {
        startActivity(BankcardWithdrawActivity.createIntent(WithdrawAccountManageActivity.this, bankcard));
    }

    /**
     * An inner, non-static class, so row clicks can call the activity's confirmUnbind and
     * goToBankcardWithdraw.
     */
    class BankcardAdapter extends RecyclerView.Adapter<BankcardAdapter.BankcardViewHolder> {

        private List<BankcardEntity> bankcards;

        BankcardAdapter(List<BankcardEntity> bankcards) {
            this.bankcards = bankcards;
        }

        /**
         * Replaces the list reference only; the caller must then call notifyDataSetChanged, as
         * loadBankcards does.
         */
        public void setBankcards(List<BankcardEntity> bankcards) {
            this.bankcards = bankcards;
        }

        @Override
        public int getItemCount() {
            // 银行卡数量
            return bankcards == null ? 0 : bankcards.size();
        }

        @Override
        public void onBindViewHolder(BankcardViewHolder holder, int position) {
            // 得到bankcard
            final BankcardEntity bankcard = bankcards.get(position);
            // A null entry returns at once, so the row's views and listeners are not set on this
            // bind.
            if (bankcard == null) {
                return;
            }

            if (!TextUtils.isEmpty(bankcard.bank_name)) {
                holder.bankNameView.setText(bankcard.bank_name);
            }

            if (!TextUtils.isEmpty(bankcard.card_type)) {
                // "CC" is shown as a credit card; any other non-empty type, such as the "SC" that
                // AddBankcardActivity sends, is shown as a savings card.
                String cardTypeName = TextUtils.equals("CC", bankcard.card_type) ? "信用卡" : "储蓄卡";
                holder.cardTypeView.setText(cardTypeName);
            }

            // Numbers shorter than 4 characters are not shown; masking is left to
            // EditTextUtils.maskCardNumber, and an empty result is not shown either.
            if (!TextUtils.isEmpty(bankcard.card_number) && bankcard.card_number.length() >= 4) {
                String cardNumberSafe = EditTextUtils.maskCardNumber(bankcard.card_number);
                if (!TextUtils.isEmpty(cardNumberSafe)) {
                    holder.cardNumberView.setText(cardNumberSafe);
                }
            }

            // Listeners are set again on each bind, so a recycled row acts on the card now at its
            // position.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bankcardGid = bankcard.gid;
                    confirmUnbind(bankcardGid);
                }
            });

            // Tapping the row body starts a withdrawal to this card.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToBankcardWithdraw(bankcard);
                }
            });

        }

        @Override
        public BankcardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, because the RecyclerView adds
            // the item view itself.
            View itemView = LayoutInflater.from(WithdrawAccountManageActivity.this)
                    .inflate(R.layout.item_bankcard_manage, parent, false);
            return new BankcardViewHolder(itemView);
        }

        class BankcardViewHolder extends RecyclerView.ViewHolder {

            @ViewInject(R.id.container)
            FrameLayout container;
            @ViewInject(R.id.bank_name)
            TextView bankNameView;
            @ViewInject(R.id.card_type)
            TextView cardTypeView;
            @ViewInject(R.id.card_number)
            TextView cardNumberView;
            @ViewInject(R.id.delete_button)
            ImageView deleteButton;

            BankcardViewHolder(View itemView) {
                super(itemView);
                // xUtils fills the @ViewInject fields from itemView; without this call they stay
                // null and onBindViewHolder would throw.
                x.view().inject(this, itemView);
            }
        }
    }
}
