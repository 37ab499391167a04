/*
 * Handles a confirmed number-picker value on the price-set screen: the value is written as the
 * day-return rate, and when a one-way fare has been entered the day-return amount is recomputed.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

 class DayReturnRateListener extends NumberPickerView.NumberSelectListener {
    final MiniProgramPriceSetActivity activity;

    DayReturnRateListener(MiniProgramPriceSetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int tag, Number number) {
        // Written first because the amount below reads the rate back from this view through
        // getRateValue, not from number.
        this.activity.setRateValue(this.activity.mTvDayReturnRate, number.floatValue());
        if (!TextUtils.isEmpty(this.activity.mEtOneWayMoney.getText())) {
            // Day-return amount is rate × one-way fare, rounded half-up to two places:
            // 1.5 × 200 → 300.0元. Skipped while the fare is empty.
            this.activity.mTvDayReturnMoney.setText(new BigDecimal(this.activity.getRateValue(this.activity.mTvDayReturnRate) * Float.parseFloat(this.activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"元");
        }
    }
}
