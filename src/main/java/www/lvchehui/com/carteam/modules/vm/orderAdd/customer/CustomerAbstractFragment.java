/*
 * Collects customer details for a vehicle order form and hands them to the hosting screen as
 * VmCustomerParams. The form is filled in one of two ways. A customer lookup either calls
 * fillFromDetail or, when nothing is found, setTemporaryCustomer; an existing order is loaded with
 * fillFromOrder. Subclasses decide how loadCustomer fetches the customer. The chosen customer type
 * is kept as the tag of the type view, and the unit row and unit picker depend on it. Submit and
 * save both run isInputValid, then buildParams, then pass the result to a host implementing
 * CustomerParamsCallback. The privacy switch stays on only after a bind-status query returns code
 * 1.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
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
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.RechargePrivacyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderFilterDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public abstract class CustomerAbstractFragment extends SimpleFragment implements SingleChoiceDialogFragment.OnItemCheckListener {

    @BindView(R.id.ll_customer_type)
    LinearLayout mLlCustomerType;
    @BindView(R.id.tv_customer_info_hint)
    TextView mTvCustomerInfoHint;
    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;
    @BindView(R.id.et_customer_name)
    ClearEditText mEtCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.et_customer_leader_name)
    ClearEditText mEtCustomerLeaderName;
    @BindView(R.id.et_customer_leader_phone)
    ClearEditText mEtCustomerLeaderPhone;
    @BindView(R.id.et_customer_amount)
    ClearEditText mEtCustomerAmount;
    @BindView(R.id.et_tour_num)
    ClearEditText mEtTourNum;
    @BindView(R.id.et_customer_impression)
    ClearEditText mEtCustomerImpression;
    @BindView(R.id.tv_customer_unit)
    TextView mTvCustomerUnit;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;

    @BindView(R.id.tv_switch_privacy_hint)
    TextView mTvSwitchPrivacyHint;
    @BindView(R.id.switch_privacy)
    SwitchCompat mSwitchPrivacy;

    /**
     * Customer and leader values supplied by callers; subclass arguments or applyCustomerInfo set
     * them before they are written into the views.
     */
    public String name;
    public String phone;
    public String leaderName;
    public String leaderPhone;

    public String vehicleDemandGid; //订单GID

    /**
     * Unit GID that buildParams sends only when non-empty. fillFromDetail replaces it only with a
     * non-empty value, so an earlier GID survives a lookup that returns none.
     */
    public String companyGid;

    /**
     * Last unit-type selection, either collective unit or outer motorcade. setCustomerType writes
     * it only for those two types, and a click on the unit picker is ignored while it is null.
     */
    private CustomerType customerType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_info;
    }

    /**
     * Looks up the host implementing CustomerParamsCallback; submit and save do nothing when this
     * returns null.
     */
    private CustomerParamsCallback getPresenter() {
        return FragmentHostFinder.findHost(this, CustomerParamsCallback.class);
    }

    private String getCustomerName() {
        return EditTextUtils.getText(mEtCustomerName);
    }

    private String getCustomerPhone() {
        return EditTextUtils.getText(mEtCustomerPhone);
    }

    /**
     * The type lives as the view's tag, set by setCustomerType; null means no type has been picked
     * yet.
     */
    private CustomerType getCustomerType() {
        if (mTvCustomerType.getTag() instanceof CustomerType) {
            return (CustomerType) mTvCustomerType.getTag();
        }
        return null;
    }

    private String getUnitName() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one hint shows: type,
     * then unit name for the two unit types, then name, then phone. A temporary customer with a
     * name and phone passes with no unit. A collective unit with empty unit text fails with a
     * toast instead of the warm hint.
     */
    private boolean isInputValid() {
        CustomerType type = getCustomerType();
        if (type == null) {
            showWarmHint(R.string.you_need_select_customer_type);
            return false;
        }

        if ((type == CustomerType.COLLECTIVE_UNIT || type == CustomerType.OUTER_MOTORCADE) && TextUtils.isEmpty(getUnitName())) {
            showToast(R.string.you_need_select_company);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerName())) {
            showWarmHint(R.string.please_enter_customer_name);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerPhone())) {
            showWarmHint(R.string.please_enter_customer_phone_num);
            return false;
        }

        return true;
    }


    @OnClick({R.id.tv_customer_type, R.id.tv_submit_order, R.id.tv_temporary_customer, R.id.tv_customer_unit, R.id.iv_privacy_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_type:
                showCustomerTypeDialog();
                break;
            case R.id.tv_customer_unit:
                // Without a recorded unit type the picker is not opened. Request code 100 is the
                // one matched in onActivityResult.
                if (customerType != null)
                    startActivityForResult(SelectUnitActivity.createIntent(getContext(), customerType, getUnitName()), 100);
                break;
            case R.id.tv_submit_order:
                // Validation runs before the host lookup; a failed check shows its hint and sends
                // nothing.
                if (isInputValid() && getPresenter() != null) {
                    getPresenter().onSubmit(buildParams());
                }
                break;
            case R.id.tv_temporary_customer:
                // Same checks as submit, but the params go to onSave instead.
                if (isInputValid() && getPresenter() != null) {
                    getPresenter().onSave(buildParams());
                }
                break;
            case R.id.iv_privacy_help:
                // Help dialog with one cancel button that has no click action, marked cancelable.
                CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(getContext());

                commonDialogBuilder.setTitle(R.string.privacy_dialog_title);
                commonDialogBuilder.setMessage(R.string.privacy_dialog_content);
                commonDialogBuilder.setSingleButton(R.string.cancel, null);

                commonDialogBuilder.setCancelable(true);

                commonDialogBuilder.create().show();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the three type options with the current type pre-checked, so reopening the dialog
     * shows the previous choice; with no type yet, none is checked. This fragment is set as target
     * with code 100, and onItemChecked applies the pick.
     */
    private void showCustomerTypeDialog() {
        final CustomerType tempCustomerType = getCustomerType();

        ArrayList<CheckableItem> customTypes = new ArrayList<>();

        customTypes.add(new CheckableItem(CustomerType.COLLECTIVE_UNIT.getType(), CustomerType.COLLECTIVE_UNIT.getDes(),
                (CustomerType.COLLECTIVE_UNIT == tempCustomerType)));

        customTypes.add(new CheckableItem(CustomerType.TEMPORARY_CUSTOMER.getType(), CustomerType.TEMPORARY_CUSTOMER.getDes(),
                (CustomerType.TEMPORARY_CUSTOMER == tempCustomerType)));

        customTypes.add(new CheckableItem(CustomerType.OUTER_MOTORCADE.getType(), CustomerType.OUTER_MOTORCADE.getDes(),
                (CustomerType.OUTER_MOTORCADE == tempCustomerType)));

        SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.newInstance("客户类型", customTypes);
        singleChoiceDialogFragment.setTargetFragment(this, 100);
        singleChoiceDialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), SingleChoiceDialogFragment.TAG);
    }


    /**
     * Applies a looked-up customer. A known type is shown. Type and unit stay editable only for a
     * temporary customer and are locked for every other type, including an unknown code, which
     * also leaves the type unset. Phone, unit name and impression are always overwritten from the
     * detail.
     */
    protected void fillFromDetail(CustomerDetailEntity detail) {
        CustomerType type = CustomerType.getTypeByCode(detail.type);
        if (type != CustomerType.UNKNOWN)
            setCustomerType(type);

        if (type == CustomerType.TEMPORARY_CUSTOMER) {
            mTvCustomerType.setEnabled(true);
            mTvCustomerUnit.setEnabled(true);
        } else {
            mTvCustomerType.setEnabled(false);
            mTvCustomerUnit.setEnabled(false);
        }
        if (!TextUtils.isEmpty(detail.company_gid)) {
            companyGid = detail.company_gid;
        }

        if (TextUtils.isEmpty(name)) {
            mEtCustomerName.setText(detail.name);
        }
        mEtCustomerPhone.setText(detail.phone);
        mTvCustomerUnit.setText(detail.company_name);
        mEtCustomerImpression.setText(detail.impression);
    }


    /**
     * Reads the current views into a new params object. contact_type is left unset when no type
     * was picked, and company_gid when no GID is known; the unit name is always sent. dypls_status
     * is 1 when the privacy switch is on, else 0.
     */
    public VmCustomerParams buildParams() {
        VmCustomerParams params = new VmCustomerParams();
        if (getCustomerType() != null)
            params.setContact_type(getCustomerType().getType());

        if (!TextUtils.isEmpty(companyGid))
            params.setCompany_gid(companyGid);

        params.setCompany_name(getUnitName());
        params.setContact_name(getCustomerName());
        params.setContact_phone(getCustomerPhone());
        params.setCar_users_name(EditTextUtils.getText(mEtCustomerLeaderName));
        params.setCar_users_phone(EditTextUtils.getText(mEtCustomerLeaderPhone));
        params.setGroup_number(EditTextUtils.getText(mEtTourNum));
        params.setImpression(EditTextUtils.getText(mEtCustomerImpression));
        params.setDypls_status(mSwitchPrivacy.isChecked() ? 1 : 0);

        return params;
    }


    /**
     * Used when no existing customer is found, so type and unit stay editable and the phone field
     * shows the phone that was looked up.
     */
    public void setTemporaryCustomer() {
        mEtCustomerPhone.setText(phone);
        setCustomerType(CustomerType.TEMPORARY_CUSTOMER);
        mTvCustomerType.setEnabled(true);
        mTvCustomerUnit.setEnabled(true);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful unit pick with request 100 updates the unit text, from the "unitName"
        // extra; companyGid is not changed here.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 100) {

                String unitName = data.getStringExtra("unitName");
                mTvCustomerUnit.setText(unitName);
            }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCustomerInfoHint.setText(Html.fromHtml(getString(R.string.customer_info_hint)));

        // Phone is not typed by the user; it is set only from code, by the lookup, the order or
        // the arguments.
        mEtCustomerPhone.setEnabled(false);

        // The switch has already toggled when this runs. Turning it on starts the bind-status
        // query, which decides whether it stays on; turning it off just updates the hint.
        mSwitchPrivacy.setOnClickListener(v -> {
            if (mSwitchPrivacy.isChecked()) {
                queryPrivacyBindStatus();
            } else {
                mSwitchPrivacy.setChecked(false);
                VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
            }
        });
    }

    private void queryPrivacyBindStatus() {
        // Code 1 means the privacy binding can be used, so the switch stays on. Any other code
        // shows the recharge prompt, which turns it off. A failed request turns it off through the
        // bind-failed dialog.
        XbcClient.queryBindStatus("", new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                if (code == 1) {
                    mSwitchPrivacy.setChecked(true);
                    VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, true);
                } else {
                    showRechargeDialog(msg);

                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
                showBindFailedDialog(msg);
            }
        });
    }


    /**
     * Resets the switch and hint before showing the server message, so the switch is off whenever
     * this dialog appears.
     */
    public void showBindFailedDialog(String msg) {
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
        mSwitchPrivacy.setChecked(false);
        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(getContext());

        commonDialogBuilder.setTitle(R.string.bind_privacy_dialog_title);
        commonDialogBuilder.setMessage(msg);
        commonDialogBuilder.setSingleButton(R.string.see_details, null);

        commonDialogBuilder.setCancelable(true);

        commonDialogBuilder.create().show();
    }

    /**
     * Same reset as the bind-failed dialog. The left button opens the recharge dialog in the child
     * fragment manager; the right one only closes.
     */
    public void showRechargeDialog(String msg) {
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
        mSwitchPrivacy.setChecked(false);

        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(getContext());

        commonDialogBuilder.setTitle(R.string.bind_privacy_dialog_title);
        commonDialogBuilder.setMessage(msg);

        // 充值

        commonDialogBuilder.setLeftButton("去充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialogFragment(RechargePrivacyDialogFragment.newInstance(), getChildFragmentManager(), VmOrderFilterDialogFragment.TAG);
            }
        });
        commonDialogBuilder.setRightButton("取消", null);

        commonDialogBuilder.setCancelable(true);

        commonDialogBuilder.create().show();
    }


    /**
     * name is stored before loadCustomer, so fillFromDetail will not overwrite a non-empty name.
     * The phone is stored here; fillFromDetail or setTemporaryCustomer writes it to the phone field.
     */
    public void applyCustomerInfo(String phone, String name, String companyGid) {
        this.name = name;
        this.phone = phone;

        if (!TextUtils.isEmpty(name)) {
            mEtCustomerName.setText(name);
        }

        loadCustomer(phone, companyGid);
    }

    /**
     * Restores an existing order. The switch and hint follow dypls_status and are on only for 1;
     * type and unit locking follow the same rule as fillFromDetail. Unlike fillFromDetail, every
     * text field including name is overwritten, and the people count is turned into text with
     * String.valueOf.
     */
    public void fillFromOrder(VmOrderDetailEntity orderDetailEntity) {
        mSwitchPrivacy.setChecked(orderDetailEntity.dypls_status == 1);
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, orderDetailEntity.dypls_status == 1);

        CustomerType type = CustomerType.getTypeByCode(orderDetailEntity.contact_type);
        if (type != CustomerType.UNKNOWN)
            setCustomerType(type);

        if (type == CustomerType.TEMPORARY_CUSTOMER) {
            mTvCustomerType.setEnabled(true);
            mTvCustomerUnit.setEnabled(true);
        } else {
            mTvCustomerType.setEnabled(false);
            mTvCustomerUnit.setEnabled(false);
        }

        mEtCustomerName.setText(orderDetailEntity.contact_name);
        mEtCustomerPhone.setText(orderDetailEntity.contact_phone);
        mTvCustomerUnit.setText(orderDetailEntity.company_name);
        mEtCustomerImpression.setText(orderDetailEntity.impression);
        mEtCustomerLeaderName.setText(orderDetailEntity.car_users_name);
        mEtCustomerLeaderPhone.setText(orderDetailEntity.car_users_phone);
        mEtCustomerAmount.setText(String.valueOf(orderDetailEntity.pepole_num));
        mEtTourNum.setText(orderDetailEntity.group_number);
    }


    /**
     * Fetches the customer for this phone and unit; both subclasses end in fillFromDetail or
     * setTemporaryCustomer.
     */
    protected abstract void loadCustomer(String phone, String companyGid);

    @Override
    public void onItemChecked(CheckableItem integerCheckableItem) {
        CustomerType selectedItem = CustomerType.getTypeByCode(integerCheckableItem.getType());
        setCustomerType(selectedItem);
    }


    /**
     * Stores the type as the view tag and shows its description. Only collective unit and outer
     * motorcade show the unit row and update customerType; other types hide the row and leave
     * customerType as it was.
     */
    private void setCustomerType(CustomerType customerType) {
        mTvCustomerType.setTag(customerType);
        mTvCustomerType.setText(customerType.getDes());

        if (customerType == CustomerType.COLLECTIVE_UNIT || customerType == CustomerType.OUTER_MOTORCADE) {
            mLlUnit.setVisibility(View.VISIBLE);
            //设置属性
            this.customerType = customerType;
        } else {
            mLlUnit.setVisibility(View.GONE);
        }
    }

}
