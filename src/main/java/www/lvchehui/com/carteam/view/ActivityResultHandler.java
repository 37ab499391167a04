/*
 * Declares an abstract activity-result callback beside an onActivityResult hook whose default body
 * does nothing.
 */
package www.lvchehui.com.carteam.view;

import android.content.Intent;

public abstract class ActivityResultHandler {

    public abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
