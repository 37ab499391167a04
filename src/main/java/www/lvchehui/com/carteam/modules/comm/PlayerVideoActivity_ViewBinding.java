/*
 * Binds the video activity's close label. The constructor looks up the required view, stores it in
 * the activity's tv_close field and routes its clicks through a debouncing listener to
 * onViewClicked. unbind undoes each step before letting the parent binding clear its own.
 */
package www.lvchehui.com.carteam.modules.comm;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class PlayerVideoActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private PlayerVideoActivity target;

  private View closeView;

  public PlayerVideoActivity_ViewBinding(final PlayerVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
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
    PlayerVideoActivity target = this.target;
    // Unbinding works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;

    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
