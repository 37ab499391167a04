/*
 * Binds the tv_send view of SystemSmsTemplateFragment to its onViewClicked method, on top of the
 * bindings made by the base binding class. unbind removes that listener and the references, then
 * lets the base class clear its own bindings.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SystemSmsTemplateFragment_ViewBinding extends BaseTemplateListFragment_ViewBinding {
  private SystemSmsTemplateFragment target;

  private View sendView;

  public SystemSmsTemplateFragment_ViewBinding(final SystemSmsTemplateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no tv_send view, so any layout used with this
    // fragment must contain one.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    // Clicks arrive through DebouncingOnClickListener, so rapid repeated taps do not reach
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target is set to null on the first one.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    sendView.setOnClickListener(null);
    sendView = null;

    super.unbind();
  }
}
