/*
 * Binds the stock dialog's title, radio buttons, radio group and stock input, and sends cancel and
 * confirm clicks to its onClick. It implements Unbinder itself rather than extending a base
 * binding, so unbind clears only what this class set.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SuperCheapStockDateSetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a second unbind sees null here and throws.
   */
  private SuperCheapStockDateSetDialogFragment target;

  private View viewCancel;

  private View viewConfirm;

  public SuperCheapStockDateSetDialogFragment_ViewBinding(final SuperCheapStockDateSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the dialog's view or has a different
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRbBookNot = Utils.findRequiredViewAsType(source, R.id.rb_book_not, "field 'mRbBookNot'", RadioButton.class);
    target.mRbBook = Utils.findRequiredViewAsType(source, R.id.rb_book, "field 'mRbBook'", RadioButton.class);
    target.mRgBook = Utils.findRequiredViewAsType(source, R.id.rg_book, "field 'mRgBook'", RadioGroup.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    // The two buttons only take clicks; they are kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    // Both listeners forward to the fragment's onClick, which checks the view id to choose cancel
    // or confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCheapStockDateSetDialogFragment target = this.target;
    // Only the first call gets past this check; the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRbBookNot = null;
    target.mRbBook = null;
    target.mRgBook = null;
    target.mEtStock = null;

    // The listeners are removed after the fields are cleared, and no base unbind follows.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
