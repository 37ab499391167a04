/*
 * Binds the return price dialog's four text views as fields. The close icon and submit button get
 * debouncing listeners that both call onViewClicked, which tells them apart by id; unbind undoes
 * this once.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class DayReturnPriceDialogFragment_ViewBinding implements Unbinder {
  private DayReturnPriceDialogFragment target;

  private View viewCancel;

  private View viewConfirm;

  public DayReturnPriceDialogFragment_ViewBinding(final DayReturnPriceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw if a view is missing or has the wrong type, so after construction no bound
    // field is left null.
    target.mTvMutiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'mTvMutiple'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_baseMoney, "field 'mTvBaseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // Kept so unbind can detach its listener.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DayReturnPriceDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMutiple = null;
    target.mTvRange = null;
    target.mTvMoney = null;
    target.mTvBaseMoney = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
