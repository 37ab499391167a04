/*
 * Prices the next-day-return trip in a dialog: it shows a base amount, the allowed multiplier
 * range from the vehicle configuration and a quote of multiplier times base amount, then hands the
 * chosen multiplier and quote to a listener. newInstance packs the configuration, starting
 * multiplier and base amount into the arguments. initEventAndData reads them back into the fields
 * that onViewCreated uses to fill the views. The current multiplier lives in the tag of the
 * multiplier text view: showMultiple writes it and getMultiple reads it, returning 0 when none is
 * set.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

/**
 * @Description  次日返
 */

public class NextDayReturnDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_base_money)
    TextView mTvBaseMoney;


    private TeusteeShipCarBaseConfigEntity config;
    @BindView(R.id.tv_mutiple)
    TextView mTvMutiple;

    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    OnPriceSelectListener listener;


    Float baseMoney;

    /**
     * Computed in onViewCreated when a non-zero starting multiplier was given; it is the value
     * passed to the listener on confirm.
     */
    Float price = 0f;
    Float rate;

    /**
     * Holds the lower and upper multiplier bounds at indexes 0 and 1; confirming with fewer than
     * two entries closes the dialog.
     */
    List<Float> rangeValues=new ArrayList<>();

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (null != getArguments()) {
            config = (TeusteeShipCarBaseConfigEntity) getArguments().get("KEY_CONFIG");
            baseMoney = getArguments().getFloat("KEY_MONEY");
            rate = getArguments().getFloat("KEY_RATE");
        }

    }

    @OnClick({R.id.iv_close, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_next:

                // Without a usable range the quote cannot be bounded, so the dialog closes instead
                // of waiting for input.
                if(rangeValues == null || rangeValues.size()<2){
                    showToast("获取车辆配置失败");
                    dismissDialog();
                    return;
                }

                // 0 means no multiplier is stored in the tag; see getMultiple.
                if (getMultiple(mTvMutiple)==0) {
                    showToast("请选择倍数");
                    return;
                }
                // With no listener set, the dialog stays open and the choice goes nowhere.
                if (null != listener) {
                    listener.onPriceSelected(getMultiple(mTvMutiple),price );
                    dismissDialog();
                }
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(rate!=0) {
            mTvMutiple.setText(rate + "");
            showMultiple(mTvMutiple, rate);
            // Rounded half-up to two decimals; e.g. a multiplier of 1.2 on a base of 333.33 gives
            // about 399.996, shown as 400.0.
            price = new BigDecimal(getMultiple(mTvMutiple) * baseMoney).setScale(2, RoundingMode.HALF_UP).floatValue();
            mTvMoney.setText("报价： " + price + "元");
        }


        if (baseMoney!=0) {
            mTvBaseMoney.setText(baseMoney + "元");
        }

        if (config != null) {
            rangeValues = JsonUtils2.parseList(config.quotation_custody_config_05.values, Float.class);

            // The picker is attached only when the range is valid; it starts at the stored
            // multiplier, or at the lower bound when none is stored.
            if (null != rangeValues && rangeValues.size()>=2 ) {

                mTvRange.setText(PriceLabelUtils.formatMultipleRange(rangeValues.get(0), rangeValues.get(1)));
                mTvMutiple.setOnClickListener(v -> PickerDialogs2.showMultiplierPicker(getActivity(), rangeValues.get(0), rangeValues.get(1), getMultiple(mTvMutiple)==0?rangeValues.get(0):getMultiple(mTvMutiple),
                        new NextDayReturnMultipleWatcher(NextDayReturnDialogFragment.this)));
            }
        }



    }

    @Override
    protected int getLayoutId() {
        return R.layout.xbc_dialog_picker_day_return;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    public static NextDayReturnDialogFragment newInstance(TeusteeShipCarBaseConfigEntity config, float rate, float baseMoney) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_CONFIG", config);
        args.putFloat("KEY_RATE", rate);
         args.putFloat("KEY_MONEY", baseMoney);
        NextDayReturnDialogFragment fragment = new NextDayReturnDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void showMultiple(TextView textView, float multiple) {
        if (multiple == 0) {
            textView.setTag(null);
            textView.setText(null);
        } else {
            textView.setTag(multiple);
            textView.setText(multiple + "");
        }
    }
    /**
     * Only a Float tag counts; any other tag yields 0, which callers read as no multiplier chosen.
     */
    float getMultiple(TextView textView) {
        if (textView.getTag() instanceof Float) {
            return (Float) textView.getTag();
        } else {
            return 0;
        }
    }


    public void setListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    /******************************************** 回调 **********************************************/
    public interface OnPriceSelectListener {
        void onPriceSelected(float rate, float price);
    }
}
