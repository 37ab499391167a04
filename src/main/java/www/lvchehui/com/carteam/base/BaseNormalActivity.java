/*
 * Gives activities a shared shell: a toolbar whose centre title, back arrow and optional
 * right-hand text or image are driven by overridable hooks, a loading dialog shown on demand and
 * closed in onDestroy, and helpers for dialogs, toasts and EventBus events. getResources is
 * overridden so the system font size setting does not change in-app text size. Every activity
 * started from here receives the launching class name as an extra.
 */
package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

/**
 * Base activity. onCreate inflates getLayoutId(), binds views, creates the loading dialog and
 * sets up the title bar; subclasses change this through the overridable hooks.
 */
public abstract class BaseNormalActivity extends AppCompatActivity {
    private static final String TAG = BaseFragmentActivity.class.getSimpleName();

    /**
     * Created in onCreate and null before that, which is why show and dismiss both check for null.
     */
    private LoadingDialog loadingDialog;

    /**
     * Bound in onCreate; the layout from getLayoutId must contain a CustomToolbar with id
     * titleView, or binding fails.
     */
    @BindView(R.id.titleView)
    public CustomToolbar mTitleView;

    private void initLoadingDialog() {
        loadingDialog = DialogHelper.createTipDialog(this, getString(R.string.loading_tips_title), getString(R.string.loading_tips_content), getString(R.string.loading_tips_cancel));
    }

    private void initDefaultTitle() {
        initTitle(getDefaultTitle());
    }

    /**
     * 设置标题
     */
    protected void initTitle(String title) {
        setupTitleBar(title, getEndTitle());
    }

    /**
     * 设置标题栏
     *
     * @param title    中间标题
     * @param endTitle 右侧标题
     */
    protected void setupTitleBar(String title, String endTitle) {
        mTitleView.setCenterTitle(title);
        mTitleView.setStartImgVisibility(View.VISIBLE);
        mTitleView.setStartImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getEndTitle returns null by default, so no right-hand text appears unless a subclass
        // supplies non-empty text.
        if (!TextUtils.isEmpty(endTitle)) {
            mTitleView.setEndTitle(endTitle);
            mTitleView.setEndTitleOnClickListener(v -> {
                onEndClicked();
            });
        }
        // -1 means no end image. If both text and image are set, both are shown and both call
        // onEndClicked.
        if (getEndImageResId() != -1) {
            mTitleView.setEndImg(getEndImageResId());
            mTitleView.setEndImgOnClickListener(v -> {
                onEndClicked();
            });
        }
    }

    protected String getEndTitle() {
        return null;
    }

    protected int getEndImageResId() {
        return -1;
    }

    protected void onEndClicked() {
    }

    protected void showToastRes(int strResId) {
        ToastUtil.showShortToast(this, getString(strResId));
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // When the system font scale is anything but 1.0 (for example 1.15), the resources are
        // updated with a default Configuration so text is laid out at scale 1.0 again.
        if (config.fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not stay attached to the
        // window of a destroyed activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    protected String getDefaultTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources applies the font-scale reset again for the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before
        // initTitleBarVisibility because that uses mTitleView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initLoadingDialog();
        // initViews runs before the title bar is set up, so a subclass cannot rely on the title
        // being set inside initViews.
        initViews();
        initTitleBarVisibility();
    }

    /**
     * 标题栏是否显示
     */
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * 初始化标题栏
     */
    protected void initTitleBarVisibility() {
        if (hasTitleBar()) {
            initDefaultTitle();
        } else {
            // With no title bar the toolbar is only hidden; it must still exist in the layout for
            // binding.
            mTitleView.setVisibility(View.GONE);
        }
    }

    protected void showExitDialog() {
        DialogHelper.showConfirmDialogRes(this, R.string.exit_app_hint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes only this activity.
                finish();
            }
        });
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            // The extra holds the fully qualified class name of the actual subclass. A null intent
            // is passed to super unchanged.
            intent.putExtra("last_activity_name", getClass().getName());
        }

        super.startActivity(intent);
    }

    /**
     * 警告框
     */
    protected void showAlertDialog(String message) {
        // The dialog uses a fixed Chinese title, and the confirm button has no listener of its
        // own.
        showMessageDialog("温馨提示", message, null);
    }

    /**
     * 发送事件
     */
    protected void postEvent(EventType eventType) {
        EventBus.getDefault().post(new Event(eventType));
    }

    /**
     * 信息弹窗
     */
    protected void showMessageDialog(String title, String message, View.OnClickListener listener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setSingleButton(R.string.confirm_end, listener);
        builder.create().show();
    }

    /**
     * 选择框
     */
    protected void showChoiceDialog(String title, String message, View.OnClickListener listener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Only the left confirm button runs the listener; the right cancel button gets null.
        builder.setLeftButton(R.string.confirm_end, listener);
        builder.setRightButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * 显示Toast提示
     */
    public void showToastText(String text) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        ToastUtil.showShortToast(this, text);
    }

    protected int getLayoutId() {
        // A subclass that overrides this must keep a titleView toolbar in its layout.
        return R.layout.base_activity_normal;
    }
}
