/*
 * Edits a passenger-insurance amount and one photo, seeded from params in the intent and returned
 * through setResult. The photo's URL is kept as mIvPhoto's tag, and getPhotoUrl reads that tag
 * back as the form's state. With only one image, onImageUrlReceived always loads into mIvPhoto.
 * Back press compares the amount and photo with the initial params and shows an exit dialog if
 * either differs.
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
import www.lvchehui.com.carteam.request.PsgerInsuranceEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class PsgerInsuranceActivity extends SimplePhotoTakeActivity {

    private static final String TAG = PsgerInsuranceActivity.class.getSimpleName();
    /**
     * Read in initViews; it holds null when the extra is absent.
     */
    private PsgerInsuranceEntityParams params;    

    @BindView(R.id.et_psger_insurance_amount)
    ClearEditText mEtPsgerInsuranceAmount;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    private boolean hasUnsavedChanges() {
        return isAmountChanged() || isPhotoChanged();
    }    

    /**
     * Requires only that both fields are non-empty; the amount's format and length are not
     * checked.
     */
    private boolean validate() {
        if (isAmountEmpty() || isPhotoEmpty()) {
            showErrorDialog(getString(R.string.empty_hint));
            return false;
        } else {
            return true;
        }
    }

    /**
     * With no initial data, any photo counts as a change; otherwise the tag URL is compared with
     * the initial photo URL.
     */
    private boolean isPhotoChanged() {
        if (isParamsEmpty()) {
            return !isPhotoEmpty();
        } else {
            return !TextUtils.equals(getIntentParams().getPassanger_premium_url(), getPhotoUrl());
        }
    }

    private boolean isPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoUrl());
    }    

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra("extra_psger_insurance_params", new PsgerInsuranceEntityParams(
                getAmount(),
                getPhotoUrl()
        ));
        setResult(RESULT_OK, data);
        finish();
    }

    private void submit() {
        if (!validate()) return;

        returnResult();
    }    

    public static Intent newIntent(Context context, PsgerInsuranceEntityParams params) {
        Intent intent = new Intent(context, PsgerInsuranceActivity.class);
        intent.putExtra("extra_psger_insurance_params", params);
        return intent;
    }   

    private void loadPhoto(String photoUrl) {
        // An empty URL is ignored, so the view keeps its previous tag and image.
        if (TextUtils.isEmpty(photoUrl)) return;

        // The tag is set before the image loads, so the photo counts as present even if loading
        // fails.
        mIvPhoto.setTag(photoUrl);
        XUtilsClient.bindImage(mIvPhoto, photoUrl);
    } 

    private String getAmount() {
        return isAmountEmpty() ? "" : mEtPsgerInsuranceAmount.getText().toString();
    }

    private String getPhotoUrl() {
        // Returns "" when the tag is missing or is not a String.
        return mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String ? (String) mIvPhoto.getTag() : "";
    }    

    /**
     * Null params, and params whose isNoEmpty returns false, are both treated as having no initial
     * data.
     */
    private boolean isParamsEmpty() {
        return getIntentParams() == null || !getIntentParams().isNoEmpty();
    }

    private boolean isAmountChanged() {
        if (isParamsEmpty()) {
            return !isAmountEmpty();
        } else {
            // getAmount returns "" for an empty field, so an empty field compared with an empty
            // initial amount counts as unchanged.
            return !TextUtils.equals(getIntentParams().getPassanger_premium(), getAmount());
        }
    }

    private boolean isAmountEmpty() {
        return TextUtils.isEmpty(mEtPsgerInsuranceAmount.getText());
    }    

    @Override
    protected void onImageUrlReceived(String url) {
        loadPhoto(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psger_insurance;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.insurance_info);
    }

    @Override
    protected void initViews() {
        super.initViews();
        params = (PsgerInsuranceEntityParams) getIntent().getSerializableExtra("extra_psger_insurance_params");
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_photo, R.id.take_photo, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Tapping the photo passes its current URL, or "" if none, to onPhotoPathChanged.
                onPhotoPathChanged(getPhotoUrl());
                break;
            case R.id.take_photo:
                // No photo type is recorded, because every received URL goes to the single image
                // view.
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
        mBtnMark.setText(R.string.complete);
        setParams(getIntentParams());
    }

    public PsgerInsuranceEntityParams getIntentParams() {
        return params;
    }

    public static PsgerInsuranceEntityParams getParamsFromIntent(Intent intent) {
        // A null intent gives empty params, while an intent without the extra gives null.
        return intent != null ? (PsgerInsuranceEntityParams) intent.getSerializableExtra("extra_psger_insurance_params") : new PsgerInsuranceEntityParams();
    }

    public void setParams(PsgerInsuranceEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }

        LogUtils.logDebug(TAG, "setParams: " + params);
        // Only a non-empty amount overwrites the field, so an empty one leaves the field as it is.
        if (!TextUtils.isEmpty(params.getPassanger_premium())) {
            mEtPsgerInsuranceAmount.setText(params.getPassanger_premium());
        }
        loadPhoto(params.getPassanger_premium_url());
    }
}
