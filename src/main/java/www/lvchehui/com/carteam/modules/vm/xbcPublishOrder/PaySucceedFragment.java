/*
 * Shows the result screen after a payment. It reads the order id, quote id, paid stage and a
 * display amount from its arguments, then requests the order's tracer details once the view
 * exists. From that response it fills in the order number, pay time, amount, and the contact from
 * gendan_info: avatar, name, phone, WeChat id and QR image. loadOrderTracer reads the id fields,
 * so initData must have stored them before onViewCreated runs. The buttons go back, open an order
 * list or the order detail, dial the shown phone, or copy the WeChat id kept in a view tag.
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
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.OrderTracerDetailEntity;
import www.lvchehui.com.carteam.entity.item.PayForType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class PaySucceedFragment extends BaseFragment {

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_paid_money)
    TextView mTvPaidMoney;
    @BindView(R.id.btn_back_to_home)
    Button mBtnBackToHome;
    @BindView(R.id.btn_see_order)
    Button mBtnSeeOrder;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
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

    private static final String TAG = PaySucceedFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance and initData; each value must be written and read under
     * the same constant.
     */
    private static final String ARG_ORDER_GID = "ARG_ORDER_GID";
    private static final String ARG_PAY_FOR_TYPE = "ARG_PAY_FOR_TYPE";
    private static final String EXTRA_QUOTE_GID = "EXTRA_QUOTE_GID";
    private static final String EXTRA_MOTORCADE_QUOTATION_MONEY = "EXTRA_MOTORCADE_QUOTATION_MONEY";

    /**
     * Set only by initData from the arguments; all four stay null when the fragment has no
     * arguments.
     */
    private String orderGid;
    private String quoteGid;
    private String motorcadeQuotationMoney;
    private PayForType payForType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_succeed;
    }

    /**
     * Opens the order detail with the request category that getCategoryType derives from the stage
     * just paid.
     */
    private void openOrderDetail(String orderGid, String quoteGid) {
        startActivity(XbcPOrderDetailActivity.createIntent(getContext(),
                getCategoryType(), orderGid, quoteGid));
    }

    /**
     * Requests the tracer details and renders them only when both the entity and its gendan_info
     * are present, because showOrderTracer reads gendan_info fields without checking; on any other
     * outcome the layout keeps its default text.
     */
    private void loadOrderTracer(String orderGid, String quoteGid) {
        XbcClient.xbcPOrderTracerDetail(orderGid, quoteGid, new EntityObserver<OrderTracerDetailEntity>() {

            @Override
            protected void onGot(OrderTracerDetailEntity entity, String msg, int code) {
                if (entity != null && entity.gendan_info != null) {
                    showOrderTracer(entity);
                }
            }

            // Failure and completion only defer to the base observer; nothing on screen changes.
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * requireNonNull turns a detached fragment, whose context is null, into an immediate
     * NullPointerException.
     */
    private void copyText(String weixinNumber) {
        SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), weixinNumber);

    }

    private void dialPhone(String phoneNumber) {
        requestCall(phoneNumber);
    }

    /**
     * Single handler for all five clickable views, dispatched on the view id.
     */
    @OnClick({R.id.btn_back_to_home, R.id.btn_see_order,
            R.id.tv_phone, R.id.btn_copy, R.id.iv_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_to_home:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            // This branch first calls exitFlow on the hosting PaySucceedActivity before choosing
            // where to go.
            case R.id.btn_see_order:
                ((PaySucceedActivity) getActivity()).exitFlow();
                // A stored value of exactly "From_pai" opens XbcPOrdersManageActivity, and any
                // other non-empty value opens OrdersManageVmActivity, both with 1. Each returns so
                // the detail is not opened; only a null or empty value falls through to
                // openOrderDetail.
                if (!TextUtils.isEmpty(UserSession.getFromWhereQuote())) {
                    if (UserSession.getFromWhereQuote().equals("From_pai")) {
                        startActivity(XbcPOrdersManageActivity.newIntent(getContext(), 1));
                        return;
                    } else {
                        startActivity(OrdersManageVmActivity.newIntent(getContext(), 1));
                        return;
                    }
                }
                openOrderDetail(orderGid, quoteGid);
                break;
            case R.id.tv_phone:
                // Dials the number as currently displayed: the phone from the last tracer
                // response, or the layout's default text if none arrived.
                dialPhone(EditTextUtils.getText(mTvPhone));
                break;
            case R.id.btn_copy:
                // Copies the bare weixin_id kept in the tag rather than the label, which carries
                // the 微信： prefix. When the tag is not a String, for example because weixin_id came
                // back null, a toast reporting the failed copy is shown instead.
                if (mTvWechatNumber.getTag() instanceof String) {
                    copyText((String) mTvWechatNumber.getTag());
                } else {
                    showToast("复制失败");
                }
                break;
            case R.id.iv_qrcode:
                showQrcode(mIvQrcode);
                break;
            default:
                break;
        }
    }

    private void showQrcode(ImageView ivQrcode) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadOrderTracer(orderGid, quoteGid);
    }

    /**
     * Packs the values into a Bundle, with payForType stored as Serializable, so they survive the
     * system recreating the fragment.
     */
    public static PaySucceedFragment newInstance(String orderGid,
                                                 PayForType payForType,
                                                 String motorcadeQuotationMoney,
                                                 String quoteGid) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_GID, orderGid);
        args.putSerializable(ARG_PAY_FOR_TYPE, payForType);
        args.putString(EXTRA_QUOTE_GID, quoteGid);
        args.putString(EXTRA_MOTORCADE_QUOTATION_MONEY, motorcadeQuotationMoney);
        PaySucceedFragment fragment = new PaySucceedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the paid stage to a category: DEPOSIT gives BOOKED, FIRST_PERIOD or INTER_PERIOD gives
     * DRIVING, and LAST_PERIOD or BALANCE gives COMPLETED. A null payForType or any other value
     * falls back to BOOKED; for example, paying INTER_PERIOD opens the detail under DRIVING.
     */
    private RequestCategoryType getCategoryType() {
        if (payForType == PayForType.DEPOSIT) {
            return RequestCategoryType.BOOKED;
        } else if (payForType == PayForType.FIRST_PERIOD
                || payForType == PayForType.INTER_PERIOD) {
            return RequestCategoryType.DRIVING;
        } else if (payForType == PayForType.LAST_PERIOD
                || payForType == PayForType.BALANCE) {
            return RequestCategoryType.COMPLETED;
        } else {
            return RequestCategoryType.BOOKED;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no arguments the fields stay null, and the tracer request then goes out with null
        // ids.
        if (getArguments() != null) {
            orderGid = getArguments().getString(ARG_ORDER_GID);
            payForType = (PayForType) getArguments().getSerializable(ARG_PAY_FOR_TYPE);
            quoteGid = getArguments().getString(EXTRA_QUOTE_GID);
            motorcadeQuotationMoney = getArguments().getString(EXTRA_MOTORCADE_QUOTATION_MONEY);
        }
    }

    /**
     * Order number, avatar and QR image are set only when non-empty, leaving the layout defaults
     * otherwise. Pay time, amount, name, phone and WeChat label are always overwritten.
     */
    private void showOrderTracer(OrderTracerDetailEntity entity) {
        if (!TextUtils.isEmpty(entity.request_order)) {
            mTvOrderNumber.setText(entity.request_order);
        }
        mTvPayTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.add_time));
        // The amount comes from the newInstance argument, not the response: "1200" is shown as
        // 1200元.
        mTvPaidMoney.setText(motorcadeQuotationMoney + "元");

        if (!TextUtils.isEmpty(entity.gendan_info.avatar)) {
            ImageLoaderHelper.loadForFragment(this, entity.gendan_info.avatar, mCivAvatar);
        }
        mTvName.setText(entity.gendan_info.true_name);
        mTvPhone.setText(entity.gendan_info.phone);
        mTvWechatNumber.setText(String.format("微信：%s", entity.gendan_info.weixin_id));
        // The tag keeps the bare id for the copy button, separate from the formatted label.
        mTvWechatNumber.setTag(entity.gendan_info.weixin_id);
        if (!TextUtils.isEmpty(entity.gendan_info.weixin_img)) {
            ImageLoaderHelper.loadForFragment(this, entity.gendan_info.weixin_img, mIvQrcode);
        }
    }
}
