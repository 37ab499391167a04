/*
 * Shows one invoice's details and lets the user edit it or notify finance while it has not yet
 * been notified. The invoice id arrives through the intent extra written by newIntent and is read
 * in initViews. Each onResume reloads the invoice through XbcClient.invoiceDetail, and showDetail
 * maps the result onto the bound views, showing or hiding sections by status, invoice kind and
 * which optional fields are filled. The nested adapter lists the associated orders and opens an
 * order's detail screen when its code is tapped. A successful finance notice triggers the same
 * reload, so the page reflects the new status.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceOrderEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.ImageItemConverter;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class InvoiceDetailActivity extends SimpleActivity {

    @BindView(R.id.tv_associate_orders)
    TextView mTvAssociateOrders;
    @BindView(R.id.rv_associate_orders)
    RecyclerView mRvAssociateOrders;
    @BindView(R.id.tv_invoice_status)
    TextView mTvInvoiceStatus;
    @BindView(R.id.tv_invoice_header)
    TextView mTvInvoiceHeader;
    @BindView(R.id.tv_invoiceMoney)
    TextView mTvInvoiceMoney;
    @BindView(R.id.tv_outerQuote)
    TextView mTvOuterQuote;
    @BindView(R.id.tv_invoice_money_offset)
    TextView mTvInvoiceMoneyOffset;
    @BindView(R.id.tv_taxNum)
    TextView mTvTaxNum;
    @BindView(R.id.tv_consignee)
    TextView mTvConsignee;
    @BindView(R.id.tv_invoiceTypeApproach)
    TextView mTvInvoiceTypeApproach;
    @BindView(R.id.tv_mediaApproach)
    TextView mTvMediaApproach;
    @BindView(R.id.tv_applicator)
    TextView mTvApplicator;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_applicator_des)
    TextView mTvApplicatorDes;
    @BindView(R.id.tv_invoice_publisher)
    TextView mTvInvoicePublisher;
    @BindView(R.id.tv_invoice_publish_time)
    TextView mTvInvoicePublishTime;
    @BindView(R.id.ll_express_company)
    LinearLayout mLlExpressCompany;
    @BindView(R.id.tv_express_company)
    TextView mTvExpressCompany;
    @BindView(R.id.tv_express_time)
    TextView mTvExpressTime;
    @BindView(R.id.tv_express_num)
    TextView mTvExpressNum;
    @BindView(R.id.tv_express_label)
    TextView mTvExpressLabel;
    @BindView(R.id.ll_express_num)
    LinearLayout mLlExpressNum;
    @BindView(R.id.rcv_screenshots)
    RecyclerView mRcvScreenshots;
    @BindView(R.id.ll_invoice_publish_info)
    LinearLayout mLlInvoicePublishInfo;
    @BindView(R.id.btn_modify)
    Button mBtnModify;
    @BindView(R.id.btn_notice_finance)
    Button mBtnNoticeFinance;
    @BindView(R.id.ll_invoice_operators)
    LinearLayout mLlInvoiceOperators;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.ll_ramke)
    LinearLayout mLlRamke;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.tv_approachLabel)
    TextView mTvApproachLabel;

    /**
     * Created once in setupViews and reused across reloads; showDetail only replaces its data when
     * the response has at least one order.
     */
    private AssociatedOrderAdapter orderAdapter;

    /**
     * Invoice id from the intent extra; when it is null or empty, onResume skips loading, and the
     * buttons still pass it on unchanged.
     */
    private String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.vm_activity_invoice_detail;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.vm_invoice_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The key must match the one newIntent writes; onResume relies on this value to decide
        // whether to load.
        gid = getIntent().getStringExtra("extra_invoice_gid");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than once at creation means returning from the edit or order screens
        // shows fresh data.
        if (!TextUtils.isEmpty(gid)) {
            loadDetail(gid);
        }
    }

    /**
     * The busy indicator is shown before the request, and onFinished dismisses it whatever the
     * outcome; a null entity with a successful callback shows the server message instead of
     * details.
     */
    private void loadDetail(String gid) {
        showBusyMessage();

        XbcClient.invoiceDetail(gid, new EntityObserver<InvoiceDetailEntity>() {
            @Override
            protected void onGot(InvoiceDetailEntity entity, String msg, int code) {
                if (entity != null) {
                    showDetail(entity);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The adapter is attached once here, so later loads only swap its data through setNewData.
        orderAdapter = new AssociatedOrderAdapter();
        mRvAssociateOrders.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvAssociateOrders.setAdapter(orderAdapter);
    }

    /**
     * Both buttons act on the same gid the page was opened with.
     */
    @OnClick({R.id.btn_modify, R.id.btn_notice_finance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                openUpdate(gid);
                break;
            case R.id.btn_notice_finance:
                noticeFinance(gid);
                break;
        }
    }

    private void openUpdate(String invoiceGid) {
        Intent intent = InvoiceUpdateActivity.newIntent(this, invoiceGid);
        startActivity(intent);
    }

    private void openOrderDetail(String orderGid) {
        Intent intent = VmOrderDetailActivity.createIntent(this, orderGid);
        startActivity(intent);
    }

    /**
     * On success it shows the server message and calls loadDetail, which fetches the updated
     * status; showDetail then hides the edit and notify buttons once the status is no longer
     * STATUS_UN_NOTICE.
     */
    private void noticeFinance(String gid) {
        showBusyMessage();

        XbcClient.invoiceNoticeFinance(gid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object result, String msg, int code) {

                showToast(msg);

                loadDetail(gid);
            }
        });
    }

    /**
     * The extra key here must equal the one initViews reads, or the detail screen opens without
     * loading anything.
     */
    public static Intent newIntent(Context context, String invoiceGid) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);

        intent.putExtra("extra_invoice_gid", invoiceGid);

        return intent;
    }

    /**
     * Every view is set again on each call, so the visibility of each optional section is decided
     * fresh from this entity.
     */
    private void showDetail(InvoiceDetailEntity entity) {
        List<InvoiceOrderEntity> orders = entity.order_data_arr;
        // With no orders, the offset label and list are hidden and the heading shows the "no
        // associated orders" text; the later amount comparison can still set the offset text but
        // does not make it visible again.
        if (orders == null || orders.isEmpty()) {
            mTvInvoiceMoneyOffset.setVisibility(View.GONE);

            mRvAssociateOrders.setVisibility(View.GONE);
            mTvAssociateOrders.setText(R.string.vm_no_associated_orders);
        } else {
            mTvInvoiceMoneyOffset.setVisibility(View.VISIBLE);
            mRvAssociateOrders.setVisibility(View.VISIBLE);

            int orderCount = orders.size();
            // The count is formatted with the default locale, for example 3 orders gives
            // "关联订单共有3条".
            mTvAssociateOrders.setText(String.format(Locale.getDefault(), "关联订单共有%d条", orderCount));

            orderAdapter.setNewData(orders);
        }

        // The selected state of the status label is on only for STATUS_PUBLISHED, letting the
        // layout style published invoices differently.
        InvoiceStatusType invoiceStatus = InvoiceStatusType.getTypeByCode(entity.invoice_status);
        mTvInvoiceStatus.setText(invoiceStatus.getDes());
        mTvInvoiceStatus.setSelected(invoiceStatus == InvoiceStatusType.STATUS_PUBLISHED);

        // 开票公司
        mTvInvoiceHeader.setText(entity.invoice_name);

        // Both amounts fall back to NumberUtils' default when unparsable. For example, total 1200
        // and quote 1000 gives "（多开" plus formatYuan(200) plus "）". Total 800 and quote 1000 gives
        // the 少开 form with 200. Equal amounts hide the offset label.
        double totalMoney = NumberUtils.parseDoubleOrDefault(entity.total_money);
        double quoteMoney = NumberUtils.parseDoubleOrDefault(entity.quote_money);
        mTvInvoiceMoney.setText(NumberUtils.formatYuan(totalMoney));
        // The quote text is only written when order_data is present, but quoteMoney still feeds
        // the offset comparison below either way.
        if (entity.order_data != null) {
            mTvOuterQuote.setText(NumberUtils.formatYuan(quoteMoney));
        }
        if (totalMoney > quoteMoney) {
            mTvInvoiceMoneyOffset.setText(String.format("（多开%s）", NumberUtils.formatYuan(totalMoney - quoteMoney)));
        } else if (totalMoney < quoteMoney) {
            mTvInvoiceMoneyOffset.setText(String.format("（少开%s）", NumberUtils.formatYuan(quoteMoney - totalMoney)));
        } else {
            mTvInvoiceMoneyOffset.setVisibility(View.GONE);
        }

        // 税号
        mTvTaxNum.setText(entity.express_tax_no);
        // 收件人电话
        mTvConsignee.setText(OrderDisplayHelper.joinWithSpace(entity.express_consignee, entity.express_phone));

        InvoiceApproachType invoiceApproachType = InvoiceApproachType.getTypeByCode(entity.invoice_type);
        // 开票方式
        mTvInvoiceTypeApproach.setText(invoiceApproachType.getDes());
        // Code 3 labels the address row as the media approach; every other code labels it as the
        // contact address.
        if (entity.invoice_type == 3) {
            mTvApproachLabel.setText("媒介途径：");
        } else
            mTvApproachLabel.setText("联系地址：");

        //快递地址
        mTvMediaApproach.setText(entity.express_address);
        //申请人
        mTvApplicator.setText(entity.nickname);
        //申请时间
        mTvApplyTime.setText(TimeUtils.formatYearMonthDayTime(entity.add_time));
        //申请备注
        mTvApplicatorDes.setText(entity.invoice_remark);

        // The issuer, issue time and delivery rows are only visible for published invoices, though
        // their texts are always filled.
        boolean isPublished = invoiceStatus == InvoiceStatusType.STATUS_PUBLISHED;
        mLlInvoicePublishInfo.setVisibility(isPublished ? View.VISIBLE : View.GONE);
        // 开票人
        mTvInvoicePublisher.setText(entity.confirm_name);
        // 开票时间
        mTvInvoicePublishTime.setText(TimeUtils.formatYearMonthDayTime(entity.confirm_time));
        // 寄送日期
        mTvExpressTime.setText(TimeUtils.formatYearMonthDay(entity.send_delivery_time));
        // A tracking number shows its row and the "寄送日期" label; without one the row is hidden and
        // the date is labelled "交代日期".
        if (!TextUtils.isEmpty(entity.tracking_number)) {
            mLlExpressNum.setVisibility(View.VISIBLE);

            mTvExpressNum.setText(entity.tracking_number);
            mTvExpressLabel.setText("寄送日期：");
        } else {
            mTvExpressLabel.setText("交代日期：");
            mLlExpressNum.setVisibility(View.GONE);
        }

        // The courier company row is shown only when the entity names a company.
        if (!TextUtils.isEmpty(entity.express_company)) {
            mLlExpressCompany.setVisibility(View.VISIBLE);

            mTvExpressCompany.setText(entity.express_company);
        } else {
            mLlExpressCompany.setVisibility(View.GONE);
        }

        // The issuer's remark row appears only for a non-empty confirm_remark.
        if (!TextUtils.isEmpty(entity.confirm_remark)) {
            mLlRamke.setVisibility(View.VISIBLE);

            mTvRemake.setText(entity.confirm_remark);
        } else
            mLlRamke.setVisibility(View.GONE);

        // 未通知财务状态下可以进行编辑、通知财务
        mLlInvoiceOperators.setVisibility(invoiceStatus == InvoiceStatusType.STATUS_UN_NOTICE ? View.VISIBLE : View.GONE);

        // 发票截图
        List<ImageItemEntity> invoiceScreenShots = ImageItemConverter.toImageItems(entity.confirm_attachment);
        // A new grid layout manager and preview adapter are built on each load that has
        // screenshots; with none, the list is left as it was.
        if (!CollectionUtils.isEmpty(invoiceScreenShots)) {
            mRcvScreenshots.setLayoutManager(new FullyGridLayoutManager(this));
            ImagesPreviewListAdapter adapter = new ImagesPreviewListAdapter(this, invoiceScreenShots);
            mRcvScreenshots.setAdapter(adapter);
        }

        // in_type 0 shows "普票" and hides the address and bank block; any other value shows "专票"
        // and fills that block.
        if (entity.in_type == 0) {
            mLlSpecial.setVisibility(View.GONE);
            mTvInvoiceType.setText("普票");
        } else {
            mTvInvoiceType.setText("专票");
            mLlSpecial.setVisibility(View.VISIBLE);
            // 地址电话
            mTvAddressPhone.setText(entity.address_info);
            // 开户银行/账号
            mTvBank.setText(entity.account_info);

        }
    }

    /**
     * It is an inner, non-static class so its click handler can call the activity's
     * openOrderDetail.
     */
    private class AssociatedOrderAdapter extends BaseAdapter<InvoiceOrderEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        AssociatedOrderAdapter() {
            super(R.layout.vm_item_associated_order);

            // The adapter listens to its own child clicks, so the activity needs no separate
            // listener.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceOrderEntity item) {
            super.convert(helper, item);

            helper.setText(R.id.tv_order_code, item.request_order);
            // Registering the order code as a clickable child is what makes onItemChildClick fire
            // for it.
            helper.addOnClickListener(R.id.tv_order_code);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's current data list, and a null entry is ignored
            // rather than opened.
            InvoiceOrderEntity entity = getData().get(position);
            if (entity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_order_code:
                    openOrderDetail(entity.order_gid);
                    break;
            }
        }
    }
}
