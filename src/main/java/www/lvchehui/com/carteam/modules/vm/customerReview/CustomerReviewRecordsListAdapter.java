/*
 * Binds one review record row: visit time, handling employee, channel and visit way looked up from
 * their enum types, result text, and a grid of result photos. The fragment is kept only to hand to
 * ImagesPreviewListAdapter.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelType;
import www.lvchehui.com.carteam.entity.item.CustomerReviewType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewRecordItemEntity;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CustomerReviewRecordsListAdapter extends BaseAdapter<CustomerReviewRecordItemEntity, BaseViewHolder> {


      private Fragment fragment;

      CustomerReviewRecordsListAdapter(Fragment fragment) {
        super(R.layout.layout_customer_review_record_list_item);
        this.fragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewRecordItemEntity item) {
        helper.setText(R.id.mTvVisitDate, TimeUtils.formatYearMonthDayTimeSeconds(item.add_time));
        // Text fields are set only when non-empty, so an empty value leaves whatever the view
        // already holds.
        if (!TextUtils.isEmpty(item.do_users_name)) {
            helper.setText(R.id.mTvHandleEmployeeName, item.do_users_name);
        }
        // findByType returns null when visit_channel matches no CustomerReviewChannelType, and the
        // label is then not set. visit_type below works the same way.
        CustomerReviewChannelType channelType = ItemTypeFinder.findByType(CustomerReviewChannelType.values(), item.visit_channel);
        if (channelType != null) {
            helper.setText(R.id.mTvVisitChannel, channelType.getDes());
        }
        CustomerReviewType reviewType = ItemTypeFinder.findByType(CustomerReviewType.values(), item.visit_type);
        if (reviewType != null) {
            helper.setText(R.id.mTvVisitExecuteWay, reviewType.getDes());
        }
        if (!TextUtils.isEmpty(item.visit_result)) {
            helper.setText(R.id.mTvReviewResult, item.visit_result);
        }
        LinearLayout mLlPhoto = helper.getView(R.id.mLlPhoto);
        RecyclerView mRcvPhotos = helper.getView(R.id.mRcvPhotos);
        // Each bind builds a new layout manager and a new adapter. Every path becomes one
        // ImageItemEntity, so two paths give two preview items.
        if (!CollectionUtils.isEmpty(item.visit_result_img)) {
            mRcvPhotos.setLayoutManager(new FullyGridLayoutManager(mContext));
            List<ImageItemEntity> imageItemEntities = new ArrayList<>();
            for (String ipath : item.visit_result_img) {
                imageItemEntities.add(new ImageItemEntity(ipath));
            }
            mRcvPhotos.setAdapter(new ImagesPreviewListAdapter(fragment, imageItemEntities));
            mLlPhoto.setVisibility(View.VISIBLE);
        } else {
            // With no photos, the photo block is hidden.
            mLlPhoto.setVisibility(View.GONE);
        }
    }
}
