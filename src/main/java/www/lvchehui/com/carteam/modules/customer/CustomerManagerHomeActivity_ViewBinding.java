/*
 * Connects the back icon and the left button of the customer manager screen to onViewClicked
 * through debouncing click listeners, after the base class binds its own views. unbind removes
 * both listeners and drops the references. A second unbind throws because target is already null.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class CustomerManagerHomeActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  private CustomerManagerHomeActivity target;

  private View backView;

  private View leftButtonView;

  public CustomerManagerHomeActivity_ViewBinding(final CustomerManagerHomeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onViewClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so any later unbind fails here before it touches views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    // The base bindings are released last, after this class's views.
    super.unbind();
  }
}
