/*
 * Hosts the order-detail fragment for one vehicle demand gid and manages the toolbar action that
 * either edits the order or withdraws a finished one. The gid comes from the launching intent, and
 * each onResume reloads the order to set the title and the isFinished flag, which decides what the
 * end action does. Editing runs OrderEditActivity for a result under request code 100; withdrawing
 * calls the server and then refreshes the fragment and reloads. Changes are announced through
 * posted events, and trips added by child screens arrive through onSingleTrip.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.SingleTripListener;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 *  @describe 订单详情
 */

public class VmOrderDetailActivity extends BaseFragmentActivity implements SingleTripListener {
    /**
     * Static reference to the most recent instance, set in initPage and never cleared in this
     * class.
     */
    public static VmOrderDetailActivity instance;
    private static final String TAG = VmOrderDetailActivity.class.getSimpleName();
    private static final String EXTRA_VEHICLE_DEMAND_GID = "extra_vehicle_demand_gid";

    private String vehicleDemandGid;
    private VmOrderStatusType orderStatus;
    /**
     * Set from each order-detail load; stays false until the first load succeeds, so the end
     * action starts out as edit.
     */
    public boolean isFinished;


    /**
     * Uses vehicleDemandGid, so it gives the fragment a null gid if called before setupViews reads
     * the intent extra.
     */
    @Override
    protected Fragment createFragment() {
        return VmOrderDetailFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one startOrderEdit uses, so only edit results are handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {  //  编辑订单
            VmOrderAddResultEntity resultEntity = OrderEditActivity.getResultEntity(data);
            if (resultEntity != null) {
                // orderStatus is updated only here, from the edit result, and it feeds
                // getEndTitle.
                orderStatus = VmOrderStatusType.getTypeByRequestStatus(resultEntity.request_status);
                postEvent(EventType.VM_ORDER_EDIT);
            } else {
                LogUtils.logDebug(TAG, "onActivityResult: 编辑订单回调失败");
            }
        }
    }

    /**
     * The refresh-all event is posted after the default back handling, on every back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new Event(EventType.VM_REFRESH_ALL));
    }

    /**
     * Reloads on every resume, which also refreshes the title and end action after returning from
     * the editor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail(vehicleDemandGid);
    }

    /**
     * Any status other than FINISHED, including a null orderStatus before any edit result, yields
     * the cancel title.
     */
    @Override
    protected String getEndTitle() {
        return orderStatus != VmOrderStatusType.FINISHED ? getString(R.string.title_order_cancel) : "撤回订单";
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra(EXTRA_VEHICLE_DEMAND_GID);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        // The branch follows isFinished from the last load, not orderStatus.
        if (!isFinished) {
            startOrderEdit(vehicleDemandGid);   //  进入编辑
        } else {
            String tips = "您确定要撤回吗？撤回后订单将返回到\"已排班状态\"。";
            // Confirming starts the withdraw request; dismissing the dialog does nothing.
            showCancelDialog("撤回确认", tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayLoading();
                    XbcClient.cancelOrderFinish(vehicleDemandGid, new EntityObserver<Object>() {
                        @Override
                        protected void onFailed(String msg) {
                            super.onFailed(msg);
                            showMessage(msg);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();
                            hideLoading();
                        }

                        @Override
                        protected void onGot(Object data, String msg, int code) {
                            // Only code 1 counts as success; for other codes the loading indicator
                            // is still hidden by onFinished but nothing is refreshed.
                            if (code == 1) {
                                // Refreshes the fragment only when the current fragment is the
                                // detail fragment, then announces the withdrawal and reloads to
                                // update the end action.
                                if (getCurrentFragment() instanceof VmOrderDetailFragment) {
                                    ((VmOrderDetailFragment) getCurrentFragment()).refreshData();
                                }
                                postEvent(EventType.ORDER_FINISH_CANCEL);
                                loadOrderDetail(vehicleDemandGid);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initPage() {
        super.initPage();
        instance = this;
    }

    private void startOrderEdit(String vehicleDemandGid) {
        startActivityForResult(OrderEditActivity.createIntent(this, vehicleDemandGid), 100);
    }

    /**
     * Displays loading and hides it in onFinished; a null entity leaves the title and end action
     * unchanged.
     */
    private void loadOrderDetail(String vehicleDemandGid) {
        displayLoading();
        XbcClient.vmOrderDetail(vehicleDemandGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity entity, String msg, int code) {
                if (entity != null) {
                    // With use type 2 mapping to a type whose description is D, the toolbar reads
                    // D-订单详情; an unmatched type gives just 订单详情.
                    UseType useType = ItemTypeFinder.findByType(UseType.values(), entity.use_type);
                    setupToolbar((useType == null ? "订单详情" : (useType.getDes() + "-订单详情")));
                    VmOrderStatusType typeByRequestStatus = VmOrderStatusType.getTypeByRequestStatus(entity.request_status);
                    // FINISHED switches the end action to withdraw, any other status to edit.
                    isFinished = typeByRequestStatus == VmOrderStatusType.FINISHED;
                    showTitleWithEnd(isFinished ? "撤回订单" : "编辑订单");
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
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
        return "订单详情";
    }

    public static Intent createIntent(Context c, String vehicleDemandGid) {
        Intent intent = new Intent(c, VmOrderDetailActivity.class);
        intent.putExtra(EXTRA_VEHICLE_DEMAND_GID, vehicleDemandGid);
        return intent;
    }


    /**
     * The listener passed as rightClick is attached to the left button, which confirms; the right
     * button only cancels with no listener.
     */
    protected void showCancelDialog(String title, String content, View.OnClickListener rightClick) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setLeftButton("确定并查看", rightClick);
        builder.setRightButton("取消", null);
        builder.create().show();
    }

    /**
     * 添加行程接口调用
     */
    @Override
    public void onSingleTrip(VmSingleTripParams entity) {
        // Adds the trip to this activity's order, using the gid from the launching intent.
        requestAddTrip(vehicleDemandGid, entity);
    }


    /**
     * 运调添加一条行程
     */
    private void requestAddTrip(String gId, VmSingleTripParams entity) {
        displayLoading();
        XbcClient.vmOrderTripAdd(gId, entity, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showMessage(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                // The server message is shown and the trip-added event posted whatever the
                // response code is.
                showMessage(msg);
                postEvent(EventType.VM_ORDER_TRIP_ADD);
            }
        });
    }
}
