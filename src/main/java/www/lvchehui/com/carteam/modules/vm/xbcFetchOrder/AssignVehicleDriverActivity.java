/*
 * Hosts the screen where vehicles and drivers are assigned to a quotation, with an
 * AssignVehicleDriverFragment doing the display and editing. Launch arguments arrive as intent
 * extras written by createIntent and are read in setupViews. initPage then starts two independent
 * server requests keyed by the quotation gid, one for the demand detail and one for the saved
 * temporary vehicle/driver list, and each result is forwarded to the fragment. When the fragment
 * reports a finished assignment, the list is uploaded, and a reply code of 110 sets RESULT_OK,
 * posts ORDER_START and closes the activity.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.bean.TmpVehicleDriverParams;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class AssignVehicleDriverActivity extends BaseFragmentActivity
        implements AssignVehicleDriverFragment.AssignCallback {

    /**
     * Filled from the intent in setupViews; tripParams, onDriving and quoteItem are handed to the
     * fragment, while quotationGid keys every server call in this class.
     */
    private VmSingleTripParams tripParams;
    private String quotationGid;
    private boolean onDriving;
    private XbcFOrderQuoteItemEntity quoteItem;


    /**
     * Runs from the end-title button and calls the same addTempItems used for server data, but
     * with null instead of a fetched list.
     */
    private void addEmptyTempItems() {
        AssignVehicleDriverFragment fragment = getVehicleDriverFragment();
        if (fragment != null) {
            fragment.addTempItems(null);
        }
    }

    /**
     * Yields the current fragment only when it is the assign fragment, otherwise null, so each
     * caller checks for null and silently skips its update when that fragment is not showing.
     */
    private AssignVehicleDriverFragment getVehicleDriverFragment() {
        if (getCurrentFragment() instanceof AssignVehicleDriverFragment) {
            return (AssignVehicleDriverFragment) getCurrentFragment();
        }
        return null;
    }

    @Override
    protected Fragment createFragment() {
        return AssignVehicleDriverFragment.newInstance(tripParams, onDriving,
                quoteItem);
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.il_add);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.xbc_fm_fetch_order_assign_vehicle_driver_title);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // These keys must match the ones written in createIntent; a missing boolean extra falls
        // back to false.
        tripParams = (VmSingleTripParams) getIntent().getSerializableExtra
                ("extra_vm_single_trip_params");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
        onDriving = getIntent().getBooleanExtra("extra_is_on_driving", false);
        quoteItem = (XbcFOrderQuoteItemEntity) getIntent()
                .getSerializableExtra("extra_xbcforderquoteitementity");
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        addEmptyTempItems();
    }

    @Override
    protected void initPage() {
        super.initPage();
        // Both requests are sent without waiting for each other, so either result may reach the
        // fragment first.
        loadDemandDetail(quotationGid);
        loadDriverTempList(quotationGid);
    }

    private void loadDemandDetail(String quotationGid) {
        displayLoading();
        XbcClient.orderDemandVehicleQuery(quotationGid,
                new EntityObserver<OrderDemandVehicleDetailEntity>() {
                    @Override
                    protected void onGot(OrderDemandVehicleDetailEntity entity,
                                         String message, int code) {
                        // A null entity is treated as a failed lookup and only the server message
                        // is shown.
                        if (entity != null) {
                            applyDemandDetail(entity);
                        } else {
                            showMessage(message);
                        }
                    }

                    @Override
                    protected void onFailed(String eMsg) {
                        super.onFailed(eMsg);
                        showMessage(eMsg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }
                });
    }

    private void loadDriverTempList(String quotationGid) {
        LogUtils.logDebug("报价Gid：" + quotationGid);
        displayLoading();
        XbcClient.quoteCarsDriversTempList(quotationGid,
                new EntitiesObserver<QuoteCarDriverTempItemEntity>() {
                    @Override
                    protected void onFailed(String eMsg) {
                        super.onFailed(eMsg);
                        showMessage(eMsg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    protected void onGot(List<QuoteCarDriverTempItemEntity>
                                                 dataSource,
                                         String message,
                                         int code) {
                        // Only code 110 passes without a message; for any other code the message
                        // is shown, yet the list is still passed to the fragment, even if null or
                        // empty.
                        if (code != 110) {
                            showMessage(message);
                        }
                        showDriverTempList(dataSource);
                    }
                });
    }

    /**
     * Fragment callback with the edited assignments; the whole list is sent in one update call for
     * the current quotation gid.
     */
    @Override
    public void onDriversAssigned(List<TmpVehicleDriverParams>
                                          driverParamsList) {
        displayLoading();
        XbcClient.carDriversTempUpdate(quotationGid, driverParamsList,
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String eMsg) {
                        super.onFailed(eMsg);
                        showMessage(eMsg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }

                    @Override
                    protected void onGot(Object data, String message,
                                         int code) {
                        // The server message is shown on every reply, success or not.
                        showMessage(message);
                        // Only code 110 completes the flow; any other code leaves the activity
                        // open so the user can retry.
                        if (code == 110) {
                            setResult(Activity.RESULT_OK);
                            postEvent(EventType.ORDER_START);
                            finish();
                        }
                    }
                });
    }

    private void showDriverTempList(List<QuoteCarDriverTempItemEntity>
                                            dataList) {
        AssignVehicleDriverFragment fragment = getVehicleDriverFragment();
        if (fragment != null) {
            fragment.addTempItems(dataList);
        }
    }

    /**
     * Builds the launch intent; the extra keys here must stay in step with setupViews, and both
     * serializable arguments must be Serializable to be stored.
     */
    public static Intent createIntent(Context context, VmSingleTripParams
            tripParams,
                                      String quotationGid, boolean onDriving,
                                      XbcFOrderQuoteItemEntity quoteItem) {
        Intent intent = new Intent(context, AssignVehicleDriverActivity
                .class);
        intent.putExtra("extra_vm_single_trip_params", tripParams);
        intent.putExtra("extra_quotation_gid", quotationGid);
        intent.putExtra("extra_is_on_driving", onDriving);
        intent.putExtra("extra_xbcforderquoteitementity", quoteItem);
        return intent;
    }

    /**
     * Receives the entity from loadDemandDetail's success path; it is dropped if the assign
     * fragment is not current.
     */
    private void applyDemandDetail(OrderDemandVehicleDetailEntity entity) {
        AssignVehicleDriverFragment fragment = getVehicleDriverFragment();
        if (fragment != null) {
            fragment.showDemandDetail(entity);
        }
    }

}
