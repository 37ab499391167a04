/*
 * Lists the user's quotes that are still unbooked, page by page, and lets the user open a quote's
 * detail page, cancel it or edit it. loadData first asks drivers' permissions through
 * driverPermissionsQuery and stores the answer in hasDriverPermission. Whether that query succeeds
 * or fails, it then requests the first page into refreshObserver. nextPage requests later pages
 * into loadMoreObserver. The inner adapter reads hasDriverPermission while binding rows to decide
 * whether the cancel and edit buttons react to taps. It sends each tap back to the fragment's
 * dialog, network and navigation helpers.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.OrderItemEntity;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class TracerPublishesUnBookListFragment extends BaseListFragment<OrderItemEntity> {

    private static final String TAG = TracerPublishesUnBookListFragment.class.getSimpleName();

    /**
     * Set only from the driver permission query. Fleet owners pass the button check by role, so it
     * stays false for them. A failed query leaves it unchanged, which is false on the first load.
     */
    private boolean hasDriverPermission;

    @Override
    protected BaseAdapter<OrderItemEntity, BaseViewHolder> createAdapter() {
        return new TracerPublishesUnBookListAdapter();
    }

    /**
     * A user who is neither a driver nor a fleet owner triggers no request, so the list is never
     * loaded for them. For drivers the list request waits until the permission answer is in, so
     * rows are bound with the permission already known.
     */
    @Override
    protected void loadData() {
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {

                @Override
                protected void onGot(List<DriverPermissionItemEntity> items, String msg, int code) {
                    hasDriverPermission = OrderDisplayHelper.hasDriverPermission(items);
                    requestList();
                }

                @Override
                protected void onFailed(String errMsg) {
                    // A failed permission query still loads the list, and the buttons stay locked
                    // unless an earlier query granted permission.
                    super.onFailed(errMsg);
                    requestList();
                }
            });
        } else if (UserSession.isFleetOwner()) {
            requestList();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Reads getPage() after super.nextPage() returns and sends the result to loadMoreObserver,
     * while requestList sends the same query to refreshObserver.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.quotesList(QuoteStatusType.QUOTE_UN_BOOK.getType(), getPage(), getPageSize(), loadMoreObserver);
    }

    /**
     * Called only from loadData: after the permission callbacks for drivers, or directly for fleet
     * owners.
     */
    private void requestList() {
        XbcClient.quotesList(QuoteStatusType.QUOTE_UN_BOOK.getType(), getPage(), getPageSize(), refreshObserver);
    }

    /**
     * getString needs the fragment to be attached, so a detached fragment falls back to the base
     * class's hint.
     */
    @Override
    protected String getEmptyHintMsg() {
        return isAdded() ? getString(R.string.no_data) : super.getEmptyHintMsg();
    }

    @Override
    protected int getEmptyImg() {
        return isAdded() ? R.drawable.ic_list_empty_order : super.getEmptyImg();
    }

    /**
     * Events are ignored, so this list refreshes only on its own reloads or after a cancel.
     */
    @Override
    protected void onEventGot(EventType event) {
    }

    /**
     * The cancel request is sent only after the user confirms in the dialog. quoteGid is final so
     * the click listener can capture it.
     */
    private void confirmCancelQuote(final String quoteGid) {
        DialogHelper.showConfirmDialogRes(getContext(), R.string.activity_cancel_quote_notice,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelQuote(quoteGid);
                    }
                });
    }

    /**
     * On success the whole list is reloaded so the cancelled quote drops out. On failure the
     * server message is shown as a toast.
     */
    private void cancelQuote(String quoteGid) {
        XbcClient.quoteCancel(quoteGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                TracerPublishesUnBookListFragment.this.onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                TracerPublishesUnBookListFragment.this.showToast(msg);
            }
        });
    }

    /**
     * Builds the detail URL with order type 1, the demand gid in the second slot and null in the
     * last slot.
     */
    private void openOrderDetail(String demandGid, String quoteGid) {
        String url = UrlBuilder.unBookOrderUrl(1, demandGid, quoteGid, null);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    private void openQuoteEdit(String demandGid, String quoteGid) {
        Intent intent = TracerPublishQuoteEditActivity.createIntent(getContext(), demandGid, quoteGid);
        startActivity(intent);
    }

    /**
     * An inner class, so it can read hasDriverPermission and call the fragment's private
     * navigation and cancel methods.
     */
    public class TracerPublishesUnBookListAdapter extends BaseAdapter<OrderItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        TracerPublishesUnBookListAdapter() {
            super(R.layout.view_list_item_tracer_publishes_unbook);
            // Registers itself as the child-click listener. Only views passed to
            // addOnClickListener in convert report taps to onItemChildClick.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final OrderItemEntity entity) {
            super.convert(helper, entity);
            // Rows with a null entity or demand are left as the base convert set them, with none
            // of the fields below filled.
            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }
            OrderItemDemandEntity demandEntity = entity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            TextView textView = helper.getView(R.id.cb_order_type);
            // The type label and icon use the fixed type 4, not a value taken from the entity.
            textView.setText(OrderDisplayHelper.orderTypeLabel(4));
            textView.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(4),
                    0, 0, 0);

            helper.setText(R.id.tv_order_source, OrderDisplayHelper.orderNoText(demandEntity.request_order));
            helper.setText(R.id.tv_order_package, OrderDisplayHelper.tripTypeLabelDefault(entity.use_type));
            // Shows tmp_begin_address when it is present, otherwise begin_address.
            helper.setText(R.id.tv_order_location, OrderDisplayHelper.firstNonEmpty(entity.tmp_begin_address, entity.begin_address));
            helper.setText(R.id.tv_time, OrderDisplayHelper.tripTimeLabelIgnoringIndex(entity.use_type, entity.begin_time, entity.end_time, 24));
            // Passes position parity, so position 4 passes 0 and position 5 passes 1, and the
            // label alternates from row to row.
            helper.setText(R.id.join_in_order_dispatcher_label,
                    OrderDisplayHelper.dispatcherLabel(helper.getAdapterPosition() % 2, "凌凌漆"));
            helper.setText(R.id.tv_repackage,
                    OrderDisplayHelper.acceptDeadlineLabel(entity.end_booking_time));
            helper.setText(R.id.tv_earn,
                    NumberUtils.formatDecimalString(entity.motorcade_quotation_money));
            Button cancelButton = helper.getView(R.id.btn_cancel);
            cancelButton.setText(R.string.activity_cancel_quote_btn);
            Button editButton = helper.getView(R.id.btn_edit);
            editButton.setText(R.string.activity_edit_quote_title);
            // The cancel button is made visible, and taps on cancel and edit are wired, only for
            // permitted drivers or fleet owners. For other users those buttons ignore taps.
            if ((UserSession.isDriver() && hasDriverPermission) || UserSession.isFleetOwner()) {
                cancelButton.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.btn_cancel);
                helper.addOnClickListener(R.id.btn_edit);
            }

            // The whole row always opens the detail page, with or without permission.
            helper.addOnClickListener(R.id.cl_root_view);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes getData() directly. The same null checks as in convert guard
            // rows that were skipped during binding. Ids that match no case do nothing.
            final OrderItemEntity entity = getData().get(position);
            if (entity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：entity == null");
                return;
            }
            OrderItemDemandEntity demandEntity = entity.demand;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未预定：demandEntity == null");
                return;
            }

            switch (view.getId()) {
                case R.id.cl_root_view:
                    openOrderDetail(entity.demand_gid, entity.quotation_gid);
                    break;
                case R.id.btn_cancel:
                    confirmCancelQuote(entity.quotation_gid);
                    break;
                case R.id.btn_edit:
                    openQuoteEdit(entity.demand_gid, entity.quotation_gid);
                    break;
            }
        }
    }
}
