package www.lvchehui.com.carteam.modules.vm.customerReview;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Row adapter for customer log entries. Every view id set in convert must exist in the layout
 * passed to the base class.
 */
public class CustomerLogsListAdapter extends BaseAdapter<CustomerLogItemEntity, BaseViewHolder> {
    CustomerLogsListAdapter() {
        super(2131493579);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerLogItemEntity item) {
        // Every field is written on every bind, so an empty value clears the text a reused row
        // showed.
        helper.setText(2131298616, item.description);
        helper.setText(2131298451, item.vehicle_nickname);
        helper.setText(2131298454, TimeUtils.formatYearMonthDayTimeSeconds(item.add_time));
        helper.setText(2131298120, item.addition_info);
    }
}
