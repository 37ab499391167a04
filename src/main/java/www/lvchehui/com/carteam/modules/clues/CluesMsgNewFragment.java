/*
 * Shows the clues that have not been unlocked yet as a paged list, and runs the flow that unlocks
 * one. loadData posts CLUES_MSG_TOTAL and requests a page through clueRefreshObserver, which feeds
 * handleResult. nextPage requests the next page through clueLoadMoreObserver, which feeds
 * handleMoreResult. Tapping a row's unlock button shows a loading state and asks ServerApi for a
 * count; FunFlowCountCallback then shows a confirm dialog whose ConfirmClickListener calls
 * unlockClue. When the unlock call ends, CLUES_MSG_LIST_REFRESH is posted and onEventGot reloads
 * the list.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CluesMsgEntity;
import www.lvchehui.com.carteam.entity.CluesMsgListEntity;
import www.lvchehui.com.carteam.entity.CluesUnlockEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ResigterConsultServersListActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 未解锁
 */
public class CluesMsgNewFragment extends BaseListFragment<CluesMsgEntity> {

    /**
     * Filter values sent as they are with every getClueList call from loadData and nextPage. No
     * code in this class assigns them, so sortType goes out as 1 and the rest as Java's default 0.
     */
    private int cluesType;
    private int sortType = 1;
    private int status;
    private long startTime;
    private long endTime;


    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static CluesMsgNewFragment newInstance() {

        Bundle args = new Bundle();

        CluesMsgNewFragment fragment = new CluesMsgNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clues_msg_new;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ClueAdapter(new ArrayList<>());
    }

    /**
     * unlockClue posts this event in onFinished, so the list reloads after every unlock attempt,
     * whether it succeeded or failed.
     */
    @Override
    protected void onEventGot(EventType eventType) {
        if (eventType == EventType.CLUES_MSG_LIST_REFRESH) {
            onRefresh();
        }
    }


    /**
     * Binds each clue to broker_item_new_clues_msg and handles the row's own child clicks.
     */
    private class ClueAdapter extends BaseAdapter<CluesMsgEntity, BaseViewHolder>  implements BaseQuickAdapter.OnItemChildClickListener{

        public ClueAdapter(List<CluesMsgEntity> data) {
            super(R.layout.broker_item_new_clues_msg, data);
            // Registers itself as the child-click listener. Only views passed to
            // addOnClickListener in convert deliver clicks here.
            setOnItemChildClickListener(CluesMsgNewFragment.ClueAdapter.this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CluesMsgEntity item) {
            // Registered on every bind so that taps on these two views reach onItemChildClick.
            helper.addOnClickListener(R.id.clickLayout);
            helper.addOnClickListener(R.id.replyTv);

            // The title is wrapped by EditTextUtils.highlight and the result is parsed by
            // Html.fromHtml, so any markup highlight adds shows as styled text rather than raw
            // tags.
            helper.setText(R.id.titleTv, Html.fromHtml(getString(R.string.car_name) + EditTextUtils.highlight(item.title)));
            helper.setText(R.id.areaTitleTv, getString(R.string.format_clue_area_) + item.city);
            helper.setText(R.id.userInfoTv, Html.fromHtml(item.name + " " + EditTextUtils.highlight(item.phone)));
            helper.setText(R.id.statusTv, item.time_status);

            // The advInfo text is set even when the view is hidden. Visibility depends only on
            // whether adv_account_info is null or empty.
            boolean showAdv = !TextUtils.isEmpty(item.adv_account_info);
            helper.setVisible(R.id.advInfo, showAdv);
            helper.setText(R.id.advInfo, getString(R.string.adv_account) + item.adv_account_info);
            helper.setText(R.id.timeTitleTv, getString(R.string.create_time_) + TimeUtils.formatYearMonthDayTimeSeconds(item.create_time));

            // Two separate countdowns: survivalCd runs from under_time and decayCd from
            // vanish_time, both through TimeUtils.setCountdown.
            CountdownView survivalCd = helper.getView(R.id.survivalCd);
            TimeUtils.setCountdown(survivalCd, item.under_time);
            CountdownView decayCd = helper.getView(R.id.decayCd);
            TimeUtils.setCountdown(decayCd, item.vanish_time);

            // unlock button
            helper.setText(R.id.replyTv, item.clue_worth  + getString(R.string.currency_unit) + getString(R.string.unlock));
            // lock is true only when item.lock equals 2. In that case ll_wait_unlock is gone and
            // ll_other_unlock is shown. Any other value, such as 0 or 1, shows ll_wait_unlock
            // instead.
            boolean lock = item.lock == 2;
            helper.setGone(R.id.ll_wait_unlock, !lock);
            helper.setGone(R.id.ll_other_unlock, lock);

        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem returns null for a position outside the data, so a click on a stale row does
            // nothing.
            CluesMsgEntity item = getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                // clickLayout opens the consult servers list, and replyTv starts the unlock check
                // for this row's clue.
                case R.id.clickLayout:
                    openConsultServers();
                    break;
                case R.id.replyTv:
                    checkFunFlowAndConfirm(item);
                    break;
                default:
                    break;
            }

        }
    }

    private void openConsultServers() {
        startActivity(ResigterConsultServersListActivity.createIntent(getContext()));
    }


    /**
     * Handles pages after the first. A null entity is passed on as a null list before the activity
     * check. A non-null entity is used only while the fragment is still attached to an activity.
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
            // The base EntityObserver handling runs first, then the load-more error is shown with
            // the localized message.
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
    private EntityObserver<CluesMsgListEntity> getClueLoadMoreObserver() {
        return clueLoadMoreObserver;
    }

    /**
     * Delegates to the base refresh. onEventGot calls it when CLUES_MSG_LIST_REFRESH arrives.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    /**
     * Handles the first page. It mirrors clueLoadMoreObserver, but errors go to onMessage and
     * failures go to showFailed, instead of to the load-more error handlers.
     */
    protected EntityObserver<CluesMsgListEntity> clueRefreshObserver = new EntityObserver<CluesMsgListEntity>() {
        @Override
        public void onGot(CluesMsgListEntity listEntity, String message, int code) {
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
    private EntityObserver<CluesMsgListEntity> getClueRefreshObserver() {
        return clueRefreshObserver;
    }

    /**
     * super.nextPage runs before the request, so getPage reads whatever page state the base class
     * set in that call.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        // getClueLoadMoreObserver returns clueLoadMoreObserver, the observer that feeds handleMoreResult.
        XbcClient.getClueList(getPage(), getPageSize(), cluesType, sortType, status, startTime, endTime, getClueLoadMoreObserver());
    }

    /**
     * CLUES_MSG_TOTAL is posted on every load, before the first page is requested.
     */
    @Override
    protected void loadData() {
        postEvent(EventType.CLUES_MSG_TOTAL);
        // getClueRefreshObserver returns clueRefreshObserver, which feeds handleResult.
        XbcClient.getClueList(getPage(), getPageSize(), cluesType, sortType, status, startTime, endTime, getClueRefreshObserver());
    }



    /**
     * 解锁
     */
    void unlockClue(final CluesMsgEntity clue) {
        // The loading shown here is dismissed in onFinished, which runs after both success and
        // failure.
        showLoading();
        XbcClient.cluesUnlock(clue.id, clue.pid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // A failed request shows the hand-slow unlock dialog with the server's message.
                DialogHelper.showHandSlowUnlockDialog(getFragmentManager(), message);
            }


            @Override
            protected void onFinished() {
                // Dismisses the loading and posts CLUES_MSG_LIST_REFRESH. Both this fragment and
                // CluesMsgUnlockFragment reload on that event.
                super.onFinished();
                dismissLoading();
                postEvent(EventType.CLUES_MSG_LIST_REFRESH);
            }

            @Override
            protected void onGot(Object o, String message, int code) {
                // Code -2 shows the unlock-fail dialog with the payload as a string. Any other
                // code parses the payload as a CluesUnlockEntity and copies its phone into the
                // clue before the success dialog shows it. CLUES_MSG_UNLOCK_LIST is posted as
                // well.
                if (code == -2) {
                    DialogHelper.showUnlockFailDialog(getFragmentManager(), String.valueOf(o), message);
                } else {
                    CluesUnlockEntity entity = JsonUtils2.fromJson(String.valueOf(o), CluesUnlockEntity.class);
                    clue.phone = entity.phone;
                    postEvent(EventType.CLUES_MSG_UNLOCK_LIST);
                    DialogHelper.showUnlockSuccessDialog(getFragmentManager(), clue);
                }
            }
        });
    }

    /**
     * check xbc funflow
     */
    private void checkFunFlowAndConfirm(final CluesMsgEntity clue) {
        // Shows loading before the count request; FunFlowCountCallback.onFinished dismisses it.
        // The clue travels in the callback so the confirm dialog can unlock it.
        showLoading();
        ServerApi.getInstance().getFunFlowCount(2, new FunFlowCountCallback(this, clue));
    }


}
