package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

/**
 * Binds BookSucceedActivity's views by id. Missing views or wrong types throw at bind time instead
 * of leaving null fields.
 */
public class BookSucceedActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private BookSucceedActivity target;

  private View viewTracerNamePhone;

  private View viewCheckOrder;

  private View viewBackHome;

  public BookSucceedActivity_ViewBinding(final BookSucceedActivity target, View source) {
    // The base class binds its own views first; unbind clears this class's fields before calling
    // super.unbind.
    super(target, source);

    this.target = target;

    View view;
    target.mTvPayDes = Utils.findRequiredViewAsType(source, 2131298809, "field 'mTvPayDes'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, 2131298743, "field 'mTvOrderNum'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, 2131298321, "field 'mTvCreateTime'", TextView.class);
    // Clickable views are kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, 2131299132, "field 'mTvTracerNamePhone' and method 'onViewClicked'");
    target.mTvTracerNamePhone = Utils.castView(view, 2131299132, "field 'mTvTracerNamePhone'", TextView.class);
    viewTracerNamePhone = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298269, "field 'mTvCheckOrder' and method 'onViewClicked'");
    target.mTvCheckOrder = Utils.castView(view, 2131298269, "field 'mTvCheckOrder'", TextView.class);
    viewCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298170, "field 'mTvBackHome' and method 'onViewClicked'");
    target.mTvBackHome = Utils.castView(view, 2131298170, "field 'mTvBackHome'", TextView.class);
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
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayDes = null;
    target.mTvOrderNum = null;
    target.mTvCreateTime = null;
    target.mTvTracerNamePhone = null;
    target.mTvCheckOrder = null;
    target.mTvBackHome = null;

    viewTracerNamePhone.setOnClickListener(null);
    viewTracerNamePhone = null;
    viewCheckOrder.setOnClickListener(null);
    viewCheckOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;

    super.unbind();
  }
}
