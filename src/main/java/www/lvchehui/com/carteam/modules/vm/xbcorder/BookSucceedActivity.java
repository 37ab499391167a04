/*
 * Booking-success screen that binds its text views from activity_book_succeed and sends three
 * tappable items through onViewClicked. The contact item starts a phone call to a fixed number.
 * The back-home item picks a home screen from the user's vehicle status, clears the back stack
 * above it and closes this screen.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.HomeUnOpenVmActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class BookSucceedActivity extends SimpleActivity {

    @BindView(R.id.tv_pay_des)
    TextView mTvPayDes;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_tracer_name_phone)
    TextView mTvTracerNamePhone;
    @BindView(R.id.tv_check_order)
    TextView mTvCheckOrder;
    @BindView(R.id.tv_back_home)
    TextView mTvBackHome;

    /**
     * The intent carries no extras, so the screen shows only what its layout and bindings supply.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, BookSucceedActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_succeed;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_book_succeed);
    }


    @OnClick({R.id.tv_tracer_name_phone, R.id.tv_check_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tracer_name_phone://联系客服电话
                // Despite the copyText name, the number is handed to SystemUtils.callPhone.
                copyText("4000000000");
                break;
            case R.id.tv_check_order://查看订单
                checkOrder();
                break;
            case R.id.tv_back_home://回到首页
                backToHome();
                break;
        }
    }

    private void checkOrder() {



    }

    private void copyText(String text) {
        SystemUtils.callPhone(BookSucceedActivity.this, text);
    }

    private void backToHome() {
        Intent intent;
        // A vehicle status of 0 leads to the unopened home screen; any other value leads to
        // HomeVmActivity.
        if (UserSession.getVehicleStatus() == 0) {
            intent = HomeUnOpenVmActivity.createIntent(BookSucceedActivity.this);
        } else {
            intent = HomeVmActivity.getStartIntent(BookSucceedActivity.this);
        }
        // CLEAR_TOP removes activities stacked above an existing home instance, and finish then
        // removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
