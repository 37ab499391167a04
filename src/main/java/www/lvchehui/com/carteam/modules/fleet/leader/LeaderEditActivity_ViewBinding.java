/*
 * Connects LeaderEditActivity to its layout. It fills all ten view fields and sends clicks on the
 * gender, ID card and mark views to onViewClicked. The name, phone, backup phone, abroad section,
 * abroad phone, WeChat and submit container are bound as fields only, with no click handling.
 * unbind clears every field, removes the three listeners and then releases the base binding.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class LeaderEditActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private LeaderEditActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewBtnMark;

  private View viewTvGender;

  private View viewTvIdCard;

  public LeaderEditActivity_ViewBinding(final LeaderEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    // The gender text view is both a field and a click source, so the found view is cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    viewTvGender = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one tap opens at most
    // one gender dialog or ID card page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'mTvIdCard' and method 'onViewClicked'");
    target.mTvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    viewTvIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPhoneBackup = Utils.findRequiredViewAsType(source, R.id.et_phone_backup, "field 'mEtPhoneBackup'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewBtnMark = view;
    // Debouncing here also stops a quick double tap on the mark button from starting two
    // submissions before doSubmit disables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAbroad = Utils.findRequiredViewAsType(source, R.id.ll_abroad, "field 'mLlAbroad'", LinearLayout.class);
    target.mEtAbroadPhone = Utils.findRequiredViewAsType(source, R.id.et_abroad_phone, "field 'mEtAbroadPhone'", ClearEditText.class);
    target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'mEtWeChat'", ClearEditText.class);
    // The submit container is bound only as a field; nothing in this binding listens to it.
    target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaderEditActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvGender = null;
    target.mTvIdCard = null;
    target.mEtPhone = null;
    target.mEtPhoneBackup = null;
    target.mBtnMark = null;
    target.mLlAbroad = null;
    target.mEtAbroadPhone = null;
    target.mEtWeChat = null;
    target.mRlSubmit = null;

    // Listeners are removed after the fields are nulled so that these views no longer reference
    // the activity.
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvIdCard.setOnClickListener(null);
    viewTvIdCard = null;
    viewBtnMark.setOnClickListener(null);
    viewBtnMark = null;

    super.unbind();
  }
}
