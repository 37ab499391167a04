/*
 * Collects a trip change and a fee change for one order on two tabs and opens the preview page
 * with both combined. Once the pager is set up, it loads the trip detail by demand gid and the fee
 * detail by quotation gid, and hands each result to its tab's fragment. Those fragments report
 * back through onSingleTrip or onVehicleFeeQuote, and both paths end in goToPreview. goToPreview
 * merges the current trip with the fee fields and reason from the last fee callback, plus the
 * loaded demand detail and summed quote. An OK result from the preview, under request code 101,
 * closes this page with OK as well.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.feechange.VmXbcFeeChangeFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VehicleFeeQuoteListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.SingleTripListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VmTripChangeFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;

/**
 * 变更行程和变更费用 添加页面
 */
public class VmXbcTripFeeChangeAddActivity extends SimpleTabFragmentActivity implements SingleTripListener,
        VehicleFeeQuoteListener {
    /**
     * Created in createPagerAdapter; the fragment getters rely on its page order, with the trip
     * page at index 0 and the fee page at index 1.
     */
    private SimpleFragmentsPagerAdapter pagerAdapter;
    /**
     * Both gids come from intent extras in initTabData, under the keys that createIntent writes.
     */
    private String demandGid;
    private String quotationGid;

    /**
     * 变更原因
     */
    private String adjustmentReason;

    /**
     * 费用变更类型
     */
    private String changeType;

    /**
     * Before-change sum from the fee tab, formatted to two decimals in onVehicleFeeQuote.
     */
    private String quoteMoney;

    /**
     * After-change sum from the fee tab, formatted to two decimals; a value of exactly 0 never
     * reaches this field.
     */
    private String changedMotorcadeQuotationMoney;
    /**
     * Sum computed from the loaded fee detail; it goes to the preview as its quote money extra and
     * is shown in both cards there.
     */
    private String formattedQuoteMoney;

    /**
     * Copied from every onVehicleFeeQuote call; it stays false until the first fee callback, so a
     * trip-only submission skips the reason-length check.
     */
    private boolean reasonRequired = false;


    /**
     * 获取报价变更Fragment
     */
    private VmXbcFeeChangeFragment getFeeChangeFragment() {
        // Yields null when page 1 is not the fee fragment, so every caller checks for null first.
        if (pagerAdapter.getFragment(1) instanceof VmXbcFeeChangeFragment) {
            return (VmXbcFeeChangeFragment) pagerAdapter.getFragment(1);
        }
        return null;
    }

    /**
     * 获取行程变更Fragment
     */
    private VmTripChangeFragment getTripChangeFragment() {
        // Same pattern for page 0, the trip fragment.
        if (pagerAdapter.getFragment(0) instanceof VmTripChangeFragment) {
            return (VmTripChangeFragment) pagerAdapter.getFragment(0);
        }
        return null;
    }


    /**
     * 获取当前的单程行程参数
     */
    private VmSingleTripParams getTripParams() {
        // Without a trip fragment this returns null, and the preview then carries null trip
        // params.
        if (null != getTripChangeFragment()) {
            return getTripChangeFragment().getCurrentTrip();
        }
        return null;
    }


    /**
     * 判断行程模块是否有效
     */
    private boolean isTripValid() {
        // A missing trip fragment counts as valid, so it never blocks the preview.
        if (null != getTripChangeFragment()) {
            return getTripChangeFragment().isTripValid();
        }
        return true;
    }


    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        // The order of this list fixes the page indexes used by the getters and matches the order
        // of getTabTitles.
        fragments.add(VmTripChangeFragment.newInstance());
        fragments.add(VmXbcFeeChangeFragment.newInstance());

        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
        return pagerAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code goToPreview uses; passing RESULT_OK on lets this page's own
        // caller see that the change was submitted.
        if (RESULT_OK == resultCode && 101 == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                "更改行程",
                "费用变更"
        };
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_xbc_fee_change_add);
    }

    @Override
    protected void initTabData() {
        super.initTabData();

        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        quotationGid = getIntent().getStringExtra("EXTRA_QUOTATION_GID");


    }

    @Override
    protected void initViewPager() {
        super.initViewPager();

        // Runs after initTabData has read both gids from the intent, once the pager has added the
        // pages that take the answers. A null gid is passed to the requests unchanged.
        mViewPager.post(() -> {
            loadTripChangeDetail(demandGid);
            loadFeeChangeDetail(quotationGid);
        });
    }

    /**
     * Null until the trip detail loads; it holds the converted copy that the preview's
     * before-change card reads.
     */
    private XbcDemandDetailEntity demandDetail;

    private void goToPreview(VmSingleTripParams tripParams) {

        // Validation is left to the trip fragment; when it fails, nothing is built and no preview
        // opens.
        if (!isTripValid()) {
            return;
        }


        VmTripFeeChangeParams params = new VmTripFeeChangeParams();
        params.setTripParams(tripParams);
        params.setAdjuestment_reason(adjustmentReason);
        params.setType(changeType);
        params.setQuotation_gid(quotationGid);
        params.setQuote_money(quoteMoney);

        // These fee fields are filled by onVehicleFeeQuote. Before the first fee submission they
        // are null.
        params.setChanges_motorcade_quotation_money(changedMotorcadeQuotationMoney);
        // The use type and the reason are copied only when the trip detail has loaded.
        if (null != demandDetail) {
            params.setUse_type(demandDetail.use_type);
            // Writing the reason into the entity lets the preview's before-change card show it
            // next to the review status.
            demandDetail.adjuestment_remark=adjustmentReason;
        }
        // When a reason is required, it must have at least 10 characters. An empty or shorter
        // reason only shows the title text in a toast and does not open the preview.
        if (reasonRequired) {
            if (!TextUtils.isEmpty(adjustmentReason)) {
                if (adjustmentReason.length()<10){
                    showToastRes(R.string.title_fee_change_add);
                }else{
                    // Same request code 101 that onActivityResult checks.
                    startActivityForResult(VmXbcTripFeeChangePreviewActivity.createIntent(this, demandDetail, params, formattedQuoteMoney), 101);
                }

            } else {
                showToastRes(R.string.title_fee_change_add);

            }
        } else {
            startActivityForResult(VmXbcTripFeeChangePreviewActivity.createIntent(this, demandDetail, params, formattedQuoteMoney), 101);
        }


    }


    /**
     * 获取报价变更详情
     *
     * @param quotationGid
     */
    private void loadFeeChangeDetail(String quotationGid) {
        XbcClient.vmFeeChangeDetail(quotationGid, new EntityObserver<QuoteDetailRealTimeEntity>() {
            @Override
            protected void onGot(QuoteDetailRealTimeEntity feeChangeDetail, String message, int errorCode) {
                if (null != feeChangeDetail) {
                    // The total is motorcade_quotation_money plus
                    // changes_motorcade_quotation_money when chartered_type is 1, otherwise plus
                    // brokerage_money when source is 1, otherwise that base amount alone. For
                    // example, 1000 and 200 with chartered_type 1 give 1200.
                    double sumFee = Double.valueOf(feeChangeDetail.motorcade_quotation_money);

                    if (feeChangeDetail.chartered_type == 1) {
                        sumFee += Double.valueOf(feeChangeDetail.changes_motorcade_quotation_money);
                    } else if (feeChangeDetail.source == 1) {
                        sumFee += Double.valueOf(feeChangeDetail.brokerage_money);
                    }


                    // "%.2f" rounds to two decimals, so 1200 becomes "1200.00"; the result is
                    // stored for the preview and shown on the fee tab.
                    applyFeeDetail(String.format("%.2f", sumFee), feeChangeDetail);

                } else {
                    // A reply without a body shows the server message, and the fee tab stays
                    // unfilled.
                    showToast(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 获取行程变更详情
     *
     * @param demandGid
     */
    private void loadTripChangeDetail(String demandGid) {
        // The reply is a DemandDetailEntity; applyTripDetail keeps a converted copy and gives the
        // raw one to the trip tab.
        XbcClient.vmTripChangeDetail(demandGid, new EntityObserver<DemandDetailEntity>() {
            @Override
            protected void onGot(DemandDetailEntity demandDetail, String message, int errorCode) {
                if (null != demandDetail) {
                    applyTripDetail(demandDetail);
                } else {
                    showToast(message);
                }

            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * The extras written here are read back in initTabData, so the key strings must stay
     * identical.
     */
    public static Intent createIntent(Context context, String demandGid, String quotationGid) {


        Intent intent = new Intent(context, VmXbcTripFeeChangeAddActivity.class);
        intent.putExtra("EXTRA_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_QUOTATION_GID", quotationGid);


        return intent;
    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }

    @Override
    protected void onEventReceived(EventType eventType) {

    }

    private void applyTripDetail(DemandDetailEntity demand) {
        // The converted copy is kept even when the trip fragment is missing, so the preview still
        // gets it.
        demandDetail = VmOrderHelper.demandToXbcDemand(demand);

        if (null != getTripChangeFragment()) {
            getTripChangeFragment().bindDemandDetail(demand);
        }
    }

    private void applyFeeDetail(String sumFee, QuoteDetailRealTimeEntity feeChangedDetail) {

        // Stored before the fragment check, so the preview receives the sum even without a fee
        // fragment.
        formattedQuoteMoney = sumFee;
        if (null != getFeeChangeFragment()) {
            getFeeChangeFragment().showQuoteDetail(sumFee, feeChangedDetail);
        }


    }

    @Override
    public void onSingleTrip(VmSingleTripParams singleTripParams) {
        // The trip tab's submit goes straight to the preview; the fee fields are whatever the last
        // fee callback left, or null.
        goToPreview(singleTripParams);
    }

    @Override
    public void onVehicleFeeQuote(double sumFee, List<QuotedVehicleFeeParams> quoteParams, String remark,
                                  int changeType, boolean reasonReq, double changedSumFee) {

        // The flag is updated before the zero check, so a rejected zero amount still changes it.
        reasonRequired = reasonReq;

        // Only an exact 0 is blocked; a value such as 0.001 passes and is then formatted as
        // "0.00".
        if (changedSumFee == 0) {
            showToast("变更后金额不能为0");
        } else {
            // The fee fields are captured in this branch, with or without a required reason.
            adjustmentReason = remark;
            this.changeType = String.valueOf(changeType);
            // For example, a sumFee of 350.5 becomes "350.50".
            quoteMoney = String.format("%.2f", sumFee);
            changedMotorcadeQuotationMoney = String.format("%.2f", changedSumFee);
            // Pulls the current trip from the trip tab, which may be null when that fragment is
            // absent.
            goToPreview(getTripParams());
        }


    }


}
