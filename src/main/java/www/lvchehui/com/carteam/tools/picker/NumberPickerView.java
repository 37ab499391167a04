package www.lvchehui.com.carteam.tools.picker;

import android.app.Activity;

public class NumberPickerView extends ItemPickerView<Number> {


    public NumberPickerView(Activity context) {
        // An empty array leaves the internal ArrayList in place, because setItems ignores empty
        // input, so addRange can append to it.
        super(context, new Number[0]);
    }

    public void addRange(float from, float to, double split) {
        double number = from;
        while (number <= to) {
            // Rounds to one decimal so repeated additions of split don't drift, e.g. 0.1 + 0.2 is
            // stored as 0.3.
            number = Math.round(number * 10) / 10D;
            this.addItem(number);
            number += split;
        }
    }

    public void selectValue(double value) {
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
