/*
 * Binds each driver search result row: name, phone and a horizontal nested list of per-day
 * statuses drawn by DriverScheduleSearchResultIPerDayAdapter. Clicks on the whole row and on
 * single day cells go to the OnItemActionListener passed to the constructor.
 * DriverScheduleSearchActivity uses these two callbacks to open the detail screen.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchItemEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;

/**
 * 排班搜索结果列表适配器
 */

public class DriverScheduleSearchResultAdapter extends BaseQuickAdapter<DriverScheduleSearchItemEntity, BaseViewHolder> {

    /**
     * May be null; each callback checks it before calling.
     */
    private OnItemActionListener mListener;

    DriverScheduleSearchResultAdapter(List<DriverScheduleSearchItemEntity> data, OnItemActionListener listener) {
        super(R.layout.item_car_schedule_search_list, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverScheduleSearchItemEntity item) {
        // Name and phone are set when non-empty, otherwise cleared.
        if (!TextUtils.isEmpty(item.getTrue_name()))
            holder.setText(R.id.tv_name, item.getTrue_name());
        else
            holder.setText(R.id.tv_name, "");
        if (!TextUtils.isEmpty(item.getPhone()))
            holder.setText(R.id.tv_phone, item.getPhone());
        else
            holder.setText(R.id.tv_phone, "");
        RecyclerView rcvDriverStatusList = holder.getView(R.id.rcv_driver_status_list);
        // Rows are recycled, so the day-click listener kept in the nested list's tag from an
        // earlier bind is removed first. Otherwise listeners would pile up, and one tap would
        // report days of items shown earlier.
        Object oldTouchListener = rcvDriverStatusList.getTag();
        if (oldTouchListener instanceof RecyclerView.OnItemTouchListener) {
            rcvDriverStatusList.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
            rcvDriverStatusList.setTag(null);
        }
        if (!CollectionUtils.isEmpty(item.getItem())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new per-day adapter is built on each bind from the item's day list.
            DriverScheduleSearchResultIPerDayAdapter carScheduleSearchResultIPerDayAdapter = new DriverScheduleSearchResultIPerDayAdapter(item.getItem());
            rcvDriverStatusList.setAdapter(carScheduleSearchResultIPerDayAdapter);
            rcvDriverStatusList.setLayoutManager(layoutManager);
            com.chad.library.adapter.base.listener.OnItemClickListener dayClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mListener != null) {
                        // position indexes the nested day list and picks that day's begin_date;
                        // holder.getAdapterPosition gives the row's current position in the outer
                        // list.
                        mListener.onItemDateClick(holder.getAdapterPosition(), item, item.getItem().get(position).getBegin_date());
                    }
                }
            };
            rcvDriverStatusList.addOnItemTouchListener(dayClickListener);
            // The listener is kept in the tag so the next bind can find and remove it.
            rcvDriverStatusList.setTag(dayClickListener);
        } else {
            // Rows with no days clear the nested adapter, so days from a recycled row do not stay
            // on screen.
            rcvDriverStatusList.setAdapter(null);
        }

        // Set on each bind; a view keeps only one click listener, so this replaces the one from an
        // earlier item.
        holder.getView(R.id.layout_item).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    public interface OnItemActionListener {
        void onItemClick(int position, DriverScheduleSearchItemEntity item);

        void onItemDateClick(int position, DriverScheduleSearchItemEntity item, String data);
    }
}
