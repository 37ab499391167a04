/*
 * Manages the user's payout accounts, whose types are "bank", "ali" and "wx". onCreate builds the
 * adapter and checks that a pay password exists; onResume reloads the full account list. Adding,
 * editing, deleting and setting a default all go first through showPasswordDialog and then
 * verifyPassword, which sends the MD5 of the typed text. Only a reply code of 110 dispatches on
 * the action string to the matching step. Tapping an account row instead runs a separate
 * pay-password check that opens the cash application screen. The popup window and accountType are
 * shared between the type picker and its buttons.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import www.lvchehui.com.carteam.adapter.AccountListAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

@ContentView(R.layout.modles_banklist)
public class AccountManageListActivity extends BaseActivity {

    @ViewInject(R.id.container)
    RecyclerView recyclerView;
    private AccountListAdapter adapter;//账号管理列表
    private PopupWindow popupWindow;
    private List<AccountItemEntity> accounts;
    @ViewInject(R.id.root)
    LinearLayout rootLayout;
    /**
     * Account type handed to BindAccountActivity. showBankSelectPopup resets it to "bank" each
     * time, and the three check icons change it.
     */
    private String accountType = "bank";

    @ViewInject(R.id.add_account_button)
    LinearLayout listLayout;
    @ViewInject(R.id.no_data_layout)
    LinearLayout emptyLayout;
    @Event({R.id.back, R.id.add_action})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_action://添加账号
                showPasswordDialog("add", null);
                break;
        }
    }

    /**
     * Asks for page 1 with Integer.MAX_VALUE as the size, so all accounts arrive in one call.
     * Loading is dismissed in both onGot and onFinished.
     */
    private void loadAccountList() {
        showLoading("请稍等...");
        XbcClient.QueryAccountList(1, Integer.MAX_VALUE, new EntitiesObserver<AccountItemEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // Only this exact failure message switches to the empty layout; other failures
                // leave the views as they are.
                if (message.equals("暂无数据")) {
                    recyclerView.setVisibility(View.GONE);
                    listLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<AccountItemEntity> list, String message, int code) {
                dismissLoading();
                // A null or empty list leaves the current views and adapter data in place.
                if (list != null && list.size() > 0) {
                    accounts = list;
                    emptyLayout.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setNewData(list);
                }
            }
        });
    }

    /**
     * Each row action passes an action key that verifyPassword matches on: "onDel", "edit" or
     * "default". The PopupWindow created here is replaced by showBankSelectPopup before it is
     * shown.
     */
    private void initAdapter() {

        popupWindow = new PopupWindow(this);
        adapter = new AccountListAdapter(R.layout.item_account, new ArrayList<AccountItemEntity>(), new AccountListAdapter.AccountActionListener() {
            @Override
            public void onUnbindClick(AccountItemEntity account, String message) {
                String msg = "你是否确定删除" + account.getCard_number() + "的" + message + "账号";
                showPasswordDialog("onDel", account);
            }
        
            @Override
            public void onEditClick(AccountItemEntity account) {
                showPasswordDialog("edit", account);
            }

            @Override
            public void onSetDefaultClick(AccountItemEntity account) {
                showPasswordDialog("default", account);
            }

            @Override
            public void onAccountClick(AccountItemEntity account) {
                checkPayPasswordForCash(account);
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any reply code other than -1 is taken as "no pay password set". The screen then shows a
     * toast, finishes, and opens SetPwdOrUpdatePwdActivity.
     */
    private void checkPayPassword() {
        showLoading("请稍等");
        XbcClient.QueryPwdIsSet(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                dismissLoading();
                if (code != -1) {
                    ToastUtils.showShortToast("请先设置支付密码");
                    finish();
                    startActivity(SetPwdOrUpdatePwdActivity.newIntent(AccountManageListActivity.this));
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Builds a new popup on every call. The three check icons, cancel and confirm all act on the
     * local views and on the shared accountType.
     */
    private void showBankSelectPopup() {
        accountType = "bank";
        View contentView = getLayoutInflater().inflate(R.layout.modles_popupwindow, null);
        ImageView bank_checked = (ImageView) contentView.findViewById(R.id.bank_checked);
        ImageView ali_checked = (ImageView) contentView.findViewById(R.id.ali_checked);
        ImageView wx_checked = (ImageView) contentView.findViewById(R.id.wx_checked);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);//取消按钮
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);//添加按钮

        // Each icon listener sets accountType and marks only its own icon checked, so the icons
        // and the value stay in step.
        bank_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountType = "bank";
                bank_checked.setImageResource(R.mipmap.checked);
                ali_checked.setImageResource(R.mipmap.unchecked);
                wx_checked.setImageResource(R.mipmap.unchecked);
            }
        });
        ali_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountType = "ali";
                bank_checked.setImageResource(R.mipmap.unchecked);
                ali_checked.setImageResource(R.mipmap.checked);
                wx_checked.setImageResource(R.mipmap.unchecked);

            }
        });
        wx_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountType = "wx";
                bank_checked.setImageResource(R.mipmap.unchecked);
                ali_checked.setImageResource(R.mipmap.unchecked);
                wx_checked.setImageResource(R.mipmap.checked);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Opens the bind screen with the type currently chosen, then closes the popup.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BindAccountActivity.newIntent(AccountManageListActivity.this, accountType));
                popupWindow.dismiss();
            }
        });
        // Spans the full screen width with wrapped height; because it is focusable and
        // outside-touchable, tapping outside closes it.
        popupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        // The window is dimmed to 0.2 alpha while the popup is up. The dismiss listener restores
        // full alpha for cancel, confirm and outside-tap closes alike.
        WindowUtils.setBackgroundAlpha(0.2f, this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1f, AccountManageListActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before any list load, because loadAccountList calls
        // adapter.setNewData.
        initAdapter();
        checkPayPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the bind or edit screens show on return.
        loadAccountList();
    }

    /**
     * On success the list is reloaded. The "暂无数据" failure clears the adapter instead.
     */
    private void deleteAccount(String accountid) {
        showLoading("请稍等...");
        XbcClient.deleteAccount(accountid, new EntityObserver<Object>() {

            @Override
            protected void onGot(Object data, String message, int code) {
                dismissLoading();
                ToastUtils.showShortToast("删除成功");
                loadAccountList();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                ToastUtils.showShortToast(message);
                if (message.equals("暂无数据")) {
                    adapter.setNewData(null);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Only reply code 110 counts as success and triggers a reload; other codes just dismiss
     * loading.
     */
    private void setDefaultAccount(String accountid) {
        showDefaultLoading();

        XbcClient.defaultAccount(accountid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                dismissLoading();
                if (code == 110) {
                    ToastUtils.showShortToast("设置成功");
                    loadAccountList();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Confirm deletes the captured id; cancel has an empty listener.
     */
    private void showDeleteConfirm(final String id, String message) {
        InputDialog dialog = new InputDialog(this);
        dialog.create();
        dialog.setHasTitle(true);
        dialog.setHasMessage(true);
        dialog.setMessage(message);
        dialog.setTitle("删除账户");
        dialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setConfirmButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAccount(id);
            }
        });
        dialog.show();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountManageListActivity.class);
    }

    /**
     * The result mapping is inverted here. Code 122 in onGot means no password is set, so the
     * screen finishes and opens password setup. The failure path with the exact message
     * "用户已经设置支付密码" means a password exists, and that opens ApplyForCashActivity for the tapped
     * account.
     */
    private void checkPayPasswordForCash(final AccountItemEntity entity) {
        showLoading("请稍等...");
        XbcClient.usersHasPayPassword(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                dismissLoading();
                if (code == 122) {
                    finish();
                    ToastUtils.showShortToast("请先设置支付密码");
                    startActivity(SetPwdOrUpdatePwdActivity.newIntent(AccountManageListActivity.this));
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                if (message.equals("用户已经设置支付密码")) {
                    startActivity(ApplyForCashActivity.createIntentWithAccount(AccountManageListActivity.this, entity));
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * No loading indicator is shown. The password is sent as an MD5 hash. Only code 110 runs the
     * action, and any failure message is shown as a toast.
     */
    private void verifyPassword(String password, final String action, final AccountItemEntity item) {

        XbcClient.VerificationPassword(Md5Utils.md5(password), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                if (code == 110) {
                    if (action.equals("default")) {
                        setDefaultAccount(item.getGid());
                    } else if (action.equals("edit")) {
                        startActivity(BindAccountActivity.newEditIntent(AccountManageListActivity.this, item.getNumber_type(), item.getCard_number(), item.getCardholder(), item.getBelong_area(), item.getBank_name(),
                                item.getCard_type(), item.getGid(), item.getBind_phone(), true));
                    } else if (action.equals("onDel")) {
                        // The delete prompt wording depends on the number type; a type other than
                        // "bank", "wx" or "ali" shows no prompt.
                        if (item.getNumber_type().equals("bank")) {
                            showDeleteConfirm(item.getGid(), "确定删除删除" + item.getCard_number() + "的银行卡吗？");
                        } else if (item.getNumber_type().equals("wx")) {
                            showDeleteConfirm(item.getGid(), "确定删除删除" + item.getCard_number() + "的微信账号吗？");
                        } else if (item.getNumber_type().equals("ali")) {
                            showDeleteConfirm(item.getGid(), "确定删除删除" + item.getCard_number() + "的支付宝吗？");
                        }
                    } else if (action.equals("add")) {
                        showBankSelectPopup();
                    }
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Shows an input-only dialog; confirming hands the typed text, together with the action key
     * and item, to verifyPassword.
     */
    protected void showPasswordDialog(final String action, final AccountItemEntity item) {
        InputDialog dialog = new InputDialog(AccountManageListActivity.this);
        dialog.create();
        dialog.setHasTitle(true);
        dialog.setHasMessage(false);
        dialog.setHasInput(true);
        dialog.setTitle("请输入提现密码");
        dialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setConfirmInput("确定", new InputDialog.InputListener() {
            @Override
            public void onInput(String pwd) {
                verifyPassword(pwd, action, item);
            }
        });
        dialog.show();
    }

}
