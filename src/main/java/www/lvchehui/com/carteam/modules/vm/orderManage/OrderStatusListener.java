/*
 * Callback that reports an order status category and its count.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;

public interface OrderStatusListener {
    void onStatusChanged(VmOrderStatusType type,int count);
}
