/*
 * Shows the pricing rules and saved prices for one seat-count vehicle class, and opens the screens
 * that set, modify or simulate those prices. The seat count arrives in the fragment arguments, is
 * copied into a field in initData, and drives two chained requests: the base configuration is
 * fetched first, and the price detail is fetched only once that configuration has arrived. The
 * first response fills the rule labels and stores the over-kilometre tier ranges in
 * kilometerRanges. The second fills the price labels and pairs each stored range with a
 * per-kilometre price for the list, or shows the set-price panel when the tiers do not line up.
 * Hint labels open explanatory dialogs.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipOverKilomterEnity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;

public class MiniProgramCarDetailFragment extends BaseFragment {
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_one_way)
    TextView mTvOneWay;
    @BindView(R.id.tv_day_return)
    TextView mTvDayReturn;
    @BindView(R.id.tv_next_day_return)
    TextView mTvNextDayReturn;
    @BindView(R.id.tv_full_day)
    TextView mTvFullDay;
    @BindView(R.id.tv_empty_drive)
    TextView mTvEmptyDrive;
    @BindView(R.id.tv_road_bridge)
    TextView mTvRoadBridge;
    @BindView(R.id.tv_over_time)
    TextView mTvOverTime;
    @BindView(R.id.tv_vehicle_adress)
    TextView mTvVehicleAdress;
    @BindView(R.id.tv_cfg_one_way)
    TextView mTvCfgOneWay;
    @BindView(R.id.tv_cfg_day_return)
    TextView mTvCfgDayReturn;
    @BindView(R.id.tv_cfg_next_day_return)
    TextView mTvCfgNextDayReturn;
    @BindView(R.id.tv_cfg_full_day)
    TextView mTvCfgFullDay;

    /**
     * Tapping any of these hint labels opens a warning dialog with a fixed explanation of the
     * matching price item.
     */
    @BindView(R.id.tv_hint_one_way)
    TextView mTvHintOneWay;
    @BindView(R.id.tv_hint_day_return)
    TextView mTvHintDayReturn;
    @BindView(R.id.tv_hint_next_day_return)
    TextView mTvHintNextDayReturn;
    @BindView(R.id.tv_hint_full_day)
    TextView mTvHintFullDay;
    @BindView(R.id.tv_hint_empty_drive)
    TextView mTvHintEmptyDrive;
    @BindView(R.id.tv_hint_road_bridge)
    TextView mTvHintRoadBridge;
    @BindView(R.id.tv_hint_over_time)
    TextView mTvHintOverTime;
    @BindView(R.id.tv_hint_over_kilometer)
    TextView mTvHintOverKilometer;
    @BindView(R.id.tv_hint_vehicle_adress)
    TextView mTvHintVehicleAdress;

    @BindView(R.id.btn_set_price)
    Button mBtnSetPrice;
    @BindView(R.id.btn_modify_price)
    Button mBtnModifyPrice;
    @BindView(R.id.rv_over_kilometer)
    RecyclerView mRvOverKilometer;
    /**
     * Only one of mLlModify and mLlSetPrice is made visible, chosen in showCarPrice by whether six
     * complete over-kilometre tiers exist.
     */
    @BindView(R.id.ll_modify)
    LinearLayout mLlModify;
    @BindView(R.id.ll_set_price)
    LinearLayout mLlSetPrice;

    /**
     * Read from the arguments in initData and reused by every request and navigation call in this
     * fragment.
     */
    private int seatNumber;
    /**
     * One entry per over-kilometre tier, filled by showBaseConfig, either [start, end] or a single
     * [start] for an open-ended top tier. It starts empty, so the tier list cannot be built before
     * the base configuration has loaded.
     */
    private List<List<Integer>> kilometerRanges = new ArrayList<>();

    /**
     * The seat count is stored under the same argument key that initData reads back.
     */
    public static MiniProgramCarDetailFragment newInstance(int seatNumber) {

        Bundle args = new Bundle();
        args.putInt("KEY_SEAT_JUST_NUMBER", seatNumber);
        MiniProgramCarDetailFragment fragment = new MiniProgramCarDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loading indicator is shown here and hidden in onFinished, which runs whether or not a
     * result arrives.
     */
    private void loadBaseConfig(int seatNumber) {
        showLoading();
        XbcClient.querMiniCarBaseConfig(seatNumber, new EntityObserver<TeusteeShipCarBaseConfigEntity>() {
            @Override
            protected void onGot(TeusteeShipCarBaseConfigEntity result, String msg, int code) {
                // The price request is started only from inside this callback. That way
                // kilometerRanges is already parsed when showCarPrice pairs tiers with prices, and
                // a null configuration stops the chain, so no prices are shown.
                if (result != null) {
                    showBaseConfig(result);
                    loadCarPrice(MiniProgramCarDetailFragment.this.seatNumber);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Called only after the base configuration has been shown; its result goes to showCarPrice.
     */
    private void loadCarPrice(int seatNumber) {
        showLoading();
        XbcClient.smallAppCarPriceDetail(seatNumber, new EntityObserver<TrusteeShipCarPriceEntity>() {
            @Override
            protected void onGot(TrusteeShipCarPriceEntity result, String msg, int code) {
                if (result != null) {
                    showCarPrice(result);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Turns a JSON array of integer arrays into nested lists, e.g. "[[0,30],[30,80],[80]]" gives
     * [[0,30],[30,80],[80]].
     */
    public List<List<Integer>> parseKilometerRanges(String jsonString) {
        List<List<Integer>> ranges = new ArrayList<>();

        try {
            JSONArray outerArray = new JSONArray(jsonString);
            for (int i = 0; i < outerArray.length(); i++) {
                JSONArray innerArray = outerArray.getJSONArray(i);
                List<Integer> innerList = new ArrayList<>();
                for (int j = 0; j < innerArray.length(); j++) {
                    innerList.add(innerArray.getInt(j));
                }
                ranges.add(innerList);
            }

        } catch (Exception e) {
            // Any parse failure, including null or malformed input or a non-integer item, is
            // swallowed. The rows completed before the failure are returned, so the result may be
            // shorter than the input or empty, and showCarPrice then falls back to the set-price
            // panel.
            e.printStackTrace();
        }

        return ranges;
    }

    @OnClick({
            R.id.btn_set_price,
            R.id.btn_modify_price,
            R.id.btn_quote,
            R.id.tv_hint_one_way,
            R.id.tv_hint_day_return,
            R.id.tv_hint_next_day_return,
            R.id.tv_hint_full_day,
            R.id.tv_hint_empty_drive,
            R.id.tv_hint_road_bridge,
            R.id.tv_hint_over_time,
            R.id.tv_hint_over_kilometer,
            R.id.tv_hint_vehicle_adress,
    })
    public void onViewClicked(View view) {
        // Each case maps one clicked view id to an action. Both price buttons leave this screen
        // for an editor, while the hint labels only show dialogs.
        switch (view.getId()) {
            case R.id.btn_set_price:
                openPriceSet(seatNumber);
                break;
            case R.id.btn_modify_price:
                openPriceModify(seatNumber);
                break;
            case R.id.btn_submit:
                openPriceSimulation();
                break;

            case R.id.tv_hint_one_way:
                showWarningDialog("单程用车的起步价，包含25公里。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_day_return:
                showWarningDialog("当天往返用车的起步价，包含50公里/5个小时的用车时间。(注意：无需计入路桥费，如有产生系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_next_day_return:
                showWarningDialog("隔天往返用车的起步价，包含50公里。(注意：无需计入司机食宿费，系统将自动折算成金额加入报价总额，如有产生路桥费系统自动添加此项费用。）");
                break;
            case R.id.tv_hint_full_day:
                showWarningDialog("包天用车的起步价，包含每天100公里/10个小时用车时间。(注意：无需计入路桥费、停车费，如有产生路桥费系统自动添加此项费用。如有产生停车费凭票现场找客户收取）");
                break;
            case R.id.tv_hint_empty_drive:
                showWarningDialog("您的车辆在F点，接客人在A点，送客人至B点，则F点至A点及B点至F点公里数之和为空驶里程，请设置该里程由此产生的油耗费，按每公里平摊折合的成本");
                break;
            case R.id.tv_hint_road_bridge:
                showWarningDialog("以下为系统自动生成，您可修改车辆类别，并调整路桥费，如有途经高速路行驶多少里程，系统将自动计入此项路桥费");
                break;
            case R.id.tv_hint_over_time:
                showWarningDialog("客户的用车时间超出起步价内规定的时长，超出部分可另外收取超时费用。");
                break;
            case R.id.tv_hint_over_kilometer:
                // The dialog explains tiered charging: a trip 50 km over the included distance is
                // billed as 30 km at the first tier's price plus the remaining 20 km at the second
                // tier's price.
                showWarningDialog("客户的行程公里数超出起步价内包含的公里数，超出部分可另外收取超公里费用。平台按梯度计算超公里费用，例如：超50公里，30公里*第一梯度超公里单价+剩余的20公里*第二梯度超公里单价。（注意：路桥费不要计入内，如有产生司机凭票据现场向乘客收款）");
                break;
            case R.id.tv_hint_vehicle_adress:
                showWarningDialog("注明车辆常驻地位置，方便计算空驶里程，接取附近订单更有成本优势。");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the config-then-price request chain with the seat count taken from the arguments.
        loadBaseConfig(seatNumber);
    }

    private void openPriceModify(int seatNumber) {
        Intent intent = MiniProgramPriceModifyNewActivity.newIntent(getContext(), seatNumber);
        startActivity(intent);
        // The hosting activity is closed after the editor starts, so returning from the editor
        // does not land back on this detail screen.
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commit_trusteeship_car_detail;
    }

    private void openPriceSimulation() {
        Intent intent = MiniProgramSimulationPriceActivity.newIntentWithVehicle(getContext(), seatNumber);
        // Unlike the set and modify paths, the activity is left open here, so the user comes back
        // to this screen after the simulation.
        startActivity(intent);

    }

    private void openPriceSet(int seatNumber) {
        Intent intent = MiniProgramPriceSetNewActivity.createIntent(getContext(), seatNumber);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, seatNumber keeps its default of 0, and that value is what gets
        // requested.
        if (getArguments() != null) {
            seatNumber = getArguments().getInt("KEY_SEAT_JUST_NUMBER");
        }
    }

    private void showBaseConfig(TeusteeShipCarBaseConfigEntity result) {
        // For seatNumber 7 this reads "7座 （乘客7人)".
        mTvCarName.setText(seatNumber + "座 （乘客" + seatNumber + "人)");

        mTvCfgOneWay.setText(PriceLabelUtils.formatUnitLabel(result.quotation_custody_config_08.values, "公里"));

        // The day-return rule must parse to exactly two integers, e.g. [50,5] becomes
        // formatKmPerHourLabel("50","5"). Any other shape leaves the label unchanged.
        List<Integer> dayReturnHours = JsonUtils2.parseList(result.quotation_custody_config_09.values, Integer.class);
        if (dayReturnHours != null && dayReturnHours.size() == 2) {
            mTvCfgDayReturn.setText(PriceLabelUtils.formatKmPerHourLabel(dayReturnHours.get(0) + "", dayReturnHours.get(1) + ""));
        }

        // The next-day rule is a single value shown with a kilometre unit, in the same way as the
        // one-way rule.
        mTvCfgNextDayReturn.setText(PriceLabelUtils.formatUnitLabel(result.quotation_custody_config_10.values, "公里"));

        // Same two-value check as the day-return rule, applied to the full-day kilometres and
        // hours.
        List<Integer> fullDayHour = JsonUtils2.parseList(result.quotation_custody_config_11.values, Integer.class);
        if (fullDayHour != null && fullDayHour.size() == 2) {
            mTvCfgFullDay.setText(PriceLabelUtils.formatKmPerHourLabel(fullDayHour.get(0) + "", fullDayHour.get(1) + ""));
        }

        // Stored for showCarPrice rather than shown here, because the prices for each tier come in
        // the second response.
        kilometerRanges = parseKilometerRanges(result.quotation_custody_config_12.values);
    }

    private void showCarPrice(TrusteeShipCarPriceEntity result) {
        // When the status is -1, all price labels and both panels stay as the layout defines them.
        if (result.check_status == -1) {
            return;
        }

        // base_money must hold a numeric string. The day-return, next-day and full-day prices are
        // all derived from it.
        float baseMoney = Float.parseFloat(result.base_money);
        mTvOneWay.setText(EditTextUtils.formatPriceWithRate(result.base_money, result.onway_rate + ""));
        // Each multi-trip price is baseMoney times its rate, e.g. 300 × 1.5 gives "450.0", which
        // is shown with the rate. The one-way price is shown as the raw base_money string
        // alongside its own rate.
        mTvDayReturn.setText(EditTextUtils.formatPriceWithRate(baseMoney * result.oneday_moreway_rate + "", result.oneday_moreway_rate + ""));
        mTvNextDayReturn.setText(EditTextUtils.formatPriceWithRate(baseMoney * result.moreday_moreway_rate + "", result.moreday_moreway_rate + ""));
        mTvFullDay.setText(EditTextUtils.formatPriceWithRate(baseMoney * result.moreday_rate + "", result.moreday_rate + ""));
        mTvEmptyDrive.setText(result.empty_driving_money + "元/公里");
        mTvRoadBridge.setText(result.road_and_bridge_money + "元/公里");
        mTvOverTime.setText(result.over_time_money + "元/小时");
        mTvVehicleAdress.setText(result.tmp_vehicle_address);

        List<String> overKilometers = JsonUtils2.parseList(result.over_kilo_money_step, String.class);
        // The tier list is built only when there are exactly six prices and exactly six ranges.
        // Any other count, or an unparseable price list, shows the set-price panel instead.
        if (overKilometers == null || overKilometers.size() != 6 || kilometerRanges.size() != 6) {
            mLlModify.setVisibility(View.GONE);
            mLlSetPrice.setVisibility(View.VISIBLE);
        } else {
            List<TrusteeShipOverKilomterEnity> datas = new ArrayList<>();
            if (overKilometers.size() > 0 && kilometerRanges.size() > 0) {
                for (int i = 0; i < overKilometers.size(); i++) {
                    // The tiers are paired by index: range i with price i.
                    TrusteeShipOverKilomterEnity enity = new TrusteeShipOverKilomterEnity(kilometerRanges.get(i), overKilometers.get(i));
                    datas.add(enity);
                }
            }
            // A new adapter and layout manager are created on every price load, replacing any
            // earlier list.
            TrusteeOverKilometerListAdapter listAdapter = new TrusteeOverKilometerListAdapter(datas);
            mRvOverKilometer.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvOverKilometer.setAdapter(listAdapter);
            mLlModify.setVisibility(View.VISIBLE);
            mLlSetPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Each row shows one tier's kilometre range and its per-kilometre price.
     */
    public class TrusteeOverKilometerListAdapter extends BaseQuickAdapter<TrusteeShipOverKilomterEnity, BaseViewHolder> {

        public TrusteeOverKilometerListAdapter(List<TrusteeShipOverKilomterEnity> data) {
            super(R.layout.layout_item_car_over_kilometer, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipOverKilomterEnity item) {
            List<Integer> kilometer = item.KilometerRange;
            // A tier with no range is skipped, so neither text in the row is set.
            if (kilometer == null || kilometer.size() == 0) return;
            TextView tvKilometerRange = helper.getView(R.id.tv_kilometer_range);
            // A one-element range is an open-ended top tier, e.g. [200] reads "200公里以上：".
            if (item.KilometerRange.size() == 1) {
                tvKilometerRange.setText(String.valueOf(item.KilometerRange.get(0)) + "公里以上：");
            } else {
                // A two-element range is shown as a span, e.g. [30,80] reads "30 ~ 80公里：". Any
                // elements after the second are ignored.
                tvKilometerRange.setText(String.valueOf(item.KilometerRange.get(0)) + " ~ " + String.valueOf(item.KilometerRange.get(1)) + "公里：");
            }
            helper.setText(R.id.tv_price_per_kilometer, item.kilometerPrice + "元/公里");
        }
    }
}
