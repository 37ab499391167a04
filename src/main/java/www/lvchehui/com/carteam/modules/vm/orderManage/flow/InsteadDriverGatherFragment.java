/*
 * Records how much a driver actually collected for an order and whether the driver handed that
 * money back, then passes the result to the hosting screen. When the view is created, it fetches
 * the driver, vehicle and motorcade detail for the quotation car gid. From the driver and vehicle
 * types it decides which warning shows and whether the hand-back section is visible. That
 * visibility is state the rest of the class reads: isInputValid only checks, and showAccountDialog
 * only fills, the hand-back fields while the section is visible. Submitting validates the form and
 * calls uploadImages; the URLs delivered to onImagesUploaded are turned into
 * InsteadDriverGatherParams and given to the host's InsteadDriverGatherListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import www.lvchehui.com.carteam.R;

import java.util.List;

import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmChannelType;
import www.lvchehui.com.carteam.entity.vm.VmFlowMotorcadeVehicleDriverEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.InsteadDriverGatherParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;
import www.lvchehui.com.carteam.view.et.EditTextWatcher;

/**
 * 代驾代收款
 */

public class InsteadDriverGatherFragment extends BaseFlowAddFragment {


    /**
     * Argument keys written by newInstance and read back by initData, so both sides must use these
     * same constants.
     */
    private static final String ARG_VEHICLE_QUOTATION_CAR_GID = "ARG_VEHICLE_QUOTATION_CAR_GID";
    private static final String ARG_VEHICLE_DEMAND_FLOW_GID = "ARG_VEHICLE_DEMAND_FLOW_GID";
    @BindView(R.id.tv_instead_driver_gather_warn)
    TextView mTvInsteadDriverGatherWarn;
    @BindView(R.id.tv_origin_instead_gather_money)
    TextView mTvOriginInsteadGatherMoney;
    @BindView(R.id.tv_vehicle)
    TextView mTvVehicle;
    @BindView(R.id.tv_vehicle_type)
    TextView mTvVehicleType;
    @BindView(R.id.tv_driver)
    TextView mTvDriver;
    @BindView(R.id.tv_driver_type)
    TextView mTvDriverType;
    @BindView(R.id.ll_motorcade)
    LinearLayout mLlMotorcade;
    @BindView(R.id.tv_motorcade_name)
    TextView mTvMotorcadeName;
    @BindView(R.id.et_real_instead_gather_money)
    ClearEditText mEtRealInsteadGatherMoney;
    @BindView(R.id.rb_had)
    RadioButton mRbHad;
    @BindView(R.id.rb_un_had)
    RadioButton mRbUnHad;
    @BindView(R.id.rg_had_return_money)
    RadioGroup mRgHadReturnMoney;
    @BindView(R.id.et_driver_return_money)
    ClearEditText mEtDriverReturnMoney;
    @BindView(R.id.tv_pay_channel)
    TextView mTvPayChannel;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.ll_return_info)
    LinearLayout mLlReturnInfo;
    @BindView(R.id.ll_return_money_channel_account)
    LinearLayout mLlReturnMoneyChannelAccount;
    @BindView(R.id.et_remark_des)
    EditText mEtRemarkDes;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_return_money_hint)
    TextView mTvReturnMoneyHint;


    /**
     * Filled by initData from the arguments. The quotation car gid drives loadDriverDetail, and
     * both gids are copied into every submitted params object.
     */
    private String vehicleQuotationCarGid;
    private String vehicleDemandFlowGid;


    /**
     * Keeps both gids in the argument Bundle rather than in fields, so they are still there for
     * initData when the system recreates the fragment.
     */
    public static InsteadDriverGatherFragment newInstance(String vehicleQuotationCarGid, String vehicleDemandFlowGid) {

        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE_QUOTATION_CAR_GID, vehicleQuotationCarGid);
        args.putString(ARG_VEHICLE_DEMAND_FLOW_GID, vehicleDemandFlowGid);
        InsteadDriverGatherFragment fragment = new InsteadDriverGatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isFilterEnabled() {
        return false;
    }

    /**
     * The chosen channel is kept on the views passed to bindChannel, not in a field.
     * getSelectedChannel, isInputValid and showAccountDialog all read it back from mTvPayChannel.
     */
    @Override
    protected void onChannelSelected(VmMoneyChannelItemEntity entity) {
        bindChannel(entity, mTvPayChannel, mTvPaymentAccount);
    }

    @Override
    protected void onAccountSelected(VmGatherAccountItemEntity account) {
        bindAccount(account, mTvPaymentAccount);
    }

    /**
     * super runs first; then the uploaded URLs go to submitParams, which builds the params and
     * hands them to the host.
     */
    @Override
    protected void onImagesUploaded(List<String> urls) {
        super.onImagesUploaded(urls);
        submitParams(urls);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instead_driver_gather;
    }


    /**
     * Shows the loading indicator and requests the detail for the given gid. A success callback
     * with a null entity shows the server message instead of binding, and onFinished dismisses the
     * indicator.
     */
    private void loadDriverDetail(String carQuotationCarGid) {
        showLoading();
        XbcClient.vmFlowMotorcadeVehicleDriverDetail(carQuotationCarGid, new EntityObserver<VmFlowMotorcadeVehicleDriverEntity>() {
            @Override
            protected void onGot(VmFlowMotorcadeVehicleDriverEntity entity, String message, int code) {
                if (entity != null) {
                    bindDriverDetail(entity);
                } else {
                    showToast(message);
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
                dismissLoading();
            }
        });
    }


    /**
     * Chooses the layout from the two type codes. Inner driver: the "all" warning shows, the
     * hand-back section shows, and the motorcade row appears only for an outer vehicle. Outer
     * driver with an inner vehicle: the "none" warning shows, the motorcade row is hidden, the
     * hand-back section shows and the second radio is relabelled. Outer driver with an outer
     * vehicle: the "part" warning shows, the motorcade row shows and the hand-back section is
     * hidden, so neither validation nor params include hand-back data. Any other combination
     * leaves the visibilities unchanged.
     */
    private void bindDriverDetail(VmFlowMotorcadeVehicleDriverEntity data) {
        VehicleType type = VehicleType.getTypeByCode(data.quote_car_type);
        DriverType driverType = DriverType.getTypeByCode(data.drivers_type);
        if (driverType == DriverType.DRIVER_INNER) {
            mTvInsteadDriverGatherWarn.setVisibility(View.VISIBLE);
            mTvInsteadDriverGatherWarn.setText(R.string.warn_driver_gather_all);
            mLlReturnInfo.setVisibility(View.VISIBLE);
            if (type == VehicleType.INNER) {
                mLlMotorcade.setVisibility(View.GONE);
            } else if (type == VehicleType.OUTER) {
                mLlMotorcade.setVisibility(View.VISIBLE);
            }
        } else if (driverType == DriverType.DRIVER_OUTER) {
            if (type == VehicleType.INNER) {
                mTvInsteadDriverGatherWarn.setVisibility(View.VISIBLE);
                mTvInsteadDriverGatherWarn.setText(R.string.warn_driver_gather_none);
                mLlMotorcade.setVisibility(View.GONE);
                mLlReturnInfo.setVisibility(View.VISIBLE);
                mRbUnHad.setText("司机收取");
            } else if (type == VehicleType.OUTER) {
                mTvInsteadDriverGatherWarn.setVisibility(View.VISIBLE);
                mTvInsteadDriverGatherWarn.setText(R.string.warn_driver_gather_part);
                mLlMotorcade.setVisibility(View.VISIBLE);
                mLlReturnInfo.setVisibility(View.GONE);
            }
        }
        // The original amount is always shown, formatted as yuan by NumberUtils, even when the
        // vehicle, driver or motorcade rows below are skipped.
        mTvOriginInsteadGatherMoney.setText(String.format("原本交代代收金额：%s", NumberUtils.formatYuanString(data.drivers_pay_money)));
            /*车牌信息*/
        if (!TextUtils.isEmpty(data.cars_info)) {
            // The vehicle label, type text and badge are set only when cars_info is non-empty;
            // otherwise those views keep their layout values. The driver and motorcade rows below
            // follow the same rule with their own fields.
            mTvVehicle.setText(String.format("车牌号：%s", data.cars_info));
            mTvVehicleType.setText(type.getDes());
            mTvVehicleType.setBackground(getResources().getDrawable(type.getSolidBgRes()));
        }
            /*司机信息*/
        if (!TextUtils.isEmpty(data.drivers_info)) {
            mTvDriver.setText(String.format("司机信息：%s", data.drivers_info));
            mTvDriverType.setText(driverType.getDes());
            mTvDriverType.setBackground(getResources().getDrawable(driverType.getBgResId()));
        }

    /*车队信息*/
        if (!TextUtils.isEmpty(data.motorcade_info))
            mTvMotorcadeName.setText(data.motorcade_info);

    }


        /*提交*/

    private InsteadDriverGatherParams showAccountDialog(List<String> imgUrls) {
        // Builds the params from the current form. back_type is always 0, and money is the raw
        // text of the real-amount field.
        InsteadDriverGatherParams params = new InsteadDriverGatherParams();
        params.setVehicle_quotation_car_gid(vehicleQuotationCarGid);
        params.setVehicle_demand_flow_gid(vehicleDemandFlowGid);
        params.setMoney(EditTextUtils.getText(mEtRealInsteadGatherMoney));
        params.setBack_type(0);
        // Hand-back data is added only while the section is visible. With the first radio checked,
        // it carries type 1, the entered amount, the channel type (left out when unknown) and the
        // account gid; otherwise it carries type 0. When the section is hidden, drivers_back_type
        // is not set at all.
        if (mLlReturnInfo.getVisibility() == View.VISIBLE) {
            /*回交情况*/
            if (mRbHad.isChecked()) {
                params.setDrivers_back_type(1);
                params.setDrivers_back_money(EditTextUtils.getText(mEtDriverReturnMoney));
                VmChannelType channelType = getChannelType(mTvPayChannel);
                if (channelType != VmChannelType.CHANNEL_UNKNOWN) {
                    params.setReceivables_type(channelType.getType());
                }
                // getSelectedAccount returns the account selected in mTvPaymentAccount, whose gid
                // becomes receivables.
                VmGatherAccountItemEntity account = getSelectedAccount();
                if (account != null) {
                    params.setReceivables(account.gid);
                }
            } else {
                params.setDrivers_back_type(0);
            }
        }
        /*备注*/
        params.setRemarks(EditTextUtils.getText(mEtRemarkDes));
        /*图片*/
        if (imgUrls != null && imgUrls.size() > 0) {
            // Images are attached only when at least one URL exists. Gson turns the list into a
            // JSON array string, so two URLs become a two-element array.
            Gson gson = new Gson();
            String imgJson = gson.toJson(imgUrls);
            params.setImg_attachment(imgJson);
        }
        return params;
    }

    /**
     * Base-class hook. The channel is looked up on mTvPayChannel each time, so it is whatever was
     * last bound there.
     */
    @Override
    protected VmMoneyChannelItemEntity getSelectedChannel() {
        return getChannelFromView(mTvPayChannel);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. The hand-back
     * rules apply only when the section is visible and the first radio is checked: the amount must
     * be present, parseable and non-zero, and a channel and an account must be chosen. The remark
     * is required in every case.
     */
    private boolean isInputValid() {
        /*真实代收获金额*/
        if (TextUtils.isEmpty(mEtRealInsteadGatherMoney.getText())) {
            showToast(R.string.toast_input_real_gather_money);
            return false;
        }
        /*是否回交所收款项*/
        if (mLlReturnInfo.getVisibility() == View.VISIBLE) {
            if (mRbHad.isChecked()) {
                if (TextUtils.isEmpty(mEtDriverReturnMoney.getText())) {
                    showToast(R.string.toast_input_driver_return_money);
                    return false;
                }
                double returnMoney;
                // Text that cannot be parsed gets the same toast as empty text. Any value that
                // parses to zero, such as "0" or "0.00", is rejected just below.
                try {
                    returnMoney = Double.parseDouble(mEtDriverReturnMoney.getText().toString());
                } catch (NumberFormatException e) {
                    showToast(R.string.toast_input_driver_return_money);
                    return false;
                }
                if (returnMoney == 0) {
                    showToast("转交金额不能为0");
                    return false;
                }
                if (getChannelFromView(mTvPayChannel) == null) {
                    showToast(R.string.toast_select_pay_channel);
                    return false;
                }
                if (getAccountFromView(mTvPaymentAccount) == null) {
                    showToast(R.string.toast_select_payment_account);
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(mEtRemarkDes.getText())) {
            showToast(R.string.toast_input_remark_des);
            return false;
        }
        return true;
    }

    /**
     * Wires the radio listener and the text watchers first. Then it sets up the photo list and
     * loads the driver detail using the gid that initData stored.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The real-amount field ends up with two watchers: this EditTextWatcher and the hint
        // watcher added further down.
        EditText editText = mEtRealInsteadGatherMoney;
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        editText.addTextChangedListener(editTextWatcher);

            /*回交收款信息*/
        mRgHadReturnMoney.setOnCheckedChangeListener((group, checkedId) -> {
            // The channel/account block follows the radio choice; any other id leaves it
            // unchanged.
            switch (checkedId) {
                case R.id.rb_had:
                    mLlReturnMoneyChannelAccount.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_un_had:
                    mLlReturnMoneyChannelAccount.setVisibility(View.GONE);
                    break;
            }
        });
        // Starts hidden whatever the radio state, so it appears only once rb_had becomes checked.
        mLlReturnMoneyChannelAccount.setVisibility(View.GONE);

                /*转交金额*/
        mEtDriverReturnMoney.addTextChangedListener(new TextWatcher() {
            // Hint watcher for the hand-back amount. Only afterTextChanged does any work, and it
            // mirrors the watcher on the real amount, so editing either field refreshes the same
            // hint.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows the money left with the driver, and both fields must be non-empty
                // and parse. Example: collected 100 and handed back 30 gives rest 70.0, shown as
                // "未转交70.0元…"; handing back 100 or more gives rest ≤ 0 and hides the hint. The
                // hint is only switched visible when the collected amount is above zero, so
                // otherwise its text can change while its visibility stays as before. Any parse
                // error hides it.
                if (TextUtils.isEmpty(mEtRealInsteadGatherMoney.getText().toString())) {
                    mTvReturnMoneyHint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        mTvReturnMoneyHint.setVisibility(View.GONE);
                    } else {
                        try {
                            double gather = Double.parseDouble(mEtRealInsteadGatherMoney.getText().toString());
                            double transfer = Double.parseDouble(s.toString());
                            if (gather > 0) {
                                mTvReturnMoneyHint.setVisibility(View.VISIBLE);
                            }
                            double rest = gather - transfer;
                            if (rest > 0) {
                                mTvReturnMoneyHint.setText("未转交" + rest + "元将添加到司机账户");
                            } else {
                                mTvReturnMoneyHint.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvReturnMoneyHint.setVisibility(View.GONE);
                        }

                    }
                }

            }


        });
        /*代收金额*/
        mEtRealInsteadGatherMoney.addTextChangedListener(new TextWatcher() {
            // Same computation with the roles swapped: here s is the collected amount, and the
            // hand-back field supplies the transfer.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(mEtDriverReturnMoney.getText().toString())) {
                    mTvReturnMoneyHint.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(s.toString())) {
                        mTvReturnMoneyHint.setVisibility(View.GONE);
                    } else {
                        try {
                            double gather = Double.parseDouble(s.toString());
                            double transfer = Double.parseDouble(mEtDriverReturnMoney.getText().toString());
                            if (gather > 0) {
                                mTvReturnMoneyHint.setVisibility(View.VISIBLE);
                            }
                            double rest = gather - transfer;
                            if (rest > 0) {
                                mTvReturnMoneyHint.setText("未转交" + rest + "元将添加到司机账户");
                            } else {
                                mTvReturnMoneyHint.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvReturnMoneyHint.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });


        // loadDriverDetail's result decides the hand-back visibility, and that in turn decides
        // what validation and the params include.
        setupRecyclerView(mRcvPhotos);
        loadDriverDetail(vehicleQuotationCarGid);
    }

    private void submit() {
        // Nothing is uploaded unless every rule in isInputValid passes.
        if (!isInputValid()) return;
        uploadImages();
    }

    /**
     * Reads the account from mTvPaymentAccount, the same lookup isInputValid uses.
     */
    @Override
    protected VmGatherAccountItemEntity getSelectedAccount() {
        return getAccountFromView(mTvPaymentAccount);
    }

    /**
     * Copies both gids out of the arguments; without arguments they stay null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            vehicleQuotationCarGid = getArguments().getString(ARG_VEHICLE_QUOTATION_CAR_GID);
            vehicleDemandFlowGid = getArguments().getString(ARG_VEHICLE_DEMAND_FLOW_GID);
        }
    }


    /**
     * Clicks arrive debounced through the binding class. The account row calls selectChannel with
     * the channel view, so choosing an account goes through the channel currently shown there.
     * Cancel only goes back when the fragment is attached to an activity.
     */
    @OnClick({R.id.tv_pay_channel, R.id.tv_payment_account, R.id.btn_cancel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_channel:
                showChannels();
                break;
            case R.id.tv_payment_account:
                selectChannel(mTvPayChannel);
                break;
            case R.id.btn_cancel:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_submit:
                submit();
                break;

        }
    }

    /**
     * Looks up the host that implements InsteadDriverGatherListener. When none is found, the
     * params are never built and nothing is sent.
     */
    private void submitParams(List<String> imgUrls) {
        InsteadDriverGatherListener listener = FragmentHostFinder.findHost(this, InsteadDriverGatherListener.class);
        if (listener != null) {
            listener.submitInsteadDriverGather(showAccountDialog(imgUrls));
        }
    }
}
