/*
 * Lists quote items for one quote status, which the subclass supplies through getQuoteStatusType,
 * and carries out the actions offered on each item. loadData and nextPage send the same paged
 * request to XbcClient and differ only in the observer, so the base list decides whether a page
 * replaces or extends what is shown. A per-item action goes from the public onButtonClick through
 * a DialogHelper selection to the private overload. That overload starts a network call (trip
 * start, pay notice), opens an activity (cancel, fee change, order detail) or shows the share
 * popup. Collected money is confirmed in two steps: a list popup whose item click closes it and
 * opens a confirm popup, whose confirm button calls the server and refreshes the list when ret is
 * 1. The popup fields are reassigned on every show, and each shown popup dims the window to 0.2
 * alpha and restores it to 1 when dismissed.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.adapter.ConfirmMoneyAdapter;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.AdjustStatusType;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyMotorcadeEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.GendanInfoEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.booked.CancleOrderActivity;
import www.lvchehui.com.carteam.modules.order.CarsDriversManageActivity;
import www.lvchehui.com.carteam.modules.order.booked.CancelLookStatusActivity;
import www.lvchehui.com.carteam.modules.order.ondriving.FeeChangeActivity;
import www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeCancelChangeActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangePreviewToSeeActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.ImageUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.tools.QrCodeUtils;

/**
 * Base list of quote items for fetched orders. Subclasses pick the quote status through
 * getQuoteStatusType. This class loads pages for that status and runs the per-item actions: cancel,
 * fee change, trip start, pay notice, share, driver assignment and collected-money confirmation.
 */
public abstract class BaseXbcFOrderQuotesListFragment extends BaseListFragment<XbcFOrderQuoteItemEntity> {
    /**
     * Tag for the debug logs written by showPaymentDisplay, shareToWechat and
     * gotoOrderCancelStatus.
     */
    private static final String TAG = BaseXbcFOrderQuotesListFragment.class.getSimpleName();
    /**
     * Share popup. onViewCreated gives it a placeholder window so the field is non-null early, and
     * showQrCodeDialog replaces it with a window that has content.
     */
    private PopupWindow qrPopup;
    /**
     * Both collection flows use these two fields. A listener's dismiss call acts on whichever
     * window was assigned last, so opening a new list or confirm popup retargets earlier listeners
     * to the new window.
     */
    private PopupWindow moneyListPopup, confirmPopup;
    /**
     * Rebuilt each time a money list popup is shown. It holds only the entities passed to that
     * call.
     */
    private ConfirmMoneyAdapter moneyAdapter;

    /**
     * Anchor view for the share popup. The money popups anchor on getRootView instead.
     */
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;


    /**
     * 通知确认
     */
    private void notifyPay(String demandGid) {
        // A null or empty gid returns at once, with no request and no message to the user.
        if (TextUtils.isEmpty(demandGid)) {
            return;
        }
        // The server message is shown for every response, whatever ret it carries.
        XbcClient.notifyPay(demandGid, new EntityObserver<Object>() {

            @Override
            protected void onGot(@Nullable Object obj, String msg, int ret) {
                showToast(msg);

            }

        });
    }

    /**
     * Supplies the status sent with every list request from loadData and nextPage, so each
     * subclass shows one slice of quotes.
     */
    protected abstract QuoteStatusType getQuoteStatusType();

    /**
     * 发车
     */
    private void startTrip(String quotationGid) {
        // ORDER_START is posted whenever a response arrives, without looking at ret. Nothing here
        // shows a loading indicator or a toast.
        XbcClient.tripStart( quotationGid, new EntityObserver<Object>() {

            @Override
            protected void onGot(@Nullable Object obj, String msg, int ret) {
                postEvent(EventType.ORDER_START);

            }
        });
    }


    @Override
    protected int getEmptyImg() {
        // The fragment-specific empty image is used only while the fragment is attached. Otherwise
        // the base class chooses.
        if (isAdded()) {
            return R.drawable.kongzhuangtai;
        } else {
            return super.getEmptyImg();
        }
    }

    /**
     * Confirms one real-time collection by its gid, reached from showRealTimeMoneyConfirmDialog.
     * It differs from confirmMoney only in the endpoint and in posting QUOTED_CAR_DRIVER_EDIT
     * through postEvent instead of PHONE_EDIT.
     */
    public void confirmRealTimeMoney(String gid) {

        showLoading();
        XbcClient.sureConfessRealTimemoney(gid, new EntityObserver< BaseBean>() {

            @Override
            protected void onGot(@Nullable BaseBean obj, String msg, int ret) {
                // ret 1 is the only success code: the list reloads through onRefresh and other
                // screens are notified. Any other ret shows the server message.
                if (ret == 1) {
                    showToast("确认成功");
                    onRefresh();
                    postEvent(EventType.QUOTED_CAR_DRIVER_EDIT);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed( String msg) {
                // A failed request shows its message after the base handling, and the list is not
                // refreshed.
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                // Pairs with the showLoading call made before the request starts.
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Confirms one ordinary collection by its gid, reached from showMoneyConfirmDialog. It shows a
     * loading indicator for the request and refreshes the list on ret 1.
     */
    public void confirmMoney(String gid) {
        showLoading();
        XbcClient.sureConfessmoney(gid, new EntityObserver< BaseBean>() {

            @Override
            protected void onGot(@Nullable BaseBean obj, String msg, int ret) {
                if (ret == 1) {
                    showToast("确认成功");
                    onRefresh();
                    // Posts straight to the default EventBus rather than through postEvent.
                    EventBus.getDefault().post(new Event(EventType.PHONE_EDIT));
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Used for both GOTO_ORDER_MANAGE and GOTO_MAIN_ORDER, so both buttons open the same detail
     * screen.
     */
    protected void gotoOrderDetail(String vehicleDemandGid) {
        startActivity(VmOrderDetailActivity.createIntent(getContext(), vehicleDemandGid));
    }

    @Override
    public void onRefresh() {
        // Only delegates. loadData is the method that issues the request.
        super.onRefresh();



    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder windows with no content, so the popup fields are non-null from view
        // creation. Each show method swaps in a new, fully built window.
        qrPopup = new PopupWindow(getActivity());
        moneyListPopup = new PopupWindow(getActivity());
        //二次确认弹窗
        confirmPopup = new PopupWindow(getActivity());

    }

    @Override
    protected void nextPage() {
        // super.nextPage runs before the request is built, so any page state it changes is what
        // getPage returns below.
        super.nextPage();

        // Later pages pass the load-more observer, while the first load passes the refresh observer.
        XbcClient.xbcFOrderQuotesList( getQuoteStatusType(), getPage(), getPageSize(), getLoadMoreObserver());


    }

    @Override
    protected void loadData() {
        // REFRESH_LIST is posted before the request, so listeners hear of the reload even when the
        // request fails.
        postEvent(EventType.REFRESH_LIST);
        XbcClient.xbcFOrderQuotesList( getQuoteStatusType(), getPage(), getPageSize(), getRefreshObserver());




    }

    private void showMoneyConfirmDialog(CollectionMoneyMotorcadeEntity moneyMotorcadeEntity) {
        // Confirmation step reached from showMoneyList; confirming calls confirmMoney. getActivity must
        // be non-null, else requireNonNull throws.
        View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialogfragment_order_confim, null);

        // The layout is shared with showRealTimeMoneyConfirmDialog. Only the confirm action
        // differs.
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        Button cancelBtn = contentView.findViewById(R.id.btn_cancel);
        Button confirmBtn = contentView.findViewById(R.id.btn_confirm);

        cancelBtn.setOnClickListener(v -> {
            confirmPopup.dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            // The popup closes before the request, which restores the window alpha before
            // confirmMoney shows its loading indicator.
            confirmPopup.dismiss();
            confirmMoney(moneyMotorcadeEntity.getGid());
        });
        // The prompt shows the entity's driver_money as given, with no formatting.
        tv_money.setText(String.format("当前一笔%s元代收款是否已代收 ", moneyMotorcadeEntity.getDriver_money()));
        // Replaces the placeholder from onViewCreated. The last constructor argument makes the
        // window focusable, which setFocusable repeats below.
        confirmPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets outside touches dismiss the PopupWindow on older
        // Android versions. Without it, setOutsideTouchable alone may not close the popup.
        confirmPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        confirmPopup.setFocusable(true);
        confirmPopup.setTouchable(true);
        confirmPopup.setOutsideTouchable(true);
        confirmPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        // Dims the activity behind the popup. The dismiss listener restores full alpha however the
        // popup is closed: a button, an outside touch or back.
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        confirmPopup.setOnDismissListener(() -> {
            WindowUtils.setWindowAlpha(1f, getActivity());
        });

    }

    //显示快捷分享dialog
    private void showQrCodeDialog(String gid, String title, String content) {
        // Builds the share popup for one demand gid. Its link drives the QR image, the editable
        // text, the copy action and the WeChat share.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_share_quick_dialog, null);
        ImageView iv_qr = contentView.findViewById(R.id.id_iv_img);
        EditText editText = contentView.findViewById(R.id.et_url);
        TextView tv_copy = contentView.findViewById(R.id.id_tv_copy);
        LinearLayout llyt_save = contentView.findViewById(R.id.llyt_save);
        ImageView iv_cross = contentView.findViewById(R.id.iv_cross);
        LinearLayout llyt_WeChat = contentView.findViewById(R.id.llyt_WeChat);

        String link;
        // The debug flag in AppConfig picks between two hosts. The demand gid is appended as the
        // last path segment.
        if (AppConfig.debugEnv) {
            link = "http://demom.tripshare.example/customerorder/sendDriver/demand_gid/" + gid;
        } else {
            link = "http://m.tripshare.example/customerorder/sendDriver/demand_gid/" + gid;
        }

        // Width and height are both the screen width, so the QR bitmap is square, drawn black on
        // white.
        iv_qr.setImageBitmap(QrCodeUtils.createQrCode(link,
                ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity()),
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE));

        // The copy and WeChat actions read this field back, so any edit the user makes to the text
        // is what gets copied or shared, not the original link.
        editText.setText(link);

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.copyToClipboard(getContext(), editText.getText().toString());
            }
        });

        llyt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because setImageBitmap above set a BitmapDrawable on this view.
                ImageUtils.saveBitmap(getActivity(), ((BitmapDrawable) iv_qr.getDrawable()).getBitmap());

            }
        });

        iv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrPopup.dismiss();
            }
        });

        llyt_WeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when WeChat is detected does the popup close before sharing. Otherwise it
                // stays open and a toast asks the user to install WeChat.
                if (isWechatInstalled(getContext())) {
                    qrPopup.dismiss();

                    // The text argument fills the webpage URL, title becomes the message title and
                    // content becomes its description.
                    shareToWechat(title, editText.getText().toString(), content);
                } else {
                    showToast("请先安装微信");
                }
            }
        });

        qrPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        qrPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        qrPopup.setFocusable(true);
        qrPopup.setTouchable(true);
        qrPopup.setOutsideTouchable(true);
        // Anchored on the bound llyt_main. The popup is centred with no offset.
        qrPopup.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        qrPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setWindowAlpha(1f, getActivity());
            }
        });

    }


    /**
     * Rebuilds the payment rows in lyt_container. The first row shows the value
     * NumberUtils.subtractDecimal gives for quoteMoney and deposits. Then one row follows for each
     * valid dayDetail entry, read as [amount, paid flag, date].
     */
    protected void showPaymentDisplay(LinearLayout lyt_container, String quoteMoney, String deposits,
                                      List<List<String>> dayDetail) {
        // Clears earlier rows first, so calling this again for a recycled container does not stack
        // duplicates.
        lyt_container.removeAllViews();

        //1、显示 已付款
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_quote_view, null);
        TextView tv_name = view.findViewById(R.id.tv_display_name);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_name.setText("首付款");
        tv_value.setText(String.format("已支付 %s 元", NumberUtils.subtractDecimal(quoteMoney, deposits)));

        // The first row is always drawn selected, the same state used below for paid stages.
        tv_value.setSelected(true);

        lyt_container.addView(view);

        //2、先判断 dayDetail 是否有子支付项
        if (dayDetail == null || dayDetail.size() == 0) {
            // A null or empty dayDetail leaves only the first row.
            LogUtils.logDebug(TAG, "getMoneyPayDisplay: dayDetail 为空，无分阶段付款");
        } else {
            for (int i = 0, length = dayDetail.size(); i < length; i++) {
                List<String> moneyDetail = dayDetail.get(i);

                // An entry without exactly three values is skipped, but i still counts it. With
                // entries [bad, ok, ok], the rows read 第2阶段 and 尾款. If the last entry is the bad
                // one, no 尾款 row appears.
                if (moneyDetail == null || moneyDetail.size() != 3) {
                    continue;
                }

                String dayDate = TimeUtils.formatMonthDayString(moneyDetail.get(2));
                String pattern = "（%s）";
                String status = "";
                // Only the string "1" means paid. Any other value, including null, shows 未付款.
                if (TextUtils.equals(moneyDetail.get(1), "1")) {
                    status = "已付款";
                } else {
                    status = "未付款";
                }
                String money = NumberUtils.formatDecimalString(moneyDetail.get(0));

                // Only the llyt_item view is taken from the inflated layout and added as the stage
                // row.
                LinearLayout sub = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_quote_view, null)
                        .findViewById(R.id.llyt_item);

                TextView tv_name_sub = sub.findViewById(R.id.tv_display_name);
                TextView tv_value_sub = sub.findViewById(R.id.tv_value);

                // The last index gets the final-payment label. For three valid entries the labels
                // are 第1阶段, 第2阶段, 尾款, each followed by the date in full-width brackets.
                if (i == length - 1) {
                    tv_name_sub.setText(String.format("%s" + pattern, "尾款", dayDate));
                } else {
                    tv_name_sub.setText(String.format("%s" + pattern, "第" + (i + 1) + "阶段", dayDate));
                }

                tv_value_sub.setText(String.format("%s %s 元", status, money));

                // The selected state matches the paid flag, so paid rows look like the first row.
                if (TextUtils.equals(moneyDetail.get(1), "1")) {
                    tv_value_sub.setSelected(true);
                } else {
                    tv_value_sub.setSelected(false);
                }

                lyt_container.addView(sub);
            }
        }
    }

    //    微信分享
    protected void shareToWechat(String title, String link, String content) {

        LogUtils.logDebug(TAG, "sendToWechat: link = " + link);
        // A new API object is created and registered with the same app id on every share. The true
        // argument asks the SDK to check the app signature.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The thumbnail comes from a bundled drawable through
        // OrdersDrivingListFragment.createShareThumbnail, then is JPEG-encoded for thumbData.
        Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.share_img_a_2);
        Bitmap thumb = OrdersDrivingListFragment.createShareThumbnail(getActivity(), icon);
        byte[] bytes = bitmapToBytes(thumb);
        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, which the WeChat SDK
        // echoes back to match this request with its response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the webpage into a chat conversation, not to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }

    //判断是否安装了微信
    protected boolean isWechatInstalled(Context context) {
        // If the SDK check reports false, a package-manager scan for the WeChat package decides
        // instead.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean installed = wxapi.isWXAppInstalled();
        if (installed) {
            return installed;
        } else {
            return hasPackage(context, "com.tencent.mm");
        }
    }

    private boolean hasPackage(Context context, String packageName) {
        // Asks for every installed package with flag 0, so only basic package info such as
        // packageName is read.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        // A null or empty package list returns false. Names are compared without regard to case.
        if (packageInfo != null && packageInfo.size() != 0) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageInfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 keeps the thumbnail at full JPEG quality. The byte array is returned without
        // any size limit applied.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }

    public void showRealTimeMoneyList(List<CollectionMoneyMotorcadeEntity> moneyMotorcadeEntities) {
        // Money list for real-time collection: picking an item closes the list and opens
        // showRealTimeMoneyConfirmDialog. showMoneyList builds the same list but leads to confirmMoney.
        View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialogfragment_order_selectmoney, null);

        ImageView iv_cross = contentView.findViewById(R.id.iv_cross);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_money);

        // The adapter starts with an empty list, and setNewData below fills it once the adapter is
        // attached. An item click closes this list before the confirm popup opens, so only one
        // popup is showing at a time.
        moneyAdapter = new ConfirmMoneyAdapter(R.layout.item_confirm_money,
                new ArrayList<>(), moneyMotorcadeEntity -> {
            moneyListPopup.dismiss();
            showRealTimeMoneyConfirmDialog(moneyMotorcadeEntity);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(moneyAdapter);
        moneyAdapter.setNewData(moneyMotorcadeEntities);
        iv_cross.setOnClickListener(v -> {
            moneyListPopup.dismiss();
        });

        moneyListPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moneyListPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        moneyListPopup.setFocusable(true);
        moneyListPopup.setTouchable(true);
        moneyListPopup.setOutsideTouchable(true);
        moneyListPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        moneyListPopup.setOnDismissListener(() -> {
            WindowUtils.setWindowAlpha(1f, getActivity());
        });

    }

    /**
     * Real-time counterpart of showMoneyConfirmDialog, with the same layout and prompt. Confirming
     * calls confirmRealTimeMoney, and getActivity must be non-null.
     */
    public void showRealTimeMoneyConfirmDialog(CollectionMoneyMotorcadeEntity moneyMotorcadeEntity) {
        View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialogfragment_order_confim, null);

        TextView tv_money = contentView.findViewById(R.id.tv_money);
        Button cancelBtn = contentView.findViewById(R.id.btn_cancel);
        Button confirmBtn = contentView.findViewById(R.id.btn_confirm);

        cancelBtn.setOnClickListener(v -> {
            confirmPopup.dismiss();
        });
        confirmBtn.setOnClickListener(v -> {
            // Closing first restores the window alpha before confirmRealTimeMoney shows its
            // loading indicator.
            confirmPopup.dismiss();
            confirmRealTimeMoney(moneyMotorcadeEntity.getGid());
        });
        tv_money.setText(String.format("当前一笔%s元代收款是否已代收 ", moneyMotorcadeEntity.getDriver_money()));
        confirmPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirmPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        confirmPopup.setFocusable(true);
        confirmPopup.setTouchable(true);
        confirmPopup.setOutsideTouchable(true);
        confirmPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        confirmPopup.setOnDismissListener(() -> {
            WindowUtils.setWindowAlpha(1f, getActivity());
        });
    }

    /**
     * Opens the tracer contact dialog for the given entity. A null entity or an empty phone shows
     * a one-second 数据有误 toast instead.
     */
    protected void showTracerDialog(GendanInfoEntity entity) {

        if (entity != null && !TextUtils.isEmpty(entity.phone)) {

            String charteredPhone = entity.phone;

        }

        // The item is built up front but is filled in and passed to TracerDialogFragment only when
        // the entity has a phone.
        CustomerServiceItemEntity item = new CustomerServiceItemEntity();
        if (entity == null || TextUtils.isEmpty(entity.phone)) {
            ToastUtils.showToastWithDuration(getContext(), "数据有误", 1000);
        } else {

            item.avatar = entity.getAvatar();
            item.true_name = entity.getTrue_name();
            item.phone = entity.phone;
            // Shown through the fragment manager under TracerDialogFragment.TAG.
            DialogHelper.showDialogFragment(TracerDialogFragment.newInstance(item), getFragmentManager(),
                    TracerDialogFragment.TAG);

        }

    }

    /**
     * An existing adjustment whose old_status is 1 opens FeeChangeActivity with the chartered
     * type, order gid and quotation gid. Any other case, including no adjustment, opens the add
     * screen with the demand gid.
     */
    private void gotoTripFeeChange(XbcFOrderQuoteItemEntity entity) {
        if (entity.QuotationAdjuestment_new != null && entity.QuotationAdjuestment_new.old_status == 1) {
            startActivity(FeeChangeActivity.createIntent(getActivity(),
                    OrderDisplayHelper.charteredTypeOfQuote(entity).getType(),
                    entity.order_gid, entity.quotation_gid));
        } else {
            startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(), entity.demand_gid, entity.quotation_gid));
        }
    }

    protected void onButtonClick(XbcFOrderQuoteItemEntity item, List<BtnType> buttons) {
        // Shows the given buttons in a selection dialog. The chosen BtnType goes to the private
        // overload below together with the same item.
        DialogHelper.selectType(Objects.requireNonNull(getContext()), buttons, (index, text) -> onButtonClick(item, text));
    }

    private void onButtonClick(XbcFOrderQuoteItemEntity entityQuote, BtnType text) {

        // The chartered type is worked out once per click, though only ORDER_CANCEL uses it.
        CharteredType charteredType = OrderDisplayHelper.charteredTypeOfQuote(entityQuote);

        // A BtnType not listed here does nothing when chosen.
        switch (text) {
            case ORDER_CANCEL:
                cancelOrder(charteredType, entityQuote);
                break;
            case GOTO_ORDER_MANAGE:
                gotoOrderDetail(entityQuote.vehicle_demand_gid);
                break;
            case TRIP_FEE_CHANGE:
                gotoTripFeeChange(entityQuote);
                break;


            case TRIP_START:
                startTrip(entityQuote.quotation_gid);
                break;
            case NOTIFY_PAY:
                notifyPay(entityQuote.demand_gid);
                break;
            case GOTO_MAIN_ORDER:
                gotoOrderDetail(entityQuote.vehicle_demand_gid);
                break;
            case SHARE_TRIP:
                // The share title is the demand's request_order. The description is the label
                // OrderDisplayHelper gives for the offline demand's source_type. Both Demand and
                // underline_demand are dereferenced here.
                showQrCodeDialog(entityQuote.demand_gid, entityQuote.Demand.request_order,
                        OrderDisplayHelper.shareSourceLabel(entityQuote.underline_demand.source_type));
                break;

        }
    }

    private void cancelOrder(CharteredType charteredType, XbcFOrderQuoteItemEntity entityQuote) {
        // PEER orders open XbcFOrderCancelActivity with the vehicle security money. Other types
        // open CancleOrderActivity with the deposit and tracer contact, and only when gendan_info
        // is present. Without it, nothing happens.
        if (charteredType == CharteredType.PEER) {
            startActivity(XbcFOrderCancelActivity.createIntent(getActivity(), entityQuote.demand_gid, entityQuote.quotation_gid,
                    entityQuote.vehicle_security_money));
        } else {
            if (entityQuote.gendan_info != null) {

                startActivity(CancleOrderActivity.newIntent(getActivity(), entityQuote.deposit, entityQuote.demand_gid,
                        entityQuote.gendan_info.getTrue_name(),
                        entityQuote.gendan_info.getPhone(),
                        entityQuote.gendan_info.getAvatar()));
            }
        }
    }

    /**
     * Opens CancelLookStatusActivity for a cancel request, or only logs when the entity is null.
     */
    protected void gotoOrderCancelStatus(OrderItemDemandCancelEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "gotoSeeOrderCancel: entity = null");
            return;
        }

        // A non-empty check_remark opens the screen in "dismiss" mode with the remark. Otherwise
        // it opens in "audit" mode with an empty remark.
        if (!TextUtils.isEmpty(entity.check_remark)) {
            startActivity(CancelLookStatusActivity.createIntent(getActivity(), entity.type_name, entity.check_remark, "dismiss"));
        } else {
            startActivity(CancelLookStatusActivity.createIntent(getActivity(), entity.type_name, "", "audit"));
        }
    }

    /**
     * Ordinary collection list. Picking an item closes this popup and opens
     * showMoneyConfirmDialog, whose confirm button calls confirmMoney. getActivity must be
     * non-null.
     */
    public void showMoneyList(List<CollectionMoneyMotorcadeEntity> moneyMotorcadeEntities) {
        View contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialogfragment_order_selectmoney, null);

        ImageView iv_cross = contentView.findViewById(R.id.iv_cross);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_money);

        // A new adapter is made for each call, so the list shows exactly the entities passed in.
        moneyAdapter = new ConfirmMoneyAdapter(R.layout.item_confirm_money,
                new ArrayList<>(), moneyMotorcadeEntity -> {
            moneyListPopup.dismiss();
            showMoneyConfirmDialog(moneyMotorcadeEntity);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(moneyAdapter);
        moneyAdapter.setNewData(moneyMotorcadeEntities);
        iv_cross.setOnClickListener(v -> {
            moneyListPopup.dismiss();
        });

        moneyListPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moneyListPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        moneyListPopup.setFocusable(true);
        moneyListPopup.setTouchable(true);
        moneyListPopup.setOutsideTouchable(true);
        moneyListPopup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        WindowUtils.setWindowAlpha(0.2f, getActivity());
        moneyListPopup.setOnDismissListener(() -> {
            WindowUtils.setWindowAlpha(1f, getActivity());
        });
    }

    // 去取消变更详情
    protected void gotoTripFeeCancelChange(QuoteAdjustmentEntity QuotationAdjuestment_new) {
        // A null adjustment returns without any screen or message.
        if (QuotationAdjuestment_new == null) {
            return;
        }

        if (!TextUtils.isEmpty(QuotationAdjuestment_new.quotation_adjuestment_gid) &&
                !TextUtils.isEmpty(QuotationAdjuestment_new.quotation_adjuestment_gid)) {
            // Opens the cancel-change screen with the adjustment gid and old_status. The false
            // flag and the 0 differ from the PEER call in gotoTripFeeChangePreview, which passes
            // true.
            startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(), QuotationAdjuestment_new.quotation_adjuestment_gid,
                    QuotationAdjuestment_new.old_status, false, 0));
        }
    }

    protected void gotoTripFeeChangePreview(XbcFOrderQuoteItemEntity entityQuote) {
        // For PEER quotes, a passed check, an INIT adjustment status and source 0 together open
        // the cancel-change screen. Any other combination opens the read-only preview. Every
        // launch needs a non-empty adjustment gid.
        if (OrderDisplayHelper.charteredTypeOfQuote(entityQuote) == CharteredType.PEER) {

            // A PEER quote with no adjustment opens nothing.
            if(entityQuote.QuotationAdjuestment_new != null) {

                CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(entityQuote.QuotationAdjuestment_new.check_status);

                AdjustStatusType adjustStatusType = AdjustStatusType.getTypeByCode(entityQuote.QuotationAdjuestment_new.adjuestment_status);

                //              看是否由我方提出变更
                boolean custom = entityQuote.QuotationAdjuestment_new.source == 0;

                if( checkStatusType== CheckStatusType.CHECK_PASSED
                        && adjustStatusType ==AdjustStatusType.INIT && custom){

                    //  同行我方发起的变更，未处理，去取消

                    if( !TextUtils.isEmpty(entityQuote.QuotationAdjuestment_new.quotation_adjuestment_gid))

                        startActivity(VmXbcTripFeeCancelChangeActivity.createIntent(getContext(),entityQuote. QuotationAdjuestment_new.quotation_adjuestment_gid,
                                entityQuote.QuotationAdjuestment_new.old_status, true, 0));
                }else{
                    if( !TextUtils.isEmpty(entityQuote.QuotationAdjuestment_new.quotation_adjuestment_gid))

                        startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getActivity(), entityQuote. QuotationAdjuestment_new.quotation_adjuestment_gid, 0));
                }
            }

        } else {
            // Non-PEER quotes always go to the preview when the adjustment gid is non-empty.
            if( !TextUtils.isEmpty(entityQuote.QuotationAdjuestment_new.quotation_adjuestment_gid))

                startActivity(VmXbcTripFeeChangePreviewToSeeActivity.newIntent(getActivity(), entityQuote. QuotationAdjuestment_new.quotation_adjuestment_gid, 0));
        }
    }

    /**
     * 分配车辆
     */
    protected void gotoAssignDriver(QuoteStatusType quoteStatusType, XbcFOrderQuoteItemEntity entity) {

        // is_change_car 1 takes priority. Otherwise driver_status 1 decides between reassigning
        // and first assignment.
        boolean isChange = entity.is_change_car == 1;

        boolean isAllDriver = entity.driver_status == 1;

        if (isChange) {
            // The trip parameters carry begin_time as given, end_time parsed through
            // NumberUtils.parseLongOrDefault, and the passenger count only when Demand is present.
            VmSingleTripParams vmSingleTripParams = new VmSingleTripParams();
            vmSingleTripParams.setBegin_time(entity.begin_time );
            vmSingleTripParams.setEnd_time(NumberUtils.parseLongOrDefault(entity.end_time));
            if (entity.Demand != null) {
                vmSingleTripParams.setPepole_num(entity.Demand.pepole_num);
            }

            // The driving flag is true only when the given status is QUOTE_DRIVING. The whole
            // entity is passed along with the quotation gid.
            startActivity(AssignVehicleDriverActivity.createIntent(getActivity(),
                    vmSingleTripParams, entity.quotation_gid, quoteStatusType == QuoteStatusType.QUOTE_DRIVING, entity));

        } else if (isAllDriver) {
            // For example, is_change_car 0 and driver_status 1 open the drivers screen with
            // isReassign true. With driver_status 0 it opens with false.
            gotoDriversManage(entity.quotation_gid, true);
        } else {
            gotoDriversManage(entity.quotation_gid, false);
        }
    }


    /**
     * Opens CarsDriversManageActivity for the quotation. isReassign tells that screen whether
     * drivers are already assigned.
     */
    private void gotoDriversManage(String quotationGid, boolean isReassign) {
        startActivity(CarsDriversManageActivity.createIntent(getActivity(), quotationGid, isReassign));
    }
}
