/*
 * Pager adapter that serves fragments from a fixed list and titles from a parallel array, taking
 * the page count from the titles array, so both must have the same length and a null titles array
 * gives zero pages. Pages are not torn down: instantiateItem shows a fragment and destroyItem
 * hides it, each through its own committed transaction on the stored fragment manager.
 */
package www.lvchehui.com.carteam.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class SimpleFragmentsPagerAdapter extends BaseFragmentPagerAdapter {

	private String[] titles;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;

	public SimpleFragmentsPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
		super(fm);
		fragmentManager = fm;
		this.titles = titles;
		this.fragments = fragments;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// Assumes position lies within titles; a null array gives no title.
		return titles == null ? null : titles[position];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super returns the fragment for this position, which is then made visible again in case
		// an earlier destroyItem hid it.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.show(fragment);
		transaction.commit();
		return fragment;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Looks up the fragment by position in fragments instead of using the passed object.
		Fragment fragment = fragments.get(position);
		// super.destroyItem is not called, so the fragment stays added to the manager and is only
		// hidden.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.hide(fragment);
		transaction.commit();

	}

	@Override
	public int getCount() {
		return titles == null ? 0 : titles.length;
	}
}
