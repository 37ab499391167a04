/*
 * Searches all outer vehicles by the typed keyword, page by page, and lets the user bind or change
 * a row's driver and submit one vehicle to the host. It mirrors OuterVehiclesRelatedListFragment.
 * Driver buttons stash the row's position and gid and open VmDriversTabFragmentActivity with code
 * 100 or 101, and onActivityResult writes the returned driver into the adapter at the stashed
 * position. Unlike that fragment, it takes no arguments, builds its adapter with null, and queries
 * by keyword instead of by motorcade gid.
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
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchListFragment;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class OuterVehiclesSearchListFragment extends BaseSearchListFragment<OuterVehicleItemEntity, IncludeCountListEntity<OuterVehicleItemEntity>> {
    private static final String TAG = OuterVehiclesSearchListFragment.class.getSimpleName();
    private OuterVehiclesListAdapter adapter;
    // 暂存选择司机时点击位置的变量
    private int selectedPosition = -1;
    /**
     * A non-empty gid marks a pending driver pick; it is cleared once a result is applied, so at
     * most one result lands per click.
     */
    private String selectedGid = null;

    public static OuterVehiclesSearchListFragment newInstance(){
        Bundle bundle = new Bundle();
        // The bundle is empty, but setting it keeps getArguments() non-null.
        OuterVehiclesSearchListFragment fragment = new OuterVehiclesSearchListFragment();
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
    protected String getSearchHint() {
        return "输入车牌号";
    }

    @Override
    protected BaseAdapter<OuterVehicleItemEntity, BaseViewHolder> createAdapter() {
        // The driver results and the submit mark later update and read this adapter field.
        adapter = new OuterVehiclesListAdapter(null);
        // Button types other than SELECT_DRIVER and CHANGE_DRIVER are ignored.
        adapter.setClickListener((entityList, position, btnType) -> {
            switch (btnType){

                case    SELECT_DRIVER   :   {
                    startDriverSelect(entityList, position);
                    break;
                }
                case    CHANGE_DRIVER:{
                    startDriverChange(entityList, position);
                    break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onMarkClick() {
        super.onMarkClick();
        submitSelectedVehicle();
    }

    //点击提交按钮后 判定选择的车辆是否为空 不为空则把选中车辆回传给宿主
    private void submitSelectedVehicle() {
        // If nothing is selected, a hint toast is shown. If a vehicle is selected but no host
        // implements OnVehicleSelectedListener, nothing happens. OuterVehiclesSearchActivity,
        // which creates this fragment, does implement it.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the stash in place until the next
        // button click overwrites it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){

                // Code 100 is a first binding from startDriverSelect; 101 is a change from
                // startDriverChange.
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

    //改变司机
    private void onDriverChanged(VmDriverItemEntity driver) {
        if (driver == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
        } else {
            // Example: a change on row 4 stashes 4 and that row's gid; the returned driver is
            // rebound at index 4, then the stash resets to -1 and null.
            if (!TextUtils.isEmpty(selectedGid) &&  adapter != null){
                adapter.rebindDriverAtPosition(selectedPosition, driver);
                selectedPosition = -1;
                selectedGid = null;
            }
        }
    }

    //选择司机
    private void onDriverSelected(VmDriverItemEntity driver) {
        if (driver == null) {
            LogUtils.logDebug(TAG, "onSelectedDriver: entity == null");
        } else {
            // If the stash was already cleared, a returned driver is dropped without notice.
            if (!TextUtils.isEmpty(selectedGid) && adapter != null){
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

    //更换司机
    private void startDriverChange(List<OuterVehicleItemEntity> list, int position) {
        // A position equal to list.size() is rejected, since the last valid index is size minus
        // one.
        if (list == null || position < 0 || position > list.size() - 1){
            return;
        }
        selectedPosition = position;
        selectedGid = list.get(position).gid;
        startActivityForResult(
                VmDriversTabFragmentActivity.createIntent(getContext(), buildParams(list.get(position)), false),
                101);
    }

    @Override
    protected void nextPage() {
        // getPage() is read after super.nextPage(), so the request uses whatever page that call
        // leaves.
        super.nextPage();
        // Same request as loadData, but with the load-more observer.
        XbcClient.outerVehiclesList(getKeyword(), getPage(), getPageSize(),getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The keyword is read on every call, so both a new search and a refresh use the current
        // text.
        XbcClient.outerVehiclesList(getKeyword(), getPage(), getPageSize(),
                getRefreshObserver());
    }

    private VehicleQuotationCarParams buildParams(OuterVehicleItemEntity entity) {
        // The new params object carries only this vehicle to the driver picker; this fragment
        // keeps no params of its own.
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setOuterVehicle(entity);
        return params;
    }
}
