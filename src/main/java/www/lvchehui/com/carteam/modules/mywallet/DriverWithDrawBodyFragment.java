/*
 * Shows the driver's paged list of withdrawal applications, with the Alipay account written into
 * the adapter's first row. The overrides supply what the BaseListFm base uses: the adapter, a
 * request per page of getSizeInPage rows, and the rows taken from each response. Separately,
 * onViewCreated starts a user query, and a non-empty account from it is stored in the adapter and
 * row 0 is rebound.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.base.BaseListFm;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.WithdrawAppliesListBean;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

/**
 * 司机提现--列表：头部为支付宝账号，其下为提现申请
 */
public class DriverWithDrawBodyFragment extends BaseListFm<WithdrawAppliesListBean> {

    /**
     * Assigned in initAdapter and read by the account callback, so the adapter must exist before
     * that query returns.
     */
    private ApplyCashAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAlipayAccount();
    }

    @Override
    protected Callback.Cancelable initRequest(int page) {
        // The page and page size come from the base class; this fragment is passed as the response
        // callback.
        return ServerApi.getInstance().getWithdrawAppliesList(page, getSizeInPage(), 1, this);
    }

    @Override
    protected BasePageAdapter initAdapter() {
        adapter = new ApplyCashAdapter(getContext());
        return adapter;
    }

    @Override
    protected boolean isDataGot() {
        return false;
    }

    @Override
    protected List convertToBeanList(WithdrawAppliesListBean result) {
        // Each page's rows are the resData list of the response.
        return result.resData;
    }

    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected int getSizeInPage() {
        // Each page request asks for 20 rows.
        return 20;
    }

    private void loadAlipayAccount() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String msg, int code) {
                // A missing entity or an empty account leaves the first row as it was.
                if (entity != null && !TextUtils.isEmpty(entity.alipay_account)) {
                    adapter.setAccountGid(entity.alipay_account);
                    // Only position 0, where the account is shown, is rebound; the application
                    // rows are left alone.
                    adapter.notifyItemChanged(0);
                }
            }
        });
    }

    public static DriverWithDrawBodyFragment newInstance() {
        return new DriverWithDrawBodyFragment();
    }
}
