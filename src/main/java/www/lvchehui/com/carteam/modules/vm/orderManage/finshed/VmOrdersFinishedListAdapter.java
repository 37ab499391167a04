/*
 * Multi-type list adapter for finished orders that registers four row layouts by item type and
 * hands the shared base adapter the listener it uses for row actions.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.finshed;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrdersAbstractAdapter;

public class VmOrdersFinishedListAdapter extends VmOrdersAbstractAdapter {

    private OrderActionListener callback;

    public VmOrdersFinishedListAdapter(OrderActionListener callback) {
        super();
        addItemType(0, R.layout.in_vmlist_order);
        addItemType(1, R.layout.in_vmlist_fysc_order);
        addItemType(2, R.layout.in_vmlist_zpqj_order);
        addItemType(3, R.layout.in_vmlist_clzt_order);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, VmOrderItemEntity item) {
        super.convert(helper, item);
    }

    @Override
    public VmOrderBaseActionListener getListener() {
        // The base adapter reads row callbacks through this getter, so the callback given to the
        // constructor is what its row actions reach.
        return callback;
    }

}
