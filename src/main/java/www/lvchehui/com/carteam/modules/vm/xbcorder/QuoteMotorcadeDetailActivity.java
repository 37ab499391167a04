/*
 * Screen that hosts an H5 page for one motorcade quote, with a submit button that opens the
 * booking-success screen. setupViews reads five intent extras into fields, and createFragment
 * builds the page URL from those fields. The extras therefore have to be read before the fragment
 * is created, or the URL is built from nulls and zeros.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.support.v4.app.Fragment;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class QuoteMotorcadeDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_submit)
    Button mBtnMark;


    private String leaderGid;
    private String demandGid;
    private String quoteGid;
    private int chartedType;
    private int orderStatus;

    private void startBookSucceedActivity() {
        startActivity(BookSucceedActivity.getStartIntent(this));
    }

    /**
     * This only delegates, so the submit button starts the success screen without passing any
     * quote data.
     */
    private void openBookSucceed() {
        startBookSucceedActivity();
    }

    @Override
    protected Fragment createFragment() {
        return H5PageFragment.newInstance(UrlBuilder.charteredOrderUrl(leaderGid, demandGid, quoteGid, chartedType, orderStatus));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        openBookSucceed();
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_quote_motorcade_detail);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        leaderGid = getIntent().getStringExtra("EXTRA_LEADER_GID");
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
        // A missing charted type defaults to 1.
        chartedType = getIntent().getIntExtra("EXTRA_CHARTED_TYPE", 1);
        // A missing order status defaults to the UNBOOKED category's type code.
        orderStatus = getIntent().getIntExtra("EXTRA_ORDER_STATUS", RequestCategoryType.UNBOOKED.getType());
    }

    @Override
    protected void initPage() {
        super.initPage();
        // The button label is set here, replacing any text the layout gives it.
        mBtnMark.setText(R.string.btn_quote_confirm);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quote_motorcade_detail;
    }
}
