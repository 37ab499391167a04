/*
 * Looks up the row's CheckedTextView for a TypeItemsListAdapter item holder and clears that
 * reference again on unbind.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TypeItemsListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TypeItemsListAdapter.ItemHolder target;

  public TypeItemsListAdapter$ItemHolder_ViewBinding(TypeItemsListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if tv_item is absent or is
    // not a CheckedTextView.
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    TypeItemsListAdapter.ItemHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
  }
}
