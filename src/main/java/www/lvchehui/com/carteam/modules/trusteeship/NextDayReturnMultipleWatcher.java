/*
 * Handles a confirmed next-day-return multiple. It shows the pick on the fragment's multiple view,
 * then, if the base money is non-zero, stores multiple × base money in price and displays it as
 * the quote.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 隔日返--倍率
 */
class NextDayReturnMultipleWatcher extends NumberPickerView.NumberSelectListener {
    private final NextDayReturnDialogFragment fragment;

    NextDayReturnMultipleWatcher(NextDayReturnDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        fragment.showMultiple(fragment.mTvMutiple, number.floatValue());
        // With a zero base the quote and price stay unchanged.
        if (fragment.baseMoney.floatValue() != 0) {
            BigDecimal b = new BigDecimal(fragment.getMultiple(fragment.mTvMutiple)
                    * fragment.baseMoney.floatValue());
            // Half-up rounding to two places. For example, 2 × 60 gives 120.0, shown as "报价：
            // 120.0元".
            fragment.price = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fragment.mTvMoney.setText("报价： " + fragment.price + "元");
        }
    }
}
