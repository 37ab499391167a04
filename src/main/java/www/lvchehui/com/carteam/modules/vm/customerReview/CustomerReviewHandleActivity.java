/*
 * Hosts the visit-handling form and sends its submission. The fragment calls submit through
 * OnReviewSubmitListener with the finished params. On success the activity shows the server
 * message, returns RESULT_OK to its caller and closes; on failure it shows the message and stays
 * open.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.CustomerReviewHandleParams;

/**
 * 回访提交
 */
public class CustomerReviewHandleActivity extends BaseFragmentActivity implements CustomerReviewHandleFragment.OnReviewSubmitListener {

    /**
     * 客户联系人 gid
     */
    private String contactGid;

    /**
     * 回访 gid
     */
    private String visitGid;

    @Override
    protected Fragment createFragment() {
        // The gids come from fields that are assigned only in setupViews, so the fragment gets
        // non-null values only if setupViews has already run.
        return CustomerReviewHandleFragment.newInstance(contactGid, visitGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.customerReviewHandle);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // These keys must match the ones written by createIntent.
        this.contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        this.visitGid = getIntent().getStringExtra("EXTRA_VISIT_GID");
    }

    public static Intent createIntent(final Context context, final String contactGid, final String visitGid) {
        final Intent intent = new Intent(context, CustomerReviewHandleActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_VISIT_GID", visitGid);
        return intent;
    }

    @Override
    public void submit(CustomerReviewHandleParams params) {
        // The loading indicator shown here is hidden in onFinished.
        displayLoading();

        XbcClient.customerReviewHandle(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(final String message) {
                super.onFailed(message);
                // On failure the activity stays open, so the user can submit again with the same
                // form.
                CustomerReviewHandleActivity.this.showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                CustomerReviewHandleActivity.this.hideLoading();
            }

            // On success the activity returns RESULT_OK to whoever started it for a result, then
            // closes; the response body is ignored.
            @Override
            protected void onGot(final Object o, final String message, final int code) {
                CustomerReviewHandleActivity.this.showMessage(message);
                CustomerReviewHandleActivity.this.setResult(RESULT_OK);
                CustomerReviewHandleActivity.this.finish();
            }
        });
    }
}
