/*
 * Single-column integer wheel built on SinglePicker, which starts with an empty list. setRange
 * refills the picker's shared items list, and setSelectedItem maps a value to its index in that
 * list. When the picker reports a pick, onItemPicked hands the index and number to the listener,
 * if one is set.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.app.Activity;

import java.util.ArrayList;

import cn.qqtheme.framework.picker.SinglePicker;

/**
 * 数字选择器：一列整数，确定时回调选中的下标和数字
 */
public class NumberPickerDialog extends SinglePicker<Number> {

    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberPickerDialog(Activity activity) {
        super(activity, new ArrayList<Number>());
    }

    /**
     * Fills the wheel with start, start + step ... up to end, both ends included.
     */
    public void setRange(int start, int end, int step) {
        // Clearing first means a second call replaces the old range. For example, setRange(0, 10,
        // 5) leaves exactly 0, 5 and 10.
        items.clear();
        // Step must be positive for the loop to reach past end.
        for (int i = start; i <= end; i += step) {
            items.add(i);
        }
    }

    public void setSelectedItem(int number) {
        // The int is boxed to an Integer, which equals the stored items. With the range 0, 5, 10,
        // the number 5 selects index 1, and a number not in the list yields -1.
        setSelectedIndex(items.indexOf(number));
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.onNumberSelectedListener = listener;
    }

    @Override
    protected void onItemPicked(int index, Number item) {
        if (onNumberSelectedListener != null) {
            onNumberSelectedListener.onNumberSelected(index, item);
        }
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int position, Number number);
    }
}
