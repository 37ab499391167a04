// Stand-in for AndroidPicker (cn.qqtheme.framework) picker.WheelPicker: a bottom dialog with cancel/title/submit above wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected Activity activity;
    protected int screenWidthPixels;
    protected int offset = 2;
    protected int textSize = 16;
    protected int textColor = 0xFF999999;
    protected int focusColor = 0xFF0288CE;
    private final Dialog dialog;
    private boolean built;
    private CharSequence titleText = "";
    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xFFDDDDDD;
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 0;
    private int topTextSize = 0;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        this.screenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** The wheels and labels between the top bar and the bottom of the dialog. */
    protected abstract View makeCenterView();

    /** Called after the submit button closed the dialog. */
    public void onSubmit() {
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.focusColor = focusColor;
        this.textColor = normalColor;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTopBackgroundColor(int color) {
        this.topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        this.titleTextSize = sp;
    }

    public void setTopTextSize(int sp) {
        this.topTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setOffset(offset);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColor, focusColor);
        wheelView.setLineColor(topLineColor);
        return wheelView;
    }

    protected TextView createLabelView() {
        TextView labelView = new TextView(activity);
        labelView.setTextColor(focusColor);
        labelView.setTextSize(textSize);
        return labelView;
    }

    private TextView topButton(CharSequence text, int color, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(gravity);
        if (topTextSize > 0) {
            view.setTextSize(topTextSize);
        }
        int pad = ConvertUtils.toPx(activity, 15);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private View makeView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = topButton("取消", cancelTextColor, Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = topButton(titleText, titleTextColor, Gravity.CENTER);
        if (titleTextSize > 0) {
            title.setTextSize(titleTextSize);
        }
        TextView submit = topButton("确定", submitTextColor, Gravity.CENTER);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        int height = ConvertUtils.toPx(activity, 44);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        top.addView(title, new LinearLayout.LayoutParams(0, height, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = makeCenterView();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(center, lp);
        return root;
    }

    public void show() {
        if (!built) {
            dialog.setContentView(makeView());
            built = true;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
