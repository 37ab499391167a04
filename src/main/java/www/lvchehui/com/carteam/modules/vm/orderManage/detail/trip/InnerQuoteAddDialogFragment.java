/*
 * Adds a new in-house quote on top of the shared dialog. newInstance packs the trip, the car list,
 * the online-gather flag, two money strings and the demand gid into arguments, and
 * initEventAndData reads them back into fields that the hook methods return. The driver fee never
 * counts as confirmed and cars are always selectable. Cars passed in are marked immutable when
 * handed to the vehicle picker. On submit, leftover uncollected and seller amounts are derived and
 * handed with the params to an InnerQuoteListener host.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import www.lvchehui.com.carteam.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class InnerQuoteAddDialogFragment extends InnerQuoteAbstractDialogFragment {

    public static final String TAG = InnerQuoteAddDialogFragment.class.getSimpleName();

    private VmSingleTripParams tripParams;
    private boolean balanceUseOnlineGather;
    private String confessMoney;
    private String undriverMoney;
    private String vehicleDemandGid; //派单方gid

    /**
     * Cars already attached to the trip, restored from the arguments and offered to the vehicle
     * list as read-only entries.
     */
    private List<VehicleQuotationCarParams> carParamList;

    /**
     * carParams must be Serializable for the cast here and an ArrayList for the cast in
     * buildQuotationCarsParams. ownerType is stored but never kept in a field.
     */
    public static InnerQuoteAddDialogFragment newInstance(VmSingleTripParams tripParams,
                                                          List<VehicleQuotationCarParams> carParams,
                                                          boolean balanceUseOnlineGather,
                                                          int ownerType, String ConfessMoney,String undriverMoney,String vehicleDemandGid) {
        // The argument keys here must match the ones read in initEventAndData.
        Bundle args = new Bundle();
        args.putSerializable("arg_trip_params", tripParams);
        args.putBoolean("arg_is_balance_use_online_gather", balanceUseOnlineGather);

        args.putInt("ARG_CHARTERED_TYPE", ownerType); //运单类型暂时没用到
        args.putString("ARG_CONFESSMONEY", ConfessMoney);
        args.putString("ARG_UNDRIVERMONEY", undriverMoney);
        args.putString("ARG_VEHICLE_DEMAND_GID", vehicleDemandGid);
        // The cast needs a Serializable list; buildQuotationCarsParams later casts it to ArrayList
        // as well.
        args.putSerializable("ARG_CAR_PARAM_LISTS", (Serializable) carParams);
        InnerQuoteAddDialogFragment fragment = new InnerQuoteAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InnerVehicleQuotationCarsParams buildQuotationCarsParams() {
        // No cars gives null, which is passed on unchanged to the vehicle list.
        if (carParamList == null || carParamList.isEmpty())
        {
            return null;
        }
        //已带入的车辆仅供查看，不可再修改
        for(VehicleQuotationCarParams vqcp : carParamList) {
            vqcp.setImmutable(true);
        }
        return new InnerVehicleQuotationCarsParams((ArrayList<VehicleQuotationCarParams>) carParamList);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.intermediate_quote_add);
    }

    @Override
    protected void initEventAndData() {
        // The parent runs first, then the fields are filled from the arguments, before
        // onViewCreated reads confessMoney.
        super.initEventAndData();
        if (getArguments() != null) {
            this.tripParams =  (VmSingleTripParams) getArguments().getSerializable("arg_trip_params");
            this.balanceUseOnlineGather = getArguments().getBoolean("arg_is_balance_use_online_gather");
            //运单类型暂未使用
            getArguments().getInt("ARG_CHARTERED_TYPE");

            this.confessMoney = getArguments().getString("ARG_CONFESSMONEY");
            this.undriverMoney = getArguments().getString("ARG_UNDRIVERMONEY");

            this.vehicleDemandGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID");

            // An unchecked cast; a missing key yields null, which buildQuotationCarsParams treats
            // as no cars.
            this.carParamList = (List<VehicleQuotationCarParams>) getArguments().getSerializable("ARG_CAR_PARAM_LISTS");
        }
    }

    @Override
    protected VmSingleTripParams getTripParams() {
        return tripParams;
    }

    @Override
    protected String getDemandGid() {
        return vehicleDemandGid;
    }

    @Override
    protected boolean isBalanceUseOnlineGather() {
        return balanceUseOnlineGather;
    }

    @Override
    protected boolean isDriverFeeConfirmed() {
        // Always false, so the car and driver rows are never blocked and only the online-gather
        // flag can keep the collection field locked.
        return false;
    }

    @Override
    protected boolean isCarSelectable() {
        // Always true, so the vehicle list is always opened in selectable mode.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The notice shows only when confessMoney rounds to a nonzero value, with that rounded
        // figure in its text; zero or unparsable input hides it.
        tv_offline.setVisibility(View.VISIBLE);
        if (NumberUtils.parseRoundedDouble(confessMoney)!=0)
        {
            tv_offline.setText("请注意：派单方需要您代收车费"+NumberUtils.parseRoundedDouble(confessMoney) +"元，请您安排司机代收。");
        }else {
            tv_offline.setVisibility(View.GONE);
        }
    }

    @Override
    protected void submit(InnerQuoteParams params) {
        // Without a listening host nothing is sent and the dialog stays open.
        InnerQuoteListener listener = FragmentHostFinder.findHost(this, InnerQuoteListener.class);
        if (listener != null) {
            String undriverLeft = "";
            String seller = "";
            // Runs only when both undriverMoney and the typed collection are non-empty;
            // undriverLeft is their difference, e.g. 300 and 120 give "180.0". Non-numeric text
            // makes Double.valueOf throw.
            if (!(TextUtils.isEmpty(undriverMoney) ||(TextUtils.isEmpty(params.getDrivers_pay_money())))){
                Double dri= Double.valueOf(undriverMoney);
                dri=dri+0;
                Double payMoney=Double.valueOf(params.getDrivers_pay_money());
                undriverLeft=String.valueOf(dri-payMoney);
            }

            // seller is confessMoney minus undriverLeft, e.g. 500 − 180 gives "320.0". When either
            // value is missing it stays an empty string.
            if (!TextUtils.isEmpty(undriverMoney)&&!TextUtils.isEmpty(undriverLeft)&&!TextUtils.isEmpty(confessMoney)){
                Double selMone=Double.valueOf(confessMoney);
                Double undriMone=Double.valueOf(undriverLeft);
                seller= String.valueOf((selMone-undriMone));
            }

            // The host gets the raw confessMoney string along with the two derived strings, which
            // may be empty.
            listener.onInnerQuote(params, confessMoney,undriverLeft,seller);
            dismissDialog();
        }
    }
}
