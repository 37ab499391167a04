/*
 * Binds PhoneCheckNewActivity's annotated fields to views inside the given source view through
 * ButterKnife, and routes clicks on both buttons to onViewClicked through debouncing listeners.
 * The constructor looks up each required view, casts it to the field's type, and keeps the two
 * button views so that unbind can detach their listeners. unbind clears the target's fields and
 * listeners once, and a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class PhoneCheckNewActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private PhoneCheckNewActivity target;

  private View viewSendCaptcha;

  private View viewMark;

  public PhoneCheckNewActivity_ViewBinding(final PhoneCheckNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    // A single lookup serves both the field and the click listener, so the same view is cast into
    // the field and also kept in viewSendCaptcha.
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha' and method 'onViewClicked'");
    target.mBtnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'", Button.class);
    viewSendCaptcha = view;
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
  }

  @Override
  public void unbind() {
    PhoneCheckNewActivity target = this.target;
    // Clearing target on the next line marks the binding as released for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCaptcha = null;
    target.mBtnSendCaptcha = null;
    target.mBtnMark = null;

    // Detaching the listeners stops the button views from keeping a reference to the activity
    // after unbind.
    viewSendCaptcha.setOnClickListener(null);
    viewSendCaptcha = null;
    viewMark.setOnClickListener(null);
    viewMark = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
