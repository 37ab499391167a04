/*
 * Hosts the fragment that lists the contacts related to one contact, and chooses its title from
 * the user type carried in the launching Intent.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;

public class AssociateOrdererCarActivity extends BaseFragmentActivity {

    private int userType;//类型
    private String contactGid;

    /**
     * Builds the launch Intent. The extra keys used here must match the ones setupViews reads
     * back.
     */
    public static Intent createIntent(Context context, String contactGid, int userType) {
        Intent intent = new Intent(context, AssociateOrdererCarActivity.class);
        intent.putExtra("EXTRA_CONTACT_GID", contactGid);
        intent.putExtra("EXTRA_USER_TYPE", userType);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AssociateOrdererCarFragment.newInstance(contactGid, userType);
    }

    @Override
    protected String getDefaultTitle() {
        // CAR_ORDERER gets the orderer-car title. Every other value, including the UNKNOW
        // fallback, gets the ride-leader title, so userType must already be set by setupViews when
        // this runs.
        return getString(userType == CustomerUserType.CAR_ORDERER.getType()
                ? R.string.title_associate_orderer_car : R.string.title_motorcade_ride_leader);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
        // A missing user type falls back to the type of CustomerUserType.UNKNOW, and that value is
        // passed on to createFragment.
        userType = getIntent().getIntExtra("EXTRA_USER_TYPE", CustomerUserType.UNKNOW.getType());
    }
}
