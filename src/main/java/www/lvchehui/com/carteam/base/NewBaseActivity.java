/*
 * Abstract base activity built on AppCompatActivity. onCreate locks the screen to portrait,
 * registers a weak reference to the activity in App's activity list, and sets the subclass's
 * layout. It then binds views with ButterKnife and prepares a loading dialog and a custom-view
 * Toast. Finally it calls initViews and initToolbar, in that order. onDestroy dismisses the
 * loading dialog, swaps in an empty layout and removes the reference from the list.
 */
package www.lvchehui.com.carteam.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import org.xutils.view.annotation.Event;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

public abstract class NewBaseActivity extends AppCompatActivity {
    /**
     * Added to App.activityList in onCreate and removed in onDestroy. A weak reference means the
     * list alone does not keep a destroyed activity in memory.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>((Activity) this);
    @BindView(www.lvchehui.com.carteam.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private LoadingDialog loadingDialog;
    private View          toastView;
    private Toast         toast;

    /**
     * Uses the bound toolbar as the action bar, hides its built-in title so tv_toolbar_title shows
     * it instead, and sets a custom back icon. This must run after ButterKnife.bind, or mToolbar
     * is still null.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.common_backicon);
    }

    @Event(R.id.ic_base_back)
    private void onBaseOnClick(View v) {
        onBackClick();
    }

    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initToolbar() {
        setupToolbar();
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and binding must come before
     * initToolbar, which uses mToolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.getInstance().activityList.add(activityRef);

        setContentView(getContentLayoutId());
        ButterKnife.bind(this);

        loadingDialog = LoadingDialog.createDialog(this);

        // The toast is given the layout_toast view up front so it can be reused without inflating
        // again.
        toastView = LayoutInflater.from(this).inflate(R.layout.layout_toast, null);
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        toast.setView(toastView);

        initViews();
        initToolbar();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        dismissLoadingDialog();
        super.onDestroy();
        setContentView(R.layout.empty);
        App.getInstance().activityList.remove(activityRef);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the system Back button. The item is still passed on
        // to super.
        if (item.getItemId() == android.R.id.home) { // toolbar的返回按钮
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the title it was given, unchanged.
     */
    protected String setToolbarTitle(String title) {
        mTvToolbarTitle.setText(title);
        return title;
    }

    /**
     * Empty hook for clicks on ic_base_back; subclasses override it.
     */
    protected void onBackClick() {
    }

    /**
     * Does nothing until onCreate has created the dialog. Passing true makes the dialog cancelable
     * and installs a cancel listener that dismisses it. Passing false changes neither setting, so
     * a dialog once shown as cancelable stays cancelable.
     */
    public void showLoadingDialog(String message, boolean cancelable) {
        if (loadingDialog == null) return;

        if (cancelable) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loadingDialog.dismiss();
                }
            });
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * 初始化view
     */
    protected void initViews() {
    }

    /**
     * Layout resource set as the content view in onCreate. It must contain the toolbar and
     * tv_toolbar_title views, because binding requires them.
     */
    public abstract int getContentLayoutId();
}
