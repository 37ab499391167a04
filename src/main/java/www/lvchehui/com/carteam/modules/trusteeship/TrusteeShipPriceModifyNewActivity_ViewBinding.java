/*
 * Connects the trusteeship price-modify activity to its inflated layout through ButterKnife. The
 * constructor looks up each required view under source by resource id, casts it and stores it into
 * a field of the activity. For clickable views it also attaches a debouncing listener that
 * forwards every click to the activity's single onViewClicked method. Each clickable view is also
 * kept in a private field of this binding so unbind can later detach its listener. Construct once
 * after the layout exists, and call unbind once when the views are no longer needed; the base
 * binding runs first on construction and last on unbind.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * Extends the base activity binding so that the views declared by the base activity are bound by
 * the superclass, while this class binds only the price-section views. Keep the super calls at the
 * start of the constructor and the end of unbind so the base work wraps this class's work.
 */
public class TrusteeShipPriceModifyNewActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call, so nothing else should clear it.
     */
    private TrusteeShipPriceModifyNewActivity target;

    /**
     * One field per view that received a click listener, so unbind can remove exactly those
     * listeners. Each of these views is also stored into a matching field of the activity.
     */
    private View viewHintOneWay;
    private View viewOneWayModify;
    private View viewOneWaySet;
    private View viewHintDayReturn;
    private View viewDayReturnModify;
    private View viewDayReturnSet;
    private View viewHintNextDayReturn;
    private View viewNextDayReturnModify;
    private View viewNextDayReturnSet;
    private View viewHintFullDay;
    private View viewFullDayModify;
    private View viewFullDaySet;
    private View viewHintOverTime;
    private View viewOverTimeModify;
    private View viewOverTimeSet;
    private View viewHintRoadBridge;
    private View viewRoadBridgeModify;
    private View viewRoadBridgeSet;
    private View viewHintOverKiloMeter;
    /**
     * Only the six money views of the over-kilometre table get listeners; the matching distance
     * labels are bound as plain fields without one.
     */
    private View viewOverKiloMeterMoney1;
    private View viewOverKiloMeterMoney2;
    private View viewOverKiloMeterMoney3;
    private View viewOverKiloMeterMoney4;
    private View viewOverKiloMeterMoney5;
    private View viewOverKiloMeterMoney6;
    private View viewHintVehicleAdress;
    private View viewHintEmptyDrive;
    private View viewEmptyDriveModify;
    private View viewEmptyDriveSet;
    // Views bound only for their click handler, without a field in the activity
    private View firstClickOnlyView;
    private View secondClickOnlyView;
    private View thirdClickOnlyView;

    /**
     * Precondition: source must contain every id looked up below. The first missing id or wrong
     * widget type throws, leaving the activity with only the fields assigned before that point and
     * this binding never returned.
     */
    public TrusteeShipPriceModifyNewActivity_ViewBinding(final TrusteeShipPriceModifyNewActivity target, View source) {
        // Binds the base activity's views before any of this class's fields are touched, mirroring
        // unbind, which calls super last.
        super(target, source);

        // Stored before any lookup so the field is set even if a later lookup throws; unbind
        // relies on it being non-null.
        this.target = target;

        // A single local is reused for each lookup. It is reassigned, so the listeners below
        // cannot capture it and instead receive the clicked view as their argument.
        View view;
        // The description string only feeds the error message if the id is not found; the lookup
        // result does not depend on it.
        view = Utils.findRequiredView(source, R.id.mTV_hint_oneWay, "field 'mTVHintOneWay' and method 'onViewClicked'");
        // castView checks the found view against TextView; a layout that uses another widget type
        // for this id fails here with the field name in the message.
        target.mTVHintOneWay = Utils.castView(view, R.id.mTV_hint_oneWay, "field 'mTVHintOneWay'", TextView.class);
        // Kept so unbind can clear the listener attached on the next lines without looking the
        // view up again.
        viewHintOneWay = view;
        // Each debouncing listener shares one static enabled flag that is reset by a runnable
        // posted to the main thread. A click on any debounced view therefore drops further clicks
        // on all of them until that runnable runs, which stops double taps from firing
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view routes to the same handler with itself as the argument, so
                // the activity has to tell sources apart from that argument.
                target.onViewClicked(clicked);
            }
        });
        // The clickable row is cast to LinearLayout; the TextView inside it (mTv_oneWay_modify) is
        // bound separately below without a listener, so taps on it reach the row's listener.
        view = Utils.findRequiredView(source, R.id.mLl_oneWay_modify, "field 'mLlOneWayModify' and method 'onViewClicked'");
        target.mLlOneWayModify = Utils.castView(view, R.id.mLl_oneWay_modify, "field 'mLlOneWayModify'", LinearLayout.class);
        viewOneWayModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast in one call. It is used for
        // display-only views that need no listener and so no binding field.
        target.mTvOneWayModify = Utils.findRequiredViewAsType(source, R.id.mTv_oneWay_modify, "field 'mTvOneWayModify'", TextView.class);
        target.mTvOneWayMoney = Utils.findRequiredViewAsType(source, R.id.mTv_oneWay_money, "field 'mTvOneWayMoney'", TextView.class);
        // The set text is clickable on its own, separately from the modify row above, and both
        // forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.mTv_oneWay_set, "field 'mTvOneWaySet' and method 'onViewClicked'");
        target.mTvOneWaySet = Utils.castView(view, R.id.mTv_oneWay_set, "field 'mTvOneWaySet'", TextView.class);
        viewOneWaySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The day-return section repeats the one-way pattern of hint, modify row and set text, but
        // binds three display views instead of two.
        view = Utils.findRequiredView(source, R.id.mTV_hint_dayReturn, "field 'mTVHintDayReturn' and method 'onViewClicked'");
        target.mTVHintDayReturn = Utils.castView(view, R.id.mTV_hint_dayReturn, "field 'mTVHintDayReturn'", TextView.class);
        viewHintDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLl_dayReturn_modify, "field 'mLlDayReturnModify' and method 'onViewClicked'");
        target.mLlDayReturnModify = Utils.castView(view, R.id.mLl_dayReturn_modify, "field 'mLlDayReturnModify'", LinearLayout.class);
        viewDayReturnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvDayReturnModify = Utils.findRequiredViewAsType(source, R.id.mTv_dayReturn_modify, "field 'mTvDayReturnModify'", TextView.class);
        // Rate view found only in the day-return, next-day-return and full-day sections; the
        // one-way, overtime, road-bridge and empty-drive sections bind no rate field.
        target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.mTv_dayReturn_rate, "field 'mTvDayReturnRate'", TextView.class);
        target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.mTv_dayReturn_money, "field 'mTvDayReturnMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_dayReturn_set, "field 'mTvDayReturnSet' and method 'onViewClicked'");
        target.mTvDayReturnSet = Utils.castView(view, R.id.mTv_dayReturn_set, "field 'mTvDayReturnSet'", TextView.class);
        viewDayReturnSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Next-day-return section: same six bindings in the same order as the day-return section
        // above.
        view = Utils.findRequiredView(source, R.id.mTV_hint_nextDayReturn, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
        target.mTVHintNextDayReturn = Utils.castView(view, R.id.mTV_hint_nextDayReturn, "field 'mTVHintNextDayReturn'", TextView.class);
        viewHintNextDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLl_nextDayReturn_modify, "field 'mLlNextDayReturnModify' and method 'onViewClicked'");
        target.mLlNextDayReturnModify = Utils.castView(view, R.id.mLl_nextDayReturn_modify, "field 'mLlNextDayReturnModify'", LinearLayout.class);
        viewNextDayReturnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvNextDayReturnModify = Utils.findRequiredViewAsType(source, R.id.mTv_nextDayReturn_modify, "field 'mTvNextDayReturnModify'", TextView.class);
        target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.mTv_nextDayReturn_rate, "field 'mTvNextDayReturnRate'", TextView.class);
        target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.mTv_nextDayReturn_money, "field 'mTvNextDayReturnMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_nextDayReturn_set, "field 'mTvNextDayReturnSet' and method 'onViewClicked'");
        target.mTvNextDayReturnSet = Utils.castView(view, R.id.mTv_nextDayReturn_set, "field 'mTvNextDayReturnSet'", TextView.class);
        viewNextDayReturnSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Full-day section: hint, modify row, modify text, rate, money and set, matching the two
        // return sections.
        view = Utils.findRequiredView(source, R.id.mTV_hint_fullDay, "field 'mTVHintFullDay' and method 'onViewClicked'");
        target.mTVHintFullDay = Utils.castView(view, R.id.mTV_hint_fullDay, "field 'mTVHintFullDay'", TextView.class);
        viewHintFullDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLl_fullDay_modify, "field 'mLlFullDayModify' and method 'onViewClicked'");
        target.mLlFullDayModify = Utils.castView(view, R.id.mLl_fullDay_modify, "field 'mLlFullDayModify'", LinearLayout.class);
        viewFullDayModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvFullDayModify = Utils.findRequiredViewAsType(source, R.id.mTv_fullDay_modify, "field 'mTvFullDayModify'", TextView.class);
        target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.mTv_fullDay_rate, "field 'mTvFullDayRate'", TextView.class);
        target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.mTv_fullDay_money, "field 'mTvFullDayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_fullDay_set, "field 'mTvFullDaySet' and method 'onViewClicked'");
        target.mTvFullDaySet = Utils.castView(view, R.id.mTv_fullDay_set, "field 'mTvFullDaySet'", TextView.class);
        viewFullDaySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Overtime section follows the one-way layout: hint, modify row, modify text, money and
        // set, with no rate view.
        view = Utils.findRequiredView(source, R.id.mTV_hint_overTime, "field 'mTVHintOverTime' and method 'onViewClicked'");
        target.mTVHintOverTime = Utils.castView(view, R.id.mTV_hint_overTime, "field 'mTVHintOverTime'", TextView.class);
        viewHintOverTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLl_overTime_modify, "field 'mLlOverTimeModify' and method 'onViewClicked'");
        target.mLlOverTimeModify = Utils.castView(view, R.id.mLl_overTime_modify, "field 'mLlOverTimeModify'", LinearLayout.class);
        viewOverTimeModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOverTimeModify = Utils.findRequiredViewAsType(source, R.id.mTv_overTime_modify, "field 'mTvOverTimeModify'", TextView.class);
        target.mTvOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.mTv_overTime_money, "field 'mTvOverTimeMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overTime_set, "field 'mTvOverTimeSet' and method 'onViewClicked'");
        target.mTvOverTimeSet = Utils.castView(view, R.id.mTv_overTime_set, "field 'mTvOverTimeSet'", TextView.class);
        viewOverTimeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Road-bridge section: unlike the others, it binds a type display view between the hint
        // and the modify row.
        view = Utils.findRequiredView(source, R.id.mTV_hint_roadBridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
        target.mTVHintRoadBridge = Utils.castView(view, R.id.mTV_hint_roadBridge, "field 'mTVHintRoadBridge'", TextView.class);
        viewHintRoadBridge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only, so it stays on the activity after unbind clears it but never had a
        // listener to remove.
        target.mTvRoadBridgeType = Utils.findRequiredViewAsType(source, R.id.mTv_roadBridge_type, "field 'mTvRoadBridgeType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLl_roadBridge_modify, "field 'mLlRoadBridgeModify' and method 'onViewClicked'");
        target.mLlRoadBridgeModify = Utils.castView(view, R.id.mLl_roadBridge_modify, "field 'mLlRoadBridgeModify'", LinearLayout.class);
        viewRoadBridgeModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvRoadBridgeModify = Utils.findRequiredViewAsType(source, R.id.mTv_roadBridge_modify, "field 'mTvRoadBridgeModify'", TextView.class);
        target.mTvRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.mTv_roadBridge_money, "field 'mTvRoadBridgeMoney'", TextView.class);
        // Last clickable view of the road-bridge section; unbind detaches it through
        // viewRoadBridgeSet.
        view = Utils.findRequiredView(source, R.id.mTv_roadBridge_set, "field 'mTvRoadBridgeSet' and method 'onViewClicked'");
        target.mTvRoadBridgeSet = Utils.castView(view, R.id.mTv_roadBridge_set, "field 'mTvRoadBridgeSet'", TextView.class);
        viewRoadBridgeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The over-kilometre section has no modify row or set text. Its hint is followed by six
        // label-and-money pairs, numbered 1 to 6, in which only the money view is clickable.
        view = Utils.findRequiredView(source, R.id.mTV_hint_overKiloMeter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
        target.mTVHintOverKiloMeter = Utils.castView(view, R.id.mTV_hint_overKiloMeter, "field 'mTVHintOverKiloMeter'", TextView.class);
        viewHintOverKiloMeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // For each index n, mTv_overKiloMeter_n is bound as a plain field and
        // mTv_overKiloMeter_money_n gets both a field and a listener. For example, n = 1 fills
        // mTvOverKiloMeter1 and mTvOverKiloMeterMoney1, and keeps the latter in
        // viewOverKiloMeterMoney1.
        target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_1, "field 'mTvOverKiloMeter1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_1, "field 'mTvOverKiloMeterMoney1' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney1 = Utils.castView(view, R.id.mTv_overKiloMeter_money_1, "field 'mTvOverKiloMeterMoney1'", TextView.class);
        viewOverKiloMeterMoney1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_2, "field 'mTvOverKiloMeter2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_2, "field 'mTvOverKiloMeterMoney2' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney2 = Utils.castView(view, R.id.mTv_overKiloMeter_money_2, "field 'mTvOverKiloMeterMoney2'", TextView.class);
        viewOverKiloMeterMoney2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Third pair: label without a listener, money with one, same as pairs 1 and 2.
        target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_3, "field 'mTvOverKiloMeter3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_3, "field 'mTvOverKiloMeterMoney3' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney3 = Utils.castView(view, R.id.mTv_overKiloMeter_money_3, "field 'mTvOverKiloMeterMoney3'", TextView.class);
        viewOverKiloMeterMoney3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_4, "field 'mTvOverKiloMeter4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_4, "field 'mTvOverKiloMeterMoney4' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney4 = Utils.castView(view, R.id.mTv_overKiloMeter_money_4, "field 'mTvOverKiloMeterMoney4'", TextView.class);
        viewOverKiloMeterMoney4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_5, "field 'mTvOverKiloMeter5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_5, "field 'mTvOverKiloMeterMoney5' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney5 = Utils.castView(view, R.id.mTv_overKiloMeter_money_5, "field 'mTvOverKiloMeterMoney5'", TextView.class);
        viewOverKiloMeterMoney5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Sixth and last pair. Adding a seventh would need a new layout id, an activity field, a
        // binding field here, and matching lines in unbind.
        target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.mTv_overKiloMeter_6, "field 'mTvOverKiloMeter6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTv_overKiloMeter_money_6, "field 'mTvOverKiloMeterMoney6' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney6 = Utils.castView(view, R.id.mTv_overKiloMeter_money_6, "field 'mTvOverKiloMeterMoney6'", TextView.class);
        viewOverKiloMeterMoney6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This id is spelled with mTv_hint, unlike the mTV_hint ids of the other hints; the string
        // must match the layout's id exactly for the lookup to succeed.
        view = Utils.findRequiredView(source, R.id.mTv_hint_vehicleAdress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
        target.mTvHintVehicleAdress = Utils.castView(view, R.id.mTv_hint_vehicleAdress, "field 'mTvHintVehicleAdress'", TextView.class);
        viewHintVehicleAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The address text itself gets no listener; address clicks are handled through the
        // ll_vehicle_adress row bound near the end of the constructor.
        target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.mTv_vehicleAdress, "field 'mTvVehicleAdress'", TextView.class);
        // Empty-drive section, the last price section, uses the one-way pattern of hint, modify
        // row, modify and money texts, and set text.
        view = Utils.findRequiredView(source, R.id.mTV_hint_emptyDrive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
        target.mTVHintEmptyDrive = Utils.castView(view, R.id.mTV_hint_emptyDrive, "field 'mTVHintEmptyDrive'", TextView.class);
        viewHintEmptyDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLl_emptyDrive_modify, "field 'mLlEmptyDriveModify' and method 'onViewClicked'");
        target.mLlEmptyDriveModify = Utils.castView(view, R.id.mLl_emptyDrive_modify, "field 'mLlEmptyDriveModify'", LinearLayout.class);
        viewEmptyDriveModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvEmptyDriveModify = Utils.findRequiredViewAsType(source, R.id.mTv_emptyDrive_modify, "field 'mTvEmptyDriveModify'", TextView.class);
        target.mTvEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.mTv_emptyDrive_money, "field 'mTvEmptyDriveMoney'", TextView.class);
        // Final section's set text; after it the only remaining field bindings are the two
        // display-only containers.
        view = Utils.findRequiredView(source, R.id.mTv_emptyDrive_set, "field 'mTvEmptyDriveSet' and method 'onViewClicked'");
        target.mTvEmptyDriveSet = Utils.castView(view, R.id.mTv_emptyDrive_set, "field 'mTvEmptyDriveSet'", TextView.class);
        viewEmptyDriveSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The tip container and root layout are display-only; unbind nulls both fields but has no
        // listener to remove from them.
        target.mLlTip = Utils.findRequiredViewAsType(source, R.id.mLl_tip, "field 'mLlTip'", LinearLayout.class);
        target.mllRoot = Utils.findRequiredViewAsType(source, R.id.mll_root, "field 'mllRoot'", LinearLayout.class);

        // Bound only for its click: the activity has no field for it, so the description names
        // just the method. The view is kept in firstClickOnlyView purely so unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        firstClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Second click-only view, also with no activity field. The listener's parameter shadows
        // the outer local, so the clicked view is passed through, not whatever the local last
        // held.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        secondClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Third click-only view; clicks on this row are how the vehicle address is reached, since
        // the address text above has no listener.
        view = Utils.findRequiredView(source, R.id.ll_vehicle_adress, "method 'onViewClicked'");
        thirdClickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled right away while the local is still used to
        // clear the activity's fields.
        TrusteeShipPriceModifyNewActivity target = this.target;
        // A second unbind call finds the field already null and throws instead of touching views a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step threw, a retry would be rejected
        // rather than repeat partial work.
        this.target = null;

        // Nulling every field set in the constructor, including display-only ones, stops the
        // activity from keeping the views alive after unbind. Code in the activity that reads
        // these fields afterwards will see null.
        target.mTVHintOneWay = null;
        target.mLlOneWayModify = null;
        target.mTvOneWayModify = null;
        target.mTvOneWayMoney = null;
        target.mTvOneWaySet = null;
        target.mTVHintDayReturn = null;
        target.mLlDayReturnModify = null;
        target.mTvDayReturnModify = null;
        target.mTvDayReturnRate = null;
        target.mTvDayReturnMoney = null;
        target.mTvDayReturnSet = null;
        target.mTVHintNextDayReturn = null;
        target.mLlNextDayReturnModify = null;
        target.mTvNextDayReturnModify = null;
        target.mTvNextDayReturnRate = null;
        target.mTvNextDayReturnMoney = null;
        target.mTvNextDayReturnSet = null;
        target.mTVHintFullDay = null;
        target.mLlFullDayModify = null;
        target.mTvFullDayModify = null;
        target.mTvFullDayRate = null;
        target.mTvFullDayMoney = null;
        target.mTvFullDaySet = null;
        target.mTVHintOverTime = null;
        target.mLlOverTimeModify = null;
        target.mTvOverTimeModify = null;
        target.mTvOverTimeMoney = null;
        target.mTvOverTimeSet = null;
        target.mTVHintRoadBridge = null;
        target.mTvRoadBridgeType = null;
        target.mLlRoadBridgeModify = null;
        target.mTvRoadBridgeModify = null;
        target.mTvRoadBridgeMoney = null;
        target.mTvRoadBridgeSet = null;
        target.mTVHintOverKiloMeter = null;
        target.mTvOverKiloMeter1 = null;
        target.mTvOverKiloMeterMoney1 = null;
        target.mTvOverKiloMeter2 = null;
        target.mTvOverKiloMeterMoney2 = null;
        target.mTvOverKiloMeter3 = null;
        target.mTvOverKiloMeterMoney3 = null;
        target.mTvOverKiloMeter4 = null;
        target.mTvOverKiloMeterMoney4 = null;
        target.mTvOverKiloMeter5 = null;
        target.mTvOverKiloMeterMoney5 = null;
        target.mTvOverKiloMeter6 = null;
        target.mTvOverKiloMeterMoney6 = null;
        target.mTvHintVehicleAdress = null;
        target.mTvVehicleAdress = null;
        target.mTVHintEmptyDrive = null;
        target.mLlEmptyDriveModify = null;
        target.mTvEmptyDriveModify = null;
        target.mTvEmptyDriveMoney = null;
        target.mTvEmptyDriveSet = null;
        target.mLlTip = null;
        target.mllRoot = null;

        // Each anonymous listener captures the final target parameter, so a view that kept its
        // listener would hold a reference to the activity. Removing the listener first and then
        // dropping the binding's own reference releases both links.
        viewHintOneWay.setOnClickListener(null);
        viewHintOneWay = null;
        viewOneWayModify.setOnClickListener(null);
        viewOneWayModify = null;
        viewOneWaySet.setOnClickListener(null);
        viewOneWaySet = null;
        viewHintDayReturn.setOnClickListener(null);
        viewHintDayReturn = null;
        viewDayReturnModify.setOnClickListener(null);
        viewDayReturnModify = null;
        viewDayReturnSet.setOnClickListener(null);
        viewDayReturnSet = null;
        viewHintNextDayReturn.setOnClickListener(null);
        viewHintNextDayReturn = null;
        viewNextDayReturnModify.setOnClickListener(null);
        viewNextDayReturnModify = null;
        viewNextDayReturnSet.setOnClickListener(null);
        viewNextDayReturnSet = null;
        // Full-day listeners are cleared in the same hint, modify row, set order used for each
        // section in the constructor.
        viewHintFullDay.setOnClickListener(null);
        viewHintFullDay = null;
        viewFullDayModify.setOnClickListener(null);
        viewFullDayModify = null;
        viewFullDaySet.setOnClickListener(null);
        viewFullDaySet = null;
        viewHintOverTime.setOnClickListener(null);
        viewHintOverTime = null;
        viewOverTimeModify.setOnClickListener(null);
        viewOverTimeModify = null;
        viewOverTimeSet.setOnClickListener(null);
        viewOverTimeSet = null;
        viewHintRoadBridge.setOnClickListener(null);
        viewHintRoadBridge = null;
        viewRoadBridgeModify.setOnClickListener(null);
        viewRoadBridgeModify = null;
        viewRoadBridgeSet.setOnClickListener(null);
        viewRoadBridgeSet = null;
        viewHintOverKiloMeter.setOnClickListener(null);
        viewHintOverKiloMeter = null;
        // The six over-kilometre money views are cleared one by one; their distance labels had no
        // listener and were handled only by the field nulling above.
        viewOverKiloMeterMoney1.setOnClickListener(null);
        viewOverKiloMeterMoney1 = null;
        viewOverKiloMeterMoney2.setOnClickListener(null);
        viewOverKiloMeterMoney2 = null;
        viewOverKiloMeterMoney3.setOnClickListener(null);
        viewOverKiloMeterMoney3 = null;
        viewOverKiloMeterMoney4.setOnClickListener(null);
        viewOverKiloMeterMoney4 = null;
        viewOverKiloMeterMoney5.setOnClickListener(null);
        viewOverKiloMeterMoney5 = null;
        viewOverKiloMeterMoney6.setOnClickListener(null);
        viewOverKiloMeterMoney6 = null;
        // Only the hint here: the vehicle address text had no listener, and its row is cleared as
        // a click-only view below.
        viewHintVehicleAdress.setOnClickListener(null);
        viewHintVehicleAdress = null;
        viewHintEmptyDrive.setOnClickListener(null);
        viewHintEmptyDrive = null;
        viewEmptyDriveModify.setOnClickListener(null);
        viewEmptyDriveModify = null;
        viewEmptyDriveSet.setOnClickListener(null);
        viewEmptyDriveSet = null;

        // The three click-only views are detached last. They have no activity field, so this is
        // the only place their listeners are removed.
        firstClickOnlyView.setOnClickListener(null);
        firstClickOnlyView = null;

        secondClickOnlyView.setOnClickListener(null);
        secondClickOnlyView = null;
        thirdClickOnlyView.setOnClickListener(null);
        thirdClickOnlyView = null;

        // Runs after all of this class's cleanup, the reverse of the constructor, which bound the
        // base views first.
        super.unbind();
    }
}
