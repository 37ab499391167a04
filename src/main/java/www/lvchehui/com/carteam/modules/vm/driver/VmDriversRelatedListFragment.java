/*
 * Shows a paged list of the drivers related to one vehicle, identified by carGid from the
 * arguments, with single selection and a submit button. The pick goes to the host fragment or
 * activity that implements DriverSelectListener. An optional preselected driver is passed to the
 * adapter so its row starts checked. loadData fetches with the refresh observer and nextPage with
 * the load-more observer, both for carGid. A DRIVER_ADD event reloads the list, and the rows show
 * each driver's related-order count.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class VmDriversRelatedListFragment extends BaseIncludeCountListFragment<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> {
    private static final String TAG = VmDriversRelatedListFragment.class.getSimpleName();
    private static final String arg_car_gid = "arg_car_gid";
    private static final String ARG_PRESELECTED_DRIVER = "ARG_PRESELECTED_DRIVER";

    private String carGid;//车辆的唯一标识
    private VmDriverItemEntity preselectedDriver;//传入的司机item，如果有初始化的话为非null

    private VmDriversListAdapter adapter;//当前页面用的adapter

    /**
     * Sends the selected driver to the host. With no selection a toast asks for one; with no
     * DriverSelectListener host the press has no effect.
     */
    private void confirmSelection() {
        if (adapter != null && adapter.getSelectedDriver() != null) {
            DriverSelectListener listener = FragmentHostFinder.findHost(this, DriverSelectListener.class);
            if (listener != null) {
                listener.onDriverSelected(adapter.getSelectedDriver());
            }
        } else {
            showToast(R.string.toast_select_driver);
        }
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.commit);
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    /**
     * 初始化车辆编号carGid和已选的司机item
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // Both values must be read before the first load and before createAdapter. A missing
            // argument leaves carGid null, and that null is sent to the request as it is.
            carGid = getArguments().getString(arg_car_gid);
            preselectedDriver = (VmDriverItemEntity) getArguments().getSerializable(ARG_PRESELECTED_DRIVER);
        }
    }

    @Override
    protected void onMarkClick() {
        confirmSelection();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Reloads from the first page so a newly added driver shows up; other event types are
        // ignored.
        if (eventType == EventType.DRIVER_ADD) {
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
        // Same request as loadData, but with the load-more observer instead of the refresh one.
        XbcClient.vmVehicleRelatedDriversList(carGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // carGid limits the request to drivers related to this vehicle.
        XbcClient.vmVehicleRelatedDriversList(carGid, getPage(), getPageSize(), getRefreshObserver());
    }

    public static VmDriversRelatedListFragment newInstance(String carGid, VmDriverItemEntity vmDriverItemEntity) {
        Bundle args = new Bundle();
        args.putString(arg_car_gid, carGid);
        args.putSerializable(ARG_PRESELECTED_DRIVER, vmDriverItemEntity);
        VmDriversRelatedListFragment fragment = new VmDriversRelatedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<VmDriverItemEntity, BaseViewHolder> createAdapter() {
        // The two-argument constructor keeps showDemandCount true, so each row shows its
        // related-order count instead of the top divider.
        adapter = new VmDriversListAdapter(getContext(), preselectedDriver);
        return adapter;
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmDriverItemEntity> data) {
        super.onEntityLoaded(data);
    }

}
