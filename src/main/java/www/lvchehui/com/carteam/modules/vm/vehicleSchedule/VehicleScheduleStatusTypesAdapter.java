package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;

/**
 * Status choices for the modify dialog. The checked one takes its status's own background, and all
 * others share one neutral look.
 */
public class VehicleScheduleStatusTypesAdapter extends BaseQuickAdapter<VehicleSchedulePerDayItemEntity, BaseViewHolder> {

  public VehicleScheduleStatusTypesAdapter(List<VehicleSchedulePerDayItemEntity> data) {
    super(2131493674, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, VehicleSchedulePerDayItemEntity item) {
    LinearLayout llContainer = helper.getView(2131297525);
    TextView tvType = helper.getView(2131299041);

    VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
    tvType.setText(type.getDes());
    // Both branches set the background and the text colour, so a recycled holder never keeps the
    // previous item's style.
    if (item.isChecked()) {
      llContainer.setBackground(mContext.getResources().getDrawable(type.getBgResId()));
      tvType.setTextColor(mContext.getResources().getColor(2131100041));
    } else {
      llContainer.setBackground(mContext.getResources().getDrawable(2131230933));
      tvType.setTextColor(mContext.getResources().getColor(2131100036));
    }
  }

}
