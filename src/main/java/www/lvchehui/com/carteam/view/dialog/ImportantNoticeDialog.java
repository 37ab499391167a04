/*
 * Shows a notice message passed in through the arguments, with confirm and dismiss buttons and a
 * checkbox whose state is written straight to shared preferences. createWithMessage stores the
 * text under EXTRA_MSG and sets the listener. onViewCreated reads the text back into tv_msg and
 * hooks up the checkbox. Confirming calls OnConfirmListener.onConfirm before the dialog is
 * dismissed.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.SharedPrefsStore;

public class ImportantNoticeDialog extends BaseDialogFragment {
    public final static String TAG = ImportantNoticeDialog.class.getSimpleName();

    public static ImportantNoticeDialog createWithMessage(String message, OnConfirmListener listener) {
        Bundle data = new Bundle();
        ImportantNoticeDialog dialog = new ImportantNoticeDialog();
        dialog.setListener(listener);
        data.putString("EXTRA_MSG", message);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_important_notice;
    }

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.cb_show)
    CheckBox mCbShow;

    /**
     * Held only in memory, so it is absent after the framework recreates the fragment; btn_pos
     * then only dismisses.
     */
    private OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * btn_pos notifies the listener and then dismisses. btn_neg only dismisses.
     */
    @OnClick({R.id.btn_pos, R.id.btn_neg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_neg:
                dismissDialog();
                break;
            case R.id.btn_pos:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // With no arguments, tv_msg keeps its layout text; a missing EXTRA_MSG key passes null to
        // setText.
        if (data != null) {
            String msg = data.getString("EXTRA_MSG");
            mTvMsg.setText(msg);
        }
        // Each toggle overwrites the 2.6.7_Tip preference with the new state, so the stored value
        // follows the box even if the dialog is then closed with btn_neg.
        mCbShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefsStore.getInstance().putBoolean("2.6.7_Tip", isChecked);
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
