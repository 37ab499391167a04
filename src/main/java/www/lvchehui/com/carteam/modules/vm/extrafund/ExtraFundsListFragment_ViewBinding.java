/*
 * Butter Knife binding that finds the required summary text view in the inflated layout and
 * assigns it to the fragment. On unbind it clears that field before the parent binding releases
 * its own views.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class ExtraFundsListFragment_ViewBinding extends AbstractListFragment_ViewBinding {

  private ExtraFundsListFragment target22;

  public ExtraFundsListFragment_ViewBinding(
    ExtraFundsListFragment target,View source) {
    super(target, source);
    this.target22 = target;

    target.mTvExtraFundInputOutputHint = Utils.findRequiredViewAsType(source, R.id.tvExtraFundInputOutputHint, "field 'mTvExtraFundInputOutputHint'",
        TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the stored target already null and throws instead of clearing twice.
    ExtraFundsListFragment target = this.target22;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target22 = null;

    target.mTvExtraFundInputOutputHint = null;

    super.unbind();}
}
