/*
 * Binds the toolbar with id titleView to BaseNormalActivity.mTitleView and fails if that view is
 * missing or of another type. unbind clears the field and throws if it is called a second time.
 */
package www.lvchehui.com.carteam.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class BaseNormalActivity_ViewBinding implements Unbinder {
  private BaseNormalActivity target;

  public BaseNormalActivity_ViewBinding(BaseNormalActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    BaseNormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
