/*
 * Binds a MiniProgramPriceModifyNewActivity to its inflated layout. The constructor looks up each
 * required view by resource id and casts it to the declared TextView or LinearLayout type. It
 * stores the view in the activity's field and, for clickable views, attaches a debounced listener
 * that forwards to the activity's single onViewClicked(View) handler. Clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners after the activity's
 * fields are cleared. The base binding runs first in the constructor and last in unbind, so its
 * views are bound before these and released after them.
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
 * Extends the base binding, so views declared on the base activity are bound by the superclass
 * constructor and released by super.unbind(), and this class handles only the price-editing
 * screen's views.
 */
public class MiniProgramPriceModifyNewActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind call; unbind uses it as its "still bound"
   * flag, and nulling it is what makes a second unbind fail.
   */
  private MiniProgramPriceModifyNewActivity activityTarget;

  /**
   * Each View field from here down mirrors one view that received a click listener. It is written
   * once in the constructor and read only in unbind, which needs it because the activity's own
   * field for the same view has been nulled by then, and some clickable views have no activity
   * field at all.
   */
  private View oneWayHintView;

  private View oneWayModifyLayout;

  private View oneWaySetView;

  private View dayReturnHintView;

  private View dayReturnModifyLayout;

  private View dayReturnSetView;

  private View nextDayReturnHintView;

  private View nextDayReturnModifyLayout;

  private View nextDayReturnSetView;

  private View fullDayHintView;

  private View fullDayModifyLayout;

  private View fullDaySetView;

  private View overTimeHintView;

  private View overTimeModifyLayout;

  private View overTimeSetView;

  private View roadBridgeHintView;

  private View roadBridgeModifyLayout;

  private View roadBridgeSetView;

  private View overKiloMeterHintView;

  /**
   * The six money views for the over-kilometre tiers are clickable and so need these fields; the
   * matching tier label views are display-only and have no mirror here.
   */
  private View overKiloMeterMoney1View;

  private View overKiloMeterMoney2View;

  private View overKiloMeterMoney3View;

  private View overKiloMeterMoney4View;

  private View overKiloMeterMoney5View;

  private View overKiloMeterMoney6View;

  private View vehicleAdressHintView;

  private View emptyDriveHintView;

  private View emptyDriveModifyLayout;

  private View emptyDriveSetView;

  // Views bound only for their click handler, without a target field
  private View firstClickOnlyView;

  private View secondClickOnlyView;

  private View thirdClickOnlyView;

  /**
   * source is the root view searched for every id, and target must already declare each field
   * named here. A missing id or a view of the wrong class throws IllegalStateException from the
   * Utils lookup, which aborts binding partway through: fields assigned before the failing lookup
   * stay set, and the ones after it stay null.
   */
  public MiniProgramPriceModifyNewActivity_ViewBinding(final MiniProgramPriceModifyNewActivity target,
      View source) {
    // Runs first so the base activity's views are bound before any of these; if a base lookup
    // throws, nothing in this class gets bound.
    super(target, source);

    // Kept so that unbind can reach the activity without taking it as a parameter.
    activityTarget = target;

    // Reused for every clickable view: it holds the untyped result of each lookup long enough to
    // cast it, store it, and attach the listener.
    View view;
    // Lookup and cast are separate calls here, unlike the display-only fields, because the untyped
    // View is also stored and given a listener. The description names both the field and the
    // method, so a failure message points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTVHintOneWay' and method 'onViewClicked'");
    target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTVHintOneWay'", TextView.class);
    oneWayHintView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's handling is
    // still pending. A quick double tap therefore reaches onViewClicked once, and the suppression
    // applies across all of these listeners, not just per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter. Every clickable view funnels
        // into this one method, so the activity must branch on v.getId() to tell the views apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_way_modify, "field 'mLlOneWayModify' and method 'onViewClicked'");
    target.mLlOneWayModify = Utils.castView(view, R.id.ll_one_way_modify, "field 'mLlOneWayModify'", LinearLayout.class);
    oneWayModifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched with findRequiredViewAsType, which looks up and casts in one
    // step. They get no listener and no mirror field, so unbind only nulls the activity field.
    target.mTvOneWayModify = Utils.findRequiredViewAsType(source, R.id.tv_one_way_modify, "field 'mTvOneWayModify'", TextView.class);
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
    // Same-day-return group: a clickable hint, a clickable modify layout, three display fields
    // (modify text, rate, money), and a clickable set view. The full-day and next-day groups below
    // follow the same shape.
    view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTVHintDayReturn' and method 'onViewClicked'");
    target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTVHintDayReturn'", TextView.class);
    dayReturnHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_return_modify, "field 'mLlDayReturnModify' and method 'onViewClicked'");
    target.mLlDayReturnModify = Utils.castView(view, R.id.ll_day_return_modify, "field 'mLlDayReturnModify'", LinearLayout.class);
    dayReturnModifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDayReturnModify = Utils.findRequiredViewAsType(source, R.id.tv_day_return_modify, "field 'mTvDayReturnModify'", TextView.class);
    // The day-return, next-day-return and full-day groups each have a rate field; the one-way,
    // over-time, road-bridge and empty-drive groups have none.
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
    // Next-day-return group, bound in the same order as the same-day group above.
    view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
    target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn'", TextView.class);
    nextDayReturnHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify' and method 'onViewClicked'");
    target.mLlNextDayReturnModify = Utils.castView(view, R.id.ll_next_day_return_modify, "field 'mLlNextDayReturnModify'", LinearLayout.class);
    nextDayReturnModifyLayout = view;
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
    // Full-day group, with the same layout of hint, modify layout, three display fields and set
    // view.
    view = Utils.findRequiredView(source, R.id.tv_hint_full_day, "field 'mTVHintFullDay' and method 'onViewClicked'");
    target.mTVHintFullDay = Utils.castView(view, R.id.tv_hint_full_day, "field 'mTVHintFullDay'", TextView.class);
    fullDayHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_day_modify, "field 'mLlFullDayModify' and method 'onViewClicked'");
    target.mLlFullDayModify = Utils.castView(view, R.id.ll_full_day_modify, "field 'mLlFullDayModify'", LinearLayout.class);
    fullDayModifyLayout = view;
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
    // Over-time group: like one-way, it has money text but no rate field.
    view = Utils.findRequiredView(source, R.id.tv_hint_over_time, "field 'mTVHintOverTime' and method 'onViewClicked'");
    target.mTVHintOverTime = Utils.castView(view, R.id.tv_hint_over_time, "field 'mTVHintOverTime'", TextView.class);
    overTimeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_over_time_modify, "field 'mLlOverTimeModify' and method 'onViewClicked'");
    target.mLlOverTimeModify = Utils.castView(view, R.id.ll_over_time_modify, "field 'mLlOverTimeModify'", LinearLayout.class);
    overTimeModifyLayout = view;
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
    // The road-bridge group adds a display-only type field between the hint and the modify layout.
    // Otherwise it matches the over-time group.
    view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
    target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge'", TextView.class);
    roadBridgeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only and bound between two clickable views. Lookup order only decides which missing
    // id is reported first when several are absent.
    target.mTvRoadBridgeType = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify' and method 'onViewClicked'");
    target.mLlRoadBridgeModify = Utils.castView(view, R.id.ll_road_bridge_modify, "field 'mLlRoadBridgeModify'", LinearLayout.class);
    roadBridgeModifyLayout = view;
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
    // The over-kilometre section has a clickable hint and then six label/money pairs. Each money
    // view is clickable and each label is display-only, and the numeric suffix on each field
    // matches the suffix on its id.
    view = Utils.findRequiredView(source, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
    target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter'", TextView.class);
    overKiloMeterHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First tier label, display-only. Its money counterpart on the next line is the clickable view
    // for tier 1.
    target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter_1, "field 'mTvOverKiloMeter1'", TextView.class);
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
    // The vehicle-address hint is clickable. The address text itself is display-only, and the row
    // that contains it is bound separately near the end with a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
    target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress'", TextView.class);
    vehicleAdressHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);
    // Empty-drive group: a clickable hint, modify layout and set view, around display-only modify
    // and money text.
    view = Utils.findRequiredView(source, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
    target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_hint_empty_drive, "field 'mTVHintEmptyDrive'", TextView.class);
    emptyDriveHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify' and method 'onViewClicked'");
    target.mLlEmptyDriveModify = Utils.castView(view, R.id.ll_empty_drive_modify, "field 'mLlEmptyDriveModify'", LinearLayout.class);
    emptyDriveModifyLayout = view;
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
    // Container views the activity reads directly. Neither has a listener, so unbind only nulls
    // them on the activity.
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.mllRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mllRoot'", LinearLayout.class);
    // The description mentions only the method because the activity has no field for this view.
    // The listener is still removed in unbind through firstClickOnlyView.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    firstClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second listener-only view. Both save ids route to the same onViewClicked, so the handler
    // must treat them by id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    secondClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The address row is clickable as a whole, separately from its hint and text views, and all
    // three can reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_adress, "method 'onViewClicked'");
    thirdClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MiniProgramPriceModifyNewActivity target = activityTarget;
    // Reading activityTarget into a local and checking it first means a second call throws before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the bound flag is reset even if a later step throws.
    activityTarget = null;

    // Nulls every field the constructor assigned on the activity, including the display-only ones,
    // so the activity stops referring to the view tree after unbinding.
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

    // Each listener captures the activity through the target parameter. Setting the listener to
    // null breaks the view-to-activity link, and nulling the mirror field then drops this object's
    // reference to the view.
    oneWayHintView.setOnClickListener(null);
    oneWayHintView = null;
    oneWayModifyLayout.setOnClickListener(null);
    oneWayModifyLayout = null;
    oneWaySetView.setOnClickListener(null);
    oneWaySetView = null;
    dayReturnHintView.setOnClickListener(null);
    dayReturnHintView = null;
    dayReturnModifyLayout.setOnClickListener(null);
    dayReturnModifyLayout = null;
    dayReturnSetView.setOnClickListener(null);
    dayReturnSetView = null;
    nextDayReturnHintView.setOnClickListener(null);
    nextDayReturnHintView = null;
    nextDayReturnModifyLayout.setOnClickListener(null);
    nextDayReturnModifyLayout = null;
    nextDayReturnSetView.setOnClickListener(null);
    nextDayReturnSetView = null;
    fullDayHintView.setOnClickListener(null);
    fullDayHintView = null;
    fullDayModifyLayout.setOnClickListener(null);
    fullDayModifyLayout = null;
    fullDaySetView.setOnClickListener(null);
    fullDaySetView = null;
    overTimeHintView.setOnClickListener(null);
    overTimeHintView = null;
    overTimeModifyLayout.setOnClickListener(null);
    overTimeModifyLayout = null;
    overTimeSetView.setOnClickListener(null);
    overTimeSetView = null;
    roadBridgeHintView.setOnClickListener(null);
    roadBridgeHintView = null;
    roadBridgeModifyLayout.setOnClickListener(null);
    roadBridgeModifyLayout = null;
    roadBridgeSetView.setOnClickListener(null);
    roadBridgeSetView = null;
    overKiloMeterHintView.setOnClickListener(null);
    overKiloMeterHintView = null;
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
    vehicleAdressHintView.setOnClickListener(null);
    vehicleAdressHintView = null;
    emptyDriveHintView.setOnClickListener(null);
    emptyDriveHintView = null;
    emptyDriveModifyLayout.setOnClickListener(null);
    emptyDriveModifyLayout = null;
    emptyDriveSetView.setOnClickListener(null);
    emptyDriveSetView = null;
    // The three listener-only views have no activity field, so these mirror fields are the only
    // route for detaching their listeners.
    firstClickOnlyView.setOnClickListener(null);
    firstClickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;
    thirdClickOnlyView.setOnClickListener(null);
    thirdClickOnlyView = null;

    // Called last, mirroring the constructor where super ran first, so the base views outlive this
    // class's bindings during teardown.
    super.unbind();
  }
}
