/*
 * Wraps a Dialog that holds a title, a message, a checkbox and up to two buttons, all configured
 * by chained setters. create() must run first, because it inflates the views the setters use,
 * hides every part and sizes the content to 85% of the screen width. The title, message and button
 * setters only record visibility flags, and show() applies those flags through updateVisibility().
 * setCheckBoxVisible changes the checkbox at once. isChecked() reports the box state after the
 * user has answered.
 */
package www.lvchehui.com.carteam.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spanned;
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

public class CheckBoxDialog {

    private Context context;
    private Dialog dialog;
    private Display display;
    private Button cancelButton;
    private Button confirmButton;
    private AppCompatCheckBox checkBox;
    private View divider;
    private TextView messageView;
    private TextView titleView;

    private boolean messageVisible = false;
    private boolean cancelVisible = false;
    private boolean confirmVisible = false;
    private boolean titleVisible = false;

    /**
     * Only captures the default display for the width calculation in create(). No views exist yet.
     */
    public CheckBoxDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager!=null){
            this.display = windowManager.getDefaultDisplay();
        }

    }

    /**
     * Runs from show(), so flags set in any order take effect together. The divider appears only
     * when both buttons are visible: cancel plus confirm shows the divider, but confirm alone does
     * not.
     */
    private void updateVisibility() {
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        int visibility = View.GONE;
        View view = divider;
        if (cancelVisible && confirmVisible) {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    public CheckBoxDialog setConfirmButton(String title, View.OnClickListener listener) {
        confirmVisible = true;

        // An empty or null title falls back to the fixed default label.
        confirmButton.setText(TextUtils.isEmpty(title) ? "确定" : title);
        // The listener runs before dismissal, and a null listener leaves a button that only closes
        // the dialog.
        confirmButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();
            });
        return this;

    }

    public void show() {
        updateVisibility();
        dialog.show();

    }

    public CheckBoxDialog create() {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_checkbox_dialog,null);
        LinearLayout contentLayout = dialogLayout.findViewById(R.id.contentLayout);
        titleView = dialogLayout.findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);
        messageView = dialogLayout.findViewById(R.id.message);
        messageView.setVisibility(View.GONE);
        cancelButton = dialogLayout.findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.GONE);
        confirmButton = dialogLayout.findViewById(R.id.btn_confirm);
        confirmButton.setVisibility(View.GONE);
        divider = dialogLayout.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);

        checkBox = dialogLayout.findViewById(R.id.checkBox);
        checkBox.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(dialogLayout);

        // Makes the content 85% of the display width, for example 918 pixels on a 1080-pixel-wide
        // screen, with its height wrapping the content.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(layoutParams);
        return  this;
    }

    public boolean isChecked() {
        // Returns false before create(), when the checkbox does not exist yet.
        return checkBox != null ? checkBox.isChecked() : false;
    }

    public CheckBoxDialog setTitle(String title) {
        titleVisible = true;
        titleView.setText(TextUtils.isEmpty(title) ? "标题" : title);
        // Giving the dialog a title switches the message to start alignment.
        messageView.setGravity(GravityCompat.START);

        return this;
    }

    public CheckBoxDialog setTitle(int resId) {
        setTitle(context.getString(resId));
        return this;
    }

    public CheckBoxDialog setMessage(Spanned message) {
        messageVisible = true;
        messageView.setText(message);
        return this;
    }

    public CheckBoxDialog setCheckBoxVisible(boolean visible) {
        // Applies at once instead of waiting for show(), but like the other setters it needs
        // create() to have run.
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CheckBoxDialog setCancelButton(String title, View.OnClickListener listener) {
        // A null listener hides the cancel button and keeps its previous text and handler.
        if (listener == null) {
            cancelVisible = false;
            return this;
        }

        cancelVisible = true;
        cancelButton.setText(TextUtils.isEmpty(title) ? "取消" : title);
        cancelButton.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });

        return this;
    }

}
