/*
 * Renders one row for each day of a driver's schedule, showing the status description and the
 * month-day. A checked row marks ll_type as selected and turns both texts white. An unchecked row
 * clears the selected state and colours the status text by its type, or light_black for
 * STATUS_EMPTY. The date text is light_black.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class DriverSchedulesPerDayAdapter extends BaseQuickAdapter<DriverSchedulePerDayItemEntity, BaseViewHolder> {

    public DriverSchedulesPerDayAdapter(List<DriverSchedulePerDayItemEntity> data) {
        super(R.layout.item_driver_schedule_per_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverSchedulePerDayItemEntity item) {
        LinearLayout mLlType = helper.getView(R.id.ll_type);
        TextView mTvType = helper.getView(R.id.tv_type);
        TextView mTvDate = helper.getView(R.id.tv_date);

        DriverStatusType statusType = DriverStatusType.getTypeByCode(item.getDrivers_status());
        mTvType.setText(statusType.getDes());
        mTvDate.setText(TimeUtils.formatMonthDayString(item.getDay()));

        if (item.isChecked()){
            // Selection is shown through the view's selected state, not through an explicit
            // background. How it looks therefore depends on the ll_type background defined in the
            // layout.
            mLlType.setSelected(true);
            mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            mLlType.setSelected(false);
            // STATUS_EMPTY uses a fixed light_black rather than the type's text colour. Every
            // other type uses getTextColorResId.
            if (statusType == DriverStatusType.STATUS_EMPTY){
                mTvType.setTextColor(mContext.getResources().getColor(R.color.light_black));
            }else {
                mTvType.setTextColor(mContext.getResources().getColor(statusType.getTextColorResId()));
            }
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
    }
}
