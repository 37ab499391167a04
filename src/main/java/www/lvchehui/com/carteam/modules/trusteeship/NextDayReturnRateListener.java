/*
 * On a confirmed picker value, stores it as the next-day-return rate on the price-set screen and,
 * when a one-way fare is entered, shows rate times fare.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

 class NextDayReturnRateListener extends NumberPickerView.NumberSelectListener {
    final MiniProgramPriceSetActivity activity;

    NextDayReturnRateListener(MiniProgramPriceSetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int tag, Number number) {
        this.activity.setRateValue(this.activity.mTvNextDayReturnRate, number.floatValue());
        if (!TextUtils.isEmpty(this.activity.mEtOneWayMoney.getText())) {
            // Rounded half-up to two places, then floatValue drops trailing zeros, so 1.25 × 80
            // shows as 100.0元.
            this.activity.mTvNextDayReturnMoney.setText(new BigDecimal(this.activity.getRateValue(this.activity.mTvNextDayReturnRate) * Float.parseFloat(this.activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()+"元");
        }
    }
}
