/*
 * Handles a confirmed full-day multiple. It displays the pick on the fragment's multiple view and,
 * when the base money is non-zero, stores multiple × money in totalMoney and shows it as the
 * quote.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import java.math.BigDecimal;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 全天--倍率
 */
class FullDayMultipleWatcher extends NumberPickerView.NumberSelectListener {
    private final FullDayDialogFragment fragment;

    FullDayMultipleWatcher(FullDayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        fragment.showMoney(fragment.mTvMutiple, number.floatValue());
        // With zero money no quote is computed, and the previous totalMoney and text remain.
        if (fragment.money.floatValue() != 0) {
            BigDecimal b = new BigDecimal(fragment.getDisplayMoney(fragment.mTvMutiple)
                    * fragment.money.floatValue());
            // This rounds half-up to two places. For example, a multiple of 2 × 150 gives 300.0.
            fragment.totalMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            fragment.mTvMoney.setText("报价： " + fragment.totalMoney + "元");
        }
    }
}
