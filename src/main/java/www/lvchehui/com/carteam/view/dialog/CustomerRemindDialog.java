/*
 * Dialog for turning a contact's reminder on or off, with an optional SMS text that is required
 * only when the reminder is on. The contact id and any preset text come in through the arguments
 * and are read in initEventAndData. Toggling the switch enables or clears the text field and swaps
 * its hint. Submitting sends the state and text to the server and, on success, passes the chosen
 * state and the returned entity to RemindCallback before closing.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.RemindSetEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class CustomerRemindDialog extends BaseDialogFragment {
    public static final String TAG = CustomerRemindDialog.class.getSimpleName();
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.sc_remind)
    SwitchCompat mScRemind;

    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private static final String ARG_CONTENT = "ARG_CONTENT";
    /**
     * Read from the arguments in initEventAndData and sent with every switch request.
     */
    private String contactGid;
    /**
     * Preset text shown in the field when the view is created; null or empty leaves the field
     * untouched.
     */
    private String content;
    private RemindCallback callback;

    public CustomerRemindDialog() {
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        contactGid = getArguments().getString(ARG_CONTACT_GID);
        content = getArguments().getString(ARG_CONTENT);
    }

    /**
     * gid and content travel in the bundle, while the callback is only set on the instance.
     */
    public static CustomerRemindDialog newInstance(String gid, String content, RemindCallback callback) {
        final CustomerRemindDialog dialog = new CustomerRemindDialog();
        dialog.setCallback(callback);
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, gid);
        args.putString(ARG_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_customer_remind;
    }

    @OnClick({R.id.sc_remind, R.id.btn_cancel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_submit:
                // With the switch off the text is not read and an empty string is sent; with it on
                // an empty field blocks the request.
                boolean remindSwitchEnable = mScRemind.isChecked();
                String smsContent = "";
                if (remindSwitchEnable) {
                    smsContent = mEtContent.getText().toString();
                    if (TextUtils.isEmpty(smsContent)) {
                        showToast(R.string.hint_remind_sms_content);
                        return;
                    }
                }
                sendRemindSwitch(remindSwitchEnable, smsContent);
                break;
            // Handles the switch's own click, so the field follows the new checked state: disabled
            // and emptied when off, enabled when on.
            case R.id.sc_remind:
                remindSwitchEnable = mScRemind.isChecked();
                mEtContent.setEnabled(remindSwitchEnable);
                if (!remindSwitchEnable) {
                    mEtContent.setText("");
                }
                // The hint changes with the state so the field describes SMS text when on and
                // general reminder text when off.
                mEtContent.setHint(remindSwitchEnable ? R.string.hint_remind_sms_content : R.string.hint_remind_content);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        }
    }

    @Override
    protected double getWidthRatio() {
        // Sets the dialog width to 85 percent of the value the base class scales by.
        return 0.85;
    }

    private void sendRemindSwitch(boolean remind, String smsContent) {
        showLoading();
        // A final copy of the state is needed because the anonymous observer reads it later in
        // onGot.
        final boolean enabled = remind;
        // The server receives 1 for reminder on and 2 for off, never 0.
        XbcClient.remindSwitch(contactGid, enabled ? 1 : 2, smsContent, new EntityObserver<RemindSetEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(RemindSetEntity entity, String msg, int code) {
                // Only code 1 closes the dialog; other codes keep it open with the server message
                // so the user can retry.
                if (code == 1) {
                    if (callback != null) {
                        // The caller gets the state that was sent, not a value read back from the
                        // switch.
                        callback.onRemindSwitched(enabled, entity);
                    }
                    dismissDialog();
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
        });
    }

    public void setCallback(RemindCallback callback) {
        this.callback = callback;
    }

    public interface RemindCallback {
        void onRemindSwitched(boolean remindOn, RemindSetEntity data);
    }
}
