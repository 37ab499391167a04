/*
 * Lets the user propose an increase or a reduction to an order's quoted fee and preview how the
 * change moves the fleet, platform, invoice and unpaid amounts before submitting it. initViews
 * reads the book type, order gid and quote gid from the launching intent. setupViews sets the
 * first visibility, listens to the radio group and loads the order detail, which bindOrderDetail
 * uses to fill the current amounts and, for book type 3, the use type and park-fee flag. The value
 * TextViews hold the entered input: edit dialogs write into them and buildFeeChangeParams reads
 * them back, and each edit or type switch requests a fresh preview. Submitting validates the
 * fields, posts the change, fires FEE_CHANGE_ADD and closes the screen.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.FeeChangePreviewEntity;
import www.lvchehui.com.carteam.entity.OrderDetailDemandEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.OrderDetailQuoteEntity;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.FeeChangeParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.OnEditConfirmListener;

public class FeeChangeActivity extends SimpleActivity {
    private static final String TAG = FeeChangeActivity.class.getSimpleName();
    @BindView(R.id.rb_fee_change_increase)
    RadioButton mRbIncrease;
    @BindView(R.id.rg_fee_change_types)
    RadioGroup mRgFeeChangeTypes;
    @BindView(R.id.rb_fee_change_reduce)
    RadioButton mRbReduce;

    @BindView(R.id.ll_fee_change_reduce)
    LinearLayout mLlMoneyReduce;
    @BindView(R.id.ll_fee_change_increase)
    LinearLayout mLlMoneyIncrease;
    @BindView(R.id.ll_fee_change_increase_universal)
    LinearLayout mLlMoneyIncreaseUniversal;
    @BindView(R.id.ll_fee_change_over_hour_count)
    LinearLayout mLlOverHourCount;
    @BindView(R.id.ll_fee_change_park_fee_range)
    LinearLayout mLlParkFeeRange;
    @BindView(R.id.ll_platform_fee_before_change)
    LinearLayout mLlInvoiceMoneyOrigin;
    @BindView(R.id.tv_fee_change_reduce_range)
    TextView mTvMoneyReduceRange;
    @BindView(R.id.tv_fee_change_over_hour_count)
    TextView mTvOverHourCount;
    @BindView(R.id.tv_fee_change_over_mile_count)
    TextView mTvOverMileCount;
    @BindView(R.id.tv_fee_change_road_bridge_fee_range)
    TextView mTvRoadBridgeFeeRange;
    @BindView(R.id.tv_fee_change_increase_range)
    TextView mTvMoneyIncreaseRange;
    @BindView(R.id.tv_fee_change_park_fee_range)
    TextView mTvParkFeeRange;
    @BindView(R.id.btn_fee_change_mark)
    Button mBtnMark;
    @BindView(R.id.et_tv_input_fee_change_reason)
    EditText mEtFeeChangeReason;
    //发票
    @BindView(R.id.tv_invoice_money_before_change)
    TextView mTvInvoiceMoneyOrigin;
    @BindView(R.id.tv_invoice_money_after_change_des)
    TextView mTvInvoiceMoneyAfterDes;
    //客户实际已付金额，
    @BindView(R.id.tv_customer_real_paid_money)
    TextView mTvPaidMoney;
    //平台实得金额
    @BindView(R.id.tv_platform_fee_before_change)
    TextView mTvPlatformMoneyOrigin;
    @BindView(R.id.tv_platform_fee_range)
    TextView mTvPlatformMoneyRange;
    @BindView(R.id.tv_platform_fee_after_change_des)
    TextView mTvPlatformMoneyAfterDes;
    //车队实得金额
    @BindView(R.id.tv_motorcade_fee_before_change)
    TextView mTvMotorcadeMoneyOrigin;
    @BindView(R.id.tv_motorcade_fee_range)
    TextView mTvMotorcadeMoneyRange;
    @BindView(R.id.tv_motorcade_fee_after_change_des)
    TextView mTvMotorcadeMoneyAfterDes;
    //客户未付金额
    @BindView(R.id.tv_unpaid_money_origin)
    TextView mTvUnpaidMoneyOrigin;
    @BindView(R.id.tv_unpaid_money_after_change_des)
    TextView mTvUnpaidMoneyAfterDes;
    //单价描述信息
    @BindView(R.id.tv_fee_unit_price_des)
    TextView mTvUnitPriceDes;
    /**
     * Paid amount as a string from the order detail; it is shown directly and subtracted from
     * order_amount to get the unpaid figure.
     */
    private String paidMoney;
    /**
     * Read from the intent with a default of 1; only the value 3 selects the universal flow (extra
     * mileage, hour and fee fields instead of one money field plus a reason).
     */
    private int bookType;
    /**
     * 订单gid
     */
    private String orderGid;
    /**
     * 报价gid
     */
    private String quoteGid;
    /**
     * Set from OrderDisplayHelper.isGapDay on the demand's begin and end times. For use type 2 the
     * park-fee row is shown and required only while this is false.
     */
    private boolean parkFeeEnabled;
    /**
     * Copied from the demand only when the book type is 3 and both Demand and Quotation are
     * present; otherwise it stays 0, so none of the use-type branches in validateInput apply.
     */
    private int useType;

    /**
     * Reads the current TextView contents, so it is used both for previews of unvalidated input
     * and for the final submit. For an increase with book type 3 it sends extra hours, extra
     * kilometres, park fee and road-bridge fee and no reason. For other book types it sends one
     * fleet money change plus the reason. A reduction always sends money plus reason, whatever the
     * book type. Fields outside the chosen branch keep their defaults.
     */
    private FeeChangeParams buildFeeChangeParams() {
        FeeChangeParams params = new FeeChangeParams();
        params.quotation_gid = quoteGid;
        if (isIncrease()) {
            params.type = 1;// 费用变更，1、费用增加；2、费用减少
            if (isUniversalBook()) {
                params.over_time = getOverHourValue();
                params.over_kilo = getOverMileValue();
                params.changes_parking_money = getParkFeeValue();
                params.changes_road_money = getRoadBridgeFeeValue();
            } else {
                params.changes_motorcade_quotation_money = getMoneyIncreaseValue();
                params.adjuestment_reason = getAdjustReason();
            }
        } else {
            params.type = 2;// 费用变更，1、费用增加；2、费用减少
            params.changes_motorcade_quotation_money = getMoneyReduceValue();
            params.adjuestment_reason = getAdjustReason();
        }
        return params;
    }

    private double getRoadBridgeFeeValue() {
        return NumberUtils.parseTextViewDouble(mTvRoadBridgeFeeRange);
    }

    /**
     * Rejects an empty reason and one shorter than 6 characters, showing the same error dialog in
     * both cases rather than a toast.
     */
    private boolean checkReasonValid() {
        if (TextUtils.isEmpty(mEtFeeChangeReason.getText())) {
            showErrorDialog(getString(R.string.msg_input_fee_adjust_reason_invalid));
            return false;
        }
        // Length counts UTF-16 chars, so a five-letter reason such as "abcde" fails and six
        // Chinese characters pass.
        if (mEtFeeChangeReason.getText().toString().length() < 6) {
            showErrorDialog(getString(R.string.msg_input_fee_adjust_reason_invalid));
            return false;
        }
        return true;
    }

    /**
     * Checks only that the required fields are non-empty, not their numeric range, and stops at
     * the first missing one with a toast. For book type 3, mileage and road-bridge fee are always
     * required. Use type 3 adds extra hours and park fee, and use type 2 on a same-day trip adds
     * park fee. No reason is checked there because that field is hidden and not sent.
     */
    private boolean validateInput() {
        if (isIncrease()) {//费用增加需要检查：金额、原因
            if (isUniversalBook()) {//通用派单增加只需检查：金额
                if (TextUtils.isEmpty(mTvOverMileCount.getText())) {
                    showToast(R.string.msg_input_over_mile_count);
                    return false;
                }
                if (TextUtils.isEmpty(mTvRoadBridgeFeeRange.getText())) {
                    showToast("请输入路桥费增加金额");
                    return false;
                }
                // Example: use type 2 with parkFeeEnabled false skips this block and goes to the
                // park-fee check below. Use type 4 matches neither branch, so only mileage and
                // road-bridge fee are required.
                if (getUseType() == 3) {
                    if (TextUtils.isEmpty(mTvOverHourCount.getText())) {
                        showToast(R.string.msg_input_over_hour_count);
                        return false;
                    }
                    if (TextUtils.isEmpty(mTvParkFeeRange.getText())) {
                        showToast("请输入停车费增加金额");
                        return false;
                    }
                } else if (getUseType() == 2 && !isParkFeeEnabled()) {
                    if (TextUtils.isEmpty(mTvParkFeeRange.getText())) {
                        showToast("请输入停车费增加金额");
                        return false;
                    }
                }

            } else {//一单一议增加需要：金额，调整原因
                if (TextUtils.isEmpty(mTvMoneyIncreaseRange.getText())) {
                    showToast(R.string.msg_input_fee_adjust_value_invalid);
                    return false;
                }
                return checkReasonValid();
            }
        } else {//费用减少需要检查：金额，描述
            if (TextUtils.isEmpty(mTvMoneyReduceRange.getText())) {
                showToast(R.string.msg_input_subtract_fee_adjust_value_invalid);
                return false;
            }
            return checkReasonValid();
        }
        // Reached only by the universal increase path; the other two paths return the reason
        // check.
        return true;
    }

    /**
     * Any other checked id, including none checked (-1), is treated as a reduction.
     */
    private boolean isIncrease() {
        return mRgFeeChangeTypes.getCheckedRadioButtonId() == R.id.rb_increase;
    }

    /**
     * Book type 3 is the universal flow; every other value, including the intent default of 1,
     * takes the single-amount flow.
     */
    private boolean isUniversalBook() {
        return getBookType() == 3;
    }

    /**
     * Shows the busy indicator before the query, binds the entity on success, toasts the message
     * on failure, and dismisses the progress in onFinished.
     */
    private void loadOrderDetail() {
        showBusyMessage();
        XbcClient.orderQuery(getOrderGid(), new EntityObserver<OrderDetailEntity>() {
            @Override
            protected void onGot(OrderDetailEntity entity, String message, int code) {
                bindOrderDetail(entity);
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    /**
     * Only toggles the increase containers and the reason field, not the reduce container, so
     * callers must set that themselves. The reason is hidden in universal mode because
     * buildFeeChangeParams does not send it there.
     */
    private void updateUniversalVisibility() {
        if (isUniversalBook()) {
            mLlMoneyIncreaseUniversal.setVisibility(View.VISIBLE);
            mLlMoneyIncrease.setVisibility(View.GONE);
            mEtFeeChangeReason.setVisibility(View.GONE);
        } else {
            mLlMoneyIncreaseUniversal.setVisibility(View.GONE);
            mLlMoneyIncrease.setVisibility(View.VISIBLE);
            mEtFeeChangeReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validation runs first so no request is built from empty fields. isUniversalBook is passed so
     * the client can pick the call matching the parameter set.
     */
    private void submit() {
        if (!validateInput()) {
            return;
        }
        showBusyMessage();
        XbcClient.quoteFeeChangeAdd(isUniversalBook(), buildFeeChangeParams(), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object result, String message, int code) {
                // The event is posted before finish so listeners elsewhere can refresh the order
                // once the change is accepted.
                postEvent(EventType.FEE_CHANGE_ADD);
                finish();
            }
        });
    }

    /**
     * A reduction shows the reduce row and the reason field for every book type. The preview is
     * requested again because params.type and the fields sent change with the selection.
     */
    private void refreshFeeTypeViews() {
        if (isIncrease()) {// 费用变更，1、费用增加；2、费用减少
            mLlMoneyReduce.setVisibility(View.GONE);
            updateUniversalVisibility();
        } else {
            mLlMoneyReduce.setVisibility(View.VISIBLE);
            mLlMoneyIncrease.setVisibility(View.GONE);
            mLlMoneyIncreaseUniversal.setVisibility(View.GONE);
            mEtFeeChangeReason.setVisibility(View.VISIBLE);
        }
        requestPreview();
    }

    /**
     * Sends the current parameters without validation and passes the server's result to
     * showPreview; failures are only toasted, leaving the last preview on screen.
     */
    private void requestPreview() {
        showBusyMessage();
        XbcClient.quoteFeeChangePreview(isUniversalBook(), buildFeeChangeParams(), new EntityObserver<FeeChangePreviewEntity>() {
            @Override
            protected void onGot(FeeChangePreviewEntity entity, String message, int code) {
                showPreview(entity);
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    private String getAdjustReason() {
        return EditTextUtils.getText(mEtFeeChangeReason);
    }

    public int getBookType() {
        return bookType;
    }

    public String getOrderGid() {
        return orderGid;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public double getParkFeeValue() {
        return NumberUtils.parseTextViewDouble(mTvParkFeeRange);
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public boolean isParkFeeEnabled() {
        return parkFeeEnabled;
    }

    public void setParkFeeEnabled(boolean parkFeeEnabled) {
        this.parkFeeEnabled = parkFeeEnabled;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.text_ondriving_fee_change_title);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The defaults matter: a missing book type becomes 1 (non-universal), and missing gids
        // stay null.
        quoteGid = getIntent().getStringExtra("extra_quote_gid");
        orderGid = getIntent().getStringExtra("extra_order_gid");
        bookType = getIntent().getIntExtra("extra_book_type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fee_change;
    }

    /**
     * The original invoice row and the post-change invoice description are shown or hidden
     * together, driven by the order's invoice flag.
     */
    private void setInvoiceVisible(boolean visible) {
        mLlInvoiceMoneyOrigin.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvInvoiceMoneyAfterDes.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_money_increase_range,
            R.id.tv_over_hour_count,
            R.id.tv_over_mile_count,
            R.id.tv_road_bridge_fee_range,
            R.id.tv_park_fee_range,
            R.id.tv_money_reduce_range,
            R.id.btn_mark})
    public void onViewClicked(View view) {
        // Each value field opens an edit dialog of its own EditType; the mark button submits.
        switch (view.getId()) {
            case R.id.tv_money_increase_range:
                showEditDialog(EditType.INCREASE_FEE);
                break;
            case R.id.tv_over_hour_count:
                showEditDialog(EditType.OVER_HOUR_COUNT);
                break;
            case R.id.tv_over_mile_count:
                showEditDialog(EditType.OVER_MILE_COUNT);
                break;
            case R.id.tv_road_bridge_fee_range:
                showEditDialog(EditType.ROAD_BRIDGE_FEE);
                break;
            case R.id.tv_park_fee_range:
                showEditDialog(EditType.PARK_FEE);
                break;
            case R.id.tv_money_reduce_range:
                showEditDialog(EditType.REDUCE_FEE);
                break;
            case R.id.btn_mark:
                submit();
                break;
        }
    }

    /**
     * The current numeric value of the matching TextView is passed as the dialog's starting value,
     * and confirmation routes through applyEdit.
     */
    private void showEditDialog(EditType type) {
        DialogHelper.showEditTypeDialog(this, type, getEditValue(type), new OnEditConfirmListener() {
            @Override
            public void onConfirm(EditType type, String value) {
                applyEdit(type, value);
            }
        });
    }

    private double getEditValue(EditType type) {
        return NumberUtils.parseTextViewDouble(getEditTextView(type));
    }

    /**
     * getEditTextView returns null only for an EditType it does not map; then nothing is written
     * and no preview is requested.
     */
    private void applyEdit(EditType type, String value) {
        TextView view = getEditTextView(type);
        if (view != null) {
            view.setText(value);
            requestPreview();
        }
    }

    /**
     * Maps six EditTypes to the TextViews that store their values; the same mapping feeds the
     * dialog's initial value and receives the confirmed text.
     */
    private TextView getEditTextView(EditType type) {
        switch (type) {
            case INCREASE_FEE:
                return mTvMoneyIncreaseRange;
            case REDUCE_FEE:
                return mTvMoneyReduceRange;
            case OVER_MILE_COUNT:
                return mTvOverMileCount;
            case OVER_HOUR_COUNT:
                return mTvOverHourCount;
            case PARK_FEE:
                return mTvParkFeeRange;
            case ROAD_BRIDGE_FEE:
                return mTvRoadBridgeFeeRange;
            default:
                break;
        }
        return null;
    }

    /**
     * These extra keys must match the ones read in initViews.
     */
    public static Intent createIntent(Context context, int bookType, String orderGid, String quoteGid) {
        Intent intent = new Intent(context, FeeChangeActivity.class);
        intent.putExtra("extra_book_type", bookType);
        intent.putExtra("extra_order_gid", orderGid);
        intent.putExtra("extra_quote_gid", quoteGid);
        return intent;
    }

    /**
     * updateUniversalVisibility reads bookType, so initViews must have run first. Both radio ids
     * lead to the same refresh, and any other checked id is ignored.
     */
    @Override
    protected void setupViews() {
        super.setupViews();
        // Sets the increase/universal containers before any radio change fires; the reduce
        // container keeps its layout state until the selection changes.
        updateUniversalVisibility();
        mRgFeeChangeTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_reduce:
                        refreshFeeTypeViews();
                        break;
                    case R.id.rb_increase:
                        refreshFeeTypeViews();
                        break;
                }
            }
        });
        // Loaded after the listener is attached, so bindOrderDetail can set useType and
        // parkFeeEnabled before the user submits.
        loadOrderDetail();
    }

    /**
     * A null entity is logged and ignored, leaving every amount view and the universal fields
     * unchanged.
     */
    private void bindOrderDetail(OrderDetailEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "initCurrentFeeInfoViews: entity == null");
            return;
        }
        // 是否需要发票
        setInvoiceVisible(VmOrderHelper.isOneMode(entity.is_need_invoice));
        // 报价信息
        OrderDetailQuoteEntity quote = entity.Quotation;
        if (quote != null) {
            // 车队报价及发票金额
            mTvMotorcadeMoneyOrigin.setText(NumberUtils.formatYuanString(quote.motorcade_quotation_money));
            // The invoice amount shown is the original plus earlier changes, e.g. 1000 + 200 =
            // 1200.
            mTvInvoiceMoneyOrigin.setText(NumberUtils.formatYuan(NumberUtils.addDecimal(quote.invoice_money, quote.changes_invoice_money)));
        }
        // 平台总金额
        mTvPlatformMoneyOrigin.setText(NumberUtils.formatYuanString(entity.order_amount));
        // 已付金额
        setPaidMoney(entity.order_paid_money);
        mTvPaidMoney.setText(NumberUtils.formatYuanString(getPaidMoney()));
        // 设置未付金额
        mTvUnpaidMoneyOrigin.setText(NumberUtils.formatYuan(NumberUtils.subtractDecimal(entity.order_amount, getPaidMoney())));

        OrderDetailDemandEntity demand = entity.Demand;
        // Quotation must be non-null here because the unit-price text below reads its
        // per-kilometre and per-hour prices.
        if (isUniversalBook() && demand != null && entity.Quotation!=null) {//通用派单，1、超时，超公里价格；2、按天，停车费
            setParkFeeEnabled(OrderDisplayHelper.isGapDay(demand.begin_time, demand.end_time));
            setUseType(demand.use_type);
            //超时价格
            if (getUseType() == 3 || getUseType() == 4) {
                mLlParkFeeRange.setVisibility(View.VISIBLE);
                mLlOverHourCount.setVisibility(View.VISIBLE);
            } else if (getUseType() == 2 && !isParkFeeEnabled()) {
                mLlParkFeeRange.setVisibility(View.VISIBLE);
            }
            OrderDetailQuoteEntity quoteText = entity.Quotation;
            StringBuilder builder = new StringBuilder();
            builder.append("畅行租车提示您，客户超限时：\n");
            // Per-hour prices appear in the hint only for use types 3 and 4; every other use type
            // shows per-kilometre prices only.
            if (getUseType() == 3 || getUseType() == 4) {
                builder.append(String.format(Locale.CHINESE, "您的收费标准为%s元/公里、%s元/小时；\n", quoteText.over_kilo_money, quoteText.over_time_money));
                builder.append(String.format(Locale.CHINESE, "平台对外展示价格为%s元/公里、%s元/小时。", quoteText.over_kilo_money_out, quoteText.over_time_money_out));
            } else {
                builder.append(String.format(Locale.CHINESE, "您的收费标准为%s元/公里；\n", quoteText.over_kilo_money));
                builder.append(String.format(Locale.CHINESE, "平台对外展示价格为%s元/公里。", quoteText.over_kilo_money_out));
            }
            mTvUnitPriceDes.setVisibility(View.VISIBLE);
            mTvUnitPriceDes.setText(builder.toString());
        }
        // An empty preview entity fills the "after change" labels from its default fields before
        // any preview has come from the server.
        FeeChangePreviewEntity preview = new FeeChangePreviewEntity();
        showPreview(preview);
    }

    /**
     * A null entity is logged and ignored. Otherwise each label is rebuilt from the entity, and
     * the change lines get a "+" prefix only while an increase is selected.
     */
    private void showPreview(FeeChangePreviewEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "feeChangedPreviewViews: entity 为空");
            return;
        }
        mTvMotorcadeMoneyRange.setText(String.format(Locale.CHINESE, "车队所得变更：%s%s元", isIncrease() ? "+" : "", NumberUtils.formatDecimalString(entity.changes_motorcade_quotation_money)));
        mTvPlatformMoneyRange.setText(String.format(Locale.CHINESE, "平台所得变更：%s%s元", isIncrease() ? "+" : "", NumberUtils.formatDecimalString(entity.changes_brokerage_money)));
        mTvMotorcadeMoneyAfterDes.setText(String.format(Locale.CHINESE, "变更后车队报价：%s元", NumberUtils.formatDecimalString(entity.adjuestment_motorcade_quotation_money)));
        mTvPlatformMoneyAfterDes.setText(String.format(Locale.CHINESE, "变更后平台报价：%s元", NumberUtils.formatDecimalString(entity.adjuest_order_amount)));
        mTvInvoiceMoneyAfterDes.setText(String.format(Locale.CHINESE, "变更后发票金额：%s元", NumberUtils.formatDecimalString(entity.adjuestment_invoice_money)));
        // Unpaid after the change is the adjusted order amount minus the paid amount in the
        // preview, shown with two decimals, e.g. 1800 − 500 = 1300.00.
        mTvUnpaidMoneyAfterDes.setText(String.format(Locale.CHINESE, "变更后客户未付金额：%.2f元", NumberUtils.subtractDecimal(entity.adjuest_order_amount, entity.order_paid_money)));
    }

    private double getMoneyIncreaseValue() {
        return NumberUtils.parseTextViewDouble(mTvMoneyIncreaseRange);
    }

    private double getMoneyReduceValue() {
        return NumberUtils.parseTextViewDouble(mTvMoneyReduceRange);
    }

    private double getOverHourValue() {
        return NumberUtils.parseTextViewDouble(mTvOverHourCount);
    }

    private double getOverMileValue() {
        return NumberUtils.parseTextViewDouble(mTvOverMileCount);
    }

    /**
     * Set from order_paid_money in bindOrderDetail and read back through getPaidMoney for the paid
     * and unpaid views.
     */
    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }
}
