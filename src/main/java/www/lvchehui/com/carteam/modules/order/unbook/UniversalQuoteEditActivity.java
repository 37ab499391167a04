/*
 * Hosts quote editing as a single fragment. createIntent stores the demand and quotation gids as
 * extras, setupViews reads them back into fields, and createFragment hands them to
 * WccQuoteFragment with mode 3. createFragment reads those fields, so it gets non-null gids only
 * if setupViews has already run. The base activity decides that order.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WccQuoteFragment;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class UniversalQuoteEditActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    CustomToolbar mTitleView;
    private String demandGid;
    private String quotationGid;

    /**
     * The extra keys written here must match the keys read in setupViews.
     */
    public static Intent createIntent(Context context, String demandGid, String quotationGid) {
        Intent intent = new Intent(context, UniversalQuoteEditActivity.class);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("extra_quotation_gid", quotationGid);
        return intent;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.activity_edit_quote_title);
    }

    @Override
    protected Fragment createFragment() {
        // Hides this activity's bound titleView, so the view binding must already be in place when
        // the base class calls this method.
        mTitleView.setVisibility(View.GONE);
        return WccQuoteFragment.newInstance(null, demandGid, quotationGid, 3);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        quotationGid = getIntent().getStringExtra("extra_quotation_gid");
    }
}
