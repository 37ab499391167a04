/*
 * Shows the rejected and rolled-back extra-fund tab. ExtraFundsListFragment does the loading and
 * the summary, and this class supplies the filter, the row actions and the refresh rule. A tap on
 * a row's order opens the order detail screen, a tap on the detail control opens
 * ExtraFundDetailActivity with the row's flow id, and other taps on the row do nothing. The list
 * reloads when an approval is rejected, a fund is rejected or a fund is rolled back.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;

public class ExtraFundsRejectedRollbackListFragment extends ExtraFundsListFragment {

    private static final String TAG = ExtraFundsRejectedRollbackListFragment.class.getSimpleName();

    public ExtraFundsRejectedRollbackListFragment() {
    }

    /**
     * The Bundle stays empty, because the filter comes from getFilterType and not from arguments.
     */
    public static ExtraFundsRejectedRollbackListFragment newInstance() {
        Bundle args = new Bundle();
        ExtraFundsRejectedRollbackListFragment fragment = new ExtraFundsRejectedRollbackListFragment();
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
                startActivity(VmOrderDetailActivity.createIntent(getContext(), entity.getOrder_gid()));
            }

            @Override
            public void onDetailClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                openDetail(entity.getFlow_id());
            }

        });
    }

    protected void openDetail(String flow_id) {
        startActivity(ExtraFundDetailActivity.newIntent(getActivity(), flow_id));
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Any of these three event types reloads the list, and other events leave it as it is.
        if (eventType == EventType.VM_EXTRA_FUND_APPROVE_REJECTED || eventType == EventType.VM_EXTRA_FUND_REJECT || eventType == EventType.VM_EXTRA_FUND_ROLLBACK) {
            onRefresh();
        }
    }

    @Override
    protected ExtraFundFilterType getFilterType() {
        // For this filter the summary header uses its fixed "rejected" label instead of the
        // filter's description.
        return ExtraFundFilterType.EXTRA_FUND_FILTER_REJECT;
    }
}
