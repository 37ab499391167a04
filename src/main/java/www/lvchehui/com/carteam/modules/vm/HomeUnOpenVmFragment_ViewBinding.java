/*
 * Wires HomeUnOpenVmFragment to an inflated view tree. The constructor looks up 21 required views
 * by id in source, casts each one to its declared type and stores it in the matching field of the
 * fragment. It also attaches a debouncing click listener to 28 more views, and every listener
 * calls the same target.onViewClicked(v). Fourteen of those views are kept in their own fields and
 * fourteen in loopViews, so unbind can detach all listeners. unbind nulls the fragment's fields
 * and listeners and may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.cardview.CardView;

public class HomeUnOpenVmFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null on unbind, and that null value is how a second
     * unbind is detected.
     */
    private HomeUnOpenVmFragment target;

    /**
     * The single clickable views are held only so unbind can remove their listeners; the fragment
     * does not see these fields.
     */
    private View view2131297557;
    private View view2131297144;
    private View view2131299011;
    private View view2131297555;
    private View view2131297554;
    private View view2131297549;
    private View view2131297552;
    private View view2131297474;
    private View view2131297569;
    private View view2131297570;
    private View view2131297567;
    private View view2131297568;
    private View view2131297558;
    private View view2131297571;
    /**
     * Clickable views bound in the loop below. They have no field of their own, so this list is
     * the only handle unbind has to clear their listeners.
     */
    private final List<View> loopViews = new ArrayList<>();

    /**
     * source must already hold every id named here. findRequiredView fails with an exception that
     * quotes the description string when an id is absent, so a layout edit that removes one of
     * these views breaks binding at once.
     */
    public HomeUnOpenVmFragment_ViewBinding(final HomeUnOpenVmFragment target, View source) {
        this.target = target;

        // The text in quotes only labels the field in the error when the view is missing or of the
        // wrong type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'",
                SwipeRefreshLayout.class);
        target.mScvRoot = Utils.findRequiredViewAsType(source, R.id.scv_root, "field 'mScvRoot'", NestedScrollView.class);
        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        target.mTvFleetName = Utils.findRequiredViewAsType(source, R.id.tv_fleet_name, "field 'mTvFleetName'", TextView.class);
        target.mTvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
        target.mTvXbcGrade = Utils.findRequiredViewAsType(source, R.id.tv_xbc_grade, "field 'mTvXbcGrade'", TextView.class);
        target.mTvCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_value, "field 'mTvCreditValue'", TextView.class);
        target.mTvXbcFetchOrderUnQuote = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_unquote, "field 'mTvXbcFetchOrderUnQuote'",
                TextView.class);
        target.mTvXbcFetchOrderUnbooked = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_unbooked, "field 'mTvXbcFetchOrderUnbooked'",
                TextView.class);
        target.mTvXbcFetchOrderBooked = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_booked, "field 'mTvXbcFetchOrderBooked'",
                TextView.class);
        target.mTvXbcFetchOrderDriving = Utils.findRequiredViewAsType(source, R.id.tv_xbc_fetch_order_driving, "field 'mTvXbcFetchOrderDriving'",
                TextView.class);
        // These three cards use this package's own CardView, so the layout must declare that class
        // for the cast to succeed.
        target.mCvTrustee = Utils.findRequiredViewAsType(source, R.id.cvTrustee, "field 'mCvTrustee'", CardView.class);
        target.mCvPrice = Utils.findRequiredViewAsType(source, R.id.cvPrice, "field 'mCvPrice'", CardView.class);
        target.mTvXBCTrusteeshipIneffective = Utils.findRequiredViewAsType(source, R.id.tvXBCTrusteeshipIneffective, "field 'mTvXBCTrusteeshipIneffective'",
                TextView.class);
        target.mTvXBCTrusteeshipEffective = Utils.findRequiredViewAsType(source, R.id.tvXBCTrusteeshipEffective, "field 'mTvXBCTrusteeshipEffective'",
                TextView.class);
        target.mTvXBCTrusteeshipIneffective1 = Utils.findRequiredViewAsType(source, R.id.tvXBCTrusteeshipIneffective1,
                "field 'mTvXBCTrusteeshipIneffective1'", TextView.class);
        target.mTvXBCTrusteeshipEffective1 = Utils.findRequiredViewAsType(source, R.id.tvXBCTrusteeshipEffective1, "field 'mTvXBCTrusteeshipEffective1'",
                TextView.class);
        // The tools menu list is bound as a view only; its adapter and layout manager are not set
        // here.
        target.mRvToolsMenu = Utils.findRequiredViewAsType(source, R.id.rv_tools_menu, "field 'mRvToolsMenu'", RecyclerView.class);
        target.mCvClues = Utils.findRequiredViewAsType(source, R.id.cvClues, "field 'mCvClues'", CardView.class);
        target.mTvXBCLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tvXBCLeaveMessage, "field 'mTvXBCLeaveMessage'", TextView.class);
        target.mTvXBCUnlocked = Utils.findRequiredViewAsType(source, R.id.tvXBCUnlocked, "field 'mTvXBCUnlocked'", TextView.class);
        // Each listener is a DebouncingOnClickListener, which drops a click that arrives while an
        // earlier one is still being handled, so a fast double tap calls onViewClicked only once.
        view2131297557 = Utils.findRequiredView(source, R.id.ll_xbc_fetch_order_booked, "method 'onViewClicked'");
        view2131297557.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 28 click listeners call this one method with the clicked View, so the
                // fragment can tell the sources apart only by that view.
                target.onViewClicked(v);
            }
        });
        view2131297144 = Utils.findRequiredView(source, R.id.ll_xbc_fetch_order_driving, "method 'onViewClicked'");
        view2131297144.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131299011 = Utils.findRequiredView(source, R.id.ll_xbc_fetch_order_unbooked, "method 'onViewClicked'");
        view2131299011.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each order state can be clicked through its ll_, group_ and layout_ views, and all of
        // them reach the same handler.
        view2131297555 = Utils.findRequiredView(source, R.id.group_fetch_order_booked, "method 'onViewClicked'");
        view2131297555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297554 = Utils.findRequiredView(source, R.id.group_fetch_order_driving, "method 'onViewClicked'");
        view2131297554.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297549 = Utils.findRequiredView(source, R.id.group_fetch_order_unbooked, "method 'onViewClicked'");
        view2131297549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297552 = Utils.findRequiredView(source, R.id.group_fetch_order_unquote, "method 'onViewClicked'");
        view2131297552.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297474 = Utils.findRequiredView(source, R.id.group_drive_car_manager, "method 'onViewClicked'");
        view2131297474.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The trusteeship and quotation groups each have a separate view for the not-yet-effective
        // entry and for the manager entry.
        view2131297569 = Utils.findRequiredView(source, R.id.group_xbc_trusteeship_ineffective, "method 'onViewClicked'");
        view2131297569.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297570 = Utils.findRequiredView(source, R.id.group_xbc_trusteeship_manager, "method 'onViewClicked'");
        view2131297570.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297567 = Utils.findRequiredView(source, R.id.group_xbc_quotation_ineffective, "method 'onViewClicked'");
        view2131297567.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297568 = Utils.findRequiredView(source, R.id.group_xbc_quotation_manager, "method 'onViewClicked'");
        view2131297568.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297558 = Utils.findRequiredView(source, R.id.group_order_manager, "method 'onViewClicked'");
        view2131297558.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297571 = Utils.findRequiredView(source, R.id.group_xbc_unlocked_manager, "method 'onViewClicked'");
        view2131297571.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids bound without fields. Adding an id to this array wires it to onViewClicked and to
        // unbind with no other change.
        for (int id : new int[]{R.id.layout_xbc_grade, R.id.layout_credit_value, R.id.tv_online_service,
                R.id.layout_xbc_fetch_order_unquote, R.id.layout_xbc_fetch_order_unbooked, R.id.layout_xbc_fetch_order_booked,
                R.id.layout_xbc_fetch_order_driving, R.id.layout_super_cheap, R.id.layout_xbc_trusteeship_ineffective,
                R.id.layout_xbc_trusteeship_ineffective1, R.id.layout_xbc_trusteeship_effective,
                R.id.layout_xbc_trusteeship_effective1, R.id.layout_xbc_leave_message, R.id.layout_xbc_unlocked}) {
            View loopView = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            // The view is stored before its listener is set, so unbind clears it even though no
            // field refers to it.
            loopViews.add(loopView);
            loopView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        HomeUnOpenVmFragment target = this.target;
        // A second unbind, or one after the target was cleared, throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails at the check above.
        this.target = null;

        // Nulling the fields lets the fragment drop the old view tree, for example after its view
        // is destroyed.
        target.mSwipeRefreshLayout = null;
        target.mScvRoot = null;
        target.mCivAvatar = null;
        target.mTvFleetName = null;
        target.mTvNamePhone = null;
        target.mTvXbcGrade = null;
        target.mTvCreditValue = null;
        target.mTvXbcFetchOrderUnQuote = null;
        target.mTvXbcFetchOrderUnbooked = null;
        target.mTvXbcFetchOrderBooked = null;
        target.mTvXbcFetchOrderDriving = null;
        target.mCvTrustee = null;
        target.mCvPrice = null;
        target.mTvXBCTrusteeshipIneffective = null;
        target.mTvXBCTrusteeshipEffective = null;
        target.mTvXBCTrusteeshipIneffective1 = null;
        target.mTvXBCTrusteeshipEffective1 = null;
        target.mRvToolsMenu = null;
        target.mCvClues = null;
        target.mTvXBCLeaveMessage = null;
        target.mTvXBCUnlocked = null;

        // Each listener is removed before its field is nulled, so the views no longer hold
        // callbacks into the fragment.
        view2131297557.setOnClickListener(null);
        view2131297557 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131299011.setOnClickListener(null);
        view2131299011 = null;
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131297552.setOnClickListener(null);
        view2131297552 = null;
        view2131297474.setOnClickListener(null);
        view2131297474 = null;
        view2131297569.setOnClickListener(null);
        view2131297569 = null;
        view2131297570.setOnClickListener(null);
        view2131297570 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297558.setOnClickListener(null);
        view2131297558 = null;
        view2131297571.setOnClickListener(null);
        view2131297571 = null;
        for (View loopView : loopViews) {
            loopView.setOnClickListener(null);
        }
        // The list is emptied as well as the listeners removed, so it keeps no views after unbind.
        loopViews.clear();
    }
}
