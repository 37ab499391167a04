/*
 * Fills each row of a related-order list from a RelatedOrderItemEntity. The use type, order
 * number, title, begin and end times, contact, price and both plate numbers are written into fixed
 * text views, and most values pass through the OrderDisplayHelper, TimeUtils or NumberUtils
 * formatters first.
 */
package www.lvchehui.com.carteam.adapter.carManage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class RelationOrderAdapter extends BaseQuickAdapter<RelatedOrderItemEntity, BaseViewHolder> {


    /**
     * Passes 0 as the layout id; because the constructor is protected, instances can only come
     * from subclasses or from this package.
     */
    protected RelationOrderAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedOrderItemEntity item) {

        helper.setText(R.id.order_type,item.use_type_str);
        helper.setText(R.id.order_no, OrderDisplayHelper.orderNoText(item.request_order));
        // The title goes into the view with id text_order_number, while the order number itself is
        // written to order_no above.
        helper.setText(R.id.text_order_number, item.title);
        helper.setText(R.id.text_begin_time, TimeUtils.formatYearMonthDayTime(item.begin_time));
        helper.setText(R.id.text_end_time, TimeUtils.formatYearMonthDayTime(item.end_time));
        // Name and phone share one view, joined by OrderDisplayHelper.joinWithSpace rather than
        // given separate fields.
        helper.setText(R.id.text_contact_name_and_phone, OrderDisplayHelper.joinWithSpace(item.contact_name, item.contact_phone));
        helper.setText(R.id.text_order_price, NumberUtils.formatYuanString(item.result_money));
        helper.setText(R.id.plate_number_owner, item.plate_number_owner);
        helper.setText(R.id.plate_number_out, item.plate_number_out);

    }
}
