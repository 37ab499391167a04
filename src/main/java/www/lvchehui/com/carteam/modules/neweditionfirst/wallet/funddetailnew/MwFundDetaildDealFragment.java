/*
 * Shows a paged list of FundDetailDealNewResponse rows fetched by XbcClient.myWalletFdDealNew.
 * Swipe-to-refresh reloads the first page, and scrolling to the end of the list appends the next
 * page. onViewCreated sets up the views and requests page 1. onRefresh and onLoadMoreRequested set
 * the shared pageIndex and loadType before calling loadData, and the server callback reads
 * loadType to decide whether to replace the rows or append them. A failed request, or a reply
 * whose status is not 110, goes to stopLoading, which stops the spinners and rolls back a failed
 * page step.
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
import www.lvchehui.com.carteam.adapter.mw.MwFundDetailDealAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailDealNewResponse;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class MwFundDetaildDealFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number sent to the server, starting at 1. onRefresh resets it to 1, onLoadMoreRequested
     * raises it by one, and stopLoading lowers it again after a failed append.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwiperefreshlayout;

    @BindView(R.id.rv)
    RecyclerView mRy;
    private MwFundDetailDealAdapter dealAdapter;

    /**
     * Holds either "refresh" or "addData". It is set just before each request and read in the
     * callback, so it must describe the request in flight.
     */
    private String loadType = "refresh";
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.llyt)
    LinearLayout llyt;

    private void initViews() {
        mSwiperefreshlayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwiperefreshlayout.setOnRefreshListener(this);

        dealAdapter = new MwFundDetailDealAdapter(R.layout.mw_fund_detail_deal_item, new ArrayList<>());
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(dealAdapter);
        // Passing mRy lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        dealAdapter.setOnLoadMoreListener(this, mRy);
    }

    public static MwFundDetaildDealFragment newInstance() {
        MwFundDetaildDealFragment fragment = new MwFundDetaildDealFragment();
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
        // Load-more is switched off while the delayed reload is pending. Otherwise a scroll could
        // raise pageIndex and set loadType back to "addData" before the page-1 request goes out.
        dealAdapter.setEnableLoadMore(false);
        pageIndex = 1;
        // The page-1 reload starts 500 ms after the swipe, not at once.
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
        // This first request uses the field defaults: page 1 and "refresh".
        loadData();
    }

    private void loadData() {

        XbcClient.myWalletFdDealNew(pageIndex, pageSize, new EntitiesObserver<FundDetailDealNewResponse>() {
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                ToastUtils.showShortToast(errorMsg);
                stopLoading();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<FundDetailDealNewResponse> responses, String message, int status) {


                if (status == 110) {
                    // The callback can arrive after unbind has set this field to null, so the
                    // check guards against that.
                    if (null != mSwiperefreshlayout) {
                        mSwiperefreshlayout.setRefreshing(false);
                        mSwiperefreshlayout.setEnabled(true);
                    }
                    if (loadType.equals("refresh")) {
                        if (responses != null && responses.size() > 0) {
                            llyt.setVisibility(View.VISIBLE);
                            tvTip.setVisibility(View.GONE);
                            dealAdapter.setNewData(responses);
                        } else {
                            // With no rows, the list container is hidden and the tip text is shown
                            // in its place.
                            tvTip.setVisibility(View.VISIBLE);
                            llyt.setVisibility(View.GONE);
                            dealAdapter.setEnableLoadMore(true);
                        }

                    } else if (loadType.equals("addData")) {
                        dealAdapter.addData(responses);
                        dealAdapter.loadMoreComplete();
                        // Only an empty page ends paging. A short page, such as 4 of 10 rows,
                        // still lets the next scroll request another page.
                        if (responses == null || responses.size() < 1) {
                            dealAdapter.loadMoreEnd();
                        }
                    }

                } else {

                    ToastUtils.showShortToast(message);
                    stopLoading();
                }

            }
        });

    }

    private void stopLoading() {
        if (null != mSwiperefreshlayout) {
            mSwiperefreshlayout.setRefreshing(false);
            mSwiperefreshlayout.setEnabled(true);
        }
        dealAdapter.setEnableLoadMore(true);
        if (loadType.equals("addData")) {
            // This undoes the increment from onLoadMoreRequested, so a retry asks for the same
            // page. For example, a failed page 3 sets pageIndex back to 2, and the next load-more
            // asks for page 3 again.
            pageIndex--;
            dealAdapter.loadMoreFail();
        }
    }
}
