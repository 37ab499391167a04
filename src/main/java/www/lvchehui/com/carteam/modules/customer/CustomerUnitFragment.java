/*
 * Shows a paged, keyword-filtered list of customer units and keeps a multi-selection whose gids go
 * to the SMS template picker. loadData fetches a page with the refresh observer and nextPage
 * fetches one with the load-more observer. After a refresh, handleGotData reports the total and
 * syncSelectedItems rebuilds the selection against the adapter's new data. Row checkboxes, the
 * select-all box and the count label all read and write the one selectedItems list, matching
 * entries by gid rather than by object identity. Tapping focus flips the unit's top flag on the
 * server and refreshes on success; an OK result from the detail screen (request code 100) or a
 * CUSTOMER_ADD_EDIT event also refreshes.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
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
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.detail.CustomerUnitDetailActivity;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;

public class CustomerUnitFragment extends BaseCustomerListFragment<CustomerUnitEntity> {

    /**
     * Sent with every list request; it stays null until onSearchTextChanged first sets it.
     */
    private String keyword;

    private CustomerUnitListAdapter unitAdapter;
    /**
     * Selection shared by the rows, the select-all box and the bottom action; after each refresh
     * syncSelectedItems replaces its entries with the adapter's current instances.
     */
    private ArrayList<CustomerUnitEntity> selectedItems = new ArrayList<>();

    public static CustomerUnitFragment newInstance() {
        Bundle args = new Bundle();

        CustomerUnitFragment fragment = new CustomerUnitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getSearchHint() {
        return getString(R.string.customer_unit_search_hint);
    }

    @Override
    protected BaseQuickAdapter<CustomerUnitEntity, BaseViewHolder> createAdapter() {
        // The adapter is kept in unitAdapter because the selection code reads its data; the field
        // stays null until this is called.
        return unitAdapter = new CustomerUnitListAdapter();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // The keyword must be stored before onRefresh so that the request built in loadData
        // carries it.
        this.keyword = text;
        onRefresh();
    }

    @Override
    public String getSelectLabel() {
        return getString(R.string.customer_unit_remind_label);
    }

    @Override
    public boolean hasSortOption() {
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the row's call icon opens CustomerUnitDetailActivity,
        // so returning from there with OK reloads the list.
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
        // Same request as loadData, but the results go to the load-more observer instead of the
        // refresh observer.
        XbcClient.customerUnitList(getPage(), getPageSize(), keyword, getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.customerUnitList(getPage(), getPageSize(), keyword, getRefreshObserver());
    }

    @Override
    public void onBottomActionClicked() {
        // With nothing selected, the SMS flow does not start.
        if (null == selectedItems || selectedItems.isEmpty()) {
            return;
        }

        ArrayList<String> userGidList = new ArrayList<>();
        for (CustomerUnitEntity entity : selectedItems) {
            userGidList.add(entity.gid);
        }
        // requireNonNull throws if the fragment has no context, for example when it is detached.
        startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()),
                CustomerUserType.CUSTOMER_UNIT.getType(), userGidList));
    }

    @Override
    protected void handleLoadMoreData(
            final List<CustomerUnitEntity> list,
            final String msg, final int code) {
        super.handleLoadMoreData(list, msg, code);
        // The selection is not rebuilt on load-more, so the all box stays checked only if every
        // loaded row is selected: with 20 of 20 selected and a second page making 40 rows, 20 !=
        // 40 unchecks it.
        boolean allChecked = selectedItems.size() > 0
                && unitAdapter.getData().size() == selectedItems.size();
        mCtvAllChecked.setChecked(allChecked);
    }

    @Override
    protected void handleGotData(
            final List<CustomerUnitEntity> list,
            final int totalCount,
            final String msg, final int code) {
        super.handleGotData(list, totalCount, msg, code);
        // The total is passed on only when a listener is set.
        if (null != listener) {
            listener.onSizeChanged(2, totalCount);
        }
        syncSelectedItems();
    }

    /**
     * Keeps only the selected gids that still appear in the new data and swaps in the new
     * instances: selected {A, B} with new data [B, C] leaves {B}. If cuList holds one gid twice,
     * both copies are added.
     */
    private void syncSelectedItems() {
        final List<CustomerUnitEntity> cuList = unitAdapter.getData();
        // If either side is empty, the selection can only end up empty.
        if (selectedItems.isEmpty() || cuList.isEmpty()) {
            selectedItems.clear();
        } else {
            final ArrayList<CustomerUnitEntity> newSelectedItems = new ArrayList<>();
            for (CustomerUnitEntity cu : selectedItems) {
                for (CustomerUnitEntity c : cuList) {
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
        // Rows recompute their checkbox from selectedItems, so this redraw drops ticks on items
        // that were removed.
        unitAdapter.notifyDataSetChanged();

        // The all box is checked only when the selection is non-empty and covers every loaded row.
        mCtvAllChecked.setChecked(selectedItems.size() > 0
                && selectedItems.size() == cuList.size());
    }

    @Override
    public void onSelectAllChanged(final boolean checked) {
        super.onSelectAllChanged(checked);

        selectedItems.clear();
        if (checked) {
            // Select-all covers only the rows loaded so far, not the server's full count.
            selectedItems.addAll(unitAdapter.getData());
        }

        int count = selectedItems.size();
        mTvSelectCount.setText(String.valueOf(count));
        unitAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search by gid. It returns -1 for a null entity or one that is not selected.
     */
    private int indexOfEntity(CustomerUnitEntity entity) {
        if (null == entity) {
            return -1;
        }

        for (int i = 0, size = selectedItems.size(); i < size; i++) {
            CustomerUnitEntity selectedEntity = selectedItems.get(i);
            if (TextUtils.equals(entity.gid, selectedEntity.gid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Idempotent: checking an entity that is already selected or unchecking one that is absent
     * changes nothing. The adapter is not notified because the tapped view has already toggled
     * itself.
     */
    private void setEntityChecked(boolean checked, CustomerUnitEntity entity) {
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

        boolean allChecked = size > 0 && size == unitAdapter.getData().size();
        mCtvAllChecked.setChecked(allChecked);
    }

    private void setTopState(String companyGid, boolean isTop) {
        // The flag sent is the inverse of the current state, so each tap toggles it. A code of 1
        // reloads the list to show the new flag; any other code, or a failure, shows the server
        // message as a toast.
        XbcClient.companySetIsTop(companyGid, isTop ? 0 : 1, new EntityObserver<CustomerSetTopEntity>() {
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

    public class CustomerUnitListAdapter extends BaseAdapter<CustomerUnitEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        CustomerUnitListAdapter() {
            super(R.layout.customer_unit_list_item);
            // Child clicks are received here only for views registered with addOnClickListener in
            // convert.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CustomerUnitEntity item) {
            super.convert(helper, item);

            if (null == item) {
                return;
            }

            CheckedTextView ctvSelect = helper.getView(R.id.item_ctv_select);
            // The checked state is taken from selectedItems on every bind, because recycled views
            // still carry the previous row's state.
            ctvSelect.setChecked(indexOfEntity(item) != -1);
            // The listener is replaced on each bind so that it captures this row's item, not the
            // item from an earlier bind.
            ctvSelect.setOnClickListener((view) -> {
                boolean check = !ctvSelect.isChecked();
                ctvSelect.setChecked(check);
                setEntityChecked(check, item);
            });
            helper.setText(R.id.item_tv_name, item.company_name);

            CheckedTextView ctvFocus = helper.getView(R.id.item_ctv_focus);
            ctvFocus.setChecked(item.is_top == 1);

            TextView tvDemandCount = helper.getView(R.id.item_tv_demand_count);
            // A zero demand count gets its own colour; any other value gets the second colour.
            if (item.demand_count == 0) {
                tvDemandCount.setTextColor(ContextCompat
                        .getColor(mContext, R.color.customer_demand_count_0));
            } else {
                tvDemandCount.setTextColor(ContextCompat
                        .getColor(mContext, R.color.customer_demand_count_gt_0));
            }
            // For example, a demand_count of 3 is shown as "3单".
            tvDemandCount.setText(String.format(Locale.getDefault(), "%d单", item.demand_count));

            CustomerUnitEntity.ContactInfoBean contactInfoBean = item.contact_info;
            // With contact info present, the contact label and text are shown; without it, the
            // chat label is shown and the contact text is hidden.
            if (null != contactInfoBean) {
                helper.setText(R.id.item_tv_contact_label, R.string.contact_title);
                helper.setVisible(R.id.item_tv_contact, true);

                String contactName = TextUtils.isEmpty(contactInfoBean.contact_name)
                        ? "" : contactInfoBean.contact_name;
                String contactPhone = TextUtils.isEmpty(contactInfoBean.contact_phone)
                        ? "" : contactInfoBean.contact_phone;
                String info = String.format(Locale.getDefault(), "%s  %s", contactName, contactPhone);
                // trim drops the two-space gap when one part is empty: an empty name and phone
                // "123" give "  123", which is shown as "123".
                helper.setText(R.id.item_tv_contact, info.trim());
            } else {
                helper.setText(R.id.item_tv_contact_label, R.string.chat_title);
                helper.setVisible(R.id.item_tv_contact, false);
            }

            // A null or non-numeric balance throws here and is caught, hiding the balance badge.
            // Only a positive amount shows the badge; "12.5" is shown as "+12.50元".
            try {
                float money = Float.parseFloat(item.cus_remain_money);
                if (money > 0) { // 有余额，需要显示余额信息
                    // The boolean passed to setGone means visible: true shows the badge, false
                    // removes it from the layout.
                    helper.setGone(R.id.item_ctv_balance, true);
                    helper.setText(R.id.item_tv_balance_money,
                            String.format(Locale.getDefault(), "+%.2f元", money));
                } else {
                    helper.setGone(R.id.item_ctv_balance, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.item_ctv_balance, false);
            }

            // Only the call icon and the focus box report child clicks; taps on the select box go
            // to its own listener.
            helper.addOnClickListener(R.id.item_iv_call);
            helper.addOnClickListener(R.id.item_ctv_focus);
        }

        @Override
        public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // The position indexes the adapter's current data list.
            CustomerUnitEntity entity = getData().get(position);
            if (null == entity) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_iv_call: {
                    // The call icon opens the detail screen, not a dialer; a result on request
                    // code 100 triggers a refresh in onActivityResult.
                    startActivityForResult(CustomerUnitDetailActivity.newIntent(Objects.requireNonNull(getContext()), entity.gid), 100);
                    break;
                }
                case R.id.item_ctv_focus: {
                    // The current top state is passed in, and setTopState sends its inverse.
                    setTopState(entity.gid, entity.is_top == 1);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
