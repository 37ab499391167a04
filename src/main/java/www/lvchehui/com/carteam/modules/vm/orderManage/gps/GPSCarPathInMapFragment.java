package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import www.lvchehui.com.carteam.R;

/**
 * Map with the track playback controls. The speed button steps the playback speed 1x, 2x, 4x and
 * back; every other click goes to the base map controls.
 */
public class GPSCarPathInMapFragment extends GPSBaseInMapFragment {

    private static final int BTN_SPEED_TYPE = R.id.btn_speed_type;
    private static final int[] SPEEDS = {1, 2, 4};

    SeekBar seekBarProgress;

    private int speedIndex;

    public static GPSCarPathInMapFragment newInstance() {
        Bundle args = new Bundle();
        GPSCarPathInMapFragment fragment = new GPSCarPathInMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == BTN_SPEED_TYPE) {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            if (view instanceof TextView) {
                ((TextView) view).setText(SPEEDS[speedIndex] + "x");
            }
        } else {
            super.onClick(view);
        }
    }
}
