/*
 * Screen for choosing a car for a demand; it shows one fragment built from the demand gid and a
 * list of already selected car gids, both read from the intent that createIntent builds.
 * createFragment reads the fields that setupViews fills, so they hold the extras only if
 * setupViews has already run.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class CarsUnQuoteListActivity extends BaseFragmentActivity {
    private static final String TAG = CarsUnQuoteListActivity.class.getSimpleName();
    private String demandOtherGid;
    private ArrayList<String> selectedCarGids;

    public static Intent createIntent(Context context, String demandGid,
                                      ArrayList<String> carGids) {
        Intent intent = new Intent(context, CarsUnQuoteListActivity.class);
        intent.putExtra("extra_demand_other_gid", demandGid);
        // A null list is stored as null; CarsDriversTempManageActivity passes null here.
        intent.putStringArrayListExtra("extra_selected_car_gids", carGids);

        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return CarsUnQuoteListFragment.newInstance(demandOtherGid, selectedCarGids);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.hint_select_platecar);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        demandOtherGid = getIntent().getStringExtra("extra_demand_other_gid");
        selectedCarGids = getIntent().getStringArrayListExtra("extra_selected_car_gids");
    }
}
