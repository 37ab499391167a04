package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;

/**
 * Bottom sheet offering three download types. The chosen index is sent to the listener before the
 * sheet closes.
 */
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
        return 2131493098;
    }

    private OnTypeSelectedListener listener;

    /**
     * The listener lives only in this field and not in the arguments Bundle. It may be null;
     * clicks still dismiss.
     */
    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Ids map to indices as follows: 2131298262 gives 3, 2131298259 gives 2 and 2131298260 gives
     * 1. 2131298215 only closes, without notifying.
     */
    @OnClick({2131298262, 2131298259, 2131298260, 2131298215})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298262:
                if (listener != null) {
                    listener.onTypeSelected(3);
                }
                dismissDialog();
                break;
            case 2131298259:
                if (listener != null) {
                    listener.onTypeSelected(2);
                }
                dismissDialog();
                break;
            case 2131298260:
                if (listener != null) {
                    listener.onTypeSelected(1);
                }
                dismissDialog();
                break;
            case 2131298215:
                dismissDialog();
                break;
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int index);
    }
}
