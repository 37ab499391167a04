/*
 * Order-list adapter that registers four row layouts for item types 0 to 3 and leaves all row
 * binding to VmOrdersAbstractAdapter. It stores only the action listener and returns it from
 * getListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;

public class VmOrdersMultiAdapter extends VmOrdersAbstractAdapter {
    private VmOrderActionListener listener;

    public VmOrdersMultiAdapter(VmOrderActionListener listener) {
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
