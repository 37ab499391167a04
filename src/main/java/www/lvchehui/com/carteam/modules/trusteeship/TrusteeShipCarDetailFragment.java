/*
 * Shows one trustee-managed vehicle's quote settings: its name, stock, online switch, review
 * status, derived prices and tiered over-kilometre rates. Each time the fragment resumes,
 * loadBaseConfig runs first, and only after it succeeds does loadPriceDetail run. This order
 * matters because applyBaseConfig fills overKilometerRanges, and showPriceDetail pairs those
 * ranges with the vehicle's per-range prices. The online switch sends the new status to the server
 * and flips itself back if the call fails. Buttons open the set-price, modify-price and simulation
 * screens, and the simulation action is placed on the host activity's toolbar.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipOverKilomterEnity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class TrusteeShipCarDetailFragment extends BaseFragment {
    /**
     * Puts the vehicle id into the arguments Bundle so it survives fragment recreation; initData
     * reads it back into vehicleGid.
     */
    public static TrusteeShipCarDetailFragment newInstance(String vehicleGid) {

        Bundle args = new Bundle();
        args.putString(KEY_VEHICLE_GID, vehicleGid);
        TrusteeShipCarDetailFragment fragment = new TrusteeShipCarDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments vehicleGid stays null and is passed unchanged to every server call and
        // launched screen.
        if(getArguments() != null){
            vehicleGid = getArguments().getString(KEY_VEHICLE_GID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_seting_car_config;
    }

    @Override
    public void onResume() {
        super.onResume();
       // Reloads on every resume, so returning from the set-price or modify-price screens
       // refreshes the shown values.
       loadBaseConfig(vehicleGid);
    }

    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_car_stock)
    TextView mTvStock;
    @BindView(R.id.tv_hint_status)
    TextView mTvHintStatus;
    @BindView(R.id.sc_effect)
    SwitchCompat mScEffect;
    @BindView(R.id.tv_xbc_total)
    TextView mTvXbcTotal;
    @BindView(R.id.tv_xbc_sucess)
    TextView mTvXbcSucess;
    @BindView(R.id.tv_xbc_rate)
    TextView mTvXbcRate;
    @BindView(R.id.tv_one_way)
    TextView mTvOneWay;
    @BindView(R.id.tv_day_return)
    TextView mTvDayReturn;
    @BindView(R.id.tv_next_day_return)
    TextView mTvNextDayReturn;
    @BindView(R.id.tv_full_day)
    TextView mTvFullDay;
    @BindView(R.id.tv_empty_drive)
    TextView mTvEmptyDrive;
    @BindView(R.id.tv_road_bridge)
    TextView mTvRoadBridge;
    @BindView(R.id.tv_over_time)
    TextView mTvOverTime;
    @BindView(R.id.tv_vehicle_adress)
    TextView mTvVehicleAdress;
    @BindView(R.id.tv_carstatus)
    TextView mTvCarstatus;
    @BindView(R.id.tv_remake)
    TextView mTvRemake;
    @BindView(R.id.tv_cars_modify_time)
    TextView mTvCarsModifyTime;
    @BindView(R.id.rv_over_kilometer)
    RecyclerView mRvOverKilometer;
    @BindView(R.id.tv_cfg_one_way)
    TextView mTvCfgOneWay;
    @BindView(R.id.tv_cfg_day_return)
    TextView mTvCfgDayReturn;
    @BindView(R.id.tv_cfg_next_day_return)
    TextView mTvCfgNextDayReturn;
    @BindView(R.id.tv_cfg_full_day)
    TextView mTvCfgFullDay;
    @BindView(R.id.tv_hint_one_way)
    TextView mTvHintOneWay;
    @BindView(R.id.tv_hint_day_return)
    TextView mTvHintDayReturn;
    @BindView(R.id.tv_hint_next_day_return)
    TextView mTvHintNextDayReturn;
    @BindView(R.id.tv_hint_full_day)
    TextView mTvHintFullDay;
    @BindView(R.id.tv_hint_empty_drive)
    TextView mTvHintEmptyDrive;
    @BindView(R.id.tv_hint_road_bridge)
    TextView mTvHintRoadBridge;
    @BindView(R.id.tv_hint_over_kilometer)
    TextView mTvHintOverKilometer;
    @BindView(R.id.tv_hint_over_time)
    TextView mTvHintOverTime;
    @BindView(R.id.tv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;
    @BindView(R.id.ll_set_price)
    LinearLayout mLlSetPrice;
    @BindView(R.id.ll_modify)
    LinearLayout mLlModify;
    @BindView(R.id.btn_set_price)
    Button mBtnSetPrice;
    @BindView(R.id.btn_modify_price)
    Button mBtnModifyPrice;
    /**
     * The last price detail received; setOnlineStatus updates its online_status after a successful
     * change. While it is null, a successful switch call leaves the status label untouched.
     */
    private TrusteeShipCarPriceEntity priceEntity;
    public static final String KEY_VEHICLE_GID = "KEY_VEHICLE_GID";
    private String vehicleGid;

    /**
     * Built in showPriceDetail from the loaded plate, model and seat count; openSimulationPrice
     * needs it.
     */
    private TrusteeShipCarItemEntity carItem;

    @OnClick({R.id.btn_set_price, R.id.btn_modify_price, R.id.sc_effect, R.id.button_car_stock, R.id.tv_hint_one_way, R.id.tv_hint_day_return, R.id.tv_hint_next_day_return, R.id.tv_hint_full_day, R.id.tv_hint_empty_drive, R.id.tv_hint_road_bridge, R.id.tv_hint_over_kilometer, R.id.tv_hint_over_time, R.id.tv_hint_vehicle_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_price:
                //设置报价
                openPriceSet(vehicleGid);
                break;
            case R.id.btn_modify_price:
                openPriceModify(vehicleGid);
                //修改报价
                break;
            case R.id.sc_effect:
                // The switch has already flipped when the click arrives, so isChecked is the
                // requested state: unchecked sends 0 (take offline), checked sends 1 (put online).
                if(!mScEffect.isChecked()){
                    //调用下架接口
                    setOnlineStatus(vehicleGid,0);
                }else {
                    //调用上架接口
                    setOnlineStatus(vehicleGid,1);
                }
                break;
            case R.id.btn_action:
                startActivity(SetCarStockCalendarActivity.createIntent(getContext(),vehicleGid));
                break;
            case R.id.tv_hint_one_way:
                // Each hint label opens a dialog with a fixed explanation of that price item.
                showWarningDialog("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_day_return:
                showWarningDialog("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_next_day_return:
                showWarningDialog("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_full_day:
                showWarningDialog("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.tv_hint_empty_drive:
                showWarningDialog("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费，按每公里平摊折合的成本");
                break;
            case R.id.tv_hint_road_bridge:
                showWarningDialog("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hint_over_kilometer:
                showWarningDialog("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hint_over_time:
                showWarningDialog("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_vehicle_adress:
                showWarningDialog("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
        }
    }

    public void  openSimulationPrice(){
        // Returns without action until a price detail has loaded and carItem exists.
        if(carItem == null){
            return;
        }
        startActivity(TrusteeShipSimulationPriceActivity.createIntentWithVehicle(getContext(),carItem));
    }

    private void openPriceSet(String vehicleGid) {
        startActivity(TrusteeShipPriceSetNewActivity.newIntent(getContext(),vehicleGid));
    }

    private void openPriceModify(String vehicleGid) {
        startActivity(TrusteeShipPriceModifyNewActivity.createIntent(getContext(),vehicleGid));
    }

    private void loadBaseConfig(String vehicleGid) {
        // The loading indicator shown here is dismissed in onFinished, which runs whether or not
        // data arrived.
        showLoading();
        XbcClient.querCarBaseConfig(vehicleGid,new EntityObserver<TeusteeShipCarBaseConfigEntity>(){
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity teusteeShipCarBaseConfigEntity, String msg, int code) {
                // The price detail is requested only after the base config has been applied, so
                // the over-kilometre ranges exist when the prices are paired with them. If the
                // entity is null, no price detail is loaded.
                if(teusteeShipCarBaseConfigEntity != null){
                    applyBaseConfig(teusteeShipCarBaseConfigEntity);
                    loadPriceDetail(TrusteeShipCarDetailFragment.this.vehicleGid);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity entity) {
        // Config 08 is turned into the one-way label with the km unit.
        mTvCfgOneWay.setText(PriceLabelUtils.formatUnitLabel(entity.quotation_custody_config_08.values,"公里"));
        // Config 09 must parse to exactly two integers, read as kilometres then hours; for example
        // [50,5] becomes formatKmPerHourLabel("50","5"). For any other size, or a null result, the
        // label stays as it was.
        List<Integer> cfgList = JsonUtils2.parseList(entity.quotation_custody_config_09.values, Integer.class);
        if(cfgList != null && cfgList.size() == 2){
            mTvCfgDayReturn.setText(PriceLabelUtils.formatKmPerHourLabel(cfgList.get(0)+"",cfgList.get(1)+""));
        }
        mTvCfgNextDayReturn.setText(PriceLabelUtils.formatUnitLabel(entity.quotation_custody_config_10.values,"公里"));
        // Config 11 follows the same two-integer kilometres-and-hours rule for the full-day label.
        List<Integer> cfgFullDay = JsonUtils2.parseList(entity.quotation_custody_config_11.values, Integer.class);
        if (cfgFullDay != null && cfgFullDay.size() == 2){
            mTvCfgFullDay.setText(PriceLabelUtils.formatKmPerHourLabel(cfgFullDay.get(0)+"",cfgFullDay.get(1)+""));
        }
        // Config 12 holds the over-kilometre ranges as a JSON array of integer arrays. It replaces
        // any ranges from an earlier load.
        overKilometerRanges = parseRanges(entity.quotation_custody_config_12.values);
    }

    private void loadPriceDetail(String vehicleGid) {
        // This loading indicator is shown again for the second request and dismissed in that
        // request's own onFinished.
        showLoading();
        XbcClient.xbcCarPriceDetail(vehicleGid,new EntityObserver<TrusteeShipCarPriceEntity>(){
            @Override
            protected void onGot(TrusteeShipCarPriceEntity trusteeShipCarPriceEntity, String msg, int code) {
                if(trusteeShipCarPriceEntity != null){
                    showPriceDetail(trusteeShipCarPriceEntity);
                }
            }
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    private List<List<Integer>> overKilometerRanges = new ArrayList<>();//超公里里程阶梯


    /**
     * Turns a nested JSON array such as [[0,30],[30,50],[200]] into matching integer lists. On a
     * parse error the exception is only printed, and the lists built before the error are
     * returned, so the result can be partial or empty.
     */
    public List<List<Integer>> parseRanges(String json){
        List<List<Integer>> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for(int i = 0;i < array.length();i++){
                JSONArray subArray = array.getJSONArray(i);
                List<Integer> subList = new ArrayList<>();
                for(int j = 0;j < subArray.length();j++){
                    subList.add(subArray.getInt(j));
                }
                list.add(subList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
       return list;
    }

    private void showPriceDetail(TrusteeShipCarPriceEntity priceEntity) {
        // Cached so setOnlineStatus can update online_status without reloading.
        this.priceEntity = priceEntity;
        mTvCarName.setText(priceEntity.plate_number+"  "+priceEntity.seat_number_just+"座·"+priceEntity.vehicle_model);
        carItem = new TrusteeShipCarItemEntity(vehicleGid,priceEntity.plate_number,priceEntity.vehicle_model,priceEntity.seat_number_just);

        /**
         * 上架状态 -1：未设置  0：未上架  1：已上架
         */
        showOnlineStatus(priceEntity.online_status);
        // Setting the checked state in code does not trigger the click binding, so no status
        // request is sent from here.
        mScEffect.setChecked(priceEntity.online_status == 1);
        // Only 1 (blocked dates set) and 0 (not set) change the stock line; 1 uses the main text
        // colour and 0 the light one. The activity check avoids a colour lookup once the fragment
        // is detached.
        switch (priceEntity.stock_nobook_status){
            case 1://已设置
               if(getActivity() != null){
                   mTvStock.setTextColor(ContextCompat.getColor(getActivity(),R.color.textMain));
                   mTvStock.setText(String.format(Locale.getDefault(),"每日库存%d辆，已设置不可预订日期",priceEntity.everyday_stock));
               }
                break;
            case 0://未设置
                if(getActivity() != null){
                    mTvStock.setTextColor(ContextCompat.getColor(getActivity(),R.color.textLight));
                    mTvStock.setText(String.format(Locale.getDefault(),"每日库存%d辆，未设置不可预订日期",priceEntity.everyday_stock));
                }
                break;
        }
        mTvXbcTotal.setText("报价次数："+priceEntity.quotation_count+"笔");
        mTvXbcSucess.setText("成交量： "+priceEntity.finish_count+"笔");
        mTvXbcRate.setText("成交率："+priceEntity.finish_rate+"%");


        // Review status 0 to 3 shows the modify area and the edit time, and adds the simulation
        // action to the toolbar. Status -1 (not set) shows the set-price area instead and clears
        // the toolbar action. Any other value leaves these views as they were.
        switch (priceEntity.check_status){
            case 3:
                mTvCarstatus.setTextColor(Color.parseColor("#F5A623"));
                mTvCarstatus.setText("未过审");
                mTvCarsModifyTime.setVisibility(View.VISIBLE);
                mLlModify.setVisibility(View.VISIBLE);
                mLlSetPrice.setVisibility(View.GONE);
                setActivityAction("报价模拟",v -> {
                    openSimulationPrice();
                });
                break;
            case 2:
                mTvCarstatus.setTextColor(Color.parseColor("#EE4547"));
                mTvCarstatus.setText("审核失败");
                mTvCarsModifyTime.setVisibility(View.VISIBLE);
                mLlModify.setVisibility(View.VISIBLE);
                mLlSetPrice.setVisibility(View.GONE);
                setActivityAction("报价模拟",v -> {
                    openSimulationPrice();
                });
                break;
            case 1:
                mTvCarstatus.setTextColor(Color.parseColor("#13C2C2"));
                mTvCarstatus.setText("已审核");
                mTvCarsModifyTime.setVisibility(View.VISIBLE);
                mLlModify.setVisibility(View.VISIBLE);
                mLlSetPrice.setVisibility(View.GONE);
                setActivityAction("报价模拟",v -> {
                    openSimulationPrice();
                });
                break;

            case 0:
                mTvCarstatus.setTextColor(Color.parseColor("#F5A623"));
                mTvCarstatus.setText("待审核");
                mTvCarsModifyTime.setVisibility(View.VISIBLE);
                mLlModify.setVisibility(View.VISIBLE);
                mLlSetPrice.setVisibility(View.GONE);
                setActivityAction("报价模拟",v -> {
                    openSimulationPrice();
                });
                break;
            case -1:
                mTvCarstatus.setTextColor(Color.parseColor("#EE4547"));
                mTvCarstatus.setText("未设置");
                mTvCarsModifyTime.setVisibility(View.INVISIBLE);
                mLlModify.setVisibility(View.GONE);
                mLlSetPrice.setVisibility(View.VISIBLE);
                // Empty text and a null listener remove the toolbar action.
                setActivityAction("",null);
                break;

        }
        // The reviewer's remark is shown only when it is non-empty.
        if (!TextUtils.isEmpty(priceEntity.check_remark)) {
            mTvRemake.setVisibility(View.VISIBLE);
            mTvRemake.setText("理由："+priceEntity.check_remark);
        }else {
            mTvRemake.setVisibility(View.GONE);
        }
        // Price values are filled only for vehicles whose quote has been set, so -1 keeps the
        // layout's default texts.
        if (priceEntity.check_status != -1){
            mTvCarsModifyTime.setText("(最近编辑：" + TimeUtils.formatYearMonthDayTimeSeconds(priceEntity.update_time) + ")");
            // The one-way price is base_money itself. Day-return, next-day-return and full-day
            // prices are base_money times their rate; for example, base "300" with
            // oneday_moreway_rate 1.5 gives "450.0". Each rate is passed along for display.
            float basePrice = Float.parseFloat(priceEntity.base_money);
            mTvOneWay.setText(EditTextUtils.formatPriceWithRate(priceEntity.base_money,priceEntity.onway_rate+""));
            mTvDayReturn.setText(EditTextUtils.formatPriceWithRate(basePrice*priceEntity.oneday_moreway_rate+"",priceEntity.oneday_moreway_rate+""));
            mTvNextDayReturn.setText(EditTextUtils.formatPriceWithRate(basePrice*priceEntity.moreday_moreway_rate+"",priceEntity.moreday_moreway_rate+""));
            mTvFullDay.setText(EditTextUtils.formatPriceWithRate(basePrice*priceEntity.moreday_rate+"",priceEntity.moreday_rate+""));
            mTvEmptyDrive.setText(priceEntity.empty_driving_money+"元/公里");

            mTvRoadBridge.setText(priceEntity.road_and_bridge_money+"元/公里");
            mTvOverTime.setText(priceEntity.over_time_money +"元/小时");
            mTvVehicleAdress.setText(priceEntity.tmp_vehicle_address);

            //超公里信息
            List<String> moneyArray = JsonUtils2.parseList(priceEntity.over_kilo_money_step, String.class);
            // Needs exactly six money steps and six ranges. Otherwise the method ends here and the
            // over-kilometre list keeps whatever it showed before.
            if(moneyArray.size() != 6 || overKilometerRanges.size() !=6){
                return;
            }
            List<TrusteeShipOverKilomterEnity> overKillometers = new ArrayList<>();
            if(moneyArray.size() > 0 && overKilometerRanges.size() > 0){
                // Index i pairs the i-th range with the i-th price.
                for(int i = 0;i < moneyArray.size();i++){
                    overKillometers.add(new TrusteeShipOverKilomterEnity(overKilometerRanges.get(i),moneyArray.get(i))) ;
                }
            }
            // A new adapter and layout manager are created on every load, replacing the earlier
            // ones.
            TrusteeOverKilometerListAdapter adapter = new TrusteeOverKilometerListAdapter(overKillometers);
            mRvOverKilometer.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvOverKilometer.setAdapter(adapter);
        }

    }
    /**
     * Only has an effect when the host is TrusteeShipCarDetailActivity; with any other host this
     * call does nothing.
     */
    private void setActivityAction(String text, View.OnClickListener clickListener){
        FragmentActivity activity = getActivity();
        if(activity instanceof TrusteeShipCarDetailActivity){
            TrusteeShipCarDetailActivity detailActivity = (TrusteeShipCarDetailActivity) activity;
            detailActivity.setToolbarEndAction(text,clickListener);
        }
    }

    /**
     * Binds one row per over-kilometre tier, showing the range title and its per-kilometre price.
     */
    public class TrusteeOverKilometerListAdapter extends BaseQuickAdapter<TrusteeShipOverKilomterEnity, BaseViewHolder> {

        public TrusteeOverKilometerListAdapter( List<TrusteeShipOverKilomterEnity> list) {
            super(R.layout.item_car_over_kilometer_set_price, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, TrusteeShipOverKilomterEnity item) {

             // A tier with no range values is not bound.
             if(item.KilometerRange == null || item.KilometerRange.size() == 0){
               return;
             }

            TextView mTitle = holder.getView(R.id.tv_calendar_title);
            // A single value is an open-ended tier, for example [200] shows "200公里以上：". Two values
            // show a span, for example [0,30] shows "0 ~ 30公里：". Values after the second are
            // ignored.
            if(item.KilometerRange.size() == 1){
                mTitle.setText(String.valueOf(item.KilometerRange.get(0)) + "公里以上：");
            }else {
                mTitle.setText(String.valueOf(item.KilometerRange.get(0)) + " ~ " + String.valueOf(item.KilometerRange.get(1)) + "公里：");
            }
            holder.setText(R.id.tv_prcie_num,item.kilometerPrice+"元/公里");
        }
    }

  private void setOnlineStatus(String vehicleGid, int onlineStatus) {
        showLoading();
        XbcClient.onlineVehicle(vehicleGid, onlineStatus, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                // A code of 1 counts as success. The cached entity, the status label and the
                // switch are then set to the requested status.
                if(code == 1){
                    if(priceEntity != null){
                        priceEntity.online_status = onlineStatus;
                        showOnlineStatus(priceEntity.online_status);
                        mScEffect.setChecked(priceEntity.online_status == 1);
                    }
                }else {
                    //失败
                    mScEffect.toggle();
                    showWarningDialog(msg);
                }
            }

          @Override
          protected void onFailed(String msg) {
              super.onFailed(msg);
              // A failed request is reverted in the same way as a rejected one.
              mScEffect.toggle();
              showWarningDialog(msg);
          }

          @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });


    }

    /**
     * 上架状态 -1：未设置  0：未上架  1：已上架
     */
    private void showOnlineStatus(int onlineStatus) {
        // Values other than -1, 0 and 1 leave the label text unchanged.
        switch (onlineStatus) {
            case -1:
                mTvHintStatus.setText("未设置");
                break;
            case 0:
                mTvHintStatus.setText("未上架");
                break;
            case 1:
                mTvHintStatus.setText("已上架");
                break;
        }
    }
}
