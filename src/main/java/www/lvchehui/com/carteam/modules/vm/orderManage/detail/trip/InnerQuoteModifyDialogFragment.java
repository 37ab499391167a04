/*
 * Edits an existing inner quote for one trip in a dialog whose form comes from
 * InnerQuoteAbstractDialogFragment. newInstance packs the trip, the quote being edited, its
 * sibling car quotes and several money values and flags into arguments. initEventAndData unpacks
 * them into fields, and onViewCreated then fills the form from the edited quote. The remaining
 * overrides give the base class the car list, title, trip, demand gid and locking flags. submit
 * adds the quote gid, derives two money differences from the collected-fare and driver-collection
 * amounts, and hands everything to the InnerQuoteListener host before closing.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerQuoteParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class InnerQuoteModifyDialogFragment extends InnerQuoteAbstractDialogFragment {
    public static final String TAG = InnerQuoteModifyDialogFragment.class.getSimpleName();
    private static final String ARG_TRIP_PARAMS = "arg_trip_params";
    private static final String ARG_QUOTE_PARAMS = "arg_quote_params";
    private static final String ARG_IS_BALANCE_USE_ONLINE_GATHER = "arg_is_balance_use_online_gather";
    private static final String ARG_IS_DRIVER_GATHER_EXIST = "arg_is_driver_gather_exist";
    private static final String ARG_CHARTERED_TYPE = "ARG_CHARTERED_TYPE";
    private static final String ARG_CONFESSMONEY = "ARG_CONFESSMONEY";//代收车费
    private static final String ARG_UNDRIVERMONEY = "ARG_UNDRIVERMONEY";
    private static final String ARG_ISFEE = "ARG_ISFEE";
    private static final String ARG_VEHICLE_DEMAND_GID = "ARG_VEHICLE_DEMAND_GID";//订单id
    private static final String ARG_SALARY = "ARG_SALARY";
    private static final String ARG_CAR_PARAM_LISTS = "ARG_CAR_PARAM_LISTS";
    /**
     * Returned by isDriverFeeConfirmed, so it reaches the base class as the driver-fee-confirmed
     * flag rather than under its own name.
     */
    private boolean isDriverGatherExist;
    private boolean isBalanceUseOnlineGather;
    private VmSingleTripParams tripParams;
    /**
     * Both money values stay as strings; onViewCreated and submit parse them each time they are
     * needed.
     */
    private String confessMoney;  //代收车费
    private String undriverMoney;
    private String vehicleDemandGid;
    /**
     * Sibling car quotes of the trip; when non-empty, buildQuotationCarsParams returns this list
     * in place of a one-element list.
     */
    private List<VehicleQuotationCarParams> carParamList;

    /**
     * The last argument is stored under ARG_SALARY and read back into the inherited mode field; a
     * value of 2 disables the driver salary input in onViewCreated.
     */
    public static InnerQuoteModifyDialogFragment newInstance(VmSingleTripParams tripParams,
                                                              List<VehicleQuotationCarParams> mData,
                                                              VehicleQuotationCarParams params,
                                                              boolean isBalanceUseOnlineGather,
                                                              boolean isDriverGatherExist,
                                                              int chartered_type,
                                                              String confessMoney,
                                                              String undriverMoney,
                                                              boolean isFee,
                                                              String vehicle_demand_gid,
                                                              int mode) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRIP_PARAMS, tripParams);
        args.putSerializable(ARG_QUOTE_PARAMS, params);
        args.putBoolean(ARG_IS_BALANCE_USE_ONLINE_GATHER, isBalanceUseOnlineGather);
        args.putBoolean(ARG_IS_DRIVER_GATHER_EXIST, isDriverGatherExist);
        args.putInt(ARG_CHARTERED_TYPE, chartered_type);
        args.putString(ARG_CONFESSMONEY, confessMoney);
        args.putString(ARG_UNDRIVERMONEY, undriverMoney);
        args.putBoolean(ARG_ISFEE, isFee);
        args.putString(ARG_VEHICLE_DEMAND_GID, vehicle_demand_gid);
        args.putInt(ARG_SALARY, mode);
        // The cast requires mData to be Serializable. buildQuotationCarsParams later also casts it to
        // ArrayList.
        args.putSerializable(ARG_CAR_PARAM_LISTS, (Serializable) mData);
        InnerQuoteModifyDialogFragment fragment = new InnerQuoteModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected InnerVehicleQuotationCarsParams buildQuotationCarsParams() {
        // A non-empty sibling list wins; otherwise the result holds only the edited quote.
        if (carParamList != null && !carParamList.isEmpty()) {

            // The edited quote is marked selected, and each list entry whose cars_gid differs from
            // it is marked immutable. TextUtils.equals treats two null gids as equal, so such an
            // entry is left mutable.
            if (carParams != null) {
                carParams.setSelected(true);
                for ( VehicleQuotationCarParams params : carParamList) {
                    if(!TextUtils.equals(carParams.getCars_gid(),params.getCars_gid())){
                        params.setImmutable(true);
                    }
                }
            }

            // The list is passed on as it stands, so the immutable flags set above go with it.
            return new InnerVehicleQuotationCarsParams((ArrayList<VehicleQuotationCarParams>) carParamList);
        }

        // Fallback: one entry when carParams exists, or an empty list when it is null.
        ArrayList<VehicleQuotationCarParams> list = new ArrayList<>();

        if (carParams != null) {
            carParams.setSelected(true);
            list.add(carParams);
        }

        return new InnerVehicleQuotationCarsParams(list);
    }


    @Override
    protected String getTitle() {
        return getString(R.string.title_inner_quote_modify);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            tripParams = (VmSingleTripParams) getArguments().getSerializable(ARG_TRIP_PARAMS);
            carParams = (VehicleQuotationCarParams) getArguments().getSerializable(ARG_QUOTE_PARAMS);
            isBalanceUseOnlineGather = getArguments().getBoolean(ARG_IS_BALANCE_USE_ONLINE_GATHER);
            isDriverGatherExist = getArguments().getBoolean(ARG_IS_DRIVER_GATHER_EXIST);
            getArguments().getInt(ARG_CHARTERED_TYPE);
            confessMoney = getArguments().getString(ARG_CONFESSMONEY);
            undriverMoney = getArguments().getString(ARG_UNDRIVERMONEY);
            getArguments().getBoolean(ARG_ISFEE);
            vehicleDemandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
            // Absent key yields 0, which leaves the salary input enabled.
            mode = getArguments().getInt(ARG_SALARY,0);
            carParamList = (List<VehicleQuotationCarParams>) getArguments().getSerializable(ARG_CAR_PARAM_LISTS) ;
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
        return isBalanceUseOnlineGather;
    }

    @Override
    protected boolean isDriverFeeConfirmed() {
        return isDriverGatherExist;
    }

    @Override
    protected boolean isCarSelectable() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In mode 2 the driver salary cannot be edited here.
        if (mode == 2){
            mCetDriverSalary.setEnabled(false);
        }

        if (carParams != null) {
            fillCarAndDriver(carParams.getInnerVehicle(), null);//填充车辆数据
            setDriver(false, carParams.getDriver());//填充司机数据
            setDriver(true, carParams.getDriverBackup());//填充副司机数据
            setSalesRemarkText(carParams.getSales_remark());//填充业务员备注数据
            setCarFeeText(carParams.getMotorcade_money());//填充车辆费用数据
            setDriverGatherText(carParams.getDrivers_pay_money());//填充司机代收数据
            setDriverSalaryText(carParams.getDrivers_salary());//填充司机工资数据
        }
        //有代收车费时提示安排司机代收
        tv_offline.setVisibility(View.VISIBLE);
        // The notice is hidden when the rounded collected fare is 0.0; otherwise the rounded
        // amount is embedded in a request to have the driver collect it.
        if(NumberUtils.parseRoundedDouble(confessMoney) == 0.0d){
            tv_offline.setVisibility(View.GONE);
        }else {
            tv_offline.setText("请注意：派单方需要您代收车费"+ NumberUtils.parseRoundedDouble(confessMoney) +"元，请您安排司机代收。");
        }

    }

    @Override
    protected void submit(InnerQuoteParams params) {
        // With no host implementing InnerQuoteListener the method returns early and the dialog
        // stays open.
        InnerQuoteListener host = FragmentHostFinder.findHost(this, InnerQuoteListener.class);
        if (host == null) {
            return;
        }



        if (carParams != null) {
            params.setVehicle_quotation_car_gid(carParams.getGid());
        }


        String fromConfessDifferent = "";

        String arrearsDriversPayMoney = "";//欠款差额
        //如果修改了司机代收  办公室代收添加 办公室收钱-新改的司机代收
        if(!TextUtils.isEmpty(undriverMoney) && carParams != null && !TextUtils.isEmpty(carParams.getDrivers_pay_money()) && !TextUtils.isEmpty(params.getDrivers_pay_money())){
            arrearsDriversPayMoney = String.valueOf(Double.valueOf(undriverMoney)+Double.valueOf(carParams.getDrivers_pay_money())-Double.valueOf(params.getDrivers_pay_money()));
        }


        // Collected fare minus the arrears above. Continuing the example with confessMoney "200"
        // gives "80.0"; it stays "" whenever arrears was not computed.
        if(!TextUtils.isEmpty(undriverMoney) && !TextUtils.isEmpty(arrearsDriversPayMoney) && !TextUtils.isEmpty(confessMoney)){

            double amountD = Double.valueOf(confessMoney)-Double.valueOf(arrearsDriversPayMoney);

            fromConfessDifferent = String.valueOf(amountD);
        }

        // The host receives the raw confessMoney plus both derived strings, each "" when its
        // inputs were missing.
        host.onInnerQuote(params,confessMoney,arrearsDriversPayMoney,fromConfessDifferent);
        dismissDialog();
    }



}
