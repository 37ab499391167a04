/*
 * Handles a confirmed number-picker value for the day-return multiple. It first shows the multiple
 * on the fragment, then recomputes the quote as multiple × base money and stores it in the
 * fragment's returnPrice.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 日返--倍率
 */
class DayReturnMultipleWatcher extends NumberPickerView.NumberSelectListener {
    /**
     * The fragment whose views and price fields this listener reads and writes.
     */
    private final DayReturnPriceDialogFragment fragment;

    DayReturnMultipleWatcher(DayReturnPriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        // mTvMutiple is updated before it is passed to getMultipleValue below, so the getter is
        // called on the view after this pick.
        fragment.setMultipleText(fragment.mTvMutiple, number.floatValue());
        // A zero base money skips the quote, so returnPrice and the money text keep their old
        // values.
        if (fragment.baseMoney.floatValue() != 0) {
            BigDecimal b = new BigDecimal(fragment.getMultipleValue(fragment.mTvMutiple)
                    * fragment.baseMoney.floatValue());
            // This rounds half-up to two decimals. For example, 1.5 × 80 gives 120.0, shown as
            // "报价： 120.0元".
            fragment.returnPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fragment.mTvMoney.setText("报价： " + fragment.returnPrice + "元");
        }
    }
}
