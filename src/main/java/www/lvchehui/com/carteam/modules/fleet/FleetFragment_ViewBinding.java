/*
 * Wires FleetFragment's annotated fields and click handler to the inflated layout. The constructor
 * looks up every view by id and assigns it to the fragment's field. For the seven clickable ids it
 * also installs a debouncing listener that forwards to onViewClicked, and keeps those views here
 * so unbind can detach the listeners. unbind clears the fragment's fields, drops the listeners and
 * throws if called again after the bindings were cleared.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * Implements ButterKnife's Unbinder so the view references and listeners set up here can be
 * released through unbind.
 */
public class FleetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private FleetFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set in the
   * constructor.
   */
  private View viewLeaderEdit;

  private View viewMotorcadeEdit;

  private View viewCarEdit;

  private View viewDriverEdit;

  private View viewDomestic;

  private View viewAbroad;

  /**
   * The refresh button has no field in the fragment, so this is the only reference kept to it.
   */
  private View viewRefresh;

  public FleetFragment_ViewBinding(final FleetFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a fragment field and a click listener.
    View view;
    // Required lookups: the description string names the field in the error raised when the id is
    // missing or the view has the wrong type.
    target.mTvWarnEngageVehicleManager = Utils.findRequiredViewAsType(source, R.id.tv_warn_engage_vehicle_manager, "field 'mTvWarnEngageVehicleManager'", TextView.class);
    target.mTvWarnEngageXbc = Utils.findRequiredViewAsType(source, R.id.tv_warn_engage_xbc, "field 'mTvWarnEngageXbc'", TextView.class);
    target.mTvLeaderTime = Utils.findRequiredViewAsType(source, R.id.tv_leader_time, "field 'mTvLeaderTime'", TextView.class);
    target.mTvLeaderStatus = Utils.findRequiredViewAsType(source, R.id.tv_leader_status, "field 'mTvLeaderStatus'", TextView.class);
    // Found first as a plain View and then cast, because the same object also receives the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.tv_leader_edit, "field 'mTvLeaderEdit' and method 'onViewClicked'");
    target.mTvLeaderEdit = Utils.castView(view, R.id.tv_leader_edit, "field 'mTvLeaderEdit'", TextView.class);
    viewLeaderEdit = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMotorcadeTime = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_time, "field 'mTvMotorcadeTime'", TextView.class);
    target.mTvMotorcadeStatus = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_status, "field 'mTvMotorcadeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_motorcade_edit, "field 'mTvMotorcadeEdit' and method 'onViewClicked'");
    target.mTvMotorcadeEdit = Utils.castView(view, R.id.tv_motorcade_edit, "field 'mTvMotorcadeEdit'", TextView.class);
    viewMotorcadeEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'mTvCarTime'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_edit, "field 'mTvCarEdit' and method 'onViewClicked'");
    target.mTvCarEdit = Utils.castView(view, R.id.tv_car_edit, "field 'mTvCarEdit'", TextView.class);
    viewCarEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'mTvDriverTime'", TextView.class);
    target.mTvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'mTvDriverStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_edit, "field 'mTvDriverEdit' and method 'onViewClicked'");
    target.mTvDriverEdit = Utils.castView(view, R.id.tv_driver_edit, "field 'mTvDriverEdit'", TextView.class);
    viewDriverEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'mLlCountry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ctv_domestic, "field 'mCtvDomestic' and method 'onViewClicked'");
    target.mCtvDomestic = Utils.castView(view, R.id.ctv_domestic, "field 'mCtvDomestic'", CheckedTextView.class);
    viewDomestic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_abroad, "field 'mCtvAbroad' and method 'onViewClicked'");
    target.mCtvAbroad = Utils.castView(view, R.id.ctv_abroad, "field 'mCtvAbroad'", CheckedTextView.class);
    viewAbroad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // call hits the exception.
    FleetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later access to these fields sees null instead of the old views.
    target.mTvWarnEngageVehicleManager = null;
    target.mTvWarnEngageXbc = null;
    target.mTvLeaderTime = null;
    target.mTvLeaderStatus = null;
    target.mTvLeaderEdit = null;
    target.mTvMotorcadeTime = null;
    target.mTvMotorcadeStatus = null;
    target.mTvMotorcadeEdit = null;
    target.mTvCarTime = null;
    target.mTvCarStatus = null;
    target.mTvCarEdit = null;
    target.mTvDriverTime = null;
    target.mTvDriverStatus = null;
    target.mTvDriverEdit = null;
    target.mLlCountry = null;
    target.mCtvDomestic = null;
    target.mCtvAbroad = null;

    // Listeners are removed from the stored views so they no longer call back into the fragment.
    viewLeaderEdit.setOnClickListener(null);
    viewLeaderEdit = null;
    viewMotorcadeEdit.setOnClickListener(null);
    viewMotorcadeEdit = null;
    viewCarEdit.setOnClickListener(null);
    viewCarEdit = null;
    viewDriverEdit.setOnClickListener(null);
    viewDriverEdit = null;
    viewDomestic.setOnClickListener(null);
    viewDomestic = null;
    viewAbroad.setOnClickListener(null);
    viewAbroad = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
