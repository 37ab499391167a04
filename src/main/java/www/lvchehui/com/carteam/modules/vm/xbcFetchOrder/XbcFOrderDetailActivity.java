/*
 * Shows an order's details in a web-page fragment and, when opened for quoting, an action button
 * that either opens a quote screen or grabs the order at once. The launching intent carries the
 * page URL, a quoting flag, quote counts, the chartered and quote types, and two order ids.
 * setupViews copies these into fields, and initPage uses them to set up the button, whose press
 * runs submitQuote. Between onCreate and onDestroy the screen listens on EventBus for FINISH
 * events. Going back sends a quotation-unlock request for the demand.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew.RechargeQualityActivity;
import www.lvchehui.com.carteam.modules.order.H5PageFragment;
import www.lvchehui.com.carteam.modules.order.unquote.QuoteAddActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class XbcFOrderDetailActivity extends BaseFragmentActivity {
  private static final String TAG = XbcFOrderDetailActivity.class.getSimpleName();

  private static final String KEY_URL = "extra_h5_url";
  private String h5Url;

  private static final String KEY_IS_TO_QUOTE = "extra_is_to_quote";
  private boolean isToQuote;

  private static final String KEY_QUOTED_MOTORCADES_COUNT = "extra_quoted_motorcades_count";
  /**
   * The field is boxed, but it is filled from getIntExtra with a default of 0, so it is not null
   * after setupViews. It is unboxed when passed to setupSubmitButton.
   */
  private Integer quotedMotorcadesCount;

  private static final String KEY_END_QUOTED_MOTORCADES_COUNT = "extra_end_quoted_motorcades_count";
  private Integer endQuotedMotorcadesCount;

  private static final String KEY_CHARTERED_TYPE = "extra_chartered_type";
  private CharteredType charteredType;

  private static final String KEY_QUOTE_TYPE = "extra_quote_type";
  private QuoteType quoteType;

  private static final String KEY_DEMAND_DEAL_GID = "extra_demand_deal_gid";
  private String demandDealGid;
  private static final String KEY_TO_DEMAND_GID = "extra_demand_gid";
  private String demandGid;

  @BindView(R.id.btn_submit)
  Button mBtnMark;
  @BindView(R.id.rl_submit)
  RelativeLayout mRlSubmit;

  @Override
  protected Fragment createFragment() {
    // Depends on setupViews having run first, because it reads h5Url and demandGid.
    return H5PageFragment.newInstanceWithDemand(h5Url, demandGid);
  }

  @Override
  public void onBackPressed() {
    // The unlock request is sent after the back action, and its reply is ignored, so a failed
    // unlock is not reported.
    super.onBackPressed();
    XbcClient.quotationUnLock(demandGid, new EntityObserver<Object>() {
      @Override
      protected void onGot(Object entity, String message, int code) {

      }

    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This registration is paired with unregistration in onDestroy, so the bus stops delivering to
    // a destroyed activity.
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
    // Only FINISH is acted on; any other event type is logged and ignored.
    if (event.getType() == EventType.FINISH) {
      finish();
    }
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.tab_grab_order);
  }

  @Override
  protected void setupViews() {
    super.setupViews();

    h5Url = getIntent().getStringExtra(KEY_URL);
    isToQuote = getIntent().getBooleanExtra(KEY_IS_TO_QUOTE, false);
    quotedMotorcadesCount = getIntent().getIntExtra(KEY_QUOTED_MOTORCADES_COUNT, 0);
    endQuotedMotorcadesCount = getIntent().getIntExtra(KEY_END_QUOTED_MOTORCADES_COUNT, 0);
    charteredType = (CharteredType) getIntent().getSerializableExtra(KEY_CHARTERED_TYPE);
    quoteType = (QuoteType) getIntent().getSerializableExtra(KEY_QUOTE_TYPE);

    demandDealGid = getIntent().getStringExtra(KEY_DEMAND_DEAL_GID);
    demandGid = getIntent().getStringExtra(KEY_TO_DEMAND_GID);
  }

  @Override
  protected void initPage() {
    super.initPage();

    // Each showPopup call replaces this instance with a new window.
    popupWindow = new PopupWindow(XbcFOrderDetailActivity.this);
    setupSubmitButton(isToQuote, quotedMotorcadesCount, quoteType, charteredType);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_xbc_fetch_order_detail;
  }

  /**
   * Detail-only entry. isToQuote is false, so the submit area is hidden and no quote handler is
   * attached. The count of -1, the UNKNOWN types and the null ids therefore never reach
   * submitQuote.
   */
  public static Intent createIntent(Context context,
                                    String h5Url) {
    return createIntent(context, h5Url, false, -1,
        0, CharteredType.UNKNOWN, QuoteType.UNKNOWN, null, null);
  }

  /**
   * Real-time bidding entry: always quoting, with CharteredType.REAL_TIME and QuoteType.BIDDING.
   */
  public static Intent createIntent(Context context,
                                    String h5Url,
                                    int quotedMotorcadesCount, int endQuotedMotorcadesCount, String demandDealGid, String demandGid) {
    return createIntent(context, h5Url, true,
        quotedMotorcadesCount, endQuotedMotorcadesCount, CharteredType.REAL_TIME, QuoteType.BIDDING
        , demandDealGid, demandGid);
  }

  public static Intent createIntent(Context context,
                                    String h5Url, int quotedMotorcadesCount, int endQuotedMotorcadesCount,
                                    CharteredType charteredType, QuoteType quoteType,
                                    String demandDealGid, String demandGid) {
    return createIntent(context, h5Url, true,
        quotedMotorcadesCount, endQuotedMotorcadesCount, charteredType, quoteType, demandDealGid, demandGid);
  }

  public static Intent createIntent(Context context,
                                    String h5Url,
                                    boolean isToQuote, int quotedMotorcadesCount, int endQuotedMotorcadesCount,
                                    CharteredType charteredType, QuoteType quoteType,
                                    String demandDealGid, String demandGid) {
    Intent intent = new Intent(context, XbcFOrderDetailActivity.class);
    intent.putExtra(KEY_URL, h5Url);
    intent.putExtra(KEY_IS_TO_QUOTE, isToQuote);
    intent.putExtra(KEY_CHARTERED_TYPE, charteredType);
    intent.putExtra(KEY_QUOTE_TYPE, quoteType);
    intent.putExtra(KEY_DEMAND_DEAL_GID, demandDealGid);
    intent.putExtra(KEY_TO_DEMAND_GID, demandGid);
    intent.putExtra(KEY_QUOTED_MOTORCADES_COUNT, quotedMotorcadesCount);
    intent.putExtra(KEY_END_QUOTED_MOTORCADES_COUNT, endQuotedMotorcadesCount);
    // If an instance of this activity is already in the task, every activity above it is closed
    // rather than a new copy being stacked on them.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  private void setupSubmitButton(boolean isToQuote, int quotedMotorcadesCount,
                                 QuoteType quoteType, final CharteredType charteredType) {
    // The button is hidden once quotedMotorcadesCount exceeds endQuotedMotorcadesCount + 1. For
    // example, 5 quoted with 3 ended gives 5 > 4 and hides it, while 4 quoted with 3 ended gives 4
    // > 4, which is false, so it shows. The whole submit area is hidden when not quoting.
    if (isToQuote) {
      mRlSubmit.setVisibility(View.VISIBLE);
      if (quotedMotorcadesCount > (endQuotedMotorcadesCount + 1)) {
        mBtnMark.setVisibility(View.GONE);
      }
      else {
        mBtnMark.setVisibility(View.VISIBLE);
        // QuoteType.IMMUTABLE gets the instant-grab label; every other quote type gets the
        // to-quote label.
        mBtnMark.setText(quoteType == QuoteType.IMMUTABLE ? R.string.instant_grab : R.string.to_quote);
        mBtnMark.setOnClickListener(v -> submitQuote(charteredType, quoteType));
      }
    }
    else {
      mRlSubmit.setVisibility(View.GONE);
    }
  }

  public void submitQuote(CharteredType charteredType, QuoteType quoteType) {
    // Real-time orders always open the quote screen, whatever the quote type, and keep this screen
    // open. Offline and peer orders grab at once for IMMUTABLE; otherwise they close this screen
    // and open the quote screen. Any other chartered type does nothing, and a null type throws in
    // the switch.
    switch (charteredType) {
      case REAL_TIME:
        startRealTimeQuote(demandDealGid, demandGid);
        break;
      case OFFLINE:
        if (quoteType == QuoteType.IMMUTABLE) {
          instantGrabOrBook(charteredType, demandDealGid, demandGid);
        }
        else {
          startOfflineQuote(demandDealGid, demandGid);
        }
        break;
      case PEER:
        if (quoteType == QuoteType.IMMUTABLE) {
          instantGrabOrBook(charteredType, demandDealGid, demandGid);
        }
        else {
          startPeerQuote(demandDealGid, demandGid);
        }
        break;
    }

  }

  private void startPeerQuote(String demandDealGid, String demandGid) {
    finish();
    startActivity(QuoteAddActivity.createIntent(XbcFOrderDetailActivity.this, CharteredType.PEER,
        demandDealGid, demandGid));
  }

  private void instantGrabOrBook(CharteredType type, String demandDealGid, String demandGid) {
    XbcClient.offlineBookPeerInstantGrab(type, demandDealGid, demandGid,
        new EntityObserver<Object>() {
          @Override
          protected void onGot(Object entity, String message, int code) {
            // The reply code decides the outcome. Code 1 shows success, closes this screen and
            // opens the success page. Code 110 opens the failure page but keeps this screen. Code
            // 1000 shows the popup with the server message. Code 1002 offers a recharge through a
            // dialog. Any other code just shows the message.
            if (code == 1) {
              showMessage("抢单成功");

              finish();
              startActivity(SuccessOrFailActivitity.buildIntent(XbcFOrderDetailActivity.this, true, "QD_YKJ"));
            }else if(code==110){
              startActivity(SuccessOrFailActivitity.buildIntent(XbcFOrderDetailActivity.this, false, "QD_YKJ"));
            }else if(code==1000){
              showPopup(message);
            } else if (code == 1002) {
              showRechargeDialog(message);
            } else {
              showMessage(message);
            }
          }

          @Override
          protected void onFinished() {
            super.onFinished();
          }

          // Request failures, as opposed to replies with other codes in onGot, only show the
          // message.
          @Override
          protected void onFailed(String message) {
            super.onFailed(message);
            showMessage(message);
          }
        });
  }

  private void showRechargeDialog(String msg) {
    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
    builder.setTitle("温馨提示");
    builder.setMessage(msg);
    builder.setSingleButton("充值", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(RechargeQualityActivity.newIntent(XbcFOrderDetailActivity.this));
      }
    });
    // setCancelable(true) lets the user close the dialog without recharging.
    builder.setCancelable(true);
    CommonDialog dialog = builder.create();
    dialog.show();
  }


  private void startOfflineQuote(String demandDealGid, String demandGid) {
    finish();
    startActivity(QuoteAddActivity.createIntent(XbcFOrderDetailActivity.this, CharteredType.OFFLINE,
        demandDealGid, demandGid));
  }

  private void startRealTimeQuote(String demandDealGid, String demandGid) {
    startActivity(QuoteAddActivity.createIntent(XbcFOrderDetailActivity.this, CharteredType.REAL_TIME,
        demandDealGid, demandGid));
  }

  /**
   * Reassigned on each showPopup call. The cancel and recharge handlers read this field when
   * clicked, so they dismiss whichever window is current.
   */
  private PopupWindow popupWindow;
  @BindView(R.id.ll_root)
  LinearLayout llyt_main;

  private void showPopup(String content) {
    // Inflated with a null parent, so the layout's root parameters are ignored and the window's
    // WRAP_CONTENT size applies.
    View popupView = getLayoutInflater().inflate(R.layout.popup_totalamountoffrozen, null);
    TextView tv_content = (TextView) popupView.findViewById(R.id.tv_money);
    TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
    TextView tv_recharge = (TextView) popupView.findViewById(R.id.tv_recharge);
    tv_content.setText(content);
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
    tv_recharge.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        startActivity(RechargeActivity.createIntent(XbcFOrderDetailActivity.this));
      }
    });
    //点击外部消失
    popupWindow = new PopupWindow(popupView,
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    //设置PopupWindow弹出窗体的背景
    popupWindow
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    //设置此参数获得焦点，否则无法点击
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true); // 设置PopupWindow可触摸
    popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

    // The activity window is dimmed to 0.2 alpha while the popup shows. The dismiss listener
    // restores 1.0 whether the popup closes through the cancel button, the recharge button or an
    // outside touch.
    popupWindow.showAtLocation(llyt_main, Gravity.CENTER, 0, 0);
    //设置背景半透明
    WindowUtils.setWindowAlpha(0.2f, XbcFOrderDetailActivity.this);
    //添加pop窗口关闭事件
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {

        WindowUtils.setWindowAlpha(1.0f, XbcFOrderDetailActivity.this);
      }
    });
  }
}
