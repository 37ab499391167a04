/*
 * Hosts the marketing SMS record screen for one contact. createIntent puts the contact gid into
 * the extras, and setupViews reads it into contactGid. createFragment then passes it to
 * MarketingSMSRecordFragment, and the title comes from a string resource.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

/**
 * 营销短信记录页面
 */
public class MarketingSMSRecordActivity extends BaseFragmentActivity {
    private String contactGid;

    public static Intent createIntent(Context context, String contactGid) {
        Intent intent = new Intent(context, MarketingSMSRecordActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return MarketingSMSRecordFragment.newInstance(contactGid);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.marketing_sms_record_label);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Intent intent = getIntent();
        // The key must match createIntent; if the extra is absent, contactGid stays null.
        contactGid = intent.getStringExtra("EXTRA_CONTACT_GID");
    }
}
