/*
 * Runs the vehicle search screen. It has a list of past keywords kept in the user session and a
 * paged, pull-to-refresh list of results. onCreate reads the begin time from the launching intent
 * (as built by createIntent), sets up both lists, shows the results panel and requests page one
 * with an empty keyword. A tap on search or on a history chip leads to onRefresh. onRefresh and
 * onLoadMoreRequested set the shared loadMode and pageNo fields, then call loadSearchResults after
 * a 500 ms delay. Its callback reads loadMode to decide whether to replace or append the rows.
 * Tapping a result opens the detail screen with a reduced copy of that vehicle.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchListEntity;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.search.OrderSearchHistoryAdapter;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 *  模块名称: 车辆搜索模块
 *  类 名 称: VehicleScheduleSearchActivity
 *  类 描 述: 车辆搜索
 */

@ContentView(R.layout.activity_vehicle_schedule_search)
public class VehicleScheduleSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private final static String TAG = VehicleScheduleSearchActivity.class.getSimpleName();

    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @ViewInject(R.id.et_key_word)
    EditText etKeyword;

    @ViewInject(R.id.layout_history)
    LinearLayout layoutHistory;
    @ViewInject(R.id.rv_history)
    RecyclerView rvHistory;

    @ViewInject(R.id.fl_result_container)
    FrameLayout flResultContainer;

    @ViewInject(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @ViewInject(R.id.rv_results)
    RecyclerView rvResults;
    @ViewInject(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Timestamp taken from the intent, falling back to server time in seconds. It is sent with
     * every search request and passed to the detail screen when a whole card is tapped.
     */
    private long beginTime;
    private OrderSearchHistoryAdapter historyAdapter; // 搜索历史
    private VehicleScheduleSearchResultAdapter resultAdapter; // 搜索结果

    /**
     * The response callbacks read this field to choose between replacing the list (1) and
     * appending a page (2). onRefresh and onLoadMoreRequested set it before each request.
     */
    private int loadMode = 1; // 列表加载模式, 首次加载为 1, 刷新为 1, 加载更多为 2
    /**
     * One-based page sent to the server. It is incremented before a load-more request and
     * decremented again on failure. For example, if page 3 fails it goes back to 2, and the next
     * load-more asks for 3 again.
     */
    private int pageNo = 1;
    /**
     * Also serves as the end-of-data threshold: a load-more page with fewer than 10 rows stops
     * further paging.
     */
    private int pageSize = 10; // 默认分 10 个

    // 返回历史数据中的索引, 若没有则返回 -1
    private int indexOfHistory(String keyword){
        // The match is exact and case-sensitive through TextUtils.equals, so "ab" and "ab " count
        // as different keywords. The result is -1 before the history adapter exists or while it
        // holds no rows.
        if(historyAdapter == null || CollectionUtils.isEmpty(historyAdapter.getData())){ return -1; } // 数据为空

        for(int i=0; i<historyAdapter.getData().size(); i++){
            if(TextUtils.equals(historyAdapter.getData().get(i), keyword)){ return i; } // 数据已保存过
        }
        return -1;
    }

    // 保存搜索关键字记录
    private void saveSearchHistory(String keywords){
        // Whitespace-only input and keywords containing the "#" separator are rejected, but an
        // accepted keyword is stored with its spaces unchanged.
        if(TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.trim()) || keywords.contains("#")){ // 删除前后空格后检查
            LogUtils.logDebug(TAG, "saveSearchHistory: keywords == null");
            return;
        }

        // Stored format is "<user GID>#kw1#kw2…". The first write puts the GID in front, and
        // initHistoryView skips that first segment on load.
        if(TextUtils.isEmpty(UserSession.getSearchHistory())){ // 历史数据为空的情况
            UserSession.setSearchHistory(UserSession.getUsersGid() + "#" + keywords);
        }else{ // 历史数据不为空的情况
            // No duplicate check happens here; the search click checks indexOfHistory before
            // calling this method.
            UserSession.setSearchHistory(UserSession.getSearchHistory() + "#" + keywords);
        }

        // 刷新 UI
        if(historyAdapter != null){
            // Appending at the end keeps the on-screen order the same as the stored string, which
            // initHistoryView reads back in that order.
            historyAdapter.addData(keywords);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * xUtils binds this handler to the cancel, search and clear-history views.
     */
    @Event(value = {R.id.tv_cancel, R.id.tv_search, R.id.deleteLocView}, type = View.OnClickListener.class)
    private void onClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                // A whitespace-only keyword passes this check and is searched, but
                // saveSearchHistory rejects it, so it is never stored.
                if(!TextUtils.isEmpty(getKeyword())){
                    if(indexOfHistory(getKeyword()) == -1){ // 数据不存在才保存
                        saveSearchHistory(getKeyword());
                    }
                    // 切换数据视图
                    layoutHistory.setVisibility(View.GONE);
                    flResultContainer.setVisibility(View.VISIBLE);
                    // The results are reloaded from page 1 with whatever text is in the field when
                    // the delayed load runs.
                    onRefresh(); // 刷新列表
                }else{
                    // The empty-keyword prompt reuses the search hint text.
                    showToast(getSearchHint());
                }
                break;
            case R.id.deleteLocView: // 清除所有搜索记录
                clearSearchHistory();
                break;
        }
    }

    // 清除所有搜索记录
    private void clearSearchHistory(){
        // 数据
        UserSession.setSearchHistory("");
        // 视图
        if(historyAdapter != null){
            // Because the stored string is now empty, the next saved keyword will again be
            // prefixed with the user GID.
            historyAdapter.setNewData(null);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used for both the input hint and the empty-keyword toast.
     */
    protected String getSearchHint(){
        return getString(R.string.hint_search);
    }

    protected String getKeyword(){ return EditTextUtils.getText(etKeyword); }

    /**
     * The adapter and its 3-column grid are built only once, but the stored history is reparsed
     * and the click listener is set on every call.
     */
    private void initHistoryView(){
        // 初始化
        if(historyAdapter == null){
            historyAdapter = new OrderSearchHistoryAdapter(new ArrayList<>());
            rvHistory.setLayoutManager(new GridLayoutManager(this,3));
            rvHistory.setAdapter(historyAdapter);
        }

        if(!TextUtils.isEmpty(UserSession.getSearchHistory())){ // 从已存储的数据加载
            List<String> historyData = new ArrayList<>();
            // Example: "G1#bus#van#" splits into "G1", "bus", "van". Java's split drops the
            // trailing empty piece, and the loop then skips index 0, the GID.
            String[] ss = UserSession.getSearchHistory().split("#"); // 分隔符
            for(int i=0; i<ss.length; i++){ // 检查并筛选历史数据
                if(i != 0){ // 不用第一个, 定义为当前用户 GID
                    // Blank pieces, such as the one produced by "a##b", are skipped, so only
                    // non-blank keywords become chips.
                    if(!TextUtils.isEmpty(ss[i]) && !TextUtils.isEmpty(ss[i].trim())){
                        historyData.add(ss[i]); // 填充数据
                    }
                }
            }
            historyAdapter.setNewData(historyData);
        }

        // 点击
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 切换显示
            layoutHistory.setVisibility(View.GONE);
            // The chip's text is placed in the input before onRefresh, and the delayed load reads
            // it from there. A chip tap does not save the keyword again.
            flResultContainer.setVisibility(View.VISIBLE);
            // 填充
            etKeyword.setText(historyAdapter.getItem(position));
            // 立即搜索
            onRefresh();
        });
    }

    // 初始化搜索结果
    private void initResultView(){
        // 初始化
        resultAdapter = new VehicleScheduleSearchResultAdapter(
                new ArrayList<>(), new VehicleScheduleSearchResultAdapter.OnItemActionListener() {
            @Override
            public void onItemClicked(int position, VehicleScheduleSearchItemEntity item) {
                // A card tap opens the detail screen at the screen-wide begin time.
                openVehicleSchedule(beginTime, item);
            }

            @Override
            public void onDetailClicked(int position, VehicleScheduleSearchItemEntity item, String beginTime) {
                // A tap on a day converts that day's begin_date string to a long with
                // NumberUtils.parseLongOrDefault. The detail screen then opens at that day instead
                // of the screen-wide time.
                openVehicleSchedule(NumberUtils.parseLongOrDefault(beginTime), item);
            }
        });
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        // The load-more listener is attached to this RecyclerView just after the adapter is set.
        rvResults.setAdapter(resultAdapter);
        // 设置加载更多
        resultAdapter.setOnLoadMoreListener(this, rvResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key must match the one written by createIntent.
        beginTime = getIntent().getLongExtra("EXTRA_BEGIN_TIME", TimeUtils.getServerTimeSeconds());
        // 界面初始化
        tvTitle.setText(getString(R.string.hint_search_vehicle)); // 标题
        ivSearchIcon.setVisibility(View.INVISIBLE);
        etKeyword.setHint(getSearchHint());
        // Limits the input's width to 9 ems.
        etKeyword.setMaxEms(9); // 限制显示长度

        // 历史搜索初始化
        initHistoryView();

        // 搜索结果初始化
        srlRefresh.setColorSchemeColors(Color.rgb(47, 223, 189)); // 下拉刷新持续时的颜色
        // Pull-to-refresh calls onRefresh, the same path a search tap takes.
        srlRefresh.setOnRefreshListener(this);
        // resultAdapter must exist before any onRefresh call, because onRefresh uses it directly.
        initResultView();

        // 切换数据视图
        layoutHistory.setVisibility(View.GONE);
        // The results panel is shown from the start, so the first screen is the unfiltered list.
        flResultContainer.setVisibility(View.VISIBLE);

        // 请求
        XbcClient.vehicleScheduleSearchList(
                beginTime, "", pageNo, pageSize, new ListEntityObserver<VehicleScheduleSearchItemEntity,
                                VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity>>() {
                    @Override
                    protected void onGot(VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity> result,
                                         String msg, int errorCode) {
                        // Only errorCode 1 with a non-null body counts as success; anything else
                        // shows the server message.
                        if (errorCode == 1 && result != null){
                            // loadMode is still at its initial value 1 here, so the first response
                            // replaces the list.
                            if(loadMode == 1){ // 普通模式: 刷新并显示数据
                                if(srlRefresh != null){
                                    srlRefresh.setRefreshing(false); // 关闭下拉刷新
                                    srlRefresh.setEnabled(true); // 允许下拉刷新
                                }
                                // An empty first page swaps the list for the empty-state text.
                                if(CollectionUtils.isEmpty(result.list)){ // 列表为空处理
                                    rvResults.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    resultAdapter.setNewData(null);
                                }else{
                                    rvResults.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                    resultAdapter.setNewData(result.list);
                                }
                            }else if(loadMode == 2){ // 加载更多模式
                                resultAdapter.addData(result.list);
                                resultAdapter.loadMoreComplete(); // 结束加载
                                // Example: with pageSize 10, a page of 7 rows marks the end so no
                                // further load-more is requested.
                                if (result.list == null || result.list.size() < pageSize) {
                                    resultAdapter.loadMoreEnd(); // 结束加载并显示文本
                                }
                            }
                        }else{
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        resultAdapter.loadMoreFail(); // 加载更多失败
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        // Closes the loading indicator whether the request succeeded or failed.
                        hideLoading();
                    }
                }
        );
    }

    @Override
    public void onLoadMoreRequested() {
        loadMode = 2;
        pageNo ++;
        final Handler handler = new Handler();
        // new Handler() binds to the calling thread's looper, which is the UI thread here. The
        // keyword is read when the delayed task runs, not when it is posted.
        handler.postDelayed(() -> loadSearchResults(getKeyword()), 500); // 延迟后加载下一页
    }

    @Override
    public void onRefresh() {
        loadMode = 1;
        pageNo = 1;
        // Load-more is switched off while a refresh is in progress.
        resultAdapter.setEnableLoadMore(false); // 重置加载更多状态, 避免刷新出现异常

        final Handler handler = new Handler();
        handler.postDelayed(() -> loadSearchResults(getKeyword()), 500); // 延迟后重新加载
    }

    // 加载搜索数据
    private void loadSearchResults(String keywords){
        // Paired with hideLoading in onFinished, which runs after both success and failure.
        showLoading();
        XbcClient.vehicleScheduleSearchList(
                beginTime, keywords, pageNo, pageSize, new ListEntityObserver<VehicleScheduleSearchItemEntity,
                                VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity>>() {
                    @Override
                    protected void onGot(VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity> result,
                                         String msg, int errorCode) {
                        // Success requires errorCode 1 and a non-null result, as in the first
                        // request.
                        if (errorCode == 1 && result != null){
                            if(loadMode == 1){ // 普通模式: 刷新并显示数据
                                if(srlRefresh != null){
                                    srlRefresh.setRefreshing(false); // 关闭下拉刷新
                                    srlRefresh.setEnabled(true); // 允许下拉刷新
                                }
                                if(CollectionUtils.isEmpty(result.list)){ // 列表为空处理
                                    rvResults.setVisibility(View.GONE);
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    resultAdapter.setNewData(null);
                                }else{
                                    rvResults.setVisibility(View.VISIBLE);
                                    tvEmpty.setVisibility(View.GONE);
                                    resultAdapter.setNewData(result.list);
                                }
                            }else if(loadMode == 2){ // 加载更多模式
                                // Only a non-null page is appended; a null page is then handled by
                                // the end-of-data check below.
                                if (result.list != null) { resultAdapter.addData(result.list); }
                                resultAdapter.loadMoreComplete(); // 结束加载
                                // Example: with pageSize 10, a page of 7 rows, or a null list,
                                // ends paging.
                                if (result.list == null || result.list.size() < pageSize) {
                                    resultAdapter.loadMoreEnd(); // 结束加载并显示文本
                                }
                            }
                        }else{
                            // A server-side error still stops the refresh spinner so the user can
                            // pull again.
                            if(srlRefresh != null){ srlRefresh.setRefreshing(false); } // 关闭下拉刷新
                            // Decrementing pageNo here lets the retry from loadMoreFail ask for
                            // the same page again.
                            if(loadMode == 2){ pageNo --; resultAdapter.loadMoreFail(); } // 回退页码, 加载更多失败
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        if(srlRefresh != null){ srlRefresh.setRefreshing(false); } // 关闭下拉刷新
                        // Only load-more moves pageNo, so only load-more steps it back. A refresh
                        // failure leaves it at 1.
                        if(loadMode == 2){ pageNo --; } // 回退页码, 重试时重新请求该页
                        resultAdapter.loadMoreFail(); // 加载更多失败
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        hideLoading();
                    }
                }
        );
    }

    /*
     * 启动并传递数据
     * @param context 上下文
     * @param beginTime 时间戳
     * */
    public static Intent createIntent(Context context, long beginTime) {
        // The extra key must stay in sync with the one onCreate reads.
        Intent intent = new Intent(context, VehicleScheduleSearchActivity.class);
        intent.putExtra("EXTRA_BEGIN_TIME", beginTime);
        return intent;
    }

    // 跳转到 车辆调度界面
    private void openVehicleSchedule(long beginTime, VehicleScheduleSearchItemEntity searchItem){
        // 构造仅含必要数据的车辆条目数据
        VehicleScheduleItemEntity vehicleScheduleItem = new VehicleScheduleItemEntity();
        // 相关数据的拷贝 - beginTime 已处理
        vehicleScheduleItem.setGid(searchItem.getGid());
        // Copies only the fields the detail screen needs; begin time travels separately.
        vehicleScheduleItem.setPlate_number(searchItem.getPlate_number());
        vehicleScheduleItem.setVehicle_model(searchItem.getVehicle_model());
        vehicleScheduleItem.setSeat_number_just(searchItem.getSeat_number_just());
        vehicleScheduleItem.setMotorcade_gid(searchItem.getMotorcade_gid());

        // The GID is passed both as its own argument and inside the item.
        startActivity(VehicleScheduleDetailActivity.createIntent(this, beginTime, vehicleScheduleItem.getGid(), vehicleScheduleItem));
    }
}
