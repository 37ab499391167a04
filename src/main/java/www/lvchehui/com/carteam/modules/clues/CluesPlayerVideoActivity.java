/*
 * Video player screen that supplies the clue-message video fragment as its content through
 * createFragment.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.modules.comm.PlayerVideoActivity;

public class CluesPlayerVideoActivity extends PlayerVideoActivity {

    @Override
    protected Fragment createFragment() {
        return CluesPlayerVideoFragment.newInstance();
    }

}
