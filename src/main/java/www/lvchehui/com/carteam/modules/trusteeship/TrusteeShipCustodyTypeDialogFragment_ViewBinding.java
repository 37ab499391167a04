/*
 * Attaches the custody-type dialog to its layout: the constructor stores the list view in the
 * fragment and sends cancel and confirm clicks to onViewClicked. unbind() clears the stored view
 * and detaches both listeners, and it throws if called a second time.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipCustodyTypeDialogFragment_ViewBinding implements Unbinder {
  private TrusteeShipCustodyTypeDialogFragment target;

  private View viewCancel;

  private View viewConfirm;

  /**
   * Each findRequired call throws if its id is missing from source; the buttons have no fragment
   * fields, so only this binding keeps references to them.
   */
  public TrusteeShipCustodyTypeDialogFragment_ViewBinding(
      final TrusteeShipCustodyTypeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCityType = Utils.findRequiredViewAsType(source, R.id.rv_cityType, "field 'mRvCityType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target first so that any later call hits the IllegalStateException, then removes the
   * listeners, which would otherwise keep the dialog reachable.
   */
  @Override
  public void unbind() {
    TrusteeShipCustodyTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCityType = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
