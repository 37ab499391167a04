/*
 * Routes taps on the dialog's tv_level_close view to XLevelDialogfragment.onViewClicked through a
 * debouncing listener. Unlike the other bindings, it binds no fields and has no base binding to
 * call. unbind only detaches the listener.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class XLevelDialogfragment_ViewBinding implements Unbinder {
  private XLevelDialogfragment target;

  private View mCloseView;

  public XLevelDialogfragment_ViewBinding(XLevelDialogfragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_level_close, "method 'onViewClicked'");
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
