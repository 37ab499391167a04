/*
 * Binds GPSPathFragment's toggle and its two end rows, and sends clicks on the toggle and the path
 * button to onViewClicked through debouncing listeners. The constructor throws if any required id
 * is missing from source. unbind nulls the fields, removes both listeners and may be called only
 * once.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class GPSPathFragment_ViewBinding implements Unbinder {
  private GPSPathFragment target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View collapseExpandView;
  private View gpsPathView;

  public GPSPathFragment_ViewBinding(final GPSPathFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ctv_collapse_expand, "field 'mCtvCollapseExpand' and method 'onViewClicked'");
    target.mCtvCollapseExpand = Utils.castView(view, R.id.ctv_collapse_expand, "field 'mCtvCollapseExpand'", CheckedTextView.class);
    collapseExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The path button has no field on the fragment; it is bound only for its click.
    gpsPathView = Utils.findRequiredView(source, R.id.btn_gps_path, "method 'onViewClicked'");
    gpsPathView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlEndTime =
            Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mLlEndArea =
            Utils.findRequiredViewAsType(source, R.id.ll_end_area, "field 'mLlEndArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GPSPathFragment target = this.target;
    // target is the once-only flag: after the first unbind it is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtvCollapseExpand = null;
    target.mLlEndTime = null;
    target.mLlEndArea = null;

    // Each anonymous listener holds the fragment, so removing it lets the views release the
    // fragment.
    collapseExpandView.setOnClickListener(null);
    collapseExpandView = null;
    gpsPathView.setOnClickListener(null);
    gpsPathView = null;
  }
}
