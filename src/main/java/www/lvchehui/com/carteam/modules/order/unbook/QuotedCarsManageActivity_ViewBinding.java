/*
 * Connects QuotedCarsManageActivity's annotated fields to views found in the given root and sends
 * clicks on six views to its onViewClicked through debouncing listeners. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears the activity's fields,
 * detaches the listeners and hands off to the base binding, and a second call throws.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class QuotedCarsManageActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which lets a repeated unbind be detected.
   */
  private QuotedCarsManageActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the tv_cancel_all view has
   * no matching activity field.
   */
  private View view2131298190;

  private View view2131298944;

  private View view2131298807;

  private View view2131298914;

  private View view2131298374;

  private View view2131298134;

  /**
   * super binds the base class's views first. Each required lookup fails if its id is missing from
   * source, using the given description in the error. Every click listener forwards the clicked
   * view to onViewClicked.
   */
  public QuotedCarsManageActivity_ViewBinding(QuotedCarsManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'mTvBeginArea' and method 'onViewClicked'");
    target.mTvBeginArea = Utils.castView(view, R.id.tv_city_name, "field 'mTvBeginArea'", TextView.class);
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvQuoteCarsCount = Utils.findRequiredViewAsType(source, R.id.tv_quote_cars_count, "field 'mTvQuoteCarsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_require_end_date, "field 'mTvRequestEndTime' and method 'onViewClicked'");
    target.mTvRequestEndTime = Utils.castView(view, R.id.tv_require_end_date, "field 'mTvRequestEndTime'", TextView.class);
    view2131298944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOverTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_overtime_status, "field 'mTvOverTimeStatus'", TextView.class);
    target.mLlBeginArea = Utils.findRequiredViewAsType(source, R.id.ll_city_name, "field 'mLlBeginArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pause_quote, "field 'mTvPause' and method 'onViewClicked'");
    target.mTvPause = Utils.castView(view, R.id.tv_pause_quote, "field 'mTvPause'", TextView.class);
    view2131298807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_quote, "field 'mTvOnline' and method 'onViewClicked'");
    target.mTvOnline = Utils.castView(view, R.id.tv_online_quote, "field 'mTvOnline'", TextView.class);
    view2131298914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_quote, "field 'mTvOffline' and method 'onViewClicked'");
    target.mTvOffline = Utils.castView(view, R.id.tv_offline_quote, "field 'mTvOffline'", TextView.class);
    view2131298374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, since the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "method 'onViewClicked'");
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if already unbound. Otherwise it clears the target's fields, then
   * each listener and stored view, and finally unbinds the base class views.
   */
  @Override
  public void unbind() {
    QuotedCarsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBeginArea = null;
    target.mTvQuoteCarsCount = null;
    target.mTvRequestEndTime = null;
    target.mTvOverTimeStatus = null;
    target.mLlBeginArea = null;
    target.mTvPause = null;
    target.mTvOnline = null;
    target.mTvOffline = null;

    view2131298190.setOnClickListener(null);
    view2131298190 = null;
    view2131298944.setOnClickListener(null);
    view2131298944 = null;
    view2131298807.setOnClickListener(null);
    view2131298807 = null;
    view2131298914.setOnClickListener(null);
    view2131298914 = null;
    view2131298374.setOnClickListener(null);
    view2131298374 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;

    super.unbind();
  }
}
