/*
 * Connects a car-detail fragment to its inflated layout: the constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends clicks on fourteen views to the
 * fragment's single onViewClicked(View) handler. The binding keeps its own references to those
 * clickable views. unbind() later clears the fragment's fields and detaches the listeners. The
 * constructor must run once after the layout exists, and unbind() must run at most once after
 * that.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Binds fields and click handling for one fragment instance and can release them again through
 * unbind().
 */
public class TrusteeShipCarDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and checks it, so that method can only succeed
   * once.
   */
  private TrusteeShipCarDetailFragment target;

  /**
   * Each of these View fields holds a clicked view so unbind() can remove its listener, even where
   * the fragment has no field for that view.
   */
  private View viewScEffect;

  private View viewHintOneWay;

  private View viewHintDayReturn;

  private View viewHintNextDayReturn;

  private View viewHintFullDay;

  private View viewHintEmptyDrive;

  private View viewHintRoadBridge;

  private View viewHintOverKilometer;

  private View viewHintOverTime;

  private View viewHintVehicleAdress;

  private View viewSetPrice;

  private View viewModifyPrice;

  private View viewAction;

  /**
   * Binding runs in layout order. A lookup failure throws partway through, so fields assigned
   * before the failure stay set on the fragment and no unbinder is returned to undo them.
   */
  public TrusteeShipCarDetailFragment_ViewBinding(final TrusteeShipCarDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent from source or
    // the view is not a TextView; the quoted text names the field in that error.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvHintStatus = Utils.findRequiredViewAsType(source, R.id.tv_hint_status, "field 'mTvHintStatus'", TextView.class);
    // A view that needs both a field and a click handler is found once and cast separately,
    // because the same untyped view also receives the listener; the message mentions both uses.
    view = Utils.findRequiredView(source, R.id.sc_effect, "field 'mScEffect' and method 'onViewClicked'");
    target.mScEffect = Utils.castView(view, R.id.sc_effect, "field 'mScEffect'", SwitchCompat.class);
    // Kept here because the fragment field could be cleared or reassigned before unbind() needs to
    // detach the listener.
    viewScEffect = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. It
    // forwards the clicked view, so one handler on the fragment can tell the fourteen sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a field but no listener, so unbind() only nulls them.
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvCarstatus = Utils.findRequiredViewAsType(source, R.id.tv_carstatus, "field 'mTvCarstatus'", TextView.class);
    target.mTvCarsModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_cars_modify_time, "field 'mTvCarsModifyTime'", TextView.class);
    target.mTvXbcTotal = Utils.findRequiredViewAsType(source, R.id.tv_xbc_total, "field 'mTvXbcTotal'", TextView.class);
    target.mTvXbcSucess = Utils.findRequiredViewAsType(source, R.id.tv_xbc_sucess, "field 'mTvXbcSucess'", TextView.class);
    target.mTvXbcRate = Utils.findRequiredViewAsType(source, R.id.tv_xbc_rate, "field 'mTvXbcRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTvHintOneWay' and method 'onViewClicked'");
    target.mTvHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTvHintOneWay'", TextView.class);
    viewHintOneWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCfgOneWay = Utils.findRequiredViewAsType(source, R.id.tv_cfg_one_way, "field 'mTvCfgOneWay'", TextView.class);
    target.mTvOneWay = Utils.findRequiredViewAsType(source, R.id.tv_one_way, "field 'mTvOneWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_day_return, "field 'mTvHintDayReturn' and method 'onViewClicked'");
    target.mTvHintDayReturn = Utils.castView(view, R.id.tv_hint_day_return, "field 'mTvHintDayReturn'", TextView.class);
    viewHintDayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCfgDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_cfg_day_return, "field 'mTvCfgDayReturn'", TextView.class);
    target.mTvDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_day_return, "field 'mTvDayReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_next_day_return, "field 'mTvHintNextDayReturn' and method 'onViewClicked'");
    target.mTvHintNextDayReturn = Utils.castView(view, R.id.tv_hint_next_day_return, "field 'mTvHintNextDayReturn'", TextView.class);
    viewHintNextDayReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCfgNextDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_cfg_next_day_return, "field 'mTvCfgNextDayReturn'", TextView.class);
    target.mTvNextDayReturn = Utils.findRequiredViewAsType(source, R.id.tv_next_day_return, "field 'mTvNextDayReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_full_day, "field 'mTvHintFullDay' and method 'onViewClicked'");
    target.mTvHintFullDay = Utils.castView(view, R.id.tv_hint_full_day, "field 'mTvHintFullDay'", TextView.class);
    viewHintFullDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCfgFullDay = Utils.findRequiredViewAsType(source, R.id.tv_cfg_full_day, "field 'mTvCfgFullDay'", TextView.class);
    target.mTvFullDay = Utils.findRequiredViewAsType(source, R.id.tv_full_day, "field 'mTvFullDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_empty_drive, "field 'mTvHintEmptyDrive' and method 'onViewClicked'");
    target.mTvHintEmptyDrive = Utils.castView(view, R.id.tv_hint_empty_drive, "field 'mTvHintEmptyDrive'", TextView.class);
    viewHintEmptyDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEmptyDrive = Utils.findRequiredViewAsType(source, R.id.tv_empty_drive, "field 'mTvEmptyDrive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_road_bridge, "field 'mTvHintRoadBridge' and method 'onViewClicked'");
    target.mTvHintRoadBridge = Utils.castView(view, R.id.tv_hint_road_bridge, "field 'mTvHintRoadBridge'", TextView.class);
    viewHintRoadBridge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRoadBridge = Utils.findRequiredViewAsType(source, R.id.tv_road_bridge, "field 'mTvRoadBridge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_over_kilometer, "field 'mTvHintOverKilometer' and method 'onViewClicked'");
    target.mTvHintOverKilometer = Utils.castView(view, R.id.tv_hint_over_kilometer, "field 'mTvHintOverKilometer'", TextView.class);
    viewHintOverKilometer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The over-kilometer section is bound as a RecyclerView rather than a TextView, so the
    // layout's view at that id must be one.
    target.mRvOverKilometer = Utils.findRequiredViewAsType(source, R.id.rv_overKilometer, "field 'mRvOverKilometer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_over_time, "field 'mTvHintOverTime' and method 'onViewClicked'");
    target.mTvHintOverTime = Utils.castView(view, R.id.tv_hint_over_time, "field 'mTvHintOverTime'", TextView.class);
    viewHintOverTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'mTvOverTime'", TextView.class);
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
    // These containers are bound as LinearLayouts; the buttons inside them are bound separately
    // below.
    target.mLlSetPrice = Utils.findRequiredViewAsType(source, R.id.ll_set_price, "field 'mLlSetPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set_price, "field 'mBtnSetPrice' and method 'onViewClicked'");
    target.mBtnSetPrice = Utils.castView(view, R.id.btn_set_price, "field 'mBtnSetPrice'", Button.class);
    viewSetPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'mLlModify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_price, "field 'mBtnModifyPrice' and method 'onViewClicked'");
    target.mBtnModifyPrice = Utils.castView(view, R.id.btn_modify_price, "field 'mBtnModifyPrice'", Button.class);
    viewModifyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
    // This button is bound only for clicks and has no fragment field, so viewAction is the only
    // reference to it and the only way unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and listeners; calling it twice throws instead of
   * doing nothing.
   */
  @Override
  public void unbind() {
    TrusteeShipCarDetailFragment target = this.target;
    // The IllegalStateException here also signals use after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an exception later in this method still leaves the
    // binding marked as released.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to the constructor
    // needs a matching line here.
    target.mTvCarName = null;
    target.mTvHintStatus = null;
    target.mScEffect = null;
    target.mTvStock = null;
    target.mTvCarstatus = null;
    target.mTvCarsModifyTime = null;
    target.mTvXbcTotal = null;
    target.mTvXbcSucess = null;
    target.mTvXbcRate = null;
    target.mTvHintOneWay = null;
    target.mTvCfgOneWay = null;
    target.mTvOneWay = null;
    target.mTvHintDayReturn = null;
    target.mTvCfgDayReturn = null;
    target.mTvDayReturn = null;
    target.mTvHintNextDayReturn = null;
    target.mTvCfgNextDayReturn = null;
    target.mTvNextDayReturn = null;
    target.mTvHintFullDay = null;
    target.mTvCfgFullDay = null;
    target.mTvFullDay = null;
    target.mTvHintEmptyDrive = null;
    target.mTvEmptyDrive = null;
    target.mTvHintRoadBridge = null;
    target.mTvRoadBridge = null;
    target.mTvHintOverKilometer = null;
    target.mRvOverKilometer = null;
    target.mTvHintOverTime = null;
    target.mTvOverTime = null;
    target.mTvHintVehicleAdress = null;
    target.mTvVehicleAdress = null;
    target.mLlSetPrice = null;
    target.mBtnSetPrice = null;
    target.mLlModify = null;
    target.mBtnModifyPrice = null;
    target.mTvRemake = null;

    // The anonymous listeners capture the fragment, so each clickable view would keep the fragment
    // reachable until its listener is set to null.
    viewScEffect.setOnClickListener(null);
    viewScEffect = null;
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
    viewHintRoadBridge.setOnClickListener(null);
    viewHintRoadBridge = null;
    viewHintOverKilometer.setOnClickListener(null);
    viewHintOverKilometer = null;
    viewHintOverTime.setOnClickListener(null);
    viewHintOverTime = null;
    viewHintVehicleAdress.setOnClickListener(null);
    viewHintVehicleAdress = null;
    viewSetPrice.setOnClickListener(null);
    viewSetPrice = null;
    viewModifyPrice.setOnClickListener(null);
    viewModifyPrice = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
