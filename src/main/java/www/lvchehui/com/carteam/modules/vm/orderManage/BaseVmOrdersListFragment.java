/*
 * Shows one page-by-page list of work orders for the status type a subclass chooses, narrowed by
 * filter parameters, a selected user gid and a tab index. Changing any of the three, through a
 * setter or an EventBus filter event, stores the new value and calls onRefresh. loadData and
 * nextPage both send all of them, plus page and page size, to XbcClient.vmOrdersList. Each loaded
 * result passes its total count to the nearest host that implements OrderStatusListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * 工单列表
 */

public abstract class BaseVmOrdersListFragment extends VmOrdersAbstractListFragment {

    private static final String TAG = BaseVmOrdersListFragment.class.getSimpleName();
    /**
     * 筛选参数
     */
    private VmOrdersFilterParams filterParams;
    /**
     * 用户筛选ID
     */
    private String userGid;
    /**
     * Tab筛选项
     */
    public int tabIndex;

    /**
     * Used both as a request parameter and as the key reported to the host with each total count.
     */
    protected abstract VmOrderStatusType getOrderStatusType();

    public VmOrdersFilterParams getFilterParams() {
        return filterParams;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        onRefresh();
    }

    /**
     * Received over EventBus; a null params throws at toMap() before the filter is stored.
     */
    @Subscribe
    public void onFilterParamsGot(VmOrdersFilterParams params) {
        LogUtils.logDebug(TAG, "onFilterParamsGot: " + params.toMap().toString());
        this.filterParams = params;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * The superclass step runs first, so any page state it changes is what getPage() sends.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.vmOrdersList(
                getOrderStatusType(),
                getFilterParams(),
                getUserGid(),
                getTabIndex(),
                getPage(),
                getPageSize(),
                getLoadMoreObserver()
        );
    }

    /**
     * Same request as nextPage, but results go to the refresh observer instead of the load-more
     * one.
     */
    @Override
    protected void loadData() {
        XbcClient.vmOrdersList(
                getOrderStatusType(),
                getFilterParams(),
                getUserGid(),
                getTabIndex(),
                getPage(),
                getPageSize(),
                getRefreshObserver()
        );
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getUserGid() {
        return userGid;
    }

    /**
     * A null entity is reported as a count of 0, and nothing is reported when no host implements
     * OrderStatusListener.
     */
    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmOrderItemEntity> entity) {
        super.onEntityLoaded(entity);
        OrderStatusListener l = FragmentHostFinder.findHost(this, OrderStatusListener.class);
        if (l != null) {
            l.onStatusChanged(getOrderStatusType(), entity == null ? 0 : entity.totalcount);
        }
    }

    public void setFilterParams(VmOrdersFilterParams params) {
        this.filterParams = params;
        this.onRefresh();
    }

    /**
     * Reads entity.gid, so a null entity throws before any refresh.
     */
    public void onUserSelected(OrderUserEntity entity) {
        this.userGid = entity.gid;
        this.onRefresh();
    }
}
