/*
 * Collects two exterior photos of a vehicle, the right side in slot 1 and the left in slot 2, and
 * returns them to the caller as a CarOuterEntityParams. loadPhoto stores each photo's URL as a
 * String tag on its ImageView, and getPhotoPathFromView reads it back, so the views hold the
 * working state once showParams has drawn the incoming params. A select button records the slot in
 * photoTarget and opens the base class's photo sheet, and the URL received afterwards is drawn
 * into that slot. Save requires both photos, while Back compares each side with the incoming
 * params and asks before leaving when either differs.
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
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.request.CarOuterEntityParams;
import www.lvchehui.com.carteam.tools.LogUtils;

public class CarOuterActivity extends SimplePhotoTakeActivity {

    private static final String TAG = CarOuterActivity.class.getSimpleName();

    @BindView(R.id.iv_photo_out_right)
    ImageView mIvPhotoOutRight;

    @BindView(R.id.iv_photo_out_left)
    ImageView mIvPhotoOutLeft;

    @BindView(R.id.btn_mark)
    Button mBtnMark;

    private CarOuterEntityParams params;
    /**
     * Slot for the next received photo (1 right, 2 left); it stays 0 until a select button is
     * pressed.
     */
    private int photoTarget;


    private boolean isLeftPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoPath(2));
    }

    private boolean isRightPhotoChanged() {
        // With no usable incoming params, any photo at all counts as a change. Otherwise the
        // current right URL is compared with the incoming one: "a" against "a" is unchanged, "a"
        // against "b" is changed.
        if (isParamsEmpty()) return !isRightPhotoEmpty();
        return !TextUtils.equals(getIntentParams().getCar_photos_url_out_right(), getPhotoPath(1));
    }

    private boolean isRightPhotoEmpty() {
        return TextUtils.isEmpty(getPhotoPath(1));
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Constructor order is right path, then left path, under the same key as the start intent,
        // which parseParams reads on the caller's side.
        intent.putExtra("extra_car_outer_params", new CarOuterEntityParams(getPhotoPath(1), getPhotoPath(2)));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void submitIfValid() {
        if (validateInput()) {
            returnResult();
        }
    }

    public static Intent getStartIntent(Context context, CarOuterEntityParams params) {
        Intent intent = new Intent(context, CarOuterActivity.class);
        intent.putExtra("extra_car_outer_params", params);
        return intent;
    }


    // 1：右侧，2：左侧
    private String getPhotoPath(int position) {
        // Defaults to "", so callers never get null, including for positions other than 1 or 2.
        String path = "";
        switch (position) {
            case 1:
                path = getPhotoPathFromView(mIvPhotoOutRight);
                break;
            case 2:
                path = getPhotoPathFromView(mIvPhotoOutLeft);
                break;
            default:
                break;
        }
        return path;
    }

    private boolean isParamsEmpty() {
        // Null params and params whose isNoEmpty() is false are treated alike, as having nothing
        // to compare against.
        return getIntentParams() == null || !getIntentParams().isNoEmpty();
    }

    private boolean hasChanges() {
        if (isRightPhotoChanged() || isLeftPhotoChanged())
            return true;
        return false;
    }

    private boolean validateInput() {
        // Both sides are required, and either one missing shows the hint and blocks saving.
        if (isRightPhotoEmpty() || isLeftPhotoEmpty()) {
            showErrorDialog(getString(R.string.photo_not_empty_hint));
            return false;
        }
        return true;
    }

    private boolean isLeftPhotoChanged() {
        if (isParamsEmpty()) return !isLeftPhotoEmpty();
        return !TextUtils.equals(getIntentParams().getCar_photos_url_out_left(), getPhotoPath(2));
    }

    @Override
    protected void onImageUrlReceived(String imageUrl) {
        // This setPhotoPath takes the URL first and the slot second.
        setPhotoPath(imageUrl, getPhotoTarget());
    }

    public void setPhotoTarget(int photoTarget) {
        this.photoTarget = photoTarget;
    }

    /********* override 方法 *********************************************************************/

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.photo_freight_car_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_photos_out;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read before setupViews; a missing extra leaves params null, which both showParams and
        // isParamsEmpty tolerate.
        params = (CarOuterEntityParams) getIntent().getSerializableExtra("extra_car_outer_params");
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) showExitDialog();
        else super.onBackPressed();
    }

    @OnClick({R.id.iv_photo_out_right, R.id.btn_take_select_right, R.id.iv_photo_out_left, R.id.btn_take_select_left, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_out_right:
                // Tapping a photo hands its stored path to the base class's onPhotoPathChanged.
                onPhotoPathChanged(getPhotoPath(1));
                break;
            case R.id.btn_take_select_right:
                // The slot is recorded before the sheet opens, since onImageUrlReceived places the
                // later URL by it.
                setPhotoTarget(1);
                openPhotoSheet();
                break;
            case R.id.iv_photo_out_left:
                onPhotoPathChanged(getPhotoPath(2));
                break;
            case R.id.btn_take_select_left:
                setPhotoTarget(2);
                openPhotoSheet();
                break;
            case R.id.btn_mark:
                submitIfValid();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.save_not_necessary);

        showParams(getIntentParams());
    }

    public CarOuterEntityParams getIntentParams() {
        return params;
    }

    public int getPhotoTarget() {
        return photoTarget;
    }


    public static CarOuterEntityParams parseParams(Intent intent) {
        if (intent != null) {
            return (CarOuterEntityParams) intent.getSerializableExtra("extra_car_outer_params");
        }
        return new CarOuterEntityParams();
    }

    public void showParams(CarOuterEntityParams params) {
        // Null params are only logged, and both photos stay empty.
        if (params == null) {
            LogUtils.logDebug(TAG, "setParams: params 为空");
            return;
        }
        LogUtils.logDebug(TAG, "setParams: " + params);


        setPhotoPath(params.getCar_photos_url_out_right(), 1);
        setPhotoPath(params.getCar_photos_url_out_left(), 2);
    }

    private void setPhotoPath(String url, int photoTakeFront) {
        // Slot values other than 1 or 2 are ignored.
        switch (photoTakeFront) {
            case 1:
                loadPhoto(url, mIvPhotoOutRight);
                break;
            case 2:
                loadPhoto(url, mIvPhotoOutLeft);
                break;
            default:
                break;
        }
    }


    private String getPhotoPathFromView(ImageView v) {
        String path = "";
        Object tag = v.getTag();
        // Only String tags count; any other tag, or none, reads as "".
        if (tag != null && tag instanceof String) {
            path = (String) tag;
        }
        return path;
    }

    private void loadPhoto(final String imgPath, ImageView v) {
        // An empty URL leaves the view and its tag untouched, so a photo already shown stays in
        // place.
        if (!TextUtils.isEmpty(imgPath)) {

            // The tag is set before the image is bound, so the path can be read right away,
            // whenever the image itself finishes loading.
            v.setTag(imgPath);
            XUtilsClient.bindImage(v, imgPath);
        }
    }
}
