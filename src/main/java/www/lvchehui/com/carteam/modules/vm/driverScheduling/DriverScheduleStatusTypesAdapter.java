/*
 * Renders one selectable status chip for each per-day entity, with the label taken from
 * DriverStatusType looked up by the item's status code. Checked items get the type's own
 * background and white text. Unchecked items all share the bg_unabled_car drawable and light_black
 * text.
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

public class DriverScheduleStatusTypesAdapter extends BaseQuickAdapter<DriverSchedulePerDayItemEntity, BaseViewHolder> {

    public DriverScheduleStatusTypesAdapter(List<DriverSchedulePerDayItemEntity> data) {
        super(R.layout.item_column_driver_schedule_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverSchedulePerDayItemEntity item) {
        LinearLayout mLLContainer = helper.getView(R.id.ll_container);
        TextView mTvType = helper.getView(R.id.tv_type);

        // The result is used without a null check, so every status code in the data must map to a
        // type.
        DriverStatusType statusType = DriverStatusType.getTypeByCode(item.getDrivers_status());
        mTvType.setText(statusType.getDes());

        // Selection only changes colours here. Callers must flip isChecked and notify the adapter
        // to redraw.
        if (item.isChecked()){
            mLLContainer.setBackground(mContext.getResources().getDrawable(statusType.getBgResId()));
            mTvType.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            mLLContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unabled_car));
            mTvType.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
    }
}
