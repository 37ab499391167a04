/*
 * Shows the discount record list page by page in a RecyclerView with load-more. The first page
 * loads once the view exists. Each load-more request either advances pageIndex and fetches the
 * next page or ends loading. A failed later page rolls pageIndex back, so the same page is
 * requested again. recordResponse keeps the latest non-empty reply, and its total count decides
 * when loading stops.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.carManage.SpDiscountRecordListAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class SpDiscountRecordListFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.llyt)
    LinearLayout llyt;
    @BindView(R.id.recycler_view)
    RecyclerView mRy;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Page number sent to the server, starting at 1; it changes only on load-more and on rollback
     * after a failure.
     */
    private int pageIndex = 1;
    /**
     * Records requested per page.
     */
    private int pageSize = 15;

    /**
     * Null until a page with records arrives; onLoadMoreRequested reads its count.
     */
    private SPDiscountRecordResponse recordResponse; //记录列表
    private SpDiscountRecordListAdapter discountAdapter;


    /**
     * The argument bundle is left empty.
     */
    public static SpDiscountRecordListFragment newInstance() {
        Bundle args = new Bundle();
        SpDiscountRecordListFragment fragment = new SpDiscountRecordListFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compares pageIndex with total_count from the latest reply. With total_count 3, load-more
     * fetches pages 2 and 3, and the next request shows the done toast instead.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= recordResponse.getCount().getTotal_count()) {
            // loadMoreEnd(true) hides the adapter's end-of-list footer.
            discountAdapter.loadMoreEnd(true);
            discountAdapter.loadMoreComplete();

            ToastUtils.showShortToast("加载完成");
        } else {
            pageIndex += 1;

            loadRecords();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        discountAdapter = new SpDiscountRecordListAdapter(R.layout.item_sp_discount_record, new ArrayList<>());
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(discountAdapter);
        // Passing mRy lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        discountAdapter.setOnLoadMoreListener(this, mRy);

        // First page, with pageIndex still 1.
        loadRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_discount_record_list;
    }

    private void loadRecords() {
        XbcClient.getSpDiscountRecordList(pageIndex, pageSize, new EntityObserver<SPDiscountRecordResponse>() {
            @Override
            protected void onGot(SPDiscountRecordResponse data, String msg, int errorId) {

                if (errorId == 110) {
                    // A non-empty page is appended and the tip hidden. An empty first page
                    // replaces the list with the no-records tip, while an empty later page ends
                    // loading.
                    if (data.getList() != null && data.getList().size() > 0) {
                        llyt.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.GONE);
                        // Overwritten on each non-empty page, so the count used by load-more is
                        // always the latest one.
                        recordResponse = data;
                        discountAdapter.addData(recordResponse.getList());
                        discountAdapter.loadMoreComplete();
                    } else {
                        if (pageIndex == 1) {
                            llyt.setVisibility(View.GONE);
                            tvTip.setText("您目前没有提现记录");
                            tvTip.setVisibility(View.VISIBLE);
                        } else {

                            discountAdapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
                // Only later pages roll pageIndex back, so the next load-more asks for the same
                // page again; a failed first page only shows a toast.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    discountAdapter.loadMoreFail();
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }
}
