/*
 * Binds tv_msg into the warning dialog and sends taps on btn_cancel and btn_confirm to
 * onViewClicked through debouncing listeners. Both button views are kept so unbind can detach
 * their listeners. unbind nulls the field and the listeners and throws if called a second time.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RechargeZBJWarmDialogFragment_ViewBinding implements Unbinder {
  private RechargeZBJWarmDialogFragment target;

  private View cancelView;

  private View confirmView;

  public RechargeZBJWarmDialogFragment_ViewBinding(final RechargeZBJWarmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // The buttons are click targets only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeZBJWarmDialogFragment target = this.target;
    // A null target means the bindings were already cleared, so this second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
