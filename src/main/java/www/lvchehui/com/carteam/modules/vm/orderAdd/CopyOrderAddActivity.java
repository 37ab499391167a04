/*
 * Builds a new order from an existing one. The vehicle demand gid passed to createIntent is used
 * to fetch that order's details. Every quotation_list is removed from the fetched details before
 * the pages are filled. Setup opens the customer-change dialog and jumps to the trips page. The
 * dialog sends its result back through updateCustomer into the customer fragment. submitOrder
 * sends the edited customer, fee and trip params as a new order. On success it broadcasts
 * VM_ORDER_ADD, closes the order detail screen, opens order management at tab 0 and finishes this
 * screen.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.CustomerModifyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.CustomerEditFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class CopyOrderAddActivity extends OrderAbstractActivity implements CustomerInfoUpdater {
    private static final String TAG = OrderEditActivity.class.getSimpleName();
    private String vehicleDemandGid;

    private void showCustomerModifyDialog() {
        CustomerModifyDialogFragment dialogFragment = CustomerModifyDialogFragment.newInstance();
        dialogFragment.showDialog(getSupportFragmentManager(), TAG);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.text_copy_order);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This value is used by loadOrderDetail in initTitleBarVisibility. It is null when the
        // intent carries no EXTRA_VEHICLE_DEMAND_GID.
        vehicleDemandGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_GID");
    }

    @Override
    protected void onEndClicked() {
        super.onEndClicked();
        // The end button (titled by getEndTitle) opens the same customer dialog again, so the
        // customer can be changed at any time.
        showCustomerModifyDialog();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. Only the confirm listener calls finish, so
        // dismissing the dialog keeps the edits.
        showChoiceDialog(getString(R.string.text_confirm), "您确定放弃编辑的内容并离开吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        showCustomerModifyDialog();
        // Index 2 is TripsFragment, following the order in createFragments (0 customer, 1 fee, 2
        // trips).
        showPage(2);
        loadOrderDetail(vehicleDemandGid);
    }

    @Override
    protected String getEndTitle() {
        return "更改客户";
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The customer page starts with no preset params. The customer is supplied later through
        // updateCustomer.
        fragments.add(CustomerEditFragment.newInstance(null));
        fragments.add(FeeFragment.newInstance());
        fragments.add(TripsFragment.newInstance(VmOrderHelper.createDefaultTripsParams()));
        return fragments;
    }

    private void loadOrderDetail(String vehicleDemandGid) {
        // The loading dialog is closed in onFinished, not in onGot or onFailed, so it goes away on
        // both success and failure.
        showLoadingDialog();
        XbcClient.vmOrderDetail(vehicleDemandGid,
                new EntityObserver<VmOrderDetailEntity>() {

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onGot(VmOrderDetailEntity orderDetail, String msg, int code) {
                        if (orderDetail != null) {
                            // A copied order starts without the original quotations
                            if (!CollectionUtils.isEmpty(orderDetail.detail_list)) {
                                // Each detail item that has quotations gets its quotation_list set
                                // to null. Example: with three items where only the second has two
                                // quotations, only the second item's list is cleared. Items
                                // already empty or null are left alone.
                                for (int j = 0; j < orderDetail.detail_list.size(); j++) {
                                    if (!CollectionUtils.isEmpty(orderDetail.detail_list.get(j).quotation_list)) {
                                        orderDetail.detail_list.get(j).quotation_list = null;
                                    }
                                }

                            }
                            showOrderDetail(orderDetail);
                        } else {
                            // A null body means nothing is shown. The server message is shown as a
                            // toast instead.
                            showToastText(msg);
                        }
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToastText(msg);
                    }
                }
        );
    }

    public static Intent createIntent(Context context, String vehicleDemandGid) {
        Intent intent = new Intent(context, CopyOrderAddActivity.class);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_GID", vehicleDemandGid);
        return intent;
    }

    @Override
    protected void submitOrder(VmCustomerParams customerParams, VmFeeParams latestFeeParams, VmTripsParams latestTripParams) {
        showLoadingDialog();
        XbcClient.vmOrderAdd(customerParams, latestFeeParams, latestTripParams, "",
                new EntityObserver<VmOrderAddResultEntity>() {

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onGot(VmOrderAddResultEntity orderDetail, String msg, int code) {
                        // On success the order of steps is: toast, broadcast VM_ORDER_ADD for
                        // listening screens, close the detail screen through its static instance,
                        // open order management on tab 0, then finish this activity.
                        showToastText(msg);
                        postEvent(EventType.VM_ORDER_ADD);
                        VmOrderDetailActivity.instance.finish();
                        startActivity(OrdersManageVmActivity.newIntent(CopyOrderAddActivity.this, 0));
                        finish();
                    }

                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToastText(msg);
                    }
                }
        );
    }

    @Override
    public void updateCustomer(String customerPhone, String customerName, String companyGid) {
        // When the customer fragment is not available, the values from the dialog are dropped
        // without notice.
        if (getCustomerFragment() != null)
            getCustomerFragment().applyCustomerInfo(customerPhone, customerName, companyGid);
    }
}
