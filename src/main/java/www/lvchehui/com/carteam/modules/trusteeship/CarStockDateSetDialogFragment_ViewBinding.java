/*
 * Binds the single-day stock dialog for ButterKnife: five required views become fields of the
 * fragment. The cancel and confirm buttons get debouncing listeners that both call its onClick,
 * which tells them apart by id. unbind reverses this once, clearing the fields and the listeners.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CarStockDateSetDialogFragment_ViewBinding implements Unbinder {
  private CarStockDateSetDialogFragment target;

  private View viewCancel;

  private View viewConfirm;

  public CarStockDateSetDialogFragment_ViewBinding(final CarStockDateSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so binding fails
    // early instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRbBookNot = Utils.findRequiredViewAsType(source, R.id.rbtn_bookNot, "field 'mRbBookNot'", RadioButton.class);
    target.mRbBook = Utils.findRequiredViewAsType(source, R.id.rbtn_book, "field 'mRbBook'", RadioButton.class);
    target.mRgBook = Utils.findRequiredViewAsType(source, R.id.rg_book, "field 'mRgBook'", RadioGroup.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on confirm counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarStockDateSetDialogFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRbBookNot = null;
    target.mRbBook = null;
    target.mRgBook = null;
    target.mEtStock = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
