/*
 * Lets the user describe a vehicle demand: passenger count, vehicle count, a grid of per-vehicle
 * car models, a quote type, a fee for the fixed-price type, and a remark. Starting values come
 * from the argument bundle: either earlier demand params, or a trip whose passenger count picks
 * recommended models. The passenger and vehicle counts live as Integer tags on their text views,
 * and the car-model list length follows the vehicle count. On confirm, a fee above the balance
 * fetched in onResume opens a recharge dialog; otherwise the inputs are checked and handed as
 * VmXbcDemandParams to a host implementing VmXbcDemandParamsCallback.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.ApplyCaseIsEnough;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.QuoteTypeItem;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.RechargeActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.dialog.NumberPickerDialog;

public class VmXbcDemandAddFragment extends SimpleFragment
        implements QuotationDialogFragment.PositiveListener {
    /**
     * Amount the account can cover, refreshed on each onResume. It stays 0.0 until a reply with
     * code 1 arrives, so any positive fee typed before then leads to the recharge dialog.
     */
    private double allowedAmount;

    @BindView(R.id.tv_psger_amount)
    TextView mTvPsgerAmount;
    @BindView(R.id.tv_vehicle_amount)
    TextView mTvVehicleAmount;
    @BindView(R.id.rcv_requested_car_models)
    RecyclerView mRcvRequestedCarModels;
    @BindView(R.id.rcv_quote_types)
    RecyclerView mRcvQuoteTypes;
    @BindView(R.id.tv_quote_type_des)
    TextView mTvQuoteTypeDes;

    @BindView(R.id.et_car_fee)
    ClearEditText mEtCarFee;
    @BindView(R.id.tv_motorcade_covered_fees)
    TextView mTvMotorcadeCoverFees;
    @BindView(R.id.tv_customer_covered_fees)
    TextView mTvCustomerCoverFees;
    @BindView(R.id.tv_hint_hotel_fee)
    TextView mTvHintHotelFee;
    @BindView(R.id.et_remark_content)
    EditText mEtRemarkContent;
    @BindView(R.id.ll_car_fee)
    LinearLayout mLlCarFee;
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;
    /**
     * Adapter for the car-model grid, created once in setupCarModelList and reused; its list is
     * what buildParams sends.
     */
    private CarModelsListAdapter carModelsAdapter;
    private TypeItemsListAdapter<QuoteTypeItem> quoteTypesAdapter;
    /**
     * Trip passed in the arguments; only its passenger count is used, and only when no earlier
     * params were given.
     */
    private VmSingleTripParams tripItem;
    /**
     * Earlier demand params from the arguments; when present they take priority over tripItem for
     * filling the form.
     */
    private VmXbcDemandParams params;

    @Override
    protected int getLayoutId() {
        return R.layout.xbc_demand_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Both arguments are optional, so either field may stay null; onViewCreated checks each
        // before use.
        if (getArguments() != null) {
            tripItem = (VmSingleTripParams) getArguments().getSerializable(ARG_TRIP_ITEM);
            params = (VmXbcDemandParams) getArguments().getSerializable(ARG_PARAMS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed request, or any code other than 1, leaves allowedAmount at its previous value.
        XbcClient.applyCashInfoVehicle(new EntityObserver<ApplyCaseIsEnough>() {
            @Override
            protected void onGot(ApplyCaseIsEnough data, String message, int code) {
                if (code == 1) {
                    allowedAmount = data.allowapp;
                }
            }
        });
    }

    @OnClick({R.id.tv_psger_amount, R.id.tv_vehicle_amount, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vehicle_amount:
                showVehicleCountDialog();
                break;
            case R.id.btn_cancel:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_confirm:
                // An empty fee skips the balance check and goes straight to submitOrder, which
                // still rejects an empty fee for the fixed-price type.
                if (!TextUtils.isEmpty(mEtCarFee.getText().toString())) {
//提交前验证金额是否充足，不足给出提示，点击确定跳转充值页。
                    if (Double.valueOf(mEtCarFee.getText().toString()) > allowedAmount) {
                        // Example: a fee of "300" against allowedAmount 200.0 opens the recharge
                        // dialog, while "150" calls submitOrder. Both amounts are formatted by
                        // NumberUtils before they go into the dialog text.
                        showRechargeDialog(NumberUtils.formatDecimalString(mEtCarFee.getText().toString()), NumberUtils.formatYuan(allowedAmount));
                    } else {
                        submitOrder();
                    }
                } else {
                    submitOrder();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The car-model adapter must exist before the params branch below calls
        // carModelsAdapter.setCarModels directly, so it is set up first with an empty list.
        setupCarModelList(new ArrayList<Integer>());

        // Bidding is the default quote type; when params exist, the lines below replace the items
        // with the saved type.
        setupQuoteTypes(QuoteType.BIDDING.getType());
        showQuoteTypeDescription(QuoteType.BIDDING);

        PopupWindow popupWindow = new PopupWindow(getContext());

        mTvMotorcadeCoverFees.setText("油费、路桥费、停车费。");
        mTvCustomerCoverFees.setText("司机工作餐、司机住宿费");
        mTvHintHotelFee.setText("如果用车都在市区，客户可不负责司机住宿费。");

        if (params != null) {
            showPassengerAmount(params.getPepole_num());
            showVehicleAmount(params.getCar_num());
            // The saved car_model is parsed with a Gson TypeToken into a List<Integer>, so the
            // adapter gets integers and not Gson's default number type.
            Gson gson = new Gson();
            List<Integer> carModels = (List<Integer>) gson.fromJson(params.getCar_model(), new TypeToken<List<Integer>>() {
            }.getType());
            carModelsAdapter.setCarModels(carModels);

            QuoteType quoteType = QuoteType.getTypeByCode(params.getQuotation_type());
            setupQuoteTypes(quoteType.getType());
            showQuoteTypeDescription(quoteType);

            // A saved minimum price of 0 leaves the fee field empty; any other value is written in
            // with String.valueOf.
            if (params.getQuotation_min_price() == 0) ;
            else mEtCarFee.setText(String.valueOf(params.getQuotation_min_price()));

            if (!TextUtils.isEmpty(params.getTrip_remark())) {
                mEtRemarkContent.setText(params.getTrip_remark());
            }
        } else {
            // Without params, a trip with a non-zero passenger count fills passengers, vehicles
            // and models from the recommendation in selectCarModel.
            if (tripItem != null) {
                if (tripItem.getPepole_num() != 0) {
                    selectCarModel(tripItem.getPepole_num());
                }
            }
        }
    }

    private static final String ARG_TRIP_ITEM = "ARG_TRIP_ITEM";
    private static final String ARG_PARAMS = "ARG_PARAMS";

    /**
     * Both values are stored as Serializable arguments, so they are kept when the fragment is
     * re-created and are read back in initEventAndData.
     */
    public static VmXbcDemandAddFragment newInstance(VmSingleTripParams tripItem, VmXbcDemandParams demandParams) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRIP_ITEM, tripItem);
        args.putSerializable(ARG_PARAMS, demandParams);
        VmXbcDemandAddFragment fragment = new VmXbcDemandAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * show passenger amount. Also remember the amount under tag
     *
     * @param passengerAmount passenger amount
     */
    private void showPassengerAmount(int passengerAmount) {
        mTvPsgerAmount.setText(String.valueOf(passengerAmount));
        mTvPsgerAmount.setTag(passengerAmount);
    }

    /**
     * show vehicles amount. Also remember the amount under tag
     *
     * @param amount vehicles amount
     */
    private void showVehicleAmount(int amount) {
        mTvVehicleAmount.setText(String.format(Locale.CHINESE, "%d辆", amount));
        // Example: 3 is shown as "3辆" while the tag keeps the plain 3, which getVehicleCount reads
        // back instead of parsing the text.
        mTvVehicleAmount.setTag(amount);
    }

    /**
     * 竞价类型
     *
     * @param type code
     */
    private void setupQuoteTypes(int type) {
        // The adapter is built only once; later calls just swap its items for the list that
        // matches the given type code.
        if (quoteTypesAdapter == null) {
            quoteTypesAdapter = new TypeItemsListAdapter<>(QuoteTypeItem.itemsForVehicleManage(type),
                    R.layout.single_quote_type,
                    new TypeItemsListAdapter.OnItemToggleListener<QuoteTypeItem>() {
                @Override
                public void onItemToggle(int position, QuoteTypeItem item) {
                    // Toggling an item off passes null, which clears the description and clears
                    // and hides the fee row.
                    showQuoteTypeDescription(item == null ? null : item.getType());
                }
            });
        } else {
            quoteTypesAdapter.setItems(QuoteTypeItem.itemsForVehicleManage(type));
        }

        mRcvQuoteTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvQuoteTypes.setAdapter(quoteTypesAdapter);
    }

    /**
     * Returns an empty list before the car-model adapter exists, so callers need not check for
     * null.
     */
    public List<Integer> getCarModels() {
        return carModelsAdapter != null
                ? carModelsAdapter.getCarModels() : new ArrayList<Integer>();
    }

    /**
     * set car amount now
     *
     * @param carNow car amount that now would be set
     */
    private void setVehicleCount(int carNow) {
        int carOld = getVehicleCount();
        // Choosing the current count again returns at once, without touching the view or the model
        // list.
        if (carNow == carOld) return;
        showVehicleAmount(carNow);

        List<Integer> oldModels = getCarModels();

        List<Integer> newModels = new ArrayList<>();
        // Shrinking keeps the first carNow models in order; for example, 3 vehicles [a, b, c]
        // reduced to 2 gives [a, b].
        if (carNow < carOld) {
            for (int i = 0; i < carNow; i++) {
                newModels.add(oldModels.get(i));
            }
            updateCarModels(newModels);
        } else {
            /* first add all old amount, then add the more part */
            newModels.addAll(oldModels);

            // Growing appends a 0 for each added vehicle; for example, [a, b] raised from 2 to 4
            // becomes [a, b, 0, 0].
            int moreForNow = carNow - carOld;
            for (int i = 0; i < moreForNow; i++) {
                newModels.add(0);
            }
            updateCarModels(newModels);
        }
    }

    private void selectCarModel(int passengerAmount) {
        /* set the text of `passenger amount` AND `models number`
            to the `recommend` */
        showPassengerAmount(passengerAmount);
        // The vehicle count shown is the size of the recommended list, so count and models stay in
        // step.
        List<Integer> models = VehicleModel.getCarModelSeats(passengerAmount);
        showVehicleAmount(models.size());

        updateCarModels(models);
    }

    protected void updateCarModels(List<Integer> models) {
        // Creates and attaches the adapter if it does not exist yet, so the setCarModels call
        // below has a target.
        if (carModelsAdapter == null) setupCarModelList(new ArrayList<Integer>());
        carModelsAdapter.setCarModels(models);
    }

    private void setupCarModelList(List<Integer> models) {
        if (carModelsAdapter == null) {
            // Only the first call builds the adapter with the given models; later calls ignore
            // models and just reattach the existing adapter.
            carModelsAdapter = new CarModelsListAdapter(getActivity(), models);
        }

        mRcvRequestedCarModels.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvRequestedCarModels.setAdapter(carModelsAdapter);
    }

    private int getVehicleCount() {
        // A missing or non-Integer tag, as before the first showVehicleAmount, yields
        // NumberUtils.DEFAULT_INTEGER.
        return mTvVehicleAmount.getTag() instanceof Integer ?
                (int) mTvVehicleAmount.getTag() : NumberUtils.DEFAULT_INTEGER;
    }

    private int getPassengerCount() {
        return mTvPsgerAmount.getTag() instanceof Integer ?
                (int) mTvPsgerAmount.getTag() : NumberUtils.DEFAULT_INTEGER;
    }

    /**
     * Reads the fee text and converts it with NumberUtils.parseDoubleOrDefault; buildParams sends
     * the result as the minimum price.
     */
    private double getCarFee() {
        return NumberUtils.parseDoubleOrDefault(
                EditTextUtils.getText(mEtCarFee));
    }

    protected VmXbcDemandParams buildParams() {
        VmXbcDemandParams params = new VmXbcDemandParams();
        params.setPepole_num(getPassengerCount());
        params.setCar_num(getVehicleCount());
        // car_model stays unset when no models are chosen; otherwise the list is written as JSON,
        // the form onViewCreated reads back with Gson.
        if (getCarModels() != null && getCarModels().size() > 0) {
            params.setCar_model(JsonUtils2.intListToJson(getCarModels()));
        }
        // With no quote type selected this would send the UNKNOWN code, but submitOrder validates
        // first and stops that case.
        params.setQuotation_type(getQuoteType().getType());
        params.setQuotation_min_price(getCarFee());
        params.setTrip_remark(EditTextUtils.getText(mEtRemarkContent));
        return params;
    }

    /**
     * ask the user to top up the wallet because the balance cannot cover the fee
     */
    private void showRechargeDialog(String fee, String balance) {
        // The dialog gets this fragment as its target with request code 103, the same number
        // passed as its tag.
        QuotationDialogFragment fragment = QuotationDialogFragment.newInstance(103,
                "平台将冻结您的车队结算金额" + fee
                        + "，您当前账户余额" + balance
                        + "不足抵扣，请前往我的钱包充值。", null);
        fragment.setTargetFragment(this, 103);
        DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getFragmentManager()), QuotationDialogFragment.TAG);
    }

    /**
     * Only the first selected item counts; with no adapter or no selection the result is
     * QuoteType.UNKNOWN.
     */
    private QuoteType getQuoteType() {
        return quoteTypesAdapter != null && quoteTypesAdapter.getFirstSelectedItem() != null
                ? quoteTypesAdapter.getFirstSelectedItem().getType() : QuoteType.UNKNOWN;
    }

    /**
     * gather all inputs and submit them
     */
    private void submitOrder() {
        if (!validateInput()) return;
        // The callback is looked up among this fragment's hosts; if none implements
        // VmXbcDemandParamsCallback, nothing is sent.
        VmXbcDemandParamsCallback callback = FragmentHostFinder.findHost(
                this, VmXbcDemandParamsCallback.class);
        if (callback != null) callback.onDemandParamsSelected(buildParams());
    }

    protected boolean validateInput() {
        // Checks run in order and stop at the first failure with a toast: passengers, then
        // vehicles, then quote type, then the fee, which is checked for the fixed-price type only.
        if (getPassengerCount() == 0) {
            showToast("用车人数需要大于 0");
            return false;
        }

        if (getVehicleCount() == 0) {
            showToast("用车数量需要大于 0");
            return false;
        }

        QuoteType quoteType = getQuoteType();
        if (quoteType == QuoteType.UNKNOWN) {
            showToast("请选择报价类型");
            return false;
        } else if (quoteType == QuoteType.IMMUTABLE) {
            if (TextUtils.isEmpty(mEtCarFee.getText())) {
                showToast(R.string.XBC_input_vehicle_fee);
                return false;
            }
        }


        return true;
    }

    protected void showVehicleCountDialog() {
        // The vehicle picker depends on the passenger count, so it is refused until a count is
        // set.
        if (getPassengerCount() == 0) {
            showToast(R.string.prompt_input_psg_first);
            return;
        }

        // The picker's range comes from VehicleModel.getCarAmount for the current passengers; the
        // picked number goes to setVehicleCount, which resizes the car-model list.
        PickerDialogs2.showCountPicker(getActivity(),
                VehicleModel.getCarAmount(getPassengerCount()),
                NumberUtils.SCALE_SMALL.intValue(),
                getVehicleCount(),
                new NumberPickerDialog.OnNumberSelectedListener() {
                    @Override
                    public void onNumberSelected(int position, Number number) {
                        setVehicleCount(number.intValue());
                    }
                });
    }

    /**
     * Clearing the text as well as hiding the row keeps a fee typed under the fixed-price type
     * from being sent after switching away.
     */
    private void resetCarFee() {
        mEtCarFee.setText(null);
        mLlCarFee.setVisibility(View.GONE);
    }

    /**
     * Any type other than null, BIDDING or IMMUTABLE leaves the description and the fee row
     * unchanged.
     */
    private void showQuoteTypeDescription(QuoteType type) {
        if (type == null) {
            resetCarFee();
            mTvQuoteTypeDes.setText(null);
        } else if (type == QuoteType.BIDDING) {
            mTvQuoteTypeDes.setText(String.format(Locale.CHINESE, "发布需求最多%d家车队报价，选定一家",
                    5));
            resetCarFee();
        } else if (type == QuoteType.IMMUTABLE) {
            mTvQuoteTypeDes.setText("价格自己设置，对方车队满意直接承接");
            mLlCarFee.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPositive(int tag, Bundle data) {
        // Confirming the recharge dialog closes the host activity and opens the screen built by
        // RechargeActivity.createIntent.
        getActivity().finish();
        startActivity(RechargeActivity.createIntent(getContext()));
    }
}
