package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Shows an order as text (number, use type, time, route, people, contact, quote) that can be
 * copied or sent to a WeChat chat.
 */
public class ShareOrderDialogFragment extends BaseDialogFragment {

    private static final String ARG_ORDER = "ARG_ORDER";

    @BindView(R.id.tv_content)
    TextView mTvContent;

    private VmOrderDetailEntity order;

    public static ShareOrderDialogFragment newInstance(VmOrderDetailEntity order) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, order);
        ShareOrderDialogFragment fragment = new ShareOrderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            order = (VmOrderDetailEntity) getArguments().getSerializable(ARG_ORDER);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_order;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvContent.setText(buildShareText());
    }

    private String buildShareText() {
        if (order == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        appendLine(text, "订单号：", order.request_order);
        UseType useType = UseType.getTypeByCode(order.use_type);
        appendLine(text, "用车类型：", useType == null ? null : useType.getDes());
        if (order.begin_time > 0) {
            String time = TimeUtils.formatYearMonthDayTimeSeconds(order.begin_time);
            if (order.end_time > 0) {
                time += " 至 " + TimeUtils.formatYearMonthDayTimeSeconds(order.end_time);
            }
            appendLine(text, "用车时间：", time);
        }
        appendLine(text, "出发地：", order.begin_address);
        appendLine(text, "目的地：", order.end_address);
        if (order.pepole_num > 0) {
            appendLine(text, "人数：", order.pepole_num + "人");
        }
        appendLine(text, "联系人：", TextUtils.isEmpty(order.contact_name) ? order.contact_phone
                : order.contact_name + " " + (order.contact_phone == null ? "" : order.contact_phone));
        if (!TextUtils.isEmpty(order.quote_money)) {
            appendLine(text, "报价：", order.quote_money + "元");
        }
        return text.toString().trim();
    }

    private static void appendLine(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            text.append(label).append(value).append('\n');
        }
    }

    @OnClick({R.id.btn_copy, R.id.btn_share, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), buildShareText());
                showToast("已复制");
                break;
            case R.id.btn_share:
                shareToWechat(buildShareText());
                break;
            default:
                break;
        }
        dismissDialog();
    }

    private void shareToWechat(String content) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXTextObject textObject = new WXTextObject();
        textObject.text = content;
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
