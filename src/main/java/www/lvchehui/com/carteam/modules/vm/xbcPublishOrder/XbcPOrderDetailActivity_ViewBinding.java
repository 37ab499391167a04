/*
 * Butter Knife binder for XbcPOrderDetailActivity. The constructor runs the base binding first,
 * then finds btn_submit in the source view and stores it as mBtnSubmit, throwing if the view is
 * missing or is not a Button. unbind clears the field and then the base bindings, and a second
 * unbind throws.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class XbcPOrderDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private XbcPOrderDetailActivity target;

  public XbcPOrderDetailActivity_ViewBinding(XbcPOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    XbcPOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;

    super.unbind();
  }
}
