package www.lvchehui.com.carteam.view.btn;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Send-captcha button. startCountdown disables it for 60 seconds, showing "59s重新获取" and so on,
 * then restores its own text.
 */
public class CaptchaButton extends AppCompatButton {
    private CountDownTimer timer;

    public CaptchaButton(Context context) {
        super(context);
    }

    public CaptchaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        final CharSequence text = getText();
        setEnabled(false);
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(text);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
