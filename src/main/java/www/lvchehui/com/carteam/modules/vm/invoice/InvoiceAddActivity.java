/*
 * Hosts the invoice form for both adding and editing, depending on whether an invoice id came in
 * the intent. The id is read in setupViews and used by getDefaultTitle and createFragment, so both
 * rely on it being read first. The form hands back its parameters through onInvoiceParamsGot,
 * which submits them and shows a loading indicator while the request runs.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.InvoiceParams;

public class InvoiceAddActivity extends BaseFragmentActivity implements InvoiceParamsCallback {

    private String invoiceGid;//invoice发票ID


    @Override
    protected Fragment createFragment() {
        return InvoiceAddFragment.newInstance(invoiceGid);
    }

    @Override
    protected String getDefaultTitle() {
        // A null or empty id picks the add title; any other id picks the update title.
        return getString(TextUtils.isEmpty(invoiceGid) ? R.string.title_activity_invoice_add : R.string.title_activity_invoice_update);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        invoiceGid = getIntent().getStringExtra("extra_invoice_gid");
    }

    public static Intent createIntent(Context context, String invoiceGid) {
        Intent intent = new Intent(context, InvoiceAddActivity.class);
        intent.putExtra("extra_invoice_gid", invoiceGid);
        return intent;
    }


    @Override
    public void onInvoiceParamsGot(InvoiceParams invoiceParams) {

        displayLoading();
        // The same invoiceAdd call is made whether the screen is adding or updating. Any
        // difference has to come from the parameters the fragment builds.
        XbcClient.invoiceAdd(invoiceParams, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showMessage(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            // On success it posts INVOICE_SET, shows the server's message and closes the screen.
            @Override
            protected void onGot(Object object, String msg, int status) {
                postEvent(EventType.INVOICE_SET);
                showMessage(msg);
                finish();
            }
        });
    }
}
