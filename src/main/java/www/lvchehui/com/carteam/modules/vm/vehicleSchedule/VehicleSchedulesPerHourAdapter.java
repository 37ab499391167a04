/*
 * Shows one cell per hour, labelled with the hour value. An empty status gets default-coloured
 * text with no background. Any other status gets white text on its status type's background.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerHourItemEntity;

public class VehicleSchedulesPerHourAdapter extends BaseQuickAdapter<VehicleSchedulePerHourItemEntity, BaseViewHolder> {

  public VehicleSchedulesPerHourAdapter(List<VehicleSchedulePerHourItemEntity> data) {
    super(R.layout.item_vm_vehicle_schedules_per_hour, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, VehicleSchedulePerHourItemEntity item) {
    TextView tvHour = helper.getView(R.id.tv_tab);
    // String.valueOf turns the hour into text, so setText displays the number as written.
    tvHour.setText(String.valueOf(item.getHour()));
    VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
    if (type == VehicleStatusType.STATUS_EMPTY) {
      tvHour.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
      // The background is explicitly cleared because a recycled cell may still carry a previous
      // hour's status fill.
      tvHour.setBackground(null);
    } else {
      tvHour.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
      tvHour.setBackground(mContext.getResources().getDrawable(type.getBgResId()));
    }
  }

}
