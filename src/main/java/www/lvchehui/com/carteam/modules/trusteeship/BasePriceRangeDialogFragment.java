/*
 * Base for dialogs in which the user picks a price between a min and a max. onViewCreated sets the
 * title, shows the starting amount from KEY_MONEY, then calls loadRange; subclasses call setRange
 * once the range is known. Until that happens rangeLoaded stays false and tapping the amount does
 * nothing. Once loaded, a tap opens a picker that starts at the current amount, or at min when
 * none is set, and its listener writes the choice back. Confirm hands the amount to
 * onPriceConfirmed and closes, but it stays open when a range exists and no amount has been
 * picked.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * Shared body of the one-way, overtime and road-bridge price dialogs: an amount picked inside a
 * configured [min, max] range. As in the sibling dialogs, the amount lives in the money view's tag
 * and 0 means nothing picked.
 */
abstract class BasePriceRangeDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys that the subclasses' newInstance methods use to store their config and
     * starting amount.
     */
    static final String KEY_CONFIG = "KEY_CONFIG";
    static final String KEY_MONEY = "KEY_MONEY";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    /**
     * min and max hold meaning only once rangeLoaded is true.
     */
    private float min;
    private float max;
    /**
     * Set by setRange and never cleared in this class, so once a range has loaded the picker stays
     * enabled.
     */
    private boolean rangeLoaded;

    protected abstract String getTitle();

    /**
     * Reads the range from the arguments and passes it to setRange; leaves it unset when missing.
     */
    protected abstract void loadRange();

    protected abstract void onPriceConfirmed(float money);

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trusteeship_price;
    }

    @Override
    protected double getWidthRatio() {
        return 0.95;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText(getTitle());
        if (getArguments() != null) {
            // Bundle.getFloat returns 0 when KEY_MONEY is absent, and setMoneyDisplay shows 0 as
            // an empty field.
            setMoneyDisplay(mTvMoney, getArguments().getFloat(KEY_MONEY));
        }
        // Called after the views are bound and the title is set, because setRange writes mTvRange.
        loadRange();
        mTvMoney.setOnClickListener(v -> {
            if (rangeLoaded) {
                float current = getDisplayMoney();
                // Example: with range 100 to 500 and no amount yet, the picker opens at 100; with
                // 250 already shown it opens at 250.
                PickerDialogs2.showMultiplierPicker(getActivity(), min, max, current == 0 ? min : current, createPickListener());
            }
        });
    }

    /**
     * Subclasses may override this to use their own listener; the default only writes the picked
     * value into mTvMoney.
     */
    protected NumberPickerView.NumberSelectListener createPickListener() {
        return new NumberPickerView.NumberSelectListener() {
            @Override
            public void onNumberConfirmed(int number, Number value) {
                // A picked value of 0 clears the field, the same as having nothing picked.
                setMoneyDisplay(mTvMoney, value.floatValue());
            }
        };
    }

    /**
     * Records the bounds, enables the picker and shows the label exactly as given.
     */
    protected void setRange(float min, float max, String label) {
        this.min = min;
        this.max = max;
        rangeLoaded = true;
        mTvRange.setText(label);
    }

    void setMoneyDisplay(TextView textView, float money) {
        // 0 clears both the tag and the text, so getDisplayMoney reads 0 afterwards.
        if (money == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            textView.setTag(Float.valueOf(money));
            // String.valueOf on a float keeps a decimal part, so 150 is shown as "150.0".
            textView.setText(String.valueOf(money));
        }
    }

    private float getDisplayMoney() {
        // A null tag, or any tag that is not a Float, reads as 0.
        return mTvMoney.getTag() instanceof Float ? (Float) mTvMoney.getTag() : 0;
    }

    @OnClick({R.id.btn_dismiss, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // With no range loaded, the toast is shown and the dialog still closes without calling
            // onPriceConfirmed.
            if (!rangeLoaded) {
                showToast("获取车辆配置失败");
            } else if (getDisplayMoney() == 0) {
                showToast("请选择金额");
                // Returning here keeps the dialog open so the user can still pick an amount.
                return;
            } else {
                onPriceConfirmed(getDisplayMoney());
            }
        }
        // Reached by dismiss and by confirm in every case except the missing-amount one.
        dismissDialog();
    }
}
