package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.entity.item.CustomerReviewChannelTypeItem;

/**
 * Adapter for channel type options. Each item's selected flag drives both the row and the title
 * selected state.
 */
public class CustomerReviewApproachesAdapter extends BaseQuickAdapter<CustomerReviewChannelTypeItem, BaseViewHolder> {
    public CustomerReviewApproachesAdapter(List<CustomerReviewChannelTypeItem> data) {
        super(2131493581, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CustomerReviewChannelTypeItem item) {
        LinearLayout llRoot = helper.getView(2131297476);
        TextView txtTitle = helper.getView(2131299069);
        // Every item must have a non-null type, because its description is read directly.
        txtTitle.setText(item.getType().getDes());
        llRoot.setSelected(item.isSelected());
        txtTitle.setSelected(item.isSelected());
    }
}
