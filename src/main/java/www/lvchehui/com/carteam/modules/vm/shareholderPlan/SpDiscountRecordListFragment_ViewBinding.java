/*
 * Binding for the discount record list: it looks up the container, list and tip views by id, each
 * required to exist with the given type, and unbind nulls them. A second unbind throws because
 * target is already cleared.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class SpDiscountRecordListFragment_ViewBinding implements Unbinder {
  private SpDiscountRecordListFragment target;

  public SpDiscountRecordListFragment_ViewBinding(SpDiscountRecordListFragment target, View source) {
    this.target = target;

    // These are the same three ids the paged list fragments look up themselves with findViewById.
    target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
    target.mRy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRy'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SpDiscountRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyt = null;
    target.mRy = null;
    target.tvTip = null;
  }
}
