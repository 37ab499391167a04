/*
 * Plain data holder with no behaviour: four amount strings, separate VmFlowItemEntity lists for
 * motorcade and contact, an XbcFlowEntity list, and one contact record plus a list of motorcade
 * records.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class  VmOrderFlowsDetailEntity {
    public String no_confirm_money;
    public String quote_money;
    public String no_settle_money;
    public String no_tell_money;
    public List<VmFlowItemEntity> motorcade_demand_flow_list;
    public List<VmFlowItemEntity> contact_demand_flow_list;
    public List<XbcFlowEntity> xbc_flow;
    public String motorcade_no_confirm_money;   //车队未结算流单金额  无车队可无此字段无车队未收齐车辆
    public String motorcade_no_settle_money;    //车队未收齐车辆驾驶员可无此字段仅拼车司机才有此字段
    public String motor_no_tell_money ; //已结算未通知车队金额

    public VmCustomerEntity contact_info;

    public List<VmMotorcadeEntity> motorcade_info;
}
