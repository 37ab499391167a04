/*
 * Shows the before and after cards of a trip or fee change and submits the change to the server.
 * setupViews reads the demand entity, the change params and the quote money from the intent. On
 * the first resume that finds the preview fragment, it passes them to showTripDetails. The submit
 * button sends the params. On success it posts ORDER_START and FEE_CHANGE_ADD and finishes with
 * RESULT_OK, which also closes the add page. On error code 110 it shows a quotation dialog whose
 * positive button leads to recharging, and on failure it shows a dialog that can't be cancelled.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 * 变更行程和变更费用 预览页面
 */
public class VmXbcTripFeeChangePreviewActivity extends BaseFragmentActivity implements QuotationDialogFragment.PositiveListener{
    /**
     * Set and wired by the generated view binding; its clicks reach onViewClicked.
     */
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    private XbcDemandDetailEntity demandEntity;
    private VmTripFeeChangeParams tripFeeChangeParams;
    private String quoteMoney;
    /**
     * Stays true after the first fill, because each showTripDetails call appends another pair of
     * cards.
     */
    private boolean tripDetailsShown;



    /**
     * The add page receives RESULT_OK under request code 101 and finishes as well.
     */
    private void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }





    @Override
    protected Fragment createFragment() {
        return VmXbcTripFeeChangePreviewFragment.newInstance();
    }

    @Override
    protected void onResume() {
            super.onResume();

        // The fragment may not be the current one yet, so this checks the type before filling it.
        // Each call appends new cards, so they are filled only on the first resume that finds it.
        if (!tripDetailsShown && getCurrentFragment() instanceof VmXbcTripFeeChangePreviewFragment) {
            ((VmXbcTripFeeChangePreviewFragment) getCurrentFragment()).showTripDetails(demandEntity,
                    tripFeeChangeParams, quoteMoney, true);
            tripDetailsShown = true;
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vm_xbc_trip_fee_change_preview;
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The loading indicator is hidden in onFinished, whatever the outcome.
        displayLoading();

        XbcClient.vmXbcOrderTripModify(tripFeeChangeParams, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String message, int errorCode) {
                // With code 110 the page stays open and no events are posted; the dialog's
                // positive button ends in onPositive.
                if(errorCode==110){
                    DialogHelper.showDialogFragment(QuotationDialogFragment.newInstance(103, message,null), getSupportFragmentManager(), QuotationDialogFragment.TAG);
                    return;
                }
                // Any other error code counts as success: the message is shown, both events are
                // posted and the page closes with OK.
                showMessage(message);
                postEvent(EventType.ORDER_START);
                postEvent(EventType.FEE_CHANGE_ADD);
                finishWithResultOk();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // On failure the dialog can only be closed with its one button, and the page stays
                // open so the user can submit again.
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(VmXbcTripFeeChangePreviewActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage(message);
                builder.setSingleButton(R.string.btn_dialog_confirm, null);
                builder.setCancelable(false);
                CommonDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_xbc_fee_change_preview);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The keys and types match those written by createIntent; the entity and params travel as
        // Serializable extras.
        demandEntity = (XbcDemandDetailEntity) getIntent().getSerializableExtra("EXTRA_ENTITY");
        tripFeeChangeParams = (VmTripFeeChangeParams) getIntent().getSerializableExtra("EXTRA_PARAMS");
        quoteMoney = getIntent().getStringExtra("EXTRA_QUOTEMONEY");
    }

    @Override
    protected void initPage() {
        super.initPage();

        mBtnSubmit.setText(R.string.btn_confirm_submit);
    }
    /**
     * The params and entity must be Serializable for these extras; setupViews reads them back with
     * the same keys.
     */
    public static Intent createIntent(Context context, XbcDemandDetailEntity demandEntity, VmTripFeeChangeParams params, String quoteMoney) {

        Intent intent = new Intent(context, VmXbcTripFeeChangePreviewActivity.class);
        intent.putExtra("EXTRA_PARAMS", params);
        intent.putExtra("EXTRA_ENTITY", demandEntity);
        intent.putExtra("EXTRA_QUOTEMONEY", quoteMoney);
        return intent;
    }

    @Override
    public void onPositive(int which, Bundle rawData) {

        // The page finishes without setting a result, so the add page stays open under it while
        // recharging starts.
        finish();
        startActivity(RechargeActivity.createIntent(VmXbcTripFeeChangePreviewActivity.this));
    }
}
