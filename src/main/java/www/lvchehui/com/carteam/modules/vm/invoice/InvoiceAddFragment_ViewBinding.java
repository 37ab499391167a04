/*
 * Connects InvoiceAddFragment to its layout. The constructor looks up each required view in the
 * source view by id, casts it to the declared type and assigns it to the fragment's field. For the
 * four clickable views it also installs a listener that forwards to onViewClicked. Those four
 * views are also kept in this object's own fields, so unbind can remove their listeners after
 * nulling every fragment view field. unbind works once: the target is set to null as a flag, and a
 * second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class InvoiceAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the bindings as cleared.
   */
  private InvoiceAddFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the three fields
   * below.
   */
  private View viewWarnRelativeOrder;

  private View viewWarnOuterQuote;

  private View viewRelativeOrder;

  private View viewSubmit;

  @UiThread
  public InvoiceAddFragment_ViewBinding(final InvoiceAddFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_warn_relative_order, "field 'mTvWarnRelativeOrder' and method 'onViewClicked'");
    target.mTvWarnRelativeOrder = Utils.castView(view, R.id.tv_warn_relative_order, "field 'mTvWarnRelativeOrder'", TextView.class);
    viewWarnRelativeOrder = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warn_outer_quote, "field 'mTvWarnOuterQuote' and method 'onViewClicked'");
    target.mTvWarnOuterQuote = Utils.castView(view, R.id.tv_warn_outer_quote, "field 'mTvWarnOuterQuote'", TextView.class);
    viewWarnOuterQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step, because no listener has to be
    // attached.
    target.mLlWarnSetInvoice = Utils.findRequiredViewAsType(source, R.id.ll_warn_set_invoice, "field 'mLlWarnSetInvoice'", LinearLayout.class);
    target.mTvRelativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_relative_order, "field 'mTvRelativeOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_relative_order, "field 'mLlRelativeOrder' and method 'onViewClicked'");
    target.mLlRelativeOrder = Utils.castView(view, R.id.ll_relative_order, "field 'mLlRelativeOrder'", LinearLayout.class);
    viewRelativeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'mEtInvoicePrice'", EditText.class);
    target.mEtApplicatorDes = Utils.findRequiredViewAsType(source, R.id.et_applicator_des, "field 'mEtApplicatorDes'", EditText.class);
    target.mRcvInvoiceTypeApproach = Utils.findRequiredViewAsType(source, R.id.rcv_invoice_type_approach, "field 'mRcvInvoiceTypeApproach'", RecyclerView.class);
    target.mRcvInvoiceType = Utils.findRequiredViewAsType(source, R.id.rcv_invoice_type, "field 'mRcvInvoiceType'", RecyclerView.class);
    target.mLlInvoiceTypeApproach = Utils.findRequiredViewAsType(source, R.id.ll_invoiceTypeApproach, "field 'mLlInvoiceTypeApproach'", LinearLayout.class);
    target.mEtConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mEtConsignee'", EditText.class);
    target.mEtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'mEtConsigneePhone'", EditText.class);
    target.mEtContactAddress = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'mEtContactAddress'", EditText.class);
    target.mLlContactAddress = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'mLlContactAddress'", LinearLayout.class);
    target.mEtMediaApproach = Utils.findRequiredViewAsType(source, R.id.et_media_approach, "field 'mEtMediaApproach'", EditText.class);
    target.mLlMediaApproach = Utils.findRequiredViewAsType(source, R.id.ll_media_approach, "field 'mLlMediaApproach'", LinearLayout.class);
    target.mEtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'mEtInvoiceHeader'", EditText.class);
    target.mEtTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
    // The submit button gets the same forwarding listener. Its clicks reach submit through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddressPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_address_phone_hint, "field 'mTvAddressPhoneHint'", TextView.class);
    target.mEtAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtAddressPhone'", EditText.class);
    target.mTvBankHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_hint, "field 'mTvBankHint'", TextView.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAddFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWarnRelativeOrder = null;
    target.mTvWarnOuterQuote = null;
    target.mLlWarnSetInvoice = null;
    target.mTvRelativeOrder = null;
    target.mLlRelativeOrder = null;
    target.mEtInvoicePrice = null;
    target.mEtApplicatorDes = null;
    target.mRcvInvoiceTypeApproach = null;
    target.mRcvInvoiceType = null;
    target.mLlInvoiceTypeApproach = null;
    target.mEtConsignee = null;
    target.mEtConsigneePhone = null;
    target.mEtContactAddress = null;
    target.mLlContactAddress = null;
    target.mEtMediaApproach = null;
    target.mLlMediaApproach = null;
    target.mEtInvoiceHeader = null;
    target.mEtTaxNum = null;
    target.mBtnSubmit = null;
    target.mTvAddressPhoneHint = null;
    target.mEtAddressPhone = null;
    target.mTvBankHint = null;
    target.mEtBank = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    viewWarnRelativeOrder.setOnClickListener(null);
    viewWarnRelativeOrder = null;
    viewWarnOuterQuote.setOnClickListener(null);
    viewWarnOuterQuote = null;
    viewRelativeOrder.setOnClickListener(null);
    viewRelativeOrder = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
