/*
 * Hosts the route quote fragment behind the modify-bid title. createIntent stores the demand and
 * quotation gids under two extra keys, setupViews reads them back into fields, and createFragment
 * passes them to CccQuoteFragment with a null first argument and 3 last. createFragment therefore
 * depends on setupViews having run first, and it also hides the bound toolbar.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.CccQuoteFragment;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class RouteQuoteEditActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    CustomToolbar mTitleView;

    private String demandGid;
    private String quotationGid;

    public static Intent createIntent(Context context, String demandGid, String quotationGid) {
        Intent intent = new Intent(context, RouteQuoteEditActivity.class);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        mTitleView.setVisibility(View.GONE);
        return CccQuoteFragment.newInstance(null, demandGid, quotationGid, 3);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.alert_bid_modify);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The keys must match those written in createIntent; a missing extra leaves the field
        // null.
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
    }
}
