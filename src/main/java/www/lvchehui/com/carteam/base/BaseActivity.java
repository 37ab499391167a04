package www.lvchehui.com.carteam.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * Base of the xUtils screens: onCreate registers the activity with App, injects the @ContentView
 * layout and the @ViewInject/@Event members (this class's too), then runs readExtras, initData,
 * initView, initToolbar and setupViews. One progress dialog serves all the loading calls.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The end title of the layout's CustomToolbar, under the names the screens use for it. A click
     * on it goes to onEndClick unless the screen sets its own listener.
     */
    @ViewInject(R.id.endTitle)
    protected TextView endTitle;
    @ViewInject(R.id.endTitle)
    protected TextView toolbarRightText;
    @ViewInject(R.id.endTitle)
    protected TextView actionButton;
    /**
     * Optional button of the layout; clicks go to onRightButtonClicked.
     */
    @ViewInject(R.id.right_button)
    protected TextView rightButton;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivity();
        x.view().inject(this);
        readExtras();
        initData();
        initView();
        initToolbar();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    @Event(R.id.endTitle)
    private void onEndTitleClick(View v) {
        onEndClick();
    }

    @Event(R.id.right_button)
    private void onRightButtonClick(View v) {
        onRightButtonClicked();
    }

    protected void registerActivity() {
        App.getInstance().addActivity(this);
    }

    protected void cleanupApp() {
        App.getInstance().cleanup();
    }

    protected void readExtras() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initToolbar() {
    }

    protected void setupViews() {
    }

    protected void onEndClick() {
    }

    protected void onRightButtonClicked() {
    }

    protected void onOkButtonClick() {
    }

    /**
     * Shows the title, and a back button that acts like the back key.
     */
    protected void initToolbar(CustomToolbar toolbar, String title) {
        toolbar.setCenterTitle(title);
        toolbar.setStartImgVisibility(View.VISIBLE);
        toolbar.setStartImgOnClickListener(v -> onBackPressed());
        toolbar.setEndTitleVisibility(View.VISIBLE);
    }

    protected void setToolbarTitle(CustomToolbar toolbar, String title) {
        initToolbar(toolbar, title);
    }

    protected void setupToolbar(CustomToolbar toolbar, String title) {
        initToolbar(toolbar, title);
    }

    protected void showTitleWithEnd(String text) {
        if (endTitle != null) {
            endTitle.setVisibility(View.VISIBLE);
            endTitle.setText(text);
        }
    }

    public void showLoading() {
        showLoading(getString(R.string.loading_tips_title));
    }

    public void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialog(String message) {
        showLoading(message);
    }

    public void showDefaultLoading() {
        showLoading();
    }

    /**
     * Like showLoading(String), but the back key closes the dialog.
     */
    public void showProgress(String message) {
        showLoading(message);
        progressDialog.setCancelable(true);
    }

    /**
     * Shows the message in the loading dialog; dismissLoadingDialog closes it.
     */
    protected void showLoadingMessage(String message) {
        showLoading(message);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showShortToast(this, text);
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void showToastRes(int resId) {
        showToast(resId);
    }

    protected void showToastMessage(String text) {
        showToast(text);
    }

    protected void showToastText(String text) {
        showToast(text);
    }

    protected void showMessage(String message) {
        showToast(message);
    }

    protected void showError(String message) {
        showToast(message);
    }

    protected void showMessageDialog(String message) {
        DialogHelper.showMessageDialog(this, message, null);
    }

    protected void showMessageDialog(int messageRes) {
        showMessageDialog(getString(messageRes));
    }

    protected void showErrorMessage(String message) {
        showMessageDialog(message);
    }

    protected void showErrorDialog(int messageRes) {
        showMessageDialog(messageRes);
    }

    /**
     * True when the permission is held; otherwise asks for it (the answer comes to
     * onRequestPermissionsResult with the type's code) and returns false.
     */
    protected boolean checkPermission(PermissionType permissionType) {
        if (ContextCompat.checkSelfPermission(this, permissionType.getPermission()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permissionType.getPermission()}, permissionType.getType());
        return false;
    }

    /**
     * True when the soft keyboard covers more than a quarter of the window.
     */
    protected boolean isSoftInputShown() {
        View root = getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getHeight() / 4;
    }
}
