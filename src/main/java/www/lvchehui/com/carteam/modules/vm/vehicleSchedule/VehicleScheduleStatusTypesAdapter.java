/*
 * Renders each per-day schedule entry as a selectable status chip. The entry's status code selects
 * a status type, and that type's description becomes the label. A checked entry is filled with its
 * type's background and white text. An unchecked one uses a shared unchecked background with grey
 * text.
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

public class VehicleScheduleStatusTypesAdapter extends BaseQuickAdapter<VehicleSchedulePerDayItemEntity, BaseViewHolder> {

  public VehicleScheduleStatusTypesAdapter(List<VehicleSchedulePerDayItemEntity> data) {
    super(R.layout.item_vm_vehicle_schedule_status_type, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, VehicleSchedulePerDayItemEntity item) {
    LinearLayout llContainer = helper.getView(R.id.ll_vehicle_schedule_status);
    TextView tvType = helper.getView(R.id.tv_status);

    // The same type drives both the label and, when checked, the chip background.
    VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
    tvType.setText(type.getDes());
    // Selection is read from the entity, so the chip only mirrors isChecked and does not track
    // taps itself.
    if (item.isChecked()) {
      llContainer.setBackground(mContext.getResources().getDrawable(type.getBgResId()));
      tvType.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
    } else {
      llContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_schedule_status_unchecked));
      tvType.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
    }
  }

}
