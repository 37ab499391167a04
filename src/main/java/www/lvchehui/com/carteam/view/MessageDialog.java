/*
 * Wraps a Dialog that shows a title, a message and up to two buttons, configured by chained
 * setters after create(). create() inflates the layout, hides every part and sizes the content to
 * 85% of the screen width. The setters fill in texts and listeners and record visibility flags,
 * and show() applies those flags before showing the dialog. Each button runs its listener and then
 * dismisses. setCancelable and setCanceledOnTouchOutside go straight to the Dialog, so they also
 * need create() first.
 */
package www.lvchehui.com.carteam.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

public class MessageDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private Button cancelButton;
    private Button confirmButton;
    private View divider;
    private TextView messageView;
    private TextView titleView;

    private boolean messageVisible = false;
    private boolean cancelVisible = false;
    private boolean confirmVisible = false;
    private boolean titleVisible = false;

    /**
     * Keeps the context for inflating and string lookups, and the default display for the width
     * used in create().
     */
    public MessageDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager!=null){
            this.display = windowManager.getDefaultDisplay();
        }

    }

    /**
     * Runs from show(), so flags set in any order take effect together. The divider appears only
     * when cancel and confirm are both visible.
     */
    private void updateVisibility() {
        this.titleView.setVisibility(this.titleVisible ? View.VISIBLE : View.GONE);
        this.messageView.setVisibility(this.messageVisible ? View.VISIBLE : View.GONE);
        this.cancelButton.setVisibility(this.cancelVisible ? View.VISIBLE : View.GONE);
        this.confirmButton.setVisibility(this.confirmVisible ? View.VISIBLE : View.GONE);
        int visibility = View.GONE;
        View view = this.divider;
        if (this.cancelVisible && this.confirmVisible) {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    public MessageDialog setTitle(String title) {
        this.titleVisible = true;
        this.titleView.setText(TextUtils.isEmpty(title) ? "标题" : title);
        // Giving the dialog a title switches the message to start alignment.
        this.messageView.setGravity(GravityCompat.START);

        return this;
    }

    public void show(){
        updateVisibility();
        this.dialog.show();
    }

    /**
     * Starts with every part hidden, so only the parts whose setters were called appear once
     * show() applies the flags.
     */
    public MessageDialog create() {
        View dialogLayout = LayoutInflater.from(this.context).inflate(R.layout.layout_message_dialog,null);
        LinearLayout contentLayout = dialogLayout.findViewById(R.id.contentLayout);
        this.titleView = dialogLayout.findViewById(R.id.tv_title);
        this.titleView.setVisibility(View.GONE);
        this.messageView = dialogLayout.findViewById(R.id.message);
        this.messageView.setVisibility(View.GONE);
        this.cancelButton = dialogLayout.findViewById(R.id.btn_cancel);
        this.cancelButton.setVisibility(View.GONE);
        this.confirmButton = dialogLayout.findViewById(R.id.btn_confirm);
        this.confirmButton.setVisibility(View.GONE);
        this.divider = dialogLayout.findViewById(R.id.divider);
        this.divider.setVisibility(View.GONE);

        this.dialog = new Dialog(this.context, R.style.AppDialog);
        this.dialog.setContentView(dialogLayout);

        // The content is 85% of the display width, for example 918 pixels on a 1080-pixel-wide
        // screen, with its height wrapping the content.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(layoutParams);

        return this;
    }

    public MessageDialog setTitle(int resId) {
        setTitle(context.getString(resId));
        return this;
    }

    /**
     * The confirm label defaults to the R.string.i_known resource.
     */
    public MessageDialog setConfirmButton(View.OnClickListener listener) {
        setConfirmButton(R.string.i_known, listener);
        return this;
    }

    public MessageDialog setConfirmButton(int resId, View.OnClickListener listener) {
        setConfirmButton(this.context.getString(resId), listener);
        return this;
    }

    public MessageDialog setConfirmButton(String title, View.OnClickListener listener) {
        this.confirmVisible = true;
        this.confirmButton.setText(TextUtils.isEmpty(title) ? "确定" : title);
        // The listener runs first, and a null listener leaves a button that only closes the
        // dialog.
        this.confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
                dialog.dismiss();
            });

        return this;
    }

    public MessageDialog setCancelVisible(boolean visible) {
        // Only the flag changes. The cancel label and click handler come from setCancelButton.
        this.cancelVisible = visible;
        return this;
    }

    public void dismiss(){
        // Does nothing before create() or while the dialog is hidden, so it can be called at any
        // point.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }


    public MessageDialog setMessage(String message) {
        this.messageVisible = true;
        // An empty or null message falls back to a fixed default text, because this setter always
        // makes the message visible.
        this.messageView.setText(TextUtils.isEmpty(message) ? "信息" : message);
        return this;
    }

    public MessageDialog setMessage(int messageId) {
        setMessage(this.context.getString(messageId));
        return this;
    }

    public MessageDialog setCanceledOnTouchOutside(boolean cancel) {
        this.dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MessageDialog setCancelable(boolean cancel) {
        this.dialog.setCancelable(cancel);
        return this;
    }

    public MessageDialog setCancelButton(View.OnClickListener listener) {
        // The cancel label defaults to the R.string.cancel resource.
        setCancelButton(R.string.cancel, listener);
        return this;
    }

    public MessageDialog setCancelButton(int titleId, View.OnClickListener listener) {
        setCancelButton(this.context.getString(titleId), listener);
        return this;
    }

    public MessageDialog setCancelButton(String title, View.OnClickListener listener) {
        // A null listener hides the cancel button instead of showing one with no action.
        if (listener == null) {
            this.cancelVisible = false;
            return this;
        }
        this.cancelVisible = true;
        this.cancelButton.setText(TextUtils.isEmpty(title) ? "取消" : title);
        // The listener runs before dismissal.
        this.cancelButton.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });
        return this;
    }
}
