package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ShareOrderDialogFragment_ViewBinding implements Unbinder {
  private ShareOrderDialogFragment target;

  private View[] clickViews;

  public ShareOrderDialogFragment_ViewBinding(final ShareOrderDialogFragment target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ShareOrderDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
