/*
 * Shows a demand order's detail page as a web page, plus a button that leads to the quotes list
 * when conditions allow. createIntentWithDetails packs the category, demand and quote ids, end
 * time and quote count into extras. setupViews reads them back, createFragment builds the page URL
 * from them, and initPage decides whether the button is visible.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

/**
 * 需求订单详细页Activity
 */

public class XbcPOrderDetailActivity extends BaseFragmentActivity {
    private static final String TAG = XbcPOrderDetailActivity.class.getSimpleName();

    private String demandGid;
    private RequestCategoryType categoryType;
    private long requestEndTime;
    private int quotedMotorcadesAmount;


    @BindView(R.id.btn_submit)
    protected Button mBtnSubmit;

    private String quoteGid;

    /**
     * Passes 0 for both the end time and the quote count, so hasQuoteCount is false and the quotes
     * button stays hidden for intents built here.
     */
    public static Intent createIntent(Context context, RequestCategoryType type, String demandGid, String quoteGid) {
        return createIntentWithDetails(context, type, demandGid, 0, 0, quoteGid);
    }

    @Override
    protected Fragment createFragment() {
        // The URL is built from demandGid, categoryType and quoteGid, all of which setupViews
        // reads from the intent.
        return H5PageFragment.newInstance(UrlBuilder.passagerBillUrlByType(demandGid, categoryType,quoteGid));
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.carTeam_demandOrder_detail_title);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        categoryType = (RequestCategoryType) getIntent().getSerializableExtra("EXTRA_CATEGORY_TYPE");
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        requestEndTime = getIntent().getLongExtra("EXTRA_REQUEST_END_TIME", 0);
        quotedMotorcadesAmount = getIntent().getIntExtra("EXTRA_QUOTED_MOTORCADES_AMOUNT", 0);
        quoteGid = getIntent().getStringExtra("EXTRA_QUOTE_GID");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_simplify_container;
    }

    @Override
    protected void initPage() {
        super.initPage();

        mBtnSubmit.setText(R.string.carTeam_demandOrder_btn_checkQuotedList);
        // The button shows only for UNBOOKED demands whose getMillisUntil(requestEndTime) is
        // positive and that have at least one quote. For example, an UNBOOKED demand with 0 quotes
        // keeps it hidden whatever its end time.
        boolean hasTimeLimit = TimeUtils.getMillisUntil(requestEndTime) > 0;
        boolean hasQuoteCount = quotedMotorcadesAmount > 0;
        if (categoryType == RequestCategoryType.UNBOOKED && hasTimeLimit && hasQuoteCount) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mBtnSubmit.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden.
        mBtnSubmit.setOnClickListener(view -> openQuotesList(demandGid,requestEndTime));
    }

    public static Intent createIntentWithDetails(Context context, RequestCategoryType categoryType, String demandGid, long requestEndTime, int quotedMotorcadesAmount, String quoteGid) {
        Intent intent = new Intent(context, XbcPOrderDetailActivity.class);
        intent.putExtra("EXTRA_CATEGORY_TYPE", categoryType);
        intent.putExtra("EXTRA_DEMAND_GID", demandGid);
        intent.putExtra("EXTRA_REQUEST_END_TIME", requestEndTime);
        intent.putExtra("EXTRA_QUOTED_MOTORCADES_AMOUNT", quotedMotorcadesAmount);
        intent.putExtra("EXTRA_QUOTE_GID", quoteGid);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // above it are removed rather than a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void openQuotesList(String demandGid, long requestEndTime) {
        startActivity(XbcPOrderQuotesListActivity.createIntent(this, demandGid,requestEndTime));
        // Finishing here puts the quotes list in place of the detail page, so going back skips the
        // detail page.
        finish();
    }
}
