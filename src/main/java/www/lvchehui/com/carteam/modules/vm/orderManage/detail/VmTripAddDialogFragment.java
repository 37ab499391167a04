/*
 * Bottom-sheet dialog where a user enters one trip: begin and end time, passenger count, begin
 * area and address, and then one of two sections. The default template shows a free-text detailed
 * trip. The A-B template shows an end area, an end address and optional pass addresses. The radio
 * group only swaps which section is visible, while validateInput and buildTripParams each branch
 * on the same A-B check, so those three places must stay aligned. Pickers and POI search results
 * fill in the time and area views, and validation and parameter building read the values back from
 * them. On a valid submit, a host implementing SingleTripListener receives a VmSingleTripParams
 * and the dialog closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.vm.orderManage.SearchPoiActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.SingleTripListener;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class VmTripAddDialogFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = VmTripAddDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_header)
    TextView mTvHeader;
    @BindView(R.id.rb_template_default)
    RadioButton mRbTemplateDefault;
    @BindView(R.id.rb_template_ab)
    RadioButton mRbTemplateAb;
    @BindView(R.id.rg_trip_templates)
    RadioGroup mRgTripTemplates;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_customer_amount)
    ClearEditText mEtCustomerAmount;
    @BindView(R.id.tv_begin_area)
    TextView mTvBeginArea;
    @BindView(R.id.tv_begin_address)
    TextView mTvBeginAddress;
    @BindView(R.id.ll_pass_addresses)
    LinearLayout mLlPassAddresses;
    @BindView(R.id.ll_addresses)
    LinearLayout mLlAddresses;
    @BindView(R.id.tv_end_area)
    TextView mTvEndArea;
    @BindView(R.id.tv_end_address)
    TextView mTvEndAddress;
    @BindView(R.id.ll_end_area)
    LinearLayout mLlEndArea;
    @BindView(R.id.et_detail_trip)
    EditText mEtDetailTrip;
    @BindView(R.id.ll_detail_trip)
    LinearLayout mLlDetailTrip;
    @BindView(R.id.et_remark_des)
    EditText mEtRemarkDes;
    @BindView(R.id.ll_motorcade_operators)
    LinearLayout mLlMotorcadeOperators;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;

    /**
     * Read from the arguments in initEventAndData; stays null when no arguments bundle was
     * supplied.
     */
    private String vehicleDemandGid;

    public VmTripAddDialogFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_fragment_vm_trip_add_dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Arguments are optional; without them vehicleDemandGid keeps its null default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            vehicleDemandGid = arguments.getString("arg_vehicle_demand_gid");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed search leaves the current begin or end fields unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 100 and 101 are the request codes sent by startBeginPoiSearch and startEndPoiSearch, so
        // each result updates only its own area and address pair.
        switch (requestCode) {
            case 100:
                AreaParams areaParams;
                areaParams = SearchPoiActivity.parseResultParams(data);
                // A result that cannot be parsed is logged and ignored, and the previous selection
                // stays.
                if (areaParams == null) {
                    LogUtils.logDebug(TAG, "onActivityResult: 出发地选择回调失败");
                    return;
                }
                VmOrderHelper.setAreaTexts(mTvBeginArea, mTvBeginAddress, areaParams);
                break;
            case 101:
                areaParams = SearchPoiActivity.parseResultParams(data);
                if (areaParams == null) {
                    LogUtils.logDebug(TAG, "onActivityResult: 目的地选择回调失败");
                    return;
                }
                VmOrderHelper.setAreaTexts(mTvEndArea, mTvEndAddress, areaParams);
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvHeader.setText(R.string.vm_request_a_trip);

        //默认显示详细行程输入
        mLlAddresses.setVisibility(View.GONE);
        mLlEndArea.setVisibility(View.GONE);
        mLlDetailTrip.setVisibility(View.VISIBLE);

        //模板切换
        mRgTripTemplates.setVisibility(View.VISIBLE);
        // Switching templates only toggles visibility: the hidden section keeps whatever was
        // typed, but validateInput and buildTripParams ignore it for the current template.
        mRgTripTemplates.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_template_ab:
                    mLlAddresses.setVisibility(View.VISIBLE);
                    mLlEndArea.setVisibility(View.VISIBLE);
                    mLlDetailTrip.setVisibility(View.GONE);
                    break;
                case R.id.rb_template_default:
                    mLlAddresses.setVisibility(View.GONE);
                    mLlEndArea.setVisibility(View.GONE);
                    mLlDetailTrip.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs again after every switch because the sheet's visible content has changed.
            setupBottomSheet();
        });

        //底部运营商的隐藏
        mLlMotorcadeOperators.setVisibility(View.GONE);

        //按钮文字
        mBtnCancel.setText(R.string.text_btn_cancel);
        mBtnConfirmSubmit.setText(R.string.text_btn_confirm_submit);

        // Runs after all the visibility and text changes above, so the first setup sees the
        // default template's layout.
        setupBottomSheet();
    }

    @OnClick({R.id.tv_header, R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_begin_area,
            R.id.tv_begin_address, R.id.btn_add_pass_address, R.id.tv_end_area,
            R.id.tv_end_address, R.id.btn_cancel, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        // One handler serves every bound click view; the header doubles as a close control, and
        // cancel has the same effect.
        switch (view.getId()) {
            case R.id.tv_header:
                //此处当作关闭按钮
                dismissDialog();
                break;
            case R.id.tv_begin_time:
                //选择出发时间
                pickBeginTime();
                break;
            case R.id.tv_end_time:
                //选择结束时间
                long beginTime = getTimeTag(mTvBeginTime);
                pickEndTime(beginTime);
                break;
            case R.id.tv_begin_area:
                //选择出发区域
                pickBeginArea();
                break;
            case R.id.tv_begin_address:
                //选择出发区域地址
                startBeginPoiSearch();
                break;
            case R.id.tv_end_area:
                //选择目的地区域
                pickEndArea();
                break;
            case R.id.tv_end_address:
                //选择目的地区域地址
                startEndPoiSearch();
                break;
            case R.id.btn_add_pass_address:
                //添加经过的地址
                addPassAddressRow(mLlPassAddresses);
                break;
            case R.id.btn_confirm_submit:
                //提交
                submitTrip();
                break;
            case R.id.btn_cancel:
                //取消
                dismissDialog();
                break;
        }
    }

    private void submitTrip() {
        //校验
        if (!validateInput()) {
            return;
        }

        // The host is looked up at submit time; if none implements SingleTripListener, nothing is
        // sent and the dialog stays open with its input intact.
        SingleTripListener callback = FragmentHostFinder.findHost(this, SingleTripListener.class);

        if (callback != null) {
            callback.onSingleTrip(buildTripParams());
            dismissDialog();
        }

    }

    /**
     * Checks run in screen order and stop at the first failure, so only one toast shows. Begin
     * time, end time, customer amount, begin area and begin address are always required. End area
     * and end address are required only for the A-B template, and the detailed trip only for the
     * default one. Pass addresses and the remark are optional. Times must be set, and the end
     * time must not precede the begin time.
     */
    private boolean validateInput() {
        //开始时间
        if (getTimeTag(mTvBeginTime) == 0L) {
            showToast(R.string.text_choose_begin_time);
            return false;
        }
        //结束时间
        if (getTimeTag(mTvEndTime) == 0L) {
            showToast(R.string.text_choose_end_time);
            return false;
        }
        // Equal times pass: with begin 1000, an end of 1000 is accepted and an end of 999 is
        // rejected.
        if (getTimeTag(mTvEndTime) < getTimeTag(mTvBeginTime)) {
            showToast("亲，结束时间不得早于出发时间");
            return false;
        }

        //人数
        if (TextUtils.isEmpty(mEtCustomerAmount.getText())) {
            showToast(R.string.text_input_customer_amount);
            return false;
        }
        //出发地区域
        if (VmOrderHelper.getAreaTag(mTvBeginArea) == null) {
            showToast(R.string.tip_choose_begin_area);
            return false;
        }
        //出发地区域地址
        if (TextUtils.isEmpty(mTvBeginAddress.getText())) {
            showToast(R.string.tip_begin_address_empty);
            return false;
        }

        // This branch must mirror buildTripParams, which reads the end area only for A-B and the
        // detailed trip only otherwise.
        if (mRbTemplateAb.isChecked()) {
            //目的地区域
            if (VmOrderHelper.getAreaTag(mTvEndArea) == null) {
                showToast(R.string.tip_choose_end_area);
                return false;
            }
            //目的地区域地址
            if (TextUtils.isEmpty(mTvEndAddress.getText())) {
                showToast(R.string.tip_end_address_empty);
                return false;
            }
        } else {
            //详细行程
            if (TextUtils.isEmpty(mEtDetailTrip.getText())) {
                showToast("请填写详细行程");
                return false;
            }
        }

        return true;
    }

    /**
     * Called only after validateInput has passed, so the times and the begin area are present when
     * read here.
     */
    private VmSingleTripParams buildTripParams() {
        VmSingleTripParams params = new VmSingleTripParams();
        params.setBegin_time(VmOrderHelper.getTagLong(mTvBeginTime));
        params.setEnd_time(VmOrderHelper.getTagLong(mTvEndTime));
        params.setPepole_num(NumberUtils.parseIntOrDefault(EditTextUtils.getText(mEtCustomerAmount)));
        params.setBeginAreaParams(VmOrderHelper.getAreaTag(mTvBeginArea));
        //备注描述
        params.setUse_remark(EditTextUtils.getText(mEtRemarkDes));

        // In A-B mode the detailed-trip text is never sent, and in default mode neither the end
        // area nor the pass addresses are, whatever those hidden fields hold.
        if (mRbTemplateAb.isChecked()) {
            //途经地址
            List<String> passAddresses = collectPassAddresses(mLlPassAddresses);
            // Midway addresses are set only when at least one non-empty row exists; otherwise that
            // field is left at the VmSingleTripParams default.
            if (passAddresses != null && passAddresses.size() != 0) {
                params.setMidway_address(passAddresses);
            }
            //目的地信息
            params.setEndAreaParams(VmOrderHelper.getAreaTag(mTvEndArea));
        } else {
            params.setUse_trip(EditTextUtils.getText(mEtDetailTrip));
        }
        return params;
    }

    private void startBeginPoiSearch() {
        AreaParams areaParams = VmOrderHelper.getAreaTag(mTvBeginArea);
        // The current begin area, which may be null, seeds the search; the result returns through
        // onActivityResult under request code 100.
        Intent intent = SearchPoiActivity.createIntent(getContext(), areaParams, 0);
        startActivityForResult(intent, 100);
    }

    private void pickBeginArea() {
        AreaParams code = VmOrderHelper.getAreaTag(mTvBeginArea);
        // The picker opens on the currently chosen area, and its callback rewrites the begin area
        // and address views together.
        AreaPicker.getInstance().pickArea(getActivity(), code,
                areaParams -> VmOrderHelper.setAreaTexts(mTvBeginArea, mTvBeginAddress, areaParams));
    }

    private void pickBeginTime() {
        // Picking a new begin time neither clears nor rechecks an end time already set;
        // validateInput catches an end that now falls before the begin.
        PickerDialogs.showDateTimePicker(getActivity(),
                selectedTimeItem -> VmOrderHelper.setTimeItemText(mTvBeginTime, selectedTimeItem));
    }

    private void startEndPoiSearch() {
        AreaParams areaParams = VmOrderHelper.getAreaTag(mTvEndArea);
        // Mirrors startBeginPoiSearch for the destination and reports back under request code 101.
        Intent intent = SearchPoiActivity.createIntent(getContext(), areaParams, 1);
        startActivityForResult(intent, 101);
    }

    private void pickEndArea() {
        AreaParams code = VmOrderHelper.getAreaTag(mTvEndArea);
        // Same flow as pickBeginArea, but it writes the destination area and address views.
        AreaPicker.getInstance().pickArea(getActivity(), code,
                areaParams -> VmOrderHelper.setAreaTexts(mTvEndArea, mTvEndAddress, areaParams));
    }

    private void pickEndTime(long beginTime) {
        // A begin time of 0 is treated as not yet chosen, so the user is told to pick it first.
        if (beginTime == 0L) {
            showToast("请先选择出发时间");
            return;
        }
        PickerDialogs.showDateTimePickerFromTime(getActivity(), beginTime, timeItem -> {
            // The picker starts at beginTime, but an earlier pick is still rejected here and
            // leaves the end-time view unchanged; an equal time is accepted.
            if (timeItem.getTime() < beginTime) {
                showToast("亲，结束时间不得早于出发时间");
            } else {
                VmOrderHelper.setTimeItemText(mTvEndTime, timeItem);
            }
        });
    }

    /**
     * Returns the Long stored as the view's tag, or NumberUtils.DEFAULT_LONG when the tag is
     * absent or of another type; callers compare the result with 0 to detect an unset time.
     */
    private long getTimeTag(TextView year) {
        Object tag = year.getTag();
        if (tag instanceof Long) {
            return (long) tag;
        }
        return NumberUtils.DEFAULT_LONG;
    }

    private void addPassAddressRow(final LinearLayout linearLayout) {
        //LayoutInflater 返回layout 指定的根 View
        View passAddress = LayoutInflater.from(getActivity()).inflate(R.layout.v_row_this_trip_pass_address, null);
        final LinearLayout vRow = (LinearLayout) passAddress.findViewById(R.id.ll_pass_address_row);
        ((TextView) vRow.findViewById(R.id.btn_delete_pass_address)).setOnClickListener(v -> {
            linearLayout.removeView(vRow);
        });
        linearLayout.addView(vRow);
    }

    protected List<String> collectPassAddresses(LinearLayout container) {
        List<String> addresses = new ArrayList<>();

        // An empty container yields an empty list, never null.
        if (container.getChildCount() == 0) {
            return addresses;
        }

        int childCount = container.getChildCount();

        //rowView 都是一个 LinearLayout
        for (int i = 0; i < childCount; i++) {
            // Every child must be a row from addPassAddressRow, a LinearLayout holding a
            // ClearEditText with id et_address, or these casts fail.
            LinearLayout rowView = (LinearLayout) container.getChildAt(i);
            AppCompatEditText addressView = (ClearEditText) rowView.findViewById(R.id.et_address);
            // Blank rows are skipped, so three rows with the middle one empty yield two addresses
            // in on-screen order.
            if (!TextUtils.isEmpty(addressView.getText())) {
                addresses.add(addressView.getText().toString());
            }
        }

        return addresses;
    }
}
