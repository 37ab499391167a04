/*
 * Binds one day row of a vehicle schedule grid. The row starts with a date header, highlighted
 * when the entry is flagged as today. It is followed by four fixed cells filled from the day's
 * vehicle list in order. Each filled cell shows its status description, adds a demand count for
 * busy and not-busy states, and is coloured by status. A tap on a filled cell passes the day's
 * begin date, parsed to a long, and that vehicle's entry to the listener. Vehicles after the
 * fourth are not shown.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoDailyItemEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VehicleSchedulesColumnListAdapter extends BaseQuickAdapter<VehiclesScheduleInfoDailyItemEntity, BaseViewHolder> {
  private static final String TAG = "VehicleSchedulesColumnListAdapter";

  /**
   * May be null; the click handler checks it at tap time, so a null listener just ignores taps.
   */
  private OnScheduleItemClickListener itemClickListener;

  /**
   * Only cells that hold a vehicle entry fire this; blank cells have their listener removed.
   */
  public interface OnScheduleItemClickListener {
    /**
     * 时间表格子点击事件
     * @param timeMillis 时间
     * @param entity     表格子内容
     */
    public void onItemClick(long timeMillis, VehicleScheduleItemEntity entity);
  }

  public VehicleSchedulesColumnListAdapter(List<VehiclesScheduleInfoDailyItemEntity> data, OnScheduleItemClickListener listener) {
    super(R.layout.item_vm_vehicle_schedules_column, data);
    this.itemClickListener = listener;
  }

  @Override
  protected void convert(BaseViewHolder helper, VehiclesScheduleInfoDailyItemEntity item) {
    // Only the value 1 counts as today; any other value renders the normal style.
    boolean isToday = item.getIs_day() == 1;


    LinearLayout llWeekday = helper.getView(R.id.ll_schedule_date);
    TextView tvMonthDay = helper.getView(R.id.tv_schedule_date);
    TextView tvWeekday = helper.getView(R.id.tv_schedule_week);
    if (isToday) {
      // A colour resource loaded through getDrawable yields a plain colour fill for the header.
      llWeekday.setBackground(mContext.getResources().getDrawable(R.color.bgColorBlue));
      tvMonthDay.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
      tvWeekday.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
    } else {
      llWeekday.setBackground(mContext.getResources().getDrawable(R.color.wild_sand));
      tvMonthDay.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
      tvWeekday.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
    }
    // The same begin date string is later parsed to a long for the click callback.
    tvMonthDay.setText(TimeUtils.formatMonthDayString(item.getBegin_date()));
    tvWeekday.setText(String.format("%s", TimeUtils.getWeekdayName(item.getBegin_date())));

    // One cell per vehicle, at most four columns
    if (item.getItem() != null) {
      LinearLayout ll_col_0 = helper.getView(R.id.ll_col_0);
      TextView tv_carname_0 = helper.getView(R.id.tv_carname_0);
      // Each column is rebound on every call, whether filled or blank, because recycled rows would
      // otherwise keep the previous day's content.
      if (item.getItem().size() > 0) {
        VehicleScheduleItemEntity env = item.getItem().get(0);
        bindItemCell(ll_col_0, isToday, tv_carname_0, env);
        setItemClick(ll_col_0, item, 0);
      } else {
        // Passing null hides the text and clears the click listener, so a recycled cell cannot
        // report an earlier day's vehicle.
        bindItemCell(ll_col_0, isToday, tv_carname_0, null);
      }

      LinearLayout ll_col_1 = helper.getView(R.id.ll_col_1);
      TextView tv_carname_1 = helper.getView(R.id.tv_second);
      if (item.getItem().size() > 1) {
        VehicleScheduleItemEntity env = item.getItem().get(1);
        bindItemCell(ll_col_1, isToday, tv_carname_1, env);
        setItemClick(ll_col_1, item, 1);
      } else {
        bindItemCell(ll_col_1, isToday, tv_carname_1, null);
      }

      LinearLayout ll_col_2 = helper.getView(R.id.ll_col_2);
      TextView tv_carname_2 = helper.getView(R.id.tv_third);
      if (item.getItem().size() > 2) {
        VehicleScheduleItemEntity env = item.getItem().get(2);
        bindItemCell(ll_col_2, isToday, tv_carname_2, env);
        setItemClick(ll_col_2, item, 2);
      } else {
        bindItemCell(ll_col_2, isToday, tv_carname_2, null);
      }

      LinearLayout ll_col_3 = helper.getView(R.id.ll_col_3);
      TextView tv_carname_3 = helper.getView(R.id.tv_carname_3);
      // Only indices 0 to 3 are bound; with five vehicles the fifth is never displayed.
      if (item.getItem().size() > 3) {
        VehicleScheduleItemEntity env = item.getItem().get(3);
        bindItemCell(ll_col_3, isToday, tv_carname_3, env);
        setItemClick(ll_col_3, item, 3);
      } else {
        bindItemCell(ll_col_3, isToday, tv_carname_3, null);
      }
    } else {
      // A null list renders exactly like an empty one: four blank cells with no listeners.
      bindItemCell(helper.getView(R.id.ll_col_0), isToday, helper.getView(R.id.tv_carname_0), null);
      bindItemCell(helper.getView(R.id.ll_col_1), isToday, helper.getView(R.id.tv_second), null);
      bindItemCell(helper.getView(R.id.ll_col_2), isToday, helper.getView(R.id.tv_third), null);
      bindItemCell(helper.getView(R.id.ll_col_3), isToday, helper.getView(R.id.tv_carname_3), null);
    }
  }

  /**
   * Resets the cell background on every call to match the today state, then fills or blanks the
   * name view. For example, a busy entry with three demands shows its description followed by
   * "(3)".
   */
  private void bindItemCell(LinearLayout userLayout, boolean isToday, TextView userName, VehicleScheduleItemEntity item) {
    if (isToday) {
      userLayout.setBackground(mContext.getResources().getDrawable(R.color.polar));
    } else {
      userLayout.setBackground(mContext.getResources().getDrawable(R.color.bgColorWhite));
    }
    if (item == null) {
      // INVISIBLE rather than GONE keeps the cell's space, so the columns stay aligned across
      // rows.
      userName.setVisibility(View.INVISIBLE);
      userLayout.setOnClickListener(null);
    } else {
      userName.setVisibility(View.VISIBLE);
      VehicleStatusType type = VehicleStatusType.getTypeByCode(item.getCars_status());
      // The count is added only for these two states and only when the demand list is non-empty;
      // every other state shows the bare description.
      if (type == VehicleStatusType.STATUS_BUSY || type == VehicleStatusType.STATUS_NOT_BUSY) {
        if (!CollectionUtils.isEmpty(item.getDemand())) {
          userName.setText(String.format(Locale.CHINESE, "%s(%d)", type.getDes(), item.getDemand().size()));
        } else {
          userName.setText(type.getDes());
        }
      } else {
        userName.setText(type.getDes());
      }
      // An empty status blends into the cell's own background with grey, normal-weight text; every
      // other status gets its type's fill with white bold text.
      if (type == VehicleStatusType.STATUS_EMPTY) {
        if (isToday) {
          userName.setBackground(mContext.getResources().getDrawable(R.color.polar));
        } else {
          userName.setBackground(mContext.getResources().getDrawable(R.color.bgColorWhite));
        }
        userName.setTextColor(mContext.getResources().getColor(R.color.gray));
        userName.setTypeface(Typeface.DEFAULT);
      } else {
        userName.setBackground(mContext.getResources().getDrawable(type.getBgResId()));
        userName.setTextColor(mContext.getResources().getColor(R.color.textColorWhite));
        userName.setTypeface(Typeface.DEFAULT_BOLD);
      }
    }
  }

  /**
   * 设置格子点击事件
   * @param llCol
   * @param entity
   * @param rowIndex
   */
  private void setItemClick(View llCol, VehiclesScheduleInfoDailyItemEntity entity, int rowIndex) {
    // convert calls this only after checking that the index exists, so these guards just log and
    // skip the listener when the method is used otherwise.
    if (CollectionUtils.isEmpty(entity.getItem())) {
      LogUtils.logDebug(TAG, "setOnClick: entity 无车辆数据");
      return;
    }
    if (rowIndex < 0 || rowIndex >= entity.getItem().size()) {
      LogUtils.logDebug(TAG, "setOnClick: rowIndex = " + rowIndex + " 越界");
      return;
    }
    // The lambda re-reads entity.getItem().get(rowIndex) at tap time, so a change to the list
    // after binding changes which entry is reported.
    llCol.setOnClickListener((v) -> {
      if (itemClickListener != null) {

        itemClickListener.onItemClick(NumberUtils.parseLongOrDefault(entity.getBegin_date()), entity.getItem().get(rowIndex));
      }
    });
  }
}
