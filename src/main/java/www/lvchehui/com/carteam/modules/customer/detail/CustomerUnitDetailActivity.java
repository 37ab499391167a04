/*
 * Hosts the customer unit detail fragment for one contact gid, which arrives as an intent extra.
 * Its title-bar end action opens the add/edit unit screen for the same gid.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.modules.customer.addedit.AddEditUnitActivity;

public class CustomerUnitDetailActivity extends BaseFragmentActivity {

    private String contactGid;

    public static Intent newIntent(Context context, String contactGid) {
        Intent intent = new Intent(context, CustomerUnitDetailActivity.class);
        // The extra key must match the one setupViews reads.
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // contactGid is only assigned in setupViews, so the fragment gets the gid only if the base
        // class calls setupViews before createFragment.
        return CustomerUnitDetailFragment.newInstance(contactGid, CustomerUserType.CUSTOMER_UNIT.getType());
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.title_add_unit);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_car_unit_detail);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // The lambda reads contactGid when clicked, not when registered, so a gid set later in
        // setupViews is still used.
        getTitleView().setEndTitleOnClickListener(view -> startActivity(AddEditUnitActivity.newIntent(this, contactGid)));
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
    }
}
