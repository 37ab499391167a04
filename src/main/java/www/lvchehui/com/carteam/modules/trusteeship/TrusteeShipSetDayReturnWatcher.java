/*
 * On the trusteeship price-setting screen, this shows a confirmed same-day-return rate. When the
 * one-way amount field holds text, it computes the day-return amount as rate × one-way amount,
 * rounded to cents.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 托管添加价格，当日返
 */
class TrusteeShipSetDayReturnWatcher extends NumberPickerView.NumberSelectListener {
    private final TrusteeShipPriceSetActivity activity;

    TrusteeShipSetDayReturnWatcher(TrusteeShipPriceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvDayReturnRate, number.floatValue());
        // Only emptiness is checked. Text Float.parseFloat cannot read throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // This rounds half-up to two decimals, unlike the modify screen's watchers. For
            // example, a rate of 2 × 33.5 gives 67.0.
            float dayReturnMoney = new BigDecimal(activity.getRateValue(activity.mTvDayReturnRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            activity.mTvDayReturnMoney.setText(dayReturnMoney + "元");
        }
    }
}
