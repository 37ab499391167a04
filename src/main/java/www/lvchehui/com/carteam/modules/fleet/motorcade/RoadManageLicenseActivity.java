/*
 * Lets the user enter a road management license number and attach a photo, then hands both back to
 * the caller as a RoadManageLicenseEntityParams result. A caller opens it with createIntent and
 * reads the answer with getParamsFromIntent, and one extra key carries the data in both
 * directions. initViews stores the incoming params, and setupViews prefills the screen from them.
 * The photo's only state is the String tag on mIvPhoto. Save checks that both values are present,
 * and back shows an exit dialog while the fields differ from what was passed in.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.app.Activity;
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
import www.lvchehui.com.carteam.request.RoadManageLicenseEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class RoadManageLicenseActivity extends SimplePhotoTakeActivity {
    private static final String TAG = RoadManageLicenseActivity.class.getSimpleName();
    /**
     * The same key is used for the launching intent and the result intent, so the caller writes
     * and reads one name.
     */
    private static final String EXTRA_ROAD_MANAGE_LICENSE_PARAMS = "extra_road_manage_license_params";

    @BindView(R.id.et_road_manage_license_num)
    ClearEditText mEtRoadManageLicenseNum;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_take_select)
    Button mBtnTakeSelect;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * Holds the values the screen was opened with; it is null when the caller passed none, and it
     * is the baseline that hasChanges compares against.
     */
    private RoadManageLicenseEntityParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_road_manage_license;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_road_manage_license);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getSerializableExtra returns null when the extra is absent, which is why isParamsEmpty
        // and setParams check for null.
        params = (RoadManageLicenseEntityParams) getIntent().getSerializableExtra(EXTRA_ROAD_MANAGE_LICENSE_PARAMS);
    }

    @Override
    public void onBackPressed() {
        // Closing without a dialog happens only when neither the number nor the photo differs from
        // the starting values.
        if (hasChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onImageUrlReceived(String imageUrl) {
        // A new URL replaces both the tag and the shown image; an empty URL is ignored by
        // showPhoto, so the old photo stays.
        showPhoto(imageUrl);
    }

    @OnClick({R.id.iv_photo, R.id.btn_take_select, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Tapping the photo passes on the current URL, which is "" when no photo has been
                // set.
                onPhotoPathChanged(getPhotoUrl());
                break;
            case R.id.btn_take_select:
                openPhotoSheet();
                break;

            case R.id.btn_mark:
                submit();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The shared action button is relabelled to say save on this screen.
        mBtnMark.setText(R.string.action_save);

        setParams(getIntentParams());
    }

    private boolean hasChanges() {
        // The number is checked first, and the photo is not checked when the number has already
        // changed.
        return isLicenseNumberChanged() || isPhotoChanged();
    }

    /**
     * With no starting params, any typed text counts as a change. Otherwise the two strings are
     * compared: opened with "A1" and still "A1" gives false, but edited to "A12" gives true.
     */
    private boolean isLicenseNumberChanged() {
        if (isParamsEmpty()) {
            return !isLicenseNumberEmpty();

        } else {
            return !TextUtils.equals(getIntentParams().getRoad_manage_license_number(), getLicenseNumber());
        }
    }

    private boolean isPhotoChanged() {
        // Uses the same rule as the number check, comparing the URL held in the tag with the
        // starting URL.
        if (isParamsEmpty()) {
            return !isPhotoEmpty();

        } else {
            return !TextUtils.equals(getIntentParams().getRoad_manage_licence_url(), getPhotoUrl());
        }
    }

    private void submit() {
        // On a failed check an error dialog is shown and the screen stays open with its input
        // kept.
        if (validateInput()) {
            returnResult();
        }
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Both values come from getters that turn empty input into "", so the result never carries
        // null for either of them.
        intent.putExtra(EXTRA_ROAD_MANAGE_LICENSE_PARAMS, new RoadManageLicenseEntityParams(getLicenseNumber(), getPhotoUrl()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static Intent createIntent(Context context, RoadManageLicenseEntityParams params) {
        Intent intent = new Intent(context, RoadManageLicenseActivity.class);
        intent.putExtra(EXTRA_ROAD_MANAGE_LICENSE_PARAMS, params);
        return intent;
    }

    public RoadManageLicenseEntityParams getIntentParams() {
        return params;
    }

    /**
     * Only a null intent yields a new empty params object; an intent without the extra still gives
     * null.
     */
    public static RoadManageLicenseEntityParams getParamsFromIntent(Intent intent) {
        if (intent != null) {
            return (RoadManageLicenseEntityParams) intent.getSerializableExtra(EXTRA_ROAD_MANAGE_LICENSE_PARAMS);
        }

        return new RoadManageLicenseEntityParams();
    }

    public void setParams(RoadManageLicenseEntityParams params) {
        // A null value is logged and ignored, so the fields keep whatever they already hold.
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }

        LogUtils.logDebug(TAG, "setParams: " + params);
        // Empty values are skipped, so existing text or an existing photo is not overwritten with
        // blanks.
        if (!TextUtils.isEmpty(params.getRoad_manage_license_number())) {
            mEtRoadManageLicenseNum.setText(params.getRoad_manage_license_number());
        }

        if (!TextUtils.isEmpty(params.getRoad_manage_licence_url())) {
            showPhoto(params.getRoad_manage_licence_url());
        }
    }

    private boolean validateInput() {
        // Either missing value gives the same generic message, and the format check below runs
        // only once both are present.
        if (isLicenseNumberEmpty() || isPhotoEmpty()) {
            showErrorDialog(getString(R.string.error_missing_input));
            return false;
        }

        // The length rule is delegated to OrderDisplayHelper.isTooShort, and the error message
        // names the field using the hint string passed to it.
        if (OrderDisplayHelper.isTooShort(getLicenseNumber())) {
            showErrorDialog(getString(R.string.error_input_format, getString(R.string.hint_vehicle_transport_license)));
            return false;
        }

        return true;
    }

    private boolean isParamsEmpty() {
        // Params that are present but report isNoEmpty() as false are treated like no params, so
        // any input then counts as a change.
        return getIntentParams() == null || !getIntentParams().isNoEmpty();
    }

    private String getLicenseNumber() {
        return isLicenseNumberEmpty() ? "" : mEtRoadManageLicenseNum.getText().toString();
    }

    private boolean isLicenseNumberEmpty() {
        return TextUtils.isEmpty(mEtRoadManageLicenseNum.getText());
    }

    private String getPhotoUrl() {
        // A missing tag, or a tag that is not a String, reads as "" and so counts as no photo.
        return mIvPhoto.getTag() != null && (mIvPhoto.getTag() instanceof String) ? (String) mIvPhoto.getTag() : "";
    }

    private boolean isPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoUrl());
    }

    // The photo's URL is kept in the view's tag so it can be read back later.
    private void showPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            mIvPhoto.setTag(path);
            XUtilsClient.bindImage(mIvPhoto, path);
        }
    }
}
