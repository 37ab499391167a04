/*
 * Receives the completed password from the grid dialog, hashes it with MD5 and sends the hash for
 * server verification. Its fields carry the activity, dialog and withdraw target on to
 * PasswordVerifyCallback.
 */
package www.lvchehui.com.carteam.modules.finance;

import com.jungly.gridpasswordview.GridPasswordView;

import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.view.password.PasswordDialog;

class PasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
    final FinanceManageActivity activity;
    final PasswordDialog dialog;
    final boolean openBankcard;

    PasswordInputListener(FinanceManageActivity activity, PasswordDialog dialog, boolean openBankcard) {
        this.activity = activity;
        this.dialog = dialog;
        this.openBankcard = openBankcard;
    }

    @Override
    public void onTextChanged(String psw) {
    }

    @Override
    public void onInputFinish(String psw) {
        // The raw digits are replaced by their hash before the request, so only the hash is sent.
        psw = Md5Utils.md5(psw);

        // A new callback is made for each completed entry, so a retry after clearing the dialog
        // sends a fresh request.
        ServerApi.getInstance().validatePayPassword(psw, new PasswordVerifyCallback(this));

    }
}
