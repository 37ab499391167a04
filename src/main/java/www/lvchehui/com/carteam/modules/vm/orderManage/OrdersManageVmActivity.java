/*
 * Runs a four-page order-management screen whose pages list unscheduled, scheduled, finished and
 * all orders. Choices made in the search bar flow into every page fragment: the filter dialog and
 * sort popup go through dispatchFilter, the user popup through notifyUserChanged, and the day
 * radio group through filterListsByDay. A count request, held back by one second, refreshes the
 * tab badges and the day-button labels. The result is cached in ordersCount so that switching
 * pages can relabel the buttons without a new request. A new order starts at the customer phone
 * dialog, continues in OrderAddActivity under request code 100, and its result picks the tab to
 * show.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.OrderUserAdapter;
import www.lvchehui.com.carteam.adapter.ShiftSortTypeAdapter;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.item.ShiftSortType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrdersCountEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.finshed.VmOrdersFinishedListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.scheduled.VmOrdersScheduledListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.search.VmOrdersSearchActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.unschedule.VmOrdersUnScheduleListFragment;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NavBarUtils;

/**
 * 订单管理
 */
public class OrdersManageVmActivity extends SimpleTabFragmentActivity
        implements VmOrderFilterDialogFragment.FilterCallback,
        OrderStatusListener,
        CustomerInfoUpdater {
    /**
     * Log tag used by the debug messages in the fragment getters, applyFilter and the order-add
     * result handler.
     */
    private static final String TAG = OrdersManageVmActivity.class.getSimpleName();

    @BindView(R.id.ll_search_filter)
    LinearLayout mLlSearchFilter;
    @BindView(R.id.tv_filter_scope)
    CheckedTextView mTvFilterScope;
    @BindView(R.id.rb_today)
    RadioButton mRbToday;
    @BindView(R.id.rb_tomorrow)
    RadioButton mRbTomorrow;
    @BindView(R.id.rb_after_day)
    RadioButton mRbAfterDay;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rg_day_type)
    RadioGroup mRgDayType;
    @BindView(R.id.tv_sort_rule)
    TextView mTvSortRule;

    @BindView(R.id.rl_sort_list)
    RelativeLayout mRlSortList;
    @BindView(R.id.tv_sort_man)
    TextView mTvSortMan;
    @BindView(R.id.rl_sort_man)
    RelativeLayout mRlSortMan;
    /**
     * Null until loadOrderUsers gets a non-null users_list, so the user popup is only opened once
     * this list exists and is non-empty; after loading, index 0 is selectedUser and index 1 is
     * allUsersOption.
     */
    private List<OrderUserEntity> users;
    private OrderUserEntity allUsersOption;
    /**
     * Starts as the "全部" entry created in initTabData and is replaced by whatever the user picks
     * in the user popup; its name decides which row is marked selected the next time the popup
     * opens.
     */
    private OrderUserEntity selectedUser;
    /**
     * Kept so the four typed getters can fetch page fragments by position 0 to 3, matching the
     * order they are added in createPagerAdapter.
     */
    private SimpleFragmentsPagerAdapter pagerAdapter;
    /**
     * Page to open first, read from EXTRA_FRAGMENT_INDEX with a default of 0 and applied once in
     * initViewPager.
     */
    private int initialIndex = 0;
    /**
     * When true, the first two pages are built for day source 2 and the tomorrow radio button is
     * pre-checked, so both the lists and the buttons start on tomorrow.
     */
    private boolean tomorrowMode = false;
    /**
     * Latest count response; onPageSelected reads count5 to count10 from it and skips relabelling
     * while it is still null.
     */
    private VmOrdersCountEntity ordersCount;
    private PopupWindow sortPopup;
    private PopupWindow userPopup;
    /**
     * Carries only the sort type, kept apart from filterParams so a sort change dispatches its own
     * params object and does not reuse the filter dialog's choices.
     */
    private VmOrdersFilterParams sortParams;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this screen and drops activities
     * above it; EXTRA_IS_TOMORROW is absent here, so initTabData reads it as false.
     */
    public static Intent newIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, OrdersManageVmActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same as newIntent but also sets tomorrow mode; for example newIntentWithTomorrow(ctx, 1,
     * true) opens on the scheduled page with both day-aware pages loading day 2.
     */
    public static Intent newIntentWithTomorrow(Context context, int fragmentIndex, boolean isTomorrow) {
        Intent intent = new Intent(context, OrdersManageVmActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        intent.putExtra("EXTRA_IS_TOMORROW", isTomorrow);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected String getDefaultTitle() {
        return "订单管理";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vm_orders_manage;
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.tab_indicator_orders_4tabs;
    }

    /**
     * Order must match the fragment order in createPagerAdapter and the positions 0 to 3 used by
     * the getters and onPageSelected.
     */
    @Override
    protected String[] getTabTitles() {
        return new String[]{
                getString(R.string.vm_order_type_unscheduled),
                getString(R.string.vm_order_type_scheduled),
                getString(R.string.vm_order_type_finished),
                getString(R.string.filter_scope_all)
        };
    }

    /**
     * Single click handler for the search-bar views; the sort and user entries open popups
     * anchored under their own rows.
     */
    @OnClick({R.id.tv_close, R.id.iv_search, R.id.iv_filter, R.id.tv_filter_scope, R.id.iv_add_order, R.id.rl_sort_list, R.id.rl_sort_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                onBackPressed();
                break;
            case R.id.iv_search:
                // The search screen receives the dialog filter, not sortParams, so a chosen sort
                // order does not carry over into search.
                openSearch(filterParams);
                break;
            case R.id.iv_filter:
            case R.id.tv_filter_scope:
                // The checked state is flipped first and then read: a click that makes it checked
                // dismisses any open filter dialog found by tag, and a click that makes it
                // unchecked opens a new dialog seeded with the current filterParams.
                mTvFilterScope.toggle();
                if (mTvFilterScope.isChecked()) {
                    refreshFilterDialog();
                } else {
                    showFilterDialog(filterParams);
                }
                break;
            case R.id.iv_add_order:
                showCustomerPhoneDialog();
                break;
            case R.id.rl_sort_list:
                // sortParams is created in initTabData with the default sort type, so the popup
                // always gets a numeric string to mark the current choice.
                showSortPopup(sortParams.getSort_type());
                break;
            case R.id.rl_sort_man:
                // Guards the popup until loadOrderUsers has filled the list, because showUserPopup
                // iterates users directly.
                if (null != users && users.size() > 0) {
                    showUserPopup(selectedUser);
                }
                break;
        }
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // Positions 0 and 1 change with tomorrowMode; positions 2 and 3 are always the finished
        // and all lists, since those pages hide the day selector.
        List<Fragment> fragments = new ArrayList<>();
        if (tomorrowMode) {
            // Day source 2 is the same code that the tomorrow radio button sends through
            // filterListsByDay, keeping the first lists and the pre-checked button in step.
            fragments.add(VmOrdersUnScheduleListFragment.newInstanceForDaySource(2));
            fragments.add(VmOrdersScheduledListFragment.newInstanceWithDaySource(2));
        } else {
            fragments.add(VmOrdersUnScheduleListFragment.newInstance());
            fragments.add(VmOrdersScheduledListFragment.newInstance());
        }
        fragments.add(VmOrdersFinishedListFragment.newInstance());
        fragments.add(VmOrdersAllListFragment.newInstance());
        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),
                getTabTitles(), fragments);
        return pagerAdapter;
    }

    @Override
    protected Integer[] getTabCounts() {
        // Every badge starts at 1 as a placeholder; real values arrive later through
        // updateTabCounts in refreshOrdersCountDelayed and updateTabCount in onStatusChanged.
        Integer[] counts = new Integer[4];
        counts[0] = 1;
        counts[1] = 1;
        counts[2] = 1;
        counts[3] = 1;
        return counts;
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // Intent values are read here so that initViewPager and createPagerAdapter can use them
        // afterwards.
        initialIndex = getIntent().getIntExtra("EXTRA_FRAGMENT_INDEX", 0);
        tomorrowMode = getIntent().getBooleanExtra("EXTRA_IS_TOMORROW", false);
        sortParams = new VmOrdersFilterParams();
        // Stored as a string because VmOrdersFilterParams holds the sort type as text;
        // showSortPopup parses it back with Integer.parseInt.
        sortParams.setSort_type(ShiftSortType.DEFAULT.getType() + "");
        // The user entry that starts out selected; loadOrderUsers later inserts this same object
        // at the top of the user list.
        selectedUser = new OrderUserEntity("", "全部", true);
        allUsersOption = new OrderUserEntity("xbc_source", "示例客运", false);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        setCurrentItem(initialIndex);
        // 加载订单用户列表
        loadOrderUsers();
        // Maps the four day buttons to day codes 1 today, 2 tomorrow, 3 the day after and 0 all,
        // which filterListsByDay forwards to the two day-aware pages.
        mRgDayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_today:
                        filterListsByDay(1);
                        break;
                    case R.id.rb_tomorrow:
                        filterListsByDay(2);
                        break;
                    case R.id.rb_after_day:
                        filterListsByDay(3);
                        break;
                    case R.id.rb_all:
                        filterListsByDay(0);
                        break;
                }
            }
        });
        // Checking the button after the listener is attached fires filterListsByDay(2), so the
        // lists and the button agree from the start.
        if (tomorrowMode) {
            mRgDayType.check(R.id.rb_tomorrow);
        }
    }

    @Override
    protected void onEventReceived(@NonNull EventType eventType) {
        // A newly added order only schedules a count refresh; rapid repeated events collapse into
        // one request because of the one-second delay.
        if (eventType == EventType.VM_ORDER_ADD) {
            refreshOrdersCountDelayed();
        } else if (eventType == EventType.ORDER_FINISH_CANCEL) {
            setCurrentItem(1);
        }
    }

    @Override
    protected void onPageSelected(int position) {
        // Both sort rows are shown on every page, while the day group is shown only on positions 0
        // and 1.
        mRlSortList.setVisibility(View.VISIBLE);
        mRlSortMan.setVisibility(View.VISIBLE);
        switch (position) {
            // Each page refreshes its fragment when shown, so its list reflects any filter, sort
            // or user change made while another page was visible.
            case 0:
                if (null != getUnScheduleListFragment()) {
                    getUnScheduleListFragment().onRefresh();
                }
                mRgDayType.setVisibility(View.VISIBLE);
                if (null != ordersCount) {
                    // The checked button gets plain text and the others get HTML with the count
                    // wrapped by EditTextUtils.highlight; with count5 = 3 the checked label reads
                    // "今天(3)".
                    mRbToday.setText(mRbToday.isChecked()
                            ? String.format(Locale.getDefault(), "今天(%d)", ordersCount.count5)
                            : Html.fromHtml("今天" + EditTextUtils.highlight("(" + ordersCount.count5 + ")")));
                    mRbTomorrow.setText(mRbTomorrow.isChecked()
                            ? String.format(Locale.getDefault(), "明天(%d)", ordersCount.count6)
                            : Html.fromHtml("明天" + EditTextUtils.highlight("(" + ordersCount.count6 + ")")));
                    mRbAfterDay.setText(mRbAfterDay.isChecked()
                            ? String.format(Locale.getDefault(), "后天(%d)", ordersCount.count7)
                            : Html.fromHtml("后天" + EditTextUtils.highlight("(" + ordersCount.count7 + ")")));
                }
                break;
            case 1:
                if (null != getScheduledListFragment()) {
                    getScheduledListFragment().onRefresh();
                }
                mRgDayType.setVisibility(View.VISIBLE);
                // The scheduled page uses count8 to count10 where the unscheduled page uses count5
                // to count7, so the same three buttons show different numbers per page.
                if (null != ordersCount) {
                    mRbToday.setText(mRbToday.isChecked()
                            ? String.format(Locale.getDefault(), "今天(%d)", ordersCount.count8)
                            : Html.fromHtml("今天" + EditTextUtils.highlight("(" + ordersCount.count8 + ")")));
                    mRbTomorrow.setText(mRbTomorrow.isChecked()
                            ? String.format(Locale.getDefault(), "明天(%d)", ordersCount.count9)
                            : Html.fromHtml("明天" + EditTextUtils.highlight("(" + ordersCount.count9 + ")")));
                    mRbAfterDay.setText(mRbAfterDay.isChecked()
                            ? String.format(Locale.getDefault(), "后天(%d)", ordersCount.count10)
                            : Html.fromHtml("后天" + EditTextUtils.highlight("(" + ordersCount.count10 + ")")));
                }
                break;
            case 2:
                if (null != getFinishedListFragment()) {
                    getFinishedListFragment().onRefresh();
                }
                // The finished and all pages have no day split, so the day group is hidden rather
                // than left showing counts for another page.
                mRgDayType.setVisibility(View.GONE);
                break;
            case 3:
                if (null != getAllListFragment()) {
                    getAllListFragment().onRefresh();
                }
                mRgDayType.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Request code 100 is the one used by startOrderAdd; the returned request_status picks
            // the tab, so a scheduled order opens page 1 and any other status opens page 0.
            if (100 == requestCode) {
                VmOrderAddResultEntity resultEntity = OrderAddActivity.getResultEntity(data);
                LogUtils.logDebug(TAG, "创建订单回调：" + resultEntity);
                if (resultEntity != null) {
                    setCurrentItem(requestStatusToTab(resultEntity.request_status));
                }
            }
        }
    }

    /**
     * Ignores null, otherwise updates the sort label, stores the numeric type as text and pushes
     * sortParams to all four pages.
     */
    public void selectSortType(ShiftSortType sortType) {
        if (sortType != null) {
            mTvSortRule.setText(sortType.getDes());
            sortParams.setSort_type(sortType.getType() + "");
            dispatchFilter(sortParams);
        }
    }

    /**
     * Each page receives the user through its own method; Objects.requireNonNull throws
     * NullPointerException if any getter returns null, so all four fragments must be available.
     */
    public void notifyUserChanged(OrderUserEntity orderUser) {
        // 刷新对应的orderUser的数据
        Objects.requireNonNull(getAllListFragment()).onOrderUserSelected(orderUser);
        Objects.requireNonNull(getUnScheduleListFragment()).filterByUser(orderUser);
        Objects.requireNonNull(getScheduledListFragment()).applyOrderUser(orderUser);
        Objects.requireNonNull(getFinishedListFragment()).applyUserFilter(orderUser);
    }

    /**
     * Only SCHEDULED maps to tab 1; FINISHED, ALL, UN_SCHEDULE, UNKNOWN and a status with no
     * matching type all return 0.
     */
    public static int requestStatusToTab(int requestStatus) {
        VmOrderStatusType type = ItemTypeFinder.findByType(VmOrderStatusType.values(), requestStatus);
        int tab = 0;
        if (type == null || type == VmOrderStatusType.UNKNOWN) {
            return tab;
        }
        switch (type) {
            case SCHEDULED:
                tab = 1;
                break;
            case FINISHED:
            case ALL:
            case UN_SCHEDULE:
                break;
        }
        return tab;
    }

    private void refreshFilterDialog() {
        // The dialog is looked up by the same tag used in showFilterDialog, so only a dialog shown
        // by this screen is dismissed.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(VmOrderFilterDialogFragment.TAG);
        if (fragment instanceof VmOrderFilterDialogFragment) {
            VmOrderFilterDialogFragment filterDialog = (VmOrderFilterDialogFragment) fragment;
            filterDialog.dismissDialog();
        }
    }

    private void openSearch(VmOrdersFilterParams sortParams) {
        startActivity(VmOrdersSearchActivity.newIntent(this, sortParams));
    }

    private void showFilterDialog(VmOrdersFilterParams params) {
        // The dialog is placed below the search bar and sized to the screen space left beneath it,
        // using the bar's on-screen rectangle.
        Rect rect = new Rect();
        mLlSearchFilter.getGlobalVisibleRect(rect);
        int h = popupHeight(rect);
        DialogHelper.showDialogFragment(VmOrderFilterDialogFragment.newInstance(mLlSearchFilter.getBottom(), false, h, params),
                getSupportFragmentManager(),
                VmOrderFilterDialogFragment.TAG);
    }

    @Nullable
    private VmOrdersFinishedListFragment getFinishedListFragment() {
        // Each getter checks the type at its fixed position and returns null with a debug log when
        // the fragment is missing or of another type.
        Fragment fragment = pagerAdapter.getFragment(2);
        if (fragment instanceof VmOrdersFinishedListFragment) {
            return ((VmOrdersFinishedListFragment) fragment);
        }
        LogUtils.logDebug(TAG, "getOrdersFinishedListFragment: VmOrdersFinishedListFragment 获取数据失败");
        return null;
    }

    @Nullable
    private VmOrdersScheduledListFragment getScheduledListFragment() {
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof VmOrdersScheduledListFragment) {
            return ((VmOrdersScheduledListFragment) fragment);
        }
        LogUtils.logDebug(TAG, "getOrdersScheduledListFragment: VmOrdersScheduledListFragment 获取数据失败");
        return null;
    }

    @Nullable
    private VmOrdersUnScheduleListFragment getUnScheduleListFragment() {
        Fragment fragment = pagerAdapter.getFragment(0);
        if (fragment instanceof VmOrdersUnScheduleListFragment) {
            return ((VmOrdersUnScheduleListFragment) fragment);
        }
        LogUtils.logDebug(TAG, "getOrdersUnScheduleListFragment: VmOrdersUnScheduleListFragment 获取数据失败");
        return null;
    }

    @Nullable
    private VmOrdersAllListFragment getAllListFragment() {
        Fragment fragment = pagerAdapter.getFragment(3);
        if (fragment instanceof VmOrdersAllListFragment) {
            return ((VmOrdersAllListFragment) fragment);
        }
        LogUtils.logDebug(TAG, "getOrdersCraftListFragment: VmOrdersCraftListFragment 获取数据失败");
        return null;
    }

    /**
     * Acts as a one-second debounce: the same Runnable is reused so removeCallbacks can cancel a
     * pending run, and three calls within one second end in a single count request.
     */
    private void refreshOrdersCountDelayed() {
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.vmOrdersCount(new EntityObserver<VmOrdersCountEntity>() {
                        @Override
                        protected void onGot(@Nullable VmOrdersCountEntity entity, String msg, int errCode) {
                            if (entity != null) {
                                ordersCount = entity;
                                // Badge order follows the tab order: count2 unscheduled, count3
                                // scheduled, count4 finished and allcount all.
                                List<Integer> counts = Arrays.asList(entity.count2, entity.count3, entity.count4, entity.allcount);
                                updateTabCounts(counts);
                                // Only the visible page's day labels are rewritten here; the other
                                // page's numbers are applied from ordersCount when it is selected.
                                if (getCurrentIndex() == 0) {
                                    mRbToday.setText(mRbToday.isChecked()
                                            ? String.format(Locale.getDefault(), "今天(%d)", entity.count5)
                                            : Html.fromHtml("今天" + EditTextUtils.highlight("(" + entity.count5 + ")")));
                                    mRbTomorrow.setText(mRbTomorrow.isChecked()
                                            ? String.format(Locale.getDefault(), "明天(%d)", entity.count6)
                                            : Html.fromHtml("明天" + EditTextUtils.highlight("(" + entity.count6 + ")")));
                                    mRbAfterDay.setText(mRbAfterDay.isChecked()
                                            ? String.format(Locale.getDefault(), "后天(%d)", entity.count7)
                                            : Html.fromHtml("后天" + EditTextUtils.highlight("(" + entity.count7 + ")")));
                                } else if (getCurrentIndex() == 1) {
                                    mRbToday.setText(mRbToday.isChecked()
                                            ? String.format(Locale.getDefault(), "今天(%d)", entity.count8)
                                            : Html.fromHtml("今天" + EditTextUtils.highlight("(" + entity.count8 + ")")));
                                    mRbTomorrow.setText(mRbTomorrow.isChecked()
                                            ? String.format(Locale.getDefault(), "明天(%d)", entity.count9)
                                            : Html.fromHtml("明天" + EditTextUtils.highlight("(" + entity.count9 + ")")));
                                    mRbAfterDay.setText(mRbAfterDay.isChecked()
                                            ? String.format(Locale.getDefault(), "后天(%d)", entity.count10)
                                            : Html.fromHtml("后天" + EditTextUtils.highlight("(" + entity.count10 + ")")));
                                }
                            }
                        }
                    });
                }
            };
        }
        // Removing before posting restarts the delay, so the request runs one second after the
        // last call rather than the first.
        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 1000);
    }

    private void loadOrderUsers() {
        XbcClient.vmOrdersUserList(new ListEntityObserver<OrderUserEntity, IncludeCountListEntity<OrderUserEntity>>() {
            @Override
            protected void onGot(@Nullable IncludeCountListEntity<OrderUserEntity> entity, String msg, int errCode) {
                // A null entity or null users_list leaves users null, which keeps the user popup
                // disabled.
                if (entity != null) {
                    final List<OrderUserEntity> users_list = entity.users_list;
                    if (users_list != null) {
                        OrdersManageVmActivity.this.users = users_list;
                        // The received list is used in place, with selectedUser at index 0 and
                        // allUsersOption at index 1, so both appear above the server-provided
                        // users.
                        OrdersManageVmActivity.this.users.add(0, selectedUser);
                        OrdersManageVmActivity.this.users.add(1, allUsersOption);
                    }
                }
            }
        });
    }

    /**
     * Builds a new full-screen, focusable popup on each call; tapping the surrounding frame
     * dismisses it, and picking a row selects that user and then dismisses it.
     */
    private void showUserPopup(OrderUserEntity currentExpir) {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.popup_expiration_time, null, false);
        this.userPopup = new PopupWindow(popupView, -1, -1, true);
        FrameLayout audit_fail_interval = popupView.findViewById(R.id.audit_fail_interval);
        ListView lv_orderUsers = (ListView) popupView.findViewById(R.id.expiration_time);
        audit_fail_interval.setOnClickListener(v -> {
            if (userPopup != null && userPopup.isShowing()) {
                userPopup.dismiss();
            }
        });
        lv_orderUsers.setOnItemClickListener((parent, view, position, id) -> {
            OrderUserEntity entity = (OrderUserEntity) parent.getItemAtPosition(position);
            selectUser(entity);
            if (userPopup != null && userPopup.isShowing()) {
                userPopup.dismiss();
            }
        });
        // Selection is matched by name, so every entry whose name equals the current user's is
        // marked, and all other entries are cleared.
        for (OrderUserEntity u : users) {
            u.isSelected = u.name.equals(currentExpir.name);
        }
        lv_orderUsers.setAdapter(new OrderUserAdapter(this, users));
        userPopup.setOutsideTouchable(true);
        // On Android N and newer the popup height is cut to the space below the user row; older
        // versions keep the full-screen height from the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mRlSortMan.getGlobalVisibleRect(rect);
            int h = popupHeight(rect);
            userPopup.setHeight(h);
            userPopup.showAsDropDown(mRlSortMan, 0, 0, Gravity.BOTTOM);
        } else {
            userPopup.showAsDropDown(mRlSortMan, 0, 0, Gravity.BOTTOM);
        }
    }

    /**
     * Ignores null, otherwise stores the user, marks it selected, shows its name in the user row
     * and pushes it to all pages.
     */
    private void selectUser(OrderUserEntity entity) {
        if (null != entity) {
            selectedUser = entity;
            entity.isSelected = true;
            mTvSortMan.setText(entity.name);
            notifyUserChanged(selectedUser);
        }
    }

    /**
     * Mirrors showUserPopup for sort types; currentExpir is the stored sort type as text, parsed
     * to compare with each enum type, so "2" marks the entry whose type is 2.
     */
    private void showSortPopup(String currentExpir) {
        View popupView = LayoutInflater.from(this)
                .inflate(R.layout.popup_expiration_time, null, false);
        this.sortPopup = new PopupWindow(popupView, -1, -1, true);
        FrameLayout audit_fail_interval = popupView.findViewById(R.id.audit_fail_interval);
        ListView expiration_time = (ListView) popupView.findViewById(R.id.expiration_time);
        audit_fail_interval.setOnClickListener(v -> {
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
        });
        expiration_time.setOnItemClickListener((parent, view, position, id) -> {
            ShiftSortType item = (ShiftSortType) parent.getItemAtPosition(position);
            selectSortType(item);
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
        });
        final List<ShiftSortType> data = new ArrayList<>(Arrays.asList(ShiftSortType.values()));
        // setSelected writes into the shared ShiftSortType constants, so the selected mark lives
        // on the enum values rather than on this list.
        for (ShiftSortType d : data) {
            d.setSelected(d.getType() == Integer.parseInt(currentExpir));
        }
        expiration_time.setAdapter(new ShiftSortTypeAdapter(this, data));
        sortPopup.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            mRlSortList.getGlobalVisibleRect(rect);
            int h = popupHeight(rect);
            sortPopup.setHeight(h);
            sortPopup.showAsDropDown(mRlSortList, 0, 0, Gravity.BOTTOM);
        } else {
            sortPopup.showAsDropDown(mRlSortList, 0, 0, Gravity.BOTTOM);
        }
    }

    private void showCustomerPhoneDialog() {
        DialogHelper.showDialogFragment(CustomerPhoneInputDialogFragment.newInstance(),
                Objects.requireNonNull(getSupportFragmentManager()),
                CustomerPhoneInputDialogFragment.TAG);
    }

    /**
     * Callback from the customer phone dialog; it goes straight to the order-add screen with the
     * entered customer details.
     */
    @Override
    public void updateCustomer(String customerName, String customerPhone, String customerCompanyName) {
        startOrderAdd(customerName, customerPhone, customerCompanyName);
    }

    private void startOrderAdd(String customerName, String customerPhone, String customerCompanyName) {
        // The false argument and request code 100 pair with onActivityResult, which only reads
        // results for code 100.
        startActivityForResult(OrderAddActivity.createIntent(this,
                customerName, customerPhone, customerCompanyName, false), 100);
    }

    /**
     * Unlike requestStatusToTab, this maps all four known statuses to their own page and returns
     * -1 for any other value.
     */
    private int tabIndexOf(VmOrderStatusType requestStatus) {
        int tabIndex;
        switch (requestStatus) {
            case UN_SCHEDULE:
                tabIndex = 0;
                break;
            case SCHEDULED:
                tabIndex = 1;
                break;
            case FINISHED:
                tabIndex = 2;
                break;
            case ALL:
                tabIndex = 3;
                break;
            default:
                tabIndex = -1;
        }
        return tabIndex;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFilter(VmOrdersFilterParams params) {
        this.filterParams = params;
        mTvFilterScope.setText(params.isEmpty() ? getString(R.string.filter_scope_all) : "  ");
        applyFilter(filterParams);
    }

    private void applyFilter(VmOrdersFilterParams params) {
        LogUtils.logDebug(TAG, "notifyFragment: " + params.toMap().toString());
        dispatchFilter(params);
    }

    /**
     * Shared by the filter and sort paths; like notifyUserChanged, it throws NullPointerException
     * if any of the four page fragments is unavailable.
     */
    public void dispatchFilter(@NonNull VmOrdersFilterParams params) {
        Objects.requireNonNull(getAllListFragment()).applyFilterParams(params);
        Objects.requireNonNull(getUnScheduleListFragment()).filterByParams(params);
        Objects.requireNonNull(getScheduledListFragment()).applyFilter(params);
        Objects.requireNonNull(getFinishedListFragment()).applyFilter(params);
    }

    private VmOrdersFilterParams filterParams;

    @Override
    public void onStatusChanged(VmOrderStatusType requestStatus, int count) {
        int tabIndex = tabIndexOf(requestStatus);
        updateTabCount(tabIndex, count);
        refreshOrdersCountDelayed();
    }

    /**
     * Only the unscheduled and scheduled pages take a day code; missing fragments are skipped here
     * instead of throwing.
     */
    public void filterListsByDay(int position) {
        if (null != getUnScheduleListFragment()) {
            Objects.requireNonNull(getUnScheduleListFragment()).filterByDay(position);
        }
        if (null != getScheduledListFragment()) {
            Objects.requireNonNull(getScheduledListFragment()).refreshDay(position);
        }
    }

    /**
     * Returns the pixels between the rectangle's bottom and the screen bottom, adding the
     * navigation bar height when one exists; a 1920 px display, a 126 px bar and a bottom of 400
     * give 1646.
     */
    public int popupHeight(Rect rect) {
        if (NavBarUtils.hasNavigationBar()) {
            final int screenHeight = mRlSortList.getResources().getDisplayMetrics().heightPixels + NavBarUtils.getNavigationBarHeight(this);
            final int bottom = rect.bottom;
            return screenHeight - bottom;
        } else {
            final int screenHeight = mRlSortList.getResources().getDisplayMetrics().heightPixels;
            final int bottom = rect.bottom;
            return screenHeight - bottom;
        }
    }
}
