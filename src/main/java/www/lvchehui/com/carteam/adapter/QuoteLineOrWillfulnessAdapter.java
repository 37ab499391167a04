/*
 * Shows one CarItemEntity per row: the seat count followed by 座, the plate number, and a quote
 * status. The status text and color depend on whether a price exists and, if one does, on
 * getChangeFlag.
 */
package www.lvchehui.com.carteam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.CarItemEntity;

public class QuoteLineOrWillfulnessAdapter extends BaseQuickAdapter<CarItemEntity,BaseViewHolder> {
    /**
     * Takes a raw List, so the element type is not checked at compile time; convert still expects
     * CarItemEntity.
     */
    public QuoteLineOrWillfulnessAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarItemEntity item) {
        helper.setText(R.id.txt_car_code, item.seat_number_just+"座");
        helper.setText(R.id.txt_car_number,item.plate_number);

        // A non-empty price counts as quoted. A false change flag shows 去修改 in colorAccent, a true
        // one shows 已修改 in green_pressed, and the price follows a 报价 label. A null or empty price
        // shows 去报价 in rgb_38383f and blanks the price text, so a recycled row shows no earlier
        // price.
        if (item.getPrice()!=null&&!item.getPrice().equals("")){
            if (!item.getChangeFlag()){
                helper.setTextColor(R.id.txt_quote_price_state,mContext.getResources().getColor(R.color.colorAccent));
                helper.setText(R.id.txt_quote_price_state,"去修改");
            }else{
                helper.setTextColor(R.id.txt_quote_price_state,mContext.getResources().getColor(R.color.green_pressed));
                helper.setText(R.id.txt_quote_price_state,"已修改");
            }

            helper.setText(R.id.txt_quote_price,"   报价"+item.getPrice());
        }else {
            helper.setTextColor(R.id.txt_quote_price_state,mContext.getResources().getColor(R.color.rgb_38383f));
            helper.setText(R.id.txt_quote_price_state,"去报价");
            helper.setText(R.id.txt_quote_price,"");
        }
    }
}
