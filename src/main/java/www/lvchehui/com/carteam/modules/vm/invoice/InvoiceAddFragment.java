/*
 * Drives a form for creating or editing an invoice request. When the fragment is built with an
 * invoice gid, it loads that invoice from the server and fills the form; otherwise the form starts
 * empty with the normal invoice type chosen. Two toggle lists pick the delivery approach and the
 * invoice type: the approach decides which address field is shown, and the type decides whether
 * the address/phone and bank hints carry a required marker. Orders picked in the related-order
 * search screen come back through onActivityResult. Their gids are kept as the tag of the order
 * label, and the first order's invoice info prefills the fields. Submit validates the form, builds
 * InvoiceParams and hands them to a host implementing InvoiceParamsCallback, so the fragment does
 * not send them itself.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.app.Activity;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.invoice.InvoiceDetailEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceInfoEntity;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachTypeItem;
import www.lvchehui.com.carteam.entity.item.InvoiceType;
import www.lvchehui.com.carteam.entity.item.InvoiceTypeItem;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.search.RelatedOrdersSearchActivity;
import www.lvchehui.com.carteam.request.InvoiceParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.input.DecimalInputWatcher;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * One screen serves both new and existing invoices. The only difference is whether invoiceGid is
 * set, which triggers the detail load and is sent back as invoice_gid.
 */
public class InvoiceAddFragment extends BaseFragment {

    /**
     * Stores the gid under the same key that initData reads back. A null or empty gid gives a
     * blank form for a new invoice.
     */
    public static InvoiceAddFragment newInstance(String invoiceGid) {

        Bundle bundle = new Bundle();
        bundle.putString("arg_invoice_gid", invoiceGid);

        InvoiceAddFragment fragment = new InvoiceAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
    @BindView(R.id.rcv_invoice_type)
    RecyclerView mRcvInvoiceType;
    @BindView(R.id.ll_invoiceTypeApproach)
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

    /**
     * Created in initApproachList. Its toggle callback and getFirstSelectedItem are the only ways
     * the selected approach is read.
     */
    private TypeItemsListAdapter<InvoiceApproachTypeItem> approachAdapter;
    private TypeItemsListAdapter<InvoiceTypeItem> typeAdapter;
    /**
     * Stays null when no arguments are given. onViewCreated then skips the detail load, and
     * buildInvoiceParams sends a null invoice gid.
     */
    private String invoiceGid;

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_add_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Without arguments the gid stays null and the fragment behaves as an add form.
        if (getArguments() != null) {
            invoiceGid = getArguments().getString("arg_invoice_gid");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initial state: the read-only order warning is hidden and the order picker is shown.
        // fillFromDetail swaps these when the loaded invoice already has an order.
        mLlWarnSetInvoice.setVisibility(View.GONE);
        mLlRelativeOrder.setVisibility(View.VISIBLE);

        // setText calls made later by fillFromDetail also pass through this watcher.
        mEtInvoicePrice.addTextChangedListener(new DecimalInputWatcher(mEtInvoicePrice));

        // The adapters must exist before any detail response arrives. fillFromDetail only rebuilds
        // the lists when the adapters are non-null, so otherwise the saved approach and type would
        // be lost.
        initApproachList();
        initInvoiceTypeList();

        if (!TextUtils.isEmpty(invoiceGid)) {
            loadInvoiceDetail(invoiceGid);
        }
        UserSession.setTypeClick("InvoiceAdd");
    }

    /**
     * A spinner is shown for the request and dismissed in onFinished. A response with no entity
     * shows the server's message, and a failed call shows its error, so the form stays as it was
     * in both cases.
     */
    private void loadInvoiceDetail(String invoiceGid) {
        showLoading();

        XbcClient.invoiceDetail(invoiceGid, new EntityObserver<InvoiceDetailEntity>() {
            @Override
            protected void onGot(@Nullable InvoiceDetailEntity s, String errorMsg, int errorCode) {
                if (s != null) {
                    fillFromDetail(s);
                } else {
                    showToast(errorMsg);
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissLoading();
            }
        });
    }

    /**
     * Fills the form from a saved invoice. When it has an order, the order picker is replaced by
     * the warning line with the order number, and the order gid goes into the label tag so
     * buildInvoiceParams still sends it. The same express_address value goes to the contact
     * address field for express or to the media field for electronic. Face-to-face or an unmatched
     * code leaves both empty.
     */
    private void fillFromDetail(InvoiceDetailEntity entity) {
        if (entity.order_data != null) {
            mLlRelativeOrder.setVisibility(View.GONE);
            mLlWarnSetInvoice.setVisibility(View.VISIBLE);
            mTvWarnRelativeOrder.setText(entity.order_data.request_order);
            setRelatedOrderGid(entity.order_data.order_gid);
        }
        mTvWarnOuterQuote.setText(NumberUtils.formatYuanString(entity.quote_money));
        mEtInvoicePrice.setText(NumberUtils.formatDecimalString(entity.total_money));
        mEtApplicatorDes.setText(entity.invoice_remark);

        // The approach list is rebuilt from the saved code, and the address panels are matched to
        // it.
        InvoiceApproachType approach = InvoiceApproachType.getTypeByCode(entity.invoice_type);
        if (approachAdapter != null) {
            approachAdapter.setItems(InvoiceApproachTypeItem.items(entity.invoice_type));
            updateApproachVisibility(approach);
        }

        InvoiceType invoiceType = InvoiceType.getTypeByCode(entity.in_type);
        if (typeAdapter != null) {
            typeAdapter.setItems(InvoiceTypeItem.items(entity.in_type));
            updateInvoiceTypeIcons(invoiceType);
        }

        mEtConsignee.setText(entity.express_consignee);
        mEtConsigneePhone.setText(entity.express_phone);
        mEtInvoiceHeader.setText(entity.invoice_name);
        mEtTaxNum.setText(entity.express_tax_no);

        if (approach == InvoiceApproachType.APPROACH_EXPRESS) {
            mEtContactAddress.setText(entity.express_address);
        } else if (approach == InvoiceApproachType.APPROACH_ELECTRONIC) {
            mEtMediaApproach.setText(entity.express_address);
        }

        mEtAddressPhone.setText(entity.address_info);
        mEtBank.setText(entity.account_info);
    }

    /**
     * The listed ids must match the click bindings in the view-binding class, which route these
     * four views here.
     */
    @OnClick({R.id.tv_warn_relative_order, R.id.tv_warn_outer_quote, R.id.ll_relative_order, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_warn_relative_order:
            case R.id.tv_warn_outer_quote:
                onWarnClicked();
                break;
            case R.id.ll_relative_order:
                openRelatedOrderSearch();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void initApproachList() {
        // The list starts from the unknown-approach items. updateApproachVisibility has no case
        // for APPROACH_UNKNOWN, so both address panels keep their layout visibility until an item
        // is toggled.
        approachAdapter = new TypeItemsListAdapter<>(InvoiceApproachTypeItem.items(InvoiceApproachType.APPROACH_UNKNOWN.getType()),
                R.layout.item_invoice_type, true, true,
                new TypeItemsListAdapter.OnItemToggleListener<InvoiceApproachTypeItem>() {
                    @Override
                    public void onItemToggle(int position, @Nullable InvoiceApproachTypeItem item) {
                        InvoiceApproachType approach = null;
                        if (item != null) {
                            approach = item.getType();
                        }
                        updateApproachVisibility(approach);
                    }
                });
        mRcvInvoiceTypeApproach.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvInvoiceTypeApproach.setAdapter(approachAdapter);
        updateApproachVisibility(InvoiceApproachType.APPROACH_UNKNOWN);
    }

    private void initInvoiceTypeList() {
        // Normal is preselected here and its markers are cleared below, so the address/phone and
        // bank fields start as optional.
        typeAdapter = new TypeItemsListAdapter<>(InvoiceTypeItem.items(InvoiceType.NORMAL.getType()),
                R.layout.item_invoice_type_spec, true, false,
                new TypeItemsListAdapter.OnItemToggleListener<InvoiceTypeItem>() {
                    @Override
                    public void onItemToggle(int position, @Nullable InvoiceTypeItem item) {
                        InvoiceType type = null;
                        if (item != null) {
                            type = item.getType();
                        }
                        updateInvoiceTypeIcons(type);
                    }
                });

        // The type items are laid out in one horizontal row.
        mRcvInvoiceType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRcvInvoiceType.setAdapter(typeAdapter);
        updateInvoiceTypeIcons(InvoiceType.NORMAL);
    }

    /**
     * A null type, from a deselection, leaves the markers as they were. Special puts icon_must at
     * the end of both hints, matching validateInput, which only requires those two fields for
     * SPECIAL.
     */
    private void updateInvoiceTypeIcons(InvoiceType type) {
        if (type == null) {
            return;
        }

        switch (type) {
            case NORMAL:
                mTvAddressPhoneHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvBankHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case SPECIAL:
                mTvAddressPhoneHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_must, 0);
                mTvBankHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_must, 0);
                break;
        }
    }

    /**
     * Express shows only the contact address, electronic shows only the media field, and
     * face-to-face or null hides both. Any other value changes nothing.
     */
    private void updateApproachVisibility(InvoiceApproachType approach) {
        if (approach == null) {
            mLlContactAddress.setVisibility(View.GONE);
            mLlMediaApproach.setVisibility(View.GONE);
            return;
        }

        switch (approach) {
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

    private void onWarnClicked() {

    }

    /**
     * Passed to the search screen as the current selection. It is cleared on every OK result and
     * then refilled by showRelatedOrders.
     */
    private ArrayList<RelatedOrderItemEntity> relatedOrders = new ArrayList<>();

    private void openRelatedOrderSearch() {
        Intent searchIntent = RelatedOrdersSearchActivity.createIntent(getContext(), true, relatedOrders);
        // The same request code is matched in onActivityResult.
        startActivityForResult(searchIntent, 0x64);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled search returns before anything is cleared, so the previous selection and
        // label stay.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0x64:
                // An OK result with no orders clears the list, the label and the stored gids.
                List<RelatedOrderItemEntity> results = RelatedOrdersSearchActivity.getResultOrders(data);
                relatedOrders.clear();
                if (results == null || results.isEmpty()) {
                    showRelatedOrders(null);
                    return;
                }
                showRelatedOrders(results);

                // Only the first order's invoice info prefills the form. For example, picking
                // three orders uses the first one's consignee and tax number.
                if (results.get(0).invoice_info != null) {
                    fillFromInfo(results.get(0).invoice_info);
                }
                break;
        }
    }

    /**
     * Copies invoice info into the form. express_address always goes to the contact address field,
     * whatever approach is selected, and the media field is untouched. A null field value clears
     * its EditText.
     */
    private void fillFromInfo(InvoiceInfoEntity entity) {
        mEtConsignee.setText(entity.express_consignee);
        mEtConsigneePhone.setText(entity.express_phone);
        mEtContactAddress.setText(entity.express_address);
        mEtInvoiceHeader.setText(entity.invoice_name);
        mEtTaxNum.setText(entity.express_tax_no);
        mEtAddressPhone.setText(entity.address_info);
        mEtBank.setText(entity.account_info);
    }

    /**
     * One order shows its order number; several show a count. All gids are stored joined by
     * commas, for example "a1,b2,c3". A null list clears the label and the stored gids.
     */
    private void showRelatedOrders(List<RelatedOrderItemEntity> results) {
        if (results != null) {
            int count = results.size();
            if (count == 1) {
                mTvRelativeOrder.setText(OrderDisplayHelper.orderNumberLabel((results.get(0)).request_order));
            } else {
                // Here count is at least 2, because onActivityResult handles an empty result
                // before calling this. For example, 3 orders show the formatted string with 3.
                mTvRelativeOrder.setText(String.format(Locale.getDefault(), getString(R.string.selected_order_num_format), count));
            }

            List<String> orderGids = new ArrayList<>();
            for (RelatedOrderItemEntity order :
                    results) {
                orderGids.add(order.gid);
            }
            // Because onActivityResult cleared relatedOrders first, it now holds only the latest
            // picks.
            relatedOrders.addAll(results);
            setRelatedOrderGid(TextUtils.join(",", orderGids));
        } else {
            mTvRelativeOrder.setText(null);
            setRelatedOrderGid(null);
        }
    }

    // The selected order gids are kept as the tag of the order label.
    private void setRelatedOrderGid(String orderGid) {
        mTvRelativeOrder.setTag(orderGid);
    }

    /**
     * Returns null when no tag was set or the tag is not a String. In that case buildInvoiceParams
     * sends no vehicle demand gid.
     */
    private String getRelatedOrderGid() {
        String orderGid = null;
        if (mTvRelativeOrder.getTag() instanceof String) {
            orderGid = (String) mTvRelativeOrder.getTag();
        }

        return orderGid;
    }

    /**
     * If no host implements InvoiceParamsCallback, a valid submit does nothing.
     */
    private void submit() {
        boolean isValid = validateInput();
        if (!isValid) {
            return;
        }

        InvoiceParamsCallback callback = getCallback();
        if (callback != null) {
            callback.onInvoiceParamsGot(buildInvoiceParams());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one toast names one missing
     * field. Price, description, type, approach, consignee, phone, header and tax number are
     * always required. The contact address is required only for express, the media field only for
     * electronic, and address/phone plus bank only for SPECIAL. For example, SPECIAL with
     * electronic needs the media field, address/phone and bank.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(mEtInvoicePrice.getText())) {
            showToast(R.string.hint_input_invoice_price);
            return false;
        }

        if (TextUtils.isEmpty(mEtApplicatorDes.getText())) {
            showToast(R.string.hint_input_applicator_des);
            return false;
        }

        InvoiceType invoiceType = selectedInvoiceType();
        if (invoiceType == null) {
            showToast("请选择发票类型");
            return false;
        }

        InvoiceApproachType approachType = selectedApproachType();
        if (approachType == null) {
            showToast("请选择发票途径");
            return false;
        }

        if (TextUtils.isEmpty(mEtConsignee.getText())) {
            showToast(R.string.hint_input_consignee);
            return false;
        }

        if (TextUtils.isEmpty(mEtConsigneePhone.getText())) {
            showToast(R.string.hint_input_consignee_phone);
            return false;
        }

        if (TextUtils.isEmpty(mEtInvoiceHeader.getText())) {
            showToast(R.string.hint_input_invoice_header);
            return false;
        }

        if (TextUtils.isEmpty(mEtTaxNum.getText())) {
            showToast(R.string.hint_input_tex_num);
            return false;
        }

        if (approachType == InvoiceApproachType.APPROACH_EXPRESS) {
            if (TextUtils.isEmpty(mEtContactAddress.getText())) {
                showToast(R.string.hint_input_contact_address);
                return false;
            }
        }

        if (approachType == InvoiceApproachType.APPROACH_ELECTRONIC) {
            if (TextUtils.isEmpty(mEtMediaApproach.getText())) {
                showToast(R.string.hint_input_media_approach);
                return false;
            }
        }

        if (invoiceType == InvoiceType.SPECIAL) {
            if (TextUtils.isEmpty(mEtAddressPhone.getText())) {
                showToast(R.string.hint_input_address_connect_info_default);
                return false;
            }

            if (TextUtils.isEmpty(mEtBank.getText())) {
                showToast(R.string.hint_input_bank_info_default);
                return false;
            }
        }
        return true;
    }

    @Nullable
    private InvoiceApproachType selectedApproachType() {
        InvoiceApproachType approachType = null;
        if (approachAdapter != null) {
            InvoiceApproachTypeItem item = approachAdapter.getFirstSelectedItem();
            if (item != null) {
                approachType = item.getType();
            }
        }
        return approachType;
    }

    @Nullable
    private InvoiceType selectedInvoiceType() {
        InvoiceType invoiceType = null;
        if (typeAdapter != null) {
            InvoiceTypeItem typeItem = typeAdapter.getFirstSelectedItem();
            if (typeItem != null) {
                invoiceType = typeItem.getType();
            }
        }

        return invoiceType;
    }

    /**
     * The vehicle demand gid comes from the label tag and may be a comma-joined list such as
     * "a1,b2". express_address carries the contact address for express or the media text for
     * electronic, and face-to-face sends neither. Address/phone and bank are set only when typed
     * and only inside the type branch, which validateInput ensures is taken.
     */
    private InvoiceParams buildInvoiceParams() {
        InvoiceParams invoiceParams = new InvoiceParams();
        invoiceParams.setVehicle_demand_gid(getRelatedOrderGid());

        invoiceParams.setInvoice_gid(invoiceGid);
        invoiceParams.setTotal_money(EditTextUtils.getText(mEtInvoicePrice));
        invoiceParams.setInvoice_remark(EditTextUtils.getText(mEtApplicatorDes));
        invoiceParams.setExpress_consignee(EditTextUtils.getText(mEtConsignee));
        invoiceParams.setExpress_phone(EditTextUtils.getText(mEtConsigneePhone));
        invoiceParams.setInvoice_name(EditTextUtils.getText(mEtInvoiceHeader));
        invoiceParams.setExpress_tax_no(EditTextUtils.getText(mEtTaxNum));

        InvoiceApproachType approachType = selectedApproachType();
        if (approachType != null) {
            if (approachType == InvoiceApproachType.APPROACH_EXPRESS) {
                invoiceParams.setExpress_address(EditTextUtils.getText(mEtContactAddress));
            }

            if (approachType == InvoiceApproachType.APPROACH_ELECTRONIC) {
                invoiceParams.setExpress_address(EditTextUtils.getText(mEtMediaApproach));
            }

            invoiceParams.setInvoice_type(approachType);
        }

        InvoiceType type = selectedInvoiceType();
        if (type != null) {
            invoiceParams.setIn_type(type);

            String address = EditTextUtils.getText(mEtAddressPhone);
            if (!TextUtils.isEmpty(address)) {
                invoiceParams.setAddress_info(address);
            }
            String bank = EditTextUtils.getText(mEtBank);

            if (!TextUtils.isEmpty(bank)) {
                invoiceParams.setAccount_info(bank);
            }
        }

        return invoiceParams;
    }

    /**
     * Returns null when no host implementing InvoiceParamsCallback is found, and submit checks for
     * that.
     */
    @Nullable
    public InvoiceParamsCallback getCallback() {
        return FragmentHostFinder.findHost(this, InvoiceParamsCallback.class);
    }
}
