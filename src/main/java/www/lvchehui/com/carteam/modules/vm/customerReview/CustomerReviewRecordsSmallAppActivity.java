/*
 * Hosts CustomerReviewRecordsSmallAppListFragment inside the base fragment activity, with its
 * title taken from resources. The gid travels from the extra set in newIntent, into contactGid in
 * setupViews, and createFragment passes that field on to the fragment's arguments.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class CustomerReviewRecordsSmallAppActivity extends BaseFragmentActivity {

    /**
     * 联系人 gid
     */
    private static final String EXTRA_CONTACT_GID = "EXTRA_CONTACT_GID";

    private String contactGid;

    public static Intent newIntent(Context context, String contactGid) {
        Intent intent = new Intent(context, CustomerReviewRecordsSmallAppActivity.class);
        intent.putExtra(EXTRA_CONTACT_GID, contactGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CustomerReviewRecordsSmallAppListFragment.newInstance(contactGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.customer_review_records_small_app_list_title);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // createFragment reads this field, so the list only receives the gid if setupViews has run
        // before createFragment. Otherwise the fragment is given null.
        contactGid = getIntent().getStringExtra(EXTRA_CONTACT_GID);
    }
}
