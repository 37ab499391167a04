/*
 * Shows a paged, filterable table of driver schedules for one day. The chosen date and driver
 * status are kept as tags on the date and status text views, and every request to the schedule
 * list endpoint is built from those tags plus the paging counters. loadSchedules is the single
 * loader: refresh, load-more, calendar pick, status filter, resume and the page arrows each set
 * loadType, loadMorePage and currentPage first and then call it. Its callback uses loadType to
 * decide whether to replace or append rows. Horizontal pages move with currentPage and the
 * indicator arrows, while loadMorePage drives the adapter's vertical load-more.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoDailyItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.FloatIndicator;

@ContentView(R.layout.activity_driver_schedule_manage)
public class DriverScheduleManageActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DriverScheduleManageActivity.class.getSimpleName();

    /**
     * Intent extra keys written by newIntent and read back in onCreate, so the two sides must use
     * the same keys.
     */
    private static final String EXTRA_SELECTED_DATE = "EXTRA_SELECTED_DATE";
    private static final String EXTRA_SELECTED_DRIVER_STATUS_TYPE = "EXTRA_SELECTED_DRIVER_STATUS_TYPE";

    @ViewInject(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.schedule_container)
    LinearLayout scheduleContainer;

    @ViewInject(R.id.empty_view)
    FrameLayout emptyView;

    @ViewInject(R.id.calendar_view)
    CalendarView calendarView;

    @ViewInject(R.id.popup_container)
    LinearLayout popupContainer;

    @ViewInject(R.id.date_tv)
    TextView dateText;

    @ViewInject(R.id.status_tv)
    TextView statusText;

    @ViewInject(R.id.status_filter_panel)
    View statusFilterPanel;

    @ViewInject(R.id.filter_panel)
    LinearLayout filterPanel;

    @ViewInject(R.id.page_indicator)
    FloatIndicator pageIndicator;

    @ViewInject(R.id.schedule_container)
    LinearLayout listContainer;

    @ViewInject(R.id.schedule_list)
    RecyclerView scheduleList;

    @ViewInject(R.id.driver1_name_tv)
    TextView driver1NameText;
    @ViewInject(R.id.driver1_phone_tv)
    TextView driver1PhoneText;
    @ViewInject(R.id.driver2_name_tv)
    TextView driver2NameText;
    @ViewInject(R.id.driver2_phone_tv)
    TextView driver2PhoneText;
    @ViewInject(R.id.driver3_name_tv)
    TextView driver3NameText;
    @ViewInject(R.id.driver3_phone_tv)
    TextView driver3PhoneText;
    @ViewInject(R.id.driver4_name_tv)
    TextView driver4NameText;
    @ViewInject(R.id.driver4_phone_tv)
    TextView driver4PhoneText;

    private DriverSchedulesColumnListAdapter columnAdapter;

    /**
     * currentPage is the 1-based horizontal page shown and pageCount the page total from the last
     * non-empty response (0 until then). loadMorePage is the vertical load-more page sent with
     * every request; callers set or adjust all three before each loadSchedules call.
     */
    private int currentPage = 1, pageCount, loadMorePage = 1;

    /**
     * Tells the loadSchedules callback how to apply a response: 1 is a refresh or new filter, 2 a
     * load-more, 3 the next page and 4 the previous page. Values 1, 3 and 4 replace the list,
     * while 2 appends to it.
     */
    private int loadType = 1;

    /**
     * Reads the status filter that applyStatusType stores as an Integer tag. 4 is also what
     * applyStatusType stores when no status is chosen, so an untagged view falls back to the same
     * all-statuses request.
     */
    private int getStatusTypeValue() {
        if (statusText.getTag() instanceof Integer) {
            return (int) statusText.getTag();
        }
        return 4;
    }

    /**
     * Returns the selected date, in server seconds, from the Long tag written by setSelectedDate,
     * or the current server time when no Long tag is set yet.
     */
    private long getSelectedDate() {
        if (dateText.getTag() instanceof Long) {
            return (long) dateText.getTag();
        }
        return TimeUtils.getServerTimeSeconds();
    }

    @Event({
            R.id.back_iv,
            R.id.search_iv,
            R.id.status_filter_btn,
            R.id.popup_container,
            R.id.calendar_filter_btn,
            R.id.all_tv,
            R.id.busy_tv,
            R.id.not_busy_tv,
            R.id.empty_tv,
            R.id.vacate_tv
    })
    private void onClick(View view) {
        // The status and calendar buttons each toggle their own panel inside the shared
        // filterPanel and always hide the other panel, so at most one of the two is shown at a
        // time.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                openSearch();
                break;
            case R.id.status_filter_btn:
                if (statusFilterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    statusFilterPanel.setVisibility(View.GONE);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                    statusFilterPanel.setVisibility(View.VISIBLE);
                }
                calendarView.setVisibility(View.GONE);
                break;
            case R.id.calendar_filter_btn:
                if (calendarView.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                    calendarView.setVisibility(View.VISIBLE);
                }
                statusFilterPanel.setVisibility(View.GONE);
                break;
            // Each status choice goes through filterByStatus, which resets paging; null stands for
            // all statuses.
            case R.id.all_tv:
                filterByStatus(null);
                break;
            case R.id.busy_tv:
                filterByStatus(DriverStatusType.STATUS_BUSY);
                break;
            case R.id.not_busy_tv:
                filterByStatus(DriverStatusType.STATUS_NOT_BUSY);
                break;
            case R.id.empty_tv:
                filterByStatus(DriverStatusType.STATUS_EMPTY);
                break;
            case R.id.vacate_tv:
                filterByStatus(DriverStatusType.STATUS_VACATE);
                break;
            // Tapping the backdrop hides the whole filter panel but leaves the inner panels'
            // visibility as it was.
            case R.id.popup_container:
                filterPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void openSearch() {
        // The search screen receives the currently selected date, so it works on the same day.
        startActivity(DriverScheduleSearchActivity.newIntent(this, getSelectedDate()));
    }

    private void showPreviousPage() {
        LogUtils.logDebug(TAG, "向右滑，左侧翻页");
        // currentPage is 1-based, so page 1 has no previous page and only a toast is shown.
        if (currentPage > 1) {
            currentPage--;
            loadType = 4;
            loadSchedules();
        } else {
            showToastText("已经是第一页啦");
        }
    }

    private void showNextPage() {
        LogUtils.logDebug(TAG, "向左滑，右侧翻页");
        // pageCount stays 0 until a response with pages arrives, so forward paging is refused
        // before the first successful load. For example, with pageCount 3 and currentPage 3 only
        // the toast is shown.
        if (pageCount > 0 && currentPage < pageCount) {
            currentPage++;
            loadType = 3;
            loadSchedules();
        } else {
            showToastText("没有数据啦");
        }
    }

    private void loadSchedules() {
        showLoadingDialog();
        // The request always carries the date tag, load-more page, horizontal page and status
        // value as they are now, so callers must set those fields before calling.
        XbcClient.driverScheduleInfoList(getSelectedDate(), loadMorePage, currentPage, getStatusTypeValue(), new EntityObserver<DriverScheduleInfoListEntity>() {
            @Override
            protected void onGot(DriverScheduleInfoListEntity entity, String message, int result) {
                if (result == 1) {
                    // A missing entity, zero pages or an empty list counts as no data. During a
                    // load-more (loadMorePage above 1) this only ends the adapter's load-more;
                    // otherwise the schedule area is swapped for the empty view and pageCount is
                    // left unchanged.
                    if (entity == null || entity.getPage_num() <= 0 || entity.getList() == null || entity.getList().size() <= 0) {
                        if (loadMorePage > 1) {
                            columnAdapter.loadMoreEnd();
                        } else {
                            scheduleContainer.setVisibility(View.GONE);
                            listContainer.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }

                    scheduleContainer.setVisibility(View.VISIBLE);
                    listContainer.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Arrow states below, for pageCount 3: page 1 hides the backward arrow, page 2
                    // shows both arrows and page 3 hides the forward arrow. A single page hides
                    // the whole indicator.
                    pageCount = entity.getPage_num();
                    if (pageCount >= 2) {
                        pageIndicator.setVisibility(View.VISIBLE);
                        if (currentPage == 1) {
                            pageIndicator.setBackwardVisibility(View.INVISIBLE);
                            pageIndicator.setForwardVisibility(View.VISIBLE);
                        } else if (currentPage > 1 && currentPage < pageCount) {
                            pageIndicator.setBackwardVisibility(View.VISIBLE);
                            pageIndicator.setForwardVisibility(View.VISIBLE);
                        } else if (currentPage == pageCount) {
                            pageIndicator.setBackwardVisibility(View.VISIBLE);
                            pageIndicator.setForwardVisibility(View.INVISIBLE);
                        }
                    } else {
                        pageIndicator.setVisibility(View.GONE);
                    }

                    // Refresh and page moves replace the list and rebind the four driver header
                    // rows from the first day in the response; a load-more only appends days.
                    if (loadType == 1 || loadType == 3 || loadType == 4) {
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setEnabled(true);
                        }
                        bindDriverRows(entity.getList().get(0));
                        columnAdapter.setNewData(entity.getList());
                        columnAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        columnAdapter.addData(entity.getList());
                        columnAdapter.loadMoreComplete();
                        if (CollectionUtils.isEmpty(entity.getList())) {
                            columnAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    showToastText(message);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToastText(msg);
                // A failed load-more rolls loadMorePage back, so the retry asks for the same page.
                // For example, page 2 fails and the counter drops to 1, then the next
                // onLoadMoreRequested raises it to 2 again.
                if (loadType == 2) {
                    loadMorePage--;
                    columnAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
                // Runs after both success and failure. The success path for loadType 1, 3 and 4
                // already stops the spinner, so this branch only acts when a refresh is still
                // showing: it stops the spinner and re-enables the load-more that onRefresh
                // disabled.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                    columnAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A date of 0 means the caller passed none, so the current server time is used instead.
        long date = getIntent().getLongExtra(EXTRA_SELECTED_DATE, 0);
        setSelectedDate(date != 0 ? date : TimeUtils.getServerTimeSeconds());
        // A missing status extra yields null, which applyStatusType treats as all statuses.
        applyStatusType((DriverStatusType) getIntent().getSerializableExtra(EXTRA_SELECTED_DRIVER_STATUS_TYPE));

        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        refreshLayout.setOnRefreshListener(this);

        calendarView.setVisibility(View.GONE);
        // CalendarView months are 0-based, hence month + 1 for TimeItem. Picking a date closes the
        // filter panel and reloads from horizontal page 1 and load-more page 1.
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            TimeItem timeItem = new TimeItem(String.valueOf(year), String.valueOf(month + 1), String.valueOf(dayOfMonth));
            setSelectedDate(timeItem.getTime());
            calendarView.setVisibility(View.GONE);
            filterPanel.setVisibility(View.GONE);
            loadType = 1;
            loadMorePage = 1;
            currentPage = 1;
            loadSchedules();
        });

        // Rows open the detail screen through gotoDriverScheduleDetail. No data is loaded here,
        // because onResume performs the first load.
        columnAdapter = new DriverSchedulesColumnListAdapter(new ArrayList<>(), this::gotoDriverScheduleDetail);
        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        scheduleList.setAdapter(columnAdapter);
        columnAdapter.setOnLoadMoreListener(this, scheduleList);

        pageIndicator.setBackwardOnClickListener(v -> showPreviousPage());
        pageIndicator.setForwardOnClickListener(v -> showNextPage());
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the vertical page and marks the load as an append. loadSchedules then runs 800
        // ms later through a Handler created on this thread.
        loadMorePage++;
        loadType = 2;
        new Handler().postDelayed(this::loadSchedules, 800);
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads load-more page 1 but keeps currentPage, so the same horizontal
        // page is refreshed. Load-more stays disabled until onFinished turns it back on.
        loadType = 1;
        columnAdapter.setEnableLoadMore(false);
        loadMorePage = 1;
        new Handler().postDelayed(this::loadSchedules, 800);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example from the detail or search screen. It
        // keeps currentPage and the filters but restarts load-more from page 1.
        loadType = 1;
        loadMorePage = 1;
        loadSchedules();
    }

    /**
     * Stores the status both as the label text and as the Integer tag that getStatusTypeValue
     * sends to the server; null maps to 4 with the all label.
     */
    private void applyStatusType(DriverStatusType statusType) {
        if (statusType == null) {
            statusText.setTag(4);
            statusText.setText(R.string.all);
        } else {
            statusText.setTag(statusType.getType());
            statusText.setText(statusType.getDes());
        }
    }

    /**
     * The date uses the same seconds unit as TimeUtils.getServerTimeSeconds. Pass 0 to use the
     * current server time and null for all statuses.
     */
    public static Intent newIntent(Context context, long date, DriverStatusType statusType) {
        Intent intent = new Intent(context, DriverScheduleManageActivity.class);
        intent.putExtra(EXTRA_SELECTED_DATE, date);
        intent.putExtra(EXTRA_SELECTED_DRIVER_STATUS_TYPE, statusType);
        return intent;
    }

    /**
     * Keeps the formatted month-day text and the Long tag in step; a date of 0 falls back to the
     * current server time.
     */
    private void setSelectedDate(long date) {
        if (date != 0) {
            dateText.setText(TimeUtils.formatMonthDay(date));
            dateText.setTag(date);
        } else {
            dateText.setText(TimeUtils.formatMonthDay(TimeUtils.getServerTimeSeconds()));
            dateText.setTag(TimeUtils.getServerTimeSeconds());
        }
    }

    private void gotoDriverScheduleDetail(long date, DriverScheduleItemEntity driverScheduleItemEntity) {
        LogUtils.logDebug(TAG, "gotoDriverScheduleDetail: selectedDate = " + date + ", " + driverScheduleItemEntity);
        startActivity(DriverScheduleDetailActivity.createIntent(this, date, driverScheduleItemEntity.getGid(), driverScheduleItemEntity));
    }

    private void bindDriverRows(DriverScheduleInfoDailyItemEntity driverScheduleInfoDailyItemEntity) {
        // An empty driver list returns early and leaves the previous header rows unchanged.
        if (CollectionUtils.isEmpty(driverScheduleInfoDailyItemEntity.getItem())) {
            LogUtils.logDebug(TAG, "updateDriverScheduleRowsHeader: 无司机数据");
            return;
        }

        // 复制一下司机头部行数据
        int size = driverScheduleInfoDailyItemEntity.getItem().size();
        // Only four header slots exist. With two drivers, slots 3 and 4 become invisible, and
        // drivers after the fourth never appear in the header.
        bindDriverRow(driver1NameText, driver1PhoneText, size > 0 ? driverScheduleInfoDailyItemEntity.getItem().get(0) : null);
        bindDriverRow(driver2NameText, driver2PhoneText, size > 1 ? driverScheduleInfoDailyItemEntity.getItem().get(1) : null);
        bindDriverRow(driver3NameText, driver3PhoneText, size > 2 ? driverScheduleInfoDailyItemEntity.getItem().get(2) : null);
        bindDriverRow(driver4NameText, driver4PhoneText, size > 3 ? driverScheduleInfoDailyItemEntity.getItem().get(3) : null);
    }

    private void bindDriverRow(TextView nameText, TextView phoneText, DriverScheduleItemEntity itemEntity) {
        // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
        if (itemEntity == null) {
            nameText.setVisibility(View.INVISIBLE);
            phoneText.setVisibility(View.INVISIBLE);
        } else {
            nameText.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.VISIBLE);
            // An empty name keeps whatever text the view held before, while the phone text is
            // always overwritten.
            if (!TextUtils.isEmpty(itemEntity.getTrue_name())) {
                nameText.setText(itemEntity.getTrue_name());
            }
            phoneText.setText(itemEntity.getPhone());
        }
    }

    private void filterByStatus(DriverStatusType statusType) {
        // Closes the filter UI, then restarts both paging axes at 1, so the new filter is never
        // requested with a page number left over from the old one.
        statusFilterPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        applyStatusType(statusType);
        loadType = 1;
        loadMorePage = 1;
        currentPage = 1;
        loadSchedules();
    }
}
