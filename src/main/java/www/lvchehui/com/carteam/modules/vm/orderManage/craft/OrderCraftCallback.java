package www.lvchehui.com.carteam.modules.vm.orderManage.craft;

import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;

/**
 * 本厂草稿订单列表回调
 */
public interface OrderCraftCallback extends VmOrderBaseActionListener {

    /**
     * 编辑草稿单
     */
    void onOrderEdit(String vehicleDemandGid);

    /**
     * 删除本厂草稿订单
     */
    void onOrderDetail(String gid);
}
