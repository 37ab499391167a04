/*
 * Adds or edits a driver. The intent supplies the driver gid, where an empty gid means a new
 * driver, and whether the driver is domestic, which hides the abroad phone and WeChat section. For
 * an existing driver, setupViews queries the server and fills the form, and the loaded entity
 * becomes the baseline for change checks. The ID card, driving licence and job licence are edited
 * in separate screens started for result with request codes 1000, 1001 and 1002. Their returned
 * params are kept as tags on the three label TextViews, and the chosen gender is kept the same way
 * on mTvGender. submitDriver validates, finishes without a request if nothing changed, or else
 * sends the form to the server and posts an add or edit event on success.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.DriverDetailEntity;
import www.lvchehui.com.carteam.entity.item.GenderItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.leader.IdCardActivity;
import www.lvchehui.com.carteam.request.DriverLicenseEntityParams;
import www.lvchehui.com.carteam.request.DriverSubmitParams;
import www.lvchehui.com.carteam.request.IdCardEntityParams;
import www.lvchehui.com.carteam.request.JobLicenseEntityParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DriverEditActivity extends SimpleActivity {
  private static final String TAG = DriverEditActivity.class.getSimpleName();

  private DriverDetailEntity driverDetail;

  @BindView(R.id.et_name)
  ClearEditText mEtName;
  @BindView(R.id.tv_gender)
  TextView mTvGender;
  @BindView(R.id.et_phone)
  ClearEditText mEtPhone;
  @BindView(R.id.et_phone_backup)
  ClearEditText mEtPhoneBackup;
  @BindView(R.id.tv_id_card)
  TextView mTvIdCard;
  @BindView(R.id.tv_driver_license)
  TextView mTvDriverLicense;
  @BindView(R.id.tv_job_license)
  TextView mTvJobLicense;
  @BindView(R.id.btn_submit)
  Button mBtnMark;
  @BindView(R.id.rl_submit)
  RelativeLayout mRlSubmit;
  @BindView(R.id.ll_abroad)
  LinearLayout mLlAbroad;
  @BindView(R.id.et_abroad_phone)
  ClearEditText mEtAbroadPhone;
  @BindView(R.id.et_we_chat)
  ClearEditText mEtWeChat;

  private String driverGid;
  private boolean isDomestic;

  @Override
  protected void initViews() {
    super.initViews();
    this.driverGid = getIntent().getStringExtra("extra_driver_gid");
    getIntent().getIntExtra("extra_check_status", -1);
    this.isDomestic = getIntent().getBooleanExtra("extra_is_domestic", true);
  }

  public static Intent createIntent(Context context, String driverGid, int checkStatus,
      boolean isDomestic) {
    Intent intent = new Intent(context, DriverEditActivity.class);
    intent.putExtra("extra_driver_gid", driverGid);
    intent.putExtra("extra_check_status", checkStatus);
    intent.putExtra("extra_is_domestic", isDomestic);
    return intent;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_driver_edit;
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.title_driver_edit);
  }

  /**
   * Any non-OK result is dropped. The request codes match the ones used by openIdCard,
   * openDrivingLicense and openJobLicense.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 1000:
        setIdCardParams(IdCardActivity.parseParams(data));
        break;
      case 1001:
        setDrivingLicenseParams(DriverLicenseActivity.getParamsFromIntent(data));
        break;
      case 1002:
        setJobLicenseParams(JobLicenseActivity.parseParams(data));
        break;
    }
  }

  @Override
  public void onBackPressed() {
    if (hasChanges()) {
      showExitDialog();
      return;
    }
    super.onBackPressed();
  }

  @OnClick({R.id.tv_gender, R.id.tv_id_card, R.id.tv_driver_license, R.id.tv_job_license, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_gender:
        pickGender();
        break;
      case R.id.tv_id_card:
        openIdCard();
        break;
      case R.id.tv_driver_license:
        openDrivingLicense();
        break;
      case R.id.tv_job_license:
        openJobLicense();
        break;
      case www.lvchehui.com.carteam.R.id.btn_mark:
        submitDriver();
        break;
    }
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    mLlAbroad.setVisibility(isDomestic ? View.GONE : View.VISIBLE);
    mBtnMark.setText(R.string.btn_save_driver);
    // A new driver gets an empty entity, so the "changed" checks have a baseline object without a
    // server call.
    if (isNewDriver()) {
      setDriverDetail(new DriverDetailEntity());
    } else {
      loadDriverDetail();
    }
  }

  public DriverDetailEntity getDriverDetail() {
    return driverDetail;
  }

  public void setDriverDetail(DriverDetailEntity driverDetail) {
    this.driverDetail = driverDetail;
  }

  public String getDriverGid() {
    return driverGid;
  }

  /**
   * The busy indicator is dismissed in onFinished for both success and failure. A failure only
   * shows the error message and leaves the form empty.
   */
  private void loadDriverDetail() {
    showBusyMessage();
    XbcClient.driverQuery(getDriverGid(), new EntityObserver<DriverDetailEntity>() {
      @Override
      protected void onGot(DriverDetailEntity entity, String msg, int code) {
        updateViews(entity);
      }

      @Override
      protected void onFailed(String errorMsg) {
        super.onFailed(errorMsg);
        showToast(errorMsg);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        dismissProgress();
      }
    });
  }

  /**
   * A null entity is logged and ignored, so the form and driverDetail stay as they were.
   */
  private void updateViews(DriverDetailEntity entity) {
    if (entity == null) {
      LogUtils.logDebug(TAG, "updateViews: entity 为空");
      return;
    }
    setDriverDetail(entity);

    if (!TextUtils.isEmpty(entity.true_name)) {
      mEtName.setText(entity.true_name);
    }
    setGender(new GenderItem(entity.sex));
    if (!TextUtils.isEmpty(entity.phone)) {
      mEtPhone.setText(entity.phone);
    }
    if (!TextUtils.isEmpty(entity.phone_backup)) {
      mEtPhoneBackup.setText(entity.phone_backup);
    }

    // The abroad phone and WeChat fields are filled only for out_type 2, which is the value
    // buildSubmitParams sends for a non-domestic driver.
    if (entity.out_type == 2) {
      if (!TextUtils.isEmpty(entity.out_phone)) {
        mEtAbroadPhone.setText(entity.out_phone);
      }
      if (!TextUtils.isEmpty(entity.weixin)) {
        mEtWeChat.setText(entity.weixin);
      }
    }

    // Each document setter stores its params only when they are non-empty, so an entity without
    // that document leaves the label untouched.
    setIdCardParams(new IdCardEntityParams(entity.idcard_number, entity.idcard_url));
    setDrivingLicenseParams(
        new DriverLicenseEntityParams(entity.driving_licence_number, entity.driving_licence_url));
    setJobLicenseParams(new JobLicenseEntityParams(entity.credential_number, entity.credential_url));
  }

  /**
   * Short-circuits on the first changed field. Only name, gender, the two phones and the three
   * document params are compared here.
   */
  private boolean hasChanges() {
    return isNameChanged()
        || isGenderChanged()
        || isPhoneChanged()
        || isBackupPhoneChanged()
        || isIdCardChanged()
        || isDrivingLicenseChanged()
        || isJobLicenseChanged();
  }

  /**
   * For a new driver any typed name counts as a change. Otherwise the text is compared with the
   * loaded true_name.
   */
  private boolean isNameChanged() {
    if (isNewDriver()) {
      return !isNameEmpty();
    }
    return !TextUtils.equals(getDriverDetail().true_name, getNameText());
  }

  private boolean isNameEmpty() {
    return TextUtils.isEmpty(mEtName.getText());
  }

  /**
   * Gender id 2 is what getGenderItem returns when no gender tag is set, and isGenderEmpty treats
   * that id as "not chosen".
   */
  private boolean isGenderChanged() {
    if (isNewDriver()) {
      return !isGenderEmpty();
    }
    return getDriverDetail().sex != getGenderItem().getDisplayID();
  }

  private boolean isGenderEmpty() {
    return getGenderItem().getDisplayID() == 2;
  }

  private boolean isPhoneChanged() {
    if (isNewDriver()) {
      return !isPhoneEmpty();
    }
    return !TextUtils.equals(getDriverDetail().phone, getPhoneText());
  }

  private boolean isPhoneEmpty() {
    return TextUtils.isEmpty(mEtPhone.getText());
  }

  private boolean isBackupPhoneChanged() {
    if (isNewDriver()) {
      return !isBackupPhoneEmpty();
    }
    return !TextUtils.equals(getDriverDetail().phone_backup, getBackupPhoneText());
  }

  private boolean isBackupPhoneEmpty() {
    return TextUtils.isEmpty(mEtPhoneBackup.getText());
  }

  /**
   * Empty params never count as a change. Otherwise either a different number or a different URL
   * does. For example, loaded number "X" with URL "u" against returned "X" with URL "v" is a
   * change.
   */
  private boolean isDrivingLicenseChanged() {
    if (isNewDriver()) {
      return getDrivingLicenseParams().isNoEmpty();
    }
    return getDrivingLicenseParams().isNoEmpty() && (!TextUtils.equals(
        getDriverDetail().driving_licence_number,
        getDrivingLicenseParams().getDriving_licence_number()) || !TextUtils.equals(
        getDriverDetail().driving_licence_url, getDrivingLicenseParams().getDriving_licence_url()));
  }

  private boolean isJobLicenseChanged() {
    if (isNewDriver()) {
      return getJobLicenseParams().isNoEmpty();
    }
    return getJobLicenseParams().isNoEmpty()
        && (!TextUtils.equals(getDriverDetail().credential_number, getJobLicenseParams().getCredential_number())
        || !TextUtils.equals(getDriverDetail().credential_url, getJobLicenseParams().getCredential_url()));
  }

  private boolean isIdCardChanged() {
    if (isNewDriver()) {
      return getIdCardParams().isNoEmpty();
    }
    return getIdCardParams().isNoEmpty()
        && (!TextUtils.equals(getDriverDetail().idcard_number, getIdCardParams().getIdcard_number())
        || !TextUtils.equals(getDriverDetail().idcard_url, getIdCardParams().getIdcard_url()));
  }

  private boolean isNewDriver() {
    return TextUtils.isEmpty(getDriverGid());
  }

  /**
   * Checks run in order and stop at the first failure. The abroad phone is required only when the
   * driver is not domestic.
   */
  private boolean validateInput() {
    if (isNameEmpty()) {
      showToast("请输入姓名");
      return false;
    }
    if (isGenderEmpty()) {
      showToast("请选择性别");
      return false;
    }
    if (isPhoneEmpty()) {
      showToast("请输入手机号码");
      return false;
    }
    if (!isDomestic && isAbroadPhoneEmpty()) {
      showToast("请输入手机号码");
      return false;
    }
    return true;
  }

  private boolean isAbroadPhoneEmpty() {
    return TextUtils.isEmpty(mEtAbroadPhone.getText());
  }

  /**
   * The unchanged case finishes without any request. Otherwise the button stays disabled from here
   * until onFinished, which blocks a second submit while the request is running.
   */
  private void submitDriver() {
    if (!validateInput()) {
      return;
    }
    if (!hasChanges()) {
      finish();
      return;
    }

    showBusyMessage();
    mBtnMark.setEnabled(false);

    DriverSubmitParams params = buildSubmitParams();
    XbcClient.driverSubmit(params, new EntityObserver<Object>() {
      @Override
      protected void onFailed(String errorMsg) {
        super.onFailed(errorMsg);
        showToast(errorMsg);
      }

      @Override
      protected void onFinished() {
        super.onFinished();
        dismissProgress();
        mBtnMark.setEnabled(true);
      }

      @Override
      protected void onGot(Object entity, String msg, int code) {
        // The gid decides the event type: an empty gid means the driver was added, otherwise
        // edited.
        postEvent(isNewDriver() ? EventType.DRIVER_ADD : EventType.DRIVER_EDIT);
        finish();
      }
    });
  }

  /**
   * The backup phone stays unset when its field is empty. out_type is 1 for domestic and 2
   * otherwise, and the abroad phone and WeChat are sent only in the second case.
   */
  private DriverSubmitParams buildSubmitParams() {
    DriverSubmitParams params = new DriverSubmitParams();
    params.drivers_gid = getDriverGid();
    params.true_name = getNameText();
    params.sex = getGenderItem().getDisplayID();
    params.phone = getPhoneText();
    if (!isBackupPhoneEmpty()) {
      params.phone_backup = mEtPhoneBackup.getText().toString();
    }

    params.setIdCardParams(getIdCardParams());
    params.setDriverLicenseParams(getDrivingLicenseParams());
    params.setJobLicenseParams(getJobLicenseParams());

    params.out_type = isDomestic ? 1 : 2;
    if (!isDomestic) {
      params.out_phone = getAbroadPhoneText();
      params.weixin = getWeChatText();
    }
    return params;
  }

  /**
   * A null value is logged and ignored. Empty params leave the earlier tag and the "uploaded"
   * label unchanged.
   */
  private void setIdCardParams(IdCardEntityParams params) {
    if (params == null) {
      LogUtils.logDebug(TAG, "setIdCardParams: params 为空");
      return;
    }
    LogUtils.logDebug(TAG, "setIdCardParams: " + params);
    if (params.isNoEmpty()) {
      mTvIdCard.setTag(params);
      mTvIdCard.setText(R.string.label_uploaded);
    }
  }

  private void setDrivingLicenseParams(DriverLicenseEntityParams params) {
    if (params == null) {
      LogUtils.logDebug(TAG, "setDriverLicenseParams: params 为空");
      return;
    }
    LogUtils.logDebug(TAG, "setDriverLicenseParams: " + params);
    if (params.isNoEmpty()) {
      mTvDriverLicense.setTag(params);
      mTvDriverLicense.setText(R.string.label_uploaded);
    }
  }

  private void setJobLicenseParams(JobLicenseEntityParams params) {
    if (params == null) {
      LogUtils.logDebug(TAG, "setJobLicenseParams: params 为空");
      return;
    }
    LogUtils.logDebug(TAG, "setJobLicenseParams: " + params);
    if (params.isNoEmpty()) {
      mTvJobLicense.setTag(params);
      mTvJobLicense.setText(R.string.label_uploaded);
    }
  }

  /**
   * When no params are tagged, each document getter returns a fresh empty params object, so
   * callers never get null.
   */
  private IdCardEntityParams getIdCardParams() {
    if (mTvIdCard.getTag() == null || !(mTvIdCard.getTag() instanceof IdCardEntityParams)) {
      return new IdCardEntityParams();
    }
    return (IdCardEntityParams) mTvIdCard.getTag();
  }

  private DriverLicenseEntityParams getDrivingLicenseParams() {
    if (mTvDriverLicense.getTag() == null
        || !(mTvDriverLicense.getTag() instanceof DriverLicenseEntityParams)) {
      return new DriverLicenseEntityParams();
    }
    return (DriverLicenseEntityParams) mTvDriverLicense.getTag();
  }

  private JobLicenseEntityParams getJobLicenseParams() {
    if (mTvJobLicense.getTag() == null || !(mTvJobLicense.getTag() instanceof JobLicenseEntityParams)) {
      return new JobLicenseEntityParams();
    }
    return (JobLicenseEntityParams) mTvJobLicense.getTag();
  }

  /**
   * When no gender has been set, a GenderItem with id 2 is returned, which isGenderEmpty reads as
   * unselected.
   */
  private GenderItem getGenderItem() {
    if (mTvGender.getTag() == null || !(mTvGender.getTag() instanceof GenderItem)) {
      return new GenderItem(2);
    }
    return (GenderItem) mTvGender.getTag();
  }

  private void setGender(GenderItem item) {
    mTvGender.setText(item.getDisplayName());
    mTvGender.setTag(item);
  }

  private void pickGender() {
    DialogHelper.selectGender(this, new DialogHelper.OnItemSelectedListener<GenderItem>() {
      @Override
      public void onSelected(int position, GenderItem item) {
        setGender(item);
      }
    });
  }

  private String getAbroadPhoneText() {
    return TextUtils.isEmpty(mEtAbroadPhone.getText()) ? "" : mEtAbroadPhone.getText().toString();
  }

  private String getPhoneText() {
    return TextUtils.isEmpty(mEtPhone.getText()) ? "" : mEtPhone.getText().toString();
  }

  private String getWeChatText() {
    return TextUtils.isEmpty(mEtWeChat.getText()) ? "" : mEtWeChat.getText().toString();
  }

  private String getBackupPhoneText() {
    return isBackupPhoneEmpty() ? "" : mEtPhoneBackup.getText().toString();
  }

  private String getNameText() {
    return isNameEmpty() ? "" : mEtName.getText().toString();
  }

  /**
   * Each document screen starts from the currently tagged params and is opened with the request
   * code that onActivityResult expects for it.
   */
  private void openDrivingLicense() {
    startActivityForResult(DriverLicenseActivity.createIntent(this, getDrivingLicenseParams()), 1001);
  }

  private void openIdCard() {
    startActivityForResult(IdCardActivity.createIntent(this, getIdCardParams(), isDomestic), 1000);
  }

  private void openJobLicense() {
    startActivityForResult(JobLicenseActivity.createIntent(this, getJobLicenseParams()), 1002);
  }
}
