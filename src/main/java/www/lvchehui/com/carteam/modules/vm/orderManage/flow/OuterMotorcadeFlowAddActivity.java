/*
 * Hosts OuterMotorcadeFlowAddFragment for one vehicle demand and implements MotorcadeFlowListener
 * by sending the flow to the server. The demand gid travels from newIntent through the intent
 * extra to setupViews, then into the fragment. On success the server message is shown and the
 * activity finishes with RESULT_OK; on failure the message is shown and the activity stays open.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.MotorcadeFlowType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.MotorcadeFlowParams;

public class OuterMotorcadeFlowAddActivity extends BaseFragmentActivity implements MotorcadeFlowListener {
    private String vehicleDemandGid;

    /**
     * Passes whatever vehicleDemandGid holds at the time of the call; the field is filled in
     * setupViews.
     */
    @Override
    protected Fragment createFragment() {
        return OuterMotorcadeFlowAddFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_outer_flow_add);
    }

    public static Intent newIntent(Context context, String vehicleDemandGid) {
        Intent starter = new Intent(context, OuterMotorcadeFlowAddActivity.class);
        // This extra key must match the one read back in setupViews.
        starter.putExtra("vehicle_demand_gid", vehicleDemandGid);
        return starter;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra("vehicle_demand_gid");
    }

    @Override
    public void requestMotorcadeFlow(MotorcadeFlowParams flowParams, MotorcadeFlowType flowType) {
        XbcClient.vmOrderFlowFromMotorcadeAdd(flowParams, flowType, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                showMessage(message);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
