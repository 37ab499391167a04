/*
 * Base activity for form screens. It sends clicks on submitButton to the overridable submit() hook
 * and shows messages in an InputDialog that has only an OK button. It also offers a Cancel/OK
 * dialog whose OK button finishes the activity. Whenever the font scale is not 1, getResources()
 * resets the configuration to defaults, and onConfigurationChanged calls it for that reason, so
 * text size stays fixed when the system font setting changes.
 */
package www.lvchehui.com.carteam.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class BaseSubmitFormActivity extends BaseActivity {
    /**
     * Optional submit button of the layout; clicks go to submit().
     */
    @ViewInject(R.id.submitButton)
    protected TextView submitButton;

    @Event(R.id.submitButton)
    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Empty hook that subclasses override to run the form's submit action.
     */
    protected void submit() {
    }

    /**
     * Shows a dialog with no title and no Cancel button. The OK listener has an empty body.
     * create() runs before the setters, the same order every dialog in this class uses.
     */
    @Override
    protected void showMessageDialog(String message) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(message);
        inputDialog.setHasCancel(false);
        inputDialog.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        inputDialog.show();
    }

    /**
     * Same dialog as the String overload, with the text resolved from the resource id through
     * getString first.
     */
    @Override
    protected void showMessageDialog(int messageRes) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(messageRes));
        inputDialog.setHasCancel(false);
        inputDialog.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        inputDialog.show();
    }

    /**
     * If the current font scale is not 1, the configuration is replaced with defaults through
     * updateConfiguration, which sets the font scale back to 1. The same Resources object is then
     * returned. Example: a system fontScale of 1.3 is reset to 1.0 before res is returned, so
     * later lookups see unscaled text sizes.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Runs the parent's toolbar setup first, then asks the window to keep the soft keyboard hidden
     * when the screen opens.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        //进入界面时不弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * The Cancel listener has an empty body, and only OK calls finish().
     */
    protected void showConfirmExitDialog() {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(R.string.b_message));
        inputDialog.setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        inputDialog.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputDialog.show();
    }

    /**
     * getResources() is called only for its side effect of resetting the font scale, and its
     * return value is discarded. The reset happens before the change is passed to the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //字体大小不随系统设置变化
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
