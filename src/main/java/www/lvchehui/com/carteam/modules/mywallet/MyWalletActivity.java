/*
 * Wallet screen with two tabs, transaction details and driver withdrawal. Each tab is a header
 * fragment in one ViewPager and a body fragment in a second ViewPager. A tab click, or a swipe on
 * either pager, sets both pagers to the same index, and onPageSelected recolors and bolds the
 * chosen tab label. currentPage records that index. A loading indicator is shown on create and
 * hidden by a fixed one-second timer, not by any data arriving.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dragtop.BanSlidingViewPage;

@ContentView(R.layout.activity_my_wallet)
public class MyWalletActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;

    @ViewInject(R.id.headerPager)
    private BanSlidingViewPage headerPager;
    @ViewInject(R.id.bodyPager)
    private BanSlidingViewPage bodyPager;

    /**
     * Index i of headerFragments and index i of bodyFragments belong to the same tab, so both
     * lists must be filled in the same order and kept the same length.
     */
    private ArrayList<Fragment> headerFragments = new ArrayList<>();
    private ArrayList<Fragment> bodyFragments = new ArrayList<>();

    @ViewInject(R.id.transactionsTab)
    private TextView transactionsTab;                   // 交易明细文本

    @ViewInject(R.id.driverTab)
    private TextView driverTab;

    /**
     * Set by tab clicks and by onPageSelected: 0 means the transactions tab and 1 the driver tab.
     */
    private int currentPage = 0;                        // 当前的位置

    @Event(value = {R.id.transactionsTab, R.id.driverTab},
            type = View.OnClickListener.class)
    private void AgentOnClick(View view) {
        // Any other view id leaves currentPage unchanged, so both pagers are simply set to the
        // current tab again.
        switch (view.getId()) {
            case R.id.transactionsTab:                  //交易明细页面
                currentPage = 0;
                break;
            case R.id.driverTab:
                currentPage = 1;
                break;
        }
        // Setting the pagers does not recolor the tabs here; when the index actually changes, the
        // pagers' onPageSelected does that.
        headerPager.setCurrentItem(currentPage);
        bodyPager.setCurrentItem(currentPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, getString(R.string.my_wallet_title));

        // Hidden by the delayed task posted at the end of initPagers, one second later, whatever
        // the fragments have loaded by then.
        showLoading();

        initPagers();
    }

    private void initPagers() {
        // Filled in matching order: index 0 is the transactions pair and index 1 the driver
        // withdrawal pair.
        headerFragments.add(TransactionsDetailHeaderFragment.newInstance());
        headerFragments.add(DriverWithDrawHeaderFragment.newInstance());
        bodyFragments.add(TransactionsDetailBodyFragment.newInstance());
        bodyFragments.add(DriverWithDrawBodyFragment.newInstance());

        FragmentManager fm = getSupportFragmentManager();

        HeaderPagerAdapter adapter = new HeaderPagerAdapter(fm);
        headerPager.setAdapter(adapter);
        headerPager.setOffscreenPageLimit(0);

        BodyPagerAdapter bodyAdapter = new BodyPagerAdapter(fm);
        bodyPager.setAdapter(bodyAdapter);
        bodyPager.setOffscreenPageLimit(0);

        // Each pager gets its own listener, and each listener moves both pagers. ViewPager does
        // not fire onPageSelected when asked for the page it already shows, so the echo from the
        // other pager stops after one round.
        headerPager.setOnPageChangeListener(new PageChangeListener());
        bodyPager.setOnPageChangeListener(new PageChangeListener());

        //默认选中交易页面
        bodyPager.setCurrentItem(0);
        headerPager.setCurrentItem(0);

        headerPager.setScanScroll(true);
        bodyPager.setScanScroll(true);

        // Both pagers are already at index 0, so no page-selected event fires for the starting
        // page and the first tab is given its selected color directly.
        transactionsTab.setTextColor(getResources().getColor(R.color.color_title_text));

        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class HeaderPagerAdapter extends FragmentPagerAdapter {
        public HeaderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already attached, so each page normally reuses the instance built in initPagers.
            return headerFragments.get(position);
        }

        @Override
        public int getCount() {
            return headerFragments.size();
        }
    }

    class BodyPagerAdapter extends FragmentPagerAdapter {
        public BodyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return bodyFragments.get(position);
        }

        @Override
        public int getCount() {
            return bodyFragments.size();
        }
    }

    // 监听页面变化
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int poistion, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int posistion) {
            // Both pagers follow whichever one changed, which keeps headers and bodies on the same
            // tab.
            headerPager.setCurrentItem(posistion);
            bodyPager.setCurrentItem(posistion);
            // The selected tab gets color_title_text and fake bold, and the other gets
            // color_title_desc and normal weight. Positions other than 0 and 1 only update
            // currentPage.
            switch (posistion) {
                case 0:
                    transactionsTab.setTextColor(getResources().getColor(R.color.color_title_text));
                    driverTab.setTextColor(getResources().getColor(R.color.color_title_desc));

                    transactionsTab.getPaint().setFakeBoldText(true);
                    driverTab.getPaint().setFakeBoldText(false);
                    break;
                case 1:
                    driverTab.setTextColor(getResources().getColor(R.color.color_title_text));
                    transactionsTab.setTextColor(getResources().getColor(R.color.color_title_desc));

                    driverTab.getPaint().setFakeBoldText(true);
                    transactionsTab.getPaint().setFakeBoldText(false);
                    break;
            }

            currentPage = posistion;
        }
    }

    /**
     * Builds the plain Intent that opens this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        return intent;
    }
}
