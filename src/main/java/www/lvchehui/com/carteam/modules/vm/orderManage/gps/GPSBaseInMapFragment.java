/*
 * Hosts an AMap MapView for the GPS screens and holds the shared map state, aMap and uiSettings,
 * that subclasses read. onViewCreated sets things up in a fixed order: the MapView gets onCreate,
 * initMap fetches the map and its settings, and setupMapUi then uses both. The fragment's
 * lifecycle callbacks pass the matching events on to the MapView. Clicks on the map buttons go to
 * RouteController or open a detail dialog. The fragment is also the map's info window adapter, so
 * it builds the popup for each marker.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.route.RouteController;
import www.lvchehui.com.carteam.view.cardview.CardView;

public class GPSBaseInMapFragment extends BaseFragment implements AMap.InfoWindowAdapter {

    @BindView(R.id.map_screen)
    MapView mMapScreen;          // 地图view

    @BindView(R.id.map_name)
    TextView mapName;

    @BindView(R.id.cv_change_map)
    CardView cvChangeMap;

    @BindView(R.id.view_center)
    View viewCenter;

    @BindView(R.id.cv_map_refresh)
    CardView cvMapRefresh;

    @BindView(R.id.cv_cars_show)
    CardView cvCarsShow;

    @BindView(R.id.iv_map_scale_add)
    ImageView ivMapScaleAdd;

    @BindView(R.id.iv_map_scale_subtraction)
    ImageView ivMapScaleSubtraction;

    @BindView(R.id.cv_scale)
    CardView cvScale;

    /**
     * Null until initMap runs, so setupMapUi would throw if called before it.
     */
    protected UiSettings uiSettings;

    /**
     * A map already set, for example by a subclass, is kept by initMap rather than fetched again.
     */
    protected AMap aMap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gps_base_in_map;
    }

    private void setupListeners() {
    }

    private void setupMapUi() {
        // Turns off the SDK's own zoom buttons; the layout's add and subtract images zoom through
        // RouteController instead.
        uiSettings.setZoomControlsEnabled(false);
        aMap.setInfoWindowAdapter(this);
    }

    private void initMap() {
        if (aMap == null) {
            // The MapView must already have had onCreate, which onViewCreated does just before
            // this call.
            aMap = mMapScreen.getMap();
        }
        // Read every time, even when aMap was already set, so the settings always match the map in
        // use.
        uiSettings = aMap.getUiSettings();
    }

    private void showCarDetailDialog() {
        DialogHelper.showGpsCarDetailDialog(getFragmentManager(), "");
    }

    // Fills the two text views of the info window from the marker
    protected void bindInfoWindow(Marker marker, View infoWindow) {
        // The gps_info_window layout must have TextViews with ids title and snippet, or
        // findViewById returns null and setText throws.
        TextView carNumTV = (TextView) infoWindow.findViewById(R.id.title);
        TextView carInfoTV = (TextView) infoWindow.findViewById(R.id.snippet);

        carNumTV.setText(marker.getTitle());
        carInfoTV.setText(marker.getSnippet());
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cv_change_map, R.id.cv_map_refresh, R.id.cv_cars_show, R.id.iv_map_scale_add, R.id.iv_map_scale_subtraction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_change_map:
                // Each map action is handed the fragment's aMap, so these clicks need initMap to
                // have run.
                RouteController.getInstance().toggleMapType(aMap);
                break;
            case R.id.cv_cars_show:
                showCarDetailDialog();
                break;
            case R.id.iv_map_scale_add:
                RouteController.getInstance().zoomIn(aMap);
                break;
            case R.id.iv_map_scale_subtraction:
                RouteController.getInstance().zoomOut(aMap);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed only after the fragment's own teardown.
        mMapScreen.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapScreen.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapScreen.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same bundle comes back to onViewCreated, where mMapScreen.onCreate uses it to
        // restore the map.
        mMapScreen.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initMap so the view can give out its map.
        mMapScreen.onCreate(savedInstanceState);
        initMap();
        setupMapUi();
        setupListeners();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Never reached while getInfoWindow returns a view, since AMap then uses that view as the
        // whole popup.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each marker shown, with no parent, and bindInfoWindow fills
        // it.
        View infoWindow = getLayoutInflater().inflate(R.layout.gps_info_window, null);

        bindInfoWindow(marker, infoWindow);

        return infoWindow;
    }
}
