/*
 * Renders partner rows. The title holds the nickname and phone, the description holds the join
 * time and the accumulated earnings, and the amount view shows an order count. The auth-status
 * icon is forced visible on every bind.
 */
package www.lvchehui.com.carteam.adapter.carManage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPMyPartnerListResponse;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class SpMyPartnerAdapter extends BaseQuickAdapter<SPMyPartnerListResponse.ListBean, BaseViewHolder> {

    public SpMyPartnerAdapter(int layoutResId, List<SPMyPartnerListResponse.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPMyPartnerListResponse.ListBean item) {



        helper.setText(R.id.wallet_tv_name, item.getNick_name() + "  " + item.getPhone());

        // Setting visibility on every bind means a reused row shows the icon regardless of any
        // earlier state.
        helper.getView(R.id.wallet_iv_auth_status).setVisibility(View.VISIBLE);

        helper.setText(R.id.wallet_bill_des, "加入时间：" + TimeUtils.formatFundDetail
                (item.getAdd_time()) + ",累计收益" + item.getSum() + "元");

        // getNum is shown with a count suffix, not as a currency amount.
        helper.setText(R.id.wallet_money, item.getNum() + "笔");



    }
}
