/*
 * Shows the confirmed extra-fund list as one tab of ExtraFundsManageActivity.
 * ExtraFundsListFragment does the paging, loading and total-money summary, and this class supplies
 * only the filter, the row actions and the refresh rule. Its adapter sends a tap on a row's order
 * to the order detail screen and a tap on the detail control to ExtraFundDetailActivity. A tap
 * elsewhere on the row does nothing.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;

public class ExtraFundsConfirmedListFragment extends ExtraFundsListFragment {

    private static final String TAG = ExtraFundsConfirmedListFragment.class.getSimpleName();

    public ExtraFundsConfirmedListFragment() {
    }

    /**
     * The arguments Bundle stays empty, because the fixed filter comes from getFilterType and
     * nothing is read from arguments.
     */
    public static ExtraFundsConfirmedListFragment newInstance() {
        Bundle args = new Bundle();
        ExtraFundsConfirmedListFragment fragment = new ExtraFundsConfirmedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ExtraFundItemEntity, BaseViewHolder> createAdapter() {
        return new ExtraFundsListAdapter(getContext(), getFilterType(), new ExtraFundsListAdapter.ItemActionListener() {
            @Override
            public void onItemClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {

            }

            @Override
            public void onOrderClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                // The order detail screen is opened by the row's order gid.
                startActivity(VmOrderDetailActivity.createIntent(getContext(), entity.getOrder_gid()));
            }

            @Override
            public void onDetailClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                openDetail(entity.getFlow_id());
            }

        });
    }

    /**
     * Opens the extra-fund detail screen for one flow id, using the host activity as the context.
     */
    protected void openDetail(String flow_id) {
        startActivity(ExtraFundDetailActivity.newIntent(getActivity(), flow_id));
    }

    /**
     * An approval-passed event reloads this list, and every other event type is ignored here.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        // 审批通过
        if (eventType == EventType.VM_EXTRA_FUND_APPROVE_PASSED) {
            onRefresh();
        }
    }

    @Override
    protected ExtraFundFilterType getFilterType() {
        return ExtraFundFilterType.EXTRA_FUND_FILTER_CONFIRMED;
    }
}
