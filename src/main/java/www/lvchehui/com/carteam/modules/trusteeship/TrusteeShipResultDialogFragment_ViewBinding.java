/*
 * Connects TrusteeShipResultDialogFragment to its inflated layout. The constructor looks up every
 * view the fragment declares with @BindView by id in source and assigns it to the matching field.
 * It also attaches debounced click listeners on iv_close and tv_confirm that forward to
 * onViewClicked. unbind reverses this by clearing the fragment's view fields and removing both
 * listeners, and it may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipResultDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private TrusteeShipResultDialogFragment target;

  /**
   * Kept only so unbind can detach the listener, since the fragment has no field for the close or
   * confirm views.
   */
  private View closeView;

  private View confirmView;

  public TrusteeShipResultDialogFragment_ViewBinding(final TrusteeShipResultDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the given class, so a layout change that drops or
    // retypes one of these ids fails here at bind time rather than later in onViewCreated.
    target.mTvCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_detail, "field 'mTvCarDetail'", TextView.class);
    target.mTvUseType = Utils.findRequiredViewAsType(source, R.id.tv_use_type, "field 'mTvUseType'", TextView.class);
    target.mTvUseTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_use_type_detail, "field 'mTvUseTypeDetail'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'mTvPriceType'", TextView.class);
    target.mTvUrgentType = Utils.findRequiredViewAsType(source, R.id.tv_urgent_type, "field 'mTvUrgentType'", TextView.class);
    target.mTvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'mTvBaseMoney'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTotalDetail = Utils.findRequiredViewAsType(source, R.id.tv_total_detail, "field 'mTvTotalDetail'", TextView.class);
    // The over-kilometre container is looked up by ll_over_kilo_money and its amount text by
    // tv_over_kilo_money; the ids must match the layout, not the field names.
    target.mLlOverKiloMeter = Utils.findRequiredViewAsType(source, R.id.ll_over_kilo_money, "field 'mLlOverKiloMeter'", LinearLayout.class);
    target.mTvOverKilometerMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_money, "field 'mTvOverKilometerMoney'", TextView.class);
    target.mTvOverKilometerDetail = Utils.findRequiredViewAsType(source, R.id.tv_over_kilo_detail, "field 'mTvOverKilometerDetail'", TextView.class);
    target.mTvOverKilometer = Utils.findRequiredViewAsType(source, R.id.tv_over_kilometer, "field 'mTvOverKilometer'", TextView.class);
    target.mLlEmptyMoney = Utils.findRequiredViewAsType(source, R.id.ll_empty_money, "field 'mLlEmptyMoney'", LinearLayout.class);
    target.mTvEmptyMoney = Utils.findRequiredViewAsType(source, R.id.tv_empty_money, "field 'mTvEmptyMoney'", TextView.class);
    target.mTvEmptyDetail = Utils.findRequiredViewAsType(source, R.id.tv_empty_detail, "field 'mTvEmptyDetail'", TextView.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.ll_over_time_money, "field 'mLlOverTimeMoney'", LinearLayout.class);
    target.mTvOverTimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_time_money, "field 'mTvOverTimeMoney'", TextView.class);
    target.mTvOverTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_over_time_detail, "field 'mTvOverTimeDetail'", TextView.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mRvFullDay = Utils.findRequiredViewAsType(source, R.id.rv_full_day, "field 'mRvFullDay'", RecyclerView.class);
    target.mLlEat = Utils.findRequiredViewAsType(source, R.id.ll_eat, "field 'mLlEat'", LinearLayout.class);
    target.mTvEatMoney = Utils.findRequiredViewAsType(source, R.id.tv_eat_money, "field 'mTvEatMoney'", TextView.class);
    target.mTvEatDetail = Utils.findRequiredViewAsType(source, R.id.tv_eat_detail, "field 'mTvEatDetail'", TextView.class);
    // This lookup's description names the method rather than a field, so a missing iv_close is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Confirm is wired the same way to the same handler, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before clearing, so a second unbind hits
    // the null check and throws instead of touching the fragment again.
    TrusteeShipResultDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be released once the view is destroyed;
    // any later use of these fields in the fragment throws NullPointerException.
    target.mTvCarDetail = null;
    target.mTvUseType = null;
    target.mTvUseTypeDetail = null;
    target.mTvDetail = null;
    target.mTvPriceType = null;
    target.mTvUrgentType = null;
    target.mTvBaseMoney = null;
    target.mTvTotal = null;
    target.mTvTotalDetail = null;
    target.mLlOverKiloMeter = null;
    target.mTvOverKilometerMoney = null;
    target.mTvOverKilometerDetail = null;
    target.mTvOverKilometer = null;
    target.mLlEmptyMoney = null;
    target.mTvEmptyMoney = null;
    target.mTvEmptyDetail = null;
    target.mTvEmptyHint = null;
    target.mTvEmpty = null;
    target.mLlOverTimeMoney = null;
    target.mTvOverTimeMoney = null;
    target.mTvOverTimeDetail = null;
    target.mLlNormal = null;
    target.mRvFullDay = null;
    target.mLlEat = null;
    target.mTvEatMoney = null;
    target.mTvEatDetail = null;

    // The anonymous listeners hold target, so they are removed before the view references are
    // dropped, leaving the views no path back to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
