/*
 * Lists the contacts related to one contact as a paged, selectable list. A car orderer sees
 * related ride leaders, and any other user type sees related car orderers. createAdapter works out
 * that opposite type, which then drives the adapter, the row actions and the SMS target. The count
 * label and the select label branch on userType directly. XbcClient.relatedContactList fills the
 * list on refresh and on load-more. onDataGot reconciles selectedEntities, which is shared with
 * RelatedContactAdapter, against the rows now loaded.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.RelatedContactAdapter;
import www.lvchehui.com.carteam.modules.customer.detail.OrdererCarDetailActivity;
import www.lvchehui.com.carteam.modules.customer.detail.RideLeaderDetailActivity;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class AssociateOrdererCarFragment extends BaseListDetailFragment<RideLeaderOrdererCarEntity> {
    /**
     * This list is shared with the adapter and is only cleared and refilled, so the fragment and
     * the adapter keep the same reference.
     */
    private ArrayList<RideLeaderOrdererCarEntity> selectedEntities = new ArrayList<>();
    private String contactGid;
    private int userType;//类型
    private RelatedContactAdapter contactAdapter;

    public static AssociateOrdererCarFragment newInstance(String contactGid, int userType) {
        AssociateOrdererCarFragment fragment = new AssociateOrdererCarFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        args.putInt("ARG_USER_TYPE", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDataGot(List<RideLeaderOrdererCarEntity> list, int count, String nextUrl, int page) {
        super.onDataGot(list, count, nextUrl, page);
        // A CAR_ORDERER user gets the ride-leader count label and every other type gets the
        // car-orderer label, which matches the related type chosen in createAdapter.
        if (userType == CustomerUserType.CAR_ORDERER.getType())
            mTvCount.setText(String.format(Locale.getDefault(), "关联乘车领队：%d人", count));
        else mTvCount.setText(String.format(Locale.getDefault(), "关联订车人：%d个", count));
        // Runs after the base class has taken the page, so the selection is checked against the
        // current rows.
        updateBottomBar();
    }

    @Override
    protected BaseQuickAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> createAdapter() {
        // Picks the opposite type: a car orderer's related rows are ride leaders, and any other
        // user type, UNKNOW included, gets car orderers.
        int cardType;
        if (userType == CustomerUserType.CAR_ORDERER.getType())
            cardType = CustomerUserType.RIDE_LEADER.getType();
        else cardType = CustomerUserType.CAR_ORDERER.getType();
        // Copies the choice into a final local so the anonymous listener below can capture it.
        final int relatedCardType = cardType;
        contactAdapter = new RelatedContactAdapter(relatedCardType, new RelatedContactAdapter.RelatedContactListener() {
            @Override
            public void onCallClick(RideLeaderOrdererCarEntity entity) {
                // A row with a null or empty phone is ignored. Otherwise the number is trimmed
                // before the confirmation dialog opens.
                if (TextUtils.isEmpty(entity.phone)) return;
                showCallDialog(entity.phone.trim());
            }

            @Override
            public void onEditClick(RideLeaderOrdererCarEntity entity) {
                // Opens related orders for this contact's gid and user type, with the row's gid
                // tagged by the related type.
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()),
                        contactGid, userType, entity.gid, relatedCardType));
            }

            @Override
            public void onDeleteClick(RideLeaderOrdererCarEntity entity) {
                // Opens a detail screen chosen by the related type: a ride leader by gid alone, a
                // car orderer by gid plus company gid.
                if (relatedCardType == CustomerUserType.RIDE_LEADER.getType()) {
                    startActivity(RideLeaderDetailActivity.newIntent(Objects.requireNonNull(getContext()), entity.gid));
                } else startActivity(OrdererCarDetailActivity.newIntent(Objects.requireNonNull(getContext()),
                        entity.gid, entity.company_gid));
            }

            @Override
            public void onDetailClick(RideLeaderOrdererCarEntity entity) {
                // Opens the order form prefilled with the row's phone, name and company gid, and
                // passes false as the last flag.
                startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()),
                        entity.phone, entity.name, entity.company_gid, false));
            }

            @Override
            public void onSelectionChanged(boolean isSelectedAll, int selectedCount) {
                // Copies the adapter's selection into the count text and the select-all checkbox.
                mTvSelectCount.setText(String.valueOf(selectedCount));
                mCtvAllChecked.setChecked(isSelectedAll);
            }
        }, true, selectedEntities);
        return contactAdapter;
    }

    /**
     * Builds a confirmation dialog, calling create before any setter. The cancel handler is empty,
     * so only confirming passes the number to requestCall. requireNonNull throws if the fragment
     * has no activity.
     */
    private void showCallDialog(final String phone) {
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setTitle(getString(R.string.hint_call_person));
        dialog.setHasTitle(true);
        dialog.setMessage("确定拨打：" + phone);
        dialog.setCancelTextColor(R.color.dark_gray);
        dialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        dialog.setCancelButton(getString(R.string.cancel), (v) -> {

        });
        dialog.setConfirmTextColor(R.color.black);
        dialog.setConfirmTypeface(Typeface.DEFAULT);
        dialog.setConfirmButton(getString(R.string.confirm), (v) -> {
            requestCall(phone);
        });
        dialog.show();
    }

    @Override
    public String getSelectLabel() {
        // Uses the same branch as the count label: a car orderer gets one SMS label and every
        // other type gets the other.
        if (userType == CustomerUserType.CAR_ORDERER.getType())
            return getString(R.string.hint_send_sms_1);
        else return getString(R.string.hint_send_sms_0);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle args = getArguments();
        if (args != null) {
            contactGid = args.getString("ARG_CONTACT_GID");
            userType = args.getInt("ARG_USER_TYPE", CustomerUserType.UNKNOW.getType());
        }
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // Loads the next page of related contacts for the stored gid and user type, using the page
        // values from the base class.
        XbcClient.relatedContactList(contactGid, userType, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected boolean isSelectable() {
        return true;
    }

    @Override
    public void sendSms() {
        // Returns without doing anything when nothing is selected.
        if (selectedEntities == null || selectedEntities.isEmpty()) return;
        ArrayList<String> selectedIds = new ArrayList<>();
        for (RideLeaderOrdererCarEntity entity : selectedEntities)
            selectedIds.add(entity.gid);
        int smsType;
        // Sends the SMS to the related type, using the same mapping as createAdapter, so a car
        // orderer messages ride leaders.
        if (userType == CustomerUserType.CAR_ORDERER.getType())
            smsType = CustomerUserType.RIDE_LEADER.getType();
        else smsType = CustomerUserType.CAR_ORDERER.getType();
        startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()), smsType, selectedIds));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends the same request as loadNextPage, after super.onRefresh, but hands the result to
        // the refresh observer.
        XbcClient.relatedContactList(contactGid, userType, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    public void onSelectAllChanged(boolean isAll) {
        super.onSelectAllChanged(isAll);
        // Rebuilds the selection from scratch. With four loaded rows, select-all gives a count of
        // 4 and clearing it gives 0, and then the list is redrawn.
        selectedEntities.clear();
        if (isAll) selectedEntities.addAll(contactAdapter.getData());
        int count = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(count));
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only the selected contacts whose gid still appears among the loaded rows, putting the
     * fresh row objects in their place. It then refreshes the count, the list and the select-all
     * box.
     */
    private void updateBottomBar() {
        final List<RideLeaderOrdererCarEntity> datas = contactAdapter.getData();
        if (selectedEntities.isEmpty() || datas.isEmpty()) {
            selectedEntities.clear();
        } else {
            // Example: selected gids A and B, loaded rows B and C. The new selection holds the
            // fresh B, the count shows 1, and select-all stays unchecked because 1 is not 2.
            final List<RideLeaderOrdererCarEntity> validSelected = new ArrayList<>();
            for (RideLeaderOrdererCarEntity orderDetailInfo : selectedEntities) {
                for (RideLeaderOrdererCarEntity data : datas) {
                    if (TextUtils.equals(orderDetailInfo.gid, data.gid))
                        validSelected.add(data);
                }
            }
            selectedEntities.clear();
            selectedEntities.addAll(validSelected);
        }
        final int count = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(count));
        contactAdapter.notifyDataSetChanged();
        // Select-all is checked only when the selection is not empty and its size equals the
        // number of loaded rows.
        mCtvAllChecked.setChecked(selectedEntities.size() > 0 && selectedEntities.size() == datas.size());
    }

}
