/*
 * Binds XLevelActivity's five view fields from the given root view. It sends clicks on
 * tv_current_level and tv_integral_details to onViewClicked through debouncing listeners. Each of
 * those two views is looked up once and then cast, so the field and the listener refer to the same
 * view. unbind nulls the fields, removes both listeners and then calls the base unbind; it works
 * only once.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class XLevelActivity_ViewBinding extends SimpleActivity_ViewBinding {

  private XLevelActivity target;
  /**
   * Both click views are kept only so unbind can detach their listeners.
   */
  private View mCurrentLevelView;
  private View mIntegralDetailsView;

  public XLevelActivity_ViewBinding(final XLevelActivity activity, View source) {
    super(activity, source);
    this.target = activity;

    View view;
    // The description names both the field and the method, so a missing view gives an error that
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_current_level, "field 'mTvCurrentLevel' and method 'onViewClicked'");
    activity.mTvCurrentLevel = Utils.castView(view, R.id.tv_current_level, "field 'mTvCurrentLevel'", TextView.class);
    mCurrentLevelView = view;
    // Clicks on the level view are forwarded too, although onViewClicked acts only on
    // tv_integral_details.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTvNextLevelDistanceDes = Utils.findRequiredViewAsType(source, R.id.tv_next_level_distance_des, "field 'mTvNextLevelDistanceDes'", TextView.class);
    activity.mTvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'mTvCurrentIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_details, "field 'mTvIntegralDetails' and method 'onViewClicked'");
    activity.mTvIntegralDetails = Utils.castView(view, R.id.tv_integral_details, "field 'mTvIntegralDetails'", TextView.class);
    mIntegralDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mRcvStandards = Utils.findRequiredViewAsType(source, R.id.rcv_standards, "field 'mRcvStandards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XLevelActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentLevel = null;
    target.mTvNextLevelDistanceDes = null;
    target.mTvCurrentIntegral = null;
    target.mTvIntegralDetails = null;
    target.mRcvStandards = null;

    // Removing the listeners drops their references to the activity.
    mCurrentLevelView.setOnClickListener(null);
    mCurrentLevelView = null;
    mIntegralDetailsView.setOnClickListener(null);
    mIntegralDetailsView = null;

    super.unbind();
  }
}
