/*
 * Binds views from a fragment's layout to fields on that fragment and sends their clicks to one
 * shared handler. The constructor searches the source view tree by resource id. It casts each view
 * it finds, stores it in the target fragment, and for clickable entries attaches a debouncing
 * listener that calls target.onViewClicked with the tapped view. It also keeps its own reference
 * to each view that got a listener. unbind undoes this: it nulls the fragment's view fields,
 * detaches the listeners it attached and drops its own references. The constructor must run first,
 * and unbind may run only once per instance.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

/**
 * One instance belongs to one fragment and one inflated view tree. It holds the fragment only
 * between construction and unbind, and it holds the clickable views until unbind detaches them.
 */
public class HomeVmFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. A null value is how unbind
     * recognises a binding that has already been cleared.
     */
    private HomeVmFragment target;

    /**
     * These hold each view that received a click listener, so unbind can still reach it after the
     * fragment's own fields are nulled. For views bound only for their click, with no fragment
     * field, these are the only references kept.
     */
    private View viewFlMine;
    private View viewTvCreateOrder;
    private View viewLlWaitNotice;
    private View viewLlTodoItem;
    private View viewLlAdditionFund;
    private View viewLlSeeScheduler;
    private View viewTvSchedulerDate;
    private View viewLlVehicleVacancy;
    private View viewLlVehicleReserve;
    private View viewLlVehicleNoBusy;
    private View viewLlVehicleBusy;
    private View viewLlVehicleVacate;
    private View viewLlVehicleRepair;
    private View viewLlOrderCraft;
    private View viewLlOrderUnSchedule;
    private View viewLlOrderScheduled;
    private View viewLlCustomerWaitReview;
    private View viewLlCustomerOnNotice;
    private View viewLlXbcFetchOrderUnquote;
    private View viewLlXbcFetchOrderBookedDriving;
    private View viewLlXbcPublishOrderUnbook;
    private View viewLlXbcPublishOrderBookedDriving;
    private View viewRlContactCustomerService;
    private View viewFlMsg;
    private View viewLlXbcPublishOrder;
    private View viewLlXbcCharterMessage;
    private View viewLlXbcPublishOrderBookedDriving1;
    private View viewLlXbcCharterMessage1;
    private View viewLlDispatch;
    private View viewLlTrip;
    private View viewLlClues;
    private View viewLlQuotation;
    private View viewLlContract;
    private View viewLlOrder;
    private View viewLlCharterOrder;
    private View viewLlCarteamOrder;
    private View viewLlOrderManager;
    private View viewXbcPublishBookedDrivingEntry;
    private View viewLlXbcClues3;
    /**
     * Holds the views bound by the id loop at the end of the constructor: sixteen entries, added
     * in array order. It is final, filled only during construction and emptied by unbind.
     */
    private final List<View> viewClickLoop = new ArrayList<View>();

    /**
     * source is the root that every lookup searches. Each lookup is required: if an id is absent,
     * the ButterKnife Utils helpers throw IllegalStateException with the quoted description, which
     * names the field or method involved. Fields assigned and listeners attached before such a
     * throw stay in place, because nothing here rolls them back.
     */
    public HomeVmFragment_ViewBinding(final HomeVmFragment target, View source) {
        this.target = target;

        // A scratch holder reused for every view that is both looked up and given a listener. Its
        // value is copied into a dedicated field before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. If the view with this
        // id is not a SwipeRefreshLayout (or subclass), binding fails with IllegalStateException
        // instead of a later ClassCastException.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mScvRoot = Utils.findRequiredViewAsType(source, R.id.scv_root, "field 'mScvRoot'", ScrollView.class);
        target.mIvMsgHint = Utils.findRequiredViewAsType(source, R.id.iv_msg_hint, "field 'mIvMsgHint'", ImageView.class);
        // Views that are both stored and clickable take two steps: one findRequiredView, then
        // castView on that same object. The fragment field, viewFlMine and the listener all
        // therefore refer to one View. The description names both the field and the method, so a
        // failure message shows which binding broke.
        view = Utils.findRequiredView(source, R.id.fl_mine, "field 'mFlMine' and method 'onViewClicked'");
        target.mFlMine = Utils.castView(view, R.id.fl_mine, "field 'mFlMine'", FrameLayout.class);
        viewFlMine = view;
        // The anonymous listener captures the final constructor parameter target, not this.target.
        // In ButterKnife the DebouncingOnClickListener gate is shared by all instances. After one
        // debounced click fires, clicks on any debounced view are ignored until the re-enable task
        // it posted runs on the main thread. For example, tapping fl_mine and then tv_create_order
        // before that task runs gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is the only argument, so it is the only thing that tells the
                // shared handler which entry was tapped.
                target.onViewClicked(v);
            }
        });
        // A TextView is made clickable here. View.setOnClickListener also marks the view
        // clickable, so the layout does not need to declare it clickable.
        view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'mTvCreateOrder' and method 'onViewClicked'");
        target.mTvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'mTvCreateOrder'", TextView.class);
        viewTvCreateOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are stored on the fragment but get no listener in this class.
        target.mTvThisMonthData = Utils.findRequiredViewAsType(source, R.id.tv_this_month_data, "field 'mTvThisMonthData'", TextView.class);
        target.mTvWaitNotice = Utils.findRequiredViewAsType(source, R.id.tv_wait_notice, "field 'mTvWaitNotice'", TextView.class);
        // From here through the customer and order sections, entries mostly come as a TextView
        // stored with findRequiredViewAsType followed by a LinearLayout that is stored and made
        // clickable. Both ids are required, so removing either from the layout makes construction
        // throw.
        view = Utils.findRequiredView(source, R.id.ll_wait_notice, "field 'mLlWaitNotice' and method 'onViewClicked'");
        target.mLlWaitNotice = Utils.castView(view, R.id.ll_wait_notice, "field 'mLlWaitNotice'", LinearLayout.class);
        viewLlWaitNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTodoItem = Utils.findRequiredViewAsType(source, R.id.tv_todo_item, "field 'mTvTodoItem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_todo_item, "field 'mLlTodoItem' and method 'onViewClicked'");
        target.mLlTodoItem = Utils.castView(view, R.id.ll_todo_item, "field 'mLlTodoItem'", LinearLayout.class);
        viewLlTodoItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAdditionFund = Utils.findRequiredViewAsType(source, R.id.tv_addition_fund, "field 'mTvAdditionFund'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_addition_fund, "field 'mLlAdditionFund' and method 'onViewClicked'");
        target.mLlAdditionFund = Utils.castView(view, R.id.ll_addition_fund, "field 'mLlAdditionFund'", LinearLayout.class);
        viewLlAdditionFund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Although the id and field carry an ll prefix, the cast target is FrameLayout. The view
        // with this id must be a FrameLayout or a subclass, or castView throws
        // IllegalStateException naming mLlSeeScheduler.
        view = Utils.findRequiredView(source, R.id.ll_seeScheduler, "field 'mLlSeeScheduler' and method 'onViewClicked'");
        target.mLlSeeScheduler = Utils.castView(view, R.id.ll_seeScheduler, "field 'mLlSeeScheduler'", FrameLayout.class);
        viewLlSeeScheduler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A TextView that is both stored on the fragment and routed to onViewClicked, unlike the
        // stored-only TextViews around it.
        view = Utils.findRequiredView(source, R.id.tv_scheduler_date, "field 'mTvSchedulerDate' and method 'onViewClicked'");
        target.mTvSchedulerDate = Utils.castView(view, R.id.tv_scheduler_date, "field 'mTvSchedulerDate'", TextView.class);
        viewTvSchedulerDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored only. Clicks on this container are not routed by this class.
        target.mLlScheduler = Utils.findRequiredViewAsType(source, R.id.ll_scheduler, "field 'mLlScheduler'", LinearLayout.class);
        target.mTvVehicleVacancy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vacancy, "field 'mTvVehicleVacancy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_vacancy, "field 'mLlVehicleVacancy' and method 'onViewClicked'");
        target.mLlVehicleVacancy = Utils.castView(view, R.id.ll_vehicle_vacancy, "field 'mLlVehicleVacancy'", LinearLayout.class);
        viewLlVehicleVacancy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleReserve = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_reserve, "field 'mTvVehicleReserve'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_reserve, "field 'mLlVehicleReserve' and method 'onViewClicked'");
        target.mLlVehicleReserve = Utils.castView(view, R.id.ll_vehicle_reserve, "field 'mLlVehicleReserve'", LinearLayout.class);
        viewLlVehicleReserve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleNoBusy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no_busy, "field 'mTvVehicleNoBusy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_no_busy, "field 'mLlVehicleNoBusy' and method 'onViewClicked'");
        target.mLlVehicleNoBusy = Utils.castView(view, R.id.ll_vehicle_no_busy, "field 'mLlVehicleNoBusy'", LinearLayout.class);
        viewLlVehicleNoBusy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleBusy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_busy, "field 'mTvVehicleBusy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_busy, "field 'mLlVehicleBusy' and method 'onViewClicked'");
        target.mLlVehicleBusy = Utils.castView(view, R.id.ll_vehicle_busy, "field 'mLlVehicleBusy'", LinearLayout.class);
        viewLlVehicleBusy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleVacate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vacate, "field 'mTvVehicleVacate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_vacate, "field 'mLlVehicleVacate' and method 'onViewClicked'");
        target.mLlVehicleVacate = Utils.castView(view, R.id.ll_vehicle_vacate, "field 'mLlVehicleVacate'", LinearLayout.class);
        viewLlVehicleVacate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleRepair = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_repair, "field 'mTvVehicleRepair'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vehicle_repair, "field 'mLlVehicleRepair' and method 'onViewClicked'");
        target.mLlVehicleRepair = Utils.castView(view, R.id.ll_vehicle_repair, "field 'mLlVehicleRepair'", LinearLayout.class);
        viewLlVehicleRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The order-count block follows the same pairing: a stored TextView, then a stored and
        // clickable LinearLayout, with each layout kept in its own view field for unbind.
        target.mTvOrderCraft = Utils.findRequiredViewAsType(source, R.id.tv_order_craft, "field 'mTvOrderCraft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_craft, "field 'mLlOrderCraft' and method 'onViewClicked'");
        target.mLlOrderCraft = Utils.castView(view, R.id.ll_order_craft, "field 'mLlOrderCraft'", LinearLayout.class);
        viewLlOrderCraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOrderUnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_order_un_schedule, "field 'mTvOrderUnSchedule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_un_schedule, "field 'mLlOrderUnSchedule' and method 'onViewClicked'");
        target.mLlOrderUnSchedule = Utils.castView(view, R.id.ll_order_un_schedule, "field 'mLlOrderUnSchedule'", LinearLayout.class);
        viewLlOrderUnSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOrderScheduled = Utils.findRequiredViewAsType(source, R.id.tv_order_scheduled, "field 'mTvOrderScheduled'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_scheduled, "field 'mLlOrderScheduled' and method 'onViewClicked'");
        target.mLlOrderScheduled = Utils.castView(view, R.id.ll_order_scheduled, "field 'mLlOrderScheduled'", LinearLayout.class);
        viewLlOrderScheduled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCustomerWaitReview = Utils.findRequiredViewAsType(source, R.id.tv_customer_wait_review, "field 'mTvCustomerWaitReview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_customer_wait_review, "field 'mLlCustomerWaitReview' and method 'onViewClicked'");
        target.mLlCustomerWaitReview = Utils.castView(view, R.id.ll_customer_wait_review, "field 'mLlCustomerWaitReview'", LinearLayout.class);
        viewLlCustomerWaitReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCustomerOnNotice = Utils.findRequiredViewAsType(source, R.id.tv_customer_on_notice, "field 'mTvCustomerOnNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_customer_on_notice, "field 'mLlCustomerOnNotice' and method 'onViewClicked'");
        target.mLlCustomerOnNotice = Utils.castView(view, R.id.ll_customer_on_notice, "field 'mLlCustomerOnNotice'", LinearLayout.class);
        viewLlCustomerOnNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource id carries an extra m_ segment that the field name lacks. The layout must
        // contain the id as written here; the field name has no effect on the lookup.
        target.mTvXbcFetchOrderUnquote = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_unquote, "field 'mTvXbcFetchOrderUnquote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_m_xbc_fetch_order_unquote, "field 'mLlXbcFetchOrderUnquote' and method 'onViewClicked'");
        target.mLlXbcFetchOrderUnquote = Utils.castView(view, R.id.ll_m_xbc_fetch_order_unquote, "field 'mLlXbcFetchOrderUnquote'", LinearLayout.class);
        viewLlXbcFetchOrderUnquote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvXbcFetchOrderBookedDriving = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_booked_driving, "field 'mTvXbcFetchOrderBookedDriving'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_m_xbc_fetch_order_booked_driving, "field 'mLlXbcFetchOrderBookedDriving' and method 'onViewClicked'");
        target.mLlXbcFetchOrderBookedDriving = Utils.castView(view, R.id.ll_m_xbc_fetch_order_booked_driving, "field 'mLlXbcFetchOrderBookedDriving'", LinearLayout.class);
        viewLlXbcFetchOrderBookedDriving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvXbcPublishOrderUnbook = Utils.findRequiredViewAsType(source, R.id.tv_xbc_publish_order_unbook, "field 'mTvXbcPublishOrderUnbook'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_m_xbc_publish_order_unbook, "field 'mLlXbcPublishOrderUnbook' and method 'onViewClicked'");
        target.mLlXbcPublishOrderUnbook = Utils.castView(view, R.id.ll_m_xbc_publish_order_unbook, "field 'mLlXbcPublishOrderUnbook'", LinearLayout.class);
        viewLlXbcPublishOrderUnbook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvXbcPublishOrderBookedDriving = Utils.findRequiredViewAsType(source, R.id.tv_xbc_publish_order_booked_driving, "field 'mTvXbcPublishOrderBookedDriving'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_m_xbc_publish_order_booked_driving, "field 'mLlXbcPublishOrderBookedDriving' and method 'onViewClicked'");
        target.mLlXbcPublishOrderBookedDriving = Utils.castView(view, R.id.ll_m_xbc_publish_order_booked_driving, "field 'mLlXbcPublishOrderBookedDriving'", LinearLayout.class);
        viewLlXbcPublishOrderBookedDriving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Six stored-only views. They get no listeners, so unbind only nulls their fragment fields
        // and has nothing to detach.
        target.mLlDriverSchedulerInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_scheduler_info, "field 'mLlDriverSchedulerInfo'", LinearLayout.class);
        target.mLlVehicleSchedulerInfo = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_scheduler_info, "field 'mLlVehicleSchedulerInfo'", LinearLayout.class);
        target.mTvXBCTrusteeshipIneffective = Utils.findRequiredViewAsType(source, R.id.tv_xbc_trusteeship_ineffective, "field 'mTvXBCTrusteeshipIneffective'", TextView.class);
        target.mTvXBCTrusteeshipEffective = Utils.findRequiredViewAsType(source, R.id.tv_xbc_trusteeship_effective, "field 'mTvXBCTrusteeshipEffective'", TextView.class);
        target.mTvXBCTrusteeshipIneffective1 = Utils.findRequiredViewAsType(source, R.id.tv_xbc_trusteeship_ineffective1, "field 'mTvXBCTrusteeshipIneffective1'", TextView.class);
        target.mTvXBCTrusteeshipEffective1 = Utils.findRequiredViewAsType(source, R.id.tv_xbc_trusteeship_effective1, "field 'mTvXBCTrusteeshipEffective1'", TextView.class);
        // The RadioGroup is bound as a field only. No checked-change listener is attached in this
        // class.
        target.rgScheduler = Utils.findRequiredViewAsType(source, R.id.rg_scheduler, "field 'rgScheduler'", RadioGroup.class);
        // Stored as a RelativeLayout and made clickable. castView throws if the view with this id
        // is of another layout class.
        view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "field 'mRlContactCustomerService' and method 'onViewClicked'");
        target.mRlContactCustomerService = Utils.castView(view, R.id.rl_contact_customer_service, "field 'mRlContactCustomerService'", RelativeLayout.class);
        viewRlContactCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // More display-only views, stored on the fragment with no listener.
        target.mLlHomePrice = Utils.findRequiredViewAsType(source, R.id.ll_home_price, "field 'mLlHomePrice'", LinearLayout.class);
        target.mLlTrustee = Utils.findRequiredViewAsType(source, R.id.ll_trustee, "field 'mLlTrustee'", LinearLayout.class);
        target.mTvDriverVacancy = Utils.findRequiredViewAsType(source, R.id.tv_driver_vacancy, "field 'mTvDriverVacancy'", TextView.class);
        target.mTvDriverBusy = Utils.findRequiredViewAsType(source, R.id.tv_driver_busy, "field 'mTvDriverBusy'", TextView.class);
        target.mTvDriverNoBusy = Utils.findRequiredViewAsType(source, R.id.tv_driver_no_busy, "field 'mTvDriverNoBusy'", TextView.class);
        target.mTvDriverVacate = Utils.findRequiredViewAsType(source, R.id.tv_driver_vacate, "field 'mTvDriverVacate'", TextView.class);
        target.mTvReturnVisitTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_title, "field 'mTvReturnVisitTitle'", TextView.class);
        target.mTvCustomerModel = Utils.findRequiredViewAsType(source, R.id.tv_customer_model, "field 'mTvCustomerModel'", TextView.class);
        target.mTvReturnVisitSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_sub_title, "field 'mTvReturnVisitSubTitle'", TextView.class);
        target.mLlXBCDispatch = Utils.findRequiredViewAsType(source, R.id.ll_xbc_dispatch, "field 'mLlXBCDispatch'", LinearLayout.class);
        target.mTvXBCPublishOrder = Utils.findRequiredViewAsType(source, R.id.tv_xbc_publish_order, "field 'mTvXBCPublishOrder'", TextView.class);
        target.mTvXbcCharterMessage = Utils.findRequiredViewAsType(source, R.id.tv_xbc_charter_message, "field 'mTvXbcCharterMessage'", TextView.class);
        target.mLlXBCClues = Utils.findRequiredViewAsType(source, R.id.ll_xbc_clues, "field 'mLlXBCClues'", LinearLayout.class);
        // From here on, views are bound for their click only. The description names just the
        // method, no fragment field is assigned, and the view field in this class is the only
        // reference unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onViewClicked'");
        viewFlMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicking this entry reaches onViewClicked with the view found under
        // ll_xbc_publish_order.
        view = Utils.findRequiredView(source, R.id.ll_xbc_publish_order, "method 'onViewClicked'");
        viewLlXbcPublishOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xbc_charter_message, "method 'onViewClicked'");
        viewLlXbcCharterMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ids ending in 1 are separate layout entries from the similarly named ones above.
        // Each needs its own lookup and its own field.
        view = Utils.findRequiredView(source, R.id.ll_xbc_publish_order_booked_driving1, "method 'onViewClicked'");
        viewLlXbcPublishOrderBookedDriving1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xbc_charter_message1, "method 'onViewClicked'");
        viewLlXbcCharterMessage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The block from ll_dispatch to ll_order_manager binds nine entries one by one, each with
        // a field kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_dispatch, "method 'onViewClicked'");
        viewLlDispatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_trip, "method 'onViewClicked'");
        viewLlTrip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clues, "method 'onViewClicked'");
        viewLlClues = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quotation, "method 'onViewClicked'");
        viewLlQuotation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
        viewLlContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        viewLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_charter_order, "method 'onViewClicked'");
        viewLlCharterOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_carteam_order, "method 'onViewClicked'");
        viewLlCarteamOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_manager, "method 'onViewClicked'");
        viewLlOrderManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This looks up the same id as viewLlXbcPublishOrder, so both fields hold one View. A View
        // keeps a single click listener, so this registration replaces the one set above; both
        // listeners call the same handler.
        view = Utils.findRequiredView(source, R.id.ll_xbc_publish_order, "method 'onViewClicked'");
        viewXbcPublishBookedDrivingEntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Sixteen ids are bound in array order, each given its own listener instance. If one id is
        // missing, the lookup throws at that point, and the ids after it in the array are never
        // bound.
        for (int id : new int[]{R.id.ll_contact_customer, R.id.ll_xbc_clue, R.id.ll_circle_friends, R.id.ll_driver_vacancy,
                R.id.ll_driver_busy, R.id.ll_driver_no_busy, R.id.ll_driver_vacate, R.id.ll_m_xbc_give_order,
                R.id.ll_xbc_trusteeship_effective, R.id.ll_xbc_trusteeship_effective_1, R.id.ll_xbc_trusteeship_ineffective,
                R.id.ll_xbc_trusteeship_ineffective_1, R.id.ll_super_cheap, R.id.ll_mp_scheduler, R.id.ll_smallapp,
                R.id.ll_suggestion_feedback}) {
            // The description names only the method, because these views get no fragment field.
            view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            // The view is recorded before its listener is set, so the list matches the set of
            // views this loop has touched.
            viewClickLoop.add(view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // Bound after the loop, so a missing id in the loop array prevents this lookup from
        // running at all.
        view = Utils.findRequiredView(source, R.id.ll_xbc_clues3, "method 'onViewClicked'");
        viewLlXbcClues3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Called once the fragment no longer needs its view tree. A second call throws, because
     * this.target is already null.
     */
    @Override
    public void unbind() {
        // The field is copied to a local and then cleared before any other work. Any later call
        // sees null and throws "Bindings already cleared.", even if something below had failed
        // partway through.
        HomeVmFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields lets it stop holding views from the old layout.
        // Fragment code that reads any of these fields after unbind gets null rather than a stale
        // view.
        target.mSwipeRefreshLayout = null;
        target.mScvRoot = null;
        target.mIvMsgHint = null;
        target.mFlMine = null;
        target.mTvCreateOrder = null;
        target.mTvThisMonthData = null;
        target.mTvWaitNotice = null;
        target.mLlWaitNotice = null;
        target.mTvTodoItem = null;
        target.mLlTodoItem = null;
        target.mTvAdditionFund = null;
        target.mLlAdditionFund = null;
        target.mLlSeeScheduler = null;
        target.mTvSchedulerDate = null;
        target.mLlScheduler = null;
        target.mTvVehicleVacancy = null;
        target.mLlVehicleVacancy = null;
        target.mTvVehicleReserve = null;
        target.mLlVehicleReserve = null;
        target.mTvVehicleNoBusy = null;
        target.mLlVehicleNoBusy = null;
        target.mTvVehicleBusy = null;
        target.mLlVehicleBusy = null;
        target.mTvVehicleVacate = null;
        target.mLlVehicleVacate = null;
        target.mTvVehicleRepair = null;
        target.mLlVehicleRepair = null;
        target.mTvOrderCraft = null;
        target.mLlOrderCraft = null;
        target.mTvOrderUnSchedule = null;
        target.mLlOrderUnSchedule = null;
        target.mTvOrderScheduled = null;
        target.mLlOrderScheduled = null;
        target.mTvCustomerWaitReview = null;
        target.mLlCustomerWaitReview = null;
        target.mTvCustomerOnNotice = null;
        target.mLlCustomerOnNotice = null;
        target.mTvXbcFetchOrderUnquote = null;
        target.mLlXbcFetchOrderUnquote = null;
        target.mTvXbcFetchOrderBookedDriving = null;
        target.mLlXbcFetchOrderBookedDriving = null;
        target.mTvXbcPublishOrderUnbook = null;
        target.mLlXbcPublishOrderUnbook = null;
        target.mTvXbcPublishOrderBookedDriving = null;
        target.mLlXbcPublishOrderBookedDriving = null;
        target.mLlDriverSchedulerInfo = null;
        target.mLlVehicleSchedulerInfo = null;
        target.mTvXBCTrusteeshipIneffective = null;
        target.mTvXBCTrusteeshipEffective = null;
        target.mTvXBCTrusteeshipIneffective1 = null;
        target.mTvXBCTrusteeshipEffective1 = null;
        target.rgScheduler = null;
        target.mRlContactCustomerService = null;
        target.mLlHomePrice = null;
        target.mLlTrustee = null;
        target.mTvDriverVacancy = null;
        target.mTvDriverBusy = null;
        target.mTvDriverNoBusy = null;
        target.mTvDriverVacate = null;
        target.mTvReturnVisitTitle = null;
        target.mTvCustomerModel = null;
        target.mTvReturnVisitSubTitle = null;
        target.mLlXBCDispatch = null;
        target.mTvXBCPublishOrder = null;
        target.mTvXbcCharterMessage = null;
        target.mLlXBCClues = null;

        // The listeners reach the fragment through the captured constructor parameter, not through
        // this.target, so clearing the field above does not stop them. Only removing each listener
        // here cuts the link from the view back to the fragment.
        viewFlMine.setOnClickListener(null);
        viewFlMine = null;
        viewTvCreateOrder.setOnClickListener(null);
        viewTvCreateOrder = null;
        viewLlWaitNotice.setOnClickListener(null);
        viewLlWaitNotice = null;
        viewLlTodoItem.setOnClickListener(null);
        viewLlTodoItem = null;
        viewLlAdditionFund.setOnClickListener(null);
        viewLlAdditionFund = null;
        viewLlSeeScheduler.setOnClickListener(null);
        viewLlSeeScheduler = null;
        viewTvSchedulerDate.setOnClickListener(null);
        viewTvSchedulerDate = null;
        viewLlVehicleVacancy.setOnClickListener(null);
        viewLlVehicleVacancy = null;
        viewLlVehicleReserve.setOnClickListener(null);
        viewLlVehicleReserve = null;
        viewLlVehicleNoBusy.setOnClickListener(null);
        viewLlVehicleNoBusy = null;
        viewLlVehicleBusy.setOnClickListener(null);
        viewLlVehicleBusy = null;
        viewLlVehicleVacate.setOnClickListener(null);
        viewLlVehicleVacate = null;
        viewLlVehicleRepair.setOnClickListener(null);
        viewLlVehicleRepair = null;
        viewLlOrderCraft.setOnClickListener(null);
        viewLlOrderCraft = null;
        viewLlOrderUnSchedule.setOnClickListener(null);
        viewLlOrderUnSchedule = null;
        viewLlOrderScheduled.setOnClickListener(null);
        viewLlOrderScheduled = null;
        viewLlCustomerWaitReview.setOnClickListener(null);
        viewLlCustomerWaitReview = null;
        viewLlCustomerOnNotice.setOnClickListener(null);
        viewLlCustomerOnNotice = null;
        viewLlXbcFetchOrderUnquote.setOnClickListener(null);
        viewLlXbcFetchOrderUnquote = null;
        viewLlXbcFetchOrderBookedDriving.setOnClickListener(null);
        viewLlXbcFetchOrderBookedDriving = null;
        viewLlXbcPublishOrderUnbook.setOnClickListener(null);
        viewLlXbcPublishOrderUnbook = null;
        viewLlXbcPublishOrderBookedDriving.setOnClickListener(null);
        viewLlXbcPublishOrderBookedDriving = null;
        viewRlContactCustomerService.setOnClickListener(null);
        viewRlContactCustomerService = null;
        // These views have no fragment field, so these fields are the only handles for detaching
        // their listeners.
        viewFlMsg.setOnClickListener(null);
        viewFlMsg = null;
        viewLlXbcPublishOrder.setOnClickListener(null);
        viewLlXbcPublishOrder = null;
        viewLlXbcCharterMessage.setOnClickListener(null);
        viewLlXbcCharterMessage = null;
        viewLlXbcPublishOrderBookedDriving1.setOnClickListener(null);
        viewLlXbcPublishOrderBookedDriving1 = null;
        viewLlXbcCharterMessage1.setOnClickListener(null);
        viewLlXbcCharterMessage1 = null;
        viewLlDispatch.setOnClickListener(null);
        viewLlDispatch = null;
        viewLlTrip.setOnClickListener(null);
        viewLlTrip = null;
        viewLlClues.setOnClickListener(null);
        viewLlClues = null;
        viewLlQuotation.setOnClickListener(null);
        viewLlQuotation = null;
        viewLlContract.setOnClickListener(null);
        viewLlContract = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewLlCharterOrder.setOnClickListener(null);
        viewLlCharterOrder = null;
        viewLlCarteamOrder.setOnClickListener(null);
        viewLlCarteamOrder = null;
        viewLlOrderManager.setOnClickListener(null);
        viewLlOrderManager = null;
        // This field refers to the same View as viewLlXbcPublishOrder, so this clears that view's
        // listener a second time, which leaves it null as before.
        viewXbcPublishBookedDrivingEntry.setOnClickListener(null);
        viewXbcPublishBookedDrivingEntry = null;
        viewLlXbcClues3.setOnClickListener(null);
        viewLlXbcClues3 = null;
        // Detaches the listeners from the sixteen views bound by the constructor's id loop.
        for (View v : viewClickLoop) {
            v.setOnClickListener(null);
        }
        // The list is final and cannot be set to null, so clearing it is how this binding lets go
        // of those views.
        viewClickLoop.clear();
    }
}
