/*
 * Binds the user-detail screen's views to the activity's fields and sends clicks on the visit,
 * add-customer and call buttons to the activity's onViewClicked. The constructor looks up each
 * required view by id in the source view and casts it to the field's declared type. The three
 * clickable views are kept in this object so unbind can detach their listeners. unbind nulls the
 * activity's view fields, removes the listeners and then calls the base binding's unbind; it
 * throws if it is called a second time.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class SmallAppCustomDetailActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value marks the bindings as cleared.
   */
  private SmallAppCustomDetailActivity target;

  /**
   * This field and the next two exist only so unbind can remove the listeners from these views.
   */
  private View viewBtnVisit;

  private View viewBtnAddCustom;

  private View viewBtnCall;

  public SmallAppCustomDetailActivity_ViewBinding(final SmallAppCustomDetailActivity target,
      View source) {
    // The base binding runs first, so the inherited views are bound before this screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type;
    // here the layout's Civ_avatar view must be a CircleImageView.
    target.CivAvatar = Utils.findRequiredViewAsType(source, R.id.Civ_avatar, "field 'CivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    target.mtvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mtvExpireTime'", TextView.class);
    target.mTvPullNewNum = Utils.findRequiredViewAsType(source, R.id.tv_pull_new_num, "field 'mTvPullNewNum'", TextView.class);
    target.mTvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'mTvVisitNum'", TextView.class);
    target.mTvInteractionNum = Utils.findRequiredViewAsType(source, R.id.tv_interaction_num, "field 'mTvInteractionNum'", TextView.class);
    target.mTvCopyVxNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_vx_num, "field 'mTvCopyVxNum'", TextView.class);
    target.mTvCallPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_call_phone_num, "field 'mTvCallPhoneNum'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    // The view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_visit, "field 'mBtnVisit' and method 'onViewClicked'");
    target.mBtnVisit = Utils.castView(view, R.id.btn_visit, "field 'mBtnVisit'", Button.class);
    viewBtnVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_custom, "field 'mBtnAddCustom' and method 'onViewClicked'");
    // The view is cast to TextView to match the activity field, so a Button or any other TextView
    // subclass in the layout fits.
    target.mBtnAddCustom = Utils.castView(view, R.id.btn_add_custom, "field 'mBtnAddCustom'", TextView.class);
    viewBtnAddCustom = view;
    // All three listeners call the same activity handler, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAddTime = Utils.findRequiredViewAsType(source, R.id.ll_add_time, "field 'mLlAddTime'", LinearLayout.class);
    target.mLlExpireTime = Utils.findRequiredViewAsType(source, R.id.ll_expire_time, "field 'mLlExpireTime'", LinearLayout.class);
    target.mTvSaleCode = Utils.findRequiredViewAsType(source, R.id.tv_sale_code, "field 'mTvSaleCode'", TextView.class);
    // The call button has no field in the activity; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppCustomDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CivAvatar = null;
    target.mTvName = null;
    target.mTvSource = null;
    target.mTvAddTime = null;
    target.mtvExpireTime = null;
    target.mTvPullNewNum = null;
    target.mTvVisitNum = null;
    target.mTvInteractionNum = null;
    target.mTvCopyVxNum = null;
    target.mTvCallPhoneNum = null;
    target.mTvOrderNum = null;
    target.mBtnVisit = null;
    target.mBtnAddCustom = null;
    target.mLlAddTime = null;
    target.mLlExpireTime = null;
    target.mTvSaleCode = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewBtnVisit.setOnClickListener(null);
    viewBtnVisit = null;
    viewBtnAddCustom.setOnClickListener(null);
    viewBtnAddCustom = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;

    // The base binding is released after this screen's own references.
    super.unbind();
  }
}
