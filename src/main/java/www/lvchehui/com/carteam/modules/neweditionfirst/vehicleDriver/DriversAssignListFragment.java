/*
 * Paged list of drivers fetched from the server, in which drivers already assigned to the quote
 * are marked and ignore taps. The assigned list comes from the fragment arguments set by
 * newInstance. isAssigned matches it against each driver's phone after trimming both sides.
 * Tapping an unassigned row forwards the driver to the host implementing DriverSelectListener.
 * loadData and nextPage make the same driver-list request, one through the base class's refresh
 * observer and one through its load-more observer, with a page size of 100.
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
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 司机列表，已分配的司机不可选择。
 */
public class DriversAssignListFragment extends BaseListFragment<AssignDriverItemEntity> {
    /**
     * Phone numbers of assigned drivers. A null or empty list means no driver is blocked.
     */
    private ArrayList<String> assignedDrivers;

    public interface DriverSelectListener {
        void onDriverSelected(AssignDriverItemEntity driver);
    }

    /**
     * Row adapter that also handles its own item clicks, registering itself in the constructor.
     */
    private class DriverAdapter extends BaseAdapter<AssignDriverItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        DriverAdapter() {
            super(R.layout.item_vm_drivers_assign);

            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, AssignDriverItemEntity item) {
            super.convert(holder, item);

            if (item == null) {
                return;
            }

            holder.setText(R.id.tv_driver_info, OrderDisplayHelper.formatDemandLine(item.getTrue_name(), item.getPhone()));

            // The status is written only when non-empty. An empty status clears the view's
            // text.
            if (!TextUtils.isEmpty(item.getStatus()))
                holder.setText(R.id.tv_type, item.getStatus());
            else
                holder.setText(R.id.tv_type, "");

            // The marker icon is visible only for drivers whose phone matches an assigned entry.
            holder.setVisible(R.id.iv_assigned, isAssigned(item.getPhone()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem can return null, which is checked before use.
            AssignDriverItemEntity driver = getItem(position);
            if (driver == null) {
                return;
            }

            // Assigned drivers are listed but cannot be selected, so the tap is ignored.
            if (isAssigned(driver.getPhone())) {
                return;
            }

            DriverSelectListener listener = FragmentHostFinder.findHost(DriversAssignListFragment.this, DriverSelectListener.class);
            if (listener != null) {
                listener.onDriverSelected(driver);
            }
        }
    }

    /**
     * Example: with assignedDrivers [" 123"] and phone "123 ", both trim to "123" and the method
     * returns true. An empty or null phone returns false before the list is scanned.
     */
    private boolean isAssigned(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        if (assignedDrivers == null || assignedDrivers.size() == 0) {
            return false;
        }

        for (String one : assignedDrivers) {
            if (TextUtils.equals(one.trim(), phoneNumber.trim())) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without this key leaves the field null.
            assignedDrivers = bundle.getStringArrayList("arg_assigned_drivers");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();

        // The request itself takes no page arguments, and only the observer differs from loadData.
        XbcClient.getDriversList(getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.getDriversList(getRefreshObserver());
    }

    public static DriversAssignListFragment newInstance(ArrayList<String> assignedDrivers) {
        Bundle args = new Bundle();
        args.putStringArrayList("arg_assigned_drivers", assignedDrivers);

        DriversAssignListFragment fragment = new DriversAssignListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<AssignDriverItemEntity, BaseViewHolder> createAdapter() {
        return new DriverAdapter();
    }

    @Override
    protected int getPageSize() {
        // Page size of 100 drivers handed to the base list.
        return 100;
    }
}
