/*
 * Hosts the tracer publish quote fragment under the modify-bid title. createIntent puts the demand
 * and quotation gids under two extra keys, setupViews reads them into fields, and createFragment
 * hands them to the fragment after a null first argument. The fragment therefore receives the gids
 * only if setupViews has run before createFragment.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.order.unquote.TracerPublishQuoteFragment;

public class TracerPublishQuoteEditActivity extends BaseFragmentActivity {

    private String demandGid;
    private String quotationGid;

    public static Intent createIntent(Context context, String demandGid, String quotationGid) {
        Intent intent = new Intent(context, TracerPublishQuoteEditActivity.class);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return TracerPublishQuoteFragment.newInstance(null, demandGid, quotationGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.alert_bid_modify);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
    }
}
