/*
 * Hosts the related-orders list for a contact. The two newIntent overloads put the contact gid and
 * user type into extras, and the first also adds a superior contact gid and user type. setupViews
 * reads the extras into fields, and createFragment hands all four to
 * CustomerRelatedOrdersListFragment.newInstance.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class CustomerRelatedOrdersActivity extends BaseFragmentActivity {
    private String superiorContactGid;
    private String contactGid;
    private int superiorUserType;
    private int userType;

    public static Intent newIntent(Context context, String superiorContactGid, int superiorUserType, String contactGid, int userType) {
        Intent intent = new Intent(context, CustomerRelatedOrdersActivity.class);
        intent.putExtra("EXTRA_SUPERIOR_CONTACT_GID", superiorContactGid);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_SUPERIOR_USER_TYPE", superiorUserType);
        intent.putExtra("EXTRA_USER_TYPE", userType);
        return intent;
    }

    /**
     * Leaves out the superior extras, so setupViews reads a null superior gid and a superior user
     * type of 0.
     */
    public static Intent newIntent(Context context, String contactGid, int userType) {
        Intent intent = new Intent(context, CustomerRelatedOrdersActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_USER_TYPE", userType);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Reads the fields that setupViews fills, so they carry the intent values only if the base
        // class calls setupViews before this method.
        return CustomerRelatedOrdersListFragment.newInstance(superiorContactGid, superiorUserType, contactGid, userType);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_customer_related_orders);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        superiorContactGid = getIntent().getStringExtra("EXTRA_SUPERIOR_CONTACT_GID");
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        // Each missing int extra falls back to 0.
        superiorUserType = getIntent().getIntExtra("EXTRA_SUPERIOR_USER_TYPE", 0);
        userType = getIntent().getIntExtra("EXTRA_USER_TYPE", 0);
    }

}
