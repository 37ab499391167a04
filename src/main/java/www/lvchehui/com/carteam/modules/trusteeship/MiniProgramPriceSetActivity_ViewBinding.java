/*
 * Connects the views of the price-setting screen to fields of MiniProgramPriceSetActivity and
 * sends their clicks to that activity. The constructor first lets the base binding attach its own
 * views, then looks up each view by resource id, stores the typed references in the activity, and
 * gives the tappable ones a click listener that calls the activity's single onViewClicked(View).
 * The clickable views are also kept in this object so that unbind() can later detach their
 * listeners. unbind() must run at most once: it clears the activity fields, removes the listeners
 * and then hands over to the base binding's unbind.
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
 * Binding for one activity instance, created with that activity and the root view that holds its
 * layout; every lookup below searches under that root.
 */
public class MiniProgramPriceSetActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind() runs; a null value marks the bindings as already
   * cleared.
   */
  private MiniProgramPriceSetActivity activity;

  /**
   * The thirteen View fields below keep each view that got a click listener, so unbind() can
   * remove those listeners even for views that have no matching activity field.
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

  private View viewReturnDay;

  private View viewDriveManagerSave;

  private View viewContainerVehicleDel;

  /**
   * Binding happens entirely in the constructor, so a layout without one of the required ids fails
   * here at bind time, not later when the activity uses the field.
   */
  public MiniProgramPriceSetActivity_ViewBinding(final MiniProgramPriceSetActivity target,
      View source) {
    // The base binding runs first, so the views it manages are in place before this class binds
    // its own.
    super(target, source);

    // Kept for unbind(), which reads the activity back from this field rather than from an
    // argument.
    this.activity = target;

    // One scratch variable is reused for each clickable view: it is assigned, cast into the
    // activity field, saved into its listener field, and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing under source; the
    // description string names the field and method and appears only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_hint_oneWay, "field 'mTVHintOneWay' and method 'onViewClicked'");
    // castView throws instead of returning a wrongly typed view when the view at this id is not a
    // TextView.
    target.mTVHintOneWay = Utils.castView(view, R.id.tv_hint_oneWay, "field 'mTVHintOneWay'", TextView.class);
    viewHintOneWay = view;
    // Every listener in this class forwards to the same onViewClicked(v), so the activity has to
    // tell the sources apart by the id of v. ButterKnife's DebouncingOnClickListener ignores a
    // click that arrives before the previous handled click has been re-armed on the main thread,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display or take input are looked up and cast in one call and get no
    // listener, so none of them has a View field here.
    target.mTVRangeOneWay = Utils.findRequiredViewAsType(source, R.id.tv_range_oneWay, "field 'mTVRangeOneWay'", TextView.class);
    target.mEtOneWayMoney = Utils.findRequiredViewAsType(source, R.id.et_oneWay_money, "field 'mEtOneWayMoney'", EditText.class);
    // Each pricing row follows the same pattern: a clickable hint label, then a range label, then
    // either an input box or a rate and money pair of labels.
    view = Utils.findRequiredView(source, R.id.tv_hint_dayReturn, "field 'mTVHintDayReturn' and method 'onViewClicked'");
    target.mTVHintDayReturn = Utils.castView(view, R.id.tv_hint_dayReturn, "field 'mTVHintDayReturn'", TextView.class);
    viewHintDayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_range_dayReturn, "field 'mTVRangeDayReturn'", TextView.class);
    // Here the row shows its rate and money in two TextViews, not an EditText, so the user cannot
    // type into these values directly.
    target.mTvDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_dayReturn_rate, "field 'mTvDayReturnRate'", TextView.class);
    target.mTvDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_dayReturn_money, "field 'mTvDayReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_nextDayReturn, "field 'mTVHintNextDayReturn' and method 'onViewClicked'");
    target.mTVHintNextDayReturn = Utils.castView(view, R.id.tv_hint_nextDayReturn, "field 'mTVHintNextDayReturn'", TextView.class);
    viewHintNextDayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeNextDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_range_nextDayReturn, "field 'mTVRangeNextDayReturn'", TextView.class);
    target.mTvNextDayReturnRate = Utils.findRequiredViewAsType(source, R.id.tv_nextDayReturn_rate, "field 'mTvNextDayReturnRate'", TextView.class);
    target.mTvNextDayReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_nextDayReturn_money, "field 'mTvNextDayReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_fullDay, "field 'mTVHintFullDay' and method 'onViewClicked'");
    target.mTVHintFullDay = Utils.castView(view, R.id.tv_hint_fullDay, "field 'mTVHintFullDay'", TextView.class);
    viewHintFullDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeFullDay = Utils.findRequiredViewAsType(source, R.id.tv_range_fullDay, "field 'mTVRangeFullDay'", TextView.class);
    target.mTvFullDayRate = Utils.findRequiredViewAsType(source, R.id.tv_fullDay_rate, "field 'mTvFullDayRate'", TextView.class);
    target.mTvFullDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_fullDay_money, "field 'mTvFullDayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_emptyDrive, "field 'mTVHintEmptyDrive' and method 'onViewClicked'");
    target.mTVHintEmptyDrive = Utils.castView(view, R.id.tv_hint_emptyDrive, "field 'mTVHintEmptyDrive'", TextView.class);
    viewHintEmptyDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeEmptyDrive = Utils.findRequiredViewAsType(source, R.id.tv_range_emptyDrive, "field 'mTVRangeEmptyDrive'", TextView.class);
    target.mEtEmptyDriveMoney = Utils.findRequiredViewAsType(source, R.id.et_emptyDrive_money, "field 'mEtEmptyDriveMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_overTime, "field 'mTVHintOverTime' and method 'onViewClicked'");
    target.mTVHintOverTime = Utils.castView(view, R.id.tv_hint_overTime, "field 'mTVHintOverTime'", TextView.class);
    viewHintOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name mTVRangeOverTimey differs from its id tv_range_overTime; the field name must
    // match the activity's declaration exactly, not the id.
    target.mTVRangeOverTimey = Utils.findRequiredViewAsType(source, R.id.tv_range_overTime, "field 'mTVRangeOverTimey'", TextView.class);
    target.mEtOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.et_overTime_money, "field 'mEtOverTimeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_roadBridge, "field 'mTVHintRoadBridge' and method 'onViewClicked'");
    target.mTVHintRoadBridge = Utils.castView(view, R.id.tv_hint_roadBridge, "field 'mTVHintRoadBridge'", TextView.class);
    viewHintRoadBridge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeRoadBridge = Utils.findRequiredViewAsType(source, R.id.tv_range_roadBridge, "field 'mTVRangeRoadBridge'", TextView.class);
    // This row has a second clickable view besides its hint label, and it has its own listener
    // field, viewRoadBridgeType, so it can be detached separately.
    view = Utils.findRequiredView(source, R.id.tv_roadBridge_type, "field 'mTvRoadBridgeType' and method 'onViewClicked'");
    target.mTvRoadBridgeType = Utils.castView(view, R.id.tv_roadBridge_type, "field 'mTvRoadBridgeType'", TextView.class);
    viewRoadBridgeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtRoadBridgeMoney = Utils.findRequiredViewAsType(source, R.id.et_roadBridge_money, "field 'mEtRoadBridgeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_overKiloMeter, "field 'mTVHintOverKiloMeter' and method 'onViewClicked'");
    target.mTVHintOverKiloMeter = Utils.castView(view, R.id.tv_hint_overKiloMeter, "field 'mTVHintOverKiloMeter'", TextView.class);
    viewHintOverKiloMeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTVRangeOverKilometer = Utils.findRequiredViewAsType(source, R.id.tv_range_overKilometer, "field 'mTVRangeOverKilometer'", TextView.class);
    // Six numbered label and input pairs, 1 to 6, are bound in order; adding or removing one means
    // changing the layout, this constructor and the matching lines in unbind().
    target.mTvOverKiloMeter1 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter1, "field 'mTvOverKiloMeter1'", TextView.class);
    target.mEtOverKiloMeterMoney1 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money1, "field 'mEtOverKiloMeterMoney1'", EditText.class);
    target.mTvOverKiloMeter2 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter2, "field 'mTvOverKiloMeter2'", TextView.class);
    target.mEtOverKiloMeterMoney2 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money2, "field 'mEtOverKiloMeterMoney2'", EditText.class);
    target.mTvOverKiloMeter3 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter3, "field 'mTvOverKiloMeter3'", TextView.class);
    target.mEtOverKiloMeterMoney3 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money3, "field 'mEtOverKiloMeterMoney3'", EditText.class);
    target.mTvOverKiloMeter4 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter4, "field 'mTvOverKiloMeter4'", TextView.class);
    target.mEtOverKiloMeterMoney4 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money4, "field 'mEtOverKiloMeterMoney4'", EditText.class);
    target.mTvOverKiloMeter5 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter5, "field 'mTvOverKiloMeter5'", TextView.class);
    target.mEtOverKiloMeterMoney5 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money5, "field 'mEtOverKiloMeterMoney5'", EditText.class);
    target.mTvOverKiloMeter6 = Utils.findRequiredViewAsType(source, R.id.tv_overKiloMeter6, "field 'mTvOverKiloMeter6'", TextView.class);
    target.mEtOverKiloMeterMoney6 = Utils.findRequiredViewAsType(source, R.id.et_overKiloMeter_money6, "field 'mEtOverKiloMeterMoney6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_vehicleAdress, "field 'mTvHintVehicleAdress' and method 'onViewClicked'");
    target.mTvHintVehicleAdress = Utils.castView(view, R.id.tv_hint_vehicleAdress, "field 'mTvHintVehicleAdress'", TextView.class);
    viewHintVehicleAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVehicleAdress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_adress, "field 'mTvVehicleAdress'", TextView.class);
    // This view and the next two are bound for clicks only: the description has no field part and
    // the activity receives no reference, so it can react to them only through the id passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_return_day, "method 'onViewClicked'");
    viewReturnDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button goes through the same onViewClicked as the hint labels.
    view = Utils.findRequiredView(source, R.id.btn_driveManager_save, "method 'onViewClicked'");
    viewDriveManagerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view; its listener field must also be cleared in unbind() or the view keeps a
    // listener that refers back to the activity.
    view = Utils.findRequiredView(source, R.id.ll_container_vehicle_del, "method 'onViewClicked'");
    viewContainerVehicleDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor so the activity and its views no longer refer to each other after the
   * screen is torn down.
   */
  @Override
  public void unbind() {
    // Reads the activity into a local first, because the field is nulled before the cleanup that
    // follows.
    MiniProgramPriceSetActivity target = this.activity;
    // A second call finds the field null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the rest of the cleanup makes any later call fail at the guard above, even if
    // a step below throws.
    this.activity = null;

    // Every activity field that the constructor set is reset to null here, including those bound
    // without a listener.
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

    // Each listener is removed before its reference is dropped; removing it afterwards would be
    // impossible, since only this field points at the view.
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
    viewReturnDay.setOnClickListener(null);
    viewReturnDay = null;
    viewDriveManagerSave.setOnClickListener(null);
    viewDriveManagerSave = null;
    viewContainerVehicleDel.setOnClickListener(null);
    viewContainerVehicleDel = null;

    // The base binding is cleared last, the reverse of the constructor, which called super first.
    super.unbind();
  }
}
