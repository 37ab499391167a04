/*
 * Routes the dialog's close button to onViewClicked through a debouncing listener and removes that
 * listener on unbind. Unlike the activity bindings it implements Unbinder directly and sets no
 * fields on the fragment.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class OrderSecretDialogFragment_ViewBinding implements Unbinder {
  private OrderSecretDialogFragment target;

  private View viewClose;

  public OrderSecretDialogFragment_ViewBinding(final OrderSecretDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is the only record of whether binding is still active, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the button's reference to the fragment through target.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
