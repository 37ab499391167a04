/*
 * Binds FleetCheckActivity's hint image and hint text from the source view, after the base class
 * does its own binding. activity2 holds the target until unbind, which clears both fields and then
 * calls the base unbind. A second unbind throws IllegalStateException because activity2 is already
 * null.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class FleetCheckActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private FleetCheckActivity activity2;

  public FleetCheckActivity_ViewBinding(FleetCheckActivity target, View source) {
    super(target, source);

    this.activity2 = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // without these ids fails at bind time.
    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FleetCheckActivity target = this.activity2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity2 = null;

    target.mIvHint = null;
    target.mTvHint = null;

    // The base bindings are cleared only after this class has cleared its own fields.
    super.unbind();
  }
}
