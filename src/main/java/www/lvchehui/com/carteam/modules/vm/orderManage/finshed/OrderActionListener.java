/*
 * Row callbacks for finished orders: the base order actions plus a string-action callback.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.finshed;

import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;

public interface OrderActionListener extends VmOrderBaseActionListener {

    void onOrderDetail(String action);

}
