/*
 * Binds the single LinearLayout llyt_main onto OrdersDrivingListFragment after the superclass has
 * bound the list views, and clears it again in unbind, which throws if the bindings were already
 * cleared.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class OrdersDrivingListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private OrdersDrivingListFragment target;

  public OrdersDrivingListFragment_ViewBinding(OrdersDrivingListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdersDrivingListFragment target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyt_main = null;

    super.unbind();
  }
}
