/*
 * Shared bottom-sheet form for quoting a trip to an outer motorcade: the user picks a motorcade,
 * then optionally a vehicle, a driver and a backup driver, and enters car fee, driver collection,
 * driver salary and a sales remark. Each picked entity is stored as the tag of its TextView
 * through VmOrderHelper, and validation and parameter building read the selection back from those
 * tags. Pickers are separate activities started for result with request codes 99 to 102, and
 * onActivityResult routes each result into a bind method. Subclasses supply the header text, the
 * trip and the two locking flags, and receive the finished OuterQuoteParams in fillQuoteParams.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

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
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterVehiclesTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

public abstract class OuterQuoteAbstractDialogFragment extends BaseBottomSheetDialogFragment {
    public static final String TAG = OuterQuoteAbstractDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.tv_assign_motorcade)
    TextView mTvAssignMotorcade;
    @BindView(R.id.tv_assign_car)
    TextView mTvAssignCar;
    @BindView(R.id.tv_assign_driver)
    TextView mTvAssignDriver;
    @BindView(R.id.tv_assign_driver_backup)
    TextView mTvAssignDriverBackup;
    @BindView(R.id.ll_assign_motorcade)
    LinearLayout mllAssignMotorcade;
    @BindView(R.id.ll_assign_driver_backup)
    LinearLayout mLlAssignDriverBackup;
    @BindView(R.id.cet_car_fee)
    ClearEditText mCetCarFee;
    @BindView(R.id.cet_driver_gather)
    ClearEditText mCetDriverGather;
    @BindView(R.id.cet_sales_remark)
    ClearEditText mCetSalesRemark;
    @BindView(R.id.cet_driver_salary)
    ClearEditText mCetDriverSalary;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;

    /**
     * Read here only by pickVehicleWithDriver, which needs it non-null whenever a car tap happens
     * in bindMode 2.
     */
    public VehicleQuotationCarParams selectedCar;
    /**
     * Used only to filter the motorcade picker by demand; buildQuoteParams reads getTripParams()
     * instead, so the two are independent.
     */
    public VmSingleTripParams tripParams;
    @BindView(R.id.tv_offline)
    public TextView tv_offline;
    /**
     * Forwarded to both motorcade list intents.
     */
    public boolean isEditable;
    /**
     * A value of 2 blocks motorcade and main driver changes and sends car taps to
     * pickVehicleWithDriver.
     */
    public int bindMode;
    /**
     * Shown only after a named driver with drivers_type 1 is bound.
     */
    @BindView(R.id.ll_driver_salary)
    LinearLayout mLlDriverSalary;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_quote_abstract_dialog;
    }
    protected abstract String getHeaderText();

    protected abstract VmSingleTripParams getTripParams();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvHeader.setText(getHeaderText());
        // The motorcade row is made visible here, since picking a motorcade is the first step of
        // every quote.
        mllAssignMotorcade.setVisibility(View.VISIBLE);
        mBtnCancel.setText(R.string.btn_dialog_cancel);
        mBtnConfirmSubmit.setText(R.string.btn_confirm_submit);
        mCetCarFee.addTextChangedListener(new EditTextWatcher(mCetCarFee));
        mCetDriverGather.addTextChangedListener(new EditTextWatcher(mCetDriverGather));
        // Only the driver-collection input gets the tap guard; the other inputs stay freely
        // editable.
        guardEditTextClick(mCetDriverGather);
    }

    /**
     * 是否不允许修改（司机代收已确认）
     */
    protected abstract boolean isDriverGatherConfirmed();

    /**
     * A parse result equal to NumberUtils.DEFAULT_DOUBLE counts as no value and leaves the input
     * untouched; any other number is written back through formatTwoDecimals.
     */
    protected void showDriverGather(String fee) {
        double parse = NumberUtils.parseDoubleOrDefault(fee);
        if (parse == NumberUtils.DEFAULT_DOUBLE) {
            return;
        }

        mCetDriverGather.setText(NumberUtils.formatTwoDecimals(parse));
    }

    /**
     * Same rule as showDriverGather, applied to the salary input.
     */
    protected void showDriverSalary(String salary) {
        double parse = NumberUtils.parseDoubleOrDefault(salary);
        if (parse == NumberUtils.DEFAULT_DOUBLE) {
            return;
        }

        mCetDriverSalary.setText(NumberUtils.formatTwoDecimals(parse));
    }

    /**
     * Same rule as showDriverGather, applied to the car fee input.
     */
    protected void showCarFee(String fee) {
        double parse = NumberUtils.parseDoubleOrDefault(fee);
        if (parse == NumberUtils.DEFAULT_DOUBLE) {
            return;
        }

        mCetCarFee.setText(NumberUtils.formatTwoDecimals(parse));
    }

    /**
     * An empty remark keeps whatever text the input already has.
     */
    protected void showSalesRemark(String serverRemark) {
        if (!TextUtils.isEmpty(serverRemark)) {
            mCetSalesRemark.setText(serverRemark);
        }
    }

    protected abstract void fillQuoteParams(OuterQuoteParams params);

    /**
     * 是否当前单用了线上收款，不允许交代收车费
     */
    protected abstract boolean isBalanceUseOnlineGather();

    /**
     * 获取车队
     */
    public OuterMotorcadeItemEntity getOuterMotorcade() {
        // Null until a motorcade has been bound, or after bindQuoteCar receives null.
        return VmOrderHelper.getTagAs(mTvAssignMotorcade, OuterMotorcadeItemEntity.class);
    }

    /**
     * 获取车
     */
    public OuterVehicleItemEntity getOuterVehicle() {
        return VmOrderHelper.getTagAs(mTvAssignCar, OuterVehicleItemEntity.class);
    }


    public VmDriverItemEntity getDriverFromView(TextView view) {
        return VmOrderHelper.getTagAs(view, VmDriverItemEntity.class);
    }

    /**
     * 选择车队
     */
    public void pickMotorcade() {
        // Request code 99 is matched in onActivityResult, which binds the result and may submit at
        // once.
        startActivityForResult(OuterMotorcadesListActivity.createIntent(getContext(), isEditable), 99);
    }

    /**
     * 选择车队（按派车单筛选）
     */
    public void pickMotorcadeForDemand(String demandGid) {
        // Passes the demand gid with an empty second filter argument.
        startActivityForResult(OuterMotorcadesListActivity.createIntentWithFilter(getContext(), demandGid, "", isEditable), 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    // A null result clears the motorcade tag through bindQuoteCar.
                    bindQuoteCar(OuterMotorcadesListActivity.parseResult(data));

                    // When the picked result carries no vehicle the quote is submitted
                    // immediately, so choosing only a motorcade finishes in one step; validation
                    // then needs nothing more than the motorcade.
                    if(OuterMotorcadesListActivity.parseResult(data).getOuterVehicle() == null){
                        submitQuote();
                    }
                    break;
                case 100:
                    bindVehicle(OuterVehiclesTabFragmentActivity.getResultEntity(data));
                    break;
                case 101:
                    // false binds the main driver and true the backup, matching request codes 101
                    // and 102.
                    bindDriver(false, VmDriversTabFragmentActivity.getResultEntity(data));
                    break;
                case 102:
                    bindDriver(true, VmDriversTabFragmentActivity.getResultEntity(data));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_header, R.id.tv_assign_motorcade, R.id
            .tv_assign_car, R.id.tv_assign_driver,R.id.tv_assign_driver_backup, R.id.btn_cancel, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Header tap and cancel both just close the dialog.
            case R.id.tv_header:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm_submit:
                submitQuote();
                break;
            case R.id.tv_assign_motorcade:
                // The confirmed-collection check runs before the bindMode check, so its toast
                // takes precedence.
                if(isDriverGatherConfirmed()){
                    showToast("无法更换车队，当前司机代收已确认");
                    return;
                }

                if(this.bindMode   == 2){
                    showVehicleChangeBlocked();
                    return;
                }
                // With a demand gid on the trip the picker is filtered to that demand; otherwise
                // the unfiltered list opens.
                if(tripParams != null && !TextUtils.isEmpty(tripParams.getVehicle_demand_gid())){
                    pickMotorcadeForDemand(tripParams.getVehicle_demand_gid());
                }else{
                    pickMotorcade();
                }

                break;
            case R.id.tv_assign_car:
                if(isDriverGatherConfirmed()){
                    showToast("无法更换车辆，当前司机代收已确认");
                    return;
                }
                // In bindMode 2 a car tap is not blocked but goes through the picker that is given
                // the existing driver.
                if(this.bindMode   == 2){
                    pickVehicleWithDriver();
                    return;
                }

                pickVehicle();
                break;
            case R.id.tv_assign_driver:
                if(isDriverGatherConfirmed()){
                    showToast("无法更换司机，当前司机代收已确认");
                    return;
                }
                if(this.bindMode == 2){
                    showVehicleChangeBlocked();
                    return;
                }
                pickDriver();
                break;
            // The backup driver has neither the confirmed-collection check nor the bindMode check.
            case R.id.tv_assign_driver_backup:
                pickBackupDriver();
                break;
        }
    }

    /**
     * 选择车
     */
    private void pickVehicle() {

        // A vehicle can only be picked after a motorcade; buildCarParams sends the current
        // selections to the picker.
        if (getOuterMotorcade() == null) {
            showToast(R.string.toast_select_outer_motorcade);
            return;
        }

        startActivityForResult(OuterVehiclesTabFragmentActivity.createIntent(getContext(), buildCarParams(), true), 100);
    }

    /**
     * 选择车（传入已选司机）
     */
    private void pickVehicleWithDriver() {

        if (getOuterMotorcade() == null) {
            showToast(R.string.toast_select_outer_motorcade);
            return;
        }

        // With no driver gid on selectedCar the tap does nothing and shows no message.
        if(!TextUtils.isEmpty(selectedCar.getDrivers_gid())){
            startActivityForResult(OuterVehiclesTabFragmentActivity.createIntentWithDriver(getContext(), buildCarParams(), true,selectedCar.getDrivers_gid()), 100);
        }
    }


    /**
     * 选择司机
     */
    private void pickDriver() {

        // Driver pickers require a bound vehicle; the boolean tells the picker whether a backup
        // driver is wanted.
        if (getOuterVehicle() == null) {
            showToast(R.string.toast_select_outer_vehicle);
            return;
        }

        startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), buildCarParams(), false), 101);
    }

    /**
     * 选择副司机
     */
    private void pickBackupDriver() {

        if (getOuterVehicle() == null) {
            showToast(R.string.toast_select_outer_vehicle);
            return;
        }

        startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), buildCarParams(), true), 102);
    }

    /**
     * 构造选择车辆、司机时的参数
     */
    private VehicleQuotationCarParams buildCarParams() {
        // Snapshot of the current tags, any of which may be null.
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setOuterMotorcade(getOuterMotorcade());
        params.setOuterVehicle(getOuterVehicle());
        params.setDriver(getDriverFromView(mTvAssignDriver));
        params.setDriverBackup(getDriverFromView(mTvAssignDriverBackup));
        return params;
    }

    /**
     * 提交报价
     */
    private void submitQuote() {

        // A failed check has already shown its toast, so nothing else happens.
        if (!validateBeforeSubmit()) {
            return;
        }

        fillQuoteParams(buildQuoteParams());
    }

    /**
     * 提交前的验证
     */
    private boolean validateBeforeSubmit() {
        // A motorcade is required and a vehicle is optional, but once a vehicle is bound the main
        // driver and car fee become required. Example: motorcade alone passes; motorcade and
        // vehicle without a driver stops with the driver toast.
        if (getOuterMotorcade() == null) {
            showToast(R.string.toast_select_outer_motorcade);
            return false;
        }

        if (getOuterMotorcade() != null) {
            if (getOuterVehicle() != null) {
                if (getDriverFromView(mTvAssignDriver) == null) {
                    showToast(R.string.toast_select_assign_driver);
                    return false;
                }

                if (TextUtils.isEmpty(mCetCarFee.getText())) {
                    showToast(R.string.toast_input_car_fee);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 构造提交时的多个参数
     */
    private OuterQuoteParams buildQuoteParams() {
        OuterQuoteParams params = new OuterQuoteParams();
        // Each gid is set only when its source exists, so missing selections leave those params
        // unset.
        if (getTripParams() != null) {
            params.setVehicle_demand_gid(getTripParams().getVehicle_demand_gid());//派车单gid
            params.setVehicle_demand_detail_gid(getTripParams().getGid());//派车单单车gid
        }

        if (getOuterMotorcade() != null) {
            params.setMotorcade_gid(getOuterMotorcade().gid);//车队gid
        }

        if (getOuterVehicle() != null) {
            params.setCars_gid(getOuterVehicle().gid);//车辆gid
        }
        if (getDriverFromView(mTvAssignDriver) != null) {
            params.setDrivers_gid(getDriverFromView(mTvAssignDriver).drivers_gid);//司机gid
        }
        if (getDriverFromView(mTvAssignDriverBackup) != null) {
            params.setChild_drivers_gid(getDriverFromView(mTvAssignDriverBackup).drivers_gid);//副司机gid
        }


        /*报价*/
        params.setMotorcade_money(EditTextUtils.getText(mCetCarFee));
        //司机代收
        params.setDrivers_pay_money(EditTextUtils.getText(mCetDriverGather));
        //业务员备注
        params.setSales_remark(EditTextUtils.getText(mCetSalesRemark));
        //司机工资
        params.setDrivers_salary(EditTextUtils.getText(mCetDriverSalary));
        // The four inputs are copied as text through EditTextUtils.getText, with no numeric
        // parsing here.
        return params;
    }

    /**
     * A null argument clears only the motorcade tag; the vehicle is rebound only when the result
     * carries one, otherwise the earlier vehicle tag stays.
     */
    public void bindQuoteCar(VehicleQuotationCarParams quoteCar) {
        if (quoteCar != null) {
            bindMotorcade(quoteCar.getOuterMotorcade());
            if (quoteCar.getOuterVehicle() != null) {
                bindVehicle(quoteCar.getOuterVehicle());
            }
        } else {
            VmOrderHelper.setTagObject(mTvAssignMotorcade, null);
        }
    }

    public void bindMotorcade(OuterMotorcadeItemEntity motorcade) {
        // With a name, the label is set and the car fee is replaced by motorcade.inpunt_money. The
        // tag is stored regardless, so validation sees a nameless motorcade even though the label
        // is not updated.
        if (motorcade != null && !TextUtils.isEmpty(motorcade.motorcade_name)) {
            mTvAssignMotorcade.setText(motorcade.motorcade_name);
            mCetCarFee.setText(motorcade.inpunt_money);
        }
        VmOrderHelper.setTagObject(mTvAssignMotorcade, motorcade);
    }

    public void bindVehicle(OuterVehicleItemEntity vehicle){
        // A vehicle with a plate number replaces the label and rebinds the main driver; without
        // drivers_info the driver tag is cleared while the driver label keeps its old text.
        if (vehicle != null && !TextUtils.isEmpty(vehicle.plate_number)) {
            mTvAssignCar.setText(vehicle.plate_number);//设置车牌
            if(vehicle.drivers_info != null){
                bindDriver(false, vehicle.drivers_info.toDriverEntity());
            }else{
                bindDriver(false, null);
            }

        }
        // Stored even for a null or plate-less vehicle, which is what getOuterVehicle and
        // validation read.
        VmOrderHelper.setTagObject(mTvAssignCar, vehicle);

    }

    public void bindDriver(boolean backup, VmDriverItemEntity driver) {
        TextView view = backup ? mTvAssignDriverBackup : mTvAssignDriver;
        bindDriverToView(view, driver);
    }

    /**
     * 将司机渲染到界面。
     */
    public void bindDriverToView(TextView view, VmDriverItemEntity driver) {
        LogUtils.logDebug(TAG, "setDriver: " + driver);
        // Label and salary row change only for a named driver; the tag below is stored in every
        // case, null included.
        if (driver != null && !TextUtils.isEmpty(driver.name)) {
            view.setText(driver.name);//设置司机姓名
            // drivers_type 1 shows the salary row and any other parsed value hides it, so the row
            // tracks the most recently bound named driver, backup included.
            if(NumberUtils.parseIntOrDefault(driver.drivers_type) == 1){
                mLlDriverSalary.setVisibility(View.VISIBLE);
            }else{
                mLlDriverSalary.setVisibility(View.GONE);
            }
        }
        VmOrderHelper.setTagObject(view, driver);
    }

    /**
     * 保护EditText被点击，顺序：
     * 1. 如果在线收款
     * 2. 如果司机费用已确认
     * 3. 允许输入
     */
    public void guardEditTextClick(EditText editText) {
        // The input starts non-focusable so a tap reaches the click listener instead of opening
        // the keyboard.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(v -> {
            // Online collection is checked before confirmed collection; only when neither applies
            // is focus restored, and nothing here makes the input non-focusable again.
            if (isBalanceUseOnlineGather()) {
                showToast("当前无法交代司机代收，当前客户款项使用线上收款，无法交代司机代收");
            } else if (isDriverGatherConfirmed()) {
                showToast("当前无法修改司机代收，当前司机代收已确认");
            } else {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        });
    }

    /**
     * 提示当前状态无法更换车辆、司机。
     */
    private void showVehicleChangeBlocked() {
        // Single-button cancelable dialog that only informs; no selection or field is changed.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle("当前状态无法更换车辆");
        builder.setMessage("当前司机薪资的额外款项，财务已确认。若要修改请让财务撤回款项");
        builder.setSingleButton("确定",null);
        builder.setCancelable(true);
        builder.create().show();
    }
}
