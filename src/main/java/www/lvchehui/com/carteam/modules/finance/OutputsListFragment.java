/*
 * Shows a paged list of outgoing fund records, each amount shown with a minus sign. It builds on
 * BaseListFragment, which holds the page state and the refresh and load-more observers. loadData
 * fetches the current page through XbcClient.outputsList with the refresh observer, and nextPage
 * calls the base method before fetching with the load-more observer. The inner adapter renders
 * each WithdrawItemEntity and shows a year-month header only on the first row of each month. It
 * sends taps on the rel_type child view to openOrderDetail, which opens a bill page only for
 * source_type 4 records.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.WithdrawItemEntity;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

/**
 * 财务-支出
 */
public class OutputsListFragment extends BaseListFragment<WithdrawItemEntity> {

    /**
     * Creates the fragment with an empty arguments Bundle; no values are passed in.
     */
    public static OutputsListFragment newInstance() {
        Bundle args = new Bundle();
        OutputsListFragment fragment = new OutputsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.outputs_is_empty_tip);
    }

    /**
     * Adds nothing to the base refresh; it only delegates.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base call comes first, so getPage() below returns whatever page value the base class
        // holds after its own handling.
        super.nextPage();
        // Paging and first load send the same 2 and page values. They differ only in which
        // observer is passed.
        XbcClient.outputsList(2, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Fetches the page the base class currently holds and hands the result to the refresh
        // observer instead of the load-more one.
        XbcClient.outputsList(2, getPage(), getPageSize(), getRefreshObserver());
    }



    /**
     * Binds each WithdrawItemEntity to item_outputs_item_view and listens for child-view clicks;
     * it reads the fragment's resources and calls the fragment's openOrderDetail.
     */
    private class OutputsAdapter extends BaseAdapter<WithdrawItemEntity,BaseViewHolder> implements
             BaseQuickAdapter.OnItemChildClickListener {


        OutputsAdapter() {
            super(R.layout.item_outputs_item_view);

            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, WithdrawItemEntity item) {
            super.convert(helper, item);

            // A null entry only logs and returns, so the recycled row keeps whatever its views
            // showed when last bound.
            if (item==null){
                LogUtils.logDebug(TAG,"itemEntity = null");
                return;
            }
            TextView txtDate = helper.getView(R.id.txt_date);
            // Visibility is set on both branches because rows are recycled; a header left visible
            // from another position would otherwise appear under the wrong month.
            if (isFirstInDate(helper.getAdapterPosition())){
                txtDate.setVisibility(View.VISIBLE);
                String formatDate = TimeUtils.formatYearMonthString(item.add_time);
                txtDate.setText(formatDate);
            }else {
                txtDate.setVisibility(View.GONE);
            }

            TextView typeText = helper.getView(R.id.txt_outputs_type);
            TextView txtApplyStatus = helper.getView(R.id.txt_apply_status);
            int sourceType = item.source_type;
            // source_type picks the label: 0 is a withdrawal whose destination comes from car_info
            // or apply_type, 1 to 4 get fixed labels, and any other value gets the unknown-type
            // label.
            if (sourceType == 0){
                    // A non-empty car_info is shown after the prefix in place of the apply_type
                    // label.
                    if (item.car_info == null || item.car_info.equals("")) {
                        if (item.apply_type == 1) {//1支付宝；2微信；3银行卡
                            typeText.setText("提现到-支付宝");
                        } else if (item.apply_type == 2) {
                            typeText.setText("提现到-微信");
                        } else if (item.apply_type == 3) {
                            typeText.setText("提现到-银行卡");
                        }

                    } else {
                        typeText.setText("提现到-" + item.car_info);
                    }
                    // The status view is shown for every source_type 0 row; an apply_status other
                    // than 1 or 2 leaves it visible with empty text.
                    txtApplyStatus.setVisibility(View.VISIBLE);
                    //1申请中;2到账
                    if (item.apply_status == 1) {
                        txtApplyStatus.setTextColor(getResources().getColor(R.color.color_f5a623));
                        txtApplyStatus.setText("提现处理中");
                    } else if (item.apply_status == 2) {
                        txtApplyStatus.setTextColor(getResources().getColor(R.color.color_38A5FC));
                        txtApplyStatus.setText("已到账");
                    } else {
                        txtApplyStatus.setText("");
                    }

            }else if (sourceType == 1){
                typeText.setText("自动转入质保金");
                txtApplyStatus.setVisibility(View.GONE);
            }else if (sourceType == 2){
                typeText.setText("车队代收尾款");
                txtApplyStatus.setVisibility(View.GONE);
            }else if (sourceType == 3){
                typeText.setText("退款质保金");
                // Unlike source_type 0, a refund row hides the status view when apply_status is
                // neither 1 nor 2 instead of showing it empty.
                if (item.apply_status == 1){
                    txtApplyStatus.setVisibility(View.VISIBLE);
                    txtApplyStatus.setTextColor(getResources().getColor(R.color.color_f5a623));
                    txtApplyStatus.setText("提现处理中");
                }else if (item.apply_status == 2){
                    txtApplyStatus.setVisibility(View.VISIBLE);
                    txtApplyStatus.setTextColor(getResources().getColor(R.color.color_38A5FC));
                    txtApplyStatus.setText("已到账");
                }else {
                    txtApplyStatus.setVisibility(View.GONE);
                }
            }else if (sourceType == 4){
                txtApplyStatus.setVisibility(View.GONE);
                String quoteTypeName;
                // request_order is added in parentheses only when it is non-null and non-empty;
                // for example "A1" gives the fixed label followed by (A1).
                if (item.request_order !=null && !item.request_order.equals("")) {
                     quoteTypeName = "车队代收尾款(" + item.request_order + ")";
                } else {
                     quoteTypeName = "车队代收尾款";
                }
                typeText.setText(quoteTypeName);
            } else {

                typeText.setText("未知支出类型");
                txtApplyStatus.setVisibility(View.GONE);
            }
            // Every non-null row reaches these lines, so time, amount and the click target are
            // bound whatever the source_type. The amount is formatDecimalString's result with a
            // leading minus, e.g. "12.5" shows as "-12.5".
            helper.setText(R.id.txt_date_detail,TimeUtils.formatMonthDayTimeString(item.add_time));
            helper.setText(R.id.txt_amount,"-"+ NumberUtils.formatDecimalString(item.money));
            // Registers rel_type with the adapter so its taps reach onItemChildClick.
            helper.addOnClickListener(R.id.rel_type);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the tapped entry from the current data by the position the adapter passes; a
            // null entry is logged and ignored.
            WithdrawItemEntity itemEntity = (WithdrawItemEntity) getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity = null");
                return;
            }
            switch (view.getId()) {
                case R.id.rel_type:
                    openOrderDetail(itemEntity);
                    break;
                default:
                    break;
            }
        }
        /**
         * Compares the year-month string of this row with the previous one. Position 0 or below,
         * or a missing neighbour, counts as the start of a new month. Two rows in the same month
         * give equal strings, so the second hides its header.
         */
        private boolean isFirstInDate(int position) {
            if (position <= 0) return true;
            WithdrawItemEntity perItemEntity = getItem(position - 1);
            WithdrawItemEntity currItemEntity = getItem(position);
            if (perItemEntity == null || currItemEntity == null) return true;
            String perDate = TimeUtils.formatYearMonthString(perItemEntity.add_time);
            String currDate = TimeUtils.formatYearMonthString(currItemEntity.add_time);
            return !TextUtils.equals(perDate, currDate);
        }

    }

    @Override
    protected BaseAdapter<WithdrawItemEntity, BaseViewHolder> createAdapter() {
        return new OutputsAdapter();
    }



    /**
     * Only source_type 4 rows open a page: the bill URL for the record's demand_gid with
     * ORDER_FINISHED, shown through OrderDetailActivity.newH5Intent. Taps on other rows do
     * nothing.
     */
    private void openOrderDetail(WithdrawItemEntity item) {
        if (item.source_type == 4) {
            String httpUrl = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_FINISHED, item.demand_gid);
            Intent intent = OrderDetailActivity.newH5Intent(getContext(), httpUrl);
            startActivity(intent);
        }
    }
    /**
     * This list handles no events.
     */
    @Override
    protected void onEventGot(EventType event) {

    }


}
