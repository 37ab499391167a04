/*
 * Lets the user edit an impression of a contact and sends it to the server through
 * XbcClient.setImpression. createWithContent puts the contact id and the current text into the
 * arguments. initEventAndData copies them into fields, and onViewCreated prefills the input with
 * that text. On submit, empty input only shows a toast. Otherwise a loading indicator is shown,
 * the request runs, and the result code decides whether the listener is told and the dialog
 * closes.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.ImpressionEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class ModifyImpressionDialog extends BaseDialogFragment {
    public final static String TAG = ModifyImpressionDialog.class.getSimpleName();

    public static ModifyImpressionDialog createWithContent(String contactDid,
            String content, OnImpressionModifiedListener listener) {
        ModifyImpressionDialog dialog = new ModifyImpressionDialog();
        dialog.setListener(listener);
        Bundle data = new Bundle();
        data.putString("ARG_CONTACT_GID", contactDid);
        data.putString("ARG_CONTENT", content);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_impression;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }

    @BindView(R.id.et_content)
    EditText mEtContent;
    private OnImpressionModifiedListener listener;
    private String contactDid;
    private String content;

    public void setListener(OnImpressionModifiedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle data = getArguments();
        // The keys match those written by createWithContent; a missing key leaves the field null.
        this.contactDid = data.getString("ARG_CONTACT_GID");
        this.content = data.getString("ARG_CONTENT");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_submit: {
                // Only the empty string is rejected; input made only of spaces passes
                // TextUtils.isEmpty and is sent.
                String impression = mEtContent.getText().toString();
                if (TextUtils.isEmpty(impression)) {
                    showToast(R.string.toast_input_impression);
                    break;
                }
                submitImpression(impression);
                break;
            }
        }
    }

    private void submitImpression(String impression) {
        showLoading();
        XbcClient.setImpression(contactDid, impression, new EntityObserver<ImpressionEntity>() {
            @Override
            protected void onGot(ImpressionEntity entity, String msg, int code) {
                // code 1 counts as success, so the listener gets the returned entity and the
                // dialog closes; any other code keeps the dialog open and shows the server message
                // so the user can edit and submit again.
                if (code == 1) {
                    if (listener != null) {
                        listener.onImpressionModified(entity);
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

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's text stays in place when content is null or empty; the prefill depends on
        // initEventAndData having filled content first.
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        }
    }

    public interface OnImpressionModifiedListener {
        void onImpressionModified(ImpressionEntity impression);
    }
}
