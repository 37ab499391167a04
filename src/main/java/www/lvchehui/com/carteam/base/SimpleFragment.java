/*
 * Base fragment that inflates the subclass's layout once, binds ButterKnife views on each
 * onCreateView, and passes the root view to onViewReady, while logging each lifecycle callback
 * under the subclass's simple name. It also gives subclasses a non-cancelable progress dialog,
 * toasts, a warm-hint dialog and event-bus posts. Runtime permissions go through
 * requestPermission: an already granted permission calls onPermissionGranted at once, otherwise
 * the system is asked and onRequestPermissionsResult either calls onPermissionGranted or opens the
 * app settings. Phone calls use this flow by storing the number in pendingPhone before asking for
 * CALL_PHONE.
 */
package www.lvchehui.com.carteam.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.WarmHintDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;

public abstract class SimpleFragment extends Fragment {

	private static final String TAG = SimpleFragment.class.getSimpleName();

	/**
	 * Kept across onDestroyView so a later onCreateView reuses the same inflated tree instead of
	 * inflating again.
	 */
	public View rootView;
	/**
	 * Created on the first showProgressDialog and reused afterwards; since it is not cancelable
	 * the back key will not close it, so each show needs a matching dismissProgressDialog.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Number held between requestCallPhone and the permission result; cleared once callPhone has
	 * dialed.
	 */
	private String pendingPhone;

	/**
	 * Replaced on each onCreateView bind and released in onDestroyView.
	 */
	Unbinder unbinder;

	protected void showWarmHint(int id) {
		showWarmHintDialog(getString(id));
	}

	protected void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getContext());
			progressDialog.setCancelable(false);
		}
		progressDialog.show();
	}

	/**
	 * requireNonNull throws if the fragment has no activity. Because pendingPhone is cleared here,
	 * a later CALL_PHONE grant without a fresh requestCallPhone reaches this method with null.
	 */
	protected void callPhone(String phone) {
		SystemUtils.callPhone(Objects.requireNonNull(getActivity()), phone);
		pendingPhone = null;
	}

	/**
	 * The number is stored first because the grant can arrive later in onRequestPermissionsResult,
	 * which reads pendingPhone through onPermissionGranted.
	 */
	protected void requestCallPhone(String phone) {
		pendingPhone = phone;
		requestPermission(PermissionType.CALL_PHONE);
	}

	protected void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * requireNonNull throws if there is no fragment manager; the dialog is shown under
	 * WarmHintDialogFragment.TAG.
	 */
	protected void showWarmHintDialog(String msg) {
		DialogHelper.showDialogFragment(WarmHintDialogFragment.newInstance(100, msg, null),
				Objects.requireNonNull(getFragmentManager()), WarmHintDialogFragment.TAG);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtils.logDebug(getClass().getSimpleName(), "onActivityCreated");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		LogUtils.logDebug(getClass().getSimpleName(), "onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.logDebug(getClass().getSimpleName(), "onCreate");
		// Runs during onCreate, before any view exists, so subclass setup here must not touch
		// views.
		initEventAndData();
	}

	protected void initEventAndData() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflates only on the first call; a cached rootView returned again after onDestroyView
		// may still sit in its old parent, and a view with a parent cannot be added to a new
		// container, so it is detached first.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) parent.removeView(rootView);
		// Binds on every call, including reuse, because onDestroyView unbinds.
		unbinder = ButterKnife.bind(this, rootView);
		onViewReady(rootView);
		return rootView;
	}

	protected void onViewReady(View rootView) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.logDebug(getClass().getSimpleName(), "onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtils.logDebug(getClass().getSimpleName(), "onDestroyView");
		// The null check covers onDestroyView arriving without a prior bind.
		if (unbinder != null) unbinder.unbind();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtils.logDebug(getClass().getSimpleName(), "onDetach");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtils.logDebug(getClass().getSimpleName(), "onHiddenChanged: hidden = " + hidden);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The request code is the type code that requestSystemPermission used, so it maps back to
		// the requested type.
		PermissionType permissionType = PermissionType.getTypeByCode(requestCode);
		// Only the first result is read, matching requestSystemPermission, which asks for one
		// permission at a time; an empty result array counts as denial.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取成功");
			onPermissionGranted(permissionType);
		} else {
			LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取失败");
			SystemUtils.openAppSettings(Objects.requireNonNull(getContext()));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.logDebug(getClass().getSimpleName(), "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtils.logDebug(getClass().getSimpleName(), "onStop");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.logDebug(getClass().getSimpleName(), "onViewCreated");
	}

	protected void postEvent(EventType eventType) {
		EventBus.getDefault().post(new Event(eventType));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtils.logDebug(getClass().getSimpleName(), "setUserVisibleHint: " + isVisibleToUser);
	}

	protected void showToast(String message) {
		ToastUtil.showShortToast(getContext(), message);
	}

	protected void requestPermission(PermissionType type) {
		// If already granted, the system dialog is skipped and onPermissionGranted is called
		// synchronously.
		if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), type.getPermission()) != PackageManager.PERMISSION_GRANTED) {
			// When the system asks for a rationale a toast naming the permission comes first; both
			// branches then request it.
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), type.getPermission())) {
				showToast("请授予" + type.getDes() + "权限");
				requestSystemPermission(type);
			} else {
				requestSystemPermission(type);
			}
		} else {
			LogUtils.logDebug(TAG, "权限已授予");
			onPermissionGranted(type);
		}
	}

	protected void showToast(int id) {
		showToast(getString(id));
	}

	/**
	 * Uses the type's code as the request code so the result can be traced back to the type.
	 */
	private void requestSystemPermission(PermissionType type) {
		String[] permissions = new String[]{type.getPermission()};
		requestPermissions(permissions, type.getType());
	}

	/**
	 * The default only dials for CALL_PHONE; an override must call super to keep that behaviour.
	 */
	protected void onPermissionGranted(PermissionType type) {
		if (type == PermissionType.CALL_PHONE) {
			callPhone(pendingPhone);
		}
	}

	/**
	 * Inflated once per fragment instance in onCreateView.
	 */
	protected abstract int getLayoutId();
}
