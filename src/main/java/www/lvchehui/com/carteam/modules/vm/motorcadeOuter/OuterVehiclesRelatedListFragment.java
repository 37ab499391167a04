/*
 * Lists the outer vehicles related to one motorcade, lets the user bind or change a driver on a
 * row, and hands the chosen vehicle to the host on submit. The motorcade comes from the
 * "arg_params" argument set by newInstance, and loadData and nextPage request pages for its gid. A
 * row's driver button stashes the clicked position and gid in fields, then opens
 * VmDriversTabFragmentActivity with request code 100 for a first binding or 101 for a change.
 * onActivityResult writes the returned driver into the adapter at the stashed position and clears
 * the stash. The submit mark looks up an OnVehicleSelectedListener host and passes it the
 * adapter's selected vehicle.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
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
import www.lvchehui.com.carteam.tools.LogUtils;

public class OuterVehiclesRelatedListFragment extends BaseIncludeCountListFragment<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> {
    private static final String TAG = OuterVehiclesRelatedListFragment.class.getSimpleName();
    /**
     * Stays null when the fragment has no arguments, and then the list is requested with a null
     * motorcade gid.
     */
    private VehicleQuotationCarParams params;
    private OuterVehiclesListAdapter adapter;
    // 暂存选择司机时点击位置的变量
    private int selectedPosition = -1;
    /**
     * A non-empty gid is what lets a returned driver be applied, so a row whose gid is empty never
     * receives its picked driver.
     */
    private String selectedGid = null;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null){
            params = (VehicleQuotationCarParams) getArguments().getSerializable("arg_params");
        }
    }

    public static OuterVehiclesRelatedListFragment newInstance(VehicleQuotationCarParams params){
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_params", params);
        OuterVehiclesRelatedListFragment fragment = new OuterVehiclesRelatedListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.motorcade_submit_mark);
    }

    @Override
    protected void onMarkClick() {
        super.onMarkClick();
        submitSelectedVehicle();
    }

    @Override
    protected BaseAdapter<OuterVehicleItemEntity, BaseViewHolder> createAdapter() {
        // Kept in a field because the driver results and the submit mark later update and read
        // this same adapter.
        adapter = new OuterVehiclesListAdapter(params, true);
        // Only SELECT_DRIVER and CHANGE_DRIVER are handled; any other button type does nothing.
        adapter.setClickListener((entityList, position, btnType) -> {
            switch (btnType){

                case    SELECT_DRIVER   :   {
                    startDriverSelect(entityList, position);
                    break;
                }
                case    CHANGE_DRIVER   :   {
                    startDriverChange(entityList, position);
                    break;
                }
            }
        });

        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the stashed position and gid in place until the next button
        // click overwrites them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){

                // Code 100 comes from startDriverSelect and leads to bindDriverAtPosition; 101
                // comes from startDriverChange and leads to rebindDriverAtPosition.
                case    100:{
                    VmDriverItemEntity driver = VmDriversTabFragmentActivity.getResultEntity(data);
                    onDriverSelected(driver);
                    break;
                }
                case    101: {
                    VmDriverItemEntity driver = VmDriversTabFragmentActivity.getResultEntity(data);
                    onDriverChanged(driver);
                    break;
                }

            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    //重新绑定司机
    private void onDriverChanged(VmDriverItemEntity driver) {
        if (driver == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
        } else {
            // After the rebind both fields are reset, so a later stray result fails this check and
            // is dropped.
            if (!TextUtils. isEmpty(selectedGid) && adapter != null){
                adapter.rebindDriverAtPosition(selectedPosition, driver);
                selectedPosition = -1;
                selectedGid = null;
            }
        }
    }

    //默认情况下第一次绑定司机
    private void onDriverSelected(VmDriverItemEntity driver) {
        if (driver == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
        } else {
            // Example: clicking the driver button on row 2 with gid "v5" stashes 2 and "v5"; a
            // returned driver is bound at index 2, then the fields go back to -1 and null.
            if (!TextUtils. isEmpty(selectedGid) && adapter != null){
                adapter.bindDriverAtPosition(selectedPosition, driver);
                selectedPosition = -1;
                selectedGid = null;
            }
        }
    }

    //为没有绑定司机的车辆选择司机
    private void startDriverSelect(List<OuterVehicleItemEntity> list, int position) {
        // Positions outside the list are ignored, and nothing is stored.
        if (list == null || position < 0 || position > list.size() - 1){
            return;
        }
        selectedPosition = position;
        selectedGid = list.get(position).gid;
        startActivityForResult(
                VmDriversTabFragmentActivity.createIntent(getContext(), buildParams(list.get(position)), false),
                100);
    }

    //构建选择司机页面所需的参数
    private VehicleQuotationCarParams buildParams(OuterVehicleItemEntity entity) {
        // A new object is built instead of reusing the params field, so the picker gets this
        // vehicle and nothing copied from the fragment's own params.
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setOuterVehicle(entity);
        return params;
    }

    //更换绑定的司机
    private void startDriverChange(List<OuterVehicleItemEntity> list, int position) {
        // With three rows the valid positions are 0 to 2; position 3 fails the size check and no
        // picker opens.
        if (list == null || position < 0 || position > list.size() - 1){
            return;
        }
        selectedPosition = position;
        selectedGid = list.get(position).gid;
        startActivityForResult(
                VmDriversTabFragmentActivity.createIntent(getContext(), buildParams(list.get(position)), false ),
                101);
    }

    //点击提交按钮后 判定选择的车辆是否为空 不为空则把选中车辆回传给宿主
    private void submitSelectedVehicle() {
        // If nothing is selected, a hint toast is shown. If a vehicle is selected but no host
        // implements the listener, nothing happens.
        if (adapter != null && adapter.getSelectedVehicle() != null) {
            OnVehicleSelectedListener listener = FragmentHostFinder.findHost(this, OnVehicleSelectedListener.class);
            if (listener != null) {
                listener.onVehicleSelected(adapter.getSelectedVehicle());
            }
        } else {
            showToast(R.string.outer_vehicle_select_hint);
        }
    }

    @Override
    protected void onEventGot(EventType type) {
        // OUTER_VEHICLE_ADD is the type the tab activity posts after a vehicle is added; other
        // types are ignored.
        if (type == EventType.OUTER_VEHICLE_ADD) {
            onRefresh();
        }
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<OuterVehicleItemEntity> entity) {
        super.onEntityLoaded(entity);
    }

    @Override
    protected void nextPage() {
        // getPage() is read after super.nextPage() returns, so any page change made there is
        // reflected in the request.
        super.nextPage();
        // Same request as loadData, but with the load-more observer.
        XbcClient.outerMotorcadeRelatedVehiclesList(params == null? null : params.getMotorcade_gid(), getPage(),
                getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Results go to the refresh observer here rather than the load-more one used in nextPage.
        XbcClient.outerMotorcadeRelatedVehiclesList(params == null ? null : params.getMotorcade_gid(),
                getPage(), getPageSize(), getRefreshObserver());
    }
}
