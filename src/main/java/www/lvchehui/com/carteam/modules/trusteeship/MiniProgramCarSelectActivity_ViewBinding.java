/*
 * Adds the RecyclerView binding for MiniProgramCarSelectActivity on top of the base activity's
 * bindings. The constructor binds the base views first, and unbind() clears this class's view
 * before handing off to the base.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class MiniProgramCarSelectActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  private MiniProgramCarSelectActivity activity;

  public MiniProgramCarSelectActivity_ViewBinding(MiniProgramCarSelectActivity activity,
      View source) {
    // The base views are bound before the list, so a failure in the base lookup stops binding
    // early.
    super(activity, source);
    this.activity = activity;
    activity.mRvCarSeat = Utils.findRequiredViewAsType(source, R.id.rv_car_seat, "field 'mRvCarSeat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MiniProgramCarSelectActivity activity = this.activity;
    // A repeated unbind() throws here, before super.unbind() can run a second time.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRvCarSeat = null;

    // The base bindings are released after this class's field, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
