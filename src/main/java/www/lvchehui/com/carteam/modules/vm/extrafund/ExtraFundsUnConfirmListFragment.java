/*
 * Lists extra-fund entries under the un-confirm filter and lets the user reject an entry, open its
 * order, or open its detail screen. Tapping a row shows a reject dialog that targets this
 * fragment. onStatusModify, the ExtraFundStatusModifyListener method, sends the change to the
 * server behind a loading indicator. Whether the change comes from that request or from the detail
 * screen's result, onStatusModified forwards a reject or rollback event and refreshes the list.
 * The list also refreshes when a new extra fund is added elsewhere.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class ExtraFundsUnConfirmListFragment extends ExtraFundsListFragment implements ExtraFundStatusModifyListener {

    private static final String TAG = ExtraFundsUnConfirmListFragment.class.getSimpleName();


    public static ExtraFundsUnConfirmListFragment newInstance() {
        Bundle args = new Bundle();
        ExtraFundsUnConfirmListFragment fragment = new ExtraFundsUnConfirmListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The caller picks the request code; the detail link uses 101.
     */
    protected void openExtraFundDetailForResult(String flowId, int requestCode) {
        startActivityForResult(ExtraFundDetailActivity.newIntent(getActivity(), flowId), requestCode);
    }

    @Override
    protected BaseQuickAdapter<ExtraFundItemEntity, BaseViewHolder> createAdapter() {
        return new ExtraFundsListAdapter(getContext(), getFilterType(), new ExtraFundsListAdapter.ItemActionListener() {
            // A row tap always opens the dialog in reject mode.
            @Override
            public void onItemClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {
                showRejectOrRollbackDialog(entity.getFlow_id(), ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT);
            }

            @Override
            public void onOrderClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {
                startActivity(VmOrderDetailActivity.createIntent(getContext(), entity.getOrder_gid()));
            }

            @Override
            public void onDetailClicked(ExtraFundFilterType type, int position, ExtraFundItemEntity entity) {
                openExtraFundDetailForResult(entity.getFlow_id(), 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request returning RESULT_OK is handled; a null
        // params from getResultParams leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            onStatusModified(ExtraFundDetailActivity.getResultParams(data));
        }
    }


    @Override
    protected void onEventGot(EventType eventType) {
        // Only VM_EXTRA_FUND_ADD reloads the list; other events are ignored.
        if (eventType == EventType.VM_EXTRA_FUND_ADD) {
            onRefresh();
        }
    }

    @Override
    protected ExtraFundFilterType getFilterType() {
        return ExtraFundFilterType.EXTRA_FUND_FILTER_UN_CONFIRM;
    }

    /**
     * Reject forwards VM_EXTRA_FUND_REJECT and rollback forwards VM_EXTRA_FUND_ROLLBACK; any other
     * non-null type refreshes without an event.
     */
    private void onStatusModified(ExtraFundStatusModifyParams params) {
        if (params != null) {
            if (params.getType() == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT.getType()) {
                forwardEvent(TAG, EventType.VM_EXTRA_FUND_REJECT);
            } else if (params.getType() == ExtraFundStatusModifyType.EXTRA_FUND_AGENT_ROLLBACK.getType()) {
                forwardEvent(TAG, EventType.VM_EXTRA_FUND_ROLLBACK);
            }
            onRefresh();
        }
    }

    private void showRejectOrRollbackDialog(String flowId, ExtraFundStatusModifyType dialogType) {
        ExtraFundRejectOrRollbackDialogFragment fragment = ExtraFundRejectOrRollbackDialogFragment.newInstance(flowId, dialogType);
        // This fragment is the dialog's target, with request code 100.
        fragment.setTargetFragment(this, 100);
        // requireNonNull throws if the fragment has no fragment manager, for example when
        // detached.
        DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getFragmentManager()), ExtraFundRejectOrRollbackDialogFragment.LOG_TAG);
    }

    @Override
    public void onStatusModify(ExtraFundStatusModifyParams params) {
        // The loading shown here is closed in onFinished, not in onGot or onFailed.
        showLoading();
        XbcClient.extraFundStatusModify(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // Failures show the server message and forward no event.
                ExtraFundsUnConfirmListFragment.this.showToast(msg);
            }

            @Override
            protected void onGot(Object o, String msg, int code) {
                // On success the original params, not the server reply, decide which event is
                // forwarded.
                ExtraFundsUnConfirmListFragment.this.onStatusModified(params);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                ExtraFundsUnConfirmListFragment.this.dismissLoading();
            }
        });
    }
}
