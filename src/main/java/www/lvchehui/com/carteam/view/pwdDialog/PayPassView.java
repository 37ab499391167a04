/*
 * Builds a white, vertical pay-password panel entirely in code, with a close mark, a title, a
 * GridPasswordView grid and a forgot-password link added top to bottom. The close mark, the link
 * and the grid's finished input all report to a single PayClickListener kept in a field. Each
 * callback checks that field for null, so anything that happens before setPayClickListener is
 * called is dropped.
 */
package www.lvchehui.com.carteam.view.pwdDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import www.lvchehui.com.carteam.R;

/**
 * Pay-password panel: a close mark, a title, six password boxes and a forgot-password link. The
 * listener hears the finished password, the close and the link.
 */
public class PayPassView extends LinearLayout {
    /**
     * Null until setPayClickListener is called; each call replaces the previous listener rather
     * than adding another.
     */
    private PayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 16dp converted to pixels, for example 32 px at density 2.0. The same value sets the
        // panel padding, the link's top gap and one third of the grid's height.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        addView(close);
        TextView title = new TextView(context);
        title.setText(R.string.input_password_hint);
        title.setGravity(Gravity.CENTER);
        addView(title);
        GridPasswordView passwordView = new GridPasswordView(context);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // Only the finished password is passed on; changes while typing are ignored.
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                if (listener != null) listener.onPasswordComplete(psw);
            }
        });
        // The grid is 3 × pad tall, which is 48dp, or 96 px at density 2.0.
        addView(passwordView, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 3));
        TextView forget = new TextView(context);
        forget.setText(R.string.forget_password);
        forget.setGravity(Gravity.END);
        forget.setPadding(0, pad, 0, 0);
        forget.setOnClickListener(v -> {
            if (listener != null) listener.onForgetPassword();
        });
        addView(forget);
    }

    public void setPayClickListener(PayClickListener listener) {
        this.listener = listener;
    }

    public interface PayClickListener {
        void onPasswordComplete(String password);

        void onCancel();

        void onForgetPassword();
    }
}
