/*
 * Wires the unit add/edit fragment's views into its fields and sends taps on the submit button to
 * the fragment's onViewClicked. The constructor looks up each view by id inside the given source
 * view and writes it straight into the fragment's fields, so those fields must be reachable from
 * this class in the same package. The submit view is only kept here so that unbind can detach its
 * listener later. unbind reverses everything and may run once.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class AddEditUnitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, which also marks the bindings as cleared.
   */
  private AddEditUnitFragment target;

  private View viewSubmit;

  public AddEditUnitFragment_ViewBinding(final AddEditUnitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mEtUnitName = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'mEtUnitName'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mScInvoice = Utils.findRequiredViewAsType(source, R.id.sc_invoice, "field 'mScInvoice'", SwitchCompat.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    target.mEtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'mEtInvoiceHeader'", EditText.class);
    target.mEtTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'mEtTaxNo'", EditText.class);
    target.mEtInvoiceAdress = Utils.findRequiredViewAsType(source, R.id.et_invoice_adress, "field 'mEtInvoiceAdress'", EditText.class);
    target.mEtAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtAddressPhone'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtInvoiceMedia = Utils.findRequiredViewAsType(source, R.id.et_invoice_media, "field 'mEtInvoiceMedia'", EditText.class);
    // The submit button is not stored in the fragment; it is bound only for its click.
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked once.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, not the field; unbind removes this listener, so
        // the fragment is not reached after unbinding.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditUnitFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its destroyed views.
    target.mEtUnitName = null;
    target.mEtRemark = null;
    target.mScInvoice = null;
    target.mLlInvoice = null;
    target.mEtInvoiceHeader = null;
    target.mEtTaxNo = null;
    target.mEtInvoiceAdress = null;
    target.mEtAddressPhone = null;
    target.mEtBank = null;
    target.mEtInvoiceMedia = null;

    // Detaching the listener drops the reference from the button back to the fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
