/*
 * Bottom sheet for changing one vehicle's status for the day starting at beginTime. newInstance
 * stores the begin time and vehicle GID as arguments, and initEventAndData reads them into fields.
 * onViewCreated fills the time fields with that day's range and builds a 4-column grid of status
 * choices from VehicleStatusType, leaving out busy and not-busy. The pickers keep the start and
 * end times within that day, with end not before start. toggleStatusSelection keeps at most one
 * status checked. Submitting requires a status and a remark, then passes the parameters to the
 * host that implements StatusModifyCallback and closes the sheet.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.VehicleStatusType;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.vm.VehicleScheduleStatusModifyParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/*
 * 车辆状态调整底部浮动框的实现类
 *
 * */

public class VehicleScheduleStatusModifyDialogFragment extends BaseBottomSheetDialogFragment{

    public static final String TAG = VehicleScheduleStatusModifyDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_sheet_header)
    TextView mTvHeader;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_remark)
    ClearEditText mEtRemark;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;
    @BindView(R.id.rcv_vehicle_status_types)
    RecyclerView mRcvVehicleStatusTypes;

    /**
     * Start of the edited day in seconds; the pickers add 86400 to it for one day.
     */
    private long beginTime;
    private String carsGid;
    private VehicleScheduleStatusTypesAdapter statusTypesAdapter;

    /*
     * 获取现在选中的状态所在地索引,没有返回 -1,否则返回索引
     * */
    private int getSelectedIndex(){
        // The scan returns the first checked row. toggleStatusSelection keeps at most one row
        // checked, so this is the only one.
        if(statusTypesAdapter == null || CollectionUtils.isEmpty(statusTypesAdapter.getData())){ return -1; }

        for(int i=0; i<statusTypesAdapter.getData().size(); i++){
            if(statusTypesAdapter.getData().get(i).isChecked()){ return i; }
        }

        return -1;
    }

    private int getCheckedStatus(){
         // Returns -1 when nothing is checked; submitStatus rejects that case before calling this.
         if(getSelectedIndex() != -1){
             return statusTypesAdapter.getData().get(getSelectedIndex()).getCars_status();
         }
        return -1;
    }

    private void showStartTimePicker(){
        // The allowed range is that day only. For example, with beginTime 1000, start can be
        // picked from 1000 to 87399.
        PickerDialogs.showDateTimePickerBetween(getActivity(), beginTime, 86400L + beginTime - 1L, (item) -> {
            // 绑定数据到视图
            TimeUtils.bindTimeItem(mTvStartTime, item);
            // 清除结束时间
            if(!TextUtils.isEmpty(mTvEndTime.getText().toString())){
                // If the new start is later than the current end, the end is cleared. For example,
                // an end of 15:00 is reset when the start moves to 16:00.
                if(item.getTime() > TimeUtils.getTagLong(mTvEndTime)){ // 如果更改了开始时间且影响结束时间
                    TimeUtils.bindTimeItem(mTvEndTime, new TimeItem(0L)); // 清除时间
                }
            }
        });
    }

    private void showEndTimePicker(){
        // The lower bound is the chosen start when its tag is non-zero, otherwise the start of the
        // day. The upper bound is the last second of the same day.
        PickerDialogs.showDateTimePickerBetween(getActivity(), TimeUtils.getTagLong(mTvStartTime).longValue() == 0L ? beginTime
                        : TimeUtils.getTagLong(mTvStartTime).longValue(), beginTime + 86400L - 1L
                , (item -> {
                    // An end earlier than the start is rejected with a message and the end field
                    // is left unchanged.
                    if(item.getTime() < TimeUtils.getTagLong(mTvStartTime)){
                        DialogHelper.showMessageDialog(getContext(), "结束时间 必须大于 开始时间", null);
                        return;
                    }
                    TimeUtils.bindTimeItem(mTvEndTime, item);
                }));
    }

    /*
     * 提交数据
     * 1. 获取开始时间, 结束时间
     * 2. 获取备注信息
     * 3, 判断是否合理
     * 4. 调起接口
     * */
    private void submitStatus(){
        // A status and a remark are both required; each missing one shows its own toast and stops
        // submission.
        if(getSelectedIndex() == -1){
            showToast("请选择状态");
            return;
        }

        if(TextUtils.isEmpty(mEtRemark.getText())){
            showToast(R.string.input_hint_remark);
            return;
        }

        //数据
        VehicleScheduleStatusModifyParams params = new VehicleScheduleStatusModifyParams();
        // The times are read from the longs stored as tags on the time fields, not parsed from
        // their text.
        params.setBegin_time(TimeUtils.getTagLong(mTvStartTime));
        params.setEnd_time(TimeUtils.getTagLong(mTvEndTime));
        params.setCars_gid(carsGid);
        params.setCars_status(getCheckedStatus());
        params.setOperate_remark(EditTextUtils.getText(mEtRemark));
        // The host is looked up by the callback interface. If none is found, nothing is sent and
        // the sheet stays open.
        StatusModifyCallback callback = FragmentHostFinder.findHost(this, StatusModifyCallback.class);
        if(callback != null){
            callback.onSubmit(params); // 由具体接口实现类实现
            dismissDialog(); // 关闭接口框
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sheet_vehicle_schedule_status_modify;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // 数据获取
        if (getArguments() != null) {
            // A missing argument leaves beginTime at 0 and carsGid null.
            beginTime = getArguments().getLong("ARG_BEGIN_TIME");
            carsGid = getArguments().getString("ARG_CARS_GID");
        }
    }

    /**
     * ButterKnife routes clicks on all four views to this one handler.
     */
    @OnClick({R.id.tv_sheet_header, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_sheet_header: // 关闭
                dismissDialog();
                break;
            case R.id.tv_start_time: // 开始时间
                showStartTimePicker();
                break;
            case R.id.tv_end_time: // 结束时间
                showEndTimePicker();
                break;
            case R.id.btn_confirm_submit: // 提交状态修改信息
                submitStatus();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化
        TimeUtils.bindTimeItem(mTvStartTime, new TimeItem(beginTime));
        // End defaults to the end of the same day as computed by TimeUtils, so an untouched sheet
        // covers the whole day.
        TimeUtils.bindTimeItem(mTvEndTime, new TimeItem(TimeUtils.getEndOfDaySecondsOf(beginTime)));

        List<VehicleSchedulePerDayItemEntity> vehicleSchedulePerDayItemEntities = new ArrayList<>();
        for(VehicleStatusType type : VehicleStatusType.values()){
            // Every status type except busy and not-busy becomes a choice, unchecked, tagged with
            // the edited day.
            if(type != VehicleStatusType.STATUS_BUSY && type != VehicleStatusType.STATUS_NOT_BUSY){
                VehicleSchedulePerDayItemEntity item = new VehicleSchedulePerDayItemEntity();
                item.setCars_status(type.getType());
                item.setDay(String.valueOf(beginTime));
                item.setChecked(false);
                vehicleSchedulePerDayItemEntities.add(item);
            }
        }
        //显示状态的网格布局
        statusTypesAdapter = new VehicleScheduleStatusTypesAdapter(vehicleSchedulePerDayItemEntities);
        // The status choices are laid out in a 4-column grid.
        mRcvVehicleStatusTypes.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRcvVehicleStatusTypes.setAdapter(statusTypesAdapter);
        //点击效果实现
        mRcvVehicleStatusTypes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap goes through toggleStatusSelection, which keeps the single-choice rule.
                toggleStatusSelection(position);
            }
        });
    }

    // 启动实例并传递数据
    public static VehicleScheduleStatusModifyDialogFragment newInstance(final long beginTime, final String carsGid) {
        // The keys must match those read in initEventAndData.
        final Bundle args = new Bundle();
        args.putLong("ARG_BEGIN_TIME", beginTime); // 时间戳
        args.putString("ARG_CARS_GID", carsGid); // 车辆 GID
        final VehicleScheduleStatusModifyDialogFragment fragment = new VehicleScheduleStatusModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host that receives the built parameters.
     */
    public interface StatusModifyCallback {
        void onSubmit(VehicleScheduleStatusModifyParams params);
    }

    /**
     * Three cases. With nothing checked, tapping 2 checks it. With 2 checked, tapping 0 moves the
     * check to 0. With 2 checked, tapping 2 unchecks it. Only the rows that change are refreshed.
     */
    private void toggleStatusSelection(int pos){
        int checked = getSelectedIndex();
        if(checked == -1){ // 选中一个
            statusTypesAdapter.getData().get(pos).setChecked(true);
            statusTypesAdapter.notifyItemChanged(pos); // 局部刷新
        }else{ // 如果之前已选择过
            if(pos != checked){ // 选择了一个未选择过的
                statusTypesAdapter.getData().get(checked).setChecked(false);
                statusTypesAdapter.notifyItemChanged(checked);
                statusTypesAdapter.getData().get(pos).setChecked(true);
                statusTypesAdapter.notifyItemChanged(pos);
            }else{
                statusTypesAdapter.getData().get(checked).setChecked(false);
                statusTypesAdapter.notifyItemChanged(checked);
            }
        }
    }
}
