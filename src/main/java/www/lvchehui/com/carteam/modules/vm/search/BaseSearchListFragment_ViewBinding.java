/*
 * Binds the views of BaseSearchListFragment. The constructor finds the keyword field, the result
 * text and the title bar in the source view, and points both the search and clear buttons at
 * onViewClicked. unbind undoes all of this. The base AbstractListFragment_ViewBinding binds the
 * inherited views first and releases them last.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class BaseSearchListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private BaseSearchListFragment target;

  private View viewSearch;

  private View viewClearSearch;

  public BaseSearchListFragment_ViewBinding(final BaseSearchListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the layout lacks the id or
    // holds a different view type there.
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.mEtKeywords, "field 'mEtKeywords'", EditText.class);
    target.mTvSearchResult = Utils.findRequiredViewAsType(source, R.id.mTvSearchResult, "field 'mTvSearchResult'", TextView.class);
    target.ll_search_title = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'll_search_title'", LinearLayout.class);
    viewSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not run onViewClicked twice.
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
    BaseSearchListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mTvSearchResult = null;
    target.ll_search_title = null;

    // Listeners are detached so the button views stop referencing the fragment after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;

    super.unbind();
  }
}
