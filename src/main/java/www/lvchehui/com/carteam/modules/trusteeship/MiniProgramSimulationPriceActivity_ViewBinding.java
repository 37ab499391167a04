/*
 * Binds the views of the simulated-price activity's layout to fields of the activity, and routes
 * the clicks of four views to its single onViewClicked handler; unbind reverses both. The
 * superclass constructor runs first, so the base activity's views are bound before these. Each
 * lookup here is a required one, so the layout must contain every id used or construction fails.
 * The four clickable views are also kept in private fields, because only through them can unbind
 * later detach the listeners.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * Extends the base activity binding, so one binder instance manages both the base screen's views
 * and these; it holds the activity in target until unbind.
 */
public class MiniProgramSimulationPriceActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MiniProgramSimulationPriceActivity target;

  /**
   * Kept only so unbind can remove the click listener from the vehicle text view; the same view is
   * also reachable through target.mTvVehicle.
   */
  private View viewTvVehicle;

  private View viewTvAddDay;

  /**
   * The coupon and save views are bound for clicks only, with no field on the activity, so these
   * two fields are the only references this binder keeps to them.
   */
  private View viewAddCupouns;

  private View viewBtSave;

  public MiniProgramSimulationPriceActivity_ViewBinding(final MiniProgramSimulationPriceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so if the id is missing from the layout
    // the failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'mTvVehicle' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and reports the field name on a
    // type mismatch.
    target.mTvVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'mTvVehicle'", TextView.class);
    viewTvVehicle = view;
    // A debouncing listener suppresses a rapid repeat click, so a double tap does not run the
    // handler twice; every clickable view here forwards to the same onViewClicked, which must tell
    // them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The following plain field bindings carry no listener; findRequiredViewAsType does the lookup
    // and the type check in one call.
    target.mRvTypesTrusteeTypes = Utils.findRequiredViewAsType(source, R.id.rv_types_trustee_types, "field 'mRvTypesTrusteeTypes'", RecyclerView.class);
    target.mLlOneWay = Utils.findRequiredViewAsType(source, R.id.ll_one_way, "field 'mLlOneWay'", LinearLayout.class);
    target.mEtOneyWayDrive = Utils.findRequiredViewAsType(source, R.id.et_oneway_drive, "field 'mEtOneyWayDrive'", EditText.class);
    target.mEtOneywayEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_oneway_empty_drive, "field 'mEtOneywayEmptyDrive'", EditText.class);
    target.mLlDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_day_return, "field 'mLlDayReturn'", LinearLayout.class);
    target.mLlBgDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_bg_day_return, "field 'mLlBgDayReturn'", LinearLayout.class);
    target.mRvDayTurnTypes = Utils.findRequiredViewAsType(source, R.id.rv_day_turn_types, "field 'mRvDayTurnTypes'", RecyclerView.class);
    target.mTvHintDayReturnType = Utils.findRequiredViewAsType(source, R.id.tv_hint_day_return_type, "field 'mTvHintDayReturnType'", TextView.class);
    target.mEtDayReturnDrive = Utils.findRequiredViewAsType(source, R.id.et_day_return_drive, "field 'mEtDayReturnDrive'", EditText.class);
    target.mEtDayReturnEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_day_return_empty_drive, "field 'mEtDayReturnEmptyDrive'", EditText.class);
    target.mLlDayReturnCarTime = Utils.findRequiredViewAsType(source, R.id.ll_day_return_car_time, "field 'mLlDayReturnCarTime'", LinearLayout.class);
    target.mEtDayReturnCarTime = Utils.findRequiredViewAsType(source, R.id.et_day_return_car_time, "field 'mEtDayReturnCarTime'", EditText.class);
    target.mLlNextDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_next_day_return, "field 'mLlNextDayReturn'", LinearLayout.class);
    target.mLlBgNextDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_bg_next_day_return, "field 'mLlBgNextDayReturn'", LinearLayout.class);
    target.mRvNextDayTurnTypes = Utils.findRequiredViewAsType(source, R.id.rv_next_day_turn_types, "field 'mRvNextDayTurnTypes'", RecyclerView.class);
    target.mTvHintNextDayReturnType = Utils.findRequiredViewAsType(source, R.id.tv_hint_next_day_return_type, "field 'mTvHintNextDayReturnType'", TextView.class);
    target.mTvHintNextDayReturnTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_next_day_return_type_one, "field 'mTvHintNextDayReturnTypeOne'", TextView.class);
    target.mEtNextDayReturnDrive = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_drive, "field 'mEtNextDayReturnDrive'", EditText.class);
    target.mEtNextDayReturnEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_empty_drive, "field 'mEtNextDayReturnEmptyDrive'", EditText.class);
    target.mLlNextDayReturnCarDay = Utils.findRequiredViewAsType(source, R.id.ll_next_day_return_car_day, "field 'mLlNextDayReturnCarDay'", LinearLayout.class);
    target.mEtNextDayReturnCarDay = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_car_day, "field 'mEtNextDayReturnCarDay'", EditText.class);
    target.mLlFullDay = Utils.findRequiredViewAsType(source, R.id.ll_full_day, "field 'mLlFullDay'", LinearLayout.class);
    target.mRvFullDayType = Utils.findRequiredViewAsType(source, R.id.rv_full_day_type, "field 'mRvFullDayType'", RecyclerView.class);
    target.mLlFullDayOneDay = Utils.findRequiredViewAsType(source, R.id.ll_full_day_one_day, "field 'mLlFullDayOneDay'", LinearLayout.class);
    target.mEtFullDayOneDayDrive = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_drive, "field 'mEtFullDayOneDayDrive'", EditText.class);
    target.mEtFullDayOneDayEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_empty_drive, "field 'mEtFullDayOneDayEmptyDrive'", EditText.class);
    target.mEtFullDayOneDayCarTime = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_car_time, "field 'mEtFullDayOneDayCarTime'", EditText.class);
    target.mLlFullDayMoreday = Utils.findRequiredViewAsType(source, R.id.ll_full_day_moreday, "field 'mLlFullDayMoreday'", LinearLayout.class);
    target.mLlFullDayInfalte = Utils.findRequiredViewAsType(source, R.id.ll_full_day_infalte, "field 'mLlFullDayInfalte'", LinearLayout.class);
    // The view variable is reused for each clickable view, so its value is copied into the
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_add_day, "field 'mTvAddDay' and method 'onViewClicked'");
    target.mTvAddDay = Utils.castView(view, R.id.tv_add_day, "field 'mTvAddDay'", TextView.class);
    viewTvAddDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvPriceTypes = Utils.findRequiredViewAsType(source, R.id.rv_price_types, "field 'mRvPriceTypes'", RecyclerView.class);
    target.mScUrgent = Utils.findRequiredViewAsType(source, R.id.sc_urgent, "field 'mScUrgent'", SwitchCompat.class);
    // Bound for its click alone: no activity field receives this view, so the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.add_cupouns, "method 'onViewClicked'");
    viewAddCupouns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second unbind call finds
    // null and throws instead of working on an already cleared activity.
    MiniProgramSimulationPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views once
    // unbound.
    target.mTvVehicle = null;
    target.mRvTypesTrusteeTypes = null;
    target.mLlOneWay = null;
    target.mEtOneyWayDrive = null;
    target.mEtOneywayEmptyDrive = null;
    target.mLlDayReturn = null;
    target.mLlBgDayReturn = null;
    target.mRvDayTurnTypes = null;
    target.mTvHintDayReturnType = null;
    target.mEtDayReturnDrive = null;
    target.mEtDayReturnEmptyDrive = null;
    target.mLlDayReturnCarTime = null;
    target.mEtDayReturnCarTime = null;
    target.mLlNextDayReturn = null;
    target.mLlBgNextDayReturn = null;
    target.mRvNextDayTurnTypes = null;
    target.mTvHintNextDayReturnType = null;
    target.mTvHintNextDayReturnTypeOne = null;
    target.mEtNextDayReturnDrive = null;
    target.mEtNextDayReturnEmptyDrive = null;
    target.mLlNextDayReturnCarDay = null;
    target.mEtNextDayReturnCarDay = null;
    target.mLlFullDay = null;
    target.mRvFullDayType = null;
    target.mLlFullDayOneDay = null;
    target.mEtFullDayOneDayDrive = null;
    target.mEtFullDayOneDayEmptyDrive = null;
    target.mEtFullDayOneDayCarTime = null;
    target.mLlFullDayMoreday = null;
    target.mLlFullDayInfalte = null;
    target.mTvAddDay = null;
    target.mRvPriceTypes = null;
    target.mScUrgent = null;

    // Each listener is detached before its field is nulled, since that field is the only handle
    // this class keeps on the clickable view.
    viewTvVehicle.setOnClickListener(null);
    viewTvVehicle = null;
    viewTvAddDay.setOnClickListener(null);
    viewTvAddDay = null;
    viewAddCupouns.setOnClickListener(null);
    viewAddCupouns = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;

    // Runs last, so the base binding clears its own fields after this subclass is done, mirroring
    // the constructor where super ran first.
    super.unbind();
  }
}
