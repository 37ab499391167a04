/*
 * Lets the user edit the stored trusteeship prices of one vehicle and send them back to the
 * server. On start it fetches the base configuration, then the saved prices, and fills each row of
 * the form. Each price lives as a Float tag on its TextView: setPriceView writes it, getPriceValue
 * reads it, and 0 means unset. Edits come in through dialog-fragment callbacks, the six-tier
 * over-kilometre pickers and the location search screen. saveCarPrice checks every row before
 * posting them, and after a successful save the user can go on to stock settings.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipOverKilometerRangeEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.SearchPoitNoSaceActivity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * Implements the confirm listeners of seven price dialogs. Each callback writes one row's tag and
 * text, so until saveCarPrice reads the values back, the activity's views are the only place the
 * edited prices are held.
 */
public class TrusteeShipPriceModifyNewActivity extends BaseNormalActivity implements
        OneWayPriceDialogFragment.OneWayPriceListener, DayReturnPriceDialogFragment.OnReturnPriceConfirmListener, NextDayReturnDialogFragment.OnPriceSelectListener, FullDayDialogFragment.OnMultipleConfirmListener, OverTimePriceDialogFragment.OverTimePriceListener, EmptyDrivingPriceDialogFragment.OnPriceConfirmListener, RoadBridgePriceDialogFragment.RoadBridgePriceListener {


    /**
     * Vehicle id read from the intent extra in initViews. It keys the config query, the price
     * query, the save request and the stock-settings screen.
     */
    private String vehicleCarsGid;
    /**
     * Set only in showCarPrice. Every dialog case in onViewClicked checks it for null, so no price
     * dialog opens until the saved prices have loaded.
     */
    private TrusteeShipCarPriceEntity priceEntity;
    /**
     * Assigned in the config callback before loadCarPrice starts, so whenever priceEntity is
     * non-null this field is too. It is passed to the one-way, trip-mode and overtime dialogs.
     */
    private TeusteeShipCarBaseConfigEntity baseConfigEntity;

    @BindView(R.id.mLl_one_way_modify)
    LinearLayout mLlOneWayModify;
    @BindView(R.id.mTv_one_way_set)
    TextView mTvOneWaySet;
    @BindView(R.id.mTv_one_way_money)
    TextView mTvOneWayMoney;
    @BindView(R.id.mTv_one_way_modify)
    TextView mTvOneWayModify;
    @BindView(R.id.mLl_day_return_modify)
    LinearLayout mLlDayReturnModify;
    @BindView(R.id.mTv_day_return_set)
    TextView mTvDayReturnSet;
    @BindView(R.id.mTv_day_return_rate)
    TextView mTvDayReturnRate;
    @BindView(R.id.mTv_day_return_money)
    TextView mTvDayReturnMoney;
    @BindView(R.id.mTv_day_return_modify)
    TextView mTvDayReturnModify;
    @BindView(R.id.mLl_next_day_return_modify)
    LinearLayout mLlNextDayReturnModify;
    @BindView(R.id.mTv_next_day_return_set)
    TextView mTvNextDayReturnSet;
    @BindView(R.id.mTv_next_day_return_rate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.mTv_next_day_return_money)
    TextView mTvNextDayReturnMoney;
    @BindView(R.id.mTv_next_day_return_modify)
    TextView mTvNextDayReturnModify;
    @BindView(R.id.mLl_full_day_modify)
    LinearLayout mLlFullDayModify;
    @BindView(R.id.mTv_full_day_set)
    TextView mTvFullDaySet;
    @BindView(R.id.mTv_full_day_rate)
    TextView mTvFullDayRate;
    @BindView(R.id.mTv_full_day_money)
    TextView mTvFullDayMoney;
    @BindView(R.id.mTv_full_day_modify)
    TextView mTvFullDayModify;
    @BindView(R.id.mLl_over_time_modify)
    LinearLayout mLlOverTimeModify;
    @BindView(R.id.mTv_over_time_set)
    TextView mTvOverTimeSet;
    @BindView(R.id.mTv_over_time_money)
    TextView mTvOverTimeMoney;
    @BindView(R.id.mTv_over_time_modify)
    TextView mTvOverTimeModify;
    @BindView(R.id.mLl_road_bridge_modify)
    LinearLayout mLlRoadBridgeModify;
    @BindView(R.id.mTv_road_bridge_set)
    TextView mTvRoadBridgeSet;
    @BindView(R.id.mTv_road_bridge_money)
    TextView mTvRoadBridgeMoney;
    @BindView(R.id.mTv_road_bridge_modify)
    TextView mTvRoadBridgeModify;
    @BindView(R.id.mTv_over_kilo_meter_money_1)
    TextView mTvOverKiloMeterMoney1;
    @BindView(R.id.mTv_over_kilo_meter_money_2)
    TextView mTvOverKiloMeterMoney2;
    @BindView(R.id.mTv_over_kilo_meter_money_3)
    TextView mTvOverKiloMeterMoney3;
    @BindView(R.id.mTv_over_kilo_meter_money_4)
    TextView mTvOverKiloMeterMoney4;
    @BindView(R.id.mTv_over_kilo_meter_money_5)
    TextView mTvOverKiloMeterMoney5;
    @BindView(R.id.mTv_over_kilo_meter_money_6)
    TextView mTvOverKiloMeterMoney6;
    @BindView(R.id.mTv_vehicle_adress)
    TextView mTvVehicleAdress;
    @BindView(R.id.mLl_empty_drive_modify)
    LinearLayout mLlEmptyDriveModify;
    @BindView(R.id.mTv_empty_drive_set)
    TextView mTvEmptyDriveSet;
    @BindView(R.id.mTv_empty_drive_money)
    TextView mTvEmptyDriveMoney;
    @BindView(R.id.mTv_empty_drive_modify)
    TextView mTvEmptyDriveModify;
    @BindView(R.id.mTv_over_kilo_meter_1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.mTv_over_kilo_meter_2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.mTv_over_kilo_meter_3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.mTv_over_kilo_meter_4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.mTv_over_kilo_meter_5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.mTv_over_kilo_meter_6)
    TextView mTvOverKiloMeter6;
    @BindView(R.id.mTv_road_bridge_type)
    TextView mTvRoadBridgeType;
    @BindView(R.id.mTv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;
    @BindView(R.id.mTv_hint_one_way)
    TextView mTVHintOneWay;
    @BindView(R.id.mTv_hint_day_return)
    TextView mTVHintDayReturn;
    @BindView(R.id.mTv_hint_next_day_return)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.mTv_hint_full_day)
    TextView mTVHintFullDay;
    @BindView(R.id.mTv_hint_empty_drive)
    TextView mTVHintEmptyDrive;
    @BindView(R.id.mTv_hint_road_bridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.mTv_hint_over_kilo_meter)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.mTv_hint_over_time)
    TextView mTVHintOverTime;
    @BindView(R.id.mLl_tip)
    LinearLayout mLlTip;
    //车辆位置
    private AreaParams areaParams;
    //超公里费用范围
    private List<TrusteeShipOverKilometerRangeEntity> overKiloRanges = new ArrayList<>();

    /**
     * Road-bridge vehicle class, where 0 means none chosen. A 0 blocks the road-bridge and
     * empty-drive dialogs and fails validation. It is set from the saved price data or from the
     * road-bridge callback.
     */
    private int carType;
    @BindView(R.id.mll_root)
    LinearLayout mllRoot;

    /**
     * Only reads the vehicle id. Loading starts later in initTitleBarVisibility, which depends on
     * this value.
     */
    @Override
    protected void initViews() {
        super.initViews();
        vehicleCarsGid = getIntent().getStringExtra("EXTRA_VEHICLE_CARS_GID");
    }

    /**
     * Receives the location search result started by pickDepartureArea with request code 100.
     * Other request codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match before the returned data is parsed.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AreaParams areaParams = SearchPoitNoSaceActivity.parseResult(data);
            // A result that cannot be parsed is only logged, so the previously chosen location
            // stays in areaParams and on screen.
            if (areaParams == null) {
                LogUtils.logDebug(TrusteeShipPriceModifyNewActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                return;
            }

            setDepartureArea(areaParams);
        }
    }

    /**
     * Back does not call super, so leaving the screen always goes through showExitDialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Dispatches on the clicked view id. Hint cases explain a field, modify and set cases open the
     * matching price dialog, tier cases open a number picker, and the save cases submit the form.
     */
    @OnClick({
            R.id.mIvRightArrow,
            R.id.mBtnSave,
            R.id.mLl_vehicle_adress,
            R.id.mTv_hint_one_way,
            R.id.mTv_hint_day_return,
            R.id.mTv_hint_next_day_return,
            R.id.mTv_hint_full_day,
            R.id.mTv_hint_empty_drive,
            R.id.mTv_hint_road_bridge,
            R.id.mTv_hint_over_kilo_meter,
            R.id.mTv_hint_over_time,
            R.id.mTv_hint_vehicle_adress,
            R.id.mLl_one_way_modify,
            R.id.mTv_one_way_set,
            R.id.mLl_day_return_modify,
            R.id.mTv_day_return_set,
            R.id.mLl_next_day_return_modify,
            R.id.mTv_next_day_return_set,
            R.id.mLl_full_day_modify,
            R.id.mTv_full_day_set,
            R.id.mLl_over_time_modify,
            R.id.mTv_over_time_set,
            R.id.mLl_road_bridge_modify,
            R.id.mTv_road_bridge_set,
            R.id.mTv_over_kilo_meter_money_1,
            R.id.mTv_over_kilo_meter_money_2,
            R.id.mTv_over_kilo_meter_money_3,
            R.id.mTv_over_kilo_meter_money_4,
            R.id.mTv_over_kilo_meter_money_5,
            R.id.mTv_over_kilo_meter_money_6,
            R.id.mLl_empty_drive_modify,
            R.id.mTv_empty_drive_set,})
    public void onViewClicked(View view) {
        // Modify cases pre-fill a dialog with the row's current tag value, while set cases start
        // it at 0. In both, this activity is registered as the listener before the dialog is
        // shown.
        switch (view.getId()) {
            // Hint cases only open a message dialog through showTip and change no state.
            case R.id.mTV_hint_oneWay://单程
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTV_hint_dayReturn://当天往返
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTV_hint_nextDayReturn://隔天往返
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.mTV_hint_fullDay://包天
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.mTV_hint_emptyDrive://空驶里程
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费，按每公里平摊折合的成本");
                break;
            case R.id.mTV_hint_roadBridge://路桥费
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.mTV_hint_overKiloMeter://超公里费用
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.mTV_hint_overTime://超时费用
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.mTv_hint_vehicleAdress://车辆常驻地
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            // Both save cases go through saveCarPrice, which checks every field before anything is
            // sent.
            case R.id.ll_save:
                saveCarPrice();
                break;
            // Passes the current one-way price so the dialog opens on it. Nothing happens while
            // priceEntity is still null.
            case R.id.mLl_oneWay_modify://单程价格
                if (priceEntity != null) {
                    OneWayPriceDialogFragment oneWayPriceDialogFragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOneWayMoney));
                    oneWayPriceDialogFragment.setPriceListener(this);
                    oneWayPriceDialogFragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            case R.id.mTv_oneWay_set://单程价格
                if (priceEntity != null) {
                    OneWayPriceDialogFragment oneWayPriceDialogFragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, 0);
                    oneWayPriceDialogFragment.setPriceListener(this);
                    oneWayPriceDialogFragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            // The three trip modes are multiples of the one-way price. They refuse to open until a
            // one-way price exists, then pass it along with the current rate. Their confirmation
            // returns both a rate and an amount; see onReturnPriceConfirmed.
            case R.id.mLl_dayReturn_modify://当天往返
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    // The rate read here is the multiplier tag, not the amount text, which carries
                    // no tag.
                    DayReturnPriceDialogFragment dayReturnPriceDialogFragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvDayReturnRate), getPriceValue(mTvOneWayMoney));
                    dayReturnPriceDialogFragment.setOnReturnPriceConfirmListener(this);
                    dayReturnPriceDialogFragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            case R.id.mTv_dayReturn_set://当天往返
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    DayReturnPriceDialogFragment dayReturnPriceDialogFragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                    dayReturnPriceDialogFragment.setOnReturnPriceConfirmListener(this);
                    dayReturnPriceDialogFragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            // Next-day return uses the same gating as the same-day case: without a one-way price,
            // a toast asks for it first.
            case R.id.mLl_nextDayReturn_modify://隔天往返
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    NextDayReturnDialogFragment nextDayReturnDialogFragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvNextDayReturnRate), getPriceValue(mTvOneWayMoney));
                    nextDayReturnDialogFragment.setListener(this);
                    nextDayReturnDialogFragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }
                break;
            case R.id.mTv_nextDayReturn_set://隔天往返
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    NextDayReturnDialogFragment nextDayReturnDialogFragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                    nextDayReturnDialogFragment.setListener(this);
                    nextDayReturnDialogFragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }
                break;
            // Full-day use follows the same pattern: it needs the one-way price, then passes the
            // current rate and that price.
            case R.id.mLl_fullDay_modify://包天
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    FullDayDialogFragment fullDayDialogFragment = FullDayDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvFullDayRate), getPriceValue(mTvOneWayMoney));
                    fullDayDialogFragment.setListener(this);
                    fullDayDialogFragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            case R.id.mTv_fullDay_set://包天
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    FullDayDialogFragment fullDayDialogFragment = FullDayDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                    fullDayDialogFragment.setListener(this);
                    fullDayDialogFragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            // The overtime dialog needs only the base config, not a vehicle class, so it is gated
            // on priceEntity alone.
            case R.id.mLl_overTime_modify://含超时间
                if (priceEntity != null) {
                    OverTimePriceDialogFragment overTimePriceDialogFragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOverTimeMoney));
                    overTimePriceDialogFragment.setPriceListener(this);
                    overTimePriceDialogFragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            case R.id.mTv_overTime_set://含超时间
                if (priceEntity != null) {
                    OverTimePriceDialogFragment overTimePriceDialogFragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, 0);
                    overTimePriceDialogFragment.setPriceListener(this);
                    overTimePriceDialogFragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            // The road-bridge and empty-drive dialogs receive priceEntity and the vehicle class,
            // so they also need carType to be non-zero.
            case R.id.mLl_roadBridge_modify://路桥费
                if (priceEntity != null && carType != 0) {
                    // The current road-bridge tag is passed so the dialog opens on it; the set
                    // variant below passes 0 instead.
                    RoadBridgePriceDialogFragment roadBridgePriceDialogFragment = RoadBridgePriceDialogFragment.newInstance(priceEntity, carType, getPriceValue(mTvRoadBridgeMoney));
                    roadBridgePriceDialogFragment.setPriceListener(this);
                    roadBridgePriceDialogFragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            case R.id.mTv_roadBridge_set://路桥费
                if (priceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment roadBridgePriceDialogFragment = RoadBridgePriceDialogFragment.newInstance(priceEntity, carType, 0);
                    roadBridgePriceDialogFragment.setPriceListener(this);
                    roadBridgePriceDialogFragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            // Over-kilometre tiers must be set in order, and each must be strictly lower than the
            // one before. The pickers keep this rule through their bounds and by clearing later
            // tiers when it would break.
            case R.id.mTv_overKiloMeter_money_1:
                // Without exactly six server ranges, which only showCarPrice can set, the click
                // does nothing.
                if (overKiloRanges.size() == 6) {
                    // Tier 1 is bounded only by its own server range. The picker starts at the
                    // current tier-1 price, or at the range minimum when the tier is unset.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(0).min_over_kilo_money), Float.parseFloat(overKiloRanges.get(0).max_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney1) == 0 ? Float.parseFloat(overKiloRanges.get(0).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney1), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            // setPriceView stores the picked number as the tag. The following
                            // setText only adds the unit to the visible text and leaves the tag
                            // alone.
                            setPriceView(mTvOverKiloMeterMoney1, values.floatValue());
                            mTvOverKiloMeterMoney1.setText(values.floatValue() + "元/公里");
                            // If the new tier-1 price is not above a set tier 2, the descending
                            // order breaks, so tiers 2 to 6 are cleared to 0 and must be picked
                            // again. Example: with tier 2 at 2.5, picking 2.5 for tier 1 clears
                            // tiers 2–6, while picking 3.5 keeps them.
                            if (getPriceValue(mTvOverKiloMeterMoney2) != 0 && values.floatValue() <= getPriceValue(mTvOverKiloMeterMoney2)) {
                                setPriceView(mTvOverKiloMeterMoney2, 0);
                                setPriceView(mTvOverKiloMeterMoney3, 0);
                                setPriceView(mTvOverKiloMeterMoney4, 0);
                                setPriceView(mTvOverKiloMeterMoney5, 0);
                                setPriceView(mTvOverKiloMeterMoney6, 0);
                            }
                        }
                    });
                }
                break;
            case R.id.mTv_overKiloMeter_money_2:
                // Tier 2 needs tier 1 first, because its upper bound comes from tier 1.
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // The highest value allowed is tier 1 minus 0.1. If that is below the tier-2
                    // range minimum, there is nothing to pick. Example: tier 1 at 1.5 with a range
                    // minimum of 1.5 gives 1.4 < 1.5, so the toast shows and no picker opens.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1) < Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // The upper bound is the range maximum when tier 1 exceeds it, otherwise tier
                    // 1 minus 0.1. Example: for a range of 1.0–4.0, tier 1 at 3.0 gives 2.9, and
                    // tier 1 at 5.0 gives 4.0. The start value is the current tier 2, or the range
                    // minimum when unset.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney1) > Float.parseFloat(overKiloRanges.get(1).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(1).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1), getPriceValue(mTvOverKiloMeterMoney2) == 0 ? Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney2), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            setPriceView(mTvOverKiloMeterMoney2, values.floatValue());
                            mTvOverKiloMeterMoney2.setText(values.floatValue() + "元/公里");
                            // Same cascade as tier 1: a tier-2 value that is not above a set tier
                            // 3 clears tiers 3 to 6.
                            if (getPriceValue(mTvOverKiloMeterMoney3) != 0 && values.floatValue() <= getPriceValue(mTvOverKiloMeterMoney3)) {
                                setPriceView(mTvOverKiloMeterMoney3, 0);
                                setPriceView(mTvOverKiloMeterMoney4, 0);
                                setPriceView(mTvOverKiloMeterMoney5, 0);
                                setPriceView(mTvOverKiloMeterMoney6, 0);
                            }
                        }
                    });
                }
                break;
            // Tiers 3 to 6 repeat the tier-2 pattern one step down. Every earlier tier must be
            // set, the bound comes from the tier just above, and confirming clears later tiers
            // that are no longer lower.
            case R.id.mTv_overKiloMeter_money_3:
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // The no-value check here compares tier 2 minus 0.1 with the minimum of range
                    // 3.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1) < Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney2) > Float.parseFloat(overKiloRanges.get(2).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(2).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1), getPriceValue(mTvOverKiloMeterMoney3) == 0 ? Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney3), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            setPriceView(mTvOverKiloMeterMoney3, values.floatValue());
                            mTvOverKiloMeterMoney3.setText(values.floatValue() + "元/公里");
                            if (getPriceValue(mTvOverKiloMeterMoney4) != 0 && values.floatValue() <= getPriceValue(mTvOverKiloMeterMoney4)) {
                                setPriceView(mTvOverKiloMeterMoney4, 0);
                                setPriceView(mTvOverKiloMeterMoney5, 0);
                                setPriceView(mTvOverKiloMeterMoney6, 0);
                            }
                        }
                    });
                }
                break;
            case R.id.mTv_overKiloMeter_money_4:
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney3) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // The no-value check compares tier 3 minus 0.1 with the minimum of range 4.
                    // The picker upper bound follows the same min-of-two rule.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1) < Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney3) > Float.parseFloat(overKiloRanges.get(3).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(3).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1), getPriceValue(mTvOverKiloMeterMoney4) == 0 ? Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney4), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            setPriceView(mTvOverKiloMeterMoney4, values.floatValue());
                            mTvOverKiloMeterMoney4.setText(values.floatValue() + "元/公里");
                            if (getPriceValue(mTvOverKiloMeterMoney5) != 0 && values.floatValue() <= getPriceValue(mTvOverKiloMeterMoney5)) {
                                setPriceView(mTvOverKiloMeterMoney5, 0);
                                setPriceView(mTvOverKiloMeterMoney6, 0);
                            }
                        }
                    });
                }
                break;
            case R.id.mTv_overKiloMeter_money_5:
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney3) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney4) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // The no-value check compares tier 4 minus 0.1 with the minimum of range 5.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1) < Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney4) > Float.parseFloat(overKiloRanges.get(4).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(4).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1), getPriceValue(mTvOverKiloMeterMoney5) == 0 ? Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney5), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            setPriceView(mTvOverKiloMeterMoney5, values.floatValue());
                            mTvOverKiloMeterMoney5.setText(values.floatValue() + "元/公里");
                            if (getPriceValue(mTvOverKiloMeterMoney6) != 0 && values.floatValue() <= getPriceValue(mTvOverKiloMeterMoney6)) {
                                setPriceView(mTvOverKiloMeterMoney6, 0);
                            }
                        }
                    });
                }
                break;
            // The last tier needs all five earlier tiers. Since nothing comes after it, confirming
            // only stores the value.
            case R.id.mTv_overKiloMeter_money_6:
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney3) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney4) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney5) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // The no-value check compares tier 5 minus 0.1 with the minimum of range 6.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1) < Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money), getPriceValue(mTvOverKiloMeterMoney5) > Float.parseFloat(overKiloRanges.get(5).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(5).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1), getPriceValue(mTvOverKiloMeterMoney6) == 0 ? Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney6), new NumberPickerView.NumberSelectListener() {
                        @Override
                        public void onNumberConfirmed(int whichColumn, Number values) {
                            setPriceView(mTvOverKiloMeterMoney6, values.floatValue());
                            mTvOverKiloMeterMoney6.setText(values.floatValue() + "元/公里");
                        }
                    });
                }
                break;
            // Opens the location search, starting from the current vehicle location when one is
            // set.
            case R.id.ll_vehicle_adress://车辆常驻地
                pickDepartureArea(areaParams);
                break;
            case R.id.btn_save:
                saveCarPrice();
                break;
            // Passes the current empty-drive price. Like the road-bridge case, it needs
            // priceEntity and a vehicle class.
            case R.id.mLl_emptyDrive_modify://空驶价格设置
                if (priceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment emptyDrivingPriceDialogFragment = EmptyDrivingPriceDialogFragment.newInstance(priceEntity, carType, getPriceValue(mTvEmptyDriveMoney));
                    emptyDrivingPriceDialogFragment.setListener(this);
                    emptyDrivingPriceDialogFragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            case R.id.mTv_emptyDrive_set://空驶价格设置
                if (priceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment emptyDrivingPriceDialogFragment = EmptyDrivingPriceDialogFragment.newInstance(priceEntity, carType, 0);
                    emptyDrivingPriceDialogFragment.setListener(this);
                    emptyDrivingPriceDialogFragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;

        }
    }


    //Utils ---------------------------------------------------------------------------


    /**
     * 解析二维浮点数 JSON 数组
     */
    public List<List<Float>> parseFloatMatrix(String json) {
        // Any parse error is caught and logged, and the rows completed before it are returned. A
        // row that fails midway is dropped, and input that is not a JSON array gives an empty
        // list. Example: [[1,2],[3,"x"]] returns [[1.0, 2.0]].
        List<List<Float>> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Float> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    // Values are read as double and narrowed to float, so digits beyond float
                    // precision are lost.
                    float floatValue = (float) innerArray.getDouble(j);
                    innerList.add(floatValue);
                }
                result.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Integer counterpart of parseFloatMatrix, with the same partial-result behaviour on errors.
     * showBaseConfig uses it for the over-kilometre tier boundaries.
     */
    public List<List<Integer>> parseIntMatrix(String json) {
        List<List<Integer>> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    int intValue = innerArray.getInt(j);
                    innerList.add(intValue);
                }
                result.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Finishes this screen after starting the stock calendar, so pressing back there does not
     * return to the price form.
     */
    private void goToStockSettings() {
        startActivity(SetCarStockCalendarActivity.createIntent(this, vehicleCarsGid));
        finish();
    }

    //校验后提交价格
    private void saveCarPrice() {
        // Nothing is sent unless every field passes validateInputs. For the three trip modes, the
        // rates go into the request, not the amounts shown beside them.
        if (validateInputs()) {
            //单程
            float priceOne = getPriceValue(mTvOneWayMoney);
            //当天往返
            float priceDay = getPriceValue(mTvDayReturnRate);
            //隔天往返
            float pricePreDay = getPriceValue(mTvNextDayReturnRate);
            //包天
            float priceFullDay = getPriceValue(mTvFullDayRate);
            //空驶里程
            float priceEmptyDrivingPrice = getPriceValue(mTvEmptyDriveMoney);
            //含超时间
            float priceOneHourMore = getPriceValue(mTvOverTimeMoney);
            //路桥费
            float priceRoadBridge = getPriceValue(mTvRoadBridgeMoney);
            //超公里费用
            float priceOverKiloMeter1 = getPriceValue(mTvOverKiloMeterMoney1);
            float priceOverKiloMeter2 = getPriceValue(mTvOverKiloMeterMoney2);
            float priceOverKiloMeter3 = getPriceValue(mTvOverKiloMeterMoney3);
            float priceOverKiloMeter4 = getPriceValue(mTvOverKiloMeterMoney4);
            float priceOverKiloMeter5 = getPriceValue(mTvOverKiloMeterMoney5);
            float priceOverKiloMeter6 = getPriceValue(mTvOverKiloMeterMoney6);
            //梯度
            List<Float> overKiloStepMoney = new ArrayList<>();
            // The six tiers are added in order, tier 1 first, and serialised by JsonUtils2 as one
            // JSON list.
            overKiloStepMoney.add(priceOverKiloMeter1);
            overKiloStepMoney.add(priceOverKiloMeter2);
            overKiloStepMoney.add(priceOverKiloMeter3);
            overKiloStepMoney.add(priceOverKiloMeter4);
            overKiloStepMoney.add(priceOverKiloMeter5);
            overKiloStepMoney.add(priceOverKiloMeter6);
            String overKiloJson = JsonUtils2.toJson(overKiloStepMoney);
            showLoadingDialog();
            // areaParams is dereferenced here; validateInputs has already rejected a null
            // location. The vehicle class and the road-bridge price are sent along with the
            // location fields.
            XbcClient.setCarPrice(vehicleCarsGid, priceOne, priceDay, pricePreDay, priceFullDay, priceEmptyDrivingPrice, priceOneHourMore, overKiloJson, areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType, priceRoadBridge, new EntityObserver<Object>() {
                @Override
                protected void onGot(Object data, String tips, int code) {
                    // Only code 1 counts as saved. Any other code shows the server's tips text and
                    // keeps the user on the form, so nothing is lost.
                    if (code == 1) {
                        showSaveSuccessDialog();
                    } else {
                        showToastText(tips);
                    }
                }

                // On failure the error text is shown as a toast. onFinished closes the loading
                // dialog opened just before the request.
                @Override
                protected void onFailed(String errTips) {
                    super.onFailed(errTips);
                    showToastText(errTips);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Checks run in this order and stop at the first failure, so the toast names the first missing
     * field. For the three trip modes, the rates are checked, not the derived amounts. areaParams
     * must be non-null to pass, because saveCarPrice dereferences it for the request. The
     * vehicle class is checked twice: by carType and by its label being non-empty.
     */
    private boolean validateInputs() {
        if (getPriceValue(mTvOneWayMoney) == 0) {
            showToastText("请设置单程起步价格");
            return false;
        }
        if (getPriceValue(mTvDayReturnRate) == 0) {
            showToastText("请设置当天往返系数");
            return false;
        }
        if (getPriceValue(mTvNextDayReturnRate) == 0) {
            showToastText("请设置隔天往返系数");
            return false;
        }
        if (getPriceValue(mTvFullDayRate) == 0) {
            showToastText("请设置包天系数");
            return false;
        }
        if (getPriceValue(mTvOverTimeMoney) == 0) {
            showToastText("请设置超时费用");
            return false;
        }
        if (carType == 0) {
            showToastText("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(mTvRoadBridgeType.getText())) {
            showToastText("请选择车辆类型");

            return false;
        }
        if (getPriceValue(mTvRoadBridgeMoney) == 0) {
            showToastText("请输入路桥费");

            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney3) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney4) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney5) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (getPriceValue(mTvOverKiloMeterMoney6) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }
        if (areaParams == null) {
            showToastText("请选择车辆位置");
            return false;
        }
        if (getPriceValue(mTvEmptyDriveMoney) == 0) {
            showToastText("请先设置空车行驶费用");
            return false;
        }
        return true;
    }

    /**
     * Offers two ways out after a save: 放弃 just finishes, and 前往 opens stock settings through
     * goToStockSettings.
     */
    private void showSaveSuccessDialog() {
        DialogHelper.showTwoButtonMessageDialog(this, "温馨提示", "已保存成功，现在去设置库存？", "放弃",
                view -> {
                    finish();
                }, "前往", view -> goToStockSettings());
    }

    /**
     * Explanations use a plain message dialog with no button listener.
     */
    protected void showTip(String tip) {
        showMessageDialog("温馨提示", tip, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trustee_ship_price_modify_new;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    /**
     * Switches every row to its modify layout, then loads the base config. The saved prices are
     * fetched only from inside the config callback, so once priceEntity is set, a config is always
     * present for the dialogs.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        showModifyViews();
        showLoadingDialog();
        // The query uses vehicleCarsGid, which initViews fills from the intent extra.
        XbcClient.querCarBaseConfig(vehicleCarsGid, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {

            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity data, String tips, int code) {
                // A null config stops the chain: neither showBaseConfig nor loadCarPrice runs, so
                // priceEntity stays null and the price dialogs stay closed.
                if (data != null) {
                    baseConfigEntity = data;
                    showBaseConfig(data);
                    loadCarPrice(vehicleCarsGid);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });

    }


    /**
     * Parses the configuration lists and labels the six over-kilometre tier rows from the boundary
     * matrix in quotation_custody_config_12.
     */
    private void showBaseConfig(TeusteeShipCarBaseConfigEntity data) {
        List<Float> mTvOneWayConfig = JsonUtils2.parseList(data.quotation_custody_config_03.values, Float.class);
        List<Float> mTvDayReturnConfig = JsonUtils2.parseList(data.quotation_custody_config_04.values, Float.class);
        List<Float> mTvNextDayReturnConfig = JsonUtils2.parseList(data.quotation_custody_config_05.values, Float.class);
        List<Float> mTvFullDayConfig = JsonUtils2.parseList(data.quotation_custody_config_06.values, Float.class);
        List<Float> mTvOverTimeConfig = JsonUtils2.parseList(data.quotation_custody_config_07.values, Float.class);
        List<List<Float>> mTvEmptyDriveMoneyConfig = parseFloatMatrix(data.current_cars_config.values);
        List<List<Integer>> mTvOverKiloMeterMoneyConfig = parseIntMatrix(data.quotation_custody_config_12.values);
        // Labels change only when the boundary matrix has exactly six rows; otherwise the layout's
        // own text stays.
        if (mTvOverKiloMeterMoneyConfig.size() == 6) {
            // Rows 1 to 5 need at least a lower and an upper bound. Example: [0, 30] gives the
            // label 0 ~ 30公里：.
            if (mTvOverKiloMeterMoneyConfig.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(mTvOverKiloMeterMoneyConfig.get(0).get(0) + " ~ " + mTvOverKiloMeterMoneyConfig.get(0).get(1) + "公里：");
            }
            if (mTvOverKiloMeterMoneyConfig.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(mTvOverKiloMeterMoneyConfig.get(1).get(0) + " ~ " + mTvOverKiloMeterMoneyConfig.get(1).get(1) + "公里：");
            }
            if (mTvOverKiloMeterMoneyConfig.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(mTvOverKiloMeterMoneyConfig.get(2).get(0) + " ~ " + mTvOverKiloMeterMoneyConfig.get(2).get(1) + "公里：");
            }
            if (mTvOverKiloMeterMoneyConfig.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(mTvOverKiloMeterMoneyConfig.get(3).get(0) + " ~ " + mTvOverKiloMeterMoneyConfig.get(3).get(1) + "公里：");
            }
            if (mTvOverKiloMeterMoneyConfig.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(mTvOverKiloMeterMoneyConfig.get(4).get(0) + " ~ " + mTvOverKiloMeterMoneyConfig.get(4).get(1) + "公里：");
            }
            // The last row is open-ended and needs exactly one number. Example: [150] gives >
            // 150公里:.
            if (mTvOverKiloMeterMoneyConfig.get(5).size() == 1) {
                mTvOverKiloMeter6.setText("> " + mTvOverKiloMeterMoneyConfig.get(5).get(0) + "公里:");
            }
        }
    }

    /**
     * 展示车辆价格
     */
    private void showCarPrice(TrusteeShipCarPriceEntity data) {
        // Stored first, because the dialogs in onViewClicked only open once it is non-null.
        priceEntity = data;
        //单程
        setPriceView(mTvOneWayMoney, Float.parseFloat(data.base_money));
        // The text shows the server string as it is, while the tag holds its parsed float; all
        // later arithmetic reads the tag.
        mTvOneWayMoney.setText(data.base_money + "元");
        //当天往返
        setPriceView(mTvDayReturnRate, data.oneday_moreway_rate);
        mTvDayReturnRate.setText(data.oneday_moreway_rate + "倍");
        // Each derived amount is the one-way price times the rate, rounded half up to two
        // decimals. Example: 200 × 1.5 gives 300.0元. The float product is converted to BigDecimal
        // before rounding, and the amount text gets no tag.
        float day = new BigDecimal(getPriceValue(mTvOneWayMoney) * data.oneday_moreway_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvDayReturnMoney.setText(day + "元");

        //隔天往返
        setPriceView(mTvNextDayReturnRate, data.moreday_moreway_rate);
        mTvNextDayReturnRate.setText(data.moreday_moreway_rate + "倍");
        float nextDay = new BigDecimal(getPriceValue(mTvOneWayMoney) * data.moreday_moreway_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvNextDayReturnMoney.setText(nextDay + "元");

        //包天
        setPriceView(mTvFullDayRate, data.moreday_rate);
        mTvFullDayRate.setText(data.moreday_rate + "倍");
        float fullDay = new BigDecimal(getPriceValue(mTvOneWayMoney) * data.moreday_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvFullDayMoney.setText(fullDay + "元");
        //含超时间
        setPriceView(mTvOverTimeMoney, Float.parseFloat(data.over_time_money));
        mTvOverTimeMoney.setText(data.over_time_money + "元/小时");
        //路桥费
        setPriceView(mTvRoadBridgeMoney, Float.parseFloat(data.road_and_bridge_money));
        // The road-bridge price is shown per kilometre. The saved class label is set further down,
        // together with carType.
        mTvRoadBridgeMoney.setText(data.road_and_bridge_money + "元/公里");
        //超公里费用
        List<String> overKiloStepMoneys = JsonUtils2.parseList(data.over_kilo_money_step, String.class);
        // Tier prices load only when the server sends exactly six steps. Otherwise all six rows
        // stay unset, and validation will demand them before a save.
        if (overKiloStepMoneys.size() == 6) {
            setPriceView(mTvOverKiloMeterMoney1, Float.parseFloat(overKiloStepMoneys.get(0)));
            mTvOverKiloMeterMoney1.setText(overKiloStepMoneys.get(0) + "元/公里");
            setPriceView(mTvOverKiloMeterMoney2, Float.parseFloat(overKiloStepMoneys.get(1)));
            mTvOverKiloMeterMoney2.setText(overKiloStepMoneys.get(1) + "元/公里");
            setPriceView(mTvOverKiloMeterMoney3, Float.parseFloat(overKiloStepMoneys.get(2)));
            mTvOverKiloMeterMoney3.setText(overKiloStepMoneys.get(2) + "元/公里");
            setPriceView(mTvOverKiloMeterMoney4, Float.parseFloat(overKiloStepMoneys.get(3)));
            mTvOverKiloMeterMoney4.setText(overKiloStepMoneys.get(3) + "元/公里");
            setPriceView(mTvOverKiloMeterMoney5, Float.parseFloat(overKiloStepMoneys.get(4)));
            mTvOverKiloMeterMoney5.setText(overKiloStepMoneys.get(4) + "元/公里");
            setPriceView(mTvOverKiloMeterMoney6, Float.parseFloat(overKiloStepMoneys.get(5)));
            mTvOverKiloMeterMoney6.setText(overKiloStepMoneys.get(5) + "元/公里");
        }
        //超公里范围
        List<TrusteeShipOverKilometerRangeEntity> ranges = data.range_over_kilo_money;
        // The ranges replace the empty default only when the list has six entries; with anything
        // else, the tier pickers do nothing.
        if (ranges != null && ranges.size() == 6) {
            this.overKiloRanges = data.range_over_kilo_money;
        }

        //车辆位置
        mTvVehicleAdress.setText(data.tmp_vehicle_address);
        // Rebuilt from the saved location, so a save without picking a new place still sends the
        // stored address and region ids.
        areaParams = new AreaParams(data.province_id, data.city_id, data.area_id, data.vehicle_address, data.vehicle_location);
        // Loaded from the server together with its label, so the road-bridge and empty-drive
        // dialogs work without reselecting the class.
        carType = data.car_type;
        mTvRoadBridgeType.setText(data.car_type_name);
        // Like the other saved prices, a value of "0" is stored as unset, and validateInputs will
        // then ask for it.
        setPriceView(mTvEmptyDriveMoney, Float.parseFloat(data.empty_driving_money));
        mTvEmptyDriveMoney.setText(data.empty_driving_money + "元/公里");
    }

    /**
     * Fetches the saved prices. A null result leaves the form empty and priceEntity null.
     */
    private void loadCarPrice(String carsGid) {
        showLoadingDialog();
        XbcClient.xbcCarPriceDetail(carsGid, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity data, String tips, int code) {
                if (data != null) {
                    showCarPrice(data);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 显示各个view标签
     */
    private void showModifyViews() {
        // This screen edits existing prices, so from the start every row shows its modify layout
        // and the set buttons are hidden.
        mLlTip.setVisibility(View.VISIBLE);
        mLlOneWayModify.setVisibility(View.VISIBLE);
        mLlDayReturnModify.setVisibility(View.VISIBLE);
        mLlNextDayReturnModify.setVisibility(View.VISIBLE);
        mLlFullDayModify.setVisibility(View.VISIBLE);
        mLlOverTimeModify.setVisibility(View.VISIBLE);
        mLlRoadBridgeModify.setVisibility(View.VISIBLE);
        mLlEmptyDriveModify.setVisibility(View.VISIBLE);
        mTvOneWaySet.setVisibility(View.GONE);
        mTvDayReturnSet.setVisibility(View.GONE);
        mTvNextDayReturnSet.setVisibility(View.GONE);
        mTvFullDaySet.setVisibility(View.GONE);
        mTvOverTimeSet.setVisibility(View.GONE);
        mTvRoadBridgeSet.setVisibility(View.GONE);
        mTvEmptyDriveSet.setVisibility(View.GONE);

    }

    /**
     * 设置车辆出发地
     */
    private void setDepartureArea(AreaParams areaParams) {
        // Replaces the location that saveCarPrice will send and shows its address.
        this.areaParams = areaParams;
        mTvVehicleAdress.setText(areaParams.getAddress());
    }

    /**
     * Starts the search from the current location or, when there is none, from the user's located
     * area.
     */
    protected void pickDepartureArea(AreaParams init) {
        Intent intent = SearchPoitNoSaceActivity.newIntent(
                this,
                init == null ? UserSession.getLocatedArea() : init,
                3
        );
        // The request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 单程返回
     */
    @Override
    public void onOneWayPriceConfirmed(float price) {
        // A zero price leaves the row as it was, in line with getPriceValue treating 0 as unset.
        if (price == 0) {
            return;
        }
        mLlOneWayModify.setVisibility(View.VISIBLE);
        mTvOneWaySet.setVisibility(View.GONE);
        setPriceView(mTvOneWayMoney, price);
        mTvOneWayMoney.setText(price + "元");
        // Each trip mode that has a rate gets its amount refreshed, so it follows the new one-way
        // price. Example: rate 2.0 with a new price of 150 gives 300.0元. Rows without a rate keep
        // their current text.
        if (getPriceValue(mTvDayReturnRate) != 0) {
            float day = new BigDecimal(getPriceValue(mTvDayReturnRate) * price)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvDayReturnMoney.setText(day + "元");
        }
        if (getPriceValue(mTvNextDayReturnRate) != 0) {
            float nextDay = new BigDecimal(getPriceValue(mTvNextDayReturnRate) * price)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvNextDayReturnMoney.setText(nextDay + "元");
        }
        if (getPriceValue(mTvFullDayRate) != 0) {
            float fullDay = new BigDecimal(getPriceValue(mTvFullDayRate) * price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvFullDayMoney.setText(fullDay + "元");
        }
    }

    /**
     * 当天返回
     */
    @Override
    public void onReturnPriceConfirmed(float price, float std) {
        // Here price is the rate, shown with 倍, and std is the amount from the dialog.
        if (price == 0) {
            return;
        }
        mLlDayReturnModify.setVisibility(View.VISIBLE);
        mTvDayReturnSet.setVisibility(View.GONE);
        setPriceView(mTvDayReturnRate, price);
        mTvDayReturnRate.setText(price + "倍");
        // The amount is shown exactly as the dialog returned it, without being recomputed from the
        // one-way price.
        mTvDayReturnMoney.setText(std + "元");
    }

    /**
     * 隔天返回
     */
    @Override
    public void onPriceSelected(float price, float std) {
        // Same contract as onReturnPriceConfirmed, for the next-day row: the rate goes in the tag
        // and the dialog's amount in the text.
        if (price == 0) {
            return;
        }
        mLlNextDayReturnModify.setVisibility(View.VISIBLE);
        mTvNextDayReturnSet.setVisibility(View.GONE);
        setPriceView(mTvNextDayReturnRate, price);
        mTvNextDayReturnRate.setText(price + "倍");
        mTvNextDayReturnMoney.setText(std + "元");
    }


    /**
     * 包天用车
     */
    @Override
    public void onMultipleConfirmed(float price, float std) {
        // Same contract, for the full-day row: the rate goes in the tag and the amount is shown
        // untagged.
        if (price == 0) {
            return;
        }
        mLlFullDayModify.setVisibility(View.VISIBLE);
        mTvFullDaySet.setVisibility(View.GONE);
        setPriceView(mTvFullDayRate, price);
        mTvFullDayRate.setText(price + "倍");
        mTvFullDayMoney.setText(std + "元");
    }

    /**
     * 超时间
     */
    @Override
    public void onPriceConfirmed(float price) {
        // Overtime price per hour. The overload with an int parameter handles the road-bridge
        // price instead.
        if (price == 0) {
            return;
        }
        mLlOverTimeModify.setVisibility(View.VISIBLE);
        mTvOverTimeSet.setVisibility(View.GONE);
        setPriceView(mTvOverTimeMoney, price);
        mTvOverTimeMoney.setText(price + "元/小时");
    }

    /**
     * 路桥费
     */
    @Override
    public void onPriceConfirmed(float price, int type) {
        // A zero price or a zero class is ignored, so carType never goes back to 0 through this
        // path.
        if (price == 0) {
            return;
        }
        if (type == 0) {
            return;
        }
        mLlRoadBridgeModify.setVisibility(View.VISIBLE);
        mTvRoadBridgeSet.setVisibility(View.GONE);
        setPriceView(mTvRoadBridgeMoney, price);
        mTvRoadBridgeMoney.setText(price + "元/公里");
        // Updating carType here allows the road-bridge and empty-drive dialogs to open and
        // satisfies that part of validation.
        carType = type;
        // Classes 1 to 4 get a label. Any other value still updates carType but leaves the
        // previous label text in place.
        switch (type) {
            case 1:
                mTvRoadBridgeType.setText("一类车");
                break;
            case 2:
                mTvRoadBridgeType.setText("二类车");
                break;
            case 3:
                mTvRoadBridgeType.setText("三类车");
                break;
            case 4:
                mTvRoadBridgeType.setText("四类车");
                break;
        }
    }

    /**
     * 空驶费用
     */
    @Override
    public void onEmptyDrivingPriceConfirmed(float price) {
        // Empty-drive price per kilometre; as in the other callbacks, zero is ignored.
        if (price == 0) {
            return;
        }
        mLlEmptyDriveModify.setVisibility(View.VISIBLE);
        mTvEmptyDriveSet.setVisibility(View.GONE);
        setPriceView(mTvEmptyDriveMoney, price);
        mTvEmptyDriveMoney.setText(price + "元/公里");
    }


    /**
     * The extra key must match the one initViews reads.
     */
    public static Intent createIntent(Context context, String vehicleGid) {
        Intent intent = new Intent(context, TrusteeShipPriceModifyNewActivity.class);
        intent.putExtra("EXTRA_VEHICLE_CARS_GID", vehicleGid);
        return intent;
    }

    /**
     * 给价格视图赋值
     */
    private void setPriceView(TextView textView, float price) {
        // Zero is stored as no tag and no text, so a price of 0 cannot be told apart from an unset
        // one wherever getPriceValue is used.
        if (price == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            // The tag holds the stored value. Callers often overwrite the text afterwards to add a
            // unit, which does not affect the tag.
            textView.setTag(price);
            textView.setText(price + "");
        }
    }

    /**
     * Reads the tag, never the text. Example: the day-return amount view shows 300.0元 through
     * setText alone and has no tag, so it reads as 0.
     */
    private float getPriceValue(TextView priceView) {
        Object priceTag = priceView.getTag();
        // Only a Float tag counts; a null tag or any other type reads as 0.
        if (priceTag instanceof Float) {
            return (Float) priceTag;
        }
        return 0;
    }

}
