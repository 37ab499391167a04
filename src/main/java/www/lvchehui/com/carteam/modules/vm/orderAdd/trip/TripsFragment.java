/*
 * Builds and edits the trips of a vehicle order. Each trip is a view in mLlInflateTrips, and the
 * values the user picks are stored on those views as tags and text, so the view tree is the form
 * state. A click handler records which trip and which vehicle row was touched, then opens a picker
 * from the base class. The matching on...Selected callback reads those indexes back to find the
 * row it updates. The use type chosen in the grid decides how many trip views exist and which
 * fields they show. On submit the views are validated, read back into VmTripsParams and pushed to
 * the host callback.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.UseTypeItem;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleBindDriverEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.XBCAddThreeDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAbstractActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.WarmHintDialogFragment;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 填写行程（VM端）
 */
public class TripsFragment extends TripsAbstractFragment {
    /**
     * Log tag, also used as the fragment-manager tag for the three-item dialog opened by
     * showXbcAddDialog.
     */
    private static final String TAG = TripsFragment.class.getSimpleName();
    /**
     * Shown only for round trips. A checked change rebuilds the trip views through restoreTrips,
     * using the listener set in setupOrderTypes.
     */
    @BindView(R.id.rgTripTemplatesForRoundTrip)
    RadioGroup mRgTripTemplatesForRoundTrip;
    @BindView(R.id.rbRoundSameTemplate)
    RadioButton mRbRoundSameTemplate;
    @BindView(R.id.rbRoundDifferentTemplate)
    RadioButton mRbRoundDifferentTemplate;
    /**
     * Holds the add-trip button. onUseTypeSelected makes it visible only for the single-day and
     * multi-day types, because the other types have a fixed number of trips.
     */
    @BindView(R.id.llAddTrip)
    LinearLayout mLlAddTrip;
    /**
     * Its direct children are the trip layouts. A child's position is the trip index that every
     * click handler, callback and getTripLayout uses.
     */
    @BindView(R.id.llInflateTrips)
    LinearLayout mLlInflateTrips;
    /**
     * Four-column grid of use types. Clicking an item rebuilds every trip view for that type.
     */
    @BindView(R.id.rcvOrderTypes)
    RecyclerView mRcvOrderTypes;

    //选中的行程下标
    private int mClickedTripIndex;
    //选中的外调车辆下标
    private int mClickedSubIndex;
    //选中的内调车辆下标
    private int mClickedCarIndex;
    // 用车类型列表适配器
    private TypeItemsListAdapter<UseTypeItem> mOrderTypesAdapter;
    /**
     * Set to true only by updateViews when the order's contact_type is 3, and never set back to
     * false here. While it is true, no trip shows the add-car button, whether the trip is inflated
     * later or its vehicle lists become empty again.
     */
    private boolean isXbcEditMode;
    /**
     * Header views that are filled from the order detail and shown only when the order's
     * contact_type is 3.
     */
    @BindView(R.id.tv_quote)
    TextView mTvQuote;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_number_cars)
    TextView mTvNumberCars;
    @BindView(R.id.tv_begin_address_xbc)
    TextView mTvBeginAddress;
    @BindView(R.id.ll_start_address)
    LinearLayout ll_start_address;
    @BindView(R.id.tv_end_address_xbc)
    TextView mTvEndAddress;
    @BindView(R.id.ll_end_area_address)
    LinearLayout ll_end_area_address;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_xbc_edit_title)
    LinearLayout mLlXbcEditTitle;
    /**
     * Hidden when the order's contact_type is 3, so the back-to-previous-page path is not offered
     * there.
     */
    @BindView(R.id.btn_previous_step)
    Button mBtnPreviousStep;
    /**
     * Null until an updateViews overload stores it. Its demand_flow_list is the fund flow list
     * that decides whether vehicles and trips may be deleted.
     */
    private VmOrderDetailEntity mOrderDetail;
    // 用车类型
    private int mUseTypeCode;

    /**
     * Without a use-type argument, Bundle.getInt returns 0 in onViewCreated.
     * UseType.getTypeByCode(0) then decides the starting type, and setupOrderTypes can still
     * recompute it from the trip dates.
     */
    public static TripsFragment newInstance(VmTripsParams vmTripsParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_TRIPS_PARAMS", vmTripsParams);
        TripsFragment fragment = new TripsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The use-type code is read in onViewCreated before setupOrderTypes runs, so it seeds the type
     * that the trip dates may then override.
     */
    public static TripsFragment newInstance(VmTripsParams vmTripsParams, int useTypeCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_TRIPS_PARAMS", vmTripsParams);
        bundle.putInt("ARG_USE_TYPE", useTypeCode);
        TripsFragment fragment = new TripsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 删除外调车辆
     */
    private void onDelOuterVehicle(LinearLayout llOuterMotorcades, LinearLayout outerVehicleView,
            LinearLayout outerVehicle) {
        // For an outer row, the trip list sits two levels above the outer-vehicle list, so
        // indexOfTripForLayout gives the trip index. A result of -1 makes getTripLayout return
        // null and ends the method below.
        setClickedTripIndex(indexOfTripForLayout(llOuterMotorcades));
        // Position of the row inside this trip's outer-vehicle list. The outer pickers read it
        // later to find the same row again.
        mClickedSubIndex = llOuterMotorcades.indexOfChild(outerVehicleView);
        LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex + "]");
        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) return;
        // Rows loaded from a saved order carry a gid. Rows added in this session do not, so they
        // skip every fund check and are removed at once.
        VehicleQuotationCarParams vehicle = readOuterVehicleItem(outerVehicleView);
        if (vehicle != null && !TextUtils.isEmpty(vehicle.getGid())) {
            // A confirmed driver collection flow for this car blocks deletion outright, before the
            // motorcade fund check.
            if (isCarPaid(vehicle)) {
                showConfirmDialog("当前无法删除排班车辆", "当前司机代收款已有交代，无法删除排班车辆", null);
                return;
            }
            // Maps each motorcade gid to its funded outer vehicles. The map is built from the
            // order's flow list and the outer vehicles of all trips, not only the clicked trip.
            Map<String, List<VehicleQuotationCarParams>> mapWithFund
                    = getFundedOuterMotorcadesMap(getDemandFlowList(), collectCarParams());
            LogUtils.logDebug(TAG, "onDelOuterVehicle: mapWithFund = " + mapWithFund);
            if (mapWithFund.size() != 0 && mapWithFund.containsKey(vehicle.getMotorcade_gid())) {

                // Counts how many vehicles of this row's motorcade getAssignedVehicles still
                // reports. If the motorcade has funds and this is its only vehicle (count 1),
                // deletion is refused. With two or more, the row is removed without a confirm
                // dialog.
                int count = getAssignedVehicles(vehicle.getMotorcade_gid()
                        , mapWithFund.get(vehicle.getMotorcade_gid())).size();
                LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex
                        + "]，该车队有外调款项，且已指派" + count + "辆车");
                if (count == 1) {
                    showConfirmDialog("当前状态无法删除车辆", "当前车辆的外调车队已有交代款项，无法清空！", null);
                    return;
                }
                LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex
                        + "]，线上数据本地删除");
                removeOuterCarViewFromTrip(inflateTrip, llOuterMotorcades, outerVehicleView, outerVehicle);
                return;
            }

            LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex
                    + "]，该车队无外调款项");
            // A nonzero notice status gives the dialog a title and a message warning that the
            // driver will be sent a message. Zero shows a plain untitled confirmation.
            boolean noticed = vehicle.getNotice_driver_status() != 0;
            showTwoButtonDialog(noticed ? "确认删除车辆" : null,
                    noticed ? "行程已通知司机，删除车辆将发送短信/语音消息通知司机。" : "确认删除车辆",
                    clickView -> {
                        LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex
                                + "]，线上数据本地删除");
                        // Runs only when the user confirms. It uses the views captured at click
                        // time, not the index fields, so a later click cannot redirect it.
                        removeOuterCarViewFromTrip(inflateTrip, llOuterMotorcades, outerVehicleView, outerVehicle);
                    });
        } else {
            // Row never saved (no params or no gid): nothing on the server refers to it, so it is
            // dropped straight away.
            LogUtils.logDebug(TAG, "onDelOuterVehicle: [" + mClickedTripIndex + ", " + mClickedSubIndex
                    + "]，本地数据本地删除");
            removeOuterCarViewFromTrip(inflateTrip, llOuterMotorcades, outerVehicleView, outerVehicle);
        }
    }

    /**
     * Inner car rows sit one level deeper than outer rows, so the trip index comes from
     * indexOfTripOfChild, three parents up. mClickedCarIndex is what onDriverChanged later uses to
     * find the row. A car must be chosen before a backup driver can be picked.
     */
    private void onInnerDriverBackupSelect(LinearLayout tripItem, LinearLayout innerCarItem) {
        mClickedTripIndex = indexOfTripOfChild(tripItem);
        mClickedCarIndex = tripItem.indexOfChild(innerCarItem);

        VehicleQuotationCarParams carParams = readInnerVehicleItem(innerCarItem);
        LogUtils.logDebug(TAG, "onInnerDriverBackupClick: " + carParams);
        if (carParams != null && !TextUtils.isEmpty(carParams.getCars_gid())) {
            startDriverSelectForEdit(carParams);
            return;
        }
        showToast("请先选择车辆");
    }

    /**
     * When round-trip legs use different templates and the outbound begin area is chosen, the
     * return leg's end area is filled with the same place if it is still empty. This way the
     * return ends where the outbound started.
     */
    @Override
    protected void onBeginAreaSelected(AreaParams areaParams) {
        setBeginArea(getTripLayout(mClickedTripIndex), areaParams);
        if (isFirstTrip(mClickedTripIndex) && getEndAreaParams(getTripLayout(1)) == null) {
            setEndArea(getTripLayout(1), areaParams);
        }
    }

    /**
     * Appends the picked outer vehicle to the trip recorded in mClickedTripIndex. It then hides
     * the dispatch button, as inflateOrderTrip does for any trip that already has vehicles.
     */
    @Override
    public void onOuterVehicleAdded(VehicleQuotationCarParams carParams) {
        LinearLayout trip = (LinearLayout) mLlInflateTrips.getChildAt(mClickedTripIndex);
        if (trip == null) {
            LogUtils.logDebug(TAG, "onOuterMotorcadeClicked: llInflateTrip == null");
            return;
        }
        LinearLayout llOuterMotorcades = (LinearLayout) trip.findViewById(R.id.ll_outer_vehicles);
        if (llOuterMotorcades == null) {
            LogUtils.logDebug(TAG, "onOuterMotorcadeClicked: llOuterMotorcades == null");
            return;
        }
        llOuterMotorcades.setVisibility(View.VISIBLE);
        addOuterCarView(llOuterMotorcades, carParams);
        showAddTripButton(trip, false);
    }

    /**
     * Returns the host's isFeeValid result, or false when the host is not an
     * OrderAbstractActivity. In bindDriverPayField, true means the customer pays online, so the
     * driver collection field stays locked.
     */
    public boolean isTripsEditable() {
        if (getActivity() instanceof OrderAbstractActivity) {
            return ((OrderAbstractActivity) getActivity()).isFeeValid();
        }
        return false;
    }

    /**
     * Returns the host's fee info text, or an empty string for other hosts. A non-empty value
     * makes saveTrips show it in a second dialog before pushing.
     */
    public String getOrderKey() {
        if (getActivity() instanceof OrderAbstractActivity) {
            return ((OrderAbstractActivity) getActivity()).getFeeInfo();
        }
        return "";
    }

    @OnClick({R.id.btn_add_trip, R.id.btn_previous_step, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_trip:
                // Collapses every existing trip into its time-summary state before the new blank
                // trip is appended at the end.
                resetTripCheckStates();
                // A null params argument leaves every field of the new trip empty and no params
                // tag on the trip view.
                inflateOrderTrip(getUseType(), (VmTripParams) null);
                break;

            case R.id.btn_previous_step:
                if (getActivity() instanceof OrderAbstractActivity) {
                    ((OrderAbstractActivity) getActivity()).showPreviousPage();
                }
                break;

            case R.id.btn_confirm_submit:
                // Returns the message for the first incomplete trip, or null when every trip
                // passes validateTripLayout.
                String errorHint = validateTrips(getUseType());
                if (!TextUtils.isEmpty(errorHint)) {

                    FragmentActivity activity = getActivity();
                    // A failed validation can still be saved as a draft, but only when adding a
                    // new order or editing a draft. In other cases the message appears as a toast
                    // and nothing is pushed.
                    boolean editable = false;
                    if (activity instanceof OrderEditActivity) {
                        OrderEditActivity orderEdit = (OrderEditActivity) activity;
                        editable = orderEdit.isDraftEdit();
                    }

                    if (editable || activity instanceof OrderAddActivity) {
                        showSaveDraftDialog(errorHint);
                    } else {
                        showToast(errorHint);
                    }
                } else {
                    // When VmOrderHelper.allTripsValid accepts the collected trips, saveTrips runs
                    // its fare check and dialogs. Otherwise the params are pushed to the host
                    // directly.
                    if (VmOrderHelper.allTripsValid(collectTrips())) {
                        saveTrips();
                    } else {
                        pushTripsParams(buildTripsParams());
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            VmTripsParams vmTripsParams = (VmTripsParams) getArguments().getSerializable("ARG_TRIPS_PARAMS");
            // Falls back to 0 when the fragment was created with the overload that takes no use
            // type.
            mUseTypeCode = getArguments().getInt("ARG_USE_TYPE");
            if (vmTripsParams != null) {
                // The type grid adapter is created only here. Without trip params it stays null,
                // so getUseType reports UNKNOWN and no trip views are inflated.
                setupOrderTypes(vmTripsParams.getDemand_group());
            }
        }

    }

    /**
     * 推送路程参数
     */
    void pushTripsParams(VmTripsParams tripsParams) {
        // Does nothing when no host in the fragment chain implements VmTripsParamsCallback, so the
        // params are silently dropped.
        VmTripsParamsCallback tripsListener = getTripsListener();
        if (tripsListener != null) {
            tripsListener.onParamsSelected(tripsParams);
        }
    }

    /**
     * 外调车辆选择司机
     */
    private void onInnerCarClick(LinearLayout innerVehiclesLayout, LinearLayout innerCarItem) {
        // Handles the driver button of an outer row. Both indexes are set first because the result
        // arrives in onOuterDriverSelected, which uses them to find the row. An incomplete trip
        // (checkTripForSave returns true) stops the picker from opening.
        mClickedSubIndex = innerVehiclesLayout.indexOfChild(innerCarItem);
        mClickedTripIndex = indexOfTripForLayout(innerVehiclesLayout);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startOuterDriverSelect(readOuterVehicleItem(innerCarItem));
    }

    /**
     * Mirrors onBeginAreaSelected. With different round-trip templates, the outbound end area
     * seeds the return leg's begin area when that is still empty.
     */
    @Override
    protected void onEndAreaSelected(AreaParams areaParams) {
        setEndArea(getTripLayout(mClickedTripIndex), areaParams);
        if (isFirstTrip(mClickedTripIndex) && getBeginArea(getTripLayout(1)) == null) {
            setBeginArea(getTripLayout(1), areaParams);
        }
    }

    /**
     * Used for outer rows that have no car yet. It opens the outer vehicle picker, whose result in
     * onOuterVehicleSelected switches the row into assigned-vehicle mode.
     */
    private void onInnerDriverSelectClick(LinearLayout tripItem, LinearLayout innerCarItem) {
        mClickedSubIndex = tripItem.indexOfChild(innerCarItem);
        mClickedTripIndex = indexOfTripForLayout(tripItem);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startOuterVehicleSelect(readOuterVehicleItem(innerCarItem));
    }

    /**
     * 外调车辆选择备用司机
     */
    private void onOuterDriverBackupClick(LinearLayout tripItem, LinearLayout innerCarItem) {
        // Opens the deputy driver picker for an outer row. The choice comes back in
        // onDeputyDriverSelected through the same two indexes.
        mClickedSubIndex = tripItem.indexOfChild(innerCarItem);
        mClickedTripIndex = indexOfTripForLayout(tripItem);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startDeputyDriverSelect(readOuterVehicleItem(innerCarItem));
    }

    /**
     * 编辑享包车调度
     *
     * @param serverCar 享包车调度容器
     */
    private void onAddOuterCarClick(LinearLayout serverCar) {
        // serverCar is the trip's dispatch container, two levels below the trip layout. This path
        // uses checkTripValid, the full check, and passes the demand already stored in the
        // container so the editor starts from it.
        mClickedTripIndex = indexOfTripForRow(serverCar);
        if (!checkTripValid(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        VmSingleTripParams tripParams = getSingleTripParams(mClickedTripIndex);

        startXbcDemandEdit(tripParams, getXbcDemandParams(serverCar));
    }

    /**
     * Same stricter validation as editing, but starts a new dispatch demand, with no existing
     * demand params, for the trip's current values.
     */
    final void onOuterCarsAddClick(LinearLayout inflateTrip) {
        mClickedTripIndex = indexOfTripForRow(inflateTrip);
        if (!checkTripValid(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startXbcDemand(getSingleTripParams(mClickedTripIndex));
    }

    /**
     * Opens the outer motorcade picker with no flag after the lighter completeness check.
     * btn_vm_self_car routes here when the trip's end time has not yet passed.
     */
    private void onDelOuterVehicleExpired(LinearLayout llOuterMotorcades) {
        mClickedTripIndex = indexOfTripForLayout(llOuterMotorcades);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startOuterMotorcadeSelect();
    }

    /**
     * Same as the handler above but calls startOuterMotorcadeSelectFor(true). btn_vm_self_car
     * routes here when the trip's end time is already before the current time.
     */
    private void onDelOuterVehicleUnexpired(LinearLayout llOuterMotorcades) {
        mClickedTripIndex = indexOfTripForLayout(llOuterMotorcades);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startOuterMotorcadeSelectFor(true);
    }

    protected void showXbcAddDialog(String message) {
        XBCAddThreeDialogFragment.newInstance().showDialog(getFragmentManager(), TAG);
    }

    /**
     * True only for index 0 when round-trip legs use different templates and two or more trips
     * exist. Callers use it to copy outbound values into trip 1.
     */
    private boolean isFirstTrip(int tripIndex) {
        return tripIndex == 0 && isRoundTripDifferentTemplates();
    }

    /**
     * Reads the radio button rather than the trip count alone, because the same-template mode
     * keeps a single trip view for both legs.
     */
    private boolean isRoundTripDifferentTemplates() {
        return getUseType() == UseType.ROUND_TRIP && mRbRoundDifferentTemplate.isChecked() && getTripCount() > 1;
    }

    /**
     * A negative position passes the bound check, but ViewGroup.getChildAt returns null for it. So
     * the -1 produced by the index lookups also ends up as null here.
     */
    private LinearLayout getTripLayout(int position) {
        if (position < mLlInflateTrips.getChildCount()) {
            return (LinearLayout) mLlInflateTrips.getChildAt(position);
        }
        return null;
    }

    /**
     * 行程的下标（向上三层）
     */
    private int indexOfTripOfChild(LinearLayout child) {
        // Walks three parents up, the depth of inner-vehicle containers and of inner rows' parent
        // lists, to reach the trip layout. It returns -1 when any ancestor is detached. Each cast
        // assumes every ancestor is a LinearLayout.
        LinearLayout childParent = (LinearLayout) child.getParent();
        if (childParent != null) {
            LinearLayout childGrandParent = (LinearLayout) childParent.getParent();
            if (childGrandParent != null) {
                LinearLayout childGreatGrandParent = (LinearLayout) childGrandParent.getParent();
                if (childGreatGrandParent != null) {
                    return mLlInflateTrips.indexOfChild(childGreatGrandParent);
                }
            }
        }
        return -1;
    }

    /**
     * Two levels up from an outer-vehicle list or similar container to the trip layout. It returns
     * -1 when the view is not attached that deep.
     */
    private int indexOfTripForLayout(LinearLayout caller) {
        LinearLayout grandParent = (LinearLayout) caller.getParent();
        if (grandParent != null) {
            LinearLayout parent = (LinearLayout) grandParent.getParent();
            if (parent != null) {
                return mLlInflateTrips.indexOfChild(parent);
            }
        }
        return -1;
    }

    /**
     * Same two-level walk, used for the dispatch container and its row.
     */
    private int indexOfTripForRow(LinearLayout row) {

        LinearLayout grandParent = (LinearLayout) row.getParent();
        if (grandParent != null) {
            LinearLayout parent = (LinearLayout) grandParent.getParent();
            if (parent != null) {
                return mLlInflateTrips.indexOfChild(parent);
            }
        }
        return -1;
    }

    /**
     * 车辆集合视图的显示与隐藏
     */
    private void setTripCarsVisible(LinearLayout tripItem, boolean visible) {
        // ll_server_car wraps the trip's inner and outer vehicle sections. It is hidden while a
        // dispatch demand occupies the trip and shown again when the demand is cancelled or
        // removed.
        LinearLayout llServerCar = (LinearLayout) tripItem.findViewById(R.id.ll_server_car);
        llServerCar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置行程
     */
    @SuppressWarnings("SameParameterValue")
    private void setTripChecked(LinearLayout inflateTripItem, boolean checked) {

        // Checked collapses the time pickers into a one-line range summary. Unchecked expands them
        // and clears the summary but leaves the checkbox state unchanged. Only
        // resetTripCheckStates calls it, always with true.
        LinearLayout ll_trip_time_choose = (LinearLayout) inflateTripItem.findViewById(R.id.ll_trip_time_choose);
        TextView tvTripTimesType = (TextView) inflateTripItem.findViewById(R.id.cb_tv_tripTimes);
        TextView tvTripTimeRange = (TextView) inflateTripItem.findViewById(R.id.tv_time_choose);
        ImageView iv_del_trip = (ImageView) inflateTripItem.findViewById(R.id.iv_del_trip);

        CheckedTextView cbTripTime = (CheckedTextView) inflateTripItem.findViewById(R.id.cb_tripTimes);
        LinearLayout dsSelectTime = (LinearLayout) inflateTripItem.findViewById(R.id.ds_selectTime);
        TextView beginTimeText = (TextView) inflateTripItem.findViewById(R.id.tv_trip_begin_time);
        TextView endTimeText = (TextView) inflateTripItem.findViewById(R.id.tv_trip_end_time);

        if (checked) {
            cbTripTime.setChecked(true);
            ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.select_trip));
            tvTripTimeRange.setVisibility(View.VISIBLE);
            // The tags hold epoch seconds. An unset time reads as 0 and is formatted as such in
            // the summary.
            long beginTime = VmOrderHelper.getTagLong(beginTimeText);
            long endTime = VmOrderHelper.getTagLong(endTimeText);
            // Shows the range in full-width parentheses as begin-end, each side formatted as
            // month, day and time from the seconds tag.
            tvTripTimeRange.setText(String.format("（%s-%s）", TimeUtils.formatMonthDayTimeFromSeconds(beginTime), TimeUtils.formatMonthDayTimeFromSeconds(endTime)));
            dsSelectTime.setVisibility(View.GONE);
        } else {
            ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.stroke_round_bg_white_gray));
            dsSelectTime.setVisibility(View.VISIBLE);
            tvTripTimeRange.setText(null);
        }
    }

    /**
     * VM端的订单
     */
    public void setupOrderTypes(ArrayList<VmTripParams> demandGroup) {
        // The stored type code may disagree with the loaded trips, so for the two day-based types
        // it is recomputed from the dates before the grid is built.
        UseType useType = UseType.getTypeByCode(mUseTypeCode);

        //根据行程数据重新计算出用车类型
        if ((useType == UseType.MULTI_DAY_TRIP || useType == UseType.SINGLE_DAY)
                && demandGroup != null && demandGroup.size() > 0) {
            // Only the first trip's begin and the last trip's end are used, so trips are assumed
            // to be in time order. If either value is null, the stored type is kept.
            VmTripParams firstTrip = demandGroup.get(0);
            VmTripParams lastTrip = demandGroup.get(demandGroup.size() - 1);
            if (firstTrip.getBegin_time() != null && lastTrip.getEnd_time() != null) {
                List<String> days = TimeUtils.getDateRangeSlashes(TimeUtils.formatDateFromSeconds(firstTrip.getBegin_time()),
                        TimeUtils.formatDateFromSeconds(lastTrip.getEnd_time()));
                // More than one date in the range from the first begin to the last end makes the
                // order multi-day. A range inside a single date makes it single-day.
                if (days != null && days.size() > 1) {
                    useType = UseType.MULTI_DAY_TRIP;
                } else {
                    useType = UseType.SINGLE_DAY;
                }
            }

        }

        // Clicking a type collects the current trip views first and rebuilds from them, so shared
        // fields survive a type switch. A null item returns early from onUseTypeSelected without
        // touching the views.
        mOrderTypesAdapter = new TypeItemsListAdapter<>(UseTypeItem.items(useType), R.layout.item_order_type,
                (clickedIndex,
                        clickedItem) -> onUseTypeSelected(clickedItem == null ? null : clickedItem.getType(), collectTrips()));
        mRcvOrderTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcvOrderTypes.setAdapter(mOrderTypesAdapter);
        // Switching between the same and different template collects the trips and rebuilds them
        // through restoreTrips, keeping the entered values of the first one or two trips.
        mRgTripTemplatesForRoundTrip.setOnCheckedChangeListener((radioGroup, clickedRadioButtonId) -> {
            ArrayList<VmTripParams> collectedTrips = collectTrips();
            restoreTrips(collectedTrips);
        });

        // A null or empty group becomes a new empty list so onUseTypeSelected can call size on it.
        // Each type then inflates one blank trip.
        onUseTypeSelected(useType,
                CollectionUtils.isEmpty(demandGroup) ? new ArrayList<>() : demandGroup);
    }

    /**
     * 选中用车类型
     */
    private void onUseTypeSelected(UseType useType, ArrayList<VmTripParams> demandGroup) {
        // Rebuilds every trip view from the passed params. Anything typed into the old views
        // survives only if the caller collected it into demandGroup first.
        if (useType == null) {
            LogUtils.logDebug(TAG, "onUseTypeSelected: useType == null");
            return;
        }
        mLlInflateTrips.removeAllViews();

        VmTripParams demand;
        if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP) {
            // Records the order category in the session: one label for single and round trips,
            // another for the day-based types.
            UserSession.setOrderType("单程往返");
        } else {
            UserSession.setOrderType("单日多日");
        }
        switch (useType) {
            case SINGLE_TRIP:
                mRgTripTemplatesForRoundTrip.setVisibility(View.GONE);
                mLlAddTrip.setVisibility(View.GONE);
                // A single trip always has exactly one view. Extra params beyond the first are
                // ignored.
                if (demandGroup.size() == 0) {
                    inflateOrderTrip(UseType.SINGLE_TRIP, (VmTripParams) null);
                } else {
                    inflateOrderTrip(UseType.SINGLE_TRIP, demandGroup.get(0));
                }
                break;

            case ROUND_TRIP:
                mRgTripTemplatesForRoundTrip.setVisibility(View.VISIBLE);
                mLlAddTrip.setVisibility(View.GONE);
                // Two or more params mean separate outbound and return templates. Only the first
                // two entries are inflated, as trips 0 and 1.
                if (demandGroup.size() > 1) {// 区分两个模板
                    mRbRoundDifferentTemplate.setChecked(true);
                    inflateOrderTrip(UseType.ROUND_TRIP, demandGroup.get(0));
                    inflateOrderTrip(UseType.ROUND_TRIP, demandGroup.get(1));
                } else {
                    mRbRoundSameTemplate.setChecked(true);
                    mLlInflateTrips.removeAllViews();

                    // Same template: one view stands for both legs, filled from the first params
                    // or left blank.
                    demand = demandGroup.size() > 0 ? demandGroup.get(0) : null;
                    inflateOrderTrip(UseType.ROUND_TRIP, demand);

                }
                break;

            case SINGLE_DAY:
                mRgTripTemplatesForRoundTrip.setVisibility(View.GONE);
                mLlAddTrip.setVisibility(View.VISIBLE);
                if (demandGroup.size() == 0) {
                    inflateOrderTrip(UseType.SINGLE_DAY, (VmTripParams) null);
                } else {
                    // One view per params entry, in list order, so view positions match the
                    // server's trip order.
                    for (VmTripParams trip : demandGroup) {
                        inflateOrderTrip(UseType.SINGLE_DAY, trip);
                    }
                }
                break;

            case MULTI_DAY_TRIP:
                mRgTripTemplatesForRoundTrip.setVisibility(View.GONE);
                mLlAddTrip.setVisibility(View.VISIBLE);
                if (demandGroup.size() == 0) {
                    inflateOrderTrip(UseType.MULTI_DAY_TRIP, (VmTripParams) null);
                } else {
                    for (VmTripParams vmTripParams : demandGroup) {
                        inflateOrderTrip(UseType.MULTI_DAY_TRIP, vmTripParams);
                    }
                }
                break;
            // UNKNOWN and any other type leave the trip container empty.
            default:
                break;
        }
    }

    /**
     * 检查当前行程是否填写完整，未完整时返回 true
     */
    private boolean checkTripForSave(UseType useType, LinearLayout tripLayout) {
        // Returns true when the trip is incomplete, the opposite sense of checkTripValid. It is
        // the lighter check used before opening vehicle and driver pickers. It does not look at
        // areas, the time order or the departure window.
        if (tripLayout == null) {
            showToast("视图查找出错");
            return true;
        }

        RadioButton ds_details_way = (RadioButton) tripLayout.findViewById(R.id.ds_details_way);

        TextView beginTimeText = (TextView) tripLayout.findViewById(R.id.tv_trip_begin_time);
        TextView endTimeText = (TextView) tripLayout.findViewById(R.id.tv_trip_end_time);
        EditText et_people_number = (EditText) tripLayout.findViewById(R.id.et_people_number);
        EditText et_bus_details = (EditText) tripLayout.findViewById(R.id.et_bus_details);
        EditText et_bus_details_edit = (EditText) tripLayout.findViewById(R.id.et_bus_details_edit);

        // A tag value of 0 means no time was picked, because inflateOrderTrip sets a time only
        // when the stored value is nonzero.
        if (beginTimeText == null || VmOrderHelper.getTagLong(beginTimeText) == 0L) {
            showToast(R.string.hint_trip_begin_time);
            return true;
        }
        if (endTimeText == null || VmOrderHelper.getTagLong(endTimeText) == 0L) {
            showToast(R.string.hint_trip_end_time);
            return true;
        }
        // Only emptiness is tested here, so a typed 0 passes. checkTripValid refuses a count that
        // parses to 0.
        if (TextUtils.isEmpty(et_people_number.getText())) {
            showToast(R.string.hint_people_number);
            return true;
        }
        // For day-based types the route mode is tracked through setSelected on the radio buttons,
        // not their checked state. So isSelected is the test used throughout this class.
        if ((useType == UseType.SINGLE_DAY || useType == UseType.MULTI_DAY_TRIP) && ds_details_way.isSelected()) {
            if (et_bus_details_edit == null || TextUtils.isEmpty(et_bus_details_edit.getText())) {
                showToast("请填写详细行程");
                return true;
            }
        }

        return false;

    }

    /**
     * 检查订单
     */
    private boolean checkTripValid(UseType useType, LinearLayout inflateTrip) {
        // Returns true when the trip is valid and shows a message for the first problem found. It
        // runs before dispatch: times set and ordered, outside VmOrderHelper's departure window,
        // people nonzero, begin area with address, then an end area or detailed text.
        if (inflateTrip == null) {
            showToast("视图查找出错");
            return false;
        }
        RadioButton ds_details_way = (RadioButton) inflateTrip.findViewById(R.id.ds_details_way);
        RadioButton ds_by_way = (RadioButton) inflateTrip.findViewById(R.id.ds_by_way);
        TextView beginTimeText = (TextView) inflateTrip.findViewById(R.id.tv_trip_begin_time);
        TextView endTimeText = (TextView) inflateTrip.findViewById(R.id.tv_trip_end_time);
        EditText et_people_number = (EditText) inflateTrip.findViewById(R.id.et_people_number);
        TextView beginAreaText = (TextView) inflateTrip.findViewById(R.id.tv_trip_begin_area);
        TextView endAreaText = (TextView) inflateTrip.findViewById(R.id.tv_trip_end_area);
        EditText et_bus_details_edit = (EditText) inflateTrip.findViewById(R.id.et_bus_details_edit);

        long beginTimeValue = VmOrderHelper.getTagLong(beginTimeText);
        if (beginTimeValue == 0L) {
            showToast(R.string.hint_trip_begin_time);
            return false;
        } else if (VmOrderHelper.isWithinWindow(beginTimeValue)) {
            DialogHelper.showDialogFragment(WarmHintDialogFragment.newInstance(101,
                    "当前临近出发时间不足3小时10分，无法使用享包车调度", null),
                    getFragmentManager(), WarmHintDialogFragment.TAG);
            return false;
        }

        long endTimeValue = VmOrderHelper.getTagLong(endTimeText);
        if (endTimeValue == 0L) {
            showToast(R.string.hint_trip_end_time);
            return false;
        }

        // Equal begin and end times pass. Only an end strictly before the begin is refused.
        if (beginTimeValue > endTimeValue) {
            showToast("结束时间必须晚于出发时间");
            return false;
        }

        if (NumberUtils.parseIntOrDefault(EditTextUtils.getText(et_people_number)) == 0) {
            showToast(R.string.hint_people_number);
            return false;
        }

        // A picked area without a detailed address is reported separately from an area that was
        // never picked.
        AreaParams beginAreaParams = VmOrderHelper.getAreaTag(beginAreaText);
        if (beginAreaParams == null) {
            showToast(R.string.hit_source_place);
            return false;
        } else if (TextUtils.isEmpty(beginAreaParams.getAddress())) {
            showToast(R.string.hint_source_address);
            return false;
        }

        // Single and round trips, and day-based trips in route mode, need an end area. Day-based
        // trips in detailed mode need the detailed text instead.
        if ((useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP)
                || ds_by_way.isSelected()) {
            AreaParams areaParams = VmOrderHelper.getAreaTag(endAreaText);
            if (areaParams == null) {
                showToast(R.string.hit_end_place);
                return false;
            } else if (TextUtils.isEmpty(areaParams.getAddress())) {
                showToast(R.string.hint_end_address);
                return false;
            }
        } else if (ds_details_way.isSelected()) {// 详细行程
            if (et_bus_details_edit == null || TextUtils.isEmpty(et_bus_details_edit.getText())) {
                showToast("请填写详细行程");
                return false;
            }
        }

        return true;

    }

    /**
     * 重置行程选择状态
     */
    private void resetTripCheckStates() {
        // Sets every trip to checked, so all trips show their collapsed summary.
        if (mLlInflateTrips.getChildCount() == 0) return;
        for (int i = 0; i < mLlInflateTrips.getChildCount(); i++) {
            LinearLayout tripLayout = (LinearLayout) mLlInflateTrips.getChildAt(i);
            setTripChecked(tripLayout, true);
        }
    }

    /**
     * tripItem is mLlInflateTrips and serverCarItem is the trip layout, so the child index is the
     * trip index. Unsaved trips are only confirmed. Saved trips are blocked, in order, by a
     * published dispatch demand, then inner or outer collection flows, then outer motorcades with
     * funds that are fully assigned.
     */
    private void onDelTrip(LinearLayout tripItem, LinearLayout serverCarItem) {
        setClickedTripIndex(tripItem.indexOfChild(serverCarItem));

        // The single-trip params carry a gid only for trips that came from a saved order.
        VmSingleTripParams singleTrip = buildSingleTripParams(serverCarItem);

        if (singleTrip == null || TextUtils.isEmpty(singleTrip.getGid())) {// 未保存过的行程直接删除
            confirmDeleteTrip(mClickedTripIndex);
        } else {
            LinearLayout llXbcMotorcades = (LinearLayout) serverCarItem.findViewById(R.id.ll_xbc_vehicles);
            // The demand is read from the trip's dispatch container. A demand gid means it was
            // already published, so the trip cannot go until that dispatch is cancelled.
            VmXbcDemandParams xbcParams = getXbcDemandParams(llXbcMotorcades);
            if (xbcParams != null && !TextUtils.isEmpty(xbcParams.getDemand_gid())) {
                showConfirmDialog("当前无法删除行程模板", "当前行程通过享包车调度车辆，您需要先取消派单后才能取消行程", null);
                return;
            }
            // Reads mOrderDetail directly. Saved trips with a gid reach this point only when the
            // trip views were built from a loaded order.
            if (hasInnerVehicleFlow(mOrderDetail.demand_flow_list, serverCarItem)
                    || hasOuterVehicleFlow(mOrderDetail.demand_flow_list, serverCarItem)) {
                showConfirmDialog("当前无法删除行程模板", "当前排班车辆中司机代收款已有交代，无法删除行程模板",
                        null);
                return;
            }

            LogUtils.logDebug(TAG, "onDelTrip: " + mClickedTripIndex + "，不存在享包车调度, 不存在司机代收");

            // 判断是否有外调车队款项交代
            List<VehicleQuotationCarParams> outerCars = getOuterVehicleParams(serverCarItem);
            // Groups this trip's outer cars by motorcade and compares them with the funded outer
            // vehicles of the whole order. If any motorcade would lose all its assigned vehicles,
            // the delete is refused.
            Map<String, List<VehicleQuotationCarParams>> outFundCars =
                    getOuterMotorcadesMap(outerCars);
            Map<String, List<VehicleQuotationCarParams>> fundedCars =
                    getFundedOuterMotorcadesMap(getDemandFlowList(), collectCarParams());
            if (isAnyMotorcadeFullyAssigned(outFundCars, fundedCars)) {
                showConfirmDialog("当前无法删除行程模板", "当前行程排班中外调车辆结算款项已有交代，无法删除行程模板", null);
                return;
            }

            confirmDeleteTrip(mClickedTripIndex);
        }

    }

    /**
     * 显示或隐藏享包车调度按钮
     */
    private void showAddTripButton(LinearLayout tripItem, boolean show) {
        // btn_vm_add_car is the dispatch button. It is shown only while the trip has no inner or
        // outer vehicles.
        Button addTrip = (Button) tripItem.findViewById(R.id.btn_vm_add_car);
        addTrip.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    /**
     * 移除指定位置的行程
     */
    private void removeTripAt(int clickedTripIdx) {
        // Indexes at or past the trip count are ignored. The index was captured when the confirm
        // dialog opened, so it must still match when the user confirms.
        if (clickedTripIdx < getTripCount()) {
            mLlInflateTrips.removeViewAt(clickedTripIdx);
        }
    }

    /**
     * 获取订单的款项流水
     */
    private List<VmFlowItemEntity> getDemandFlowList() {
        // Returns null when no order detail has been loaded. The VmOrderHelper checks receive that
        // null as is.
        return mOrderDetail == null ? null : mOrderDetail.demand_flow_list;
    }

    /**
     * Loads a saved order: stores its gid as orderNo, switches to the contact_type 3 header when
     * needed, rebuilds the trips for the order's type, then may lock the type grid. Each lock
     * replaces the previous click listener. The salary loop returns on the first match.
     */
    public void updateViews(String vehicleDemandGid, VmOrderDetailEntity orderDetail) {
        LogUtils.logDebug(TAG, "updateViews: vehicleDemandGid" + vehicleDemandGid);
        this.orderNo = vehicleDemandGid;
        mOrderDetail = orderDetail;
        if (orderDetail.contact_type == 3) {
            mBtnPreviousStep.setVisibility(View.GONE);
            mLlXbcEditTitle.setVisibility(View.VISIBLE);
            // The quote, times and people count shown here come from the order detail fields.
            // Begin and end times are formatted from seconds.
            mTvQuote.setText(getString(R.string.tv_quote) + orderDetail.quote_money + getString(R.string.car_yuan));
            mTvBeginTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(orderDetail.begin_time) + "->");
            mTvEndTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(orderDetail.end_time));
            mTvNumberCars.setText(orderDetail.pepole_num + getString(R.string.number_cars));
            if (orderDetail.demand != null) {
                // Each optional line of the header is hidden when its text is empty instead of
                // showing a blank value.
                if (!TextUtils.isEmpty(orderDetail.demand.tmp_begin_address)) {
                    mTvBeginAddress.setText(orderDetail.demand.tmp_begin_address);
                } else {
                    ll_start_address.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetail.demand.tmp_end_address)) {
                    mTvEndAddress.setText(orderDetail.demand.tmp_end_address);
                } else {
                    ll_end_area_address.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderDetail.demand.use_remark)) {
                    tv_remark.setText(orderDetail.demand.use_remark);
                } else {
                    ll_remark.setVisibility(View.GONE);
                }
            }
            isXbcEditMode = true;
            // Hides the dispatch button on trips inflated earlier. Trips inflated after this read
            // isXbcEditMode themselves.
            if (mLlInflateTrips.getChildCount() > 0) {
                for (int i = 0; i < mLlInflateTrips.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) mLlInflateTrips.getChildAt(i);
                    if (childAt != null) {
                        Button addTrip = (Button) childAt.findViewById(R.id.btn_vm_add_car);
                        addTrip.setVisibility(View.GONE);
                    }
                }
            }
        }
        // If the stored type code matches no UseType, the grid and the trip views are left as they
        // are.
        UseType useType = ItemTypeFinder.findByType(UseType.values(), orderDetail.use_type);
        if (useType != null) {
            mOrderTypesAdapter.setItems(UseTypeItem.items(useType));
            // Converts the order into one VmTripParams per trip and rebuilds the trip views from
            // that list.
            onUseTypeSelected(useType, VmOrderHelper.orderToTripList(orderDetail));
        }

        // When the order carries both an update status code and its text, the grid is put into
        // simple mode and a click only shows that text as the reason.
        if (VmOrderHelper.isCodeAndTextSet(orderDetail.update_status, orderDetail.update_str)) {
            mOrderTypesAdapter.setSimpleMode(true);
            mOrderTypesAdapter.setOnItemClickListener(
                    (clickedIndex, clickedItem) -> showDialog("当前无法更改订单类型", orderDetail.update_str)
            );
        }

        // Existing extra cars or drivers also lock the type grid. Both lists are expected to be
        // non-null here.
        if (mOrderDetail.other_cars_list.size() > 0 || mOrderDetail.other_drivers_list.size() > 0) {
            mOrderTypesAdapter.setSimpleMode(true);
            mOrderTypesAdapter.setOnItemClickListener(
                    (clickedIndex, clickedItem) -> showDialog("当前无法更改订单类型", "已产生额外款项，且关联了该订单及车辆，无法删除排班车辆")
            );
        }

        // Scans each trip's quotations for an extra flow whose salary_status is 2. The first hit
        // locks the grid with its own message and ends the method.
        if (mOrderDetail.detail_list != null && mOrderDetail.detail_list.size() > 0) {

            for (int i = 0; i < mOrderDetail.detail_list.size(); i++) {
                if (mOrderDetail.detail_list.get(i).quotation_list != null && mOrderDetail.detail_list.get(i).quotation_list.size() > 0) {
                    for (int j = 0; j < mOrderDetail.detail_list.get(i).quotation_list.size(); j++) {

                        if (mOrderDetail.detail_list.get(i).quotation_list.get(j).other_flow_list != null
                                && mOrderDetail.detail_list.get(i).quotation_list.get(j).other_flow_list.salary_status == 2) {
                            mOrderTypesAdapter.setSimpleMode(true);
                            mOrderTypesAdapter.setOnItemClickListener(
                                    (clickedIndex, clickedItem) -> showDialog("当前无法更改订单类型", "已产生额外款项，且关联了该订单及行程中的车辆或司机，无法更改订单类型")

                            );
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same header and rebuild steps as the overload above, without storing orderNo and without the
     * type-grid locks.
     */
    public void updateViews(VmOrderDetailEntity orderDetail) {
        mOrderDetail = orderDetail;
        if (orderDetail.contact_type == 3) {
            mBtnPreviousStep.setVisibility(View.GONE);
            mLlXbcEditTitle.setVisibility(View.VISIBLE);
            mTvQuote.setText(getString(R.string.tv_quote) + orderDetail.quote_money + getString(R.string.car_yuan));
            mTvBeginTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(orderDetail.begin_time) + "->");
            mTvEndTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(orderDetail.end_time));
            mTvNumberCars.setText(orderDetail.pepole_num + getString(R.string.number_cars));
            if (orderDetail.demand != null) {
                if (!TextUtils.isEmpty(orderDetail.demand.tmp_begin_address)) {
                    mTvBeginAddress.setText(orderDetail.demand.tmp_begin_address);
                } else {
                    ll_start_address.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetail.demand.tmp_end_address)) {
                    mTvEndAddress.setText(orderDetail.demand.tmp_end_address);
                } else {
                    ll_end_area_address.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(orderDetail.demand.use_remark)) {
                    tv_remark.setText(orderDetail.demand.use_remark);
                } else {
                    ll_remark.setVisibility(View.GONE);
                }
            }
            isXbcEditMode = true;
            if (mLlInflateTrips.getChildCount() > 0) {
                for (int i = 0; i < mLlInflateTrips.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) mLlInflateTrips.getChildAt(i);
                    if (childAt != null) {
                        Button addTrip = (Button) childAt.findViewById(R.id.btn_vm_add_car);
                        addTrip.setVisibility(View.GONE);
                    }
                }
            }
        }
        UseType useType = ItemTypeFinder.findByType(UseType.values(), orderDetail.use_type);
        if (useType != null) {
            mOrderTypesAdapter.setItems(UseTypeItem.items(useType));
            onUseTypeSelected(useType, VmOrderHelper.orderToTripList(orderDetail));
        }
    }

    /**
     * Looks up the host implementing VmTripsParamsCallback. It may be null, which pushTripsParams
     * tolerates.
     */
    private VmTripsParamsCallback getTripsListener() {
        return FragmentHostFinder.findHost(this, VmTripsParamsCallback.class);
    }

    /**
     * The first car in any trip with no settlement fare stops saving with a toast. Otherwise a
     * fixed notice dialog appears, and on confirm the params are either shown again with the
     * host's fee info or pushed straight away.
     */
    public void saveTrips() {
        final VmTripsParams vmTripsParams = buildTripsParams();
        if (vmTripsParams == null) return;
        ArrayList<VmTripParams> vmTripParamses = vmTripsParams.getDemand_group();
        if (!vmTripParamses.isEmpty()) {
            for (VmTripParams vmTripParams : vmTripParamses) {
                List<VehicleQuotationCarParams> vehicleQuotationCarParamses = vmTripParams.getVehicle_quotation_cars();
                for (VehicleQuotationCarParams carParams : vehicleQuotationCarParamses) {
                    if (TextUtils.isEmpty(carParams.getMotorcade_money())) {
                        showToast("请输入车费结算");
                        return;
                    }

                }
            }

        }

        // The params were built before the dialogs, so edits made while the dialog is open are not
        // included in what gets pushed.
        showActionDialog("温馨提示", "您编辑的是过期订单，系统默认不推送给客户及司机，只适合您做账使用", clickView -> {
            if (!TextUtils.isEmpty(getOrderKey())) {
                showActionDialog("温馨提示", getOrderKey(), new VmTripsActionClickListener(this, vmTripsParams));
            } else {
                pushTripsParams(vmTripsParams);
            }
        });
    }

    /**
     * 组装全部行程参数
     */
    public VmTripsParams buildTripsParams() {
        // For UNKNOWN the params carry neither a use type nor a demand group, because both setters
        // are skipped.
        VmTripsParams vmTripsParams = new VmTripsParams();
        UseType useType = getUseType();
        if (useType != UseType.UNKNOWN) {
            vmTripsParams.setUse_type(useType.getType());
            vmTripsParams.setDemand_group(collectTrips());
        }
        return vmTripsParams;
    }

    /**
     * Cancelling a dispatch removes the first view in the clicked trip's dispatch container,
     * clears its tag, shows the vehicle sections again and hides the container.
     */
    @Override
    protected void onDispatchCancelled() {
        LogUtils.logDebug(TAG, "onXbcDemandCancelled: ");

        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip != null) {
            LinearLayout llXbcMotorcades;
            llXbcMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_xbc_vehicles);
            if (llXbcMotorcades.getChildCount() != 0) {
                LinearLayout inflateXbcMotorcades = (LinearLayout) llXbcMotorcades.getChildAt(0);
                inflateXbcMotorcades.setTag(null);
                llXbcMotorcades.removeView(inflateXbcMotorcades);
                setTripCarsVisible(inflateTrip, true);
                llXbcMotorcades.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 确认删除当前行程
     */
    private void confirmDeleteTrip(int clickedTripIdx) {
        // The index is captured when the dialog opens, and the trip is removed only on confirm.
        showTwoButtonDialog(null,
                "确定要删除吗？删除后不做保存及恢复。", view -> removeTripAt(clickedTripIdx));

    }

    /**
     * 保存草稿对话框
     */
    private void showSaveDraftDialog(String errorHint) {
        // Embeds the validation message in the question. Confirm runs the same valid-or-push
        // branch as the submit button. requireNonNull throws if the fragment has no context.
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
        dialog.create();
        dialog.setTitle("订单信息未完善");
        dialog.setHasTitle(true);
        dialog.setMessage(String.format("当前订单%s，是否保存为草稿本方便下次编辑？", errorHint));
        dialog.setCancelButton("取消", (View.OnClickListener) null);
        dialog.setConfirmButton("确定", view -> {
            if (VmOrderHelper.allTripsValid(collectTrips())) {
                saveTrips();
            } else {
                pushTripsParams(buildTripsParams());
            }
        });
        dialog.show();
    }

    /**
     * 获取行程总数
     */
    private int getTripCount() {
        // Each trip layout is a direct child of mLlInflateTrips, so the child count is the number
        // of trips.
        return mLlInflateTrips.getChildCount();
    }

    /**
     * 当前选中的用车类型
     */
    private UseType getUseType() {
        // The first selected grid item decides the type. A missing adapter or no selection gives
        // UNKNOWN, which makes buildTripsParams leave out the type and the trips.
        if (mOrderTypesAdapter != null && mOrderTypesAdapter.getFirstSelectedItem() != null) {
            return mOrderTypesAdapter.getFirstSelectedItem().getType();
        }
        return UseType.UNKNOWN;
    }

    /**
     * Stores the gid in the base-class field orderGid.
     */
    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    /**
     * Collects every inner and outer vehicle across all trips and asks VmOrderHelper whether any
     * of them has driver pay money.
     */
    public boolean checkAllVehicles() {
        return VmOrderHelper.hasDriverPayMoney(getAllVehiclesList());
    }

    /**
     * 收集外调车队车辆数据
     */
    private List<VehicleQuotationCarParams> collectCarParams() {
        // Outer vehicles only, across all trips in view order. Used to decide which motorcades
        // have funded vehicles.
        if (mLlInflateTrips.getChildCount() == 0) return Collections.emptyList();

        List<VehicleQuotationCarParams> outMotorcades = new ArrayList<>();
        for (int i = 0; i < mLlInflateTrips.getChildCount(); i++) {
            LinearLayout inflateTrip = (LinearLayout) mLlInflateTrips.getChildAt(i);
            if (!CollectionUtils.isEmpty(getOuterVehicleParams(inflateTrip))) {
                outMotorcades.addAll(getOuterVehicleParams(inflateTrip));
            }
        }

        return outMotorcades;
    }

    /**
     * 收集全部行程的内调及外调车辆
     */
    private List<VehicleQuotationCarParams> getAllVehiclesList() {
        // Inner vehicles come from each trip's ll_vm_motorcades list. The -1 index passed here
        // differs from the change-vehicle path, which passes the row index.
        if (mLlInflateTrips.getChildCount() == 0) return Collections.emptyList();
        List<VehicleQuotationCarParams> allVehicles = new ArrayList<>();
        for (int i = 0; i < mLlInflateTrips.getChildCount(); i++) {
            LinearLayout inflateTrip = (LinearLayout) mLlInflateTrips.getChildAt(i);
            LinearLayout llInnerVehicles = (LinearLayout) inflateTrip.findViewById(R.id.ll_vm_motorcades);

            if (!CollectionUtils.isEmpty(getOuterVehicleParams(inflateTrip))) {
                allVehicles.addAll(getOuterVehicleParams(inflateTrip));
            }
            if (!CollectionUtils.isEmpty(getInnerVehicleParamsList(llInnerVehicles, -1))) {
                allVehicles.addAll(getInnerVehicleParamsList(llInnerVehicles, -1));
            }
        }

        LogUtils.logDebug(TAG, "getAllVehiclesList: " + allVehicles);
        return allVehicles;
    }

    /**
     * 司机代收输入框：线上收款或代收已确认时不可编辑
     */
    @SuppressWarnings("SameParameterValue")
    public void bindDriverPayField(EditText driverPayEdit, VehicleQuotationCarParams carParams) {
        // The field starts non-focusable, so the first tap decides. Online collection or a
        // confirmed collection shows a dialog. Otherwise the field becomes focusable and the next
        // tap edits it. carParams is fixed when the field is bound.
        driverPayEdit.setFocusable(false);
        driverPayEdit.setFocusableInTouchMode(false);
        driverPayEdit.setOnClickListener(clickView -> {
            if (isTripsEditable()) {
                showDialog("当前无法交代司机代收", "当前客户款项使用线上收款，无法交代司机代收");
            } else {
                if (isCarPaid(carParams)) {
                    showDialog("当前无法修改司机代收", "当前司机代收已确认");
                } else {
                    driverPayEdit.setFocusable(true);
                    driverPayEdit.setFocusableInTouchMode(true);
                }
            }
        });
    }

    /**
     * 判断司机代收是否已确认
     */
    private boolean isCarPaid(VehicleQuotationCarParams carParams) {
        // Asks VmOrderHelper whether the order's flow list holds a driver collection flow for this
        // car. The flow list is null before an order is loaded.
        return VmOrderHelper.hasDriverGatherFlow(getDemandFlowList(), carParams);
    }

    /**
     * Also called by inflated views' click listeners, so the index matches the trip's current
     * position even after other trips were deleted.
     */
    public void setClickedTripIndex(int clickedTripIndex) {
        this.mClickedTripIndex = clickedTripIndex;
    }

    /**
     * With different round-trip templates, an outbound begin time clears any return begin or end
     * time earlier than it. For example, an outbound begin of 10:00 clears a return begin of
     * 09:00. A return begin earlier than the outbound end is refused. Otherwise the clicked trip
     * is set.
     */
    @Override
    protected void onBeginTimeSelected(TimeItem timeItem) {
        if (isRoundTripDifferentTemplates()) {
            if (mClickedTripIndex == 0) { // 去程
                setBeginTime(getTripLayout(0), timeItem);
                long backBeginTime = getBeginTime(getTripLayout(1));
                if (backBeginTime < timeItem.getTime()) {
                    setBeginTime(getTripLayout(1), (TimeItem) null);
                }
                long backEndTime = getEndTime(getTripLayout(1));
                if (backEndTime < timeItem.getTime()) {
                    setEndTime(getTripLayout(1), (TimeItem) null);
                }
            } else if (mClickedTripIndex == 1) { // 返程
                long goEndTime = getEndTime(getTripLayout(0));
                // A return begin exactly equal to the outbound end is accepted.
                if (timeItem.getTime() < goEndTime) {
                    showToast("返程的出发时间不能早于去程的结束时间，请重新选择");
                } else {
                    setBeginTime(getTripLayout(1), timeItem);
                }
            }
        } else {
            setBeginTime(getTripLayout(mClickedTripIndex), timeItem);
        }
    }

    /**
     * 去除内调车辆视图
     */
    private void removeInnerCarView(LinearLayout tripItem, LinearLayout ll_server_car, LinearLayout serverCarItem) {
        // ll_server_car here is the inner-vehicle list the row belongs to. When the last row goes,
        // the inner section hides and the dispatch button returns, unless isXbcEditMode is set.
        serverCarItem.setTag(null);
        ll_server_car.removeView(serverCarItem);
        LinearLayout llInnerMotorcades = (LinearLayout) tripItem.findViewById(R.id.ll_inner_vehicles);
        if (ll_server_car.getChildCount() == 0) {
            llInnerMotorcades.setVisibility(View.GONE);
            if (!isXbcEditMode) {
                showAddTripButton(tripItem, true);
            }
        }
    }

    /**
     * 往返行程的时间段选择点击
     */
    public void bindTripTimeCheck(CheckedTextView cb_tripTimes, LinearLayout ll_trip_time_choose,
            TextView cb_tv_tripTimes, int position, TextView tv_time_choose, TextView tv_begin_time,
            TextView tv_end_time, LinearLayout ds_selectTime, View clickedView) {
        // Toggles the leg's time pickers between open and collapsed. Position 0 is labelled as the
        // outbound leg, any other position as the return leg. The position is the trip count
        // captured when the view was inflated.
        cb_tripTimes.toggle();
        if (cb_tripTimes.isChecked()) {
            ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.select_trip));
            cb_tv_tripTimes.setText(position == 0 ? "去程" : "返程");
            tv_time_choose.setVisibility(View.VISIBLE);
            long beginTime = VmOrderHelper.getTagLong(tv_begin_time);
            long endTime = VmOrderHelper.getTagLong(tv_end_time);
            tv_time_choose.setText(String.format("（%s-%s）", TimeUtils.formatMonthDayTimeFromSeconds(beginTime), TimeUtils.formatMonthDayTimeFromSeconds(endTime)));
            ds_selectTime.setVisibility(View.GONE);
        } else {
            ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.stroke_round_bg_white_gray));
            cb_tv_tripTimes.setText(position == 0 ? "去程填写" : "返程填写");
            ds_selectTime.setVisibility(View.VISIBLE);
            tv_time_choose.setText(null);
        }
    }

    /**
     * 获取单程参数
     */
    private VmSingleTripParams getSingleTripParams(int tripIndex) {
        // Returns null for an index with no trip view, so callers pass null to the pickers in that
        // case.
        LinearLayout tripLayout = getTripLayout(tripIndex);
        if (tripLayout == null) return null;

        return buildSingleTripParams(tripLayout);
    }

    /**
     * 删除享包车调度
     */
    private void onXbcScheduleRemoved(LinearLayout tripItem, LinearLayout serverCarItem) {
        // tripItem is the dispatch container. A demand with a gid was published, so the user is
        // sent to the dispatch page instead. An unpublished demand is removed locally, and the
        // vehicle sections come back.
        setClickedTripIndex(indexOfTripForRow(tripItem));
        if (!(serverCarItem.getTag() instanceof VmXbcDemandParams)) {
            return;
        }
        VmXbcDemandParams demandParams = (VmXbcDemandParams) serverCarItem.getTag();
        if (!TextUtils.isEmpty(demandParams.getDemand_gid())) {
            showConfirmDialog("当前无法删除车辆", "当前车辆通过享包车调度，无法直接删除，请前往“享包车派单”修改。", null);
            return;
        }
        serverCarItem.setTag(null);
        tripItem.removeView(serverCarItem);

        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) {
            LogUtils.logDebug(TAG, "onXbcScheduleRemoved: llInflateTrip == null");
            return;
        }
        setTripCarsVisible(inflateTrip, true);
        tripItem.setVisibility(View.GONE);
    }

    /**
     * Rebuilds round-trip views from collected params. Same template keeps only the first entry.
     * Different templates inflate two views, with a blank return leg if only one entry exists.
     * With different templates and an empty list, no view is inflated.
     */
    private void restoreTrips(ArrayList<VmTripParams> vmTripParamses) {
        mLlInflateTrips.removeAllViews();
        VmTripParams demand;
        if (mRbRoundSameTemplate.isChecked()) {
            demand = vmTripParamses.size() > 0 ? vmTripParamses.get(0) : null;
            inflateOrderTrip(UseType.ROUND_TRIP, demand);
        } else if (mRbRoundDifferentTemplate.isChecked()) {
            if (vmTripParamses.size() > 0) {
                demand = vmTripParamses.size() > 0 ? vmTripParamses.get(0) : null;
                inflateOrderTrip(UseType.ROUND_TRIP, demand);
                demand = vmTripParamses.size() > 1 ? vmTripParamses.get(1) : null;
                inflateOrderTrip(UseType.ROUND_TRIP, demand);
            }
        }
    }

    private void onInnerDriverChangeSelect(LinearLayout tripItem, LinearLayout innerCarItem) {
        mClickedSubIndex = tripItem.indexOfChild(innerCarItem);
        // The picker result arrives later through onOuterDriverSelected, onDeputyDriverSelected or
        // onOuterVehicleSelected. Those read back mClickedTripIndex and mClickedSubIndex, so both
        // must be set before the picker opens.
        mClickedTripIndex = indexOfTripForLayout(tripItem);
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        // Opens the vehicle picker in edit mode for the outer row's current params. The pick lands
        // in onOuterVehicleSelected.
        startOuterVehicleSelectForEdit(readOuterVehicleItem(innerCarItem));
    }

    /**
     * Finds the row through mClickedTripIndex and mClickedSubIndex. The params live on the
     * outer_vehicle child's tag, not on the row root, which is where addOuterCarView put them.
     */
    @Override
    protected void onOuterDriverSelected(VmDriverItemEntity driver) {
        LinearLayout trip = getTripLayout(mClickedTripIndex);
        if (trip == null) {
            LogUtils.logDebug(TAG, "onOuterDriverSelected: llInflateTrip == null");
            return;
        }
        LinearLayout llOuterMotorcades = (LinearLayout) trip.findViewById(R.id.ll_outer_vehicles);
        if (llOuterMotorcades == null) {
            LogUtils.logDebug(TAG, "onOuterDriverSelected: llOuterMotorcades == null");
            return;
        }
        LinearLayout llInflateOuterMotorcade =
                (LinearLayout) llOuterMotorcades.getChildAt(mClickedSubIndex);
        if (llInflateOuterMotorcade == null) {
            LogUtils.logDebug(TAG, "onOuterDriverSelected: llInflateOuterMotorcade == null");
            return;
        }

        LinearLayout outerVehicleLayout = (LinearLayout) llInflateOuterMotorcade.findViewById(R.id.outer_vehicle);
        TextView btnInnerDriver = (TextView) llInflateOuterMotorcade.findViewById(R.id.btn_select_vm_driver);
        if (!(outerVehicleLayout.getTag() instanceof VehicleQuotationCarParams)) {
            return;
        }
        VehicleQuotationCarParams carParams = (VehicleQuotationCarParams) outerVehicleLayout.getTag();
        // Mutates the tagged params in place, so collectTrips picks up the new driver without
        // re-tagging.
        carParams.setDriver(driver);
        btnInnerDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getTrue_name(), carParams.getPhone()));
    }

    /**
     * Same lookup path as onOuterDriverSelected. It writes the deputy driver and refreshes the
     * backup-driver text.
     */
    @Override
    protected void onDeputyDriverSelected(VmDriverItemEntity driver) {
        LinearLayout trip = getTripLayout(mClickedTripIndex);
        if (trip == null) {
            LogUtils.logDebug(TAG, "onOuterDriverBackupSelected: llInflateTrip == null");
            return;
        }
        LinearLayout llOuterMotorcades = (LinearLayout) trip.findViewById(R.id.ll_outer_vehicles);
        if (llOuterMotorcades == null) {
            LogUtils.logDebug(TAG, "onOuterDriverBackupSelected: llOuterMotorcades == null");
            return;
        }
        LinearLayout llInflateOuterMotorcade =
                (LinearLayout) llOuterMotorcades.getChildAt(mClickedSubIndex);
        if (llInflateOuterMotorcade == null) {
            LogUtils.logDebug(TAG, "onOuterDriverBackupSelected: llInflateOuterMotorcade == null");
            return;
        }
        LinearLayout llinflateOuterMotorcade = (LinearLayout) llInflateOuterMotorcade.findViewById(R.id.outer_vehicle);
        TextView btnForDriver = (TextView) llInflateOuterMotorcade.findViewById(R.id.btn_for_driver);
        if (!(llinflateOuterMotorcade.getTag() instanceof VehicleQuotationCarParams)) {
            return;
        }
        VehicleQuotationCarParams carParams = (VehicleQuotationCarParams) llinflateOuterMotorcade.getTag();
        carParams.setDriverBackup(driver);
        btnForDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getChild_true_name(), carParams.getChild_phone()));
    }

    /**
     * Records the trip and car indexes that onDriverSelected reads. A row without a chosen car
     * shows a toast instead of opening the driver picker.
     */
    private void onInnerDriverClick(LinearLayout tripItem, LinearLayout innerCarItem) {
        mClickedTripIndex = indexOfTripOfChild(tripItem);
        mClickedCarIndex = tripItem.indexOfChild(innerCarItem);
        VehicleQuotationCarParams carParams = readInnerVehicleItem(innerCarItem);
        LogUtils.logDebug(TAG, "onInnerDriverClick: " + carParams);
        if (carParams != null && !TextUtils.isEmpty(carParams.getCars_gid())) {
            startDriverSelect(carParams);
            return;
        }
        showToast("请先选择车辆");
    }

    /**
     * Sets the end time, then fills an empty detailed-route field with one line per date between
     * begin and end, at most five. For example, a three-day trip gets three lines, each a date
     * followed by its trip label. An outbound end also seeds an empty return begin.
     */
    @Override
    protected void onEndTimeSelected(TimeItem timeItem) {
        setEndTime(getTripLayout(mClickedTripIndex), timeItem);

        List<String> datePeriod = TimeUtils.getDayRange(TimeUtils.formatDateFromSeconds(
                getBeginTime(getTripLayout(mClickedTripIndex))), TimeUtils.formatDateFromSeconds(getEndTime(getTripLayout(mClickedTripIndex))));

        EditText detailTripText = (EditText) getTripLayout(mClickedTripIndex).findViewById(R.id.et_bus_details_edit);
        if (TextUtils.isEmpty(detailTripText.getText())) {
            String dateHint = "";
            if (datePeriod != null && datePeriod.size() > 0) {
                // Trips longer than five days still get only five template lines, taken from the
                // start of the range.
                if (datePeriod.size() <= 5) {
                    for (int i = 0; i < datePeriod.size(); i++) {
                        dateHint = dateHint + datePeriod.get(i) + "号行程：\n";
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        dateHint = dateHint + datePeriod.get(i) + "号行程：\n";
                    }
                }
            }
            if (!TextUtils.isEmpty(dateHint)) {
                detailTripText.setText(dateHint);
            }
        }

        // Only an unset return begin (0) is overwritten, so a return time the user already chose
        // is kept.
        if (isFirstTrip(mClickedTripIndex)) {
            LinearLayout nextTrip = getTripLayout(1);
            if (getBeginTime(nextTrip) == 0L) {
                setBeginTime(nextTrip, timeItem);
            }
        }
    }

    /**
     * Turns a driver-only outer row into an assigned-vehicle row. addOuterCarView binds the car,
     * driver, backup and pay listeners only when a car exists, so they are bound here after the
     * vehicle is written into the tagged params.
     */
    @Override
    protected void onOuterVehicleSelected(OuterVehicleItemEntity listItem) {
        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) {
            LogUtils.logDebug(TAG, "onOuterVehicleSelected: llInflateTrip == null");
            return;
        }
        LinearLayout llOuterMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_outer_vehicles);
        if (llOuterMotorcades == null) {
            LogUtils.logDebug(TAG, "onOuterVehicleSelected: llOuterMotorcades == null");
            return;
        }
        LinearLayout llInflateOuterMotorcade =
                (LinearLayout) llOuterMotorcades.getChildAt(mClickedSubIndex);
        if (llInflateOuterMotorcade == null) {
            LogUtils.logDebug(TAG, "onOuterVehicleSelected: llInflateOuterMotorcade == null");
            return;
        }
        TextView typeHint = (TextView) llInflateOuterMotorcade.findViewById(R.id.type_hint);
        LinearLayout outerVehicleLayout = (LinearLayout) llInflateOuterMotorcade.findViewById(R.id.outer_vehicle);

        LinearLayout selectVmCarLayout = (LinearLayout) llInflateOuterMotorcade.findViewById(R.id.vm_car_select_layout);

        TextView btnSelectVmCar = (TextView) llInflateOuterMotorcade.findViewById(R.id.btn_select_vm_car);
        TextView btnInnerDriver = (TextView) llInflateOuterMotorcade.findViewById(R.id.btn_select_vm_driver);
        TextView btnForDriver = (TextView) llInflateOuterMotorcade.findViewById(R.id.btn_for_driver);
        LinearLayout selectDriverLayout = (LinearLayout) llInflateOuterMotorcade.findViewById(R.id.vm_driver_select_layout);
        typeHint.setText(R.string.assign_vehicle);
        selectVmCarLayout.setVisibility(View.VISIBLE);
        selectDriverLayout.setVisibility(View.GONE);
        // Without a params tag the layout switch above has already happened, but no vehicle is
        // stored and no listener is bound.
        if (!(outerVehicleLayout.getTag() instanceof VehicleQuotationCarParams)) {
            return;
        }
        VehicleQuotationCarParams carParams = (VehicleQuotationCarParams) outerVehicleLayout.getTag();
        carParams.setOuterVehicle(listItem);
        btnSelectVmCar.setText(OrderDisplayHelper.seatedVehicleText(carParams.getPlate_number(),
                carParams.getSeat_number_just().intValue(), carParams.getVehicle_model()));
        btnSelectVmCar.setOnClickListener(clickView -> onInnerDriverChangeSelect(llOuterMotorcades, llInflateOuterMotorcade));
        // If the picked vehicle comes with a bound driver, that driver is copied into the params
        // and shown. Otherwise the driver button keeps its text.
        OuterVehicleBindDriverEntity driversInfo = listItem.drivers_info;
        if (driversInfo != null) {
            carParams.setDriver(driversInfo.toDriverEntity());
            btnInnerDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getTrue_name(), carParams.getPhone()));
        }
        btnInnerDriver.setOnClickListener(clickView -> onInnerCarClick(llOuterMotorcades, llInflateOuterMotorcade));
        btnForDriver.setOnClickListener(clickView -> onOuterDriverBackupClick(llOuterMotorcades, llInflateOuterMotorcade));

        bindDriverPayField((ClearEditText) llInflateOuterMotorcade.findViewById(R.id.et_match_price), carParams);
    }

    /**
     * 收集行程
     */
    private ArrayList<VmTripParams> collectTrips() {
        // Reads each trip view back into params in view order. That order becomes the demand group
        // sent to the host.
        ArrayList<VmTripParams> vmTripParamses = new ArrayList<>();
        int tripCount = getTripCount();
        LinearLayout inflateTrip;
        VmTripParams vmTripParams;
        for (int i = 0; i < tripCount; i++) {
            inflateTrip = getTripLayout(i);
            if (inflateTrip != null) {
                vmTripParams = buildTripParams(inflateTrip);
                vmTripParamses.add(vmTripParams);
            }
        }
        return vmTripParamses;
    }

    /**
     * 填充行程
     */
    private void inflateOrderTrip(UseType useType, VmTripParams vmTripParams) {

        // Builds one trip view: the layout depends on the type, listeners record the trip's live
        // position on each click, and given params fill the fields and vehicle lists. The view is
        // appended last, so its index equals the trip count read before.
        LogUtils.logDebug(TAG, "inflateOrderTrip: " + useType.getDes() + ", " + vmTripParams);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without attaching to the parent. Only the inflate_trip view inside the layout
        // is kept and later added to the container.
        LinearLayout inflateTrip = (LinearLayout) inflater.inflate(R.layout.activity_trip_board, mLlInflateTrips
                , false).findViewById(R.id.inflate_trip);

        LinearLayout ll_trip_time_choose = (LinearLayout) inflateTrip.findViewById(R.id.ll_trip_time_choose);

        TextView cb_tv_tripTimes = (TextView) inflateTrip.findViewById(R.id.cb_tv_tripTimes);

        TextView tv_time_choose = (TextView) inflateTrip.findViewById(R.id.tv_time_choose);
        ImageView iv_del_trip = (ImageView) inflateTrip.findViewById(R.id.iv_del_trip);
        CheckedTextView cb_tripTimes = (CheckedTextView) inflateTrip.findViewById(R.id.cb_tripTimes);
        LinearLayout ds_selectTime = (LinearLayout) inflateTrip.findViewById(R.id.ds_selectTime);

        RadioGroup selectWayListRg = (RadioGroup) inflateTrip.findViewById(R.id.selectWayListRg);

        RadioButton ds_details_way = (RadioButton) inflateTrip.findViewById(R.id.ds_details_way); // 详细行程
        RadioButton ds_by_way = (RadioButton) inflateTrip.findViewById(R.id.ds_by_way); //线路

        TextView tv_begin_time = (TextView) inflateTrip.findViewById(R.id.tv_trip_begin_time);
        TextView tv_end_time = (TextView) inflateTrip.findViewById(R.id.tv_trip_end_time);
        EditText et_people_number = (EditText) inflateTrip.findViewById(R.id.et_people_number);

        EditText et_bus_details = (EditText) inflateTrip.findViewById(R.id.et_bus_details);

        TextView tv_begin_address = (TextView) inflateTrip.findViewById(R.id.tv_trip_begin_area);
        LinearLayout ll_tv_begin_address = (LinearLayout) inflateTrip.findViewById(R.id.ll_tv_begin_address);
        LinearLayout ll_tv_end_address = (LinearLayout) inflateTrip.findViewById(R.id.ll_tv_end_address);
        TextView tv_end_address = (TextView) inflateTrip.findViewById(R.id.tv_trip_end_area);

        LinearLayout ds_details_way_layout = (LinearLayout) inflateTrip.findViewById(R.id.ds_details_way_layout); // 详细行程布局
        EditText et_bus_details_edit = (EditText) inflateTrip.findViewById(R.id.et_bus_details_edit);
        EditText et_remark = (EditText) inflateTrip.findViewById(R.id.et_remark);

        LinearLayout ll_inner_vehicles = (LinearLayout) inflateTrip.findViewById(R.id.ll_inner_vehicles);
        LinearLayout llInnerMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_vm_motorcades);

        LinearLayout ll_xbc_vehicles = (LinearLayout) inflateTrip.findViewById(R.id.ll_xbc_vehicles);
        LinearLayout ll_outer_vehicles = (LinearLayout) inflateTrip.findViewById(R.id.ll_outer_vehicles);
        LinearLayout ll_server_car = (LinearLayout) inflateTrip.findViewById(R.id.ll_server_car);

        Button btn_vm_inner_car = (Button) inflateTrip.findViewById(R.id.btn_vm_inner_car);
        Button btnAddTrip = (Button) inflateTrip.findViewById(R.id.btn_vm_add_car);
        Button btn_vm_self_car = (Button) inflateTrip.findViewById(R.id.btn_vm_self_car);

        // The count before this view is added, so it is the index this trip will get. For example,
        // the second round-trip view reads 1 and is labelled as the return leg.
        int tripCount = getTripCount();
        // 根据用车类型设置不同的布局
        if (useType == UseType.SINGLE_TRIP) {
            // A single trip has no route-mode switch, delete button or collapse checkbox.
            selectWayListRg.setVisibility(View.GONE);
            cb_tv_tripTimes.setText(R.string.tip_trip_type);
            tv_time_choose.setVisibility(View.INVISIBLE);
            iv_del_trip.setVisibility(View.GONE);
            cb_tripTimes.setVisibility(View.GONE);
        } else if (useType == UseType.ROUND_TRIP) {
            selectWayListRg.setVisibility(View.GONE);
            // One shared view explains that the return leg starts where and when the outbound
            // ends, so no leg checkbox or delete button is offered.
            if (mRbRoundSameTemplate.isChecked()) {
                cb_tv_tripTimes.setText("返程时出发地为去程到达地点，返程出发时间为去程结束时间。");
                cb_tv_tripTimes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_trip_tip, 0, 0, 0);
                cb_tv_tripTimes.setTextSize(12.0F);
                cb_tv_tripTimes.setTypeface(Typeface.DEFAULT);
                cb_tv_tripTimes.setTextColor(getResources().getColor(R.color.text_hint_gray));
                tv_time_choose.setVisibility(View.GONE);
                iv_del_trip.setVisibility(View.GONE);
                cb_tripTimes.setVisibility(View.GONE);
            } else {
                // The first view is the outbound leg and the second the return leg. Both stay
                // undeletable because a round trip always has these two.
                cb_tv_tripTimes.setText(tripCount == 0 ? "去程填写" : "返程填写");
                tv_time_choose.setVisibility(View.INVISIBLE);
                iv_del_trip.setVisibility(View.GONE);
                cb_tripTimes.setVisibility(View.VISIBLE);
                // The listener gets tripCount as the leg position, which bindTripTimeCheck uses to
                // choose the outbound or return label.
                cb_tripTimes.setOnClickListener(new TripItemClickListener(this, cb_tripTimes,
                        ll_trip_time_choose, cb_tv_tripTimes, tripCount, tv_time_choose
                        , tv_begin_time, tv_end_time, ds_selectTime));
            }
        } else if (useType == UseType.SINGLE_DAY || useType == UseType.MULTI_DAY_TRIP) {
            // 两种类型可以有线路或者详细行程
            ds_details_way.setSelected(true);
            // Day-based trips start in detailed-route mode. The selected state set here is what
            // the validators read.
            ds_by_way.setSelected(false);
            selectWayListRg.setVisibility(View.VISIBLE);
            // Label numbered from 1, e.g. the third trip added reads as trip 3. Labels are not
            // renumbered when an earlier trip is deleted.
            cb_tv_tripTimes.setText(String.format(Locale.CHINESE, "行程%d", tripCount + 1));
            tv_time_choose.setVisibility(View.INVISIBLE);
            // The first trip of a day-based order cannot be deleted. Every later one shows the
            // delete icon.
            iv_del_trip.setVisibility(mLlInflateTrips.getChildCount() == 0 ? View.GONE : View.VISIBLE);
            cb_tripTimes.setVisibility(View.VISIBLE);
            // Same toggle as setTripChecked and bindTripTimeCheck, without the leg label change.
            cb_tripTimes.setOnClickListener(view -> {
                cb_tripTimes.toggle();
                if (cb_tripTimes.isChecked()) {
                    ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.select_trip));
                    tv_time_choose.setVisibility(View.VISIBLE);
                    long beginTime = VmOrderHelper.getTagLong(tv_begin_time);
                    long endTime = VmOrderHelper.getTagLong(tv_end_time);
                    tv_time_choose.setText(String.format("（%s-%s）", TimeUtils.formatMonthDayTimeFromSeconds(beginTime), TimeUtils.formatMonthDayTimeFromSeconds(endTime)));
                    ds_selectTime.setVisibility(View.GONE);
                } else {
                    ll_trip_time_choose.setBackground(getResources().getDrawable(R.color.stroke_round_bg_white_gray));
                    ds_selectTime.setVisibility(View.VISIBLE);
                    tv_time_choose.setText(null);
                }
            });

            // 切换线路与详细行程
            selectWayListRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                // Route mode shows the end-address row. Detailed mode shows the free-text route.
                // The begin-address row stays hidden in both.
                switch (checkedId) {
                    case R.id.ds_by_way:
                        ds_details_way.setSelected(false);
                        ds_by_way.setSelected(true);
                        ll_tv_begin_address.setVisibility(View.GONE);
                        ll_tv_end_address.setVisibility(View.VISIBLE);
                        ds_details_way_layout.setVisibility(View.GONE);
                        break;
                    case R.id.ds_details_way:
                        ds_details_way.setSelected(true);
                        ds_by_way.setSelected(false);
                        ll_tv_begin_address.setVisibility(View.GONE);
                        ll_tv_end_address.setVisibility(View.GONE);
                        ds_details_way_layout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            });

            // Initial layout matches the default detailed mode. Restoring a trip with an end
            // address switches the radio below, which fires this listener.
            ll_tv_begin_address.setVisibility(View.GONE);
            ll_tv_end_address.setVisibility(View.GONE);
            ds_details_way_layout.setVisibility(View.VISIBLE);
        }

        // Uses the params captured at inflate time, not the current views. Any car with
        // salary_status 2 blocks the delete before onDelTrip runs its own checks.
        iv_del_trip.setOnClickListener(clickView -> {
            boolean has_Car_Cost = false;
            if (vmTripParams != null && vmTripParams.getVehicle_quotation_cars() != null && vmTripParams.getVehicle_quotation_cars().size() > 0) {
                for (int i = 0; i < vmTripParams.getVehicle_quotation_cars().size(); i++) {
                    if (vmTripParams.getVehicle_quotation_cars().get(i).getSalary_status() == 2) {
                        has_Car_Cost = true;
                        break;
                    }
                }
            }

            if (has_Car_Cost) {
                showConfirmDialog("当前无法删除当前行程", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项", null);
            } else {
                onDelTrip(mLlInflateTrips, inflateTrip);
            }

        });

        // Each click records this view's current position, not its index at inflate time, so
        // pickers update the right trip after earlier trips were removed.
        tv_begin_time.setOnClickListener(clickView -> {
            setClickedTripIndex(mLlInflateTrips.indexOfChild(inflateTrip));

            showBeginTimePicker(VmOrderHelper.getTagLong(tv_begin_time));
        });

        tv_end_time.setOnClickListener(clickView -> {
            setClickedTripIndex(mLlInflateTrips.indexOfChild(inflateTrip));

            // The last argument is true only for single-day orders.
            pickEndTime(VmOrderHelper.getTagLong(tv_begin_time)
                    , VmOrderHelper.getTagLong(tv_end_time)
                    , getUseType() == UseType.SINGLE_DAY);
        });

        tv_begin_address.setOnClickListener(clickView -> {
            setClickedTripIndex(mLlInflateTrips.indexOfChild(inflateTrip));

            startBeginAreaSearch(VmOrderHelper.getAreaTag(tv_begin_address));
        });

        tv_end_address.setOnClickListener(clickView -> {
            setClickedTripIndex(mLlInflateTrips.indexOfChild(inflateTrip));

            startEndAreaSearch(VmOrderHelper.getAreaTag(tv_end_address));
        });

        // When the outbound people count loses focus and the return leg still has 0, the count is
        // copied into the return leg.
        et_people_number.setOnFocusChangeListener((clickView, hasFocus) -> {
            if (!hasFocus) {
                if (mLlInflateTrips != null && isFirstTrip(mLlInflateTrips.indexOfChild(inflateTrip))
                        && getPeopleNum(getTripLayout(1)) == 0) {
                    setPeopleNum(getTripLayout(1), NumberUtils.parseIntOrDefault(EditTextUtils.getText(et_people_number)));
                }
            }
        });

        btn_vm_inner_car.setOnClickListener(clickView -> onInnerVehiclesClick(llInnerMotorcades));

        // 享包车调度
        btnAddTrip.setVisibility(isXbcEditMode ? View.GONE : View.VISIBLE);

        // Empty count gives a toast. More than 53 people gives a dialog. Otherwise the request
        // goes to XbcClient with an observer tied to this trip's dispatch container.
        // Integer.parseInt is used on the field text as is.
        btnAddTrip.setOnClickListener(clickView -> {

            if (!TextUtils.isEmpty(et_people_number.getText().toString())) {
                if (Integer.parseInt(et_people_number.getText().toString()) > 53) {
                    showConfirmDialog("温馨提示", "当前人数超过53人，无法找享包车调度", null);
                } else {
                    XbcClient.addXBCThree(new VmTripsRequestObserver(this, ll_xbc_vehicles));
                }

            } else {
                showToast("请输入人数");
            }

        });

        // Restoring from params: the single-trip params become the trip view's tag. Null or zero
        // times, a zero people count and empty texts leave their fields unset.
        if (vmTripParams != null) {
            VmSingleTripParams stp = vmTripParams.getSingleTripParams();
            inflateTrip.setTag(stp);

            if (stp.getBegin_time() != null && (stp.getBegin_time() != 0L)) {
                VmOrderHelper.setTimeItemText(tv_begin_time, new TimeItem(stp.getBegin_time()));
            }
            if (stp.getEnd_time() != null && (stp.getEnd_time() != 0L)) {
                VmOrderHelper.setTimeItemText(tv_end_time, new TimeItem(stp.getEnd_time()));
            }
            if (stp.getPepole_num() != null && stp.getPepole_num() != 0) {
                et_people_number.setText(String.valueOf(stp.getPepole_num()));
            }

            if (!TextUtils.isEmpty(stp.getPepole_note())) {
                et_bus_details.setText(stp.getPepole_note());
            }

            // getBeginAreaParams is expected to return an object here. isNoEmpty decides whether
            // the area is shown.
            if (stp.getBeginAreaParams().isNoEmpty()) {
                VmOrderHelper.setAreaText(tv_begin_address, (stp.getBeginAreaParams()));
            }

            if (stp.getEndAreaParams() != null && stp != null) {
                VmOrderHelper.setAreaText(tv_end_address, (stp.getEndAreaParams()));

                // For day-based types, a stored end address means the trip was saved in route
                // mode, so the route radio is checked and the listener switches the layout.
                if (!TextUtils.isEmpty(stp.getEnd_address()) &&
                        (useType == UseType.SINGLE_DAY || useType == UseType.MULTI_DAY_TRIP)) {
                    ds_by_way.setChecked(true);
                }
            }

            if (!TextUtils.isEmpty(stp.getUse_trip())) {
                et_bus_details_edit.setText(stp.getUse_trip());
            }

            if (!TextUtils.isEmpty(stp.getUse_remark())) {
                et_remark.setText(stp.getUse_remark());
            }

            // Inner vehicles are the quotation cars of type INNER. Without any, the inner section
            // is hidden.
            ArrayList<VehicleQuotationCarParams> innerParams =
                    VmOrderHelper.filterByVehicleType(vmTripParams.getVehicle_quotation_cars(), VehicleType.INNER);
            if (CollectionUtils.isEmpty(innerParams)) {
                ll_inner_vehicles.setVisibility(View.GONE);
            } else {
                ll_inner_vehicles.setVisibility(View.VISIBLE);
                for (VehicleQuotationCarParams car : innerParams) {
                    addInnerCarView(llInnerMotorcades, car);
                }
            }

            // A published demand, one with a gid, adds an edit button that only explains edits
            // must go through the trip/fee change flow.
            VmXbcDemandParams xbcDemand = VmOrderHelper.findXbcDemand(vmTripParams.getVehicle_quotation_cars());
            if (xbcDemand == null) {
                ll_xbc_vehicles.setVisibility(View.GONE);
            } else {
                ll_xbc_vehicles.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(xbcDemand.getDemand_gid())) {
                    Button xbcedit = (Button) inflateTrip.findViewById(R.id.btned_xbc_edit);
                    xbcedit.setVisibility(View.VISIBLE);
                    xbcedit.setOnClickListener(v -> showConfirmDialog(
                            "当前无法编辑行程模板", "当前行程通过享包车调度车辆，无法直接编辑行程，请通过“行程/费用变更”修改", null));
                }

                addXbcScheduleView(ll_xbc_vehicles, xbcDemand);
            }

            // Outer vehicles go through addOuterCarView, which tags each row's outer_vehicle child
            // with its params.
            ArrayList<VehicleQuotationCarParams> outerParams =
                    VmOrderHelper.filterByVehicleType(vmTripParams.getVehicle_quotation_cars(), VehicleType.OUTER);
            if (CollectionUtils.isEmpty(outerParams)) {
                ll_outer_vehicles.setVisibility(View.GONE);
            } else {
                ll_outer_vehicles.setVisibility(View.VISIBLE);
                for (VehicleQuotationCarParams car : outerParams) {
                    addOuterCarView(ll_outer_vehicles, car);
                }
            }

            // The dispatch button shows only when the trip has no dispatch demand and no vehicles,
            // and isXbcEditMode is false. A dispatch demand hides the vehicle sections entirely.
            if (xbcDemand == null) {
                ll_server_car.setVisibility(View.VISIBLE);
                if (CollectionUtils.isEmpty(innerParams) && CollectionUtils.isEmpty(outerParams)) {
                    if (isXbcEditMode) {
                        btnAddTrip.setVisibility(View.GONE);
                    } else {
                        btnAddTrip.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnAddTrip.setVisibility(View.GONE);
                }
            } else {
                ll_server_car.setVisibility(View.GONE);
            }
        }

        // The end tag is in seconds, so the current time is divided by 1000 before comparing. An
        // end already passed goes to the Unexpired handler, otherwise to the Expired one.
        btn_vm_self_car.setOnClickListener(clickView -> {
            if (VmOrderHelper.getTagLong(tv_end_time) < (System.currentTimeMillis() / 1000L)) {
                onDelOuterVehicleUnexpired(ll_outer_vehicles);
            } else {
                onDelOuterVehicleExpired(ll_outer_vehicles);
            }
        });
        // Appended last, so the index other code computes through indexOfChild equals tripCount
        // from above.
        mLlInflateTrips.addView(inflateTrip);
    }

    /**
     * vm端车辆返回
     */
    @Override
    protected void onInnerVehiclesSelected(InnerVehicleQuotationCarsParams cars) {
        // Replaces the clicked trip's whole inner list with the returned cars. An empty list hides
        // the inner section and shows the dispatch button again. A non-empty list hides it.
        LogUtils.logDebug(TAG, "onInnerVehiclesSelected: mClickedTripIndex = " + mClickedTripIndex);
        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) {
            LogUtils.logDebug(TAG, "onInnerVehiclesSelected: llInflateTrip == null");
            return;
        }
        LinearLayout llInnerMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_inner_vehicles);
        LinearLayout llVmMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_vm_motorcades);
        if (CollectionUtils.isEmpty(cars.getList())) {
            llInnerMotorcades.setVisibility(View.GONE);
            llVmMotorcades.removeAllViews();
            showAddTripButton(inflateTrip, true);
        } else {
            llInnerMotorcades.setVisibility(View.VISIBLE);
            llVmMotorcades.setVisibility(View.VISIBLE);
            llVmMotorcades.removeAllViews();
            for (VehicleQuotationCarParams car : cars.getList()) {
                addInnerCarView(llVmMotorcades, car);
            }
            LogUtils.logDebug(TAG, "onInnerVehiclesSelected: innerVehiclesCount == " + llVmMotorcades.getChildCount());
            showAddTripButton(inflateTrip, false);
        }
    }

    /**
     * 选择内调车辆司机 返回
     */
    @Override
    protected void onDriverSelected(VmDriverItemEntity driver) {
        LogUtils.logDebug(TAG, "onVmDriverSelected: mClickedTripIndex = " + mClickedTripIndex);

        // Uses mClickedTripIndex and mClickedCarIndex from onInnerDriverClick. The params are
        // re-tagged on the row, and the button text changes only when the driver has a gid.
        LinearLayout trip = (LinearLayout) mLlInflateTrips.getChildAt(mClickedTripIndex);

        LinearLayout llInnerVehicles = (LinearLayout) trip.findViewById(R.id.ll_vm_motorcades);
        LinearLayout llInflateInnerCar = (LinearLayout) llInnerVehicles.getChildAt(mClickedCarIndex);
        VehicleQuotationCarParams carParams = readInnerVehicleItem(llInflateInnerCar);
        if (carParams == null) return;
        carParams.setDriver(driver);
        llInflateInnerCar.setTag(carParams);
        TextView btnInnerDriver = (TextView) llInflateInnerCar.findViewById(R.id.btn_select_vm_driver);
        if (!TextUtils.isEmpty(carParams.getDrivers_gid())) {
            btnInnerDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getTrue_name(), carParams.getPhone()));
        }
    }

    /**
     * 填写内调车辆备用司机
     */
    @Override
    protected void onDriverChanged(VmDriverItemEntity driver) {
        // Backup-driver counterpart of onDriverSelected, with the same indexes. The text changes
        // only when the deputy driver has a gid.
        LogUtils.logDebug(TAG, "onInnerDriverBackupSelected: mClickedTripIndex = " + mClickedTripIndex);
        LinearLayout trip = (LinearLayout) mLlInflateTrips.getChildAt(mClickedTripIndex);
        LinearLayout llInnerVehicles = (LinearLayout) trip.findViewById(R.id.ll_vm_motorcades);
        LinearLayout llInflateInnerCar = (LinearLayout) llInnerVehicles.getChildAt(mClickedCarIndex);
        VehicleQuotationCarParams carParams = readInnerVehicleItem(llInflateInnerCar);
        if (carParams == null) return;
        carParams.setDriverBackup(driver);
        llInflateInnerCar.setTag(carParams);
        TextView btnForDriver = (TextView) llInflateInnerCar.findViewById(R.id.btn_for_driver);
        if (!TextUtils.isEmpty(carParams.getChild_drivers_gid())) {
            btnForDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getChild_true_name(), carParams.getChild_phone()));
        }
    }

    /**
     * 移除外调车辆视图
     */
    private void removeOuterCarViewFromTrip(LinearLayout tripItem, LinearLayout serverCarItem,
            LinearLayout ll_server_car, LinearLayout outerVehicle) {
        // serverCarItem is the outer list and ll_server_car the row being removed. The tag cleared
        // is on the row's outer_vehicle child. When the list empties it hides, and the dispatch
        // button returns unless isXbcEditMode is set.
        outerVehicle.setTag(null);
        serverCarItem.removeView(ll_server_car);
        if (serverCarItem.getChildCount() != 0) {
            return;
        }
        serverCarItem.setVisibility(View.GONE);
        if (isXbcEditMode) {
            return;
        }
        showAddTripButton(tripItem, true);
    }

    /**
     * 享包车调度保存返回
     */
    @Override
    protected void onXbcDemandSelected(VmXbcDemandParams xbcParams) {
        // A saved dispatch demand replaces the vehicle sections: they are hidden, and the dispatch
        // container is emptied and given exactly one view for the new demand.
        LogUtils.logDebug(TAG, "onXbcScheduleSaved: " + xbcParams);

        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) {
            LogUtils.logDebug(TAG, "onXbcScheduleSaved: llInflateTrip == null");
            return;
        }
        setTripCarsVisible(inflateTrip, false);
        LinearLayout llXbcMotorcades = (LinearLayout) inflateTrip.findViewById(R.id.ll_xbc_vehicles);
        if (llXbcMotorcades == null) {
            LogUtils.logDebug(TAG, "onXbcScheduleSaved: llXbcMotorcades == null");
            return;
        }
        llXbcMotorcades.setVisibility(View.VISIBLE);
        llXbcMotorcades.removeAllViews();
        addXbcScheduleView(llXbcMotorcades, xbcParams);
    }

    /**
     * 点击添加内调车辆
     */
    private void onInnerVehiclesClick(LinearLayout llInnerVehicles) {
        // The trip's current inner params go to the picker so it can show what is already chosen.
        // The result replaces the whole list in onInnerVehiclesSelected.
        setClickedTripIndex(indexOfTripOfChild(llInnerVehicles));
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startInnerVehicleSelect(getSingleTripParams(mClickedTripIndex),
                new InnerVehicleQuotationCarsParams(getInnerVehicleParamsList(llInnerVehicles, -1)));
    }

    /**
     * 点击更换内调车辆
     */
    private void onInnerVehicleChangeClick(LinearLayout llInnerVehicles, int carIndex) {
        // Same as adding, but passes the clicked row's index when the list is built and opens the
        // picker in change mode.
        setClickedTripIndex(indexOfTripOfChild(llInnerVehicles));
        if (checkTripForSave(getUseType(), getTripLayout(mClickedTripIndex))) {
            return;
        }
        startInnerVehicleSelectForChange(getSingleTripParams(mClickedTripIndex),
                new InnerVehicleQuotationCarsParams(getInnerVehicleParamsList(llInnerVehicles, carIndex)));
    }

    /**
     * 删除内调车辆
     */
    private void onDelInnerCarClick(LinearLayout tripItem, LinearLayout innerCarItem) {

        // Same gating as outer deletion without the motorcade fund check: a confirmed collection
        // blocks, a saved car asks first, and an unsaved car goes at once.
        setClickedTripIndex(indexOfTripOfChild(tripItem));

        LinearLayout inflateTrip = getTripLayout(mClickedTripIndex);
        if (inflateTrip == null) return;
        VehicleQuotationCarParams vehicle = readInnerVehicleItem(innerCarItem);
        if (vehicle != null && !TextUtils.isEmpty(vehicle.getGid())) {
            if (isCarPaid(vehicle)) {
                showConfirmDialog("当前无法删除排班车辆", "当前司机代收款已有交代，无法删除排班车辆", null);
                return;
            }
            boolean noticed = vehicle.getNotice_driver_status() != 0;
            showTwoButtonDialog(noticed ? "确认删除车辆" : null,
                    noticed ? "行程已通知司机，删除车辆将发送短信/语音消息通知司机。" : "确认删除车辆",
                    clickView -> removeInnerCarView(inflateTrip, tripItem, innerCarItem));
        } else {
            removeInnerCarView(inflateTrip, tripItem, innerCarItem);
        }
    }

    /**
     * 内调车辆详细信息
     */
    private void addInnerCarView(LinearLayout llInnerVehicles, VehicleQuotationCarParams carParams) {

        // The params object is tagged on the row, and the click handlers below capture the same
        // object. Changes made through either path are therefore seen by both.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout inflateInnerCar = (LinearLayout) inflater.inflate(R.layout.layout_item_trip_vm_motorcade
                , llInnerVehicles, false).findViewById(R.id.inner_vehicle);

        inflateInnerCar.setTag(carParams);

        ImageView iv_delete_car = (ImageView) inflateInnerCar.findViewById(R.id.iv_delete_car);
        TextView btnClearInnerCar = (TextView) inflateInnerCar.findViewById(R.id.btn_select_vm_car);
        TextView btnClearInnerDriver = (TextView) inflateInnerCar.findViewById(R.id.btn_select_vm_driver);
        EditText et_vicle_price = (ClearEditText) inflateInnerCar.findViewById(R.id.et_vicle_price);
        EditText et_match_price = (ClearEditText) inflateInnerCar.findViewById(R.id.et_match_price);
        TextView btn_for_driver = (TextView) inflateInnerCar.findViewById(R.id.btn_for_driver);

        EditText et_remark = (ClearEditText) inflateInnerCar.findViewById(R.id.et_sales_remark);

        EditText et_rongyu_price = (ClearEditText) inflateInnerCar.findViewById(R.id.et_rongyu_price);

        // Salary status 2 locks the extra-salary field. A tap only explains that finance has
        // confirmed it.
        if (carParams.getSalary_status() == 2) {
            et_rongyu_price.setFocusable(false);
            et_rongyu_price.setFocusableInTouchMode(false);
            et_rongyu_price.setOnClickListener(view -> showDialog(
                    "温馨提示", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项"));
        }

        // A salary that is empty or parses to 0 leaves the field blank, so no zero is shown.
        if (!TextUtils.isEmpty(carParams.getDrivers_salary()) && Float.parseFloat(carParams.getDrivers_salary()) != 0f) {
            et_rongyu_price.setText(carParams.getDrivers_salary());
        }

        iv_delete_car.setOnClickListener(clickView -> {
            if (carParams.getSalary_status() == 2) {
                showDialog("无法删除车辆", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
            } else {
                onDelInnerCarClick(llInnerVehicles, inflateInnerCar);
            }

        });

        if (!TextUtils.isEmpty(carParams.getCars_gid())) {
            btnClearInnerCar.setText(OrderDisplayHelper.seatedVehicleText(carParams.getPlate_number(),
                    carParams.getSeat_number_just().intValue(), carParams.getVehicle_model()));
        }
        btnClearInnerCar.setOnClickListener(clickView -> {
            // Changing the car is refused when a car is set and its collection is confirmed, or
            // when the salary is confirmed.
            if (!TextUtils.isEmpty(carParams.getCars_gid()) && isCarPaid(readInnerVehicleItem(inflateInnerCar))) {
                showDialog("无法更换车辆", "当前司机代收已确认");
            } else if (carParams.getSalary_status() == 2) {
                showDialog("无法更换车辆", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
            } else {
                onInnerVehicleChangeClick(llInnerVehicles, llInnerVehicles.indexOfChild(inflateInnerCar));
            }
        });

        if (!TextUtils.isEmpty(carParams.getDrivers_gid())) {
            btnClearInnerDriver.setText(OrderDisplayHelper.joinWithSpace(carParams.getTrue_name(), carParams.getPhone()));
        }

        btnClearInnerDriver.setOnClickListener(clickView -> {
            if (!TextUtils.isEmpty(carParams.getDrivers_gid()) && isCarPaid(readInnerVehicleItem(inflateInnerCar))) {
                showDialog("无法更换司机", "当前司机代收已确认");
            } else if (carParams.getSalary_status() == 2) {
                showDialog("无法更换司机", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
            } else {
                onInnerDriverClick(llInnerVehicles, inflateInnerCar);
            }
        });

        // NumberUtils.DEFAULT_DOUBLE marks a missing or unparsable fare, which leaves the field
        // empty. Any other value is shown with two decimals.
        double motorcadePrice = NumberUtils.parseDoubleOrDefault(carParams.getMotorcade_money());
        if (motorcadePrice != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
            et_vicle_price.setText(NumberUtils.formatTwoDecimals(motorcadePrice));
        } else {
            et_vicle_price.setText(null);
        }
        double driversPrice = NumberUtils.parseDoubleOrDefault(carParams.getDrivers_pay_money());
        if (driversPrice != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
            et_match_price.setText(NumberUtils.formatTwoDecimals(driversPrice));
        } else {
            et_match_price.setText(null);
        }

        if (!TextUtils.isEmpty(carParams.getChild_drivers_gid())) {
            btn_for_driver.setText(OrderDisplayHelper.joinWithSpace(carParams.getChild_true_name(), carParams.getChild_phone()));

        }
        btn_for_driver.setOnClickListener(v -> onInnerDriverBackupSelect(llInnerVehicles, inflateInnerCar));

        if (!TextUtils.isEmpty(carParams.getSales_remark())) {
            et_remark.setText(carParams.getSales_remark());
        } else {
            et_remark.setText(null);
        }
        // Passes the params read back from the row tag, which is the same object tagged above.
        bindDriverPayField(et_match_price, readInnerVehicleItem(inflateInnerCar));

        llInnerVehicles.addView(inflateInnerCar);
    }

    /**
     * 享包车调度
     */
    private void addXbcScheduleView(LinearLayout llXbcVehicle, VmXbcDemandParams demandParams) {

        // Shows one dispatch demand. Its state text goes from submitted, to published once it has
        // a gid, to booked once it also has a motorcade gid. Publishing hides the edit button.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout inflateXbcMotorcades = (LinearLayout) inflater.inflate(R.layout.trip_board_payshare_car, llXbcVehicle
                , false).findViewById(R.id.ll_payshare_car_root);

        inflateXbcMotorcades.setTag(demandParams);

        TextView btn_payShare_car_title = (TextView) inflateXbcMotorcades.findViewById(R.id.btn_payShare_car_title);
        // The title adds the description of the demand's quotation type. A type code that
        // QuoteType cannot map would fail on getDes.
        btn_payShare_car_title.setText(String.format("享包车调度-%s"
                , QuoteType.getTypeByCode(demandParams.getQuotation_type().intValue()).getDes()));

        ImageView btn_del_payshare_car = (ImageView) inflateXbcMotorcades.findViewById(R.id.btn_del_payshare_car);
        btn_del_payshare_car.setOnClickListener(clickView -> onXbcScheduleRemoved(llXbcVehicle, inflateXbcMotorcades));

        TextView tv_payShare_car_type = (TextView) inflateXbcMotorcades.findViewById(R.id.tv_payShare_car_type);
        String seatNumberStr = demandParams.getCar_model();
        // car_model holds a JSON array of seat counts, e.g. [33,45] becomes a two-element list
        // that OrderDisplayHelper summarises.
        List<Integer> seatNumberList = new Gson().fromJson(seatNumberStr, new TypeToken<List<Integer>>() {
        }.getType());
        tv_payShare_car_type.setText(OrderDisplayHelper.seatSummary(seatNumberList));

        TextView btn_payShare_car_state = (TextView) inflateXbcMotorcades.findViewById(R.id.btn_payShare_car_state);
        btn_payShare_car_state.setText("需求已提交，订单发布后推送给车队");

        Button payShareCarMessAdd = (Button) inflateXbcMotorcades.findViewById(R.id.btn_vm_payShare_car_add);
        // The add button reopens the demand editor through onAddOuterCarClick with this trip's
        // container.
        payShareCarMessAdd.setOnClickListener(clickView -> onAddOuterCarClick(llXbcVehicle));

        if (!TextUtils.isEmpty(demandParams.getDemand_gid())) {
            btn_payShare_car_state.setText("需求已发布");
            payShareCarMessAdd.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(demandParams.getMotorcade_gid())) {
                btn_payShare_car_state.setText("需求已预订");
            }
        }

        llXbcVehicle.addView(inflateXbcMotorcades);
    }

    /**
     * 外调车队数据
     */
    private void addOuterCarView(LinearLayout llOuterMotorcades, VehicleQuotationCarParams carParams) {
        // The params are tagged on the inner outer_vehicle view, not on the row root. That is why
        // the outer callbacks look up R.id.outer_vehicle before reading the tag.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        LinearLayout inflateOuterMotorcade = (LinearLayout) inflater
                .inflate(R.layout.trip_board_car_new, llOuterMotorcades, false)
                .findViewById(R.id.outer_vehicle_view);
        LinearLayout llInflateOuterMotorcade = (LinearLayout) inflateOuterMotorcade.findViewById(R.id.outer_vehicle);
        // Sets type code 2 on the params before tagging, so every car added through this method
        // carries it.
        carParams.setQuote_car_type(2);
        llInflateOuterMotorcade.setTag(carParams);

        TextView typeHint = (TextView) inflateOuterMotorcade.findViewById(R.id.type_hint);
        ImageView iv_delete_car = (ImageView) inflateOuterMotorcade.findViewById(R.id.iv_delete_outer_car);
        TextView team_name = (TextView) inflateOuterMotorcade.findViewById(R.id.team_name);
        TextView tv_team_head = (TextView) inflateOuterMotorcade.findViewById(R.id.tv_team_head);

        LinearLayout selectDriverLayout = (LinearLayout) inflateOuterMotorcade.findViewById(R.id.vm_driver_select_layout);
        Button btnSelectDriver = (Button) inflateOuterMotorcade.findViewById(R.id.btn_select_driver);

        LinearLayout selectVmCarLayout = (LinearLayout) inflateOuterMotorcade.findViewById(R.id.vm_car_select_layout);

        TextView btnSelectVmCar = (TextView) inflateOuterMotorcade.findViewById(R.id.btn_select_vm_car);
        TextView btn_select_vm_driver = (TextView) inflateOuterMotorcade.findViewById(R.id.btn_select_vm_driver);
        EditText et_vicle_price = (ClearEditText) inflateOuterMotorcade.findViewById(R.id.et_vicle_price);
        EditText et_match_price = (ClearEditText) inflateOuterMotorcade.findViewById(R.id.et_match_price);
        TextView btn_for_driver = (TextView) inflateOuterMotorcade.findViewById(R.id.btn_for_driver);

        EditText et_rongyu_price = (ClearEditText) inflateOuterMotorcade.findViewById(R.id.et_rongyu_price);

        if (!TextUtils.isEmpty(carParams.getDrivers_salary()) && Float.parseFloat(carParams.getDrivers_salary()) != 0f) {
            et_rongyu_price.setText(carParams.getDrivers_salary());
        }
        if (carParams.getSalary_status() == 2) {
            et_rongyu_price.setFocusable(false);
            et_rongyu_price.setFocusableInTouchMode(false);
            et_rongyu_price.setOnClickListener(view -> showDialog(
                    "温馨提示", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项"));
        }

        // Delete clicks go through OuterVehicleClickListener, which gets the params, the list, the
        // row and the tagged child.
        iv_delete_car.setOnClickListener(new OuterVehicleClickListener(this, carParams
                , llOuterMotorcades, inflateOuterMotorcade, llInflateOuterMotorcade));

        if (!TextUtils.isEmpty(carParams.getMotorcade_name())) {
            team_name.setText(carParams.getMotorcade_name());
        }
        tv_team_head.setText(OrderDisplayHelper.formatLeaderName(carParams.getIdentity_name(), carParams.getIdentity_phone()));

        // No car yet: the row shows the assign-driver hint and one button that opens the outer
        // vehicle picker. No other listeners are bound until onOuterVehicleSelected.
        if (TextUtils.isEmpty(carParams.getCars_gid())) {// 无车与司机
            typeHint.setText(R.string.assign_driver);
            selectVmCarLayout.setVisibility(View.GONE);
            selectDriverLayout.setVisibility(View.VISIBLE);
            btnSelectDriver.setOnClickListener(
                    clickView -> onInnerDriverSelectClick(llOuterMotorcades, inflateOuterMotorcade)
            );
        } else {
            // With a car, the change-car and change-driver buttons refuse when collection or
            // salary is confirmed. Otherwise they open the vehicle picker or the driver picker for
            // this row.
            typeHint.setText(R.string.assign_vehicle);
            selectVmCarLayout.setVisibility(View.VISIBLE);
            selectDriverLayout.setVisibility(View.GONE);
            btnSelectVmCar.setText(OrderDisplayHelper.seatedVehicleText(carParams.getPlate_number(),
                    carParams.getSeat_number_just().intValue(), carParams.getVehicle_model()));
            btnSelectVmCar.setOnClickListener(clickView -> {
                        if (!TextUtils.isEmpty(carParams.getCars_gid()) && isCarPaid(readOuterVehicleItem(inflateOuterMotorcade))) {
                            showDialog("无法更换车辆", "当前司机代收已确认");
                        } else if (carParams.getSalary_status() == 2) {
                            showDialog("无法更换车辆", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
                        } else {
                            onInnerDriverChangeSelect(llOuterMotorcades, inflateOuterMotorcade);
                        }
                    }
            );

            if (!TextUtils.isEmpty(carParams.getDrivers_gid())) {
                btn_select_vm_driver.setText(OrderDisplayHelper.joinWithSpace(carParams.getTrue_name(), carParams.getPhone()));
            }
            btn_select_vm_driver.setOnClickListener(
                    clickView -> {
                        if (!TextUtils.isEmpty(carParams.getDrivers_gid()) && isCarPaid(readOuterVehicleItem(inflateOuterMotorcade))) {
                            showDialog("无法更换司机", "当前司机代收已确认");
                        } else if (carParams.getSalary_status() == 2) {
                            showDialog("无法更换司机", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
                        } else {
                            onInnerCarClick(llOuterMotorcades, inflateOuterMotorcade);
                        }

                    }
            );

            double motorcadePrice = NumberUtils.parseDoubleOrDefault(carParams.getMotorcade_money());
            if (motorcadePrice != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
                et_vicle_price.setText(NumberUtils.formatTwoDecimals(motorcadePrice));
            } else {
                et_vicle_price.setText(null);
            }
            double driversPrice = NumberUtils.parseDoubleOrDefault(carParams.getDrivers_pay_money());
            if (driversPrice != NumberUtils.DEFAULT_DOUBLE.doubleValue()) {
                et_match_price.setText(NumberUtils.formatTwoDecimals(driversPrice));
            } else {
                et_match_price.setText(null);
            }
            // The pay field is bound only in assigned-vehicle mode. onOuterVehicleSelected binds
            // it when a driver-only row gets a car.
            bindDriverPayField(et_match_price, readOuterVehicleItem(inflateOuterMotorcade));
            if (!TextUtils.isEmpty(carParams.getChild_drivers_gid())) {
                btn_for_driver.setText(OrderDisplayHelper.joinWithSpace(carParams.getChild_true_name(), carParams.getChild_phone()));
            }
            btn_for_driver.setOnClickListener(v ->
                    onOuterDriverBackupClick(llOuterMotorcades, inflateOuterMotorcade)
            );
        }

        llOuterMotorcades.addView(inflateOuterMotorcade);
    }

    /**
     * 外调车辆删除按钮点击
     */
    public void onOuterVehicleDelete(VehicleQuotationCarParams carParams, LinearLayout llOuterMotorcades,
            LinearLayout outerVehicleView, LinearLayout outerVehicle, View clickedView) {
        // A confirmed salary blocks deletion before the collection and fund checks in
        // onDelOuterVehicle run.
        if (carParams.getSalary_status() == 2) {
            showDialog("无法删除车辆", "不可修改，当前司机薪资额外款项，财务已确认，若要修改请让财务撤回款项");
        } else {
            onDelOuterVehicle(llOuterMotorcades, outerVehicleView, outerVehicle);
        }
    }

    /**
     * 保存之前做一次局部验证
     */
    private String validateTrips(UseType useType) {
        // No trips gives its own message. Otherwise the first trip whose validation returns text
        // decides the message, and null means every trip passed.
        int tripCount = getTripCount();
        if (tripCount <= 0) {
            return "请填写行程信息";
        }

        LinearLayout tripItem;
        for (int i = 0; i < tripCount; i++) {
            tripItem = (LinearLayout) mLlInflateTrips.getChildAt(i);
            if (tripItem != null && !TextUtils.isEmpty(validateTripLayout(useType, tripItem))) {
                return validateTripLayout(useType, tripItem);
            }
        }

        return null;
    }

    /**
     * 验证行程数据正确性
     */
    public String validateTripLayout(UseType useType, LinearLayout tripItem) {

        // A null view shows a toast but returns null, so it counts as valid, and validateTrips
        // skips null children anyway.
        if (tripItem == null) {
            showToast("视图查找出错");
            return null;
        }
        RadioButton ds_details_way = (RadioButton) tripItem.findViewById(R.id.ds_details_way);
        RadioButton ds_by_way = (RadioButton) tripItem.findViewById(R.id.ds_by_way);
        TextView beginTimeText = (TextView) tripItem.findViewById(R.id.tv_trip_begin_time);
        TextView endTimeText = (TextView) tripItem.findViewById(R.id.tv_trip_end_time);
        EditText et_people_number = (EditText) tripItem.findViewById(R.id.et_people_number);
        TextView beginAreaText = (TextView) tripItem.findViewById(R.id.tv_trip_begin_area);
        TextView endAreaText = (TextView) tripItem.findViewById(R.id.tv_trip_end_area);
        EditText et_bus_details = (EditText) tripItem.findViewById(R.id.et_bus_details_edit);

        // Checks run in order: begin time, end time, begin area with address, people text, then
        // the end area or detailed text. The first failure is the message. Unlike checkTripValid,
        // the time order, the departure window and a count of 0 are not checked.
        if (VmOrderHelper.getTagLong(beginTimeText) == 0L) {
            return "出发时间未选择";
        }

        if (VmOrderHelper.getTagLong(endTimeText) == 0L) {
            return "结束时间未选择";
        }

        AreaParams beginAreaParams = VmOrderHelper.getAreaTag(beginAreaText);
        if (beginAreaParams == null || TextUtils.isEmpty(beginAreaParams.getAddress())) {
            return "出发地点未选择";
        }

        if (TextUtils.isEmpty(et_people_number.getText())) {
            return "用车人数未填写";
        }

        // The end-area rule matches checkTripValid: single and round trips, or route mode, need an
        // end area with an address. Both a missing area and a missing address give the same
        // message.
        if (useType == UseType.SINGLE_TRIP || useType == UseType.ROUND_TRIP ||
                ds_by_way.isSelected()) {
            AreaParams areaParams = VmOrderHelper.getAreaTag(endAreaText);
            if (areaParams == null) {
                return "到达地点未选择";
            } else if (TextUtils.isEmpty(areaParams.getAddress())) {
                return "到达地点未选择";
            }
        } else if (ds_details_way.isSelected()) {// 详细行程
            if (TextUtils.isEmpty(et_bus_details.getText())) {
                return "详细行程未填写";
            }
        }

        return null;
    }
}
