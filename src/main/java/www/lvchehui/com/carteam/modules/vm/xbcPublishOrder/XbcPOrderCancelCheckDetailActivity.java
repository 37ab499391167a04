/*
 * Shows the review state of an order-cancel request passed in the intent as a serialized
 * XbcPOrderCancelEntity. initViews reads the entity, and setupViews depends on that having
 * happened first. setupViews maps the entity's check status and cancel type to an icon, a headline
 * and a description. Only WAIT_CHECK and CHECK_NOT_PASSED change the views; any other status, or a
 * missing entity, leaves the layout as it is.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.item.CheckStatusType;
import www.lvchehui.com.carteam.entity.item.OrderCancelType;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;

public class XbcPOrderCancelCheckDetailActivity extends SimpleActivity {

    @BindView(R.id.iv_check_status)
    ImageView mIvCheckStatus;
    @BindView(R.id.tv_check_status)
    TextView mTvCheckStatus;
    @BindView(R.id.tv_check_status_des)
    TextView mTvCheckStatusDes;
    @BindView(R.id.btn_go_back)
    Button mBtnGoBack;

    /**
     * Null when the intent lacks the extra; setupViews then changes nothing.
     */
    private XbcPOrderCancelEntity cancelEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_status_show;
    }

    public static Intent newIntent(Context context, XbcPOrderCancelEntity cancelEntity) {
        Intent intent = new Intent(context, XbcPOrderCancelCheckDetailActivity.class);
        intent.putExtra("EXTRA_CANCEL_ENTITY", cancelEntity);
        return intent;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.vm_order_cancel);
    }

    @Override
    protected void initViews() {
        super.initViews();
        cancelEntity = (XbcPOrderCancelEntity) getIntent().getSerializableExtra("EXTRA_CANCEL_ENTITY");
    }

    /**
     * Both bound views arrive here, but only the back button acts; a click on the description
     * reaches the default branch.
     */
    @OnClick({R.id.tv_check_status_des, R.id.btn_go_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        if (cancelEntity != null) {
            // The raw codes are converted to enums before branching, and the status alone picks
            // the icon and headline.
            CheckStatusType checkStatusType = CheckStatusType.getTypeByCode(cancelEntity.check_status);
            OrderCancelType cancelType = OrderCancelType.getTypeByCode(cancelEntity.type);
            if (checkStatusType == CheckStatusType.WAIT_CHECK) {
                mIvCheckStatus.setBackgroundResource(R.drawable.vm_order_cancel_status_processing);
                mTvCheckStatus.setText("审核中");
                mTvCheckStatusDes.setText(buildStatusDescription(cancelType, checkStatusType, cancelEntity.check_remark));

            } else if (checkStatusType == CheckStatusType.CHECK_NOT_PASSED) {
                mIvCheckStatus.setBackgroundResource(R.drawable.vm_order_cancel_status_failed);
                mTvCheckStatus.setText("取消被驳回");
                mTvCheckStatusDes.setText(buildStatusDescription(cancelType, checkStatusType, cancelEntity.check_remark));
            }
        }
    }

    /**
     * Builds the text from the cancel type's description plus a status suffix. For a pending
     * request with description D it gives 您申请的“D”取消订单，客服人员正在审核中！. For a rejected one with remark R
     * it appends 拒绝原因是：R after the rejection sentence, and an empty or null remark adds nothing.
     * The remark is never used while pending.
     */
    private String buildStatusDescription(OrderCancelType cancelType,
                                          CheckStatusType checkStatusType, String check_remark) {
        StringBuilder builder = new StringBuilder();
        builder.append("您申请的")
                .append("“")
                .append(cancelType.getDes())
                .append("”")
                .append("取消订单");
        if (checkStatusType == CheckStatusType.WAIT_CHECK) {
            builder.append("，客服人员正在审核中！");
        } else if (checkStatusType == CheckStatusType.CHECK_NOT_PASSED) {
            builder.append("，已被客服人员拒绝了。");
            if (!TextUtils.isEmpty(check_remark)) {
                builder.append("拒绝原因是：").append(check_remark);
            }
        }
        return builder.toString();
    }
}
