/*
 * Lets the user enter an ID card number and photo, prefilled from the IdCardEntityParams passed in
 * through createIntent, and returns the pair to the caller as an activity result. The photo URL is
 * kept only in the image view's tag. showPhoto writes the tag and getPhotoUrl reads it back, so
 * validation, change detection and the returned result all see the same value. The mark button
 * validates the input and finishes with RESULT_OK. A back press shows the exit dialog when the
 * number or the photo differs from the initial params. The caller reads the result back with
 * parseParams.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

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
import www.lvchehui.com.carteam.request.IdCardEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class IdCardActivity extends SimplePhotoTakeActivity {

    private static final String TAG = IdCardActivity.class.getSimpleName();

    /**
     * One key carries both the incoming params and the returned result, so createIntent,
     * returnResult and parseParams must all use it.
     */
    private static final String EXTRA_ID_CARD_PARAMS = "extra_id_card_params";

    private static final String EXTRA_IS_DOMESTIC = "extra_is_domestic";

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.et_id_car_num)
    ClearEditText mEtIdCarNum;

    /**
     * Baseline from the caller, or null if none was passed; hasChanges compares against it, and
     * edits never update it.
     */
    private IdCardEntityParams cardParams;

    /**
     * Read with a default of true, so a missing extra applies the domestic 18-character rule.
     */
    private boolean isDomestic;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_identify_id_card);
    }

    @Override
    protected void onImageUrlReceived(String url) {
        showPhoto(url);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // loadParams in setupViews reads this field, so it has to be assigned before setupViews
        // runs.
        cardParams = (IdCardEntityParams) getIntent().getSerializableExtra(EXTRA_ID_CARD_PARAMS);
        isDomestic = getIntent().getBooleanExtra(EXTRA_IS_DOMESTIC, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.action_mark);
        loadParams();
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_photo, R.id.btn_back, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the photo hands onPhotoPathChanged the URL now shown, or "" when no photo is
            // set.
            case R.id.iv_photo:
                onPhotoPathChanged(getPhotoUrl());
                break;
            // The btn_back view opens the photo sheet; leaving the screen is handled in
            // onBackPressed.
            case R.id.btn_back:
                openPhotoSheet();
                break;
            case R.id.btn_mark:
                trySubmit();
                break;
        }
    }

    private void trySubmit() {
        if (isInputValid()) {
            returnResult();
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        // The result is a new object built from the trimmed number and the tag URL, so the caller
        // gets the edited values and not the original params.
        data.putExtra(EXTRA_ID_CARD_PARAMS, new IdCardEntityParams(getIdCardNumber(), getPhotoUrl()));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private boolean isInputValid() {
        // A number made only of spaces trims to "" and fails here before any length check.
        if (TextUtils.isEmpty(getIdCardNumber()) || TextUtils.isEmpty(getPhotoUrl())) {
            showErrorDialog(getString(R.string.msg_identify_id_card_empty));
            return false;
        }
        // domestic ID card numbers must have 18 characters
        if (isDomestic && getIdCardNumber().length() != 18) {
            showErrorDialog(getString(R.string.msg_identify_id_card_num));
            return false;
        }
        return true;
    }

    private void showPhoto(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The tag is set before the image is bound, so getPhotoUrl returns the new URL
            // straight away. An empty URL leaves the previous tag and image in place.
            mIvPhoto.setTag(url);
            XUtilsClient.bindImage(mIvPhoto, url);
        }
    }

    private boolean hasChanges() {
        return hasIdNumberChanged() || hasPhotoChanged();
    }

    private boolean hasIdNumberChanged() {
        if (isParamsEmpty()) {
            // With no baseline, any typed text counts as a change.
            return !TextUtils.isEmpty(mEtIdCarNum.getText());
        } else {
            // The raw, untrimmed field text is compared, so adding a trailing space to the stored
            // number counts as a change.
            return !TextUtils.equals(getCardParams().getIdcard_number(), mEtIdCarNum.getText());
        }
    }

    private boolean hasPhotoChanged() {
        if (isParamsEmpty()) {
            return !TextUtils.isEmpty(getPhotoUrl());
        } else {
            return !TextUtils.equals(getCardParams().getIdcard_url(), getPhotoUrl());
        }
    }

    private String getPhotoUrl() {
        // A missing tag or a tag that is not a String gives "", which isInputValid treats as no
        // photo.
        if (mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String) {
            return (String) mIvPhoto.getTag();
        } else {
            return "";
        }
    }

    private String getIdCardNumber() {
        return TextUtils.isEmpty(mEtIdCarNum.getText()) ? "" : mEtIdCarNum.getText().toString().trim();
    }

    public static Intent createIntent(Context context, IdCardEntityParams params, boolean isDomestic) {
        Intent intent = new Intent(context, IdCardActivity.class);
        intent.putExtra(EXTRA_ID_CARD_PARAMS, params);
        intent.putExtra(EXTRA_IS_DOMESTIC, isDomestic);
        return intent;
    }

    /**
     * A null Intent gives empty params and not null. An Intent without the extra still gives null,
     * which the caller has to handle.
     */
    public static IdCardEntityParams parseParams(Intent data) {
        if (data != null) {
            return (IdCardEntityParams) data.getSerializableExtra(EXTRA_ID_CARD_PARAMS);
        } else {
            return new IdCardEntityParams();
        }
    }

    private IdCardEntityParams getCardParams() {
        return cardParams;
    }

    private void loadParams() {
        setParams(getCardParams());
    }

    private void setParams(IdCardEntityParams params) {
        // Null params, meaning the caller passed none, leave the form blank.
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }
        LogUtils.logDebug(TAG, "setParams: " + params);
        // An empty stored number does not overwrite the field.
        if (!TextUtils.isEmpty(params.getIdcard_number())) {
            mEtIdCarNum.setText(params.getIdcard_number());
        }
        showPhoto(params.getIdcard_url());
    }

    private boolean isParamsEmpty() {
        // Null params, or params whose isNoEmpty is false, make both change checks fall back to
        // "anything entered counts as changed".
        return getCardParams() == null || !getCardParams().isNoEmpty();
    }
}
