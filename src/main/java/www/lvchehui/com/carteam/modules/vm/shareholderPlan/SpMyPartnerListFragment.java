/*
 * Partner page of the shareholder plan, built on the same paged base: it gives the partner row
 * adapter and asks XbcClient for one page at a time. Each answer goes to onPage with its code,
 * rows and count, and a missing body is passed on as null rows and a null count.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.carManage.SpMyPartnerAdapter;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Paged list of the shareholder's partners.
 */
public class SpMyPartnerListFragment extends SpPagedListFragment<SPMyPartnerListResponse.ListBean> {

    public SpMyPartnerListFragment() {
        super("您目前没有合伙人");
    }

    public static SpMyPartnerListFragment newInstance() {
        SpMyPartnerListFragment fragment = new SpMyPartnerListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SPMyPartnerListResponse.ListBean, BaseViewHolder> createAdapter() {
        // This uses the same item_sp_wallet row layout as the income list, with a partner-specific
        // adapter.
        return new SpMyPartnerAdapter(R.layout.item_sp_wallet, new ArrayList<>());
    }

    @Override
    protected void load(int page, int pageSize) {
        XbcClient.getMyPartnerList(page, pageSize, new EntityObserver<SPMyPartnerListResponse>() {
            @Override
            protected void onGot(SPMyPartnerListResponse data, String msg, int code) {
                onPage(code, data == null ? null : data.getList(), data == null ? null : data.getCount());
            }

            @Override
            protected void onFailed(String msg) {
                // The toast shows the failure text. onPage then gets -1, which is not the success
                // code 110, so a failed later page can be requested again from the list footer.
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
                onPage(-1, null, null);
            }
        });
    }
}
