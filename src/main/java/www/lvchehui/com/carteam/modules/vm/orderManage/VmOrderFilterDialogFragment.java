/*
 * Shows a top-anchored dialog where the user picks order filters in grids (edit status, use type,
 * customer type, source, vehicle type, flow status) plus a begin and end date, and hands the
 * result to a host through FilterCallback. newInstance packs position, height, translucency and
 * the previous filter into arguments, which initEventAndData unpacks into fields. On the first
 * resume those values seed the grids. Each grid's choice is read back through a getter that falls
 * back to an UNKNOWN constant. Chosen times live in the TextViews' tags. Confirm builds a fresh
 * params object from the current UI, reset rebuilds everything empty, and cancel and close
 * dismiss.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseTopDialogFragment;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerTypeItem;
import www.lvchehui.com.carteam.entity.item.OrderSourceType;
import www.lvchehui.com.carteam.entity.item.OrderSourceTypeItem;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.UseTypeItem;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VehicleTypeItem;
import www.lvchehui.com.carteam.entity.item.VmFlowStatusType;
import www.lvchehui.com.carteam.entity.item.VmFlowStatusTypeItem;
import www.lvchehui.com.carteam.entity.item.VmOrderEditStatusType;
import www.lvchehui.com.carteam.entity.item.VmOrderEditStatusTypeItem;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;

public class VmOrderFilterDialogFragment extends BaseTopDialogFragment {
    public static final String TAG = VmOrderFilterDialogFragment.class.getSimpleName();
    /**
     * These three are read from the arguments in initEventAndData and returned by getYOffset,
     * isTranslucentNavigation and getDialogHeight; without arguments they stay 0 and false.
     */
    private int topYPosition;
    private boolean translucentDecor;
    private int argHeight;

    @BindView(R.id.rcv_order_edit_status_types)
    RecyclerView mRcvOrderEditStatusTypes;
    @BindView(R.id.rcv_order_types)
    RecyclerView mRcvOrderTypes;
    @BindView(R.id.rcv_customer_types)
    RecyclerView mRcvCustomerTypes;
    @BindView(R.id.rcv_order_source_types)
    RecyclerView mRcvOrderSourceTypes;
    @BindView(R.id.rcv_vehicle_types)
    RecyclerView mRcvVehicleTypes;
    @BindView(R.id.rcv_flow_status_types)
    RecyclerView mRcvFlowStatusTypes;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * The filter passed to newInstance, used only to seed the UI in restoreFilterUi; this class
     * never changes it, and confirming builds a new object instead.
     */
    private VmOrdersFilterParams filterParams;

    /**
     * There is one adapter per grid, each null until its update*List helper first runs and creates
     * it; the get*Type methods and onResume test for that null.
     */
    private TypeItemsListAdapter<VmOrderEditStatusTypeItem> editStatusAdapter;
    private TypeItemsListAdapter<UseTypeItem> useTypeAdapter;
    private TypeItemsListAdapter<CustomerTypeItem> customerTypeAdapter;
    private TypeItemsListAdapter<OrderSourceTypeItem> sourceTypeAdapter;
    private TypeItemsListAdapter<VehicleTypeItem> vehicleTypeAdapter;
    private TypeItemsListAdapter<VmFlowStatusTypeItem> flowStatusAdapter;

    /**
     * The keys written here must match the ones initEventAndData reads; putSerializable requires
     * VmOrdersFilterParams to be Serializable.
     */
    public static VmOrderFilterDialogFragment newInstance(int topYPosition,
                                                          boolean translucentDecor, int argHeight, VmOrdersFilterParams filterParams) {
        Bundle args = new Bundle();
        args.putInt("top_y_position", topYPosition);
        args.putInt("arg_height", argHeight);
        args.putBoolean("is_translucent_decor", translucentDecor);
        args.putSerializable("arg_filter_params", filterParams);

        VmOrderFilterDialogFragment fragment = new VmOrderFilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host found by FragmentHostFinder.findHost implements this: onFilter receives the params
     * built on confirm, onReset fires before the UI is cleared, and onCancel fires only for the
     * cancel button, since the close icon dismisses without any callback.
     */
    public interface FilterCallback {
        void onFilter(VmOrdersFilterParams filterParams);

        void onReset();

        void onCancel();
    }

    /**
     * The host is resolved again on each call rather than kept in a field, and every caller checks
     * the result for null before using it.
     */
    private FilterCallback getFilterCallback() {
        return FragmentHostFinder.findHost(this, FilterCallback.class);
    }

    /**
     * Returns the type of the first selected grid item; before the adapter exists or with nothing
     * selected it falls back to CustomerType.UNKNOWN, the same value resetFilters seeds. The other
     * get*Type methods follow this pattern with their own UNKNOWN constant.
     */
    private CustomerType getCustomerType() {
        if (customerTypeAdapter != null && customerTypeAdapter.getFirstSelectedItem() != null) {
            return customerTypeAdapter.getFirstSelectedItem().getType();
        }
        return CustomerType.UNKNOWN;
    }

    private VmFlowStatusType getFlowStatusType() {
        if (flowStatusAdapter != null && flowStatusAdapter.getFirstSelectedItem() != null) {
            return flowStatusAdapter.getFirstSelectedItem().getType();
        }
        return VmFlowStatusType.FLOW_STATUS_UNKNOWN;
    }

    private OrderSourceType getSourceType() {
        if (sourceTypeAdapter != null && sourceTypeAdapter.getFirstSelectedItem() != null) {
            return sourceTypeAdapter.getFirstSelectedItem().getType();
        }
        return OrderSourceType.UNKNOWN;
    }

    /**
     * A new object is built from the current UI state, so the filter held in the field stays as
     * passed in. Each time comes from its TextView tag, so an unset time yields
     * NumberUtils.DEFAULT_LONG.
     */
    private VmOrdersFilterParams buildFilterParams() {
        VmOrdersFilterParams filterParams = new VmOrdersFilterParams();
        filterParams.setFollow_status(getFlowStatusType());
        filterParams.setUse_type(getUseType());
        filterParams.setContact_type(getCustomerType());
        filterParams.setSource(getSourceType());
        filterParams.setQuote_car_type(getVehicleType());
        filterParams.setBegin_time(readTimeTag(mTvBeginTime));
        filterParams.setEnd_time(readTimeTag(mTvEndTime));
        return filterParams;
    }

    private UseType getUseType() {
        if (useTypeAdapter != null && useTypeAdapter.getFirstSelectedItem() != null) {
            return useTypeAdapter.getFirstSelectedItem().getType();
        }
        return UseType.UNKNOWN;
    }

    private VehicleType getVehicleType() {
        if (vehicleTypeAdapter != null && vehicleTypeAdapter.getFirstSelectedItem() != null) {
            return vehicleTypeAdapter.getFirstSelectedItem().getType();
        }
        return VehicleType.UNKNOWN;
    }

    /**
     * Seeds five of the grids and both time views from the argument filter; with no filter each
     * grid gets its UNKNOWN value and the time views are left untouched.
     */
    private void restoreFilterUi() {
        VmOrdersFilterParams p = filterParams;
        updateUseTypeList(p != null ? p.getUse_type() : UseType.UNKNOWN);
        updateCustomerTypeList(p != null ? p.getContact_type() : CustomerType.UNKNOWN);
        updateOrderSourceList(p != null ? p.getSource() : OrderSourceType.UNKNOWN);
        updateVehicleTypeList(p != null ? p.getQuote_car_type() : VehicleType.UNKNOWN);
        updateFlowStatusList(p != null ? p.getFollow_status() : VmFlowStatusType.FLOW_STATUS_UNKNOWN);
        if (p != null) {
            // A time of 0 counts as not set, so its view stays empty with no tag. For example,
            // begin 0 and end 1500000000 shows only the end date, formatted as seconds.
            if (p.getBegin_time() != 0L) {
                mTvBeginTime.setText(TimeUtils.formatDateFromSeconds(filterParams.getBegin_time()));
                mTvBeginTime.setTag(filterParams.getBegin_time());
            }
            if (filterParams.getEnd_time() != 0L) {
                mTvEndTime.setText(TimeUtils.formatDateFromSeconds(filterParams.getEnd_time()));
                mTvEndTime.setTag(filterParams.getEnd_time());
            }
        }
    }

    /**
     * Rebuilds every grid with its UNKNOWN value, creating the edit status grid here if it does
     * not exist yet. It also clears each time's text and tag, so readTimeTag falls back to its
     * default afterwards.
     */
    private void resetFilters() {
        updateEditStatusList(VmOrderEditStatusType.UNKNOWN);
        updateUseTypeList(UseType.UNKNOWN);
        updateCustomerTypeList(CustomerType.UNKNOWN);
        updateOrderSourceList(OrderSourceType.UNKNOWN);
        updateVehicleTypeList(VehicleType.UNKNOWN);
        updateFlowStatusList(VmFlowStatusType.FLOW_STATUS_UNKNOWN);
        mTvBeginTime.setText(null);
        mTvBeginTime.setTag(null);
        mTvEndTime.setText(null);
        mTvEndTime.setTag(null);
    }

    /**
     * When the begin tag reads 0, the picker opens at the server's current time in seconds;
     * otherwise it opens at the chosen time. The picked item goes straight into the begin view.
     */
    private void showBeginTimePicker() {
        PickerDialogs.showYearRangeDatePicker(getActivity(),
                readTimeTag(mTvBeginTime) == 0L ? TimeUtils.getServerTimeSeconds() : readTimeTag(mTvBeginTime),
                item -> applyTimeItem(mTvBeginTime, item));
    }

    /**
     * Works like the begin picker, but a pick earlier than the begin tag is dropped silently and
     * the old end time stays. For example, with begin 1000, a pick of 900 is ignored and a pick of
     * 1000 is accepted, because equal times pass.
     */
    private void showEndTimePicker() {
        PickerDialogs.showYearRangeDatePicker(getActivity(),
                readTimeTag(mTvEndTime) == 0L ? TimeUtils.getServerTimeSeconds() : readTimeTag(mTvEndTime),
                item -> {
                    // The end time may not lie before the begin time
                    if (item.getTime() < readTimeTag(mTvBeginTime)) {
                        return;
                    }
                    applyTimeItem(mTvEndTime, item);
                });
    }

    /**
     * The dialog dismisses only when a host callback is found; with none, it stays open and the
     * selection is not delivered.
     */
    private void confirmFilter() {
        if (getFilterCallback() != null) {
            getFilterCallback().onFilter(buildFilterParams());
            dismissDialog();
        }
    }

    // ---------------- Base contracts ----------------
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vm_order_filter;
    }

    /**
     * The three hooks below return fields set in initEventAndData, so a base class that reads them
     * before that method runs sees 0 and false.
     */
    @Override
    protected int getDialogHeight() {
        return argHeight;
    }

    @Override
    protected int getYOffset() {
        return topYPosition;
    }

    @Override
    protected boolean isTranslucentNavigation() {
        return translucentDecor;
    }

    /**
     * Without arguments, filterParams stays null and restoreFilterUi then seeds every grid it
     * fills with UNKNOWN.
     */
    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topYPosition = bundle.getInt("top_y_position");
            translucentDecor = bundle.getBoolean("is_translucent_decor");
            argHeight = bundle.getInt("arg_height");
            filterParams = (VmOrdersFilterParams) bundle.getSerializable("arg_filter_params");
        }
    }

    /**
     * The lists are built from the argument filter on the first resume only, so later resumes
     * keep the user's unconfirmed choices.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (useTypeAdapter == null) {
            restoreFilterUi();
        }
    }

    /**
     * Cancel dismisses even when no host is found. Reset notifies the host first, then clears the
     * UI, but leaves the dialog open. Confirm goes through confirmFilter, and close dismisses
     * without any callback.
     */
    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_cancel, R.id.tv_reset, R.id.tv_confirm, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                showBeginTimePicker();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.tv_cancel:
                if (getFilterCallback() != null) {
                    getFilterCallback().onCancel();
                }
                dismissDialog();
                break;
            case R.id.tv_reset:
                if (getFilterCallback() != null) {
                    getFilterCallback().onReset();
                }
                resetFilters();
                break;
            case R.id.tv_confirm:
                confirmFilter();
                break;
            case R.id.img_close:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // ---------------- UI list helpers ----------------
    private void updateEditStatusList(VmOrderEditStatusType type) {
        if (editStatusAdapter == null) {
            editStatusAdapter = new TypeItemsListAdapter<>(VmOrderEditStatusTypeItem.items(type.getType()),
                    R.layout.item_vm_order_edit_status_type_grid);
            mRcvOrderEditStatusTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvOrderEditStatusTypes.setAdapter(editStatusAdapter);
        } else {
            editStatusAdapter.setItems(VmOrderEditStatusTypeItem.items(type.getType()));
        }
    }

    /**
     * This grid has 4 columns. Its adapter being non-null is what onResume takes to mean the UI
     * was already seeded.
     */
    private void updateUseTypeList(UseType type) {
        if (useTypeAdapter == null) {
            useTypeAdapter = new TypeItemsListAdapter<>(UseTypeItem.items(type.getType()),
                    R.layout.item_order_use_type_grid);
            mRcvOrderTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcvOrderTypes.setAdapter(useTypeAdapter);
        } else {
            useTypeAdapter.setItems(UseTypeItem.items(type.getType()));
        }
    }

    /**
     * Unlike the other lists, this one is built with itemsAll rather than items.
     */
    private void updateCustomerTypeList(CustomerType type) {
        if (customerTypeAdapter == null) {
            customerTypeAdapter = new TypeItemsListAdapter<>(CustomerTypeItem.itemsAll(type.getType()),
                    R.layout.item_customer_type_grid);
            mRcvCustomerTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvCustomerTypes.setAdapter(customerTypeAdapter);
        } else {
            customerTypeAdapter.setItems(CustomerTypeItem.itemsAll(type.getType()));
        }
    }

    private void updateOrderSourceList(OrderSourceType type) {
        if (sourceTypeAdapter == null) {
            sourceTypeAdapter = new TypeItemsListAdapter<>(OrderSourceTypeItem.items(type.getType()),
                    R.layout.item_order_source_type_grid);
            mRcvOrderSourceTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvOrderSourceTypes.setAdapter(sourceTypeAdapter);
        } else {
            sourceTypeAdapter.setItems(OrderSourceTypeItem.items(type.getType()));
        }
    }

    private void updateVehicleTypeList(VehicleType type) {
        if (vehicleTypeAdapter == null) {
            vehicleTypeAdapter = new TypeItemsListAdapter<>(VehicleTypeItem.items(type.getType()),
                    R.layout.item_vehicle_type_grid);
            mRcvVehicleTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvVehicleTypes.setAdapter(vehicleTypeAdapter);
        } else {
            vehicleTypeAdapter.setItems(VehicleTypeItem.items(type.getType()));
        }
    }

    /**
     * The flow status grid reuses the vehicle type item layout.
     */
    private void updateFlowStatusList(VmFlowStatusType type) {
        if (flowStatusAdapter == null) {
            flowStatusAdapter = new TypeItemsListAdapter<>(VmFlowStatusTypeItem.items(type.getType()),
                    R.layout.item_vehicle_type_grid);
            mRcvFlowStatusTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvFlowStatusTypes.setAdapter(flowStatusAdapter);
        } else {
            flowStatusAdapter.setItems(VmFlowStatusTypeItem.items(type.getType()));
        }
    }

    /**
     * The text shows the item's display string, while the tag holds item.getTime(), the value that
     * readTimeTag returns and buildFilterParams sends.
     */
    private void applyTimeItem(TextView view, TimeItem item) {
        view.setText(item.getDisplay());
        view.setTag(item.getTime());
    }

    // The selected time is kept in the view's tag
    private Long readTimeTag(TextView textView) {
        // Any tag that is not a Long, including the null set by resetFilters, yields
        // NumberUtils.DEFAULT_LONG. The boxed Long result is unboxed when callers compare it with
        // 0L or another time.
        if (textView.getTag() instanceof Long) {
            return (Long) textView.getTag();
        }
        return NumberUtils.DEFAULT_LONG;
    }
}
