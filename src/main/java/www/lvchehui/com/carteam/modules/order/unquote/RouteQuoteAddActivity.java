/*
 * Hosts the quote-entry screen as a single fragment inside BaseFragmentActivity. setupViews reads
 * the deal gid, the demand gid and an already-quoted count from the launching Intent, and
 * createFragment passes them to CccQuoteFragment. The fragment only receives these values if
 * setupViews has run before createFragment.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.CccQuoteFragment;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 车队发布报价页
 */
public class RouteQuoteAddActivity extends BaseFragmentActivity {

    private String demandDealGid;
    private String demandGid;
    private int alreadyNum;

    @BindView(R.id.titleView)
    CustomToolbar mTitleView;

    @Override
    protected Fragment createFragment() {
        // mTitleView is filled by the generated view binding, so it must already be bound here;
        // hiding it leaves the toolbar to the hosted fragment.
        mTitleView.setVisibility(View.GONE);
        return CccQuoteFragment.newInstance(demandDealGid, demandGid, null, alreadyNum);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        // If the launcher did not put "ALREADYNUM", the count falls back to 0.
        alreadyNum = getIntent().getIntExtra("ALREADYNUM", 0);
    }
}
