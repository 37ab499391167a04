/*
 * Binds return-visit records to rows, showing the visit type label, executor and time, the channel
 * with its result, and a five-column grid of result photos. Each bind builds a fresh
 * GridLayoutManager and VisitPicAdapter for the nested list, so one record's pictures are held
 * only by its own adapter instance.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 回访记录适配器
 */
public class VisitLogAdapter extends BaseAdapter<VisitLogEntity, BaseViewHolder> {

    public VisitLogAdapter() {
        super(R.layout.item_layout_visit_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitLogEntity item) {
        super.convert(helper, item);

        // 回访类型
        switch (item.visit_type) {
            // Visit type codes 1 to 4 map to the four labels; any other code sets no text.
            case 1:
                helper.setText(R.id.tv_visit_type, "年轮回访");
                break;
            case 2:
                helper.setText(R.id.tv_visit_type, "间隔回访");
                break;
            case 3:
                helper.setText(R.id.tv_visit_type, "月度回访");
                break;
            case 4:
                helper.setText(R.id.tv_visit_type, "主动回访");
                break;
            default:
        }
        // update_time goes through the shared TimeUtils formatter and appears in brackets after
        // the executor's name.
        String timeStr = TimeUtils.formatYearMonthDayTimeSeconds(item.update_time);
        helper.setText(R.id.tv_executor_info, String.format(Locale.getDefault(), "执行人：%s  (%s)", item.do_users_name, timeStr));
        String visitChannel;
        // Channel codes 1 to 5 map to names and anything else gives "", so the line then starts
        // with the colon; for example, code 9 with result "ok" shows "：ok".
        switch (item.visit_channel) {
            case 1:
                visitChannel = "营销短信";
                break;
            case 2:
                visitChannel = "手机短信";
                break;
            case 3:
                visitChannel = "微信";
                break;
            case 4:
                visitChannel = "电话";
                break;
            case 5:
                visitChannel = "其他";
                break;
            default:
                visitChannel = "";
        }
        helper.setText(R.id.tv_visit_details, String.format(Locale.getDefault(), "%s：%s", visitChannel,
                TextUtils.isEmpty(item.visit_result) ? "" : item.visit_result));

        // 回访实拍图片展示
        RecyclerView rvVisitPicture = helper.getView(R.id.rv_visit_pictures);
        // requireNonNull throws at once if the adapter has no context yet.
        rvVisitPicture.setLayoutManager(new GridLayoutManager(Objects.requireNonNull(mContext), 5));
        VisitPicAdapter picAdapter = new VisitPicAdapter();
        rvVisitPicture.setAdapter(picAdapter);
        List<String> urlList = item.visit_result_img;
        // A null or empty URL list hides the grid; otherwise the grid is shown and the list is
        // handed to the new adapter.
        if (urlList == null || urlList.isEmpty()) {
            rvVisitPicture.setVisibility(View.GONE);
        } else {
            rvVisitPicture.setVisibility(View.VISIBLE);
            picAdapter.setNewData(urlList);
        }
    }

}
