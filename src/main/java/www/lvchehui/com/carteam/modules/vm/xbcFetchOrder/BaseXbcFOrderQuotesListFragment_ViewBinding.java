/*
 * Makes the quotes list fragment's root LinearLayout available as llyt_main, on top of the views
 * the parent list-fragment binding already wires, and releases it again in unbind.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class BaseXbcFOrderQuotesListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private BaseXbcFOrderQuotesListFragment fragment;

  public BaseXbcFOrderQuotesListFragment_ViewBinding(BaseXbcFOrderQuotesListFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;
    // The lookup throws if llyt_main is missing or is not a LinearLayout, and the quoted field
    // name is what the error message shows.
    fragment.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseXbcFOrderQuotesListFragment fragment = this.fragment;
    // unbind may run only once: the held fragment is nulled first so a second call fails here, and
    // this class clears its own field before super.unbind() releases the inherited ones.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.llyt_main = null;

    super.unbind();
  }
}
