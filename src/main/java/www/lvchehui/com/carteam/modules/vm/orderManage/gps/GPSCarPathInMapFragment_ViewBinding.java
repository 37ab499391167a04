/*
 * Extends the base map binding, so super binds the shared map views and their clicks first. This
 * constructor then binds the seek bar and three more clickable views, each sent to the subclass's
 * onClick through a debouncing listener. unbind clears these additions first and calls
 * super.unbind last.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.view.View;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class GPSCarPathInMapFragment_ViewBinding extends GPSBaseInMapFragment_ViewBinding {
  /**
   * A separate field from the parent's private one; each class clears its own on unbind.
   */
  private GPSCarPathInMapFragment target;

  private View firstClickView;
  private View secondClickView;
  private View thirdClickView;

  public GPSCarPathInMapFragment_ViewBinding(final GPSCarPathInMapFragment target, View source) {
    super(target, source);

    this.target = target;

    target.seekBarProgress =
            Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seekBarProgress'", SeekBar.class);
    // These three views are bound only for clicks and have no field on the fragment.
    firstClickView = Utils.findRequiredView(source, R.id.iv_gps_first_click, "method 'onClick'");
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    secondClickView = Utils.findRequiredView(source, R.id.btn_change_time, "method 'onClick'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    thirdClickView = Utils.findRequiredView(source, R.id.btn_speed_type, "method 'onClick'");
    thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GPSCarPathInMapFragment target = this.target;
    // A second unbind throws here, before super.unbind would reach its own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBarProgress = null;

    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;

    // Runs last so the base map views and listeners are released after the subclass's own.
    super.unbind();
  }
}
