/*
 * Adds per-order list actions to the detail and logs callbacks. Most actions receive the order
 * gid. Flow clicks also carry a status, and quote clicks receive the whole demand-quote entity.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;

public interface VmOrderActionListener extends VmOrderBaseActionListener{
    void onManageClick(String gid);

    void onFlowClick(String gid, int status);

    void onQuoteClick(VmOrderItemDemandQuoteXbcEntity order);

    void onContactPayClick(String gid);

    void onNoticeUserListClick(String gid);

    void onOneKeyNoticeClick(String gid);

    void onDeleteClick(String gid);

    void onEditClick(String gid);

    void onModifyClick(String gid);
}
