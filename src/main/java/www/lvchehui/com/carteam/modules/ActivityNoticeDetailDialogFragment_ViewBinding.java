/*
 * Connects the dialog's two ImageView fields to views found by id under the given root, and unbind
 * sets them back to null.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ActivityNoticeDetailDialogFragment_ViewBinding implements Unbinder {
  private ActivityNoticeDetailDialogFragment target;

  public ActivityNoticeDetailDialogFragment_ViewBinding(ActivityNoticeDetailDialogFragment target,
      View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here instead of leaving a
    // null field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_activity_cover, "field 'mIvCover'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityNoticeDetailDialogFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvClose = null;
  }
}
