/*
 * Hosts the invalid-clue appeal screen. A caller builds the launch intent with newIntent,
 * setupViews copies the two ids out of it, and createFragment hands them to CluesAppealFragment,
 * which holds the actual form.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;

public class CluesAppealActivity extends BaseFragmentActivity {

    /**
     * Filled from the extras extra_cid and extra_pid; both stay null if the activity was started
     * without those extras.
     */
    private String cid, pid;

    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        if (intent != null) {
            cid = intent.getStringExtra("extra_cid");
            pid = intent.getStringExtra("extra_pid");
        }
    }

    @Override
    protected Fragment createFragment() {
        // Passes the fields as they stand when called, so they are null unless setupViews has
        // already read the intent.
        return CluesAppealFragment.newInstance(cid, pid);
    }

    @Override
    protected String getDefaultTitle() {
        return "无效线索申诉";
    }


    /**
     * The extra keys here must match the ones read in setupViews.
     */
    public static Intent newIntent(Context context, String cid, String pid) {
        Intent intent = new Intent(context, CluesAppealActivity.class);
        intent.putExtra("extra_cid", cid);
        intent.putExtra("extra_pid", pid);
        return intent;
    }


    @Override
    protected String getEndTitle() {
        return getString(R.string.btn_appeal_submit);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        startActivity(ResigterConsultServersListActivity.createIntent(this));
    }

}
