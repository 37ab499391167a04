/*
 * Lists the orders tied to a contact, with or without a superior contact, on top of
 * VmOrdersAbstractListFragment. newInstance packs the two gids and two user types into arguments,
 * and initEventAndData restores them. loadData and nextPage send them, with paging, to
 * XbcClient.customerRelatedOrdersList. Row actions from VmOrdersMultiAdapter go to base-class
 * helpers, except modify and edit. Both of those go to deleteXbcPOrder, which opens
 * OrderEditActivity for a result with request code 100, and an OK result runs onRefresh.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersMultiAdapter;

public class CustomerRelatedOrdersListFragment extends VmOrdersAbstractListFragment {
    private static final String ARG_SUPERIOR_CONTACT_GID = "ARG_SUPERIOR_CONTACT_GID";
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private static final String EXTRA_SUPERIOR_USER_TYPE = "EXTRA_SUPERIOR_USER_TYPE";
    private static final String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
    private String superiorContactGid;
    private String contactGid;
    private int superiorUserType;
    private int userType;

    public static CustomerRelatedOrdersListFragment newInstance(String superiorContactGid, int superiorUserType, String contactGid, int userType) {
        Bundle args = new Bundle();
        args.putString(ARG_SUPERIOR_CONTACT_GID, superiorContactGid);
        args.putString(ARG_CONTACT_GID, contactGid);
        args.putInt(EXTRA_SUPERIOR_USER_TYPE, superiorUserType);
        args.putInt(EXTRA_USER_TYPE, userType);
        CustomerRelatedOrdersListFragment fragment = new CustomerRelatedOrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the gids stay null and the user types 0, and these values are still
        // sent in every request.
        if (getArguments() != null) {
            superiorContactGid = getArguments().getString(ARG_SUPERIOR_CONTACT_GID);
            contactGid = getArguments().getString(ARG_CONTACT_GID);
            superiorUserType = getArguments().getInt(EXTRA_SUPERIOR_USER_TYPE);
            userType = getArguments().getInt(EXTRA_USER_TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and request code 100 are required, since 100 is the code
        // deleteXbcPOrder starts the editor with; a cancelled edit leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Reload the list after an order was edited
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Every action except modify and edit is handled by a helper this class inherits rather
        // than defines.
        return new VmOrdersMultiAdapter(new VmOrderActionListener() {
            @Override
            public void onFlowClick(String vmOrg, int position) {
                openFlows(vmOrg, position);
            }

            @Override
            public void onModifyClick(String vmOrg) {
                // Modify and edit act alike: each opens the order editor for this order.
                deleteXbcPOrder(vmOrg);
            }

            @Override
            public void onEditClick(String vmOrg) {
                deleteXbcPOrder(vmOrg);
            }

            @Override
            public void onDeleteClick(String vmOrg) {
                confirmDeleteOrder(vmOrg);
            }

            @Override
            public void onOneKeyNoticeClick(String vmOrg) {
                sendOneKeyNotice(vmOrg);
            }

            @Override
            public void onNoticeUserListClick(String vmOrg) {
                sendOneKeyNoticeAndShowResult(vmOrg);
            }

            @Override
            public void onContactPayClick(String vmOrg) {
                sendContactPayNotice(vmOrg);
            }

            @Override
            public void onQuoteClick(VmOrderItemDemandQuoteXbcEntity order) {
                handleQuoteClick(order);
            }


            @Override
            public void onDetailClick(String vmOrg, int position, int status) {
                // The row position is not passed on; only the order id and its status reach
                // openOrderDetail.
                openOrderDetail(vmOrg, status);
            }

            @Override
            public void onManageClick(String vmOrgid) {
                openPOrdersManage(vmOrgid);
            }

            @Override
            public void onLogsClick(String orgid) {
                openOrderLogs(orgid);
            }
        });
    }

    @Override
    protected void onEventGot(EventType type) {

    }

    @Override
    protected void nextPage() {
        // Runs first so that getPage reflects any page change the base class makes before the
        // request.
        super.nextPage();
        // Later pages use getLoadMoreObserver and the first load uses getRefreshObserver. Both send the
        // same four contact values plus paging.
        XbcClient.customerRelatedOrdersList(superiorContactGid, superiorUserType, contactGid, userType, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first page goes to the refresh observer, which lets the base class treat this as a
        // reload rather than an appended page.
        XbcClient.customerRelatedOrdersList(superiorContactGid, superiorUserType, contactGid, userType, getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * Opens OrderEditActivity for the given order id with request code 100, which onActivityResult
     * checks before reloading the list.
     */
    protected void deleteXbcPOrder(String vmOrg) {
        final Intent intent = OrderEditActivity.createIntent(getContext(), vmOrg);
        startActivityForResult(intent, 100);
    }

}
