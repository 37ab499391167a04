/*
 * Form for adding a customer from a phone, an optional name and a small-app id passed in the
 * launch intent. initViews stores the extras. initTitleBarVisibility then builds the account-type
 * grid, binds both switches and prefills the form with the phone locked and the type set to
 * temporary. Save runs isFormValid and then checkCustomer. That builds the request params and
 * sends an existence check, and its observer either submits at once or waits for confirmation.
 * submitCustomer posts the customer, broadcasts a refresh event, syncs the new customer with the
 * small-app id and closes the screen. The selected customer type is held as the tag of
 * mTvCustomerType.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.VmAccountType;
import www.lvchehui.com.carteam.entity.item.VmAccountTypeItem;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppAddCustomResultEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.SelectUnitActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.SmallAppAddCutsomerParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class SmallAppAddCustomActivity extends BaseNormalActivity implements SingleChoiceDialogFragment.OnItemCheckListener {

    @BindView(R.id.et_customer_name)
    ClearEditText mEtCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.et_customer_impress)
    ClearEditText mEtCustomerImpress;
    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;

    @BindView(R.id.ll_customer_type)
    LinearLayout mLlCustomerType;
    @BindView(R.id.tv_customer_unit)
    TextView mTvCustomerUnit;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.sc_account)
    SwitchCompat mScAccount;
    @BindView(R.id.rcv_account_types)
    RecyclerView mRcvAccountTypes;
    @BindView(R.id.et_account_bank_name)
    ClearEditText mEtAccountBankName;
    @BindView(R.id.ll_bank_name)
    LinearLayout mLlBankName;
    @BindView(R.id.ll_account_type)
    LinearLayout mLlAccountType;

    @BindView(R.id.et_account)
    ClearEditText mEtAccount;
    @BindView(R.id.et_account_name)
    ClearEditText mEtAccountName;
    @BindView(R.id.sc_invoice)
    SwitchCompat mScInvoice;
    @BindView(R.id.et_invoice_header)
    EditText mEtInvoiceHeader;
    @BindView(R.id.et_tax_no)
    EditText mEtTaxNo;
    @BindView(R.id.et_invoice_media)
    EditText mEtInvoiceMedia;
    @BindView(R.id.et_invoice_adress)
    EditText mEtInvoiceAdress;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;


    /**
     * Set only when a unit type is chosen and never cleared, so it stays null until then. While it
     * is null, tapping the unit row does nothing; after switching back to temporary, it still
     * holds the last unit type.
     */
    private CustomerType selectedCustomerType;

    private TypeItemsListAdapter<VmAccountTypeItem> accountTypeAdapter;

    /**
     * The intent phone, not the edit text, is what the existence check sends and the dialog shows;
     * the two match because fillCustomerFields copies it and disables editing. companyGid stays
     * null until the unit picker returns a result.
     */
    public String phone;
    public String customerName;
    public String smallAppGid;
    public String companyGid;


    /**
     * The switch only shows or hides the account section. Validation and params read
     * mScAccount.isChecked() directly, so account fields are ignored while it is off even if they
     * hold text.
     */
    private void bindAccountSwitch() {
        mScAccount.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlAccountType.setVisibility(View.VISIBLE);
            } else {
                mLlAccountType.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing exactly one prompt. Type
     * comes first, then the unit for unit types, then name and phone, then the account and invoice
     * sections only if their switches are on. For example, with the account switch on, type BANK
     * and an empty bank name, the bank-name prompt appears and checkCustomer never runs. Invoice
     * media is optional.
     */
    private boolean isFormValid() {
        if (getCustomerType() == null) {
            showToastRes(R.string.prompt_set_customer_type);
            return false;
        }

        if ((getCustomerType() == CustomerType.COLLECTIVE_UNIT || getCustomerType() == CustomerType.OUTER_MOTORCADE) && TextUtils.isEmpty(getCompanyUnit())) {
            showToastRes(R.string.prompt_set_collective_unit2);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerName())) {
            showToastRes(R.string.prompt_enter_customer_name);
            return false;
        }
        if (TextUtils.isEmpty(getCustomerPhone())) {
            showToastRes(R.string.prompt_enter_customer_phone);
            return false;
        }


        if (mScAccount.isChecked()) {
            // getAccountType falls back to FLOW_UNKNOWN when no type is selected, so in that case
            // the else branch applies and no bank name is required.
            if (getAccountType() == VmAccountType.BANK) {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToastText("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToastText("请先输入账号姓名");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
                    showToastText("请先输入开户行名称");
                    return false;
                }

            } else {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToastText("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToastText("请先输入账号姓名");
                    return false;
                }
            }
        }

        if (mScInvoice.isChecked()) {
            if (TextUtils.isEmpty(mEtInvoiceHeader.getText())) {
                showToastText("请输入发票抬头");
                return false;
            }
            if (TextUtils.isEmpty(mEtTaxNo.getText())) {
                showToastText("请输入税号");
                return false;
            }
            if (TextUtils.isEmpty(mEtInvoiceAdress.getText())) {
                showToastText("请输入发票地址");
                return false;
            }

        }


        return true;
    }

    /**
     * Only two of the types are offered, and the item matching the current tag is pre-checked. The
     * choice comes back through onItemChecked, which this activity implements.
     */
    private void showCustomerTypeDialog() {
        CustomerType type = getCustomerType();
        ArrayList<CheckableItem> items = new ArrayList<>();

        items.add(new CheckableItem(CustomerType.COLLECTIVE_UNIT.getType(), CustomerType.COLLECTIVE_UNIT.getDes(), CustomerType.COLLECTIVE_UNIT == type));
        items.add(new CheckableItem(CustomerType.TEMPORARY_CUSTOMER.getType(), CustomerType.TEMPORARY_CUSTOMER.getDes(), CustomerType.TEMPORARY_CUSTOMER == type));
        final SingleChoiceDialogFragment dialog = SingleChoiceDialogFragment.newInstance("客户类型", items);
        dialog.showDialog(Objects.requireNonNull(getSupportFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    /**
     * Must run only after isFormValid has passed, since getCustomerType().getType() would throw on
     * a null type. Optional fields are set only when filled or switched on, and the two status
     * flags are sent as 1 or 0. The params are not sent from here; they travel inside
     * CustomerCheckObserver and are submitted after the check.
     */
    private void checkCustomer() {

        SmallAppAddCutsomerParams params = new SmallAppAddCutsomerParams();

        params.setName(getCustomerName());
        params.setPhone(getCustomerPhone());
        params.setType(getCustomerType().getType());
        if (!TextUtils.isEmpty(mEtCustomerImpress.getText().toString())) {
            params.setImpression(mEtCustomerImpress.getText().toString());
        }
        if (getCustomerType() != CustomerType.TEMPORARY_CUSTOMER) {
            params.setCompany_name(mTvCustomerUnit.getText().toString());
        }
        params.setAccount_status(mScAccount.isChecked() ? 1 : 0);
        if (mScAccount.isChecked()) {
            params.setNumber_type(getAccountType().getTypeCode());
            params.setNumber_name(mEtAccountName.getText().toString());
            params.setNumber(mEtAccount.getText().toString());
            if (getAccountType() == VmAccountType.BANK) {
                params.setBank_name(mEtAccountBankName.getText().toString());
            }
        }
        params.setInvoice_status(mScInvoice.isChecked() ? 1 : 0);
        if (mScInvoice.isChecked()) {
            params.setInvoice_name(mEtInvoiceHeader.getText().toString());
            params.setExpress_tax_no(mEtTaxNo.getText().toString());
            params.setInvoice_address(mEtInvoiceAdress.getText().toString());
            if (!TextUtils.isEmpty(mEtInvoiceMedia.getText().toString())) {
                params.setMedia_channels(mEtInvoiceMedia.getText().toString());
            }

        }


        // The check uses the intent phone and companyGid, which is null when no unit has been
        // picked, for example for a temporary customer.
        XbcClient.checkCustomer(phone, getCustomerType().getType(), companyGid, new CustomerCheckObserver(this, params));

    }


    @Override
    protected void initViews() {
        super.initViews();
        // The keys match those written by createIntent, and an extra that is absent is read as
        // null. fillCustomerFields depends on these values being set before it runs.
        phone = getIntent().getStringExtra("PHONE");
        customerName = getIntent().getStringExtra("NAME");
        smallAppGid = getIntent().getStringExtra("SMALLAPPGID");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request code 100 matches the unit picker started in
        // onViewClicked, and data is expected to carry the "unitName" and "companygid" extras.
        if (resultCode == -1) {

            switch (requestCode) {
                case 100:
                    String unitName = data.getStringExtra("unitName");
                    mTvCustomerUnit.setText(unitName);
                    companyGid = data.getStringExtra("companygid");
                    break;

            }
        }
    }


    @OnClick({R.id.tv_customer_type, R.id.tv_customer_unit, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_type:
                showCustomerTypeDialog();
                break;
            case R.id.tv_customer_unit:  //集团单位
                // The picker receives the selected unit type and the current unit text, and its
                // result arrives in onActivityResult under request code 100.
                if (selectedCustomerType != null) {
                    startActivityForResult(SelectUnitActivity.createIntent(this, selectedCustomerType, getCompanyUnit()), 100);
                }
                break;

            case R.id.btn_save:
                if (isFormValid()) {
                    checkCustomer();
                }
                break;
        }
    }

    /**
     * Setup happens here. The adapter must exist before getAccountType is used. fillCustomerFields reads
     * customerName and phone, so it relies on initViews having already stored the extras.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();

        initAccountTypeList();
        bindAccountSwitch();
        bindInvoiceSwitch();
        fillCustomerFields();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_small_app_add_custom;
    }


    /**
     * The name is overwritten only when the extra is non-empty, but the phone is always set and
     * then locked. Defaulting to TEMPORARY_CUSTOMER hides the unit row and leaves
     * selectedCustomerType null.
     */
    private void fillCustomerFields() {
        if (!TextUtils.isEmpty(customerName)) {
            mEtCustomerName.setText(customerName);
        }
        mEtCustomerPhone.setText(phone);
        mEtCustomerPhone.setEnabled(false);
        setCustomerType(CustomerType.TEMPORARY_CUSTOMER);
    }


    private void bindInvoiceSwitch() {
        mScInvoice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlInvoice.setVisibility(View.VISIBLE);
            } else {
                mLlInvoice.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected String getDefaultTitle() {
        return "新增客户";
    }

    /**
     * The parameter order (customerName before phone) differs from the order in which the extras
     * are written, so callers must pass arguments by position with care.
     */
    public static Intent createIntent(Context context, String customerName, String phone, String smallAppGid) {
        final Intent intent = new Intent(context, SmallAppAddCustomActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("NAME", customerName);
        intent.putExtra("SMALLAPPGID", smallAppGid);
        return intent;
    }

    /**
     * Called by CustomerCheckObserver and ExistDialogListener with prepared params. The loading
     * dialog is closed in onFinished. The server message is always shown. Only a non-null response
     * triggers the refresh event and the user sync, and the screen finishes in the sync's
     * onFinished rather than in its onGot. With a null response the screen stays open.
     */
    void submitCustomer(SmallAppAddCutsomerParams params) {
        showLoadingDialog();
        XbcClient.SmallAppSubmitContact(params, new EntityObserver<SmallAppAddCustomResultEntity>() {
            @Override
            protected void onGot(SmallAppAddCustomResultEntity response, String msg, int code) {
                showToastText(msg);
                if (response != null) {
                    //请求刷新
                    org.greenrobot.eventbus.EventBus.getDefault().post(EventType.SMALLAPP_REFRESH);

                    XbcClient.syncUser(response.gid, response.name, smallAppGid, new EntityObserver<Object>() {
                        @Override
                        protected void onFinished() {
                            super.onFinished();
                            SmallAppAddCustomActivity.this.finish();
                        }

                        @Override
                        protected void onGot(Object result, String msg, int code) {

                        }
                    });

                }
            }


            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToastText(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });


    }

    /**
     * Receives null when the adapter reports no selected item, which hides the whole account-type
     * section. BANK shows the bank-name row and every other type hides it.
     */
    private void updateAccountTypeVisibility(VmAccountType accountType) {
        if (accountType == null) {
            mLlAccountType.setVisibility(View.GONE);
        } else {
            mLlAccountType.setVisibility(View.VISIBLE);
            switch (accountType) {
                case BANK:
                    mLlBankName.setVisibility(View.VISIBLE);
                    break;

                default:
                    mLlBankName.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public void onItemChecked(CheckableItem item) {
        setCustomerType(CustomerType.getTypeByCode(item.getType()));
    }


    /**
     * The tag set here is the only record of the type, and getCustomerType reads it back. Only
     * unit types show the unit row and update selectedCustomerType.
     */
    private void setCustomerType(CustomerType type) {
        mTvCustomerType.setTag(type);
        mTvCustomerType.setText(type.getDes());
        if (type == CustomerType.COLLECTIVE_UNIT || type == CustomerType.OUTER_MOTORCADE) {
            mLlUnit.setVisibility(View.VISIBLE);
            selectedCustomerType = type;
        } else {
            mLlUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until setCustomerType has stored a CustomerType tag.
     */
    final CustomerType getCustomerType() {
        return mTvCustomerType.getTag() instanceof CustomerType ? (CustomerType) mTvCustomerType.getTag() : null;
    }

    private String getCustomerPhone() {
        return EditTextUtils.getText(mEtCustomerPhone);
    }

    private String getCompanyUnit() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }

    final String getCustomerName() {
        return EditTextUtils.getText(mEtCustomerName);
    }

    /**
     * Takes the first selected grid item, or FLOW_UNKNOWN when there is no adapter or no
     * selection.
     */
    private VmAccountType getAccountType() {
        return accountTypeAdapter != null && accountTypeAdapter.getFirstSelectedItem() != null ?
                accountTypeAdapter.getFirstSelectedItem().getType() : VmAccountType.FLOW_UNKNOWN;
    }

    /**
     * Must run before getAccountType is used. Selection changes in the grid are passed to
     * updateAccountTypeVisibility, and the grid shows 4 columns per row.
     */
    private void initAccountTypeList() {
        accountTypeAdapter = new TypeItemsListAdapter<>(VmAccountTypeItem.items(VmAccountType.FLOW_UNKNOWN), R.layout.item_type_checkable, (position, itemData) ->
                updateAccountTypeVisibility(itemData == null ? null : itemData.getType()));
        mRcvAccountTypes.setLayoutManager(new GridLayoutManager(this, 4));
        mRcvAccountTypes.setAdapter(accountTypeAdapter);
    }

}
