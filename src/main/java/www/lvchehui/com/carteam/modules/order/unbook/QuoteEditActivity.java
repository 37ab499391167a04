/*
 * Hosts a QuoteFragment for editing an existing quotation. createIntent packs the chartered type,
 * the demand gid and the quotation gid into extras. setupViews reads them back into fields, and
 * createFragment passes those fields on with a null second argument. createFragment therefore
 * gives a properly configured fragment only when setupViews has already filled the fields.
 * initPage then gives the toolbar an orange gradient background when a title view exists.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.modules.order.unquote.QuoteFragment;

public class QuoteEditActivity
        extends BaseFragmentActivity {
    private CharteredType charteredType;
    private String demandGid;
    private String quotationGid;

    public static Intent createIntent(Context context, CharteredType type, String demandGid, String quotationGid) {
        final Intent intent = new Intent(context, QuoteEditActivity.class);
        // This extra goes through the Serializable overload, matching the getSerializableExtra
        // cast in setupViews.
        intent.putExtra("extra_chartered_type", type);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return QuoteFragment.newInstance(charteredType, null, demandGid, quotationGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.edit_quote_title);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        charteredType = (CharteredType) getIntent()
                .getSerializableExtra("extra_chartered_type");
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
    }

    @Override
    protected void initPage() {
        super.initPage();

        // Pages without a title view skip the background change instead of failing.
        if (getTitleView() != null) {
            getTitleView().setToolbarBackgroundDrawable(R.drawable.bg_orange_gradient_vertical);
        }
    }
}
