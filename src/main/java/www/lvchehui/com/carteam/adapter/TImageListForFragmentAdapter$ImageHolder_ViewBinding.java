/*
 * Connects a TImageListForFragmentAdapter.ImageHolder to its row view by looking up the image, the
 * delete area and the duration text by id and type. unbind reverses this once by nulling those
 * fields.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TImageListForFragmentAdapter$ImageHolder_ViewBinding implements Unbinder {
  private TImageListForFragmentAdapter.ImageHolder target;

  public TImageListForFragmentAdapter$ImageHolder_ViewBinding(TImageListForFragmentAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mLlDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'mLlDel'", LinearLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    TImageListForFragmentAdapter.ImageHolder target = this.target;
    // Nulling target before the fields makes any later unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mLlDel = null;
    target.mTvDuration = null;
  }
}
