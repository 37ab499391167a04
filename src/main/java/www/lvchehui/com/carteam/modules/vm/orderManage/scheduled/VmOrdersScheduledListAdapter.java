/*
 * Multi-type list adapter for scheduled orders that registers four row layouts and keeps the
 * listener passed in, handing it back through getListener as the base listener type; row binding
 * is left to the parent's convert.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.scheduled;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractAdapter;

public class VmOrdersScheduledListAdapter  extends VmOrdersAbstractAdapter {
    private ScheduledOrderListener listener;

    public VmOrdersScheduledListAdapter(ScheduledOrderListener listener) {
        super();
        // Type numbers 0 to 3 each map to their own layout.
        addItemType(0, R.layout.item_vmlist_order_type0);
        addItemType(1, R.layout.item_vmlist_order_type1);
        addItemType(2, R.layout.item_vmlist_order_type2);
        addItemType(3, R.layout.item_vmlist_order_type3);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VmOrderItemEntity item) {
        super.convert(helper, item);
    }

    @Override
    public VmOrderBaseActionListener getListener() {
        return listener;
    }

}
