/*
 * Drives the warranty-deposit wallet screen for one identity: onCreate reads the identity gid and
 * an optional balance from the intent, and loadIdentity fetches the identity details. updateViews
 * then fills a header, sets the visibility of the refund and recharge buttons, creates the flow
 * adapter and loads all flows into it. Refunding is a chain of checks, each starting the next only
 * on success. The passed-in balance must be zero, and the quotes count must show no running or
 * booked orders. The user then confirms in a popup and enters a payment password that the server
 * verifies, and only then is the refund request sent.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.QualityDepositManagementListAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.QuotesCountEntity;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.RechargeQualityActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 责任人的钱包界面
 */
@ContentView(R.layout.layout_warranty_manage)
public class WarrantyManageActivity extends BaseActivity {

    private static final String TAG = WarrantyManageActivity.class.getSimpleName();

    /**
     * Identity gid from extra_identity_gid, used both for the detail query and for the refund
     * request.
     */
    private String identityGid;
    /**
     * Balance string from extra_withdrawals_price; only newIntentWithPrice puts it in the intent,
     * so after newIntent getStringExtra leaves this null.
     */
    private String withdrawalsPrice;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in updateViews; loadRefundFlows writes into it, so flows must not be loaded before
     * updateViews has run.
     */
    private QualityDepositManagementListAdapter flowAdapter;

    /**
     * Replaced by a fully configured window in showRefundPopup; the refund and cancel buttons
     * dismiss whichever window that method last created.
     */
    private PopupWindow popupWindow;

    @ViewInject(R.id.ll_root)
    LinearLayout rootLayout;
    /**
     * xUtils routes clicks on these three ids to this method.
     */
    @Event({R.id.iv_back, R.id.tvRefund, R.id.tvRecharge,})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvRefund:
               // The refund flow continues only when the passed-in balance equals zero; any other
               // value, for example "12.5", shows the balance dialog and stops there.
               final   Double balance = NumberUtils.parseDoubleOrDefault(withdrawalsPrice);
                LogUtils.logDebug(TAG,"余额为:"+balance);
                if(balance==0){
                    checkRefundable();
                }
                else {
                    showBalanceDialog();
                }
                break;
            case R.id.tvRecharge:
                startActivity(RechargeQualityActivity.newIntent(this));
                break;
        }
    }

    /**
     * Shown instead of the refund flow when the balance is not zero.
     */
    private void showBalanceDialog(){
        InputDialog dialog= new InputDialog(this);
        dialog.create();
        dialog.setHasTitle(true);
        dialog.setHasMessage(true);
        dialog.setTitle("退款失败");
        dialog.setMessage("您当前帐户余额不为0，请先提现完余额后，再来提现质保金");
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }
    private void checkRefundable() {
        // Asks the server for order counts; failures go to the observer's default handling, so no
        // refund popup appears.
        XbcClient.quotesCount(new EntityObserver<QuotesCountEntity>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(QuotesCountEntity entity, String message, int code) {
                // Only response code 110 continues; any other code shows the server message as a
                // toast.
                if(code==110){
                    // Both counts must be exactly the string "0"; for example, running "0" with
                    // booked "1" shows the unfinished-orders dialog.
                    if(entity.running.equals("0")&&entity.booked.equals("0")){
                        showRefundPopup();
                    }else {
                        showUnfinishedOrdersDialog();
                    }
                }else {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * Shown when orders are still booked or running, so no refund is offered.
     */
    private void showUnfinishedOrdersDialog() {
        InputDialog dialog= new InputDialog(this);
        dialog.create();
        dialog.setHasTitle(true);
        dialog.setHasMessage(true);
        dialog.setTitle("退款失败");
        dialog.setMessage("您还有订单在已预订/行驶中，请负责完这些订单再申请退款");
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    private void showRefundPopup() {

        // Inflated with a null parent, so the size arguments passed to the PopupWindow below set
        // its width and height.
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_layout, null);
        TextView tv_refund = (TextView) contentView.findViewById(R.id.tv_refund);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, which runs its dismiss listener and restores full
                // window alpha before the password dialog opens.
                popupWindow.dismiss();
                showPasswordDialog();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Width is the screen width less 100, e.g. 980 for a width of 1080; the final true makes
        // the window focusable.
        popupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(this)-100, ViewGroup.LayoutParams
                .WRAP_CONTENT, true);
        // A transparent background is set together with outside-touchable so a tap outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        // Dims the activity window to 0.2 alpha while the popup is shown; the dismiss listener
        // below sets it back to 1.
        WindowUtils.setWindowAlpha(0.2f, WarrantyManageActivity.this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(1f, WarrantyManageActivity.this);
            }
        });
    }

    /**
     * 提交申请退还质保金
     */
    private void submitRefund() {
        ServerApi.getInstance().reduceIdentityAccount(identityGid, new ResponseCallback<BaseBean>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                // Any errCode other than -1 counts as success.
                if (result.errCode != -1) {
                    // finish() only schedules closing, so the toast and the result screen below
                    // still run.
                    finish();
                    ToastUtils.showShortToast("质保金退款成功");
                    startActivity(SuccessOrFailActivitity.buildIntent(WarrantyManageActivity.this, true, "REFUND"));

                } else {
                    showToast(result.resMsg);
                }
            }
        });
    }

    /**
     * 获取流水列表
     */
    private void loadRefundFlows() {
        // Page 1 with Integer.MAX_VALUE rows asks for every flow in a single page, and the results
        // replace the adapter's data.
        XbcClient.warrantyFlowsList(1, Integer.MAX_VALUE, new EntitiesObserver<WarrantyFlowEntity>() {

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<WarrantyFlowEntity> results, String message, int code) {
                flowAdapter.setNewData(results);
            }
        });
    }


    /**
     * Confirmed input from the dialog goes straight to verifyPassword.
     */
    protected void showPasswordDialog() {
        InputDialog dialog = new InputDialog(this);
        dialog.create();
        dialog.setHasTitle(true);
        dialog.setHasMessage(false);
        dialog.setHasInput(true);
        dialog.setTitle("请输入支付密码");
        dialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.setConfirmInput("确定", new InputDialog.InputListener() {
            @Override
            public void onInput(String password) {
              verifyPassword(password);
            }
        });
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Gives popupWindow a value before showRefundPopup replaces it with the configured one.
       popupWindow  = new PopupWindow(this);
        identityGid = getIntent().getStringExtra("extra_identity_gid");
        withdrawalsPrice = getIntent().getStringExtra("extra_withdrawals_price");
        // Loading the identity starts the chain that builds the header, the buttons and the list.
        loadIdentity(identityGid);
    }

    private void verifyPassword(String password) {
        // Only the MD5 of the password is sent; a request failure shows the error text as a toast.
        XbcClient.VerificationPassword(Md5Utils.md5(password), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                ToastUtils.showShortToast(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object o, String message, int code) {
                // Only code 110 submits the refund; other codes show the server message.
                if(code==110){
                    submitRefund();
                }else {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }


    private void loadIdentity(String gid) {
        // Without a gid nothing is requested, so the header, the list and the buttons' visibility
        // are never set.
        if(TextUtils.isEmpty(gid)){
            LogUtils.logDebug(TAG);
            return;
        }
        showLoading();
        // Queries with the identityGid field, which onCreate set from the same extra that was
        // passed in as gid.
        XbcClient.leaderQuery(identityGid, new EntityObserver<IdentityDetailEntity>() {
            @Override
            protected void onGot(IdentityDetailEntity entity, String message, int code) {
                updateViews(entity);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // hideLoading sits in onFinished rather than onGot, so hiding the indicator is not
                // tied to a successful result.
                hideLoading();
            }
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }
        });
    }

    public static Intent newIntent(Context context, String identity_gid) {
        Intent intent = new Intent(context, WarrantyManageActivity.class);
        intent.putExtra("extra_identity_gid", identity_gid);
        return intent;
    }
    /**
     * Only this factory supplies the balance that the refund button checks.
     */
    public static Intent newIntentWithPrice(Context context, String identity_gid,String balance) {
        Intent intent = new Intent(context, WarrantyManageActivity.class);
        intent.putExtra("extra_identity_gid", identity_gid);
        intent.putExtra("extra_withdrawals_price", balance);
        return intent;
    }


    /**
     * Visibility of both buttons is set in updateViews from the identity details.
     */
    @ViewInject(R.id.tvRefund)
    TextView tvRefund;
    @ViewInject(R.id.tvRecharge)
    TextView tvRecharge;

    private void updateViews(IdentityDetailEntity entity) {
        if(entity==null){
            LogUtils.logDebug(TAG,"updateViews: entity == null");
            return;
        }
        // Refund shows only for a non-empty account string other than "0", "0.0" or "0.00"; for
        // example "150" or "0.000" shows it, while "" hides it.
        if(!TextUtils.isEmpty(entity.identity_account)&&  !TextUtils.equals(entity.identity_account,"0")&&!TextUtils.equals(entity.identity_account,"0.0")
                &&!TextUtils.equals(entity.identity_account,"0.00")){
            Double money = NumberUtils.parseDoubleOrDefault(entity.identity_account);
            tvRefund.setVisibility(View.VISIBLE);
        }else {
            tvRefund.setVisibility(View.GONE);
        }
        try {
            // A positive remaining amount such as "200" shows recharge and "0" hides it; a
            // non-numeric string throws NumberFormatException, caught below, which leaves the
            // visibility unchanged.
            if(  Double.parseDouble(entity.remain_account_money)>0){
                tvRecharge.setVisibility(View.VISIBLE);
            }else {
                tvRecharge.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Inflated with a null parent, so explicit layout params are set below; the header shows
        // the missing amount, the current deposit, the required total and the remark.
        View headerView = getLayoutInflater().inflate(R.layout.layout_quality_deposit_management_header, null);
        ((TextView)headerView.findViewById(R.id.tvBalance)).setText("当前缺缴"+entity.remain_account_money+"元");
        ((TextView)headerView.findViewById(R.id.tvDeposit)).setText(entity.identity_account);
        ((TextView)headerView.findViewById(R.id.tvNote)).setText("应该缴纳质保金"+entity.all_identity_account+"元，");
        ((TextView)headerView.findViewById(R.id.tv_identity_account_remark)).setText(entity.identity_account_remark);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each call builds a fresh adapter over an empty list and attaches it, then adds the
        // header before any flows arrive.
        flowAdapter = new QualityDepositManagementListAdapter(R.layout.item_warranty_flows, new ArrayList<WarrantyFlowEntity>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(flowAdapter);
        flowAdapter.addHeaderView(headerView);
        // Flows are loaded only now that the adapter exists, since loadRefundFlows writes into
        // flowAdapter.
        loadRefundFlows();
    }
}
