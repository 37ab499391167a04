/*
 * Shows and edits the custody price settings of one vehicle, read from the intent's
 * "EXTRA_VEHICLE_CARS_GID" extra, and sends them back to the server. Loading runs in two steps.
 * First the base configuration is fetched; fillBaseConfig stores the allowed ranges in the list
 * fields and attaches listeners that pull typed values back into range when a field loses focus.
 * Only after that is the vehicle's current price fetched and written into the fields by
 * fillPriceEntity. The three rate fields keep their number in the view tag through setRateText and
 * getRateValue. Picking a car type in onItemChecked and picking an address through
 * onActivityResult change the state that saveCarPrice later checks and submits.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarTypes;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeEmptyEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeRoadBridgeEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.SearchPoitNoSaceActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

/**
 * Implements the single-choice dialog's item listener so that a car type picked in
 * showCarTypeDialog comes back through onItemChecked.
 */
public class TrusteeShipPriceModifyActivity extends BaseNormalActivity implements SingleChoiceDialogFragment.OnItemCheckListener {

    /**
     * Id of the vehicle being edited. It is set in initViews and used for both loads and the save
     * request, so it must be read before initTitleBarVisibility starts loading.
     */
    private String vehicleGid;

    /**
     * Root layout. It is made focusable and given focus to pull focus out of the edit fields,
     * which makes their focus-loss range checks run.
     */
    @BindView(R.id.ll_root)
    LinearLayout mllRoot;

    @BindView(R.id.tv_vehicle_adress)
    TextView mTvVehicleAdress;
    @BindView(R.id.tv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;

    //提示
    @BindView(R.id.tv_hint_one_way)
    TextView mTVHintOneWay;
    @BindView(R.id.tv_hint_day_return)
    TextView mTVHintDayReturn;
    @BindView(R.id.tv_hint_next_day_return)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.tv_hint_full_day)
    TextView mTVHintFullDay;
    @BindView(R.id.tv_hint_empty_drive)
    TextView mTVHintEmptyDrive;
    @BindView(R.id.tv_hint_over_time)
    TextView mTVHintOverTime;
    @BindView(R.id.tv_hint_road_bridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.tv_hint_over_kilometer)
    TextView mTVHintOverKiloMeter;


    //单程
    @BindView(R.id.et_one_way_money)
    EditText mEtOneWayMoney;
    @BindView(R.id.tv_range_one_way)
    TextView mTVRangeOneWay;

    //当天
    @BindView(R.id.tv_day_return_rate)
    TextView mTvDayReturnRate;
    @BindView(R.id.tv_range_day_return)
    TextView mTVRangeDayReturn;
    @BindView(R.id.tv_day_return_money)
    TextView mTvDayReturnMoney;

    //隔天
    @BindView(R.id.tv_next_day_return_rate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.tv_range_next_day_return)
    TextView mTVRangeNextDayReturn;
    @BindView(R.id.tv_next_day_return_money)
    TextView mTvNextDayReturnMoney;

    //包天
    @BindView(R.id.tv_full_day_rate)
    TextView mTvFullDayRate;
    @BindView(R.id.tv_full_day_money)
    TextView mTvFullDayMoney;
    @BindView(R.id.tv_range_full_day)
    TextView mTVRangeFullDay;


    //其他费用
    @BindView(R.id.et_empty_drive_money)
    EditText mEtEmptyDriveMoney;
    @BindView(R.id.tv_range_empty_drive)
    TextView mTVRangeEmptyDrive;
    @BindView(R.id.et_over_time_money)
    EditText mEtOverTimeMoney;
    @BindView(R.id.tv_range_over_timey)
    TextView mTVRangeOverTimey;

    @BindView(R.id.ev_road_bridge_money)
    EditText mEtRoadBridgeMoney;//路桥费
    @BindView(R.id.tv_road_bridge_type)
    TextView mTvRoadBridgeType;//路桥费车辆类型
    @BindView(R.id.tv_range_road_bridge)
    TextView mTVRangeRoadBridge;//路桥费区间

    @BindView(R.id.et_over_kilometer_money1)
    EditText mEtOverKiloMeterMoney1;
    @BindView(R.id.et_over_kilometer_money2)
    EditText mEtOverKiloMeterMoney2;
    @BindView(R.id.et_over_kilometer_money3)
    EditText mEtOverKiloMeterMoney3;
    @BindView(R.id.et_over_kilometer_money4)
    EditText mEtOverKiloMeterMoney4;
    @BindView(R.id.et_over_kilometer_money5)
    EditText mEtOverKiloMeterMoney5;
    @BindView(R.id.et_over_kilometer_money6)
    EditText mEtOverKiloMeterMoney6;

    @BindView(R.id.tv_range_over_kilometer)
    TextView mTVRangeOverKilometer;

    //超公里
    @BindView(R.id.tv_over_kilometer1)
    TextView mTvOverKiloMeter1;

    @BindView(R.id.tv_over_kilometer2)
    TextView mTvOverKiloMeter2;

    @BindView(R.id.tv_over_kilometer3)
    TextView mTvOverKiloMeter3;

    @BindView(R.id.tv_over_kilometer4)
    TextView mTvOverKiloMeter4;

    @BindView(R.id.tv_over_kilometer5)
    TextView mTvOverKiloMeter5;

    @BindView(R.id.tv_over_kilometer6)
    TextView mTvOverKiloMeter6;
    /**
     * Road and bridge car type sent on save. Zero means none chosen yet, and validateInput rejects
     * it. It is set from the loaded price or from the car type dialog (1 to 4).
     */
    private int carType;

    /**
     * Location of the vehicle, sent on save. It stays null until the price load or the address
     * picker fills it, and validateInput blocks saving while it is null.
     */
    private AreaParams areaParams;
    /**
     * Built in fillBaseConfig and handed to the preview screen. While it is null, openPricePreview
     * does nothing.
     */
    private TrusteeShipCarItemEntity carItem;

    /**
     * Allowed [min, max] pair for the one-way amount, filled in fillBaseConfig. Checks need at
     * least two entries before index 0 and 1 are used.
     */
    List<Float> oneWayRanges = new ArrayList<>();
    List<Float> dayReturnRanges = new ArrayList<>();
    List<Float> nextDayReturnRanges = new ArrayList<>();
    /**
     * For day-return, next-day and full-day, the pair bounds a multiplier of the one-way amount,
     * not an amount of money.
     */
    List<Float> fullDayRanges = new ArrayList<>();
    List<Float> overTimeRanges = new ArrayList<>();
    /**
     * Bounds shared by all six over-kilometre tiers. It is taken from the second row of the
     * current car config, and only when that config has exactly two rows.
     */
    List<Float> overKiloRanges = new ArrayList<>();
    /**
     * One entry per car type, indexed by the position of the choice in the car type dialog (0 to
     * 3). It is replaced only when the loaded price supplies a non-null list.
     */
    List<TrusteeShipRangeEmptyEntity> emptyDriveRanges = new ArrayList<>();
    /**
     * Road and bridge limits and tip text per car type, indexed the same way as emptyDriveRanges.
     */
    List<TrusteeShipRangeRoadBridgeEntity> roadBridgeRanges = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_modify_price;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before initTitleBarVisibility, which passes this id to the config request.
        vehicleGid = getIntent().getStringExtra("EXTRA_VEHICLE_CARS_GID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in openAddressPicker. If the result cannot be
        // parsed, the error is only logged and the previous address stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                final AreaParams param = SearchPoitNoSaceActivity.parseResult(data);
                if (param != null) {
                    setAddress(param);
                } else {
                    LogUtils.logDebug(TrusteeShipPriceModifyActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the exit dialog decides.
        showExitDialog();
    }

    @OnClick({R.id.ll_save, R.id.btn_save, R.id.ll_vehicle_adress,
            R.id.tv_hint_vehicle_adress, R.id.tv_hint_empty_drive,
            R.id.tv_hint_road_bridge, R.id.tv_hint_one_way,
            R.id.tv_hint_day_return, R.id.tv_hint_next_day_return,
            R.id.tv_hint_full_day, R.id.tv_hint_over_time, R.id.tv_hint_over_kilometer, R.id.tv_road_bridge_type})
    public void onViewClicked(View view) {
        // Both save controls run the same save. Each hint id opens a dialog with fixed explanatory
        // text, and the address row and the car type label open pickers.
        switch (view.getId()) {
            case R.id.ll_save:
            case R.id.btn_save:
                saveCarPrice();
                break;
            case R.id.tv_hint_one_way:
                showTipDialog("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_day_return:

                showTipDialog("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_next_day_return:
                showTipDialog("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_full_day:
                showTipDialog("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.tv_hint_road_bridge:
                showTipDialog("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hint_empty_drive:
                showTipDialog("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费、高速费，按每公里平摊折合的成本");
                break;
            case R.id.tv_hint_over_time:
                showTipDialog("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_over_kilometer:
                showTipDialog("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hint_vehicle_adress:
                showTipDialog("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            case R.id.tv_road_bridge_type:
                showCarTypeDialog();
                break;
            case R.id.ll_vehicle_adress:  // 选择地址
                // Passes the current address so the picker can start there. When there is none
                // yet, openAddressPicker falls back to the user's located area.
                openAddressPicker(areaParams);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The root touch listener is attached before any data arrives, so tapping empty space
        // already triggers the range checks of whichever field has focus.
        initRootTouchListener();
        showLoadingDialog();
        // The price load is started from inside the success callback, so the ranges and listeners
        // from fillBaseConfig exist before fillPriceEntity fills the fields. If the config is
        // null, the price is never loaded.
        XbcClient.querCarBaseConfig(vehicleGid, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity data, String message, int code) {
                if (data != null) {
                    fillBaseConfig(data);
                    loadCarPrice(vehicleGid);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }


    private void fillBaseConfig(TeusteeShipCarBaseConfigEntity baseConfig) {
        // Keeps the plate number, model and seats for the preview screen that openPricePreview
        // opens.
        carItem = new TrusteeShipCarItemEntity(vehicleGid, baseConfig.plate_number, baseConfig.vehicle_model, baseConfig.seat_number_just);
        // Each list is the [min, max] pair parsed from the matching config entry's JSON values.
        oneWayRanges = JsonUtils2.parseList(baseConfig.quotation_custody_config_03.values, Float.class);
        dayReturnRanges = JsonUtils2.parseList(baseConfig.quotation_custody_config_04.values, Float.class);
        nextDayReturnRanges = JsonUtils2.parseList(baseConfig.quotation_custody_config_05.values, Float.class);
        fullDayRanges = JsonUtils2.parseList(baseConfig.quotation_custody_config_06.values, Float.class);
        overTimeRanges = JsonUtils2.parseList(baseConfig.quotation_custody_config_07.values, Float.class);

        // 超公里
        List<List<Float>> carsConfig = parseFloatMatrix(baseConfig.current_cars_config.values);
        // Any other row count leaves overKiloRanges as it was, and then the six over-kilometre
        // fields get no range label and no focus listeners.
        if (carsConfig.size() == 2) {
            overKiloRanges = carsConfig.get(1);
        }
        // Expects six rows of kilometre bounds, one per over-kilometre tier. A parse error gives a
        // shorter or empty list, and then no tier labels are set.
        List<List<Integer>> quotationConfig = parseIntMatrix(baseConfig.quotation_custody_config_12.values);

        // Rows 1 to 5 need two numbers and become a "from ~ to" label. For example, [0,30] shows
        // "0 ~ 30公里：". The last row must hold exactly one number, the open-ended start; for
        // example, [200] shows "200公里以上：".
        if (quotationConfig.size() == 6) {
            if (quotationConfig.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(quotationConfig.get(0).get(0) + " ~ " + quotationConfig.get(0).get(1) + "公里：");
            }
            if (quotationConfig.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(quotationConfig.get(1).get(0) + " ~ " + quotationConfig.get(1).get(1) + "公里：");
            }

            if (quotationConfig.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(quotationConfig.get(2).get(0) + " ~ " + quotationConfig.get(2).get(1) + "公里：");
            }

            if (quotationConfig.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(quotationConfig.get(3).get(0) + " ~ " + quotationConfig.get(3).get(1) + "公里：");
            }

            if (quotationConfig.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(quotationConfig.get(4).get(0) + " ~ " + quotationConfig.get(4).get(1) + "公里：");
            }
            if (quotationConfig.get(5).size() == 1) {
                mTvOverKiloMeter6.setText(quotationConfig.get(5).get(0) + "公里以上：");
            }
        }


        // The one-way amount is the base that the three multipliers apply to, so its listener also
        // refreshes the derived day-return, next-day and full-day amounts.
        if (oneWayRanges.size() >= 2) {
            mTVRangeOneWay.setText(PriceLabelUtils.formatYuanRange(oneWayRanges.get(0), oneWayRanges.get(1)));
            // Runs when the field loses focus, for example after a root touch, a save tap or
            // another field taking focus. An empty field is left as it is.
            mEtOneWayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOneWayMoney.getText().toString())) {
                            Float value = Float.parseFloat(mEtOneWayMoney.getText().toString());
                            Float min = oneWayRanges.get(0);
                            Float max = oneWayRanges.get(1);
                            // A value outside the range is replaced by the nearest bound. For
                            // example, with a range of [100, 500], typing 600 becomes "500.0". The
                            // derived amounts below read the field again, so they use the replaced
                            // value.
                            if (value > max) {
                                mEtOneWayMoney.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOneWayMoney.setText(String.valueOf(min));
                            }
                            //单程
                            if (getRateValue(mTvDayReturnRate) != 0) {  //当天
                                // A rate of zero means no rate has been set, so that amount is
                                // left untouched. Otherwise amount = rate × one-way. For example,
                                // 1.8 × 500 gives "900.0元" after rounding.
                                BigDecimal dayReturnMoney = new BigDecimal(getRateValue(mTvDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                // Rounds half-up to two decimal places before display, which trims
                                // float noise from the product.
                                Float result = dayReturnMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                mTvDayReturnMoney.setText(result + "元");
                            }

                            if (getRateValue(mTvNextDayReturnRate) != 0) {//隔夜
                                BigDecimal nextDayReturnMoney = new BigDecimal(getRateValue(mTvNextDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                Float result = nextDayReturnMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                mTvNextDayReturnMoney.setText(result + "元");
                            }

                            if (getRateValue(mTvFullDayRate) != 0) {//包天
                                BigDecimal fullDayMoney = new BigDecimal(getRateValue(mTvFullDayRate) * Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                Float result = fullDayMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                mTvFullDayMoney.setText(result + "元");
                            }
                        }

                    }
                }
            });
        }

        // These three fields are not typed in: tapping one opens a multiplier picker bounded by
        // the pair. The result goes to a watcher constructed with this activity.
        if (dayReturnRanges.size() >= 2) {
            mTVRangeDayReturn.setText(PriceLabelUtils.formatMultipleRange(dayReturnRanges.get(0), dayReturnRanges.get(1)));
            // The picker opens at the current rate. When none is set (the tag gives 0), it opens
            // at the range minimum.
            mTvDayReturnRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(
                    this, dayReturnRanges.get(0), dayReturnRanges.get(1), getRateValue(mTvDayReturnRate) == 0 ? dayReturnRanges.get(0) : getRateValue(mTvDayReturnRate),
                    new TrusteeShipModifyDayReturnWatcher(TrusteeShipPriceModifyActivity.this)));
        }

        if (nextDayReturnRanges.size() >= 2) {
            mTVRangeNextDayReturn.setText(PriceLabelUtils.formatMultipleRange(nextDayReturnRanges.get(0), nextDayReturnRanges.get(1)));
            mTvNextDayReturnRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(
                    this, nextDayReturnRanges.get(0), nextDayReturnRanges.get(1), getRateValue(mTvNextDayReturnRate) == 0 ? nextDayReturnRanges.get(0) : getRateValue(mTvNextDayReturnRate),
                    new TrusteeShipModifyNextDayReturnWatcher(TrusteeShipPriceModifyActivity.this)));
        }

        if (fullDayRanges.size() >= 2) {
            mTVRangeFullDay.setText(PriceLabelUtils.formatMultipleRange(fullDayRanges.get(0), fullDayRanges.get(1)));
            mTvFullDayRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(
                    this, fullDayRanges.get(0), fullDayRanges.get(1), getRateValue(mTvFullDayRate) == 0 ? fullDayRanges.get(0) : getRateValue(mTvFullDayRate),
                    new TrusteeShipModifyFullDayWatcher(TrusteeShipPriceModifyActivity.this)));
        }
        // Same focus-loss replacement as for the one-way amount, but nothing is derived from the
        // over-time amount.
        if (overTimeRanges.size() >= 2) {
            mTVRangeOverTimey.setText(PriceLabelUtils.formatYuanRange(overTimeRanges.get(0), overTimeRanges.get(1)));
            // Captures the list field itself rather than its values, so it always checks against
            // the current contents of overTimeRanges.
            mEtOverTimeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverTimeMoney.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverTimeMoney.getText().toString());
                            Float min = overTimeRanges.get(0);
                            Float max = overTimeRanges.get(1);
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

        // All six tier fields are checked against the same [min, max] pair, whatever their
        // kilometre band.
        if (overKiloRanges.size() >= 2) {
            mTVRangeOverKilometer.setText(PriceLabelUtils.formatYuanRange(overKiloRanges.get(0), overKiloRanges.get(1)));
            // The six listeners below differ only in the field they read and write.
            mEtOverKiloMeterMoney1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney1.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney1.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney1.setText(String.valueOf(min));
                            }
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney2.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney2.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney2.setText(String.valueOf(min));
                            }
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney3.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney3.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney3.setText(String.valueOf(min));
                            }
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney4.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney4.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney4.setText(String.valueOf(min));
                            }
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney5.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
                            if (value > max) {
                                mEtOverKiloMeterMoney5.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOverKiloMeterMoney5.setText(String.valueOf(min));
                            }
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(mEtOverKiloMeterMoney6.getText().toString())) {
                            Float value = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
                            Float min = overKiloRanges.get(0);
                            Float max = overKiloRanges.get(1);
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
     * Opens its own loading dialog. It is called only from the config success callback.
     */
    private void loadCarPrice(String carId) {
        showLoadingDialog();
        XbcClient.xbcCarPriceDetail(carId, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity data, String message, int code) {
                if (data != null) {
                    // A null body leaves every field empty, so validateInput will stop a save
                    // until the user fills them.
                    fillPriceEntity(data);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    private void fillPriceEntity(TrusteeShipCarPriceEntity priceEntity) {
        // base_money arrives as text, while the other money fields below are converted with + "".
        mEtOneWayMoney.setText(priceEntity.base_money); //单程
        // A zero rate clears the field and its tag, so it counts as "not set" for getRateValue and
        // as empty for validateInput.
        setRateText(mTvDayReturnRate, priceEntity.oneday_moreway_rate); // 当天
        setRateText(mTvNextDayReturnRate, priceEntity.moreday_moreway_rate);// 隔天
        setRateText(mTvFullDayRate, priceEntity.moreday_rate); // 包天
        mEtEmptyDriveMoney.setText(priceEntity.empty_driving_money + "");
        mEtOverTimeMoney.setText(priceEntity.over_time_money + "");
        // Derived amounts here are the raw float product of base and rate, without the two-place
        // rounding the one-way focus listener applies.
        mTvDayReturnMoney.setText(Float.parseFloat(priceEntity.base_money) * (priceEntity.oneday_moreway_rate) + "元");
        mTvNextDayReturnMoney.setText(Float.parseFloat(priceEntity.base_money) * (priceEntity.moreday_moreway_rate) + "元");
        mTvFullDayMoney.setText(Float.parseFloat(priceEntity.base_money) * (priceEntity.moreday_rate) + "元");

        mEtRoadBridgeMoney.setText(priceEntity.road_and_bridge_money);
        // The tier prices are filled only when exactly six values come back, one per
        // over-kilometre field.
        List<String> overKilo = JsonUtils2.parseList(priceEntity.over_kilo_money_step, String.class);
        if (overKilo.size() == 6) {
            mEtOverKiloMeterMoney1.setText(overKilo.get(0) + "");
            mEtOverKiloMeterMoney2.setText(overKilo.get(1) + "");
            mEtOverKiloMeterMoney3.setText(overKilo.get(2) + "");
            mEtOverKiloMeterMoney4.setText(overKilo.get(3) + "");
            mEtOverKiloMeterMoney5.setText(overKilo.get(4) + "");
            mEtOverKiloMeterMoney6.setText(overKilo.get(5) + "");
        }


        //xbc_设置 提交回去的参数

        mTvVehicleAdress.setText(priceEntity.tmp_vehicle_address);//修改车辆位置
        // Setting areaParams here means a vehicle that already has a location can be saved without
        // opening the address picker.
        areaParams = new AreaParams(priceEntity.province_id, priceEntity.city_id, priceEntity.area_id, priceEntity.vehicle_address, priceEntity.vehicle_location);

        // A null list keeps the previous, initially empty, list, and onItemChecked then skips the
        // per-type limits because the size is below four.
        if (priceEntity.range_empty_driving_money != null) {
            emptyDriveRanges = priceEntity.range_empty_driving_money;
        }

        if (priceEntity.range_road_and_bridge_money != null) {
            roadBridgeRanges = priceEntity.range_road_and_bridge_money;
        }
        // The loaded car type counts as a choice, so validateInput passes the car type check
        // without the dialog being opened.
        carType = priceEntity.car_type;
        mTVRangeRoadBridge.setText(priceEntity.car_type_tip);
        mTvRoadBridgeType.setText(priceEntity.car_type_name);

        // The initial road and bridge and empty-drive limits come from the price entity. Choosing
        // a car type later replaces these listeners with per-type limits.
        bindRoadBridgeLimit(
                priceEntity.min_road_and_bridge_money,
                priceEntity.max_road_and_bridge_money);
        bindEmptyDriveLimit(
                priceEntity.min_empty_driving_money,
                priceEntity.max_empty_driving_money);
        mTVRangeEmptyDrive.setText(priceEntity.tip_empty_driving_money);

    }


    private void initRootTouchListener() {
        // Making the root focusable and requesting focus takes focus from the active edit field,
        // which runs its range check. Returning false leaves the touch unconsumed for other
        // handling.
        mllRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mllRoot.setFocusable(true);
                mllRoot.setFocusableInTouchMode(true);
                mllRoot.requestFocus();
                return false;
            }
        });

    }

    private void saveCarPrice() {
        // Taking focus first runs the focus-loss check of any field still being edited, so the
        // values read below are already pulled into range.
        mllRoot.setFocusable(true);
        mllRoot.setFocusableInTouchMode(true);
        mllRoot.requestFocus();
        // Parsing below assumes every field is non-empty, which validateInput has just ensured.
        if (validateInput()) {
            float oneWayToll = Float.parseFloat(mEtOneWayMoney.getText().toString());
            // The rates are read from the displayed text, not from the tag that getRateValue uses.
            float samDayToll = Float.parseFloat(mTvDayReturnRate.getText().toString());
            float nextDayToll = Float.parseFloat(mTvNextDayReturnRate.getText().toString());
            float fullDayToll = Float.parseFloat(mTvFullDayRate.getText().toString());
            float emptyDriveMoney = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());  //空驶费
            float overTimeMoney = Float.parseFloat(mEtOverTimeMoney.getText().toString());  //超时费
            float roadBridge = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());  //路桥费

            float overKiloMeterMoney1 = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
            float overKiloMeterMoney2 = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
            float overKiloMeterMoney3 = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
            float overKiloMeterMoney4 = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
            float overKiloMeterMoney5 = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
            float overKiloMeterMoney6 = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());

            // The tier prices are sent as one JSON array in field order, first tier first,
            // matching the order fillPriceEntity reads them back.
            List<Float> overKiloMeterMoney = new ArrayList<>();
            overKiloMeterMoney.add(overKiloMeterMoney1);
            overKiloMeterMoney.add(overKiloMeterMoney2);
            overKiloMeterMoney.add(overKiloMeterMoney3);
            overKiloMeterMoney.add(overKiloMeterMoney4);
            overKiloMeterMoney.add(overKiloMeterMoney5);
            overKiloMeterMoney.add(overKiloMeterMoney6);

            String overKiloMeterJson = JsonUtils2.toJson(overKiloMeterMoney);
            showLoadingDialog();

            // areaParams cannot be null here, because validateInput returns false when it is.
            XbcClient.setCarPrice(vehicleGid,
                    oneWayToll, samDayToll, nextDayToll,
                    fullDayToll, emptyDriveMoney, overTimeMoney, overKiloMeterJson, areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType, roadBridge, new EntityObserver<Object>() {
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
                        protected void onGot(Object data, String message, int code) {
                            // Only code 1 counts as success and offers the preview. Any other code
                            // shows the server message.
                            if (code == 1) {
                                showSetupSuccessDialog();
                            } else {
                                showToastText(message);
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. The car type is
     * checked both by its number (0 = none) and by its label.
     */
    private boolean validateInput() {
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
            showToastText("请输入空驶费");
            return false;
        }
        if (TextUtils.isEmpty(mEtOverTimeMoney.getText())) {
            showToastText("请输入超时费");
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
        // The address is checked last, after all price fields.
        if (areaParams == null) {
            showToastText("请选择车辆位置");
            return false;
        }
        return true;
    }

    private void openPricePreview() {
        // If the base config never loaded, carItem is null and this closes nothing, leaving the
        // dialog dismissed and the screen open.
        if (carItem != null) {
            startActivity(TrusteeShipSimulationPriceActivity.createIntentWithVehicle(TrusteeShipPriceModifyActivity.this, carItem));
            finish();
        }
    }

    /**
     * "放弃" closes the screen. "报价预览" opens the preview, and that path closes this screen only when
     * carItem exists.
     */
    private void showSetupSuccessDialog() {
        DialogHelper.showTwoButtonMessageDialog(TrusteeShipPriceModifyActivity.this,
                "温馨提示",
                "车辆设置成功，是否报价预览",
                "放弃", view -> finish(),
                "报价预览", view -> openPricePreview());
    }

    private void setAddress(AreaParams priceParams) {
        // Replaces the whole area object, so province, city, county and location are all taken
        // from the picker result.
        areaParams = priceParams;
        mTvVehicleAdress.setText(areaParams.getAddress());
    }

    /**
     * 字符串 格式化多维数组
     */
    public List<List<Integer>> parseIntMatrix(String arrayJson) {
        // Converts a JSON array of arrays into nested lists; for example, "[[0,30],[30,50]]"
        // becomes [[0,30],[30,50]]. On any exception the stack trace is printed and the rows
        // already added are returned, so bad input gives a short or empty list, never null.
        List<List<Integer>> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(arrayJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    innerList.add(innerArray.getInt(j));
                }
                list.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    protected void showTipDialog(String tipText) {
        // Shows a dialog with the fixed "温馨提示" title; the third argument is passed as null.
        showMessageDialog("温馨提示", tipText, null);
    }

    protected void openAddressPicker(AreaParams priceParams) {
        // Uses the current area as the picker's starting point, or the located area when none is
        // set. The result comes back through onActivityResult with request code 100.
        Intent intent = SearchPoitNoSaceActivity.newIntent(this, (priceParams == null ? UserSession.getLocatedArea() : priceParams), 3);
        startActivityForResult(intent, 100);
    }

    /**
     * 字符串 格式化多维数组
     */
    public List<List<Float>> parseFloatMatrix(String arrayJson) {
        // Same as parseIntMatrix, but each number is read as a double and narrowed to float.
        // Errors also end parsing early and return the rows read so far.
        List<List<Float>> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(arrayJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Float> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    innerList.add((float) innerArray.getDouble(j));
                }
                list.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public void onItemChecked(CheckableItem item) {
        // Items that are not car types are ignored. The type number becomes carType for saving,
        // and the position (0 to 3) indexes the per-type range lists.
        if (item instanceof TrusteeShipCarTypes) {
            TrusteeShipCarTypes carTypes = (TrusteeShipCarTypes) item;
            carType = carTypes.getType();
            mTvRoadBridgeType.setText(carTypes.getDes());
            // Per-type limits are applied only when the list has at least four entries, so every
            // position from the dialog is in range. Otherwise the tip and limits from the price
            // load stay in place.
            if (roadBridgeRanges.size() >= 4) {
                mTVRangeRoadBridge.setText(roadBridgeRanges.get(carTypes.getPosition()).car_type_tip);
                // The limits arrive as text and are parsed here. The new listener replaces the old
                // one, and the current value is checked again only on the next focus loss.
                bindRoadBridgeLimit(Float.parseFloat(roadBridgeRanges.get(carTypes.getPosition()).min_road_and_bridge_money), Float.parseFloat(roadBridgeRanges.get(carTypes.getPosition()).max_road_and_bridge_money));
            }
            if (emptyDriveRanges.size() >= 4) {
                mTVRangeEmptyDrive.setText(emptyDriveRanges.get(carTypes.getPosition()).tip_empty_driving_money);
                bindEmptyDriveLimit(Float.parseFloat(emptyDriveRanges.get(carTypes.getPosition()).min_empty_driving_money), Float.parseFloat(emptyDriveRanges.get(carTypes.getPosition()).max_empty_driving_money));
            }
        }
    }

    /**
     * Each call replaces the field's focus listener, so only the latest min and max apply. A value
     * above max becomes max, and a value below min becomes min.
     */
    private void bindEmptyDriveLimit(float min, float max) {
        mEtEmptyDriveMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
     * Works like bindEmptyDriveLimit but for the road and bridge field. It is called from
     * fillPriceEntity and again from onItemChecked on each car type choice.
     */
    private void bindRoadBridgeLimit(float min, float max) {
        mEtRoadBridgeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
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

    private void showCarTypeDialog() {

        // Each item holds the type number sent to the server (1 to 4), its label, and its list
        // position (0 to 3), which onItemChecked uses as an index.
        ArrayList<CheckableItem> list = new ArrayList<>();
        list.add(new TrusteeShipCarTypes(1, "一类车", 0));
        list.add(new TrusteeShipCarTypes(2, "二类车", 1));
        list.add(new TrusteeShipCarTypes(3, "三类车", 2));
        list.add(new TrusteeShipCarTypes(4, "四类车", 3));
        SingleChoiceDialogFragment.newInstance("请选择车辆类型", list)
                .show(Objects.requireNonNull(getSupportFragmentManager()), SingleChoiceDialogFragment.TAG);
    }


    /**
     * Keeps the rate both as text and as a Float tag. Zero clears both, so the field reads as
     * empty and getRateValue returns 0.
     */
    final void setRateText(TextView etRate, float rate) {
        if (rate == 0f) {
            etRate.setTag(null);
            etRate.setText(null);
        } else {
            etRate.setTag(rate);
            etRate.setText(rate + "");
        }
    }

    /**
     * Returns the Float stored by setRateText, or 0 when the tag is missing or of another type.
     * Callers treat 0 as "no rate set".
     */
    float getRateValue(TextView etRate) {
        if (etRate.getTag() instanceof Float) {
            return (float) etRate.getTag();
        } else {
            return 0f;
        }
    }
}
