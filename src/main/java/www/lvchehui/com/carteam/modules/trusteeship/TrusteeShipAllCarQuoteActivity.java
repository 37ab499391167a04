/*
 * Hosts a car-picking fragment and returns the chosen car to its caller. The fragment reports the
 * choice through onCarSelected; the activity puts the car in its result intent as a Serializable
 * extra, sets RESULT_OK and finishes, and callers read it back with getSelectedCar.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;

public class TrusteeShipAllCarQuoteActivity extends BaseFragmentActivity implements TrusteeShipAllCarQuoteFragment.OnCarSelectedListener {
    @Override
    protected Fragment createFragment() {
        // The activity passes itself as the fragment's selection listener.
        return TrusteeShipAllCarQuoteFragment.newInstance(this);
    }

    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, TrusteeShipAllCarQuoteActivity.class);
    }

    private static final String EXTRA_CAR_SELECT = "EXTRA_CAR_SELECT";

    @Override
    public void onCarSelected(TrusteeShipCarItemEntity carItemEntity) {
        returnSelectedCar(carItemEntity);
    }

    private void returnSelectedCar(TrusteeShipCarItemEntity carItemEntity) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CAR_SELECT, carItemEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns null for a null intent; otherwise it casts whatever is stored under
     * EXTRA_CAR_SELECT, which is null when the extra is absent.
     */
    public static TrusteeShipCarItemEntity getSelectedCar(Intent intent) {
        if (intent == null) {
            return null;
        }
        return (TrusteeShipCarItemEntity) intent.getSerializableExtra(EXTRA_CAR_SELECT);
    }


    @Override
    protected String getDefaultTitle() {
        return "报价车辆选择";
    }
}
