/*
 * On the trusteeship price-modify screen, this shows a confirmed full-day rate. If the one-way
 * amount field is not empty, it writes rate × one-way amount to the full-day amount view.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 托管修改--全天--监听
 */
class TrusteeShipModifyFullDayWatcher extends NumberPickerView.NumberSelectListener {
    private final TrusteeShipPriceModifyActivity activity;

    TrusteeShipModifyFullDayWatcher(TrusteeShipPriceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvFullDayRate, number.floatValue());
        // This only checks for text. Text that is not a number throws NumberFormatException from
        // Float.parseFloat.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // The product is displayed unrounded. For example, a rate of 3 × 50 shows "150.0元".
            activity.mTvFullDayMoney.setText(activity.getRateValue(activity.mTvFullDayRate) * Float
                    .parseFloat(activity.mEtOneWayMoney.getText().toString()) + "元");
        }
    }
}
