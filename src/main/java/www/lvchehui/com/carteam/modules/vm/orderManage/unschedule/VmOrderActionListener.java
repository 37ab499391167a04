/*
 * Declares the click callbacks of the unscheduled order list. It adds delete, quote, notice,
 * notice-user selection and edit actions to the base order listener, most of them keyed by an
 * order gid.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.unschedule;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderBaseActionListener;

/**
 * 未排班订单列表的点击事件监听接口
 */

public interface VmOrderActionListener extends VmOrderBaseActionListener {

    void onDeleteOrder(String gid);

    void onDemandQuote(VmOrderItemDemandQuoteXbcEntity entity);

    void onShowNotice(String gid);

    void onSelectNoticeUser(String gid);

    void onEditOrder(String gid);
}
