/*
 * Shows the motorcade's finished quotes as a paged list and sends taps to assessment or
 * order-detail screens. loadData and nextPage both request the QUOTE_FINISHED list from XbcClient
 * with the base fragment's current page and page size, delivering to the refresh or load-more
 * observer. An EVA_ADD event triggers a refresh, so a newly added assessment changes the row's
 * button. The inner adapter fills each row from the item's demand, offline demand, assessment,
 * cancellation and money data. Its child-click handler chooses the screen to open from the same
 * assessment count and chartered type.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.AssessEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class OrdersFinishedListFragment extends BaseListFragment<RealTimeUnBookItemEntity> {

   private static final String LOG_TAG = OrdersFinishedListFragment.class.getSimpleName();

   /**
    * Reached only when the row's assessment count parses to 0. It passes the order gid together
    * with the assess_gid taken from the row's AssessEntity.
    */
   private void startAddAssess(String order_gid, String assess_gid) {
      LogUtils.logDebug(LOG_TAG, "添加评价" + assess_gid);
      startActivity(AssessAddFromMotorcadeActivity.createIntent(getContext(), order_gid, assess_gid));
   }

   /**
    * Used for rows whose item-level chartered type is 5. The bill URL is always built with
    * ORDER_FINISHED status.
    */
   private void openOrderDetail(String demand_gid) {
      String h5Url = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_FINISHED, demand_gid);
      startActivity(OrderDetailActivity.newH5Intent(getContext(), h5Url));
   }

   /**
    * Only the order gid is passed; the second argument is null, unlike the add-assessment path,
    * which also passes an assessment gid.
    */
   private void openAssessDetail(String order_gid) {
      LogUtils.logDebug(LOG_TAG, "查看评价" + order_gid);
      startActivity(AssessDetailFromMotorcadeActivity.createIntent(getContext(), order_gid, null));
   }

   /**
    * The arguments bundle is empty, so every instance behaves the same and gets its data from
    * loadData.
    */
   public static OrdersFinishedListFragment newInstance() {
      Bundle args = new Bundle();
      OrdersFinishedListFragment fragment = new OrdersFinishedListFragment();
      fragment.setArguments(args);
      return fragment;
   }

   // 有空页面时的提示信息
   @Override protected String getEmptyHintMsg() {
      return getString(R.string.no_order_was_display);
   }

   /**
    * Only EVA_ADD is acted on; any other event type is ignored here.
    */
   @Override protected void onEventGot(EventType event) {
      // 更新当前页面
      if (event == EventType.EVA_ADD) {
         onRefresh();
      }
   }

   @Override public void onRefresh() {
      super.onRefresh();
   }

   @Override protected void nextPage() {
      super.nextPage();
      // Requests the same finished-quote list as loadData, for the current page. Paging uses the
      // load-more observer, not the refresh observer.
      XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_FINISHED.getType() , getPage(), getPageSize(), getLoadMoreObserver());

   }

   // 加载数据
   @Override protected void loadData() {
      // REFRESH_LIST is posted on every load, before the request is issued.
      postEvent(EventType.REFRESH_LIST);
      XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_FINISHED.getType() , getPage(), getPageSize(), getRefreshObserver());
   }

   // 创建Adapter
   @Override protected BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> createAdapter() {
      return new OrdersFinishedListAdapter();
   }

   /**
    * Used for every row whose item-level chartered type is not 5. The status argument is the
    * demand's chartered type, and it goes to finishedOrderUrl together with the demand, quotation
    * and other-demand gids.
    */
   private void openOrderDetailFromDemand(int status, String demand_gid, String quote_gid, String demand_other_gid) {
      String h5Url = UrlBuilder.finishedOrderUrl(status, demand_gid, quote_gid, demand_other_gid);
      startActivity(OrderDetailActivity.newH5Intent(getContext(), h5Url));
   }

   /**
    * The adapter is its own child-click listener. Only views registered through addOnClickListener
    * in convert reach onItemChildClick.
    */
   public class OrdersFinishedListAdapter extends BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

      OrdersFinishedListAdapter() {
         super(R.layout.list_item_orders);
         setOnItemChildClickListener(this);
      }

      /**
       * Every view touched here is set on each bind, or restored, because row views are reused for
       * other items. A branch that skips a view leaves that view's previous text or visibility in
       * place.
       */
      @SuppressLint("ResourceAsColor") @Override protected void convert(BaseViewHolder helper, RealTimeUnBookItemEntity itemEntity) {
         super.convert(helper, itemEntity);

         // A null item or demand stops the bind after the base convert, so the row keeps whatever
         // its views last showed.
         if (itemEntity == null) {
            LogUtils.logDebug(TAG, "已完成：itemEntity == null");
            return;
         }

         final RealTimeItemDemandEntity demandEntity = itemEntity.getDemand();
         if (demandEntity == null) {
            LogUtils.logDebug(TAG, "已完成：demandEntity == null");
            return;
         }
         // May be null. Both the button label below and the click handler check it before reading
         // count.
         final AssessEntity assessEntity = itemEntity.getAssess();

         TextView tvOrderType = helper.getView(R.id.tv_chartered_type);
         CharteredType type = CharteredType.getTypeByCode(demandEntity.chartered_type);
         RealTimeItemOfflineDemandEntity offline_entity = itemEntity.underline_demand;
         if (type == CharteredType.OFFLINE && offline_entity != null) {
            QuoteType quoteType = QuoteType.getTypeByCode(offline_entity.quotation_type);
            tvOrderType.setText(OrderDisplayHelper.quoteTypeLabel(type.getDes(), quoteType));
            tvOrderType.setCompoundDrawablesWithIntrinsicBounds(type.getIconRes(), 0, 0, 0);
            helper.setText(R.id.tv_order_number, "(" + demandEntity.getRequest_order() + ")");
            helper.getView(R.id.ll_offline_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_publish_time, "" + TimeUtils.formatPublishTime(itemEntity.getUnderline_demand().getAdd_time()));
            helper.setText(R.id.tv_deposit, itemEntity.getUnderline_demand().getSecurity_deposit() + "元");
         } else {
            // A demand_type of "1" shows the label for code 5 whatever the chartered type.
            // Otherwise the label comes from the chartered type.
            if (demandEntity.getDemand_type().equals("1")) {
               tvOrderType.setText(OrderDisplayHelper.orderTypeLabel(5));
            } else {
               tvOrderType.setText(OrderDisplayHelper.orderTypeLabel(demandEntity.getChartered_type()));
            }
            tvOrderType.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(demandEntity.getChartered_type()), 0, 0, 0);
            helper.setText(R.id.tv_order_number, OrderDisplayHelper.wrapInParens(demandEntity.getRequest_order()));
            // The offline block is hidden explicitly because a reused row may have shown it for an
            // offline item.
            helper.getView(R.id.ll_offline_view).setVisibility(View.GONE);
         }

         helper.setText(R.id.tv_is_round_trips, OrderDisplayHelper.getTripTypeLabelShort(demandEntity.getUse_type(), demandEntity.getChartered_type()));
         // Real-time and type-5 orders show start city, car count and model. Other orders show the
         // temporary begin address if non-empty, otherwise the begin address.
         helper.setText(R.id.tv_city_names,
               OrderDisplayHelper.isRealTimeChartered(demandEntity.getChartered_type()) || itemEntity.getDemand().getChartered_type() == 5 ?
                     OrderDisplayHelper.formatCityAndCars(demandEntity.getRequest_start_city_name(), String.valueOf(demandEntity.getCar_num()),
                           demandEntity.getCar_model()) :
                     OrderDisplayHelper.firstNonEmpty(itemEntity.getTmp_begin_address(), itemEntity.getBegin_address())
         );

         // Joins the trip time, a bar and the passenger count, for example "<trip time>|4人" when
         // pepole_num is 4.
         helper.setText(R.id.tv_departure_date_passenger_num, OrderDisplayHelper.tripTimeLabel(itemEntity.getDemand().getUse_type() ,
               itemEntity.getDemand().getBegin_time(),
               itemEntity.getDemand().getEnd_time())
               + "|"
               + itemEntity.getDemand().getPepole_num()
               + "人");

         if (type == CharteredType.OFFLINE) {
            helper.setText(R.id.tv_contacts_name, OrderDisplayHelper.offlineDispatchLabel(itemEntity.underline_demand));
         } else {
            helper.setText(R.id.tv_contacts_name, "称谓：" + demandEntity.getContacts_name());
         }

         RequestStatusType statusType = RequestStatusType.getTypeByCode(demandEntity.getRequest_status());
         final TextView tvAssessHint = helper.getView(R.id.btn_order_assess_hint);
         final Button btnAssess = helper.getView(R.id.btn_order_operate);

         // Only FINISHED and OFFLINE_PAY rows show the assessment button here. An assessment whose
         // count parses to non-zero (for example "2") shows the check label and hides the hint. A
         // null assessment or a count of 0 shows the hint and the add label.
         if (statusType == RequestStatusType.FINISHED || statusType == RequestStatusType.OFFLINE_PAY) {
            btnAssess.setVisibility(View.VISIBLE);

            if (assessEntity != null && NumberUtils.parseIntOrDefault(assessEntity.count) != 0) {
               tvAssessHint.setVisibility(View.GONE);
               btnAssess.setText(R.string.assess_check);
            } else {
               tvAssessHint.setVisibility(View.VISIBLE);
               tvAssessHint.setText(R.string.to_attend_to_the_evaluation);
               btnAssess.setText(R.string.add_assess);
            }

            // Click registration for the assessment button happens only on this path and in the
            // type-5 cancel branch below.
            helper.addOnClickListener(R.id.btn_order_operate);
         } else {
            // Hidden for every other status at this point, although the type-5 cancel branch
            // further down shows the button again.
            tvAssessHint.setVisibility(View.GONE);
            btnAssess.setVisibility(View.GONE);
         }

         TextView tvSum = helper.getView(R.id.tv_total_income);
         TextView tvCompensation = helper.getView(R.id.tv_compensation_state);
         TextView tvOrderStatus = helper.getView(R.id.tv_order_state);
         if (tvOrderStatus.getTag(R.id.tv_order_state) == null) {
            tvOrderStatus.setTag(R.id.tv_order_state, tvOrderStatus.getTextColors());
         }
         tvOrderStatus.setTextColor((ColorStateList) tvOrderStatus.getTag(R.id.tv_order_state));

         // 已完成
         if (statusType == RequestStatusType.FINISHED) {

            tvCompensation.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("正常完结");
            ((TextView) helper.getView(R.id.tv_order_state)).setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.lightGreen)); // 已完成为绿色
            tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
         } else if (statusType == RequestStatusType.OFFLINE_PAY) {
            tvCompensation.setVisibility(View.VISIBLE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
            tvCompensation.setText(OrderDisplayHelper.offlineIncomeLabel(itemEntity.getMoney_info() == null
                  ? null : itemEntity.getMoney_info().unline_pay));
            tvOrderStatus.setText(RequestStatusType.OFFLINE_PAY.getDes());
         } else if (statusType == RequestStatusType.PASSENGER_BOOKED_CANCEL && itemEntity.getDemand().getChartered_type() != 5) {
            tvCompensation.setVisibility(View.VISIBLE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(R.string.passenger_cancel);
            if (itemEntity.getDemand_cancel() != null) {
               tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
               tvCompensation.setText("获得乘客补偿:" + itemEntity.getDemand_cancel().cancelreturndrivermoney + "元");
            } else {
               tvSum.setText(NumberUtils.formatTwoDecimals(0.00));
               tvCompensation.setText(OrderDisplayHelper.compensationLabel("0.00"));
            }
            // 车队取消
         } else if (statusType == RequestStatusType.DRIVER_CANCEL || statusType == RequestStatusType.MAKEUP_DEAL
               || (statusType == RequestStatusType.DRIVER_OTHER_REASON && itemEntity.getDemand().getChartered_type() != 5)) {

            tvCompensation.setVisibility(View.VISIBLE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(R.string.motorcade_cancel);

            if (itemEntity.getDemand_cancel() != null) {
               tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
               tvCompensation.setText("扣取车队违约:" + itemEntity.getDemand_cancel().cancelreturndrivermoney + "元");
            } else {
               tvSum.setText(NumberUtils.formatTwoDecimals(0.00));
            }

            // 不可抗力
         } else if (statusType == RequestStatusType.NATURE_REASON && itemEntity.getDemand().getChartered_type() != 5) {
            tvCompensation.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.VISIBLE);
            tvOrderStatus.setText(RequestStatusType.NATURE_REASON.getDes());
            if (itemEntity.getDemand_cancel() != null) {
               tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
            } else {
               tvSum.setText(NumberUtils.formatTwoDecimals(0.00));
            }
         } else if (itemEntity.getDemand().getChartered_type() == 5 && (statusType == RequestStatusType.PASSENGER_BOOKED_CANCEL)
               || statusType == RequestStatusType.DRIVER_CANCEL || statusType == RequestStatusType.MAKEUP_DEAL
               || statusType == RequestStatusType.DRIVER_OTHER_REASON || statusType == RequestStatusType.NATURE_REASON) {

            tvOrderStatus.setVisibility(View.VISIBLE);
            // Starts with the NATURE_REASON description. The text is replaced below when the
            // cancel source is 1 or 2.
            tvOrderStatus.setText(RequestStatusType.NATURE_REASON.getDes());
            tvSum.setText(NumberUtils.formatDecimalString(itemEntity.getMotorcade_quotation_money()));
            helper.getView(R.id.btn_order_operate).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_order_operate);

            helper.getView(R.id.tv_compensation_state).setVisibility(View.GONE);
            if (itemEntity.getDemand_cancel() != null && itemEntity.getDemand_cancel().source ==1) {
               helper.getView(R.id.tv_compensation_state).setVisibility(View.VISIBLE);
               helper.setText(R.id.tv_order_state, "乘客取消");
               helper.setText(R.id.tv_compensation_state, "获得乘客补偿:" + NumberUtils.formatDecimalString(itemEntity.getDemand_cancel().cancelreturndrivermoney));
            } else if (itemEntity.getDemand_cancel() != null && itemEntity.getDemand_cancel().source ==2) {
               helper.getView(R.id.tv_compensation_state).setVisibility(View.VISIBLE);
               helper.setText(R.id.tv_order_state, "车队取消");
               // Math.abs makes the amount display as positive, for example "-50" becomes 50.0
               // before formatting.
               helper.setText(R.id.tv_compensation_state, "扣去车队违约金:" + NumberUtils.formatDecimalString(String.valueOf(Math.abs(Double.valueOf(itemEntity.getDemand_cancel().cancelreturndrivermoney)))));
            }

         }


         // Registered for every row that passes the null checks, whatever its status.
         helper.addOnClickListener(R.id.btn_check_out); // 查看订单
      }

      /**
       * The row's item is read again by position and goes through the same null checks as convert
       * before any screen opens.
       */
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

         RealTimeUnBookItemEntity bean = getData().get(position);
         if (bean == null) {
            LogUtils.logDebug(TAG, "已完成：itemEntity == null");
            return;
         }
         final RealTimeItemDemandEntity item = bean.getDemand();
         if (item == null) {
            LogUtils.logDebug(TAG, "已完成：demandEntity == null");
            return;
         }
         final AssessEntity assessEntity = bean.getAssess();
         String order_gid = bean.getOrder_gid();

         switch (view.getId()) {
            case R.id.btn_order_operate:
               // 添加评价 || 查看评价

               if (assessEntity != null) {
                  if (NumberUtils.parseIntOrDefault(assessEntity.count) == 0) { // 没评
                     startAddAssess(order_gid, assessEntity.assess_gid); // 评价id
                  } else {
                     openAssessDetail(order_gid);
                  }
               }

               break;

            case R.id.btn_check_out: // 查看订单
               // The route depends on the item-level chartered type here, while the URL arguments
               // below use the demand's chartered type.
               if (bean.getChartered_type() == 5) {
                  OrdersFinishedListFragment.this.openOrderDetail(bean.getDemand_gid());
               } else {
                  openOrderDetailFromDemand(
                        item.getChartered_type(), bean.getDemand_gid(),
                        bean.getQuotation_gid(), item.getDemand_other_gid()
                  );
               }
               break;
         }
      }
   }

   @Override
   protected int getEmptyImg() {
      return R.drawable.img_none_order;
   }
}
