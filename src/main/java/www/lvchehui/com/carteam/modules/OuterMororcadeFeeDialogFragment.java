/*
 * Asks for a settlement amount in a dialog at a 0.9 width ratio. The OK button rejects empty input
 * with a toast and keeps the dialog open. Otherwise it hands the typed text to the callback, if
 * one is set, and dismisses. The close link dismisses without calling the callback.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class OuterMororcadeFeeDialogFragment extends BaseDialogFragment {

    public static final String TAG = OuterMororcadeFeeDialogFragment.class.getSimpleName();

    @BindView(R.id.et_amount)
    EditText mEditText;
    public AmountListener callback;

    public static OuterMororcadeFeeDialogFragment newInstance() {
        Bundle args = new Bundle();
        OuterMororcadeFeeDialogFragment fragment = new OuterMororcadeFeeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The callback is a plain field and is not stored in the arguments, so it is set after
     * newInstance. A fragment the system recreates starts with none.
     */
    public void setCallback(AmountListener callback) {
        this.callback = callback;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_outer_mororcade_fee;
    }

    @OnClick({R.id.link_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_close:
                dismissDialog();
                break;
            case R.id.btn_ok:
                // Only emptiness is checked, so whitespace or non-numeric text passes to the
                // callback unchanged.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    showToast("请输入外调结算金额");
                    return;
                }

                if (callback != null) {
                    callback.onAmountEntered(mEditText.getText().toString());
                }
                dismissDialog();
                break;
        }
    }

    /**
     * Receives the amount as the raw string typed in the field.
     */
    public interface AmountListener {

        void onAmountEntered(String amount);
    }
}
