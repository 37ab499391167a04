/*
 * Binds the search activity's keyword field, search button and fragment container after the parent
 * binding. The search button gets a debouncing listener that calls the activity's no-argument
 * onViewClicked. unbind reverses this: it clears the fields and the listener, then calls the
 * parent unbind.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class XbcPOrdersSearchActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private XbcPOrdersSearchActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View searchView;

  public XbcPOrdersSearchActivity_ViewBinding(final XbcPOrdersSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if its id is absent from the
    // layout.
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view argument, because only one view is routed to it.
        target.onViewClicked();
      }
    });
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    XbcPOrdersSearchActivity target = this.target;
    // Throws on a repeated unbind, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeywords = null;
    target.mTvSearch = null;
    target.mFlFragmentContainer = null;

    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
