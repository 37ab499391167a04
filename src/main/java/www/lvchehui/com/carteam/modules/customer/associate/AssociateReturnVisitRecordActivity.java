/*
 * Hosts the fragment that lists return-visit records for one contact, and passes it only the
 * contact gid read from the launching Intent.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class AssociateReturnVisitRecordActivity extends BaseFragmentActivity {
    private String contactGid;

    /**
     * Only the contact gid is put in the Intent, and its key must match the one setupViews reads.
     */
    public static Intent createIntent(Context context, String contactGid) {
        Intent intent = new Intent(context, AssociateReturnVisitRecordActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AssociateReturnVisitRecordFragment.newInstance(contactGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_visit_log);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // createFragment uses this field, so it must be set before the fragment is created.
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
    }
}
