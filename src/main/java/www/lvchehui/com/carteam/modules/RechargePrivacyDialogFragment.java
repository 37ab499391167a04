/*
 * Bottom dialog for buying a meal package from a list, paid from the wallet, by WeChat or by
 * Alipay. On view creation it prepares one shared loading dialog, loads the meal list into a
 * two-column grid and loads the wallet balance. Tapping a meal makes it the only selected one. The
 * pay button then branches on payType: the wallet path asks for a password, verifies its MD5 hash,
 * requests a signature with type "3" and confirms it with a notify call. The other paths request a
 * signature and hand its biz content to the matching SDK, and Alipay results come back through
 * payHandler.
 */
package www.lvchehui.com.carteam.modules;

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
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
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

public class RechargePrivacyDialogFragment extends BaseBottomDialogFragment {


    /**
     * Passes an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static RechargePrivacyDialogFragment newInstance() {
        Bundle args = new Bundle();
        RechargePrivacyDialogFragment fragment = new RechargePrivacyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.rc_recharge)
    RecyclerView mRcRecharge;
    @BindView(R.id.iv_wallet_check)
    ImageView ivWalletCheck;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_remain)
    TextView tvRemain;

    /**
     * Selected payment method: 3 wallet, 2 WeChat, 1 Alipay, as set by onViewClicked. The default
     * 3 selects the wallet path until another icon is tapped, and the value is sent as a string in
     * the signature request.
     */
    private int payType = 3;
    /**
     * The list shown by mealAdapter. selectMeal refills it in place, so it stays the same object.
     */
    private List<SMSMealItemEnitiy> mealItems;
    /**
     * Set by a tap in MealListAdapter and null until then; while it is null the pay button does
     * nothing.
     */
    private SMSMealItemEnitiy selectedMeal;
    private MealListAdapter mealAdapter;
    /**
     * The last signature response. payWithWechat reads its gid, so it must be assigned before that
     * call, as payMeal's callback does.
     */
    PaySmsMealSignatureResponse mealSignature;
    /**
     * Created in initPayHandler; it receives the Alipay result on the thread that created it.
     */
    Handler payHandler;

    private LoadingDialog loadingDialog;

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and
     * its result map is posted to payHandler as message what 1. The loader is hidden as soon as
     * the thread starts, not when the result arrives.
     */
    private void payWithAlipay(String payInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(getActivity());
                Map<String, String> result = payTask.payV2(payInfo, true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                // payHandler exists by now because onViewCreated creates it before any meal can be
                // paid for.
                payHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        dismissLoading();
    }

    /**
     * Fills a WeChat PayReq from the JSON fields of payInfo and sends it, with extData carrying
     * the gid of the stored signature. A missing field throws JSONException, so nothing is sent.
     * No payment result is handled in this method.
     */
    private void payWithWechat(String payInfo) {

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this.getContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            JSONObject json = new JSONObject(payInfo);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = mealSignature.getPay_info().getGid();
            wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoading();
        }

        // Runs on both paths; the second call after a JSONException is harmless because
        // dismissLoading checks isShowing.
        dismissLoading();
    }

    /**
     * Called from onViewCreated, which runs on the main thread, so handleMessage may show toasts
     * and close the dialog.
     */
    private void initPayHandler() {
        this.payHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    PayResult payResult = new PayResult(((Map) message.obj));
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" closes the dialog; any other status shows the
                    // memo and leaves the dialog open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast("支付成功");
                        RechargePrivacyDialogFragment.this.dismissDialog();
                    } else {
                        ToastUtils.showShortToast(payResult.getMemo());
                    }
                }
            }
        };
    }

    /**
     * Requests the flow count with type 2 and shows allowapp as the balance. An errCode of -1
     * leaves the label unchanged. A zero balance shows fixed text, and any other value goes
     * through %s, so it appears in its own toString form with no rounding to two decimals.
     */
    private void loadWalletBalance() {
        this.showLoading();
        ServerApi.getInstance().getFunFlowCount(2, new ResponseCallback<GetFunFlowCountResultBean>() {
            @Override
            public void onError(Throwable throwable, boolean flag) {
                super.onError(throwable, flag);
                RechargePrivacyDialogFragment.this.dismissLoading();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                RechargePrivacyDialogFragment.this.dismissLoading();
            }

            @Override
            public void onSuccess(GetFunFlowCountResultBean result) {
                super.onSuccess(result);
                RechargePrivacyDialogFragment.this.dismissLoading();
                if (result.errCode != -1) {
                    if (result.resData.allowapp.doubleValue() != 0) {
                        RechargePrivacyDialogFragment.this.tvWalletBalance.setText(String.format("余额%s元", result.resData.allowapp));
                    } else {
                        RechargePrivacyDialogFragment.this.tvWalletBalance.setText("0.00元");
                    }
                }
            }
        });

    }

    /**
     * Shares loadingDialog with loadWalletBalance, so whichever request finishes first hides it.
     */
    private void loadMealList() {
        showLoading();
        XbcClient.querySMSMealList(2, new EntityObserver<SMSMealListEntity>() {
            @Override
            protected void onGot(SMSMealListEntity item, String msg, int code) {
                // showMealList ignores a null entity, so an empty response changes nothing.
                RechargePrivacyDialogFragment.this.showMealList(item);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                RechargePrivacyDialogFragment.this.dismissLoading();
            }
        });
    }

    /**
     * Must run before showLoading or dismissLoading; both do nothing while loadingDialog is null.
     */
    private void initLoadingDialog() {
        this.loadingDialog = DialogHelper.createTipDialog(this.getActivity(), this.getString(R.string.diaog_dw_dm), this.getString(R.string.cancel), this.getString(R.string.confirm));
    }

    /**
     * The isShowing check makes repeated calls from several callbacks harmless.
     */
    @Override
    protected void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

    }


    /**
     * The three payment icons act as a radio group: each sets payType and swaps all three images
     * so exactly one shows as checked.
     */
    @OnClick({R.id.iv_wallet_check, R.id.iv_wx_check, R.id.iv_ali_check, R.id.ll_pay, R.id.tv_recharge, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(RechargeActivity.createIntent(getContext()));
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.iv_wallet_check:
                payType = 3;
                ivWalletCheck.setImageResource(R.mipmap.icon_checked);
                ivWxCheck.setImageResource(R.mipmap.icon_unchecked);
                ivAliCheck.setImageResource(R.mipmap.icon_unchecked);
                break;
            case R.id.iv_wx_check:
                payType = 2;
                ivWalletCheck.setImageResource(R.mipmap.icon_unchecked);
                ivWxCheck.setImageResource(R.mipmap.icon_checked);
                ivAliCheck.setImageResource(R.mipmap.icon_unchecked);
                break;
            case R.id.iv_ali_check:
                payType = 1;
                ivWalletCheck.setImageResource(R.mipmap.icon_unchecked);
                ivWxCheck.setImageResource(R.mipmap.icon_unchecked);
                ivAliCheck.setImageResource(R.mipmap.icon_checked);
                break;
            // With no meal selected the tap is ignored and gives no feedback.
            case R.id.ll_pay:
                if (selectedMeal != null) {
                    payMeal(selectedMeal.id);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_privacy;
    }

    @Override
    protected double getHeightRatio() {
        return 0.8;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoadingDialog();
        // Overwritten with the remaining minutes once showMealList receives the list.
        tvRemain.setText("a");
        loadMealList();
        // Created here on the main thread, before any payment can start.
        initPayHandler();
        loadWalletBalance();
    }

    @Override
    protected void showLoading() {
        // Shows the loader only if it is hidden, so overlapping requests never stack dialogs.
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Wallet payments go through the password dialog. The other methods ask the server for a
     * signature, passing payType as a string and the fixed value "2". payType is read again in
     * onGot, so the SDK used follows its value when the response arrives.
     */
    private void payMeal(int mealId) {
        if (payType == 3) {
            showPayPasswordDialog(mealId);
        } else {
            XbcClient.paySMSMealSignature(mealId, payType + "", "2", new EntityObserver<PaySmsMealSignatureResponse>() {
                @Override
                protected void onGot(PaySmsMealSignatureResponse item, String msg, int code) {
                    // A null item is ignored; a failure shows the server message as a toast.
                    if (item != null) {
                        mealSignature = item;
                        switch (payType) {
                            case 1:
                                RechargePrivacyDialogFragment.this.payWithAlipay(item.getBiz_content());
                                break;
                            case 2:
                                RechargePrivacyDialogFragment.this.payWithWechat(item.getBiz_content());
                                break;
                        }
                    }
                }

                @Override
                protected void onFailed(String error) {
                    super.onFailed(error);
                    ToastUtils.showShortToast(error);
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                }
            });
        }
    }

    /**
     * A null entity or meal_list leaves the current grid untouched. Otherwise every call installs
     * a new two-column layout manager and a new adapter over the received list.
     */
    private void showMealList(SMSMealListEntity mealListEntity) {
        if (mealListEntity != null) {
            tvRemain.setText(mealListEntity.number + " 分钟");
            if (mealListEntity.meal_list != null) {
                mealItems = mealListEntity.meal_list;
                mRcRecharge.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mealAdapter = new MealListAdapter(mealItems);
                mRcRecharge.setAdapter(mealAdapter);
            }
        }
    }


    /**
     * 显示支付密码输入框
     */
    protected void showPayPasswordDialog(int mealId) {
        // The loader shown here is hidden by the callbacks in verifyPasswordAndPay, or when the
        // password dialog (shown by its constructor) is cancelled or left for a forgotten password.
        showLoading();
        // mealId is captured by the listeners below and used only once a full password has been
        // entered.
        final PayPasswordDialog payDialog = new PayPasswordDialog(getContext());
        payDialog.getPayPassView().setPayClickListener(new PayPassView.PayClickListener() {
            @Override
            public void onPasswordComplete(String pwd) {
                payDialog.dismiss();
                verifyPasswordAndPay(pwd, mealId);
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
                dismissLoading();
            }

            @Override
            public void onForgetPassword() {
                payDialog.dismiss();
                dismissLoading();
                startActivity(SetPwdOrUpdatePwdActivity.newIntent(getContext()));
            }
        });
    }

    /**
     * Sends only the MD5 of the typed password. Verification code 110 starts a wallet signature
     * request with type "3"; any other code shows the message. Inside that request, code 110 shows
     * the message in a single-button dialog. Otherwise a non-null response with pay_info triggers
     * the notify call, and only code 1 from that call closes this dialog.
     */
    private void verifyPasswordAndPay(String pwd, int mealId) {
        XbcClient.VerificationPassword(Md5Utils.md5(pwd), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
                dismissLoading();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // This outer onFinished can hide the loader while the nested requests are still
                // running; the inner onFinished hides it again.
                dismissLoading();
            }

            @Override
            protected void onGot(Object item, String msg, int code) {
                if (code == 110) {
                    XbcClient.paySMSMealSignature(mealId, "3", "2", new EntityObserver<PaySmsMealSignatureResponse>() {
                        @Override
                        protected void onGot(PaySmsMealSignatureResponse item, String msg, int code) {
                            if (code == 110) {
                                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(RechargePrivacyDialogFragment.this.getContext());
                                builder.setTitle("温馨提示");
                                builder.setMessage(msg);
                                builder.setSingleButton(R.string.ok, null);
                                builder.setCancelable(true);
                                builder.create().show();
                            } else if (item != null) {
                                mealSignature = item;
                                if (item.getPay_info() != null) {
                                    XbcClient.SMSMealPayNotifyBack(item.getPay_info().getOut_trade_no(), new EntityObserver<Object>() {
                                        @Override
                                        protected void onFailed(String msg) {
                                            super.onFailed(msg);
                                        }

                                        @Override
                                        protected void onFinished() {
                                            super.onFinished();
                                        }

                                        @Override
                                        protected void onGot(Object item, String msg, int code) {
                                            if (code == 1) {
                                                ToastUtils.showShortToast("充值成功");
                                                dismissDialog();
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        protected void onFailed(String msg) {
                            super.onFailed(msg);
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        protected void onFinished() {
                            super.onFinished();
                            dismissLoading();
                        }
                    });
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }


    /**
     * Binds each meal to a CheckedTextView whose state mirrors isSeLected, so rebinding after
     * notifyDataSetChanged redraws the selection.
     */
    public class MealListAdapter extends BaseQuickAdapter<SMSMealItemEnitiy, BaseViewHolder> {

        public MealListAdapter(List<SMSMealItemEnitiy> mData) {
            super(R.layout.layout_meal_item, mData);
        }

        @Override
        protected void convert(BaseViewHolder holder, final SMSMealItemEnitiy item) {
            final CheckedTextView mealView = (CheckedTextView) holder.getView(R.id.tv_meal_name);
            mealView.setText(item.meal_name);
            mealView.setChecked(item.isSeLected);
            // Tapping a meal that is already checked keeps it checked. selectMeal then clears the
            // flag on every other meal before selectedMeal is updated.
            mealView.setOnClickListener(clicked -> {
                if (!mealView.isChecked()) {
                    mealView.setChecked(true);
                    item.isSeLected = true;
                }
                selectMeal(item);
                selectedMeal = item;
            });
        }
    }



    /**
     * Resets isSeLected on every meal whose id differs from enitiy's, then redraws the grid. The
     * list is refilled in place from mealItemsCopy rather than replaced. Example: with ids 1, 2,
     * 3, meal 1 selected and meal 3 tapped, only 3 stays selected. Needs mealItems and
     * mealAdapter, which showMealList sets.
     */
    public void selectMeal(SMSMealItemEnitiy enitiy) {
        mealItemsCopy.clear();
        mealItemsCopy.addAll(mealItems);
        mealItems.clear();
        for (SMSMealItemEnitiy item : mealItemsCopy) {
            if (item.id != enitiy.id) {
                item.isSeLected = false;
            }
            mealItems.add(item);
        }
        mealAdapter.notifyDataSetChanged();
    }

    /**
     * Scratch buffer reused by every selectMeal call and cleared before each use.
     */
    private ArrayList<SMSMealItemEnitiy> mealItemsCopy = new ArrayList<>();
}
