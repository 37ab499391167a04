/*
 * Binds marketing SMS send records to rows, showing the operator's nickname with the formatted
 * send time and the message title as the sent content.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 营销短信记录适配器
 */
public class MarketingSmsRecordAdapter extends BaseAdapter<MarketingSmsRecordEntity, BaseViewHolder> {

    public MarketingSmsRecordAdapter() {
        super(R.layout.item_layout_marketing_sms_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingSmsRecordEntity item) {
        super.convert(helper, item);

        // 操作人/发送内容
        String timeStr = TimeUtils.formatYearMonthDayTimeSeconds(item.send_time);
        // send_time goes through the same TimeUtils formatter as the other log adapters, inside
        // brackets after the nickname.
        helper.setText(R.id.tv_sender_info, String.format(Locale.getDefault(), "操作人：%s  (%s)", item.nickname, timeStr));
        // A null or empty title becomes "", so the row then reads just "发送内容：".
        String title = TextUtils.isEmpty(item.title) ? "" : item.title;
        helper.setText(R.id.tv_sms_content, String.format(Locale.getDefault(), "发送内容：%s", title));
    }

}
