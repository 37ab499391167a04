/*
 * Form for creating or editing a customer: type, unit, name, phone, impression, an optional
 * payment account and optional invoice details. A non-empty contact gid argument means edit mode,
 * where onViewCreated fetches the customer's detail, fillForm copies it into the views, and type
 * and unit become fixed. The chosen customer type lives in the type TextView's tag, and validation
 * and submission read it back from there. Submit runs validateForm and, only if it passes,
 * submitCustomer, which calls the add or edit endpoint and, on status 1, posts a customer event
 * and closes the activity.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.VmAccountType;
import www.lvchehui.com.carteam.entity.item.VmAccountTypeItem;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.SelectUnitActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.AddEditCustomerParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;

/**
 * Also listens to the customer-type single-choice dialog, which delivers the picked item to
 * onItemChecked.
 */
public class AddEditCustomerFragment extends BaseFragment implements SingleChoiceDialogFragment.OnItemCheckListener {

    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;
    @BindView(R.id.tv_customer_unit)
    TextView mTvCustomerUnit;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.et_customer_impression)
    EditText mEtCustomerImpression;
    @BindView(R.id.sc_account)
    SwitchCompat mScAccount;
    @BindView(R.id.rcv_account_types)
    RecyclerView mRcvAccountTypes;
    @BindView(R.id.ll_bank_name)
    LinearLayout mLlBankName;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_account_bank)
    EditText mEtAccountBankName;
    @BindView(R.id.ll_account_type)
    LinearLayout mLlAccountType;
    @BindView(R.id.sc_invoice)
    SwitchCompat mScInvoice;
    @BindView(R.id.et_invoice_header)
    EditText mEtInvoiceHeader;
    @BindView(R.id.et_invoice_tax_no)
    EditText mEtTaxNo;
    @BindView(R.id.et_invoice_address)
    EditText mEtInvoiceAdress;
    @BindView(R.id.et_address_phone)
    EditText mEtAddressPhone;
    @BindView(R.id.et_address_bank)
    EditText mEtBank;
    @BindView(R.id.et_invoice_media)
    EditText mEtInvoiceMedia;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;

    /**
     * Bundle keys shared by newInstance and initData.
     */
    public static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    public static final String ARG_COMPANY_GID = "ARG_COMPANY_GID";

    /**
     * The selected type is held as the tag of the type TextView, not in a field. Any
     * non-CustomerType tag, including no tag, yields null, and validateForm reports that as no
     * type chosen.
     */
    private CustomerType getSelectedCustomerType() {
        if (mTvCustomerType.getTag() instanceof CustomerType) return (CustomerType) mTvCustomerType.getTag();
        return null;
    }

    /**
     * Company name and unit name both read the same unit TextView. It is filled from the unit
     * picker result or from the loaded detail.
     */
    private String getCompanyName() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }

    private String getCustomerName() {
        return EditTextUtils.getText(mEtCustomerName);
    }

    private String getCustomerPhone() {
        return EditTextUtils.getText(mEtCustomerPhone);
    }

    private String getImpression() {
        return EditTextUtils.getText(mEtCustomerImpression);
    }

    private String getUnitName() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_edit_customer;
    }

    /**
     * Adapter for the account-type grid. It stays null until initAccountTypes runs in
     * onViewCreated, and getSelectedAccountType guards against that.
     */
    private TypeItemsListAdapter<VmAccountTypeItem> accountTypeAdapter;
    /**
     * A non-empty contactGid switches on edit mode. companyGid is sent with edits and is replaced
     * when a unit is picked.
     */
    private String contactGid;
    private String companyGid;

    public static AddEditCustomerFragment newInstance(String contactGid, String companyGid) {

        AddEditCustomerFragment fragment = new AddEditCustomerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        args.putString(ARG_COMPANY_GID, companyGid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the gids that newInstance stored. With no arguments both stay null, which means add
     * mode.
     */
    @Override
    protected void initData(Bundle savedState) {
        super.initData(savedState);
        if (getArguments() != null) {
            contactGid = getArguments().getString(ARG_CONTACT_GID);
            companyGid = getArguments().getString(ARG_COMPANY_GID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {

    }

    /**
     * Starts the grid with the items built for BANK, four per row. The adapter callback passes the
     * tapped item, or null, to updateAccountTypeVisibility, so the bank-name row follows the
     * choice.
     */
    private void initAccountTypes() {
        accountTypeAdapter = new TypeItemsListAdapter<>(VmAccountTypeItem.items(VmAccountType.BANK), R.layout.item_account_type, (position, item) -> {
            updateAccountTypeVisibility(item == null ? null : item.getType());
        });
        mRcvAccountTypes.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(getContext()), 4));
        mRcvAccountTypes.setAdapter(accountTypeAdapter);
    }

    /**
     * Returns the first selected item's type, or FLOW_UNKNOWN when the adapter is missing or
     * nothing is selected. In that case validateForm applies the non-bank rules and submitCustomer
     * sends FLOW_UNKNOWN's code.
     */
    private VmAccountType getSelectedAccountType() {
        if (accountTypeAdapter != null && accountTypeAdapter.getFirstSelectedItem() != null) {
            return accountTypeAdapter.getFirstSelectedItem().getType();
        }
        return VmAccountType.FLOW_UNKNOWN;
    }

    /**
     * A null type hides the whole account block. BANK shows the block with the bank-name row, and
     * every other type shows it without that row.
     */
    private void updateAccountTypeVisibility(VmAccountType type) {
        if (type == null)
            mLlAccountType.setVisibility(View.GONE);
        else {
            mLlAccountType.setVisibility(View.VISIBLE);
            switch (type) {
                case BANK:
                    mLlBankName.setVisibility(View.VISIBLE);
                    break;
                default:
                    mLlBankName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * initAccountTypes must run before loadCustomerInfo, because fillForm replaces the adapter's
     * items when the loaded detail has a known account type.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAccountTypes();
        loadCustomerInfo();
    }

    /**
     * Returns early on a null entity. Type and unit are set first. The switches are then set from
     * status codes where 1 means enabled, and account and invoice fields are filled only for
     * status 1 with non-null nested info.
     */
    private void fillForm(CustomerInfoEntity customerInfo) {
        if (customerInfo == null)
            return;

        CustomerType customerType = CustomerType.getTypeByCode(customerInfo.type);
        updateCustomerType(customerType);
        // Here the unit row is shown for every type except TEMPORARY_CUSTOMER. This overrides the
        // visibility updateCustomerType just applied, which shows the row only for COLLECTIVE_UNIT
        // and OUTER_MOTORCADE.
        if (customerType != CustomerType.TEMPORARY_CUSTOMER) {
            mLlUnit.setVisibility(View.VISIBLE);
            if (customerInfo.company_info != null) {
                mTvCustomerUnit.setText(customerInfo.company_info.company_name);
            }
        } else
            mLlUnit.setVisibility(View.GONE);

        mEtCustomerName.setText(customerInfo.name);
        mEtCustomerPhone.setText(customerInfo.phone);
        mEtCustomerImpression.setText(customerInfo.impression);

        // When the checked state changes, setChecked fires the bound onCheckedChanged, so this
        // line also shows or hides the account block.
        mScAccount.setChecked(customerInfo.account_status == 1);
        if (customerInfo.account_status == 1 && customerInfo.account_info != null) {
            // An unrecognised number_type code gives null and leaves the grid as it was built. A
            // known code replaces the items with those built for that type and shows the matching
            // rows.
            VmAccountType accountType = VmAccountType.getTypeByCode(customerInfo.account_info.number_type);
            if (accountType != null) {
                accountTypeAdapter.setItems(VmAccountTypeItem.items(accountType));
                updateAccountTypeVisibility(accountType);
            }
            mEtAccountName.setText(customerInfo.account_info.number_name);
            mEtAccount.setText(customerInfo.account_info.number);
            mEtAccountBankName.setText(customerInfo.account_info.bank_name);
        }

        mScInvoice.setChecked(customerInfo.invoice_status == 1);
        if (customerInfo.invoice_status == 1 && customerInfo.invoice_info != null) {
            mEtInvoiceHeader.setText(customerInfo.invoice_info.invoice_name);
            mEtTaxNo.setText(customerInfo.invoice_info.express_tax_no);
            mEtInvoiceAdress.setText(customerInfo.invoice_info.address);
            mEtInvoiceMedia.setText(customerInfo.invoice_info.media_channels);
            mEtAddressPhone.setText(customerInfo.invoice_info.address_info);
            mEtBank.setText(customerInfo.invoice_info.account_info);
        }
    }

    /**
     * Only the contact gid decides the mode; the company gid plays no part.
     */
    private boolean isEditMode() {
        return !TextUtils.isEmpty(contactGid);
    }

    /**
     * In edit mode the compound drawables on type and unit are cleared, since clicks on those
     * views are ignored there. The detail is then fetched behind a loading indicator that
     * onFinished dismisses, and a status other than 1 toasts the message instead of filling the
     * form. In add mode the type starts as the customerType field.
     */
    private void loadCustomerInfo() {
        if (isEditMode()) {
            mTvCustomerType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvCustomerUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            showLoading();
            XbcClient.getCustomerDetail(contactGid, new EntityObserver<CustomerInfoEntity>() {
                @Override
                protected void onGot(CustomerInfoEntity customerInfo, String msg, int status) {
                    if (status == 1) {
                        fillForm(customerInfo);
                    } else
                        showToast(msg);
                }

                @Override
                protected void onFailed(String error) {
                    super.onFailed(error);
                    showToast(error);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoading();
                }
            });
        } else {
            mTvCustomerType.setTag(customerType);
            mTvCustomerType.setText(customerType.getDes());
        }
    }

    /**
     * Offers only COLLECTIVE_UNIT and TEMPORARY_CUSTOMER and pre-checks the current selection.
     * Request code 100 is the same code the unit picker uses.
     */
    private void showCustomerTypeDialog() {
        CustomerType selectedType = getSelectedCustomerType();
        ArrayList<CheckableItem> listItems = new ArrayList<>();
        listItems.add(new CheckableItem(CustomerType.COLLECTIVE_UNIT.getType(), CustomerType.COLLECTIVE_UNIT.getDes(), CustomerType.COLLECTIVE_UNIT == selectedType));
        listItems.add(new CheckableItem(CustomerType.TEMPORARY_CUSTOMER.getType(), CustomerType.TEMPORARY_CUSTOMER.getDes(), CustomerType.TEMPORARY_CUSTOMER == selectedType));
        SingleChoiceDialogFragment dialogFragment = SingleChoiceDialogFragment.newInstance("客户类型", listItems);
        dialogFragment.setTargetFragment(this, 100);
        dialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is: type,
     * unit name (COLLECTIVE_UNIT only), name, a non-empty and valid phone, account fields if that
     * switch is on, then invoice header, tax number and address if that switch is on. Example:
     * with the account switch on and no type selected, the type is FLOW_UNKNOWN, so only account
     * number and name are required.
     */
    private boolean validateForm() {
        if (getSelectedCustomerType() == null) {
            showToast(R.string.hint_please_select_customer_type);
            return false;
        }
        if (getSelectedCustomerType() == CustomerType.COLLECTIVE_UNIT && TextUtils.isEmpty(getUnitName())) {
            showToast(R.string.hint_input_unit_name);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerName())) {
            showToast(R.string.hint_please_input_orderer_name);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerPhone())) {
            showToast(R.string.hint_please_input_orderer_phone);
            return false;
        }

        if (!EditTextUtils.isPhoneNumber(getCustomerPhone())) {
            showToast(R.string.hint_please_input_valid_phone);
            return false;
        }

        if (mScAccount.isChecked()) {
            VmAccountType accountType = getSelectedAccountType();
            if (accountType == VmAccountType.BANK) {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
                    showToast("请先输入开户行名称");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return false;
                }
            }
        }
        if (mScInvoice.isChecked()) {
            if (TextUtils.isEmpty(mEtInvoiceHeader.getText())) {
                showToast("请输入发票抬头");
                return false;
            }
            if (TextUtils.isEmpty(mEtTaxNo.getText())) {
                showToast("请输入税号");
                return false;
            }
            if (TextUtils.isEmpty(mEtInvoiceAdress.getText())) {
                showToast("请输入发票地址");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the request from the views without rechecking them, so it relies on validateForm
     * having passed. Company name goes with every type except TEMPORARY_CUSTOMER. Account and
     * invoice fields are sent only when their switches are on, and impression, invoice phone, bank
     * and media channel are set only when non-empty.
     */
    private void submitCustomer() {
        AddEditCustomerParams request = new AddEditCustomerParams();
        if (getSelectedCustomerType() != null) {
            request.setType(getSelectedCustomerType().getType());
            if (getSelectedCustomerType() != CustomerType.TEMPORARY_CUSTOMER) {
                request.setCompany_name(getCompanyName());
            }
        }
        request.setName(getCustomerName());
        request.setPhone(getCustomerPhone());
        String impression = getImpression();
        if (!TextUtils.isEmpty(impression))
            request.setImpression(impression);
        request.setAccount_status(mScAccount.isChecked() ? 1 : 0);
        if (mScAccount.isChecked()) {
            request.setNumber_type(getSelectedAccountType().getTypeCode());
            request.setNumber_name(mEtAccountName.getText().toString());
            request.setNumber(mEtAccount.getText().toString());
            if (getSelectedAccountType() == VmAccountType.BANK) {
                request.setBank_name(mEtAccountBankName.getText().toString());
            }
        }

        request.setInvoice_status(mScInvoice.isChecked() ? 1 : 0);
        if (mScInvoice.isChecked()) {
            request.setInvoice_name(mEtInvoiceHeader.getText().toString());
            request.setExpress_tax_no(mEtTaxNo.getText().toString());
            request.setInvoice_address(mEtInvoiceAdress.getText().toString());
            if (!TextUtils.isEmpty(mEtAddressPhone.getText().toString()))
                request.setAddress_info(mEtAddressPhone.getText().toString());
            if (!TextUtils.isEmpty(mEtBank.getText().toString()))
                request.setAccount_info(mEtBank.getText().toString());
            if (!TextUtils.isEmpty(mEtInvoiceMedia.getText().toString()))
                request.setMedia_channels(mEtInvoiceMedia.getText().toString());
        }

        // Both endpoints are handled the same way. Errors and the server message are toasted,
        // onFinished closes the loading indicator, and status 1 posts CUSTOMER_ADD_EDIT before
        // finishing the host activity.
        showLoading();
        if (isEditMode()) {
            // Only edits carry the two gids. In edit mode the unit picker cannot open, so
            // companyGid is the value from the arguments.
            request.setCompany_gid(companyGid);
            request.setContact_gid(contactGid);
            XbcClient.editCustomer(request, new EntityObserver<Object>() {
                @Override
                protected void onFailed(String error) {
                    super.onFailed(error);
                    showToast(error);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoading();
                }

                @Override
                protected void onGot(Object data, String msg, int status) {
                    if (status == 1) {
                        postEvent(EventType.CUSTOMER_ADD_EDIT);
                        Objects.requireNonNull(getActivity()).finish();
                    }
                    showToast(msg);
                }
            });
        } else
            XbcClient.addCustomer(request, new EntityObserver<Object>() {
                @Override
                protected void onFailed(String error) {
                    super.onFailed(error);
                    showToast(error);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoading();
                }

                @Override
                protected void onGot(Object data, String msg, int status) {
                    if (status == 1) {
                        postEvent(EventType.CUSTOMER_ADD_EDIT);
                        Objects.requireNonNull(getActivity()).finish();
                    }
                    showToast(msg);
                }
            });
    }

    /**
     * Type shown when add mode starts. updateCustomerType overwrites it only when the choice is
     * COLLECTIVE_UNIT or OUTER_MOTORCADE.
     */
    private CustomerType customerType = CustomerType.TEMPORARY_CUSTOMER;

    /**
     * Type and unit clicks do nothing in edit mode. The unit picker opens only after a type is
     * chosen, receives that type and the current unit name, and answers through onActivityResult
     * with request code 100.
     */
    @OnClick({R.id.tv_customer_type, R.id.tv_customer_unit, R.id.btn_customer_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_customer_submit:
                if (validateForm())
                    submitCustomer();
                break;
            case R.id.tv_customer_type:
                if (isEditMode()) return;
                showCustomerTypeDialog();
                break;
            case R.id.tv_customer_unit:
                if (isEditMode()) return;
                if (getSelectedCustomerType() != null) {
                    startActivityForResult(SelectUnitActivity.createIntent(Objects.requireNonNull(getContext()), getSelectedCustomerType(), getUnitName()), 100);
                }
                break;
        }
    }

    /**
     * Each switch only toggles its section's visibility. Values already entered stay in their
     * fields, but validation and submission ignore them while the switch is off.
     */
    @OnCheckedChanged({R.id.sc_account, R.id.sc_invoice})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sc_account:
                mLlAccountType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.sc_invoice:
                mLlInvoice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Handles the unit picker result. On RESULT_OK with code 100, the returned unit name is shown
     * and its gid replaces companyGid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    String companyName = data.getStringExtra("unitName");
                    mTvCustomerUnit.setText(companyName);
                    companyGid = data.getStringExtra("companygid");
                }
                break;
            }
        }
    }

    /**
     * Maps the checked item's code back to a CustomerType and applies it as the selection.
     */
    @Override
    public void onItemChecked(CheckableItem item) {
        updateCustomerType(CustomerType.getTypeByCode(item.getType()));
    }

    /**
     * The tag set here is what getSelectedCustomerType reads. The unit row appears only for
     * COLLECTIVE_UNIT and OUTER_MOTORCADE, so choosing TEMPORARY_CUSTOMER hides it, though any
     * unit text already shown stays in the TextView.
     */
    private void updateCustomerType(CustomerType customerType) {
        mTvCustomerType.setTag(customerType);
        mTvCustomerType.setText(customerType.getDes());
        if (customerType == CustomerType.COLLECTIVE_UNIT || customerType == CustomerType.OUTER_MOTORCADE) {
            mLlUnit.setVisibility(View.VISIBLE);
            this.customerType = customerType;
        } else
            mLlUnit.setVisibility(View.GONE);
    }
}
