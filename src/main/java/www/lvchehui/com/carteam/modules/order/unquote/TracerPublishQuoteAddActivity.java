/*
 * Hosts TracerPublishQuoteFragment inside BaseFragmentActivity for entering a quote. newIntent
 * stores the deal and demand gids, setupViews reads them back, and createFragment hands them to
 * the fragment.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 发布报价
 */
public class TracerPublishQuoteAddActivity extends BaseFragmentActivity {

    /**
     * These extra keys must match the ones read in setupViews, or the fragment receives null gids.
     */
    public static Intent newIntent(Context context, String demandDealGid, String demandGid) {
        Intent intent = new Intent(context, TracerPublishQuoteAddActivity.class);
        intent.putExtra("extra_demand_deal_gid", demandDealGid);
        intent.putExtra("extra_demand_gid", demandGid);
        return intent;
    }

    private String demandDealGid;
    private String demandGid;

    @Override
    protected Fragment createFragment() {
        // The third fragment argument is always null from this screen.
        return TracerPublishQuoteFragment.newInstance(demandDealGid, demandGid, null);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.quote);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        demandDealGid = getIntent().getStringExtra("extra_demand_deal_gid");
        demandGid = getIntent().getStringExtra("extra_demand_gid");
    }
}
