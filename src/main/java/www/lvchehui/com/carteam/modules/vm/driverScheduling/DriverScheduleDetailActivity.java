/*
 * Shows one driver's schedule: a horizontally paged list of days, an hourly grid for the checked
 * day, a status panel, and a content area that holds an order fragment. onCreate reads the intent
 * extras, builds both lists and calls loadDaysPage. When the first page succeeds, selectDay(0)
 * runs, which calls loadScheduleDetail. bindScheduleDetail then either calls loadDriverOrders and
 * handleOrders to show a fragment, or shows a placeholder. The checked flag on the day entities is
 * the shared selection state, and daysPageOffset with loadType drives paging. A status change
 * submitted through onSubmit, and an order created through startOrderAdd (request code 100), both
 * end in resetAndReload.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.WarmHintDialogFragment;
import www.lvchehui.com.carteam.request.DriverScheduleStatusModifyParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

// 司机排班-某司机详情

// 一个司机只有一个DriverSchedulesPerDayAdapter
@ContentView(R.layout.vm_driver_schedule_activity)
public class DriverScheduleDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, DriverScheduleStatusModifyDialogFragment.ModifyListener, CustomerInfoUpdater {
    private static final String TAG = DriverScheduleDetailActivity.class.getSimpleName();

    /**
     * Extra keys are written by createIntent and read back in onCreate, so the two must use the
     * same constants.
     */
    private static final String EXTRA_BEGIN_TIME = "EXTRA_BEGIN_TIME";
    private static final String EXTRA_DRIVER_GID = "EXTRA_DRIVER_GID";
    private static final String EXTRA_ITEM_ENTITY = "EXTRA_ITEM_ENTITY";

    @ViewInject(R.id.name_text)
    TextView nameText;

    @ViewInject(R.id.status_layout)
    LinearLayout statusLayout;

    @ViewInject(R.id.remark_text)
    TextView remarkText;

    @ViewInject(R.id.operate_time_text)
    TextView operateTimeText;

    @ViewInject(R.id.operator_text)
    TextView operatorText;

    @ViewInject(R.id.scroller_layout)
    ConsecutiveScrollerLayout scrollerLayout;

    @ViewInject(R.id.placeholder_layout)
    FrameLayout placeholderLayout;

    @ViewInject(R.id.day_list_view)
    RecyclerView dayRecyclerView;

    @ViewInject(R.id.hour_list_view)
    RecyclerView hourRecyclerView;

    /**
     * hourAdapter is refilled by bindScheduleDetail on each detail load. The day data inside
     * dayAdapter carries the selection through each item's checked flag.
     */
    private DriverSchedulesPerHourAdapter hourAdapter;
    private DriverSchedulesPerDayAdapter dayAdapter;

    /**
     * Sent as the start of the day range in loadDaysPage, and used by getSelectedDayTime when the
     * checked day's time parses to 0.
     */
    private long beginTime;                                         // 每日排班界面的起始日期
    private String driverGid;
    /**
     * This is a 1-based page index. It is incremented before a load-more request and decremented
     * again when that request fails, so the next attempt asks for the same page.
     */
    private int daysPageOffset = 1;                                 // 日期不少，需要适配器上拉加载
    private int pageSize = 10;
    /**
     * 1 means replace the day list and reselect the first day; any other value (2 from
     * onLoadMoreRequested) means append. Only resetAndReload sets it back to 1.
     */
    private int loadType = 1;

    /**
     * Taken from the intent. selectDay overwrites its driver status with the checked day's status,
     * and startOrderAdd passes it to VmOrderHelper.createDriverTripsParams.
     */
    private DriverScheduleItemEntity mScheduleItem;

    @Event(value = {R.id.back_btn, R.id.status_change_btn, R.id.customer_phone_btn})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.status_change_btn:
                changeStatus();
                break;
            case R.id.customer_phone_btn:
                showCustomerPhoneDialog();
                break;
        }
    }

    // 点击“修改状态”
    private void changeStatus() {
        // entity is null while no day is checked, for example before the first page arrives or
        // when the server returned no days; in that case only a debug log is written.
        DriverSchedulePerDayItemEntity entity = getCheckedDayEntity();
        if (entity == null) {
            LogUtils.logDebug(TAG, "changeStatus: entity == null");
        } else {
            int drivers_status = getCheckedDayEntity().getDrivers_status();
            //繁忙或不忙状态不弹框修改状态
            if ((drivers_status == DriverStatusType.STATUS_BUSY.getType()) || (drivers_status == DriverStatusType.STATUS_NOT_BUSY.getType())) {
                // Days whose status is busy or not-busy get only a hint dialog; no status editor
                // is opened for them.
                DialogHelper.showDialogFragment(WarmHintDialogFragment.newInstance(100, "繁忙或不忙状态不能修改", null), getSupportFragmentManager(), WarmHintDialogFragment.TAG);
            } else {
                // The day string is parsed to a long and passed with driverGid. The dialog reports
                // the chosen status back through onSubmit.
                DialogHelper.showDialogFragment(DriverScheduleStatusModifyDialogFragment.newInstance(NumberUtils.parseLongOrDefault(entity.getDay()), driverGid), getSupportFragmentManager(), DriverScheduleStatusModifyDialogFragment.TAG);
            }
        }
    }

    // 显示客户联系方式弹框
    private void showCustomerPhoneDialog() {
        // The entered customer data comes back through updateCustomer, which opens order creation.
        DialogHelper.showDialogFragment(CustomerPhoneInputDialogFragment.newInstance(),Objects.requireNonNull(getSupportFragmentManager()), CustomerPhoneInputDialogFragment.TAG);
    }

    // 加载司机日历每日派驻数据
    private void loadDaysPage() {
        // Requests page daysPageOffset of pageSize days, starting at beginTime, for this driver.
        XbcClient.driverSchedulesPerDayList(beginTime, driverGid, daysPageOffset, pageSize, new EntitiesObserver<DriverSchedulePerDayItemEntity>() {
            @Override
            protected void onGot(List<DriverSchedulePerDayItemEntity> dayList, String message, int code) {
                // Code 1 is treated as success. Any other code on a first-page load leaves the
                // current list untouched.
                if (code == 1) {
                    //停留在当前页面，刷新数据
                    if (loadType == 1) {
                        // setNewData drops every previously appended page, so a reload always
                        // starts from page one.
                        dayAdapter.setNewData(dayList);

                        // 每次加载完之后，默认选中第一个日期
                        if (!CollectionUtils.isEmpty(dayList)) {
                            // Selecting index 0 triggers the detail request for the first day,
                            // which fills the hour grid and content area.
                            selectDay(0);
                        }
                    }
                    //滚动到下一页，加载更多数据
                    else {
                        dayAdapter.loadMoreComplete();
                        dayAdapter.addData(dayList);

                        //加载更多：若当前加载的数据小于pageSize，则不再加载
                        if (dayList.size() < pageSize) {
                            dayAdapter.loadMoreEnd();
                        }
                    }
                } else if (loadType != 1) {
                    // Rolling the offset back pairs with the increment in onLoadMoreRequested, so
                    // a retry requests the same page.
                    daysPageOffset--;
                    dayAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
                // The same rollback applies to a network failure; a failed first-page load only
                // shows the message.
                if (loadType != 1) {
                    daysPageOffset--;
                    dayAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Runs after both success and failure, so the loading dialog is closed either way.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is missing; getSelectedDayTime then also falls back to 0.
        beginTime = getIntent().getLongExtra(EXTRA_BEGIN_TIME, 0);
        driverGid = getIntent().getStringExtra(EXTRA_DRIVER_GID);
        // May be null if the caller passed null.
        mScheduleItem = (DriverScheduleItemEntity) getIntent().getSerializableExtra(EXTRA_ITEM_ENTITY);

        if (mScheduleItem != null) {
            nameText.setText(OrderDisplayHelper.formatDemandWithType(mScheduleItem.getTrue_name(),0,mScheduleItem.getPhone()));
        }

        // The adapters must exist before loadDaysPage, because its callback writes into
        // dayAdapter.
        initDayList();
        initHourList();
        loadDaysPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child activity causes no reload.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 100 is the request code used by startOrderAdd, so the day list is reloaded once an
            // order has been created.
            case 100:
                resetAndReload();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 重新加载
    private void resetAndReload() {
        // Both values are reset so the next response replaces the list from page one instead of
        // appending.
        loadType = 1;
        daysPageOffset = 1;
        loadDaysPage();
    }

    // 获取内容区域当前显示的Fragment
    private Fragment getContentFragment() {
        // Fragments shown by showFragment are hosted in the scroller_layout container, so this
        // finds the one currently shown.
        return getSupportFragmentManager().findFragmentById(R.id.scroller_layout);
    }

    // 修改司机状态请求参数
    @Override
    public void onSubmit(DriverScheduleStatusModifyParams params) {
        // onGot reloads the day list whatever code the server returned, so the new status appears
        // once the reload completes.
        XbcClient.driverScheduleStatusModify(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int code) {
                showMessage(message);

                resetAndReload();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void updateCustomer(String phone, String customerName, String companyGid) {
        // Order creation opens with the entered phone and this activity's driverGid.
        startOrderAdd(phone, driverGid);
    }

    // 获取排班当天对应的时间
    private long getSelectedDayTime() {
        // Stays 0 when no day is checked or when the checked day's value parses to 0; it then
        // falls back to beginTime.
        long dayTime = 0;

        DriverSchedulePerDayItemEntity entity = null;
        if (dayAdapter != null && dayAdapter.getData() != null) {
            for (DriverSchedulePerDayItemEntity item : dayAdapter.getData()) {
                if (item.isChecked()) {
                    entity = item;
                    break;
                }
            }
        }

        // 选中天的时间，往后排8个小时
        if (entity != null) {
            dayTime = NumberUtils.parseLongOrDefault(entity.getDay());
        }
        if (dayTime == 0) {
            dayTime = beginTime;
        }

        // Adds 8 * 3600 = 28800. Example: a checked day of 86400 yields 115200.
        return dayTime + 8 * 3600;
    }

    // 跳转开单Activity
    private void startOrderAdd(String phone, String driverGid) {
        // The time of the checked day and mScheduleItem (holding that day's status) build the trip
        // parameters. Request code 100 is matched in onActivityResult.
        startActivityForResult(OrderAddActivity.createIntent(this, phone, driverGid, VmOrderHelper.createDriverTripsParams(getSelectedDayTime(),mScheduleItem),null), 100);
    }

    // 获取日历每日派驻选中项
    private int getCheckedDayPosition() {
        // -1 means no selection. Callers check for it before indexing into the data.
        if (dayAdapter == null || CollectionUtils.isEmpty(dayAdapter.getData())) {
            LogUtils.logDebug(TAG, "getCheckedDayItemPosition: 适配器未初始化或每日排班数据为空");
            return -1;
        }

        // Returns the first checked index. selectDay keeps at most one item checked.
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (dayAdapter.getData().get(i).isChecked()) {
                return i;
            }
        }

        return -1;
    }

    // 每日派驻条目被点击
    private void selectDay(int position) {
        // The previous selection is read before any flag changes, so the old item can be unchecked
        // afterwards.
        int lastCheckedPosition = getCheckedDayPosition();

        //没有选中天，选中position天
        if (lastCheckedPosition == -1) {
            // Case with no prior selection, such as right after a first-page load.
            dayAdapter.getData().get(position).setChecked(true);
            dayAdapter.notifyItemChanged(position);

            // Each day can carry its own status, so the checked day's status is copied into
            // mScheduleItem for order creation.
            loadScheduleDetail(dayAdapter.getData().get(position).getDay(), driverGid);
            mScheduleItem.setDrivers_status(dayAdapter.getData().get(position).getDrivers_status());
        }

        //已选中一天，且与当前点击天不是同一天，去掉上一个选中样式，出现新的选中样式
        else if (position != lastCheckedPosition) {
            // The new item is checked and the old one unchecked, and both rows are refreshed so
            // only one appears selected.
            dayAdapter.getData().get(position).setChecked(true);
            dayAdapter.notifyItemChanged(position);
            dayAdapter.getData().get(lastCheckedPosition).setChecked(false);
            dayAdapter.notifyItemChanged(lastCheckedPosition);

            loadScheduleDetail(dayAdapter.getData().get(position).getDay(), driverGid);
            mScheduleItem.setDrivers_status(dayAdapter.getData().get(position).getDrivers_status());
        }

        //点击是当前选中天，不处理
        else {
            // Tapping the day that is already checked sends no request.
            LogUtils.logDebug(TAG, "onPerDayDriverScheduleClicked: position = " + position + " 已选中");
        }
    }

    // 每日派驻条目
    private void initDayList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the days out as a scrolling strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        dayAdapter = new DriverSchedulesPerDayAdapter(new ArrayList<>());

        dayRecyclerView.setAdapter(dayAdapter);
        dayRecyclerView.setLayoutManager(layoutManager);
        // Binding to dayRecyclerView lets the adapter call onLoadMoreRequested when the strip is
        // scrolled to its end.
        dayAdapter.setOnLoadMoreListener(this, dayRecyclerView);
        // Taps are caught by an item touch listener rather than the adapter's click listener.
        dayRecyclerView.addOnItemTouchListener(new DriverScheduleDetailActivity.PerDayListener());
    }

    // 每日派驻item被点击
    class PerDayListener extends OnItemClickListener {

        /**
         * Routes a tapped day position to selectDay.
         */
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            selectDay(position);
        }
    }

    public void initHourList() {
        hourAdapter = new DriverSchedulesPerHourAdapter(new ArrayList<>());

        // A grid with 6 columns per row.
        hourRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        hourRecyclerView.setAdapter(hourAdapter);
    }

    // 加载下一页
    @Override
    public void onLoadMoreRequested() {
        // The offset is incremented before the request; loadDaysPage rolls it back on failure.
        daysPageOffset++;
        loadType = 2;

        // Waits 500 ms on the Handler of the current (main) thread before requesting the next
        // page.
        new Handler().postDelayed(() -> {
            LogUtils.logDebug(TAG, "onLoadMoreRequested: 加载更多，mDaysPageOffset = " + daysPageOffset);
            loadDaysPage();
        }, 500L);
    }

    private void removeContentFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Nothing happens when no fragment is shown. commitAllowingStateLoss lets the removal run
        // even after state was saved, at the cost of possibly losing it on restore.
        Fragment fragment = getContentFragment();
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    // 加载司机某日排班详情
    private void loadScheduleDetail(String day, String gid) {
        // Requests the hourly detail and status of one day for this driver.
        XbcClient.driverScheduleDetail(day, gid, new EntityObserver<DriverScheduleDetailEntity>() {
            @Override
            protected void onGot(DriverScheduleDetailEntity entity, String message, int code) {
                // Binding requires code 1 and a non-null entity; otherwise only the message is
                // shown.
                if (code == 1 && entity != null) {
                    bindScheduleDetail(entity,day,gid);
                } else {
                    showMessage(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    // 绑定司机排班详情数据
    private void bindScheduleDetail(DriverScheduleDetailEntity entity, String day, String gid) {
        // The hour grid is refilled before any branching, so it always matches the requested day.
        hourAdapter.setNewData(entity.getList());

        //选中天的司机状态
        int status = getCheckedDayEntity() == null ? -1 : getCheckedDayEntity().getDrivers_status();
        // The orders area is used only for busy or not-busy days that also have a non-empty demand
        // list.
        if ((status == DriverStatusType.STATUS_BUSY.getType() || status == DriverStatusType.STATUS_NOT_BUSY.getType())
                && !CollectionUtils.isEmpty(entity.getDemand())) {
            loadDriverOrders(day, gid);

            if (entity.getToday_status() == null) {
                statusLayout.setVisibility(View.GONE);
            } else {
                // In this branch the status panel is hidden when the remark, operate time and
                // operator are all empty or 0.
                if (TextUtils.isEmpty(entity.getToday_status().operate_remark) &&
                        0 == entity.getToday_status().operate_time &&
                        TextUtils.isEmpty(entity.getToday_status().users_name)) {
                    statusLayout.setVisibility(View.GONE);
                } else {
                    statusLayout .setVisibility(View.VISIBLE);
                }
                // The remark and operator views are cleared when the value is empty.
                if (!TextUtils.isEmpty(entity.getToday_status().operate_remark)) {
                    remarkText.setText("操作备注：" + entity.getToday_status().operate_remark);
                } else {
                    remarkText.setText("");
                }
                // The operate time is formatted even when it is 0.
                operateTimeText.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.getToday_status().operate_time));
                if (!TextUtils.isEmpty(entity.getToday_status().users_name)) {
                    operatorText.setText(entity.getToday_status().users_name);
                } else {
                    operatorText.setText("");
                }
            }

            // scrollerLayout is not shown here; loadDriverOrders makes it visible once the orders
            // arrive.
            placeholderLayout.setVisibility(View.GONE);
        } else {
            // Every other day shows the placeholder, hides the content area and removes any order
            // fragment left from a previously checked day.
            placeholderLayout.setVisibility(View.VISIBLE);
            scrollerLayout.setVisibility(View.GONE);
            removeContentFragment();

            if (entity.getToday_status() == null) {
                statusLayout.setVisibility(View.GONE);
            } else {
                // Unlike the orders branch, the panel is shown whenever today_status exists, even
                // if all its fields are empty.
                statusLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getToday_status().operate_remark)) {
                    remarkText.setText("操作备注：" + entity.getToday_status().operate_remark);
                } else {
                    remarkText.setText("");
                }
                operateTimeText.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.getToday_status().operate_time));
                if (!TextUtils.isEmpty(entity.getToday_status().users_name)) {
                    operatorText.setText(entity.getToday_status().users_name);
                } else {
                    operatorText.setText("");
                }
            }
        }
    }

    // 加载当日订单
    private void loadDriverOrders(String day, String gid) {
        // Loads the orders of this driver for the given day to decide which fragment to show.
        XbcClient.vmDriverOrdersScheduleList(day, gid, new ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>>() {
            @Override
            protected void onGot(IncludeCountListEntity<VmOrderItemEntity> entity, String message, int code) {
                if (code == 1) {
                    List<VmOrderItemEntity> list = entity.list;
                    // The content area is made visible before handleOrders, so with an empty list
                    // it shows no fragment.
                    scrollerLayout.setVisibility(View.VISIBLE);
                    handleOrders(list, day);
                } else {
                    showMessage(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    // 根据当日订单数量显示对应的Fragment
    private void handleOrders(List<VmOrderItemEntity> list, String day) {
        // No orders: any fragment left from an earlier day is removed.
        if (CollectionUtils.isEmpty(list)) {
            removeContentFragment();
        } else if (list.size() == 1) {
            String gid = list.get(0).gid;
            int status = list.get(0).request_status;
            VmOrderStatusType statusType = VmOrderStatusType.getTypeByCode(status);
            showFragment(VmOrderDetailFragment.newInstance(gid, true));
        } else {
            // Several orders are shown as a list fragment that receives the driver and the parsed
            // day.
            showFragment(DriverScheduleOrdersListFragment.newInstance(driverGid, NumberUtils.parseLongOrDefault(day)));
        }
    }

    // 显示Fragment
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adds when the container is empty, otherwise replaces, so at most one fragment sits in
        // scroller_layout.
        if (getContentFragment() == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.scroller_layout, fragment);
            transaction.commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.scroller_layout, fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    // 获取当前选中item
    private DriverSchedulePerDayItemEntity getCheckedDayEntity() {
        // Returns null when no day is checked, which callers use to tell that nothing is selected.
        if (getCheckedDayPosition() == -1) {
            return null;
        } else {
            return dayAdapter.getData().get(getCheckedDayPosition());
        }
    }

    // 跳转司机排班详情界面
    public static Intent createIntent(Context context, long beginTime, String driverGid, DriverScheduleItemEntity mScheduleItem) {
        // The three extras are read back in onCreate; the schedule item is read with
        // getSerializableExtra.
        Intent intent = new Intent(context, DriverScheduleDetailActivity.class);
        intent.putExtra(EXTRA_BEGIN_TIME, beginTime);
        intent.putExtra(EXTRA_DRIVER_GID, driverGid);
        intent.putExtra(EXTRA_ITEM_ENTITY, mScheduleItem);
        return intent;
    }
}

//每一天对应天状态，同一个人的明天和后天的状态都是可以不同的！！！生成的订单，也对应开单的dayTime
