/*
 * Handles a confirmed number-picker value on the price-modify screen: the value is shown as the
 * full-day rate and, if a one-way fare is present, the full-day amount is recomputed.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

 class FullDayRateListener extends NumberPickerView.NumberSelectListener {
    final MiniProgramPriceModifyActivity activity;

    FullDayRateListener(MiniProgramPriceModifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int tag, Number number) {
        // Must run before the amount line, which reads the rate back from the view via
        // getRateValue.
        this.activity.setRateText(this.activity.mTvFullDayRate, number.floatValue());
        if (!TextUtils.isEmpty(this.activity.mEtOneWayMoney.getText())) {
            // Rate × fare, rounded half-up to two places: 0.8 × 125.55 → 100.44元. The
            // fare text must parse as a float.
            this.activity.mTvFullDayMoney.setText(new BigDecimal(this.activity.getRateValue(this.activity.mTvFullDayRate) * Float.parseFloat(this.activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"元");
        }
    }
}
