/*
 * Binds TrusteeShipRuleDialogFragment to its layout. The constructor finds iv_know, stores it in
 * the FrameLayout field and attaches a debounced click listener that calls onViewClicked. unbind
 * clears the field and the listener, and throws if it is called a second time.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipRuleDialogFragment_ViewBinding implements Unbinder {
  private TrusteeShipRuleDialogFragment target;

  private View knowView;

  public TrusteeShipRuleDialogFragment_ViewBinding(final TrusteeShipRuleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so its description names both;
    // castView then throws if iv_know is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.iv_know, "field 'mFrameLayout' and method 'onViewClicked'");
    target.mFrameLayout = Utils.castView(view, R.id.iv_know, "field 'mFrameLayout'", FrameLayout.class);
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeShipRuleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
