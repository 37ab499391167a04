/*
 * Handles the server's answer to the withdraw password check. Any errCode other than -1 dismisses
 * the password dialog and opens the add-card or bind-Alipay screen chosen earlier. -1 leaves the
 * dialog open behind a prompt that offers retry or the password reset screen.
 */
package www.lvchehui.com.carteam.modules.finance;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

class PasswordVerifyCallback extends ResponseCallback<BaseBean> {
    final PasswordInputListener listener;

    PasswordVerifyCallback(PasswordInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        super.onSuccess(bean);
        BaseBean result = bean;
        LogUtils.logDebug("验证结果");
        // -1 is the only code treated as a wrong password. Every other code counts as success.
        if (result.errCode != -1) {
            LogUtils.logDebug("密码正确");
            // The dialog is dismissed before the next screen opens, so returning to the finance
            // screen does not show it again.
            listener.dialog.dismiss();
            listener.activity.openBankcardOrAlipay(listener.openBankcard);
        } else {
            // 验证失败
            InputDialog dialog = new InputDialog(listener.activity);
            dialog.create();
            dialog.setHasTitle(false);
            String message = listener.activity.getString(R.string.message_password_error);
            dialog.setMessage(message);
            // Both button listeners get this callback and reach the password dialog and the
            // activity through its listener field.
            dialog.setCancelButton(listener.activity.getString(R.string.prompt_retry), new CancelClickListener(this));
            dialog.setConfirmButton(listener.activity.getString(R.string.prompt_forget_pwd), new ForgetPwdClickListener(this));
            dialog.show();
        }
    }
}
