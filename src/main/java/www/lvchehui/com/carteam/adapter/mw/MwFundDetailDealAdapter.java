/*
 * Binds withdrawal rows. The title comes from a priority chain, the time is formatted, the status
 * always reads as processing, and the money is shown with a minus sign and a yuan suffix.
 */
package www.lvchehui.com.carteam.adapter.mw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailDealNewResponse;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class MwFundDetailDealAdapter extends BaseQuickAdapter<FundDetailDealNewResponse, BaseViewHolder> {


    public MwFundDetailDealAdapter(int layoutResId, List<FundDetailDealNewResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundDetailDealNewResponse item) {

        // 退款
        if (item.getSource_type() == 3) {
            // The order of the checks decides the title. Source type 3 (refund) wins, then any
            // non-null car_info, then apply_type 1, 2 and 3 for Alipay, WeChat and bank card, and
            // "--" otherwise. So a source type 3 row that also has car_info still shows the refund
            // title.
            helper.setText(R.id.wallet_tv_title, "退款质保金");
        } else if (item.getCar_info() != null) {
            helper.setText(R.id.wallet_tv_title, "提现到-" + item.getCar_info());
        } else if (item.getApply_type() == 1) {
            helper.setText(R.id.wallet_tv_title, "提现到-支付宝");
        } else if (item.getApply_type() == 2) {
            helper.setText(R.id.wallet_tv_title, "提现到-微信");
        } else if (item.getApply_type() == 3) {
            helper.setText(R.id.wallet_tv_title, "提现到-银行卡");
        } else {
            helper.setText(R.id.wallet_tv_title, "--");
        }


        helper.setText(R.id.wallet_bill_des, "" + TimeUtils.formatFundDetail(item.getAdd_time()));

        helper.setText(R.id.wallet_table, "提现处理中");

        // The minus sign and the yuan suffix are fixed, so the value always reads as an outgoing
        // amount.
        helper.setText(R.id.tv_change_money, "-" + NumberUtils.formatTwoDecimals(item.getMoney()) + "元");

    }
}
