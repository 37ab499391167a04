package www.lvchehui.com.carteam.view.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.SortItemSelectAdapter;
import www.lvchehui.com.carteam.entity.item.SortItemSelect;
import www.lvchehui.com.carteam.tools.NavBarUtils;

/**
 * Popup listing sort options below an anchor view.
 */
public class SortPopup {

    /**
     * Shows sort options in a popup window.
     *
     * @param anchorView anchor used by popup positioning
     * @param selectedItem currently selected option
     * @param sourceItems available options
     * @param listener selection callback
     */
    public static void showSortPopup(View anchorView, String selectedItem, List<String> sourceItems, SortSelectListener<String> listener) {
        // If no default is provided, fall back to first option.
        if (TextUtils.isEmpty(selectedItem)) {
            // With no default given, sourceItems must hold at least one option; an empty list
            // throws IndexOutOfBoundsException here.
            selectedItem = sourceItems.get(0);
        }

        View popupView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.popup_sort, null, false);
        // MATCH_PARENT in both directions lets the popup cover everything below the anchor, so
        // taps beside the list land on layout_empty. Passing true makes the popup focusable so it
        // receives touches and the back key.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        FrameLayout layoutEmpty = (FrameLayout) popupView.findViewById(R.id.layout_empty);
        ListView listView = (ListView) popupView.findViewById(R.id.listview);

        // Tapping the area outside the list closes the popup without calling the listener.
        layoutEmpty.setOnClickListener((View view) -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The cast holds because the adapter is only ever given the SortItemSelect items built
            // below.
            SortItemSelect itemSelect = (SortItemSelect) parent.getItemAtPosition(position);

            if (listener != null) {
                listener.onItemSelected(position, itemSelect.title);
            }

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        // Build adapter items and mark selected option by title.
        List<SortItemSelect> sortItemSelects = new ArrayList<>();
        for (String item : sourceItems) {
            SortItemSelect itemSelect = new SortItemSelect();
            itemSelect.title = item;
            // Matching uses equals on the title. Duplicate titles are all marked selected, and a
            // selectedItem missing from the list leaves nothing marked.
            itemSelect.setSelected(selectedItem.equals(item));
            sortItemSelects.add(itemSelect);
        }

        SortItemSelectAdapter itemSelectAdapter = new SortItemSelectAdapter(anchorView.getContext(), sortItemSelects);
        listView.setAdapter(itemSelectAdapter);

        popupWindow.setOutsideTouchable(true);
        int xOffset = 0;
        int gravity = android.view.Gravity.BOTTOM;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the popup is shown without adjusting its height.
            popupWindow.showAsDropDown(anchorView, xOffset, 0, gravity);
        } else {
            Rect visibleFrame = new Rect();
            anchorView.getGlobalVisibleRect(visibleFrame);
            // The height is the space from the anchor's bottom edge to the bottom of the screen.
            // For example, a 1920 px screen with a 96 px navigation bar and an anchor ending at
            // 300 gives 1716 px.
            int popupHeight = computePopupHeight(anchorView, visibleFrame);
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(anchorView, xOffset, 0, gravity);
        }
    }

    /**
     * Selection callback for sort popup.
     *
     * @param <T> selected item type
     */
    public interface SortSelectListener<T> {
        /**
         * Called when an option is selected.
         *
         * @param position selected index
         * @param item selected item
         */
        void onItemSelected(int position, T item);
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
            // The cast requires the anchor to be attached to an Activity context; any other
            // context throws ClassCastException.
            height = screenHeight + NavBarUtils.getNavigationBarHeight((Activity) anchorView.getContext()) - rect.bottom;
        } else {
            height = screenHeight - rect.bottom;
        }
        return height;
    }
}
