/*
 * Shows a bottom sheet that offers three download types and reports the chosen one as an int
 * through OnTypeSelectedListener. create attaches the listener and an empty argument Bundle.
 * Clicks reach onViewClicked through the generated binding, which notifies the listener if one is
 * set and then dismisses. The listener lives only in a field, not in the arguments, so a fragment
 * recreated by the framework has none, and a selection then only closes the sheet.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;

public class DownloadSelectedDialog extends BaseBottomSheetDialogFragment {
    public final static String TAG = DownloadSelectedDialog.class.getSimpleName();

    public static DownloadSelectedDialog create(OnTypeSelectedListener listener) {
        DownloadSelectedDialog dialog = new DownloadSelectedDialog();
        dialog.setListener(listener);
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download_selected;
    }

    /**
     * Null is allowed, since every branch checks it before calling.
     */
    private OnTypeSelectedListener listener;

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Ids map to indices as follows: tv_download_type3 gives 3, tv_download_type2 gives 2 and
     * tv_download_type1 gives 1. tv_cancel_download only closes, without notifying.
     */
    @OnClick({R.id.tv_download_type3, R.id.tv_download_type2, R.id.tv_download_type1, R.id.tv_cancel_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download_type3:
                if (listener != null) {
                    listener.onTypeSelected(3);
                }
                dismissDialog();
                break;
            case R.id.tv_download_type2:
                if (listener != null) {
                    listener.onTypeSelected(2);
                }
                dismissDialog();
                break;
            case R.id.tv_download_type1:
                if (listener != null) {
                    listener.onTypeSelected(1);
                }
                dismissDialog();
                break;
            case R.id.tv_cancel_download:
                dismissDialog();
                break;
        }
    }

    public interface OnTypeSelectedListener {
        /**
         * index is 1, 2 or 3, matching the option that was tapped.
         */
        void onTypeSelected(int index);
    }
}
