/*
 * Extra details for a flow linked to another flow: the linked amount and remark, the other flow's
 * id, amount, remarks and confirm type, the driver's account, and the money still remaining.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmFlowItemRelateInfoEntity {

    public String relate_flow_money;//  关联收款额度
    public String relate_flow_remarks; // 收款备注
    public String other_flow_gid;
    public String other_money;
    public String other_remarks;
    public String drivers_account_str;
    public String remain_money;
    public String drivers_account_type;
    public int quote_car_type;
    public int drivers_type;
    public int other_confirm_type;

    public VmFlowItemRelateInfoEntity() {
    }
}
