/*
 * Shows the paged list of orders whose quotes are in the driving state and lets the user act on
 * each one. Pages come from XbcClient.quotesOfflineBookingList with QUOTE_DRIVING; refresh and
 * load-more differ only in the observer that receives the page. For drivers the first page is
 * requested only after the driver-permission query, because the adapter reads hasDriverPermission
 * when it binds rows. The inner adapter lays out each row in one of two ways: offline-chartered
 * rows that carry an underline demand, or all other rows with fee-change state. Button taps go to
 * onItemChildClick, which opens activities, the call dialog or a payment reminder. The QR-code,
 * collection-list and collection-confirm popups dim the window while they are shown.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.Manifest;
import android.content.Context;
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
import www.lvchehui.com.carteam.entity.QuotationAdjuestmentEntity;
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
import www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver.VehicleDriversAssignManageActivity;
import www.lvchehui.com.carteam.modules.order.CarsDriversTempManageActivity;
import www.lvchehui.com.carteam.modules.order.CostChangePreviewWebActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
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

/**
 * 行驶中列表
 */
public class OrdersDrivingListFragment extends BaseListFragment<RealTimeUnBookItemEntity> {

    /**
     * Log tag passed to LogUtils by the adapter and the share code.
     */
    private static final String TAG = OrdersDrivingListFragment.class.getSimpleName();

    /**
     * Root view of the fragment layout, bound by ButterKnife. Every popup in this class is shown
     * centred over it through showAtLocation.
     */
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;

    /**
     * Puts an empty Bundle in the arguments. Nothing in this class reads them.
     */
    public static OrdersDrivingListFragment newInstance() {
        Bundle args = new Bundle();
        OrdersDrivingListFragment fragment = new OrdersDrivingListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Holds the QR-code popup. showQrCodeDialog replaces it each time, so its close and share
     * listeners always dismiss the newest instance.
     */
    private PopupWindow driverPopup;
    /**
     * Keeps the number between the confirm tap and the permission callback, because the
     * PermissionGen callbacks take no arguments. Each new confirm overwrites it, so only the last
     * number confirmed is dialled.
     */
    private String pendingCallPhone;
    /**
     * 拨打电话
     */
    private void showCallConfirmDialog(final String phone){
        // The confirm button only asks for CALL_PHONE under request code 17. The number is dialled
        // in getCallPhonePermissionSucceed, which PermissionGen matches to this request by that
        // same code.
        DialogHelper.showDialogWithButtonRes(getActivity(),
                R.string.dialog_cancel_bottom, R.string.confirm_call,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingCallPhone = phone;
                        PermissionGen.needPermission(OrdersDrivingListFragment.this, 17, new String[]{Manifest.
                                permission.CALL_PHONE});
                    }
                });
    }
    /**
     * Runs when the user refuses the permission. It only shows a toast; pendingCallPhone keeps its
     * value but is not dialled.
     */
    @PermissionFail(requestCode = 17)
    public void getCallPhonePermissionFailed(){
        ToastUtil.showShortToast(getContext(), "请允许电话拨打权限");
    }

    /**
     * Runs once the permission is granted and dials whatever pendingCallPhone holds at that
     * moment.
     */
    @PermissionSuccess(requestCode = 17)
    public void getCallPhonePermissionSucceed(){
        LogUtils.logDebug("权限回调拨打手机号："+pendingCallPhone);
        SystemUtils.callPhone(getActivity(), pendingCallPhone);
    }

    /**
     * Message the base list shows when the driving list has no rows.
     */
    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.tip_msg_empty_dirving_order);
    }

    /**
     * Creates empty popups before the base view is built, so the three popup fields are non-null
     * before any show method replaces them with real content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        driverPopup = new PopupWindow(getActivity());
        collectionPopup = new PopupWindow(getActivity());
        confirmPopup = new PopupWindow(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * ORDER_START is also posted by confirmCollectMoney after a successful confirmation, so
     * confirming a collection reloads this list.
     */
    @Override
    protected void onEventGot(EventType event) {
        if (event == EventType.ORDER_START || event == EventType.FEE_CHANGE_ADD) onRefresh();
    }

    /**
     * Only delegates to the base refresh, which in turn calls loadData.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Same query as requestList, but it uses the load-more observer instead of the refresh
        // observer.
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_DRIVING.getType(), getPage(),
                getPageSize(),getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Drivers first query their permissions, and the first page is only requested from that
        // callback. This means hasDriverPermission is set before convert decides whether the
        // change-fee button gets a click listener. If the query fails, the list is still loaded
        // and the permission stays false.
        postEvent(EventType.REFRESH_LIST);
        // Only drivers go through the permission query; fleet owners and other roles request the
        // first page at once.
        if (UserSession.isDriver()){
            checkDriverPermissions();
        } else{
            requestList();
        }
    }

    /**
     * Asks for the page that getPage reports and sends the result to the refresh observer, which
     * replaces the list contents.
     */
    private void requestList() {
        XbcClient.quotesOfflineBookingList(QuoteStatusType.QUOTE_DRIVING.getType(), getPage(),
                getPageSize(),getRefreshObserver());
    }

    /**
     * Read in convert to decide whether drivers get a working change-fee button. It stays false
     * for non-drivers; for them only isFleetOwner matters.
     */
    private boolean hasDriverPermission;

    /**
     * Both callbacks end by calling requestList, so the list loads whether the query succeeds or
     * fails.
     */
    private void checkDriverPermissions(){
        XbcClient.driverPermissionsQuery(new EntitiesObserver<DriverPermissionItemEntity>() {
            @Override
            public void onGot(List<DriverPermissionItemEntity> items, String msg, int code) {
                // OrderDisplayHelper decides from the returned permission items whether the driver
                // may change fees.
                hasDriverPermission = OrderDisplayHelper.hasDriverPermission(items);
                requestList();
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                hasDriverPermission = false;
                requestList();
            }
        });
    }

    /**
     * Opens the temporary car and driver manager for rows whose is_change_car is not 1, passing
     * the passenger count. The last flag is always false here.
     */
    private void openCarsDriversManage(String demandGid, String quoteGid, int pepoleNum) {
        startActivity(CarsDriversTempManageActivity.createIntent(getActivity(), demandGid,quoteGid,pepoleNum, false));
    }

    /**
     * Used for rows with chartered type 5. It opens the bill page of a driving order in the web
     * detail activity.
     */
    private void openOrderDetail(String demandGid) {
        String url = UrlBuilder.orderBillUrl(OrderStatusType.ORDER_DRIVING, demandGid);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    /**
     * Used for every other chartered type. The URL is built from the chartered type, both gids and
     * the other demand gid.
     */
    private void openOrderDetailByType(int charteredType, String demandGid, String quoteGid, String demandOtherGid) {
        String url = UrlBuilder.drivingOrderUrl(charteredType, demandGid, quoteGid, demandOtherGid);
        startActivity(OrderDetailActivity.newH5Intent(getContext(), url));
    }

    /**
     * Rebuilt on every showConfirmMoneyListPopup call; it only lives as long as the list popup it
     * fills.
     */
    private ConfirmMoneyAdapter confirmMoneyAdapter;
    /**
     * collectionPopup shows the list of pending collections and confirmPopup shows the yes/no
     * question for one of them. The list popup is dismissed before the confirm popup opens, so at
     * most one of them is on screen.
     */
    private PopupWindow collectionPopup,confirmPopup;

    /**
     * Builds a share link from the demand gid and shows it both as a QR code and as editable text.
     * The popup can copy the text, save the QR image or send the link to WeChat. requestOrder and
     * description are used only as the title and description of the WeChat message.
     */
    private void showQrCodeDialog(String demandGid, final String requestOrder, final String description) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_qrcode, null);

        final ImageView qrCodeImg = (ImageView) view.findViewById(R.id.iv_qrcode);
        final EditText urlETxt = (EditText) view.findViewById(R.id.et_url);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        LinearLayout llyt_save = (LinearLayout) view.findViewById(R.id.llyt_save);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout tv_share = (LinearLayout) view.findViewById(R.id.tv_share);

        // The demo build and the live build use different hosts; both paths end in the demand gid.
        String code;
        if (AppConfig.demoEnv){
            code = "http://demo.fleet-app.example/customerorder/sendDriver/demand_gid/"+demandGid;
        }else{
            code = "http://m.fleet-app.example/customerorder/sendDriver/demand_gid/"+demandGid;
        }

        // The QR bitmap is square, with both sides set to the screen width, black on white, and
        // encoded from the same string placed in the text field.
        qrCodeImg.setImageBitmap(QrCodeUtils.createQrCode(code, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()), "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        urlETxt.setText(code);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.copyToClipboard(getContext(), urlETxt.getText().toString());
            }
        });
        llyt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bitmap back from the ImageView. This works because the drawable was
                // set with setImageBitmap above, so it is a BitmapDrawable.
                ImageUtils.saveBitmap(getActivity(),((BitmapDrawable)qrCodeImg.getDrawable()).getBitmap());
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                driverPopup.dismiss();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If WeChat is not found, only a toast is shown and the popup stays open.
                if (isWechatAvailable(getContext())) {
                    //发送到微信

                    driverPopup.dismiss();
                    // Shares the current text of the field, so any edit the user made to the link
                    // is what gets sent, not the original code string.
                    shareToWechat(requestOrder,urlETxt.getText().toString(),description);

                }else{
                    showToast("请先安装微信");
                }
            }
        });
        // Replaces the placeholder made in onCreateView. A background drawable is set so that
        // touches outside the window can dismiss it.
        driverPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        driverPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹窗外可点击，默认false
        driverPopup.setFocusable(true);
        driverPopup.setTouchable(true);
        driverPopup.setOutsideTouchable(true);

        driverPopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);

        // Dims the activity to 0.2 alpha while the popup is shown. The dismiss listener below sets
        // it back to 1.0, whichever way the popup closes.
        WindowUtils.setBackgroundAlpha(0.2f,getActivity());

        driverPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f,getActivity());
            }
        });
    }
    /**
     * Registers the app with the WeChat SDK and sends the link as a webpage message. The thumbnail
     * is the app icon drawn into a 300x300 white bitmap and encoded as JPEG at quality 100. The
     * transaction id is the current time in milliseconds, which keeps it distinct from one send to
     * the next.
     */
    protected void shareToWechat(String title, String url, String description) {
        LogUtils.logDebug(TAG, "sendToWechat: link = "+url);
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.app_icon);
        msg.thumbData = bitmapToJpegBytes(OrdersDrivingListFragment.createShareThumbnail(getActivity(),thumb));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the message to a chat conversation, not to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
    /**
     * Rows are bound by the inner adapter below, which reads this fragment's fields and methods.
     */
    @Override
    protected BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder> createAdapter() {
        return new OrdersDrivingListAdapter();
    }

    /**
     * Clears the container and then adds rows. The first row is the down payment, shown as paid,
     * with an amount of deposit minus invoiceMoney; for example deposit "1000" and invoice "200"
     * give 800. Then one row is added for each stage entry that holds exactly three strings:
     * amount, paid flag and date. The stage list itself is only used here, not stored.
     */
    private void showStagePayments(LinearLayout stageContainer, String deposit, String invoiceMoney, List<List<String>> stageMoneyList){
        stageContainer.removeAllViews();

        View stageView = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_stage, null);
        TextView tv_stage_tag = (TextView) stageView.findViewById(R.id.tv_stage_tag);
        TextView tv_pay_amount = (TextView) stageView.findViewById(R.id.tv_pay_amount);

        tv_stage_tag.setText("首付款");

        String pay = String.valueOf(NumberUtils.subtractDecimal(deposit, invoiceMoney));
        tv_pay_amount.setText(String.format("已支付 %s 元", NumberUtils.parseRoundedDouble(pay)));
        // The selected state marks a row as paid; the down-payment row is always selected.
        tv_pay_amount.setSelected(true);
        stageContainer.addView(stageView);

        // Without stages, only the down-payment row stays in the container.
        if (stageMoneyList==null || stageMoneyList.size()==0){
            LogUtils.logDebug(TAG, "getMoneyPayDisplay: dayDetail 为空，无分阶段付款");
            return;
        }
        int stageNum = stageMoneyList.size();
        for (int i=0;i<stageNum;i++){
            List<String> stageItem = stageMoneyList.get(i);
            // Malformed entries are skipped, but i still counts them. Labels therefore follow the
            // position in the list, and if the last entry is skipped no row gets the final-payment
            // label.
            if (stageItem == null || stageItem.size()!=3){
                continue;
            }

            String stageTimeLabel = TimeUtils.formatYearMonthDay(stageItem.get(2));
            String stageTag;
            // The last index gets the final-payment label, and every other index gets stage i+1.
            // For example, three valid entries give stage 1, stage 2 and final payment.
            if (i==stageNum-1){
                stageTag = "尾款";
            }else{
                stageTag = "第" + (i+1) + "阶段";
            }

            stageTag += "（" + stageTimeLabel + "）";

            String stageStatus;
            // A flag of "1" means paid; any other value, null included, means unpaid.
            if (TextUtils.equals(stageItem.get(1), "1"))
                stageStatus = "已付款";
            else
                stageStatus = "未付款";

            String stageAmount = stageItem.get(0);
            stageAmount = NumberUtils.formatDecimalString(stageAmount);

            // Each stage inflates its own copy of the row layout. Only the inner llyt_stage layout
            // is added to the container, not the inflated root.
            View stageLayoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_stage,null);
            LinearLayout llyt_stage = (LinearLayout) stageLayoutView.findViewById(R.id.llyt_stage);
            TextView tv_stage = (TextView) llyt_stage.findViewById(R.id.tv_stage_tag);
            TextView tv_amount = (TextView) llyt_stage.findViewById(R.id.tv_pay_amount);

            tv_stage.setText(stageTag);
            tv_amount.setText(String.format("%s %s 元", stageStatus, stageAmount));
            tv_amount.setSelected(TextUtils.equals(stageItem.get(1), "1"));
            stageContainer.addView(llyt_stage);
        }
    }

    /**
     * Rows without a demand are ignored. With no new adjustment, or one whose old_status is not 1,
     * the add-fee-change screen opens with the demand and quotation gids. Otherwise
     * FeeChangeActivity opens with the chartered type, order gid and quotation gid.
     */
    private void gotoFeeChange(RealTimeUnBookItemEntity itemEntity) {

        if(itemEntity==null){LogUtils.logDebug("gotoFeeChange："+"entity == null");return;}
        if(itemEntity.getDemand()==null){LogUtils.logDebug("gotoFeeChange："+"entity.demand == null");return;}
        if (itemEntity.getQuotationAdjuestment_new() == null ||
                itemEntity.getQuotationAdjuestment_new().getOld_status()!=1){
            startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(), itemEntity.getDemand_gid(), itemEntity.getQuotation_gid()));
        }else{
            startActivity(FeeChangeActivity.createIntent(getActivity(),
                    itemEntity.getDemand().getChartered_type(), itemEntity.getOrder_gid(),
                    itemEntity.getQuotation_gid()));

        }
    }
    /**
     * Binds each row to item_realtime_all and acts as its own child-click listener. A child view's
     * taps reach onItemChildClick only if convert registered its id with addOnClickListener.
     */
    public class OrdersDrivingListAdapter extends BaseAdapter<RealTimeUnBookItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        OrdersDrivingListAdapter() {
            super(R.layout.item_realtime_all);
            setOnItemChildClickListener(this);
        }

        /**
         * Sets visibility explicitly in both branches, because recycled row views keep whatever
         * state the last row left on them.
         */
        @Override
        protected void convert(final BaseViewHolder helper,final RealTimeUnBookItemEntity item) {
            super.convert(helper, item);
            if (item == null) {
                LogUtils.logDebug(TAG, "行驶中：" + "itemEntity == null");
                return;
            }

            RealTimeItemDemandEntity demand = item.getDemand();

            if (demand == null) {
                LogUtils.logDebug(TAG, "行驶中：" + "demandEntity == null");
                return;
            }
            // The offline layout is used only when the type is OFFLINE and an underline demand is
            // present; an OFFLINE row without one falls into the other branch.
            CharteredType type = CharteredType.getTypeByCode(demand.getChartered_type());
            final RealTimeItemOfflineDemandEntity underline_demand = item.getUnderline_demand();
            TextView tv_order_type = helper.getView(R.id.tv_order_type);

            // Offline rows show the quote-type label, the upstream section with add time and
            // security deposit, and the collection amounts. Their fee-change button and fee-change
            // notice are always hidden.
            if (type == CharteredType.OFFLINE && underline_demand != null) {
                QuoteType quoteType = QuoteType.getTypeByCode(underline_demand.quotation_type);
                tv_order_type.setText(OrderDisplayHelper.quoteTypeLabel(type.getDes(), quoteType));
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(type.getIconRes(), 0, 0, 0);
                helper.setText(R.id.tv_order_num, "(" + demand.getRequest_order() + ")");
                //上游页面
                helper.getView(R.id.llyt_upstream_business_activity).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_add_time, "" + TimeUtils.formatYearMonthDayTimeSeconds(underline_demand.getAdd_time()));
                helper.setText(R.id.tv_security_deposit, underline_demand.getSecurity_deposit() + "元");
                helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.GONE);
                // The collected and uncollected block is hidden only when both amounts are exactly
                // zero. For example, collected 50.5 with uncollected 0 still shows the block, with
                // both values passed through formatTwoDecimals.
                if (item.confessmoney.collection.doubleValue() == 0.0 && item.confessmoney.uncollection.doubleValue() == 0.0) {
                    helper.getView(R.id.llyt_confessmoney).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.llyt_confessmoney).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_collected_amount, NumberUtils.formatTwoDecimals(item.confessmoney.collection.doubleValue()));
                    helper.setText(R.id.tv_uncollected_amount, NumberUtils.formatTwoDecimals(item.confessmoney.uncollection.doubleValue()));
                }
                helper.setText(R.id.tv_order_closing_day, "报价金额");


                // The collection-total link appears only when the row has at least one motorcade
                // collection entry; tapping it opens the confirm list for that row's entries.
                if (item.getConfessmoney_motorcade() != null && item.getConfessmoney_motorcade().size() > 0) {
                    helper.getView(R.id.text_collection_total).setVisibility(View.VISIBLE);
                    helper.getView(R.id.text_collection_total).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrdersDrivingListFragment.this.showConfirmMoneyListPopup(item.getConfessmoney_motorcade());
                        }
                    });
                } else {
                    helper.getView(R.id.text_collection_total).setVisibility(View.GONE);
                }

                helper.getView(R.id.tv_bottom_share).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_bottom_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares with the request order number as the title and a label derived
                        // from the source type as the description.
                        showQrCodeDialog(item.getDemand_gid(),item.Demand.request_order, OrderDisplayHelper.shareSourceLabel(underline_demand.source_type));
                    }
                });

                // A non-empty collection note shows both the remark and the payback-stage button;
                // otherwise both are hidden.
                if (item.getConfessmoney_note() != null && !item.getConfessmoney_note().equals("")) {
                    helper.getView(R.id.tv_remarks).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_payback_stage).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_remarks, item.getConfessmoney_note() + "");
                } else {
                    helper.getView(R.id.tv_remarks).setVisibility(View.GONE);
                    helper.getView(R.id.tv_payback_stage).setVisibility(View.GONE);
                }

                helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.GONE);
                helper.getView(R.id.llyt_cost_change_notice).setVisibility(View.GONE);

            } else {
                // Non-offline rows always show the payback-stage button and hide the remark and
                // the collection block.
                helper.getView(R.id.tv_remarks).setVisibility(View.GONE);
                helper.getView(R.id.tv_payback_stage).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_closing_day, "总额");
                helper.getView(R.id.llyt_confessmoney).setVisibility(View.GONE);

                // Demand type "1" takes the label and icon of code 5, whatever its chartered type.
                if (demand.getDemand_type().equals("1")) {
                    tv_order_type.setText(OrderDisplayHelper.orderTypeLabel(5));
                    tv_order_type.setCompoundDrawablesWithIntrinsicBounds(
                            OrderDisplayHelper.statusIconRes(5), 0, 0, 0);
                } else {
                    tv_order_type.setText(OrderDisplayHelper.orderTypeLabel(demand.getChartered_type()));
                    tv_order_type.setCompoundDrawablesWithIntrinsicBounds(OrderDisplayHelper.statusIconRes(demand.getChartered_type()), 0, 0, 0);

                }

                helper.setText(R.id.tv_order_num, OrderDisplayHelper.wrapInParens(demand.getRequest_order()));
                helper.getView(R.id.llyt_upstream_business_activity).setVisibility(View.GONE);
                //行驶中
                helper.getView(R.id.llyt_order_driving).setVisibility(View.VISIBLE);
                helper.getView(R.id.llyt_special_offline_quote).setVisibility(View.GONE);
                helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.VISIBLE);
                Button tv_bottom_change_fee = helper.getView(R.id.tv_bottom_change_fee);
                TextView tv_cost_change_notice = helper.getView(R.id.tv_cost_change_notice);

                // Decides the change-fee button and notice from the adjustment list. Review stage
                // 0 means waiting for customer service and hides the button. Stage 1 is split by
                // adjustment status: 0 (waiting for the passenger) hides the button, 1 shows only
                // the button, and 2 (rejected by the passenger) shows both. Stage 2 means rejected
                // by customer service and shows both. Any other stage, or an empty list, shows
                // only the button.
                List<QuotationAdjuestmentEntity> dataList = item.getQuotationAdjuestment();

                if (OrderDisplayHelper.hasAdjustments(dataList)) {
                    int stage = OrderDisplayHelper.checkStatusOf(dataList);
                    String quotationMoney = dataList.get(0).changes_motorcade_quotation_money;
                    if (stage == 0) {
                        tv_bottom_change_fee.setVisibility(View.GONE);
                        tv_cost_change_notice.setVisibility(View.VISIBLE);
                        tv_cost_change_notice.setText("费用变更等待客服审核通过");
                    } else if (stage == 1) {
                        int adjStatus = OrderDisplayHelper.adjustmentStatusOf(dataList);
                        if (adjStatus == 0) {
                            tv_bottom_change_fee.setVisibility(View.GONE);
                            tv_cost_change_notice.setVisibility(View.VISIBLE);
                            tv_cost_change_notice.setText("费用变更等待乘客同意");
                        } else if (adjStatus == 1) {
                            tv_bottom_change_fee.setVisibility(View.VISIBLE);
                            tv_cost_change_notice.setVisibility(View.GONE);
                        } else if (adjStatus == 2) {
                            tv_bottom_change_fee.setVisibility(View.VISIBLE);
                            tv_cost_change_notice.setVisibility(View.VISIBLE);
                            tv_cost_change_notice.setText("费用变更已被乘客拒绝");
                        }
                    } else if (stage == 2) {
                        tv_bottom_change_fee.setVisibility(View.VISIBLE);
                        tv_cost_change_notice.setVisibility(View.VISIBLE);
                        tv_cost_change_notice.setText("费用变更已被客服驳回");
                    } else {
                        tv_bottom_change_fee.setVisibility(View.VISIBLE);
                        tv_cost_change_notice.setVisibility(View.GONE);
                    }
                } else {
                    tv_bottom_change_fee.setVisibility(View.VISIBLE);
                    tv_cost_change_notice.setVisibility(View.GONE);
                }

                // Only fleet owners, and drivers with the permission, get the listener. For anyone
                // else the button can be visible but a tap does nothing.
                if ((UserSession.isDriver() && hasDriverPermission)
                        || UserSession.isFleetOwner()) {
                    helper.addOnClickListener(R.id.tv_bottom_change_fee);
                }

                helper.getView(R.id.tv_bottom_share).setVisibility(View.GONE);

                // Runs after the list-based block, so when a new adjustment exists its statuses
                // decide the final button visibility. The notice block shows unless old_status is
                // 1. Check status "1" with adjustment status "0" hides the button, "1" or "2"
                // shows it; check status "2" shows it; "0" hides it.
                if (item.getQuotationAdjuestment_new() == null) {
                    helper.getView(R.id.llyt_cost_change_notice).setVisibility(View.GONE);
                    helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.VISIBLE);
                } else {
                    String change_remark = item.getQuotationAdjuestment_new().getRemark();

                    if (item.getQuotationAdjuestment_new().getOld_status() == 1) {
                        helper.getView(R.id.llyt_cost_change_notice).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.llyt_cost_change_notice).setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.tv_change_remark, change_remark);
                    if (item.getQuotationAdjuestment_new().getCheck_status().equals("1")) {
                        if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("0")) {
                            helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.GONE);
                            helper.setText(R.id.tv_change_remark, change_remark);
                        } else if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("1")) {
                            helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.VISIBLE);
                        } else if (item.getQuotationAdjuestment_new().getAdjuestment_status().equals("2")) {
                            helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.VISIBLE);
                        }
                    }else if (item.getQuotationAdjuestment_new().getCheck_status().equals("2")) {
                        helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.VISIBLE);
                    } else if (item.getQuotationAdjuestment_new().getCheck_status().equals("0")) {
                        helper.setText(R.id.tv_change_remark, change_remark);
                        helper.getView(R.id.tv_bottom_change_fee).setVisibility(View.GONE);
                    }
                }

                // Chartered types 2 and 3 can only change the fee; other types can change both
                // trip and fee. This check reads the item's chartered type, not the demand's.
                if (item.getChartered_type() == 2||item.getChartered_type() == 3) {
                    helper.setText(R.id.tv_bottom_change_fee,"费用变更");
                }else{
                    helper.setText(R.id.tv_bottom_change_fee,"行程/费用变更");
                }
            }



            // The discounted offline amount is shown only for offline rows whose last_money_type
            // is 2 and whose order amount is above the deposit. For example, amount "1500" with
            // deposit "500" shows 1000; with amount equal to deposit the row falls through to the
            // checks below.
            if (type == CharteredType.OFFLINE && underline_demand != null &&
                    underline_demand.getLast_money_type()!=null &&
                    underline_demand.getLast_money_type()==2 &&
                    (Double.valueOf(underline_demand.getOrder_amount())-Double.valueOf(underline_demand.getDeposit()))>0) {
                helper.getView(R.id.llyt_order_driving).setVisibility(View.GONE);
                helper.getView(R.id.llyt_standard_quote).setVisibility(View.GONE);
                helper.getView(R.id.llyt_special_offline_quote).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_special_offline_amount, NumberUtils.formatTwoDecimals((Double.valueOf(underline_demand.getOrder_amount()) - Double.valueOf(underline_demand.getDeposit()))));
                helper.getView(R.id.llyt_special_offline_quote_discount_layout).setVisibility(View.VISIBLE);
            } else {
                // Chartered type 5 always shows the standard quote. Other rows show the unpaid
                // block only when money_info reports an unpaid amount above zero, and the standard
                // quote otherwise.
                if(item.getDemand().getChartered_type()==5){
                    helper.getView(R.id.llyt_order_driving).setVisibility(View.GONE);
                    helper.getView(R.id.llyt_special_offline_quote).setVisibility(View.GONE);
                    helper.getView(R.id.llyt_standard_quote).setVisibility(View.VISIBLE);
                    helper.setText(R.id.upstream_business_amount,
                            NumberUtils.formatDecimalString(item.getMotorcade_quotation_money()));
                }else if (item.getMoney_info()!=null && item.getMoney_info().getNo_paid_money()>0) {
                    helper.getView(R.id.llyt_order_driving).setVisibility(View.VISIBLE);

                    helper.getView(R.id.llyt_special_offline_quote).setVisibility(View.GONE);
                    helper.getView(R.id.llyt_standard_quote).setVisibility(View.GONE);
                    helper.setText(R.id.tv_order_driving_uncollected_amount,
                            NumberUtils.formatTwoDecimals(item.getMoney_info().getNo_paid_money()));
                } else {
                    helper.getView(R.id.llyt_order_driving).setVisibility(View.GONE);
                    helper.getView(R.id.llyt_special_offline_quote).setVisibility(View.GONE);
                    helper.getView(R.id.llyt_standard_quote).setVisibility(View.VISIBLE);
                    helper.setText(R.id.upstream_business_amount,
                            NumberUtils.formatDecimalString(item.getMotorcade_quotation_money()));
                }

                // The discount layout is hidden for every row except the special offline case
                // above.
                helper.getView(R.id.llyt_special_offline_quote_discount_layout).setVisibility(View.GONE);
            }

            //行程类型 购买套餐
            helper.setText(R.id.tv_order_msg_subtype,
                    OrderDisplayHelper.getTripTypeLabelShort(demand.getUse_type(), demand.getChartered_type()));

            //上车地址
            String onBoard = !OrderDisplayHelper.isRealTimeChartered(demand.getChartered_type())
                    && item.getDemand().getChartered_type() != 5 ?
                    OrderDisplayHelper.firstNonEmpty(item.getTmp_begin_address(), item.getBegin_address())
                    : OrderDisplayHelper.formatCityAndCars(demand.getRequest_start_city_name(), String.valueOf(demand.getCar_num()), demand.getCar_model());
            // Rows that are neither real-time chartered nor type 5 show a boarding address,
            // preferring the temporary begin address when firstNonEmpty finds it set. Other rows
            // show the start city with the car count and model.
            helper.setText(R.id.tv_on_board, onBoard);

            //时间和人数
            String dateTime = OrderDisplayHelper.tripTimeWithPeople(item.use_type, item.begin_time, item.end_time, String.valueOf(demand.pepole_num));
            // Combines use type, begin and end times and the passenger count into one line.
            helper.setText(R.id.tv_available, dateTime);

            //线下单调度渠道 及 联系人
            if (type == CharteredType.OFFLINE) {
                // Offline rows show their dispatch channel and contact from the underline demand;
                // others show the contact name with a title prefix.
                helper.setText(R.id.tv_contract_name, OrderDisplayHelper.offlineDispatchLabel(item.underline_demand));
            } else {
                helper.setText(R.id.tv_contract_name, "称谓：" + demand.getContacts_name());
            }
            //分阶段支付金额
            LinearLayout llyt_stage_pay = (LinearLayout) helper.getView(R.id.llyt_stage_pay);
            // Stage rows are rebuilt only when money_info exists and has day details; otherwise
            // the container is hidden but its old children stay in place.
            if(item.getMoney_info()!=null){
                if (item.getMoney_info().getDay_detail() == null || item.getMoney_info().getDay_detail().size() == 0) {
                    llyt_stage_pay.setVisibility(View.GONE);
                } else {
                    llyt_stage_pay.setVisibility(View.VISIBLE);
                    showStagePayments(llyt_stage_pay, item.getDeposit(), item.getInvoice_money(), item.getMoney_info().getDay_detail());
                }
            }else{
                llyt_stage_pay.setVisibility(View.GONE);
            }

            // The manage button is always visible and clickable. is_change_car 1 offers vehicles
            // and drivers, any other value drivers only; driver_status 1 switches the wording from
            // assign to change.
            Button tv_manage_cars_drivers = helper.getView(R.id.btn_manage_cars_drivers);
            //派调车辆或者司机
            if (item.getIs_change_car()==1) {
                tv_manage_cars_drivers.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.btn_manage_cars_drivers);
                if(item.getDriver_status()==1){
                    tv_manage_cars_drivers.setText("更换车辆/司机");
                }else{
                    tv_manage_cars_drivers.setText("指派车辆/司机");
                }
            } else {
                helper.addOnClickListener(R.id.btn_manage_cars_drivers);
                tv_manage_cars_drivers.setVisibility(View.VISIBLE);
                if(item.getDriver_status()==1){
                    tv_manage_cars_drivers.setText("更换司机");
                }else{
                    tv_manage_cars_drivers.setText("指派司机");
                }
            }
            // These child ids are registered for every row, so taps on them always reach
            // onItemChildClick.
            helper.addOnClickListener(R.id.tv_payback_stage);

            helper.addOnClickListener(R.id.tv_bottom_contact_service);

            helper.addOnClickListener(R.id.llyt_main);

            helper.addOnClickListener(R.id.llyt_fee_change_preview);
        }

        /**
         * Looks the row up by adapter position, and repeats convert's null checks because the
         * click can come after the data changed.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            RealTimeUnBookItemEntity item = getData().get(position);
            if (item == null) {
                LogUtils.logDebug(TAG, "行驶中：" + "itemEntity == null");
                return;
            }
            RealTimeItemDemandEntity demand = item.getDemand();
            if (demand == null) {
                LogUtils.logDebug(TAG, "行驶中：" + "demandEntity == null");
                return;
            }
            switch (view.getId()){
                case R.id.btn_manage_cars_drivers:
                    // Must match the branch in convert. is_change_car 1 opens the vehicle-driver
                    // assign screen, and every other value opens the temporary manager with the
                    // passenger count.
                    if (item.getIs_change_car()==1) {
                        startActivity(VehicleDriversAssignManageActivity.
                                newIntent(getActivity(),item.getQuotation_gid(),true));
                    }else{
                        openCarsDriversManage(item.getDemand_gid(),item.getQuotation_gid(), demand.getPepole_num());
                    }
                    break;
                case R.id.tv_bottom_change_fee:
                    gotoFeeChange(item);
                    break;
                case R.id.tv_bottom_contact_service: {
                    // Uses the follow-up contact's phone when it is set and the fixed service
                    // number otherwise. Either way the number goes through the confirm dialog and
                    // the permission request.
                    if (item.getGendan_info().getPhone() != null) {
                        String phone = item.getGendan_info().getPhone();
                        showCallConfirmDialog(phone);
                    }else{
                        showCallConfirmDialog("4000000000");
                    }

                }
                break;
                // Sends a payment reminder for this demand; the server's message is shown as a
                // toast.
                case R.id.tv_payback_stage: {
                    notifyPayment(item.getDemand_gid());
                }
                break;
                case R.id.llyt_main:
                    // Chartered type 5 opens the bill page, and other types open the detail page
                    // chosen by the demand's chartered type.
                    if (item.getChartered_type() == 5) {
                        openOrderDetail(item.getDemand_gid());
                    } else {
                        openOrderDetailByType(demand.getChartered_type(), item.getDemand_gid(),item.getQuotation_gid(),demand.getDemand_other_gid());
                    }
                    break;
                case R.id.llyt_fee_change_preview:
                    // Assumes getQuotationAdjuestment_new() is non-null on rows whose preview is
                    // tapped. With a gid the native preview opens, as in the booked list;
                    // otherwise the web preview.
                    if(!TextUtils.isEmpty(item.getQuotationAdjuestment_new().quotation_adjuestment_gid)){
                        startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getActivity(),item.getQuotationAdjuestment_new().quotation_adjuestment_gid,1));
                    } else {
                        startActivity(CostChangePreviewWebActivity.newIntent(getActivity(), item.getDemand_gid(),item.getQuotation_gid(),item.getQuotationAdjuestment_new()));
                    }
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * Shows one row's pending collections. Tapping confirm on an entry closes this popup and opens
     * the yes/no popup for that entry.
     */
    private void showConfirmMoneyListPopup(List<CollectionMoneyMotorcadeEntity> data) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_confirm_money, null);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        confirmMoneyAdapter = new ConfirmMoneyAdapter(R.layout.item_confirm_money, new ArrayList<>(), new ConfirmMoneyAdapter.ConfirmMoneyListener() {
            @Override
            public void onConfirmClick(CollectionMoneyMotorcadeEntity item) {
                collectionPopup.dismiss();
                showConfirmMoneyPopup(item);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(confirmMoneyAdapter);

        // The adapter starts with an empty list and is then filled with the row's entries.
        confirmMoneyAdapter.setNewData(data);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectionPopup.dismiss();
            }
        });
        // Same popup setup as the QR dialog: it focuses, closes on outside touch, is centred on
        // llyt_main and dims the window until dismissed.
        collectionPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        collectionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹窗外可点击，默认false
        collectionPopup.setFocusable(true);
        collectionPopup.setTouchable(true);
        collectionPopup.setOutsideTouchable(true);

        collectionPopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);

        WindowUtils.setBackgroundAlpha(0.2f,getActivity());

        collectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f,getActivity());
            }
        });
    }
    /**
     * Asks whether one collection of the entry's driver amount has been received. OK closes the
     * popup and sends the confirmation for the entry's gid, while cancel only closes it.
     */
    private void showConfirmMoneyPopup(final CollectionMoneyMotorcadeEntity  data) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pop_content_canel_confirm_2, null);

        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              confirmPopup.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmPopup.dismiss();
                confirmCollectMoney(data.getGid());
            }
        });

        tv_text.setText("当前一笔"+data.getDriver_money()+"元代收款是否已代收 ");

        confirmPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        confirmPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置弹窗外可点击，默认false
        confirmPopup.setFocusable(true);
        confirmPopup.setTouchable(true);
        confirmPopup.setOutsideTouchable(true);

        confirmPopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);

        WindowUtils.setBackgroundAlpha(0.2f,getActivity());

        confirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f,getActivity());
            }
        });
    }
    /**
     * The loading indicator stays up until either callback runs. A result code of 1 counts as
     * success and posts ORDER_START, which makes onEventGot reload this list; any other code shows
     * the server's message instead.
     */
    private void confirmCollectMoney(String gid) {
        showLoading();
        XbcClient.sureConfessmoney(gid, new EntityObserver<BaseBean>() {
            @Override
            protected void onGot(BaseBean data, String msg, int code) {
                dismissLoading();
                if (code == 1 ) {
                    ToastUtils.showShortToast("确认成功");
                    postEvent(EventType.ORDER_START);
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                dismissLoading();
                ToastUtils.showShortToast(errMsg);
            }
        });
    }
    /**
     * Does nothing for an empty gid. Only the success path is handled here; failures are left to
     * the observer's default handling.
     */
    private void notifyPayment(String demandGid) {
        if (TextUtils.isEmpty(demandGid)) return;
        XbcClient.notifyPay(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Checks through the WeChat SDK first and falls back to scanning the installed packages for
     * WeChat's package name.
     */
    protected boolean isWechatAvailable(Context context){
        final IWXAPI api = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled()?true:isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * Compares every installed package name case-insensitively and returns false when the package
     * manager reports no packages.
     */
    private boolean isPackageInstalled(Context context, String packageName){
        List<PackageInfo> packageInfos = context.getPackageManager().
                getInstalledPackages(0);
        if(packageInfos == null || packageInfos.size() == 0){
            return false;
        }
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.
                    equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Encodes the whole bitmap as JPEG at the highest quality and returns the bytes used for the
     * share thumbnail.
     */
    private static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }
    /**
     * Always returns a 300x300 ARGB_8888 bitmap filled white, with the source drawn unscaled at
     * the top-left. A larger source is cut off at 300 pixels; a smaller one leaves white space,
     * for example a 192x192 icon leaves a 108-pixel band on the right and bottom.
     */
    public static Bitmap createShareThumbnail(Context context, Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return result;
    }
    /**
     * Image the base list shows next to the empty message.
     */
    @Override
    protected int getEmptyImg() {
        return R.drawable.empty_animals_icon;
    }
}
