/*
 * Shows the unlocked clues as a paged list, with a filter bar for sort order, clue type and unlock
 * time range. The sort and type picks are stored as indexes in the tags of mTvSort and
 * mTvCluesType. The date pick is stored in startTime and endTime. fetchClues reads all of these on
 * each request, and every pick triggers onRefresh. Each row shows its appeal state from
 * appeal_info.check_status. Tapping the status text opens the appeal screen or an appeal dialog,
 * and tapping the phone opens a contact dialog.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CluesAppealInfoEntity;
import www.lvchehui.com.carteam.entity.CluesMsgEntity;
import www.lvchehui.com.carteam.entity.CluesMsgListEntity;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.CluesAppealCheckStatusType;
import www.lvchehui.com.carteam.entity.item.CluesDateType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.ContactCustomerDialogFragment;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 已解锁
 */
public class CluesMsgUnlockFragment extends BaseListFragment<CluesMsgEntity> {

    /**
     * The date type last picked in the time-range popup, or null before any pick. It is handed
     * back to the popup as the current selection.
     */
    private CluesDateType dateRangeType;
    /**
     * Sent with every request from fetchClues; nothing in this class changes it.
     */
    private int clueStatus = 2;
    /**
     * Unlock time bounds for requests. They stay 0 until a time range is picked, then
     * applyDateRange may replace them with whole-day bounds.
     */
    private long startTime;
    private long endTime;

    /**
     * Bound by ButterKnife from the layout. The three frame views route their clicks to
     * onViewClicked.
     */
    @BindView(R.id.flSort)
    FrameLayout mFlSort;
    /**
     * Its text shows the chosen clue type, and its tag holds the pick index that getFilterValue
     * reads.
     */
    @BindView(R.id.tvCluesType)
    TextView mTvCluesType;
    @BindView(R.id.flCluesType)
    FrameLayout mFlCluesType;
    @BindView(R.id.tvUnlockTimeRange)
    TextView mTvUnlockTimeRange;
    @BindView(R.id.flUnlockTimeRange)
    FrameLayout mFlUnlockTimeRange;
    /**
     * The anchor for all three filter popups.
     */
    @BindView(R.id.llCondition)
    LinearLayout mLlCondition;


    /**
     * Its text is passed to the sort popup as the current choice, and its tag holds the sort value
     * for requests.
     */
    @BindView(R.id.tvSort)
    TextView mTvSort;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static CluesMsgUnlockFragment newInstance() {

        Bundle args = new Bundle();

        CluesMsgUnlockFragment fragment = new CluesMsgUnlockFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.broker_fragment_unlock_clues_msg;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new UnlockAdapter(new ArrayList<>());
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // CluesMsgNewFragment.unlockClue posts this event, so a clue unlocked there makes this
        // list reload too.
        if (eventType == EventType.CLUES_MSG_LIST_REFRESH) {
            onRefresh();
        }
    }


    /**
     * Binds each unlocked clue to broker_item_unlock_clues_msg and handles its child clicks.
     */
    private class UnlockAdapter extends BaseAdapter<CluesMsgEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        public UnlockAdapter(List<CluesMsgEntity> data) {
            super(R.layout.broker_item_unlock_clues_msg, data);
            setOnItemChildClickListener(UnlockAdapter.this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CluesMsgEntity item) {
            // These three views deliver clicks to onItemChildClick: the appeal action text, the
            // row body and the phone number.
            helper.addOnClickListener(R.id.accountStatusTxt);
            helper.addOnClickListener(R.id.clickLayout);
            helper.addOnClickListener(R.id.tvPhoneValue);

            // The unlock time goes on a new line under its label.
            helper.setText(R.id.tvUnlockDate, getString(R.string.unlock_time) + "\n" + TimeUtils.formatYearMonthDayTimeSeconds(item.lock_time));

            helper.setText(R.id.titleTv, Html.fromHtml(getString(R.string.car_name) + EditTextUtils.highlight(item.title)));
            helper.setText(R.id.areaTitleTv, getString(R.string.format_clue_area_) + item.city);
            // The phone shown here is the one unlockClue copied into the clue, or the one the
            // server returns in the list.
            helper.setText(R.id.userInfoTv, Html.fromHtml(item.name + " " + EditTextUtils.highlight(item.phone)));
            helper.setText(R.id.statusTv, item.time_status);
            helper.setText(R.id.timeTitleTv, getString(R.string.create_time_) + TimeUtils.formatYearMonthDayTimeSeconds(item.create_time));

            // These views are reset on every bind because rows are recycled. The branches below
            // override only what their state changes.
            helper.setGone(R.id.llStatus, true);
            helper.setGone(R.id.accountStatusTag, true);
            helper.setGone(R.id.accountStatusTxt, true);
            // appeal_info decides both the label and the action text. Null means no appeal has
            // been filed yet.
            CluesAppealInfoEntity appealInfo = item.appeal_info;
            // If there is no appeal, the row shows a green success label with an appeal action.
            // llStatus is hidden once appeal_end_time falls before the server time in seconds. For
            // example, an end of 1000 against a server time of 1001 hides it.
            if (appealInfo == null) {
                helper.setText(R.id.accountStatusTag, R.string.unlock_success);
                helper.setText(R.id.accountStatusTxt, R.string.appeal);
                helper.setTextColor(R.id.accountStatusTag, getResources().getColor(R.color.green_selector));
                if (item.appeal_end_time < TimeUtils.getServerTimeSeconds()) {
                    helper.setGone(R.id.llStatus, false);
                }
            } else {
                // WAIT_CHECK shows an orange in-check label with a progress action. CHECK_PASS
                // shows the refunded clue_worth and hides the action. REJECT shows a red failure
                // label with a detail action. Any other status hides both the label and the
                // action.
                if (appealInfo.check_status == CluesAppealCheckStatusType.WAIT_CHECK.getType()) {
                    helper.setText(R.id.accountStatusTag, R.string.appeal_in_check);
                    helper.setText(R.id.accountStatusTxt, R.string.progress);
                    helper.setTextColor(R.id.accountStatusTag, getResources().getColor(R.color.color_ff9923));
                } else if (item.appeal_info.check_status == CluesAppealCheckStatusType.CHECK_PASS.getType()) {
                    helper.setText(R.id.accountStatusTag, String.format(getString(R.string.appeal_return_clue_success), String.valueOf(item.clue_worth)));
                    helper.setGone(R.id.accountStatusTxt, false);
                    helper.setTextColor(R.id.accountStatusTag, getResources().getColor(R.color.colorPrimary));
                } else if (item.appeal_info.check_status == CluesAppealCheckStatusType.REJECT.getType()) {
                    helper.setText(R.id.accountStatusTag, R.string.appeal_fail);
                    helper.setText(R.id.accountStatusTxt, R.string.info_detail);
                    helper.setTextColor(R.id.accountStatusTag, getResources().getColor(R.color.color_ff4040));
                } else {
                    helper.setGone(R.id.accountStatusTag, false);
                    helper.setGone(R.id.accountStatusTxt, false);
                }
            }
        }



        /**
         * The suppression covers lint's warning about switching on R.id values.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CluesMsgEntity item = getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.clickLayout:
                    openConsultServers(item);
                    break;
                case R.id.accountStatusTxt:
                    handleAppeal(item);
                    break;
                case R.id.tvPhoneValue:
                    // Opens the contact dialog for this clue's phone number.
                    callCustomer(item.phone);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Routes clicks on the three filter frames to their popups. Any other id does nothing.
     */
    @OnClick({R.id.flSort, R.id.flUnlockTimeRange, R.id.flCluesType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flSort:
                showSortDialog();
                break;
            case R.id.flUnlockTimeRange:
                showTimeRangeDialog();
                break;
            case R.id.flCluesType:
                showCluesTypeDialog();
                break;
        }
    }

    /**
     * The chosen position is stored as pos + 1, so the first entry gives sort value 1. Before any
     * pick, getFilterValue returns 0.
     */
    private void showSortDialog() {
        String[] types = getResources().getStringArray(R.array.clues_sort_list);
        DialogHelper.showStringListPopup(mLlCondition, mTvSort.getText().toString(), Arrays.asList(types), (pos, content) -> {
            setFilterText(mTvSort, content, pos + 1);
            onRefresh();
        });
    }

    /**
     * The popup's times are stored first, then applyDateRange may replace them for a named range.
     * The list refreshes with the result.
     */
    private void showTimeRangeDialog() {
        DialogHelper.showCluesDatePopup(mLlCondition, dateRangeType, (pos, dateType, pickedStartTime, pickedEndTime) -> {
            dateRangeType = dateType;
            startTime = pickedStartTime;
            endTime = pickedEndTime;
            applyDateRange(dateType);
            onRefresh();
        });
    }

    /**
     * Opens the clue type picker.
     */
    private void showCluesTypeDialog() {
        // Unlike sort, the type index is stored as the raw position. The first entry gives 0, the
        // same value as having made no pick.
        String[] types = getResources().getStringArray(R.array.clues_type_list);
        DialogHelper.showStringListPopup(mLlCondition, mTvCluesType.getText().toString(), Arrays.asList(types), (pos, content) -> {
            setFilterText(mTvCluesType, content, pos);
            onRefresh();
        });
    }

    /**
     * Opens the consult servers list screen.
     */
    private void openConsultServers(CluesMsgEntity item) {
        startActivity(ResigterConsultServersListActivity.createIntent(getContext()));
    }

    /**
     * Wraps the phone in a CustomerServiceItemEntity and shows ContactCustomerDialogFragment under
     * the tag TracerDialogFragment.TAG.
     */
    private void callCustomer(String phoneValue) {
        CustomerServiceItemEntity tracerPhone = new CustomerServiceItemEntity();
        tracerPhone.phone = phoneValue;

        DialogHelper.showDialogFragment(ContactCustomerDialogFragment.newInstance(tracerPhone), getFragmentManager(), TracerDialogFragment.TAG);
    }

    /**
     * Returned by getClueRefreshObserver for loadData, so first-page results go to handleResult.
     */
    protected EntityObserver<CluesMsgListEntity> clueRefreshObserver = new EntityObserver<CluesMsgListEntity>() {
        @Override
        public void onGot(CluesMsgListEntity listEntity, String message, int code) {
            // A null entity reaches handleResult as a null list without the activity check.
            // Otherwise the list is handled only while the fragment is attached.
            if (listEntity == null) {
                handleResult(null, message, code);
                return;
            }
            if (getActivity() != null) {
                handleResult(listEntity.list, message, code);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Runs the base handling, then shows the error text through onMessage. Failures go to
            // showFailed.
            super.onError(t);
            if (getActivity() != null) {
                onMessage(t.getLocalizedMessage());
            }
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            if (getActivity() != null) {
                showFailed(message);
            }
        }
    };

    /**
     * Returns clueLoadMoreObserver, the observer that feeds handleMoreResult. nextPage uses it.
     */
    private EntityObserver<CluesMsgListEntity> getClueLoadMoreObserver() {
        return clueLoadMoreObserver;
    }

    /**
     * Delegates to the base refresh. The filter popups, the in-appeal dialog and the refresh event
     * all call it.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Returned by getClueLoadMoreObserver for nextPage, so later pages go to handleMoreResult.
     * Errors and failures go to the load-more handlers.
     */
    protected EntityObserver<CluesMsgListEntity> clueLoadMoreObserver = new EntityObserver<CluesMsgListEntity>() {
        @Override
        public void onGot(CluesMsgListEntity listEntity, String message, int code) {
            if (listEntity == null) {
                handleMoreResult(null, message, code);
                return;
            }
            if (getActivity() != null) {
                handleMoreResult(listEntity.list, message, code);
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            if (getActivity() != null) {
                onLoadError(t.getLocalizedMessage());
            }
        }

        @Override
        public void onFailed(String message) {
            super.onFailed(message);
            if (getActivity() != null) {
                onLoadFailed(message);
            }
        }
    };

    /**
     * Returns clueRefreshObserver, the first-page observer.
     */
    private EntityObserver<CluesMsgListEntity> getClueRefreshObserver() {
        return clueRefreshObserver;
    }

    @Override
    protected void nextPage() {
        // super.nextPage runs first, so fetchClues reads the page the base class has set.
        super.nextPage();
        fetchClues(getClueLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // CLUES_MSG_TOTAL is posted before each first-page load.
        postEvent(EventType.CLUES_MSG_TOTAL);
        fetchClues(getClueRefreshObserver());
    }

    /**
     * Reads the filter tags at call time, so a refresh right after a pick already uses the new
     * values. For example, picking the second sort entry sets tag 2, and 2 is sent.
     */
    private void fetchClues(EntityObserver<CluesMsgListEntity> observer) {
        XbcClient.getClueList(getPage(), getPageSize(),
                getFilterValue(mTvCluesType), clueStatus, getFilterValue(mTvSort),
                startTime, endTime, observer);
    }


    /**
     * For ALL or null, the times from the popup are kept. The three named ranges replace them with
     * whole days: TODAY and YESTERDAY cover one day each, and LAST_SEVEN_DAYS runs from the start
     * of the day that getTimeAfterDays(-7) gives through the end of today.
     */
    private void applyDateRange(CluesDateType dateType) {
        if (dateType == null || dateType == CluesDateType.ALL) {
            return;
        }
        if (dateType == CluesDateType.TODAY) {
            // Both bounds come from the same server-time reading's day, giving 00:00:00 through
            // the end of today in seconds.
            startTime = TimeUtils.getStartOfDaySecondsOf(TimeUtils.getServerTimeSeconds());
            endTime = TimeUtils.getEndOfDaySecondsOf(TimeUtils.getServerTimeSeconds());
        } else if (dateType == CluesDateType.YESTERDAY) {
            startTime = TimeUtils.getStartOfDaySecondsOf(TimeUtils.getTimeAfterDays(-1));
            endTime = TimeUtils.getEndOfDaySecondsOf(TimeUtils.getTimeAfterDays(-1));
        } else if (dateType == CluesDateType.LAST_SEVEN_DAYS) {
            startTime = TimeUtils.getStartOfDaySecondsOf(TimeUtils.getTimeAfterDays(-7));
            endTime = TimeUtils.getEndOfDaySecondsOf(TimeUtils.getServerTimeSeconds());
        }
    }


    /**
     * The text shows the choice, and the index is stored as an Integer tag for getFilterValue to
     * read back.
     */
    private void setFilterText(TextView tv, String text, int index) {
        tv.setText(text);
        tv.setTag(index);
    }

    /**
     * Returns 0 when the view is not bound or nothing has been picked. The cast unboxes the
     * Integer that setFilterText stored.
     */
    private int getFilterValue(TextView tv) {
        if (tv == null || tv.getTag() == null) {
            return 0;
        }
        return (int) tv.getTag();
    }

    /**
     * With no appeal, this opens CluesAppealActivity for the clue's id and pid. WAIT_CHECK shows
     * the in-appeal dialog, and its button refreshes the list. REJECT shows the failure details.
     * CHECK_PASS does nothing here; convert hides accountStatusTxt in that state, so it cannot be
     * tapped.
     */
    private void handleAppeal(CluesMsgEntity item) {
        CluesAppealInfoEntity appealInfo = item.appeal_info; // 申诉状态
        if (appealInfo == null) {
            startActivity(CluesAppealActivity.newIntent(getContext(), item.id, item.pid));
        } else {
            if (appealInfo.check_status == CluesAppealCheckStatusType.WAIT_CHECK.getType()) {
                DialogHelper.showInAppealDialog(getFragmentManager(), item.appeal_info, view -> onRefresh());
            } else if (item.appeal_info.check_status == CluesAppealCheckStatusType.CHECK_PASS.getType()) {

            } else if (item.appeal_info.check_status == CluesAppealCheckStatusType.REJECT.getType()) {
                DialogHelper.showAppealFailDialog(getFragmentManager(), item.appeal_info);
            }
        }
    }


}
