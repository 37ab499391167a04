/*
 * Shows a pending trip-and-fee change for an order and lets the user act on it: cancel a change
 * they started, or agree to or refuse one from the other side. setupViews reads the adjustment
 * gid, self-launch flag and source from the intent. initPage fetches the change detail, turns it
 * through applyDetail into demandDetail, changeParams and displayFee, and passes these to the
 * preview fragment, while the self-launch flag picks which button row is visible. Rollback and
 * agree/refuse each show loading while they run; on success they post a fee-change event and
 * finish, except that agree/refuse with code 110 shows a dialog instead.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.ToseeFeeChangeDetail;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.entity.item.TripFeeChangeHandleType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class VmXbcTripFeeCancelChangeActivity extends BaseFragmentActivity {
    private String adjustGid;
    private boolean isSelfLaunch;
    /**
     * Read from EXTRA_SOURCE; a value of 1 makes applyDetail add the brokerage fee into both
     * displayed amounts.
     */
    private int source;
    /**
     * Created in the constructor so that applyDetail can fill it in place and the preview fragment
     * gets a non-null object even when the detail response is null.
     */
    private VmTripFeeChangeParams changeParams;
    private XbcDemandDetailEntity demandDetail;
    /**
     * Stays null until applyDetail runs, and is passed to the fragment as it stands if the
     * response was null.
     */
    private String displayFee;

    public static Intent createIntent(Context context, String adjustGid, int oldStatus, boolean isSelfLaunch, int source) {
        Intent in = new Intent(context, VmXbcTripFeeCancelChangeActivity.class);

        // These extra keys must match the ones read back in setupViews.
        in.putExtra("EXTRA_ADJUST_GID", adjustGid);
        in.putExtra("EXTRA_OLD_STATUS", oldStatus);
        in.putExtra("EXTRA_IS_SELF_LAUNCH", isSelfLaunch);
        in.putExtra("EXTRA_SOURCE", source);

        return in;
    }


    public VmXbcTripFeeCancelChangeActivity() {
        changeParams = new VmTripFeeChangeParams();
        demandDetail = new XbcDemandDetailEntity();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xbc_trip_change;
    }

    @Override
    protected Fragment createFragment() {
        // initPage later finds this fragment through getCurrentFragment to display the details.
        return new VmXbcTripFeeChangePreviewFragment();
    }

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_refuse_agree)
    LinearLayout mLlRefuseAgree;
    @BindView(R.id.ll_cancel_change)
    LinearLayout mLlCancelChange;

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.cancel_change_fee);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // initPage reads adjustGid and isSelfLaunch, so it depends on these values having been
        // read here.
        adjustGid = getIntent().getStringExtra("EXTRA_ADJUST_GID");
        getIntent().getIntExtra("EXTRA_OLD_STATUS", 0);
        isSelfLaunch = getIntent().getBooleanExtra("EXTRA_IS_SELF_LAUNCH", false);
        source = getIntent().getIntExtra("EXTRA_SOURCE", 0);
    }

    @Override
    protected void initPage() {
        super.initPage();
        XbcClient.vmXbcTripQuotationDetail(adjustGid, new EntityObserver<ToseeFeeChangeDetail>() {
            @Override
            protected void onGot(ToseeFeeChangeDetail result, String message, int code) {
                // The fragment update below runs even when result is null, and then it shows the
                // empty objects from the constructor and a null displayFee.
                if (result != null) {
                    applyDetail(result);
                }
                // The instanceof check skips the update when a different fragment, or none, is
                // current.
                if (getCurrentFragment() instanceof VmXbcTripFeeChangePreviewFragment) {
                    ((VmXbcTripFeeChangePreviewFragment) getCurrentFragment())
                            .showTripDetails(demandDetail, changeParams, displayFee, true);
                }
            }
        });

        // A self-launched change shows only the cancel row; otherwise only the agree/refuse row is
        // shown.
        if (isSelfLaunch) {
            mLlCancelChange.setVisibility(View.VISIBLE);
            mLlRefuseAgree.setVisibility(View.GONE);
        } else {
            mLlCancelChange.setVisibility(View.GONE);
            mLlRefuseAgree.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_agree, R.id.tv_refuse, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Refuse and agree both go through handleChange, while submit, the button in the cancel
        // row, rolls the change back.
        switch (view.getId()) {
            case R.id.tv_refuse:

                handleChange(TripFeeChangeHandleType.REFUSE);

                break;
            case R.id.tv_agree:
                handleChange(TripFeeChangeHandleType.AGREE);


                break;
            case R.id.btn_submit:
                rollbackChange(adjustGid);

                break;
        }
    }


    private void rollbackChange(String adjustGid) {
        // The loading state shown here is hidden in onFinished; a failure shows the message and
        // leaves the activity open.
        displayLoading();
        XbcClient.xbcPOrderTripFeeChangeRollback(adjustGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object result, String message, int code) {
                showMessage(message);
                // A successful rollback posts the same FEE_CHANGE_REFUSED event as a refusal
                // before closing.
                postEvent(EventType.FEE_CHANGE_REFUSED);
                finish();
            }
        });
    }

    /**
     * 将包车详情和修改后的价格转化为修改申请详情
     *
     * @param changeDetail 服务器返回的修改方案对比详情
     */


    public void applyDetail(ToseeFeeChangeDetail changeDetail) {
        demandDetail.begin_time = changeDetail.demand_info.getBegin_time();
        demandDetail.end_time = String.valueOf(changeDetail.demand_info.getEnd_time());
        demandDetail.begin_address = changeDetail.demand_info.getTmp_begin_address();
        demandDetail.start_province = changeDetail.demand_info.getStart_province();
        demandDetail.start_city = changeDetail.demand_info.getStart_city();
        demandDetail.start_area = changeDetail.demand_info.getStart_area();
        demandDetail.end_province = changeDetail.demand_info.getEnd_province();
        demandDetail.end_city = changeDetail.demand_info.getEnd_city();
        demandDetail.end_area = changeDetail.demand_info.getEnd_area();
        demandDetail.end_address = changeDetail.demand_info.getTmp_end_address();
        demandDetail.pepole_num = changeDetail.demand_info.getPepole_num();
        demandDetail.start_city = changeDetail.demand_info.getRequest_start_city();
        demandDetail.use_remark = changeDetail.demand_info.getUse_remark();
        demandDetail.use_type = changeDetail.demand_info.getUse_type();
        demandDetail.use_trip = changeDetail.demand_info.getUse_trip();
        // The amounts arrive as strings, and Double.valueOf throws NumberFormatException on a
        // non-numeric value.
        double originTaxFee = Double.valueOf(changeDetail.getMotorcade_quotation_money());
        double originService = Double.valueOf(changeDetail.getBrokerage_money());
        Double.valueOf(changeDetail.getInvoice_money());
        // Only source 1 counts the brokerage fee into the totals.
        boolean needInvoice = source == 1;

        // Worked example: a quotation of 1000 and brokerage of 50 with source 1 gives "1050.00",
        // and any other source gives "1000.00"; String.format uses the default locale.
        displayFee = needInvoice ? String.format("%.2f", originTaxFee + originService) :
                String.format("%.2f", originTaxFee);

        // The adjusted trip is collected into a new VmSingleTripParams, which is attached to
        // changeParams at the end.
        VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
        vmSingleTripParams.setBegin_time(changeDetail.adjuestment_demand_info.getBegin_time());
        vmSingleTripParams.setEnd_time(changeDetail.adjuestment_demand_info.getEnd_time());
        vmSingleTripParams.setBegin_address(changeDetail.adjuestment_demand_info.getTmp_begin_address());
        vmSingleTripParams.setStart_province(changeDetail.adjuestment_demand_info.getStart_province());
        vmSingleTripParams.setStart_city(changeDetail.adjuestment_demand_info.getStart_city());
        vmSingleTripParams.setStart_area(changeDetail.adjuestment_demand_info.getStart_area());
        vmSingleTripParams.setEnd_province(changeDetail.adjuestment_demand_info.getEnd_province());
        vmSingleTripParams.setEnd_city(changeDetail.adjuestment_demand_info.getEnd_city());
        vmSingleTripParams.setEnd_area(changeDetail.adjuestment_demand_info.getEnd_area());
        vmSingleTripParams.setEnd_address(changeDetail.adjuestment_demand_info.getTmp_end_address());
        // An adjusted people count of 0 falls back to the original; for example, adjusted 0 with
        // original 12 gives 12, and adjusted 15 gives 15.
        if (changeDetail.adjuestment_demand_info.getPepole_num() == 0) {
            vmSingleTripParams.setPepole_num(changeDetail.demand_info.getPepole_num());
        } else {
            vmSingleTripParams.setPepole_num(changeDetail.adjuestment_demand_info.getPepole_num());

        }
        vmSingleTripParams.setStart_city(changeDetail.adjuestment_demand_info.getRequest_start_city());
        vmSingleTripParams.setUse_remark(changeDetail.adjuestment_demand_info.getUse_remark());
        changeParams.setUse_type(changeDetail.adjuestment_demand_info.getUse_type());
        vmSingleTripParams.setUse_trip(changeDetail.adjuestment_demand_info.getUse_trip());
        vmSingleTripParams.setUse_trip_new(changeDetail.adjuestment_demand_info.getUse_trip_new());
        // The adjusted totals follow the same source rule as displayFee and are stored as the
        // quote money.
        double finalTaxMoney = Double.valueOf(changeDetail.adjuestment_motorcade_quotation_money);
        double finalServiceFee = Double.valueOf(changeDetail.adjuestment_brokerage_money);
        changeParams.setQuote_money(needInvoice
                ? String.format("%.2f", finalTaxMoney + finalServiceFee) : String.format("%.2f", finalTaxMoney));

        changeParams.setTripParams(vmSingleTripParams);

    }


    private void handleChange(TripFeeChangeHandleType type) {
        displayLoading();
        // type decides which event is posted when the call succeeds.
        XbcClient.xbcPOrderTripFeeChangeHandle(adjustGid, type, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object data, String message, int code) {
                // Code 110 keeps the activity open and shows a QuotationDialogFragment built with
                // 103 and the server message, without posting any event.
                if (code == 110) {
                    DialogHelper.showDialogFragment(QuotationDialogFragment.newInstance(
                            103, message, null),
                            getSupportFragmentManager(), QuotationDialogFragment.TAG);
                } else {
                    showMessage(message);
                    // Agree posts FEE_CHANGE_AGREED and refuse posts FEE_CHANGE_REFUSED before the
                    // activity closes.
                    postEvent(type == TripFeeChangeHandleType.AGREE
                            ? EventType.FEE_CHANGE_AGREED : EventType.FEE_CHANGE_REFUSED);
                    finish();
                }
            }
        });
    }

}
