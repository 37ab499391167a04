/*
 * Binds a RoundedDialogFragment to its views by id from source. Eight views are stored on the
 * fragment's fields, and the link, confirm, cancel and affirm views also get debounced listeners
 * that call the fragment's onViewClicked. unbind clears those fields and listeners and can run
 * once; a second call throws. This binding implements Unbinder directly, so unlike a subclassed
 * binding it has no superclass bindings to clear.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RoundedDialogFragment_ViewBinding implements Unbinder {
  private RoundedDialogFragment target;

  /**
   * These four fields are kept only so that unbind can detach each listener.
   */
  private View linkView;

  private View confirmView;

  private View cancelView;

  private View affirmView;

  public RoundedDialogFragment_ViewBinding(final RoundedDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so a
    // layout mismatch fails at bind time rather than at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onViewClicked'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    linkView = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlConfirmCancel = Utils.findRequiredViewAsType(source, R.id.ll_confirm_cancel, "field 'mLlConfirmCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlRoot is bound as a field but gets no listener.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first marks the binding as spent; a second unbind hits the null check and
    // throws.
    RoundedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvLink = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;
    target.mLlConfirmCancel = null;
    target.mTvAffirm = null;
    target.mLlRoot = null;

    // Once listeners are detached, a click on one of these views no longer reaches onViewClicked
    // on a fragment whose fields are now null.
    linkView.setOnClickListener(null);
    linkView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
