/*
 * Shows one customer log entry per row in layout item_vm_customer_log. convert copies the entry's
 * description, vehicle nickname, formatted add time and addition info into the row's four text
 * views.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CustomerLogsListAdapter extends BaseAdapter<CustomerLogItemEntity, BaseViewHolder> {
    /**
     * Package-private, so only code in this package, such as the logs list fragment's
     * createAdapter, can build the adapter.
     */
    CustomerLogsListAdapter() {
        super(R.layout.item_vm_customer_log);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerLogItemEntity item) {
        // Every field is written on every bind, so an empty value clears the text a reused row
        // showed.
        helper.setText(R.id.tv_log_description, item.description);
        helper.setText(R.id.tv_event_vehicle, item.vehicle_nickname);
        // add_time is not shown raw; TimeUtils formats it as year, month, day and time with
        // seconds.
        helper.setText(R.id.tv_event_time, TimeUtils.formatYearMonthDayTimeSeconds(item.add_time));
        helper.setText(R.id.tv_addition_info, item.addition_info);
    }
}
