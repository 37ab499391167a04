/*
 * Shows a bottom sheet listing the chosen vehicles, with a count and a passenger-arrangement
 * summary. initEventAndData fills mSelectedVehicles from the arguments, and onViewCreated builds
 * the adapter over that list. Tapping a row removes it, tells the host through
 * SelectionCallback.onVehicleDeselected and refreshes the summary. Removing the last row shows a
 * toast and dismisses the sheet. Save calls onSelectionConfirmed on the host and then dismisses;
 * the other clickable views only dismiss.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 描述：　已选车辆列表
 */
public class InnerVehiclesBottomDialogFragment extends BaseBottomSheetDialogFragment {
    public static final String TAG = InnerVehiclesBottomDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_already_selected_vehicles_count_top) TextView mTvAlreadySelectedVehiclesCountTop;
    @BindView(R.id.rcv_vehicles) RecyclerView mRcvVehicles;
    @BindView(R.id.tv_already_selected_vehicles_count) TextView mTvAlreadySelectedVehiclesCount;
    @BindView(R.id.tv_psger_arrange_info) TextView mTvPsgerArrangeInfo;
    @BindView(R.id.btn_cancel) Button mBtnCancel;
    @BindView(R.id.btn_save) Button mBtnSave;
    @BindView(R.id.ll_selected_info) LinearLayout mLlSelectedInfo;


    /**
     * Passenger count from the arguments; refreshSummary passes it on to build the
     * unassigned-people text.
     */
    private int mPsgerCount;
    /**
     * Starts as an empty list, so missing arguments leave it empty rather than null.
     */
    private ArrayList<VehicleQuotationCarParams> mSelectedVehicles=new ArrayList<>();
    /**
     * Assigned only in onViewCreated, and only when there are vehicles; the remove callback reads
     * it to change rows.
     */
    VehiclesSelectedListAdapter mAdapter;

    /**
     * Packs the passenger count and the selection under the keys that initEventAndData reads back.
     */
    public static InnerVehiclesBottomDialogFragment newInstance(int psgerCount, InnerVehicleQuotationCarsParams selectedParams) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_PARAMS", selectedParams);
        args.putInt("ARG_PSGER_COUNT", psgerCount);
        InnerVehiclesBottomDialogFragment fragment = new InnerVehiclesBottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.bottom_vehicles_inner_list;
    }


    @Override protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the fields keep their defaults: zero passengers and an empty list.
        if (getArguments() != null) {
            mPsgerCount = getArguments().getInt("ARG_PSGER_COUNT");
            InnerVehicleQuotationCarsParams duns = (InnerVehicleQuotationCarsParams) getArguments()
                    .getSerializable("ARG_PARAMS");
            if (duns != null && duns.getList() != null) {
                // Clearing before addAll keeps a second call from duplicating the vehicles.
                mSelectedVehicles.clear();
                mSelectedVehicles.addAll(duns.getList());
            }
        }
    }

    /**
     * Looks up the host again on every call; it may return null, so every caller checks before
     * using it.
     */
    public SelectionCallback getSelectionCallback(){
        return FragmentHostFinder.findHost(this, SelectionCallback.class);
    }

    /**
     * The top count, the cancel button and the info bar only close the sheet. Save first tells the
     * host to confirm the selection.
     */
    @OnClick({R.id.tv_already_selected_vehicles_count_top, R.id.btn_cancel, R.id.btn_save, R.id.ll_selected_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_already_selected_vehicles_count_top:
            case R.id.btn_cancel:
            case R.id.ll_selected_info:
                dismiss();
                break;
            case R.id.btn_save:
                if (getSelectionCallback()!=null) {
                    getSelectionCallback().onSelectionConfirmed();
                }
                dismiss();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nothing selected, the method returns before any adapter or layout manager is set.
        // The list stays blank and the count labels keep their layout defaults.
        if (mSelectedVehicles == null || mSelectedVehicles.size() == 0) {
            showToast("未选择车辆");
            return;
        }
        mAdapter=new VehiclesSelectedListAdapter(mSelectedVehicles, new VehicleItemListener() {
            @Override public void onDriverClick(int position, VehicleQuotationCarParams vehicle) {
            }

            @Override public void onRemoveClick(int position, VehicleQuotationCarParams vehicle) {
                // getAdapterPosition gives NO_POSITION while a row is being removed or is unbound,
                // so stale taps are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row leaves the data before the host is told and before notifyItemRemoved, so
                // the adapter's size already matches the change. With two rows, a tap leaves one
                // row and the counts show 1. A tap on the last row empties the list, so the sheet
                // dismisses without notifying the removal.
                mAdapter.getData().remove(position);
                notifyVehicleRemoved(vehicle);
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    showToast("未选择车辆");
                    InnerVehiclesBottomDialogFragment.this.dismiss();
                } else {
                    mAdapter.notifyItemRemoved(position);
                    refreshSummary(mPsgerCount, mAdapter.getData());
                }
            }
        });
        mRcvVehicles.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvVehicles.setAdapter(mAdapter);
        refreshSummary(mPsgerCount, mSelectedVehicles);
    }

    private void notifyVehicleRemoved(VehicleQuotationCarParams vehicle) {
        if (getSelectionCallback() != null) {
            getSelectionCallback().onVehicleDeselected(vehicle);
        }
    }

    /**
     * Writes the same count to the top and bottom labels, then renders the OrderDisplayHelper text
     * as HTML.
     */
    private void refreshSummary(int psgerCount, List<VehicleQuotationCarParams> selectedVehicles) {
        int selectedCount = countVehicles(selectedVehicles);
        mTvAlreadySelectedVehiclesCountTop.setText(String.valueOf(selectedCount));
        mTvAlreadySelectedVehiclesCount.setText(String.valueOf(selectedCount));
        mTvPsgerArrangeInfo.setText(Html.fromHtml(OrderDisplayHelper.unassignedPeopleText(psgerCount, selectedVehicles)));
    }

    /**
     * Treats a null list as zero vehicles.
     */
    private int countVehicles(List<VehicleQuotationCarParams> vehicles) {
        if (vehicles == null) {
            return 0;
        }
        return vehicles.size();
    }

    /**
     *  已选车辆列表适配器
     */
    public static class VehiclesSelectedListAdapter
            extends BaseAdapter<VehicleQuotationCarParams, BaseViewHolder> {

        private VehicleItemListener listener;

        /**
         * The adapter only draws rows; all removal and summary logic stays in the listener the
         * fragment passes in.
         */
        VehiclesSelectedListAdapter(List<VehicleQuotationCarParams> data, VehicleItemListener listener) {
            super(R.layout.item_vehicles_selected_list, data);
            this.listener = listener;
        }

        /**
         * The driver block shows only when drivers_gid is non-empty. Click listeners are set again
         * on each bind and read the holder position at tap time, so the position stays correct
         * after earlier rows are removed.
         */
        @Override protected void convert(BaseViewHolder holder, VehicleQuotationCarParams vehicle) {
            holder.setText(R.id.tv_seat_num_and_model,
                    OrderDisplayHelper.seatPlateLabel(vehicle.getSeat_number_just(), vehicle.getVehicle_model(), vehicle.getPlate_number()));


            if (!TextUtils.isEmpty(vehicle.getDrivers_gid())) {
                holder.setVisible(R.id.ll_driver_info, true);
                holder.setText(R.id.tv_driver_info, OrderDisplayHelper.joinWithSpace(vehicle.getTrue_name(), vehicle.getPhone()));
            } else {
                holder.setVisible(R.id.ll_driver_info, false);
            }

            // A tap anywhere on the row's main area counts as a remove request.
            holder.getView(R.id.rl_main).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onRemoveClick(holder.getAdapterPosition(), vehicle);
                }
            });

            holder.getView(R.id.rl_driver).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDriverClick(holder.getAdapterPosition(), vehicle);
                }
            });
        }
    }

    /**
     *  已选车辆适配器的监听
     */
    public interface VehicleItemListener {
        /**
         * The listener this fragment passes in leaves this method empty.
         */
        void onDriverClick(int position, VehicleQuotationCarParams vehicle);
        void onRemoveClick(int position, VehicleQuotationCarParams vehicle);
    }

    /**
     * Implemented by the host that FragmentHostFinder finds. onVehicleDeselected is sent once per
     * removed row, before the sheet refreshes or closes.
     */
    public interface SelectionCallback {
        void onVehicleDeselected(VehicleQuotationCarParams vehicle);
        void onSelectionConfirmed(); // 选择确认
    }
}
