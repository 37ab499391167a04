/*
 * Shows a paged list of ride leaders that can be searched by keyword and sorted, with a
 * gid-matched multi-selection used to start the SMS template picker. loadData and nextPage send
 * the same request with the RIDE_LEADER user type, the keyword and the two sort fields, differing
 * only in the observer. After a refresh, handleGotData reports the total and syncSelectedItems
 * rebuilds the shared selectedItems list; the row checkboxes, the select-all box and the count
 * label all update that list. Row actions open the detail screen, start a booking, edit a reminder
 * remark or flip the top flag. The detail result, the remark dialog, a successful top change and a
 * CUSTOMER_ADD_EDIT event each reload the list.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.item.CustomerSortType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.detail.RideLeaderDetailActivity;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class RideLeaderFragment extends BaseCustomerListFragment<RideLeaderOrdererCarEntity> {
    private String keyword;
    /**
     * Set only in onSortTypeSelected, where at most one of orderSort and visitSort is non-null;
     * both are sent with every request.
     */
    private String orderSort;
    private String visitSort;

    private RideLeaderListAdapter rideLeaderAdapter;
    /**
     * Entries are matched by gid; syncSelectedItems swaps them for the adapter's fresh instances
     * after each refresh.
     */
    private ArrayList<RideLeaderOrdererCarEntity> selectedItems = new ArrayList<>();

    public static RideLeaderFragment newInstance() {
        Bundle args = new Bundle();

        RideLeaderFragment fragment = new RideLeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getSearchHint() {
        return getString(R.string.ride_leader_search_hint);
    }

    @Override
    protected BaseQuickAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> createAdapter() {
        // The field is kept because the selection code reads the adapter's data; it stays null
        // until this runs.
        return rideLeaderAdapter = new RideLeaderListAdapter();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Stored before onRefresh so that loadData sends the new keyword.
        this.keyword = text;
        onRefresh();
    }

    @Override
    public String getSelectLabel() {
        return getString(R.string.ride_leader_remind_label);
    }

    @Override
    public boolean hasSortOption() {
        // Returns true, unlike the customer unit list, which returns false.
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the call icon opens RideLeaderDetailActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            onRefresh();
        }
    }

    @Override
    protected void onEventGot(final EventType eventType) {
        if (EventType.CUSTOMER_ADD_EDIT == eventType) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Uses the same parameters as loadData; only the observer differs.
        XbcClient.rideLeaderOrdererCarList(getPage(), getPageSize(),
                CustomerUserType.RIDE_LEADER.getType(),
                keyword, orderSort, visitSort, getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.rideLeaderOrdererCarList(getPage(), getPageSize(),
                CustomerUserType.RIDE_LEADER.getType(),
                keyword, orderSort, visitSort, getRefreshObserver());
    }

    @Override
    public void onBottomActionClicked() {
        // Nothing is opened when no ride leader is selected.
        if (null == selectedItems || selectedItems.isEmpty()) {
            return;
        }

        ArrayList<String> userGidList = new ArrayList<>();
        for (RideLeaderOrdererCarEntity entity : selectedItems) {
            userGidList.add(entity.gid);
        }
        // Only the gids are passed on, with the RIDE_LEADER user type.
        startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()),
                CustomerUserType.RIDE_LEADER.getType(), userGidList));
    }

    @Override
    public void onSortTypeSelected(final CustomerSortType sortType) {
        // Each case clears the other sort field: ORDER_NUMBER_FROM_HIGH_TO_LOW gives orderSort "2"
        // and visitSort null, and any sort type other than the two named ones clears both fields.
        switch (sortType) {
            case RETURN_VISIT_TIME_FROM_NEAR_TO_FAR: {
                this.orderSort = null;
                this.visitSort = "1";
                break;
            }
            case ORDER_NUMBER_FROM_HIGH_TO_LOW: {
                this.orderSort = "2";
                this.visitSort = null;
                break;
            }
            default: {
                this.orderSort = null;
                this.visitSort = null;
                break;
            }
        }
        // Refreshing makes loadData send the new sort fields together with the current keyword.
        onRefresh();
    }

    @Override
    protected void handleGotData(
            final List<RideLeaderOrdererCarEntity> list,
            final int totalCount,
            final String msg, final int code) {
        super.handleGotData(list, totalCount, msg, code);
        // The total is reported only when a listener is set.
        if (null != listener) {
            listener.onSizeChanged(1, totalCount);
        }
        // Must run after super.handleGotData so that the adapter already holds the new list when
        // the selection is rebuilt.
        syncSelectedItems();
    }

    @Override
    protected void handleLoadMoreData(
            final List<RideLeaderOrdererCarEntity> list,
            final String msg, final int code) {
        super.handleLoadMoreData(list, msg, code);
        // The selection is not rebuilt on load-more, so appending a page usually unchecks the all
        // box: 10 selected of 10, then 20 loaded, gives 10 != 20.
        boolean allChecked = selectedItems.size() > 0
                && rideLeaderAdapter.getData().size() == selectedItems.size();
        mCtvAllChecked.setChecked(allChecked);
    }

    private void syncSelectedItems() {
        final List<RideLeaderOrdererCarEntity> cuList = rideLeaderAdapter.getData();
        // An empty selection or an empty list leaves the selection empty.
        if (selectedItems.isEmpty() || cuList.isEmpty()) {
            selectedItems.clear();
        } else {
            final ArrayList<RideLeaderOrdererCarEntity> newSelectedItems = new ArrayList<>();
            // Keeps the selected gids that remain in the new data, using the new instances: {A, B}
            // against [B, C] gives {B}; a gid listed twice in the data is added twice.
            for (RideLeaderOrdererCarEntity cu : selectedItems) {
                for (RideLeaderOrdererCarEntity c : cuList) {
                    if (TextUtils.equals(cu.gid, c.gid)) {
                        newSelectedItems.add(c);
                    }
                }
            }
            selectedItems.clear();
            selectedItems.addAll(newSelectedItems);
        }

        int count = selectedItems.size();
        mTvSelectCount.setText(String.valueOf(count));
        // The redraw re-evaluates each row's checkbox through indexOfEntity.
        rideLeaderAdapter.notifyDataSetChanged();

        mCtvAllChecked.setChecked(selectedItems.size() > 0
                && selectedItems.size() == cuList.size());
    }

    @Override
    public void onSelectAllChanged(final boolean checked) {
        super.onSelectAllChanged(checked);

        selectedItems.clear();
        if (checked) {
            // Only the loaded rows are selected; rows on pages not yet fetched are not included.
            selectedItems.addAll(rideLeaderAdapter.getData());
        }

        int count = selectedItems.size();
        mTvSelectCount.setText(String.valueOf(count));
        rideLeaderAdapter.notifyDataSetChanged();
    }

    /**
     * Finds a selected entry by gid. It returns -1 for null or when the gid is absent, which the
     * callers use both as a check and as the index to remove.
     */
    private int indexOfEntity(RideLeaderOrdererCarEntity entity) {
        if (null == entity) {
            return -1;
        }

        for (int i = 0, size = selectedItems.size(); i < size; i++) {
            RideLeaderOrdererCarEntity selectedEntity = selectedItems.get(i);
            if (TextUtils.equals(entity.gid, selectedEntity.gid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Adding an entity that is already present or removing one that is absent changes nothing, so
     * the list never holds duplicates from row taps.
     */
    private void setEntityChecked(boolean checked, RideLeaderOrdererCarEntity entity) {
        int index = indexOfEntity(entity);
        if (checked) {
            if (index == -1) {
                selectedItems.add(entity);
            }
        } else {
            if (index != -1) {
                selectedItems.remove(index);
            }
        }

        int size = selectedItems.size();
        mTvSelectCount.setText(String.valueOf(size));

        // The all box tracks whether every loaded row is selected.
        boolean allChecked = size > 0
                && size == rideLeaderAdapter.getData().size();
        mCtvAllChecked.setChecked(allChecked);
    }

    private void setTopState(String customerGid, boolean isTop) {
        // Uses customerSetIsTop rather than the company call and sends the inverse of the current
        // flag. A code of 1 reloads the list; other codes and failures show the message as a
        // toast.
        XbcClient.customerSetIsTop(customerGid, isTop ? 0 : 1, new EntityObserver<CustomerSetTopEntity>() {
            @Override
            protected void onGot(
                    final CustomerSetTopEntity customerSetTopEntity, final String msg,
                    final int code) {
                if (code == 1) {
                    onRefresh();
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(final String msg) {
                super.onFailed(msg);
                showToast(msg);
            }
        });
    }

    public class RideLeaderListAdapter extends BaseAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        RideLeaderListAdapter() {
            super(R.layout.ride_leader_list_item);
            // Child clicks arrive here only for the views registered in convert.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final RideLeaderOrdererCarEntity item) {
            super.convert(helper, item);

            if (null == item) {
                return;
            }

            CheckedTextView ctvSelect = helper.getView(R.id.item_ctv_select);
            // The state is recomputed on every bind so recycled rows do not keep an old tick.
            ctvSelect.setChecked(indexOfEntity(item) != -1);
            // Rebinding replaces the listener, so it always acts on the item currently shown.
            ctvSelect.setOnClickListener((view) -> {
                boolean check = !ctvSelect.isChecked();
                ctvSelect.setChecked(check);
                setEntityChecked(check, item);
            });
            helper.setText(R.id.item_tv_name, item.name);
            TextView tvPhone = helper.getView(R.id.item_tv_phone);
            tvPhone.setText(item.phone);
            // The phone text is enabled only when phone_status is 1; invalidate and requestLayout
            // then redraw it with the new state.
            tvPhone.setEnabled(item.phone_status == 1);
            tvPhone.invalidate();
            tvPhone.requestLayout();
            CheckedTextView ctvFocus = helper.getView(R.id.item_ctv_focus);
            ctvFocus.setChecked(item.is_top == 1);

            // The demand text is shown only when it is non-empty and the count is positive, for
            // example "(x)"; otherwise it is cleared so a recycled row does not show stale text.
            if (!TextUtils.isEmpty(item.demand_str) && item.demand_count > 0) {
                String demandInfo = String.format(Locale.getDefault(), "(%s)", item.demand_str);
                helper.setText(R.id.item_tv_demand_info, demandInfo);
            } else {
                helper.setText(R.id.item_tv_demand_info, "");
            }

            LinearLayout layerDaysAgo = helper.getView(R.id.item_ll_days_ago_layer);
            TextView tvDaysAgo = helper.getView(R.id.item_tv_days_ago);
            // The last-visit display is delegated to bindDaysAgo using visit_last_time.
            bindDaysAgo(layerDaysAgo, tvDaysAgo, item.visit_last_time);

            TextView tvDemandCount = helper.getView(R.id.item_tv_demand_count);
            // A zero count and a positive count use different colours.
            if (item.demand_count == 0) {
                tvDemandCount.setTextColor(ContextCompat
                        .getColor(mContext, R.color.customer_demand_count_0));
            } else {
                tvDemandCount.setTextColor(ContextCompat
                        .getColor(mContext, R.color.customer_demand_count_gt_0));
            }
            tvDemandCount.setText(String.format(Locale.getDefault(), "%d单", item.demand_count));

            // A null or empty remark becomes "" so the reused view is cleared.
            String remark = TextUtils.isEmpty(item.remind_remark) ? "" : item.remind_remark;
            helper.setText(R.id.item_ctv_remind, remark);

            // These four views report child clicks to onItemChildClick.
            helper.addOnClickListener(R.id.item_iv_call);
            helper.addOnClickListener(R.id.item_iv_booking);
            helper.addOnClickListener(R.id.item_ctv_remind);
            helper.addOnClickListener(R.id.item_ctv_focus);
        }

        @Override
        public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
            RideLeaderOrdererCarEntity entity = getData().get(position);
            if (null == entity) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_iv_call: {
                    // Opens the detail screen with request code 100, so an OK result refreshes the
                    // list.
                    startActivityForResult(RideLeaderDetailActivity.newIntent(getActivity(), entity.gid), 100);
                    break;
                }
                case R.id.item_iv_booking: {
                    // Starts a booking prefilled with the ride leader's phone, name and company
                    // gid.
                    startOrderAdd(entity.phone, entity.name, entity.company_gid);
                    break;
                }
                case R.id.item_ctv_focus: {
                    // Passes the current state; setTopState sends its inverse.
                    setTopState(entity.gid, entity.is_top == 1);
                    break;
                }
                case R.id.item_ctv_remind: {
                    // The dialog edits the remark for this gid; its callback ignores both
                    // arguments and reloads the list.
                    DialogHelper.showCustomerRemindDialog(getFragmentManager(), entity.gid, entity.remind_remark, (__, ___) -> onRefresh());
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
