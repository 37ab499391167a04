/*
 * Binds each unit entry to a row showing its company name and related order count, and reports a
 * tap on the name to a UnitSelectListener with the displayed name and the entry's gid.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.UnitItemEntity;

public class SimpleListAdapter extends BaseQuickAdapter<UnitItemEntity, BaseViewHolder> {
    private UnitSelectListener listener;

    public SimpleListAdapter(UnitSelectListener listener) {
        super(R.layout.item_select_unit);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UnitItemEntity item) {
        final TextView companyName = (TextView) helper.itemView.findViewById(R.id.tv_unit_name);
        companyName.setText(item.company_name);
        TextView relatedOrders = (TextView) helper.itemView.findViewById(R.id.tv_related_orders);
        // For example, a demand_nums of 3 shows the prefix text, then 3, then the order suffix.
        relatedOrders.setText("关联订单：" + item.demand_nums + "单");
        companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The name is read back from the TextView and trimmed, so whitespace around
                    // company_name is dropped.
                    listener.onUnitSelected(companyName.getText().toString().trim(), item.gid);
                }
            }
        });
    }

    interface UnitSelectListener {
        void onUnitSelected(String companyName, String companyGid);
    }
}
