/*
 * Binds the acknowledgement dialog's four views by id and routes clicks on the affirm button to
 * its onViewClicked handler through a debouncing listener. unbind may run only once. It nulls the
 * target first, clears each bound field, and detaches the click listener from the kept button
 * reference so the button no longer calls into the dialog.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class IKnowDialogFragment_ViewBinding implements Unbinder {
  private IKnowDialogFragment target;

  private View viewAffirm;

  public IKnowDialogFragment_ViewBinding(final IKnowDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'mLlRoot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvContent'", TextView.class);
    // The button is first looked up as a plain View. That one reference can then be cast into
    // mBtnAffirm and also kept in viewAffirm for unbind.
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    viewAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IKnowDialogFragment target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnAffirm = null;

    viewAffirm.setOnClickListener(null);
    viewAffirm = null;
  }
}
