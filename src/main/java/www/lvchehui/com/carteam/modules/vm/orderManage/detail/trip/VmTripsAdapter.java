/*
 * Binds each trip of an order into a collapsible card showing route, time, passengers, vehicle
 * description and action buttons. The trip's quotes appear in a nested list driven by
 * VmVehiclesAdapter. The order status, editable flag and request type given at construction apply
 * to every row, and status and editable are also handed to each nested adapter. Button clicks and
 * the nested adapter's QuoteActionListener events are relayed to a single TripActionListener. That
 * listener is looked up when each event fires, so setListener may come after rows are bound.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class VmTripsAdapter extends BaseQuickAdapter<VmOrderItemDemandEntity, BaseViewHolder> {

    /**
     * FINISHED hides each row's operation bar; the value is also passed to every nested quote
     * adapter.
     */
    private VmOrderStatusType orderStatus;
    private boolean editable;
    /**
     * Passed unchanged into every onXbcDetail call.
     */
    private int requestType;
    /**
     * May be null; every relay checks it before calling.
     */
    private TripActionListener listener;

    public VmTripsAdapter(List<VmOrderItemDemandEntity> data,
                          VmOrderStatusType statusType,
                          boolean editable,
                          int type,
                          int requestType) {
        // Every row inflates item_vm_trip; data is the list of trips shown, one row per trip.
        super(R.layout.item_vm_trip, data);
        this.orderStatus = statusType;
        this.editable = editable;
        this.requestType = requestType;
    }

    /**
     * Runs on every bind, including recycled holders, so most optional sections set both their
     * shown and hidden state here rather than relying on layout defaults.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final VmOrderItemDemandEntity item) {
        final CheckedTextView tvToggleCollapse = (CheckedTextView) helper.getView(R.id.item_order_vehicle_demand_ctv_toggle_collapse);
        // The check mark mirrors the trip's collapsed flag, which lives on the entity and so
        // survives recycling.
        tvToggleCollapse.setChecked(item.isCollapsed());
        // The click flips only the flag and the check mark; header, body and nested list
        // visibility follow the flag only when the row is bound again.
        tvToggleCollapse.setOnClickListener(v -> {
            tvToggleCollapse.toggle();
            item.setCollapsed(!item.isCollapsed());
            if (getListener() != null) {
                // getAdapterPosition is read when the click happens, so it reflects moves since
                // binding; RecyclerView gives NO_POSITION (-1) for a holder already removed.
                getListener().onToggleCollapse(helper.getAdapterPosition());
            }
        });
        LinearLayout llVehicleHeaderContainer = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_vehicle_header);
        LinearLayout llVehicleBodyContainer = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_vehicle_body);
        llVehicleHeaderContainer.setVisibility(item.isCollapsed() ? View.GONE : View.VISIBLE);
        llVehicleBodyContainer.setVisibility(item.isCollapsed() ? View.GONE : View.VISIBLE);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_order_number);
        // A list of exactly one trip shows the bare order number. Otherwise a one-based index and
        // the total are appended, e.g. adapter position 1 in a list of three gives the suffix
        // -2/3.
        boolean onlySingle = !CollectionUtils.isEmpty(getData()) && getData().size() == 1;
        if (onlySingle) {
            tvTitle.setText(String.format("（订单号%s）", item.getRequest_order()));
        } else {
            tvTitle.setText(String.format(Locale.CHINESE, "（订单号%s-%d/%d）", item.getRequest_order(), helper.getAdapterPosition() + 1, getData().size()));
        }
        helper.setText(R.id.item_order_vehicle_demand_tv_time_range,
                String.format("%s-%s",
                        TimeUtils.formatYearMonthDayTime(item.begin_time),
                        TimeUtils.formatYearMonthDayTime(item.end_time)));

        helper.setText(R.id.item_order_vehicle_demand_tv_passenger_count,
                String.format(Locale.CHINESE, "%d人", item.pepole_num));
        if (!TextUtils.isEmpty(item.begin_name)) {
            helper.setText(R.id.item_order_vehicle_demand_tv_begin, item.begin_name);
        }
        // Outside the expanded branch below, the passenger note shows whenever pepole_note is
        // non-empty, wrapped in parentheses.
        TextView tvPassengersNote = (TextView) helper.getView(R.id.item_order_vehicle_demand_tv_passenger_note);
        if (!TextUtils.isEmpty(item.pepole_note)) {
            tvPassengersNote.setVisibility(View.VISIBLE);
            tvPassengersNote.setText("(" + item.pepole_note + ")");
        } else {
            tvPassengersNote.setVisibility(View.GONE);
        }
        LinearLayout llVias = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_vias);
        // Via points are joined into one line by CollectionUtils.join; the row is hidden when the
        // list is null or empty.
        if (!CollectionUtils.isEmpty(item.midway_address)) {
            llVias.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_order_vehicle_demand_tv_vias, CollectionUtils.join(item.midway_address));
        } else {
            llVias.setVisibility(View.GONE);
        }
        LinearLayout llEnd = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_end);
        if (!TextUtils.isEmpty(item.end_name)) {
            llEnd.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_order_vehicle_demand_tv_end, item.end_name);
        } else {
            llEnd.setVisibility(View.GONE);
        }
        LinearLayout llTripInfo = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_trip_info);
        if (!TextUtils.isEmpty(item.use_trip)) {
            llTripInfo.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_order_vehicle_demand_tv_trip_info, item.use_trip);
        } else {
            llTripInfo.setVisibility(View.GONE);
        }
        LinearLayout llTripNote = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_trip_note);
        if (!TextUtils.isEmpty(item.use_remark)) {
            llTripNote.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_order_vehicle_demand_tv_trip_note, item.use_remark);
        } else {
            llTripNote.setVisibility(View.GONE);
        }
        // In this holder, setGone's flag means visible: true shows the vehicle description and
        // false hides it.
        if (!TextUtils.isEmpty(item.cars_describe)) {
            helper.setGone(R.id.item_order_vehicle_demand_tv_vehicle_info, true);
            helper.setText(R.id.item_order_vehicle_demand_tv_vehicle_info, item.cars_describe);
        } else {
            helper.setGone(R.id.item_order_vehicle_demand_tv_vehicle_info, false);
        }
        LinearLayout llOperation = (LinearLayout) helper.getView(R.id.item_order_vehicle_demand_ll_operation);
        // Every status except FINISHED keeps the operation bar visible.
        llOperation.setVisibility(orderStatus == VmOrderStatusType.FINISHED ? View.GONE : View.VISIBLE);
        Button btnCancel = (Button) helper.getView(R.id.item_order_vehicle_demand_btn_cancel);
        // Cancel is hidden for use_type 2 regardless of list size; for other trips it is hidden
        // only when the order holds a single trip.
        if (item.use_type == 2) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(onlySingle ? View.GONE : View.VISIBLE);
        }
        Button btnEdit = (Button) helper.getView(R.id.item_order_vehicle_demand_btn_edit);
        if (VmOrderHelper.getQuotesOfType(item, VehicleType.XBC.getType()).size() > 0) { //如果有小包车，去掉编辑按钮
            btnEdit.setVisibility(View.GONE);
        } else {
            btnEdit.setVisibility(View.VISIBLE);
        }

        if (!item.isCollapsed()) { // 如果展开显示车辆信息
            if (CollectionUtils.isEmpty(item.quotation_list)) { // 无报价时隐藏车辆列表
                llVehicleBodyContainer.setVisibility(View.GONE);
                // With no quotes the passenger note is shown only when pepole_note is set.
                tvPassengersNote.setVisibility(TextUtils.isEmpty(item.pepole_note) ? View.GONE : View.VISIBLE);
            } else { // 有报价时显示车辆列表
                // With quotes present, the passenger note is hidden even when pepole_note is set.
                tvPassengersNote.setVisibility(View.GONE);
                llVehicleBodyContainer.setVisibility(View.VISIBLE);
                // A new layout manager and nested adapter are created on each bind of an expanded
                // row, replacing whatever a recycled holder carried.
                RecyclerView rvVehicle = helper.getView(R.id.item_order_vehicle_demand_rv_vehicles);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setSmoothScrollbarEnabled(true);
                rvVehicle.setLayoutManager(layoutManager);
                rvVehicle.setHasFixedSize(true);
                // With nested scrolling off, the inner list does not scroll on its own and the
                // outer list handles the gesture.
                rvVehicle.setNestedScrollingEnabled(false);
                // The last argument is true once the trip has ended. end_time is parsed as seconds
                // and compared with the current time in seconds, e.g. an end_time 100 seconds
                // before now gives true. A null or non-numeric end_time makes Long.parseLong throw
                // NumberFormatException.
                VmVehiclesAdapter adapter = new VmVehiclesAdapter(item.quotation_list,
                        orderStatus,
                        editable,
                        Long.parseLong(item.end_time) < System.currentTimeMillis() / 1000L);
                // Selection and deletion gain the row position and trip. Quote changes gain the
                // trip, extra-fund changes gain the trip's request order, and the remaining events
                // pass straight through.
                adapter.setListener(new QuoteActionListener() {
                    @Override
                    public void onVehicleQuoteSelected(VehicleType type, VmOrderItemDemandQuoteEntity quote) {
                        if (getListener() != null) {
                            getListener().onQuoteSelected(helper.getAdapterPosition(), item, type, quote);
                        }
                    }

                    @Override
                    public void onVehicleQuoteDeleted(VehicleType type, VmOrderItemDemandQuoteEntity quote) {
                        if (getListener() != null) {
                            getListener().onQuoteDeleted(helper.getAdapterPosition(), item, type, quote);
                        }
                    }

                    @Override
                    public void onVehicleQuoteChanged(VehicleType type, VmOrderItemDemandQuoteEntity vehicle) {
                        if (getListener() != null) {
                            getListener().onVehicleQuoteChanged(type, vehicle);
                        }
                    }

                    @Override
                    public void onVehicleNoteChanged(VehicleType type, String note) {
                        if (getListener() != null) {
                            getListener().onVehicleNoteChanged(type, note);
                        }
                    }

                    @Override
                    public void onTimeChanged(String start, long duration) {
                        if (getListener() != null) {
                            getListener().onTimeChanged(start, duration);
                        }
                    }

                    @Override
                    public void onQuoteChanged(VmOrderItemDemandQuoteEntity quoteEntity) {
                        if (getListener() != null) {
                            getListener().onTripQuoteChanged(item, quoteEntity);
                        }
                    }

                    @Override
                    public void onExtraFundChanged(ExtraFundFilterType type, VmOrderItemDemandQuoteEntity quotation, boolean selected) {
                        if (getListener() != null) {
                            // The trip's request_order is what arrives as tripGid. The fund type
                            // is moved after the quotation to match TripActionListener's parameter
                            // order.
                            getListener().onExtraFundChanged(item.getRequest_order(), quotation, type, selected);
                        }
                    }

                    @Override
                    public void onNoteChanged(String note) {
                        if (getListener() != null) {
                            getListener().onNoteChanged(note);
                        }
                    }

                    @Override
                    public void onNoteDeleted(String note) {
                        if (getListener() != null) {
                            getListener().onNoteDeleted(note);
                        }
                    }

                    @Override
                    public void onVehicleNoteDeleted(VehicleType type, String note) {
                        if (getListener() != null) {
                            getListener().onVehicleNoteDeleted(type, note);
                        }
                    }
                });
                rvVehicle.setAdapter(adapter);
            }
        }
        // Cancelling is blocked as soon as one quote has salary_status 2; the loop stops at that
        // quote. A trip with no quotes never needs the dialog.
        btnCancel.setOnClickListener(v -> {
            boolean needConfirm = false;
            if (!CollectionUtils.isEmpty(item.quotation_list) && item.quotation_list != null && item.quotation_list.size() > 0) {
                for (int i = 0; i < item.quotation_list.size(); i++) {
                    if (item.quotation_list.get(i).other_flow_list.salary_status == 2) {  // 财务已确认
                        needConfirm = true;
                        break;
                    }
                }
            }

            // When blocked, only the dialog appears and the listener is not told of the attempt.
            if (needConfirm) {
                showCannotCancelDialog();
            } else {
                if (getListener() != null) {
                    // vehicle_demand_gid fills the orderGid parameter and gid fills demandGid.
                    getListener().onTripCancel(helper.getAdapterPosition(), item.vehicle_demand_gid, item.gid);
                }
            }

        });
        Button btnSmallChartered = (Button) helper.getView(R.id.item_order_vehicle_demand_btn_small_chartered);
        // Unlike cancel and edit, this button is shown for every trip and status.
        btnSmallChartered.setVisibility(View.VISIBLE);
        helper.getView(R.id.item_order_vehicle_demand_btn_small_chartered).setOnClickListener(v -> {
            if (getListener() != null) {
                // 取小包车报价信息，没有时使用默认值
                VmOrderItemDemandQuoteXbcEntity xbcEntity = VmOrderHelper.getFirstXbcInfo(item);
                if (xbcEntity != null) {
                    // The first small-charter entry supplies the demand and quotation ids, its
                    // request status and its newest adjustment; xbc_status always comes from the
                    // trip itself.
                    getListener().onXbcDetail(helper.getAdapterPosition(), item.vehicle_demand_gid, item.gid, item.xbc_status, xbcEntity.demand_gid, xbcEntity.quotation_gid, xbcEntity.request_status, requestType, xbcEntity.QuotationAdjuestment_new);
                } else {
                    // The defaults are empty ids, request status 1 and no adjustment entity.
                    getListener().onXbcDetail(helper.getAdapterPosition(), item.vehicle_demand_gid, item.gid, item.xbc_status, "", "", 1, requestType, null);
                }
            }
        });
        btnEdit.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onTripEdit(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.item_order_vehicle_demand_btn_refresh).setOnClickListener(v -> {
            if (getListener() != null) {
                // Refresh carries no row data, so the host reloads without knowing which trip was
                // tapped.
                getListener().onRefresh();
            }
        });
    }

    /**
     * Shown in place of onTripCancel. The dialog is cancelable and its single button has no click
     * handler, so closing it changes nothing.
     */
    private void showCannotCancelDialog() {
        final CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(mContext);
        dialogBuilder.setTitle("当前状态无法取消行程");
        dialogBuilder.setMessage(
                "无法取消行程，当前司机薪资的额外款项，财务已确认，若要删除请让财务撤回款项");
        dialogBuilder.setSingleButton("确定", null);
        dialogBuilder.setCancelable(true);
        dialogBuilder.create().show();
    }

    /**
     * Safe to call before or after binding, because each handler reads the field only when its
     * event fires.
     */
    public void setListener(TripActionListener listener) {
        this.listener = listener;
    }

    public TripActionListener getListener() {
        return listener;
    }
}
