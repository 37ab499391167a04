/*
 * Income detail page of the shareholder plan. The paged list base class drives paging and the
 * empty tip, while this class supplies the row adapter and one request per page. Results reach
 * onPage as the response code, rows and count. A null body becomes null rows, which shows the tip
 * on the first page and ends the list on later ones.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.carManage.SpIncomeDetailListAdapter;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Paged list of the shareholder's order income.
 */
public class SpIncomeDetailListFragment extends SpPagedListFragment<SPIncomeDetailListResponse.ListBean> {

    public SpIncomeDetailListFragment() {
        // This text is shown instead of the list when the first page has no rows.
        super("您目前没有收益明细");
    }

    public static SpIncomeDetailListFragment newInstance() {
        SpIncomeDetailListFragment fragment = new SpIncomeDetailListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SPIncomeDetailListResponse.ListBean, BaseViewHolder> createAdapter() {
        return new SpIncomeDetailListAdapter(R.layout.item_sp_wallet, new ArrayList<>());
    }

    @Override
    protected void load(int page, int pageSize) {
        XbcClient.getIncomeDetailList(page, pageSize, new EntityObserver<SPIncomeDetailListResponse>() {
            @Override
            protected void onGot(SPIncomeDetailListResponse data, String msg, int code) {
                onPage(code, data == null ? null : data.getList(), data == null ? null : data.getCount());
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
                // -1 is never the 110 success code, so a failed later page steps pageIndex back
                // and marks the footer failed, while a failed first page leaves the view as it is.
                onPage(-1, null, null);
            }
        });
    }
}
