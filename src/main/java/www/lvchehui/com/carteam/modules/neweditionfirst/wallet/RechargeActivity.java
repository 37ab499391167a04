/*
 * Runs a wallet recharge. The user enters an amount and picks WeChat, the default, or Alipay; the
 * amount goes to paymentSignature, and the returned biz_content is handed to the matching SDK. The
 * Alipay path calls PayTask.payV2 on a worker thread and posts the result map to payHandler on the
 * main thread, which opens the success screen on status 9000. The WeChat path builds a PayReq from
 * the JSON and sends it; once a signature is stored with WeChat selected, the next resume closes
 * the screen. On creation it also loads the allowed amount into allowedText.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.ali.PayResult;
import www.lvchehui.com.carteam.entity.wallet.PaymentSignatureResponse;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

@ContentView(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity {

    @ViewInject(R.id.allowedText)
    TextView allowedText;

    @ViewInject(R.id.wechatCheckIcon)
    ImageView wechatCheckIcon;

    @ViewInject(R.id.alipayCheckIcon)
    ImageView alipayCheckIcon;

    @ViewInject(R.id.amountInput)
    EditText amountInput;

    /**
     * Selected channel; true means WeChat, and each icon click acts only when it changes the
     * selection.
     */
    private Boolean useWechat = true;

    /**
     * Set when the server returns a signature; startWechatPay reads the recharge gid from it, and
     * onResume treats it as the sign that a WeChat payment was started.
     */
    PaymentSignatureResponse signatureResponse;

    private String moneyExtra;

    @Event({
            R.id.back, R.id.ok,R.id.clearInput,
            R.id.wechatCheckIcon,
            R.id.alipayCheckIcon,
    })
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Only an empty field is rejected here; any other text goes to the server as
                // typed.
                if(!amountInput.getText().toString().equals("")){
                    requestPaymentSignature(amountInput.getText().toString());
                }else {
                    ToastUtils.showShortToast("请输入充值金额");
                }
                break;
            case R.id.clearInput:
                amountInput.setText("");
                break;
            case R.id.wechatCheckIcon:
                if(!useWechat){
                    useWechat = true;
                    wechatCheckIcon.setImageResource(R.drawable.vector_rect_pay_true);
                    alipayCheckIcon.setImageResource(R.drawable.vector_rect_pay_false);
                }
                break;
            case R.id.alipayCheckIcon:
                if(useWechat){
                    useWechat = false;
                    wechatCheckIcon.setImageResource(R.drawable.vector_rect_pay_false);
                    alipayCheckIcon.setImageResource(R.drawable.vector_rect_pay_true);
                }
                break;

        }
    }


    /**
     * Built in initPayHandler during onCreate, before any payment can start, and used to bring the
     * Alipay result back to the main thread.
     */
    Handler payHandler;

    /**
     * Message code that marks the Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void initPayHandler() {
        payHandler = new Handler() {
            @SuppressWarnings("unused")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the Map that payV2 returned on the worker thread.
                        PayResult payResult = new PayResult((Map<String,
                                String>) msg.obj);

                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();
                        // 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showShortToast("支付成功");
                            // The success screen gets "ALIPAY" as the channel and the amount still
                            // in the input field.
                            startActivity(SuccessOrFailActivitity.buildIntentWithMoney(RechargeActivity.this, true, "ALIPAY",amountInput.getText().toString()));
                            finish();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.showShortToast(payResult.getMemo());
                        }
                        break;
                    }
                    default:
                        break;
                }
            };
        };
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The loading dialog is
     * dismissed right after the thread starts, not when payment ends.
     */
    private void startAlipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        dismissLoadingDialog();
    }


    /**
     * Saves the amount in UserSession, then requests a signature. The channel argument is "2" for
     * WeChat and "1" for Alipay, followed by the fixed values "2" and "0". A null bean starts no
     * payment.
     */
    private void requestPaymentSignature(String payAmount) {
        showLoadingMessage("请稍等");
        UserSession.setTempMoneyAmount(payAmount);
        XbcClient.paymentSignature(
                payAmount,
                useWechat
                        ? "2"
                        : "1",
                "2",
                "0",
                new EntityObserver<PaymentSignatureResponse>() {
                    @Override
                    protected void onGot(PaymentSignatureResponse bean, String msg, int code) {
                        if(bean!=null){
                            // Stored before the payment starts, because startWechatPay and
                            // onResume read it.
                            RechargeActivity.this.signatureResponse = bean;
                            String biz = bean.getBiz_content();
                            if (useWechat) {
                                startWechatPay(bean.getBiz_content());
                            } else {
                                startAlipayPay(bean.getBiz_content());
                            }
                        }
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onFailed(String errMsg) {
                        super.onFailed(errMsg);
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(errMsg);
                    }
                }
        );
    }

    private void startWechatPay(String data) {
        // Creates the WeChat API with the app id and registers it before any request is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        LogUtil.i("data="+data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            PayReq payReq = new PayReq();
            // Each field is read as a required JSON key; a missing key throws JSONException, which
            // shows a retry toast instead of sending.
            payReq.appId = jsonObject.getString("appid");
            payReq.partnerId = jsonObject.getString("partnerid");
            payReq.prepayId = jsonObject.getString("prepayid");
            payReq.nonceStr = jsonObject.getString("noncestr");
            payReq.timeStamp = jsonObject.getString("timestamp");
            payReq.packageValue = jsonObject.getString("package");
            payReq.sign = jsonObject.getString("sign");
            // extData carries the recharge gid from the stored signature response.
            payReq.extData = signatureResponse.getPrepare_pay_recharge_info().getUsers_account_recharge_gid();

            wxApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoadingDialog();
            ToastUtils.showShortToast("支付数据异常，请重试");
        }

        // Reached after both the sent and the failed case.
        dismissLoadingDialog();
    }

    private void loadFunFlowCount() {
        showLoadingMessage("加载中..");
        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean countResult) {
                super.onSuccess(countResult);
                dismissLoadingDialog();
                if (countResult.errCode != -1) {
                    // Shows allowapp followed by the yuan unit.
                    allowedText.setText(String.format("%s元",countResult.resData.allowapp));
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        amountInput.addTextChangedListener(new EditTextWatcher(amountInput));
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        moneyExtra = getIntent().getStringExtra("money");

        // The handler must exist before an Alipay result can be posted to it, so it is built
        // during creation.
        initPayHandler();

        loadFunFlowCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here after the WeChat request, with a stored signature and WeChat still
        // selected, closes the screen.
        if (signatureResponse != null && useWechat) {
            finish();
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        return intent;
    }

    /**
     * Puts the amount under the "money" key that onCreate reads into moneyExtra.
     */
    public static Intent createIntentWithMoney(Context context,String money) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("money",money);
        return intent;
    }

}
