/*
 * Shows the user's bank cards in a list, marks the card whose gid came with the launching intent,
 * and returns the tapped card to the caller as an activity result. loadBankcards fills the list
 * from the server, and the list always ends with one extra "add card" row. Tapping that row opens
 * a payment password dialog; the input is MD5-hashed and checked by the server before
 * AddBankcardActivity is started for a result. When that screen returns RESULT_OK under request
 * code 100, the list is fetched again. Callers build the launch intent with newIntent and read the
 * chosen card back with getBankcardFromIntent.
 */
package www.lvchehui.com.carteam.modules.finance.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.BankcardsListBean;
import www.lvchehui.com.carteam.entity.BankcardEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.finance.account.AddBankcardActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

/**
 * 选择银行卡
 */
@ContentView(R.layout.activity_select_bankcard)
public class SelectBankcardActivity extends BaseActivity {
    /**
     * Log tag used when a card row is tapped.
     */
    private static final String TAG = SelectBankcardActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.rv)
    private RecyclerView recyclerView;
    /**
     * Created in onCreate with an empty list; each successful load replaces its items.
     */
    private BankcardAdapter adapter;

    /**
     * Handle of the latest card list request, kept so that starting a new load can cancel the
     * previous one first.
     */
    private Callback.Cancelable request;

    /**
     * Gid of the currently selected card, read from the "bankcard_gid" extra. It may be null, and
     * then no row shows its check box.
     */
    private String bankcardGid;

    /**
     * Asks for the payment password before the user may add a card. Back presses and outside taps
     * are disabled, so this code closes the dialog only on a correct password or when the user
     * picks forgot password.
     */
    private void showPasswordDialog() {
        final PasswordDialog dialog = new PasswordDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            // Runs once every digit is entered. The password is hashed with MD5 before it is sent,
            // and both log lines mask the value instead of printing it.
            @Override
            public void onInputFinish(String psw) {
                LogUtils.logDebug("支付密码：******");
                psw = Md5Utils.md5(psw);
                LogUtils.logDebug("MD5加密：******");
                ServerApi.getInstance().validatePayPassword(psw, new ResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        LogUtils.logDebug("验证结果");
                        // An errCode of -1 is treated as a wrong password and any other code as
                        // correct. On a wrong password the prompt offers cancel, which clears the
                        // digits so the user can retry in the same dialog, or forgot password,
                        // which closes the dialog and opens the reset screen.
                        if (result.errCode == -1) {
                            InputDialog inputDialog = new InputDialog(SelectBankcardActivity.this);
                            inputDialog.create();
                            inputDialog.setHasTitle(false);
                            inputDialog.setMessage(getString(R.string.pwd_incorrect));
                            inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.clearPassword();
                                }
                            });
                            inputDialog.setConfirmButton(getString(R.string.forgot_password), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    openForgetPassword();
                                }
                            });
                            inputDialog.show();
                        } else {
                            LogUtils.logDebug("密码正确");
                            // The dialog is closed before the add screen opens, so it is gone when
                            // the user comes back.
                            dialog.dismiss();
                            openAddBankcard();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 打开添加银行卡
     */
    private void openAddBankcard() {
        // Request code 100 matches the case in onActivityResult that reloads the list.
        startActivityForResult(AddBankcardActivity.newIntent(this), 100);
    }

    /**
     * 打开忘记密码
     */
    private void openForgetPassword() {
        startActivity(ForgetWithdrawPwdActivity.newIntent(this));
    }

    /**
     * 加载银行卡列表
     */
    private void loadBankcards() {
        // Cancelling the unfinished load first keeps an older response from overwriting a newer
        // one.
        if (null != request) request.cancel();
        request = ServerApi.getInstance().getBankcardsList(new Callback.CommonCallback<BankcardsListBean>() {
            @Override
            public void onSuccess(BankcardsListBean result) {
                List<BankcardEntity> list = result.resData;
                // A null or empty resData becomes an empty list, so only the add row is shown
                // (getItemCount returns 1).
                if (null == list || list.size() == 0) {
                    adapter.setItems(new ArrayList<BankcardEntity>());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // Errors, cancels and the finish callback do nothing here, so the adapter keeps
            // whatever it showed before.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Refresh used after a card is added; it runs a full load, which also cancels any load still
     * running.
     */
    private void reloadBankcards() {
        loadBankcards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; if the add card screen is backed out of, the list stays
        // as it is.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:// 添加银行卡
                    reloadBankcards();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, getString(R.string.select_bank_card));
        // The adapter starts with an empty list, so the add row is visible before any data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankcardAdapter(new ArrayList<BankcardEntity>());
        recyclerView.setAdapter(adapter);

        // The gid is read before the first load so that the first bind can already mark the
        // selected card.
        bankcardGid = getIntent().getStringExtra("bankcard_gid");
        loadBankcards();
    }

    /**
     * Uses two view types: 0 for card rows at positions 0 to n-1 and 1 for the trailing add row at
     * position n. With 3 cards, getItemCount is 4 and position 3 is the add row.
     */
    private class BankcardAdapter extends RecyclerView.Adapter {

        private List<BankcardEntity> items;

        BankcardAdapter(List<BankcardEntity> items) {
            this.items = items;
        }

        public void setItems(List<BankcardEntity> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list still yields one row, the add row.
            return null == items ? 1 : items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the add row.
            return position == getItemCount() - 1 ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            int type = getItemViewType(position);
            switch (type) {
                case 0:// 银行卡项
                    if (holder instanceof SelectBankcardActivity.BankcardAdapter.BankcardViewHolder) {
                        SelectBankcardActivity.BankcardAdapter.BankcardViewHolder viewHolder = (SelectBankcardActivity.BankcardAdapter.BankcardViewHolder) holder;
                        // The position is always below items.size() here, because type 0 never
                        // covers the last position.
                        final BankcardEntity entity = items.get(position);
                        if (null == entity) return;
                        // 填充数据
                        if (!TextUtils.isEmpty(entity.card_number) && entity.card_number.length() >= 4) {
                            String cardText = getString(R.string.xml_bankcard_info, entity.bank_name, EditTextUtils.maskCardNumber(entity.card_number));
                            viewHolder.cardText.setText(cardText);
                        }
                        // The check box marks only the selected card: its gid must be non-empty
                        // and equal to bankcardGid.
                        if (!TextUtils.isEmpty(entity.gid) && TextUtils.equals(bankcardGid, entity.gid)) {
                            viewHolder.checkBox.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.checkBox.setVisibility(View.GONE);
                        }
                        // Tapping a row returns the whole entity under "bankcard_entity" with
                        // RESULT_OK and closes the screen; getBankcardFromIntent reads it back.
                        viewHolder.container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtils.logDebug(TAG, "选择的银行卡：" + entity.toString());
                                Intent data = new Intent();
                                data.putExtra("bankcard_entity", entity);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        });
                    }
                    break;
                case 1:// 添加银行卡项
                    if (holder instanceof SelectBankcardActivity.BankcardAdapter.AddBankcardViewHolder) {
                        SelectBankcardActivity.BankcardAdapter.AddBankcardViewHolder viewHolder = (SelectBankcardActivity.BankcardAdapter.AddBankcardViewHolder) holder;
                        // The add row leads to the password check rather than straight to the add
                        // card screen.
                        viewHolder.addText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showPasswordDialog();
                            }
                        });
                    }
                    break;
            }
        }

        /**
         * Inflates a layout for the view type; each holder injects its own views through xUtils in
         * its constructor.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0:
                    View itemView = LayoutInflater.from(SelectBankcardActivity.this)
                            .inflate(R.layout.item_choose_bank_card, parent, false);
                    viewHolder = new SelectBankcardActivity.BankcardAdapter.BankcardViewHolder(itemView);
                    break;
                case 1:
                    View addView = LayoutInflater.from(SelectBankcardActivity.this)
                            .inflate(R.layout.item_add_bank_card, parent, false);
                    viewHolder = new SelectBankcardActivity.BankcardAdapter.AddBankcardViewHolder(addView);
                    break;
            }
            return viewHolder;
        }

        /**
         * Its fields are filled by x.view().inject from the inflated item view.
         */
        class BankcardViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.container)
            FrameLayout container;
            @ViewInject(R.id.cb_bank_card)
            CheckBox checkBox;
            @ViewInject(R.id.tv_card_text)
            TextView cardText;

            BankcardViewHolder(View itemView) {
                super(itemView);
                x.view().inject(this, itemView);
            }
        }

        class AddBankcardViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.add_text)
            TextView addText;

            AddBankcardViewHolder(View itemView) {
                super(itemView);
                x.view().inject(this, itemView);
            }
        }
    }

    /**
     * Builds the launch intent. bankcardGid may be null, and then no card is marked.
     */
    public static Intent newIntent(Context context, String bankcardGid) {
        Intent intent = new Intent(context, SelectBankcardActivity.class);
        intent.putExtra("bankcard_gid", bankcardGid);
        return intent;
    }

    /**
     * Returns null for a null intent. The cast matches the BankcardEntity put under
     * "bankcard_entity" by the row click.
     */
    public static BankcardEntity getBankcardFromIntent(Intent data) {
        return null == data ? null : (BankcardEntity) data.getSerializableExtra("bankcard_entity");
    }
}
