package www.lvchehui.com.carteam.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter that also hands out its pages by position.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private final SparseArray<Fragment> added = new SparseArray<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        added.put(position, (Fragment) item);
        return item;
    }

    /** The page at the position once the pager has added it, else null. */
    public Fragment getFragment(int position) {
        return added.get(position);
    }

    public int getFragmentCount() {
        return getCount();
    }
}
