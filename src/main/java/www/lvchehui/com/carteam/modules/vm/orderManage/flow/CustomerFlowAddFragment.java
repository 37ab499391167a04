/*
 * Builds the form for recording a money item between the fleet and its customer on an order,
 * either collected from or paid to the customer, and hands the finished request to the host.
 * onViewCreated fills three single-choice type lists and the account switch, then loads the order
 * detail, which sets the summary and amount and then loads the contact's saved account into the
 * account fields. Picks in the lists drive row visibility through the update*Visibility methods.
 * validateInput and buildParams read the same picks back. Submitting validates and uploads
 * screenshots, and once onImagesUploaded runs, buildParams turns the current view state into
 * CustomerFlowParams for the host's CustomerFlowSubmitListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.entity.ContactAccountEntity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VmAccountType;
import www.lvchehui.com.carteam.entity.item.VmAccountTypeItem;
import www.lvchehui.com.carteam.entity.item.VmFlowType;
import www.lvchehui.com.carteam.entity.item.VmFlowTypeItem;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.item.VmSettleTypeItem;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.request.vm.CustomerFlowParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 车队在接单的订单详情=>代付款(交代客户) 添加账目信息的表单
 */

public class CustomerFlowAddFragment extends BaseFlowAddFragment implements SingleChoiceDialogFragment.OnItemCheckListener {
    private static final String TAG = CustomerFlowAddFragment.class.getSimpleName();
    @BindView(R.id.ll_account_enable)
    LinearLayout mLl_account_enable;
    @BindView(R.id.rcv_screenshots)
    RecyclerView mRcvScreenshots;
    @BindView(R.id.et_remark_des)
    EditText mEtRemarkDes;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    @BindView(R.id.sc_account)
    SwitchCompat mScAccount;
    @BindView(R.id.rcv_account_types)
    RecyclerView mRcvAccountTypes;
    @BindView(R.id.ll_account_type)
    LinearLayout mLlAccountType;
    @BindView(R.id.et_account)
    ClearEditText mEtAccount;
    @BindView(R.id.et_account_name)
    ClearEditText mEtAccountName;
    @BindView(R.id.ll_bank_name)
    LinearLayout mLlBankName;
    @BindView(R.id.et_account_bank_name)
    ClearEditText mEtAccountBankName;
    @BindView(R.id.ll_all_account)
    LinearLayout mLlAllAccount;
    @BindView(R.id.tv_settle_date)
    TextView mTvSettleDate;
    @BindView(R.id.ll_settle_date)
    LinearLayout mLlSettleDate;
    @BindView(R.id.v_settle)
    View mVSettle;
    @BindView(R.id.rcv_flow_types)
    RecyclerView mRcvFlowTypes;
    @BindView(R.id.et_payment_money)
    ClearEditText mEtPaymentMoney;
    @BindView(R.id.rcv_settle_types)
    RecyclerView mRcvSettleTypes;
    @BindView(R.id.tv_payment_channel)
    TextView mTvPaymentChannel;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.ll_payment_channel_account)
    LinearLayout mLlPaymentChannelAccount;
    @BindView(R.id.tv_flow_summary)
    TextView mTvFlowSummary;
    @BindView(R.id.tv_switch_account)
    TextView mTvSwitchAccount;
    @BindView(R.id.ll_payment_account)
    LinearLayout mLLPaymentAccount;
    @BindView(R.id.ll_customer_gather_account)
    LinearLayout mLlCustomerGatherAccount;

    /**
     * Each adapter holds one single-choice list; a null adapter or no selection reads as the
     * UNKNOWN value in the getters below, so callers never see null.
     */
    private TypeItemsListAdapter<VmFlowTypeItem> flowTypeAdapter;
    private TypeItemsListAdapter<VmSettleTypeItem> settleTypeAdapter;
    private TypeItemsListAdapter<VmAccountTypeItem> accountTypeAdapter;
    /**
     * Set from arguments in initData. When true, the flow and settle lists are restricted and the
     * amount is prefilled from the order and locked.
     */
    private boolean isOffline;
    /**
     * Formatted not-yet-collected amount from the order detail, shown in the summary and, offline,
     * used as the fixed amount.
     */
    private String unreceivedMoney;
    /**
     * Passed in through newInstance and shown only in the offline summary text.
     */
    private String confessMoney;


    /**
     * A non-null detail goes to showOrderDetail, which chains the contact account load. A null
     * detail or a failure only shows a toast, leaving the form at its initial values.
     */
    private void loadOrderDetail(String orderGid) {
        XbcClient.vmOrderDetail(orderGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity data, String msg, int errorCode) {
                if (data != null) {
                    showOrderDetail(data);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                showToast(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Falls back to FLOW_UNKNOWN before initAccountTypes runs or when nothing is picked, so
     * callers compare against that constant instead of checking for null.
     */
    private VmAccountType getAccountType() {
        if (accountTypeAdapter == null || accountTypeAdapter.getFirstSelectedItem() == null)
            return VmAccountType.FLOW_UNKNOWN;
        return accountTypeAdapter.getFirstSelectedItem().getType();
    }

    private VmFlowType getFlowType() {
        if (flowTypeAdapter == null || flowTypeAdapter.getFirstSelectedItem() == null)
            return VmFlowType.FLOW_UNKNOWN;
        return flowTypeAdapter.getFirstSelectedItem().getType();
    }

    /**
     * The amount comes only from the text field, so it reflects the locked offline value as well
     * as user edits.
     */
    private double getPaymentMoney() {
        return NumberUtils.parseDoubleOrDefault(EditTextUtils.getText(mEtPaymentMoney));
    }

    private VmSettleType getSettleType() {
        if (settleTypeAdapter == null || settleTypeAdapter.getFirstSelectedItem() == null)
            return VmSettleType.SETTLE_UNKNOWN;
        return settleTypeAdapter.getFirstSelectedItem().getType();
    }

    /**
     * The list starts from VmAccountTypeItem.items(FLOW_UNKNOWN) in a four-column grid. A pick
     * shows the account type block and toggles the bank name row through updateAccountVisibility.
     * showContactAccount later replaces these items with ones built around the contact's saved
     * type.
     */
    private void initAccountTypes() {
        accountTypeAdapter = new TypeItemsListAdapter<>(VmAccountTypeItem.items(VmAccountType.FLOW_UNKNOWN), R.layout.item_type, (position, item) -> updateAccountVisibility(item == null ? null : item.getType()));
        mRcvAccountTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRcvAccountTypes.setAdapter(accountTypeAdapter);
    }

    /**
     * Offline orders get the items from itemsOnlyCustomer and online ones get itemsFromCustomer;
     * both are built around FLOW_FROM_CUSTOMER's type.
     */
    private void initFlowTypes() {
        if (isOffline) {
            flowTypeAdapter = new TypeItemsListAdapter<>(VmFlowTypeItem.itemsOnlyCustomer(VmFlowType.FLOW_FROM_CUSTOMER.getType()), R.layout.item_flow_type, (position, item) -> updateFlowVisibility(item == null ? null : item.getType()));
        } else {
            flowTypeAdapter = new TypeItemsListAdapter<>(VmFlowTypeItem.itemsFromCustomer(VmFlowType.FLOW_FROM_CUSTOMER.getType()), R.layout.item_flow_type, (position, item) -> updateFlowVisibility(item == null ? null : item.getType()));
        }
        mRcvFlowTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvFlowTypes.setAdapter(flowTypeAdapter);
        // Sets the account rows to match the starting flow type without waiting for a pick.
        updateFlowVisibility(VmFlowType.FLOW_FROM_CUSTOMER);
    }

    /**
     * Offline orders are limited to cash through itemsOnly(SETTLE_CASH); online orders get the
     * full list built with SETTLE_UNKNOWN.
     */
    private void initSettleTypes() {
        if (isOffline) {
            settleTypeAdapter = new TypeItemsListAdapter<>(VmSettleTypeItem.itemsOnly(VmSettleType.SETTLE_CASH), R.layout.item_type, (position, item) -> updateSettleVisibility(item == null ? null : item.getType()));
        } else {
            settleTypeAdapter = new TypeItemsListAdapter<>(VmSettleTypeItem.items(VmSettleType.SETTLE_UNKNOWN), R.layout.item_type, (position, item) -> updateSettleVisibility(item == null ? null : item.getType()));
        }
        mRcvSettleTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRcvSettleTypes.setAdapter(settleTypeAdapter);
    }

    /**
     * The switch only shows or hides the account type block and mirrors its state as 是/否.
     * buildParams decides whether account fields are sent, from isChecked and the settle type.
     */
    private void initAccountSwitch() {
        mScAccount.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mTvSwitchAccount.setText(isChecked ? "是" : "否");
            if (isChecked) {
                mLlAccountType.setVisibility(View.VISIBLE);
            } else {
                mLlAccountType.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: flow type, amount,
     * settle type, then for cash a channel and, when paying to the customer on a channel other
     * than type "C", a payment account. The remark is required in every case.
     */
    private boolean validateInput() {
        VmFlowType flowType = getFlowType();
        if (flowType == VmFlowType.FLOW_UNKNOWN) {
            showToast("请选择交代客户款项类型");
            return false;
        }
        // Any amount not above NumberUtils.DEFAULT_DOUBLE is rejected, so 0 and negative values
        // fail here.
        if (getPaymentMoney() <= NumberUtils.DEFAULT_DOUBLE) {
            showToast("金额不能为空且必须大于0");
            return false;
        }
        VmSettleType settleType = getSettleType();
        if (settleType == VmSettleType.SETTLE_UNKNOWN) {
            showToast(R.string.vm_flow_settle_type_unknown);
            return false;
        }
        if (settleType == VmSettleType.SETTLE_CASH) {
            if (getSelectedChannel() == null) {
                showToast(R.string.vm_flow_channel_no_selected);
                return false;
            }
            // getSelectedChannel is non-null here because the check just above returns otherwise.
            if (getFlowType() == VmFlowType.FLOW_TO_CUSTOMER && !getSelectedChannel().type.equals("C")) {
                if (getSelectedAccount() == null) {
                    showToast("请选择付款账号");
                    return false;
                }
            }
        }
        // Only paying to the customer in cash requires the customer account fields here. On credit
        // they are optional and are sent only when the switch is on.
        if (flowType == VmFlowType.FLOW_TO_CUSTOMER && settleType == VmSettleType.SETTLE_CASH) {
            if (getAccountType() == VmAccountType.FLOW_UNKNOWN) {
                showToast("请先选择结算方式");
                return false;
            }
            if (getAccountType() == VmAccountType.BANK) {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountBankName.getText())) {
                    showToast("请先输入开户行名称");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(mEtAccount.getText())) {
                    showToast("请先输入账号");
                    return false;
                }
                if (TextUtils.isEmpty(mEtAccountName.getText())) {
                    showToast("请先输入账号姓名");
                    return false;
                }
            }
        }

        //备注
        if (TextUtils.isEmpty(mEtRemarkDes.getText())) {
            showToast(R.string.aty_remark_tv_des_toast);
            return false;
        }
        return true;
    }

    /**
     * Validation must pass before uploadImages. The request is built later in onImagesUploaded, so
     * no params exist until the upload step hands back the image list.
     */
    private void submit() {
        if (!validateInput()) {
            return;
        }
        uploadImages();
    }

    /**
     * The bound payment account is read back from mTvPaymentAccount; null means no account has
     * been bound yet.
     */
    @Nullable
    @Override
    protected VmGatherAccountItemEntity getSelectedAccount() {
        return getAccountFromView(mTvPaymentAccount);
    }

    @OnClick({R.id.tv_payment_channel, R.id.tv_payment_account, R.id.tv_settle_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                //提交
                submit();
                break;
            case R.id.tv_payment_channel:
                //选择付款方式
                showChannels();
                break;
            // The account choice goes through selectChannel with the channel view, so it depends
            // on the currently bound channel.
            case R.id.tv_payment_account:
                //选择付款账号
                selectChannel(mTvPaymentChannel);
                break;
            // The date picker opens on the date already held by mTvSettleDate, or on server time
            // while that value still equals NumberUtils.DEFAULT_LONG.
            case R.id.tv_settle_date:
                //选择结算日期
                pickSettleDate(VmOrderHelper.getTagLong(mTvSettleDate) == NumberUtils.DEFAULT_LONG.longValue() ? TimeUtils.getServerTimeSeconds() : VmOrderHelper.getTagLong(mTvSettleDate));
                break;
            default:
                break;
        }
    }

    /**
     * The init order matters: the adapters must exist before loadOrderDetail, because its response
     * path calls accountTypeAdapter.setItems in showContactAccount.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化款项类型
        initFlowTypes();
        //初始化结算方式
        initSettleTypes();
        //初始化账号类型
        initAccountTypes();
        //初始化账号开关
        initAccountSwitch();
        //初始化图片列表
        setupRecyclerView(mRcvScreenshots);
        mBtnMark.setText(R.string.aty_report_data_verification_mark);

        loadOrderDetail(orderGid);
    }

    /**
     * Called only from showOrderDetail with the order's vehicle user and contact gids. A non-null
     * result prefills the customer account fields; a null one only shows the message.
     */
    private void loadContactAccount(String vehicleGid, String contractGid) {
        XbcClient.vmContactAccount(vehicleGid, contractGid, new EntityObserver<ContactAccountEntity>() {
            @Override
            protected void onGot(ContactAccountEntity data, String msg, int errorCode) {
                if (data != null) {
                    showContactAccount(data);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                showToast(errorMessage);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * The bound channel is read back from mTvPaymentChannel. Several branches compare its type
     * with "C" or "B", and null means no channel is bound yet.
     */
    @Nullable
    @Override
    protected VmMoneyChannelItemEntity getSelectedChannel() {
        return getChannelFromView(mTvPaymentChannel);
    }

    /**
     * Copies the current selections into CustomerFlowParams and adds only the fields that apply.
     * Flow type code and settle type are sent only when known, screenshots only when the list is
     * non-empty, the settle date only for credit, and channel and account gid only for cash.
     * Example: cash paid to the customer on channel type "C" sends the channel but no receiving
     * account gid.
     */
    private CustomerFlowParams buildParams(List<String> images) {
        CustomerFlowParams params = new CustomerFlowParams();
        params.setVehicle_demand_gid(orderGid); // 订单编号
        if (getFlowType() != VmFlowType.FLOW_UNKNOWN) {
            params.setTypes(getFlowType().getTypeCode()); //款项类型
        }
        params.setMoney(getPaymentMoney()); //金额
        if (getSettleType() != VmSettleType.SETTLE_UNKNOWN) {
            params.setBack_type(getSettleType().getType()); //结算方式
        }
        params.setRemarks(EditTextUtils.getText(mEtRemarkDes)); //备注
        if (images != null && images.size() > 0) { //截图附件
            // Gson serializes the list as one JSON array string, for example two entries become
            // ["a","b"].
            String json = new Gson().toJson(images);
            params.setImg_attachment(json);
        }
        if (getSettleType() == VmSettleType.SETTLE_CREDIT) {
            // Credit entries take their expected settle time from the value stored on
            // mTvSettleDate by applySettleDate.
            params.setExpect_settle_time(VmOrderHelper.getTagLong(mTvSettleDate)); //结算日期
        }
        // When collecting from the customer, the account gid is sent whenever one is bound. For
        // other flow types it is sent only when the channel is not type "C".
        if (getSettleType() == VmSettleType.SETTLE_CASH) {
            if (getChannelFromView(mTvPaymentChannel) != null)
                params.setReceivables_type(getChannelType(mTvPaymentChannel).getType()); //支付渠道
            if (getFlowType() == VmFlowType.FLOW_FROM_CUSTOMER) {
                if (getAccountFromView(mTvPaymentAccount) != null)
                    params.setReceivables(getAccountFromView(mTvPaymentAccount).gid); //收款账号的gid
            } else {
                if (getSelectedChannel() != null && !getSelectedChannel().type.equals("C")) {
                    if (getAccountFromView(mTvPaymentAccount) != null)
                        params.setReceivables(getAccountFromView(mTvPaymentAccount).gid); //收款账号的gid
                }
            }
        }

        //交代客户,结算方式是现结是,总是默认开启收款账户
        if (getFlowType() == VmFlowType.FLOW_TO_CUSTOMER) {
            //结算方式
            if (getSettleType() == VmSettleType.SETTLE_CREDIT) {
                // On credit the customer account is optional: it is sent only when the switch is
                // on and an account type is selected.
                if (mScAccount.isChecked()) {
                    if (getAccountType() != VmAccountType.FLOW_UNKNOWN) {
                        //账户类型
                        params.setNumber_type(getAccountType().getTypeCode());
                        //户名
                        params.setNumber_name(mEtAccountName.getText().toString());
                        //账号
                        params.setNumber(mEtAccount.getText().toString());
                        //如果是银行卡才需要填撸
                        if (getAccountType() == VmAccountType.BANK) {
                            params.setBank_name(mEtAccountBankName.getText().toString());
                        }
                    }
                }
            } else if (getSettleType() == VmSettleType.SETTLE_CASH) {
                // On cash, updateSettleVisibility forces the switch on, so the account is sent
                // whenever a type is selected; validateInput has already required one.
                if (getAccountType() != VmAccountType.FLOW_UNKNOWN) {
                    //账户类型
                    params.setNumber_type(getAccountType().getTypeCode());
                    //户名
                    params.setNumber_name(mEtAccountName.getText().toString());
                    //账号
                    params.setNumber(mEtAccount.getText().toString());
                    //如果是银行卡才需要填撸
                    if (getAccountType() == VmAccountType.BANK) {
                        params.setBank_name(mEtAccountBankName.getText().toString());
                    }
                }
            }
        }
        return params;
    }

    /**
     * Shows no dialog. It finds the host implementing CustomerFlowSubmitListener and passes it the
     * built params; with no such host nothing is sent.
     */
    private void showAccountDialog(List<String> images) {
        CustomerFlowSubmitListener listener = www.lvchehui.com.carteam.helper.FragmentHostFinder.findHost(this, CustomerFlowSubmitListener.class);
        if (listener != null) {
            CustomerFlowParams params = buildParams(images);
            listener.submitCustomerFlow(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_flow_add;
    }

    /**
     * The argument keys here must match the ones initData reads back.
     */
    public static CustomerFlowAddFragment newInstance(String orderId, boolean isOffline, String confessMoney) {
        Bundle args = new Bundle();
        args.putString("vehicle_demand_gid", orderId);
        args.putBoolean("ARG_ISOFFLINE", isOffline);
        args.putString("ARG_CONFESSMONEY", confessMoney);
        CustomerFlowAddFragment fragment = new CustomerFlowAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments, orderGid, isOffline and confessMoney keep their previous values.
     */
    @Override
    protected void initData(@Nullable Bundle arguments) {
        super.initData(arguments);
        if (getArguments() != null) {
            orderGid = getArguments().getString("vehicle_demand_gid");
            isOffline = getArguments().getBoolean("ARG_ISOFFLINE");
            confessMoney = getArguments().getString("ARG_CONFESSMONEY");
        }
    }

    /**
     * Collecting from the customer hides the customer account block and shows the payment account
     * row. Paying to or rebating to the customer shows the customer block and hides the payment
     * account row only for channel type "C" or "B" respectively. Null hides the customer block
     * alone, and other types change nothing.
     */
    private void updateFlowVisibility(VmFlowType type) {
        if (type == null) {
            //显示或隐藏客户收款账户
            mLlCustomerGatherAccount.setVisibility(View.GONE);
        } else {
            switch (type) {
                case FLOW_FROM_CUSTOMER: //代收对客
                    //显示或隐藏客户收款账户
                    mLlCustomerGatherAccount.setVisibility(View.GONE);
                    //显示线下收款账户
                    mLLPaymentAccount.setVisibility(View.VISIBLE);
                    break;
                case FLOW_TO_CUSTOMER:  //代付给客户
                    //显示或隐藏客户收款账户
                    mLlCustomerGatherAccount.setVisibility(View.VISIBLE);
                    if (getSelectedChannel() != null && getSelectedChannel().type.equals("C")) {
                        //显示客户收款账户，隐藏线下收款账户
                        mLLPaymentAccount.setVisibility(View.GONE);
                    } else {
                        mLLPaymentAccount.setVisibility(View.VISIBLE);
                    }
                    break;
                case FLOW_REBATE_CUSTOMERS: //返点给客户
                    //显示或隐藏客户收款账户
                    mLlCustomerGatherAccount.setVisibility(View.VISIBLE);
                    if (getSelectedChannel() != null && getSelectedChannel().type.equals("B")) {
                        //显示客户收款账户，隐藏线下收款账户
                        mLLPaymentAccount.setVisibility(View.GONE);
                    } else {
                        mLLPaymentAccount.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cash shows the channel and account rows, forces the account switch on and locks it, and
     * hides the settle date. Credit does the reverse and resets the switch to off and unlocked, so
     * moving from cash to credit clears the earlier switch state. Because setChecked fires the
     * listener from initAccountSwitch, this also shows or hides the account type block.
     */
    private void updateSettleVisibility(VmSettleType type) {
        if (type == null) {
            //不支持支付渠道和线下收款账户
            mLlPaymentChannelAccount.setVisibility(View.GONE);
        } else {
            switch (type) {
                case SETTLE_CASH: //现结
                    //支持支付渠道和线下收款账户
                    mLlPaymentChannelAccount.setVisibility(View.VISIBLE);
                    //代付给客户并且支付方式为余额收账户换成客户余额
                    if (getFlowType() == VmFlowType.FLOW_TO_CUSTOMER && getSelectedChannel() != null && getSelectedChannel().type.equals("C")) {
                        mLLPaymentAccount.setVisibility(View.GONE);
                    } else {
                        mLLPaymentAccount.setVisibility(View.VISIBLE);
                    }

                    //结算方式是现结但是要把是否启用账户弄为开启并且此开关不可修改
                    mScAccount.setChecked(true);
                    mScAccount.setEnabled(false);
                    //隐藏结算时间
                    mLlSettleDate.setVisibility(View.GONE);
                    mVSettle.setVisibility(View.GONE);
                    break;
                case SETTLE_CREDIT: //挂账
                    //不支持支付渠道和线下收款账户
                    mLlPaymentChannelAccount.setVisibility(View.GONE);
                    //现结是默认开启,现在要置为否并开启此开关
                    mScAccount.setChecked(false);
                    mScAccount.setEnabled(true);
                    //显示结算时间
                    mLlSettleDate.setVisibility(View.VISIBLE);
                    mVSettle.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * A null type hides the account type block. Any other type shows it, with the bank name row
     * shown only for BANK.
     */
    private void updateAccountVisibility(VmAccountType type) {
        if (type == null) {
            //不支持账户类型
            mLlAccountType.setVisibility(View.GONE);
        } else {
            //支持账户类型
            mLlAccountType.setVisibility(View.VISIBLE);
            switch (type) {
                case BANK: //银行卡
                    //显示账户银行
                    mLlBankName.setVisibility(View.VISIBLE);
                    break;
                default: //非银行卡
                    //隐藏账户银行
                    mLlBankName.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Offline, the summary is plain text that includes confessMoney, and the amount is fixed to
     * the unreceived amount, greyed and disabled. Online, OrderDisplayHelper builds the summary
     * and the amount stays editable. In both cases the contact account load starts next.
     */
    private void showOrderDetail(VmOrderDetailEntity orderDetail) {
        String quoteMoney = NumberUtils.formatDecimalString(orderDetail.quote_money);
        unreceivedMoney = NumberUtils.formatDecimalString(orderDetail.no_tell_money);
        if (isOffline) {
            mTvFlowSummary.setText("订单总额：" + quoteMoney + "元，应代收" + confessMoney + "元，" + "未代收" + unreceivedMoney + "元。");
        } else {
            mTvFlowSummary.setText(OrderDisplayHelper.orderTotalHtml(quoteMoney, unreceivedMoney));
        }
        if (isOffline) {
            mEtPaymentMoney.setText(unreceivedMoney); //金额
            mEtPaymentMoney.setTextColor(getContext().getResources().getColor(R.color.gray_99));
            mEtPaymentMoney.setEnabled(false);
        } else {
            mEtPaymentMoney.setEnabled(true);
        }

        loadContactAccount(orderDetail.vehicle_users_gid, orderDetail.contact_gid);
    }

    /**
     * Prefills account, name and bank name, and rebuilds the type list around the contact's saved
     * type code through VmAccountType.getTypeByCode.
     */
    private void showContactAccount(ContactAccountEntity contactAccount) {
        mEtAccount.setText(contactAccount.number); //账户
        mEtAccountName.setText(contactAccount.number_name); //姓名
        mEtAccountBankName.setText(contactAccount.bank_name); //银行名称
        accountTypeAdapter.setItems(VmAccountTypeItem.items(VmAccountType.getTypeByCode(contactAccount.number_type))); //账户类型
    }

    /**
     * Opens a year-range date picker at the given time and passes the choice to applySettleDate.
     */
    protected void pickSettleDate(long today) {
        PickerDialogs.showYearRangeDatePicker(getActivity(), today, this::applySettleDate);
    }

    /**
     * Stores the pick on mTvSettleDate through VmOrderHelper. buildParams and the click handler
     * read the date back from that view with getTagLong.
     */
    private void applySettleDate(TimeItem dateRangeItem) {
        VmOrderHelper.setTimeItemText(mTvSettleDate, dateRangeItem);
    }

    /**
     * The payment account row is updated before binding. Paying to the customer on channel type
     * "C" hides it, the same rule that updateFlowVisibility and updateSettleVisibility apply.
     */
    @Override
    protected void onChannelSelected(@NonNull VmMoneyChannelItemEntity channel) {
        if (getFlowType() == VmFlowType.FLOW_TO_CUSTOMER && channel.type.equals("C")) {
            mLLPaymentAccount.setVisibility(View.GONE);
        } else {
            mLLPaymentAccount.setVisibility(View.VISIBLE);
        }
        bindChannel(channel, mTvPaymentChannel, mTvPaymentAccount);
    }

    @Override
    protected void onAccountSelected(@NonNull VmGatherAccountItemEntity account) {
        bindAccount(account, mTvPaymentAccount);
    }

    /**
     * Continues the submit once the screenshots are uploaded, passing their list into buildParams
     * through showAccountDialog.
     */
    @Override
    protected void onImagesUploaded(List<String> images) {
        super.onImagesUploaded(images);
        showAccountDialog(images);
    }

    @Override
    protected boolean isFilterEnabled() {
        return true;
    }
}
