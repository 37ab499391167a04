/*
 * Edits a driving-licence number and front and back photos, seeded from params passed in the
 * intent and returned through setResult. Each photo's URL is kept as its ImageView's tag, and
 * getPhotoUrl reads that tag back as the form's state. Before the photo sheet opens, photoType
 * records which side is being taken, so onImageUrlReceived can route the URL to the right view.
 * Back press compares the current values with the initial params and shows an exit dialog if any
 * differ. The complete button validates and then returns a new params object.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimplePhotoTakeActivity;
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.request.DrivingLicenseEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DrivingLicenseActivity extends SimplePhotoTakeActivity {

    private static final String TAG = DrivingLicenseActivity.class.getSimpleName();
    /**
     * These two constants serve both as photoType values and as selectors in getPhotoUrl and
     * loadPhotoByType.
     */
    private static final int PHOTO_FRONT = 1;
    private static final int PHOTO_BACK = 2;
    private DrivingLicenseEntityParams params;
    /**
     * Starts at 0, which matches neither side, so an image received before any take-photo click is
     * not loaded anywhere.
     */
    private int photoType;    

    @BindView(R.id.et_driving_license_num)
    ClearEditText mEtDrivingLicenseNum;
    @BindView(R.id.iv_photo_front)
    ImageView mIvPhotoFront;
    @BindView(R.id.iv_photo_back)
    ImageView mIvPhotoBack;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * Any one of number, front photo or back photo differing from the initial params counts as
     * unsaved.
     */
    private boolean hasUnsavedChanges() {
        return isNumberChanged() || isFrontPhotoChanged() || isBackPhotoChanged();
    }    

    /**
     * Checks for empty fields before the length check. For example, a number with both photos set
     * but no back photo shows empty_hint, and the length check is never reached.
     */
    private boolean validate() {
        if (isNumberEmpty() || isFrontPhotoEmpty() || isBackPhotoEmpty()) {
            showErrorDialog(getString(R.string.empty_hint));
            return false;
        } else if (OrderDisplayHelper.isTooShort(getNumber())) {
            showErrorDialog(getString(R.string.check_length_hint, getString(R.string.driving_certificate)));
            return false;
        } else {
            return true;
        }
    }

    /**
     * With no initial data, any photo counts as a change; otherwise the tag URL is compared with
     * the initial front URL.
     */
    private boolean isFrontPhotoChanged() {
        if (isParamsEmpty()) {
            return !isFrontPhotoEmpty();
        } else {
            return !TextUtils.equals(getIntentParams().getDrive_licence_url_front(), getPhotoUrl(PHOTO_FRONT));
        }
    }

    private boolean isFrontPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoUrl(PHOTO_FRONT));
    }

    private boolean isNumberChanged() {
        if (isParamsEmpty()) {
            return !isNumberEmpty();
        } else {
            // getNumber returns "" for an empty field, so an empty field compared with an empty
            // initial number counts as unchanged.
            return !TextUtils.equals(getIntentParams().getDrive_licence_number(), getNumber());
        }
    }

    private boolean isNumberEmpty() {
        return TextUtils.isEmpty(mEtDrivingLicenseNum.getText());
    }    

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("extra_driving_license_params", new DrivingLicenseEntityParams(
                getNumber(),
                getPhotoUrl(PHOTO_FRONT),
                getPhotoUrl(PHOTO_BACK)
        ));
        setResult(RESULT_OK, data);
        finish();
    }

    private void submit() {
        if (!validate()) return;

        returnResult();
    }    

    public static Intent newIntent(Context context, DrivingLicenseEntityParams params) {
        Intent intent = new Intent(context, DrivingLicenseActivity.class);
        intent.putExtra("extra_driving_license_params", params);
        return intent;
    }   

    /**
     * Unknown types yield "", which the empty checks treat as no photo.
     */
    private String getPhotoUrl(int type) {
        switch (type) {
            case PHOTO_FRONT:
                return getUrlFromTag(mIvPhotoFront);
            case PHOTO_BACK:
                return getUrlFromTag(mIvPhotoBack);
            default:
                return "";
        }
    }

    private String getNumber() {
        return isNumberEmpty() ? "" : mEtDrivingLicenseNum.getText().toString();
    }    

    /**
     * Null params, and params whose isNoEmpty returns false, are both treated as having no initial
     * data.
     */
    private boolean isParamsEmpty() {
        return getIntentParams() == null || !getIntentParams().isNoEmpty();
    }

    private boolean isBackPhotoChanged() {
        if (isParamsEmpty()) {
            return !isBackPhotoEmpty();
        } else {
            return !TextUtils.equals(getIntentParams().getDrive_licence_url_back(), getPhotoUrl(PHOTO_BACK));
        }
    }

    private boolean isBackPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoUrl(PHOTO_BACK));
    }    

    @Override
    protected void onImageUrlReceived(String url) {
        loadPhotoByType(url, getPhotoType());
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driving_license;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.driving_person_info);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The change checks and setupViews read this field, which holds null when the extra is
        // absent.
        params = (DrivingLicenseEntityParams) getIntent().getSerializableExtra("extra_driving_license_params");
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_photo_front, R.id.take_front_photo, R.id.iv_photo_back, R.id.take_back_photo, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_front_photo:
                // Records which side the next image belongs to before the photo sheet opens.
                setPhotoType(PHOTO_FRONT);
                openPhotoSheet();    
                break;
            case R.id.take_back_photo:
                setPhotoType(PHOTO_BACK);
                openPhotoSheet();
                break;
            case R.id.iv_photo_front:
                // Tapping a photo passes its current URL, or "" if none, to onPhotoPathChanged.
                onPhotoPathChanged(getPhotoUrl(PHOTO_FRONT));
                break;
            case R.id.iv_photo_back:
                onPhotoPathChanged(getPhotoUrl(PHOTO_BACK));
                break;
            case R.id.btn_mark:
                submit();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.complete);
        setParams(getIntentParams());
    }

    public DrivingLicenseEntityParams getIntentParams() {
        return params;
    }

    public int getPhotoType() {
        return photoType;
    }    

    public static DrivingLicenseEntityParams getParamsFromIntent(Intent intent) {
        // A null intent gives empty params, while an intent without the extra gives null.
        return intent != null ? (DrivingLicenseEntityParams) intent.getSerializableExtra("extra_driving_license_params") : new DrivingLicenseEntityParams();
    }

    public void setParams(DrivingLicenseEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }
        
        // Only a non-empty number overwrites the field, so an empty one leaves the field as it is.
        if (!TextUtils.isEmpty(params.getDrive_licence_number())) {
            mEtDrivingLicenseNum.setText(params.getDrive_licence_number());
        }

        loadPhotoByType(params.getDrive_licence_url_front(), DrivingLicenseActivity.PHOTO_FRONT);
        loadPhotoByType(params.getDrive_licence_url_back(), DrivingLicenseActivity.PHOTO_BACK);
    }

    private void loadPhotoByType(String url, int type) {
        switch (type) {
            case PHOTO_FRONT:
                loadPhotoInto(url, mIvPhotoFront);
                break;
            case PHOTO_BACK:
                loadPhotoInto(url, mIvPhotoBack);
                break;
            default:
                break;
        }
    }

    private String getUrlFromTag(ImageView imageView) {
        // Returns "" when the tag is missing or is not a String.
        return imageView.getTag() != null && imageView.getTag() instanceof String ? (String) imageView.getTag() : "";
    }   

    private void loadPhotoInto(String url, ImageView target) {
        // An empty URL is ignored, so the view keeps its previous tag and image.
        if (TextUtils.isEmpty(url)) return;

        // The tag is set before the image loads, so the photo counts as present even if loading
        // fails.
        target.setTag(url);
        XUtilsClient.bindImage(target, url);
    }
}
