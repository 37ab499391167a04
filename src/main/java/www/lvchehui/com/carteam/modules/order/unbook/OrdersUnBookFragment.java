/*
 * Hosts three pending-order list tabs: real-time, route and universal. It opens on the tab index
 * passed to newInstance, and shows per-tab counts loaded from the server. setupTabs selects the
 * tab stored in fragmentIndex, so it depends on initEventAndData having read the argument
 * beforehand. Counts are reloaded when tabs are set up and on each REFRESH_LIST_SECONDARY event. A
 * push message with order_type 2 switches to the tab that matches its chartered_type.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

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

public class OrdersUnBookFragment
        extends SimpleTabFragment {
    private static final String TAG = OrdersUnBookFragment.class.getSimpleName();

    private int fragmentIndex;

    /**
     * The index travels in the arguments Bundle, which Android restores when it re-creates the
     * fragment, so the chosen tab survives re-creation.
     */
    public static OrdersUnBookFragment newInstance(int index) {
        final Bundle bundle = new Bundle();
        bundle.putInt("extra_fragment_index", index);

        final OrdersUnBookFragment fragment = new OrdersUnBookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // If the key is absent, getInt returns 0, so the first tab is selected.
        fragmentIndex = getArguments().getInt("extra_fragment_index");
    }

    @Override
    protected String[] createTitles() {
        // The titles in this array must line up with the fragment order in createFragments; the
        // three unquot counts are applied in that same order.
        return getResources().getStringArray(R.array.unbook_titles);
    }

    @Override
    protected List<Fragment> createFragments() {
        // Tab order is significant: index 0 is real-time, 1 is route and 2 is universal.
        // dispatchUnbookPush relies on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RealTimesUnBookListFragment.newInstance());
        fragments.add(RoutesUnBookListFragment.newInstance());
        fragments.add(UniversalsUnBookListFragment.newInstance());
        return fragments;
    }

    @Override
    protected void setupTabs() {
        super.setupTabs();

        LogUtils.logDebug(TAG, "onViewCreated: " + fragmentIndex);
        selectTab(fragmentIndex);

        loadDemandsCount();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Only this event type reloads the counts; every other event is ignored here.
        if (eventType == EventType.REFRESH_LIST_SECONDARY) {
            loadDemandsCount();
        }
    }

    private void loadDemandsCount() {
        // Passes 2 to demandsCount. The three unquot fields of the reply map in order onto the
        // three tabs.
        XbcClient.demandsCount(2, new EntityObserver<DemandsCountEntity>() {
            @Override
            protected void onGot(DemandsCountEntity initEntity, String message, int code) {
                // A null entity leaves the counts already shown unchanged.
                if (initEntity != null) {
                    updateTabCounts(Arrays.asList(
                            initEntity.unquot1,
                            initEntity.unquot2,
                            initEntity.unquot3
                    ));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetuiGot(GetuiEntity event) {
        LogUtils.logDebug(TAG, "Event未报价内部Fragment");

        // Only order_type 2 has an effect; type 1 and every other value fall through without
        // action.
        switch (event.order_type) {
            case 1:
                break;

            case 2:
                int chartered_type = event.chartered_type;

                dispatchUnbookPush(chartered_type);
                break;

            default:

                break;
        }
    }

    private void dispatchUnbookPush(int chartered_type) {
        // chartered_type is 1-based while tabs are 0-based. For example, chartered_type 3 gives
        // tabIndex 2, the universal tab. Values outside 1 to 3 are passed to selectTab unchanged.
        int tabIndex = chartered_type - 1;

        LogUtils.logDebug(TAG, "chartered_type:" + tabIndex);

        selectTab(tabIndex);
    }
}
