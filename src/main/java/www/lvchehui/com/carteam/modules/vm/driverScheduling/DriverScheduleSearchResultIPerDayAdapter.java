/*
 * Binds one day cell of a search result: the status text comes from the DriverStatusType matching
 * the item's drivers_status, and the date is shown through TimeUtils.formatYearMonthDay. The
 * status colour follows the type, with the empty status and the date both drawn in gray_99.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchDetailItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 搜索排班结果每天状态列表
 */

public class DriverScheduleSearchResultIPerDayAdapter extends BaseQuickAdapter<DriverScheduleSearchDetailItemEntity, BaseViewHolder> {

    DriverScheduleSearchResultIPerDayAdapter(List<DriverScheduleSearchDetailItemEntity> data) {
        super(R.layout.item_car_schedule_search_list_per_day, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverScheduleSearchDetailItemEntity item) {
        LinearLayout layoutItem = holder.getView(R.id.layout_item_per_day);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvDate = holder.getView(R.id.tv_date);
        // The looked-up type supplies both the label and the text colour below.
        DriverStatusType driverStatusType = DriverStatusType.getTypeByCode(item.getDrivers_status());
        tvStatus.setText(driverStatusType.getDes());
        // begin_date is rendered through TimeUtils.formatYearMonthDay.
        tvDate.setText(TimeUtils.formatYearMonthDay(item.getBegin_date()));
        // The empty status is gray instead of using its own colour resource.
        if (driverStatusType == DriverStatusType.STATUS_EMPTY) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray_99));
        } else {
            tvStatus.setTextColor(mContext.getResources().getColor(driverStatusType.getTextColorResId()));
        }
        tvDate.setTextColor(mContext.getResources().getColor(R.color.gray_99));
    }
}
