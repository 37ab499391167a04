/*
 * Lets the user enter or edit an Alipay account, then runs the phone verification inherited from
 * PhoneVerifyLegacyActivity and passes the account and the verified SMS code to
 * IdentityCheckInActivity. The current account arrives as an intent extra and prefills the input.
 * Saving with an empty field only shows a prompt; otherwise startVerify is called with the session
 * user name, and its outcome comes back through onCaptchaVerified. Leaving through either back
 * path asks for confirmation first.
 */
package www.lvchehui.com.carteam.modules.finance.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.PhoneVerifyLegacyActivity;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.finance.IdentityCheckInActivity;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 绑定支付宝账户界面
 * 需要验证码
 */
@ContentView(R.layout.activity_bind_alipay_account)
public class BindAlipayAccountActivity extends PhoneVerifyLegacyActivity {

    /**
     * Opens the screen with no prefill; the empty extra is skipped by the isEmpty check in
     * onCreate.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, "");
    }

    /**
     * The key "extra_alipay_account" must match the one read back in onCreate.
     */
    public static Intent newIntent(Context context, String currentAlipayAccount) {
        Intent intent = new Intent(context, BindAlipayAccountActivity.class);
        intent.putExtra("extra_alipay_account", currentAlipayAccount);
        return intent;
    }

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.back_button)
    private ImageView backButton;
    @ViewInject(R.id.alipay_account_input)
    private ClearEditText accountInput;

    private String alipayAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(toolbar, getString(R.string.title_activity_bind_alipay_account));
        rightButton.setText(getString(R.string.save));
        // A null or empty extra leaves the input as the layout defines it.
        alipayAccount = getIntent().getStringExtra("extra_alipay_account");
        if (!TextUtils.isEmpty(alipayAccount)) {
            accountInput.setText(alipayAccount);
        }
        // Routing the toolbar back button through onBackPressed gives it the same
        // confirm-before-quit dialog as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onRightButtonClicked() {
        super.onRightButtonClicked();
        // With an empty account a prompt is shown that has only a confirm button, and that
        // button's listener takes no further action.
        if (TextUtils.isEmpty(accountInput.getText())) {
            final InputDialog inputDialog = new InputDialog(BindAlipayAccountActivity.this);
            inputDialog.create();
            inputDialog.setHasTitle(false);
            inputDialog.setMessage(getString(R.string.prompt_input_alipay_account));
            inputDialog.setHasCancel(false);
            inputDialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            inputDialog.show();
        } else {
            // Verification is tied to the logged-in user's name, and its result reaches
            // onCaptchaVerified.
            startVerify(UserSession.getUserName());
        }
    }

    @Override
    protected void onVerifyFinished() {

    }

    @Override
    public void onBackPressed() {
        // The screen finishes only on confirm; the cancel listener does nothing, so the user stays
        // with the input kept.
        final InputDialog inputDialog = new InputDialog(BindAlipayAccountActivity.this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(R.string.prompt_save_before_quit));
        inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        inputDialog.setConfirmButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputDialog.show();
    }

    @Override
    protected void onCaptchaVerified(CaptchaEntity captchaEntity) {
        // Without an entity or an SMS code the flow does not move on, and the user stays on this
        // screen.
        if (captchaEntity == null || TextUtils.isEmpty(captchaEntity.smscode)) {
            return;
        }
        // The account is read from the input at this moment, so any edit made while verifying is
        // what gets sent.
        goToIdentityCheck(accountInput.getText().toString(), captchaEntity.smscode);
    }

    /**
     * This screen is not finished here, so it stays below IdentityCheckInActivity on the back
     * stack.
     */
    private void goToIdentityCheck(String payAccount, String smsCode) {
        Intent intent = IdentityCheckInActivity.createIntent(this, payAccount, smsCode);
        startActivity(intent);
    }
}
