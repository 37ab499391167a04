/*
 * Hosts InvoiceSetFragment for one vehicle demand and submits the invoice parameters the fragment
 * reports through InvoiceParamsCallback. On success it posts INVOICE_SET, returns RESULT_OK and
 * closes; on failure it stays open showing the message.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.InvoiceParams;

/**
 * 设置开票
 */
public class InvoiceSetActivity extends BaseFragmentActivity implements InvoiceParamsCallback{
    /**
     * Demand id from the intent extra, handed to the fragment when it is created.
     */
    private String vehicleDemandGid;

    @Override
    protected Fragment createFragment() {
        return InvoiceSetFragment.newInstance(vehicleDemandGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.vm_set_invoice);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The key must match the one newIntent writes.
        vehicleDemandGid = getIntent().getStringExtra("extra_vehicle_demand_gid");
    }

    public static Intent newIntent(Context context, String vehicleDemandGid) {
        Intent intent = new Intent(context, InvoiceSetActivity.class);
        intent.putExtra("extra_vehicle_demand_gid", vehicleDemandGid);

        return intent;
    }

    /**
     * Loading is shown for the request and hidden in onFinished whatever the result.
     */
    @Override
    public void onInvoiceParamsGot(InvoiceParams params) {
        displayLoading();

        XbcClient.invoiceSet(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // The event is posted before finishing so other screens can refresh, and RESULT_OK
                // tells the caller the invoice was set.
                postEvent(EventType.INVOICE_SET);

                showMessage(message);

                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }
}
