/*
 * Wires the unlock-success dialog's four detail TextViews into its fields and sends cancel and
 * confirm clicks to its shared onViewClicked. Each lookup fails fast if the layout lacks the id.
 * The button views are held here only so unbind can remove their listeners. unbind clears the
 * dialog fields, then the listeners, and refuses a second call.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CluesUnlockSuccessDialog_ViewBinding implements Unbinder {
  private CluesUnlockSuccessDialog target;

  private View btnCancelView;

  private View btnConfirmView;

  public CluesUnlockSuccessDialog_ViewBinding(final CluesUnlockSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // The description strings are used only in the exception message when a view is missing or of
    // the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvUseCity = Utils.findRequiredViewAsType(source, R.id.tv_use_city, "field 'mTvUseCity'", TextView.class);
    target.mTvAdvSource = Utils.findRequiredViewAsType(source, R.id.tv_adv_source, "field 'mTvAdvSource'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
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
    CluesUnlockSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above blocks any repeat call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvUseCity = null;
    target.mTvAdvSource = null;
    target.mTvCustomerPhone = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
