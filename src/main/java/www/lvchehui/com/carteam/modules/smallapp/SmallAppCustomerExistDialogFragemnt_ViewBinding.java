/*
 * Wires a SmallAppCustomerExistDialogFragemnt to its inflated view. The constructor looks up four
 * required TextViews by id and stores them in the target's fields. It attaches debounced click
 * listeners to the cancel and commit buttons, and both route to the target's onViewClicked. unbind
 * reverses this once, nulling the fields and detaching the listeners; a second call throws
 * IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SmallAppCustomerExistDialogFragemnt_ViewBinding implements Unbinder {
  private SmallAppCustomerExistDialogFragemnt target;

  /**
   * Kept only so unbind can detach the listener from the cancel button; commitView does the same
   * for the commit button.
   */
  private View cancelView;

  private View commitView;

  public SmallAppCustomerExistDialogFragemnt_ViewBinding(
      final SmallAppCustomerExistDialogFragemnt target, View source) {
    this.target = target;

    View view;
    target.mTvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'mTvCustomName'", TextView.class);
    target.mTvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'mTvCustomPhone'", TextView.class);
    target.mTvCustomType = Utils.findRequiredViewAsType(source, R.id.tv_custom_type, "field 'mTvCustomType'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // Both buttons share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppCustomerExistDialogFragemnt target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomName = null;
    target.mTvCustomPhone = null;
    target.mTvCustomType = null;
    target.mTvMessage = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
