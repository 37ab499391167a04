/*
 * Lets the user enter an amount, caps it against server totals and pays it from the wallet, by
 * WeChat or by Alipay. onCreate binds the views and sets up the main-thread handler and the amount
 * watchers. Each onResume reloads the first leader's total (loadLeaders then loadIdentityDetail,
 * filling totalAccount) and the balances (loadBalance, filling identityBalance), and the watcher
 * needs both to cap the amount. The confirm area calls startPayment, which branches on payType.
 * The wallet path goes through the password dialog and verifyPasswordAndPay, while the other two
 * ask the server for a signature and pass its biz content to the matching SDK. signatureResponse
 * is shared so onResume can close the screen once the user comes back from WeChat.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.ali.PayResult;
import www.lvchehui.com.carteam.entity.wallet.PaymentSignatureResponse;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.SetPwdOrUpdatePwdActivity;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;
import www.lvchehui.com.carteam.view.pwdDialog.PayPassView;
import www.lvchehui.com.carteam.view.pwdDialog.PayPasswordDialog;

public class RechargeQualityActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_amount_money)
    EditText edtAmountMoney;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_quatitiy_balance)
    TextView tv_quatitiy_balance;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_goto_recharge)
    TextView tvGotoRecharge;
    @BindView(R.id.iv_wallet_check)
    ImageView ivWalletCheck;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R.id.llyt_sure)
    LinearLayout llytSure;


    /**
     * Set by loadBalance only when the server's identity_account is non-empty; while it is null or
     * empty the amount watcher does no capping.
     */
    private String identityBalance;
    /**
     * Filled from the first leader's detail in loadIdentityDetail; like identityBalance, it must
     * be non-empty before the amount cap applies.
     */
    private String totalAccount;//总金额

    private String initialMoney;

    private Boolean isFirstRun=true;

    /**
     * Starts at 3, so the wallet is the selection before any click; onViewClicked changes it
     * together with the three check icons, and startPayment sends it to the server as a string.
     */
    private int payType=3; //3:钱包, 2:微信, 1 支付宝

    /**
     * Stores all_identity_account into totalAccount; a null entity leaves the previous total in
     * place, while a failed request closes the screen.
     */
    private void loadIdentityDetail(String identityGid){
        XbcClient.leaderQuery(identityGid, new EntityObserver<IdentityDetailEntity>() {
            @Override
            protected void onGot(IdentityDetailEntity identityDetailEntity, String message, int code) {
                if (identityDetailEntity != null){
                    totalAccount = identityDetailEntity.all_identity_account;
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                finish();
            }
        });
    }


    /**
     * 钱包，微信，支付宝支付
     * @param money
     */
    private void startPayment(String money) {

        // The loading indicator shown here is hidden by showPasswordDialog on the wallet path and
        // by onFinished on the online path. The amount is stored in UserSession before branching.
        // Only payTypes 1 and 2 reach the switch below, so it has no wallet case.
        showLoading("请稍等");
        UserSession.setTempMoneyAmount(money);
        if (payType == 3) { //钱包支付
            showPasswordDialog(money);
        } else {
            XbcClient.paymentSignature(money, payType + "", "2", "1", new EntityObserver<PaymentSignatureResponse>() {
                @Override
                protected void onGot(final PaymentSignatureResponse response, String message, int code) {

                    if (response != null) {
                        // Must be saved before payByWechat runs, because that method reads the
                        // recharge gid from this field, and onResume checks it to know a WeChat
                        // payment was started.
                        signatureResponse = response;
                        switch (payType) {
                            case 1:
                                payByAlipay(response.getBiz_content());
                                break;
                            case 2:
                                payByWechat(response.getBiz_content());
                                break;
                        }
                    }
                }

                @Override
                protected void onFailed(String message) {
                    super.onFailed(message);

                    ToastUtils.showShortToast(message);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    hideLoading();
                }
            });
        }
    }

    /**
     * Non-null after a signature request succeeds; together with payType 2 it makes onResume
     * finish the screen.
     */
    PaymentSignatureResponse signatureResponse;

    /**
     * 调起微信支付控件
     * @param data
     */
    private void payByWechat(String data) {
        // Parses the biz content as JSON, copies its appid, partnerid, prepayid, noncestr,
        // timestamp, package and sign keys into a PayReq and sends it to WeChat. A missing key or
        // malformed JSON throws before sendReq, so nothing is sent and only the stack trace is
        // logged. The result does not come back through this method; the screen only sees the
        // return through onResume.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeQualityActivity.this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        LogUtil.i("data="+data);
        try {
            JSONObject json = new JSONObject(data);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId= json.getString("prepayid");
            request.nonceStr= json.getString("noncestr");
            request.timeStamp= json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign= json.getString("sign");
            request.extData = signatureResponse.getPrepare_pay_recharge_info().getUsers_account_recharge_gid(); //回调通知的透传信息

            msgApi.sendReq(request);
        } catch(JSONException e){
            e.printStackTrace();
            hideLoading();
        }

        hideLoading();
    }

    /**
     * Tags the message posted from the Alipay worker thread so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;
    Handler handler;

    private void initHandler() {
        // The Handler is bound to the thread that creates it, which is the main thread here
        // because onCreate calls this, so the toasts, finish and startActivity below run on the UI
        // thread. It must exist before payByAlipay posts to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showShortToast("支付成功");
                            // The success screen gets whatever text is in the amount field at this
                            // moment. Any status other than 9000 only shows the memo and leaves
                            // the screen open.
                            finish();
                            startActivity(SuccessOrFailActivitity.buildIntentWithMoney(RechargeQualityActivity.this, true, "ALIPAY", edtAmountMoney.getText().toString()));
                        } else {
                            ToastUtils.showShortToast(payResult.getMemo());
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

    }

    private void loadLeaders(){

        // Uses only the first entry's identity_gid; a null or empty list leaves totalAccount
        // untouched, and a failure closes the screen.
        XbcClient.leadersList(1, new EntitiesObserver<IdentityItemEntity>() {
            @Override
            protected void onGot(List<IdentityItemEntity> identityItemEntityList, String message, int code) {
                if (identityItemEntityList != null && identityItemEntityList.size() != 0) {
                    loadIdentityDetail(identityItemEntityList.get(0).identity_gid);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                finish();
            }
        });
    }


    /**
     * 加载余额
     */
    private void loadBalance() {
        // getFunFlowCount is called with 2. If errCode is -1, nothing on screen or in
        // identityBalance changes. An empty identity_account shows "0.00元" but keeps any earlier
        // identityBalance. A zero allowapp shows "0.00元" without the "余额" prefix. hideLoading can
        // run in onSuccess or onError and again in onFinished.
        showLoading("加载中..");
        ServerApi.getInstance().getFunFlowCount(2,  new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onSuccess(GetFunFlowCountResultBean getFunFlowCountResultBean) {
                super.onSuccess(getFunFlowCountResultBean);
                hideLoading();
                if (getFunFlowCountResultBean.errCode != -1){
                    if (!TextUtils.isEmpty(getFunFlowCountResultBean.resData.identity_account)){
                        tv_quatitiy_balance.setText(String.format("%s元",getFunFlowCountResultBean.resData.identity_account));
                        identityBalance = getFunFlowCountResultBean.resData.identity_account + "";
                    }else {
                        tv_quatitiy_balance.setText("0.00元");
                    }

                    if (getFunFlowCountResultBean.resData.allowapp != 0){
                        tvWalletBalance.setText(String.format("余额%s元",getFunFlowCountResultBean.resData.allowapp));
                    }else {
                        tvWalletBalance.setText("0.00元");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });


    }

    public void initAmountWatcher() {
        // TextView calls its watchers in the order they were added, so EditTextWatcher sees each
        // change before the cap watcher below.
        edtAmountMoney.addTextChangedListener(new EditTextWatcher(edtAmountMoney));
        edtAmountMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: totalAccount "1000" and identityBalance "800", and the user types
                // "300". Since 300 + 800 > 1000, the text becomes "200.0", the exact decimal
                // difference (1000.5 and 800.2 give "200.3"), and the cursor moves to position 5.
                // The setText call fires this watcher again, but 200 + 800 is not greater than
                // 1000, so it stops there.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(identityBalance) && !TextUtils.isEmpty(totalAccount)){
                    // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 against a
                    // total of 0.3 gives exactly 0.3 and compares equal, so no capping happens,
                    // where plain double addition would give 0.30000000000000004 and cut the
                    // amount.
                    if (BigDecimal.valueOf(NumberUtils.parseDoubleOrDefault(s.toString())).add(BigDecimal.valueOf(NumberUtils.parseDoubleOrDefault(identityBalance))).compareTo(BigDecimal.valueOf(NumberUtils.parseDoubleOrDefault(totalAccount))) > 0){
                        String headroom = BigDecimal.valueOf(NumberUtils.parseDoubleOrDefault(totalAccount)).subtract(BigDecimal.valueOf(NumberUtils.parseDoubleOrDefault(identityBalance))).toPlainString();
                        edtAmountMoney.setText(headroom);
                        // After setText the cursor would move to the start; placing it after the
                        // last character lets typing continue at the end.
                        edtAmountMoney.setSelection(headroom.length());
                    }
                }

            }
        });

    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initAmountWatcher, which uses edtAmountMoney, and
        // initHandler must run before any Alipay payment posts to handler.
        super.onCreate(savedInstanceState);
        initialMoney = getIntent().getStringExtra("money");
        setContentView(R.layout.activity_recharge_quality);
        ButterKnife.bind(this);
        initHandler();
        initAmountWatcher();
    }

    @Override
    protected void onResume() {
        super.onResume();

            // signatureResponse is null on the first resume, so this only fires when the user
            // comes back after a WeChat signature was obtained; the reload calls below still run
            // in that case.
            if (signatureResponse != null && payType == 2) {
                finish();
            }

        // Reloading on every resume refreshes the cap data and balances after the user returns
        // from the recharge or password screens.
        loadLeaders();
        loadBalance();

    }

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.tv_goto_recharge, R.id.iv_wallet_check, R.id.iv_wx_check, R.id.iv_ali_check, R.id.llyt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing fires both watchers; the cap is skipped because the text is empty.
                edtAmountMoney.setText("");
                break;
            case R.id.tv_goto_recharge:
                startActivity(RechargeActivity.createIntent(this));
                break;
            case R.id.iv_wallet_check:
                // Each choice sets payType and marks exactly one of the three icons as checked.
                payType = 3;
                ivWalletCheck.setImageResource(R.drawable.ic_checked_red);
                ivWxCheck.setImageResource(R.drawable.ic_unchecked_red);
                ivAliCheck.setImageResource(R.drawable.ic_unchecked_red);
                break;
            case R.id.iv_wx_check:
                payType = 2;
                ivWalletCheck.setImageResource(R.drawable.ic_unchecked_red);
                ivWxCheck.setImageResource(R.drawable.ic_checked_red);
                ivAliCheck.setImageResource(R.drawable.ic_unchecked_red);
                break;
            case R.id.iv_ali_check:
                payType = 1;
                ivWalletCheck.setImageResource(R.drawable.ic_unchecked_red);
                ivWxCheck.setImageResource(R.drawable.ic_unchecked_red);
                ivAliCheck.setImageResource(R.drawable.ic_checked_red);
                break;
            case R.id.llyt_sure:
                // Only emptiness is checked here; the amount text is passed on unchanged.
                if (!edtAmountMoney.getText().toString().equals("")) {
                    startPayment(edtAmountMoney.getText().toString());
                } else {
                    ToastUtils.showShortToast("请输入充值金额");
                }
                break;
        }
    }

    /**
     * 调起支付宝支付控件
     * @param orderInfo
     */
    private void payByAlipay(final String orderInfo) {
        // payV2 blocks until the user leaves Alipay, so it runs on a new thread and the result map
        // is posted to handler for the UI work. The second argument is the SDK's flag for showing
        // its own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeQualityActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // Runs right after the thread starts, not after the payment ends.
        hideLoading();
    }


    /**
     * 输入支付密码，验证后支付
     * @param pwdStr
     * @param amount
     */
    private void verifyPasswordAndPay(final String pwdStr, final String amount) {
        //MD5加密
        String newPwd = Md5Utils.md5(pwdStr);
        // The hashed password is verified first. A state of 110 there lets the wallet signature
        // request go ahead with payType "3", but a code of 110 from that signature call stops the
        // payment and shows the server message in a dialog. Any other verification state only
        // shows a toast.
        UserSession.setTempMoneyAmount(amount);

        XbcClient.VerificationPassword(newPwd, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int state) {
                if (state == 110) {
                    XbcClient.paymentSignature(amount, 3 + "", "2", "1", new EntityObserver<PaymentSignatureResponse>() {
                        @Override
                        protected void onGot(PaymentSignatureResponse response, String message, int code) {
                            if (code == 110) {
                                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(RechargeQualityActivity.this);
                                builder.setTitle("温馨提示");
                                builder.setMessage(message);
                                builder.setSingleButton(R.string.ok, null);
                                builder.setCancelable(true);
                                builder.create().show();
                            } else if (response != null){
                                signatureResponse = response;
                                // Payment is confirmed only when online_pay_info is present;
                                // sysNotifyBack gets its out_trade_no.
                                if (response.getOnline_pay_info() != null) {
                                    XbcClient.sysNotifyBack(response.getOnline_pay_info().getOut_trade_no(), new EntityObserver<Object>() {
                                        @Override
                                        protected void onGot(Object o, String message, int state) {
                                            // Only state 1 reloads the balance, closes this screen
                                            // and opens the success screen; any other state leaves
                                            // the screen open without a message.
                                            if (state == 1){
                                                loadBalance();
                                                finish();

                                                startActivity(SuccessOrFailActivitity.buildIntentWithMoney(RechargeQualityActivity.this, true, "ALIPAY", edtAmountMoney.getText().toString()));
                                            }
                                        }

                                        @Override
                                        protected void onFailed(String message) {
                                            super.onFailed(message);
                                        }

                                        @Override
                                        protected void onFinished() {
                                            super.onFinished();
                                        }
                                    });
                                }

                            }
                        }

                        @Override
                        protected void onFailed(String message) {
                            super.onFailed(message);
                            ToastUtils.showShortToast(message);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();
                        }
                    });
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * 支付密码输入框弹窗的显示
     */
    protected void showPasswordDialog(final String amount) {
        // Hides the loading that startPayment showed. A complete password dismisses the dialog and
        // starts verification. Cancel only dismisses it. Forget dismisses it and opens the
        // password screen, and onResume reloads the data when the user returns.
        hideLoading();
        final PayPasswordDialog dialog = new PayPasswordDialog(this);
        dialog.getPayPassView().setPayClickListener(new PayPassView.PayClickListener() {
            @Override
            public void onPasswordComplete(String pwd) {
                dialog.dismiss();
                verifyPasswordAndPay(pwd, amount);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                dialog.dismiss();
                startActivity(SetPwdOrUpdatePwdActivity.newIntent(RechargeQualityActivity.this));

            }
        });
    }


    /**
     * Adds no extras, so initialMoney is null when the screen is started through this method.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RechargeQualityActivity.class);
    }
}
