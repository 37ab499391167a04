/*
 * Confirms a new phone number with an SMS code, then posts a PHONE_EDIT event on the default
 * EventBus and closes. The number arrives as the "extra_phone" extra from newIntent; when it is
 * present it is shown in the phone field and the field is locked. Tapping send passes the field
 * text to startVerify, and the inherited onCaptchaVerified callback stores the returned smscode
 * and starts the resend countdown. Two text watchers enable the submit button only while the phone
 * is valid and the typed code equals the stored one, and submitting rechecks the phone format and
 * a four-character code before posting.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.PhoneVerifyActivity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class PhoneCheckNewActivity extends PhoneVerifyActivity {
    private final static String TAG = PhoneCheckNewActivity.class.getSimpleName();
    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.btn_send_captcha)
    Button mBtnSendCaptcha;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    private String phone;//传过来的新手机号
    /**
     * Last code received through onCaptchaVerified. It stays null until then, so isCaptchaCorrect
     * returns false and the submit button stays disabled.
     */
    private String captcha;

    /**
     * Posts the change notice and then closes this screen; no other request is made here.
     */
    private void requestVerifyInfo() {
        postPhoneEditEvent();
        finish();
    }

    /**
     * Checks the phone format first and the code length second, and shows a toast only for the
     * first failure. It does not compare against the stored code, because that comparison only
     * drives the button's enabled state. Example: "123" gives tip_captcha_error and "1234" passes.
     */
    private boolean isFormValid() {
        if (!isPhoneValid(mEtPhone.getText())) {
            showToast(R.string.tip_phone_invalid);
            return false;
        }
        if (TextUtils.isEmpty(mEtCaptcha.getText()) || mEtCaptcha.getText().toString().length() != 4) {
            showToast(R.string.tip_captcha_error);
            return false;
        }
        return true;
    }

    //通知修改手机号
    private void postPhoneEditEvent() {
        EventBus.getDefault().post(new Event(EventType.PHONE_EDIT));
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_phone_modify);
    }

    /**
     * Runs the shared resend countdown on the send button. It is called only after a code has been
     * received.
     */
    private void startCountdown() {
        TimeUtils.startResendCountdown(this, this.mBtnSendCaptcha);
    }

    /**
     * The phone may be null or empty, and in that case setupViews leaves the phone field editable.
     */
    public static Intent newIntent(Context context, String phone) {
        Intent intent = new Intent(context, PhoneCheckNewActivity.class);
        intent.putExtra("extra_phone", phone);
        return intent;
    }

    /**
     * Null or empty text is rejected before the format check, so EditTextUtils.isPhoneNumber only
     * ever receives a non-empty string.
     */
    private boolean isPhoneValid(CharSequence sequence) {
        if (TextUtils.isEmpty(sequence)) {
            LogUtils.logDebug("isPhoneValid: sequence 为空");
            return false;
        }

        if (!EditTextUtils.isPhoneNumber(sequence.toString())) {
            LogUtils.logDebug("isPhoneValid: 无效手机号");
            return false;
        }
        return true;
    }

    /**
     * Fails when no code has been received yet or the input is empty. Otherwise the match must be
     * exact: stored "4821" against typed "482" gives false.
     */
    private boolean isCaptchaCorrect(CharSequence sequence) {
        if (TextUtils.isEmpty(captcha) || TextUtils.isEmpty(sequence)) {
            LogUtils.logDebug(TAG, "isCaptchaCorrect: mCaptcha 或 sequence 为空");
            return false;
        }
        return TextUtils.equals(captcha, sequence);
    }

    @Override
    protected void onVerifyFinished() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_check_new;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read from the launch intent, and null when the extra was not supplied.
        phone = getIntent().getStringExtra("extra_phone");
    }

    @OnClick({R.id.btn_send_captcha, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_captcha:
                // Sends whatever is in the phone field, which is the passed number when the field
                // was locked.
                startVerify(mEtPhone.getText().toString());
                break;
            case R.id.btn_mark:
                submitIfValid();
                break;
        }
    }

    private void submitIfValid() {
        if (!isFormValid()) {
            return;
        }
        requestVerifyInfo();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // A supplied number is locked, so the code is requested for the number the caller chose.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
            mEtPhone.setEnabled(false);
        }
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke in either field, so the button always reflects both
                // fields together.
                mBtnMark.setEnabled(isPhoneValid(s) && isCaptchaCorrect(mEtCaptcha.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnMark.setEnabled(isCaptchaCorrect(s) && isPhoneValid(mEtPhone.getText()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBtnMark.setText(R.string.btn_mark);
        // Starts disabled because no code has been received yet.
        mBtnMark.setEnabled(false);
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity en) {
        // The stored code becomes the value both watchers compare against, and the countdown
        // starts only after this callback.
        captcha = en.smscode;
        startCountdown();
    }
}
