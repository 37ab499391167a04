/*
 * Binds one pending customer visit into a row of item_customer_review_wait. Its four buttons
 * (detail, call, ignore and handle) are forwarded to a WaitActionListener that the wait list
 * fragment supplies. Besides contact and company details, each row shows the demand count and the
 * demand money in yuan. It also shows the visit time with a countdown worked out from the same
 * visit_time. Every button forwards its click whenever a listener is set, with no per-row
 * filtering.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CustomerReviewsWaitListAdapter extends BaseAdapter<CustomerReviewItemEntity, BaseViewHolder> {

    /**
     * The listener may be null, and each click handler checks it before calling.
     */
    private WaitActionListener listener;

    CustomerReviewsWaitListAdapter(WaitActionListener listener) {
        super(R.layout.item_customer_review_wait);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewItemEntity item) {
        super.convert(helper, item);
        //客户类型
        TextView customerReviewPhoneType = helper.getView(R.id.customerReviewPhoneType);
        // Each of the three known CustomerType values sets the label's colour and background, and
        // any other value hides the label. The text set in these branches is replaced below for
        // any type that ItemTypeFinder can resolve.
        if (item.type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
            customerReviewPhoneType.setVisibility(View.VISIBLE);
            customerReviewPhoneType.setText(mContext.getString(R.string.temporary_customer));
            customerReviewPhoneType.setTextColor(mContext.getResources().getColor(R.color.color_3998FC));
            customerReviewPhoneType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_customer_item_type_3998fc));
        } else if (item.type == CustomerType.COLLECTIVE_UNIT.getType()) {
            customerReviewPhoneType.setVisibility(View.VISIBLE);
            customerReviewPhoneType.setText(mContext.getString(R.string.collective_unit));
            customerReviewPhoneType.setTextColor(mContext.getResources().getColor(R.color.color_A184DF));
            customerReviewPhoneType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_customer_item_type_a184df));
        } else if (item.type == CustomerType.OUTER_MOTORCADE.getType()) {
            customerReviewPhoneType.setVisibility(View.VISIBLE);
            customerReviewPhoneType.setText(mContext.getString(R.string.outer_motorcade));
            customerReviewPhoneType.setTextColor(mContext.getResources().getColor(R.color.color_7BCB7B));
            customerReviewPhoneType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_customer_item_type_7bcb7b));
        } else {
            customerReviewPhoneType.setVisibility(View.GONE);
        }
        helper.setText(R.id.customerReviewPhoneDetail, OrderDisplayHelper.joinWithSpace(item.name, item.phone));
        // For example, a type equal to OUTER_MOTORCADE.getType() first gets the outer_motorcade
        // string, and then the enum's getDes() overwrites it. A type that none of the three
        // branches matches stays hidden, even if findByType still sets its text.
        CustomerType type = ItemTypeFinder.findByType(CustomerType.values(), item.type);
        if (type != null) {
            helper.setText(R.id.customerReviewPhoneType, type.getDes());
        }
        // The company name is written on every bind, so a record without one clears it.
        helper.setText(R.id.customerReviewCompanyName, item.company_info != null ? item.company_info.company_name : null);
        helper.setText(R.id.customerDemandCount, String.valueOf(item.demand_count));
        // demand_turnover_money is formatted by NumberUtils.formatYuanString. The completed row
        // has no money field.
        helper.setText(R.id.customerDemandMoney, NumberUtils.formatYuanString(item.demand_turnover_money));
        // Both parts come from visit_time: first the formatted date, then
        // TimeUtils.formatCountdown of the same value inside full-width parentheses. The countdown
        // is computed at bind time, so it only changes when the row is rebound.
        helper.setText(R.id.customerReviewTimeDetail, String.format("%s （还剩%s）", TimeUtils.formatDateFromSeconds(item.visit_time), TimeUtils.formatCountdown(item.visit_time)));
        LinearLayout customerReviewImpressionContainer = helper.getView(R.id.customerReviewImpressionContainer);
        if (!TextUtils.isEmpty(item.impression)) {
            customerReviewImpressionContainer.setVisibility(View.VISIBLE);
            helper.setText(R.id.customerReviewImpression, item.impression);
        } else {
            customerReviewImpressionContainer.setVisibility(View.GONE);
        }
        // Unlike the completed adapter, this adapter forwards the detail click even when
        // contact_gid is empty.
        helper.getView(R.id.customerReviewDetail).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetail(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.customerReviewCall).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCall(helper.getAdapterPosition(), item);
            }

        });
        // Ignore and handle only forward the click. The fragment shows the confirm dialog or opens
        // the handle screen.
        helper.getView(R.id.customerIgnore).setOnClickListener(v -> {
            if (listener != null) {
                listener.onIgnore(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.customerReviewHandle).setOnClickListener(v -> {
            if (listener != null) {
                listener.onHandle(helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Each callback gets the adapter position read at click time and the item bound to that row.
     */
    public interface WaitActionListener {
        void onCall(int position, CustomerReviewItemEntity entity);

        void onDetail(int position, CustomerReviewItemEntity entity);

        void onIgnore(int position, CustomerReviewItemEntity entity);

        void onHandle(int position, CustomerReviewItemEntity entity);
    }
}
