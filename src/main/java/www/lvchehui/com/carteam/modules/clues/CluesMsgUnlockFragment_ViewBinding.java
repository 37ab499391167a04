/*
 * Binds the clue-unlock list fragment's filter bar. It finds the condition container, three
 * clickable frames and their label TextViews in the inflated layout and stores them in the
 * fragment's fields. Each frame's clicks go to the fragment's single onViewClicked handler. The
 * parent binding is built first and unbound last, so the base-class views exist around these.
 * unbind may run once: it clears the fragment's fields and detaches the click listeners before
 * handing off to the parent.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class CluesMsgUnlockFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  /**
   * Held only until unbind; a null here marks the binding as cleared.
   */
  private CluesMsgUnlockFragment target;

  /**
   * Kept so unbind can remove the listener from this exact view; the two fields below serve the
   * same purpose.
   */
  private View flCluesTypeView;

  private View flUnlockTimeRangeView;

  private View flSortView;

  public CluesMsgUnlockFragment_ViewBinding(final CluesMsgUnlockFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // the message. A layout missing any of these ids therefore fails as soon as it is bound.
    target.mLlCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'mLlCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.flCluesType, "field 'mFlCluesType' and method 'onViewClicked'");
    target.mFlCluesType = Utils.castView(view, R.id.flCluesType, "field 'mFlCluesType'", FrameLayout.class);
    flCluesTypeView = view;
    // All three frames share one handler, which tells them apart by the clicked view's id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCluesType = Utils.findRequiredViewAsType(source, R.id.tv_clues_type, "field 'mTvCluesType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flUnlockTimeRange, "field 'mFlUnlockTimeRange' and method 'onViewClicked'");
    target.mFlUnlockTimeRange = Utils.castView(view, R.id.flUnlockTimeRange, "field 'mFlUnlockTimeRange'", FrameLayout.class);
    flUnlockTimeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnlockTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_unlock_time_range, "field 'mTvUnlockTimeRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flSort, "field 'mFlSort' and method 'onViewClicked'");
    target.mFlSort = Utils.castView(view, R.id.flSort, "field 'mFlSort'", FrameLayout.class);
    flSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    CluesMsgUnlockFragment target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlCondition = null;
    target.mFlCluesType = null;
    target.mTvCluesType = null;
    target.mFlUnlockTimeRange = null;
    target.mTvUnlockTimeRange = null;
    target.mFlSort = null;
    target.mTvSort = null;

    flCluesTypeView.setOnClickListener(null);
    flCluesTypeView = null;
    flUnlockTimeRangeView.setOnClickListener(null);
    flUnlockTimeRangeView = null;
    flSortView.setOnClickListener(null);
    flSortView = null;

    // Parent cleanup runs after this class's own fields, the reverse of the construction order.
    super.unbind();
  }
}
