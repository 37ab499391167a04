package www.lvchehui.com.carteam.view.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.entity.item.CommTypeItem;
import www.lvchehui.com.carteam.entity.item.IType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.NavBarUtils;

/**
 * Multi-option picker popup with time range selection.
 */
public class TypePickerPopup {

    /**
     * Shows a bottom popup for option selection and optional date-time range pickers.
     *
     * @param anchorView anchor used by popup positioning
     * @param defaultSelection initial selected item
     * @param sourceItems available options
     * @param listener selection callback
     */
    public static <T extends IType> void showTypePopup(View anchorView, T defaultSelection, List<T> sourceItems, TypePickerListener<T> listener) {
        // Use provided default value, or fallback to first option.
        if (defaultSelection == null) {
            // With no default given, sourceItems must be non-empty, or this throws
            // IndexOutOfBoundsException.
            defaultSelection = sourceItems.get(0);
        }

        // Find the index of the default item; 0 if it is not in the list.
        int defaultSelectionIndex = 0;
        for (int i = 0; i < sourceItems.size(); i++) {
            // This compares references, not equals. A default that is equal to an item but is a
            // different object keeps the index at 0.
            if (defaultSelection == sourceItems.get(i)) {
                defaultSelectionIndex = i;
                break;
            }
        }

        View popupView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popup_type_picker, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View btnCancel = popupView.findViewById(www.lvchehui.com.carteam.R.id.btn_cancel);
        View btnReset = popupView.findViewById(R.id.btn_reset);
        View btnConfirm = popupView.findViewById(R.id.btn_confirm);
        View btnDefaultType = popupView.findViewById(R.id.btn_default_type);
        View layoutStartTime = popupView.findViewById(R.id.layout_start_time);
        View layoutEndTime = popupView.findViewById(R.id.layout_end_time);

        TextView tvStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
        RecyclerView recyclerTypeList = (RecyclerView) popupView.findViewById(R.id.recycler_type_list);

        // Default type button is visible only when first option is selected.
        btnDefaultType.setVisibility(defaultSelectionIndex == 0 ? View.VISIBLE : View.GONE);

        // Each selection in the grid updates the default-type button, keeping it in step with
        // whether index 0 is chosen.
        TypeItemsListAdapter<CommTypeItem<T>> typeItemsListAdapter = new TypeItemsListAdapter<>(CommTypeItem.items(sourceItems, defaultSelection), R.layout.adpt_type, (position, typeItem) -> {
            // Show the default-type view only while the first item is selected.
            btnDefaultType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        });

        // Four items per row. requireNonNull makes a null context fail here, before any views are
        // bound.
        recyclerTypeList.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(anchorView.getContext()), 4));
        recyclerTypeList.setAdapter(typeItemsListAdapter);

        recyclerTypeList.setAdapter(typeItemsListAdapter);

        // Start-time selection.
        layoutStartTime.setOnClickListener(view -> PickerDialogs.showDateTimePicker((Activity) anchorView.getContext(), item -> bindTimeItem(tvStartTime, item)));

        // End-time selection, passing the selected start time.
        layoutEndTime.setOnClickListener(view -> PickerDialogs.showDateTimePickerWithRange((Activity) anchorView.getContext(), getTimeTag(tvStartTime), false, item -> bindTimeItem(tvEndTime, item)));

        // Cancel button.
        btnCancel.setOnClickListener((View view) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        // Reset all filter state to defaults.
        btnReset.setOnClickListener(view -> {
            // Clearing both tags makes getTimeTag return DEFAULT_LONG for each time until a new
            // one is picked.
            bindTimeItem(tvStartTime, null);
            bindTimeItem(tvEndTime, null);
            typeItemsListAdapter.clearSelection();

            if (typeItemsListAdapter.getItems() != null && !typeItemsListAdapter.getItems().isEmpty()) {
                // After clearing, the first item is selected again, matching the default-type
                // button that is shown below.
                typeItemsListAdapter.getItems().get(0).setSelected(true);
            }
            btnDefaultType.setVisibility(View.VISIBLE);
        });

        // Confirm current selection.
        btnConfirm.setOnClickListener(view -> {
            if (listener != null) {
                // Unset times reach the listener as DEFAULT_LONG, not null.
                listener.onSelected(typeItemsListAdapter.getSelectedPosition(), typeItemsListAdapter.getFirstSelectedItem().getType(), getTimeTag(tvStartTime), getTimeTag(tvEndTime));
            }

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the popup is shown without adjusting its height.
            popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM);
        } else {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            int popupHeight = computePopupHeight(anchorView, visibleFrame);
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM);
        }
    }

    /**
     * A null item clears both the text and the tag, so the time reads as unset afterwards.
     */
    private static void bindTimeItem(TextView textView, TimeItem timeItem) {
        if (timeItem == null) {
            textView.setText(null);
            textView.setTag(null);
        } else {
            applyTime(textView, timeItem.getDisplay(), timeItem.getTime());
        }
    }

    /**
     * Callback for option and range selection.
     *
     * @param <T> option type
     */
    public interface TypePickerListener<T> {

        /**
         * Triggered when user confirms filter selection.
         *
         * @param typePosition selected option index
         * @param type selected option object
         * @param startTime selected start time
         * @param endTime selected end time
         */
        void onSelected(int typePosition, T type, long startTime, long endTime);
    }

    /**
     * Calculates popup height according to remaining screen space.
     *
     * @param anchorView anchor used for screen height lookup
     * @param rect visible frame of anchor view
     * @return popup height in pixels
     */
    public static int computePopupHeight(View anchorView, Rect rect) {
        int height;
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        if (NavBarUtils.hasNavigationBar()) {
            // Same rule as SortPopup: the screen height plus the navigation bar, minus the
            // anchor's bottom edge. The context must be an Activity.
            height = screenHeight + NavBarUtils.getNavigationBarHeight((Activity) anchorView.getContext()) - rect.bottom;
        } else {
            height = screenHeight - rect.bottom;
        }
        return height;
    }

    private static Long getTimeTag(TextView textView) {
        // The tag, not the displayed text, holds the time. A missing tag, or one that is not a
        // Long, yields DEFAULT_LONG.
        return textView.getTag() instanceof Long ? (Long) textView.getTag() : NumberUtils.DEFAULT_LONG;
    }

    private static void applyTime(TextView textView, String display, long time) {
        // If either the text or timestamp is absent, clear both.
        if (TextUtils.isEmpty(display) || time == NumberUtils.DEFAULT_LONG) {
            textView.setText(null);
            textView.setTag(null);
        } else {
            textView.setText(display);
            textView.setTag(time);
        }
    }
}
