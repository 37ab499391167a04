/*
 * Lets the user edit a driver licence number and attach a licence photo, and returns both to the
 * caller as a DriverLicenseEntityParams under the same extra key it was opened with. initViews
 * reads the incoming params and setupViews puts them into the fields. The photo URL is stored only
 * as the image view's tag, which onImageUrlReceived sets through showPhoto. Pressing back compares
 * the current number and photo with the incoming params and shows an exit dialog if either
 * differs. The mark button validates both values and then finishes with RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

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
import www.lvchehui.com.carteam.request.DriverLicenseEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DriverLicenseActivity extends SimplePhotoTakeActivity {
    private static final String TAG = DriverLicenseActivity.class.getSimpleName();

    @BindView(R.id.et_driver_license_num)
    ClearEditText mEtDriverLicenseNum;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * May be null when the intent carried no extra; isParamsEmpty treats null and "not isNoEmpty"
     * the same way.
     */
    private DriverLicenseEntityParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_license;
    }

    /**
     * With no usable params, any text counts as a change. Otherwise the raw, untrimmed text is
     * compared, so a stored "A1" against a field holding "A1 " is reported as changed.
     */
    private boolean isDriverLicenseNumChanged() {
        if (isParamsEmpty()) {
            return !TextUtils.isEmpty(mEtDriverLicenseNum.getText());
        }
        return !TextUtils.equals(getIntentParams().getDriving_licence_number(), mEtDriverLicenseNum
                .getText());
    }

    /**
     * Same rule as the number check. With no params, any photo URL counts as a change; otherwise
     * it is compared with the stored licence URL.
     */
    private boolean isPhotoChanged() {
        if (isParamsEmpty()) {
            return !TextUtils.isEmpty(getPhotoUrl());
        }
        return !TextUtils.equals(getIntentParams().getDriving_licence_url(), getPhotoUrl());
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Uses the trimmed number and the tag URL. The key matches createIntent and
        // getParamsFromIntent, so the caller reads the result with the same key it used to pass
        // values in.
        intent.putExtra("extra_driver_license", new DriverLicenseEntityParams
                (getLicenseNumber(), getPhotoUrl()));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void trySubmit() {
        if (validateInput()) {
            returnResult();
        }
    }

    public static Intent createIntent(Context context, DriverLicenseEntityParams params) {
        Intent intent = new Intent(context, DriverLicenseActivity.class);
        intent.putExtra("extra_driver_license", params);
        return intent;
    }

    /**
     * An empty or null URL is skipped, so the tag and the shown image keep their previous values.
     */
    private void showPhoto(String photo) {
        if (!TextUtils.isEmpty(photo)) {
            mIvPhoto.setTag(photo);
            XUtilsClient.bindImage(mIvPhoto, photo);
        }
    }

    private String getLicenseNumber() {
        // Empty or null text gives "", and any other text is trimmed, so "  B2 " is returned as
        // "B2".
        return TextUtils.isEmpty(mEtDriverLicenseNum.getText()) ? "" : mEtDriverLicenseNum.getText
                ().toString().trim();
    }

    private DriverLicenseEntityParams getIntentParams() {
        return params;
    }

    // The photo URL is kept as the image view's tag
    private String getPhotoUrl() {
        // instanceof is already false for null, so a missing tag or a tag that is not a String
        // both give "".
        if (mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String) {
            return (String) mIvPhoto.getTag();
        } else {
            return "";
        }
    }

    private boolean isParamsEmpty() {
        // Params count as empty when absent or when isNoEmpty returns false; the change checks
        // then compare against "nothing".
        return (getIntentParams() == null) || !getIntentParams().isNoEmpty();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_driver_license);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // fillParams, called from setupViews, reads this field, so it has to be set before
        // setupViews runs.
        params = (DriverLicenseEntityParams) getIntent().getSerializableExtra("extra_driver_license");
    }

    private boolean hasChanges() {
        return isDriverLicenseNumChanged() || isPhotoChanged();
    }

    @Override
    public void onBackPressed() {
        // Uses the change checks above, so an unchanged form closes at once and a changed one asks
        // before leaving.
        if (hasChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_photo, R.id.btn_submit, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the photo passes the current tag URL, which may be "", to the base class's
            // onPhotoPathChanged.
            case R.id.iv_photo:
                onPhotoPathChanged(getPhotoUrl());
                break;
            // The submit button opens the photo picker sheet, while the mark button, labelled
            // "next", validates and returns the result.
            case R.id.btn_submit:
                openPhotoSheet();
                break;
            case R.id.btn_mark:
                trySubmit();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Relabels the mark button, which onViewClicked uses as the submit action.
        mBtnMark.setText(R.string.next_one);

        fillParams(getIntentParams());
    }

    @Override
    protected void onImageUrlReceived(String photoUrl) {
        showPhoto(photoUrl);
    }

    private boolean validateInput() {
        // Both the number and the photo are required. Only when both are present is the number
        // passed to the length check.
        if (TextUtils.isEmpty(getLicenseNumber()) || TextUtils.isEmpty(getPhotoUrl())) {
            showErrorDialog(getString(R.string.driver_license_hint));
            return false;
        }
        if (OrderDisplayHelper.isTooShort(getLicenseNumber())) {
            showErrorDialog(getString(R.string.it_is_too_short, getString(R.string
                    .driver_license_num)));
            return false;
        }

        return true;
    }

    /**
     * Null params are logged and leave the form untouched. An empty number is not written, so the
     * field keeps any text it already has.
     */
    private void fillParams(DriverLicenseEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }
        LogUtils.logDebug(TAG, "setParams: " + params);
        if (!TextUtils.isEmpty(params.getDriving_licence_number())) {
            mEtDriverLicenseNum.setText(params.getDriving_licence_number());
        }
        showPhoto(params.getDriving_licence_url());
    }

    /**
     * A null intent gives an empty params object, but a non-null intent without the extra gives
     * null, so callers can still receive null.
     */
    public static DriverLicenseEntityParams getParamsFromIntent(Intent data) {
        if (data != null) {
            return (DriverLicenseEntityParams) data.getSerializableExtra("extra_driver_license");
        } else {
            return new DriverLicenseEntityParams();
        }
    }
}
