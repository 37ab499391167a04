// Stand-in for AndroidPicker (cn.qqtheme.framework) picker.SinglePicker: one wheel of items with an optional label.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class SinglePicker<T> extends WheelPicker {
    protected final List<T> items = new ArrayList<>();
    protected int selectedIndex;
    private String label = "";

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(T item) {
        setSelectedIndex(items.indexOf(item));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        return items.get(selectedIndex);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheelView = createWheelView();
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        wheelView.setItems(labels, selectedIndex);
        wheelView.setOnItemSelectListener(index -> selectedIndex = index);
        layout.addView(wheelView);
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = createLabelView();
            labelView.setText(label);
            layout.addView(labelView);
        }
        return layout;
    }

    @Override
    public void onSubmit() {
        if (!items.isEmpty()) {
            onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    /** Receives the picked item when the submit button is pressed. */
    protected void onItemPicked(int index, T item) {
    }
}
