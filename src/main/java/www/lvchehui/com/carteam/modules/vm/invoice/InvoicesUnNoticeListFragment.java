/*
 * Second tab of the invoice manager, listing invoices of STATUS_UN_NOTICE. Each row shows the
 * delivery type plus modify and notify-finance buttons. Their clicks arrive in onItemChildClick,
 * which opens InvoiceUpdateActivity or calls XbcClient.invoiceNoticeFinance for the row's invoice
 * gid. A successful notice shows the server message and reloads the list through onRefresh, as
 * does an INVOICE_SET event.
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
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class InvoicesUnNoticeListFragment extends BaseInvoicesListFragment {

    public static InvoicesUnNoticeListFragment newInstance() {
        Bundle bundle = new Bundle();
        InvoicesUnNoticeListFragment fragment = new InvoicesUnNoticeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openInvoiceUpdate(String invoiceGid){
        startActivity(InvoiceUpdateActivity.newIntent(getContext(),invoiceGid));
    }

    /**
     * The loading indicator is shown before the request and hidden in onFinished. onGot and
     * onFailed only report the server message, so neither of them dismisses the loading indicator.
     */
    private void noticeFinance(String invoiceGid){
        showLoading();
        XbcClient.invoiceNoticeFinance(invoiceGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                InvoicesUnNoticeListFragment.this.showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                InvoicesUnNoticeListFragment.this.dismissLoading();
            }

            // The response object is not read; only msg is shown before the list is reloaded.
            @Override
            protected void onGot(Object obj, String msg, int code) {
                InvoicesUnNoticeListFragment.this.showToast(msg);
                InvoicesUnNoticeListFragment.this.onRefresh();
            }
        });
    }

    @Override
    protected void onEventGot(EventType eventType) {
        if(eventType == EventType.INVOICE_SET){
            onRefresh();
        }
    }

    @Override
    protected InvoiceStatusType getStatusType() {
        return InvoiceStatusType.STATUS_UN_NOTICE;
    }

    @Override
    protected BaseAdapter<InvoiceItemEntity, BaseViewHolder> createAdapter() {
        return new UnNoticeListAdapter(getContext(),getStatusType());
    }

    private class UnNoticeListAdapter extends BaseInvoicesListAdapter{

        /**
         * Only the context is passed to the base adapter; the type goes unused.
         */
        UnNoticeListAdapter(Context context, InvoiceStatusType type) {
            super(context);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceItemEntity item) {
            super.convert(helper, item);
            helper.setVisible(R.id.ll_invoice_delivery_type, true);
            helper.setVisible(R.id.btn_modify,true);
            helper.setVisible(R.id.btn_notice_finance,true);
            // Registering both buttons as child click views is what routes their taps to
            // onItemChildClick below.
            helper.addOnClickListener(R.id.btn_modify);
            helper.addOnClickListener(R.id.btn_notice_finance);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            // The row is looked up by adapter position, and a null entry stops here before its
            // invoice gid is read.
            InvoiceItemEntity item = getData().get(position);
            if(item == null) return;
            switch (view.getId()) {
                case R.id.btn_modify:
                    openInvoiceUpdate(item.invoice_gid);
                    break;
                case R.id.btn_notice_finance:
                    noticeFinance(item.invoice_gid);
                    break;
            }
        }
    }

}
