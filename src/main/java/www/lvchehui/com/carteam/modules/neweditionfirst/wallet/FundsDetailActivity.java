/*
 * Shows funds details as three swipeable tabs on top of the SimpleTabFragmentActivity base, each
 * tab backed by its own fragment. The starting tab comes from the EXTRA_FRAGMENT_INDEX extra:
 * initTabData stores it and initViewPager then selects it, so the base must call initTabData
 * before initViewPager. A MY_WALLET_THREE event received later switches to the third tab.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.FundsDetailListFragment;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.MwFundDetaildDealFragment;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.MwFundDetaildOutstandingAccountFragment;

public class FundsDetailActivity extends SimpleTabFragmentActivity {
    private static final String TAG = FundsDetailActivity.class.getSimpleName();

    /**
     * Key shared by newIntent and initTabData; when the extra is missing the index is 0, which
     * selects the first tab.
     */
    private static final String EXTRA_FRAGMENT_INDEX = "EXTRA_FRAGMENT_INDEX";
    private int fragmentIndex = 0;

    public static Intent newIntent(Context context, int fragmentIndex) {
        Intent intent = new Intent(context, FundsDetailActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_INDEX, fragmentIndex);
        return intent;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FundsDetailListFragment.newInstance());
        fragments.add(MwFundDetaildDealFragment.newInstance());
        fragments.add(MwFundDetaildOutstandingAccountFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fm, getTabTitles(), fragments);
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.mw_fund_detail_tabs);
    }

    @Override
    protected String getDefaultTitle() {
        return "资金明细";
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        fragmentIndex = getIntent().getIntExtra(EXTRA_FRAGMENT_INDEX, 0);
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        // Uses the index that initTabData read; if initTabData had not run yet, this would still
        // select tab 0.
        setCurrentItem(fragmentIndex);
    }


    @Override
    protected void onEventReceived(EventType event) {
        // This is the only event acted on, and it also updates fragmentIndex so the stored index
        // matches the page shown.
        if (event.equals(EventType.MY_WALLET_THREE)) {
            fragmentIndex = 2;
            setCurrentItem(fragmentIndex);
        }

    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }
}
