/*
 * Wraps a single WheelView in a picker dialog. Items are kept alongside display labels built by
 * formatItem, so Float and Double show one decimal and other types use toString. setItems, addItem
 * and selectItem fill the lists and set the position. makeCenterView builds the wheel, with an
 * optional label beside it, and from then on each scroll updates selectedIndex and calls
 * itemSelectListener. onSubmit reports selectedIndex and its item to confirmListener.
 */
package www.lvchehui.com.carteam.tools.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义选择器
 * 可选择数值，字符串
 */
public class ItemPickerView<T> extends WheelPicker {

    /**
     * Null until makeCenterView runs, so setItems checks it before pushing labels.
     */
    private cn.qqtheme.framework.widget.WheelView pickerView;

    private List<T> items = new ArrayList<>();

    /**
     * Parallel to items: index i holds formatItem(items.get(i)), which is how selectItem maps a
     * value back to an index.
     */
    private List<String> itemLabels = new ArrayList<>();

    /**
     * Index into both items and itemLabels, shared by the wheel callback, onSubmit and
     * getSelectedItem.
     */
    private int selectedIndex = 0;

    private OnItemSelectListener<T> itemSelectListener;
    private OnConfirmListener<T> confirmListener;

    private String label = "";

    /**
     * -99 means no explicit width; makeCenterView() only changes the picker width when this differs.
     */
    private int itemWidth = -99;

    public ItemPickerView(Activity context, T[] items) {
        this(context, Arrays.asList(items));
    }

    /**
     * @param items   : list of the selection items
     */
    public ItemPickerView(Activity context, List<T> items) {
        super(context);
        // An empty list leaves the default ArrayList in place, because setItems ignores empty
        // input.
        this.setItems(items);
    }

    /**
     * 格式化选项文本，浮点数保留一位小数
     */
    private String formatItem(T item) {
        String itemStr;
        // DecimalFormat "0.0" keeps one decimal, so 3.14 shows as "3.1" and 5.0 as "5.0". A null
        // item fails both instanceof checks and then throws on toString.
        if (item instanceof Float || item instanceof Double) {
            DecimalFormat df = new DecimalFormat("0.0");
            itemStr = df.format(item);
        } else {
            itemStr = item.toString();
        }
        return itemStr;
    }


    public void selectIndex(int selectedIndex) {
        // Out-of-range indexes are ignored and the previous selection stays, including the -1 that
        // indexOf returns for an unknown item.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            this.selectedIndex = selectedIndex;
        }
    }

    public void selectItem(T item) {
        // Matches by formatted label, so 2.04 selects the item labelled "2.0". When labels repeat,
        // the first match wins.
        this.selectIndex(itemLabels.indexOf(formatItem(item)));
    }


    public void addItem(T item) {
        // Appends to both lists but does not refresh a wheel that is already built.
        items.add(item);
        itemLabels.add(formatItem(item));
    }

    public void setItems(List<T> items) {
        // Null or empty input is ignored and the current items are kept.
        if (items == null || items.size() == 0) {
            return;
        }
        this.items = items;
        // Clamps a selection that no longer fits; for example, index 5 with a new list of 3
        // becomes 2.
        if (selectedIndex >= items.size()) {
            selectedIndex = items.size() - 1;
        }
        itemLabels.clear();
        for (T item : items) {
            itemLabels.add(formatItem(item));
        }
        // Before makeCenterView() has built the view there is nothing to refresh; it pushes the labels itself.
        if (null != pickerView) {
            pickerView.setItems(this.itemLabels, this.selectedIndex);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setConfirmListener(OnConfirmListener<T> confirmListener) {
        this.confirmListener = confirmListener;
    }


    @Override
    protected View makeCenterView() {
        // Empty items are rejected when the view is built, because every later index lookup needs
        // at least one item.
        if (items.size() == 0) {
            throw new IllegalArgumentException("Items can't be empty");
        }
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        //init pickerview
        this.pickerView = createWheelView();
        linearLayout.addView(pickerView);

        if (TextUtils.isEmpty(label)) {
            // Without a label the wheel spans the full screen width. With a label it wraps its
            // content and the label view follows it in the row.
            pickerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            pickerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView labelView = createLabelView();
            labelView.setText(this.label);
            linearLayout.addView(labelView);
        }

        pickerView.setItems(itemLabels, selectedIndex);
        pickerView.setOnItemSelectListener(new cn.qqtheme.framework.widget.WheelView.OnItemSelectListener() {

            @Override
            public void onSelected(int position) {
                // Keeps selectedIndex in step with scrolling, so onSubmit reports the item last
                // shown.
                selectedIndex = position;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(selectedIndex, items.get(position));
                }
            }
        });

        //设置宽度
        if (itemWidth != -99) {
            // itemWidth is passed through ConvertUtils.toPx and replaces whichever width was
            // chosen above.
            ViewGroup.LayoutParams layoutParams = pickerView.getLayoutParams();
            layoutParams.width = cn.qqtheme.framework.util.ConvertUtils.toPx(activity, itemWidth);
            pickerView.setLayoutParams(layoutParams);
        }

        return linearLayout;
    }

    @Override
    public void onSubmit() {
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedIndex, getSelectedItem());
        }
    }

    public T getSelectedItem() {
        // With no items this throws IndexOutOfBoundsException.
        return this.items.get(selectedIndex);
    }

    /**
     * on item select
     */
    public interface OnItemSelectListener<T> {
        public void onItemSelected(int index, T item);
    }


    /**
     * on 确定
     */
    public interface OnConfirmListener<T> {
        public void onConfirm(int index, T item);
    }

}
