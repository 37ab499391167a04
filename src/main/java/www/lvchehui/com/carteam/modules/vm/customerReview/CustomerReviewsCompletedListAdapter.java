/*
 * Binds one finished customer visit into a row of item_customer_review_completed and forwards the
 * row's three buttons to a CompletedActionListener. convert writes the name and phone, counts and
 * time on every bind. It also shows or hides each optional part: the type label, company, visit
 * type, visit result and impression. Each button click passes the row's adapter position, read at
 * click time, together with the bound item. CustomerReviewsCompletedListFragment supplies the
 * listener and decides which screen to open.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.CustomerReviewType;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CustomerReviewsCompletedListAdapter extends BaseAdapter<CustomerReviewItemEntity, BaseViewHolder> {

    /**
     * The listener may be null, and each click handler checks it before calling.
     */
    private CompletedActionListener listener;

    /**
     * The constructor is package-private, so only classes in this package, such as the completed
     * list fragment, can create the adapter.
     */
    CustomerReviewsCompletedListAdapter(CompletedActionListener listener) {
        super(R.layout.item_customer_review_completed);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewItemEntity item) {
        super.convert(helper, item);
        // Name and phone share one view, and OrderDisplayHelper.joinWithSpace builds its text from
        // the pair.
        helper.setText(R.id.customerReviewPhoneDetail, OrderDisplayHelper.joinWithSpace(item.name, item.phone));
        TextView customerReviewPhoneType = helper.getView(R.id.customerReviewPhoneType);
        // This chain compares the raw int item.type with each enum's getType(). For example, a
        // type equal to COLLECTIVE_UNIT.getType() gets the collective_unit text in color_A184DF on
        // its matching background. Any other value hides the label.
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
        // This check runs after the type branches and overrides their visibility. With an empty
        // contact_gid the label is hidden even for a known type. With a non-empty contact_gid it
        // is shown even when no type branch matched.
        if (TextUtils.isEmpty(item.contact_gid)) {
            customerReviewPhoneType.setVisibility(View.GONE);
        } else {
            customerReviewPhoneType.setVisibility(View.VISIBLE);
        }
        LinearLayout customerReviewCompanyNameContainer = helper.getView(R.id.customerReviewCompanyNameContainer);
        // company_info may be null. The container is hidden both then and when company_name is
        // empty, so the company row never shows blank.
        if (item.company_info != null && !TextUtils.isEmpty(item.company_info.company_name)) {
            customerReviewCompanyNameContainer.setVisibility(View.VISIBLE);
            helper.setText(R.id.customerReviewCompanyName, item.company_info.company_name);
        } else {
            customerReviewCompanyNameContainer.setVisibility(View.GONE);
        }
        helper.setText(R.id.customerDemandCount, String.valueOf(item.demand_count));
        helper.setText(R.id.customerReviewTime, TimeUtils.formatDateFromSeconds(item.visit_time));
        // ItemTypeFinder.findByType yields null when no CustomerReviewType matches
        // item.visit_type, and the row is then hidden. In BRVAH, setGone(id, visible) makes the
        // view VISIBLE when the flag is true and GONE when it is false.
        CustomerReviewType reviewType = ItemTypeFinder.findByType(CustomerReviewType.values(), item.visit_type);
        if (reviewType != null) {
            helper.setGone(R.id.customerReviewType, true);
            // The output of EditTextUtils.grayLabel is joined with the description into one string
            // and parsed with Html.fromHtml. As a result, the description text is also read as
            // HTML.
            helper.setText(R.id.customerReviewType, Html.fromHtml(EditTextUtils.grayLabel(mContext.getString(R.string.visit_type_label)) + reviewType.getDes()));
        } else {
            helper.setGone(R.id.customerReviewType, false);
        }
        // The visit result appears only when the server string is non-empty, and it uses the same
        // gray-label prefix as the visit type.
        if (!TextUtils.isEmpty(item.confirm_visit_result)) {
            helper.setGone(R.id.customerReviewStatus, true);
            helper.setText(R.id.customerReviewStatus, Html.fromHtml(EditTextUtils.grayLabel(mContext.getString(R.string.visit_status_label)) + item.confirm_visit_result));
        } else {
            helper.setGone(R.id.customerReviewStatus, false);
        }
        LinearLayout customerReviewImpressionContainer = helper.getView(R.id.customerReviewImpressionContainer);
        if (!TextUtils.isEmpty(item.impression)) {
            customerReviewImpressionContainer.setVisibility(View.VISIBLE);
            helper.setText(R.id.customerReviewImpression, item.impression);
        } else {
            customerReviewImpressionContainer.setVisibility(View.GONE);
        }

        // A row with an empty contact_gid ignores the detail click, which matches the hidden type
        // label above. The fragment's onDetail therefore always receives a non-empty contact_gid.
        helper.getView(R.id.customerReviewDetail).setOnClickListener(v -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(item.contact_gid)) return;
            listener.onDetail(helper.getAdapterPosition(), item);
        });
        helper.getView(R.id.customerReviewCall).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCall(helper.getAdapterPosition(), item);
            }

        });

        // Unlike detail, the records click is forwarded for every row. The fragment then chooses
        // between the contact records screen and the small-app records screen.
        helper.getView(R.id.customerReviewRecords).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecords(helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Each callback gets the adapter position read at click time and the item bound to that row.
     */
    public interface CompletedActionListener {
        void onCall(int position, CustomerReviewItemEntity entity);

        void onDetail(int position, CustomerReviewItemEntity entity);

        void onRecords(int position, CustomerReviewItemEntity entity);
    }
}
