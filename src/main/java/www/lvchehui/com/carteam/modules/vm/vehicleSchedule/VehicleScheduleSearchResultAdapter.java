/*
 * Binds each vehicle search result to a card showing the plate number, the seat count with the
 * model, and a horizontal strip of per-day statuses. Taps are reported through
 * OnItemActionListener. A tap on the card reports the vehicle; a tap on a day also reports that
 * day's begin_date. Cards are recycled, so each strip's touch listener is stored in a view tag,
 * letting the previous listener be removed before a new one is added.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchItemEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class VehicleScheduleSearchResultAdapter extends BaseQuickAdapter<VehicleScheduleSearchItemEntity,BaseViewHolder> {

    //请在activity中调用setOnLoadMoreListener进行加载更多



    public interface OnItemActionListener{
        /**
         * Called with the card's current adapter position when the vehicle row itself is tapped.
         */
        void onItemClicked(int position, VehicleScheduleSearchItemEntity item);
        /**
         * Called when a day in the strip is tapped; beginTime is that day's begin_date string as
         * received.
         */
        void onDetailClicked(int position, VehicleScheduleSearchItemEntity item, String beginTime);
    }

    private OnItemActionListener listener;
    /**
     * The activity must still call setOnLoadMoreListener on this adapter to enable paging.
     */
    VehicleScheduleSearchResultAdapter(List<VehicleScheduleSearchItemEntity> data, OnItemActionListener listener) {
        super(R.layout.card_mine_afternoon_road, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VehicleScheduleSearchItemEntity item) {
        // An empty field clears the text, so the view shows nothing for it.
        if(!TextUtils.isEmpty(item.getPlate_number())){
            holder.setText(R.id.textView34, item.getPlate_number());
        } else {
            holder.setText(R.id.textView34, "");
        }
        if(!TextUtils.isEmpty(item.getVehicle_model())){
            // Example: 45 seats and model "X" show as "45座X". The seat count is shown only when
            // the model is non-empty.
            holder.setText(R.id.textView20, item.getSeat_number_just() + "座" + item.getVehicle_model());
        } else {
            holder.setText(R.id.textView20, "");
        }
        RecyclerView rcvDetail = holder.getView(R.id.rcv_card_search_detail);
        // The tag is keyed by the strip's own id. Without removing the old listener, a recycled
        // card would also report taps for the vehicle it showed before.
        Object oldTouchListener = rcvDetail.getTag(R.id.rcv_card_search_detail);
        if(oldTouchListener instanceof RecyclerView.OnItemTouchListener){
            rcvDetail.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldTouchListener);
            rcvDetail.setTag(R.id.rcv_card_search_detail, null);
        }
        // A vehicle with no day entries clears the strip's adapter.
        if(!CollectionUtils.isEmpty(item.getItem())){

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            VehicleScheduleSearchResultIPerDayAdapter adapter = new VehicleScheduleSearchResultIPerDayAdapter(item.getItem());

            // A new day adapter and layout manager are created on every bind.
            rcvDetail.setAdapter(adapter);
            rcvDetail.setLayoutManager(manager);
            RecyclerView.OnItemTouchListener touchListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener != null){
                        // position indexes item.getItem(), the same list the day adapter was built
                        // from. The card position is read at click time, so it stays correct after
                        // the list changes.
                        listener.onDetailClicked(holder.getAdapterPosition(), item, item.getItem().get(position).getBegin_date());
                    }
                }
            };
            rcvDetail.addOnItemTouchListener(touchListener);
            rcvDetail.setTag(R.id.rcv_card_search_detail, touchListener);
        } else {
            // Clearing the adapter stops a recycled card from showing the previous vehicle's days.
            rcvDetail.setAdapter(null);
        }

        //点击车辆
        holder.getView(R.id.layout_card_search).setOnClickListener((v)->{
            // The listener may be null, in which case taps do nothing.
            if(listener != null){
                listener.onItemClicked(holder.getAdapterPosition(), item);
            }
        });
    }
}
