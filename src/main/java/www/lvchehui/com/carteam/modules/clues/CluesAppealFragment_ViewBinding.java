/*
 * Binds CluesAppealFragment to its layout. The constructor fills mRvAppealTypes and mEtContent
 * from the source view and sends btn_submit clicks to onViewClicked. unbind clears those fields
 * and the listener once and throws on a second call.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class CluesAppealFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind so a repeated call can be detected.
   */
  private CluesAppealFragment target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View submitButton;

  public CluesAppealFragment_ViewBinding(final CluesAppealFragment target, View source) {
    this.target = target;

    View view;
    target.mRvAppealTypes = Utils.findRequiredViewAsType(source, R.id.rv_appeal_types, "field 'mRvAppealTypes'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButton = view;
    // Debounced, so rapid taps on submit collapse into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesAppealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so a second unbind fails fast.
    this.target = null;

    target.mRvAppealTypes = null;
    target.mEtContent = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
