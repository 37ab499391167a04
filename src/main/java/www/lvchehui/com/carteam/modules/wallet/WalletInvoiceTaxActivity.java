/*
 * Shows the money and tax figures for the current and previous month, and lets the user apply for
 * an invoice. When the title bar is set up, getTaxHomeInfo fills homeEntity and the five text
 * views. After that, the two month rows open WalletServerChargeDetailActivity for that month's
 * year and month, but only once homeEntity is set. Applying takes two requests: getApplyTaxInfo
 * first uses its response code to decide whether to show a confirm dialog, and only that dialog's
 * button sends applyTax.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.InvoiceTaxHomeEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class WalletInvoiceTaxActivity extends BaseNormalActivity {
    @BindView(R.id.tv_last_month_money)
    TextView mTvLastMonthMoney;
    @BindView(R.id.tv_last_month_tax)
    TextView mTvLastMonthTax;
    @BindView(R.id.tv_month_money)
    TextView mTvMonthMoney;
    @BindView(R.id.tv_month_tax)
    TextView mTvMonthTax;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;

    /**
     * Holds the last loaded home data. It stays null until getTaxHomeInfo returns a non-null
     * entity, and a failed or empty response leaves it null, so the month rows do nothing until
     * then.
     */
    private InvoiceTaxHomeEntity homeEntity;

    /**
     * Used by the apply flow for query errors, refusals and the success notice. Its single button
     * gets a null listener, so no extra code runs when it is pressed.
     */
    private void showTipDialog(String message) {
        CommonDialog.CommonDialogBuilder tipDialog = new CommonDialog.CommonDialogBuilder(this);
        tipDialog.setTitle("温馨提示");
        tipDialog.setMessage(message);
        tipDialog.setSingleButton("我知道了", null);
        tipDialog.create().show();
    }

    private void showApplyConfirmDialog(String message) {
        CommonDialog.CommonDialogBuilder confirmDialog = new CommonDialog.CommonDialogBuilder(this);
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setMessage(message);
        // Only a right button is set. Pressing it sends applyTax; a failure is shown as a toast
        // and a success opens a new tip dialog.
        confirmDialog.setRightButton("确认向平台开票", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XbcClient.applyTax(new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        showToastText(errMsg);
                    }

                    @Override
                    protected void onGot(Object o, String msg, int code) {
                        // The returned object, message and code are not checked here, so any call
                        // to onGot counts as a successful application.
                        showTipDialog("您已成功申请开票！平台客服将与您对接，请耐心等待！");
                    }
                });
            }
        });
        confirmDialog.create().show();
    }

    /**
     * 初始化申请开票弹窗
     */
    private void queryApplyTaxInfo() {
        XbcClient.getApplyTaxInfo(new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                // Unlike a failed applyTax, a failed eligibility query is shown in a tip dialog
                // rather than a toast.
                showTipDialog(errMsg);
            }

            @Override
            protected void onGot(Object o, String msg, int code) {
                // Code 1 lets the apply go ahead, and the server's msg becomes the confirm text.
                // Any other code, for example 0, only shows msg in a tip dialog, and applyTax is
                // never sent.
                if (code == 1) {
                    showApplyConfirmDialog(msg);
                } else {
                    showTipDialog(msg);
                }
            }
        });
    }

    /**
     * 打开历史记录页面
     */
    private void openHistory() {
        startActivity(WalletInVoiceTaxHistoryActivity.createIntent(this));
    }

    private void openLastMonthDetail() {
        startActivity(WalletServerChargeDetailActivity.createIntent(this, homeEntity.last_year,
                homeEntity.last_month));
    }

    private void openCurrentMonthDetail() {
        startActivity(WalletServerChargeDetailActivity.createIntent(this, homeEntity.current_year,
                homeEntity.current_month));
    }

    @OnClick({R.id.iv_back, R.id.ll_last_month, R.id.tv_apply, R.id.tv_history, R.id
            .ll_current_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_last_month:
                // Clicks made before the home data arrives are ignored, so no detail page opens
                // without a year and month.
                if (homeEntity != null) {
                    openLastMonthDetail();
                }
                break;
            case R.id.ll_current_month:
                if (homeEntity != null) {
                    openCurrentMonthDetail();
                }
                break;
            case R.id.tv_apply:
                queryApplyTaxInfo();
                break;
            case R.id.tv_history:
                openHistory();
                break;
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        StatusBarUtils.setStatusBar(this);
        // The loading dialog is closed in this observer's onFinished below, not in onGot.
        showLoadingDialog();
        XbcClient.getTaxHomeInfo(new EntityObserver<InvoiceTaxHomeEntity>() {
            @Override
            protected void onGot(InvoiceTaxHomeEntity invoiceTaxHomeEntity, String msg, int code) {
                // A null entity leaves both the views and homeEntity untouched.
                if (invoiceTaxHomeEntity != null) {
                    homeEntity = invoiceTaxHomeEntity;
                    bindHomeInfo(invoiceTaxHomeEntity);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WalletInvoiceTaxActivity.class);
    }

    private void bindHomeInfo(InvoiceTaxHomeEntity invoiceTaxHomeEntity) {
        mTvLastMonthMoney.setText(invoiceTaxHomeEntity.last_motorcade_money);
        mTvLastMonthTax.setText(invoiceTaxHomeEntity.last_commission_money);
        mTvMonthMoney.setText(invoiceTaxHomeEntity.motorcade_money);
        mTvMonthTax.setText(invoiceTaxHomeEntity.commission_money);
        mTvDetail.setText(invoiceTaxHomeEntity.description);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_invoice_tax;
    }
}
