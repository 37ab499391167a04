/*
 * Binds invoice rows for invoice list screens and routes taps on them to detail screens. convert
 * fills the related-order summary, invoice type, status, name, tax number, amount, consignee and
 * approach, then registers two child views for clicks. Those clicks reach onItemChildClick because
 * the constructor makes the adapter its own child-click listener. A tap on the row opens the
 * invoice detail, and a tap on the related-order text opens an order detail only when the invoice
 * has exactly one order.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.invoice.InvoiceItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceOrderEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class BaseInvoicesListAdapter extends BaseAdapter<InvoiceItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private Context context;

    /**
     * The context is used to start activities on clicks. Registering this adapter as the
     * child-click listener is what lets the views added in convert trigger onItemChildClick.
     */
    public BaseInvoicesListAdapter(Context context) {
        super(R.layout.vm_flip_invoices_list_item);
        this.context = context;
        setOnItemChildClickListener(this);

    }

    private void startInvoiceDetail(String invoiceGid) {
        context.startActivity(InvoiceDetailActivity.newIntent(context, invoiceGid));
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceItemEntity item) {
        super.convert(helper, item);
        if (item == null) return;

        List<InvoiceOrderEntity> order_data_arr = item.order_data_arr;
        // Cleared first, so a null or empty list (or one order without request_order) shows nothing.
        helper.setText(R.id.tv_related_order, "");
        if (order_data_arr != null && !order_data_arr.isEmpty()) {
            int orderCount = order_data_arr.size();
            // With one order the text is that order's request_order. With more it becomes a count
            // message, e.g. three orders gives a string containing 3.
            if (orderCount == 1) {
                InvoiceOrderEntity invoiceOrderEntity = order_data_arr.get(0);
                if (invoiceOrderEntity != null && !TextUtils.isEmpty(invoiceOrderEntity.request_order)) {
                    helper.setText(R.id.tv_related_order, invoiceOrderEntity.request_order);
                }
            } else {
                helper.setText(R.id.tv_related_order, String.format(Locale.getDefault(), "已关联%d个订单", orderCount));
            }
        }

        // Only code 0 gets the first label; every other in_type value, including unknown ones,
        // gets the second.
        if (item.in_type == 0) {
            helper.setText(R.id.type, "普票");
        } else {
            helper.setText(R.id.type, "专票");
        }
        TextView textView = (TextView) helper.getView(R.id.status);
        InvoiceStatusType invoiceStatusType = InvoiceStatusType.getTypeByCode(item.invoice_status);
        textView.setText(invoiceStatusType.getDes());
        // Absent values clear their fields, so a reused row shows nothing of the invoice before.
        helper.setText(R.id.name, item.invoice_name);
        helper.setText(R.id.taxId, item.express_tax_no);
        double invoiceAmount = NumberUtils.parseDoubleOrDefault(item.total_money);
        // An amount of exactly 0 leaves the price field empty.
        helper.setText(R.id.price, invoiceAmount != 0 ? NumberUtils.formatYuan(invoiceAmount) : "");

        // The consignee line is built when either the name or the phone is present, so a phone
        // with no name still shows.
        helper.setText(R.id.consignee, !TextUtils.isEmpty(item.express_consignee) || !TextUtils.isEmpty(item.express_phone)
                ? OrderDisplayHelper.nameValueHtml(item.express_consignee, item.express_phone) : "");

        InvoiceApproachType invoiceApproachType = InvoiceApproachType.getTypeByCode(item.invoice_type);
        // Unknown approach codes leave the field empty.
        helper.setText(R.id.approach, invoiceApproachType != InvoiceApproachType.APPROACH_UNKNOWN ? invoiceApproachType.getDes() : "");


        helper.addOnClickListener(R.id.tv_related_order);
        helper.addOnClickListener(R.id.rowLayout);

    }

    /**
     * Looks up the tapped item by adapter position and returns early if that slot holds null.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceItemEntity item = getData().get(position);
        if (item == null) return;
        switch (view.getId()) {
            case R.id.tv_related_order:
                List<InvoiceOrderEntity> order_data_arr = item.order_data_arr;
                // A multi-order row shows a count, and tapping it does nothing because no single
                // order can be chosen.
                if (order_data_arr != null && order_data_arr.size() == 1) {
                    startOrderDetail(item.order_data_arr.get(0).order_gid);
                }
                break;
            case R.id.rowLayout:
                startInvoiceDetail(item.invoice_gid);
                break;
        }
    }

    private void startOrderDetail(String orderGid) {
        context.startActivity(VmOrderDetailActivity.createIntent(context, orderGid));
    }
}
