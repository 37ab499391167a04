/*
 * Hosts the message center as two tabs, unread then already read, each holding a MsgsListFragment
 * created for that push status. The end-title button asks for confirmation, marks every message
 * read through XbcClient and reloads both lists. The unread list sends its counts here through
 * UnreadCountListener; they update the tab counts and trigger a reload of the read list. Index 0
 * is unread and index 1 is read in the titles, the fragments and both count arrays, so these must
 * change together.
 */
package www.lvchehui.com.carteam.modules.vm.msg;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.item.PushStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class VmMsgCenterTabFragmentActivity extends SimpleTabFragmentActivity implements UnreadCountListener {
    private SimpleFragmentsPagerAdapter pagerAdapter;

    @Override
    protected void onEventReceived(EventType event) {

    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.tab_item_for_vm_msg;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, VmMsgCenterTabFragmentActivity.class);
    }

    @Override
    protected Integer[] getTabCounts() {
        // Starting counts per tab, in the same unread-then-read order as the titles.
        return new Integer[]{1, 0};
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{PushStatusType.PUSH_UN_READ.getDes(), PushStatusType.PUSH_ALREADY_READ.getDes()};
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.btn_all_read);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_msg);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MsgsListFragment.newInstance(PushStatusType.PUSH_UN_READ.getType()));
        fragments.add(MsgsListFragment.newInstance(PushStatusType.PUSH_ALREADY_READ.getType()));
        // The adapter is kept so that refreshLists and getMsgsListFragment can reach the
        // fragments; it stays null until this method runs.
        return pagerAdapter = new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        confirmMarkAllRead();
    }

    private void confirmMarkAllRead() {
        // The request is sent only from the dialog's confirm callback.
        DialogHelper.showConfirmDialogText(this, getString(R.string.alert_for_clear_unread), view -> setAllRead());
    }

    private void setAllRead() {
        XbcClient.setAllMsgRead(new EntityObserver<Object>() {
            @Override
            protected void onGot(Object keyValueEntity, String message, int code) {
                // Only code 1 shows the server message and reloads the lists; any other code does
                // nothing here.
                if (code == 1) {
                    showToast(message);
                    refreshLists(0);
                    refreshLists(1);
                }
            }
        });
    }

    /**
     * Returns early while pagerAdapter is null; otherwise it reloads both lists, and
     * requireNonNull throws if either position holds no MsgsListFragment.
     */
    private void refreshLists(int pos) {
        if (pagerAdapter == null) {
            return;
        }
        Objects.requireNonNull(getMsgsListFragment(0)).onRefresh();
        Objects.requireNonNull(getMsgsListFragment(1)).onRefresh();
    }

    private MsgsListFragment getMsgsListFragment(int pos) {
        final Fragment fragment = pagerAdapter.getFragment(pos);
        if (fragment instanceof MsgsListFragment == false) {
            return null;
        }
        return (MsgsListFragment) fragment;
    }

    @Override
    public void onUnreadCountsChanged(List<Integer> counts) {
        updateTabCounts(counts);
        // Only the read tab is reloaded here: the unread tab sent these counts from its own load,
        // and the read tab never reports, so this cannot loop.
        Objects.requireNonNull(getMsgsListFragment(1)).onRefresh();
    }
}
