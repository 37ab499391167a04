/*
 * Base class for bottom-sheet dialog fragments that opens the sheet fully expanded and binds a
 * subclass layout with ButterKnife. It also offers a loading dialog, toasts and a
 * runtime-permission flow. onCreate calls initEventAndData before any view exists; onCreateView
 * then inflates getLayoutId(), binds the views and builds the loading dialog, and onDestroyView
 * unbinds them. checkPermission sends an existing grant straight to onPermissionGranted, or asks
 * the system, whose answer comes back through onRequestPermissionsResult to the same hook.
 * Subclasses tune the collapsed sheet height through getPeekHeight().
 */
package www.lvchehui.com.carteam.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private static final String logTag = BaseBottomSheetDialogFragment.class.getSimpleName();
    /**
     * Built in onCreateView; until then showLoading and dismissLoading do nothing because of their
     * null checks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreateView and released in onDestroyView, which relies on onCreateView having run
     * first.
     */
    Unbinder unbinder;

    private void initLoadingDialog() {
        loadingDialog = DialogHelper.createTipDialog(getActivity(), getString(R.string.loading_dialog_title), getString(R.string.loading_dialog_des), getString(R.string.loading_dialog_main));
    }

    /**
     * The enum's type code doubles as the request code, so onRequestPermissionsResult can map the
     * answer back with PermissionType.getTypeByCode.
     */
    private void requestPermission(PermissionType permissionType) {
        requestPermissions(new String[]{permissionType.getPermission()}, permissionType.getType());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view is looked up once the dialog is shown, so expanding it is deferred to the
        // show listener.
        dialog.setOnShowListener(dialogInterface -> {
            final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            final FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A peek height of 0 or less keeps the library default; an override returning 300
                // sets a 300-pixel peek height.
                if (getPeekHeight() > 0) {
                    behavior.setPeekHeight(getPeekHeight());
                }
            }
        });

        final Window window = dialog.getWindow();
        if (window != null) {
            // Pan mode shifts the window to keep the focused field visible when the keyboard
            // opens, instead of resizing it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return dialog;
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Repeats the show-listener setup on demand; getDialog() must be non-null, so call it only
     * after the dialog has been created.
     */
    protected void setupBottomSheet() {
        Dialog dialog = getDialog();
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            if (getPeekHeight() > 0) {
                behavior.setPeekHeight(getPeekHeight());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEventAndData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to the container when the container is
        // non-null.
        final View view = inflater.inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, view);
        initLoadingDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionType permissionType = PermissionType.getTypeByCode(requestCode);
        // Only the first result is checked, since requestPermission asks for a single permission;
        // an empty array, as when the request is interrupted, counts as denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取成功");
            onPermissionGranted(permissionType);
        } else {
            LogUtils.logDebug(logTag, "onRequestPermissionsResult: 权限获取失败");
            // On denial the user is sent to the app's system settings to grant the permission by
            // hand.
            SystemUtils.openAppSettings(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract int getLayoutId();

    public void showDialog(FragmentManager manager, String tag) {
        DialogHelper.showDialogFragment(this, manager, tag);
    }

    public void dismissDialog() {
        // State loss is allowed, so dismissing after onSaveInstanceState does not throw.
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

    protected void showToast(String text) {
        ToastUtil.showShortToast(getContext(), text);
    }

    protected void checkPermission(PermissionType permissionType) {
        if (ContextCompat.checkSelfPermission(getActivity(), permissionType.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale is due, a toast naming the permission is shown
            // first; both branches then request it.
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

    /**
     * Receives the granted type after an existing grant or a successful request; it is empty here,
     * so subclasses override it to act.
     */
    protected void onPermissionGranted(PermissionType permissionType) {
    }

    /**
     * Override with a positive value to set the collapsed height; 0 keeps the default.
     */
    protected int getPeekHeight() {
        return 0;
    }

    /**
     * Runs from onCreate, before the view and the loading dialog exist.
     */
    protected void initEventAndData() {

    }
}
