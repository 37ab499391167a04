/*
 * Edits a road transport record: a number, a business scope chosen from a dialog, and a photo URL.
 * Callers open it with createIntent, and initViews reads the incoming params into params.
 * setupViews then fills the form from those params. The chosen scope and photo URL live only as
 * view tags on mTvManageScope and mIvPhoto, and every getter reads them back from there. On
 * submit, validated values are returned as a new params object under the same extra key. On back
 * press, the form is compared with the starting params, and any difference brings up an exit
 * dialog instead of closing.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimplePhotoTakeActivity;
import www.lvchehui.com.carteam.entity.item.ScopeItem;
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.request.RoadTransportEntityParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class RoadTransportActivity extends SimplePhotoTakeActivity {
  private static final String TAG = RoadTransportActivity.class.getSimpleName();

  @BindView(R.id.et_road_transport_num)
  ClearEditText mEtRoadTransportNum;
  @BindView(R.id.tv_manage_scope)
  TextView mTvManageScope;
  @BindView(R.id.iv_photo)
  ImageView mIvPhoto;
  @BindView(R.id.btn_submit)
  Button mBtnMark;

  private RoadTransportEntityParams params;

  /**
   * The extra key written here is the one that parseParams, initViews and returnResult read, so
   * all four must stay in step.
   */
  public static Intent createIntent(Context context, RoadTransportEntityParams params) {
    Intent intent = new Intent(context, RoadTransportActivity.class);
    intent.putExtra("extra_road_transport_params", params);
    return intent;
  }

  /**
   * A null intent gives an empty params object. An intent without the extra still yields null from
   * getSerializableExtra, so callers may receive null.
   */
  public static RoadTransportEntityParams parseParams(Intent intent) {
    if (intent != null) {
      return (RoadTransportEntityParams) intent.getSerializableExtra("extra_road_transport_params");
    }
    return new RoadTransportEntityParams();
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    mBtnMark.setText(R.string.btn_save_info);
    // getIntentParams() is what initViews() read from the intent. A null value is logged and ignored by
    // setParams.
    setParams(getIntentParams());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_road_transport;
  }

  @OnClick({R.id.tv_manage_scope, R.id.iv_photo, R.id.btn_take_select, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_manage_scope:
        pickScope();
        break;
      case R.id.iv_photo:
        // Passes the URL currently stored on the image tag, or "" when there is none, to the base
        // class's photo handling.
        onPhotoPathChanged(getPhotoUrl());
        break;

      case R.id.btn_take_select:
        openPhotoSheet();
        break;

      case R.id.btn_submit:
        submit();
        break;
    }
  }

  /**
   * showPhoto ignores an empty URL, so a failed or empty result keeps the previously shown photo.
   */
  @Override
  protected void onImageUrlReceived(String imageUrl) {
    showPhoto(imageUrl);
  }

  private void submit() {
    if (validateInput()) {
      returnResult();
    }
  }

  /**
   * The result is built fresh from the form, not from the starting params. Validation has already
   * ensured that the number, scope and URL are present.
   */
  private void returnResult() {
    Intent intent = new Intent();
    intent.putExtra("extra_road_transport_params",
        new RoadTransportEntityParams(getNumberText(), getScopeId(), getPhotoUrl()));
    setResult(RESULT_OK, intent);
    finish();
  }

  private void pickScope() {
    DialogHelper.selectScope(this, (index, item) -> {
      setScope(item);
    });
  }

  /**
   * The completeness check runs first, and the length check on the number only runs once all three
   * inputs are present.
   */
  private boolean validateInput() {
    if (isNumberEmpty() || isScopeEmpty() || isUrlEmpty()) {
      showErrorDialog(getString(R.string.error_road_transport_incomplete));
      return false;
    }
    if (OrderDisplayHelper.isTooShort(getNumberText())) {
      showErrorDialog(getString(R.string.error_length_format, getString(R.string.label_road_transport_number)));
      return false;
    }
    return true;
  }

  private boolean hasChanges() {
    return isNumberChanged() || isScopeChanged() || isUrlChanged();
  }

  /**
   * With no starting params, or empty ones, any typed number counts as a change. Otherwise the
   * text is compared. For example, a starting "A123" and field text "A123" give no change.
   */
  private boolean isNumberChanged() {
    if (isParamsEmpty()) {
      return !isNumberEmpty();
    }
    return !TextUtils.equals(getIntentParams().getRoad_transport_number(), getNumberText());
  }

  private boolean isNumberEmpty() {
    return TextUtils.isEmpty(mEtRoadTransportNum.getText());
  }

  private boolean isScopeChanged() {
    if (isParamsEmpty()) {
      return !isScopeEmpty();
    }
    // This compares integer scope ids, and getScopeId yields 0 when no scope tag is set.
    return getIntentParams().getManage_scope() != getScopeId();
  }

  private boolean isScopeEmpty() {
    return getScopeItem() == null;
  }

  private boolean isUrlChanged() {
    if (isParamsEmpty()) {
      return !isUrlEmpty();
    }
    return !TextUtils.equals(getIntentParams().getRoad_transport_url(), getPhotoUrl());
  }

  private boolean isUrlEmpty() {
    return TextUtils.isEmpty(getPhotoUrl());
  }

  @Override
  protected void initViews() {
    this.params = (RoadTransportEntityParams) getIntent().getSerializableExtra(
        "extra_road_transport_params");
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.title_road_transport);
  }

  @Override
  public void onBackPressed() {
    if (hasChanges()) {
      showExitDialog();
      return;
    }
    super.onBackPressed();
  }

  public RoadTransportEntityParams getIntentParams() {
    return params;
  }

  /**
   * The number is filled only when it is non-empty. The scope is wrapped in a ScopeItem by id, and
   * setScope skips it if that id has no display name. showPhoto skips an empty URL.
   */
  public void setParams(RoadTransportEntityParams params) {
    if (params == null) {
      LogUtils.logDebug(TAG, "setParams: params 为空");
      return;
    }
    if (!TextUtils.isEmpty(params.getRoad_transport_number())) {
      mEtRoadTransportNum.setText(params.getRoad_transport_number());
    }
    setScope(new ScopeItem(params.getManage_scope()));
    showPhoto(params.getRoad_transport_url());
  }

  /**
   * The tag is stored only when the item has a display name, so an unnamed item leaves any earlier
   * selection in place.
   */
  private void setScope(ScopeItem item) {
    if (!TextUtils.isEmpty(item.getDisplayName())) {
      mTvManageScope.setTag(item);
      mTvManageScope.setText(item.getDisplayName());
    }
  }

  private String getNumberText() {
    return isNumberEmpty() ? "" : mEtRoadTransportNum.getText().toString();
  }

  private int getScopeId() {
    return getScopeItem() == null ? 0 : getScopeItem().getDisplayID();
  }

  /**
   * The instanceof test also covers a null tag, so any tag that is not a ScopeItem reads as "no
   * scope".
   */
  private ScopeItem getScopeItem() {
    if (mTvManageScope.getTag() == null || !(mTvManageScope.getTag() instanceof ScopeItem)) {
      return null;
    }
    return (ScopeItem) mTvManageScope.getTag();
  }

  private void showPhoto(String url) {
    if (!TextUtils.isEmpty(url)) {
      mIvPhoto.setTag(url);
      XUtilsClient.bindImage(mIvPhoto, url);
    }
  }

  /**
   * When no photo has been shown, this returns "" rather than null, which lets the TextUtils
   * comparisons and the result params take it directly.
   */
  private String getPhotoUrl() {
    if (mIvPhoto.getTag() == null || !(mIvPhoto.getTag() instanceof String)) {
      return "";
    }
    return (String) mIvPhoto.getTag();
  }

  /**
   * Treats both a missing params object and one whose isNoEmpty() is false as "nothing to compare
   * against".
   */
  private boolean isParamsEmpty() {
    return getIntentParams() == null || !getIntentParams().isNoEmpty();
  }
}
