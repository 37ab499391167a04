/*
 * Wires the views of a price-setting screen for a trustee-ship activity to that activity's fields
 * and click handler, then releases them again. The constructor looks up each required view by
 * resource id in the source view. It stores the result in the activity's field, cast to the
 * declared type, and for clickable views it installs a debouncing listener that forwards every
 * click to the same onViewClicked method. Clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. Calls must run in order: construct once after
 * the layout exists, then unbind once; a second unbind throws.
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
 * Extends the base activity binding, so the base class's views are bound and released through the
 * super calls at the start of the constructor and the end of unbind.
 */
public class TrusteeShipPriceSetNewActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null and uses that as its only guard against
   * running twice.
   */
  private TrusteeShipPriceSetNewActivity target;

  /**
   * This field and each View field below hold a view that received a click listener, kept only so
   * unbind can remove the listener even after the activity's own fields have been nulled.
   */
  private View hintOneWayView;

  private View oneWayModifyView;

  private View oneWaySetView;

  private View hintDayReturnView;

  private View dayReturnModifyView;

  private View dayReturnSetView;

  private View hintNextDayReturnView;

  private View nextDayReturnModifyView;

  private View nextDayReturnSetView;

  private View hintFullDayView;

  private View fullDayModifyView;

  private View fullDaySetView;

  private View hintOverTimeView;

  private View overTimeModifyView;

  private View overTimeSetView;

  private View hintRoadBridgeView;

  private View roadBridgeModifyView;

  private View roadBridgeSetView;

  private View hintOverKiloMeterView;

  private View overKiloMeterMoney1View;

  private View overKiloMeterMoney2View;

  private View overKiloMeterMoney3View;

  private View overKiloMeterMoney4View;

  private View overKiloMeterMoney5View;

  private View overKiloMeterMoney6View;

  private View hintVehicleAdressView;

  private View hintEmptyDriveView;

  private View emptyDriveModifyView;

  private View emptyDriveSetView;

  /**
   * This field and the next two hold views that have a click listener but no field on the
   * activity; without them unbind could not reach these views to detach their listeners.
   */
  private View firstExtraClickView;

  private View secondExtraClickView;

  private View thirdExtraClickView;

  /**
   * Every lookup here is required: if any id is absent from source, or a view is not of the
   * requested class, the library throws IllegalStateException with the quoted description, so the
   * layout must contain all these ids before the activity binds.
   */
  public TrusteeShipPriceSetNewActivity_ViewBinding(final TrusteeShipPriceSetNewActivity target,
                                                    View source) {
    // Runs the base binding first, as the language requires, so the base class's views are set
    // before this class's fields.
    super(target, source);

    // Kept for unbind; the activity object itself is also captured by every listener below.
    this.target = target;

    // Reused as a scratch reference for each clickable view while its field, listener and
    // keep-alive field are set.
    View view;
    // For a view that is both a field and a click source, the view is fetched once and reused for
    // the cast, the stored reference and the listener rather than looked up again.
    view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTVHintOneWay' and method 'onViewClicked'");
    // castView checks the view against TextView and throws with this description if the layout
    // holds another class, so a layout edit that changes the widget type fails here at bind time,
    // not later.
    target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTVHintOneWay'", TextView.class);
    // Storing the same view here lets unbind clear its listener after target.mTVHintOneWay has
    // already been set to null.
    hintOneWayView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a fast
    // double tap on a set or modify control reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener in this constructor forwards to the same onViewClicked, so the activity
        // must tell sources apart by the clicked view's id; renaming or removing that method
        // breaks every click here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_way_modify, "field 'mLlOneWayModify' and method 'onViewClicked'");
    target.mLlOneWayModify = Utils.castView(view, R.id.ll_one_way_modify, "field 'mLlOneWayModify'", LinearLayout.class);
    oneWayModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType only get a field, not a listener, so they are
    // display-only and need no keep-alive field or listener cleanup in unbind.
    target.mTvOneWayModify = Utils.findRequiredViewAsType(source, R.id.tv_one_way_modify, "field 'mTvOneWayModify'", TextView.class);
    // This money text is shown next to the one-way modify and set controls but is not itself
    // clickable.
    target.mTvOneWayMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_way_money, "field 'mTvOneWayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_way_set, "field 'mTvOneWaySet' and method 'onViewClicked'");
    target.mTvOneWaySet = Utils.castView(view, R.id.tv_one_way_set, "field 'mTvOneWaySet'", TextView.class);
    oneWaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The day-return group follows the same order as one-way: hint, modify container, modify text,
    // then display text, then the set control. Unlike one-way, it also binds a rate view.
    view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTVHintDayReturn' and method 'onViewClicked'");
    target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTVHintDayReturn'", TextView.class);
    hintDayReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_return_modify, "field 'mLlDayReturnModify' and method 'onViewClicked'");
    target.mLlDayReturnModify = Utils.castView(view, R.id.ll_day_return_modify, "field 'mLlDayReturnModify'", LinearLayout.class);
    dayReturnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDayReturnModify = Utils.findRequiredViewAsType(source, R.id.tv_day_return_modify, "field 'mTvDayReturnModify'", TextView.class);
    // The rate view is bound only for the day-return, next-day-return and full-day groups; the
    // other groups have just a money view.
    target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_day_return_rate, "field 'mTvDayReturnRate'", TextView.class);
    target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_return_money, "field 'mTvDayReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_return_set, "field 'mTvDayReturnSet' and method 'onViewClicked'");
    target.mTvDayReturnSet = Utils.castView(view, R.id.tv_day_return_set, "field 'mTvDayReturnSet'", TextView.class);
    dayReturnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next-day-return group repeats the day-return pattern exactly, with its own ids and a
    // rate view.
    view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
    target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn'", TextView.class);
    hintNextDayReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify' and method 'onViewClicked'");
    target.mLlNextDayReturnModify = Utils.castView(view, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify'", LinearLayout.class);
    nextDayReturnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNextDayReturnModify = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_modify, "field 'mTvNextDayReturnModify'", TextView.class);
    target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_rate, "field 'mTvNextDayReturnRate'", TextView.class);
    target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_money, "field 'mTvNextDayReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_day_return_set, "field 'mTvNextDayReturnSet' and method 'onViewClicked'");
    target.mTvNextDayReturnSet = Utils.castView(view, R.id.tv_next_day_return_set, "field 'mTvNextDayReturnSet'", TextView.class);
    nextDayReturnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The full-day group repeats the same pattern, including a rate view.
    view = Utils.findRequiredView(source, R.id.tv_hint_full_day, "field 'mTVHintFullDay' and method 'onViewClicked'");
    target.mTVHintFullDay = Utils.castView(view, R.id.tv_hint_full_day, "field 'mTVHintFullDay'", TextView.class);
    hintFullDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_day_modify, "field 'mLlFullDayModify' and method 'onViewClicked'");
    target.mLlFullDayModify = Utils.castView(view, R.id.ll_full_day_modify, "field 'mLlFullDayModify'", LinearLayout.class);
    fullDayModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFullDayModify = Utils.findRequiredViewAsType(source, R.id.tv_full_day_modify, "field 'mTvFullDayModify'", TextView.class);
    target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.tv_full_day_rate, "field 'mTvFullDayRate'", TextView.class);
    target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_day_money, "field 'mTvFullDayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_full_day_set, "field 'mTvFullDaySet' and method 'onViewClicked'");
    target.mTvFullDaySet = Utils.castView(view, R.id.tv_full_day_set, "field 'mTvFullDaySet'", TextView.class);
    fullDaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The over-time group has hint, modify and set click sources but no rate view, like one-way.
    view = Utils.findRequiredView(source, R.id.tv_hint_over_time, "field 'mTVHintOverTime' and method 'onViewClicked'");
    target.mTVHintOverTime = Utils.castView(view, R.id.tv_hint_over_time, "field 'mTVHintOverTime'", TextView.class);
    hintOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over_time_modify, "field 'mLlOverTimeModify' and method 'onViewClicked'");
    target.mLlOverTimeModify = Utils.castView(view, R.id.ll_over_time_modify, "field 'mLlOverTimeModify'", LinearLayout.class);
    overTimeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverTimeModify = Utils.findRequiredViewAsType(source, R.id.tv_over_time_modify, "field 'mTvOverTimeModify'", TextView.class);
    target.mTvOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_time_money, "field 'mTvOverTimeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_time_set, "field 'mTvOverTimeSet' and method 'onViewClicked'");
    target.mTvOverTimeSet = Utils.castView(view, R.id.tv_over_time_set, "field 'mTvOverTimeSet'", TextView.class);
    overTimeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The road-bridge group adds a type text view between its hint and its modify container; that
    // type view is display-only.
    view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
    target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge'", TextView.class);
    hintRoadBridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so taps on the type text go nowhere unless its parent handles
    // them.
    target.mTvRoadBridgeType = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify' and method 'onViewClicked'");
    target.mLlRoadBridgeModify = Utils.castView(view, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify'", LinearLayout.class);
    roadBridgeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRoadBridgeModify = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_modify, "field 'mTvRoadBridgeModify'", TextView.class);
    target.mTvRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_money, "field 'mTvRoadBridgeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_road_bridge_set, "field 'mTvRoadBridgeSet' and method 'onViewClicked'");
    target.mTvRoadBridgeSet = Utils.castView(view, R.id.tv_road_bridge_set, "field 'mTvRoadBridgeSet'", TextView.class);
    roadBridgeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The over-kilometre group has no modify or set controls; it has six pairs of a label view and
    // a clickable money view instead.
    view = Utils.findRequiredView(source, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
    target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter'", TextView.class);
    hintOverKiloMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each label in the six pairs is display-only; only the money view next to it is clickable.
    // For example, a tap on tv_over_kilo_meter_money_3 reaches onViewClicked, but a tap on
    // tv_over_kilo_meter_3 does not.
    target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_1, "field 'mTvOverKiloMeter1'", TextView.class);
    // Money views 1 to 6 each get their own keep-alive field, overKiloMeterMoney1View to
    // overKiloMeterMoney6View, which unbind clears one by one.
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_1, "field 'mTvOverKiloMeterMoney1' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney1 = Utils.castView(view, R.id.tv_over_kilo_meter_money_1, "field 'mTvOverKiloMeterMoney1'", TextView.class);
    overKiloMeterMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_2, "field 'mTvOverKiloMeter2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_2, "field 'mTvOverKiloMeterMoney2' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney2 = Utils.castView(view, R.id.tv_over_kilo_meter_money_2, "field 'mTvOverKiloMeterMoney2'", TextView.class);
    overKiloMeterMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_3, "field 'mTvOverKiloMeter3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_3, "field 'mTvOverKiloMeterMoney3' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney3 = Utils.castView(view, R.id.tv_over_kilo_meter_money_3, "field 'mTvOverKiloMeterMoney3'", TextView.class);
    overKiloMeterMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_4, "field 'mTvOverKiloMeter4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_4, "field 'mTvOverKiloMeterMoney4' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney4 = Utils.castView(view, R.id.tv_over_kilo_meter_money_4, "field 'mTvOverKiloMeterMoney4'", TextView.class);
    overKiloMeterMoney4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_5, "field 'mTvOverKiloMeter5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_5, "field 'mTvOverKiloMeterMoney5' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney5 = Utils.castView(view, R.id.tv_over_kilo_meter_money_5, "field 'mTvOverKiloMeterMoney5'", TextView.class);
    overKiloMeterMoney5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_6, "field 'mTvOverKiloMeter6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over_kilo_meter_money_6, "field 'mTvOverKiloMeterMoney6' and method 'onViewClicked'");
    target.mTvOverKiloMeterMoney6 = Utils.castView(view, R.id.tv_over_kilo_meter_money_6, "field 'mTvOverKiloMeterMoney6'", TextView.class);
    overKiloMeterMoney6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vehicle-address group has a clickable hint and a display-only address text. Its row
    // container ll_vehicle_adress is made clickable further down, through a view with no field.
    view = Utils.findRequiredView(source, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
    target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress'", TextView.class);
    hintVehicleAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text; clicks on the address row reach the activity through the
    // ll_vehicle_adress listener set near the end.
    target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);
    // The empty-drive group returns to the full pattern of hint, modify container, modify text,
    // money and set, without a rate view.
    view = Utils.findRequiredView(source, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
    target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive'", TextView.class);
    hintEmptyDriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify' and method 'onViewClicked'");
    target.mLlEmptyDriveModify = Utils.castView(view, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify'", LinearLayout.class);
    emptyDriveModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEmptyDriveModify = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive_modify, "field 'mTvEmptyDriveModify'", TextView.class);
    target.mTvEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive_money, "field 'mTvEmptyDriveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_drive_set, "field 'mTvEmptyDriveSet' and method 'onViewClicked'");
    target.mTvEmptyDriveSet = Utils.castView(view, R.id.tv_empty_drive_set, "field 'mTvEmptyDriveSet'", TextView.class);
    emptyDriveSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two containers are bound as fields only, with no listener, and are cleared in unbind
    // with the other fields.
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    // The field name uses a lower-case l, unlike the other containers; a view-id change must keep
    // the activity field name matching.
    target.mllRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);
    // Click-only views without a bound field
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    // Only the keep-alive field refers to this save container, so it is the sole handle unbind has
    // to remove the listener.
    firstExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the container above, this save button has a listener but no activity field, so
    // onViewClicked sees both save ids and must handle each.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    secondExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This makes the whole vehicle-address row clickable; it is kept in thirdExtraClickView for
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_adress, "method 'onViewClicked'");
    thirdExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this object's target, then every activity field, then every stored listener, then calls
   * the base unbind. A second call finds target null and throws before it touches any view.
   */
  @Override
  public void unbind() {
    // Read into a local variable first so the fields can still be cleared after this.target is
    // nulled on the next lines.
    TrusteeShipPriceSetNewActivity target = this.target;
    // Guards against double release; without it a second call would fail later with a
    // NullPointerException on the first stored view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so a failure during clearing still leaves this binding
    // marked as released.
    this.target = null;

    // Each field set in the constructor is set to null here, so the activity keeps no view
    // references after unbind; a field added to the constructor must also be added to this list.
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
    // The last activity field cleared; the listener cleanup below works only through this object's
    // own fields, since the activity's fields are now null.
    target.mllRoot = null;

    // Removing the listener drops its captured reference to the activity, and nulling the field
    // then drops this object's hold on the view; each of the constructor's listener views is
    // handled this way.
    hintOneWayView.setOnClickListener(null);
    // The same pair of steps repeats for every keep-alive field. A new clickable view added to the
    // constructor needs a matching pair here, or its listener keeps the activity reachable.
    hintOneWayView = null;
    oneWayModifyView.setOnClickListener(null);
    oneWayModifyView = null;
    oneWaySetView.setOnClickListener(null);
    oneWaySetView = null;
    hintDayReturnView.setOnClickListener(null);
    hintDayReturnView = null;
    dayReturnModifyView.setOnClickListener(null);
    dayReturnModifyView = null;
    dayReturnSetView.setOnClickListener(null);
    dayReturnSetView = null;
    hintNextDayReturnView.setOnClickListener(null);
    hintNextDayReturnView = null;
    nextDayReturnModifyView.setOnClickListener(null);
    nextDayReturnModifyView = null;
    nextDayReturnSetView.setOnClickListener(null);
    nextDayReturnSetView = null;
    hintFullDayView.setOnClickListener(null);
    hintFullDayView = null;
    fullDayModifyView.setOnClickListener(null);
    fullDayModifyView = null;
    fullDaySetView.setOnClickListener(null);
    fullDaySetView = null;
    hintOverTimeView.setOnClickListener(null);
    hintOverTimeView = null;
    overTimeModifyView.setOnClickListener(null);
    overTimeModifyView = null;
    overTimeSetView.setOnClickListener(null);
    overTimeSetView = null;
    hintRoadBridgeView.setOnClickListener(null);
    hintRoadBridgeView = null;
    roadBridgeModifyView.setOnClickListener(null);
    roadBridgeModifyView = null;
    roadBridgeSetView.setOnClickListener(null);
    roadBridgeSetView = null;
    hintOverKiloMeterView.setOnClickListener(null);
    hintOverKiloMeterView = null;
    overKiloMeterMoney1View.setOnClickListener(null);
    overKiloMeterMoney1View = null;
    overKiloMeterMoney2View.setOnClickListener(null);
    overKiloMeterMoney2View = null;
    overKiloMeterMoney3View.setOnClickListener(null);
    overKiloMeterMoney3View = null;
    overKiloMeterMoney4View.setOnClickListener(null);
    overKiloMeterMoney4View = null;
    overKiloMeterMoney5View.setOnClickListener(null);
    overKiloMeterMoney5View = null;
    overKiloMeterMoney6View.setOnClickListener(null);
    overKiloMeterMoney6View = null;
    hintVehicleAdressView.setOnClickListener(null);
    hintVehicleAdressView = null;
    hintEmptyDriveView.setOnClickListener(null);
    hintEmptyDriveView = null;
    emptyDriveModifyView.setOnClickListener(null);
    emptyDriveModifyView = null;
    emptyDriveSetView.setOnClickListener(null);
    emptyDriveSetView = null;
    // The three views without activity fields are released last. They have no other path back from
    // this class, so skipping them would leave their listeners attached.
    firstExtraClickView.setOnClickListener(null);
    firstExtraClickView = null;
    secondExtraClickView.setOnClickListener(null);
    secondExtraClickView = null;
    thirdExtraClickView.setOnClickListener(null);
    thirdExtraClickView = null;

    // The base binding is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
