/*
 * Screen for adding or updating one invoice. The invoice gid comes from the intent extra that
 * newIntent writes, and its emptiness selects the add or update title. The gid is passed to
 * InvoiceAddFragment. The activity serves as the fragment's InvoiceParamsCallback: it sends the
 * params through XbcClient.invoiceUpdate and, once a result arrives, posts INVOICE_SET, shows the
 * server message and closes.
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

public class InvoiceUpdateActivity extends BaseFragmentActivity implements InvoiceParamsCallback{
    private String invoiceGid;

    @Override
    protected Fragment createFragment() {
        return InvoiceAddFragment.newInstance(invoiceGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(TextUtils.isEmpty(invoiceGid) ? R.string.invoice_add : R.string.invoice_update);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The extra key must match the literal used in newIntent.
        invoiceGid = getIntent().getStringExtra("extra_invoice_gid");
    }

    public static Intent newIntent(Context context, String invoiceGid) {
        Intent intent = new Intent(context, InvoiceUpdateActivity.class);
        intent.putExtra("extra_invoice_gid", invoiceGid);
        return intent;
    }

    @Override
    public void onInvoiceParamsGot(InvoiceParams params) {
        displayLoading();
        XbcClient.invoiceUpdate(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object object, String message, int code) {
                // Closes only on a result; on a failure the message is shown and the screen stays
                // open so the user can retry.
                postEvent(EventType.INVOICE_SET);
                showMessage(message);
                finish();
            }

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
        });
    }
}
