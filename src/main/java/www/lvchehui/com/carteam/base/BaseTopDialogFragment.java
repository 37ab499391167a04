/*
 * Abstract dialog fragment that shows the subclass's layout at the top of the screen. The layout
 * is bound with ButterKnife, and the Unbinder is released in onDestroyView. onCreateView sizes the
 * dialog window to full width, with the height from getDialogHeight, a vertical offset from
 * getYOffset, and optional translucent navigation. It also sets a screen_bg background on the
 * window.
 */
package www.lvchehui.com.carteam.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.DialogHelper;

public abstract class BaseTopDialogFragment extends DialogFragment {
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使用自定义的对话框主题
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTest);
        // Subclass setup hook, run in onCreate before any view exists.
        initEventAndData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int mLayoutResId = getLayoutId();
        View rootView = inflater.inflate(mLayoutResId, container);
        unbinder = ButterKnife.bind(this, rootView);

        // The window is anchored at the top at full width. Its height comes from
        // getDialogHeight(), and lp.y pushes it down by getYOffset() pixels.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = getDialogHeight();
            // Assigning the flags replaces every earlier flag. FLAG_NOT_TOUCH_MODAL lets touches
            // outside the dialog reach the windows behind it, and the translucent-navigation flag
            // is OR-ed on afterwards.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            //是否启用沉浸模式
            if (isTranslucentNavigation()) {
                lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            }
            lp.gravity = Gravity.TOP;
            lp.y = getYOffset();
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.screen_bg)));  // 设置window背景
        }
        return rootView;
    }

    protected void initEventAndData() {

    }

    protected abstract boolean isTranslucentNavigation();

    protected abstract int getYOffset();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on unbinder having been set in onCreateView.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    public void showDialog(FragmentManager manager, String tag) {
        DialogHelper.showDialogFragment(this, manager, tag);
    }

    public void dismissDialog() {
        // Allows the dismissal to go ahead even after the host has saved its state, when a plain
        // dismiss() would throw.
        dismissAllowingStateLoss();
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
