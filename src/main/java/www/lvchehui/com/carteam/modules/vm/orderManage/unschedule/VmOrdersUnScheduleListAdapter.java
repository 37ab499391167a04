/*
 * List adapter for unscheduled orders. It registers one item layout for each of view types 0 to 3
 * and keeps the VmOrderActionListener given at construction. It hands that listener to the base
 * adapter through getListener, and row binding is left to VmOrdersAbstractAdapter.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.unschedule;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractAdapter;

/**
 * 未排班列表的adapter
 */
public class VmOrdersUnScheduleListAdapter extends VmOrdersAbstractAdapter {

    private VmOrderActionListener listener;

    /**
     * The listener is stored after the layouts are registered and is only read later through
     * getListener.
     */
    public VmOrdersUnScheduleListAdapter(VmOrderActionListener listener) {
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
