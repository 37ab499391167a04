/*
 * Bottom-sheet dialog for editing the customer on a vehicle demand order. Once the view exists, it
 * fetches the order detail for the gid given to newInstance and fills every field. The phone field
 * is locked, and for non-temporary customers the type and unit controls are locked too. The
 * selected customer type is stored as the tag of mTvCustomerType, and that tag drives the unit
 * row, the unit picker and validation. Lookups arriving through updateCustomer query the server
 * and either fill the form or reset it to a temporary customer. On confirm, the input is
 * validated, packed into VmCustomerParams and passed to the host that implements
 * CustomerParamsListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import java.util.Objects;

import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.CustomerModifyDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.SelectUnitActivity;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 订单客户信息编辑弹窗
 */
public class VmCustomerModifyDialogFragment extends BaseBottomSheetDialogFragment implements CustomerInfoUpdater {

    public static final String TAG = VmCustomerModifyDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_header)
    TextView mTvHeader;

    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;//客户类型

    @BindView(R.id.et_customer_name)
    ClearEditText mEtCustomerName;//客户姓名

    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;//客户电话

    @BindView(R.id.et_customer_impression)
    ClearEditText mEtCustomerImpression;//客户印象

    @BindView(R.id.et_customer_leader_name)
    ClearEditText mEtCustomerLeaderName;//用车人姓名

    @BindView(R.id.et_customer_leader_phone)
    ClearEditText mEtCustomerLeaderPhone;//用车人电话

    @BindView(R.id.et_tour_num)
    ClearEditText mEtTourNum;//团号

    @BindView(R.id.ll_customer_info)
    LinearLayout mLlCustomerInfo;//客户信息模块

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;

    @BindView(R.id.tv_customer_unit)
    TextView mTvCustomerUnit;

    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;

    /**
     * Read from the arguments in initEventAndData, then used both for loading the order detail and
     * for the order flow check.
     */
    private String vehicleDemandGid;
    private boolean typeSelectable = true;//客户类型是否可选
    /**
     * Set only by setCustomerType, and only for collective unit or outer motorcade. It stays null
     * until one of those is applied, and the unit picker opens only when it is non-null.
     */
    private CustomerType selectedType;

    /**
     * getCustomerCallback looks for this first on the host activity, then on the target fragment.
     */
    public interface CustomerParamsListener{

        /**
         * 编辑完毕，装填参数回调
         */
        void onCustomerParamsReady(VmCustomerParams params);
    }

    /**
     * onViewCreated passes vehicleDemandGid here, and the result fills the form. A null body or a
     * failed request only shows a toast with the server message and leaves the fields as they
     * were.
     */
    private void loadOrderDetail(final String requestStatus){
        XbcClient.vmOrderDetail(requestStatus, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity data, String msg, int code) {
                if (data != null){
                    fillFromOrder(data);
                }else {
                    showToast(msg);
                }
            }
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    //检查订单流程
   private void checkOrderFlow() {
       // The loading indicator is dismissed in onFinished, so it closes after both success and
       // failure.
       showLoading();
        XbcClient.OrderFlowCheck(vehicleDemandGid,new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showError(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                // Only result code 1 opens the customer picker. Any other code shows the returned
                // message in a one-button dialog.
                if (code==1){
                    showCustomerModify(); //跳转到修改客户信息
                }else {
                    showError(msg);
                }
            }
        });
    }

    //获取接口方
   private CustomerParamsListener getCustomerCallback(){
        // The activity wins when both the activity and the target fragment implement the listener.
        // With neither, this returns null and submit stops quietly after validation.
        if (getActivity() != null && getActivity() instanceof CustomerParamsListener){
            return (CustomerParamsListener)getActivity();
        }else if (getTargetFragment() != null && getTargetFragment() instanceof CustomerParamsListener){
            return (CustomerParamsListener)getTargetFragment();
        }
        return null;
    }

    //获取客户名称
    private String getCustomerName() {
        return EditTextUtils.getText(mEtCustomerName);
    }

    //获取客户电话
    private String getCustomerPhone() {
        return EditTextUtils.getText(mEtCustomerPhone);
    }


    /**
     * Stored under arg_vehicle_demand_gid, the key initEventAndData reads back.
     */
    public static VmCustomerModifyDialogFragment newInstance(String demand_gid) {
        Bundle args = new Bundle();
        args.putString("arg_vehicle_demand_gid", demand_gid);
        VmCustomerModifyDialogFragment fragment = new VmCustomerModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //获取客户类型
    private CustomerType getCustomerType() {
        // setCustomerType keeps the type as this view's tag. With no tag yet, UNKNOWN is returned,
        // and validateInput rejects it.
        if (mTvCustomerType.getTag() instanceof CustomerType){
            return (CustomerType) mTvCustomerType.getTag();
        }
        return CustomerType.UNKNOWN;
    }

    /**
     * Company name and unit name both read the same unit text view, so they match. The text is
     * read even while the unit row is hidden.
     */
    private String getCompanyName() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }

    private String getUnitName() {
        return EditTextUtils.getText(mTvCustomerUnit);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, vehicleDemandGid stays null, and that null reaches the detail load
        // and the flow check.
        if (getArguments() != null) {
            this.vehicleDemandGid = getArguments().getString("arg_vehicle_demand_gid");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvHeader.setText(R.string.title_customer_modify);

        mBtnCancel.setText(R.string.btn_dialog_cancel);
        mBtnConfirmSubmit.setText(R.string.btn_confirm_submit);
        // Each time the view is created, the fields are reloaded from the server and overwrite
        // anything typed before.
        loadOrderDetail(vehicleDemandGid);
    }

    //显示选择客户面板,编辑客户信息
    private void showCustomerModify(){

        CustomerModifyDialogFragment customerModifyDialogFragment = CustomerModifyDialogFragment.newInstance();
        // Setting this fragment as target lets the child dialog direct results to it. The unit
        // picker uses the same request code 100, and onActivityResult handles 100 by reading a
        // unitName extra.
        customerModifyDialogFragment.setTargetFragment(this,100);
        customerModifyDialogFragment.showDialog(getFragmentManager(),TAG);
    }

    //显示客户类型选择列表
    private void showTypePicker() {
        // Offers three types. A choice goes through setCustomerType, which also shows or hides the
        // unit row. Nothing opens while typeSelectable is false.
        if (this.typeSelectable){//客户类型可选
            DialogHelper.selectTypeFromArray(Objects.requireNonNull(getContext()), new CustomerType[]{CustomerType.TEMPORARY_CUSTOMER,
                            CustomerType.COLLECTIVE_UNIT, CustomerType.OUTER_MOTORCADE},
                    (index, type) -> setCustomerType(type));
        }
    }

    //提交，再次编辑客户信息
    private void submit(){
        // validateInput shows its own toast, so an invalid form simply returns here.
        if (!validateInput()) return;

        if (getCustomerCallback() != null){
            // The params are built from the current field contents; the dialog is not dismissed at
            // this point.
            getCustomerCallback().onCustomerParamsReady(buildCustomerParams());

        }
    }

    /**
     * 显示错误信息
     */
    protected void showError(String msg){
        // Builds a dialog with no title and a single confirm button, passing null as the button
        // action.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(null);
        builder.setMessage(msg);
        builder.setSingleButton(R.string.btn_dialog_confirm, null);
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    //检查非空
    protected boolean validateInput() {

        // Checks run in a fixed order and stop at the first failure: type, then company name for
        // unit types, then customer name, then phone. Example: a collective unit with empty unit
        // text fails at the company check even when name and phone are filled.
        if (getCustomerType() == CustomerType.UNKNOWN){
            showToast(R.string.toast_select_customer_type);
            return false;
        }
        if (getCustomerType() == CustomerType.COLLECTIVE_UNIT || getCustomerType() == CustomerType.OUTER_MOTORCADE){
            if (TextUtils.isEmpty(getCompanyName())){
                showToast(R.string.toast_input_company_name);
                return false;
            }
        }

        if (TextUtils.isEmpty(getCustomerName())){
            showToast(R.string.toast_input_customer_name_2);
            return false;
        }

        if (TextUtils.isEmpty(getCustomerPhone())){
            showToast(R.string.toast_input_customer_phone_2);
            return false;
        }
        return true;
    }

    //取值
    protected VmCustomerParams buildCustomerParams() {
        // Vehicle user name and phone, group number and impression are not validated, so they are
        // sent as read, possibly empty.
        VmCustomerParams customerParams = new VmCustomerParams();
        // The numeric code comes from the tagged type. submit never sends UNKNOWN because
        // validation rejects it first.
        customerParams.setContact_type(getCustomerType().getType());
        customerParams.setCompany_name(getCompanyName());
        customerParams.setContact_name(getCustomerName());
        customerParams.setContact_phone(getCustomerPhone());
        customerParams.setCar_users_name(EditTextUtils.getText(mEtCustomerLeaderName));
        customerParams.setCar_users_phone(EditTextUtils.getText(mEtCustomerLeaderPhone));
        customerParams.setGroup_number(EditTextUtils.getText(mEtTourNum));
        customerParams.setImpression(EditTextUtils.getText(mEtCustomerImpression));
        return customerParams;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_customer_modify_dialog;
    }


    /**
     * All seven clickable views are routed here. The header closes the dialog just as cancel does.
     */
    @OnClick({R.id.tv_header, R.id.tv_customer_type, R.id.btn_cancel, R.id.btn_confirm_submit, R.id.view_click_target,R.id.tv_customer_unit,R.id.order_flow_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_header:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            // This case has no action, so a click on this view does nothing.
            case R.id.view_click_target:
                break;
            case R.id.tv_customer_type:
                showTypePicker();
                break;
            case R.id.btn_confirm_submit:
                submit();
                break;
            case R.id.tv_customer_unit:
                // The picker receives the selected type and the current unit text. Its result
                // returns through onActivityResult with request code 100.
                if(selectedType!=null){ //选择单位名称
                   startActivityForResult(SelectUnitActivity.createIntent(getContext(),selectedType,getUnitName()), 100);
                }
                break;
            case R.id.order_flow_check:
                checkOrderFlow();//修改公司用户信息
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with code 100 is treated as a unit selection, and its unitName extra
        // replaces the unit text.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String unitName = data.getStringExtra("unitName");
            mTvCustomerUnit.setText(unitName);
        }

    }

    /**
     * Called when a lookup finds nothing or fails. It switches to a temporary customer, which
     * hides the unit row, and unlocks the type and unit controls. The phone field keeps whatever
     * enabled state it already had.
     */
    public void resetToTemporary() {
        setCustomerType(CustomerType.TEMPORARY_CUSTOMER);
        this.mTvCustomerType.setEnabled(true);
        this.mTvCustomerUnit.setEnabled(true);
    }

    @Override
    public void updateCustomer(String unitName, String contactName, String contactPhone) {
        fillCustomerFields(unitName, contactName, contactPhone);
    }

    /**
     * 填充客户数据
     */
    public void fillCustomerFields(String unitName, String contactName, String contactPhone) {
        // An empty contact name keeps the name already in the field, and the lookup runs either
        // way.
        if (!TextUtils.isEmpty(contactName))
            mEtCustomerName.setText(contactName);
        checkCustomerExists(unitName, contactPhone);
    }

    /**
     * 查询 api 返回的公共客户信息
     * @param unitName       企业名称
     * @param contactPhone   联系人电话
     */
    protected void checkCustomerExists(String unitName, String contactPhone) {
        // Looks the customer up by unit name and contact phone. A match fills the form and locks
        // controls for non-temporary types. No match, or a failed request, resets the form to a
        // temporary customer.
        XbcClient.vmIsCustomerExist(unitName, contactPhone, new EntityObserver<CustomerDetailEntity>() {
            @Override
            protected void onGot(CustomerDetailEntity data, String msg, int code) {
                if (data != null) {
                    fillFromCustomer(data);
                } else {
                    //没有查询到对应参数的客户，重置为临时客户
                    resetToTemporary();
                    LogUtils.logDebug(TAG, msg);
                }
            }

            @Override
            protected void onFailed(final String msg) {
                super.onFailed(msg);
                //查询客户失败，重置为临时客户
                LogUtils.logDebug(TAG, msg);
                resetToTemporary();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    //用订单详情填充客户信息
   private void fillFromOrder(VmOrderDetailEntity data) {
        // Example: a code that maps to UNKNOWN leaves the current type unchanged. UNKNOWN still
        // differs from TEMPORARY_CUSTOMER, so the branch below locks the controls.
        CustomerType temp = CustomerType.getTypeByCode(data.contact_type);
        if (temp != CustomerType.UNKNOWN){
            this.setCustomerType(temp);
        }

        if ( temp != CustomerType.TEMPORARY_CUSTOMER){
            mTvCustomerType.setEnabled(false);
            mEtCustomerPhone.setEnabled(false);
            mTvCustomerUnit.setEnabled(false);
        }else {
            mTvCustomerType.setEnabled(true);
            mEtCustomerPhone.setEnabled(true);
            mTvCustomerUnit.setEnabled(true);
        }

        mTvCustomerUnit.setText(data.company_name);
        mEtCustomerName.setText(data.contact_name);
        mEtCustomerPhone.setText(data.contact_phone);
        mEtCustomerPhone.setTextColor(getResources().getColor(R.color.gray));
        // Because this comes after the branch above, the phone field ends up greyed and disabled
        // whatever type the order has.
        mEtCustomerPhone.setEnabled(false);
        mEtCustomerImpression.setText(data.impression);
        mEtCustomerLeaderName.setText(data.car_users_name);
        mEtCustomerLeaderPhone.setText(data.car_users_phone);
        mEtTourNum.setText(data.group_number);
        setupBottomSheet();
    }

    //设置客户类型
   private void setCustomerType(CustomerType customerType) {
        // getCustomerType reads only this tag, so every type change has to go through this method.
        mTvCustomerType.setTag(customerType);
        mTvCustomerType.setText(customerType.getDes());

        //设置选择企业（临时车不需要企业）
        if(customerType == CustomerType.COLLECTIVE_UNIT|| customerType == CustomerType.OUTER_MOTORCADE){
            // Only collective unit and outer motorcade show the unit row and update selectedType.
            // Other types hide the row and leave selectedType as it was.
            mLlUnit.setVisibility(View.VISIBLE);
            this.selectedType=customerType;
        }else {
            mLlUnit.setVisibility(View.GONE);
        }
    }

    //搜索填充客户数据
   protected void fillFromCustomer(CustomerDetailEntity customer) {
        // Uses the same lock rules as fillFromOrder, except that the phone field's enabled state
        // is not touched. The phone text is still overwritten below.
        CustomerType temp = CustomerType.getTypeByCode(customer.type);
        if (temp != CustomerType.UNKNOWN){
            this.setCustomerType(temp);
        }

        if ( temp != CustomerType.TEMPORARY_CUSTOMER){
            mTvCustomerType.setEnabled(false);
            mTvCustomerUnit.setEnabled(false);
        }else {
            mTvCustomerType.setEnabled(true);
            mTvCustomerUnit.setEnabled(true);
        }
        mEtCustomerName.setText(customer.name);
        mEtCustomerPhone.setText(customer.phone);
        mTvCustomerUnit.setText(customer.company_name);
        mEtCustomerImpression.setText(customer.impression);

    }
}
