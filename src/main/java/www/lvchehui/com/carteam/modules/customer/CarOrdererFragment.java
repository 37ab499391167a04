/*
 * Shows a paged, searchable and sortable list of car-orderer customers, lets the user tick rows,
 * and passes the ticked rows' gids to the SMS template picker. loadData and nextPage send the same
 * list query with the current keyword and sort fields, and results arrive through handleGotData or
 * handleLoadMoreData. The selection lives in selectedEntities and is matched by gid. Every change
 * to it rewrites the count label and the select-all box. Search, sort, pin changes, remark edits,
 * an OK result from the detail page and customer add/edit events each start over through
 * onRefresh. The inner adapter binds each row and sends child clicks back into the fragment.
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
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.detail.OrdererCarDetailActivity;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;

/**
 * 订车人
 */

public class CarOrdererFragment extends BaseCustomerListFragment<RideLeaderOrdererCarEntity> {
    /**
     * Same object that createAdapter returns, kept with its own type so getData and
     * notifyDataSetChanged can be called on it; null until createAdapter has run.
     */
    private CarOrdererListAdapter listAdapter;
    //已选条目
    private ArrayList<RideLeaderOrdererCarEntity> selectedEntities = new ArrayList<>();
    //搜索文本
    private String searchKeyword;
    //排序
    private String orderSort, visitSort;

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static CarOrdererFragment newInstance() {
        Bundle args = new Bundle();
        CarOrdererFragment fragment = new CarOrdererFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After a refresh, keeps only the selected entries whose gid still appears in the new data and
     * stores the new objects in place of the old ones. Example: selection {A,B} and new data {B,C}
     * gives selection {B(new)}, the label shows 1, and select-all stays off because 1 != 2. If one
     * gid occurs twice in the data, both matches are added.
     */
    private void syncSelectedItems() {
        //筛选掉不存在的条目
        List<RideLeaderOrdererCarEntity> entities = listAdapter.getData();

        // An empty selection or an empty list leaves nothing to match, so the selection is
        // cleared.
        if (selectedEntities.isEmpty() || entities.isEmpty()) {
            selectedEntities.clear();
        } else {
            List<RideLeaderOrdererCarEntity> selected = new ArrayList<>();
            for (RideLeaderOrdererCarEntity entity : selectedEntities) {
                for (RideLeaderOrdererCarEntity original : entities) {
                    if (TextUtils.equals(entity.gid, original.gid)) {
                        selected.add(original);
                    }
                }
            }
            selectedEntities.clear();
            selectedEntities.addAll(selected);
        }
        int size = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(size));
        listAdapter.notifyDataSetChanged();
        // With no data both sizes are 0, and the size > 0 test keeps select-all unchecked.
        mCtvAllChecked.setChecked(selectedEntities.size() > 0 && selectedEntities.size() == entities.size());
    }

    @Override
    public String getSearchHint() {
        return getString(R.string.hint_orderer_car_search);
    }

    @Override
    protected BaseQuickAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> createAdapter() {
        listAdapter = new CarOrdererListAdapter();
        return listAdapter;
    }

    @Override
    public void onSearchTextChanged(String value) {
        // Stored so the next loadData or nextPage query includes it; onRefresh then reloads from
        // the start.
        searchKeyword = value;
        onRefresh();
    }

    @Override
    public String getSelectLabel() {
        return getString(R.string.label_order);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the detail page is opened from a row click.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            onRefresh();
        }
    }

    @Override
    protected void onEventGot(EventType type) {
        if (EventType.CUSTOMER_ADD_EDIT == type) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base nextPage runs before getPage is read, so the query uses whatever page value it
        // leaves.
        super.nextPage();
        XbcClient.rideLeaderOrdererCarList(getPage(), getPageSize(), CustomerUserType.CAR_ORDERER.getType(), searchKeyword,
                orderSort, visitSort, getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Same query as nextPage but with the refresh observer, so results arrive as a fresh list
        // and not as an appended page.
        XbcClient.rideLeaderOrdererCarList(getPage(), getPageSize(), CustomerUserType.CAR_ORDERER.getType(), searchKeyword,
                orderSort, visitSort, getRefreshObserver());
    }

    @Override
    public void onBottomActionClicked() {
        //下一步 选择过群发短信模板
        if (selectedEntities != null && !selectedEntities.isEmpty()) {
            // Collects gids in selection order. When nothing is selected no screen opens.
            // requireNonNull throws if the fragment has no context.
            ArrayList<String> orderers = new ArrayList<>();
            for (RideLeaderOrdererCarEntity entity : selectedEntities) {
                orderers.add(entity.gid);
            }
            startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()),
                    CustomerUserType.CAR_ORDERER.getType(), orderers));
        }
    }

    @Override
    public boolean hasSortOption() {
        return true;
    }

    @Override
    public void onSortTypeSelected(CustomerSortType type) {
        // Only one sort field is sent at a time: "2" for order count or "1" for visit time. Any
        // other type clears both. The strings go into the request unchanged.
        switch (type) {
            case ORDER_NUMBER_FROM_HIGH_TO_LOW:
                orderSort = "2";
                visitSort = null;
                break;
            case RETURN_VISIT_TIME_FROM_NEAR_TO_FAR:
                orderSort = null;
                visitSort = "1";
                break;
            default:
                orderSort = null;
                visitSort = null;
                break;
        }
        onRefresh();
    }

    @Override
    protected void handleGotData(List<RideLeaderOrdererCarEntity> entities, int totalNumber, String message, int code) {
        super.handleGotData(entities, totalNumber, message, code);
        // Reports the server's total count for tab position 0, which is this fragment's place in
        // the home pager.
        if (listener != null) {
            listener.onSizeChanged(0, totalNumber);
        }
        // Runs after the base has replaced the data, so the selection is checked against the new
        // rows.
        syncSelectedItems();
    }

    @Override
    protected void handleLoadMoreData(List<RideLeaderOrdererCarEntity> entities, String message, int code) {
        super.handleLoadMoreData(entities, message, code);
        // The selection is kept across pages, but select-all is checked again because the list has
        // grown. Example: 20 of 20 selected, then 20 more load, so 20 != 40 and the box clears.
        mCtvAllChecked.setChecked(selectedEntities.size() > 0 && listAdapter.getData().size() == selectedEntities.size());
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        // Select-all copies only the rows loaded so far, not every row counted by totalNumber.
        super.onSelectAllChanged(selectAll);
        selectedEntities.clear();
        if (selectAll) {
            selectedEntities.addAll(listAdapter.getData());
        }
        int size = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(size));
        listAdapter.notifyDataSetChanged();
    }

    //查询是否已经选择的索引
    private int indexOfSelected(RideLeaderOrdererCarEntity entity) {
        // Linear scan by gid; a null entity is never found. TextUtils.equals treats two null gids
        // as equal.
        if (entity == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < selectedEntities.size(); i++) {
            RideLeaderOrdererCarEntity selected = selectedEntities.get(i);
            if (TextUtils.equals(entity.gid, selected.gid)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Adds the entity only when its gid is absent and removes it only when present, so the list
     * never holds duplicate gids.
     */
    private void updateSelection(boolean statusChecked, RideLeaderOrdererCarEntity entity) {
        int index = indexOfSelected(entity);
        if (statusChecked) {
            if (index == -1) {
                selectedEntities.add(entity);
            }
        } else {
            if (index != -1) {
                selectedEntities.remove(index);
            }
        }
        int size = selectedEntities.size();
        //设置选择的条目数量
        mTvSelectCount.setText(String.valueOf(size));
        //设置全选状态
        mCtvAllChecked.setChecked(size > 0 && size == listAdapter.getData().size());
    }

    /**
     * Sends the opposite of the current pin state: a pinned row sends 0 and an unpinned row sends
     * 1. Response code 1 reloads the list. Any other code or a failure shows the message.
     */
    private void setCustomerTop(String gid, boolean isTop) {
        int top = 1;
        if (isTop) {
            top = 0;
        }
        XbcClient.customerSetIsTop(gid, top, new EntityObserver<CustomerSetTopEntity>() {
            @Override
            protected void onGot(CustomerSetTopEntity entity, String msg, int code) {
                if (code == 1) {
                    CarOrdererFragment.this.onRefresh();
                } else {
                    CarOrdererFragment.this.showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                CarOrdererFragment.this.showToast(msg);
            }
        });
    }

    /**
     * Binds item_list_orderer_car rows and handles their child clicks itself.
     */
    public class CarOrdererListAdapter extends BaseAdapter<RideLeaderOrdererCarEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        CarOrdererListAdapter() {
            super(R.layout.item_list_orderer_car);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RideLeaderOrdererCarEntity item) {
            super.convert(helper, item);
            if (item == null) {
                return;
            }
            CheckedTextView ctvSelect = helper.getView(R.id.tv_select);
            // The check state comes from the selection list, not from the recycled view, so rows
            // show the right state after scrolling or a notify.
            ctvSelect.setChecked(indexOfSelected(item) != -1);
            ctvSelect.setOnClickListener(v -> {
                //触发点击事件的时候 先改变状态
                ctvSelect.setChecked(!ctvSelect.isChecked());
                updateSelection(ctvSelect.isChecked(), item);
            });
            //姓名
            helper.setText(R.id.tv_name, item.name);
            //客户类别
            TextView tvType = helper.getView(R.id.tv_customer_type);
            // Three customer types get their own label, color and background; any other type hides
            // the badge.
            if (item.type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(CarOrdererFragment.this.getString(R.string.label_temporary_customer));
                tvType.setTextColor(ContextCompat.getColor(Objects.requireNonNull(CarOrdererFragment.this.getContext()), R.color.colorType1FontColor));
                tvType.setBackgroundResource(R.drawable.background_text_customer_type_1);
            } else if (item.type == CustomerType.COLLECTIVE_UNIT.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(CarOrdererFragment.this.getString(R.string.label_collective_unit));
                tvType.setTextColor(ContextCompat.getColor(Objects.requireNonNull(CarOrdererFragment.this.getContext()), R.color.colorType3FontColor));
                tvType.setBackgroundResource(R.drawable.background_text_customer_type_3);
            } else if (item.type == CustomerType.OUTER_MOTORCADE.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(mContext.getString(R.string.label_outer_motorcade));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorType2FontColor));
                tvType.setBackgroundResource(R.drawable.background_text_customer_type_2);
            } else {
                tvType.setVisibility(View.GONE);
            }
            //手机号
            TextView tvPhone = helper.getView(R.id.tv_phone);
            tvPhone.setText(item.phone);
            // The phone text is enabled only when phone_status is 1.
            tvPhone.setEnabled(item.phone_status == 1);
            tvPhone.invalidate();
            tvPhone.requestLayout();
            //置顶
            CheckedTextView ctvTopStatus = helper.getView(R.id.tv_top);
            ctvTopStatus.setChecked(item.is_top == 1);
            //单位名称
            LinearLayout llCompanyName = helper.getView(R.id.ll_company_name);
            if (!TextUtils.isEmpty(item.company_name)) {
                llCompanyName.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_company_name, item.company_name);
            } else {
                llCompanyName.setVisibility(View.GONE);
            }
            //订单汇总
            if (!TextUtils.isEmpty(item.demand_str) && item.demand_count > 0) {
                // The summary shows "(text)" only when there is text and at least one order;
                // otherwise it is blanked so a reused row doesn't keep old text.
                helper.setText(R.id.tv_orderer_order_summary, String.format(Locale.getDefault(), "(%s)", item.demand_str));
            } else {
                helper.setText(R.id.tv_orderer_order_summary, "");
            }
            //最后回访时间
            LinearLayout llVisitTimePrefix = helper.getView(R.id.ll_last_visit_time_prefix);
            TextView tvLastVisitTime = helper.getView(R.id.tv_last_visit_time);
            bindDaysAgo(llVisitTimePrefix, tvLastVisitTime, item.visit_last_time);
            //订单数
            TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
            // Rows with zero orders use the divider color to mute the count.
            if (item.demand_count == 0) {
                tvOrderNumber.setTextColor(ContextCompat.getColor(mContext, R.color.dividerColor));
            } else {
                tvOrderNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorSubFontColor));
            }
            tvOrderNumber.setText(String.format(Locale.getDefault(), "%d单", item.demand_count));
            //备注
            helper.setText(R.id.tv_remark, !TextUtils.isEmpty(item.remind_remark) ? item.remind_remark : "");

            //点击事件
            helper.addOnClickListener(R.id.convert_view);
            // Child ids registered here are the ones that reach onItemChildClick below.
            helper.addOnClickListener(R.id.tv_add_order);
            helper.addOnClickListener(R.id.tv_remark);
            helper.addOnClickListener(R.id.tv_top);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RideLeaderOrdererCarEntity entity = getData().get(position);
            if (entity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_top:
                    //置顶
                    setCustomerTop(entity.gid, entity.is_top == 1);
                    break;
                case R.id.tv_add_order:
                    //添加订单
                    startOrderAdd(entity.phone, entity.name, entity.company_gid);
                    break;
                // Opened for a result with code 100 so that onActivityResult reloads on RESULT_OK.
                case R.id.convert_view:
                    //详情页
                    CarOrdererFragment.this.startActivityForResult(OrdererCarDetailActivity.newIntent(Objects.requireNonNull(CarOrdererFragment.this.getContext()), entity.gid, entity.company_gid),
                            100);
                    break;
                // The dialog callback reloads the list whatever refreshRequired says.
                case R.id.tv_remark:
                    //客户备注
                    DialogHelper.showCustomerRemindDialog(getFragmentManager(), entity.gid, entity.remind_remark,
                            (refreshRequired, remark) -> CarOrdererFragment.this.onRefresh());
                    break;
            }
        }
    }
}
