/*
 * Connects the unlock-failure dialog to its layout: two TextViews are looked up into the dialog's
 * fields, and both buttons forward clicks to onViewClicked. The button views are kept privately so
 * unbind can detach their listeners. unbind may run once; a second call throws.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CluesUnlockFailDialog_ViewBinding implements Unbinder {
  private CluesUnlockFailDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  public CluesUnlockFailDialog_ViewBinding(final CluesUnlockFailDialog target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // Button lookups bind only the method, not a field, so the dialog holds no reference to these
    // views.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesUnlockFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_remark = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog through the captured
    // final target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
