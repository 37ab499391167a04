/*
 * Binds the activity's title toolbar on top of the base class bindings. unbind releases this
 * class's reference before delegating to the base unbind.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class RouteQuoteAddActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private RouteQuoteAddActivity target;

  public RouteQuoteAddActivity_ViewBinding(RouteQuoteAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if titleView is missing from the layout or is not a
    // CustomToolbar.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    RouteQuoteAddActivity target = this.target;
    // A second unbind call throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    super.unbind();
  }
}
