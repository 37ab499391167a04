/*
 * Hosts the quote-editing fragment for one demand deal and passes it the gids and count taken from
 * the launching intent. Its own toolbar is hidden once the fragment is created. Leaving with
 * unsubmitted price changes asks for confirmation first.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WccQuoteFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class UniversalQuoteAddActivity extends BaseFragmentActivity{

    @BindView(R.id.titleView)
    CustomToolbar mTitleView;

    private WccQuoteFragment wccQuoteFragment;

    private String demandDealGid;
    private String demandGid;
    private int alreadyNum;

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.quote);
    }

    @Override
    protected Fragment createFragment() {
        mTitleView.setVisibility(View.GONE);
        // Relies on setupViews having filled demandDealGid, demandGid and alreadyNum before this
        // runs; missing string extras arrive as null and a missing count as 0.
        wccQuoteFragment = WccQuoteFragment.newInstance(demandDealGid, demandGid, null, alreadyNum);
        return wccQuoteFragment;
    }
    @Override
    protected void setupViews() {
        super.setupViews();
        demandDealGid = getIntent().getStringExtra("extra_demand_deal_gid");
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        alreadyNum = getIntent().getIntExtra("ALREADYNUM",0);
    }

    @Override
    public void onBackPressed() {
        // Back is held only when the fragment reports price changes. The first dialog button
        // finishes the activity, the second does nothing here, and with no changes the normal back
        // handling runs.
        if (!wccQuoteFragment.hasNoPriceChanges()) {
            DialogHelper.showTwoButtonDialog(this, "\u60a8\u5df2\u4fee\u6539\u8f66\u8f86\u62a5\u4ef7,\u4fee\u6539\u6570\u636e\u8fd8\u672a\u63d0\u4ea4,\u60a8\u786e\u5b9a\u4e0d\u63d0\u4ea4\u5c31\u79bb\u5f00\u5417", "\u60a8\u8fd8\u6709\u62a5\u4ef7\u672a\u63d0\u4ea4", "\u786e\u5b9a", "\u53d6\u6d88", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
