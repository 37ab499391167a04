/*
 * Extends the base tab-activity binding with CluesMsgActivity's right title view. It stores that
 * view in mTvRight and routes its clicks to onViewClicked. unbind clears them before letting the
 * base binding release its own views.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class CluesMsgActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  /**
   * Kept separately from the base class's target so that this level can detect a repeated unbind.
   */
  private CluesMsgActivity target;

  private View rightView;

  public CluesMsgActivity_ViewBinding(final CluesMsgActivity target, View source) {
    // The base binding sets up the views declared by SimpleTabFragmentActivity before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;

    rightView.setOnClickListener(null);
    rightView = null;

    // Called last, after this class has cleared its own field and listener.
    super.unbind();
  }
}
