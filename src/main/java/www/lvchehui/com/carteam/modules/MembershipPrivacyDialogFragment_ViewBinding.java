/*
 * Connects MembershipPrivacyDialogFragment to its inflated layout. The constructor finds the
 * required views and stores the title, message and confirm views in the fragment's fields. It also
 * attaches debounced click listeners to the title, confirm and close views, all forwarding to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it may be called
 * only once.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class MembershipPrivacyDialogFragment_ViewBinding implements Unbinder {
  private MembershipPrivacyDialogFragment target;

  /**
   * These three views are held only so that unbind can detach their click listeners.
   */
  private View tvTitleView;

  private View btnConfirmView;

  private View btnCloseView;

  public MembershipPrivacyDialogFragment_ViewBinding(final MembershipPrivacyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, and the quoted text names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a click that follows too closely on another, so a quick double
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close button has no field in the fragment; its only binding is the click handler.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipPrivacyDialogFragment target = this.target;
    // Nulling target first makes a second call throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mBtnConfirm = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
