/*
 * Shows a paged list of quote fund flow records, each amount shown with a plus sign. It builds on
 * BaseListFragment, which holds the page state and the refresh and load-more observers. loadData
 * and nextPage both call XbcClient.QuoteFundFlowList; they differ in the observer they pass, and
 * nextPage also calls the base method first. The inner adapter labels each FundFlowEntity from
 * source_type, or for order records from chartered_type and use_type. It groups rows under a
 * year-month header and sets a rel_type click handler that builds an order page URL from the
 * record's ids.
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
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

/**
 * 报价资金流水列表
 */
public class QuoteFundFlowsListFragment extends BaseListFragment<FundFlowEntity> {


    /**
     * Log tag for the messages written by gotoOrderDetail.
     */
    private static final String TAG = QuoteFundFlowsListFragment.class.getSimpleName();
    /**
     * Opens the demand page for a record built by UrlBuilder.demandUrl, shown through
     * OrderDetailActivity.newH5Intent. Both ids must be non-empty; if either is null or empty it
     * logs which one and opens nothing.
     */
    private void gotoOrderDetail(String demandGid, String quotedGid) {


        if (TextUtils.isEmpty(demandGid)) {
            LogUtils.logDebug(TAG, "gotoOrderDetail: demandGid 为空");
            return;
        }
        if (TextUtils.isEmpty(quotedGid)) {
            LogUtils.logDebug(TAG, "gotoOrderDetail: quoteGid 为空");
            return;
        }
        String demandUrl = UrlBuilder.demandUrl(demandGid, quotedGid);
        Intent intent = OrderDetailActivity.newH5Intent(getContext(), demandUrl);
        startActivity(intent);
    }

    /**
     * Creates the fragment with an empty arguments Bundle; no values are passed in.
     */
    public static QuoteFundFlowsListFragment newInstance() {
        Bundle args = new Bundle();
        QuoteFundFlowsListFragment fragment = new QuoteFundFlowsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.quote_outputs_is_empty_tip);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base call comes first, so getPage() below returns the page value the base class
        // holds after its own handling.
        super.nextPage();
        // The type filter is sent as the string "2". Paging and first load differ only in the
        // observer passed.
        XbcClient.QuoteFundFlowList(String.valueOf(2), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.QuoteFundFlowList(String.valueOf(2), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<FundFlowEntity, BaseViewHolder> createAdapter() {
        return new FundFlowsAdapter();
    }

    /**
     * Maps use_type codes 1 to 5 to trip-type labels: one way, round trip, single day, multi-day
     * and ride-share. Any other code, including 0, gives "-".
     */
    private String getUseTypeName(int useType) {
        if (useType == 1) {
            return "单程";
        } else if (useType == 2) {
            return "往返";
        } else if (useType == 3) {
            return "单日";
        } else if (useType == 4) {
            return "多日";
        } else if (useType == 5) {
            return "顺风车";
        }
        return "-";
    }

    /**
     * Binds each FundFlowEntity to item_quote_outputs_item_view and registers itself as the
     * child-click listener.
     */
    private class FundFlowsAdapter extends BaseAdapter<FundFlowEntity,BaseViewHolder> implements
            BaseQuickAdapter.OnItemChildClickListener {



        FundFlowsAdapter() {
            super(R.layout.item_quote_outputs_item_view);

            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, FundFlowEntity item) {
            super.convert(helper, item);

            TextView txtDate = helper.getView(R.id.txt_date);

            // Visibility is set on both branches because rows are recycled. The header text and
            // the grouping in isFirstInDate both use formatYearMonth, so a header appears exactly
            // where that string changes from the previous row.
            if (isFirstInDate(helper.getAdapterPosition())){
                txtDate.setVisibility(View.VISIBLE);
                String formatDate = TimeUtils.formatYearMonth(item.add_time);
                txtDate.setText(formatDate);
            }else {
                txtDate.setVisibility(View.GONE);
            }


            // source_type 1 to 3 get fixed labels. Any other value is treated as an order record
            // labelled from chartered_type, and a null or empty chartered_type falls back to the
            // same top-up label as source_type 2.
            int sourceType = item.source_type;
            if (sourceType == 1){
                helper.setText(R.id.txt_flow_type, "质保金转入");
            }else if (sourceType == 2){
                helper.setText(R.id.txt_flow_type, "充值");
            }else if (sourceType == 3){
                helper.setText(R.id.txt_flow_type, "股东计划收益");
            }else {
                if (item.chartered_type != null && !item.chartered_type.equals("")) {
                    // chartered_type and use_type are strings parsed with Integer.valueOf, which
                    // throws NumberFormatException on null or non-numeric text. The label is the
                    // charter kind, the use_type name, then request_order in parentheses. For
                    // example chartered_type "2", use_type "1" and request_order "R9" give
                    // 线路包车单程(R9). A chartered_type outside 1 to 5 sets no label.
                    if (Integer.valueOf(item.chartered_type) == 1) {
                        helper.setText(R.id.txt_flow_type, "实时用车" + getUseTypeName(Integer.valueOf(item.use_type)) + "(" + item.request_order + ")");
                    } else if (Integer.valueOf(item.chartered_type) == 2) {
                        helper.setText(R.id.txt_flow_type, "线路包车" + getUseTypeName(Integer.valueOf(item.use_type)) + "(" + item.request_order + ")");
                    } else if (Integer.valueOf(item.chartered_type) == 3) {
                        helper.setText(R.id.txt_flow_type, "任性包车" + getUseTypeName(Integer.valueOf(item.use_type)) + "(" + item.request_order + ")");
                    } else if (Integer.valueOf(item.chartered_type) == 4) {
                        helper.setText(R.id.txt_flow_type, "线下包车" + getUseTypeName(Integer.valueOf(item.use_type)) + "(" + item.request_order + ")");
                    } else if (Integer.valueOf(item.chartered_type) == 5) {
                        helper.setText(R.id.txt_flow_type, "线下预订" + getUseTypeName(Integer.valueOf(item.use_type)) + "(" + item.request_order + ")");
                    }
                }else {
                    helper.setText(R.id.txt_flow_type, "充值");
                }
            }

            // The time includes seconds, and the amount is motorcade_quotation_money formatted
            // with a leading plus, e.g. "30" from the formatter shows as "+30".
            helper.setText(R.id.txt_flow_time, TimeUtils.formatYearMonthDayTimeSeconds(item.add_time));
            helper.setText(R.id.txt_outputs_money,"+"+ NumberUtils.formatDecimalString(item.motorcade_quotation_money));
            // Each bind sets a new listener that replaces the previous one, so a click always
            // reads the item now bound to this row. chartered_type is compared as a string: "5"
            // opens the finished-order bill URL, while "1", "2" and "3" build a driver-order URL.
            // Any other value, including "4", does nothing.
            helper.getView(R.id.rel_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.chartered_type != null && !item.chartered_type.equals("")) {

                        // A fresh buffer per click; it is only filled in the branches that build a
                        // driver-order URL.
                        StringBuffer httpBuffer = new StringBuffer();
                        if (item.chartered_type.equals("5")) {
                            String demandUrl = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_FINISHED, item.demand_gid);
                            Intent intent = OrderDetailActivity.newH5Intent(getContext(), demandUrl);
                            startActivity(intent);
                        } else if (item.chartered_type.equals("1")) {
                            // Parameters are joined with '&' directly after newOrderDriverUrl,
                            // with no '?' added here. The order status is fixed at 5 and the users
                            // gid comes from the session's leader gid. A null id is appended as
                            // the text "null".
                            String fullUrl = httpBuffer.append(ApiUrls.newOrderDriverUrl)
                                    .append("&uri_quotation_gid=" + item.quotation_gid)
                                    .append("&uri_demand_gid=" + item.demand_gid)
                                    .append("&uri_chartered_type=1")
                                    .append("&uri_order_status=" + 5)
                                    .append("&uri_users_gid=" + UserSession.getLeaderGid())
                                    .append("&uri_demand_other_gid=" + item.demand_other_gid)
                                    .toString();
                            Intent intent = OrderDetailActivity.newH5Intent(getContext(), fullUrl);
                            startActivity(intent);
                        } else if (item.chartered_type.equals("2")) {
                            // Types 2 and 3 send demand_other_gid twice, as demand_other_gid and
                            // as uri_demand_other_gid. Apart from that and the uri_chartered_type
                            // value, they match type 1.
                            String fullUrl = httpBuffer.append(ApiUrls.newOrderDriverUrl)
                                    .append("&demand_other_gid=" + item.demand_other_gid)
                                    .append("&uri_quotation_gid=" + item.quotation_gid)
                                    .append("&uri_demand_gid=" + item.demand_gid)
                                    .append("&uri_chartered_type=2")
                                    .append("&uri_order_status=" + 5)
                                    .append("&uri_users_gid=" + UserSession.getLeaderGid())
                                    .append("&uri_demand_other_gid=" + item.demand_other_gid)
                                    .toString();
                            Intent intent = OrderDetailActivity.newH5Intent(getContext(), fullUrl);
                            startActivity(intent);
                        } else if (item.chartered_type.equals("3")) {
                            String fullUrl = httpBuffer.append(ApiUrls.newOrderDriverUrl)
                                    .append("&demand_other_gid=" + item.demand_other_gid)
                                    .append("&uri_quotation_gid=" + item.quotation_gid)
                                    .append("&uri_demand_gid=" + item.demand_gid)
                                    .append("&uri_chartered_type=3")
                                    .append("&uri_order_status=" + 5)
                                    .append("&uri_users_gid=" + UserSession.getLeaderGid())
                                    .append("&uri_demand_other_gid=" + item.demand_other_gid)
                                    .toString();
                            Intent intent = OrderDetailActivity.newH5Intent(getContext(), fullUrl);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the tapped record from the current data and passes its demand and quotation
            // ids to gotoOrderDetail, which checks both before opening anything.
            FundFlowEntity itemEntity = (FundFlowEntity) getData().get(position);
            switch (view.getId()) {
                case R.id.rel_type:
                    gotoOrderDetail(itemEntity.demand_gid,itemEntity.quotation_gid);
                    break;

            }
        }
        /**
         * Same month grouping as the outputs list: position 0 or below, or a missing neighbour,
         * starts a new group; otherwise the year-month strings of this row and the previous one
         * are compared.
         */
        private boolean isFirstInDate(int position) {
            if (position <= 0) return true;
            FundFlowEntity perItemEntity = getItem(position - 1);
            FundFlowEntity currItemEntity = getItem(position);
            if (perItemEntity == null || currItemEntity == null) return true;
            String perDate = TimeUtils.formatYearMonth(perItemEntity.add_time);
            String currDate = TimeUtils.formatYearMonth(currItemEntity.add_time);
            return !TextUtils.equals(perDate, currDate);
        }
    }





    /**
     * This list handles no events.
     */
    @Override
    protected void onEventGot(EventType event) {

    }

}
