/*
 * Binds OuterMororcadeFeeDialogFragment to its layout. The constructor stores the required amount
 * field in the fragment and attaches debounced click listeners to the close link and the OK
 * button, both forwarding to onViewClicked. unbind clears the field and both listeners, and a
 * second call throws.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class OuterMororcadeFeeDialogFragment_ViewBinding implements Unbinder {
  private OuterMororcadeFeeDialogFragment target;

  /**
   * The close link and OK button have no fields in the fragment; they are held here only so that
   * unbind can detach their listeners.
   */
  private View linkCloseView;

  private View btnOkView;

  public OuterMororcadeFeeDialogFragment_ViewBinding(final OuterMororcadeFeeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, and the quoted text
    // describes the binding in the error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.link_close, "method 'onViewClicked'");
    linkCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OuterMororcadeFeeDialogFragment target = this.target;
    // Nulling target before clearing makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    linkCloseView.setOnClickListener(null);
    linkCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
