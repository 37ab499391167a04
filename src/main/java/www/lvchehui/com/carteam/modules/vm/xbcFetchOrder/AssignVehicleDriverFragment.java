/*
 * Lets the user build a list of vehicle-and-driver rows for one trip and hand the finished list to
 * the host screen. Each row is an inflated view whose tag holds that row's
 * VehicleQuotationCarParams, and that tag is the only place a row's choices are kept. A row's
 * buttons record the row's index in selectedIndex and then start a picker activity with a request
 * code. onActivityResult writes the picked car or driver back into the row at that index. On
 * submit, the rows are checked, converted to TmpVehicleDriverParams and passed to the
 * AssignCallback host. The arguments from newInstance are read in initData, and showDemandDetail
 * supplies the passenger count used by the seat check.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.bean.TmpVehicleDriverParams;
import www.lvchehui.com.carteam.entity.OrderDemandVehicleDetailEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemVmDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.driver.VmDriversTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeInner.InnerVehiclesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadesListActivity;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterVehiclesTabFragmentActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 指派车辆司机的Fragment列表
 *
 */

public class AssignVehicleDriverFragment extends BaseFragment
{
    /**
     * Used as the log tag when bindVehicleDriverLayout gets no row.
     */
    private final static String TAG = AssignVehicleDriverFragment.class.getSimpleName();

    /**
     * Implemented by the host that FragmentHostFinder locates; it receives one converted entry per
     * row that has params.
     */
    public interface AssignCallback
    {
        void onDriversAssigned(List<TmpVehicleDriverParams> vehicleDrivers);
    }

    @BindView(R.id.tvPsgerAmount)
    TextView mTvPsgerAmount;

    @BindView(R.id.tvRequestedVehicles)
    TextView mTvRequestedVehicles;

    @BindView(R.id.tvQuotedVehicles)
    TextView mTvQuotedVehicles;

    @BindView(R.id.llVehicleDrivers)
    LinearLayout mLlVehicleDrivers;

    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;

    @BindView(R.id.rlSubmit)
    RelativeLayout mRlSubmit;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.ll_car_money)
    LinearLayout ll_car_money;

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them.
     */
    private final static String ARG_TRIP_PARAMS = "ARG_TRIP_PARAMS";
    private final static String ARG_IS_ON_DRIVING = "ARG_IS_ON_DRIVING";
    private final static String ARG_XBCFORDERQUOTEITEMENTITY = "ARG_XBCFORDERQUOTEITEMENTITY";

    // 站点信息
    private VmSingleTripParams tripParams;

    // 是否是开始行程
    private boolean onDriving;
    private VehicleQuotationCarParams pendingCarParams;

    /**
     * Read from the arguments; it decides the tip and price-row visibility in onViewCreated and
     * supplies the demand id passed to the inner-vehicle picker.
     */
    private XbcFOrderQuoteItemEntity quoteItem;

    @Override
    protected int getLayoutId()
    {
        return R.layout.ve_fragment_motorcade_assign;
    }

    /**
     * Index within mLlVehicleDrivers of the row whose vehicle or driver button was tapped last;
     * onActivityResult writes the picker result into this row.
     */
    private int selectedIndex;

    /**
     * Keeps at least one row on screen, so the list never becomes empty through removal.
     */
    private void removeDriverLayout(LinearLayout llVehicleDriver)
    {
        if (mLlVehicleDrivers.getChildCount() == 1)
        {
            Toast.makeText(getContext(), "至少保留1个指派", Toast.LENGTH_SHORT).show();
            return;
        }
        mLlVehicleDrivers.removeView(llVehicleDriver);
    }

    /**
     * Returns false after showing a toast for the first problem found, and true only when every
     * tagged row has both a car and a driver. Rows with no tag are never checked because
     * getAssignedParams leaves them out, so a screen that holds only blank rows fails with the
     * empty-list message.
     */
    private boolean validateInput()
    {
        List<VehicleQuotationCarParams> params = getAssignedParams();
        if (CollectionUtils.isEmpty(params))
        {
            showToast("请指派车辆司机");
            return false;
        }

        // Within each row the car is checked before the driver, so if row 0 lacks a driver and row
        // 1 lacks a car, the driver message appears.
        for (int i = 0; i < params.size(); i++)
        {
            if (TextUtils.isEmpty(params.get(i).getCars_gid()))
            {
                showToast("请指派车辆");
                return false;
            }

            if (TextUtils.isEmpty(params.get(i).getDrivers_gid()))
            {
                showToast("请指派司机");
                return false;
            }
        }

        // 开始行程
        if (onDriving)
        {
            // 乘客数量不够无法开始行程
            int amount = 0;
            // Example: rows with 7 and 19 seats give 26; with passengerCount 30, starting the trip
            // is refused. passengerCount is 0 until showDemandDetail receives a demand, and then
            // this check passes.
            for (VehicleQuotationCarParams item : params)
            {
                amount += item.getSeat_number_just();
            }

            if (amount < passengerCount) {
                showToast("车辆座位数总和不能少于乘客数");
                return false;
            }

        }

        return true;
    }

    private int passengerCount;

    /**
     * Does nothing after validation if no AssignCallback host is found. The rows are read again so
     * that the list matches the screen at the moment of submission.
     */
    private void submitAssignment()
    {
        if (!validateInput())
        {
            return;
        }
        AssignCallback listener = FragmentHostFinder.findHost(this, AssignCallback.class);
        if (listener != null)
        {
            List<TmpVehicleDriverParams> list = new ArrayList<>();
            List<VehicleQuotationCarParams> vehicles = getAssignedParams();
            if (!CollectionUtils.isEmpty(vehicles))
            {
                for (VehicleQuotationCarParams item : vehicles)
                {
                    TmpVehicleDriverParams vmd = toTmpParams(item);
                    // toTmpParams returns null only for null input, and getAssignedParams already
                    // drops null tags.
                    if (vmd != null)
                    {
                        list.add(vmd);
                    }
                }
            }
            listener.onDriversAssigned(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the rows untouched.
        if (resultCode != Activity.RESULT_OK)
            return;

        // The row is resolved from selectedIndex. If that index no longer fits the row count,
        // selectedLayout and param are null, and bindVehicleDriverLayout logs and returns.
        LinearLayout selectedLayout = getSelectedLayout();

        VehicleQuotationCarParams param = getParamsFromLayout(selectedLayout);

        InnerVehicleQuotationCarsParams params;
        VehicleQuotationCarParams pickedCar;

        switch (requestCode)
        {
            // Result of startInnerCarPicker. That method marks every other row's car immutable, so
            // the first car that is selected and not immutable is the one newly chosen for this
            // row.
            case 200:
                params = InnerVehiclesListActivity.getResultParams(data);
                if (params == null || CollectionUtils.isEmpty(params.getList()))
                {
                    return;
                }
                pickedCar = null;
                for (VehicleQuotationCarParams vehicleQuotationCarParams : params.getList())
                {
                    if (!vehicleQuotationCarParams.isImmutable() && vehicleQuotationCarParams.getSelected())
                    {
                        pickedCar = vehicleQuotationCarParams;
                        break;
                    }
                }

                if (pickedCar == null)
                {
                    return;
                }

                // The row keeps its cars_tmp_gid across a car change, because the newly picked
                // car's params replace the row's tag.
                if (param != null)
                {
                    pickedCar.setCars_tmp_gid(param.getCars_tmp_gid());
                }
                bindVehicleDriverLayout(selectedLayout, pickedCar);
                break;

            // The driver is set on the row's existing params object, which is also its tag, so the
            // car stays and only the driver changes. With no params on the row, the result is
            // dropped.
            case 300:
                VmDriverItemEntity driverItem = VmDriversTabFragmentActivity.getResultEntity(data);
                if (param != null)
                {
                    param.setDriver(driverItem);
                    bindVehicleDriverLayout(selectedLayout, param);
                }
                break;

            // A new params object replaces the row's tag. Apart from what setOuterVehicle fills
            // in, only cars_tmp_gid is carried over from the old params.
            case 201:
                OuterVehicleItemEntity outerItem = OuterVehiclesTabFragmentActivity.getResultEntity(data);
                VehicleQuotationCarParams outerParams = new VehicleQuotationCarParams();
                outerParams.setOuterVehicle(outerItem);
                if (param != null)
                {
                    outerParams.setCars_tmp_gid(param.getCars_tmp_gid());
                }
                bindVehicleDriverLayout(getSelectedLayout(), outerParams);
                break;

            // The parsed car replaces the row's params, and cars_tmp_gid is copied over just as in
            // the other car cases.
            case 100:
                pickedCar = OuterMotorcadesListActivity.parseResult(data);
                if (param != null)
                {
                    pickedCar.setCars_tmp_gid(param.getCars_tmp_gid());
                }
                bindVehicleDriverLayout(getSelectedLayout(), pickedCar);
                break;
        }
    }


    /**
     * Both ids are routed here by the binding, but only btnSubmit matches a case; a tap on
     * tvQuotedVehicles matches none.
     */
    @OnClick({R.id.tvQuotedVehicles, R.id.btnSubmit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btnSubmit:
                submitAssignment();
                break;
        }
    }

    /**
     * When chartered_type is 5 or 6 and the matching demand has quotation_type 2, a sync tip is
     * shown and the price row is hidden. A Demand with demand_type "4" is checked afterwards and
     * hides both the tip and the price row, so it overrides the earlier branch.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (quoteItem != null) {
            if(quoteItem.chartered_type == 5){
                XbcFOrderItemOfflineDemandEntity od = quoteItem.underline_demand;
                if(od != null && od.quotation_type == 2){
                    tv_tip.setText("温馨提示：我们会在车队掌卫订单列表也同步创建和本条订单信息一样的订单，起名叫：主订单，您操作的此条子订单指派的车辆司机司机将不能同步到主订单，但主订单排班的车辆司机将替换本订单的排班信息，建议您排班时在主订单操作。");
                    ll_car_money.setVisibility(View.GONE);
                }
            }

            if(quoteItem.chartered_type == 6){
                XbcFOrderItemVmDemandEntity vd = quoteItem.vehicle_demand;
                if(vd != null && vd.quotation_type == 2){
                    tv_tip.setText("温馨提示：我们会在车队掌卫订单列表也同步创建和本条订单信息一样的订单，起名叫：主订单，您操作的此条子订单指派的车辆司机司机将不能同步到主订单，但主订单排班的车辆司机将替换本订单的排班信息，建议您排班时在主订单操作。");
                    ll_car_money.setVisibility(View.GONE);
                }
            }

            XbcFOrderItemDemandEntity demand = quoteItem.Demand;

            if(demand != null && demand.demand_type.equals("4")){
                tv_tip.setVisibility(View.GONE);
                ll_car_money.setVisibility(View.GONE);
            }
        }
        mBtnSubmit.setText(R.string.ve_text_order_detail_fragment_submit);
    }

    /**
     * A driver can be picked only after the row has a car. The row's params are passed to the
     * driver picker.
     */
    private void pickDriver(final LinearLayout llVehicleDriver)
    {
        VehicleQuotationCarParams param = getParamsFromLayout(llVehicleDriver);
        if  (param == null || TextUtils.isEmpty(param.getCars_gid()))
        {
            showToast("请先选择车辆");
        }else{
            startDriverPicker(getParamsFromLayout(llVehicleDriver));
        }
    }

    private void pickCar(final LinearLayout llVehicleDriver)
    {
        showVehicleSourceDialog(getParamsFromLayout(llVehicleDriver));
    }

    /**
     * Both entities are stored as Serializable; initData reads them back under the same keys.
     */
    public static AssignVehicleDriverFragment newInstance(VmSingleTripParams params, boolean onDriving, XbcFOrderQuoteItemEntity Item)
    {
        final Bundle args = new Bundle();

        args.putSerializable(ARG_TRIP_PARAMS, params);
        args.putBoolean(ARG_IS_ON_DRIVING, onDriving);
        args.putSerializable(ARG_XBCFORDERQUOTEITEMENTITY, Item);
        final AssignVehicleDriverFragment fragment = new AssignVehicleDriverFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The dialog always lists INNER before OUTER. Both pickers receive the tapped row's
     * params.
     */
    private void showVehicleSourceDialog(VehicleQuotationCarParams param)
    {

        ArrayList<VehicleType> list = new ArrayList<>();
        list.add(VehicleType.INNER);
        list.add(VehicleType.OUTER);

        DialogHelper.selectVehicleType(getContext(), list, new DialogHelper.OnTypeSelectedListener<VehicleType>()
        {
            @Override
            public void onSelected(final int position, final VehicleType item)
            {
                switch (item)
                {
                    case INNER:
                        startInnerCarPicker(param);
                        break;
                    case OUTER:
                        startOuterVehiclePicker(param, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Before opening the picker, every assigned row is marked immutable except the ones whose
     * cars_gid equals the tapped row's. This keeps cars already used by other rows from being
     * chosen again. A tapped row with no params leaves all rows immutable.
     */
    private void startInnerCarPicker(VehicleQuotationCarParams carParams)
    {
        List<VehicleQuotationCarParams> carsParams = getAssignedParams();

        for (VehicleQuotationCarParams p : carsParams)
        {
            if (carParams != null && p.getCars_gid().equals(carParams.getCars_gid()))
            {
                p.setImmutable(false);
            }else{
                p.setImmutable(true);
            }
        }

        InnerVehicleQuotationCarsParams param = new InnerVehicleQuotationCarsParams((ArrayList<VehicleQuotationCarParams>)carsParams);

        String uid = null;

        // vehicle_demand_gid is preferred, and demand_gid is used when it is empty; with no
        // quoteItem, null is passed.
        if (quoteItem != null)
        {
            uid = TextUtils.isEmpty(quoteItem.vehicle_demand_gid) ? quoteItem.demand_gid : quoteItem.vehicle_demand_gid;
        }

        Intent intent = InnerVehiclesListActivity.createIntent(getContext(), tripParams, param, uid, true);
        startActivityForResult(intent, 200);
    }

    /**
     * Request code 300 routes the result to the driver case in onActivityResult.
     */
    private void startDriverPicker(final VehicleQuotationCarParams params)
    {
        startActivityForResult(VmDriversTabFragmentActivity.createIntent(getContext(), params, false), 300);
    }

    /**
     * The row view's tag is the only storage for its state; getParamsFromLayout reads it back.
     */
    private void bindCarParams(LinearLayout llVehicleDriver, VehicleQuotationCarParams params)
    {
        llVehicleDriver.setTag(params);
    }

    /**
     * Rows are returned in on-screen order, and rows without a params tag are skipped. With no
     * rows at all, a shared empty list is returned.
     */
    private List<VehicleQuotationCarParams> getAssignedParams()
    {

        int count = mLlVehicleDrivers.getChildCount();
        if (count == 0)
        {
            return Collections.emptyList();
        }
        List<VehicleQuotationCarParams> list = new ArrayList<>();

        for (int i = 0; i < count; i++)
        {
            LinearLayout llVehicleDriver = (LinearLayout) mLlVehicleDrivers.getChildAt(i);
            VehicleQuotationCarParams item = getParamsFromLayout(llVehicleDriver);
            if (item != null)
            {
                list.add(item);
            }
        }
        return list;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    /**
     * When end_time is 0 it defaults to begin_time plus 7200, which the inline comment gives as
     * two hours. For example, a begin_time of 1000000 gives an end_time of 1007200.
     */
    @Override
    protected void initData(final Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        if (getArguments() != null)
        {
            tripParams = (VmSingleTripParams) getArguments().getSerializable(ARG_TRIP_PARAMS);
            if (tripParams.getEnd_time() == 0)
            {
                tripParams.setEnd_time(tripParams.getBegin_time() + 2 * 60 * 60);  // 默认用车时长为2小时
            }
            onDriving = getArguments().getBoolean(ARG_IS_ON_DRIVING);
            quoteItem = (XbcFOrderQuoteItemEntity)getArguments().getSerializable(ARG_XBCFORDERQUOTEITEMENTITY);
        }
    }

    /**
     * Returns null when selectedIndex is outside 0 to childCount-1, for example after the row it
     * pointed at was removed.
     */
    private LinearLayout getSelectedLayout()
    {
        if (selectedIndex >= mLlVehicleDrivers.getChildCount() || selectedIndex < 0)
        {
            return null;
        }
        return (LinearLayout) mLlVehicleDrivers.getChildAt(selectedIndex);
    }


    // 保存数据时转换成新的数据结构
    private TmpVehicleDriverParams toTmpParams(VehicleQuotationCarParams params)
    {
        if (params == null)
        {
            return null;
        }

        // cars_tmp_gid is always copied. The car fields are copied only when cars_gid is set, and
        // the driver fields only when drivers_gid is set. Seat number and sex become strings by
        // concatenation, so 7 becomes "7".
        TmpVehicleDriverParams param = new TmpVehicleDriverParams();

        param.setCars_tmp_gid(params.getCars_tmp_gid());
        if  (!TextUtils.isEmpty(params.getCars_gid()))
        {
            param.setMotorcade_gid(params.getMotorcade_gid());
            param.setCar_type(params.getQuote_car_type());
            param.setCars_gid(params.getCars_gid());
            param.setSeat_number_just(params.getSeat_number_just() + "");
            param.setVehicle_model(params.getVehicle_model());
            param.setPlate_number(params.getPlate_number());
        }
        if (!TextUtils.isEmpty(params.getDrivers_gid()))
        {
            param.setDrivers_type(NumberUtils.parseIntOrDefault(params.getDrivers_type()));
            param.setDrivers_gid(params.getDrivers_gid());
            param.setTrue_name(params.getTrue_name());
            param.setPhone(params.getPhone());
            param.setSex(params.getSex() + "");
        }

        return param;
    }

    /**
     * Besides updating the summary texts, this sets passengerCount for the seat check in
     * validateInput. For example, 30 people displays as "30人".
     */
    public void showDemandDetail(OrderDemandVehicleDetailEntity quoteItem)
    {
        if (quoteItem.getDemand() != null)
        {
            passengerCount = quoteItem.getDemand().getPepole_num();
            mTvPsgerAmount.setText(String.format(Locale.CHINESE, "%d人", quoteItem.getDemand().getPepole_num()));
            mTvRequestedVehicles.setText(OrderDisplayHelper.vehicleCountSummary(quoteItem.getDemand().getCar_model()));
        }

        if (quoteItem.getCars_info() != null )
        {
            mTvQuotedVehicles.setText(OrderDisplayHelper.vehicleListText(quoteItem.getCars_info()));
        }

    }

    /**
     * Adds one row for each template item. A null or empty list adds a single blank row, so the
     * screen always has at least one row to fill in.
     */
    public void addTempItems(final List<QuoteCarDriverTempItemEntity> tempList)
    {
        if (tempList != null && tempList.size() > 0)
        {
            for (QuoteCarDriverTempItemEntity item : tempList)
            {
                addDriverRow(toCarParams(item));
            }
        }else{
            addDriverRow((VehicleQuotationCarParams)null);
        }
    }

    /**
     * Inflates without attaching, then adds the view at the end. While onDriving is set, the
     * remove icon is cleared and no remove listener is attached, so rows cannot be deleted once
     * the trip has started.
     */
    private void addDriverRow(VehicleQuotationCarParams params) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.ve_item_vehicle_driver_edit, mLlVehicleDrivers, false);
        final LinearLayout llVehicleDriver = view.findViewById(R.id.llVehicleDriver);
        final TextView tvVehicle = llVehicleDriver.findViewById(R.id.tvVehicle);
        final Button btnVehicle = llVehicleDriver.findViewById(R.id.btnVehicle);
        final Button btnDriver = llVehicleDriver.findViewById(R.id.btnDriver);

        if (onDriving)
        {
            tvVehicle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else
        {
            tvVehicle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ua_travellist_close, 0);
            tvVehicle.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    removeDriverLayout(llVehicleDriver);
                }
            });
        }

        bindVehicleDriverLayout(llVehicleDriver, params);

        btnVehicle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The index is looked up at tap time rather than captured when the row is created,
                // so it stays correct after earlier rows are removed.
                setSelectedIndex(mLlVehicleDrivers.indexOfChild(llVehicleDriver));
                pickCar(llVehicleDriver);
            }
        });
        btnDriver.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setSelectedIndex(mLlVehicleDrivers.indexOfChild(llVehicleDriver));
                pickDriver(llVehicleDriver);
            }
        });

        mLlVehicleDrivers.addView(view);
    }

    /**
     * Request code 201 routes the result to the outer-vehicle case in onActivityResult.
     */
    private void startOuterVehiclePicker(VehicleQuotationCarParams pendingCarParams, boolean showTitle) {
        Intent intent = OuterVehiclesTabFragmentActivity.createIntent(getContext(), pendingCarParams, showTitle);
        startActivityForResult(intent, 201);
    }

    /**
     * The row's params are stored as its tag before anything is drawn. The car views change only
     * when cars_gid is set; otherwise they keep their previous text. The driver views are reset
     * when drivers_gid is empty. Null params change only the two button labels and leave any
     * existing tag in place.
     */
    protected void bindVehicleDriverLayout(LinearLayout llVehicleDriver, VehicleQuotationCarParams params) {

        if (llVehicleDriver == null) {
            LogUtils.logDebug(TAG, "setVehicleDriverLayoutParams: llVehicleDriver == null");
            return;
        }

        TextView tvVehicleType = llVehicleDriver.findViewById(R.id.tvVehicleType);
        TextView tvVehicle = llVehicleDriver.findViewById(R.id.tvVehicle);
        Button btnVehicle = llVehicleDriver.findViewById(R.id.btnVehicle);

        TextView tvDriverType = llVehicleDriver.findViewById(R.id.tvDriverType);
        TextView tvDriver = llVehicleDriver.findViewById(R.id.tvDriver);
        Button btnDriver = llVehicleDriver.findViewById(R.id.btnDriver);

        if (params != null) {
            bindCarParams(llVehicleDriver, params);

            if (!TextUtils.isEmpty(params.getCars_gid())) {

                VmOrderHelper.setVehicleTypeStyle(tvVehicleType, ItemTypeFinder.findByType(VehicleType.values(),
                        params.getQuote_car_type()));
                tvVehicle.setText(OrderDisplayHelper.quotationCarText(params));
                btnVehicle.setText(R.string.ve_text_adapter_modify);
            }

            if (!TextUtils.isEmpty(params.getDrivers_gid())) {

                VmOrderHelper.setDriverTypeStyle(tvDriverType,
                        ItemTypeFinder.findByType(DriverType.values(), NumberUtils.parseIntOrDefault(params.getDrivers_type())));
                tvDriver.setText(OrderDisplayHelper.joinWithDash(params.getTrue_name(), params.getPhone()));
                btnDriver.setText(R.string.ve_text_adapter_modify);
            } else {

                VmOrderHelper.setDriverTypeStyle(tvDriverType, (DriverType) null);
                tvDriver.setText(null);
                btnDriver.setText(R.string.ve_pick_driver);
            }
        } else {

            btnVehicle.setText(R.string.ve_pick_vehicle);
            btnDriver.setText(R.string.ve_pick_driver);
        }
    }

    /**
     * Returns null for a missing row or for a row whose tag is not VehicleQuotationCarParams,
     * which includes blank rows created with null params.
     */
    private VehicleQuotationCarParams getParamsFromLayout(LinearLayout llVehicleDriver) {
        if (llVehicleDriver == null || !(llVehicleDriver.getTag() instanceof VehicleQuotationCarParams)) {
            return null;
        }

        return (VehicleQuotationCarParams) llVehicleDriver.getTag();
    }

    /**
     * Returns null for a null item, which gives a blank row. cars_tmp_gid is taken from
     * item.cars.gid when cars is present.
     */
    private VehicleQuotationCarParams toCarParams(QuoteCarDriverTempItemEntity item)
    {
        if (item == null) return null;

        VehicleQuotationCarParams params = new VehicleQuotationCarParams();

        params.setVehicleDriver(item);

        if (item.cars != null)
        {
            params.setCars_tmp_gid(item.cars.gid);
        }

        return params;
    }
}
