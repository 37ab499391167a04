/*
 * Adds five row callbacks to the base order listener for the scheduled list: four receive an order
 * gid, one of them also an index, and one receives a demand quote entity.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.scheduled;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;

public interface ScheduledOrderListener extends VmOrderBaseActionListener {

    void onOrderNoticeClick(String gid);

    void onOrderDayClick(String gid, int index);

    void onDemandQuoteClick(VmOrderItemDemandQuoteXbcEntity entity);

    void onOrderEditClick(String gid);

    void onNoticeUserListClick(String gid);

}
