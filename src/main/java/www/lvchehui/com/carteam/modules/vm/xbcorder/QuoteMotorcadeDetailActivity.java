package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.support.v4.app.Fragment;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.tools.UrlBuilder;

/**
 * Hosts an H5 page for a chartered order and a mark button beneath it.
 */
public class QuoteMotorcadeDetailActivity extends BaseFragmentActivity {

    @BindView(2131296493)
    Button mBtnMark;


    private String leaderGid;
    private String demandGid;
    private String quoteGid;
    private int chartedType;
    private int orderStatus;

    /**
     * Opens the booking confirmation screen without finishing this activity, so Back returns here.
     */
    private void startBookSucceedActivity() {
        startActivity(BookSucceedActivity.getStartIntent(this));
    }

    private void openBookSucceed() {
        startBookSucceedActivity();
    }

    @Override
    protected Fragment createFragment() {
        // The URL is built from fields filled in setupViews, so those must be set before this
        // runs.
        return H5PageFragment.newInstance(UrlBuilder.charteredOrderUrl(leaderGid, demandGid, quoteGid, chartedType, orderStatus));
    }

    @OnClick(2131296493)
    public void onViewClicked() {
        openBookSucceed();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(2131756164);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Missing string extras stay null. A missing chartered type defaults to 1, and a missing
        // order status defaults to the UNBOOKED type.
        leaderGid = getIntent().getStringExtra("EXTRA_LEADER_GID");
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
        chartedType = getIntent().getIntExtra("EXTRA_CHARTED_TYPE", 1);
        orderStatus = getIntent().getIntExtra("EXTRA_ORDER_STATUS", RequestCategoryType.UNBOOKED.getType());
    }

    @Override
    protected void initPage() {
        super.initPage();
        mBtnMark.setText(2131756050);
    }

    @Override
    protected int getContentLayoutId() {
        return 2131493017;
    }
}
