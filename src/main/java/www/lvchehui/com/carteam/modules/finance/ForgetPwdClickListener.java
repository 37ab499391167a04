/*
 * Handles the forget-password button of the wrong-password prompt by opening the reset screen
 * through the FinanceManageActivity reached via the callback's listener.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener {
    final PasswordVerifyCallback callback;

    ForgetPwdClickListener(PasswordVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 前往重置页面
        callback.listener.activity.openForgetWithdrawPwd();

    }
}
