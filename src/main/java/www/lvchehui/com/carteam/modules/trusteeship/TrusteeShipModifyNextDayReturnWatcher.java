/*
 * On the trusteeship price-modify screen, this shows a confirmed next-day-return rate. When the
 * one-way amount field has text, it writes rate × one-way amount to the next-day-return amount
 * view.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 托管修改--隔日返--监听
 */
class TrusteeShipModifyNextDayReturnWatcher extends NumberPickerView.NumberSelectListener {
    private final TrusteeShipPriceModifyActivity activity;

    TrusteeShipModifyNextDayReturnWatcher(TrusteeShipPriceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvNextDayReturnRate, number.floatValue());
        // Empty text skips the update. Non-numeric text makes Float.parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // No rounding step is applied, so a rate of 2 × 75 is shown as "150.0元".
            activity.mTvNextDayReturnMoney.setText(activity.getRateValue(activity.mTvNextDayReturnRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString()) + "元");
        }
    }
}
