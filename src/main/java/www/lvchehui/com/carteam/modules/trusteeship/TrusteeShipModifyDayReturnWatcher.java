/*
 * On the trusteeship price-modify screen, this shows a confirmed day-return rate. When the one-way
 * amount field has text, it writes rate × one-way amount to the day-return amount view.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 托管修改--日返--监听
 */
class TrusteeShipModifyDayReturnWatcher extends NumberPickerView.NumberSelectListener {
    private final TrusteeShipPriceModifyActivity activity;

    TrusteeShipModifyDayReturnWatcher(TrusteeShipPriceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvDayReturnRate, number.floatValue());
        // Empty input leaves the amount untouched. Non-numeric text makes Float.parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // No rounding is applied here, so the product's own string form is shown. For example,
            // a rate of 2 and an amount of 100 give "200.0元".
            activity.mTvDayReturnMoney.setText(activity.getRateValue(activity.mTvDayReturnRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString()) + "元");
        }
    }
}
