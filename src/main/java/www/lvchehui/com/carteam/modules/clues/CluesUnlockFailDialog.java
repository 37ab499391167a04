/*
 * Dialog shown when a clue unlock fails. It displays the unlock price, with the amount
 * highlighted, and a message, and offers either cancel or a jump to the wallet recharge screen.
 * Price and message travel through the fragment arguments and are read in initEventAndData.
 * Rendering in onViewCreated relies on those fields already being read.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CluesUnlockFailDialog extends BaseDialogFragment {

    public static final String TAG = CluesUnlockFailDialog.class.getSimpleName();

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private String price;
    private String msg;

    /**
     * Arguments survive fragment recreation, unlike plain fields; null values are stored as they
     * are.
     */
    public static CluesUnlockFailDialog newInstance(String price, String msg) {
        Bundle args = new Bundle();
        args.putString("price", price);
        args.putString("msg", msg);
        CluesUnlockFailDialog fragment = new CluesUnlockFailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_unlock_fail;
    }

    private void openRecharge() {
        startActivity(RechargeActivity.createIntent(getContext()));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        price = getArguments().getString("price");
        msg = getArguments().getString("msg");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // Confirm always closes the dialog after launching recharge; nothing is returned
                // to the caller.
                openRecharge();
                dismissDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The label is concatenated with the highlighted price plus unit, then parsed as HTML. For
        // example, price "5" becomes label + highlight("5" + unit). A null price shows as the text
        // "null".
        tv_money.setText(Html.fromHtml(getString(R.string.label_unlock_price) + EditTextUtils.highlight(price + getString(R.string.unit_yuan))));
        tv_remark.setText(msg);
    }
}
