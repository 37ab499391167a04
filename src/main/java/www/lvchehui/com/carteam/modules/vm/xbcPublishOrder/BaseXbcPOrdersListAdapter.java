/*
 * Binds published-order items into list rows and sends taps on a row's child views to a detail
 * screen, a quote list or a web page. convert fills the row's text from the item and registers the
 * child views whose clicks should be reported. The constructor registers the adapter as its own
 * child-click listener, so those clicks reach onItemChildClick. That method picks a destination
 * from the fixed category and the item's request status, and every screen is started from the
 * context given at construction.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.DemandItemQuoteEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class BaseXbcPOrdersListAdapter extends BaseAdapter<XbcPOrderItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Context used to start every destination activity; it is held for as long as the adapter
     * lives.
     */
    private Context context;
    /**
     * Fixed at construction; it decides which branch onItemChildClick takes and is forwarded to
     * the detail screen.
     */
    private RequestCategoryType category;

    BaseXbcPOrdersListAdapter(Context context, RequestCategoryType category, int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.category = category;
        // Without this registration, the child clicks added in convert would not reach
        // onItemChildClick.
        setOnItemChildClickListener(this);
    }

    private RequestCategoryType getCategory() {
        return category;
    }

    @Override
    protected void convert(BaseViewHolder helper, XbcPOrderItemEntity item) {
        // The base binding runs first. For a null item the method returns before any row text is
        // set, so the row's text views are left untouched.
        super.convert(helper, item);
        if (item == null) {
            return;
        }
        // The numeric use_type and quotation_type codes are mapped through their enums to display
        // descriptions.
        helper.setText(R.id.tv_car_type, UseType.getTypeByCode(item.use_type).getDes());
        /*报价类型*/
        helper.setText(R.id.tv_pai, QuoteType.getTypeByCode(item.quotation_type).getDes());
        // Every row passes a null first argument and the PEER charter type, so only the request
        // order number varies between headers.
        String chartered = OrderDisplayHelper.charterHeaderLabel(null, CharteredType.PEER, item.request_order);
        helper.setText(R.id.tv_type, chartered);

        // Start city, car model and passenger count are merged into the one seat line.
        String seatEtc = OrderDisplayHelper.demandCountText(item.request_start_city_name, item.car_model, item.pepole_num);
        helper.setText(R.id.tv_seat_etc, seatEtc);

        /*开始时间*/
        String start = TimeUtils.formatYearMonthDayTime(item.begin_time);
        // Begin and end times are formatted the same way, as year, month, day and time.
        helper.setText(R.id.tv_start_time, start);
        /*结束时间*/
        String end = TimeUtils.formatYearMonthDayTime(item.end_time);
        helper.setText(R.id.tv_end_time, end);

        /*查看详情*/
        helper.addOnClickListener(R.id.tv_look_detail);
        /*操作按钮*/
        helper.addOnClickListener(R.id.btn_action);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes straight into the adapter's data list.
        XbcPOrderItemEntity item = getData().get(position);
        if (item == null) {
            return;
        }
        String demandGid = item.demand_gid;
        int quotedCount = item.QuotationedCount;
        String quoteGid = item.quotation_gid;
        switch (view.getId()) {
            case R.id.btn_action:
            case R.id.tv_quoted_count:
                // For UNBOOKED lists, a demand with no gid or no quotes opens the detail screen;
                // otherwise the quote list opens. For example, a QuotationedCount of 3 with a
                // demand gid opens the quotes, while 0 opens the detail.
                if (getCategory() == RequestCategoryType.UNBOOKED) {
                    if (TextUtils.isEmpty(demandGid) || item.QuotationedCount <= 0) {
                        startDetailActivity(getCategory(), demandGid, item.request_end_time, quotedCount, quoteGid);
                    } else {
                        startQuotesActivity(item.demand_gid, item.request_end_time);
                    }
                } else {
                    // For other categories, these four statuses open the detail screen. Any other
                    // status opens the web quotation page, passing the quotation owner's gid, or
                    // null when the item has no quotation.
                    RequestStatusType status = RequestStatusType.getTypeByCode(item.request_status);
                    if (status == RequestStatusType.WAIT_BOOK_OVERTIME || status == RequestStatusType.CHECKING || status == RequestStatusType.CHECK_FAILED || status == RequestStatusType.CHECKED_PASSENGER_CANCEL) {
                        LogUtils.logDebug(TAG, "乘客未预定");
                        startDetailActivity(getCategory(), demandGid, item.request_end_time, quotedCount, quoteGid);
                    } else {
                        DemandItemQuoteEntity quotation = item.quotation;
                        openH5Page(demandGid, getCategory(), quoteGid, quotation == null ? null : quotation.belong_users_gid);
                    }
                }
                break;
            // Look-detail always opens the detail screen, whatever the category or status.
            case R.id.tv_look_detail:
                startDetailActivity(getCategory(), demandGid, item.request_end_time, quotedCount, quoteGid);
                break;
        }
    }

    public Context getHostContext() {
        return context;
    }

    /**
     * Category, ids, request end time and quote count are all carried into the detail intent.
     */
    private void startDetailActivity(RequestCategoryType category, String demandGid, long requestEndTime, int quotedCount, String quoteGid) {
        getHostContext().startActivity(XbcPOrderDetailActivity.createIntentWithDetails(getHostContext(), category, demandGid, requestEndTime, quotedCount, quoteGid));
    }

    private void startQuotesActivity(String demandGid, long requestEndTime) {
        // Sets the session marker before opening the quote list. The payment result screens' back
        // handling just finishes when this marker is non-empty.
        UserSession.setFromWhereQuote("From_pai");
        getHostContext().startActivity(XbcPOrderQuotesListActivity.createIntent(getHostContext(), demandGid, requestEndTime));
    }

    private void openH5Page(String demandGid, RequestCategoryType categoryType, String quoteGid, String belongUsersGid) {
        // The URL is built from the owner gid, demand gid and quote gid, and the page title comes
        // from a string resource.
        String url = UrlBuilder.usersDemandQuotationUrl(belongUsersGid, demandGid, quoteGid);
        getHostContext().startActivity(H5PageActivity.newIntent(getHostContext(), url, getHostContext().getString(R.string.tv_order_detail)));
    }

}
