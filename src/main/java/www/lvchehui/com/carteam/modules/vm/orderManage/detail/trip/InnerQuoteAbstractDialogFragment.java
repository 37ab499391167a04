/*
 * Builds and submits an in-house quote from a bottom-sheet dialog: the user picks a vehicle, a
 * main driver and a backup driver, enters a car fee, a driver collection amount, a driver salary
 * and a remark, and confirms. Vehicle and driver picks are made in other activities started with
 * request codes 100, 101 and 102. onActivityResult stores each returned entity as the tag of the
 * matching TextView, and those tags are the only pick state read back by buildCarParams,
 * checkBeforeSubmit and buildQuoteParams. Subclasses supply the title, trip, demand gid, the
 * gating flags and the final submit. The driver collection field starts unfocusable and only
 * unlocks when a click passes the gating flags.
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

import java.util.ArrayList;

import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeInner.InnerVehiclesListActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.et.AmountTextWatcher;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public abstract class InnerQuoteAbstractDialogFragment  extends BaseBottomSheetDialogFragment {

    public static final String TAG = InnerQuoteAbstractDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.tv_assignCar)
    TextView mTvAssignCar;
    @BindView(R.id.tv_assignDriver)
    TextView mTvAssignDriver;
    @BindView(R.id.ll_assignDriverBackup)
    LinearLayout mLlAssignDriverBackup;
    @BindView(R.id.tv_assignDriverBackup)
    TextView mTvAssignDriverBackup;
    @BindView(R.id.cet_carFee)
    ClearEditText mCetCarFee;
    @BindView(R.id.cet_driverGather)
    ClearEditText mCetDriverGather;
    @BindView(R.id.cet_salesRemark)
    ClearEditText mCetSalesRemark;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirmSubmit)
    Button mBtnConfirmSubmit;
    @BindView(R.id.cet_driverSalary)
    ClearEditText mCetDriverSalary;
    /**
     * Public so subclasses can show or hide the offline-collection notice after onViewCreated.
     */
    @BindView(R.id.tv_offline)
    public TextView tv_offline;
    /**
     * Read only on the mode 2 vehicle path, where its drivers gid is read directly, so it must be
     * set before that click happens.
     */
    public VehicleQuotationCarParams carParams;
    @BindView(R.id.tv_salary_hint)
    TextView mTvSalaryHint;
    //传值标识，为2时走更换司机的流程
    public int mode;
    @Override
    protected int getLayoutId() {
        return R.layout.vm_fragment_bottomsheet_add_quote;
    }
    /**
     * Passed to the vehicle list as the already chosen cars; a subclass may return null when it
     * has none.
     */
    protected abstract InnerVehicleQuotationCarsParams buildQuotationCarsParams();

    protected abstract String getTitle();

    protected abstract VmSingleTripParams getTripParams();

    protected abstract String getDemandGid();

    /**
     * Checked first on each tap of the locked driver collection field; true keeps the field
     * locked.
     */
    protected abstract boolean isBalanceUseOnlineGather();
    /**
     * True blocks changing the vehicle or the main driver and keeps the driver collection field
     * locked; the backup driver is not affected.
     */
    protected abstract boolean isDriverFeeConfirmed();

    /**
     * Forwarded to the vehicle list as its selectable switch.
     */
    protected abstract boolean isCarSelectable();

    @OnClick({R.id.tv_header, R.id.tv_assignCar, R.id.tv_assignDriver, R.id.tv_assignDriverBackup,
            R.id.btn_cancel, R.id.btn_confirmSubmit})
    public void onViewClicked(View view) {
        // The header and the cancel button both just dismiss, so tapping the title closes the
        // dialog without submitting.
        switch (view.getId()) {
            case R.id.tv_header:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.tv_assignCar:
                // The fee check runs before the mode test, so mode 2 flows are blocked too once
                // the driver collection is confirmed.
                if (isDriverFeeConfirmed()) {
                    showToast("无法更换车辆，当前司机代收已确认");
                    return;
                }
                // In mode 2 the vehicle list is opened with the current driver's gid added;
                // otherwise it gets only the trip, the chosen cars and the demand gid.
                if (mode == 2){
                    openVehiclesListForDriver();
                }else {
                    openVehiclesList();
                }
                break;
            case R.id.tv_assignDriver:
                if (isDriverFeeConfirmed()) {
                    showToast("无法更换司机，当前司机代收已确认");
                    return;
                }
                // In mode 2 a tap on the driver only shows a notice; no driver picker opens.
                if (mode == 2){
                    showDeductedFeeDialog();
                }else {
                    openDriverPicker();
                }
                break;
            case R.id.tv_assignDriverBackup:
                // Unlike the car and driver rows, this path has no confirmed-fee check.
                openBackupDriverPicker();
                break;
            case R.id.btn_confirmSubmit:
                submitQuote();
                break;
            default:
        }
    }

    private void openBackupDriverPicker() {
        // A driver cannot be picked before a vehicle, because buildCarParams hands the selected
        // vehicle to the picker.
        if (getSelectedInnerVehicle() == null) {
            showToast(R.string.tip_car_not_selected);
            return;
        }
        // The true flag and request code 102 make onActivityResult store the result as the backup
        // driver.
        startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), buildCarParams(), true), 102);
    }

    private void openDriverPicker() {
        if (getSelectedInnerVehicle() == null) {
            showToast(R.string.tip_car_not_selected);
            return;
        }
        // Request code 101 routes the result to the main driver view.
        startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), buildCarParams(), false), 101);
    }

    private void openVehiclesList() {
        // Request code 100 sends the result to onCarsSelected.
        startActivityForResult(
                InnerVehiclesListActivity.createIntent(
                        getContext(),
                        getTripParams(),
                        buildQuotationCarsParams(),
                        getDemandGid(),
                        isCarSelectable()),
                100);
    }
    private void openVehiclesListForDriver() {
        // With no driver gid on carParams the tap does nothing and no message is shown.
        if (TextUtils.isEmpty(carParams.getDrivers_gid())) {
            return;
        }
        startActivityForResult(
                InnerVehiclesListActivity.createIntent(
                        getContext(),
                        getTripParams(),
                        buildQuotationCarsParams(),
                        getDemandGid(),
                        carParams.getDrivers_gid(),
                        isCarSelectable()),
                100);
    }

    private void submitQuote() {
        // submit is reached only with a vehicle, a main driver and a non-empty car fee; the other
        // fields may be empty.
        if (!checkBeforeSubmit()) {
            return;
        }
        InnerQuoteParams params = buildQuoteParams();
        submit(params);
    }

    /**
     * 提交报价参数，由子类实现
     */
    protected abstract void submit(InnerQuoteParams params);

    /**
     * An input that parses to NumberUtils.DEFAULT_DOUBLE leaves the field's current text
     * unchanged. Any other value is shown through formatTwoDecimals.
     */
    protected void setDriverGatherText(String quoteMoney) {
        double money = NumberUtils.parseDoubleOrDefault(quoteMoney);
        if (money != NumberUtils.DEFAULT_DOUBLE) {
            mCetDriverGather.setText(NumberUtils.formatTwoDecimals(money));
        }
    }
    /**
     * Same rule as setDriverGatherText, applied to the driver salary field.
     */
    protected void setDriverSalaryText(String quoteMoney) {
        double money = NumberUtils.parseDoubleOrDefault(quoteMoney);
        if (money != NumberUtils.DEFAULT_DOUBLE) {
            mCetDriverSalary.setText(NumberUtils.formatTwoDecimals(money));
        }
    }

    /**
     * Same rule again for the car fee; an unparsable string keeps whatever is already typed.
     */
    protected void setCarFeeText(String quoteMoney) {
        double money = NumberUtils.parseDoubleOrDefault(quoteMoney);
        if (money != NumberUtils.DEFAULT_DOUBLE) {
            mCetCarFee.setText(NumberUtils.formatTwoDecimals(money));
        }
    }

    /**
     * A null or empty remark keeps the current text instead of clearing it.
     */
    protected void setSalesRemarkText(String quoteRemark) {
        if (!TextUtils.isEmpty(quoteRemark)){
            mCetSalesRemark.setText(quoteRemark);
        }
    }

    /**
     * Checks run in a fixed order (vehicle, main driver, car fee) and only the first failure's
     * toast is shown.
     */
    private boolean checkBeforeSubmit() {
        if (getSelectedInnerVehicle() == null) {
            //车辆不能为空，优先判断
            showToast(R.string.tip_car_not_selected);
            return false;
        } else if (getDriverFromView(mTvAssignDriver) == null) {
            showToast(R.string.tip_driver_not_selected);
            return false;
        }

        if (TextUtils.isEmpty(mCetCarFee.getText())) {
            showToast(R.string.tip_car_fee_not_input);
            return false;
        }
        return true;
    }

    /**
     * Shown in place of the driver picker in mode 2. Its only button gets no listener, so it gives
     * information and nothing more.
     */
    private void showDeductedFeeDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle("当前状态无法更换车辆");
        builder.setMessage("当前司机薪资的额外款项，财务已确认。若要修改请让财务撤回款项");
        builder.setSingleButton("确定", null);
        builder.setCancelable(true);
        builder.create().show();
    }
    /**
     * Ids come from the trip and from the view tags, and each is left unset when its source is
     * missing; the four amounts and the remark are sent as the raw field text.
     */
    private InnerQuoteParams buildQuoteParams() {
        InnerQuoteParams innerQuoteParams = new InnerQuoteParams();

        if (getTripParams() != null) {
            innerQuoteParams.setVehicle_demand_gid(getTripParams().getVehicle_demand_gid());
            innerQuoteParams.setVehicle_demand_detail_gid(getTripParams().getGid());
        }
        if (getSelectedInnerVehicle() != null) {
            innerQuoteParams.setCars_gid(getSelectedInnerVehicle().gid);
        }
        VmDriverItemEntity driver = getDriverFromView(mTvAssignDriver);
        if (driver != null) {
            innerQuoteParams.setDrivers_gid(driver.drivers_gid);
        }
        VmDriverItemEntity driverBackup = getDriverFromView(mTvAssignDriverBackup);
        if (driverBackup != null) {
            innerQuoteParams.setChild_drivers_gid(driverBackup.drivers_gid);
        }
        innerQuoteParams.setMotorcade_money(EditTextUtils.getText(mCetCarFee));
        innerQuoteParams.setDrivers_pay_money(EditTextUtils.getText(mCetDriverGather));
        innerQuoteParams.setSales_remark(EditTextUtils.getText(mCetSalesRemark));
        innerQuoteParams.setDrivers_salary(EditTextUtils.getText(mCetDriverSalary));
        return innerQuoteParams;
    }

    /**
     * The vehicle lives only as the tag of mTvAssignCar; callers treat null as "no vehicle
     * picked".
     */
    private InnerVehicleItemEntity getSelectedInnerVehicle() {
        return VmOrderHelper.getTagAs(mTvAssignCar, InnerVehicleItemEntity.class);
    }

    /**
     * A snapshot of the current picks, given to the driver picker so it knows the vehicle and both
     * drivers already chosen.
     */
    private VehicleQuotationCarParams buildCarParams() {
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setInnerVehicle(getSelectedInnerVehicle());
        params.setDriver(getDriverFromView(mTvAssignDriver));
        params.setDriverBackup(getDriverFromView(mTvAssignDriverBackup));
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every view and tag as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                InnerVehicleQuotationCarsParams selectedInner = InnerVehiclesListActivity.getResultParams(data);
                LogUtils.logDebug(TAG, "onActivityResult: selectedInner --> " + selectedInner);
                // A result the vehicle list cannot parse is only logged and otherwise ignored.
                if (selectedInner != null) {
                    onCarsSelected(selectedInner);
                }
                break;
            case 101:
                // The entity is passed on even when null; fillDriverView then overwrites the tag.
                setDriver(false, VmDriversTabFragmentActivity.getResultEntity(data));
                break;
            case 102:
                setDriver(true, VmDriversTabFragmentActivity.getResultEntity(data));
                break;
            default:
        }
    }

    private void onCarsSelected(InnerVehicleQuotationCarsParams innerCar) {
        // Nothing changes when the returned list is empty.
        if (CollectionUtils.isEmpty(innerCar.getList())) {
            return;
        }
        ArrayList<VehicleQuotationCarParams> list = innerCar.getList();
        if (null == list || list.isEmpty())
            return;
        // The first entry that is selected and not immutable wins. For example, with [A selected
        // and immutable, B selected] B fills the form, and if every selected entry is immutable
        // nothing changes.
        for(VehicleQuotationCarParams ic : list){
            if (ic.getSelected() && !ic.getImmutable())
            {
                fillCarAndDriver(ic.getInnerVehicle(),ic);
                return;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both money fields get an amount watcher, but the salary field does not; the collection
        // field is locked last, after its watcher is attached.
        super.onViewCreated(view, savedInstanceState);
        mTvHeader.setText(getTitle());
        mBtnCancel.setText(R.string.cancel);
        mBtnConfirmSubmit.setText(R.string.confirm_ok);
        mCetCarFee.addTextChangedListener(new AmountTextWatcher(mCetCarFee));
        mCetDriverGather.addTextChangedListener(new AmountTextWatcher(mCetDriverGather));
        lockEditTextUntilAllowed(mCetDriverGather);
    }

    /**
     * 锁定，直到允许为止
     */
    public void lockEditTextUntilAllowed(EditText editText) {
        // The field starts unfocusable so a tap cannot open the keyboard before the gates are
        // checked. Online gathering is tested before the confirmed fee, so only its toast shows
        // when both hold. Once unlocked, the field is never locked again.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(view -> {
            if (isBalanceUseOnlineGather()) {
                showToast("当前无法交代司机代收，当前客户款项使用线上收款，无法交代司机代收");
            } else if (isDriverFeeConfirmed()) {
                showToast("当前无法修改司机代收，当前司机代收已确认");
            } else {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        });
    }

    /**
     * The plate text is set only when present, but the car tag is always replaced, with null too.
     * The driver tag is rebuilt from the list entry, while mTvSalaryHint is left untouched here.
     */
    protected void fillCarAndDriver(InnerVehicleItemEntity car, VehicleQuotationCarParams detail) {
        if (car != null && !TextUtils.isEmpty(car.plate_number)) {
            mTvAssignCar.setText(car.plate_number);
        }
        if (detail != null) {
            mTvAssignDriver.setText(detail.getTrue_name());
            VmDriverItemEntity driver = new VmDriverItemEntity();
            driver.drivers_gid = (detail.getDrivers_gid());
            driver.name=(detail.getTrue_name());
            driver.phone=(detail.getPhone());
            driver.sex=(detail.getSex());
            driver.drivers_type=(detail.getDrivers_type()) ; //司机类型，1为加班工资
            VmOrderHelper.setTagObject(mTvAssignDriver, driver);
        }
        VmOrderHelper.setTagObject(mTvAssignCar, car);
    }

    public void setDriver(boolean isBackup, VmDriverItemEntity entity) {
        // The flag picks the backup or the main view; request code 102 passes true and 101 passes
        // false.
        fillDriverView(isBackup ? mTvAssignDriverBackup : mTvAssignDriver, entity);
    }

    /**
     * A drivers_type parsing to 1 labels the salary field as overtime pay, and any other parsed
     * value labels it as driver salary. The tag is set even when the entity is null or nameless,
     * while the old name text stays shown.
     */
    protected void fillDriverView(TextView view, VmDriverItemEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.name)) {
            view.setText(entity.name);
            if (NumberUtils.parseIntOrDefault(entity.drivers_type) == 1) {
                mTvSalaryHint.setText("加班工资");
            } else {
                mTvSalaryHint.setText("司机工资");
            }
        }
        VmOrderHelper.setTagObject(view, entity);
    }

    /**
     * Returns whatever the last fill stored on that view, which can be null after a null result.
     */
    private VmDriverItemEntity getDriverFromView(TextView view) {
        return VmOrderHelper.getTagAs(view, VmDriverItemEntity.class);
    }

}
