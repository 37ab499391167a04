/*
 * Binds each activity notice into a row showing its small image, its update time after a 发布时间
 * prefix, its title and an unread marker. Tapping the info area opens the item's URL in an H5 page
 * titled 活动详情. An unread item first sends a mark-read request through XbcClient and then opens the
 * page without waiting for the reply. An item that is already read opens directly.
 */
package www.lvchehui.com.carteam.modules.activity;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.ActivityReadResultEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class ActivityNoticeItemAdapter extends BaseAdapter<ActivityItemEntity, BaseViewHolder> {


    ActivityNoticeItemAdapter() {
        super(R.layout.activity_notice_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItemEntity item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageLoaderHelper.loadWithPlaceholder(mContext, item.small_img, imageView);
        helper.setText(R.id.tv_date, "发布时间 : " + TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
        helper.setText(R.id.tv_content, item.title);

        // An is_read value of 0 marks the item unread, so the marker shows and a tap takes the
        // mark-read path; any other value hides the marker.
        helper.setVisible(R.id.iv_unread, item.is_read == 0);
        helper.getView(R.id.layout_info).setOnClickListener(v -> {
            if (item.is_read == 0) {
                // The click handler captures this item, so the id and url sent are the ones bound
                // to this row.
                markReadAndOpen(item.id, item.url);
            } else {
                openDetail(item.url);
            }
        });
    }

    private void openDetail(String url) {
        mContext.startActivity(H5PageActivity.newIntent(mContext, url, "活动详情"));
    }

    private void markReadAndOpen(int id, String url) {
        XbcClient.setActivityRead(id + "", new EntityObserver<ActivityReadResultEntity>() {
            @Override
            protected void onGot(ActivityReadResultEntity entity, String msg, int code) {

            }
        });
        // The page opens right after the request is queued, whatever the server later answers. The
        // empty onGot leaves item.is_read as it was.
        openDetail(url);
    }
}
