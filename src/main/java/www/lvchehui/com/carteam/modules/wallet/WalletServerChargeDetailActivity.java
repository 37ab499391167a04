/*
 * Shows one month's service-charge totals above a list fragment for the same month. createIntent
 * packs year and month as extras, setupViews reads them back, and initPage then sends them with
 * queryServiceChargeDetail. The response fills the five amount and month views, and createFragment
 * passes the same year and month to WalletServerChargeListFragment.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

public class WalletServerChargeDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_commision_money)
    TextView mTvCommisionMoney;
    @BindView(R.id.tv_underline_money)
    TextView mTvUnderlineMoney;
    @BindView(R.id.tv_contact_money)
    TextView mTvContactMoney;
    @BindView(R.id.tv_vehicle_money)
    TextView mTvVehicleMoney;

    /**
     * Both stay null until setupViews reads the intent, and an intent without the extras leaves
     * them null.
     */
    private String year;
    private String month;

    public static Intent createIntent(Context context, String year, String month) {
        Intent intent = new Intent(context, WalletServerChargeDetailActivity.class);
        // These keys must match the ones read in setupViews.
        intent.putExtra("EXTRA_YEAR", year);
        intent.putExtra("EXTRA_MONTH", month);
        return intent;
    }

    private void loadDetail() {
        // The loading indicator is hidden in onFinished below.
        displayLoading();
        XbcClient.queryServiceChargeDetail(year, month, new EntityObserver<ServiceChargeDetailEntity>() {
            @Override
            protected void onGot(ServiceChargeDetailEntity detailEntity, String msg, int code) {
                // A null entity leaves all the amount views unchanged.
                if (detailEntity != null) {
                    mTvCommisionMoney.setText("" + detailEntity.all_money);
                    // The month shown comes from the response, not from the month that was
                    // requested.
                    mTvStartTime.setText("统计月份 : " + detailEntity.month);
                    mTvContactMoney.setText("" + detailEntity.contact_money);
                    mTvUnderlineMoney.setText("" + detailEntity.underline_money);
                    mTvVehicleMoney.setText("" + detailEntity.vehicle_money);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    @Override
    protected Fragment createFragment() {
        // year and month are passed as they are when the base class asks for the fragment, so they
        // are null if this runs before setupViews.
        return WalletServerChargeListFragment.newInstance(year, month);
    }

    /**
     * The bt_login view closes this screen.
     */
    @OnClick(R.id.bt_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wallet_server_charge_detail;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Year and month must be set here before loadDetail sends them in the detail request.
        year = getIntent().getStringExtra("EXTRA_YEAR");
        month = getIntent().getStringExtra("EXTRA_MONTH");
    }

    @Override
    protected void initPage() {
        super.initPage();
        StatusBarUtils.setStatusBar(this);
        loadDetail();
    }
}
