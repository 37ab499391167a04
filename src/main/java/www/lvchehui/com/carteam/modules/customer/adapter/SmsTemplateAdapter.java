/*
 * Binds SMS templates to rows, each with a single-choice tick, the title, a time line that depends
 * on view mode and review status, and the message content. The selection is one adapter position
 * in selectedPosition. Callers set it and must refresh the rows themselves, because the setter
 * only stores the value. Delete and selector taps are registered as child clicks for whatever
 * OnItemChildClickListener the owner attaches.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 短信模板适配器
 */
public class SmsTemplateAdapter extends BaseAdapter<MessageTemplateItemEntity, BaseViewHolder> {

    /**
     * -1 means no selection, since no adapter position is negative.
     */
    private int selectedPosition = -1;
    private int viewMode;

    public SmsTemplateAdapter(int viewMode) {
        super(R.layout.item_layout_sms_template);
        this.viewMode = viewMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTemplateItemEntity item) {
        super.convert(helper, item);
        int aPosition = helper.getAdapterPosition();

        CheckedTextView ctvSelector = helper.getView(R.id.ctv_selector);
        // Only the row whose current adapter position equals selectedPosition is ticked.
        ctvSelector.setChecked(aPosition == selectedPosition);

        // 标题/概况
        helper.setText(R.id.tv_sms_template_title, item.getTitle());
        TextView tvPublishTime = helper.getView(R.id.tv_sms_template_publish_time);
        String timeStr = TimeUtils.formatYearMonthDayTimeSeconds(item.getAdd_time());
        // Review status picks the colour of the state view: 1 green, 2 and 3 orange. In view mode
        // 0 only the publish time is shown; in any other mode the writer's name is shown with the
        // status label written in each format string. Other status values set neither colour nor
        // time text.
        if (item.getCheck_status() == 1) {
            helper.setTextColor(R.id.tv_sms_template_state, ContextCompat.getColor(mContext, R.color.green));
            if (viewMode == 0) {
                tvPublishTime.setText(String.format(Locale.getDefault(), "发布时间  %s", timeStr));
            } else {
                tvPublishTime.setText(String.format(Locale.getDefault(), "编写人：%s  审核通过  %s", item.getUsers_name(), timeStr));
            }
        } else if (item.getCheck_status() == 2) {
            helper.setTextColor(R.id.tv_sms_template_state, ContextCompat.getColor(mContext, R.color.orange));
            if (viewMode == 0) {
                tvPublishTime.setText(String.format(Locale.getDefault(), "发布时间  %s", timeStr));
            } else {
                tvPublishTime.setText(String.format(Locale.getDefault(), "编写人：%s  审核失败  %s", item.getUsers_name(), timeStr));
            }
        } else if (item.getCheck_status() == 3) {
            helper.setTextColor(R.id.tv_sms_template_state, ContextCompat.getColor(mContext, R.color.orange));
            if (viewMode == 0) {
                tvPublishTime.setText(String.format(Locale.getDefault(), "发布时间  %s", timeStr));
            } else {
                tvPublishTime.setText(String.format(Locale.getDefault(), "编写人：%s  等待审核  %s", item.getUsers_name(), timeStr));
            }
        }
        // The state view's text is the message content, keeping the colour chosen by the status
        // branch above.
        helper.setText(R.id.tv_sms_template_state,
                String.format(Locale.getDefault(), "短信内容：%s", item.getContent()));

        helper.addOnClickListener(R.id.tv_contact_action_delete);
        helper.addOnClickListener(R.id.ctv_selector);
    }

    /**
     * Only stores the value; call a notify method afterwards so convert re-evaluates every row's
     * tick.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
