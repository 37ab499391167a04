/*
 * Fills the three view fields of an ImagesListForFragmentAdapter.ImageHolder from a row view, and
 * later clears them. The constructor looks up each view by id and type with
 * Utils.findRequiredViewAsType, so a row layout without one of the ids stops the binding there.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ImagesListForFragmentAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImagesListForFragmentAdapter.ImageHolder target;

  public ImagesListForFragmentAdapter$ImageHolder_ViewBinding(ImagesListForFragmentAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mLlDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'mLlDel'", LinearLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagesListForFragmentAdapter.ImageHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call finds it null and throws
    // IllegalStateException instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mLlDel = null;
    target.mTvDuration = null;
  }
}
