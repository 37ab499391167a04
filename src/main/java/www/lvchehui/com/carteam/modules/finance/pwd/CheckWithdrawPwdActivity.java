/*
 * Collects the withdrawal password twice on a GridPasswordView and, if both entries match, sends
 * its MD5 hash to the server through ServerApi.setPayPassword. The listener's onInputFinish works
 * as a two-step state machine held in firstInput and firstPassword. The first completed entry is
 * stored and the grid is cleared, and the second entry is compared with it. After a response whose
 * errCode is not -1, the "is_bind_bankcard" flag read in onCreate decides whether the bank card
 * screen or the Alipay binding screen opens next.
 */
package www.lvchehui.com.carteam.modules.finance.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.finance.account.AddBankcardActivity;
import www.lvchehui.com.carteam.modules.finance.account.BindAlipayAccountActivity;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

@ContentView(R.layout.activity_encode_input)
public class CheckWithdrawPwdActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;
    @ViewInject(R.id.password_view)
    private GridPasswordView passwordView;
    @ViewInject(R.id.tip_text)
    private TextView tipText;
    @ViewInject(R.id.error_text)
    private TextView errorText;

    /**
     * Starts true and is set false by the first completed entry. It is never reset, so after a
     * mismatch every later entry is compared with the same firstPassword.
     */
    private boolean firstInput = true;
    private String firstPassword;
    private boolean bindBankcard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(toolbar, getString(R.string.set_withdraw_pwd));
        // The flag defaults to false when the launching intent has no extra, which routes to the
        // Alipay screen.
        bindBankcard = getIntent().getBooleanExtra("is_bind_bankcard", false);

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                errorText.setVisibility(View.GONE);
                if (firstInput) {
                    // The first entry is kept and the grid is cleared so that the same view can
                    // take the confirmation entry.
                    firstPassword = psw;
                    passwordView.clearPassword();
                    firstInput = false;
                    tipText.setText("请再次输入提现密码");
                } else {
                    if (TextUtils.equals(firstPassword, psw)) {
                        showLoading();
                        // Only the MD5 hash goes to the server.
                        String password = Md5Utils.md5(firstPassword);
                        ServerApi.getInstance().setPayPassword(password, new ResponseCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                // The loading indicator is hidden before the base callback runs.
                                // An errCode of -1 leaves the user on this screen.
                                hideLoading();
                                super.onSuccess(result);
                                if (result.errCode != -1) {
                                    startNextActivity(bindBankcard);
                                }
                            }
                        });
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        InputDialog dialog = new InputDialog(CheckWithdrawPwdActivity.this);
                        dialog.create();
                        // 设置标题是否显示
                        dialog.setHasTitle(false);
                        // 设置内容
                        dialog.setMessage(getString(R.string.password_not_same));
                        dialog.setHasCancel(false);
                        dialog.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the grid is cleared and firstInput stays false, so the next
                                // entry is checked against the stored first password.
                                passwordView.clearPassword();
                            }
                        });
                        dialog.show();
                    }

                }
            }
        });
    }

    /**
     * A true flag opens bank card entry and false opens Alipay binding. finish is not called, so
     * this screen stays on the back stack.
     */
    private void startNextActivity(boolean bindBankcard) {
        if (bindBankcard) {
            startActivity(AddBankcardActivity.newIntent(this));
        } else {
            startActivity(BindAlipayAccountActivity.newIntent(this));
        }
    }
}
