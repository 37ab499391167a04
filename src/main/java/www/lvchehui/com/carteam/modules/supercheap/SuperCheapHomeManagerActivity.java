/*
 * A tab activity that declares no tab titles and returns a null pager adapter, uses the same
 * layout as SuperCheapHomeTabActivity, and ignores events.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.support.v4.app.FragmentPagerAdapter;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;

public class SuperCheapHomeManagerActivity extends SimpleTabFragmentActivity {

    @Override
    protected String[] getTabTitles() {
        return new String[0];
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        return null;
    }

    @Override
    protected void onEventReceived(EventType eventType) {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_super_cheap_home_manager;
    }
}
