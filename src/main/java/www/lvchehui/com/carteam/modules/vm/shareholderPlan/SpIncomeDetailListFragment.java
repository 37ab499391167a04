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
import www.lvchehui.com.carteam.adapter.carManage.SpIncomeDetailListAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Paged list of the shareholder's order income, loaded and paged like SpDiscountRecordListFragment.
 */
public class SpIncomeDetailListFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(2131297137)
    LinearLayout llyt;
    @BindView(2131297853)
    RecyclerView mRy;
    @BindView(2131299093)
    TextView tvTip;

    private int pageIndex = 1;
    private int pageSize = 15;

    private SPIncomeDetailListResponse response;
    private SpIncomeDetailListAdapter incomeAdapter;

    public static SpIncomeDetailListFragment newInstance() {
        Bundle args = new Bundle();
        SpIncomeDetailListFragment fragment = new SpIncomeDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        if (response == null || pageIndex >= response.getCount().getTotal_count()) {
            incomeAdapter.loadMoreEnd(true);
        } else {
            pageIndex += 1;
            loadIncomes();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        incomeAdapter = new SpIncomeDetailListAdapter(R.layout.item_sp_wallet, new ArrayList<>());
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(incomeAdapter);
        incomeAdapter.setOnLoadMoreListener(this, mRy);
        loadIncomes();
    }

    @Override
    protected int getLayoutId() {
        return 2131493257;
    }

    private void loadIncomes() {
        XbcClient.getIncomeDetailList(pageIndex, pageSize, new EntityObserver<SPIncomeDetailListResponse>() {
            @Override
            protected void onGot(SPIncomeDetailListResponse data, String msg, int code) {
                if (code != 110) {
                    return;
                }
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    llyt.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    response = data;
                    incomeAdapter.addData(data.getList());
                    incomeAdapter.loadMoreComplete();
                } else if (pageIndex == 1) {
                    llyt.setVisibility(View.GONE);
                    tvTip.setText("您目前没有收益明细");
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    incomeAdapter.loadMoreEnd();
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }
        });
    }
}
