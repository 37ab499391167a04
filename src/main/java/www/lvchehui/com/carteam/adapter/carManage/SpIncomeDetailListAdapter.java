/*
 * Renders shareholder-plan income rows. The title joins name and phone, the description holds the
 * formatted time, the order number and the order amount in yuan, and the profit is shown with a
 * plus sign. The auth-status icon is hidden on every bind.
 */
package www.lvchehui.com.carteam.adapter.carManage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPIncomeDetailListResponse;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class SpIncomeDetailListAdapter extends BaseQuickAdapter<SPIncomeDetailListResponse.ListBean, BaseViewHolder> {


    public SpIncomeDetailListAdapter(int layoutResId, List<SPIncomeDetailListResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPIncomeDetailListResponse.ListBean item) {

        helper.setText(R.id.wallet_tv_name, item.getName() + "  " + item.getPhone() + "订单收益");

        // Visibility is set explicitly on each bind, so a reused row never keeps an icon shown by
        // an earlier bind.
        helper.getView(R.id.wallet_iv_auth_status).setVisibility(View.GONE);

        helper.setText(R.id.wallet_bill_des, TimeUtils.formatFundDetail(item.getAdd_time()) + ",订单" + item.getRequest_order()
                + "发生金额" + item.getTotal_money() + "元");

        helper.setText(R.id.wallet_money, "+" + item.getProfit_money());


    }

}
