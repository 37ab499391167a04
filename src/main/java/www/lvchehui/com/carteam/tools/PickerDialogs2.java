/*
 * Opens preconfigured pickers: an option picker over string arrays and number dialogs for percent,
 * hours, vehicle count and a multiplier. Each call builds and shows a new dialog, and the choice
 * reaches the caller only through the listener passed in. The number pickers share one rule: a
 * current value outside [min, max] is replaced by min before showing.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.content.res.Resources;

import cn.qqtheme.framework.picker.OptionPicker;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VehicleModel;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;
import www.lvchehui.com.carteam.view.dialog.NumberPickerDialog;

public class PickerDialogs2 {
    /**
     * 字符串数组选择器
     */
    public static void showArrayPicker(Activity activity, OptionPicker.OnOptionPickListener listener) {
        Resources resources = activity.getResources();
        String[] seats = resources.getStringArray(R.array.vehicle_seats);
        OptionPicker picker = new OptionPicker(activity, seats);
        // Always opens on the first entry; the caller's previous choice is not restored.
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(listener);
        picker.show();
    }

    public static void showPercentPicker(Activity activity, int min, int max, int curVal, NumberPickerDialog.OnNumberSelectedListener listener) {
        NumberPickerDialog npd = new NumberPickerDialog(activity);
        npd.setOffset(3);
        npd.setLabel("%");
        npd.setRange(min, max, 1);
        // For example, with min 1, max 10 and curVal 0, the dialog opens on 1.
        if (curVal >= min && curVal <= max) {
            npd.setSelectedItem(curVal);
        } else {
            npd.setSelectedItem(min);
        }
        npd.setOnNumberSelectedListener(listener);
        npd.show();
    }

    public static void showHourPicker(Activity activity, int min, int max, int curVal, NumberPickerDialog.OnNumberSelectedListener listener) {
        NumberPickerDialog npd = new NumberPickerDialog(activity);
        npd.setOffset(3);
        npd.setLabel("小时");
        npd.setRange(min, max, 1);
        if (curVal >= min && curVal <= max) {
            npd.setSelectedItem(curVal);
        } else {
            npd.setSelectedItem(min);
        }
        npd.setOnNumberSelectedListener(listener);
        npd.show();
    }

    public static void showCountPicker(Activity activity, int min, int max, int curVal, NumberPickerDialog.OnNumberSelectedListener listener) {
        NumberPickerDialog npd = new NumberPickerDialog(activity);
        npd.setOffset(3);
        npd.setLabel("辆");
        npd.setRange(min, max, 1);
        if (curVal >= min && curVal <= max) {
            npd.setSelectedItem(curVal);
        } else {
            npd.setSelectedItem(min);
        }
        npd.setOnNumberSelectedListener(listener);
        npd.show();
    }

    public static void showSeatPicker(Activity activity, int currentSeat, OptionPicker.OnOptionPickListener listener) {
        OptionPicker seatPicker = new OptionPicker(activity, VehicleModel.getCarModelsStringArray());
        seatPicker.setOffset(3);
        seatPicker.setLabel("座");
        // Selection is by matching the seat count as text against the picker's entries.
        seatPicker.setSelectedItem(String.valueOf(currentSeat));
        seatPicker.setOnOptionPickListener(listener);
        seatPicker.show();
    }

    public static void showMultiplierPicker(Activity activity, float min, float max, float curVal,
                                            NumberPickerView.NumberSelectListener listener) {
        NumberPickerView picker = new NumberPickerView(activity);
        picker.setOffset(3);
        picker.setLabel("倍");
        // Step 0.1, so for example min 1 and max 2 give values from 1.0 through 2.0.
        picker.addRange(min, max, 0.1);
        if (curVal >= min && curVal <= max) {
            picker.selectValue(curVal);
        } else {
            picker.selectValue(min);
        }
        picker.setNumberListener(listener);
        picker.show();
    }
}
