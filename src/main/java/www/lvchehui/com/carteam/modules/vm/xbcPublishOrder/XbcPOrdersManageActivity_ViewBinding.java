/*
 * Connects the management activity's toolbar views to its fields and its click handler, and undoes
 * that on unbind. The constructor runs the parent binding first. It then looks up each view by id,
 * casts it to the field's type, and gives back, filter and search a debouncing listener that
 * forwards the tapped view to onViewClicked. unbind clears the fields and listeners and calls the
 * parent unbind last, reversing the constructor's order.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class XbcPOrdersManageActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  private XbcPOrdersManageActivity target;

  /**
   * Kept, like filterView and searchView, so unbind can detach the listener from the same view.
   */
  private View backView;

  private View filterView;

  private View searchView;

  public XbcPOrdersManageActivity_ViewBinding(final XbcPOrdersManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: if the id is missing, it fails here, and the message names the field and
    // method quoted.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
    target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view on so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_filter, "field 'mTvToolbarFilter' and method 'onViewClicked'");
    target.mTvToolbarFilter = Utils.castView(view, R.id.tv_toolbar_filter, "field 'mTvToolbarFilter'", CheckedTextView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_search, "field 'mTvToolbarSearch' and method 'onViewClicked'");
    target.mTvToolbarSearch = Utils.castView(view, R.id.tv_toolbar_search, "field 'mTvToolbarSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlToolbarOperators = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_operators, "field 'mLlToolbarOperators'", LinearLayout.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XbcPOrdersManageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarBack = null;
    target.mTvToolbarTitle = null;
    target.mTvToolbarFilter = null;
    target.mTvToolbarSearch = null;
    target.mLlToolbarOperators = null;
    target.mRlToolbar = null;

    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
