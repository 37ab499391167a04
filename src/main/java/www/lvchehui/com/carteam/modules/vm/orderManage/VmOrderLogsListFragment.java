/*
 * Shows the paged log entries of one vehicle demand. The gid comes from the arguments set by
 * newInstance. loadData posts REFRESH_LIST and fetches a page through XbcClient with the refresh
 * observer, while nextPage fetches further pages with the load-more observer. Paging state comes
 * from the base class through getPage and getPageSize, and LogAdapter fills each row.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderLogItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmOrderLogsListFragment extends BaseIncludeCountListFragment<VmOrderLogItemEntity, IncludeCountListEntity<VmOrderLogItemEntity>> {
    private String vehicleDemandGid;

    public static VmOrderLogsListFragment newInstance(String vehicleDemandGid) {
        Bundle args = new Bundle();
        args.putString("vehicle_demand_gid", vehicleDemandGid);
        VmOrderLogsListFragment fragment = new VmOrderLogsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Received events are ignored by this list.
     */
    @Override
    protected void onEventGot(EventType eventType) {

    }

    @Override
    protected void initExtra() {

    }

    /**
     * The gid must be set before loadData or nextPage runs, because both pass it to XbcClient;
     * without arguments it stays null.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            vehicleDemandGid = getArguments().getString("vehicle_demand_gid");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // getPage() is read after super.nextPage() returns, so any page change the base makes
        // there applies to this request.
        super.nextPage();
        // Later pages pass getLoadMoreObserver, while the first load passes getRefreshObserver, so
        // only the first load's results go through the refresh handling.
        XbcClient.vmOrderLogsList(vehicleDemandGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // REFRESH_LIST is posted before the request starts.
        postEvent(EventType.REFRESH_LIST);
        XbcClient.vmOrderLogsList(vehicleDemandGid, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<VmOrderLogItemEntity, BaseViewHolder> createAdapter() {
        return new LogAdapter();
    }

    @Override
    protected String getEmptyHintMsg() {
        return "暂无订单日志";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_list;
    }

    /**
     * Registers itself as the child-click listener, but onItemChildClick does nothing.
     */
    private class LogAdapter extends BaseAdapter<VmOrderLogItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        LogAdapter() {
            super(R.layout.item_vm_order_log_list);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, VmOrderLogItemEntity item) {
            super.convert(helper, item);
            // A null item leaves the row as super.convert set it.
            if (item == null) {
                return;
            }
            helper.setText(R.id.tv_vehicle_demand_log_last_option, item.description);
            // The operator name gets a fixed label prefix, and add_time is formatted by
            // TimeUtils.formatYearMonthDayTime.
            helper.setText(R.id.tv_vehicle_demand_log_operator, "操作人：" + item.vehicle_nickname);
            helper.setText(R.id.tv_vehicle_demand_log_addition_info, item.addition_info);
            helper.setText(R.id.tv_vehicle_demand_log_create_time, TimeUtils.formatYearMonthDayTime(item.add_time));
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    }
}
