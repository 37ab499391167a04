/*
 * Attaches the hint ImageView from the inflated layout to the fragment's mIvHint field and
 * detaches it again on unbind.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ImageDialogFragment_ViewBinding implements Unbinder {
  private ImageDialogFragment target;

  public ImageDialogFragment_ViewBinding(ImageDialogFragment target, View source) {
    this.target = target;

    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageDialogFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHint = null;
  }
}
