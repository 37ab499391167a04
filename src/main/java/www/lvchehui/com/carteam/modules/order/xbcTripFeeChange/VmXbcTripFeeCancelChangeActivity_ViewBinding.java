/*
 * Butter Knife binding for the fee-change activity. The constructor fills the submit button and
 * the two row fields on the activity and attaches debouncing click listeners on submit, refuse and
 * agree, each of which calls onViewClicked. unbind clears those fields and listeners, and it may
 * run only once.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class VmXbcTripFeeCancelChangeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a second call is detected.
   */
  private VmXbcTripFeeCancelChangeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBtnSubmit;

  private View viewTvAgree;

  private View viewTvRefuse;

  public VmXbcTripFeeCancelChangeActivity_ViewBinding(final VmXbcTripFeeCancelChangeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRefuseAgree = Utils.findRequiredViewAsType(source, R.id.ll_refuse_agree, "field 'mLlRefuseAgree'", LinearLayout.class);
    target.mLlCancelChange = Utils.findRequiredViewAsType(source, R.id.ll_cancel_change, "field 'mLlCancelChange'", LinearLayout.class);
    // tv_refuse and tv_agree are only wired for clicks and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VmXbcTripFeeCancelChangeActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mLlRefuseAgree = null;
    target.mLlCancelChange = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
