/*
 * Binds the fragment's two RecyclerView fields to required views of its layout and nulls them
 * again on unbind; a second unbind throws because target is cleared first.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class MiniProgramTrusteeFragment_ViewBinding implements Unbinder {
  private MiniProgramTrusteeFragment target;

  public MiniProgramTrusteeFragment_ViewBinding(MiniProgramTrusteeFragment target, View source) {
    this.target = target;

    target.mRvNessary = Utils.findRequiredViewAsType(source, R.id.rv_nessary, "field 'mRvNessary'", RecyclerView.class);
    target.mRvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'mRvChoose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MiniProgramTrusteeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNessary = null;
    target.mRvChoose = null;
  }
}
