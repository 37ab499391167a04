/*
 * Lists outer vehicles so the user can pick one, and lets each row launch driver selection to bind
 * or replace its driver. Rows report button clicks through the adapter's listener, and the
 * fragment remembers the row's position and gid. It then starts VmDriversTabFragmentActivity with
 * request code 100 (select) or 101 (change), and onActivityResult writes the returned driver back
 * into that row. The mark button confirms the adapter's selected vehicle to a host implementing
 * OnVehicleSelectedListener. Pages load through XbcClient.outerVehiclesList, and the list
 * refreshes when an OUTER_VEHICLE_ADD event arrives.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.List;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.OuterVehiclesFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class OuterVehiclesAllListFragment extends BaseIncludeCountListFragment<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> {
    private static final String TAG = OuterVehiclesAllListFragment.class.getSimpleName();
    private OuterVehiclesFilterParams filterParams;
    /**
     * The vehicle to preselect. It is read from the arguments in initEventAndData and handed to
     * the adapter.
     */
    private VehicleQuotationCarParams carParams;
    private OuterVehiclesListAdapter adapter;
    /**
     * The row waiting for a driver result; -1 here and null in selectedGid mean nothing is
     * pending.
     */
    private int selectedPosition = -1;
    private String selectedGid = null;


    public OuterVehiclesAllListFragment() {
    }
    private void selectDriver(List<OuterVehicleItemEntity> data, int position) {
        // Returns without launching anything on null data or a position outside the list.
        if (data == null || position < 0 || position > data.size() - 1) {
            return;
        }
        // Recorded before launching so the result can be matched to the row that asked for it.
        selectedPosition = position;
        selectedGid = data.get(position).gid;
        // Request code 100 routes the result to onDriverSelected in onActivityResult.
        int requestCode = 100;
        Intent intent = VmDriversTabFragmentActivity.
                createIntent(getContext(), toCarParams(data.get(position)), false);

        startActivityForResult(intent, requestCode);

    }

    @Override
    protected String getMarkText() {
        return getString(R.string.confirm_the_selection);
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // The key must match the one used in newInstanceWithParams. Without arguments
            // carParams stays null, and the adapter then preselects nothing.
            carParams = (VehicleQuotationCarParams) getArguments().getSerializable("arg_outer_motorcade_item_entity");
        }
    }

    private void confirmSelection() {
        // With no adapter or no selection, a toast asks the user to choose. Otherwise the host, if
        // one is found, receives the selected vehicle.
        if (adapter != null && adapter.getSelectedVehicle()!=null) {
            OnVehicleSelectedListener onVehicleSelectedListener = FragmentHostFinder.findHost(this, OnVehicleSelectedListener.class);
            if (onVehicleSelectedListener != null) {
                OuterVehicleItemEntity vehicle=adapter.getSelectedVehicle();
                onVehicleSelectedListener.onVehicleSelected(vehicle);
            }
        }else{
            showToast(R.string.chooseYouNeedDriverYourVehicle);
        }
    }



    @Override
    protected void onMarkClick() {
        super.onMarkClick();
        confirmSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, leaving selectedPosition and selectedGid set until the
        // next select or change overwrites them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    onDriverSelected(VmDriversTabFragmentActivity.getResultEntity(data));
                    break;
                case 101:
                    onDriverChanged(VmDriversTabFragmentActivity.getResultEntity(data));
                    break;
                default:break;
            }
        }

    }

    @Override
    protected void onEventGot(EventType eventType) {
        if (eventType == EventType.OUTER_VEHICLE_ADD) {
            // A vehicle-added event triggers a refresh so the new vehicle can appear.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.outerVehiclesList(filterParams, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.outerVehiclesList(filterParams, getPage(), getPageSize(), getRefreshObserver());
    }


    public static OuterVehiclesAllListFragment newInstanceWithParams(
            VehicleQuotationCarParams carParams) {

        Bundle args = new Bundle();
        args.putSerializable("arg_outer_motorcade_item_entity", carParams);
        OuterVehiclesAllListFragment fragment = new OuterVehiclesAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<OuterVehicleItemEntity, BaseViewHolder> createAdapter() {
        // A reference is kept so confirmSelection and the driver callbacks reach this same
        // adapter.
        adapter = new OuterVehiclesListAdapter(carParams);
        adapter.setClickListener((data, position, btnType) -> {
            switch (btnType) {
                case SELECT_DRIVER:
                    selectDriver(data, position);
                    break;
                case CHANGE_DRIVER:

                    changeDriver(data, position);
                    break;
                    default:break;
            }
        });
        return adapter;
    }

    private void onDriverSelected(VmDriverItemEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
            return;
        }
        // A non-empty selectedGid means a request is pending. The row is addressed by the position
        // recorded at launch, so this relies on the list not having been reloaded in between.
        if (!TextUtils.isEmpty(selectedGid) && adapter != null) {
            adapter.bindDriverAtPosition(selectedPosition, entity);
            selectedGid = null;
            selectedPosition = -1;
        }
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<OuterVehicleItemEntity> entity) {
        super.onEntityLoaded(entity);
    }

    private void changeDriver(List<OuterVehicleItemEntity> data, int position) {
        if (data == null || position < 0 || position > data.size() - 1) {
            return;
        }
        selectedPosition = position;
        selectedGid = data.get(position).gid;
        int requestCode = 101;
        // Same launch as selectDriver, but request code 101 sends the result to onDriverChanged.
        Intent intent = VmDriversTabFragmentActivity.createIntent(getContext(), toCarParams(data.get(position)), false);

        startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps a row's entity in the params object the driver picker's intent takes.
     */
    private VehicleQuotationCarParams toCarParams(OuterVehicleItemEntity data) {
        VehicleQuotationCarParams carParams = new VehicleQuotationCarParams();
        carParams.setOuterVehicle(data);
        return carParams;
    }

    private void onDriverChanged(VmDriverItemEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
            return;
        }
        if (!TextUtils.isEmpty(selectedGid) && adapter != null) {
            // Same bookkeeping as onDriverSelected, but the driver is written through
            // rebindDriverAtPosition.
            adapter.rebindDriverAtPosition(selectedPosition, entity);
            selectedGid = null;
            selectedPosition = -1;
        }
    }

}
