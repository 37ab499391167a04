/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each view is both the page key and
 * its content: instantiateItem adds the view at a position to the container and returns it, and
 * destroyItem removes that same view.
 */
package www.lvchehui.com.carteam.modules.entry;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public GuideViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }
    @Override
    public int getCount() {

        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the PagerAdapter default of POSITION_UNCHANGED, so existing pages are never
        // rebuilt after notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough to match a page
        // with its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position instead of using the object parameter; both refer to
        // the same view.
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));

        return pages.get(position);
    }
}
