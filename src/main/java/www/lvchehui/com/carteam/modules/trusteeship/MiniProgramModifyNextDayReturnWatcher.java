/*
 * On the mini-program price-modify screen, this shows a confirmed next-day-return rate. When the
 * one-way amount field has text, it writes rate × one-way amount into the next-day-return amount
 * view.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.text.TextUtils;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 小程序价格修改--隔日返
 */
class MiniProgramModifyNextDayReturnWatcher extends NumberPickerView.NumberSelectListener {
    private final MiniProgramPriceModifyActivity activity;

    MiniProgramModifyNextDayReturnWatcher(MiniProgramPriceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        activity.setRateText(activity.mTvNextDayReturnRate, number.floatValue());
        // This branch runs only when there is text. A value Float.parseFloat cannot read throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(activity.mEtOneWayMoney.getText())) {
            // The product is rounded half-up to two decimals before display. For example, a rate
            // of 2 × 45.5 shows "91.0元".
            float nextDayReturnMoney = new BigDecimal(activity.getRateValue(activity.mTvNextDayReturnRate)
                    * Float.parseFloat(activity.mEtOneWayMoney.getText().toString())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            activity.mTvNextDayReturnMoney.setText(nextDayReturnMoney + "元");
        }
    }
}
