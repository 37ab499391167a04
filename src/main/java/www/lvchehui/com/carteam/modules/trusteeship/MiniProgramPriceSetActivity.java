/*
 * Lets a user set the mini program prices for the seat count passed in the intent and saves them
 * to the server. On start it fetches a base configuration with the allowed ranges and the
 * over-kilometre tier labels, and only then fetches the saved price detail with the car type and
 * the per-type road-bridge and empty-drive limits. The range lists kept in fields feed focus-loss
 * listeners that clamp each typed amount into range, and pickers that set the multiplier rates.
 * Choosing a car type in the single-choice dialog rebinds the road-bridge and empty-drive limits
 * for that type. Saving first validates every field and the location, then sends all values in one
 * request and closes the screen on success.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.app.Activity;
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
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

/**
 * Implements OnItemCheckListener so the car type dialog opened by showCarTypeDialog reports its
 * selection back through onItemChecked.
 */
public class MiniProgramPriceSetActivity extends BaseNormalActivity implements SingleChoiceDialogFragment.OnItemCheckListener {

    /**
     * Views bound from the layout: the Hint views open tip dialogs through onViewClicked, and the
     * Range views show the allowed range labels that applyBaseConfig and applyCarPrice fill in.
     */
    @BindView(R.id.mEtOneWayMoney)
    EditText mEtOneWayMoney;
    @BindView(R.id.mTvHintOneWay)
    TextView mTVHintOneWay;
    @BindView(R.id.mTVRangeOneWay)
    TextView mTVRangeOneWay;
    @BindView(R.id.mTvDayReturnMoney)
    TextView mTvDayReturnMoney;
    @BindView(R.id.mTvHintDayReturn)
    TextView mTVHintDayReturn;
    @BindView(R.id.mTVRangeDayReturn)
    TextView mTVRangeDayReturn;
    @BindView(R.id.mTvNextDayReturnMoney)
    TextView mTvNextDayReturnMoney;
    @BindView(R.id.mTvHintNextDayReturn)
    TextView mTVHintNextDayReturn;
    @BindView(R.id.mTVRangeNextDayReturn)
    TextView mTVRangeNextDayReturn;
    @BindView(R.id.mTvFullDayMoney)
    TextView mTvFullDayMoney;
    @BindView(R.id.mTvHintFullDay)
    TextView mTVHintFullDay;
    @BindView(R.id.mTVRangeFullDay)
    TextView mTVRangeFullDay;
    @BindView(R.id.mTvOverKiloMeter1)
    TextView mTvOverKiloMeter1;
    @BindView(R.id.mEtOverKiloMeterMoney1)
    EditText mEtOverKiloMeterMoney1;
    @BindView(R.id.mTvOverKiloMeter2)
    TextView mTvOverKiloMeter2;
    @BindView(R.id.mEtOverKiloMeterMoney2)
    EditText mEtOverKiloMeterMoney2;
    @BindView(R.id.mTvOverKiloMeter3)
    TextView mTvOverKiloMeter3;
    @BindView(R.id.mEtOverKiloMeterMoney3)
    EditText mEtOverKiloMeterMoney3;
    @BindView(R.id.mTvOverKiloMeter4)
    TextView mTvOverKiloMeter4;
    @BindView(R.id.mEtOverKiloMeterMoney4)
    EditText mEtOverKiloMeterMoney4;
    @BindView(R.id.mTvOverKiloMeter5)
    TextView mTvOverKiloMeter5;
    @BindView(R.id.mEtOverKiloMeterMoney5)
    EditText mEtOverKiloMeterMoney5;
    @BindView(R.id.mTvOverKiloMeter6)
    TextView mTvOverKiloMeter6;
    @BindView(R.id.mEtOverKiloMeterMoney6)
    EditText mEtOverKiloMeterMoney6;
    @BindView(R.id.mEtOverTimeMoney)
    EditText mEtOverTimeMoney;
    @BindView(R.id.mTvHintOverTime)
    TextView mTVHintOverTime;
    @BindView(R.id.mTVRangeOverTimey)
    TextView mTVRangeOverTimey;
    @BindView(R.id.mTvHintOverKiloMeter)
    TextView mTVHintOverKiloMeter;
    @BindView(R.id.mTVRangeOverKilometer)
    TextView mTVRangeOverKilometer;
    @BindView(R.id.mTvRoadBridgeType)
    TextView mTvRoadBridgeType;
    @BindView(R.id.mEtRoadBridgeMoney)
    EditText mEtRoadBridgeMoney;
    @BindView(R.id.mTvHintRoadBridge)
    TextView mTVHintRoadBridge;
    @BindView(R.id.mTvDayReturnRate)
    TextView mTvDayReturnRate;
    @BindView(R.id.mTvNextDayReturnRate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.mTvFullDayRate)
    TextView mTvFullDayRate;
    @BindView(R.id.mEtEmptyDriveMoney)
    EditText mEtEmptyDriveMoney;
    @BindView(R.id.mTvVehicleAdress)
    TextView mTvVehicleAdress;
    @BindView(R.id.mTvHintVehicleAdress)
    TextView mTvHintVehicleAdress;
    @BindView(R.id.mTVRangeRoadBridge)
    TextView mTVRangeRoadBridge;
    @BindView(R.id.mTVRangeEmptyDrive)
    TextView mTVRangeEmptyDrive;
    @BindView(R.id.mTVHintEmptyDrive)
    TextView mTVHintEmptyDrive;
    /**
     * Read from the intent extra in initViews, defaulting to 0, and sent with both queries and
     * with the save request.
     */
    private int seatNumber;
    /**
     * Each of these holds a [min, max] pair from the base configuration; they start empty so every
     * size check in applyBaseConfig fails and no clamping is bound until the server answers.
     */
    List<Float> oneWayRange = new ArrayList<>();
    List<Float> dayReturnRange = new ArrayList<>();
    List<Float> nextDayReturnRange = new ArrayList<>();
    List<Float> fullDayRange = new ArrayList<>();
    List<Float> overTimeRange = new ArrayList<>();
    List<Float> overKilometerRange = new ArrayList<>();
    /**
     * Per car type entries, indexed by the position a TrusteeShipCarTypes carries (0 to 3);
     * replaced by applyCarPrice only when the server sends a non-null list.
     */
    List<TrusteeShipRangeEmptyEntity> emptyDriveRanges = new ArrayList<>();
    List<TrusteeShipRangeRoadBridgeEntity> roadBridgeRanges = new ArrayList<>();
    /**
     * Stays null until a location comes back from SearchPoiActivity; isInputValid refuses to save
     * while it is null.
     */
    private AreaParams areaParams;
    /**
     * Zero means no type is chosen yet; it is set from the saved price detail or from the dialog,
     * which uses types 1 to 4.
     */
    private int carType;

    /**
     * Keeps the chosen area for the save request and shows its address in the vehicle location
     * row.
     */
    private void setArea(AreaParams area) {
        this.areaParams = area;
        this.mTvVehicleAdress.setText(area.getAddress());
    }

    /**
     * Sets the single focus listener of the road-bridge field, replacing any earlier one, so the
     * latest call's bounds win; with min 0.5 and max 2.0, leaving the field at 3 rewrites it to
     * "2.0" and leaving it at 0.2 rewrites it to "0.5".
     */
    private void bindRoadBridgeRange(final float min, final float max) {
        mEtRoadBridgeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Clamping happens only when focus leaves the field and it holds text, so an empty
                // field stays empty for isInputValid to report.
                if (!hasFocus && !TextUtils.isEmpty(mEtRoadBridgeMoney.getText().toString())) {
                    Float input = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());
                    if (input > max) {
                        mEtRoadBridgeMoney.setText(String.valueOf(max));
                    } else if (input < min) {
                        mEtRoadBridgeMoney.setText(String.valueOf(min));
                    }
                }
            }
        });
    }

    /**
     * Same clamping as bindRoadBridgeRange but for the empty-drive amount; applyCarPrice and
     * onItemChecked call it again whenever the car type's limits change.
     */
    private void bindEmptyDriveRange(final float min, final float max) {
        mEtEmptyDriveMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(mEtEmptyDriveMoney.getText().toString())) {
                    Float input = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
                    if (input > max) {
                        mEtEmptyDriveMoney.setText(String.valueOf(max));
                    } else if (input < min) {
                        mEtEmptyDriveMoney.setText(String.valueOf(min));
                    }
                }
            }
        });
    }

    /**
     * Offers four car types; each pairs a type value (1 to 4) with a position (0 to 3), and
     * onItemChecked uses the position to index roadBridgeRanges and emptyDriveRanges.
     */
    private void showCarTypeDialog() {
        ArrayList<TrusteeShipCarTypes> carTypes = new ArrayList<>();
        carTypes.add(new TrusteeShipCarTypes(1, "一类车", 0));
        carTypes.add(new TrusteeShipCarTypes(2, "二类车", 1));
        carTypes.add(new TrusteeShipCarTypes(3, "三类车", 2));
        carTypes.add(new TrusteeShipCarTypes(4, "四类车", 3));
        SingleChoiceDialogFragment.newInstance("请选择车辆类型", carTypes).showDialog(Objects.requireNonNull(getSupportFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    /**
     * Gathers every price field into one request; the parses below rely on isInputValid having
     * confirmed each field is non-empty.
     */
    private void saveMiniCarPrice() {
        if (!isInputValid()) {
            return;
        }
        float oneWayMoney = Float.parseFloat(mEtOneWayMoney.getText().toString());
        // The rate text views are read from their text here, while the one-way listener reads the
        // same rates from their tags through getRateValue.
        float dayReturnRate = Float.parseFloat(mTvDayReturnRate.getText().toString());
        float nextDayReturnRate = Float.parseFloat(mTvNextDayReturnRate.getText().toString());
        float fullDayRate = Float.parseFloat(mTvFullDayRate.getText().toString());
        float emptyDriveMoney = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
        float overTimeMoneyType = Float.parseFloat(mEtOverTimeMoney.getText().toString());
        float roadBridgeMoney = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());
        float kilometerMoneyType1 = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
        float kilometerMoneyType2 = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
        float kilometerMoneyType3 = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
        float kilometerMoneyType4 = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
        float kilometerMoneyType5 = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
        float kilometerMoneyType6 = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
        // The six over-kilometre tier prices are kept in tier order 1 to 6 and sent as one JSON
        // array string, for example [1.5,2.0,2.5,3.0,3.5,4.0].
        List<Float> kilometerMoneyTypes = new ArrayList<>();
        kilometerMoneyTypes.add(kilometerMoneyType1);
        kilometerMoneyTypes.add(kilometerMoneyType2);
        kilometerMoneyTypes.add(kilometerMoneyType3);
        kilometerMoneyTypes.add(kilometerMoneyType4);
        kilometerMoneyTypes.add(kilometerMoneyType5);
        kilometerMoneyTypes.add(kilometerMoneyType6);
        String kilometerMoneyTypeStr = JsonUtils2.toJson(kilometerMoneyTypes);
        showLoadingDialog();
        // The location fields all come from areaParams, which isInputValid has already required to
        // be non-null.
        XbcClient.setMiniCarPrice(seatNumber, oneWayMoney, dayReturnRate, nextDayReturnRate,
                fullDayRate, emptyDriveMoney, overTimeMoneyType, kilometerMoneyTypeStr,
                areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(),
                areaParams.getCityId(), areaParams.getCountyId(), carType, roadBridgeMoney,
                new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object object, String msg, int code) {
                        // Only code 1 counts as saved; any other code shows the server message and
                        // leaves the screen open for another try.
                        if (code == 1) {
                            showSaveSuccess();
                        } else {
                            showToastText(msg);
                        }
                    }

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
                });
    }

    /**
     * Checks the fields in a fixed order and stops at the first one missing, showing that field's
     * message, so the user sees one problem at a time.
     */
    private boolean isInputValid() {
        // Clearing focus first makes the focus-loss listeners clamp whatever field is still being
        // edited, so the values checked here and parsed in saveMiniCarPrice are already in range.
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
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
        // carType is still 0 if neither the saved detail nor the dialog has supplied a type.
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
        // A location is required because saveMiniCarPrice reads its address, location and region
        // ids.
        if (areaParams == null) {
            showToastText("请选择车辆位置");
            return false;
        }
        return true;
    }

    /**
     * The dialog's button closes the activity, so a successful save ends this screen.
     */
    private void showSaveSuccess() {
        showMessageDialog("温馨提示", "车辆信息保存成功", v -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must be set before the base configuration query in initTitleBarVisibility, which sends
        // seatNumber.
        seatNumber = getIntent().getIntExtra("EXTRA_SEAT_NUMBER", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one openAreaSearch starts SearchPoiActivity with; other
        // codes and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                AreaParams areaParams = SearchPoiActivity.parseResultParams(data);
                // A result that cannot be parsed is only logged, so any area chosen before stays
                // in place.
                if (areaParams == null) {
                    LogUtils.logDebug(MiniProgramPriceSetActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                    return;
                }
                setArea(areaParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit dialog instead of closing the screen at once, so unsaved
        // edits are not dropped by one press.
        showExitDialog();
    }

    @OnClick({R.id.mTvCommit, R.id.mTvSave, R.id.mLlVehicleAdress, R.id.mTvRoadBridgeType,
            R.id.mTvHintOneWay, R.id.mTvHintDayReturn, R.id.mTvHintNextDayReturn,
            R.id.mTvHintFullDay, R.id.mTVHintEmptyDrive, R.id.mTvHintRoadBridge, R.id.mTvHintOverKiloMeter,
            R.id.mTvHintOverTime, R.id.mTvHintVehicleAdress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Save has no break and falls through to the commit case, so both buttons run the same
            // save.
            case R.id.mTvSave:

            case R.id.mTvCommit:
                saveMiniCarPrice();
                break;
            case R.id.mLlVehicleAdress:
                // Passes the current area, which is null until one is chosen; openAreaSearch then
                // starts from the user's located area.
                openAreaSearch(areaParams);
                break;
            case R.id.mTvRoadBridgeType:
                showCarTypeDialog();
                break;
            case R.id.mTvHintOneWay:
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTvHintDayReturn:
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTvHintNextDayReturn:
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.mTvHintFullDay:
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.mTVHintEmptyDrive:
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费、高速费，按每公里平摊折合的成本");
                break;
            case R.id.mTvHintRoadBridge:
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.mTvHintOverKiloMeter:
                // The tiered example in this tip matches the six over-kilometre rows whose
                // kilometre labels applyBaseConfig fills in from the tier configuration.
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.mTvHintOverTime:
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.mTvHintVehicleAdress:
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;

        }

    }

    /**
     * Shows a message dialog with no button action, so dismissing it only closes the dialog.
     */
    protected void showTip(String tipMessage) {
        showMessageDialog("温馨提示", tipMessage, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_program_price_set;
    }

    /**
     * Starts the two-step load: the base configuration first, then the saved price detail only
     * when a configuration came back, so the ranges exist before the saved limits are applied.
     */
    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        showLoadingDialog();
        XbcClient.querMiniCarBaseConfig(seatNumber, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity teusteeShipCarBaseConfigEntity, String msg, int code) {
                // A null configuration stops the chain, so loadCarPriceDetail is not called and no
                // range listeners are bound.
                if (teusteeShipCarBaseConfigEntity != null) {
                    applyBaseConfig(teusteeShipCarBaseConfigEntity);
                    loadCarPriceDetail(seatNumber);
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
     * Falls back to the user's located area when nothing is chosen yet; request code 100 ties the
     * result to onActivityResult.
     */
    protected void openAreaSearch(AreaParams areaParams) {
        Intent intent = SearchPoiActivity.createIntent(this, areaParams == null ? UserSession.getLocatedArea() : areaParams, 3);
        startActivityForResult(intent, 100);
    }

    //将json解析为[[1,20],[21,50],[51,100]]这种格式
    public List<List<Float>> parseFloatMatrix(String jsonArrayStr) {
        List<List<Float>> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray ja = jsonArray.getJSONArray(i);
                List<Float> row = new ArrayList<>();
                for (int j = 0; j < ja.length(); j++) {
                    row.add((float) ja.getDouble(j));
                }
                result.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //将json解析为[[1,20],[21,50],[51,100]]这种格式
    public List<List<Integer>> parseIntMatrix(String jsonArrayStr) {
        List<List<Integer>> result = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray ja = jsonArray.getJSONArray(i);
                List<Integer> row = new ArrayList<>();
                for (int j = 0; j < ja.length(); j++) {
                    row.add(ja.getInt(j));
                }
                result.add(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows its own loading dialog because it runs after the configuration request has finished; a
     * null entity leaves the screen without saved limits.
     */
    private void loadCarPriceDetail(int seatNumber) {
        showLoadingDialog();
        XbcClient.smallAppCarPriceDetail(seatNumber, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity priceEntity, String message, int code) {
                if (priceEntity != null) {
                    applyCarPrice(priceEntity);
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
     * Applies the saved car type and binds the road-bridge and empty-drive limits for it; the
     * per-type lists are kept so a later dialog choice can switch limits without another request.
     */
    private void applyCarPrice(TrusteeShipCarPriceEntity priceEntity) {
        //空驶里程范围
        if (priceEntity.range_empty_driving_money != null) {
            emptyDriveRanges = priceEntity.range_empty_driving_money;
        }
        if (priceEntity.range_road_and_bridge_money != null) {
            roadBridgeRanges = priceEntity.range_road_and_bridge_money;
        }
        // Setting carType here lets a user save without opening the car type dialog, because
        // isInputValid only needs it to be non-zero.
        carType = priceEntity.car_type;
        mTVRangeRoadBridge.setText(priceEntity.car_type_tip);
        mTvRoadBridgeType.setText(priceEntity.car_type_name);
        bindRoadBridgeRange(priceEntity.min_road_and_bridge_money, priceEntity.max_road_and_bridge_money);
        bindEmptyDriveRange(priceEntity.min_empty_driving_money, priceEntity.max_empty_driving_money);
        mTVRangeEmptyDrive.setText(priceEntity.tip_empty_driving_money);
    }

    /**
     * Turns each configuration value into a range list and binds the matching label and input
     * behaviour; each range is used only if it has at least two entries, read as min then max.
     */
    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity baseConfigEntity) {

        oneWayRange = JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_03.values, Float.class);
        dayReturnRange = JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_04.values, Float.class);
        nextDayReturnRange = JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_05.values, Float.class);
        fullDayRange = JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_06.values, Float.class);
        overTimeRange = JsonUtils2.parseList(baseConfigEntity.quotation_custody_config_07.values, Float.class);
        // The over-kilometre price range is taken from the second row of the car configuration,
        // and only when it has exactly two rows.
        List<List<Float>> carConfigValues = parseFloatMatrix(baseConfigEntity.current_cars_config.values);
        if (carConfigValues.size() == 2) {
            overKilometerRange = carConfigValues.get(1);
        }
        // Tier labels are set only when there are exactly six rows: rows 0 to 4 need a start and
        // an end, so [51,100] shows "51 ~ 100公里：", and row 5 needs exactly one value, so [500]
        // shows "500公里以上：".
        List<List<Integer>> carLevelUnitPrice = parseIntMatrix(baseConfigEntity.quotation_custody_config_12.values);
        if (carLevelUnitPrice.size() == 6) {
            if (carLevelUnitPrice.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(carLevelUnitPrice.get(0).get(0) + " ~ " + carLevelUnitPrice.get(0).get(1) + "公里：");
            }
            if (carLevelUnitPrice.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(carLevelUnitPrice.get(1).get(0) + " ~ " + carLevelUnitPrice.get(1).get(1) + "公里：");
            }
            if (carLevelUnitPrice.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(carLevelUnitPrice.get(2).get(0) + " ~ " + carLevelUnitPrice.get(2).get(1) + "公里：");
            }
            if (carLevelUnitPrice.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(carLevelUnitPrice.get(3).get(0) + " ~ " + carLevelUnitPrice.get(3).get(1) + "公里：");
            }
            if (carLevelUnitPrice.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(carLevelUnitPrice.get(4).get(0) + " ~ " + carLevelUnitPrice.get(4).get(1) + "公里：");
            }
            if (carLevelUnitPrice.get(5).size() == 1) {
                mTvOverKiloMeter6.setText(carLevelUnitPrice.get(5).get(0) + "公里以上：");
            }
        }
        if (oneWayRange.size() >= 2) {
            mTVRangeOneWay.setText(PriceLabelUtils.formatYuanRange(oneWayRange.get(0), oneWayRange.get(1)));
            // Besides clamping the base one-way price, this listener recomputes the three derived
            // amounts from the clamped text each time the field loses focus.
            mEtOneWayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOneWayMoney.getText().toString())) {
                        Float input = Float.parseFloat(mEtOneWayMoney.getText().toString());
                        Float min = oneWayRange.get(0);
                        Float max = oneWayRange.get(1);
                        if (input > max) {
                            mEtOneWayMoney.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOneWayMoney.setText(String.valueOf(min));
                        }
                        //当天往返费用
                        if (getRateValue(mTvDayReturnRate) != 0) {
                            float money = new BigDecimal(getRateValue(mTvDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            mTvDayReturnMoney.setText(money + "元");
                        }
                        //隔天往返费用
                        if (getRateValue(mTvNextDayReturnRate) != 0) {
                            float money = new BigDecimal(getRateValue(mTvNextDayReturnRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            mTvNextDayReturnMoney.setText(money + "元");
                        }
                        //包天的费用
                        if (getRateValue(mTvFullDayRate) != 0) {
                            float money = new BigDecimal(getRateValue(mTvFullDayRate) * Float.parseFloat(mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            mTvFullDayMoney.setText(money + "元");
                        }

                    }
                }
            });
        }

        if (dayReturnRange.size() >= 2) {
            mTVRangeDayReturn.setText(PriceLabelUtils.formatMultipleRange(dayReturnRange.get(0), dayReturnRange.get(1)));
            // The picker starts at the current rate, or at the range minimum when getRateValue
            // returns 0; with a range of [1.5, 3.0] and no rate set it opens at 1.5.
            mTvDayReturnRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(this, dayReturnRange.get(0), dayReturnRange.get(1),
                    getRateValue(mTvDayReturnRate) == 0 ? dayReturnRange.get(0) : getRateValue(mTvDayReturnRate),
                    new DayReturnRateListener(this)));
        }
        if (nextDayReturnRange.size() >= 2) {
            mTVRangeNextDayReturn.setText(PriceLabelUtils.formatMultipleRange(nextDayReturnRange.get(0), nextDayReturnRange.get(1)));
            mTvNextDayReturnRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(this, nextDayReturnRange.get(0), nextDayReturnRange.get(1),
                    getRateValue(mTvNextDayReturnRate) == 0 ? nextDayReturnRange.get(0) : getRateValue(mTvNextDayReturnRate),
                    new NextDayReturnRateListener(this)));
        }

        if (fullDayRange.size() >= 2) {
            mTVRangeFullDay.setText(PriceLabelUtils.formatMultipleRange(fullDayRange.get(0), fullDayRange.get(1)));
            mTvFullDayRate.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(this, fullDayRange.get(0), fullDayRange.get(1),
                    getRateValue(mTvFullDayRate) == 0 ? fullDayRange.get(0) : getRateValue(mTvFullDayRate),
                    new MiniProgramFullDayRateWatcher(this)));
        }

        if (overTimeRange.size() >= 2) {
            mTVRangeOverTimey.setText(PriceLabelUtils.formatYuanRange(overTimeRange.get(0), overTimeRange.get(1)));
            // Over-time amounts are only clamped; nothing is derived from them.
            mEtOverTimeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverTimeMoney.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverTimeMoney.getText().toString());
                        Float min = overTimeRange.get(0);
                        Float max = overTimeRange.get(1);
                        if (input > max) {
                            mEtOverTimeMoney.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverTimeMoney.setText(String.valueOf(min));
                        }

                    }
                }
            });
        }

        if (overKilometerRange.size() >= 2) {
            // All six tier price fields below share this one [min, max] range and clamp the same
            // way, each when it loses focus.
            mTVRangeOverKilometer.setText(PriceLabelUtils.formatYuanRange(overKilometerRange.get(0), overKilometerRange.get(1)) + "，无需计入路桥费");
            mEtOverKiloMeterMoney1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney1.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney1.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney1.setText(String.valueOf(min));
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney2.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney2.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney2.setText(String.valueOf(min));
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney3.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney3.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney3.setText(String.valueOf(min));
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney4.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney4.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney4.setText(String.valueOf(min));
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney5.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney5.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney5.setText(String.valueOf(min));
                        }

                    }
                }
            });
            mEtOverKiloMeterMoney6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus && !TextUtils.isEmpty(mEtOverKiloMeterMoney6.getText().toString())) {
                        Float input = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
                        Float min = overKilometerRange.get(0);
                        Float max = overKilometerRange.get(1);
                        if (input > max) {
                            mEtOverKiloMeterMoney6.setText(String.valueOf(max));
                        } else if (input < min) {
                            mEtOverKiloMeterMoney6.setText(String.valueOf(min));
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onItemChecked(CheckableItem item) {
        if (item instanceof TrusteeShipCarTypes) {
            TrusteeShipCarTypes trusteeShipCarTypes = (TrusteeShipCarTypes) item;
            carType = trusteeShipCarTypes.getType();
            mTvRoadBridgeType.setText(trusteeShipCarTypes.getDes());
            // The per-type lists are used only with at least four entries, because positions run
            // from 0 to 3; with a shorter list the type changes but the earlier limits and
            // listeners stay bound.
            if (roadBridgeRanges.size() >= 4) {
                mTVRangeRoadBridge.setText(roadBridgeRanges.get(trusteeShipCarTypes.getPosition()).car_type_tip);
                // The bounds arrive as strings and are parsed here before they replace the
                // road-bridge field's focus listener.
                bindRoadBridgeRange(Float.parseFloat(roadBridgeRanges.get(trusteeShipCarTypes.getPosition()).min_road_and_bridge_money),
                        Float.parseFloat(roadBridgeRanges.get(trusteeShipCarTypes.getPosition()).max_road_and_bridge_money));
            }
            if (emptyDriveRanges.size() >= 4) {
                mTVRangeEmptyDrive.setText(emptyDriveRanges.get(trusteeShipCarTypes.getPosition()).tip_empty_driving_money);
                bindEmptyDriveRange(Float.parseFloat(emptyDriveRanges.get(trusteeShipCarTypes.getPosition()).min_empty_driving_money),
                        Float.parseFloat(emptyDriveRanges.get(trusteeShipCarTypes.getPosition()).max_empty_driving_money));
            }
        }
    }

    /**
     * 设置价格系数值
     */
    final void setRateValue(TextView textView, float rate) {
        // The tag holds the rate as a Float and the text mirrors it; a rate of 0 clears both, so
        // getRateValue returns 0 and isInputValid sees the field as empty.
        if (rate == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            textView.setTag(rate);
            textView.setText(rate + "");
        }
    }

    /**
     * 获取价格系数值
     */
    float getRateValue(TextView textView) {
        // Any tag that is not a Float, including null, counts as 0, the value the pickers and the
        // one-way listener treat as no rate set.
        return textView.getTag() instanceof Float ? (Float) textView.getTag() : 0;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }
}
