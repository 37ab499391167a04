/*
 * Finds the views of SuperCheapHomeActivity in source and assigns them to its fields, and routes
 * clicks on tv_explain_status to target.onClick through a debouncing listener. unbind reverses
 * this: it nulls the fields, detaches the listener, then lets the base binding unbind.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class SuperCheapHomeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SuperCheapHomeActivity target;

  private View explainStatusView;

  /**
   * The base binding runs first. Each findRequired call fails with the quoted field description if
   * its view id is not found in source.
   */
  public SuperCheapHomeActivity_ViewBinding(final SuperCheapHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvProct = Utils.findRequiredViewAsType(source, R.id.tv_proct, "field 'mTvProct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_explain_status, "field 'mTvExplainStatus' and method 'onClick'");
    target.mTvExplainStatus = Utils.castView(view, R.id.tv_explain_status, "field 'mTvExplainStatus'", TextView.class);
    // Kept so that unbind can remove the click listener after the target's field has been nulled.
    explainStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'mLlExplain'", LinearLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SuperCheapHomeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProct = null;
    target.mTvExplainStatus = null;
    target.mLlExplain = null;
    target.mAppBar = null;

    // Detaching the listener drops the view's reference to target through the anonymous click
    // listener.
    explainStatusView.setOnClickListener(null);
    explainStatusView = null;

    super.unbind();
  }
}
