/*
 * Informational dialog for an unlock outcome: it shows one message passed in the arguments and
 * closes on confirm. The message is read from the arguments in initEventAndData and written to the
 * bound TextView in onViewCreated.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class CluesUnlockHandSlowDialog extends BaseDialogFragment {

    public static final String TAG = CluesUnlockHandSlowDialog.class.getSimpleName();

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private String message;

    public static CluesUnlockHandSlowDialog newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        CluesUnlockHandSlowDialog fragment = new CluesUnlockHandSlowDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_unlock_hand_slow;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        message = getArguments().getString("msg");
    }

    /**
     * A single-case switch: only the confirm id dismisses, and any other id is ignored.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_confirm:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null message leaves the TextView showing empty text.
        tv_remark.setText(message);
    }
}
