/*
 * Hosts the fragment returned by WarrantyFlowsListFragment.newInstance for the identity id in the
 * "extra_identity_gid" extra, under the warranty earnings title.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class WarrantyFlowsListActivity extends BaseFragmentActivity {
    private String identityGid;

    @Override
    protected Fragment createFragment() {
        // identityGid is assigned only in setupViews. The base class must therefore call
        // setupViews before createFragment for the fragment to receive the id.
        return WarrantyFlowsListFragment.newInstance(identityGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.warranty_earnings);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        identityGid = getIntent().getStringExtra("extra_identity_gid");

    }
}
