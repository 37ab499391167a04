/*
 * The fragment takes an optional company gid from its arguments; a non-empty gid puts it in edit
 * mode, where the existing unit is fetched into the form. The invoice switch shows or hides the
 * invoice section. Submit checks the name, and the invoice header when the switch is on, then
 * builds AddEditCustomerUnitParams and calls the edit or add endpoint. Status 1 posts
 * CUSTOMER_ADD_EDIT and finishes the host activity. The loading indicator goes up before each
 * request and comes down in onFinished.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.OrdererCarEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.AddEditCustomerUnitParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;

/**
 * Adds a customer unit, or edits the one whose gid is given: name, remark and invoice details.
 * Edit mode first loads the unit into the form.
 */
public class AddEditUnitFragment extends BaseFragment {

    /**
     * Argument key for the gid; if it is absent or empty, the fragment is in add mode.
     */
    private static final String ARG_COMPANY_GID = "ARG_COMPANY_GID";

    @BindView(R.id.et_unit_name)
    EditText mEtUnitName;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.sc_invoice)
    SwitchCompat mScInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.et_invoice_header)
    EditText mEtInvoiceHeader;
    @BindView(R.id.et_tax_no)
    EditText mEtTaxNo;
    @BindView(R.id.et_invoice_adress)
    EditText mEtInvoiceAdress;
    @BindView(R.id.et_address_phone)
    EditText mEtAddressPhone;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.et_invoice_media)
    EditText mEtInvoiceMedia;

    /**
     * Null or empty in add mode. On edit it is sent back as company_gid.
     */
    private String companyGid;

    public static AddEditUnitFragment newInstance(String companyGid) {
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_GID, companyGid);
        AddEditUnitFragment fragment = new AddEditUnitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For example, newInstance(null) and newInstance("") both give add mode.
     */
    private boolean isEditMode() {
        return !TextUtils.isEmpty(companyGid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_edit_unit;
    }

    @Override
    protected void initData(Bundle savedState) {
        super.initData(savedState);
        if (getArguments() != null) {
            companyGid = getArguments().getString(ARG_COMPANY_GID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached before any data loads, so loadUnit's setChecked(true) also
        // reveals the invoice section.
        mScInvoice.setOnCheckedChangeListener((button, isChecked) -> mLlInvoice.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Hidden at first whatever the switch shows; it appears again only through the listener
        // above.
        mLlInvoice.setVisibility(View.GONE);
        if (isEditMode()) {
            loadUnit();
        }
    }

    private void loadUnit() {
        showLoading();
        XbcClient.getCompanyDetail(companyGid, new EntityObserver<OrdererCarEntity>() {
            @Override
            protected void onGot(OrdererCarEntity entity, String msg, int code) {
                // A null entity leaves the form blank and shows the server's message.
                if (entity == null) {
                    showToast(msg);
                    return;
                }
                mEtUnitName.setText(entity.company_name);
                mEtRemark.setText(entity.remark);
                // invoice_status 1 means invoicing is on; any other value leaves the switch off.
                mScInvoice.setChecked(entity.invoice_status == 1);
                OrdererCarEntity.InvoiceInfoBean invoice = entity.invoice_info;
                // The invoice fields are filled whenever invoice_info is present, even if the
                // switch ends up off.
                if (invoice != null) {
                    mEtInvoiceHeader.setText(invoice.invoice_name);
                    mEtTaxNo.setText(invoice.express_tax_no);
                    mEtInvoiceAdress.setText(invoice.invoice_address);
                    mEtAddressPhone.setText(invoice.address_info);
                    mEtBank.setText(invoice.account_info);
                    mEtInvoiceMedia.setText(invoice.media_channels);
                }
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
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // getText trims the text, so a name of only spaces counts as empty and is rejected.
        String name = EditTextUtils.getText(mEtUnitName);
        if (TextUtils.isEmpty(name)) {
            showToast("请输入单位名称");
            return;
        }
        AddEditCustomerUnitParams params = new AddEditCustomerUnitParams();
        params.setCompany_name(name);
        params.setRemark(EditTextUtils.getText(mEtRemark));
        // The status is always sent, but the invoice fields are set only while the switch is on.
        // With it off, those params stay unset.
        params.setInvoice_status(mScInvoice.isChecked() ? 1 : 0);
        if (mScInvoice.isChecked()) {
            if (TextUtils.isEmpty(EditTextUtils.getText(mEtInvoiceHeader))) {
                showToast("请输入发票抬头");
                return;
            }
            params.setInvoice_name(EditTextUtils.getText(mEtInvoiceHeader));
            params.setExpress_tax_no(EditTextUtils.getText(mEtTaxNo));
            params.setInvoice_address(EditTextUtils.getText(mEtInvoiceAdress));
            params.setAddress_info(EditTextUtils.getText(mEtAddressPhone));
            params.setAccount_info(EditTextUtils.getText(mEtBank));
            params.setMedia_channels(EditTextUtils.getText(mEtInvoiceMedia));
        }
        EntityObserver<Object> observer = new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int status) {
                // Only status 1 counts as success, and the server's message is shown either way.
                // requireNonNull throws if the fragment has no activity when the reply arrives.
                if (status == 1) {
                    postEvent(EventType.CUSTOMER_ADD_EDIT);
                    Objects.requireNonNull(getActivity()).finish();
                }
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
        };
        // The indicator goes up only after validation, so the early returns above leave none
        // showing.
        showLoading();
        if (isEditMode()) {
            // Only the edit call carries the gid; add lets the server create one.
            params.setCompany_gid(companyGid);
            XbcClient.editCustomerUnit(params, observer);
        } else {
            XbcClient.addCustomerUnit(params, observer);
        }
    }
}
