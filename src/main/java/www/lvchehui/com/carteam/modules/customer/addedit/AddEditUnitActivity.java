/*
 * Hosts an AddEditUnitFragment for a contact gid that newIntent puts in the EXTRA_CONTACT_GID
 * extra.
 */
package www.lvchehui.com.carteam.modules.customer.addedit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class AddEditUnitActivity extends BaseFragmentActivity {

    private String contactGid;

    public static Intent newIntent(Context context,String contactGid) {
        Intent intent = new Intent(context, AddEditUnitActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID",contactGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AddEditUnitFragment.newInstance(contactGid);
    }

    @Override
    protected String getDefaultTitle() {
        // An empty or null gid selects title_supplement_car_follow; any other value selects
        // title_modify_car_follow.
        return TextUtils.isEmpty(contactGid) ? getString(R.string.title_supplement_car_follow) : getString(R.string.title_modify_car_follow);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // contactGid is set only here, so createFragment and getDefaultTitle see the extra only
        // when they run after setupViews; before that they read null.
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
    }
}
