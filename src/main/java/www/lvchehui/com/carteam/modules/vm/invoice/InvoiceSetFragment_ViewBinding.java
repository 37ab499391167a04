/*
 * Binds InvoiceSetFragment to its layout through ButterKnife's Unbinder. The constructor looks up
 * every view by id in the source view and assigns it to the matching fragment field. For the four
 * clickable ids it also installs a debouncing listener that forwards to the fragment's
 * onViewClicked, and it keeps those four views so unbind can detach the listeners. unbind clears
 * every field and listener once and refuses a second call.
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

public class InvoiceSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment these views are bound to. It is set by the constructor and nulled in unbind, so
   * null means the bindings are already cleared.
   */
  private InvoiceSetFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners installed on them.
   */
  private View viewWarnRelativeOrder;
  private View viewWarnOuterQuote;
  private View viewRelativeOrder;
  private View viewSubmit;

  @UiThread
  public InvoiceSetFragment_ViewBinding(final InvoiceSetFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up first and then cast separately, so the same View can both fill
    // the field and receive the listener. The message names the field and the method for the error
    // raised when the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_warn_relative_order, "field 'mTvWarnRelativeOrder' and method 'onViewClicked'");
    target.mTvWarnRelativeOrder = Utils.castView(view, R.id.tv_warn_relative_order, "field 'mTvWarnRelativeOrder'", TextView.class);
    viewWarnRelativeOrder = view;
    // DebouncingOnClickListener is ButterKnife's click wrapper that suppresses rapid repeat
    // clicks. It passes the clicked view, so onViewClicked can switch on its id.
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
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // step.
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
    target.mLlInvoiceTypeApproach = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type_approach, "field 'mLlInvoiceTypeApproach'", LinearLayout.class);
    target.mEtConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mEtConsignee'", EditText.class);
    target.mEtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'mEtConsigneePhone'", EditText.class);
    target.mEtContactAddress = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'mEtContactAddress'", EditText.class);
    target.mLlContactAddress = Utils.findRequiredViewAsType(source, R.id.ll_contact_address, "field 'mLlContactAddress'", LinearLayout.class);
    target.mEtMediaApproach = Utils.findRequiredViewAsType(source, R.id.et_media_approach, "field 'mEtMediaApproach'", EditText.class);
    target.mLlMediaApproach = Utils.findRequiredViewAsType(source, R.id.ll_media_approach, "field 'mLlMediaApproach'", LinearLayout.class);
    target.mEtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'mEtInvoiceHeader'", EditText.class);
    target.mEtTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
    // The submit button uses the same pattern; its forwarded click is the only one that reaches
    // submit in the fragment.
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
    target.mRcvInvoiceType = Utils.findRequiredViewAsType(source, R.id.rcv_invoice_type, "field 'mRcvInvoiceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceSetFragment target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used for the rest of the method after the field is cleared.
    this.target = null;

    target.mTvWarnRelativeOrder = null;
    target.mTvWarnOuterQuote = null;
    target.mLlWarnSetInvoice = null;
    target.mTvRelativeOrder = null;
    target.mLlRelativeOrder = null;
    target.mEtInvoicePrice = null;
    target.mEtApplicatorDes = null;
    target.mRcvInvoiceTypeApproach = null;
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
    target.mRcvInvoiceType = null;

    // Listeners are removed before the stored views are dropped, so the old views stop calling
    // into the fragment.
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
