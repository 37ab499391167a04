/*
 * Binds the one-button message dialog. The remark TextView goes into the dialog's field, and the
 * confirm button's clicks go to onViewClicked. unbind clears both, detaching the listener, and
 * throws if called twice.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class CluesUnlockHandSlowDialog_ViewBinding implements Unbinder {
  private CluesUnlockHandSlowDialog target;

  private View btnConfirmView;

  public CluesUnlockHandSlowDialog_ViewBinding(final CluesUnlockHandSlowDialog target,
      View source) {
    this.target = target;

    View view;
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesUnlockHandSlowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remark = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
