/*
 * Shows the trip fee change web page for a demand and quotation, built from ids in the intent
 * extras. The fragment is added only when the container is empty. Which URL builder runs depends
 * on AppConfig.debugEnv.
 */
package www.lvchehui.com.carteam.modules.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import org.xutils.view.annotation.ContentView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.tools.UrlBuilder;

@ContentView(R.layout.h5_container)
public class TripFeeChangeAddH5Activity extends BaseActivity {
    private String demandGid;
    private String driverUsersGid;
    private String quotationGid;

    private void loadH5Fragment(String url) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored after recreation is already in the container, so checking first
        // keeps a second copy from being added.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment == null) {
            fragment = H5PageFragment.newInstance(url);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragmentContainer, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void setupViews() {
        super.setupViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras that are missing read back as null and are passed on to the URL builder
        // unchanged.
        demandGid = getIntent().getStringExtra("EXTRA_DEMAND_GID");
        driverUsersGid = getIntent().getStringExtra("EXTRA_DRIVER_USERS_GID");
        quotationGid = getIntent().getStringExtra("EXTRA_QUOTATION_GID");
        //载入信息变更里程费
        if (AppConfig.debugEnv) {
            // In the debug environment the URL is built from all three ids.
            loadH5Fragment(UrlBuilder.vehicleDemandUrl(demandGid, driverUsersGid, quotationGid));
        } else {
            // Otherwise the URL uses only the demand and quotation ids, and driverUsersGid goes
            // unused.
            loadH5Fragment(UrlBuilder.driverDemandUrl(demandGid, quotationGid));
        }
    }
}
