/*
 * Passes each confirmed number-picker value to the empty-driving price fragment's showMoney for
 * its money view. No calculation or rounding happens here.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 接空驾
 */
class EmptyDrivingPriceWatcher extends NumberPickerView.NumberSelectListener {
    /**
     * The fragment that owns mTvMoney and showMoney.
     */
    private final EmptyDrivingPriceDialogFragment fragment;

    EmptyDrivingPriceWatcher(EmptyDrivingPriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        fragment.showMoney(fragment.mTvMoney, number.floatValue());
    }
}
