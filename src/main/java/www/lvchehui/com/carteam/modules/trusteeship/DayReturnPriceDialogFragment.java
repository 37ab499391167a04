/*
 * Dialog for choosing a price multiple and showing the resulting quote. Arguments give a config, a
 * starting multiple and a base amount. onViewCreated shows the starting multiple and its quote,
 * then reads a min and max from the config and makes the multiple view open a picker bounded by
 * them. The chosen multiple lives in that view's Float tag, where 0 means none, and submit sends
 * it with the stored quote to the listener.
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

public class DayReturnPriceDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_multiple)
    TextView mTvMutiple;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_baseMoney)
    TextView mTvBaseMoney;
    Float baseMoney;
    /**
     * Quote last computed in onViewCreated; stays 0 when the starting multiple is 0.
     */
    Float returnPrice = 0f;
    Float rate;
    private TeusteeShipCarBaseConfigEntity config;

    OnReturnPriceConfirmListener listener;

    /**
     * Starts empty, so without a config the submit check below fails and closes the dialog.
     */
    List<Float> priceRange = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            config = (TeusteeShipCarBaseConfigEntity) getArguments().get("KEY_CONFIG");
            baseMoney = getArguments().getFloat("KEY_MONEY");
            rate = getArguments().getFloat("KEY_RATE");
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_submit:
                // Without both a minimum and a maximum nothing can be priced, so the dialog shows
                // a toast and closes instead of waiting.
                if (priceRange == null || priceRange.size() < 2) {
                    showToast("获取车辆配置失败");
                    dismissDialog();
                    return;
                }
                if (getMultipleValue(mTvMutiple) == 0) {
                    showToast("请选择倍数");
                    return;
                }


                // The dialog closes only when a listener exists; without one, submit leaves it
                // open.
                if (listener != null) {
                    listener.onReturnPriceConfirmed(getMultipleValue(mTvMutiple), returnPrice);
                    dismissDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * rate is the starting multiple; passing 0 leaves the multiple and the quote empty.
     */
    public static DayReturnPriceDialogFragment newInstance(TeusteeShipCarBaseConfigEntity config, float rate, float baseMoney) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_CONFIG", config);
        bundle.putFloat("KEY_RATE", rate);
        bundle.putFloat("KEY_MONEY", baseMoney);
        DayReturnPriceDialogFragment fragment = new DayReturnPriceDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (rate != 0) {
            mTvMutiple.setText(rate + "");
            setMultipleText(mTvMutiple, rate);
            // Quoted price = multiple * base money, rounded half-up to 2 decimals
            returnPrice = (new BigDecimal(getMultipleValue(mTvMutiple)*baseMoney)).setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
            // For example, multiple 1.2 on base 333 gives 399.6, shown as 报价： 399.6元.
            mTvMoney.setText("报价： " + returnPrice+"元");
        }

        if (baseMoney != 0) {
            mTvBaseMoney.setText(baseMoney + "元");
        }

        if (config != null) {
            // The config's values string is parsed as a JSON float list; index 0 is the minimum
            // multiple and index 1 the maximum.
            priceRange = JsonUtils2.parseList(config.quotation_custody_config_04.values, Float.class);
            if (priceRange == null || priceRange.size() < 2) {
                return;
            } else {
                mTvRange.setText(PriceLabelUtils.formatMultipleRange(priceRange.get(0), priceRange.get(1)));
                // The picker opens at the current multiple, or at the minimum when none is set,
                // and also receives a DayReturnMultipleWatcher built on this fragment.
                mTvMutiple.setOnClickListener(v -> {
                    PickerDialogs2.showMultiplierPicker(getActivity(),
                            priceRange.get(0),
                            priceRange.get(1),
                            getMultipleValue(mTvMutiple) == 0 ? priceRange.get(0) : getMultipleValue(mTvMutiple),
                            new DayReturnMultipleWatcher(this));
                });

            }
        }

    }

    void setMultipleText(TextView view, float value) {
        // Zero clears both tag and text, so getMultipleValue reads the multiple as unset.
        if (value == 0) {
            view.setTag(null);
            view.setText(null);
        } else {
            view.setTag(value);
            view.setText(value + "");
        }
    }

    float getMultipleValue(TextView view) {
        // Only a Float tag counts; no tag, or a tag of any other type, yields 0.
        if (view.getTag() instanceof Float) {
            return (float) view.getTag();
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_return_price;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    /**
     * Gets the chosen multiple and the quote held in returnPrice.
     */
    public interface OnReturnPriceConfirmListener {
        void onReturnPriceConfirmed(float rate, float price);
    }

    public void setOnReturnPriceConfirmListener(OnReturnPriceConfirmListener listener) {
        this.listener = listener;
    }
}
