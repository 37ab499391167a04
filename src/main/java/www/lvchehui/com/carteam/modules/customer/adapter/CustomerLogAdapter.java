/*
 * Binds operator log entries to rows, showing the description, the operator's nickname with the
 * formatted update time, and additional information, with null or empty shown as blank.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 业务员处理操作日志适配器
 */
public class CustomerLogAdapter extends BaseAdapter<CustomerLogEntity, BaseViewHolder> {

    public CustomerLogAdapter() {
        super(R.layout.item_layout_customer_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerLogEntity item) {
        super.convert(helper, item);

        // 操作/备注
        helper.setText(R.id.tv_publish_content, item.description);
        // 操作人/时间
        String timeStr = TimeUtils.formatYearMonthDayTimeSeconds(item.update_time);
        // Builds a line like "操作人：name  (time)", where time is update_time passed through
        // TimeUtils.formatYearMonthDayTimeSeconds.
        helper.setText(R.id.tv_publisher_publish_time, String.format(Locale.getDefault(), "操作人：%s  (%s)", item.vehicle_nickname, timeStr));
        // 附加信息
        helper.setText(R.id.tv_additional_information, TextUtils.isEmpty(item.addition_info) ? "" : item.addition_info);
    }

}
