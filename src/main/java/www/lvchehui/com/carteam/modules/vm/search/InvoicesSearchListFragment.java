/*
 * Searches invoices by keyword and lists them with actions that depend on each invoice's status.
 * Both the first load and paging call XbcClient.invoicesList with the keyword and the current
 * page. The inner adapter shows or hides titles and buttons by invoice status and handles three
 * buttons. They set up the order, edit the invoice, or notify finance, which posts the request and
 * then reloads the list.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceOrderEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoicesCountListEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.invoice.BaseInvoicesListAdapter;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceAddActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceSetActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 发票搜索页面
 */
public class InvoicesSearchListFragment extends BaseSearchListFragment<InvoiceItemEntity, InvoicesCountListEntity<InvoiceItemEntity>> {

    /**
     * The arguments bundle is empty because the fragment reads no arguments.
     */
    public static InvoicesSearchListFragment newInstance() {
        Bundle args = new Bundle();
        InvoicesSearchListFragment fragment = new InvoicesSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // super runs before getPage is read, so any page change made by the base is in this
        // request. Paging uses the getLoadMoreObserver observer.
        XbcClient.invoicesList(getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load uses the getRefreshObserver observer. Both loads send the current keyword
        // from getKeyword.
        XbcClient.invoicesList(getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * Uses the inner adapter so that rows get the status-dependent buttons and click handling of
     * this page.
     */
    @Override
    protected BaseAdapter<InvoiceItemEntity, BaseViewHolder> createAdapter() {
        return new SearchInvoiceAdapter(getContext());
    }

    @Override
    protected String getSearchHint() {
        // This text serves as both the field hint and the empty-search toast.
        return "请输入订单号/客户姓名/手机号";
    }

    private class SearchInvoiceAdapter extends BaseInvoicesListAdapter {

        SearchInvoiceAdapter(Context context) {
            super(context);
        }

        /**
         * Runs after the base binding. For example, STATUS_UN_SET shows tvErrorTitle and
         * btnSetOrder and hides the right title and the edit and notice buttons. STATUS_UN_NOTICE
         * shows the error title with the edit and notice buttons. UN_PUBLISH and unknown statuses
         * only hide both titles and do not touch the buttons here.
         */
        @Override
        protected void convert(BaseViewHolder helper, InvoiceItemEntity item) {
            super.convert(helper, item);

            InvoiceStatusType type = InvoiceStatusType.getTypeByCode(item.invoice_status);
            if (type == InvoiceStatusType.STATUS_UN_SET) {
                helper.setVisible(R.id.tvErrorTitle, true);
                helper.setVisible(R.id.tvRightTitle, false);
                helper.setVisible(R.id.btnSetOrder, true);
                helper.setVisible(R.id.btnEditInvoice, false);
                helper.setVisible(R.id.btnNoticeFinance, false);
            } else if (type == InvoiceStatusType.STATUS_UN_NOTICE) {
                helper.setVisible(R.id.tvErrorTitle, true);
                helper.setVisible(R.id.tvRightTitle, false);
                helper.setVisible(R.id.btnSetOrder, false);
                helper.setVisible(R.id.btnEditInvoice, true);
                helper.setVisible(R.id.btnNoticeFinance, true);
            } else if (type == InvoiceStatusType.STATUS_UN_PUBLISH) {
                helper.setVisible(R.id.tvErrorTitle, false);
                helper.setVisible(R.id.tvRightTitle, false);
            } else if (type == InvoiceStatusType.STATUS_PUBLISHED) {
                helper.setVisible(R.id.tvErrorTitle, false);
                helper.setVisible(R.id.tvRightTitle, true);
                helper.setText(R.id.tvOpTime, TimeUtils.formatYearMonthDayTime(item.send_delivery_time));
                helper.setText(R.id.tvOpUser, item.confirm_name);
            } else {
                helper.setVisible(R.id.tvErrorTitle, false);
                helper.setVisible(R.id.tvRightTitle, false);
            }

            // All three buttons are registered on every row, visible or not, so onItemChildClick
            // receives their clicks.
            helper.addOnClickListener(R.id.btnSetOrder);
            helper.addOnClickListener(R.id.btnEditInvoice);
            helper.addOnClickListener(R.id.btnNoticeFinance);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);

            // A null entity at the clicked position ends the handling.
            InvoiceItemEntity entity = getData().get(position);
            if (entity == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.btnSetOrder:
                    // If the invoice has an order with a non-empty gid, the order's invoice setup
                    // screen opens. Otherwise the invoice's own edit screen opens with
                    // invoice_gid.
                    InvoiceOrderEntity orderEntity = entity.order_data;
                    if (orderEntity != null && !TextUtils.isEmpty(orderEntity.order_gid)) {
                        openInvoiceSet(entity.order_data.order_gid);
                    } else {
                        openInvoiceAdd(entity.invoice_gid);
                    }
                    break;
                case R.id.btnEditInvoice:
                    openInvoiceAdd(entity.invoice_gid);
                    break;
                case R.id.btnNoticeFinance:
                    noticeFinance(entity.invoice_gid);
                    break;
            }
        }
    }

    /**
     * The loading view shown here is closed in onFinished, after success or failure.
     */
    private void noticeFinance(String invoiceGid) {
        showLoading();

        XbcClient.invoiceNoticeFinance(invoiceGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String msg, int code) {
                // Any response that reaches onGot shows the server message and reloads the list,
                // whatever its code.
                showToast(msg);
                // 刷新列表
                onRefresh();
            }
        });
    }

    private void openInvoiceSet(String orderGid) {
        startActivity(InvoiceSetActivity.newIntent(getContext(), orderGid));
    }

    private void openInvoiceAdd(String invoiceGid) {
        startActivity(InvoiceAddActivity.createIntent(getContext(), invoiceGid));
    }
}
