/*
 * Connects NoticeDriverSelectDialogFragment's recycler, title and voice checkbox fields to the
 * inflated layout. It routes clicks on the title, the voice checkbox, confirm and cancel to the
 * fragment's onViewClicked through debouncing listeners. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind also nulls the fragment's bound fields and can run only
 * once.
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

public class NoticeDriverSelectDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private NoticeDriverSelectDialogFragment target;

  private View view2131299101;

  private View view2131296602;

  private View view2131296377;

  private View view2131296361;

  public NoticeDriverSelectDialogFragment_ViewBinding(
      final NoticeDriverSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    // rv_user gets only a field, with no click listener.
    target.mRvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'mRvUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view2131299101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ctv_voice gets both a field and a click forwarder; the fragment itself flips its checked
    // state in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ctv_voice, "field 'ctvVoice' and method 'onViewClicked'");
    target.ctvVoice = Utils.castView(view, R.id.ctv_voice, "field 'ctvVoice'", CheckedTextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_confirm and btn_cancel are looked up only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDriverSelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUser = null;
    target.mTvTitle = null;
    target.ctvVoice = null;

    // Removing each listener drops the reference from the view back to the fragment.
    view2131299101.setOnClickListener(null);
    view2131299101 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
