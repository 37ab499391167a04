/*
 * Connects GPSBaseInMapFragment's annotated fields to views in the inflated layout and sends
 * clicks on five of them to the fragment's onClick. The constructor looks up each id in source,
 * casts where a field has a narrower type, and keeps its own reference to each clickable view.
 * unbind uses those references to remove the listeners and nulls the fragment's fields. It can run
 * only once, because target doubles as the flag for bindings that have been cleared.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.cardview.CardView;

public class GPSBaseInMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private GPSBaseInMapFragment target;

  /**
   * Kept only so unbind can take the listeners off these views.
   */
  private View cvChangeMapView;
  private View cvMapRefreshView;
  private View cvCarsShowView;
  private View ivMapScaleAddView;
  private View ivMapScaleSubtractionView;

  public GPSBaseInMapFragment_ViewBinding(GPSBaseInMapFragment target, View source) {
    this.target = target;

    // Throws with this description if the id is not in source or the view is not a MapView, so a
    // missing view fails during binding rather than later.
    target.mMapScreen = Utils.findRequiredViewAsType(source, R.id.map_screen, "field 'mMapScreen'", MapView.class);
    target.mapName = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'mapName'", TextView.class);
    // One local is reused for each clickable view: it is looked up once, cast into the field,
    // stored for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cv_change_map, "field 'cvChangeMap' and method 'onClick'");
    target.cvChangeMap = Utils.castView(view, R.id.cv_change_map, "field 'cvChangeMap'", CardView.class);
    cvChangeMapView = view;
    // The debouncing listener drops a click that arrives before the previous click's frame has
    // passed, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast is needed because the field is a plain View.
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    view = Utils.findRequiredView(source, R.id.cv_map_refresh, "field 'cvMapRefresh' and method 'onClick'");
    target.cvMapRefresh = Utils.castView(view, R.id.cv_map_refresh, "field 'cvMapRefresh'", CardView.class);
    cvMapRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_cars_show, "field 'cvCarsShow' and method 'onClick'");
    target.cvCarsShow = Utils.castView(view, R.id.cv_cars_show, "field 'cvCarsShow'", CardView.class);
    cvCarsShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_scale_add, "field 'ivMapScaleAdd' and method 'onClick'");
    target.ivMapScaleAdd = Utils.castView(view, R.id.iv_map_scale_add, "field 'ivMapScaleAdd'", ImageView.class);
    ivMapScaleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_scale_subtraction, "field 'ivMapScaleSubtraction' and method 'onClick'");
    target.ivMapScaleSubtraction = Utils.castView(view, R.id.iv_map_scale_subtraction, "field 'ivMapScaleSubtraction'", ImageView.class);
    ivMapScaleSubtractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cv_scale gets a field but no listener.
    target.cvScale = Utils.findRequiredViewAsType(source, R.id.cv_scale, "field 'cvScale'", CardView.class);
  }

  @Override
  public void unbind() {
    GPSBaseInMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the bindings count as released even if a later line
    // throws.
    this.target = null;

    target.mMapScreen = null;
    target.mapName = null;
    target.cvChangeMap = null;
    target.viewCenter = null;
    target.cvMapRefresh = null;
    target.cvCarsShow = null;
    target.ivMapScaleAdd = null;
    target.ivMapScaleSubtraction = null;
    target.cvScale = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    cvChangeMapView.setOnClickListener(null);
    cvChangeMapView = null;
    cvMapRefreshView.setOnClickListener(null);
    cvMapRefreshView = null;
    cvCarsShowView.setOnClickListener(null);
    cvCarsShowView = null;
    ivMapScaleAddView.setOnClickListener(null);
    ivMapScaleAddView = null;
    ivMapScaleSubtractionView.setOnClickListener(null);
    ivMapScaleSubtractionView = null;
  }
}
