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
import www.lvchehui.com.carteam.adapter.carManage.SpMyPartnerAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Paged list of the shareholder's partners, loaded and paged like SpDiscountRecordListFragment.
 */
public class SpMyPartnerListFragment extends SimpleFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(2131297137)
    LinearLayout llyt;
    @BindView(2131297853)
    RecyclerView mRy;
    @BindView(2131299093)
    TextView tvTip;

    private int pageIndex = 1;
    private int pageSize = 15;

    private SPMyPartnerListResponse response;
    private SpMyPartnerAdapter partnerAdapter;

    public static SpMyPartnerListFragment newInstance() {
        Bundle args = new Bundle();
        SpMyPartnerListFragment fragment = new SpMyPartnerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        if (response == null || pageIndex >= response.getCount().getTotal_count()) {
            partnerAdapter.loadMoreEnd(true);
        } else {
            pageIndex += 1;
            loadPartners();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        partnerAdapter = new SpMyPartnerAdapter(R.layout.item_sp_wallet, new ArrayList<>());
        mRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRy.setAdapter(partnerAdapter);
        partnerAdapter.setOnLoadMoreListener(this, mRy);
        loadPartners();
    }

    @Override
    protected int getLayoutId() {
        return 2131493257;
    }

    private void loadPartners() {
        XbcClient.getMyPartnerList(pageIndex, pageSize, new EntityObserver<SPMyPartnerListResponse>() {
            @Override
            protected void onGot(SPMyPartnerListResponse data, String msg, int code) {
                if (code != 110) {
                    return;
                }
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    llyt.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    response = data;
                    partnerAdapter.addData(data.getList());
                    partnerAdapter.loadMoreComplete();
                } else if (pageIndex == 1) {
                    llyt.setVisibility(View.GONE);
                    tvTip.setText("您目前没有合伙人");
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    partnerAdapter.loadMoreEnd();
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
