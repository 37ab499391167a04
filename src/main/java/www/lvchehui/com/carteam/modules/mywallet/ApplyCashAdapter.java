/*
 * Binds a list where adapter position 0 is a header showing the account id and every later
 * position shows one WithdrawItemEntity, so position p reads items index p − 1. Tapping a record
 * row opens its detail page by apply_cash_gid. Tapping the header opens a password dialog that
 * back and outside touches cannot close. The typed password is hashed with MD5 and checked by the
 * server, and the bind-account screen for accountGid opens only when the reply's errCode is not
 * -1. accountGid and context are shared by both listeners and read when the tap happens, not when
 * the row is bound.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.finance.WithdrawDetailActivity;
import www.lvchehui.com.carteam.modules.finance.account.BindAlipayAccountActivity;
import www.lvchehui.com.carteam.modules.finance.pwd.ForgetWithdrawPwdActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.MessageDialog;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

public class ApplyCashAdapter extends BasePageAdapter<WithdrawItemEntity> {

    /**
     * Shown in the header and passed to the bind-account screen. While it is null or empty, the
     * header keeps its layout text and header taps do nothing.
     */
    private String accountGid;
    /**
     * Context used for every dialog and every startActivity call made from row and header taps.
     */
    private Context context;

    public ApplyCashAdapter(Context context) {
        this.context = context;
    }

    /**
     * The adapter is not notified here, so a header that is already bound keeps its old text until
     * it is bound again. The click listener reads the field at tap time and so sees the new value
     * at once.
     */
    public void setAccountGid(String accountGid) {
        this.accountGid = accountGid;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes only from position 0 and gets the driver-identity header layout. Every
        // other type gets a cash detail row.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_identity_driver_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_details, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 0) {
            if (!(holder instanceof ItemViewHolder)) {
                return;
            }
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Position 0 is the header, so data rows are shifted by one: adapter position 3 shows
            // items.get(2). A null entry leaves the row unbound.
            WithdrawItemEntity entity = items.get(position - 1);
            if (entity == null) {
                return;
            }
            String money = entity.money;
            if (!TextUtils.isEmpty(money)) {
                // A non-empty amount is shown with 元 appended, so "200" becomes "200元". An empty
                // amount leaves the view's current text.
                itemHolder.moneyText.setText(money + "元");
            }

            String timeGid = entity.add_time;
            if (!TextUtils.isEmpty(timeGid)) {
                // add_time is parsed as a long timestamp before formatting, so a non-numeric value
                // throws NumberFormatException here.
                String showTime = TimeUtils.formatYearMonthDayTimeSeconds(Long.valueOf(timeGid));
                if (!TextUtils.isEmpty(showTime)) {
                    itemHolder.timeText.setText(showTime);
                }
            }

            final String applyCashGid = entity.apply_cash_gid;
            // The listener is replaced on every bind and captures this row's gid, so a recycled
            // row always opens the entry it currently shows. Rows without a gid ignore taps.
            itemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(applyCashGid)) {
                        Intent cashIntent = WithdrawDetailActivity.newIntent(context, applyCashGid);
                        context.startActivity(cashIntent);
                    }
                }
            });
        } else {
            if (!(holder instanceof HeaderViewHolder)) {
                return;
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (!TextUtils.isEmpty(accountGid)) {
                headerViewHolder.accountText.setText(accountGid);
            }

            headerViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked again at tap time because accountGid can change after the header is
                    // bound.
                    if (TextUtils.isEmpty(accountGid)) {
                        return;
                    }

                    final PasswordDialog passwordDialog = new PasswordDialog(context);
                    // Together these stop back-key and outside touches from closing the dialog, so
                    // in the code here it closes only after a passed password check.
                    passwordDialog.setCanceledOnTouchOutside(false);
                    passwordDialog.setCancelable(false);
                    passwordDialog.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                        @Override
                        public void onTextChanged(String psw) {
                        }

                        @Override
                        public void onInputFinish(String psw) {
                            //验证用户输入的密码是否正确
                            final String md5Pwd = Md5Utils.md5(psw);

                            // Only the MD5 hash of the typed password is sent to
                            // validatePayPassword, and each completed entry sends a new request.
                            ServerApi.getInstance().validatePayPassword(md5Pwd,
                                    new ResponseCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            super.onSuccess(baseBean);
                                            LogUtils.logDebug("验证结果");
                                            // errCode -1 is the only value treated as a wrong
                                            // password; any other code counts as a pass.
                                            if (baseBean.errCode == -1) {
                                                //如果有错误信息
                                                //显示错误信息
                                                MessageDialog errorDialog = new MessageDialog(context).create();
                                                // The error dialog cannot be cancelled either, so
                                                // the user has to choose forgot-password or retry.
                                                errorDialog.setCancelable(false);
                                                errorDialog.setMessage("密码错误\n请重试");
                                                errorDialog.setConfirmButton("忘记密码", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //忘记密码
                                                        Intent forgetPwdIntent = ForgetWithdrawPwdActivity
                                                                .newIntent(context);
                                                        // The password dialog is not dismissed on this path,
                                                        // so it is still showing when the user comes back.
                                                        context.startActivity(forgetPwdIntent);
                                                    }
                                                });
                                                // Retry only clears the typed digits, so finishing
                                                // the entry again fires onInputFinish and a fresh
                                                // server check.
                                                errorDialog.setCancelButton("重试", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        //重试
                                                        passwordDialog.clearPassword();
                                                    }
                                                });
                                                errorDialog.show();

                                            } else {
                                                //关闭密码键盘
                                                //验证通过，跳入
                                                LogUtils.logDebug("密码正确");
                                                // The password dialog is dismissed before the
                                                // bind-account screen starts, and accountGid is
                                                // passed along to that screen.
                                                passwordDialog.dismiss();

                                                Intent setIntent = BindAlipayAccountActivity.newIntent(context,
                                                        accountGid);
                                                context.startActivity(setIntent);
                                            }
                                        }
                                    });
                        }
                    });
                    passwordDialog.show();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header and every other position is a data row, which is why
        // binding subtracts one from the position.
        return position == 0 ? 0 : 1;
    }

    /**
     * Finds the row's views by id once, when the holder is created.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView moneyText;
        private TextView timeText;
        private TextView statusText;
        private LinearLayout container;

        private ItemViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.itemContainer);
            titleText = (TextView) itemView.findViewById(R.id.textTitle);
            moneyText = (TextView) itemView.findViewById(R.id.cashMoneyText);
            statusText = (TextView) itemView.findViewById(R.id.statusText);
            timeText = (TextView) itemView.findViewById(R.id.cashDateText);
        }
    }

    /**
     * The constructor fills each field with findViewById, using the same ids as the annotations.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.headerContainer)
        private View container;

        @ViewInject(R.id.accountText)
        private TextView accountText;

        @ViewInject(R.id.icon)
        private ImageView icon;

        @ViewInject(R.id.hintText)
        private TextView hintText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.headerContainer);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            accountText = (TextView) itemView.findViewById(R.id.accountText);
            hintText = (TextView) itemView.findViewById(R.id.hintText);
        }
    }
}
