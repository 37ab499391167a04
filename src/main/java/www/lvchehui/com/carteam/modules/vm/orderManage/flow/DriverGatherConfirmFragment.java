/*
 * Shows one driver's request to collect money on behalf of the order, and lets the user confirm
 * it. The user can keep or change the amount and can record a refund from the driver, with its
 * channel and account. onViewCreated wires two radio groups that show or hide the amount and
 * refund sections, then fetches the detail by the flowGid that initData reads from the arguments.
 * Submitting first validates the form, then uploads images through the base class.
 * onImagesUploaded then builds ConfirmDriverGatherParams and passes them to a host implementing
 * ConfirmListener, which sends them. The driver's raw quoted amount lives in the amount TextView's
 * tag, separate from its formatted text.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.DriverGatherDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.ConfirmDriverGatherParams;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 改派代收跟单确认
 */

public class DriverGatherConfirmFragment extends BaseFlowAddFragment {

    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_applicator)
    TextView mTvApplicator;
    @BindView(R.id.tv_origin_instead_gather_money)
    TextView mTvOriginInsteadGatherMoney;
    @BindView(R.id.tv_driver_gather_money)
    TextView mTvDriverGatherMoney;
    @BindView(R.id.tv_remark_des_driver)
    TextView mTvRemarkDesDriver;
    @BindView(R.id.rcv_photos_driver)
    RecyclerView mRcvPhotosDriver;
    @BindView(R.id.rb_do_not)
    RadioButton mRbDoNot;
    @BindView(R.id.rb_do)
    RadioButton mRbDo;
    @BindView(R.id.rg_modify_gather_money)
    RadioGroup mRgModifyGatherMoney;
    @BindView(R.id.et_real_instead_gather_money)
    ClearEditText mEtRealInsteadGatherMoney;
    @BindView(R.id.ll_real_instead_gather_money)
    LinearLayout mLlRealInsteadGatherMoney;
    @BindView(R.id.et_confirm_remark)
    EditText mEtConfirmRemark;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_pay_channel)
    TextView mTvPayChannel;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.rb_do_not_refund)
    RadioButton mRbDoNotRefund;
    @BindView(R.id.rb_do_refund)
    RadioButton mRbDoRefund;
    @BindView(R.id.refund_radio_group)
    RadioGroup mRefundRadioGroup;
    @BindView(R.id.ll_refund)
    LinearLayout mLlRefund;
    @BindView(R.id.et_driver_return_money)
    ClearEditText mEtDriverReturnMoney;

    /**
     * Demand-flow gid from the arguments. It is used both to load the detail and as
     * vehicle_demand_flow_gid in the submitted params, and stays null when no arguments were set.
     */
    private String flowGid;

    /**
     * 设置司机报价
     */
    private void setDriverGatherMoney(String driverGatherMoney) {
        // An empty value is skipped, so the view keeps its layout text and no tag is set;
        // getDriverGatherMoney then returns null.
        if (!TextUtils.isEmpty(driverGatherMoney)) {
            mTvDriverGatherMoney.setText(NumberUtils.formatYuanString(driverGatherMoney));
            // The unformatted string is kept in the tag because the visible text has been run
            // through formatYuanString; the "no change" submit branch reads this tag, not the
            // text.
            mTvDriverGatherMoney.setTag(driverGatherMoney);
        }
    }

    private String getDriverGatherMoney() {
        // The instanceof test also covers a null tag, giving null when no amount was ever loaded.
        if (mTvDriverGatherMoney.getTag() instanceof String) {
            return (String) mTvDriverGatherMoney.getTag();
        }
        return null;
    }

    /**
     * Checks run in order and stop at the first failure with a toast. A changed amount needs a
     * value. A refund needs the return amount, a channel and an account. A remark is always
     * required. The amount check applies only when rb_do is checked, so a form with neither amount
     * option checked passes that step.
     */
    private boolean checkInput() {
        if (mRbDo.isChecked()
                && TextUtils.isEmpty(mEtRealInsteadGatherMoney.getText())) {
            showToast(R.string.flow_tip_submit_check_verify);
            return false;
        }
        if (mRbDoRefund.isChecked()) {
            if (TextUtils.isEmpty(mEtDriverReturnMoney.getText())) {
                showToast(R.string.flow_toast_drivers_return_money);
                return false;
            }
            // Channel and account are read back from their TextViews by base-class helpers; null
            // means nothing has been picked yet.
            if (getChannelFromView(mTvPayChannel) == null) {
                showToast(R.string.hint_back_channel);
                return false;
            }
            if (getAccountFromView(mTvPaymentAccount) == null) {
                showToast(R.string.hint_refund_account);
                return false;
            }
        }
        if (TextUtils.isEmpty(mEtConfirmRemark.getText())) {
            showToast(R.string.tip_input_remark);
            return false;
        }
        return true;
    }

    /**
     * Images are uploaded only after validation passes; the request params are built later, when
     * onImagesUploaded runs.
     */
    private void submit() {
        if (!checkInput()) {
            return;
        }

        uploadImages();
    }

    /**
     * The argument key here must match the one read in initData, or flowGid stays null.
     */
    public static DriverGatherConfirmFragment newInstance(String flowGid) {
        Bundle args = new Bundle();
        args.putString("ARG_VEHICLE_DEMAND_FLOW_GID", flowGid);
        DriverGatherConfirmFragment fragment = new DriverGatherConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VmGatherAccountItemEntity getSelectedAccount() {
        return getAccountFromView(mTvPaymentAccount);
    }

    @Override
    protected VmMoneyChannelItemEntity getSelectedChannel() {
        return getChannelFromView(mTvPayChannel);
    }

    @OnClick({R.id.btn_submit, R.id.tv_pay_channel, R.id.tv_payment_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_pay_channel:
                showChannels();
                break;
            case R.id.tv_payment_account:
                // The account row hands the channel view to the base selectChannel.
                selectChannel(mTvPayChannel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only visibility changes here; the hidden amount field keeps its text, and submit reads
        // it only while rb_do is checked.
        mRgModifyGatherMoney.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_do:
                    mLlRealInsteadGatherMoney.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_do_not:
                    mLlRealInsteadGatherMoney.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Same pattern for the refund section: hiding it keeps its inputs, which are read only
        // while rb_do_refund is checked.
        mRefundRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_do_refund:
                    mLlRefund.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_do_not_refund:
                    mLlRefund.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });

        // Only the confirmer's photo list is set up here; the driver's photo list gets its layout
        // manager in showDriverGatherDetail.
        setupRecyclerView(mRcvPhotos);

        loadDriverGatherDetail(flowGid);
    }

    private void loadDriverGatherDetail(String flowGid) {
        showLoading();

        // A null entity in onGot shows the server message instead of the detail; onFinished
        // dismisses the loading view after both success and failure.
        XbcClient.vmOrderDriverGatherDetail(flowGid, new EntityObserver<DriverGatherDetailEntity>() {
            @Override
            protected void onGot(DriverGatherDetailEntity driverGatherDetailEntity, String msg, int code) {
                if (driverGatherDetailEntity != null) {
                    showDriverGatherDetail(driverGatherDetailEntity);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onChannelSelected(VmMoneyChannelItemEntity selected) {
        // bindChannel receives both the channel and account views.
        bindChannel(selected, mTvPayChannel, mTvPaymentAccount);
    }

    @Override
    protected void onAccountSelected(VmGatherAccountItemEntity account) {
        bindAccount(account, mTvPaymentAccount);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            flowGid = getArguments().getString("ARG_VEHICLE_DEMAND_FLOW_GID");
        }
    }

    /**
     * Fills the read-only section, and prefills the editable amount with the driver's quoted
     * amount. Switching to "change" therefore starts from the current value, passed through
     * formatDecimalString rather than the yuan format.
     */
    private void showDriverGatherDetail(DriverGatherDetailEntity entity) {
        mTvApplyTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.add_time));
        if (!TextUtils.isEmpty(entity.drivers_info)) {
            mTvApplicator.setText(entity.drivers_info);
        }
        mTvOriginInsteadGatherMoney.setText(String.format("原本交代代收金额：%s", NumberUtils.formatYuanString(entity.begin_money)));
        setDriverGatherMoney(entity.quotation_replace_money);
        mEtRealInsteadGatherMoney.setText(NumberUtils.formatDecimalString(entity.quotation_replace_money));
        if (!TextUtils.isEmpty(entity.remarks)) {
            mTvRemarkDesDriver.setText(entity.remarks);
        }
        // Each URL is wrapped in an ImageItemEntity for the preview adapter; an empty or missing
        // list leaves this RecyclerView without an adapter.
        if (!CollectionUtils.isEmpty(entity.img_attachment)) {
            mRcvPhotosDriver.setLayoutManager(new FullyGridLayoutManager(getContext()));
            List<ImageItemEntity> images = new ArrayList<>();
            for (String img : entity.img_attachment) {
                images.add(new ImageItemEntity(img));
            }
            mRcvPhotosDriver.setAdapter(new ImagesPreviewListAdapter(this, images));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dispatching_driver_gather_confirm;
    }

    @Override
    protected boolean isFilterEnabled() {
        return false;
    }

    /**
     * Runs with the uploaded image URLs after submit has passed validation; the URL list may be
     * empty.
     */
    @Override
    protected void onImagesUploaded(List<String> urls) {
        super.onImagesUploaded(urls);

        ConfirmDriverGatherParams confirmDriverGatherParams = new ConfirmDriverGatherParams();
        confirmDriverGatherParams.setVehicle_demand_flow_gid(flowGid);
        // gendan_is_confirm is always 1 and back_type always 0 on this screen.
        confirmDriverGatherParams.setGendan_is_confirm(1);
        confirmDriverGatherParams.setBack_type(0);
        confirmDriverGatherParams.setGendan_confirm_remarks(EditTextUtils.getText(mEtConfirmRemark));
        // If neither amount option is checked, money is left unset.
        if (mRbDoNot.isChecked()) { // 不变更
            confirmDriverGatherParams.setMoney(getDriverGatherMoney());
        } else if (mRbDo.isChecked()) { // 变更
            confirmDriverGatherParams.setMoney(EditTextUtils.getText(mEtRealInsteadGatherMoney));
        }
        // The attachment field is set only when at least one URL exists, as a JSON array string.
        if (!CollectionUtils.isEmpty(urls)) {
            confirmDriverGatherParams.setGendan_confirm_attachment(JsonUtils2.stringListToJson(urls));
        }

        // A refund sets drivers_back_type to 1 together with the return amount, the channel type
        // and the account gid.
        if (mRbDoRefund.isChecked()) {
            confirmDriverGatherParams.setDrivers_back_type(1);
            confirmDriverGatherParams.setDrivers_back_money(EditTextUtils.getText(mEtDriverReturnMoney));
            // 应收款项类型
            VmChannelType vmChannelType = getChannelType(mTvPayChannel);
            // An unknown channel type leaves receivables_type unset rather than sending a
            // placeholder.
            if (vmChannelType != VmChannelType.CHANNEL_UNKNOWN) {
                confirmDriverGatherParams.setReceivables_type(vmChannelType.getType());
            }
            // 回款账户gid
            if (getSelectedAccount() != null) {
                confirmDriverGatherParams.setReceivables(getSelectedAccount().gid);
            }
        } else if (mRbDoNotRefund.isChecked()) {
            confirmDriverGatherParams.setDrivers_back_type(0); // 0 不退，1 退款
        }

        // Sending the request belongs to the host; when no host implements ConfirmListener, the
        // built params are not passed anywhere.
        ConfirmListener listener = FragmentHostFinder.findHost(this, ConfirmListener.class);
        if (listener != null) {
            listener.onConfirm(confirmDriverGatherParams);
        }
    }

    /**
     * Implemented by whichever host FragmentHostFinder locates; it receives the fully built
     * confirmation params.
     */
    public interface ConfirmListener {
        void onConfirm(ConfirmDriverGatherParams params);
    }
}
