/*
 * Confirmation dialog for booking a motorcade quote. newInstance stores the demand gid, quote gid
 * and amount in the arguments, initEventAndData copies them into fields, and onViewCreated fills
 * in the title, amount and balance-deduction texts. Confirm passes the two gids to the host's
 * QuoteBookListener and then dismisses. Cancel, or a tap on the root layout, only dismisses.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;

public class XbcPOrderQuoteBookDialogFragment extends BaseDialogFragment {
    public static final String TAG = XbcPOrderQuoteBookDialogFragment.class.getSimpleName();
    private static final String ARG_DEMAND_GID = "ARG_DEMAND_GID";
    private static final String ARG_QUOTE_GID = "ARG_QUOTE_GID";
    private static final String ARG_QUOTE_MONEY = "ARG_QUOTE_MONEY";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private String demandGid;
    private String quoteGid;
    private String quoteMoney;

    public static XbcPOrderQuoteBookDialogFragment newInstance(String demandGid, String quoteGid, String orderTotal) {
        Bundle args = new Bundle();
        args.putString(ARG_DEMAND_GID, demandGid);
        args.putString(ARG_QUOTE_GID, quoteGid);
        // The amount stays as text and is shown exactly as given, with the currency suffix added.
        args.putString(ARG_QUOTE_MONEY, orderTotal);
        XbcPOrderQuoteBookDialogFragment fragment = new XbcPOrderQuoteBookDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xbc_p_order_quote_book_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            demandGid = getArguments().getString(ARG_DEMAND_GID);
            quoteGid = getArguments().getString(ARG_QUOTE_GID);
            quoteMoney = getArguments().getString(ARG_QUOTE_MONEY);
        }
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.ll_root})
    public void onViewClicked(View view) {
        // The host is looked up on every click. If no host implements QuoteBookListener, confirm
        // only dismisses and nothing is booked.
        QuoteBookListener quoteBookListener = FragmentHostFinder.findHost(this, QuoteBookListener.class);
        switch (view.getId()) {
            // The root layout shares the cancel path, so a tap that lands on the root itself
            // closes the dialog.
            case R.id.ll_root:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismissDialog, so the host starts generating the order
                // while the dialog is still attached.
                if (quoteBookListener != null) quoteBookListener.onBookConfirm(demandGid, quoteGid);
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText("确认预订");
        // Relies on quoteMoney having been read from the arguments first. For example, an amount
        // of "300" shows as 300元 after the label.
        mTvMsg.setText(String.format("车费结算：%s", quoteMoney + "元"));
        mTvDes.setText("将从您的钱包余额扣除车费结算");
        mTvCancel.setText(R.string.btn_dialog_cancel);
        mTvConfirm.setText("确认");
    }

    /**
     * Implemented by the hosting activity, which receives the gids the dialog was created with.
     */
    public interface QuoteBookListener {
        void onBookConfirm(String demandGid, String quoteGid);
    }

}
