/*
 * Binds the source dialog's title text and selection list to fields of a
 * SmallAppSourceDialogFragment, and sends debounced taps on the close icon to that fragment's
 * onViewClicked. unbind nulls those fields and removes the close listener, so the fragment holds
 * no views after it runs.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class SmallAppSourceDialogFragment_ViewBinding implements Unbinder {
  private SmallAppSourceDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on the close icon.
   */
  private View closeView;

  public SmallAppSourceDialogFragment_ViewBinding(final SmallAppSourceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout has no view with this id or the view is not of
    // the given type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mRvSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppSourceDialogFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvSelect = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
