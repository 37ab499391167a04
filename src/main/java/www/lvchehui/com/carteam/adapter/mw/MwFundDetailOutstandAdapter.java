/*
 * Binds one outstanding fund-detail record to each row of a list. It picks an order-type label and
 * icon from the demand's chartered type, and for some types from the demand type or quotation
 * type. It then fills the order number, trip type, route, time, contact and amount fields, and
 * shows or hides a bidding-details block. Every value is read from the item's demand info or from
 * its top-level quotation type and money.
 */
package www.lvchehui.com.carteam.adapter.mw;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundDetailOutstandNewResponse;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class MwFundDetailOutstandAdapter extends BaseQuickAdapter<FundDetailOutstandNewResponse, BaseViewHolder> {
    public MwFundDetailOutstandAdapter(int layoutResId, List<FundDetailOutstandNewResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundDetailOutstandNewResponse item) {
        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        // Chartered type 1 splits on demand type: demand type 1 borrows the label and icon of code
        // 5, and any other demand type uses code 1's own entry. For example, chartered 1 with
        // demand 2 ends in getTypeByCode(1).
        if (item.getDemand_info().getChartered_type()==1) {
            if (item.getDemand_info().getDemand_type() == 1) {
                tv_order_type.setText(CharteredType.getTypeByCode(5).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(5).getIconRes(), 0, 0, 0);
            } else {
                tv_order_type.setText(CharteredType.getTypeByCode(item.getDemand_info().getChartered_type()).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(item.getDemand_info().getChartered_type()).getIconRes(), 0, 0, 0);

            }
        } else {
            // Codes 2, 3 and 6 each show their own label and icon, while code 4 sets nothing.
            if (item.getDemand_info().getChartered_type() == 2) {
                tv_order_type.setText(CharteredType.getTypeByCode(2).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(2).getIconRes(), 0, 0, 0);
            }else if (item.getDemand_info().getChartered_type() == 3) {
                tv_order_type.setText(CharteredType.getTypeByCode(3).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(3).getIconRes(), 0, 0, 0);
            }else if (item.getDemand_info().getChartered_type() == 4) {
                // 类型4不设置标签
            }else if (item.getDemand_info().getChartered_type() == 5) {
                // Code 5 reuses code 3's icon, and its text comes from the quotation type. A
                // quotation type other than 1, 2 or 3 leaves the text untouched.
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(3).getIconRes(), 0, 0, 0);

                if (item.getQuotation_type() == 1) {
                    tv_order_type.setText( "调度员派单·招投标");
                } else if (item.getQuotation_type() == 2) {
                    tv_order_type.setText( "调度员派单·一口价");
                } else if (item.getQuotation_type() == 3) {
                    tv_order_type.setText( "调度员派单·一对一");
                }

            }else if (item.getDemand_info().getChartered_type() == 6) {
                tv_order_type.setText(CharteredType.getTypeByCode(6).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(6).getIconRes(), 0, 0, 0);

            }else {
                // Any other code is looked up directly by its own value.
                tv_order_type.setText(CharteredType.getTypeByCode(item.getDemand_info().getChartered_type()).getDes());
                tv_order_type.setCompoundDrawablesWithIntrinsicBounds(CharteredType.getTypeByCode(item.getDemand_info().getChartered_type()).getIconRes(), 0, 0, 0);
            }
        }

        // The order number is wrapped in parentheses, so order 123 shows as "(123)".
        helper.setText(R.id.tv_order_no, "(" + item.getDemand_info().getRequest_order() + ")");
        helper.setText(R.id.tv_order_used_car_type, OrderDisplayHelper.tripTypeLabelDefault(item.getDemand_info().getUse_type()));
        // The car count is turned into a string by concatenating it with an empty string.
        helper.setText(R.id.tv_order_start_end_site, OrderDisplayHelper.formatCityAndCars(item.getDemand_info().getRequest_start_city_name(), item.getDemand_info().getCar_num()+"",item.getDemand_info().getCar_model()));
        // The use type is passed along with the times, so the helper can choose how to present the
        // trip period.
        helper.setText(R.id.tv_order_used_car_start_time, OrderDisplayHelper.tripTimeWithPeople(item.getDemand_info().getUse_type(),item.getDemand_info().getBegin_time(), String.valueOf(item.getDemand_info().getEnd_time()),String.valueOf(item.getDemand_info().getPepole_num())));



        // Visibility is set on both branches because row views are reused. The details block shows
        // only for codes 5 and 6.
        if(item.getDemand_info().getChartered_type()==5||item.getDemand_info().getChartered_type()==6){
           helper.getView(R.id.rl_sd_bidding_details).setVisibility(View.VISIBLE);

        }else{
            helper.getView(R.id.rl_sd_bidding_details).setVisibility(View.GONE);
        }

        if(item.getDemand_info().getChartered_type()==5){
            // Source type is compared as the strings "1" and "2", and any other value gets the
            // dispatcher label. getSource_type must be non-null here, since equals is called on
            // it.
            if(item.getDemand_info().getSource_type().equals("1")){
                helper.setText(R.id.tv_order_travel_person, "云途派单:");
            }else if(item.getDemand_info().getSource_type().equals("2")){
                helper.setText(R.id.tv_order_travel_person, "星行派单:");
            }else{
                helper.setText(R.id.tv_order_travel_person, "调度员派单:");
            }
        }else{
            helper.setText(R.id.tv_order_travel_person,"乘客:");
        }

        helper.setText(R.id.tv_order_person_name, item.getDemand_info().getContacts_name() + "");

        // Only quotation type 2 changes the heading to the fixed-price wording. Types 1 and 3 and
        // every other value show the quote-amount heading.
        if(item.getQuotation_type()==1){
            helper.setText(R.id.tv_living_home_text1,"报价金额");
        }else if(item.getQuotation_type()==2){
            helper.setText(R.id.tv_living_home_text1,"一口价");
        }else if(item.getQuotation_type()==3){
            helper.setText(R.id.tv_living_home_text1,"报价金额");
        }else{
            helper.setText(R.id.tv_living_home_text1,"报价金额");
        }
        // getAll_money must be non-null because doubleValue is called on it. The result is
        // formatted to two decimals.
        helper.setText(R.id.tv_living_home_money,  NumberUtils.formatTwoDecimals(item.getAll_money().doubleValue()) + "");
    }
}
