/*
 * Shows and edits the fee settings of one vehicle demand order in a dialog, then passes the edited
 * values to whichever host accepts them. newInstance stores the order gid in the arguments, and
 * initEventAndData reads it back. That must happen before onViewCreated builds the views and
 * requests the order detail, because the request uses the gid. When the detail arrives,
 * fillOrderDetail copies it into the switches, inputs and fee entities, and locks the parts whose
 * payments are already settled. On confirm, validateInput gates buildFeeParams, which reads the
 * same switches, inputs and fee entities back into a VmOrderFeeParams.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.AdvancePayType;
import www.lvchehui.com.carteam.entity.item.AdvancePayTypeItem;
import www.lvchehui.com.carteam.entity.item.AllFeeEntity;
import www.lvchehui.com.carteam.entity.item.AllFeeType;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.vm.VmOrderFeeParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * Implements AllFeeAdapter.OnFeeToggleListener so that the grid of extra fees reports each toggle
 * back here, which keeps the fee summary text current.
 */
public class VmFeeModifyDialogFragment extends BaseDialogFragment implements AllFeeAdapter.OnFeeToggleListener {
    public static final String TAG = VmFeeModifyDialogFragment.class.getSimpleName();
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.switch_issue_invoice)
    SwitchCompat mSwitchIssueInvoice;
    @BindView(R.id.tv_switch_issue_invoice_hint)
    TextView mTvSwitchIssueInvoiceHint;
    @BindView(R.id.et_outer_quote)
    ClearEditText mEtOuterQuote;
    @BindView(R.id.rcv_advance_pay_type)
    RecyclerView mRcvAdvancePayType;
    @BindView(R.id.ll_deposit_gather_info)
    LinearLayout mLlDepositGatherInfo;
    @BindView(R.id.switch_deposit_gather_from_online)
    SwitchCompat mSwitchDepositGatherFromOnline;
    @BindView(R.id.tv_switch_deposit_gather_from_online_hint)
    TextView mTvSwitchDepositGatherFromOnlineHint;
    @BindView(R.id.et_deposit)
    ClearEditText mEtDeposit;
    @BindView(R.id.switch_balance_gather_from_online)
    SwitchCompat mSwitchBalanceGatherFromOnline;
    @BindView(R.id.tv_switch_balance_gather_from_online_hint)
    TextView mTvSwitchBalanceGatherFromOnlineHint;
    @BindView(R.id.ll_sum_gather_info)
    LinearLayout mLlSumGatherInfo;
    @BindView(R.id.switch_sum_gather_from_online)
    SwitchCompat mSwitchSumGatherFromOnline;
    @BindView(R.id.tv_switch_sum_gather_from_online_hint)
    TextView mTvSwitchSumGatherFromOnlineHint;
    @BindView(R.id.switch_notify_booker_confirm_trip)
    SwitchCompat mSwitchNotifyBookerConfirmTrip;
    @BindView(R.id.tv_switch_fee_include)
    TextView mTvWwitchFeeInclude;
    @BindView(R.id.switch_fee_include)
    SwitchCompat mSwitchFeeInclude;
    @BindView(R.id.tv_advance_pay_type)
    TextView mTvAdvancePayType;
    @BindView(R.id.ll_notify_booker_confirm_trip)
    LinearLayout mLlNotifyBookerConfirmTrip;
    @BindView(R.id.ll_book_car_picture_download)
    LinearLayout mLlBookCarPictureDownload;
    @BindView(R.id.rv_all_fee)
    RecyclerView mRvAllFee;
    @BindView(R.id.ll_all_fee)
    LinearLayout mLlAllFee;
    @BindView(R.id.fee_tag)
    TextView mFeeTag;

    private AllFeeAdapter allFeeAdapter;
    /**
     * Read from the arguments in initEventAndData. It is used both to load the order detail and as
     * vehicle_demand_gid in the submitted parameters.
     */
    private String vehicleDemandGid;
    private TypeItemsListAdapter<AdvancePayTypeItem> advancePayTypeAdapter;
    /**
     * Vehicle and driver fees start with both constructor flags false, and the five extra fees
     * start with both true. fillOrderDetail and buildFeeParams read or write only the five extra
     * fees.
     */
    AllFeeEntity vehicleFeeEntity = new AllFeeEntity(false, false, AllFeeType.IS_VEHICLE_FEE);
    AllFeeEntity driverFeeEntity = new AllFeeEntity(false, false, AllFeeType.IS_DRIVER_FEE);
    AllFeeEntity tollFeeEntity = new AllFeeEntity(true, true, AllFeeType.IS_TOLL_FEE);
    AllFeeEntity parkingFeeEntity = new AllFeeEntity(true, true, AllFeeType.IS_PARKING_FEE);
    AllFeeEntity gasolineFeeEntity = new AllFeeEntity(true, true, AllFeeType.IS_GASOLINE_FEE);
    AllFeeEntity workingMealFeeEntity = new AllFeeEntity(true, true, AllFeeType.IS_WORKING_MEAL_FEE);
    AllFeeEntity accommodationFeeEntity = new AllFeeEntity(true, true, AllFeeType.IS_ACCOMMODATION_FEE);

    /**
     * allFeeEntities backs allFeeAdapter, so its order is the grid position order that
     * onFeeToggled looks up. fixedFeeEntities is scratch space that getFeeTagText rebuilds on
     * every call.
     */
    List<AllFeeEntity> allFeeEntities = new ArrayList<>();
    List<AllFeeEntity> fixedFeeEntities = new ArrayList<>();

    /**
     * Returns null until the pay type adapter exists, and also while no item in it is selected.
     * Callers treat null as "no pay type chosen".
     */
    private AdvancePayType getSelectedPayType() {
        return advancePayTypeAdapter != null && advancePayTypeAdapter.getFirstSelectedItem() != null
                ? advancePayTypeAdapter.getFirstSelectedItem().getType() : null;
    }

    /**
     * Builds the summary shown in mFeeTag from the current selection state of allFeeEntities. The
     * scratch list is cleared first, so repeated calls never accumulate stale entries.
     */
    private String getFeeTagText() {
        String s = "";
        if (fixedFeeEntities.size() > 0) {
            fixedFeeEntities.clear();
        }
        // Only entities that report immutable and are not selected are listed.
        for (AllFeeEntity allFeeEntity : allFeeEntities) {
            if (allFeeEntity.isImmutable() && !allFeeEntity.isSelect()) {
                fixedFeeEntities.add(allFeeEntity);
            }
        }
        // When nothing qualifies, the fixed all-inclusive label is returned. For example, with
        // qualifying entities whose descriptions are A and B, the loop yields "A、B": every entry
        // except the last gets the separator.
        if (fixedFeeEntities.size() == 0) {
            s = "一价全包";
        } else {
            for (int i = 0; i < fixedFeeEntities.size(); i++) {
                if (i == fixedFeeEntities.size() - 1) {
                    s += fixedFeeEntities.get(i).getFeeType().getDes();
                } else {
                    s += fixedFeeEntities.get(i).getFeeType().getDes() + "、";
                }
            }
        }
        return s;
    }


    /**
     * The bundle key written here must match the one initEventAndData reads. Any gid string,
     * including null, is stored as given.
     */
    public static VmFeeModifyDialogFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("arg_vehicle_demand_gid", gid);
        VmFeeModifyDialogFragment subscribeDialogFragment = new VmFeeModifyDialogFragment();
        subscribeDialogFragment.setArguments(args);
        return subscribeDialogFragment;
    }


    /**
     * Builds both adapters. It must run before loadOrderDetail's response, because fillOrderDetail
     * writes into advancePayTypeAdapter, allFeeAdapter and mFeeTag.
     */
    private void setupViews() {
        // A pay type click refreshes the header text and the visible gather panel. A null item
        // hides both panels.
        advancePayTypeAdapter = new TypeItemsListAdapter<>(AdvancePayTypeItem.items(AdvancePayType.UNKNOWN)
                , R.layout.type_item_vm_advance_pay
                , (p, item) -> updatePayTypeView(item == null ? null : item.getType()));
        mRcvAdvancePayType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvAdvancePayType.setAdapter(advancePayTypeAdapter);
        mRcvAdvancePayType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvAdvancePayType.setAdapter(advancePayTypeAdapter);

        // Fills allFeeEntities with the seven entities; the adapter then shares that list instance
        // with this fragment.
        allFeeAdapter = new AllFeeAdapter(getFeeEntities());
        allFeeAdapter.setListener(this);
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSmoothScrollbarEnabled(true);
        mRvAllFee.setLayoutManager(manager);
        mRvAllFee.setHasFixedSize(true);
        // Nested scrolling is off, so the two-column fee grid moves with the dialog's outer scroll
        // instead of scrolling on its own.
        mRvAllFee.setNestedScrollingEnabled(false);
        mRvAllFee.setAdapter(allFeeAdapter);
        // 默认定金类型选择无定金
        updatePayTypeView(AdvancePayType.NO_DEPOSIT);

        // With the initial flags, the tag reflects the default selection before any server data
        // arrives.
        mFeeTag.setText(getFeeTagText());
    }

    /**
     * Hides both the deposit panel and the full-payment panel. It is used for a null pay type and
     * for types other than the two handled ones.
     */
    private void hideGatherInfo() {
        mLlDepositGatherInfo.setVisibility(View.GONE);
        mLlSumGatherInfo.setVisibility(View.GONE);
    }


    /**
     * Validation runs first, so invalid input only shows a toast and keeps the dialog open.
     */
    private void submitFee() {
        if (!validateInput()) {
            return;
        }
        // When no host implementing OrderFeeCallback is found, nothing is sent and the dialog
        // stays open.
        OrderFeeCallback host = FragmentHostFinder.findHost(this, OrderFeeCallback.class);
        if (host != null) {
            host.onFeeParams(buildFeeParams());
            dismissDialog();
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Objects.requireNonNull throws if the fragment was created without arguments, so
        // instances should come from newInstance.
        vehicleDemandGid = Objects.requireNonNull(getArguments()).getString("arg_vehicle_demand_gid");
    }


    /**
     * first_pay_money and first_pay_way are sent only for the deposit-in-advance type. pay_way is
     * 1 when the balance switch (no deposit: the full-payment switch) is on, otherwise 0.
     */
    protected VmOrderFeeParams buildFeeParams() {
        VmOrderFeeParams params = new VmOrderFeeParams();
        params.setVehicle_demand_gid(vehicleDemandGid);
        // The invoice switch is converted by VmOrderHelper.boolToOneOrTwo rather than the 1/0 used
        // for the other flags below.
        params.setIs_need_invoice(VmOrderHelper.boolToOneOrTwo(mSwitchIssueInvoice.isChecked()));
        // The quote is sent as the raw text of the field. validateInput has only checked that it
        // is non-empty.
        params.setQuote_money(EditTextUtils.getText(mEtOuterQuote));
        // With no pay type selected, none of the pay fields are set. With a type other than the
        // two below, only first_pay_type is sent.
        if (getSelectedPayType() != null) {
            params.setFirst_pay_type(getSelectedPayType().getType());
            if (getSelectedPayType() == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
                params.setFirst_pay_money(EditTextUtils.getText(mEtDeposit));
                params.setFirst_pay_way(VmOrderHelper.boolToInteger(mSwitchDepositGatherFromOnline.isChecked()));
                int checked = mSwitchBalanceGatherFromOnline.isChecked() ? 1 : 0;
                VmOrderHelper.boolToInt(checked != 0);
                params.setPay_way(checked);
            } else if (getSelectedPayType() == AdvancePayType.NO_DEPOSIT) {
                int checked = mSwitchSumGatherFromOnline.isChecked() ? 1 : 0;
                VmOrderHelper.boolToInt(checked != 0);
                params.setPay_way(checked);
            }
        }
        // The booker notification row is hidden in onViewCreated, yet this switch still holds the
        // state that fillOrderDetail loaded, and that state is sent.
        params.setNotice_status(mSwitchNotifyBookerConfirmTrip.isChecked() ? 1 : 0);
        params.setCost_status(mSwitchFeeInclude.isChecked() ? 1 : 0);
        // The five extra fee flags are sent only while fee-include is on. Vehicle and driver fee
        // entities are never sent.
        if (mSwitchFeeInclude.isChecked()) {
            params.setIs_table(workingMealFeeEntity.isSelect() ? 1 : 0);
            params.setIs_lodging(accommodationFeeEntity.isSelect() ? 1 : 0);
            params.setIs_gasoline(gasolineFeeEntity.isSelect() ? 1 : 0);
            params.setIs_road_and_bridge(tollFeeEntity.isSelect() ? 1 : 0);
            params.setIs_parking(parkingFeeEntity.isSelect() ? 1 : 0);
        }
        return params;
    }

    /**
     * Checks run in this order: quote present, then pay type chosen, then (for deposit in advance
     * only) deposit present and not above the quote. Only the first failure is toasted.
     */
    protected boolean validateInput() {
        if (TextUtils.isEmpty(mEtOuterQuote.getText())) {
            showToast(R.string.toast_input_outer_quote);
            return false;
        }
        AdvancePayType selectedPayType = getSelectedPayType();
        if (selectedPayType == null) {
            showToast(R.string.toast_select_pay_type);
            return false;
        }
        if (AdvancePayType.isPayDepositAdvance(selectedPayType)) {
            if (TextUtils.isEmpty(mEtDeposit.getText())) {
                showToast(R.string.toast_input_deposit);
                return false;
            }
            // Both values are parsed as doubles, and only a strictly larger deposit is rejected.
            // For example, a deposit of 500 against a quote of 300 fails, while 300 against 300
            // passes.
            if (NumberUtils.parseDoubleOrDefault(mEtDeposit.getText().toString()) >
                    NumberUtils.parseDoubleOrDefault(mEtOuterQuote.getText().toString())) {
                showToast(R.string.toast_deposit_over_quote);
                return false;
            }
        }
        return true;
    }

    /**
     * Appends to allFeeEntities rather than replacing its contents, which is why setupViews is its
     * one caller here. The order of the adds fixes the grid positions.
     */
    public List<AllFeeEntity> getFeeEntities() {
        allFeeEntities.add(vehicleFeeEntity);
        allFeeEntities.add(driverFeeEntity);
        allFeeEntities.add(tollFeeEntity);
        allFeeEntities.add(parkingFeeEntity);
        allFeeEntities.add(gasolineFeeEntity);
        allFeeEntities.add(workingMealFeeEntity);
        allFeeEntities.add(accommodationFeeEntity);
        return allFeeEntities;
    }

    /**
     * Tapping the header and tapping cancel both just dismiss the dialog. Only the confirm button
     * submits.
     */
    @OnClick({R.id.tv_header, R.id.btn_cancel, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_header:
            case R.id.btn_cancel: {
                dismissDialog();
                break;
            }
            case R.id.btn_confirm_submit: {
                submitFee();
                break;
            }
        }
    }

    /**
     * setupViews runs before any listener is attached or any data is loaded, so the adapters exist
     * when the detail response arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        mLlNotifyBookerConfirmTrip.setVisibility(View.GONE);
        mLlBookCarPictureDownload.setVisibility(View.GONE);
        mSwitchIssueInvoice.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvSwitchIssueInvoiceHint, isChecked);
        });
        mSwitchDepositGatherFromOnline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, isChecked);
        });
        mSwitchBalanceGatherFromOnline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, isChecked);
        });
        mSwitchSumGatherFromOnline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, isChecked);
        });
        // This listener is later replaced by an identical one in fillOrderDetail. Until then, it
        // keeps the fee grid visible only while fee-include is on.
        mSwitchFeeInclude.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvWwitchFeeInclude, isChecked);
            if (isChecked) {
                mLlAllFee.setVisibility(View.VISIBLE);
            } else {
                mLlAllFee.setVisibility(View.GONE);
            }
        });
        // The detail is requested last, after all views and listeners are in place.
        loadOrderDetail(vehicleDemandGid);
    }

    /**
     * Fetches the order detail by gid. A non-null entity fills the form, while a null entity or a
     * failure shows the server's message as a toast.
     */
    private void loadOrderDetail(String vehicleDemandGid) {
        XbcClient.vmOrderDetail(vehicleDemandGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity vmOrderDetailEntity, String des, int code) {
                if (vmOrderDetailEntity != null) {
                    fillOrderDetail(vmOrderDetailEntity);
                } else {
                    VmFeeModifyDialogFragment.this.showToast(des);
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                VmFeeModifyDialogFragment.this.showToast(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Updates only views: the header text and which gather panel is visible. It never changes the
     * adapter's selection.
     */
    private void updatePayTypeView(AdvancePayType type) {
        // A null type leaves mTvAdvancePayType showing its previous text.
        if (type == null) {
            hideGatherInfo();
        } else {
            mTvAdvancePayType.setText(type.getDes());
            switch (type) {
                case PAY_DEPOSIT_ADVANCE: {
                    mLlDepositGatherInfo.setVisibility(View.VISIBLE);
                    mLlSumGatherInfo.setVisibility(View.GONE);
                    break;
                }
                case NO_DEPOSIT: {
                    mLlDepositGatherInfo.setVisibility(View.GONE);
                    mLlSumGatherInfo.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    hideGatherInfo();
                    break;
                }
            }
        }
    }

    /**
     * Copies the server order into the form. It then locks what settled payments forbid changing
     * and installs the final listeners for the balance, full-payment and fee-include switches.
     */
    private void fillOrderDetail(VmOrderDetailEntity vmOrderDetailEntity) {
        final boolean isNeedInvoice = VmOrderHelper.isOneMode(vmOrderDetailEntity.is_need_invoice);
        mSwitchIssueInvoice.setChecked(isNeedInvoice);
        // The hint is set explicitly because setChecked notifies the listener only when the state
        // actually changes.
        VmOrderHelper.setOpenCloseText(mTvSwitchIssueInvoiceHint, isNeedInvoice);
        mEtOuterQuote.setText(NumberUtils.formatDecimalString(vmOrderDetailEntity.quote_money));
        final AdvancePayType advancePayType = AdvancePayType.getTypeByCode(vmOrderDetailEntity.first_pay_type);
        if (advancePayTypeAdapter != null) {
            // The pay type items are rebuilt from the order's pay type code, in the same way
            // setupViews builds them from UNKNOWN.
            advancePayTypeAdapter.setItems(AdvancePayTypeItem.items(advancePayType));
        }
        updatePayTypeView(advancePayType);
        // Only the panel that matches the order's pay type is filled. The other panel's inputs
        // keep their defaults.
        if (advancePayType == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
            mEtDeposit.setText(NumberUtils.formatDecimalString(vmOrderDetailEntity.first_pay_money));
            mSwitchDepositGatherFromOnline.setChecked(NumberUtils.parseIntOrDefault(vmOrderDetailEntity.first_pay_way) == 1);
            VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, NumberUtils.parseIntOrDefault(vmOrderDetailEntity.first_pay_way) == 1);
            mSwitchBalanceGatherFromOnline.setChecked(vmOrderDetailEntity.pay_way == 1);
            VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, vmOrderDetailEntity.pay_way == 1);
        } else if (advancePayType == AdvancePayType.NO_DEPOSIT) {
            mSwitchSumGatherFromOnline.setChecked(VmOrderHelper.isOneMode(vmOrderDetailEntity.pay_way));
            VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, vmOrderDetailEntity.pay_way == 1);
        }
        mSwitchNotifyBookerConfirmTrip.setChecked(VmOrderHelper.isOneFlag(vmOrderDetailEntity.notice_status));
        // 首款已结算  则定金类型无法修改
        if (VmOrderHelper.isDepositSettled(vmOrderDetailEntity.first_pay_status, vmOrderDetailEntity.last_pay_status)) {
            // After the deposit is settled, the pay type list is put into simple mode, and
            // clicking an item shows why the type cannot change.
            advancePayTypeAdapter.setSimpleMode(true);
            advancePayTypeAdapter.setOnItemClickListener((p, item) -> showToast("首付款类型无法修改，" + VmOrderHelper.getDepositStatusText(vmOrderDetailEntity.first_pay_status, vmOrderDetailEntity.last_pay_status)));
        }
        if (VmOrderHelper.isDepositSettledOrPaid(vmOrderDetailEntity.first_pay_status, vmOrderDetailEntity.last_pay_status)) {
            mEtDeposit.setCursorVisible(false);
            // Turning off focus keeps the deposit field from taking typed input, and its click
            // listener explains why.
            mEtDeposit.setFocusable(false);
            mEtDeposit.setFocusableInTouchMode(false);
            mEtDeposit.setOnClickListener(v -> showToast("定金无法修改" +
                    VmOrderHelper.getDepositStatusLabel(vmOrderDetailEntity.first_pay_status, vmOrderDetailEntity.last_pay_status)));
            mSwitchDepositGatherFromOnline.setFocusable(false);
            mSwitchDepositGatherFromOnline.setFocusableInTouchMode(false);
            // A tap still toggles a switch even when it is not focusable, so this click listener
            // sets the switch back to the server's first_pay_way and restores the hint.
            mSwitchDepositGatherFromOnline.setOnClickListener(v -> {
                mSwitchDepositGatherFromOnline.setChecked(NumberUtils.parseIntOrDefault(vmOrderDetailEntity.first_pay_way) == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, NumberUtils.parseIntOrDefault(vmOrderDetailEntity.first_pay_way) == 1);
                showToast("定金通过线上收款无法修改" + VmOrderHelper.getDepositStatusLabel(vmOrderDetailEntity.first_pay_status, vmOrderDetailEntity.last_pay_status));
            });
        }
        // 尾款已结算  线上线下收尾款无法修改
        if (VmOrderHelper.isTwoState(vmOrderDetailEntity.last_pay_status)) {
            mSwitchBalanceGatherFromOnline.setFocusable(false);
            mSwitchBalanceGatherFromOnline.setFocusableInTouchMode(false);
            // This reverts the balance switch in the same way, to pay_way, once the last payment
            // is in the settled state.
            mSwitchBalanceGatherFromOnline.setOnClickListener(v -> {
                mSwitchBalanceGatherFromOnline.setChecked(vmOrderDetailEntity.pay_way == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, vmOrderDetailEntity.pay_way == 1);
                showToast("尾款通过线上收款无法修改" + VmOrderHelper.getTailPaidText(vmOrderDetailEntity.last_pay_status));
            });
        } else {
            mSwitchBalanceGatherFromOnline.setFocusable(true);
            mSwitchBalanceGatherFromOnline.setFocusableInTouchMode(true);
            // This replaces the hint-only listener from onViewCreated. It is attached after the
            // switch was loaded from pay_way, so loading the server state does not trigger the
            // driver-collection check.
            mSwitchBalanceGatherFromOnline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, isChecked);
                if (isChecked && VmOrderHelper.hasDriverPayInOrder(vmOrderDetailEntity)) {
                    // Calling setChecked(false) fires this listener again with false, which only
                    // updates the hint, so there is no loop.
                    mSwitchBalanceGatherFromOnline.setChecked(false);
                    VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, false);
                    showToast("尾款通过线上收款无法修改，当前行程已交代司机代收");
                }
            });
        }
        // 尾款已结算  线上线下收尾款无法修改
        if (VmOrderHelper.isTwoState(vmOrderDetailEntity.last_pay_status)) {
            // The full-payment switch gets the same lock as the balance switch, reverting to
            // pay_way on each tap.
            mSwitchSumGatherFromOnline.setFocusable(false);
            mSwitchSumGatherFromOnline.setFocusableInTouchMode(false);
            mSwitchSumGatherFromOnline.setOnClickListener(v -> {
                mSwitchSumGatherFromOnline.setChecked(vmOrderDetailEntity.pay_way == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, vmOrderDetailEntity.pay_way == 1);
                showToast("使用线上收款无法修改" + VmOrderHelper.getTailPaidText(vmOrderDetailEntity.last_pay_status));
            });
        } else {
            mSwitchSumGatherFromOnline.setFocusable(true);
            mSwitchSumGatherFromOnline.setFocusableInTouchMode(true);
            // This blocks turning on online collection for the full amount when the driver already
            // collects for the order. Like the balance switch, it is attached after the server
            // state was loaded.
            mSwitchSumGatherFromOnline.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, isChecked);
                if (isChecked && VmOrderHelper.hasDriverPayInOrder(vmOrderDetailEntity)) {
                    mSwitchSumGatherFromOnline.setChecked(false);
                    VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, false);
                    showToast("使用线上收款无法修改，当前行程已交代司机代收");
                }
            });
        }
        mSwitchFeeInclude.setFocusable(true);
        mSwitchFeeInclude.setFocusableInTouchMode(true);
        // This setChecked still runs the listener from onViewCreated, so the hint and the fee grid
        // visibility follow the server's cost_status.
        mSwitchFeeInclude.setChecked(vmOrderDetailEntity.cost_status == 1);
        mSwitchFeeInclude.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvWwitchFeeInclude, isChecked);
            if (isChecked) {
                mLlAllFee.setVisibility(View.VISIBLE);
            } else {
                mLlAllFee.setVisibility(View.GONE);
            }
        });
        // The extra fee flags are restored only when the server has fee-include on. Otherwise the
        // entities keep their initial flags, which buildFeeParams then ignores.
        if (vmOrderDetailEntity.cost_status == 1) {
            tollFeeEntity.setSelect(vmOrderDetailEntity.is_road_and_bridge == 1);
            parkingFeeEntity.setSelect(vmOrderDetailEntity.is_parking == 1);
            gasolineFeeEntity.setSelect(vmOrderDetailEntity.is_gasoline == 1);
            workingMealFeeEntity.setSelect(vmOrderDetailEntity.is_table == 1);
            accommodationFeeEntity.setSelect(vmOrderDetailEntity.is_lodging == 1);
            // The entities are shared with allFeeAdapter, so a data change notification is enough
            // to redraw the grid before the tag is recomputed.
            allFeeAdapter.notifyDataSetChanged();
            mFeeTag.setText(getFeeTagText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_fee_modify_dialog;
    }


    @Override
    protected double getWidthRatio() {
        return 0.95;
    }


    @Override
    public void onFeeToggled(AllFeeEntity model, int position, boolean isSelect) {
        // The entity at the reported position is updated only when its fee type matches the
        // toggled model, so a position that points at a different fee is ignored.
        if (allFeeEntities.get(position).getFeeType().getType() == model.getFeeType().getType()) {
            allFeeEntities.get(position).setSelect(isSelect);
        }
        // The tag is recomputed after every toggle, even when the type check above skipped the
        // update.
        mFeeTag.setText(getFeeTagText());
    }

}
