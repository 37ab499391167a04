/*
 * Connects the three clickable items of the customer/unit chooser to its onViewClicked handler and
 * disconnects them again. The constructor looks up each required view in the inflated layout,
 * keeps it in a field and attaches a debouncing listener that forwards the clicked view. Each view
 * field exists only so unbind can find it. unbind may run once: it clears the target and removes
 * every listener.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class AddCustomerUnitDialog_ViewBinding implements Unbinder {
  private AddCustomerUnitDialog target;

  private View view2131296872;

  private View view2131296873;

  private View view2131296874;

  public AddCustomerUnitDialog_ViewBinding(final AddCustomerUnitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the
    // handler that needed the view.
    view = Utils.findRequiredView(source, R.id.item_add_customer, "method 'onViewClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_unit, "method 'onViewClicked'");
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cancel, "method 'onViewClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
