/*
 * Shows the daily vehicle schedule for one chosen date and status filter, loaded page by page from
 * the server into a column list. The chosen date (in seconds) and the status code are stored as
 * tags on the date and status TextViews, and every request reads them back through getSelectedDate
 * and getSelectedStatus. Clicks, the calendar, pull-to-refresh, load-more and the floating
 * indicator's back and forward buttons each set the paging fields and requestMode, then call
 * loadSchedules. The observer in loadSchedules uses requestMode to decide whether to replace or
 * append the adapter data. onResume reloads the list each time the screen comes back to the
 * foreground.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoDailyItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoListEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.FloatIndicator;

@ContentView(R.layout.activity_vehicle_schedule_manage)
public class VehicleScheduleManageActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = VehicleScheduleManageActivity.class.getSimpleName();

    /**
     * Besides showing the month-day text, its tag holds the selected date in seconds as a Long;
     * setDate writes it and getSelectedDate reads it.
     */
    @ViewInject(R.id.tv_vehicle_schedule_manage_date)
    TextView tvDate;
    /**
     * Its tag holds the status filter code as an Integer, where 6 means all statuses;
     * setStatusText writes it and getSelectedStatus reads it.
     */
    @ViewInject(R.id.tv_vehicle_schedule_manage_status_name)
    TextView tvStatus;
    /**
     * The four plate and seat pairs form the row header, filled by showRowsHeader from the first
     * vehicles of the first daily item; pairs without a vehicle are made INVISIBLE, so the layout
     * keeps their space.
     */
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_one_plate)
    TextView rowOnePlate;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_one_seat)
    TextView rowOneSeat;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_two_plate)
    TextView rowTwoPlate;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_two_seat)
    TextView rowTwoSeat;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_three_plate)
    TextView rowThreePlate;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_three_seat)
    TextView rowThreeSeat;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_four_plate)
    TextView rowFourPlate;
    @ViewInject(R.id.tv_vehicle_schedule_manage_row_four_seat)
    TextView rowFourSeat;


    @ViewInject(R.id.swipe_layout_fragment_general_recycler)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.fi_vehicle_schedule_manage)
    FloatIndicator indicator;
    @ViewInject(R.id.rv_fragment_general_recycler)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_vehicle_schedule_manage_picker)
    LinearLayout pickerLayout;
    @ViewInject(R.id.cv_vehicle_schedule_manage)
    CalendarView calendarView;
    @ViewInject(R.id.view_vehicle_schedule_manage_overlay)
    View overlayView;
    @ViewInject(R.id.ll_vehicle_schedule_manage_status)
    LinearLayout filterLayout;
    /**
     * Shown instead of the list when a first-page load returns no pages or no items.
     */
    @ViewInject(R.id.fl_general_recycler_layout_empty)
    FrameLayout emptyLayout;
    @ViewInject(R.id.ll_vehicle_schedules_manage_content)
    LinearLayout contentLayout;
    @ViewInject(R.id.ll_vehicle_schedules_manage_content)
    LinearLayout listLayout;

    /**
     * Created in onCreate with an empty list; loadSchedules later replaces or appends its data.
     */
    private VehicleSchedulesColumnListAdapter adapter;

    /**
     * Page count from the last successful response; it stays 0 until then, which stops nextPage
     * from advancing.
     */
    private int totalPages;
    /**
     * Page stepped by the indicator's back and forward buttons, starting at 1; it is sent to the
     * server together with requestPage.
     */
    private int currentPage = 1;
    /**
     * Page for load-more appends; onLoadMoreRequested increments it before the request, and
     * onFailed rolls it back when a load-more fails.
     */
    private int requestPage = 1;
    /**
     * 1 is a fresh load (resume, refresh, date or filter change), 2 is a load-more append, 3 is a
     * forward page and 4 is a backward page; the observer in loadSchedules appends only for 2 and
     * replaces the list for 1, 3 and 4.
     */
    private int requestMode = 1;

    /**
     * Falls back to the current server time when the tag is missing or is not a Long.
     */
    private long getSelectedDate() {
        if (tvDate.getTag() instanceof Long) {
            return (long) tvDate.getTag();
        } else {
            return TimeUtils.getServerTimeSeconds();
        }
    }

    /**
     * Falls back to 6, the code setStatusText stores for all statuses, when no Integer tag is set.
     */
    private int getSelectedStatus() {
        if (tvStatus.getTag() instanceof Integer) {
            return (int) tvStatus.getTag();
        } else {
            return 6;
        }
    }

    /**
     * xUtils routes clicks from every listed view id here; the calendar and the status overlay
     * share pickerLayout, so each toggle opens or closes the container together with its own
     * panel.
     */
    @Event({
            R.id.iv_action_bar_back,
            R.id.tv_action_bar_right_text,
            R.id.ll_vehicle_schedule_manage_date,
            R.id.ll_vehicle_schedule_manage_status_switch,
            R.id.ll_vehicle_schedule_manage_status,
            R.id.tv_vehicle_schedule_manage_status_all,
            R.id.tv_vehicle_schedule_manage_status_empty,
            R.id.tv_vehicle_schedule_manage_status_reserve,
            R.id.tv_vehicle_schedule_manage_status_not_busy,
            R.id.tv_vehicle_schedule_manage_status_busy,
            R.id.tv_vehicle_schedule_manage_status_vacate,
            R.id.tv_vehicle_schedule_manage_status_repair
    })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_bar_back:
                finish();
                break;

            case R.id.tv_action_bar_right_text:
                openSearch();
                break;

            case R.id.ll_vehicle_schedule_manage_date:
                // The calendar and the container follow the calendar's current visibility, and the
                // status overlay is hidden either way, so the two panels are not left open
                // together.
                if (calendarView.getVisibility() == View.VISIBLE) {
                    pickerLayout.setVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                } else {
                    pickerLayout.setVisibility(View.VISIBLE);
                    calendarView.setVisibility(View.VISIBLE);
                }
                overlayView.setVisibility(View.GONE);
                break;

            case R.id.ll_vehicle_schedule_manage_status_switch:

                // Toggles on the overlay's visibility in the same way, and hides the calendar
                // either way.
                if (overlayView.getVisibility() == View.VISIBLE) {
                    pickerLayout.setVisibility(View.GONE);
                    overlayView.setVisibility(View.GONE);
                } else {
                    pickerLayout.setVisibility(View.VISIBLE);
                    overlayView.setVisibility(View.VISIBLE);
                }
                calendarView.setVisibility(View.GONE);
                break;

            // Only closes the container; the calendar and overlay keep their own visibility inside
            // it.
            case R.id.ll_vehicle_schedule_manage_status:
                pickerLayout.setVisibility(View.GONE);
                break;

            case R.id.tv_vehicle_schedule_manage_status_all:
                // null stands for all statuses, which setStatusText stores as code 6.
                filterByStatus(null);
                break;

            case R.id.tv_vehicle_schedule_manage_status_empty:
                filterByStatus(VehicleStatusType.STATUS_EMPTY);
                break;

            case R.id.tv_vehicle_schedule_manage_status_reserve:
                filterByStatus(VehicleStatusType.STATUS_RESERVE);
                break;

            case R.id.tv_vehicle_schedule_manage_status_repair:
                filterByStatus(VehicleStatusType.STATUS_REPAIR);
                break;

            case R.id.tv_vehicle_schedule_manage_status_vacate:
                filterByStatus(VehicleStatusType.STATUS_VACATE);
                break;

            case R.id.tv_vehicle_schedule_manage_status_busy:
                filterByStatus(VehicleStatusType.STATUS_BUSY);
                break;

            case R.id.tv_vehicle_schedule_manage_status_not_busy:
                filterByStatus(VehicleStatusType.STATUS_NOT_BUSY);
                break;

            default:
                break;
        }
    }

    private void openSearch() {
        // Passes the selected date so the search screen starts on the same day.
        startActivity(VehicleScheduleSearchActivity.createIntent(this, getSelectedDate()));
    }

    private void previousPage() {//向右滑，左侧翻页
        LogUtils.logDebug(TAG, "向右滑，左侧翻页");
        // Steps currentPage back and reloads in mode 4, which replaces the list; on page 1 it only
        // shows a toast.
        if (currentPage > 1) {
            currentPage--;
            requestMode = 4;
            loadSchedules();
        } else {
            showToastText("已经是第一页啦");
        }
    }

    private void nextPage() {//向左滑，右侧翻页
        LogUtils.logDebug(TAG, "向左滑，右侧翻页");
        // Advances only after a response has set totalPages and the current page is below it; for
        // example, totalPages 3 with currentPage 3 shows the toast instead of loading.
        if (totalPages > 0 && currentPage < totalPages) {
            currentPage++;
            requestMode = 3;
            loadSchedules();
        } else {
            showToastText("没有数据啦");
        }
    }

    /**
     * Builds the request from the current date, requestPage, currentPage and status, so callers
     * must set those fields first; the observer then updates the indicator, the row header and the
     * adapter from the response and requestMode.
     */
    private void loadSchedules() {
        showLoadingDialog();
        XbcClient.vmVehicleScheduleInfoList(getSelectedDate(), requestPage, currentPage, getSelectedStatus(), new EntityObserver<VehiclesScheduleInfoListEntity>() {
            @Override
            protected void onGot(VehiclesScheduleInfoListEntity entity, String message, int code) {
                // Only code 1 is handled as success; any other code just shows the server message.
                if (code == 1) {
                    // A response counts as data only when it has a positive page count and a
                    // non-empty list; anything else goes to the empty branch below.
                    if (entity != null && entity.getPage_num() > 0 && entity.getList() != null && entity.getList().size() > 0) {
                        listLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        totalPages = entity.getPage_num();
                        // The indicator hides the arrow that would step out of range: with
                        // totalPages 3, page 1 shows only forward, page 2 shows both and page 3
                        // shows only backward.
                        if (totalPages >= 2) {
                            indicator.setVisibility(View.VISIBLE);
                            if (currentPage == 1) {
                                indicator.setBackwardVisibility(View.INVISIBLE);
                                indicator.setForwardVisibility(View.VISIBLE);
                            } else if (currentPage > 1 && currentPage < totalPages) {
                                indicator.setBackwardVisibility(View.VISIBLE);
                                indicator.setForwardVisibility(View.VISIBLE);
                            } else if (currentPage == totalPages) {
                                indicator.setBackwardVisibility(View.VISIBLE);
                                indicator.setForwardVisibility(View.INVISIBLE);
                            }
                        } else {
                            indicator.setVisibility(View.GONE);
                        }
                        // Replace modes stop the refresh spinner and rebuild the row header from
                        // the first daily item; get(0) is reachable because the list was checked
                        // to be non-empty.
                        if (requestMode == 1 || requestMode == 3 || requestMode == 4) {
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                                refreshLayout.setEnabled(true);
                            }
                            showRowsHeader(entity.getList().get(0));
                            adapter.setNewData(entity.getList());
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            // Mode 2 appends the new page and ends the load-more footer's loading
                            // state.
                            adapter.addData(entity.getList());
                            adapter.loadMoreComplete();
                            if (CollectionUtils.isEmpty(entity.getList())) {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // An empty load-more page (requestPage above 1) ends load-more, while an
                        // empty first page swaps the list for the empty view.
                        if (requestPage > 1) {
                            adapter.loadMoreEnd();
                        } else {
                            listLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToastText(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToastText(message);
                // Only a failed load-more undoes its requestPage increment, so the next load-more
                // asks for the same page again.
                if (requestMode == 2) {
                    requestPage--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Closes the dialog opened at the start of loadSchedules; if a pull-to-refresh is
                // still spinning, it stops the spinner and turns back on the load-more that
                // onRefresh disabled.
                dismissLoadingDialog();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent starter = getIntent();
        // A missing or zero date extra falls back to server time; a missing status extra reads as
        // null, which setStatusText maps to all statuses.
        long selectedTime = starter.getLongExtra("EXTRA_SELECTED_DATE", 0);
        setDate(selectedTime == 0 ? TimeUtils.getServerTimeSeconds() : selectedTime);
        setStatusText((VehicleStatusType) starter.getSerializableExtra("EXTRA_SELECTED_VEHICLE_STATUS_TYPE"));

        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(this);
        calendarView.setVisibility(View.GONE);
        // CalendarView months are 0-based, so month 2 from the calendar becomes 3 here; any chosen
        // date closes the picker and reloads from page 1 in replace mode.
        calendarView.setOnDateChangeListener((view, year, month, day) -> {
            setDate(new TimeItem(String.valueOf(year), String.valueOf(month + 1), String.valueOf(day)).getTime());
            calendarView.setVisibility(View.GONE);
            pickerLayout.setVisibility(View.GONE);
            requestMode = 1;
            requestPage = 1;
            currentPage = 1;
            loadSchedules();
        });

        // Row taps report the date and the vehicle item, which openDetail turns into the detail
        // screen.
        adapter = new VehicleSchedulesColumnListAdapter(new ArrayList<>(), (selectedDate, entity) -> {
            openDetail(selectedDate, entity);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        indicator.setBackwardOnClickListener(v -> previousPage());
        indicator.setForwardOnClickListener(v -> nextPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next append page and loads after 800 ms in mode 2; currentPage stays the
        // same, so the request keeps the indicator's page.
        requestPage++;
        requestMode = 2;
        new Handler().postDelayed(this::loadSchedules, 800);
    }

    @Override
    public void onRefresh() {
        // Starts again from requestPage 1 in replace mode after 800 ms; currentPage is not reset,
        // so a refresh reloads the page the indicator shows.
        requestMode = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        requestPage = 1;
        new Handler().postDelayed(this::loadSchedules, 800);
    }

    @Override
    protected void onResume() {
        // Runs each time the activity returns, for example from the detail or search screen; it
        // resets requestPage but keeps currentPage, the chosen date and the status.
        super.onResume();
        requestMode = 1;
        requestPage = 1;
        loadSchedules();
    }

    /**
     * Stores the status code as the TextView tag so requests can read it; null stores 6 with the
     * all-status label.
     */
    private void setStatusText(VehicleStatusType vehicleStatusType) {
        if (vehicleStatusType == null) {
            tvStatus.setTag(6);//全部状态的编码
            tvStatus.setText(R.string.vp_order_manage_schedule_header_status_empty);
            return;
        }
        tvStatus.setTag(vehicleStatusType.getType());
        tvStatus.setText(vehicleStatusType.getDes());
    }

    /**
     * Builds the starting Intent with the two extras onCreate reads; a time of 0 or a null status
     * makes onCreate use server time and all statuses.
     */
    public static Intent createIntent(Context context, long selectedTime, VehicleStatusType vehicleStatusType) {
        Intent intent = new Intent(context, VehicleScheduleManageActivity.class);
        intent.putExtra("EXTRA_SELECTED_DATE", selectedTime);
        intent.putExtra("EXTRA_SELECTED_VEHICLE_STATUS_TYPE", vehicleStatusType);
        return intent;
    }

    /**
     * Keeps the shown month-day text and the tag that requests read in step; a zero time is
     * replaced with server time.
     */
    private void setDate(long selectedTime) {
        if (selectedTime != 0) {
            tvDate.setText(TimeUtils.formatMonthDay(selectedTime));
            tvDate.setTag(selectedTime);
        } else {
            tvDate.setText(TimeUtils.formatMonthDay(TimeUtils.getServerTimeSeconds()));
            tvDate.setTag(TimeUtils.getServerTimeSeconds());
        }
    }

    private void openDetail(long selectedDate, VehicleScheduleItemEntity scheduleEntity) {
        LogUtils.logDebug(TAG, "gotoVehicleScheduleDetail: selectedDate = " + selectedDate + ", " + scheduleEntity);
        // The item's gid is passed on its own as well as inside the item.
        startActivity(VehicleScheduleDetailActivity.createIntent(this, selectedDate, scheduleEntity.getGid(), scheduleEntity));
    }

    /**
     * Fills up to four header rows from the first daily item's vehicles; for example, with two
     * vehicles rows one and two show them and rows three and four become invisible. With no
     * vehicles it returns early and leaves the rows unchanged.
     */
    private void showRowsHeader(VehiclesScheduleInfoDailyItemEntity entity) {
        if (CollectionUtils.isEmpty(entity.getItem())) {
            LogUtils.logDebug(TAG, "updateVehicleScheduleRowsHeader: " + "无车辆数据");
            return;
        }
        int total = entity.getItem().size();
        bindRow(rowOnePlate, rowOneSeat, total > 0 ? entity.getItem().get(0) : null);
        bindRow(rowTwoPlate, rowTwoSeat, total > 1 ? entity.getItem().get(1) : null);
        bindRow(rowThreePlate, rowThreeSeat, total > 2 ? entity.getItem().get(2) : null);
        bindRow(rowFourPlate, rowFourSeat, total > 3 ? entity.getItem().get(3) : null);
    }

    /**
     * A null item hides the pair; a blank plate keeps the earlier text, but the seat text is
     * rewritten, so 7 seats with an empty model gives "7座".
     */
    private void bindRow(TextView tvPlate, TextView tvSeat, VehicleScheduleItemEntity entity) {
        if (entity == null) {
            tvPlate.setVisibility(View.INVISIBLE);
            tvSeat.setVisibility(View.INVISIBLE);
            return;
        }
        tvPlate.setVisibility(View.VISIBLE);
        tvSeat.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(entity.getPlate_number())) {
            tvPlate.setText(entity.getPlate_number());
        }
        tvSeat.setText(String.format(Locale.CHINESE, "%d座%s", entity.getSeat_number_just(), TextUtils.isEmpty(entity.getVehicle_model()) ? "" : entity.getVehicle_model()));
    }

    /**
     * null selects all statuses. Closes the overlay and the shared picker container, stores the new
     * filter, then reloads.
     */
    private void filterByStatus(VehicleStatusType vehicleStatusType) {
        overlayView.setVisibility(View.GONE);
        pickerLayout.setVisibility(View.GONE);
        setStatusText(vehicleStatusType);
        // Resets all three paging fields, so the new filter starts from the first page in replace
        // mode.
        requestMode = 1;
        requestPage = 1;
        currentPage = 1;
        loadSchedules();
    }
}
