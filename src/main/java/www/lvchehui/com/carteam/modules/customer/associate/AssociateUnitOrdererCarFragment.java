/*
 * Lists the car orderers linked to one unit, with multi-select and per-row actions. Pages are
 * loaded through XbcClient.contactList using the unit gid from the arguments. Row buttons open
 * call-confirm, related-orders, detail and order-add screens. selectedEntities is one list shared
 * with RelatedContactAdapter. The fragment trims it after each refresh, fills or clears it on
 * select-all, and turns it into gids for the SMS template screen.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 关联单位->单位详情->关联的订车人
 */
public class AssociateUnitOrdererCarFragment extends BaseListDetailFragment<RideLeaderOrdererCarEntity> {
    private static final String ARG_CONTACT_GID = "ARG_CONTACT_GID";
    private String contactGid;
    private RelatedContactAdapter contactAdapter;

    /**
     * Current selection. It is handed to the adapter and is only cleared and refilled here, never
     * reassigned.
     */
    private ArrayList<RideLeaderOrdererCarEntity> selectedEntities = new ArrayList<>();

    // 弹出确认拨号的对话框
    private void showCallDialog(String phone) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        inputDialog.create();
        inputDialog.setTitle(getString(R.string.tip));
        inputDialog.setHasTitle(true);
        inputDialog.setMessage("确定拨打：" + phone);
        inputDialog.setCancelTextColor(R.color.material_blue_500);
        inputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        // The cast selects the View.OnClickListener form of setCancelButton; cancelling does
        // nothing further.
        inputDialog.setCancelButton(getString(R.string.cancel), (View.OnClickListener) view -> {
        });
        inputDialog.setConfirmTextColor(R.color.primary_text_color);
        inputDialog.setConfirmTypeface(Typeface.DEFAULT);
        inputDialog.setConfirmButton(getString(R.string.confirm), view ->
        {
            // Only confirming hands the trimmed number to requestCall.
            requestCall(phone);
        });
        inputDialog.show();
    }

    public static AssociateUnitOrdererCarFragment newInstance(String contactGid) {
        AssociateUnitOrdererCarFragment fragment = new AssociateUnitOrdererCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_GID, contactGid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按 gid 只保留仍在当前列表中的已选项（换成列表里的实例），
     * 并刷新底部选择数量和全选状态
     */
    private void updateBottomBar() {
        // Keeps only selected rows whose gid is still in the adapter, and swaps in the adapter's
        // instances. For example, selected gids A and B with loaded rows B and C leave just the
        // loaded B. The count then shows 1, and select-all stays unchecked because 1 ≠ 2.
        List<RideLeaderOrdererCarEntity> companyEntities = contactAdapter.getData();
        // An empty list on either side clears the selection, for example after a refresh that
        // returned no rows.
        if (selectedEntities.isEmpty() || companyEntities.isEmpty()) {
            selectedEntities.clear();
        } else {
            List<RideLeaderOrdererCarEntity> temp = new ArrayList<>();
            for (RideLeaderOrdererCarEntity selectedEntity : selectedEntities) {
                for (RideLeaderOrdererCarEntity loadedEntity : companyEntities) {
                    if (TextUtils.equals(selectedEntity.gid, loadedEntity.gid)) {
                        temp.add(loadedEntity);
                    }
                }
            }
            selectedEntities.clear();
            selectedEntities.addAll(temp);
        }

        int selectedCnt = selectedEntities.size();

        mTvSelectCount.setText(String.valueOf(selectedCnt));

        // 更新显示的选择列表
        contactAdapter.notifyDataSetChanged();
        // Checked only when something is selected and the selection covers every loaded row, so an
        // empty list never shows as all-selected.
        mCtvAllChecked.setChecked(selectedEntities.size() > 0 && selectedEntities.size() == companyEntities.size());
    }

    @Override
    protected BaseQuickAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> createAdapter() {
        // Rows are shown as car orderers. The trailing true and selectedEntities give the adapter
        // this fragment's selection list.
        contactAdapter = new RelatedContactAdapter(CustomerUserType.CAR_ORDERER.getType(),
                new RelatedContactAdapter.RelatedContactListener() {
                    @Override
                    public void onCallClick(RideLeaderOrdererCarEntity entity) {
                        // Rows without a phone number ignore the call button.
                        if (TextUtils.isEmpty(entity.phone)) {
                            return;
                        }
                        showCallDialog(entity.phone.trim());
                    }

                    @Override
                    public void onEditClick(RideLeaderOrdererCarEntity entity) {
                        // Opens related orders with the unit gid typed as a customer unit and the
                        // row gid typed as a car orderer.
                        startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()),
                                contactGid, CustomerUserType.CUSTOMER_UNIT.getType(), entity.gid,
                                CustomerUserType.CAR_ORDERER.getType()));
                    }

                    @Override
                    public void onDeleteClick(RideLeaderOrdererCarEntity data) {
                        // This callback opens OrdererCarDetailActivity with the row's gid and
                        // company_gid.
                        startActivity(OrdererCarDetailActivity.newIntent(Objects.requireNonNull(getContext()), data.gid, data.company_gid));
                    }

                    @Override
                    public void onDetailClick(RideLeaderOrdererCarEntity data) {
                        // This callback opens OrderAddActivity prefilled with the row's phone,
                        // name and company_gid.
                        startActivity(OrderAddActivity.createIntent(Objects.requireNonNull(getContext()), data.phone, data.name, data.company_gid, false));
                    }

                    @Override
                    public void onSelectionChanged(boolean isSelectedAll, int selectedCnt) {
                        // Adapter-side selection changes update the bottom count and select-all
                        // state directly.
                        mTvSelectCount.setText(String.valueOf(selectedCnt));
                        mCtvAllChecked.setChecked(isSelectedAll);
                    }
                }, true, selectedEntities);
        return contactAdapter;
    }

    @Override
    protected boolean isSelectable() {
        // True shows the bottom bar with the select-all toggle and send-SMS button.
        return true;
    }

    @Override
    public String getSelectLabel() {
        return getString(R.string.associate_unit_selected_ordering_car_label);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            contactGid = bundle.getString(ARG_CONTACT_GID);
        }
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        XbcClient.contactList(contactGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    public void sendSms() {
        // The field is always initialised, so the empty check alone decides. Nothing happens with
        // no selection.
        ArrayList<RideLeaderOrdererCarEntity> entityList = this.selectedEntities;
        if (entityList != null && !entityList.isEmpty()) {
            ArrayList<String> gids = new ArrayList<>();
            for (RideLeaderOrdererCarEntity entity : this.selectedEntities) {
                gids.add(entity.gid);
            }
            // Passes only the gids, in selection order, with the car-orderer user type.
            startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()), CustomerUserType.CAR_ORDERER.getType(), gids));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page was reset to 1 by super.onRefresh, so this always fetches the first page.
        XbcClient.contactList(contactGid, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onDataGot(List<RideLeaderOrdererCarEntity> entities, int count, String msg, int code) {
        super.onDataGot(entities, count, msg, code);
        mTvCount.setText(String.format(Locale.getDefault(), "关联订车人：%d个", count));
        // Must follow super.onDataGot so the adapter already holds the refreshed rows that the
        // selection is matched against.
        updateBottomBar();
    }

    @Override
    public void onSelectAllChanged(boolean isSelectedAll) {
        super.onSelectAllChanged(isSelectedAll);
        // The base toggle has already flipped the checkbox; isSelectedAll is its new state.
        this.selectedEntities.clear();
        if (isSelectedAll) {
            // Selects only rows currently loaded. With 25 orderers and one page of 10 loaded, 10
            // are selected.
            this.selectedEntities.addAll(contactAdapter.getData());
        }
        int selectedCnt = this.selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(selectedCnt));
        // Redraws rows so their check marks match the new selection.
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventGot(EventType type) {

    }
}
