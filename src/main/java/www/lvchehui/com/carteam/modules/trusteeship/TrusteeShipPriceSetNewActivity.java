/*
 * Screen for editing one car's pricing: a one-way base price, three multipliers applied to it
 * (same-day return, next-day return, full day), overtime, empty-drive and road-bridge prices with
 * a vehicle class, six descending over-kilometre tiers, and the car's home location. On startup it
 * fetches a base config and then the car's stored price record. The user then edits values through
 * dialog fragments and number pickers. Confirmed values come back through the listener callbacks,
 * and each is stored as a Float tag on its TextView, where 0 or a missing tag means unset. Saving
 * validates every field and uploads them in one request. On success it offers to go to the stock
 * calendar.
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
 * Implements one listener interface per price dialog, so each dialog reports its confirmed value
 * straight back to this activity, which writes it into the matching row.
 */
public class TrusteeShipPriceSetNewActivity extends BaseNormalActivity
        implements OneWayPriceDialogFragment.OneWayPriceListener, DayReturnPriceDialogFragment.OnReturnPriceConfirmListener
        , NextDayReturnDialogFragment.OnPriceSelectListener, FullDayDialogFragment.OnMultipleConfirmListener
        , OverTimePriceDialogFragment.OverTimePriceListener, EmptyDrivingPriceDialogFragment.OnPriceConfirmListener
        , RoadBridgePriceDialogFragment.RoadBridgePriceListener {

    @BindView(R.id.mllRoot)
    LinearLayout mllRoot;

    @BindView(R.id.mTvVehicleAdress)
    TextView mTvVehicleAdress;
    /**
     * Shown by hideModifyPanels while every price row is collapsed.
     */
    @BindView(R.id.mLlTip)
    LinearLayout mLlTip;


    /**
     * Identifier of the car being priced. It is read from the launching intent in initViews and
     * used by every network call and by the stock-calendar hand-off.
     */
    private String carGid;
    /**
     * Stays null until the price record has loaded. Most dialog-opening branches in onViewClicked
     * do nothing until then, so a failed load silently disables them.
     */
    private TrusteeShipCarPriceEntity carPriceEntity;

    /**
     * Set from the config response before the price load starts, and passed into the one-way,
     * return, full-day and overtime dialogs.
     */
    private TeusteeShipCarBaseConfigEntity baseConfigEntity;
    /**
     * Chosen location, set only from an address-search result. A null value blocks saving in
     * validateInputs.
     */
    private AreaParams areaParams;
    /**
     * Configured minimum and maximum for each over-kilometre tier, indexed 0 to 5. It starts empty
     * and is replaced only by a list of exactly six entries, so the tier pickers stay disabled
     * until such a list arrives.
     */
    private List<TrusteeShipOverKilometerRangeEntity> rangeOverKiloList = new ArrayList<>();
    /**
     * Vehicle class code, where 0 means none chosen. It is seeded from the price record and
     * replaced by the road-bridge dialog's result. Saving and the road-bridge and empty-drive
     * dialogs all require a non-zero value.
     */
    private int carType;


    /**
     * Second startup request, issued only after the base config succeeds. It shows the shared
     * loading dialog and dismisses it in onFinished whatever the outcome.
     */
    private void loadCarPrice(String carGid) {

        showLoadingDialog();
        XbcClient.xbcCarPriceDetail(carGid, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity item, String message, int code) {
                // A null item leaves carPriceEntity unset, which keeps the gated dialogs closed.
                if (item != null) {
                    setCarPriceEntity(item);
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
     * Adopts the server record: it stores the entity, copies its vehicle class code and shows the
     * class name in the road-bridge row.
     */
    private void setCarPriceEntity(TrusteeShipCarPriceEntity item) {

        this.carPriceEntity = item;
        carType = item.car_type;
        mTvRoadBridgeType.setText(item.car_type_name);
        // Tier limits are accepted only when exactly six come back, matching the six tier views.
        // Any other size keeps the previous list.
        if ((item.range_over_kilo_money != null) && (item.range_over_kilo_money.size() == 6)) {
            rangeOverKiloList = item.range_over_kilo_money;
        }
    }

    /**
     * Uploads the whole price set after validateInputs passes. Because unset fields read as 0 and
     * validation rejects zeros, every value sent here is non-zero and areaParams is non-null.
     */
    private void saveCarPrice() {

        if (!validateInputs()) {
            return;
        }

        // Values come from the Float tags, not the displayed text, because the callbacks overwrite
        // the text with unit suffixes such as "元/公里".
        float oneWayMoneyValue = getPriceValue(mTvOneWayMoney);
        float dayReturnRateValue = getPriceValue(mTvDayReturnRate);
        float nextDayReturnRateValue = getPriceValue(mTvNextDayReturnRate);
        float fullDayRateValue = getPriceValue(mTvFullDayRate);
        float emptyDriveMoneyValue = getPriceValue(mTvEmptyDriveMoney);
        float overTimeMoneyValue = getPriceValue(mTvOverTimeMoney);
        float roadBridgeMoneyValue = getPriceValue(mTvRoadBridgeMoney);
        float overKiloMeterMoneyValue1 = getPriceValue(mTvOverKiloMeterMoney1);
        float overKiloMeterMoneyValue2 = getPriceValue(mTvOverKiloMeterMoney2);
        float overKiloMeterMoneyValue3 = getPriceValue(mTvOverKiloMeterMoney3);
        float overKiloMeterMoneyValue4 = getPriceValue(mTvOverKiloMeterMoney4);
        float overKiloMeterMoneyValue5 = getPriceValue(mTvOverKiloMeterMoney5);
        float overKiloMeterMoneyValue6 = getPriceValue(mTvOverKiloMeterMoney6);


        // Tier prices are packed in tier order 1 to 6 and serialized as one JSON array. For
        // example, tiers of 3.0, 2.8, 2.5, 2.0, 1.8 and 1.5 are sent as a six-element array in
        // that order.
        List<Float> overKiloMeterMoneyList = new ArrayList<>();
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue1);
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue2);
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue3);
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue4);
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue5);
        overKiloMeterMoneyList.add(overKiloMeterMoneyValue6);

        String overKiloMeterJson = JsonUtils2.toJson(overKiloMeterMoneyList);

        // The loading dialog is dismissed in onFinished, so it closes on both success and failure.
        showLoadingDialog();
        XbcClient.setCarPrice(carGid, oneWayMoneyValue, dayReturnRateValue, nextDayReturnRateValue, fullDayRateValue,
                emptyDriveMoneyValue, overTimeMoneyValue, overKiloMeterJson, areaParams.getAddress(), areaParams.getLocation(),
                areaParams.getProvinceId(), areaParams.getCityId(), areaParams.getCountyId(), carType, roadBridgeMoneyValue
                , new EntityObserver<Object>() {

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
                    protected void onGot(Object item, String message, int code) {
                        // Only a result code of 1 counts as saved. Any other code shows the server
                        // message, and a transport failure shows it through onFailed.
                        if (code == 1) {
                            showSaveSuccessDialog();
                        } else {
                            showToastText(message);
                        }
                    }
                });
    }

    /**
     * Opens the stock calendar for the same car. The finish call means Back from there does not
     * return to this price form.
     */
    private void goToStockCalendar() {

        startActivity(SetCarStockCalendarActivity.createIntent(this, carGid));
        finish();
    }

    /**
     * Collapses every price row's "modify" panel and shows the tip. Rows reopen one by one as
     * their dialog callbacks confirm a non-zero value.
     */
    private void hideModifyPanels() {

        mLlOneWayModify.setVisibility(View.GONE);
        mLlDayReturnModify.setVisibility(View.GONE);
        mLlNextDayReturnModify.setVisibility(View.GONE);
        mLlFullDayModify.setVisibility(View.GONE);
        mLlOverTimeModify.setVisibility(View.GONE);
        mLlRoadBridgeModify.setVisibility(View.GONE);
        mLlEmptyDriveModify.setVisibility(View.GONE);
        mLlTip.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the fields in a fixed order: one-way, the three multipliers in turn, overtime,
     * vehicle class, road bridge, the six tiers, location, then empty drive. It toasts the first
     * missing one and returns false, so only one message shows at a time. A field counts as
     * missing when its tag reads 0.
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

        // The class is checked twice, once by its code and once by its label. Both are needed,
        // because the label is filled from the record name or from the road-bridge callback.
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


        // Any unset tier fails with the same message. The else-if chain stops at the first unset
        // tier, counting from 1.
        if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
            showToastText("请选择超公里费用");
            return false;
        } else if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
            showToastText("请选择超公里费用");
            return false;
        } else if (getPriceValue(mTvOverKiloMeterMoney3) == 0) {
            showToastText("请选择超公里费用");
            return false;
        } else if (getPriceValue(mTvOverKiloMeterMoney4) == 0) {
            showToastText("请选择超公里费用");
            return false;
        } else if (getPriceValue(mTvOverKiloMeterMoney5) == 0) {
            showToastText("请选择超公里费用");
            return false;
        } else if (getPriceValue(mTvOverKiloMeterMoney6) == 0) {
            showToastText("请选择超公里费用");
            return false;
        }

        // Location comes only from the address-search result in onActivityResult.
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
     * "放弃" closes this screen. "前往" opens the stock calendar and then closes this screen.
     */
    private void showSaveSuccessDialog() {

        DialogHelper.showTwoButtonMessageDialog(this, "温馨提示", "已保存成功，现在去设置库存？",
                "放弃", v -> finish(), "前往", v -> goToStockCalendar());
    }

    /**
     * Parses a JSON array of arrays of numbers into nested float lists, narrowing each value from
     * double. Any exception is printed and swallowed, so malformed input returns the inner lists
     * completed before the failure, possibly none.
     */
    public List<List<Float>> parseFloatLists(String json) {
        List<List<Float>> resultLists = new ArrayList<>();


        try {
            JSONArray jsonArray = new JSONArray(json);

            // Each element must itself be an array. A scalar at this level throws, which ends
            // parsing at that point.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArrayInner = jsonArray.getJSONArray(i);
                List<Float> floatList = new ArrayList<>();
                for (int j = 0; j < jsonArrayInner.length(); j++) {
                    float f = (float) jsonArrayInner.getDouble(j);
                    floatList.add(f);
                }
                resultLists.add(floatList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultLists;
    }

    /**
     * Integer counterpart of parseFloatLists, with the same outer-array-of-arrays shape and the
     * same behaviour of keeping partial results when an exception occurs.
     */
    public List<List<Integer>> parseIntLists(String json) {

        List<List<Integer>> resultLists = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArrayInner = jsonArray.getJSONArray(i);
                List<Integer> intList = new ArrayList<>();
                for (int j = 0; j < jsonArrayInner.length(); j++) {
                    int value = jsonArrayInner.getInt(j);
                    intList.add(value);
                }
                resultLists.add(intList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultLists;
    }


    /**
     * Butter Knife routes clicks on every listed view id to onViewClicked.
     */
    @OnClick({R.id.mLlSubmit, R.id.mTvSubmit, R.id.mLlVehicleAdress, R.id.mTvOneWayHint, R.id.mTvDayReturnHint
            , R.id.mTvNextDayReturnHint, R.id.mTvFullDayHint, R.id.mTvEmptyDriveHint,
            R.id.mTvRoadBridgeHint, R.id.mTvOverKiloMeterHint, R.id.mTvOverTimeHint, R.id.mTvHintVehicleAdress,
            R.id.mLlOneWayModify,
            R.id.mTvOneWaySet, R.id.mLlDayReturnModify, R.id.mTvDayReturnSet, R.id.mLlNextDayReturnModify,
            R.id.mTvNextDayReturnSet, R.id.mLlFullDayModify, R.id.mTvFullDaySet, R.id.mLlOverTimeModify,
            R.id.mTvOverTimeSet, R.id.mLlRoadBridgeModify, R.id.mTvRoadBridgeSet, R.id.mTvOverKiloMeterMoney1,
            R.id.mTvOverKiloMeterMoney2, R.id.mTvOverKiloMeterMoney3, R.id.mTvOverKiloMeterMoney4,
            R.id.mTvOverKiloMeterMoney5, R.id.mTvOverKiloMeterMoney6, R.id.mLlEmptyDriveModify, R.id.mTvEmptyDriveSet

    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each price type has a "modify" case that opens its
        // dialog preloaded with the current value, and a "set" case that opens it with 0.
        switch (view.getId()) {
            // Both save ids share one path. Validation inside saveCarPrice decides whether
            // anything is uploaded.
            case R.id.ll_save:
            case R.id.btn_save:
                saveCarPrice();
                break;
            case R.id.ll_vehicle_adress:
                // Starts from the current selection if one exists, otherwise from the user's
                // located area.
                startAddressSearch(areaParams);
                break;
            // Every hint case only shows a fixed explanatory message and changes no state.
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
            case R.id.tv_hint_over_kilo_meter:
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hint_over_time:
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_road_bridge:
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hint_vehicle_adress:
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
            // The dialog receives the current one-way price, or 0 when unset, as its starting
            // value.
            case R.id.ll_one_way_modify:
                if (carPriceEntity != null) {
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOneWayMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            case R.id.tv_one_way_set:
                if (carPriceEntity != null) {
                    OneWayPriceDialogFragment fragment = OneWayPriceDialogFragment.newInstance(baseConfigEntity, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OneWayPriceDialogFragment");
                }
                break;
            case R.id.ll_day_return_modify:
                // The multiplier dialogs for day return, next-day return and full day need a
                // non-zero one-way price, because each one receives that price as the base it
                // multiplies.
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvDayReturnRate), getPriceValue(mTvOneWayMoney));
                        fragment.setOnReturnPriceConfirmListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.tv_day_return_set:
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        DayReturnPriceDialogFragment fragment = DayReturnPriceDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                        fragment.setOnReturnPriceConfirmListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "DayReturnPriceDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.ll_next_day_return_modify:
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity,
                                getPriceValue(mTvNextDayReturnRate), getPriceValue(mTvOneWayMoney));
                        fragment.setListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.tv_next_day_return_set:
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        NextDayReturnDialogFragment fragment = NextDayReturnDialogFragment.newInstance(baseConfigEntity,
                                0, getPriceValue(mTvOneWayMoney));
                        fragment.setListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "NextDayReturnDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.ll_full_day_modify:
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvFullDayRate), getPriceValue(mTvOneWayMoney));
                        fragment.setListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.tv_full_day_set:
                if (getPriceValue(mTvOneWayMoney) != 0) {
                    if (carPriceEntity != null) {
                        FullDayDialogFragment fragment = FullDayDialogFragment.newInstance(baseConfigEntity, 0, getPriceValue(mTvOneWayMoney));
                        fragment.setListener(this);
                        fragment.showDialog(getSupportFragmentManager(), "FullDayDialogFragment");
                    }
                } else {
                    showToastText("请先设置单程起步价格");
                }
                break;
            case R.id.ll_over_time_modify:
                if (carPriceEntity != null) {
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, getPriceValue(mTvOverTimeMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            case R.id.tv_over_time_set:
                if (carPriceEntity != null) {
                    OverTimePriceDialogFragment fragment = OverTimePriceDialogFragment.newInstance(baseConfigEntity, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "OverTimePriceDialogFragment");
                }
                break;
            case R.id.ll_road_bridge_modify:
                // Road-bridge and empty-drive dialogs receive the price entity and class code
                // instead of the base config, so they also require a chosen class.
                if (carPriceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(carPriceEntity, carType, getPriceValue(mTvRoadBridgeMoney));
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            case R.id.tv_road_bridge_set:
                if (carPriceEntity != null && carType != 0) {
                    RoadBridgePriceDialogFragment fragment = RoadBridgePriceDialogFragment.newInstance(carPriceEntity, carType, 0);
                    fragment.setPriceListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "RoadBridgePriceDialogFragment");
                }
                break;
            case R.id.tv_over_kilo_meter_money_1:
                // Tier 1 has no earlier tier to stay below. Its picker spans the full configured
                // range for index 0, and starts at the current value or, when unset, at the
                // minimum.
                if (rangeOverKiloList.size() == 6) {
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(rangeOverKiloList.get(0).min_over_kilo_money), Float.parseFloat(rangeOverKiloList.get(0).max_over_kilo_money),
                            getPriceValue(mTvOverKiloMeterMoney1) == 0 ? Float.parseFloat(rangeOverKiloList.get(0).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney1), new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    setPriceView(mTvOverKiloMeterMoney1, number.floatValue());
                                    mTvOverKiloMeterMoney1.setText(number.floatValue() + "元/公里");
                                    // Tiers must strictly decrease. If the new tier-1 value is at
                                    // or below the current tier 2, every later tier is cleared.
                                    // For example, changing tier 1 to 2.0 while tier 2 is 2.5
                                    // clears tiers 2 to 6 and leaves them for re-entry. A tier 2
                                    // of 1.8 is kept.
                                    if (getPriceValue(mTvOverKiloMeterMoney2) != 0) {
                                        if (number.floatValue() <= getPriceValue(mTvOverKiloMeterMoney2)) {
                                            setPriceView(mTvOverKiloMeterMoney2, 0F);
                                            setPriceView(mTvOverKiloMeterMoney3, 0F);
                                            setPriceView(mTvOverKiloMeterMoney4, 0F);
                                            setPriceView(mTvOverKiloMeterMoney5, 0F);
                                            setPriceView(mTvOverKiloMeterMoney6, 0F);
                                        }
                                    }
                                }

                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_2:
                // Tiers are entered in order. Tier 2 stays closed until tier 1 is set, and later
                // tiers check every earlier one.
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }

                if (rangeOverKiloList.size() == 6) {


                    // The highest value tier 2 may take is 0.1 below tier 1. If that falls under
                    // tier 2's configured minimum, no value fits. For example, tier 1 at 1.5 with
                    // a tier-2 minimum of 1.5 gives 1.4 < 1.5, so the toast shows and no picker
                    // opens.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1) < Float.parseFloat(rangeOverKiloList.get(1).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }


                    // Picker range for this tier. The lower bound is the tier's configured
                    // minimum. The upper bound is the configured maximum when the previous tier is
                    // above it, otherwise the previous tier minus 0.1. Example: tier 1 at
                    // 3.0 and a tier 2 range of 1.5–4.0 gives 1.5–2.9, while tier 1 at 5.0 gives
                    // 1.5–4.0. The initial selection is the current value, or the minimum when the
                    // tier is unset.
                    PickerDialogs2.showMultiplierPicker(this,
                            Float.parseFloat(rangeOverKiloList.get(1).min_over_kilo_money)
                            , getPriceValue(mTvOverKiloMeterMoney1) > Float.parseFloat(rangeOverKiloList.get(1).max_over_kilo_money)
                                    ? Float.parseFloat(rangeOverKiloList.get(1).max_over_kilo_money)//最大值
                                    : (float) (getPriceValue(mTvOverKiloMeterMoney1) - 0.1)//用户自定义最大值
                            , getPriceValue(mTvOverKiloMeterMoney2) == 0 ? Float.parseFloat(rangeOverKiloList.get(1).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney2)//默认选中值
                            , new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    // The Float tag is written first and the unit text second.
                                    // Reversing them would let setPriceView's plain text replace
                                    // the "元/公里" label.
                                    setPriceView(mTvOverKiloMeterMoney2, number.floatValue());
                                    mTvOverKiloMeterMoney2.setText(number.floatValue() + "元/公里");
                                    // Same downstream clearing as tier 1. A tier-2 value at or
                                    // below tier 3 clears tiers 3 to 6.
                                    if (getPriceValue(mTvOverKiloMeterMoney3) != 0) {
                                        if (number.floatValue() <= getPriceValue(mTvOverKiloMeterMoney3)) {
                                            setPriceView(mTvOverKiloMeterMoney3, 0F);
                                            setPriceView(mTvOverKiloMeterMoney4, 0F);
                                            setPriceView(mTvOverKiloMeterMoney5, 0F);
                                            setPriceView(mTvOverKiloMeterMoney6, 0F);
                                        }
                                    }
                                }

                            });
                }
                break;
            case R.id.tv_over_kilo_meter_money_3:
                if (getPriceValue(mTvOverKiloMeterMoney1) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }
                if (getPriceValue(mTvOverKiloMeterMoney2) == 0) {
                    showToastText("请按顺序选择设置价格");
                    return;
                }

                if (rangeOverKiloList.size() == 6) {

                    // Same feasibility test as tier 2, using tier 2 as the ceiling and index 2's
                    // minimum.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1) < Float.parseFloat(rangeOverKiloList.get(2).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }


                    // Same range rule as tier 2, shifted one index. The upper bound is index 2's
                    // maximum when tier 2 exceeds it, otherwise tier 2 minus 0.1.
                    PickerDialogs2.showMultiplierPicker(this, Float.parseFloat(rangeOverKiloList.get(2).min_over_kilo_money)
                            , getPriceValue(mTvOverKiloMeterMoney2) > Float.parseFloat(rangeOverKiloList.get(2).max_over_kilo_money) ? Float.parseFloat(rangeOverKiloList.get(2).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney2) - 0.1)
                            , getPriceValue(mTvOverKiloMeterMoney3) == 0 ? Float.parseFloat(rangeOverKiloList.get(2).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney3),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    setPriceView(mTvOverKiloMeterMoney3, number.floatValue());
                                    mTvOverKiloMeterMoney3.setText(number.floatValue() + "元/公里");
                                    // A tier-3 value at or below tier 4 clears tiers 4 to 6.
                                    if (getPriceValue(mTvOverKiloMeterMoney4) != 0) {
                                        if (number.floatValue() <= getPriceValue(mTvOverKiloMeterMoney4)) {
                                            setPriceView(mTvOverKiloMeterMoney4, 0F);
                                            setPriceView(mTvOverKiloMeterMoney5, 0F);
                                            setPriceView(mTvOverKiloMeterMoney6, 0F);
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
                if (rangeOverKiloList.size() == 6) {

                    // Same feasibility test, with tier 3 as the ceiling against index 3's minimum.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1) < Float.parseFloat(rangeOverKiloList.get(3).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }


                    PickerDialogs2.showMultiplierPicker(this
                            , Float.parseFloat(rangeOverKiloList.get(3).min_over_kilo_money)
                            , getPriceValue(mTvOverKiloMeterMoney3) > Float.parseFloat(rangeOverKiloList.get(3).max_over_kilo_money) ? Float.parseFloat(rangeOverKiloList.get(3).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney3) - 0.1)
                            , getPriceValue(mTvOverKiloMeterMoney4) == 0 ? Float.parseFloat(rangeOverKiloList.get(3).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney4),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    setPriceView(mTvOverKiloMeterMoney4, number.floatValue());
                                    mTvOverKiloMeterMoney4.setText(number.floatValue() + "元/公里");
                                    // A tier-4 value at or below tier 5 clears tiers 5 and 6.
                                    if (getPriceValue(mTvOverKiloMeterMoney5) != 0) {
                                        if (number.floatValue() <= getPriceValue(mTvOverKiloMeterMoney5)) {
                                            setPriceView(mTvOverKiloMeterMoney5, 0F);
                                            setPriceView(mTvOverKiloMeterMoney6, 0F);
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
                if (rangeOverKiloList.size() == 6) {

                    // Same feasibility test, with tier 4 as the ceiling against index 4's minimum.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1) < Float.parseFloat(rangeOverKiloList.get(4).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }


                    PickerDialogs2.showMultiplierPicker(this
                            , Float.parseFloat(rangeOverKiloList.get(4).min_over_kilo_money)
                            , getPriceValue(mTvOverKiloMeterMoney4) > Float.parseFloat(rangeOverKiloList.get(4).max_over_kilo_money) ? Float.parseFloat(rangeOverKiloList.get(4).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney4) - 0.1)
                            , getPriceValue(mTvOverKiloMeterMoney5) == 0 ? Float.parseFloat(rangeOverKiloList.get(4).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney5),
                            new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    setPriceView(mTvOverKiloMeterMoney5, number.floatValue());
                                    mTvOverKiloMeterMoney5.setText(number.floatValue() + "元/公里");
                                    // A tier-5 value at or below tier 6 clears only tier 6.
                                    if (getPriceValue(mTvOverKiloMeterMoney6) != 0) {
                                        if (number.floatValue() <= getPriceValue(mTvOverKiloMeterMoney6)) {
                                            setPriceView(mTvOverKiloMeterMoney6, 0F);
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
                if (rangeOverKiloList.size() == 6) {

                    // Same feasibility test, with tier 5 as the ceiling against index 5's minimum.
                    if ((float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1) < Float.parseFloat(rangeOverKiloList.get(5).min_over_kilo_money)) {
                        showToastText("无值可选");
                        return;
                    }

                    PickerDialogs2.showMultiplierPicker(this
                            , Float.parseFloat(rangeOverKiloList.get(5).min_over_kilo_money)
                            , getPriceValue(mTvOverKiloMeterMoney5) > Float.parseFloat(rangeOverKiloList.get(5).max_over_kilo_money) ? Float.parseFloat(rangeOverKiloList.get(5).max_over_kilo_money) : (float) (getPriceValue(mTvOverKiloMeterMoney5) - 0.1)
                            , getPriceValue(mTvOverKiloMeterMoney6) == 0 ? Float.parseFloat(rangeOverKiloList.get(5).min_over_kilo_money) : getPriceValue(mTvOverKiloMeterMoney6)
                            , new NumberPickerView.NumberSelectListener() {
                                @Override
                                public void onNumberConfirmed(int selectIndex, Number number) {
                                    // The last tier has nothing after it, so it clears nothing.
                                    setPriceView(mTvOverKiloMeterMoney6, number.floatValue());
                                    mTvOverKiloMeterMoney6.setText(number.floatValue() + "元/公里");
                                }

                            });
                }

                break;
            case R.id.ll_empty_drive_modify:
                // The empty-drive dialog follows the same gate as road bridge: both the loaded
                // entity and a non-zero class code are required.
                if (carPriceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment = EmptyDrivingPriceDialogFragment.newInstance(carPriceEntity, carType, getPriceValue(mTvEmptyDriveMoney));
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
            case R.id.tv_empty_drive_set:
                if (carPriceEntity != null && carType != 0) {
                    EmptyDrivingPriceDialogFragment fragment = EmptyDrivingPriceDialogFragment.newInstance(carPriceEntity, carType, 0);
                    fragment.setListener(this);
                    fragment.showDialog(getSupportFragmentManager(), "EmptyDrivingPriceDialogFragment");
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The key must match the one written by newIntent. A missing extra leaves carGid null for
        // every later request.
        carGid = getIntent().getStringExtra("EXTRA_VEHICLE_CARS_GID");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 is the request code used by startAddressSearch. A result that cannot be parsed
            // is logged and ignored, which keeps any earlier location.
            if (requestCode == 100) {
                AreaParams params = SearchPoitNoSaceActivity.parseResult(data);
                if (params == null) {
                    LogUtils.logDebug(TrusteeShipPriceSetNewActivity.class.getSimpleName()
                            , "onActivityResult: 出发地选择回调失败");
                    return;
                }
                setStartAddress(params);
            }
        }
    }


    /**
     * Back opens the exit dialog instead of the default behaviour. Super is not called here, so
     * the activity does not finish from this method.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // Rows start collapsed before any data arrives, then the two loads run in sequence.
        hideModifyPanels();

        showLoadingDialog();
        // The base config is fetched first. The price record is requested only after the config is
        // non-null, so baseConfigEntity is always set by the time carPriceEntity enables the
        // dialogs.
        XbcClient.querCarBaseConfig(carGid, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity item, String message, int code) {
                if (item != null) {
                    baseConfigEntity = item;
                    // The tier labels are filled before the price request goes out.
                    applyBaseConfig(item);
                    loadCarPrice(carGid);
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
        return R.layout.activity_trustee_ship_price_set_new;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }


    /**
     * Stores the location used by validation and the upload, and shows its address text.
     */
    private void setStartAddress(AreaParams params) {
        this.areaParams = params;
        mTvVehicleAdress.setText(params.getAddress());
    }

    protected void startAddressSearch(AreaParams startAreaParams) {
        AreaParams areaParams = startAreaParams != null ? startAreaParams : UserSession.getLocatedArea();
        // Request code 100 ties the result back to onActivityResult.
        startActivityForResult(SearchPoitNoSaceActivity.newIntent(this, areaParams, 3), 100);
    }

    protected void showTip(String tip) {
        // Shared by every hint case, with a fixed title and no button callback.
        showMessageDialog("温馨提示", tip, null);
    }

    /**
     * Next-day-return result. A zero rate is ignored, which leaves the row as it was. Otherwise
     * the row opens, the "set" link hides, and the rate tag and both labels are updated.
     */
    @Override
    public void onPriceSelected(float rate, float price) {
        if (rate != 0) {
            mLlNextDayReturnModify.setVisibility(View.VISIBLE);
            mTvNextDayReturnSet.setVisibility(View.GONE);
            setPriceView(mTvNextDayReturnRate, rate);
            mTvNextDayReturnRate.setText(rate + "倍");
            mTvNextDayReturnMoney.setText(price + "元");
        }
    }

    /**
     * Same-day-return result, handled the same way as the next-day callback.
     */
    @Override
    public void onReturnPriceConfirmed(float rate, float price) {
        if (rate != 0) {
            mLlDayReturnModify.setVisibility(View.VISIBLE);
            mTvDayReturnSet.setVisibility(View.GONE);
            setPriceView(mTvDayReturnRate, rate);
            mTvDayReturnRate.setText(rate + "倍");
            mTvDayReturnMoney.setText(price + "元");
        }
    }

    /**
     * One-way result. Beyond filling its own row, it recomputes the shown amount of every
     * multiplier row that already has a rate, because those amounts are this price times the rate.
     */
    @Override
    public void onOneWayPriceConfirmed(float money) {
        if (money != 0) {
            mLlOneWayModify.setVisibility(View.VISIBLE);
            mTvOneWaySet.setVisibility(View.GONE);
            setPriceView(mTvOneWayMoney, money);
            mTvOneWayMoney.setText(money + "元");

            if (getPriceValue(mTvDayReturnRate) != 0) {
                // Each amount is rate × one-way price rounded half-up to two decimals. For
                // example, a rate of 1.5 with a price of 200 gives 300.0元. Only the text changes,
                // and the rate tags stay as they were.
                float dayReturnMoney = new BigDecimal(getPriceValue(mTvDayReturnRate) * money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvDayReturnMoney.setText(dayReturnMoney + "元");
            }

            if (getPriceValue(mTvNextDayReturnRate) != 0) {
                float nextDayReturnRate = new BigDecimal(getPriceValue(mTvNextDayReturnRate) * money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvNextDayReturnMoney.setText(nextDayReturnRate + "元");

            }

            if (getPriceValue(mTvFullDayRate) != 0) {
                float fullDayMoney = new BigDecimal(getPriceValue(mTvFullDayRate) * money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                mTvFullDayMoney.setText(fullDayMoney + "元");
            }


        }
    }

    /**
     * Full-day result. Its multiplier and amount are stored the same way as the return callbacks.
     */
    @Override
    public void onMultipleConfirmed(float rate, float price) {
        if (rate != 0) {
            mLlFullDayModify.setVisibility(View.VISIBLE);
            mTvFullDaySet.setVisibility(View.GONE);
            setPriceView(mTvFullDayRate, rate);
            mTvFullDayRate.setText(rate + "倍");
            mTvFullDayMoney.setText(price + "元");
        }
    }

    /**
     * Overtime result. A non-zero price opens the row and is shown per hour.
     */
    @Override
    public void onPriceConfirmed(float price) {
        if (price != 0) {
            mLlOverTimeModify.setVisibility(View.VISIBLE);
            mTvOverTimeSet.setVisibility(View.GONE);
            setPriceView(mTvOverTimeMoney, price);
            mTvOverTimeMoney.setText(price + "元/小时");
        }
    }

    /**
     * Empty-drive result. A non-zero price opens the row and is shown per kilometre.
     */
    @Override
    public void onEmptyDrivingPriceConfirmed(float price) {
        if (price != 0) {
            mLlEmptyDriveModify.setVisibility(View.VISIBLE);
            mTvEmptyDriveSet.setVisibility(View.GONE);
            setPriceView(mTvEmptyDriveMoney, price);
            mTvEmptyDriveMoney.setText(price + "元/公里");
        }
    }

    /**
     * Road-bridge result. Both the price and the class must be non-zero. The class replaces the
     * stored carType, which then feeds validation, saving and the class-gated dialogs.
     */
    @Override
    public void onPriceConfirmed(float price, int carType) {
        if (price != 0 && carType != 0) {
            mLlRoadBridgeModify.setVisibility(View.VISIBLE);
            mTvRoadBridgeSet.setVisibility(View.GONE);
            setPriceView(mTvRoadBridgeMoney, price);
            mTvRoadBridgeMoney.setText(price + "元/公里");

            this.carType = carType;
            // Codes 1 to 4 get fixed labels. Any other code still updates carType but leaves the
            // previous label in place.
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
            }
        }
    }


    /**
     * Builds the launch intent. The extra key here must match the one initViews reads.
     */
    public static Intent newIntent(Context context, String carGid) {
        Intent intent = new Intent(context, TrusteeShipPriceSetNewActivity.class);
        intent.putExtra("EXTRA_VEHICLE_CARS_GID", carGid);
        return intent;
    }

    /**
     * For each price row, the value TextView holds the Float tag read by getPriceValue. The Modify
     * layout and Set link swap visibility once a value is confirmed.
     */
    @BindView(R.id.mTvOneWayMoney)
    TextView mTvOneWayMoney;
    @BindView(R.id.mLlOneWayModify)
    LinearLayout mLlOneWayModify;
    @BindView(R.id.mTvOneWayModify)
    TextView mTvOneWayModify;
    @BindView(R.id.mTvOneWaySet)
    TextView mTvOneWaySet;

    @BindView(R.id.mTvDayReturnRate)
    TextView mTvDayReturnRate;
    @BindView(R.id.mTvDayReturnMoney)
    TextView mTvDayReturnMoney;
    @BindView(R.id.mLlDayReturnModify)
    LinearLayout mLlDayReturnModify;
    @BindView(R.id.mTvDayReturnModify)
    TextView mTvDayReturnModify;
    @BindView(R.id.mTvDayReturnSet)
    TextView mTvDayReturnSet;


    @BindView(R.id.mTvNextDayReturnRate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.mTvNextDayReturnMoney)
    TextView mTvNextDayReturnMoney;
    @BindView(R.id.mLlNextDayReturnModify)
    LinearLayout mLlNextDayReturnModify;
    @BindView(R.id.mTvNextDayReturnModify)
    TextView mTvNextDayReturnModify;
    @BindView(R.id.mTvNextDayReturnSet)
    TextView mTvNextDayReturnSet;

    @BindView(R.id.mTvFullDayRate)
    TextView mTvFullDayRate;
    @BindView(R.id.mTvFullDayMoney)
    TextView mTvFullDayMoney;
    @BindView(R.id.mLlFullDayModify)
    LinearLayout mLlFullDayModify;
    @BindView(R.id.mTvFullDayModify)
    TextView mTvFullDayModify;
    @BindView(R.id.mTvFullDaySet)
    TextView mTvFullDaySet;


    @BindView(R.id.mTvOverTimeMoney)
    TextView mTvOverTimeMoney;
    @BindView(R.id.mLlOverTimeModify)
    LinearLayout mLlOverTimeModify;
    @BindView(R.id.mTvOverTimeModify)
    TextView mTvOverTimeModify;
    @BindView(R.id.mTvOverTimeSet)
    TextView mTvOverTimeSet;


    @BindView(R.id.mTvRoadBridgeMoney)
    TextView mTvRoadBridgeMoney;
    @BindView(R.id.mLlRoadBridgeModify)
    LinearLayout mLlRoadBridgeModify;
    @BindView(R.id.mTvRoadBridgeModify)
    TextView mTvRoadBridgeModify;
    @BindView(R.id.mTvRoadBridgeSet)
    TextView mTvRoadBridgeSet;
    @BindView(R.id.mTvRoadBridgeType)
    TextView mTvRoadBridgeType;


    /**
     * Price views for the six over-kilometre tiers. Their tags feed validation and the JSON array
     * sent on save.
     */
    @BindView(R.id.mTvOverKiloMeterMoney1)
    TextView mTvOverKiloMeterMoney1;
    @BindView(R.id.mTvOverKiloMeterMoney2)
    TextView mTvOverKiloMeterMoney2;
    @BindView(R.id.mTvOverKiloMeterMoney3)
    TextView mTvOverKiloMeterMoney3;
    @BindView(R.id.mTvOverKiloMeterMoney4)
    TextView mTvOverKiloMeterMoney4;
    @BindView(R.id.mTvOverKiloMeterMoney5)
    TextView mTvOverKiloMeterMoney5;
    @BindView(R.id.mTvOverKiloMeterMoney6)
    TextView mTvOverKiloMeterMoney6;

    /**
     * Kilometre-range labels for the six tiers, filled by applyBaseConfig.
     */
    @BindView(R.id.mTvOverKiloMeter1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.mTvOverKiloMeter2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.mTvOverKiloMeter3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.mTvOverKiloMeter4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.mTvOverKiloMeter5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.mTvOverKiloMeter6)
    TextView mTvOverKiloMeter6;

    @BindView(R.id.mTvOneWayHint)
    TextView mTVHintOneWay;
    @BindView(R.id.mTvDayReturnHint)
    TextView mTVHintDayReturn;
    @BindView(R.id.mTvNextDayReturnHint)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.mTvFullDayHint)
    TextView mTVHintFullDay;
    @BindView(R.id.mTvEmptyDriveHint)
    TextView mTVHintEmptyDrive;

    @BindView(R.id.mTvOverKiloMeterHint)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.mTvOverTimeHint)
    TextView mTVHintOverTime;
    @BindView(R.id.mTvRoadBridgeHint)
    TextView mTVHintRoadBridge;
    @BindView(R.id.mTvHintVehicleAdress)
    TextView mTvHintVehicleAdress;

    @BindView(R.id.mTvEmptyDriveModify)
    TextView mTvEmptyDriveModify;
    @BindView(R.id.mLlEmptyDriveModify)
    LinearLayout mLlEmptyDriveModify;
    @BindView(R.id.mTvEmptyDriveSet)
    TextView mTvEmptyDriveSet;
    @BindView(R.id.mTvEmptyDriveMoney)
    TextView mTvEmptyDriveMoney;

    /**
     * Applies the base config to the screen. The visible effect is the six tier range labels,
     * built from config 12 parsed as integer lists.
     */
    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity item) {
        JsonUtils2.convertValues(item.quotation_custody_config_03.values, Float.class);

        JsonUtils2.convertValues(item.quotation_custody_config_04.values, Float.class);

        JsonUtils2.convertValues(item.quotation_custody_config_05.values, Float.class);

        JsonUtils2.convertValues(item.quotation_custody_config_06.values, Float.class);

        JsonUtils2.convertValues(item.quotation_custody_config_07.values, Float.class);

        parseFloatLists(item.current_cars_config.values);

        // Expected to hold six lists. The first five are [from, to] pairs and the sixth is a
        // single lower bound.
        List<List<Integer>> floatLists2 = parseIntLists(item.quotation_custody_config_12.values);

        // Labels are written only when all six lists parse. A shorter result leaves every label
        // untouched.
        if (floatLists2.size() == 6) {
            if (floatLists2.get(0).size() > 1) {
                // For example, [0, 30] becomes "0 ~ 30公里：".
                mTvOverKiloMeter1.setText(floatLists2.get(0).get(0) + " ~ " + floatLists2.get(0).get(1) + "公里：");
            }
            if (floatLists2.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(floatLists2.get(1).get(0) + " ~ " + floatLists2.get(1).get(1) + "公里：");
            }
            if (floatLists2.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(floatLists2.get(2).get(0) + " ~ " + floatLists2.get(2).get(1) + "公里：");
            }
            if (floatLists2.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(floatLists2.get(3).get(0) + " ~ " + floatLists2.get(3).get(1) + "公里：");
            }
            if (floatLists2.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(floatLists2.get(4).get(0) + " ~ " + floatLists2.get(4).get(1) + "公里：");
            }
            // The last tier is open-ended. For example, [200] becomes "> 200公里:". Lists of any
            // other size leave its label unchanged.
            if (floatLists2.get(5).size() == 1) {
                mTvOverKiloMeter6.setText("> " + floatLists2.get(5).get(0) + "公里:");
            }
        }

    }

    /**
     * Writes or clears the stored value. A non-zero num goes into the Float tag with plain text.
     * Zero removes both the tag and the text, which is how tiers and rows are reset to unset.
     */
    private void setPriceView(TextView price, float num) {
        if (num != 0) {
            price.setTag(num);
            price.setText("" + num);
        } else {
            price.setTag(null);
            price.setText(null);
        }
    }

    /**
     * Reads back what setPriceView stored. Any view without a Float tag, including never-set and
     * cleared ones, returns 0, which the rest of the screen treats as unset.
     */
    private float getPriceValue(TextView priceTextView) {
        if (priceTextView.getTag() instanceof Float) {
            return (float) priceTextView.getTag();
        }
        return 0;
    }

}
