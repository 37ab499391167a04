/*
 * Base list screen for SMS templates. A subclass supplies the adapter and starts the request in
 * onRefresh, and the shared observer countObserver passes results to handleData. handleData either
 * fills the adapter or swaps in an empty or error placeholder as the adapter's empty view. The
 * loading, empty and error placeholders share that one adapter slot, so whichever was set last is
 * what the user sees. Views are set up in onCreateView right before the first load. The class also
 * checks the SMS balance before a group send, leading to either a recharge prompt or a confirm
 * dialog that fires the send request. It relays EventBus events to subclasses between onCreate and
 * onDestroy.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.SmsNumberEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesCountObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.RechargeMessgaeDialogFragment;
import www.lvchehui.com.carteam.modules.customer.BaseCustomerListFragment;
import www.lvchehui.com.carteam.modules.customer.listener.SizeChangeListener;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 短信模板列表基类
 */
public abstract class BaseTemplateListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = BaseCustomerListFragment.class.getSimpleName();
    protected LinearLayoutManager layoutManager;
    protected ImageView emptyImage;
    protected TextView emptyText;
    protected ImageView errorImage;
    protected TextView errorText;
    protected View emptyView;
    protected View errorView;
    protected View loadingView;
    /**
     * Set in onAttach only when the host implements SizeChangeListener; otherwise it stays null,
     * so every user must check it first.
     */
    protected SizeChangeListener listener;
    protected View rootView;
    @BindView(R.id.fl_add_template)
    FrameLayout mFlAddTemplate;
    @BindView(R.id.rv_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    /**
     * Created once by the subclass's createAdapter in initRecyclerView; every placeholder and data
     * change goes through it, so it must exist before onRefresh runs.
     */
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Shared observer handed to list requests through getCountObserver. A failed response shows
     * the error view, while onError only reaches onLoadError, which does nothing unless a subclass
     * overrides it; replies with data, including empty ones, go to handleData.
     */
    protected EntitiesCountObserver<T> countObserver = new EntitiesCountObserver<T>() {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onLoadError(e.getLocalizedMessage());
        }

        @Override
        public void onFailed(String msg) {
            super.onFailed(msg);
            showFailed(msg);
        }

        @Override
        protected void onGot(List<T> entities, int count, String errorMsg, int code) {
            handleData(entities, count, errorMsg, code);
        }
    };

    protected abstract void onEventGot(EventType eventType);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_template_list;
    }

    /**
     * Read once in initViews to show or hide the add-template button.
     */
    public abstract boolean isAddTemplateVisible();

    private void updateAddTemplateButton() {
        mFlAddTemplate.setVisibility(isAddTemplateVisible() ? View.VISIBLE : View.GONE);
    }

    private void initEmptyViews() {
        // Inflated against the RecyclerView's parent without attaching, so layout params resolve
        // but the adapter decides where the view goes; tapping either placeholder reloads through
        // onRefresh.
        emptyView = getLayoutInflater().inflate(R.layout.view_template_empty, (ViewGroup) mRecyclerView.
                getParent(), false);
        emptyImage = emptyView.findViewById(R.id.ivNoContent);
        emptyText = emptyView.findViewById(R.id.tvNoData);
        emptyView.setOnClickListener(view -> onRefresh());

        errorView = getLayoutInflater().inflate(R.layout.view_template_error, (ViewGroup) mRecyclerView.
                getParent(), false);
        errorImage = errorView.findViewById(R.id.iv_error);
        errorText = errorView.findViewById(R.id.error_text);
        errorView.setOnClickListener(view -> onRefresh());
    }

    private void initLoadingView() {
        loadingView = getLayoutInflater().inflate(R.layout.view_template_loading, (ViewGroup) mRecyclerView.
                getParent(), false);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Order matters: the adapter from initRecyclerView and loadingView must both exist before
     * loadData calls onRefresh, which uses them.
     */
    protected void initViews() {
        updateAddTemplateButton();
        initSwipeRefresh();
        initRecyclerView();
        initEmptyViews();
        initLoadingView();
    }


    /**
     * The initial load is just a refresh, so the subclass's onRefresh is what actually issues the
     * request.
     */
    protected void loadData() {
        onRefresh();
    }

    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        // Paging is switched off here and every later call keeps it off; the list is always
        // replaced whole with setNewData.
        adapter.setEnableLoadMore(false);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * getString needs an attached fragment, so the literal fallback is returned when there is no
     * activity or the fragment is not added.
     */
    protected String getEmptyHintMsg() {
        String enpty = "暂无数据";
        if (getActivity() != null && isAdded()) {
            enpty = getString(R.string.title_default_page);
        }
        return enpty;
    }

    protected int getEmptyImg() {
        return R.drawable.ic_list_empty_order;
    }

    protected void onLoadError(String errorMsg) {
    }

    protected void showFailed(String errorMsg) {
        showErrorView(errorMsg);
    }

    /**
     * Clearing the data with setNewData(null) makes the adapter show the empty view just set;
     * finishRefresh then stops any pull-to-refresh spinner.
     */
    protected void showEmptyView() {
        if (getActivity() != null) {
            emptyImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        emptyText.setText(getEmptyHintMsg());
        adapter.setEmptyView(emptyView);
        adapter.setNewData(null);
        finishRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SizeChangeListener) {
            listener = (SizeChangeListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events arrive for the whole fragment lifetime,
        // including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // initViews reads the bound view fields, so it runs only after super.onCreateView has
        // produced the root view; loading then starts before the view is returned.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so subclasses may touch views in onEventGot; only the event
     * type is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        LogUtils.logDebug(TAG, "receiveEvent: " + event);
        onEventGot(event.getType());
    }

    /**
     * 显示充值对话框
     */
    protected void showRechargeDialog() {
        RechargeMessgaeDialogFragment.newInstance().show(getFragmentManager(), "RechargeMessgaeDialogFragment");
    }

    protected void showSendTipDialog(){
        // Not cancelable: the only way out is the confirm button, which closes the whole host
        // activity.
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getContext()));
        dialog.create();
        dialog.setTitle("温馨提示");
        dialog.setHasTitle(true);
        dialog.setMessage("后台正在执行发送任务，发送结果请登入PC查看。");
        dialog.setCancelable(false);
        dialog.setConfirmButton("我知道了", v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Only shows the loading placeholder; subclasses call this first and then start the
        // request that completes in countObserver.
        showLoadingView();
        adapter.setEnableLoadMore(false);
    }

    /**
     * A null or empty list goes to showEmptyState with the server's message and code, which the
     * default ignores; anything else replaces the adapter data.
     */
    protected void handleData(List<T> entities, int count, String errorMsg, int code) {
        if (entities == null || entities.size() == 0) {
            showEmptyState(errorMsg, code);
        } else {
            setData(entities);
        }
    }

    public EntitiesCountObserver<T> getCountObserver() {
        return countObserver;
    }

    /**
     * Hook for subclasses that want a different empty state per message or code; the base shows
     * the plain empty view.
     */
    protected void showEmptyState(String msg, int code) {
        showEmptyView();
    }

    private void setData(List<T> list) {
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            if (getActivity() != null) {
                finishRefresh();
            }
        } else {
            showEmptyView();
        }
    }

    private void showLoadingView() {
        // During a pull-to-refresh the spinner already signals loading, so the current list stays
        // in place instead of being replaced by the loading placeholder.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            adapter.setEmptyView(loadingView);
            adapter.setNewData(null);
        } else {
            LogUtils.logDebug(TAG, "showLoadingView: 正在刷新");
        }
    }

    public void showErrorView(String msg) {
        if (getActivity() != null) {
            // The error view reuses the empty-state image from getEmptyImg.
            errorImage.setBackground(getResources().getDrawable(getEmptyImg()));
        }
        // The passed message is shown when it is not empty. Otherwise getEmptyHintMsg() is shown.
        errorText.setText(!TextUtils.isEmpty(msg) ? msg : getEmptyHintMsg());
        adapter.setEmptyView(errorView);
        adapter.setNewData(null);
        finishRefresh();
    }

    /**
     * mSwipeRefreshLayout is null-checked because unbind sets it to null and a response can still
     * arrive afterwards.
     */
    private void finishRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        adapter.setEnableLoadMore(false);
    }

    /**
     * 检测短信条数
     */
    protected void checkSmsCountAndSend(final int sendType, MessageTemplateItemEntity item, final int userType, final List<String>
                                        gids) {
        XbcClient.querySmsNumber(new EntityObserver<SmsNumberEntity>() {
            @Override
            protected void onGot(SmsNumberEntity entity, String reason, int code) {
                // Code 1 is treated as success; any other code just shows the server's reason as a
                // toast.
                if (code == 1) {

                    // One SMS is counted per recipient gid, so gids must be non-null. Example: 5
                    // selected with 3 remaining shows the shortage dialog with 5 and 3; 3 with 5
                    // remaining, or 5 with 5, goes on to the confirm dialog.
                    final int totalCount = gids.size();
                    final int remainingCount = entity.sms_number;
                    if (totalCount > remainingCount) {
                        showInsufficientSmsDialog(totalCount, remainingCount);
                    } else {
                        showSendConfirmDialog(sendType, userType, gids, totalCount, remainingCount, item.getGid());

                    }
                } else {
                    showToast(reason);
                }

            }
        });
    }

    protected void showInsufficientSmsDialog(int totalCount, int remainingCount) {
        // Confirming opens the recharge dialog; the give-up button has no action and only closes.
        String message = String.format(Locale.getDefault(), "预计使用短信量%d条，当前短信剩余%d条，余量不足无法发送，前往充值？",
                                       totalCount, remainingCount);

        DialogHelper.showTwoButtonMessageDialog(Objects.requireNonNull(getContext()), "温馨提示", message, "放弃",
                                                null, "前往充值", v -> showRechargeDialog());
    }

    protected void showSendConfirmDialog(final int sendType, final int userType, final List<String> gids,
                                         int totalCount, int remainingCount, String gid) {
        String message = "";
        // The message names the recipient kind from userType; any other type leaves it empty and
        // returns with no dialog and no send.
        if (userType == CustomerUserType.RIDE_LEADER.getType()) {
            message = String.format(Locale.getDefault(), "已选择%d个乘车领队发送\n短信余量：%d条\n本次预计消耗%d条短信", totalCount, remainingCount, totalCount);

        } else if (userType == CustomerUserType.CAR_ORDERER.getType()) {
            message = String.format(Locale.getDefault(), "已选择%d个订车人发送\n短信余量：%d条\n本次预计消耗%d条短信", totalCount, remainingCount, totalCount);
        } else if (userType == CustomerUserType.CUSTOMER_UNIT.getType()) {
            message = String.format(Locale.getDefault(), "已选择%d个单位客户发送\n短信余量：%d条\n本次预计消耗%d条短信", totalCount, remainingCount, totalCount);
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        DialogHelper.showTwoButtonMessageDialog(Objects.requireNonNull(getContext()), "温馨提示", message, "取消", null,
                                                "确定", v -> {
                    // Nothing is sent until the user confirms; the gid list goes to the server as
                    // a JSON string together with the chosen template's gid.
                    showLoading();
                    XbcClient.sendGroupSms(sendType, userType, gid, JsonUtils2.toJson(gids),
                                           new ListFragmentObserver(this));
                });
    }

}
