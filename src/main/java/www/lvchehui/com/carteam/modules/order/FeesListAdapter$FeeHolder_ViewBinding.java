/*
 * Binds and clears the fee checkbox of FeesListAdapter.FeeHolder: the constructor looks up cb_fee
 * in the row view as a required CheckBox and stores it in mCbFee, and unbind sets it to null,
 * throwing IllegalStateException if called a second time.
 */
package www.lvchehui.com.carteam.modules.order;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class FeesListAdapter$FeeHolder_ViewBinding implements Unbinder {

  private FeesListAdapter.FeeHolder holder;

  public FeesListAdapter$FeeHolder_ViewBinding(FeesListAdapter.FeeHolder holder, View view) {

    this.holder = holder;

    holder.mCbFee = Utils.findRequiredViewAsType(
            view, R.id.cb_fee, "field 'mCbFee'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FeesListAdapter.FeeHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;

    holder.mCbFee = null;
  }
}
