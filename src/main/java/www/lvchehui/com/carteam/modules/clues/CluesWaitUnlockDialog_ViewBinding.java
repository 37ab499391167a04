/*
 * Binds the unlock-confirmation dialog: the money and remark TextViews and the confirm button
 * become dialog fields, and both buttons forward clicks to onViewClicked. The confirm view is both
 * cast into a field and given a listener, while cancel gets only a listener. unbind clears the
 * fields and listeners once and throws on a repeated call.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CluesWaitUnlockDialog_ViewBinding implements Unbinder {
  private CluesWaitUnlockDialog target;

  private View btnConfirmView;

  private View btnCancelView;

  public CluesWaitUnlockDialog_ViewBinding(final CluesWaitUnlockDialog target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
    // castView reuses the view already found, so the confirm button is looked up once for both the
    // field and the listener. A view that is not a TextView throws here.
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesWaitUnlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_remark = null;
    target.btn_confirm = null;

    // The listeners are removed so these views no longer reference the dialog after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
