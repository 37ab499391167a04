/*
 * Shows the result page for a money or order operation. The outcome flag, an operation type string
 * and an optional amount come from the launching intent. onCreate starts a fund-flow count request
 * that fills the balance line for successful-or-failed Alipay results. It then picks which of the
 * success, failure and done layouts to show from the flag and type. The confirm button always
 * posts a recharge event and closes the page; a failed order grab also refreshes quotes and opens
 * the booked-orders list.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;

@ContentView(R.layout.active_success_or_fail)
public class SuccessOrFailActivitity extends BaseActivity {
    @ViewInject(R.id.statusImage)
    ImageView statusImage;
    @ViewInject(R.id.statusText)
    TextView statusText;
    @ViewInject(R.id.successLayout)
    LinearLayout successLayout;
    @ViewInject(R.id.failLayout)
    LinearLayout failLayout;
    @ViewInject(R.id.failReasonText)
    TextView failReasonText;
    @ViewInject(R.id.failDetailText)
    TextView failDetailText;
    @ViewInject(R.id.confirmLayout)
    LinearLayout confirmLayout;
    @ViewInject(R.id.loadingImage)
    ImageView loadingImage;
    @ViewInject(R.id.doneLayout)
    LinearLayout doneLayout;
    @ViewInject(R.id.resultText)
    TextView resultText;
    @ViewInject(R.id.rechargeText)
    TextView rechargeText;
    @ViewInject(R.id.balanceText)
    TextView balanceText;


    /**
     * Read once in onCreate. If the extra is absent it defaults to false, so the failure layouts
     * are shown.
     */
    private Boolean isSuccess;
    /**
     * This must not be null, because onCreate, the callback and the click handler all call
     * type.equals(...) on it.
     */
    private String type;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        // buildIntent sets no money extra, so in that case the amount shown for a successful
        // recharge comes from the value kept in UserSession.
        if (TextUtils.isEmpty(money)) {
            money = UserSession.getTempMoneyAmount();
        }

        loadingImage.setVisibility(View.INVISIBLE);

        showLoading("加载中..");

        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // onError and onFinished both hide the loading dialog, so it is closed on every
                // path the callback reports.
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            public void onSuccess(GetFunFlowCountResultBean result) {
                super.onSuccess(result);
                hideLoading();
                // The balance line is filled only when errCode is not -1 and the type is ALIPAY.
                // It is written whether the success or the failure layout is showing.
                if (result.errCode != -1 && type.equals("ALIPAY")) {
                    balanceText.setText("您的当余额为：¥" + result.resData.allowapp + ",质保金：¥" + result.resData.identity_account);
                }
            }
        });


        if (isSuccess) {

            // For a success, ADD_ACCOUNT, REFUND and WITHDRAWAL show the done layout, and the last
            // two also change its result text. ALIPAY shows the success layout with the recharged
            // amount.
            if (type.equals("ADD_ACCOUNT")) {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                doneLayout.setVisibility(View.VISIBLE);
            } else if (type.equals("REFUND")) {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                doneLayout.setVisibility(View.VISIBLE);
                resultText.setText("申请成功");
            } else if (type.equals("ALIPAY")) {
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
                doneLayout.setVisibility(View.GONE);

                rechargeText.setText("成功充值¥" + NumberUtils.formatDecimalString(money));
            } else if (type.equals("WITHDRAWAL")) {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.GONE);
                doneLayout.setVisibility(View.VISIBLE);
                resultText.setText("提现成功");
            } else {
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
            }

            statusText.setText("成功");
            statusImage.setImageResource(R.mipmap.status_ok);
        } else {
            // On failure, QD_YKJ shows a grab-failed reason with detail text. ALIPAY keeps the
            // layout's default reason and detail. Every other type shows a generic reason and
            // hides the detail.
            if (type.equals("ALIPAY")) {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.GONE);

                statusText.setText("失败");
                statusImage.setImageResource(R.mipmap.status_fail);
            } else if (type.equals("QD_YKJ")) {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.GONE);
                statusText.setText("失败");
                failReasonText.setText("抢单失败");
                failDetailText.setVisibility(View.VISIBLE);
                failDetailText.setText("很遗憾！您手慢了一步，该订单已被抢走。");
                statusImage.setImageResource(R.mipmap.status_fail);
            } else {
                successLayout.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.GONE);

                statusText.setText("失败");
                failReasonText.setText("失败");
                failDetailText.setVisibility(View.GONE);
                statusImage.setImageResource(R.mipmap.status_fail);
            }
        }

        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This event is posted for every type before the branch below runs.
                EventBus.getDefault().post(EventType.MONEY_RECHARGE);
                if (type.equals("QD_YKJ")) {
                    EventBus.getDefault().post(new Event(EventType.REAL_TIME_QUOTE_ADD));
                    // finish() only schedules the close, so the next line can still use this
                    // activity as the context to start the booked-orders screen.
                    finish();
                    startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(SuccessOrFailActivitity.this, 0));
                } else if (type.equals("ADD_ACCOUNT")) {
                    finish();
                } else if (type.equals("REFUND")) {
                    finish();
                } else if (type.equals("ALIPAY")) {
                    finish();
                } else if (type.equals("WITHDRAWAL")) {
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Without a money extra, a successful ALIPAY result falls back to the amount stored in
     * UserSession.
     */
    public static Intent buildIntent(Context context, Boolean isSuccess, String type) {
        Intent intent = new Intent(context, SuccessOrFailActivitity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The money string is formatted with NumberUtils.formatDecimalString before it is shown in the
     * recharge line.
     */
    public static Intent buildIntentWithMoney(Context context, Boolean isSuccess, String type, String money) {
        Intent intent = new Intent(context, SuccessOrFailActivitity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        return intent;
    }
}
