/*
 * Shows the paged list of booked orders and the actions available on each row. Loading goes
 * through loadData: for drivers it first queries driver permissions, then requests a page with the
 * refresh observer, while nextPage requests later pages with the load-more observer.
 * BookedOrderAdapter lays out each row in one of two ways: offline rows with offline demand data,
 * and every other row. It routes child-view taps to detail, dispatch, cancel, fee-change and call
 * flows. Offline rows can also open a QR-code sharing popup, or a chain of two popups that
 * confirms a collected payment. Confirming a payment, starting a trip and some edit events post
 * EventType values, and onEventGot turns those into a list refresh.
 */
package www.lvchehui.com.carteam.modules.order.booked;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.adapter.ConfirmMoneyAdapter;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.OrderStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyMotorcadeEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeItemOfflineDemandEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeUnBookItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.booked.CancleOrderActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver.VehicleDriversAssignManageActivity;
import www.lvchehui.com.carteam.modules.order.CarsDriversManageActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.modules.order.ondriving.FeeChangeActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.ImageUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.tools.QrCodeUtils;

public class OrdersBookedListFragment extends BaseListFragment<RealTimeUnBookItemEntity> {

    /**
     * Log tag used when sharing to WeChat.
     */
    private static final String TAG = OrdersBookedListFragment.class.getSimpleName();
    
    /**
     * Starts as an empty placeholder from onCreateView and is replaced each time showQrCodePopup
     * runs. The close and share listeners read this field, so they always act on the most recently
     * built popup.
     */
    private PopupWindow qrCodePopup;

    /**
     * Written only in loadData's permission callback, from the permission list returned for
     * drivers; it keeps its default false for non-drivers and when that query fails.
     */
    private boolean driverPermitted;
    /**
     * Carries the number from the confirm dialog to the asynchronous permission-success callback,
     * which dials it and then clears it.
     */
    private String pendingCallPhone;
    /**
     * Same placeholder-then-replace pattern as qrCodePopup; rebuilt by showConfirmMoneyListPopup.
     */
    private PopupWindow motorcadeMoneyPopup;
    /**
     * Recreated with an empty list on every showConfirmMoneyListPopup call, then filled through
     * setNewData.
     */
    private ConfirmMoneyAdapter confirmMoneyAdapter;
    /**
     * Rebuilt by showPaymentConfirmPopup each time a single payment is chosen from the list popup.
     */
    private PopupWindow paymentConfirmPopup;
    
    /**
     * Anchor view passed to showAtLocation by all three popups, which centre themselves on it.
     */
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;

    /**
     * 确认拨打电话对话框
     */
    private void confirmCallPhone(final String phoneNumber) {
        // Nothing happens unless the confirm button is pressed. The request code 17 passed below
        // must match the @PermissionSuccess and @PermissionFail methods, or the result reaches
        // neither of them.
        DialogHelper.showDialogWithButtonRes(getActivity(),
                R.string.dialog_call_hint_prompt, R.string.dialog_confirm_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the permission request because the grant arrives later in
                        // getCallPhonePermissionSucceed, which reads this field instead of a
                        // parameter.
                        pendingCallPhone = phoneNumber;
                        PermissionGen.needPermission(OrdersBookedListFragment.this, 17,
                                new String[]{"android.permission.CALL_PHONE"});
                    }
                });
    }

    /**
     * Marks one collection as received on the server, using the gid of the entry picked in the
     * payment popup.
     */
    private void confirmMoney(String orderId) {
        showLoading();
        XbcClient.sureConfessmoney(orderId, new EntityObserver<BaseBean>() {
            @Override
            protected void onGot(BaseBean entity, String message, int responseCode) {
                dismissLoading();
                // Only responseCode 1 counts as success. The posted QUOTED_CAR_DRIVER_EDIT comes
                // back through onEventGot as a refresh, so the row's collected and uncollected
                // amounts reload. Any other code shows the server's message instead.
                if (responseCode == 1) {
                    ToastUtils.showShortToast("确认成功");
                    postEvent(EventType.QUOTED_CAR_DRIVER_EDIT);
                } else {
                    ToastUtils.showShortToast(message);
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                // Clears the loading indicator on network failure too, so it is not left on
                // screen.
                super.onFailed(errorMessage);
                dismissLoading();
                ToastUtils.showShortToast(errorMessage);
            }
        });
    }

    /**
     * Used only for rows whose chartered_type is 5; other rows build their URL in
     * openOrderDetailByParams.
     */
    private void openOrderDetail(String order_id) {
        String url = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_BOOKED, order_id);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    /**
     * Arguments stay empty; the fragment reads nothing from them.
     */
    public static OrdersBookedListFragment newInstance() {
        Bundle args = new Bundle();
        OrdersBookedListFragment fragment = new OrdersBookedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows no loading indicator and does not check responseCode. Any onGot posts ORDER_START,
     * which refreshes the list; a failure produces no refresh.
     */
    private void startTrip(String orderId) {
        XbcClient.tripStart(orderId, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int responseCode) {
                postEvent(EventType.ORDER_START);
            }
        });
    }

    /**
     * The first page uses the refresh observer, while nextPage uses the load-more observer.
     */
    private void requestList() {
        // Page and page size come from the base list fragment at call time.
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_BOOKED.getType(), getPage(), getPageSize(),getRefreshObserver());
    }

    /**
     * Called by PermissionGen through its annotation when the CALL_PHONE request with code 17 is
     * denied.
     */
    @SuppressWarnings("unused")
    @PermissionFail(requestCode = 17)
    public void getCallPhonePermissionFailed() {
        ToastUtil.showShortToast(getContext(), "请允许电话拨打权限");
    }

    @SuppressWarnings("unused")
    @PermissionSuccess(requestCode = 17)
    public void getCallPhonePermissionSucceed() {
        LogUtils.logDebug("权限回调拨打手机号：" + pendingCallPhone);
        SystemUtils.callPhone(getActivity(), pendingCallPhone);
        pendingCallPhone = null;
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.fragment_order_booked_orders_list_empty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creates empty popups so the three fields are non-null before any row is tapped; the show
        // methods swap in fully built windows.
        qrCodePopup = new PopupWindow(getActivity());
        motorcadeMoneyPopup = new PopupWindow(getActivity());
        paymentConfirmPopup = new PopupWindow(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onEventGot(EventType event) {
        // Only these four events reload the list; every other event, including the REFRESH_LIST
        // this fragment posts itself, is ignored here.
        if (event == EventType.ORDER_CANCEL
                || event == EventType.ORDER_START
                || event == EventType.QUOTED_CAR_DRIVER_EDIT
                || event == EventType.QUOTED_CAR_DRIVER_TEMP_EDIT) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Adds nothing to the base behaviour.
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base call runs before getPage() is read, so the request uses whatever page state the
        // base has just set.
        super.nextPage();
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_BOOKED.getType(),getPage(), getPageSize(),getLoadMoreObserver());
    }

    /**
     * REFRESH_LIST is posted before loading. For drivers, the list request waits until the
     * permission query has set driverPermitted; if that query fails, the list is loaded anyway.
     */
    @Override
    protected void loadData() {
        // 通知刷新列表
        postEvent(EventType.REFRESH_LIST);
        // Drivers must finish the permission query before the list request starts, so requestList
        // is called from inside both callbacks instead of after this block.
        if (UserSession.isDriver()) {
            XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
                @Override
                public void onGot(List<DriverPermissionItemEntity> entities, String message, int responseCode) {
                    // The permission flag is derived from the returned entries before the first
                    // page is requested.
                    driverPermitted = OrderDisplayHelper.hasDriverPermission(entities);
                    requestList();
                }

                @Override
                public void onFailed(String errorMessage) {
                    super.onFailed(errorMessage);
                    // A failed permission query still loads the list, with driverPermitted left at
                    // its previous value.
                    requestList();
                }
            });
        } else {
            requestList();
        }
    }

    @Override
    protected BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> createAdapter() {
        // A fresh adapter per call; it reaches fragment members because it is an inner class.
        return new BookedOrderAdapter();
    }

    /**
     * Binds item_order rows and handles their child-view taps itself, so binding and click routing
     * share the same entity fields.
     */
    private class BookedOrderAdapter extends BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        BookedOrderAdapter() {
            // Registers itself as the child-click listener; taps reach onItemChildClick only for
            // view ids added with addOnClickListener in convert.
            super(R.layout.item_order);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, RealTimeUnBookItemEntity item) {
            // The base binding runs first; a null item or a null Demand stops binding after it,
            // leaving the row's other views as they were.
            super.convert(helper, item);

            if (item == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未出发：entity == null");
                return;
            }

            final RealTimeItemDemandEntity demandEntity = item.Demand;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未出发：demandEntity == null");
                return;
            }

            // 类型
            CharteredType status = CharteredType.getTypeByCode(demandEntity.chartered_type);

            TextView typeTv = helper.getView(R.id.item_order_type);
            // An offline-type row with no underline_demand falls through to the online layout, so
            // the offline branch can safely read offline_demand fields.
            if (status == CharteredType.OFFLINE && item.underline_demand != null){
               RealTimeItemOfflineDemandEntity offline_demand = item.underline_demand;
               QuoteType quotation_type = QuoteType.getTypeByCode(offline_demand.quotation_type);
               // The label combines the chartered type's description with the offline quotation
               // type.
               typeTv.setText(OrderDisplayHelper.quoteTypeLabel(status.getDes(), quotation_type));
               typeTv.setCompoundDrawablesWithIntrinsicBounds(status.getIconRes(),0,0,0);

               // 订单编号
               helper.setText(R.id.item_order_number, OrderDisplayHelper.wrapInParens(demandEntity.request_order));

               // This block is shown only for offline rows; the online branch hides it again,
               // because recycled rows must reset it.
               helper.getView(R.id.lly_xjxg).setVisibility(View.VISIBLE);

               // 下单时间
               helper.setText(R.id.item_order_create_time, "" + TimeUtils.formatYearMonthDayTimeSeconds(offline_demand.add_time));

               // 信息费
               helper.setText(R.id.tv_infomation_fee ,offline_demand.security_deposit + "元");

               // 隐藏取消按钮和撤销信息
                helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
                // Offline rows never offer cancellation or show cancel information.
                helper.getView(R.id.lly_cancel_info).setVisibility(View.GONE);

                // 代收款金额
                if (item.confessmoney.collection == 0 && item.confessmoney.uncollection == 0 ){
                    helper.getView(R.id.lly_ysys).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.lly_ysys).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_ys, NumberUtils.formatTwoDecimals(item.confessmoney.collection));
                    helper.setText(R.id.tv_ysed, NumberUtils.formatTwoDecimals(item.confessmoney.uncollection));
                }

                // 价格
                helper.setText(R.id.item_order_pay_time,"报价金额");

                // The confirmation button appears only when the motorcade collection list is
                // non-null and non-empty. Its listener passes that same list to the list popup.
                if (item.getConfessmoney_motorcade() != null && item.getConfessmoney_motorcade().size() > 0){
                    helper.getView(R.id.add_shap_confirmation).setVisibility(View.VISIBLE);

                    helper.getView(R.id.add_shap_confirmation).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrdersBookedListFragment.this.showConfirmMoneyListPopup(item.getConfessmoney_motorcade());
                        }
                    });

                }else {
                    helper.getView(R.id.add_shap_confirmation).setVisibility(View.GONE);

                }

                // The QR button is offline-only. Its listener captures this row's demand gid,
                // order number and offline source type, so each popup shares the row it was opened
                // from.
                helper.getView(R.id.add_qrcode).setVisibility(View.VISIBLE);
                helper.getView(R.id.add_qrcode ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQrCodePopup(item.demand_gid,item.Demand.request_order, OrderDisplayHelper.shareSourceLabel(offline_demand.source_type));
                    }
                });

                // Offline rows offer no trip or fee change, so both the button and the adjustment
                // status are hidden.
                helper.getView(R.id.add_change).setVisibility(View.GONE);
                helper.getView(R.id.lly_adjuudtment).setVisibility(View.GONE);

            }else {
                // Online branch. It hides the offline-only controls because the same views are
                // reused for offline rows.
                helper.setText(R.id.item_order_pay_time,"总额");
                helper.getView(R.id.lly_ysys).setVisibility(View.GONE);
                // A demand_type of "1" is always labelled as order type 5, whatever its
                // chartered_type.
                if (demandEntity.getDemand_type().equals("1")) {
                    typeTv.setText(OrderDisplayHelper.orderTypeLabel(5));
                } else {
                    typeTv.setText(OrderDisplayHelper.orderTypeLabel(demandEntity.chartered_type));
                }
                typeTv.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(demandEntity.chartered_type), 0, 0, 0);
                // 订单编号
                helper.setText(R.id.item_order_number, OrderDisplayHelper.wrapInParens(demandEntity.getRequest_order()));

                helper.getView(R.id.lly_xjxg).setVisibility(View.GONE);
                helper.getView(R.id.add_qrcode).setVisibility(View.GONE);
                helper.getView(R.id.add_shap_confirmation).setVisibility(View.GONE);

                // The cancel button is hidden only while an existing cancel record has
                // check_status 0. It is shown when there is no cancel record or its status is
                // anything else.
                if (item.getDemand_cancel() != null && item.getDemand_cancel().check_status == 0 ){
                    helper.getView(R.id.btn_cancel).setVisibility(View.GONE);

                }else {

                    helper.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                }


                // 撤销原因
                if (item.getDemand_cancel() != null){
                    if (item.getDemand_cancel().check_status == 2){

                        if (item.getDemand_cancel().source == 2){
                            helper.getView(R.id.lly_cancel_info).setVisibility(View.VISIBLE);
                            helper.getView(R.id.lly_look).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.lly_cancel_info).setVisibility(View.GONE);
                            helper.getView(R.id.lly_look).setVisibility(View.GONE);
                        }

                        helper.setText(R.id.tv_reason_content, item.getDemand_cancel().remark);
                        // This listener duplicates the lly_look case in onItemChildClick; both are
                        // attached to the same view.
                        helper.getView(R.id.lly_look).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(CancelLookStatusActivity.createIntent(getActivity(),item.getDemand_cancel().type_name,"","audit"));
                            }
                        });

                    }else if(item.getDemand_cancel().check_status == 0){
                        helper.getView(R.id.lly_cancel_info).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reason_content, item.getDemand_cancel().remark);
                        if (item.getDemand_cancel().source == 2){
                            helper.getView(R.id.lly_look).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.lly_look).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.lly_look).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(CancelLookStatusActivity.createIntent(getActivity(),item.getDemand_cancel().type_name,item.getDemand_cancel().check_remark,"dismiss"));
                            }
                        });
                    }else {
                        helper.getView(R.id.lly_cancel_info).setVisibility(View.GONE);
                    }
                }else {
                    helper.getView(R.id.lly_cancel_info).setVisibility(View.GONE);
                }
                // 行程费用变更
                //如果没有申请过调价
                if (item.getQuotationAdjuestment_new() == null){
                    helper.getView(R.id.lly_adjuudtment).setVisibility(View.GONE);
                    helper.getView(R.id.add_change).setVisibility(View.VISIBLE);

                }else {
                    //申请过调价
                    String remark = item.getQuotationAdjuestment_new().getRemark();
                    //判断老版新版
                    if (item.getQuotationAdjuestment_new().getOld_status() == 1){
                        helper.getView(R.id.lly_adjuudtment).setVisibility(View.GONE);

                    }else {
                        helper.getView(R.id.lly_adjuudtment).setVisibility(View.VISIBLE);
                    }

                    helper.setText(R.id.tv_trip_fee_change_status,remark);

                    // Statuses are compared as strings. check "1" with adjustment "0", or check
                    // "0", hides add_change. check "1" with adjustment "1" or "2", or check "2",
                    // shows it. Any other combination leaves add_change as it was. The status text
                    // is the record's remark in every case.
                    if (item.getQuotationAdjuestment_new().getCheck_status().equals("1") ){
                        if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("0")){
                            helper.getView(R.id.add_change).setVisibility(View.GONE);
                            helper.setText(R.id.tv_trip_fee_change_status,remark);
                        }else if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("1")){
                            helper.getView(R.id.add_change).setVisibility(View.VISIBLE);

                        }else if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("2")){
                            helper.getView(R.id.add_change).setVisibility(View.VISIBLE);
                        }

                    }else if (item.getQuotationAdjuestment_new().getCheck_status().equals("2")){
                        helper.getView(R.id.add_change).setVisibility(View.VISIBLE);
                    }else if (item.getQuotationAdjuestment_new().getCheck_status().equals("0")){
                        helper.setText(R.id.tv_trip_fee_change_status,remark);
                        helper.getView(R.id.add_change).setVisibility(View.GONE);
                    }

                }

                // This test reads the item's own chartered_type, not the demand's. Types 2 and 3
                // get the fee-only label; every other type gets the trip-and-fee label.
                if (item.chartered_type == 2 || item.chartered_type == 3 ){
                    helper.setText(R.id.add_change,"费用变更");
                }else {
                    helper.setText(R.id.add_change,"行程/费用变更");
                }

            }

            // 用车方式
            helper.setText(R.id.item_order_status,
                    OrderDisplayHelper.getTripTypeLabelShort(demandEntity.getUse_type(), demandEntity.chartered_type));

            // 出发地或车辆信息
            helper.setText(R.id.item_order_starting_and_ending,
                    OrderDisplayHelper.isRealTimeChartered(demandEntity.chartered_type) || demandEntity.chartered_type == 5 ?
                            OrderDisplayHelper.formatCityAndCars(
                                    demandEntity.getRequest_start_city_name(),
                                    String.valueOf(demandEntity.getCar_num()),
                                    demandEntity.getCar_model()) :
                            OrderDisplayHelper.firstNonEmpty(
                                    item.getTmp_begin_address(),
                                    item.getBegin_address()));

            // 时间
            helper.setText(R.id.item_order_start_time,
                    OrderDisplayHelper.tripTimeWithPeople(item.use_type, item.begin_time, item.end_time, String.valueOf(demandEntity.pepole_num)));

            // 称谓
            if (status == CharteredType.OFFLINE){
                // Offline rows show a dispatch label built from underline_demand instead of the
                // contact name.
                helper.setText(R.id.item_order_contacts, OrderDisplayHelper.offlineDispatchLabel(item.underline_demand));

            }else {
                helper.setText(R.id.item_order_contacts, "称谓：" + demandEntity.getContacts_name());
            }
            // 隐藏标签
            helper.getView(R.id.lav_bttb).setVisibility(View.GONE);
            // 金额
            if (status == CharteredType.OFFLINE)
            {   // 线下
                // Offline rows always show the quoted amount and never the pending-payment block.
                helper.getView(R.id.lly_bjjeorzdj).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_dstcr).setVisibility(View.GONE);
                helper.setText(R.id.lly_bjjeorzdj_monet,NumberUtils.formatDecimalString(
                        item.getMotorcade_quotation_money()));
            }else
                //线上
                if (item.getMoney_info() != null && item.getMoney_info().getNo_paid_money() > 0){
                    //待收车款
                    helper.getView(R.id.lly_bjjeorzdj).setVisibility(View.GONE);
                    // An online row with money still unpaid (greater than 0) shows that amount in
                    // place of the quote. A missing money_info or an amount of 0 shows the quoted
                    // amount instead.
                    helper.getView(R.id.lly_dstcr).setVisibility(View.VISIBLE);

                    helper.setText(R.id.txt_dstcr,
                            NumberUtils.formatTwoDecimals(item.getMoney_info().getNo_paid_money()));
                }else {

                    //报价金额或指定金额
                    helper.getView(R.id.lly_bjjeorzdj).setVisibility(View.VISIBLE);
                    helper.getView(R.id.lly_dstcr).setVisibility(View.GONE);
                    helper.setText(R.id.lly_bjjeorzdj_monet,
                            NumberUtils.formatDecimalString(item.getMotorcade_quotation_money()));
                }

            // 指派/更换按钮文字
            if (item.getIs_change_car() == 0) {
                // Labels come from a two-by-two choice. is_change_car 0 gives driver-only wording
                // and any other value gives vehicle-and-driver wording, while driver_status 1
                // (already assigned) picks "change" over "assign".
                if (item.getDriver_status() == 1) {
                    // 更换司机
                    helper.setText(R.id.btn_dispatch, "更换司机");
                } else {
                    // 指派司机
                    helper.setText(R.id.btn_dispatch, "指派司机");
                }
            } else {
                if (item.getDriver_status() == 1) {
                    helper.setText(R.id.btn_dispatch,"更换车辆/司机");
                } else {
                    helper.setText(R.id.btn_dispatch,"指派车辆/司机");
                }
            }
            // mIsBind mirrors driver_status == 1 and only drives the selected state of the
            // time-limit view below.
            int mIsBind = 0;
            if (item.getDriver_status() == 1) {
                mIsBind = 1 ;
            }
            item.getIs_change_car();

            // 订单时限
            TextView item_order_limit_time =  helper.getView(R.id.item_order_limit_time);

            if (mIsBind == 1) {
                // 已指派
                item_order_limit_time.setSelected(true);
            } else {
                item_order_limit_time.setSelected(false);
            }

            // An empty driver time sets the text to null so a recycled row does not keep the
            // previous order's time.
            if (!TextUtils.isEmpty(item.getDriver_time())) {
                item_order_limit_time.setText(item.getDriver_time());
            } else {
                item_order_limit_time.setText(null);
            }

            // Each id added here must have a matching case in onItemChildClick.
            // item_info_dispatch, for example, starts the trip.
            helper.addOnClickListener(R.id.btn_dispatch);
            helper.addOnClickListener(R.id.btn_cancel);
            helper.addOnClickListener(R.id.item_info_dispatch);
            helper.addOnClickListener(R.id.item_info_contacts);
            helper.addOnClickListener(R.id.llyt_main);
            helper.addOnClickListener(R.id.lly_look);
            helper.addOnClickListener(R.id.add_change);
            helper.addOnClickListener(R.id.item_fee_rules_textView);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data list, so it must match the list that was
            // bound.
            final RealTimeUnBookItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未出发：itemEntity == null");
                return;
            }

            // Taps are ignored on rows missing their entity or their Demand, matching what convert
            // skips.
            final RealTimeItemDemandEntity demandEntity = itemEntity.Demand;
            if (demandEntity == null) {
                LogUtils.logDebug(BaseQuickAdapter.TAG, "未出发：demandEntity == null");
                return;
            }

            switch (view.getId()) {
                case R.id.btn_dispatch:
                    // is_change_car 1 opens the combined vehicle-and-driver assignment screen.
                    // Otherwise the older manage screen opens in change mode when driver_status is
                    // 1 and in assign mode when it is not.
                    if (itemEntity.getIs_change_car() == 1) {
                        startActivity(VehicleDriversAssignManageActivity.newIntent(
                                getActivity(),
                                itemEntity.getQuotation_gid(),
                                false));
                    } else {
                        /*-------更换车辆、司机、指派-------*/
                        // 分配车辆司机或者更换车辆司机 [1=已分配]
                        int driver_status = itemEntity.getDriver_status();
                        if (driver_status == 1) {
                            // 如果已经指派了
                            openCarsDriversManage(itemEntity.getQuotation_gid(), true);
                        } else {
                            // 未指派车辆司机
                            openCarsDriversManage(itemEntity.getQuotation_gid(), false);
                        }
                    }
                    break;
                case R.id.btn_cancel:
                    // 取消订单
                    openCancelOrder(itemEntity.getDemand_gid(), demandEntity.getDemand_type(),itemEntity);
                    break;
                case R.id.item_info_contacts:
                    // 联系客服
                    if (itemEntity.getGendan_info().getPhone() != null) {
                        String phone = itemEntity.getGendan_info().getPhone();
                        confirmCallPhone(phone);
                    } else {
                        String servicePhone = "4000000000";
                        confirmCallPhone(servicePhone);
                    }
                    break;
                case R.id.item_info_dispatch:
                    // 出发
                    startTrip(itemEntity.getQuotation_gid());
                    break;

                case R.id.item_fee_rules_textView:
                    // Opens the adjustment preview only when the adjustment gid is non-empty, with
                    // 1 as the third argument.
                    if (!TextUtils.isEmpty(itemEntity.getQuotationAdjuestment_new().quotation_adjuestment_gid)){
                        startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getActivity(),itemEntity.getQuotationAdjuestment_new().quotation_adjuestment_gid,1 ));
                    }
                    break;

                case R.id.llyt_main:
                    // 进详情
                    if (itemEntity.chartered_type == 5){
                        openOrderDetail(itemEntity.getDemand_gid());
                    }else {
                        openOrderDetailByParams(demandEntity.chartered_type, itemEntity.getDemand_gid(), itemEntity.getQuotation_gid(), demandEntity.getDemand_other_gid());
                    }
                    break;
                case R.id.add_change:
                     // 行程费用变更
                    if (itemEntity.getQuotationAdjuestment_new() == null){
                        startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(),
                                                    itemEntity.getDemand_gid(),
                                                    itemEntity.getQuotation_gid()));
                     }else {
                         //判断老，新版
                         if (itemEntity.getQuotationAdjuestment_new().getOld_status() ==1 ){
                             Intent intent = FeeChangeActivity.createIntent(
                                     getActivity(),
                                     demandEntity.chartered_type,
                                     itemEntity.getOrder_gid(),
                                     itemEntity.getQuotation_gid());
                             startActivity(intent);
                         }else {
                             startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(),
                                     itemEntity.demand_gid,
                                     itemEntity.getQuotation_gid()));
                         }
                     }
                    break;
                case R.id.lly_look:
                    // A non-empty check_remark opens the status screen with that remark and
                    // "dismiss"; otherwise it opens with an empty remark and "audit".
                    if (itemEntity.getDemand_cancel().check_remark != null && !itemEntity.getDemand_cancel().check_remark.equals("")){
                        startActivity(CancelLookStatusActivity.createIntent(getActivity(),itemEntity.getDemand_cancel().type_name,itemEntity.getDemand_cancel().check_remark,"dismiss"));
                    }else {
                        startActivity(CancelLookStatusActivity.createIntent(getActivity(),itemEntity.getDemand_cancel().type_name,"","audit"));
                    }
                    break;
            }
        }
    }

    /**
     * 分配车辆司机
     */
    private void openCarsDriversManage(String quoteGid, boolean isChange) {
        // isChange selects change mode (true) or first assignment (false) on the manage screen.
        startActivity(CarsDriversManageActivity.createIntent(getActivity(), quoteGid, isChange));
    }

    /**
     * 取消订单
     */
    private void openCancelOrder(String demandGid, String demandType,RealTimeUnBookItemEntity itemEntity) {
        // Deposit, demand gid and the follow-up contact's name, phone and avatar are all read from
        // itemEntity.
        startActivity(CancleOrderActivity.newIntent(
                getActivity(),
                itemEntity.getDeposit(),
                itemEntity.getDemand_gid(),
                itemEntity.getGendan_info().getTrue_name(),
                itemEntity.getGendan_info().getPhone(),
                itemEntity.getGendan_info().getAvatar()));
    }

    /**
     * 打开详情
     */
    private void openOrderDetailByParams(int chartered_type, String demand_gid, String quotation_gid, String demand_other_gid) {
        String url = UrlBuilder.bookedOrderUrl(chartered_type, demand_gid, quotation_gid, demand_other_gid);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    @Override
    protected int getEmptyImg() {
        return R.drawable.no_order_bg;
    }

    /**
     * Builds a new list popup over the row's collection entries. Choosing one closes it and opens
     * the single-payment confirmation.
     */
    private void showConfirmMoneyListPopup(List<CollectionMoneyMotorcadeEntity> collectionMoneyMotorcadeEntity) {
        View contentView=getActivity().getLayoutInflater().inflate(R.layout.popupwindow_confirm_money, null);
        ImageView ivClose = (ImageView)contentView.findViewById( R.id.iv_close);
        RecyclerView listView = contentView.findViewById(R.id.tcl_data);
        // Created with an empty list, then given the real data by setNewData once the RecyclerView
        // has its layout manager and adapter.
        confirmMoneyAdapter = new ConfirmMoneyAdapter(R.layout.item_car_driver, new ArrayList<CollectionMoneyMotorcadeEntity>(), new ConfirmMoneyAdapter.ConfirmMoneyListener() {
            @Override
            public void onConfirmClick(CollectionMoneyMotorcadeEntity entity) {
                // Dismissing first runs the dismiss listener, which restores full alpha; the next
                // popup then dims the window again.
                motorcadeMoneyPopup.dismiss();
                showPaymentConfirmPopup(entity);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(confirmMoneyAdapter);
        confirmMoneyAdapter.setNewData(collectionMoneyMotorcadeEntity);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                motorcadeMoneyPopup.dismiss();
            }
        });

        // Replaces the placeholder window; the last constructor argument makes it focusable.
        motorcadeMoneyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        motorcadeMoneyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        motorcadeMoneyPopup.setFocusable(true);
        motorcadeMoneyPopup.setTouchable(true);
        motorcadeMoneyPopup.setOutsideTouchable(true);
        motorcadeMoneyPopup.showAtLocation(llyt_main, Gravity.CENTER,0,0);
        // Dims the activity window to 0.2 while the popup is open; the dismiss listener sets it
        // back to 1.0 however the popup closes.
        WindowUtils.setWindowAlpha(0.2f,getActivity());
        motorcadeMoneyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(1.f,getActivity());
            }
        });
    }

    /**
     * Asks whether one collection has been received. Confirming calls confirmMoney with that
     * entry's gid.
     */
    private void showPaymentConfirmPopup(CollectionMoneyMotorcadeEntity collectionMoneyMotorcadeEntity) {
        View contentView=getActivity().getLayoutInflater().inflate(R.layout.confirm_payment, null);
        TextView tv_confirm_payment = contentView.findViewById(R.id.tv_confirm_payment);
        Button btnCancel = contentView.findViewById(R.id.btn_close);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentConfirmPopup.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request starts; confirmMoney then shows its own
                // loading indicator.
                paymentConfirmPopup.dismiss();
                confirmMoney(collectionMoneyMotorcadeEntity.getGid());
            }
        });

        // The prompt embeds the entry's driver_money amount as returned.
        tv_confirm_payment.setText("当前一笔" + collectionMoneyMotorcadeEntity.getDriver_money() + "元代收款是否已代收 ");

        paymentConfirmPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        paymentConfirmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        paymentConfirmPopup.setFocusable(true);
        paymentConfirmPopup.setTouchable(true);
        paymentConfirmPopup.setOutsideTouchable(true);
        paymentConfirmPopup.showAtLocation(llyt_main, Gravity.CENTER,0,0);
        WindowUtils.setWindowAlpha(0.2f,getActivity());
        paymentConfirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(1.f,getActivity());
            }
        });
    }

    /**
     * Builds a QR code for the demand's dispatch link, shows the link in an editable field and
     * offers copy, save, WeChat share and close.
     */
    private void showQrCodePopup(String demand_gid, String request_order, String shareDescription) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.popupwindow_second_driver_qr_code, null);
        ImageView tv_qr_code = contentView.findViewById(R.id.tv_qr_code);
        EditText edtQRLink = contentView.findViewById(R.id.edt_qr_link);
        TextView tv_clipboard = contentView.findViewById(R.id.tv_clipboard);
        LinearLayout lly_preservation = contentView.findViewById(R.id.lly_preservation);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        LinearLayout tv_wechat_friends =contentView.findViewById( R.id.lly_wechat_friends);

        String qrCodeStr;
        // AppConfig.demoEnv selects the host; the demand gid is appended as the last path segment.
        if (AppConfig.demoEnv) {
            qrCodeStr = "http://demo.booking.example/customerorder/sendDriver/demand_gid/" + demand_gid;
        } else {
            qrCodeStr = "http://m.booking.example/customerorder/sendDriver/demand_gid/" + demand_gid;
        }

        // 生成二维码图片
        Bitmap bitmap = QrCodeUtils.createQrCode(qrCodeStr, ScreenUtils.getScreenSize(getActivity()),
                ScreenUtils.getScreenSize(getActivity()), "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE);
        // 显示图片和分享内容 qrCodeStr
        tv_qr_code.setImageBitmap(bitmap);
        // Copy and share read this field back instead of qrCodeStr, so any edits made in the field
        // are what get copied or sent.
        edtQRLink.setText(qrCodeStr);

        // 复制按钮
        tv_clipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.copyToClipboard(getContext(), edtQRLink.getText().toString());
            }
        });
        // 保存
        lly_preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save reads the bitmap back from the ImageView's drawable, so it stores exactly
                // the image shown.
                BitmapDrawable drawable = (BitmapDrawable) tv_qr_code.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                ImageUtils.saveBitmap(getActivity(), bitmap);
            }
        });
        // 关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrCodePopup.dismiss();
            }
        });
        // 微信好友
        tv_wechat_friends.setOnClickListener( view ->{
            // 转发
            if (isWechatInstalled(getContext())) {
                // The popup is closed before sharing leaves the app; if WeChat is missing, the
                // popup stays open and only a toast is shown.
                qrCodePopup.dismiss();
                shareToWechat(request_order, edtQRLink.getText().toString(), shareDescription);

            } else {
                showToast("请先安装微信");
            }


        });

        // Built after all listeners are set; the close and share listeners dismiss whatever window
        // this field holds when they run.
        qrCodePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        qrCodePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        qrCodePopup.setFocusable(true);
        qrCodePopup.setTouchable(true);
        qrCodePopup.setOutsideTouchable(true);
        // 以 llyt_main 为锚点居中显示
        qrCodePopup.showAtLocation(llyt_main, Gravity.CENTER,0,0);
        WindowUtils.setWindowAlpha(0.2f,getActivity());
        qrCodePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(1.f,getActivity());
            }
        });

    }

    // 分享到微信 title 分享链接标题  link 分享链接 , content 分享内容
    protected void shareToWechat(String title, String link, String content) {
        // Sends a webpage link to a WeChat chat, with title and description as given and a
        // thumbnail from the share_thumb resource.
        LogUtils.logDebug(TAG, "sendToWechat: link = " + link);
        // The API object is created and registered with the same app id before the request is
        // sent.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.share_thumb);
        // The resource is drawn onto a 300 by 300 canvas and then JPEG-encoded for the message's
        // thumbData.
        Bitmap thumbnail = createThumbnail(getActivity(), thumb);
        message.thumbData = bitmapToJpegBytes(thumbnail);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends the link to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    // 检测微信是否安装
    protected boolean isWechatInstalled(Context context) {
        // The SDK's own check is tried first; a negative answer falls back to scanning installed
        // packages by name.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            return true;
        }
        return isPackageInstalled(context, "com.tencent.mm");
    }

    // 检测指定包名的应用是否安装
    private boolean isPackageInstalled(Context context, String packageName) {
        // Scans every installed package and compares names ignoring case; a null or empty list
        // returns false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);

        if (pinfo == null || pinfo.size() == 0) {
            return false;
        }

        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }

        return false;
    }

    // 位图转 JPEG 字节
    private static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        // Quality 100 is the highest JPEG setting and gives the largest byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    // 生成 300x300 白底缩略图
    public static Bitmap createThumbnail(Context context, Bitmap bitmap) {
        // Draws the source unscaled at the top-left of a white 300 by 300 bitmap. A 200 by 150
        // image leaves white on the right and bottom, while a 600 by 600 image shows only its
        // top-left 300 by 300 pixels.
        Bitmap icon = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        Paint photoPaint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, photoPaint);
        return icon;
    }
}
