/*
 * Binds the status views of XbcPOrderCancelCheckDetailActivity on top of the bindings made by
 * SimpleActivity_ViewBinding, whose constructor runs first through super. Clicks on the
 * description and on the back button are routed to onViewClicked.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class XbcPOrderCancelCheckDetailActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private XbcPOrderCancelCheckDetailActivity target;

  private View checkStatusDesView;

  private View goBackView;

  public XbcPOrderCancelCheckDetailActivity_ViewBinding(final XbcPOrderCancelCheckDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvCheckStatus = Utils.findRequiredViewAsType(source, R.id.iv_check_status, "field 'mIvCheckStatus'", ImageView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
    // The description is fetched as a plain view first so that one instance gets both the field
    // and the debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_check_status_des, "field 'mTvCheckStatusDes' and method 'onViewClicked'");
    target.mTvCheckStatusDes = Utils.castView(view, R.id.tv_check_status_des, "field 'mTvCheckStatusDes'", TextView.class);
    checkStatusDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_back, "field 'mBtnGoBack' and method 'onViewClicked'");
    target.mBtnGoBack = Utils.castView(view, R.id.btn_go_back, "field 'mBtnGoBack'", Button.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this class's fields and listeners before calling super.unbind, reversing the
   * construction order; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    XbcPOrderCancelCheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheckStatus = null;
    target.mTvCheckStatus = null;
    target.mTvCheckStatusDes = null;
    target.mBtnGoBack = null;

    // Detaching the listeners stops the two views from keeping the activity referenced.
    checkStatusDesView.setOnClickListener(null);
    checkStatusDesView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    super.unbind();
  }
}
