/*
 * Base class for the app's fragments: it inflates getLayoutId() once and reuses that view, binds
 * it with ButterKnife, and offers a loading dialog, toasts, common dialogs, EventBus posting and a
 * permission-gated phone call. initData runs in onCreate, and initView runs in onCreateView after
 * binding and loading-dialog setup. startActivityForResultWithCallback stores one callback and
 * request code, which onActivityResult consumes once. requestCall, checkPermission,
 * onRequestPermissionsResult and onPermissionGranted carry a pending number along until
 * dialPhoneNumber places the call and clears it.
 */
package www.lvchehui.com.carteam.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;
import www.lvchehui.com.carteam.view.ActivityResultHandler;

public abstract class BaseFragment extends Fragment {
    private static final String logTag = BaseFragment.class.getSimpleName();
    private Unbinder unbinder;

    private void initLoadingDialog() {
        loadingDialog = DialogHelper.createTipDialog(getActivity(), getString(R.string.loading_dialog_title), getString(R.string.loading_dialog_des),
                getString(R.string.loading_dialog_main));
    }

    /**
     * Task meant to be posted on getHandler(); onDestroyView removes it from the handler and
     * clears both fields.
     */
    public Runnable pendingTask;
    public Handler handler;

    private LoadingDialog loadingDialog;
    private String pendingPhoneNumber;
    private View rootView;
    private ActivityResultHandler resultCallback;
    /**
     * 0 means no callback is pending, so a request code of 0 passed to
     * startActivityForResultWithCallback never reaches the callback.
     */
    private int requestCode = 0;

    protected void checkPermission(PermissionType permissionType) {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), permissionType.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionType.getPermission())) {
                // When a rationale is due, no new request is made: a dialog explains the need, and
                // its button opens the app settings.
                DialogHelper.showDialogWithDismissButton(this.getContext(), "权限申请", String.format(Locale.getDefault(), "车队掌卫需要获取%s权限", permissionType.getDes())
                        , "去开启", view -> SystemUtils.openAppSettings(this.getContext()));
            } else {
                requestPermission(permissionType);
            }
        } else {
            LogUtils.logDebug(logTag, "权限已授予");
            onPermissionGranted(permissionType);
        }
    }

    /**
     * Created lazily; a Handler built with no arguments uses the calling thread's looper, and
     * after onDestroyView the next call builds a new one.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    protected void requestCall(String phoneNumber) {
        this.pendingPhoneNumber = phoneNumber;
        checkPermission(PermissionType.CALL_PHONE);
    }

    public void dismissLoading() {
        // Does nothing once the fragment is detached from its activity.
        if (this.getActivity() == null) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, after startActivityForResultWithCallback(intent, 5, cb), a result with code
        // 5 and RESULT_CANCELED calls only handleActivityResult and then clears the pair, so a
        // later code-5 result is ignored.
        if (requestCode == this.requestCode && resultCallback != null && this.requestCode != 0) {
            if (resultCode == Activity.RESULT_OK) {
                // onActivityResult runs only on RESULT_OK and before handleActivityResult. The callback is then
                // cleared, so it fires once.
                resultCallback.onActivityResult(requestCode, resultCode, data);
            }
            resultCallback.handleActivityResult(requestCode, resultCode, data);
            resultCallback = null;
            this.requestCode = 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated only on first creation and kept across onDestroyView, so it is
        // reused when the fragment builds its view again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its old container; it is removed first because a
        // view can have only one parent, and adding it again would throw.
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Binding, loading-dialog setup and initView run on every view creation, including with
        // the reused view, so initView must tolerate repeated calls.
        unbinder = ButterKnife.bind(BaseFragment.this, rootView);
        initLoadingDialog();
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the callback is not kept past the fragment.
        if (resultCallback != null) {
            resultCallback = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (handler != null) {
            // Cancels the pending task so it cannot run after the views are unbound.
            handler.removeCallbacks(pendingTask);
        }
        handler = null;
        pendingTask = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionType permissionType = PermissionType.getTypeByCode(requestCode);
        // Only the first result is read; a denial or an empty array is just logged.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取成功");
            onPermissionGranted(permissionType);
        } else {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取失败");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logDebug(this.getClass().getSimpleName(), "onViewCreated");
    }

    protected void postEvent(EventType eventType) {
        EventBus.getDefault().post(new Event(eventType));
    }

    protected void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void showToast(final int stringId) {
        showToast(getString(stringId));
    }

    public void showToast(String text) {
        // Passes -1 as the duration to ToastUtils.showToastWithDuration.
        showToast(text, -1);
    }

    protected void showToast(String text, int duration) {
        ToastUtils.showToastWithDuration(getContext(), text, duration);
    }

    private void requestPermission(PermissionType permissionType) {
        requestPermissions(new String[]{permissionType.getPermission()}, permissionType.getType());
    }

    protected void onPermissionGranted(PermissionType permissionType) {
        if (permissionType == PermissionType.CALL_PHONE) {
            // Dials the number stored by requestCall.
            dialPhoneNumber(pendingPhoneNumber);
        }
    }

    protected void dialPhoneNumber(String phoneNumber) {
        SystemUtils.callPhone(Objects.requireNonNull(getActivity()), phoneNumber);
        // Cleared after dialing so the number does not outlive the call it was stored for.
        pendingPhoneNumber = null;
    }

    protected void showWarningDialog(String message) {
        // Fixed warning title, and the single confirm button has no listener.
        showConfirmDialog("温馨提示", message, null);
    }

    protected void showMessageDialog(String message) {
        showConfirmDialog(null, message, null);
    }

    protected void showDialog(String title, String message) {
        showConfirmDialog(title, message, null);
    }

    /**
     * One confirm button with the given listener, which may be null; the other single-button
     * helpers above and below pass null.
     */
    protected void showConfirmDialog(String title, String message, View.OnClickListener onClickListener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setSingleButton(R.string.btn_dialog_confirm, onClickListener);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Same as showConfirmDialog except that the button uses the btn_i_know label.
     */
    protected void showActionDialog(String title, String message, View.OnClickListener onClickListener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setSingleButton(R.string.btn_i_know, onClickListener);
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Confirm goes on the left with the listener and cancel on the right with none; unlike the
     * single-button dialogs, setCancelable is not called here.
     */
    protected void showTwoButtonDialog(String title, String message, View.OnClickListener onClickListener) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setLeftButton(R.string.btn_dialog_confirm, onClickListener);
        builder.setRightButton(R.string.btn_dialog_cancel, null);
        builder.create().show();
    }

    protected void showMessageDialog(@StringRes int message) {
        showConfirmDialog(null, getString(message), null);
    }

    /**
     * Called from onCreate with the saved state, before any view exists.
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Called after ButterKnife binding on each onCreateView, with the reused root view.
     */
    protected void initView(View view) {

    }

    protected abstract int getLayoutId();

    /**
     * Only one callback is held: a second call before the first result replaces it, and the
     * earlier result is then ignored because its request code no longer matches.
     */
    public void startActivityForResultWithCallback(Intent intent, int requestCode, ActivityResultHandler callback) {
        this.resultCallback = callback;
        this.requestCode = requestCode;
        startActivityForResult(intent, requestCode);
    }
}
