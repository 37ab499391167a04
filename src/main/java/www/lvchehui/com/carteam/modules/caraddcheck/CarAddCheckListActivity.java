/*
 * Hosts the vehicle body-ad review task list under a year-month selector. initPage fills the month
 * options with 1 to 12 and the year options from the current year down to 2019, then selects the
 * current month. Tapping the selector opens a two-column picker. The choice updates the label and
 * is passed to the hosted CarAddCheckListFragment through updateYearMonth. The label reads 本月
 * whenever the chosen pair equals today's year and month.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.picker.DoublePicker;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 车身广告审查 任务列表页
 **/
public class CarAddCheckListActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_year_month)
    TextView mTvYearMonth;

    /**
     * Both lists are filled once in initPage, and the picker indexes into them, so their order is
     * the order shown.
     */
    List<String> years = new ArrayList<>();// 可选年份
    List<String> months = new ArrayList<>();// 可选月份

    /**
     * Stored as the picked strings with no zero padding, for example month "7" rather than "07".
     */
    private String year, month;// 选中的年份和月份

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.YEAR already holds the full year, so the string round trip returns it
        // unchanged.
        return Integer.valueOf(String.valueOf(calendar.get(Calendar.YEAR)));
    }

    private void showDatePicker() {
        DoublePicker picker = new DoublePicker(CarAddCheckListActivity.this, years, months);
        // The height wraps its content, while the window width is forced to fill the screen
        // through its layout params.
        picker.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = picker.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        picker.getWindow().setAttributes(lp);
        picker.setOffset(2);
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int options1, int options2) {

                // options1 and options2 index years and months. years is descending, so index 0 is
                // the current year.
                year = years.get(options1);
                month = months.get(options2);
                // Compares the picked pair as integers against today's year and month.
                if (Integer.parseInt(year) == getCurrentYear()
                        && Integer.parseInt(month) == getCurrentMonth()) {
                    mTvYearMonth.setText("本月");
                } else {
                    mTvYearMonth.setText(year + "年" + month + "月");
                }

                // When the hosted fragment is not a CarAddCheckListFragment this is null, and only
                // the label changes.
                if (getListFragment() != null) {
                    getListFragment().updateYearMonth(year, month);
                }
            }
        });
        picker.show();
    }

    private CarAddCheckListFragment getListFragment() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof CarAddCheckListFragment) {
            return (CarAddCheckListFragment) fragment;
        }
        return null;
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January gives 0 and the +1 yields 1 to 12, matching the
        // months list.
        return Integer.valueOf(String.valueOf(calendar.get(Calendar.MONTH))) + 1;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CarAddCheckListActivity.class);
    }

    @Override
    protected String getDefaultTitle() {
        return "车身广告审查";
    }

    @Override
    protected Fragment createFragment() {
        return CarAddCheckListFragment.newInstance();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.car_add_check_list_activity;
    }

    @OnClick(R.id.tv_year_month)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_year_month://年份月份选择
                showDatePicker();
                break;
        }
    }

    @Override
    protected void initPage() {
        super.initPage();
        // i runs from 1 to 12, giving twelve month strings without leading zeros.
        for (int i = 1; i < 13; i++) {
            months.add(String.valueOf(i));
        }
        // Counts down while i is above 2018, so a current year Y gives Y, Y-1, and so on down to
        // 2019. If the device clock reports a year of 2018 or earlier, the list is empty.
        for (int i = getCurrentYear(); i > 2018; i--) {
            years.add(String.valueOf(i));
        }

        // Starts on the current month, matching the 本月 label and the defaults the fragment sets in
        // its own initEventAndData.
        year = String.valueOf(getCurrentYear());
        month = String.valueOf(getCurrentMonth());
        mTvYearMonth.setText("本月");
    }
}
