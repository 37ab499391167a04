/*
 * Fourth tab of the invoice manager, listing invoices of STATUS_PUBLISHED. Its row adapter adds
 * the publish info block to the base row, filled with the send delivery time and the confirm name.
 * The fragment ignores every event passed to onEventGot.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class InvoicesPublishedListFragment extends BaseInvoicesListFragment {

    public static InvoicesPublishedListFragment newInstance(){
        Bundle bundle = new Bundle();
        InvoicesPublishedListFragment fragment = new InvoicesPublishedListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected InvoiceStatusType getStatusType() {
        return InvoiceStatusType.STATUS_PUBLISHED;
    }

    @Override
    protected BaseAdapter<InvoiceItemEntity, BaseViewHolder> createAdapter() {
        return new PublishedListAdapter(getContext(), getStatusType());
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    private class PublishedListAdapter extends BaseInvoicesListAdapter {

        /**
         * The type argument is not passed on; only the context reaches the base adapter.
         */
        PublishedListAdapter(Context context, InvoiceStatusType type) {
            super(context);
        }

        /**
         * The base row is bound first, and the publish block is then shown and filled on top of
         * it.
         */
        @Override
        protected void convert(BaseViewHolder helper, InvoiceItemEntity item) {
            super.convert(helper,item);
            helper.setVisible(R.id.ll_item_invoice_publish_info,true);
            helper.setText(R.id.tv_express_time, TimeUtils.formatYearMonthDayTime(item.send_delivery_time));
            helper.setText(R.id.tv_issuer_name,item.confirm_name);
        }

        /**
         * Adds no handling of its own; child clicks are handled by the base adapter alone.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
        }
    }
}
