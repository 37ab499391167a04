/*
 * Hosts the quote list for one demand. createIntent packs the demand gid and the request end time,
 * and setupViews reads them back, using NumberUtils.DEFAULT_LONG when the end time is absent.
 * createFragment builds XbcPOrderQuotesListFragment from those fields, so setupViews must run
 * before the fragment is created.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class XbcPOrderQuotesListActivity extends BaseFragmentActivity {
    private String demandGid;
    private long requestEndTime;

    /**
     * The keys here must match those read back in setupViews.
     */
    public static Intent createIntent(Context context, String gid, long requestEndTime) {
        Intent intent = new Intent(context, XbcPOrderQuotesListActivity.class);
        intent.putExtra("EXTRA_DEMAND_GID", gid);
        intent.putExtra("EXTRA_REQUEST_END_TIME", requestEndTime);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return XbcPOrderQuotesListFragment.newInstance(demandGid, requestEndTime);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_xbc_quotes);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        requestEndTime = getIntent().getLongExtra("EXTRA_REQUEST_END_TIME", NumberUtils.DEFAULT_LONG);
    }
}
