/*
 * Confirmation dialog shown before unlocking a clue. It displays the price and a message and, on
 * confirm, calls the listener the caller supplied, then closes. Price and message go through the
 * arguments, but the listener is held only in a field. A dialog recreated by the system therefore
 * has no listener, and confirm just closes it. A price of zero or less relabels the confirm button
 * as a free unlock.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CluesWaitUnlockDialog extends BaseDialogFragment {

    public static final String TAG = CluesWaitUnlockDialog.class.getSimpleName();

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;

    /**
     * Not saved in the arguments, so it is null after recreation; notifyConfirm tolerates that.
     */
    private View.OnClickListener clickListener;

    private String price;
    private String message;

    public static CluesWaitUnlockDialog newInstance(String price, String msg, View.OnClickListener clickListener) {
        Bundle args = new Bundle();
        args.putString("price", price);
        args.putString("msg", msg);
        CluesWaitUnlockDialog fragment = new CluesWaitUnlockDialog();
        fragment.setArguments(args);
        fragment.clickListener = clickListener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clues_wait_unlock;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        price = getArguments().getString("price");
        message = getArguments().getString("msg");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_cancel:
                dismissDialog();
                break;
            // The caller's listener runs first and receives the confirm button view; then the
            // dialog dismisses.
            case R.id.btn_confirm:
                notifyConfirm(view);
                dismissDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_money.setText(Html.fromHtml(getString(R.string.label_unlock_price) + EditTextUtils.highlight(price + getString(R.string.unit_yuan))));
        tv_remark.setText(message);

        // For example, price "0" or "-1" gives the free label, while "9.9" keeps the layout text.
        // An empty or null price skips parsing, and a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) <= 0) {
            btn_confirm.setText(getString(R.string.btn_free_unlock));
        }
    }

    private void notifyConfirm(View view) {
        if (null != clickListener) {
            clickListener.onClick(view);
        }
    }
}
