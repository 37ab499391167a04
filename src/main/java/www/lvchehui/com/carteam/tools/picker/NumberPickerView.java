/*
 * Builds numeric pickers on ItemPickerView<Number>. A picker starts empty, gets evenly spaced
 * values from addRange, and selects or reports values as Number.
 */
package www.lvchehui.com.carteam.tools.picker;

import android.app.Activity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberPickerView extends ItemPickerView<Number> {


    public NumberPickerView(Activity context) {
        super(context, new Number[0]);
    }

    public void addRange(float from, float to, double split) {
        // Scale is the number of decimal places in split, at least one: a split of 0.25 gives 2
        // and a split of 1 gives 1.
        int scale = Math.max(1, BigDecimal.valueOf(split).scale());
        double number = from;
        while ((float) number <= to) {
            // Rounds to the decimals of split (at least one) so repeated additions of split don't
            // drift, e.g. 0.1 + 0.2 is stored as 0.3.
            number = BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).doubleValue();
            this.addItem(number);
            number += split;
        }
    }

    public void selectValue(double value) {
        // The value is boxed as a Double, so matching goes through its one-decimal label and not
        // the exact value.
        super.selectItem(value);
    }

    public void setNumberListener(NumberSelectListener listener) {
        super.setConfirmListener(listener);
    }

    public static abstract class NumberSelectListener implements OnConfirmListener<Number> {

        @Override
        public final void onConfirm(int number, Number item) {
            onNumberConfirmed(number, item);
        }

        public abstract void onNumberConfirmed(int number, Number value);
    }

}
