/*
 * Lets the user describe a vehicle's interior in text and attach a front and a back photo, then
 * hands the result back to the caller as a CarInnerEntityParams. The incoming params arrive in the
 * intent extra that initViews reads, and setupViews draws them into the views. From then on the
 * views hold the state: each photo's path sits on its ImageView through OrderDisplayHelper, and
 * buildParams rebuilds params from them. Choosing a photo takes two steps: a select button records
 * the slot in photoTarget and opens the base class's photo sheet, and the URL that later arrives
 * in onImageUrlReceived is drawn into that slot. Save validates and returns the params as the
 * activity result, while Back compares them with the incoming ones and asks before leaving when
 * they differ.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimplePhotoTakeActivity;
import www.lvchehui.com.carteam.request.CarInnerEntityParams;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CarInnerActivity extends SimplePhotoTakeActivity {

    private static final String TAG = CarInnerActivity.class.getSimpleName();

    @BindView(R.id.et_car_photos_in_content)
    ClearEditText mEtCarPhotosInContent;

    @BindView(R.id.tv_car_photos_in_content_counts)
    TextView mTvCarPhotosInContentCounts;

    @BindView(R.id.ll_car_photos_in)
    LinearLayout mLlCarPhotosIn;

    @BindView(R.id.iv_photo_in_front)
    ImageView mIvPhotoInFront;

    @BindView(R.id.btn_take_select_front)
    Button mBtnTakeSelectFront;

    @BindView(R.id.iv_photo_in_back)
    ImageView mIvPhotoInBack;

    @BindView(R.id.btn_take_select_back)
    Button mBtnTakeSelectBack;

    @BindView(R.id.btn_mark)
    Button mBtnMark;

    private CarInnerEntityParams params;
    /**
     * Slot the next received photo goes to (1 front, 2 back); it stays 0 until a select button
     * sets it.
     */
    private int photoTarget;

    /**
     * 验证输入
     *
     * @return 返回 boolean
     */
    private boolean validateInput() {
        // Emptiness is checked first, so a missing description or photo shows the generic hint
        // rather than the length message.
        if (isDescriptionEmpty() || isFrontPhotoMissing() || isBackPhotoMissing()) {
            showErrorDialog(getString(R.string.photo_not_empty_hint));
            return false;
        } else if (mEtCarPhotosInContent.getText().toString().length() < 15) {
            showErrorDialog("说明不少于15个字");
            return false;
        }
        return true;
    }

    /**
     * 判断照片是否丢失
     *
     * @return 返回 boolean
     */
    private boolean isFrontPhotoMissing() {
        // The path is read back from the front image view, so the slot counts as missing when no
        // URL has been drawn into it; both null and "" count as missing.
        return TextUtils.isEmpty(getPhotoPath(1));
    }

    /**
     * 返回结果
     *
     */
    private void returnResult() {
        Intent intent = new Intent();
        // Uses the same extra key as the start intent, which parseParams reads on the caller's
        // side; the params are rebuilt from the current views rather than taken from the incoming
        // object.
        intent.putExtra("extra_car_inner_params", buildParams());
        setResult(Activity.RESULT_OK, intent);
        // The result is set before finish so the caller receives it.
        finish();
    }

    /**
     * 提交
     *
     */
    private void submitIfValid() {
        if (validateInput()) {
            returnResult();
        }
    }

    /**
     * 获取开始意图
     *
     * @param context 上下文
     * @param params  参数
     * @return 返回 Intent
     */
    public static Intent getStartIntent(Context context, CarInnerEntityParams params) {
        Intent intent = new Intent(context, CarInnerActivity.class);
        // Same key that initViews reads, so the params passed here are what the screen opens with.
        intent.putExtra("extra_car_inner_params", params);
        return intent;
    }


    private void setPhotoPath(int position, String url) {
        ImageView v = getPhotoView(position);
        // The view both shows and stores the URL; getPhotoPath reads it back with
        // OrderDisplayHelper.imageTag from the same view.
        OrderDisplayHelper.loadImageTag(v, url);
    }

    // 1：前，2：后
    private ImageView getPhotoView(int position) {
        // Any position other than 1 or 2 yields null.
        ImageView v = null;
        switch (position) {
            case 1:
                v = mIvPhotoInFront;
                break;
            case 2:
                v = mIvPhotoInBack;
                break;
            default:
                break;
        }
        return v;
    }

    private String getPhotoPath(int position) {
        final ImageView v = getPhotoView(position);
        return OrderDisplayHelper.imageTag(v);
    }

    private CarInnerEntityParams buildParams() {
        // Argument order is description, front path, back path.
        return new CarInnerEntityParams(
                OrderDisplayHelper.textOf(mEtCarPhotosInContent),
                getPhotoPath(1),
                getPhotoPath(2)
        );
    }

    private boolean isBackPhotoMissing() {
        return TextUtils.isEmpty(getPhotoPath(2));
    }

    private boolean isDescriptionEmpty() {
        return TextUtils.isEmpty(mEtCarPhotosInContent.getText());
    }

    @Override
    protected void onImageUrlReceived(String imageUrl) {
        // The URL goes to whichever slot the last pressed select button recorded.
        setPhotoPath(getPhotoTarget(), imageUrl);
    }

    public void setPhotoTarget(int photoTarget) {
        this.photoTarget = photoTarget;
    }

    private boolean hasChanges() {
        // The incoming params are the baseline, and a fresh snapshot of the views is built on
        // every check.
        final CarInnerEntityParams oldParams = getIntentParams();
        final CarInnerEntityParams newParams = buildParams();

        return OrderDisplayHelper.paramsChanged(oldParams, newParams);
    }


    /********* override 方法 *********************************************************************/

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.photo_freight_car_in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_photos_in;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must run before setupViews, because showParams dereferences these params without a
        // null check.
        params = (CarInnerEntityParams) getIntent().getSerializableExtra("extra_car_inner_params");
    }

    @Override
    public void onBackPressed() {
        // When the views differ from the incoming params, the exit dialog is shown instead of
        // leaving.
        if (hasChanges())
            showExitDialog();
        else
            super.onBackPressed();
    }

    @OnClick({R.id.iv_photo_in_front, R.id.btn_take_select_front, R.id.iv_photo_in_back, R.id.btn_take_select_back, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_take_select_front:
                // The slot is recorded before the sheet opens, because the photo arrives later
                // through onImageUrlReceived and is placed by this value.
                setPhotoTarget(1);
                openPhotoSheet();
                break;
            case R.id.btn_take_select_back:
                setPhotoTarget(2);
                openPhotoSheet();
                break;
            case R.id.iv_photo_in_front:
                // Tapping a photo passes its current path to the base class's onPhotoPathChanged.
                onPhotoPathChanged(getPhotoPath(1));
                break;
            case R.id.iv_photo_in_back:
                onPhotoPathChanged(getPhotoPath(2));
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

    public CarInnerEntityParams getIntentParams() {
        return params;
    }

    public int getPhotoTarget() {
        return photoTarget;
    }

    public static CarInnerEntityParams parseParams(Intent intent) {
        // A null intent yields fresh empty params, while an intent without the extra yields null,
        // since getSerializableExtra returns null for a missing key.
        if (intent != null) {
            return (CarInnerEntityParams) intent.getSerializableExtra("extra_car_inner_params");
        }
        return new CarInnerEntityParams();
    }

    public void showParams(CarInnerEntityParams params) {
        // The counter is filled here by hand because the watcher below is attached only after
        // setText, so it never sees this first fill.
        if (!TextUtils.isEmpty(params.getCar_describe())) {
            mEtCarPhotosInContent.setText(params.getCar_describe());
            int length = params.getCar_describe().length();
            mTvCarPhotosInContentCounts.setText(getString(R.string.characters_count, length));
        }

        mEtCarPhotosInContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the chars of the whole text after each edit; for example "车很干净" shows 4.
                int length = s.toString().length();
                mTvCarPhotosInContentCounts.setText(getString(R.string.characters_count, length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Photos are drawn even when the description is empty.
        setPhotoPath(1, params.getCar_photos_url_in_front());
        setPhotoPath(2, params.getCar_photos_url_in_back());
    }

}
