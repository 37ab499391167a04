/*
 * Shows one vehicle's schedule from a given begin time. It has a horizontal, paged list of days,
 * an hour grid for the selected day, and either an order detail or an order list embedded below.
 * onCreate reads the extras, builds both adapters and requests the first page of days. In normal
 * mode the first day is then selected, which fetches that day's detail, and bindDetail decides
 * whether to fetch orders into the embedded fragment or show the status panel. dayPageOffset and
 * pageMode are shared between onLoadMoreRequested and the callbacks in loadDayList, and reloadDays
 * resets both. A status change from the modify dialog and a completed order add both end in
 * reloadDays.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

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
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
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
import www.lvchehui.com.carteam.request.vm.VehicleScheduleStatusModifyParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

@ContentView(R.layout.activity_vehicle_schedule_detail)
public class VehicleScheduleDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, VehicleScheduleStatusModifyDialogFragment.StatusModifyCallback, CustomerInfoUpdater {
    private static final String TAG = VehicleScheduleDetailActivity.class.getSimpleName();

    /**
     * Read from the intent, 0 if absent. Used for the day-list request and for the trip params
     * passed to order add.
     */
    private long beginTime;
    /**
     * Identifies the vehicle in every request this screen makes.
     */
    private String carsGid;
    /**
     * May be null. Only used for the header label and the order-add trip params.
     */
    private VehicleScheduleItemEntity itemEntity;
    @ViewInject(R.id.text_vehicle_info)
    TextView vehicleInfoText;//车辆信息

    @ViewInject(R.id.recycler_days)
    RecyclerView dayRecycler;
    private VehicleSchedulesPerDayAdapter dayAdapter;
    /**
     * Starts at 1. onLoadMoreRequested raises it before requesting, and a failed load-more lowers
     * it again so the next attempt asks for the same page.
     */
    private int dayPageOffset = 1;//每日列表分页数据：偏移值
    private int pageSize = 10;//每日列表分页数据：一页数据个数
    /**
     * Set to 2 only by onLoadMoreRequested and back to 1 only by reloadDays.
     */
    private int pageMode = 1;//当前页面的模式
    //1：正常载入列表，选中第一天
    //2：分页加载更多列表项

    @ViewInject(R.id.recycler_hours)
    RecyclerView hourRecycler;
    private VehicleSchedulesPerHourAdapter hourAdapter;

    //embed fragment container
    @ViewInject(R.id.scrollerLayout)
    ConsecutiveScrollerLayout scrollerLayout;

    //report info
    @ViewInject(R.id.layout_report_info)
    LinearLayout remarkLayout;

    @ViewInject(R.id.text_operate_remark)
    TextView remarkText;


    //status panel
    @ViewInject(R.id.status_panel)
    FrameLayout statusPanel;
    @ViewInject(R.id.text_operate_name)
    TextView operatorNameText;
    @ViewInject(R.id.text_operate_time)
    TextView operateTimeText;

    /**
     * xUtils binds these three view ids to this click handler.
     */
    @Event(value = {R.id.img_return, R.id.text_status_modify, R.id.layout_add_order},
            type = View.OnClickListener.class
    )
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.text_status_modify:
                changeStatus();
                break;
            case R.id.layout_add_order:
                showCustomerPhoneDialog();
                break;
        }
    }

    /**
     * Works on the checked day. Days whose status is busy or not busy get a hint dialog instead.
     * Any other status opens the modify dialog for that day and vehicle, whose submission returns
     * through onSubmit.
     */
    private void changeStatus() {
        VehicleSchedulePerDayItemEntity dayItemEntity = getCheckedDayItem();
        if (dayItemEntity == null) {
            LogUtils.logDebug(TAG, "changeStatus: entity == null");
            return;
        }
        int carsStatus = getCheckedDayItem().getCars_status();
        if (carsStatus == VehicleStatusType.STATUS_BUSY.getType() || carsStatus == VehicleStatusType.STATUS_NOT_BUSY.getType()) {

            DialogHelper.showDialogFragment(
                    WarmHintDialogFragment.newInstance(100, "繁忙或不忙状态不能修改", null),
                    getSupportFragmentManager(),
                    WarmHintDialogFragment.TAG
            );
            return;
        }
        long dayTime = NumberUtils.parseLongOrDefault(dayItemEntity.getDay());
        DialogHelper.showDialogFragment(
                VehicleScheduleStatusModifyDialogFragment.newInstance(dayTime, carsGid),
                getSupportFragmentManager(),
                VehicleScheduleStatusModifyDialogFragment.TAG
        );
    }

    /*
    每日列表
     */
    private void loadDayList() {
        // Routes the response by pageMode: mode 1 replaces the whole list, mode 2 appends a page.
        XbcClient.vehicleSchedulesPerDayList(beginTime, carsGid, dayPageOffset, pageSize, new EntitiesObserver<VehicleSchedulePerDayItemEntity>() {
            @Override
            protected void onGot(List<VehicleSchedulePerDayItemEntity> entities, String msg, int code) {
                // A code of 1 means success. In mode 1 any other code leaves the list as it was.
                if (code == 1) {
                    //按页面模式，若正常初始化则设置新列表数据，反之则复用旧列表分页加载数据
                    if (pageMode == 1) {
                        dayAdapter.setNewData(entities);//重置加载当日列表
                        if (!CollectionUtils.isEmpty(dayAdapter.getData())) {
                            // Marks the first day and loads its detail. This is how the hour grid
                            // and the order area get filled after every fresh load.
                            selectDay(0);
                        }
                    } else {
                        dayAdapter.loadMoreComplete();//完成本次请求
                        dayAdapter.addData(entities);//加载更多
                        // With pageSize 10, a page of 7 items is taken as the last page, and
                        // loadMoreEnd stops further load-more requests.
                        if (entities.size() < pageSize) {
                            dayAdapter.loadMoreEnd();
                        }
                    }

                } else if (pageMode == 2) {
                    // Rolls the offset back so a retry requests the same page instead of skipping
                    // one.
                    dayPageOffset--;
                    dayAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                if (pageMode == 2) {
                    dayPageOffset--;
                    dayAdapter.loadMoreFail();
                }
                showError(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Goes back to page 1 in replace mode. The first day is therefore reselected and its detail
     * reloaded.
     */
    private void reloadDays() {
        pageMode = 1;
        dayPageOffset = 1;
        loadDayList();
    }


    /**
     * Handles three cases. If nothing is checked, it checks the position. If another day is
     * checked, it checks the new one and unchecks the old. If the day is already checked, it only
     * logs and does not reload. For example, with day 2 checked, tapping day 5 checks 5, unchecks
     * 2 and loads day 5's detail.
     */
    private void selectDay(int position) {
        int checkedDayPosition = getCheckedDayPosition();


        if (checkedDayPosition == -1) {
            ((VehicleSchedulePerDayItemEntity) dayAdapter.getData().get(position)).setChecked(true);
            dayAdapter.notifyItemChanged(position);
            // Loading the detail is what refreshes the hour grid and the order or status area for
            // the chosen day.
            loadScheduleDetail(dayAdapter.getData().get(position).getDay(), carsGid);
        } else if (position != checkedDayPosition) {
            ((VehicleSchedulePerDayItemEntity) dayAdapter.getData().get(position)).setChecked(true);
            dayAdapter.notifyItemChanged(position);

            ((VehicleSchedulePerDayItemEntity) dayAdapter.getData().get(checkedDayPosition)).setChecked(false);
            dayAdapter.notifyItemChanged(checkedDayPosition);
            loadScheduleDetail(dayAdapter.getData().get(position).getDay(), carsGid);
        } else {
            LogUtils.logDebug(TAG, "onPerDayVehicleScheduleClicked: position = " + position + " 已选中");
        }

    }

    /**
     * Returns null when the adapter is missing, its data is empty, or no day is checked.
     */
    private VehicleSchedulePerDayItemEntity getCheckedDayItem() {
        if (getCheckedDayPosition() != -1) {
            VehicleSchedulePerDayItemEntity entity = dayAdapter.getData().get(getCheckedDayPosition());
            return entity;
        }
        return null;
    }

    /**
     * Scans linearly and returns the first checked index, or -1.
     */
    private int getCheckedDayPosition() {
        if (dayAdapter == null || CollectionUtils.isEmpty(dayAdapter.getData())) {
            LogUtils.logDebug(TAG, "getCheckedDayItemPosition: 适配器未初始化或每日排班数据为空");
            return -1;
        }
        for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (dayAdapter.getData().get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The embedded fragment is looked up by the container id of scrollerLayout.
     */
    private Fragment findContainerFragment() {
        FragmentManager manager = getSupportFragmentManager();
        return manager.findFragmentById(R.id.scrollerLayout);
    }

    /**
     * Adds the fragment when the container is empty and replaces the current one otherwise.
     * commitAllowingStateLoss lets the commit happen even after the activity state was saved, for
     * example from a late network callback.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (findContainerFragment() == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.scrollerLayout, fragment);
            ft.commitAllowingStateLoss();
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.scrollerLayout, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when no fragment is embedded.
     */
    private void removeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = findContainerFragment();
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Builds a horizontal day list with an empty adapter. The load-more listener is tied to
     * dayRecycler, and item taps go through selectDay.
     */
    private void initDayList() {
        LinearLayoutManager dayLayoutManager = new LinearLayoutManager(this);
        dayLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayAdapter = new VehicleSchedulesPerDayAdapter(new ArrayList<>());
        dayRecycler.setAdapter(dayAdapter);
        dayRecycler.setLayoutManager(dayLayoutManager);
        dayAdapter.setOnLoadMoreListener(this, dayRecycler);

        dayRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                selectDay(itemPosition);
            }
        });
    }

    public void initHourList() {
        hourAdapter = new VehicleSchedulesPerHourAdapter(new ArrayList<>());
        // Six columns, so 12 hourly items fill two rows.
        GridLayoutManager hourLayoutManager = new GridLayoutManager(this, 6);
        hourRecycler.setLayoutManager(hourLayoutManager);
        hourRecycler.setAdapter(hourAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //订单添加页面已更新数据，重新加载更新本页数据
        if (resultCode == RESULT_OK && requestCode == 0x64) {
            reloadDays();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The extra keys must match the ones read in onCreate. The entity is read back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, long beginTime, String carsGid, VehicleScheduleItemEntity itemEntity) {
        Intent intent = new Intent(context, VehicleScheduleDetailActivity.class);
        intent.putExtra("EXTRA_BEGIN_TIME", beginTime);
        intent.putExtra("EXTRA_CARS_GID", carsGid);
        intent.putExtra("EXTRA_ITEM_ENTITY", itemEntity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginTime = getIntent().getLongExtra("EXTRA_BEGIN_TIME", 0L);
        carsGid = getIntent().getStringExtra("EXTRA_CARS_GID");
        itemEntity = (VehicleScheduleItemEntity) getIntent().getSerializableExtra("EXTRA_ITEM_ENTITY");
        // The header label is set only when an entity was passed.
        if (itemEntity != null) {
            vehicleInfoText.setText(OrderDisplayHelper.seatPlateLabel(itemEntity.getSeat_number_just(), itemEntity.getVehicle_model(), itemEntity.getPlate_number()));
        }
        // Both adapters must exist before loadDayList, because its callbacks write into dayAdapter
        // and selectDay leads to hourAdapter.
        initDayList();
        initHourList();
        loadDayList();
    }


    @Override
    public void onLoadMoreRequested() {
        //注意这里必须把分页偏移值pageOffset加一，否则还是请求前一页数据，导致分页数据请求出错
        dayPageOffset++;//加载更多日，偏移值+1同时保持每页条数不变
        // Makes the response append to the list instead of replacing it.
        pageMode = 2;
        // The request is sent 500 ms after the load-more trigger.
        new Handler().postDelayed(() -> {
            LogUtils.logDebug(TAG, "onLoadMoreRequested: 加载更多，mDaysPageOffset = " + dayPageOffset);
            loadDayList();
        }, 500);
    }


    /**
     * Binds the detail only when the code is 1 and the result is non-null. Otherwise it shows the
     * server message.
     */
    private void loadScheduleDetail(String day, String carsGid) {
        XbcClient.vehicleScheduleDetail(day, carsGid, new EntityObserver<VehicleScheduleDetailEntity>() {
            @Override
            protected void onGot(VehicleScheduleDetailEntity result, String msg, int code) {
                if (code == 1 && result != null) {
                    bindDetail(result, day, carsGid);
                } else {
                    showError(msg);
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showError(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * On success it reveals the embedded container and passes the list to showOrders. Other codes
     * only show the message.
     */
    private void loadOrders(String day, String carsGid) {
        XbcClient.vmCarOrdersScheduleList(day, carsGid, new ListEntityObserver<VmOrderItemEntity, IncludeCountListEntity<VmOrderItemEntity>>() {
            @Override
            protected void onGot(IncludeCountListEntity<VmOrderItemEntity> result, String msg, int code) {
                if (code == 1) {
                    List<VmOrderItemEntity> orderItemEntityList = result.list;
                    scrollerLayout.setVisibility(View.VISIBLE);
                    showOrders(orderItemEntityList, day);
                } else {
                    showError(msg);
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showError(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Always replaces the hour grid. Order content is shown only when the checked day is busy or
     * not busy and the detail's demand list is non-empty. In that case the orders are fetched, the
     * status panel is hidden, and the remark block appears only if a remark, a non-zero time or a
     * user name is present. Otherwise the status panel is shown, the embedded fragment is removed
     * and hidden, and the remark block appears whenever today_status exists. For example, a busy
     * day with an empty demand list takes the second path.
     */
    private void bindDetail(VehicleScheduleDetailEntity result, String day, String carsGid) {
        //按小时排班
        hourAdapter.setNewData(result.getList());
        //当日车辆状态
        int status = getCheckedDayItem() == null ? -1 : getCheckedDayItem().getCars_status();
        if ((status == VehicleStatusType.STATUS_BUSY.getType() || status == VehicleStatusType.STATUS_NOT_BUSY.getType()) && !CollectionUtils.isEmpty(result.getDemand())) {
            loadOrders(day, carsGid);
            if (result.getToday_status() == null) {
                remarkLayout.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(result.getToday_status().operate_remark) && result.getToday_status().operate_time == 0 && TextUtils.isEmpty(result.getToday_status().users_name)) {
                    //不显示备注信息
                    remarkLayout.setVisibility(View.GONE);
                } else {
                    //显示备注信息
                    remarkLayout.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(result.getToday_status().operate_remark)) {
                    remarkText.setText("操作备注：" + result.getToday_status().operate_remark);
                } else {
                    remarkText.setText("");
                }
                // operate_time is formatted as seconds.
                operateTimeText.setText(TimeUtils.formatDateFromSeconds(result.getToday_status().operate_time));
                if (!TextUtils.isEmpty(result.getToday_status().users_name)) {
                    operatorNameText.setText(result.getToday_status().users_name);
                } else {
                    operatorNameText.setText("");
                }
            }
            statusPanel.setVisibility(View.GONE);
        } else {
            statusPanel.setVisibility(View.VISIBLE);
            scrollerLayout.setVisibility(View.GONE);
            removeFragment();
            if (result.getToday_status() == null) {
                remarkLayout.setVisibility(View.GONE);
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(result.getToday_status().operate_remark)) {
                    remarkText.setText("操作备注：" + result.getToday_status().operate_remark);
                } else {
                    remarkText.setText("");
                }
                operateTimeText.setText(TimeUtils.formatDateFromSeconds(result.getToday_status().operate_time));
                if (!TextUtils.isEmpty(result.getToday_status().users_name)) {
                    operatorNameText.setText(result.getToday_status().users_name);
                } else {
                    operatorNameText.setText("");
                }
            }
        }
    }

    /**
     * No orders removes the embedded fragment. Exactly one order shows its detail, and several
     * orders show the list fragment for this vehicle and day.
     */
    private void showOrders(List<VmOrderItemEntity> orders, String day) {
        // The embedded fragment is removed when the list is empty.
        if (CollectionUtils.isEmpty(orders)) {
            removeFragment();
        } else if (orders.size() == 1) {
            String orderGid = orders.get(0).gid;
            VmOrderStatusType statusType = VmOrderStatusType.getTypeByCode(orders.get(0).request_status);

            showFragment(VmOrderDetailFragment.newInstance(orderGid, true));
        } else {
            // The day string is converted to a long for the list fragment.
            showFragment(VehicleScheduleOrdersListFragment.newInstance(carsGid, NumberUtils.parseLongOrDefault(day)));
        }

    }

    /**
     * Called with the parameters from the status modify dialog. Whatever the code, the server
     * message is shown and the days reload from page 1.
     */
    @Override
    public void onSubmit(VehicleScheduleStatusModifyParams params) {
        XbcClient.vehicleScheduleStatusModify(params, new EntityObserver<Object>() {

            @Override
            protected void onGot(Object result, String msg, int code) {
                showError(msg);
                reloadDays();
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showError(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void updateCustomer(String phone, String customerName, String companyGid) {
        // Only the phone is passed on. customerName and companyGid are not used here.
        openOrderAdd(phone);
    }

    /**
     * Request code 0x64 pairs with onActivityResult. The trip params are built from beginTime and
     * itemEntity.
     */
    private void openOrderAdd(String phone) {
        startActivityForResult(OrderAddActivity.createIntent(
                this,
                phone,
                VmOrderHelper.createVehicleTripsParams(beginTime, itemEntity),
                null),
                0x64
        );
    }

    /**
     * This activity implements CustomerInfoUpdater, and its updateCustomer opens order add with
     * the given phone.
     */
    private void showCustomerPhoneDialog() {
        DialogHelper.showDialogFragment(
                CustomerPhoneInputDialogFragment.newInstance(),
                Objects.requireNonNull(getSupportFragmentManager()),
                CustomerPhoneInputDialogFragment.TAG
        );
    }
}
