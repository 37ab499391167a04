/*
 * Renders one column per day of a driver schedule grid. The header shows the month-day and weekday
 * and is highlighted when is_day is 1. Four fixed slots, ll_car_0 to ll_car_3, show the status of
 * the first four entries of the day's item list. A slot with no entry is blanked and loses its
 * click listener, because recycled holders would otherwise keep the previous day's handler.
 * Clicking a filled slot reports the day's begin_date as a long, plus that slot's entity, to the
 * ItemClickListener.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoDailyItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class DriverSchedulesColumnListAdapter extends BaseQuickAdapter<DriverScheduleInfoDailyItemEntity, BaseViewHolder> {

    /**
     * Tag for the debug logs written by setRowClickListener's guards.
     */
    private static final String TAG = "DriverSchedulesColumnListAdapter";

    /**
     * May be null. Clicks are then silently ignored, because the lambda checks it at click time.
     */
    private ItemClickListener listener;

    public DriverSchedulesColumnListAdapter(List<DriverScheduleInfoDailyItemEntity> data, ItemClickListener listener) {
        super(R.layout.item_column_driver_schedule, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverScheduleInfoDailyItemEntity item) {
        // Only an is_day value of exactly 1 gets the highlight. Any other value, 0 or otherwise,
        // uses the normal colours.
        boolean is_day = item.getIs_day() == 1;
        LinearLayout mLlDay = helper.getView(R.id.ll_day);
        TextView mTvDate = helper.getView(R.id.tv_date);
        TextView mTvWeek = helper.getView(R.id.tv_week);
        if (is_day) {
            mLlDay.setBackground(mContext.getResources().getDrawable(R.color.colorTheme));
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvWeek.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mLlDay.setBackground(mContext.getResources().getDrawable(R.color.wild_sand));
            mTvDate.setTextColor(mContext.getResources().getColor(R.color.black));
            mTvWeek.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
        // begin_date feeds both the header texts and, parsed to a long, the click callback.
        mTvDate.setText(TimeUtils.formatMonthDayString(item.getBegin_date()));
        mTvWeek.setText(String.format("%s", TimeUtils.getWeekdayName(item.getBegin_date())));

        // With a null item list, all four slots are blanked and unhooked. The early return keeps
        // the size() calls below from running on null.
        if (item.getItem() == null) {
            styleItemView(helper.getView(R.id.ll_car_0), is_day, helper.getView(R.id.tv_status_0), null);
            styleItemView(helper.getView(R.id.ll_car_1), is_day, helper.getView(R.id.tv_status_1), null);
            styleItemView(helper.getView(R.id.ll_car_2), is_day, helper.getView(R.id.tv_status_2), null);
            styleItemView(helper.getView(R.id.ll_car_3), is_day, helper.getView(R.id.tv_status_3), null);
            helper.getView(R.id.ll_car_0).setOnClickListener(null);
            helper.getView(R.id.ll_car_1).setOnClickListener(null);
            helper.getView(R.id.ll_car_2).setOnClickListener(null);
            helper.getView(R.id.ll_car_3).setOnClickListener(null);
            return;
        }

        LinearLayout mLlCar0 = helper.getView(R.id.ll_car_0);
        TextView mTvStatus0 = helper.getView(R.id.tv_status_0);

        // Example: a list of 2 entries fills slots 0 and 1 and makes them clickable, while slots 2
        // and 3 are blanked and get null listeners.
        if (item.getItem().size() > 0) {
            DriverScheduleItemEntity entity = item.getItem().get(0);

            styleItemView(mLlCar0, is_day, mTvStatus0, entity);

            // The index tells the listener which entry of the list this slot stands for.
            setRowClickListener(mLlCar0, item, 0);
        } else {
            styleItemView(mLlCar0, is_day, mTvStatus0, null);
            // The listener must be cleared explicitly here, since a recycled view may still carry
            // one from an earlier bind.
            mLlCar0.setOnClickListener(null);
        }

        LinearLayout mLlCar1 = helper.getView(R.id.ll_car_1);
        TextView mTvStatus1 = helper.getView(R.id.tv_status_1);

        if (item.getItem().size() > 1) {
            DriverScheduleItemEntity entity = item.getItem().get(1);

            styleItemView(mLlCar1, is_day, mTvStatus1, entity);

            setRowClickListener(mLlCar1, item, 1);
        } else {
            styleItemView(mLlCar1, is_day, mTvStatus1, null);
            mLlCar1.setOnClickListener(null);
        }


        LinearLayout mLlCar2 = helper.getView(R.id.ll_car_2);
        TextView mTvStatus2 = helper.getView(R.id.tv_status_2);

        if (item.getItem().size() > 2) {
            DriverScheduleItemEntity entity = item.getItem().get(2);

            styleItemView(mLlCar2, is_day, mTvStatus2, entity);

            setRowClickListener(mLlCar2, item, 2);
        } else {
            styleItemView(mLlCar2, is_day, mTvStatus2, null);
            mLlCar2.setOnClickListener(null);
        }


        LinearLayout mLlCar3 = helper.getView(R.id.ll_car_3);
        TextView mTvStatus3 = helper.getView(R.id.tv_status_3);

        // Entries at index 4 and beyond are never shown, because there are only four slots.
        if (item.getItem().size() > 3) {
            DriverScheduleItemEntity entity = item.getItem().get(3);

            styleItemView(mLlCar3, is_day, mTvStatus3, entity);

            setRowClickListener(mLlCar3, item, 3);
        } else {
            styleItemView(mLlCar3, is_day, mTvStatus3, null);
            mLlCar3.setOnClickListener(null);
        }
    }

    /**
     * 按照item指定的车辆状态信息进行排版
     * */
    private void styleItemView(LinearLayout container, boolean is_day, TextView statusTv, DriverScheduleItemEntity entity) {
        // The container background follows the column's is_day highlight, whether or not the slot
        // has an entity.
        if (is_day) {
            container.setBackground(mContext.getResources().getDrawable(R.color.polar));
        } else {
            container.setBackground(mContext.getResources().getDrawable(R.color.table_bg_white));
        }

        // INVISIBLE, not GONE, so an empty slot still takes its space and the rows stay aligned
        // across columns.
        if (entity == null) {
            //隐藏status tv
            statusTv.setVisibility(View.INVISIBLE);
        } else {
            statusTv.setVisibility(View.VISIBLE);

            DriverStatusType statusType = DriverStatusType.getTypeByCode(entity.getDrivers_status());
            //对任务status 添加任务数量
            if (statusType == DriverStatusType.STATUS_BUSY || statusType == DriverStatusType.STATUS_NOT_BUSY){
                // Example: STATUS_BUSY with 3 demands shows its description followed by "(3)".
                // When the demand list is empty, only the description is shown.
                if (!CollectionUtils.isEmpty(entity.getDemand())){
                    // Locale.CHINESE fixes how %d is formatted, whatever the device locale is.
                    statusTv.setText(String.format(Locale.CHINESE, "%s(%d)", statusType.getDes(), entity.getDemand().size()));
                }else {
                    statusTv.setText(statusType.getDes());
                }
            }else {
                statusTv.setText(statusType.getDes());
            }

            // STATUS_EMPTY blends into the container: the same background, Font_5 text and a
            // regular typeface. Every other type gets its own background with white bold text.
            if (statusType == DriverStatusType.STATUS_EMPTY) {
                if (is_day) {
                    statusTv.setBackground(mContext.getResources().getDrawable(R.color.polar));
                } else {
                    statusTv.setBackground(mContext.getResources().getDrawable(R.color.table_bg_white));
                }
                statusTv.setTextColor(mContext.getResources().getColor(R.color.Font_5));
                statusTv.setTypeface(Typeface.DEFAULT);
            } else {
                statusTv.setBackground(mContext.getResources().getDrawable(statusType.getBgResId()));
                statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                statusTv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    /**
     * 为当前列的item view设置点击事件
     * index 指定选中的事件返回哪一个entity
     * */
    private void setRowClickListener(View rowView, DriverScheduleInfoDailyItemEntity entity, int index) {
        // convert calls this only after checking that size > index. These guards cover any other
        // caller and only log when they fail.
        if (CollectionUtils.isEmpty(entity.getItem())) {
            LogUtils.logDebug(TAG, "setOnClick: entity 无车辆数据");
            return;
        }

        if (index < 0 || index >= entity.getItem().size()) {
            LogUtils.logDebug(TAG, "setOnClick: rowIndex = " + index + " 越界");
            return;
        }

        // The lambda reads entity.getItem().get(index) when the click happens, so it reports
        // whatever the list holds at that moment.
        rowView.setOnClickListener((v) -> {
            if (listener != null) {
                // begin_date is a string, converted with NumberUtils.parseLongOrDefault before it
                // is passed on.
                listener.onItemClick(NumberUtils.parseLongOrDefault(entity.getBegin_date()), entity.getItem().get(index));
            }
        });

    }

    /**
     * Callback for a tap on a filled slot. It receives the day's date as a long and the slot's
     * entity.
     */
    public interface ItemClickListener {

        void onItemClick(long date, DriverScheduleItemEntity entity);
    }

}
