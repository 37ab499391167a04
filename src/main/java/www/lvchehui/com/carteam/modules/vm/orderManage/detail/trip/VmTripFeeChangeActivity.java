/*
 * Hosts a two-page tab screen for changing a trip and its fees: page 0 edits the trip and page 1
 * edits the vehicle fees. Once the pager is built, the order detail is loaded and the chosen item
 * demand is pushed into both pages. The SingleTripListener and VehicleFeeQuoteListener callbacks
 * both lead to submitFeeChange. It merges the current trip from page 0 with the fees from page 1
 * and opens the preview screen for a result. A RESULT_OK from the preview closes this screen with
 * RESULT_OK as well.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.feechange.VmNormalFeeChangeFragment;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.request.vm.VmOrderTripFeeChangeParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class VmTripFeeChangeActivity extends SimpleTabFragmentActivity implements SingleTripListener ,VehicleFeeQuoteListener{
    private static final String LOG_TAG = VmTripFeeChangeActivity.class.getSimpleName();

    /**
     * Demand loaded by loadDetail; it is passed to the preview as the before-change trip and
     * supplies use_type for the request.
     */
    private VmOrderItemDemandEntity demandEntity;
    /**
     * Quote amount sent in the request: first the order's quote_money, then replaced by each
     * onVehicleFeeQuote call.
     */
    private String quoteMoney;
    /**
     * Quote amount as loaded, kept unchanged so the preview can show it as the before-change
     * total.
     */
    private String demandQuoteMoney;
    private String vehicleDemandGid;
    private String vehicleDemandDetailGid;
    /**
     * Set in createPagerAdapter; every page getter below dereferences it, so they must not run
     * before the pager exists.
     */
    private SimpleFragmentsPagerAdapter pagerAdapter;

    /**
     * Returns page 1 only if it really is the fee page, otherwise null, so callers must
     * null-check.
     */
    private VmNormalFeeChangeFragment getNormalFeeFragment(){
        if(pagerAdapter.getFragment(1) instanceof VmNormalFeeChangeFragment){
            return (VmNormalFeeChangeFragment)pagerAdapter.getFragment(1);
        }
        return null;
    }

    /**
     * Null when the fee page is unavailable; submitFeeChange passes that null on into the request.
     */
    private List<QuotedVehicleFeeParams> getFeeParams(){
        if(getNormalFeeFragment()!=null){
            return getNormalFeeFragment().buildQuotedVehicleFees();
        }
        return null;
    }

    private VmTripChangeFragment getTripFragment(){
        if(pagerAdapter.getFragment(0) instanceof VmTripChangeFragment){
            return (VmTripChangeFragment)pagerAdapter.getFragment(0);
        }
        return null;
    }

    private VmSingleTripParams getTripParams(){
        if(getTripFragment()!=null){
            return getTripFragment().getCurrentTrip();
        }
        return null;
    }

    /**
     * Defaults to true when there is no trip page, so a missing page does not block submission.
     */
    private boolean isTripValid(){
        if(getTripFragment()!=null){
            return getTripFragment().isTripValid();
        }
        return true;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The order of adds fixes the indexes 0 and 1 that the page getters use, and it must match
        // the order of getTabTitles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VmTripChangeFragment.newInstance());
        fragments.add(VmNormalFeeChangeFragment.newInstance());
        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),getTabTitles(),fragments);
        return pagerAdapter;
    }

    @Override
    protected void onEventReceived(EventType type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed preview is ignored, so the user stays here and can keep editing.
        if(resultCode != RESULT_OK){
            return;
        }
        switch (requestCode){
            // 100 is the request code used when the preview is started in submitFeeChange.
            case 100:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"更改行程","费用变更"};
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_vm_order_detail_fee_change);
    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // Keys match those written by createIntent.
        vehicleDemandGid = getIntent().getStringExtra("vehicle_demand_gid");
        vehicleDemandDetailGid = getIntent().getStringExtra("vehicle_demand_detail_gid");
        getIntent().getBooleanExtra("EXTRA_IS_XBC",false);
    }


    @Override
    protected void initViewPager() {
        super.initViewPager();
        // 加载编辑订单信息, once the pager has added the pages that take the answer
        mViewPager.post(() -> loadDetail(vehicleDemandGid));
    }

    /**
     * Called with the demand gid. Fetches the whole order and then picks the item whose detail gid
     * was passed in the intent.
     */
    private void loadDetail(String orderGid){
        XbcClient.vmOrderDetail(orderGid,new EntityObserver<VmOrderDetailEntity>(){

            @Override
            protected void onGot(VmOrderDetailEntity entity, String apiMsg, int apiStatus) {
                if(entity!=null){
                    // quoteMoney is updated even when the item lookup below finds nothing.
                    quoteMoney = entity.quote_money;
                    VmOrderItemDemandEntity itemDemandEntity = entity.getDemandEntity(vehicleDemandDetailGid);
                    if(itemDemandEntity!=null){
                        applyDemandEntity(entity.quote_money, itemDemandEntity);
                    }else{
                        LogUtils.logDebug(LOG_TAG, "queryTrip: 查无行程，行程 id = "+vehicleDemandDetailGid);
                    }
                }else{
                    // A null entity means the server returned no data, so its message is shown
                    // instead.
                    showToast(apiMsg);
                }
            }

            @Override
            protected void onFailed(String ex) {
                super.onFailed(ex);
                showToast(ex);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Extra keys here must stay identical to the ones read in initTabData.
     */
    public static Intent createIntent(Context context, String demandGid, String itemDemandGid,boolean isXbc){
        Intent intent = new Intent(context,VmTripFeeChangeActivity.class);
        intent.putExtra("vehicle_demand_gid", demandGid);
        intent.putExtra("vehicle_demand_detail_gid", itemDemandGid);
        intent.putExtra("EXTRA_IS_XBC", isXbc);
        return intent;
    }

    /**
     * Stores the before-change values, then feeds each page that is present; a missing page is
     * skipped without error.
     */
    private void applyDemandEntity(String quoteMoney, VmOrderItemDemandEntity entity){
        demandQuoteMoney = quoteMoney;
        demandEntity = entity;
        if(getTripFragment()!=null){
            getTripFragment().bindOrderItemDemand(entity);
        }

        if(getNormalFeeFragment()!=null){
            getNormalFeeFragment().setFeeChangeData(quoteMoney,entity);
        }
    }

    @Override
    public void onSingleTrip(VmSingleTripParams singleTrip) {
        submitFeeChange(singleTrip,getFeeParams());
    }

    /**
     * Only the overall amount and the fee list are used. For example, 1500.0 is stored as "1500.0"
     * before submitting with the trip from page 0.
     */
    @Override
    public void onVehicleFeeQuote(double quoteOverallMoney, List<QuotedVehicleFeeParams> feeParams, String marginMoney, int quoteApplyPayment, boolean takeInvoice, double freightMoney) {
        quoteMoney = String.valueOf(quoteOverallMoney);
        submitFeeChange(getTripParams(),feeParams);
    }

    private void submitFeeChange(VmSingleTripParams tripParams, List<QuotedVehicleFeeParams> feeParams){
        // An invalid trip stops submission silently; any message is left to the trip page.
        if(!isTripValid()){
            return;
        }

        VmOrderTripFeeChangeParams tripParamsList = new VmOrderTripFeeChangeParams();
        tripParamsList.setTripParams(tripParams);
        tripParamsList.setQuote_money(quoteMoney);
        tripParamsList.setFeeParamsList(feeParams);
        // use_type is left unset when the detail has not loaded yet.
        if(demandEntity!=null){
            tripParamsList.setUse_type(demandEntity.use_type);
        }
        // Request code 100 is matched in onActivityResult so that the preview's success also
        // closes this screen.
        startActivityForResult(VmTripFeeChangePreviewActivity.createIntent(this, vehicleDemandGid,vehicleDemandDetailGid,demandEntity,tripParamsList,demandQuoteMoney),100);
    }


}
