/*
 * Collects invoice settings for one vehicle demand and hands them to the hosting screen. When the
 * view is created it sets up two option lists, one for how the invoice is delivered and one for
 * the invoice type. If a demand gid came in the arguments, it then loads that order and prefills
 * the form from it. If the order carries an invoice gid, that invoice's detail is loaded
 * afterwards and written over some of those fields. Changing a selection shows or hides the
 * address rows and marks hints. Submitting checks the fields in a fixed order, builds
 * InvoiceParams from the current text and selections, and passes them to the host callback.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceInfoEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachTypeItem;
import www.lvchehui.com.carteam.entity.item.InvoiceType;
import www.lvchehui.com.carteam.entity.item.InvoiceTypeItem;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.InvoiceParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.input.DecimalInputWatcher;

public  class InvoiceSetFragment extends BaseFragment {
    /**
     * Bundle key written by newInstance and read back in initData; both must use this same
     * constant.
     */
    private static final String ARG_VEHICLE_DEMAND_GID = "arg_vehicle_demand_gid";

    @BindView(R.id.tv_warn_relative_order)
    TextView mTvWarnRelativeOrder;
    @BindView(R.id.tv_warn_outer_quote)
    TextView mTvWarnOuterQuote;
    @BindView(R.id.ll_warn_set_invoice)
    LinearLayout mLlWarnSetInvoice;
    @BindView(R.id.tv_relative_order)
    TextView mTvRelativeOrder;
    @BindView(R.id.ll_relative_order)
    LinearLayout mLlRelativeOrder;
    @BindView(R.id.et_invoice_price)
    EditText mEtInvoicePrice;
    @BindView(R.id.et_applicator_des)
    EditText mEtApplicatorDes;
    @BindView(R.id.rcv_invoice_type_approach)
    RecyclerView mRcvInvoiceTypeApproach;
    @BindView(R.id.ll_invoice_type_approach)
    LinearLayout mLlInvoiceTypeApproach;
    @BindView(R.id.et_consignee)
    EditText mEtConsignee;
    @BindView(R.id.et_consignee_phone)
    EditText mEtConsigneePhone;
    @BindView(R.id.et_contact_address)
    EditText mEtContactAddress;
    @BindView(R.id.ll_contact_address)
    LinearLayout mLlContactAddress;
    @BindView(R.id.et_media_approach)
    EditText mEtMediaApproach;
    @BindView(R.id.ll_media_approach)
    LinearLayout mLlMediaApproach;
    @BindView(R.id.et_invoice_header)
    EditText mEtInvoiceHeader;
    @BindView(R.id.et_tax_num)
    EditText mEtTaxNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_address_phone_hint)
    TextView mTvAddressPhoneHint;
    @BindView(R.id.et_address_phone)
    EditText mEtAddressPhone;
    @BindView(R.id.tv_bank_hint)
    TextView mTvBankHint;
    @BindView(R.id.et_bank)
    EditText mEtBank;
    @BindView(R.id.rcv_invoice_type)
    RecyclerView mRcvInvoiceType;
    /**
     * Created in onViewCreated and null before that, which is why the selection getters check for
     * null.
     */
    private TypeItemsListAdapter<InvoiceApproachTypeItem> approachAdapter;
    private TypeItemsListAdapter<InvoiceTypeItem> typeAdapter;
    /**
     * Taken from the fragment arguments; when null or empty, no order is loaded and the form
     * starts blank.
     */
    private String vehicleDemandGid;
    /**
     * Copied from the loaded order in fillVmOrder, so it stays null until that load succeeds and
     * is sent as null if the user submits earlier.
     */
    private String invoiceGid;

    /**
     * Copies the current field text and selections into a new InvoiceParams; submit calls it only
     * after validateInput passed. Both the express and electronic approaches write into
     * express_address. For example, ELECTRONIC with media text "M" sends express_address = "M" and
     * ignores whatever is in the contact address field. Face-to-face sets no address at all.
     */
    private InvoiceParams buildParams() {
        InvoiceParams params = new InvoiceParams();
        params.setVehicle_demand_gid(vehicleDemandGid);
        params.setInvoice_gid(invoiceGid);
        params.setTotal_money(EditTextUtils.getText(mEtInvoicePrice));
        params.setInvoice_remark(EditTextUtils.getText(mEtApplicatorDes));
        params.setExpress_consignee(EditTextUtils.getText(mEtConsignee));
        params.setExpress_phone(EditTextUtils.getText(mEtConsigneePhone));
        params.setInvoice_name(EditTextUtils.getText(mEtInvoiceHeader));
        params.setExpress_tax_no(EditTextUtils.getText(mEtTaxNum));
        InvoiceApproachType approachType = getSelectedApproachType();
        if (approachType != null) {
            if (approachType == InvoiceApproachType.APPROACH_EXPRESS) {
                params.setExpress_address(EditTextUtils.getText(mEtContactAddress));
            }
            if (approachType == InvoiceApproachType.APPROACH_ELECTRONIC) {
                params.setExpress_address(EditTextUtils.getText(mEtMediaApproach));
            }
            // The approach is set only when one is selected; validateInput has already rejected
            // the case where none is.
            params.setInvoice_type(approachType);
        }
        InvoiceType invoiceType = getSelectedInvoiceType();
        if (invoiceType != null) {
            params.setIn_type(invoiceType);
            // Address/phone and bank details are read only for SPECIAL, so text left in those
            // fields after switching back to NORMAL is not sent.
            if (invoiceType == InvoiceType.SPECIAL) {
                params.setAddress_info(EditTextUtils.getText(mEtAddressPhone));
                params.setAccount_info(EditTextUtils.getText(mEtBank));
            }
        }
        return params;
    }

    private void initApproachList() {
        // Seeds the list from APPROACH_UNKNOWN. Every toggle re-runs updateApproachViews, and a
        // null selected item hides both address rows.
        approachAdapter = new TypeItemsListAdapter<>(InvoiceApproachTypeItem.items(InvoiceApproachType.APPROACH_UNKNOWN.getType()), R.layout.item_text_option, true, true, new TypeItemsListAdapter.OnItemToggleListener<InvoiceApproachTypeItem>() {
            @Override
            public void onItemToggle(int layoutPosition, InvoiceApproachTypeItem selectedItem) {
                updateApproachViews(selectedItem == null ? null : selectedItem.getType());
            }
        });
        mRcvInvoiceTypeApproach.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvInvoiceTypeApproach.setAdapter(approachAdapter);
    }

    private void initTypeList() {
        // Lays the list out horizontally and seeds it from NORMAL. The hints are then set
        // explicitly to NORMAL so the red markers start cleared, matching that seed.
        typeAdapter = new TypeItemsListAdapter<>(InvoiceTypeItem.items(InvoiceType.NORMAL.getType()), R.layout.item_text_option_horizontal, true, false, new TypeItemsListAdapter.OnItemToggleListener<InvoiceTypeItem>() {
            @Override
            public void onItemToggle(int layoutPosition, InvoiceTypeItem selectedItem) {
                updateTypeHints(selectedItem == null ? null : selectedItem.getType());
            }
        });
        mRcvInvoiceType.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mRcvInvoiceType.setAdapter(typeAdapter);
        //Default is not special
        updateTypeHints(InvoiceType.NORMAL);
    }

    /**
     * Returns at the first failing check, so the user sees only one toast at a time. For example,
     * an empty price together with an empty header reports only the price. The checks that depend
     * on the approach and on SPECIAL run last, because they use the two selections read earlier.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtInvoicePrice.getText())) {
            showToast(R.string.message_no_invoice_money);
            return false;
        }
        if (TextUtils.isEmpty(mEtApplicatorDes.getText())) {
            showToast(R.string.message_no_request_desc);
            return false;
        }
        InvoiceType invoiceType = getSelectedInvoiceType();
        if (invoiceType == null) {
            showToast("请选择发票类型");
            return false;
        }
        InvoiceApproachType approachType = getSelectedApproachType();
        if (approachType == null) {
            showToast("请选择发票途径");
            return false;
        }
        if (TextUtils.isEmpty(mEtConsignee.getText())) {
            showToast(R.string.message_no_consignee);
            return false;
        }
        if (TextUtils.isEmpty(mEtConsigneePhone.getText())) {
            showToast(R.string.message_no_consignee_phone);
            return false;
        }
        if (TextUtils.isEmpty(mEtInvoiceHeader.getText())) {
            showToast(R.string.message_no_invoice_title);
            return false;
        }
        if (TextUtils.isEmpty(mEtTaxNum.getText())) {
            showToast(R.string.message_no_tax_number);
            return false;
        }
        // Face-to-face needs neither address field; express needs the contact address and
        // electronic needs the media field.
        if (approachType == InvoiceApproachType.APPROACH_EXPRESS && TextUtils.isEmpty(mEtContactAddress.getText())) {
            showToast(R.string.message_no_contact_address);
            return false;
        }
        if (approachType == InvoiceApproachType.APPROACH_ELECTRONIC && TextUtils.isEmpty(mEtMediaApproach.getText())) {
            showToast(R.string.message_no_media_approach);
            return false;
        }
        // These two checks match the red markers that updateTypeHints puts on the SPECIAL hints.
        if (invoiceType == InvoiceType.SPECIAL) {
            if (TextUtils.isEmpty(mEtAddressPhone.getText())) {
                showToast(R.string.message_no_address_phone);
                return false;
            }
            if (TextUtils.isEmpty(mEtBank.getText())) {
                showToast(R.string.message_no_bank);
                return false;
            }
        }
        return true;
    }

    private void submit() {
        if (!validateInput()) {
            return;
        }
        // If no host implementing the callback is found, the valid params are silently dropped.
        if (getCallback() != null) {
            getCallback().onInvoiceParamsGot(buildParams());
        }
    }

    /**
     * Stores the gid in the arguments Bundle so that initData can read it back when the fragment
     * is recreated.
     */
    public static InvoiceSetFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_DEMAND_GID, gid);
        InvoiceSetFragment fragment = new InvoiceSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_set;
    }

    /**
     * All four views forward their clicks here, but only the submit button does anything; the
     * other three fall through to default.
     */
    @OnClick({R.id.tv_warn_relative_order,R.id.tv_warn_outer_quote,R.id.ll_relative_order,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached before any load starts, so the price text that fillVmOrder sets
        // later also passes through it.
        mEtInvoicePrice.addTextChangedListener(new DecimalInputWatcher(mEtInvoicePrice));
        initApproachList();
        initTypeList();
        // Without a demand gid the form keeps its defaults and no request is made.
        if (!TextUtils.isEmpty(vehicleDemandGid)) {
            loadVmOrder(vehicleDemandGid);
        }
    }

    /**
     * Uses the adapter's first selected item. Returns null before the adapter exists or when
     * nothing is selected.
     */
    private InvoiceApproachType getSelectedApproachType() {
        if (approachAdapter != null && approachAdapter.getFirstSelectedItem() != null) {
            return approachAdapter.getFirstSelectedItem().getType();
        }
        return null;
    }

    private InvoiceType getSelectedInvoiceType() {
        if (typeAdapter != null && typeAdapter.getFirstSelectedItem() != null) {
            return typeAdapter.getFirstSelectedItem().getType();
        }
        return null;
    }

    /**
     * Looks up the host again on every call instead of caching it; callers must handle a null
     * result.
     */
    public InvoiceParamsCallback getCallback() {
        return FragmentHostFinder.findHost(this,InvoiceParamsCallback.class);
    }

    private void loadInvoiceDetail(String gid) {
        showLoading();
        // A null entity counts as a failed load and shows the server message. Loading is dismissed
        // in onFinished on either path.
        XbcClient.invoiceDetail(gid, new EntityObserver<InvoiceDetailEntity>() {
            @Override
            protected void onGot(InvoiceDetailEntity entity, String message, int code) {
                if (entity != null) {
                    fillInvoiceDetail(entity);
                } else {
                    showToast(message);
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
                dismissLoading();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing arguments leave vehicleDemandGid null, which onViewCreated treats as nothing to
        // load.
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            vehicleDemandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
        }
    }

    private void loadVmOrder(String gid) {
        showLoading();
        // The detail load is chained inside this success branch because invoiceGid is known only
        // after fillVmOrder has run.
        XbcClient.vmOrderDetail(gid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity entity, String message, int code) {
                if (entity != null) {
                    fillVmOrder(entity);
                    if (!TextUtils.isEmpty(invoiceGid)) {
                        loadInvoiceDetail(invoiceGid);
                    }
                } else {
                    showToast(message);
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
                dismissLoading();
            }
        });
    }

    private void updateTypeHints(InvoiceType type) {
        // A null type leaves the markers as they were.
        if (type != null) {
            switch (type) {
                case NORMAL:
                    mTvAddressPhoneHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mTvBankHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case SPECIAL:
                    mTvAddressPhoneHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_shape_point_red, 0);
                    mTvBankHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_shape_point_red, 0);
                    break;
            }
        }
    }

    private void updateApproachViews(InvoiceApproachType type) {
        // A null type (no selection) hides both address rows; each case below shows at most one of
        // them.
        if (type == null) {
            mLlContactAddress.setVisibility(View.GONE);
            mLlMediaApproach.setVisibility(View.GONE);
        } else {
            switch (type) {
                case APPROACH_EXPRESS:
                    mLlContactAddress.setVisibility(View.VISIBLE);
                    mLlMediaApproach.setVisibility(View.GONE);
                    break;
                case APPROACH_FACE_TO_FACE:
                    mLlContactAddress.setVisibility(View.GONE);
                    mLlMediaApproach.setVisibility(View.GONE);
                    break;
                case APPROACH_ELECTRONIC:
                    mLlContactAddress.setVisibility(View.GONE);
                    mLlMediaApproach.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void fillInvoiceDetail(InvoiceDetailEntity entity) {
        // Writes all four fields without checking for empty values, so an empty value clears text
        // that fillVmOrder set. The contact address is written even when the approach is
        // electronic.
        mEtTaxNum.setText(entity.express_tax_no);
        mEtContactAddress.setText(entity.express_address);
        mEtAddressPhone.setText(entity.address_info);
        mEtBank.setText(entity.account_info);
    }

    /**
     * Fills the form from the order, then from its invoice_info. Values from invoice_info win over
     * the order's contact name, phone and company name, but only when they are non-empty.
     */
    private void fillVmOrder(VmOrderDetailEntity entity) {
        if (!TextUtils.isEmpty(entity.request_order)) {
            mTvWarnRelativeOrder.setText(entity.request_order);
        }
        mTvWarnOuterQuote.setText(NumberUtils.formatYuanString(entity.quote_money));
        // Must be set here because loadVmOrder checks it right after this method returns to decide
        // whether to load the invoice detail.
        invoiceGid = entity.invoice_gid;
        if (!TextUtils.isEmpty(entity.contact_name)) {
            mEtConsignee.setText(entity.contact_name);
        }
        if (!TextUtils.isEmpty(entity.contact_phone)) {
            mEtConsigneePhone.setText(entity.contact_phone);
        }
        if (!TextUtils.isEmpty(entity.company_name)) {
            mEtInvoiceHeader.setText(entity.company_name);
        }
        InvoiceInfoEntity detailEntity = entity.invoice_info;
        if (detailEntity != null) {
            // The price is filled only when it parses to a non-zero value. For example, "0.00"
            // leaves the field empty, so validateInput still asks for a price.
            if (NumberUtils.parseDoubleOrDefault(detailEntity.total_money) != 0)
            mEtInvoicePrice.setText(NumberUtils.formatDecimalString(entity.invoice_info.total_money));
            mEtApplicatorDes.setText(entity.invoice_info.invoice_remark);
            InvoiceApproachType type = InvoiceApproachType.getTypeByCode(entity.invoice_info.invoice_type);
            // An unknown code leaves the list as initialised. Otherwise the items are rebuilt from
            // the stored code and the address rows are updated to match, since setItems may not
            // fire the toggle listener.
            if (approachAdapter != null && type != InvoiceApproachType.APPROACH_UNKNOWN) {
                approachAdapter.setItems(InvoiceApproachTypeItem.items(entity.invoice_info.invoice_type));
                updateApproachViews(type);
            }
            if (!TextUtils.isEmpty(entity.invoice_info.express_consignee)) {
                mEtConsignee.setText(entity.invoice_info.express_consignee);
            }
            if (!TextUtils.isEmpty(entity.invoice_info.express_phone)) {
                mEtConsigneePhone.setText(entity.invoice_info.express_phone);
            }
            if (!TextUtils.isEmpty(entity.invoice_info.invoice_name)) {
                mEtInvoiceHeader.setText(entity.invoice_info.invoice_name);
            }
            // Set without an emptiness check, unlike the fields above, so an empty stored tax
            // number clears the field.
            mEtTaxNum.setText(entity.invoice_info.express_tax_no);
            // This mirrors buildParams: express and electronic addresses share express_address.
            // Face-to-face and unknown codes fall back to the contact address field.
            if (type == InvoiceApproachType.APPROACH_EXPRESS) {
                mEtContactAddress.setText(entity.invoice_info.express_address);
            } else if (type == InvoiceApproachType.APPROACH_ELECTRONIC) {
                mEtMediaApproach.setText(entity.invoice_info.express_address);
            } else {
                mEtContactAddress.setText(entity.invoice_info.express_address);
            }
        }
    }
}
