/*
 * Shows a dialog with a title, one text field and optional cancel and confirm buttons, and hands
 * the entered text back together with the current edit type. create() must come before the
 * setters, because it inflates the views they use, hides the title and buttons, and sizes the
 * content to 85% of the screen width. setEditType fills the title and hint from the EditType and
 * may switch the field to numeric input. The setters record visibility flags, and show() applies
 * them. On confirm, the text is passed through NumberUtils.formatDecimalString unless the type is
 * PSGER_AMOUNT.
 */
package www.lvchehui.com.carteam.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class InputDialog {
    private Context context;
    private Dialog dialog;
    private Button cancelButton;
    private Button confirmButton;
    private EditText inputField;
    private TextView titleView;
    private Display display;
    private LinearLayout buttonsLayout;

    private boolean cancelVisible ;
    private boolean confirmVisible ;
    private boolean titleVisible ;

    /**
     * Stays UNKNOWN until setEditType is called. The confirm handler reads it at click time.
     */
    private EditType editType = EditType.UNKNOWN;

    public InputDialog(Context context) {
        this.cancelVisible = false;
        this.confirmVisible = false;
        this.titleVisible = false;
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager!=null){
            this.display = windowManager.getDefaultDisplay();
        }

    }

    /**
     * The button row is shown when either button is enabled. For example, confirm alone gives a
     * visible row with the cancel button gone.
     */
    private void updateVisibility() {
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        int visibility = View.GONE;
        LinearLayout linearLayout = buttonsLayout;
        if (cancelVisible || confirmVisible) {
            visibility = View.VISIBLE ;
        }
        linearLayout.setVisibility(visibility);
            cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(confirmVisible ? View.VISIBLE : View.GONE) ;
    }

    public InputDialog setTitle(String title) {
        this.titleVisible = true;
        this.titleView.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    /**
     * Returns this so the setters can be chained after it. Calling it again builds new views and a
     * new Dialog in place of the old ones.
     */
    public InputDialog create() {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_input_dialog,null);
        LinearLayout contentLayout = dialogLayout.findViewById(R.id.contentLayout);
        this.titleView = dialogLayout.findViewById(R.id.tv_title);
        titleView.setVisibility(View.GONE);
        this.inputField = dialogLayout.findViewById(R.id.inputField);
        this.buttonsLayout = dialogLayout.findViewById(R.id.layout_buttons);
        this.buttonsLayout.setVisibility(View.GONE);
        this.cancelButton = dialogLayout.findViewById(R.id.btn_cancel);
        this.cancelButton.setVisibility(View.GONE);
        this.confirmButton = dialogLayout.findViewById(R.id.btn_confirm);
        this.confirmButton.setVisibility(View.GONE);

        this.dialog = new Dialog(context, R.style.AppDialog);
        this.dialog.setContentView(dialogLayout);

        // The content is 85% of the display width, for example 918 pixels on a 1080-pixel-wide
        // screen.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (this.display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(layoutParams);

        return  this;
    }



    public InputDialog setHint(String hint) {
        // An empty or null hint falls back to a fixed default prompt.
        this.inputField.setHint(TextUtils.isEmpty(hint) ? "请输入内容" : hint);
        return this;
    }

    public EditType getEditType() {
        return this.editType;
    }

    public void show() {
        this.updateVisibility();
        this.dialog.show();
    }

    public InputDialog setEditType(EditType editType) {
        this.editType = editType;
        // The title and hint from the type overwrite any set earlier, so call setTitle or setHint
        // after this method to override them.
        setTitle(editType.getTitle());
        setHint(editType.getHint());
        // TYPE_CLASS_NUMBER gives a numeric keyboard. A later call with another type does not
        // restore the previous input type.
        if (editType == EditType.PSGER_AMOUNT) {
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        return this;
    }

    public InputDialog setValue(Double value) {
        // A value equal to 0.0 leaves the field unchanged, so the hint can show. Any other value
        // goes through String.valueOf, so 12.5 becomes "12.5".
        if (value != 0.0D || value != 0.0D) {
            setText(String.valueOf(value));
        }
        return this;
    }

    public InputDialog setText(String value) {
        // A null or empty value clears the field, so the hint shows instead.
        inputField.setText(TextUtils.isEmpty(value) ? "" : value);
        return this;
    }

    public InputDialog setConfirmButton(OnEditConfirmListener listener) {
        // The confirm label defaults to the R.string.i_known resource.
        setConfirmButton(R.string.i_known, listener);
        return this;
    }

    public InputDialog setConfirmButton(int resId, OnEditConfirmListener listener) {
        setConfirmButton(context.getString(resId), listener);
        return this;
    }

    public InputDialog setConfirmButton(String title, OnEditConfirmListener listener) {
        this.confirmVisible = true;
        this.confirmButton.setText(TextUtils.isEmpty(title) ? "确定" : title);
        this.confirmButton.setOnClickListener(view -> {
                // PSGER_AMOUNT text is passed exactly as typed, and every other type is formatted
                // first. Because the type is read at click time, a setEditType call made after
                // this method still decides which branch runs.
                if (getEditType() == EditType.PSGER_AMOUNT) {
                    listener.onConfirm(getEditType(), EditTextUtils.getText(inputField));
                } else {
                    listener.onConfirm(getEditType(), NumberUtils.formatDecimalString(EditTextUtils.getText(inputField)));
                }
                // Dismissal comes after the callback, so the listener reads the field while the
                // dialog is still open.
                dialog.dismiss();
            });

        return this;
    }

    public InputDialog setCancelButton(View.OnClickListener listener) {
        // The cancel label defaults to the R.string.cancel resource.
        setCancelButton(R.string.cancel, listener);
        return this;
    }

    public InputDialog setCancelButton(int resId, View.OnClickListener listener) {
        setCancelButton(this.context.getString(resId), listener);
        return this;
    }

    public InputDialog setCancelButton(String title, View.OnClickListener listener) {
        // Marks cancel as visible for the next show(). A click runs the listener and then closes
        // the dialog.
        this.cancelVisible = true;

        this.cancelButton.setText(TextUtils.isEmpty(title) ? "取消" : title);
        this.cancelButton.setOnClickListener(view -> {
                listener.onClick(view);
                dialog.dismiss();
            });

        return this;
    }
}
