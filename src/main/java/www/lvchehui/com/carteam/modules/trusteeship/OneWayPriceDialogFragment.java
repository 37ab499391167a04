/*
 * Supplies the one-way base price variant of the range dialog: its title, the range read from
 * custody config 03 of the passed config, and delivery of the confirmed amount to an optional
 * listener. newInstance stores the config and the starting amount under the base class keys. The
 * caller sets the listener after creating the dialog.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;

import java.util.List;

import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 单程起步价: picks the one-way base price inside the range of custody config 03.
 */
public class OneWayPriceDialogFragment extends BasePriceRangeDialogFragment {

    public interface OneWayPriceListener {
        void onOneWayPriceConfirmed(float price);
    }

    /**
     * Held only by this instance and not in the arguments; while it is null, a confirmed price
     * goes nowhere.
     */
    private OneWayPriceListener listener;

    public static OneWayPriceDialogFragment newInstance(TeusteeShipCarBaseConfigEntity config, float money) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONFIG, config);
        args.putFloat(KEY_MONEY, money);
        OneWayPriceDialogFragment fragment = new OneWayPriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPriceListener(OneWayPriceListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getTitle() {
        return "单程起步价";
    }

    @Override
    protected void loadRange() {
        TeusteeShipCarBaseConfigEntity config = getArguments() == null ? null
                : (TeusteeShipCarBaseConfigEntity) getArguments().getSerializable(KEY_CONFIG);
        if (config != null && config.quotation_custody_config_03 != null) {
            // The config's values are parsed into a Float list whose first two entries are min and
            // max, so a list of [100, 500] gives range 100 to 500 and a label from
            // formatYuanRange.
            List<Float> range = JsonUtils2.parseList(config.quotation_custody_config_03.values, Float.class);
            // A null parse or fewer than two entries leaves the range unset, so the picker stays
            // off and confirm only shows the config toast.
            if (range != null && range.size() >= 2) {
                setRange(range.get(0), range.get(1), PriceLabelUtils.formatYuanRange(range.get(0), range.get(1)));
            }
        }
    }

    @Override
    protected void onPriceConfirmed(float money) {
        // With no listener set, the confirmed price is dropped.
        if (listener != null) {
            listener.onOneWayPriceConfirmed(money);
        }
    }
}
