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

/**
 * Dialog shown when a clue unlock fails. It shows a price and a message and offers to go to
 * recharge.
 */
public class CluesUnlockFailDialog extends BaseDialogFragment {

    public static final String TAG = CluesUnlockFailDialog.class.getSimpleName();

    @BindView(2131298642)
    TextView tv_money;
    @BindView(2131298932)
    TextView tv_remark;

    private String price;
    private String msg;

    /**
     * Both values travel in the arguments bundle, so they come back when the fragment is
     * re-created. Either one may be null.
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
        return 2131493089;
    }

    /**
     * Opens the recharge screen. It is called from the confirm button, before the dialog closes.
     */
    private void openRecharge() {
        startActivity(RechargeActivity.createIntent(getContext()));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // These values come from the bundle filled in by newInstance.
        price = getArguments().getString("price");
        msg = getArguments().getString("msg");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_cancel, 2131296377})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismissDialog();
                break;
            // Both buttons close the dialog. Only this one opens recharge first.
            case 2131296377:
                openRecharge();
                dismissDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The price and the unit string are formatted together, placed after a prefix, and parsed
        // as HTML. A null price is concatenated as the text "null".
        tv_money.setText(Html.fromHtml(getString(2131756884) + EditTextUtils.highlight(price + getString(2131756549))));
        tv_remark.setText(msg);
    }
}
