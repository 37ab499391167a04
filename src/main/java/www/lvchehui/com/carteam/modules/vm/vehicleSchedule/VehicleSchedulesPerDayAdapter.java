/*
 * Lists per-day schedule entries, each showing its status description and its month-day date. A
 * checked entry toggles the container into the selected state and turns both texts white. An
 * unchecked entry clears that state and greys the date. Its status text is grey when the status is
 * empty, and otherwise takes the type's own text colour.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VehicleSchedulesPerDayAdapter extends BaseQuickAdapter<VehicleSchedulePerDayItemEntity, BaseViewHolder> {

  public VehicleSchedulesPerDayAdapter(List<VehicleSchedulePerDayItemEntity> data) {
    super(R.layout.item_vm_vehicle_schedules_per_day, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, VehicleSchedulePerDayItemEntity item) {
    LinearLayout llContainer = helper.getView(R.id.ll_vehicle_schedule);
    TextView tvType = helper.getView(R.id.tv_status);
    TextView tvDay = helper.getView(R.id.tv_date);

    VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
    tvType.setText(type.getDes());
    tvDay.setText(TimeUtils.formatMonthDayString(item.getDay()));
    if (item.isChecked()) {
      // Only the selected state is toggled here; the container's look comes from the drawable its
      // layout assigns.
      llContainer.setSelected(true);
      tvType.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
      tvDay.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
    } else {
      llContainer.setSelected(false);
      // Empty status shares the grey used for the date, so empty days read as inactive.
      if (type == VehicleStatusType.STATUS_EMPTY) {
        tvType.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
      } else {
        tvType.setTextColor(mContext.getResources().getColor(type.getTextColorResId()));
      }
      tvDay.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
    }
  }

}
