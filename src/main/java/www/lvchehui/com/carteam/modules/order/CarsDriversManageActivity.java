/*
 * Hosts CarsDriversListFragment for one quote. It reads the quote id and an all-assigned flag from
 * its launch intent, passes the id to the fragment, and picks the title from the flag.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class CarsDriversManageActivity extends BaseFragmentActivity {
    private static final String EXTRA_QUOTE_GID = "extra_quote_gid";
    private static final String EXTRA_IS_ALL_ASSIGNED = "extra_is_all_assigned";

    public static Intent createIntent(Context context, String quoteGid, boolean isAllAssigned) {
        Intent intent = new Intent(context, CarsDriversManageActivity.class);
        intent.putExtra(EXTRA_QUOTE_GID, quoteGid);
        intent.putExtra(EXTRA_IS_ALL_ASSIGNED, isAllAssigned);
        return intent;
    }

    private String quoteGid;
    private boolean isAllAssigned;

    /**
     * quoteGid is set in setupViews; if it is still null here, the fragment gets a null id and
     * skips loading.
     */
    @Override
    protected Fragment createFragment() {
        return CarsDriversListFragment.newInstance(quoteGid);
    }

    @Override
    protected String getDefaultTitle() {
        // true shows the list tab header, false shows the manage button label.
        return getString(isAllAssigned ? R.string.tab_header_cd_list : R.string.btn_cars_drivers_manage);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        quoteGid = getIntent().getStringExtra(EXTRA_QUOTE_GID);
        // A missing extra defaults to false, which selects the manage title.
        isAllAssigned = getIntent().getBooleanExtra(EXTRA_IS_ALL_ASSIGNED, false);
    }
}
