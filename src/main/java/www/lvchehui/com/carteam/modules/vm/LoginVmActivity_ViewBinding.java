/*
 * Butter Knife style binding for the login screen. The constructor first lets the parent binding
 * wire the shared screen views, then looks up this screen's six fields and hooks four clickable
 * views to onViewClicked. unbind undoes the same steps in reverse and may run only once, since a
 * second call finds target null and throws.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class LoginVmActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private LoginVmActivity target;

  private View[] clickViews;

  public LoginVmActivity_ViewBinding(final LoginVmActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // quoted string names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mBtnSendCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_send_captcha, "field 'mBtnSendCaptcha'", Button.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mTvSwitchMode = Utils.findRequiredViewAsType(source, R.id.tv_switch_mode, "field 'mTvSwitchMode'", TextView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    // The agreement link has no field, so this array is the only handle unbind has on it for
    // dropping its listener.
    clickViews = new View[]{target.mBtnSendCaptcha, target.mBtnLogin, target.mTvSwitchMode,
        Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginVmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the views makes any later unbind call fail fast instead of
    // touching the cleared activity again.
    this.target = null;

    target.mEtPhone = null;
    target.mEtCaptcha = null;
    target.mBtnSendCaptcha = null;
    target.mBtnLogin = null;
    target.mTvSwitchMode = null;
    target.mCbAgree = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    super.unbind();
  }
}
