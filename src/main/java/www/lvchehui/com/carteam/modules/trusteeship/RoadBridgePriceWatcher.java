/*
 * Passes each confirmed number-picker value straight to the road-and-bridge fee fragment's
 * setMoneyDisplay for its money view. The listener holds no state beyond the fragment reference.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * @name 托管路桥费监听
 */
class RoadBridgePriceWatcher extends NumberPickerView.NumberSelectListener {
    private final RoadBridgePriceDialogFragment fragment;

    RoadBridgePriceWatcher(RoadBridgePriceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberConfirmed(int i, Number number) {
        fragment.setMoneyDisplay(fragment.mTvMoney, number.floatValue());
    }
}
