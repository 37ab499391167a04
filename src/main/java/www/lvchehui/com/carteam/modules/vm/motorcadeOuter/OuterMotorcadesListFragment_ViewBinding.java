/*
 * Adds the submit button's click binding on top of the base list bindings. Clicks go through a
 * debouncing listener to onViewClicked, and unbind removes that listener before the base class
 * clears its own bindings.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class OuterMotorcadesListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  private OuterMotorcadesListFragment target;

  private View viewSubmit;

  public OuterMotorcadesListFragment_ViewBinding(final OuterMotorcadesListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound only to the method, so the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OuterMotorcadesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before super.unbind so this binding's own state is released even though the base
    // class handles the rest.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
