/*
 * Invoice management screen that shows four invoice lists, one per status, as tabs of a view
 * pager, with header buttons for back, search and adding an invoice. The tab titles from
 * getTabTitles and the fragments from createPagerAdapter are built in the same status order, so
 * index 1 is the un-notice list. Per-tab counts come from XbcClient.invoicesCount and are passed
 * to updateTabCounts. They are requested again after each onInvoicesCountGot call and after an
 * INVOICE_SET event. onInvoicesCountGot also fills the two header money fields from the entity's
 * total_money.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceCountItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.search.InvoicesSearchActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 发票管理
 */
public class InvoicesManageActivity extends SimpleTabFragmentActivity implements InvoicesCountCallback {

    private static final String TAG = InvoicesManageActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_add_invoice)
    TextView mTvAddInvoice;
    @BindView(R.id.tv_un_publish_invoices_money)
    TextView mTvUnPublishInvoicesMoney;
    @BindView(R.id.tv_published_invoices_money)
    TextView mTvPublishedInvoicesMoney;

    private void openSearch() {
        Intent intent = InvoicesSearchActivity.createIntent(this);
        startActivity(intent);
    }


    /**
     * Opens the add screen with a null invoice gid, whereas the un-set list passes an existing
     * invoice's gid.
     */
    private void openAddInvoice() {
        Intent intent = InvoiceAddActivity.createIntent(this, null);
        startActivity(intent);
    }

    /**
     * Counts are copied in the order the server returns them, one per entity. A list shorter than
     * the tab count is dropped without updating, so with four tabs a list of three leaves the old
     * counts in place. A list of five passes all five counts on.
     */
    public void loadInvoicesCount() {
        XbcClient.invoicesCount(new EntitiesObserver<InvoiceCountItemEntity>() {
            @Override
            protected void onGot(List<InvoiceCountItemEntity> list, String msg, int code) {
                if (CollectionUtils.isEmpty(list) || list.size() < InvoicesManageActivity.this.getTabCount()) {
                    return;
                }
                List<Integer> counts = new ArrayList<>();
                for (InvoiceCountItemEntity entity : list) {
                    counts.add(entity.count);
                }
                InvoicesManageActivity.this.updateTabCounts(counts);
            }
        });
    }

    /**
     * Range-checked so that an out-of-range index, such as 4 with four tabs, or -1, is logged and
     * ignored instead of reaching the view pager.
     */
    @Override
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getTabCount()) {
            LogUtils.logDebug(TAG, "setCurrentIndex: " + index);
            return;
        }
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InvoicesUnSetListFragment.newInstance());
        fragments.add(InvoicesUnNoticeListFragment.newInstance());
        fragments.add(InvoicesUnPublishListFragment.newInstance());
        fragments.add(InvoicesPublishedListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    /**
     * Four entries, one for each tab built in createPagerAdapter.
     */
    @Override
    protected Integer[] getTabCounts() {
        return new Integer[]{1, 1, 1, 0};
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                openSearch();
                break;
            case R.id.tv_add_invoice:
                openAddInvoice();
                break;
        }

    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                InvoiceStatusType.STATUS_UN_SET.getDes(),
                InvoiceStatusType.STATUS_UN_NOTICE.getDes(),
                InvoiceStatusType.STATUS_UN_PUBLISH.getDes(),
                InvoiceStatusType.STATUS_PUBLISHED.getDes()
        };
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.invoices_manage);
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_invoice_count_tab;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, InvoicesManageActivity.class);
    }

    /**
     * After an invoice is set, the counts are reloaded and the pager moves to index 1, the
     * un-notice list. InvoicesUnNoticeListFragment also refreshes on this same event.
     */
    @Override
    protected void onEventReceived(EventType eventType) {
        if (eventType == EventType.INVOICE_SET) {
            loadInvoicesCount();
            setCurrentItem(1);
        }

    }

    /**
     * The money fields are updated only when both entity and total_money are present. The counts
     * are reloaded in every case, and the type argument is not read.
     */
    @Override
    public void onInvoicesCountGot(InvoiceStatusType type, InvoicesCountListEntity<InvoiceItemEntity> entity) {
        if(entity != null && entity.total_money != null){
            mTvUnPublishInvoicesMoney.setText(NumberUtils.formatYuanString(entity.total_money.no_invoice_money));
            mTvPublishedInvoicesMoney.setText(NumberUtils.formatYuanString(entity.total_money.invoice_money));
        }
        loadInvoicesCount();
    }
}
