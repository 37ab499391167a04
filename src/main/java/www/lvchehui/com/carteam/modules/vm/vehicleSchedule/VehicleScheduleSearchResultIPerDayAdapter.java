/*
 * Fills one cell of a vehicle's day strip: the status label from VehicleStatusType for the day's
 * status code and the day's begin_date as month and day. Idle days use the same grey as the date;
 * every other status uses the type's own text colour.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchDetailItemEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VehicleScheduleSearchResultIPerDayAdapter extends BaseQuickAdapter<VehicleScheduleSearchDetailItemEntity,BaseViewHolder> {

    VehicleScheduleSearchResultIPerDayAdapter(List<VehicleScheduleSearchDetailItemEntity> data) {
        super(R.layout.card_search_iperday, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VehicleScheduleSearchDetailItemEntity item) {
        LinearLayout llLayout = holder.getView(R.id.ll_iperday_element);
        TextView status = holder.getView(R.id.tv_iperday_status);
        TextView date = holder.getView(R.id.tv_iperday_date);
        // The status code is mapped to its VehicleStatusType, which supplies both the label and
        // the colour.
        VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
        status.setText(type.getDes());
        // begin_date is formatted to month and day by TimeUtils.formatMonthDayString.
        date.setText(TimeUtils.formatMonthDayString(item.getBegin_date()));
        //空闲状态 使用与日期相同的颜色
         if(type == VehicleStatusType.STATUS_EMPTY){
            // An idle day is grey so it blends with the date instead of standing out like other
            // statuses.
            status.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
        }else{
            status.setTextColor(mContext.getResources().getColor(type.getTextColorResId()));
        }

        //日期颜色
        date.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));


    }
}
