/*
 * Binds BankActivity's views by id and routes taps on the bank-area text and the confirm button to
 * onViewClicked, then undoes this in unbind. The constructor fills the activity's fields and keeps
 * the two clickable views so their listeners can be removed later. unbind nulls the fields and
 * listeners and can succeed only once, because a second call finds target null and throws.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class BankActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set to null in unbind, and a null value means the bindings have already been released.
   */
  private BankActivity target;

  private View viewBankArea;

  private View viewMark;

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtHolder = Utils.findRequiredViewAsType(source, R.id.et_holder, "field 'mEtHolder'", ClearEditText.class);
    // One lookup serves both the field and the click handler, so the view is cast for the field
    // and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'mTvBankArea' and method 'onViewClicked'");
    target.mTvBankArea = Utils.castView(view, R.id.tv_bank_area, "field 'mTvBankArea'", TextView.class);
    viewBankArea = view;
    // The debouncing listener ignores taps that follow too closely, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", ClearEditText.class);
    // Required lookups fail with an exception naming the field if the layout lacks the id, rather
    // than leaving the field null.
    target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'mEtBankCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_affirm, "field 'mBtnMark'", Button.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHolder = null;
    target.mTvBankArea = null;
    target.mEtBank = null;
    target.mEtBankCard = null;
    target.mBtnMark = null;

    // Listeners are removed from the kept views, since the activity's own fields were nulled just
    // above.
    viewBankArea.setOnClickListener(null);
    viewBankArea = null;
    viewMark.setOnClickListener(null);
    viewMark = null;

    // The superclass releases its own bindings last, after this class has released the views it
    // owns.
    super.unbind();
  }
}
