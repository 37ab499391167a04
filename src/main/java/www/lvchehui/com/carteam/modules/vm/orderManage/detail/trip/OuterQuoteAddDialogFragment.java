/*
 * Dialog for adding a new outer quote to a trip. newInstance packs the inputs into the fragment
 * arguments, and initEventAndData reads them back into fields and into the inherited tripParams
 * and isEditable. These values reach the base class through the overridden getters. When the view
 * is created, it sets the offline collection notice and starts motorcade picking, either for the
 * given demand or in general. fillQuoteParams works out the driver collection amounts from the
 * entered driver payment, then passes everything to the host's OuterQuoteListener and closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.OuterQuoteParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class OuterQuoteAddDialogFragment extends OuterQuoteAbstractDialogFragment {
  public static final String TAG = OuterQuoteAddDialogFragment.class.getSimpleName();

  private boolean balanceUseOnlineGather;
  private int charteredType;
  private String confessMoney;
  private String undriverMoney;
  private String demand;

  /**
   * The argument keys used here must match the ones read in initEventAndData. isOutdate is stored
   * under ARG_OUTDATE and ends up in isEditable.
   */
  public static OuterQuoteAddDialogFragment newInstance(VmSingleTripParams params, boolean isBalanceUseOnlineGather, int charteredType, String confessMoney, String undriverMoney,boolean isOutdate, String demand) {

    Bundle args = new Bundle();
    args.putSerializable("arg_trip_params", params);
    args.putBoolean("arg_is_balance_use_online_gather", isBalanceUseOnlineGather);
    args.putInt("ARG_CHARTERED_TYPE",charteredType);
    args.putString("ARG_CONFESSMONEY",confessMoney);
    args.putString("ARG_UNDRIVERMONEY",undriverMoney);
    args.putBoolean("ARG_OUTDATE",isOutdate);
    args.putString("ARG_DEMAND",demand);
    OuterQuoteAddDialogFragment fragment = new OuterQuoteAddDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getHeaderText() {
    return getString(R.string.loading_outer_quote_add);
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    // Without arguments, every field keeps its default: false, 0 or null.
    if (getArguments() != null){
      tripParams = (VmSingleTripParams) getArguments().getSerializable("arg_trip_params");
      balanceUseOnlineGather = getArguments().getBoolean("arg_is_balance_use_online_gather");
      charteredType = getArguments().getInt("ARG_CHARTERED_TYPE");
      confessMoney = getArguments().getString("ARG_CONFESSMONEY");
      undriverMoney = getArguments().getString("ARG_UNDRIVERMONEY");
      isEditable=getArguments().getBoolean("ARG_OUTDATE");
      demand= getArguments().getString("ARG_DEMAND");
    }
  }

  @Override
  protected VmSingleTripParams getTripParams() {
    return tripParams;
  }

  @Override
  protected boolean isBalanceUseOnlineGather() {
    return balanceUseOnlineGather;
  }

  /**
   * A newly added quote has no confirmed driver collection yet, so this always returns false.
   */
  @Override
  protected boolean isDriverGatherConfirmed() {
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The notice appears only for chartered type 5 when the rounded confessMoney is non-zero. Any
    // other type, or a zero amount, hides it.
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
    // A non-empty demand limits motorcade picking to that demand; otherwise the general picker is
    // used.
    if (!TextUtils.isEmpty(demand)){
        pickMotorcadeForDemand(demand);
    }else{
        pickMotorcade();
    }
  }

  @Override
  protected void fillQuoteParams(OuterQuoteParams params) {
    OuterQuoteListener listener = FragmentHostFinder.findHost(this, OuterQuoteListener.class);
    // If no host implements OuterQuoteListener, nothing is sent and the dialog stays open.
    if (listener != null) {
      // Both amounts stay empty strings when their inputs are missing, and they are passed on that
      // way.
      String siJiDaiShou = "";
      String siJiShiShou = "";
      if (!TextUtils.isEmpty(undriverMoney)){
        // Driver collection starts at undriverMoney and is reduced by the entered driver payment
        // if there is one. For example, 500 and 200 give "300.0". Non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        siJiDaiShou = String.valueOf(Double.valueOf(undriverMoney));
        if (!TextUtils.isEmpty(params.getDrivers_pay_money())){
          siJiDaiShou = String.valueOf(0 + Double.valueOf(undriverMoney) - Double.valueOf(params.getDrivers_pay_money()));
        }
      }
      // Driver actual collection is confessMoney minus the driver collection above, so 800 and
      // "300.0" give "500.0".
      if (!TextUtils.isEmpty(undriverMoney) && !TextUtils.isEmpty(siJiDaiShou) && !TextUtils.isEmpty(confessMoney)){
        siJiShiShou = String.valueOf(Double.valueOf(confessMoney) - Double.valueOf(siJiDaiShou));
      }
      listener.onOuterQuote(params, confessMoney, siJiDaiShou, siJiShiShou);
      dismissDialog();
    }
  }
}
