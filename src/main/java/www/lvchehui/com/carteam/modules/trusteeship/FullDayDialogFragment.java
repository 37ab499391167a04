/*
 * Lets the user pick a multiple between a configured min and max, multiplies it by a base amount,
 * and passes both the multiple and the total to a listener. newInstance packs the config, a
 * starting multiple and the base amount into the arguments, and initEventAndData unpacks them.
 * onViewCreated shows the starting multiple, the total and the base amount. It then reads the
 * [min, max] list from the config and, when that list has two entries, shows the range and opens a
 * picker when the multiple is tapped. The chosen multiple is kept in the multiple view's tag
 * through showMoney and read back with getDisplayMoney.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

public class FullDayDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_mutiple)
    TextView mTvMutiple;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_base_money)
    TextView mTvBaseMoney;

    Float rate;
    Float money;
    /**
     * Multiple times base amount, rounded to two places; set in onViewCreated when a starting
     * multiple is given, otherwise on confirm.
     */
    Float totalMoney;
    // Allowed multiple range: [min, max]
    List<Float> values = new ArrayList<>();
    private TeusteeShipCarBaseConfigEntity config;

    @OnClick({R.id.btn_dismiss, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dismiss:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // values stays empty when there is no config, and may be null after parsing, so
                // both cases close the dialog as a failed config load.
                if (values == null || values.size() < 2) {
                    showToast("获取车辆配置失败");
                    dismissDialog();
                    return;
                }
                // A zero from the tag means no multiple has been chosen, so the dialog stays open.
                if (getDisplayMoney(mTvMutiple) == 0) {
                    showToast("请选择倍数");
                    return;
                }
                if (listener != null) {
                    // Computed here only when still null, that is, when no starting multiple was
                    // passed; otherwise the total stored in onViewCreated is what the listener
                    // receives.
                    if (totalMoney == null) {
                        totalMoney = new BigDecimal(getDisplayMoney(mTvMutiple) * money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    }
                    listener.onMultipleConfirmed(getDisplayMoney(mTvMutiple), totalMoney);
                    dismissDialog();
                }
                break;
        }
    }

    OnMultipleConfirmListener listener;

    public interface OnMultipleConfirmListener {
        void onMultipleConfirmed(float multiple, float multipleMoney);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            config = (TeusteeShipCarBaseConfigEntity) getArguments().get("KEY_CONFIG");
            money = getArguments().getFloat("KEY_MONEY");
            rate = getArguments().getFloat("KEY_RATE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rate != 0) {
            mTvMutiple.setText(rate + "");
            showMoney(mTvMutiple, rate.floatValue());
            // The float product goes through BigDecimal with HALF_UP to two decimals; for example,
            // multiple 1.5 and base 200 give 300.0, shown as "报价： 300.0元".
            totalMoney = new BigDecimal(getDisplayMoney(mTvMutiple) * money).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvMoney.setText("报价： " + totalMoney + "元");
        }
        if (money != 0) {
            mTvBaseMoney.setText(money + "元");
        }
        if (config != null) {
            // Parses the config's JSON values into floats; entry 0 is used as the minimum and
            // entry 1 as the maximum.
            values = JsonUtils2.parseList(config.quotation_custody_config_06.values, Float.class);
            if (values != null && values.size() >= 2) {
                mTvRange.setText(PriceLabelUtils.formatMultipleRange(values.get(0), values.get(1)));
                mTvMutiple.setOnClickListener(v -> {
                    // The picker starts at the current multiple, or at the minimum when none is
                    // set.
                    PickerDialogs2.showMultiplierPicker(getActivity(), values.get(0), values.get(1),
                            getDisplayMoney(mTvMutiple) == 0 ? values.get(0) : getDisplayMoney(mTvMutiple), new FullDayMultipleWatcher(this));
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pickleview_add_oil_price;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    public static FullDayDialogFragment newInstance(TeusteeShipCarBaseConfigEntity config, float rate, float money) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_CONFIG", config);
        args.putFloat("KEY_RATE", rate);
        args.putFloat("KEY_MONEY", money);
        FullDayDialogFragment dialog = new FullDayDialogFragment();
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
            textView.setText("" + money);
        }
    }

    /**
     * Returns 0 when the tag is unset or is not a Float, which confirm and the picker read as no
     * multiple chosen.
     */
    float getDisplayMoney(TextView textView) {
        if (textView.getTag() instanceof Float) {
            return ((Float) textView.getTag()).floatValue();
        }
        return 0;
    }

    public void setListener(OnMultipleConfirmListener listener) {
        this.listener = listener;
    }
}
