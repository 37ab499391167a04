/*
 * Supplies the overtime variant of the range dialog: its title, bounds from custody config 07 of
 * the passed config, and a callback for the confirmed amount. newInstance packs the config and the
 * starting amount under the base class keys. The listener is set separately by the caller and is
 * not part of the arguments.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;

import java.util.List;

import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 超时费: picks the overtime price per hour inside the range of custody config 07.
 */
public class OverTimePriceDialogFragment extends BasePriceRangeDialogFragment {

    public interface OverTimePriceListener {
        void onPriceConfirmed(float price);
    }

    /**
     * Held only by this instance; while none has been set, confirmed prices are discarded.
     */
    private OverTimePriceListener listener;

    public static OverTimePriceDialogFragment newInstance(TeusteeShipCarBaseConfigEntity config, float money) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONFIG, config);
        args.putFloat(KEY_MONEY, money);
        OverTimePriceDialogFragment fragment = new OverTimePriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPriceListener(OverTimePriceListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getTitle() {
        return "超时费";
    }

    @Override
    protected void loadRange() {
        TeusteeShipCarBaseConfigEntity config = getArguments() == null ? null
                : (TeusteeShipCarBaseConfigEntity) getArguments().getSerializable(KEY_CONFIG);
        // A missing config or config 07 leaves rangeLoaded false, so tapping the amount does
        // nothing.
        if (config != null && config.quotation_custody_config_07 != null) {
            // Parsed into a Float list; only its first two entries are used, as min and max.
            List<Float> range = JsonUtils2.parseList(config.quotation_custody_config_07.values, Float.class);
            // For example, a list of [20, 80] gives min 20 and max 80; lists that are shorter or
            // null leave the range unset.
            if (range != null && range.size() >= 2) {
                setRange(range.get(0), range.get(1), PriceLabelUtils.formatYuanRange(range.get(0), range.get(1)));
            }
        }
    }

    @Override
    protected void onPriceConfirmed(float money) {
        // The amount has already passed the base check that it is not 0.
        if (listener != null) {
            listener.onPriceConfirmed(money);
        }
    }
}
