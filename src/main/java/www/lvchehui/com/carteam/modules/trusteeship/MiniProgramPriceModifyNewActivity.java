/*
 * Edits the price settings for one vehicle seat count and sends them back to the server through
 * XbcClient. Startup loads the base config first and the saved prices second, then fills each
 * price row. Each row is changed through a dialog fragment or, for the six over-kilometre tiers, a
 * number picker. Every price lives in the tag of its TextView, written by setPriceText and read by
 * getPriceValue, and a value of 0 there means "not set". The rules keep this order: the one-way
 * price comes before the day-return, next-day-return and full-day rates, and the tiers are filled
 * from 1 to 6 with each one lower than the one before.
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
 * Takes part in seven dialog listener interfaces, so each price dialog reports back into this
 * activity. Each callback below drops a confirmed value of 0, because 0 is the "unset" marker in
 * the tag-based price storage.
 */
public class MiniProgramPriceModifyNewActivity extends BaseNormalActivity implements OneWayPriceDialogFragment.OneWayPriceListener, DayReturnPriceDialogFragment.OnReturnPriceConfirmListener, NextDayReturnDialogFragment.OnPriceSelectListener, FullDayDialogFragment.OnMultipleConfirmListener, OverTimePriceDialogFragment.OverTimePriceListener, EmptyDrivingPriceDialogFragment.OnPriceConfirmListener, RoadBridgePriceDialogFragment.RoadBridgePriceListener {

    /**
     * Seat count read from the EXTRA_SEAT_NUMBER intent extra. It is the key for the base-config
     * load, the price load, the save request and the preview screen.
     */
    private int seatNumber;
    /**
     * Road-bridge vehicle category, with 0 meaning none chosen. It is set from the loaded price
     * entity or from the road-bridge dialog. A non-zero value is needed to open the road-bridge
     * and empty-drive dialogs and to pass validation.
     */
    private int carType;
    /**
     * Vehicle location sent on save. It stays null until the price load builds one or the area
     * search returns a result, and validateInputs refuses to save while it is null.
     */
    private AreaParams areaParams;
    /**
     * Saved price data from the server, null until loadCarPrice succeeds. Most edit dialogs only
     * open once it is non-null.
     */
    private TrusteeShipCarPriceEntity priceEntity;
    /**
     * Base config passed into the one-way, return, full-day and overtime dialogs. It is assigned
     * before loadCarPrice is started, so under the startup flow it is already set whenever
     * priceEntity is non-null.
     */
    private TeusteeShipCarBaseConfigEntity baseConfigEntity;
    /**
     * Each price TextView keeps its numeric value in its tag through setPriceText. Its visible
     * text is then replaced with the number plus a unit suffix and is never parsed back, so the
     * tag is the only source read by validation and save.
     */
    @BindView(R.id.tvOneWayMoney)
    TextView mTvOneWayMoney;
    @BindView(R.id.tvOneWaySet)
    TextView mTvOneWaySet;
    @BindView(R.id.tvDayReturnRate)
    TextView mTvDayReturnRate;
    @BindView(R.id.tvDayReturnMoney)
    TextView mTvDayReturnMoney;
    @BindView(R.id.tvDayReturnSet)
    TextView mTvDayReturnSet;
    @BindView(R.id.tvNextDayReturnRate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.tvNextDayReturnMoney)
    TextView mTvNextDayReturnMoney;
    @BindView(R.id.tvNextDayReturnSet)
    TextView mTvNextDayReturnSet;
    @BindView(R.id.tvFullDayRate)
    TextView mTvFullDayRate;
    @BindView(R.id.tvFullDayMoney)
    TextView mTvFullDayMoney;
    @BindView(R.id.tvFullDaySet)
    TextView mTvFullDaySet;
    @BindView(R.id.tvOverTimeMoney)
    TextView mTvOverTimeMoney;
    @BindView(R.id.tvOverTimeSet)
    TextView mTvOverTimeSet;
    @BindView(R.id.tvVehicleAdress)
    TextView mTvVehicleAdress;
    @BindView(R.id.tvRoadBridgeMoney)
    TextView mTvRoadBridgeMoney;
    @BindView(R.id.tvRoadBridgeType)
    TextView mTvRoadBridgeType;
    @BindView(R.id.tvRoadBridgeSet)
    TextView mTvRoadBridgeSet;
    /**
     * Money fields for over-kilometre tiers 1 to 6. The pickers keep each tier strictly lower than
     * the one before, and a later tier is cleared when an earlier tier drops below it.
     */
    @BindView(R.id.tvOverKiloMeterMoney1)
    TextView mTvOverKiloMeterMoney1;
    @BindView(R.id.tvOverKiloMeterMoney2)
    TextView mTvOverKiloMeterMoney2;
    @BindView(R.id.tvOverKiloMeterMoney3)
    TextView mTvOverKiloMeterMoney3;
    @BindView(R.id.tvOverKiloMeterMoney4)
    TextView mTvOverKiloMeterMoney4;
    @BindView(R.id.tvOverKiloMeterMoney5)
    TextView mTvOverKiloMeterMoney5;
    @BindView(R.id.tvOverKiloMeterMoney6)
    TextView mTvOverKiloMeterMoney6;
    @BindView(R.id.llRoot)
    LinearLayout mllRoot;
    @BindView(R.id.llOneWayModify)
    LinearLayout mLlOneWayModify;
    @BindView(R.id.llDayReturnModify)
    LinearLayout mLlDayReturnModify;
    @BindView(R.id.llNextDayReturnModify)
    LinearLayout mLlNextDayReturnModify;
    @BindView(R.id.llFullDayModify)
    LinearLayout mLlFullDayModify;
    @BindView(R.id.llOverTimeModify)
    LinearLayout mLlOverTimeModify;
    @BindView(R.id.llRoadBridgeModify)
    LinearLayout mLlRoadBridgeModify;
    @BindView(R.id.llEmptyDriveModify)
    LinearLayout mLlEmptyDriveModify;
    @BindView(R.id.tvEmptyDriveMoney)
    TextView mTvEmptyDriveMoney;
    @BindView(R.id.tvEmptyDriveSet)
    TextView mTvEmptyDriveSet;
    @BindView(R.id.llTip)
    LinearLayout mLlTip;
    @BindView(R.id.tvHintDayReturn)
    TextView mTVHintDayReturn;
    @BindView(R.id.tvHintEmptyDrive)
    TextView mTVHintEmptyDrive;
    @BindView(R.id.tvHintFullDay)
    TextView mTVHintFullDay;
    @BindView(R.id.tvHintNextDayReturn)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.tvHintOneWay)
    TextView mTVHintOneWay;
    @BindView(R.id.tvHintOverKiloMeter)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.tvHintOverTime)
    TextView mTVHintOverTime;
    @BindView(R.id.tvHintRoadBridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.tvDayReturnModify)
    TextView mTvDayReturnModify;
    @BindView(R.id.tvEmptyDriveModify)
    TextView mTvEmptyDriveModify;
    @BindView(R.id.tvFullDayModify)
    TextView mTvFullDayModify;
    @BindView(R.id.tvHintVehicleAdress)
    TextView mTvHintVehicleAdress;
    @BindView(R.id.tvNextDayReturnModify)
    TextView mTvNextDayReturnModify;
    @BindView(R.id.tvOneWayModify)
    TextView mTvOneWayModify;
    /**
     * Range labels for the six tiers, filled by applyBaseConfig from the base config.
     */
    @BindView(R.id.tvOverKiloMeter1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.tvOverKiloMeter2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.tvOverKiloMeter3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.tvOverKiloMeter4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.tvOverKiloMeter5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.tvOverKiloMeter6)
    TextView mTvOverKiloMeter6;
    @BindView(R.id.tvOverTimeModify)
    TextView mTvOverTimeModify;
    @BindView(R.id.tvRoadBridgeModify)
    TextView mTvRoadBridgeModify;
    /**
     * Allowed min/max per tier, kept as strings and parsed on each use. It starts empty and is
     * only replaced by a list of exactly six entries, so while it is empty the tier pickers do
     * nothing.
     */
    private List<TrusteeShipOverKilometerRangeEntity> overKilometerRanges = new ArrayList<>();

    /**
     * Called with the result of the area search. It replaces both the stored location that save
     * will send and the address shown on screen.
     */
    private void setAddress(AreaParams area) {
        this.areaParams = area;
        mTvVehicleAdress.setText(areaParams.getAddress());
    }

    /**
     * Fetches the saved prices for the seat count and fills every row through applyPriceEntity. It
     * is only started after the base config has arrived.
     */
    private void loadCarPrice(int seatNumber) {
        showLoadingDialog();
        XbcClient.smallAppCarPriceDetail(seatNumber, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity data, String desc, int status) {
                // A null payload leaves every row unset, so priceEntity stays null and the edit
                // dialogs stay closed.
                if (data != null) {
                    applyPriceEntity(data);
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
     * Nothing is sent unless every required value is set. Prices are read back from the view tags,
     * not from the displayed text.
     */
    private void saveMiniCarPrice() {
        if (validateInputs()) {
            final float oneWayMoney = getPriceValue(mTvOneWayMoney);//单程起步费用
            final float dayReturnRate = getPriceValue(mTvDayReturnRate);//当天往返系数
            final float nextDayReturnRate = getPriceValue(mTvNextDayReturnRate);//隔天往返系数
            final float fullDayRate = getPriceValue(mTvFullDayRate);//包天系数
            final float emptyDriveMoney = getPriceValue(mTvEmptyDriveMoney);//空驶费用
            final float overTimeMoney = getPriceValue(mTvOverTimeMoney);//超时费用
            final float roadBridgeMoney = getPriceValue(mTvRoadBridgeMoney);//路桥费
            final float overKiloMeterMoney1 = getPriceValue(mTvOverKiloMeterMoney1);//超公里报价梯度1
            final float overKiloMeterMoney2 = getPriceValue(mTvOverKiloMeterMoney2);//超公里报价梯度2
            final float overKiloMeterMoney3 = getPriceValue(mTvOverKiloMeterMoney3);//超公里报价梯度3
            final float overKiloMeterMoney4 = getPriceValue(mTvOverKiloMeterMoney4);//超公里报价梯度4
            final float overKiloMeterMoney5 = getPriceValue(mTvOverKiloMeterMoney5);//超公里报价梯度5
            final float overKiloMeterMoney6 = getPriceValue(mTvOverKiloMeterMoney6);//超公里报价梯度6
            // The order of this list is the tier order: index 0 is tier 1. It is sent as one JSON
            // array in the same order that applyPriceEntity reads from over_kilo_money_step.
            List<Float> list = new ArrayList<>();
            list.add(overKiloMeterMoney1);
            list.add(overKiloMeterMoney2);
            list.add(overKiloMeterMoney3);
            list.add(overKiloMeterMoney4);
            list.add(overKiloMeterMoney5);
            list.add(overKiloMeterMoney6);
            String json = JsonUtils2.toJson(list);

            showLoadingDialog();
            // areaParams cannot be null here, because validateInputs has already rejected a
            // missing location.
            XbcClient.setMiniCarPrice(seatNumber, oneWayMoney, dayReturnRate, nextDayReturnRate, fullDayRate, emptyDriveMoney, overTimeMoney, json
                    , areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType
                    , roadBridgeMoney, new EntityObserver<Object>() {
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
                        protected void onGot(Object data, String desc, int status) {
                            // Only status 1 counts as success and opens the preview prompt. Any
                            // other status shows the server's desc text as a toast, and the screen
                            // stays open.
                            if (status == 1) {
                                showSetSuccessDialog();
                            } else {
                                showToastText(desc);
                            }
                        }
                    });
        }
    }

    /**
     * Finishing after the start means that going back from the preview does not return to this
     * editor.
     */
    private void openPricePreview() {
        startActivity(MiniProgramSimulationPriceActivity.newIntentWithVehicle(this, seatNumber));
        finish();
    }

    /**
     * Puts every row into edit mode at startup. The tip block is hidden, each modify row is shown,
     * and each separate "set" entry is hidden.
     */
    private void resetPriceViews() {
        mLlTip.setVisibility(View.GONE);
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
     * Checks fields in a fixed order, shows the toast for the first one that fails and stops
     * there. A price counts as missing when getPriceValue returns 0, which covers both an empty
     * tag and a value set to 0.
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
        // The road-bridge category needs both a non-zero carType and a non-empty label. The label
        // can stay empty if the dialog reported a category outside 1 to 4.
        if (carType == 0) {
            showToastText("请选择车辆类型");
            return false;
        }
        // This check shows the same toast message as the carType check.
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
        // The location is checked after all the prices, so a missing price is reported before a
        // missing location.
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
     * The dismiss button only finishes the screen, and the preview button opens the preview and
     * then finishes.
     */
    private void showSetSuccessDialog() {
        DialogHelper.showTwoButtonMessageDialog(this, "温馨提示"
                , "车辆设置成功，是否报价预览", "放弃", view -> {
                    finish();
                }
                , "报价预览", view -> {
                    openPricePreview();
                });
    }

    /**
     * Parses a JSON array of arrays into rows of floats. For example, "[[1,2],[3.5]]" gives [[1.0,
     * 2.0], [3.5]].
     */
    public List<List<Float>> parseFloatMatrix(String json) {
        List<List<Float>> matrix = new ArrayList<>();
        try {
            JSONArray outerArray = new JSONArray(json);
            for (int i = 0; i < outerArray.length(); i++) {
                JSONArray innerArray = outerArray.getJSONArray(i);
                List<Float> rowList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    // getDouble accepts any JSON number, which is then narrowed to float.
                    float value = (float) innerArray.getDouble(j);
                    rowList.add(value);
                }
                matrix.add(rowList);
            }
        } catch (Exception e) {
            // On any parse error the rows completed so far are returned. A row that fails partway
            // is dropped, and a bad outer string gives an empty list.
            e.printStackTrace();
        }
        return matrix;
    }

    /**
     * Shows the text in a message dialog with a fixed title and no click handler.
     */
    protected void showTip(String tip) {
        showMessageDialog("温馨提示", tip, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The default of 0 applies when the screen was started without newIntent. This field is
        // used later by initTitleBarVisibility.
        seatNumber = getIntent().getIntExtra("EXTRA_SEAT_NUMBER", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, so the current location stays as it was.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    AreaParams area = SearchPoitNoSaceActivity.parseResult(data);
                    // Request code 100 matches the one openAreaSearch uses. A null parse result is
                    // only logged and does not clear the existing location.
                    if (null == area) {
                        LogUtils.logDebug(MiniProgramPriceModifyNewActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                    } else {
                        setAddress(area);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to showExitDialog. super.onBackPressed is not called here, so the screen
        // does not close directly.
        showExitDialog();
    }

    @OnClick({R.id.llSubmit, R.id.btnSubmit, R.id.llVehicleAdress, R.id.tvHintOneWay, R.id.tvHintDayReturn,
            R.id.tvHintNextDayReturn, R.id.tvHintFullDay, R.id.tvHintEmptyDrive, R.id.tvHintRoadBridge,
            R.id.tvHintOverKiloMeter, R.id.tvHintOverTime, R.id.tvHintVehicleAdress, R.id.llOneWayModify,
            R.id.tvOneWaySet, R.id.llDayReturnModify, R.id.tvDayReturnSet, R.id.llNextDayReturnModify,
            R.id.tvNextDayReturnSet, R.id.llFullDayModify, R.id.tvFullDaySet, R.id.llOverTimeModify,
            R.id.tvOverTimeSet, R.id.llRoadBridgeModify, R.id.tvRoadBridgeSet, R.id.tvOverKiloMeterMoney1,
            R.id.tvOverKiloMeterMoney2, R.id.tvOverKiloMeterMoney3, R.id.tvOverKiloMeterMoney4,
            R.id.tvOverKiloMeterMoney5, R.id.tvOverKiloMeterMoney6, R.id.llEmptyDriveModify, R.id.tvEmptyDriveSet})
    public void onViewClicked(View view) {
        // Save, the location picker and the hint texts are handled first. After them come two
        // cases per price row. The "modify" case opens the dialog at the current value, and the
        // "set" case opens it at 0. The last six cases are the tier pickers.
        switch (view.getId()) {
            case R.id.btn_save:
            case R.id.ll_save:
                saveMiniCarPrice();
                break;
            case R.id.ll_vehicle_adress:
                openAreaSearch(areaParams);
                break;
            case R.id.tv_hint_one_way:
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_day_return:
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_next_day_return:
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_full_day:
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.tv_hint_empty_drive:
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费，按每公里平摊折合的成本");
                break;
            case R.id.tv_hint_road_bridge:
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hint_over_kilo_meter:
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hint_over_time:
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_vehicle_adress:
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            case R.id.ll_one_way_modify:
                // Opens the dialog at the current value, so the user adjusts the saved price
                // rather than starting over.
                if (priceEntity != null) {
                    // baseConfigEntity is passed unchecked. The priceEntity guard covers it,
                    // because the base config is stored before the price load starts.
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOneWayMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            case R.id.ll_day_return_modify:
                // The return and full-day dialogs are given the one-way price as their base, so
                // they stay closed until the one-way price is set.
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvDayReturnRate),
                            getPriceValue(mTvOneWayMoney));
                    fragment.setOnReturnPriceConfirmListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            case R.id.ll_next_day_return_modify:
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvNextDayReturnRate),
                            getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }
                break;
            case R.id.ll_full_day_modify:
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvFullDayRate),
                            getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            case R.id.ll_over_time_modify:
                if (priceEntity != null) {
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOverTimeMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            case R.id.ll_road_bridge_modify:
                // Road-bridge and empty-drive pricing depends on the vehicle category, so these
                // dialogs also need a non-zero carType. They receive the full priceEntity rather
                // than the base config.
                if (priceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(priceEntity, carType, getPriceValue(mTvRoadBridgeMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            case R.id.ll_empty_drive_modify:
                if (priceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment = EmptyDrivingPriceDialogFragment.newInstance(priceEntity, carType, getPriceValue(mTvEmptyDriveMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            // The "set" variants pass 0 as the starting value, so the dialog opens with no value
            // filled in.
            case R.id.tv_one_way_set:
                if (priceEntity != null) {
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            case R.id.tv_day_return_set:
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, 0,
                            getPriceValue(mTvOneWayMoney));
                    fragment.setOnReturnPriceConfirmListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            case R.id.tv_next_day_return_set:
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }
                break;
            case R.id.tv_full_day_set:
                if (getPriceValue(mTvOneWayMoney) == 0) {
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (priceEntity != null) {
                    FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            case R.id.tv_over_time_set:
                if (priceEntity != null) {
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            case R.id.tv_road_bridge_set:
                if (priceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(priceEntity, carType, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            case R.id.tv_empty_drive_set:
                if (priceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment = EmptyDrivingPriceDialogFragment.newInstance(priceEntity, carType, 0);
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            case R.id.tv_over_kilo_meter_money_1:
                // Tier 1 has no earlier tier to stay below, so its picker covers the whole allowed
                // range for tier 1. It starts at the current value, or at the minimum when tier 1
                // is unset.
                if (overKilometerRanges.size() == 6) {
                    // Float.parseFloat throws if a min or max string from the server is null or
                    // not a number.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(0).min_over_kilo_money),
                            Float.parseFloat(overKilometerRanges.get(0).max_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney1) == 0 ? Float.parseFloat(overKilometerRanges.get(0).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney1), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    // setPriceText stores the value in the tag, and the next line
                                    // replaces only the visible text with the unit suffix.
                                    setPriceText(mTvOverKiloMeterMoney1, number.floatValue());
                                    mTvOverKiloMeterMoney1.setText(number.floatValue() + "元/公里");
                                    // If the new tier-1 value falls below the current tier 2,
                                    // every later tier is cleared. For example, with tiers 3.0 and
                                    // 2.5, choosing 2.0 for tier 1 clears tiers 2 to 6. Choosing
                                    // 2.5 keeps them, because only a strictly lower value triggers
                                    // the clear.
                                    if (getPriceValue(mTvOverKiloMeterMoney2) != 0) {
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney2)) {
                                            setPriceText(mTvOverKiloMeterMoney2, 0);
                                            setPriceText(mTvOverKiloMeterMoney3, 0);
                                            setPriceText(mTvOverKiloMeterMoney4, 0);
                                            setPriceText(mTvOverKiloMeterMoney5, 0);
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_2:
                // Tiers must be filled in order, so tier 2 needs tier 1 to be set first.
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKilometerRanges.size() == 6) {
                    // The highest value tier 2 may take is tier 1 minus 0.1. If that is already
                    // below tier 2's minimum, nothing can be chosen. For example, with tier 1 at
                    // 1.5 and a tier-2 minimum of 1.5, 1.4 is below 1.5 and the picker does not
                    // open.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1) < Float.parseFloat(overKilometerRanges.get(1).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // The upper bound is this tier's maximum when the previous tier is above it;
                    // otherwise it is the previous tier minus 0.1. For example, with a tier-2
                    // range of 1.5 to 2.5, tier 1 = 3.0 gives an upper bound of 2.5, and tier 1 =
                    // 2.0 gives 1.9. The picker starts at the current value, or at the minimum
                    // when the tier is unset.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(1).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney1) > Float.parseFloat(overKilometerRanges.get(1).max_over_kilo_money) ?
                                    Float.parseFloat(overKilometerRanges.get(1).max_over_kilo_money)
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney2) == 0 ? Float.parseFloat(overKilometerRanges.get(1).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney2), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney2, number.floatValue());
                                    mTvOverKiloMeterMoney2.setText(number.floatValue() + "元/公里");
                                    // Lowering tier 2 below tier 3 clears tiers 3 to 6 and keeps
                                    // tier 1.
                                    if (getPriceValue(mTvOverKiloMeterMoney3) != 0) {
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney3)) {
                                            setPriceText(mTvOverKiloMeterMoney3, 0);
                                            setPriceText(mTvOverKiloMeterMoney4, 0);
                                            setPriceText(mTvOverKiloMeterMoney5, 0);
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_3:
                // Tier 3 needs tiers 1 and 2 set, and the checks run from tier 1 upward.
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKilometerRanges.size() == 6) {
                    // Same "nothing to choose" check as for tier 2, using tier 2's value and tier
                    // 3's minimum.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1) < Float.parseFloat(overKilometerRanges.get(2).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // Same bounds as for tier 2, one tier further on. The upper limit is tier 3's
                    // maximum when tier 2 is above it, and tier 2 minus 0.1 otherwise.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(2).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney2) > Float.parseFloat(overKilometerRanges.get(2).max_over_kilo_money) ?
                                    Float.parseFloat(overKilometerRanges.get(2).max_over_kilo_money)
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney3) == 0 ? Float.parseFloat(overKilometerRanges.get(2).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney3), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney3, number.floatValue());
                                    mTvOverKiloMeterMoney3.setText(number.floatValue() + "元/公里");
                                    // Lowering tier 3 below tier 4 clears tiers 4 to 6.
                                    if (getPriceValue(mTvOverKiloMeterMoney4) != 0) {
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney4)) {
                                            setPriceText(mTvOverKiloMeterMoney4, 0);
                                            setPriceText(mTvOverKiloMeterMoney5, 0);
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_4:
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
                if (overKilometerRanges.size() == 6) {
                    // Tier 4 is checked against tier 3 minus 0.1, after tiers 1 to 3 are confirmed
                    // set.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1) < Float.parseFloat(overKilometerRanges.get(3).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // Tier 4 is bounded by its own range and capped at 0.1 below tier 3.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(3).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney3) > Float.parseFloat(overKilometerRanges.get(3).max_over_kilo_money) ?
                                    Float.parseFloat(overKilometerRanges.get(3).max_over_kilo_money)
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney4) == 0 ? Float.parseFloat(overKilometerRanges.get(3).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney4), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney4, number.floatValue());
                                    mTvOverKiloMeterMoney4.setText(number.floatValue() + "元/公里");
                                    if (getPriceValue(mTvOverKiloMeterMoney5) != 0) {
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney5)) {
                                            setPriceText(mTvOverKiloMeterMoney5, 0);
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_5:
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
                // Index 4 in overKilometerRanges holds the range for tier 5.
                if (overKilometerRanges.size() == 6) {
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1) < Float.parseFloat(overKilometerRanges.get(4).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // Tier 5 is capped at 0.1 below tier 4, or at its own maximum when tier 4 is
                    // higher than that.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(4).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney4) > Float.parseFloat(overKilometerRanges.get(4).max_over_kilo_money) ?
                                    Float.parseFloat(overKilometerRanges.get(4).max_over_kilo_money)
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney5) == 0 ? Float.parseFloat(overKilometerRanges.get(4).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney5), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney5, number.floatValue());
                                    mTvOverKiloMeterMoney5.setText(number.floatValue() + "元/公里");
                                    if (getPriceValue(mTvOverKiloMeterMoney6) != 0) {
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney6)) {
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_6:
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
                if (overKilometerRanges.size() == 6) {
                    // The last tier is checked against tier 5 minus 0.1, after tiers 1 to 5 are
                    // confirmed set.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1) < Float.parseFloat(overKilometerRanges.get(5).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // Tier 6 is capped at 0.1 below tier 5, or at its own maximum when tier 5 is
                    // higher than that.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKilometerRanges.get(5).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney5) > Float.parseFloat(overKilometerRanges.get(5).max_over_kilo_money) ?
                                    Float.parseFloat(overKilometerRanges.get(5).max_over_kilo_money)
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney6) == 0 ? Float.parseFloat(overKilometerRanges.get(5).min_over_kilo_money) :
                                    getPriceValue(mTvOverKiloMeterMoney6), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int location, Number number) {
                                    // The last tier has no later tier to clear, so it only stores
                                    // and shows the value.
                                    setPriceText(mTvOverKiloMeterMoney6, number.floatValue());
                                    mTvOverKiloMeterMoney6.setText(number.floatValue() + "元/公里");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // Rows are put into edit mode before any data arrives, and the values are filled in later
        // by the loads.
        resetPriceViews();
        showLoadingDialog();
        XbcClient.querMiniCarBaseConfig(seatNumber, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity data, String desc, int status) {
                // The price load is chained inside this success branch. If the config payload is
                // null, prices are never loaded and priceEntity stays null.
                if (data != null) {
                    baseConfigEntity = data;
                    applyBaseConfig(data);
                    // The price load only starts after baseConfigEntity has been assigned, which
                    // gives the edit dialogs a non-null config.
                    loadCarPrice(seatNumber);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program_edit_vehicle_new;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    /**
     * Same parsing as parseFloatMatrix, but each element is read with getInt. On an error it
     * likewise returns the rows completed so far.
     */
    public List<List<Integer>> parseIntMatrix(String json) {
        List<List<Integer>> matrix = new ArrayList<>();
        try {
            JSONArray outerArray = new JSONArray(json);
            for (int i = 0; i < outerArray.length(); i++) {
                JSONArray innerArray = outerArray.getJSONArray(i);
                List<Integer> rowList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    // getInt converts any JSON number to int, so a value such as 10.0 is read as
                    // 10.
                    int value = innerArray.getInt(j);
                    rowList.add(value);
                }
                matrix.add(rowList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matrix;
    }

    protected void openAreaSearch(AreaParams area) {
        // With no location chosen yet, the search opens at the area stored in UserSession.
        if (area == null) {
            area = UserSession.getLocatedArea();
        }
        // Request code 100 has to match the case in onActivityResult, or the chosen location is
        // never applied.
        startActivityForResult(SearchPoitNoSaceActivity.newIntent(this, area, 3), 100);
    }

    @Override
    public void onPriceSelected(float price, float money) {
        // Next-day return callback. The dialog supplies both the rate and the amount, and the
        // amount is shown as given rather than recomputed here.
        if (price != 0) {
            mLlNextDayReturnModify.setVisibility(View.VISIBLE);
            mTvNextDayReturnSet.setVisibility(View.GONE);
            setPriceText(mTvNextDayReturnRate, price);
            mTvNextDayReturnRate.setText(price + "倍");
            mTvNextDayReturnMoney.setText(money + "元");
        }
    }

    @Override
    public void onReturnPriceConfirmed(float price, float money) {
        // Day-return callback. The rate goes into the tag, and the amount from the dialog is shown
        // with a currency suffix.
        if (price != 0) {
            mLlDayReturnModify.setVisibility(View.VISIBLE);
            mTvDayReturnSet.setVisibility(View.GONE);
            setPriceText(mTvDayReturnRate, price);
            mTvDayReturnRate.setText(price + "倍");
            mTvDayReturnMoney.setText(money + "元");
        }
    }

    @Override
    public void onEmptyDrivingPriceConfirmed(float price) {
        // Empty-drive price callback. It stores the price and shows it with a per-kilometre
        // suffix.
        if (price != 0) {
            mLlEmptyDriveModify.setVisibility(View.VISIBLE);
            mTvEmptyDriveSet.setVisibility(View.GONE);
            setPriceText(mTvEmptyDriveMoney, price);
            mTvEmptyDriveMoney.setText(price + "元/公里");
        }
    }

    private void applyPriceEntity(TrusteeShipCarPriceEntity priceEntity) {
        this.priceEntity = priceEntity;
        // Float.parseFloat throws on a null or non-numeric base_money, and nothing here catches
        // it. A base_money of "0" clears the tag, so the one-way row counts as unset.
        setPriceText(mTvOneWayMoney, Float.parseFloat(priceEntity.base_money));
        mTvOneWayMoney.setText(priceEntity.base_money + "元");
        setPriceText(mTvDayReturnRate, priceEntity.oneday_moreway_rate);
        mTvDayReturnRate.setText(priceEntity.oneday_moreway_rate + "倍");
        // The one-way tag set above must be written before this line, because each derived amount
        // is the one-way price times its rate, rounded half-up to 2 decimals. For example, 200 ×
        // 1.8 gives 360.0, and with a base of 0 the amount is 0.0.
        float dayReturnMoney = new BigDecimal(getPriceValue(mTvOneWayMoney) * priceEntity.oneday_moreway_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvDayReturnMoney.setText(dayReturnMoney + "元");

        setPriceText(mTvNextDayReturnRate, priceEntity.moreday_moreway_rate);
        mTvNextDayReturnRate.setText(priceEntity.moreday_moreway_rate + "倍");
        float nextDayReturnMoney = new BigDecimal(getPriceValue(mTvOneWayMoney) * priceEntity.moreday_moreway_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvNextDayReturnMoney.setText(nextDayReturnMoney + "元");

        setPriceText(mTvFullDayRate, priceEntity.moreday_rate);
        mTvFullDayRate.setText(priceEntity.moreday_rate + "倍");
        float fullDayMoney = new BigDecimal(getPriceValue(mTvOneWayMoney) * priceEntity.moreday_rate).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        mTvFullDayMoney.setText(fullDayMoney + "元");

        setPriceText(mTvOverTimeMoney, Float.parseFloat(priceEntity.over_time_money));
        mTvOverTimeMoney.setText(priceEntity.over_time_money + "元/小时");

        setPriceText(mTvRoadBridgeMoney, Float.parseFloat(priceEntity.road_and_bridge_money));
        mTvRoadBridgeMoney.setText(priceEntity.road_and_bridge_money + "元/公里");

        // The tier prices arrive as a JSON array of strings. They are applied only when there are
        // exactly six, and otherwise the tier rows stay unset.
        List<String> liststr = JsonUtils2.parseList(priceEntity.over_kilo_money_step, String.class);
        if (liststr.size() == 6) {
            setPriceText(mTvOverKiloMeterMoney1, Float.parseFloat(liststr.get(0)));
            mTvOverKiloMeterMoney1.setText(liststr.get(0) + "元/公里");
            setPriceText(mTvOverKiloMeterMoney2, Float.parseFloat(liststr.get(1)));
            mTvOverKiloMeterMoney2.setText(liststr.get(1) + "元/公里");
            setPriceText(mTvOverKiloMeterMoney3, Float.parseFloat(liststr.get(2)));
            mTvOverKiloMeterMoney3.setText(liststr.get(2) + "元/公里");
            setPriceText(mTvOverKiloMeterMoney4, Float.parseFloat(liststr.get(3)));
            mTvOverKiloMeterMoney4.setText(liststr.get(3) + "元/公里");
            setPriceText(mTvOverKiloMeterMoney5, Float.parseFloat(liststr.get(4)));
            mTvOverKiloMeterMoney5.setText(liststr.get(4) + "元/公里");
            setPriceText(mTvOverKiloMeterMoney6, Float.parseFloat(liststr.get(5)));
            mTvOverKiloMeterMoney6.setText(liststr.get(5) + "元/公里");
        }

        // The tier limits are replaced only by a list of exactly six entries. Anything else leaves
        // the previous list, which at startup is empty, so the tier pickers stay closed.
        if (priceEntity.range_over_kilo_money != null && priceEntity.range_over_kilo_money.size() == 6) {
            overKilometerRanges = priceEntity.range_over_kilo_money;
        }
        // The address shown comes from tmp_vehicle_address, while the location sent on save is
        // built from vehicle_address and vehicle_location.
        mTvVehicleAdress.setText(priceEntity.tmp_vehicle_address);
        // Builds the location from the saved data, so validation passes without a new search. A
        // later search result replaces it through setAddress.
        areaParams = new AreaParams(priceEntity.province_id, priceEntity.city_id, priceEntity.area_id, priceEntity.vehicle_address, priceEntity.vehicle_location);
        // Copies the saved category, which makes the road-bridge and empty-drive dialogs
        // available.
        this.carType = priceEntity.car_type;
        mTvRoadBridgeType.setText(priceEntity.car_type_name);

        // Parsed in the same way as the other money strings, so a null or non-numeric value
        // throws.
        setPriceText(mTvEmptyDriveMoney, Float.parseFloat(priceEntity.empty_driving_money));
        mTvEmptyDriveMoney.setText(priceEntity.empty_driving_money + "元/公里");
    }

    @Override
    public void onPriceConfirmed(float price) {
        // Overtime price callback. It is the one-argument overload, and onPriceConfirmed(float,
        // int) handles road-bridge.
        if (price != 0) {
            mLlOverTimeModify.setVisibility(View.VISIBLE);
            mTvOverTimeSet.setVisibility(View.GONE);
            setPriceText(mTvOverTimeMoney, price);
            mTvOverTimeMoney.setText(price + "元/小时");
        }
    }

    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity baseConfigEntity) {
        // These calls parse the listed config values and do not store the results.
        JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_03.values, Float.class);
        JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_04.values, Float.class);
        JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_05.values, Float.class);
        JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_06.values, Float.class);
        JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_07.values, Float.class);

        // Parsed with parseFloatMatrix, and the second row is read only when there are exactly two
        // rows.
        List<List<Float>> selection = parseFloatMatrix(baseConfigEntity.current_cars_config.values);
        if (selection.size() == 2) {
            List<Float> list = selection.get(1);
        }

        // 超公里梯度区间，前五档为 [起, 止]，最后一档只有起点
        List<List<Integer>> overKiloRanges = parseIntMatrix(baseConfigEntity.quotation_custody_config_12.values);
        // Labels are written only when the config has exactly six tiers, and a row of the wrong
        // size keeps its existing label. For example, [[0,30],[30,50],…,[200]] gives "0 ~ 30公里："
        // and so on, ending with "> 200公里:".
        if (overKiloRanges.size() == 6) {
            if (overKiloRanges.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(overKiloRanges.get(0).get(0) + " ~ "
                        + overKiloRanges.get(0).get(1) + "公里：");
            }

            if (overKiloRanges.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(overKiloRanges.get(1).get(0) + " ~ "
                        + overKiloRanges.get(1).get(1) + "公里：");
            }

            if (overKiloRanges.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(overKiloRanges.get(2).get(0) + " ~ "
                        + overKiloRanges.get(2).get(1) + "公里：");
            }

            if (overKiloRanges.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(overKiloRanges.get(3).get(0) + " ~ "
                        + overKiloRanges.get(3).get(1) + "公里：");
            }

            if (overKiloRanges.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(overKiloRanges.get(4).get(0) + " ~ "
                        + overKiloRanges.get(4).get(1) + "公里：");
            }

            // The last tier is labelled only when it has exactly one number, as an open-ended
            // "greater than" range.
            if (overKiloRanges.get(5).size() == 1) {
                mTvOverKiloMeter6.setText("> " + overKiloRanges.get(5).get(0) + "公里:");
            }
        }
    }

    private void setPriceText(TextView tv, float price) {
        // Zero clears both the tag and the text, which is how a field becomes unset. Any other
        // value is stored as a Float so that getPriceValue can read it back.
        if (price == 0) {
            tv.setTag(null);
            tv.setText(null);
        } else {
            tv.setTag(price);
            tv.setText(price + "");
        }
    }

    /**
     * 获取控件标签中保存的价格值
     */
    private float getPriceValue(TextView tv) {
        // A missing tag, or a tag that is not a Float, reads as 0. Callers therefore cannot tell a
        // value of 0 from "unset".
        Object tag = tv.getTag();
        if (tag instanceof Float) {
            return (Float) tag;
        }
        return 0.0f;
    }

    @Override
    public void onOneWayPriceConfirmed(float price) {
        if (price != 0) {
            mLlOneWayModify.setVisibility(View.VISIBLE);
            mTvOneWaySet.setVisibility(View.GONE);
            setPriceText(mTvOneWayMoney, price);
            mTvOneWayMoney.setText(price + "元");
            // Changing the one-way price recomputes the amount for each rate that is already set.
            // Rows with an unset rate keep their text.
            if (getPriceValue(mTvDayReturnRate) != 0) {
                // Each amount is the new price times its rate, rounded half-up to 2 decimals. For
                // example, 150 × 1.5 gives 225.0.
                float dayReturnMoney = new BigDecimal(price * getPriceValue(mTvDayReturnRate)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvDayReturnMoney.setText(dayReturnMoney + "元");
            }
            if (getPriceValue(mTvNextDayReturnRate) != 0) {
                float nextDayReturnMoney = new BigDecimal(price * getPriceValue(mTvNextDayReturnRate)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvNextDayReturnMoney.setText(nextDayReturnMoney + "元");
            }
            if (getPriceValue(mTvFullDayRate) != 0) {
                float fullDayMoney = new BigDecimal(price * getPriceValue(mTvFullDayRate)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvFullDayMoney.setText(fullDayMoney + "元");
            }
        }
    }

    @Override
    public void onMultipleConfirmed(float price, float money) {
        // Full-day rate callback. The rate and the amount come from the dialog, and the amount is
        // not recomputed here.
        if (price != 0) {
            mLlFullDayModify.setVisibility(View.VISIBLE);
            mTvFullDaySet.setVisibility(View.GONE);
            setPriceText(mTvFullDayRate, price);
            mTvFullDayRate.setText(price + "倍");
            mTvFullDayMoney.setText(money + "元");
        }
    }

    @Override
    public void onPriceConfirmed(float price, int carType) {
        // Road-bridge callback. It needs both a non-zero price and a non-zero category, and it
        // overwrites the carType field, which the parameter shadows.
        if (price != 0 && carType != 0) {
            mLlRoadBridgeModify.setVisibility(View.VISIBLE);
            mTvRoadBridgeSet.setVisibility(View.GONE);
            setPriceText(mTvRoadBridgeMoney, price);
            mTvRoadBridgeMoney.setText(price + "元/公里");
            this.carType = carType;
            // Categories 1 to 4 get a fixed label.
            switch (carType) {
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
                // Any other category keeps the previous label text, even though carType has
                // already been updated.
                default:
                    break;
            }
        }
    }

    public static Intent newIntent(Context context, int seatNumber) {
        Intent intent = new Intent(context, MiniProgramPriceModifyNewActivity.class);
        // The extra key must match the one initViews reads, or the seat count falls back to 0.
        intent.putExtra("EXTRA_SEAT_NUMBER", seatNumber);
        return intent;
    }
}
