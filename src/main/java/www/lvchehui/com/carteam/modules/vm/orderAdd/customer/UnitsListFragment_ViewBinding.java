/*
 * Wires the search screen's views onto UnitsListFragment and routes taps on the search label to
 * onViewClicked, adding to the list views handled by AbstractListFragment_ViewBinding. unbind
 * works in reverse order: it clears its own fields and click listener first, then calls the
 * superclass.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class UnitsListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private UnitsListFragment target;

  private View view2131298990;

  public UnitsListFragment_ViewBinding(final UnitsListFragment target, View source) {
    // The superclass binds its views first, before these fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", EditText.class);
    target.mRcvSearchHistoryUnitList = Utils.findRequiredViewAsType(source, R.id.rcv_search_history_unit_list, "field 'mRcvSearchHistoryUnitList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131298990 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps do not start several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnitsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mRcvSearchHistoryUnitList = null;
    target.mTvSearch = null;

    view2131298990.setOnClickListener(null);
    view2131298990 = null;

    super.unbind();
  }
}
