/*
 * Hosts the fleet fragment in its joining mode, with a screen-owned toolbar that carries an up
 * arrow, a hint image and text, and a menu. The base class supplies the layout and the fragment
 * slot, and initPage then wires the bound toolbar into the action bar and fills the hint. Menu
 * items either open one of two other screens or, for the up arrow, take the same path as the back
 * key. That path ends the process after the default back handling.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;
import www.lvchehui.com.carteam.modules.setting.SettingActivity;

/**
 * Description: 加入车队 -- Activity
 */

public class FleetJoinActivity extends BaseFragmentActivity {
    private static final String TAG = FleetJoinActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_hint)
    ImageView mIvHint;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    private void showHint() {
        mIvHint.setImageResource(R.drawable.ic_onboarding_image_total);
        mTvHint.setText(R.string.text_only_free);
    }
    /**
     * The base title is turned off because initPage installs the bound toolbar as the action bar
     * instead.
     */
    @Override
    protected boolean shouldShowTitle() {
        return false;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fleet_content;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, FleetJoinActivity.class);
    }

    /**
     * The true flag is the only difference from the fragment that FleetManageActivity creates,
     * which passes false.
     */
    @Override
    protected Fragment createFragment() {
        return FleetFragment.newInstance(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.exit(0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fleet, menu);
        return true;
    }

    /**
     * Each handled item still falls through to the superclass call, so its return value is what
     * the framework receives.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow reuses onBackPressed, so it also ends the process rather than only
        // finishing this screen.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_join) {
            openConsultServersList();
        } else if (itemId == R.id.action_create) {
            openSetting();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openConsultServersList() {
        startActivity(ResigterConsultServersListActivity.createIntent(FleetJoinActivity.this));
    }
    private void openSetting() {
        startActivity(SettingActivity.createIntent(FleetJoinActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void setupViews() {
        super.setupViews();
    }


    /**
     * setSupportActionBar has to run before getSupportActionBar. The null check skips the title
     * and up-arrow styling when no action bar is available, while the toolbar and hint are still
     * set up.
     */
    @Override
    protected void initPage() {
        super.initPage();
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_back);
        }
        mToolbar.setVisibility(View.VISIBLE);
        showHint();
    }

}
