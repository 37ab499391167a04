/*
 * Binds the road transport screen's views from a layout root. It fills the activity's number
 * field, scope label, photo image and submit button by resource id. Clicks on the scope label,
 * photo, submit button and take/select button are each routed to the activity's onViewClicked
 * through debouncing listeners. The four clicked views are held here so unbind can detach them.
 * unbind nulls the activity fields, clears those listeners, and then releases the parent binding.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class RoadTransportActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private RoadTransportActivity target;

  private View manageScopeView;

  private View photoView;

  private View markView;

  private View actionView;

  public RoadTransportActivity_ViewBinding(final RoadTransportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtRoadTransportNum = Utils.findRequiredViewAsType(source, R.id.et_road_transport_num, "field 'mEtRoadTransportNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_manage_scope, "field 'mTvManageScope' and method 'onViewClicked'");
    target.mTvManageScope = Utils.castView(view, R.id.tv_manage_scope, "field 'mTvManageScope'", TextView.class);
    manageScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_submit, "field 'mBtnMark'", Button.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The take/select button is looked up only for its click listener. It has no matching activity
    // field, so actionView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_take_select, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RoadTransportActivity target = this.target;
    // Because target is nulled straight after this check, a repeated unbind throws instead of
    // working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRoadTransportNum = null;
    target.mTvManageScope = null;
    target.mIvPhoto = null;
    target.mBtnMark = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references along with the held views.
    manageScopeView.setOnClickListener(null);
    manageScopeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    markView.setOnClickListener(null);
    markView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    super.unbind();
  }
}
