/*
 * Connects NoticeCallbackDialogFragment's bound fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required view and casts it into the matching
 * target field. For the four clickable ids it attaches a debouncing listener that forwards to
 * onViewClicked, and keeps those views in fields. unbind reverses this once: it nulls the target's
 * fields, removes the four listeners and drops its own references, and a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class NoticeCallbackDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already released.
   */
  private NoticeCallbackDialogFragment target;

  /**
   * The four view fields exist only so unbind can remove the click listeners it attached.
   */
  private View view2131299101;

  private View view2131296377;

  private View view2131296373;

  private View view2131296463;

  public NoticeCallbackDialogFragment_ViewBinding(final NoticeCallbackDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_title is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view2131299101 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice, "field 'mTvMsgNotice'", TextView.class);
    target.mTvMsgNoticeRemain = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice_remain, "field 'mTvMsgNoticeRemain'", TextView.class);
    target.mTvVoiceNotice = Utils.findRequiredViewAsType(source, R.id.tv_voice_notice, "field 'mTvVoiceNotice'", TextView.class);
    target.mTvVoiceNoticeRemain = Utils.findRequiredViewAsType(source, R.id.tv_voice_notice_remain, "field 'mTvVoiceNoticeRemain'", TextView.class);
    target.mLlVoiceNotice = Utils.findRequiredViewAsType(source, R.id.ll_voice_notice, "field 'mLlVoiceNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'mLlRecharge'", LinearLayout.class);
    // btn_close and btn_recharge have no field in the fragment; they are looked up only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeCallbackDialogFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsgNotice = null;
    target.mTvMsgNoticeRemain = null;
    target.mTvVoiceNotice = null;
    target.mTvVoiceNoticeRemain = null;
    target.mLlVoiceNotice = null;
    target.mBtnConfirm = null;
    target.mLlRecharge = null;

    // Removing the listeners stops the views from holding the anonymous classes that point back at
    // the fragment.
    view2131299101.setOnClickListener(null);
    view2131299101 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
