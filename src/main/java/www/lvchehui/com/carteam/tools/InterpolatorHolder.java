/*
 * Keeps no state; constructing it only creates two LinearInterpolator instances and keeps neither.
 */
package www.lvchehui.com.carteam.tools;

import android.view.animation.LinearInterpolator;

public class InterpolatorHolder {
    public InterpolatorHolder() {
        new LinearInterpolator();
        new LinearInterpolator();
    }
}
