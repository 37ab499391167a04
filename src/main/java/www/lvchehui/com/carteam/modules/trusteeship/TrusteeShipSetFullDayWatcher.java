/*
 * On the trusteeship price-setting screen, this shows a confirmed full-day rate. When the one-way
 * amount field has text, it shows rate × one-way amount, rounded half-up to cents, in the full-day
 * amount view.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 全天
 */
class TrusteeShipSetFullDayWatcher extends NumberPickerView.NumberSelectListener {
    private final TrusteeShipPriceSetActivity activity;

    TrusteeShipSetFullDayWatcher(TrusteeShipPriceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvFullDayRate, number.floatValue());
        // An empty field leaves the amount as it was. Non-numeric text makes Float.parseFloat
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // Two-place half-up rounding. For example, a rate of 3 × 20.5 gives 61.5, shown as
            // "61.5元".
            float fullDayMoney = new BigDecimal(activity.getRateValue(activity.mTvFullDayRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            activity.mTvFullDayMoney.setText(fullDayMoney + "元");
        }
    }
}
