/*
 * Shows a payment failure and the tracer contact for the order. The error message from the
 * arguments is shown as soon as the view exists, and a request keyed by order gid and quote gid
 * then fills the status line, avatar, name, phone, WeChat id and QR image. Taps open recharge,
 * dial the shown phone or copy the shown WeChat id. initData copies the arguments into fields that
 * onViewCreated expects to hold.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.entity.OrderTracerDetailEntity;
import www.lvchehui.com.carteam.entity.item.PayForType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class PayFailedFragment extends BaseFragment {

    /**
     * These view fields are filled and cleared by PayFailedFragment_ViewBinding.
     */
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.btn_charge)
    Button mBtnCharge;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;
    @BindView(R.id.btn_copy)
    Button mBtnCopy;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_error_msg)
    TextView tv_error_msg;
    /**
     * Copied from the arguments in initData; the keys must match those written in newInstance.
     */
    private String orderGid;
    private PayForType payForType;
    private String errorMsg;
    private String quoteGid;

    /**
     * A successful response with no body shows the status message as a toast instead. Failure
     * shows a toast too, and loading is dismissed either way.
     */
    private void loadTracerDetail(String orderGid, String quoteGid) {
        showLoading();
        XbcClient.xbcPOrderTracerDetail(orderGid, quoteGid, new EntityObserver<OrderTracerDetailEntity>() {
            @Override
            protected void onGot(OrderTracerDetailEntity detail, String statusMsg, int statusCode) {
                if (detail != null) {
                    showPayFailedStatus(detail);
                } else {
                    showToast(statusMsg);
                }

            }

            @Override
            protected void onFailed(String statusMsg) {
                super.onFailed(statusMsg);
                showToast(statusMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    private void copyWechatNumber(String wechatNum) {
        // requireNonNull throws NullPointerException if the fragment has no context.
        SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), wechatNum);
    }

    private void callPhone(String phoneNum) {
        // Dialing is delegated to the base fragment's requestCall.
        requestCall(phoneNum);
    }

    @OnClick({R.id.btn_charge, R.id.tv_phone, R.id.btn_copy, R.id.iv_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                openRecharge();
                break;
            case R.id.tv_phone:
                // The phone and WeChat id are read from the views, so they reflect whatever the
                // tracer response filled in.
                callPhone(EditTextUtils.getText(mTvPhone));
                break;
            case R.id.btn_copy:
                copyWechatNumber(EditTextUtils.getText(mTvWechatNumber));
                break;
            case R.id.iv_qrcode:
                previewQrcode(mIvQrcode);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error message appears immediately, before the tracer request returns.
        tv_error_msg.setText(errorMsg);
        loadTracerDetail(orderGid, quoteGid);
    }

    private void openRecharge() {
        startActivity(RechargeActivity.createIntent(getContext()));
    }

    private void previewQrcode(ImageView imageView) {

    }

    /**
     * Argument keys mix ARG_ and EXTRA_ prefixes; initData reads back these exact four strings.
     */
    public static PayFailedFragment newInstance(String orderGid, PayForType payForType, String error_msg, String quoteGid) {

        Bundle args = new Bundle();
        args.putString("ARG_ORDER_GID", orderGid);
        args.putSerializable("ARG_PAY_FOR_TYPE", payForType);
        args.putString("EXTRA_ERROR_MSG", error_msg);
        args.putString("EXTRA_QUOTE_GID", quoteGid);
        PayFailedFragment fragment = new PayFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no arguments, every field stays null and the tracer request is made with null gids.
        if (getArguments() != null) {
            orderGid = getArguments().getString("ARG_ORDER_GID");
            payForType = (PayForType) getArguments().getSerializable("ARG_PAY_FOR_TYPE");
            errorMsg = getArguments().getString("EXTRA_ERROR_MSG");
            quoteGid = getArguments().getString("EXTRA_QUOTE_GID");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_failed;
    }

    private void showPayFailedStatus(OrderTracerDetailEntity detail) {
        // The status line is replaced only when an order number is present; otherwise the layout's
        // own text stays.
        if (!TextUtils.isEmpty(detail.request_order)) {
            mTvPayStatus.setText(String.format("您的订单：%s 支付失败，需要马上充值余额。", detail.request_order));
        }
        // The whole contact block is skipped when tracer info is missing. The two images load only
        // for non-empty URLs, while the text fields are set unconditionally.
        if (detail.gendan_info != null) {
            if (!TextUtils.isEmpty(detail.gendan_info.avatar)) {
                ImageLoaderHelper.loadForFragment(this, detail.gendan_info.avatar, mIvAvatar);
            }
            mTvName.setText(detail.gendan_info.true_name);
            mTvPhone.setText(detail.gendan_info.phone);
            mTvWechatNumber.setText(detail.gendan_info.weixin_id);
            if (!TextUtils.isEmpty(detail.gendan_info.weixin_img)) {
                ImageLoaderHelper.loadForFragment(this, detail.gendan_info.weixin_img, mIvQrcode);
            }
        }
    }
}
