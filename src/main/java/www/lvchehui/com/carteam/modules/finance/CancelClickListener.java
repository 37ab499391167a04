/*
 * Clears the digits in the password dialog when the retry button of the wrong-password prompt is
 * tapped.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PasswordVerifyCallback callback;

    CancelClickListener(PasswordVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.listener.dialog.clearPassword();
    }
}
