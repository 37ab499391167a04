/*
 * Wires the dialog's cancel and confirm buttons to onViewClicked through one shared debouncing
 * listener, so the method tells them apart by view id. unbind detaches both listeners and drops
 * the references.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class XBCAddThreeDialogFragment_ViewBinding implements Unbinder {
  private XBCAddThreeDialogFragment target;

  private View viewCancel;

  private View viewConfirm;

  public XBCAddThreeDialogFragment_ViewBinding(final XBCAddThreeDialogFragment target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    viewCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(listener);
    viewConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
