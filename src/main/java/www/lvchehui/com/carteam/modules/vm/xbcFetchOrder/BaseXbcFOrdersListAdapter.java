/*
 * Renders each quote row of an order list and turns a tap on the row's main layout into a jump to
 * the matching detail screen. convert reads the quote's Demand to fill the label, title, charter
 * header, city/model/headcount and trip-time texts, then registers llyt_main as a child click
 * target. Such clicks reach onItemChildClick because the constructor installs the adapter as its
 * own child-click listener. The quote status given at construction is shared by every row and
 * picks the stage number or status passed into each detail URL, and the constructor's context
 * starts every detail activity.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class BaseXbcFOrdersListAdapter
    extends BaseAdapter<XbcFOrderQuoteItemEntity, BaseViewHolder>
    implements BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Only used to build intents and start the detail activities; rows never use a view's own
   * context.
   */
  private Context context;
  private QuoteStatusType quoteStatus;

  /**
   * Package-private. The layout id goes straight to the base adapter, and registering this as the
   * child-click listener here is what lets the llyt_main clicks set up in convert reach
   * onItemChildClick.
   */
  BaseXbcFOrdersListAdapter(Context context, QuoteStatusType quoteStatusType, int layoutResId) {
    super(layoutResId);
    this.context = context;
    this.quoteStatus = quoteStatusType;

    setOnItemChildClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, XbcFOrderQuoteItemEntity item) {
    super.convert(helper, item);
    // Rows with no item or no Demand keep whatever the base convert set, and none of the texts
    // below are written.
    if (item == null) {
      return;
    }
    XbcFOrderItemDemandEntity demand = item.Demand;
    if (demand == null) {
      return;
    }
    UseType useType = UseType.getTypeByCode(demand.use_type);
    QuoteType quoteType = OrderDisplayHelper.quoteTypeOfQuote(item);
    CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(item);

    // 订单标签
    helper.setText(R.id.list_item_order_tv_label, useType.getDes());

    // Title choice: when the quote type code is 1, demand_type "3" and "4" each get their own
    // fixed title. In every other case, including any quote type other than 1, the quote type's
    // own description is shown.
    if (quoteType.getType() == 1) {
      if (item.Demand.demand_type.equals("3")) {
        helper.setText(R.id.list_item_order_tv_title, "报价托管");
      } else if (item.Demand.demand_type.equals("4")) {
        helper.setText(R.id.list_item_order_tv_title, "聚优惠");

      } else {
        helper.setText(R.id.list_item_order_tv_title, quoteType.getDes());
      }
    } else {
      helper.setText(R.id.list_item_order_tv_title, quoteType.getDes());
    }

    // The header text depends on the demand type, the charter type and the demand's request_order
    // together.
    String type = OrderDisplayHelper.charterHeaderLabel(demand.demand_type, charteredType, demand.request_order);
    helper.setText(R.id.list_item_order_tv_apply_status, type);

    // 用车城市、车型、人数
    String carCity =
        OrderDisplayHelper.demandCountText(demand.request_start_city_name, demand.car_model,
            demand.pepole_num);
    helper.setText(R.id.list_item_order_tv_car_city, carCity);

    // 用车时间
    String useTime = OrderDisplayHelper.demandTripSummary(demand);
    helper.setText(R.id.list_item_order_tv_use_time, useTime);

    // Without this registration, a tap on the row never reaches onItemChildClick.
    helper.addOnClickListener(R.id.llyt_main);
  }

  public QuoteStatusType getQuoteStatus() {
    return quoteStatus;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    XbcFOrderQuoteItemEntity item = getData().get(position);
    if (item == null) {
      return;
    }
    if (item.Demand == null) {
      return;
    }
    CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(item);
    int id = view.getId();
    // Routing follows the same demand_type split as the title. "3" opens the price detail with an
    // auto-order bill URL, and "4" opens it with a promotion bill URL. Any other type opens the
    // offline order detail by demand gid when the charter type is OFFLINE, and the driver bill
    // page otherwise.
    if (id == R.id.llyt_main) {
      // 跳转订单报价详情，显示带账单详情
      if (item.Demand.demand_type.equals("3")) {
        gotoPriceDetail(getQuoteStatus(), item);

      } else if (item.Demand.demand_type.equals("4")) {
        gotoPriceDetailOfDemand(getQuoteStatus(), item);
      } else {

        if (charteredType == CharteredType.OFFLINE) {
          gotoOrderDetailByGid(getQuoteStatus(), item.demand_gid);
        } else {
          gotoOrderDetail(getQuoteStatus(), item);
        }
      }
    }
  }

  private void gotoOrderDetail(QuoteStatusType status, XbcFOrderQuoteItemEntity item) {
    XbcFOrderItemDemandEntity demandEntity = item.Demand;
    if (demandEntity == null) {
      LogUtils.logDebug(TAG, "gotoOrderDetail: demandEntity = null");
      return;
    }
    int chartered_type = demandEntity.chartered_type;
    String gid = item.demand_gid;
    String quoteGid = item.quotation_gid;
    String other_price_gid = demandEntity.demand_other_gid;

    String url = "";
    // Each status maps to a stage number for UrlBuilder: QUOTE_UN_BOOK 2, QUOTE_BOOKED 3,
    // QUOTE_DRIVING 4, QUOTE_FINISHED 5. A status outside these four leaves url as the empty
    // string, and the activity is still started with it.
    switch (status) {

      case QUOTE_UN_BOOK:
        // Only this variant also passes the demand's chartered_type into the URL.
        url = UrlBuilder.driverBillUrl(gid, 2, quoteGid, chartered_type);
        break;
      case QUOTE_BOOKED:
        url = UrlBuilder.driverBillUrl(gid, 3, quoteGid, chartered_type);
        break;
      case QUOTE_DRIVING:
        url = UrlBuilder.driverBillUrl(gid, 4, quoteGid, chartered_type);
        break;
      case QUOTE_FINISHED:
        url = UrlBuilder.driverBillUrl(gid, 5, quoteGid, chartered_type);
        break;
    }
    Intent intent = XbcFOrderDetailActivity.createIntent(getAdapterContext(), url);
    getAdapterContext().startActivity(intent);
  }

  private void gotoPriceDetail(QuoteStatusType status, XbcFOrderQuoteItemEntity item) {
    if (item.Demand == null) {
      LogUtils.logDebug(TAG, "gotoOrderDetail: demandEntity = null");
      return;
    }
    String gid = item.demand_gid;
    String quoteGid = item.quotation_gid;
    String quote_other_gid = item.quotation_other_gid;

    String url = "";
    // Same status-to-stage mapping as gotoOrderDetail, but the URL comes from
    // autoOrderBillDriverUrl and carries no charter type.
    switch (status) {

      case QUOTE_UN_BOOK:
        url = UrlBuilder.autoOrderBillDriverUrl(gid, 2, quoteGid);
        break;
      case QUOTE_BOOKED:
        url = UrlBuilder.autoOrderBillDriverUrl(gid, 3, quoteGid);
        break;
      case QUOTE_DRIVING:
        url = UrlBuilder.autoOrderBillDriverUrl(gid, 4, quoteGid);
        break;
      case QUOTE_FINISHED:
        url = UrlBuilder.autoOrderBillDriverUrl(gid, 5, quoteGid);
        break;
    }
    // Besides the URL, the price-detail screen gets the demand gid and quotation_other_gid as
    // separate values.
    Intent intent = XbcFOrderPriceDetailActivity.newIntent(getAdapterContext(), url,gid,quote_other_gid);
    getAdapterContext().startActivity(intent);
  }

  public Context getAdapterContext() {
    return context;
  }

  /**
   * 通线下订单记录的Gid，跳转到订单详情界面
   *
   * @param status 订单 进行 状态
   * @param gid 要查看的订单的gid
   */
  private void gotoOrderDetailByGid(QuoteStatusType status, String gid) {
    // Here the status itself goes to UrlBuilder instead of being mapped to a stage number in this
    // class. The offline intent is opened with its flag set to true.
    String url = UrlBuilder.quoteOrderBillUrl(status, gid);
    Intent intent = OrderDetailActivity.newOfflineIntent(getAdapterContext(), url, true);
    getAdapterContext().startActivity(intent);
  }

  private void gotoPriceDetailOfDemand(QuoteStatusType status, XbcFOrderQuoteItemEntity item) {
    if (item.Demand == null) {
      LogUtils.logDebug(TAG, "gotoOrderDetail: demandEntity = null");
      return;
    }
    String gid = item.demand_gid;
    String quoteGid = item.quotation_gid;
    String quote_other_gid = item.quotation_other_gid;

    String url = "";
    // Mapping is the same as in gotoPriceDetail; only the URL builder differs
    // (promotionOrderBillDriverUrl).
    switch (status) {

      case QUOTE_UN_BOOK:
        url = UrlBuilder.promotionOrderBillDriverUrl(gid, 2, quoteGid);
        break;
      case QUOTE_BOOKED:
        url = UrlBuilder.promotionOrderBillDriverUrl(gid, 3, quoteGid);
        break;
      case QUOTE_DRIVING:
        url = UrlBuilder.promotionOrderBillDriverUrl(gid, 4, quoteGid);
        break;
      case QUOTE_FINISHED:
        url = UrlBuilder.promotionOrderBillDriverUrl(gid, 5, quoteGid);
        break;
    }
    Intent intent = XbcFOrderPriceDetailActivity.newIntent(getAdapterContext(), url,gid,quote_other_gid);
    getAdapterContext().startActivity(intent);
  }
}
