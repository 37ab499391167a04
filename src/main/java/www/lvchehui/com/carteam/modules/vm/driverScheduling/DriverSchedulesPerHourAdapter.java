/*
 * Renders one cell per hour that shows the hour number. An empty status gets black text and no
 * background, and any other status gets white text on that status type's background.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.DriverSchedulePerHourItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;

public class DriverSchedulesPerHourAdapter extends BaseQuickAdapter<DriverSchedulePerHourItemEntity, BaseViewHolder> {

    public DriverSchedulesPerHourAdapter(List<DriverSchedulePerHourItemEntity> data) {
        super(R.layout.item_driver_schedule_per_hour, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverSchedulePerHourItemEntity item) {
        TextView mTvHour = helper.getView(R.id.tv_hour);

        // Converted to a String because TextView.setText with an int would be taken as a string
        // resource id.
        mTvHour.setText(String.valueOf(item.getHour()));
        DriverStatusType statusType = DriverStatusType.getTypeByCode(item.getDrivers_status());
        if (statusType == DriverStatusType.STATUS_EMPTY){
            mTvHour.setTextColor(mContext.getResources().getColor(R.color.black));
            // The background is cleared explicitly, so a recycled cell does not keep the previous
            // hour's status background.
            mTvHour.setBackground(null);
        }else {
            mTvHour.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvHour.setBackground(mContext.getResources().getDrawable(statusType.getBgResId()));
        }
    }
}
