/*
 * Binding for the mini program dialog: it finds the code image and sends clicks on the share and
 * close buttons to onViewClicked, which tells them apart by id. unbind clears the field and both
 * listeners, and a second unbind throws because target is already null.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class MicroAppManageDialogFragment_ViewBinding implements Unbinder {
  private MicroAppManageDialogFragment target;

  private View viewShare;

  private View viewClose;

  public MicroAppManageDialogFragment_ViewBinding(final MicroAppManageDialogFragment target, View source) {
    this.target = target;

    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    // One listener instance serves both buttons, and onViewClicked decides what to do from the
    // clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    viewShare = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewShare.setOnClickListener(listener);
    viewClose = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MicroAppManageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;

    // The button views are kept in fields only so their listeners can be removed here.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
