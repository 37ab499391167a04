/*
 * Connects the price-setting activity's layout to its fields and sends clicks from thirteen views
 * to one handler, onViewClicked, then undoes all of this in unbind. The constructor first lets the
 * base binding run, then looks up each view by id in source, casting it to the type its field
 * declares. Each clickable view gets a DebouncingOnClickListener, and the binding keeps its own
 * reference to that view so unbind can detach the listener later. unbind clears the activity's
 * fields, then the listeners, then calls the base unbind; a binding can be unbound only once, and
 * a second call throws.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * Extends the base activity binding, so views the base class owns are bound and cleared there
 * rather than here; this class handles only the fields and clicks declared by
 * TrusteeShipPriceSetActivity.
 */
public class TrusteeShipPriceSetActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    /**
     * Also works as the "still bound" flag: it is non-null from construction until the first
     * unbind, and unbind checks it before doing anything.
     */
    private TrusteeShipPriceSetActivity target;
    /**
     * Each of these fields holds a view that received a click listener in the constructor, so
     * unbind can remove that listener even after the activity's own fields have been set to null.
     */
    private View viewHintOneWay;
    private View viewHintDayReturn;
    private View viewHintNextDayReturn;
    private View viewHintFullDay;
    private View viewHintEmptyDrive;
    private View viewHintOverTime;
    private View viewHintRoadBridge;
    private View viewRoadBridgeType;
    private View viewHintOverKiloMeter;
    private View viewHintVehicleAdress;
    /**
     * This field and the two after it belong to views that have a click handler but no activity
     * field, so they are the only references this binding has to those three views.
     */
    private View viewOneWay;
    private View viewSubmit;
    private View viewReturnBack;

    /**
     * Every id looked up below must exist in source; a missing id makes the Butterknife lookup
     * throw IllegalStateException, and its message includes the description string passed with
     * that id.
     */
    public TrusteeShipPriceSetActivity_ViewBinding(TrusteeShipPriceSetActivity target, View source) {
        // The base binding runs first, so base-class views are in place before any of this
        // activity's fields are set.
        super(target, source);

        this.target = target;

        // One scratch variable is reused for each view that needs both a field and a listener;
        // each value is copied into its matching view field before the variable is overwritten.
        View view;
        // A view that needs both a field and a click handler is found once without a type, then
        // cast separately, so the same object is stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTVHintOneWay' and method 'onViewClicked'");
        target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTVHintOneWay'", TextView.class);
        viewHintOneWay = view;
        // The debouncing listener ignores a click that arrives while an earlier click from a
        // Butterknife debouncing listener is still pending. A quick double tap, even across two
        // different views, runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so the activity must tell the views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no click handler use a single combined lookup-and-cast
        // call.
        target.mTVRangeOneWay = Utils.findRequiredViewAsType(source, R.id.tv_range_one_way, "field 'mTVRangeOneWay'", TextView.class);
        target.mEtOneWayMoney = Utils.findRequiredViewAsType(source, R.id.et_one_way_money, "field 'mEtOneWayMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTVHintDayReturn' and method 'onViewClicked'");
        target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTVHintDayReturn'", TextView.class);
        viewHintDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_range_day_return, "field 'mTVRangeDayReturn'", TextView.class);
        // The day-return rate and money views are bound as TextView, not EditText, so the user
        // cannot type into them, unlike the one-way money field above.
        target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_day_return_rate, "field 'mTvDayReturnRate'", TextView.class);
        target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_return_money, "field 'mTvDayReturnMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
        target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn'", TextView.class);
        viewHintNextDayReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeNextDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_range_next_day_return, "field 'mTVRangeNextDayReturn'", TextView.class);
        target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_rate, "field 'mTvNextDayReturnRate'", TextView.class);
        target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_money, "field 'mTvNextDayReturnMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_full_day, "field 'mTVHintFullDay' and method 'onViewClicked'");
        target.mTVHintFullDay = Utils.castView(view, R.id.tv_hint_full_day, "field 'mTVHintFullDay'", TextView.class);
        viewHintFullDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeFullDay = Utils.findRequiredViewAsType(source, R.id.tv_range_full_day, "field 'mTVRangeFullDay'", TextView.class);
        target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.tv_full_day_rate, "field 'mTvFullDayRate'", TextView.class);
        target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_day_money, "field 'mTvFullDayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
        target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive'", TextView.class);
        viewHintEmptyDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeEmptyDrive = Utils.findRequiredViewAsType(source, R.id.tv_range_empty_drive, "field 'mTVRangeEmptyDrive'", TextView.class);
        target.mEtEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.et_empty_drive_money, "field 'mEtEmptyDriveMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_over_time, "field 'mTVHintOverTime' and method 'onViewClicked'");
        target.mTVHintOverTime = Utils.castView(view, R.id.tv_hint_over_time, "field 'mTVHintOverTime'", TextView.class);
        viewHintOverTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name is given exactly as the activity declares it; renaming it on one side
        // only breaks the binding.
        target.mTVRangeOverTimey = Utils.findRequiredViewAsType(source, R.id.tv_range_over_time, "field 'mTVRangeOverTimey'", TextView.class);
        target.mEtOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.et_over_time_money, "field 'mEtOverTimeMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
        target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge'", TextView.class);
        viewHintRoadBridge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeRoadBridge = Utils.findRequiredViewAsType(source, R.id.tv_range_road_bridge, "field 'mTVRangeRoadBridge'", TextView.class);
        // The road-bridge type view is clickable as well as bound to a field, unlike the other
        // range and money views in this section.
        view = Utils.findRequiredView(source, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType' and method 'onViewClicked'");
        target.mTvRoadBridgeType = Utils.castView(view, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType'", TextView.class);
        viewRoadBridgeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.et_road_bridge_money, "field 'mEtRoadBridgeMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
        target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter'", TextView.class);
        viewHintOverKiloMeter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTVRangeOverKilometer = Utils.findRequiredViewAsType(source, R.id.tv_range_over_kilometer, "field 'mTVRangeOverKilometer'", TextView.class);
        // Six numbered pairs follow, each a TextView label and an EditText amount. Every pair has
        // its own id, field and matching null assignment in unbind, so adding or removing a tier
        // means changing all three places.
        target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter1, "field 'mTvOverKiloMeter1'", TextView.class);
        target.mEtOverKiloMeterMoney1 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money1, "field 'mEtOverKiloMeterMoney1'", EditText.class);
        target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter2, "field 'mTvOverKiloMeter2'", TextView.class);
        target.mEtOverKiloMeterMoney2 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money2, "field 'mEtOverKiloMeterMoney2'", EditText.class);
        target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter3, "field 'mTvOverKiloMeter3'", TextView.class);
        target.mEtOverKiloMeterMoney3 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money3, "field 'mEtOverKiloMeterMoney3'", EditText.class);
        target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter4, "field 'mTvOverKiloMeter4'", TextView.class);
        target.mEtOverKiloMeterMoney4 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money4, "field 'mEtOverKiloMeterMoney4'", EditText.class);
        target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter5, "field 'mTvOverKiloMeter5'", TextView.class);
        target.mEtOverKiloMeterMoney5 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money5, "field 'mEtOverKiloMeterMoney5'", EditText.class);
        target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter6, "field 'mTvOverKiloMeter6'", TextView.class);
        target.mEtOverKiloMeterMoney6 = Utils.findRequiredViewAsType(source, R.id.et_over_kilometer_money6, "field 'mEtOverKiloMeterMoney6'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
        target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress'", TextView.class);
        viewHintVehicleAdress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);
        // The root layout is bound as LinearLayout, so the view with this id must be a
        // LinearLayout or a subclass, otherwise the cast fails at bind time.
        target.mllRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);
        // Only a click handler is bound here, with no field, so the activity can reach this view
        // only through the v passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_one_way, "method 'onViewClicked'");
        viewOneWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button goes through the same debounced listener, which reduces the chance
        // that one quick double tap submits twice.
        view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return_back, "method 'onViewClicked'");
        viewReturnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every binding made by the constructor. The activity's view fields become null, so
     * code that runs after unbind and reads them will get null.
     */
    @Override
    public void unbind() {
        // Reads the target into a local and sets the field to null before clearing anything, so a
        // second call fails the null check instead of running the clearing steps again.
        TrusteeShipPriceSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments clear the same fields the constructor set, so the activity no longer
        // holds the views after unbind.
        target.mTVHintOneWay = null;
        target.mTVRangeOneWay = null;
        target.mEtOneWayMoney = null;
        target.mTVHintDayReturn = null;
        target.mTVRangeDayReturn = null;
        target.mTvDayReturnRate = null;
        target.mTvDayReturnMoney = null;
        target.mTVHintNextDayReturn = null;
        target.mTVRangeNextDayReturn = null;
        target.mTvNextDayReturnRate = null;
        target.mTvNextDayReturnMoney = null;
        target.mTVHintFullDay = null;
        target.mTVRangeFullDay = null;
        target.mTvFullDayRate = null;
        target.mTvFullDayMoney = null;
        target.mTVHintEmptyDrive = null;
        target.mTVRangeEmptyDrive = null;
        target.mEtEmptyDriveMoney = null;
        target.mTVHintOverTime = null;
        target.mTVRangeOverTimey = null;
        target.mEtOverTimeMoney = null;
        target.mTVHintRoadBridge = null;
        target.mTVRangeRoadBridge = null;
        target.mTvRoadBridgeType = null;
        target.mEtRoadBridgeMoney = null;
        target.mTVHintOverKiloMeter = null;
        target.mTVRangeOverKilometer = null;
        target.mTvOverKiloMeter1 = null;
        target.mEtOverKiloMeterMoney1 = null;
        target.mTvOverKiloMeter2 = null;
        target.mEtOverKiloMeterMoney2 = null;
        target.mTvOverKiloMeter3 = null;
        target.mEtOverKiloMeterMoney3 = null;
        target.mTvOverKiloMeter4 = null;
        target.mEtOverKiloMeterMoney4 = null;
        target.mTvOverKiloMeter5 = null;
        target.mEtOverKiloMeterMoney5 = null;
        target.mTvOverKiloMeter6 = null;
        target.mEtOverKiloMeterMoney6 = null;
        target.mTvHintVehicleAdress = null;
        target.mTvVehicleAdress = null;
        target.mllRoot = null;

        // Each anonymous listener captured the activity as target, so removing it from its view
        // keeps the view from holding the activity. The binding's own reference is then set to
        // null.
        viewHintOneWay.setOnClickListener(null);
        viewHintOneWay = null;
        viewHintDayReturn.setOnClickListener(null);
        viewHintDayReturn = null;
        viewHintNextDayReturn.setOnClickListener(null);
        viewHintNextDayReturn = null;
        viewHintFullDay.setOnClickListener(null);
        viewHintFullDay = null;
        viewHintEmptyDrive.setOnClickListener(null);
        viewHintEmptyDrive = null;
        viewHintOverTime.setOnClickListener(null);
        viewHintOverTime = null;
        viewHintRoadBridge.setOnClickListener(null);
        viewHintRoadBridge = null;
        viewRoadBridgeType.setOnClickListener(null);
        viewRoadBridgeType = null;
        viewHintOverKiloMeter.setOnClickListener(null);
        viewHintOverKiloMeter = null;
        viewHintVehicleAdress.setOnClickListener(null);
        viewHintVehicleAdress = null;
        viewOneWay.setOnClickListener(null);
        viewOneWay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewReturnBack.setOnClickListener(null);
        viewReturnBack = null;

        // The base unbind runs last, after this class has cleared its own fields and listeners,
        // which reverses the order used in the constructor.
        super.unbind();
    }
}
