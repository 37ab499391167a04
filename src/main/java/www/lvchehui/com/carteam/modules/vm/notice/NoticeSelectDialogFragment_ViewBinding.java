/*
 * Binds the views and click handlers of NoticeSelectDialogFragment from an inflated layout, and
 * undoes that binding on request. The constructor finds the recycler view, the title text, the
 * voice toggle and two buttons, and stores the first three in the target's fields. All four clicks
 * go to one target method through debouncing listeners. The View fields keep references so that
 * unbind can detach those listeners. unbind may run only once after construction, since a second
 * call throws.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class NoticeSelectDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to detect a
   * repeated call.
   */
  private NoticeSelectDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three View fields below.
   */
  private View viewTitle;

  private View viewVoice;

  private View viewConfirm;

  private View viewCancel;

  public NoticeSelectDialogFragment_ViewBinding(final NoticeSelectDialogFragment target,
      View source) {
    this.target = target;

    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_notice_user, "field 'mRvUser'", RecyclerView.class);
    View view;
    // findRequiredView throws, quoting the description string, if the id is absent from source, so
    // a layout missing any of these ids fails while binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTitle = view;
    // All four listeners call the same onViewClicked, so the target has to branch on v.getId() to
    // tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_voice, "field 'ctvVoice' and method 'onViewClicked'");
    target.ctvVoice = Utils.castView(view, R.id.ctv_voice, "field 'ctvVoice'", CheckedTextView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm and cancel buttons get no target field; only their click is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSelectDialogFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call hits the check above.
    this.target = null;

    target.mRvUser = null;
    target.mTvTitle = null;
    target.ctvVoice = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the fragment.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
