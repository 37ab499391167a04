/*
 * Binds the keyword field and result text of BaseSearchWithoutCountsListFragment. It routes the
 * search and clear buttons to onViewClicked through debounced click listeners. unbind clears those
 * references and listeners, then lets the base binding release the inherited views.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class BaseSearchWithoutCountsListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private BaseSearchWithoutCountsListFragment target;

  private View viewSearch;

  private View viewClearSearch;

  public BaseSearchWithoutCountsListFragment_ViewBinding(
      final BaseSearchWithoutCountsListFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type in the layout makes this throw, with an error naming the
    // field.
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.mEtKeywords, "field 'mEtKeywords'", EditText.class);
    target.mTvSearchResult = Utils.findRequiredViewAsType(source, R.id.mTvSearchResult, "field 'mTvSearchResult'", TextView.class);
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewClearSearch = Utils.findRequiredView(source, R.id.iv_clear_search, "method 'onViewClicked'");
    viewClearSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSearchWithoutCountsListFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mTvSearchResult = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;

    super.unbind();
  }
}
