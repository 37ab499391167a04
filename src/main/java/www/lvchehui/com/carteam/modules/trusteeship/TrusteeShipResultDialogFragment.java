/*
 * Shows the breakdown of a trusteeship quote result in a dialog. newInstance puts the result
 * entity into the fragment arguments, initEventAndData reads it back into resultEntity, and
 * onViewCreated copies its strings and amounts into the bound views. Each optional cost block
 * (empty driving, overtime, eat/stay, over-kilometre) is hidden when its amount is zero. When the
 * entity carries a per-day cost list, the single-day section is swapped for a RecyclerView whose
 * inner adapter renders one row per day. Close and confirm both dismiss the dialog.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipFullDayCostEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;

public class TrusteeShipResultDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_car_detail)
    TextView mTvCarDetail;
    @BindView(R.id.tv_use_type)
    TextView mTvUseType;

    @BindView(R.id.tv_use_type_detail)
    TextView mTvUseTypeDetail;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.tv_urgent_type)
    TextView mTvUrgentType;

    @BindView(R.id.tv_base_money)
    TextView mTvBaseMoney;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_total_detail)
    TextView mTvTotalDetail;

    @BindView(R.id.ll_over_kilo_money)
    LinearLayout mLlOverKiloMeter;
    @BindView(R.id.tv_over_kilo_money)
    TextView mTvOverKilometerMoney;
    @BindView(R.id.tv_over_kilo_detail)
    TextView mTvOverKilometerDetail;
    @BindView(R.id.tv_over_kilometer)
    TextView mTvOverKilometer;

    @BindView(R.id.ll_empty_money)
    LinearLayout mLlEmptyMoney;
    @BindView(R.id.tv_empty_money)
    TextView mTvEmptyMoney;
    @BindView(R.id.tv_empty_detail)
    TextView mTvEmptyDetail;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.ll_over_time_money)
    LinearLayout mLlOverTimeMoney;
    @BindView(R.id.tv_over_time_money)
    TextView mTvOverTimeMoney;
    @BindView(R.id.tv_over_time_detail)
    TextView mTvOverTimeDetail;

    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.rv_full_day)
    RecyclerView mRvFullDay;

    @BindView(R.id.ll_eat)
    LinearLayout mLlEat;
    @BindView(R.id.tv_eat_money)
    TextView mTvEatMoney;
    @BindView(R.id.tv_eat_detail)
    TextView mTvEatDetail;


    /**
     * Set only from the fragment arguments in initEventAndData; onViewCreated reads it and leaves
     * every view at its layout default when it is null.
     */
    private TrusteeShipQuotionResultEntity resultEntity;

    public TrusteeShipResultDialogFragment() {
    }

    /**
     * The entity travels in the arguments Bundle, so it comes back with the arguments when the
     * fragment is recreated; it must be Serializable, and the key must match the one read in
     * initEventAndData.
     */
    public static TrusteeShipResultDialogFragment newInstance(TrusteeShipQuotionResultEntity trusteeShipQuotionResultEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TRUSTEESHIP_RESULT", trusteeShipQuotionResultEntity);
        TrusteeShipResultDialogFragment fragment = new TrusteeShipResultDialogFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected double getWidthRatio() {
        // Ratio handed to BaseDialogFragment; the rule dialog returns 0.8, this one 0.9.
        return 0.9;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, as after the bare constructor, resultEntity stays null; the cast
        // throws ClassCastException if another type was stored under the key.
        if (getArguments() != null) {
            resultEntity = (TrusteeShipQuotionResultEntity) getArguments().getSerializable("KEY_TRUSTEESHIP_RESULT");
        }

    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both ids fall through to the same dismiss; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_confirm:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (resultEntity != null) {
            // Joins plate, seat count and model; for example plate P, 7 seats and model M give "P
            // 7座·M".
            mTvCarDetail.setText(resultEntity.plate_number + "  " + resultEntity.seat_number_just + "座·" + resultEntity.vehicle_model);
            mTvTotal.setText(resultEntity.min_last_money + "元");

            mTvUseType.setText(resultEntity.use_type_str);
            // A null or empty note keeps whatever text the layout gives the detail view.
            if (!TextUtils.isEmpty(resultEntity.use_type_ps)) {// 为空时不设置
                mTvUseTypeDetail.setText(resultEntity.use_type_ps);
            }
            mTvDetail.setText(resultEntity.passenger_and_empty_driving_str);
            // The rate sits inside full-width parentheses before 倍, so a rate of 1.5 yields text
            // ending in "（ 1.5）倍".
            mTvPriceType.setText(resultEntity.date_price_str + "（ " + resultEntity.min_date_price_rate + "）倍");
            mTvTotalDetail.setText(resultEntity.min_last_str);
            mTvBaseMoney.setText(resultEntity.base_money_str);

            // Only the value 1 shows the urgent tag with its rate; any other value hides it with
            // GONE, which also frees its space.
            if(resultEntity.is_urgent == 1){
                mTvUrgentType.setVisibility(View.VISIBLE);
                mTvUrgentType.setText("急单预订("+resultEntity.urgent_rate+"倍)");
            }else{
                mTvUrgentType.setVisibility(View.GONE);
            }

            // Each cost block is shown or hidden by comparing its amount with zero, and both
            // branches set visibility, so the result does not depend on the layout's initial
            // state; an amount of 0 hides the block, 120 shows "120元" plus its detail strings.
            if (resultEntity.empty_driving_total_money == 0) {
                mLlEmptyMoney.setVisibility(View.GONE);
            } else {
                mLlEmptyMoney.setVisibility(View.VISIBLE);
                mTvEmptyMoney.setText(resultEntity.empty_driving_total_money + "元");
                mTvEmptyDetail.setText(resultEntity.empty_driving_total_str);
                mTvEmptyHint.setText("(" + resultEntity.empty_driving_intro + ")");
                mTvEmpty.setText(resultEntity.empty_driving_mileage_str);
            }
            if (resultEntity.over_time_total_money == 0) {
                mLlOverTimeMoney.setVisibility(View.GONE);
            } else {
                mLlOverTimeMoney.setVisibility(View.VISIBLE);
                mTvOverTimeMoney.setText(resultEntity.over_time_total_money + "元");
                mTvOverTimeDetail.setText(resultEntity.over_time_str);
            }
            if (resultEntity.eat_stay_money == 0) {
                mLlEat.setVisibility(View.GONE);
            } else {
                mLlEat.setVisibility(View.VISIBLE);
                mTvEatMoney.setText(resultEntity.eat_stay_money + "元");
                mTvEatDetail.setText(resultEntity.eat_stay_money_str);
            }

            if (resultEntity.over_kilo_money == 0) {
                mLlOverKiloMeter.setVisibility(View.GONE);
            } else {
                mLlOverKiloMeter.setVisibility(View.VISIBLE);
                mTvOverKilometerMoney.setText(resultEntity.over_kilo_money + "元");
                mTvOverKilometerDetail.setText(resultEntity.over_kilo_str);
                mTvOverKilometer.setText(resultEntity.over_kilo_mileage_str);
            }
            //多日
            if (resultEntity.cost_str_list != null) {
                // Any non-null list, even an empty one, selects the multi-day view: the single-day
                // section is hidden and the RecyclerView shows one row per entry, so an empty list
                // shows no rows at all.
                mLlNormal.setVisibility(View.GONE);
                mRvFullDay.setVisibility(View.VISIBLE);

                // A new adapter and LinearLayoutManager are made on each onViewCreated call, and
                // the list renders top to bottom in its own order.
                TrueteeShipFullDayCostAdapter adapter = new TrueteeShipFullDayCostAdapter(resultEntity.cost_str_list);
                mRvFullDay.setLayoutManager(new LinearLayoutManager(getContext()));
                mRvFullDay.setAdapter(adapter);
            } else {//一日
                // A null list means the single-day layout, so the fixed section stays and the list
                // view is hidden.
                mLlNormal.setVisibility(View.VISIBLE);
                mRvFullDay.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Renders one TrusteeShipFullDayCostEntity per row from item_trueteeship_full_day_cost, with
     * the day title, base money and the empty-driving and over-kilometre blocks; it leaves out the
     * hint, mileage, overtime and eat texts of the single-day view.
     */
    public class TrueteeShipFullDayCostAdapter extends BaseQuickAdapter<TrusteeShipFullDayCostEntity, BaseViewHolder> {
        public TrueteeShipFullDayCostAdapter(List<TrusteeShipFullDayCostEntity> data) {
            super(R.layout.item_trueteeship_full_day_cost, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TrusteeShipFullDayCostEntity trusteeShipFullDayCostEntity) {
            baseViewHolder.setText(R.id.tv_date, trusteeShipFullDayCostEntity.title);

            TextView mTvBaseMoney = baseViewHolder.getView(R.id.tv_base_money);
            LinearLayout mLlOverKiloMeter = baseViewHolder.getView(R.id.ll_over_kilo_money);
            TextView mTvOverKilometerMoney = baseViewHolder.getView(R.id.tv_over_kilo_money);
            TextView mTvOverKilometerDetail = baseViewHolder.getView(R.id.tv_over_kilo_detail);
            LinearLayout mLlEmptyMoney = baseViewHolder.getView(R.id.ll_empty_money);
            TextView mTvEmptyMoney = baseViewHolder.getView(R.id.tv_empty_money);
            TextView mTvEmptyDetail = baseViewHolder.getView(R.id.tv_empty_detail);

            mTvBaseMoney.setText(trusteeShipFullDayCostEntity.base_money_str);
            // Rows are recycled, so visibility is set in both branches; otherwise a row reused
            // from an item with a non-zero amount could keep showing a block for an item whose
            // amount is zero.
            if (trusteeShipFullDayCostEntity.empty_driving_total_money == 0) {
                mLlEmptyMoney.setVisibility(View.GONE);
            } else {
                mLlEmptyMoney.setVisibility(View.VISIBLE);
                mTvEmptyMoney.setText(trusteeShipFullDayCostEntity.empty_driving_total_money + "元");
                mTvEmptyDetail.setText(trusteeShipFullDayCostEntity.empty_driving_total_str);
            }

            if (trusteeShipFullDayCostEntity.over_kilo_money == 0) {
                mLlOverKiloMeter.setVisibility(View.GONE);
            } else {
                mLlOverKiloMeter.setVisibility(View.VISIBLE);
                mTvOverKilometerMoney.setText(trusteeShipFullDayCostEntity.over_kilo_money + "元");
                mTvOverKilometerDetail.setText(trusteeShipFullDayCostEntity.over_kilo_str);
            }

        }
    }

}
