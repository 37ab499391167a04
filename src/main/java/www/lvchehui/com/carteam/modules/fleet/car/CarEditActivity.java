/*
 * Lets a user create or edit a car record for a fleet, then submits it for review. On start the
 * screen reads the fleet id and an optional car id from the launch intent. With no car id it
 * starts blank; otherwise it fetches the car's details and fills the form from them. Each photo
 * and document group is edited in its own sub-screen, launched for a result. The returned params
 * object is kept as the tag of that group's label. That tag is the only place the screen holds the
 * group's current value: submission, change detection and relaunching all read it back. The loaded
 * (or blank) detail entity is the baseline that the back button compares against before it asks
 * whether to discard changes.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.CarDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.CarCoverEntityParams;
import www.lvchehui.com.carteam.request.CarInnerEntityParams;
import www.lvchehui.com.carteam.request.CarOuterEntityParams;
import www.lvchehui.com.carteam.request.CarSubmitParams;
import www.lvchehui.com.carteam.request.DrivingLicenseEntityParams;
import www.lvchehui.com.carteam.request.PsgerInsuranceEntityParams;
import www.lvchehui.com.carteam.request.RoadTransportEntityParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CarEditActivity extends SimpleActivity {
    /**
     * Each request code is distinct so that onActivityResult can route a returned intent to the
     * matching sub-screen's parser; two groups sharing a code would have one parse the other's
     * result.
     */
    private static final int REQUEST_CODE_PSGER = 1000;
    private static final int REQUEST_CODE_DRIVING = 1001;
    private static final int REQUEST_CODE_ROAD_TRANSPORT = 1002;
    private static final int REQUEST_CODE_CAR_INNER = 1003;
    private static final int REQUEST_CODE_CAR_OUTER = 1004;
    private static final int REQUEST_CODE_CAR_COVER = 1005;
    private static final String TAG = CarEditActivity.class.getSimpleName();
    @BindView(R.id.et_car_num)
    ClearEditText mEtCarNum;
    @BindView(R.id.et_seat_number_just)
    ClearEditText mEtSeatNumberJust;
    @BindView(R.id.et_seat_number_just_as)
    ClearEditText mEtSeatNumberJustAs;
    @BindView(R.id.et_vehicle_color)
    ClearEditText mEtVehicleColor;
    @BindView(R.id.tv_registration_first)
    TextView mTvRegistrationFirst;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.tv_car_bg_wall)
    TextView mTvCarBgWall;
    @BindView(R.id.tv_passenger_premium)
    TextView mTvPassengerPremium;
    @BindView(R.id.tv_drive_licence_photo)
    TextView mTvDriveLicencePhoto;
    @BindView(R.id.tv_car_photos_out_side_photo)
    TextView mTvCarPhotosOutsidePhoto;
    @BindView(R.id.tv_car_photos_inner_photo)
    TextView mTvCarPhotosInnerPhoto;
    @BindView(R.id.et_vehicle_model)
    ClearEditText mEtVehicleModel;
    @BindView(R.id.tv_road_permit_photo)
    TextView mTvRoadPermitPhoto;

    /**
     * Set once in initViews from the launch extras; the two ids are sent with both the detail
     * query and the submission.
     */
    private String motorcadeId;
    private String carId;
    /**
     * Overwritten in initViews, where a missing extra gives true, so this false initial value is
     * not what the rest of the screen sees.
     */
    private boolean isDomestic = false;
    /**
     * Read only for the debug log in setupViews; it does not affect what the form allows.
     */
    private int checkStatus;
    /**
     * Baseline for change detection: a blank entity for a new car, the server's entity after a
     * successful load, or null if the load failed or has not finished.
     */
    private CarDetailEntity carDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_edit;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_car_edit);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The extra keys here must match the ones written in createIntentWithCarId, or the values
        // arrive as null, -1 or true.
        motorcadeId = getIntent().getStringExtra("extra_motorcade_id");
        carId = getIntent().getStringExtra("extra_car_id");
        checkStatus = getIntent().getIntExtra("extra_check_status", -1);
        isDomestic = getIntent().getBooleanExtra("extra_is_domestic", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled sub-screen is ignored, so the label keeps whatever tag it had before the
        // sub-screen was opened.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each case parses the result with the matching sub-screen's static helper, then passes it
        // to a show method, which stores it as the label's tag only if it is non-empty.
        switch (requestCode) {
            case REQUEST_CODE_PSGER:
                PsgerInsuranceEntityParams psgerInsuranceParams = PsgerInsuranceActivity.getParamsFromIntent(data);
                showPsgerInsuranceParams(psgerInsuranceParams);
                break;
            case REQUEST_CODE_DRIVING:
                DrivingLicenseEntityParams drivingLicenseParams = DrivingLicenseActivity.getParamsFromIntent(data);
                showDrivingLicenseParams(drivingLicenseParams);
                break;
            case REQUEST_CODE_ROAD_TRANSPORT:
                RoadTransportEntityParams roadTransportParams = RoadTransportActivity.parseParams(data);
                showRoadTransportParams(roadTransportParams);
                break;
            case REQUEST_CODE_CAR_INNER:
                CarInnerEntityParams carInnerParams = CarInnerActivity.parseParams(data);
                showCarInnerParams(carInnerParams);
                break;
            case REQUEST_CODE_CAR_OUTER:
                CarOuterEntityParams carOuterParams = CarOuterActivity.parseParams(data);
                showCarOuterParams(carOuterParams);
                break;
            case REQUEST_CODE_CAR_COVER:
                CarCoverEntityParams coverParams = CarCoverActivity.getParamsFromIntent(data);
                showCarCoverParams(coverParams);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Prompts only when some field differs from the baseline entity; with no baseline
        // isDataChanged reports no change, and the screen closes directly.
        if (isDataChanged()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_registration_first, R.id.tv_car_bg_wall, R.id.tv_car_photos_inner_photo
            , R.id.tv_car_photos_out_side_photo, R.id.tv_passenger_premium, R.id.tv_drive_licence_photo
            , R.id.tv_road_permit_photo, R.id.ll_passanger_premium, R.id.ll_road_permit_photo, R.id.btn_mark})
    public void onViewClicked(View view) {
        // Picking a date and each photo group are handled here; ids in the annotation with no case
        // below fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_registration_first:
                pickRegistrationFirst();
                break;

            case R.id.tv_car_bg_wall:
                openCarCoverActivity();
                break;
            case R.id.tv_car_photos_inner_photo:
                openCarInnerActivity();
                break;
            case R.id.tv_car_photos_outside_photo:
                openCarOuterActivity();
                break;
            case R.id.tv_passenger_premium:
                openPsgerInsuranceActivity();
                break;
            case R.id.tv_drive_licence_photo:
                openDrivingLicenseActivity();
                break;
            case R.id.tv_road_permit_photo:
                openRoadTransportActivity();
                break;

            case R.id.btn_mark:
                submitCar();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        mBtnMark.setText(R.string.submit_to_audit);

        LogUtils.logDebug(TAG, "onViewCreated: " + OrderDisplayHelper.auditStatusName(getCheckStatus()));
        // A new car gets an empty entity as its baseline, so isDataChanged compares the form
        // against blank values rather than bailing out on null.
        if (isNewCar()) {
            setCarDetail(new CarDetailEntity());
        } else {
            loadCarDetail();
        }
    }

    public CarDetailEntity getCarDetail() {
        return carDetail;
    }

    public void setCarDetail(CarDetailEntity carDetail) {
        this.carDetail = carDetail;
    }

    private CarCoverEntityParams getCarCoverParams() {
        // Returns the stored tag if the sub-screen has supplied one, else a fresh empty object;
        // callers therefore never receive null, and an unset group looks the same as an empty one.
        return mTvCarBgWall.getTag() != null && mTvCarBgWall.getTag() instanceof CarCoverEntityParams
                ? (CarCoverEntityParams) mTvCarBgWall.getTag() : new CarCoverEntityParams();
    }

    private String getCarId() {
        return carId;
    }

    private CarInnerEntityParams getCarInnerParams() {
        return mTvCarPhotosInnerPhoto.getTag() != null && mTvCarPhotosInnerPhoto.getTag() instanceof CarInnerEntityParams
                ? (CarInnerEntityParams) mTvCarPhotosInnerPhoto.getTag() : new CarInnerEntityParams();
    }

    private CarOuterEntityParams getCarOuterParams() {
        return mTvCarPhotosOutsidePhoto.getTag() != null && mTvCarPhotosOutsidePhoto.getTag() instanceof CarOuterEntityParams
                ?
                (CarOuterEntityParams) mTvCarPhotosOutsidePhoto.getTag() : new CarOuterEntityParams();
    }

    private int getCheckStatus() {
        return checkStatus;
    }

    private DrivingLicenseEntityParams getDrivingLicenseParams() {
        return mTvDriveLicencePhoto.getTag() != null && mTvDriveLicencePhoto.getTag() instanceof DrivingLicenseEntityParams
                ?
                (DrivingLicenseEntityParams) mTvDriveLicencePhoto.getTag() : new DrivingLicenseEntityParams();
    }

    private String getMotorcadeId() {
        return motorcadeId;
    }

    /**
     * Assembles the request from the current widget text and the label tags. An untouched photo
     * group contributes an empty params object, because the getters fall back to one when no tag
     * is set.
     */
    private CarSubmitParams buildSubmitParams() {
        CarSubmitParams entityParams = new CarSubmitParams();

        entityParams.motorcade_gid = getMotorcadeId();
        entityParams.cars_gid = getCarId();
        // The plate is read through OrderDisplayHelper.textOf while the other fields take the raw
        // text, so any normalisation done there applies to the plate only.
        entityParams.plate_number = OrderDisplayHelper.textOf(mEtCarNum);
        entityParams.vehicle_color = mEtVehicleColor.getText().toString();
        entityParams.vehicle_model = mEtVehicleModel.getText().toString();
        entityParams.seat_number_just = mEtSeatNumberJust.getText().toString();
        entityParams.seat_number_sum_as = mEtSeatNumberJustAs.getText().toString();
        entityParams.registration_first = getRegistrationFirstTime();

        entityParams.setCarCoverParams(getCarCoverParams());
        entityParams.setCarInnerParams(getCarInnerParams());
        entityParams.setCarOuterParams(getCarOuterParams());
        entityParams.setPsgerInsuranceParams(getPsgerInsuranceParams());
        entityParams.setDrivingLicenseParams(getDrivingLicenseParams());
        entityParams.setRoadTransportParams(getRoadTransportParams());
        return entityParams;
    }

    private PsgerInsuranceEntityParams getPsgerInsuranceParams() {
        return mTvPassengerPremium.getTag() != null && mTvPassengerPremium.getTag() instanceof PsgerInsuranceEntityParams
                ?
                (PsgerInsuranceEntityParams) mTvPassengerPremium.getTag() : new PsgerInsuranceEntityParams();
    }

    private String getRegistrationFirstTime() {
        // "0" is sent when no date was picked. Otherwise the displayed text is parsed back by
        // TimeUtils.parseYearMonthDay. The picker's date string must be in a format that it
        // accepts.
        return isRegistrationFirstEmpty() ? "0" : String.valueOf(TimeUtils.parseYearMonthDay(mTvRegistrationFirst.getText().toString()));
    }

    private RoadTransportEntityParams getRoadTransportParams() {
        return mTvRoadPermitPhoto.getTag() != null && mTvRoadPermitPhoto.getTag() instanceof RoadTransportEntityParams
                ?
                (RoadTransportEntityParams) mTvRoadPermitPhoto.getTag() : new RoadTransportEntityParams();
    }

    private boolean isNewCar() {
        // A null or empty car id means creation; the same test chooses the event posted after a
        // successful submit.
        return TextUtils.isEmpty(getCarId());
    }

    private boolean isDataChanged() {
        boolean result = false;

        // Nothing to compare against when the car details could not be loaded
        if (getCarDetail() == null) {
            return false;
        }

        // The else-if chain stops at the first differing field and logs which one it was. Later
        // fields are not checked once one difference is found, since a single difference is enough
        // to prompt.
        if (OrderDisplayHelper.textChanged(getCarDetail().plate_number, mEtCarNum)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 车牌");
        } else if (OrderDisplayHelper.textChanged(getCarDetail().vehicle_model, mEtVehicleModel)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 车型");
        } else if (OrderDisplayHelper.intTextChanged(getCarDetail().seat_number_just, mEtSeatNumberJust)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 座位数");
        } else if (OrderDisplayHelper.intTextChanged(getCarDetail().seat_number_sum_as, mEtSeatNumberJustAs)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 座位数");
        } else if (OrderDisplayHelper.textChanged(getCarDetail().vehicle_color, mEtVehicleColor)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 颜色");
        } else if (OrderDisplayHelper.textChanged(formatRegistrationFirst(), mTvRegistrationFirst)) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 上牌时间");
        } else if (OrderDisplayHelper.paramsChanged(buildCarCoverParams(), getCarCoverParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 车辆封面");
        } else if (OrderDisplayHelper.paramsChanged(buildCarInnerParams(), getCarInnerParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 车辆内景");
        } else if (OrderDisplayHelper.paramsChanged(buildCarOuterParams(), getCarOuterParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 车辆外观");
        } else if (OrderDisplayHelper.paramsChanged(buildPsgerInsuranceParams(), getPsgerInsuranceParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 乘客险");
        } else if (OrderDisplayHelper.paramsChanged(buildDrivingLicenseParams(), getDrivingLicenseParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 行驶证");
        } else if (OrderDisplayHelper.paramsChanged(buildRoadTransportParams(), getRoadTransportParams())) {
            result = true;
            LogUtils.logDebug(TAG, "isDataChanged: 道路运输证");
        }

        return result;
    }

    private boolean validateInput() {
        // Checks run in form order and stop at the first failure, so the user sees one toast
        // naming the earliest missing or invalid field.
        if (TextUtils.isEmpty(mEtCarNum.getText())) {
            showToast("请输入车牌号");
            return false;
        } else if (isDomestic && !EditTextUtils.isPlateNumber(mEtCarNum.getText().toString())) {
            showToast("请输入正确的车牌号");
            return false;
        } else if (isDomestic && !checkPlateNumber(mEtCarNum.getText().toString()).equals("success")) {
            showToast("请输入正确的车牌号");
            return false;
        } else if (!isDomestic && mEtCarNum.getText().toString().length() < 5) {
            showToast("请输入正确的车牌号");
            return false;
        } else if (TextUtils.isEmpty(mEtVehicleModel.getText())) {
            showToast("请输入车型");
            return false;
        } else if (TextUtils.isEmpty(mEtSeatNumberJust.getText())) {
            showToast("请输入实际座位数");
            return false;
        } else if (TextUtils.isEmpty(mEtSeatNumberJustAs.getText())) {
            showToast("请输入车型座位数");
            return false;
        } else if (TextUtils.isEmpty(mEtVehicleColor.getText())) {
            showToast("请输入车身颜色");
            return false;
        } else if (isRegistrationFirstEmpty()) {
            showToast("请选择首次上牌时间");
            return false;
        } else if (getCarCoverParams() == null || !getCarCoverParams().isNoEmpty()) {
            showToast("请上传车辆封面图标");
            return false;
        } else if (getCarInnerParams() == null || !getCarInnerParams().isNoEmpty()) {
            showToast("请上传车辆内景");
            return false;
        } else if (getCarOuterParams() == null || !getCarOuterParams().isNoEmpty()) {
            showToast("请上传车辆外观");
            return false;
        }

        return true;
    }

    private boolean isRegistrationFirstEmpty() {
        return TextUtils.isEmpty(mTvRegistrationFirst.getText());
    }

    private void loadCarDetail() {
        // The busy message stays up until onFinished dismisses it. If the query fails, updateViews
        // is never called, so carDetail stays null and the form keeps its empty values.
        showBusyMessage();
        XbcClient.carQuery(getMotorcadeId(), getCarId(), new EntityObserver<CarDetailEntity>() {
            @Override
            protected void onGot(CarDetailEntity entity, String message, int code) {
                updateViews(entity);
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    private void openCarCoverActivity() {
        // Each sub-screen is launched with the params currently held by its label, so it opens
        // showing the last returned or loaded value rather than starting empty.
        startActivityForResult(CarCoverActivity.newIntent(this, getCarCoverParams()), REQUEST_CODE_CAR_COVER);
    }

    private void openCarInnerActivity() {
        startActivityForResult(CarInnerActivity.getStartIntent(this, getCarInnerParams()), REQUEST_CODE_CAR_INNER);
    }

    private void openCarOuterActivity() {
        startActivityForResult(CarOuterActivity.getStartIntent(this, getCarOuterParams()), REQUEST_CODE_CAR_OUTER);
    }

    private void openDrivingLicenseActivity() {
        startActivityForResult(DrivingLicenseActivity.newIntent(this, getDrivingLicenseParams()), REQUEST_CODE_DRIVING);
    }

    private void openPsgerInsuranceActivity() {
        startActivityForResult(PsgerInsuranceActivity.newIntent(this, getPsgerInsuranceParams()), REQUEST_CODE_PSGER);
    }

    private void openRoadTransportActivity() {
        startActivityForResult(RoadTransportActivity.createIntent(this, getRoadTransportParams()), REQUEST_CODE_ROAD_TRANSPORT);
    }

    private void pickRegistrationFirst() {
        // The chosen date string goes straight into the text view; no separate field holds it, so
        // the emptiness check and submission both read the displayed text.
        PickerDialogs.showBirthdayPicker(this, new PickerDialogs.DateCallback() {
            @Override
            public void onDateSelected(String date) {
                setRegistrationFirst(date);
            }
        });
    }

    private void submitCar() {
        if (!validateInput()) {
            return;
        }

        showBusyMessage();
        // The button stays disabled while the request is in flight, which stops a second tap from
        // sending a duplicate submission; onFinished enables it again.
        mBtnMark.setEnabled(false);
        CarSubmitParams params = buildSubmitParams();
        XbcClient.carSubmit(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
                mBtnMark.setEnabled(true);
            }

            @Override
            protected void onGot(Object o, String message, int code) {
                // Listeners receive CAR_ADD when there was no car id and CAR_EDIT otherwise; then
                // the screen closes without the unsaved-changes prompt, because finish bypasses
                // onBackPressed.
                postEvent(isNewCar() ? EventType.CAR_ADD : EventType.CAR_EDIT);
                finish();
            }
        });
    }

    private String checkPlateNumber(String plateNumber) {
        // Province abbreviation, one letter, then 4 to 7 letters or digits
        String format = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]{1}[A-Za-z]{1}[0-9A-Za-z]{4,7}$";
        Pattern p = Pattern.compile(format);
        Matcher m = p.matcher(plateNumber);
        // Callers compare the result against the literal "success", so both strings must stay in
        // step with validateInput.
        return m.matches() ? "success" : "fail";
    }

    private void setRegistrationFirst(String date) {
        mTvRegistrationFirst.setText(date);
    }

    private CarCoverEntityParams buildCarCoverParams() {
        return getCarDetail() == null ? new CarCoverEntityParams() :
                new CarCoverEntityParams(getCarDetail().car_xingxiang_img);
    }

    private CarInnerEntityParams buildCarInnerParams() {
        // Interior and exterior photos both come from car_photos_url, so when that is null both
        // fall back to empty params and are not shown as uploaded.
        return getCarDetail() == null || getCarDetail().car_photos_url == null ?
                new CarInnerEntityParams() :
                new CarInnerEntityParams(getCarDetail().car_describe, getCarDetail().car_photos_url.in);
    }

    private CarOuterEntityParams buildCarOuterParams() {
        return getCarDetail() == null || getCarDetail().car_photos_url == null ?
                new CarOuterEntityParams() :
                new CarOuterEntityParams(getCarDetail().car_photos_url.out);
    }

    private DrivingLicenseEntityParams buildDrivingLicenseParams() {
        return getCarDetail() != null ?
                new DrivingLicenseEntityParams(getCarDetail().drive_licence_number, getCarDetail().drive_licence_url) :
                new DrivingLicenseEntityParams();
    }

    private PsgerInsuranceEntityParams buildPsgerInsuranceParams() {
        return getCarDetail() != null ?
                new PsgerInsuranceEntityParams(getCarDetail().passanger_premium, getCarDetail().passanger_premium_url) :
                new PsgerInsuranceEntityParams();
    }

    private String formatRegistrationFirst() {
        // No null check here: it must only be called while carDetail is set. Both callers
        // guarantee this, isDataChanged by returning early on null and updateViews by setting the
        // entity first.
        return TimeUtils.formatDateFromSeconds(getCarDetail().registration_first);
    }

    private RoadTransportEntityParams buildRoadTransportParams() {
        return getCarDetail() != null ?
                new RoadTransportEntityParams(getCarDetail().road_transport_number, getCarDetail().manage_scope, getCarDetail().road_transport_url) :
                new RoadTransportEntityParams();
    }

    private void showCarCoverParams(CarCoverEntityParams params) {
        // An empty params object leaves the label untouched, with no tag and its original text.
        // This is what keeps a loaded car with no cover photo in the "not uploaded" state.
        if (params.isNoEmpty()) {
            mTvCarBgWall.setTag(params);
            mTvCarBgWall.setText(getString(R.string.uploaded));
        }
    }

    private void showCarInnerParams(CarInnerEntityParams params) {
        if (params.isNoEmpty()) {
            mTvCarPhotosInnerPhoto.setTag(params);
            mTvCarPhotosInnerPhoto.setText(R.string.uploaded);
        }
    }

    private void showCarOuterParams(CarOuterEntityParams params) {
        if (params.isNoEmpty()) {
            mTvCarPhotosOutsidePhoto.setTag(params);
            mTvCarPhotosOutsidePhoto.setText(R.string.uploaded);
        }
    }

    private void showDrivingLicenseParams(DrivingLicenseEntityParams params) {
        if (params.isNoEmpty()) {
            mTvDriveLicencePhoto.setTag(params);
            mTvDriveLicencePhoto.setText(R.string.uploaded);
        }
    }

    private void showPsgerInsuranceParams(PsgerInsuranceEntityParams params) {
        if (params.isNoEmpty()) {
            mTvPassengerPremium.setTag(params);
            mTvPassengerPremium.setText(R.string.uploaded);
        }
    }

    private void showRoadTransportParams(RoadTransportEntityParams params) {
        if (params.isNoEmpty()) {
            mTvRoadPermitPhoto.setTag(params);
            mTvRoadPermitPhoto.setText(R.string.uploaded);
        }
    }

    private void updateViews(CarDetailEntity entity) {
        // A success with no entity leaves the form as it was and carDetail null, the same as a
        // failed load.
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateViews: entity 为空");
            return;
        }
        // The entity is stored before the views are filled, because formatRegistrationFirst and
        // the build methods below read it through getCarDetail.
        setCarDetail(entity);

        // Text fields are overwritten only when the server sent a value, so an empty value keeps
        // the widget's hint visible.
        if (!TextUtils.isEmpty(entity.plate_number)) {
            mEtCarNum.setText(entity.plate_number);
        }
        if (!TextUtils.isEmpty(entity.vehicle_model)) {
            mEtVehicleModel.setText(entity.vehicle_model);
        }
        // Seat counts are set unconditionally, unlike the text fields, so whatever value the
        // entity holds is always shown.
        mEtSeatNumberJust.setText(String.valueOf(entity.seat_number_just));
        mEtSeatNumberJustAs.setText(String.valueOf(entity.seat_number_sum_as));
        if (!TextUtils.isEmpty(entity.vehicle_color)) {
            mEtVehicleColor.setText(entity.vehicle_color);
        }

        setRegistrationFirst(formatRegistrationFirst());

        // Each group is rebuilt from the entity and stored as its label's tag. Relaunching a
        // sub-screen, or submitting unchanged, therefore resends the server's current values.
        showCarCoverParams(buildCarCoverParams());
        showCarInnerParams(buildCarInnerParams());
        showCarOuterParams(buildCarOuterParams());
        showPsgerInsuranceParams(buildPsgerInsuranceParams());
        showDrivingLicenseParams(buildDrivingLicenseParams());
        showRoadTransportParams(buildRoadTransportParams());
    }

    public static Intent createIntent(Context context, String motorcadeId, int checkStatus, boolean isDomestic) {
        // A null car id makes isNewCar true in the launched screen, so it starts from a blank
        // entity instead of querying the server.
        return createIntentWithCarId(context, motorcadeId, null, checkStatus, isDomestic);
    }

    public static Intent createIntentWithCarId(Context context, String motorcadeId, String carId, int checkStatus, boolean isDomestic) {
        Intent i = new Intent(context, CarEditActivity.class);
        i.putExtra("extra_motorcade_id", motorcadeId);
        i.putExtra("extra_car_id", carId);
        i.putExtra("extra_check_status", checkStatus);
        i.putExtra("extra_is_domestic", isDomestic);
        return i;
    }
}
