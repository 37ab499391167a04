/*
 * Applies camera, drawing and map-type actions to an AMap passed into each call, through one
 * lazily created shared instance. Camera zooms animate over the 300 ms held in AnimationConfig.
 * Route smoothing is delegated to a new RouteSmoother each time, and fitRouteBounds frames a point
 * list.
 */
package www.lvchehui.com.carteam.tools.route;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

public class RouteController {
    private static RouteController instance;

    private AnimationConfig config = new AnimationConfig();

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static RouteController getInstance() {
        if (instance == null) {
            instance = new RouteController();
        }
        return instance;
    }

    public void zoomIn(AMap mapController) {
        // Steps one zoom level, for example 15 to 16, animated over durationMs with no finish
        // callback.
        float targetZoom = mapController.getCameraPosition().zoom + 1;
        mapController.animateCamera(CameraUpdateFactory.zoomTo(targetZoom), config.durationMs, null);
    }

    public void zoomOut(AMap mapController) {
        float targetZoom = mapController.getCameraPosition().zoom - 1;
        mapController.animateCamera(CameraUpdateFactory.zoomTo(targetZoom), config.durationMs, null);
    }

    public void drawPolyline(AMap mapController, List<LatLng> points) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // Points are joined in list order into one blue line of width 18.
        polylineOptions.addAll(points);
        polylineOptions.width(18);
        polylineOptions.color(Color.BLUE);
        mapController.addPolyline(polylineOptions);
    }

    public List<LatLng> smoothRoute(List<LatLng> rawPoints) {
        // A fresh smoother per call means velocity state from an earlier route never leaks into
        // this one; four passes replace its default of three.
        RouteSmoother smoother = new RouteSmoother();
        smoother.setSmoothingPasses(4);
        return smoother.smooth(rawPoints);
    }

    public void fitRouteBounds(AMap mapController, List<LatLng> points) {
        // Null or empty input leaves the camera where it is.
        if (points == null || points.isEmpty()) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }

        // Animates to the smallest box containing every point, with a padding of 100 around it.
        mapController.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
    }

    public void toggleMapType(AMap mapController) {
        int currentType = mapController.getMapType();
        // Any type other than satellite switches to satellite; only satellite switches back to
        // normal.
        if (currentType != AMap.MAP_TYPE_SATELLITE) {
            mapController.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            mapController.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * Holds the zoom animation length in milliseconds.
     */
    private static class AnimationConfig {
        public int durationMs = 300;
    }
}
