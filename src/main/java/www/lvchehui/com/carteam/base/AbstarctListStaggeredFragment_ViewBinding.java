/*
 * Butter Knife binding for the list fragment. It looks up the recycler view and the swipe layout
 * in the source view and assigns them to the target's fields. unbind clears both fields and
 * forgets the target.
 */
package www.lvchehui.com.carteam.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class AbstarctListStaggeredFragment_ViewBinding implements Unbinder {
  private AbstarctListStaggeredFragment target;

  public AbstarctListStaggeredFragment_ViewBinding(AbstarctListStaggeredFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AbstarctListStaggeredFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
