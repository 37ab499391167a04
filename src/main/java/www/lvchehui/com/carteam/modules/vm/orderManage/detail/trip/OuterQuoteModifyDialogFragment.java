/*
 * Dialog for editing an existing outer quote. newInstance packs the trip, the existing car quote
 * and several flags into arguments. initEventAndData restores them into its own fields and into
 * the inherited selectedCar and bindMode. onViewCreated pre-fills the motorcade, vehicle, both
 * drivers, remark and fee fields from that quote, locks the salary field for status 2, and sets
 * the offline notice. On submit, fillQuoteParams attaches the existing quote's gid, recomputes the
 * driver collection amounts from the old and new driver payments, passes them to the host's
 * OuterQuoteListener and closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class OuterQuoteModifyDialogFragment extends OuterQuoteAbstractDialogFragment {
  public static final String TAG = OuterQuoteModifyDialogFragment.class.getSimpleName();

  /**
   * This is kept apart from the inherited tripParams; getTripParams returns this field.
   */
  private VmSingleTripParams tripParams2;
  private boolean balanceUseOnlineGather;
  private boolean driverGatherExist;
  private int charteredType;
  private String confessMoney;
  private String undriverMoney;

  /**
   * salary_status is stored under ARG_SALARY_SATTUS and read back into bindMode. The keys here
   * must match the ones in initEventAndData.
   */
  public static OuterQuoteModifyDialogFragment newInstance(VmSingleTripParams vmSingleTripParams, VehicleQuotationCarParams params, boolean isBalanceUseOnlineGather, boolean isDriverGatherExist, int charteredType, String confessMoney, String undriverMoney, int salary_status) {
    Bundle args = new Bundle();
    args.putSerializable("arg_trip_params", vmSingleTripParams);
    args.putSerializable("arg_quote_params", params);
    args.putBoolean("arg_is_balance_use_online_gather", isBalanceUseOnlineGather);
    args.putBoolean("arg_is_driver_gather_exist", isDriverGatherExist);
    args.putInt("ARG_CHARTERED_TYPE",charteredType);
    args.putString("ARG_CONFESSMONEY",confessMoney);
    args.putString("ARG_UNDRIVERMONEY",undriverMoney);
    args.putInt("ARG_SALARY_SATTUS",salary_status);
    OuterQuoteModifyDialogFragment fragment = new OuterQuoteModifyDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getHeaderText() {
    return getString(R.string.loading_outer_quote_modify);
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    if (getArguments() != null){
      tripParams2 = (VmSingleTripParams) getArguments().getSerializable("arg_trip_params");
      selectedCar = (VehicleQuotationCarParams) getArguments().getSerializable("arg_quote_params");
      balanceUseOnlineGather = getArguments().getBoolean("arg_is_balance_use_online_gather");
      driverGatherExist = getArguments().getBoolean("arg_is_driver_gather_exist");
      charteredType = getArguments().getInt("ARG_CHARTERED_TYPE");
      confessMoney = getArguments().getString("ARG_CONFESSMONEY");
      undriverMoney = getArguments().getString("ARG_UNDRIVERMONEY");
      bindMode = getArguments().getInt("ARG_SALARY_SATTUS");
    }
  }

  @Override
  protected VmSingleTripParams getTripParams() {
    return tripParams2;
  }

  @Override
  protected boolean isBalanceUseOnlineGather() {
    return balanceUseOnlineGather;
  }

  @Override
  protected boolean isDriverGatherConfirmed() {
    // Reports whether a driver collection already exists on the quote, as passed to newInstance.
    return driverGatherExist;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fields are pre-filled only when a quote was passed in arguments; otherwise nothing is bound
    // here.
    if (selectedCar != null) {
      bindMotorcade(selectedCar.getOuterMotorcade());
      bindVehicle(selectedCar.getOuterVehicle());
      // false binds the main driver and true binds the backup driver.
      bindDriver(false, selectedCar.getDriver());
      bindDriver(true, selectedCar.getDriverBackup());
      showSalesRemark(selectedCar.getSales_remark());
      showCarFee(selectedCar.getMotorcade_money());
      showDriverGather(selectedCar.getDrivers_pay_money());
      showDriverSalary(selectedCar.getDrivers_salary());
    }

    // With salary status 2, the driver salary value is still shown but cannot be edited.
    if (bindMode == 2){
      mCetDriverSalary.setEnabled(false);
    }
    // The notice appears only for chartered type 5 when the rounded confessMoney is non-zero; in
    // every other case it is hidden.
    if (charteredType==5){
        tv_offline.setVisibility(View.VISIBLE);
        if (NumberUtils.parseRoundedDouble(confessMoney) != 0){
            tv_offline.setText("请注意：派单方需要您代收车费" + NumberUtils.parseRoundedDouble(confessMoney) + "元，请您安排司机代收。");
        }else{
            tv_offline.setVisibility(View.GONE);
        }
    }else{
        tv_offline.setVisibility(View.GONE);
    }
  }

  @Override
  protected void fillQuoteParams(OuterQuoteParams params) {
    OuterQuoteListener listener = FragmentHostFinder.findHost(this, OuterQuoteListener.class);
    // With no OuterQuoteListener host, nothing is sent and the dialog stays open.
    if (listener != null) {
      // The gid tells the receiver which existing car quote is being modified.
      if (selectedCar != null) {
        params.setVehicle_quotation_car_gid(selectedCar.getGid());
      }
      String siJiDaiShou = "";
      String siJiShiShou = "";
      // Driver collection is set only when undriverMoney, the quote's old driver payment and the
      // newly entered one are all present. It adds back the old payment and subtracts the new one,
      // so 500 + 200 - 150 gives "550.0". Otherwise it stays empty.
      if (!TextUtils.isEmpty(undriverMoney)){
        if (selectedCar != null && !TextUtils.isEmpty(selectedCar.getDrivers_pay_money())){
          if (!TextUtils.isEmpty(params.getDrivers_pay_money())){
            siJiDaiShou = String.valueOf(Double.valueOf(undriverMoney)+ Double.valueOf(selectedCar.getDrivers_pay_money()) - Double.valueOf(params.getDrivers_pay_money()));
          }
        }
      }
        // Actual collection is confessMoney minus the driver collection, so 800 and "550.0" give
        // "250.0". It stays empty when the driver collection is empty.
        if (!TextUtils.isEmpty(undriverMoney) && !TextUtils.isEmpty(siJiDaiShou) && !TextUtils.isEmpty(confessMoney)){
        siJiShiShou = String.valueOf(Double.valueOf(confessMoney) - Double.valueOf(siJiDaiShou));
      }
      listener.onOuterQuote(params, confessMoney, siJiDaiShou, siJiShiShou);
      dismissDialog();
    }
  }
}
