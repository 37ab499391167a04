/*
 * Hosts VmOrderLogsListFragment for one vehicle demand, whose gid travels as an intent extra
 * written by createIntent and read in setupViews.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class VmOrderLogsListActivity extends BaseFragmentActivity {
    private String vehicleDemandGid;

    public static Intent createIntent(Context context, String vehicleDemandGid) {
        Intent intent = new Intent(context, VmOrderLogsListActivity.class);
        intent.putExtra("extra_vehicle_demand_gid", vehicleDemandGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return VmOrderLogsListFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.h5_vm_order_log_list);
    }

    /**
     * createFragment passes this field on, so the fragment gets the gid only if the base class
     * calls createFragment after this assignment.
     */
    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra("extra_vehicle_demand_gid");
    }
}
