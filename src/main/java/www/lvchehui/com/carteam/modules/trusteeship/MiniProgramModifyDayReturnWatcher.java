/*
 * On the mini-program price-modify screen, this shows a confirmed day-return rate through
 * setRateText. If the one-way amount field is not empty, it displays rate × one-way amount as the
 * day-return amount.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 小程序价格修改--日返
 */
class MiniProgramModifyDayReturnWatcher extends NumberPickerView.NumberSelectListener {
    private final MiniProgramPriceModifyActivity activity;

    MiniProgramModifyDayReturnWatcher(MiniProgramPriceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvDayReturnRate, number.floatValue());
        // An empty one-way field leaves the amount view as it was. Non-numeric text makes
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // This rounds half-up to two places. For example, a rate of 3 × 40 gives 120.0, shown
            // as "120.0元".
            float dayReturnMoney = new BigDecimal(activity.getRateValue(activity.mTvDayReturnRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            activity.mTvDayReturnMoney.setText(dayReturnMoney + "元");
        }
    }
}
