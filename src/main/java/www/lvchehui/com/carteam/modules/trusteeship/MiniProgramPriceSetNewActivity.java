/*
 * Lets the user set the pricing of one mini-program vehicle, identified by a seat count passed in
 * the launch intent, and submit it to the server. On start it hides the edit rows and fetches a
 * base configuration. Only if that returns does it fetch the current price detail; together these
 * fill the over-kilometre labels, the car type and the six per-tier limits. Each price is edited
 * in its own dialog fragment or number picker, and the confirmed value comes back through a
 * listener method that stores it as a Float tag on a TextView. At save time the inputs are
 * checked, the values are read back from those tags and sent in one request with the chosen
 * vehicle location. On success a dialog offers a quote preview.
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
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipOverKilometerRangeEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.SearchPoitNoSaceActivity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * Acts as the listener for seven price dialogs. Each callback receives a confirmed value, shows
 * its edit row, hides its "set" button, and writes the value into the matching TextView tag.
 */
public class MiniProgramPriceSetNewActivity extends BaseNormalActivity implements OneWayPriceDialogFragment.OneWayPriceListener,
        DayReturnPriceDialogFragment.OnReturnPriceConfirmListener, NextDayReturnDialogFragment.OnPriceSelectListener, FullDayDialogFragment.OnMultipleConfirmListener, OverTimePriceDialogFragment.OverTimePriceListener,
        EmptyDrivingPriceDialogFragment.OnPriceConfirmListener, RoadBridgePriceDialogFragment.RoadBridgePriceListener {

    /**
     * Filled from the base-config response and passed to most dialogs. It is assigned before the
     * price detail is requested, so it is non-null whenever carPriceEntity is non-null.
     */
    private TeusteeShipCarBaseConfigEntity baseConfigEntity;
    /**
     * Stays null until the price-detail request returns. Almost every set/modify click is ignored
     * while it is null, so no dialog opens before both requests have finished.
     */
    private TrusteeShipCarPriceEntity carPriceEntity;
    /**
     * Rows showing an already-set value. They start hidden (see hideModifyViews) and become
     * visible only after their dialog confirms a non-zero value.
     */
    @BindView(R.id.ll_day_return_modify)
    LinearLayout mLlDayReturnModify;//当天往返
    @BindView(R.id.ll_empty_drive_modify)
    LinearLayout mLlEmptyDriveModify;//空驶金额
    @BindView(R.id.ll_full_day_modify)
    LinearLayout mLlFullDayModify;//包天
    @BindView(R.id.ll_next_day_return_modify)
    LinearLayout mLlNextDayReturnModify;//隔天往返
    @BindView(R.id.ll_one_way_modify)
    LinearLayout mLlOneWayModify;//单程
    @BindView(R.id.ll_over_time_modify)
    LinearLayout mLlOverTimeModify;//超时收费
    @BindView(R.id.ll_road_bridge_modify)
    LinearLayout mLlRoadBridgeModify;//路桥费

    /**
     * Where a TextView also carries a Float tag, the tag holds the number that is submitted. The
     * visible text is display only and usually ends with a unit suffix.
     */
    @BindView(R.id.tv_day_return_money)
    TextView mTvDayReturnMoney; //当前金额
    @BindView(R.id.tv_day_return_modify)
    TextView mTvDayReturnModify; //当天往返数据修改
    @BindView(R.id.tv_day_return_rate)
    TextView mTvDayReturnRate; //当天往返倍率
    @BindView(R.id.tv_day_return_set)
    TextView mTvDayReturnSet; //当天往返未设置点击按钮

    @BindView(R.id.tv_empty_drive_money)
    TextView mTvEmptyDriveMoney; //费用
    @BindView(R.id.tv_empty_drive_modify)
    TextView mTvEmptyDriveModify; //空驶里程修改
    @BindView(R.id.tv_empty_drive_set)
    TextView mTvEmptyDriveSet; //空驶里程未设置点击按钮

    @BindView(R.id.tv_full_day_money)
    TextView mTvFullDayMoney; //当前金额
    @BindView(R.id.tv_full_day_modify)
    TextView mTvFullDayModify; //包天数据修改
    @BindView(R.id.tv_full_day_rate)
    TextView mTvFullDayRate; //包天倍率
    @BindView(R.id.tv_full_day_set)
    TextView mTvFullDaySet; //包天未设置点击按钮

    @BindView(R.id.tv_next_day_return_money)
    TextView mTvNextDayReturnMoney; //当前金额
    @BindView(R.id.tv_next_day_return_modify)
    TextView mTvNextDayReturnModify; //隔天往返数据修改
    @BindView(R.id.tv_next_day_return_rate)
    TextView mTvNextDayReturnRate; //隔天往返倍率
    @BindView(R.id.tv_next_day_return_set)
    TextView mTvNextDayReturnSet; //隔天往返未设置点击按钮

    @BindView(R.id.tv_one_way_money)
    TextView mTvOneWayMoney; //费用
    @BindView(R.id.tv_one_way_modify)
    TextView mTvOneWayModify; //单程修改
    @BindView(R.id.tv_one_way_set)
    TextView mTvOneWaySet; //单程未设置点击按钮

    @BindView(R.id.tv_over_time_money)
    TextView mTvOverTimeMoney;  //每小时的费用
    @BindView(R.id.tv_over_time_modify)
    TextView mTvOverTimeModify; //超过时长修改
    @BindView(R.id.tv_over_time_set)
    TextView mTvOverTimeSet; //超过时长未设置点击按钮

    /**
     * Tier range labels, filled from the base-config kilometre matrix in applyBaseConfig.
     */
    @BindView(R.id.tv_over_kilo_meter_1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.tv_over_kilo_meter_2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.tv_over_kilo_meter_3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.tv_over_kilo_meter_4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.tv_over_kilo_meter_5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.tv_over_kilo_meter_6)
    TextView mTvOverKiloMeter6;

    /**
     * Per-tier over-kilometre prices. The pickers keep them strictly descending from tier 1 to
     * tier 6, and each must be non-zero before saving.
     */
    @BindView(R.id.tv_over_kilo_meter_money_1)
    TextView mTvOverKiloMeterMoney1;
    @BindView(R.id.tv_over_kilo_meter_money_2)
    TextView mTvOverKiloMeterMoney2;
    @BindView(R.id.tv_over_kilo_meter_money_3)
    TextView mTvOverKiloMeterMoney3;
    @BindView(R.id.tv_over_kilo_meter_money_4)
    TextView mTvOverKiloMeterMoney4;
    @BindView(R.id.tv_over_kilo_meter_money_5)
    TextView mTvOverKiloMeterMoney5;
    @BindView(R.id.tv_over_kilo_meter_money_6)
    TextView mTvOverKiloMeterMoney6;

    @BindView(R.id.tv_road_bridge_money)
    TextView mTvRoadBridgeMoney; //路桥费金额
    @BindView(R.id.tv_road_bridge_modify)
    TextView mTvRoadBridgeModify; //路桥费修改
    @BindView(R.id.tv_road_bridge_set)
    TextView mTvRoadBridgeSet; //路桥费未设置点击按钮
    @BindView(R.id.tv_road_bridge_type)
    TextView mTvRoadBridgeType; //路桥费类别

    @BindView(R.id.tv_vehicle_adress)
    TextView mTvVehicleAdress; //车辆地址

    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;
    @BindView(R.id.ll_root)
    LinearLayout mllRoot;


    /**
     * Per-tier min/max limits from the price detail. It is replaced only by a list of exactly six
     * entries, so while it stays empty every tier click does nothing.
     */
    private List<TrusteeShipOverKilometerRangeEntity> overKiloRanges = new ArrayList<>();

    /**
     * Info icons. Each one opens a message dialog with fixed explanatory text and changes no
     * state.
     */
    @BindView(R.id.tv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;
    @BindView(R.id.tv_hint_day_return)
    TextView mTVHintDayReturn;
    @BindView(R.id.tv_hint_one_way)
    TextView mTVHintOneWay;
    @BindView(R.id.tv_hint_full_day)
    TextView mTVHintFullDay;
    @BindView(R.id.tv_hint_next_day_return)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.tv_hint_road_bridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.tv_hint_over_kilo_meter)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.tv_hint_empty_drive)
    TextView mTVHintEmptyDrive;
    @BindView(R.id.tv_hint_over_time)
    TextView mTVHintOverTime;


    /**
     * Read from the launch intent in initViews and used as the key for every server call on this
     * screen.
     */
    private int seatNumber;
    /**
     * Zero means no car type is known yet. It is set from the price detail and can be overridden
     * by the road-bridge dialog callback; empty-drive and road-bridge dialogs stay closed while it
     * is zero.
     */
    private int carType;
    /**
     * Null until a location is chosen through the search screen. validateInputs blocks submission
     * while it is null.
     */
    private AreaParams areaParams;

    /**
     * Stores the picked area for submission and shows its address.
     */
    private void applyArea(AreaParams area) {
        areaParams = area;
        mTvVehicleAdress.setText(area.getAddress());
    }

    /**
     * Requests the saved prices for this seat count and applies them only when the entity is
     * non-null. A null body leaves carPriceEntity null, which keeps the dialogs disabled.
     */
    private void loadPriceDetail(int seatNumber) {
        showLoadingDialog();
        XbcClient.smallAppCarPriceDetail(seatNumber, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity carPriceEntity, String msg, int code) {
                if (carPriceEntity != null) {
                    applyCarPrice(carPriceEntity);
                }
            }

            @Override
            protected void onFinished() {
                // onFinished dismisses the loading dialog whether the request succeeded or failed.
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Saves all prices in one request and stops at the first failed check in validateInputs.
     * Because every required value is non-zero and areaParams is non-null once validation passes,
     * the areaParams getters below are safe to call.
     */
    private void submitPrice() {
        if (!validateInputs()) {
            return;
        }
        // Each value comes from the view's Float tag, not its text, so unit suffixes such as a
        // trailing currency mark never reach the request.
        float singlePrice = getPriceValue(mTvOneWayMoney);
        float sameDayBackRate = getPriceValue(mTvDayReturnRate);
        float nextDayBackRate = getPriceValue(mTvNextDayReturnRate);
        float dayBackRate = getPriceValue(mTvFullDayRate);
        float oilMoney = getPriceValue(mTvEmptyDriveMoney);
        float overHourMoney = getPriceValue(mTvOverTimeMoney);
        float bridgeMoney = getPriceValue(mTvRoadBridgeMoney);

        float kilo1Money = getPriceValue(mTvOverKiloMeterMoney1);
        float kilo2Money = getPriceValue(mTvOverKiloMeterMoney2);
        float kilo3Money = getPriceValue(mTvOverKiloMeterMoney3);
        float kilo4Money = getPriceValue(mTvOverKiloMeterMoney4);
        float kilo5Money = getPriceValue(mTvOverKiloMeterMoney5);
        float kilo6Money = getPriceValue(mTvOverKiloMeterMoney6);
        // List order is tier 1 to tier 6 and matches the order of overKiloRanges and the kilometre
        // labels. The list is serialised to one JSON array string, for example
        // [3.0,2.5,2.0,1.8,1.5,1.2].
        List<Float> overKiloMeterMoneys = new ArrayList<>();
        overKiloMeterMoneys.add(kilo1Money);
        overKiloMeterMoneys.add(kilo2Money);
        overKiloMeterMoneys.add(kilo3Money);
        overKiloMeterMoneys.add(kilo4Money);
        overKiloMeterMoneys.add(kilo5Money);
        overKiloMeterMoneys.add(kilo6Money);
        String overKiloMeterMoneyStr = JsonUtils2.toJsonString(overKiloMeterMoneys);

        showLoadingDialog();
        XbcClient.setMiniCarPrice(seatNumber, singlePrice, sameDayBackRate, nextDayBackRate, dayBackRate, oilMoney,
                overHourMoney, overKiloMeterMoneyStr, areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType, bridgeMoney, new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String msg) {
                        super.onFailed(msg);
                        showToastText(msg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoadingDialog();
                    }

                    @Override
                    protected void onGot(Object o, String msg, int code) {
                        // A code of 1 counts as success. Any other code that still reaches onGot
                        // only shows the server message, and the screen stays open for another
                        // try.
                        if (code == 1) {
                            showSetSuccessDialog();
                        } else {
                            showToastText(msg);
                        }
                    }
                });
    }

    /**
     * Builds the launch intent. If the extra is missing, initViews reads a seat count of 0.
     */
    public static Intent createIntent(Context context, int seatNumber) {
        Intent intent = new Intent(context, MiniProgramPriceSetNewActivity.class);
        intent.putExtra("EXTRA_SEAT_NUMBER", seatNumber);
        return intent;
    }

    /**
     * Finishes this screen after starting the preview, so Back from the preview does not return to
     * the saved form.
     */
    private void openSimulationPage() {
        startActivity(MiniProgramSimulationPriceActivity.newIntentWithVehicle(this, seatNumber));
        finish();
    }

    /**
     * Puts the form in its "nothing set yet" state. The over-kilometre rows are not touched here,
     * and each hidden row reappears only through its confirm callback.
     */
    private void hideModifyViews() {
        mLlTip.setVisibility(View.GONE);
        mLlOneWayModify.setVisibility(View.GONE);
        mLlDayReturnModify.setVisibility(View.GONE);
        mLlNextDayReturnModify.setVisibility(View.GONE);
        mLlFullDayModify.setVisibility(View.GONE);
        mLlOverTimeModify.setVisibility(View.GONE);
        mLlRoadBridgeModify.setVisibility(View.GONE);
        mLlEmptyDriveModify.setVisibility(View.GONE);
    }

    /**
     * Checks run in a fixed order and show one toast for the first failure only. A price of 0
     * means unset, because getPriceValue returns 0 for an untagged view.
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

        // Both the stored car type and its label must be present. The label can come from the
        // price detail or from the road-bridge callback.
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

        // All six tiers must be set. The tier pickers already enforce that each tier is set only
        // after the ones before it.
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
        // The location is checked after the prices, so with several fields missing the user sees
        // the price message first.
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
     * "Give up" finishes the screen; the other button opens the quote preview, which also finishes
     * it.
     */
    private void showSetSuccessDialog() {
        DialogHelper.showTwoButtonMessageDialog(this, "温馨提示", "车辆设置成功，是否报价预览", "放弃", view -> finish(), "报价预览", view -> openSimulationPage());
    }

    /**
     * 解析返回的二维数组String
     */
    public List<List<Float>> parseFloatMatrix(String value) {
        // Parses a JSON array of arrays into nested float lists, for example "[[1,2.5],[3]]"
        // becomes [[1.0,2.5],[3.0]].
        List<List<Float>> rsult = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray matrixItem = jsonArray.getJSONArray(i);
                List<Float> innerList = new ArrayList<>();
                for (int j = 0; j < matrixItem.length(); j++) {
                    // Each element is read as a double and narrowed to float, so precision beyond
                    // float is lost.
                    innerList.add((float) matrixItem.getDouble(j));
                }
                // A row is appended only after all its elements have parsed. A failure midway
                // therefore drops that row but keeps the earlier ones.
                rsult.add(innerList);
            }
        } catch (Exception e) {
            // Any parse error, including a string that is not an array, is only printed. The
            // caller gets the rows parsed so far, or an empty list.
            e.printStackTrace();
        }
        return rsult;
    }

    /**
     * 解析返回的二维数组String
     */
    public List<List<Integer>> parseIntMatrix(String value) {
        // Same structure and error handling as parseFloatMatrix, with each element read through
        // getInt.
        List<List<Integer>> rsult = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray matrixItem = jsonArray.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < matrixItem.length(); j++) {
                    innerList.add(matrixItem.getInt(j));
                }
                rsult.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsult;
    }


    /**
     * Shows an informational dialog with a fixed title and no button callback.
     */
    protected void showTip(String hint) {
        showMessageDialog("温馨提示", hint, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to 0 when the extra is absent. initTitleBarVisibility relies on this field
        // being set before it sends its requests.
        seatNumber = getIntent().getIntExtra("EXTRA_SEAT_NUMBER", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one startAreaSearch uses. Cancelled searches (not RESULT_OK)
        // leave the previous area in place.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AreaParams area = SearchPoitNoSaceActivity.parseResult(data);
            // If the result cannot be parsed, the failure is only logged and the current
            // areaParams is kept.
            if (area == null) {
                LogUtils.logDebug(MiniProgramPriceSetNewActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
            } else {
                applyArea(area);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through showExitDialog instead of finishing directly, so unsaved edits are not
        // dropped silently.
        showExitDialog();
    }

    // ll_save and btn_save submit the prices, ll_vehicle_adress opens the vehicle location search
    @OnClick({R.id.ll_save, R.id.btn_save, R.id.ll_vehicle_adress, R.id.tv_hint_one_way, R.id.tv_hint_day_return,
            R.id.tv_hint_next_day_return, R.id.tv_hint_full_day, R.id.tv_hint_empty_drive,
            R.id.tv_hint_road_bridge, R.id.tv_hint_over_kilo_meter, R.id.tv_hint_over_time,
            R.id.tv_hint_vehicle_adress, R.id.ll_one_way_modify, R.id.tv_one_way_set, R.id.ll_day_return_modify,
            R.id.tv_day_return_set, R.id.ll_next_day_return_modify, R.id.tv_next_day_return_set,
            R.id.ll_full_day_modify, R.id.tv_full_day_set, R.id.ll_over_time_modify, R.id.tv_over_time_set,
            R.id.ll_road_bridge_modify, R.id.tv_road_bridge_set,
            R.id.tv_over_kilo_meter_money_1, R.id.tv_over_kilo_meter_money_2, R.id.tv_over_kilo_meter_money_3,
            R.id.tv_over_kilo_meter_money_4, R.id.tv_over_kilo_meter_money_5, R.id.tv_over_kilo_meter_money_6,
            R.id.ll_empty_drive_modify, R.id.tv_empty_drive_set})
    public void onViewClicked(View view) {
        // Each price has a "set" view and a "modify" row. Both open the same dialog; "set" passes
        // 0F as the starting value and "modify" passes the current tag value.
        switch (view.getId()) {
            case R.id.ll_save:
            case R.id.btn_save:
                submitPrice();
                break;

            case R.id.tv_hint_vehicle_adress: {
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            }
            case R.id.ll_vehicle_adress: { //出发地
                // Passes the current area so the search starts from it; with no area yet,
                // startAreaSearch falls back to the session location.
                startAreaSearch(areaParams);
                break;
            }
            case R.id.tv_hint_one_way: {
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            }
            case R.id.tv_one_way_set: //单程设置
            {
                // Opens only after the price detail has loaded. The dialog receives the base
                // config and an initial price of zero.
                if (carPriceEntity != null) {
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, 0F);
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            }
            case R.id.ll_one_way_modify: //单程修改
            {
                if (carPriceEntity != null) {
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOneWayMoney));
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_day_return: {
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;

            }
            case R.id.tv_day_return_set: //当天往返设置
            {
                // Day-return, next-day and full-day dialogs all need the one-way price, because
                // they get it to compute an amount from the chosen multiple.
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    // The arguments are the base config, the starting multiple (0F here), then the
                    // one-way price.
                    DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity,
                            0F, getPriceValue(mTvOneWayMoney));
                    fragment.setOnReturnPriceConfirmListener(this);
                    fragment.show(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            }
            case R.id.ll_day_return_modify: //当天往返修改
            {
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity,
                            getPriceValue(mTvDayReturnRate), getPriceValue(mTvOneWayMoney));
                    fragment.setOnReturnPriceConfirmListener(this);
                    fragment.show(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_next_day_return: {
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;

            }
            case R.id.tv_next_day_return_set: //隔天往返设置
            {
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    // Same contract as the day-return dialog. Its result arrives in
                    // onPriceSelected.
                    NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity,
                            0F, getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }

                break;
            }
            case R.id.ll_next_day_return_modify: //隔天往返修改
            {
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity,
                            getPriceValue(mTvNextDayReturnRate), getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                }

                break;
            }

            case R.id.tv_hint_full_day: {
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;

            }
            case R.id.tv_full_day_set: //包天设置
            {
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    // Its confirmed multiple and amount arrive in onMultipleConfirmed.
                    FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity,
                            0F, getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            }
            case R.id.ll_full_day_modify: //包天修改
            {
                if (getPriceValue(mTvOneWayMoney) == 0) { //单程价格得先设置
                    showToastText("请先设置单程起步价格");
                    return;
                }
                if (carPriceEntity != null) {
                    FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity,
                            getPriceValue(mTvFullDayRate), getPriceValue(mTvOneWayMoney));
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "FullDayDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_empty_drive: {
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费，按每公里平摊折合的成本");

                break;

            }
            case R.id.tv_empty_drive_set: //空驶里程设置
            {
                // Empty-drive and road-bridge dialogs get the price entity and car type instead of
                // the base config, so they stay closed until a car type is known.
                if (carPriceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment =
                            EmptyDrivingPriceDialogFragment.newInstance(carPriceEntity, carType, 0F);
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            }
            case R.id.ll_empty_drive_modify: //空驶里程修改
            {
                if (carPriceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment =
                            EmptyDrivingPriceDialogFragment.newInstance(carPriceEntity, carType, getPriceValue(mTvEmptyDriveMoney));
                    fragment.setListener(this);
                    fragment.show(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_over_time: {
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;

            }
            case R.id.tv_over_time_set: //超过时长设置
            {
                if (carPriceEntity != null) {
                    // Overtime needs no other price first. Its result arrives in the
                    // single-argument onPriceConfirmed.
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity,
                            0F);
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            }
            case R.id.ll_over_time_modify: //超过时长修改
            {
                if (carPriceEntity != null) {
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity,
                            getPriceValue(mTvOverTimeMoney));
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_road_bridge: {
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;

            }
            case R.id.tv_road_bridge_set: //路桥费设置
            {
                if (carPriceEntity != null && carType != 0) {
                    // Its result arrives in the two-argument onPriceConfirmed, which can also
                    // change carType and its label.
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(carPriceEntity, carType, 0F);
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            }
            case R.id.ll_road_bridge_modify: //路桥费修改
            {
                if (carPriceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(carPriceEntity, carType, getPriceValue(mTvRoadBridgeMoney));
                    fragment.setPriceListener(this);
                    fragment.show(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            }


            case R.id.tv_hint_over_kilo_meter: {
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;

            }
            case R.id.tv_over_kilo_meter_money_1: {
                // Tier 1 has no predecessor, so its picker covers its full server range. The
                // picker starts at the current value, or at the range minimum when the tier is
                // unset.
                if (overKiloRanges.size() == 6) {
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(0).min_over_kilo_money),
                            Float.parseFloat(overKiloRanges.get(0).max_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney1) == 0 ? Float.parseFloat(overKiloRanges.get(0).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney1), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
                                    // The tag is written first so later getPriceValue calls see
                                    // the new number. The text is then overwritten with a unit
                                    // suffix for display.
                                    setPriceText(mTvOverKiloMeterMoney1, number.floatValue());
                                    mTvOverKiloMeterMoney1.setText(number.floatValue() + "元/公里");
                                    if (getPriceValue(mTvOverKiloMeterMoney2) != 0) {
                                        // If tier 1 drops below the tier-2 price, tiers 2 to 6 are
                                        // cleared together. For example, tiers of 3.0 then 2.5
                                        // followed by a new tier 1 of 2.0 reset everything below
                                        // tier 1, which keeps the order strictly descending.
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
            }
            case R.id.tv_over_kilo_meter_money_2: {
                // Tiers must be set in order. A tier cannot open until every earlier tier is
                // non-zero.
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {

                    // The highest allowed value is 0.1 below the previous tier. If tier 1 is 1.5
                    // and tier 2's minimum is 1.5, then 1.4 is below the minimum and no value
                    // fits.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1) < Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    // The upper bound is the smaller of the tier's server maximum and the previous
                    // tier minus 0.1. With a maximum of 2.8, tier 1 at 3.0 gives 2.8, and tier 1
                    // at 2.0 gives 1.9. The subtraction is done in double and cast back to float.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney1) > Float.parseFloat(overKiloRanges.get(1).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(1).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney2) == 0 ? Float.parseFloat(overKiloRanges.get(1).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney2),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney2, number.floatValue());
                                    mTvOverKiloMeterMoney2.setText(number.floatValue() + "元/公里");
                                    // Same cascade as tier 1. Lowering tier 2 below tier 3 clears
                                    // tiers 3 to 6.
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
            }
            case R.id.tv_over_kilo_meter_money_3: {
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (overKiloRanges.size() == 6) {
                    // Same rule against tier 2, using the third range entry.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1) < Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney2) > Float.parseFloat(overKiloRanges.get(2).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(2).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney3) == 0 ? Float.parseFloat(overKiloRanges.get(2).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney3),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney3, number.floatValue());
                                    mTvOverKiloMeterMoney3.setText(number.floatValue() + "元/公里");
                                    if (getPriceValue(mTvOverKiloMeterMoney4) != 0) {
                                        // Lowering tier 3 below tier 4 clears tiers 4 to 6.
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
            }
            case R.id.tv_over_kilo_meter_money_4: {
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
                    // Same rule against tier 3, using the fourth range entry.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1) < Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney3) > Float.parseFloat(overKiloRanges.get(3).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(3).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney4) == 0 ? Float.parseFloat(overKiloRanges.get(3).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney4),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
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
            }
            case R.id.tv_over_kilo_meter_money_5: {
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
                    // Same rule against tier 4, using the fifth range entry.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1) < Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney4) > Float.parseFloat(overKiloRanges.get(4).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(4).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney5) == 0 ? Float.parseFloat(overKiloRanges.get(4).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney5),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
                                    setPriceText(mTvOverKiloMeterMoney5, number.floatValue());
                                    mTvOverKiloMeterMoney5.setText(number.floatValue() + "元/公里");
                                    if (getPriceValue(mTvOverKiloMeterMoney6) != 0) {
                                        // Only tier 6 can follow tier 5, so only tier 6 is
                                        // cleared.
                                        if (number.floatValue() < getPriceValue(mTvOverKiloMeterMoney6)) {
                                            setPriceText(mTvOverKiloMeterMoney6, 0);
                                        }
                                    }
                                }
                            });
                }
                break;
            }
            case R.id.tv_over_kilo_meter_money_6: {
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
                    // Same rule against tier 5, using the sixth range entry.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1) < Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney5) > Float.parseFloat(overKiloRanges.get(5).max_over_kilo_money) ? Float.parseFloat(overKiloRanges.get(5).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1),
                            getPriceValue(mTvOverKiloMeterMoney6) == 0 ? Float.parseFloat(overKiloRanges.get(5).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney6),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int i, Number number) {
                                    // Tier 6 is last, so confirming it clears nothing.
                                    setPriceText(mTvOverKiloMeterMoney6, number.floatValue());
                                    mTvOverKiloMeterMoney6.setText(number.floatValue() + "元/公里");
                                }
                            });
                }
                break;
            }


        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program_price_set2;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The edit rows are hidden before any data arrives, so the screen first shows only the
        // "set" buttons.
        hideModifyViews();
        showLoadingDialog();
        // The two requests run in sequence: base config first, then the price detail is started
        // from inside its onGot.
        XbcClient.querMiniCarBaseConfig(seatNumber, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity carBaseConfigEntity, String msg, int code) {
                if (carBaseConfigEntity != null) {
                    // Assigned before loadPriceDetail runs, so the dialogs that take
                    // baseConfigEntity never see it null once carPriceEntity is set.
                    baseConfigEntity = carBaseConfigEntity;
                    applyBaseConfig(carBaseConfigEntity);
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

    protected void startAreaSearch(AreaParams area) {
        // Uses the session's located area when no area has been picked. The result returns through
        // onActivityResult with request code 100.
        Intent intent = SearchPoitNoSaceActivity.newIntent(this, area == null ? UserSession.getLocatedArea() : area,
                3);
        startActivityForResult(intent, 100);
    }

    /**
     * Handles the road-bridge dialog result. It applies only when both the amount and the car type
     * are non-zero, and shows the amount with a per-kilometre suffix.
     */
    @Override
    public void onPriceConfirmed(float oneWayPrice, int carType) {
        if (oneWayPrice != 0 && carType != 0) {
            mLlRoadBridgeModify.setVisibility(View.VISIBLE); //显示列表
            mTvRoadBridgeSet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvRoadBridgeMoney, oneWayPrice);
            mTvRoadBridgeMoney.setText(oneWayPrice + "元/公里");

            // The car type chosen in the dialog replaces the one from the price detail and is
            // later submitted with the prices.
            this.carType = carType;
            // Types 1 to 4 get a label. Any other non-zero type is still stored, but the previous
            // label stays.
            switch (this.carType) {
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
    }

    /**
     * The single way a numeric price is stored. Zero clears both tag and text, which is how
     * cleared tiers read as unset. Any other value becomes a boxed Float tag plus plain text.
     */
    private void setPriceText(TextView textView, float oneWayPrice) {
        if (oneWayPrice == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            // The float autoboxes to Float, which is the type getPriceValue checks for.
            textView.setTag(oneWayPrice);
            textView.setText(oneWayPrice + "");
        }
    }

    /**
     * Returns the stored price, or 0 for a view that was never set or was cleared. All
     * set-or-unset checks on this screen rely on that zero.
     */
    private float getPriceValue(TextView textView) {
        if (textView.getTag() instanceof Float) {
            return (Float) textView.getTag();
        } else {
            return 0;
        }
    }

    /**
     * Empty-drive dialog result. A zero price leaves the row hidden and the value unset.
     */
    @Override
    public void onEmptyDrivingPriceConfirmed(float priceConfirmed) {
        if (priceConfirmed != 0) {
            mLlEmptyDriveModify.setVisibility(View.VISIBLE); //显示列表
            mTvEmptyDriveSet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvEmptyDriveMoney, priceConfirmed);
            mTvEmptyDriveMoney.setText(priceConfirmed + "元/公里");
        }
    }

    /**
     * Stores the price detail and takes its car type and label as the defaults. The tier limits
     * are taken only when exactly six are present, because the tier pickers index entries 0 to 5.
     */
    private void applyCarPrice(TrusteeShipCarPriceEntity carPriceEntity) {
        this.carPriceEntity = carPriceEntity;
        this.carType = carPriceEntity.car_type;
        mTvRoadBridgeType.setText(carPriceEntity.car_type_name);
        if (carPriceEntity.range_over_kilo_money != null && carPriceEntity.range_over_kilo_money.size() == 6) {
            this.overKiloRanges = carPriceEntity.range_over_kilo_money;
        }
    }

    /**
     * Overtime dialog result, shown with a per-hour suffix. Zero is ignored.
     */
    @Override
    public void onPriceConfirmed(float priceConfirmed) {
        if (priceConfirmed != 0) {
            mLlOverTimeModify.setVisibility(View.VISIBLE); //显示列表
            mTvOverTimeSet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvOverTimeMoney, priceConfirmed);
            mTvOverTimeMoney.setText(priceConfirmed + "元/小时");
        }
    }

    /**
     * Reads the server configuration. Only the kilometre tier matrix changes the screen: it fills
     * the six tier labels.
     */
    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity carBaseConfigEntity) {
        JsonUtils2.parseList(carBaseConfigEntity.quotation_custody_config_03.values, Float.class);
        JsonUtils2.parseList(carBaseConfigEntity.quotation_custody_config_04.values, Float.class);
        JsonUtils2.parseList(carBaseConfigEntity.quotation_custody_config_05.values, Float.class);
        JsonUtils2.parseList(carBaseConfigEntity.quotation_custody_config_06.values, Float.class);
        JsonUtils2.parseList(carBaseConfigEntity.quotation_custody_config_07.values, Float.class);

        List<List<Float>> currentCarsMatrix = parseFloatMatrix(carBaseConfigEntity.current_cars_config.values);
        if (currentCarsMatrix.size() == 2) {
            List<Float> currentCar = currentCarsMatrix.get(1);
        }

        //超公里数费用
        List<List<Integer>> kiloMatrix = parseIntMatrix(carBaseConfigEntity.quotation_custody_config_12.values);
        // Six rows are expected, one per tier. Any other count leaves all labels at their layout
        // text.
        if (kiloMatrix.size() == 6) {
            if (kiloMatrix.get(0).size() > 1) {
                // A two-value row is shown as a range, for example [30, 50] becomes "30 ~ 50"
                // followed by a unit suffix.
                mTvOverKiloMeter1.setText(kiloMatrix.get(0).get(0) + " ~ " + kiloMatrix.get(0).get(1) + "公里：");
            }

            if (kiloMatrix.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(kiloMatrix.get(1).get(0) + " ~ " + kiloMatrix.get(1).get(1) + "公里：");
            }
            if (kiloMatrix.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(kiloMatrix.get(2).get(0) + " ~ " + kiloMatrix.get(2).get(1) + "公里：");
            }

            if (kiloMatrix.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(kiloMatrix.get(3).get(0) + " ~ " + kiloMatrix.get(3).get(1) + "公里：");
            }

            if (kiloMatrix.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(kiloMatrix.get(4).get(0) + " ~ " + kiloMatrix.get(4).get(1) + "公里：");
            }

            // The last tier is open-ended: a single value such as [200] is shown as "> 200" with a
            // suffix. A row with two values here leaves the label unchanged.
            if (kiloMatrix.get(5).size() == 1) {
                mTvOverKiloMeter6.setText("> " + kiloMatrix.get(5).get(0) + "公里:");
            }
        }
    }

    @Override
    public void onMultipleConfirmed(float multiple, float money) {
        if (multiple != 0) {
            mLlFullDayModify.setVisibility(View.VISIBLE); //显示列表
            mTvFullDaySet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvFullDayRate, multiple);
            mTvFullDayRate.setText(multiple + "倍");
            mTvFullDayMoney.setText(money + "元");
        }
    }

    @Override
    public void onOneWayPriceConfirmed(float oneWayPrice) {
        if (oneWayPrice != 0) {
            mLlOneWayModify.setVisibility(View.VISIBLE); //显示列表
            mTvOneWaySet.setVisibility(View.GONE);//隐藏设置条

            setPriceText(mTvOneWayMoney, oneWayPrice);
            mTvOneWayMoney.setText(oneWayPrice + "元");
            if (getPriceValue(mTvDayReturnRate) != 0) {
                // The float product is widened to double for BigDecimal, then rounded half-up to
                // two decimals. With a multiple of 1.2 and a one-way price of 250, the float noise
                // in 300.00001 rounds away to 300.0.
                BigDecimal calculateMoney = new BigDecimal(getPriceValue(mTvDayReturnRate) * oneWayPrice);
                float currentMoney = calculateMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvDayReturnMoney.setText(currentMoney + "元");
            }
            if (getPriceValue(mTvNextDayReturnRate) != 0) {
                BigDecimal calculateMoney = new BigDecimal(getPriceValue(mTvNextDayReturnRate) * oneWayPrice);
                float currentMoney = calculateMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvNextDayReturnMoney.setText(currentMoney + "元");
            }
            if (getPriceValue(mTvFullDayRate) != 0) {
                BigDecimal calculateMoney = new BigDecimal(getPriceValue(mTvFullDayRate) * oneWayPrice);
                float currentMoney = calculateMoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvFullDayMoney.setText(currentMoney + "元");
            }
        }
    }

    @Override
    public void onPriceSelected(float multiple, float money) {
        if (multiple != 0) {
            mLlNextDayReturnModify.setVisibility(View.VISIBLE); //显示列表
            mTvNextDayReturnSet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvNextDayReturnRate, multiple);
            mTvNextDayReturnRate.setText(multiple + "倍");
            mTvNextDayReturnMoney.setText(money + "元");
        }
    }


    @Override
    public void onReturnPriceConfirmed(float multiple, float money) {
        if (multiple != 0) {
            mLlDayReturnModify.setVisibility(View.VISIBLE); //显示列表
            mTvDayReturnSet.setVisibility(View.GONE);//隐藏设置条
            setPriceText(mTvDayReturnRate, multiple);
            mTvDayReturnRate.setText(multiple + "倍");
            mTvDayReturnMoney.setText(money + "元");
        }
    }
}
