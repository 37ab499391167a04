/*
 * Screen for adding a quote to an order, hosting a QuoteFragment built from the chartered type,
 * deal id and demand id passed in its Intent. createIntent writes the three extras, setupViews
 * reads them into fields, and createFragment hands those fields to the fragment. Leaving with the
 * back button also asks the server to unlock the quotation for the demand.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class QuoteAddActivity extends BaseFragmentActivity {
    private static final String EXTRA_CHARTERED_TYPE = "extra_chartered_type";
    private static final String EXTRA_DEMAND_DEAL_GID = "extra_demand_deal_gid";
    private static final String EXTRA_DEMAND_GID = "extra_demand_gid";

    private CharteredType charteredType;
    private String dealGid;
    private String demandGid;

    public static Intent createIntent(Context packageContext, CharteredType charteredType, String dealGid, String demandGid) {
        Intent intent = new Intent(packageContext, QuoteAddActivity.class);
        intent.putExtra(EXTRA_CHARTERED_TYPE, charteredType);
        intent.putExtra(EXTRA_DEMAND_DEAL_GID, dealGid);
        intent.putExtra(EXTRA_DEMAND_GID, demandGid);
        return intent;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_quote_add);
    }

    @Override
    protected Fragment createFragment() {
        // Reads the fields filled in setupViews, so it depends on running after them; the last
        // argument is always null here.
        return QuoteFragment.newInstance(charteredType, dealGid, demandGid, null);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // These fields are set only after super.setupViews() returns.
        dealGid = getIntent().getStringExtra(EXTRA_DEMAND_DEAL_GID);
        demandGid = getIntent().getStringExtra(EXTRA_DEMAND_GID);
        // The chartered type travels as a Serializable extra, so it comes back through
        // getSerializableExtra and a cast.
        charteredType = (CharteredType) getIntent().getSerializableExtra(EXTRA_CHARTERED_TYPE);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The unlock request is sent after the back navigation has been handled, and its reply is
        // ignored.
        XbcClient.quotationUnLock(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String message, int code) {

            }
        });
    }
	
    @Override
    protected void initPage() {
        super.initPage();
        // The title view may be absent, so the toolbar background is set only when it exists.
        if (getTitleView()!=null){
            getTitleView().setToolbarBackgroundDrawable(R.drawable.header_bar_theme);
        }
    }
}
