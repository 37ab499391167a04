/*
 * Binds the fragment's fl_button FrameLayout to its mFrameLayout field and routes clicks on it to
 * onViewClicked. Unbind may run only once, and it clears both the field and the listener.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class SuperCheapRuleDialogFragment_ViewBinding implements Unbinder {
  private SuperCheapRuleDialogFragment target;

  /**
   * Keeps the bound view so unbind can detach its listener without looking it up again.
   */
  private View view2131296827;

  public SuperCheapRuleDialogFragment_ViewBinding(final SuperCheapRuleDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_button, "field 'mFrameLayout' and method 'onViewClicked'");
    target.mFrameLayout = Utils.castView(view, R.id.fl_button, "field 'mFrameLayout'", FrameLayout.class);
    view2131296827 = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCheapRuleDialogFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;

    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
