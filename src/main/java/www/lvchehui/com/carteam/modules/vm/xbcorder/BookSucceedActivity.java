package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.HomeUnOpenVmActivity;
import www.lvchehui.com.carteam.modules.vm.HomeVmActivity;
import www.lvchehui.com.carteam.tools.SystemUtils;

/**
 * Screen shown after a booking succeeds, with links to the order and back to the home screen.
 */
public class BookSucceedActivity extends SimpleActivity {

    @BindView(2131298809)
    TextView mTvPayDes;
    @BindView(2131298743)
    TextView mTvOrderNum;
    @BindView(2131298321)
    TextView mTvCreateTime;
    @BindView(2131299132)
    TextView mTvTracerNamePhone;
    @BindView(2131298269)
    TextView mTvCheckOrder;
    @BindView(2131298170)
    TextView mTvBackHome;

    /**
     * The intent carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, BookSucceedActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 2131492907;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(2131755249);
    }


    /**
     * These ids are also wired in BookSucceedActivity_ViewBinding, which calls this method on each
     * click.
     */
    @OnClick({2131299132, 2131298269, 2131298170})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131299132://联系客服电话
                copyText("");
                break;
            case 2131298269://查看订单
                checkOrder();
                break;
            case 2131298170://回到首页
                initToolbar();
                break;
        }
    }

    private void checkOrder() {



    }

    private void copyText(String text) {
        SystemUtils.callPhone(BookSucceedActivity.this, text);
    }

    /**
     * Returns to the home screen.
     */
    private void initToolbar() {
        Intent intent;
        // A vehicle status of 0 selects the unopened home screen; any other value selects the
        // regular one.
        if (UserSession.getVehicleStatus() == 0) {
            intent = HomeUnOpenVmActivity.createIntent(BookSucceedActivity.this);
        } else {
            intent = HomeVmActivity.getStartIntent(BookSucceedActivity.this);
        }
        // CLEAR_TOP reuses an existing home instance and drops the screens above it. finish() also
        // removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
