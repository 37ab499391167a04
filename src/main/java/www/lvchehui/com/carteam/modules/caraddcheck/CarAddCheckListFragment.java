/*
 * Lists vehicle body-ad review tasks page by page and routes a tap on each row to the screen for
 * its state. Each row shows the plate number and a coloured status. add_status 0 means not
 * submitted; otherwise check_status 0, 1 or 2 means in review, reviewed or rejected. year and
 * month default to today and are replaced by the host activity through updateYearMonth. The tap
 * handler uses them to allow submission only while the current month is selected.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 车身广告审查 任务列表页
 **/
public class CarAddCheckListFragment extends BaseIncludeCountListFragment<CarAddCheckItemEntity, IncludeCountListEntity<CarAddCheckItemEntity>> {

    /**
     * Kept as picker strings and parsed with Integer.parseInt on every row tap, so they must hold
     * digits.
     */
    public String year, month;

    public static CarAddCheckListFragment newInstance() {
        return new CarAddCheckListFragment();
    }

    @Override
    protected BaseAdapter<CarAddCheckItemEntity, BaseViewHolder> createAdapter() {
        return new CheckItemAdapter();
    }

    /**
     * Called by CarAddCheckListActivity after each pick. The stored values are read again on the
     * next row tap.
     */
    public void updateYearMonth(String year, String month) {
        this.year = year;
        this.month = month;
        createAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_add_check_list_fragment;
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the +1 gives 1 to 12, the same range the host
        // activity's picker offers.
        return Integer.valueOf(String.valueOf(calendar.get(Calendar.MONTH))) + 1;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return Integer.valueOf(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Defaults to today, so a tap before any pick treats the list as the current month's.
        year = String.valueOf(getCurrentYear());
        month = String.valueOf(getCurrentMonth());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs before the request, so getPage is read after the base class has done
        // its step.
        super.nextPage();
        XbcClient.getCarAddCheckList(
                getPage(),
                getPageSize(),
                getLoadMoreObserver()
        );
    }

    @Override
    protected void loadData() {
        // Same request as nextPage, but the reply goes to the refresh observer.
        XbcClient.getCarAddCheckList(
                getPage(),
                getPageSize(),
                getRefreshObserver()
        );
    }

    //数据适配器
    private class CheckItemAdapter extends BaseAdapter<CarAddCheckItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        /**
         * Registers itself as the child-click listener, so taps on views added through
         * addOnClickListener reach onItemChildClick.
         */
        CheckItemAdapter() {
            super(R.layout.car_add_check_list_item);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarAddCheckItemEntity item) {
            super.convert(helper, item);
            // A null item is logged, and the row keeps whatever the reused view already shows.
            if (item == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "itemEntity = null");
                return;
            }

            helper.setText(R.id.tv_plate_number, item.plate_number);
            TextView textStatus = helper.getView(R.id.tv_status);

            // add_status 0 takes precedence over check_status: an unsubmitted task shows 未提交 in
            // #F74253 whatever its check state.
            if (item.add_status == 0) {
                textStatus.setText("未提交");
                textStatus.setTextColor(Color.parseColor("#F74253"));
            } else {
                // A check_status other than 0, 1 or 2 leaves the text and colour untouched.
                switch (item.check_status) {
                    case 0:
                        textStatus.setText("审查中");
                        textStatus.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 1:
                        textStatus.setText("已审查");
                        textStatus.setTextColor(Color.parseColor("#17B199"));
                        break;
                    case 2:
                        textStatus.setText("已驳回");
                        textStatus.setTextColor(Color.parseColor("#F74253"));
                        break;
                }
            }

            // Needed for onItemChildClick to fire for layout_outer, and it is attached again on
            // each bind.
            helper.addOnClickListener(R.id.layout_outer);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The reported position is used directly as an index into getData(); a null entry is
            // logged and ignored.
            CarAddCheckItemEntity itemEntity = getData().get(position);

            if (itemEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "itemEntity = null");
                return;
            }

            // 判断是否是本月, 可以操作
            boolean isCurrentMonth = Integer.parseInt(year) == CarAddCheckListFragment.getCurrentYear()
                    && Integer.parseInt(month) == CarAddCheckListFragment.getCurrentMonth();

            switch (view.getId()) {

                case R.id.layout_outer:
                    // 点击按钮
                    if (itemEntity.add_status == 0) {// 未提交

                        // Opens the submit screen only when the selected year and month equal
                        // today's. For example, with month "3" selected while the calendar month
                        // is 4, isCurrentMonth is false and the tap does nothing.
                        if (isCurrentMonth) {// 是本月,可以提交
                            CarAddCheckListFragment.this.startActivity(CarAddCheckSubmitActivity.newIntent(CarAddCheckListFragment.this.getContext(), itemEntity));
                        }

                    } else {//按已提交处理
                        // A submitted task opens the detail screen chosen by check_status, for any
                        // selected month. Values 0, 1 and 2 open the in-review, reviewed and
                        // rejected screens; other values do nothing.
                        switch (itemEntity.check_status) {
                            case 0:
                                // Each detail screen receives the whole entity as an intent extra,
                                // which it reads back with getSerializableExtra.
                                CarAddCheckListFragment.this.startActivity(CarAddCheckReviewInActivity.createIntent(CarAddCheckListFragment.this.getContext(), itemEntity));
                                break;
                            case 1:
                                CarAddCheckListFragment.this.startActivity(CarAddCheckReviewSuccessActivity.newIntent(CarAddCheckListFragment.this.getContext(), itemEntity));
                                break;
                            case 2:
                                CarAddCheckListFragment.this.startActivity(CarAddCheckReviewRejectActivity.createIntent(CarAddCheckListFragment.this.getContext(), itemEntity));
                                break;

                        }
                    }
                    break;
            }
        }
    }

}
