/*
 * Quote detail screen for one vehicle: the gid packed by createIntent is read back in setupViews
 * and handed to the detail fragment. The toolbar's end action can be set by the shown content.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 报价详情页面
 */

public class TrusteeShipCarDetailActivity extends BaseFragmentActivity {

    private String vehicleGid;

    public static Intent createIntent(Context context, String vehicleGid) {
        Intent intent = new Intent(context, TrusteeShipCarDetailActivity.class);
        // Must match the key read in setupViews.
        intent.putExtra("extra_vehicle_gid", vehicleGid);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Passes vehicleGid as it stands; it is set only in setupViews, so it is null if this runs
        // first.
        return TrusteeShipCarDetailFragment.newInstance(vehicleGid);
    }


    @Override
    protected void setupViews() {
        super.setupViews();
        vehicleGid = getIntent().getStringExtra("extra_vehicle_gid");
    }

    @Override
    protected String getDefaultTitle() {
        return "报价详情";
    }

    public void setToolbarEndAction(String text, View.OnClickListener onClickListener) {
        CustomToolbar titleView = getTitleView();
        titleView.setEndTitle(text);
        titleView.setEndTitleOnClickListener(onClickListener);
    }
}
