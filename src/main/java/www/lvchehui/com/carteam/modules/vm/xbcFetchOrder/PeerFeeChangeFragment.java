/*
 * Lets the user raise or lower the fleet's quoted fee on an order and previews the fee after the
 * change. The fragment reads its ids and book type from a PeerFeeChangeParams argument. On view
 * creation it loads the order detail to show the current fleet fee and record the paid amount.
 * Switching the increase/reduce radio, or confirming a new amount in the edit dialog, rebuilds a
 * FeeChangeParams from the current view state and asks the server for a preview, and the result
 * fills the after-change fee text. Both requests show a progress dialog that the observer's
 * onFinished dismisses.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.FeeChangePreviewEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.OrderDetailQuoteEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.FeeChangeParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.OnEditConfirmListener;

public class PeerFeeChangeFragment extends SimpleFragment {

    private static final String TAG = PeerFeeChangeFragment.class.getSimpleName();

    private static final String ARG_FEE_CHANGE_EXTRA_PARAMS = "arg_fee_change_extra_params";

    /**
     * Filled from the arguments in initEventAndData. If no params were passed, they stay null, or
     * 0 for bookType.
     */
    private int bookType;
    private String leaderGid;
    private String orderGid;
    private String quoteGid;
    private String quoteAdjustGid;
    /**
     * Set from the order detail response, not from the arguments, so it stays null until
     * loadOrderDetail succeeds.
     */
    private String orderPaidMoney;

    @BindView(R.id.tv_current_motorcade_fee_settle)
    TextView mTvCurrentMotorcadeFeeSettle;
    @BindView(R.id.rb_increase)
    RadioButton mRbIncrease;
    @BindView(R.id.rb_reduce)
    RadioButton mRbReduce;
    @BindView(R.id.rg_fee_change_types)
    RadioGroup mRgFeeChangeTypes;
    @BindView(R.id.tv_fee_change_hint)
    TextView mTvFeeChangeHint;
    @BindView(R.id.tv_fee_change_range)
    TextView mTvFeeChangeRange;
    @BindView(R.id.tv_after_motorcade_fee_settle)
    TextView mTvAfterMotorcadeFeeSettle;
    @BindView(R.id.et_fee_change_reason)
    EditText mEtFeeChangeReason;

    public PeerFeeChangeFragment() {
        // Required empty public constructor
    }

    // 获取当前调费费用
    private void loadFeeChangePreview() {
        showProgressDialog();
        // isUniversalType picks the preview variant from bookType. buildFeeChangeParams captures
        // the radio choice, amount text and reason as they are at the moment of the call.
        XbcClient.quoteFeeChangePreview(isUniversalType(), buildFeeChangeParams(), new EntityObserver<FeeChangePreviewEntity>() {
            @Override
            protected void onGot(FeeChangePreviewEntity entity, String message, int code) {
                updatePreviewViews(entity);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    /**
     * The change amount exists only as the text of mTvFeeChangeRange, which the edit dialog sets.
     * It is parsed back each time a request or the dialog needs it.
     */
    private double getChangeRange() {
        return NumberUtils.parseTextViewDouble(mTvFeeChangeRange);
    }

    private boolean isIncrease() {
        // Anything other than rb_increase being checked, including no selection (-1), counts as a
        // reduction.
        return mRgFeeChangeTypes.getCheckedRadioButtonId() == R.id.rb_increase;
    }

    private boolean isUniversalType() {
        return CharteredType.isUniversal(getBookType());
    }

    /**
     * The hints change with the direction, and the preview is requested again because the
     * request's type field has just changed.
     */
    private void updateHintViews() {
        if (isIncrease()) {
            mTvFeeChangeHint.setText(R.string.label_change_fee_increase_hint);
            mTvFeeChangeRange.setHint(R.string.hint_edit_fee_change_increase);
        } else {
            mTvFeeChangeHint.setText(R.string.label_change_fee_reduce_hint);
            mTvFeeChangeRange.setHint(R.string.hint_edit_fee_change_reduce);
        }
        loadFeeChangePreview();
    }

    private void loadOrderDetail() {
        showProgressDialog();
        // The order is fetched by leader gid and order gid. The result only feeds the current-fee
        // text and orderPaidMoney, not the preview request.
        XbcClient.orderQuery(getLeaderGid(), getOrderGid(), new EntityObserver<OrderDetailEntity>() {
            @Override
            protected void onGot(OrderDetailEntity entity, String message, int code) {
                showCurrentFeeInfo(entity);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    public String getOrderGid() {
        return orderGid;
    }

    public String getOrderPaidMoney() {
        return orderPaidMoney;
    }

    /**
     * type is 1 for increase and 2 for reduce, matching the radio group, so with rb_reduce checked
     * the server gets type 2 with the same amount text.
     */
    public FeeChangeParams buildFeeChangeParams() {
        FeeChangeParams params = new FeeChangeParams();
        params.users_gid = getLeaderGid();
        params.quotation_gid = quoteGid;

        params.quotation_adjuestment_gid = getQuoteAdjustGid();
        if (isIncrease()) {
            params.type = 1;
        } else {
            params.type = 2;
        }
        params.changes_motorcade_quotation_money = getChangeRange();
        params.adjuestment_reason = EditTextUtils.getText(mEtFeeChangeReason);

        return params;
    }

    public String getQuoteAdjustGid() {
        return quoteAdjustGid;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The cast expects the object that newInstance stored. getArguments() is not checked for
        // null here, so the fragment has to be created through newInstance.
        PeerFeeChangeParams params =
                (PeerFeeChangeParams) getArguments().getSerializable(ARG_FEE_CHANGE_EXTRA_PARAMS);
        if (params != null) {
            bookType = params.getBookType();
            leaderGid = params.getLeaderGid();
            quoteGid = params.getQuoteGid();
            orderGid = params.getOrderGid();
            quoteAdjustGid = params.getQuoteAdjustGid();
        }
    }

    @OnClick(R.id.tv_fee_change_range)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fee_change_range:
                // The edit dialog's type follows the radio choice: INCREASE_FEE when rb_increase
                // is checked, otherwise REDUCE_FEE.
                showEditDialog((isIncrease() ? EditType.INCREASE_FEE : EditType.REDUCE_FEE));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setting the listener does not fire it for the current state. So the first preview
        // request waits until the user changes the radio choice or confirms an amount.
        mRgFeeChangeTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateHintViews();
            }
        });

        loadOrderDetail();
    }

    public int getBookType() {
        return bookType;
    }

    public String getLeaderGid() {
        return leaderGid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_peer_fee_change;
    }

    public void setOrderPaidMoney(String orderPaidMoney) {
        this.orderPaidMoney = orderPaidMoney;
    }

    /**
     * Stores the params under the key that initEventAndData reads back.
     */
    public static PeerFeeChangeFragment newInstance(PeerFeeChangeParams params) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_FEE_CHANGE_EXTRA_PARAMS, params);

        PeerFeeChangeFragment fragment = new PeerFeeChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showCurrentFeeInfo(OrderDetailEntity entity) {
        // A null detail leaves the current-fee text and orderPaidMoney untouched.
        if (entity == null) {
            LogUtils.logDebug(TAG, "initCurrentFeeInfoViews: entity == null");
            return;
        }
        OrderDetailQuoteEntity quoteEntity = entity.Quotation;
        if (quoteEntity != null) {
            mTvCurrentMotorcadeFeeSettle
                    .setText(NumberUtils.formatYuanString(quoteEntity.motorcade_quotation_money));
            String brokerageMoney = NumberUtils.formatYuanString(quoteEntity.brokerage_money);
            String invoiceMoney = NumberUtils.formatYuanString(quoteEntity.invoice_money);
        }

        String orderAmount = entity.order_amount;
        String formatOrderAmount = NumberUtils.formatYuanString(orderAmount);

        // Stored before the subtraction below, which reads it back through getOrderPaidMoney.
        setOrderPaidMoney(entity.order_paid_money);

        String pdNumber = String.valueOf(NumberUtils.subtractDecimal(entity.order_amount, getOrderPaidMoney()));//剩余应收账款
        int decimal = NumberUtils.parseIntOrDefault(pdNumber);
    }

    private void updatePreviewViews(FeeChangePreviewEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "updatePreviewViews: entity 为空");
            return;
        }

        // Only the adjusted fleet fee from the preview is shown. A null preview leaves the
        // previous value in place.
        mTvAfterMotorcadeFeeSettle.setText(NumberUtils.formatYuanString(entity.adjuestment_motorcade_quotation_money));
    }

    private void showEditDialog(EditType type) {
        // The dialog opens with the current amount. On confirm, the entered text replaces the
        // range text and a new preview is requested with it.
        DialogHelper.showEditTypeDialog(getContext(), type, getChangeRange(), new OnEditConfirmListener() {
            @Override
            public void onConfirm(EditType type, String text) {
                mTvFeeChangeRange.setText(text);
                loadFeeChangePreview();
            }
        });
    }
}
