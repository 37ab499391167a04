/*
 * Shows an order's detail as a web page in a fragment and, when opened for quoting, adds a bottom
 * bar whose button starts the matching quote flow. The static factory methods write intent extras
 * that setupViews copies into fields. initPage and the button handler then read those fields, so
 * they depend on setupViews having run first. For offline one-price orders the button grabs the
 * order straight away with a network call, and the reply code chooses a success screen, a failure
 * screen, a recharge popup or a plain message. The activity also closes itself when a FINISH event
 * arrives on the EventBus.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.RouteQuoteAddNewActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.UniversalQuoteAddNewActivity;
import www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity;
import www.lvchehui.com.carteam.request.QuoteGrabParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;

public class OrderDetailActivity extends BaseFragmentActivity {
    private static final String TAG = OrderDetailActivity.class.getSimpleName();
    private PopupWindow popupWindow;

    @BindView(R.id.rlSubmit)
    RelativeLayout mRlSubmit;
    @BindView(R.id.btnMark)
    Button mBtnMark;

    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;

    /**
     * True only when the "Aprice" extra is set. Together with isOffline it switches the button
     * label and makes case 1 of dispatchQuote grab the order instead of opening the quote form.
     */
    private Boolean aPrice;
    private String h5Url;
    /**
     * Read back as 0 when the extra is absent or was put as null. initPage hides the quote button
     * when the value is above 5.
     */
    private Integer upperNum;
    private boolean isToQuote;
    /**
     * Defaults to -1 when the extra is missing, which matches no case in dispatchQuote, so a click
     * then does nothing.
     */
    private int bookType;
    private String demandDealGid;
    private String demandGid;
    private Boolean isOffline;
    /**
     * Forwarded only to the route and universal quote screens, and 0 unless the intent came from
     * newQuoteIntentWithCount.
     */
    private int alreadyNum;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without that unregister the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        // Only FINISH closes the screen; every other event type is just logged.
        if (event.getType() == EventType.FINISH) {
            finish();
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.order_detail);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Missing extras fall back to null strings, false flags, -1 for bookType and 0 for the
        // counts. For example, newH5Intent sets only the URL and a false quote flag.
        h5Url = getIntent().getStringExtra("extra_h5_url");
        isToQuote = getIntent().getBooleanExtra("extra_is_to_quote", false);
        bookType = getIntent().getIntExtra("extra_book_type", -1);
        demandDealGid = getIntent().getStringExtra("extra_demand_deal_gid");
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        alreadyNum = getIntent().getIntExtra("ALREADYNUM",0);
        isOffline = getIntent().getBooleanExtra("isOffline",false);
        aPrice = getIntent().getBooleanExtra("Aprice",false);
        upperNum = getIntent().getIntExtra("upperNum",0);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // A placeholder so the field is never null. showRechargePopup replaces it with a fully
        // configured window each time it runs.
        popupWindow = new PopupWindow(this);
        initQuoteBar();
        if (upperNum != null){
            // For example, upperNum 6 hides the button, while 5 or the default 0 keeps it visible.
            if (upperNum > 5){
                mBtnMark.setVisibility(View.GONE);
            }else {
                mBtnMark.setVisibility(View.VISIBLE);
            }
        }else {
            mBtnMark.setVisibility(View.VISIBLE);
        }
    }

    private void initQuoteBar() {
        if (isToQuote) {
            mRlSubmit.setVisibility(View.VISIBLE);
            // The one-price label appears only when both flags are true, which is the same
            // condition that sends case 1 of dispatchQuote to grabOfflineQuote.
            if (isOffline && aPrice){
                mBtnMark.setText(R.string.ykj_btn_text);
            }else {
                mBtnMark.setText(R.string.order_bj);
            }
            mBtnMark.setOnClickListener(v -> dispatchQuote(bookType));
        } else {
            mRlSubmit.setVisibility(View.GONE);
        }
    }

    public void dispatchQuote(int bookType) {
        // 1 is the chartered quote or grab, 2 the route quote and 3 the universal quote. Any other
        // value falls through without action.
        switch (bookType) {
            case 1:
                if (isOffline) {
                    if (aPrice) {
                        grabOfflineQuote(UserSession.getLeaderGid(), demandDealGid, demandGid);
                    } else {
                        startQuoteAdd(demandDealGid, demandGid);
                    }
                } else {
                    startQuoteAdd(demandDealGid, demandGid);
                }
                break;
            case 2:
                startRouteQuote(demandDealGid, demandGid);
                break; //线路
            case 3:
                startUniversalQuote(demandDealGid, demandGid);
                break; //不定点

            default:
                break;
        }
    }

    private void startRouteQuote(String demandDealGid, String demandGid) {
        startActivity(RouteQuoteAddNewActivity.createIntent(this, demandDealGid, demandGid, alreadyNum));
    }

    private void startUniversalQuote(String demandDealGid, String demandGid) {
        startActivity(UniversalQuoteAddNewActivity.createIntent(this, demandDealGid, demandGid, alreadyNum));
    }

    private void startQuoteAdd(String demandDealGid, String demandGid) {
        // Offline quoting removes this screen from the back stack before opening the form.
        // Real-time quoting keeps it, so Back returns here.
        if (isOffline) {
            finish();
            startActivity(QuoteAddActivity.createIntent(this, CharteredType.OFFLINE, demandDealGid, demandGid));
        } else {
            startActivity(QuoteAddActivity.createIntent(this, CharteredType.REAL_TIME, demandDealGid, demandGid));
        }
    }


    @Override
    protected Fragment createFragment() {
        // Uses the h5Url field set in setupViews, which is null when the intent carried no URL.
        return H5PageFragment.newInstance(h5Url);
    }

/**
 * Opens the page read-only: the quote flag is false, so initQuoteBar hides the submit bar.
 */
public static Intent newH5Intent(Context context, String h5Url) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("extra_is_to_quote", false);
    intent.putExtra("extra_h5_url", h5Url);
    return intent;
}
    private void grabOfflineQuote(String userGid, String dealGid, String demandGid) {
        // The grab request names the leader user, the deal and the demand.
        QuoteGrabParams quoteGrabParams = new QuoteGrabParams();
        quoteGrabParams.setUsers_gid(userGid);
        quoteGrabParams.setDemand_deal_gid(dealGid);
        quoteGrabParams.setDemand_gid(demandGid);
        XbcClient.offlineBookInstantQuoteGrab(quoteGrabParams, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object data, String message, int code) {
                // Code 1 shows a success message, closes this screen and opens the success page.
                // Code 110 opens the failure page but keeps this screen. Code 1000 offers a
                // recharge using the server message. Any other code just shows that message.
                if (code == 1) {
                    showMessage("抢单成功");
                    finish();
                    startActivity(SuccessOrFailActivitity.buildIntent(OrderDetailActivity.this, true,"QD_YKJ"));
                } else if (code == 110) {
                    startActivity(SuccessOrFailActivitity.buildIntent(OrderDetailActivity.this, false,"QD_YKJ"));
                }else if (code == 1000) {
                    showRechargePopup(message);
                } else {
                    showMessage(message);
                }
            }
        });
    }

    /**
     * The bar stays hidden because the quote flag is false. A null isOffline reads back as false.
     */
    public static Intent newOfflineIntent(Context context, String h5Url, Boolean isOffline) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        intent.putExtra("extra_is_to_quote", false);
        intent.putExtra("isOffline",isOffline);
        return intent;
    }
    /**
     * Opens in quote mode without the offline, one-price or upper-limit extras, so those keep
     * their defaults (false, false, 0).
     */
    public static Intent newQuoteIntent(Context context, String h5Url, int bookType, String dealGid, String demandGid, Integer alreadyNum) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        intent.putExtra("extra_is_to_quote", true);
        intent.putExtra("extra_book_type", bookType);
        intent.putExtra("extra_demand_deal_gid", dealGid);
        intent.putExtra("extra_demand_gid", demandGid);
        return intent;
    }

    /**
     * Shows the server message in a centred popup. Cancel only dismisses it, while Recharge
     * dismisses it and then opens the recharge screen.
     */
    private void showRechargePopup(String message) {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_account_balance_not_enough, null);
        TextView tvBalanceNotEnough = contentView.findViewById(R.id.tvBalanceNotEnough);

        TextView tvCallService = contentView.findViewById(R.id.tvCancel);

        TextView tvRecharge = contentView.findViewById(R.id.tvRecharge);

        tvBalanceNotEnough.setText(message);


        tvCallService.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        tvRecharge.setOnClickListener(v -> {
            popupWindow.dismiss();
            startActivity(RechargeActivity.createIntent(OrderDetailActivity.this));
        });



        // The transparent background, focus and outside touch together let a tap outside the
        // window dismiss it.
        popupWindow = new PopupWindow(contentView,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(llyt_main, Gravity.CENTER,0,0);
        WindowUtils.setBackgroundAlpha(0.2f,OrderDetailActivity.this);
        // Registered as a dismiss listener so the dimmed background returns to full alpha on every
        // dismiss path: either button or an outside tap.
        popupWindow.setOnDismissListener(() -> WindowUtils.setBackgroundAlpha(1f,OrderDetailActivity.this));
    }

    /**
     * Same as newQuoteIntent, but also carries alreadyNum for the route and universal quote
     * screens.
     */
    public static Intent newQuoteIntentWithCount(Context context, String h5Url, int bookType, String dealGid, String demandGid, int alreadyNum) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        intent.putExtra("extra_is_to_quote", true);
        intent.putExtra("extra_book_type", bookType);
        intent.putExtra("extra_demand_deal_gid", dealGid);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("ALREADYNUM", alreadyNum);
        return intent;
    }

    /**
     * @param isOffline 是否是线下
     * @param aPrice 是否是一口价
     */
    public static Intent newQuoteIntentFull(Context context, String h5Url, int bookType, String dealGid, String demandGid, Boolean isOffline, Boolean aPrice, Integer upperNum) {
        // Sets "Aprice" and "upperNum", which the other factories leave out. It omits ALREADYNUM,
        // so alreadyNum stays 0.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_h5_url", h5Url);
        intent.putExtra("extra_is_to_quote", true);
        intent.putExtra("extra_book_type", bookType);
        intent.putExtra("extra_demand_deal_gid", dealGid);
        intent.putExtra("extra_demand_gid", demandGid);
        intent.putExtra("isOffline",isOffline);
        intent.putExtra("Aprice",aPrice);
        intent.putExtra("upperNum",upperNum);
        return intent;
    }
}
