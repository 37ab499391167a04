/*
 * Adds a vehicle-class choice to the range dialog, and that class decides which road-bridge range
 * applies. onViewCreated reads the starting class from KEY_TYPE before calling super, because
 * super calls loadRange, which needs carType. The class row opens a list of the four classes;
 * choosing one stores which + 1, clears the amount and reloads the range. Picks go through
 * RoadBridgePriceWatcher instead of the base listener. The confirmed price is reported together
 * with the class, unless the chosen class has no range entry.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeRoadBridgeEntity;
import www.lvchehui.com.carteam.tools.picker.NumberPickerView;

/**
 * 路桥费: picks the vehicle class (1 to 4) and the road-bridge price per km inside that class's
 * range from range_road_and_bridge_money (index = class - 1). Changing the class clears the price.
 */
public class RoadBridgePriceDialogFragment extends BasePriceRangeDialogFragment {

    /**
     * Argument key for the starting class number.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Index 0 holds class 1, so a class number n is shown as CAR_TYPES[n - 1].
     */
    private static final String[] CAR_TYPES = {"一类车", "二类车", "三类车", "四类车"};

    public interface RoadBridgePriceListener {
        void onPriceConfirmed(float price, int carType);
    }

    private RoadBridgePriceListener listener;
    /**
     * 0, which getInt also returns when KEY_TYPE is absent, means no class is chosen; 1 to 4
     * otherwise.
     */
    private int carType;

    public static RoadBridgePriceDialogFragment newInstance(TrusteeShipCarPriceEntity priceEntity, int carType, float money) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONFIG, priceEntity);
        args.putInt(KEY_TYPE, carType);
        args.putFloat(KEY_MONEY, money);
        RoadBridgePriceDialogFragment fragment = new RoadBridgePriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPriceListener(RoadBridgePriceListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getTitle() {
        return "路桥费";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come before super.onViewCreated, which calls loadRange.
        if (getArguments() != null) {
            carType = getArguments().getInt(KEY_TYPE);
        }
        super.onViewCreated(view, savedInstanceState);
        TextView tvCarType = view.findViewById(R.id.tv_car_type);
        // The shared layout's class row is made visible only by this dialog.
        tvCarType.setVisibility(View.VISIBLE);
        showCarType(tvCarType);
        tvCarType.setOnClickListener(v -> new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setItems(CAR_TYPES, (dialog, which) -> {
                    // The list position is 0-based, so picking the third item (which = 2) gives
                    // class 3.
                    carType = which + 1;
                    showCarType(tvCarType);
                    // Clearing the amount stops a price picked for the old class from being
                    // confirmed under the new one.
                    setMoneyDisplay(mTvMoney, 0);
                    // Loads min, max and the label for the new class when its entry exists.
                    loadRange();
                }).show());
    }

    private void showCarType(TextView tvCarType) {
        // Any value outside 1 to 4, including 0, shows the prompt text.
        tvCarType.setText(carType >= 1 && carType <= CAR_TYPES.length ? CAR_TYPES[carType - 1] : "请选择车辆类别");
    }

    @Override
    protected void loadRange() {
        TrusteeShipCarPriceEntity priceEntity = getArguments() == null ? null
                : (TrusteeShipCarPriceEntity) getArguments().getSerializable(KEY_CONFIG);
        // Without a config or a chosen class there is nothing to load.
        if (priceEntity == null || carType < 1) {
            return;
        }
        List<TrusteeShipRangeRoadBridgeEntity> ranges = priceEntity.range_road_and_bridge_money;
        // The list is indexed by class - 1; for example, class 2 reads ranges.get(1) and needs at
        // least two entries.
        if (ranges != null && ranges.size() >= carType && ranges.get(carType - 1) != null) {
            TrusteeShipRangeRoadBridgeEntity range = ranges.get(carType - 1);
            // The bounds arrive as strings; Float.parseFloat throws if either one is null or not a
            // number.
            setRange(Float.parseFloat(range.min_road_and_bridge_money),
                    Float.parseFloat(range.max_road_and_bridge_money), range.car_type_tip);
        }
    }

    @Override
    protected NumberPickerView.NumberSelectListener createPickListener() {
        // Replaces the base listener with a RoadBridgePriceWatcher built on this dialog.
        return new RoadBridgePriceWatcher(this);
    }

    @Override
    protected void onPriceConfirmed(float money) {
        // Blocks the callback when a class is chosen but has no range entry.
        if (isRangeMissing()) {
            return;
        }
        if (listener != null) {
            listener.onPriceConfirmed(money, carType);
        }
    }

    /**
     * True only when a config exists and a class is chosen, but the list has no non-null entry at
     * carType - 1; with no config or class 0 it returns false.
     */
    private boolean isRangeMissing() {
        TrusteeShipCarPriceEntity priceEntity = getArguments() == null ? null
                : (TrusteeShipCarPriceEntity) getArguments().getSerializable(KEY_CONFIG);
        if (priceEntity == null || carType < 1) {
            return false;
        }
        List<TrusteeShipRangeRoadBridgeEntity> ranges = priceEntity.range_road_and_bridge_money;
        return ranges == null || ranges.size() < carType || ranges.get(carType - 1) == null;
    }
}
