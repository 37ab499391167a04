/*
 * Order editing screen for an existing order, keyed by the vehicle demand gid from the intent.
 * After the pager is built it jumps to the trips page and loads the order detail, which fills all
 * three pages through showDetail. Submission goes to vmOrderModify; a null entity or a failure
 * shows a dialog that closes the screen, while success returns the entity to the caller. The
 * change-customer action first asks the server via OrderFlowCheck and opens the customer dialog
 * only when the response code is 1.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.CustomerModifyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.CustomerEditFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;

/**
 * 订单编辑页面
 */
public class OrderEditActivity extends OrderAbstractActivity implements CustomerInfoUpdater {
    public static final String EXTRA_VEHICLE_DEMAND_GID = "EXTRA_VEHICLE_DEMAND_GID";
    /**
     * Read back only through isDraftEdit(); defaults to false when absent.
     */
    public static final String EXTRA_IS_DRAFT_EDIT = "EXTRA_IS_DRAFT_EDIT";
    private static final String TAG = OrderEditActivity.class.getSimpleName();
    private String vehicleDemandGid;
    private boolean isDraftEdit;

    /**
     * Reached only from checkOrderFlow after the server returns code 1.
     */
    private void showCustomerModifyDialog() {
        CustomerModifyDialogFragment dialog = CustomerModifyDialogFragment.newInstance();
        dialog.showDialog(getSupportFragmentManager(), TAG);
    }
    /**
     * Any response code other than 1 shows the server's message instead of the dialog. The loading
     * dialog is dismissed in onFinished on every outcome.
     */
    private void checkOrderFlow() {
        showLoadingDialog();
        XbcClient.OrderFlowCheck(vehicleDemandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                showAlertDialog(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            protected void onGot(Object o, String message, int code) {
                if (code == 1) {
                    showCustomerModifyDialog();
                } else {
                    showAlertDialog(message);
                }

            }
        });
    }
    @Override
    protected String getDefaultTitle() {
        return getString(R.string.edit_order);
    }

    @Override
    protected void initViews() {
        super.initViews();
        vehicleDemandGid = getIntent().getStringExtra(EXTRA_VEHICLE_DEMAND_GID);
        isDraftEdit = getIntent().getBooleanExtra(EXTRA_IS_DRAFT_EDIT, false);
    }

    @Override
    public void onBackPressed() {
        showChoiceDialog(getString(R.string.operate_tip),
                "您确定放弃编辑的内容并离开吗？", v -> {
                    finish();
                });
    }


    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // Opens on the trips page (index 2), where the end title is hidden. The detail is loaded
        // only after the pager exists, so showDetail can find the fragments by position.
        showPage(2);
        loadOrderDetail(vehicleDemandGid);
    }


    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // Starts empty; showDetail fills it once the order detail arrives.
        fragments.add(CustomerEditFragment.newInstance(null));
        fragments.add(FeeFragment.newInstance());
        // Placeholder trips params, replaced when updateViews receives the loaded detail.
        fragments.add(TripsFragment.newInstance(VmOrderHelper.createDefaultTripsParams()));
        return fragments;
    }



    @Override
    protected String getEndTitle() {
        return "更改客户";
    }

    @Override
    protected void onEndClicked() {
        super.onEndClicked();
        checkOrderFlow();
    }

    public boolean isDraftEdit() {
        return isDraftEdit;
    }

    /**
     * Leaves out the draft flag, so isDraftEdit reads false.
     */
    public static Intent createIntent(Context context, String vehicleDemandGid) {
        Intent i = new Intent(context, OrderEditActivity.class);
        i.putExtra(EXTRA_VEHICLE_DEMAND_GID, vehicleDemandGid);
        return i;
    }


    public static Intent createIntent(Context context, String vehicleDemandGid, boolean isDraftEdit) {
        Intent intent = new Intent(context, OrderEditActivity.class);
        intent.putExtra(EXTRA_VEHICLE_DEMAND_GID, vehicleDemandGid);
        intent.putExtra(EXTRA_IS_DRAFT_EDIT, isDraftEdit);
        return intent;
    }
    /**
     * A null detail only shows a toast, and the pages keep their initial contents.
     */
    private void loadOrderDetail(String vmOrderDetailGid) {
        showLoadingDialog();
        XbcClient.vmOrderDetail(vmOrderDetailGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity detailEntity, String errorMsg, int responseCode) {
                if (detailEntity != null) {
                    showDetail(vmOrderDetailGid, detailEntity);
                } else {
                    showToastText(errorMsg);
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToastText(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Closes the screen when confirmed, so the user must reopen the order to edit again.
     */
    private void showEditFailedDialog() {
        showMessageDialog("编辑失败", "很抱歉！编辑项状态发生变动，提交不成功！请重新编辑。",
                v -> {
                    finish();
                });
    }





    @Override
    protected void submitOrder(VmCustomerParams vmCustomerParams, VmFeeParams feeParams, VmTripsParams vmTripsParams) {
        showLoadingDialog();
        XbcClient.vmOrderModify(vehicleDemandGid, vmCustomerParams, feeParams, vmTripsParams, new EntityObserver<VmOrderAddResultEntity>() {
            @Override
            protected void onGot(VmOrderAddResultEntity entity, String message, int code) {
                showToastText(message);
                // A null entity is treated as a failed edit, even though the request itself
                // succeeded.
                if (entity == null) {
                    showEditFailedDialog();
                    return;
                }
                // Success returns the entity to the caller and closes the screen.
                setResultEntity(entity);
                finish();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToastText(errorMsg);
                // Network or server failure also ends in the dialog that closes the screen.
                showEditFailedDialog();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    public static VmOrderAddResultEntity getResultEntity(Intent data) {
        if (data == null) return null;
        // Reads OrderAddActivity's key because setResultEntity writes under that key.
        return (VmOrderAddResultEntity) data.getSerializableExtra(OrderAddActivity.EXTRA_RESULT_ENTITY);
    }

    @Override
    public void updateCustomer(String leaderName, String customerName, String customerPhone) {
        if (getCustomerFragment() != null) {
            getCustomerFragment().applyCustomerInfo(leaderName, customerName, customerPhone);
        }
    }


}
