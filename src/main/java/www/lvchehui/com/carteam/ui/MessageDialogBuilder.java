/*
 * Builds a message dialog in a fixed order of calls: build() inflates the layout, hides every part
 * and creates the Dialog; setTitle, setMessage, setPositiveButton, setNegativeButton and
 * setCancelable then fill parts and record which ones were asked for; show() turns those records
 * into visibility and displays the dialog. The setters and show() use views and a dialog that only
 * build() assigns, so build() must run before them. Every setter returns the builder so calls can
 * be chained.
 */
package www.lvchehui.com.carteam.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

public class MessageDialogBuilder {

    private Context context;
    private Dialog dialog;
    /**
     * Taken from the window manager at construction; build() reads its width to size the dialog.
     */
    private Display display;

    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;
    private View buttonDivider;

    /**
     * Set by the matching setters and read only in applyVisibility, so parts that were never
     * configured stay GONE.
     */
    private boolean hasTitle = false;
    private boolean hasContent = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public MessageDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs from show(), after all setters, so it sees the final combination of flags. With no
     * button configured it still shows the positive button, with a default label and a listener
     * that only dismisses, so the dialog can always be closed; with both buttons it also reveals
     * the divider between them.
     */
    private void applyVisibility() {
        if (hasTitle)
            titleView.setVisibility(View.VISIBLE);
        if (hasContent)
            contentView.setVisibility(View.VISIBLE);
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    public MessageDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty string falls back to a fixed default title; any other value is used as given.
        if ("".equals(title)) {
            titleView.setText("温馨提示");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public MessageDialogBuilder build() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);

        rootLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        titleView = (TextView) layout.findViewById(R.id.tv_dialog_title);
        // Every part starts GONE; applyVisibility later reveals only those whose setter was
        // called.
        titleView.setVisibility(View.GONE);
        contentView = (TextView) layout.findViewById(R.id.tv_dialog_content);
        contentView.setVisibility(View.GONE);
        negativeButton = (TextView) layout.findViewById(R.id.tv_dialog_btn_negative);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (TextView) layout.findViewById(R.id.tv_dialog_btn_positive);
        positiveButton.setVisibility(View.GONE);
        buttonDivider = layout.findViewById(R.id.v_dialog_button_divider);
        buttonDivider.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.MessageDialogStyle);
        dialog.setContentView(layout);

        // Width is 80% of the display width, truncated to int, e.g. 1080 px gives 864; height
        // wraps the content.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MessageDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed afterwards, so callers
        // don't need to dismiss it themselves.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // Visibility is settled here rather than in each setter so that the no-button fallback
        // applies only when neither button was set.
        applyVisibility();
        dialog.show();
    }

    public MessageDialogBuilder setMessage(String message) {
        hasContent = true;
        if ("".equals(message)) {
            contentView.setText("内容");
        } else {
            contentView.setText(message);
        }
        return this;
    }

    /**
     * Must follow build(), which creates the dialog this call configures.
     */
    public MessageDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        // Empty text falls back to a fixed default label, as in setPositiveButton.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
