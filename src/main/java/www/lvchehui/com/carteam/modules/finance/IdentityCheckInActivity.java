/*
 * Confirms a pay account with an SMS code. The launching intent supplies the account and the
 * expected code, and the typed code must match it before the account is posted to the server.
 * After the server accepts it, a SubmitEvent goes out on the default EventBus and the user returns
 * to the finance screen. Leaving with the back key needs a confirmation and ends on the same
 * screen.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.event.SubmitEvent;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class IdentityCheckInActivity extends SimpleActivity {

    private static final String TAG = IdentityCheckInActivity.class.getSimpleName();

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_encrypt_phone)
    TextView mTvEncryptPhone;
    @BindView(R.id.et_captcha)
    EditText mEtCaptcha;
    @BindView(R.id.btn_send_captcha)
    Button mBtnSendCaptcha;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.rl_submit)
    RelativeLayout mRlSubmit;

    /**
     * Both fields are read from the launch intent in initViews and are null if createIntent was
     * not used.
     */
    private String account;
    /**
     * The code the user must type back. It is compared locally in validateCaptcha.
     */
    private String smsCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_check_in;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_check_in);
    }

    // 返回财务管理页面
    private void backToFinanceManage() {
        // FLAG_ACTIVITY_CLEAR_TOP brings a finance screen already in the back stack to the top and
        // closes the screens opened above it. finish() also closes this screen.
        Intent intent = FinanceManageActivity.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();

        account = getIntent().getStringExtra("extra_account");
        smsCode = getIntent().getStringExtra("extra_sms_code");

    }

    @OnClick({R.id.btn_send_captcha, R.id.btn_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_captcha:
                break;
            case R.id.btn_mark:
                submitCheckIn();
                break;
        }
    }

    /**
     * The empty check comes first so an empty field shows the not-empty message rather than the
     * wrong-code one.
     */
    private boolean validateCaptcha() {
        if (TextUtils.isEmpty(mEtCaptcha.getText().toString())) {
            showErrorDialog(R.string.error_captcha_not_empty);
            return false;
        }

        String strCaptcha = mEtCaptcha.getText().toString();

        // 4位验证码
        if (strCaptcha.length() != 4 || !TextUtils.equals(smsCode, strCaptcha)) {
            showErrorDialog(R.string.error_captcha_not_correct);
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen on its own; only the
        // dialog's confirm button leaves, through backToFinanceManage.
        DialogHelper.showDialogWithButtonRes(this, R.string.message_check_in_cancel, R.string.btn_sure, v -> {
            backToFinanceManage();
        });
    }

    private void submitCheckIn() {
        // Nothing is sent unless the typed code matches, so a wrong code never reaches the server.
        if (!validateCaptcha()) {
            return;
        }

        // Sends the account with 1 as the second argument.
        ServerApi.getInstance().setPayAccount(account, 1, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                // errCode -1 stops here without a dialog of its own. Any other code counts as
                // accepted.
                if (bean.errCode == -1) {
                    return;
                }
                // The event is posted and the screen closed only when the success dialog's button
                // is tapped, not as soon as the response arrives.
                DialogHelper.showMessageDialogRes(IdentityCheckInActivity.this, R.string.message_check_in_submit_succeed, v -> {
                    SubmitEvent event = new SubmitEvent();
                    event.setSubmit(true);
                    EventBus.getDefault().post(event);
                    backToFinanceManage();
                });
            }
        });
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // The field named for a masked phone shows the session's user name.
        mTvEncryptPhone.setText(UserSession.getUserName());
        mBtnMark.setText(R.string.btn_preview_agreement);
    }

    /**
     * The extra keys must match the ones initViews reads.
     */
    public static Intent createIntent(Context context, String account, String smsCode) {
        Intent intent = new Intent(context, IdentityCheckInActivity.class);
        intent.putExtra("extra_account", account);
        intent.putExtra("extra_sms_code", smsCode);
        return intent;
    }
}
