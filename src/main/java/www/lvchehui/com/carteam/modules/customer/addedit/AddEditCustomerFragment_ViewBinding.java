/*
 * Binds the views of the add/edit customer layout into the fields of an AddEditCustomerFragment
 * and routes their click and checked-change events back to that fragment. The constructor looks up
 * each view by id in the given source view and stores it on the target. It also keeps the five
 * views that carry listeners in its own fields. unbind later clears the target's view fields and
 * detaches exactly those listeners. The constructor must run before unbind, and unbind may run
 * only once, since a second call throws.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

/**
 * 新增编辑客户界面的控件绑定
 */
public class AddEditCustomerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AddEditCustomerFragment target;

    /**
     * Views that hold listeners, kept so unbind can detach them; the two switch views are cast to
     * CompoundButton both when attaching and when detaching.
     */
    private View customerTypeView;
    private View customerUnitView;
    private View accountSwitchView;
    private View invoiceSwitchView;
    private View submitView;

    public AddEditCustomerFragment_ViewBinding(final AddEditCustomerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field and method involved, so the failure points at what the fragment expected.
        view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onViewClicked'");
        target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
        customerTypeView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // reaches onViewClicked once. All three clickable views go to the same onViewClicked,
        // which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without listeners are looked up and cast in one step and are not kept in this
        // class.
        target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_unit, "field 'mTvCustomerUnit' and method 'onViewClicked'");
        target.mTvCustomerUnit = Utils.castView(view, R.id.tv_customer_unit, "field 'mTvCustomerUnit'", TextView.class);
        customerUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
        target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
        target.mEtCustomerImpression = Utils.findRequiredViewAsType(source, R.id.et_customer_impression, "field 'mEtCustomerImpression'", EditText.class);
        // Both switches share target.onCheckedChanged and pass the button, so the fragment can
        // tell an account change from an invoice change.
        view = Utils.findRequiredView(source, R.id.sc_account, "field 'mScAccount' and method 'onCheckedChanged'");
        target.mScAccount = Utils.castView(view, R.id.sc_account, "field 'mScAccount'", SwitchCompat.class);
        accountSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        target.mLlAccountType = Utils.findRequiredViewAsType(source, R.id.ll_account_type, "field 'mLlAccountType'", LinearLayout.class);
        target.mRcvAccountTypes = Utils.findRequiredViewAsType(source, R.id.rcv_account_types, "field 'mRcvAccountTypes'", RecyclerView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
        target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
        target.mEtAccountBankName = Utils.findRequiredViewAsType(source, R.id.et_account_bank, "field 'mEtAccountBankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sc_invoice, "field 'mScInvoice' and method 'onCheckedChanged'");
        target.mScInvoice = Utils.castView(view, R.id.sc_invoice, "field 'mScInvoice'", SwitchCompat.class);
        invoiceSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
        target.mEtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.et_invoice_header, "field 'mEtInvoiceHeader'", EditText.class);
        target.mEtTaxNo = Utils.findRequiredViewAsType(source, R.id.et_invoice_tax_no, "field 'mEtTaxNo'", EditText.class);
        target.mEtInvoiceAdress = Utils.findRequiredViewAsType(source, R.id.et_invoice_address, "field 'mEtInvoiceAdress'", EditText.class);
        target.mEtAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtAddressPhone'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_address_bank, "field 'mEtBank'", EditText.class);
        target.mEtInvoiceMedia = Utils.findRequiredViewAsType(source, R.id.et_invoice_media, "field 'mEtInvoiceMedia'", EditText.class);
        // The submit button only gets a click listener and is not stored on the fragment, so
        // unbind clears no target field for it.
        view = Utils.findRequiredView(source, R.id.btn_customer_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and nulling it before anything else makes a second unbind fail with
        // IllegalStateException instead of touching views that were already released.
        AddEditCustomerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields drops its references to the bound views.
        target.mTvCustomerType = null;
        target.mLlUnit = null;
        target.mTvCustomerUnit = null;
        target.mEtCustomerName = null;
        target.mEtCustomerPhone = null;
        target.mEtCustomerImpression = null;
        target.mScAccount = null;
        target.mLlAccountType = null;
        target.mRcvAccountTypes = null;
        target.mEtAccount = null;
        target.mEtAccountName = null;
        target.mLlBankName = null;
        target.mEtAccountBankName = null;
        target.mScInvoice = null;
        target.mLlInvoice = null;
        target.mEtInvoiceHeader = null;
        target.mEtTaxNo = null;
        target.mEtInvoiceAdress = null;
        target.mEtAddressPhone = null;
        target.mEtBank = null;
        target.mEtInvoiceMedia = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // the fragment. Nulling the fields alone would leave those references on the views.
        customerTypeView.setOnClickListener(null);
        customerTypeView = null;
        customerUnitView.setOnClickListener(null);
        customerUnitView = null;
        ((CompoundButton) accountSwitchView).setOnCheckedChangeListener(null);
        accountSwitchView = null;
        ((CompoundButton) invoiceSwitchView).setOnCheckedChangeListener(null);
        invoiceSwitchView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
