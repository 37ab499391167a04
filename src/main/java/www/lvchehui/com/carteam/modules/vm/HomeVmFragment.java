/*
 * Drives a dashboard screen that fills counters from several independent network requests and
 * routes taps to other screens. refreshAll fires six XbcClient requests on every onResume and on
 * each pull-to-refresh, and each callback writes only its own views. The selected schedule date is
 * stored as a Long tag on mTvSchedulerDate: setSchedulerDate writes it, getSelectedDate reads it,
 * and it feeds the driver and vehicle schedule loads and the schedule screens opened from taps.
 * Trusteeship and group-discount taps run a chain of an identity query and then a credit query
 * before the target screen opens. Hosts get events through the two nested interfaces, found with
 * FragmentHostFinder.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverTotalEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOpenEntity;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.MoneyStatisticEntity;
import www.lvchehui.com.carteam.entity.vm.ScheduleStatisticEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.RechargeZBJWarmDialogFragment;
import www.lvchehui.com.carteam.modules.SuggestionFeedbackActivity;
import www.lvchehui.com.carteam.modules.clues.CluesMsgActivity;
import www.lvchehui.com.carteam.modules.customer.CustomerManagerHomeActivity;
import www.lvchehui.com.carteam.modules.poster.CircleFriendsPosterActivity;
import www.lvchehui.com.carteam.modules.smallapp.SmallAppTrendActivity;
import www.lvchehui.com.carteam.modules.supercheap.SuperCheapHomeTabActivity;
import www.lvchehui.com.carteam.modules.trusteeship.XbcTrusteeShipManagerActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerReviewManageActivity;
import www.lvchehui.com.carteam.modules.vm.driverScheduling.DriverScheduleManageActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundsManageActivity;
import www.lvchehui.com.carteam.modules.vm.notice.VmNoticeManageActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersCraftVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemsTabFragmentsActivity;
import www.lvchehui.com.carteam.modules.vm.vehicleSchedule.VehicleScheduleManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersAfterBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrdersManageActivity;
import www.lvchehui.com.carteam.tools.ClickThrottle;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.ui.MessageDialogBuilder;

/**
 * Also serves as the CustomerInfoUpdater for the phone-input dialog: showCustomerPhoneInput makes
 * this fragment the dialog's target, and updateCustomer turns the entered customer data into an
 * order-add screen.
 */
public class HomeVmFragment extends BaseFragment implements CustomerInfoUpdater {

    /**
     * Log tag for the debug lines written when a statistics request returns no entity or fails.
     */
    private static final String TAG = HomeVmFragment.class.getSimpleName();
    @BindView(R.id.ll_driver_scheduler_info)
    LinearLayout mLlDriverSchedulerInfo;
    @BindView(R.id.scv_root)
    ScrollView mScvRoot;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Tapping this container opens the driver or vehicle schedule screen, whichever the radio
     * group currently selects, for the selected date.
     */
    @BindView(R.id.ll_seeScheduler)
    FrameLayout mLlSeeScheduler;
    /**
     * Besides showing the formatted date, this view's tag carries the selected date in seconds as
     * a Long. Code that needs the current schedule date reads the tag rather than parsing the
     * text.
     */
    @BindView(R.id.tv_scheduler_date)
    TextView mTvSchedulerDate;
    @BindView(R.id.ll_scheduler)
    LinearLayout mLlScheduler;
    @BindView(R.id.ll_vehicle_scheduler_info)
    LinearLayout mLlVehicleSchedulerInfo;
    /**
     * Its checked button decides which of the two schedule info blocks is visible, and whether the
     * schedule entry opens the driver or the vehicle screen.
     */
    @BindView(R.id.radio_group_scheduler)
    RadioGroup rgScheduler;
    @BindView(R.id.tv_wait_notice)
    TextView mTvWaitNotice;
    @BindView(R.id.ll_wait_notice)
    LinearLayout mLlWaitNotice;
    @BindView(R.id.iv_msg_hint)
    ImageView mIvMsgHint;
    @BindView(R.id.fl_mine)
    FrameLayout mFlMine;
    /**
     * This view and mTvReturnVisitSubTitle are toggled in opposite ways by updateReturnVisitTab.
     * The subtitle's visibility also decides whether tapping ll_contact_customer opens the
     * customer manager.
     */
    @BindView(R.id.tv_return_visit_title)
    TextView mTvReturnVisitTitle;
    @BindView(R.id.tv_return_visit_sub_title)
    TextView mTvReturnVisitSubTitle;
    @BindView(R.id.tv_customer_model)
    TextView mTvCustomerModel;
    @BindView(R.id.ll_customer_wait_review)
    LinearLayout mLlCustomerWaitReview;
    @BindView(R.id.tv_customer_wait_review)
    TextView mTvCustomerWaitReview;
    @BindView(R.id.ll_customer_on_notice)
    LinearLayout mLlCustomerOnNotice;
    @BindView(R.id.tv_customer_on_notice)
    TextView mTvCustomerOnNotice;
    @BindView(R.id.tv_this_month_data)
    TextView mTvThisMonthData;
    @BindView(R.id.tv_driver_vacancy)
    TextView mTvDriverVacancy;
    @BindView(R.id.tv_driver_busy)
    TextView mTvDriverBusy;
    @BindView(R.id.tv_driver_no_busy)
    TextView mTvDriverNoBusy;
    @BindView(R.id.tv_driver_vacate)
    TextView mTvDriverVacate;
    @BindView(R.id.ll_vehicle_vacancy)
    LinearLayout mLlVehicleVacancy;
    @BindView(R.id.tv_vehicle_vacancy)
    TextView mTvVehicleVacancy;
    @BindView(R.id.ll_vehicle_reserve)
    LinearLayout mLlVehicleReserve;
    @BindView(R.id.tv_vehicle_reserve)
    TextView mTvVehicleReserve;
    @BindView(R.id.ll_vehicle_no_busy)
    LinearLayout mLlVehicleNoBusy;
    @BindView(R.id.tv_vehicle_no_busy)
    TextView mTvVehicleNoBusy;
    @BindView(R.id.ll_vehicle_busy)
    LinearLayout mLlVehicleBusy;
    @BindView(R.id.tv_vehicle_busy)
    TextView mTvVehicleBusy;
    @BindView(R.id.ll_vehicle_vacate)
    LinearLayout mLlVehicleVacate;
    @BindView(R.id.tv_vehicle_vacate)
    TextView mTvVehicleVacate;
    @BindView(R.id.ll_vehicle_repair)
    LinearLayout mLlVehicleRepair;
    @BindView(R.id.tv_vehicle_repair)
    TextView mTvVehicleRepair;
    @BindView(R.id.ll_order_craft)
    LinearLayout mLlOrderCraft;
    @BindView(R.id.tv_order_craft)
    TextView mTvOrderCraft;
    @BindView(R.id.ll_order_un_schedule)
    LinearLayout mLlOrderUnSchedule;
    @BindView(R.id.tv_order_un_schedule)
    TextView mTvOrderUnSchedule;
    @BindView(R.id.ll_order_scheduled)
    LinearLayout mLlOrderScheduled;
    @BindView(R.id.tv_order_scheduled)
    TextView mTvOrderScheduled;
    @BindView(R.id.ll_addition_fund)
    LinearLayout mLlAdditionFund;
    @BindView(R.id.tv_addition_fund)
    TextView mTvAdditionFund;
    @BindView(R.id.ll_todo_item)
    LinearLayout mLlTodoItem;
    @BindView(R.id.tv_todo_item)
    TextView mTvTodoItem;
    @BindView(R.id.ll_m_xbc_fetch_order_unquote)
    LinearLayout mLlXbcFetchOrderUnquote;
    @BindView(R.id.tv_xbc_fetch_order_unquote)
    TextView mTvXbcFetchOrderUnquote;
    @BindView(R.id.ll_m_xbc_fetch_order_booked_driving)
    LinearLayout mLlXbcFetchOrderBookedDriving;
    @BindView(R.id.tv_xbc_fetch_order_booked_driving)
    TextView mTvXbcFetchOrderBookedDriving;
    @BindView(R.id.ll_m_xbc_publish_order_unbook)
    LinearLayout mLlXbcPublishOrderUnbook;
    @BindView(R.id.tv_xbc_publish_order_unbook)
    TextView mTvXbcPublishOrderUnbook;
    @BindView(R.id.ll_m_xbc_publish_order_booked_driving)
    LinearLayout mLlXbcPublishOrderBookedDriving;
    @BindView(R.id.tv_xbc_publish_order_booked_driving)
    TextView mTvXbcPublishOrderBookedDriving;
    @BindView(R.id.tv_xbc_charter_message)
    TextView mTvXbcCharterMessage;
    /**
     * mLlTrustee and mLlHomePrice are switched in opposite ways by loadSuperCheapOpen, so normally
     * only one of the two sections is on screen.
     */
    @BindView(R.id.ll_trustee)
    LinearLayout mLlTrustee;
    @BindView(R.id.ll_home_price)
    LinearLayout mLlHomePrice;
    @BindView(R.id.rl_contact_customer_service)
    RelativeLayout mRlContactCustomerService;
    /**
     * mLlXBCClues and mLlXBCDispatch are switched in opposite ways by updateXbcTab.
     */
    @BindView(R.id.ll_xbc_clues)
    LinearLayout mLlXBCClues;
    @BindView(R.id.ll_xbc_dispatch)
    LinearLayout mLlXBCDispatch;
    @BindView(R.id.tv_xbc_publish_order)
    TextView mTvXBCPublishOrder;
    /**
     * The four trusteeship counters form two pairs, the plain and the _1 views.
     * showTrusteeShipProfile writes the same two numbers into both pairs.
     */
    @BindView(R.id.tv_xbc_trusteeship_effective)
    TextView mTvXBCTrusteeshipEffective;
    @BindView(R.id.tv_xbc_trusteeship_ineffective)
    TextView mTvXBCTrusteeshipIneffective;
    @BindView(R.id.tv_xbc_trusteeship_effective_1)
    TextView mTvXBCTrusteeshipEffective1;
    @BindView(R.id.tv_xbc_trusteeship_ineffective_1)
    TextView mTvXBCTrusteeshipIneffective1;
    @BindView(R.id.tv_create_order)
    TextView mTvCreateOrder;

    /**
     * Kept in a field so onDestroyView can detach exactly the listener that setupRefresh added. It
     * is null before setup and after teardown.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

    /**
     * Picks which section is shown. driver_app_status equal to 1 shows the price section and hides
     * the trustee section; any other value does the reverse.
     */
    private void loadSuperCheapOpen() {
        XbcClient.getSuperCheapOpen(new EntityObserver<SuperCheapOpenEntity>() {
            @Override
            protected void onGot(@Nullable SuperCheapOpenEntity entity, @Nullable String msg, int code) {
                // The response can arrive after the fragment has detached. Returning here stops
                // the code from touching views that belong to a destroyed layout.
                if (getActivity() == null) {
                    return;
                }
                // A null entity changes nothing, so the two sections keep whatever visibility they
                // had before.
                if (entity != null) {
                    if (entity.driver_app_status == 1) {
                        mLlHomePrice.setVisibility(View.VISIBLE);
                        mLlTrustee.setVisibility(View.GONE);
                    } else {
                        mLlHomePrice.setVisibility(View.GONE);
                        mLlTrustee.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Last step of the group-discount tap, run only after the identity check in onViewClicked has
     * passed. If the owner's credit score is exactly 0, a dialog offers the customer-service list.
     * A non-zero score, or a null entity, opens the group-discount home screen.
     */
    private void checkCreditForSuperCheap() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(@Nullable UserDetailEntity entity, @Nullable String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    // The builder is created from getContext(); build() runs before the title,
                    // message and buttons are set, and show() runs last.
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与聚优惠，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    // The negative button has an empty handler, so tapping it only lets the dialog
                    // close.
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openSuperCheapHome();
                }
            }
        });
    }

    /**
     * Fetches the online and not-online trusteeship counts and shows them in both counter pairs. A
     * null entity leaves the old numbers on screen.
     */
    private void loadTrusteeShipProfile() {
        XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {
            @Override
            protected void onGot(@Nullable TrusteeShipProfileEntity entity, @Nullable String msg, int code) {
                if (entity != null) {
                    showTrusteeShipProfile(entity);
                }
            }
        });
    }

    /**
     * Fires all six requests at once, without waiting for any of them. Replies can arrive in any
     * order, and each writes a separate group of views. The two date-bound loads use
     * getSelectedDate, so they fall back to the start of today until a date has been stored in the
     * tag.
     */
    private void refreshAll() {
        loadMoneyStatistics();
        loadHomeStatistics();
        loadDriverCounts(getSelectedDate());
        loadScheduleStatistics(getSelectedDate());
        loadTrusteeShipProfile();
        loadSuperCheapOpen();
    }

    /**
     * Request code 100 and this fragment as target let the dialog reach the fragment that opened
     * it. requireNonNull throws NullPointerException when no fragment manager is available, for
     * example while the fragment is detached.
     */
    private void showCustomerPhoneInput() {
        CustomerPhoneInputDialogFragment fragment = CustomerPhoneInputDialogFragment.newInstance();
        fragment.setTargetFragment(this, 100);
        DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getFragmentManager()),
                CustomerPhoneInputDialogFragment.TAG);
    }

    /**
     * Shown by loadLeaderShare when the leader's entity has id2 equal to 0, with the entity's
     * small_url as the website.
     */
    private void showWebsiteCopyDialog(String website) {
        DialogHelper.showDialogFragment(WebsiteCopyDialogFragment.newInstance(website),
                getFragmentManager(),
                WebsiteCopyDialogFragment.TAG);
    }

    private void openSmallAppTrend() {
        startActivity(SmallAppTrendActivity.createIntent(getContext()));
    }

    /**
     * The 0 passed here is the same fixed argument on every call.
     */
    private void openCluesMsg() {
        startActivity(CluesMsgActivity.newIntent(getContext(), 0));
    }

    private void openCraftOrders() {
        startActivity(OrdersCraftVmActivity.createIntent(getContext()));
    }


    private void openCustomerManager() {

        startActivity(CustomerManagerHomeActivity.newIntent(getActivity()));
    }

    private void openConsultServers() {
        startActivity(ConsultServersListActivity.createIntent(getContext()));
    }

    /**
     * Any checked id other than rb_vehicle, including no selection, opens the driver screen. A
     * null status type means no status is passed to the opened screen.
     */
    private void openScheduleManage() {
        if (rgScheduler.getCheckedRadioButtonId() == R.id.rb_vehicle) {
            openVehicleSchedule(getSelectedDate(), null);
        } else {
            openDriverSchedule(getSelectedDate(), null);
        }
    }

    private void openCirclePoster() {
        startActivity(CircleFriendsPosterActivity.createIntent(getContext()));
    }

    /**
     * Stores an empty Bundle as arguments, so nothing has to be read back from them.
     */
    public static HomeVmFragment newInstance() {
        Bundle args = new Bundle();
        HomeVmFragment fragment = new HomeVmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_vm;
    }

    private void openSuggestionFeedback() {
        startActivity(SuggestionFeedbackActivity.newIntent(getActivity()));
    }

    private void openSuperCheapHome() {
        startActivity(SuperCheapHomeTabActivity.newIntent(getContext()));
    }

    private void openTodoItems() {
        startActivity(VmTodoItemsTabFragmentsActivity.createIntent(getContext()));
    }

    private void openNoticeManage() {
        startActivity(VmNoticeManageActivity.createIntent(getContext(), 0));
    }

    private void openFetchOrdersAfterBooked() {
        startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(getContext(), 0));
    }

    private void openFetchOrdersBeforeBooked() {
        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(getContext(), 0));
    }

    /**
     * Applies the current selection once, so the info blocks match the initial check, then repeats
     * the update on each change.
     */
    private void setupScheduleToggle() {
        updateScheduleInfoVisibility(rgScheduler);
        rgScheduler.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateScheduleInfoVisibility(group);
            }
        });
    }

    /**
     * Wires pull-to-refresh and limits it to the top of the scroll view. Called from
     * onViewCreated, after the views are bound.
     */
    private void setupRefresh() {
        mSwipeRefreshLayout.setEnabled(true);
        // The spinner is turned off as soon as the requests are sent, so it never waits for
        // replies; the counters update later as each callback arrives. Scrolling to 0 also
        // re-enables the gesture through the scroll listener below.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshAll();
            mScvRoot.scrollTo(0, 0);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        if (null != mScvRoot) {
            // Pull-to-refresh only while the scroll view is at the top
            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != mSwipeRefreshLayout) {
                        // Example: with scrollY at 120 the layout is disabled, so a downward drag
                        // scrolls the content back instead of starting a refresh. At scrollY 0 a
                        // pull refreshes again.
                        mSwipeRefreshLayout.setEnabled(mScvRoot.getScrollY() == 0);
                    }
                }
            };
            mScvRoot.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        }
    }

    /**
     * Loads the notice, to-do, extra-fund, order, customer and order-exchange counters. It also
     * passes the entity to the host, if there is one, through showHomeStatistics.
     */
    private void loadHomeStatistics() {
        XbcClient.homeStatistics(new EntityObserver<HomeStatisticsEntity>() {
            @Override
            protected void onGot(@Nullable HomeStatisticsEntity entity, @Nullable String msg, int code) {
                if (entity != null) {
                    showHomeStatistics(entity);
                } else {
                    LogUtils.logDebug(TAG, "queryCounts: " + msg);
                }
            }

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
                LogUtils.logDebug(TAG, "queryCounts: " + errMessage);
            }

            // Only calls the superclass; nothing extra happens when the request finishes.
            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView while the scroll view is still bound.
        // Setting the field to null makes a second call skip the removal.
        if (mScvRoot != null && mScrollChangedListener != null) {
            mScvRoot.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only the first, so counters changed on a screen opened from
        // here are refetched when the user comes back. onViewCreated has already run, so the views
        // are bound.
        refreshAll();
    }

    /**
     * One handler serves every tappable entry on the dashboard; the view id chooses the action.
     */
    @OnClick({R.id.fl_mine, R.id.tv_create_order, R.id.ll_wait_notice, R.id.ll_todo_item, R.id.ll_addition_fund,
            R.id.ll_seeScheduler, R.id.tv_scheduler_date, R.id.ll_vehicle_vacancy,
            R.id.ll_vehicle_reserve, R.id.ll_vehicle_no_busy, R.id.ll_vehicle_busy,
            R.id.ll_vehicle_vacate, R.id.ll_vehicle_repair, R.id.ll_order_craft,
            R.id.ll_order_un_schedule, R.id.ll_order_scheduled, R.id.ll_customer_wait_review,
            R.id.ll_customer_on_notice, R.id.ll_m_xbc_fetch_order_unquote, R.id.ll_m_xbc_fetch_order_booked_driving,
            R.id.ll_m_xbc_publish_order_unbook, R.id.ll_m_xbc_publish_order_booked_driving,
            R.id.ll_suggestion_feedback, R.id.rl_contact_customer_service
            , R.id.ll_xbc_trusteeship_ineffective, R.id.ll_xbc_trusteeship_effective
            , R.id.ll_xbc_trusteeship_ineffective_1, R.id.ll_xbc_trusteeship_effective_1
            , R.id.ll_circle_friends, R.id.ll_smallapp, R.id.ll_mp_scheduler, R.id.ll_super_cheap, R.id.ll_contact_customer
            , R.id.ll_driver_vacancy, R.id.ll_driver_busy, R.id.ll_driver_no_busy, R.id.ll_driver_vacate
            , R.id.ll_m_xbc_give_order, R.id.ll_xbc_clue})
    public void onViewClicked(View view) {
        // Taps that ClickThrottle reports as too fast are dropped before any action runs,
        // including the network-backed checks below.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_mine:
                // Nothing happens when no host implementing HomeAsUpListener is found. The host
                // gets the mFlMine view as its argument.
                HomeAsUpListener asUpListener = FragmentHostFinder.findHost(this, HomeAsUpListener.class);
                if (asUpListener != null) {
                    asUpListener.onHomeAsUpClicked(mFlMine);
                }
                break;
            case R.id.tv_create_order:
                showCustomerPhoneInput();
                break;
            case R.id.ll_wait_notice:
                openNoticeManage();
                break;
            // Customer review screen page 1 for the wait-review counter, page 0 for the on-notice
            // counter.
            case R.id.ll_customer_wait_review:
                openCustomerReview(1);
                break;
            case R.id.ll_customer_on_notice:
                openCustomerReview(0);
                break;
            case R.id.ll_todo_item:
                openTodoItems();
                break;
            case R.id.ll_addition_fund:
                openExtraFunds();
                break;
            case R.id.ll_seeScheduler:
                openScheduleManage();
                break;
            // Opens the date picker at the current selected date; onTimeSelected handles the
            // chosen date.
            case R.id.tv_scheduler_date:
                showTimePicker(getSelectedDate());
                break;
            // Each driver counter opens the driver schedule for the selected date, filtered by the
            // matching status type; the vehicle counters below do the same with vehicle status
            // types.
            case R.id.ll_driver_vacancy:
                openDriverSchedule(getSelectedDate(), DriverStatusType.STATUS_EMPTY);
                break;
            case R.id.ll_driver_busy:
                openDriverSchedule(getSelectedDate(), DriverStatusType.STATUS_BUSY);
                break;
            case R.id.ll_driver_no_busy:
                openDriverSchedule(getSelectedDate(), DriverStatusType.STATUS_NOT_BUSY);
                break;
            case R.id.ll_driver_vacate:
                openDriverSchedule(getSelectedDate(), DriverStatusType.STATUS_VACATE);
                break;
            case R.id.ll_vehicle_vacancy:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_EMPTY);
                break;
            case R.id.ll_vehicle_reserve:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_RESERVE);
                break;
            case R.id.ll_vehicle_no_busy:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_NOT_BUSY);
                break;
            case R.id.ll_vehicle_busy:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_BUSY);
                break;
            case R.id.ll_vehicle_vacate:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_VACATE);
                break;
            case R.id.ll_vehicle_repair:
                openVehicleSchedule(getSelectedDate(), VehicleStatusType.STATUS_REPAIR);
                break;
            case R.id.ll_order_craft:
                openCraftOrders();
                break;
            // Orders manage screen, state 0 for the unscheduled counter, state 1 for the scheduled
            // counter.
            case R.id.ll_order_un_schedule:
                openOrdersManage(0);
                break;
            case R.id.ll_order_scheduled:
                openOrdersManage(1);
                break;
            case R.id.ll_m_xbc_fetch_order_unquote: {
                openFetchOrdersBeforeBooked();
                break;
            }
            case R.id.ll_m_xbc_fetch_order_booked_driving: {
                openFetchOrdersAfterBooked();
                break;
            }
            // Both ids fall through to the same call, opening publish orders at page 0.
            case R.id.ll_m_xbc_give_order:
            case R.id.ll_m_xbc_publish_order_unbook:
                openPublishOrdersManage(0);
                break;
            case R.id.ll_m_xbc_publish_order_booked_driving: {
                openPublishOrdersManage(1);
                break;
            }
            case R.id.rl_contact_customer_service:
                openConsultServers();
                break;
            // The two effective-trusteeship entries share this path. The identity check must pass
            // first, then checkCreditForEffectiveTrusteeShip, which opens trusteeship page 1.
            case R.id.ll_xbc_trusteeship_effective:
            case R.id.ll_xbc_trusteeship_effective_1: {
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(@Nullable IdentityDetailEntity entity, @Nullable String msg, int code) {
                        // A status of 1, or no entity, shows the recharge dialog and returns before
                        // the credit check. The dialog is shown only while the fragment is still
                        // attached.
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            if (getActivity() != null) {
                                RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管")
                                        .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                            }
                            return;
                        }
                        checkCreditForEffectiveTrusteeShip();
                    }

                    // A failed identity request shows the error as a toast and then the same
                    // recharge dialog as a status of 1, but only while attached.
                    @Override
                    protected void onFailed(String errMessage) {
                        super.onFailed(errMessage);
                        showToast(errMessage);
                        if (getActivity() != null) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管")
                                    .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        }
                    }
                });
                break;
            }
            // Same identity gate as the trusteeship cases, with its own dialog text; when it
            // passes, the next step is checkCreditForSuperCheap.
            case R.id.ll_super_cheap: {  // 聚优惠
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(@Nullable IdentityDetailEntity entity, @Nullable String msg, int code) {
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            if (getActivity() != null) {
                                RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与聚优惠")
                                        .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                            }
                            return;
                        }
                        checkCreditForSuperCheap();
                    }

                    @Override
                    protected void onFailed(String errMessage) {
                        super.onFailed(errMessage);
                        showToast(errMessage);
                        if (getActivity() != null) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与聚优惠")
                                    .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        }
                    }
                });
                break;
            }
            // Same gate as the effective case, but the credit step is
            // checkCreditForIneffectiveTrusteeShip, which opens trusteeship page 0.
            case R.id.ll_xbc_trusteeship_ineffective:
            case R.id.ll_xbc_trusteeship_ineffective_1: {
                XbcClient.leaderQuery(UserSession.getIdentityGid(), new EntityObserver<IdentityDetailEntity>() {
                    @Override
                    protected void onGot(@Nullable IdentityDetailEntity entity, @Nullable String msg, int code) {
                        if (entity == null || entity.identity_account_motor_status == 1) {
                            if (getActivity() != null) {
                                RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管")
                                        .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                            }
                            return;
                        }
                        checkCreditForIneffectiveTrusteeShip();
                    }

                    @Override
                    protected void onFailed(String errMessage) {
                        super.onFailed(errMessage);
                        showToast(errMessage);
                        if (getActivity() != null) {
                            RechargeZBJWarmDialogFragment.newInstance("很抱歉！您的质保金余额不足600元，无法参与报价托管")
                                    .show(getFragmentManager(), "RechargeZBJWarmDialogFragment");
                        }
                    }
                });

                break;
            }
            // When the subtitle is visible, which is the case after updateReturnVisitTab was given
            // anything other than 1, the tap is ignored and the customer manager stays closed.
            case R.id.ll_contact_customer: {
                if (mTvReturnVisitSubTitle.getVisibility() == View.VISIBLE) {
                    break;
                }
                openCustomerManager();
            }
            // Ends the contact-customer case. The break inside the block above leaves the switch
            // too, so openCustomerManager is skipped.
            break;
            // 小程序入口
            case R.id.ll_mp_scheduler:
                loadLeaderShare();
                break;
            case R.id.ll_smallapp: // 小程序动态
                openSmallAppTrend();
                break;
            case R.id.ll_xbc_clue:
                openCluesMsg();
                break;
            case R.id.ll_circle_friends:
                openCirclePoster();
                break;
            //点击去反馈
            case R.id.ll_suggestion_feedback:
                openSuggestionFeedback();
                break;
        }
    }

    /**
     * Sets up refresh and the schedule toggle after the base class has built the view; the first
     * data load happens in onResume.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefresh();
        setupScheduleToggle();
    }

    /**
     * Fetches the leader's group data and shows one of two dialogs. A non-empty
     * vehicleUser.wxacode is saved in UserSession first. id2 other than 0 opens the mini-program
     * dialog with the share title and image; 0 opens the website copy dialog. A null entity shows
     * the returned message as a toast.
     */
    private void loadLeaderShare() {
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(@Nullable DriverGroupDataEntity entity, @Nullable String errMessage, int errCode) {
                if (getActivity() == null) {
                    return;
                }
                if (entity != null) {
                    if (entity.vehicleUser != null && !TextUtils.isEmpty(entity.vehicleUser.wxacode)) {
                        UserSession.setQrCode(entity.vehicleUser.wxacode);
                    }
                    if (entity.id2 != 0) {
                        showMicroAppManage(entity.vehicle_wechat_share_title, entity.vehicle_wechat_share_img);
                    } else {
                        showWebsiteCopyDialog(entity.small_url);
                    }
                } else {
                    showToast(errMessage);
                }

            }

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
                showToast(errMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * The instanceof test also covers a null tag, which falls back to the start of today.
     * setSchedulerDate boxes its long to Long, so any stored date passes the test.
     */
    private long getSelectedDate() {
        if (mTvSchedulerDate.getTag() instanceof Long) {
            return (long) mTvSchedulerDate.getTag();
        }
        return TimeUtils.getTodayStartSeconds();
    }

    private void openOrdersManage(int state) {
        startActivity(OrdersManageVmActivity.newIntent(getContext(), state));
    }

    /**
     * Value 1 shows the title and customer-model views and hides the subtitle; any other value
     * does the reverse. This also controls the ll_contact_customer tap: it works only while the
     * subtitle is hidden.
     */
    public void updateReturnVisitTab(int visibilityCustomerModel) {
        if (visibilityCustomerModel == 1) {
            mTvReturnVisitSubTitle.setVisibility(View.GONE);
            mTvReturnVisitTitle.setVisibility(View.VISIBLE);
            mTvCustomerModel.setVisibility(View.VISIBLE);
        } else {
            mTvReturnVisitTitle.setVisibility(View.GONE);
            mTvCustomerModel.setVisibility(View.GONE);
            mTvReturnVisitSubTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value 1 shows the clues entry and hides the dispatch entry; any other value, including 0,
     * does the reverse.
     */
    public void updateXbcTab(int isForceCorpType) {
        if (isForceCorpType == 1) {
            mLlXBCClues.setVisibility(View.VISIBLE);
            mLlXBCDispatch.setVisibility(View.GONE);
        } else {
            mLlXBCClues.setVisibility(View.GONE);
            mLlXBCDispatch.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps the label text and the Long tag in step; getSelectedDate reads the tag afterwards.
     */
    private void setSchedulerDate(long time) {
        mTvSchedulerDate.setText(TimeUtils.formatDateFromSeconds(time));
        mTvSchedulerDate.setTag(time);
    }

    private void openExtraFunds() {
        startActivity(ExtraFundsManageActivity.newIntent(getContext()));
    }

    private void openTrusteeShipManage(int pageIndex) {
        startActivity(XbcTrusteeShipManagerActivity.newIntent(getContext(), pageIndex));
    }

    private void openPublishOrdersManage(int pageIndex) {
        startActivity(XbcPOrdersManageActivity.newIntent(getContext(), pageIndex));
    }

    private void openCustomerReview(int pageIndex) {
        startActivity(CustomerReviewManageActivity.newIntent(getContext(), pageIndex));
    }

    /**
     * Loads the four driver status counts for the given date. It does not touch the date label;
     * the schedule statistics reply does that.
     */
    private void loadDriverCounts(long time) {
        XbcClient.queryDriverCounts(time, new EntityObserver<DriverTotalEntity>() {
            @Override
            protected void onGot(@Nullable DriverTotalEntity entity, @Nullable String msg, int code) {
                if (entity != null) {
                    showDriverCounts(entity);
                } else {
                    LogUtils.logDebug(TAG, "querySchedule: " + msg);
                }
            }

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
                LogUtils.logDebug(TAG, "querySchedule: " + errMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Same credit-0 dialog as the other checks. A non-zero score, or a null entity, opens the
     * trusteeship manager at page 1.
     */
    private void checkCreditForEffectiveTrusteeShip() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(@Nullable UserDetailEntity entity, @Nullable String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openTrusteeShipManage(1);
                }
            }
        });
    }

    /**
     * Same as the effective variant except that the success path opens the trusteeship manager at
     * page 0.
     */
    private void checkCreditForIneffectiveTrusteeShip() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(@Nullable UserDetailEntity entity, @Nullable String msg, int code) {
                if (entity != null && entity.credit_score_owner == 0) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(getContext());
                    builder.build();
                    builder.setTitle("温馨提示");
                    builder.setMessage("很抱歉！您当前信用值为0，无法参与报价托管，请联系客服了解情况。");
                    builder.setPositiveButton("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(ConsultServersListActivity.createIntent(getContext()));
                        }
                    });
                    builder.setNegativeButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                } else {
                    openTrusteeShipManage(0);
                }
            }
        });
    }

    /**
     * The boolean true is the same fixed argument on every call.
     */
    private void openOrderAdd(String phone, String plateNumber, String plateNickName) {
        startActivity(OrderAddActivity.createIntent(getContext(), phone, plateNumber, plateNickName, true));
    }

    private void showMicroAppManage(String shareTitle, String shareImage) {
        DialogHelper.showDialogFragment(MicroAppManageDialogFragment.newInstance(shareTitle, shareImage),
                getFragmentManager(),
                MicroAppManageDialogFragment.TAG);
    }

    /**
     * Public so the host can show or hide the message badge; false uses GONE, which removes the
     * badge from layout.
     */
    public void setMsgHintVisible(boolean visible) {
        mIvMsgHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    /**
     * rb_driver shows the driver block, rb_vehicle shows the vehicle block. No checked button (-1)
     * matches neither case, so both keep their current visibility.
     */
    private void updateScheduleInfoVisibility(RadioGroup group) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_driver:
                mLlDriverSchedulerInfo.setVisibility(View.VISIBLE);
                mLlVehicleSchedulerInfo.setVisibility(View.GONE);
                break;
            case R.id.rb_vehicle:
                mLlDriverSchedulerInfo.setVisibility(View.GONE);
                mLlVehicleSchedulerInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The method reference makes onTimeSelected the picker's callback.
     */
    private void showTimePicker(long time) {
        PickerDialogs.showSystemDatePicker(getActivity(), time, this::onTimeSelected);
    }

    /**
     * Driver counters map in order: drivers_status0 is vacancy, 1 is not busy, 2 is busy and 3 is
     * vacate. This matches the DriverStatusType used by the driver click cases.
     */
    private void showDriverCounts(@NonNull DriverTotalEntity entity) {
        // Views are written only while attached, because the reply may arrive after the fragment
        // has left its activity.
        if (getActivity() != null) {
            mTvDriverVacancy.setText(String.valueOf(entity.drivers_status0));
            mTvDriverBusy.setText(String.valueOf(entity.drivers_status2));
            mTvDriverNoBusy.setText(String.valueOf(entity.drivers_status1));
            mTvDriverVacate.setText(String.valueOf(entity.drivers_status3));
        }
    }

    private void showTrusteeShipProfile(@NonNull TrusteeShipProfileEntity entity) {
        if (getActivity() != null) {
            // Appending "" turns each count into its text form before it is set.
            mTvXBCTrusteeshipIneffective.setText(entity.un_online_num + "");
            mTvXBCTrusteeshipEffective.setText(entity.online_num + "");
            mTvXBCTrusteeshipIneffective1.setText(entity.un_online_num + "");
            mTvXBCTrusteeshipEffective1.setText(entity.online_num + "");
        }
    }

    /**
     * Runs the summary from VmOrderHelper through Html.fromHtml, so markup in that string is
     * rendered as styled text, not shown raw. The single statement belongs to the if even though
     * it has no braces.
     */
    private void showMoneyStatistic(@NonNull MoneyStatisticEntity entity) {
        if (getActivity() != null)
            mTvThisMonthData.setText(Html.fromHtml(VmOrderHelper.buildMonthSummary(
                    entity.demand_counts,
                    entity.all_quote_money,
                    entity.all_profit_money)));
    }

    /**
     * Loads the monthly order count, quote total and profit total shown in the summary line.
     */
    private void loadMoneyStatistics() {
        XbcClient.moneyStatistics(new EntityObserver<MoneyStatisticEntity>() {
            @Override
            protected void onGot(@Nullable MoneyStatisticEntity entity, @Nullable String msg, int code) {
                if (entity != null) {
                    showMoneyStatistic(entity);
                } else {
                    LogUtils.logDebug(TAG, "queryMoney: " + msg);
                }
            }

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
                LogUtils.logDebug(TAG, "queryMoney: " + errMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void showHomeStatistics(@NonNull HomeStatisticsEntity entity) {
        if (getActivity() != null) {
            mTvWaitNotice.setText(entity.no_notice_nums + "");
            mTvTodoItem.setText(entity.todo_nums + "");
            mTvAdditionFund.setText(entity.other_nums + "");

            // demand_info and contact_info are nested and may be null. In that case their counters
            // keep their previous text while the rest still update.
            if (entity.demand_info != null) {
                mTvOrderCraft.setText(entity.demand_info.rough_nums);
                mTvOrderUnSchedule.setText(entity.demand_info.un_arrange_nums);
                mTvOrderScheduled.setText(entity.demand_info.scheduling_nums);
            }

            if (entity.contact_info != null) {
                mTvCustomerWaitReview.setText(entity.contact_info.visit_nums);
                mTvCustomerOnNotice.setText(entity.contact_info.notice_nums);
            }

            mTvXbcFetchOrderUnquote.setText(entity.receipt_un_quoto_nums);
            mTvXbcFetchOrderBookedDriving.setText(entity.receipt_book_nums);
            mTvXbcPublishOrderUnbook.setText(entity.dispatch_un_select_nums);
            mTvXbcPublishOrderBookedDriving.setText(entity.dispatch_book_nums);
            mTvXbcCharterMessage.setText(entity.lock);

            // The publish-order view gets the same dispatch_un_select_nums value as the
            // publish-unbook counter.
            mTvXBCPublishOrder.setText(entity.dispatch_un_select_nums);
            //notify
            HomeStatisticsListener listener = FragmentHostFinder.findHost(this, HomeStatisticsListener.class);
            if (listener != null) {
                listener.onStatisticsLoaded(entity);
            }
        }
    }

    /**
     * The requested time is captured by the callback and passed on, so the date label shows the
     * date the counts belong to.
     */
    private void loadScheduleStatistics(long time) {
        XbcClient.scheduleStatistics(time, new EntityObserver<ScheduleStatisticEntity>() {
            @Override
            protected void onGot(@Nullable ScheduleStatisticEntity entity, @Nullable String msg, int code) {
                if (entity != null) {
                    showScheduleStatistic(time, entity);
                } else {
                    LogUtils.logDebug(TAG, "querySchedule: " + msg);
                }
            }

            @Override
            protected void onFailed(String errMessage) {
                super.onFailed(errMessage);
                LogUtils.logDebug(TAG, "querySchedule: " + errMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Vehicle counters map by status number: 0 is vacancy, 1 not busy, 2 busy, 3 reserve, 4 repair
     * and 5 vacate. The date is stored last, together with the counts.
     */
    private void showScheduleStatistic(long time, @NonNull ScheduleStatisticEntity entity) {
        if (getActivity() != null) {
            mTvVehicleVacancy.setText(entity.cars_status0);
            mTvVehicleReserve.setText(entity.cars_status3);
            mTvVehicleNoBusy.setText(entity.cars_status1);
            mTvVehicleBusy.setText(entity.cars_status2);
            mTvVehicleVacate.setText(entity.cars_status5);
            mTvVehicleRepair.setText(entity.cars_status4);
            setSchedulerDate(time);
        }
    }

    /**
     * A null type opens the screen without a status filter argument; the click cases pass the
     * matching DriverStatusType.
     */
    private void openDriverSchedule(long time, @Nullable DriverStatusType type) {
        Context context = getContext();
        startActivity(DriverScheduleManageActivity.newIntent(context, time, type));
    }

    @Override
    public void updateCustomer(String phoneNumber, String plateNumber, String plateNickName) {
        openOrderAdd(phoneNumber, plateNumber, plateNickName);
    }

    /**
     * The date is stored before the reloads, so getSelectedDate already returns it while the
     * requests are in flight. Only the two date-bound loads rerun; the other counters do not
     * depend on the date.
     */
    private void onTimeSelected(@NonNull TimeItem time) {
        setSchedulerDate(time.getTime());
        loadScheduleStatistics(time.getTime());
        loadDriverCounts(time.getTime());
    }

    private void openVehicleSchedule(long time, @Nullable VehicleStatusType type) {
        Context context = getContext();
        startActivity(VehicleScheduleManageActivity.createIntent(context, time, type));
    }

    /**
     * Implemented by a host that wants taps on the mine entry; found with FragmentHostFinder on
     * each tap.
     */
    public interface HomeAsUpListener {

        /**
         * Receives the mFlMine view that was tapped.
         */
        void onHomeAsUpClicked(@NonNull View rootView);
    }

    public interface HomeStatisticsListener {
        /**
         * Called with each home statistics entity that arrives while the fragment is attached,
         * after its counters are shown.
         */
        void onStatisticsLoaded(@NonNull HomeStatisticsEntity entity);
    }
}
