/*
 * An abstract pager adapter that records the view of the current primary page. It takes that view
 * directly from a View page, or from a Fragment page's getView.
 */
package www.lvchehui.com.carteam.view;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import www.lvchehui.com.carteam.base.BaseFragmentPagerAdapter;

public abstract class DragDetailFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    private View currentView;

    protected DragDetailFragmentPagerAdapter() {
        super(null);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // A fragment with no created view yields null, and any other object type keeps the
        // previous view.
        if(object instanceof View){
            currentView = (View) object;
        }else if(object instanceof Fragment){
            Fragment fragment = (Fragment) object;
            currentView = fragment.getView();
        }
    }

}
