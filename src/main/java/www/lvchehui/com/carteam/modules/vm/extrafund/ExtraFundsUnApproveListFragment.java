/*
 * Lists extra-fund entries under the un-approve filter and lets the user open an entry's order or
 * its detail screen. The detail screen is started for result with request code 100. When it
 * returns RESULT_OK, the status-change params it carries decide which event is forwarded, and the
 * list is then refreshed. Events from elsewhere are ignored.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;

public class ExtraFundsUnApproveListFragment extends ExtraFundsListFragment {

    private static final String TAG = ExtraFundsUnApproveListFragment.class.getSimpleName();

    /**
     * No event type triggers a refresh here; the list reloads only after a detail screen reports a
     * change.
     */
    @Override
    protected void onEventGot(EventType eventType) {

    }

    /**
     * A null params, such as from a result without the expected extra, changes nothing. Approve
     * forwards VM_EXTRA_FUND_APPROVE_PASSED and reject forwards VM_EXTRA_FUND_APPROVE_REJECTED.
     * Any other type forwards no event but still refreshes.
     */
    private void onStatusModified(ExtraFundStatusModifyParams params) {
        if (params != null) {
            if (params.getType() == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_APPROVE.getType()) {
                forwardEvent(TAG, EventType.VM_EXTRA_FUND_APPROVE_PASSED);
            } else if (params.getType() == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT.getType()) {
                forwardEvent(TAG, EventType.VM_EXTRA_FUND_APPROVE_REJECTED);
            }
            onRefresh();
        }
    }

    public static ExtraFundsUnApproveListFragment newInstance() {
        Bundle args = new Bundle();
        ExtraFundsUnApproveListFragment fragment = new ExtraFundsUnApproveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ExtraFundItemEntity, BaseViewHolder> createAdapter() {
        return new ExtraFundsListAdapter(getContext(), getFilterType(), new ExtraFundsListAdapter.ItemActionListener() {
            @Override
            public void onOrderClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {
                startActivity(VmOrderDetailActivity.createIntent(getContext(), entity.getOrder_gid()));
            }

            // Tapping the row body does nothing in this list.
            @Override
            public void onItemClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {

            }

            @Override
            public void onDetailClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {
                openExtraFundDetail(entity.getFlow_id());
            }
        });
    }

    protected void openExtraFundDetail(String flowId) {
        // Request code 100 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(ExtraFundDetailActivity.newIntent(getActivity(), flowId), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: a cancelled screen or another request code only reaches
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onStatusModified(ExtraFundDetailActivity.getResultParams(data));
        }
    }

    @Override
    protected ExtraFundFilterType getFilterType() {
        return ExtraFundFilterType.EXTRA_FUND_FILTER_UN_APPROVE;
    }
}
