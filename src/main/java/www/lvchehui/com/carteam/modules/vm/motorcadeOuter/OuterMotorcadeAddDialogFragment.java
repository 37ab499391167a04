/*
 * Collects a new outer motorcade in a dialog and submits it to the server. The cancel button
 * dismisses the dialog. Confirm runs validateInput, then buildParams reads all six text fields
 * into an OuterMotorcadeParams, and requestAddMotorcade sends it through XbcClient. On success the
 * dialog looks up a MotorcadeSubmitListener host, hands it freshly built params and closes. The
 * instance stays registered on the default EventBus from onCreate until onDestroy.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadeParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class OuterMotorcadeAddDialogFragment extends BaseDialogFragment {

    /**
     * Used as the fragment-manager tag when the list screen shows this dialog.
     */
    public static final String TAG = OuterMotorcadeAddDialogFragment.class.getSimpleName();

    @BindView(R.id.et_motorcade_name)
    EditText mEtMotorcadeName;
    @BindView(R.id.et_leader_name)
    EditText mEtLeaderName;
    @BindView(R.id.et_leader_phone)
    EditText mEtLeaderPhone;
    @BindView(R.id.et_contact_address)
    EditText mEtContactAddress;
    @BindView(R.id.et_media_approach)
    EditText mEtMediaApproach;
    @BindView(R.id.et_remark_content)
    EditText mEtRemarkContent;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        // Registration is paired with the unregister in onDestroy so the default bus stops holding
        // and delivering to a destroyed fragment; EventBus also throws if the same instance is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
    }

    /**
     * Both buttons share this handler and are told apart by view id; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    /**
     * Reads the current text of every field, including the optional address, media-channel and
     * remark fields, so each call reflects whatever the fields hold at that moment.
     */
    private OuterMotorcadeParams buildParams() {
        OuterMotorcadeParams outerMotorcadeParams = new OuterMotorcadeParams();
        outerMotorcadeParams.setMotorcade_name(EditTextUtils.getText(mEtMotorcadeName));
        outerMotorcadeParams.setIdentity_name(EditTextUtils.getText(mEtLeaderName));
        outerMotorcadeParams.setIdentity_phone(EditTextUtils.getText(mEtLeaderPhone));
        outerMotorcadeParams.setAddress(EditTextUtils.getText(mEtContactAddress));
        outerMotorcadeParams.setMedia_channels(EditTextUtils.getText(mEtMediaApproach));
        outerMotorcadeParams.setRemark(EditTextUtils.getText(mEtRemarkContent));
        return outerMotorcadeParams;
    }

    private void submit() {
        // Stops before any network call when a required field is empty; validateInput has already
        // shown the matching toast.
        if (!validateInput()) {
            return;
        }
        requestAddMotorcade(buildParams());
    }

    private void requestAddMotorcade(OuterMotorcadeParams outerMotorcadeParams) {
        // The loading indicator shown here is dismissed in onGot when a host is found, and again
        // in onFinished.
        showLoading();
        XbcClient.outerMotorcadeAdd(outerMotorcadeParams, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int httpCode) {
                showToast(msg);
                // Notify the host that a motorcade was added, then close the dialog
                MotorcadeSubmitListener listener =
                        FragmentHostFinder.findHost(OuterMotorcadeAddDialogFragment.this, MotorcadeSubmitListener.class);
                if (listener != null) {
                    // The params are rebuilt from the fields rather than reusing
                    // outerMotorcadeParams, so the host gets the field values as they are when the
                    // response arrives.
                    listener.onMotorcadeSubmit(buildParams());
                    dismissLoading();
                    dismissDialog();
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // The server message is shown as a toast, and this handler does not dismiss the
                // dialog, so the user can correct the input and confirm again.
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * The arguments bundle stays empty; the dialog takes no input from its caller.
     */
    public static OuterMotorcadeAddDialogFragment newInstance() {
        Bundle args = new Bundle();
        OuterMotorcadeAddDialogFragment fragment = new OuterMotorcadeAddDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the motorcade name, leader name and leader phone are required, checked in that order,
     * and the first empty one shows its own toast and returns false. For example, a filled name
     * with an empty leader name shows the leader-name toast and never checks the phone.
     * TextUtils.isEmpty rejects only zero length, so a field holding just spaces passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtMotorcadeName.getText())) {
            showToast(R.string.toast_input_motorcade_name);
            return false;
        }
        if (TextUtils.isEmpty(mEtLeaderName.getText())) {
            showToast(R.string.toast_input_leader_name);
            return false;
        }
        if (TextUtils.isEmpty(mEtLeaderPhone.getText())) {
            showToast(R.string.toast_input_leader_phone);
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_motorcade_add;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }
}
