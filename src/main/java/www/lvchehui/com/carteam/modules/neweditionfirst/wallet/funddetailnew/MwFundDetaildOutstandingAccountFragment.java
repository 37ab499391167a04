/*
 * Shows a paged list of FundDetailOutstandNewResponse rows fetched by
 * XbcClient.myWalletFdOutstandNew. Swipe-to-refresh reloads page 1, and reaching the end of the
 * list appends the next page. onRefresh and onLoadMoreRequested set the shared pageIndex and
 * loadType and then call loadData. The server callback reads loadType to choose between replacing
 * and appending rows. Failures, and replies whose status is not 110, go to onLoadFailed, which
 * stops the spinners and undoes a failed page step. After every successful refresh, load-more is
 * switched back on, whether or not the refresh returned rows.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.mw.MwFundDetailOutstandAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailOutstandNewResponse;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class MwFundDetaildOutstandingAccountFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number requested, starting at 1. It is reset on refresh, raised on load-more, and
     * lowered again by onLoadFailed when an append fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.rv)
    RecyclerView mRy;

    private MwFundDetailOutstandAdapter outstandAdapter;

    /**
     * Holds "refresh" or "addData". It is written before each request and read in the callback, so
     * a second request started before the first returns would change how the first reply is
     * handled.
     */
    private String loadType = "refresh";
    @BindView(R.id.llyt)
    LinearLayout llyt;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private void initViews() {
        mSwiperefreshlayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwiperefreshlayout.setOnRefreshListener(this);

        outstandAdapter = new MwFundDetailOutstandAdapter(R.layout.item_mw_fund_detail_outstand, new ArrayList<>());
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(outstandAdapter);
        // Registering with mRy makes the adapter call onLoadMoreRequested when the user scrolls to
        // the bottom.
        outstandAdapter.setOnLoadMoreListener(this, mRy);
    }

    public static MwFundDetaildOutstandingAccountFragment newInstance() {
        MwFundDetaildOutstandingAccountFragment fragment = new MwFundDetaildOutstandingAccountFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }


    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadType = "addData";
        loadData();
    }

    @Override
    public void onRefresh() {

        loadType = "refresh";
        // Load-more stays off until the page-1 reply arrives, so a scroll during the 500 ms delay
        // cannot turn this into an append.
        outstandAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        }, 500);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        // The first load uses the defaults: page 1 as a refresh.
        loadData();
    }


    /**
     * Shared by the network-failure path and the non-110-status path. Refresh gestures work again
     * after it runs, and load-more is turned back on.
     */
    private void onLoadFailed() {
        if (null != mSwiperefreshlayout) {
            mSwiperefreshlayout.setRefreshing(false);
            mSwiperefreshlayout.setEnabled(true);
        }
        outstandAdapter.setEnableLoadMore(true);
        if (loadType.equals("addData")) {
            // This reverses the increment from onLoadMoreRequested. For example, if page 2 fails,
            // pageIndex goes back to 1, and the next scroll asks for page 2 again.
            pageIndex--;
            outstandAdapter.loadMoreFail();
        }
    }

    private void loadData() {

        XbcClient.myWalletFdOutstandNew(pageIndex, pageSize, new EntitiesObserver<FundDetailOutstandNewResponse>() {
            @Override
            protected void onFailed(String errorMsg) {
                // The error is shown as a toast, like the deal list does.
                super.onFailed(errorMsg);
                ToastUtils.showShortToast(errorMsg);
                onLoadFailed();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<FundDetailOutstandNewResponse> responses, String message, int status) {


                if (status == 110) {
                    // The swipe layout may already be unbound and null when the reply arrives.
                    if (null != mSwiperefreshlayout) {
                        mSwiperefreshlayout.setRefreshing(false);
                        mSwiperefreshlayout.setEnabled(true);
                    }
                    if (loadType.equals("refresh")) {
                        if (responses != null && responses.size() > 0) {
                            llyt.setVisibility(View.VISIBLE);
                            tvTip.setVisibility(View.GONE);
                            outstandAdapter.setNewData(responses);
                        } else {
                            // An empty first page hides the list container and shows the tip view
                            // instead.
                            llyt.setVisibility(View.GONE);
                            tvTip.setVisibility(View.VISIBLE);
                        }
                        // This runs for both outcomes of a refresh and undoes the disable done in
                        // onRefresh.
                        outstandAdapter.setEnableLoadMore(true);


                    } else if (loadType.equals("addData")) {
                        outstandAdapter.addData(responses);
                        outstandAdapter.loadMoreComplete();
                        // Paging ends only on an empty or null page. A partial page leaves
                        // load-more active for one more request.
                        if (responses == null || responses.size() < 1) {
                            outstandAdapter.loadMoreEnd();
                        }
                    }

                } else {

                    ToastUtils.showShortToast(message);
                    onLoadFailed();
                }

            }
        });

    }
}
