/*
 * Lets the user pick or take one car photo, shows it, and hands it back to the caller as
 * CarCoverEntityParams under the same extra key it was started with. The photo path is not kept in
 * a field; OrderDisplayHelper keeps it on mIvPhoto, and buildParams, hasChanges and validatePhoto
 * all read it back from there. The incoming params are kept in carParams, which fills the view at
 * setup and serves as the baseline that back compares against.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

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
import www.lvchehui.com.carteam.request.CarCoverEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarCoverActivity extends SimplePhotoTakeActivity {
    private static final String TAG = CarCoverActivity.class.getSimpleName();

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    /**
     * The result uses the same extra key as newIntent, so the caller can read it with
     * getParamsFromIntent.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_car_cover_params", buildParams());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void confirmAndFinish() {
        if (validatePhoto()) {
            finishWithResult();
        }
    }

    public static Intent newIntent(Context context, CarCoverEntityParams carCoverParams) {
        Intent intent = new Intent(context, CarCoverActivity.class);
        intent.putExtra("extra_car_cover_params", carCoverParams);
        return intent;
    }

    private void showPhoto(String photoPath) {
        OrderDisplayHelper.loadImageTag(mIvPhoto, photoPath);
    }

    private CarCoverEntityParams buildParams() {
        return new CarCoverEntityParams(getPhotoPath());
    }

    private String getPhotoPath() {
        return OrderDisplayHelper.imageTag(mIvPhoto);
    }

    /**
     * Compares the params passed in at start with ones built from the photo currently on the view,
     * so receiving a new photo marks the screen as changed.
     */
    private boolean hasChanges() {
        CarCoverEntityParams carCoverParams = getIntentParams();
        if (OrderDisplayHelper.paramsChanged(carCoverParams, buildParams())){
            return true;
        }
        return false;
    }

    /**
     * A null or empty path counts as no photo. In that case the user sees the error dialog and the
     * screen stays open.
     */
    private boolean validatePhoto() {
        if (isPhotoEmpty()) {
            showErrorDialog(getString(R.string.validate_car_cover));
            return false;
        }
        return true;
    }

    private boolean isPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoPath());
    }

    /**
     * The new path goes through showPhoto into the view, and getPhotoPath later reads it back from
     * there.
     */
    @Override
    protected void onImageUrlReceived(String photoPath) {
        showPhoto(photoPath);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.car_cover_label);
    }


    private CarCoverEntityParams carParams;
    /**
     * setupViews reads carParams through getIntentParams, so it stays null until this has run.
     */
    @Override
    protected void initViews() {
        super.initViews();
        carParams = (CarCoverEntityParams) getIntent().getSerializableExtra("extra_car_cover_params");
    }
    /**
     * When hasChanges reports a changed photo, back goes through showExitDialog.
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
     * Tapping the photo passes its current path to onPhotoPathChanged, btn_mark validates and
     * returns the result, and btn_next opens the photo sheet.
     */
    @OnClick({R.id.iv_photo, R.id.btn_next, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                onPhotoPathChanged(getPhotoPath());
                break;
            case R.id.btn_mark:
                confirmAndFinish();
                break;
            case R.id.btn_next:
                showPhotoSheet(true, false);
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.icon_mark);
        setParams(getIntentParams());
    }


    /**
     * 返回通过 Intent 传入的参数
     */
    public CarCoverEntityParams getIntentParams(){
        return carParams;
    }

    /**
     * 根据 params 初始化界面
     */
    public void setParams(CarCoverEntityParams params) {
        // With no params, the view keeps its initial image and only a debug line is logged.
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }
        LogUtils.logDebug(TAG,"setParams: " + params);
        showPhoto(params.getCar_xingxiang_img());
    }
    /**
     * A null intent yields empty params, but an intent without the extra yields null, so callers
     * still need a null check.
     */
    public static CarCoverEntityParams getParamsFromIntent(Intent carCoverIntent) {
        if (carCoverIntent != null) {
            return (CarCoverEntityParams) carCoverIntent
                    .getSerializableExtra("extra_car_cover_params");
        }
        return new CarCoverEntityParams();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_cover;
    }

}
