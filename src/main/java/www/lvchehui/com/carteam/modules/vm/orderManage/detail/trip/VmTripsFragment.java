/*
 * Shows the trips of one vehicle demand, identified by the gid in the fragment arguments, as a
 * list of trip rows plus an optional photo grid, and turns each row action into a dialog, a screen
 * or a server call. loadOrderDetail fetches the detail through XbcClient, copies parts of it into
 * fields (orderDetail, contactType, orderStatusType, charteredType, confessMoney, unDriverMoney),
 * and renderOrderDetail builds a new adapter whose TripActionListener sends each action to a
 * private helper. Successful writes reload the detail, and most also report an EventType to a
 * parent VmOrderDetailFragment. A reload also runs on every onResume, on every EventType from the
 * default EventBus, and after OK results from screens opened for a result. initData must run
 * first, because it reads the gid and registers with EventBus; onDestroyView unregisters.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.XBCAddThreeDialogFragment;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeCancelChangeActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundAddActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.OrderExtraFundsListActivity;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeCallbackDialogFragment;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeDriverSelectDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VmXbcDemandActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.DriverGatherConfirmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.InsteadDriverGatherActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.gps.GPSPathActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.WarmHintDialogFragment;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderCancelActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderDemandCancelActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderQuotesListActivity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.request.vm.GenericDemandParams;
import www.lvchehui.com.carteam.request.vm.GenericDriverParams;
import www.lvchehui.com.carteam.request.vm.GenericVehicleParams;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ImageItemConverter;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * Receives quote results through onInnerQuote and onOuterQuote, the InnerQuoteListener and
 * OuterQuoteListener methods, and driver choices through onSelected. Every quote dialog opened
 * here gets this fragment as its target fragment, and the driver-select dialog gets it as its
 * listener.
 */
public class VmTripsFragment
        extends BaseFragment
        implements InnerQuoteListener, OuterQuoteListener, NoticeDriverSelectDialogFragment.DriverSelectListener {

    private static final String TAG = VmTripsFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the vehicle demand gid and initData reads it back.
     */
    private static final String ARG_VEHICLE_DEMAND_GID = "arg_vehicle_demand_gid";

    @BindView(R.id.rcv_tripItems)
    RecyclerView mRcvItems;
    @BindView(R.id.rcv_tripPhotos)
    RecyclerView mRcvTripPhotos;


    /**
     * Set from request_status on each successful load, before renderOrderDetail runs, because the
     * new adapter is built with it.
     */
    private VmOrderStatusType orderStatusType;
    private VmTripsAdapter tripsAdapter;
    private String vehicleDemandGid;
    /**
     * Copied from the last loaded detail. It stays 0 until the first load and is read by
     * showAddVehicleDialog to decide whether XBC may be offered.
     */
    private int contactType;
    /**
     * Null until the first successful load. isFirstPayEnabled and getDemandFlowList check for
     * null; deleteVehicle passes it to isLinkedToOtherOrder, which reads its lists directly.
     */
    private VmOrderDetailEntity orderDetail;


    /**
     * Taken from detail.demand after each render and passed to the quote dialogs. It keeps its
     * last value when a later detail has no demand.
     */
    private int charteredType;
    /**
     * Replaced only when the loaded demand carries a non-empty value, so an earlier value survives
     * a later load where the field is empty.
     */
    private String confessMoney;
    /**
     * Follows the same rule as confessMoney: it is overwritten only by non-empty values. It is
     * public, unlike the other copied fields.
     */
    public String unDriverMoney;

    /**
     * Puts the gid into the arguments bundle instead of a constructor field, so Android hands it
     * back when the fragment is recreated.
     */
    public static VmTripsFragment newInstance(String vehicleDemandGid) {
        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_DEMAND_GID, vehicleDemandGid);
        VmTripsFragment fragment = new VmTripsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vm_trips_fragment;
    }

    /**
     * When there are no arguments, the gid stays null and every later reload asks XbcClient for a
     * null gid.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Paired with the unregister in onDestroyView. Registering twice without that unregister
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            vehicleDemandGid = arguments.getString(ARG_VEHICLE_DEMAND_GID);
        }
    }

    /**
     * Handles only RESULT_OK. The request codes match the startActivityForResult calls in this
     * class: 104 is the XBC demand screen, 105 the XBC demand cancel, 106 the instead-of-driver
     * gather, 107 the driver gather confirm, 109 the extra fund add, and 201 the trip fee change
     * screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 104: {
                    // The XBC demand screen returns the parameters to submit. When none come back,
                    // nothing is sent and the case only logs.
                    VmXbcDemandParams xbcDemandParams = VmXbcDemandActivity.getResultParams(data);
                    if (xbcDemandParams != null) {
                        submitXbcDemand(xbcDemandParams);
                    } else {
                        LogUtils.logDebug(TAG, "onActivityResult: 接收发布享包车调度回调");
                    }
                    break;
                }
                case 105:
                    LogUtils.logDebug(TAG, "onActivityResult: 享包车预定前取消成功回调");
                    reloadOrderDetail();
                    break;
                case 106:
                    LogUtils.logDebug(TAG, "onActivityResult: 接收代司机查收回调");
                    notifyParentFragment(EventType.VM_INSTEAD_DRIVER_GATHER);
                    reloadOrderDetail();
                    break;
                case 107:
                    LogUtils.logDebug(TAG, "onActivityResult: 确认司机代收回调");
                    notifyParentFragment(EventType.VM_CONFIRM_DRIVER_GATHER);
                    reloadOrderDetail();
                    break;
                case 108:
                    reloadOrderDetail();
                    break;
                case 109:
                    //点击新增杂项费用
                    reloadOrderDetail();
                    break;
                case 201:
                    notifyParentFragment(EventType.VM_TRIP_FEE_CHANGE);
                    reloadOrderDetail();
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every EventType posted on the default bus triggers a full reload, whatever its value.
     */
    @Subscribe
    public void onEventReceived(EventType type) {
        LogUtils.logDebug(TAG, "onEventReceived: type = " + type);
        reloadOrderDetail();
    }

    /**
     * Refreshes on each return to the screen. onActivityResult is delivered before onResume, so a
     * result case that reloads is followed by this second load.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadOrderDetail();
    }

    // 重新加载订单详情
    public void reloadOrderDetail() {
        // Always reloads the gid from the arguments. deleteTrip loads its own demandGid instead.
        loadOrderDetail(vehicleDemandGid);
    }

    /**
     * The adapter and listener are rebuilt on every load. When detail_list is empty, the
     * RecyclerView's adapter is cleared.
     */
    private void renderOrderDetail(String vehicleDemandGid, VmOrderDetailEntity detail) {
        // Hides the photo grid when there are no pictures. When pictures exist but convert to an
        // empty image list, the grid is shown and keeps whatever layout manager and adapter it had
        // before.
        if (CollectionUtils.isEmpty(detail.todo_pics)) {
            mRcvTripPhotos.setVisibility(View.GONE);
        } else {
            mRcvTripPhotos.setVisibility(View.VISIBLE);
            final List<ImageItemEntity> images = ImageItemConverter.toImageItems(detail.todo_pics);
            if (!CollectionUtils.isEmpty(images)) {
                // Uses a four-column grid, and a new layout manager and adapter are set on every
                // render.
                mRcvTripPhotos.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
                mRcvTripPhotos.setAdapter(new ImagesPreviewListAdapter(this, images));
            }
        }

        // 行程列表
        mRcvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        if (!CollectionUtils.isEmpty(detail.detail_list)) {
            // Gives every row the order's request_order and sets it expanded. Because this runs on
            // each load, a row the user collapsed opens again after any refresh.
            for (VmOrderItemDemandEntity item : detail.detail_list) {
                item.setRequest_order(detail.request_order);
                item.setCollapsed(false);
            }
            // The third adapter argument comes from
            // VmOrderHelper.isDriverConfirmedAgain(hidden_notice_drivers_bt, all_driver_status).
            // When the detail has no demand, 0 is passed as the chartered type.
            if (detail.demand != null) {
                tripsAdapter = new VmTripsAdapter(detail.detail_list, orderStatusType, VmOrderHelper.isDriverConfirmedAgain(detail.hidden_notice_drivers_bt, detail.all_driver_status), detail.demand.chartered_type, detail.contact_type);
            } else {
                tripsAdapter = new VmTripsAdapter(detail.detail_list, orderStatusType, VmOrderHelper.isDriverConfirmedAgain(detail.hidden_notice_drivers_bt, detail.all_driver_status), 0, detail.contact_type);
            }
            tripsAdapter
                    .setListener(new TripActionListener() {
                        @Override
                        public void onToggleCollapse(int position) {
                            tripsAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onQuoteDeleted(int position, VmOrderItemDemandEntity demand, VehicleType vehicleType, VmOrderItemDemandQuoteEntity quote) {
                            VmSingleTripParams singleTripParams = VmOrderHelper.toSingleTripParams(demand);
                            if (vehicleType == VehicleType.INNER) {
                                // Every existing quote of the trip is handed over as already
                                // selected, so the inner dialog knows which cars the trip already
                                // uses.
                                List<VehicleQuotationCarParams> selectedCars = getSelectedQuoteParams(demand);
                                if (quote.other_flow_list != null) {
                                    showInnerQuoteModifyWithSalary(singleTripParams, selectedCars, VmOrderHelper.quoteEntityToParams(quote), charteredType, confessMoney, unDriverMoney, true, quote.other_flow_list.salary_status);
                                } else {
                                    showInnerQuoteModify(singleTripParams, selectedCars, VmOrderHelper.quoteEntityToParams(quote), charteredType, confessMoney, unDriverMoney);
                                }
                            } else if (vehicleType == VehicleType.OUTER) {
                                VehicleQuotationCarParams outerParams = VmOrderHelper.quoteEntityToParams(quote);
                                showOuterQuoteModify(singleTripParams, outerParams, charteredType, confessMoney, unDriverMoney, quote.other_flow_list == null ? 0 : quote.other_flow_list.salary_status);
                            }
                        }

                        @Override
                        public void onTripCancel(int position, String demandGid, String demandDetailGid) {
                            showCancelTripDialog(demandGid, demandDetailGid);
                        }

                        @Override
                        public void onTripEdit(int position, VmOrderItemDemandEntity demand) {
                            showAddVehicleDialog(demand);
                        }

                        @Override
                        public void onTripQuoteChanged(VmOrderItemDemandEntity demand, VmOrderItemDemandQuoteEntity quote) {
                            gotoExtraFundAdd(demand, quote);
                        }

                        @Override
                        public void onQuoteSelected(int position, VmOrderItemDemandEntity demand, VehicleType vehicleType, VmOrderItemDemandQuoteEntity quote) {
                            if (vehicleType == VehicleType.XBC) {
                                cancelXbcOrder(quote.xbc_info);
                            } else {
                                VehicleQuotationCarParams params = VmOrderHelper.quoteEntityToParams(quote);
                                deleteVehicle(params);
                            }
                        }

                        @Override
                        public void onVehicleNoteChanged(VehicleType vehicleType, String quotationGid) {
                            requestCall(quotationGid);
                        }

                        @Override
                        public void onNoteDeleted(String quotationGid) {
                            gotoConfirmDriverGather(quotationGid);
                        }

                        @Override
                        public void onVehicleQuoteChanged(VehicleType vehicleType, VmOrderItemDemandQuoteEntity quote) {
                            gotoInsteadDriverGather(quote.gid, quote.drivers_flow_info != null ? quote.drivers_flow_info.gid : "");
                        }

                        @Override
                        public void onVehicleNoteDeleted(VehicleType type, String vehicleQuotationGid) {
                            showNoticeDriverSelect(vehicleDemandGid, vehicleQuotationGid, 1);
                        }

                        @Override
                        public void onNoteChanged(String vehicleQuotationGid) {
                            noticeMotorcade(vehicleQuotationGid);
                        }

                        @Override
                        public void onExtraFundChanged(String quoteGid, VmOrderItemDemandQuoteEntity quoteEntity, ExtraFundFilterType type, final boolean isNoticed) {
                            gotoExtraFunds(quoteGid, quoteEntity, type, isNoticed);
                        }

                        @Override
                        public void onRefresh() { // GPS路径图
                            gotoGpsPath();
                        }

                        @Override
                        public void onTimeChanged(String vehicleDemandGid, long requestOrderTime) {
                            gotoXbcQuotesList(vehicleDemandGid, requestOrderTime);
                        }

                        @Override
                        public void onXbcDetail(int position, String demandGid, String quotationGid, int charteredType, String xbcDemandGid, String xbcQuotationGid, int xbcStatus, int payType, QuoteAdjustmentEntity adjustment) {
                            showTripFeeChange(demandGid, quotationGid, charteredType, xbcDemandGid, xbcQuotationGid, xbcStatus, payType, adjustment);
                        }
                    });
            mRcvItems.setAdapter(tripsAdapter);
        } else {
            mRcvItems.setAdapter(null);
        }
    }

    /**
     * Offers vehicle types based on the trip's current quote cars. With no cars, an ended trip or
     * contactType 3 offers INNER and OUTER, and any other trip also offers XBC. With any inner or
     * outer car, INNER and OUTER are offered. With only XBC cars, for example 0 inner, 0 outer and
     * 1 XBC, neither branch matches, the list stays empty, and a toast replaces the picker.
     */
    private void showAddVehicleDialog(VmOrderItemDemandEntity demand) {
        VmTripParams tripParams = VmOrderHelper.toTripParams(demand);
        final int innerCount = VmOrderHelper.filterByVehicleType(tripParams.getVehicle_quotation_cars(), VehicleType.INNER).size();
        final int outerCount = VmOrderHelper.filterByVehicleType(tripParams.getVehicle_quotation_cars(), VehicleType.OUTER).size();
        final int xbcCount = VmOrderHelper.filterByVehicleType(tripParams.getVehicle_quotation_cars(), VehicleType.XBC).size();
        ArrayList<VehicleType> operations = new ArrayList<>();
        if (innerCount + outerCount + xbcCount == 0) {
            if (VmOrderHelper.isTripEnded(tripParams)) {
                operations = new ArrayList<>(Arrays.asList(VehicleType.INNER, VehicleType.OUTER));
            } else {
                if (contactType == 3) {
                    operations = new ArrayList<>(Arrays.asList(VehicleType.INNER, VehicleType.OUTER));
                } else {
                    operations = new ArrayList<>(Arrays.asList(VehicleType.INNER, VehicleType.OUTER, VehicleType.XBC));
                }
            }
        } else if (innerCount + outerCount > 0) {
            operations = new ArrayList<>(Arrays.asList(VehicleType.INNER, VehicleType.OUTER));
        }
        if (CollectionUtils.isEmpty(operations)) {
            showToast("当前无法新增车辆");
            return;
        }
        // The chosen type goes to addVehicleByType, which rebuilds the trip params from the same
        // demand entity.
        DialogHelper.selectVehicleType(getContext(), operations, (position, vehicleType) -> addVehicleByType(vehicleType, demand));
    }


    /**
     * INNER also passes the trip's existing quotes as selected cars; OUTER passes none. XBC goes
     * through the server check in addXbcDemand before any screen opens.
     */
    private void addVehicleByType(VehicleType which, VmOrderItemDemandEntity demandEntity) {
        VmTripParams tripParams = VmOrderHelper.toTripParams(demandEntity);
        switch (which) {
            case INNER:
                List<VehicleQuotationCarParams> selectedCars = getSelectedQuoteParams(demandEntity);
                showInnerQuoteAdd(tripParams.getSingleTripParams(), selectedCars, charteredType, confessMoney, vehicleDemandGid);
                break;
            case OUTER:
                showOuterQuoteAdd(tripParams.getSingleTripParams(), charteredType, confessMoney);
                break;
            case XBC:
                addXbcDemand(tripParams);
                break;
        }
    }

    /**
     * The first-pay flag comes from the detail loaded most recently when the dialog opens. Its
     * result comes back through onInnerQuote; the target request code is 100.
     */
    private void showInnerQuoteAdd(
            VmSingleTripParams singleTripParams,
            List<VehicleQuotationCarParams> selectedCars,
            int charteredType,
            String confessMoney,
            String vehicleDemandGid) {
        InnerQuoteAddDialogFragment dialogFragment = InnerQuoteAddDialogFragment.newInstance(singleTripParams, selectedCars, isFirstPayEnabled(), charteredType, confessMoney, unDriverMoney, vehicleDemandGid);
        dialogFragment.setTargetFragment(this, 100);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), InnerQuoteAddDialogFragment.TAG);
    }

    /**
     * The plain modify variant: it passes false for the salary flag and 0 for salaryStatus.
     * isInDemandFlow tells the dialog whether the car already has a driver gather flow in the
     * demand flow list.
     */
    private void showInnerQuoteModify(
            VmSingleTripParams singleTripParams,
            List<VehicleQuotationCarParams> selectedCars,
            VehicleQuotationCarParams innerParams,
            int charteredType,
            String confessMoney,
            String unDriverMoney) {
        InnerQuoteModifyDialogFragment dialogFragment = InnerQuoteModifyDialogFragment.newInstance(singleTripParams, selectedCars, innerParams, isFirstPayEnabled(), isInDemandFlow(innerParams), charteredType, confessMoney, unDriverMoney, false, vehicleDemandGid, 0);
        dialogFragment.setTargetFragment(this, 101);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), InnerQuoteModifyDialogFragment.TAG);
    }

    /**
     * Same as showInnerQuoteModify, but forwards the caller's salary flag and salary status. Both
     * share request code 101.
     */
    private void showInnerQuoteModifyWithSalary(
            VmSingleTripParams singleTripParams,
            List<VehicleQuotationCarParams> selectedCars,
            VehicleQuotationCarParams innerParams,
            int charteredType,
            String confessMoney,
            String unDriverMoney,
            boolean isHasSalary,
            int salaryStatus) {
        InnerQuoteModifyDialogFragment dialogFragment = InnerQuoteModifyDialogFragment.newInstance(singleTripParams, selectedCars, innerParams, isFirstPayEnabled(), isInDemandFlow(innerParams), charteredType, confessMoney, unDriverMoney, isHasSalary, vehicleDemandGid, salaryStatus);
        dialogFragment.setTargetFragment(this, 101);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), InnerQuoteModifyDialogFragment.TAG);
    }

    /**
     * Stamps the fragment's gid onto the params before submitting. On success it reports
     * INNER_QUOTE_ADD and reloads. When unhandledAmount parses to anything but 0.0, a hint lists
     * total, handed and unhandled amounts; for example totalFee "500", handedAmount "" and
     * unhandledAmount "500" show 500, 0 and 500.
     */
    @Override
    public void onInnerQuote(InnerQuoteParams params, String totalFee, String unhandledAmount, String handedAmount) {
        params.setVehicle_demand_gid(vehicleDemandGid);
        showLoading();
        XbcClient.vmOrderInnerQuoteSubmit(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String desc, int code) {
                showToast(desc);
                notifyParentFragment(EventType.INNER_QUOTE_ADD);
                reloadOrderDetail();
                if (NumberUtils.parseDoubleOrDefault(unhandledAmount) != 0.0) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                    builder.setTitle("温馨提示");
                    builder.setMessage("派单方需要您代收车费" + totalFee + "元，您现在已交代" + (TextUtils.isEmpty(handedAmount) ? "0" : handedAmount) + "元，未交代" + unhandledAmount + "元。");
                    builder.setSingleButton(R.string.btn_i_know, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the hint with its single button posts UPDATA_FLOW through
                            // postEvent.
                            postEvent(EventType.UPDATA_FLOW);
                        }
                    });
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);

            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    private void showOuterQuoteAdd(VmSingleTripParams singleTripParams, int charteredType, String confessMoney) {

        // end_time is compared in seconds, so the current millisecond clock is divided by 1000.
        // For example, end_time 1000 and a clock of 1,001,000 ms give 1001, so isBeforeNow is
        // true.
        boolean isBeforeNow = singleTripParams.getEnd_time() < (System.currentTimeMillis() / 1000);
        // The target request code is 102, and the result comes back through onOuterQuote.
        OuterQuoteAddDialogFragment dialogFragment = OuterQuoteAddDialogFragment.newInstance(singleTripParams, isFirstPayEnabled(), charteredType, confessMoney, unDriverMoney, isBeforeNow, vehicleDemandGid);
        dialogFragment.setTargetFragment(this, 102);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), OuterQuoteAddDialogFragment.TAG);
    }

    private void showOuterQuoteModify(
            VmSingleTripParams singleTripParams,
            VehicleQuotationCarParams outerQuoteParams,
            int charteredType,
            String confessMoney,
            String undriverMoney,
            int salaryStatus) {
        // The modify dialog has no selected-car list, unlike the inner one. It uses request code
        // 101, the same code as the inner modify dialogs.
        OuterQuoteModifyDialogFragment dialogFragment = OuterQuoteModifyDialogFragment.newInstance(
                singleTripParams,
                outerQuoteParams,
                isFirstPayEnabled(),
                isInDemandFlow(outerQuoteParams),
                charteredType,
                confessMoney,
                undriverMoney,
                salaryStatus);
        dialogFragment.setTargetFragment(this, 101);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), OuterQuoteModifyDialogFragment.TAG);
    }

    @Override
    public void onOuterQuote(OuterQuoteParams outerQuoteParams, String allNum, String wait, String had) {
        outerQuoteParams.setVehicle_demand_gid(vehicleDemandGid);
        showLoading();
        XbcClient.vmOrderOuterQuoteSubmit(outerQuoteParams, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                builder.setTitle("温馨提示");
                builder.setMessage(desc);
                builder.setSingleButton(R.string.btn_i_know, null);
                builder.setCancelable(true);
                builder.create().show();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object data, String desc, int code) {
                showToast(desc);
                notifyParentFragment(EventType.OUTER_VEHICLE_ADD);
                reloadOrderDetail();
                if (NumberUtils.parseDoubleOrDefault(wait) != 0.0) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                    builder.setTitle("温馨提示");
                    builder.setMessage("派单方需要您代收车费" + allNum + "元，您现在已交代" + (TextUtils.isEmpty(had) ? "0" : had) + "元，未交代" + wait + "元。");
                    builder.setSingleButton(R.string.btn_i_know, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postEvent(EventType.UPDATA_FLOW);
                        }
                    });
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Asks for confirmation first; only the confirm button leads to deleteTrip. The cancel
     * listener has an empty body.
     */
    private void showCancelTripDialog(String demandGid, String demandDetailGid) {
        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getContext()));
        inputDialog.create();
        inputDialog.setTitle("取消行程");
        inputDialog.setMessage("确定取消行程？");
        inputDialog.setCancelButton(getString(R.string.vm_cancel), (View.OnClickListener) v -> {
        });
        inputDialog.setConfirmButton(getString(R.string.vm_ok), v -> {
            deleteTrip(demandGid, demandDetailGid);
        });
        inputDialog.show();
    }

    /**
     * After a successful delete it reports VM_ORDER_TRIP_DEL and loads demandGid, not the field.
     * Rows rendered by that load therefore pass demandGid as the gid to the driver notice flow.
     */
    private void deleteTrip(String demandGid, String demandDetailGid) {
        showLoading();
        XbcClient.vmOrderTripDel(demandGid, demandDetailGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showToast(desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String desc, int code) {
                showToast(desc);
                notifyParentFragment(EventType.VM_ORDER_TRIP_DEL);
                loadOrderDetail(demandGid);
            }
        });
    }

    /**
     * False before the first load. After that it follows VmOrderHelper.isDepositAdvance on the
     * loaded first_pay_type and pay_way.
     */
    private boolean isFirstPayEnabled() {
        return orderDetail != null && VmOrderHelper.isDepositAdvance(orderDetail.first_pay_type, orderDetail.pay_way);
    }


    /**
     * deleteVehicle calls this for every non-XBC quote, outer ones included. Success reports
     * INNER_QUOTE_DEL and reloads.
     */
    private void deleteInnerQuote(String quotationCarsGid) {
        showLoading();
        XbcClient.vmOrderInnerQuoteDel(quotationCarsGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showToast(desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String desc, int code) {
                showToast(desc);
                notifyParentFragment(EventType.INNER_QUOTE_DEL);
                reloadOrderDetail();
            }
        });
    }

    private void gotoConfirmDriverGather(String quotationCarsGid) {
        // Request code 107 makes a confirmed result report VM_CONFIRM_DRIVER_GATHER and reload.
        startActivityForResult(DriverGatherConfirmActivity.createIntent(getContext(), quotationCarsGid), 107);
    }

    /**
     * A server reply with code 1 shows the notice callback as a success and any other code as a
     * failure. Either reply reloads; a failed request only shows the failure callback and does not
     * reload.
     */
    private void noticeMotorcade(String quotationCarsGid) {
        showLoading();
        XbcClient.noticeMotoracade(quotationCarsGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showNoticeCallback(false, desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String desc, int code) {
                if (code == 1) {
                    showNoticeCallback(true, desc);
                } else {
                    showNoticeCallback(false, desc);
                }
                reloadOrderDetail();
            }
        });
    }

    /**
     * Each call shows loading, and onFinished dismisses it. A result that is null, or that arrives
     * while the fragment is not visible, is not rendered; the server desc is toasted instead.
     */
    private void loadOrderDetail(String vehicleDemandGid) {
        showLoading();
        XbcClient.vmOrderDetail(vehicleDemandGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity entity, String desc, int code) {
                if (entity != null && isVisible()) {
                    // These fields are set before renderOrderDetail, because the adapter is built
                    // from orderStatusType. charteredType and the money fields are set after it
                    // and are read only later, by listener callbacks.
                    contactType = entity.contact_type;
                    orderDetail = entity;
                    orderStatusType = VmOrderStatusType.getTypeByRequestStatus(entity.request_status);
                    renderOrderDetail(vehicleDemandGid, entity);
                    if (entity.demand != null) {
                        charteredType = entity.demand.chartered_type;
                        if (!TextUtils.isEmpty(entity.demand.confessmoney)) {
                            confessMoney = entity.demand.confessmoney;
                        }
                        if (!TextUtils.isEmpty(entity.demand.undrivermoney)) {
                            unDriverMoney = entity.demand.undrivermoney;
                        }
                    }
                } else {
                    showToast(desc);
                }
            }

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showToast(desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Asks the server first. Code 1 opens the XBC demand screen (request 104), unless
     * VmOrderHelper.isWithinWindow(begin_time) holds, in which case a WarmHintDialogFragment is
     * shown instead. Any other code and any failure open XBCAddThreeDialogFragment. No loading
     * indicator is shown for this call.
     */
    private void addXbcDemand(VmTripParams params) {
        LogUtils.logDebug(TAG, "gotoAddXbcDemand: " + params);
        XbcClient.addXBCThree(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String desc, int code) {
                if (code == 1) {
                    if (VmOrderHelper.isWithinWindow(params.getBegin_time())) {
                        DialogHelper.showDialogFragment(WarmHintDialogFragment.newInstance(101, "当前临近出发时间不足3小时10分，无法使用享包车调度", null), getFragmentManager(), WarmHintDialogFragment.TAG);
                    } else {
                        startActivityForResult(VmXbcDemandActivity.createGidIntent(getContext(), params.getGid(), params.getSingleTripParams()), 104);
                    }
                } else {
                    showAddXbcDialog(desc);
                }
            }

            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showAddXbcDialog(desc);
            }
        });

    }

    /**
     * Shows XBCAddThreeDialogFragment under this class's TAG; the string argument is not passed to
     * it.
     */
    protected void showAddXbcDialog(String vehicleDemandGid) {
        XBCAddThreeDialogFragment xbcAddThreeDialogFragment = XBCAddThreeDialogFragment.newInstance();
        xbcAddThreeDialogFragment.showDialog(getFragmentManager(), TAG);
    }

    /**
     * Runs with the params returned by the XBC demand screen (request 104). Success reports
     * XBC_DEMAND_ADD and reloads.
     */
    private void submitXbcDemand(VmXbcDemandParams xbcDemandParams) {
        showLoading();
        XbcClient.vmXbcDemandAdd(xbcDemandParams, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showToast(desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String desc, int code) {
                showToast(desc);
                notifyParentFragment(EventType.XBC_DEMAND_ADD);
                reloadOrderDetail();
            }
        });
    }


    /**
     * Called back by NoticeDriverSelectDialogFragment. It sends the notice with a fixed 1 before
     * the driver gid. Range type 1 shows the plain callback; any other range type shows the
     * variant with isHideVoice true. Whatever the reply code, it reports NOTICE_DRIVER and
     * reloads.
     */
    @Override
    public void onSelected(final String vehicleDemandGid, final String quotationCarsGid, String driverGid, final int rangeType) {
        showLoading();
        XbcClient.noticeDriverUserType(vehicleDemandGid, quotationCarsGid, 1, driverGid, rangeType, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showNoticeCallback(false, desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String desc, int code) {
                if (code == 1) {
                    if (rangeType == 1) {
                        showNoticeCallback(true, desc);
                    } else {
                        showNoticeCallbackWithFlag(true, desc, true);
                    }
                } else {
                    if (rangeType == 1) {
                        showNoticeCallback(false, desc);
                    } else {
                        showNoticeCallbackWithFlag(false, desc, true);
                    }
                }
                notifyParentFragment(EventType.NOTICE_DRIVER);
                reloadOrderDetail();
            }
        });
    }

    /**
     * Fetches the candidate users first and opens the selector only when that list is non-empty.
     * An empty or null list ends with loading dismissed and no dialog. The selector gets the same
     * range type and gids and reports back through onSelected.
     */
    private void showNoticeDriverSelect(String vehicleDemandGid, String quotationCarsGid, int rangeType) {
        showLoading();
        XbcClient.noticeDriverUserList(vehicleDemandGid, quotationCarsGid, rangeType, new EntitiesObserver<NoticeUserItemEntity>() {
            @Override
            protected void onFailed(String desc) {
                super.onFailed(desc);
                showToast(desc);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> users, String desc, int code) {
                if (users != null && users.size() > 0) {
                    NoticeDriverSelectDialogFragment dialogFragment = NoticeDriverSelectDialogFragment.newInstance(rangeType, vehicleDemandGid, quotationCarsGid);
                    dialogFragment.setListener(VmTripsFragment.this);
                    dialogFragment.showDialog(getFragmentManager(), "NoticeDriverSelectDialogFragment");
                }
            }
        });
    }

    /**
     * Request code 106 makes an OK result report VM_INSTEAD_DRIVER_GATHER and reload.
     */
    private void gotoInsteadDriverGather(String quoteGid, String drivers_gid) {
        startActivityForResult(InsteadDriverGatherActivity.newIntent(getContext(), quoteGid, drivers_gid), 106);
    }

    /**
     * Started without a result code, so any refresh after it comes from onResume.
     */
    private void gotoExtraFunds(String quoteGid, VmOrderItemDemandQuoteEntity quoteEntity, ExtraFundFilterType type, boolean isNoticed) {
        startActivity(OrderExtraFundsListActivity.newIntent(getContext(), quoteGid, type, isNoticed, quoteEntity));
    }

    /**
     * Request code 105 reloads the detail after a successful cancel.
     */
    private void gotoXbcDemandCancel(String xbcDemandGid, long requestOrderTime, int quoteCount) {
        startActivityForResult(
                XbcPOrderDemandCancelActivity.createIntent(
                        getContext(), xbcDemandGid, requestOrderTime, quoteCount), 105);
    }

    private void gotoXbcQuotesList(String xbcDemandGid, long requestOrderTime) {
        startActivity(
                XbcPOrderQuotesListActivity.createIntent(getContext(), xbcDemandGid, requestOrderTime));
    }

    /**
     * Does nothing when the adjustment is null or has no gid. An initial adjustment with source 2
     * opens the cancel-change screen with flag true; anything else opens the preview. Both are
     * started on the activity, so no result reaches this fragment.
     */
    private void gotoTripFeeChangeSee(QuoteAdjustmentEntity quoteAdjustmentEntity) {
        if (quoteAdjustmentEntity != null && !TextUtils.isEmpty(quoteAdjustmentEntity.quotation_adjuestment_gid)) {
            if (OrderDisplayHelper.isAdjustmentInit(quoteAdjustmentEntity) && quoteAdjustmentEntity.source == 2) {
                getActivity().startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(), quoteAdjustmentEntity.quotation_adjuestment_gid, quoteAdjustmentEntity.old_status, true, 1));
            } else {
                getActivity().startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getContext(), quoteAdjustmentEntity.quotation_adjuestment_gid, 1));
            }
        }
    }

    /**
     * Needs the same non-null adjustment with a non-empty gid; it opens the cancel-change screen
     * with flag false.
     */
    private void gotoTripFeeCancelChange(QuoteAdjustmentEntity quoftQuoteAdjustmentEntity) {
        if (quoftQuoteAdjustmentEntity != null && !TextUtils.isEmpty(quoftQuoteAdjustmentEntity.quotation_adjuestment_gid)) {

            getActivity().startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(), quoftQuoteAdjustmentEntity.quotation_adjuestment_gid, quoftQuoteAdjustmentEntity.old_status, false, 1));


        }


    }

    /**
     * charteredType 1: with both XBC gids, statuses 0–2 get a hint and no screen. Otherwise an
     * initial adjustment leads to the preview when source is 2, or to the cancel-change screen, an
     * agreed one leads to the preview, and any other opens the add screen (201). Without both
     * gids, statuses 0–2 get the hint and others open the add screen. charteredType 0 opens
     * VmTripFeeChangeActivity, behind a hint when payType is 3. For example, type 1 with both
     * gids, status 3 and an agreed adjustment opens the preview.
     */
    private void showTripFeeChange(String demandGid, String quotationGid, int charteredType, String xbcDemandGid, String xbcQuotationGid, int xbcStatus, int payType, QuoteAdjustmentEntity quoftQuoteAdjustmentEntity) {

        if (charteredType == 1) {
            if (!TextUtils.isEmpty(xbcDemandGid) && !TextUtils.isEmpty(xbcQuotationGid)) {
                if (xbcStatus == 0 || xbcStatus == 1 || xbcStatus == 2) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                    builder.setTitle("温馨提示");
                    builder.setMessage("当前找享包车调度还未有车队承接，无法行程费用变更。");
                    builder.setSingleButton(R.string.vm_ok, null);
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    boolean isInitClose = OrderDisplayHelper.isAdjustmentInit(quoftQuoteAdjustmentEntity);
                    boolean isClose = OrderDisplayHelper.isAdjustmentAgreed(quoftQuoteAdjustmentEntity);
                    if (isInitClose) {
                        if (quoftQuoteAdjustmentEntity != null && quoftQuoteAdjustmentEntity.source == 2) {
                            gotoTripFeeChangeSee(quoftQuoteAdjustmentEntity);
                        } else {
                            gotoTripFeeCancelChange(quoftQuoteAdjustmentEntity);

                        }
                    } else if (isClose) {

                        gotoTripFeeChangeSee(quoftQuoteAdjustmentEntity);

                    } else {
                        startActivityForResult(VmXbcTripFeeChangeAddActivity.createIntent(getContext(), xbcDemandGid, xbcQuotationGid), 201);
                    }

                }
            } else {
                // This branch opens the add screen even though one or both XBC gids are empty;
                // they are passed as they are.
                if (xbcStatus == 0 || xbcStatus == 1 || xbcStatus == 2) {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                    builder.setTitle("温馨提示");
                    builder.setMessage("当前找享包车调度还未有车队承接，无法行程费用变更。");
                    builder.setSingleButton(R.string.vm_ok, null);
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    startActivityForResult(VmXbcTripFeeChangeAddActivity.createIntent(getContext(), xbcDemandGid, xbcQuotationGid), 201);
                }
            }
        } else if (charteredType == 0) {
            // 付款给我方时，先提示此处变更只影响主订单
            if (payType == 3) {
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                builder.setTitle("温馨提示");
                builder.setMessage("此处行程费用变更只影响我方主订单，如要行程费用变更且通知派单方，请前往子订单发起。");
                builder.setSingleButton(R.string.btn_go_fee_change, view -> startActivityForResult(VmTripFeeChangeActivity.createIntent(getContext(), demandGid, quotationGid, false), 201));
                builder.setCancelable(true);
                builder.create().show();
            } else {
                // Any other charteredType reaches neither branch, so nothing opens.
                startActivityForResult(VmTripFeeChangeActivity.createIntent(getContext(), demandGid, quotationGid, false), 201);
            }

        }


    }

    /**
     * Always uses NOTICE_RANGE_ALL. isPhone carries whether the notice succeeded, as the callers
     * pass it.
     */
    private void showNoticeCallback(boolean isPhone, String noticeIntro) {
        NoticeCallbackDialogFragment noticeCallbackDialogFragment = NoticeCallbackDialogFragment.newInstance(NoticeRangeType.NOTICE_RANGE_ALL, isPhone, noticeIntro);
        noticeCallbackDialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), NoticeCallbackDialogFragment.TAG);
    }

    /**
     * Same as showNoticeCallback, plus the isHideVoice flag used by onSelected for range types
     * other than 1.
     */
    private void showNoticeCallbackWithFlag(boolean isPhone, String noticeIntro, boolean isHideVoice) {
        NoticeCallbackDialogFragment noticeCallbackDialogFragment = NoticeCallbackDialogFragment.newInstance(NoticeRangeType.NOTICE_RANGE_ALL, isPhone, noticeIntro, isHideVoice);
        noticeCallbackDialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), NoticeCallbackDialogFragment.TAG);
    }

    /**
     * Opens the GPS path screen with no order data in the intent.
     */
    private void gotoGpsPath() {
        startActivity(GPSPathActivity.newIntent(getContext()));
    }

    /**
     * A quote whose cars_info exists with quote_car_type other than 1 uses the out-car intent.
     * There the vehicle argument is always null, because its condition needs type 1. All other
     * quotes use the generic intent, with vehicle params only for type 1 cars. Driver params are
     * added whenever drivers_info exists. Both use request code 109.
     */
    private void gotoExtraFundAdd(VmOrderItemDemandEntity demandEntity, VmOrderItemDemandQuoteEntity quoteEntity) {
        if (quoteEntity.cars_info != null && quoteEntity.cars_info.quote_car_type != 1) {
            startActivityForResult(
                    ExtraFundAddActivity
                            .createOutCarIntent(getContext(),
                                    GenericDemandParams.newInstance(demandEntity),
                                    quoteEntity.cars_info != null && quoteEntity.cars_info.quote_car_type == 1 ? GenericVehicleParams.newInstance(quoteEntity.cars_info) : null,
                                    quoteEntity.drivers_info != null ? GenericDriverParams.newInstance(quoteEntity.drivers_info) : null, true),
                    109);

        } else {
            startActivityForResult(
                    ExtraFundAddActivity.createIntentWithParams(getContext(),
                            GenericDemandParams.newInstance(demandEntity),
                            quoteEntity.cars_info != null && quoteEntity.cars_info.quote_car_type == 1 ? GenericVehicleParams.newInstance(quoteEntity.cars_info) : null,
                            quoteEntity.drivers_info != null ? GenericDriverParams.newInstance(quoteEntity.drivers_info) : null),
                    109);
        }


    }

    /**
     * Without motorcade_info, the demand cancel screen opens for a result (105) with the request
     * end time and quotation count. With motorcade_info, the order cancel screen opens for the
     * quotation, without a result.
     */
    private void cancelXbcOrder(VmOrderItemDemandQuoteXbcEntity xbcInfo) {
        if (xbcInfo.motorcade_info == null) {
            gotoXbcDemandCancel(xbcInfo.demand_gid, xbcInfo.request_end_time, xbcInfo.quotation_nums);
        } else {
            startActivity(XbcPOrderCancelActivity.newIntent(getContext(), xbcInfo.demand_gid, xbcInfo.quotation_gid));
        }
    }

    /**
     * Null before the first load, and hasDriverGatherFlow receives it as it is.
     */
    private List<VmFlowItemEntity> getDemandFlowList() {
        return orderDetail == null ? null : orderDetail.demand_flow_list;
    }

    /**
     * Reports only when the parent fragment is a VmOrderDetailFragment; otherwise the event is
     * only logged.
     */
    private void notifyParentFragment(EventType event) {
        LogUtils.logDebug(TAG, "notifyParentFragment: " + event);
        if (getParentFragment() instanceof VmOrderDetailFragment) {
            ((VmOrderDetailFragment) getParentFragment()).onEventGotFrom(TAG, event);
        }
    }

    /**
     * Returns null for a null demand or an empty quote list, and callers pass that null to the
     * dialogs. Null quotes are skipped, and each converted quote is marked selected. For example,
     * quotes [A, null, B] give [A', B'], both selected.
     */
    private List<VehicleQuotationCarParams> getSelectedQuoteParams(VmOrderItemDemandEntity demand) {
        if (demand == null) {
            return null;
        }
        List<VmOrderItemDemandQuoteEntity> tripQuoteList = demand.quotation_list;
        if (tripQuoteList == null || tripQuoteList.isEmpty()) {
            return null;
        }
        List<VehicleQuotationCarParams> selectedItems = new ArrayList<>();
        for (VmOrderItemDemandQuoteEntity quoteItem : tripQuoteList) {
            if (quoteItem == null) {
                continue;
            }
            VehicleQuotationCarParams carParams = VmOrderHelper.quoteEntityToParams(quoteItem);
            carParams.setSelected(true);
            selectedItems.add(carParams);
        }
        return selectedItems;
    }

    /**
     * Checks the quote against the loaded demand_flow_list through
     * VmOrderHelper.hasDriverGatherFlow.
     */
    private boolean isInDemandFlow(VehicleQuotationCarParams vehicleQuotationCarsParams) {
        return VmOrderHelper.hasDriverGatherFlow(getDemandFlowList(), vehicleQuotationCarsParams);
    }

    //是否关联了其他车辆派车,关联了其他线路则不能进行车辆删除操作
    private boolean isLinkedToOtherOrder(VmOrderDetailEntity orderDetail, VehicleQuotationCarParams vehicleQuotationCarsParams) {

        // Compares the quote's car gid with each entry of other_cars_list and returns at the first
        // match. For example, cars_gid "c1" against ["c0", "c1"] matches at index 1 and returns
        // true. Only when no car matches are the driver gids checked the same way against
        // other_drivers_list.
        boolean resultCar = false;

        if (orderDetail.other_cars_list != null && orderDetail.other_cars_list.size() > 0) {
            for (int i = 0; i < orderDetail.other_cars_list.size(); i++) {

                if (vehicleQuotationCarsParams.getCars_gid().equals(orderDetail.other_cars_list.get(i))) {
                    resultCar = true;
                    break;
                }

            }
            if (resultCar) {

                return true;
            }

        }

        boolean resultDriver = false;
        if (orderDetail.other_drivers_list != null && orderDetail.other_drivers_list.size() > 0) {
            for (int i = 0; i < orderDetail.other_drivers_list.size(); i++) {

                if (vehicleQuotationCarsParams.getDrivers_gid().equals(orderDetail.other_drivers_list.get(i))) {
                    resultDriver = true;
                    break;
                }

            }
            if (resultDriver) {

                return true;
            }

        }

        return false;
    }

    /**
     * The checks run in order: a driver gather flow blocks first, then a link to other orders, and
     * only then is deletion confirmed. A non-zero notice_driver_status shows a title and a warning
     * that the driver will be told by SMS or voice; zero shows a plain confirm. Confirming deletes
     * the quote by its gid.
     */
    private void deleteVehicle(VehicleQuotationCarParams params) {
        if (isInDemandFlow(params)) {
            showConfirmDialog("当前无法删除排班车辆", "当前司机代收款已有交代，无法删除排班车", null);
        } else if (isLinkedToOtherOrder(orderDetail, params)) {
            showConfirmDialog("当前无法删除排班车辆", "已产生额外款项，且关联了该订单及车辆，无法删除排班车辆", null);
        } else {
            final boolean driverNotified = params.getNotice_driver_status() != 0;
            showTwoButtonDialog(driverNotified ? "确认删除车辆" : null, driverNotified ? "行程已通知司机，删除车辆将发送短信/语音消息通知司机。" : "确认删除车辆", view -> {
                deleteInnerQuote(params.getGid());
            });
        }
    }


    /**
     * Gives every grid cell the same left and right inset, computed from the RecyclerView width,
     * spanCount and spacing. Top and bottom offsets are left unchanged.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private float spacing;

        @Override
        public void getItemOffsets(Rect outRect,
                      View view,
                      RecyclerView parent,
                      RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int column = pos % spanCount;

            // The cast applies to the width minus the spacing total, then integer division
            // follows. For example, width 1000, spanCount 4 and spacing 20 give (1000 − 80) / 5 =
            // 184 pixels on each side.
            int halfSpace = (int) (parent.getWidth() - spanCount * spacing) / (spanCount + 1);
            outRect.left = outRect.right = halfSpace;
        }

    }
}
