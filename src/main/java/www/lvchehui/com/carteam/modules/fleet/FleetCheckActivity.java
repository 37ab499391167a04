/*
 * Screen for a fleet that has not yet passed review. It hosts FleetFragment created with false,
 * sets a hint image and hint text in initPage, and opens the online consult list from its
 * end-title action. Its layout is activity_fleet_unpassed, and the two hint views are bound
 * through ButterKnife @BindView fields.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;

/**
 * 车队审核页
 */
public class FleetCheckActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_hint)
    ImageView mIvHint;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FleetCheckActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is created with false, unlike the true variant.
        return FleetFragment.newInstance(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected String getEndTitle() {
        return getString(R.string.online_consult);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    @Override
    protected void initPage() {
        super.initPage();
        // The hint views must already be bound when initPage runs, or these calls hit null fields.
        mIvHint.setImageResource(R.mipmap.depot_icon);
        mTvHint.setText(R.string.fleet_check_unpassed_hint);
    }

    @Override
    protected String getDefaultTitle() {
        // A null default title leaves the title text to the base class.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fleet_unpassed;
    }
}
