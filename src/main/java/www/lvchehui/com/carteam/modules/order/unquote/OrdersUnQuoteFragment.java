/*
 * Hosts the tabbed unquoted-orders page with three child list fragments for real-time, route and
 * universal orders, titled from a string array. The starting tab index comes from the fragment
 * arguments, is read in initEventAndData and applied in setupTabs, which also fetches the per-tab
 * counts from the server. A REFRESH_LIST_SECONDARY event fetches the counts again, and a push
 * message delivered as a GetuiEntity can switch to the tab that matches its chartered type.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragment;
import www.lvchehui.com.carteam.entity.DemandsCountEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 未报价二级页面 fragment
 */

public class OrdersUnQuoteFragment extends SimpleTabFragment {
    private static final String TAG = OrdersUnQuoteFragment.class.getSimpleName();
    private static final String EXTRA_FRAGMENT_INDEX = "extra_fragment_index";

    private int fragmentIndex;

    /**
     * The index goes into the arguments bundle so it is kept when the fragment is recreated; it
     * must be a valid tab position, 0 to 2.
     */
    public static OrdersUnQuoteFragment newInstance(int selectedChartered) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_FRAGMENT_INDEX, selectedChartered);

        OrdersUnQuoteFragment fragment = new OrdersUnQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A missing key yields 0, the first tab.
        fragmentIndex = getArguments().getInt(EXTRA_FRAGMENT_INDEX);
    }

    @Override
    protected void setupTabs() {
        super.setupTabs();
        LogUtils.logDebug(TAG, "onViewCreated: " + fragmentIndex);
        // Relies on initEventAndData having already read fragmentIndex.
        selectTab(fragmentIndex);
        loadUnQuoteCount();
    }

    /**
     * 加载未包价的各个filter数量
     */
    private void loadUnQuoteCount() {
        XbcClient.demandsCount(1, new EntityObserver<DemandsCountEntity>() {

            @Override
            protected void onGot(DemandsCountEntity demandsCountEntity, String message, int code) {
                // A null entity leaves the current tab counts unchanged.
                if (demandsCountEntity != null) {
                    // Counts are listed in the same order as the fragments in createFragments, so
                    // each count lines up with its tab by position.
                    List<Integer> counts = Arrays.asList(
                            demandsCountEntity.unquot1,
                            demandsCountEntity.unquot2,
                            demandsCountEntity.unquot3
                    );

                    updateTabCounts(counts);
                }
            }
        });
    }

    @Override
    protected List<Fragment> createFragments() {
        // This order fixes the tab positions that selectTab, the counts list and the push handler
        // all rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RealTimesUnQuoteListFragment.newInstance());
        fragments.add(RoutesUnQuoteListFragment.newInstance());
        fragments.add(UniversalsUnQuoteListFragment.newInstance());
        return fragments;
    }

    @Override
    protected String[] createTitles() {
        return getResources().getStringArray(R.array.un_quote_orders_left_fragments_title);
    }

    @Override
    protected void onEventGot(EventType type) {
        if (type == EventType.REFRESH_LIST_SECONDARY) {
            LogUtils.logDebug(TAG, "Event到达未报价Fragment");
            loadUnQuoteCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetuiGot(GetuiEntity getuiEntity) {
        LogUtils.logDebug(TAG, "Event未报价内部Fragment");
        // order_type 1 maps to case 0 and switches tab, order_type 2 maps to case 1 and does
        // nothing, and any other value matches no case and is ignored.
        switch (getuiEntity.order_type - 1) {
            case 0:
                // chartered_type counts from 1 while tabs count from 0; for example chartered_type
                // 3 selects tab 2, the third tab.
                int selectedChartered = getuiEntity.chartered_type - 1;
                LogUtils.logDebug(TAG, "chartered_type:" + selectedChartered);
                selectTab(selectedChartered);
                break;

            case 1:
                break;
        }
    }

}
