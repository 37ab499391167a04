/*
 * Supplies AMap with a custom marker info window. getInfoWindow inflates custom_info_window, and
 * fillInfoWindow copies the marker's title and snippet into it.
 */
package www.lvchehui.com.carteam.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import www.lvchehui.com.carteam.R;

public class MarkerInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Activity activity;

    public MarkerInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    public void fillInfoWindow(Marker marker, View view) {

        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        // A null title or snippet becomes empty text, so the view shows nothing rather than stale
        // content.
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }

        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated for each request, so nothing carries over from one marker to
        // the next.
        View view = activity.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        fillInfoWindow(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null, so content comes only from getInfoWindow here.
        return  null;
    }
}
