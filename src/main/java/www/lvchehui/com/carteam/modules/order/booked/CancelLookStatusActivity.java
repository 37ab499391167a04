/*
 * Shows the state of a request to cancel a booked order. When type is "audit" it shows an
 * under-review title, a message naming typeName and an attention icon. When type is "dismiss" it
 * shows a rejection title, a message that adds checkRemark as the reason, and a failure icon.
 * Views are injected by xUtils from the layout named in @ContentView, and both the back row and
 * the close icon just finish the screen.
 */
package www.lvchehui.com.carteam.modules.order.booked;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;

@ContentView(R.layout.activity_cancel_look_status)
public class CancelLookStatusActivity extends BaseActivity {

    @ViewInject(R.id.closeIcon)
    ImageView closeIcon;
    @ViewInject(R.id.statusTitle)
    TextView statusTitle;
    @ViewInject(R.id.statusMessage)
    TextView statusMessage;
    @ViewInject(R.id.statusIcon)
    ImageView statusIcon;
    @ViewInject(R.id.ll_back)
    LinearLayout backLayout;

    private String type, typeName, checkRemark;

    /**
     * Builds the launch intent. The extra keys here must match the ones read in onCreate, and type
     * should be "audit" or "dismiss".
     */
    public static Intent createIntent(Context context, String typeName, String checkRemark, String type) {
        Intent intent = new Intent(context, CancelLookStatusActivity.class);
        intent.putExtra("type_name", typeName);
        intent.putExtra("check_remark", checkRemark);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeName = getIntent().getStringExtra("type_name");
        checkRemark = getIntent().getStringExtra("check_remark");
        type = getIntent().getStringExtra("type");
        // type must be non-null here. Any value other than the two handled leaves the title,
        // message and icon as the layout sets them.
        if (type.equals("audit")) {
            statusTitle.setText("审核中");
            statusMessage.setText("您申请的“" + typeName + "”取消订单，客服人员正在审核中！");
            statusIcon.setImageResource(R.mipmap.ic_attention);

        } else if (type.equals("dismiss")) {
            statusTitle.setText("取消被驳回");
            statusMessage.setText("您申请的“" + typeName + "”取消订单，已被客服人员拒绝了。拒绝原因：" + checkRemark);
            statusIcon.setImageResource(R.mipmap.ic_failure);
        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
