/*
 * Wires the price-setting activity's layout to its fields and click handling, using ButterKnife's
 * runtime helpers. The constructor first lets the base binding attach its own views, then looks up
 * each id in the given root view. It assigns display views straight to activity fields and gives
 * each clickable view a debounced listener that forwards to the activity's single onViewClicked
 * handler. Every clickable view is also kept in a field of this class, so that unbind can detach
 * its listener later. unbind reverses all of this, and it may run only once per binding.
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
 * Binding object for one activity instance; the base class binds and releases the views shared by
 * normal activities, and this subclass adds the price-setting views on top of them.
 */
public class MiniProgramPriceSetNewActivity_ViewBinding
        extends BaseNormalActivity_ViewBinding {
    /**
     * Holds the activity between construction and unbind; unbind sets it to null and uses that
     * null as the marker that the bindings are already cleared.
     */
    private MiniProgramPriceSetNewActivity target;
    /**
     * Each view field here keeps a reference to a clickable view only so unbind can remove its
     * listener, because the activity's own fields are nulled separately and may not be the same
     * references by then.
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
     * Six money cells for the over-kilometer tiers, numbered to match
     * R.id.tv_over_kilo_meter_money_1 through _6; each is clickable, while its paired
     * tv_over_kilo_meter label is only displayed.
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
    // Views bound only for their click handler, without a field on the activity
    private View viewClickOnlyFirst;
    /**
     * Kept only so unbind can detach the listener on R.id.btn_save; the activity never gets a
     * reference to this view.
     */
    private View viewClickOnlySecond;
    /**
     * Kept only so unbind can detach the listener on R.id.ll_vehicle_adress, the row around the
     * vehicle address text.
     */
    private View viewClickOnlyThird;

    /**
     * Looks up every view under source, so source must already contain the full price-setting
     * layout. A missing id makes findRequiredView throw, and a view of the wrong class makes
     * castView throw. In either case construction stops partway, and the views bound before the
     * failure keep the listeners already set on them.
     */
    public MiniProgramPriceSetNewActivity_ViewBinding(MiniProgramPriceSetNewActivity target, View source) {
        // Runs before any lookup here, so the base-class views are bound first; unbind calls super
        // last, which mirrors this order.
        super(target, source);
        // The click listeners below capture the constructor parameter rather than this field, so
        // they still reach the activity after unbind nulls the field. Detaching the listeners in
        // unbind is what stops those calls.
        this.target = target;

        // The description string is used only in the exception message when the id is absent, and
        // names both the field and the handler that needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTVHintOneWay' and method 'onViewClicked'");
        // Casts the view already found instead of looking the id up again, so the same view object
        // becomes both the activity field and the listener holder.
        target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTVHintOneWay'", TextView.class);

        this.viewHintOneWay = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previously accepted click has run, which guards against double taps firing onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view forwards to this one handler with itself as the argument,
                // so the activity has to tell the sources apart, for example by the view's id.
                target.onViewClicked(clickedView);
            }
        });

        // The one-way group follows the pattern that the day-return, next-day-return, full-day,
        // over-time, road-bridge and empty-drive groups repeat: a clickable hint, a clickable
        // modify layout, display texts, then a clickable set text.
        view = Utils.findRequiredView(source, R.id.ll_one_way_modify, "field 'mLlOneWayModify' and method 'onViewClicked'");
        target.mLlOneWayModify = Utils.castView(view, R.id.ll_one_way_modify, "field 'mLlOneWayModify'", LinearLayout.class);

        this.viewOneWayModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Display-only views are found and type-checked in one call and get no listener, so no
        // binding field is kept for them.
        target.mTvOneWayModify = Utils.findRequiredViewAsType(source, R.id.tv_one_way_modify, "field 'mTvOneWayModify'", TextView.class);
        target.mTvOneWayMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_way_money, "field 'mTvOneWayMoney'", TextView.class);

        // The set text ends the one-way group; a click on it reaches the same onViewClicked as the
        // hint and modify views.
        view = Utils.findRequiredView(source, R.id.tv_one_way_set, "field 'mTvOneWaySet' and method 'onViewClicked'");
        target.mTvOneWaySet = Utils.castView(view, R.id.tv_one_way_set, "field 'mTvOneWaySet'", TextView.class);

        this.viewOneWaySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The day-return group adds a rate text next to the money text, unlike the one-way group.
        view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTVHintDayReturn' and method 'onViewClicked'");
        target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTVHintDayReturn'", TextView.class);

        this.viewHintDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_day_return_modify, "field 'mLlDayReturnModify' and method 'onViewClicked'");
        target.mLlDayReturnModify = Utils.castView(view, R.id.ll_day_return_modify, "field 'mLlDayReturnModify'", LinearLayout.class);

        this.viewDayReturnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The modify, rate and money texts for day return are read-only here; only the layout
        // around them and the set text take clicks.
        target.mTvDayReturnModify = Utils.findRequiredViewAsType(source, R.id.tv_day_return_modify, "field 'mTvDayReturnModify'", TextView.class);
        target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_day_return_rate, "field 'mTvDayReturnRate'", TextView.class);
        target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_return_money, "field 'mTvDayReturnMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_day_return_set, "field 'mTvDayReturnSet' and method 'onViewClicked'");
        target.mTvDayReturnSet = Utils.castView(view, R.id.tv_day_return_set, "field 'mTvDayReturnSet'", TextView.class);

        this.viewDayReturnSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Next-day-return group, with the same layout as day return: hint, modify layout, modify,
        // rate and money texts, then set.
        view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
        target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn'", TextView.class);

        this.viewHintNextDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify' and method 'onViewClicked'");
        target.mLlNextDayReturnModify = Utils.castView(view, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify'", LinearLayout.class);

        this.viewNextDayReturnModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Display texts of the next-day-return group; like the other display views, unbind nulls
        // them on the activity but has no listener to detach.
        target.mTvNextDayReturnModify = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_modify, "field 'mTvNextDayReturnModify'", TextView.class);
        target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_rate, "field 'mTvNextDayReturnRate'", TextView.class);
        target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_money, "field 'mTvNextDayReturnMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_next_day_return_set, "field 'mTvNextDayReturnSet' and method 'onViewClicked'");
        target.mTvNextDayReturnSet = Utils.castView(view, R.id.tv_next_day_return_set, "field 'mTvNextDayReturnSet'", TextView.class);

        this.viewNextDayReturnSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Full-day group, also with a rate text between the modify and money texts.
        view = Utils.findRequiredView(source, R.id.tv_hint_full_day, "field 'mTVHintFullDay' and method 'onViewClicked'");
        target.mTVHintFullDay = Utils.castView(view, R.id.tv_hint_full_day, "field 'mTVHintFullDay'", TextView.class);

        this.viewHintFullDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_full_day_modify, "field 'mLlFullDayModify' and method 'onViewClicked'");
        target.mLlFullDayModify = Utils.castView(view, R.id.ll_full_day_modify, "field 'mLlFullDayModify'", LinearLayout.class);

        this.viewFullDayModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvFullDayModify = Utils.findRequiredViewAsType(source, R.id.tv_full_day_modify, "field 'mTvFullDayModify'", TextView.class);
        target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.tv_full_day_rate, "field 'mTvFullDayRate'", TextView.class);
        target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_day_money, "field 'mTvFullDayMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_full_day_set, "field 'mTvFullDaySet' and method 'onViewClicked'");
        target.mTvFullDaySet = Utils.castView(view, R.id.tv_full_day_set, "field 'mTvFullDaySet'", TextView.class);

        this.viewFullDaySet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Over-time group, with no rate text: only modify and money texts between the clickable
        // modify layout and set text.
        view = Utils.findRequiredView(source, R.id.tv_hint_over_time, "field 'mTVHintOverTime' and method 'onViewClicked'");
        target.mTVHintOverTime = Utils.castView(view, R.id.tv_hint_over_time, "field 'mTVHintOverTime'", TextView.class);

        this.viewHintOverTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_over_time_modify, "field 'mLlOverTimeModify' and method 'onViewClicked'");
        target.mLlOverTimeModify = Utils.castView(view, R.id.ll_over_time_modify, "field 'mLlOverTimeModify'", LinearLayout.class);

        this.viewOverTimeModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvOverTimeModify = Utils.findRequiredViewAsType(source, R.id.tv_over_time_modify, "field 'mTvOverTimeModify'", TextView.class);
        target.mTvOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_time_money, "field 'mTvOverTimeMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_time_set, "field 'mTvOverTimeSet' and method 'onViewClicked'");
        target.mTvOverTimeSet = Utils.castView(view, R.id.tv_over_time_set, "field 'mTvOverTimeSet'", TextView.class);

        this.viewOverTimeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The road-bridge group is the only group with a display text, the type text, placed
        // between its hint and its modify layout.
        view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
        target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge'", TextView.class);

        this.viewHintRoadBridge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Read-only; clicks in this area reach the activity only through the hint or the modify
        // layout around it.
        target.mTvRoadBridgeType = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify' and method 'onViewClicked'");
        target.mLlRoadBridgeModify = Utils.castView(view, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify'", LinearLayout.class);

        this.viewRoadBridgeModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvRoadBridgeModify = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_modify, "field 'mTvRoadBridgeModify'", TextView.class);
        target.mTvRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_money, "field 'mTvRoadBridgeMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_road_bridge_set, "field 'mTvRoadBridgeSet' and method 'onViewClicked'");
        target.mTvRoadBridgeSet = Utils.castView(view, R.id.tv_road_bridge_set, "field 'mTvRoadBridgeSet'", TextView.class);

        this.viewRoadBridgeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The over-kilometer group has no modify layout or set text; after its hint come six label
        // and money pairs, where only the money text takes clicks.
        view = Utils.findRequiredView(source, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
        target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter'", TextView.class);

        this.viewHintOverKiloMeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // First tier label, bound before its money cell; each later pair follows the same order,
        // label then clickable money.
        target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter1, "field 'mTvOverKiloMeter1'", TextView.class);

        // All six money cells share onViewClicked, so the handler must use the view id to tell
        // which tier was tapped.
        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_1, "field 'mTvOverKiloMeterMoney1' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney1 = Utils.castView(view, R.id.tv_over_kilo_meter_money_1, "field 'mTvOverKiloMeterMoney1'", TextView.class);

        this.viewOverKiloMeterMoney1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter2, "field 'mTvOverKiloMeter2'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_2, "field 'mTvOverKiloMeterMoney2' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney2 = Utils.castView(view, R.id.tv_over_kilo_meter_money_2, "field 'mTvOverKiloMeterMoney2'", TextView.class);

        this.viewOverKiloMeterMoney2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter3, "field 'mTvOverKiloMeter3'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_3, "field 'mTvOverKiloMeterMoney3' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney3 = Utils.castView(view, R.id.tv_over_kilo_meter_money_3, "field 'mTvOverKiloMeterMoney3'", TextView.class);

        this.viewOverKiloMeterMoney3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter4, "field 'mTvOverKiloMeter4'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_4, "field 'mTvOverKiloMeterMoney4' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney4 = Utils.castView(view, R.id.tv_over_kilo_meter_money_4, "field 'mTvOverKiloMeterMoney4'", TextView.class);

        this.viewOverKiloMeterMoney4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter5, "field 'mTvOverKiloMeter5'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_5, "field 'mTvOverKiloMeterMoney5' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney5 = Utils.castView(view, R.id.tv_over_kilo_meter_money_5, "field 'mTvOverKiloMeterMoney5'", TextView.class);

        this.viewOverKiloMeterMoney5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Last tier label; the tiers stop at six, matching the six money fields declared above.
        target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter6, "field 'mTvOverKiloMeter6'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_6, "field 'mTvOverKiloMeterMoney6' and method 'onViewClicked'");
        target.mTvOverKiloMeterMoney6 = Utils.castView(view, R.id.tv_over_kilo_meter_money_6, "field 'mTvOverKiloMeterMoney6'", TextView.class);

        this.viewOverKiloMeterMoney6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The vehicle-address hint is clickable, but the address text under it is not; the row
        // around it is bound separately at the end as a click-only view.
        view = Utils.findRequiredView(source, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
        target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress'", TextView.class);

        this.viewHintVehicleAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Display-only address text; taps on the address area come from the ll_vehicle_adress row
        // bound near the end of the constructor.
        target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);

        // Empty-drive group, with the same shape as over time: hint, modify layout, modify and
        // money texts, then set.
        view = Utils.findRequiredView(source, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
        target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive'", TextView.class);

        this.viewHintEmptyDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify' and method 'onViewClicked'");
        target.mLlEmptyDriveModify = Utils.castView(view, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify'", LinearLayout.class);

        this.viewEmptyDriveModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvEmptyDriveModify = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive_modify, "field 'mTvEmptyDriveModify'", TextView.class);
        target.mTvEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive_money, "field 'mTvEmptyDriveMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_empty_drive_set, "field 'mTvEmptyDriveSet' and method 'onViewClicked'");
        target.mTvEmptyDriveSet = Utils.castView(view, R.id.tv_empty_drive_set, "field 'mTvEmptyDriveSet'", TextView.class);

        this.viewEmptyDriveSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Both layouts are bound for display or layout work only; neither gets a click listener.
        target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
        target.mllRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);

        // The description names only the method, because this view has no activity field; it is
        // reachable only through the click it delivers to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        this.viewClickOnlyFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // A second save control, separate from ll_save; both send their click to the same handler,
        // which sees different view ids.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        this.viewClickOnlySecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Click-only row for the vehicle address, bound last, so a missing id here fails after
        // every other view is already bound.
        view = Utils.findRequiredView(source, R.id.ll_vehicle_adress, "method 'onViewClicked'");
        this.viewClickOnlyThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor has finished; a second call throws
     * instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Reads the target into a local so the field can be cleared before the activity fields are
        // nulled through the local.
        MiniProgramPriceSetNewActivity boundTarget = this.target;
        // A null target means unbind already ran, since only unbind sets the field to null.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind call fails at the check above even if a later step
        // here throws.
        this.target = null;
        // Nulling the activity's fields drops its references to views that the destroyed layout
        // owns; after this, any code in the activity that reads these fields sees null.
        boundTarget.mTVHintOneWay = null;
        boundTarget.mLlOneWayModify = null;
        boundTarget.mTvOneWayModify = null;
        boundTarget.mTvOneWayMoney = null;
        boundTarget.mTvOneWaySet = null;
        boundTarget.mTVHintDayReturn = null;
        boundTarget.mLlDayReturnModify = null;
        boundTarget.mTvDayReturnModify = null;
        boundTarget.mTvDayReturnRate = null;
        boundTarget.mTvDayReturnMoney = null;
        boundTarget.mTvDayReturnSet = null;
        boundTarget.mTVHintNextDayReturn = null;
        boundTarget.mLlNextDayReturnModify = null;
        boundTarget.mTvNextDayReturnModify = null;
        boundTarget.mTvNextDayReturnRate = null;
        boundTarget.mTvNextDayReturnMoney = null;
        boundTarget.mTvNextDayReturnSet = null;
        boundTarget.mTVHintFullDay = null;
        boundTarget.mLlFullDayModify = null;
        boundTarget.mTvFullDayModify = null;
        boundTarget.mTvFullDayRate = null;
        boundTarget.mTvFullDayMoney = null;
        boundTarget.mTvFullDaySet = null;
        boundTarget.mTVHintOverTime = null;
        boundTarget.mLlOverTimeModify = null;
        boundTarget.mTvOverTimeModify = null;
        boundTarget.mTvOverTimeMoney = null;
        boundTarget.mTvOverTimeSet = null;
        boundTarget.mTVHintRoadBridge = null;
        boundTarget.mTvRoadBridgeType = null;
        boundTarget.mLlRoadBridgeModify = null;
        boundTarget.mTvRoadBridgeModify = null;
        boundTarget.mTvRoadBridgeMoney = null;
        boundTarget.mTvRoadBridgeSet = null;
        boundTarget.mTVHintOverKiloMeter = null;
        boundTarget.mTvOverKiloMeter1 = null;
        boundTarget.mTvOverKiloMeterMoney1 = null;
        boundTarget.mTvOverKiloMeter2 = null;
        boundTarget.mTvOverKiloMeterMoney2 = null;
        boundTarget.mTvOverKiloMeter3 = null;
        boundTarget.mTvOverKiloMeterMoney3 = null;
        boundTarget.mTvOverKiloMeter4 = null;
        boundTarget.mTvOverKiloMeterMoney4 = null;
        boundTarget.mTvOverKiloMeter5 = null;
        boundTarget.mTvOverKiloMeterMoney5 = null;
        boundTarget.mTvOverKiloMeter6 = null;
        boundTarget.mTvOverKiloMeterMoney6 = null;
        boundTarget.mTvHintVehicleAdress = null;
        boundTarget.mTvVehicleAdress = null;
        boundTarget.mTVHintEmptyDrive = null;
        boundTarget.mLlEmptyDriveModify = null;
        boundTarget.mTvEmptyDriveModify = null;
        boundTarget.mTvEmptyDriveMoney = null;
        boundTarget.mTvEmptyDriveSet = null;
        // The last two activity fields have no listeners, so they only need nulling here and never
        // appear in the listener section below.
        boundTarget.mLlTip = null;
        boundTarget.mllRoot = null;
        // Each clickable view loses its listener and then its reference in this class; removing
        // the listener is what stops the captured activity from being called after unbind.
        this.viewHintOneWay.setOnClickListener(null);
        this.viewHintOneWay = null;
        this.viewOneWayModify.setOnClickListener(null);
        this.viewOneWayModify = null;
        this.viewOneWaySet.setOnClickListener(null);
        this.viewOneWaySet = null;
        this.viewHintDayReturn.setOnClickListener(null);
        this.viewHintDayReturn = null;
        this.viewDayReturnModify.setOnClickListener(null);
        this.viewDayReturnModify = null;
        this.viewDayReturnSet.setOnClickListener(null);
        this.viewDayReturnSet = null;
        this.viewHintNextDayReturn.setOnClickListener(null);
        this.viewHintNextDayReturn = null;
        this.viewNextDayReturnModify.setOnClickListener(null);
        this.viewNextDayReturnModify = null;
        this.viewNextDayReturnSet.setOnClickListener(null);
        this.viewNextDayReturnSet = null;
        this.viewHintFullDay.setOnClickListener(null);
        this.viewHintFullDay = null;
        this.viewFullDayModify.setOnClickListener(null);
        this.viewFullDayModify = null;
        this.viewFullDaySet.setOnClickListener(null);
        this.viewFullDaySet = null;
        this.viewHintOverTime.setOnClickListener(null);
        this.viewHintOverTime = null;
        this.viewOverTimeModify.setOnClickListener(null);
        this.viewOverTimeModify = null;
        this.viewOverTimeSet.setOnClickListener(null);
        this.viewOverTimeSet = null;
        this.viewHintRoadBridge.setOnClickListener(null);
        this.viewHintRoadBridge = null;
        this.viewRoadBridgeModify.setOnClickListener(null);
        this.viewRoadBridgeModify = null;
        this.viewRoadBridgeSet.setOnClickListener(null);
        this.viewRoadBridgeSet = null;
        this.viewHintOverKiloMeter.setOnClickListener(null);
        this.viewHintOverKiloMeter = null;
        this.viewOverKiloMeterMoney1.setOnClickListener(null);
        this.viewOverKiloMeterMoney1 = null;
        this.viewOverKiloMeterMoney2.setOnClickListener(null);
        this.viewOverKiloMeterMoney2 = null;
        this.viewOverKiloMeterMoney3.setOnClickListener(null);
        this.viewOverKiloMeterMoney3 = null;
        this.viewOverKiloMeterMoney4.setOnClickListener(null);
        this.viewOverKiloMeterMoney4 = null;
        this.viewOverKiloMeterMoney5.setOnClickListener(null);
        this.viewOverKiloMeterMoney5 = null;
        this.viewOverKiloMeterMoney6.setOnClickListener(null);
        this.viewOverKiloMeterMoney6 = null;
        this.viewHintVehicleAdress.setOnClickListener(null);
        this.viewHintVehicleAdress = null;
        this.viewHintEmptyDrive.setOnClickListener(null);
        this.viewHintEmptyDrive = null;
        this.viewEmptyDriveModify.setOnClickListener(null);
        this.viewEmptyDriveModify = null;
        this.viewEmptyDriveSet.setOnClickListener(null);
        this.viewEmptyDriveSet = null;
        // The three click-only views are detached last, in the same order they were bound.
        this.viewClickOnlyFirst.setOnClickListener(null);
        this.viewClickOnlyFirst = null;
        this.viewClickOnlySecond.setOnClickListener(null);
        this.viewClickOnlySecond = null;
        this.viewClickOnlyThird.setOnClickListener(null);
        this.viewClickOnlyThird = null;
        // Called last so the base binding releases its views after this subclass has released its
        // own, the reverse of construction.
        super.unbind();
    }
}
