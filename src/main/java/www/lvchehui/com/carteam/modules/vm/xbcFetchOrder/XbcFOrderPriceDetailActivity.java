/*
 * Shows a price detail page by hosting an H5 page fragment built from a URL, a demand id and a
 * quotation id, all carried in the launching intent.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;

public class XbcFOrderPriceDetailActivity extends BaseFragmentActivity {

    private String h5Url, demandGid, quotationGid;

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.price_detail);
    }

    /**
     * The extra keys written here must match the ones setupViews reads back, or the fragment
     * receives nulls.
     */
    public static Intent newIntent(Context context, String h5Url, String demandGid, String quotationGid) {
        Intent intent = new Intent(context, XbcFOrderPriceDetailActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        return intent;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        h5Url = getIntent().getStringExtra("extra_h5_url");
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
    }

    /**
     * Reads the fields that setupViews fills, so each one is null if this runs before setupViews
     * or if its extra was absent from the intent.
     */
    @Override
    protected Fragment createFragment() {
        return H5PageFragment.newInstanceWithQuotation(h5Url, demandGid, quotationGid);
    }
}
