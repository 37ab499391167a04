/*
 * Base screen that wires up a layout, a custom toolbar, toasts, dialogs and one shared progress
 * dialog. onCreate sets the layout from getLayoutId, binds views, then calls initViews and
 * setupViews, which builds the toolbar. Subclasses change the layout, title and toolbar visibility
 * through the overridable getters. Any layout they supply must contain the toolbar and title
 * views. getResources keeps the font scale at 1.0, and startActivity tags each outgoing intent
 * with this class's name.
 */
package www.lvchehui.com.carteam.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.lvchehui.com.carteam.R;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.tools.DialogHelper;

public abstract class SimpleActivity extends AllBaseActivity {

    private static final String TAG = SimpleActivity.class.getSimpleName();

    /**
     * One dialog made on first use by showProgress and reused; it is dismissed and dropped in
     * onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Hook run after view binding and before setupViews.
     */
    protected void initViews() {
    }

    /**
     * Both views are required bindings, so a layout without these ids makes binding fail in
     * onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    /**
     * setSupportActionBar must run first so getSupportActionBar is non-null. The built-in title is
     * hidden and the text goes in the custom TextView at a fixed 20 sp; an empty title leaves that
     * text unchanged.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (!TextUtils.isEmpty(getToolbarTitle())) {
            mTvToolbarTitle.setText(getToolbarTitle());
        }

        mTvToolbarTitle.setTextSize(20f);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.arrow_back_white);
        }
        // When hidden the toolbar is GONE, so it takes no space, yet it is still the action bar.
        mToolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
    }

    protected void showErrorDialog(String message) {
        DialogHelper.showMessageDialog(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }

    protected void showToast(String message) {
        // Null or empty messages produce no toast.
        if (TextUtils.isEmpty(message)) return;
        ToastUtil.showShortToast(this, message);
    }

    protected void showErrorDialog(int resId) {
        showErrorDialog(getString(resId));
    }

    protected void showToast(int resId) {
        ToastUtil.showToastRes(this, resId);
    }

    @Override
    public Resources getResources() {
        // A non-1.0 scale, e.g. 1.3, is replaced by a default configuration, whose fontScale is
        // 1.0, and the updated resources are returned.
        Resources resources = super.getResources();
        // keep the font scale fixed regardless of system settings
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected String getToolbarTitle() {
        return getString(R.string.title_default_page);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calls getResources for its side effect, pinning the scale again before super handles the
        // change.
        if (newConfig.fontScale != 1.f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must exist before binding, and bound fields must be set before
        // initViews and setupViews use them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Swaps in a blank layout and closes any open progress dialog so it is not left attached
        // to the dead window.
        setContentView(R.layout.view_simple_blank);
        dismissProgress();
        progressDialog = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu show; no items are added here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back; true is returned for every item, so nothing else
        // handles it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    protected void setupViews() {
        initToolbar();
    }

    protected void showExitDialog() {
        DialogHelper.showMessageDialogRes(this, R.string.confirm_exit_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    public void showBusyMessage() {
        // Shows a non-cancelable progress dialog with a fixed wait message.
        showProgress("请稍后");
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            // Adds the caller's full class name under last_activity_name; a null intent is passed
            // on untouched.
            intent.putExtra("last_activity_name", this.getClass().getName());
        }
        super.startActivity(intent);
    }

    public void showProgress(String message) {
        showProgress(message, false);
    }

    public void showProgress(String message, boolean cancelable) {
        // The dialog is created once, then made cancelable or not on each call; when cancelable, a
        // cancel just dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setCancelable(cancelable);
        if (cancelable) {
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressDialog.dismiss();
                }
            });
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void postEvent(EventType event) {
        // Wraps the type in an Event and posts it on the default EventBus.
        EventBus.getDefault().post(new Event(event));
    }
}
