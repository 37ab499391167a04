/*
 * Hosts a single fragment that lists the customer units associated with one contact, and passes it
 * the contact gid and user type from the launching Intent.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;

public class AssociateCustomerUnitActivity extends BaseFragmentActivity {
    private String contactGid;
    private int userType;//类型

    /**
     * Builds the launch Intent. The extra keys used here must match the ones setupViews reads
     * back.
     */
    public static Intent createIntent(Context context, String contactGid, int userType) {
        Intent intent = new Intent(context, AssociateCustomerUnitActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_USER_TYPE", userType);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AssociateCustomerUnitFragment.newInstance(contactGid, userType);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_associate_customer_unit);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        // A missing user type falls back to the type of CustomerUserType.UNKNOW. createFragment
        // reads both fields, so this method must run before the fragment is created.
        userType = getIntent().getIntExtra("EXTRA_USER_TYPE", CustomerUserType.UNKNOW.getType());
    }
}
