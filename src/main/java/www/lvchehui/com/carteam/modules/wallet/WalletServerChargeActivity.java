/*
 * Shows total commission money, a start time, an explanation and a row of service-charge levels
 * drawn as a step timeline. initTitleBarVisibility sets the status bar, builds the RecyclerView
 * and its adapter over the levels list, then calls queryServiceChargeHome. The response fills the
 * text views and replaces the contents of levels. ServiceLevelAdapter draws each level as a node
 * between two connectors, with colour and icon chosen by the level's current_status.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeHomeEntity;
import www.lvchehui.com.carteam.entity.servicecharge.ServiceChargeLevelEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

public class WalletServerChargeActivity extends BaseNormalActivity {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rc_server_steps)
    RecyclerView mRcServerSteps;
    @BindView(R.id.tv_commision_money)
    TextView mTvCommisionMoney;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    /**
     * Passed to the adapter when it is built, and later refilled in place with clear and addAll
     * rather than reassigned.
     */
    private List<ServiceChargeLevelEntity> levels = new ArrayList<>();
    private ServiceLevelAdapter adapter;

    private void initLevelList() {
        // Must run before loadServiceChargeHome, because its callback calls
        // adapter.notifyDataSetChanged.
        mRcServerSteps.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServiceLevelAdapter(levels);
        mRcServerSteps.setAdapter(adapter);
    }

    /**
     * 加载服务费首页数据
     */
    private void loadServiceChargeHome() {
        showLoadingDialog();
        XbcClient.queryServiceChargeHome(new EntityObserver<ServiceChargeHomeEntity>() {
            @Override
            protected void onGot(ServiceChargeHomeEntity serviceChargeHomeEntity, String msg, int code) {
                if (serviceChargeHomeEntity != null) {
                    // Joining with an empty string turns the value into text, so setText receives
                    // a CharSequence whatever the field's type.
                    mTvCommisionMoney.setText("" + serviceChargeHomeEntity.commission_all_money);
                    mTvExplain.setText(serviceChargeHomeEntity.description);
                    mTvStartTime.setText("开始时间 : " + TimeUtils.formatDateFromSeconds(serviceChargeHomeEntity.begin_time));
                    // A null or empty list keeps the levels already shown.
                    if (serviceChargeHomeEntity.list != null && serviceChargeHomeEntity.list.size() > 0) {
                        levels.clear();
                        levels.addAll(serviceChargeHomeEntity.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                // Failures appear as a toast; the loading dialog is closed separately in
                // onFinished.
                showToastText(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_extra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_server_charge;
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        StatusBarUtils.setStatusBar(this);
        initLevelList();
        loadServiceChargeHome();
    }

    /**
     * Built on the activity's levels list. Each row is one step with a left connector, a centre
     * icon and a right connector.
     */
    public class ServiceLevelAdapter extends BaseQuickAdapter<ServiceChargeLevelEntity, BaseViewHolder> {
        public ServiceLevelAdapter(List<ServiceChargeLevelEntity> datas) {
            super(R.layout.item_level_info, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceChargeLevelEntity item) {
            View left = helper.getView(R.id.v_left);
            View right = helper.getView(R.id.v_right);
            View center = helper.getView(R.id.v_center);
            TextView tvRatio = (TextView) helper.getView(R.id.tv_precentage);
            // A rate of 0 hides the percentage. Otherwise the rate is multiplied by 100 and cut to
            // an int, so 0.125 becomes 12.5, then 12, and is shown as " 12 %".
            if (item.rate == 0) {
                tvRatio.setVisibility(View.GONE);
            } else {
                tvRatio.setVisibility(View.VISIBLE);
                tvRatio.setText(" " + (int) (item.rate * 100) + " %");
            }
            // The first row hides its left connector and the last row hides its right one, so the
            // line does not run past the ends; with a single level both are hidden. INVISIBLE
            // keeps the space, so the nodes stay aligned.
            if (helper.getAdapterPosition() == 0) {
                left.setVisibility(View.INVISIBLE);
            } else {
                left.setVisibility(View.VISIBLE);
            }

            if (helper.getAdapterPosition() == getData().size() - 1) {
                right.setVisibility(View.INVISIBLE);
            } else {
                right.setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.tv_commision, item.note);
            helper.setText(R.id.tv_limites, item.info);

            // Both connectors take one colour when current_status is 2 and the other colour for
            // every other status.
            if (item.current_status == 2) {
                left.setBackgroundColor(mContext.getResources().getColor(R.color.C_19CD78));
                right.setBackgroundColor(mContext.getResources().getColor(R.color.C_19CD78));
            } else {
                left.setBackgroundColor(mContext.getResources().getColor(R.color.C_EBEBEB));
                right.setBackgroundColor(mContext.getResources().getColor(R.color.C_EBEBEB));
            }

            // Statuses 0, 1 and 2 pick the disabled, running or success icon. Any other value sets
            // no background, leaving whatever the recycled row had.
            switch (item.current_status) {
                case 0:
                    center.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_step_disable));
                    break;
                case 1:
                    center.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_step_running));
                    break;
                case 2:
                    center.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_step_success));
                    break;
            }
        }
    }
}
