/*
 * Binds VmOrdersSearchListFragment's six view fields from the inflated layout after the base
 * binding, and routes clicks on the search button and the clear icon to onViewClicked. unbind
 * reverses this: it clears the fields and detaches both click listeners before calling the base
 * unbind, and a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class VmOrdersSearchListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private VmOrdersSearchListFragment target;

  private View viewSearch;

  private View viewClear;

  public VmOrdersSearchListFragment_ViewBinding(final VmOrdersSearchListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, and
    // a cast to the wrong type also throws; the quoted text names the field or method in that
    // error.
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_vm_order_search_keywords, "field 'mEtKeywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vm_order_search_btn, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_vm_order_search_btn, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one's reset is
    // posted, so a double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_vm_order_search_keywords_result, "field 'mTvSearchResult'", TextView.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_vm_order_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mRcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_vm_order_search_history, "field 'mRcvSearchHistory'", RecyclerView.class);
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_vm_order_search_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_keywords, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VmOrdersSearchListFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mTvSearch = null;
    target.mTvSearchResult = null;
    target.mLlSearchHistory = null;
    target.mRcvSearchHistory = null;
    target.mFlFragmentContainer = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;

    // The subclass releases its own views before the base class releases the inherited ones.
    super.unbind();
  }
}
