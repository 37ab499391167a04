/*
 * Shows an appeal that is still pending and lets the user withdraw it. newInstance puts the
 * CluesAppealInfoEntity in the arguments and keeps the caller's click listener, and onViewCreated
 * prints the appeal reason and time. The cancel button starts cancelAppeal, which sends the appeal
 * id to the server and calls that listener on success. The dialog dismisses itself right after
 * starting the request, without waiting for the reply.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CluesAppealInfoEntity;
import www.lvchehui.com.carteam.entity.item.VmAppealType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CluesInAppealDialog extends BaseDialogFragment {
    public static final String TAG = CluesInAppealDialog.class.getSimpleName();

    @BindView(R.id.tv_remark)
    TextView tv_remark;


    @BindView(R.id.tv_appeal_time)
    TextView tv_appeal_time;

    /**
     * Read from the arguments in initEventAndData; onViewCreated and cancelAppeal both use it
     * without a null check.
     */
    private CluesAppealInfoEntity appealInfo;

    /**
     * Held in memory rather than in the arguments, so it is set only through newInstance; a null
     * listener makes success silent.
     */
    private View.OnClickListener cancelListener;


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        appealInfo = (CluesAppealInfoEntity) getArguments().getSerializable("appealInfoEntity");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_close, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // dismissDialog runs as soon as the request is sent; the observer handles the reply
            // afterwards.
            case R.id.btn_cancel:
                cancelAppeal(view);
                dismissDialog();
                break;
            case R.id.btn_close:
                dismissDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored code is mapped back to a VmAppealType. OTHER_TYPE shows the user's own remark
        // and the other types show their fixed description, which mirrors the content
        // CluesAppealFragment submits for each type.
        VmAppealType appealType = VmAppealType.getTypeByCode(appealInfo.type);
        if (appealType == VmAppealType.OTHER_TYPE) {
            tv_remark.setText(getString(R.string.label_appeal_reason) + appealInfo.remark);
        } else {
            tv_remark.setText(getString(R.string.label_appeal_reason) + appealType.getDes());
        }
        tv_appeal_time.setText(getString(R.string.label_appeal_time) + TimeUtils.formatFundDetailFromSeconds(appealInfo.create_time));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_in_appeal;
    }

    public static CluesInAppealDialog newInstance(CluesAppealInfoEntity appealInfo, View.OnClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("appealInfoEntity", appealInfo);

        CluesInAppealDialog dialog = new CluesInAppealDialog();
        // The listener is assigned directly and is not placed in the bundle with the entity.
        dialog.cancelListener = listener;
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The view passed in is the cancel button, which is handed back to cancelListener on success.
     */
    private void cancelAppeal(View view) {
        showLoading();
        XbcClient.cancelAppeal(appealInfo.id, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object data, String message, int code) {
                // Only success reaches the listener; a failure shows the server's message as a
                // toast.
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }
        });

    }
}
