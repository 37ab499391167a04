package www.lvchehui.com.carteam.modules.vm.orderManage;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;

public class VmOrdersMultiAdapter extends VmOrdersAbstractAdapter {
    private VmOrderActionListener listener;

    /**
     * Registers view types 0 to 3, each with its own layout. Every row's item type must be one of
     * these four.
     */
    public VmOrdersMultiAdapter(VmOrderActionListener listener) {
        addItemType(0, 2131493676);
        addItemType(1, 2131493680);
        addItemType(2, 2131493679);
        addItemType(3, 2131493677);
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
