/*
 * Base class for centered dialog fragments with a transparent, untitled window sized as a share of
 * the screen width. It also provides ButterKnife binding, a loading dialog, toasts and a
 * permission-gated phone call. onCreate applies the shared style and calls initEventAndData,
 * onCreateView inflates and binds getLayoutId(), and onResume sizes the window before handing off
 * to the superclass. requestCall stores the number and runs checkPermission. Whether the grant is
 * already held or arrives through onRequestPermissionsResult, onPermissionGranted dials the number
 * and dialPhoneNumber clears it.
 */
package www.lvchehui.com.carteam.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

public abstract class BaseDialogFragment extends DialogFragment {
    private static final String logTag = BaseDialogFragment.class.getSimpleName();
    Unbinder unbinder;
    /**
     * Pending number between requestCall and the dial; it is cleared after dialing, so a later
     * CALL_PHONE grant finds it empty and does not call again.
     */
    public String phoneNumber;
    private LoadingDialog loadingDialog;

    private void initLoadingDialog() {
        loadingDialog = DialogHelper.createTipDialog(getActivity(), getString(R.string.loading_dialog_title), getString(R.string.loading_dialog_des),
                getString(R.string.loading_dialog_main));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Clearing the window background leaves only what the inflated layout draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window features must be requested before content is set, which holds here because
            // the superclass has only just created the dialog.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void dismiss() {
        // Every dismiss, including calls from subclasses, goes through dismissAllowingStateLoss,
        // so it does not throw after state is saved.
        dismissAllowingStateLoss();
    }

    /**
     * Share of the screen width applied in onResume; for example, 0.75 of a 1080-pixel-wide
     * display gives 810 pixels.
     */
    protected double getWidthRatio() {
        return 0.75;
    }

    /**
     * Height passed to window.setLayout in onResume; WRAP_CONTENT sizes the window to its content.
     */
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected void requestCall(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        checkPermission(PermissionType.CALL_PHONE);
    }

    /**
     * Read on each resume; false by default, so touches outside the dialog do not close it.
     */
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    protected void dialPhoneNumber() {
        // requireNonNull throws if the fragment is no longer attached, rather than passing null
        // on.
        SystemUtils.callPhone(Objects.requireNonNull(getContext()), phoneNumber);
        phoneNumber = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be in place before onCreateDialog builds the dialog, which is why it is
        // set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialogFragmentStyle);
        initEventAndData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, view);
        initLoadingDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView ran and set unbinder.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionType permissionType = PermissionType.getTypeByCode(requestCode);

        // Only the first entry is read, matching the single permission requested; an empty array
        // counts as denial and leads to the app settings screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取成功");
            onPermissionGranted(permissionType);
        } else {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取失败");
            SystemUtils.openAppSettings(Objects.requireNonNull(getContext()));
        }
    }

    @Override
    public void onResume() {
        // getDialog() is expected to be non-null here; sizing runs on every resume, so a recreated
        // dialog is sized again.
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            // Store dimensions of the screen in `size`
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // Set the width of the dialog as a share of the screen width
            window.setLayout((int) (size.x * getWidthRatio()), getWindowHeight());
            window.setGravity(Gravity.CENTER);
        }
        // Call super onResume after sizing
        super.onResume();

        // The outside-touch behaviour is reapplied on each resume from
        // isCancelableOnTouchOutside().
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
    }

    protected abstract int getLayoutId();

    public void showDialog(FragmentManager manager, String tag) {
        DialogHelper.showDialogFragment(this, manager, tag);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    protected void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void showToast(@StringRes int stringId) {
        showToast(getString(stringId));
    }

    protected void onPermissionGranted(PermissionType permissionType) {
        // Only CALL_PHONE is handled, and an empty or null pending number places no call;
        // subclasses overriding this should call super to keep the dial.
        if (permissionType == PermissionType.CALL_PHONE) {
            if (!TextUtils.isEmpty(phoneNumber))
                dialPhoneNumber();
        }
    }

    protected void showToast(String text) {
        ToastUtil.showShortToast(getContext(), text);
    }

    private void requestPermission(PermissionType permissionType) {
        requestPermissions(new String[]{permissionType.getPermission()}, permissionType.getType());
    }

    protected void checkPermission(PermissionType permissionType) {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), permissionType.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a toast naming the permission comes before the request;
            // otherwise the request is made directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissionType.getPermission())) {
                showToast("请授予" + permissionType.getDes() + "权限");
                requestPermission(permissionType);
            } else {
                requestPermission(permissionType);
            }
        } else {
            LogUtils.logDebug(logTag, "权限已授予");
            onPermissionGranted(permissionType);
        }
    }

    protected void initEventAndData() {

    }
}
