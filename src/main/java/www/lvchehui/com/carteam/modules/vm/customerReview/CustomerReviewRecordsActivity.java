/*
 * Shows the review records of one contact in a single fragment. The contact's gid arrives through
 * the intent extra set in newIntent.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class CustomerReviewRecordsActivity extends BaseFragmentActivity {

    public static Intent newIntent(final Context context, String contactGid) {
        Intent intent = new Intent(context, CustomerReviewRecordsActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        return intent;
    }

    private String contactGid;

    @Override
    protected Fragment createFragment() {
        // Uses the contactGid read in setupViews, so this must run after setupViews; before that,
        // the fragment would get null.
        return CustomerReviewRecordsListFragment.newInstance(contactGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.customer_review_records);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
    }
}
