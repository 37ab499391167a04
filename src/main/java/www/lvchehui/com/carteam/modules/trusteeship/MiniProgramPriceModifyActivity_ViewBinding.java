/*
 * Connects the widgets of a price-editing screen to fields of MiniProgramPriceModifyActivity and
 * sends clicks on thirteen of them to its one onViewClicked method, in the ButterKnife
 * view-binding style. The constructor lets the superclass bind first. It then looks up each
 * required view in source by id, stores it on the activity with its type checked, and attaches a
 * debouncing click listener where needed. The private View fields keep the clickable views so that
 * unbind can later remove their listeners. The calls must run in order: construct once, then
 * unbind once; a second unbind throws.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * Extends BaseNormalActivity_ViewBinding, so the base screen's own bindings are set up by the
 * super constructor call and released by the super.unbind call that frame this class's work.
 */
public class MiniProgramPriceModifyActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private MiniProgramPriceModifyActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, kept only so unbind
   * can detach it; views bound purely as activity fields get no such reference.
   */
  private View hintOneWayView;

  private View hintDayReturnView;

  private View hintNextDayReturnView;

  private View hintFullDayView;

  private View hintEmptyDriveView;

  private View hintOverTimeView;

  private View hintRoadBridgeView;

  private View roadBridgeTypeView;

  private View hintOverKiloMeterView;

  private View hintVehicleAdressView;

  private View layoutMiniProgramView;

  private View btnEditCancelView;

  private View btnEditCompleteView;

  /**
   * Every lookup below is required: Utils.findRequiredView and findRequiredViewAsType throw when
   * source has no view with that id, using the quoted description in the message. A layout missing
   * any of these ids therefore fails here, at binding time, rather than later.
   */
  public MiniProgramPriceModifyActivity_ViewBinding(final MiniProgramPriceModifyActivity target,
      View source) {
    // The superclass binds its fields before this class binds its own; unbind undoes them in the
    // reverse order.
    super(target, source);

    this.target = target;

    // Reused as a scratch variable for each view that needs both a field and a listener.
    View view;
    // Lookup and cast are split into two steps because the uncast view is also kept for the
    // listener; castView fails if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTVHintOneWay' and method 'onViewClicked'");
    target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTVHintOneWay'", TextView.class);
    hintOneWayView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap yields one doClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked with the clicked
        // view, so the activity has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views that only become fields use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mTVRangeOneWay = Utils.findRequiredViewAsType(source, R.id.tv_range_one_way, "field 'mTVRangeOneWay'", TextView.class);
    target.mEtOneWayMoney = Utils.findRequiredViewAsType(source, R.id.et_one_way_money, "field 'mEtOneWayMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTVHintDayReturn' and method 'onViewClicked'");
    target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTVHintDayReturn'", TextView.class);
    hintDayReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_range_day_return, "field 'mTVRangeDayReturn'", TextView.class);
    // The rate and money views for this trip type are bound as TextView, not EditText as on the
    // one-way amount, so any input for them has to come through other means.
    target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_day_return_rate, "field 'mTvDayReturnRate'", TextView.class);
    target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_return_money, "field 'mTvDayReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
    target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTVHintNextDayReturn'", TextView.class);
    hintNextDayReturnView = view;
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
    hintFullDayView = view;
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
    hintEmptyDriveView = view;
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
    hintOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the field are both spelled with "timey"; the id must match the layout resource
    // exactly or the required lookup throws.
    target.mTVRangeOverTimey = Utils.findRequiredViewAsType(source, R.id.tv_range_over_timey, "field 'mTVRangeOverTimey'", TextView.class);
    target.mEtOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.et_over_time_money, "field 'mEtOverTimeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
    target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTVHintRoadBridge'", TextView.class);
    hintRoadBridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeRoadBridge = Utils.findRequiredViewAsType(source, R.id.tv_range_road_bridge, "field 'mTVRangeRoadBridge'", TextView.class);
    // Both the hint and this type label are clickable, so onViewClicked receives clicks from two
    // separate road-bridge views.
    view = Utils.findRequiredView(source, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType' and method 'onViewClicked'");
    target.mTvRoadBridgeType = Utils.castView(view, R.id.tv_road_bridge_type, "field 'mTvRoadBridgeType'", TextView.class);
    roadBridgeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.et_road_bridge_money, "field 'mEtRoadBridgeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
    target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_over_kilo_meter, "field 'mTVHintOverKiloMeter'", TextView.class);
    hintOverKiloMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeOverKilometer = Utils.findRequiredViewAsType(source, R.id.tv_range_over_kilometer, "field 'mTVRangeOverKilometer'", TextView.class);
    // Six label and amount pairs, numbered 1 to 6, are bound one by one; each is required, so the
    // layout must contain all twelve ids.
    target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter1, "field 'mTvOverKiloMeter1'", TextView.class);
    target.mEtOverKiloMeterMoney1 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money1, "field 'mEtOverKiloMeterMoney1'", EditText.class);
    target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter2, "field 'mTvOverKiloMeter2'", TextView.class);
    target.mEtOverKiloMeterMoney2 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money2, "field 'mEtOverKiloMeterMoney2'", EditText.class);
    target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter3, "field 'mTvOverKiloMeter3'", TextView.class);
    target.mEtOverKiloMeterMoney3 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money3, "field 'mEtOverKiloMeterMoney3'", EditText.class);
    target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter4, "field 'mTvOverKiloMeter4'", TextView.class);
    target.mEtOverKiloMeterMoney4 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money4, "field 'mEtOverKiloMeterMoney4'", EditText.class);
    target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter5, "field 'mTvOverKiloMeter5'", TextView.class);
    target.mEtOverKiloMeterMoney5 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money5, "field 'mEtOverKiloMeterMoney5'", EditText.class);
    target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_meter6, "field 'mTvOverKiloMeter6'", TextView.class);
    target.mEtOverKiloMeterMoney6 = Utils.findRequiredViewAsType(source, R.id.et_over_kilo_meter_money6, "field 'mEtOverKiloMeterMoney6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
    target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicle_adress, "field 'mTvHintVehicleAdress'", TextView.class);
    hintVehicleAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);
    // This view and the two buttons below get a listener but no activity field, which is why their
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.layout_miniprogram, "method 'onViewClicked'");
    layoutMiniProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id keeps the "eidt" spelling of the layout resource; renaming one side alone breaks the
    // required lookup.
    view = Utils.findRequiredView(source, R.id.btn_eidt_cancel, "method 'onViewClicked'");
    btnEditCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The complete button routes through the same onViewClicked as the cancel button, so the
    // activity again relies on the view id to choose an action.
    view = Utils.findRequiredView(source, R.id.btn_eidt_complete, "method 'onViewClicked'");
    btnEditCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor bound; after it returns, the activity's view fields are
   * null and any further use of them throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method still
    // reaches the activity.
    MiniProgramPriceModifyActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the guard even if the steps below
    // have not yet run.
    this.target = null;

    // Every field that the constructor set on the activity is nulled here, including the six
    // numbered label and amount pairs, so the activity keeps no references into the old view tree.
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

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a path back to the activity; the constructor set every one of these references,
    // so none is null here on the first call.
    hintOneWayView.setOnClickListener(null);
    hintOneWayView = null;
    hintDayReturnView.setOnClickListener(null);
    hintDayReturnView = null;
    hintNextDayReturnView.setOnClickListener(null);
    hintNextDayReturnView = null;
    hintFullDayView.setOnClickListener(null);
    hintFullDayView = null;
    hintEmptyDriveView.setOnClickListener(null);
    hintEmptyDriveView = null;
    hintOverTimeView.setOnClickListener(null);
    hintOverTimeView = null;
    hintRoadBridgeView.setOnClickListener(null);
    hintRoadBridgeView = null;
    roadBridgeTypeView.setOnClickListener(null);
    roadBridgeTypeView = null;
    hintOverKiloMeterView.setOnClickListener(null);
    hintOverKiloMeterView = null;
    hintVehicleAdressView.setOnClickListener(null);
    hintVehicleAdressView = null;
    layoutMiniProgramView.setOnClickListener(null);
    layoutMiniProgramView = null;
    btnEditCancelView.setOnClickListener(null);
    btnEditCancelView = null;
    btnEditCompleteView.setOnClickListener(null);
    btnEditCompleteView = null;

    // The superclass is unbound last, the mirror of the constructor, where it bound first.
    super.unbind();
  }
}
