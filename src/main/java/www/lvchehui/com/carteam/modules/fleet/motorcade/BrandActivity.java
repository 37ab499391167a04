/*
 * Collects a brand photo for a record and returns it as the activity result. An incoming
 * BrandEntityParams can supply an existing picture, and the photo flow inherited from
 * SimplePhotoTakeActivity supplies new ones through onImageUrlReceived. The current picture's path
 * lives only in the ImageView's tag. Both the unsaved-change check on back press and the returned
 * BrandEntityParams read that tag, so every path into the image must go through setPhoto.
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
import www.lvchehui.com.carteam.request.BrandEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 品牌页面
 */
public class BrandActivity extends SimplePhotoTakeActivity {

	private static final String TAG = BrandActivity.class.getSimpleName();

	@BindView(R.id.iv_photo)
	ImageView mIvPhoto;

	@BindView(R.id.btn_affirm)
	Button mBtnMark;

	/**
	 * Values received from the caller, or null without the extra. brand_pic is the baseline that
	 * isPhotoChanged compares against.
	 */
	private BrandEntityParams params;

	@Override
	protected String getToolbarTitle() {
		return getString(R.string.title_brand);
	}

	@Override
	protected void initViews() {
		super.initViews();
		params = (BrandEntityParams) getIntent().getSerializableExtra("extra_brand_params");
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
				// Passes the current tag path to the inherited handler, and that path is "" when
				// no photo has been set.
				onPhotoPathChanged(getPhoto());
				break;
			case R.id.tv_cancel:
				// The cancel text opens the inherited photo dialog rather than leaving the screen.
				showPhotoDialog(true);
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
		return R.layout.activity_brand;
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		mBtnMark.setText(R.string.btn_save_info);
		setParams(getIntentParams());
	}

	public BrandEntityParams getIntentParams() {
		return params;
	}

	public static Intent createIntent(Context context, BrandEntityParams params) {
		Intent intent = new Intent(context, BrandActivity.class);
		intent.putExtra("extra_brand_params", params);
		return intent;
	}

	public void setParams(BrandEntityParams params) {
		if (params == null) {
			LogUtils.logDebug(TAG, "setParams: params 为空");
			return;
		}
		LogUtils.logDebug(TAG, "setParams: " + params);
		setPhoto(params.getBrand_pic());
	}

	/**
	 * The tag stores the path so it can be read back later. An empty path leaves both the previous
	 * image and the previous tag in place.
	 */
	private void setPhoto(String photo) {
		if (!TextUtils.isEmpty(photo)) {
			mIvPhoto.setTag(photo);
			XUtilsClient.bindImage(mIvPhoto, photo);
		}
	}

	private String getPhoto() {
		// Any tag that is not a String counts as no photo.
		return mIvPhoto.getTag() != null && mIvPhoto.getTag() instanceof String ? (String) mIvPhoto.getTag() : "";
	}

	/**
	 * True when no params arrived or when isNoEmpty() returns false; in that case any photo counts
	 * as new.
	 */
	private boolean isParamsEmpty() {
		return getIntentParams() == null || !getIntentParams().isNoEmpty();
	}

	private boolean hasUnsavedChanges() {
		return isPhotoChanged();
	}

	private boolean isPhotoChanged() {
		if (isParamsEmpty()) {
			return !isPhotoEmpty();
		}
		// For example, a stored "a.jpg" and a newly received "b.jpg" differ, so back press shows
		// the exit dialog.
		return !TextUtils.equals(getIntentParams().getBrand_pic(), getPhoto());
	}

	private boolean isPhotoEmpty() {
		return TextUtils.isEmpty(getPhoto());
	}

	private boolean validatePhoto() {
		if (isPhotoEmpty()) {
			showErrorDialog(getString(R.string.error_brand_photo_empty));
			return false;
		}
		return true;
	}

	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("extra_brand_params", new BrandEntityParams(getPhoto()));
		setResult(RESULT_OK, intent);
		finish();
	}

	private void onSubmit() {
		if (validatePhoto()) {
			returnResult();
		}
	}

	/**
	 * A null intent yields an empty BrandEntityParams, while an intent without the extra yields
	 * null.
	 */
	public static BrandEntityParams parseParams(Intent intent) {
		if (intent != null) {
			return (BrandEntityParams) intent.getSerializableExtra("extra_brand_params");
		}
		return new BrandEntityParams();
	}

	@Override
	protected void onImageUrlReceived(String url) {
		setPhoto(url);
	}
}
