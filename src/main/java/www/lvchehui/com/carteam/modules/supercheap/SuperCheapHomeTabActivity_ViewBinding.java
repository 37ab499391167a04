/*
 * Binds llRoot, and sends clicks on iv_back and tv_rule to target.onClick through debouncing
 * listeners. unbind nulls the field and detaches both listeners before the base binding unbinds.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class SuperCheapHomeTabActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  private SuperCheapHomeTabActivity target;

  private View backView;

  private View ruleView;

  public SuperCheapHomeTabActivity_ViewBinding(final SuperCheapHomeTabActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // iv_back has no field; it is bound only for its click listener, and its view is stored so
    // unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCheapHomeTabActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;

    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;

    super.unbind();
  }
}
