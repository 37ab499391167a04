/*
 * Wires a MiniProgramCarDetailFragment to its inflated layout by looking up each view by id,
 * storing it in the fragment's fields, and sending clicks from twelve views to the fragment's
 * single onViewClicked(View) handler. The constructor must run once the layout exists, and
 * unbind() must run once when the fragment's views go away. Between those two calls the fragment's
 * fields are non-null and the listeners hold a reference to the fragment. After unbind() the
 * fields are null again and no bound view calls back into the fragment.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class MiniProgramCarDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays set until unbind() clears it, and a null
   * value means the bindings are already gone.
   */
  private MiniProgramCarDetailFragment target;

  /**
   * This and the following View fields keep each clickable view so that unbind() can remove its
   * listener even after the fragment's own fields have been nulled.
   */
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

  /**
   * Holds the only reference to btn_submit, because the fragment has no field for that button and
   * it is bound only for its click.
   */
  private View viewSubmit;

  /**
   * Lookups run in layout order, and the first missing or mistyped view aborts the constructor
   * with an exception. In that case the fragment is left partly bound.
   */
  public MiniProgramCarDetailFragment_ViewBinding(final MiniProgramCarDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted description names the field in that error message.
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    // The lookup and the cast are split here because the same view is needed three times: as the
    // typed field, as the saved handle and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_hint_one_way, "field 'mTvHintOneWay' and method 'onViewClicked'");
    target.mTvHintOneWay = Utils.castView(view, R.id.tv_hint_one_way, "field 'mTvHintOneWay'", TextView.class);
    viewHintOneWay = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // released, so a fast double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind() must detach it.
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
    // Only the RecyclerView itself is bound here; its layout manager and adapter are left to the
    // fragment.
    target.mRvOverKilometer = Utils.findRequiredViewAsType(source, R.id.rv_over_kilometer, "field 'mRvOverKilometer'", RecyclerView.class);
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
    // The two LinearLayout containers take no clicks and are bound as plain fields only.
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
    // The description mentions only the method because btn_submit is not stored in any fragment
    // field. viewSubmit is therefore its sole handle.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's fields, then the listeners on the
   * saved views.
   */
  @Override
  public void unbind() {
    MiniProgramCarDetailFragment target = this.target;
    // A second unbind() call fails fast here instead of hitting null view handles further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's link is cleared before any other work, so the fragment is released even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its layout is
    // destroyed. Code that touches these fields after unbind() will get a NullPointerException.
    target.mTvCarName = null;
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

    // Each listener captured the fragment, so removing it keeps a view that is still alive from
    // calling onViewClicked on a fragment that has already been unbound.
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
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
