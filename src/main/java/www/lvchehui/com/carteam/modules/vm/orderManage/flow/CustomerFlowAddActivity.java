/*
 * Activity that hosts CustomerFlowAddFragment for a vehicle demand and implements its submit
 * listener. Intent extras are read into fields in setupViews and passed to the fragment.
 * submitCustomerFlow posts the params, and on success it returns RESULT_OK and closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;

public class CustomerFlowAddActivity extends BaseFragmentActivity implements CustomerFlowSubmitListener {

    /**
     * These hold null and false until setupViews reads the intent extras; createFragment passes
     * them as they are at that moment.
     */
    private String vehicleDemandGid;
    private boolean isOffline;
    private String confessMoney;

    @Override
    protected Fragment createFragment() {
        return CustomerFlowAddFragment.newInstance(vehicleDemandGid,isOffline,confessMoney);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.customer_flow_print);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleDemandGid = getIntent().getStringExtra("vehicle_demand_gid");
        isOffline = getIntent().getBooleanExtra("EXTRA_ISOFFLINE",false);
        confessMoney = getIntent().getStringExtra("EXTRA_CONFESSMONEY");
    }

    public static Intent createIntent(Context context,String vehicleDemandGid,boolean isOffline, String confessMoney) {
        final Intent intent = new Intent(context, CustomerFlowAddActivity.class);
        intent.putExtra("vehicle_demand_gid",vehicleDemandGid);
        intent.putExtra("EXTRA_ISOFFLINE",isOffline);
        intent.putExtra("EXTRA_CONFESSMONEY",confessMoney);
        return intent;
    }

    /**
     * Short form for callers without offline state. The other two extras are absent, so isOffline
     * reads as false and confessMoney as null.
     */
    public static Intent createIntent(Context context, String vehicleDemandGid) {
        final Intent intent = new Intent(context, CustomerFlowAddActivity.class);
        intent.putExtra("vehicle_demand_gid",vehicleDemandGid);
        return intent;
    }

    @Override
    public void submitCustomerFlow(CustomerFlowParams params) {
        displayLoading();
        // The loading indicator is hidden in onFinished. On failure the message is shown and the
        // screen stays open.
        XbcClient.vmOrderFlowFromCustomerAdd(params, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object object, String message, int respCode) {
                showMessage(message);
                // RESULT_OK tells the caller a flow was added before this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
