/*
 * Connects TrusteeShipPriceModifyActivity to its layout after the base activity's own bindings are
 * in place. For each pricing section in turn (one way, day return, next-day return, full day,
 * empty drive, overtime, road and bridge, extra kilometres, vehicle address) it binds a tappable
 * hint text and the section's range, rate or amount views. The address row and the save and cancel
 * buttons also get listeners. Every listener forwards to target.onViewClicked, which has to tell
 * the views apart by id. unbind reverses this: it nulls the activity's fields, detaches each
 * listener and then lets the base class release its part.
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

public class TrusteeShipPriceModifyActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Held only until unbind; the null check there relies on this field.
   */
  private TrusteeShipPriceModifyActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener, with one
   * field per listener attached below.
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

  private View viewVehicleAddress;

  private View viewSave;

  private View viewCancel;

  /**
   * Runs once per binding; a missing id or a wrong view type anywhere aborts the whole binding
   * with an exception.
   */
  public TrusteeShipPriceModifyActivity_ViewBinding(TrusteeShipPriceModifyActivity target,
      View source) {
    // The base binding runs first, so inherited fields are already set when this class binds its
    // own.
    super(target, source);

    this.target = target;

    // Reused for every clickable lookup; each value is copied into its own field before the next
    // lookup replaces it.
    View view;
    // Hint views are fetched once with findRequiredView and then cast, so the same view object
    // becomes both the activity field and the click source. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_one_way_hint, "field 'mTVHintOneWay' and method 'onViewClicked'");
    target.mTVHintOneWay = Utils.castView(view, R.id.tv_one_way_hint, "field 'mTVHintOneWay'", TextView.class);
    viewHintOneWay = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Range and amount views have no listener, so findRequiredViewAsType binds them directly and
    // no view is kept for unbind.
    target.mTVRangeOneWay = Utils.findRequiredViewAsType(source, R.id.tv_one_way_range, "field 'mTVRangeOneWay'", TextView.class);
    target.mEtOneWayMoney = Utils.findRequiredViewAsType(source, R.id.et_one_way_money, "field 'mEtOneWayMoney'", EditText.class);
    // Day return repeats the hint pattern, but its rate and amount are bound as TextView, not
    // EditText, unlike the one-way amount.
    view = Utils.findRequiredView(source, R.id.tv_day_return_hint, "field 'mTVHintDayReturn' and method 'onViewClicked'");
    target.mTVHintDayReturn = Utils.castView(view, R.id.tv_day_return_hint, "field 'mTVHintDayReturn'", TextView.class);
    viewHintDayReturn = view;
    // Every hint listener is identical; onViewClicked receives the tapped view and decides what to
    // do from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_day_return_range, "field 'mTVRangeDayReturn'", TextView.class);
    target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_day_return_rate, "field 'mTvDayReturnRate'", TextView.class);
    target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_return_money, "field 'mTvDayReturnMoney'", TextView.class);
    // Next-day return uses the same hint, range, rate and amount layout as day return.
    view = Utils.findRequiredView(source, R.id.tv_next_day_return_hint, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
    target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_next_day_return_hint, "field 'mTVHintNextDayReturn'", TextView.class);
    viewHintNextDayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeNextDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_range, "field 'mTVRangeNextDayReturn'", TextView.class);
    target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_rate, "field 'mTvNextDayReturnRate'", TextView.class);
    target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return_money, "field 'mTvNextDayReturnMoney'", TextView.class);
    // Full day follows the same four-view pattern.
    view = Utils.findRequiredView(source, R.id.tv_full_day_hint, "field 'mTVHintFullDay' and method 'onViewClicked'");
    target.mTVHintFullDay = Utils.castView(view, R.id.tv_full_day_hint, "field 'mTVHintFullDay'", TextView.class);
    viewHintFullDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeFullDay = Utils.findRequiredViewAsType(source, R.id.tv_full_day_range, "field 'mTVRangeFullDay'", TextView.class);
    target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.tv_full_day_rate, "field 'mTvFullDayRate'", TextView.class);
    target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_full_day_money, "field 'mTvFullDayMoney'", TextView.class);
    // Empty drive goes back to an EditText amount and has no rate view.
    view = Utils.findRequiredView(source, R.id.tv_empty_drive_hint, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
    target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_empty_drive_hint, "field 'mTVHintEmptyDrive'", TextView.class);
    viewHintEmptyDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeEmptyDrive = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive_range, "field 'mTVRangeEmptyDrive'", TextView.class);
    target.mEtEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.et_empty_drive_money, "field 'mEtEmptyDriveMoney'", EditText.class);
    // Overtime binds a hint, a range and an EditText amount, like empty drive.
    view = Utils.findRequiredView(source, R.id.tv_over_time_hint, "field 'mTVHintOverTime' and method 'onViewClicked'");
    target.mTVHintOverTime = Utils.castView(view, R.id.tv_over_time_hint, "field 'mTVHintOverTime'", TextView.class);
    viewHintOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeOverTimey = Utils.findRequiredViewAsType(source, R.id.tv_over_time_range, "field 'mTVRangeOverTimey'", TextView.class);
    target.mEtOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.et_over_time_money, "field 'mEtOverTimeMoney'", EditText.class);
    // Road and bridge has two clickable views, the hint and the type selector, each with its own
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_road_bridge_hint, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
    target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_road_bridge_hint, "field 'mTVHintRoadBridge'", TextView.class);
    viewHintRoadBridge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeRoadBridge = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge_range, "field 'mTVRangeRoadBridge'", TextView.class);
    // The type view is both a field and a click source, so it follows the hint pattern rather than
    // the plain lookup.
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
    // The extra-kilometre section starts with a clickable hint followed by its range text.
    view = Utils.findRequiredView(source, R.id.tv_over_km_hint, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
    target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_over_km_hint, "field 'mTVHintOverKiloMeter'", TextView.class);
    viewHintOverKiloMeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Six numbered pairs of label TextView and EditText amount are bound. All twelve ids are
    // required, so the layout must contain every tier or construction throws.
    target.mTVRangeOverKilometer = Utils.findRequiredViewAsType(source, R.id.tv_over_km_range, "field 'mTVRangeOverKilometer'", TextView.class);
    target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_over_km1, "field 'mTvOverKiloMeter1'", TextView.class);
    target.mEtOverKiloMeterMoney1 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money1, "field 'mEtOverKiloMeterMoney1'", EditText.class);
    target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_over_km2, "field 'mTvOverKiloMeter2'", TextView.class);
    target.mEtOverKiloMeterMoney2 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money2, "field 'mEtOverKiloMeterMoney2'", EditText.class);
    target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_over_km3, "field 'mTvOverKiloMeter3'", TextView.class);
    target.mEtOverKiloMeterMoney3 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money3, "field 'mEtOverKiloMeterMoney3'", EditText.class);
    target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_over_km4, "field 'mTvOverKiloMeter4'", TextView.class);
    target.mEtOverKiloMeterMoney4 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money4, "field 'mEtOverKiloMeterMoney4'", EditText.class);
    target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_over_km5, "field 'mTvOverKiloMeter5'", TextView.class);
    target.mEtOverKiloMeterMoney5 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money5, "field 'mEtOverKiloMeterMoney5'", EditText.class);
    target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_over_km6, "field 'mTvOverKiloMeter6'", TextView.class);
    target.mEtOverKiloMeterMoney6 = Utils.findRequiredViewAsType(source, R.id.et_over_km_money6, "field 'mEtOverKiloMeterMoney6'", EditText.class);
    // The vehicle address hint follows the same clickable pattern.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_address_hint, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
    target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_vehicle_address_hint, "field 'mTvHintVehicleAdress'", TextView.class);
    viewHintVehicleAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_address, "field 'mTvVehicleAdress'", TextView.class);
    // The rv_car_list id must resolve to a LinearLayout; any other view type makes the lookup
    // throw.
    target.mllRoot = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mllRoot'", LinearLayout.class);
    // The address row is clickable but has no field in the activity, so only the listener view is
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_address, "method 'onViewClicked'");
    viewVehicleAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save and cancel buttons, like the address row, are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; it leaves the activity with null view fields.
   */
  @Override
  public void unbind() {
    TrusteeShipPriceModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second call stop at the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including those without listeners,
    // so the activity keeps no view references.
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

    // Each of the thirteen stored click views has its listener removed, which drops that
    // listener's reference to the activity; a view skipped here would keep that reference.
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
    viewVehicleAddress.setOnClickListener(null);
    viewVehicleAddress = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // The base class releases its bindings last, after this class's own fields and listeners are
    // gone.
    super.unbind();
  }
}
