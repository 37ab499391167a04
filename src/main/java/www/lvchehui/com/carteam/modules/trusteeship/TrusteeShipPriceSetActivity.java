/*
 * Lets a fleet operator set the trusteeship price for one vehicle. The vehicle id comes from the
 * launching intent. Two server requests run in a chain: the base configuration first, then the
 * vehicle's saved price detail. The first sets the allowed ranges, the distance-tier labels and
 * the blur listeners that clamp each money field into its range. The second sets the car type and
 * the road-bridge and empty-drive limits. Saving moves focus to the root layout so the field being
 * edited runs its clamp first, then checks that every field is filled, parses them and posts them.
 * On success it offers a quote preview. Picking a car type replaces the road-bridge and
 * empty-drive limits with that type's row from the per-type tables.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.app.Activity;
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
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarTypes;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeEmptyEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeRoadBridgeEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.SearchPoiActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

public class TrusteeShipPriceSetActivity extends BaseNormalActivity implements SingleChoiceDialogFragment.OnItemCheckListener {
    @BindView(R.id.mllRoot)
    LinearLayout mllRoot;

    @BindView(R.id.mTVHintOneWay)
    TextView mTVHintOneWay;//单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）

    @BindView(R.id.mTVHintDayReturn)
    TextView mTVHintDayReturn;//当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）

    @BindView(R.id.mTVHintNextDayReturn)
    TextView mTVHintNextDayReturn;//隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）

    @BindView(R.id.mTVHintFullDay)
    TextView mTVHintFullDay;//包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）

    @BindView(R.id.mTVHintEmptyDrive)
    TextView mTVHintEmptyDrive;//您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费、高速费，按每公里平摊折合的成本

    @BindView(R.id.mTVHintRoadBridge)
    TextView mTVHintRoadBridge;//以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费

    @BindView(R.id.mTVHintOverKiloMeter)
    TextView mTVHintOverKiloMeter;//客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）

    @BindView(R.id.mTVHintOverTime)
    TextView mTVHintOverTime;//客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。

    @BindView(R.id.mTvHintVehicleAdress)
    TextView mTvHintVehicleAdress;//注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。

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

    @BindView(R.id.mTvRoadBridgeType)
    TextView mTvRoadBridgeType;
    @BindView(R.id.mEtRoadBridgeMoney)
    EditText mEtRoadBridgeMoney;

    @BindView(R.id.mEtOneWayMoney)
    EditText mEtOneWayMoney;

    @BindView(R.id.mTvDayReturnRate)
    TextView mTvDayReturnRate;
    @BindView(R.id.mTvDayReturnMoney)
    TextView mTvDayReturnMoney;

    @BindView(R.id.mTvNextDayReturnRate)
    TextView mTvNextDayReturnRate;
    @BindView(R.id.mTvNextDayReturnMoney)
    TextView mTvNextDayReturnMoney;

    @BindView(R.id.mTvFullDayRate)
    TextView mTvFullDayRate;
    @BindView(R.id.mTvFullDayMoney)
    TextView mTvFullDayMoney;

    @BindView(R.id.mEtOverTimeMoney)
    EditText mEtOverTimeMoney;
    @BindView(R.id.mEtEmptyDriveMoney)
    EditText mEtEmptyDriveMoney;
    @BindView(R.id.mTvVehicleAdress)
    TextView mTvVehicleAdress;

    @BindView(R.id.mEtOverKiloMeterMoney1)
    EditText mEtOverKiloMeterMoney1;

    @BindView(R.id.mEtOverKiloMeterMoney2)
    EditText mEtOverKiloMeterMoney2;
    @BindView(R.id.mEtOverKiloMeterMoney3)
    EditText mEtOverKiloMeterMoney3;
    @BindView(R.id.mEtOverKiloMeterMoney4)
    EditText mEtOverKiloMeterMoney4;
    @BindView(R.id.mEtOverKiloMeterMoney5)
    EditText mEtOverKiloMeterMoney5;
    @BindView(R.id.mEtOverKiloMeterMoney6)
    EditText mEtOverKiloMeterMoney6;

    @BindView(R.id.mTVRangeOneWay)
    TextView mTVRangeOneWay;
    @BindView(R.id.mTVRangeDayReturn)
    TextView mTVRangeDayReturn;
    @BindView(R.id.mTVRangeNextDayReturn)
    TextView mTVRangeNextDayReturn;
    @BindView(R.id.mTVRangeFullDay)
    TextView mTVRangeFullDay;
    @BindView(R.id.mTVRangeOverTimey)
    TextView mTVRangeOverTimey;
    @BindView(R.id.mTVRangeOverKilometer)
    TextView mTVRangeOverKilometer;
    @BindView(R.id.mTVRangeEmptyDrive)
    TextView mTVRangeEmptyDrive;
    @BindView(R.id.mTVRangeRoadBridge)
    TextView mTVRangeRoadBridge;

    /**
     * Each range list holds the server's bounds by index: element 0 is the minimum and element 1
     * the maximum. The matching label and clamp listener are only set up when a list has at least
     * two elements.
     */
    List<Float> oneWayRanges = new ArrayList<>();
    List<Float> dayReturnRanges = new ArrayList<>();
    List<Float> nextDayReturnRanges = new ArrayList<>();
    List<Float> fullDayRanges = new ArrayList<>();
    List<Float> overTimeRanges = new ArrayList<>();
    List<Float> overKiloMeterRanges = new ArrayList<>();
    /**
     * Per-car-type tables, read by type position 0 to 3 in onItemChecked. They stay empty unless
     * the price detail returns them.
     */
    List<TrusteeShipRangeEmptyEntity> emptyDriveRangeEntities = new ArrayList<>();
    List<TrusteeShipRangeRoadBridgeEntity> roadBridgeRangeEntities = new ArrayList<>();

    /**
     * Sent with the base-config request, the price-detail request and the save call. It stays null
     * if the intent has no such extra.
     */
    private String carsGid;
    /**
     * Set only by setArea, after a successful place search. validateInput refuses to save while
     * this is null, so save can read its fields directly.
     */
    private AreaParams areaParams;//车辆所在位置
    /**
     * Zero means no type has been chosen yet, and validateInput rejects it. applyCarPrice sets it
     * from the server, and the type dialog sets it to 1 to 4.
     */
    private int carType;//车辆类型
    /**
     * Built in applyBaseConfig. openSimulationPrice does nothing while this is null.
     */
    private TrusteeShipCarItemEntity carItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trusteeship_price_set;
    }

    @Override
    protected String getDefaultTitle() {
        return "车型信息";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If this extra is missing, every request from this screen sends a null id.
        carsGid = getIntent().getStringExtra("EXTRA_VEHICLE_CARS_GID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one openSearchPoi uses. Other results and cancelled searches are
        // ignored, and the current area is kept.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AreaParams areaParams = SearchPoiActivity.parseResultParams(data);
            if (areaParams == null) {
                LogUtils.logDebug(TrusteeShipPriceSetActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
            } else {
                // This is the only place the areaParams field is filled, so a successful place
                // search is what makes saving possible.
                setArea(areaParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It always goes through the exit dialog from the
        // base class.
        showExitDialog();
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The touch listener is installed before the data arrives, so tapping empty space can
        // trigger the clamp listeners as soon as they are bound.
        setupTouchFocus();
        showLoadingDialog();//1.请求车辆基础配置
        // Step 2 runs only inside the success callback and only for a non-null config. If the base
        // config fails, the price detail is never fetched, carType stays 0 and no range listeners
        // exist.
        XbcClient.querCarBaseConfig(carsGid, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity carPriceEntity, String msg, int code) {
                if (carPriceEntity != null) {
                    applyBaseConfig(carPriceEntity);//绑定基础配置
                    loadCarPrice(carsGid); //2.请求车辆报价详情
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.save, R.id.mLlVehicleAdress, R.id.title_rightTv,
            R.id.mTvRoadBridgeType,
            R.id.mTVHintOneWay,
            R.id.mTVHintDayReturn,
            R.id.mTVHintNextDayReturn,
            R.id.mTVHintFullDay,
            R.id.mTVHintEmptyDrive,
            R.id.mTVHintRoadBridge,
            R.id.mTVHintOverKiloMeter,
            R.id.mTVHintOverTime,
            R.id.mTvHintVehicleAdress})
    public void onViewClicked(View view) {
        // The hint views show their text inline and also open a dialog with the same text when
        // tapped. The save button and the title bar's right text share one case through
        // fall-through.
        switch (view.getId()) {
            case R.id.save://保存
            case R.id.title_rightTv:
                saveCarPrice();
                break;
            case R.id.mLlVehicleAdress:
                // The field may still be null here. openSearchPoi then falls back to the located
                // area without changing the field.
                openSearchPoi(areaParams);
                break;
            case R.id.mTvRoadBridgeType:
                showCarTypeDialog();
                break;
            case R.id.mTVHintOneWay:
                showTip("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTVHintDayReturn:
                showTip("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.mTVHintNextDayReturn:
                showTip("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.mTVHintFullDay:
                showTip("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.mTVHintEmptyDrive:
                showTip("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费、高速费，按每公里平摊折合的成本");
                break;
            case R.id.mTVHintRoadBridge:
                showTip("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.mTVHintOverKiloMeter:
                showTip("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.mTVHintOverTime:
                showTip("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.mTvHintVehicleAdress:
                showTip("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");

                break;
            default:
                break;
        }
    }

    protected void showTip(String message) {
        // Passes null as the third argument of the base-class dialog.
        showMessageDialog("温馨提示", message, null);
    }

    private void showCarTypeDialog() {
        // Each entry holds a type id from 1 to 4, a label and a position from 0 to 3. The position
        // is the row index that onItemChecked reads from the per-type tables. For example, 三类车 has
        // id 3 and reads row 2.
        ArrayList<TrusteeShipCarTypes> types = new ArrayList<>();
        types.add(new TrusteeShipCarTypes(1, "一类车", 0));
        types.add(new TrusteeShipCarTypes(2, "二类车", 1));
        types.add(new TrusteeShipCarTypes(3, "三类车", 2));
        types.add(new TrusteeShipCarTypes(4, "四类车", 3));
        // The choice comes back through onItemChecked, which this activity implements as the
        // dialog's listener.
        SingleChoiceDialogFragment.newInstance("请选择车辆类型", types).show(Objects.requireNonNull(getSupportFragmentManager()), SingleChoiceDialogFragment.TAG);
    }

    protected void openSearchPoi(AreaParams areaParams) {

        if (areaParams == null) {
            // This only reassigns the parameter. The field stays null until the search returns a
            // place.
            areaParams = UserSession.getLocatedArea();
        }

        Intent intent = SearchPoiActivity.createIntent(this, areaParams, 3);
        // Code 100 must match the check in onActivityResult, or the result would be dropped.
        startActivityForResult(intent, 100);
    }

    private void setArea(AreaParams areaParams) {
        this.areaParams = areaParams;
        mTvVehicleAdress.setText(areaParams.getAddress());
    }

    //点击空白处时让根布局获取焦点，使输入框失焦并触发范围校验
    private void setupTouchFocus() {
        // Giving focus to the root takes it away from any EditText. That fires the EditText's blur
        // listener, which clamps its value.
        mllRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mllRoot.setFocusable(true);
                mllRoot.setFocusableInTouchMode(true);
                mllRoot.requestFocus();
                // Returning false leaves the touch unconsumed, so normal touch handling is not
                // blocked.
                return false;
            }
        });
    }

    private void saveCarPrice() {
        // Moving focus before reading fields makes the focused input clamp first. For example,
        // with a one-way range of 100 to 500, typing 600 and tapping save turns the text into
        // "500.0" before it is parsed. This only works for fields whose listener was bound.
        mllRoot.setFocusable(true);
        mllRoot.setFocusableInTouchMode(true);
        mllRoot.requestFocus();
        if (validateInput()) {
            List<Float> overKiloMeters = new ArrayList<>();
            // validateInput only checks that fields are non-empty, so these parses rely on each
            // field holding numeric text.
            float oneWayMoney = Float.parseFloat(mEtOneWayMoney.getText().toString());
            // The three rates are read from the TextViews' text. The tag that getRateValue uses is
            // not read here.
            float dayReturnRate = Float.parseFloat(mTvDayReturnRate.getText().toString());
            float nextDayReturnRate = Float.parseFloat(mTvNextDayReturnRate.getText().toString());
            float fullDayRate = Float.parseFloat(mTvFullDayRate.getText().toString());

            float emptyDriving = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
            float overTimeMoney = Float.parseFloat(mEtOverTimeMoney.getText().toString());
            float roadandbridge = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());

            float kiloMeterMoney1 = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
            float kiloMeterMoney2 = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
            float kiloMeterMoney3 = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
            float kiloMeterMoney4 = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
            float kiloMeterMoney5 = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
            float kiloMeterMoney6 = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());

            // The list keeps tier order 1 to 6, matching the six distance labels. It is sent as
            // one JSON string rather than six parameters.
            overKiloMeters.add(kiloMeterMoney1);
            overKiloMeters.add(kiloMeterMoney2);
            overKiloMeters.add(kiloMeterMoney3);
            overKiloMeters.add(kiloMeterMoney4);
            overKiloMeters.add(kiloMeterMoney5);
            overKiloMeters.add(kiloMeterMoney6);

            String kiloMeters = JsonUtils2.toJson(overKiloMeters);
            showLoadingDialog();
            // areaParams is non-null here because validateInput checked it. carType is at least 1
            // because validateInput rejected 0.
            XbcClient.setCarPrice(carsGid, oneWayMoney,
                    dayReturnRate, nextDayReturnRate, fullDayRate, emptyDriving, overTimeMoney,
                    kiloMeters, areaParams.getAddress(), areaParams.getLocation(), areaParams.getProvinceId(),
                    areaParams.getCityId(), areaParams.getCountyId(), carType, roadandbridge, new EntityObserver<Object>() {
                        @Override
                        protected void onGot(Object result, String msg, int code) {
                            // Only code 1 counts as success. Any other code shows the server's
                            // message instead of the preview dialog.
                            if (code == 1) {
                                showSaveSuccessDialog();
                            } else showToastText(msg);
                        }

                        @Override
                        protected void onFailed(String errorMessage) {
                            // This failure path shows the error text as a toast. onFinished closes
                            // the loading dialog on both paths.
                            super.onFailed(errorMessage);
                            showToastText(errorMessage);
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
     * Checks run in a fixed order. The first empty field shows a toast and stops the check, so
     * only one prompt appears at a time. Only presence is checked: number format and range come
     * from the blur clamps.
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

        // A zero carType and an empty type label both show the same "choose type" prompt.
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
        // The vehicle location is checked last, after all the money fields.
        if (areaParams == null) {
            showToastText("请选择车辆位置");
            return false;
        }
        return true;
    }


    private void openSimulationPrice() {
        if (carItem != null) {
            // finish runs after startActivity, so the preview replaces this screen and back does
            // not return here.
            startActivity(TrusteeShipSimulationPriceActivity.createIntentWithVehicle(this, carItem));
            finish();
        }
    }

    /**
     * Zero counts as unset. It clears both the tag and the text, so getRateValue returns 0 and the
     * picker then starts from the range minimum. Any other value is stored as a Float tag and
     * shown as text, for example 1.5f shows "1.5".
     */
    final void setRateText(TextView view, float value) {
        if (value == 0) {
            view.setTag(null);
            view.setText(null);
        } else {
            view.setTag(value);
            view.setText(value + "");
        }
    }

    /**
     * Any tag that is not a Float reads as 0, including a missing one. The picker and the one-way
     * total code both treat 0 as "no rate chosen".
     */
    float getRateValue(TextView view) {
        if (view.getTag() instanceof Float) {
            return (float) view.getTag();
        }
        return 0;
    }

    //路桥费
    private void bindRoadBridgeRange(float min, float max) {
        // Setting the listener replaces the earlier one, so calling this again with a new type's
        // bounds makes the new limits take effect. For example, with min 10 and max 50, leaving
        // the field at 80 rewrites it to "50.0". An empty field is left alone and caught by
        // validateInput.
        mEtRoadBridgeMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {//失去焦点
                if (!TextUtils.isEmpty(mEtRoadBridgeMoney.getText().toString())) {
                    Float value = Float.parseFloat(mEtRoadBridgeMoney.getText().toString());
                    if (value > max) {
                        mEtRoadBridgeMoney.setText(String.valueOf(max));
                    } else if (value < min) {
                        mEtRoadBridgeMoney.setText(String.valueOf(min));
                    }
                }
            }
        });
    }

    //空驶费用
    private void bindEmptyDriveRange(float min, float max) {
        // Works the same way as the road-bridge clamp. Each call replaces the earlier listener, so
        // the latest bounds win. A value inside the range is left exactly as typed.
        mEtEmptyDriveMoney.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {//失去焦点
                if (!TextUtils.isEmpty(mEtEmptyDriveMoney.getText().toString())) {
                    Float value = Float.parseFloat(mEtEmptyDriveMoney.getText().toString());
                    if (value > max) {
                        mEtEmptyDriveMoney.setText(String.valueOf(max));
                    } else if (value < min) {
                        mEtEmptyDriveMoney.setText(String.valueOf(min));
                    }
                }
            }
        });
    }

    private void applyCarPrice(TrusteeShipCarPriceEntity carPriceEntity) {
        // Missing tables keep the current lists, which start empty. onItemChecked then cannot
        // switch limits by type and keeps the bounds set below.
        if (carPriceEntity.range_empty_driving_money != null) {//车辆类型对应空驶费
            this.emptyDriveRangeEntities = carPriceEntity.range_empty_driving_money;
        }
        if (carPriceEntity.range_road_and_bridge_money != null) {//车辆类型对应路桥费
            this.roadBridgeRangeEntities = carPriceEntity.range_road_and_bridge_money;
        }

        // Taking the type from the server lets a stored vehicle pass validateInput without opening
        // the type dialog.
        this.carType = carPriceEntity.car_type;

        mTvRoadBridgeType.setText(carPriceEntity.car_type_name);
        mTVRangeRoadBridge.setText(carPriceEntity.car_type_tip);

        // These bounds come straight from the entity as numbers. In onItemChecked the per-type
        // rows instead hold text that has to be parsed.
        bindRoadBridgeRange(carPriceEntity.min_road_and_bridge_money
                , carPriceEntity.max_road_and_bridge_money);

        bindEmptyDriveRange(carPriceEntity.min_empty_driving_money
                , carPriceEntity.max_empty_driving_money);
        mTVRangeEmptyDrive.setText(carPriceEntity.tip_empty_driving_money);
    }

    private void loadCarPrice(String carsGid) {
        showLoadingDialog();
        // This runs only from the base-config callback, so the range listeners from
        // applyBaseConfig are already in place when this result arrives.
        XbcClient.xbcCarPriceDetail(carsGid, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity carPriceEntity, String msg, int code) {
                if (carPriceEntity != null) {
                    applyCarPrice(carPriceEntity);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    private void applyBaseConfig(TeusteeShipCarBaseConfigEntity carBaseConfig) { //应用后台下发的报价配置
        // The vehicle summary kept here is what the quote preview opens with after a successful
        // save.
        carItem = new TrusteeShipCarItemEntity(carsGid, carBaseConfig.plate_number,
                carBaseConfig.vehicle_model, carBaseConfig.seat_number_just);

        // The values of configs 03 to 07 are each parsed into a [min, max] list. A value of
        // [100,500] gives element 0 = 100.0 as the minimum and element 1 = 500.0 as the maximum.
        this.oneWayRanges = JsonUtils2.toList(carBaseConfig.quotation_custody_config_03.values, Float.class);//单程范围

        this.dayReturnRanges = JsonUtils2.toList(carBaseConfig.quotation_custody_config_04.values, Float.class);//当天往返范围

        this.nextDayReturnRanges = JsonUtils2.toList(carBaseConfig.quotation_custody_config_05.values, Float.class);//隔天往返范围

        this.fullDayRanges = JsonUtils2.toList(carBaseConfig.quotation_custody_config_06.values, Float.class);//包天范围

        this.overTimeRanges = JsonUtils2.toList(carBaseConfig.quotation_custody_config_07.values, Float.class);//超时费用

        // The over-kilometre price range is used only when the config has exactly two inner lists,
        // and it is the second one. For example, [[0,0],[1.5,3]] gives 1.5 to 3. Any other shape
        // leaves the list empty, so the six tier inputs get no clamp.
        List<List<Float>> overKilometers = parseFloatLists(carBaseConfig.current_cars_config.values);
        if (overKilometers.size() == 2) {
            this.overKiloMeterRanges = overKilometers.get(1);//超公里费用范围
        }

        // Needs exactly six distance tiers, or none of the six labels change. Tiers one to five
        // need at least two numbers, and [0,30] shows "0 ~ 30公里：". The sixth needs exactly one
        // number, and [200] shows "> 200公里:".
        List<List<Integer>> overKiloMeterLists = parseIntLists(carBaseConfig.quotation_custody_config_12.values);

        if (overKiloMeterLists.size() == 6) {

            if (overKiloMeterLists.get(0).size() > 1) {
                mTvOverKiloMeter1.setText(overKiloMeterLists.get(0).get(0) + " ~ " + overKiloMeterLists.get(0).get(1) + "公里：");
            }
            if (overKiloMeterLists.get(1).size() > 1) {
                mTvOverKiloMeter2.setText(overKiloMeterLists.get(1).get(0) + " ~ " + overKiloMeterLists.get(1).get(1) + "公里：");
            }
            if (overKiloMeterLists.get(2).size() > 1) {
                mTvOverKiloMeter3.setText(overKiloMeterLists.get(2).get(0) + " ~ " + overKiloMeterLists.get(2).get(1) + "公里：");
            }
            if (overKiloMeterLists.get(3).size() > 1) {
                mTvOverKiloMeter4.setText(overKiloMeterLists.get(3).get(0) + " ~ " + overKiloMeterLists.get(3).get(1) + "公里：");
            }
            if (overKiloMeterLists.get(4).size() > 1) {
                mTvOverKiloMeter5.setText(overKiloMeterLists.get(4).get(0) + " ~ " + overKiloMeterLists.get(4).get(1) + "公里：");
            }
            if (overKiloMeterLists.get(5).size() == 1) {
                mTvOverKiloMeter6.setText("> " + overKiloMeterLists.get(5).get(0) + "公里:");
            }

        }


        // The one-way field is the base for the three derived totals. After clamping, it re-reads
        // the field text, so each total uses the clamped value.
        if (oneWayRanges.size() >= 2) {//单程报价基础金额配置    quotation_custody_config_03
            mTVRangeOneWay.setText(PriceLabelUtils.formatYuanRange(oneWayRanges.get(0), oneWayRanges.get(1)));
            mEtOneWayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {//失去焦点
                        if (!TextUtils.isEmpty(mEtOneWayMoney.getText().toString())) {
                            Float value = Float.parseFloat(mEtOneWayMoney.getText().toString());
                            Float min = oneWayRanges.get(0);
                            Float max = oneWayRanges.get(1);
                            if (value > max) {
                                mEtOneWayMoney.setText(String.valueOf(max));
                            } else if (value < min) {
                                mEtOneWayMoney.setText(String.valueOf(min));
                            }
                            // A total is recomputed only when its rate is set. For example, a rate
                            // of 2.0 and a one-way price of 150 give 300. This is rounded half-up
                            // to two decimals through BigDecimal and shown as "300.0元", because
                            // float formatting drops trailing zeros. The totals update only when
                            // this field loses focus.
                            if (getRateValue(mTvDayReturnRate) != 0) {//当天往返
                                float total = getRateValue(mTvDayReturnRate) * (Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                BigDecimal bigDecimal = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
                                mTvDayReturnMoney.setText(bigDecimal.floatValue() + "元");
                            }
                            if (getRateValue(mTvNextDayReturnRate) != 0) {//隔天往返
                                float total = getRateValue(mTvNextDayReturnRate) * (Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                BigDecimal bigDecimal = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
                                mTvNextDayReturnMoney.setText(bigDecimal.floatValue() + "元");
                            }
                            if (getRateValue(mTvFullDayRate) != 0) {//包天
                                float total = getRateValue(mTvFullDayRate) * (Float.parseFloat(mEtOneWayMoney.getText().toString()));
                                BigDecimal bigDecimal = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
                                mTvFullDayMoney.setText(bigDecimal.floatValue() + "元");
                            }
                        }
                    }
                }
            });
        }


        if (dayReturnRanges.size() >= 2) {//当天往返系数  quotation_custody_config_04
            mTVRangeDayReturn.setText(PriceLabelUtils.formatMultipleRange(dayReturnRanges.get(0), dayReturnRanges.get(1)));
            // The picker is bounded by the range and starts at the current rate, or at the minimum
            // when no rate is set. The result goes to a watcher created with this activity.
            mTvDayReturnRate.setOnClickListener(view -> PickerDialogs2.showMultiplierPicker(
                    this,
                    dayReturnRanges.get(0),
                    dayReturnRanges.get(1),
                    getRateValue(mTvDayReturnRate) == 0 ? dayReturnRanges.get(0) : getRateValue(mTvDayReturnRate),
                    new TrusteeShipSetDayReturnWatcher(this)));
        }
        if (nextDayReturnRanges.size() >= 2) {//隔天往返系数  quotation_custody_config_05
            mTVRangeNextDayReturn.setText(PriceLabelUtils.formatMultipleRange(nextDayReturnRanges.get(0), nextDayReturnRanges.get(1)));
            // This works like the same-day picker, but with the next-day range and its own
            // watcher.
            mTvNextDayReturnRate.setOnClickListener(view -> PickerDialogs2.showMultiplierPicker(
                    this,
                    nextDayReturnRanges.get(0),
                    nextDayReturnRanges.get(1),
                    getRateValue(mTvNextDayReturnRate) == 0 ? nextDayReturnRanges.get(0) : getRateValue(mTvNextDayReturnRate),
                    new TrusteeShipSetNextDayReturnWatcher(this)));
        }

            if (fullDayRanges.size() >= 2) {//包天系数   quotation_custody_config_06
                mTVRangeFullDay.setText(PriceLabelUtils.formatMultipleRange(fullDayRanges.get(0), fullDayRanges.get(1)));
                // This works like the other two rate pickers, using the full-day range and
                // watcher.
                mTvFullDayRate.setOnClickListener(view -> PickerDialogs2.showMultiplierPicker(
                        this,
                        fullDayRanges.get(0),
                        fullDayRanges.get(1),
                        getRateValue(mTvFullDayRate) == 0 ? fullDayRanges.get(0) : getRateValue(mTvFullDayRate),
                        new TrusteeShipSetFullDayWatcher(this)));
            }
            //超时费  quotation_custody_config_07
            if (overTimeRanges.size() >= 2) {
                mTVRangeOverTimey.setText(PriceLabelUtils.formatYuanRange(overTimeRanges.get(0), overTimeRanges.get(1)));
                // This clamps the overtime fee on blur into [min, max] of config 07, in the same
                // way as the one-way field, but no totals depend on it.
                mEtOverTimeMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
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


            //超公里费用
            if (overKiloMeterRanges.size() >= 2) {
                // All six tier inputs share this one [min, max] range. Tier 6 accepts the same
                // prices as tier 1.
                mTVRangeOverKilometer.setText(PriceLabelUtils.formatYuanRange(overKiloMeterRanges.get(0), overKiloMeterRanges.get(1)) + "，无需计入路桥费");
                mEtOverKiloMeterMoney1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney1.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney1.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney2.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney2.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney3.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney3.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney4.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney4.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney5.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney5.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {//失去焦点
                            if (!TextUtils.isEmpty(mEtOverKiloMeterMoney6.getText().toString())) {
                                Float value = Float.parseFloat(mEtOverKiloMeterMoney6.getText().toString());
                                Float min = overKiloMeterRanges.get(0);
                                Float max = overKiloMeterRanges.get(1);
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
     * 解析字符串为 List<List<Float>>
     * 示例格式: [[0,20],[20,60],[60,100]]
     */
    public List<List<Float>> parseFloatLists(String data) {
        List<List<Float>> result = new ArrayList<>();
        try {
            // Any exception during parsing is caught, and the inner lists completed before it are
            // returned. Bad or missing input therefore gives a short or empty list instead of an
            // error, and the callers treat that as "not configured".
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Float> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    // Numbers are read as double and narrowed to float. "[[0,20],[20,60]]" becomes
                    // [[0.0,20.0],[20.0,60.0]].
                    double val = innerArray.getDouble(j);
                    innerList.add((float) val);
                }
                result.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析字符串为 List<List<Integer>>
     * 示例格式: [[0,20],[20,60],[60,100]]
     */
    public List<List<Integer>> parseIntLists(String data) {
        List<List<Integer>> result = new ArrayList<>();
        try {
            // This works like parseFloatLists but reads each element with getInt. The result is
            // used only to build the distance-tier labels, and an error again gives a partial or
            // empty list.
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray innerArray = jsonArray.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    int val = innerArray.getInt(j);
                    innerList.add(val);
                }
                result.add(innerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onItemChecked(CheckableItem item) {
        // Items of other classes are ignored. A car type sets carType, the label, and, where the
        // tables allow, new road-bridge and empty-drive limits.
        if (item instanceof TrusteeShipCarTypes) {
            TrusteeShipCarTypes types = (TrusteeShipCarTypes) item;
            carType = types.getType();
            mTvRoadBridgeType.setText((types).getDes());

            // A table is used only when it has a row for each of the four positions. A shorter
            // table leaves both the tip text and the bounds from applyCarPrice in place.
            if (roadBridgeRangeEntities.size() >= 4) {
                mTVRangeRoadBridge.setText(roadBridgeRangeEntities.get(types.getPosition()).car_type_tip);
                // The row's bounds are text and are parsed here. Rebinding replaces the old blur
                // listener, so the next blur of the field clamps to this type's range.
                bindRoadBridgeRange(Float.parseFloat(roadBridgeRangeEntities.get(types.getPosition()).min_road_and_bridge_money),
                        Float.parseFloat(roadBridgeRangeEntities.get(types.getPosition()).max_road_and_bridge_money));
            }
            if (emptyDriveRangeEntities.size() >= 4) {
                mTVRangeEmptyDrive.setText(emptyDriveRangeEntities.get(types.getPosition()).tip_empty_driving_money);
                // The same row lookup is used for empty driving, by position, so the second-class
                // type reads row 1 of this table.
                bindEmptyDriveRange(Float.parseFloat(emptyDriveRangeEntities.get(types.getPosition()).min_empty_driving_money),
                        Float.parseFloat(emptyDriveRangeEntities.get(types.getPosition()).max_empty_driving_money));
            }
        }
    }

    private void showSaveSuccessDialog() {
        // "放弃" closes the screen. "报价预览" opens the preview, and that path closes this screen too
        // when carItem exists.
        DialogHelper.showTwoButtonMessageDialog(this,
                "温馨提示", "车辆设置成功，是否报价预览",
                "放弃", v -> finish(),
                "报价预览", v -> openSimulationPrice()
        );
    }
}
