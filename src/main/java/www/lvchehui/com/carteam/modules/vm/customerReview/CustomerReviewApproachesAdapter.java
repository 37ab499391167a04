/*
 * Renders selectable channel-type tags. Each row shows the item type's description and marks both
 * the row container and its label with the item's selected state.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelTypeItem;

public class CustomerReviewApproachesAdapter extends BaseQuickAdapter<CustomerReviewChannelTypeItem, BaseViewHolder> {
    public CustomerReviewApproachesAdapter(List<CustomerReviewChannelTypeItem> data) {
        super(R.layout.item_vm_customer_review_approach, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewChannelTypeItem item) {
        LinearLayout llRoot = helper.getView(R.id.ll_tag);
        TextView txtTitle = helper.getView(R.id.tv_tag);
        txtTitle.setText(item.getType().getDes());
        // Selection is written on every bind, so a recycled row never keeps the previous item's
        // selected state.
        llRoot.setSelected(item.isSelected());
        txtTitle.setSelected(item.isSelected());
    }
}
