/*
 * Wires the base fragment's bound views: the constructor looks each one up by id in the inflated
 * view and assigns it to the target's field. unbind drops the target and nulls those fields so the
 * fragment no longer holds the views. It may run once; a second call throws.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class BaseTemplateListFragment_ViewBinding implements Unbinder {
  private BaseTemplateListFragment target;

  @UiThread
  public BaseTemplateListFragment_ViewBinding(BaseTemplateListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these four views fails at bind time.
    target.mFlAddTemplate = Utils.findRequiredViewAsType(source, R.id.fl_add_template, "field 'mFlAddTemplate'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTemplateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAddTemplate = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLlSend = null;
  }
}
