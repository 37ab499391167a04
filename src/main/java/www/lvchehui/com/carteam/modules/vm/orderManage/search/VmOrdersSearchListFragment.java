/*
 * Searches orders by the keyword typed in the field and keeps a per-user search history. Every
 * request reads the current field text, so refresh and load-more both use whatever is typed at
 * that moment. History lives in UserSession as one "#"-joined string whose first segment is the
 * user gid, and historyAdapter mirrors it. Saving appends to both; deleting removes the row from
 * the adapter first and then rewrites the string from the adapter's remaining items. Typing
 * toggles between the history panel (empty field) and the results container (non-empty), and row
 * actions forward to base-class helpers.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderEditActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersMultiAdapter;
import www.lvchehui.com.carteam.request.vm.VmOrdersFilterParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;

public class VmOrdersSearchListFragment extends VmOrdersAbstractListFragment {

    private static final String TAG = VmOrdersSearchListFragment.class.getSimpleName();

    @BindView(R.id.et_vm_order_search_keywords)
    EditText mEtKeywords;
    @BindView(R.id.tv_vm_order_search_btn)
    TextView mTvSearch;
    @BindView(R.id.tv_vm_order_search_keywords_result)
    TextView mTvSearchResult;
    @BindView(R.id.ll_vm_order_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.rlv_vm_order_search_history)
    RecyclerView mRcvSearchHistory;
    @BindView(R.id.fl_vm_order_search_fragment_container)
    FrameLayout mFlFragmentContainer;

    private OrderSearchHistoryAdapter historyAdapter;


    /**
     * A non-empty keyword is added to history only if no identical entry exists. The panel then
     * switches to results and the list reloads; an empty field only shows the hint toast.
     */
    @OnClick({R.id.tv_vm_order_search_btn, R.id.iv_clear_keywords})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vm_order_search_btn:
                if (!TextUtils.isEmpty(getKeywords())) {
                    if (indexOfHistory(getKeywords()) == -1) {
                        saveSearchHistory(getKeywords());
                    }
                    mLlSearchHistory.setVisibility(View.GONE);
                    mFlFragmentContainer.setVisibility(View.VISIBLE);
                    onRefresh();
                } else {
                    showToast(getKeywordEmptyHint());
                }
                break;
            case R.id.iv_clear_keywords:
                break;
        }
    }

    /**
     * 初始化搜索记录
     */
    private void initSearchHistory() {
        // The adapter and its layout manager are created only once; later calls just reload data
        // and reset the item click listener.
        if (historyAdapter == null) {
            historyAdapter = new OrderSearchHistoryAdapter(new ArrayList<>());
            historyAdapter.setOnDeleteListener((pos, item) -> {
                // NO_POSITION (-1) arrives when the tapped row is no longer bound to a position,
                // so nothing is removed.
                if (pos < 0) {
                    return;
                }
                // Removing from the adapter first matters: removeSearchHistory rebuilds the stored
                // string from the adapter's remaining data.
                historyAdapter.remove(pos);
                removeSearchHistory(item);
            });
            mRcvSearchHistory.setLayoutManager(new LinearLayoutManager(getContext()));
            mRcvSearchHistory.setAdapter(historyAdapter);
        }

        if (!TextUtils.isEmpty(UserSession.getOrderSearchHistory())) {
            List<String> history = new ArrayList<>();
            // Index 0 is the user gid prefix, so it is skipped, as are blank segments. Example:
            // "u1#bus##van" gives ["bus", "van"].
            String[] array = UserSession.getOrderSearchHistory().split("#");
            for (int i = 0; i < array.length; i++) {
                if (0 != i && !TextUtils.isEmpty(array[i]) && !TextUtils.isEmpty(array[i].trim())) {
                    history.add(array[i]);
                }
            }
            // setNewData runs only when something is stored; otherwise the adapter keeps whatever
            // it already holds.
            historyAdapter.setNewData(history);
        }

        // Tapping a history row fills the field and reloads; setText also fires the text watcher,
        // which shows the results container as well.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLlSearchHistory.setVisibility(View.GONE);
            mFlFragmentContainer.setVisibility(View.VISIBLE);
            mEtKeywords.setText(historyAdapter.getItem(position));
            onRefresh();
        });
    }

    /**
     * 搜索的关键字在历史记录中的位置，不存在时返回 -1
     */
    private int indexOfHistory(String keywords) {
        // Exact, case-sensitive match against the adapter's items rather than the stored string;
        // with no adapter or no items it reports -1.
        if (null == historyAdapter || CollectionUtils.isEmpty(historyAdapter.getData())) {
            return -1;
        }
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            if (TextUtils.equals(historyAdapter.getData().get(i), keywords)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 移除搜索记录
     * @param keywords 移除的搜索记录
     */
    private void removeSearchHistory(String keywords) {
        // Called after the adapter has already dropped the row. An empty list resets storage to
        // the bare user gid; otherwise every non-blank item other than keywords is re-joined.
        // Example: remaining items ["van", "car"] store gid + "#van#car".
        List<String> list = historyAdapter.getData();
        if (CollectionUtils.isEmpty(list)) {
            UserSession.setOrderSearchHistory(UserSession.getUsersGid());
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : list) {
                if (!TextUtils.isEmpty(s) && !TextUtils.equals(keywords, s)) {
                    sb.append("#");
                    sb.append(s);
                }
            }
            UserSession.setOrderSearchHistory(UserSession.getUsersGid() + sb.toString());
        }
    }

    private void saveSearchHistory(String keywords) {
        // Blank or whitespace-only keywords, and keywords containing the "#" separator, are never stored.
        if ( TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.trim()) || keywords.contains("#")) {
            LogUtils.logDebug(TAG, "saveSearchHistory: keywords == null");
            return;
        }
        // With nothing stored yet, the string starts with the user gid prefix so that the first
        // segment can be skipped on load. Example: empty storage and "bus" gives gid + "#bus"; a
        // second save of "van" gives gid + "#bus#van".
        if (TextUtils.isEmpty(UserSession.getOrderSearchHistory())) {
            UserSession.setOrderSearchHistory(UserSession.getUsersGid() + "#" + keywords);
        } else {
            UserSession.setOrderSearchHistory(UserSession.getOrderSearchHistory() + "#" + keywords);
        }

        // The adapter is updated only once initSearchHistory has created it.
        if (null != historyAdapter) {
            historyAdapter.addData(keywords);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseQuickAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        // Row actions map to base-class helpers. Both the edit and modify callbacks open
        // OrderEditActivity with request code 100, and an OK result for that code triggers a
        // reload in onActivityResult.
        return new VmOrdersMultiAdapter(new VmOrderActionListener() {
            @Override
            public void onQuoteClick(VmOrderItemDemandQuoteXbcEntity entity) {
                handleQuoteClick(entity);
            }

            @Override
            public void onContactPayClick(String gid) {
                sendContactPayNotice(gid);
            }

            @Override
            public void onNoticeUserListClick(String gid) {
                sendOneKeyNoticeAndShowResult(gid);
            }

            @Override
            public void onOneKeyNoticeClick(String gid) {
                sendOneKeyNotice(gid);
            }

            @Override
            public void onDeleteClick(String gid) {
                confirmDeleteOrder(gid);
            }

            @Override
            public void onEditClick(String gid) {
                deleteXbcPOrder(gid);
            }

            @Override
            public void onModifyClick(String gid) {
                deleteXbcPOrder(gid);
            }

            @Override
            public void onLogsClick(String gid) {
                openOrderLogs(gid);
            }

            @Override
            public void onManageClick(String gid) {
                openPOrdersManage(gid);
            }

            @Override
            public void onFlowClick(String gid, int type) {
                openFlows(gid, type);
            }


            @Override
            public void onDetailClick(String gid, int pos, int type) {
                openOrderDetail(gid, type);
            }
        });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100, the code used by deleteXbcPOrder, reloads the list.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_orders_search_list;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty field brings back the history panel and hides results; any text hides the
        // history, even before a search is submitted.
        mEtKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mLlSearchHistory.setVisibility(View.VISIBLE);
                    mFlFragmentContainer.setVisibility(View.GONE);
                } else {
                    mLlSearchHistory.setVisibility(View.GONE);
                    mFlFragmentContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //初始化搜索历史记录
        initSearchHistory();
    }

    /**
     * Opens OrderEditActivity for the order with request code 100, which onActivityResult matches.
     */
    protected void deleteXbcPOrder(String gid) {
        startActivityForResult(OrderEditActivity.createIntent(getContext(), gid), 100);
    }

    @Override
    protected void onEventGot(EventType type) {

    }

    protected String getKeywordEmptyHint() {
        return getString(R.string.hint_input_keyword);
    }

    /**
     * Read from the field on every call, so paging follows edits made after the last search.
     */
    protected String getKeywords() {
        return EditTextUtils.getText(mEtKeywords);
    }

    /**
     * The base nextPage runs before getPage() is read, then the page is requested with the
     * load-more observer.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.vmOrdersSearchList(getKeywords(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    /**
     * Uses the refresh observer for the page getPage() currently returns.
     */
    @Override
    protected void loadData() {
        XbcClient.vmOrdersSearchList(getKeywords(), getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * Example: keywords "bus" and count 12 give “bus”的搜索结果： followed by the highlighted 12 and 条.
     */
    private String buildResultTitle(String keywords, int count) {
        return "“" + keywords + "”的搜索结果：" + EditTextUtils.highlight(String.valueOf(count)) + "条";
    }

    public static VmOrdersSearchListFragment newInstance(VmOrdersFilterParams params) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_VM_ORDER_FILTER_PARAMS", params);
        VmOrdersSearchListFragment fragment = new VmOrdersSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmOrderItemEntity> data) {
        super.onEntityLoaded(data);
        // A null result counts as zero matches.
        int totalSize = null == data ? 0 : data.totalcount;

        // The title goes through Html.fromHtml, so tags in it, including the highlight output, are
        // rendered rather than shown as text.
        if (shouldShowResultCount() && !TextUtils.isEmpty(mEtKeywords.getText())) {
            mTvSearchResult.setVisibility(View.VISIBLE);
            mTvSearchResult.setText(Html.fromHtml(buildResultTitle(EditTextUtils.getText(mEtKeywords), totalSize)));
        }
    }

    /**
     * Returns false here, so the count line stays hidden unless an override returns true.
     */
    protected boolean shouldShowResultCount() {
        return false;
    }

}
