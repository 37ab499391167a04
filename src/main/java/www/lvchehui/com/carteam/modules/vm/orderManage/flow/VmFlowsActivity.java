/*
 * Hosts VmFlowsFragment for one vehicle demand. The gid and an order status are read from the
 * Intent that createIntent builds; only the gid is passed on to the fragment.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;

public class VmFlowsActivity extends BaseFragmentActivity {
    private static final String EXTRA_VEHICLE_DEMAND_GID = "extra_vehicle_demand_gid";
    private static final String EXTRA_ORDER_STATUS_TYPE = "extra_order_status_type";

    private String vehicleDemandGid;
    private VmOrderStatusType orderStatusType;

    public static Intent createIntent(Context context, String vehicleDemandGid, VmOrderStatusType orderStatusType) {
        Intent i = new Intent(context, VmFlowsActivity.class);
        i.putExtra(EXTRA_VEHICLE_DEMAND_GID, vehicleDemandGid);
        // The status is stored as a Serializable extra and cast back in setupViews; if the extra
        // is missing, the field is null.
        i.putExtra(EXTRA_ORDER_STATUS_TYPE, orderStatusType);
        return i;
    }

    @Override
    protected Fragment createFragment() {
        // Relies on setupViews having already set vehicleDemandGid; otherwise the fragment gets a
        // null gid.
        return VmFlowsFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.vm_order_detail_bill_detail);
    }

    @Override
    protected void setupViews() {
        // The base setup runs first, before the extras are read.
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra(EXTRA_VEHICLE_DEMAND_GID);
        orderStatusType = (VmOrderStatusType) getIntent().getSerializableExtra(EXTRA_ORDER_STATUS_TYPE);
    }
}
