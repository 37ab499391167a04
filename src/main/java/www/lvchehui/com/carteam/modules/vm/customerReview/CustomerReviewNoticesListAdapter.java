/*
 * Binds each review notice row. It shows the name and phone, a colored tag for three customer
 * types, the company, demand stats, impression and remark. It forwards four row actions to an
 * OnNoticeActionListener supplied by the owning fragment. The adapter does no work for clicks
 * itself; the listener decides what each action does.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewNoticeItemEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CustomerReviewNoticesListAdapter extends BaseAdapter<CustomerReviewNoticeItemEntity, BaseViewHolder> {

    /**
     * Callbacks for the row actions. position is the row's adapter position at click time, and
     * entity is the item bound to that row.
     */
    public interface OnNoticeActionListener {
        void onHandleClick(int position, CustomerReviewNoticeItemEntity entity);
        void onDetailClick(int position, CustomerReviewNoticeItemEntity entity);
        void onCloseClick(int position, CustomerReviewNoticeItemEntity entity);

        void onCallClick(int position, CustomerReviewNoticeItemEntity entity);
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    private OnNoticeActionListener listener;

    CustomerReviewNoticesListAdapter(OnNoticeActionListener listener) {
        super(R.layout.layout_customer_review_notice_list_item);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewNoticeItemEntity item) {
        helper.setText(R.id.mTvCustomerNameAndPhone,
            OrderDisplayHelper.formatLeaderName(item.name, item.phone)
        );
        TextView mTvCustomerTypeTag = helper.getView(R.id.mTvCustomerTypeTag);
        // Each known type sets visibility, text, color and background together, since a recycled
        // row may still carry another type's styling.
        if (item.type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
            mTvCustomerTypeTag.setVisibility(View.VISIBLE);
            mTvCustomerTypeTag.setText(mContext.getString(R.string.temporary_customer));
            mTvCustomerTypeTag.setTextColor(mContext.getResources().getColor(R.color.blue4));
            mTvCustomerTypeTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_tag_blued_background));
        } else if (item.type == CustomerType.COLLECTIVE_UNIT.getType()) {
            mTvCustomerTypeTag.setVisibility(View.VISIBLE);
            mTvCustomerTypeTag.setText(mContext.getString(R.string.collective_unit));
            mTvCustomerTypeTag.setTextColor(mContext.getResources().getColor(R.color.purple));
            mTvCustomerTypeTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_tag_purple_background));
        } else if (item .type == CustomerType.OUTER_MOTORCADE.getType()) {
            mTvCustomerTypeTag.setVisibility(View.VISIBLE);
            mTvCustomerTypeTag.setText(mContext.getString(R.string.outer_motorcade));
            mTvCustomerTypeTag.setTextColor(mContext.getResources().getColor(R.color.orange1));
            mTvCustomerTypeTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tv_tag_orange_background));
        } else {
            // Unknown types hide the tag so a recycled row does not keep a previous row's label.
            mTvCustomerTypeTag.setVisibility(View.GONE);
        }
        // Company, impression and remark are set on every bind, so an empty value clears the text
        // a reused row showed.
        helper.setText(R.id.mTvCompanyName, item.company_info != null ? item.company_info.company_name : null);
        // demand_count is shown as its plain decimal string, while the turnover amount goes
        // through NumberUtils.formatYuanString.
        helper.setText(R.id.mTvStatDemandCount, String.valueOf(item.demand_count));
        helper.setText(R.id.mTvStatTotalReportAmount, NumberUtils.formatYuanString(item.demand_turnover_money));
        helper.setText(R.id.mTvCustomerImpression, item.impression);
        helper.setText(R.id.mTvReviewRemindRemark, item.remind_remark);

        // Listeners are reassigned on each bind so they capture this row's item. The position is
        // read at click time via getAdapterPosition, which tracks removals made after binding and
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        helper.getView(R.id.mLlRoot).setOnClickListener(v -> {
            if (listener != null) {
                listener.onHandleClick(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.mIvCall).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCallClick(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.mBtnClose).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick(helper.getAdapterPosition(), item);
            }
        });
        // mBtnOpen reports a detail click and the whole row reports a handle click; the listener
        // decides which screen each opens.
        helper.getView(R.id.mBtnOpen).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetailClick(helper.getAdapterPosition(), item);
            }
        });
    }
}
