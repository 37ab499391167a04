/*
 * Wires the add-customer screen's layout views into the activity's fields and routes clicks on the
 * customer-type text, the customer-unit text and the save button to the activity's single
 * onViewClicked handler. The constructor looks up each view by id in the given source view and
 * casts it to the declared widget type. It keeps the three clickable views in its own fields so
 * that unbind can later detach their listeners. unbind clears the activity's references and
 * listeners before handing over to the base binding, and it may succeed only once per binding
 * object.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class SmallAppAddCustomActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private SmallAppAddCustomActivity target;

  /**
   * This field and the next two are kept only so unbind can remove the click listeners set on
   * these views.
   */
  private View viewTvCustomerType;

  private View viewTvCustomerUnit;

  private View viewBtnSave;

  public SmallAppAddCustomActivity_ViewBinding(final SmallAppAddCustomActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this screen's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has another type, so layout and field types must agree.
    target.mLlCustomerType = Utils.findRequiredViewAsType(source, R.id.ll_customer_type, "field 'mLlCustomerType'", LinearLayout.class);
    // The view is fetched once and shared by the field and the listener, which is why the untyped
    // lookup is followed by castView.
    view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onViewClicked'");
    target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
    viewTvCustomerType = view;
    // The debouncing listener forwards the click through doClick and filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same handler, which has to tell them apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", ClearEditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_unit, "field 'mTvCustomerUnit' and method 'onViewClicked'");
    target.mTvCustomerUnit = Utils.castView(view, R.id.tv_customer_unit, "field 'mTvCustomerUnit'", TextView.class);
    viewTvCustomerUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    target.mEtCustomerImpress = Utils.findRequiredViewAsType(source, R.id.et_customer_impress, "field 'mEtCustomerImpress'", ClearEditText.class);
    target.mRcvAccountTypes = Utils.findRequiredViewAsType(source, R.id.rcv_account_types, "field 'mRcvAccountTypes'", RecyclerView.class);
    target.mLlAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'mLlAccountType'", LinearLayout.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", ClearEditText.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", ClearEditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mEtAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_account_bank_name, "field 'mEtAccountBankName'", ClearEditText.class);
    target.mScAccount = Utils.findRequiredViewAsType(source, R.id.sc_account, "field 'mScAccount'", SwitchCompat.class);
    target.mScInvoice = Utils.findRequiredViewAsType(source, R.id.sc_invoice, "field 'mScInvoice'", SwitchCompat.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    target.mEtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'mEtInvoiceHeader'", EditText.class);
    target.mEtTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'mEtTaxNo'", EditText.class);
    target.mEtInvoiceAdress = Utils.findRequiredViewAsType(source, R.id.et_invoice_adress, "field 'mEtInvoiceAdress'", EditText.class);
    target.mEtInvoiceMedia = Utils.findRequiredViewAsType(source, R.id.et_invoice_media, "field 'mEtInvoiceMedia'", EditText.class);
    // The save button has no field in the activity; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppAddCustomActivity target = this.target;
    // A second unbind call fails here instead of silently clearing references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCustomerType = null;
    target.mTvCustomerType = null;
    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mTvCustomerUnit = null;
    target.mLlUnit = null;
    target.mEtCustomerImpress = null;
    target.mRcvAccountTypes = null;
    target.mLlAccountType = null;
    target.mEtAccount = null;
    target.mEtAccountName = null;
    target.mLlBankName = null;
    target.mEtAccountBankName = null;
    target.mScAccount = null;
    target.mScInvoice = null;
    target.mLlInvoice = null;
    target.mEtInvoiceHeader = null;
    target.mEtTaxNo = null;
    target.mEtInvoiceAdress = null;
    target.mEtInvoiceMedia = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewTvCustomerType.setOnClickListener(null);
    viewTvCustomerType = null;
    viewTvCustomerUnit.setOnClickListener(null);
    viewTvCustomerUnit = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    // The base binding is released last, after this screen's own references are gone.
    super.unbind();
  }
}
