/*
 * Hosts the quoted drivers list for one quote. The caller builds the launch intent with
 * createIntent, setupViews reads the quote gid back from it, and createFragment passes that gid to
 * the list fragment, so setupViews has to run first or the fragment gets a null gid.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * <p>查验已报价的司机详细信息</p>
 */
public class QuotedVehicleDriversListActivity extends BaseFragmentActivity {

    /**
     * Key shared by createIntent and setupViews; both must use it for the gid to get through the
     * intent.
     */
    private static final String EXTRA_QUOTE_GID = "EXTRA_QUOTE_GID";

    private String quoteGid;

    public static Intent createIntent(Context context, String quoteGid) {
        Intent intent = new Intent(context, QuotedVehicleDriversListActivity.class);
        intent.putExtra(EXTRA_QUOTE_GID, quoteGid);
        return intent;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        quoteGid = intent.getStringExtra(EXTRA_QUOTE_GID);
    }

    @Override
    protected Fragment createFragment() {
        return QuotedVehicleDriversListFragment.newInstance(quoteGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_recommended_vehicles);
    }
}
