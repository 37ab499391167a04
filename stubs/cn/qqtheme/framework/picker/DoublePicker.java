// Stand-in for AndroidPicker (cn.qqtheme.framework) picker.DoublePicker: two wheels side by side.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DoublePicker extends WheelPicker {
    private final List<String> firstData = new ArrayList<>();
    private final List<String> secondData = new ArrayList<>();
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData.addAll(firstData);
        this.secondData.addAll(secondData);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = Math.max(0, Math.min(firstIndex, firstData.size() - 1));
        this.selectedSecondIndex = Math.max(0, Math.min(secondIndex, secondData.size() - 1));
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView first = createWheelView();
        first.setItems(firstData, selectedFirstIndex);
        first.setOnItemSelectListener(index -> selectedFirstIndex = index);
        WheelView second = createWheelView();
        second.setItems(secondData, selectedSecondIndex);
        second.setOnItemSelectListener(index -> selectedSecondIndex = index);
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    @Override
    public void onSubmit() {
        if (onPickListener != null && !firstData.isEmpty() && !secondData.isEmpty()) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
