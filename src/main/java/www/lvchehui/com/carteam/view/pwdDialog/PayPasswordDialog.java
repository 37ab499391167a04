package www.lvchehui.com.carteam.view.pwdDialog;

import android.app.Dialog;
import android.content.Context;

import www.lvchehui.com.carteam.R;

/**
 * Shows a PayPassView as soon as it is made; callers set the listener on getPayPassView().
 */
public class PayPasswordDialog extends Dialog {
    private final PayPassView payPassView;

    public PayPasswordDialog(Context context) {
        super(context, R.style.AppDialog);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        show();
    }

    public PayPassView getPayPassView() {
        return payPassView;
    }
}
