/*
 * Shows TypeItem entries in a RecyclerView as CheckedTextView rows labelled with each item's type
 * description, keeping each item's selected flag in step with its row's checked state. Taps either
 * toggle selection in single-choice or multi-choice mode and report through the toggle listener,
 * or, in simple mode, only report taps on unchecked rows to the click listener. In single choice
 * the adapter remembers the last checked view and position so the next pick can uncheck them. The
 * selection getters read the flags back from the items in list order.
 */
package www.lvchehui.com.carteam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.TypeItem;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 类型选择Adapter
 */

public class TypeItemsListAdapter<T extends TypeItem> extends RecyclerView.Adapter<TypeItemsListAdapter<T>.ItemHolder> {
    private static final String TAG = TypeItemsListAdapter.class.getSimpleName();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 是否为单选
     */
    private boolean singleChoice;
    /**
     * 当前选择的是否可以取消
     */
    private boolean cancelable;

    /**
     * The checked row's view and position in single-choice mode, set during binding and on clicks
     * and reset by clearSelection.
     */
    private CheckedTextView selectedView = null;
    private int selectedPosition = 0;
    private List<T> items;
    private int layoutId;
    private OnItemClickListener2<T> clickListener;
    private OnItemToggleListener<T> toggleListener;
    /**
     * simpleMode下点击未选中的item只回调点击监听，不切换选中状态
     */
    private boolean simpleMode;

    public List<T> getItems() {
        return items;
    }

    /**
     * When the list came from a constructor it is the caller's own list, so clear and addAll
     * change that list in place; a null argument leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        if(null != items){
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public TypeItemsListAdapter(List<T> items, int layoutId) {
        // Defaults to single choice that can be cancelled by tapping the checked row again, with
        // no toggle listener.
        this(items, layoutId, true, true, null);
    }

    public TypeItemsListAdapter(List<T> items, int layoutId, OnItemToggleListener<T> listener) {
        // Single choice whose checked row cannot be unchecked by tapping it.
        this(items, layoutId, true, false, listener);
    }

    public TypeItemsListAdapter(List<T> items, int layoutId, boolean singleChoice, boolean cancelable, OnItemToggleListener<T> listener) {
        this.items = items;
        this.layoutId = layoutId;
        this.singleChoice = singleChoice;
        this.cancelable = cancelable;
        this.toggleListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final T item = items.get(position);

        holder.mTvItem.setText(item.getType().getDes());
        holder.mTvItem.setChecked(item.isSelected());
        // The bind-time position is stored on the view and read back by the click handler to pick
        // which item to update.
        holder.mTvItem.setTag(position);
        if (singleChoice) {
            // Remembers the row that binds as selected so a later pick can uncheck it; if several
            // items are selected, the last one bound wins.
            if (item.isSelected() && holder.mTvItem.isChecked()) {
                selectedView = holder.mTvItem;
                selectedPosition = holder.getAdapterPosition();
            }
        }

        if (simpleMode) {
            // A new listener is set on each bind so it captures this holder and item; taps on a
            // checked row do nothing.
            holder.mTvItem.setOnClickListener(view -> {
                if (holder.mTvItem.isChecked())
                    return;

                if (clickListener != null) {
                    clickListener.onItemClick(holder.getAdapterPosition(), item);
                }
            });
        } else {
            holder.mTvItem.setOnClickListener(view -> {
                CheckedTextView checkedTextView = (CheckedTextView) view;
                int cPosition = (int) checkedTextView.getTag();

                if (singleChoice) {
                    if (holder.mTvItem.isChecked()) {
                        // Tapping the checked row unchecks it and clears both the remembered view
                        // and the selected flag at the remembered position.
                        if (cancelable) {
                            holder.mTvItem.toggle();
                            if (selectedView != null) {
                                selectedView = null;
                                items.get(selectedPosition).setSelected(false);
                            }

                            if (toggleListener != null) {
                                toggleListener.onItemToggle(holder.getAdapterPosition(), item);
                            }
                        } else {
                            LogUtils.logDebug(TAG, "position: " + holder.getAdapterPosition() + "，无法取消当前选中，请切换选中");
                        }
                    } else {
                        // Example: item 1 is checked and item 3 is tapped. Item 1's view and flag
                        // are cleared, then selectedPosition becomes 3 and item 3 is marked
                        // selected.
                        holder.mTvItem.toggle();
                        if (selectedView != null) {
                            selectedView.setChecked(false);
                            items.get(selectedPosition).setSelected(false);
                        }
                        selectedView = checkedTextView;
                        selectedPosition = cPosition;
                        items.get(selectedPosition).setSelected(checkedTextView.isChecked());

                        if (toggleListener != null) {
                            toggleListener.onItemToggle(holder.getAdapterPosition(), item);
                        }
                    }
                } else {
                    // In multi-choice each tap flips only this row, and the new checked state is
                    // copied into the item at the tagged position.
                    holder.mTvItem.toggle();
                    items.get(cPosition).setSelected(checkedTextView.isChecked());

                    if (toggleListener != null) {
                        toggleListener.onItemToggle(holder.getAdapterPosition(), item);
                    }
                }
            });
        }
    }

    /**
     * Unflags every item and forgets the remembered row, then rebinds so the visible rows show
     * unchecked.
     */
    public void clearSelection() {
        for (T item : items) {
            item.setSelected(false);
        }
        selectedView = null;
        selectedPosition = 0;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2<T> listener) {
        this.clickListener = listener;
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public interface OnItemClickListener2<T extends TypeItem> {
        void onItemClick(int adapterPosition, T item);
    }

    public interface OnItemToggleListener<T extends TypeItem> {
        void onItemToggle(int adapterPosition, T item);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        CheckedTextView mTvItem;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取已选择的item
     */
    private List<T> getSelectedItems() {
        // Collects the selected items in list order; an empty or null list gives an empty result.
        List<T> selectedItems = new ArrayList<>();

        List<T> items = getItems();
        if (items == null || items.size() == 0) {
            return selectedItems;
        }
        for (T item : items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * 获取单选第一个已选择的item
     */
    public T getFirstSelectedItem() {
        List<T> selectedItems = getSelectedItems();
        if (null == selectedItems || selectedItems.size() == 0) {
            return null;
        }

        // The earliest selected item in list order, or null when none is selected.
        return selectedItems.get(0);
    }

    /**
     * 获取第一个选中的下标
     */
    public int getSelectedPosition() {
        List<T> selectedItems = new ArrayList<>();

        List<T> items = getItems();
        if (items == null || items.size() == 0) {
            return -1;
        }

        // Counts up from 0 and returns the index of the first selected item; -1 means nothing is
        // selected or there are no items.
        int position = 0;
        for (T item : items) {
            if (item.isSelected()) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * Returns the selected items' type descriptions as a JSON array; for example, two selected
     * items described A and B give ["A","B"]. Returns null when nothing is selected.
     */
    public String getSelectedDescriptionsJson() {
        List<T> selectedItems = getSelectedItems();
        if (selectedItems == null || selectedItems.size() == 0) {
            return null;
        }
        int size = selectedItems.size();

        String[] des = new String[size];
        for (int i = 0; i < size; i++) {
            TypeItem t = selectedItems.get(i);

            des[i] = t.getType().getDes();
        }

        return new Gson().toJson(des);
    }
}
