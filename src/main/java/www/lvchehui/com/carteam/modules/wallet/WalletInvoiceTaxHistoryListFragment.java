/*
 * Lists past invoice-tax applications page by page. The base list fragment drives the paging.
 * loadData and nextPage both call XbcClient.InvoiceTaxHistoryList with the page and page size from
 * the base class and pass the result to its refresh observer. HistoryListAdapter turns each
 * InvoiceTaxHistoryEntity into a row with amounts, a date and a coloured status.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.InvoiceTaxHistoryEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class WalletInvoiceTaxHistoryListFragment extends BaseListFragment<InvoiceTaxHistoryEntity> {
    public static WalletInvoiceTaxHistoryListFragment newInstance() {
        // The argument bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        WalletInvoiceTaxHistoryListFragment fragment = new WalletInvoiceTaxHistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<InvoiceTaxHistoryEntity, BaseViewHolder> createAdapter() {
        return new HistoryListAdapter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs before getPage is read, so the request uses any page change it
        // makes.
        super.nextPage();
        XbcClient.InvoiceTaxHistoryList(getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.InvoiceTaxHistoryList(getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * No event type is handled.
     */
    @Override
    protected void onEventGot(EventType event) {

    }

    public class HistoryListAdapter extends BaseAdapter<InvoiceTaxHistoryEntity, BaseViewHolder> {
        HistoryListAdapter() {
            // Each row is inflated from item_history_info.
            super(R.layout.item_history_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceTaxHistoryEntity item) {
            super.convert(helper, item);
            // A null item keeps whatever super.convert left in the row.
            if (item == null) return;

            helper.setText(R.id.tv_money_tax, item.motorcade_money);
            helper.setText(R.id.tv_money, item.commission_money);
            helper.setText(R.id.tv_time, item.balance_date);

            TextView tvStatus = helper.getView(R.id.tv_status);
            // Statuses 0 to 3 each get their own label and colour. Any other value sets neither,
            // so the status view keeps what it showed before.
            switch (item.balance_status) {
                case 0:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.C_999999));
                    tvStatus.setText("已过期");
                    break;
                case 1:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.C_1A93FF));
                    tvStatus.setText("处理中");
                    break;
                case 2:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.green_refunded));
                    tvStatus.setText("已退税");
                    break;
                case 3:
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.C_999999));
                    tvStatus.setText("已驳回");
                    break;
            }
        }
    }
}
