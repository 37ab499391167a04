/*
 * Binds BookSucceedActivity's six text views from the source view. The three clickable views are
 * also kept here, and each gets a debouncing listener that forwards taps to onViewClicked. unbind
 * nulls the activity fields, removes those listeners and then lets the base binding clear its own
 * views.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class BookSucceedActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BookSucceedActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View viewTracerNamePhone;

  private View viewCheckOrder;

  private View viewBackHome;

  public BookSucceedActivity_ViewBinding(final BookSucceedActivity target, View source) {
    // The base class binds the views shared by SimpleActivity before this class binds the screen's
    // own views.
    super(target, source);

    this.target = target;

    View view;
    target.mTvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'mTvPayDes'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tracer_name_phone, "field 'mTvTracerNamePhone' and method 'onViewClicked'");
    target.mTvTracerNamePhone = Utils.castView(view, R.id.tv_tracer_name_phone, "field 'mTvTracerNamePhone'", TextView.class);
    viewTracerNamePhone = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap sends
    // only one click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "field 'mTvCheckOrder' and method 'onViewClicked'");
    target.mTvCheckOrder = Utils.castView(view, R.id.tv_check_order, "field 'mTvCheckOrder'", TextView.class);
    viewCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'mTvBackHome' and method 'onViewClicked'");
    target.mTvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookSucceedActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayDes = null;
    target.mTvOrderNum = null;
    target.mTvCreateTime = null;
    target.mTvTracerNamePhone = null;
    target.mTvCheckOrder = null;
    target.mTvBackHome = null;

    // Listeners are removed through the stored views because the matching activity fields are
    // already null by this point.
    viewTracerNamePhone.setOnClickListener(null);
    viewTracerNamePhone = null;
    viewCheckOrder.setOnClickListener(null);
    viewCheckOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
