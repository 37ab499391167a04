/*
 * A screen for editing the price settings of one vehicle, picked by the seat number in the
 * launching intent. When the title bar is set up, it fetches a base config of min/max ranges. It
 * fills the range labels and tier labels and attaches the clamping focus listeners and rate
 * pickers. Only then does it fetch the saved price and fill the form. On save it checks that every
 * field and the location are present, then sends one request with every value plus `carType` and
 * `areaParams`. `carType` and `areaParams` are shared state, set either from the loaded price or
 * from the user's own choices.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarTypes;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeEmptyEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeRoadBridgeEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.SearchPoiActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

public class MiniProgramPriceModifyActivity extends BaseNormalActivity implements SingleChoiceDialogFragment.OnItemCheckListener {
    /**
     * Read from the intent extra in `initViews`, defaulting to 0 when absent. The same value goes
     * to the config request, the price-detail request, the save request and the preview screen.
     */
    private int seatNumber;

    /**
     * The base amount that the three derived money labels are computed from. On focus loss it is
     * clamped to `oneWayRange`.
     */
    @BindView(R.id.et_one_way_money)
    EditText mEtOneWayMoney;
    /**
     * The three rate views show the rate as text and keep the numeric rate in their tag, through
     * `setRateText`. Tapping them opens a multiplier picker instead of allowing free typing.
     */
    @BindView(R.id.tv_day_return_rate)
    TextView mTvDayReturnRate;
    @BindView(R.id.tv_day_return_money)
    TextView mTvDayReturnMoney;
    @BindView(R.id.tv_next_day_return_rate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.tv_next_day_return_money)
    TextView mTvNextDayReturnMoney;
    @BindView(R.id.tv_full_day_rate)
    TextView mTvFullDayRate;
    @BindView(R.id.tv_full_day_money)
    TextView mTvFullDayMoney;
    @BindView(R.id.et_empty_drive_money)
    EditText mEtEmptyDriveMoney;
    @BindView(R.id.et_over_time_money)
    EditText mEtOverTimeMoney;
    /**
     * The six tier labels are filled from `quotation_custody_config_12` in `fillBaseConfig`. They
     * keep their layout text when that config does not have exactly six entries.
     */
    @BindView(R.id.tv_over_kilo_meter1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.tv_over_kilo_meter2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.tv_over_kilo_meter3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.tv_over_kilo_meter4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.tv_over_kilo_meter5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.tv_over_kilo_meter6)
    TextView mTvOverKiloMeter6;
    /**
     * The six per-tier over-kilometre prices. On save they are sent in this order as one JSON
     * string.
     */
    @BindView(R.id.et_over_kilo_meter_money1)
    EditText mEtOverKiloMeterMoney1;
    @BindView(R.id.et_over_kilo_meter_money2)
    EditText mEtOverKiloMeterMoney2;
    @BindView(R.id.et_over_kilo_meter_money3)
    EditText mEtOverKiloMeterMoney3;
    @BindView(R.id.et_over_kilo_meter_money4)
    EditText mEtOverKiloMeterMoney4;
    @BindView(R.id.et_over_kilo_meter_money5)
    EditText mEtOverKiloMeterMoney5;
    @BindView(R.id.et_over_kilo_meter_money6)
    EditText mEtOverKiloMeterMoney6;
    @BindView(R.id.et_road_bridge_money)
    EditText mEtRoadBridgeMoney;
    @BindView(R.id.tv_vehicle_adress)
    TextView mTvVehicleAdress;
    /**
     * Each range label shows the min/max text for its field. The road-bridge and empty-drive
     * labels change again whenever a car type is chosen.
     */
    @BindView(R.id.tv_rangeOneWay)
    TextView mTVRangeOneWay;
    @BindView(R.id.tv_rangeDayReturn)
    TextView mTVRangeDayReturn;
    @BindView(R.id.tv_rangeNextDayReturn)
    TextView mTVRangeNextDayReturn;
    @BindView(R.id.tv_rangeFullDay)
    TextView mTVRangeFullDay;
    @BindView(R.id.tv_rangeEmptyDrive)
    TextView mTVRangeEmptyDrive;
    @BindView(R.id.tv_rangeOverTimey)
    TextView mTVRangeOverTimey;
    @BindView(R.id.tv_rangeOverKilometer)
    TextView mTVRangeOverKilometer;
    @BindView(R.id.tv_rangeRoadBridge)
    TextView mTVRangeRoadBridge;


    /**
     * Each hint view opens a fixed explanatory tip through `showTip`.
     */
    @BindView(R.id.tv_hintOneWay)
    TextView mTVHintOneWay;
    @BindView(R.id.tv_hintDayReturn)
    TextView mTVHintDayReturn;
    @BindView(R.id.tv_hintNextDayReturn)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.tv_hintFullDay)
    TextView mTVHintFullDay;
    @BindView(R.id.tv_hintEmptyDrive)
    TextView mTVHintEmptyDrive;
    @BindView(R.id.tv_hintOverTime)
    TextView mTVHintOverTime;
    @BindView(R.id.tv_hintOverKiloMeter)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.tv_hintRoadBridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.tv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;
    /**
     * Shows the chosen car type name and opens the car type chooser when tapped.
     */
    @BindView(R.id.tv_road_bridge_type)
    TextView mTvRoadBridgeType;


    /**
     * Each list is meant to hold [min, max] and is replaced in `fillBaseConfig`. The focus
     * listeners read index 0 and 1 from the field at the moment of the event, not when the
     * listener was attached.
     */
    List<Float> oneWayRange = new ArrayList<>();
    List<Float> dayReturnRange = new ArrayList<>();
    List<Float> nextDayReturnRange = new ArrayList<>();
    List<Float> fullDayRange = new ArrayList<>();
    List<Float> overTimeRange = new ArrayList<>();
    /**
     * Filled only when `current_cars_config` parses into exactly two inner lists. All six
     * over-kilometre tier fields share this one range.
     */
    List<Float> overKiloRange = new ArrayList<>();

    /**
     * These are server lists of per-car-type ranges, indexed by the chooser item's position. They
     * are replaced only when the response carries a non-null list.
     */
    List<TrusteeShipRangeEmptyEntity> emptyDriveRanges = new ArrayList<>();
    List<TrusteeShipRangeRoadBridgeEntity> roadBridgeRanges = new ArrayList<>();
    /**
     * The vehicle location, set from the loaded price or from the area search result.
     * `validateInput` refuses to save while it is null.
     */
    private AreaParams areaParams;
    /**
     * 0 means no car type is chosen, and `validateInput` rejects it. It is set from the loaded
     * price or from the chooser.
     */
    private int carType;


    @Override
    protected void initViews() {
        super.initViews();
        seatNumber = getIntent().getIntExtra("EXTRA_SEAT_NUMBER", 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the previous location stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 100 is the request code used in `openAreaPicker`.
                case 100:
                    // This local variable shadows the field; the field changes only inside
                    // `applyArea`.
                    AreaParams areaParams = SearchPoiActivity.parseResultParams(data);
                    if (areaParams == null) {
                        // A result that cannot be parsed is only logged, and the previous location
                        // is kept.
                        LogUtils.logDebug(MiniProgramPriceModifyActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                    } else {
                        applyArea(areaParams);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back routes through `showExitDialog` rather than the default back handling.
        showExitDialog();
    }

    @OnClick({R.id.tv_save, R.id.save_button, R.id.tv_select, R.id.tv_road_bridge_type, R.id.tv_hintOneWay, R.id.tv_hintDayReturn, R.id.tv_hintNextDayReturn,
            R.id.tv_hintFullDay, R.id.tv_hintEmptyDrive, R.id.tv_hintRoadBridge, R.id.tv_hintOverKiloMeter, R.id.tv_hintOverTime, R.id.tv_hint_vehicle_adress})
    public void onViewClicked(View view) {
        // Both save views run the same `savePrice`. The hint views only show tips and change no
        // state.
        switch (view.getId()) {
            case R.id.tv_save:
            case R.id.save_button:
                savePrice();
                break;
            case R.id.tv_select:
                openAreaPicker(areaParams);
                break;
            case R.id.tv_road_bridge_type://车辆类型
                showCarTypeDialog();
                break;
            case R.id.tv_hintOneWay://单程用车起步价，包含25公里
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hintDayReturn://当天往返
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hintNextDayReturn://隔天用车
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.tv_hintFullDay://包天用车的起步价，包含每天100公里/10个小时
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.tv_hintEmptyDrive://空驶费用
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费、高速费，按每公里平摊折合的成本");
                break;
            case R.id.tv_hintRoadBridge://路桥费
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hintOverKiloMeter://超公里费
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hintOverTime://超时费
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_vehicle_adress://车辆位置
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            default:
                break;
        }
    }

    /**
     * 选择车辆位置
     */
    protected void openAreaPicker(AreaParams current) {
        // Before any location is known, the search starts from `UserSession.getLocatedArea()`.
        Intent searcher = SearchPoiActivity.createIntent(this,
                current == null ? UserSession.getLocatedArea() : current,
                3);
        // The result comes back to `onActivityResult` under request code 100.
        startActivityForResult(searcher, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program_price_modify;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // This chain starts the whole form fill. The config response must arrive, and be non-null,
        // before the saved price is requested.
        showLoadingDialog();
        XbcClient.querMiniCarBaseConfig(seatNumber, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity entity, String msg, int code) {
                // With a null config neither the ranges nor the saved price are loaded, so the
                // form stays at its layout defaults.
                if (entity != null) {
                    fillBaseConfig(entity);
                    // The price request shows its own loading dialog; the config request's
                    // `onFinished` dismisses the first one.
                    loadPriceDetail(seatNumber);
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
     * Fills the form with the saved price for this seat number. A null entity leaves the form
     * unchanged.
     */
    private void loadPriceDetail(int seatNumber) {
        showLoadingDialog();
        XbcClient.smallAppCarPriceDetail(seatNumber, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity entity, String msg, int code) {
                if (entity != null) {
                    fillPrice(entity);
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
     * 车型选择弹框
     */
    private void showCarTypeDialog() {
        // Four fixed car types are offered. The chosen item comes back through `onItemChecked`.
        ArrayList<CheckableItem> carTypes = new ArrayList<>();
        carTypes.add(new TrusteeShipCarTypes(1, "一类车", 0));
        carTypes.add(new TrusteeShipCarTypes(2, "二类车", 1));
        carTypes.add(new TrusteeShipCarTypes(3, "三类车", 2));
        carTypes.add(new TrusteeShipCarTypes(4, "四类车", 3));
        // `requireNonNull` throws at once if the fragment manager is null, instead of failing
        // later inside `show`.
        SingleChoiceDialogFragment.newInstance("请选择车辆类型", carTypes)
                .show(Objects.requireNonNull(getSupportFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    @Override
    public void onItemChecked(CheckableItem item) {
        // Items of any other type are ignored.
        if (item instanceof TrusteeShipCarTypes) {
            TrusteeShipCarTypes carTypes = (TrusteeShipCarTypes) item;
            // Choosing a type replaces the 0 sentinel, which lets the car type check in
            // `validateInput` pass.
            carType = carTypes.getType();
            mTvRoadBridgeType.setText(carTypes.getDes());
            // Range lists with fewer than four entries are skipped, so the previous label and
            // clamp stay in force.
            if (roadBridgeRanges.size() >= 4) {
                mTVRangeRoadBridge.setText(roadBridgeRanges.get(carTypes.getPosition()).car_type_tip);
                // The min/max strings are parsed, and the road-bridge focus listener is replaced.
                // The current value is not adjusted now; the new range applies at the next focus
                // loss.
                clampRoadBridgeMoney(Float.parseFloat(roadBridgeRanges.get(carTypes.getPosition()).min_road_and_bridge_money),
                        Float.parseFloat(roadBridgeRanges.get(carTypes.getPosition()).max_road_and_bridge_money));
            }
            // Same as the road-bridge branch, for the empty-drive range of the chosen position.
            if (emptyDriveRanges.size() >= 4) {
                mTVRangeEmptyDrive.setText(emptyDriveRanges.get(carTypes.getPosition()).tip_empty_driving_money);
                clampEmptyDriveMoney(
                        Float.parseFloat(emptyDriveRanges.get(carTypes.getPosition()).min_empty_driving_money),
                        Float.parseFloat(emptyDriveRanges.get(carTypes.getPosition()).max_empty_driving_money));
            }
        }
    }

    /**
     * 保存报价
     */
    private void savePrice() {
        // On failure `validateInput` has already shown a toast, and nothing is sent.
        if (validateInput()) {
            // Every parsed field was checked non-empty by `validateInput`, and its focus clamp has
            // just run.
            float base_money = Float.parseFloat(mEtOneWayMoney.getText().toString());
            // The rates are read from the displayed text, not from the tag that the pickers use.
            float oneday_moreway_rate = Float.parseFloat(mTvDayReturnRate.getText().toString());
            float moreday_moreway_rate = Float.parseFloat(mTvNextDayReturnRate.getText().toString());
            float moreday_rate = Float.parseFloat(mTvFullDayRate.getText().toString());
            float empty_driving_money = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
            float over_time_money = Float.parseFloat(mEtOverTimeMoney.getText().toString());
            float road_and_bridge_money = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());

            float money1 = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
            float money2 = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
            float money3 = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
            float money4 = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
            float money5 = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
            float money6 = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
            // The tier order here must match the six tier labels, from the first tier to the last.
            List<Float> over_kilo_money_step = new ArrayList<>();
            over_kilo_money_step.add(money1);
            over_kilo_money_step.add(money2);
            over_kilo_money_step.add(money3);
            over_kilo_money_step.add(money4);
            over_kilo_money_step.add(money5);
            over_kilo_money_step.add(money6);
            // The six tier prices are sent as one string produced by `JsonUtils2`.
            String over_kilo_money_steps = JsonUtils2.toJson(over_kilo_money_step);
            showLoadingDialog();
            // `areaParams` is non-null here, because `validateInput` checked it.
            XbcClient.setMiniCarPrice(seatNumber, base_money, oneday_moreway_rate, moreday_moreway_rate, moreday_rate,
                    empty_driving_money, over_time_money,over_kilo_money_steps, areaParams.getAddress(), areaParams.getLocation(),
                    areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType, road_and_bridge_money, new EntityObserver<Object>() {
                        @Override
                        protected void onFailed(String message) {
                            super.onFailed(message);
                            showToastText(message);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();
                            dismissLoadingDialog();
                        }

                        @Override
                        protected void onGot(Object entity, String msg, int code) {
                            // Only code 1 counts as success. Any other code shows the server
                            // message and stays on this screen.
                            if (code == 1) {
                                //跳转确认保存成功弹框
                                showSaveSuccessDialog();
                            } else {
                                showToastText(msg);
                            }
                        }
                    });

        }

    }

    /**
     * 进入报价预览页面
     */
    private void openSimulationPrice() {
        // This activity finishes after starting the preview, so going back from the preview does
        // not return to this form.
        startActivity(MiniProgramSimulationPriceActivity.newIntentWithVehicle(this, seatNumber));
        finish();
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Clearing focus fires that field's focus listener with `hasFocus` false. The clamp and
        // the derived money labels therefore settle before the checks and before `savePrice` reads
        // the text.
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        // The checks run in form order, and the first empty field shows a toast and stops
        // validation.
        if (TextUtils.isEmpty(mEtOneWayMoney.getText())) {
            showToastText("请输入基础费用");
            return false;
        }
        if (TextUtils.isEmpty(mTvDayReturnRate.getText())) {
            showToastText("请输入当天往返系数");
            return false;
        }
        if (TextUtils.isEmpty(mTvNextDayReturnRate.getText())) {
            showToastText("请输入隔天往返系数");
            return false;
        }
        if (TextUtils.isEmpty(mTvFullDayRate.getText())) {
            showToastText("请输入包天系数");
            return false;
        }
        // 0 means no type was chosen. The following label check also rejects an empty type name.
        if (carType == 0) {
            showToastText("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(mTvRoadBridgeType.getText())) {
            showToastText("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(mEtRoadBridgeMoney.getText())) {
            showToastText("请输入路桥费");
            return false;
        }
        if (TextUtils.isEmpty(mEtEmptyDriveMoney.getText())) {
            showToastText("请输入空驶费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverTimeMoney.getText())) {
            showToastText("请输入超时费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney1.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney2.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney3.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney4.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney5.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverKiloMeterMoney6.getText())) {
            showToastText("请输入超公里费用");
            return false;
        }
        // A location comes either from the loaded price or from the area search.
        if (areaParams == null) {
            showToastText("请选择车辆位置");
            return false;
        }
        return true;
    }

    /**
     * 保存车辆设置成功弹框
     */
    private void showSaveSuccessDialog() {
        // "放弃" closes this screen; "报价预览" opens the preview and closes this screen.
        DialogHelper.showTwoButtonMessageDialog(MiniProgramPriceModifyActivity.this,
                "温馨提示", "车辆设置成功，是否报价预览", "放弃", v -> {
                    finish();

                }, "报价预览", v -> {
                    openSimulationPrice();
                });
    }

    /**
     * 路桥费输入范围限制，失去焦点时将输入值限制在 min ~ max 之间
     */
    private void clampRoadBridgeMoney(float min, float max) {
        // Setting the listener replaces any earlier one, so the most recent call wins. That is
        // `fillPrice` first, then each car type choice. For example, with min 10 and max 50,
        // typing 60 becomes "50.0", typing 5 becomes "10.0", and 30 is left as typed.
        mEtRoadBridgeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Empty text is left alone, so `validateInput` reports it instead of a clamp
                    // filling it.
                    if (!TextUtils.isEmpty(mEtRoadBridgeMoney.getText().toString())) {
                        Float value = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());
                        if (value > max) {
                            mEtRoadBridgeMoney.setText(String.valueOf(max));
                        } else if (value < min) {
                            mEtRoadBridgeMoney.setText(String.valueOf(min));
                        }
                    }
                }
            }
        });
    }

    /**
     * 空驶费用输入范围限制
     */
    private void clampEmptyDriveMoney(float min, float max) {
        // This works like `clampRoadBridgeMoney` but for the empty-drive field, and again the last
        // call replaces the earlier listener.
        mEtEmptyDriveMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(mEtEmptyDriveMoney.getText().toString())) {
                        Float value = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
                        if (value > max) {
                            mEtEmptyDriveMoney.setText(String.valueOf(max));
                        } else if (value < min) {
                            mEtEmptyDriveMoney.setText(String.valueOf(min));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the content in a dialog titled "温馨提示".
     */
    protected void showTip(String content) {
        showMessageDialog("温馨提示", content, null);
    }

    /**
     * Parses a JSON array of arrays into float lists, for example "[[1,2],[3.5,4]]" becomes
     * [[1.0,2.0],[3.5,4.0]]. On any exception, such as malformed text or a non-array element, the
     * trace is printed and the inner lists completed so far are returned. An inner list is added
     * only after it is fully read, so a partly read list is dropped.
     */
    public List<List<Float>> parseFloatLists(String json) {
        List<List<Float>> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONArray innerArr = arr.getJSONArray(i);
                List<Float> innerList = new ArrayList<>();
                for (int j = 0; j < innerArr.length(); j++) {
                    float num = (float) innerArr.getDouble(j);
                    innerList.add(num);
                }
                list.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This is the integer version of `parseFloatLists`, with the same partial-result behavior on
     * an exception.
     */
    public List<List<Integer>> parseIntLists(String json) {
        List<List<Integer>> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONArray innerArr = arr.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < innerArr.length(); j++) {
                    int num = innerArr.getInt(j);
                    innerList.add(num);
                }
                list.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void fillPrice(TrusteeShipCarPriceEntity response) {
        //费用
        mEtOneWayMoney.setText(response.base_money);
        // A rate of 0 leaves the rate field empty, so the user must pick a rate before saving.
        setRateText(mTvDayReturnRate, response.oneday_moreway_rate);
        setRateText(mTvNextDayReturnRate, response.moreday_moreway_rate);
        setRateText(mTvFullDayRate, response.moreday_rate);
        mEtEmptyDriveMoney.setText(response.empty_driving_money + "");
        mEtOverTimeMoney.setText(response.over_time_money + "");

        //系数费用
        mTvDayReturnMoney.setText(Float.parseFloat(response.base_money) * response.oneday_moreway_rate + "元");
        mTvNextDayReturnMoney.setText(Float.parseFloat(response.base_money) * response.moreday_moreway_rate + "元");
        mTvFullDayMoney.setText(Float.parseFloat(response.base_money) * response.moreday_rate + "元");
        mEtRoadBridgeMoney.setText(response.road_and_bridge_money);

        // The tier prices are applied only when there are exactly six, so any other count leaves
        // the tier fields as they were.
        List<String> stepList = JsonUtils2.parseList(response.over_kilo_money_step, String.class);
        if (stepList.size() == 6) {
            mEtOverKiloMeterMoney1.setText("" + stepList.get(0));
            mEtOverKiloMeterMoney2.setText("" + stepList.get(1));
            mEtOverKiloMeterMoney3.setText("" + stepList.get(2));
            mEtOverKiloMeterMoney4.setText("" + stepList.get(3));
            mEtOverKiloMeterMoney5.setText("" + stepList.get(4));
            mEtOverKiloMeterMoney6.setText("" + stepList.get(5));
        }
        // The label shows `tmp_vehicle_address`, while `areaParams` below is built from
        // `vehicle_address`.
        mTvVehicleAdress.setText(response.tmp_vehicle_address);

        // With this set, a save can succeed without the user opening the area search.
        areaParams = new AreaParams(response.province_id, response.city_id, response.area_id, response.vehicle_address, response.vehicle_location);

        // A null list keeps the current list, which is empty at first, so `onItemChecked` then
        // skips its range update.
        if (response.range_empty_driving_money != null) {
            emptyDriveRanges = response.range_empty_driving_money;
        }
        if (response.range_road_and_bridge_money != null) {
            roadBridgeRanges = response.range_road_and_bridge_money;
        }

        //车辆类型及路桥费、空驶费的输入范围
        carType = response.car_type;
        mTVRangeRoadBridge.setText(response.car_type_tip);
        mTvRoadBridgeType.setText(response.car_type_name);
        clampRoadBridgeMoney(response.min_road_and_bridge_money, response.max_road_and_bridge_money);
        clampEmptyDriveMoney(response.min_empty_driving_money, response.max_empty_driving_money);
        mTVRangeEmptyDrive.setText(response.tip_empty_driving_money);


    }

    private void fillBaseConfig(TeusteeShipCarBaseConfigEntity configs) {
        // Each `values` string should parse to at least [min, max]. The size checks below skip any
        // field whose list has fewer than two entries.
        oneWayRange = JsonUtils2.parseList(configs.quotation_custody_config_03.values, Float.class);
        dayReturnRange = JsonUtils2.parseList(configs.quotation_custody_config_04.values, Float.class);
        nextDayReturnRange = JsonUtils2.parseList(configs.quotation_custody_config_05.values, Float.class);
        fullDayRange = JsonUtils2.parseList(configs.quotation_custody_config_06.values, Float.class);
        overTimeRange = JsonUtils2.parseList(configs.quotation_custody_config_07.values, Float.class);
        // Only the second inner list is used, as the over-kilometre [min, max] range.
        List<List<Float>> carConfig = parseFloatLists(configs.current_cars_config.values);
        if (carConfig.size() == 2) {
            overKiloRange = carConfig.get(1);
        }

        // Six tiers are expected. The first five are written as [from, to] and the last as [from].
        // For example [[0,30],…,[200]] gives "0 ~ 30公里：" and "200公里以上：".
        List<List<Integer>> range = parseIntLists(configs.quotation_custody_config_12.values);
        if (range.size() == 6) {
            if (range.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(range.get(0).get(0) + " ~ " + range.get(0).get(1) + "公里：");
            }
            if (range.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(range.get(1).get(0) + " ~ " + range.get(1).get(1) + "公里：");
            }
            if (range.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(range.get(2).get(0) + " ~ " + range.get(2).get(1) + "公里：");
            }
            if (range.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(range.get(3).get(0) + " ~ " + range.get(3).get(1) + "公里：");
            }
            if (range.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(range.get(4).get(0) + " ~ " + range.get(4).get(1) + "公里：");
            }
            if (range.get(5).size() == 1) {
                mTvOverKiloMeter6.setText(range.get(5).get(0) + "公里以上：");
            }

        }

        // The one-way field gets a clamp and also recomputes the three derived money labels from
        // the clamped base.
        if (oneWayRange.size() >= 2) {
            mTVRangeOneWay.setText(PriceLabelUtils.formatYuanRange(oneWayRange.get(0), oneWayRange.get(1)));
            mEtOneWayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOneWayMoney.getText().toString())) {
                            Float value = Float.parseFloat(mEtOneWayMoney.getText().toString());
                            Float min = oneWayRange.get(0);
                            Float max = oneWayRange.get(1);
                            if (value > max) {
                                mEtOneWayMoney.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOneWayMoney.setText(String.valueOf(min));
                            }
                            // Only rates that are set (tag non-zero) are recomputed. The float
                            // product is rounded half-up to two decimals, for example 200 × 1.5
                            // shows "300.0元".
                            if (getRateValue(mTvDayReturnRate) != 0) {
                                float dayMoney = (new BigDecimal(getRateValue(mTvDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                                mTvDayReturnMoney.setText(dayMoney + "元");
                            }
                            if (getRateValue(mTvNextDayReturnRate) != 0) {
                                float daysLaterMoney = (new BigDecimal(getRateValue(mTvNextDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                                mTvNextDayReturnMoney.setText(daysLaterMoney + "元");
                            }
                            if (getRateValue(mTvFullDayRate) != 0) {
                                float wholeDayMoney = (new BigDecimal(getRateValue(mTvFullDayRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                                mTvFullDayMoney.setText(wholeDayMoney + "元");
                            }
                        }
                    }
                }
            });
        }
        if (dayReturnRange.size() >= 2) {
            mTVRangeDayReturn.setText(PriceLabelUtils.formatMultipleRange(dayReturnRange.get(0), dayReturnRange.get(1)));
            // The picker is bounded by the range and starts from the current rate, or from the
            // minimum when no rate is set yet. Its result goes to
            // `MiniProgramModifyDayReturnWatcher`, which is given this activity.
            mTvDayReturnRate.setOnClickListener(v -> {
                PickerDialogs2.showMultiplierPicker(this,
                        dayReturnRange.get(0), dayReturnRange.get(1),
                        getRateValue(mTvDayReturnRate) == 0 ? dayReturnRange.get(0) : getRateValue(mTvDayReturnRate),
                        new MiniProgramModifyDayReturnWatcher(this));
            });
        }
        if (nextDayReturnRange.size() >= 2) {
            mTVRangeNextDayReturn.setText(PriceLabelUtils.formatMultipleRange(nextDayReturnRange.get(0), nextDayReturnRange.get(1)));
            // This is the same picker setup for the next-day rate, with its own range and watcher
            // class.
            mTvNextDayReturnRate.setOnClickListener(v -> {
                PickerDialogs2.showMultiplierPicker(this,
                        nextDayReturnRange.get(0), nextDayReturnRange.get(1),
                        getRateValue(mTvNextDayReturnRate) == 0 ? nextDayReturnRange.get(0) : getRateValue(mTvNextDayReturnRate),
                        new MiniProgramModifyNextDayReturnWatcher(this));
            });
        }
        if (fullDayRange.size() >= 2) {
            mTVRangeFullDay.setText(PriceLabelUtils.formatMultipleRange(fullDayRange.get(0), fullDayRange.get(1)));
            // This is the same picker setup for the full-day rate, and its result goes to
            // `FullDayRateListener`.
            mTvFullDayRate.setOnClickListener(v -> {
                PickerDialogs2.showMultiplierPicker(this,
                        fullDayRange.get(0), fullDayRange.get(1),
                        getRateValue(mTvFullDayRate) == 0 ? fullDayRange.get(0) : getRateValue(mTvFullDayRate),
                        new FullDayRateListener(this));
            });
        }
        if (overTimeRange.size() >= 2) {
            mTVRangeOverTimey.setText(PriceLabelUtils.formatYuanRange(overTimeRange.get(0), overTimeRange.get(1)));
            // This is the same clamp pattern, against `overTimeRange`, with no derived values to
            // update.
            mEtOverTimeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverTimeMoney.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverTimeMoney.getText().toString());
                            Float min = overTimeRange.get(0);
                            Float max = overTimeRange.get(1);
                            if (value > max) {
                                mEtOverTimeMoney.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverTimeMoney.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
        }
        if (overKiloRange.size() >= 2) {
            mTVRangeOverKilometer.setText(PriceLabelUtils.formatYuanRange(overKiloRange.get(0), overKiloRange.get(1)) + "，无需计入路桥费");
            // All six tier fields get an identical clamp against the shared `overKiloRange`.
            mEtOverKiloMeterMoney1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney1.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney1.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney1.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });

            // This is the tier-two clamp, using the same min and max as tier one.
            mEtOverKiloMeterMoney2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney2.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney2.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney2.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
            // This is the tier-three clamp, using the shared range.
            mEtOverKiloMeterMoney3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney3.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney3.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney3.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
            // This is the tier-four clamp, using the shared range.
            mEtOverKiloMeterMoney4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney4.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney4.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney4.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
            // This is the tier-five clamp, using the shared range.
            mEtOverKiloMeterMoney5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney5.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney5.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney5.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
            // This is the tier-six clamp, using the shared range.
            mEtOverKiloMeterMoney6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney6.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
                            Float min = overKiloRange.get(0);
                            Float max = overKiloRange.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney6.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney6.setText(String.valueOf(min));
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * 系数同时保存在tag中，0表示未设置
     */
    final void setRateText(TextView view, float rate) {
        // Clearing both the tag and the text makes `getRateValue` return 0 and makes
        // `validateInput` treat the rate as missing.
        if (rate == 0) {
            view.setTag(null);
            view.setText(null);
        } else {
            // The float is boxed to Float, which is the type `getRateValue` checks for.
            view.setTag(rate);
            view.setText(rate + "");
        }
    }

    /**
     * Returns the tagged rate, or 0 when the tag is absent or not a Float, for example before
     * `fillPrice` has run.
     */
    float getRateValue(TextView view) {
        if (view.getTag() instanceof Float) {
            return (float) view.getTag();
        }
        return 0;
    }

    /**
     * Stores the picked area for `savePrice` and shows its address. This replaces the location
     * that `fillPrice` built.
     */
    private void applyArea(AreaParams areaParams) {
        this.areaParams = areaParams;
        mTvVehicleAdress.setText(areaParams.getAddress());
    }
}
