/*
 * Dialog whose layout is built in code: a vertical white column with a close mark, a fixed title,
 * a message that stays hidden until set, and a password grid. The public methods forward to those
 * views. The listener is passed straight to the grid, so the grid decides when change and
 * completion events fire.
 */
package www.lvchehui.com.carteam.view.password;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import www.lvchehui.com.carteam.R;

/**
 * Pay-password dialog: a close mark, a title, an optional message and six password boxes. The
 * listener hears each change and the finished password.
 */
public class PasswordDialog extends Dialog {
    private final GridPasswordView passwordView;
    private final TextView messageView;
    private final TextView closeView;

    public PasswordDialog(Context context) {
        super(context, R.style.AppDialog);
        // 16 dp converted to px and truncated; it is used as the padding and as the unit for the
        // grid height.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setGravity(Gravity.END);
        // Tapping the mark dismisses the dialog.
        closeView.setOnClickListener(v -> dismiss());
        root.addView(closeView);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.input_password_hint);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // GONE keeps the row from taking space until setMessage shows it.
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        passwordView = new GridPasswordView(context);
        // The grid fills the width and is three pad units tall, that is 48 dp.
        root.addView(passwordView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        setContentView(root);
    }

    public void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener) {
        passwordView.setOnPasswordChangedListener(listener);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Once shown, the message stays visible, since no method here hides it again.
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Without the close mark the dialog only goes away through its caller.
     */
    public void setCloseable(boolean closeable) {
        closeView.setVisibility(closeable ? View.VISIBLE : View.GONE);
    }

    public void clearPassword() {
        // Empties the grid, for example so a new password can be entered after a failed attempt.
        passwordView.clearPassword();
    }
}
