/*
 * Lets the user pick an empty-driving price from a range in the car's price config, and passes the
 * chosen amount to a listener. newInstance packs the config, a range index and a starting amount
 * into the arguments, and initEventAndData unpacks them. onViewCreated shows the starting amount;
 * when a range applies, it also shows that range's tip and opens a picker when the amount is
 * tapped. The chosen amount lives in the amount view's tag, written by showMoney and read by
 * getDisplayMoney, so the picker and confirm see the same value.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipRangeEmptyEntity;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

public class EmptyDrivingPriceDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    private TrusteeShipCarPriceEntity carConfig;
    /**
     * Starts empty and is replaced in onViewCreated by the config's list; confirm treats fewer
     * than four entries as a failed config load.
     */
    List<TrusteeShipRangeEmptyEntity> rangeList = new ArrayList<>();
    /**
     * Starting amount from the arguments; 0 means none was given, so the amount view stays blank.
     */
    Float money;
    // 1-based index into rangeList; 0 means no range selected
    int type;

    @OnClick({R.id.btn_dismiss, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dismiss:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // Also covers a config with no range list, since rangeList then keeps its empty
                // default; the dialog closes rather than waiting for a pick.
                if (rangeList.size() < 4) {
                    showToast("获取车辆配置失败");
                    dismissDialog();
                    return;
                }
                // A zero from the tag means nothing has been chosen yet, so the dialog stays open.
                if (getDisplayMoney(mTvMoney) == 0) {
                    showToast("请选择空驶金额");
                    return;
                }
                if (listener != null) {
                    listener.onEmptyDrivingPriceConfirmed(getDisplayMoney(mTvMoney));
                    dismissDialog();
                }
                break;
        }
    }

    OnPriceConfirmListener listener;

    public interface OnPriceConfirmListener {
        void onEmptyDrivingPriceConfirmed(float price);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            carConfig = (TrusteeShipCarPriceEntity) getArguments().get("KEY_CONFIG");
            money = getArguments().getFloat("KEY_MONEY");
            type = getArguments().getInt("KEY_TYPE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (money != 0) {
            showMoney(mTvMoney, money.floatValue());
        }
        if (carConfig != null && carConfig.range_empty_driving_money != null) {
            rangeList = carConfig.range_empty_driving_money;
            // Both checks guard the type - 1 lookups: type 0 would index -1, and with at least
            // four entries types 1 to 4 all land in the list; for example, type 2 reads
            // rangeList.get(1).
            if (type != 0 && rangeList.size() >= 4) {
                mTvRange.setText(rangeList.get(type - 1).tip_empty_driving_money);
                mTvMoney.setOnClickListener(v -> {
                    // Bounds are the range's min and max strings parsed with Float.parseFloat,
                    // which throws on text that is not a number; the picker starts at the current
                    // amount, or at the minimum when none is set.
                    PickerDialogs2.showMultiplierPicker(getActivity(), Float.parseFloat(rangeList.get(type - 1).min_empty_driving_money), Float.parseFloat(rangeList.get(type - 1).max_empty_driving_money),
                            getDisplayMoney(mTvMoney) == 0 ? Float.parseFloat(rangeList.get(type - 1).min_empty_driving_money) : getDisplayMoney(mTvMoney), new EmptyDrivingPriceWatcher(this));
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pickleview_empt_driving_price;
    }

    @Override
    protected double getWidthRatio() {
        return 0.95;
    }

    public static EmptyDrivingPriceDialogFragment newInstance(TrusteeShipCarPriceEntity carConfig, int type, float money) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_CONFIG", carConfig);
        args.putFloat("KEY_MONEY", money);
        args.putInt("KEY_TYPE", type);
        EmptyDrivingPriceDialogFragment dialog = new EmptyDrivingPriceDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    // The selected value is kept in the view's tag; 0 clears it
    void showMoney(TextView textView, float money) {
        if (money == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            textView.setTag(Float.valueOf(money));
            // Text is the float's default string form, so 150f shows as "150.0".
            textView.setText("" + money);
        }
    }

    /**
     * Returns 0 when the tag is unset or holds anything but a Float, which callers read as no
     * selection.
     */
    float getDisplayMoney(TextView textView) {
        if (textView.getTag() instanceof Float) {
            return ((Float) textView.getTag()).floatValue();
        }
        return 0;
    }

    public void setListener(OnPriceConfirmListener listener) {
        this.listener = listener;
    }
}
