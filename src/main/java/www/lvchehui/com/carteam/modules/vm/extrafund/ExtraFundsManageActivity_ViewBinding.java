/*
 * Butter Knife binding that wires the back, search and add views to the activity's onViewClicked
 * and undoes that wiring on unbind. Each view is looked up as required and kept in a field so its
 * listener can be removed later. Each gets a debouncing listener so that rapid repeated taps are
 * not all delivered. unbind clears the target, detaches and drops each listener, then lets the
 * parent binding release its own views.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class ExtraFundsManageActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {

  private ExtraFundsManageActivity target;

  private View backView;

  private View searchView;

  private View addView;

  public ExtraFundsManageActivity_ViewBinding(
    ExtraFundsManageActivity target,View source) {
    super(target, source);
    this.target = target;

    // One local variable is reused for all three lookups, and unbind relies on the field copies.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
      target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
      target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.extraFundAdd, "method 'onViewClicked'");
    this.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        
      target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the target field is already cleared.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    this.backView.setOnClickListener(null);
    this.backView = null;

    this.searchView.setOnClickListener(null);
    this.searchView = null;

    this.addView.setOnClickListener(null);
    this.addView = null;

    super.unbind();}
}
