/*
 * Shows a paged list of fund entries for a chosen year and month, plus that month's expense and
 * income totals. initViews runs from onViewCreated: it wires swipe refresh and load-more, fills
 * the picker options, defaults to the current month and loads page 1. Pull-to-refresh, a picker
 * choice and load-more all set the shared pageIndex and loadMode and then call loadDetailList.
 * Each request captures its mode and a sequence number, so only the newest response changes the
 * UI. A refresh response replaces the list and then fetches the totals. A load-more response
 * appends rows or ends paging.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.mw.FundsDetailListAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailStatisticsResponse;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class FundsDetailListFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.llyt)
    LinearLayout llyt;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.llyt_choose)
    LinearLayout llyt_choose;

    @BindView(R.id.tv_year_month)
    TextView tv_year_month;

    @BindView(R.id.tv_in_out_money)
    TextView tv_in_out_money;

    /**
     * Filled once in initViews. The picker's indexes map straight into these lists.
     */
    List<String> yearOptions = new ArrayList<>();

    List<String> monthOptions = new ArrayList<>();

    /**
     * Sent to the server and shown in the label as unpadded strings, such as "2020" and "3".
     */
    private String selectedYear;

    private String selectedMonth;

    /**
     * Pages are 1-based. Refresh and picker choices reset the page to 1, and each load-more adds
     * one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Either "refresh" or "addData". Its value is copied when each request starts, so later
     * changes do not affect a reply that is already pending.
     */
    private String loadMode = "refresh";

    /**
     * Incremented for each request, and a reply whose captured number differs is dropped. Example:
     * load-more #3 is pending when a refresh sends #4, so the reply to #3 is ignored.
     */
    private int requestSeq;

    private FundsDetailListAdapter listAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    public static FundsDetailListFragment newInstance() {
        Bundle args = new Bundle();
        FundsDetailListFragment fragment = new FundsDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_funds_detail_list_layout;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String yearStr = String.valueOf(year);
        return Integer.valueOf(yearStr);
    }

    /**
     * Calendar.MONTH counts from zero, so January's 0 becomes 1.
     */
    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        String monthStr = String.valueOf(month);
        return Integer.valueOf(monthStr) + 1;
    }

    private void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化adapter
        listAdapter = new FundsDetailListAdapter(R.layout.fund_detail_item_layout, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);

        for (int i = 1; i < 13; i++) {
            monthOptions.add(String.valueOf(i));
        }

        // Lists years from the current one down to 2019, newest first. In 2021 that gives 2021,
        // 2020, 2019.
        for (int i = getCurrentYear(); i > 2018; i--) {
            yearOptions.add(String.valueOf(i));
        }
        selectedYear = String.valueOf(getCurrentYear());
        selectedMonth = String.valueOf(getCurrentMonth());
        tv_year_month.setText(selectedYear + "年" + selectedMonth + "月");
        loadDetailList();


    }

    private void loadDetailList() {
        final String mode = loadMode;
        final int seq = ++requestSeq;
        XbcClient.fundsDetailList(selectedYear, selectedMonth, pageIndex, pageSize, new EntitiesObserver<FundsDetailItemEntity>() {
            @Override
            protected void onGot(List<FundsDetailItemEntity> data, String message, int code) {
                if (seq != requestSeq) {
                    return;
                }
                // Only code 110 updates the list and the totals. Other codes only end the
                // current refresh or load-more.
                if (code == 110) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                    // A non-empty refresh replaces the adapter data. An empty one hides the list
                    // and shows the tip, and leaves the adapter data as it was.
                    if (mode.equals("refresh")) {
                        if (data != null && data.size() > 0) {
                            llyt.setVisibility(View.VISIBLE);
                            tvTip.setVisibility(View.GONE);
                            if (data != null && data.size() > 0) {

                                listAdapter.setNewData(data);
                                listAdapter.notifyDataSetChanged();
                            }
                        } else {
                            llyt.setVisibility(View.GONE);
                            tvTip.setVisibility(View.VISIBLE);
                        }
                        // The totals are refetched only after a refresh with code 110, not after
                        // load-more.
                        loadStatistics();
                    } else if (mode.equals("addData")) {
                        if (data != null && data.size() > 0) {
                            // Rows are appended after 500 ms, and then load-more is marked
                            // complete.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listAdapter.addData(data);
                                    listAdapter.loadMoreComplete();
                                }
                            }, 500);
                        } else {
                            // An empty page tells the adapter there is nothing more to load.
                            listAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    finishLoadFailed(mode);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // Failures are handled only for the newest request, like successful replies.
                if (seq == requestSeq) {
                    finishLoadFailed(mode);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Stops the swipe spinner in every mode. For load-more it also marks the adapter as failed, so
     * the footer can offer a retry.
     */
    private void finishLoadFailed(String mode) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
        if (mode.equals("addData")) {
            listAdapter.loadMoreFail();
        }
    }

    private void showDatePicker() {
        DoublePicker picker = new DoublePicker(getActivity(), yearOptions, monthOptions);
        picker.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = picker.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        picker.getWindow().setAttributes(lp);
        picker.setOffset(2);
        // index1 picks from yearOptions and index2 from monthOptions. It resets paging like
        // onRefresh does, but sends the request without the delay.
        picker.setOnPickListener((index1, index2) -> {
            selectedYear = yearOptions.get(index1);
            selectedMonth = monthOptions.get(index2);
            tv_year_month.setText(selectedYear + "年" + selectedMonth + "月");
            loadMode = "refresh";
            listAdapter.setEnableLoadMore(false);
            pageIndex = 1;
            loadDetailList();
        });
        picker.show();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @OnClick(R.id.llyt_choose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_choose:
                showDatePicker();
                break;
        }
    }


    @Override
    public void onRefresh() {
        loadMode = "refresh";
        listAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        // The request is sent 500 ms after the pull. Its sequence number is taken only when it
        // actually runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadDetailList();
            }
        }, 500);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the request asks for the next page.
        pageIndex++;
        loadMode = "addData";
        loadDetailList();
    }


    private void loadStatistics() {
        XbcClient.myWalletFdStatisticsNew(selectedYear, selectedMonth, new EntityObserver<FundDetailStatisticsResponse>() {
            @Override
            protected void onGot(FundDetailStatisticsResponse data, String message, int code) {
                if (code == 110) {
                    // With code 110 the response is used without a null check. Both amounts are
                    // shown with two decimals.
                    tv_in_out_money.setText("支出￥" + NumberUtils.formatTwoDecimals(data.getOutcome().doubleValue()) + "  收入￥" + NumberUtils.formatTwoDecimals(data.getIncome().doubleValue()));

                } else {
                    // For any code other than 110, the server message is shown and the totals text
                    // stays as it was.
                    ToastUtils.showShortToast(message);
                }

            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }
}
