/*
 * Runs a bottom-sheet dialog for buying an SMS package. It loads the remaining-message count and
 * the package list into a two-column grid, loads the wallet balance, and lets the user pick one
 * package and one payment method. Confirming passes the chosen package id to payMeal. Wallet
 * payment (type 3) goes through a payment-password dialog, a server password check, a signature
 * request and a notify-back call. WeChat (2) and Alipay (1) request a signature and hand its biz
 * content to the matching SDK. The fields payType, selectedMeal and payResponse carry state from
 * the click handler into the asynchronous callbacks.
 */
package www.lvchehui.com.carteam.modules;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBottomDialogFragment;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.entity.PaySmsMealSignatureResponse;
import www.lvchehui.com.carteam.entity.SMSMealItemEnitiy;
import www.lvchehui.com.carteam.entity.SMSMealListEntity;
import www.lvchehui.com.carteam.entity.ali.PayResult;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.SetPwdOrUpdatePwdActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.Md5Utils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;
import www.lvchehui.com.carteam.view.pwdDialog.PayPassView;
import www.lvchehui.com.carteam.view.pwdDialog.PayPasswordDialog;

public class RechargeMessgaeDialogFragment extends BaseBottomDialogFragment {

    /**
     * One dialog is shared by every request here. The first callback to call dismissLoading hides
     * it for all requests still running.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_send_message;
    }

    @Override
    protected double getHeightRatio() {
        return 0.8;
    }

    @BindView(R.id.rc_recharge)
    RecyclerView mRcRecharge;   //充值额度recycleview
    @BindView(R.id.iv_wallet_check)
    ImageView ivWalletCheck;    //钱包勾选样式
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;    //微信勾选样式
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;   //支付宝勾选样式
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance; //钱包余额
    @BindView(R.id.tv_remain)
    TextView tvRemain;  //剩余短信条数
    /**
     * Starts at 3, so the wallet is the selected method until another icon is tapped. payMeal
     * branches on this value and sends it to the server as a string.
     */
    private int payType = 3;    //支付类型  1支付宝 2微信  3钱包
    private List<SMSMealItemEnitiy> mealList;   //短信套餐列表
    /**
     * Scratch copy used only inside selectMeal while mealList is rebuilt.
     */
    private ArrayList<SMSMealItemEnitiy> selectedMealList = new ArrayList<>();  //套餐列表临时副本

    private MealListAdapter mealAdapter;    //充值额度适配器

    /**
     * Stays null until a grid item is tapped; while it is null the confirm button does nothing.
     */
    private SMSMealItemEnitiy selectedMeal;
    /**
     * Holds the latest signature response. startWxPay reads its pay_info gid, so it must be
     * assigned before startWxPay runs, as payMeal does.
     */
    PaySmsMealSignatureResponse payResponse;

    /**
     * Receives the Alipay result posted from the payment thread in startAliPay.
     */
    Handler payHandler;


    public static RechargeMessgaeDialogFragment newInstance() {

        // The bundle is empty; the fragment takes no arguments.
        Bundle bundle = new Bundle();
        RechargeMessgaeDialogFragment fragment = new RechargeMessgaeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog is created before the two loads because both call showLoading right
        // away. The handler is ready before any payment can be started by a click.
        initLoadingDialog();
        loadMealList();
        initPayHandler();
        loadWalletBalance();
    }

    /**
     * The three check icons act as a radio group: each branch sets payType and swaps the drawables
     * so only the tapped icon shows ok_failer. For example, tapping WeChat sets payType to 2 and
     * resets the wallet and Alipay icons to clock_enable.
     */
    @OnClick({R.id.iv_wallet_check, R.id.iv_wx_check, R.id.iv_ali_check, R.id.tv_confirm, R.id.tv_recharge, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_check:  //钱包
                payType = 3;
                ivWalletCheck.setImageResource(R.drawable.ok_failer);
                ivWxCheck.setImageResource(R.drawable.clock_enable);
                ivAliCheck.setImageResource(R.drawable.clock_enable);
                break;
            case R.id.iv_wx_check:  //微信
                payType = 2;
                ivWalletCheck.setImageResource(R.drawable.clock_enable);
                ivWxCheck.setImageResource(R.drawable.ok_failer);
                ivAliCheck.setImageResource(R.drawable.clock_enable);
                break;
            case R.id.iv_ali_check: //支付宝
                payType = 1;
                ivWalletCheck.setImageResource(R.drawable.clock_enable);
                ivWxCheck.setImageResource(R.drawable.clock_enable);
                ivAliCheck.setImageResource(R.drawable.ok_failer);
                break;
            case R.id.tv_confirm:   //确认支付
                if (selectedMeal != null) {
                    payMeal(selectedMeal.id);
                }
                break;
            case R.id.tv_recharge:  //钱包充值
                startActivity(RechargeActivity.createIntent(getContext()));
                break;
            case R.id.iv_close: //关闭dialog
                dismissDialog();
                break;
        }
    }

    /**
     * 初始化加载dialog
     */
    private void initLoadingDialog() {
        // Built once here and reused by showLoading and dismissLoading for every request.
        loadingDialog = DialogHelper.createTipDialog(getActivity(), getString(R.string.purchase_success), getString(R.string.post_success), getString(R.string.purchase_continue));

    }

    /**
     * 显示加载dialog
     */
    @Override
    protected void showLoading() {
        // The isShowing checks make repeated show or dismiss calls no-ops, so several callbacks
        // can call these freely.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载dialog
     */
    @Override
    protected void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //支付过程中的Handler, 接收支付宝回调
    @SuppressLint("HandlerLeak")
    private void initPayHandler() {
        // A Handler built without a Looper binds to the calling thread's looper. initPayHandler
        // runs from onViewCreated on the main thread, so handleMessage can show toasts and dismiss
        // the dialog.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 1 matches msg.what set in startAliPay; any other message is ignored.
                    case 1:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showShortToast("支付成功");
                            dismissDialog();

                        } else {
                            // On any other status the toast shows the memo carried in the result.
                            ToastUtils.showShortToast(payResult.getMemo());
                        }
                        break;
                    default:
                        break;
                }
            }

            ;
        };
    }

    /**
     * 加载钱包余额
     */
    private void loadWalletBalance() {
        showLoading();
        // The loading state is cleared in onError, onFinished and onSuccess; the guard in
        // dismissLoading makes the repeats harmless.
        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onError(Throwable e, boolean isFromNetWork) {
                super.onError(e, isFromNetWork);
                dismissLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            public void onSuccess(GetFunFlowCountResultBean data) {
                super.onSuccess(data);
                dismissLoading();
                // When errCode is -1 the balance text is left unchanged. Otherwise a nonzero
                // allowapp of 12.5 shows "余额12.5元" via its toString, and zero shows "0.00元".
                if (data.errCode != -1) {
                    if (data.resData.allowapp.doubleValue() != 0) {
                        tvWalletBalance.setText(String.format("余额%s元",data.resData.allowapp));
                    } else {
                        tvWalletBalance.setText("0.00元");
                    }
                }
            }
        });
    }

    /**
     * 加载短信套餐列表
     */
    private void loadMealList() {
        showLoading();
        XbcClient.querySMSMealList(1, new EntityObserver<SMSMealListEntity>() {
            @Override
            protected void onGot(SMSMealListEntity entity, String message, int code) {
                // A null entity or a null meal_list leaves the grid without an adapter and
                // mealList null, so no package can be picked.
                if (entity != null) {
                    tvRemain.setText(entity.number + " 条");
                    List<SMSMealItemEnitiy> meal_list = entity.meal_list;
                    if (meal_list != null) {
                        // The adapter is given this same list object, so the in-place rebuild in
                        // selectMeal is what the adapter shows.
                        mealList = meal_list;
                        mRcRecharge.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        mealAdapter = new MealListAdapter(mealList);
                        mRcRecharge.setAdapter(mealAdapter);
                    }
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * 调起微信充值
     *
     * @param pay_info
     */
    private void startWxPay(String pay_info) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // pay_info is a JSON object. Any missing key among appid, partnerid, prepayid,
            // noncestr, timestamp, package or sign throws JSONException, which shows the failure
            // toast and sends no request.
            JSONObject json = new JSONObject(pay_info);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = payResponse.getPay_info().getGid();
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("支付失败");
            dismissLoading();
        }
        // Runs on both paths; a second call after the catch block is a no-op because of the
        // isShowing guard.
        dismissLoading();
    }

    /**
     * 调起支付宝充值
     *
     * @param pay_info
     */
    private void startAliPay(final String pay_info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to payHandler instead of touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(pay_info, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The loading state is cleared as soon as the thread starts, not when the payment result
        // arrives.
        dismissLoading();
    }


    private void payMeal(int mealid) {
        // Wallet payment returns here and continues through the password dialog and
        // verifyPasswordAndPay, so the signature request below only serves types 1 and 2.
        if (payType == 3) {

            showPayPasswordDialog(mealid);
            return;
        }
        //SMSMeal支付方式为1支付宝 2微信 3钱包
        XbcClient.paySMSMealSignature(mealid, payType + "", "2",
                new EntityObserver<PaySmsMealSignatureResponse>() {
                    @Override
                    protected void onGot(PaySmsMealSignatureResponse enitity, String message, int code) {
                        if (enitity != null) {
                            payResponse = enitity;
                            // payType is read when the response arrives, and its biz content goes
                            // to the SDK matching that value. Type 3 never reaches this switch.
                            switch (payType) {
                                case 2:
                                    startWxPay(enitity.getBiz_content());
                                    break;
                                case 1:
                                    startAliPay(enitity.getBiz_content());
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onFailed(String reason) {
                        super.onFailed(reason);
                        ToastUtils.showShortToast(reason);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }
                });

    }

    /**
     * 显示支付密码键盘
     */
    protected void showPayPasswordDialog(int mealid) {
        // Loading is shown before the password is entered. Cancel and forget-password clear it
        // here, while a completed password leaves it for verifyPasswordAndPay to clear.
        showLoading();
        final PayPasswordDialog dialog = new PayPasswordDialog(getContext());
        PayPassView payPassView = dialog.getPayPassView();
        payPassView.setPayClickListener(new PayPassView.PayClickListener() {
            @Override
            public void onPasswordComplete(String password) {
                dialog.dismiss();
                //验证密码是否正确。
                verifyPasswordAndPay(password, mealid);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                dismissLoading();

            }

            @Override
            public void onForgetPassword() {//忘记密码
                dialog.dismiss();
                dismissLoading();
                //跳转忘记密码页面
                startActivity(SetPwdOrUpdatePwdActivity.newIntent(getContext()));
            }
        });
    }

    /**
     * 验证支付密码
     */
    private void verifyPasswordAndPay(String password, final int mealid) {
        // The password is sent only as its MD5 hash. Only result code 110 continues to the wallet
        // payment; any other code shows the server message.
        XbcClient.VerificationPassword(Md5Utils.md5(password), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 110) {
                    //去充值
                    XbcClient.paySMSMealSignature(mealid, "3", "2",
                            new EntityObserver<PaySmsMealSignatureResponse>() {
                                @Override
                                protected void onGot(PaySmsMealSignatureResponse enitity, String message, int code) {
                                    // Code 110 on this response means the server returned a
                                    // message to show in a single-button dialog, and no
                                    // notify-back call is made.
                                    if (code == 110) {
                                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                                        builder.setTitle("温馨提示");
                                        builder.setMessage(message);
                                        builder.setSingleButton(R.string.confirm, null);
                                        builder.setCancelable(true);
                                        builder.create().show();
                                    } else if (enitity != null) {
                                        payResponse = enitity;
                                        if (enitity.getPay_info() != null) {
                                            // The notify-back is sent only when pay_info is
                                            // present, keyed by its out_trade_no. A result code of
                                            // 1 counts as success and closes this dialog.
                                            XbcClient.SMSMealPayNotifyBack(enitity.getPay_info().getOut_trade_no(),
                                                    new EntityObserver<Object>() {
                                                        @Override
                                                        protected void onGot(Object entityResult, String message1, int code1) {
                                                            if (code1 == 1) {
                                                                ToastUtils.showShortToast("充值成功");
                                                                dismissDialog();
                                                            } else {
                                                                ToastUtils.showShortToast(message1);
                                                            }
                                                        }

                                                        @Override
                                                        protected void onFailed(String reason) {
                                                            super.onFailed(reason);
                                                            ToastUtils.showShortToast(reason);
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
                                protected void onFailed(String reason) {
                                    super.onFailed(reason);
                                    ToastUtils.showShortToast(reason);
                                }

                                @Override
                                protected void onFinished() {
                                    super.onFinished();
                                    dismissLoading();
                                }
                            });
                }else{
                    ToastUtils.showShortToast(message);

                }
            }

            @Override
            protected void onFailed(String reason) {
                super.onFailed(reason);
                ToastUtils.showShortToast(reason);
                // A failed password check also clears loading, since the nested payment request is
                // never started.
                dismissLoading();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * 选择充值额度
     */
    public void selectMeal(SMSMealItemEnitiy meal) {
        // Copies mealList, clears it and re-adds every item in the same order, clearing isSeLected
        // on each whose id differs from meal.id. Because mealList is the adapter's data,
        // notifyDataSetChanged redraws the grid. Example: with ids 1, 2, 3 and 1 selected, tapping
        // 3 leaves only 3 selected.
        selectedMealList.clear();
        selectedMealList.addAll(mealList);
        mealList.clear();
        for (SMSMealItemEnitiy selectMeal : selectedMealList) {
            if (selectMeal.id != meal.id) {
                selectMeal.isSeLected = false;
            }
            mealList.add(selectMeal);
        }
        mealAdapter.notifyDataSetChanged();
    }

    /**
     * 充值额度适配器
     */
    public class MealListAdapter extends BaseQuickAdapter<SMSMealItemEnitiy, BaseViewHolder> {

        public MealListAdapter(List<SMSMealItemEnitiy> data) {
            super(R.layout.item_sms_meal, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SMSMealItemEnitiy item) {
            // Each cell is a CheckedTextView whose checked state mirrors item.isSeLected.
            final CheckedTextView view = helper.getView(R.id.callback);
            view.setText(item.meal_name);
            view.setChecked(item.isSeLected);
            // A tap only ever checks the item; tapping an already checked item keeps it checked.
            // selectMeal then clears every other item, and selectedMeal records the tapped item
            // for the confirm button.
            view.setOnClickListener(v -> {
                if (!view.isChecked()) {
                    view.setChecked(true);
                    item.isSeLected = true;
                }
                selectMeal(item);
                selectedMeal = item;
            });
        }
    }

}
