/*
 * Connects the fragment's annotated fields and click handler to its layout views. The constructor
 * first lets the base binding run, then looks up the bottom bar and the count label and stores
 * them in the fragment. Clicks on the count, clear, cancel and confirm views go to onViewClicked
 * through debouncing listeners. unbind reverses this: it clears the fragment's fields, detaches
 * the four listeners and then unbinds the base.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RelatedOrdersSearchListFragment_ViewBinding extends BaseSearchListFragment_ViewBinding {
  private RelatedOrdersSearchListFragment target;

  /**
   * References kept only so unbind can detach the click listeners.
   */
  private View viewSelectedCount;

  private View viewClear;

  private View viewCancel;

  private View viewConfirm;

  public RelatedOrdersSearchListFragment_ViewBinding(final RelatedOrdersSearchListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLlBottomSelected = Utils.findRequiredViewAsType(source, R.id.ll_bottom_selected, "field 'mLlBottomSelected'", LinearLayout.class);
    // The count label is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_selected_count, "field 'mTvSelectedCount' and method 'onViewClicked'");
    target.mTvSelectedCount = Utils.castView(view, R.id.tv_selected_count, "field 'mTvSelectedCount'", TextView.class);
    viewSelectedCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelatedOrdersSearchListFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottomSelected = null;
    target.mTvSelectedCount = null;

    viewSelectedCount.setOnClickListener(null);
    viewSelectedCount = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
