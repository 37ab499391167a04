/*
 * Dialog fragment anchored to the bottom of the screen, full width and 85% of the display height
 * by default. onCreateView inflates getLayoutId, binds it with ButterKnife and creates the loading
 * dialog, and onDestroyView unbinds. To place a call, requestCall stores the number and asks for
 * CALL_PHONE. A grant reaches onPermissionGranted, which dials through callPhone and clears the
 * number. A denial opens the app settings.
 */
package www.lvchehui.com.carteam.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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

public abstract class BaseBottomDialogFragment extends DialogFragment {
    private static final String TAG = BaseDialogFragment.class.getSimpleName();
    Unbinder unbinder;
    private LoadingDialog loadingDialog;

    private void initLoadingDialog() {
        // Created each time the view is created. showLoading and dismissLoading do nothing while
        // it is null.
        loadingDialog = DialogHelper.createTipDialog(getActivity(), getString(R.string.please_wait), getString(R.string.contact), getString(R.string.cancel));
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Transparent window background and no title bar. The feature is requested here,
            // before any content is set, because requestFeature must come before the window
            // content is added.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();

            }
        }
    }

    /**
     * Kept only between requestCall and the answer to the permission request.
     */
    private String phoneNumber;

    /**
     * Keeps the number until the CALL_PHONE answer arrives; a grant then dials it through
     * onPermissionGranted.
     */
    protected void requestCall(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        requestPermissions(new String[]{PermissionType.CALL_PHONE.getPermission()}, PermissionType.CALL_PHONE.getType());
    }

    protected void callPhone() {
        // requireNonNull throws if the fragment is detached. Clearing the number afterwards stops
        // a later CALL_PHONE grant from dialing again.
        SystemUtils.callPhone(Objects.requireNonNull(getContext()), phoneNumber);
        phoneNumber = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ErrorDialog);
        initEventAndData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        unbinder = ButterKnife.bind(this, view);
        initLoadingDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null.
        unbinder.unbind();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the request code back to its PermissionType so onPermissionGranted knows which
        // request succeeded. Every other outcome, including a cancel with empty arrays, opens the
        // settings screen.
        PermissionType requestCodeType = PermissionType.getTypeByCode(requestCode);
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取成功");
            onPermissionGranted(requestCodeType);
        } else {
            LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取失败");
            SystemUtils.openAppSettings(Objects.requireNonNull(this.getContext()));
        }
    }

    @Override
    public void onResume() {
        // Example: on a display 1920 px tall, the default ratio of 0.85 gives a height of 1632 px,
        // with the width set to MATCH_PARENT. The size and gravity are set before super.onResume.
        Window window = getDialog().getWindow();
        Point point = new Point();
        //设置弹框高度
        if (window != null) {
            window.getWindowManager().getDefaultDisplay().getSize(point);
            window.setLayout(getWidthValue(), (int) (getHeightRatio() * point.y));
            window.setGravity(Gravity.BOTTOM);
        }
        super.onResume();
        // By default a tap outside does not close the dialog.
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void showLoading() {
        // Checking isShowing keeps show from being called again while the dialog is already
        // visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void showToast(int stringId) {
        showToast(getString(stringId));
    }

    protected void showToast(String text) {
        ToastUtil.showShortToast(getContext(), text);
    }

    protected void onPermissionGranted(PermissionType permissionType) {
        // Only a CALL_PHONE grant with a stored, non-empty number dials. Any other permission does
        // nothing unless a subclass overrides this method.
        if (permissionType == PermissionType.CALL_PHONE && !TextUtils.isEmpty(phoneNumber)) {
            callPhone();
        }

    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * 弹框宽度
     */
    protected int getWidthValue() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 弹框高度占屏幕高度的比例
     */
    protected double getHeightRatio() {
        // Multiplied by the display height in onResume.
        return 0.85;
    }

    protected abstract int getLayoutId();

    public void showDialog(FragmentManager manager, String tag) {
        DialogHelper.showDialogFragment(this, manager, tag);
    }

    public void dismissDialog() {
        // Unlike dismiss, this does not throw when called after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    protected void initEventAndData() {

    }
}
