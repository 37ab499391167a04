/*
 * Connects IdentityCheckInActivity's annotated fields to views in the inflated layout and routes
 * clicks on the send-code and submit buttons to onViewClicked. Each view is looked up by id, and a
 * missing view or one of the wrong type fails the lookup. unbind nulls the fields, detaches the
 * two listeners and can run only once.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class IdentityCheckInActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private IdentityCheckInActivity target;

  private View viewSendCaptcha;

  private View viewMark;

  public IdentityCheckInActivity_ViewBinding(final IdentityCheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvEncryptPhone = Utils.findRequiredViewAsType(source, R.id.tv_encrypt_phone, "field 'mTvEncryptPhone'", TextView.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    // This view is both a field and a click source. It is found once, cast to Button for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and method 'onViewClicked'");
    target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'", Button.class);
    viewSendCaptcha = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap on
    // submit does not validate and post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, since no click handler is attached to this view.
    target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IdentityCheckInActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mTvEncryptPhone = null;
    target.mEtCaptcha = null;
    target.mBtnSendCaptcha = null;
    target.mBtnMark = null;
    target.mRlSubmit = null;

    // Removing the listeners stops the two buttons from keeping the activity reachable.
    viewSendCaptcha.setOnClickListener(null);
    viewSendCaptcha = null;
    viewMark.setOnClickListener(null);
    viewMark = null;

    super.unbind();
  }
}
