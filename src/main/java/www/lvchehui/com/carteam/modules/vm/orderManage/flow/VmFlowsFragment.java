/*
 * Shows the money settlement of one vehicle demand order, identified by the gid passed to
 * newInstance. loadOrderDetail fetches the order detail first. It stores the contact type, status
 * and money strings in fields, binds the header views, and then calls loadFlows. bindFlows reads
 * those fields, so the detail must be loaded before the flows bind correctly. Buttons and adapter
 * callbacks open add, confirm or detail screens under request codes 100 to 104. A successful
 * result, a deletion or an UPDATA_FLOW event reloads the detail and, where shown, notifies a
 * parent VmOrderDetailFragment.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmFlowItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMotorcadeEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderFlowsDetailEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 资金结算Fragment
 */
public class VmFlowsFragment extends SimpleFragment {

    private static final String TAG = VmFlowsFragment.class.getSimpleName();

    /**
     * Read from the arguments under "vehicle_demand_gid" in initEventAndData. It stays null when
     * the fragment was created without arguments, and every request then receives null.
     */
    private String demandGid;

    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.cs_xbc_quote_flow)
    ConsecutiveScrollerLayout cs_xbc_quote_flow;

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_unconfirm_money)
    LinearLayout ll_unconfirm_money;

    @BindView(R.id.tv_xbc_quote)
    TextView tv_xbc_quote;
    @BindView(R.id.btn_xbc_new_add_flow_inner)
    Button btn_xbc_new_add_flow_inner;
    @BindView(R.id.tv_tip_show)
    TextView tvTipShow;
    @BindView(R.id.tv_reminder)
    TextView tvReminder;
    @BindView(R.id.tv_xbc_finance_unconfirm_money_inner)
    TextView tv_xbc_finance_unconfirm_money_inner;
    @BindView(R.id.ll_oter_flow)
    LinearLayout ll_oter_flow;
    @BindView(R.id.tv_xbc_quote_status)
    TextView tv_xbc_quote_status;

    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.tv_unsettle_money_inner)
    TextView mTvUnsettleMoneyInner;
    @BindView(R.id.tv_finance_unconfirm_money_inner)
    TextView mTvFinanceUnconfirmMoneyInner;// 未确认
    @BindView(R.id.rb_inner_flow)
    RadioButton mRbInnerFlow;
    @BindView(R.id.rb_outer_flow)
    RadioButton mRbOuterFlow;
    @BindView(R.id.rb_xbc_flow)
    RadioButton mRbXbcFlow;

    @BindView(R.id.btn_new_add_flow_inner)
    Button mBtnNewAddFlowInner;
    @BindView(R.id.btn_new_add_flow_outer)
    Button mBtnNewAddFlowOuter;
    @BindView(R.id.tv_warn_balance_money)
    TextView mTvWarnBalanceMoney;
    @BindView(R.id.tv_quote)
    TextView mTvQuote;

    @BindView(R.id.rg_flow_types)
    RadioGroup mRgFlowTypes;
    @BindView(R.id.ll_customer_fund_settle)
    ConsecutiveScrollerLayout mLlCustomerFundSettle;
    @BindView(R.id.ll_inner_flows)
    ConsecutiveScrollerLayout mLlInnerFlows;
    @BindView(R.id.rcv_inner_flows)
    RecyclerView mRcvInnerFlows;
    @BindView(R.id.ll_xbc_diapatch)
    ConsecutiveScrollerLayout mLlXbcFundSettle;
    @BindView(R.id.rcv_xbc_flows)
    RecyclerView mRcvXbcFlows;
    @BindView(R.id.ll_outer_motorcade_fund_settle)
    ConsecutiveScrollerLayout mLlOuterMotorcadeFundSettle;
    @BindView(R.id.ll_outer_flow_motorcades)
    LinearLayout mLlOuterFlowMotorcades;
    @BindView(R.id.ll_outer_flows)
    ConsecutiveScrollerLayout mLlOuterFlows;
    @BindView(R.id.rcv_outer_flows)
    RecyclerView mRcvOuterFlows;


    /**
     * The inner and outer adapters are cleared by loadOrderDetail when the order status changes,
     * so the next bind builds them with the new status. The xbc adapter is rebuilt on every bind
     * instead.
     */
    private VmFlowsAdapter innerAdapter;
    private XbcFlowAdapter xbcAdapter;
    private VmFlowsAdapter outerAdapter;

    /**
     * Defaults to CRAFT until the first order detail arrives. The adapters receive this value only
     * when they are created, and are created again when it changes.
     */
    private VmOrderStatusType orderStatus = VmOrderStatusType.CRAFT;


    /**
     * Copied from the order detail. It stays 0 until the first detail response arrives, and
     * bindFlows treats 0 as "type not known yet".
     */
    private int contactType;
    /**
     * The four money strings come from the detail's demand object. They keep their previous
     * values, or null, when a response has no demand.
     */
    private String myMoney;
    private String confessMoney;//要代收多少钱
    private String unconfirmMoney;
    private String undriverMoney;
    /**
     * Set true by bindOrderDetail only when the detail has a demand and contact_type is 3. The xbc
     * add button passes it to CustomerFlowAddActivity.
     */
    private boolean innerFlowAddable = false;


    private void loadOrderDetail(String demandGid) {
        XbcClient.vmOrderDetail(demandGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity orderDetailData, String msg, int code) {
                // A response that arrives while the fragment is not visible is dropped. A null
                // entity is dropped too. Either case reaches the else branch and shows msg as a
                // toast.
                if (orderDetailData != null && isVisible()) {
                    contactType = orderDetailData.contact_type;
                    VmOrderStatusType newStatus = VmOrderStatusType.getTypeByRequestStatus(orderDetailData.request_status);
                    // Nulling the adapters makes bindFlows and bindOuterMotorcades construct new
                    // ones that carry newStatus. Without this step, an existing adapter would keep
                    // the status it was created with.
                    if (newStatus != orderStatus) {
                        innerAdapter = null;
                        outerAdapter = null;
                    }
                    orderStatus = newStatus;

                    bindOrderDetail(orderDetailData);
                    // The flows request starts here, after contactType and orderStatus are
                    // updated, so its bind sees this response's contact type. The money fields are
                    // assigned just below.
                    loadFlows(VmFlowsFragment.this.demandGid);
                    if (orderDetailData.demand != null) {
                        confessMoney = orderDetailData.demand.confessmoney;
                        myMoney = orderDetailData.demand.mymoney;
                        unconfirmMoney = orderDetailData.demand.unconfirmmoney;
                        undriverMoney = orderDetailData.demand.undrivermoney;
                    }

                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * The argument key must match the one read in initEventAndData.
     */
    public static VmFlowsFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("vehicle_demand_gid", gid);
        VmFlowsFragment fragment = new VmFlowsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_flows;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        if (getArguments() != null) {
            demandGid = getArguments().getString("vehicle_demand_gid");
        }

        // Registration is paired with the unregister in onDestroy. EventBus rejects registering
        // the same subscriber twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code belongs to one launcher in this class: 100 deposit confirm, 101
        // instead-driver gather, 102 driver gather confirm, 103 customer flow add, 104 outer flow
        // add. The result is turned into the matching event for the parent. Cancelled results do
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    notifyParentFragment(EventType.VM_DEPOSIT_CONFIRM);
                    break;
                case 101:
                    notifyParentFragment(EventType.VM_INSTEAD_DRIVER_GATHER);
                    break;
                case 102:
                    notifyParentFragment(EventType.VM_CONFIRM_DRIVER_GATHER);
                    break;
                case 103:
                    notifyParentFragment(EventType.VM_FLOW_FROM_CUSTOMER_ADD);
                    break;
                case 104:
                    notifyParentFragment(EventType.VM_FLOW_FROM_OUTER_MOTORCADE_ADD);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventGot(EventType type) {
        LogUtils.logDebug(TAG, "onEventGot: " + type);
        if (type == EventType.UPDATA_FLOW) {
            loadOrderDetail(demandGid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This direct flows load can bind before the detail returns. In that case bindFlows uses
        // the contactType and money fields from an earlier response, or the defaults 0 and null on
        // first resume. The detail load below triggers a second flows load with fresh values.
        loadFlows(demandGid);
        loadOrderDetail(demandGid);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reloads only the detail. The flows follow from the detail callback.
     */
    public void refresh() {
        loadOrderDetail(demandGid);
    }

    @OnClick({R.id.btn_new_add_flow_inner, R.id.btn_new_add_flow_outer, R.id.btn_xbc_new_add_flow_inner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_new_add_flow_inner:
                startCustomerFlowAdd(demandGid);
                break;
            case R.id.btn_xbc_new_add_flow_inner:
                // Unlike the plain inner add, this passes the flag and the amount to be collected
                // (confessMoney) that were taken from the last detail response.
                startCustomerFlowAddWithFlag(demandGid, innerFlowAddable);
                break;
            case R.id.btn_new_add_flow_outer:
                startOuterFlowAdd(demandGid);
                break;
        }
    }

    private void startCustomerFlowAdd(String demandGid) {
        startActivityForResult(CustomerFlowAddActivity.createIntent(getContext(), demandGid), 103);
    }

    private void startCustomerFlowAddWithFlag(String demandGid, boolean flag) {
        startActivityForResult(CustomerFlowAddActivity.createIntent(getContext(), demandGid, flag, confessMoney), 103);
    }

    private void startOuterFlowAdd(String demandGid) {
        startActivityForResult(OuterMotorcadeFlowAddActivity.newIntent(getContext(), demandGid), 104);
    }

    private void loadFlows(String demandGid) {
        XbcClient.vmOrderFlowsDetail(demandGid, new EntityObserver<VmOrderFlowsDetailEntity>() {
            @Override
            protected void onGot(VmOrderFlowsDetailEntity vmOrderFlowsDetailEntity, String msg, int code) {
                // The same visibility guard as the detail call. Outer motorcades are filtered to
                // the OUTER vehicle type before their cards and flows are bound.
                if (vmOrderFlowsDetailEntity != null && isVisible()) {
                    bindFlows(vmOrderFlowsDetailEntity);
                    bindOuterMotorcades(FlowTextHelper.filterMotorcadesByCarType(vmOrderFlowsDetailEntity.motorcade_info, VehicleType.OUTER.getType()),
                            vmOrderFlowsDetailEntity.motorcade_demand_flow_list);
                } else {
                    LogUtils.logDebug(TAG, "queryData: " + msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                LogUtils.logDebug(TAG, "queryData: " + message);
            }
        });
    }

    private void bindOrderDetail(VmOrderDetailEntity entity) {
        // The settlement warning is built from four detail fields and rendered as HTML. It is then
        // hidden entirely for finished orders.
        mTvWarnBalanceMoney.setText(Html.fromHtml(VmOrderHelper.buildSettlementText(entity.no_flow_money,
                entity.follow_status, entity.no_tell_money, entity.motor_no_tell_money)));


        // For a FINISHED order, the warning and both add buttons are hidden. For any other status,
        // they are shown again, since the same views are reused across refreshes.
        if (orderStatus == VmOrderStatusType.FINISHED) {
            mTvWarnBalanceMoney.setVisibility(View.GONE);
            mBtnNewAddFlowOuter.setVisibility(View.GONE);
            mBtnNewAddFlowInner.setVisibility(View.GONE);
        } else {
            mTvWarnBalanceMoney.setVisibility(View.VISIBLE);
            mBtnNewAddFlowOuter.setVisibility(View.VISIBLE);
            mBtnNewAddFlowInner.setVisibility(View.VISIBLE);
        }

        if (entity.demand != null) {
            // The xbc add button depends on contact_type 3 here. bindFlows may later change its
            // visibility again, based on undriverMoney.
            if (entity.contact_type == 3) {
                btn_xbc_new_add_flow_inner.setVisibility(View.VISIBLE);
                innerFlowAddable = true;

            } else {
                btn_xbc_new_add_flow_inner.setVisibility(View.GONE);
                innerFlowAddable = false;
            }
        }

        if (entity.contact_type == CustomerType.XBC_DISPATCH.getType()) {
            ll_oter_flow.setVisibility(View.GONE);
        } else {
            ll_oter_flow.setVisibility(View.VISIBLE);
        }

    }

    private void bindFlows(VmOrderFlowsDetailEntity entity) {

        // contactType 0 means no detail has been bound yet, so the other-flow section is simply
        // shown. A non-zero type other than XBC_DISPATCH leaves these views unchanged.
        if (contactType != 0) {
            if (contactType == CustomerType.XBC_DISPATCH.getType()) {


                // For dispatch orders, the other-flow section is replaced by the xbc quote
                // section. Each of the following rows is shown or hidden from the cached money
                // strings.
                ll_oter_flow.setVisibility(View.GONE);
                cs_xbc_quote_flow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.contact_info.quote_money)) {
                    tv_xbc_quote.setText(entity.contact_info.quote_money + "元");
                }

                // The wallet row appears only for a non-empty string that parses to a non-zero
                // value. For example, "12.50" shows the formatted amount, while a string that
                // parses to zero, or an empty one, hides the row.
                if (!TextUtils.isEmpty(myMoney)) {
                    if (NumberUtils.parseRoundedDouble(myMoney) != 0) {
                        llWallet.setVisibility(View.VISIBLE);
                        tvWallet.setText(NumberUtils.formatYuanString(myMoney));
                    } else {
                        llWallet.setVisibility(View.GONE);
                    }
                } else {
                    llWallet.setVisibility(View.GONE);
                }

                // An empty string hides the unconfirmed row. A zero amount keeps the row visible
                // with grey "0.00元". A non-zero amount shows the formatted value in red.
                if (!TextUtils.isEmpty(unconfirmMoney)) {
                    if (NumberUtils.parseRoundedDouble(unconfirmMoney) != 0) {
                        ll_unconfirm_money.setVisibility(View.VISIBLE);
                        tv_xbc_finance_unconfirm_money_inner.setText(NumberUtils.formatYuanString(unconfirmMoney));
                        tv_xbc_finance_unconfirm_money_inner.setTextColor(getContext().getResources().getColor(R.color.red));
                    } else {
                        ll_unconfirm_money.setVisibility(View.VISIBLE);
                        tv_xbc_finance_unconfirm_money_inner.setText("0.00元");
                        tv_xbc_finance_unconfirm_money_inner.setTextColor(getContext().getResources().getColor(R.color.textColorGrey));
                    }
                } else {
                    ll_unconfirm_money.setVisibility(View.GONE);
                }


                // A non-zero undriverMoney shows the amount in red, hides the reminder and shows
                // the xbc add button. Zero shows grey 0.00, shows the reminder and hides the
                // button. An empty value hides the row and shows the reminder but leaves the
                // button as bindOrderDetail set it.
                if (!TextUtils.isEmpty(undriverMoney)) {
                    if (NumberUtils.parseRoundedDouble(undriverMoney) != 0) {
                        llAccount.setVisibility(View.VISIBLE);
                        tvAccount.setText(NumberUtils.formatYuanString(undriverMoney));
                        tvAccount.setTextColor(getContext().getResources().getColor(R.color.red));
                        tvReminder.setVisibility(View.GONE);
                        btn_xbc_new_add_flow_inner.setVisibility(View.VISIBLE);
                    } else {
                        llAccount.setVisibility(View.VISIBLE);
                        tvAccount.setText("0.00元");
                        tvReminder.setVisibility(View.VISIBLE);
                        tvAccount.setTextColor(getContext().getResources().getColor(R.color.textColorGrey));
                        btn_xbc_new_add_flow_inner.setVisibility(View.GONE);
                    }
                } else {
                    llAccount.setVisibility(View.GONE);
                    tvReminder.setVisibility(View.VISIBLE);
                }


                // The collection tip is shown only when both confessMoney and undriverMoney parse
                // to non-zero values. For example, confessMoney "300" with undriverMoney "0" hides
                // it.
                if (!TextUtils.isEmpty(confessMoney)) {
                    if (NumberUtils.parseRoundedDouble(confessMoney) != 0) {
                        if (NumberUtils.parseRoundedDouble(undriverMoney) != 0) {
                            tvTipShow.setVisibility(View.VISIBLE);
                            tvTipShow.setText("派单方需要您代收车费" + NumberUtils.formatYuanString(confessMoney) + "，请您安排司机代收。");
                        } else {
                            tvTipShow.setVisibility(View.GONE);
                        }
                    } else {
                        tvTipShow.setVisibility(View.GONE);
                    }

                } else {
                    tvTipShow.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(entity.contact_info.request_status_name)) {
                    // Only the exact status name compared here turns the label red. Every other
                    // name is set without changing the colour.
                    if (entity.contact_info.request_status_name.equals("未到账")) {
                        tv_xbc_quote_status.setTextColor(getContext().getResources().getColor(R.color.red));
                        tv_xbc_quote_status.setText(entity.contact_info.request_status_name);
                    } else {
                        tv_xbc_quote_status.setText(entity.contact_info.request_status_name);
                    }
                }

            }

        } else {
            ll_oter_flow.setVisibility(View.VISIBLE);

        }


        mTvQuote.setText(NumberUtils.formatYuanString(entity.quote_money));

        // Both branches format no_confirm_money the same way. Comparing the raw string with "0"
        // does not change the output.
        if (entity.no_confirm_money.equals("0")) {
            mTvFinanceUnconfirmMoneyInner.setText(NumberUtils.formatYuanString(entity.no_confirm_money));
        } else {
            mTvFinanceUnconfirmMoneyInner.setText(NumberUtils.formatYuanString(entity.no_confirm_money));
        }

        // Only the exact string "0" counts as settled and turns grey. A value such as "0.00" takes
        // the red branch.
        if (entity.no_tell_money.equals("0")) {
            mTvUnsettleMoneyInner.setText(NumberUtils.formatYuanString(entity.no_tell_money));
            mTvUnsettleMoneyInner.setTextColor(getContext().getResources().getColor(R.color.textColorGrey));
        } else {
            mTvUnsettleMoneyInner.setText(NumberUtils.formatYuanString(entity.no_tell_money));
            mTvUnsettleMoneyInner.setTextColor(getContext().getResources().getColor(R.color.textColorRed));
        }


        // A new layout manager is set on every bind. The adapter is created again only when
        // orderStatus changes and otherwise only receives new data, so its listener stays in place.
        if (entity.contact_demand_flow_list != null && entity.contact_demand_flow_list.size() != 0) {
            mLlInnerFlows.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRcvInnerFlows.setLayoutManager(linearLayoutManager);
            mRcvInnerFlows.setHasFixedSize(true);
            mRcvInnerFlows.setNestedScrollingEnabled(false);
            if (innerAdapter == null) {
                innerAdapter = new VmFlowsAdapter(entity.contact_demand_flow_list, orderStatus, this);
                // Inner flow actions route as follows. Cancel asks for delete confirmation.
                // Reject-with-remark opens driver gather confirm (102). Submit opens deposit
                // confirm (100). Reject opens the extra fund detail. Submit-with-remark opens
                // instead-driver gather (101).
                innerAdapter.setListener(new FlowActionListener() {
                    @Override
                    public void cancelFlow(String flowGid) {
                        confirmDeleteFlow(flowGid);
                    }

                    @Override
                    public void rejectFlowWithRemark(int type, String flowGid, String remark) {
                        startDriverGatherConfirm(flowGid);
                    }

                    @Override
                    public void submitFlow(int type, String remark) {
                        startDepositConfirm(demandGid, remark);
                    }

                    @Override
                    public void rejectFlow(int type, String flowGid) {
                        openExtraFundDetail(type, flowGid);
                    }

                    @Override
                    public void submitFlowWithRemark(int type, String remark, String flowGid) {
                        startInsteadDriverGather(flowGid, remark);
                    }
                });
                mRcvInnerFlows.setAdapter(innerAdapter);
            } else {
                innerAdapter.setNewData(entity.contact_demand_flow_list);
            }
        } else {
            mLlInnerFlows.setVisibility(View.GONE);
        }


        // The xbc list gets a new adapter and layout manager every time it is non-empty, so no
        // state is kept between binds. An empty or null list hides the section.
        if (CollectionUtils.isEmpty(entity.xbc_flow)) {
            mLlXbcFundSettle.setVisibility(View.GONE);
        } else {
            mLlXbcFundSettle.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRcvXbcFlows.setLayoutManager(linearLayoutManager);
            mRcvXbcFlows.setHasFixedSize(true);
            mRcvXbcFlows.setNestedScrollingEnabled(false);
            xbcAdapter = new XbcFlowAdapter(entity.xbc_flow, getContext());
            mRcvXbcFlows.setAdapter(xbcAdapter);
            xbcAdapter.notifyDataSetChanged();
        }


    }

    private void bindOuterMotorcades(List<VmMotorcadeEntity> entities, List<VmFlowItemEntity> flows) {
        // With no outer motorcades, the whole section is hidden. The flows list is then ignored,
        // and outerAdapter keeps its old data.
        if (CollectionUtils.isEmpty(entities)) {
            mLlOuterMotorcadeFundSettle.setVisibility(View.GONE);
        } else {
            mLlOuterMotorcadeFundSettle.setVisibility(View.VISIBLE);
            // The container is cleared before the cards are inflated again. Without this, each
            // refresh would append another set of motorcade cards.
            mLlOuterFlowMotorcades.removeAllViews();

            for (VmMotorcadeEntity entity : entities) {
                addMotorcadeView(mLlOuterFlowMotorcades, entity);
            }

            if (CollectionUtils.isEmpty(flows)) {
                mLlOuterFlows.setVisibility(View.GONE);
            } else {
                mLlOuterFlows.setVisibility(View.VISIBLE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                mRcvOuterFlows.setLayoutManager(linearLayoutManager);
                mRcvOuterFlows.setHasFixedSize(true);
                mRcvOuterFlows.setNestedScrollingEnabled(false);
                // The outer adapter follows the inner one: it is created once per order status and
                // otherwise only receives new data.
                if (outerAdapter == null) {
                    outerAdapter = new VmFlowsAdapter(flows, orderStatus, this);
                    // 外部车队款项只支持删除
                    outerAdapter.setListener(new FlowActionListener() {
                        @Override
                        public void cancelFlow(String flowGid) {
                            confirmDeleteFlow(flowGid);
                        }

                        @Override
                        public void submitFlow(int type, String remark) {

                        }

                        @Override
                        public void submitFlowWithRemark(int type, String remark, String flowGid) {

                        }

                        @Override
                        public void rejectFlow(int type, String flowGid) {

                        }

                        @Override
                        public void rejectFlowWithRemark(int type, String flowGid, String remark) {

                        }

                    });
                    mRcvOuterFlows.setAdapter(outerAdapter);
                } else {
                    outerAdapter.setNewData(flows);
                }
            }
        }
    }

    private void addMotorcadeView(LinearLayout container, VmMotorcadeEntity entity) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with the container as parent but attachToRoot false gives the card its layout
        // params. The card is added to the container only at the end, once it is filled.
        View view = inflater.inflate(R.layout.inflate_vm_flows_motorcade, container, false);

        LinearLayout llDrivers = view.findViewById(R.id.ll_driver_gather);
        TextView tvMotorcadeName = view.findViewById(R.id.tv_motorcade_name);
        TextView tvWorkMoney = view.findViewById(R.id.tv_work_money);
        TextView tvConfirmMoney = view.findViewById(R.id.tv_confirm_money);
        TextView tvUnconfirmMoney = view.findViewById(R.id.tv_finance_unconfirm_money);
        TextView tvUnsettleMoney = view.findViewById(R.id.tv_unsettle_money);

        if (!TextUtils.isEmpty(entity.motorcade_name)) {
            tvMotorcadeName.setText(entity.motorcade_name);
        }
        tvWorkMoney.setText(NumberUtils.formatYuanString(entity.all_motorcade_money));
        // The driver payment row is hidden when the string is empty, "0" or "0.00". Any other
        // string is shown formatted.
        if (!TextUtils.isEmpty(entity.all_drivers_pay_money)) {
            if (!entity.all_drivers_pay_money.equals("0") && !entity.all_drivers_pay_money.equals("0.00")) {
                llDrivers.setVisibility(View.VISIBLE);
                tvConfirmMoney.setText(NumberUtils.formatYuanString(entity.all_drivers_pay_money));
            } else {
                llDrivers.setVisibility(View.GONE);
            }
        } else {
            llDrivers.setVisibility(View.GONE);
        }
        tvUnconfirmMoney.setText(NumberUtils.formatYuanString(entity.no_confirm_money));

        // Only the exact string "0" switches the unsettled amount to the default colour.
        // Otherwise, the colour from the layout is kept.
        if (entity.motor_no_tell_money.equals("0")) {
            tvUnsettleMoney.setText(NumberUtils.formatYuanString(entity.motor_no_tell_money));
            tvUnsettleMoney.setTextColor(getContext().getResources().getColor(R.color.textColorDefault));
        } else {
            tvUnsettleMoney.setText(NumberUtils.formatYuanString(entity.motor_no_tell_money));
        }

        container.addView(view);
    }

    private void confirmDeleteFlow(String flowGid) {
        // The delete request runs only after the user confirms in the dialog. Dismissing the
        // dialog leaves the flow unchanged.
        DialogHelper.showConfirmDialogText(getContext(), "确认删除款项？", v -> deleteFlow(flowGid));

    }

    private void deleteFlow(String flowGid) {
        // The progress dialog is dismissed in onFinished, so it closes on both success and
        // failure.
        showProgressDialog();
        XbcClient.vmOrderFlowDel(flowGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            protected void onGot(Object o, String msg, int code) {
                // On success, the update event is posted. This view is then reloaded twice:
                // directly through refresh, and again inside notifyParentFragment, which also
                // tells the parent about the deletion.
                postEvent(EventType.UPDATA_FLOW);
                refresh();
                notifyParentFragment(EventType.VM_FLOW_DEL);
            }
        });
    }

    private void openExtraFundDetail(int type, String flowGid) {
        // The type only gates the navigation. If it matches no ExtraFundFilterType, nothing opens,
        // and only the flow gid is passed to the detail screen.
        ExtraFundFilterType filterType = ItemTypeFinder.findByType(ExtraFundFilterType.values(), type);
        if (filterType != null) {
            startActivity(ExtraFundDetailActivity.newIntent(getContext(), flowGid));
        }
    }

    private void startInsteadDriverGather(String accountGid, String flowGid) {
        startActivityForResult(InsteadDriverGatherActivity.newIntent(getContext(), accountGid, flowGid), 101);
    }

    private void startDepositConfirm(String accountGid, String flowGid) {
        startActivityForResult(DepositConfirmActivity.createIntent(getContext(), accountGid, flowGid), 100);
    }

    private void startDriverGatherConfirm(String flowGid) {
        startActivityForResult(DriverGatherConfirmActivity.createIntent(getContext(), flowGid), 102);
    }

    /**
     * Refreshes this fragment's detail first. It then forwards the event with this class's TAG
     * only when the parent is a VmOrderDetailFragment. Otherwise it just refreshes.
     */
    private void notifyParentFragment(EventType type) {
        refresh();
        if (getParentFragment() instanceof VmOrderDetailFragment) {
            ((VmOrderDetailFragment) getParentFragment()).onEventGotFrom(TAG, type);
        }
    }


}
