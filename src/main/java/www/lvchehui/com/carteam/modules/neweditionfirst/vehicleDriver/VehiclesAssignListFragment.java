/*
 * Lists the fleet's vehicles and reports a tapped vehicle to whatever hosts this fragment. Refresh
 * and load-more both call getCarsList; they differ only in which observer gets the result. A list
 * of plate numbers from the arguments decides, for each row, whether the check mark shows and
 * whether a tap is ignored. The host is found through FragmentHostFinder as a
 * VehicleSelectListener, and if none is found a tap does nothing.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.AssignCarItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class VehiclesAssignListFragment extends BaseListFragment<AssignCarItemEntity> {

    private static final String ARG_ASSIGNED_VEHICLES = "arg_assigned_vehicles";

    /**
     * Plate numbers already assigned. It stays null when no arguments were set, and isAssigned
     * treats null as empty.
     */
    private ArrayList<String> assignedVehicles;

    public static VehiclesAssignListFragment newInstance(ArrayList<String> assignedVehicles) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_ASSIGNED_VEHICLES, assignedVehicles);
        VehiclesAssignListFragment fragment = new VehiclesAssignListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    @Override
    protected BaseAdapter<AssignCarItemEntity, BaseViewHolder> createAdapter() {
        return new AssignAdapter();
    }

    @Override
    protected void initEventAndData() {
        // The base initialisation runs first; after that the plate list is read from the arguments
        // that newInstance stored.
        super.initEventAndData();
        if (getArguments() != null) {
            assignedVehicles = getArguments().getStringArrayList(ARG_ASSIGNED_VEHICLES);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * No page index is passed here, so the request itself is the same as loadData. Only the
     * load-more observer differs.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.getCarsList(getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.getCarsList(getRefreshObserver());
    }

    /**
     * Rows per page for the base list, set to 100.
     */
    @Override
    protected int getPageSize() {
        return 100;
    }

    private class AssignAdapter extends BaseAdapter<AssignCarItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        AssignAdapter() {
            super(R.layout.item_vehicle_driver_list);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, AssignCarItemEntity item) {
            // A null item is skipped after the base binding, so no field getter runs on it.
            super.convert(holder, item);
            if (item == null) {
                return;
            }
            // The label is built from seat count, model and plate by OrderDisplayHelper.
            holder.setText(R.id.vehicle_info, OrderDisplayHelper.seatPlateLabel(
                    item.getSeat_number_just(), item.getVehicle_model(), item.getPlate_number()
            ));
            // An empty status leaves driver_info as it was rather than clearing it.
            if (!TextUtils.isEmpty(item.getStatus())) {
                holder.setText(R.id.driver_info, item.getStatus());
            }
            // The check mark shows only for plates that appear in the assigned list.
            holder.setVisible(R.id.vehicle_checked, isAssigned(item.getPlate_number()));

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AssignCarItemEntity item = getItem(position);
            // Null rows and already-assigned plates are ignored, so the same vehicle cannot be
            // picked twice.
            if (item == null || isAssigned(item.getPlate_number())) {
                return;
            }
            VehicleSelectListener listener = FragmentHostFinder.findHost(VehiclesAssignListFragment.this, VehicleSelectListener.class);
            if (listener != null) {
                listener.onVehicleSelected(item);
            }
        }
    }

    /**
     * Both sides are trimmed before comparing. For example, a list entry " AB123" matches a row
     * plate "AB123 " and returns true. An empty or null plate, and a null or empty list, both
     * return false.
     */
    private boolean isAssigned(String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            return false;
        }
        if (assignedVehicles == null || assignedVehicles.size() == 0) {
            return false;
        }
        for (String preNumber : assignedVehicles) {
            if (TextUtils.equals(preNumber.trim(), plateNumber.trim())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Implemented by the host activity; it receives the entity from a tap on an unassigned row.
     */
    public interface VehicleSelectListener {
        void onVehicleSelected(AssignCarItemEntity item);
    }
}
