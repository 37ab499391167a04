/*
 * Edits a driver's job license, made of a license number and a photo, and returns it to the
 * caller. The caller's JobLicenseEntityParams comes in under the "extra_job_license" extra,
 * initViews stores it, and fillForm copies it into the form. The photo URL lives only in the
 * ImageView's tag and is read back through getPhotoUrl. On "done" the input is validated and a new
 * params object goes back under the same key with RESULT_OK. Back press asks for confirmation when
 * the number or photo differs from the starting values.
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
import www.lvchehui.com.carteam.request.JobLicenseEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class JobLicenseActivity extends SimplePhotoTakeActivity{

    private static final String TAG = JobLicenseActivity.class.getSimpleName();
    @BindView(R.id.et_job_license_num)
    ClearEditText mEtJobLicenseNum;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * Null when the caller passed no extra; isNewRecord treats null, or params whose isNoEmpty()
     * is false, as a new record.
     */
    private JobLicenseEntityParams jobLicense;

    @Override
    protected void onImageUrlReceived(String imgUrl) {

        // 显示照片
        showPhoto(imgUrl);
    }

    /**
     * For a new record any typed text counts as a change. Otherwise the raw, untrimmed text is
     * compared with the original number, so an original "A123" and a typed "A123 " count as
     * changed.
     */
    private boolean isNumberChanged() {

        boolean isJobNumChanged = false;

        if (isNewRecord()) {

            // 填写了就算已经改了
            isJobNumChanged = !TextUtils.isEmpty(mEtJobLicenseNum.getText());
        } else {

            // 原有参数中的证件号跟输入框的比较
            isJobNumChanged = !TextUtils.equals(getIntentParams().getCredential_number(), mEtJobLicenseNum.getText());
        }

        return isJobNumChanged;
    }
    /**
     * Same rule as for the number, applied to the URL held in the photo's tag.
     */
    private boolean isPhotoChanged() {

        boolean isPhotoChanged = false;

        if (isNewRecord()) {

            isPhotoChanged = !TextUtils.isEmpty(getPhotoUrl());
        } else {

            isPhotoChanged = !TextUtils.equals(getIntentParams().getCredential_url(), getPhotoUrl());
        }

        return isPhotoChanged;
    }

    /**
     * Builds a fresh params object from the current inputs rather than changing the one passed in.
     */
    private void returnResult() {
        Intent intent = new Intent();
        // The first argument is the trimmed license number returned by getJobLicenseNumber().
        intent.putExtra("extra_job_license", new JobLicenseEntityParams(getJobLicenseNumber(), getPhotoUrl()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On failure validateInput has already shown a dialog and the activity stays open.
     */
    private void submitIfValid() {

        if (validateInput()) {

            returnResult();
        }
    }

    /**
     * The license may be null, which opens the form as a new record.
     */
    public static Intent createIntent(Context context, JobLicenseEntityParams license) {

        Intent intent = new Intent(context, JobLicenseActivity.class);
        intent.putExtra("extra_job_license", license);
        return intent;
    }

    /**
     * The tag is set before loading because getPhotoUrl reads the URL from it; an empty URL keeps
     * the previous tag and image.
     */
    private void showPhoto(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            mIvPhoto.setTag(imgUrl);
            XUtilsClient.bindImage(mIvPhoto, imgUrl);
        }
    }

    /**
     * Whitespace-only input becomes "" after trimming, so "   " is treated as empty by validation.
     */
    private String getJobLicenseNumber() {
        return TextUtils.isEmpty(mEtJobLicenseNum.getText())
                ? "" : mEtJobLicenseNum.getText().toString().trim();
    }

    private JobLicenseEntityParams getIntentParams() {
        return jobLicense;
    }

    /**
     * Gives "" when no String tag has been set yet, which means no photo.
     */
    private String getPhotoUrl() {
        if (mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String) {
            return (String) mIvPhoto.getTag();
        }

        return "";
    }

    private boolean isNewRecord() {
        return getIntentParams() == null || !getIntentParams().isNoEmpty();
    }

    private boolean hasChanges() {
        return isNumberChanged() || isPhotoChanged();
    }

    /**
     * The checks run in order and stop at the first failure: a missing number or photo first, then
     * the minimum length from OrderDisplayHelper.isTooShort, each with its own error dialog.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(getJobLicenseNumber())
                || TextUtils.isEmpty(getPhotoUrl())) {

            showErrorDialog(getString(R.string.input_absence));
            return false;
        }

        if (OrderDisplayHelper.isTooShort(getJobLicenseNumber())) {

            showErrorDialog(getString(R.string.number_length_not_enough, getString(R.string.license_number)));
            return false;
        }

        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.job_license);
    }

    @Override
    protected void initViews() {
        super.initViews();

        jobLicense = (JobLicenseEntityParams) getIntent()
                .getSerializableExtra("extra_job_license");
    }

    /**
     * With no changes the activity closes normally and sets no result.
     */
    @Override
    public void onBackPressed() {

        if (hasChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A photo tap passes the current URL to onPhotoPathChanged, btn_cancel opens the photo sheet,
     * and btn_mark submits.
     */
    @OnClick({R.id.iv_photo, R.id.btn_cancel, R.id.btn_mark})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_photo:
                onPhotoPathChanged(getPhotoUrl());
                break;
            case R.id.btn_cancel:
                openPhotoSheet();
                break;
            case R.id.btn_mark:
                submitIfValid();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.done);
        fillForm(getIntentParams());
    }

    /**
     * Null params only log and leave the form blank; an empty number leaves the field untouched,
     * while the photo goes through showPhoto's own empty check.
     */
    private void fillForm(JobLicenseEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }

        LogUtils.logDebug(TAG, "setParams: " + params);

        if (!TextUtils.isEmpty(params.getCredential_number())) {
            mEtJobLicenseNum.setText(params.getCredential_number());
        }

        showPhoto(params.getCredential_url());
    }

    /**
     * A null intent gives empty params, but a non-null intent without the extra gives null, so
     * callers must handle both.
     */
    public static JobLicenseEntityParams parseParams(Intent intent) {

        if (intent != null) {
            return (JobLicenseEntityParams) intent
                    .getSerializableExtra("extra_job_license");
        }

        return new JobLicenseEntityParams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_license;
    }
}
