/*
 * On the mini-program price-setting screen, this shows a confirmed full-day rate. When the one-way
 * amount field holds text, it also derives the full-day amount as rate × one-way amount.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 小程序 全天--折扣系数
 */
class MiniProgramFullDayRateWatcher extends NumberPickerView.NumberSelectListener {
    private final  MiniProgramPriceSetActivity    activity;

   MiniProgramFullDayRateWatcher(MiniProgramPriceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateValue(activity.mTvFullDayRate, number.floatValue());
        // Only the presence of text is checked. Text that is not a number makes Float.parseFloat
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // This rounds half-up to two decimals. For example, a rate of 2 × 90.5 gives 181.0,
            // shown as "181.0元".
            float fullDayMoney = new BigDecimal(activity.getRateValue(activity.mTvFullDayRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            activity.mTvFullDayMoney.setText(fullDayMoney + "元");
        }
    }
}
