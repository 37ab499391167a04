/*
 * Hosts the add/edit customer screen. newIntent packs a contact gid and a company gid as extras,
 * setupViews reads them back into fields, and createFragment hands both to
 * AddEditCustomerFragment. An empty or missing contact gid gives the add title, and any other
 * value gives the edit title.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class AddEditCustomerActivity extends BaseFragmentActivity {
    private String contactGid;
    private String companyGid;

    /**
     * Passing null for contactGid opens the screen in add mode. The extra keys must match the ones
     * read in setupViews.
     */
    public static Intent newIntent(Context ctx, String contactGid, String companyGid) {
        Intent intent = new Intent(ctx, AddEditCustomerActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_COMPANY_GID", companyGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddEditCustomerFragment.newInstance(contactGid, companyGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(TextUtils.isEmpty(contactGid) ? R.string.title_add_customer : R.string.title_edit_customer);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        companyGid = getIntent().getStringExtra("EXTRA_COMPANY_GID");
    }
}
