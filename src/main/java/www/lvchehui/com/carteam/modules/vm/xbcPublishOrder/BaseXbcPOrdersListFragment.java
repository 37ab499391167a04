/*
 * Loads pages of published orders for the category that a subclass supplies, and provides the row
 * actions that subclasses call. loadData fetches with the refresh observer and posts REFRESH_LIST;
 * nextPage advances the page and fetches with the load-more observer. Cancelling asks the server
 * for a preview first, deleting goes through a confirm dialog and ends with an ORDER_DEL event and
 * a refresh, and fee-change and adjustment actions open their own screens. The demand-cancel and
 * cancel-check screens are started for a result, and an OK result from either reloads the list.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelPreviewEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeCancelChangeActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.QuotedVehicleDriversListActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * Base list of published orders. Subclasses pick the category through getRequestCategoryType, and every
 * page request sends it.
 */
public abstract class BaseXbcPOrdersListFragment extends BaseListFragment<XbcPOrderItemEntity> {

    /**
     * The cancel screen opens only after the preview request succeeds; the returned preview entity
     * is not read. A failure shows the server message and stays on the list.
     */
    private void previewCancelOrder(String demandGid, String orderGid) {
        showLoading();
        XbcClient.xbcPOrderCancelPreview(demandGid, new EntityObserver<XbcPOrderCancelPreviewEntity>() {
            @Override
            protected void onGot(XbcPOrderCancelPreviewEntity xbcPOrderCancelPreviewEntity, String statusMsg, int statusCode) {
                openCancelOrder(demandGid, orderGid);
            }

            @Override
            protected void onFailed(String statusMsg) {
                super.onFailed(statusMsg);
                showToast(statusMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Dismissing in onFinished closes the loading indicator after success and after
                // failure alike.
                dismissLoading();
            }
        });
    }

    /**
     * Reached from confirmDeleteOrder once the user confirms in the dialog.
     */
    private void deleteOrder(String orderGid) {
        showLoading();
        XbcClient.xbcPOrderDel(orderGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String statusMsg) {
                super.onFailed(statusMsg);
                showToast(statusMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object o, String statusMsg, int statusCode) {
                // Posts ORDER_DEL so other listeners learn of the deletion, then reloads this list
                // so the deleted row disappears.
                showToast(statusMsg);
                postEvent(EventType.ORDER_DEL);
                onRefresh();
            }
        });
    }

    protected void openOrderDetail(String orderGid) {
        // Opens the order detail keyed by order gid.
        startActivity(VmOrderDetailActivity.createIntent(getContext(), orderGid));
    }

    protected void openQuotedDrivers(String quoteGid) {
        startActivity(QuotedVehicleDriversListActivity.createIntent(getContext(), quoteGid));
    }

    protected void confirmDeleteOrder(String orderGid) {
        // The clicked view passed to the lambda is ignored; confirming simply runs deleteOrder
        // with the captured gid.
        DialogHelper.showConfirmDialogText(getContext(), getString(R.string.xbc_order_delete_or_not), view -> deleteOrder(orderGid));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count. Code 101 comes from openDemandCancel and 100 from
        // openCancelCheckDetail, both reload the list, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                onRefresh();
            }
            if (requestCode == 100) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Delegates unchanged to the base refresh, which leads to loadData.
        super.onRefresh();
    }

    /*加载更多*/
    @Override
    protected void nextPage() {
        // The base call runs first so getPage already points at the next page. Later pages use the
        // load-more observer; the first load uses the refresh observer.
        super.nextPage();
        XbcClient.xbcPOrdersList(getRequestCategoryType(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // REFRESH_LIST is posted before each first-page request, not before later pages.
        postEvent(EventType.REFRESH_LIST);
        XbcClient.xbcPOrdersList(getRequestCategoryType(), getPage(), getPageSize(), getRefreshObserver());
    }

    /*列表的订单类别*/
    protected abstract RequestCategoryType getRequestCategoryType();

    /*取消操作*/
    protected void openCancelOrder(String demandGid, String orderGid) {
        // Uses the hosting activity rather than getContext to build the intent.
        startActivity(XbcPOrderCancelActivity.newIntent(getActivity(), demandGid, orderGid));
    }

    /*车费变更*/
    protected void openTripFeeChangeAdd(String demandGid, String usersGid, String quotationGid) {
        // The intent is built from the demand gid and the quotation gid.
        startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(), demandGid, quotationGid));
    }

    protected void openAdjustment(QuoteAdjustmentEntity entity) {
        // A null entity or an empty adjustment gid makes this a no-op.
        if (entity == null || TextUtils.isEmpty(entity.quotation_adjuestment_gid)) {
            return;
        }
        // An adjustment that the helper reports as in its initial state, with source equal to 2,
        // opens the cancel-change screen with the flag true. Any other adjustment opens the
        // read-only preview.
        if (OrderDisplayHelper.isAdjustmentInit(entity) && entity.source == 2) {
            startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(),
                    entity.quotation_adjuestment_gid, entity.old_status, true, 1));
        } else {
            startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getContext(),
                    entity.quotation_adjuestment_gid, 1));
        }
    }

    /*撤销*/
    protected void openDemandCancel(String demandGid, long requestEndTime, int quotedCount) {
        // Started for result 101, so an OK return reloads the list.
        startActivityForResult(XbcPOrderDemandCancelActivity.createIntent(getContext(),
                demandGid, requestEndTime, quotedCount), 101);
    }

    protected void showTracerDialog(CustomerServiceItemEntity serviceInfo) {
        // Does nothing when there is no service info or the fragment has no fragment manager.
        if (serviceInfo == null || getFragmentManager() == null) {
            return;
        }
        DialogHelper.showDialogFragment(TracerDialogFragment.newInstance(serviceInfo), getFragmentManager(), TracerDialogFragment.TAG);
    }

    /*取消审核*/
    protected void openCancelCheckDetail(XbcPOrderCancelEntity entity) {
        // Started for result 100, so an OK return reloads the list.
        startActivityForResult(XbcPOrderCancelCheckDetailActivity.newIntent(getContext(), entity), 100);
    }

    /*取消变更*/
    protected void openCancelChange(QuoteAdjustmentEntity entity) {
        // Uses the same guard as openAdjustment, but always opens the cancel-change screen with
        // the flag false.
        if (entity != null && !TextUtils.isEmpty(entity.quotation_adjuestment_gid)) {
            startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(), entity.quotation_adjuestment_gid, entity.old_status, false, 1));
        }
    }

    protected void showButtonMenu(XbcPOrderItemEntity item, List<BtnType> buttons) {
        // requireNonNull throws NullPointerException if the fragment has no context. The chosen
        // type is handled with the same item that opened the menu.
        DialogHelper.selectType(Objects.requireNonNull(getContext()), buttons, (position, type) -> handleButtonAction(item, type));
    }

    private void handleButtonAction(XbcPOrderItemEntity item, BtnType type) {
        switch (type) {
            case ORDER_CANCEL:
                // Cancelling always goes through the server preview before the cancel screen
                // appears.
                previewCancelOrder(item.demand_gid, item.order_gid);
                break;
            case TRIP_FEE_CHANGE:
                // Button types other than the two cases are ignored.
                openTripFeeChangeAdd(item.demand_gid, item.motorcade_info == null ? null : item.motorcade_info.users_gid, item.quotation_gid);
                break;
        }
    }
}
