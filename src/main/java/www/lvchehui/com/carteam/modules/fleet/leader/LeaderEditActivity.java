/*
 * Creates or edits a fleet leader's identity record: name, gender, ID card, phone and backup
 * phone, plus an abroad phone and WeChat for non-domestic leaders. An empty identityGid means a
 * new record. The baseline is then a blank IdentityDetailEntity, and the phone is prefilled from
 * the session user name. Otherwise leaderQuery loads the record, fills the form and becomes the
 * baseline for back-press change checks. Gender and ID card values live in their text views' tags,
 * and the ID card comes back from IdCardActivity. Submitting validates the form, then either
 * routes a phone change to PhoneCheckOldActivity or posts LeaderParams, raises an add or edit
 * event and finishes.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.IdentityResultEntity;
import www.lvchehui.com.carteam.entity.item.GenderItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.IdCardEntityParams;
import www.lvchehui.com.carteam.request.LeaderParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 队长信息编辑页面
 */

public class LeaderEditActivity extends SimpleActivity {

    private static final String TAG = LeaderEditActivity.class.getSimpleName();

    private static final String EXTRA_IDENTITY_GID = "extra_identity_gid";
    private static final String EXTRA_CHECK_STATUS = "extra_check_status";
    private static final String EXTRA_IS_DOMESTIC = "extra_is_domestic";

    /**
     * onActivityResult matches on this code to recognise results coming back from IdCardActivity.
     */
    private static final int REQUEST_ID_CARD = 1000;

    @BindView(R.id.et_name)
    ClearEditText mEtName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_phone_backup)
    ClearEditText mEtPhoneBackup;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.ll_abroad)
    LinearLayout mLlAbroad;
    @BindView(R.id.et_abroad_phone)
    ClearEditText mEtAbroadPhone;
    @BindView(R.id.et_we_chat)
    ClearEditText mEtWeChat;
    @BindView(R.id.rl_submit)
    RelativeLayout mRlSubmit;

    private String identityGid;
    /**
     * Defaults to -1. Only a value of 1 makes a changed phone go through verification.
     */
    private int checkStatus;
    private boolean isDomestic;

    /**
     * Stays null for an existing record until leaderQuery answers. hasUnsavedChanges guards
     * against that gap.
     */
    private IdentityDetailEntity identityDetail;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_leader_information);
    }

    @Override
    protected void initViews() {
        super.initViews();
        identityGid = getIntent().getStringExtra(EXTRA_IDENTITY_GID);
        checkStatus = getIntent().getIntExtra(EXTRA_CHECK_STATUS, -1);
        isDomestic = getIntent().getBooleanExtra(EXTRA_IS_DOMESTIC, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_edit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled ID card page leaves the current ID card tag unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID_CARD:
                    // setIdCardParams ignores null or empty params, so a result with no usable
                    // data keeps the previous ID card.
                    setIdCardParams(IdCardActivity.parseParams(data));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_gender, R.id.tv_id_card, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gender:
                pickGender();
                break;
            case R.id.tv_id_card:
                openIdCardPage();
                break;
            case R.id.btn_mark:
                submit();
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The abroad phone and WeChat section is shown only for non-domestic leaders.
        mLlAbroad.setVisibility(isDomestic ? View.GONE : View.VISIBLE);
        mBtnMark.setText(R.string.action_submit);
        if (isNewRecord()) {
            setIdentityDetail(new IdentityDetailEntity());
            if (!TextUtils.isEmpty(UserSession.getUserName())) {
                mEtPhone.setText(UserSession.getUserName());
            }
        } else {
            loadDetail();
        }
    }

    private void updateViews(IdentityDetailEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateViews: entity 为空");
            return;
        }
        // The loaded entity becomes the change baseline before any field is filled. Fields are
        // only overwritten when the record has a value.
        setIdentityDetail(entity);
        if (!TextUtils.isEmpty(entity.true_name)) {
            mEtName.setText(entity.true_name);
        }
        // The stored sex is wrapped as a GenderItem. A display ID of 2 is what isGenderEmpty
        // treats as no gender chosen.
        setGender(new GenderItem(entity.sex));
        // An empty ID card pair is dropped by setIdCardParams, so the "set" label only appears
        // when the record has ID card data.
        setIdCardParams(new IdCardEntityParams(entity.idcard_number, entity.idcard_url));

        if (!TextUtils.isEmpty(entity.phone)) {
            mEtPhone.setText(entity.phone);
        }
        // out_type 2 marks an abroad record, matching the 1/2 values that buildLeaderParams
        // writes.
        if (entity.out_type == 2) {
            if (!TextUtils.isEmpty(entity.out_phone)) {
                mEtAbroadPhone.setText(entity.out_phone);
            }
            if (!TextUtils.isEmpty(entity.weixin)) {
                mEtWeChat.setText(entity.weixin);
            }
        }

        if (!TextUtils.isEmpty(entity.phone_backup)) {
            mEtPhoneBackup.setText(entity.phone_backup);
        }
    }

    private void loadDetail() {
        // The busy indicator shown here is dismissed in the observer's onFinished.
        showBusyMessage();
        XbcClient.leaderQuery(getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
            @Override
            protected void onGot(IdentityDetailEntity identityDetailEntity, String msg, int code) {
                updateViews(identityDetailEntity);
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showToast(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    private void openIdCardPage() {
        // The current tag params, or empty params, are passed together with isDomestic, so the ID
        // card page applies the same domestic rule.
        startActivityForResult(IdCardActivity.createIntent(this, getIdCardParams(), isDomestic),
                REQUEST_ID_CARD);
    }

    private void pickGender() {
        DialogHelper.selectGender(this, new DialogHelper.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onSelected(int position, GenderItem item) {
                setGender(item);
            }
        });
    }

    private void setGender(GenderItem item) {
        mTvGender.setText(item.getDisplayName());
        // The tag holds the GenderItem that getGenderItem reads back; the text is only for
        // display.
        mTvGender.setTag(item);
    }

    /**
     * Abroad fields are set only for non-domestic leaders, and phone_backup stays unset when its
     * field is empty. out_type is 1 for domestic and 2 for abroad; for example isDomestic=false
     * gives out_type 2 plus out_phone and weixin.
     */
    private LeaderParams buildLeaderParams() {
        LeaderParams params = new LeaderParams();
        params.identity_gid = getIdentityGid();
        params.true_name = mEtName.getText().toString();
        params.sex = getGenderItem().getDisplayID();
        params.idcard_number = getIdCardParams().getIdcard_number();
        params.idcard_url = getIdCardParams().getIdcard_url();
        params.phone = getPhoneText();
        if (!isDomestic) {
            params.out_phone = getAbroadPhoneText();
            params.weixin = getWeChatText();
        }
        if (!isPhoneBackupEmpty()) {
            params.phone_backup = mEtPhoneBackup.getText().toString();
        }
        params.out_type = isDomestic ? 1 : 2;
        return params;
    }

    private void submit() {
        if (!validateForm()) {
            return;
        }
        // The form must pass validation first. A phone that needs verification goes to the confirm
        // dialog instead of being submitted here.
        if (needsPhoneVerification()) {
            confirmPhoneChange();
        } else {
            doSubmit();
        }
    }

    private void doSubmit() {
        showBusyMessage();
        // The button stays disabled until onFinished re-enables it, which blocks a second submit
        // while the request is running.
        mBtnMark.setEnabled(false);
        XbcClient.leaderSubmit(buildLeaderParams(), new EntityObserver<IdentityResultEntity>() {
            @Override
            protected void onGot(IdentityResultEntity identityResultEntity, String msg, int code) {
                // 发起事件通知
                postEvent(isNewRecord() ? EventType.LEADER_ADD : EventType.LEADER_EDIT);
                finish();
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showToast(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
                mBtnMark.setEnabled(true);
            }
        });
    }

    private void confirmPhoneChange() {
        DialogHelper.showConfirmDialogRes(this, R.string.msg_leader_change_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhoneCheck();
            }
        });
    }

    private void openPhoneCheck() {
        // The baseline phone and the typed phone are both passed to the phone check screen. This
        // path does not call doSubmit itself.
        startActivity(PhoneCheckOldActivity.newIntent(this, getIdentityDetail().phone, getPhoneText()));
    }

    /**
     * Applies only when checkStatus is 1. The phones are compared trimmed, so a baseline "123" and
     * a typed "123 " count as equal and no verification is asked for.
     */
    private boolean needsPhoneVerification() {
        return getCheckStatus() == 1 && getIdentityDetail() != null &&
                !TextUtils.equals(getIdentityDetail().phone.trim(), getPhoneText().trim());
    }

    /**
     * Checks run in a fixed order, and only the first failure shows its toast. The abroad phone
     * and WeChat are required only when the leader is not domestic.
     */
    private boolean validateForm() {
        if (isNameEmpty()) {
            showToast(R.string.msg_name_empty);
            return false;
        }
        if (isGenderEmpty()) {
            showToast(R.string.msg_gender_empty);
            return false;
        }
        if (isIdCardMissing()) {
            showToast(R.string.msg_id_card_empty);
            return false;
        }
        if (isPhoneEmpty()) {
            showToast(R.string.msg_phone_empty);
            return false;
        }
        // The phone is checked with EditTextUtils on the untrimmed text returned by getPhoneText.
        if (!EditTextUtils.isPhoneNumber(getPhoneText())) {
            showToast(getString(R.string.msg_wrong_format));
            return false;
        }
        if (!isDomestic) {
            if (isAbroadPhoneEmpty()) {
                showToast(getString(R.string.msg_abroad_phone_empty));
                return false;
            }
            if (isWeChatEmpty()) {
                showToast(getString(R.string.msg_we_chat_empty));
                return false;
            }
        }
        return true;
    }

    private boolean isIdCardMissing() {
        return !getIdCardParams().isNoEmpty();
    }

    private boolean isGenderEmpty() {
        // getGenderItem falls back to GenderItem(2) when the tag is unset, so no selection reads
        // as empty.
        return getGenderItem().getDisplayID() == 2;
    }

    private boolean isIdCardChanged() {
        // For a new record, any ID card counts as a change. Otherwise a change in either the
        // number or the photo URL counts.
        return isNewRecord() ? !isIdCardMissing() :
                !(TextUtils.equals(getIdentityDetail().idcard_number, getIdCardParams().getIdcard_number()) &&
                        TextUtils.equals(getIdentityDetail().idcard_url, getIdCardParams().getIdcard_url()));
    }

    private boolean isSexChanged() {
        return isNewRecord() ? !isGenderEmpty() :
                !(getIdentityDetail().sex == getGenderItem().getDisplayID());
    }

    private boolean isPhoneEmpty() {
        return TextUtils.isEmpty(mEtPhone.getText());
    }

    private boolean isPhoneBackupEmpty() {
        return TextUtils.isEmpty(mEtPhoneBackup.getText());
    }

    private boolean isNameEmpty() {
        return TextUtils.isEmpty(mEtName.getText());
    }

    private boolean isNewRecord() {
        return TextUtils.isEmpty(getIdentityGid());
    }

    private boolean hasUnsavedChanges() {
        // details of an existing record may not have been loaded
        if (!isNewRecord() && getIdentityDetail() == null) {
            return false;
        }
        // The abroad phone and WeChat fields are not part of this comparison.
        return isNameChanged() || isSexChanged() || isIdCardChanged() || isPhoneChanged() ||
                isPhoneBackupChanged();
    }

    private boolean isPhoneChanged() {
        return isNewRecord() ? !isPhoneEmpty() : !TextUtils.equals(getIdentityDetail().phone,
                mEtPhone.getText());
    }

    private boolean isPhoneBackupChanged() {
        if (isNewRecord()) {
            return !isPhoneBackupEmpty();
        } else {
            // An empty stored backup is handled on its own so that a null baseline and an empty
            // field count as unchanged; TextUtils.equals would report them as different.
            if (TextUtils.isEmpty(getIdentityDetail().phone_backup)) {
                return !TextUtils.isEmpty(mEtPhoneBackup.getText());
            } else {
                return !TextUtils.equals(getIdentityDetail().phone_backup, mEtPhoneBackup.getText());
            }
        }
    }

    private boolean isNameChanged() {
        return isNewRecord() ? !isNameEmpty() : !TextUtils.equals(getIdentityDetail().true_name,
                mEtName.getText());
    }

    /**
     * A null or empty identityGid opens the form as a new record.
     */
    public static Intent createIntent(Context context, String identityGid, int checkStatus, boolean isDomestic) {
        Intent intent = new Intent(context, LeaderEditActivity.class);
        intent.putExtra(EXTRA_IDENTITY_GID, identityGid);
        intent.putExtra(EXTRA_CHECK_STATUS, checkStatus);
        intent.putExtra(EXTRA_IS_DOMESTIC, isDomestic);
        return intent;
    }

    private void setIdentityDetail(IdentityDetailEntity identityDetail) {
        this.identityDetail = identityDetail;
    }

    private IdentityDetailEntity getIdentityDetail() {
        return identityDetail;
    }

    private String getIdentityGid() {
        return identityGid;
    }

    private int getCheckStatus() {
        return checkStatus;
    }

    private GenderItem getGenderItem() {
        return mTvGender.getTag() != null && mTvGender.getTag() instanceof GenderItem ?
                (GenderItem) mTvGender.getTag() : new GenderItem(2);
    }

    private IdCardEntityParams getIdCardParams() {
        // A fresh empty params object is returned when no tag is set, so callers never receive
        // null.
        return mTvIdCard.getTag() != null && mTvIdCard.getTag() instanceof IdCardEntityParams ?
                (IdCardEntityParams) mTvIdCard.getTag() : new IdCardEntityParams();
    }

    private void setIdCardParams(IdCardEntityParams params) {
        if (params == null) {
            LogUtils.logDebug(TAG, "setIdCardParams: params 为空");
            return;
        }
        LogUtils.logDebug(TAG, "setIdCardParams: " + params);
        // Only non-empty params replace the tag and switch the label to "set"; empty ones keep the
        // earlier value.
        if (params.isNoEmpty()) {
            mTvIdCard.setTag(params);
            mTvIdCard.setText(R.string.action_setted);
        }
    }

    private String getPhoneText() {
        // An empty field gives "" instead of the Editable's text.
        return isPhoneEmpty() ? "" : mEtPhone.getText().toString();
    }

    private String getAbroadPhoneText() {
        return isAbroadPhoneEmpty() ? "" : mEtAbroadPhone.getText().toString();
    }

    private String getWeChatText() {
        return isWeChatEmpty() ? "" : mEtWeChat.getText().toString();
    }

    private boolean isAbroadPhoneEmpty() {
        return TextUtils.isEmpty(mEtAbroadPhone.getText());
    }

    private boolean isWeChatEmpty() {
        return TextUtils.isEmpty(mEtWeChat.getText());
    }
}
