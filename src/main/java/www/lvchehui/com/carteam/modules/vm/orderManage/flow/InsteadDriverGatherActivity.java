/*
 * Hosts InsteadDriverGatherFragment, passing it the quotation-car gid and flow gid from the intent
 * extras that newIntent sets. When the fragment calls submitInsteadDriverGather, the params are
 * sent to the server. A reply shows its message, sets RESULT_OK and closes the screen.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.InsteadDriverGatherParams;

/**
 * 改派代收
 */

public class InsteadDriverGatherActivity extends BaseFragmentActivity implements InsteadDriverGatherListener {

    /**
     * Read from extras in setupViews; both are null when the extras are absent.
     */
    private String quotationCarGid;
    private String flowGid;

    @Override
    protected Fragment createFragment() {
        return InsteadDriverGatherFragment.newInstance(quotationCarGid, flowGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.instead_driver_gather);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Extra keys must match those written in newIntent.
        quotationCarGid = getIntent().getStringExtra("EXTRA_VEHICLE_QUOTATION_CAR_GID");
        flowGid = getIntent().getStringExtra("EXTRA_VEHICLE_DEMAND_FLOW_GID");
    }

    public static Intent newIntent(Context context, String quotationCarGid, String flowGid) {
        Intent intent = new Intent(context, InsteadDriverGatherActivity.class);
        intent.putExtra("EXTRA_VEHICLE_QUOTATION_CAR_GID", quotationCarGid);
        intent.putExtra("EXTRA_VEHICLE_DEMAND_FLOW_GID", flowGid);
        return intent;
    }

    private void requestSubmit(InsteadDriverGatherParams params) {
        displayLoading();
        // onGot treats any delivered reply as success, regardless of the code argument.
        XbcClient.vmOrderInsteadDriverGather(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                showMessage(msg);
                // RESULT_OK lets the starting screen know a submission went through.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showMessage(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Loading is hidden after both success and failure.
                hideLoading();
            }
        });
    }

    @Override
    public void submitInsteadDriverGather(InsteadDriverGatherParams params) {
        requestSubmit(params);
    }
}
