/*
 * Edits a business licence number and licence photo passed in as BusinessLicenseEntityParams and
 * returns the edited pair as the activity result. The number is typed into a text field. The photo
 * path is kept in the ImageView tag and is fed by the inherited photo flow through
 * onImageUrlReceived. Back press compares both values with the incoming params and shows an exit
 * dialog on any difference. Confirm requires both values to be present and the number to pass the
 * OrderDisplayHelper check before it returns RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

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
import www.lvchehui.com.carteam.request.BusinessLicenseEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 营业执照
 */
public class BusinessLicenseActivity extends SimplePhotoTakeActivity {

	private static final String TAG = BusinessLicenseActivity.class.getSimpleName();

	@BindView(R.id.et_business_license_num)
	ClearEditText mEtBusinessLicenseNum;

	@BindView(R.id.iv_photo)
	ImageView mIvPhoto;

	@BindView(R.id.btn_affirm)
	Button mBtnMark;

	/**
	 * Values received from the caller, or null without the extra. They form the baseline for both
	 * change checks.
	 */
	private BusinessLicenseEntityParams params;

	@Override
	protected String getToolbarTitle() {
		return getString(R.string.title_business_license);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// This must run before setupViews, which fills the form from this field.
		params = (BusinessLicenseEntityParams) getIntent().getSerializableExtra("extra_business_license_params");
	}

	@Override
	public void onBackPressed() {
		if (hasUnsavedChanges()) {
			showExitDialog();
		} else {
			super.onBackPressed();
		}
	}

	@OnClick({R.id.iv_photo, R.id.tv_cancel, R.id.btn_affirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_photo:
				// Hands the current tag path, or "" when no photo is set, to the inherited
				// handler.
				onPhotoPathChanged(getPhoto());
				break;
			case R.id.tv_cancel:
				// The cancel text opens the inherited photo sheet rather than leaving the screen.
				openPhotoSheet();
				break;
			case R.id.btn_affirm:
				onSubmit();
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_business_license;
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		mBtnMark.setText(R.string.btn_save_info);
		setParams(getIntentParams());
	}

	public BusinessLicenseEntityParams getIntentParams() {
		return params;
	}

	public static Intent createIntent(Context context, BusinessLicenseEntityParams params) {
		Intent intent = new Intent(context, BusinessLicenseActivity.class);
		intent.putExtra("extra_business_license_params", params);
		return intent;
	}

	/**
	 * A null intent yields an empty BusinessLicenseEntityParams, while an intent without the extra
	 * yields null.
	 */
	public static BusinessLicenseEntityParams parseParams(Intent intent) {
		if (intent != null) {
			return (BusinessLicenseEntityParams) intent.getSerializableExtra("extra_business_license_params");
		}
		return new BusinessLicenseEntityParams();
	}

	/**
	 * Only a non-empty number overwrites the field, and setPhoto likewise ignores an empty URL.
	 */
	public void setParams(BusinessLicenseEntityParams params) {
		if (params == null) {
			LogUtils.logDebug(TAG, "setParams: params 为空");
			return;
		}
		LogUtils.logDebug(TAG, "setParams: " + params);
		if (!TextUtils.isEmpty(params.getBusiness_licence_number())) {
			mEtBusinessLicenseNum.setText(params.getBusiness_licence_number());
		}
		setPhoto(params.getBusiness_licence_url());
	}

	private void setPhoto(String photo) {
		if (!TextUtils.isEmpty(photo)) {
			// The tag is the only record of the current photo path, and getPhoto, both change
			// checks and the result all read it.
			mIvPhoto.setTag(photo);
			XUtilsClient.bindImage(mIvPhoto, photo);
		}
	}

	private String getNumber() {
		return isNumberEmpty() ? "" : mEtBusinessLicenseNum.getText().toString();
	}

	private String getPhoto() {
		return mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String ? (String) mIvPhoto.getTag() : "";
	}

	/**
	 * True when no params arrived or when isNoEmpty() returns false; then any filled value counts
	 * as a change.
	 */
	private boolean isParamsEmpty() {
		return getIntentParams() == null || !getIntentParams().isNoEmpty();
	}

	private boolean hasUnsavedChanges() {
		// Either a changed number or a changed photo counts as unsaved, and the photo is not
		// checked once the number already differs.
		return isNumberChanged() || isUrlChanged();
	}

	private boolean isNumberChanged() {
		if (isParamsEmpty()) {
			return !isNumberEmpty();
		}
		// For example, a stored "123" with the field edited to "1234" is a change, and clearing
		// the field compares "" with "123", which is also a change.
		return !TextUtils.equals(getIntentParams().getBusiness_licence_number(), getNumber());
	}

	private boolean isUrlChanged() {
		if (isParamsEmpty()) {
			return !isUrlEmpty();
		}
		return !TextUtils.equals(getIntentParams().getBusiness_licence_url(), getPhoto());
	}

	private boolean isNumberEmpty() {
		return TextUtils.isEmpty(mEtBusinessLicenseNum.getText());
	}

	private boolean isUrlEmpty() {
		return TextUtils.isEmpty(getPhoto());
	}

	private boolean validateInput() {
		// Missing values are reported before the number format is checked.
		if (isNumberEmpty() || isUrlEmpty()) {
			showErrorDialog(getString(R.string.error_road_transport_incomplete));
			return false;
		}

		if (OrderDisplayHelper.isPlateNumber(getNumber())) {
			showErrorDialog(getString(R.string.error_length_format, getString(R.string.label_business_license_number)));
			return false;
		}
		return true;
	}

	private void returnResult() {
		Intent intent = new Intent();
		// Both values are read from the views, so the result reflects the latest typed number and
		// received photo.
		intent.putExtra("extra_business_license_params", new BusinessLicenseEntityParams(getNumber(), getPhoto()));
		setResult(RESULT_OK, intent);
		finish();
	}

	private void onSubmit() {
		if (validateInput()) {
			returnResult();
		}
	}

	@Override
	protected void onImageUrlReceived(String url) {
		setPhoto(url);
	}
}
