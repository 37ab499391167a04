/*
 * Binds wallet fund-detail rows from FundsDetailItemEntity. Each row gets a title and time, an
 * optional collected-and-settled panel, a signed change amount and a balance coloured by
 * direction, a click handler that opens an order screen chosen by dispatch status and demand type,
 * a status label for two source types, and one of two layouts for the balance area. Some views are
 * written twice in one bind, so later steps decide the final text and colour. Each visibility is
 * set on both branches, so reused rows keep no stale panels.
 */
package www.lvchehui.com.carteam.adapter.mw;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrderPriceDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderDetailActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class FundsDetailListAdapter extends BaseQuickAdapter<FundsDetailItemEntity, BaseViewHolder> {

    public FundsDetailListAdapter(int layoutResId, List<FundsDetailItemEntity> data) {
        super(layoutResId, data);
    }


    /**
     * Uses the income wallet row layout and starts with no data.
     */
    public FundsDetailListAdapter() {
        super(R.layout.item_funds_money_income_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FundsDetailItemEntity item) {
        helper.setText(R.id.wallet_tv_title, item.source_str);
        helper.setText(R.id.wallet_bill_des, "" + TimeUtils.formatFundDetail(item.add_time));

        // replace_status must be non-null, because equals is called on it. The value "1" shows the
        // collected-on-behalf and settlement amounts.
        if (item.replace_status.equals("1")) {
            helper.getView(R.id.iv_bottom_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_replace, "代收：" + NumberUtils.formatFixedTwoString(item.replace));
            helper.setText(R.id.tv_quotation_money, "结算(车队报价)：" + NumberUtils.formatFixedTwoString(item.quotation_money));
        } else {
            helper.getView(R.id.iv_bottom_layout).setVisibility(View.GONE);
        }

        // change_money is parsed once and reused both for tv_change_money and for the change_price
        // line in the paid-fee panel below.
        double changeMoney = NumberUtils.parseDoubleOrDefault(item.change_money);
        // change_type "1" is shown in the trade colour with a plus sign; any other type gets the
        // income colour and a minus sign. In both cases zero is shown with no sign.
        if (item.change_type.equals("1")) {
            helper.setTextColor(R.id.tv_change_money, mContext.getResources().getColor(R.color.tradeColor));
            if (changeMoney == 0) {
                helper.setText(R.id.tv_change_money, NumberUtils.formatFixedTwo(changeMoney));
            } else {
                helper.setText(R.id.tv_change_money, "+" + NumberUtils.formatFixedTwo(changeMoney));
            }
        } else {
            helper.setTextColor(R.id.tv_change_money, mContext.getResources().getColor(R.color.incomeColor));
            if (changeMoney == 0) {
                helper.setText(R.id.tv_change_money, NumberUtils.formatFixedTwo(changeMoney));

            } else {
                helper.setText(R.id.tv_change_money, "-" + NumberUtils.formatFixedTwo(changeMoney));
            }
        }

        // amount is the balance; zero counts as non-negative and takes the trade colour.
        double amount = NumberUtils.parseDoubleOrDefault(item.amount);
        if (amount >= 0) {
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.tradeColor));
            helper.setText(R.id.tv_amount, NumberUtils.formatFixedTwo(amount));
        } else {
            helper.setText(R.id.tv_amount, NumberUtils.formatFixedTwo(amount));
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.incomeColor));
        }

        View view = helper.getView(R.id.fund_detail_go_detail);
        // A new listener replaces the old one on every bind, so the captured item always matches
        // the row's current data.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with no order number does nothing on click. dispatch_status 1 opens a
                // fetched-order screen: demand_type 3 goes to the price-detail page, whose URL is
                // built with the constant 5 and the quotation id and which is also given the other
                // quotation id; every other type goes to the driver bill page. dispatch_status 2
                // opens the published-order detail in the completed category. Any other status
                // does nothing.
                if (!TextUtils.isEmpty(item.request_order)) {
                    if (item.dispatch_status == 1) {
                        if (item.demand_type == 3) {
                            String billPriceDetailUrl = UrlBuilder.autoOrderBillDriverUrl(item.demand_gid, 5, item.quotation_gid);
                            mContext.startActivity(XbcFOrderPriceDetailActivity.newIntent(mContext,
                                    billPriceDetailUrl, item.demand_gid, item.quotation_other_gid));
                        } else {

                            String url = UrlBuilder.driverBillUrl(item.demand_gid, item.order_type, item.quotation_gid, item.chartered_type);
                            mContext.startActivity(XbcFOrderDetailActivity.createIntent(mContext, url));
                        }
                    } else if (item.dispatch_status == 2) {
                        mContext.startActivity(XbcPOrderDetailActivity.createIntent(mContext,
                                RequestCategoryType.COMPLETED, item.demand_gid, item.quotation_gid));
                    }
                }
            }
        });
        TextView statusTxt = (TextView) helper.getView(R.id.wallet_status);
        // Only source types 6 and 10 show the status label. apply_status 1 reads as not yet paid
        // and 2 as arrived; any other value clears the text but leaves the view visible.
        if (item.source_type == 6 || item.source_type == 10) {
            final int arrive_account_status = item.apply_status;
            statusTxt.setVisibility(View.VISIBLE);
            if (arrive_account_status == 1) {
                statusTxt.setText("未打款");
            } else if (arrive_account_status == 2) {
                statusTxt.setText("已到账");
            } else {
                statusTxt.setText(null);
            }
        } else {
            statusTxt.setVisibility(View.GONE);
        }

        // Source type 9 with a positive au_account shows the combined billing view: tv_out gets
        // the amount and tv_entry gets au_account, both with two decimals. Every other case shows
        // the income/expenditure tab and rewrites tv_amount with formatTwoDecimals and the slide
        // or text colour, replacing the text and colour set above.
        if (item.source_type == 9 && item.getAu_account() > 0) {
            helper.getView(R.id.fund_billing).setVisibility(View.VISIBLE);
            helper.getView(R.id.tab_income_expenditure).setVisibility(View.GONE);
            helper.getView(R.id.detail_info).setVisibility(View.VISIBLE);


            if (amount >= 0) {
                helper.setTextColor(R.id.tv_out, mContext.getResources().getColor(R.color.colorSlideText));
                helper.setText(R.id.tv_out, NumberUtils.formatTwoDecimals(amount));
            } else {
                helper.setText(R.id.tv_out, NumberUtils.formatTwoDecimals(amount));
                helper.setTextColor(R.id.tv_out, mContext.getResources().getColor(R.color.colorText));
            }
            if (item.getAu_account() > 0) {
                helper.setTextColor(R.id.tv_entry, mContext.getResources().getColor(R.color.colorText));
                helper.setText(R.id.tv_entry, NumberUtils.formatTwoDecimals(item.getAu_account()));
            } else {
                helper.setText(R.id.tv_entry, NumberUtils.formatTwoDecimals(item.getAu_account()));
                helper.setTextColor(R.id.tv_entry, mContext.getResources().getColor(R.color.unified_login_protocol));
            }
        } else {
            helper.getView(R.id.fund_billing).setVisibility(View.GONE);
            helper.getView(R.id.detail_info).setVisibility(View.GONE);
            helper.getView(R.id.tab_income_expenditure).setVisibility(View.VISIBLE);


            if (amount >= 0) {
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.colorSlideText));
                helper.setText(R.id.tv_amount, NumberUtils.formatTwoDecimals(amount));
            } else {
                helper.setText(R.id.tv_amount, NumberUtils.formatTwoDecimals(amount));
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.colorText));
            }
        }
        // Source type 1, or res_source_type 1, swaps the reconciliation panel for the paid-fee
        // panel. That panel lists the collected amount, the settlement, the signed change, the
        // invoice tax and the current balance.
        LinearLayout replaceLl = (LinearLayout) helper.getView(R.id.reconciliation_car_team_fee_ll);
        LinearLayout paidLl = (LinearLayout) helper.getView(R.id.fee_paid_car_team);
        if (item.source_type == 1 || item.res_source_type == 1) {
            paidLl.setVisibility(View.VISIBLE);
            replaceLl.setVisibility(View.GONE);
            helper.setText(R.id.tv_replace_price, "代收：" + NumberUtils.formatFixedTwoString(item.replace));
            helper.setText(R.id.tv_quotation_price, "结算(车队报价)：" + NumberUtils.formatFixedTwoString(item.quotation_money));
            // Unlike tv_change_money above, this line adds a sign even for zero; change_type "2"
            // with 0 shows " - " before the formatted zero.
            if (item.change_type.equals("1")) {
                helper.setText(R.id.change_price, " + " + NumberUtils.formatFixedTwo(changeMoney));
                helper.setTextColor(R.id.change_price, mContext.getResources().getColor(R.color.colorSlideText));
            } else {
                helper.setText(R.id.change_price, " - " + NumberUtils.formatFixedTwo(changeMoney));
                helper.setTextColor(R.id.change_price, mContext.getResources().getColor(R.color.colorText));
            }

            // commission_money must be a non-null numeric string, because it is parsed as a float.
            // A positive value is shown as a deduction, so "12.5" becomes "- 12.5", while zero or
            // a negative value is shown as is.
            if (Float.parseFloat(item.commission_money) > 0) {
                helper.setText(R.id.tax_invoice, "发票税费 ：" + " - " + item.commission_money);
            } else {
                helper.setText(R.id.tax_invoice, "发票税费 ：" + item.commission_money);
            }

            helper.setText(R.id.tv_after_balance, "当前余额 ： " + NumberUtils.formatFixedTwo(amount));

        }else {
            paidLl.setVisibility(View.GONE);
            replaceLl.setVisibility(View.VISIBLE);
        }


    }
}
