/*
 * Adapter for the draft-order list. It registers one item layout for each of the view types 0 to 3
 * and leaves row binding to VmOrdersAbstractAdapter. It also hands the OrderCraftCallback to that
 * base class through getListener, so item actions reach the owning fragment.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.craft;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractAdapter;

/**
 * 本厂草稿订单列表 Adapter
 */
public class VmOrdersCraftListAdapter extends VmOrdersAbstractAdapter {

    public VmOrdersCraftListAdapter(OrderCraftCallback callback) {
        super();
        addItemType(0, R.layout.item_vmlist_order_type0);
        addItemType(1, R.layout.item_vmlist_order_type1);
        addItemType(2, R.layout.item_vmlist_order_type2);
        addItemType(3, R.layout.item_vmlist_order_type3);

        // getListener returns this field, and the field is public, so a caller can replace the
        // callback after construction.
        this.callback = callback;
    }

    public OrderCraftCallback callback;

    @Override
    protected void convert(BaseViewHolder helper, VmOrderItemEntity item) {
        super.convert(helper, item);
    }

    @Override
    public VmOrderBaseActionListener getListener() {
        return this.callback;
    }
}
