/*
 * Shows one extra fund flow record in a fragment. The flow id passed to newInstance is read back
 * in initData, loadDetail fetches the record once the view exists, and bindDetail fills the bound
 * views from it. On a successful load, the record's is_confirm code becomes a filter type, which
 * decides which operator buttons appear and how the confirm status is labelled and coloured. The
 * loaded entity is kept in detailEntity, where the click handler and openOrderDetail read it to
 * choose and fill an approve dialog or to open the related order. Reject and rollback need only
 * the flow id, so their dialog can open before any load finishes.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.ExtraFundConfirmType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.ExtraFundFlowType;
import www.lvchehui.com.carteam.entity.item.ExtraFundStatusModifyType;
import www.lvchehui.com.carteam.entity.item.VmSettleType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.FlowTextHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ImageItemConverter;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class ExtraFundDetailFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the flow id and initData reads it back.
     */
    private static final String ARG_FLOW_GID = "ARG_FLOW_GID";
    @BindView(R.id.tv_related_order)
    TextView mTvRelatedOrder;
    @BindView(R.id.tv_related_vehicle)
    TextView mTvRelatedVehicle;
    @BindView(R.id.tv_related_driver)
    TextView mTvRelatedDriver;
    @BindView(R.id.tv_remark_des_approve)
    TextView mTvRemarkDesApprove;
    /**
     * Container for the payee account line; bindDetail shows it only when the entity carries
     * account_info.
     */
    @BindView(R.id.ll_apply)
    LinearLayout mLlOuterDriverAcccount;

    //承运人信息
    @BindView(R.id.ll_related_vehicle_driver)
    LinearLayout mLlRelatedVehicleDriver;
    @BindView(R.id.tv_outer_driver_account)
    TextView mTvOuterDriverAccount;
    /**
     * Row holding the operator buttons; loadDetail shows or hides it according to the filter type.
     */
    @BindView(R.id.ll_operators)
    LinearLayout mLlOperators;
    @BindView(R.id.btn_instant_approve)
    Button mBtnInstantApprove;
    @BindView(R.id.btn_get)
    Button mBtnGet;
    @BindView(R.id.tv_total_money_hint)
    TextView mTvTotalMoneyHint;
    @BindView(R.id.ll_output_types)
    LinearLayout mLlOutputTypes;
    @BindView(R.id.rcvOutputs)
    RecyclerView mRcvOutputTypes;
    @BindView(R.id.rcvPhotos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.tv_fee_des)
    TextView mTvFeeDes;
    @BindView(R.id.ll_txdetail_confirm)
    LinearLayout mLlConfirmInfo;
    //    司机信息
    @BindView(R.id.tv_driver)
    TextView mTvDriver;
    @BindView(R.id.ll_driver)
    LinearLayout mLlDriver;
    @BindView(R.id.tv_remark_des_finance)
    TextView mTvRemarkDesFinance;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tvChannel)
    TextView mTvChannel;
    @BindView(R.id.tvAccount)
    TextView mTvAccount;

    @BindView(R.id.tv_confirm_time)
    TextView mTvConfirmTime;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_confirm_time_label)
    TextView tv_confirm_time_label;
    @BindView(R.id.tv_remark_des_label)
    TextView tv_remark_des_label;
    @BindView(R.id.tv_driver_type)
    TextView mTvDriverType;
    @BindView(R.id.ll_approve_info)
    LinearLayout mLlApproveInfo;
    @BindView(R.id.tv_confirm_status)
    TextView mTvConfirmStatus;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_approve_person)
    TextView mTvApprovePerson;
    @BindView(R.id.tv_settle_status)
    TextView mTvSettleStatus;
    @BindView(R.id.btn_rollback)
    Button mBtnRollback;
    @BindView(R.id.btn_reject)
    Button mBtnReject;

    @BindView(R.id.tv_apply_person)
    TextView mTvApplyPerson;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.ll_settle_date)
    LinearLayout mLlSettleDate;
    @BindView(R.id.tv_settle_date)
    TextView mTvSettleDate;
    @BindView(R.id.tv_approve_time)
    TextView mTvApproveTime;
    @BindView(R.id.tv_settle_type)
    TextView mTvSettleType;

    /**
     * Flow id taken from the arguments; it stays null when no arguments were set, and it is passed
     * unchanged to the detail request and to every dialog.
     */
    private String flowGid;
    /**
     * Last successfully loaded record; it is null until a load returns an entity, which is why the
     * order link and the approve button check it first.
     */
    private ExtraFundDetailEntity detailEntity;
    /**
     * Filter type derived from the last loaded is_confirm code; a code that matches no case keeps
     * the previous value, which is null before any load.
     */
    private ExtraFundFilterType filterType;


    /**
     * Opens the order detail for the loaded entity's order. Does nothing until a load has set
     * detailEntity.
     */
    private void openOrderDetail() {
        if (detailEntity == null) {
            return;
        }
        // The order screen is opened with the entity's order id, not with the flow id this
        // fragment was created with.
        Intent i = VmOrderDetailActivity.createIntent(getContext(),
                detailEntity.getOrder_gid());
        startActivity(i);

    }


    /**
     * Requests the record with a loading indicator shown. On a non-null entity it maps is_confirm
     * to a filter type code (0 to 0, 1 to 1, 2 and 5 to 3, 3 and 4 to 2), adjusts the operator
     * buttons, stores the entity and binds it. A null entity only shows the server message.
     * Despite the parameter name, onViewCreated calls it with the flow id.
     */
    private void loadDetail(String orderGid) {
        showLoading();
        XbcClient.extraFundDetail(orderGid, new EntityObserver<ExtraFundDetailEntity>() {
            @Override
            protected void onGot(ExtraFundDetailEntity entity, String message, int code) {
                if (entity != null) {
                    // An is_confirm value outside 0 to 5 matches no case and leaves filterType as
                    // it was, so the visibility branches below then act on the old value or on
                    // null.
                    switch (entity.getIs_confirm()) {
                        case 0:

                            filterType =
                                    ItemTypeFinder.findByType(ExtraFundFilterType.values(), 0);
                            break;
                        case 1:

                            filterType =
                                    ItemTypeFinder.findByType(ExtraFundFilterType.values(), 1);


                            break;
                        case 2:

                            filterType =
                                    ItemTypeFinder.findByType(ExtraFundFilterType.values(), 3);

                            break;
                        case 3:
                        case 4:
                            filterType =
                                    ItemTypeFinder.findByType(ExtraFundFilterType.values(), 2);


                            break;
                        case 5:
                            filterType =
                                    ItemTypeFinder.findByType(ExtraFundFilterType.values(), 3);

                            break;


                    }
                    // Each branch touches only the views it names. A filter type outside these
                    // four leaves the operator row and buttons as the layout declares them.
                    if (filterType == ExtraFundFilterType.EXTRA_FUND_FILTER_UN_APPROVE) {
                        mLlOperators.setVisibility(View.VISIBLE);
                        mBtnInstantApprove.setVisibility(View.VISIBLE);
                    } else if (filterType == ExtraFundFilterType.EXTRA_FUND_FILTER_UN_CONFIRM) {
                        mLlOperators.setVisibility(View.VISIBLE);
                        mBtnReject.setVisibility(View.VISIBLE);
                    } else if (filterType == ExtraFundFilterType.EXTRA_FUND_FILTER_REJECT) {
                        mLlOperators.setVisibility(View.GONE);
                        mBtnGet.setVisibility(View.GONE);
                    } else if (filterType == ExtraFundFilterType.EXTRA_FUND_FILTER_CONFIRMED) {
                        mLlOperators.setVisibility(View.GONE);
                    }

                    // The entity is stored before binding so that bindDetail, the click handler
                    // and openOrderDetail all see the same record; bindDetail also reads the
                    // filterType set just above.
                    detailEntity = entity;

                    bindDetail(entity);
                } else {
                    showToast(message);
                }
            }

            @Override
            protected void onFailed(String message) {
                // After the base observer's own handling, the failure message is shown as a toast.
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                // Dismisses the loading indicator that loadDetail showed before sending the
                // request.
                super.onFinished();
                dismissLoading();
            }
        });


    }

    /**
     * Builds the fragment with the flow id stored as a string argument under ARG_FLOW_GID.
     */
    public static ExtraFundDetailFragment newInstance(String flowGid) {
        Bundle args = new Bundle();
        args.putString(ARG_FLOW_GID, flowGid);
        ExtraFundDetailFragment f = new ExtraFundDetailFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Returns null until a load has produced an is_confirm code that matches one of the mapped
     * cases.
     */
    public ExtraFundFilterType getFilterType() {
        return filterType;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extra_fund_details;
    }

    /**
     * Routes taps on the order link and the operator buttons. The order link and instant approve
     * do nothing until a record is loaded. Reject and rollback open the same dialog with different
     * modify types and use only the flow id.
     */
    @OnClick({R.id.tv_related_order, R.id.btn_instant_approve, R.id.btn_reject,
            R.id.btn_rollback, R.id.btn_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_related_order:
                openOrderDetail();
                break;
            case R.id.btn_instant_approve:
                if (detailEntity == null) {
                    break;
                }
                // For out_type 1 with a related driver, drivers_type "2" opens the salary approve
                // dialog and "1" opens the inner approve dialog. Every other case, including a
                // missing related driver, opens the general approve dialog. Each dialog gets the
                // flow, order, car and driver ids plus the whole loaded entity.
                if (detailEntity.getOut_type() == 1 && detailEntity.related_driver != null &&
                        detailEntity.related_driver.drivers_type.equals("2")) {
                    showApproveSalaryDialog(flowGid, detailEntity.getOrder_gid(),
                            detailEntity.getCars_gid(),
                            detailEntity.getDriver_gid());
                } else if (detailEntity.getOut_type() == 1 && detailEntity.related_driver != null &&
                        detailEntity.related_driver.drivers_type.equals("1")) {
                    showApproveInnerDialog(flowGid, detailEntity.getOrder_gid(),
                            detailEntity.getCars_gid(),
                            detailEntity.getDriver_gid());
                } else {
                    showApproveDialog(flowGid, detailEntity.getOrder_gid(), detailEntity.getCars_gid(),
                            detailEntity.getDriver_gid());
                }
                break;
            case R.id.btn_reject:
                showRejectOrRollbackDialog(flowGid, ExtraFundStatusModifyType.EXTRA_FUND_AGENT_REJECT);
                break;
            case R.id.btn_rollback:
                showRejectOrRollbackDialog(flowGid, ExtraFundStatusModifyType.EXTRA_FUND_AGENT_ROLLBACK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts only once the view exists, because its callbacks write straight into the
        // bound views; it uses the flowGid read in initData.
        loadDetail(flowGid);
    }

    /**
     * Shows the salary approve dialog under its TAG. requireNonNull throws if the fragment has no
     * fragment manager, for example when it is not attached.
     */
    private void showApproveSalaryDialog(String flowGid, String orderId, String carsGid,
                                         String driverGid) {
        DialogHelper.showDialogFragment(ExtraFundApproveSalaryDialogFragment.newInstance(flowGid,
                orderId,
                carsGid,
                driverGid, detailEntity),
                Objects.requireNonNull(getFragmentManager()),
                ExtraFundApproveSalaryDialogFragment.TAG);
    }

    /**
     * Same pattern as the salary dialog, but for the inner-driver approve dialog, shown under its
     * own TAG.
     */
    private void showApproveInnerDialog(String flowGid, String orderId, String carsGid,
                                        String driverGid) {
        DialogHelper.showDialogFragment(ExtraFundApproveInnerDialogFragment.newInstance(flowGid,
                orderId,
                carsGid,
                driverGid, detailEntity),
                Objects.requireNonNull(getFragmentManager()),
                ExtraFundApproveInnerDialogFragment.TAG);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            // The value was stored with putString; reading it through getSerializable and casting
            // gives back the same String, since String is Serializable. Without arguments, flowGid
            // stays null.
            flowGid = (String) getArguments().getSerializable(ARG_FLOW_GID);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    /**
     * Fills every section of the screen from the entity and relies on loadDetail having set
     * filterType for this same entity. Most text fields are set only when the value is non-empty,
     * so an empty value leaves whatever text the view already had. The approve and confirm
     * sections and the order, driver, settle date and outputs rows are shown or hidden from the
     * data.
     */
    private void bindDetail(ExtraFundDetailEntity entity) {
        ExtraFundConfirmType confirmType = ExtraFundConfirmType.getTypeByCode(entity.getIs_confirm());
        // The status text comes from the confirm type's description, except under the un-confirm
        // filter, which uses a fixed text. Only the reject filter colours it red. A filter type
        // outside these four leaves the label and the status text unchanged.
        if (getFilterType() == ExtraFundFilterType.EXTRA_FUND_FILTER_UN_APPROVE) {
            tv_comfirm.setText("确认人：");
            mTvConfirmStatus.setText(confirmType.getDes());
            mTvConfirmStatus.setTextColor(getResources().getColor(R.color.color_primary));

        } else if (getFilterType() == ExtraFundFilterType.EXTRA_FUND_FILTER_UN_CONFIRM) {
            tv_comfirm.setText("确认人：");
            mTvConfirmStatus.setText("财务未确认");
            mTvConfirmStatus.setTextColor(getResources().getColor(R.color.color_primary));
        } else if (getFilterType() == ExtraFundFilterType.EXTRA_FUND_FILTER_REJECT) {
            tv_comfirm.setText("确认人：");
            mTvConfirmStatus.setText(confirmType.getDes());
            mTvConfirmStatus.setTextColor(getResources().getColor(R.color.color_red));
        } else if (getFilterType() == ExtraFundFilterType.EXTRA_FUND_FILTER_CONFIRMED) {
            tv_comfirm.setText("驳回人：");
            mTvConfirmStatus.setText(confirmType.getDes());
            mTvConfirmStatus.setTextColor(getResources().getColor(R.color.color_primary));
        }

        if (entity.account_info != null) {
            mLlOuterDriverAcccount.setVisibility(View.VISIBLE);

            String accountPrefix = "";
            // Known number types get a channel prefix. For an unknown type the prefix stays empty
            // and the text starts with a space; for example, type "ali" with number "123" gives
            // "支付宝 123".
            switch (entity.account_info.number_type) {
                case "bank":
                    accountPrefix = "银行卡";
                    break;
                case "ali":
                    accountPrefix = "支付宝";
                    break;
                case "wx":
                    accountPrefix = "微信";
                    break;
            }
            mTvOuterDriverAccount.setText(accountPrefix + " " + entity.account_info.number);

        } else {
            mLlOuterDriverAcccount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(entity.getNickname())) {
            mTvApplyPerson.setText(entity.getNickname());
        }

        // The driver row appears only for a related driver whose drivers_type is not "0". The type
        // string is parsed to an int to pick the badge style.
        if (entity.related_driver != null && !entity.related_driver.drivers_type.equals("0")) {
            mLlDriver.setVisibility(View.VISIBLE);
            mTvDriver.setText(OrderDisplayHelper.driverInfoHtml(entity.related_driver));
            VmOrderHelper.setDriverTypeStyle(mTvDriverType, DriverType.getTypeByCode(
                    NumberUtils.parseIntOrDefault(entity.related_driver.drivers_type)));

        } else {
            mLlDriver.setVisibility(View.GONE);
        }


        mTvApplyTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.getAdd_time()));

        //审批折叠框条件
        if (!TextUtils.isEmpty(entity.getCheckname()) && entity.getCheck_time() != 0) {
            mLlApproveInfo.setVisibility(View.VISIBLE);
            //审批人
            if (!TextUtils.isEmpty(entity.getCheckname())) {
                mTvApprovePerson.setText(entity.getCheckname());
            }
            mTvApproveTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.getCheck_time()));
            //    审批备注字段
            if (!TextUtils.isEmpty(entity.getCheck_remark())) {
                mTvRemarkDesApprove.setText(entity.getCheck_remark());
            }
        } else {
            mLlApproveInfo.setVisibility(View.GONE);
        }
        //确认信息折叠框条件
        if (entity.getConfirm_time() != 0) {
            mLlConfirmInfo.setVisibility(View.VISIBLE);
            //确认人
            if (!TextUtils.isEmpty(entity.getConfirmname())) {
                mTvConfirmPerson.setText(entity.getConfirmname());
            }
            mTvConfirmTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.getConfirm_time()));
            //    确认备注字段
            if (!TextUtils.isEmpty(entity.getConfirm_remark())) {
                mTvRemarkDesFinance.setText(entity.getConfirm_remark());
            }
        } else {
            mLlConfirmInfo.setVisibility(View.GONE);
        }

        // 订单信息
        if (entity.getOrder_data() != null) {
            if (!TextUtils.isEmpty(entity.getOrder_data().getRequest_order())) {
                mTvRelatedOrder.setText(entity.getOrder_data().getRequest_order());
                tv_empty.setVisibility(View.GONE);

            } else {
                tv_empty.setVisibility(View.VISIBLE);
                mTvRelatedOrder.setVisibility(View.GONE);
            }
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            mTvRelatedOrder.setVisibility(View.GONE);
        }


        //    车辆信息
        if (!TextUtils.isEmpty(entity.getPlate_number())) {
            mTvRelatedVehicle.setText(entity.getPlate_number());
        }
//        承运人信息
        if (!TextUtils.isEmpty(entity.getDriver_info())) {
            mTvRelatedDriver.setText(entity.getDriver_info());
        } else {
            mTvRelatedDriver.setText(getString(R.string.Temporarily_empty));
        }
//        到账信息及结算状态、结算日期的判断
        VmSettleType settleTypeItem = FlowTextHelper.getSettleType(entity.getBack_type());
        if (settleTypeItem != null) {
            if (settleTypeItem.getDes().equals("现结")) {
                mTvSettleType.setText(settleTypeItem.getDes());
                mTvSettleType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
                mLlSettleDate.setVisibility(View.GONE);
            } else if (settleTypeItem.getDes().equals("挂账")) {
                mTvSettleType.setText(settleTypeItem.getDes());
                if (entity.getIs_confirm() == 1) {
                    mTvSettleType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
                } else {
                    mTvSettleType.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_500));
                }
                if (entity.getExpect_settle_time() > 0) {
                    mLlSettleDate.setVisibility(View.VISIBLE);
                    mTvSettleDate.setText(
                            TimeUtils.formatDateFromSeconds(entity.getExpect_settle_time()));
                } else {
                    mLlSettleDate.setVisibility(View.GONE);
                }
            }
        }

        mTvSettleStatus.setText(FlowTextHelper.getFundSettleHtml(entity.getIs_confirm()));

        // Both flow directions label the amount with out_type_str plus a colon. Only an output
        // flow shows the outputs grid, three columns wide, and it hides the grid when other_info
        // is empty.
        ExtraFundFlowType flowTypeItem = ExtraFundFlowType.getTypeByCode(entity.getFlow_type());
        if (flowTypeItem == ExtraFundFlowType.FLOW_INPUT) {
            mTvTotalMoneyHint.setText(entity.getOut_type_str() + "：");
        } else if (flowTypeItem == ExtraFundFlowType.FLOW_OUTPUT) {
            mTvTotalMoneyHint.setText(entity.getOut_type_str() + "：");

            if (CollectionUtils.isEmpty(entity.getOther_info())) {
                mLlOutputTypes.setVisibility(View.GONE);
            } else {
                mLlOutputTypes.setVisibility(View.VISIBLE);

                FeeOutputsDisplayListAdapter mAdapter =
                        new FeeOutputsDisplayListAdapter(entity.getOther_info());
                mRcvOutputTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mRcvOutputTypes.setAdapter(mAdapter);
            }
        }

        mTvTotalMoney.setText(NumberUtils.formatYuan(entity.getTotal_money()));

        if (!TextUtils.isEmpty(entity.receivables_account_type_str)) {
            mTvChannel.setText(entity.receivables_account_type_str);
        }

        if (!TextUtils.isEmpty(entity.account_str)) {
            mTvAccount.setText(entity.account_str);
        }

        // The photo list gets a layout manager and adapter only when there are attachments, so an
        // empty list leaves the RecyclerView without an adapter.
        List<ImageItemEntity> imgAttachments = ImageItemConverter.toImageItems(entity.getImg_attachment());
        if (!CollectionUtils.isEmpty(imgAttachments)) {
            mRcvPhotos.setLayoutManager(new FullyGridLayoutManager(getContext()));
            mRcvPhotos.setAdapter(new ImagesPreviewListAdapter(this, imgAttachments));
        }

        if (!TextUtils.isEmpty(entity.getRemarks())) {
            mTvFeeDes.setText(entity.getRemarks());
        }

        // is_confirm 3 and 4, the same codes loadDetail maps to filter type code 2, switch both
        // labels to the rejection wording; every other code uses the confirmation wording.
        tv_confirm_time_label.setText(entity.getIs_confirm() == 3 || entity.getIs_confirm()==4 ? "驳回时间：" : "确认时间：");
        tv_remark_des_label.setText(entity.getIs_confirm() == 3 || entity.getIs_confirm()==4 ? "驳回原因：" : "财务备注：");

    }


    /**
     * Opens the reject or rollback dialog for the flow id with the given modify type; it needs no
     * loaded entity.
     */
    private void showRejectOrRollbackDialog(String flowGid, ExtraFundStatusModifyType modifyType) {
        DialogHelper.showDialogFragment(ExtraFundRejectOrRollbackDialogFragment.newInstance(flowGid,
                modifyType),
                Objects.requireNonNull(getFragmentManager()),
                ExtraFundRejectOrRollbackDialogFragment.LOG_TAG);
    }

    /**
     * General approve dialog, used when the loaded entity matches neither driver-specific case; it
     * receives the same ids and the entity.
     */
    private void showApproveDialog(String flowGid, String orderId, String carsGid, String driverGid) {
        DialogHelper.showDialogFragment(ExtraFundApproveDialogFragment.newInstance(flowGid, orderId,
                carsGid,
                driverGid, detailEntity), Objects.requireNonNull(getFragmentManager()),
                ExtraFundApproveDialogFragment.TAG);
    }
}
