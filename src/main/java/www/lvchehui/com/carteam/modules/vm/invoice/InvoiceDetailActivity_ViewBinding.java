/*
 * Connects InvoiceDetailActivity's view fields to their layout ids and routes clicks on the modify
 * and notify-finance buttons to onViewClicked. The constructor runs once per bound layout: it
 * first lets the superclass bind its part, then looks up each view and assigns it into the
 * activity. It keeps the two button views so unbind can detach their listeners. unbind reverses
 * all of this once, clearing every field and listener before delegating upward; a second call
 * fails.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class InvoiceDetailActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind, which sets it to null to mark the bindings as
     * cleared.
     */
    private InvoiceDetailActivity target;

    /**
     * These button references exist only so unbind can remove the click listeners it installed.
     */
    private View mBtnModifyView;
    private View mBtnNoticeFinanceView;

    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity activity, View view) {
        // The superclass binds the fields it declares before this class assigns the activity's own
        // fields.
        super(activity, view);
        this.target = activity;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // from the layout or the view is not of the given class, so every field listed here must
        // exist in the layout.
        activity.mTvAssociateOrders = Utils.findRequiredViewAsType(view, R.id.tv_associate_orders, "field 'mTvAssociateOrders'", TextView.class);
        activity.mRvAssociateOrders = Utils.findRequiredViewAsType(view, R.id.rv_associate_orders, "field 'mRvAssociateOrders'", RecyclerView.class);
        activity.mTvInvoiceStatus = Utils.findRequiredViewAsType(view, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
        activity.mTvInvoiceHeader = Utils.findRequiredViewAsType(view, R.id.tv_invoice_header, "field 'mTvInvoiceHeader'", TextView.class);
        activity.mTvInvoiceMoney = Utils.findRequiredViewAsType(view, R.id.tv_invoiceMoney, "field 'mTvInvoiceMoney'", TextView.class);
        activity.mTvOuterQuote = Utils.findRequiredViewAsType(view, R.id.tv_outerQuote, "field 'mTvOuterQuote'", TextView.class);
        activity.mTvInvoiceMoneyOffset = Utils.findRequiredViewAsType(view, R.id.tv_invoice_money_offset, "field 'mTvInvoiceMoneyOffset'", TextView.class);
        activity.mTvTaxNum = Utils.findRequiredViewAsType(view, R.id.tv_taxNum, "field 'mTvTaxNum'", TextView.class);
        activity.mTvConsignee = Utils.findRequiredViewAsType(view, R.id.tv_consignee, "field 'mTvConsignee'", TextView.class);
        activity.mTvInvoiceTypeApproach = Utils.findRequiredViewAsType(view, R.id.tv_invoiceTypeApproach, "field 'mTvInvoiceTypeApproach'", TextView.class);
        activity.mTvMediaApproach = Utils.findRequiredViewAsType(view, R.id.tv_mediaApproach, "field 'mTvMediaApproach'", TextView.class);
        activity.mTvApplicator = Utils.findRequiredViewAsType(view, R.id.tv_applicator, "field 'mTvApplicator'", TextView.class);
        activity.mTvApplyTime = Utils.findRequiredViewAsType(view, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        activity.mTvApplicatorDes = Utils.findRequiredViewAsType(view, R.id.tv_applicator_des, "field 'mTvApplicatorDes'", TextView.class);
        activity.mTvInvoicePublisher = Utils.findRequiredViewAsType(view, R.id.tv_invoice_publisher, "field 'mTvInvoicePublisher'", TextView.class);
        activity.mTvInvoicePublishTime = Utils.findRequiredViewAsType(view, R.id.tv_invoice_publish_time, "field 'mTvInvoicePublishTime'", TextView.class);
        activity.mLlExpressCompany = Utils.findRequiredViewAsType(view, R.id.ll_express_company, "field 'mLlExpressCompany'", LinearLayout.class);
        activity.mTvExpressCompany = Utils.findRequiredViewAsType(view, R.id.tv_express_company, "field 'mTvExpressCompany'", TextView.class);
        activity.mTvExpressTime = Utils.findRequiredViewAsType(view, R.id.tv_express_time, "field 'mTvExpressTime'", TextView.class);
        activity.mTvExpressNum = Utils.findRequiredViewAsType(view, R.id.tv_express_num, "field 'mTvExpressNum'", TextView.class);
        activity.mTvExpressLabel = Utils.findRequiredViewAsType(view, R.id.tv_express_label, "field 'mTvExpressLabel'", TextView.class);
        activity.mLlExpressNum = Utils.findRequiredViewAsType(view, R.id.ll_express_num, "field 'mLlExpressNum'", LinearLayout.class);
        activity.mRcvScreenshots = Utils.findRequiredViewAsType(view, R.id.rcv_screenshots, "field 'mRcvScreenshots'", RecyclerView.class);
        activity.mLlInvoicePublishInfo = Utils.findRequiredViewAsType(view, R.id.ll_invoice_publish_info, "field 'mLlInvoicePublishInfo'", LinearLayout.class);
        // The button is looked up as a plain View first because it serves both as a field and as a
        // click source; castView then checks it is a Button before it is stored.
        View modifyView = Utils.findRequiredView(view, R.id.btn_modify, "field 'mBtnModify' and method 'onViewClicked'");
        activity.mBtnModify = Utils.castView(modifyView, R.id.btn_modify, "field 'mBtnModify'", Button.class);
        mBtnModifyView = modifyView;
        // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending, which prevents a rapid double tap from opening the
        // edit screen twice.
        modifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The notify-finance button is wired the same way, so both buttons end in the activity's
        // single onViewClicked, which switches on the view id.
        View noticeFinanceView = Utils.findRequiredView(view, R.id.btn_notice_finance, "field 'mBtnNoticeFinance' and method 'onViewClicked'");
        activity.mBtnNoticeFinance = Utils.castView(noticeFinanceView, R.id.btn_notice_finance, "field 'mBtnNoticeFinance'", Button.class);
        mBtnNoticeFinanceView = noticeFinanceView;
        // Debouncing here keeps a double tap from sending two finance-notice requests.
        noticeFinanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mLlInvoiceOperators = Utils.findRequiredViewAsType(view, R.id.ll_invoice_operators, "field 'mLlInvoiceOperators'", LinearLayout.class);
        activity.mLlSpecial = Utils.findRequiredViewAsType(view, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
        activity.mTvAddressPhone = Utils.findRequiredViewAsType(view, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
        activity.mTvBank = Utils.findRequiredViewAsType(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        activity.mTvInvoiceType = Utils.findRequiredViewAsType(view, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
        activity.mLlRamke = Utils.findRequiredViewAsType(view, R.id.ll_ramke, "field 'mLlRamke'", LinearLayout.class);
        activity.mTvRemake = Utils.findRequiredViewAsType(view, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
        activity.mTvApproachLabel = Utils.findRequiredViewAsType(view, R.id.tv_approachLabel, "field 'mTvApproachLabel'", TextView.class);
    }

    /**
     * Call order matters: the activity's fields are cleared first, then the listeners, then the
     * superclass releases its own bindings.
     */
    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes any repeated unbind throw
        // instead of clearing twice.
        final InvoiceDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field lets the activity's views be collected once it is unbound; any
        // later showDetail would fail on these nulls.
        target.mTvAssociateOrders = null;
        target.mRvAssociateOrders = null;
        target.mTvInvoiceStatus = null;
        target.mTvInvoiceHeader = null;
        target.mTvInvoiceMoney = null;
        target.mTvOuterQuote = null;
        target.mTvInvoiceMoneyOffset = null;
        target.mTvTaxNum = null;
        target.mTvConsignee = null;
        target.mTvInvoiceTypeApproach = null;
        target.mTvMediaApproach = null;
        target.mTvApplicator = null;
        target.mTvApplyTime = null;
        target.mTvApplicatorDes = null;
        target.mTvInvoicePublisher = null;
        target.mTvInvoicePublishTime = null;
        target.mLlExpressCompany = null;
        target.mTvExpressCompany = null;
        target.mTvExpressTime = null;
        target.mTvExpressNum = null;
        target.mTvExpressLabel = null;
        target.mLlExpressNum = null;
        target.mRcvScreenshots = null;
        target.mLlInvoicePublishInfo = null;
        target.mBtnModify = null;
        target.mBtnNoticeFinance = null;
        target.mLlInvoiceOperators = null;
        target.mLlSpecial = null;
        target.mTvAddressPhone = null;
        target.mTvBank = null;
        target.mTvInvoiceType = null;
        target.mLlRamke = null;
        target.mTvRemake = null;
        target.mTvApproachLabel = null;

        // Removing the listeners breaks the reference from each button back to the activity before
        // the button references are dropped.
        mBtnModifyView.setOnClickListener(null);
        mBtnModifyView = null;
        mBtnNoticeFinanceView.setOnClickListener(null);
        mBtnNoticeFinanceView = null;

        super.unbind();
    }
}
