/*
 * Binds search-history keywords to rows and reports delete taps through an optional listener,
 * passing the row's current adapter position and its keyword.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;

/**
 * 订单搜索历史记录适配器
 */

public class OrderSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnHistoryDeleteListener onDeleteListener;

    public interface OnHistoryDeleteListener {
        void onDeleteClick(int pos, String keyword);
    }

    public OrderSearchHistoryAdapter(List<String> data) {
        super(R.layout.item_vm_order_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_item_search_content, item);
        final BaseViewHolder holder = helper;
        // The position is read at click time, not bind time, so it stays correct after other rows
        // are removed. It can be RecyclerView.NO_POSITION (-1), and a null listener makes the tap
        // a no-op.
        helper.getView(R.id.tv_item_search_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDeleteListener) {
                    onDeleteListener.onDeleteClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnDeleteListener(OnHistoryDeleteListener l) {
        this.onDeleteListener = l;
    }


}
