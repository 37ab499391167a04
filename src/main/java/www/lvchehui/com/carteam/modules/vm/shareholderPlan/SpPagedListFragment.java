package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPDiscountRecordResponse;

/**
 * A shareholder list loaded a page at a time, like SpDiscountRecordListFragment: the rows, or a tip
 * in their place when the first page is empty. Subclasses give the adapter and load each page into
 * onPage.
 */
public abstract class SpPagedListFragment<E> extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private LinearLayout llyt;
    private RecyclerView mRy;
    private TextView tvTip;

    private final String emptyTip;
    private int pageIndex = 1;
    /** From the last non-empty page; null until one arrives. */
    private SPDiscountRecordResponse.CountBean count;
    private BaseQuickAdapter<E, BaseViewHolder> adapter;

    protected SpPagedListFragment(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    protected abstract BaseQuickAdapter<E, BaseViewHolder> createAdapter();

    /** Asks for one page of pageSize rows; the answer goes to onPage. */
    protected abstract void load(int page, int pageSize);

    @Override
    public void onLoadMoreRequested() {
        if (count == null || pageIndex >= count.getTotal_count()) {
            adapter.loadMoreEnd(true);
        } else {
            pageIndex += 1;
            load(pageIndex, 15);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llyt = view.findViewById(R.id.llyt);
        mRy = view.findViewById(R.id.recycler_view);
        tvTip = view.findViewById(R.id.tv_tip);
        adapter = createAdapter();
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mRy);
        load(pageIndex, 15);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sp_discount_record_list;
    }

    /** Only code 110 is a page: its rows are added; an empty first page shows the tip, a later one ends the list. Any other code fails a later page, which a tap on the footer asks for again. */
    protected void onPage(int code, List<E> rows, SPDiscountRecordResponse.CountBean pageCount) {
        if (code != 110) {
            if (pageIndex > 1) {
                pageIndex -= 1;
                adapter.loadMoreFail();
            }
            return;
        }
        if (rows != null && rows.size() > 0) {
            llyt.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            count = pageCount;
            adapter.addData(rows);
            adapter.loadMoreComplete();
        } else if (pageIndex == 1) {
            llyt.setVisibility(View.GONE);
            tvTip.setText(emptyTip);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
