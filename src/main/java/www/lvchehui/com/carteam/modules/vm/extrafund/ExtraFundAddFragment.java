/*
 * Builds the form for recording an extra fund flow: either money coming in, or a typed expense
 * going out. The finished ExtraFundParams goes to whichever host implements
 * ExtraFundSubmitListener. The chosen driver, order and vehicle are kept as tags on their
 * TextViews and read back through small getters. The selected output type code decides which rows
 * are shown, which checks run and which fields are sent. Submitting runs isOutputValid, then
 * uploadImages, and only onImagesUploaded builds and sends the params, so totalFee must already be
 * computed by then.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.ExtraFundChannelType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFlowType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.item.VmSettleTypeItem;
import www.lvchehui.com.carteam.entity.vm.ExtraFundParams;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.BaseFlowAddFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.search.RelatedOrdersSearchActivity;
import www.lvchehui.com.carteam.request.vm.GenericDemandParams;
import www.lvchehui.com.carteam.request.vm.GenericDriverParams;
import www.lvchehui.com.carteam.request.vm.GenericVehicleParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * The host drives this fragment: the three related items can arrive preset through the factory
 * arguments, and the finished form leaves through ExtraFundSubmitListener rather than a result of
 * its own.
 */
public class ExtraFundAddFragment extends BaseFlowAddFragment {

    /**
     * Log tag for the debug messages written when a chooser returns nothing usable or an adapter
     * isn't built yet.
     */
    private static final String TAG = ExtraFundAddFragment.class.getSimpleName();

    /**
     * Any of the three params may be null, and onViewCreated fills and locks only the ones
     * present. The keys written here must match the ones read there. The out-car flag is not
     * written, so it reads as false.
     */
    public static ExtraFundAddFragment newInstance(GenericDemandParams demandParams, GenericVehicleParams vehicleParams, GenericDriverParams driverParams) {
        Bundle args = new Bundle();
        args.putSerializable("arg_demand_params", demandParams);
        args.putSerializable("arg_vehicle_params", vehicleParams);
        args.putSerializable("arg_driver_params", driverParams);
        ExtraFundAddFragment fragment = new ExtraFundAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus EXTRA_IS_OUT_CAR. When that flag is true,
     * startVehicleSelection refuses to open the vehicle chooser and shows a notice instead.
     */
    public static ExtraFundAddFragment newInstanceForOutCar(GenericDemandParams demandParams,
                                                            GenericVehicleParams vehicleParams, GenericDriverParams driverParams, boolean isOutCar) {
        Bundle args = new Bundle();
        args.putSerializable("arg_demand_params", demandParams);
        args.putSerializable("arg_vehicle_params", vehicleParams);
        args.putSerializable("arg_driver_params", driverParams);
        args.putBoolean("EXTRA_IS_OUT_CAR", isOutCar);
        ExtraFundAddFragment fragment = new ExtraFundAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rb_fee_input)
    RadioButton mRbFeeInput;
    @BindView(R.id.rb_fee_output)
    RadioButton mRbFeeOutput;
    @BindView(R.id.rg_flow_type)
    RadioGroup mRgFlowType;
    @BindView(R.id.ll_related_driver)
    LinearLayout mLlRelatedDriver;
    @BindView(R.id.tv_related_driver)
    TextView mTvRelatedDriver;
    @BindView(R.id.tv_related_driver_hint)
    TextView mTvRelatedDriverHint;
    @BindView(R.id.ll_related_order)
    LinearLayout mLlRelatedOrder;
    @BindView(R.id.tv_related_order)
    TextView mTvRelatedOrder;
    @BindView(R.id.ll_related_vehicle)
    LinearLayout mLlRelatedVehicle;
    @BindView(R.id.tv_related_vehicle)
    TextView mTvRelatedVehicle;
    @BindView(R.id.tv_related_vehicle_hint)
    TextView mTvRelatedVehicleHint;
    @BindView(R.id.ll_total_money)
    LinearLayout mLlTotalMoney;
    @BindView(R.id.et_total_money)
    EditText mEtTotalMoney;
    @BindView(R.id.rcv_settle_types)
    RecyclerView mRcvSettleTypes;
    @BindView(R.id.ll_fund_channel)
    LinearLayout mLlFundChannel;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.ll_fund_account)
    LinearLayout mLlFundAccount;
    @BindView(R.id.tv_fund_account)
    TextView mTvFundAccount;
    @BindView(R.id.ll_settle_date)
    LinearLayout mLlSettleDate;
    @BindView(R.id.tv_settle_date)
    TextView mTvSettleDate;
    @BindView(R.id.v_settle)
    View mVSettle;
    @BindView(R.id.et_remark)
    EditText mEtRemark;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_output_types)
    LinearLayout mLlOutputTypes;
    @BindView(R.id.rcv_output_types)
    RecyclerView mRcvOutputTypes;
    @BindView(R.id.ll_vehicle_output_types)
    LinearLayout mLlVehicleOutputTypes;
    @BindView(R.id.rcv_vehicle_output_types)
    RecyclerView mRcvVehicleOutputTypes;
    @BindView(R.id.rcv_vehicle_output_types_selected)
    RecyclerView mRcvVehicleOutputTypesSelected;

    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;


    @BindView(R.id.ll_trip_for_relate)
    LinearLayout mLlTripForRelate;

    /**
     * Settlement choices. Its first selected item decides back_type, whether a settle date is
     * sent, and whether a channel is required during validation.
     */
    private TypeItemsListAdapter<VmSettleTypeItem> settleTypesAdapter;
    /**
     * Single-choice list of output types loaded from the server. The selected entry's getType()
     * code drives the layout, the validation path and the fields sent on submit.
     */
    private OutputTypesAdapter outputTypesAdapter;


    /**
     * Multi-choice list of vehicle fee items, shown only under output type 0. Each tap adds or
     * removes the item in feeOutputItems.
     */
    private OutputTypesFromVehicleAdapter vehicleOutputTypesAdapter;

    /***
     * 已选车辆费用项目
     */
    private List<FeeOutputItemEntity> feeOutputItems = new ArrayList<>();
    /**
     * Lists the chosen vehicle fee items so an amount can be entered for each. It is built over
     * feeOutputItems.
     */
    private OutputTypesSelectedFromVehicleAdapter selectedVehicleOutputTypesAdapter;

    /**
     * Sum of the vehicle fee amounts. isFeeItemsValid computes it and onImagesUploaded sends it as
     * total_money for output type 0. It is reset to 0 once a host has received the params.
     */
    private double totalFee = 0;

    /**
     * Gid of the first order returned by the order search, passed on to the vehicle chooser. It
     * stays null until an order is picked on this screen, even when an order came preset through
     * the arguments.
     */
    private String relatedOrderGid;



    /**
     * Read from EXTRA_IS_OUT_CAR; getBoolean yields false when the flag is absent, as it is with
     * newInstance.
     */
    private boolean isOutCar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extra_fund_new_add;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preset items are applied first, so setRelatedDemand has already set orderGid by the time
        // loadOutputTypes reads it at the end of this method.
        Bundle bundle = getArguments();
        if (bundle != null) {
            final GenericDemandParams demandParams = (GenericDemandParams) bundle.getSerializable("arg_demand_params");
            final GenericVehicleParams vehicleParams = (GenericVehicleParams) bundle.getSerializable("arg_vehicle_params");
            final GenericDriverParams driverParams = (GenericDriverParams) bundle.getSerializable("arg_driver_params");

            isOutCar = bundle.getBoolean("EXTRA_IS_OUT_CAR");

            if (demandParams != null) {
                setRelatedDemand(demandParams);
                // Disabling the row stops a preset order from being replaced through the chooser,
                // because a disabled view does not fire its click handler. The vehicle and driver
                // rows below are locked the same way.
                mLlRelatedOrder.setEnabled(false);
            }

            if (vehicleParams != null) {
                setRelatedVehicle(vehicleParams);
                mLlRelatedVehicle.setEnabled(false);
            }
            if (driverParams != null) {
                setRelatedDriver(driverParams);
                mLlRelatedDriver.setEnabled(false);
            }
        }

        // Each click forces its own button on and the other off, so exactly one flow direction is
        // checked after any tap on either button.
        mRbFeeInput.setOnClickListener(v -> {
            mRbFeeInput.setChecked(true);
            mRbFeeOutput.setChecked(false);
        });
        mRbFeeOutput.setOnClickListener(v -> {
            mRbFeeInput.setChecked(false);
            mRbFeeOutput.setChecked(true);
        });

        // 创建结算方式选项
        initSettleTypesAdapter();

        //创建补充类型选项
        initOutputTypesAdapter();

        //创建车辆输出补充类型选项
        initVehicleOutputTypesAdapter();

        //已选车辆输出补充类型选项
        initSelectedVehicleOutputTypesAdapter();

        // 创建图片选择器
        setupRecyclerView(mRcvPhotos);

        // Swaps the visible rows when the flow direction changes. Input shows the related order,
        // vehicle and trip rows; output shows the output-type list.
        mRgFlowType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_fee_input:
                    showRelatedLayout();
                    break;
                case R.id.rb_fee_output:
                    showOutputTypesLayout();
                    break;
                default:
                    break;
            }
        });

        // The form opens on the output-type layout before any type has been chosen. Each type's
        // own rows appear only after a pick in that list.
        showOutputTypesLayout();


        //加载出车补充类型
        loadOutputTypes();
        UserSession.setTypeClick("ExtralFund");
    }

    /**
     * One handler for every tappable row and the submit button. Each id maps to a chooser, a
     * picker or the submit flow.
     */
    @OnClick({R.id.ll_related_driver, R.id.ll_related_order, R.id.ll_related_vehicle, R.id.ll_fund_channel, R.id.ll_fund_account, R.id.tv_settle_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                onSubmitClick();
                break;
            case R.id.ll_related_driver:
                startDriverSelection();
                break;
            case R.id.ll_related_order:
                startOrderSearch();
                break;
            case R.id.ll_related_vehicle:
                startVehicleSelection();
                break;
            case R.id.ll_fund_channel:
                showChannels();
                break;
            case R.id.ll_fund_account:
                // The account row goes through the overridden selectChannel, which refuses with a
                // toast until a channel has been picked.
                selectChannel(mTvChannel);
                break;
            case R.id.tv_settle_date:
                // Opens the date picker at the date already stored on the settle-date view. When
                // its tag reads NumberUtils.DEFAULT_LONG, it opens at the current server time in
                // seconds instead.
                pickSettleDate(VmOrderHelper.getTagLong(mTvSettleDate) == NumberUtils.DEFAULT_LONG ? TimeUtils.getServerTimeSeconds() : VmOrderHelper.getTagLong(mTvSettleDate));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onImagesUploaded(List<String> imageGids) {
        super.onImagesUploaded(imageGids);
        final ExtraFundParams params = new ExtraFundParams();

        // Every record from this form carries the dispatcher channel type, whatever the flow
        // direction or output type.
        params.setChannel_type(ExtraFundChannelType.CHANNEL_DISPATCHER.getType());
        // Input flow: the order and vehicle gids are sent only when selected, and the amount comes
        // straight from the total-money field.
        if (mRbFeeInput.isChecked()) {
            params.setFlow_type(ExtraFundFlowType.FLOW_INPUT.getType());
            //补款，关联订单，则要传订单gid，没有则将传空字符串
            if (getRelatedDemandParams() != null) {
                params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
            }
            // 若关联车牌，则将车gid传过去
            if (getRelatedVehicleParams() != null)
                params.setCar_gid(getRelatedVehicleParams().getCar_gid());

            params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
        } else if (mRbFeeOutput.isChecked()) {
            params.setFlow_type(ExtraFundFlowType.FLOW_OUTPUT.getType());
            // With no selected type, no out_type or total_money is set. isOutputValid rejects that
            // case before the upload starts.
            FeeOutputItemEntity feeOutputItem = getSelectedOutputType();
            if (feeOutputItem != null) {
                params.setOut_type(feeOutputItem.getType());
                // Type 0 sends the summed item amounts as text, plus the items themselves as JSON
                // in out_data. For example, items of 120 and 30.5 give totalFee 150.5 and
                // total_money "150.5".
                if (feeOutputItem.getType() == 0) {
                    // Concatenating the double keeps Java's own formatting, so a whole sum such as
                    // 150 is sent as "150.0".
                    params.setTotal_money(totalFee + "");
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    // out_data stays unset when no fee items are chosen; isFeeItemsValid already
                    // requires at least one before the upload.
                    if (!CollectionUtils.isEmpty(feeOutputItems))
                        params.setOut_data(JsonUtils2.toJson2(feeOutputItems));
                } else if (feeOutputItem.getType() == 1) {
                    //补助反馈，司机、关联订单、车
                    if (getRelatedDriverParams() != null)
                        params.setDriver_gid(getRelatedDriverParams().getDriver_gid());
                    // Type 1 is the only branch that sends a driver gid. The order and vehicle
                    // gids below are sent only when selected.
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                } else if (feeOutputItem.getType() == 10) {
                    //加油卡，关联订单，关联车
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else if (feeOutputItem.getType() == 11) {
                    //充电卡，关联订单，关联车
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else if (feeOutputItem.getType() == 12) {
                    //etc卡，关联订单，关联车
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else if (feeOutputItem.getType() == 6) {
                    //关联订单
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else if (feeOutputItem.getType() == 4 || feeOutputItem.getType() == 9) {
                    //关联订单
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else if (feeOutputItem.getType() == 5) {
                    //关联订单，关联车
                    if (getRelatedDemandParams() != null)
                        params.setVehicle_demand_gid(getRelatedDemandParams().getVehicle_demand_gid());
                    if (getRelatedVehicleParams() != null)
                        params.setCar_gid(getRelatedVehicleParams().getCar_gid());

                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
                else {
                    // Any type code not listed above sends only the typed amount, with no driver,
                    // order or vehicle gid.
                    params.setTotal_money(EditTextUtils.getText(mEtTotalMoney));
                }
            }
        }
        // When no settlement option is selected, the type code of SETTLE_UNKNOWN is what gets
        // sent.
        params.setBack_type(getSettleType().getType());
        // A settle date is sent only for credit settlement; every other choice leaves
        // expect_settle_time unset.
        if (getSettleType() == VmSettleType.SETTLE_CREDIT) {
            params.setExpect_settle_time(VmOrderHelper.getTagLong(mTvSettleDate));

        }
        // The account type is skipped when the channel view holds no recognised channel. A channel
        // of type "C" still sends its type even though no account is chosen for it.
        if (getChannelType(mTvChannel) != VmChannelType.CHANNEL_UNKNOWN)
            params.setReceivables_account_type(getChannelType(mTvChannel).getTypeCode());
        // getSelectedAccount returns the account bound to mTvFundAccount; its gid is sent as the
        // receivables account.
        if (getSelectedAccount() != null)
            params.setReceivables_account_gid(getSelectedAccount().gid);
        params.setRemarks(EditTextUtils.getText(mEtRemark));
        // Images are optional; img_attachment stays unset when no gids came back from the upload.
        if (!CollectionUtils.isEmpty(imageGids)) {
            params.setImg_attachment(JsonUtils2.stringListToJson(imageGids));
        }

        // The host is looked up at submit time. Without one that implements
        // ExtraFundSubmitListener, the params are dropped and totalFee keeps its value.
        final ExtraFundSubmitListener listener = FragmentHostFinder.findHost(this, ExtraFundSubmitListener.class);
        if (listener != null) {
            listener.onSubmit(params);
            // Clearing the sum means the next type 0 submit has to recompute it through
            // isFeeItemsValid.
            totalFee = 0;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Misc
    ///////////////////////////////////////////////////////////////////////////

    private void loadOutputTypes() {

        // Fetches the output types for orderGid behind a loading indicator. Only a non-empty
        // result fills the list and then chains loadVehicleOutputTypes, so the vehicle fee items
        // are requested only after the output types have arrived.
        showLoading();
        XbcClient.outputTypesList(orderGid, new EntitiesObserver<FeeOutputItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                // Dismisses the indicator when this request finishes; the chained vehicle request
                // calls dismissLoading again when it finishes.
                dismissLoading();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onGot(List<FeeOutputItemEntity> entities, String message, int num) {
                if (!CollectionUtils.isEmpty(entities)) {
                    updateOutputTypesAdapter(entities);
                    loadVehicleOutputTypes();
                } else {
                    // An empty list shows the server's message instead. The type list stays as it
                    // was, and the vehicle fee items are not requested.
                    showToast(message);
                }
            }
        });
    }

    private void loadVehicleOutputTypes() {

        // Loads the vehicle fee items offered under output type 0. An empty answer shows the
        // server's message and leaves the fee list untouched.
        XbcClient.vehicleOutputTypesList(new EntitiesObserver<FeeOutputItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onGot(List<FeeOutputItemEntity> entities, String message, int num) {
                if (!CollectionUtils.isEmpty(entities)) {
                    updateVehicleOutputTypesAdapter(entities);
                } else {
                    showToast(message);
                }
            }
        });
    }

    @Override
    public void fetchChannels() {
        // Adds the selectable channels to accountsByChannel, each mapped to null. The card output
        // types 10, 11 and 12 skip the list entirely, because updateLayoutForOutputType puts a
        // single card channel there itself. Otherwise two flags pick the set: permission with the
        // filter keeps all channels; permission alone drops the driver channel; the filter alone
        // drops the agent channel; neither drops both the agent and driver channels.
        XbcClient.vmMoneyChannelsList(new EntitiesObserver<VmMoneyChannelItemEntity>() {
            @Override
            protected void onFinished() {
                // This request shows no loading indicator, so finishing only runs the observer's
                // default handling.
                super.onFinished();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onGot(List<VmMoneyChannelItemEntity> entities, String message, int num) {
                if (CollectionUtils.isEmpty(entities)) {
                    showToast(message);
                    return;
                }
                // 按是否允许代理、司机渠道过滤可选渠道
                final FeeOutputItemEntity selectedType = getSelectedOutputType();
                // The selection is read when the answer arrives, so it sees a card type chosen in
                // the output-type list after the request started.
                if (selectedType != null && (selectedType.getType() == 10 || selectedType.getType() == 11 || selectedType.getType() == 12)) {
                    return;
                }
                // For example, without permission and with the filter off, a list of agent, driver
                // and one other channel leaves only the other channel in the map.
                for (VmMoneyChannelItemEntity channel : entities) {
                    if (hasPermission()) {
                        if (isFilterEnabled()) {
                            accountsByChannel.put(channel, null);
                        } else if (!TextUtils.equals(channel.type, VmChannelType.CHANNEL_DRIVER.getTypeCode())) {
                            accountsByChannel.put(channel, null);
                        }
                    } else if (isFilterEnabled()) {
                        if (!TextUtils.equals(channel.type, VmChannelType.CHANNEL_AGENT.getTypeCode())) {
                            accountsByChannel.put(channel, null);
                        }
                    } else if (!TextUtils.equals(channel.type, VmChannelType.CHANNEL_AGENT.getTypeCode())
                            && !TextUtils.equals(channel.type, VmChannelType.CHANNEL_DRIVER.getTypeCode())) {
                        accountsByChannel.put(channel, null);
                    }
                }
            }
        });
    }

    private FeeOutputItemEntity getSelectedOutputType() {
        // Returns the first selected output type, or null when the list is missing, empty or has
        // nothing selected. The tap handler deselects the others on each pick, so the first one
        // found is normally the only one.
        if (outputTypesAdapter == null || CollectionUtils.isEmpty(outputTypesAdapter.getData())) return null;
        for (FeeOutputItemEntity entity : outputTypesAdapter.getData()) {
            if (entity.getSelected()) {
                return entity;
            }
        }
        return null;
    }

    private GenericDriverParams getRelatedDriverParams() {
        // Selections are kept as view tags. A missing tag, or one of another type, reads as no
        // selection, both here and in the two getters below.
        return mTvRelatedDriver.getTag() instanceof GenericDriverParams ? (GenericDriverParams) mTvRelatedDriver.getTag() : null;
    }

    private GenericDemandParams getRelatedDemandParams() {
        return mTvRelatedOrder.getTag() instanceof GenericDemandParams ? (GenericDemandParams) mTvRelatedOrder.getTag() : null;
    }

    private GenericVehicleParams getRelatedVehicleParams() {
        return mTvRelatedVehicle.getTag() instanceof GenericVehicleParams ? (GenericVehicleParams) mTvRelatedVehicle.getTag() : null;
    }

    private VmSettleType getSettleType() {
        // Falls back to SETTLE_UNKNOWN when the adapter isn't built or nothing is selected. The
        // credit-only branches then treat it like any non-credit choice, so a channel is still
        // required.
        if (settleTypesAdapter == null || settleTypesAdapter.getFirstSelectedItem() == null) return VmSettleType.SETTLE_UNKNOWN;
        return settleTypesAdapter.getFirstSelectedItem().getType();
    }

    private void setRelatedDriver(GenericDriverParams driverParams) {
        // Keeps carrierGid in step with the tag; a null argument clears the view and sets
        // carrierGid to an empty string.
        if (driverParams != null) {
            carrierGid = driverParams.getDriver_gid();
            mTvRelatedDriver.setTag(driverParams);
            mTvRelatedDriver.setText(OrderDisplayHelper.joinWithSpace(driverParams.getName(), driverParams.getPhone()));
        } else {
            carrierGid = "";
            mTvRelatedDriver.setTag(null);
            mTvRelatedDriver.setText(null);
        }
    }

    private void setRelatedDemand(GenericDemandParams demandParams) {
        // Unlike setRelatedDriver, this needs non-null params. It sets orderGid and shows the
        // request order number in the label.
        orderGid = demandParams.getVehicle_demand_gid();
        mTvRelatedOrder.setTag(demandParams);
        mTvRelatedOrder.setText(String.format("订单号：%s", demandParams.getRequest_order()));
    }

    private void setRelatedVehicle(GenericVehicleParams vehicleParams) {
        // Needs non-null params with a seat number, since intValue() is called on it. Setting a
        // vehicle also sets ownerGid and clears any chosen channel and account, so both must be
        // picked again.
        ownerGid = vehicleParams.getCar_gid();
        mTvRelatedVehicle.setTag(vehicleParams);
        mTvRelatedVehicle.setText(OrderDisplayHelper.seatPlateLabel(vehicleParams.getSeat_number_just().intValue(), vehicleParams.getVehicle_model(), vehicleParams.getPlate_number()));
        mTvFundAccount.setText(null);
        mTvFundAccount.setTag(null);
        mTvChannel.setText(null);
        mTvChannel.setTag(null);
    }

    @Override
    protected VmMoneyChannelItemEntity getSelectedChannel() {
        // The channel and account are read back from their views rather than from a field, so
        // clearing a view's tag also clears the choice.
        return getChannelFromView(mTvChannel);
    }

    @Override
    protected VmGatherAccountItemEntity getSelectedAccount() {
        return getAccountFromView(mTvFundAccount);
    }

    private boolean toChannelType(VmMoneyChannelItemEntity channel) {
        // True only for channel type "C". onItemChecked binds such a channel directly with the
        // account row hidden, and updateSettleTypeLayout keeps that row hidden for it.
        return TextUtils.equals("C", channel.type);
    }

    /**
     * Checks run in form order and stop at the first failure, showing one toast for it. Total
     * money and a remark are always required, and a channel unless settlement is credit.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(mEtTotalMoney.getText())) {
            showToast(R.string.form_label_fund_total_money);
            return false;
        }
        // getSelectedChannel reads mTvChannel, so a channel that was chosen and then cleared by a
        // new vehicle or driver counts as missing here.
        if (getSettleType() != VmSettleType.SETTLE_CREDIT && getSelectedChannel() == null) {
            showToast(R.string.form_hint_fund_account);
            return false;
        }
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast(R.string.form_hint_fund_memo);
            return false;
        }
        return true;
    }

    private boolean isVehicleFeeValid() {
        // Check used by the card types 10, 11 and 12. A related vehicle is checked first, then the
        // same amount, channel and remark checks as isInputValid, each stopping at its first
        // failure with one toast.
        if (getRelatedVehicleParams() == null) {
            showToast(R.string.form_hint_fund_vehicle);
            return false;
        }
        if (TextUtils.isEmpty(mEtTotalMoney.getText())) {
            showToast(R.string.form_label_fund_total_money);
            return false;
        }
        if (getSettleType() != VmSettleType.SETTLE_CREDIT && getSelectedChannel() == null) {
            showToast(R.string.form_hint_fund_account);
            return false;
        }
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast(R.string.form_hint_fund_memo);
            return false;
        }
        return true;
    }

    private boolean isFeeItemsValid() {
        // Check used by output type 0. It needs a vehicle, at least one fee item and an amount on
        // every item. Neither the channel nor the total-money field is checked here, because the
        // total comes from the items.
        if (getRelatedVehicleParams() == null) {
            showToast(R.string.form_hint_fund_vehicle);
            return false;
        }
        if (CollectionUtils.isEmpty(feeOutputItems)) {
            showToast("请选择费用项目（多选）");
            return false;
        }
        //校验数目
        for (FeeOutputItemEntity entity : feeOutputItems) {
            if (TextUtils.isEmpty(entity.getValues())) {
                showToast(R.string.form_label_fund_total_money);
                return false;
            }
        }

        // Summing happens here, before the remark check, and restarts from 0 on every attempt.
        // That way totalFee is in place when onImagesUploaded reads it. For example, amounts of
        // "80" and "20.5" give 100.5; text that doesn't parse adds parseDoubleOrDefault's default.
        totalFee = 0;
        for (FeeOutputItemEntity entity : feeOutputItems) {
            totalFee += NumberUtils.parseDoubleOrDefault(entity.getValues());
        }

        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast(R.string.form_hint_fund_memo);
            return false;
        }
        return true;
    }

    private boolean isOutputValid() {
        // Picks the check that matches the flow and output type. It returns true when neither
        // radio button is checked.
        if (mRbFeeInput.isChecked()) {
            //补款校验
            return isInputValid();
        } else if (mRbFeeOutput.isChecked()) {
            //出车补充校验
            if (getSelectedOutputType() == null) {
                showToast("请选择支出类型（单选）");
                return false;
            }
            // Type 0 checks the fee items and type 1 also needs a related driver. Types 10, 11 and
            // 12 need a vehicle, and any other code gets only the common amount, channel and
            // remark checks.
            if (getSelectedOutputType().getType() == 0) {
                //车辆反馈费用
                return isFeeItemsValid();
            } else if (getSelectedOutputType().getType() == 1) {
                //补助反馈费用
                if (getRelatedDriverParams() == null) {
                    showToast(R.string.form_hint_fund_driver);
                    return false;
                }
                return isInputValid();
            } else if (getSelectedOutputType().getType() == 10) {
                //加油反馈费用
                return isVehicleFeeValid();
            }
            else if (getSelectedOutputType().getType() == 11) {
                //充电反馈费用
                return isVehicleFeeValid();
            }
            else if (getSelectedOutputType().getType() == 12) {
                //etc反馈费用
                return isVehicleFeeValid();
            }
            else {
                return isInputValid();
            }
        }

        return true;
    }


    public void onSubmitClick() {
        // Validation gates the upload; the params themselves are built later in onImagesUploaded,
        // never here.
        if (!isOutputValid()) return;
        uploadImages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser changes nothing on the form.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Request codes 100, 101 and 102 match the ones passed by startDriverSelection,
            // startOrderSearch and startVehicleSelection.
            case 100:
                // 选择司机
                final RelatedDriverItemEntity entity = RelatedDriversListActivity.getResultEntity(data);
                if (entity == null) {
                    LogUtils.logDebug(TAG, "onActivityResult: 关联司机回调失败");
                    break;
                }
                setRelatedDriver(GenericDriverParams.newInstance(entity));
                // A new driver clears the chosen channel and account, just as a new vehicle does
                // inside setRelatedVehicle.
                clearChannelAndAccount();
                break;
            case 101:
                final List<RelatedOrderItemEntity> resultOrders = RelatedOrdersSearchActivity.getResultOrders(data);
                // Only the first returned order is used; an empty or missing list only logs.
                if (resultOrders != null && !resultOrders.isEmpty()) {
                    setRelatedDemand(GenericDemandParams.newInstance(resultOrders.get(0)));
                    // The vehicle chooser is opened with the order's gids, so a vehicle chosen for
                    // the previous order is cleared. relatedOrderGid then feeds the next vehicle
                    // search.
                    clearVehicleSelection();
                    relatedOrderGid = resultOrders.get(0).gid;
                } else {
                    LogUtils.logDebug(TAG, "onActivityResult: 关联订单回调失败");
                }
                break;
            case 102:
                // 选择车辆
                final RelatedVehicleItemEntity vEntity = RelatedVehiclesListActivity.getResultEntity(data);
                if (vEntity == null) {
                    LogUtils.logDebug(TAG, "onActivityResult: 关联车辆回调失败");
                    break;
                }
                // setRelatedVehicle also resets the channel and account, so no separate clear is
                // needed here.
                setRelatedVehicle(GenericVehicleParams.newInstance(vEntity));
                break;
            default:
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    private void clearChannelAndAccount() {
        // Empties both text and tag, because the selection getters read the choice back from these
        // views.
        mTvChannel.setText(null);
        mTvChannel.setTag(null);
        mTvFundAccount.setTag(null);
        mTvFundAccount.setText(null);
    }

    private void clearVehicleSelection() {
        // Resets ownerGid together with the view, so a later submit or chooser sees no vehicle.
        // The channel and account are left as they are.
        ownerGid = "";
        mTvRelatedVehicle.setText(null);
        mTvRelatedVehicle.setTag(null);
    }


    private void startDriverSelection() {
        // The driver chooser gets the related order's gid, or an empty string when no order is
        // related.
        String demandGid = getRelatedDemandParams() == null ? "" : getRelatedDemandParams().getVehicle_demand_gid();
        startActivityForResult(RelatedDriversListActivity.newIntent(getContext(), demandGid), 100);
    }

    private void startOrderSearch() {
        startActivityForResult(RelatedOrdersSearchActivity.createIntent(getContext(), false, null), 101);
    }

    private void startVehicleSelection() {
        // Out-car forms can't relate a vehicle, so a notice dialog replaces the chooser.
        if (isOutCar) {
            showConfirmDialog("温馨提示", "外调车辆不可关联", null);
            return;
        }
        String demandGid = getRelatedDemandParams() == null ? "" : getRelatedDemandParams().getVehicle_demand_gid();
        // Passes both the demand gid from the order tag and relatedOrderGid. The latter is still
        // null when the order came from the factory arguments.
        startActivityForResult(RelatedVehiclesListActivity.createIntent(getContext(), demandGid, relatedOrderGid), 102);
    }

    private void showRelatedLayout() {
        // Input flow layout: the related order, vehicle and trip rows are visible and both
        // output-type lists are hidden.
        mLlRelatedOrder.setVisibility(View.VISIBLE);
        mLlRelatedVehicle.setVisibility(View.VISIBLE);
        mLlTripForRelate.setVisibility(View.VISIBLE);
        mLlOutputTypes.setVisibility(View.GONE);
        mLlVehicleOutputTypes.setVisibility(View.GONE);
    }

    private void showOutputTypesLayout() {
        // Output flow layout shows only the type list; the rows for each type appear through
        // updateLayoutForOutputType once one is chosen.
        mLlOutputTypes.setVisibility(View.VISIBLE);
        mLlRelatedOrder.setVisibility(View.GONE);
        mLlRelatedVehicle.setVisibility(View.GONE);
        mLlTripForRelate.setVisibility(View.GONE);
    }

    private void showTotalMoneyLayout() {
        // Used for type codes with no dedicated layout. It only ever shows the total-money row,
        // even when a type is being deselected.
        mLlTotalMoney.setVisibility(View.VISIBLE);
    }

    private void updateVehicleOutputLayout(boolean show) {
        // Layout for type 0: order, vehicle with a right-arrow hint, and the vehicle fee list. The
        // total-money row is hidden because the sum comes from the fee items. Hiding leaves the
        // total-money row as it was.
        if (show) {
            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.VISIBLE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_right_arrow, 0);
            mLlVehicleOutputTypes.setVisibility(View.VISIBLE);
            mLlTotalMoney.setVisibility(View.GONE);
        } else {
            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
        }
    }

    private void updateVehicleOrderLayout(boolean show) {
        // Layout for type 5: order and vehicle rows plus total money, without the vehicle fee list
        // or the arrow hint.
        if (show) {
            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.VISIBLE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
        }
    }


    private void updateOrderLayoutNoVehicle(boolean show) {
        // Layout for type 4. It shows the same rows as updateRelatedOrderLayout: order and total
        // money, with no vehicle.
        if (show) {
            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
        }
    }


    private void updateRelatedOrderLayout(boolean show) {
        // Layout for type 6: related order and total money visible, vehicle and fee list hidden.
        if (show) {
            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
        }
    }

    private void updateOrderLayoutAndClear(boolean showVehicle) {
        // Layout for types 10, 11 and 12. Showing and hiding both clear the channel and account,
        // so a card channel from one type never carries over to another.
        if (showVehicle) {
            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.VISIBLE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.form_right_arrow, 0);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.VISIBLE);
            clearChannelAndAccount();
        } else {
            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlVehicleOutputTypes.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
            clearChannelAndAccount();
        }
    }

    private void updateOrderOnlyLayout(boolean show) {
        // Layout for type 9: order and total money only. The driver row is hidden in both
        // branches.
        if (show) {
            mLlRelatedDriver.setVisibility(View.GONE);

            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlTotalMoney.setVisibility(View.VISIBLE);
        } else {
            mLlRelatedDriver.setVisibility(View.GONE);

            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
        }
    }


    private void createCropOptions(boolean show) {
        // Layout for type 1: driver, order, vehicle and total money rows. The channel and account
        // are cleared whether the rows are shown or hidden.
        if (show) {
            mLlRelatedDriver.setVisibility(View.VISIBLE);

            mLlRelatedOrder.setVisibility(View.VISIBLE);
            mLlRelatedVehicle.setVisibility(View.VISIBLE);
            mTvRelatedVehicleHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mLlTotalMoney.setVisibility(View.VISIBLE);
            clearChannelAndAccount();
        } else {
            mLlRelatedDriver.setVisibility(View.GONE);

            mLlRelatedOrder.setVisibility(View.GONE);
            mLlRelatedVehicle.setVisibility(View.GONE);
            mLlTotalMoney.setVisibility(View.GONE);
            clearChannelAndAccount();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 结算方式
    ///////////////////////////////////////////////////////////////////////////
    private void initSettleTypesAdapter() {
        // Items are built with SETTLE_CASH passed in, then shown in reverse order in a two-column
        // grid. Each pick passes the item's type, or null, to updateSettleTypeLayout.
        List<VmSettleTypeItem> settleTypeItems = VmSettleTypeItem.items(VmSettleType.SETTLE_CASH);
        Collections.reverse(settleTypeItems);//反转顺序


        settleTypesAdapter = new TypeItemsListAdapter<>(
                settleTypeItems, R.layout.radio_item_layout_normal,
                (pos, item) -> updateSettleTypeLayout(item == null ? null : item.getType())
        );


        mRcvSettleTypes.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRcvSettleTypes.setAdapter(settleTypesAdapter);
    }

    private void initOutputTypesAdapter() {
        // Enforces a single output type. When a tap selects an item, every other selected item is
        // first deselected and its layout hidden, and only then is the tapped type's layout shown.
        // The order matters because the layouts share rows. Hiding the old type after showing the
        // new one would hide rows the new type needs, and for types 10 to 12 it would clear the
        // card channel just added.
        outputTypesAdapter = new OutputTypesAdapter(
                (pos, item) -> {
                    // getSelected() is taken as the item's state after the tap, so true means this
                    // tap selected it.
                    if (item.getSelected()) {
                        //选择布局
                        //反选其他类型
                        for (int i = 0; i < outputTypesAdapter.getItemCount(); i++) {
                            if (i == pos) continue;
                            if (outputTypesAdapter.getData().get(i).getSelected()) {
                                //如果列表中已选类型，去改变选择状态
                                outputTypesAdapter.getData().get(i).setSelected(false);
                                updateLayoutForOutputType(outputTypesAdapter.getData().get(i).getType(), false);
                                outputTypesAdapter.notifyItemChanged(i);
                            }
                        }
                        updateLayoutForOutputType(outputTypesAdapter.getData().get(pos).getType(), true);
                        outputTypesAdapter.notifyItemChanged(pos);
                    } else {
                        //取消布局
                        updateLayoutForOutputType(item.getType(), false);
                        // Deselecting the selected type only hides its rows, which leaves no type
                        // selected until the next pick.
                        outputTypesAdapter.notifyItemChanged(pos);
                    }
                }
        );
        mRcvOutputTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvOutputTypes.setAdapter(outputTypesAdapter);
    }

    private void initVehicleOutputTypesAdapter() {
        // Multi-choice: each tap mirrors the item's selected flag into feeOutputItems and redraws
        // the tapped cell.
        vehicleOutputTypesAdapter = new OutputTypesFromVehicleAdapter(
                (pos, item) -> {
                    updateVehicleOutputSelection(item);
                    vehicleOutputTypesAdapter.notifyItemChanged(pos);

                }
        );
        mRcvVehicleOutputTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvVehicleOutputTypes.setAdapter(vehicleOutputTypesAdapter);
    }

    private void initSelectedVehicleOutputTypesAdapter() {
        // Built over feeOutputItems. Amount edits here only write a debug log; isFeeItemsValid
        // later reads the amounts from each entity's getValues().
        selectedVehicleOutputTypesAdapter = new OutputTypesSelectedFromVehicleAdapter(feeOutputItems,
                (modifyFeeItemPosition, values) -> LogUtils.logDebug(TAG, "onFeeOutputTextChanged: position = " + modifyFeeItemPosition + ",  values = " + values));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRcvVehicleOutputTypesSelected.setLayoutManager(linearLayoutManager);
        mRcvVehicleOutputTypesSelected.setHasFixedSize(true);
        mRcvVehicleOutputTypesSelected.setNestedScrollingEnabled(false);
        mRcvVehicleOutputTypesSelected.setAdapter(selectedVehicleOutputTypesAdapter);
    }

    private void updateLayoutForOutputType(int type, boolean show) {
        // Maps an output type code to its layout, then clears accountsByChannel so channels are
        // offered afresh. Types 10, 11 and 12 then hold one fixed channel each, typed "J", "D" or
        // "E". Codes not listed fall through to showing the total-money row, whether the type is
        // being shown or hidden.
        if (type == 0) {
            //出车反馈，关联订单、车，车补充类型
            updateVehicleOutputLayout(show);
            accountsByChannel.clear();
        } else if(type == 6) {
            updateRelatedOrderLayout(show);
            accountsByChannel.clear();
        }
        else if (type == 4) {
            updateOrderLayoutNoVehicle(show);
            accountsByChannel.clear();
        }
        else if(type == 1) {
            createCropOptions(show);
            accountsByChannel.clear();
        }
        else if (type == 9) {
            //只关联订单，去掉关联车
            updateOrderOnlyLayout(show);
            accountsByChannel.clear();
        }
        else if (type == 10) {
            updateOrderLayoutAndClear(show);
            accountsByChannel.clear();
            if (show) {
                //只能选择充值充值中心
                VmMoneyChannelItemEntity channelEntity = new VmMoneyChannelItemEntity();
                channelEntity.type = "J";
                channelEntity.values = "加油卡";
                // fetchChannels is still called, but its callback returns early while type 10, 11
                // or 12 is selected, so the map keeps only this card channel.
                fetchChannels();
                accountsByChannel.put(channelEntity, null);
            }
        }
        else if(type == 11) {
            updateOrderLayoutAndClear(show);
            accountsByChannel.clear();
            if (show) {
                //只能选择充值充值中心
                VmMoneyChannelItemEntity channelEntity = new VmMoneyChannelItemEntity();
                channelEntity.type = "D";
                channelEntity.values = "充电卡";
                fetchChannels();
                accountsByChannel.put(channelEntity, null);
            }
        }
        else if(type == 12) {
            updateOrderLayoutAndClear(show);
            accountsByChannel.clear();
            if (show) {
                //只能选择充值充值中心
                VmMoneyChannelItemEntity channelEntity = new VmMoneyChannelItemEntity();
                channelEntity.type = "E";
                channelEntity.values = "ETC卡";
                fetchChannels();
                accountsByChannel.put(channelEntity, null);
            }
        }
        else if(type == 5) {
            updateVehicleOrderLayout(show);
            accountsByChannel.clear();
        }
        else {
            showTotalMoneyLayout();
            accountsByChannel.clear();
        }
    }

    private void updateVehicleOutputTypesAdapter(List<FeeOutputItemEntity> entities) {
        // Replaces the vehicle fee list wholesale; if the adapter is missing, this only logs.
        if (vehicleOutputTypesAdapter == null) {
            LogUtils.logDebug(TAG, "updateVehicleOutputTypesAdapter: mOutputTypesFromVehicleAdapter 未初始化");
            return;
        }
        vehicleOutputTypesAdapter.setNewData(entities);
    }

    private void updateOutputTypesAdapter(List<FeeOutputItemEntity> entities) {
        if (outputTypesAdapter == null) {
            LogUtils.logDebug(TAG, "updateOutputTypesAdapter: mOutputTypesAdapter 未初始化");
            return;
        }
        outputTypesAdapter.setNewData(entities);
    }


    private void updateVehicleOutputSelection(FeeOutputItemEntity entity) {
        // Keeps feeOutputItems in step with a tap, keyed by type code. A selected item is added
        // only if no item of that type is listed, and a deselected one is removed by its index.
        // For example, selecting types 3 then 7 lists them at 0 and 1; deselecting 3 removes index
        // 0, and 7 moves to 0.
        if (selectedVehicleOutputTypesAdapter == null) {
            LogUtils.logDebug(TAG, "updateVehicleOutputTypesModifyAdapter: mOutputTypesSelectedFromVehicleAdapter 未初始化");
            return;
        }
        LogUtils.logDebug(TAG, "updateVehicleOutputTypesModifyAdapter: " + entity);
        int itemPos = indexOfVehicleOutputType(entity.getType());
        if (entity.getSelected()) {
            if (itemPos == -1) {
                feeOutputItems.add(entity);
                selectedVehicleOutputTypesAdapter.notifyDataSetChanged();
            }
        } else {
            if (itemPos != -1) {
                feeOutputItems.remove(itemPos);
                selectedVehicleOutputTypesAdapter.notifyDataSetChanged();
            }
        }
    }

    private int indexOfVehicleOutputType(int outputType) {
        // Linear search by type over the selected-items adapter's data, returning -1 when the list
        // is empty or has no match. The add and remove above rely on that data being the same list
        // as feeOutputItems.
        if (CollectionUtils.isEmpty(selectedVehicleOutputTypesAdapter.getData())) return -1;
        for (int i = 0; i < selectedVehicleOutputTypesAdapter.getData().size(); i++) {
            if (selectedVehicleOutputTypesAdapter.getData().get(i).getType() == outputType) {
                return i;
            }
        }

        return -1;
    }


    @Override
    public void onItemChecked(CheckableItem item) {
        // A channel of type "C" is bound at once with the account row hidden. Anything else shows
        // the account row and continues with the inherited handling.
        if (item instanceof VmMoneyChannelItemEntity) {
            VmMoneyChannelItemEntity channel = (VmMoneyChannelItemEntity) item;
            if (toChannelType(channel)) {
                mLlFundAccount.setVisibility(View.GONE);
                bindChannel(channel, mTvChannel, mTvFundAccount);
                return;
            }
        }
        mLlFundAccount.setVisibility(View.VISIBLE);
        super.onItemChecked(item);
    }

    private void updateSettleTypeLayout(VmSettleType type) {
        // Cash shows the channel row, and shows the account row unless the bound channel is type
        // "C". Credit hides both and shows the settle-date row with its divider. A null type or
        // any other value changes nothing.
        if (type == null) return;
        switch (type) {
            case SETTLE_CASH:
                // 现结
                mLlFundChannel.setVisibility(View.VISIBLE);
                final VmMoneyChannelItemEntity channel = getChannelFromView(mTvChannel);
                if (channel != null)
                    mLlFundAccount.setVisibility(toChannelType(channel) ? View.GONE : View.VISIBLE);
                else
                    mLlFundAccount.setVisibility(View.VISIBLE);
                mLlSettleDate.setVisibility(View.GONE);
                mVSettle.setVisibility(View.GONE);
                break;
            case SETTLE_CREDIT:
                // 月结
                mLlFundChannel.setVisibility(View.GONE);
                mLlFundAccount.setVisibility(View.GONE);
                mLlSettleDate.setVisibility(View.VISIBLE);
                mVSettle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    protected void pickSettleDate(long timestamp) {
        // Opens a year-range date picker at the given time; the settle-date click passes server
        // time in seconds when no date is stored yet.
        PickerDialogs.showYearRangeDatePicker(getActivity(), timestamp, this::setSettleDateText);
    }

    private void setSettleDateText(TimeItem item) {
        // The picked date is written onto the settle-date view, which is where the click handler
        // and onImagesUploaded read it back.
        VmOrderHelper.setTimeItemText(mTvSettleDate, item);
    }


    @Override
    protected void selectChannel(TextView tvChannel) {
        // Opening the account list needs a channel first; without one, the channel hint toast is
        // shown and nothing opens.
        if (getSelectedChannel() == null) {
            showToast(R.string.form_hint_fund_account);
            return;
        }
        super.selectChannel(tvChannel);
    }

    @Override
    protected void onChannelSelected(VmMoneyChannelItemEntity value) {
        // Both views are passed, so binding a channel writes to the channel view with the account
        // view alongside it.
        bindChannel(value, mTvChannel, mTvFundAccount);

    }

    @Override
    protected void onAccountSelected(VmGatherAccountItemEntity value) {
        // The chosen account is stored on the account view, where getSelectedAccount reads it for
        // the receivables account gid.
        bindAccount(value, mTvFundAccount);
    }

    /**
     * Implemented by the host that owns this fragment. onImagesUploaded passes it the finished
     * params once for each submit that reaches it.
     */
    public interface ExtraFundSubmitListener {
        void onSubmit(ExtraFundParams params);
    }


}
