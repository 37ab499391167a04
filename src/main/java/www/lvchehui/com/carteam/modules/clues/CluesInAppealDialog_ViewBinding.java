/*
 * Binds CluesInAppealDialog to its layout. The constructor assigns the remark and appeal-time text
 * views and routes clicks on the cancel and close buttons to onViewClicked. unbind clears those
 * fields and both listeners once and throws if called again.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CluesInAppealDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private CluesInAppealDialog target;

  /**
   * Both buttons are kept only so unbind can detach their listeners.
   */
  private View cancelButton;

  private View closeButton;

  public CluesInAppealDialog_ViewBinding(CluesInAppealDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or not a TextView.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_appeal_time = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'tv_appeal_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelButton = view;
    // Debouncing keeps a quick double tap on cancel from starting two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesInAppealDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remark = null;
    target.tv_appeal_time = null;

    // Removing the listeners drops the buttons' references back to the dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
