/*
 * A bottom sheet for changing one driver's schedule status within a day. newInstance puts the
 * begin time and gid into the arguments, and initEventAndData reads them back. onViewCreated sets
 * the default start and end times and fills a 4-column grid of status options. The time views keep
 * the chosen time through TimeUtils.bindTimeItem, and TimeUtils.getTagLong reads it back. On
 * submit, a status and a remark are required; the params are then handed to the host that
 * FragmentHostFinder finds implementing ModifyListener.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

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
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverStatusType;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.request.DriverScheduleStatusModifyParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 排班状态修改
 */

public class DriverScheduleStatusModifyDialogFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = DriverScheduleStatusModifyDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_modify_status_dialog_deliver_date)
    TextView mTvHeader;
    @BindView(R.id.tv_modify_status_dialog_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_modify_status_dialog_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rcv_modify_status_dialog)
    RecyclerView mRcvDriverStatusTypes;
    @BindView(R.id.et_modify_status_dialog_remark)
    ClearEditText mEtRemark;
    @BindView(R.id.btn_modify_status_dialog_confirm_submit)
    Button mBtnConfirmSubmit;

    /**
     * The selection is kept in each option's checked flag rather than in a separate index field.
     */
    private DriverScheduleStatusTypesAdapter mStatusAdapter;
    private long mBeginTime;
    /**
     * Read from ARG_CARS_GID and sent as the drivers gid on submit.
     */
    private String mCarsGid;

    /**
     * 获取选中状态
     */
    private int getSelectedStatus() {
        // Returns the drivers_status code of the checked option, or -1 when none is checked.
        if (getSelectedIndex() != -1) {
            return mStatusAdapter.getData().get(getSelectedIndex()).getDrivers_status();
        } else {
            return -1;
        }
    }

    /**
     * 获取选中状态的索引
     */
    private int getSelectedIndex() {
        // toggleStatusSelection keeps at most one option checked, so the first checked one found
        // is the selection.
        if (mStatusAdapter == null || CollectionUtils.isEmpty(mStatusAdapter.getData())) {
            return -1;
        }
        for (int i = 0; i < mStatusAdapter.getData().size(); i++) {
            if (mStatusAdapter.getData().get(i).isChecked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 选择开始时间
     */
    private void pickStartTime() {
        // The bounds span 86400 seconds starting at mBeginTime, with 86399 as the last second that
        // can be picked.
        PickerDialogs.showDateTimePickerBetween(getActivity(), mBeginTime, mBeginTime + 86399, new TimeUtils.TimeItemCallback() {
            @Override
            public void onItemSelected(TimeItem timeItem) {

                TimeUtils.bindTimeItem(mTvStartTime, timeItem);
                // If the new start is later than the chosen end (for example, end 10:00 and new
                // start 11:00), the end is reset to a zero time item.
                if (!TextUtils.isEmpty(mTvEndTime.getText().toString()) &&
                        timeItem.getTime() > TimeUtils.getTagLong(mTvEndTime)) {
                    TimeUtils.bindTimeItem(mTvEndTime, new TimeItem(0L));
                }
            }
        });
    }

    /**
     * 选择结束时间
     */
    private void pickEndTime() {
        // The earliest allowed end is the chosen start, or mBeginTime while the start tag is 0;
        // the latest is the same last second as in the start picker.
        PickerDialogs.showDateTimePickerBetween(getActivity(), TimeUtils.getTagLong(mTvStartTime) == 0 ? mBeginTime : TimeUtils.getTagLong(mTvStartTime), mBeginTime + 86400 - 1, new TimeUtils.TimeItemCallback() {
            @Override
            public void onItemSelected(TimeItem timeItem) {
                // An end earlier than the start is refused with a message, and the old end stays.
                if (timeItem.getTime() < TimeUtils.getTagLong(mTvStartTime)) {
                    DialogHelper.showMessageDialog(getContext(), "结束时间 必须大于 开始时间", null);
                    return;
                }

                TimeUtils.bindTimeItem(mTvEndTime, timeItem);
            }
        });
    }

    private void submitModify() {
        // 检查提交
        if (getSelectedIndex() == -1) {
            showToast("请选择状态");
            return;
        }
        if (TextUtils.isEmpty(mEtRemark.getText())) {
            showToast(R.string.driver_operate_remark_hint);
            return;
        }

        DriverScheduleStatusModifyParams params = new DriverScheduleStatusModifyParams();
        params.setBegin_time(TimeUtils.getTagLong(mTvStartTime));
        params.setEnd_time(TimeUtils.getTagLong(mTvEndTime));

        params.setDrivers_gid(mCarsGid);
        params.setDrivers_status(getSelectedStatus());
        params.setOperate_remark(EditTextUtils.getText(mEtRemark));

        // If no host implements ModifyListener, nothing is submitted and the dialog stays open.
        ModifyListener listener = FragmentHostFinder.findHost(this, ModifyListener.class);
        if (listener != null) {
            listener.onSubmit(params);
            dismiss();
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, mBeginTime stays 0 and mCarsGid stays null.
        if (getArguments() != null) {
            mBeginTime = getArguments().getLong("ARG_BEGIN_TIME");
            mCarsGid = getArguments().getString("ARG_CARS_GID");
        }
    }

    @OnClick({R.id.tv_modify_status_dialog_deliver_date, R.id.tv_modify_status_dialog_start_time, R.id.tv_modify_status_dialog_end_time, R.id.btn_modify_status_dialog_confirm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the header date closes the dialog.
            case R.id.tv_modify_status_dialog_deliver_date:
                dismiss();
                break;
            case R.id.tv_modify_status_dialog_start_time:
                pickStartTime();
                break;
            case R.id.tv_modify_status_dialog_end_time:
                pickEndTime();
                break;
            case R.id.btn_modify_status_dialog_confirm_submit:
                submitModify();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults cover the whole day, from mBeginTime to
        // TimeUtils.getEndOfDaySecondsOf(mBeginTime), so a submit without picking times uses that
        // range.
        TimeUtils.bindTimeItem(mTvStartTime, new TimeItem(mBeginTime));
        TimeUtils.bindTimeItem(mTvEndTime, new TimeItem(TimeUtils.getEndOfDaySecondsOf(mBeginTime)));

        // 初始化状态列表
        List<DriverSchedulePerDayItemEntity> driverScheduledPerDayList = new ArrayList<>();
        // One unchecked option per DriverStatusType, in enum order, except busy and not-busy; each
        // option's day is the begin time as a string.
        for (DriverStatusType driverStatusType : DriverStatusType.values()) {
            // 忽略忙碌和不忙碌状态
            if (driverStatusType == DriverStatusType.STATUS_BUSY || driverStatusType == DriverStatusType.STATUS_NOT_BUSY) {
                continue;
            }

            DriverSchedulePerDayItemEntity entity = new DriverSchedulePerDayItemEntity();
            entity.setDrivers_status(driverStatusType.getType());
            entity.setDay(String.valueOf(mBeginTime));
            entity.setChecked(false);
            driverScheduledPerDayList.add(entity);
        }
        mStatusAdapter = new DriverScheduleStatusTypesAdapter(driverScheduledPerDayList);

        mRcvDriverStatusTypes.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRcvDriverStatusTypes.setAdapter(mStatusAdapter);

        // A tap on any grid cell toggles that option.
        mRcvDriverStatusTypes.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleStatusSelection(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_driver_schedule_status_modify;
    }

    /**
     * Puts the begin time and gid under the keys that initEventAndData reads.
     */
    public static DriverScheduleStatusModifyDialogFragment newInstance(long beginTime, String carGid) {
        Bundle args = new Bundle();
        args.putLong("ARG_BEGIN_TIME", beginTime);
        args.putString("ARG_CARS_GID", carGid);
        DriverScheduleStatusModifyDialogFragment fragment = new DriverScheduleStatusModifyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换选择状态
     */
    private void toggleStatusSelection(int position) {
        // Tapping with nothing selected checks the cell, and tapping another cell moves the check.
        // Tapping the checked cell unchecks it, so there can be no selection. For example, with 2
        // checked, tapping 5 unchecks 2 and checks 5; tapping 5 again leaves nothing checked.
        int lastPosition = getSelectedIndex();
        if (getSelectedIndex() == -1) {
            mStatusAdapter.getData().get(position).setChecked(true);
            mStatusAdapter.notifyItemChanged(position);
        } else if (position != lastPosition) {
            mStatusAdapter.getData().get(lastPosition).setChecked(false);
            mStatusAdapter.notifyItemChanged(lastPosition);
            mStatusAdapter.getData().get(position).setChecked(true);
            mStatusAdapter.notifyItemChanged(position);
        } else {
            mStatusAdapter.getData().get(lastPosition).setChecked(false);
            mStatusAdapter.notifyItemChanged(lastPosition);
        }
    }

    /**
     * 修改状态监听
     */
    public interface ModifyListener {
        /**
         * Called by submitModify with the built params; the dialog dismisses itself right after.
         */
        void onSubmit(DriverScheduleStatusModifyParams entity);
    }
}
