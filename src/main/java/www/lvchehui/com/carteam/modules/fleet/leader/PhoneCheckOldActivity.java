/*
 * Handles the first step of changing a phone number: it checks an SMS code sent to the old number,
 * then opens PhoneCheckNewActivity for the new number and closes itself. newIntent packs both
 * numbers as extras, and initViews reads them back; the old number feeds the hint text and every
 * send request. The inherited onCaptchaVerified callback stores the returned smscode and starts
 * the resend countdown. A single watcher enables the next button only while the typed code matches
 * that value, and pressing next still rechecks that the code has four characters.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.PhoneVerifyActivity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class PhoneCheckOldActivity extends PhoneVerifyActivity {
    private final static String TAG = PhoneCheckOldActivity.class.getSimpleName();
    @BindView(R.id.tv_captchaDes)
    TextView mTvCaptchaDes;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.btn_send_captcha)
    Button mBtnSendCaptcha;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    private String oldPhone;//传过来的老手机号
    private String newPhone;//传过来的新手机号
    /**
     * Null until the first onCaptchaVerified call, which keeps the next button disabled.
     */
    private String captcha;

    /**
     * Passes the new number forward, so the next screen prefills and locks it when it is
     * non-empty. finish closes this step so it does not stay open behind that screen.
     */
    private void requestVerifyInfo() {
        startActivity(PhoneCheckNewActivity.newIntent(this, newPhone));
        finish();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_phone_modify);
    }

    /**
     * Only checks that the length is exactly 4 characters. Matching the received code is enforced
     * through the button's enabled state.
     */
    private boolean isCaptchaValid() {
        if (TextUtils.isEmpty(mEtCaptcha.getText()) || mEtCaptcha.getText().toString().length() != 4) {
            showToast(R.string.tip_captcha_error);
            return false;
        }
        return true;
    }

    private void startCountdown() {
        TimeUtils.startResendCountdown(this, this.mBtnSendCaptcha);
    }

    public static Intent newIntent(Context context, String oldPhone, String newPhone) {
        Intent intent = new Intent(context, PhoneCheckOldActivity.class);
        intent.putExtra("extra_phone_old", oldPhone);
        intent.putExtra("extra_phone_new", newPhone);
        return intent;
    }

    /**
     * Converts the input to a String before comparing. A missing stored code or empty input
     * returns false.
     */
    private boolean isCaptchaCorrect(CharSequence sequence) {
        if (TextUtils.isEmpty(captcha) || TextUtils.isEmpty(sequence)) {
            LogUtils.logDebug(TAG, "isCaptchaCorrect: mCaptcha 或 sequence 为空");
            return false;
        }
        return TextUtils.equals(captcha, sequence.toString());
    }

    @Override
    protected void onVerifyFinished() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_check_old;
    }

    @Override
    protected void initViews() {
        super.initViews();
        oldPhone = getIntent().getStringExtra("extra_phone_old");
        newPhone = getIntent().getStringExtra("extra_phone_new");
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The hint is built from the old number, because that is where the code is sent.
        mTvCaptchaDes.setText(OrderDisplayHelper.verifyCodeSentHint(oldPhone));
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the code is checked on this screen, because there is no phone field to
                // validate.
                mBtnMark.setEnabled(isCaptchaCorrect(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBtnMark.setText(R.string.btn_next);
        // Stays disabled until a received code is typed back exactly.
        mBtnMark.setEnabled(false);
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity en) {
        captcha = en.smscode;
        startCountdown();
    }

    @OnClick({R.id.btn_send_captcha, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_captcha:
                // Always sends to the old number from the intent, never to text the user typed.
                startVerify(oldPhone);
                break;
            case R.id.btn_mark:
                submitIfValid();
                break;
        }
    }

    private void submitIfValid() {
        if (!isCaptchaValid()) {
            return;
        }
        requestVerifyInfo();
    }
}
