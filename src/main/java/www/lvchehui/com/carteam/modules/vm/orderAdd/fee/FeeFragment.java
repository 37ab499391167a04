/*
 * Drives the fee step of an order form: the user enters an outer quote, picks an advance-payment
 * type from a three-column grid, may enter a deposit, and sets switches for online collection,
 * booker notification, invoicing, document download and fee inclusion. fillOrderDetail loads a
 * saved order into these views and, depending on its payment statuses, locks some of them so that
 * a tap shows a dialog or restores the stored value. One list of seven fee entries is shared by
 * the fee grid adapter, the tag text builder and buildFeeParams, so a toggled fee changes both the
 * tag and the submitted flags. On save or next, checkInput validates the form and buildFeeParams
 * turns the view state into a VmFeeParams for the host returned by getPresenter. initViews has to
 * run before fillOrderDetail, because it creates both adapters that fillOrderDetail uses.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.fee;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.item.AdvancePayType;
import www.lvchehui.com.carteam.entity.item.AdvancePayTypeItem;
import www.lvchehui.com.carteam.entity.item.AllFeeEntity;
import www.lvchehui.com.carteam.entity.item.AllFeeType;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAbstractActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.AllFeeAdapter;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * Also receives fee toggles from the fee grid through onFeeToggled, which keeps allFeeList and the
 * tag text in step.
 */
public class FeeFragment extends BaseFragment implements AllFeeAdapter.OnFeeToggleListener {
    @BindView(R.id.et_deposit)
    ClearEditText mEtDeposit;
    @BindView(R.id.et_outer_quote)
    ClearEditText mEtOuterQuote;
    @BindView(R.id.rcv_advance_pay_type)
    RecyclerView mRcvAdvancePayType;
    @BindView(R.id.switch_deposit_gather_from_online)
    SwitchCompat mSwitchDepositGatherFromOnline;
    @BindView(R.id.tv_switch_deposit_gather_from_online_hint)
    TextView mTvSwitchDepositGatherFromOnlineHint;
    @BindView(R.id.switch_balance_gather_from_online)
    SwitchCompat mSwitchBalanceGatherFromOnline;
    @BindView(R.id.tv_switch_balance_gather_from_online_hint)
    TextView mTvSwitchBalanceGatherFromOnlineHint;
    @BindView(R.id.switch_notify_booker_confirm_trip)
    SwitchCompat mSwitchNotifyBookerConfirmTrip;
    @BindView(R.id.tv_switch_notify_booker_confirm_trip_hint)
    TextView mTvSwitchNotifyBookerConfirmTripHint;
    @BindView(R.id.ll_deposit_gather_info)
    LinearLayout mLlDepositGatherInfo;
    @BindView(R.id.ll_notify_booker_confirm_trip)
    LinearLayout mLlNotifyBookerConfirmTrip;
    @BindView(R.id.switch_sum_gather_from_online)
    SwitchCompat mSwitchSumGatherFromOnline;
    @BindView(R.id.tv_switch_sum_gather_from_online_hint)
    TextView mTvSwitchSumGatherFromOnlineHint;
    @BindView(R.id.ll_sum_gather_info)
    LinearLayout mLlSumGatherInfo;
    @BindView(R.id.switch_issue_invoice)
    SwitchCompat mSwitchIssueInvoice;
    @BindView(R.id.tv_switch_issue_invoice_hint)
    TextView mTvSwitchIssueInvoiceHint;
    @BindView(R.id.fee_tag)
    TextView mFeeTag;
    @BindView(R.id.cb_charter_confirmation_form)
    CheckBox mCbCharterConfirmationForm;
    @BindView(R.id.cb_charter_contract)
    CheckBox mCbCharterContract;

    /**
     * Single-choice grid of advance-payment types; its first selected item is the source of
     * getPayType.
     */
    private TypeItemsListAdapter<AdvancePayTypeItem> payTypeAdapter;
    @BindView(R.id.tv_fee_info_hint)
    TextView mTvFeeInfoHint;
    @BindView(R.id.rv_all_fee)
    RecyclerView mRvAllFee;
    /**
     * Adapter over allFeeList; it holds the same entry objects that fillOrderDetail and
     * buildFeeParams change.
     */
    private AllFeeAdapter feeAdapter;
    @BindView(R.id.switch_fee_include)
    SwitchCompat mSwitchFeeInclude;
    @BindView(R.id.tv_switch_fee_include_hint)
    TextView mTvWwitchFeeInclude;
    @BindView(R.id.ll_all_fee)
    LinearLayout mLlAllFee;

    /**
     * Arguments are an empty Bundle; every field is filled later from the views or by
     * fillOrderDetail.
     */
    public static FeeFragment newInstance() {
        Bundle args = new Bundle();
        FeeFragment fragment = new FeeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragto_fee;
    }


    private void initViews() {
        // The grid starts with NO_DEPOSIT as its item set. Each tap calls updatePayTypeViews with
        // the tapped type, or with null when the listener gets no item, which clears all deposit
        // fields.
        payTypeAdapter = new TypeItemsListAdapter<AdvancePayTypeItem>(AdvancePayTypeItem.items(AdvancePayType.NO_DEPOSIT),
                R.layout.item_advance_pay_type, (pos, item) ->
                updatePayTypeViews(item == null ? null : item.getType()));
        mRcvAdvancePayType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvAdvancePayType.setAdapter(payTypeAdapter);

        // getFeeList appends the seven entries to allFeeList, so the adapter, the tag builder and
        // buildFeeParams all read the same objects.
        feeAdapter = new AllFeeAdapter(getFeeList());
        feeAdapter.setListener(this);
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvAllFee.setLayoutManager(layoutManager);
        mRvAllFee.setHasFixedSize(true);
        // Nested scrolling is off and the size is fixed, so the fee grid scrolls with the
        // surrounding page rather than by itself.
        mRvAllFee.setNestedScrollingEnabled(false);
        mRvAllFee.setAdapter(feeAdapter);

        // Matches the visible sections to the default NO_DEPOSIT selection before any tap happens.
        updatePayTypeViews(AdvancePayType.NO_DEPOSIT);
        mFeeTag.setText(buildFeeTagText());
    }

    /**
     * Returns UNKNOWN both before initViews and when nothing is selected; checkInput treats
     * UNKNOWN as a missing choice.
     */
    private AdvancePayType getPayType() {
        return payTypeAdapter != null && payTypeAdapter.getFirstSelectedItem() != null
                ? payTypeAdapter.getFirstSelectedItem().getType()
                : AdvancePayType.UNKNOWN;
    }

    private String getDeposit() {
        return EditTextUtils.getText(mEtDeposit);
    }

    private String getOuterQuote() {
        return EditTextUtils.getText(mEtOuterQuote);
    }

    private boolean isIssueInvoice() {
        return mSwitchIssueInvoice.isChecked();
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own prompt: an outer
     * quote must be entered, a pay type must be chosen, and for deposit-style types a deposit must
     * be entered that is not greater than the quote. Example: deposit "500" with quote "300" fails
     * the last check; "300" with "300" passes.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(getOuterQuote())) {
            showMessageDialog(R.string.order_check_out_prompt);
            return false;
        }
        AdvancePayType payType = getPayType();
        if (payType == AdvancePayType.UNKNOWN) {
            showMessageDialog(R.string.order_zje_prompt);
            return false;
        }
        if (AdvancePayType.isPayDepositAdvance(payType)) {
            if (TextUtils.isEmpty(getDeposit())) {
                showMessageDialog(R.string.order_deposit_prompt);
                return false;
            } else if (NumberUtils.parseDoubleOrDefault(getDeposit()) > NumberUtils.parseDoubleOrDefault(getOuterQuote())) {
                showMessageDialog(R.string.order_deposit_less_than_prompt);
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds immutableFeeList from allFeeList on each call. It keeps entries whose isImmutable()
     * is true and whose isSelect() is false, and returns either a fixed label when none remain or
     * the descriptions of those entries, each preceded by a space. Example: if only the toll and
     * parking entries are unselected, the result is " <toll des> <parking des>".
     */
    private String buildFeeTagText() {
        // Clearing first matters, because the list is kept between calls and would otherwise
        // collect the same entries again.
        if (immutableFeeList.size() > 0) immutableFeeList.clear();
        for (AllFeeEntity entity : allFeeList) {
            if (entity.isImmutable() && ! entity.isSelect()) {
                immutableFeeList.add(entity);
            }
        }
        if (immutableFeeList.size() == 0) {
            return "一价全包";
        } else {
            String fee = "";
            for (AllFeeEntity entity : immutableFeeList) {
                fee += " " + entity.getFeeType().getDes();
            }
            return fee;
        }
    }


    @OnClick({R.id.rl_switch_charter_confirmation_form, R.id.btn_previous_step, R.id.btn_save_draft, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This row's click flips the invoice switch; that switch's own listener then updates
            // its hint text.
            case R.id.rl_switch_charter_confirmation_form:
                mSwitchIssueInvoice.toggle();
                break;
            case R.id.btn_previous_step:
                if (getActivity() instanceof OrderAbstractActivity) {
                    ((OrderAbstractActivity) getActivity()).showPreviousPage();
                }
                break;
            // A draft goes through the same checkInput as the next step, but it is sent with
            // onSubmit, does not hide the keyboard, and skips the server check for the download
            // options.
            case R.id.btn_save_draft:
                if (checkInput() && getPresenter() != null) {
                    getPresenter().onSubmit(buildFeeParams());
                }
                break;
            case R.id.btn_next_step:
                // When either download checkbox is ticked, the order is only submitted after the
                // server confirms the group setup; otherwise it is submitted at once.
                if (mCbCharterConfirmationForm.isChecked() || mCbCharterContract.isChecked()) {
                    checkLeaderThenSubmit();
                } else {
                    submitOrder();
                }
                break;
        }
    }

    private void checkLeaderThenSubmit() {
        // Submits only when the response has a group entity whose seal_img_id is nonzero. A
        // missing entity, a zero id or a failed request all lead to showOpenFailure.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity groupData, String message, int code) {
                if (groupData != null && groupData.seal_img_id != 0) {
                    submitOrder();
                } else {
                    showOpenFailure();
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showOpenFailure();
            }
        });
    }


    /**
     * Unticks both download checkboxes, so a retry of the next step without them goes straight to
     * submitOrder, and then explains the failure in a dialog.
     */
    private void showOpenFailure() {
        mCbCharterConfirmationForm.setChecked(false);
        mCbCharterContract.setChecked(false);
        showDialog("开启失败", "您未设置生效该功能，请打开PC主站网址：，找到“小程序/包车确认单”进行设置");
    }


    /**
     * Validation runs before the keyboard is hidden, so a failing check leaves the keyboard up
     * while its prompt dialog shows.
     */
    private void submitOrder() {
        if (checkInput() && getPresenter() != null) {
            hideSoftInput();
            getPresenter().onSave(buildFeeParams());
        }
    }

    /**
     * Looks up a host that implements FeeParamsCallback; every caller checks the result for null
     * before using it.
     */
    private FeeParamsCallback getPresenter() {
        return FragmentHostFinder.findHost(this, FeeParamsCallback.class);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvFeeInfoHint.setText(Html.fromHtml(getString(R.string.fee_info_hint)));
        // initViews runs before the switch listeners are attached, so the default setup in
        // updatePayTypeViews does not go through them.
        initViews();
        mSwitchIssueInvoice.setOnCheckedChangeListener((buttonView, isChecked) ->
                VmOrderHelper.setOpenCloseText(mTvSwitchIssueInvoiceHint, isChecked));
        mSwitchDepositGatherFromOnline.setOnCheckedChangeListener((buttonView, isChecked) ->
                VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, isChecked));
        mSwitchBalanceGatherFromOnline.setOnCheckedChangeListener((buttonView, isChecked) ->
                VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, isChecked));
        mSwitchSumGatherFromOnline.setOnCheckedChangeListener((buttonView, isChecked) ->
                VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, isChecked));
        mSwitchNotifyBookerConfirmTrip.setOnCheckedChangeListener((buttonView, isChecked) ->
                VmOrderHelper.setOpenCloseText(mTvSwitchNotifyBookerConfirmTripHint, isChecked));
        // The fee-inclusion switch both updates its hint and shows or hides the fee grid section;
        // fillOrderDetail sets this visibility again itself when it loads an order.
        mSwitchFeeInclude.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VmOrderHelper.setOpenCloseText(mTvWwitchFeeInclude, isChecked);

            if(isChecked){
                mLlAllFee.setVisibility(View.VISIBLE);
            }else {
                mLlAllFee.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reports the host activity's isTripsValid() result; the lock listeners in fillOrderDetail use
     * it to refuse turning on online collection. Returns false when the host is not an
     * OrderAbstractActivity.
     */
    public boolean isOrderLocked() {
        if (getActivity() instanceof OrderAbstractActivity) {
            return ((OrderAbstractActivity) getActivity()).isTripsValid();
        } else {
            return false;
        }
    }

    /**
     * PAY_DEPOSIT_ADVANCE shows the deposit section and NO_DEPOSIT shows the sum section, and both
     * show the notify row. Moving between those two only changes visibility and keeps the entered
     * values; null or any other type goes through resetDepositViews, which also clears the values.
     */
    private void updatePayTypeViews(AdvancePayType type) {
        if (type == null) {
            resetDepositViews();
        } else {
            switch (type) {
                case PAY_DEPOSIT_ADVANCE:
                    mLlDepositGatherInfo.setVisibility(View.VISIBLE);
                    mLlSumGatherInfo.setVisibility(View.GONE);
                    mLlNotifyBookerConfirmTrip.setVisibility(View.VISIBLE);
                    break;
                case NO_DEPOSIT:
                    mLlDepositGatherInfo.setVisibility(View.GONE);
                    mLlSumGatherInfo.setVisibility(View.VISIBLE);
                    mLlNotifyBookerConfirmTrip.setVisibility(View.VISIBLE);
                    break;
                default:
                    resetDepositViews();
                    break;
            }
        }
    }

    /**
     * Hides every deposit-related section and clears the deposit text and all four related
     * switches, so buildFeeParams reads none of their old values.
     */
    private void resetDepositViews() {
        mLlDepositGatherInfo.setVisibility(View.GONE);
        mEtDeposit.setText(null);
        mSwitchDepositGatherFromOnline.setChecked(false);
        mSwitchBalanceGatherFromOnline.setChecked(false);
        mLlSumGatherInfo.setVisibility(View.GONE);
        mSwitchSumGatherFromOnline.setChecked(false);
        mLlNotifyBookerConfirmTrip.setVisibility(View.GONE);
        mSwitchNotifyBookerConfirmTrip.setChecked(false);
    }


    /**
     * Holds the seven fee entries in display order once getFeeList has run; the adapter positions
     * passed to onFeeToggled index into it.
     */
    List<AllFeeEntity> allFeeList = new ArrayList<>();
    /**
     * Scratch list rebuilt by each buildFeeTagText call.
     */
    List<AllFeeEntity> immutableFeeList = new ArrayList<>();
    /**
     * Vehicle and driver entries are created with both flags false, and the five entries below
     * them with both flags true. buildFeeParams maps only those five to request flags.
     */
    AllFeeEntity vehicleFee = new AllFeeEntity(false, false, AllFeeType.IS_VEHICLE_FEE);
    AllFeeEntity driverFee = new AllFeeEntity(false, false, AllFeeType.IS_DRIVER_FEE);
    AllFeeEntity tollFee = new AllFeeEntity(true, true, AllFeeType.IS_TOLL_FEE);
    AllFeeEntity parkingFee = new AllFeeEntity(true, true, AllFeeType.IS_PARKING_FEE);
    AllFeeEntity gasolineFee = new AllFeeEntity(true, true, AllFeeType.IS_GASOLINE_FEE);
    AllFeeEntity workingMealFee = new AllFeeEntity(true, true, AllFeeType.IS_WORKING_MEAL_FEE);
    AllFeeEntity accommodationFee = new AllFeeEntity(true, true, AllFeeType.IS_ACCOMMODATION_FEE);


    /**
     * Adds the shared entry fields, not copies, so the setSelect calls in fillOrderDetail change
     * what the adapter shows.
     */
    public List<AllFeeEntity> getFeeList() {
        allFeeList.add(vehicleFee);
        allFeeList.add(driverFee);
        allFeeList.add(tollFee);
        allFeeList.add(parkingFee);
        allFeeList.add(gasolineFee);
        allFeeList.add(workingMealFee);
        allFeeList.add(accommodationFee);
        return allFeeList;
    }


    /**
     * Only updates the entry when the fee type at pos matches the toggled entity, so a position
     * that points at a different entry is ignored. The tag text is rebuilt either way.
     */
    @Override
    public void onFeeToggled(AllFeeEntity entity, int pos, boolean isChecked) {
        if (allFeeList.get(pos).getFeeType().getType() == entity.getFeeType().getType()) {
            allFeeList.get(pos).setSelect(isChecked);
        }
        mFeeTag.setText(buildFeeTagText());

    }


    /**
     * Reads the switch that matches the current pay type, which is the balance switch for a
     * deposit and the sum switch for no deposit; any other type counts as not checked.
     */
    public boolean isOnlinePayChecked() {
        AdvancePayType payType = getPayType();
        if (payType == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
            return mSwitchBalanceGatherFromOnline.isChecked();
        } else if (payType == AdvancePayType.NO_DEPOSIT) {
            return mSwitchSumGatherFromOnline.isChecked();
        } else {
            return false;
        }
    }

    /**
     * Always sets invoice, outer quote and pay type. The deposit amount and the balance pay_way
     * are only set for PAY_DEPOSIT_ADVANCE, and NO_DEPOSIT uses first_pay_way for the sum switch;
     * any other type leaves all three unset.
     */
    public VmFeeParams buildFeeParams() {
        VmFeeParams params = new VmFeeParams();
        AdvancePayType payType = getPayType();
        params.setIssueInvoice(isIssueInvoice());
        params.setOuterQuote(getOuterQuote());
        params.setAdvancePayType(payType);
        if (payType == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
            params.setDeposit(getDeposit());
            params.setFirst_pay_way(mSwitchDepositGatherFromOnline.isChecked() ? 1 : 0);
            params.setPay_way(mSwitchBalanceGatherFromOnline.isChecked() ? 1 : 0);
        } else if (payType == AdvancePayType.NO_DEPOSIT) {
            params.setFirst_pay_way(mSwitchSumGatherFromOnline.isChecked() ? 1 : 0);
        }


        // Each of the five mapped fee types becomes a 1 or 0 flag from its select state; the
        // vehicle and driver entries match no branch.
        for (AllFeeEntity allFeeEntity : allFeeList) {
            if (allFeeEntity.getFeeType() == AllFeeType.IS_TOLL_FEE) {
                params.setIs_road_and_bridge(allFeeEntity.isSelect() ? 1 : 0);
            } else if (allFeeEntity.getFeeType() == AllFeeType.IS_PARKING_FEE) {
                params.setIs_parking(allFeeEntity.isSelect() ? 1 : 0);
            } else if (allFeeEntity.getFeeType() == AllFeeType.IS_GASOLINE_FEE) {
                params.setIs_gasoline(allFeeEntity.isSelect() ? 1 : 0);
            } else if (allFeeEntity.getFeeType() == AllFeeType.IS_WORKING_MEAL_FEE) {
                params.setIs_table(allFeeEntity.isSelect() ? 1 : 0);
            } else if (allFeeEntity.getFeeType() == AllFeeType.IS_ACCOMMODATION_FEE) {
                params.setIs_lodging(allFeeEntity.isSelect() ? 1 : 0);
            }
        }

        params.setNotice_status(mSwitchNotifyBookerConfirmTrip.isChecked() ? 1 : 0);

        // Download codes are "2" for the confirmation form and "1" for the contract, comma-joined
        // in that order. Example: both ticked gives "2,1", neither gives "0". fillOrderDetail
        // splits on commas and reads the same codes back.
        List<String> download = new ArrayList<>();
        if (mCbCharterConfirmationForm.isChecked()) {
            download.add("2");
        }
        if (mCbCharterContract.isChecked()) {
            download.add("1");
        }
        String downloadStr = TextUtils.join(",", download);
        params.setDownload(TextUtils.isEmpty(downloadStr) ? "0" : downloadStr);
        params.setCost_status(mSwitchFeeInclude.isChecked() ? 1 : 0);
        return params;
    }

    /**
     * Builds the notice for the enabled online features that are switched back off; empty when none is enabled.
     */
    public String buildFeeTipText() {
        StringBuilder tip = new StringBuilder();

        // Nothing is appended unless at least one of the four options is on, which is why the
        // result can be empty.
        if(mSwitchSumGatherFromOnline.isChecked() || mSwitchNotifyBookerConfirmTrip.isChecked() || mCbCharterConfirmationForm.isChecked() || mCbCharterContract.isChecked()){


            // The first three branches cover exactly one active item: the sum switch, the notify
            // switch, or either download checkbox.
            if (mSwitchSumGatherFromOnline.isChecked() && !mSwitchNotifyBookerConfirmTrip.isChecked() && !mCbCharterConfirmationForm.isChecked() && !mCbCharterContract.isChecked()) {
                tip.append("使用线上收款功能开启失效");
                tip.append(",现在恢复关闭中。");
            } else if (!mSwitchSumGatherFromOnline.isChecked() && mSwitchNotifyBookerConfirmTrip.isChecked() && !mCbCharterConfirmationForm.isChecked() && !mCbCharterContract.isChecked()) {
                tip.append("通知订车人确认行程功能开启失效");
                tip.append(",现在恢复关闭中。");
            } else if (!mSwitchSumGatherFromOnline.isChecked() && !mSwitchNotifyBookerConfirmTrip.isChecked() && (mCbCharterConfirmationForm.isChecked() || mCbCharterContract.isChecked())) {
                tip.append("开启包车确认单下载功能功能开始失效");
                tip.append(",现在恢复关闭中。");
            } else if (mSwitchSumGatherFromOnline.isChecked() && mSwitchNotifyBookerConfirmTrip.isChecked() && !mCbCharterConfirmationForm.isChecked() && !mCbCharterContract.isChecked()) {
                tip.append(mSwitchSumGatherFromOnline.isChecked() ? "使用线上收款功能开启失效、" : "");
                tip.append(mSwitchNotifyBookerConfirmTrip.isChecked() ? "通知订车人确认行程功能开启失效" : "");
                tip.append(",现在恢复关闭中。");
            } else {
                // Reached when a download checkbox is ticked together with at least one switch; it
                // appends each active item's text and then the suffix.
                tip.append(mSwitchSumGatherFromOnline.isChecked() ? "使用线上收款功能开启失效、" : "");
                tip.append(mSwitchNotifyBookerConfirmTrip.isChecked() ? "通知订车人确认行程功能开启失效、" : "");
                tip.append(mCbCharterConfirmationForm.isChecked() || mCbCharterContract.isChecked() ? "开启包车确认单下载功能功能开始失效" : "");
                tip.append(",现在恢复关闭中。");
            }
        }
        return tip.toString();
    }


    /**
     * Writes the saved order into the views, then installs locks depending on payment status. It
     * relies on payTypeAdapter from initViews, and it replaces some listeners set in
     * onViewCreated, so it has to run after the view is created.
     */
    public void fillOrderDetail(VmOrderDetailEntity orderDetail) {
        boolean oneMode = VmOrderHelper.isOneMode(orderDetail.is_need_invoice);
        mSwitchIssueInvoice.setChecked(oneMode);
        VmOrderHelper.setOpenCloseText(mTvSwitchIssueInvoiceHint, oneMode);
        mEtOuterQuote.setText(NumberUtils.formatDecimalString(orderDetail.quote_money));
        AdvancePayType payType = AdvancePayType.getTypeByCode(orderDetail.first_pay_type);
        // Replaces the grid items with a set built for the saved pay type, then updates the
        // sections to match.
        payTypeAdapter.setItems(AdvancePayTypeItem.items(payType));
        updatePayTypeViews(payType);
        if (payType == AdvancePayType.PAY_DEPOSIT_ADVANCE) {
            mEtDeposit.setText(NumberUtils.formatDecimalString(orderDetail.first_pay_money));
            // first_pay_way is parsed from text, while pay_way is compared as a number; both count
            // as online only when equal to 1.
            mSwitchDepositGatherFromOnline.setChecked(NumberUtils.parseIntOrDefault(orderDetail.first_pay_way) == 1);
            VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, NumberUtils.parseIntOrDefault(orderDetail.first_pay_way) == 1);

            // These setChecked calls run before the lock listeners further down are attached, so
            // loading a saved value never triggers the locked-order dialog.
            mSwitchBalanceGatherFromOnline.setChecked(orderDetail.pay_way == 1);
            VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, orderDetail.pay_way == 1);
        } else if (payType == AdvancePayType.NO_DEPOSIT) {
            mSwitchSumGatherFromOnline.setChecked(orderDetail.pay_way == 1);
            VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, orderDetail.pay_way == 1);
        }

        mSwitchNotifyBookerConfirmTrip.setChecked(orderDetail.notice_status == 1);
        VmOrderHelper.setOpenCloseText(mTvSwitchNotifyBookerConfirmTripHint, orderDetail.notice_status == 1);
        boolean confirmForm = false, contract = false;

        // An empty or missing download value leaves both checkboxes unticked; an unknown code such
        // as "0" ticks neither.
        if (!TextUtils.isEmpty(orderDetail.download)) {
            String[] codes = orderDetail.download.split(",");
            for (String code : codes) {
                if (TextUtils.equals("1", code)) {
                    contract = true;
                }
                if (TextUtils.equals("2", code)) {
                    confirmForm = true;
                }
            }
        }

        mCbCharterConfirmationForm.setChecked(confirmForm);
        mCbCharterContract.setChecked(contract);

        mSwitchFeeInclude.setChecked(orderDetail.cost_status == 1);
        VmOrderHelper.setOpenCloseText(mTvWwitchFeeInclude, orderDetail.cost_status == 1);

        if (orderDetail.cost_status == 1) {
            mLlAllFee.setVisibility(View.VISIBLE);
        } else {
            mLlAllFee.setVisibility(View.GONE);
        }

        // Once the deposit is settled, the grid switches to simple mode and each tap shows a
        // dialog with the status text instead of changing the type.
        if (VmOrderHelper.isDepositSettled(orderDetail.first_pay_status, orderDetail.last_pay_status)) {
            payTypeAdapter.setSimpleMode(true);
            payTypeAdapter.setOnItemClickListener((position, item) ->
                    showDialog("首付款类型无法修改", VmOrderHelper.getDepositStatusText(orderDetail.first_pay_status, orderDetail.last_pay_status)));
        }

        // The deposit field cannot take focus, so a tap only shows a dialog. The deposit online
        // switch still toggles on click, but its click handler sets it back to the stored
        // first_pay_way and explains why.
        if (VmOrderHelper.isDepositSettledOrPaid(orderDetail.first_pay_status, orderDetail.last_pay_status)) {
            mEtDeposit.setCursorVisible(false);
            mEtDeposit.setFocusable(false);
            mEtDeposit.setFocusableInTouchMode(false);
            mEtDeposit.setOnClickListener(v ->
                    showDialog("定金无法修改", VmOrderHelper.getDepositStatusLabel(orderDetail.first_pay_status, orderDetail.last_pay_status)));

            mSwitchDepositGatherFromOnline.setFocusable(false);
            mSwitchDepositGatherFromOnline.setFocusableInTouchMode(false);
            mSwitchDepositGatherFromOnline.setOnClickListener(v -> {
                mSwitchDepositGatherFromOnline.setChecked(NumberUtils.parseIntOrDefault(orderDetail.first_pay_way) == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchDepositGatherFromOnlineHint, NumberUtils.parseIntOrDefault(orderDetail.first_pay_way) == 1);
                showDialog("定金通过线上收款无法修改", VmOrderHelper.getDepositStatusLabel(orderDetail.first_pay_status, orderDetail.last_pay_status));
            });
        }

        // In the locked state a click on the balance switch puts back the stored pay_way.
        // Otherwise a replacement checked listener turns the switch back off, with a dialog,
        // whenever it is switched on while isOrderLocked() is true.
        if (VmOrderHelper.isTwoState(orderDetail.last_pay_status)) {
            mSwitchBalanceGatherFromOnline.setFocusable(false);
            mSwitchBalanceGatherFromOnline.setFocusableInTouchMode(false);
            mSwitchBalanceGatherFromOnline.setOnClickListener(v -> {
                mSwitchBalanceGatherFromOnline.setChecked(orderDetail.pay_way == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, orderDetail.pay_way == 1);
                showDialog("尾款通过线上收款无法修改", VmOrderHelper.getTailPaidText(orderDetail.last_pay_status));
            });
        } else {
            mSwitchBalanceGatherFromOnline.setFocusable(true);
            mSwitchBalanceGatherFromOnline.setFocusableInTouchMode(true);
            // This replaces the hint-only listener from onViewCreated, so it must update the hint
            // itself; the inner setChecked(false) calls it again with false, which only updates
            // the hint.
            mSwitchBalanceGatherFromOnline.setOnCheckedChangeListener((buttonView, isChecked) -> {
                VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, isChecked);
                if (isChecked && isOrderLocked()) {
                    mSwitchBalanceGatherFromOnline.setChecked(false);
                    VmOrderHelper.setOpenCloseText(mTvSwitchBalanceGatherFromOnlineHint, false);
                    showDialog("尾款通过线上收款无法修改", "当前行程已交代司机代收");
                }
            });
        }


        // Same locking rule as the balance switch, applied to the sum switch used by NO_DEPOSIT
        // orders.
        if (VmOrderHelper.isTwoState(orderDetail.last_pay_status)) {
            mSwitchSumGatherFromOnline.setFocusable(false);
            mSwitchSumGatherFromOnline.setFocusableInTouchMode(false);
            mSwitchSumGatherFromOnline.setOnClickListener(v -> {
                mSwitchSumGatherFromOnline.setChecked(orderDetail.pay_way == 1);
                VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, orderDetail.pay_way == 1);
                showDialog("使用线上收款无法修改", VmOrderHelper.getTailPaidText(orderDetail.last_pay_status));
            });
        } else {
            mSwitchSumGatherFromOnline.setFocusable(true);
            mSwitchSumGatherFromOnline.setFocusableInTouchMode(true);
            mSwitchSumGatherFromOnline.setOnCheckedChangeListener((buttonView, isChecked) -> {
                VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, isChecked);
                if (isChecked && isOrderLocked()) {
                    mSwitchSumGatherFromOnline.setChecked(false);
                    VmOrderHelper.setOpenCloseText(mTvSwitchSumGatherFromOnlineHint, false);
                    showDialog("使用线上收款无法修改", "当前行程已交代司机代收");
                }
            });
        }

        // Fee flags are only loaded when fee inclusion is on; otherwise the entries keep their
        // current select state. The shared entries are changed in place, so the adapter has to be
        // notified and the tag rebuilt.
        if (orderDetail.cost_status == 1) {
            tollFee.setSelect(orderDetail.is_road_and_bridge == 1);
            parkingFee.setSelect(orderDetail.is_parking == 1);
            gasolineFee.setSelect(orderDetail.is_gasoline == 1);
            workingMealFee.setSelect(orderDetail.is_table == 1);
            accommodationFee.setSelect(orderDetail.is_lodging == 1);
            feeAdapter.notifyDataSetChanged();
            mFeeTag.setText(buildFeeTagText());
        }
    }


    /**
     * Hides the keyboard through the window's decor view, and does nothing while that view has not
     * been created yet.
     */
    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
